package base.core.common.util;

/** A CountDownTimer that reports each tick and the end to a listener. */
public class CountDownTimer extends android.os.CountDownTimer {
    public interface TimerListener {
        void onTick(long millisUntilFinished);

        void onFinish();
    }

    private final TimerListener listener;

    public CountDownTimer(long millisInFuture, long countDownInterval, TimerListener listener) {
        super(millisInFuture, countDownInterval);
        this.listener = listener;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        listener.onTick(millisUntilFinished);
    }

    @Override
    public void onFinish() {
        listener.onFinish();
    }
}
