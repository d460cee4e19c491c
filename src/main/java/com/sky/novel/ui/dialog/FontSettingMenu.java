/*
 * Builds the reader's font and display settings panel as a FrameLayout that inflates its menu
 * layout in the constructor and wires it up in initView. User actions change the shared Setting
 * object and preferences: the brightness bar sets the window brightness through BrightnessUtil,
 * the minus/plus buttons step the stored word size by 2, and the vertical/horizontal buttons
 * switch the page mode through PageModeUtils. After each change the matching MenuCallback method
 * is called, if one was registered through setCallbacks. Colours and icons follow the day or night
 * style in the Setting, and applyStyle marks whichever page mode is current.
 */
package com.sky.novel.ui.dialog;

import common.lib.core.utils.SharedPrefs;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.pointsculture.finovel.R;

import com.app.core.util.BrightnessUtil;
import common.reader.setting.util.PageModeUtils;
import common.reader.setting.util.SettingManager;

import xyz.jaldedex.myreader.entity.Setting;

public class FontSettingMenu extends FrameLayout {

    public Activity activity;
    public MenuCallback listener;
    public ImageView ivSizeSmall, ivSizeBig;
    public SeekBar brightnessSeekBar;
    public TextView tvSize, tvVertical, tvHorizontal;
    public LinearLayout fontMinusLayout, fontPlusLayout;
    public ImageView ivFontMinus, ivFontPlus, ivVertical, ivHorizontal;
    public View navigationBar;
    public RelativeLayout horizontalLayout, verticalLayout;
    public View menuView;
    public View bgLayout;
    /**
     * One Setting instance taken in the constructor; the brightness and size handlers modify it
     * and save it back through SettingManager.
     */
    public Setting setting;

    /**
     * The setting is loaded and the menu inflated here, but the view fields stay null until
     * initView runs.
     */
    public FontSettingMenu(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setting = SettingManager.getSetting();
        addMenuView(context);
    }

    /**
     * Must be called after construction, because every lookup below searches the menu inflated by
     * addMenuView; listeners are attached before theming, and applyStyle runs last so the mode
     * buttons match the current page mode.
     */
    public void initView() {
        brightnessSeekBar = findViewById(R.id.read_setting_sb_brightness);
        bgLayout = findViewById(R.id.ll_set_bg);
        ivSizeSmall = findViewById(R.id.iv_size_small);
        ivSizeBig = findViewById(R.id.iv_size_big);
        brightnessSeekBar.setProgress(setting.getBrightProgress());
        navigationBar = findViewById(R.id.vwNavigationBar);
        tvSize = findViewById(R.id.tv_size);
        // The label shows the stored readSizeKey value, or 20 when none is stored; the minus and
        // plus handlers update the key and this label together.
        tvSize.setText(String.valueOf(SharedPrefs.getInt("readSizeKey", 20)));
        fontMinusLayout = findViewById(R.id.read_setting_tv_font_minus);
        fontPlusLayout = findViewById(R.id.read_setting_tv_font_plus);
        ivFontMinus = findViewById(R.id.iv_text_font_minus);
        ivFontPlus = findViewById(R.id.iv_text_font_plus);
        verticalLayout = findViewById(R.id.rl_vertical);
        horizontalLayout = findViewById(R.id.rl_horizontal);
        tvVertical = findViewById(R.id.tv_vertical);
        tvHorizontal = findViewById(R.id.tv_horizontal);
        ivVertical = findViewById(R.id.iv_vertical);
        ivHorizontal = findViewById(R.id.iv_horizontal);
        setListeners();
        // Day and night use separate colours and drawables for the panel, size icons, seek bar and
        // button backgrounds.
        if (setting.isDayStyle()) {
            bgLayout.setBackgroundColor(ContextCompat.getColor(getContext().getApplicationContext(), R.color.color_F7F6F9));
            ivSizeSmall.setImageResource(R.drawable.icon_small_day);
            ivSizeBig.setImageResource(R.drawable.icon_big_day);
            brightnessSeekBar.setProgressDrawable(ContextCompat.getDrawable(getContext().getApplicationContext(), R.drawable.seekbar_bg));
            brightnessSeekBar.setThumb(ContextCompat.getDrawable(getContext().getApplicationContext(), R.drawable.seekbar_thumb_selected));
            tvSize.setTextColor(ContextCompat.getColor(getContext().getApplicationContext(), R.color.black_333333));
            fontMinusLayout.setBackground(ContextCompat.getDrawable(getContext().getApplicationContext(), R.drawable.bg_coner_line));
            horizontalLayout.setBackground(ContextCompat.getDrawable(getContext().getApplicationContext(), R.drawable.bg_coner_line));
            ivFontMinus.setImageResource(R.drawable.icon_a_day);
            fontPlusLayout.setBackground(ContextCompat.getDrawable(getContext().getApplicationContext(), R.drawable.bg_coner_line));
            ivFontPlus.setImageResource(R.drawable.icon_aa_day);

        } else {
            bgLayout.setBackgroundColor(ContextCompat.getColor(getContext().getApplicationContext(), R.color.color_1c1c1c));
            ivSizeSmall.setImageResource(R.drawable.icon_small_night);
            ivSizeBig.setImageResource(R.drawable.icon_big_night);
            brightnessSeekBar.setProgressDrawable(ContextCompat.getDrawable(getContext().getApplicationContext(), R.drawable.seekbar_bg_night));
            brightnessSeekBar.setThumb(ContextCompat.getDrawable(getContext().getApplicationContext(), R.drawable.seekbar_thumb_selected_night));
            tvSize.setTextColor(ContextCompat.getColor(getContext().getApplicationContext(), R.color.color_888888));
            fontMinusLayout.setBackground(ContextCompat.getDrawable(getContext().getApplicationContext(), R.drawable.bg_coner_line_night));
            horizontalLayout.setBackground(ContextCompat.getDrawable(getContext().getApplicationContext(), R.drawable.bg_coner_line_night));
            verticalLayout.setBackground(ContextCompat.getDrawable(getContext().getApplicationContext(), R.drawable.bg_coner_line_night));
            ivFontMinus.setImageResource(R.drawable.icon_a_night);
            fontPlusLayout.setBackground(ContextCompat.getDrawable(getContext().getApplicationContext(), R.drawable.bg_coner_line_night));
            ivFontPlus.setImageResource(R.drawable.icon_aa_night);
        }
        applyStyle();
    }

    /**
     * Picks one of four looks from page mode and day/night style: the active mode's button gets
     * the _select background (day) or _gray background (night), and the other button is reset to
     * the plain line background with the muted text colour. It reads the mode at call time, so it
     * is re-run after every mode switch.
     */
    public final void applyStyle() {
        if (PageModeUtils.isVerticalMode()) {
            if (setting.isDayStyle()) {
                verticalLayout.setBackground(ContextCompat.getDrawable(getContext().getApplicationContext(), R.drawable.bg_coner_line_select));
                tvVertical.setTextColor(getResources().getColor(R.color.color_019118));
                horizontalLayout.setBackground(ContextCompat.getDrawable(getContext().getApplicationContext(), R.drawable.bg_coner_line));
                tvHorizontal.setTextColor(getResources().getColor(R.color.black_333333));
                ivVertical.setImageResource(R.drawable.icon_vertical);
                ivHorizontal.setImageResource(R.drawable.icon_horizontal_night);
            } else {
                verticalLayout.setBackground(ContextCompat.getDrawable(getContext().getApplicationContext(), R.drawable.bg_coner_line_gray));
                tvVertical.setTextColor(getResources().getColor(R.color.color_0a721a));
                horizontalLayout.setBackground(ContextCompat.getDrawable(getContext().getApplicationContext(), R.drawable.bg_coner_line_night));
                tvHorizontal.setTextColor(getResources().getColor(R.color.gray_777777));
                ivVertical.setImageResource(R.drawable.icon_vertical_gray);
                ivHorizontal.setImageResource(R.drawable.icon_horizontal_night_gray);
            }
        } else {
            if (setting.isDayStyle()) {
                horizontalLayout.setBackground(ContextCompat.getDrawable(getContext().getApplicationContext(), R.drawable.bg_coner_line_select));
                tvHorizontal.setTextColor(getResources().getColor(R.color.color_019118));
                verticalLayout.setBackground(ContextCompat.getDrawable(getContext().getApplicationContext(), R.drawable.bg_coner_line));
                tvVertical.setTextColor(getResources().getColor(R.color.black_333333));
                ivVertical.setImageResource(R.drawable.icon_vertical_night);
                ivHorizontal.setImageResource(R.drawable.icon_horizontal);
            } else {
                horizontalLayout.setBackground(ContextCompat.getDrawable(getContext().getApplicationContext(), R.drawable.bg_coner_line_gray));
                tvHorizontal.setTextColor(getResources().getColor(R.color.color_0a721a));
                verticalLayout.setBackground(ContextCompat.getDrawable(getContext().getApplicationContext(), R.drawable.bg_coner_line_night));
                tvVertical.setTextColor(getResources().getColor(R.color.gray_777777));
                ivVertical.setImageResource(R.drawable.icon_vertical_night_gray);
                ivHorizontal.setImageResource(R.drawable.icon_horizontal_gray);
            }
        }
    }

    /**
     * Inflates with this frame as parent so the root gets FrameLayout params, but does not attach
     * it; addMenuView adds the result itself.
     */
    public final View inflateView(Context context, int viewId) {
        return LayoutInflater.from(context).inflate(viewId,
                this, false);
    }

    public final void setListeners() {
        // Setting a null listener still marks this frame clickable with no action, so taps on the
        // panel are consumed by it.
        setOnClickListener(null);

        brightnessSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Brightness is applied only when the drag ends; for example, releasing at 2 gives
                // 5 and releasing at 99 gives 95.
                int brightness = seekBar.getProgress();
                // keep the brightness within 5..95
                if (brightness < 5) {
                    brightness = 5;
                }
                if (brightness > 95) {
                    brightness = 95;
                }
                // Uses the activity given to setCallbacks.
                BrightnessUtil.setBrightness(activity, brightness);
                setting.setBrightProgress(brightness);
                // A manual choice turns off following the system brightness before the setting is
                // saved.
                setting.setBrightFollowSystem(false);
                SettingManager.saveSetting(setting);
            }
        });

        fontMinusLayout.setOnClickListener(this::decreaseFontSize);
        fontPlusLayout.setOnClickListener(this::increaseFontSize);

        verticalLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The mode is stored first because applyStyle reads it back to decide which button
                // to highlight; the callback fires afterwards.
                PageModeUtils.setVerticalMode();
                applyStyle();
                if (listener != null) {
                    listener.onPageModeChange();
                }
            }
        });

        horizontalLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                PageModeUtils.setHorizontalMode();
                applyStyle();
                if (listener != null) {
                    listener.onPageModeChange();
                }
            }
        });
    }

    /**
     * Stores the activity for brightness changes and the listener for size and mode change events;
     * either can be replaced by calling again.
     */
    public void setCallbacks(Activity activity, FontSettingMenu.MenuCallback listener) {
        this.listener = listener;
        this.activity = activity;
    }

    public final void addMenuView(Context context) {
        menuView = inflateView(context, R.layout.menu_font_setting);
        addView(menuView);
    }

    /**
     * 设置虚拟按键的高度
     */
    public void setNavigationBarHeight(int navigationBarHeight) {
        // Looks the view up itself in case initView has not run yet.
        if (navigationBar == null){
            navigationBar = findViewById(R.id.vwNavigationBar);
        }
        ViewGroup.LayoutParams params = navigationBar.getLayoutParams();
        // Changes the height in the view's existing params object.
        params.height = navigationBarHeight;
    }

    private void decreaseFontSize(View view) {
        // Reads the stored size, not the label, so the step always starts from the persisted
        // value.
        int px2sp = SharedPrefs.getInt("readSizeKey", 20);
        // A step is taken only from 18 or above, so starting from the default 20 the smallest size
        // reached is 16 (18 becomes 16, and 16 is left unchanged).
        if (px2sp >= 18) {
            tvSize.setText(String.valueOf(px2sp - 2));
            SharedPrefs.putInt("readSizeKey", px2sp - 2);
            setting.setReadWordSize(px2sp - 2);
            SettingManager.saveSetting(setting);
            if (listener != null) {
                listener.onTextSizeChange();
            }
        }
    }

    private void increaseFontSize(View view) {
        int px2sp = SharedPrefs.getInt("readSizeKey", 20);
        // A step is taken only below 28, so from the default 20 sizes rise in steps of 2 up to 28
        // (26 becomes 28, and 28 is left unchanged).
        if (px2sp < 28) {
            tvSize.setText(String.valueOf(px2sp + 2));
            SharedPrefs.putInt("readSizeKey", px2sp + 2);
            setting.setReadWordSize(px2sp + 2);
            SettingManager.saveSetting(setting);
            if (listener != null) {
                listener.onTextSizeChange();
            }
        }
    }

    /**
     * Receives notice after a size or page mode change has been stored, so the host can re-lay out
     * the text.
     */
    public interface MenuCallback {
        void onTextSizeChange();

        void onPageModeChange();
    }
}
