/*
 * Holds the app's string-resource IDs as named int constants, so code can pass a name such as
 * app_name to Android calls that take a string resource ID, like Context.getString,
 * Resources.getString or TextView.setText(int), instead of a bare number. There are 2084
 * constants, all public static final int, with no methods and no mutable state. Values start at
 * 0x7f120000 and rise by one per declaration, except for a single jump of four between
 * tt_request_pb_error and tt_reward_feedback. Because every value is larger than the one before
 * it, no two names share an ID. The names run in character-code order (uppercase, then underscore,
 * then lowercase), apart from three welderia_ entries placed after the ps_ group.
 */
package com.jalvilia.welnera;

/**
 * Final with a private constructor, so it can be neither subclassed nor instantiated and only
 * serves as a namespace for the constants below. Each field is a constant variable, so Java code
 * that reads one, for example R$string.app_name, embeds the literal value at the use site and does
 * not trigger initialization of this class. A caller built against one value therefore keeps that
 * value until it is rebuilt. That makes referring to these IDs by name, never by a copied number,
 * the only way to stay in step with this table.
 */
public final class R$string {
  /**
   * First and lowest entry: index 0, so its value is the table's base 0x7f120000. Up to
   * tt_request_pb_error, each later value equals this base plus the entry's position, which is how
   * 0x7f12000a lands on Collection_Ranking, the eleventh entry. Add sorts first because uppercase
   * letters (0x41–0x5A) come before underscore (0x5F) and lowercase letters in character-code
   * order.
   */
  public static final int Add = 0x7f120000;

  /**
   * The two After_blocking_ names hold adjacent values, 0x7f120001 and 0x7f120002, only because of
   * where they sort ("author" before "book"). Nothing ties them together otherwise, so code must
   * not reach one by adding 1 to the other.
   */
  public static final int After_blocking_author = 0x7f120001;

  public static final int After_blocking_book = 0x7f120002;

  /**
   * Agree (0x7f120003) and agree (0x7f1200b2, further down) are separate constants, because Java
   * names are case-sensitive. The uppercase form sorts into the leading uppercase block, which
   * puts 175 entries between them. Picking the wrong case compiles cleanly but looks up a
   * different resource.
   */
  public static final int Agree = 0x7f120003;

  /**
   * Names are used exactly as written; the value 0x7f120004 is simply index 4 in the sort.
   */
  public static final int Baru_sahaja = 0x7f120004;

  public static final int Block_Content = 0x7f120005;

  public static final int Block_the_publisher = 0x7f120006;

  public static final int Book_rating_ranking = 0x7f120007;

  public static final int Book_tags = 0x7f120008;

  public static final int Books_added_to_library = 0x7f120009;

  /**
   * Collection_Ranking (0x7f12000a) sorts before Collection_new (0x7f12000b) because uppercase 'R'
   * (0x52) is below lowercase 'n' (0x6E). The same rule orders the Completed_Ranking /
   * Completed_new / Completed_reading_minutes_challenge run right after them.
   */
  public static final int Collection_Ranking = 0x7f12000a;

  public static final int Collection_new = 0x7f12000b;

  public static final int Completed_Ranking = 0x7f12000c;

  public static final int Completed_new = 0x7f12000d;

  public static final int Completed_reading_minutes_challenge = 0x7f12000e;

  public static final int Crop_image = 0x7f12000f;

  public static final int Daily = 0x7f120010;

  public static final int Deactivate_account = 0x7f120011;

  /**
   * Done (0x7f120012) has a lowercase twin done at 0x7f12023b. They are two independent IDs 553
   * positions apart, and either one compiles wherever an int resource ID is expected.
   */
  public static final int Done = 0x7f120012;

  public static final int During_auto_play = 0x7f120013;

  public static final int Email = 0x7f120014;

  /**
   * First of the FaceTec_ entries. They run from 0x7f120015 to 0x7f120042, 46 consecutive values,
   * because the mixed-case prefix keeps them inside the uppercase block. The lowercase
   * facetec_sdk_icon_ names sort into a separate run starting at 0x7f1202c8, so the two groups are
   * not adjacent even though their prefixes differ only in case.
   */
  public static final int FaceTec_accessibility_cancel_button = 0x7f120015;

  public static final int FaceTec_accessibility_torch_button = 0x7f120016;

  public static final int FaceTec_action_accept_photo = 0x7f120017;

  public static final int FaceTec_action_im_ready = 0x7f120018;

  public static final int FaceTec_action_ok = 0x7f120019;

  public static final int FaceTec_action_retake_photo = 0x7f12001a;

  public static final int FaceTec_action_select_id_card = 0x7f12001b;

  public static final int FaceTec_action_select_passport = 0x7f12001c;

  public static final int FaceTec_action_take_photo = 0x7f12001d;

  public static final int FaceTec_camera_permission_enable_camera = 0x7f12001e;

  public static final int FaceTec_camera_permission_header = 0x7f12001f;

  public static final int FaceTec_camera_permission_launch_settings = 0x7f120020;

  public static final int FaceTec_camera_permission_message_auth = 0x7f120021;

  public static final int FaceTec_camera_permission_message_enroll = 0x7f120022;

  public static final int FaceTec_feedback_center_face = 0x7f120023;

  public static final int FaceTec_feedback_face_not_found = 0x7f120024;

  public static final int FaceTec_feedback_face_not_looking_straight_ahead = 0x7f120025;

  public static final int FaceTec_feedback_face_not_upright = 0x7f120026;

  public static final int FaceTec_feedback_hold_steady = 0x7f120027;

  public static final int FaceTec_feedback_move_phone_away = 0x7f120028;

  public static final int FaceTec_feedback_move_phone_closer = 0x7f120029;

  public static final int FaceTec_feedback_move_phone_even_closer = 0x7f12002a;

  public static final int FaceTec_feedback_move_phone_to_eye_level = 0x7f12002b;

  public static final int FaceTec_feedback_use_even_lighting = 0x7f12002c;

  public static final int FaceTec_idscan_capture_hold_steady_message = 0x7f12002d;

  public static final int FaceTec_idscan_capture_id_card_back_instruction_message = 0x7f12002e;

  public static final int FaceTec_idscan_capture_id_card_front_instruction_message = 0x7f12002f;

  public static final int FaceTec_idscan_capture_passport_instruction_message = 0x7f120030;

  public static final int FaceTec_idscan_capture_tap_to_focus_message = 0x7f120031;

  public static final int FaceTec_idscan_review_id_card_back_instruction_message = 0x7f120032;

  public static final int FaceTec_idscan_review_id_card_front_instruction_message = 0x7f120033;

  public static final int FaceTec_idscan_review_passport_instruction_message = 0x7f120034;

  public static final int FaceTec_idscan_type_selection_header = 0x7f120035;

  public static final int FaceTec_instructions_header_ready = 0x7f120036;

  public static final int FaceTec_instructions_message_ready = 0x7f120037;

  public static final int FaceTec_result_facemap_upload_message = 0x7f120038;

  public static final int FaceTec_result_idscan_unsuccess_message = 0x7f120039;

  public static final int FaceTec_result_idscan_upload_message = 0x7f12003a;

  public static final int FaceTec_result_success_message = 0x7f12003b;

  public static final int FaceTec_retry_header = 0x7f12003c;

  public static final int FaceTec_retry_ideal_image_label = 0x7f12003d;

  /**
   * The three numbered retry messages hold consecutive values 0x7f12003e, 0x7f12003f and
   * 0x7f120040. Between _2 and _3 the low byte carries from 0x3f to 0x40. The digit at the end of
   * each name is just part of the identifier and does not appear in the value.
   */
  public static final int FaceTec_retry_instruction_message_1 = 0x7f12003e;

  public static final int FaceTec_retry_instruction_message_2 = 0x7f12003f;

  public static final int FaceTec_retry_instruction_message_3 = 0x7f120040;

  public static final int FaceTec_retry_subheader_message = 0x7f120041;

  public static final int FaceTec_retry_your_image_label = 0x7f120042;

  /**
   * A two-letter constant; its code shows only the value 0x7f120043, index 67 in the table.
   */
  public static final int ID = 0x7f120043;

  public static final int Improve_information = 0x7f120044;

  public static final int In_the_challenge = 0x7f120045;

  public static final int Multi_dimensional_ranking_new = 0x7f120046;

  public static final int New_Books_Ranking = 0x7f120047;

  public static final int New_release_sales_ranking = 0x7f120048;

  public static final int No_comment = 0x7f120049;

  public static final int Ongoing = 0x7f12004a;

  public static final int Other = 0x7f12004b;

  /**
   * Perhatian_country (0x7f12004c) and Perhatian_country_setting (0x7f12004d) are adjacent because
   * the shorter name is a prefix of the longer one. In character-code order a prefix always sorts
   * before its extensions.
   */
  public static final int Perhatian_country = 0x7f12004c;

  public static final int Perhatian_country_setting = 0x7f12004d;

  public static final int Photos = 0x7f12004e;

  public static final int Please_install_WeChat = 0x7f12004f;

  public static final int Please_install_whatsapp = 0x7f120050;

  /**
   * The 10 inside this name has no link to the value 0x7f120051, which comes only from sort
   * position (index 81). Changing the number in the name would move the entry and shift the values
   * that follow it.
   */
  public static final int Please_select_10_tags = 0x7f120051;

  public static final int Please_select_country = 0x7f120052;

  public static final int Post_high_quality_content = 0x7f120053;

  public static final int Reading_Challenge = 0x7f120054;

  public static final int Reading_Preference = 0x7f120055;

  public static final int Reading_popularity_ranking = 0x7f120056;

  /**
   * Recomendation_Ranking_new and Recomendation_new (0x7f120057, 0x7f120058) keep the spelling
   * shown. The lowercase recommend, recommend_cancel and similar names sit far later, from
   * 0x7f1205e2, and are unrelated constants.
   */
  public static final int Recomendation_Ranking_new = 0x7f120057;

  public static final int Recomendation_new = 0x7f120058;

  /**
   * Reject (0x7f120059) differs from lowercase reject (0x7f1205ef) and reject_new (0x7f1205f0)
   * only in case or suffix. The compiler accepts any of the three, so the chosen spelling decides
   * which resource is read.
   */
  public static final int Reject = 0x7f120059;

  public static final int Report_Content_new = 0x7f12005a;

  public static final int Report_the_publisher = 0x7f12005b;

  public static final int Reward_x_points = 0x7f12005c;

  public static final int Sapu = 0x7f12005d;

  public static final int Select_book_tags = 0x7f12005e;

  public static final int Share_books_with_friends = 0x7f12005f;

  public static final int Share_books_with_friends2 = 0x7f120060;

  public static final int Swipe_left_to_view_book_details = 0x7f120061;

  public static final int Swipe_to_read_more_novels = 0x7f120062;

  public static final int The_Reading_Challenge = 0x7f120063;

  public static final int The_latest_updated_books = 0x7f120064;

  public static final int Tip_Ranking = 0x7f120065;

  public static final int Tip_amount_ranking = 0x7f120066;

  public static final int Tip_new = 0x7f120067;

  public static final int Top_Picks = 0x7f120068;

  public static final int Top_Picks_Ranking = 0x7f120069;

  public static final int Unbound = 0x7f12006a;

  public static final int Unlock_episode_x = 0x7f12006b;

  public static final int Unlock_episodes_x_x = 0x7f12006c;

  public static final int Update_Ranking = 0x7f12006d;

  public static final int Update_new = 0x7f12006e;

  public static final int Valid_for_24_hours = 0x7f12006f;

  /**
   * Last uppercase-initial name, at index 0x70 (112). The uppercase block therefore holds 113
   * entries, 0x7f120000 through 0x7f120070.
   */
  public static final int Your_information = 0x7f120070;

  /**
   * abc_ names start the lowercase section at 0x7f120071 and run 27 entries, to
   * abc_toolbar_collapse_description at 0x7f12008b. They come straight after Your_information
   * because every lowercase letter is above every uppercase letter.
   */
  public static final int abc_action_bar_home_description = 0x7f120071;

  public static final int abc_action_bar_up_description = 0x7f120072;

  public static final int abc_action_menu_overflow_description = 0x7f120073;

  public static final int abc_action_mode_done = 0x7f120074;

  public static final int abc_activity_chooser_view_see_all = 0x7f120075;

  public static final int abc_activitychooserview_choose_application = 0x7f120076;

  public static final int abc_capital_off = 0x7f120077;

  public static final int abc_capital_on = 0x7f120078;

  public static final int abc_menu_alt_shortcut_label = 0x7f120079;

  public static final int abc_menu_ctrl_shortcut_label = 0x7f12007a;

  public static final int abc_menu_delete_shortcut_label = 0x7f12007b;

  public static final int abc_menu_enter_shortcut_label = 0x7f12007c;

  public static final int abc_menu_function_shortcut_label = 0x7f12007d;

  public static final int abc_menu_meta_shortcut_label = 0x7f12007e;

  public static final int abc_menu_shift_shortcut_label = 0x7f12007f;

  public static final int abc_menu_space_shortcut_label = 0x7f120080;

  public static final int abc_menu_sym_shortcut_label = 0x7f120081;

  public static final int abc_prepend_shortcut_label = 0x7f120082;

  public static final int abc_search_hint = 0x7f120083;

  public static final int abc_searchview_description_clear = 0x7f120084;

  public static final int abc_searchview_description_query = 0x7f120085;

  public static final int abc_searchview_description_search = 0x7f120086;

  public static final int abc_searchview_description_submit = 0x7f120087;

  public static final int abc_searchview_description_voice = 0x7f120088;

  public static final int abc_shareactionprovider_share_with = 0x7f120089;

  public static final int abc_shareactionprovider_share_with_application = 0x7f12008a;

  public static final int abc_toolbar_collapse_description = 0x7f12008b;

  /**
   * abnormal_user follows the abc_ run because comparing "abc" with "abn" stops at 'c' (0x63)
   * versus 'n' (0x6E).
   */
  public static final int abnormal_user = 0x7f12008c;

  public static final int about_author = 0x7f12008d;

  public static final int about_share_money = 0x7f12008e;

  public static final int about_this_app = 0x7f12008f;

  public static final int acceptable_email = 0x7f120090;

  public static final int access_request = 0x7f120091;

  public static final int account = 0x7f120092;

  public static final int account_binding = 0x7f120093;

  public static final int account_information = 0x7f120094;

  public static final int account_more_security = 0x7f120095;

  public static final int account_number = 0x7f120096;

  public static final int account_security = 0x7f120097;

  /**
   * accumulated_rewards (0x7f120098) sorts after the account_ names because "acco" and "accu"
   * first differ at 'o' versus 'u'.
   */
  public static final int accumulated_rewards = 0x7f120098;

  public static final int accumulatively_given = 0x7f120099;

  public static final int action_sign_in = 0x7f12009a;

  public static final int action_sign_in_short = 0x7f12009b;

  public static final int activtime = 0x7f12009c;

  /**
   * addToMyCollectSuccess (0x7f12009d) sorts before add_collection (0x7f12009e) because uppercase
   * 'T' (0x54) is below underscore (0x5F). Mixed-case names therefore land next to the
   * underscore-separated names that share their stem.
   */
  public static final int addToMyCollectSuccess = 0x7f12009d;

  public static final int add_collection = 0x7f12009e;

  public static final int add_on_pictures = 0x7f12009f;

  public static final int add_share = 0x7f1200a0;

  public static final int add_share_tip = 0x7f1200a1;

  public static final int add_to_collect_content = 0x7f1200a2;

  /**
   * add_to_collect_content (0x7f1200a2) precedes add_todo (0x7f1200a3) because after "add_to" the
   * next characters are '_' (0x5F) and 'd' (0x64).
   */
  public static final int add_todo = 0x7f1200a3;

  /**
   * adjoe_ names occupy 12 consecutive values, 0x7f1200a4 through 0x7f1200af.
   */
  public static final int adjoe_please_wait = 0x7f1200a4;

  public static final int adjoe_sdk_channel_default_description = 0x7f1200a5;

  public static final int adjoe_sdk_channel_default_name = 0x7f1200a6;

  public static final int adjoe_sdk_engagement_notification_text = 0x7f1200a7;

  public static final int adjoe_sdk_engagement_notification_title = 0x7f1200a8;

  public static final int adjoe_sdk_return_to_app_text = 0x7f1200a9;

  public static final int adjoe_sdk_return_to_app_title = 0x7f1200aa;

  public static final int adjoe_sdk_test_user_setup_failed = 0x7f1200ab;

  public static final int adjoe_sdk_test_user_setup_invalid_sdk_hash = 0x7f1200ac;

  public static final int adjoe_sdk_test_user_setup_invalid_token = 0x7f1200ad;

  public static final int adjoe_sdk_test_user_setup_success = 0x7f1200ae;

  public static final int adjoe_sdk_test_user_setup_too_many_requests = 0x7f1200af;

  public static final int after_countdown_ends = 0x7f1200b0;

  public static final int again_enter = 0x7f1200b1;

  /**
   * Lowercase agree, 0x7f1200b2. The uppercase Agree near the top is a different constant
   * (0x7f120003).
   */
  public static final int agree = 0x7f1200b2;

  public static final int agree_to_the_following_two = 0x7f1200b3;

  /**
   * First of 54 al_exo_ entries, 0x7f1200b4 to 0x7f1200e9. They mirror by suffix the exo_ entries
   * later on, but the values differ. al_exo_controls_cc_disabled_description is 0x7f1200b4 while
   * exo_controls_cc_disabled_description is 0x7f120282, an offset of 0x1ce (462). Dropping or
   * adding the al_ prefix therefore changes the resource being read.
   */
  public static final int al_exo_controls_cc_disabled_description = 0x7f1200b4;

  public static final int al_exo_controls_cc_enabled_description = 0x7f1200b5;

  public static final int al_exo_controls_custom_playback_speed = 0x7f1200b6;

  public static final int al_exo_controls_fastforward_description = 0x7f1200b7;

  public static final int al_exo_controls_fullscreen_enter_description = 0x7f1200b8;

  public static final int al_exo_controls_fullscreen_exit_description = 0x7f1200b9;

  public static final int al_exo_controls_hide = 0x7f1200ba;

  public static final int al_exo_controls_next_description = 0x7f1200bb;

  public static final int al_exo_controls_overflow_hide_description = 0x7f1200bc;

  public static final int al_exo_controls_overflow_show_description = 0x7f1200bd;

  public static final int al_exo_controls_pause_description = 0x7f1200be;

  public static final int al_exo_controls_play_description = 0x7f1200bf;

  public static final int al_exo_controls_playback_speed = 0x7f1200c0;

  public static final int al_exo_controls_playback_speed_normal = 0x7f1200c1;

  public static final int al_exo_controls_previous_description = 0x7f1200c2;

  public static final int al_exo_controls_repeat_all_description = 0x7f1200c3;

  public static final int al_exo_controls_repeat_off_description = 0x7f1200c4;

  public static final int al_exo_controls_repeat_one_description = 0x7f1200c5;

  public static final int al_exo_controls_rewind_description = 0x7f1200c6;

  public static final int al_exo_controls_seek_bar_description = 0x7f1200c7;

  public static final int al_exo_controls_settings_description = 0x7f1200c8;

  public static final int al_exo_controls_show = 0x7f1200c9;

  public static final int al_exo_controls_shuffle_off_description = 0x7f1200ca;

  public static final int al_exo_controls_shuffle_on_description = 0x7f1200cb;

  public static final int al_exo_controls_stop_description = 0x7f1200cc;

  public static final int al_exo_controls_time_placeholder = 0x7f1200cd;

  public static final int al_exo_controls_vr_description = 0x7f1200ce;

  /**
   * al_exo_download_completed (0x7f1200cf) against exo_download_completed (0x7f12029d) shows the
   * same 0x1ce (462) offset as the controls entries above. The offset holds up to the download and
   * item entries.
   */
  public static final int al_exo_download_completed = 0x7f1200cf;

  public static final int al_exo_download_description = 0x7f1200d0;

  public static final int al_exo_download_downloading = 0x7f1200d1;

  public static final int al_exo_download_failed = 0x7f1200d2;

  public static final int al_exo_download_notification_channel_name = 0x7f1200d3;

  public static final int al_exo_download_paused = 0x7f1200d4;

  public static final int al_exo_download_paused_for_network = 0x7f1200d5;

  public static final int al_exo_download_paused_for_wifi = 0x7f1200d6;

  public static final int al_exo_download_removing = 0x7f1200d7;

  /**
   * al_exo_item_list (0x7f1200d8) pairs with exo_item_list (0x7f1202a6), still 462 apart. Straight
   * after this point the exo_ side inserts three exo_media_action_ entries that have no al_exo_
   * twin.
   */
  public static final int al_exo_item_list = 0x7f1200d8;

  /**
   * From the track entries on, the al_exo_ to exo_ offset grows from 462 to 465.
   * al_exo_track_bitrate is 0x7f1200d9 (217), exo_track_bitrate is 0x7f1202aa (682), and 682 - 217
   * = 465. The extra 3 comes from the three exo_media_action_ names sorted between them.
   */
  public static final int al_exo_track_bitrate = 0x7f1200d9;

  public static final int al_exo_track_mono = 0x7f1200da;

  public static final int al_exo_track_resolution = 0x7f1200db;

  public static final int al_exo_track_role_alternate = 0x7f1200dc;

  public static final int al_exo_track_role_closed_captions = 0x7f1200dd;

  public static final int al_exo_track_role_commentary = 0x7f1200de;

  public static final int al_exo_track_role_supplementary = 0x7f1200df;

  public static final int al_exo_track_selection_auto = 0x7f1200e0;

  public static final int al_exo_track_selection_none = 0x7f1200e1;

  public static final int al_exo_track_selection_title_audio = 0x7f1200e2;

  public static final int al_exo_track_selection_title_text = 0x7f1200e3;

  public static final int al_exo_track_selection_title_video = 0x7f1200e4;

  public static final int al_exo_track_stereo = 0x7f1200e5;

  public static final int al_exo_track_surround = 0x7f1200e6;

  public static final int al_exo_track_surround_5_point_1 = 0x7f1200e7;

  public static final int al_exo_track_surround_7_point_1 = 0x7f1200e8;

  /**
   * Last al_exo_ entry, 0x7f1200e9. alipay comes next because "al_" sorts before "ali" ('_' 0x5F
   * is below 'i' 0x69).
   */
  public static final int al_exo_track_unknown = 0x7f1200e9;

  public static final int alipay = 0x7f1200ea;

  public static final int alipay_client_inavailable = 0x7f1200eb;

  public static final int all_book_reviews = 0x7f1200ec;

  public static final int all_comments = 0x7f1200ed;

  /**
   * The all_ names (0x7f1200ec–0x7f1200ef) come before allow (0x7f1200f0) because "all_" has '_'
   * where allow has 'o'.
   */
  public static final int all_loading_is_done = 0x7f1200ee;

  public static final int all_read = 0x7f1200ef;

  public static final int allow = 0x7f1200f0;

  public static final int already_add_collection = 0x7f1200f1;

  public static final int already_cancel_collection = 0x7f1200f2;

  /**
   * already_check_in_for_days (0x7f1200f3) is followed directly by
   * already_check_in_for_days_android (0x7f1200f4). In the pairs shown in this table, a name
   * ending in _android sits one value above its shorter partner, since the partner is its prefix.
   */
  public static final int already_check_in_for_days = 0x7f1200f3;

  public static final int already_check_in_for_days_android = 0x7f1200f4;

  public static final int already_checked = 0x7f1200f5;

  public static final int already_comments = 0x7f1200f6;

  public static final int already_have_compound_card = 0x7f1200f7;

  /**
   * A two-letter constant; its code shows only the value 0x7f1200f8, index 248.
   */
  public static final int an = 0x7f1200f8;

  public static final int androidx_startup = 0x7f1200f9;

  public static final int anonymity = 0x7f1200fa;

  /**
   * app_name sits at index 251 = 0xfb, hence 0x7f1200fb. app_version (0x7f1200fc) and
   * appbar_scrolling_view_behavior (0x7f1200fd) follow because "app_" sorts before "appb".
   */
  public static final int app_name = 0x7f1200fb;

  public static final int app_version = 0x7f1200fc;

  public static final int appbar_scrolling_view_behavior = 0x7f1200fd;

  /**
   * applovin_ names occupy 11 values, 0x7f1200fe through 0x7f120108.
   */
  public static final int applovin_agree_message = 0x7f1200fe;

  public static final int applovin_alt_privacy_policy_text = 0x7f1200ff;

  public static final int applovin_continue_button_text = 0x7f120100;

  public static final int applovin_creative_debugger_disabled_text = 0x7f120101;

  public static final int applovin_creative_debugger_no_ads_text = 0x7f120102;

  public static final int applovin_list_item_image_description = 0x7f120103;

  public static final int applovin_pp_and_tos_title = 0x7f120104;

  public static final int applovin_pp_title = 0x7f120105;

  public static final int applovin_privacy_policy_text = 0x7f120106;

  public static final int applovin_terms_of_service_text = 0x7f120107;

  public static final int applovin_terms_of_use_text = 0x7f120108;

  public static final int appraise = 0x7f120109;

  public static final int are_you_sure_delete = 0x7f12010a;

  /**
   * articel_number keeps the spelling shown and sits at 0x7f12010b, immediately before article
   * (0x7f12010c). "artice" sorts below "articl" because 'e' is below 'l'.
   */
  public static final int articel_number = 0x7f12010b;

  public static final int article = 0x7f12010c;

  /**
   * article_Hide_now (0x7f12010d) comes before article_chat because uppercase 'H' (0x48) is below
   * lowercase 'c'.
   */
  public static final int article_Hide_now = 0x7f12010d;

  public static final int article_chat = 0x7f12010e;

  public static final int article_chat_everyone = 0x7f12010f;

  public static final int article_chat_message = 0x7f120110;

  public static final int article_chat_send = 0x7f120111;

  public static final int article_chat_thoughts = 0x7f120112;

  public static final int article_chat_tips = 0x7f120113;

  public static final int article_complain = 0x7f120114;

  public static final int article_each_follow = 0x7f120115;

  public static final int article_fans = 0x7f120116;

  public static final int article_follow = 0x7f120117;

  public static final int article_followed = 0x7f120118;

  public static final int article_font_extra = 0x7f120119;

  public static final int article_font_large = 0x7f12011a;

  /**
   * The font-size names sort as extra (0x7f120119), large (0x7f12011a), mediue (0x7f12011b), small
   * (0x7f12011c). They follow the alphabet, not size order, so code picking one by value
   * arithmetic would not follow sizes.
   */
  public static final int article_font_mediue = 0x7f12011b;

  public static final int article_font_small = 0x7f12011c;

  public static final int article_hot_list = 0x7f12011d;

  public static final int article_list = 0x7f12011e;

  public static final int article_look = 0x7f12011f;

  public static final int article_select_reason = 0x7f120120;

  public static final int article_set_font = 0x7f120121;

  public static final int article_share1 = 0x7f120122;

  public static final int article_share2 = 0x7f120123;

  public static final int article_show_tip = 0x7f120124;

  /**
   * articles_save_appear (0x7f120125) sorts after every article_ name because "article_" has '_'
   * (0x5F) where it has 's' (0x73).
   */
  public static final int articles_save_appear = 0x7f120125;

  public static final int ask_for = 0x7f120126;

  public static final int ask_friends_missing_cards = 0x7f120127;

  public static final int attention = 0x7f120128;

  public static final int author = 0x7f120129;

  public static final int author_home_page = 0x7f12012a;

  public static final int author_recommendation = 0x7f12012b;

  public static final int authorization_failure = 0x7f12012c;

  public static final int authors_reply = 0x7f12012d;

  /**
   * autosubscribechapter (0x7f12012e) is a separate constant from subscribechapter (0x7f1206a6);
   * the shared text is only part of the name.
   */
  public static final int autosubscribechapter = 0x7f12012e;

  public static final int available_diamonds = 0x7f12012f;

  public static final int award_gold = 0x7f120130;

  public static final int back = 0x7f120131;

  public static final int baidutieba = 0x7f120132;

  public static final int baidutieba_client_inavailable = 0x7f120133;

  public static final int balance = 0x7f120134;

  public static final int balance_details = 0x7f120135;

  public static final int balance_points = 0x7f120136;

  public static final int banned_post_comments_violation_of_policy = 0x7f120137;

  /**
   * banner_adapter_null_error (0x7f120138) and banner_adapter_use_error (0x7f120139) are ordinary
   * string IDs like the rest; nothing in this class ties them to any exception type.
   */
  public static final int banner_adapter_null_error = 0x7f120138;

  public static final int banner_adapter_use_error = 0x7f120139;

  public static final int batch_lock = 0x7f12013a;

  public static final int batch_lock_rule = 0x7f12013b;

  public static final int being_banned = 0x7f12013c;

  public static final int benefit_accumulation = 0x7f12013d;

  public static final int benefits = 0x7f12013e;

  public static final int best_new = 0x7f12013f;

  public static final int best_sellers_ranking = 0x7f120140;

  public static final int binding_email = 0x7f120141;

  public static final int binding_email_note = 0x7f120142;

  public static final int binding_success = 0x7f120143;

  public static final int birthday = 0x7f120144;

  public static final int block_author = 0x7f120145;

  public static final int bluetooth = 0x7f120146;

  public static final int bonus_available = 0x7f120147;

  public static final int bonus_completing_tasks = 0x7f120148;

  public static final int book_cancel = 0x7f120149;

  public static final int book_del = 0x7f12014a;

  public static final int book_detail = 0x7f12014b;

  public static final int book_menu = 0x7f12014c;

  public static final int book_review = 0x7f12014d;

  public static final int book_review_str = 0x7f12014e;

  /**
   * books (0x7f12014f) follows book_review_str because "book_" has '_' where books has 's'.
   */
  public static final int books = 0x7f12014f;

  public static final int bootom_show = 0x7f120150;

  /**
   * bottom_sheet_behavior (0x7f120151) and bottomsheet_action_expand_halfway (0x7f120152) are
   * distinct names that differ by one underscore.
   */
  public static final int bottom_sheet_behavior = 0x7f120151;

  public static final int bottomsheet_action_expand_halfway = 0x7f120152;

  public static final int boundries = 0x7f120153;

  public static final int browsing_history = 0x7f120154;

  /**
   * brvah_ names hold four consecutive values, 0x7f120155 to 0x7f120158.
   */
  public static final int brvah_load_complete = 0x7f120155;

  public static final int brvah_load_end = 0x7f120156;

  public static final int brvah_load_failed = 0x7f120157;

  public static final int brvah_loading = 0x7f120158;

  public static final int buy_diamonds = 0x7f120159;

  public static final int buy_more_dia = 0x7f12015a;

  public static final int buy_vip = 0x7f12015b;

  public static final int by_continuing_you_agree = 0x7f12015c;

  public static final int campaign_appName = 0x7f12015d;

  public static final int campaign_iconUrl = 0x7f12015e;

  public static final int campaign_imageUrl = 0x7f12015f;

  public static final int cancel = 0x7f120160;

  public static final int cancel_collection = 0x7f120161;

  public static final int cancel_vote = 0x7f120162;

  public static final int cannot_present_cards_to_yourself = 0x7f120163;

  public static final int card_record = 0x7f120164;

  public static final int card_sent = 0x7f120165;

  public static final int change = 0x7f120166;

  /**
   * change2 (0x7f120167) sorts before change_passed because the digit '2' (0x32) is below '_'
   * (0x5F). Digits inside names sort ahead of underscore and letters throughout the table.
   */
  public static final int change2 = 0x7f120167;

  public static final int change_passed = 0x7f120168;

  public static final int change_u_comment = 0x7f120169;

  public static final int change_u_comment_info = 0x7f12016a;

  public static final int chapter_selected = 0x7f12016b;

  public static final int chaptercfing = 0x7f12016c;

  public static final int chaptercontentempty = 0x7f12016d;

  public static final int chaptermenuempty = 0x7f12016e;

  /**
   * character_counter_ entries (0x7f12016f–0x7f120171) follow chaptermenuempty because "chapte"
   * and "charac" first differ at 'p' versus 'r'.
   */
  public static final int character_counter_content_description = 0x7f12016f;

  public static final int character_counter_overflowed_content_description = 0x7f120170;

  public static final int character_counter_pattern = 0x7f120171;

  public static final int check = 0x7f120172;

  public static final int check_now = 0x7f120173;

  public static final int check_out_my_card = 0x7f120174;

  public static final int check_this = 0x7f120175;

  public static final int checked_in_days = 0x7f120176;

  public static final int chip_text = 0x7f120177;

  public static final int choice = 0x7f120178;

  public static final int choose_from_album = 0x7f120179;

  public static final int choose_gift = 0x7f12017a;

  public static final int choose_photo_tip = 0x7f12017b;

  public static final int choose_the_points_to_reward = 0x7f12017c;

  /**
   * chose_content (0x7f12017d) sorts after the choose_ names because "choo" and "chos" differ at
   * 'o' versus 's'.
   */
  public static final int chose_content = 0x7f12017d;

  public static final int claim_coins_reward = 0x7f12017e;

  public static final int claimed_coins = 0x7f12017f;

  public static final int clean_cache = 0x7f120180;

  public static final int clear_all_messages = 0x7f120181;

  public static final int clear_cache = 0x7f120182;

  public static final int clear_text_end_icon_content_description = 0x7f120183;

  public static final int click_for_lucky_draw = 0x7f120184;

  public static final int click_ironsource_bonus = 0x7f120185;

  public static final int click_left_login = 0x7f120186;

  public static final int click_link = 0x7f120187;

  public static final int click_link_email_verify = 0x7f120188;

  public static final int click_refresh = 0x7f120189;

  public static final int click_see_menu = 0x7f12018a;

  public static final int click_stars_to_comment = 0x7f12018b;

  public static final int click_to_get_it = 0x7f12018c;

  public static final int click_to_go = 0x7f12018d;

  public static final int click_to_open = 0x7f12018e;

  public static final int click_to_reading = 0x7f12018f;

  public static final int click_to_see_more_4 = 0x7f120190;

  public static final int click_to_select_todo_date = 0x7f120191;

  public static final int click_to_view = 0x7f120192;

  public static final int click_to_wiz_quiz = 0x7f120193;

  public static final int click_view = 0x7f120194;

  public static final int click_view_all_responses = 0x7f120195;

  /**
   * clik_to_reload (0x7f120196) keeps the spelling shown and sorts after all the click_ names
   * because 'k' is above 'c'.
   */
  public static final int clik_to_reload = 0x7f120196;

  public static final int close = 0x7f120197;

  public static final int close_text = 0x7f120198;

  /**
   * codePlaceholder (0x7f120199), codeSuccess (0x7f12019a) and codercyl (0x7f12019b) sort by their
   * fifth character: 'P' (0x50), 'S' (0x53), 'r' (0x72).
   */
  public static final int codePlaceholder = 0x7f120199;

  public static final int codeSuccess = 0x7f12019a;

  public static final int codercyl = 0x7f12019b;

  public static final int coins = 0x7f12019c;

  public static final int coins_for_today_sign_in = 0x7f12019d;

  public static final int coins_time = 0x7f12019e;

  public static final int collection = 0x7f12019f;

  /**
   * Names such as com_crashlytics_android_build_id stand for an int resource ID only. This class
   * never holds the text; the text is fetched at run time from the resource tables with this value
   * as the key.
   */
  public static final int com_crashlytics_android_build_id = 0x7f1201a0;

  /**
   * com_facebook_ names take 23 consecutive values, 0x7f1201a1 through 0x7f1201b7.
   */
  public static final int com_facebook_device_auth_instructions = 0x7f1201a1;

  public static final int com_facebook_image_download_unknown_error = 0x7f1201a2;

  public static final int com_facebook_internet_permission_error_message = 0x7f1201a3;

  public static final int com_facebook_internet_permission_error_title = 0x7f1201a4;

  public static final int com_facebook_like_button_liked = 0x7f1201a5;

  public static final int com_facebook_like_button_not_liked = 0x7f1201a6;

  public static final int com_facebook_loading = 0x7f1201a7;

  public static final int com_facebook_loginview_cancel_action = 0x7f1201a8;

  public static final int com_facebook_loginview_log_in_button = 0x7f1201a9;

  public static final int com_facebook_loginview_log_in_button_continue = 0x7f1201aa;

  public static final int com_facebook_loginview_log_in_button_long = 0x7f1201ab;

  public static final int com_facebook_loginview_log_out_action = 0x7f1201ac;

  public static final int com_facebook_loginview_log_out_button = 0x7f1201ad;

  public static final int com_facebook_loginview_logged_in_as = 0x7f1201ae;

  public static final int com_facebook_loginview_logged_in_using_facebook = 0x7f1201af;

  public static final int com_facebook_send_button_text = 0x7f1201b0;

  public static final int com_facebook_share_button_text = 0x7f1201b1;

  public static final int com_facebook_smart_device_instructions = 0x7f1201b2;

  public static final int com_facebook_smart_device_instructions_or = 0x7f1201b3;

  public static final int com_facebook_smart_login_confirmation_cancel = 0x7f1201b4;

  public static final int com_facebook_smart_login_confirmation_continue_as = 0x7f1201b5;

  public static final int com_facebook_smart_login_confirmation_title = 0x7f1201b6;

  public static final int com_facebook_tooltip_default = 0x7f1201b7;

  /**
   * comfirm_ex and comfirm_get (0x7f1201b8, 0x7f1201b9) keep the spelling shown and are unrelated
   * to confirm (0x7f1201e5) and confirm_present.
   */
  public static final int comfirm_ex = 0x7f1201b8;

  public static final int comfirm_get = 0x7f1201b9;

  public static final int comment = 0x7f1201ba;

  public static final int comment_book = 0x7f1201bb;

  public static final int comment_edit_hint = 0x7f1201bc;

  public static final int comment_hot_list = 0x7f1201bd;

  public static final int comment_hottest_list_all_here = 0x7f1201be;

  public static final int comment_min_words = 0x7f1201bf;

  public static final int comment_success = 0x7f1201c0;

  public static final int commenters_phote = 0x7f1201c1;

  /**
   * commenters_phote (0x7f1201c1) sorts after comment_success and before comments_responded: after
   * "comment", '_' is below 'e', which is below 's'.
   */
  public static final int comments_responded = 0x7f1201c2;

  public static final int comments_responded_show_here = 0x7f1201c3;

  public static final int comments_show_here = 0x7f1201c4;

  /**
   * common_google_play_services_ names span 15 values, 0x7f1201c5 to 0x7f1201d3.
   */
  public static final int common_google_play_services_enable_button = 0x7f1201c5;

  public static final int common_google_play_services_enable_text = 0x7f1201c6;

  public static final int common_google_play_services_enable_title = 0x7f1201c7;

  public static final int common_google_play_services_install_button = 0x7f1201c8;

  public static final int common_google_play_services_install_text = 0x7f1201c9;

  public static final int common_google_play_services_install_title = 0x7f1201ca;

  public static final int common_google_play_services_notification_channel_name = 0x7f1201cb;

  public static final int common_google_play_services_notification_ticker = 0x7f1201cc;

  public static final int common_google_play_services_unknown_issue = 0x7f1201cd;

  public static final int common_google_play_services_unsupported_text = 0x7f1201ce;

  public static final int common_google_play_services_update_button = 0x7f1201cf;

  public static final int common_google_play_services_update_text = 0x7f1201d0;

  public static final int common_google_play_services_update_title = 0x7f1201d1;

  public static final int common_google_play_services_updating_text = 0x7f1201d2;

  public static final int common_google_play_services_wear_update_text = 0x7f1201d3;

  public static final int common_open_on_phone = 0x7f1201d4;

  public static final int common_signin_button_text = 0x7f1201d5;

  public static final int common_signin_button_text_long = 0x7f1201d6;

  public static final int community_policy = 0x7f1201d7;

  public static final int community_policy_word = 0x7f1201d8;

  public static final int complain_about_plagiarism = 0x7f1201d9;

  public static final int complain_success = 0x7f1201da;

  public static final int complaint = 0x7f1201db;

  public static final int completing_tasks_earn_points = 0x7f1201dc;

  public static final int completing_tasks_earn_points_no_symbol = 0x7f1201dd;

  public static final int completion_date = 0x7f1201de;

  public static final int compound = 0x7f1201df;

  public static final int compound_card = 0x7f1201e0;

  public static final int compound_share_rewards = 0x7f1201e1;

  public static final int compound_something = 0x7f1201e2;

  public static final int compound_successful = 0x7f1201e3;

  /**
   * confim_login (0x7f1201e4) and confirm (0x7f1201e5) are adjacent because they first differ at
   * their fifth character, 'm' versus 'r'.
   */
  public static final int confim_login = 0x7f1201e4;

  public static final int confirm = 0x7f1201e5;

  public static final int confirm_present = 0x7f1201e6;

  public static final int congrats_get_card = 0x7f1201e7;

  public static final int congrats_on_getting = 0x7f1201e8;

  public static final int congratulations_getting = 0x7f1201e9;

  public static final int congratulations_on_claiming = 0x7f1201ea;

  public static final int congratulations_the_reward_has_doubled = 0x7f1201eb;

  public static final int congratulations_you_get = 0x7f1201ec;

  public static final int congratulations_you_get_android = 0x7f1201ed;

  public static final int congratulations_you_got_it_right = 0x7f1201ee;

  public static final int contact_customer_service = 0x7f1201ef;

  /**
   * contact_us (0x7f1201f0) precedes contactcustomer_service_claim_prize (0x7f1201f1): after
   * "contact", '_' (0x5F) is below 'c' (0x63).
   */
  public static final int contact_us = 0x7f1201f0;

  public static final int contactcustomer_service_claim_prize = 0x7f1201f1;

  /**
   * Several look-alike names are separate constants: content_copied_successfully (0x7f1201f2),
   * copy_success (0x7f120200), link_copied_success (0x7f1203c1) and link_copy_success
   * (0x7f1203c2). Choosing among them fixes which resource is fetched.
   */
  public static final int content_copied_successfully = 0x7f1201f2;

  public static final int content_followed_showing_here = 0x7f1201f3;

  public static final int content_has_been_deleted = 0x7f1201f4;

  /**
   * continue_btn (0x7f1201f5) and continue_btn_1 (0x7f1201f6) are adjacent because the first is a
   * prefix of the second.
   */
  public static final int continue_btn = 0x7f1201f5;

  public static final int continue_btn_1 = 0x7f1201f6;

  public static final int continue_editing = 0x7f1201f7;

  public static final int continue_reading = 0x7f1201f8;

  public static final int continue_upload_18 = 0x7f1201f9;

  public static final int continuous_sign_coins = 0x7f1201fa;

  public static final int continuously = 0x7f1201fb;

  public static final int continuously_android = 0x7f1201fc;

  public static final int copy_link = 0x7f1201fd;

  public static final int copy_original = 0x7f1201fe;

  public static final int copy_right = 0x7f1201ff;

  public static final int copy_success = 0x7f120200;

  public static final int copy_toast_msg = 0x7f120201;

  public static final int copy_value = 0x7f120202;

  public static final int copy_value_share = 0x7f120203;

  public static final int copy_value_share_end = 0x7f120204;

  public static final int correct = 0x7f120205;

  public static final int correct_answer_points = 0x7f120206;

  /**
   * cost_X_diamonds_originally (0x7f120207) and cost_x_diamonds (0x7f120208) differ in the case of
   * one letter. Uppercase 'X' (0x58) sorts before lowercase 'x' (0x78), and the two are
   * independent IDs.
   */
  public static final int cost_X_diamonds_originally = 0x7f120207;

  public static final int cost_x_diamonds = 0x7f120208;

  /**
   * countDown (0x7f120209), count_comments, countdown_to_draw and country sort by the character
   * after "count": 'D' (0x44), '_' (0x5F), 'd' (0x64), 'r' (0x72).
   */
  public static final int countDown = 0x7f120209;

  public static final int count_comments = 0x7f12020a;

  public static final int countdown_to_draw = 0x7f12020b;

  public static final int country = 0x7f12020c;

  public static final int country_note_userinfo = 0x7f12020d;

  public static final int country_select_confirm = 0x7f12020e;

  public static final int coupon_expiration_date = 0x7f12020f;

  public static final int coupons = 0x7f120210;

  public static final int creat_article = 0x7f120211;

  public static final int creat_article_image = 0x7f120212;

  /**
   * creat_user (0x7f120213) comes before create_book_store (0x7f120214) because '_' is below 'e'
   * at the sixth character.
   */
  public static final int creat_user = 0x7f120213;

  public static final int create_book_store = 0x7f120214;

  public static final int csdn = 0x7f120215;

  public static final int cumulative_coins = 0x7f120216;

  /**
   * curBookGroupId (0x7f120217) sorts before current_passed because uppercase 'B' is below
   * lowercase 'r'.
   */
  public static final int curBookGroupId = 0x7f120217;

  public static final int current_passed = 0x7f120218;

  public static final int current_price = 0x7f120219;

  public static final int currently_not_wifi = 0x7f12021a;

  public static final int daily_tasks = 0x7f12021b;

  public static final int data_stored_locally = 0x7f12021c;

  public static final int data_updated_every_hour = 0x7f12021d;

  public static final int day = 0x7f12021e;

  public static final int day_android = 0x7f12021f;

  public static final int day_countdown = 0x7f120220;

  public static final int day_end = 0x7f120221;

  public static final int days_must_completed = 0x7f120222;

  public static final int decide_later = 0x7f120223;

  /**
   * default_web_client_id is only an int ID (0x7f120224), like every field here; it is not the
   * string the resource holds.
   */
  public static final int default_web_client_id = 0x7f120224;

  /**
   * defaults (0x7f120225) follows default_web_client_id because "default_" has '_' where defaults
   * has 's'.
   */
  public static final int defaults = 0x7f120225;

  public static final int delete = 0x7f120226;

  public static final int delete_article = 0x7f120227;

  public static final int delete_item = 0x7f120228;

  public static final int delete_search_confirm = 0x7f120229;

  public static final int delete_success = 0x7f12022a;

  public static final int delete_this_comment = 0x7f12022b;

  public static final int delete_topic = 0x7f12022c;

  public static final int deleting = 0x7f12022d;

  public static final int detail = 0x7f12022e;

  public static final int dialog_hot_comment = 0x7f12022f;

  public static final int diamond = 0x7f120230;

  public static final int diamond_balance_x = 0x7f120231;

  public static final int diamond_detail = 0x7f120232;

  public static final int disagree = 0x7f120233;

  public static final int discount_price = 0x7f120234;

  public static final int discount_price2 = 0x7f120235;

  public static final int discover = 0x7f120236;

  public static final int discuss_friends_thought = 0x7f120237;

  public static final int display_book = 0x7f120238;

  public static final int displayed_comment = 0x7f120239;

  public static final int do_you_want_delete_picture = 0x7f12023a;

  /**
   * Lowercase done, 0x7f12023b; not the uppercase Done at 0x7f120012.
   */
  public static final int done = 0x7f12023b;

  public static final int dot_show_again = 0x7f12023c;

  public static final int douban = 0x7f12023d;

  public static final int download = 0x7f12023e;

  public static final int download_updates = 0x7f12023f;

  public static final int downloaded_successfully = 0x7f120240;

  public static final int dropbox = 0x7f120241;

  public static final int dsv_ex_msg_adapter_wrong_recycler = 0x7f120242;

  public static final int dsv_ex_msg_dont_set_lm = 0x7f120243;

  public static final int due = 0x7f120244;

  /**
   * The dyAction_, dyEffect_ and dyStrategy_ names form one run of 17 values, 0x7f120245 to
   * 0x7f120255. Within it, the uppercase letter after "dy" (A, E, S) sets the order.
   */
  public static final int dyAction_getClick = 0x7f120245;

  public static final int dyAction_getLogicClick = 0x7f120246;

  public static final int dyAction_getLongClick = 0x7f120247;

  public static final int dyAction_getMove = 0x7f120248;

  public static final int dyAction_getWobble = 0x7f120249;

  public static final int dyEffect_getCountDown = 0x7f12024a;

  public static final int dyEffect_getVisible = 0x7f12024b;

  public static final int dyEffect_getVisibleParam = 0x7f12024c;

  public static final int dyEffect_getWobble = 0x7f12024d;

  public static final int dyStrategy_feedback = 0x7f12024e;

  public static final int dyStrategy_getActivity = 0x7f12024f;

  public static final int dyStrategy_getClose = 0x7f120250;

  public static final int dyStrategy_getDeeplink = 0x7f120251;

  public static final int dyStrategy_getDownload = 0x7f120252;

  public static final int dyStrategy_notice = 0x7f120253;

  public static final int dyStrategy_permissionInfo = 0x7f120254;

  public static final int dyStrategy_privateAddress = 0x7f120255;

  /**
   * eamil_login_notice and eamil_login_tip_content (0x7f120256, 0x7f120257) keep the spelling
   * shown. They sort after dyStrategy_privateAddress and before earn_rewards.
   */
  public static final int eamil_login_notice = 0x7f120256;

  public static final int eamil_login_tip_content = 0x7f120257;

  public static final int earn_rewards = 0x7f120258;

  public static final int earn_rewards_countinue = 0x7f120259;

  public static final int earn_rewards_countinue_do_it = 0x7f12025a;

  public static final int earn_the_highest_points = 0x7f12025b;

  public static final int easily_get_money = 0x7f12025c;

  public static final int edit = 0x7f12025d;

  public static final int edit_quit_warning = 0x7f12025e;

  public static final int editor_choice = 0x7f12025f;

  public static final int email_banding_message = 0x7f120260;

  public static final int email_garbage_box = 0x7f120261;

  public static final int email_login_contact = 0x7f120262;

  public static final int email_login_notReading = 0x7f120263;

  public static final int email_verification = 0x7f120264;

  public static final int email_verification_message = 0x7f120265;

  public static final int empty = 0x7f120266;

  public static final int empty_comment = 0x7f120267;

  public static final int empty_text = 0x7f120268;

  public static final int empty_topic = 0x7f120269;

  public static final int end = 0x7f12026a;

  public static final int enter_comment = 0x7f12026b;

  public static final int enter_correct_name = 0x7f12026c;

  public static final int enter_email = 0x7f12026d;

  public static final int enter_invitation_code = 0x7f12026e;

  public static final int enter_topic = 0x7f12026f;

  public static final int enter_ver = 0x7f120270;

  public static final int errorMsg = 0x7f120271;

  public static final int error_correction = 0x7f120272;

  public static final int error_correction1 = 0x7f120273;

  public static final int error_email_input = 0x7f120274;

  public static final int error_icon_content_description = 0x7f120275;

  public static final int error_rewarded = 0x7f120276;

  public static final int event_description = 0x7f120277;

  public static final int event_time = 0x7f120278;

  public static final int evernote = 0x7f120279;

  public static final int every_see = 0x7f12027a;

  public static final int exception_has_occurred = 0x7f12027b;

  public static final int exchange = 0x7f12027c;

  public static final int exchange2 = 0x7f12027d;

  public static final int exclusive = 0x7f12027e;

  public static final int exit = 0x7f12027f;

  /**
   * exit_btn (0x7f120280) and exit_download (0x7f120281) follow exit (0x7f12027f) because a name
   * that is a prefix of another sorts first.
   */
  public static final int exit_btn = 0x7f120280;

  public static final int exit_download = 0x7f120281;

  /**
   * First of 57 exo_ entries, 0x7f120282 to 0x7f1202ba. That is three more than the al_exo_ run:
   * the three exo_media_action_ names below have no al_exo_ partner.
   */
  public static final int exo_controls_cc_disabled_description = 0x7f120282;

  public static final int exo_controls_cc_enabled_description = 0x7f120283;

  public static final int exo_controls_custom_playback_speed = 0x7f120284;

  public static final int exo_controls_fastforward_description = 0x7f120285;

  public static final int exo_controls_fullscreen_enter_description = 0x7f120286;

  public static final int exo_controls_fullscreen_exit_description = 0x7f120287;

  public static final int exo_controls_hide = 0x7f120288;

  public static final int exo_controls_next_description = 0x7f120289;

  public static final int exo_controls_overflow_hide_description = 0x7f12028a;

  public static final int exo_controls_overflow_show_description = 0x7f12028b;

  public static final int exo_controls_pause_description = 0x7f12028c;

  public static final int exo_controls_play_description = 0x7f12028d;

  public static final int exo_controls_playback_speed = 0x7f12028e;

  public static final int exo_controls_playback_speed_normal = 0x7f12028f;

  public static final int exo_controls_previous_description = 0x7f120290;

  public static final int exo_controls_repeat_all_description = 0x7f120291;

  public static final int exo_controls_repeat_off_description = 0x7f120292;

  public static final int exo_controls_repeat_one_description = 0x7f120293;

  public static final int exo_controls_rewind_description = 0x7f120294;

  public static final int exo_controls_seek_bar_description = 0x7f120295;

  public static final int exo_controls_settings_description = 0x7f120296;

  public static final int exo_controls_show = 0x7f120297;

  public static final int exo_controls_shuffle_off_description = 0x7f120298;

  public static final int exo_controls_shuffle_on_description = 0x7f120299;

  public static final int exo_controls_stop_description = 0x7f12029a;

  public static final int exo_controls_time_placeholder = 0x7f12029b;

  public static final int exo_controls_vr_description = 0x7f12029c;

  public static final int exo_download_completed = 0x7f12029d;

  public static final int exo_download_description = 0x7f12029e;

  public static final int exo_download_downloading = 0x7f12029f;

  public static final int exo_download_failed = 0x7f1202a0;

  public static final int exo_download_notification_channel_name = 0x7f1202a1;

  public static final int exo_download_paused = 0x7f1202a2;

  public static final int exo_download_paused_for_network = 0x7f1202a3;

  public static final int exo_download_paused_for_wifi = 0x7f1202a4;

  public static final int exo_download_removing = 0x7f1202a5;

  public static final int exo_item_list = 0x7f1202a6;

  /**
   * The three exo_media_action_ names (0x7f1202a7–0x7f1202a9) are what raises the al_exo_/exo_
   * offset from 462 to 465 for every track name after them.
   */
  public static final int exo_media_action_repeat_all_description = 0x7f1202a7;

  public static final int exo_media_action_repeat_off_description = 0x7f1202a8;

  public static final int exo_media_action_repeat_one_description = 0x7f1202a9;

  public static final int exo_track_bitrate = 0x7f1202aa;

  public static final int exo_track_mono = 0x7f1202ab;

  public static final int exo_track_resolution = 0x7f1202ac;

  public static final int exo_track_role_alternate = 0x7f1202ad;

  public static final int exo_track_role_closed_captions = 0x7f1202ae;

  public static final int exo_track_role_commentary = 0x7f1202af;

  public static final int exo_track_role_supplementary = 0x7f1202b0;

  public static final int exo_track_selection_auto = 0x7f1202b1;

  public static final int exo_track_selection_none = 0x7f1202b2;

  public static final int exo_track_selection_title_audio = 0x7f1202b3;

  public static final int exo_track_selection_title_text = 0x7f1202b4;

  public static final int exo_track_selection_title_video = 0x7f1202b5;

  public static final int exo_track_stereo = 0x7f1202b6;

  public static final int exo_track_surround = 0x7f1202b7;

  public static final int exo_track_surround_5_point_1 = 0x7f1202b8;

  public static final int exo_track_surround_7_point_1 = 0x7f1202b9;

  /**
   * Last exo_ entry. exo_track_unknown is 0x7f1202ba and al_exo_track_unknown is 0x7f1200e9; 0x2ba
   * - 0xe9 = 0x1d1 = 465, matching the shifted offset.
   */
  public static final int exo_track_unknown = 0x7f1202ba;

  public static final int expiration_date = 0x7f1202bb;

  public static final int expired = 0x7f1202bc;

  public static final int expired1 = 0x7f1202bd;

  /**
   * exposed_dropdown_menu_content_description (0x7f1202be) follows the expired names because
   * "expi" and "expo" differ at 'i' versus 'o'.
   */
  public static final int exposed_dropdown_menu_content_description = 0x7f1202be;

  public static final int fab_transformation_scrim_behavior = 0x7f1202bf;

  public static final int fab_transformation_sheet_behavior = 0x7f1202c0;

  public static final int face_login = 0x7f1202c1;

  public static final int facebook = 0x7f1202c2;

  public static final int facebook_acc = 0x7f1202c3;

  /**
   * facebook_app_id (0x7f1202c4) and facebook_client_token (0x7f1202c5) are resource IDs like all
   * the rest. The values they key are read through resource lookup, not stored in this class.
   */
  public static final int facebook_app_id = 0x7f1202c4;

  public static final int facebook_client_token = 0x7f1202c5;

  public static final int facebook_contact = 0x7f1202c6;

  /**
   * facebookmessenger (0x7f1202c7) sorts after facebook_contact because '_' (0x5F) is below 'm'
   * (0x6D).
   */
  public static final int facebookmessenger = 0x7f1202c7;

  /**
   * facetec_sdk_icon_ names run 34 values, 0x7f1202c8 to 0x7f1202e9. They are separate from the
   * uppercase FaceTec_ run at 0x7f120015–0x7f120042; case alone decides which run a name falls in.
   */
  public static final int facetec_sdk_icon_attention_fill = 0x7f1202c8;

  public static final int facetec_sdk_icon_camera_fill = 0x7f1202c9;

  public static final int facetec_sdk_icon_caution = 0x7f1202ca;

  public static final int facetec_sdk_icon_check = 0x7f1202cb;

  public static final int facetec_sdk_icon_close = 0x7f1202cc;

  public static final int facetec_sdk_icon_close_circle = 0x7f1202cd;

  public static final int facetec_sdk_icon_close_circle_fill = 0x7f1202ce;

  public static final int facetec_sdk_icon_fingerprint = 0x7f1202cf;

  public static final int facetec_sdk_icon_icon_unlock = 0x7f1202d0;

  public static final int facetec_sdk_icon_info = 0x7f1202d1;

  public static final int facetec_sdk_icon_keypad = 0x7f1202d2;

  public static final int facetec_sdk_icon_left = 0x7f1202d3;

  public static final int facetec_sdk_icon_light = 0x7f1202d4;

  public static final int facetec_sdk_icon_light_fill = 0x7f1202d5;

  public static final int facetec_sdk_icon_lock = 0x7f1202d6;

  public static final int facetec_sdk_icon_mid_enroll_glasses = 0x7f1202d7;

  public static final int facetec_sdk_icon_moon = 0x7f1202d8;

  public static final int facetec_sdk_icon_moon_fill = 0x7f1202d9;

  public static final int facetec_sdk_icon_one_circle = 0x7f1202da;

  public static final int facetec_sdk_icon_phone_check_fill = 0x7f1202db;

  public static final int facetec_sdk_icon_phone_zoom = 0x7f1202dc;

  public static final int facetec_sdk_icon_redo = 0x7f1202dd;

  public static final int facetec_sdk_icon_selfie = 0x7f1202de;

  public static final int facetec_sdk_icon_settings = 0x7f1202df;

  public static final int facetec_sdk_icon_three_circle = 0x7f1202e0;

  public static final int facetec_sdk_icon_thumbs_up_fill = 0x7f1202e1;

  public static final int facetec_sdk_icon_two_circle = 0x7f1202e2;

  public static final int facetec_sdk_icon_undetermined = 0x7f1202e3;

  public static final int facetec_sdk_icon_user_alert = 0x7f1202e4;

  public static final int facetec_sdk_icon_user_fail_fill = 0x7f1202e5;

  public static final int facetec_sdk_icon_user_retry = 0x7f1202e6;

  public static final int facetec_sdk_icon_wifi_icon = 0x7f1202e7;

  public static final int facetec_sdk_icon_zoom_logo_dev = 0x7f1202e8;

  public static final int facetec_sdk_icon_zoom_logo_prod = 0x7f1202e9;

  public static final int fail_compund_card = 0x7f1202ea;

  public static final int failed_login_information = 0x7f1202eb;

  public static final int fallback_menu_item_copy_link = 0x7f1202ec;

  public static final int fallback_menu_item_open_in_browser = 0x7f1202ed;

  public static final int fallback_menu_item_share_link = 0x7f1202ee;

  public static final int favorite_content_tag = 0x7f1202ef;

  /**
   * fb_login_protocol_scheme (0x7f1202f0) comes after favorite_content_tag because 'a' is below
   * 'b' at the second character.
   */
  public static final int fb_login_protocol_scheme = 0x7f1202f0;

  public static final int fcm_fallback_notification_channel_label = 0x7f1202f1;

  public static final int fetching_more = 0x7f1202f2;

  public static final int fg_notification_2_text_more_general = 0x7f1202f3;

  public static final int fg_notification_2_title_value_currency = 0x7f1202f4;

  public static final int fg_notification_3_text = 0x7f1202f5;

  public static final int fg_notification_3_title = 0x7f1202f6;

  public static final int fileparsfail = 0x7f1202f7;

  public static final int fill_share_link = 0x7f1202f8;

  public static final int fill_share_title = 0x7f1202f9;

  public static final int fill_you_think_content = 0x7f1202fa;

  public static final int find_more_free = 0x7f1202fb;

  public static final int find_text = 0x7f1202fc;

  public static final int find_your_account = 0x7f1202fd;

  public static final int finish = 0x7f1202fe;

  public static final int finsh_OK_Offer = 0x7f1202ff;

  public static final int flickr = 0x7f120300;

  public static final int follow = 0x7f120301;

  public static final int followed = 0x7f120302;

  public static final int followers = 0x7f120303;

  public static final int font = 0x7f120304;

  public static final int font_size = 0x7f120305;

  public static final int for_each_friend = 0x7f120306;

  public static final int for_each_friend_you = 0x7f120307;

  public static final int for_you = 0x7f120308;

  public static final int forget_passed = 0x7f120309;

  public static final int foursquare = 0x7f12030a;

  public static final int fraud_rumors = 0x7f12030b;

  /**
   * free (0x7f12030c), free_days, free_months and free_months2 are consecutive up to 0x7f12030f.
   * The trailing 2 sorts after the end of free_months because the shorter name is its prefix.
   */
  public static final int free = 0x7f12030c;

  public static final int free_days = 0x7f12030d;

  public static final int free_months = 0x7f12030e;

  public static final int free_months2 = 0x7f12030f;

  public static final int free_read_after_videos = 0x7f120310;

  public static final int free_reading_card = 0x7f120311;

  public static final int free_trial = 0x7f120312;

  public static final int freed_text = 0x7f120313;

  public static final int friends_bind_invitation_code = 0x7f120314;

  public static final int friends_present_cards_by_invitation_code = 0x7f120315;

  public static final int friends_receive = 0x7f120316;

  public static final int full_story = 0x7f120317;

  public static final int full_story_not_empty = 0x7f120318;

  /**
   * g_menu (0x7f120319) sorts before galeriSokongan (0x7f12031a) because '_' (0x5F) is below 'a'
   * (0x61).
   */
  public static final int g_menu = 0x7f120319;

  public static final int galeriSokongan = 0x7f12031a;

  /**
   * gcm_defaultSenderId is an int resource ID, 0x7f12031b, like the others.
   */
  public static final int gcm_defaultSenderId = 0x7f12031b;

  public static final int gender = 0x7f12031c;

  public static final int get = 0x7f12031d;

  /**
   * getCode (0x7f12031e) sits between get (0x7f12031d) and get_card_imme (0x7f12031f): the prefix
   * sorts first, and uppercase 'C' is below '_'.
   */
  public static final int getCode = 0x7f12031e;

  public static final int get_card_imme = 0x7f12031f;

  public static final int get_card_watch_ad_video = 0x7f120320;

  public static final int get_cards = 0x7f120321;

  public static final int get_coins_free_tomorrow = 0x7f120322;

  public static final int get_earn = 0x7f120323;

  public static final int get_free_card_immediately = 0x7f120324;

  public static final int get_free_card_immediately2 = 0x7f120325;

  public static final int get_it = 0x7f120326;

  public static final int get_it_now = 0x7f120327;

  public static final int get_jifen = 0x7f120328;

  public static final int get_more_diamonds = 0x7f120329;

  public static final int get_now = 0x7f12032a;

  public static final int get_order_fail = 0x7f12032b;

  public static final int get_point_new = 0x7f12032c;

  public static final int get_reward_chips = 0x7f12032d;

  public static final int get_reward_chips1 = 0x7f12032e;

  public static final int get_reward_chips2 = 0x7f12032f;

  public static final int get_verification_code = 0x7f120330;

  public static final int getintegral = 0x7f120331;

  public static final int getting_cards = 0x7f120332;

  public static final int github = 0x7f120333;

  public static final int give_comment_6 = 0x7f120334;

  public static final int give_up = 0x7f120335;

  public static final int gmail_open = 0x7f120336;

  public static final int gmail_tip = 0x7f120337;

  public static final int go_get_now = 0x7f120338;

  public static final int go_open = 0x7f120339;

  public static final int go_read = 0x7f12033a;

  public static final int go_to_bet = 0x7f12033b;

  public static final int gold_coins = 0x7f12033c;

  public static final int google_acc = 0x7f12033d;

  /**
   * google_api_key, google_app_id, google_crash_reporting_api_key and google_storage_bucket are
   * int IDs (0x7f12033e, 0x7f12033f, 0x7f120341, 0x7f120345). The values they refer to are fetched
   * through resource lookup.
   */
  public static final int google_api_key = 0x7f12033e;

  public static final int google_app_id = 0x7f12033f;

  public static final int google_binding = 0x7f120340;

  public static final int google_crash_reporting_api_key = 0x7f120341;

  public static final int google_login = 0x7f120342;

  public static final int google_new_login = 0x7f120343;

  public static final int google_plus_client_inavailable = 0x7f120344;

  public static final int google_storage_bucket = 0x7f120345;

  public static final int googleplus = 0x7f120346;

  public static final int got_fisnh = 0x7f120347;

  /**
   * got_it (0x7f120348), got_it2 (0x7f120349) and i_got_it (0x7f120370) are three separate
   * constants despite the shared stem.
   */
  public static final int got_it = 0x7f120348;

  public static final int got_it2 = 0x7f120349;

  public static final int gravity_center = 0x7f12034a;

  public static final int gravity_left = 0x7f12034b;

  public static final int gravity_right = 0x7f12034c;

  public static final int guess_u_like = 0x7f12034d;

  public static final int guid_first_title = 0x7f12034e;

  public static final int has_launched_new_book = 0x7f12034f;

  public static final int has_users_joined = 0x7f120350;

  public static final int have_account = 0x7f120351;

  public static final int have_been_cost = 0x7f120352;

  public static final int have_no_account = 0x7f120353;

  public static final int hello_blank_fragment = 0x7f120354;

  public static final int hello_world = 0x7f120355;

  public static final int hidden_comment = 0x7f120356;

  public static final int hide_bottom_view_on_scroll_behavior = 0x7f120357;

  public static final int hiden_content = 0x7f120358;

  public static final int history = 0x7f120359;

  public static final int home_main = 0x7f12035a;

  public static final int home_mine = 0x7f12035b;

  public static final int home_navigation = 0x7f12035c;

  public static final int home_newest_article = 0x7f12035d;

  public static final int home_newest_project = 0x7f12035e;

  public static final int home_newest_share = 0x7f12035f;

  public static final int home_project = 0x7f120360;

  public static final int home_public_account = 0x7f120361;

  public static final int home_system = 0x7f120362;

  public static final int hot_article = 0x7f120363;

  public static final int hot_article_appso = 0x7f120364;

  public static final int hot_article_moved_here = 0x7f120365;

  /**
   * hot_article_title (0x7f120366) ends a run of four hot_article names: hot_article, then _appso,
   * _moved_here, _title, in alphabetical order of their suffixes.
   */
  public static final int hot_article_title = 0x7f120366;

  public static final int hot_comment = 0x7f120367;

  public static final int hot_discussion = 0x7f120368;

  public static final int hot_list = 0x7f120369;

  public static final int hot_ranking_main = 0x7f12036a;

  public static final int hot_search = 0x7f12036b;

  public static final int hot_spots_whole_network = 0x7f12036c;

  public static final int hot_value = 0x7f12036d;

  public static final int hour = 0x7f12036e;

  public static final int hours_resetTime = 0x7f12036f;

  public static final int i_got_it = 0x7f120370;

  public static final int icon_content_description = 0x7f120371;

  public static final int icon_desc = 0x7f120372;

  public static final int im_finished = 0x7f120373;

  public static final int image_desc = 0x7f120374;

  public static final int image_not_exists = 0x7f120375;

  public static final int in_order = 0x7f120376;

  public static final int indicator_color_error = 0x7f120377;

  public static final int indicator_null_error = 0x7f120378;

  public static final int information_for_you = 0x7f120379;

  public static final int infringement_complaint = 0x7f12037a;

  public static final int input_number = 0x7f12037b;

  public static final int input_password = 0x7f12037c;

  public static final int input_username = 0x7f12037d;

  public static final int insist_to_quit = 0x7f12037e;

  public static final int instagram = 0x7f12037f;

  public static final int instagram_client_inavailable = 0x7f120380;

  public static final int instapager_email_or_password_incorrect = 0x7f120381;

  public static final int instapager_login_html = 0x7f120382;

  public static final int instapaper = 0x7f120383;

  public static final int instapaper_email = 0x7f120384;

  public static final int instapaper_login = 0x7f120385;

  public static final int instapaper_logining = 0x7f120386;

  public static final int instapaper_pwd = 0x7f120387;

  public static final int instructions = 0x7f120388;

  public static final int insufficient_video_resources = 0x7f120389;

  public static final int intro_country = 0x7f12038a;

  public static final int introduction = 0x7f12038b;

  public static final int invalid_password = 0x7f12038c;

  public static final int invalid_username = 0x7f12038d;

  public static final int invita_tab = 0x7f12038e;

  public static final int invitation_code = 0x7f12038f;

  public static final int invite_friends_conpound_cards = 0x7f120390;

  public static final int invite_now = 0x7f120391;

  public static final int invite_to_share_money = 0x7f120392;

  public static final int inviting_you_friend = 0x7f120393;

  public static final int inviting_you_friend_android = 0x7f120394;

  /**
   * isNightFS (0x7f120395) sorts before is_delete_the_share because uppercase 'N' (0x4E) is below
   * '_' (0x5F).
   */
  public static final int isNightFS = 0x7f120395;

  public static final int is_delete_the_share = 0x7f120396;

  public static final int is_delete_the_todo = 0x7f120397;

  public static final int is_gender_public = 0x7f120398;

  public static final int isprivate = 0x7f120399;

  public static final int ispublic = 0x7f12039a;

  public static final int item_view_role_description = 0x7f12039b;

  public static final int join_challenge_get_point = 0x7f12039c;

  public static final int join_it_now = 0x7f12039d;

  public static final int join_the_challenge = 0x7f12039e;

  public static final int jpg_or_png = 0x7f12039f;

  public static final int kaixin = 0x7f1203a0;

  public static final int kakaostory = 0x7f1203a1;

  public static final int kakaostory_client_inavailable = 0x7f1203a2;

  public static final int kakaotalk = 0x7f1203a3;

  public static final int kakaotalk_client_inavailable = 0x7f1203a4;

  public static final int know = 0x7f1203a5;

  public static final int label_next = 0x7f1203a6;

  public static final int label_pause = 0x7f1203a7;

  public static final int label_play = 0x7f1203a8;

  public static final int label_previous = 0x7f1203a9;

  public static final int lack_cards = 0x7f1203aa;

  public static final int laiwang = 0x7f1203ab;

  public static final int laiwang_client_inavailable = 0x7f1203ac;

  public static final int laiwangmoments = 0x7f1203ad;

  public static final int last_comment = 0x7f1203ae;

  public static final int last_read_chapter_no = 0x7f1203af;

  public static final int last_see_refresh = 0x7f1203b0;

  public static final int letakkan_kod = 0x7f1203b1;

  public static final int leve_finsh = 0x7f1203b2;

  public static final int leve_inro = 0x7f1203b3;

  public static final int leve_up = 0x7f1203b4;

  public static final int life = 0x7f1203b5;

  public static final int life_article = 0x7f1203b6;

  public static final int life_my_publish = 0x7f1203b7;

  public static final int life_publish_article = 0x7f1203b8;

  public static final int life_video = 0x7f1203b9;

  public static final int like = 0x7f1203ba;

  public static final int like_the_book = 0x7f1203bb;

  public static final int limit_free = 0x7f1203bc;

  public static final int line = 0x7f1203bd;

  public static final int line_client_inavailable = 0x7f1203be;

  public static final int link = 0x7f1203bf;

  /**
   * link_copied_failed (0x7f1203c0) and link_copied_success (0x7f1203c1) sort before
   * link_copy_success (0x7f1203c2) because "copie" is below "copy_".
   */
  public static final int link_copied_failed = 0x7f1203c0;

  public static final int link_copied_success = 0x7f1203c1;

  public static final int link_copy_success = 0x7f1203c2;

  public static final int linkedin = 0x7f1203c3;

  public static final int load_fail = 0x7f1203c4;

  public static final int loading = 0x7f1203c5;

  public static final int location_permission = 0x7f1203c6;

  /**
   * log_in (0x7f1203c7), logging (0x7f1203c8) and login (0x7f1203c9) are three distinct constants.
   * Their order comes from the fourth character: '_' (0x5F), then 'g', then 'i'.
   */
  public static final int log_in = 0x7f1203c7;

  public static final int logging = 0x7f1203c8;

  public static final int login = 0x7f1203c9;

  public static final int login_casizne = 0x7f1203ca;

  public static final int login_directly = 0x7f1203cb;

  public static final int login_email = 0x7f1203cc;

  public static final int login_failed = 0x7f1203cd;

  public static final int login_firstbtn = 0x7f1203ce;

  public static final int login_menu = 0x7f1203cf;

  public static final int login_new_btntittle = 0x7f1203d0;

  public static final int login_new_title = 0x7f1203d1;

  public static final int login_noselect = 0x7f1203d2;

  public static final int login_phone = 0x7f1203d3;

  public static final int login_re_scan = 0x7f1203d4;

  public static final int login_register = 0x7f1203d5;

  public static final int login_secondbtn = 0x7f1203d6;

  public static final int login_success = 0x7f1203d7;

  public static final int login_three = 0x7f1203d8;

  public static final int login_to_cashzine_media = 0x7f1203d9;

  public static final int login_with_email_or_mobile = 0x7f1203da;

  public static final int login_with_email_password = 0x7f1203db;

  public static final int login_with_facebook = 0x7f1203dc;

  public static final int login_with_google = 0x7f1203dd;

  public static final int login_with_phone_password = 0x7f1203de;

  public static final int logout = 0x7f1203df;

  public static final int lose_username_password = 0x7f1203e0;

  public static final int lucky_card = 0x7f1203e1;

  /**
   * m3_ names take 25 values, 0x7f1203e2 to 0x7f1203fa. The digit '3' (0x33) puts them ahead of
   * mSplashData_ ('S', 0x53) and of mailbo_ ('a').
   */
  public static final int m3_ref_typeface_brand_display_regular = 0x7f1203e2;

  public static final int m3_ref_typeface_brand_medium = 0x7f1203e3;

  public static final int m3_ref_typeface_brand_regular = 0x7f1203e4;

  public static final int m3_ref_typeface_plain_medium = 0x7f1203e5;

  public static final int m3_ref_typeface_plain_regular = 0x7f1203e6;

  public static final int m3_sys_motion_easing_accelerated = 0x7f1203e7;

  public static final int m3_sys_motion_easing_decelerated = 0x7f1203e8;

  public static final int m3_sys_motion_easing_emphasized = 0x7f1203e9;

  public static final int m3_sys_motion_easing_linear = 0x7f1203ea;

  public static final int m3_sys_motion_easing_standard = 0x7f1203eb;

  public static final int m3_sys_typescale_body_large_font = 0x7f1203ec;

  public static final int m3_sys_typescale_body_medium_font = 0x7f1203ed;

  public static final int m3_sys_typescale_body_small_font = 0x7f1203ee;

  public static final int m3_sys_typescale_display_large_font = 0x7f1203ef;

  public static final int m3_sys_typescale_display_medium_font = 0x7f1203f0;

  public static final int m3_sys_typescale_display_small_font = 0x7f1203f1;

  public static final int m3_sys_typescale_headline_large_font = 0x7f1203f2;

  public static final int m3_sys_typescale_headline_medium_font = 0x7f1203f3;

  public static final int m3_sys_typescale_headline_small_font = 0x7f1203f4;

  public static final int m3_sys_typescale_label_large_font = 0x7f1203f5;

  public static final int m3_sys_typescale_label_medium_font = 0x7f1203f6;

  public static final int m3_sys_typescale_label_small_font = 0x7f1203f7;

  public static final int m3_sys_typescale_title_large_font = 0x7f1203f8;

  public static final int m3_sys_typescale_title_medium_font = 0x7f1203f9;

  public static final int m3_sys_typescale_title_small_font = 0x7f1203fa;

  /**
   * mSplashData_ names hold six values, 0x7f1203fb through 0x7f120400; the low byte carries over
   * from 0xff to 0x00 inside this group.
   */
  public static final int mSplashData_setAdClickText = 0x7f1203fb;

  public static final int mSplashData_setAppInfo = 0x7f1203fc;

  public static final int mSplashData_setCountDownText = 0x7f1203fd;

  public static final int mSplashData_setLogoImage = 0x7f1203fe;

  public static final int mSplashData_setLogoText = 0x7f1203ff;

  public static final int mSplashData_setNoticeImage = 0x7f120400;

  public static final int mailbo_successfully_registered = 0x7f120401;

  public static final int mailbo_successfully_reset = 0x7f120402;

  public static final int main_hot_list = 0x7f120403;

  public static final int man = 0x7f120404;

  /**
   * material_ names run 20 values, 0x7f120405 to 0x7f120418.
   */
  public static final int material_clock_display_divider = 0x7f120405;

  public static final int material_clock_toggle_content_description = 0x7f120406;

  public static final int material_hour_selection = 0x7f120407;

  public static final int material_hour_suffix = 0x7f120408;

  public static final int material_minute_selection = 0x7f120409;

  public static final int material_minute_suffix = 0x7f12040a;

  public static final int material_motion_easing_accelerated = 0x7f12040b;

  public static final int material_motion_easing_decelerated = 0x7f12040c;

  public static final int material_motion_easing_emphasized = 0x7f12040d;

  public static final int material_motion_easing_linear = 0x7f12040e;

  public static final int material_motion_easing_standard = 0x7f12040f;

  public static final int material_slider_range_end = 0x7f120410;

  public static final int material_slider_range_start = 0x7f120411;

  public static final int material_timepicker_am = 0x7f120412;

  public static final int material_timepicker_clock_mode_description = 0x7f120413;

  public static final int material_timepicker_hour = 0x7f120414;

  public static final int material_timepicker_minute = 0x7f120415;

  public static final int material_timepicker_pm = 0x7f120416;

  public static final int material_timepicker_select_time = 0x7f120417;

  public static final int material_timepicker_text_input_mode_description = 0x7f120418;

  /**
   * mbridge_ names span 22 values, 0x7f120419 to 0x7f12042e.
   */
  public static final int mbridge_cm_feedback_btn_text = 0x7f120419;

  public static final int mbridge_cm_feedback_dialog_close_close = 0x7f12041a;

  public static final int mbridge_cm_feedback_dialog_close_submit = 0x7f12041b;

  public static final int mbridge_cm_feedback_dialog_content_fraud = 0x7f12041c;

  public static final int mbridge_cm_feedback_dialog_content_misleading = 0x7f12041d;

  public static final int mbridge_cm_feedback_dialog_content_not_play = 0x7f12041e;

  public static final int mbridge_cm_feedback_dialog_content_other = 0x7f12041f;

  public static final int mbridge_cm_feedback_dialog_content_por_violence = 0x7f120420;

  public static final int mbridge_cm_feedback_dialog_content_sound_problems = 0x7f120421;

  public static final int mbridge_cm_feedback_dialog_privacy_des = 0x7f120422;

  public static final int mbridge_cm_feedback_dialog_submit_notice = 0x7f120423;

  public static final int mbridge_cm_feedback_dialog_title = 0x7f120424;

  public static final int mbridge_reward_appdesc = 0x7f120425;

  public static final int mbridge_reward_apptitle = 0x7f120426;

  public static final int mbridge_reward_clickable_cta_btntext = 0x7f120427;

  public static final int mbridge_reward_endcard_ad = 0x7f120428;

  public static final int mbridge_reward_endcard_vast_notice = 0x7f120429;

  public static final int mbridge_reward_heat_count_unit = 0x7f12042a;

  public static final int mbridge_reward_install = 0x7f12042b;

  public static final int mbridge_reward_video_view_reward_time_complete = 0x7f12042c;

  public static final int mbridge_reward_video_view_reward_time_left = 0x7f12042d;

  public static final int mbridge_reward_viewed_text_str = 0x7f12042e;

  /**
   * A two-letter constant; its code shows only the value 0x7f12042f.
   */
  public static final int me = 0x7f12042f;

  public static final int me_fans = 0x7f120430;

  public static final int me_follow = 0x7f120431;

  public static final int me_publish = 0x7f120432;

  public static final int me_status = 0x7f120433;

  public static final int message = 0x7f120434;

  public static final int message_displayed_here = 0x7f120435;

  public static final int messenger_send_button_text = 0x7f120436;

  public static final int metitle = 0x7f120437;

  /**
   * mi_ma (0x7f120438) sorts before mingdao because '_' is below 'n' at the third character.
   */
  public static final int mi_ma = 0x7f120438;

  public static final int mingdao = 0x7f120439;

  public static final int mingdao_share_content = 0x7f12043a;

  public static final int minute = 0x7f12043b;

  public static final int minutes_time = 0x7f12043c;

  public static final int missing_card = 0x7f12043d;

  public static final int mission_statement = 0x7f12043e;

  /**
   * mobilePlaceholder (0x7f12043f) precedes moblie_bindin (0x7f120440) because "mobi" and "mobl"
   * differ at 'i' versus 'l'; moblie_bindin keeps the spelling shown.
   */
  public static final int mobilePlaceholder = 0x7f12043f;

  public static final int moblie_bindin = 0x7f120440;

  public static final int modification_failed = 0x7f120441;

  public static final int modify_content_not_null = 0x7f120442;

  public static final int modify_gender = 0x7f120443;

  public static final int more = 0x7f120444;

  public static final int more_chances_getting = 0x7f120445;

  public static final int more_coins = 0x7f120446;

  public static final int more_comments = 0x7f120447;

  /**
   * mtrl_ names take 36 consecutive values, 0x7f120448 to 0x7f12046b.
   */
  public static final int mtrl_badge_numberless_content_description = 0x7f120448;

  public static final int mtrl_chip_close_icon_content_description = 0x7f120449;

  public static final int mtrl_exceed_max_badge_number_content_description = 0x7f12044a;

  public static final int mtrl_exceed_max_badge_number_suffix = 0x7f12044b;

  public static final int mtrl_picker_a11y_next_month = 0x7f12044c;

  public static final int mtrl_picker_a11y_prev_month = 0x7f12044d;

  public static final int mtrl_picker_announce_current_selection = 0x7f12044e;

  public static final int mtrl_picker_cancel = 0x7f12044f;

  public static final int mtrl_picker_confirm = 0x7f120450;

  public static final int mtrl_picker_date_header_selected = 0x7f120451;

  public static final int mtrl_picker_date_header_title = 0x7f120452;

  public static final int mtrl_picker_date_header_unselected = 0x7f120453;

  public static final int mtrl_picker_day_of_week_column_header = 0x7f120454;

  public static final int mtrl_picker_invalid_format = 0x7f120455;

  public static final int mtrl_picker_invalid_format_example = 0x7f120456;

  public static final int mtrl_picker_invalid_format_use = 0x7f120457;

  public static final int mtrl_picker_invalid_range = 0x7f120458;

  public static final int mtrl_picker_navigate_to_year_description = 0x7f120459;

  public static final int mtrl_picker_out_of_range = 0x7f12045a;

  public static final int mtrl_picker_range_header_only_end_selected = 0x7f12045b;

  public static final int mtrl_picker_range_header_only_start_selected = 0x7f12045c;

  public static final int mtrl_picker_range_header_selected = 0x7f12045d;

  public static final int mtrl_picker_range_header_title = 0x7f12045e;

  public static final int mtrl_picker_range_header_unselected = 0x7f12045f;

  public static final int mtrl_picker_save = 0x7f120460;

  public static final int mtrl_picker_text_input_date_hint = 0x7f120461;

  public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f120462;

  public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f120463;

  public static final int mtrl_picker_text_input_day_abbr = 0x7f120464;

  public static final int mtrl_picker_text_input_month_abbr = 0x7f120465;

  public static final int mtrl_picker_text_input_year_abbr = 0x7f120466;

  public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f120467;

  public static final int mtrl_picker_toggle_to_day_selection = 0x7f120468;

  public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f120469;

  public static final int mtrl_picker_toggle_to_year_selection = 0x7f12046a;

  public static final int mtrl_timepicker_confirm = 0x7f12046b;

  /**
   * Digit suffixes such as my_article_23, my_collect_24 and my_comment_27 are part of the names
   * only; my_article_23 is 0x7f12046d, not anything derived from 23.
   */
  public static final int my_article = 0x7f12046c;

  public static final int my_article_23 = 0x7f12046d;

  public static final int my_article_tip = 0x7f12046e;

  public static final int my_article_tip_isapp = 0x7f12046f;

  public static final int my_balance = 0x7f120470;

  public static final int my_balance_gold_coins = 0x7f120471;

  public static final int my_book_review = 0x7f120472;

  public static final int my_booktype = 0x7f120473;

  public static final int my_card = 0x7f120474;

  public static final int my_category = 0x7f120475;

  public static final int my_collect_24 = 0x7f120476;

  public static final int my_collections = 0x7f120477;

  public static final int my_column = 0x7f120478;

  public static final int my_columns = 0x7f120479;

  public static final int my_comment_27 = 0x7f12047a;

  public static final int my_comments = 0x7f12047b;

  public static final int my_content_21 = 0x7f12047c;

  public static final int my_coupons = 0x7f12047d;

  public static final int my_discover = 0x7f12047e;

  public static final int my_following = 0x7f12047f;

  public static final int my_free_reading_card = 0x7f120480;

  public static final int my_friends = 0x7f120481;

  public static final int my_history_video = 0x7f120482;

  public static final int my_image_show = 0x7f120483;

  public static final int my_income = 0x7f120484;

  public static final int my_points = 0x7f120485;

  public static final int my_ranking = 0x7f120486;

  public static final int my_ranking_1 = 0x7f120487;

  public static final int my_scores = 0x7f120488;

  public static final int my_scores_2 = 0x7f120489;

  public static final int my_shared = 0x7f12048a;

  public static final int my_todo = 0x7f12048b;

  public static final int my_topic = 0x7f12048c;

  public static final int my_video_22 = 0x7f12048d;

  public static final int native_body = 0x7f12048e;

  public static final int native_headline = 0x7f12048f;

  public static final int native_media_view = 0x7f120490;

  public static final int need_points_read_chapter = 0x7f120491;

  public static final int need_to_apply_for_camera_permission = 0x7f120492;

  public static final int need_to_request_camera_permission = 0x7f120493;

  public static final int need_x_diamonds = 0x7f120494;

  public static final int need_x_diamonds_read = 0x7f120495;

  public static final int needbalance = 0x7f120496;

  public static final int net_no_networks_found = 0x7f120497;

  public static final int net_request_failure = 0x7f120498;

  public static final int neteasemicroblog = 0x7f120499;

  public static final int network_not_safe = 0x7f12049a;

  public static final int never_commented_28 = 0x7f12049b;

  /**
   * never_video_29 (0x7f12049c) precedes never_video_article_30 (0x7f12049d) because the digit '2'
   * is below 'a'.
   */
  public static final int never_video_29 = 0x7f12049c;

  public static final int never_video_article_30 = 0x7f12049d;

  /**
   * new_ (0x7f12049e) is a complete name ending in underscore. It sorts before new_activity
   * because it is that name's prefix.
   */
  public static final int new_ = 0x7f12049e;

  public static final int new_activity = 0x7f12049f;

  public static final int new_articles_just_updated_now = 0x7f1204a0;

  public static final int new_comment = 0x7f1204a1;

  public static final int new_new = 0x7f1204a2;

  public static final int new_one = 0x7f1204a3;

  public static final int new_passed = 0x7f1204a4;

  public static final int new_task_tip_one = 0x7f1204a5;

  public static final int new_task_tip_two = 0x7f1204a6;

  public static final int new_today_expire = 0x7f1204a7;

  public static final int new_user_bonus = 0x7f1204a8;

  public static final int new_version = 0x7f1204a9;

  public static final int newcomer_limited_time_reward = 0x7f1204aa;

  public static final int newimagename = 0x7f1204ab;

  /**
   * next (0x7f1204ac) and next_android (0x7f1204ad) follow the same one-apart _android pairing
   * seen elsewhere, for example day / day_android at 0x7f12021e / 0x7f12021f.
   */
  public static final int next = 0x7f1204ac;

  public static final int next_android = 0x7f1204ad;

  public static final int nextchapter = 0x7f1204ae;

  public static final int nick_label = 0x7f1204af;

  public static final int no_any_friends = 0x7f1204b0;

  public static final int no_any_friends_cannt_recommend = 0x7f1204b1;

  public static final int no_card_presented_yet = 0x7f1204b2;

  public static final int no_collections = 0x7f1204b3;

  public static final int no_comments = 0x7f1204b4;

  public static final int no_comments_yet = 0x7f1204b5;

  public static final int no_correct_content = 0x7f1204b6;

  public static final int no_data = 0x7f1204b7;

  public static final int no_email = 0x7f1204b8;

  public static final int no_interested = 0x7f1204b9;

  public static final int no_longer_care_about_this_author = 0x7f1204ba;

  public static final int no_need_reminder = 0x7f1204bb;

  public static final int no_share = 0x7f1204bc;

  public static final int no_valid_data = 0x7f1204bd;

  public static final int not_asking = 0x7f1204be;

  public static final int not_book_reviews_yet = 0x7f1204bf;

  public static final int not_email = 0x7f1204c0;

  public static final int not_enough_diamonds = 0x7f1204c1;

  public static final int not_enough_points = 0x7f1204c2;

  public static final int not_following_author_yet = 0x7f1204c3;

  public static final int not_installed_wechat = 0x7f1204c4;

  public static final int not_installed_whatsapp = 0x7f1204c5;

  public static final int not_interested = 0x7f1204c6;

  public static final int not_received_cards_yet = 0x7f1204c7;

  public static final int not_set = 0x7f1204c8;

  public static final int not_show = 0x7f1204c9;

  public static final int not_show_content = 0x7f1204ca;

  public static final int note_country = 0x7f1204cb;

  public static final int note_go_to_activity_center = 0x7f1204cc;

  public static final int note_please_follow = 0x7f1204cd;

  public static final int notice = 0x7f1204ce;

  public static final int notice_displayed_here = 0x7f1204cf;

  public static final int notification_channel = 0x7f1204d0;

  public static final int notification_channel_description = 0x7f1204d1;

  public static final int notification_open_setting = 0x7f1204d2;

  public static final int notification_open_setting_me = 0x7f1204d3;

  public static final int notification_open_setting_notifi = 0x7f1204d4;

  public static final int notification_open_setting_open = 0x7f1204d5;

  public static final int notification_open_tip = 0x7f1204d6;

  public static final int notifications_permission_confirm = 0x7f1204d7;

  public static final int notifications_permission_decline = 0x7f1204d8;

  public static final int notifications_permission_title = 0x7f1204d9;

  public static final int novelloadfail = 0x7f1204da;

  public static final int novelloading = 0x7f1204db;

  public static final int now_free_of_ad = 0x7f1204dc;

  public static final int off_course_in_app = 0x7f1204dd;

  public static final int offline_notification_text = 0x7f1204de;

  public static final int offline_notification_title = 0x7f1204df;

  public static final int offline_opt_in_confirm = 0x7f1204e0;

  public static final int offline_opt_in_confirmation = 0x7f1204e1;

  public static final int offline_opt_in_decline = 0x7f1204e2;

  public static final int offline_opt_in_message = 0x7f1204e3;

  /**
   * offline_notification_ and offline_opt_in_ names together span 0x7f1204de to 0x7f1204e4, seven
   * consecutive values.
   */
  public static final int offline_opt_in_title = 0x7f1204e4;

  public static final int ok_finsh = 0x7f1204e5;

  public static final int ok_new = 0x7f1204e6;

  public static final int okok = 0x7f1204e7;

  public static final int old_user_google_account_login = 0x7f1204e8;

  public static final int only_for_android = 0x7f1204e9;

  public static final int open = 0x7f1204ea;

  public static final int open_all_cards = 0x7f1204eb;

  public static final int open_now = 0x7f1204ec;

  public static final int open_share_type = 0x7f1204ed;

  public static final int open_share_type2 = 0x7f1204ee;

  public static final int open_source = 0x7f1204ef;

  public static final int operation_too_frequent = 0x7f1204f0;

  public static final int order_deal_content = 0x7f1204f1;

  public static final int order_deal_title = 0x7f1204f2;

  public static final int origin_price = 0x7f1204f3;

  public static final int original = 0x7f1204f4;

  public static final int original_content = 0x7f1204f5;

  public static final int other_login = 0x7f1204f6;

  public static final int others = 0x7f1204f7;

  public static final int overdue = 0x7f1204f8;

  public static final int paragraph = 0x7f1204f9;

  public static final int participate_error_correction_get_reward = 0x7f1204fa;

  public static final int participate_error_correction_get_reward_rule = 0x7f1204fb;

  public static final int participate_error_correction_rewards = 0x7f1204fc;

  public static final int password = 0x7f1204fd;

  public static final int password_again = 0x7f1204fe;

  public static final int password_toggle_content_description = 0x7f1204ff;

  /**
   * The four path_password_ names are consecutive, 0x7f120500 to 0x7f120503. This is another place
   * where the low byte carries over, here from 0xff at path_password_toggle's predecessor to 0x00.
   */
  public static final int path_password_eye = 0x7f120500;

  public static final int path_password_eye_mask_strike_through = 0x7f120501;

  public static final int path_password_eye_mask_visible = 0x7f120502;

  public static final int path_password_strike_through = 0x7f120503;

  public static final int permanent_mute = 0x7f120504;

  /**
   * permissionx_ names hold five values, 0x7f120505 through 0x7f120509.
   */
  public static final int permissionx_access_background_location = 0x7f120505;

  public static final int permissionx_manage_external_storage = 0x7f120506;

  public static final int permissionx_request_install_packages = 0x7f120507;

  public static final int permissionx_system_alert_window = 0x7f120508;

  public static final int permissionx_write_settings = 0x7f120509;

  public static final int personal_information = 0x7f12050a;

  public static final int perview = 0x7f12050b;

  public static final int phone_format = 0x7f12050c;

  public static final int phone_number = 0x7f12050d;

  public static final int phone_permissions = 0x7f12050e;

  public static final int phone_regist = 0x7f12050f;

  public static final int photo_is_incorrect = 0x7f120510;

  /**
   * piblic_video_15 (0x7f120511) keeps the spelling shown and sorts before pickerview_ because 'b'
   * is below 'c'.
   */
  public static final int piblic_video_15 = 0x7f120511;

  /**
   * pickerview_ names hold eight values, 0x7f120512 to 0x7f120519, in alphabetical order rather
   * than in the order of any time unit.
   */
  public static final int pickerview_cancel = 0x7f120512;

  public static final int pickerview_day = 0x7f120513;

  public static final int pickerview_hours = 0x7f120514;

  public static final int pickerview_minutes = 0x7f120515;

  public static final int pickerview_month = 0x7f120516;

  public static final int pickerview_seconds = 0x7f120517;

  public static final int pickerview_submit = 0x7f120518;

  public static final int pickerview_year = 0x7f120519;

  public static final int pinterest = 0x7f12051a;

  public static final int pinterest_client_inavailable = 0x7f12051b;

  public static final int pir_reward_notification_text = 0x7f12051c;

  public static final int platform_cumulative_compound = 0x7f12051d;

  public static final int play_speed = 0x7f12051e;

  public static final int play_video_bonus = 0x7f12051f;

  /**
   * pleas_title_13 (0x7f120520) precedes please_choose_you_think_correct because '_' (0x5F) is
   * below 'e' (0x65).
   */
  public static final int pleas_title_13 = 0x7f120520;

  public static final int please_choose_you_think_correct = 0x7f120521;

  public static final int please_correct_content = 0x7f120522;

  public static final int please_enter_article_title = 0x7f120523;

  public static final int please_enter_the_mobile_phone_number = 0x7f120524;

  public static final int please_enter_username = 0x7f120525;

  public static final int please_install = 0x7f120526;

  public static final int please_install_app = 0x7f120527;

  public static final int please_install_the_app = 0x7f120528;

  public static final int please_login = 0x7f120529;

  public static final int please_search_country = 0x7f12052a;

  public static final int please_select_jpg = 0x7f12052b;

  public static final int please_select_the_open_method = 0x7f12052c;

  public static final int please_set_passed = 0x7f12052d;

  public static final int please_speak_first = 0x7f12052e;

  public static final int please_verification = 0x7f12052f;

  public static final int please_verify_your_email = 0x7f120530;

  public static final int please_wait = 0x7f120531;

  public static final int please_wait_a_moment = 0x7f120532;

  public static final int pocket = 0x7f120533;

  public static final int point = 0x7f120534;

  public static final int point_ex = 0x7f120535;

  public static final int point_key = 0x7f120536;

  public static final int points = 0x7f120537;

  public static final int points_free = 0x7f120538;

  public static final int points_level = 0x7f120539;

  public static final int points_needed = 0x7f12053a;

  public static final int points_not_enough = 0x7f12053b;

  public static final int points_originally_consumed = 0x7f12053c;

  public static final int points_rank = 0x7f12053d;

  public static final int points_rank_title = 0x7f12053e;

  public static final int policy_agreed = 0x7f12053f;

  public static final int policy_cancel = 0x7f120540;

  public static final int policy_eye = 0x7f120541;

  public static final int policy_firstbtn = 0x7f120542;

  public static final int policy_firstcontent = 0x7f120543;

  public static final int policy_firstmenu = 0x7f120544;

  public static final int policy_secondbtn = 0x7f120545;

  public static final int policy_secondcontent = 0x7f120546;

  public static final int policy_secondmenu = 0x7f120547;

  public static final int popBtn = 0x7f120548;

  public static final int popTitle = 0x7f120549;

  public static final int positive_point = 0x7f12054a;

  public static final int post_comment = 0x7f12054b;

  public static final int post_comment_follow_policy_click_view = 0x7f12054c;

  public static final int posting_your_comments = 0x7f12054d;

  public static final int posting_your_personal_about_topic = 0x7f12054e;

  public static final int prechapter = 0x7f12054f;

  public static final int present = 0x7f120550;

  public static final int present_card = 0x7f120551;

  public static final int press_exit_again = 0x7f120552;

  public static final int previous_comments = 0x7f120553;

  public static final int privacy_policy = 0x7f120554;

  public static final int privacy_policy2 = 0x7f120555;

  public static final int privacy_summary = 0x7f120556;

  public static final int project_id = 0x7f120557;

  public static final int project_image = 0x7f120558;

  public static final int prompt = 0x7f120559;

  public static final int prompt_email = 0x7f12055a;

  public static final int prompt_password = 0x7f12055b;

  /**
   * ps_ names form the largest prefixed run here: 76 values, 0x7f12055c to 0x7f1205a7.
   */
  public static final int ps_all_audio = 0x7f12055c;

  public static final int ps_audio = 0x7f12055d;

  public static final int ps_audio_empty = 0x7f12055e;

  public static final int ps_audio_error = 0x7f12055f;

  public static final int ps_camera = 0x7f120560;

  public static final int ps_camera_roll = 0x7f120561;

  public static final int ps_camera_roll_num = 0x7f120562;

  public static final int ps_cancel = 0x7f120563;

  public static final int ps_choose_limit_seconds = 0x7f120564;

  public static final int ps_choose_max_seconds = 0x7f120565;

  public static final int ps_choose_min_seconds = 0x7f120566;

  public static final int ps_completed = 0x7f120567;

  public static final int ps_confirm = 0x7f120568;

  public static final int ps_current_month = 0x7f120569;

  public static final int ps_current_week = 0x7f12056a;

  public static final int ps_data_exception = 0x7f12056b;

  public static final int ps_data_null = 0x7f12056c;

  public static final int ps_default_original_image = 0x7f12056d;

  public static final int ps_done = 0x7f12056e;

  public static final int ps_done_front_num = 0x7f12056f;

  public static final int ps_editor = 0x7f120570;

  public static final int ps_empty = 0x7f120571;

  public static final int ps_empty_audio_title = 0x7f120572;

  public static final int ps_empty_title = 0x7f120573;

  public static final int ps_error = 0x7f120574;

  public static final int ps_gif_tag = 0x7f120575;

  public static final int ps_go_setting = 0x7f120576;

  public static final int ps_jurisdiction = 0x7f120577;

  public static final int ps_know = 0x7f120578;

  public static final int ps_long_chart = 0x7f120579;

  public static final int ps_message_audio_max_num = 0x7f12057a;

  public static final int ps_message_max_num = 0x7f12057b;

  public static final int ps_message_video_max_num = 0x7f12057c;

  public static final int ps_min_audio_num = 0x7f12057d;

  public static final int ps_min_img_num = 0x7f12057e;

  public static final int ps_min_video_num = 0x7f12057f;

  public static final int ps_not_crop_data = 0x7f120580;

  public static final int ps_original_image = 0x7f120581;

  public static final int ps_pause_audio = 0x7f120582;

  public static final int ps_photograph = 0x7f120583;

  public static final int ps_play_audio = 0x7f120584;

  public static final int ps_please = 0x7f120585;

  public static final int ps_please_select = 0x7f120586;

  public static final int ps_preview = 0x7f120587;

  public static final int ps_preview_image_num = 0x7f120588;

  public static final int ps_preview_num = 0x7f120589;

  public static final int ps_prompt = 0x7f12058a;

  public static final int ps_prompt_audio_content = 0x7f12058b;

  public static final int ps_prompt_image_content = 0x7f12058c;

  public static final int ps_prompt_video_content = 0x7f12058d;

  public static final int ps_quit_audio = 0x7f12058e;

  public static final int ps_record_video = 0x7f12058f;

  public static final int ps_rule = 0x7f120590;

  public static final int ps_save_audio_error = 0x7f120591;

  public static final int ps_save_image_error = 0x7f120592;

  public static final int ps_save_success = 0x7f120593;

  public static final int ps_save_video_error = 0x7f120594;

  public static final int ps_select = 0x7f120595;

  public static final int ps_select_audio_max_second = 0x7f120596;

  public static final int ps_select_audio_min_second = 0x7f120597;

  public static final int ps_select_max_size = 0x7f120598;

  public static final int ps_select_min_size = 0x7f120599;

  public static final int ps_select_no_support = 0x7f12059a;

  public static final int ps_select_video_max_second = 0x7f12059b;

  public static final int ps_select_video_min_second = 0x7f12059c;

  public static final int ps_send = 0x7f12059d;

  public static final int ps_send_num = 0x7f12059e;

  public static final int ps_stop_audio = 0x7f12059f;

  public static final int ps_take_picture = 0x7f1205a0;

  public static final int ps_tape = 0x7f1205a1;

  public static final int ps_use_camera = 0x7f1205a2;

  public static final int ps_use_sound = 0x7f1205a3;

  public static final int ps_video_error = 0x7f1205a4;

  public static final int ps_video_toast = 0x7f1205a5;

  public static final int ps_warning = 0x7f1205a6;

  public static final int ps_webp_tag = 0x7f1205a7;

  /**
   * The three welderia_ entries (0x7f1205a8–0x7f1205aa) sit after ps_webp_tag and before
   * psssdk_detail_desc. That is out of character-code order, since by name they would sort after
   * welcome. Their values still continue the +1 sequence, so they occupy slots the p-names would
   * otherwise hold.
   */
  public static final int welderia_click_retry = 0x7f1205a8;

  public static final int welderia_load_fail = 0x7f1205a9;

  public static final int welderia_video_error = 0x7f1205aa;

  /**
   * psssdk_ names hold four values, 0x7f1205ab to 0x7f1205ae. They come after the ps_ run because
   * "ps_" sorts below "pss".
   */
  public static final int psssdk_detail_desc = 0x7f1205ab;

  public static final int psssdk_detail_title = 0x7f1205ac;

  public static final int psssdk_process_state_end = 0x7f1205ad;

  public static final int psssdk_process_state_not_end = 0x7f1205ae;

  public static final int public_gender_will_be = 0x7f1205af;

  public static final int publish = 0x7f1205b0;

  public static final int publish_17 = 0x7f1205b1;

  public static final int publish_instarticle = 0x7f1205b2;

  public static final int publish_success = 0x7f1205b3;

  public static final int pull_text = 0x7f1205b4;

  public static final int purchase_fail = 0x7f1205b5;

  public static final int purchase_success = 0x7f1205b6;

  /**
   * qdCookie is an int resource ID, 0x7f1205b7.
   */
  public static final int qdCookie = 0x7f1205b7;

  /**
   * A two-letter constant; its code shows only the value 0x7f1205b8.
   */
  public static final int qq = 0x7f1205b8;

  public static final int qq_client_inavailable = 0x7f1205b9;

  public static final int qr_cancel = 0x7f1205ba;

  public static final int question_answer = 0x7f1205bb;

  public static final int quit = 0x7f1205bc;

  public static final int qzone = 0x7f1205bd;

  public static final int rank_gold_demeter = 0x7f1205be;

  public static final int rank_gold_no_demeter = 0x7f1205bf;

  public static final int rank_reward_title = 0x7f1205c0;

  public static final int ranking = 0x7f1205c1;

  public static final int ranking_book = 0x7f1205c2;

  public static final int ranking_new = 0x7f1205c3;

  public static final int rating_points = 0x7f1205c4;

  public static final int re_select = 0x7f1205c5;

  public static final int re_type_passed = 0x7f1205c6;

  public static final int reach_point = 0x7f1205c7;

  public static final int read = 0x7f1205c8;

  public static final int read_articles_appear = 0x7f1205c9;

  public static final int read_card = 0x7f1205ca;

  public static final int read_earn_tootal_point = 0x7f1205cb;

  public static final int read_get = 0x7f1205cc;

  public static final int read_get_android = 0x7f1205cd;

  public static final int read_minute = 0x7f1205ce;

  public static final int read_more_hot_comments_news = 0x7f1205cf;

  public static final int read_novels_will_show_here = 0x7f1205d0;

  public static final int read_number = 0x7f1205d1;

  public static final int read_only = 0x7f1205d2;

  public static final int read_policy = 0x7f1205d3;

  public static final int read_reaward_gold = 0x7f1205d4;

  public static final int read_reaward_times = 0x7f1205d5;

  /**
   * readhistory (0x7f1205d6) sits after read_reaward_times and before reading_reward: after
   * "read", '_' (0x5F) is below 'h', which is below 'i'.
   */
  public static final int readhistory = 0x7f1205d6;

  public static final int reading_reward = 0x7f1205d7;

  public static final int readward_business = 0x7f1205d8;

  public static final int readward_business_collaboration = 0x7f1205d9;

  public static final int readward_business_content = 0x7f1205da;

  public static final int readward_customer_service = 0x7f1205db;

  public static final int reason = 0x7f1205dc;

  public static final int receive_card_num = 0x7f1205dd;

  public static final int received_card = 0x7f1205de;

  public static final int recently = 0x7f1205df;

  public static final int recently_1 = 0x7f1205e0;

  public static final int recently_updated = 0x7f1205e1;

  public static final int recommend = 0x7f1205e2;

  public static final int recommend_cancel = 0x7f1205e3;

  public static final int recommend_friends = 0x7f1205e4;

  public static final int recommend_to_friends = 0x7f1205e5;

  public static final int record = 0x7f1205e6;

  public static final int reduce_such_referrals = 0x7f1205e7;

  public static final int reduce_the_appearance = 0x7f1205e8;

  public static final int refer_your_friends_now = 0x7f1205e9;

  public static final int regist_success = 0x7f1205ea;

  public static final int register = 0x7f1205eb;

  public static final int registration = 0x7f1205ec;

  public static final int registration_email = 0x7f1205ed;

  public static final int registration_email_message = 0x7f1205ee;

  public static final int reject = 0x7f1205ef;

  public static final int reject_new = 0x7f1205f0;

  public static final int related_info = 0x7f1205f1;

  public static final int remaining_locked_chapters = 0x7f1205f2;

  public static final int renren = 0x7f1205f3;

  public static final int renwu_tab = 0x7f1205f4;

  public static final int repassword = 0x7f1205f5;

  public static final int report_bug = 0x7f1205f6;

  public static final int report_bug_text = 0x7f1205f7;

  public static final int report_content = 0x7f1205f8;

  public static final int report_pornography = 0x7f1205f9;

  public static final int report_this_content = 0x7f1205fa;

  public static final int request_the_following_permissions = 0x7f1205fb;

  public static final int resend_email = 0x7f1205fc;

  public static final int resend_mail = 0x7f1205fd;

  public static final int reset_continue = 0x7f1205fe;

  public static final int reset_email = 0x7f1205ff;

  public static final int reset_notexist = 0x7f120600;

  public static final int reset_password = 0x7f120601;

  public static final int reset_successfully = 0x7f120602;

  public static final int reset_you_passed = 0x7f120603;

  public static final int responded_to_me = 0x7f120604;

  public static final int response = 0x7f120605;

  public static final int response_of_this_comment = 0x7f120606;

  public static final int reverse_point = 0x7f120607;

  public static final int reward = 0x7f120608;

  public static final int reward_for_compound_cards = 0x7f120609;

  public static final int reward_new = 0x7f12060a;

  public static final int reward_of = 0x7f12060b;

  public static final int reward_points = 0x7f12060c;

  public static final int reward_the_author = 0x7f12060d;

  public static final int rewards_btn = 0x7f12060e;

  public static final int rewards_day_first = 0x7f12060f;

  public static final int rewards_day_second = 0x7f120610;

  public static final int rewards_first = 0x7f120611;

  public static final int rewards_second = 0x7f120612;

  public static final int rewards_tab = 0x7f120613;

  public static final int rule_detail = 0x7f120614;

  public static final int rules = 0x7f120615;

  public static final int rules_rank = 0x7f120616;

  /**
   * A two-letter constant, first of s1–s7 (0x7f120617–0x7f12061d); their code shows only these
   * consecutive values. They sort before save because digits are below letters.
   */
  public static final int s1 = 0x7f120617;

  public static final int s2 = 0x7f120618;

  public static final int s3 = 0x7f120619;

  public static final int s4 = 0x7f12061a;

  public static final int s5 = 0x7f12061b;

  public static final int s6 = 0x7f12061c;

  public static final int s7 = 0x7f12061d;

  public static final int save = 0x7f12061e;

  public static final int save_changes = 0x7f12061f;

  public static final int save_local_14 = 0x7f120620;

  public static final int save_x = 0x7f120621;

  public static final int saved = 0x7f120622;

  public static final int saved_cancelled = 0x7f120623;

  public static final int saved_fail = 0x7f120624;

  public static final int saved_history = 0x7f120625;

  public static final int saved_successfully = 0x7f120626;

  public static final int scan_login = 0x7f120627;

  public static final int scroll_read = 0x7f120628;

  public static final int search = 0x7f120629;

  /**
   * searchSource (0x7f12062a) sorts before search_empty because uppercase 'S' is below '_'.
   */
  public static final int searchSource = 0x7f12062a;

  public static final int search_empty = 0x7f12062b;

  public static final int search_history = 0x7f12062c;

  public static final int search_menu_title = 0x7f12062d;

  public static final int search_number = 0x7f12062e;

  /**
   * see_Video (0x7f12062f) precedes see_article for the same reason: uppercase 'V' (0x56) is below
   * lowercase 'a'.
   */
  public static final int see_Video = 0x7f12062f;

  public static final int see_article = 0x7f120630;

  public static final int see_details = 0x7f120631;

  public static final int see_more = 0x7f120632;

  public static final int select_all = 0x7f120633;

  public static final int select_date = 0x7f120634;

  public static final int select_email_login = 0x7f120635;

  public static final int select_episode = 0x7f120636;

  public static final int select_image = 0x7f120637;

  public static final int select_language = 0x7f120638;

  public static final int select_laug = 0x7f120639;

  public static final int select_phone_login = 0x7f12063a;

  public static final int select_your_favorite_content = 0x7f12063b;

  public static final int send_card_num = 0x7f12063c;

  public static final int send_like_to_comment = 0x7f12063d;

  public static final int send_popular_local = 0x7f12063e;

  public static final int send_successfully = 0x7f12063f;

  public static final int send_successfully_more = 0x7f120640;

  public static final int send_verification_email = 0x7f120641;

  public static final int sent_email = 0x7f120642;

  public static final int serialization = 0x7f120643;

  /**
   * server_client_id is an int resource ID, 0x7f120644, like every other field.
   */
  public static final int server_client_id = 0x7f120644;

  public static final int session_started = 0x7f120645;

  public static final int setting = 0x7f120646;

  public static final int share = 0x7f120647;

  public static final int share_articlle = 0x7f120648;

  public static final int share_friends = 0x7f120649;

  public static final int share_money_updated = 0x7f12064a;

  public static final int share_read_get = 0x7f12064b;

  public static final int share_read_get_android = 0x7f12064c;

  public static final int share_success = 0x7f12064d;

  public static final int share_to = 0x7f12064e;

  public static final int share_to_baidutieba = 0x7f12064f;

  public static final int share_to_friend = 0x7f120650;

  public static final int share_to_mingdao = 0x7f120651;

  public static final int share_to_qq = 0x7f120652;

  public static final int share_to_qzone = 0x7f120653;

  public static final int share_to_qzone_default = 0x7f120654;

  public static final int share_user = 0x7f120655;

  public static final int share_your_mind = 0x7f120656;

  public static final int share_your_mind_android = 0x7f120657;

  public static final int sharing_articles = 0x7f120658;

  public static final int sharing_failure = 0x7f120659;

  public static final int sharing_for = 0x7f12065a;

  public static final int sharing_information_acquisition_failure = 0x7f12065b;

  public static final int sharing_methods = 0x7f12065c;

  public static final int sharing_success = 0x7f12065d;

  public static final int sharing_those_in_app = 0x7f12065e;

  public static final int shiwan_earn_point = 0x7f12065f;

  public static final int shortmessage = 0x7f120660;

  public static final int show_video_coins = 0x7f120661;

  public static final int show_your_favorite_content = 0x7f120662;

  public static final int showcreat_article_content = 0x7f120663;

  public static final int showcreat_article_title = 0x7f120664;

  /**
   * sigin (0x7f120665) and sigin_success (0x7f120666) keep the spelling shown and sort before
   * sign_get_bonus because "sigi" is below "sign".
   */
  public static final int sigin = 0x7f120665;

  public static final int sigin_success = 0x7f120666;

  public static final int sign_get_bonus = 0x7f120667;

  public static final int sign_intro = 0x7f120668;

  public static final int sign_with_google = 0x7f120669;

  public static final int similar_content_anymore = 0x7f12066a;

  public static final int sinaweibo = 0x7f12066b;

  public static final int singapore_country_setting = 0x7f12066c;

  public static final int skip = 0x7f12066d;

  public static final int skip_this = 0x7f12066e;

  public static final int slia_phone = 0x7f12066f;

  public static final int slide = 0x7f120670;

  public static final int smartcyl = 0x7f120671;

  public static final int sohumicroblog = 0x7f120672;

  public static final int sohusuishenkan = 0x7f120673;

  public static final int someone_present = 0x7f120674;

  public static final int sorry_wrong_answer = 0x7f120675;

  public static final int spell = 0x7f120676;

  public static final int spend = 0x7f120677;

  public static final int spend_points = 0x7f120678;

  public static final int spend_points_skip_ads = 0x7f120679;

  public static final int splash_continue = 0x7f12067a;

  /**
   * srl_ names take nine values, 0x7f12067b to 0x7f120683.
   */
  public static final int srl_component_falsify = 0x7f12067b;

  public static final int srl_content_empty = 0x7f12067c;

  public static final int srl_footer_failed = 0x7f12067d;

  public static final int srl_footer_finish = 0x7f12067e;

  public static final int srl_footer_loading = 0x7f12067f;

  public static final int srl_footer_nothing = 0x7f120680;

  public static final int srl_footer_pulling = 0x7f120681;

  public static final int srl_footer_refreshing = 0x7f120682;

  public static final int srl_footer_release = 0x7f120683;

  /**
   * ssdk_recomm_ names take 17 values, 0x7f120684 to 0x7f120694.
   */
  public static final int ssdk_recomm_app_friends_title = 0x7f120684;

  public static final int ssdk_recomm_click_for_more = 0x7f120685;

  public static final int ssdk_recomm_close = 0x7f120686;

  public static final int ssdk_recomm_download = 0x7f120687;

  public static final int ssdk_recomm_friends_sharing = 0x7f120688;

  public static final int ssdk_recomm_share_before_date = 0x7f120689;

  public static final int ssdk_recomm_share_before_hour = 0x7f12068a;

  public static final int ssdk_recomm_share_before_minute = 0x7f12068b;

  public static final int ssdk_recomm_share_before_second = 0x7f12068c;

  public static final int ssdk_recomm_share_completed = 0x7f12068d;

  public static final int ssdk_recomm_share_failed = 0x7f12068e;

  public static final int ssdk_recomm_share_msg_link = 0x7f12068f;

  public static final int ssdk_recomm_share_share_to_another_plats = 0x7f120690;

  public static final int ssdk_recomm_share_to = 0x7f120691;

  public static final int ssdk_recomm_today_news = 0x7f120692;

  public static final int ssdk_recomm_view_count = 0x7f120693;

  public static final int ssdk_recomm_webpage_def_title = 0x7f120694;

  public static final int start = 0x7f120695;

  public static final int start_chapter = 0x7f120696;

  public static final int start_reading = 0x7f120697;

  public static final int start_unlock_chapter = 0x7f120698;

  public static final int state_end = 0x7f120699;

  public static final int state_serialize = 0x7f12069a;

  public static final int state_stop = 0x7f12069b;

  public static final int status_bar_notification_info_overflow = 0x7f12069c;

  public static final int stick = 0x7f12069d;

  public static final int storage_permission = 0x7f12069e;

  /**
   * string_addBookShelf (0x7f12069f) and string_is_addbookshelf (0x7f1206a0) are distinct names
   * differing in words and case; each is its own ID.
   */
  public static final int string_addBookShelf = 0x7f12069f;

  public static final int string_is_addbookshelf = 0x7f1206a0;

  public static final int string_readbook = 0x7f1206a1;

  public static final int sub_fail = 0x7f1206a2;

  public static final int submit = 0x7f1206a3;

  public static final int submit_content = 0x7f1206a4;

  public static final int subscribe = 0x7f1206a5;

  public static final int subscribechapter = 0x7f1206a6;

  public static final int subscribed = 0x7f1206a7;

  public static final int successful_operation = 0x7f1206a8;

  public static final int successful_saved = 0x7f1206a9;

  public static final int successfully_modified = 0x7f1206aa;

  public static final int successfully_presented = 0x7f1206ab;

  public static final int support_author_bring_wonderful_stories = 0x7f1206ac;

  /**
   * support_recycler_ names hold five values, 0x7f1206ad to 0x7f1206b1.
   */
  public static final int support_recycler_click_load_more = 0x7f1206ad;

  public static final int support_recycler_data_empty = 0x7f1206ae;

  public static final int support_recycler_load_error = 0x7f1206af;

  public static final int support_recycler_load_more_message = 0x7f1206b0;

  public static final int support_recycler_more_not = 0x7f1206b1;

  public static final int sure_delete_comment = 0x7f1206b2;

  public static final int sure_empty_25 = 0x7f1206b3;

  /**
   * sys_file_provider is an int resource ID, 0x7f1206b4; any code using it reads the string
   * through resource lookup.
   */
  public static final int sys_file_provider = 0x7f1206b4;

  public static final int system_settings = 0x7f1206b5;

  public static final int tab_bookcity = 0x7f1206b6;

  public static final int tab_bookrack = 0x7f1206b7;

  public static final int tab_invita = 0x7f1206b8;

  public static final int tab_me = 0x7f1206b9;

  public static final int tab_short = 0x7f1206ba;

  public static final int take_offer_get_bonus = 0x7f1206bb;

  public static final int take_photo = 0x7f1206bc;

  public static final int takes_10_seconds_11 = 0x7f1206bd;

  public static final int takes_60_seconds_11 = 0x7f1206be;

  public static final int tap = 0x7f1206bf;

  public static final int tap_sign_in_laung = 0x7f1206c0;

  public static final int task_tabbar = 0x7f1206c1;

  public static final int temporarily_mute = 0x7f1206c2;

  public static final int tencentweibo = 0x7f1206c3;

  public static final int terms = 0x7f1206c4;

  public static final int terms2 = 0x7f1206c5;

  public static final int text_nodata = 0x7f1206c6;

  public static final int thank_support_author = 0x7f1206c7;

  public static final int thank_you = 0x7f1206c8;

  public static final int thank_your_support = 0x7f1206c9;

  public static final int thanks_for_your_support = 0x7f1206ca;

  public static final int thanks_for_your_support_2 = 0x7f1206cb;

  public static final int thanks_open = 0x7f1206cc;

  public static final int thanks_your_feedback = 0x7f1206cd;

  public static final int the_amount_of_in_app = 0x7f1206ce;

  public static final int this_content_comment = 0x7f1206cf;

  /**
   * threadNum is a string resource ID, 0x7f1206d0, not a count; its int value is position-based
   * like all the others.
   */
  public static final int threadNum = 0x7f1206d0;

  public static final int time_limited_tasks = 0x7f1206d1;

  public static final int tip_improve_quality_content = 0x7f1206d2;

  public static final int tip_improve_quality_content_next = 0x7f1206d3;

  /**
   * tip_video_publis_16 (0x7f1206d4) sorts before tips because '_' is below 's'. tipsFirst and
   * tipsSecond follow tips as prefix extensions.
   */
  public static final int tip_video_publis_16 = 0x7f1206d4;

  public static final int tips = 0x7f1206d5;

  public static final int tipsFirst = 0x7f1206d6;

  public static final int tipsSecond = 0x7f1206d7;

  public static final int title = 0x7f1206d8;

  public static final int title_activity_login = 0x7f1206d9;

  public static final int title_label = 0x7f1206da;

  public static final int to_be_listed = 0x7f1206db;

  public static final int to_be_opened = 0x7f1206dc;

  public static final int to_do = 0x7f1206dd;

  public static final int toast_message = 0x7f1206de;

  public static final int today_check = 0x7f1206df;

  public static final int today_check_android = 0x7f1206e0;

  public static final int today_coins = 0x7f1206e1;

  public static final int today_reading_reward = 0x7f1206e2;

  public static final int today_scores = 0x7f1206e3;

  public static final int todo = 0x7f1206e4;

  public static final int todo_date = 0x7f1206e5;

  public static final int todo_date2 = 0x7f1206e6;

  public static final int tomorrow_check = 0x7f1206e7;

  public static final int tomorrow_check_android = 0x7f1206e8;

  public static final int top_app_game_gold_coins_share = 0x7f1206e9;

  public static final int top_comments = 0x7f1206ea;

  public static final int top_sellers = 0x7f1206eb;

  public static final int topic = 0x7f1206ec;

  public static final int topic_article = 0x7f1206ed;

  public static final int topic_jump_all_article = 0x7f1206ee;

  public static final int topic_jump_all_video = 0x7f1206ef;

  public static final int topic_jump_article = 0x7f1206f0;

  public static final int topic_jump_people = 0x7f1206f1;

  public static final int topic_jump_video = 0x7f1206f2;

  public static final int topic_log = 0x7f1206f3;

  public static final int topic_more = 0x7f1206f4;

  public static final int topic_my_article = 0x7f1206f5;

  public static final int topic_my_video = 0x7f1206f6;

  public static final int topic_new = 0x7f1206f7;

  public static final int topic_no_jump = 0x7f1206f8;

  public static final int topic_placeholder = 0x7f1206f9;

  public static final int topic_recommended = 0x7f1206fa;

  public static final int topic_select_showtext = 0x7f1206fb;

  public static final int topic_select_title = 0x7f1206fc;

  public static final int topic_threeimagetip = 0x7f1206fd;

  public static final int topic_video = 0x7f1206fe;

  public static final int total_episode = 0x7f1206ff;

  public static final int total_new = 0x7f120700;

  public static final int total_scores = 0x7f120701;

  public static final int trial_mission_tasks = 0x7f120702;

  public static final int try_another = 0x7f120703;

  public static final int try_another_read = 0x7f120704;

  public static final int try_app_earn_extra_point = 0x7f120705;

  public static final int try_app_earn_point = 0x7f120706;

  public static final int try_scroll = 0x7f120707;

  /**
   * tt_ names are the second largest run: 148 entries from 0x7f120708 (tt_00_00) to 0x7f12079e
   * (tt_yes_i_agree). Those ends are 151 values apart, because the run contains the table's single
   * jump. tt_00_00 comes first because the digit '0' is below every letter.
   */
  public static final int tt_00_00 = 0x7f120708;

  public static final int tt_ad_clicked_text = 0x7f120709;

  public static final int tt_ad_close_text = 0x7f12070a;

  public static final int tt_ad_data_error = 0x7f12070b;

  public static final int tt_ad_is_closed = 0x7f12070c;

  public static final int tt_ad_logo_txt = 0x7f12070d;

  public static final int tt_ad_showed_text = 0x7f12070e;

  public static final int tt_adslot_empty = 0x7f12070f;

  public static final int tt_adslot_id_error = 0x7f120710;

  public static final int tt_adslot_size_empty = 0x7f120711;

  public static final int tt_adtype_not_match_rit = 0x7f120712;

  public static final int tt_app_empty = 0x7f120713;

  public static final int tt_app_name = 0x7f120714;

  public static final int tt_auto_play_cancel_text = 0x7f120715;

  public static final int tt_banner_ad_load_image_error = 0x7f120716;

  public static final int tt_cancel = 0x7f120717;

  public static final int tt_choose_language = 0x7f120718;

  public static final int tt_click_to_replay = 0x7f120719;

  public static final int tt_comment_num = 0x7f12071a;

  public static final int tt_comment_num_backup = 0x7f12071b;

  public static final int tt_comment_score = 0x7f12071c;

  public static final int tt_confirm_download = 0x7f12071d;

  public static final int tt_confirm_download_have_app_name = 0x7f12071e;

  public static final int tt_content_type = 0x7f12071f;

  public static final int tt_count_down_view = 0x7f120720;

  public static final int tt_dislike_header_tv_back = 0x7f120721;

  public static final int tt_dislike_header_tv_title = 0x7f120722;

  public static final int tt_display_error = 0x7f120723;

  public static final int tt_error_access_method_pass = 0x7f120724;

  public static final int tt_error_ad_able_false_msg = 0x7f120725;

  public static final int tt_error_ad_sec_false_msg = 0x7f120726;

  public static final int tt_error_ad_type = 0x7f120727;

  public static final int tt_error_adtype_differ = 0x7f120728;

  public static final int tt_error_apk_sign_check_error = 0x7f120729;

  public static final int tt_error_bidding_type = 0x7f12072a;

  public static final int tt_error_code_adcount_error = 0x7f12072b;

  public static final int tt_error_code_click_event_error = 0x7f12072c;

  public static final int tt_error_device_ip = 0x7f12072d;

  public static final int tt_error_empty_content = 0x7f12072e;

  public static final int tt_error_image_size = 0x7f12072f;

  public static final int tt_error_interstitial_version = 0x7f120730;

  public static final int tt_error_media_id = 0x7f120731;

  public static final int tt_error_media_type = 0x7f120732;

  public static final int tt_error_new_register_limit = 0x7f120733;

  public static final int tt_error_origin_ad_error = 0x7f120734;

  public static final int tt_error_package_name = 0x7f120735;

  public static final int tt_error_redirect = 0x7f120736;

  public static final int tt_error_request_invalid = 0x7f120737;

  public static final int tt_error_slot_id_app_id_differ = 0x7f120738;

  public static final int tt_error_splash_ad_type = 0x7f120739;

  public static final int tt_error_union_os_error = 0x7f12073a;

  public static final int tt_error_union_sdk_too_old = 0x7f12073b;

  public static final int tt_error_unknow = 0x7f12073c;

  public static final int tt_error_update_version = 0x7f12073d;

  public static final int tt_error_verify_reward = 0x7f12073e;

  public static final int tt_feedback_experience_text = 0x7f12073f;

  public static final int tt_feedback_submit_text = 0x7f120740;

  public static final int tt_feedback_thank_text = 0x7f120741;

  public static final int tt_frequent_call_erroe = 0x7f120742;

  public static final int tt_full_screen_skip_tx = 0x7f120743;

  public static final int tt_get_reward = 0x7f120744;

  public static final int tt_init_setting_config_not_complete = 0x7f120745;

  public static final int tt_insert_ad_load_image_error = 0x7f120746;

  public static final int tt_label_cancel = 0x7f120747;

  public static final int tt_label_ok = 0x7f120748;

  public static final int tt_lack_android_manifest_configuration = 0x7f120749;

  public static final int tt_load_creative_icon_error = 0x7f12074a;

  public static final int tt_load_creative_icon_response_error = 0x7f12074b;

  public static final int tt_load_failed_text = 0x7f12074c;

  public static final int tt_load_success_text = 0x7f12074d;

  public static final int tt_loading_language = 0x7f12074e;

  public static final int tt_logo_cn = 0x7f12074f;

  public static final int tt_logo_en = 0x7f120750;

  public static final int tt_msgPlayable = 0x7f120751;

  public static final int tt_negtiveBtnBtnText = 0x7f120752;

  public static final int tt_negtive_txt = 0x7f120753;

  public static final int tt_net_error = 0x7f120754;

  public static final int tt_no_ad = 0x7f120755;

  public static final int tt_no_ad_parse = 0x7f120756;

  public static final int tt_no_network = 0x7f120757;

  public static final int tt_no_thank_you = 0x7f120758;

  public static final int tt_parse_fail = 0x7f120759;

  public static final int tt_permission_denied = 0x7f12075a;

  public static final int tt_playable_btn_play = 0x7f12075b;

  public static final int tt_postiveBtnText = 0x7f12075c;

  public static final int tt_postiveBtnTextPlayable = 0x7f12075d;

  public static final int tt_postive_txt = 0x7f12075e;

  public static final int tt_privacy_title = 0x7f12075f;

  public static final int tt_reder_ad_load_timeout = 0x7f120760;

  public static final int tt_render_diff_template_invalid = 0x7f120761;

  public static final int tt_render_fail_meta_invalid = 0x7f120762;

  public static final int tt_render_fail_template_parse_error = 0x7f120763;

  public static final int tt_render_fail_timeout = 0x7f120764;

  public static final int tt_render_fail_unknown = 0x7f120765;

  public static final int tt_render_main_template_invalid = 0x7f120766;

  public static final int tt_render_render_parse_error = 0x7f120767;

  public static final int tt_request_body_error = 0x7f120768;

  /**
   * tt_request_pb_error is at index 1897 = 0x769, the last entry where value = 0x7f120000 + index.
   * The next constant skips 0x7f12076a through 0x7f12076c, so those three values belong to no name
   * in this class.
   */
  public static final int tt_request_pb_error = 0x7f120769;

  /**
   * From here to the end, each value is 0x7f120000 + index + 3. tt_reward_feedback is index 1898 =
   * 0x76a, and 0x76a + 3 = 0x76d. Because of this jump, no position can be turned into an ID with
   * one formula across the whole table.
   */
  public static final int tt_reward_feedback = 0x7f12076d;

  public static final int tt_reward_full_skip = 0x7f12076e;

  public static final int tt_reward_msg = 0x7f12076f;

  public static final int tt_reward_screen_skip_tx = 0x7f120770;

  public static final int tt_reward_video_show_error = 0x7f120771;

  public static final int tt_ror_code_show_event_error = 0x7f120772;

  public static final int tt_skip_ad_time_text = 0x7f120773;

  public static final int tt_slide_up_3d = 0x7f120774;

  public static final int tt_splash_ad_load_image_error = 0x7f120775;

  public static final int tt_splash_brush_mask_hint = 0x7f120776;

  public static final int tt_splash_brush_mask_title = 0x7f120777;

  public static final int tt_splash_cache_expired_error = 0x7f120778;

  public static final int tt_splash_cache_parse_error = 0x7f120779;

  public static final int tt_splash_default_click_shake = 0x7f12077a;

  public static final int tt_splash_not_have_cache_error = 0x7f12077b;

  public static final int tt_splash_rock_text = 0x7f12077c;

  public static final int tt_splash_rock_top_text = 0x7f12077d;

  public static final int tt_splash_skip_tv = 0x7f12077e;

  public static final int tt_splash_wriggle_text = 0x7f12077f;

  public static final int tt_splash_wriggle_top_text = 0x7f120780;

  public static final int tt_splash_wriggle_top_text_style_17 = 0x7f120781;

  public static final int tt_suggestion_commit = 0x7f120782;

  public static final int tt_suggestion_description = 0x7f120783;

  public static final int tt_sys_error = 0x7f120784;

  public static final int tt_template_load_fail = 0x7f120785;

  public static final int tt_text_privacy_app_version = 0x7f120786;

  public static final int tt_text_privacy_development = 0x7f120787;

  public static final int tt_tip = 0x7f120788;

  public static final int tt_toast_ad_on_rewarded = 0x7f120789;

  public static final int tt_toast_later_download = 0x7f12078a;

  public static final int tt_toast_no_ad = 0x7f12078b;

  public static final int tt_toast_start_loading = 0x7f12078c;

  public static final int tt_toast_tiktok_ad_failed = 0x7f12078d;

  public static final int tt_try_now = 0x7f12078e;

  public static final int tt_txt_skip = 0x7f12078f;

  public static final int tt_unlike = 0x7f120790;

  public static final int tt_video_bytesize = 0x7f120791;

  public static final int tt_video_bytesize_M = 0x7f120792;

  public static final int tt_video_bytesize_MB = 0x7f120793;

  public static final int tt_video_continue_play = 0x7f120794;

  public static final int tt_video_dial_phone = 0x7f120795;

  public static final int tt_video_download_apk = 0x7f120796;

  public static final int tt_video_mobile_go_detail = 0x7f120797;

  public static final int tt_video_retry_des = 0x7f120798;

  public static final int tt_video_retry_des_txt = 0x7f120799;

  public static final int tt_video_without_wifi_tips = 0x7f12079a;

  public static final int tt_wap_empty = 0x7f12079b;

  public static final int tt_web_title_default = 0x7f12079c;

  public static final int tt_will_play = 0x7f12079d;

  public static final int tt_yes_i_agree = 0x7f12079e;

  public static final int tumblr = 0x7f12079f;

  public static final int twice_entered = 0x7f1207a0;

  public static final int twitter = 0x7f1207a1;

  /**
   * ucrop_ names hold ten values, 0x7f1207a2 to 0x7f1207ab.
   */
  public static final int ucrop_crop = 0x7f1207a2;

  public static final int ucrop_error_input_data_is_absent = 0x7f1207a3;

  public static final int ucrop_gif_tag = 0x7f1207a4;

  public static final int ucrop_label_edit_photo = 0x7f1207a5;

  public static final int ucrop_label_original = 0x7f1207a6;

  public static final int ucrop_menu_crop = 0x7f1207a7;

  public static final int ucrop_mutate_exception_hint = 0x7f1207a8;

  public static final int ucrop_not_crop = 0x7f1207a9;

  public static final int ucrop_rotate = 0x7f1207aa;

  public static final int ucrop_scale = 0x7f1207ab;

  /**
   * un_lock_chapter (0x7f1207ac) and un_register precede unable_camera because '_' is below 'a'.
   * unlock_x_chapter (0x7f1207b1) is a separate constant from un_lock_chapter.
   */
  public static final int un_lock_chapter = 0x7f1207ac;

  public static final int un_register = 0x7f1207ad;

  public static final int unable_camera = 0x7f1207ae;

  public static final int unfollow = 0x7f1207af;

  public static final int unlike = 0x7f1207b0;

  public static final int unlock_x_chapter = 0x7f1207b1;

  public static final int unlock_x_chapter_success = 0x7f1207b2;

  public static final int unsearch_country = 0x7f1207b3;

  public static final int until_end_event = 0x7f1207b4;

  public static final int up_down = 0x7f1207b5;

  public static final int update_time = 0x7f1207b6;

  public static final int update_to_chapter = 0x7f1207b7;

  public static final int update_todo = 0x7f1207b8;

  public static final int updated_chapters_chapter = 0x7f1207b9;

  public static final int upgrade_notice = 0x7f1207ba;

  public static final int upload_12 = 0x7f1207bb;

  public static final int usage_access_headsup_notification_content = 0x7f1207bc;

  public static final int usage_access_headsup_notification_title = 0x7f1207bd;

  public static final int use_it_immediately = 0x7f1207be;

  public static final int use_login_button = 0x7f1207bf;

  public static final int user_agreement_description = 0x7f1207c0;

  public static final int user_nickname = 0x7f1207c1;

  public static final int user_not_exist_can_not_present = 0x7f1207c2;

  public static final int user_not_join_event_cannot_present = 0x7f1207c3;

  public static final int user_photo = 0x7f1207c4;

  public static final int user_privacy = 0x7f1207c5;

  public static final int user_privacy_info = 0x7f1207c6;

  public static final int username_can_not_empty = 0x7f1207c7;

  public static final int username_contains_illegal_characters = 0x7f1207c8;

  public static final int username_too_long = 0x7f1207c9;

  /**
   * users_joined (0x7f1207ca) follows the username_ names because "usern" is below "users".
   */
  public static final int users_joined = 0x7f1207ca;

  public static final int verification_email = 0x7f1207cb;

  public static final int verification_failed = 0x7f1207cc;

  public static final int video_Maximun_time = 0x7f1207cd;

  public static final int video_chat_tip = 0x7f1207ce;

  public static final int video_data_play = 0x7f1207cf;

  public static final int video_list = 0x7f1207d0;

  public static final int video_max_time = 0x7f1207d1;

  public static final int video_not_available = 0x7f1207d2;

  public static final int video_please_60s = 0x7f1207d3;

  public static final int video_publishing = 0x7f1207d4;

  public static final int video_report = 0x7f1207d5;

  public static final int video_save_appear = 0x7f1207d6;

  public static final int video_take = 0x7f1207d7;

  public static final int video_tip_content = 0x7f1207d8;

  public static final int videos_is_limited = 0x7f1207d9;

  public static final int videos_no_longer = 0x7f1207da;

  public static final int videos_tip = 0x7f1207db;

  public static final int view_author = 0x7f1207dc;

  public static final int view_history = 0x7f1207dd;

  public static final int view_reward_description = 0x7f1207de;

  public static final int view_reward_success = 0x7f1207df;

  public static final int view_reward_tips = 0x7f1207e0;

  public static final int views_times_3 = 0x7f1207e1;

  public static final int violation_of_policy = 0x7f1207e2;

  public static final int vip_card = 0x7f1207e3;

  public static final int vip_card_area = 0x7f1207e4;

  public static final int vip_card_free = 0x7f1207e5;

  public static final int vip_card_free_unlock_tv = 0x7f1207e6;

  public static final int vip_download = 0x7f1207e7;

  public static final int vkontakte = 0x7f1207e8;

  public static final int vote = 0x7f1207e9;

  public static final int voting_content_adopted_points_added = 0x7f1207ea;

  public static final int wait_for_u_comment = 0x7f1207eb;

  public static final int wallet = 0x7f1207ec;

  /**
   * wan (0x7f1207ed), wan_an_zuo (0x7f1207ee) and want_share (0x7f1207ef) sort by what follows
   * "wan": end of name, then '_', then 't'.
   */
  public static final int wan = 0x7f1207ed;

  public static final int wan_an_zuo = 0x7f1207ee;

  public static final int want_share = 0x7f1207ef;

  public static final int warm_remind = 0x7f1207f0;

  public static final int watch_ad_video_lock_chapter = 0x7f1207f1;

  public static final int watch_ads_unlock_episodes_free = 0x7f1207f2;

  public static final int watch_now = 0x7f1207f3;

  public static final int watch_reward_ad = 0x7f1207f4;

  public static final int watch_the_video_and_double_the_points = 0x7f1207f5;

  public static final int watch_video_re_answer = 0x7f1207f6;

  public static final int watch_video_remove_ad = 0x7f1207f7;

  public static final int watermark_label_prefix = 0x7f1207f8;

  public static final int website = 0x7f1207f9;

  public static final int wechat = 0x7f1207fa;

  public static final int wechat_client_inavailable = 0x7f1207fb;

  public static final int wechat_id_copied_successfully = 0x7f1207fc;

  public static final int wechatfavorite = 0x7f1207fd;

  public static final int wechatmoments = 0x7f1207fe;

  public static final int weibo_oauth_regiseter = 0x7f1207ff;

  public static final int weibo_upload_content = 0x7f120800;

  public static final int welcome = 0x7f120801;

  public static final int welfare_today = 0x7f120802;

  public static final int whatsapp = 0x7f120803;

  public static final int whatsapp_client_inavailable = 0x7f120804;

  public static final int woman = 0x7f120805;

  public static final int work_number = 0x7f120806;

  public static final int works = 0x7f120807;

  public static final int write_article_2 = 0x7f120808;

  /**
   * x_chapter through x_episodes (0x7f120809–0x7f120811) use x_ as a prefix. They sort before
   * xpopup_ because '_' is below 'p'.
   */
  public static final int x_chapter = 0x7f120809;

  public static final int x_coupon = 0x7f12080a;

  public static final int x_coupon2 = 0x7f12080b;

  public static final int x_coupon3 = 0x7f12080c;

  public static final int x_coupon_available = 0x7f12080d;

  public static final int x_coupon_available2 = 0x7f12080e;

  public static final int x_coupons = 0x7f12080f;

  public static final int x_diamonds_cost = 0x7f120810;

  public static final int x_episodes = 0x7f120811;

  /**
   * xpopup_ names hold six values, 0x7f120812 to 0x7f120817.
   */
  public static final int xpopup_cancel = 0x7f120812;

  public static final int xpopup_image_not_exist = 0x7f120813;

  public static final int xpopup_ok = 0x7f120814;

  public static final int xpopup_save = 0x7f120815;

  public static final int xpopup_saved_fail = 0x7f120816;

  public static final int xpopup_saved_to_gallery = 0x7f120817;

  public static final int yixin = 0x7f120818;

  public static final int yixin_client_inavailable = 0x7f120819;

  public static final int yixinmoments = 0x7f12081a;

  /**
   * you_are through you_will_get_in_app come before youdao and your_country_selection because
   * "you_" has '_' (0x5F), below 'd' and 'r'.
   */
  public static final int you_are = 0x7f12081b;

  public static final int you_can_see_alll = 0x7f12081c;

  public static final int you_get = 0x7f12081d;

  public static final int you_have_not_enough_points = 0x7f12081e;

  public static final int you_have_not_enough_points2 = 0x7f12081f;

  public static final int you_have_not_enough_points3 = 0x7f120820;

  public static final int you_want_save = 0x7f120821;

  public static final int you_will_get_in_app = 0x7f120822;

  public static final int youdao = 0x7f120823;

  public static final int your_country_selection = 0x7f120824;

  public static final int your_joined_topic_show = 0x7f120825;

  /**
   * Last constant, at index 2083 (the 2084th entry). Its value 0x7f120826 is 0x823 + 3, so the
   * shift of 3 introduced after tt_request_pb_error lasts to the end of the table.
   */
  public static final int zhuo = 0x7f120826;

  /**
   * Private and empty: nothing outside this class can create an instance. Every member is static,
   * so no code needs one.
   */
  private R$string() {}
}
