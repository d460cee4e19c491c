/*
 * A worker thread that drains a shared queue of QueuedTask items for the scheduler. run first
 * acquires a permit from the object returned by zzgy.lIi丨I, then runs tasks one at a time. When
 * the queue is empty, it waits on its own lock for up to 30 s, and wakeUp can end that wait early.
 * If the queue is still empty under the scheduler's monitor, the thread exits. onThreadExit
 * returns the permit and clears the scheduler's matching thread slot.
 */
package app.engagement;

import androidx.annotation.GuardedBy;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.measurement.internal.zzgy;

import java.util.concurrent.BlockingQueue;

public final class TaskWorkerThread extends Thread {
    public final zzgy scheduler;
    public final Object lock;
    public final BlockingQueue<QueuedTask<?>> taskQueue;
    @GuardedBy("threadLifeCycleLock")
    public boolean released = false;

    public TaskWorkerThread(zzgy scheduler, String name, BlockingQueue taskQueue) {
        super();
        this.scheduler = scheduler;
        Preconditions.checkNotNull(name);
        Preconditions.checkNotNull(taskQueue);
        // This lock is used only by this thread's idle wait and by wakeUp.
        lock = new Object();
        this.taskQueue = taskQueue;
        setName(name);
    }

    /** Releases the scheduler's permit and detaches this thread from it, once only. */
    public final void onThreadExit() {
        synchronized (zzgy.ILL(scheduler)) {
            if (!released) {
                zzgy.lIi丨I(scheduler).release();
                // Wakes any threads waiting on the scheduler monitor after the permit is returned.
                zzgy.ILL(scheduler).notifyAll();
                if (this == zzgy.L丨1丨1丨I(scheduler)) {
                    zzgy.丨il(scheduler, null);
                } else if (this == zzgy.Ilil(scheduler)) {
                    zzgy.I丨iL(scheduler, null);
                } else {
                    scheduler.zzj().zzg().zza("Current scheduler thread is neither worker nor network");
                }
                released = true;
            }
        }
    }

    public final void wakeUp() {
        synchronized (lock) {
            lock.notifyAll();
        }
    }

    public final void logInterrupted(InterruptedException e) {
        scheduler.zzj().zzu().zza(getName() + " was interrupted", e);
    }

    @Override
    public final void run() {
        int acquired = 0;
        // An interrupt is logged and the acquire retried, so no task runs before a permit is held.
        while (acquired == 0) {
            try {
                zzgy.lIi丨I(scheduler).acquire();
                acquired = 1;
            } catch (InterruptedException e) {
                logInterrupted(e);
            }
        }
        try {
            int threadPriority = android.os.Process.getThreadPriority(android.os.Process.myTid());
            while (true) {
                QueuedTask<?> task = taskQueue.poll();
                if (task != null) {
                    android.os.Process.setThreadPriority(task.keepPriority ? threadPriority : 10);
                    task.run();
                    continue;
                }
                // Queue is empty: wait up to 30 s for new work before exiting
                synchronized (lock) {
                    // The queue is checked again while holding lock because a task may have
                    // arrived after the poll. The wait is also skipped when zzgy.IL丨丨l(scheduler)
                    // returns true.
                    if (taskQueue.peek() == null && !zzgy.IL丨丨l(scheduler)) {
                        try {
                            lock.wait(30000L);
                        } catch (InterruptedException e) {
                            logInterrupted(e);
                        }
                    }
                }
                Object monitor;
                monitor = zzgy.ILL(scheduler);
                // The exit decision is made under the same monitor that onThreadExit locks. If a
                // task has arrived, the loop goes back to poll.
                synchronized (monitor) {
                    if (taskQueue.peek() == null) {
                        onThreadExit();
                        return;
                    }
                }
            }
        } finally {
            onThreadExit();
        }
    }
}
