/*
 * Builds a reading-settings panel where the user changes brightness, font size, line spacing, page
 * orientation and background swatch. Each choice is stored in key-value settings, and the panel
 * restyles itself for day or night mode. Each constructor inflates the menu layout into this
 * frame, but child views are looked up only when initViews runs. initViews then binds listeners
 * and applies styles, so it must come before any handler or refreshStyles call. Handlers write a
 * setting first and, where icons depend on it, call refreshStyles, which rereads the stored
 * values. Changes reach the host through SettingChangeListener and through named events posted on
 * EventBus.
 */
package com.jalvilia.page.read;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.example.mvvm.mmkv.MMKVUtils;
import com.jalvilia.util.TextRange;
import com.jalvilia.widget.ColorSelectView;
import com.pointsculture.finovel.R;
import com.belsavan.ad.utils.ReadUtils;
import com.belsavan.ad.utils.SPUtils;

public class FontSettingMenu extends FrameLayout {

    /**
     * Child view references stay null until initViews finds them in the inflated layout; the
     * constructors only inflate.
     */
    public LinearLayout fontMinusLayout;
    public SeekBar brightnessSeekBar;
    public LinearLayout fontPlusLayout;
    public View lineSpaceGapView;
    public View fontGapView;
    public ImageView fontPlusIcon;
    public RelativeLayout horizontalLayout;
    public RelativeLayout verticalLayout;
    public TextView verticalText;
    public TextView horizontalText;
    public ImageView verticalIcon;
    public ImageView horizontalIcon;
    public LinearLayout orientationLayout;
    public LinearLayout fontSettingLayout;
    public ImageView smallSizeIcon;
    public ImageView bigSizeIcon;

    public ImageView fontMinusIcon;
    public ImageView lineSpaceMinusIcon;
    public ImageView lineSpacePlusIcon;
    public View settingBgView;
    
    /**
     * Host callbacks. onTextSizeChange fires for both font size and line spacing steps.
     * onOrientationChange fires after the vertical or horizontal choice is saved and the panel
     * restyled.
     */
    public interface SettingChangeListener {

        void onTextSizeChange();

        void onOrientationChange();
    }

    /**
     * Optional; each use is null-checked, so the panel works without a host listener.
     */
    public SettingChangeListener settingListener;

    public View navigationBarView;

    /**
     * Window whose brightness the seek bar handler changes; it is only set through setCallbacks.
     */
    public Activity activity;

    /**
     * Background swatches addressed by position: gray 0, yellow 1, green 2, black 3. Position 3
     * also stands for night mode in refreshStyles and setBgSelPos.
     */
    public ColorSelectView grayColorSelect;
    public ColorSelectView yellowColorSelect;
    public ColorSelectView greenColorSelect;
    public ColorSelectView blackColorSelect;

    /**
     * Root of the inflated menu layout; initViews searches it through findViewById on this frame.
     */
    public View menuView;

    public FontSettingMenu(@NonNull Context context) {
        super(context);
        addMenuView(context);
    }

    public FontSettingMenu(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        addMenuView(context);
    }

    public FontSettingMenu(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addMenuView(context);
    }

    /**
     * Inflates with this frame as parent so the root's layout parameters are built for a
     * FrameLayout, but without attaching, leaving addMenuView to add it.
     */
    public final View inflateView(final Context context, final int id) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        return inflater.inflate(id, this, false);
    }

    /**
     * Called from every constructor, so the menu layout is already in place when initViews runs.
     */
    public final void addMenuView(final Context context) {
        menuView = inflateView(context, R.layout.menu_font_setting);
        addView(menuView);
    }

    /**
     * Resolves every child view, seeds the brightness bar, then binds listeners and applies
     * styles. Those last two steps come last because both dereference the fields assigned here.
     */
    public void initViews() {

        brightnessSeekBar = findViewById(R.id.read_setting_sb_brightness);
        settingBgView = findViewById(R.id.ll_set_bg);
        orientationLayout = findViewById(R.id.ll_orientation);
        fontSettingLayout = findViewById(R.id.ll_font_seting);
        smallSizeIcon = findViewById(R.id.iv_size_small);
        bigSizeIcon = findViewById(R.id.iv_size_big);
        // The bar is seeded from the saved level before bindListeners attaches its listener.
        brightnessSeekBar.setProgress(ReadSettingUtil.INSTANCE.getBrightProgress());
        navigationBarView = findViewById(R.id.vwNavigationBar);
        fontMinusLayout = findViewById(R.id.read_setting_tv_font_minus);
        fontPlusLayout = findViewById(R.id.read_setting_tv_font_plus);
        fontMinusIcon = findViewById(R.id.iv_text_font_minus);
        fontPlusIcon = findViewById(R.id.iv_text_font_plus);
        lineSpaceMinusIcon = findViewById(R.id.iv_line_space_minus);
        lineSpacePlusIcon = findViewById(R.id.iv_line_space_plus);
        fontGapView = findViewById(R.id.v_font_gap);
        lineSpaceGapView = findViewById(R.id.v_line_space_gap);
        verticalLayout = findViewById(R.id.rl_vertical);
        horizontalLayout = findViewById(R.id.rl_horizontal);
        verticalText = findViewById(R.id.tv_vertical);
        horizontalText = findViewById(R.id.tv_horizontal);
        verticalIcon = findViewById(R.id.iv_vertical);
        horizontalIcon = findViewById(R.id.iv_horizontal);
        grayColorSelect = findViewById(R.id.cv_gray);
        yellowColorSelect = findViewById(R.id.cv_yellow);
        greenColorSelect = findViewById(R.id.cv_green);
        blackColorSelect = findViewById(R.id.cv_black);
        bindListeners();
        refreshStyles();
    }

    /**
     * Stores the host window and listener. initViews needs neither, but brightness changes use the
     * activity and notifications go to the listener.
     */
    public void setCallbacks(Activity activity, SettingChangeListener settingListener) {
        this.settingListener = settingListener;
        this.activity = activity;
    }

    /**
     * Sizes the spacer view to the given height. It looks the view up itself, so it works even
     * when called before initViews.
     */
    public void setNavigationBarHeight(int height) {
        if (navigationBarView == null) {
            navigationBarView = findViewById(R.id.vwNavigationBar);
        }
        navigationBarView.getLayoutParams().height = height;
    }

    /**
     * Rebuilds icons, colors and selection marks from stored settings, so it can follow any
     * change. Font size comes from the font_size key with a default of 20. The values 16 and 28
     * for font, and 4 and 10 for line spacing, are the range ends: at an end, the button that
     * cannot go further gets its gray icon. For example, font size 16 in day mode shows the gray
     * minus and the normal plus, while 20 shows both normal.
     */
    public final void refreshStyles() {
        int fontSize = MMKVUtils.INSTANCE.getInt("font_size", 20);
        int lineSpace = ReadSettingUtil.INSTANCE.getLineSpace();

        if (ReadSettingUtil.INSTANCE.isDay()) {
            // 更改字体大小图标资源
            if (fontSize == 16) {
                fontMinusIcon.setImageResource(R.drawable.icon_a_day_gary);
                fontPlusIcon.setImageResource(R.drawable.icon_aa_day);
            } else if (fontSize == 28) {
                    fontMinusIcon.setImageResource(R.drawable.icon_a_day);
                    fontPlusIcon.setImageResource(R.drawable.icon_aa_day_gray);
            } else {
                fontMinusIcon.setImageResource(R.drawable.icon_a_day);
                fontPlusIcon.setImageResource(R.drawable.icon_aa_day);
            }

            // 更改行间距图标资源
            if (lineSpace == 4) {
                lineSpaceMinusIcon.setImageResource(R.drawable.icon_reduce_day_gray);
                lineSpacePlusIcon.setImageResource(R.drawable.icon_amplify_day);
            } else if (lineSpace == 10) {
                lineSpaceMinusIcon.setImageResource(R.drawable.icon_reduce_day);
                lineSpacePlusIcon.setImageResource(R.drawable.icon_amplify_day_gray);
            } else {
                lineSpaceMinusIcon.setImageResource(R.drawable.icon_reduce_day);
                lineSpacePlusIcon.setImageResource(R.drawable.icon_amplify_day);
            }

            // 更改背景颜色
            settingBgView.setBackgroundColor(ContextCompat.getColor(getContext().getApplicationContext(), com.belsavan.easyad.R.color.color_white_ffffff));

            // 更改大小图标资源
            smallSizeIcon.setImageResource(R.drawable.icon_small_day);
            bigSizeIcon.setImageResource(R.drawable.icon_big_day);

            // 更改分割线颜色
            fontGapView.setBackgroundColor(ContextCompat.getColor(getContext().getApplicationContext(), com.belsavan.easyad.R.color.background_f6f7fb));
            lineSpaceGapView.setBackgroundColor(ContextCompat.getColor(getContext().getApplicationContext(), com.belsavan.easyad.R.color.background_f6f7fb));

            // 更改亮度进度条样式
            brightnessSeekBar.setProgressDrawable(ContextCompat.getDrawable(getContext().getApplicationContext(), com.belsavan.easyad.R.drawable.seekbar_bg));
            brightnessSeekBar.setThumb(ContextCompat.getDrawable(getContext().getApplicationContext(), com.belsavan.easyad.R.drawable.seekbar_thumb_selected));

            // 更改减号控件样式
            fontMinusLayout.setBackground(ContextCompat.getDrawable(getContext().getApplicationContext(), R.drawable.bg_font_setting_day));

            // 更改横版控件样式
            horizontalLayout.setBackground(ContextCompat.getDrawable(getContext().getApplicationContext(), com.belsavan.easyad.R.drawable.bg_coner_line));

            // 更改加号控件样式
            fontPlusLayout.setBackground(ContextCompat.getDrawable(getContext().getApplicationContext(), R.drawable.bg_font_setting_day));

            // 更改横竖屏状态布局样式
            orientationLayout.setBackground(ContextCompat.getDrawable(getContext().getApplicationContext(), R.drawable.bg_font_orientation_day));

            // 更改字体设置布局样式
            fontSettingLayout.setBackground(ContextCompat.getDrawable(getContext().getApplicationContext(), R.drawable.bg_font_orientation_day));

        } else {
            // 更改字体大小图标资源
            if (fontSize == 16) {
                fontMinusIcon.setImageResource(R.drawable.icon_a_night_gary);
                fontPlusIcon.setImageResource(R.drawable.icon_aa_night);
            } else if (fontSize == 28) {
                    fontMinusIcon.setImageResource(R.drawable.icon_a_night);
                    fontPlusIcon.setImageResource(R.drawable.icon_aa_night_gray);
            } else {
                fontMinusIcon.setImageResource(R.drawable.icon_a_night);
                fontPlusIcon.setImageResource(R.drawable.icon_aa_night);
            }

            // 更改行间距图标资源
            if (lineSpace == 4) {
                lineSpaceMinusIcon.setImageResource(R.drawable.icon_reduce_night_gray);
                lineSpacePlusIcon.setImageResource(R.drawable.icon_amplify_night);
            } else if (lineSpace == 10) {
                lineSpaceMinusIcon.setImageResource(R.drawable.icon_reduce_night);
                lineSpacePlusIcon.setImageResource(R.drawable.icon_amplify_night_gray);
            } else {
                lineSpaceMinusIcon.setImageResource(R.drawable.icon_reduce_night);
                lineSpacePlusIcon.setImageResource(R.drawable.icon_amplify_night);
            }

            // 更改背景颜色
            settingBgView.setBackgroundColor(ContextCompat.getColor(getContext().getApplicationContext(), com.belsavan.easyad.R.color.color_1c1c1c));

            // 更改大小图标资源
            smallSizeIcon.setImageResource(R.drawable.icon_small_night);
            bigSizeIcon.setImageResource(R.drawable.icon_daytime);

            // 更改分割线颜色
            fontGapView.setBackgroundColor(ContextCompat.getColor(getContext().getApplicationContext(), com.belsavan.easyad.R.color.color_black_2f2f2f));
            lineSpaceGapView.setBackgroundColor(ContextCompat.getColor(getContext().getApplicationContext(), com.belsavan.easyad.R.color.color_black_2f2f2f));

            // 更改亮度进度条样式
            brightnessSeekBar.setProgressDrawable(ContextCompat.getDrawable(getContext().getApplicationContext(), com.belsavan.easyad.R.drawable.seekbar_bg_night));
            brightnessSeekBar.setThumb(ContextCompat.getDrawable(getContext().getApplicationContext(), com.belsavan.easyad.R.drawable.seekbar_thumb_selected_night));

            // 更改减号控件样式
            fontMinusLayout.setBackground(ContextCompat.getDrawable(getContext().getApplicationContext(), R.drawable.bg_font_setting_night));

            // 更改横版竖版控件样式
            horizontalLayout.setBackground(ContextCompat.getDrawable(getContext().getApplicationContext(), com.belsavan.easyad.R.drawable.bg_coner_line_night));
            verticalLayout.setBackground(ContextCompat.getDrawable(getContext().getApplicationContext(), com.belsavan.easyad.R.drawable.bg_coner_line_night));

            // 更改加号控件样式
            fontPlusLayout.setBackground(ContextCompat.getDrawable(getContext().getApplicationContext(), R.drawable.bg_font_setting_night));

            // 更改横竖屏状态布局样式
            orientationLayout.setBackground(ContextCompat.getDrawable(getContext().getApplicationContext(), R.drawable.bg_font_orientation_night));

            // 更改字体设置布局样式
            fontSettingLayout.setBackground(ContextCompat.getDrawable(getContext().getApplicationContext(), R.drawable.bg_font_orientation_night));

        }

        // Runs after the day/night block and overwrites the backgrounds it set on the two
        // orientation layouts. The current orientation gets the selected border and green text;
        // the other gets a plain border and neutral text.
        boolean isVertical = ReadUtils.isVertical();

        if (isVertical) {

            if (ReadSettingUtil.INSTANCE.isDay()){
                verticalLayout.setBackground(ContextCompat.getDrawable(getContext().getApplicationContext(), com.belsavan.easyad.R.drawable.bg_coner_line_select));
                verticalText.setTextColor(getResources().getColor(com.belsavan.easyad.R.color.color_019118));

                horizontalLayout.setBackground(ContextCompat.getDrawable(getContext().getApplicationContext(), com.belsavan.easyad.R.drawable.bg_coner_line));
                horizontalText.setTextColor(getResources().getColor(com.belsavan.easyad.R.color.black_333333));

                verticalIcon.setImageResource(R.drawable.icon_vertical);
                horizontalIcon.setImageResource(R.drawable.icon_horizontal_night);

            }else {
                verticalLayout.setBackground(ContextCompat.getDrawable(getContext().getApplicationContext(), com.belsavan.easyad.R.drawable.bg_coner_line_gray));
                verticalText.setTextColor(getResources().getColor(com.belsavan.easyad.R.color.color_0a721a));

                horizontalLayout.setBackground(ContextCompat.getDrawable(getContext().getApplicationContext(), com.belsavan.easyad.R.drawable.bg_coner_line_night));
                horizontalText.setTextColor(getResources().getColor(com.belsavan.easyad.R.color.gray_777777));

                verticalIcon.setImageResource(R.drawable.icon_vertical_gray);
                horizontalIcon.setImageResource(R.drawable.icon_horizontal_night_gray);
            }

        } else {

            if (ReadSettingUtil.INSTANCE.isDay()){
                horizontalLayout.setBackground(ContextCompat.getDrawable(getContext().getApplicationContext(), com.belsavan.easyad.R.drawable.bg_coner_line_select));
                horizontalText.setTextColor(getResources().getColor(com.belsavan.easyad.R.color.color_019118));

                verticalLayout.setBackground(ContextCompat.getDrawable(getContext().getApplicationContext(), com.belsavan.easyad.R.drawable.bg_coner_line));
                verticalText.setTextColor(getResources().getColor(com.belsavan.easyad.R.color.black_333333));

                verticalIcon.setImageResource(R.drawable.icon_vertical_night);
                horizontalIcon.setImageResource(R.drawable.icon_horizontal);

            }else {
                horizontalLayout.setBackground(ContextCompat.getDrawable(getContext().getApplicationContext(), com.belsavan.easyad.R.drawable.bg_coner_line_gray));
                horizontalText.setTextColor(getResources().getColor(com.belsavan.easyad.R.color.color_0a721a));

                verticalLayout.setBackground(ContextCompat.getDrawable(getContext().getApplicationContext(), com.belsavan.easyad.R.drawable.bg_coner_line_night));
                verticalText.setTextColor(getResources().getColor(com.belsavan.easyad.R.color.gray_777777));

                verticalIcon.setImageResource(R.drawable.icon_vertical_night_gray);
                horizontalIcon.setImageResource(R.drawable.icon_horizontal_gray);
            }
        }

        // In night mode the black swatch is always shown as selected, whatever position is stored.
        // The stored position only records the last daytime choice.
        int selectPos = MMKVUtils.INSTANCE.getInt("select_font_color", 0);
        if (!ReadSettingUtil.INSTANCE.isDay()) {
            selectPos = 3;
        }
        grayColorSelect.setViewIsSelect(selectPos == 0);
        yellowColorSelect.setViewIsSelect(1 == selectPos);
        greenColorSelect.setViewIsSelect(2 == selectPos);
        blackColorSelect.setViewIsSelect(3 == selectPos);

    }

    public final void bindListeners() {
        // Registering even a null listener marks the view clickable, so taps on the panel
        // background are consumed instead of reaching views beneath it.
        FontSettingMenu.this.setOnClickListener(null);
        brightnessSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            // Brightness is applied only when the drag ends, not on every progress change, and is
            // first clamped to 5..95. For example, a release at 2 applies and stores 5, and a
            // release at 99 stores 95.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int progress = seekBar.getProgress();
                if (progress < 5) progress = 5;
                if (progress > 95) progress = 95;
                TextRange.setBrightness(activity, progress);
                MMKVUtils.INSTANCE.putInt("bright_progress", progress);
            }
        });

        // Clicks are bound to the icons, not to the surrounding minus and plus layouts, which only
        // receive backgrounds.
        fontMinusIcon.setOnClickListener(this::onFontDecrease);
        fontPlusIcon.setOnClickListener(this::onFontIncrease);
        lineSpaceMinusIcon.setOnClickListener(this::onLineSpaceDecrease);
        lineSpacePlusIcon.setOnClickListener(this::onLineSpaceIncrease);

        // The orientation is saved before refreshStyles, so the restyle reads the new value. It is
        // also saved before the listener call and the event post, so receivers see it.
        verticalLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ReadUtils.setVertical();
                refreshStyles();
                if (settingListener != null){
                    settingListener.onOrientationChange();
                }
                EventBus.Companion.event("Change_Orientation").post("");
            }
        });

        // Same sequence as the vertical choice, saving horizontal instead.
        horizontalLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ReadUtils.setHorizontal();
                refreshStyles();
                if (settingListener != null){
                    settingListener.onOrientationChange();
                }
                EventBus.Companion.event("Change_Orientation").post("");
            }
        });

        grayColorSelect.setOnClickListener(this::onGraySelected);
        yellowColorSelect.setOnClickListener(this::onYellowSelected);
        greenColorSelect.setOnClickListener(this::onGreenSelected);
        blackColorSelect.setOnClickListener(this::onBlackSelected);
    }

    private void onBlackSelected(View view) {
        setBgSelPos(3);
    }

    /**
     * Marks exactly one swatch, then switches mode. Position 3 turns on night style without
     * touching the stored position, while 0 to 2 store the position and turn on day style. Because
     * black is never stored, picking black and then gray returns to day mode with gray recorded.
     * The event is posted before the restyle.
     */
    private void setBgSelPos(int index) {
        grayColorSelect.setViewIsSelect(index == 0);
        yellowColorSelect.setViewIsSelect(1 == index);
        greenColorSelect.setViewIsSelect(2 == index);
        blackColorSelect.setViewIsSelect(3 == index);
        if (index == 3) {
            ReadSettingUtil.INSTANCE.setNightStyle();
        } else {
            MMKVUtils.INSTANCE.putInt("select_font_color", index);
            ReadSettingUtil.INSTANCE.setDayStyle();
        }
        EventBus.Companion.event("select_font_color").post("");
        refreshStyles();

    }

    private void onGreenSelected(View view) {
        setBgSelPos(2);
    }

    private void onYellowSelected(View view) {
        setBgSelPos(1);
    }

    private void onGraySelected(View view) {
        setBgSelPos(0);
    }

    /**
     * Steps line spacing down by one while it is at least 5, so the lowest reachable value is 4.
     * The panel restyles only when leaving 10 or landing on 4, since only then does an icon change
     * its gray state; for example, 5 becoming 4 grays the minus icon. The host hears
     * onTextSizeChange even though spacing, not size, changed.
     */
    private void onLineSpaceDecrease(View view) {
        int lineSpace = ReadSettingUtil.INSTANCE.getLineSpace();
        if (lineSpace >= 5) {
            ReadSettingUtil.INSTANCE.setLineSpace(lineSpace - 1);

            if (lineSpace == 10 || (lineSpace - 1) == 4) {
                refreshStyles();
            }

            if(settingListener != null){
                settingListener.onTextSizeChange();
            }
        }
    }

    /**
     * Mirror of the decrease: steps up while below 10, restyling when leaving 4 or reaching 10.
     * For example, 9 becoming 10 grays the plus icon.
     */
    private void onLineSpaceIncrease(View view) {
        int lineSpace = ReadSettingUtil.INSTANCE.getLineSpace();
        if (lineSpace < 10) {
            ReadSettingUtil.INSTANCE.setLineSpace(lineSpace + 1);

            if (lineSpace == 4 || (lineSpace + 1) == 10) {
                refreshStyles();
            }

            if(settingListener != null){
                settingListener.onTextSizeChange();
            }
        }
    }

    /**
     * Reads the size from ReadSettingUtil but writes it to two stores, readSizeKey and font_size,
     * in steps of 2 up to 28. refreshStyles reads font_size, so both writes come before it.
     * Restyling happens when leaving 16 or reaching 28; for example, 26 becomes 28 and grays the
     * plus icon.
     */
    private void onFontIncrease(View view) {
        int fontSize = ReadSettingUtil.INSTANCE.getFontSize();
        if (fontSize < 28) {
            SPUtils.putInt("readSizeKey", fontSize + 2);
            MMKVUtils.INSTANCE.putInt("font_size", fontSize + 2);

            if (fontSize == 16 || (fontSize + 2) == 28) {
                refreshStyles();
            }

            if(settingListener != null){
                settingListener.onTextSizeChange();
            }
        }
    }

    /**
     * Steps down by 2 while the size is at least 18, so 16 is the floor: 18 becomes 16, and the
     * restyle then grays the minus icon. Leaving 28 also restyles, restoring the normal plus icon.
     */
    private void onFontDecrease(View view) {
        int fontSize = ReadSettingUtil.INSTANCE.getFontSize();
        if (fontSize >= 18) {
            SPUtils.putInt("readSizeKey", fontSize - 2);
            MMKVUtils.INSTANCE.putInt("font_size", fontSize - 2);

            if (fontSize == 28 || (fontSize - 2) == 16) {
                refreshStyles();
            }

            if(settingListener != null){
                settingListener.onTextSizeChange();
            }
        }
    }


}
