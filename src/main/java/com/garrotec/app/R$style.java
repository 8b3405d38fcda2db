package com.garrotec.app;

/**
 * Style resource IDs of type 0x12, in the same 0xPPTTEEEE layout as the other resource classes.
 * For example, AppTheme = 0x7f120008 is entry 8. The fields are not final, so they cannot be used
 * as switch case labels or annotation values. Each field is an ID to pass to setTheme or a style
 * parameter, never a style object.
 */
public final class R$style {
    public static int AppTheme = 0x7f120008;
    /**
     * Underscores stand for the dots in the resource name, so AppTheme_AppBarOverlay refers to the
     * style AppTheme.AppBarOverlay. A style with a dotted name inherits from the part before its
     * last dot unless it declares another parent.
     */
    public static int AppTheme_AppBarOverlay = 0x7f120009;
    public static int AppTheme_FullScreen = 0x7f12000a;
    public static int AppTheme_NoActionBar = 0x7f12000b;
    public static int AppTheme_NoActionBar_Fullscreen = 0x7f12000c;
    public static int AppTheme_PopupOverlay = 0x7f12000d;
    public static int AppTheme_WX = 0x7f12000e;
    /**
     * Entry indices jump from 0x0e to 0xec here. The IDs in between are not fields of this class,
     * so code must not treat style IDs as a dense range.
     */
    public static int CalendarCell = 0x7f1200ec;
    public static int CalendarCell_CalendarDate = 0x7f1200ed;
    public static int CalendarCell_DayHeader = 0x7f1200ee;
    public static int CustomAlertDialog = 0x7f1200f2;
    public static int EditStyle = 0x7f1200f3;
    public static int Launcher = 0x7f1200f5;
    public static int MineCustomTabText = 0x7f120100;
    public static int PopupMenu = 0x7f12010f;
    public static int RatingBar = 0x7f12012f;
    /**
     * Names sort as strings with upper-case letters first. That puts SWITCH_GREEN_THEME before
     * SWITCH_THEME, and every capitalised style ahead of the lower-case names.
     */
    public static int SWITCH_GREEN_THEME = 0x7f120141;
    public static int SWITCH_THEME = 0x7f120142;
    public static int ThemeOverlay_Garrotec_FullscreenContainer = 0x7f12020a;
    public static int Theme_Umeng_Push_Splash = 0x7f12023c;
    public static int Widget_AppTheme_NoActionBar_ActionBar_Fullscreen = 0x7f120286;
    public static int Widget_AppTheme_NoActionBar_ButtonBar_Fullscreen = 0x7f120287;
    /**
     * The lower-case block starts after another gap, from 0x287 to 0x30d. From action_pause onward
     * the indices are contiguous up to 0x38c.
     */
    public static int action_pause = 0x7f12030d;
    public static int action_run = 0x7f12030e;
    public static int add_keyword = 0x7f12030f;
    public static int auth_btn = 0x7f120310;
    public static int check_type = 0x7f120311;
    public static int check_type_without_bg = 0x7f120312;
    public static int common51_btn = 0x7f120313;
    public static int common_03_common_text = 0x7f120314;
    public static int common_10_black = 0x7f120315;
    public static int common_10_common3 = 0x7f120316;
    public static int common_10_common_text = 0x7f120317;
    public static int common_10_common_white_bold = 0x7f120318;
    public static int common_12_comm3_bold = 0x7f120319;
    public static int common_12_common3 = 0x7f12031a;
    public static int common_12_common_afb2c1 = 0x7f12031b;
    public static int common_12_common_text = 0x7f12031c;
    public static int common_12_common_text_bold = 0x7f12031d;
    public static int common_12_common_text_padding_6 = 0x7f12031e;
    public static int common_12_common_white_bold = 0x7f12031f;
    public static int common_14_common_text_bold = 0x7f120320;
    public static int common_16_common_white_bold = 0x7f120321;
    public static int common_20_common_white_bold = 0x7f120322;
    public static int common_3_common14 = 0x7f120323;
    public static int common_3_common14_no_margin = 0x7f120324;
    public static int common_3_common_text = 0x7f120325;
    public static int common_9_common10 = 0x7f120326;
    public static int common_9_common12 = 0x7f120327;
    public static int common_9_common12_margin = 0x7f120328;
    public static int common_9_common14 = 0x7f120329;
    public static int common_black_common12 = 0x7f12032a;
    public static int common_black_common12_bold = 0x7f12032b;
    public static int common_black_common_12_bold = 0x7f12032c;
    public static int common_black_common_text_bold = 0x7f12032d;
    public static int common_black_common_tip = 0x7f12032e;
    public static int common_black_common_title_bold = 0x7f12032f;
    public static int common_btn = 0x7f120330;
    public static int common_btn_cancel = 0x7f120331;
    public static int common_btn_cancel_track = 0x7f120332;
    public static int common_btn_outline = 0x7f120333;
    public static int common_btn_small = 0x7f120334;
    public static int common_btn_stop = 0x7f120335;
    public static int common_btn_track = 0x7f120336;
    public static int common_btn_white = 0x7f120337;
    public static int common_fd_common_title = 0x7f120338;
    public static int common_input = 0x7f120339;
    public static int common_input_2 = 0x7f12033a;
    public static int common_input_multiline = 0x7f12033b;
    public static int common_select = 0x7f12033c;
    public static int common_tab = 0x7f12033d;
    public static int common_tab_text = 0x7f12033e;
    public static int common_text_common_text = 0x7f12033f;
    public static int common_tip_black = 0x7f120340;
    public static int common_tip_black_bold = 0x7f120341;
    public static int common_tip_comm3_bold = 0x7f120342;
    public static int common_tip_comm6 = 0x7f120343;
    public static int common_tip_comm6_bold = 0x7f120344;
    public static int common_tip_comm9 = 0x7f120345;
    public static int common_tip_comm9_padding12 = 0x7f120346;
    public static int common_tip_common3 = 0x7f120347;
    public static int common_tip_common6 = 0x7f120348;
    public static int common_tip_common9 = 0x7f120349;
    public static int common_tip_common_51 = 0x7f12034a;
    public static int common_tip_common_text = 0x7f12034b;
    public static int common_tip_ffa200_bold = 0x7f12034c;
    public static int common_tip_white = 0x7f12034d;
    public static int common_tip_white_bold = 0x7f12034e;
    public static int common_title_10_comm6 = 0x7f12034f;
    public static int common_title_10_comm9 = 0x7f120350;
    public static int common_title_11_comm6 = 0x7f120351;
    public static int common_title_12_comm6 = 0x7f120352;
    public static int common_title_3 = 0x7f120353;
    public static int common_title_3_bold = 0x7f120354;
    public static int common_update_10 = 0x7f120355;
    public static int common_value_12_red = 0x7f120356;
    public static int common_value_16 = 0x7f120357;
    public static int common_value_16_padding = 0x7f120358;
    public static int common_value_18 = 0x7f120359;
    public static int common_value_18_without_top = 0x7f12035a;
    public static int common_warning_common_tip = 0x7f12035b;
    public static int feature_header = 0x7f12035c;
    public static int filter_select = 0x7f12035d;
    public static int filter_title = 0x7f12035e;
    public static int filter_title_small = 0x7f12035f;
    public static int filter_type = 0x7f120360;
    public static int gray_bg_text_bold = 0x7f120361;
    public static int head_filter = 0x7f120362;
    public static int head_filter_date = 0x7f120363;
    public static int inventory_asin = 0x7f120364;
    public static int inventory_btn = 0x7f120365;
    public static int inventory_inner_header = 0x7f120366;
    public static int inventory_inner_value = 0x7f120367;
    public static int inventory_ship_head = 0x7f120368;
    public static int inventory_ship_item = 0x7f120369;
    public static int inventory_ship_value = 0x7f12036a;
    public static int inventory_sku = 0x7f12036b;
    public static int inventory_small_title = 0x7f12036c;
    public static int inventory_small_value = 0x7f12036d;
    public static int inventory_value = 0x7f12036e;
    public static int inventory_value_black_without_top = 0x7f12036f;
    public static int inventory_value_without_top = 0x7f120370;
    public static int new_common_tab = 0x7f120371;
    public static int new_common_tab_no_padding = 0x7f120372;
    public static int new_common_tab_scroll = 0x7f120373;
    public static int new_common_tab_text = 0x7f120374;
    public static int radio_select = 0x7f120375;
    public static int radio_type = 0x7f120376;
    public static int radio_type_10 = 0x7f120377;
    public static int radio_type_12 = 0x7f120378;
    public static int radio_type_24 = 0x7f120379;
    public static int radio_type_date = 0x7f12037a;
    public static int radio_type_date_with_padding = 0x7f12037b;
    public static int radio_type_with_padding = 0x7f12037c;
    /**
     * randius_btn and the reduncy_ names are spelled as they stand. Layouts refer to these exact
     * spellings, so renaming one also changes its field here and breaks every reference to the old
     * name.
     */
    public static int randius_btn = 0x7f12037d;
    public static int reduncy_title = 0x7f12037e;
    public static int reduncy_value_black_without_top = 0x7f12037f;
    public static int reduncy_value_small_black = 0x7f120380;
    public static int redundancy_value_black = 0x7f120381;
    public static int search_input = 0x7f120382;
    public static int select_radio = 0x7f120383;
    public static int select_radio1 = 0x7f120384;
    public static int tab_chip = 0x7f120385;
    public static int track_radio_type = 0x7f120386;
    public static int trend_sub_title = 0x7f120387;
    public static int trend_sub_title_common_3_padding = 0x7f120388;
    public static int trend_sub_title_padding = 0x7f120389;
    public static int trend_title = 0x7f12038a;
    public static int white_bg_text_TEXT_14 = 0x7f12038b;
    public static int white_bg_text_left_TEXT_14 = 0x7f12038c;

    /**
     * Private constructor, so the class serves only as a holder for the static IDs.
     */
    private R$style() {
    }
}
