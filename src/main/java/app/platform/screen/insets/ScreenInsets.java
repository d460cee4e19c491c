package app.platform.screen.insets;

/** The top inset the page chrome keeps clear; the reader hides the status bar, so nothing. */
public class ScreenInsets {
    public static int getTopInset() {
        return 0;
    }
}
