package com.garrotec.app;

/**
 * Every color ID is at least 2131099648, above all attribute IDs. Fields follow ASCII name order
 * and their values rise in that order.
 */
public final class R$color {
/**
 * The class only holds static IDs, and the private constructor keeps it from being instantiated.
 */
private R$color() {
}
/** transparent */
public static int TRANSPARENT=2131099648;
public static int ad_chart_line_color=2131099676;
public static int ad_status_archived=2131099677;
public static int ad_status_pasued=2131099678;
public static int ad_status_run=2131099679;
public static int ad_type_bg=2131099680;
public static int adj_bg=2131099681;
public static int amazon_product_color=2131099682;
public static int at_check_color=2131099685;
public static int at_common_text=2131099686;
public static int at_head_second=2131099687;
public static int at_rank_bg=2131099688;
public static int at_rank_check_text=2131099689;
public static int at_second_bg=2131099690;
public static int at_select_text=2131099691;
public static int at_up_down_default=2131099692;
public static int avg_line=2131099693;
public static int bg_ad_staus_stroke=2131099698;
public static int bg_ai=2131099699;
public static int bg_ai_text1=2131099700;
public static int bg_ai_text2=2131099701;
public static int bg_ai_text3=2131099702;
public static int bg_chip_state=2131099703;
public static int bg_color_switch=2131099704;
public static int bg_item=2131099705;
public static int bg_item_stroke=2131099706;
public static int bg_percent=2131099707;
/** 表头背景 */
public static int bg_table_header=2131099708;
public static int bg_table_separator=2131099709;
/** 表格小子项 */
public static int bg_table_sub_row=2131099710;
/** 背景求和色 */
public static int bg_table_sum=2131099711;
public static int bg_track_button_selected=2131099712;
public static int black=2131099713;
public static int black_overlay=2131099714;
public static int btn_cancle=2131099721;
public static int button_un_click=2131099724;
public static int buy_color=2131099725;
public static int buy_unselect=2131099726;
public static int calendar_divider=2131099727;
public static int category_type=2131099734;
/** 表格的头部的颜色 */
public static int cell_head=2131099735;
public static int change=2131099736;
public static int change_pk=2131099737;
public static int change_pk_bg=2131099738;
/**
 * Numbered names sort as text, not as numbers: chart_line1 is 2131099739, chart_line10 is
 * 2131099740 and chart_line2 is 2131099750. Never derive chart_lineN from N.
 */
public static int chart_line1=2131099739;
public static int chart_line10=2131099740;
public static int chart_line11=2131099741;
public static int chart_line12=2131099742;
public static int chart_line13=2131099743;
public static int chart_line14=2131099744;
public static int chart_line15=2131099745;
public static int chart_line16=2131099746;
public static int chart_line17=2131099747;
public static int chart_line18=2131099748;
public static int chart_line19=2131099749;
public static int chart_line2=2131099750;
public static int chart_line20=2131099751;
public static int chart_line21=2131099752;
public static int chart_line22=2131099753;
public static int chart_line23=2131099754;
public static int chart_line24=2131099755;
public static int chart_line25=2131099756;
public static int chart_line26=2131099757;
public static int chart_line27=2131099758;
public static int chart_line28=2131099759;
public static int chart_line29=2131099760;
public static int chart_line3=2131099761;
/**
 * chart_line30 (2131099762) falls between chart_line3 and chart_line4, and there are thirty
 * entries in all, from chart_line1 to chart_line30.
 */
public static int chart_line30=2131099762;
public static int chart_line4=2131099763;
public static int chart_line5=2131099764;
public static int chart_line6=2131099765;
public static int chart_line7=2131099766;
public static int chart_line8=2131099767;
public static int chart_line9=2131099768;
public static int chip_check=2131099770;
public static int chip_checked=2131099771;
public static int cl_switch=2131099772;
public static int cl_toggle=2131099773;
public static int colorAccent=2131099774;
public static int colorBase=2131099775;
public static int colorPrimary=2131099776;
public static int colorPrimaryDark=2131099777;
public static int colorText=2131099778;
public static int common51=2131099779;
public static int common_2d=2131099780;
public static int common_3=2131099781;
public static int common_6=2131099782;
public static int common_7=2131099783;
public static int common_9=2131099784;
public static int common_bg=2131099785;
public static int common_bg_one=2131099786;
public static int common_cover=2131099787;
public static int common_split_line=2131099799;
public static int common_split_line2=2131099800;
public static int common_split_line3=2131099801;
public static int common_text=2131099802;
/** 警告色 */
public static int common_warn_text_color=2131099803;
/**
 * compare_ follows the same text order: compare_10 comes after compare_1, compare_20 falls between
 * compare_2 and compare_3, and there is no compare_13 to compare_19.
 */
public static int compare_1=2131099804;
public static int compare_10=2131099805;
public static int compare_11=2131099806;
public static int compare_12=2131099807;
public static int compare_2=2131099808;
public static int compare_20=2131099809;
public static int compare_3=2131099810;
public static int compare_4=2131099811;
public static int compare_5=2131099812;
public static int compare_6=2131099813;
public static int compare_7=2131099814;
public static int compare_8=2131099815;
public static int compare_9=2131099816;
public static int competitor_open=2131099817;
public static int cost_ad=2131099818;
public static int cost_cmp=2131099819;
public static int cost_color=2131099820;
public static int cost_commission=2131099821;
public static int cost_define=2131099822;
public static int cost_fba_color=2131099823;
public static int cost_head=2131099824;
public static int cost_logistics=2131099825;
public static int cost_other=2131099826;
public static int cost_outside_fba_color=2131099827;
public static int cost_outside_logistics=2131099828;
public static int cost_promotion=2131099829;
public static int cost_storage=2131099830;
public static int cost_tax=2131099831;
public static int coupon_bg=2131099832;
public static int coupon_text=2131099833;
public static int cur_line=2131099834;
public static int current_site_text=2131099835;
/**
 * The dateTimeRangePicker colors are contiguous, from 2131099837 to 2131099842.
 */
public static int dateTimeRangePickerHeaderTextColor=2131099837;
public static int dateTimeRangePickerRangeTextColorInactive=2131099838;
public static int dateTimeRangePickerStateDefault=2131099839;
public static int dateTimeRangePickerStateNonSelectable=2131099840;
public static int dateTimeRangePickerStateToday=2131099841;
public static int dateTimeRangePickerTitleTextColor=2131099842;
public static int diff_add_text=2131099881;
public static int down=2131099886;
public static int down_tip=2131099887;
public static int drag=2131099888;
public static int f_disalbe=2131099894;
public static int feature_tag_new=2131099895;
public static int frequency_high=2131099898;
public static int gradient_end=2131099899;
public static int gradient_start=2131099900;
/**
 * help_key_color and help_value_color share names with R$attr fields but hold other IDs, so use
 * the one that matches the kind of resource expected.
 */
public static int help_key_color=2131099901;
public static int help_value_color=2131099902;
public static int hint_input=2131099905;
/** 直方图的颜色 */
public static int histogram_color=2131099906;
/**
 * histogram_color and histogram_event_color also exist in R$attr, and their IDs differ by class.
 */
public static int histogram_event_color=2131099907;
public static int histogram_used_color=2131099908;
public static int home_bg_color=2131099909;
public static int home_day_card=2131099910;
public static int ic_launcher_background=2131099911;
public static int in_value=2131099912;
public static int item_text=2131099913;
public static int keyword_toggle=2131099914;
/**
 * The level_ colors are fifteen unbroken IDs, from 2131099915 to 2131099929.
 */
public static int level_1=2131099915;
public static int level_2=2131099916;
public static int level_3=2131099917;
public static int level_4=2131099918;
public static int level_5=2131099919;
public static int level_advance=2131099920;
public static int level_advance_bg=2131099921;
public static int level_base=2131099922;
public static int level_base_bg=2131099923;
public static int level_expro=2131099924;
public static int level_expro_bg=2131099925;
public static int level_normal=2131099926;
public static int level_normal_bg=2131099927;
public static int level_pro=2131099928;
public static int level_pro_bg=2131099929;
public static int light_blue_600=2131099930;
public static int light_blue_900=2131099931;
public static int light_blue_A200=2131099932;
public static int light_blue_A400=2131099933;
public static int light_transparent=2131099934;
public static int line=2131099935;
/**
 * line1 to line9 are consecutive, from 2131099936 to 2131099944, because single digits sort in
 * numeric order.
 */
public static int line1=2131099936;
public static int line2=2131099937;
public static int line3=2131099938;
public static int line4=2131099939;
public static int line5=2131099940;
public static int line6=2131099941;
public static int line7=2131099942;
public static int line8=2131099943;
public static int line9=2131099944;
/**
 * line_end_color, line_help_color, line_one_color, line_start_color and line_two_color repeat
 * R$attr names with other IDs.
 */
public static int line_end_color=2131099945;
public static int line_help_color=2131099946;
public static int line_one_color=2131099947;
public static int line_start_color=2131099948;
public static int line_two_color=2131099949;
/**
 * multi_home_ad (2131100035) is 86 above line_two_color (2131099949), so the IDs are not packed
 * and neighbours need not differ by one.
 */
public static int multi_home_ad=2131100035;
public static int nav_item_state_list=2131100036;
public static int no_auth_at=2131100037;
public static int no_change_pk=2131100038;
public static int no_free=2131100039;
public static int no_select_bg=2131100040;
public static int outside_purchase_color=2131100044;
public static int over_track_num=2131100045;
public static int own_color=2131100046;
/**
 * Each percent_N is followed by percent_N_event one higher; for example percent_1 is 2131100047
 * and percent_1_event is 2131100048.
 */
public static int percent_1=2131100047;
public static int percent_1_event=2131100048;
public static int percent_2=2131100049;
public static int percent_2_event=2131100050;
public static int percent_3=2131100051;
public static int percent_3_event=2131100052;
public static int percent_4=2131100053;
public static int percent_4_event=2131100054;
public static int percent_5=2131100055;
public static int percent_5_event=2131100056;
public static int pk_free=2131100057;
public static int pk_premium=2131100058;
public static int pk_price=2131100059;
public static int pk_professional=2131100060;
public static int pk_standard=2131100061;
public static int pk_start_up=2131100062;
/** 排名的颜色 */
public static int product_rank_top_three=2131100072;
public static int proportion_down=2131100073;
public static int proportion_up=2131100074;
public static int purchase_color=2131100075;
public static int radio_button_selected=2131100076;
public static int radio_outline_selected=2131100077;
public static int ratio_color=2131100079;
public static int reagion_line=2131100080;
public static int region_sign=2131100081;
public static int scale_text=2131100084;
public static int secondary_tip=2131100089;
public static int segmentation_line=2131100090;
public static int sell_stop=2131100091;
public static int shadow=2131100092;
public static int shimmer_color_for_image=2131100094;
public static int ship_fbm=2131100095;
public static int ship_run=2131100096;
public static int ship_ship=2131100097;
public static int ship_status_done=2131100098;
public static int ship_status_in_center=2131100099;
public static int ship_status_process=2131100100;
public static int ship_status_working=2131100101;
public static int ship_work=2131100102;
/**
 * shop10 (2131100104) sits between shop1 and shop2 because the names sort as text.
 */
public static int shop1=2131100103;
public static int shop10=2131100104;
public static int shop2=2131100105;
public static int shop3=2131100106;
public static int shop4=2131100107;
public static int shop5=2131100108;
public static int shop6=2131100109;
public static int shop7=2131100110;
public static int shop8=2131100111;
public static int shop9=2131100112;
public static int shop_no_view=2131100113;
public static int site_edit=2131100114;
public static int special_color=2131100115;
public static int status_open=2131100116;
public static int status_paused=2131100117;
public static int tab_indicatorcolor=2131100124;
public static int table_line=2131100125;
public static int tag=2131100130;
public static int tag_beta=2131100131;
public static int tag_bg_blue=2131100132;
public static int tag_bg_cyan=2131100133;
public static int tag_bg_green=2131100134;
public static int tag_bg_orange=2131100135;
public static int tag_bg_pink=2131100136;
public static int tag_blue=2131100137;
public static int tag_cyan=2131100138;
public static int tag_free=2131100139;
public static int tag_hot=2131100140;
public static int tag_new=2131100141;
public static int tag_pay=2131100142;
public static int tag_tx=2131100143;
/**
 * The team_kpi_ colors are eight contiguous IDs, from 2131100144 to 2131100151.
 */
public static int team_kpi_done=2131100144;
public static int team_kpi_done_text=2131100145;
public static int team_kpi_month=2131100146;
public static int team_kpi_todo=2131100147;
public static int team_kpi_todo_text=2131100148;
public static int team_kpi_undo_text=2131100149;
public static int team_kpi_undone=2131100150;
public static int team_kpi_unset=2131100151;
public static int text_color_home=2131100154;
public static int text_color_home_value=2131100155;
public static int text_input_box_stroke=2131100156;
public static int text_input_outline_color=2131100157;
public static int thundnail_top=2131100158;
public static int thundnail_top_shadow=2131100159;
/**
 * tip_piont_1 to tip_piont_4 are consecutive, from 2131100160 to 2131100163.
 */
public static int tip_piont_1=2131100160;
public static int tip_piont_2=2131100161;
public static int tip_piont_3=2131100162;
public static int tip_piont_4=2131100163;
public static int top_line=2131100166;
public static int un_click_bg=2131100167;
public static int un_click_text=2131100168;
public static int un_enable_text=2131100169;
public static int unbuy=2131100170;
public static int up=2131100171;
public static int up_green=2131100172;
public static int web_view_color=2131100175;
public static int white=2131100176;
/**
 * x_line_end_color, x_line_start_color, x_point_color and x_text_color share names with R$attr
 * fields but not their values.
 */
public static int x_line_end_color=2131100177;
public static int x_line_start_color=2131100178;
public static int x_point_color=2131100179;
public static int x_text_color=2131100180;
/**
 * zone_select, at 2131100181, is the highest color ID.
 */
public static int zone_select=2131100181;
}
