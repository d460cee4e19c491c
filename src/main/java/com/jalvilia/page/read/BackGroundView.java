/*
 * Draws the status overlay of a reading page: the chapter title at the top, the page counter and
 * clock along the bottom, and a battery icon holding the battery level at the bottom right. The
 * constructors copy layout values and paints from the ReadSettings singleton. bindData then
 * supplies the novel, chapter and page and the display size, and requests a redraw. onDraw hands
 * over to drawPage only once all three bound objects are set and the status display is switched
 * on.
 */
package com.jalvilia.page.read;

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

import com.blankj.utilcode.util.BarUtils;
import com.jalvilia.App;
import com.jalvilia.net.response.NovelBean;
import com.belsavan.ad.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

import reader.CommentMark;
import reader.DateFormatter;
import reader.PageContent;
import reader.ReadSettings;

public class BackGroundView extends View {

    public List<CommentMark> listeners = new ArrayList<>();

    /**
     * Overwrites the screen-sized width and height set by initFromConfig with the display size, so
     * later layout uses the display area; a null chapter keeps the previous chapterTitle.
     */
    public void bindData(NovelBean novel, TxtChapter chapter, PageContent pageContent) {
        this.novel = novel;
        this.chapter = chapter;
        this.pageContent = pageContent;
        if (chapter != null) {
            chapterTitle = chapter.title;
        }
        viewWidth = ReadSettings.getInstance().displayWidth;
        viewHeight = ReadSettings.getInstance().displayHeight;
        invalidate();
    }

    public int batteryWidth;
    public TextPaint titlePaint;
    public TextPaint pageIndex;
    public TextPaint contentPaint;
    public float headerHeight;
    public int bookTitle;
    public String chapterName;
    public int textSize;
    public NovelBean novel;
    public TxtChapter chapter;
    public PageContent pageContent;
    public float lineSpacing;
    public int pageHeight;
    public String chapterTitle;
    public int viewHeight;
    public int marginRight;
    public int viewWidth;
    public int marginLeft;
    public float textSpacing;
    public float paddingTop;
    public int contentWidth;
    public TextPaint textPaint;
    public Paint batteryPaint;

    public BackGroundView(Context context) {
        super(context);
        initFromConfig();
    }



    public BackGroundView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initFromConfig();
    }

    public BackGroundView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initFromConfig();
    }

    /**
     * Dereferences novel, pageContent and chapter without checks, so callers must bind them first
     * as onDraw does. Title and page counter appear only when the novel has chapters, but the
     * battery and clock are always drawn.
     */
    public final void drawPage(Canvas canvas) {
        if (canvas == null) return;
        if (novel.getChapterTotalNum() > 0) {
            // Font top is negative, so subtracting it puts the glyph top at the status bar's lower
            // edge: top -30 with a 60px bar gives baseline 90.
            float 渲染y = 0 - textPaint.getFontMetrics().top + BarUtils.getStatusBarHeight();

            //显示书名章节名
            String bookAName = pageContent.chapterTitle;
            if (!TextUtils.isEmpty(bookAName)) {
                // One extra digit width is reserved past the margins, so the ellipsized title
                // stops short of the right margin.
                float 最大长度 = viewWidth - marginLeft - marginRight - textPaint.measureText("0");
                bookAName = TextUtils.ellipsize(bookAName, textPaint, 最大长度, TextUtils.TruncateAt.END).toString();
                canvas.drawText(bookAName, marginLeft, 渲染y, textPaint);
            }

            //显示页码
            float y3 = viewHeight - textPaint.getFontMetrics().bottom - (0);
            // pageIndex counts from zero, so the first of 12 pages reads "1/12".
            String chapterPageStr = (pageContent.pageIndex + 1) + "/" + chapter.getPageCount();
            canvas.drawText(chapterPageStr, marginLeft, y3, textPaint);
        }

        int battery_margin_right = marginRight;
        int battery_right = viewWidth - battery_margin_right;
        int batteryY = viewHeight - 0;
        // The battery body is as wide as "xxx" and as tall as the text size, so it scales with the
        // font.
        int battery_width = (int) textPaint.measureText("xxx");
        int battery_height = (int) textPaint.getTextSize();
        //电池宽高
        int batterHeight = ScreenUtils.dip2px(App.instance, 6f);
        //电池的绘制
        int right_頭 = battery_right - ScreenUtils.dip2px(App.instance, 2f);
        // Centres the cap on the body: at density 3 with 30px text and bottom 1000, the body spans
        // 970 to 994 and the cap spans 976 to 988, both centred on 982.
        int POT_TOP = batteryY - (battery_height + batterHeight) / 2;
        int POT_bottom = POT_TOP + batterHeight;
        Rect 电池顶部 = new Rect(
                right_頭,
                POT_TOP,
                battery_right,
                POT_bottom - ScreenUtils.dip2px(App.instance, 2f)
        );

        batteryPaint.setStyle(Paint.Style.FILL);
        canvas.drawRect(电池顶部, batteryPaint);

        int 电池左边 = right_頭 - battery_width;
        int 电池_top = batteryY - battery_height;
        int 电池_bottom = batteryY - ScreenUtils.dip2px(App.instance, 2f);
        Rect 电池主体 = new Rect(电池左边, 电池_top, right_頭, 电池_bottom);
        // Body is outlined; style goes back to FILL before the text because this paint object is
        // taken from ReadSettings and reused.
        batteryPaint.setStyle(Paint.Style.STROKE);
        batteryPaint.setStrokeWidth(1);
        canvas.drawRect(电池主体, batteryPaint);

        batteryPaint.setStyle(Paint.Style.FILL);
        Paint.FontMetrics battery_fa = batteryPaint.getFontMetrics(); // 获得画笔的边界值
        String batteryStr = String.valueOf(ReadSettings.getInstance().batteryLevel);
        // 电量文字在电池主体内居中
        canvas.drawText(batteryStr,
                电池左边 + (battery_width - batteryPaint.measureText(batteryStr)) / 2.0f - ScreenUtils.dip2px(App.instance, 1f) / 2.0f,
                batteryY - battery_height / 2.0f - battery_fa.top / 2.0f - battery_fa.bottom / 2.0f - ScreenUtils.dip2px(App.instance, 1f),
                batteryPaint);

        // Clock shares the page counter's baseline and is centred across the full width.
        String new_time = DateFormatter.format(System.currentTimeMillis(), "HH:mm");
        float timeWidth = textPaint.measureText(new_time);
        float y = viewHeight - textPaint.getFontMetrics().bottom - (0);
        canvas.drawText(new_time, (viewWidth - timeWidth) / 2, y, textPaint);
    }


    /**
     * Binds the hosting Activity to the settings before reading any value; width and height come
     * from the screen size until bindData replaces them.
     */
    public final void initFromConfig() {
        //  统一在这里更新队数据或者配置文件的赋值
        if (getContext() instanceof Activity) {
            ReadSettings.getInstance().bindActivity((Activity) getContext());
        }
        pageIndex = ReadSettings.getInstance().pageIndexPaint;
        bookTitle = ReadSettings.getInstance().bookTitle;
        contentWidth = ReadSettings.getInstance().contentWidth;
        marginLeft = ReadSettings.getInstance().marginLeft;
        marginRight = ReadSettings.getInstance().marginRight;
        headerHeight = ReadSettings.getInstance().headerHeight;
        textSpacing = ReadSettings.getInstance().textSpacing;
        lineSpacing = ReadSettings.getInstance().lineSpacing;
        paddingTop = ReadSettings.getInstance().paddingTop;
        contentPaint = ReadSettings.getInstance().contentPaint;
        ReadSettings.getInstance();
        batteryWidth = 30;
        viewWidth = ReadSettings.getInstance().screenWidth;
        textSize = ReadSettings.getInstance().textSize;
        chapterName = ReadSettings.getInstance().chapterName;
        titlePaint = ReadSettings.getInstance().titlePaint;
        viewHeight = ReadSettings.getInstance().screenHeight;
        textPaint = ReadSettings.getInstance().textPaint;
        batteryPaint = ReadSettings.getInstance().batteryPaint;
        pageHeight = ReadSettings.getInstance().pageHeight;
    }


    @Override
    public void invalidate() {
        // Reloads textPaint on each redraw so a font change in the settings reaches the next draw.
        textPaint = ReadSettings.getInstance().textPaint;
        super.invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn until bindData has supplied all three objects.
        if (pageContent == null || novel == null || chapter == null) {
            return;
        }
        if (!ReadSettings.getInstance().showStatus) {
            return;
        }
        drawPage(canvas);
    }
}
