/*
 * Wraps a Task with the TaskQueue it belongs to: submit enqueues the task at getPriority(), cancel
 * removes it from that queue and sets the cancelled flag, and isReady reports true by default.
 */
package app.task;

import handle.TaskHandle;
import model.Task;

public abstract class BaseTask implements TaskHandle {

    public boolean cancelled = false;
    public Task task;
    public TaskQueue queue;

    public BaseTask(Task task, TaskQueue queue) {
        this.task = task;
        this.queue = queue;
    }

    @Override
    public void submit() {
        this.queue.enqueue(this.task, getPriority());
    }

    // Matches either the task's first name or its full string form.
    @Override
    public boolean matches(String otherId) {
        return otherId.equals(this.task.getName(0)) || otherId.equals(this.task.toString());
    }

    @Override
    public String getDescription() {
        return this.task.toString();
    }

    @Override
    public void cancel() {
        this.queue.remove(this.task);
        this.cancelled = true;
    }

    /**
     * submit uses this value, so overriding it changes the priority the task is queued at.
     */
    public Integer getPriority() {
        return TaskQueue.DEFAULT_PRIORITY;
    }

    @Override
    public boolean isReady() {
        return true;
    }

}
