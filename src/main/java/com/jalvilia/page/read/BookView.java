/*
 * Renders one page of a novel chapter as a custom Android view and handles taps, long presses and
 * text selection on it. onDraw paints the background, header and footer, then the title and body
 * lines character by character. While drawing, it writes each character's screen corners and a
 * running index into the page's TxtChar objects, which the long-press and selection code then
 * read. Comment badges drawn during the pass are recorded as tap areas that onTouchEvent checks
 * before the page-turn thirds. The view is its own LifecycleOwner, driven by attachment and window
 * visibility, so message-bus observers registered in registerEvents follow it. Paints and spacing
 * come from the ReadSettings singleton through loadSettings, which runs on construction and on
 * every setData or updateChapter.
 */
package com.jalvilia.page.read;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.jalvilia.App;
import com.jalvilia.net.response.ChapterBean;
import com.jalvilia.net.response.NovelBean;
import com.jalvilia.util.ListUtil;
import com.jalvilia.util.ToastUtils;
import com.jalvilia.util.NumberFormatUtils;
import com.pointsculture.finovel.R;
import com.belsavan.ad.utils.ReadUtils;
import com.belsavan.ad.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import reader.PageContent;
import reader.ReadListener;
import reader.DateFormatter;
import reader.CommentMark;
import reader.ReadSettings;
import reader.CommentArea;

/**
 * Implements LifecycleOwner so the observers registered in registerEvents are bound to this view's
 * own lifecycle instead of the hosting screen's.
 */
public class BookView extends View implements LifecycleOwner {

    public static final String TAG = BookView.class.getSimpleName();

    /**
     * Moves to CREATED on attach and DESTROYED on detach; onWindowVisibilityChanged steps it
     * through start/resume and pause/stop in between.
     */
    public LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
    public NovelBean novel; // 小说信息
    /**
     * Its type and language are read while drawing and during a long press, and its page count
     * fills the footer progress text.
     */
    public TxtChapter chapter; // 章节
    /**
     * onDraw draws nothing while this is 0 or less; it is refreshed from ReadSettings in setData,
     * updateChapter, loadSettings and onSizeChanged.
     */
    public int contentWidth; // 内容显示宽度
    public PageContent pageContent; // 页面内容
    /**
     * drawCommentMarker appends here every time a badge is drawn; onDraw clears it at the start
     * of each pass.
     */
    public List<CommentMark> commentMarks = new ArrayList<>();

    /**
     * loadSettings assigns these the same Paint objects held by ReadSettings, so typeface changes
     * made here (see getSelectTextPaint) are visible to every user of those paints.
     */
    public TextPaint titlePaint, contentPaint, infoPaint;
    public Paint batteryPaint;
    public TextPaint badgePaint;

    public String language;
    public int tagNumberIconRes = R.drawable.icon_tag_number_day;
    public int pageHeight, pageWidth;// 页面高度和宽度
    public int textColor, textTop, contentPadding, leftMargin, endPadding;
    public float lineSpacing, titleSpacing, paragraphSpacing, chapterSpacing;
    public int paragraphIndent;

    /**
     * Set only by longPressTask; a null startChar means no selection is active, which both the
     * long-press guard and the tap handling in onTouchEvent test.
     */
    public TxtChar startChar = null;
    public TxtChar endChar = null;

    /**
     * Null after every size change; ACTION_UP rebuilds them from viewWidth and viewHeight on the
     * next tap.
     */
    public RectF leftTapArea = null;
    public RectF centerTapArea = null;
    public RectF rightTapArea = null;
    public int viewWidth = 0;
    public int viewHeight = 0;
    public Path selectPath = new Path(); // 选中的区域
    /**
     * These three lists are cleared at the start of each onDraw and refilled by drawCommentMarker,
     * so they describe only the badges of the most recent draw; hitCommentArea reads commentAreas.
     */
    public List<CommentArea> commentAreas = new ArrayList<>();
    public List<Rect> commentRects = new ArrayList<>();
    public List<Integer> commentIds = new ArrayList<>();
    public String indentText;
    /**
     * Overwritten by every call to createIconBitmap or createScaledBitmap, so they always hold the
     * size of the icon created last; callers read them right after creating their own icon.
     */
    public int iconWidth, iconHeight;
    /**
     * Reset to 0 for each body line in onDraw and subtracted from the baseline when character
     * bottoms are computed.
     */
    public float baselineOffset = 0;
    /**
     * Position of the latest ACTION_DOWN; longPressTask refuses to run while either value is 0 or
     * below, which includes the initial state.
     */
    public int downX = 0;
    public int downY = 0;
    public boolean moved = false;
    public ReadListener callback;
    /**
     * Set by longPressTask; while true, clearSelection does nothing, so the finger lift that ends
     * a long press does not immediately wipe the new selection. ACTION_DOWN and a detected move
     * reset it.
     */
    public boolean isSelecting = false;
    /**
     * Refreshed from the callback on every ACTION_DOWN; while false, all other actions are
     * consumed without any effect.
     */
    public boolean touchEnabled = true;
    /**
     * Filled by getSelectData with new line holders that contain the selected TxtChar objects, or
     * by onGoHighlight with the page's own TxtLine objects.
     */
    public List<TxtLine> selectedLines = new ArrayList<>();
    public Paint highlightPaint = null;
    public List<TxtLine> pageLines = null;
    public Paint markerPaint = null;

    public int startIconRes = R.drawable.icon_check_start, endIconRes = R.drawable.icon_check_end;
    /**
     * Assigned at the end of drawHeaderFooter; until the first draw it is null and
     * onInvalidSystemUi does nothing.
     */
    public Rect invalidRect;
    public String footerText = "";
    /**
     * onDraw paints the highlight and handles only while this is true; longPressTask and
     * onGoHighlight set it, resetSelection and clearSelection clear it.
     */
    public boolean showSelection = false;
    public ChapterBean chapterBean;

    /**
     * Posted 500 ms after ACTION_DOWN and removed on lift, cancel, move or selection reset. It
     * opens a selection at the pressed point only if none exists, the page belongs to the current
     * chapter and page, and a character and line are found there.
     */
    public Runnable longPressTask = new Runnable() {
        @Override
        public void run() {
            if (startChar != null)
                return;
            // A page whose chapter index differs from ReadActivity.currentChapterIndex ignores the
            // press.
            if (pageContent == null || pageContent.chapterIndex != ReadActivity.currentChapterIndex) {
                return;
            }
            // 只有当前显示的页才响应长按
            if (getContext() instanceof ReadActivity) {
                // The page-index check runs only when the view sits directly in ReadActivity; in
                // any other host it is skipped.
                if (((ReadActivity) getContext()).getCurrentPageIndex() != pageContent.pageIndex) {
                    // 非当前页，不响应长按
                    return;
                }
            }
            // A press exactly on the left or top edge (coordinate 0) is treated like no press at
            // all.
            if (downX <= 0 || downY <= 0) {
                return;
            }

            // Set before the lookups below, so it stays true even when they find nothing; the next
            // ACTION_DOWN resets it.
            isSelecting = true;
            TxtChar temp = ChapterPaginator.getInstance().findCharAt(pageContent, downX, downY);

            TxtLine txtLine = ChapterPaginator.getInstance().findLineAt(pageContent, downX, downY);

            // 字符或行为空直接返回
            if (temp == null || txtLine == null) {
                return;
            }

            String lineStr = txtLine.getLineData();
            // The selection covers every character whose draw index lies between these two
            // characters; getSelectData compares those indexes.
            startChar = ChapterPaginator.getInstance().findParagraphStartChar(pageContent, temp);
            endChar = ChapterPaginator.getInstance().findLineEndChar(pageContent, temp);
            // 如果选中文字是全章标题的内容则不选中
            String tempStr = pageContent.getLine(0);
            // For chapters of type 0, a press is dropped when the start character equals the
            // page's first character and the pressed line is a prefix or suffix of the chapter
            // title. Selecting inside the title therefore does nothing, and isSelecting is turned
            // back off.
            if (chapter.type == 0 && tempStr.charAt(0) == startChar.getChardata() && (pageContent.chapterTitle
                    .startsWith(lineStr) || pageContent.chapterTitle.endsWith(lineStr))) {
                isSelecting = false;
                return;
            }

            // Left edges of the start and end characters, used to place the callback position
            // halfway between them.
            int start_x = startChar.getTopLeftPosition().x;
            int start2_x = endChar.getTopLeftPosition().x;

            // Bottom edges of the two characters; start_y picks the vertical placement and
            // start2_y is reported in the multi-line case below.
            int start_y = startChar.getBottomLeftPosition().y;
            int start2_y = endChar.getBottomLeftPosition().y;

            // Created here only for its height; this call also overwrites the iconWidth and
            // iconHeight fields.
            Bitmap startImage = createIconBitmap(getContext(),
                    startIconRes);
            // Both branches give the midpoint plus 12 dp. With start_x 301 and start2_x 100,
            // integer division makes the offset 100, so x = 100 + 100 + 12 dp. With the values
            // swapped, the else branch also gives 200 + 12 dp.
            float diff = start_x - start2_x;
            float x = 0;
            float y;
            if (diff > 0) {
                float offset = (start_x - start2_x) / 2;
                x = start2_x + offset + ScreenUtils.dip2px(App.instance, 12);
            } else {
                float offset = (start2_x - start_x) / 2;
                x = start_x + offset + ScreenUtils.dip2px(App.instance, 12);
            }

            // If the space above the start line (its bottom, minus the font size in dp, minus 60
            // dp) would be negative, the position goes below the line. Example at density 3 with
            // font size 18 and start_y 200: 200 - 54 - 180 = -34, so y = 200 + 3/5 of the icon
            // height. Otherwise it sits font size plus 5 dp above the line.
            if ((float) (start_y - ScreenUtils.dip2px(App.instance, ReadSettingUtil.INSTANCE.getFontSize()))
                    - (float) ScreenUtils.dip2px(App.instance, 60) < 0) {
                y = start_y + startImage.getHeight() * 3 / 5;
            } else {
                y = start_y - ScreenUtils.dip2px(App.instance, ReadSettingUtil.INSTANCE.getFontSize())
                        - (float) ScreenUtils.dip2px(App.instance, 5);
            }
            // 多行且从首行首字开始选中时，以结束字符的位置通知回调
            if (pageContent.lines.size() > 1
                    && tempStr.charAt(0) == startChar.getChardata()) {
                // When the page has more than one line and the start character equals the first
                // character of the first line, the callback gets true and the end character's
                // bottom y instead of the computed y.
                callback.onTextSelected(true, x, start2_y, txtLine.getParagraphIndex(), pageContent.chapterIndex);
            } else {
                callback.onTextSelected(false, x, y, txtLine.getParagraphIndex(), pageContent.chapterIndex);
            }

            // 记录首尾段落文本
            refreshFooter();

            // Must be set before the redraw, since onDraw paints the overlay only when this is
            // true; getSelectData must build selectedLines before invalidateSelection can know
            // which rectangles to repaint.
            showSelection = true; // 强制开启显示
            getSelectData();
            invalidateSelection();
        }
    };

    /**
     * Holds the paragraph id of the last comment area hit by hitCommentArea, -1 until the first
     * hit.
     */
    public int commentNumberPressed = -1;

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (visibility == VISIBLE) {
            // 根据visibility变化手动触发生命周期事件
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        } else if (visibility == GONE || visibility == INVISIBLE) {
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        }
    }

    /**
     * Each constructor reads paints and dimensions from ReadSettings immediately, before any data
     * is set.
     */
    public BookView(@Nullable Context context) {
        super(context);
        this.loadSettings();
    }

    public BookView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.loadSettings();
    }

    public BookView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.loadSettings();
    }

    public void setCallBack(ReadListener callback) {
        this.callback = callback;
    }

    /**
     * Draws the comment-count badge after a body line and records its tap area, mark and paragraph
     * id for this draw pass. Returns rectTop, which is currentY minus 5 dp; the lineSpacing
     * argument is not read.
     */
    public final float drawCommentMarker(Canvas canvas, float currentY, float lineSpacing, String line, int commentNumber,
            int paragraphId) {

        // 计算文本宽度
        int textWidth = (int) (leftMargin + StaticLayout.getDesiredWidth(line + " ", contentPaint));
        // Every position below is measured from rectTop, which sits 5 dp above the line's
        // baseline.
        float rectTop = currentY - ScreenUtils.dip2px(App.instance, 5);
        // 加载图标

        Bitmap bitmap = createScaledBitmap(getContext(),
                ReadSettings.getInstance().commentIconRes, textWidth);

        // The icon's left edge is the line width including a trailing space, plus 1 dp.
        float iconLeft = leftMargin + StaticLayout.getDesiredWidth(line + " ", contentPaint)
                + ScreenUtils.dip2px(App.instance, 1);

        // createScaledBitmap above has just set iconWidth and iconHeight to the scaled icon, so
        // the tap rect is twice the icon in both directions. Example with a 30x24 icon, line end
        // at 500 and rectTop 785: rect = (500, 769, 560, 817).
        Rect rect = new Rect(
                (int) (leftMargin + StaticLayout.getDesiredWidth(line, contentPaint)),
                (int) (rectTop - iconHeight * 2 / 3),
                (int) (leftMargin + StaticLayout.getDesiredWidth(line, contentPaint) + iconWidth * 2),
                (int) (rectTop - iconHeight * 2 / 3 + iconHeight * 2));

        // 记录评论标记位置
        commentMarks.add(new CommentMark(
                (int) (leftMargin + StaticLayout.getDesiredWidth(line, contentPaint) + iconWidth / 2),
                (int) (rectTop - iconHeight * 2 / 3 + iconHeight), paragraphId));

        // 记录rect
        commentRects.add(rect);
        commentIds.add(paragraphId);
        // hitCommentArea later matches taps against this rect and reports its paragraph id.
        commentAreas.add(new CommentArea(paragraphId, rect));

        canvas.drawBitmap(bitmap, iconLeft, rectTop - iconHeight * 2 / 3, badgePaint);

        String number = NumberFormatUtils.format(commentNumber);

        float numWidth = StaticLayout.getDesiredWidth(number, badgePaint);

        // Multiplying by 2/4 halves the spare width, centring the number on the icon: iconWidth 30
        // and numWidth 10 give a 10 px offset.
        float numberLeft = iconLeft + (iconWidth - numWidth) * 2 / 4;

        // The number's baseline is 1 dp below rectTop, while the icon's top is two thirds of its
        // height above rectTop.
        canvas.drawText(number, numberLeft, rectTop + ScreenUtils.dip2px(App.instance, 1), badgePaint);

        return rectTop;
    }

    // 绘制页眉页脚
    public final synchronized void drawPageFrame(Canvas canvas) {
        // The background fill must come first, since it covers anything drawn before it in this
        // pass.
        canvas.drawColor(ReadSettings.getInstance().backgroundColor);
        drawHeaderFooter(canvas);
    }

    /**
     * Handles the "Invalid_System_UI" event: only in horizontal mode and only after the first
     * header draw, it repaints the bottom 50 dp strip where time and battery are shown.
     */
    private void onInvalidSystemUi(Object data) {
        if (ReadUtils.isHorizontal() && invalidRect != null) {
            invalidate(new Rect(0, viewHeight - ScreenUtils.dip2px(App.instance, 50), viewWidth, viewHeight));
        }
    }

    @Override
    public void invalidate() {
        super.invalidate();
    }

    /**
     * Unlike updateChapter, this also replaces chapterBean, which decides whether comment badges
     * are drawn. If chapter is null, language keeps its previous value.
     */
    public void setData(NovelBean novel, TxtChapter chapter, PageContent pageContent, ChapterBean chapterBean) {
        this.chapterBean = chapterBean;
        this.novel = novel;
        this.chapter = chapter;
        this.pageContent = pageContent;
        if (chapter != null) {
            language = chapter.language;
        }
        contentWidth = ReadSettings.getInstance().contentWidth;
        this.loadSettings();
    }

    /**
     * Keeps the chapterBean from the last setData call; everything else is replaced as in setData.
     */
    public void updateChapter(NovelBean novel, TxtChapter chapter, PageContent pageContent) {
        this.novel = novel;
        this.chapter = chapter;
        this.pageContent = pageContent;
        if (chapter != null) {
            language = chapter.language;
        }
        contentWidth = ReadSettings.getInstance().contentWidth;
        this.loadSettings();
    }

    /**
     * Shows a one-time toast on the first page of a chapter when that chapter's ChapterBean asks
     * for one. The bean is looked up by chapterIndex in the paginator's list. Its tip text is
     * split on "|": "1|msg" shows msg, while "0|msg" shows nothing. In both cases the bean's flags
     * are cleared afterwards so the tip cannot appear again. Any exception is printed and ignored.
     */
    public final void showAutoPayTip(PageContent pageContent) {
        if (pageContent == null)
            return;
        try {
            if (pageContent.status != 0)
                return;
            // 1. 拿章节列表
            List<ChapterBean> list = ChapterPaginator.getInstance().chapterBeans;
            if (ListUtil.isEmpty(list))
                return;

            // 2. 取当前 ChapterBean
            ChapterBean cb = null;
            if (pageContent.pageIndex == 0) {
                int idx = pageContent.chapterIndex;
                if (idx > -1 && idx < list.size()) {
                    cb = list.get(idx);
                }

                // All six conditions must hold: full content flagged as the string "true",
                // non-empty content and paragraph list, an auto-pay flag of 1, and a non-empty tip
                // string.
                if (cb != null
                        && !TextUtils.isEmpty(cb.getFullContent()) && cb.getFullContent().equals("true")
                        && !TextUtils.isEmpty(cb.getContent())
                        && !cb.getParagraphList().isEmpty()
                        && cb.getShowAutoPay() == 1
                        && !TextUtils.isEmpty(cb.getShowTipByVipPay())) {
                    String[] arr = cb.getShowTipByVipPay().split("\\|");
                    if (arr.length > 1 && "1".equals(arr[0])) {
                        if (getContext() != null) {
                            ToastUtils.show(getContext(), arr[1] + "");
                        } else {
                            ToastUtils.show(App.instance, arr[1] + "");
                        }
                    }
                    // Clearing both fields on the shared bean means later attaches of this or any
                    // other page skip the tip.
                    cb.setShowAutoPay(0);
                    cb.setShowTipByVipPay("");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onAttachedToWindow() {
        // The tip runs first, then the lifecycle reaches CREATED, and only then are observers
        // registered against it.
        super.onAttachedToWindow();
        // 1. 章节切入，自动扣费后弹提示
        this.showAutoPayTip(pageContent);
        // 2. 更新生命周期并注册事件
        lifecycleRegistry.setCurrentState(Lifecycle.State.CREATED);
        this.registerEvents();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Marks this owner as destroyed; observers registered with it in registerEvents are tied
        // to this state.
        lifecycleRegistry.setCurrentState(Lifecycle.State.DESTROYED);
    }

    /**
     * Subscribes to three message-bus keys with this view as lifecycle owner: clear highlight,
     * jump to a paragraph highlight, and repaint of the system-UI strip.
     */
    public void registerEvents() {
        // 清除选择状态
        EventTracker.MessageBus.get("Clear_High_Light")
                .observe(this, this::onClearHighlight);
        // 跳转到高亮
        EventTracker.MessageBus.getTyped("Go_High_Light_Event", Integer.class)
                .observe(this, this::onGoHighlight);

        // 无效系统UI
        EventTracker.MessageBus.get("Invalid_System_UI")
                .observe(this, this::onInvalidSystemUi);
    }

    // 清除高亮
    private void onClearHighlight(Object data) {
        resetSelection();
    }

    // 跳转到高亮段落
    private void onGoHighlight(Integer paragraphId) {
        // Selects whole lines of the page whose paragraph id matches. The previous selection is
        // cleared before the match, so it is gone even when nothing matches and nothing is
        // redrawn.
        if (chapter == null)
            return;
        selectedLines.clear();
        // These are the page's own TxtLine objects, so the rectangles come from positions stored
        // in the last draw.
        for (TxtLine txtLine : pageContent.txtLines) {
            if (txtLine.getParagraphId() == paragraphId) {
                selectedLines.add(txtLine);
            }
        }

        if (ListUtil.isEmpty(selectedLines))
            return;
        showSelection = true;
        isSelecting = true;
        invalidateSelection();

    }

    // 收集起始字符到结束字符之间的字符，按行保存为选中内容
    private void getSelectData() {
        // Walks the page's lines in order and builds one new holder per line until the line
        // containing endChar. Characters are marked PressSelectText from the one whose index
        // equals startChar's up to endChar's. Example: start index 5, end index 12, lines with
        // indexes 1-4, 5-10 and 11-15 give holders [], [5..10] and [11, 12].
        if (pageContent != null) {
            pageLines = pageContent.txtLines;
            Boolean findStart = false;
            Boolean findEnd = false;
            selectedLines.clear();
            // Lines before the start still get an empty holder, so drawStartIcon and drawEndIcon
            // search for the first and last non-empty one.
            for (TxtLine line : pageLines) {
                TxtLine txtLine = new TxtLine();
                txtLine.setCharsData(new ArrayList<>());
                for (TxtChar txtChar : line.getCharsData()) {
                    if (!findStart) {
                        // When start and end are the same character, the first branch sets both
                        // flags and the loop falls through to the line-level break.
                        if (txtChar.getIndex() == startChar.getIndex()) {
                            findStart = true;
                            txtChar.setSelectionMode(SelectMode.PressSelectText);
                            txtLine.getCharsData().add(txtChar);
                            if (txtChar.getIndex() == endChar.getIndex()) {
                                findEnd = true;
                            } else {
                                continue;
                            }
                        } else {
                            continue;
                        }
                    } else {
                        if (txtChar.getIndex() == endChar.getIndex()) {
                            findEnd = true;

                            // Guards against adding the end character a second time to the current
                            // line holder.
                            if (!txtLine.getCharsData().contains(txtChar)) {
                                txtChar.setSelectionMode(SelectMode.PressSelectText);
                                txtLine.getCharsData().add(txtChar);
                            }
                            break;
                        } else {
                            txtChar.setSelectionMode(SelectMode.PressSelectText);
                            txtLine.getCharsData().add(txtChar);
                        }
                    }
                }

                selectedLines.add(txtLine);
                // Stops after the line holding the end character, so later lines get no holders at
                // all.
                if (findStart && findEnd) {
                    break;
                }
            }
        }
    }

    // 选中的首尾字符位于页内首行开头或末行结尾时，记录对应文本
    public final void refreshFooter() {
        // Reset first, so footerText is empty unless one of the matches below succeeds.
        footerText = "";
        List<String> lines = this.pageContent.lines;
        if (lines != null && !lines.isEmpty()) {
            String lastLine = pageContent.getLine(pageContent.lines.size() - 1);
            String firstLine = pageContent.getLine(0);
            // A match on the page's last character takes precedence over a match on the first.
            // Both compare only the character value, not its position, and a first line starting
            // with U+3000 (ideographic space) never matches.
            if (endChar != null && !TextUtils.isEmpty(pageContent.getEndKey()) && !TextUtils.isEmpty(lastLine)
                    && lastLine.charAt(lastLine.length() - 1) == endChar.getChardata()) {
                footerText = pageContent.endText;
            } else if (startChar != null && !TextUtils.isEmpty(pageContent.getStartKey())
                    && !TextUtils.isEmpty(firstLine)
                    && firstLine.charAt(0) == startChar.getChardata() && startChar.getChardata() != '\u3000') {
                footerText = pageContent.startText;
            }
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Comment badges are redrawn each pass, so their recorded areas are dropped first to avoid
        // stale tap targets.
        commentMarks.clear();
        commentRects.clear();
        commentIds.clear();
        commentAreas.clear();
        // If any of these is missing, or contentWidth is not positive, only the default view
        // drawing runs and no background is painted.
        if (pageContent != null && novel != null && chapter != null && contentWidth > 0) {
            // The frame is drawn before the status check, so error and loading pages still get the
            // background, header and footer.
            drawPageFrame(canvas);

            // 错误页信息提示
            if (pageContent.status != 0)
                return;

            // 标题顶部动态计算： y = 顶部内边距 - 字体top（一般为负）
            float baseline = textTop - contentPaint.getFontMetrics().top + com.blankj.utilcode.util.BarUtils.getStatusBarHeight();

            // Baseline starts at textTop minus the content font's top (a negative value) plus the
            // status bar height; the first title line adds paragraphIndent on top of that.
            Paint.FontMetrics chapterMetrics = titlePaint.getFontMetrics();

            Paint.FontMetrics contentMetrics = contentPaint.getFontMetrics();

            // Step after a wrapped line that does not end with a newline. With text size 48 and
            // lineSpacing 20 this is 68 px; with paragraphSpacing 40, line_height after a
            // paragraph end is 88 px.
            float commentOffset = contentPaint.getTextSize() + lineSpacing;

            float line_height = contentPaint.getTextSize() + paragraphSpacing;

            // chapterNameGap separates title lines; paragraphGap follows only the last title line.
            float chapterNameGap = titleSpacing + titlePaint.getTextSize();
            float paragraphGap = chapterSpacing + contentPaint.getTextSize();

            // Numbers every character of the page from 1 across title and body; getSelectData
            // matches selection bounds against these numbers, so they are only meaningful after a
            // draw.
            int index = 0;
            float x = 0;
            // The first titleLineCount entries of lines are title rows, each drawn as one centred
            // string with titlePaint.
            for (int i = 0; i < pageContent.titleLineCount; i++) {
                String line = pageContent.lines.get(i);
                int lineLength = line.length();
                titlePaint.setColor(textColor);
                if (i == 0) {
                    baseline = baseline + paragraphIndent;
                }
                // Centred by halving the spare width: a page width of 1080 and a text width of 400
                // give x = 340.
                x = (int) (pageWidth - titlePaint.measureText(line)) / 2;
                canvas.drawText(line, x, baseline, titlePaint);
                // baseline2 is the bottom of the glyphs, and height is the full
                // ascent-plus-descent box used for the top edge.
                float baseline2 = baseline + titlePaint.getFontMetrics().descent;
                float height = Math.abs(chapterMetrics.ascent) + Math.abs(chapterMetrics.descent);
                if (this.pageContent.txtLines != null) {
                    // Title characters keep the widths already stored on their TxtChar objects,
                    // since titles are drawn as a whole string and never pass through drawLine.
                    for (TxtChar temp : this.pageContent.txtLines.get(i).getCharsData()) {

                        float titleCharX = x + temp.getCharWidth();

                        Point topleft = new Point();
                        temp.setTopLeftPosition(topleft);
                        topleft.x = (int) x;
                        topleft.y = (int) baseline;

                        Point bottomLeft = new Point();
                        temp.setBottomLeftPosition(bottomLeft);
                        bottomLeft.x = topleft.x;
                        bottomLeft.y = (int) baseline2;

                        Point topRight = new Point();
                        temp.setTopRightPosition(topRight);
                        topRight.x = (int) titleCharX;
                        topRight.y = (int) (baseline2 - height);

                        Point bottomRight = new Point();
                        temp.setBottomRightPosition(bottomRight);
                        bottomRight.x = topRight.x;
                        bottomRight.y = (int) baseline2;

                        index++;
                        temp.setIndex(index);
                        Rect rect = new Rect(topleft.x, topRight.x, bottomLeft.x, bottomRight.y);

                        temp.setRect(rect);

                        x = titleCharX;
                    }
                }
                // The last title row is followed by paragraphGap before the body starts.
                if (i == this.pageContent.titleLineCount - 1) {
                    baseline += paragraphGap;
                } else {
                    baseline += chapterNameGap;
                }
            }

            SelectMode selectMode = SelectMode.Normal;

            // Body rows start right after the title rows; the correction-count, paragraph-id and
            // txtLines lists are indexed in parallel with lines.
            for (int i = this.pageContent.titleLineCount; i < this.pageContent.lines.size(); i++) {
                String line = this.pageContent.lines.get(i);
                // 段落评论数
                int paragraphId;
                int commentNumber = this.pageContent.correctionNums.get(i);
                // 段落id
                paragraphId = this.pageContent.paragraphIds.get(i);
                int lineLength = line.length();
                if (i < this.pageContent.txtLines.size() && this.pageContent.txtLines.get(i) != null) {
                    selectMode = this.pageContent.txtLines.get(i).getSelectionMode();
                }

                contentPaint.setColor(textColor);
                baselineOffset = 0;
                // The layout wraps the line at contentWidth so that only the width of its first
                // row is measured; drawLineZh uses that width to compute its extra spacing.
                Layout layout_start_x = new StaticLayout(line, contentPaint, contentWidth, Layout.Alignment.ALIGN_NORMAL,
                        0, 0.0f, false);
                float movedLineWidth = StaticLayout.getDesiredWidth(line, layout_start_x.getLineStart(0),
                        layout_start_x.getLineEnd(0), contentPaint);

                // Rows for which isUnterminated is true are justified with drawLineZh only when
                // language is exactly "zh_CN"; all other rows use drawLine and are the only ones
                // that can get a comment badge.
                if (ChapterPaginator.isUnterminated(line)) {
                    // 未满宽
                    if (TextUtils.isEmpty(language) || !"zh_CN".equals(language))
                        drawLine(canvas, line, movedLineWidth, contentPaint, baseline, i, this.pageContent.txtLines);
                    else {
                        drawLineZh(canvas, line, movedLineWidth, contentPaint, baseline, i, this.pageContent.txtLines);
                    }
                } else {
                    drawLine(canvas, line, movedLineWidth, contentPaint, baseline, i, this.pageContent.txtLines);
                    // 绘制评论条
                    if (commentNumber > 0) {
                        // 增强空值判断，防止NPE
                        if (chapterBean != null) {
                            // A commentSwitch of 1 draws the badge; any other value removes the
                            // first area already recorded in this pass for the same paragraph. A
                            // null chapterBean always shows the badge.
                            if (chapterBean.commentSwitch == 1) {
                                drawCommentMarker(canvas, baseline, commentOffset, line, commentNumber,
                                        paragraphId);
                            } else {
                                // 如果评论开关关闭，移除对应的评论区域
                                Iterator<CommentArea> iterator = commentAreas.iterator();
                                while (iterator.hasNext()) {
                                    CommentArea commentArea = iterator.next();
                                    if (commentArea.getParagraphId() == paragraphId) {
                                        iterator.remove();
                                        break;
                                    }
                                }
                            }
                        } else {
                            // chapterBean 为 null 时，默认显示评论
                            drawCommentMarker(canvas, baseline, commentOffset, line, commentNumber,
                                    paragraphId);
                        }
                    } else {
                        // 评论数为0时，移除对应的评论区域
                        Iterator<CommentArea> iterator = commentAreas.iterator();
                        // Same removal as above when the paragraph has no comments.
                        while (iterator.hasNext()) {
                            CommentArea commentArea = iterator.next();
                            if (commentArea.getParagraphId() == paragraphId) {
                                iterator.remove();
                                break;
                            }
                        }
                    }
                }
                // Character positions start after the indent width when the row begins with an
                // indent, matching where drawLine started drawing.
                float rawStartX = leftMargin;
                if (ChapterPaginator.startsWithIndent(line)) {
                    rawStartX += StaticLayout.getDesiredWidth(indentText, contentPaint);
                }
                float start_x = rawStartX;

                // Bottom of the glyphs; top_start_y subtracts the full ascent plus descent.
                // Example: baseline 300, descent 12, ascent -44 gives a bottom of 312 and a top of
                // 256.
                float baseline2 = baseline - baselineOffset + contentPaint.getFontMetrics().descent;

                int top_start_y = (int) (baseline2 - Math.abs(contentMetrics.ascent) - Math.abs(contentMetrics.descent));

                // The widths used here were just stored by drawLine or drawLineZh in this pass, so
                // the stored corners follow the drawn glyphs.
                if (this.pageContent.txtLines != null) {
                    for (TxtChar temp : this.pageContent.txtLines.get(i).getCharsData()) {

                        float charX = start_x + temp.getCharWidth();

                        Point topleft = new Point();
                        temp.setTopLeftPosition(topleft);
                        topleft.x = (int) start_x;
                        topleft.y = top_start_y;

                        Point bottomLeft = new Point();
                        temp.setBottomLeftPosition(bottomLeft);
                        bottomLeft.x = topleft.x;
                        bottomLeft.y = (int) baseline2;

                        Point topRight = new Point();
                        temp.setTopRightPosition(topRight);
                        topRight.x = (int) charX;
                        topRight.y = topleft.y;

                        Point bottomRight = new Point();
                        temp.setBottomRightPosition(bottomRight);
                        bottomRight.x = topRight.x;
                        bottomRight.y = (int) baseline2;

                        index++;
                        temp.setIndex(index);
                        start_x = charX;
                    }
                }
                // Rows ending in a newline close a paragraph and get the larger paragraph step.
                if (line.endsWith("\n")) {
                    baseline += line_height;
                } else {
                    baseline += commentOffset;
                }

            }

            // The overlay is drawn after all text so the highlight and handles sit on top of it.
            if (showSelection) {
                drawSelectionOverlay(canvas);
            }
        }
    }

    public final void drawSelectionLayer(Canvas canvas) {
        drawSelectionHighlight(canvas);
    }

    /**
     * Returns on the first area containing the point and records its paragraph id in
     * commentNumberPressed as a side effect; only areas from the most recent draw can match.
     */
    public final boolean hitCommentArea(int x, int y) {
        Iterator<CommentArea> iterator = commentAreas.iterator();
        while (iterator.hasNext()) {
            CommentArea commentArea = iterator.next();
            if (commentArea != null && commentArea.getRect() != null
                    && commentArea.getRect().contains(x, y)) {
                commentNumberPressed = commentArea.getParagraphId();
                return true;
            }
        }
        return false;
    }

    /**
     * Draws a row one character at a time from its TxtChar list and stores each measured width on
     * the character, which onDraw then uses to compute character corners. The chars drawn come
     * from the TxtLine, not from the line string; the string only decides the indent and
     * lineCount.
     */
    public final void drawLine(Canvas canvas, String line, float line_width, TextPaint textPaint, float line_y,
            int rowIndex, List<TxtLine> txtLines) {
        // 缩进
        float x = leftMargin;
        SelectMode selectMode = SelectMode.Normal;
        TxtLine drawLine = null;
        if (txtLines != null && rowIndex < txtLines.size() && rowIndex > -1) {
            selectMode = txtLines.get(rowIndex).getSelectionMode();
            drawLine = txtLines.get(rowIndex);
        }
        // The indent string is drawn first and x advances by its width; the line string then drops
        // as many leading characters as ReadSettingUtil reports.
        if (ChapterPaginator.startsWithIndent(line)) {
            canvas.drawText(indentText, x, line_y, getNormalTextPaint(selectMode));
            x += StaticLayout.getDesiredWidth(indentText, textPaint);
            line = line.substring(ReadSettingUtil.INSTANCE.intent());
        }
        // 最后一个字符的下标
        int lineCount = line.length() - 1;
        if (txtLines != null) {
            drawLine.setParagraphIndex(txtLines.get(rowIndex).getParagraphIndex());
            drawLine.setParagraphId(txtLines.get(rowIndex).getParagraphId());
            if (drawLine.getCharsData() != null && drawLine.getCharsData().size() > 0) {
                for (int j = 0; j < drawLine.getCharsData().size(); j++) {
                    String temp = String.valueOf(drawLine.getCharsData().get(j).getChardata());
                    // The paint's typeface follows each character's type (bold, italic, bold
                    // italic or normal), and width is measured with that same paint.
                    TextPaint charPaint = getSelectTextPaint(selectMode, drawLine.getCharsData().get(j).getCharType());
                    float word_width = StaticLayout.getDesiredWidth(temp, charPaint);
                    canvas.drawText(temp, x, line_y, charPaint);
                    if (j == 0) {
                        drawLine.getCharsData().get(j).setCharWidth((float) word_width + 0);
                    }
                    if (j == lineCount) {
                        drawLine.getCharsData().get(j).setCharWidth((float) (word_width + 0));
                    }
                    // This last assignment decides the stored width, so the earlier first- and
                    // last-character branches have no lasting effect.
                    drawLine.getCharsData().get(j).setCharWidth((float) (word_width + 0));
                    x += drawLine.getCharsData().get(j).getCharWidth();
                }
            }
            // Writes the row back into the list at the same position.
            txtLines.set(rowIndex, drawLine);
        }
    }

    // 中文两端对齐：剩余宽度平分到各字符之间
    public final void drawLineZh(Canvas canvas, String line, float line_width, TextPaint textPaint, float line_y,
            int rowIndex, List<TxtLine> txtLines) {
        // 缩进
        float x = leftMargin;
        // Like drawLine, but spreads the row's spare width evenly over the gaps between its
        // characters before storing each width.
        SelectMode selectMode = SelectMode.Normal;
        TxtLine drawLine = null;
        if (txtLines != null && rowIndex < txtLines.size() && rowIndex > -1) {
            selectMode = txtLines.get(rowIndex).getSelectionMode();
            drawLine = txtLines.get(rowIndex);
        }
        if (ChapterPaginator.startsWithIndent(line)) {
            canvas.drawText(indentText, x, line_y, getNormalTextPaint(selectMode));
            x += StaticLayout.getDesiredWidth(indentText, textPaint);
            line = line.substring(ReadSettingUtil.INSTANCE.intent());
        }
        int lineCount = line.length() - 1;
        if (txtLines != null) {

            drawLine.setParagraphIndex(txtLines.get(rowIndex).getParagraphIndex());
            drawLine.setParagraphId(txtLines.get(rowIndex).getParagraphId());

            // Example: page width 1080, margins 48 and 48, and a first-row width of 960 for 20
            // characters give (984 - 960) / 19 ≈ 1.26 px extra per character; a single character
            // (lineCount 0) gets no extra.
            float word_width_part = lineCount > 0 ? (pageWidth - (leftMargin + endPadding) - line_width) / lineCount : 0;

            if (drawLine.getCharsData() != null && drawLine.getCharsData().size() > 0) {
                for (int j = 0; j < drawLine.getCharsData().size(); j++) {
                    String temp = String.valueOf(drawLine.getCharsData().get(j).getChardata());
                    TextPaint charPaint = getSelectTextPaint(selectMode, drawLine.getCharsData().get(j).getCharType());
                    float word_width = StaticLayout.getDesiredWidth(temp, charPaint);
                    canvas.drawText(temp, x, line_y, charPaint);
                    if (j == 0) {
                        drawLine.getCharsData().get(j).setCharWidth(word_width + word_width_part / 2);
                    }
                    if (j == lineCount) {
                        drawLine.getCharsData().get(j).setCharWidth((float) (word_width + word_width_part / 2));
                    }
                    drawLine.getCharsData().get(j).setCharWidth((float) (word_width + word_width_part));
                    x += drawLine.getCharsData().get(j).getCharWidth();
                }
            }
            txtLines.set(rowIndex, drawLine);
        }
    }

    /**
     * Creates the icon at a fixed 75% of its intrinsic size and records that size in iconWidth and
     * iconHeight; the desiredWidth argument does not affect the result.
     */
    public Bitmap createScaledBitmap(Context context, int drawableId, int desiredWidth) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableId);
        // Below API 21 the drawable is wrapped and mutated before use.
        if (Build.VERSION.SDK_INT < 21) {
            drawable = (DrawableCompat.wrap(drawable)).mutate();
        }
        int originalWidth = drawable.getIntrinsicWidth();
        int originalHeight = drawable.getIntrinsicHeight();

        // 固定缩放比例
        float scaleRatio = 0.75f;
        // 计算缩放后的宽度和高度
        int scaledWidth = (int) (originalWidth * scaleRatio);
        // Example: a 40x32 icon becomes a 30x24 bitmap; the int casts truncate fractions.
        int scaledHeight = (int) (originalHeight * scaleRatio);

        // 创建新的Bitmap并绘制缩放后的图标
        Bitmap bitmap = Bitmap.createBitmap(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        // drawCommentMarker depends on these being set here, before it builds its tap rect.
        iconHeight = scaledHeight;
        iconWidth = scaledWidth;
        return bitmap;
    }

    /**
     * Copies the current ReadSettings values into this view; calling it again after the settings
     * change picks up new sizes and paints.
     */
    public final void loadSettings() {
        contentPaint = ReadSettings.getInstance().contentPaint;
        textTop = ReadSettings.getInstance().textTop;
        contentPadding = ReadSettings.getInstance().contentPadding;
        leftMargin = ReadSettings.getInstance().leftMargin;
        endPadding = ReadSettings.getInstance().endPadding;
        lineSpacing = ReadSettings.getInstance().lineSpacing;
        titleSpacing = ReadSettings.getInstance().titleSpacing;
        paragraphSpacing = ReadSettings.getInstance().paragraphSpacing;
        chapterSpacing = ReadSettings.getInstance().chapterSpacing;
        titlePaint = ReadSettings.getInstance().titlePaint;
        // Fixed 30 px, added once to the first title line's baseline in onDraw.
        paragraphIndent = 30;
        pageWidth = ReadSettings.getInstance().screenWidth;
        textColor = ReadSettings.getInstance().textColor;
        indentText = ReadSettings.getInstance().indentText;
        badgePaint = ReadSettings.getInstance().badgePaint;
        pageHeight = ReadSettings.getInstance().screenHeight;
        infoPaint = ReadSettings.getInstance().infoPaint;
        batteryPaint = ReadSettings.getInstance().batteryPaint;
        contentWidth = ReadSettings.getInstance().contentWidth;
        highlightPaint = ReadSettings.getInstance().highlightPaint;
        markerPaint = ReadSettings.getInstance().markerPaint;
    }

    /**
     * The chapter title at the top and page progress at the bottom left appear only when the novel
     * has chapters; the battery and clock are always drawn.
     */
    public final void drawHeaderFooter(Canvas canvas) {
        if (canvas == null) {
            return;
        }
        int margin = ScreenUtils.dip2px(App.instance, 10);
        // Reads novel without a null check, so callers must have set it; onDraw only reaches here
        // when novel is non-null.
        if (novel.getChapterTotalNum() > 0) {
            // 章节名
            float textY = margin - infoPaint.getFontMetrics().top
                    + com.blankj.utilcode.util.BarUtils.getStatusBarHeight();
            String chapterName = pageContent.chapterTitle;
            if (!TextUtils.isEmpty(chapterName)) {
                // Leaves room for one "0" in the info font and cuts a longer title with an
                // ellipsis at the end.
                float maxWidth = pageWidth - leftMargin - endPadding
                        - infoPaint.measureText("0");
                chapterName = TextUtils.ellipsize(
                        chapterName, infoPaint, maxWidth,
                        TextUtils.TruncateAt.END)
                        .toString();
                canvas.drawText(chapterName, leftMargin, textY, infoPaint);
            }
            // 显示章节页数
            textY = pageHeight - infoPaint.getFontMetrics().bottom - margin;
            // Page index is zero-based, so page 0 of 12 shows "1/12".
            String progress = pageContent.pageIndex + 1 + "/" + chapter.getPageCount();
            canvas.drawText(progress, leftMargin, textY, infoPaint);
        }
        // 电池
        int battery_right = pageWidth - endPadding;
        // The battery is anchored to the right margin and 10 dp above the bottom; its body is as
        // wide as "xxx" and as tall as the info text size, ending 2 dp above that bottom.
        int battery_bottom = pageHeight - margin;
        int battery_width = (int) infoPaint.measureText("xxx");
        int battery_height = (int) infoPaint.getTextSize();
        int battery_margin = ScreenUtils.dip2px(App.instance, 6);
        int header_width = ScreenUtils.dip2px(App.instance, 2);
        // The terminal nub is 2 dp wide and 6 dp - 2 dp = 4 dp tall, centred on the vertical
        // midpoint of the battery body.
        Rect batteryRect = new Rect(battery_right - header_width,
                battery_bottom - (battery_height + battery_margin) / 2, battery_right,
                battery_bottom - (battery_height + battery_margin) / 2 + battery_margin -
                        ScreenUtils.dip2px(App.instance, 2));
        batteryPaint.setStyle(Paint.Style.FILL);
        canvas.drawRect(batteryRect, batteryPaint);
        // 电池框
        Rect rect = new Rect(battery_right - header_width - battery_width,
                battery_bottom - battery_height,
                battery_right - header_width, battery_bottom - ScreenUtils.dip2px(App.instance, 2));

        // The body is drawn as a 1 px outline; the paint's style is switched back to FILL before
        // the level text is drawn.
        batteryPaint.setStyle(Paint.Style.STROKE);
        batteryPaint.setStrokeWidth(1);

        canvas.drawRect(rect, batteryPaint);
        // 电池的电量
        batteryPaint.setStyle(Paint.Style.FILL);
        Paint.FontMetrics fontMetrics = batteryPaint.getFontMetrics();

        // 计算文本的宽度
        String s = String.valueOf(ReadSettings.getInstance().batteryLevel);
        // The level number is centred in the body horizontally and shifted by half the font's top
        // and bottom to centre it vertically.
        float textWidth = batteryPaint.measureText(s);

        // 文本书写的宽度
        float textLeftWidth = battery_right - header_width - battery_width + (battery_width - textWidth) / 2;
        // Shifts the level left by half a dp and up by 1 dp from the centred position.
        canvas.drawText(s, textLeftWidth - ScreenUtils.dip2px(App.instance, 1) / 2f, battery_bottom - battery_height / 2f -
                fontMetrics.top / 2 - fontMetrics.bottom / 2 - ScreenUtils.dip2px(App.instance, 1),
                batteryPaint);
        // 时间
        float timeY = pageHeight - infoPaint.getFontMetrics().bottom - margin;
        String time = DateFormatter.format(System.currentTimeMillis(), "HH:mm");
        // The clock is centred horizontally on the same baseline as the page progress.
        float pos = (pageWidth - infoPaint.measureText(time)) / 2;
        canvas.drawText(time, (float) pos, timeY, infoPaint);

        // 更新无效的区域
        invalidRect = new Rect(0, viewHeight - ScreenUtils.dip2px(App.instance, 50), viewWidth, viewHeight);

    }

    /**
     * Repaints only the rectangle of each non-empty selected row, from its first character's
     * top-left to its last character's bottom-right.
     */
    public final void invalidateSelection() {
        if (selectedLines == null) {
            return;
        }
        for (TxtLine line : selectedLines) {
            if (line.getCharsData() != null && line.getCharsData().size() > 0) {
                TxtChar topLeft = line.getCharsData().get(0); // first and last in row
                TxtChar bottomRight = line.getCharsData().get(line.getCharsData().size() - 1);
                invalidate(new Rect(topLeft.getTopLeftPosition().x, topLeft.getTopLeftPosition().y,
                        bottomRight.getTopRightPosition().x, bottomRight.getBottomRightPosition().y));
            }
        }
    }

    /**
     * Draws the start handle, one filled rectangle per non-empty selected row, then the end
     * handle, so the handles end up above the first highlight rectangle and below nothing.
     */
    public final void drawSelectionHighlight(Canvas canvas) {
        // 绘制开始图标
        drawStartIcon(canvas);
        for (TxtLine line : selectedLines) {
            if (line.getCharsData() != null && line.getCharsData().size() > 0) {
                TxtChar topLeft = line.getCharsData().get(0); // first and last in row
                TxtChar bottomRight = line.getCharsData().get(line.getCharsData().size() - 1);
                Rect rect = new Rect(topLeft.getTopLeftPosition().x, topLeft.getTopLeftPosition().y,
                        bottomRight.getTopRightPosition().x, bottomRight.getBottomRightPosition().y);
                // Each rectangle spans from the row's first character's top-left to its last
                // character's right edge and bottom.
                canvas.drawRect(new RectF(rect), highlightPaint);
            }
        }
        // 绘制结束图标
        drawEndIcon(canvas);
    }

    public final void drawSelectionOverlay(Canvas canvas) {
        drawSelectionLayer(canvas);
    }

    /**
     * Draws the end handle at the last character of the last non-empty selected row; if every
     * holder is empty, index 0 is checked and nothing is drawn.
     */
    public final void drawEndIcon(Canvas canvas) {
        int endLineIndex = 0;
        // 尝试寻找有效的行
        for (int i = selectedLines.size() - 1; i >= 0; i--) {
            // Searches backwards so the empty holders that getSelectData leaves for rows before
            // the start are skipped.
            TxtLine line = selectedLines.get(i);
            if (line.getCharsData() != null && line.getCharsData().size() > 0) {
                endLineIndex = i;
                break;
            }
        }

        int endLine = endLineIndex;
        if (selectedLines.get(endLine).getCharsData() != null && !selectedLines.get(endLine).getCharsData().isEmpty()) {
            TxtChar lastChar = selectedLines.get(endLine).getCharsData()
                    .get(selectedLines.get(endLine).getCharsData().size() - 1);
            Bitmap lastImage = createIconBitmap(getContext(), endIconRes);
            // createIconBitmap above has just set iconWidth, so the handle is pulled left by 3/5
            // of its own width from the character's right edge.
            int toRight = lastChar.getBottomRightPosition().x - iconWidth * 3 / 5;
            int toBottom = selectedLines.get(endLine).getCharsData()
                    .get(selectedLines.get(endLine).getCharsData().size() - 1).getBottomRightPosition().y;
            int toBottomFirst = selectedLines.get(endLine).getCharsData().get(0).getTopLeftPosition().y;

            // The handle's top is placed at the last character's top edge.
            canvas.drawBitmap(lastImage, toRight, lastChar.getTopRightPosition().y, markerPaint);
        }
    }

    // 选中的第一个字符
    public final int drawStartIcon(Canvas canvas) {

        // Index of the first non-empty selected row, also returned to the caller; 0 when none is
        // found.
        int startLineIndex = 0;

        // 尝试寻找有效的起始行
        for (int i = 0; i < selectedLines.size(); i++) {
            TxtLine line = selectedLines.get(i);
            if (line.getCharsData() != null && line.getCharsData().size() > 0) {
                startLineIndex = i;
                break;
            }
        }

        if (selectedLines.get(startLineIndex).getCharsData() != null
                && !selectedLines.get(startLineIndex).getCharsData().isEmpty()) {
            TxtChar firstChar = selectedLines.get(startLineIndex).getCharsData().get(0);
            Bitmap startImage = createIconBitmap(getContext(), startIconRes);

            // The handle sits 7 dp left of the first character; its height comes from the
            // createIconBitmap call just above.
            float iconX = firstChar.getTopLeftPosition().x - ScreenUtils.dip2px(App.instance, 7);
            int endLine = selectedLines.get(startLineIndex).getCharsData()
                    .get(selectedLines.get(startLineIndex).getCharsData().size() - 1).getBottomRightPosition().y;
            int firstLineTop = selectedLines.get(startLineIndex).getCharsData().get(0).getTopLeftPosition().y;

            // 图标底部与首字符底部对齐
            canvas.drawBitmap(startImage, iconX, (float) firstChar.getBottomRightPosition().y
                    - iconHeight,
                    markerPaint);
        }
        return startLineIndex;
    }

    /**
     * Hides the selection without notifying the callback and regardless of isSelecting;
     * selectedLines is kept, so the following invalidation repaints the old rows without their
     * highlight.
     */
    public final void resetSelection() {
        try {
            if (selectPath != null) {
                removeCallbacks(longPressTask);
                startChar = null;
                selectPath.reset();
                showSelection = false;
                invalidateSelection();
            }
        } catch (Exception e) {

        }
    }

    /**
     * Does nothing while isSelecting is true. Otherwise it cancels a pending long press, notifies
     * the callback and hides the highlight. Exceptions are swallowed.
     */
    public final void clearSelection() {
        try {
            if (selectPath != null && !isSelecting) {
                isSelecting = false;
                removeCallbacks(longPressTask);
                startChar = null;
                selectPath.reset();
                callback.onSelectionCleared();
                showSelection = false;
                invalidateSelection();

                // Cleared only after invalidateSelection, which needs the old rows to know which
                // rectangles to repaint.
                selectedLines.clear();
            }
        } catch (Exception e) {
        }
    }

    // 按字符样式设置字体
    public final TextPaint getSelectTextPaint(SelectMode sluid, int styleType) {
        // Sets the shared contentPaint's typeface on every call: type 1 is bold, 2 italic, 3 bold
        // italic and anything else normal. The change stays on the paint for later measurements.
        // The selection mode argument does not affect the result.
        int defaultStyle = Typeface.NORMAL;
        if (styleType == 1) {
            defaultStyle = Typeface.BOLD;
            contentPaint.setTypeface(Typeface.defaultFromStyle(defaultStyle));
            return contentPaint;
        } else if (styleType == 2) {
            defaultStyle = Typeface.ITALIC;
            contentPaint.setTypeface(Typeface.defaultFromStyle(defaultStyle));
            return contentPaint;
        } else if (styleType == 3) {
            defaultStyle = Typeface.BOLD_ITALIC;
            contentPaint.setTypeface(Typeface.defaultFromStyle(defaultStyle));
            return contentPaint;
        } else {
            contentPaint.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            return contentPaint;
        }
    }

    /**
     * Resets the shared contentPaint to the normal typeface and returns it; used for the indent
     * string.
     */
    public final TextPaint getNormalTextPaint(SelectMode sluid) {
        contentPaint.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        return contentPaint;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Tap areas are cleared so they are rebuilt from the new size on the next tap.
        viewWidth = w;
        viewHeight = h;
        leftTapArea = null;
        centerTapArea = null;
        rightTapArea = null;

        // 尺寸变化后重新初始化阅读设置并更新内容宽度
        if (getContext() instanceof Activity) {
            // Settings are re-initialized only when hosted directly in an Activity. The tap areas
            // are reset above and rebuilt on the next tap.
            ReadSettings.getInstance().init((Activity) getContext());
            contentWidth = ReadSettings.getInstance().contentWidth;

        }

    }

    /**
     * Always returns true, so this view consumes every touch event it receives.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 1. 错误页/加载页不接事件
        if (pageContent != null && pageContent.status != 0) {
            // Pages with a non-zero status (error or loading) swallow all touches without acting.
            return true;
        }
        // 2. 不可触控时只处理按下事件
        if (!touchEnabled && event.getAction() != MotionEvent.ACTION_DOWN) {
            // ACTION_DOWN still passes while touch is disabled, because it is the only place that
            // refreshes touchEnabled from the callback.
            return true;
        }

        int x = (int) event.getX();
        int rawX = (int) event.getRawX();
        int y = (int) event.getY();
        int rawY = (int) event.getRawY();
        switch (event.getAction()) {
            // Records the press, refreshes touchEnabled, and schedules the long press unless the
            // press lands on a comment badge; a new gesture always starts with isSelecting false.
            case MotionEvent.ACTION_DOWN:
                // 记录按下位置
                downX = (int) event.getX();
                downY = (int) event.getY();
                moved = false;
                // 由回调判断是否可以接受触控
                if (callback != null) {
                    // Without a callback, touchEnabled keeps its last value.
                    touchEnabled = callback.isTouchEnabled();
                }
                if (touchEnabled && !hitCommentArea(downX, downY)) {
                    // 启动长按检测（通过 postDelayed）
                    postDelayed(longPressTask, 500); // 500ms 是长按的阈值
                }
                // 新一轮手势起点：清除旧标志，允许重新触发选择模式
                isSelecting = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // 判断是否移动了
                int move_dis = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                // Once the finger passes the system touch slop on either axis, moved stays true
                // until the next ACTION_DOWN, and every further move clears the selection.
                if (!moved) {
                    moved = Math.abs((downX - event.getX())) > (float) move_dis
                            || Math.abs((downY - event.getY())) > (float) move_dis;
                }
                if (moved) {
                    isSelecting = false;

                    // 清除选择状态
                    clearSelection();
                }
                break;
            // A lift without movement is a tap; a comment badge hit at the press position wins
            // over the page-turn thirds, which are tested at the lift position.
            case MotionEvent.ACTION_UP:

                if (!moved) {
                    // 初始化区域
                    if (leftTapArea == null) {
                        // Each area is built from the view size at the first tap after a size change.
                        // leftTapArea spans the middle third and triggers onCenterClick;
                        // centerTapArea spans the left third and triggers onLeftClick.
                        leftTapArea = new RectF(viewWidth / 3, 0, viewWidth * 2 / 3, viewHeight);
                    }
                    // Example with a width of 1080: centerTapArea spans x 0 to 360 and
                    // rightTapArea spans x 720 to 1080.
                    if (centerTapArea == null) {
                        centerTapArea = new RectF(0, 0, viewWidth / 3, viewHeight);
                    }
                    if (rightTapArea == null) {
                        rightTapArea = new RectF(viewWidth * 2 / 3, 0, viewWidth, viewHeight);
                    }

                    // 处理点击事件
                    removeCallbacks(longPressTask);

                    // 分发评论点击事件
                    if (hitCommentArea(downX, downY) && callback != null) {
                        // Reports the paragraph id stored by hitCommentArea together with the
                        // page's chapter index.
                        callback.onCommentClick(commentNumberPressed,
                                pageContent.chapterIndex);
                        break;
                    }

                    // While a selection exists (startChar set), a tap in any third clears it
                    // instead of firing the click callback.
                    if (leftTapArea.contains(x, y)) {
                        // 如果已开始选择，则清除选择
                        if (startChar == null) {
                            if (callback != null)
                                callback.onCenterClick();
                        } else {
                            clearSelection();
                        }
                    } else if (centerTapArea != null && centerTapArea.contains(x, y)) {
                        if (startChar == null) {
                            if (callback != null)
                                callback.onLeftClick();
                        } else {
                            clearSelection();
                        }
                    } else if (rightTapArea != null && rightTapArea.contains(x, y)) {
                        if (startChar == null) {
                            if (callback != null)
                                callback.onRightClick();
                        } else {
                            clearSelection();
                        }
                    }
                } else {
                    clearSelection();
                }
                // 清除选择

                if (startChar != null && !moved && !isSelecting) {
                    // 清除选择框
                    removeCallbacks(longPressTask);
                    // After a lift that opened no new selection, an existing selection is cleared;
                    // a lift following a successful long press keeps it because isSelecting is
                    // still true.
                    clearSelection();
                }
                break;
            // A cancelled gesture only drops the pending long press and leaves any selection in
            // place.
            case MotionEvent.ACTION_CANCEL:
                removeCallbacks(longPressTask);
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Returns the registry that the visibility and attach callbacks drive.
     */
    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    // 每一项对应会选择效果的模式
    public enum SelectMode {
        /**
         * getSelectData sets PressSelectText on selected characters; each row's mode is read while
         * drawing.
         */
        Normal,
        PressSelectText,
        SelectMoveForward,
        SelectMoveBack
    }

    /**
     * Renders the drawable at its intrinsic size and records that size in the iconWidth and
     * iconHeight fields. The field values therefore reflect this icon until the next icon is
     * created.
     */
    public Bitmap createIconBitmap(Context context, int drawableId) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableId);
        if (Build.VERSION.SDK_INT < 21) {
            drawable = (DrawableCompat.wrap(drawable)).mutate();
        }
        // The locals shadow the fields of the same name; the fields are only updated at the end.
        int iconWidth = drawable.getIntrinsicWidth();
        int iconHeight = drawable.getIntrinsicHeight();
        Bitmap bitmap = Bitmap.createBitmap(iconWidth, iconHeight, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        // drawStartIcon, drawEndIcon and longPressTask read iconWidth and iconHeight right after
        // this call and rely on these values.
        this.iconHeight = iconHeight;
        this.iconWidth = iconWidth;
        return bitmap;
    }
}
