/*
 * Defines string keys as public static final constants in one final class with no methods or
 * instance state, so other code can share one spelling of each key. Each value is a compile-time
 * constant, so Java copies it into every class that reads it, and those classes must be recompiled
 * after a value changes. No two constants here hold the same value, and values match character for
 * character, including case.
 */
package com.jalvilia.key;

import org.jetbrains.annotations.NotNull;

/**
 * Being final, the class cannot be subclassed; it declares no constructor, so Java gives it a
 * default public one, though an instance would add nothing since every member is static.
 */
public final class BusKeyKt {
    @NotNull
    public static final String LOCK_CHAPTER_EVENT = "lock_chapter_event";
    @NotNull
    public static final String SELECT_FONT_COLOR = "select_font_color";
    /**
     * The value does not repeat the constant's name, so code matching on the stored string must
     * use playlet_is_show.
     */
    @NotNull
    public static final String APP_CONFIG_SHORT_VIDEO_TAB = "playlet_is_show";
    @NotNull
    public static final String START_READING = "start_reading";
    @NotNull
    public static final String LockChapterStateChange = "LockChapterStateChange";
    @NotNull
    public static final String GuideState = "GuideState";
    @NotNull
    public static final String DISMIS_LOCK_SHORT_DIALOG = "dismis_lock_short_dialog";
    @NotNull
    public static final String PLAY_REWARD_VIODE_UNLOCK = "play_reward_viode_unlock";
    @NotNull
    public static final String PLAY_SHORT = "play_short";
    @NotNull
    public static final String PRESENT_CARD = "PresentCard";
    @NotNull
    public static final String OPEN_ONE_CARD = "OpenOneCard";
    /**
     * As with the short video tab key, the value here is is_show_rank rather than the constant's
     * name.
     */
    @NotNull
    public static final String APP_CONFIG_RANK_TAB = "is_show_rank";
    @NotNull
    public static final String SELECT_RANK_NAME = "select_rank_name";
    @NotNull
    public static final String CLOSE_ALL_PROCESS = "close_all_process";
    /**
     * This key, RewardEvent and ReLifeEvent hold all lower-case values, while BannerLoadAdEvent
     * keeps its capitals, so copying a constant name instead of its value would not match.
     */
    @NotNull
    public static final String RequestRewardAdEvent = "requestrewardadevent";
    @NotNull
    public static final String BannerLoadAdEvent = "BannerLoadAdEvent";
    @NotNull
    public static final String RewardEvent = "rewardevent";
    @NotNull
    public static final String ReLifeEvent = "relifeevent";
    @NotNull
    public static final String AFTER_REPORT_REFRESH_DATA = "after_report_refresh_data";
    @NotNull
    public static final String SHOW_SCROLL_TOP_GUIDE = "show_scroll_top_guide";
    @NotNull
    public static final String SHOW_SCROLL_LEFT_GUIDE = "show_scroll_left_guide";
    @NotNull
    public static final String SHOW_SCROLL_LONG_PRESS_GUIDE = "show_scroll_long_press_guide";
    @NotNull
    public static final String High_Light_Event = "High_Light_Event";
    @NotNull
    public static final String Subscribe_Event = "Subscribe_Event";
    @NotNull
    public static final String Login_Success = "Login_Success";
    @NotNull
    public static final String Refresh_Follow_State = "Refresh_Follow_State";
    @NotNull
    public static final String Clear_High_Light = "Clear_High_Light";
    @NotNull
    public static final String Error_Rewarded_List = "Error_Rewarded_List";
    /**
     * Correction_State_No keeps its mixed-case spelling as its value, but Correction_State_Yes
     * below holds the upper-case CORRECTION_STATE_YES, so the pair does not follow one pattern.
     */
    @NotNull
    public static final String Correction_State_No = "Correction_State_No";
    @NotNull
    public static final String Correction_State_Yes = "CORRECTION_STATE_YES";
    @NotNull
    public static final String Add_Paragraph_Correction_Num = "Add_Paragraph_Correction_Num";
    @NotNull
    public static final String Add_OrReduce_Paragraph_Correction_Num = "Add_OrReduce_Paragraph_Correction_Num";
    @NotNull
    public static final String Watch_Reward_Unlock_Chapter = "Watch_Reward_Unlock_Chapter";
    /**
     * Refresh_Pay and Refresh_Pay_Event at the end hold different values, Refresh_Pay and
     * refresh_pay_event, so they act as two separate keys.
     */
    @NotNull
    public static final String Refresh_Pay = "Refresh_Pay";
    @NotNull
    public static final String Continue_Read = "Continue_Read";
    @NotNull
    public static final String Change_Orientation = "Change_Orientation";
    @NotNull
    public static final String Move_To_Tab_0 = "Move_To_Tab_0";
    /**
     * The value drops the underscores of the name; the same holds for Request_Ad just below, whose
     * value is RequestAd.
     */
    @NotNull
    public static final String Jump_To_Lucky_Draw = "JumpToLuckyDraw";
    @NotNull
    public static final String Request_Ad = "RequestAd";
    @NotNull
    public static final String Request_Try_Coupon = "Request_Try_Coupon";
    @NotNull
    public static final String Refresh_Book = "Refresh_Book";
    @NotNull
    public static final String Refresh_Book_Rack = "Refresh_Book_Rack";
    @NotNull
    public static final String Reload_Book = "Reload_Book";
    @NotNull
    public static final String Refresh_Book_City_Tab = "Refresh_Book_City_Tab";
    @NotNull
    public static final String Empty_Message = "Empty_Message";
    @NotNull
    public static final String Refresh_Message = "Refresh_Message";
    @NotNull
    public static final String CHANG_TABLE_READNOVEL = "Chang_Table_ReadNovel";
    @NotNull
    public static final String Hide_System_Bar = "Hide_System_Bar";
    @NotNull
    public static final String Invalid_System_UI = "Invalid_System_UI";
    @NotNull
    public static final String Stop_Rotate_Book_City_Tab = "Stop_Rotate_Book_City_Tab";
    @NotNull
    public static final String Show_Language_Guide = "Show_Language_Guide";
    @NotNull
    public static final String Add_To_Book_Home = "Add_To_Book_Home";
    @NotNull
    public static final String Remove_To_Book_Home = "Remove_To_Book_Home";
    @NotNull
    public static final String Dislike_Novel = "Dislike_Novel";
    @NotNull
    public static final String TAB_CHANGE_HOME = "Tab_Change_Home";
    @NotNull
    public static final String TAB_CHANGE_HOME2 = "Tab_Change_Home2";
    /**
     * Recommend_Tag_Click holds Recommend_Click, without Tag, while Recommend_Tag_Select keeps Tag
     * in its value.
     */
    @NotNull
    public static final String Recommend_Tag_Click = "Recommend_Click";
    @NotNull
    public static final String Recommend_Tag_Select = "Recommend_Tag_Select";
    @NotNull
    public static final String Change_Orientation_Event = "Change_Orientation_Event";
    @NotNull
    public static final String Go_High_Light_Event = "Go_High_Light_Event";
    @NotNull
    public static final String Paragraph_Comment_Number = "Paragraph_Comment_Number";
    /**
     * Double_Reward and Double_Reward_Event hold DoubleReward and DoubleRewardEvent, values
     * without underscores that differ only by the Event suffix.
     */
    @NotNull
    public static final String Double_Reward = "DoubleReward";
    @NotNull
    public static final String Refresh_Diamond = "Refresh_Diamond";
    @NotNull
    public static final String Double_Reward_Event = "DoubleRewardEvent";
    @NotNull
    public static final String Switch_Novel_Column = "Switch_Novel_Column";
    @NotNull
    public static final String Novel_Collect_State = "Novel_Collect_State";
    /**
     * Differs from Paragraph_Comment_Number only by the _Reduce suffix, so the shorter value is a
     * prefix of this one.
     */
    @NotNull
    public static final String Paragraph_Comment_Number_Reduce = "Paragraph_Comment_Number_Reduce";
    @NotNull
    public static final String Remove_Read_Activity = "Remove_Read_Activity";
    @NotNull
    public static final String Show_Order_Continue_Dialog = "Show_Order_Continue_Dialog";
    /**
     * Login_FAIL holds LOGIN_FAIL in upper case, unlike Login_Success and Logout_Success, which
     * keep mixed case.
     */
    @NotNull
    public static final String Login_FAIL = "LOGIN_FAIL";
    @NotNull
    public static final String Logout_Success = "Logout_Success";
    @NotNull
    public static final String Refresh_Font_Size = "Refresh_Font_Size";
    /**
     * A new key needs a value not already used above, since keys are told apart only by their
     * strings.
     */
    @NotNull
    public static final String Refresh_Pay_Event = "refresh_pay_event";

}
