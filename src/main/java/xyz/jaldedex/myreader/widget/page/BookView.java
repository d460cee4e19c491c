/*
 * All metrics and paints come from the DrawConfig singleton and every offset from top(), so
 * drawing and hit testing agree. onDraw paints the page and rebuilds the hit areas for the
 * correction counts. onTap checks those areas before the page-turn zones, and lineAt maps a y
 * position to a line for long presses. Touches reach one GestureDetector unless the callback's
 * onTouch refuses them.
 */
package xyz.jaldedex.myreader.widget.page;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.reader.app.page.PageCallback;
import com.sky.novel.pojo.NovelBean;

import java.util.ArrayList;
import java.util.List;

import xyz.jaldedex.myreader.widget.page2.TxtLine;

/**
 * One page of the page mode: draws the page's lines and reports taps (left third back, right third on, the
 * middle for the menu), long presses on a paragraph and taps on a paragraph's correction count.
 */
public class BookView extends View {
    protected NovelBean novel;
    protected TxtChapter chapter;
    protected TxtPage page;
    /** The page is drawn behind an ad. */
    protected boolean behindAd;
    protected PageCallback callBack;
    /** Where each correction count is drawn, and for which paragraph index. */
    protected final List<RectF> iconRects = new ArrayList<>();
    protected final List<Integer> iconParagraphs = new ArrayList<>();
    private final GestureDetector detector;

    public BookView(Context context) {
        this(context, null);
    }

    public BookView(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming the down event keeps the rest of the gesture coming, which tap and
                // long-press detection both need.
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                onTap(e.getX(), e.getY());
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                TxtLine line = lineAt(e.getY());
                // Presses outside every line, or on a line with a negative paragraph index, do
                // nothing.
                if (callBack != null && line != null && line.paragraphIndex >= 0) {
                    // Passes screen-absolute coordinates, unlike taps, which use view coordinates.
                    callBack.onLongPress(false, e.getRawX(), e.getRawY(), line.paragraphIndex, page.chapterPos);
                }
            }
        });
    }

    public void setTxtPage(NovelBean novel, TxtChapter chapter, TxtPage page, boolean behindAd) {
        this.novel = novel;
        this.chapter = chapter;
        this.page = page;
        this.behindAd = behindAd;
        invalidate();
    }

    public void setCallBack(PageCallback callBack) {
        this.callBack = callBack;
    }

    /** The top of the first line. */
    protected int top() {
        return DrawConfig.getInstance().mMarginTop;
    }

    protected void onTap(float x, float y) {
        if (callBack == null) {
            return;
        }
        // Icon areas are checked before the page zones, so tapping a count does not also turn the
        // page.
        for (int i = 0; i < iconRects.size(); i++) {
            if (iconRects.get(i).contains(x, y)) {
                callBack.onIconClick(iconParagraphs.get(i), page.chapterPos);
                return;
            }
        }
        callBack.onTouchClearCursor();
        int width = getWidth();
        // On a view 900 px wide, x below 300 goes back, x above 600 goes forward, and 300 to 600
        // opens the menu.
        if (x < width / 3f) {
            callBack.prePage();
        } else if (x > width * 2 / 3f) {
            callBack.nextPage();
        } else {
            callBack.center();
        }
    }

    protected TxtLine lineAt(float y) {
        if (page == null || page.txtLists == null) {
            return null;
        }
        DrawConfig config = DrawConfig.getInstance();
        for (TxtLine line : page.txtLists) {
            float base = top() + line.baseline;
            // A line answers from one text height plus the interval above its baseline down to the
            // interval below it. Top 40, baseline 60, size 30 and interval 10 give y 60 to 110,
            // and the first match wins.
            if (y <= base + config.mTextInterval && y >= base - config.mTextPaint.getTextSize() - config.mTextInterval) {
                return line;
            }
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When onTouch returns false the event is refused entirely, so no tap or long press fires.
        if (callBack != null && !callBack.onTouch()) {
            return false;
        }
        return detector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        DrawConfig config = DrawConfig.getInstance();
        canvas.drawColor(config.mSettingManager.getBgColor());
        // Cleared before the null check, so a page with no lines leaves no stale areas to catch
        // taps.
        iconRects.clear();
        iconParagraphs.clear();
        if (page == null || page.txtLists == null) {
            return;
        }
        List<TxtLine> lines = page.txtLists;
        for (int i = 0; i < lines.size(); i++) {
            TxtLine line = lines.get(i);
            float y = top() + line.baseline;
            canvas.drawText(line.text, config.mMarginLeft, y, line.title ? config.mTitlePaint : config.mTextPaint);
            boolean paragraphEnds = i == lines.size() - 1 || lines.get(i + 1).paragraphIndex != line.paragraphIndex;
            int count = correctionCount(line.paragraphIndex);
            // A count is drawn only after a paragraph's last line, and never on a page behind an
            // ad.
            if (!behindAd && paragraphEnds && count > 0) {
                String label = String.valueOf(count);
                float x = config.mMarginLeft + config.mTextPaint.measureText(line.text) + config.mIconPaint.getTextSize() / 2;
                canvas.drawText(label, x, y, config.mIconPaint);
                iconRects.add(new RectF(x - 20, y - config.mTextPaint.getTextSize() - 20,
                        x + config.mIconPaint.measureText(label) + 20, y + 20));
                iconParagraphs.add(line.paragraphIndex);
            }
        }
    }

    /** The correction count the page holds for the paragraph, 0 when none. */
    private int correctionCount(int paragraphIndex) {
        if (page.phagraphListNumbers == null || page.correctionNums == null) {
            return 0;
        }
        // The two lists are paired by index: with paragraph numbers [2, 5] and counts [3, 1],
        // paragraph 5 gives 1 and paragraph 4 gives 0.
        int slot = page.phagraphListNumbers.indexOf(paragraphIndex);
        return slot < 0 || slot >= page.correctionNums.size() ? 0 : page.correctionNums.get(slot);
    }
}
