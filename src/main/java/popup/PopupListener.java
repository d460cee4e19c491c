package popup;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.XPopupCallback;

/**
 * A popup callback under the names the comment popup gives its steps.
 */
public interface PopupListener extends XPopupCallback {
    void onAfterShow(BasePopupView popupView);

    void onShowComplete(BasePopupView popupView);

    void onBeforeDismiss(BasePopupView popupView);

    void onDismissComplete(BasePopupView popupView);

    void onAfterDismiss(BasePopupView popupView);

    boolean onInterceptBack(BasePopupView popupView);

    void onScrolled(BasePopupView popupView, int position, float positionOffset, boolean forward);

    void onPageSelected(BasePopupView popupView, int position);

    @Override
    default void onShow(BasePopupView popupView) {
        onShowComplete(popupView);
        onAfterShow(popupView);
    }

    @Override
    default void beforeDismiss(BasePopupView popupView) {
        onBeforeDismiss(popupView);
    }

    @Override
    default void onDismiss(BasePopupView popupView) {
        onDismissComplete(popupView);
        onAfterDismiss(popupView);
    }

    @Override
    default boolean onBackPressed(BasePopupView popupView) {
        return onInterceptBack(popupView);
    }
}
