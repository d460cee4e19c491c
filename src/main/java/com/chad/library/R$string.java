/*
 * Groups string identifiers as public int constants in the same shape as the layout holder: a
 * final class that cannot be instantiated, with literal-initialised static final fields that the
 * compiler inlines into reading classes. Callers must be recompiled to see a changed value.
 */
package com.chad.library;

/**
 * Holds no state or behaviour, and every member is a constant fixed when the class is compiled.
 */
public final class R$string {
    /**
     * The abc_ entries run consecutively from abc_action_bar_home_description to
     * abc_toolbar_collapse_description, each exactly one greater than the one before.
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
     * The four brvah_ values are consecutive among themselves but start well past the abc_ run, so
     * the class's values ascend without being contiguous.
     */
    public static final int brvah_load_complete = 2131886421;
    public static final int brvah_load_end = 2131886422;
    public static final int brvah_load_failed = 2131886423;
    public static final int brvah_loading = 2131886424;
    /**
     * These last two values are apart from each other and from the brvah_ block, and they remain
     * the largest values in the class.
     */
    public static final int search_menu_title = 2131887661;
    public static final int status_bar_notification_info_overflow = 2131887772;

    /**
     * Private and empty, so the class cannot be instantiated.
     */
    private R$string() {
    }
}
