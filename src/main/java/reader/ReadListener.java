package reader;

/**
 * What a page view reports to its host. The host implements the page-turn, menu, comment and
 * selection calls; the views' own names for them hand on to those.
 */
public interface ReadListener {
    void onTouchClearCursor();

    void onCenter();

    void onIconClick(int paragraphId, int chapterIndex);

    void onLongPress(boolean isResetLeftCursor, float x, float y, int paragraphIndex, int chapterIndex);

    void prePage();

    void nextPage();

    boolean isEnabled();

    default void onLeftClick() {
        prePage();
    }

    default void onRightClick() {
        nextPage();
    }

    default void onCenterClick() {
        onCenter();
    }

    default void onCommentClick(int paragraphId, int chapterIndex) {
        onIconClick(paragraphId, chapterIndex);
    }

    default void onSelectionCleared() {
        onTouchClearCursor();
    }

    default void onTextSelected(boolean isResetLeftCursor, float x, float y, int paragraphIndex, int chapterIndex) {
        onLongPress(isResetLeftCursor, x, y, paragraphIndex, chapterIndex);
    }

    default void onShowMenu(boolean isResetLeftCursor, float x, float y, int paragraphIndex, int chapterIndex) {
        onLongPress(isResetLeftCursor, x, y, paragraphIndex, chapterIndex);
    }

    default boolean isTouchEnabled() {
        return isEnabled();
    }

    default boolean isSelectable() {
        return isEnabled();
    }
}
