/*
 * Draws and drives one reading page on behalf of PageLoader. Taps arrive through the PageCallback
 * installed in the constructor. Side taps turn pages through the loader unless they are blocked by
 * canNext, canPrex or an open menu, and the loader calls showPage back with the new page. A long
 * press selects the lines of one paragraph, and onDraw shades those lines, then draws the title,
 * page count, time and battery using the shared DrawConfig. After a draw, the position of the
 * first correction icon is posted once per page to the loader's listener.
 */
package xyz.jaldedex.myreader.widget.page;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.jalvilia.page.read.TxtChar;
import com.pointsculture.finovel.R;
import com.reader.app.page.PageCallback;
import com.sky.novel.pojo.NovelBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import xyz.jaldedex.myreader.entity.Setting;
import xyz.jaldedex.myreader.widget.page2.TxtLine;

/**
 * The alternate reader's page: draws the page its PageLoader shows (with the chapter title above and the page
 * number, time and battery below), turns on taps at the sides, and selects a paragraph on a long press.
 */
public class PageView extends BookView {
    /** What the screen hears from the page. */
    public interface TouchListener {
        /** Whether the page may take the touch. */
        boolean onTouch();

        /**
         * Forwarded for every centre tap; no flag blocks it.
         */
        void center();

        void prePage();

        /** A forward tap; hasNext is false at the end of what may be read. */
        void nextPage(boolean hasNext);

        void cancel();

        void onTouchClearCursor();

        void onLongPress(boolean isPointerMode);

        /** A tap on the correction count of paragraph position. */
        void onIconClick(int position);
    }

    /**
     * Checked only for backward taps; it is public, so the screen can change it directly.
     */
    public boolean canPrex = true;
    private boolean canNext = true;
    /**
     * While true, both forward and backward taps are ignored.
     */
    private boolean showingMenu;
    /**
     * Read by PageLoader.next, which refuses to move into the next chapter while this is set.
     */
    private boolean vipChapter;
    private PageLoader pageLoader;
    private TouchListener touchListener;
    /**
     * -1 means nothing is selected; a clear-cursor touch is only forwarded while a paragraph is
     * selected.
     */
    private int selectParagraph = -1;
    private TxtChar firstSelect;
    private TxtChar lastSelect;
    /**
     * The last page whose correction position was sent, compared by identity so that redraws of
     * the same page send nothing.
     */
    private TxtPage reported;

    public PageView(Context context) {
        this(context, null);
    }

    public PageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCallBack(new PageCallback() {
            @Override
            public void nextPage() {
                if (canNext && !showingMenu && touchListener != null) {
                    // The listener gets next()'s result, so it learns when no turn happened
                    // because of the end of the list or a locked chapter.
                    touchListener.nextPage(pageLoader.next());
                }
            }

            @Override
            public void prePage() {
                if (canPrex && !showingMenu && touchListener != null) {
                    // The listener hears about the backward turn before the loader turns; prev()'s
                    // result is ignored.
                    touchListener.prePage();
                    pageLoader.prev();
                }
            }

            @Override
            public void center() {
                if (touchListener != null) {
                    touchListener.center();
                }
            }

            @Override
            public boolean onTouch() {
                // With no listener set, every touch is accepted.
                return touchListener == null || touchListener.onTouch();
            }

            @Override
            public void onTouchClearCursor() {
                if (selectParagraph != -1 && touchListener != null) {
                    touchListener.onTouchClearCursor();
                }
            }

            @Override
            public void onLongPress(boolean isEdgeLR, float downX, float downY, int index, int pos) {
                // Only the paragraph index is used; the edge flag, touch point and pos are
                // ignored, and the listener is always told pointer mode is off.
                select(index);
                if (touchListener != null) {
                    touchListener.onLongPress(false);
                }
            }

            @Override
            public void onIconClick(int clickType, int pos) {
                if (touchListener != null) {
                    // The click type is handed over as the paragraph position; pos is not used.
                    touchListener.onIconClick(clickType);
                }
            }
        });
    }

    /**
     * The loader is made once; later calls return it whatever novel and setting they pass.
     */
    public PageLoader getPageLoader(NovelBean novel, Setting setting) {
        if (pageLoader == null) {
            pageLoader = new PageLoader(this, novel, setting);
        }
        return pageLoader;
    }

    public void setTouchListener(TouchListener touchListener) {
        this.touchListener = touchListener;
    }

    /** Shows a laid-out page (called by the loader). */
    void showPage(TxtPage txtPage) {
        // Drops any old highlight, so a selection never carries over to a new page.
        clearSelect();
        setTxtPage(pageLoader.getNovel(), pageLoader.getCurChapter(), txtPage, false);
    }

    public void setCanNextPage(boolean canNext) {
        this.canNext = canNext;
    }

    public void setShowingMenu(boolean showingMenu) {
        this.showingMenu = showingMenu;
    }

    public void setVipChapter(boolean vipChapter) {
        this.vipChapter = vipChapter;
    }

    public boolean isVipChapter() {
        return vipChapter;
    }

    /** Pages turn at once here: no turn is ever running. */
    public boolean isRunning() {
        return false;
    }

    /** Takes the day or night colours again. */
    public void dayAndNightUI() {
        DrawConfig.getInstance().changeDayStyle();
        invalidate();
    }

    /** Selects the page's lines of paragraph index (in the chapter). */
    private void select(int index) {
        // Spans from the first matching line's top-left to the last matching line's bottom-right,
        // skipping title lines; if no line matches, both ends stay null and nothing is shaded.
        // With top() at 80, a 40 px text size, a 20 px interval and a baseline of 100, a line
        // covers y 140 to 200.
        selectParagraph = index;
        firstSelect = null;
        lastSelect = null;
        DrawConfig config = DrawConfig.getInstance();
        for (TxtLine line : page.txtLists) {
            if (line.title || line.paragraphIndex != index) {
                continue;
            }
            int top = (int) (top() + line.baseline - config.mTextPaint.getTextSize());
            int bottom = (int) (top() + line.baseline + config.mTextInterval);
            if (firstSelect == null) {
                firstSelect = new TxtChar();
                firstSelect.setTopLeftPosition(new Point(config.mMarginLeft, top));
                firstSelect.setBottomLeftPosition(new Point(config.mMarginLeft, bottom));
            }
            lastSelect = new TxtChar();
            // The right edge follows the measured text of the line, but onDraw shades the full
            // width and uses only the y values.
            int right = (int) (config.mMarginLeft + config.mTextPaint.measureText(line.text));
            lastSelect.setTopRightPosition(new Point(right, top));
            lastSelect.setBottomRightPosition(new Point(right, bottom));
        }
        invalidate();
    }

    public void clearSelect() {
        selectParagraph = -1;
        firstSelect = null;
        lastSelect = null;
        invalidate();
    }

    /** The selected paragraph's index in the chapter, or -1. */
    public int getIndexesBySelectStr() {
        return selectParagraph;
    }

    public TxtChar getFirstSelectTxtChar() {
        return firstSelect;
    }

    public TxtChar getLastSelectTxtChar() {
        return lastSelect;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        DrawConfig config = DrawConfig.getInstance();
        if (pageLoader == null || !config.init) {
            return;
        }
        if (pageLoader.getPageStatus() != PageLoader.STATUS_FINISH) {
            // Any status other than finished shows a centred error or loading message in place of
            // the page chrome.
            String text = getContext().getString(pageLoader.getPageStatus() == PageLoader.STATUS_ERROR ? R.string.load_fail : R.string.loading);
            canvas.drawText(text, (getWidth() - config.mTextPaint.measureText(text)) / 2, getHeight() / 2f, config.mTextPaint);
            return;
        }
        // lastSelect is set in the same loop pass as firstSelect, so it is not null here.
        if (firstSelect != null) {
            canvas.drawRect(new RectF(config.mMarginLeft, firstSelect.getTopLeftPosition().y,
                    getWidth() - config.mMarginRight, lastSelect.getBottomRightPosition().y), config.mTextSelectPaint);
        }
        // Centres the title in the top margin: an 80 px margin and a 24 px tip size give y = 52.
        float tipY = config.mMarginTop / 2f + config.mTipPaint.getTextSize() / 2;
        if (page != null && page.title != null) {
            canvas.drawText(page.title, config.mMarginLeft, tipY, config.mTipPaint);
        }
        // Centres the footer in the bottom margin: a 2000 px height, a 72 px margin and a 24 px
        // tip size give y = 1976.
        float footY = getHeight() - config.mMarginBottom / 2f + config.mTipPaint.getTextSize() / 2;
        // The page number is shown 1-based, so the third of twelve pages reads "3/12".
        canvas.drawText((pageLoader.getPagePos() + 1) + "/" + pageLoader.getAllPagePos(), config.mMarginLeft, footY, config.mTipPaint);
        String time = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date());
        String battery = config.mBatteryLevel + "%";
        // The battery text is right-aligned to the right margin, and the time sits left of it,
        // separated by the width of two spaces.
        float batteryX = getWidth() - config.mMarginRight - config.mTipPaint.measureText(battery);
        canvas.drawText(battery, batteryX, footY, config.mTipPaint);
        canvas.drawText(time, batteryX - config.mTipPaint.measureText(time + "  "), footY, config.mTipPaint);
        reportCorrection();
    }

    /** Tells the screen once per shown page where its first correction count is drawn. */
    private void reportCorrection() {
        OnPageChangeListener listener = pageLoader.getListener();
        if (page == reported || listener == null || iconRects.isEmpty()) {
            return;
        }
        reported = page;
        int[] onScreen = new int[2];
        // The icon rectangle is in view coordinates, so the view's screen offset is added to give
        // screen coordinates.
        getLocationOnScreen(onScreen);
        RectF icon = iconRects.get(0);
        int paragraph = iconParagraphs.get(0);
        // Posted, so the listener runs after this draw pass rather than inside it; x is the icon's
        // centre and y is its bottom edge.
        post(() -> listener.onPageChangeShowPosition(onScreen[0] + (int) icon.centerX(), onScreen[1] + (int) icon.bottom, paragraph));
    }
}
