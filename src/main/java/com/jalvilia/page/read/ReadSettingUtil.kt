package com.jalvilia.page.read

import android.graphics.Color
import com.example.mvvm.mmkv.MMKVUtils
import com.example.mvvm.utils.MainConstant
import com.pointsculture.finovel.R

/**
 * The reader's stored settings (day or night, background, font size, line space, brightness) and
 * the colours and drawables each theme gives the pages.
 */
object ReadSettingUtil {

    /** Paragraphs start with two ideographic spaces, the indent the paginator recognises. */
    private const val INDENT = "\u3000\u3000"

    private val dayBackgrounds = intArrayOf(Color.parseColor("#F5F5F5"), Color.parseColor("#F6EDD4"), Color.parseColor("#DDEEDC"))
    private val nightBackground = Color.parseColor("#1C1C1C")

    fun isDay(): Boolean = MMKVUtils.getBoolean(MainConstant.Setting_Day_Style, true)

    fun setDayStyle() = MMKVUtils.putBoolean(MainConstant.Setting_Day_Style, true)

    fun setNightStyle() = MMKVUtils.putBoolean(MainConstant.Setting_Day_Style, false)

    /** Font size in sp, 16..28 in steps of 2. */
    fun getFontSize(): Int = MMKVUtils.getInt(MainConstant.Setting_Font_Size, 20)

    /** Line space in dp, 4..10. */
    fun getLineSpace(): Int = MMKVUtils.getInt(MainConstant.Setting_Line_Space, 6)

    fun setLineSpace(lineSpace: Int) = MMKVUtils.putInt(MainConstant.Setting_Line_Space, lineSpace)

    fun getBrightProgress(): Int = MMKVUtils.getInt(MainConstant.Setting_Bright_Progress, 50)

    fun indent(): String = INDENT

    /** How many characters the indent takes at a paragraph's start. */
    fun intent(): Int = INDENT.length

    fun bgColorId(): Int =
        if (isDay()) dayBackgrounds[MMKVUtils.getInt("select_font_color", 0).coerceIn(0, 2)] else nightBackground

    fun textColorId(): Int = if (isDay()) Color.parseColor("#333333") else Color.parseColor("#8A8A8A")

    fun bgBalanceViewColorId(): Int = bgColorId()

    fun getBalanceViewBgDrawable(): Int = if (isDay()) R.drawable.bg_read_balance_day else R.drawable.bg_read_balance_night

    fun bgDrawableId(): Int = if (isDay()) R.drawable.bg_read_recommend_day else R.drawable.bg_read_recommend_night

    fun endDrawableId(): Int = if (isDay()) R.drawable.icon_read_end_day else R.drawable.icon_read_end_night

    fun endMoreBookTextColorId(): Int = if (isDay()) Color.parseColor("#019118") else Color.parseColor("#0A721A")

    fun endMoreBookIconId(): Int = if (isDay()) R.drawable.icon_read_more_day else R.drawable.icon_read_more_night

    fun endLineColorId(): Int = if (isDay()) Color.parseColor("#DDDDDD") else Color.parseColor("#2F2F2F")

    fun endChangeDrawableId(): Int = if (isDay()) R.drawable.bg_read_change_day else R.drawable.bg_read_change_night

    fun endChangeTextColorId(): Int = if (isDay()) Color.parseColor("#333333") else Color.parseColor("#ACACAC")

    fun endChangeIconId(): Int = if (isDay()) R.drawable.icon_read_change_day else R.drawable.icon_read_change_night
}
