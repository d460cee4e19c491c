package app.module.main.utils;

import android.os.CountDownTimer;

/** The activity centre's reward countdown: a CountDownTimer that reports each tick and the end to a listener. */
public class TaskCountDownTimer extends CountDownTimer {
    public interface Listener {
        void onTimerTick(long millisUntilFinished);

        void onTimerFinish();
    }

    private final Listener listener;

    public TaskCountDownTimer(long millisInFuture, long countDownInterval, Listener listener) {
        super(millisInFuture, countDownInterval);
        this.listener = listener;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        listener.onTimerTick(millisUntilFinished);
    }

    @Override
    public void onFinish() {
        listener.onTimerFinish();
    }
}
