package callback;

import com.lxj.xpopup.interfaces.XPopupCallback;

/**
 * A popup callback that overrides only the steps it needs.
 */
public class PopupCallback implements XPopupCallback {
}
