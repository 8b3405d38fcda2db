/*
 * Holds a table of named int values in public static fields that other code reads through the
 * class name. The class keeps no other state, has no methods and cannot be instantiated from
 * outside.
 */
package com.bumptech.glide;

/**
 * Declared final, so no subclass can add to or shadow these fields.
 */
public final class R$string {
    /**
     * Fields are static but not final, so they are not compile-time constants: readers see the
     * currently stored value, and any code may reassign it.
     */
    public static int abc_action_bar_home_description = 0x7f1106cb;
    /**
     * Values in this block rise by one per field, for example 0x7f1106cb here and then 0x7f1106cc.
     */
    public static int abc_action_bar_up_description = 0x7f1106cc;
    public static int abc_action_menu_overflow_description = 0x7f1106cd;
    public static int abc_action_mode_done = 0x7f1106ce;
    public static int abc_activity_chooser_view_see_all = 0x7f1106cf;
    public static int abc_activitychooserview_choose_application = 0x7f1106d0;
    public static int abc_capital_off = 0x7f1106d1;
    public static int abc_capital_on = 0x7f1106d2;
    public static int abc_menu_alt_shortcut_label = 0x7f1106d3;
    public static int abc_menu_ctrl_shortcut_label = 0x7f1106d4;
    public static int abc_menu_delete_shortcut_label = 0x7f1106d5;
    public static int abc_menu_enter_shortcut_label = 0x7f1106d6;
    public static int abc_menu_function_shortcut_label = 0x7f1106d7;
    public static int abc_menu_meta_shortcut_label = 0x7f1106d8;
    public static int abc_menu_shift_shortcut_label = 0x7f1106d9;
    public static int abc_menu_space_shortcut_label = 0x7f1106da;
    public static int abc_menu_sym_shortcut_label = 0x7f1106db;
    public static int abc_prepend_shortcut_label = 0x7f1106dc;
    public static int abc_search_hint = 0x7f1106dd;
    public static int abc_searchview_description_clear = 0x7f1106de;
    public static int abc_searchview_description_query = 0x7f1106df;
    public static int abc_searchview_description_search = 0x7f1106e0;
    public static int abc_searchview_description_submit = 0x7f1106e1;
    public static int abc_searchview_description_voice = 0x7f1106e2;
    public static int abc_shareactionprovider_share_with = 0x7f1106e3;
    public static int abc_shareactionprovider_share_with_application = 0x7f1106e4;
    public static int abc_toolbar_collapse_description = 0x7f1106e5;
    /**
     * These two values fall outside the consecutive run above and are not adjacent to each other.
     */
    public static int search_menu_title = 0x7f1116a8;
    public static int status_bar_notification_info_overflow = 0x7f1117bc;

    /**
     * The empty private constructor is the only constructor.
     */
    private R$string() {
    }
}
