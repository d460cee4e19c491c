/*
 * A lazily created singleton holding the reader's geometry, spacings and paints. init derives
 * every value from the activity's display metrics and ReadSettingUtil's stored font size, line
 * space, indent and day/night theme. Many fields are aliases: each int or float group is assigned
 * together, and several paint fields point to one Paint object. measure and bindActivity just
 * rerun init, so values stay stale until one of the three is called again.
 */
package reader;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.blankj.utilcode.util.BarUtils;
import com.jalvilia.page.read.ReadSettingUtil;
import com.pointsculture.finovel.R;

/**
 * The reader's page metrics and paints, shared by the paginator and every page view and rebuilt
 * from ReadSettingUtil by init. pageWidth/pageHeight (also contentWidth, layoutWidth) are the text
 * area the paginator cuts pages for; screenWidth/screenHeight the whole page the views draw.
 * The views read the same values under their own names.
 */
public class ReadSettings {
    private static ReadSettings instance;

    public int screenWidth, screenHeight, displayWidth, displayHeight, textWidth;
    public int pageWidth, pageHeight, contentWidth, layoutWidth;
    public int leftMargin, marginLeft, endPadding, marginRight, textPadding, contentPadding;
    public int textTop, topMargin, titleOffset, lineGap, textSize, bookTitle;
    public float paddingTop, headerHeight, textSpacing;
    public float lineSpacing, paragraphSpacing, contentOffset, paragraphMargin;
    public float titleSpacing, titleLineSpacing, chapterSpacing, chapterGap;
    public String indentText, indentString, chapterName = "";
    public int textColor, backgroundColor, commentIconRes, batteryLevel = 100;
    public boolean showStatus = true;

    public final TextPaint contentPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    public final TextPaint titlePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    /**
     * contentTitlePaint is the same object as titlePaint, so both carry the bold title size.
     */
    public final TextPaint contentTitlePaint = titlePaint;
    public final TextPaint infoPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    /**
     * These four names are the same object as infoPaint, so setting any of them sets all, at the
     * shared 12sp size.
     */
    public final TextPaint headerPaint = infoPaint, textPaint = infoPaint, footerPaint = infoPaint, pageIndexPaint = infoPaint;
    public final TextPaint badgePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    public final TextPaint numberPaint = badgePaint;
    public final Paint batteryPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * markPaint is batteryPaint, so it also gets the 8sp size and the text colour.
     */
    public final Paint markPaint = batteryPaint;
    public final Paint highlightPaint = new Paint();
    public final Paint selectionPaint = highlightPaint;
    public final Paint markerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint markBitmapPaint = markerPaint;

    public static ReadSettings getInstance() {
        if (instance == null) {
            instance = new ReadSettings();
        }
        return instance;
    }

    /** Measures the activity's screen and applies the stored font size, line space and theme. */
    public void init(Activity activity) {
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        screenWidth = displayWidth = textWidth = dm.widthPixels;
        screenHeight = displayHeight = dm.heightPixels;
        leftMargin = marginLeft = endPadding = marginRight = textPadding = contentPadding = dp(dm, 20);
        textTop = topMargin = dp(dm, 24);
        paddingTop = headerHeight = textTop;
        // The text width is the screen less both 20dp margins. For example, 1080px at density 3
        // gives 1080 - 60 - 60 = 960.
        contentWidth = layoutWidth = pageWidth = screenWidth - leftMargin - endPadding;
        // Below the text: the footer's page number, clock and battery.
        pageHeight = screenHeight - textTop - BarUtils.getStatusBarHeight() - dp(dm, 56);

        // sp follows the user's font scale as well as the density, and the title uses the stored
        // size plus 4sp.
        textSize = sp(dm, ReadSettingUtil.INSTANCE.getFontSize());
        lineSpacing = paragraphSpacing = contentOffset = paragraphMargin = textSpacing = dp(dm, ReadSettingUtil.INSTANCE.getLineSpace());
        // lineGap truncates the float spacing to whole pixels.
        lineGap = (int) lineSpacing;
        titleSpacing = titleLineSpacing = chapterSpacing = chapterGap = dp(dm, 20);
        indentText = indentString = ReadSettingUtil.INSTANCE.indent();

        boolean day = ReadSettingUtil.INSTANCE.isDay();
        textColor = ReadSettingUtil.INSTANCE.textColorId();
        backgroundColor = ReadSettingUtil.INSTANCE.bgColorId();
        commentIconRes = day ? R.drawable.icon_tag_number_day : R.drawable.icon_tag_number_night;

        contentPaint.setTextSize(textSize);
        contentPaint.setColor(textColor);
        titlePaint.setTextSize(sp(dm, ReadSettingUtil.INSTANCE.getFontSize() + 4));
        titlePaint.setColor(textColor);
        titlePaint.setTypeface(Typeface.DEFAULT_BOLD);
        infoPaint.setTextSize(sp(dm, 12));
        infoPaint.setColor(textColor);
        badgePaint.setTextSize(sp(dm, 9));
        badgePaint.setColor(Color.WHITE);
        batteryPaint.setTextSize(sp(dm, 8));
        batteryPaint.setColor(textColor);
        // Both values are ARGB with alpha 0x33, 51 of 255 or about 20% opacity, so text under a
        // selection stays visible.
        highlightPaint.setColor(day ? 0x33019118 : 0x330A721A);
    }

    public void measure(Activity activity) {
        init(activity);
    }

    public void bindActivity(Activity activity) {
        init(activity);
    }

    /**
     * Converts dp to pixels and truncates toward zero. For example, 20dp at density 2.75 is 55px.
     */
    private static int dp(DisplayMetrics dm, float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, dm);
    }

    /**
     * Works like dp but also applies the font scale, so the user's text size setting enlarges
     * these values.
     */
    private static int sp(DisplayMetrics dm, float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, dm);
    }
}
