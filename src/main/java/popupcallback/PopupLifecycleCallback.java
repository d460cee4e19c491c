package popupcallback;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.XPopupCallback;

/**
 * A popup callback under the names the book-comment popup gives its steps.
 */
public interface PopupLifecycleCallback extends XPopupCallback {
    void onPopupCreate(BasePopupView popupView);

    void onPopupWillShow(BasePopupView popupView);

    void onPopupShow(BasePopupView popupView);

    void onPopupReady(BasePopupView popupView);

    void onPopupDismissed(BasePopupView popupView);

    boolean onPopupBackPressed(BasePopupView popupView);

    void onPopupStatusChanged(BasePopupView popupView, int status);

    void onPopupDrag(BasePopupView popupView, int position, float totalScale, boolean fromTouch);

    void onPopupAttached(BasePopupView popupView);

    @Override
    default void onCreated(BasePopupView popupView) {
        onPopupCreate(popupView);
    }

    @Override
    default void beforeShow(BasePopupView popupView) {
        onPopupWillShow(popupView);
    }

    @Override
    default void onShow(BasePopupView popupView) {
        onPopupShow(popupView);
    }

    @Override
    default void beforeDismiss(BasePopupView popupView) {
        onPopupReady(popupView);
    }

    @Override
    default void onDismiss(BasePopupView popupView) {
        onPopupDismissed(popupView);
    }

    @Override
    default boolean onBackPressed(BasePopupView popupView) {
        return onPopupBackPressed(popupView);
    }

    @Override
    default void onClickOutside(BasePopupView popupView) {
        onPopupAttached(popupView);
    }
}
