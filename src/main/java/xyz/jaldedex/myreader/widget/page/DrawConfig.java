/*
 * Keeps one shared set of drawing values, filled by init from the display metrics and saved
 * settings, then recoloured by changeDayStyle. init must run before pages are drawn, because
 * PageView.onDraw draws nothing extra until the init flag is set. setPageStyle only reloads the
 * setting, so callers follow it with changeDayStyle, as PageLoader.refreshUi does.
 */
package xyz.jaldedex.myreader.widget.page;

import android.app.Activity;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.app.core.util.SettingStore;
import com.pointsculture.finovel.R;

import common.lib.core.utils.SharedPrefs;
import xyz.jaldedex.myreader.entity.Setting;

/**
 * What the pages are drawn with, shared by the page views, the chrome and the paginator: the screen and
 * margins, the paints at the chosen text size, the colours of the day or night style, and the battery level.
 */
public class DrawConfig {
    /**
     * Created eagerly, so every caller gets the same instance and sees the others' changes.
     */
    private static final DrawConfig instance = new DrawConfig();

    /**
     * Read once when the class loads, and read again in init and setPageStyle.
     */
    public Setting mSettingManager = SettingStore.getSetting();
    /**
     * Stays false until init finishes; PageView.onDraw skips the page chrome while it is false.
     */
    public boolean init;
    public TextPaint mTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    public TextPaint mTitlePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    public TextPaint mTipPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    public TextPaint mIconPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    public Paint mBatteryPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint mTextSelectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int mDisplayWidth;
    public int mDisplayHeight;
    public int mDisplayWidthBGD;
    public int mDisplayHeightBGd;
    public int mVisibleWidth;
    public int mVisibleHeight;
    public int mMarginTop;
    public int mMarginBottom;
    public int mMarginLeft;
    public int mMarginRight;
    public float mTextInterval;
    public float mTitleInterval;
    public float mTextPara;
    public float mTitlePara;
    public int mTextColor;
    /**
     * Two ideographic spaces, used as a paragraph indent.
     */
    public String indent = "\u3000\u3000";
    /**
     * Shown as 100% until PageLoader.updateBattery reports a level.
     */
    public int mBatteryLevel = 100;
    public int mStartResId = R.drawable.icon_check_start;
    public int mEndResId = R.drawable.icon_check_end;
    public int dayIconTextColor = 0xFF019118;
    public int nightconTextColor = 0xFF4E7A52;
    /**
     * Selection colours carry partial alpha so that the highlighted text stays readable.
     */
    public int dayTextSelectColor = 0x5519A34B;
    public int nightTextSelectColor = 0x55406048;
    public int mTextIconTextColor = dayIconTextColor;

    public static DrawConfig getInstance() {
        return instance;
    }

    /** Measures the screen and sets the paints from the saved settings. */
    public void init(Activity activity) {
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        float density = dm.density;
        mDisplayWidth = dm.widthPixels;
        mDisplayHeight = dm.heightPixels;
        mDisplayWidthBGD = mDisplayWidth;
        mDisplayHeightBGd = mDisplayHeight;
        // At density 2 this gives side margins of 32 px, a top margin of 80 px and a bottom margin
        // of 72 px; on a 1080 px wide screen the visible width is 1016 px.
        mMarginLeft = mMarginRight = (int) (16 * density);
        mMarginTop = (int) (40 * density);
        mMarginBottom = (int) (36 * density);
        mVisibleWidth = mDisplayWidth - mMarginLeft - mMarginRight;
        mVisibleHeight = mDisplayHeight - mMarginTop - mMarginBottom;
        mSettingManager = SettingStore.getSetting();
        // A size saved under "readSizeKey" wins over the setting's word size; the value is in sp
        // and is converted to pixels for this display.
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                SharedPrefs.getInt("readSizeKey", mSettingManager.getReadWordSize()), dm);
        mTextPaint.setTextSize(textSize);
        mTitlePaint.setTextSize(textSize * 1.3f);
        mTitlePaint.setTypeface(Typeface.DEFAULT_BOLD);
        mTipPaint.setTextSize(12 * density);
        mIconPaint.setTextSize(11 * density);
        mBatteryPaint.setTextSize(8 * density);
        // With a 40 px text size, lines get 20 px between them, the title is 52 px with a 26 px
        // interval, and paragraph gaps are 40 px and 52 px.
        mTextInterval = textSize / 2;
        mTitleInterval = mTitlePaint.getTextSize() / 2;
        mTextPara = textSize;
        mTitlePara = mTitlePaint.getTextSize();
        // Must come after the setting is reloaded above, since the colours are taken from it.
        changeDayStyle();
        init = true;
    }

    /** Takes the saved settings again (after the style changed). */
    public void setPageStyle() {
        mSettingManager = SettingStore.getSetting();
    }

    /** Colours the paints for the day or night style. */
    public void changeDayStyle() {
        mTextColor = mSettingManager.getTextColor();
        mTextPaint.setColor(mTextColor);
        mTitlePaint.setColor(mTextColor);
        mTipPaint.setColor(mSettingManager.isDayStyle() ? 0xFF999999 : 0xFF666666);
        // Copies the tip colour, so it must stay after the line that sets that colour.
        mBatteryPaint.setColor(mTipPaint.getColor());
        mTextIconTextColor = mSettingManager.isDayStyle() ? dayIconTextColor : nightconTextColor;
        mIconPaint.setColor(mTextIconTextColor);
        mTextSelectPaint.setColor(mSettingManager.isDayStyle() ? dayTextSelectColor : nightTextSelectColor);
    }
}
