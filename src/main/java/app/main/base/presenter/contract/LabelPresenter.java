/*
 * The interest labels' two requests: loading the user's labels and saving a chosen set.
 */
package app.main.base.presenter.contract;

import com.sky.sea.net.request.GetMyInterestLabelRequest;
import com.sky.sea.net.request.SaveMyInterestLabelRequest;

/** The interest labels screen's requests. */
public interface LabelPresenter {
    void loadLabels(GetMyInterestLabelRequest request);

    void saveLabels(SaveMyInterestLabelRequest request);
}
