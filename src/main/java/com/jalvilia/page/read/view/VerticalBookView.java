/*
 * Renders one reader page of a chapter on a Canvas, lays out title and body text character by
 * character, and handles taps, long presses and paragraph highlighting. setData stores the page,
 * chapter and lock flag, then copies paints and spacing from the ReadSettings singleton. onDraw
 * draws each line and writes corner positions and widths into every TxtChar; hit testing,
 * highlight boxes and menu placement read those positions later. A long press turns into one
 * "High_Light_Event" per page that holds the paragraph, and each attached view keeps only the
 * event for its own chapter and page. The view is its own LifecycleOwner, so its MessageBus
 * observers follow attach, detach and window visibility.
 */
package com.jalvilia.page.read.view;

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

import com.example.mvvm.tools.LogUtil;
import com.jalvilia.App;
import com.jalvilia.net.response.ChapterBean;
import com.jalvilia.net.response.NovelBean;
import com.jalvilia.page.read.BookView;
import com.jalvilia.page.read.ChapterPaginator;
import com.jalvilia.page.read.ReadSettingUtil;
import com.jalvilia.page.read.TxtChapter;
import com.jalvilia.page.read.TxtChar;
import com.jalvilia.page.read.TxtLine;
import com.jalvilia.util.ListUtil;
import com.jalvilia.util.ToastUtils;
import com.jalvilia.util.NumberFormatUtils;
import com.pointsculture.finovel.R;
import com.belsavan.ad.utils.ScreenUtils;

import highlight.HighlightEvent;

import java.util.ArrayList;
import java.util.List;

import reader.PageContent;
import reader.ReadListener;
import reader.CommentMark;
import reader.ReadSettings;
import reader.CommentArea;

import bus.MessageBus;

public class VerticalBookView extends View implements LifecycleOwner {
    /**
     * 当前页面的数据
     */
    public PageContent currentPage;
    public NovelBean novelBean;
    /**
     * 字体笔
     */
    public TextPaint textPaint;
    /**
     * The view acts as its own lifecycle. onAttachedToWindow, onDetachedFromWindow and
     * onWindowVisibilityChanged move this registry, and the MessageBus observers in registerEvents
     * are bound to it.
     */
    public LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
    /**
     * When true, onDraw paints only the background and onTouchEvent consumes every event without
     * acting on it.
     */
    public boolean isLocked;
    /**
     * Full text area width from ReadSettings. Title lines are centred against it, and
     * drawJustifiedLine uses it to work out the spare space in a line.
     */
    public int textWidth;


    /**
     * 文字颜色
     */
    public int textColor;
    /**
     * 第一行标题上方的间距
     */
    public int paragraphGap;
    /**
     * 字体行距
     */
    public float lineSpacing;
    /**
     * 标题行距
     */
    public float titleLineSpacing;
    public int titleOffset;
    /**
     * 段落间距
     */
    public float contentOffset;
    //标题与正文之间的间距
    public float chapterGap;
    public int topMargin ;
    //左边距
    public int leftMargin;
    //右边距
    public int textPadding ;

    /**
     * Size of the bitmap most recently built by loadBitmap or loadScaledBitmap. The icon and mark
     * drawing code reads these right after loading, so they are only valid for the last call.
     */
    public int bitmapWidth;
    public int bitmapHeight;
    /**
     * 内容缩进
     */
    public String indentString;

    public TextPaint titlePaint;

    /**
     * 当前章节的数据
     */

    public TxtChapter currentChapter;
    /**
     * Its commentSwitch decides whether comment icons are drawn. When this is null, onDraw draws
     * an icon on every line with a positive comment count.
     */
    public ChapterBean currentChapterBean;
    public ReadListener callBack;
    /**
     * markPoints, rects and markIds are filled only by drawCommentIcon. They are cleared in
     * setData and at the start of each onDraw.
     */
    public List<CommentMark> markPoints = new ArrayList<>();
    public TextPaint numberPaint;
    public int lineGap;

    /**
     * First character of the active paragraph selection. A non-null value makes clearSelectionTask
     * skip any new long press until the selection is reset.
     */
    public TxtChar startChar = null;
    public TxtChar lastChar = null;
    public TxtChar endChar = null;
    public TxtChar anchorChar = null;
    /**
     * Tap zones that split the view into vertical thirds. They are built lazily on the first tap
     * and set back to null in onSizeChanged so they are rebuilt for the new size.
     */
    public RectF centerArea = null;
    public RectF leftArea = null;
    public RectF rightArea = null;
    public int viewWidth = 0;
    public int viewHeight = 0;
    public Path clipPath = new Path();
    public List<CommentArea> highlightRects = new ArrayList<>();
    public List<Rect> rects = new ArrayList<>();
    public List<Integer> markIds = new ArrayList<>();
    /**
     * Reset to 0 for each body line in onDraw and subtracted from the baseline when the character
     * boxes are computed.
     */
    public float baselineOffset = 0;
    public int downX = 0, downY = 0; // 长按
    /**
     * Raw screen Y minus view-local Y of the last touch, which is the view's vertical offset on
     * screen. It is passed in highlight events and used for menu placement.
     */
    public int windowOffsetY = 0;
    public boolean isMoved = false;
    /**
     * Shared flag with several roles. A long press sets it true so that the following finger-up
     * neither cancels the new selection nor broadcasts a clear. Each ACTION_DOWN sets it back to
     * false.
     */
    public boolean isHighlightCleared = false;
    /**
     * When false, only ACTION_DOWN is processed. Each down event refreshes the flag from
     * callBack.isSelectable().
     */
    public boolean canTouch = true;
    /**
     * Lines of the current page that belong to the highlighted paragraph. They drive the highlight
     * fill, the start and end marks, and invalidateLines.
     */
    public List<TxtLine> currentLines = new ArrayList<>();
    public Paint selectionPaint = null;

    public List<TxtLine> backupLines = null;

    public Paint markBitmapPaint = null;
    public static final String TAG = VerticalBookView.class.getSimpleName();


    public int startMarkIcon = R.drawable.icon_check_start;
    public int endMarkIcon = R.drawable.icon_check_end;
    ///////////////////////////////////////////////////////////////////////////
    // 构造
    ///////////////////////////////////////////////////////////////////////////
    public VerticalBookView(Context context) {
        super(context);
        // Loads paints and spacing right away, so the paint fields are not null before the first
        // draw.
        applyReadSettings();
    }

    public VerticalBookView(Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        applyReadSettings();
    }

    public VerticalBookView(Context context, @Nullable AttributeSet attributeSet, int Int) {
        super(context, attributeSet, Int);
        applyReadSettings();
    }

    ///////////////////////////////////////////////////////////////////////////
    // 公开方法
    ///////////////////////////////////////////////////////////////////////////

    public void setData(NovelBean novelBean,TxtChapter txtChapter,PageContent pageContent, boolean isLocked,ChapterBean chapterBean) {
        // Swapping the page model also clears every comment hit area from the previous page, so
        // taps cannot match stale icons before the next onDraw refills them.
        currentChapterBean = chapterBean;
        this.novelBean = novelBean;
        currentChapter = txtChapter;
        currentPage = pageContent;
        if(txtChapter != null){
            // The chapter language is read in onDraw, where only "zh_CN" text gets justified
            // spacing on unterminated lines.
            language = currentChapter.language ;
        }
        this.isLocked = isLocked;
        markPoints.clear();
        rects.clear();
        markIds.clear();
        highlightRects.clear();
        layoutWidth = ReadSettings.getInstance().layoutWidth;
        applyReadSettings();
    }

    public String language ;
    public String titleText = "";

    /**
     * Sets titleText to the page's endText when the selection's endChar equals the last character
     * of the last line and the page has an end key. Otherwise it uses startText when startChar
     * equals the first character of the first line, is not an ideographic space (U+3000), and the
     * page has a start key. If neither case holds, titleText stays empty. currentPage must be
     * non-null.
     */
    public final void updateTitleText() {
        titleText = "";
        List<String> lineTexts = currentPage.lines;
        if (lineTexts == null || lineTexts.isEmpty()) return;
        String lastLine = currentPage.getLine(currentPage.lines.size() - 1);
        String firstLine = currentPage.getLine(0);
        if (endChar != null && !TextUtils.isEmpty(currentPage.getEndKey()) && !TextUtils.isEmpty(lastLine)
                && lastLine.charAt(lastLine.length() - 1) == endChar.getChardata()) {
            titleText = currentPage.endText;
        } else if (startChar != null && !TextUtils.isEmpty(currentPage.getStartKey()) && !TextUtils.isEmpty(firstLine)
                && firstLine.charAt(0) == startChar.getChardata() && startChar.getChardata() != '\u3000') {
            titleText = currentPage.startText;
        }
    }

    /**
     * Called on every attach. It binds three bus topics to this view's lifecycle: clearing the
     * selection, highlighting a paragraph by id, and receiving per-page highlight events.
     */
    public final void registerEvents() {
        MessageBus.get("Clear_High_Light").observe(this, param -> {
            onClearHighlight(param);
        });
        MessageBus.getTyped("Go_High_Light_Event", Integer.class).observe(this, param -> {
            highlightParagraph(param);
        });
        MessageBus.getTyped("High_Light_Event", HighlightEvent.class).observe(this, param ->{
            onHighlightEvent(param);
        });

    }

    /**
     * Draws the drawable into a new ARGB_8888 bitmap at 75% of its intrinsic size, with each size
     * truncated to an int. For example, a 40x32 drawable gives a 30x24 bitmap. The result size is
     * also stored in bitmapWidth and bitmapHeight.
     */
    public Bitmap loadScaledBitmap(Context context, int resId, int targetWidth) {
        Drawable drawable = ContextCompat.getDrawable(context, resId);
        // On versions older than Lollipop, the drawable is wrapped and mutated so that changes
        // made through it do not reach other users of the same resource.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            drawable = DrawableCompat.wrap(drawable).mutate();
        }
        int intrinsicWidth = drawable.getIntrinsicWidth();
        int intrinsicHeight = drawable.getIntrinsicHeight();


        intrinsicWidth = (int) (intrinsicWidth * 0.75F);
        intrinsicHeight = (int) (intrinsicHeight * 0.75F);

         Bitmap bitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        bitmapWidth = intrinsicWidth;
        bitmapHeight = intrinsicHeight;
        return bitmap;

    }

    /**
     * Same as loadScaledBitmap, but keeps the drawable's full intrinsic size. It also updates
     * bitmapWidth and bitmapHeight.
     */
    public  Bitmap loadBitmap(Context context, int resId) {
        Drawable drawable = ContextCompat.getDrawable(context, resId);

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            drawable = DrawableCompat.wrap(drawable).mutate();
        }

        int intrinsicWidth = drawable.getIntrinsicWidth();
        int intrinsicHeight = drawable.getIntrinsicHeight();

        Bitmap bitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        bitmapHeight = intrinsicHeight;
        bitmapWidth = intrinsicWidth;
        return bitmap;
    }


    /**
     * Draws the comment icon and count just after the text of a body line. lineTop is the line's
     * baseline Y. The icon top is that baseline minus 5dp minus two thirds of the icon height. The
     * tap rectangle is wider and taller than the icon: it starts at the end of the text and spans
     * twice the icon's width and height. Example: leftMargin 40, text width 200, icon 30x24,
     * baseline 500, 5dp = 15px gives offset 485, rect top 485-16 = 469, and rect (240, 469, 300,
     * 517). The method returns the offset.
     */
    public final float drawCommentIcon(Canvas canvas, float lineTop,  float lineBottom,String content, int commentCount, int paragraphId) {
        int writeWidth = (int) (leftMargin + StaticLayout.getDesiredWidth(content + " ", textPaint));
        float offset = lineTop - ScreenUtils.dip2px(App.instance, 5);
        Bitmap bitmap = loadScaledBitmap(getContext(), ReadSettings.getInstance().commentIconRes, writeWidth);

        // The icon sits after the text plus one trailing space and another 1dp. The hit rect below
        // starts at the text end without that space, so its left edge lies slightly left of the
        // icon.
        float commentIconLeft =  leftMargin + StaticLayout.getDesiredWidth(content+" ", textPaint) + ScreenUtils.dip2px(App.instance,1);

        int radius = bitmapWidth / 4;

        Rect rect =
                new Rect(((int) (leftMargin + StaticLayout.getDesiredWidth(content, textPaint))),
                        (int) (offset - bitmapHeight * 2 / 3),
                        (int) ((leftMargin + StaticLayout.getDesiredWidth(content, textPaint) + bitmapWidth * 2)),
                        (int) (offset - bitmapHeight * 2 / 3 + bitmapHeight * 2));


        // These lists are cleared at the start of every draw and refilled here. hitHighlight scans
        // highlightRects in order and takes the first rect containing the point.
        markPoints.add(new CommentMark(
                (int) (leftMargin + StaticLayout.getDesiredWidth(content, textPaint) + bitmapWidth / 2),
                (int) (offset - bitmapHeight * 2 / 3 + bitmapHeight),
                paragraphId));


        rects.add(rect);
        markIds.add(paragraphId);

        highlightRects.add(new CommentArea(paragraphId, rect));

        canvas.drawBitmap(bitmap, commentIconLeft, (offset - bitmapHeight * 2 / 3), numberPaint);
        String number = NumberFormatUtils.format(commentCount);
        float numberWidth = StaticLayout.getDesiredWidth(number, numberPaint);
        // Centres the count text over the icon width. For example, an icon 30 wide and a count 10
        // wide give numberX = iconLeft + 10.
        float numberX = commentIconLeft + (bitmapWidth  - numberWidth) * 2.f / 4f;
        // The count is drawn on the icon's reference line, offset + 1dp, using numberPaint, which
        // is also the paint used for the icon bitmap.
        canvas.drawText(number, numberX, offset  + ScreenUtils.dip2px(App.instance,1), numberPaint);

        return offset;
    }


    /**
     * Shows the chapter's pay tip once, and only when the page has status 0 and is the first page
     * of its chapter. It checks the matching ChapterBean in ChapterPaginator's list: full content
     * "true", non-empty content and paragraph list, showAutoPay 1, and a non-empty tip. Any
     * exception is printed and ignored.
     */
    public final void checkAutoPay(PageContent currentPage) {
        if (currentPage == null) return;
        try {
            if (currentPage.status != 0) {
                return;
            }
            List<ChapterBean> chapterBeans = ChapterPaginator.getInstance().chapterBeans;
            if (ListUtil.isEmpty(chapterBeans)) return;
            if (currentPage.pageIndex != 0) return;

            if (currentPage.chapterIndex > -1
                    && currentPage.chapterIndex < chapterBeans.size()
                    && chapterBeans.get(currentPage.chapterIndex) != null
                    && !TextUtils.isEmpty(chapterBeans.get(currentPage.chapterIndex).getFullContent())
                    && chapterBeans.get(currentPage.chapterIndex).getFullContent().equals("true")
                    && !TextUtils.isEmpty(chapterBeans.get(currentPage.chapterIndex).getContent())
                    && !chapterBeans.get(currentPage.chapterIndex).getParagraphList().isEmpty()
                    && chapterBeans.get(currentPage.chapterIndex).getShowAutoPay() == 1
                    && !TextUtils.isEmpty(chapterBeans.get(currentPage.chapterIndex).getShowTipByVipPay())) {

                String showTipByVipPay = chapterBeans.get(currentPage.chapterIndex).getShowTipByVipPay();

                // The tip has the form flag|message. A toast is shown only when there are at least
                // two parts and the first is "1". The flags are cleared whether or not a toast was
                // shown.
                String[] split = showTipByVipPay.split("\\|");
                if (split.length > 1 && "1".equals(split[0])) {
                    if (VerticalBookView.this.getContext() != null) {
                        ToastUtils.show(VerticalBookView.this.getContext(), "" + split[1]);
                    } else {
                        ToastUtils.show(App.instance, "" + split[1]);
                    }
                }
                // Clearing both flags on the shared bean keeps the tip from showing again when the
                // page is attached later.
                chapterBeans.get(currentPage.chapterIndex).setShowAutoPay(0);
                chapterBeans.get(currentPage.chapterIndex).setShowTipByVipPay("");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /////////////////////////////////////////////////////////////////////////// 


    @Override
    public void onAttachedToWindow() {
        // The order is: pay tip, then lifecycle CREATED, then observers. The observers are
        // registered against an owner that has already left the INITIALIZED state.
        super.onAttachedToWindow();
        checkAutoPay(currentPage);
        lifecycleRegistry.setCurrentState(Lifecycle.State.CREATED);
        registerEvents();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Moving to DESTROYED ends every observer bound to this owner in registerEvents.
        lifecycleRegistry.setCurrentState(Lifecycle.State.DESTROYED);
    }

    /**
     * Clears the selection without the isHighlightCleared guard that cancelSelection has, and
     * without notifying callBack. currentLines is kept, so invalidateLines repaints exactly the
     * previously highlighted boxes, and with hasSelection false onDraw no longer draws them.
     * Exceptions are ignored.
     */
    public final void resetSelection(){
        try {
            if (clipPath != null) {
                removeCallbacks(clearSelectionTask);
                startChar = null;
                clipPath.reset();
                hasSelection = false;
                isHighlightCleared = false;
                invalidateLines();
            }

        }catch (Exception e){

        }
    }

    private void onClearHighlight(Object param) {
        resetSelection();
    }

    /**
     * Finds every page of the current chapter that has at least one line with this paragraph id.
     * It posts one highlight event per page, in page order: the first page is flagged isFirst, the
     * last isLast, offset 0, and fromTouch false. For example, a paragraph spanning pages 3 and 4
     * gives two events with a count of 2, page 3 first and page 4 last.
     */
    private void highlightParagraph(Integer paragraphId) {
        if (currentChapter == null) return;
        List<PageContent> highlightPage = new ArrayList<>();
        if (currentChapter.getPages() != null) {
            for (int i = 0; i < currentChapter.getPages().size(); i++) {
                PageContent pageContent = currentChapter.getPages().get(i);
                if (pageContent.txtLines != null) {
                    for (int j = 0; j < pageContent.txtLines.size(); j++) {
                        TxtLine line = pageContent.txtLines.get(j);
                        if (line.getParagraphId() == paragraphId) {
                            highlightPage.add(pageContent);
                            break;
                        }
                    }
                }
            }
        }

        for (int i = 0; i < highlightPage.size(); i++) {
            boolean isCurPage = highlightPage.get(i).chapterIndex == currentPage.chapterIndex
                    && highlightPage.get(i).pageIndex == currentPage.pageIndex;
            MessageBus.get("High_Light_Event").post(new HighlightEvent(
                    paragraphId,
                    highlightPage.get(i).pageIndex,
                    highlightPage.get(i).chapterIndex,
                    i == 0,
                    i == highlightPage.size() - 1,
                    0,
                    highlightPage.size(),
                    isCurPage,
                    false
            ));
        }

    }


    /**
     * Every attached view receives every event, and only the view whose page matches the event's
     * chapter and page index handles it. Start and end marks are shown only on the paragraph's
     * first and last page respectively.
     */
    private void onHighlightEvent(HighlightEvent highlightEvent) {
        if (this.currentPage.pageIndex != highlightEvent.pageIndex || this.currentPage.chapterIndex != highlightEvent.chapterIndex) {
            return;
        }
        boolean canHighlight = highlightEvent.isFirst;
        showHighlight = highlightEvent.isFirst;
        showEndMark = highlightEvent.isLast;
        int paragraphId = highlightEvent.paragraphId;
        currentLines.clear();
        List<TxtLine> lines = currentPage.txtLines;
        for (TxtLine line : lines) {

            if (line.getParagraphId() == paragraphId) {

                currentLines.add(line);
            }
        }
        // This assumes the page has at least one line of the paragraph and that the first and last
        // of those lines contain characters, because both get(0) calls need elements.
        startChar = currentLines.get(0).getCharsData().get(0);
        endChar = currentLines.get(currentLines.size() - 1).getCharsData().get(currentLines.get(currentLines.size() - 1).getCharsData().size() - 1);
        hasSelection = true;
        isHighlightCleared = true;
        int startX = startChar.getTopLeftPosition().x;
        int endX = endChar.getTopLeftPosition().x;
        int startY = startChar.getBottomLeftPosition().y;
        int endY = endChar.getBottomLeftPosition().y;
        Bitmap startMark = loadBitmap(getContext(), startMarkIcon);
        final float leftIndentPx =  ScreenUtils.dip2px(App.instance,12 );
        // 取段落首尾字符横向位置的中点
        float x = (startX - endX) > 0 ? endX + (startX - endX) / 2 + leftIndentPx : startX + (endX - startX) / 2 + leftIndentPx;
        // If there is no room above the paragraph (start bottom minus font size and 60dp is below
        // 0), the menu Y goes below the start, by three fifths of the mark height. Otherwise it
        // goes one font size plus 5dp above. Both add the event's offsetY.
        float y = (startY - ScreenUtils.dip2px(App.instance,ReadSettingUtil.INSTANCE.getFontSize()) - ScreenUtils.dip2px(App.instance,60) < 0) ?
                startY + 3 * startMark.getHeight() / 5 + highlightEvent.offsetY : startY - ScreenUtils.dip2px(App.instance,ReadSettingUtil.INSTANCE.getFontSize()) - ScreenUtils.dip2px(App.instance, 5)
                + highlightEvent.offsetY;
        // The menu opens only for the first page of the paragraph, and only on the page the long
        // press or request came from. Events not from touch are placed through showMenuAt, with
        // topPadding equal to the view height minus offsetY.
        if (canHighlight && highlightEvent.isCurrentPage) {
            if (!highlightEvent.fromTouch) {
                if (getContext() instanceof Activity) {
                    showMenuAt(x, currentLines.get(0).getParagraphIndex(), getHeight() - highlightEvent.offsetY);
                }
            } else {
                callBack.onShowMenu(false, x, y, currentLines.get(0).getParagraphIndex(), currentPage.chapterIndex);
            }
        }

        invalidateLines();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // A size change drops the tap zones so they are rebuilt from the new size. When hosted in
        // an Activity, it also re-measures ReadSettings and takes the new layoutWidth.
        viewWidth = w;
        viewHeight = h;
        centerArea = null;
        leftArea = null;
        rightArea = null;
        if (getContext() instanceof Activity) {
            Activity activity = (Activity) getContext();
            ReadSettings.getInstance().measure(activity);
            layoutWidth = ReadSettings.getInstance().layoutWidth;

        }

    }

    // 长按后选中所在段落，并通知包含该段落的各页高亮
    public Runnable clearSelectionTask = new Runnable() {
        // Posted 500 ms after ACTION_DOWN and removed on move, up and cancel, so it only runs for
        // a finger held still.
        @Override
        public void run() {
            if (startChar != null) {
                return;
            }
            if (currentPage == null) {
                return;
            }
            LogUtil.INSTANCE.e(TAG, currentPage.chapterIndex + ":" + currentPage.pageIndex);
            // Touches at a coordinate of 0 or less on either axis are never treated as a long
            // press.
            if (downX <= 0 || downY <= 0) return;

            isHighlightCleared = true;
            TxtChar tmpChar = ChapterPaginator.getInstance().findCharAt(currentPage, downX, downY);
            TxtLine txtLine = ChapterPaginator.getInstance().findLineAt(currentPage, downX, downY);
            // Lines with paragraph id 0 are not selectable. The flag is reset so the coming
            // finger-up behaves like a plain tap.
            if (txtLine != null && txtLine.getParagraphId() == 0) {
                isHighlightCleared = false;
                return;
            }
            if (tmpChar != null && txtLine != null) {
                // The clear is broadcast first, so every page view drops its old highlight before
                // the new per-page events arrive.
                MessageBus.get("Clear_High_Light").post("");
                isHighlightCleared = true;
                startChar = ChapterPaginator.getInstance().findParagraphStartChar(currentPage, tmpChar);
                endChar = ChapterPaginator.getInstance().findLineEndChar(currentPage, tmpChar);
                updateTitleText();
                List<PageContent> highlightPage = new ArrayList<>();
                if (currentChapter.getPages() != null) {
                    for (int i = 0; i < currentChapter.getPages().size(); i++) {
                        PageContent pageContent = currentChapter.getPages().get(i);
                        if (pageContent.txtLines != null) {
                            for (int j = 0; j < pageContent.txtLines.size(); j++) {
                                TxtLine line = pageContent.txtLines.get(j);
                                if (line.getParagraphId() == txtLine.getParagraphId()) {
                                    highlightPage.add(pageContent);
                                    break;
                                }
                            }
                        }
                    }
                }

                // Same page search as highlightParagraph, but the events carry the real
                // windowOffsetY so the receiving view can place the menu in screen terms.
                for (int i = 0; i < highlightPage.size(); i++) {
                    boolean isCurPage = highlightPage.get(i).chapterIndex == currentPage.chapterIndex && highlightPage.get(i).pageIndex == currentPage.pageIndex;
                    MessageBus.get("High_Light_Event").post(new HighlightEvent(
                            txtLine.getParagraphId(),
                            highlightPage.get(i).pageIndex,
                            highlightPage.get(i).chapterIndex,
                            i == 0,
                            i == highlightPage.size() - 1,
                            windowOffsetY,
                            highlightPage.size(),
                            isCurPage
                    ));
                }
            }
        }
    };
    /**
     * Paragraph id of the comment area last matched by hitHighlight. It is passed to
     * onCommentClick.
     */
    public int hitIndex = -1;
    /**
     * Width given to StaticLayout in onDraw. A value of 0 or less makes onDraw return before
     * drawing anything.
     */
    public int layoutWidth;


    @Override
    public boolean onTouchEvent(MotionEvent event) {


        // A locked page swallows every touch. Because the method always returns true, this view
        // keeps the whole gesture.
        if (isLocked) {
            return true;
        }
        // After a down where callBack reported the view as not selectable, later events of that
        // gesture are consumed and ignored.
        if (!canTouch) {
            if (event.getAction() != MotionEvent.ACTION_DOWN) {
                return true;
            }
        }

        int xCur = (int) event.getX();
        int yCur = (int) event.getY();
        windowOffsetY = (int) event.getRawY() - yCur;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = xCur;
                downY = yCur;
                isMoved = false;
                // A press on a comment icon never starts the long-press timer, so that tap can
                // only open comments.
                if (!hitHighlight(xCur, yCur)) {
                    if (callBack != null && callBack.isSelectable()) {
                        postDelayed(clearSelectionTask, 500);
                    }
                }
                isHighlightCleared = false;
                if (callBack != null) {
                    canTouch = callBack.isSelectable();
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();

                if (!isMoved) {

                    // Movement is checked against the system touch slop until it is first
                    // exceeded. From then on, every move event cancels the selection.
                    isMoved = Math.abs(downX - event.getX()) > slop || Math.abs(downY - event.getY()) > slop;
                }
                if (isMoved) {
                    isHighlightCleared = false;
                    LogUtil.INSTANCE.e(TAG,"move clear select");
                    cancelSelection();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!isMoved) {
                    //判断是点击哪个地方
                    if (centerArea == null) {
                        // The width is split into thirds with integer division. For example, at
                        // 1080 px: left 0 to 360, centre 360 to 720, right 720 to 1080.
                        centerArea = new RectF(viewWidth / 3, 0, viewWidth * 2 / 3, viewHeight);
                    }
                    if (leftArea == null) {
                        leftArea = new RectF(0, 0, viewWidth / 3, viewHeight);
                    }
                    if (rightArea == null) {
                        rightArea = new RectF(viewWidth * 2 / 3, 0, viewWidth, viewHeight);
                    }

                    // A finger-up before 500 ms stops the pending long press from firing.
                    removeCallbacks(clearSelectionTask);

                    // The hit test uses the down point rather than the up point, so the press must
                    // start on the icon.
                    if (hitHighlight(downX, downY)) {
                        if (callBack != null) {
                            callBack.onCommentClick(hitIndex, currentPage.chapterIndex);
                            return true;
                        }
                    }

                    if (centerArea.contains(xCur, yCur)) {
                        // 点击中间区域弹出菜单
                        if (!hasSelection) {
                            if (callBack != null) {
                                callBack.onCenterClick();
                            }
                        } else {
                            if (!isHighlightCleared) {
                                MessageBus.get("Clear_High_Light").post("");
                            }
                        }
                        return true;
                    }
                    if (leftArea != null && leftArea.contains(xCur, yCur)) {
                        if (!isHighlightCleared) {
                            MessageBus.get("Clear_High_Light").post("");
                        }
                        return true;
                    }
                    if (rightArea != null && rightArea.contains(xCur, yCur)) {
                        if (!isHighlightCleared) {
                            MessageBus.get("Clear_High_Light").post("");
                        }
                        return true;
                    }

                } else {
                    cancelSelection();
                }
                // Reached only for moved gestures, or for taps outside all three zones.
                if (startChar != null || endChar != null) {
                    if (!isMoved && !isHighlightCleared) {
                        removeCallbacks(clearSelectionTask);
                        cancelSelection();
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                removeCallbacks(clearSelectionTask);
                break;
            default:
                break;
        }

        return true;
    }


    /**
     * Does nothing while isHighlightCleared is true. This keeps a selection just made by a long
     * press from being cancelled by the same gesture. Otherwise it clears the selection state,
     * notifies callBack, and repaints the old lines. Exceptions are ignored.
     */
    public final void cancelSelection() {
        try {
            if (clipPath != null
            && !isHighlightCleared) {
                isHighlightCleared = false;
                removeCallbacks(clearSelectionTask);
                startChar = null;
                clipPath.reset();
                callBack.onSelectionCleared();
                hasSelection = false;
                invalidateLines();
            }

        }catch (Exception e){

        }

    }


    /**
     * Set from the event's isLast and isFirst flags. The end mark is drawn only on the paragraph's
     * last page, and the start mark only on its first.
     */
    public boolean showEndMark;
    public boolean showHighlight = false;
    public boolean hasSelection = false;


    /**
     * Fills one rectangle per highlighted line, from the first character's top-left to the last
     * character's bottom-right, using the positions recorded in the last onDraw.
     */
    public final void drawHighlightRects(Canvas canvas) {

        if (showHighlight) {
            int startIndex = drawStartMark(canvas);
        }
        for (TxtLine line : currentLines) {
            if (line.getCharsData() != null && line.getCharsData().size() > 0) {
                TxtChar txtChar = line.getCharsData().get(0);
                TxtChar txtChar1 = line.getCharsData().get(line.getCharsData().size() - 1);
                canvas.drawRect(new RectF(txtChar.getTopLeftPosition().x, txtChar.getTopLeftPosition().y,
                        txtChar1.getTopRightPosition().x, txtChar1.getBottomRightPosition().y), selectionPaint);
            }
        }
        if (showEndMark) {
            drawEndMark(canvas);
        }

    }

    /**
     * Draws the end handle on the last highlighted line that has characters, and makes that
     * character endChar. The icon's left edge is three fifths of its width left of the character's
     * right edge (18 px for a 30 px icon), and its top is the character's top.
     */
    public final void drawEndMark(Canvas canvas) {

        if (currentLines.isEmpty()) {
            return;
        }
        int endIndex = 0;
        for (int i = currentLines.size() - 1; i >= 0; i--) {
            TxtLine line = currentLines.get(i);
            if (line.getCharsData() != null && line.getCharsData().size() > 0) {
                endIndex = i;
                break;
            }
        }
        if (currentLines.get(endIndex).getCharsData() != null && !currentLines.get(endIndex).getCharsData().isEmpty()) {
            TxtChar txtChar = currentLines.get(endIndex).getCharsData().get(currentLines.get(endIndex).getCharsData().size() - 1);
            endChar = txtChar;
            // Loading the bitmap first updates bitmapWidth, which the x offset below depends on.
            Bitmap endMark = loadBitmap(getContext(), endMarkIcon);

            int x = txtChar.getBottomRightPosition().x - bitmapWidth * 3 / 5;
            int y = currentLines.get(endIndex).getCharsData().get(currentLines.get(endIndex).getCharsData().size() - 1).getBottomRightPosition().y;
            int y1 = currentLines.get(endIndex).getCharsData().get(0).getTopLeftPosition().y;

            canvas.drawBitmap(endMark, x,
                    txtChar.getTopRightPosition().y, markBitmapPaint);

        }
    }

    /**
     * Draws the start handle on the first highlighted line that has characters, and makes its
     * first character startChar. The icon sits 7dp left of the character, with its bottom on the
     * character's bottom. currentLines must be non-empty, and the method returns the line index
     * used.
     */
    public final int drawStartMark(Canvas canvas) {
        int startIndex = 0;

        for (int i = 0; i < currentLines.size(); i++) {
            TxtLine line = currentLines.get(i);
            if (line.getCharsData() != null && line.getCharsData().size() > 0) {
                startIndex = i;
                break;
            }
        }

        if (currentLines.get(startIndex).getCharsData() != null && !currentLines.get(startIndex).getCharsData().isEmpty()) {
            TxtChar txtChar = currentLines.get(startIndex).getCharsData().get(0);
            startChar = txtChar;
            Bitmap startMark = loadBitmap(getContext(), startMarkIcon);
            final float leftIndentPx =  ScreenUtils.dip2px(App.instance,7 );
            float x = (txtChar.getTopLeftPosition().x - leftIndentPx);
            int y = currentLines.get(startIndex).getCharsData().get(currentLines.get(startIndex).getCharsData().size() - 1).getBottomRightPosition().y;
            int y1 = currentLines.get(startIndex).getCharsData().get(0).getTopLeftPosition().y;
            canvas.drawBitmap(startMark, x, txtChar.getBottomRightPosition().y - bitmapHeight, markBitmapPaint);

        }
        return startIndex;
    }


    public final void drawOverlays(Canvas canvas) {
        drawHighlightRects(canvas);


    }

    /**
     * Checks the comment tap areas recorded during the last onDraw. On a hit it stores that area's
     * paragraph id in hitIndex.
     */
    public final boolean hitHighlight(int x, int y) {
        for (CommentArea area : highlightRects) {

            if (area != null) {
                if (area.getRect() != null) {
                    if (area.getRect().contains(x, y)) {
                        hitIndex = area.getParagraphId();
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Reads novelBean, which onDraw has already checked for null before calling drawBackground.
     */
    public final void drawFooter(Canvas canvas) {
        if (canvas == null) return;
        int margin = ScreenUtils.dip2px(App.instance, 10);


        if (novelBean.getChapterTotalNum() > 0) {
            float baseLine = -footerPaint.getFontMetrics().top;
            com.blankj.utilcode.util.BarUtils.getStatusBarHeight();
            float textWidth = footerPaint.measureText("0");
        }
    }

    /**
     * Draws a line one character at a time from leftMargin, each with the paint for its character
     * type. It stores each measured width in the TxtChar, and onDraw later turns those widths into
     * positions. An indented line first draws indentString in normal style and drops
     * ReadSettingUtil.intent() leading characters. When txtLines is non-null, lineIndex must be a
     * valid index into it.
     */
    public final void drawPlainLine(Canvas canvas, String line, float lineWidth, TextPaint textPaint, float baseLineY, int lineIndex, List<TxtLine> txtLines) {
        float x = leftMargin;
        BookView.SelectMode selectMode = BookView.SelectMode.Normal;
        TxtLine newLine = null;
        if (txtLines != null && lineIndex < txtLines.size() && lineIndex > -1) {
            selectMode = txtLines.get(lineIndex).getSelectionMode();
            newLine = txtLines.get(lineIndex);
        }

        // The indent is measured with the line paint and added to x. onDraw adds the same amount
        // when it places character boxes, so the two stay aligned.
        boolean startsWithIndent = ChapterPaginator.startsWithIndent(line);
        if (startsWithIndent) {
            canvas.drawText(indentString, x, baseLineY, getTextPaintForMode(selectMode));
            float desiredWidth = StaticLayout.getDesiredWidth(indentString, textPaint);
            x += desiredWidth;
            line = line.substring(ReadSettingUtil.INSTANCE.intent());
        }

        int length = line.length() - 1;
        if (txtLines != null) {
            newLine.setParagraphIndex(txtLines.get(lineIndex).getParagraphIndex());
            newLine.setParagraphId(txtLines.get(lineIndex).getParagraphId());
            float pd = 0f;
            if (newLine.getCharsData() != null && newLine.getCharsData().size() > 0) {
                for (int i = 0; i < newLine.getCharsData().size(); i++) {
                    char aChar = newLine.getCharsData().get(i).getChardata();
                    String s = String.valueOf(aChar);
                    TextPaint charPaint = getTextPaintForType(selectMode, newLine.getCharsData().get(i).getCharType());
                    float charWidth = StaticLayout.getDesiredWidth(s, charPaint);
                    canvas.drawText(s, x, baseLineY, charPaint);

                    if (i == 0) {//左侧留间距
                        newLine.getCharsData().get(i).setCharWidth(charWidth + pd);
                    }
                    if (i == length) {//右侧留间距
                        newLine.getCharsData().get(i).setCharWidth(charWidth + pd);
                    }
                    newLine.getCharsData().get(i).setCharWidth(charWidth + pd);
                    x += newLine.getCharsData().get(i).getCharWidth();

                }
            }
            txtLines.set(lineIndex, newLine);
        }
    }

    /**
     * Like drawPlainLine, but spreads the line's spare width evenly as extra space after each
     * character. This is used only for unterminated lines of "zh_CN" chapters.
     */
    public final void drawJustifiedLine(Canvas canvas, String line, float lineWidth, TextPaint textPaint, float baseLineY, int lineIndex, List<TxtLine> txtLines) {
        float x = leftMargin;
        BookView.SelectMode selectMode = BookView.SelectMode.Normal;
        TxtLine newLine = null;
        if (txtLines != null && lineIndex < txtLines.size() && lineIndex > -1) {
            selectMode = txtLines.get(lineIndex).getSelectionMode();
            newLine = txtLines.get(lineIndex);
        }

        boolean startsWithIndent = ChapterPaginator.startsWithIndent(line);
        if (startsWithIndent) {
            canvas.drawText(indentString, x, baseLineY, getTextPaintForMode(selectMode));
            float desiredWidth = StaticLayout.getDesiredWidth(indentString, textPaint);
            x += desiredWidth;
            line = line.substring(ReadSettingUtil.INSTANCE.intent());
        }

        int length = line.length() - 1;
        if (txtLines != null) {
            newLine.setParagraphIndex(txtLines.get(lineIndex).getParagraphIndex());
            newLine.setParagraphId(txtLines.get(lineIndex).getParagraphId());
            // 把行内剩余宽度平均分配到字间距上
            float pd = (textWidth - (leftMargin + textPadding) - lineWidth) / length;
            if (newLine.getCharsData() != null && newLine.getCharsData().size() > 0) {
                for (int i = 0; i < newLine.getCharsData().size(); i++) {
                    char aChar = newLine.getCharsData().get(i).getChardata();
                    String s = String.valueOf(aChar);
                    TextPaint charPaint = getTextPaintForType(selectMode, newLine.getCharsData().get(i).getCharType());
                    float charWidth = StaticLayout.getDesiredWidth(s, charPaint);
                    canvas.drawText(s, x, baseLineY, charPaint);

                    if (i == 0) {//左侧留间距
                        newLine.getCharsData().get(i).setCharWidth(charWidth + pd / 2);
                    }
                    if (i == length) {//右侧留间距
                        newLine.getCharsData().get(i).setCharWidth(charWidth + pd / 2);
                    }
                    newLine.getCharsData().get(i).setCharWidth(charWidth + pd);
                    x += newLine.getCharsData().get(i).getCharWidth();

                }
            }
            txtLines.set(lineIndex, newLine);
        }
    }
    /**
     * Changes the typeface of the shared textPaint in place and returns that same object.
     * Character type 1 is bold, 2 italic, 3 bold italic, and anything else normal. The paint comes
     * from the ReadSettings singleton, so the style stays set for the next caller.
     */
    public final TextPaint getTextPaintForType(BookView.SelectMode selectMode, int charType) {
        if(charType == 1 ) {
            textPaint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            return textPaint;
        }else if(charType == 2){
            textPaint.setTypeface(Typeface.defaultFromStyle(Typeface.ITALIC));
            return textPaint;
        }else if(charType == 3){
            textPaint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD_ITALIC));
            return textPaint;
        }else {
            textPaint.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            return textPaint;
        }

    }

    /**
     * Always resets the shared textPaint to normal style, whatever the mode, and returns it.
     */
    public final TextPaint getTextPaintForMode(BookView.SelectMode mode) {
        textPaint.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        return textPaint;
    }

    public final synchronized void drawBackground(Canvas canvas) {
        // The background colour is read from settings at each draw, so a theme change shows on the
        // next invalidate.
        canvas.drawColor(ReadSettings.getInstance().backgroundColor);
        drawFooter(canvas);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Comment hit areas are rebuilt on each pass, so they always match the icons drawn this
        // time, including when the method returns early.
        markPoints.clear();
        rects.clear();
        markIds.clear();
        highlightRects.clear();

        if (currentPage == null
                ||( novelBean == null)
                ||( currentChapter == null)
        ) {
            return;
        }
        //判断当前阅读页面的字体布局是否异常 什么也不绘制阅读页面
        if (layoutWidth <= 0) {
            return;
        }

        // The background is drawn before the lock check, so a locked page shows only the
        // background colour.
        drawBackground(canvas);

        if (isLocked) {
            return;
        }


        // Starting at minus the font's top places the first glyph tops at Y 0.
        float Y = -textPaint.getFontMetrics().top;
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        Paint.FontMetrics titleFontMetrics = titlePaint.getFontMetrics();
        float lineHeight = lineSpacing + textPaint.getTextSize();
        float paragraphInterval = contentOffset + textPaint.getTextSize();
        float chapterInterval = titleLineSpacing + titlePaint.getTextSize();
        float intervalOffset = chapterGap + textPaint.getTextSize();
        int charIndex = 0;
        // The first titleLineCount lines are title lines. Each is centred as (textWidth - measured
        // width) / 2, truncated to int. Its character boxes advance by each character's stored
        // charWidth, and only title characters also get a Rect.
        for (int i = 0; i < currentPage.titleLineCount; i++) {
            String title = currentPage.lines.get(i);
            int titleCharCount = title.length();
            titlePaint.setColor(textColor);
            if (i == 0) {
                // paragraphGap is a fixed 30 px set in applyReadSettings, added once above the
                // first title line.
                Y += (float) paragraphGap;
            }
            float textWidth1;
            textWidth1 = titlePaint.measureText(title);
            float startX = (int) (textWidth - textWidth1) / 2;
            canvas.drawText(title, startX, Y, titlePaint);
            // Each character box runs from the baseline plus descent (bottom) up by ascent plus
            // descent (top).
            float startY = Y + titlePaint.getFontMetrics().descent;
            // 字体高度 = descent + (-ascent)
            float maxY = Math.abs(titleFontMetrics.ascent) + Math.abs(titleFontMetrics.descent);
            if (currentPage.txtLines != null) {
                for (TxtChar date : currentPage.txtLines.get(i).getCharsData()) {
                    float startX2 = startX + date.getCharWidth();
                    date.setTopLeftPosition(new Point());
                    date.getTopLeftPosition().x = (int) startX;
                    date.getTopLeftPosition().y = (int) (startY - maxY);

                    date.setBottomLeftPosition(new Point());
                    date.getBottomLeftPosition().x = date.getTopLeftPosition().x;
                    date.getBottomLeftPosition().y = (int) startY;

                    date.setTopRightPosition(new Point());
                    date.getTopRightPosition().x = (int) startX2;
                    date.getTopRightPosition().y = (int) (startY - maxY);

                    date.setBottomRightPosition(new Point());
                    date.getBottomRightPosition().x = date.getTopRightPosition().x;
                    date.getBottomRightPosition().y = date.getBottomLeftPosition().y;
                    date.setIndex(++charIndex);
                    Rect rect = new Rect(date.getTopLeftPosition().x, date.getTopLeftPosition().y, date.getTopRightPosition().x, date.getBottomRightPosition().y);
                    date.setRect(rect);
                    startX = startX2;
                }
            }


            // The last title line is followed by chapterGap plus the body text size. Other title
            // lines are followed by titleLineSpacing plus the title text size.
            if (i == (currentPage.titleLineCount -1 )) {
                Y += intervalOffset;
            } else {
                Y += chapterInterval;
            }

        }
        BookView.SelectMode selectMode = BookView.SelectMode.Normal;
        for (int currentIndex = currentPage.titleLineCount; currentIndex < currentPage.lines.size(); currentIndex++) {
            String line = currentPage.lines.get(currentIndex);

            if (currentIndex < currentPage.txtLines.size() && currentPage.txtLines.get(currentIndex) != null) {
                selectMode = currentPage.txtLines.get(currentIndex).getSelectionMode();
            }

            // correctionNums and paragraphIds are read by line index, so they must have an entry
            // for every line in lines.
            int commentCount = currentPage.correctionNums.get(currentIndex);
            int paragraphId = currentPage.paragraphIds.get(currentIndex);
            int lineCount = line.length();
            textPaint.setColor(textColor);
            baselineOffset = 0;
            // Only the first visual line of this layout is measured. Its character range gives
            // lineWidth, which drawJustifiedLine uses to work out the spare space.
            StaticLayout staticLayout = new StaticLayout(line, textPaint, layoutWidth, Layout.Alignment.ALIGN_NORMAL, 0, 0, false);
            float lineStartX = staticLayout.getLineStart(0);
            float lineEndX = staticLayout.getLineEnd(0);
            float lineWidth = StaticLayout.getDesiredWidth(line, (int) lineStartX, (int) lineEndX, textPaint);

            // Terminated lines are always drawn plain and are the only ones that can carry a
            // comment icon. Unterminated lines are justified only for "zh_CN".
            if (ChapterPaginator.isUnterminated(line)){
                if (!TextUtils.isEmpty(language)
                        && "zh_CN".equals(language)){
                    drawJustifiedLine(canvas, line, lineWidth, textPaint, Y, currentIndex, currentPage.txtLines);
                }else {
                    drawPlainLine(canvas, line, lineWidth, textPaint, Y, currentIndex, currentPage.txtLines);
                }
            }else {
                drawPlainLine(canvas, line, lineWidth, textPaint, Y, currentIndex, currentPage.txtLines);
                if (commentCount <= 0) {
                    // The loop breaks right after removing an area. Going on iterating the list
                    // after removing from it would throw ConcurrentModificationException.
                    for(CommentArea area : highlightRects){
                        if(area.getParagraphId() == paragraphId){
                            highlightRects.remove(area);
                            break;
                        }
                    }

                } else {
                    // With commentSwitch 1 the icon is drawn. Any other value drops this
                    // paragraph's tap area. A null chapter bean always draws the icon.
                    if (currentChapterBean != null) {
                        if (currentChapterBean.commentSwitch == 1) {
                            float rectBottom = drawCommentIcon(canvas, Y, lineHeight, line, commentCount, paragraphId);
                        } else {
                            for(CommentArea area : highlightRects){
                                if(area.getParagraphId() == paragraphId){
                                    highlightRects.remove(area);
                                    break;
                                }
                            }
                        }
                    } else {
                        float rectBottom = drawCommentIcon(canvas, Y, lineHeight, line, commentCount, paragraphId);
                    }
                }
            }

            // Character boxes are built only after the line is drawn, because they use the widths
            // drawLine just stored, including justification spacing.
            float startX = leftMargin;
            if (ChapterPaginator.startsWithIndent(line)) {
                float spaceWidth = StaticLayout.getDesiredWidth(indentString, textPaint);
                startX = startX + spaceWidth;
            }
                float startY = Y - baselineOffset + textPaint.getFontMetrics().descent;
                // 字体高度 = descent + (-ascent)
                float maxY = Math.abs(fontMetrics.ascent) + Math.abs(fontMetrics.descent);
                if (currentPage.txtLines != null) {
                    for (TxtChar date : currentPage.txtLines.get(currentIndex).getCharsData()) {
                        float startX2 = startX + date.getCharWidth();
                        date.setTopLeftPosition(new Point());
                        date.getTopLeftPosition().x = (int) startX;
                        date.getTopLeftPosition().y = (int) (startY - maxY);

                        date.setBottomLeftPosition(new Point());
                        date.getBottomLeftPosition().x = date.getTopLeftPosition().x;
                        date.getBottomLeftPosition().y = (int) startY;

                        date.setTopRightPosition(new Point());
                        date.getTopRightPosition().x = (int) startX2;
                        date.getTopRightPosition().y = date.getTopLeftPosition().y;

                        date.setBottomRightPosition(new Point());
                        date.getBottomRightPosition().x = date.getTopRightPosition().x;
                        date.getBottomRightPosition().y = date.getBottomLeftPosition().y;
                        date.setIndex(++charIndex);
                        startX = startX2;
                    }
                }

            // 检查当前行中最后一个字符是否为 "\n"
            if (line.endsWith("\n")) {
                // 段落结尾，增加段落间距
                Y += paragraphInterval;
            } else {
                // 普通行，增加默认的行高
                Y += lineHeight;
            }

        }

        // The selection overlay is drawn last so the fill and handles sit over the text.
        if (hasSelection) {
            drawSelectionOverlay(canvas);
        }

    }

    public final void drawSelectionOverlay(Canvas canvas) {
       drawOverlays(canvas);
    }

    /**
     * Requests a redraw of each highlighted line's box, using character positions from the last
     * onDraw.
     */
    public final void invalidateLines() {
        if (currentLines == null) {
            return;
        }
        for (TxtLine line : currentLines) {
            if (line.getCharsData() != null && line.getCharsData().size() > 0) {
                TxtChar txtChar = line.getCharsData().get(0);
                TxtChar txtChar1 = line.getCharsData().get(line.getCharsData().size() - 1);
                invalidate(new Rect(txtChar.getTopLeftPosition().x,
                        txtChar.getTopLeftPosition().y,
                        txtChar1.getTopRightPosition().x,
                        txtChar1.getBottomRightPosition().y));
            }
        }
    }


    @Override
    @NonNull
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        // Visible moves the lifecycle through STARTED to RESUMED. GONE or INVISIBLE moves it back
        // down to CREATED.
        super.onWindowVisibilityChanged(visibility);
        if (visibility == VISIBLE) {
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        } else if (visibility == GONE || visibility == INVISIBLE) {
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        }
    }

    public void setCallBack(ReadListener callBack) {
        this.callBack = callBack;
    }

    /**
     * Copies references to the paints and spacing values held by the ReadSettings singleton, so
     * style changes made through textPaint change the shared paint. paragraphGap is always 30 px
     * here and does not come from settings.
     */
    public final void applyReadSettings() {
        textPaint = ReadSettings.getInstance().contentPaint;
        titleOffset = ReadSettings.getInstance().titleOffset;
        topMargin = ReadSettings.getInstance().topMargin;
        leftMargin = ReadSettings.getInstance().leftMargin;
        textPadding = ReadSettings.getInstance().textPadding;
        lineSpacing = ReadSettings.getInstance().lineSpacing;
        titleLineSpacing = ReadSettings.getInstance().titleLineSpacing;
        contentOffset = ReadSettings.getInstance().contentOffset;
        chapterGap = ReadSettings.getInstance().chapterGap;
        titlePaint = ReadSettings.getInstance().titlePaint;
        ReadSettings.getInstance();
        paragraphGap = 30;
        textWidth = ReadSettings.getInstance().textWidth;
        textColor = ReadSettings.getInstance().textColor;
        indentString = ReadSettings.getInstance().indentString;
        numberPaint = ReadSettings.getInstance().numberPaint;
        lineGap = ReadSettings.getInstance().lineGap;
        footerPaint = ReadSettings.getInstance().footerPaint;
        markPaint = ReadSettings.getInstance().markPaint;
        layoutWidth = ReadSettings.getInstance().layoutWidth;
        selectionPaint = ReadSettings.getInstance().selectionPaint;
        markBitmapPaint = ReadSettings.getInstance().markBitmapPaint;

    }

    public TextPaint footerPaint ;
    public Paint markPaint;


    /**
     * Replaces startChar with the result of ChapterPaginator.findLastIndentChar and places the
     * menu above it. Example: bottom 600, topPadding 100, a font size of 36 px and 5dp = 10 px
     * give y 454.
     */
    public void showMenuAt(float curX, int paragraphIndex, int topPadding) {
        startChar = ChapterPaginator.getInstance().findLastIndentChar(currentPage);
        float y = startChar.getBottomLeftPosition().y - topPadding - ScreenUtils.dip2px(App.instance,ReadSettingUtil.INSTANCE.getFontSize()) - ScreenUtils.dip2px(App.instance,5);
        callBack.onShowMenu(false, curX, y, paragraphIndex, currentPage.chapterIndex);

    }
}
