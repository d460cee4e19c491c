package app.main.base.presenter.contract;

import com.sky.sea.net.response.GetMyInterestLabelResponse;

/** The interest labels screen, as its presenter answers it. */
public interface LabelView {
    void showToast(String msg);

    void showError(String msg);

    void onLabelsLoaded(GetMyInterestLabelResponse response);

    void onLabelSaved();

    void onSkip();

    void finishLoading();
}
