/*
 * Holds a flat table of shared string keys, int codes and timing numbers, plus a few mutable
 * static values that other classes read and change at run time. The class is shaped like a Kotlin
 * object: one INSTANCE exists, the constructor is private, and the instance getters and setters at
 * the end only read and write static fields, so every caller sees one shared value. The final
 * String and int fields are compile-time constants that javac copies into each class that uses
 * them. The non-final fields are read at run time. UserSessionUtils uses several of these keys as
 * MMKV store keys when it wipes a signed-out user's data.
 */
package com.example.mvvm.utils;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;

public final class MainConstant {
    /**
     * The only object of this class. Its methods touch nothing but static fields, so calling them
     * through INSTANCE reaches the same storage as reading the fields directly.
     */
    @NotNull
    public static final MainConstant INSTANCE = new MainConstant();

    /**
     * Every static final String here is a compile-time constant, so javac inlines its text into
     * each class that uses it. Changing a value therefore takes effect only in classes compiled
     * after the change.
     */
    @NotNull
    public static final String UN_REGISTER = "account_cancellation";
    /**
     * Not final and not a constant, so it is read at run time and setEMAIL_BY_REGIST can replace
     * it for every later reader. It starts at 1 and EMAIL_BY_RESET_PASSWORD at 2, but nothing in
     * this class keeps the two distinct once either setter has run.
     */
    public static int EMAIL_BY_REGIST = 1;
    public static int EMAIL_BY_RESET_PASSWORD = 2;

    @NotNull
    public static final String AGREE_USER_PRIVACY = "agree_user_privacy";

    @NotNull
    public static final String AGREE_COLLECT_PHOTO = "agree_collect_photo";

    @NotNull
    public static final String ADJUST_INITIALIZE = "adjust_initialize";
    @NotNull
    public static final String IS_SHOW_FIND = "is_show_find";
    /**
     * The key text is only reward_ratio even though the field carries the APP_CONFIG_ prefix. A
     * lookup matches on the text, so renaming the field changes no match, while editing the text
     * does.
     */
    @NotNull
    public static final String APP_CONFIG_REWARD_RATIO = "reward_ratio";
    @NotNull
    public static final String SHOW_SIGN_IN_WINDOW_STATE = "show_sign_in_window_state";
    @NotNull
    public static final String APP_CONFIG_NATIVE_AD_TIMEOUT = "app_config_native_ad_timeout";
    @NotNull
    public static final String APP_CONFIG_NATIVE_BANNER_AD_TIMEOUT = "app_config_native_banner_ad_timeout";
    @NotNull
    public static final String APP_CONFIG_ADPROPER_NATIVE_BANNER_AD_TIMEOUT = "app_config_adproper_native_banner_ad_timeout";
    @NotNull
    public static final String APP_CONFIG_ADPROPER_IS_EXPOSURE_DATA = "app_config_adproper_is_exposure_data";
    @NotNull
    public static final String APP_CONFIG_NOVEL_READ_POPUP_SHARE_INTERVAL_MINUTE = "app_config_novel_read_popup_share_interval_minute";
    @NotNull
    public static final String APP_CONFIG_CORRECTION_VOTE_SHOW_PERCENT = "app_config_correction_vote_show_percent";
    @NotNull
    public static final String APP_CONFIG_PERMISSION_NOTIFY_INTERVAL = "app_config_permission_notify_interval";
    @NotNull
    public static final String APP_CONFIG_PERMISSION_NOTIFY_INTERVAL_TIME = "app_config_permission_notify_interval_time";
    @NotNull
    public static final String APP_CONFIG_FLOW_AD_LOAD_NUM = "app_config_flow_ad_load_num";
    /**
     * Lower-case fields such as this one, app_config_guide_add_bookshelf, appPopupID and
     * appPopupTime use their own text as the name, unlike the upper-case constants around them.
     */
    @NotNull
    public static final String app_config_free_advert_minute = "app_config_free_advert_minute";
    /**
     * The field name and the key text differ widely here. Searching the code for the stored text
     * finds this field only by its string, not by the name READ_PAGE.
     */
    @NotNull
    public static final String READ_PAGE = "app_config_valid_read_chapter_page_count";
    @NotNull
    public static final String app_config_guide_add_bookshelf = "app_config_guide_add_bookshelf";
    @NotNull
    public static final String appPopupID = "appPopupID";
    @NotNull
    public static final String appPopupTime = "appPopupTime";
    /**
     * A separate key from WALLETCOUNT further down. clearAllUserData resets only WALLETCOUNT, so
     * an entry stored under this key is left in place on sign-out.
     */
    @NotNull
    public static final String WALLETCOUNT2 = "WALLETCOUNT2";
    /**
     * Same text as UserSessionUtils.KEY_GGC, so both names reach one store entry. The upper-case
     * GGC key that clearAllUserData also blanks is a different entry, because key text is
     * case-sensitive.
     */
    @NotNull
    public static final String GGC = "ggc";
    @NotNull
    public static final String h5Version = "h5Version";
    @NotNull
    public static final String adJust = "adjust_";
    @NotNull
    public static final String First_Select_Language_Activity = "First_Select_Language_Activity";
    /**
     * Same text as UserSessionUtils.KEY_USER_APP_TOKEN. When clearAllUserData writes "" under this
     * key, it empties the token that setUserAppToken stored, and getUserAppToken then returns "".
     */
    @NotNull
    public static final String USERAPPTOKEN = "userAppToken";
    @NotNull
    public static final String APP_ABOUTSHAREMONEY = "app_aboutsharemoney";
    @NotNull
    public static final String APP_H5_GETSHAREMONEY = "app_h5_getsharemoney";
    /**
     * clearAllUserData resets this key to "" on sign-out, as it does COUNTRY below, while it
     * resets MyApprenticeNum, OPENWALLET and WALLETCOUNT with typed zero or false values.
     */
    @NotNull
    public static final String PHONE_NUMBER = "phone_number";

    @NotNull
    public static final String EMAIL_SELECT = "email_select";

    @NotNull
    public static final String PHONE_SELECT = "phone_select";

    @NotNull
    public static final String PHONE_SELECT_ALL = "phone_select_all";

    @NotNull
    public static final String CHANNELCODE = "channelCode";
    @NotNull
    public static final String MOBILEREGIONCODE = "mobileRegionCode";
    @NotNull
    public static final String LANGUAGE = "language";
    @NotNull
    public static final String COUNTRY = "country";
    @NotNull
    public static final String INSTALL_VERSION_CODE = "install_version_code";
    @NotNull
    public static final String ISSAVECHANNEL = "issavechannel";

    /**
     * clearAllUserData writes this entry with putInt(..., 0), so after a sign-out it holds an int.
     * Code that reads it back should use the int getter to stay consistent with that write.
     */
    @NotNull
    public static final String MyApprenticeNum = "MyApprenticeNum";

    @NotNull
    public static final String GOOGLEADID = "googleadid";

    @NotNull
    public static final String FACEBOOKKEFU = "facebookkefu";

    @NotNull
    public static final String firstInterstLabel = "first_interst_Label";

    @NotNull
    public static final String selectLabel = "select_label";

    @NotNull
    public static final String InstallReferrer = "InstallReferrer";

    /**
     * A plain static flag that starts false on class load and changes only through
     * setCloseIconShowHome or a direct assignment. Nothing in this class persists it, so a new
     * process starts again from false.
     */
    public static boolean closeIconShowHome;

    /**
     * Works like closeIconShowHome. It starts false and is shared by every reader in the process.
     */
    public static boolean closeIconShowMe;

    @NotNull
    public static final String FIRSTOPEN = "firstopen";

    @NotNull
    public static final String HomeSpeedKey = "HomeSpeedKey";

    @NotNull
    public static final String HomeReadSizeKey = "HomeReadSizeKey";

    @NotNull
    public static final String readSizeKey = "readSizeKey";

    @NotNull
    public static final String ARTICLEBROWSERTEXTSIZE = "ARTICLEBROWSERTEXTSIZE";

    /**
     * 上传图片 requestCode
     */
    public static final int REQUEST_CODE_MAIN = 0x000a;

    /**
     * 0x000b is 11, one above REQUEST_CODE_MAIN (0x000a, 10). RequestCodeCodeForSelectCountry (12)
     * and ResultOk (13) follow, so these four codes are all different and can share one switch
     * without clashing.
     */
    public static final int RESULT_CODE_VIEW_IMG = 0x000b;

    /**
     * A compile-time int, inlined into callers like the String keys. Changing the limit of 10
     * takes effect only in code recompiled afterwards.
     */
    public static final int MAX_SELECT_PIC_NUM = 10;

    @NotNull
    public static final String IMG_LIST = "img_list";

    @NotNull
    public static final String POSITION = "position";

    /**
     * Pairs with WIDTHPIXELS, 642. The two give a width-to-height ratio of 642 / 350, about 1.83.
     */
    public static final int HEIGHTPIXELS = 350;

    public static final int WIDTHPIXELS = 642;

    @NotNull
    public static final String INVITE_CODE = "invite_code";

    @NotNull
    public static final String FILE_NAME_SETTING = "setting";

    @NotNull
    public static final String Setting_Day_Style = "day_style";

    @NotNull
    public static final String Setting_Font_Size = "font_size";

    @NotNull
    public static final String Setting_Line_Space = "line_space";

    @NotNull
    public static final String Setting_Bright_Progress = "bright_progress";

    /**
     * The channel names below keep mixed casing (Facebook and Whatsapp capitalised,
     * whatsAppBusiness and wechatBusiness not). String.equals is case-sensitive, so any comparison
     * must use the exact text.
     */
    @NotNull
    public static final String FACEBOOK = "Facebook";

    @NotNull
    public static final String TWITTER = "Twitter";

    @NotNull
    public static final String WHATSAPP = "Whatsapp";

    @NotNull
    public static final String WHATSAPP_BUSINESS = "whatsAppBusiness";

    @NotNull
    public static final String WECHATMOMENTS = "WechatMoments";

    @NotNull
    public static final String WECHAT = "Wechat";

    @NotNull
    public static final String WECHAT_BUSINESS = "wechatBusiness";

    @NotNull
    public static final String MESSENGER = "Messenger";

    @NotNull
    public static final String EMAIL = "Email";

    @NotNull
    public static final String Telegram = "Telegram";

    @NotNull
    public static final String Line = "Line";

    @NotNull
    public static final String Zalo = "Zalo";

    @NotNull
    public static final String COPY = "Copy";

    @NotNull
    public static final String Share_DisLike = "share_DisLike";

    @NotNull
    public static final String SHOW_Language_Selected = "SHOW_Language_Selected";

    @NotNull
    public static final String GetArticleShareInfo = "GetArticleShareInfo";

    @NotNull
    public static final String SelectCountry = "SelectCountry";

    public static final int RequestCodeCodeForSelectCountry = 0x000c;

    /**
     * 13 is not Activity.RESULT_OK, which is -1. A caller that finishes with the platform code
     * will not match this value, and one that sets this value will not match RESULT_OK.
     */
    public static final int ResultOk = 0x000d;

    @NotNull
    public static final String ARTICLEBROWSERRECORD = "ArticleBrowserRecord";

    @NotNull
    public static final String ISFIRSTMAIN = "isfirstmain";

    @NotNull
    public static final String CHECKINTIME = "CheckInTime";

    @NotNull
    public static final String Splash_AD_Last_Json = "Splash_AD_Last_Json";

    @NotNull
    public static final String Splash_AD_Cache_Img_Path = "Splash_AD_Cache_Img_Path";

    @NotNull
    public static final String Splash_AD_Last_Show_Time = "Splash_AD_Last_Show_Time";

    /**
     * clearAllUserData resets this key with putBoolean(..., false) and WALLETCOUNT with
     * putInt(..., 0). Each entry keeps the type of its own reset.
     */
    @NotNull
    public static final String OPENWALLET = "OPENWALLET";

    @NotNull
    public static final String WALLETCOUNT = "WALLETCOUNT";

    @NotNull
    public static final String ARTICLECOLLECTYES = "articleCollectyes";

    @NotNull
    public static final String ARTICLECOLLECTNO = "articleCollectno";

    @NotNull
    public static final String ARTICLEREISRECOMMENDYES = "articlereisrecommendyes";

    @NotNull
    public static final String ARTICLEREISRECOMMENDNO = "articlereisrecommendno";

    @NotNull
    public static final String ARTICLEREPORT = "articleReport";

    @NotNull
    public static final String ARTICLEBROWSERRECORDSHOWALLCOUNT = "articlebrowserrecordshowallcount";

    @NotNull
    public static final String GOOGLE_MESSAGE_TOKEN = "google_message_token";

    @NotNull
    public static final String QUERYCOUNTRYBYIPREQUEST = "QueryCountryByIpRequest";

    @NotNull
    public static final String SAVECHANNELORIGINALINFOREQUEST = "saveChannelOriginalInfoRequest";

    @NotNull
    public static final String LISTOFAVAILABLECOUNTRIESRESPONSE = "ListOfAvailableCountriesResponse";

    @NotNull
    public static final String KEY_DEEPLINK = "key_deeplink";

    @NotNull
    public static final String KEY_DEEPLINK_URL = "key_deeplink_url";

    @NotNull
    public static final String KEY_DEEPLINK_FROM_FACEBOOK = "key_deeplink_from_facebook";

    @NotNull
    public static final String KEY_FB_NOVELID = "key_fb_novelid";

    @NotNull
    public static final String KEY_FB_CHAPTERID = "key_fb_chapterid";

    @NotNull
    public static final String KEY_VIPTIME = "key_viptime";

    @NotNull
    public static final String DYNAMIC_LINKS_URI_PREFIX = "https://links.example";

    @NotNull
    public static final String SYSTEM = "System";

    /**
     * Holds the word empty, not an empty string. TextUtils.isEmpty on it returns false, and it is
     * not equal to "".
     */
    @NotNull
    public static final String EMPTY = "empty";

    @NotNull
    public static final String NOT_SHOW_AGAIN = "NOT_SHOW_AGAIN";

    @NotNull
    public static final String DAILY_READING_RULES = "daily_reading_rules";

    @NotNull
    public static final String READ_ORIENTATION = "read_orientation";

    @NotNull
    public static final String AWARD_PROGRESS = "award_progress";

    @NotNull
    public static final String RECORD_SELECT_LOCK = "record_select_lock";

    @NotNull
    public static final String KEY_CARD_POP = "record_select_lock";

    @NotNull
    public static final String ARTICLE_RECOMMENT_LIST_RECOMMENT_TOPIC_COUNT = "article_recomment_list_recomment_topic_count";

    @NotNull
    public static final String ARTICLE_TITLE_LENGTH = "article_title_length";

    @NotNull
    public static final String ARTICLE_CONTENT_LENGTH = "article_content_length";

    @NotNull
    public static final String SHOW_PRIVACY = "show_privacy";

    @NotNull
    public static final String APP_ARTICLE_LIST_CACHE_TIME = "app_article_list_cache_time";

    @NotNull
    public static final String COMMEND_SEND_CHAT_MIN_WORD_LIMIT = "commend_send_chat_min_word_limit";

    @NotNull
    public static final String APP_H5_FREE_AD_CARD_PURCHASE_RECORD_PAGE = "app_h5_free_ad_card_purchase_record_page";

    @NotNull
    public static final String APP_H5_FREE_AD_CARD_PURCHASE_PAGE = "app_h5_free_ad_card_purchase_page";

    @NotNull
    public static final String APP_H5_COUPON = "app_h5_coupon";

    @NotNull
    public static final String APP_H5_COUPON_ILLUSTRATE = "app_h5_coupon_illustrate";

    @NotNull
    public static final String APP_H5_INVITEFRIEND = "app_h5_invitefriend";

    @NotNull
    public static final String APP_H5_RANKING = "app_h5_ranking";

    @NotNull
    public static final String APP_H5_SHOURUMINGXI = "app_h5_shourumingxi";

    @NotNull
    public static final String APP_H5_WOYAODUIHUAN = "app_h5_woyaoduihuan";

    @NotNull
    public static final String APP_H5_REPORT_AN_INTERMEDIATE_PAGE = "report_an_intermediate_page";

    @NotNull
    public static final String APP_H5_ACTIVITY_CENTER = "app_h5_activity_center";

    @NotNull
    public static final String APP_H5_LUCKY_WHEEL = "app_h5_lucky_wheel";

    @NotNull
    public static final String APP_H5_MY_PUSH_SETTING = "app_h5_my_push_setting";

    @NotNull
    public static final String APP_H5_NICKSTATUS = "app_h5_nickStatus";

    @NotNull
    public static final String APP_H5_NOVEL_READ_CARD_BUY_LIST = "app_h5_novel_read_card_buy_list";

    @NotNull
    public static final String APP_H5_NOVEL_READ_CARD_LIST = "app_h5_novel_read_card_list";

    @NotNull
    public static final String APP_H5_READ_REWARD_GOLD_RULE = "app_h5_read_reward_gold_rule";

    @NotNull
    public static final String APP_H5_USER_RECHARGE = "app_h5_user_recharge";

    @NotNull
    public static final String APP_TASK_DIALOG_SHOW_DATA = "app_task_dialog_show_data";

    @NotNull
    public static final String ACTIVITY_CENTER_SIGN_IN = "activity_center_sign_in";

    @NotNull
    public static final String POP_UP_PROTOCOL_CONTENT = "pop-up_protocol_content";

    @NotNull
    public static final String POP_UP_PROTOCOL_CONTENT_TITLE = "pop-up_protocol_content_title";

    @NotNull
    public static final String APP_H5_INVITE_CODE = "app_h5_invite_code";

    @NotNull
    public static final String FREE_AD_TIME = "free_ad_time";

    /**
     * ACTION_CHECK, ACTION_SEND, MORE_SMALL and COMMENT_JUMP take the four consecutive values
     * 0x8896 to 0x8899, listed out of order. They sit far from the small codes 10 to 13 above, so
     * the two groups never collide.
     */
    public static final int ACTION_CHECK = 0x8898;

    public static final int ACTION_SEND = 0x8899;

    public static final int MORE_SMALL = 0x8896;

    public static final int COMMENT_JUMP = 0x8897;

    @NotNull
    public static final String APP_REQUEST_API_DOMAIN_URL = "app_request_api_domain_url";

    @NotNull
    public static final String APP_H5_COMPLAINT_BOOK = "app_h5_complaint_book";

    @NotNull
    public static final String INTERNAL_JUMP = "Internal_jump";

    @NotNull
    public static final String APP_H5_REPORT_PUBLISHER = "app_h5_report_publisher";

    @NotNull
    public static final String APP_H5_ERROR_INSTRUCTIONS_PAGE = "app_h5_error_Instructions_page";

    @NotNull
    public static final String APP_H5_COMMENT_REPORT_PAGE = "app_h5_comment_report_page";

    @NotNull
    public static final String APP_H5_ARTICLE_REPORT_PAGE = "app_h5_article_report_page";

    @NotNull
    public static final String APP_H5_ARTICLE_COMMENT_FORBIDDEN = "app_h5_article_comment_forbidden";

    @NotNull
    public static final String FIRST_OPEN_APP = "first_open_app";

    @NotNull
    public static final String FREE_READING_CARD_DIALOG = "free_reading_card_dialog";

    @NotNull
    public static final String APP_H5_LOGIN_OUT = "app_h5_login_out";

    @NotNull
    public static final String CONTACT_US = "contact_us";

    @NotNull
    public static final String ADTRACKINGENABLED = "adtrackingenabled";

    @NotNull
    public static final String Guide_Select_Language = "Guide_Select_Language";

    @NotNull
    public static final String EDIT = "edit";

    @NotNull
    public static final String CANCEL = "cancel";

    @NotNull
    public static final String ADLISTPOSITION = "adlistposition";

    @NotNull
    public static final String APP_GET_VIP_SHARE_CHANNEL = "app_get_vip_share_channel";

    @NotNull
    public static final String CREATE_VISITOR_GOLD = "create_visitor_gold";

    @NotNull
    public static final String FIRST_OPEN_ARTICLE_COMMENT = "first_open_article_comment";

    @NotNull
    public static final String Dont_Add_Param = "Dont_Add_Param";

    @NotNull
    public static final String notificationDialogShow = "notificationDialogShow";

    @NotNull
    public static final String notificationDialogShowSetting = "notificationDialogShow_setting";

    @NotNull
    public static final String AD_DELAY = "ad_delay";

    @NotNull
    public static final String ANSWER_TIME = "answer_time";

    @NotNull
    public static final String SHIWAN_TOP_LIST = "shiwan_top_list";

    @NotNull
    public static final String RELAY_SUCCESS_REWARD_GOLD_STR = "relay_success_reward_gold_str";

    @NotNull
    public static final String FIRST_OPEN_AWARD_DIALOG = "first_open_award_dialog";

    @NotNull
    public static final String SHOW_CONTENT_ERROR_REWARDED_RULE_TIP = "show_error_rewarded_rule_tip";

    @NotNull
    public static final String SYSTEM_PUSH_TIP_INTERVAL = "system_push_tip_interval";

    @NotNull
    public static final String LEADERBOARD_PAGE = "leaderboard_page";

    @NotNull
    public static final String SHOW_AGAIN_DIALOG = "show_again_dialog";

    @NotNull
    public static final String SHOW_OPEN_SCREEN = "show_open_screen";

    @NotNull
    public static final String PIC_PATH = "pic_path";

    @NotNull
    public static final String RELAY_SUCCESS_REWARD_GOLD = "relay_success_reward_gold";

    @NotNull
    public static final String GET_ANSWER_INTERVAL_TIME = "get_answer_interval_time";

    @NotNull
    public static final String OFFERWALL_MIDDLE_PAGE = "offerwall_middle_page";

    @NotNull
    public static final String REWARD_COUNT = "reward_count";

    @NotNull
    public static final String REPORT_A_BUG = "report_a_bug";

    @NotNull
    public static final String CASH_OUT_RECORD = "cash_out_record";

    @NotNull
    public static final String SHOW_CONTENT_CORRECTION = "show_content_correction";

    @NotNull
    public static final String OFFER_INTEGRAL_WALL_QUESTIONNAIRE = "offer_Integral-wall_questionnaire";

    @NotNull
    public static final String FIRST_OPEN_ARTICLE_INFO = "first_open_article_info";

    @NotNull
    public static final String Splash_LAST_ACTIVITY = "splash_last_activity";

    /**
     * These locale strings use the language_COUNTRY underscore shape that Locale.toString()
     * produces, for example new Locale("en", "US") gives en_US. They are not the hyphenated BCP 47
     * form that Locale.toLanguageTag() returns.
     */
    @NotNull
    public static final String ko_KR = "ko_KR";
    @NotNull
    public static final String vi_VN = "vi_VN";
    @NotNull
    public static final String pt_PT = "pt_PT";
    @NotNull
    public static final String zh_CN = "zh_CN";
    @NotNull
    public static final String ms_MY = "ms_MY";
    @NotNull
    public static final String id_ID = "id_ID";
    @NotNull
    public static final String tl_PH = "tl_PH";
    @NotNull
    public static final String th_TH = "th_TH";
    @NotNull
    public static final String ja_JP = "ja_JP";
    @NotNull
    public static final String en_US = "en_US";
    @NotNull
    public static final String es_ES = "es_ES";

    public static final long pickTime = 3000;

    @NotNull
    public static final String AdjustLoginToken = "ADJUST_EVENT_TOKEN";

    public static final int AD_DETECT_INTERVAL_TIME = 1000;

    @JvmField
    public static int AD_LOADING_TIME = 15000;

    /**
     * Same text as COMMEND_SEND_CHAT_MIN_WORD_LIMIT above, so either field yields the same key
     * wherever it is used or compared.
     */
    @NotNull
    public static final String commend_send_chat_min_word_limit = "commend_send_chat_min_word_limit";

    /**
     * Private, so no object beyond INSTANCE can be built. Callers reach state through the static
     * fields or INSTANCE's methods.
     */
    private MainConstant() {}

    /**
     * Returns the live static value, false until a setter or a direct assignment changes it.
     */
    public final boolean getCloseIconShowHome() {
        return closeIconShowHome;
    }

    public final boolean getCloseIconShowMe() {
        return closeIconShowMe;
    }

    /**
     * Returns the current shared value, which is no longer the start value 1 once
     * setEMAIL_BY_REGIST or a direct write has run.
     */
    public final int getEMAIL_BY_REGIST() {
        return EMAIL_BY_REGIST;
    }

    /**
     * Returns the live field, starting at 2 and changed by setEMAIL_BY_RESET_PASSWORD or a direct
     * write.
     */
    public final int getEMAIL_BY_RESET_PASSWORD() {
        return EMAIL_BY_RESET_PASSWORD;
    }

    /**
     * Assigns without any check. The new value is at once visible to direct readers of
     * MainConstant.closeIconShowHome, because both paths use the same static field.
     */
    public final void setCloseIconShowHome(boolean show) {
        closeIconShowHome = show;
    }

    public final void setCloseIconShowMe(boolean show) {
        closeIconShowMe = show;
    }

    /**
     * Accepts any int, including 2, which would make it equal to EMAIL_BY_RESET_PASSWORD. Because
     * the field is not final, direct readers see the change as well.
     */
    public final void setEMAIL_BY_REGIST(int value) {
        EMAIL_BY_REGIST = value;
    }

    /**
     * Like setEMAIL_BY_REGIST, it overwrites the shared static value with no range or clash check.
     */
    public final void setEMAIL_BY_RESET_PASSWORD(int value) {
        EMAIL_BY_RESET_PASSWORD = value;
    }
}
