package core.ui.dialog.listener;

/** Told when a share list's article action (report, collect, recommend) has been taken, so its dialog can close. */
public interface TitleBarView {
    void onItemClick();
}
