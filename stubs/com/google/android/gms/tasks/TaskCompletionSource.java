// Stand-in for Google Play services tasks: the producer side of a Task; the other stand-ins complete their tasks
// through it.
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class TaskCompletionSource<TResult> {
    private final TaskImpl<TResult> task = new TaskImpl<>();

    public Task<TResult> getTask() {
        return task;
    }

    public void setResult(TResult result) {
        task.complete(result, null);
    }

    /**
     * A null exception is not checked here, so the task completes as successful with a null
     * result; Play services throws NullPointerException instead.
     */
    public void setException(Exception e) {
        task.complete(null, e);
    }

    private static final class TaskImpl<T> extends Task<T> {
        private final Handler main = new Handler(Looper.getMainLooper());
        private final List<OnCompleteListener<T>> listeners = new ArrayList<>();
        private boolean complete;
        private T result;
        private Exception exception;

        synchronized void complete(T value, Exception e) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            result = value;
            exception = e;
            for (OnCompleteListener<T> listener : listeners) {
                main.post(() -> listener.onComplete(this));
            }
            listeners.clear();
        }

        @Override
        public synchronized boolean isComplete() {
            return complete;
        }

        @Override
        public synchronized boolean isSuccessful() {
            return complete && exception == null;
        }

        @Override
        public synchronized T getResult() {
            if (!complete) {
                throw new IllegalStateException("Task is not yet complete");
            }
            if (exception != null) {
                throw new RuntimeExecutionException(exception);
            }
            return result;
        }

        @Override
        public synchronized <X extends Throwable> T getResult(Class<X> exceptionType) throws X {
            if (exception != null && exceptionType.isInstance(exception)) {
                throw exceptionType.cast(exception);
            }
            return getResult();
        }

        @Override
        public synchronized Exception getException() {
            return exception;
        }

        @Override
        public synchronized Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
            if (complete) {
                main.post(() -> listener.onComplete(this));
            } else {
                listeners.add(listener);
            }
            return this;
        }

        @Override
        public Task<T> addOnSuccessListener(OnSuccessListener<? super T> listener) {
            return addOnCompleteListener(t -> {
                if (t.isSuccessful()) {
                    listener.onSuccess(t.getResult());
                }
            });
        }

        @Override
        public Task<T> addOnFailureListener(OnFailureListener listener) {
            return addOnCompleteListener(t -> {
                if (!t.isSuccessful()) {
                    listener.onFailure(t.getException());
                }
            });
        }
    }
}
