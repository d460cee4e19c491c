/*
 * Groups layout identifiers as public int constants that are looked up by name, with no methods or
 * state beyond the values themselves. Every field is static, final and initialised with a literal,
 * so each is a compile-time constant that the Java compiler copies into any class that reads it. A
 * changed value therefore reaches those callers only after they are recompiled.
 */
package com.chad.library;

/**
 * Declared final and holding only static members, so it acts purely as a namespace and cannot be
 * extended.
 */
public final class R$layout {
    /**
     * Values in this run rise by exactly one per entry in name order, from this first abc_ entry
     * through abc_tooltip, with no gaps or repeats.
     */
    public static final int abc_action_bar_title_item = 2131558417;
    public static final int abc_action_bar_up_container = 2131558418;
    public static final int abc_action_menu_item_layout = 2131558419;
    public static final int abc_action_menu_layout = 2131558420;
    public static final int abc_action_mode_bar = 2131558421;
    public static final int abc_action_mode_close_item_material = 2131558422;
    public static final int abc_activity_chooser_view = 2131558423;
    public static final int abc_activity_chooser_view_list_item = 2131558424;
    public static final int abc_alert_dialog_button_bar_material = 2131558425;
    public static final int abc_alert_dialog_material = 2131558426;
    public static final int abc_alert_dialog_title_material = 2131558427;
    public static final int abc_cascading_menu_item_layout = 2131558428;
    public static final int abc_dialog_title_material = 2131558429;
    public static final int abc_expanded_menu_layout = 2131558430;
    public static final int abc_list_menu_item_checkbox = 2131558431;
    public static final int abc_list_menu_item_icon = 2131558432;
    public static final int abc_list_menu_item_layout = 2131558433;
    public static final int abc_list_menu_item_radio = 2131558434;
    public static final int abc_popup_menu_header_item_layout = 2131558435;
    public static final int abc_popup_menu_item_layout = 2131558436;
    public static final int abc_screen_content_include = 2131558437;
    public static final int abc_screen_simple = 2131558438;
    public static final int abc_screen_simple_overlay_action_mode = 2131558439;
    public static final int abc_screen_toolbar = 2131558440;
    public static final int abc_search_dropdown_item_icons_2line = 2131558441;
    public static final int abc_search_view = 2131558442;
    public static final int abc_select_dialog_material = 2131558443;
    public static final int abc_tooltip = 2131558444;
    /**
     * After the abc_ run the values jump ahead instead of continuing by one, but they stay
     * ascending and distinct across the whole class.
     */
    public static final int brvah_quick_view_load_more = 2131558497;
    public static final int custom_dialog = 2131558504;
    public static final int notification_action = 2131558862;
    public static final int notification_action_tombstone = 2131558863;
    public static final int notification_template_custom_big = 2131558870;
    public static final int notification_template_icon_group = 2131558871;
    public static final int notification_template_part_chronometer = 2131558875;
    public static final int notification_template_part_time = 2131558876;
    public static final int select_dialog_item_material = 2131558916;
    public static final int select_dialog_multichoice_material = 2131558917;
    public static final int select_dialog_singlechoice_material = 2131558918;
    public static final int support_simple_spinner_dropdown_item = 2131558925;

    /**
     * Private and empty, so no instance can be created and the fields are read through the class
     * name alone.
     */
    private R$layout() {
    }
}
