package lib.core.app.util.dialog;

/**
 * Which of the home tab's popups may show now.
 */
public class PopupState {
    /** Another dialog is showing, so the first-task popup waits. */
    public static boolean isDialogShowing;
    /** Popups are held back, so the task bubble does not show. */
    public static boolean isPopupBlocked;
    /** True only while the home tab is visible. */
    public static boolean isPopupEnabled;
}
