/*
 * Draws the furniture around a reading page rather than its text: a header with book name and
 * author, a page counter and chapter title, and, when the status bar is hidden, a battery icon
 * with its level and the clock. init() copies paints, margins and display size from the DrawConfig
 * singleton, and setTxtPage() later replaces the display size with DrawConfig's separate BGD
 * values. Callers hand in the book, chapter and page through setTxtPage(), which calls
 * invalidate(). onDraw() draws nothing until all three are non-null and DrawConfig's init flag is
 * set.
 */
package xyz.jaldedex.myreader.widget.page;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.sky.novel.pojo.NovelBean;
import com.sky.novel.pojo.Position;

import java.util.ArrayList;
import java.util.List;

import app.platform.screen.insets.ScreenInsets;
import app.reader.main.utils.DateUtils;
import app.reader.main.utils.ContentHelper;
import common.app.core.util.DensityUtils;

import xyz.jaldedex.myreader.entity.Setting;

public class BackGroundView extends View {

    /**
     * Book, chapter and page shown by the last setTxtPage() call; onDraw() needs all three before
     * it draws.
     */
    private NovelBean mCollBook;
    private TxtChapter mCurChapter; //数据相关
    private TxtPage mCurPage; //数据相关


    //绘制标题的画笔
    public TextPaint mTitlePaint;
    //绘制小说的画笔
    public TextPaint mTextPaint;
    //绘制提示的画笔
    public TextPaint mTipPaint;
    private TextPaint mIconPaint;
    //绘制电池的画笔
    public Paint mBatteryPaint;
    //段落距离(基于行间距的额外距离)
    public float mTextPara;
    //标题的段落距离(基于行间距的额外距离)
    public float mTitlePara;
    //行间距(上下行之间的间距)
    public float mTextInterval;
    //标题的行间距(上下行之间的间距)
    public float mTitleInterval;
    //字体颜色
    public int mTextColor;

    //存储阅读页的坐标信息
    private List<Position> positions;

    public String indent;
    //绘制区域
    public int mDisplayHeight;
    public int mDisplayWidth;
    public int mVisibleWidth;

    //间距
    public int mMarginTop;
    public int mMarginBottom;
    public int mMarginLeft;
    public int mMarginRight;
    private int TITLE_TOP;
    private ContentHelper contentHelper;
    private String languageCode;
    public Setting mSettingManager;

    /**
     * All three constructors do the same setup: the position list, the shared Setting from
     * DrawConfig, a fresh ContentHelper, then init().
     */
    public BackGroundView(final Context context) {
        super(context);
        positions = new ArrayList<>();
        mSettingManager = DrawConfig.getInstance().mSettingManager;
        contentHelper = new ContentHelper();
        init();
    }

    public BackGroundView(final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
        positions = new ArrayList<>();
        mSettingManager = DrawConfig.getInstance().mSettingManager;
        contentHelper = new ContentHelper();
        init();
    }

    public BackGroundView(final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        positions = new ArrayList<>();
        mSettingManager = DrawConfig.getInstance().mSettingManager;
        contentHelper = new ContentHelper();
        init();
    }

    private void drawContent(final Canvas canvas) {
        if (canvas == null) {
            return;
        }


        // Gap of 5dp kept between the tip text and the top and bottom edges; every baseline below
        // is offset by it.
        final int bottom = DensityUtils.dp2px(5);
        // With the status bar hidden, this view draws its own header line at the top and puts the
        // page counter bottom-left.
        if (!mSettingManager.isShowStatusBar()) {
            if (mCollBook.getChapterTotalNum() > 0) {
                // FontMetrics.top is negative, so subtracting it adds the ascent. At a 3x density
                // with top = -30px the baseline is 15 + 30 + inset px, which keeps the glyphs
                // below the screen's top inset.
                final float top = bottom - mTipPaint.getFontMetrics().top + ScreenInsets.getTopInset();
                final String bookName = contentHelper.getHeaderText(mCollBook.getName() + "-" + mCollBook.getAuthor(), "xxxsourece", mCurPage.title, true);
                if (!TextUtils.isEmpty(bookName)) {
                    // The header is cut with an ellipsis to the width between the margins, less
                    // the width of one "0" as slack.
                    canvas.drawText(TextUtils.ellipsize(bookName, mTipPaint, mDisplayWidth - mMarginLeft - mMarginRight - mTipPaint.measureText("0"), TextUtils.TruncateAt.END).toString(), mMarginLeft, top, mTipPaint);
                }
                // Baseline sits above the bottom edge by the paint's descent plus the 5dp gap, so
                // descenders stay on screen.
                final float y = mDisplayHeight - mTipPaint.getFontMetrics().bottom - bottom;
                // Page position is zero-based, so position 0 of a 12-page chapter shows "1/12".
                canvas.drawText((mCurPage.position + 1) + "/" + mCurChapter.getPageSize(), mMarginLeft, y, mTipPaint);
            }
        } else {
            final float y = mDisplayHeight - mTipPaint.getFontMetrics().bottom - bottom;
            //画当前页标
            final String temp = (mCurPage.position + 1) + "/" + mCurChapter.getPageSize();
            // Right-aligns the counter so that it ends one "0" width plus two right margins from
            // the edge. With width 1080, right margin 45, "3/12" at 60px and "0" at 15px, x = 1080
            // - 90 - 75 = 915.
            final float tempWidth = mDisplayWidth - mMarginRight * 2 - mTipPaint.measureText(temp + "0");
            canvas.drawText(temp, tempWidth, y, mTipPaint);
            //画章节名称
            canvas.drawText(TextUtils.ellipsize(mCurPage.title, mTipPaint, tempWidth - mMarginRight * 2, TextUtils.TruncateAt.END).toString(), mMarginLeft, y, mTipPaint);
            canvas.drawText("0", mDisplayWidth - mMarginRight - mTipPaint.measureText("0"), y, mTipPaint);
        }

        // The battery and clock are drawn only when the system status bar is hidden, because that
        // bar would otherwise show them.
        if (!mSettingManager.isShowStatusBar()) {
            final int rightMargin = mDisplayWidth - mMarginRight;
            final int bottomMargin = mDisplayHeight - bottom;
            // The battery body is as wide as the three-character sample string measured in the tip
            // paint, so it scales with the tip text size.
            final int batteryWidth = (int) mTipPaint.measureText("xxx");
            final int tipHeight = (int) mTipPaint.getTextSize();
            final int batteryHeight = DensityUtils.dp2px(6);

            //在底部添加电池图标
            final int rightv = rightMargin - DensityUtils.dp2px(2);
            // Centres the battery head vertically against the body, which is one tip-text height
            // tall.
            final int topv = bottomMargin - (tipHeight + batteryHeight) / 2;
            //绘制电池头
            final Rect r1 = new Rect(rightv, topv, rightMargin, topv + batteryHeight - DensityUtils.dp2px(2));
            mBatteryPaint.setStyle(Paint.Style.FILL);
            canvas.drawRect(r1, mBatteryPaint);
            //外部电池框进行绘制
            final Rect r2 = new Rect(rightv - batteryWidth, bottomMargin - tipHeight, rightv, bottomMargin - DensityUtils.dp2px(2));
            mBatteryPaint.setStyle(Paint.Style.STROKE);
            mBatteryPaint.setStrokeWidth(1);
            canvas.drawRect(r2, mBatteryPaint);
            //内部电池计量值进行绘制
            mBatteryPaint.setStyle(Paint.Style.FILL);
            final Paint.FontMetrics fontMetrics = mBatteryPaint.getFontMetrics();
            final String battery = String.valueOf(DrawConfig.getInstance().mBatteryLevel);
            float width = (batteryWidth - mBatteryPaint.measureText(battery)) / 2.0F;
            // Centres the level text in the body. The horizontal offset is half the free width,
            // and the vertical offset subtracts the average of the font's top and bottom metrics
            // from the body's middle.
            canvas.drawText(battery, rightv - batteryWidth + width - DensityUtils.dp2px(1) / 2.0F, bottomMargin - tipHeight / 2.0F - fontMetrics.top / 2.0F - fontMetrics.bottom / 2.0F - DensityUtils.dp2px(1), mBatteryPaint);

            //时间绘制
            final float y = mDisplayHeight - mTipPaint.getFontMetrics().bottom - bottom;
            // The clock is read at draw time, so it only changes when the view is redrawn; it is
            // centred horizontally on the footer baseline.
            final String ti = DateUtils.formatTime(System.currentTimeMillis(), "HH:mm");
            final float wi = mTipPaint.measureText(ti);
            canvas.drawText(ti, (mDisplayWidth - wi) / 2, y, mTipPaint);
        }
    }

    /**
     * 初始化参数
     */
    private void init() {
        if (getContext() instanceof Activity) {
            DrawConfig.getInstance().init((Activity) getContext());
        }
        mTextPaint = DrawConfig.getInstance().mTextPaint;
        mMarginTop = DrawConfig.getInstance().mMarginTop;
        mMarginBottom = DrawConfig.getInstance().mMarginBottom;
        mMarginLeft = DrawConfig.getInstance().mMarginLeft;
        mMarginRight = DrawConfig.getInstance().mMarginRight;
        mTextInterval = DrawConfig.getInstance().mTextInterval;
        mTitleInterval = DrawConfig.getInstance().mTitleInterval;
        mTextPara = DrawConfig.getInstance().mTextPara;
        mTitlePara = DrawConfig.getInstance().mTitlePara;
        mTitlePaint = DrawConfig.getInstance().mTitlePaint;
        DrawConfig.getInstance();
        TITLE_TOP = 30;
        mDisplayWidth = DrawConfig.getInstance().mDisplayWidth;
        mTextColor = DrawConfig.getInstance().mTextColor;
        indent = DrawConfig.getInstance().indent;
        mIconPaint = DrawConfig.getInstance().mIconPaint;
        mDisplayHeight = DrawConfig.getInstance().mDisplayHeight;
        mTipPaint = DrawConfig.getInstance().mTipPaint;
        mBatteryPaint = DrawConfig.getInstance().mBatteryPaint;
        mVisibleWidth = DrawConfig.getInstance().mVisibleWidth;
    }

    /**
     * Picks up DrawConfig's current tip paint before every redraw, so changes made there show on
     * the next frame.
     */
    @Override
    public void invalidate() {
        mTipPaint = DrawConfig.getInstance().mTipPaint;
        super.invalidate();
    }

    @Override
    public void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        if (mCurPage == null || mCollBook == null || mCurChapter == null) {
            return;
        }
        if (!DrawConfig.getInstance().init) {
            return;
        }


        drawContent(canvas);
    }


    /**
     * 设置当前页面的属性
     */
    public void setTxtPage(final NovelBean collBook, final TxtChapter currentChapter, final TxtPage currentPage) {
        mCollBook = collBook;
        mCurChapter = currentChapter;
        mCurPage = currentPage;
        if (mCurChapter != null) {
            languageCode = mCurChapter.languageCode;
        }
        mDisplayWidth = DrawConfig.getInstance().mDisplayWidthBGD;
        mDisplayHeight = DrawConfig.getInstance().mDisplayHeightBGd;
        invalidate();
    }
}
