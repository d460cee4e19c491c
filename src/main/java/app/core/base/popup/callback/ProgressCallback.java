package app.core.base.popup.callback;

import com.reader.app.ui.listener.RewardListener;

/** RewardListener whose close is named onComplete. */
public interface ProgressCallback extends RewardListener {
    void onComplete();

    @Override
    default void onFinish() {
        onComplete();
    }
}
