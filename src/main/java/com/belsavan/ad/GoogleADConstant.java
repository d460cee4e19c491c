/*
 * Holds string keys for ad placements and identifiers for ad networks in one place. The placement
 * codes are matched by value against adpositioncode in the placement configs. For example,
 * NOVEL_UNITE_NATIVE, NOVEL_CHAPTER_UP_DOWN and NOVEL_CHAPTER_LEFT_RIGHT carry the same text that
 * ADUtil passes as literals. Lookups compare by value, so a renamed constant with unchanged text
 * still matches, while changed text breaks the match.
 */
package com.belsavan.ad;

public class GoogleADConstant {
    public static final String ACTIVE_CHECK_IN = "active_check_in";
    public static final String ACTIVE_TOP_REWARD = "active_top_reward";
    public static final String ARTICLEDETAIL_COMMENT_TOP_NATIVE = "articledetail_comment_top_native";
    public static final String ARTICLEDETAIL_EXPAND = "articledetail_expand";
    public static final String ARTICLEDETAIL_RECOMMEND = "articledetail_recommend";
    public static final String ARTICLEDETAIL_TOP = "articledetail_top";
    public static final String ARTICLELIST_INNER = "articlelist_inner";
    public static final String BITLABS_TOKEN = "YOUR_BITLABS_TOKEN";
    public static final String Banner_AD_Appid = "YOUR_ADMOB_APP_ID";
    public static final String Banner_AD_Appid_Test = "ca-app-pub-3940256099942544~3347511713";
    public static final String CASHOUT_TOP = "cashout_top";
    /**
     * Unlike most codes here, this value contains a hyphen and does not follow its constant's
     * name, so it must be copied exactly where it is matched.
     */
    public static final String CHECK_ACTIVE = "active_top_check-in";
    public static final String FIND_LIST = "find_list";
    public static final String MY_ENTERINVITECODE = "my_enterinvitecode";
    public static final String MY_INFORMATION_PAGE = "my_information_page";
    public static final String MY_INFORMATION_TOP = "my_information_top";
    public static final String MY_POINTSRECORD = "my_pointsrecord";
    public static final String MY_WITHDRAW = "my_withdraw";
    /**
     * The constant's name and its value differ. Matching uses the value "novel_chapter_ad_answer",
     * not the name.
     */
    public static final String NOVEL_ANSWER_RESULT_REWARD = "novel_chapter_ad_answer";
    public static final String NOVEL_CHAPTER_AD_FREE = "novel_chapter_ad_free";
    public static final String NOVEL_CHAPTER_END_INSERT = "novel_chapter_end_insert";
    public static final String NOVEL_CHAPTER_LEFT_RIGHT = "novel_chapter_left_right";
    public static final String NOVEL_CHAPTER_PAGE_BOTTOM = "novel_chapter_page_bottom";
    public static final String NOVEL_CHAPTER_PAGE_INSRET = "novel_chapter_page_insret";
    public static final String NOVEL_CHAPTER_POINT_MISS = "novel_chapter_point_miss";
    public static final String NOVEL_CHAPTER_UP_DOWN = "novel_chapter_up_down";
    public static final String NOVEL_FOLLOW_PAGE_TOP = "novel_follow_page_top";
    public static final String NOVEL_LIST_TOP = "novel_list_top";
    public static final String NOVEL_UNITE_NATIVE = "novel_unite_native";
    public static final String OFFER_LIST_TOP = "offer_list_top";
    public static final String OKSPIN_APPKEY = "YOUR_OKSPIN_APPKEY";
    public static final String OKSPIN_HUDONG_PLACEMENTID = "9119";
    /**
     * This field and the next one are not final, so code anywhere can reassign them at runtime.
     * Both start with the same placement id.
     */
    public static String OKSPIN_ICON_HOME = "9120";
    public static String OKSPIN_ICON_ME = "9120";
    public static final String OKSPIN_PLACEMENTID = "9118";
    public static final String RECORDS_TOP = "records_top";
    public static final String REVIEW_HOT_LIST = "review_hot_list";
    public static final String REVIEW_NEW_LIST = "review_new_list";
    public static final String SHORT_PLAY_REWARD = "short_play_reward";
    public static final String TOPIC_DISCUSS_DETAIL_LIST = "topic_discuss_detail_list";
    public static final String TOPIC_DISCUSS_LIST = "topic_discuss_list";
    public static final String YEAHMOBI_SLOT_ID = "96700407";
}
