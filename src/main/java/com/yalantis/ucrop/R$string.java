/*
 * Holds one public static final int per named string, so other code can refer to each string by a
 * compile-time constant instead of a literal; the class keeps no other state and has no methods.
 */
package com.yalantis.ucrop;

/**
 * Because every member is a static final int set to a literal, Java inlines the values into the
 * code that uses them, so changing a value here needs that code rebuilt too.
 */
public final class R$string {
   /**
    * Values rise by one through this block, from 2131886193 to 2131886219, giving 27 distinct
    * ints; code that matches an id against these depends on no two names sharing a value.
    */
   public static final int abc_action_bar_home_description = 2131886193;
   public static final int abc_action_bar_up_description = 2131886194;
   public static final int abc_action_menu_overflow_description = 2131886195;
   public static final int abc_action_mode_done = 2131886196;
   public static final int abc_activity_chooser_view_see_all = 2131886197;
   public static final int abc_activitychooserview_choose_application = 2131886198;
   public static final int abc_capital_off = 2131886199;
   public static final int abc_capital_on = 2131886200;
   public static final int abc_menu_alt_shortcut_label = 2131886201;
   public static final int abc_menu_ctrl_shortcut_label = 2131886202;
   public static final int abc_menu_delete_shortcut_label = 2131886203;
   public static final int abc_menu_enter_shortcut_label = 2131886204;
   public static final int abc_menu_function_shortcut_label = 2131886205;
   public static final int abc_menu_meta_shortcut_label = 2131886206;
   public static final int abc_menu_shift_shortcut_label = 2131886207;
   public static final int abc_menu_space_shortcut_label = 2131886208;
   public static final int abc_menu_sym_shortcut_label = 2131886209;
   public static final int abc_prepend_shortcut_label = 2131886210;
   public static final int abc_search_hint = 2131886211;
   public static final int abc_searchview_description_clear = 2131886212;
   public static final int abc_searchview_description_query = 2131886213;
   public static final int abc_searchview_description_search = 2131886214;
   public static final int abc_searchview_description_submit = 2131886215;
   public static final int abc_searchview_description_voice = 2131886216;
   public static final int abc_shareactionprovider_share_with = 2131886217;
   public static final int abc_shareactionprovider_share_with_application = 2131886218;
   public static final int abc_toolbar_collapse_description = 2131886219;
   /**
    * The values jump here and again below, so the constants are not one contiguous run, and no id
    * may be worked out from another by adding an offset.
    */
   public static final int search_menu_title = 2131887661;
   public static final int status_bar_notification_info_overflow = 2131887772;
   /**
    * The ucrop_ entries run consecutively again, from 2131888034 through 2131888043, ten values in
    * all.
    */
   public static final int ucrop_crop = 2131888034;
   public static final int ucrop_error_input_data_is_absent = 2131888035;
   public static final int ucrop_gif_tag = 2131888036;
   public static final int ucrop_label_edit_photo = 2131888037;
   public static final int ucrop_label_original = 2131888038;
   public static final int ucrop_menu_crop = 2131888039;
   public static final int ucrop_mutate_exception_hint = 2131888040;
   public static final int ucrop_not_crop = 2131888041;
   public static final int ucrop_rotate = 2131888042;
   public static final int ucrop_scale = 2131888043;

   /**
    * The private constructor blocks instances, so members are read statically, as in
    * R$string.ucrop_crop.
    */
   private R$string() {}
}
