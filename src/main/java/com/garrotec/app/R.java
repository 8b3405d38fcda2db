package com.garrotec.app;

public final class R {

    /**
     * Animation IDs are not consecutive: fade_out is 2130771997 but share_anim is 2130772002.
     */
    public static final class anim {
    private anim() {
    }
    public static int fade_in=2130771996;
    public static int fade_out=2130771997;
    public static int share_anim=2130772002;
    }

    /**
     * Every animator ID is above every anim ID and below every array ID.
     */
    public static final class animator {
    private animator() {
    }
    public static int appbar_elevation=2130837504;
    public static int appbar_no_elevation=2130837505;
    }

    /**
     * Array IDs have no gaps, from 2130903040 to 2130903057, one per field in name order.
     */
    public static final class array {
    private array() {
    }
    /**
     * This is the lowest array ID, and each field after it is one higher.
     */
    public static int arr_best_seller=2130903040;
    public static int arr_key_time=2130903041;
    public static int arr_num=2130903042;
    public static int arr_onrank=2130903043;
    public static int arr_price=2130903044;
    public static int arr_review=2130903045;
    public static int arr_review_num=2130903046;
    public static int arr_review_star=2130903047;
    public static int arr_time=2130903048;
    public static int cb_color=2130903049;
    public static int chart_color=2130903050;
    public static int color=2130903051;
    public static int country=2130903052;
    public static int line_category_array=2130903053;
    public static int line_keyword_array=2130903054;
    public static int pie_color=2130903055;
    public static int tag_background_colors=2130903056;
    public static int tag_text_colors=2130903057;
    }

    /**
     * Attribute fields are in ASCII name order and their values rise in that order, which puts the
     * capitalised Background first.
     */
    public static final class attr {
    /**
     * The class only holds static IDs, and the private constructor keeps it from being instantiated.
     */
    private attr() {
    }
    /** 背景 */
    public static int Background=2130968576;
    /**
     * access_color is 4 above Background, so an ID cannot be found by adding to its neighbour.
     */
    public static int access_color=2130968580;
    public static int access_name=2130968581;
    public static int bc_color=2130968693;
    /**
     * The behavior_ IDs step by two, so other IDs sit between them and none can be computed from
     * another.
     */
    public static int behavior_fitToContents=2130968698;
    public static int behavior_hideAble=2130968700;
    public static int behavior_middleHeight=2130968702;
    public static int behavior_peekHeight=2130968704;
    public static int behavior_skipCollapse=2130968706;
    public static int bg=2130968708;
    /**
     * The cfv_ attributes are contiguous, from 2130968764 to 2130968769.
     */
    public static int cfv_backgroundColor=2130968764;
    public static int cfv_fullCorner=2130968765;
    public static int cfv_orientation=2130968766;
    public static int cfv_textColor=2130968767;
    /** 字体内容 */
    public static int cfv_textContent=2130968768;
    /** 字体大小 */
    public static int cfv_textSize=2130968769;
    public static int close_color=2130968825;
    public static int colorClickableText=2130968836;
    public static int d_l_line_color=2130968914;
    public static int d_r_line_color=2130968915;
    public static int d_r_percent=2130968916;
    public static int d_r_view=2130968917;
    public static int default_color=2130968926;
    public static int default_value=2130968927;
    public static int dot_color=2130968949;
    public static int ellipsize_text=2130968976;
    public static int end_color=2130968986;
    public static int error_color=2130968999;
    public static int error_icon=2130969000;
    public static int foregroundInsidePadding=2130969063;
    public static int fullscreenBackgroundColor=2130969066;
    public static int fullscreenTextColor=2130969067;
    /** 间隔高度 */
    public static int grid_height=2130969071;
    /** 间隔线颜色 */
    public static int grid_line_color=2130969072;
    /** 间隔线大小 */
    public static int grid_line_size=2130969073;
    public static int h_line_help_point_size=2130969074;
    public static int header_header=2130969078;
    public static int heigth_uint=2130969080;
    /**
     * help_key_color and help_value_color share names with R$color fields but have other values
     * (2130969081 against 2131099901), so qualify them by class.
     */
    public static int help_key_color=2130969081;
    /** 帮助线颜色 */
    public static int help_line_color=2130969082;
    public static int help_text_size=2130969083;
    /** 帮助线的标题颜色 */
    public static int help_title_color=2130969084;
    /** 帮助线的 值颜色 */
    public static int help_value_color=2130969085;
    public static int hint=2130969094;
    /**
     * The histogram_ attributes run without a break from 2130969099 to 2130969109. histogram_color and
     * histogram_event_color also exist in R$color with different IDs.
     */
    public static int histogram_base_color=2130969099;
    public static int histogram_color=2130969100;
    public static int histogram_event_color=2130969101;
    public static int histogram_grid_color=2130969102;
    public static int histogram_grid_height=2130969103;
    public static int histogram_grid_size=2130969104;
    public static int histogram_tip_show=2130969105;
    public static int histogram_tip_text=2130969106;
    public static int histogram_value_color=2130969107;
    public static int histogram_value_show=2130969108;
    public static int histogram_value_size=2130969109;
    public static int inner_height=2130969143;
    public static int input_hint=2130969144;
    public static int isShowRightText=2130969149;
    public static int isShowUnderLine=2130969150;
    /** 左边的图片 */
    public static int leftIcon=2130969268;
    /** 左边的图标大小 */
    public static int leftIconSize=2130969269;
    public static int leftText=2130969270;
    public static int leftTextMarginLeft=2130969271;
    /**
     * left_int comes after leftTextMarginLeft because '_' sorts after capital letters.
     */
    public static int left_int=2130969272;
    /** left rank */
    public static int left_rank=2130969273;
    public static int left_symbol=2130969274;
    /**
     * line_end_color, line_help_color, line_one_color, line_start_color and line_two_color also exist
     * in R$color, and the attribute IDs differ from the color IDs.
     */
    public static int line_color=2130969281;
    public static int line_end_color=2130969282;
    public static int line_height=2130969283;
    public static int line_help_color=2130969284;
    /** 帮助线的大小 */
    public static int line_help_point_size=2130969285;
    public static int line_mode=2130969286;
    public static int line_one_color=2130969287;
    public static int line_one_tip_text=2130969288;
    public static int line_point_size=2130969289;
    public static int line_show=2130969290;
    /** 线的大小 */
    public static int line_size=2130969291;
    public static int line_start_color=2130969292;
    public static int line_tip_text=2130969293;
    public static int line_title=2130969294;
    public static int line_two_color=2130969295;
    public static int line_two_tip_text=2130969296;
    public static int m_textSize=2130969315;
    /**
     * The matProg_ attributes are ten contiguous IDs, from 2130969316 to 2130969325.
     */
    public static int matProg_barColor=2130969316;
    public static int matProg_barSpinCycleTime=2130969317;
    public static int matProg_barWidth=2130969318;
    public static int matProg_circleRadius=2130969319;
    public static int matProg_fillRadius=2130969320;
    public static int matProg_linearProgress=2130969321;
    public static int matProg_progressIndeterminate=2130969322;
    public static int matProg_rimColor=2130969323;
    public static int matProg_rimWidth=2130969324;
    public static int matProg_spinSpeed=2130969325;
    public static int maxHeight=2130969358;
    public static int maxLine=2130969360;
    /** 最大值 */
    public static int max_value=2130969364;
    public static int menu_icon=2130969368;
    public static int menu_text=2130969369;
    /** 最小值 */
    public static int min_value=2130969377;
    public static int name_color=2130969414;
    public static int offline=2130969428;
    public static int open_color=2130969436;
    public static int outer_height=2130969439;
    public static int percent_color=2130969464;
    public static int percent_size=2130969465;
    public static int pk_des=2130969470;
    public static int pk_icon=2130969471;
    public static int pk_name=2130969472;
    public static int pk_sub_icon=2130969473;
    public static int pk_sub_name=2130969474;
    public static int pk_sub_title_color=2130969475;
    public static int pk_sub_title_size=2130969476;
    public static int pk_sub_underline=2130969477;
    public static int pk_sub_value=2130969478;
    public static int pk_sub_value_color=2130969479;
    /** profit */
    public static int profit_color=2130969504;
    public static int profit_name=2130969505;
    public static int r_begin_color=2130969514;
    public static int r_end_color=2130969515;
    public static int r_height=2130969516;
    public static int r_max_height=2130969517;
    public static int r_width=2130969518;
    public static int remainingHeight=2130969533;
    public static int rightIcon=2130969537;
    public static int rightImage=2130969538;
    public static int rightStyle=2130969539;
    public static int rightText=2130969540;
    public static int rightTextColor=2130969541;
    public static int rightTextSize=2130969542;
    public static int right_int=2130969543;
    /** right rank */
    public static int right_rank=2130969544;
    /** 是否展示右边 */
    public static int right_show=2130969545;
    /** right symbol */
    public static int right_symbol=2130969546;
    /** sale */
    public static int sale_color=2130969552;
    public static int sec_sect=2130969563;
    public static int showTrimExpandedText=2130969603;
    public static int start_color=2130969635;
    /** 间隔值 */
    public static int step_value=2130969645;
    public static int sub_value_open=2130969651;
    public static int subtextColor=2130969653;
    public static int subtextSize=2130969654;
    public static int switch_name=2130969675;
    public static int sync_name=2130969676;
    /** 文本颜色 */
    public static int textColor=2130969736;
    public static int textStrokeWidth=2130969749;
    /**
     * text_color and textColor are separate IDs, 2130969750 and 2130969736, because case and
     * underscore both count.
     */
    public static int text_color=2130969750;
    /** 文本名 */
    public static int text_name=2130969751;
    public static int text_size=2130969752;
    public static int time_text_color=2130969775;
    public static int time_text_size=2130969776;
    public static int title_color=2130969792;
    public static int title_size=2130969793;
    public static int trimCollapsedText=2130969823;
    public static int trimExpandedText=2130969824;
    public static int trimLength=2130969825;
    public static int trimLines=2130969826;
    public static int trimMode=2130969827;
    /**
     * The tsquare_ attributes run without a break from 2130969828 to 2130969842, and the state_
     * entries among them run from 2130969833 to 2130969841.
     */
    public static int tsquare_dayBackground=2130969828;
    public static int tsquare_dayTextColor=2130969829;
    public static int tsquare_displayHeader=2130969830;
    public static int tsquare_dividerColor=2130969831;
    public static int tsquare_headerTextColor=2130969832;
    public static int tsquare_state_current_month=2130969833;
    public static int tsquare_state_deactivated=2130969834;
    public static int tsquare_state_highlighted=2130969835;
    /** 设置范围内第一个颜色 */
    public static int tsquare_state_range_first=2130969836;
    /** 设置范围内最后一个颜色 */
    public static int tsquare_state_range_last=2130969837;
    /** 设置范围内中间的颜色 */
    public static int tsquare_state_range_middle=2130969838;
    /** 设置可选日期颜色 */
    public static int tsquare_state_selectable=2130969839;
    /** 今天日期的颜色 */
    public static int tsquare_state_today=2130969840;
    /** 设置不可选日期颜色 */
    public static int tsquare_state_unavailable=2130969841;
    public static int tsquare_titleTextColor=2130969842;
    /** 下划线 */
    public static int under_line=2130969844;
    public static int value_dot_color=2130969851;
    /** 圆点的大小 */
    public static int value_point_size=2130969852;
    /** 设置值的文字颜色 */
    public static int value_text_color=2130969853;
    /** 设置值的文字大小 */
    public static int value_text_size=2130969854;
    /**
     * x_line_end_color, x_line_start_color, x_point_color and x_text_color also appear in R$color with
     * other values.
     */
    public static int x_line_end_color=2130969914;
    /** 折线的大小 */
    public static int x_line_size=2130969915;
    public static int x_line_start_color=2130969916;
    public static int x_point_color=2130969917;
    public static int x_point_size=2130969918;
    public static int x_rotate=2130969919;
    /** x_t_color */
    public static int x_t_color=2130969920;
    public static int x_t_size=2130969921;
    public static int x_text_color=2130969922;
    public static int x_text_size=2130969923;
    /** y_t_color */
    public static int y_t_color=2130969924;
    /** y_t_size */
    public static int y_t_size=2130969925;
    public static int y_text_color=2130969926;
    /**
     * y_text_size, at 2130969927, is the highest attribute ID and lies below the lowest color ID,
     * 2131099648.
     */
    public static int y_text_size=2130969927;
    }

    /**
     * Every color ID is at least 2131099648, above all attribute IDs. Fields follow ASCII name order
     * and their values rise in that order.
     */
    public static final class color {
    /**
     * The class only holds static IDs, and the private constructor keeps it from being instantiated.
     */
    private color() {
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

    /**
     * Dimension resource IDs, not sizes. Each value packs package, type and entry as 0xPPTTEEEE. Here
     * 0x7f is the app package, 0x07 is the dimen type, and the low 16 bits are the entry index, so
     * TEXT_10 = 0x7f07004e is entry 78. To get the actual size, resolve the ID through
     * Resources.getDimension or getDimensionPixelSize. The number in a name like DIMEN_100 is not the
     * value of the field. The fields are not final, so Java treats them as plain variables. They
     * cannot be switch case labels or annotation values, and any write changes the ID every reader
     * sees.
     */
    public static final class dimen {
        /**
         * Fields run in string order of their names, not numeric order. DIMEN_10 (entry 1) comes
         * before DIMEN_2 (entry 19), and upper-case names sort before lower-case ones.
         */
        public static int DIMEN_1 = 0x7f070000;
        public static int DIMEN_10 = 0x7f070001;
        public static int DIMEN_100 = 0x7f070002;
        public static int DIMEN_105 = 0x7f070003;
        public static int DIMEN_11 = 0x7f070004;
        public static int DIMEN_12 = 0x7f070005;
        public static int DIMEN_120 = 0x7f070006;
        public static int DIMEN_13 = 0x7f070007;
        public static int DIMEN_130 = 0x7f070008;
        public static int DIMEN_14 = 0x7f070009;
        public static int DIMEN_140 = 0x7f07000a;
        public static int DIMEN_15 = 0x7f07000b;
        public static int DIMEN_16 = 0x7f07000c;
        public static int DIMEN_160 = 0x7f07000d;
        public static int DIMEN_17 = 0x7f07000e;
        public static int DIMEN_18 = 0x7f07000f;
        public static int DIMEN_180 = 0x7f070010;
        public static int DIMEN_19 = 0x7f070011;
        public static int DIMEN_190 = 0x7f070012;
        public static int DIMEN_2 = 0x7f070013;
        public static int DIMEN_20 = 0x7f070014;
        public static int DIMEN_200 = 0x7f070015;
        public static int DIMEN_21 = 0x7f070016;
        public static int DIMEN_22 = 0x7f070017;
        public static int DIMEN_220 = 0x7f070018;
        public static int DIMEN_23 = 0x7f070019;
        public static int DIMEN_230 = 0x7f07001a;
        public static int DIMEN_24 = 0x7f07001b;
        public static int DIMEN_25 = 0x7f07001c;
        public static int DIMEN_250 = 0x7f07001d;
        public static int DIMEN_26 = 0x7f07001e;
        public static int DIMEN_27 = 0x7f07001f;
        public static int DIMEN_28 = 0x7f070020;
        public static int DIMEN_280 = 0x7f070021;
        public static int DIMEN_3 = 0x7f070022;
        public static int DIMEN_30 = 0x7f070023;
        public static int DIMEN_300 = 0x7f070024;
        public static int DIMEN_31 = 0x7f070025;
        public static int DIMEN_32 = 0x7f070026;
        public static int DIMEN_320 = 0x7f070027;
        public static int DIMEN_33 = 0x7f070028;
        public static int DIMEN_34 = 0x7f070029;
        public static int DIMEN_35 = 0x7f07002a;
        public static int DIMEN_350 = 0x7f07002b;
        public static int DIMEN_36 = 0x7f07002c;
        public static int DIMEN_37 = 0x7f07002d;
        public static int DIMEN_4 = 0x7f07002e;
        public static int DIMEN_40 = 0x7f07002f;
        public static int DIMEN_400 = 0x7f070030;
        public static int DIMEN_42 = 0x7f070031;
        public static int DIMEN_44 = 0x7f070032;
        public static int DIMEN_45 = 0x7f070033;
        public static int DIMEN_48 = 0x7f070034;
        public static int DIMEN_5 = 0x7f070035;
        public static int DIMEN_50 = 0x7f070036;
        public static int DIMEN_500 = 0x7f070037;
        public static int DIMEN_52 = 0x7f070038;
        public static int DIMEN_54 = 0x7f070039;
        public static int DIMEN_55 = 0x7f07003a;
        public static int DIMEN_550 = 0x7f07003b;
        public static int DIMEN_56 = 0x7f07003c;
        public static int DIMEN_6 = 0x7f07003d;
        public static int DIMEN_60 = 0x7f07003e;
        public static int DIMEN_600 = 0x7f07003f;
        public static int DIMEN_64 = 0x7f070040;
        public static int DIMEN_66 = 0x7f070041;
        public static int DIMEN_68 = 0x7f070042;
        public static int DIMEN_7 = 0x7f070043;
        public static int DIMEN_70 = 0x7f070044;
        public static int DIMEN_74 = 0x7f070045;
        public static int DIMEN_75 = 0x7f070046;
        public static int DIMEN_8 = 0x7f070047;
        public static int DIMEN_80 = 0x7f070048;
        public static int DIMEN_85 = 0x7f070049;
        public static int DIMEN_86 = 0x7f07004a;
        public static int DIMEN_9 = 0x7f07004b;
        public static int DIMEN_90 = 0x7f07004c;
        public static int DIMEN_96 = 0x7f07004d;
        /**
         * The TEXT_ group continues the same index sequence, from entry 0x4e up to TEXT_8 at 0x5c.
         * TEXT_8 sorts last because "8" follows "4" as a character.
         */
        public static int TEXT_10 = 0x7f07004e;
        public static int TEXT_11 = 0x7f07004f;
        public static int TEXT_12 = 0x7f070050;
        public static int TEXT_13 = 0x7f070051;
        public static int TEXT_14 = 0x7f070052;
        public static int TEXT_15 = 0x7f070053;
        public static int TEXT_16 = 0x7f070054;
        public static int TEXT_18 = 0x7f070055;
        public static int TEXT_20 = 0x7f070056;
        public static int TEXT_21 = 0x7f070057;
        public static int TEXT_24 = 0x7f070058;
        public static int TEXT_26 = 0x7f070059;
        public static int TEXT_28 = 0x7f07005a;
        public static int TEXT_48 = 0x7f07005b;
        public static int TEXT_8 = 0x7f07005c;
        /**
         * Entry indices jump from 0x5c to 0xaf here, and the IDs in between are not fields of this
         * class. So code must not assume IDs are contiguous, for example by looping from one ID to
         * another.
         */
        public static int activity_horizontal_margin = 0x7f0700af;
        public static int activity_vertical_margin = 0x7f0700b0;
        public static int appbar_padding = 0x7f0700b1;
        public static int appbar_padding_top = 0x7f0700b2;
        public static int at_radius = 0x7f0700b4;
        public static int auth_ic_size = 0x7f0700b5;
        public static int bar_radius = 0x7f0700b6;
        public static int button_font_size = 0x7f0700b7;
        public static int card_elevation = 0x7f0700b8;
        public static int cell_expand_child_height = 0x7f0700bc;
        public static int cell_expand_height = 0x7f0700bd;
        public static int cell_height = 0x7f0700be;
        public static int cell_height_header = 0x7f0700bf;
        public static int cell_width = 0x7f0700c0;
        public static int cell_width1 = 0x7f0700c1;
        public static int chart_height = 0x7f0700c2;
        public static int common_10 = 0x7f0700c4;
        public static int common_12 = 0x7f0700c5;
        public static int common_13 = 0x7f0700c6;
        public static int common_20 = 0x7f0700c7;
        public static int common_21 = 0x7f0700c8;
        public static int common_24 = 0x7f0700c9;
        public static int common_30 = 0x7f0700ca;
        public static int common_7 = 0x7f0700cb;
        public static int common_8 = 0x7f0700cc;
        public static int common_9 = 0x7f0700cd;
        public static int common_dot = 0x7f0700ce;
        public static int common_empty_top = 0x7f0700cf;
        public static int common_img = 0x7f0700d0;
        public static int common_img2 = 0x7f0700d1;
        public static int common_indicator = 0x7f0700d2;
        public static int common_left = 0x7f0700d3;
        public static int common_split = 0x7f0700d4;
        public static int common_text = 0x7f0700d5;
        public static int common_tip = 0x7f0700d6;
        public static int common_tip_left = 0x7f0700d7;
        public static int common_title = 0x7f0700d8;
        public static int common_top = 0x7f0700d9;
        public static int common_top1 = 0x7f0700da;
        public static int country_icon_size = 0x7f0700e2;
        public static int fab_margin = 0x7f070118;
        public static int help_point_size = 0x7f07011c;
        public static int help_unit_size = 0x7f07011d;
        public static int line_point_size = 0x7f070128;
        public static int line_size = 0x7f070129;
        public static int popup_height = 0x7f07021f;
        public static int popup_width = 0x7f070220;
        public static int reagion_h = 0x7f070226;
        public static int reagion_w = 0x7f070227;
        public static int shadow_height = 0x7f070228;
        public static int shadow_height_status = 0x7f070229;
        public static int t_cell_height = 0x7f07022e;
        public static int t_head_width = 0x7f07022f;
        public static int t_key_cell_height = 0x7f070230;
        public static int top = 0x7f070245;
        public static int x_line_size = 0x7f070246;
        public static int x_point_size = 0x7f070247;
        public static int x_text_size = 0x7f070248;

        /**
         * Private constructor, so the class only carries static fields and is not instantiated from
         * outside.
         */
        private dimen() {
        }
    }

    public static final class drawable {
        public static int access_no = 2131230805;
        public static int access_yes = 2131230806;
        public static int add_btn = 2131230807;
        public static int add_customer_1 = 2131230808;
        public static int affiliate = 2131230809;
        public static int ai_email_reply = 2131230810;
        public static int anim_auth_progress = 2131230811;
        public static int anim_progress = 2131230812;
        public static int app_center = 2131230813;
        public static int appbar_elevation = 2131230814;
        public static int at_group_bg = 2131230815;
        public static int at_group_selected = 2131230816;
        public static int at_rank_bg = 2131230817;
        public static int auth_item_select = 2131230818;
        public static int auth_top_pic = 2131230819;
        public static int auth_wait_icon = 2131230820;
        public static int back_icon = 2131230823;
        public static int before_to_after = 2131230824;
        public static int bg_1a3cd8ea_radius4 = 2131230825;
        public static int bg_1a3cd8ea_radius8 = 2131230826;
        public static int bg_1af43f3f_radius4 = 2131230827;
        public static int bg_1af43f3f_radius8 = 2131230828;
        public static int bg_ad_rank = 2131230829;
        public static int bg_ad_right_tip = 2131230830;
        public static int bg_ad_select = 2131230831;
        public static int bg_ai = 2131230832;
        public static int bg_ai_report_ask = 2131230833;
        public static int bg_amazon = 2131230834;
        public static int bg_amazon_disable = 2131230835;
        public static int bg_asin_stroke = 2131230836;
        public static int bg_asin_unselect = 2131230837;
        public static int bg_at_change = 2131230838;
        public static int bg_at_day_select = 2131230839;
        public static int bg_at_day_unselect = 2131230840;
        public static int bg_at_help_bg = 2131230841;
        public static int bg_at_rank_select = 2131230842;
        public static int bg_at_rank_unselect = 2131230843;
        public static int bg_auth_ad = 2131230844;
        public static int bg_best = 2131230845;
        public static int bg_black_radius_9 = 2131230846;
        public static int bg_blue_radius = 2131230847;
        public static int bg_blue_select = 2131230848;
        public static int bg_bottom_stroke = 2131230849;
        public static int bg_bottom_text = 2131230850;
        public static int bg_browser = 2131230851;
        public static int bg_button_blue = 2131230852;
        public static int bg_button_common = 2131230853;
        public static int bg_button_white = 2131230854;
        public static int bg_buy = 2131230855;
        public static int bg_buy_cart = 2131230856;
        public static int bg_buy_group = 2131230857;
        public static int bg_buybox_lost = 2131230858;
        public static int bg_buybox_win = 2131230859;
        public static int bg_cancel_competitor = 2131230860;
        public static int bg_category_select = 2131230861;
        public static int bg_cell_left_right = 2131230862;
        public static int bg_cell_right = 2131230863;
        public static int bg_change = 2131230864;
        public static int bg_chat_buyer = 2131230865;
        public static int bg_check_box = 2131230866;
        public static int bg_check_box1 = 2131230867;
        public static int bg_check_box2 = 2131230868;
        public static int bg_check_box_tick = 2131230869;
        public static int bg_check_radio = 2131230870;
        public static int bg_check_radio1 = 2131230871;
        public static int bg_checkbox = 2131230872;
        public static int bg_choice = 2131230873;
        public static int bg_circle_logo = 2131230874;
        public static int bg_claim_pc = 2131230875;
        public static int bg_claim_percent = 2131230876;
        public static int bg_claim_report = 2131230877;
        public static int bg_color_primary = 2131230878;
        public static int bg_common = 2131230879;
        public static int bg_common_back = 2131230880;
        public static int bg_common_button = 2131230881;
        public static int bg_common_content = 2131230882;
        public static int bg_common_table_bottom = 2131230883;
        public static int bg_common_table_item = 2131230884;
        public static int bg_common_table_top = 2131230885;
        public static int bg_common_white_button = 2131230886;
        public static int bg_competitor_app_open = 2131230887;
        public static int bg_competitor_close = 2131230888;
        public static int bg_competitor_open = 2131230889;
        public static int bg_corners_36 = 2131230890;
        public static int bg_coupon_input = 2131230891;
        public static int bg_d8d6de_4 = 2131230892;
        public static int bg_day_select = 2131230893;
        public static int bg_dialog = 2131230894;
        public static int bg_dotted_144c82ff_4 = 2131230895;
        public static int bg_dotted_1aff792e_4 = 2131230896;
        public static int bg_dotted_line = 2131230897;
        public static int bg_dotted_radius_4 = 2131230898;
        public static int bg_ededed_15 = 2131230899;
        public static int bg_ededed_4 = 2131230900;
        public static int bg_edit_pop = 2131230901;
        public static int bg_edit_text = 2131230902;
        public static int bg_empty_button = 2131230903;
        public static int bg_empty_color_radius = 2131230904;
        public static int bg_error = 2131230905;
        public static int bg_explore_item = 2131230906;
        public static int bg_f6f6f6_4 = 2131230907;
        public static int bg_fba = 2131230908;
        public static int bg_fbm = 2131230909;
        public static int bg_feature = 2131230910;
        public static int bg_free_dialog = 2131230911;
        public static int bg_free_view = 2131230912;
        public static int bg_frequency_high = 2131230913;
        public static int bg_frequency_low = 2131230914;
        public static int bg_get_competitor = 2131230915;
        public static int bg_goto_amazon = 2131230916;
        public static int bg_gradient = 2131230917;
        public static int bg_gradient_orange = 2131230918;
        public static int bg_gradient_orange_4 = 2131230919;
        public static int bg_gradient_review = 2131230920;
        public static int bg_grey_dotted_line = 2131230921;
        public static int bg_hide_shop = 2131230922;
        public static int bg_home_day_sale = 2131230923;
        public static int bg_home_radius = 2131230924;
        public static int bg_home_radius_4 = 2131230925;
        public static int bg_in_warning_no_work = 2131230926;
        public static int bg_in_warning_no_work1 = 2131230927;
        public static int bg_income_change = 2131230928;
        public static int bg_income_unselect_button = 2131230929;
        public static int bg_indicator = 2131230930;
        public static int bg_input = 2131230931;
        public static int bg_input_unable = 2131230932;
        public static int bg_item_select = 2131230933;
        public static int bg_item_state = 2131230934;
        public static int bg_item_unselect = 2131230935;
        public static int bg_jump_over = 2131230936;
        public static int bg_keyword_trend_buy = 2131230937;
        public static int bg_left_top_sign = 2131230938;
        public static int bg_light_blue = 2131230939;
        public static int bg_light_bule = 2131230940;
        public static int bg_light_gray = 2131230941;
        public static int bg_line = 2131230942;
        public static int bg_line1 = 2131230943;
        public static int bg_line10 = 2131230944;
        public static int bg_line2 = 2131230945;
        public static int bg_line3 = 2131230946;
        public static int bg_line4 = 2131230947;
        public static int bg_line5 = 2131230948;
        public static int bg_line6 = 2131230949;
        public static int bg_line7 = 2131230950;
        public static int bg_line8 = 2131230951;
        public static int bg_line9 = 2131230952;
        public static int bg_line_default = 2131230953;
        public static int bg_line_legend1 = 2131230954;
        public static int bg_line_legend2 = 2131230955;
        public static int bg_loading = 2131230956;
        public static int bg_login_button = 2131230957;
        public static int bg_login_click_button = 2131230958;
        public static int bg_login_input = 2131230959;
        public static int bg_lost_buybox = 2131230960;
        public static int bg_mail_open = 2131230961;
        public static int bg_mail_paused = 2131230962;
        public static int bg_marker = 2131230963;
        public static int bg_mask = 2131230964;
        public static int bg_me_menu = 2131230965;
        public static int bg_message_responsed = 2131230966;
        public static int bg_multi_home_ad = 2131230967;
        public static int bg_multi_home_ad_click = 2131230968;
        public static int bg_multiple_choice_radio = 2131230969;
        public static int bg_new = 2131230970;
        public static int bg_new_input = 2131230971;
        public static int bg_new_input_fix = 2131230972;
        public static int bg_new_red_input = 2131230973;
        public static int bg_new_red_input_fix = 2131230974;
        public static int bg_new_week_report = 2131230975;
        public static int bg_no_cancel = 2131230976;
        public static int bg_num_up = 2131230977;
        public static int bg_operation_item = 2131230978;
        public static int bg_orange_button = 2131230979;
        public static int bg_order_enterprise = 2131230980;
        public static int bg_outcome_change = 2131230981;
        public static int bg_package_remind = 2131230982;
        public static int bg_package_select_type = 2131230983;
        public static int bg_package_unselect_type = 2131230984;
        public static int bg_pay_share = 2131230985;
        public static int bg_phone = 2131230986;
        public static int bg_pk_cur = 2131230987;
        public static int bg_pk_normal = 2131230988;
        public static int bg_po_save = 2131230989;
        public static int bg_pop_window = 2131230990;
        public static int bg_pre_login = 2131230991;
        public static int bg_premium_buy = 2131230992;
        public static int bg_price_edit = 2131230993;
        public static int bg_product_rank = 2131230994;
        public static int bg_product_rank_blue = 2131230995;
        public static int bg_product_rank_red = 2131230996;
        public static int bg_product_tag = 2131230997;
        public static int bg_product_target = 2131230998;
        public static int bg_profit = 2131230999;
        public static int bg_progress_bar_blue = 2131231000;
        public static int bg_progress_bar_blue1 = 2131231001;
        public static int bg_progress_bar_blue2 = 2131231002;
        public static int bg_progress_bar_green = 2131231003;
        public static int bg_progress_bar_light_blue = 2131231004;
        public static int bg_progress_bar_orange = 2131231005;
        public static int bg_progress_bar_red = 2131231006;
        public static int bg_proportion_down = 2131231007;
        public static int bg_proportion_up = 2131231008;
        public static int bg_radius_1 = 2131231009;
        public static int bg_rank_bottom = 2131231010;
        public static int bg_rank_num = 2131231011;
        public static int bg_re_auth = 2131231012;
        public static int bg_read = 2131231013;
        public static int bg_red_dot = 2131231014;
        public static int bg_red_radius = 2131231015;
        public static int bg_reduncy = 2131231016;
        public static int bg_search_term_pay = 2131231017;
        public static int bg_secondary = 2131231018;
        public static int bg_segmentation_line = 2131231019;
        public static int bg_select_current = 2131231020;
        public static int bg_select_left = 2131231021;
        public static int bg_select_next = 2131231022;
        public static int bg_select_radius = 2131231023;
        public static int bg_select_right = 2131231024;
        public static int bg_select_site = 2131231025;
        public static int bg_selected_login = 2131231026;
        public static int bg_shadow_no_auth = 2131231027;
        public static int bg_share_week = 2131231028;
        public static int bg_ship_type = 2131231029;
        public static int bg_shipment_completed = 2131231030;
        public static int bg_shipment_processing = 2131231031;
        public static int bg_shipment_receiving = 2131231032;
        public static int bg_shipment_transit = 2131231033;
        public static int bg_shop_name = 2131231034;
        public static int bg_shop_select = 2131231035;
        public static int bg_shop_unauth = 2131231036;
        public static int bg_shop_unselect = 2131231037;
        public static int bg_site_close = 2131231038;
        public static int bg_site_open = 2131231039;
        public static int bg_spinner = 2131231040;
        public static int bg_spinner_box = 2131231041;
        public static int bg_step = 2131231042;
        public static int bg_tab_bottom = 2131231043;
        public static int bg_tab_top = 2131231044;
        public static int bg_table_corner_header = 2131231045;
        public static int bg_table_header = 2131231046;
        public static int bg_tag = 2131231047;
        public static int bg_tag_ai = 2131231048;
        public static int bg_tag_beta = 2131231049;
        public static int bg_tag_buy = 2131231050;
        public static int bg_tag_free = 2131231051;
        public static int bg_tag_hot = 2131231052;
        public static int bg_tag_new = 2131231053;
        public static int bg_tag_pay = 2131231054;
        public static int bg_text_left_right_line = 2131231055;
        public static int bg_text_left_under_line = 2131231056;
        public static int bg_text_under_line = 2131231057;
        public static int bg_total = 2131231058;
        public static int bg_track_day_select = 2131231059;
        public static int bg_track_empty = 2131231060;
        public static int bg_track_text = 2131231061;
        public static int bg_track_text_selected = 2131231062;
        public static int bg_trend_action = 2131231063;
        public static int bg_trend_demo_bg = 2131231064;
        public static int bg_trend_show = 2131231065;
        public static int bg_try = 2131231066;
        public static int bg_turnover_radius = 2131231067;
        public static int bg_unable = 2131231068;
        public static int bg_unselect = 2131231069;
        public static int bg_unselect_index = 2131231070;
        public static int bg_update_price = 2131231071;
        public static int bg_user_select = 2131231072;
        public static int bg_user_unselect = 2131231073;
        public static int bg_variant = 2131231074;
        public static int bg_warn_text = 2131231075;
        public static int bg_warning_no_work = 2131231076;
        public static int bg_week = 2131231077;
        public static int bg_week_detail = 2131231078;
        public static int bg_week_report = 2131231079;
        public static int bg_welcome_website = 2131231080;
        public static int bg_white_alpha_30 = 2131231081;
        public static int bg_white_gradint = 2131231082;
        public static int bg_white_radius = 2131231083;
        public static int bg_win_buybox = 2131231084;
        public static int bg_wx_send = 2131231085;
        public static int bg_wx_send_disable = 2131231086;
        public static int bradge_new = 2131231087;
        public static int btn_facebook_normal = 2131231092;
        public static int btn_facebook_pressed = 2131231093;
        public static int btn_google_normal = 2131231094;
        public static int btn_google_pressed = 2131231095;
        public static int btn_sqr_color_grey = 2131231100;
        public static int btn_twitter_normal = 2131231101;
        public static int button_bg = 2131231102;
        public static int button_click_bg = 2131231103;
        public static int button_unclick_bg = 2131231104;
        public static int button_warnning = 2131231105;
        public static int buy_done = 2131231106;
        public static int buy_select = 2131231107;
        public static int buy_unselect = 2131231108;
        public static int buy_with_googlepay_button_content = 2131231109;
        public static int buyer_icon = 2131231110;
        public static int buyer_message_disable_icon = 2131231111;
        public static int buyer_message_email = 2131231112;
        public static int buyer_message_icon = 2131231113;
        public static int buyer_talk = 2131231114;
        public static int calendar_bg_selector = 2131231115;
        public static int category_rank_down = 2131231116;
        public static int category_rank_up = 2131231117;
        public static int change_bg = 2131231119;
        public static int change_bg2 = 2131231120;
        public static int chip_corner = 2131231121;
        public static int cloors = 2131231122;
        public static int color_cursor = 2131231123;
        public static int combo_icon = 2131231124;
        public static int competitor = 2131231144;
        public static int competitor_default = 2131231145;
        public static int cost_all_icon = 2131231146;
        public static int cost_bg = 2131231147;
        public static int cost_bg_1 = 2131231148;
        public static int cost_cmp_bg = 2131231149;
        public static int cost_cmp_bg_1 = 2131231150;
        public static int cost_commission_icon = 2131231151;
        public static int cost_cpc_icon = 2131231152;
        public static int cost_fba_icon = 2131231153;
        public static int cost_logistics_icon = 2131231154;
        public static int cost_other_icon = 2131231155;
        public static int cost_promotion_icon = 2131231156;
        public static int cost_purchase_icon = 2131231157;
        public static int cost_tax_icon = 2131231158;
        public static int coupon_empty = 2131231159;
        public static int coupon_expired_bg = 2131231160;
        public static int coupon_expired_en_bg = 2131231161;
        public static int coupon_expired_tw_bg = 2131231162;
        public static int coupon_tip = 2131231163;
        public static int coupon_used_bg = 2131231164;
        public static int coupon_used_en_bg = 2131231165;
        public static int coupon_work_bg = 2131231166;
        public static int day_text_color = 2131231167;
        public static int demo_button_bg = 2131231168;
        public static int dot_buy = 2131231174;
        public static int dot_check_site = 2131231175;
        public static int dot_shop1 = 2131231176;
        public static int dot_shop10 = 2131231177;
        public static int dot_shop2 = 2131231178;
        public static int dot_shop3 = 2131231179;
        public static int dot_shop4 = 2131231180;
        public static int dot_shop5 = 2131231181;
        public static int dot_shop6 = 2131231182;
        public static int dot_shop7 = 2131231183;
        public static int dot_shop8 = 2131231184;
        public static int dot_shop9 = 2131231185;
        public static int dot_uncheck_site = 2131231186;
        public static int down_error = 2131231187;
        public static int drawer_competitor = 2131231188;
        public static int drawer_explore = 2131231189;
        public static int drawer_item = 2131231190;
        public static int drawer_item_feature = 2131231191;
        public static int drawer_item_me = 2131231192;
        public static int drawer_item_notification = 2131231193;
        public static int drawer_product = 2131231194;
        public static int drawtip = 2131231195;
        public static int error_icon = 2131231196;
        public static int expried = 2131231197;
        public static int facebook = 2131231198;
        public static int fba_cal_top = 2131231199;
        public static int feature_inventory_list = 2131231200;
        public static int feature_no = 2131231201;
        public static int feature_yes = 2131231202;
        public static int feedback_review_icon = 2131231203;
        public static int fourteen_day = 2131231204;
        public static int free_pk_alert = 2131231205;
        public static int gift_new = 2131231206;
        public static int google = 2131231207;
        public static int gradient = 2131231210;
        public static int green_success = 2131231211;
        public static int greenprogress = 2131231212;
        public static int ic_account_more = 2131231213;
        public static int ic_action_close = 2131231214;
        public static int ic_ad_buy = 2131231215;
        public static int ic_ad_edit = 2131231216;
        public static int ic_ad_notice = 2131231217;
        public static int ic_ad_notice_disable = 2131231218;
        public static int ic_ad_open = 2131231219;
        public static int ic_ad_pause = 2131231220;
        public static int ic_ad_result = 2131231221;
        public static int ic_ad_setting = 2131231222;
        public static int ic_ad_unbuy = 2131231223;
        public static int ic_add_menu = 2131231224;
        public static int ic_added = 2131231225;
        public static int ic_arrow_down = 2131231226;
        public static int ic_arrow_down_check = 2131231228;
        public static int ic_arrow_drop_down_black = 2131231229;
        public static int ic_arrow_drop_down_check = 2131231230;
        public static int ic_arrow_drop_up = 2131231231;
        public static int ic_arrow_up = 2131231232;
        public static int ic_arrow_up_check = 2131231233;
        public static int ic_at_add = 2131231234;
        public static int ic_at_setting = 2131231235;
        public static int ic_at_update = 2131231236;
        public static int ic_attach_file = 2131231237;
        public static int ic_attach_img = 2131231238;
        public static int ic_auth_1 = 2131231239;
        public static int ic_auth_2 = 2131231240;
        public static int ic_auth_ad = 2131231241;
        public static int ic_back = 2131231242;
        public static int ic_bettween = 2131231243;
        public static int ic_buy_car = 2131231244;
        public static int ic_buy_detail = 2131231245;
        public static int ic_category_left = 2131231252;
        public static int ic_category_left_dis = 2131231253;
        public static int ic_category_right = 2131231254;
        public static int ic_category_right_dis = 2131231255;
        public static int ic_chat = 2131231256;
        public static int ic_check_7 = 2131231257;
        public static int ic_chevron_left_black = 2131231258;
        public static int ic_chevron_right_black = 2131231259;
        public static int ic_clear_7 = 2131231260;
        public static int ic_close = 2131231262;
        public static int ic_common_pause = 2131231263;
        public static int ic_common_run = 2131231264;
        public static int ic_copper = 2131231265;
        public static int ic_date = 2131231266;
        public static int ic_dis_spand = 2131231267;
        public static int ic_edit = 2131231268;
        public static int ic_edit_shop = 2131231269;
        public static int ic_exit_demo = 2131231270;
        public static int ic_filter = 2131231271;
        public static int ic_free_atoz = 2131231272;
        public static int ic_free_auto_email = 2131231273;
        public static int ic_free_b_c = 2131231274;
        public static int ic_free_c = 2131231275;
        public static int ic_free_inventory = 2131231276;
        public static int ic_free_limit = 2131231277;
        public static int ic_free_sellers = 2131231278;
        public static int ic_gold = 2131231279;
        public static int ic_info = 2131231280;
        public static int ic_key_ad = 2131231281;
        public static int ic_key_suggest = 2131231282;
        public static int ic_launcher = 2131231284;
        public static int ic_listing = 2131231285;
        public static int ic_listing_buy = 2131231286;
        public static int ic_listing_disable = 2131231287;
        public static int ic_listing_unbuy = 2131231288;
        public static int ic_login_pc = 2131231289;
        public static int ic_me = 2131231290;
        public static int ic_menu_affi = 2131231291;
        public static int ic_menu_affi_tip = 2131231292;
        public static int ic_menu_help = 2131231293;
        public static int ic_menu_notification = 2131231294;
        public static int ic_menu_service = 2131231295;
        public static int ic_menu_store = 2131231296;
        public static int ic_notice = 2131231301;
        public static int ic_pk_at = 2131231302;
        public static int ic_play = 2131231303;
        public static int ic_play_arrow = 2131231304;
        public static int ic_re_auth = 2131231305;
        public static int ic_review_alert = 2131231306;
        public static int ic_review_buy = 2131231307;
        public static int ic_review_unbuy = 2131231308;
        public static int ic_search = 2131231309;
        public static int ic_select = 2131231310;
        public static int ic_set_multishop = 2131231311;
        public static int ic_settings = 2131231312;
        public static int ic_shipment = 2131231313;
        public static int ic_shipment_disable = 2131231314;
        public static int ic_sign = 2131231315;
        public static int ic_silver = 2131231316;
        public static int ic_solgon = 2131231317;
        public static int ic_spand = 2131231318;
        public static int ic_spy_view = 2131231319;
        public static int ic_store_buy = 2131231320;
        public static int ic_store_report = 2131231321;
        public static int ic_store_unbuy = 2131231322;
        public static int ic_tip_auth = 2131231323;
        public static int ic_warning = 2131231324;
        public static int ic_week_flg = 2131231325;
        public static int ic_wel_four = 2131231326;
        public static int ic_wel_site_one = 2131231327;
        public static int ic_wel_site_three = 2131231328;
        public static int ic_wel_site_two = 2131231329;
        public static int icon_1688 = 2131231330;
        public static int icon_able_add = 2131231331;
        public static int icon_able_minus = 2131231332;
        public static int icon_action_send = 2131231333;
        public static int icon_ad_auth = 2131231334;
        public static int icon_ad_detail = 2131231335;
        public static int icon_ad_open = 2131231336;
        public static int icon_ad_pause = 2131231337;
        public static int icon_add_empty = 2131231338;
        public static int icon_ai = 2131231339;
        public static int icon_ai_blue = 2131231340;
        public static int icon_ai_cancel = 2131231341;
        public static int icon_ai_history = 2131231342;
        public static int icon_ai_new = 2131231343;
        public static int icon_ai_review = 2131231344;
        public static int icon_ai_robot = 2131231345;
        public static int icon_ai_small = 2131231346;
        public static int icon_alert_triangle = 2131231347;
        public static int icon_alibaba = 2131231348;
        public static int icon_all_site = 2131231349;
        public static int icon_amazon = 2131231350;
        public static int icon_amazon_product = 2131231351;
        public static int icon_arrow = 2131231352;
        public static int icon_arrow_down_blue = 2131231353;
        public static int icon_arrow_up = 2131231354;
        public static int icon_arrow_up_blue = 2131231355;
        public static int icon_asin_track = 2131231356;
        public static int icon_bg_amazon = 2131231357;
        public static int icon_bg_tool4seller = 2131231358;
        public static int icon_black_scan = 2131231359;
        public static int icon_blue_detail = 2131231360;
        public static int icon_camera = 2131231361;
        public static int icon_cancel = 2131231362;
        public static int icon_category_analysis = 2131231363;
        public static int icon_change = 2131231364;
        public static int icon_check = 2131231365;
        public static int icon_check_box_select = 2131231366;
        public static int icon_check_box_unselect = 2131231367;
        public static int icon_check_buy = 2131231368;
        public static int icon_check_no_buy = 2131231369;
        public static int icon_circle_close = 2131231370;
        public static int icon_close = 2131231371;
        public static int icon_collect_off = 2131231372;
        public static int icon_collect_on = 2131231373;
        public static int icon_competitor_select = 2131231374;
        public static int icon_competitor_unselect = 2131231375;
        public static int icon_copy = 2131231376;
        public static int icon_copy1 = 2131231377;
        public static int icon_copy_blue = 2131231378;
        public static int icon_date = 2131231379;
        public static int icon_default_player = 2131231380;
        public static int icon_del = 2131231381;
        public static int icon_del_blue = 2131231382;
        public static int icon_del_feature = 2131231383;
        public static int icon_del_feature_unenable = 2131231384;
        public static int icon_demo_out = 2131231385;
        public static int icon_denno = 2131231386;
        public static int icon_design_patent = 2131231387;
        public static int icon_discount = 2131231388;
        public static int icon_disebable = 2131231389;
        public static int icon_dots_vertical = 2131231390;
        public static int icon_down = 2131231391;
        public static int icon_drag = 2131231392;
        public static int icon_ebay = 2131231393;
        public static int icon_edit = 2131231394;
        public static int icon_edit_grey = 2131231395;
        public static int icon_email = 2131231396;
        public static int icon_enable_add = 2131231397;
        public static int icon_enable_minus = 2131231398;
        public static int icon_expand_more = 2131231399;
        public static int icon_expand_more_blue = 2131231400;
        public static int icon_expand_more_grey = 2131231401;
        public static int icon_explain_blue = 2131231402;
        public static int icon_explore = 2131231403;
        public static int icon_explore_collect = 2131231404;
        public static int icon_explore_default = 2131231405;
        public static int icon_explore_dialog = 2131231406;
        public static int icon_explore_keyword = 2131231407;
        public static int icon_explore_st = 2131231408;
        public static int icon_explore_track = 2131231409;
        public static int icon_explore_trends = 2131231410;
        public static int icon_feedback_down = 2131231411;
        public static int icon_feedback_up = 2131231412;
        public static int icon_file = 2131231413;
        public static int icon_filter_blue = 2131231414;
        public static int icon_filter_down = 2131231415;
        public static int icon_filter_gray = 2131231416;
        public static int icon_flashlight_close = 2131231417;
        public static int icon_flashlight_open = 2131231418;
        public static int icon_free = 2131231419;
        public static int icon_free_go = 2131231420;
        public static int icon_free_package = 2131231421;
        public static int icon_gigafactory = 2131231422;
        public static int icon_go_track = 2131231423;
        public static int icon_goods_map_pin = 2131231424;
        public static int icon_goods_truck = 2131231425;
        public static int icon_goto_detail = 2131231426;
        public static int icon_goto_web = 2131231427;
        public static int icon_green_select = 2131231428;
        public static int icon_green_up = 2131231429;
        public static int icon_grey_down = 2131231430;
        public static int icon_grey_scan = 2131231431;
        public static int icon_help_info = 2131231432;
        public static int icon_home_custom = 2131231433;
        public static int icon_home_empty = 2131231434;
        public static int icon_home_plus = 2131231435;
        public static int icon_home_plus_black = 2131231436;
        public static int icon_home_setting = 2131231437;
        public static int icon_horizontal_screen = 2131231438;
        public static int icon_hot = 2131231439;
        public static int icon_index_select = 2131231440;
        public static int icon_index_unselect = 2131231441;
        public static int icon_india_half = 2131231442;
        public static int icon_introduce = 2131231443;
        public static int icon_kakaku = 2131231444;
        public static int icon_left_0 = 2131231445;
        public static int icon_left_1 = 2131231446;
        public static int icon_left_step_black = 2131231447;
        public static int icon_left_step_black1 = 2131231448;
        public static int icon_left_step_gray1 = 2131231449;
        public static int icon_left_step_grey = 2131231450;
        public static int icon_logo_circle = 2131231451;
        public static int icon_logo_text_en = 2131231452;
        public static int icon_maker = 2131231453;
        public static int icon_mask = 2131231454;
        public static int icon_member = 2131231455;
        public static int icon_menu_feature = 2131231456;
        public static int icon_menu_feature1 = 2131231457;
        public static int icon_menu_home = 2131231458;
        public static int icon_menu_home1 = 2131231459;
        public static int icon_menu_more = 2131231460;
        public static int icon_menu_notification = 2131231461;
        public static int icon_menu_notification1 = 2131231462;
        public static int icon_menu_user = 2131231463;
        public static int icon_menu_user1 = 2131231464;
        public static int icon_mercari = 2131231465;
        public static int icon_more = 2131231466;
        public static int icon_more_blue = 2131231467;
        public static int icon_my_product = 2131231468;
        public static int icon_new = 2131231469;
        public static int icon_no_check_buy = 2131231470;
        public static int icon_no_check_no_buy = 2131231471;
        public static int icon_notify_ad_notice = 2131231472;
        public static int icon_notify_ar = 2131231473;
        public static int icon_notify_buyer_message = 2131231474;
        public static int icon_notify_fba = 2131231475;
        public static int icon_notify_listing = 2131231476;
        public static int icon_notify_listing_compare_message = 2131231477;
        public static int icon_notify_notice = 2131231478;
        public static int icon_notify_qa = 2131231479;
        public static int icon_notify_review_alert = 2131231480;
        public static int icon_notify_shipment = 2131231481;
        public static int icon_notify_stock = 2131231482;
        public static int icon_open_down = 2131231483;
        public static int icon_open_up = 2131231484;
        public static int icon_operation_select = 2131231485;
        public static int icon_orange_1688 = 2131231486;
        public static int icon_orange_tip = 2131231487;
        public static int icon_pause = 2131231488;
        public static int icon_photo = 2131231489;
        public static int icon_play_circle = 2131231490;
        public static int icon_points = 2131231491;
        public static int icon_points_small = 2131231492;
        public static int icon_premium = 2131231493;
        public static int icon_premium_go = 2131231494;
        public static int icon_professional = 2131231495;
        public static int icon_professional_go = 2131231496;
        public static int icon_pull_more = 2131231497;
        public static int icon_qoo10 = 2131231498;
        public static int icon_radio_check_off = 2131231499;
        public static int icon_radio_check_on = 2131231500;
        public static int icon_radio_select_green = 2131231501;
        public static int icon_rakuten = 2131231502;
        public static int icon_record = 2131231503;
        public static int icon_red_down = 2131231504;
        public static int icon_refresh = 2131231505;
        public static int icon_review_trend = 2131231506;
        public static int icon_right_0 = 2131231507;
        public static int icon_right_1 = 2131231508;
        public static int icon_right_step_black = 2131231509;
        public static int icon_right_step_black1 = 2131231510;
        public static int icon_right_step_gray1 = 2131231511;
        public static int icon_right_step_grey = 2131231512;
        public static int icon_scan = 2131231513;
        public static int icon_scan_box = 2131231514;
        public static int icon_scan_light = 2131231515;
        public static int icon_search = 2131231516;
        public static int icon_settled = 2131231517;
        public static int icon_shoply = 2131231518;
        public static int icon_show_detail = 2131231519;
        public static int icon_site_select = 2131231520;
        public static int icon_site_unselect = 2131231521;
        public static int icon_standard = 2131231522;
        public static int icon_standard_go = 2131231523;
        public static int icon_start = 2131231524;
        public static int icon_start_up = 2131231525;
        public static int icon_start_up_go = 2131231526;
        public static int icon_stop = 2131231527;
        public static int icon_store_cp = 2131231528;
        public static int icon_strength_merchant = 2131231529;
        public static int icon_talk = 2131231530;
        public static int icon_tip = 2131231531;
        public static int icon_top = 2131231532;
        public static int icon_track_add = 2131231533;
        public static int icon_track_delete = 2131231534;
        public static int icon_track_history = 2131231535;
        public static int icon_track_history_blue = 2131231536;
        public static int icon_track_setting = 2131231537;
        public static int icon_track_setting_blue = 2131231538;
        public static int icon_unsettled = 2131231539;
        public static int icon_vertical_screen = 2131231540;
        public static int icon_walmart = 2131231541;
        public static int icon_yahoo = 2131231542;
        public static int img_bg = 2131231543;
        public static int img_bg_8 = 2131231544;
        public static int indicator_2 = 2131231545;
        public static int indicator_4 = 2131231546;
        public static int indicator_5 = 2131231547;
        public static int info_icon = 2131231548;
        public static int invertory = 2131231549;
        public static int item = 2131231550;
        public static int item_1688 = 2131231551;
        public static int item_account_health = 2131231552;
        public static int item_ad_analytics = 2131231553;
        public static int item_ad_budget = 2131231554;
        public static int item_ad_manager = 2131231555;
        public static int item_ad_overview = 2131231556;
        public static int item_ad_schedule = 2131231557;
        public static int item_ai_advertising = 2131231558;
        public static int item_ai_review = 2131231559;
        public static int item_at_keyword = 2131231560;
        public static int item_at_keyword_search_volume = 2131231561;
        public static int item_at_rank = 2131231562;
        public static int item_category_analysis = 2131231563;
        public static int item_category_rank = 2131231564;
        public static int item_claim = 2131231565;
        public static int item_commodity_analysis = 2131231566;
        public static int item_day_sales = 2131231567;
        public static int item_fba_calculator = 2131231568;
        public static int item_feature_tracker = 2131231569;
        public static int item_finance_sale_analytics = 2131231570;
        public static int item_inventory_turnover = 2131231571;
        public static int item_keyword_rank = 2131231572;
        public static int item_keywords = 2131231573;
        public static int item_listing_auto_price = 2131231574;
        public static int item_listing_manager = 2131231575;
        public static int item_listing_ship = 2131231576;
        public static int item_new_ad_adjustment = 2131231577;
        public static int item_order = 2131231578;
        public static int item_order_region = 2131231579;
        public static int item_patent = 2131231580;
        public static int item_payment_record = 2131231581;
        public static int item_rank = 2131231582;
        public static int item_refunds = 2131231583;
        public static int item_review_order = 2131231584;
        public static int item_sale_analytics = 2131231585;
        public static int item_search_performance = 2131231586;
        public static int item_search_trem = 2131231587;
        public static int item_service_market = 2131231588;
        public static int item_tab_text = 2131231589;
        public static int item_team_kpi = 2131231590;
        public static int item_top = 2131231591;
        public static int item_tracker = 2131231592;
        public static int japan = 2131231593;
        public static int keyword_tab_bg_1 = 2131231594;
        public static int keyword_tab_bg_1_check = 2131231595;
        public static int keyword_tab_bg_2 = 2131231596;
        public static int keyword_tab_bg_2_check = 2131231597;
        public static int kpi_item_bg = 2131231598;
        public static int kpi_month_bg = 2131231599;
        public static int kpi_progress_bg = 2131231600;
        public static int landing_support = 2131231601;
        public static int lang_select = 2131231602;
        public static int lastest_order = 2131231603;
        public static int left_top_bottom_corner_bg = 2131231604;
        public static int listing_compare_alter = 2131231605;
        public static int listing_compare_message = 2131231606;
        public static int listing_compare_message_disable = 2131231607;
        public static int loading = 2131231608;
        public static int loading_page = 2131231609;
        public static int loading_page_en = 2131231610;
        public static int login_button_fackbook_state = 2131231611;
        public static int login_button_google_state = 2131231612;
        public static int login_demo = 2131231613;
        public static int login_qq = 2131231614;
        public static int login_type_email = 2131231615;
        public static int login_type_phone = 2131231616;
        public static int login_wx = 2131231617;
        public static int logo_with_text = 2131231618;
        public static int lucky_cat = 2131231619;
        public static int mail_plan_icon = 2131231620;
        public static int menu_ic_add = 2131231631;
        public static int menu_ic_history = 2131231632;
        public static int nation_item_selected = 2131231643;
        public static int nation_item_unselected = 2131231644;
        public static int nav_line_bg = 2131231645;
        public static int new_loading = 2131231647;
        public static int no_auth_tip = 2131231648;
        public static int no_bound_shop_tip = 2131231649;
        public static int no_check_buy = 2131231650;
        public static int no_check_no_buy = 2131231651;
        public static int no_corners_bg = 2131231652;
        public static int no_corners_color_bg = 2131231653;
        public static int no_message = 2131231654;
        public static int no_order_detail_tip = 2131231655;
        public static int no_order_tip = 2131231656;
        public static int no_profit_sales = 2131231657;
        public static int no_template = 2131231658;
        public static int not_network_tip = 2131231659;
        public static int notice_ar = 2131231660;
        public static int notice_disable_icon = 2131231661;
        public static int notice_icon = 2131231662;
        public static int notification_icon = 2131231670;
        public static int notify_fba = 2131231676;
        public static int order_tip = 2131231678;
        public static int package_top_pic = 2131231679;
        public static int part_in = 2131231680;
        public static int pay_alipay = 2131231681;
        public static int pay_bg_off = 2131231682;
        public static int pay_bg_statement = 2131231683;
        public static int pay_bg_statement_1 = 2131231684;
        public static int pay_need_expand = 2131231685;
        public static int pay_wx = 2131231686;
        public static int pengyouquan = 2131231687;
        public static int performance_message_disable_icon = 2131231688;
        public static int performance_message_icon = 2131231689;
        public static int phone = 2131231690;
        public static int photo_frame = 2131231691;
        public static int pic_ai_ad_weekly_report = 2131231692;
        public static int pk_ad = 2131231693;
        public static int pk_back = 2131231694;
        public static int pk_listing = 2131231695;
        public static int pk_review = 2131231696;
        public static int pk_store = 2131231697;
        public static int pre_login_slogan = 2131231698;
        public static int pre_wechat = 2131231699;
        public static int pro_rank = 2131231701;
        public static int product = 2131231702;
        public static int product1 = 2131231703;
        public static int progress_bg = 2131231704;
        public static int progress_style = 2131231705;
        public static int progress_tip = 2131231706;
        public static int promotion_bg = 2131231707;
        public static int qa_disable_icon = 2131231708;
        public static int qa_icon = 2131231709;
        public static int radio_text_selected = 2131231710;
        public static int rank_bg = 2131231711;
        public static int rank_no_tip = 2131231712;
        public static int read_icon = 2131231713;
        public static int recom_1 = 2131231714;
        public static int recom_2 = 2131231715;
        public static int recom_3 = 2131231716;
        public static int recom_4 = 2131231717;
        public static int record_alert = 2131231718;
        public static int redprogress = 2131231719;
        public static int region_america = 2131231720;
        public static int region_aus = 2131231721;
        public static int region_be = 2131231722;
        public static int region_br = 2131231723;
        public static int region_canada = 2131231724;
        public static int region_cn = 2131231725;
        public static int region_eg = 2131231726;
        public static int region_england = 2131231727;
        public static int region_etherlands = 2131231728;
        public static int region_euro = 2131231729;
        public static int region_french = 2131231730;
        public static int region_germany = 2131231731;
        public static int region_india = 2131231732;
        public static int region_ireland = 2131231733;
        public static int region_italy = 2131231734;
        public static int region_japan = 2131231735;
        public static int region_mexico = 2131231736;
        public static int region_pl = 2131231737;
        public static int region_sa = 2131231738;
        public static int region_se = 2131231739;
        public static int region_sg = 2131231740;
        public static int region_spain = 2131231741;
        public static int region_tr = 2131231742;
        public static int region_uae = 2131231743;
        public static int region_usa = 2131231744;
        public static int report_bg = 2131231745;
        public static int report_down = 2131231746;
        public static int report_up = 2131231747;
        public static int round_button = 2131231748;
        public static int rounded_badge = 2131231749;
        public static int rounded_button = 2131231750;
        public static int row_loading = 2131231751;
        public static int search = 2131231752;
        public static int search_tip_one = 2131231753;
        public static int search_tip_three = 2131231754;
        public static int search_tip_two = 2131231755;
        public static int secondary_tip = 2131231756;
        public static int select_add_switch = 2131231757;
        public static int select_image = 2131231758;
        public static int select_minus_switch = 2131231759;
        public static int selection = 2131231760;
        public static int seller_icon = 2131231761;
        public static int seller_talk = 2131231762;
        public static int set_pwd_done = 2131231763;
        public static int setting_item_bg = 2131231764;
        public static int settings_selected = 2131231765;
        public static int settings_unenable = 2131231766;
        public static int settings_unselected = 2131231767;
        public static int shape_circle = 2131231768;
        public static int shape_reverse_triangle = 2131231769;
        public static int shape_reverse_triangle_common = 2131231770;
        public static int shape_triangle = 2131231771;
        public static int share_buyer_msg = 2131231772;
        public static int share_compeitor = 2131231773;
        public static int share_inventory = 2131231774;
        public static int share_read_icon = 2131231775;
        public static int share_unread_icon = 2131231776;
        public static int share_weekly_report = 2131231777;
        public static int ship_more = 2131231778;
        public static int shop1_progress = 2131231779;
        public static int shop_icon_white = 2131231780;
        public static int shop_seller = 2131231781;
        public static int sign_icon = 2131231782;
        public static int sign_no1_icon = 2131231783;
        public static int sign_no2_icon = 2131231784;
        public static int sign_no3_icon = 2131231785;
        public static int site_name_bg = 2131231786;
        public static int site_select_bg = 2131231787;
        public static int sm_lable_bg_buy_c = 2131231788;
        public static int sm_lable_bg_buy_l = 2131231789;
        public static int sm_lable_bg_buy_r = 2131231790;
        public static int splash = 2131231791;
        public static int splash_en = 2131231792;
        public static int state_range_first = 2131231793;
        public static int state_range_last = 2131231794;
        public static int state_range_middle = 2131231795;
        public static int state_range_middle_unavailable = 2131231796;
        public static int state_selected = 2131231797;
        public static int state_unavailable = 2131231798;
        public static int status_bar_icon = 2131231799;
        public static int stock_disable_icon = 2131231800;
        public static int stock_icon = 2131231801;
        public static int switch_account = 2131231802;
        public static int switch_common_track_selected = 2131231803;
        public static int switch_common_track_unselected = 2131231804;
        public static int switch_thumb = 2131231805;
        public static int switch_track_style = 2131231806;
        public static int syncrogress = 2131231807;
        public static int tab_line_bg = 2131231808;
        public static int table_bg = 2131231809;
        public static int team_copper = 2131231810;
        public static int team_flg = 2131231811;
        public static int team_gold = 2131231812;
        public static int team_kpi_done = 2131231813;
        public static int team_kpi_undone = 2131231814;
        public static int team_rank_base = 2131231815;
        public static int team_silver = 2131231816;
        public static int team_target_done = 2131231817;
        public static int team_target_todo = 2131231818;
        public static int team_target_undone = 2131231819;
        public static int team_target_unset = 2131231820;
        public static int text_underline = 2131231822;
        public static int three_day = 2131231823;
        public static int tip_avg = 2131231824;
        public static int tip_current = 2131231825;
        public static int tip_login = 2131231826;
        public static int tip_point_1 = 2131231827;
        public static int tip_point_2 = 2131231828;
        public static int tip_point_3 = 2131231829;
        public static int tip_point_4 = 2131231830;
        public static int tip_point_5 = 2131231831;
        public static int tip_top = 2131231832;
        public static int tip_un_auth = 2131231833;
        public static int toggle = 2131231834;
        public static int toggle2 = 2131231835;
        public static int toggle3 = 2131231836;
        public static int toggle_bg = 2131231837;
        public static int toggle_no_work = 2131231838;
        public static int toggle_no_work2 = 2131231839;
        public static int toggle_no_work3 = 2131231840;
        public static int toggle_work = 2131231841;
        public static int toggle_work2 = 2131231842;
        public static int toggle_work3 = 2131231843;
        public static int tool_bar_shadow = 2131231844;
        public static int top_asin_1 = 2131231847;
        public static int top_asin_2 = 2131231848;
        public static int top_success = 2131231849;
        public static int trend_btn = 2131231850;
        public static int twitter = 2131231851;
        public static int un_auth_sub = 2131231860;
        public static int un_read_icon = 2131231861;
        public static int update_tip = 2131231862;
        public static int user_state_change = 2131231863;
        public static int wait_icon = 2131231864;
        public static int wechat = 2131231865;
        public static int wx_app_ic = 2131231866;
        public static int yellowprogress = 2131231867;

        private drawable() {
        }
    }

    /**
     * View ids for layouts, one public static int per id name, used with findViewById and similar
     * lookups. The fields are not final, so they are not compile-time constants. Java rejects them as
     * switch case labels, so code that branches on a view id must compare with if/else. The values are
     * assigned by the resource build and can change when ids are added or removed. Never store them in
     * preferences, files or saved state across builds, and never write a literal in place of the
     * field.
     */
    public static final class id {

        /**
         * Each value follows the Android resource id layout 0xPPTTEEEE: package byte, type byte, then
         * entry index. For 0x7f0904d3 that gives package 0x7f, type 0x09 and entry 0x04d3 (1235).
         * Every field here shares the 0x7f09 prefix. Only the low 16 bits differ between ids, and each
         * value must match the entry the resource table holds for that name.
         */
        public static int hcost                             = 0x7f0904d3;
        public static int head                              = 0x7f0904d4;
        public static int head_ic                           = 0x7f0904d5;
        public static int head_line                         = 0x7f0904d6;
        public static int header                            = 0x7f0904d7;
        public static int header_container                  = 0x7f0904d8;
        /**
         * header_line and head_line are separate names with separate values (0x7f0904d9 and
         * 0x7f0904d6). A view declared with one is not found by a lookup with the other.
         */
        public static int header_line                        = 0x7f0904d9;
        public static int header_middle                     = 0x7f0904da;
        public static int header_percent                    = 0x7f0904db;
        public static int header_right                      = 0x7f0904dc;
        public static int header_title                      = 0x7f0904dd;
        public static int help_button                       = 0x7f0904de;
        public static int help_img                          = 0x7f0904df;
        public static int highest_line                      = 0x7f0904e2;
        public static int highest_price                     = 0x7f0904e3;
        public static int highest_symbol                    = 0x7f0904e4;
        public static int history                           = 0x7f0904e5;
        public static int history_empty                     = 0x7f0904e6;
        public static int history_kpi_summary               = 0x7f0904e7;
        public static int history_month_layout              = 0x7f0904e8;
        public static int home                              = 0x7f0904e9;
        public static int home_ad_sku_content               = 0x7f0904eb;
        public static int home_day_main                     = 0x7f0904ec;
        public static int home_edit                         = 0x7f0904ed;
        public static int home_features                     = 0x7f0904ee;
        public static int home_fragments_id                 = 0x7f0904ef;
        public static int home_inventory                    = 0x7f0904f0;
        public static int hot_title                         = 0x7f0904f4;
        public static int ic                                = 0x7f0904f5;
        public static int ic_ad                             = 0x7f0904f6;
        public static int ic_affi                           = 0x7f0904f7;
        public static int ic_affi_tip                       = 0x7f0904f8;
        public static int ic_auth                           = 0x7f0904f9;
        public static int ic_bar                            = 0x7f0904fa;
        public static int ic_bid                            = 0x7f0904fb;
        public static int ic_bottom                         = 0x7f0904fc;
        /**
         * The icon ids from ic_ad through ic_variant_rating run in strict name order with values
         * rising by one. Keep that order in mind when matching a name against a value seen at runtime.
         */
        public static int ic_budget                         = 0x7f0904fd; //预算的icon
        public static int ic_chart                          = 0x7f0904fe;
        public static int ic_cost                           = 0x7f0904ff;
        public static int ic_count                          = 0x7f090500;
        public static int ic_cr                             = 0x7f090501;
        public static int ic_data                           = 0x7f090502;
        public static int ic_empty                          = 0x7f090503;
        public static int ic_end                            = 0x7f090504;
        public static int ic_expand                         = 0x7f090505;
        public static int ic_filter                         = 0x7f090506;
        public static int ic_flow                           = 0x7f090507;
        public static int ic_fold                           = 0x7f090508;
        /**
         * ic_four, ic_one, ic_three and ic_two are ordered by their spelled-out names, not by number.
         * ic_four (0x7f090509) therefore comes before ic_one (0x7f090513).
         */
        public static int ic_four                           = 0x7f090509;
        public static int ic_histogram                      = 0x7f09050a;
        public static int ic_input                          = 0x7f09050b;
        public static int ic_list                           = 0x7f09050c;
        public static int ic_listing                        = 0x7f09050d;
        public static int ic_loading                        = 0x7f09050e;
        public static int ic_money                          = 0x7f09050f;
        public static int ic_more                           = 0x7f090510;
        public static int ic_negative                       = 0x7f090511;
        public static int ic_num_rate                       = 0x7f090512;
        public static int ic_one                            = 0x7f090513;
        public static int ic_order                          = 0x7f090514;
        public static int ic_parent_rating                  = 0x7f090515;
        public static int ic_pr                             = 0x7f090516;
        public static int ic_product                        = 0x7f090517;
        public static int ic_product1                       = 0x7f090518;
        public static int ic_product2                       = 0x7f090519;
        public static int ic_review                         = 0x7f09051a;
        public static int ic_roi                            = 0x7f09051b;
        public static int ic_sale                           = 0x7f09051c;
        public static int ic_search                         = 0x7f09051d;
        public static int ic_start                          = 0x7f09051e;
        public static int ic_store                          = 0x7f09051f;
        public static int ic_target                         = 0x7f090520;
        public static int ic_third                          = 0x7f090521;
        public static int ic_three                          = 0x7f090522;
        public static int ic_trend                          = 0x7f090523;
        public static int ic_two                            = 0x7f090524;
        public static int ic_type                           = 0x7f090525;
        public static int ic_variant_rating                 = 0x7f090526;
        public static int icon                              = 0x7f090527;
        /**
         * Names are ordered by character code, and uppercase letters sort before '_' ('C' is 0x43, '_'
         * is 0x5f). That is why iconCheck through iconSwitch (0x7f090528 to 0x7f09052b) come before
         * icon_action (0x7f09052c).
         */
        public static int iconCheck                         = 0x7f090528;
        public static int iconHide                          = 0x7f090529;
        public static int iconShow                          = 0x7f09052a;
        public static int iconSwitch                        = 0x7f09052b;
        public static int icon_action                       = 0x7f09052c;
        public static int icon_five                         = 0x7f09052d;
        public static int icon_four                         = 0x7f09052e;
        public static int icon_one                          = 0x7f090531;
        public static int icon_rank                         = 0x7f090533;
        public static int icon_six                          = 0x7f090534;
        public static int icon_three                        = 0x7f090535;
        public static int icon_two                          = 0x7f090536;
        public static int icon_update_more                  = 0x7f090537;
        public static int id_title                          = 0x7f090538;
        public static int ignore_list_title                 = 0x7f09053c;
        public static int im_atoz                           = 0x7f09053d;
        public static int im_auto_email                     = 0x7f09053e;
        public static int im_four                           = 0x7f09053f;
        public static int im_inventory                      = 0x7f090540;
        public static int im_one                            = 0x7f090541;
        public static int im_sellers                        = 0x7f090542;
        public static int im_three                          = 0x7f090543;
        public static int im_two                            = 0x7f090544;
        public static int image                             = 0x7f090545;
        /**
         * image1 to image4 and imageLayout sort before image_layout because digits and uppercase
         * letters precede '_'.
         */
        public static int image1                            = 0x7f090546;
        public static int image2                            = 0x7f090547;
        public static int image3                            = 0x7f090548;
        public static int image4                            = 0x7f090549;
        /**
         * imageLayout (0x7f09054a) and image_layout (0x7f09054b) are two distinct ids. A layout must
         * declare exactly the spelling its lookup uses, or the lookup finds nothing.
         */
        public static int imageLayout                       = 0x7f09054a;
        public static int image_layout                      = 0x7f09054b;
        public static int img                               = 0x7f09054c;
        /**
         * img_layout is a third, separate id next to imageLayout and image_layout, with its own value
         * 0x7f09054d.
         */
        public static int img_layout                        = 0x7f09054d;
        public static int in_change                         = 0x7f09054f;
        public static int in_head                           = 0x7f090550;
        public static int in_image                          = 0x7f090551;
        public static int in_one                            = 0x7f090552;
        public static int in_ship_receiving                 = 0x7f090553;
        public static int in_ship_ship                      = 0x7f090554;
        public static int in_ship_status                    = 0x7f090555;
        public static int in_transit                        = 0x7f090556;
        public static int income                            = 0x7f090558;
        public static int india                             = 0x7f090559;
        public static int indicator_layout                  = 0x7f09055a;
        public static int inner_buy_layout                  = 0x7f09055c;
        public static int inner_img                         = 0x7f09055d;
        public static int inner_title                       = 0x7f09055e;
        public static int input                             = 0x7f09055f;
        public static int input_asin                        = 0x7f090560;
        public static int input_layout                      = 0x7f090561;
        public static int input_seller_id                   = 0x7f090562;
        public static int input_store_name                  = 0x7f090563;
        public static int input_store_uri                   = 0x7f090564;
        public static int input_text                        = 0x7f090565;
        public static int input_token                       = 0x7f090566;
        public static int internal_table_view               = 0x7f090567;
        public static int introduction                      = 0x7f090568;
        public static int inventory                         = 0x7f090569;
        public static int inventory_content                 = 0x7f09056a;
        public static int inventory_header                  = 0x7f09056b;
        public static int inventory_limit                   = 0x7f09056c;
        public static int inventory_narf                    = 0x7f09056d;
        public static int inventory_num                     = 0x7f09056e;
        public static int inventory_share                   = 0x7f09056f;
        /**
         * These inventory_* entries differ only in padding. Alignment has no effect on the values.
         */
        public static int inventory_share_off                         = 0x7f090570;
        public static int inventory_share_on                          = 0x7f090571;
        public static int inventory_tip_info                          = 0x7f090572;
        public static int inventory_title                             = 0x7f090573;
        public static int inventory_type                    = 0x7f090574;
        public static int inventory_used                    = 0x7f090575;
        /**
         * inventory_used_value_2 is its own id (0x7f090576) and is not derived from inventory_used
         * (0x7f090575).
         */
        public static int inventory_used_value_2            = 0x7f090576;
        public static int inventory_value_group             = 0x7f090577;
        public static int inventory_warning                 = 0x7f090578;
        public static int is_promotion                      = 0x7f09057b;
        public static int it                                = 0x7f09057c;
        public static int it_delete                         = 0x7f09057d;
        public static int it_sticky                         = 0x7f09057e;
        public static int item                              = 0x7f090580;
        public static int item_account                      = 0x7f090581;
        public static int item_ad                           = 0x7f090582;
        public static int item_cost_ad                      = 0x7f090583;
        public static int item_cost_commission              = 0x7f090584;
        public static int item_cost_coupon                  = 0x7f090585;
        public static int item_cost_define                  = 0x7f090586;
        public static int item_cost_fba                     = 0x7f090587;
        public static int item_cost_fba_fee                 = 0x7f090588;
        public static int item_cost_inventory               = 0x7f090589;
        public static int item_cost_logistics               = 0x7f09058a;
        public static int item_cost_other                   = 0x7f09058b;
        public static int item_cost_other_apportion         = 0x7f09058c;
        public static int item_cost_outside_fba             = 0x7f09058d;
        public static int item_cost_outside_logistics       = 0x7f09058e;
        public static int item_cost_outside_purchase        = 0x7f09058f;
        public static int item_cost_promotion               = 0x7f090590;
        public static int item_cost_purchase                = 0x7f090591;
        public static int item_cost_subscription            = 0x7f090592;
        public static int item_cost_tax                     = 0x7f090593;
        public static int item_date                         = 0x7f090594;
        public static int item_four                         = 0x7f090595;
        public static int item_image                        = 0x7f090596;
        public static int item_listing                      = 0x7f090597;
        public static int item_name                         = 0x7f090598;
        public static int item_one                          = 0x7f090599;
        public static int item_pk                           = 0x7f09059a;
        public static int item_report                       = 0x7f09059b;
        public static int item_review                       = 0x7f09059c;
        public static int item_storage_fee                  = 0x7f09059d;
        public static int item_store                        = 0x7f09059e;
        public static int item_three                        = 0x7f09059f;
        public static int item_title                        = 0x7f0905a0;
        public static int item_two                          = 0x7f0905a2;
        public static int iv1                               = 0x7f0905a3;
        public static int iv2                               = 0x7f0905a4;
        public static int iv3                               = 0x7f0905a5;
        public static int iv4                               = 0x7f0905a6;
        public static int iv_ad                             = 0x7f0905a7;
        public static int iv_ad_edit                        = 0x7f0905a8;
        public static int iv_add                            = 0x7f0905a9;
        /**
         * The extra spacing on iv_ai does not change anything. Its value 0x7f0905aa still sits between
         * iv_add and iv_ai_next.
         */
        public static int iv_ai                                        = 0x7f0905aa;
        public static int iv_ai_next                        = 0x7f0905ab;
        public static int iv_ai_robot                       = 0x7f0905ac;
        public static int iv_alibaba                        = 0x7f0905ad;
        public static int iv_arrow                          = 0x7f0905ae;
        public static int iv_back                           = 0x7f0905af;
        public static int iv_banner                         = 0x7f0905b0;
        public static int iv_before                         = 0x7f0905b1;
        public static int iv_bottom                         = 0x7f0905b2;
        public static int iv_cancel                         = 0x7f0905b3;
        public static int iv_close                          = 0x7f0905b4;
        public static int iv_compared                       = 0x7f0905b5;
        public static int iv_copy                           = 0x7f0905b6;
        public static int iv_country                        = 0x7f0905b7;
        public static int iv_delete                         = 0x7f0905b8;
        public static int iv_denno                          = 0x7f0905b9;
        public static int iv_detail                         = 0x7f0905ba;
        public static int iv_ebay                           = 0x7f0905bb;
        public static int iv_edit                           = 0x7f0905bc;
        public static int iv_edited                         = 0x7f0905bd;
        public static int iv_empty                          = 0x7f0905be;
        public static int iv_feedback                       = 0x7f0905bf;
        public static int iv_file                           = 0x7f0905c0;
        public static int iv_first_pic                      = 0x7f0905c1;
        public static int iv_flg                            = 0x7f0905c2;
        public static int iv_fold                           = 0x7f0905c3;
        public static int iv_free                           = 0x7f0905c4;
        public static int iv_fullscreen_toggle_internal     = 0x7f0905c5;
        public static int iv_high_track                     = 0x7f0905c6;
        public static int iv_hosting_record                 = 0x7f0905c7;
        public static int iv_icon                           = 0x7f0905c8;
        public static int iv_icon_nest                      = 0x7f0905c9;
        public static int iv_image                          = 0x7f0905ca;
        /**
         * iv_image1 to iv_image5 hold consecutive values 0x7f0905cb to 0x7f0905cf, but only because of
         * name order. Code must not compute one from another by adding an offset, since a new name
         * sorting between them would shift the rest.
         */
        public static int iv_image1                         = 0x7f0905cb;
        public static int iv_image2                         = 0x7f0905cc;
        public static int iv_image3                         = 0x7f0905cd;
        public static int iv_image4                         = 0x7f0905ce;
        public static int iv_image5                         = 0x7f0905cf;
        public static int iv_img                            = 0x7f0905d0;
        public static int iv_integral                       = 0x7f0905d1;
        public static int iv_kakaku                         = 0x7f0905d2;
        public static int iv_left                           = 0x7f0905d3;
        public static int iv_lefticon                       = 0x7f0905d4;
        public static int iv_like                           = 0x7f0905d5;
        public static int iv_logo                           = 0x7f0905d6;
        public static int iv_low_track                      = 0x7f0905d7;
        public static int iv_menu                           = 0x7f0905d8;
        public static int iv_mercari                        = 0x7f0905d9;
        public static int iv_minus                          = 0x7f0905da;
        public static int iv_more                           = 0x7f0905db;
        public static int iv_nest                           = 0x7f0905dc;
        public static int iv_not_auth                       = 0x7f0905dd;
        public static int iv_open                           = 0x7f0905de;
        public static int iv_order                          = 0x7f0905df;
        public static int iv_photo                          = 0x7f0905e0;
        public static int iv_pic                            = 0x7f0905e1;
        public static int iv_point                          = 0x7f0905e2;
        public static int iv_points                         = 0x7f0905e3;
        /**
         * iv_points1 (0x7f0905e4) follows iv_points (0x7f0905e3) because a shorter prefix sorts first.
         */
        public static int iv_points1                        = 0x7f0905e4;
        public static int iv_product                        = 0x7f0905e5;
        public static int iv_qoo10                          = 0x7f0905e6;
        public static int iv_rakuten                        = 0x7f0905e7;
        public static int iv_region                         = 0x7f0905e8;
        public static int iv_right                          = 0x7f0905e9;
        public static int iv_righticon                      = 0x7f0905ea;
        public static int iv_scan                           = 0x7f0905eb;
        public static int iv_second_pic                     = 0x7f0905ec;
        public static int iv_select                         = 0x7f0905ed;
        public static int iv_select_pic                     = 0x7f0905ee;
        public static int iv_selected_pic                   = 0x7f0905ef;
        public static int iv_send                           = 0x7f0905f0;
        public static int iv_service                        = 0x7f0905f1;
        public static int iv_service1                       = 0x7f0905f2;
        public static int iv_shoply                         = 0x7f0905f3;
        public static int iv_status                         = 0x7f0905f4;
        public static int iv_status_name                    = 0x7f0905f5;
        public static int iv_success                        = 0x7f0905f6;
        public static int iv_switch                         = 0x7f0905f7;
        public static int iv_switch_status                  = 0x7f0905f8;
        public static int iv_tag                            = 0x7f0905f9;
        public static int iv_to_detail                      = 0x7f0905fa;
        public static int iv_track                          = 0x7f0905fb;
        public static int iv_value5                         = 0x7f0905fc;
        public static int iv_video                          = 0x7f0905fd;
        public static int iv_view                           = 0x7f0905fe;
        public static int iv_walmart                        = 0x7f0905ff;
        public static int iv_yahoo                          = 0x7f090600;
        public static int jp                                = 0x7f090601;
        public static int jp_head                           = 0x7f090602;
        public static int key                               = 0x7f090605;
        public static int key_clean                         = 0x7f090606;
        public static int key_list                          = 0x7f090607;
        public static int key_name                          = 0x7f090608;
        public static int key_no_tip                        = 0x7f090609;
        public static int key_title                         = 0x7f09060a;
        public static int keyword                           = 0x7f09060b;
        public static int keyword_content                   = 0x7f09060c;
        public static int keyword_header                    = 0x7f09060d;
        public static int keyword_list                      = 0x7f09060e;
        public static int keyword_name                      = 0x7f09060f;
        public static int keyword_rank                      = 0x7f090610;
        public static int keyword_rank_father_asin          = 0x7f090611;
        public static int keyword_rank_image                = 0x7f090612;
        public static int keyword_rank_title                = 0x7f090613;
        public static int keyword_rank_up                   = 0x7f090614;
        public static int keyword_rank_up_or_down           = 0x7f090615;
        public static int keyword_title                     = 0x7f090616;
        public static int kpi_item_profit_layout            = 0x7f090617;
        public static int kpi_item_profit_rate_layout       = 0x7f090618;
        public static int kpi_item_sale_layout              = 0x7f090619;
        public static int kpi_items_layout                  = 0x7f09061a;
        public static int kpi_month                         = 0x7f09061b;
        public static int l_cal_result                      = 0x7f09061c;
        public static int l_cost                            = 0x7f09061d;
        public static int l_fba                             = 0x7f09061e;
        public static int l_include                         = 0x7f09061f;
        public static int l_referral                        = 0x7f090620;
        public static int l_result_cost                     = 0x7f090621;
        public static int l_result_profit                   = 0x7f090622;
        public static int l_result_tax                      = 0x7f090623;
        public static int l_storage                         = 0x7f090624;
        public static int label_four                        = 0x7f090625;
        public static int label_one                         = 0x7f090626;
        public static int label_three                       = 0x7f090627;
        public static int label_two                         = 0x7f090628;
        /**
         * Each language has two ids, a row id and a matching *_check id. Both values are needed for
         * one language, and they are adjacent: lang_cn 0x7f09062a, lang_cn_check 0x7f09062b.
         */
        public static int lang_cn                           = 0x7f09062a;
        public static int lang_cn_check                     = 0x7f09062b;
        public static int lang_de                           = 0x7f09062c;
        public static int lang_de_check                     = 0x7f09062d;
        public static int lang_en                           = 0x7f09062e;
        public static int lang_en_check                     = 0x7f09062f;
        public static int lang_es                           = 0x7f090630;
        public static int lang_es_check                     = 0x7f090631;
        public static int lang_fr                           = 0x7f090632;
        public static int lang_fr_check                     = 0x7f090633;
        public static int lang_it                           = 0x7f090634;
        public static int lang_it_check                     = 0x7f090635;
        public static int lang_jp                           = 0x7f090636;
        public static int lang_jp_check                     = 0x7f090637;
        public static int lang_ko                           = 0x7f090638;
        public static int lang_ko_check                     = 0x7f090639;
        /**
         * lang_zh_tradition sorts last among the languages because 'z' is the highest first letter
         * after the lang_ prefix.
         */
        public static int lang_zh_tradition                 = 0x7f09063a;
        public static int lang_zh_tradition_check           = 0x7f09063b;
        public static int large_img                         = 0x7f09063c;
        public static int last                              = 0x7f09063d;
        /**
         * last24h (0x7f09063e) and last_24h (0x7f09063f) are distinct ids. '2' (0x32) sorts before '_'
         * (0x5f), so the spelling without an underscore gets the lower value.
         */
        public static int last24h                           = 0x7f09063e;
        public static int last_24h                          = 0x7f09063f;
        /**
         * The last_* period ids are ordered alphabetically, not by length of period. last_fifteen_day
         * precedes last_month, which precedes last_one_year. Any list that relies on time order must
         * set that order in its own code.
         */
        public static int last_fifteen_day                  = 0x7f090640;
        public static int last_month                        = 0x7f090641;
        public static int last_one_year                     = 0x7f090642;
        public static int last_order                        = 0x7f090643;
        public static int last_order_num                    = 0x7f090644;
        public static int last_seven_day                    = 0x7f090645;
        public static int last_six_month                    = 0x7f090646;
        public static int last_sixty_day                    = 0x7f090647;
        public static int last_thirty_day                   = 0x7f090648;
        public static int last_three_year                   = 0x7f090649;
        public static int last_today                        = 0x7f09064a;
        public static int last_today_yesterday              = 0x7f09064b;
        public static int last_two_year                     = 0x7f09064c;
        public static int last_week                         = 0x7f09064d;
        /**
         * last_yester_day keeps the split spelling. A lookup written as last_yesterday does not match
         * this id.
         */
        public static int last_yester_day                   = 0x7f09064e;
        /**
         * The lastest_* ids are spelled with "lastest", and lookups must use that exact spelling.
         */
        public static int lastest_order_have_data           = 0x7f09064f;
        public static int lastest_order_items               = 0x7f090650;
        public static int lastest_order_money               = 0x7f090651;
        public static int lastest_order_time                = 0x7f090652;
        public static int lastest_order_type                = 0x7f090653;
        public static int layout                            = 0x7f090655;
        public static int layout_action                     = 0x7f090656;
        public static int layout_action_all                 = 0x7f090657;
        public static int layout_ad_items                   = 0x7f090658;
        public static int layout_asin                       = 0x7f090659;
        public static int layout_auth                       = 0x7f09065a;
        public static int layout_before                     = 0x7f09065b;
        public static int layout_buyer_ship                 = 0x7f09065c;
        public static int layout_channel_outside            = 0x7f09065d;
        public static int layout_cost                       = 0x7f09065e;
        public static int layout_current                    = 0x7f09065f;
        public static int layout_end                        = 0x7f090660;
        public static int layout_filter                     = 0x7f090661;
        public static int layout_five                       = 0x7f090662;
        public static int layout_four                       = 0x7f090663;
        public static int layout_group                      = 0x7f090664;
        public static int layout_header_filter              = 0x7f090665;
        public static int layout_highest                    = 0x7f090666;
        public static int layout_home_ad                    = 0x7f090667;
        public static int layout_home_ad_ai                 = 0x7f090668;
        public static int layout_home_feed_back             = 0x7f090669;
        public static int layout_home_multi_ad              = 0x7f09066a;
        public static int layout_ic                         = 0x7f09066b;
        public static int layout_keyword                    = 0x7f09066c;
        public static int layout_limit_tip                  = 0x7f09066d;
        public static int layout_lowest                     = 0x7f09066e;
        /**
         * layout_mode_1 to layout_mode_3 are consecutive only through name order. Selecting one by
         * adding an index to layout_mode_1 would break if another name sorted between them.
         */
        public static int layout_mode_1                     = 0x7f09066f;
        public static int layout_mode_2                     = 0x7f090670;
        public static int layout_mode_3                     = 0x7f090671;
        public static int layout_money                      = 0x7f090672;
        public static int layout_month_filter               = 0x7f090673;
        public static int layout_multi_shops_sales          = 0x7f090674;
        public static int layout_offset_discount            = 0x7f090675;
        public static int layout_offset_discount_line       = 0x7f090676;
        public static int layout_one                        = 0x7f090677;
        public static int layout_outside_items              = 0x7f090678;
        /**
         * layout_part_one and layout_part_two are separate ids, 0x7f090679 and 0x7f09067a.
         */
        public static int layout_part_one                  = 0x7f090679;
        public static int layout_part_two                  = 0x7f09067a;
        public static int layout_percent                    = 0x7f09067b;
        public static int layout_pk                         = 0x7f09067c;
        public static int layout_pk_info                    = 0x7f09067d;
        public static int layout_price                      = 0x7f09067e;
        public static int layout_profit                     = 0x7f09067f;
        public static int layout_promotion                  = 0x7f090680;
        public static int layout_promotion_info             = 0x7f090681;
        public static int layout_rank                       = 0x7f090682;
        public static int layout_rank_content               = 0x7f090683;
        public static int layout_rate                       = 0x7f090684;
        public static int layout_real_sale                  = 0x7f090685;
        public static int layout_refund_break               = 0x7f090686;
        public static int layout_result                     = 0x7f090687;
        public static int layout_review_overview            = 0x7f090688;
        public static int layout_sale_info                  = 0x7f090689;
        public static int layout_sale_profit                = 0x7f09068a;
        public static int layout_sales                      = 0x7f09068b;
        public static int layout_sell_price                 = 0x7f09068c;
        public static int layout_seller                     = 0x7f09068d;
        public static int layout_seller_id                  = 0x7f09068e;
        public static int layout_seller_info                = 0x7f09068f;
        public static int layout_setting_refund             = 0x7f090690;
        public static int layout_ship                       = 0x7f090691;
        /**
         * layout_shop1 to layout_shop5 hold 0x7f090692 to 0x7f090696. Code that walks them should list
         * the fields explicitly instead of doing arithmetic on the first one.
         */
        public static int layout_shop1                      = 0x7f090692;
        public static int layout_shop2                      = 0x7f090693;
        public static int layout_shop3                      = 0x7f090694;
        public static int layout_shop4                      = 0x7f090695;
        public static int layout_shop5                      = 0x7f090696;
        public static int layout_shops                      = 0x7f090697;
        public static int layout_show                       = 0x7f090698;
        public static int layout_site                       = 0x7f090699;
        public static int layout_start                      = 0x7f09069a;
        public static int layout_status                     = 0x7f09069b;
        public static int layout_store                      = 0x7f09069c;
        public static int layout_switch_action              = 0x7f09069d;
        public static int layout_symbol                     = 0x7f09069e;
        public static int layout_tax                        = 0x7f09069f;
        public static int layout_three                      = 0x7f0906a0;
        public static int layout_tip                        = 0x7f0906a1;
        public static int layout_today_title                = 0x7f0906a2;
        public static int layout_today_value                = 0x7f0906a3;
        public static int layout_turnover                   = 0x7f0906a4;
        public static int layout_two                        = 0x7f0906a5;
        public static int layout_type                       = 0x7f0906a6;
        /**
         * layout_type1 and layout_type1_dec come before layout_type_ad because '1' (0x31) sorts before
         * '_' (0x5f). layout_type (0x7f0906a6) comes first of all as the shortest prefix.
         */
        public static int layout_type1                      = 0x7f0906a7;
        public static int layout_type1_dec                  = 0x7f0906a8;
        public static int layout_type_ad                    = 0x7f0906a9;
        public static int layout_type_select                = 0x7f0906aa;
        public static int layout_url                        = 0x7f0906ab;
        public static int layout_year_price                 = 0x7f0906ac;
        /**
         * Ordering is by string, not by numeric value, so lc10, lc11 and lc12 (0x7f0906ae to
         * 0x7f0906b0) sit between lc1 (0x7f0906ad) and lc2 (0x7f0906b1). An index-to-id mapping for
         * lc1..lc12 has to name each field, because lc1 + n does not give lc(n+1). For example, lc1 +
         * 1 is lc10, not lc2.
         */
        public static int lc1                               = 0x7f0906ad;
        public static int lc10                              = 0x7f0906ae;
        public static int lc11                              = 0x7f0906af;
        public static int lc12                              = 0x7f0906b0;
        public static int lc2                               = 0x7f0906b1;
        public static int lc3                               = 0x7f0906b2;
        public static int lc4                               = 0x7f0906b3;
        public static int lc5                               = 0x7f0906b4;
        public static int lc6                               = 0x7f0906b5;
        public static int lc7                               = 0x7f0906b6;
        public static int lc8                               = 0x7f0906b7;
        public static int lc9                               = 0x7f0906b8;
        /**
         * The named lc_* ids follow all lc<digit> ids because '_' sorts after every digit.
         */
        public static int lc_bsr                            = 0x7f0906b9;
        public static int lc_chart                          = 0x7f0906ba;
        public static int lc_net                            = 0x7f0906bb;
        public static int lc_price                          = 0x7f0906bc;
        public static int lc_rank                           = 0x7f0906bd;
        public static int lc_sale                           = 0x7f0906be;
        public static int lc_score                          = 0x7f0906bf;
        public static int lc_seller                         = 0x7f0906c0;
        public static int lc_view                           = 0x7f0906c1;
        public static int left                              = 0x7f0906c2;
        public static int left_icon                         = 0x7f0906c4;
        public static int left_layout                       = 0x7f0906c5;
        public static int left_line                         = 0x7f0906c6;
        public static int left_separator                    = 0x7f0906c7;
        public static int left_tab                          = 0x7f0906c8;
        public static int left_text                         = 0x7f0906c9;
        public static int limit                             = 0x7f0906cc;
        public static int limit_tip                         = 0x7f0906cd;
        public static int limit_title                       = 0x7f0906ce;
        public static int line                              = 0x7f0906cf;
        public static int line1                             = 0x7f0906d0;
        public static int line2                             = 0x7f0906d1;
        public static int line3                             = 0x7f0906d2;
        public static int line4                             = 0x7f0906d3;
        public static int line_campaign                     = 0x7f0906d4;
        public static int line_four                         = 0x7f0906d5;
        public static int line_group                        = 0x7f0906d6;
        public static int line_line                         = 0x7f0906d7;
        public static int line_one                          = 0x7f0906d8;
        public static int line_pie                          = 0x7f0906d9;
        /**
         * line_sone and line_stwo are distinct from line_one and line_two. Each spelling has its own
         * value, for example line_one 0x7f0906d8 and line_sone 0x7f0906da.
         */
        public static int line_sone                         = 0x7f0906da;
        public static int line_status                       = 0x7f0906db;
        public static int line_stwo                         = 0x7f0906dc;
        public static int line_target                       = 0x7f0906dd;
        public static int line_three                        = 0x7f0906de;
        public static int line_two                          = 0x7f0906df;
        public static int line_type                         = 0x7f0906e0;
        /**
         * line_value_one is the highest value in this list (0x7f0906e1), the last name in sort order.
         */
        public static int line_value_one                    = 0x7f0906e1;
    }

    /**
     * Integer resource ID of type 0x0a, entry 9. The fade time itself comes from Resources.getInteger.
     */
    public static final class integer {
        public static int fade_time = 0x7f0a0009;

        private integer() {
        }
    }

    /**
     * Layout ids that the code uses only as numbers (getLayoutId() / View.inflate).
     */
    public static final class layout {
        public static int activity_auth_landing = 0x7f0c0026;
        public static int activity_review_adjunction = 0x7f0c011f;
        public static int dialog_payment_done_share = 0x7f0c0265;
        public static int activity_payment_done = 0x7f0c0273;
        public static int activity_show_detail_change = 0x7f0c0303;
        public static int activity_sales_profit_detail = 0x7f0c0315;
        public static int activity_spy_keyword = 0x7f0c033a;
        public static int activity_profit_finance = 0x7f0c034b;

        private layout() {
        }
    }

    /**
     * Menu resource IDs of type 0x0d, with contiguous entries 0 to 6. Pass one to a MenuInflater to
     * build the menu.
     */
    public static final class menu {
        public static int menu_home = 0x7f0d0000;
        public static int menu_search = 0x7f0d0001;
        public static int menu_statistics = 0x7f0d0002;
        public static int menu_tracker = 0x7f0d0003;
        public static int menu_type_keyword = 0x7f0d0004;
        public static int navigation = 0x7f0d0005;
        public static int seller_options_menu = 0x7f0d0006;

        private menu() {
        }
    }

    /**
     * Mipmap resource IDs of type 0x0e. They name launcher and share icons but hold only their IDs.
     */
    public static final class mipmap {
        public static int ic_launcher = 0x7f0e0000;
        public static int ic_launcher_round = 0x7f0e0001;
        public static int share_launcher = 0x7f0e0002;
        public static int test = 0x7f0e0003;

        private mipmap() {
        }
    }

    /**
     * Raw resource ID of type 0x10, entry 3. Read the content through Resources.openRawResource.
     */
    public static final class raw {
        public static int notification = 0x7f100003;

        private raw() {
        }
    }

    /**
     * Each field holds an Android resource id for a string, passed to calls such as Context.getString
     * or TextView.setText. The fields are static but not final, so javac does not inline them as
     * compile-time constants. They cannot serve as case labels in a switch statement, and every use
     * reads the field at run time.
     */
    public static final class string {

      /**
       * Android ids split into a package byte, a type byte and a 16-bit entry. For example, 0x7f110380
       * is package 0x7f, type 0x11 and entry 0x0380. All fields here use the same type byte, so only
       * the low 16 bits differ between them.
       */
      public static int _CUSTOMIZED_COST_CUSTOMIZED_COST_OTHER = 0x7f110380;
      public static int _CUSTOMIZED_COST_CUSTOMIZED_COST_OUTSIDE = 0x7f110381;
      public static int _CUSTOMIZED_COST_CUSTOMIZED_COST_PHOTO = 0x7f110382;
      public static int _CUSTOMIZED_COST_CUSTOMIZED_COST_REVIEW_ORDER = 0x7f110383;
      public static int _CUSTOMIZED_COST_CUSTOMIZED_COST_SERVICE_FEE = 0x7f110384;
      public static int _CUSTOMIZED_COST_CUSTOMIZED_COST_SHIP_FEE = 0x7f110385;
      public static int _CUSTOMIZED_COST_CUSTOMIZED_COST_STORAGE_FEE = 0x7f110386;
      public static int _CUSTOMIZED_COST_CUSTOMIZED_COST_STORAGE_LOCAL_FEE = 0x7f110387;
      public static int _CUSTOMIZED_COST_CUSTOMIZED_COST_TAX = 0x7f110388;
      public static int _CUSTOMIZED_COST_CUSTOMIZED_COST_TITLE = 0x7f110389;
      public static int _CUSTOMIZED_COST_ERROR_ENTER = 0x7f11038a;
      public static int _CUSTOMIZED_COST_PLACEHOLDER_AMOUNT = 0x7f11038b;
      public static int _CUSTOMIZED_COST_TYPE = 0x7f11038c;
      public static int _DAILY_LISTING_REPORT_TRAFFIC = 0x7f11038d;
      public static int _DASHBOARD_ACCESS_AMAZON_MWS = 0x7f11038e;
      public static int _DASHBOARD_BEST_SELLERS = 0x7f11038f;
      public static int _DASHBOARD_CUSTOM_MODULE_TIP = 0x7f110390;
      public static int _DASHBOARD_IMAGE = 0x7f110391;
      public static int _DASHBOARD_MORE = 0x7f110392;
      public static int _DASHBOARD_NO_PERMISSION_DESC = 0x7f110393;
      public static int _DASHBOARD_NO_PERMISSION_TITLE = 0x7f110394;
      public static int _DASHBOARD_ORDERS = 0x7f110395;
      public static int _DASHBOARD_PAID_SALE = 0x7f110396;
      public static int _DASHBOARD_PERIOD_ADOVERVIEW_MULTI = 0x7f110397;
      public static int _DASHBOARD_PERIOD_ADPERFORM = 0x7f110398;
      public static int _DASHBOARD_PERIOD_PROFIT = 0x7f110399;
      public static int _DASHBOARD_PERIOD_SALES = 0x7f11039a;
      public static int _DASHBOARD_SALES_COUNT = 0x7f11039b;
      public static int _DASHBOARD_SALES_MOUNT = 0x7f11039c;
      public static int _DASHBOARD_SALES_MULTI = 0x7f11039d;
      public static int _DASHBOARD_SALES_OVERVIEW = 0x7f11039e;
      public static int _DASHBOARD_SALES_OVERVIEW_MULTI = 0x7f11039f;
      public static int _DASHBOARD_TODAY = 0x7f1103a0;
      public static int _DASHBOARD_TOP_SELLERS = 0x7f1103a1;
      public static int _DASHBOARD_TOTAL = 0x7f1103a2;
      public static int _DASHBOARD_UPDATE_TIME = 0x7f1103a3;
      public static int _DASHBOARD_YESTERDAY = 0x7f1103a4;
      /**
       * The blank line that follows is not a gap in the numbering, because 0x7f1103a5 is followed
       * directly by 0x7f1103a6. Never infer id ranges from the grouping of lines.
       */
      public static int _DEMO_LEADING = 0x7f1103a5;

      public static int _DIALOG_BUTTON_LATER = 0x7f1103a6;
      public static int _DIALOG_BUTTON_NO_MORE = 0x7f1103a7;
      public static int _DIALOG_BUTTON_UPGRADE = 0x7f1103a8;
      public static int _DOWNLOAD_CENTER_REPORT_STATUS_CREATING = 0x7f1103a9;
      public static int _DOWNLOAD_CENTER_REPORT_STATUS_DONE = 0x7f1103aa;
      public static int _DOWNLOAD_CENTER_REPORT_STATUS_FAIL = 0x7f1103ab;
      public static int _DOWNLOAD_CENTER_REPORT_STATUS_WAITING = 0x7f1103ac;
      public static int _DROPDOWN_GARROLOR_PROFILE_AUTH = 0x7f1103ad;
      /**
       * The next value, 0x7f1103af, again continues by one after 0x7f1103ae. The spacing above does
       * not reserve any ids.
       */
      public static int _DROPDOWN_GARROLOR_PROFILE_AUTH_ADF = 0x7f1103ae;

      public static int _FBA_INVENTORY_BTN_INVENTORY_SETTING = 0x7f1103af;
      public static int _FBA_INVENTORY_LABEL_AGE = 0x7f1103b0;
      public static int _FBA_INVENTORY_LABEL_ALERT_SELECT = 0x7f1103b1;
      public static int _FBA_INVENTORY_LABEL_DIY_TARGET = 0x7f1103b2;
      public static int _FBA_INVENTORY_LABEL_EXCESS = 0x7f1103b3;
      public static int _FBA_INVENTORY_LABEL_LACK = 0x7f1103b4;
      public static int _FBA_INVENTORY_LABEL_LACK_QUANTITY = 0x7f1103b5;
      public static int _FBA_INVENTORY_LABEL_LONGTERM_STORAGE = 0x7f1103b6;
      public static int _FBA_INVENTORY_LABEL_LOWER_PRICE = 0x7f1103b7;
      public static int _FBA_INVENTORY_LABEL_OCEAN_AIR = 0x7f1103b8;
      public static int _FBA_INVENTORY_LABEL_OCEAN_STOCK = 0x7f1103b9;
      public static int _FBA_INVENTORY_LABEL_OCEAN_URGENT = 0x7f1103ba;
      public static int _FBA_INVENTORY_LABEL_ON_SALE_INVENTORY = 0x7f1103bb;
      public static int _FBA_INVENTORY_LABEL_ON_SALE_ROAD_INVENTORY = 0x7f1103bc;
      public static int _FBA_INVENTORY_LABEL_QUANTITY_RECEIVED = 0x7f1103bd;
      /**
       * The names are ordered by ASCII code, so lowercase suffixes sort after uppercase ones. Here
       * "_app_show" (0x7f1103be) comes before "_show" (0x7f1103bf) because 'a' precedes 's'.
       */
      public static int _FBA_INVENTORY_LABEL_QUANTITY_RECEIVED_app_show = 0x7f1103be;
      public static int _FBA_INVENTORY_LABEL_QUANTITY_RECEIVED_show = 0x7f1103bf;
      public static int _FBA_INVENTORY_LABEL_QUANTITY_RECEIVED_show_app = 0x7f1103c0;
      public static int _FBA_INVENTORY_LABEL_SMART_ALERT = 0x7f1103c1;
      public static int _FBA_INVENTORY_LABEL_STOCK = 0x7f1103c2;
      public static int _FBA_INVENTORY_LABEL_STOCK_INVENTORY = 0x7f1103c3;
      public static int _FBA_INVENTORY_LABEL_STOCK_SALE_DAYS = 0x7f1103c4;
      /**
       * This lowercase name sorts after every uppercase _FBA_INVENTORY_LABEL_ name, since lowercase
       * letters have higher ASCII codes. That is why it takes 0x7f1103c5, after _STOCK_SALE_DAYS.
       */
      public static int _FBA_INVENTORY_LABEL_fulfillable_show = 0x7f1103c5;
      public static int _FOLLOW_BUY_BOX = 0x7f1103c6;
      public static int _FOLLOW_BUY_BOX_WIN = 0x7f1103c7;
      public static int _FOLLOW_CURRENT_FOLLOW_SELLER = 0x7f1103c8;
      public static int _FOLLOW_FOLLOW_STATUS_ENTRY = 0x7f1103c9;
      public static int _FOLLOW_FOLLOW_STATUS_LOST = 0x7f1103ca;
      public static int _FOLLOW_FOLLOW_STATUS_QUIT = 0x7f1103cb;
      public static int _FOLLOW_HISTORY_DIALOG_TITLE = 0x7f1103cc;
      public static int _FOLLOW_LABEL_DIGLOG_DETAIL = 0x7f1103cd;
      public static int _FOLLOW_PRODUCT_FULFILLMENT_TYPE2 = 0x7f1103ce;
      public static int _FOLLOW_SELLER_ID = 0x7f1103cf;
      public static int _FOLLOW_SELLER_LIST = 0x7f1103d0;
      public static int _FOLLOW_TH_POSITIVE_RATE = 0x7f1103d1;
      public static int _FOLLOW_YOUR_PRICE = 0x7f1103d2;
      public static int _FORM_VALIDATE_MIN_EQUAL_NUMBER = 0x7f1103d3;
      public static int _GLOBAL_COUNT_SELECTED_ITEM = 0x7f1103d4;
      public static int _GLOBAL_LINK_WEBSITE = 0x7f1103d5;
      public static int _GLOBAL_PARAMETER_AMOUNT = 0x7f1103d6;
      public static int _GLOBAL_PARAMETER_NAME = 0x7f1103d7;
      public static int _GLOBAL_PARAMETER_PROPORTION = 0x7f1103d8;
      public static int _GLOBAL_PARAMETER_QTY = 0x7f1103d9;
      public static int _GLOBAL_STATE_SELECTED_COUNT = 0x7f1103da;
      public static int _GLOBAL_TIPS_EDIT_PERMISSIONS = 0x7f1103db;
      public static int _HOME_DIALOG_TRAIL_AUTH_NOW = 0x7f1103dc;
      public static int _KEYWORD_ANALYSIS_HIGHEST_PRICE = 0x7f1103dd;
      public static int _KEYWORD_ANALYSIS_LOWEST_PRICE = 0x7f1103de;
      public static int _KEYWORD_POPULARITY_KEYWORD_FREQUENCY_TITLE = 0x7f1103df;
      public static int _KEYWORD_POPULARITY_KEYWORD_POPULARITY_ROW_TITLE = 0x7f1103e0;
      public static int _KEYWORD_POPULARITY_KEYWORD_POPULARITY_TITLE = 0x7f1103e1;
      public static int _KEYWORD_POPULARITY_PURCHASE_TIP = 0x7f1103e2;
      public static int _KEYWORD_POPULARITY_ROUTE_NAME = 0x7f1103e3;
      public static int _KEYWORD_RANK_ADD_KEYWORD = 0x7f1103e4;
      public static int _KEYWORD_RANK_COMPETITOR = 0x7f1103e5;
      public static int _KEYWORD_RANK_CONFIRM_UNTRACK = 0x7f1103e6;
      public static int _KEYWORD_RANK_CONFIRM_UNTRACK_THIS_KEYWORD = 0x7f1103e7;
      public static int _KEYWORD_RANK_INTELLIGENCE = 0x7f1103e8;
      public static int _KEYWORD_RANK_INTELLIGENCE_AD = 0x7f1103e9;
      public static int _KEYWORD_RANK_KEYWORD_POSITION = 0x7f1103ea;
      public static int _KEYWORD_RANK_MAX_KEYWORDS_LIMIT = 0x7f1103eb;
      public static int _KEYWORD_RANK_MY_PRODUCT = 0x7f1103ec;
      public static int _KEYWORD_RANK_PACKAGE_TIMEOUT = 0x7f1103ed;
      public static int _KEYWORD_RANK_POWER_H = 0x7f1103ee;
      public static int _KEYWORD_RANK_POWER_L = 0x7f1103ef;
      public static int _KEYWORD_RANK_RANK_LATEST = 0x7f1103f0;
      public static int _KEYWORD_RANK_RANK_TODAY = 0x7f1103f1;
      public static int _KEYWORD_RANK_SUGGEST_REASON = 0x7f1103f2;
      public static int _LANDING_PRIVACY_5 = 0x7f1103f3;
      public static int _LANDING_PRIVACY_TIP_COM = 0x7f1103f4;
      public static int _LANDING_TEXT_LOGIN_WITH_PSW = 0x7f1103f5;
      public static int _LOCAL_PRODUCT_MANAGE_SMART_DOING = 0x7f1103f6;
      public static int _LOCAL_PRODUCT_MANAGE_SMART_DONE = 0x7f1103f7;
      public static int _MARKETING_COMMISSION_OVERSEA_BTN_MY_REFERRAL = 0x7f1103f8;
      public static int _MARKETING_COMMISSION_OVERSEA_LABEL_AUTH_STATUS_NOT_AUTH = 0x7f1103f9;
      public static int _MARKETING_COMMISSION_OVERSEA_LABEL_AVAILABLE_BALANCE = 0x7f1103fa;
      public static int _MARKETING_COMMISSION_OVERSEA_LABEL_REFERRAL = 0x7f1103fb;
      public static int _MARKETING_COMMISSION_OVERSEA_LABEL_WEBSITE_CONTENT = 0x7f1103fc;
      public static int _MARKETING_COMMISSION_PAY_AMOUNT = 0x7f1103fd;
      public static int _MARKETING_COMMISSION_RANK = 0x7f1103fe;
      public static int _MARKETING_COMMISSION_RULE_CN1 = 0x7f1103ff;
      public static int _MARKETING_COMMISSION_RULE_CN2 = 0x7f110400;
      public static int _MARKETING_COMMISSION_RULE_CN3 = 0x7f110401;
      public static int _MARKETING_COMMISSION_RULE_CN4 = 0x7f110402;
      public static int _MARKETING_COMMISSION_RULE_CN5 = 0x7f110403;
      public static int _MARKETING_COMMISSION_TALENT_LIST = 0x7f110404;
      /**
       * "_MULTITAB_" precedes "_MULTI_SHOP_" because 'T' (0x54) sorts before '_' (0x5F) in ASCII.
       * Grouping by visible prefix would give a different order than the ids follow.
       */
      public static int _MULTITAB_PRODUCTANALYSIS_DETAIL_NAME = 0x7f110405;
      public static int _MULTI_SHOP_ALL_SHOP = 0x7f110406;
      public static int _MULTI_SHOP_COST_PROPORTION = 0x7f110407;
      /**
       * The trailing digit is part of the name as it stands. It does not imply a series, and no
       * _MULTI_SHOP_CURRENCY1 appears among these fields.
       */
      public static int _MULTI_SHOP_CURRENCY2 = 0x7f110408;
      public static int _MULTI_SHOP_DESELECT_ALL = 0x7f110409;
      public static int _MULTI_SHOP_PROPORTION_CHART = 0x7f11040a;
      public static int _MULTI_SHOP_RECEIVE_REPORT = 0x7f11040b;
      public static int _MULTI_SHOP_SELECT_ALL = 0x7f11040c;
      public static int _MULTI_SHOP_SHOP = 0x7f11040d;
      public static int _MULTI_SHOP_TAB_BRANCH = 0x7f11040e;
      public static int _MULTI_SHOP_TAB_BRANCH_LIST = 0x7f11040f;
      public static int _MULTI_SHOP_TAB_BRANCH_TIP = 0x7f110410;
      public static int _MULTI_SHOP_TAB_SUMMARY = 0x7f110411;
      public static int _MULTI_SHOP_TIMEZONE = 0x7f110412;
      public static int _MWS_ACCOUNT_ADD_MARKET_BUTTON = 0x7f110413;
      public static int _MWS_ACCOUNT_FIELD_NICKNAME = 0x7f110414;
      public static int _MWS_ACCOUNT_TRANSFER_OK = 0x7f110415;
      public static int _MWS_AUTHORIZATION_AMAZON_AE = 0x7f110416;
      public static int _MWS_AUTHORIZATION_AMAZON_ASIAN = 0x7f110417;
      public static int _MWS_AUTHORIZATION_AMAZON_AUSTRALIA = 0x7f110418;
      public static int _MWS_AUTHORIZATION_AMAZON_EG = 0x7f110419;
      public static int _MWS_AUTHORIZATION_AMAZON_INDIA = 0x7f11041a;
      public static int _MWS_AUTHORIZATION_AMAZON_SG = 0x7f11041b;
      public static int _MWS_AUTHORIZATION_AMAZON_SITE = 0x7f11041c;
      public static int _MWS_AUTHORIZATION_AMAZON_SITE_AE = 0x7f11041d;
      public static int _MWS_AUTHORIZATION_AMAZON_SITE_AU = 0x7f11041e;
      public static int _MWS_AUTHORIZATION_AMAZON_SITE_BE = 0x7f11041f;
      public static int _MWS_AUTHORIZATION_AMAZON_SITE_BE_TIP = 0x7f110420;
      public static int _MWS_AUTHORIZATION_AMAZON_SITE_BR = 0x7f110421;
      public static int _MWS_AUTHORIZATION_AMAZON_SITE_BR_TIP = 0x7f110422;
      public static int _MWS_AUTHORIZATION_AMAZON_SITE_CA = 0x7f110423;
      public static int _MWS_AUTHORIZATION_AMAZON_SITE_DE = 0x7f110424;
      public static int _MWS_AUTHORIZATION_AMAZON_SITE_EG = 0x7f110425;
      public static int _MWS_AUTHORIZATION_AMAZON_SITE_EG_TIP = 0x7f110426;
      public static int _MWS_AUTHORIZATION_AMAZON_SITE_ES = 0x7f110427;
      public static int _MWS_AUTHORIZATION_AMAZON_SITE_FR = 0x7f110428;
      public static int _MWS_AUTHORIZATION_AMAZON_SITE_IE = 0x7f110429;
      public static int _MWS_AUTHORIZATION_AMAZON_SITE_IE_TIP = 0x7f11042a;
      public static int _MWS_AUTHORIZATION_AMAZON_SITE_IN = 0x7f11042b;
      public static int _MWS_AUTHORIZATION_AMAZON_SITE_IT = 0x7f11042c;
      public static int _MWS_AUTHORIZATION_AMAZON_SITE_JP = 0x7f11042d;
      public static int _MWS_AUTHORIZATION_AMAZON_SITE_MX = 0x7f11042e;
      public static int _MWS_AUTHORIZATION_AMAZON_SITE_NL = 0x7f11042f;
      public static int _MWS_AUTHORIZATION_AMAZON_SITE_PL = 0x7f110430;
      public static int _MWS_AUTHORIZATION_AMAZON_SITE_SA = 0x7f110431;
      public static int _MWS_AUTHORIZATION_AMAZON_SITE_SE = 0x7f110432;
      public static int _MWS_AUTHORIZATION_AMAZON_SITE_SG = 0x7f110433;
      public static int _MWS_AUTHORIZATION_AMAZON_SITE_TR = 0x7f110434;
      public static int _MWS_AUTHORIZATION_AMAZON_SITE_TR_TIP = 0x7f110435;
      public static int _MWS_AUTHORIZATION_AMAZON_SITE_UK = 0x7f110436;
      public static int _MWS_AUTHORIZATION_AMAZON_SITE_US = 0x7f110437;
      public static int _MWS_AUTHORIZATION_FETCH_DATA_TIPS = 0x7f110438;
      public static int _MWS_AUTHORIZATION_GUIDE_PRODUCT_ANALYSIS = 0x7f110439;
      public static int _MWS_AUTHORIZATION_IRP_AUTH_SUCCESS = 0x7f11043a;
      public static int _MWS_AUTHORIZATION_TIMEZONE_BR = 0x7f11043b;
      public static int _MWS_AUTHORIZATION_TIMEZONE_IE = 0x7f11043c;
      public static int _MWS_AUTHORIZATION_TITLE_RESTART_USING = 0x7f11043d;
      public static int _NEGATIVEREVIEWALERT_ACTION_CANCALE_TRACK = 0x7f11043e;
      public static int _NEGATIVEREVIEWALERT_AMZ_STAR = 0x7f11043f;
      public static int _NEGATIVEREVIEWALERT_CONFIRM_STOP = 0x7f110440;
      public static int _NEGATIVEREVIEWALERT_DATE_REVIEW_AVERAGE = 0x7f110441;
      public static int _NEGATIVEREVIEWALERT_DETAIL_REVIEWLINK = 0x7f110442;
      public static int _NEGATIVEREVIEWALERT_FIELD_NOT_PROMOTION = 0x7f110443;
      public static int _NEGATIVEREVIEWALERT_FIELD_ORDER_ID = 0x7f110444;
      public static int _NEGATIVEREVIEWALERT_FIELD_ORDER_STATUS = 0x7f110445;
      public static int _NEGATIVEREVIEWALERT_FIELD_PROMOTION = 0x7f110446;
      public static int _NEGATIVEREVIEWALERT_FIELD_QTY = 0x7f110447;
      public static int _NEGATIVEREVIEWALERT_NEGATIVE = 0x7f110448;
      public static int _NEGATIVEREVIEWALERT_NEW_NEGATIVE_REVIEW = 0x7f110449;
      public static int _NEGATIVEREVIEWALERT_NEW_REVIEW = 0x7f11044a;
      public static int _NEGATIVEREVIEWALERT_ORDER_DETAIL = 0x7f11044b;
      public static int _NEGATIVEREVIEWALERT_POSITIVE = 0x7f11044c;
      public static int _NEGATIVEREVIEWALERT_REVIEW = 0x7f11044d;
      public static int _NEGATIVEREVIEWALERT_REVIEW_CONTENT = 0x7f11044e;
      public static int _NEGATIVEREVIEWALERT_TOTAL_NEGATIVE_REVIEW = 0x7f11044f;
      public static int _NEGATIVEREVIEWALERT_TOTAL_REVIEW = 0x7f110450;
      public static int _NEGATIVEREVIEWALERT_TOTAL_REVIEW_DETAIL = 0x7f110451;
      public static int _NEGATIVEREVIEWALERT_TOTAL_REVIEW_NUM = 0x7f110452;
      public static int _NEGATIVEREVIEWALERT_UPDATE_TIME = 0x7f110453;
      /**
       * The "_5" suffix is part of the name and does not index into neighbouring fields. Ids cannot be
       * computed by arithmetic on a suffix, so always refer to the field itself.
       */
      public static int _NEW_TASK_TASK_5 = 0x7f110454;
      public static int _OAUTH_LOGIN_WITH_TWITTER = 0x7f110455;
      public static int _ORDERS_NO_DATA = 0x7f110456;
      public static int _ORDERS_POINTS = 0x7f110457;
      public static int _PACKAGE_BUY_DIALOG_COM_INVOICE_BILLING_ADDRESS = 0x7f110458;
      public static int _PACKAGE_BUY_DIALOG_COM_INVOICE_BILLING_INFO = 0x7f110459;
      public static int _PACKAGE_BUY_DIALOG_COM_INVOICE_CITY = 0x7f11045a;
      public static int _PACKAGE_BUY_DIALOG_COM_INVOICE_COMPANY_NAME = 0x7f11045b;
      public static int _PACKAGE_BUY_DIALOG_COM_INVOICE_CONTACT_NAME = 0x7f11045c;
      public static int _PACKAGE_BUY_DIALOG_COM_INVOICE_COUNTRY = 0x7f11045d;
      public static int _PACKAGE_BUY_DIALOG_COM_INVOICE_PROVINCE = 0x7f11045e;
      public static int _PACKAGE_BUY_DIALOG_COM_INVOICE_ZIP = 0x7f11045f;
      public static int _PACKAGE_BUY_NUM = 0x7f110460;
      public static int _PACKAGE_COUPON_CHOSEN = 0x7f110461;
      public static int _PACKAGE_COUPON_PAY_AMOUNT = 0x7f110462;
      public static int _PACKAGE_COUPON_USE_NOW = 0x7f110463;
      public static int _PACKAGE_CURRENT = 0x7f110464;
      public static int _PACKAGE_CURRENT_TRAIL_EXPIRED = 0x7f110465;
      public static int _PACKAGE_CURRENT_TRAIL_EXPIRED_POP = 0x7f110466;
      public static int _PACKAGE_DESCRIPTOR_MONTHS = 0x7f110467;
      public static int _PACKAGE_DESCRIPTOR_NEW_ORDER = 0x7f110468;
      public static int _PACKAGE_DESCRIPTOR_RENEW = 0x7f110469;
      public static int _PACKAGE_DESCRIPTOR_YEARS = 0x7f11046a;
      public static int _PACKAGE_DISCOUNT = 0x7f11046b;
      public static int _PACKAGE_HAS_NO_PACKAGE = 0x7f11046c;
      public static int _PACKAGE_MODULE_LIST_ACCOUNT_HEALTH = 0x7f11046d;
      public static int _PACKAGE_MODULE_LIST_ADDITIONAL_FEATURES = 0x7f11046e;
      public static int _PACKAGE_MODULE_LIST_ADS_OPTIMIZATION = 0x7f11046f;
      public static int _PACKAGE_MODULE_LIST_AD_HOSTING = 0x7f110470;
      public static int _PACKAGE_MODULE_LIST_AD_KEYWORD_OPTIMIZATION = 0x7f110471;
      public static int _PACKAGE_MODULE_LIST_AD_PERFORMANCE = 0x7f110472;
      public static int _PACKAGE_MODULE_LIST_AD_SCHEDULING = 0x7f110473;
      public static int _PACKAGE_MODULE_LIST_AD_UPDATE_FREQUENCY = 0x7f110474;
      public static int _PACKAGE_MODULE_LIST_AMAZON_SELLERS_TRAINING = 0x7f110475;
      /**
       * This is the last field shown, at entry 0x0476. Counting from 0x0380 on the first field gives
       * 0x0476 - 0x0380 + 1 = 247 consecutive ids in this class.
       */
      public static int _PACKAGE_MODULE_LIST_API_INTEGRATION = 0x7f110476;

      // Integer resource IDs for string resources, from the router names through the smart price labels.
      /**
       * Each ID packs three fields, read here as 0x7f110563: package byte 0x7f, type byte 0x11 (shared
       * by every entry in this class), and a 16-bit entry index 0x0563, which is 1379 in decimal. The
       * IDs run consecutively from here, one entry per field.
       */
      public static int _ROUTER_NAME_SALES_ANALYSIS_FOR_FINANCE=0x7f110563;

      /**
       * These fields are static but not final, so they are not compile-time constants. A switch case
       * label cannot use them, and every read happens at run time. An assignment to one of them
       * changes the ID that every later reader sees.
       */
      public static int _ROUTER_NAME_SALES_ANALYSIS_FOR_ORDER=0x7f110564;

      public static int _ROUTER_NAME_SHIPMENT=0x7f110565;

      /**
       * Pass these IDs to Android's Context.getString or Resources.getString. An int that has no entry
       * in the resource table makes those calls throw Resources.NotFoundException, so keep the values
       * matched to the packaged resources.
       */
      public static int _ROUTER_NAME_SMART_PRICE=0x7f110566;

      public static int _ROUTER_NAME_SWITCH_USER=0x7f110567;

      public static int _ROUTER_NAME_TEAM_KPI=0x7f110568;

      public static int _ROUTER_NAME_TREND=0x7f110569;

      public static int _ROUTER_PRODUCT_MANAGE=0x7f11056a;

      public static int _ROUTER_REVIEW_MANAGE=0x7f11056b;

      public static int _ROUTER_SHOP_ANALYSIS=0x7f11056c;

      public static int _SALES_ANALYSIS_AD_COST=0x7f11056d;

      public static int _SALES_ANALYSIS_AMZ_INSIDE_ORDER=0x7f11056e;

      public static int _SALES_ANALYSIS_AMZ_ORDER_ANALYSIS=0x7f11056f;

      public static int _SALES_ANALYSIS_AMZ_ORDER_COMMISSION=0x7f110570;

      public static int _SALES_ANALYSIS_AMZ_PROFIT=0x7f110571;

      public static int _SALES_ANALYSIS_AMZ_PROFIT_MARGIN=0x7f110572;

      public static int _SALES_ANALYSIS_AMZ_REFUND_COMMISSION=0x7f110573;

      public static int _SALES_ANALYSIS_AMZ_REFUND_MANAGE=0x7f110574;

      public static int _SALES_ANALYSIS_AMZ_SHIP_FEE=0x7f110575;

      public static int _SALES_ANALYSIS_AMZ_SHIP_FEE_MULTI=0x7f110576;

      public static int _SALES_ANALYSIS_AMZ_SHIP_FEE_ORDER=0x7f110577;

      public static int _SALES_ANALYSIS_AMZ_SHIP_FEE_REFUND=0x7f110578;

      /**
       * The list follows ASCII name order, where uppercase letters sort before lowercase ones. That is
       * why the mixed-case suffix "_show" comes after "_REFUND", one ID past 0x7f110578. The name is
       * used as it stands, with its lowercase tail.
       */
      public static int _SALES_ANALYSIS_AMZ_SHIP_FEE_show=0x7f110579;

      public static int _SALES_ANALYSIS_API_AUTH_DIALOG_CONTENT=0x7f11057a;

      public static int _SALES_ANALYSIS_API_AUTH_DIALOG_CONTENT_M=0x7f11057b;

      public static int _SALES_ANALYSIS_BY_TREND=0x7f11057c;

      public static int _SALES_ANALYSIS_CALCULATE_OPTION_BUSINESS_DESC=0x7f11057d;

      public static int _SALES_ANALYSIS_CALCULATE_REFUND_TIME_DESC=0x7f11057e;

      public static int _SALES_ANALYSIS_COMPARE_LAST_PERIOD=0x7f11057f;

      public static int _SALES_ANALYSIS_COST=0x7f110580;

      public static int _SALES_ANALYSIS_COST_ANALYSIS=0x7f110581;

      public static int _SALES_ANALYSIS_COST_COMPARE_SALE=0x7f110582;

      public static int _SALES_ANALYSIS_COST_COMPARE_SALE_M=0x7f110583;

      public static int _SALES_ANALYSIS_COST_FEE=0x7f110584;

      public static int _SALES_ANALYSIS_COST_STRUCTURE=0x7f110585;

      public static int _SALES_ANALYSIS_COST_TREND=0x7f110586;

      public static int _SALES_ANALYSIS_DETAILOFPRODUCTS=0x7f110587;

      public static int _SALES_ANALYSIS_FBAFEE=0x7f110588;

      public static int _SALES_ANALYSIS_FBA_STORAGE_FEE=0x7f110589;

      public static int _SALES_ANALYSIS_FBA_STORAGE_FEE_REFUND=0x7f11058a;

      public static int _SALES_ANALYSIS_FINANCE_TIP=0x7f11058b;

      public static int _SALES_ANALYSIS_FULFILLMENT=0x7f11058c;

      public static int _SALES_ANALYSIS_ILLUS_REAL_PROFIT_JP=0x7f11058d;

      public static int _SALES_ANALYSIS_INCOME=0x7f11058e;

      public static int _SALES_ANALYSIS_ITEM_CURRENCY=0x7f11058f;

      public static int _SALES_ANALYSIS_ITEM_SHIP=0x7f110590;

      public static int _SALES_ANALYSIS_LIMIT_CHECK_MIN=0x7f110591;

      public static int _SALES_ANALYSIS_LOGISTICS_DETAIL_REFUND=0x7f110592;

      public static int _SALES_ANALYSIS_LOGISTICS_DETAIL_SALE=0x7f110593;

      public static int _SALES_ANALYSIS_MULTI_LOGISTICS_COST=0x7f110594;

      public static int _SALES_ANALYSIS_MULTI_PURCHASE_COST=0x7f110595;

      /**
       * The same ordering rule puts the lowercase "_tip" name directly after its uppercase base name,
       * so its ID is the base ID plus one: 0x7f110595 then 0x7f110596.
       */
      public static int _SALES_ANALYSIS_MULTI_PURCHASE_COST_tip=0x7f110596;

      public static int _SALES_ANALYSIS_NET_SALES=0x7f110597;

      public static int _SALES_ANALYSIS_NOTE=0x7f110598;

      public static int _SALES_ANALYSIS_OPTIONAL=0x7f110599;

      public static int _SALES_ANALYSIS_ORDER_AMOUNT=0x7f11059a;

      public static int _SALES_ANALYSIS_ORDER_AMOUNT_PROMOTION=0x7f11059b;

      public static int _SALES_ANALYSIS_ORDER_ANALYSIS_DETAIL_COST=0x7f11059c;

      public static int _SALES_ANALYSIS_ORDER_ANALYSIS_DETAIL_ESTIMATE=0x7f11059d;

      public static int _SALES_ANALYSIS_ORDER_ANALYSIS_DETAIL_ITEM_COMMISSION=0x7f11059e;

      public static int _SALES_ANALYSIS_ORDER_ANALYSIS_DETAIL_ITEM_FBA=0x7f11059f;

      public static int _SALES_ANALYSIS_ORDER_ANALYSIS_DETAIL_ITEM_LOGISTICS=0x7f1105a0;

      public static int _SALES_ANALYSIS_ORDER_ANALYSIS_DETAIL_ITEM_OTHER=0x7f1105a1;

      public static int _SALES_ANALYSIS_ORDER_ANALYSIS_DETAIL_ITEM_PROMOTION=0x7f1105a2;

      public static int _SALES_ANALYSIS_ORDER_ANALYSIS_DETAIL_ITEM_PURCHASE=0x7f1105a3;

      public static int _SALES_ANALYSIS_ORDER_ANALYSIS_DETAIL_ITEM_SHIPPING=0x7f1105a4;

      public static int _SALES_ANALYSIS_ORDER_ANALYSIS_DETAIL_ITEM_TAX=0x7f1105a5;

      public static int _SALES_ANALYSIS_ORDER_ANALYSIS_DETAIL_LEGEND_COST=0x7f1105a6;

      public static int _SALES_ANALYSIS_ORDER_ANALYSIS_DETAIL_LEGEND_INCOME=0x7f1105a7;

      public static int _SALES_ANALYSIS_ORDER_ANALYSIS_DETAIL_TH_ITEM=0x7f1105a8;

      public static int _SALES_ANALYSIS_ORDER_ANALYSIS_DETAIL_TH_VALUE=0x7f1105a9;

      public static int _SALES_ANALYSIS_ORDER_ANALYSIS_DETAIL_WAITING_TIP=0x7f1105aa;

      public static int _SALES_ANALYSIS_ORDER_ANALYSIS_DETAIL_WAITING_TIPS=0x7f1105ab;

      public static int _SALES_ANALYSIS_ORDER_DATE=0x7f1105ac;

      public static int _SALES_ANALYSIS_ORDER_STATUS=0x7f1105ad;

      public static int _SALES_ANALYSIS_ORDER_STATUS_PENDING=0x7f1105ae;

      public static int _SALES_ANALYSIS_ORDER_STATUS_REFUND=0x7f1105af;

      public static int _SALES_ANALYSIS_ORDER_STATUS_SHIPPED=0x7f1105b0;

      /**
       * The trailing digit sorts after the bare name, so SHIPPED2 takes the next index after SHIPPED:
       * 0x05b0 then 0x05b1. The two are separate entries, and neither one stands in for the other.
       */
      public static int _SALES_ANALYSIS_ORDER_STATUS_SHIPPED2=0x7f1105b1;

      public static int _SALES_ANALYSIS_ORDER_STATUS_UNSHIPPED=0x7f1105b2;

      public static int _SALES_ANALYSIS_OTHER_AMZ_FEE=0x7f1105b3;

      public static int _SALES_ANALYSIS_OTHER_AMZ_SERVICE_FEE=0x7f1105b4;

      public static int _SALES_ANALYSIS_OTHER_COMPENSATEDCLAWBACK=0x7f1105b5;

      public static int _SALES_ANALYSIS_OTHER_COST=0x7f1105b6;

      public static int _SALES_ANALYSIS_OTHER_COUPON_PAYMENT=0x7f1105b7;

      public static int _SALES_ANALYSIS_OTHER_FBACUSTOMERRETURNPERUNITFEE=0x7f1105b8;

      public static int _SALES_ANALYSIS_OTHER_FBADISPOSALFEE=0x7f1105b9;

      public static int _SALES_ANALYSIS_OTHER_FBAINBOUNDCONVENIENCEFEE=0x7f1105ba;

      public static int _SALES_ANALYSIS_OTHER_FBAINBOUNDTRANSPORTATIONFEE=0x7f1105bb;

      public static int _SALES_ANALYSIS_OTHER_FBAINTERNATIONALFREIGHTFEE=0x7f1105bc;

      public static int _SALES_ANALYSIS_OTHER_FBALONGTERMSTORAGEFEE=0x7f1105bd;

      public static int _SALES_ANALYSIS_OTHER_FBAREMOVALFEE=0x7f1105be;

      public static int _SALES_ANALYSIS_OTHER_FBASTORAGEFEE=0x7f1105bf;

      public static int _SALES_ANALYSIS_OTHER_FBA_INTERNATIONAL_INBOUND_FREIGHT_TEX_AND_DUTY=0x7f1105c0;

      public static int _SALES_ANALYSIS_OTHER_FINANCEOTHERFEE=0x7f1105c1;

      public static int _SALES_ANALYSIS_OTHER_NONSUBSCRIPTIONFEEADJ=0x7f1105c2;

      public static int _SALES_ANALYSIS_OTHER_ORDER_PAYMENT=0x7f1105c3;

      public static int _SALES_ANALYSIS_OTHER_PAID_SERVICE_FEE=0x7f1105c4;

      public static int _SALES_ANALYSIS_OTHER_REVERSALREIMBURSEMENT=0x7f1105c5;

      public static int _SALES_ANALYSIS_OTHER_SELLERDEALPAYMENT=0x7f1105c6;

      public static int _SALES_ANALYSIS_OTHER_SUBSCRIPTION=0x7f1105c7;

      public static int _SALES_ANALYSIS_OTHER_WAREHOUSEDAMAGE=0x7f1105c8;

      public static int _SALES_ANALYSIS_OTHER_WAREHOUSELOST=0x7f1105c9;

      public static int _SALES_ANALYSIS_PROFIT=0x7f1105ca;

      public static int _SALES_ANALYSIS_PROMOTION=0x7f1105cb;

      public static int _SALES_ANALYSIS_PURCHASE_COST=0x7f1105cc;

      public static int _SALES_ANALYSIS_PURCHASE_DETAIL_REFUND=0x7f1105cd;

      public static int _SALES_ANALYSIS_PURCHASE_DETAIL_SALE=0x7f1105ce;

      /**
       * This "_tip" entry again sits one past its base name, here _SALES_ANALYSIS_PURCHASE_DETAIL_SALE
       * at 0x7f1105ce.
       */
      public static int _SALES_ANALYSIS_PURCHASE_DETAIL_SALE_tip=0x7f1105cf;

      public static int _SALES_ANALYSIS_REAL_PROFIT=0x7f1105d0;

      public static int _SALES_ANALYSIS_REFERRAL_FEE=0x7f1105d1;

      public static int _SALES_ANALYSIS_REFUND_ANALYSIS=0x7f1105d2;

      public static int _SALES_ANALYSIS_REFUND_LOGISTICS_COST=0x7f1105d3;

      public static int _SALES_ANALYSIS_REFUND_MONEY=0x7f1105d4;

      public static int _SALES_ANALYSIS_REFUND_MONEY_RATE=0x7f1105d5;

      public static int _SALES_ANALYSIS_REFUND_NUM=0x7f1105d6;

      public static int _SALES_ANALYSIS_REFUND_PURCHASE_COST=0x7f1105d7;

      /**
       * This lowercase-suffixed entry follows _SALES_ANALYSIS_REFUND_PURCHASE_COST by one index,
       * 0x05d7 then 0x05d8, under the same ASCII ordering.
       */
      public static int _SALES_ANALYSIS_REFUND_PURCHASE_COST_tip=0x7f1105d8;

      public static int _SALES_ANALYSIS_REFUND_SOARED=0x7f1105d9;

      public static int _SALES_ANALYSIS_RELATIVE_ORDER_LIST=0x7f1105da;

      public static int _SALES_ANALYSIS_REMOVE_LOGISTICS_COST=0x7f1105db;

      public static int _SALES_ANALYSIS_REMOVE_PURCHASE_COST=0x7f1105dc;

      public static int _SALES_ANALYSIS_SALE_CHANNELS=0x7f1105dd;

      public static int _SALES_ANALYSIS_SALE_PLUMMETED=0x7f1105de;

      public static int _SALES_ANALYSIS_SALE_SOARED=0x7f1105df;

      public static int _SALES_ANALYSIS_SELECT=0x7f1105e0;

      public static int _SALES_ANALYSIS_SELECT_TAG=0x7f1105e1;

      public static int _SALES_ANALYSIS_SHIPPING=0x7f1105e2;

      public static int _SALES_ANALYSIS_SHIPPING_CHARGE=0x7f1105e3;

      public static int _SALES_ANALYSIS_SOLD_LOGISTICS_COST=0x7f1105e4;

      public static int _SALES_ANALYSIS_SOLD_PURCHASE_COST=0x7f1105e5;

      public static int _SALES_ANALYSIS_STATUS=0x7f1105e6;

      public static int _SALES_ANALYSIS_TAB_COMPARE=0x7f1105e7;

      public static int _SALES_ANALYSIS_TAG=0x7f1105e8;

      public static int _SALES_ANALYSIS_TAG_AD=0x7f1105e9;

      public static int _SALES_ANALYSIS_TAG_CLICK_FARM=0x7f1105ea;

      public static int _SALES_ANALYSIS_TAG_FILTER=0x7f1105eb;

      public static int _SALES_ANALYSIS_TAG_ORDERS=0x7f1105ec;

      public static int _SALES_ANALYSIS_TAG_V=0x7f1105ed;

      public static int _SALES_ANALYSIS_TAX_FEE=0x7f1105ee;

      public static int _SALES_ANALYSIS_TAX_SETTING_AD_TAX=0x7f1105ef;

      public static int _SALES_ANALYSIS_TAX_SETTING_CALCULATE_TITLE=0x7f1105f0;

      public static int _SALES_ANALYSIS_TAX_SETTING_PROFIT_BY_NET_PRINCIPAL=0x7f1105f1;

      public static int _SALES_ANALYSIS_TAX_SETTING_PROFIT_BY_TOTAL_PRINCIPAL=0x7f1105f2;

      public static int _SALES_ANALYSIS_TAX_SETTING_PROFIT_SETTING=0x7f1105f3;

      public static int _SALES_ANALYSIS_TAX_SETTING_REFUND_COST_FBA=0x7f1105f4;

      public static int _SALES_ANALYSIS_TAX_SETTING_REFUND_COST_FBM=0x7f1105f5;

      public static int _SALES_ANALYSIS_TAX_SETTING_REFUND_COST_FBM_2=0x7f1105f6;

      public static int _SALES_ANALYSIS_TAX_SETTING_REFUND_TITLE=0x7f1105f7;

      public static int _SALES_ANALYSIS_TAX_SETTING_REFUND_TYPE2=0x7f1105f8;

      public static int _SALES_ANALYSIS_TAX_SETTING_SALE_TAX=0x7f1105f9;

      public static int _SALES_ANALYSIS_TAX_SETTING_SETTING=0x7f1105fa;

      public static int _SALES_ANALYSIS_TOTAL_COST=0x7f1105fb;

      public static int _SALES_ANALYSIS_TRANSACTION_DATE=0x7f1105fc;

      public static int _SALES_ANALYSIS_TRANSACTION_TYPE=0x7f1105fd;

      public static int _SALES_ANALYSIS_UNDER_STOCK=0x7f1105fe;

      public static int _SALES_ANALYSIS_VIEW_ORDER_LIST=0x7f1105ff;

      /**
       * The sequence crosses a byte boundary without a gap. 0x7f1105ff (entry 1535) is followed by
       * 0x7f110600 (entry 1536), because the whole lower 16 bits form a single counter. This is also
       * where the names move from the _SALES_ANALYSIS group to the _SALE_ and _SECONDARY groups: '_'
       * sorts after 'S' in "_SALES", which puts "_SALE_" after every "_SALES_" name.
       */
      public static int _SALE_PLUGIN_INSTRUCTIONS=0x7f110600;

      public static int _SECONDARY_ACCOUNT_NAME=0x7f110601;

      public static int _SECONDARY_ACCOUNT_TITLE=0x7f110602;

      public static int _SHIPMENT_MANAGE_BTN_ON_SEARCH=0x7f110603;

      public static int _SHIPMENT_MANAGE_DETAIL_OASIN=0x7f110604;

      public static int _SHIPMENT_MANAGE_ILL_UNSTOCK=0x7f110605;

      public static int _SHIPMENT_MANAGE_STATUS_CENTER=0x7f110606;

      public static int _SHIPMENT_MANAGE_STATUS_DONE=0x7f110607;

      public static int _SHIPMENT_MANAGE_STATUS_INTRANSIT=0x7f110608;

      public static int _SHIPMENT_MANAGE_STATUS_ROAD=0x7f110609;

      public static int _SHIPMENT_MANAGE_TH_SEND_RECEIVE=0x7f11060a;

      public static int _SHIPMENT_MANAGE_TH_SHIPMENT_NAME=0x7f11060b;

      public static int _SHIPMENT_MANAGE_TH_TRACKING_ID=0x7f11060c;

      public static int _SHIPMENT_MANAGE_TH_UPDATE_TIME=0x7f11060d;

      public static int _SHIPMENT_MANAGE_TH_WAITING=0x7f11060e;

      public static int _SIDEBAR_AUTHORIZE_NOW=0x7f11060f;

      public static int _SIDEBAR_CURRENT=0x7f110610;

      public static int _SIDEBAR_TEXT_SWITCH=0x7f110611;

      public static int _SIDEBAR_TEXT_UNAUTHORIZED=0x7f110612;

      public static int _SMART_PRICE_ACTIVE_SKUS=0x7f110613;

      public static int _SMART_PRICE_BATCH_STRATEGY_TIP=0x7f110614;

      public static int _SMART_PRICE_BIDDING_TYPE_FIGHT_BUY_BOX=0x7f110615;

      public static int _SMART_PRICE_BIDDING_TYPE_HAS_BUY_BOX=0x7f110616;

      public static int _SMART_PRICE_BTN_PRICE_LOG=0x7f110617;

      /**
       * The "_APP" variant is a separate entry, one index after the base button label, and it keeps
       * its own ID.
       */
      public static int _SMART_PRICE_BTN_PRICE_LOG_APP=0x7f110618;

      public static int _SMART_PRICE_BUYER_HISTORY=0x7f110619;

      public static int _SMART_PRICE_FIGHT_LABEL_FBA=0x7f11061a;

      public static int _SMART_PRICE_FIGHT_LABEL_FBM=0x7f11061b;

      public static int _SMART_PRICE_FOLLOW_LABEL_CONDITION=0x7f11061c;

      public static int _SMART_PRICE_HAS_CHECKBOX_FBA=0x7f11061d;

      public static int _SMART_PRICE_HAS_CHECKBOX_FBM=0x7f11061e;

      public static int _SMART_PRICE_HAS_HIGH_TYPE=0x7f11061f;

      public static int _SMART_PRICE_HAS_LABEL_NO_PIGGY=0x7f110620;

      public static int _SMART_PRICE_HAS_LABEL_PIGGY=0x7f110621;

      public static int _SMART_PRICE_HAS_LOW_TYPE=0x7f110622;

      public static int _SMART_PRICE_HAS_METHOD_BUY_BOX=0x7f110623;

      public static int _SMART_PRICE_HAS_METHOD_LOW=0x7f110624;

      public static int _SMART_PRICE_HAS_METHOD_NO=0x7f110625;

      public static int _SMART_PRICE_HAS_MIDDLE_TYPE=0x7f110626;

      /**
       * MIDDLE_TYPE2 is one index past MIDDLE_TYPE (0x0626 then 0x0627), because a digit suffix sorts
       * after the shorter name.
       */
      public static int _SMART_PRICE_HAS_MIDDLE_TYPE2=0x7f110627;

      public static int _SMART_PRICE_HIGHEST_PRICE=0x7f110628;

      public static int _SMART_PRICE_INFO_PRODUCT_STATUS_OPTION_NEW=0x7f110629;

      public static int _SMART_PRICE_INFO_RULE_DESC=0x7f11062a;

      public static int _SMART_PRICE_INFO_RULE_NAME=0x7f11062b;

      public static int _SMART_PRICE_LOWEST_TYPE_EXAMPLE_EQUALLY=0x7f11062c;

      public static int _SMART_PRICE_MIDDLE_EXAMPLE_HIGH=0x7f11062d;

      public static int _SMART_PRICE_MIDDLE_EXAMPLE_LOW=0x7f11062e;

      public static int _SMART_PRICE_MIDDLE_EXAMPLE_NONE=0x7f11062f;

      public static int _SMART_PRICE_NO_RULE=0x7f110630;

      public static int _SMART_PRICE_OPTION_FIXED=0x7f110631;

      public static int _SMART_PRICE_OPTION_HIGH_PRICE=0x7f110632;

      public static int _SMART_PRICE_OPTION_LATEST_PRICE=0x7f110633;

      public static int _SMART_PRICE_OPTION_LOW_PRICE=0x7f110634;

      public static int _SMART_PRICE_OPTION_MINUS=0x7f110635;

      public static int _SMART_PRICE_OPTION_NO=0x7f110636;

      public static int _SMART_PRICE_OPTION_OTHER_PRICE=0x7f110637;

      public static int _SMART_PRICE_OPTION_OTHER_PRICE_EQUALLY=0x7f110638;

      public static int _SMART_PRICE_OPTION_PAUSE=0x7f110639;

      public static int _SMART_PRICE_OPTION_PERCENT=0x7f11063a;

      public static int _SMART_PRICE_OPTION_PLUS=0x7f11063b;

      public static int _SMART_PRICE_OPTION_STANDARD=0x7f11063c;

      public static int _SMART_PRICE_PIGGY_PRICE=0x7f11063d;

      public static int _SMART_PRICE_PIGGY_SELLER=0x7f11063e;

      public static int _SMART_PRICE_PLACEHOLDER_BATCH=0x7f11063f;

      public static int _SMART_PRICE_PLACEHOLDER_SALE=0x7f110640;

      public static int _SMART_PRICE_PLACEHOLDER_STRATEGY=0x7f110641;

      /**
       * "_choose" is another lowercase suffix that lands directly after its uppercase base, 0x7f110641
       * then 0x7f110642. The pair at 0x7f110647 and 0x7f110648 follows the same pattern.
       */
      public static int _SMART_PRICE_PLACEHOLDER_STRATEGY_choose=0x7f110642;

      public static int _SMART_PRICE_RULE_IMPORTANT_TIP=0x7f110643;

      public static int _SMART_PRICE_RULE_PRICE_TYPE=0x7f110644;

      public static int _SMART_PRICE_RULE_PRICE_TYPE_BY_DAY=0x7f110645;

      public static int _SMART_PRICE_SCHEDULING_HISTORY=0x7f110646;

      public static int _SMART_PRICE_SCHEDULING_STRATEGY=0x7f110647;

      public static int _SMART_PRICE_SCHEDULING_STRATEGY_choose=0x7f110648;

      public static int _SMART_PRICE_STEP_BIDDING_TYPE=0x7f110649;

      public static int _SMART_PRICE_STEP_BUY_BOX=0x7f11064a;

      public static int _SMART_PRICE_STEP_FIGHT_BUY_BOX=0x7f11064b;

      public static int _SMART_PRICE_STEP_FOLLOW=0x7f11064c;

      public static int _SMART_PRICE_STEP_INFO=0x7f11064d;

      public static int _SMART_PRICE_STEP_RULE=0x7f11064e;

      public static int _SMART_PRICE_TAB_PRODUCT=0x7f11064f;

      /**
       * Likewise, the "_APP" tab label sits one past _SMART_PRICE_TAB_PRODUCT, at 0x7f11064f then
       * 0x7f110650.
       */
      public static int _SMART_PRICE_TAB_PRODUCT_APP=0x7f110650;

      /**
       * This is the last ID in the run. 0x0651 - 0x0563 = 0xEE = 238, so the class holds 239
       * consecutive entries, and each one is unique within type 0x11.
       */
      public static int _SMART_PRICE_TH_AFTER_ADJUSTMENT=0x7f110651;

        /**
         * Android string resource ids, one per field, passed to calls such as Context.getString or
         * TextView.setText. Each number must match an id in the resource table the app ships with. A
         * number that matches no resource makes the lookup throw Resources.NotFoundException. A number
         * that matches a different resource silently shows that other text.
         */

        /**
         * None of these fields are final, so none is a compile-time constant. Callers read the current
         * value at run time instead of baking the number in. For the same reason no field can be a
         * switch case label. Any code may reassign a field, and every later lookup through it would
         * then use the new id.
         */
        public static int _SMART_PRICE_TIP_STANDARD_MIN_PRICE = 2131822173;

        public static int _SMART_PRICE_TIP_STANDARD_MAX_PRICE = 2131822172;

        public static int _SMART_PRICE_TIP_MAX_PRICE_MIN_PRICE = 2131822171;

        public static int _SMART_PRICE_TIP_HIGHEST_MIN_PRICE = 2131822170;

        /**
         * Each field needs its own number. Two fields sharing one number would always resolve to the
         * same text, whatever their names say. The numbers shown here are all distinct.
         */
        public static int _SMART_PRICE_TH_STANDARD_PRICE = 2131822169;

        public static int _SMART_PRICE_TH_PRICE_TIME = 2131822168;

        public static int _SMART_PRICE_TH_PRICE_RANGE = 2131822167;

        public static int _SMART_PRICE_TH_PRICE_OTHER = 2131822166;

        public static int _SMART_PRICE_TH_PRICE_CURRENT = 2131822165;

        public static int _SMART_PRICE_TH_INCLUDING_SHIP = 2131822164;

        public static int _SMART_PRICE_TH_CURRENT_PRICE = 2131822163;

        /**
         * From the first field to this one, the numbers fall by one per line. That is 2131822173 down
         * to 2131822162, twelve ids. Lookups go by value only, so the order of declarations in this
         * class has no effect.
         */
        public static int _SMART_PRICE_TH_BEFORE_ADJUSTMENT = 2131822162;

        /**
         * From here the numbers rise again, starting at 2131822174, one above the highest value in the
         * block above. Every later field continues that upward run.
         */
        public static int _SMART_PRICE_TIP_STRATEGY = 2131822174;

        public static int _SMART_PRICE_TOTAL_SKUS = 2131822175;

        public static int _SMART_PRICE_adjust_object_explain = 2131822176;

        public static int _SMART_PRICE_openRule_confirm = 2131822177;

        public static int _SMART_PRICE_open_tip = 2131822178;

        public static int _SMART_PRICE_option_noHigherThan = 2131822179;

        public static int _SMART_PRICE_option_nothing = 2131822180;

        public static int _SMART_PRICE_pauseRule_confirm = 2131822181;

        public static int _SMART_PRICE_point_case_competitor_lessthan_mine = 2131822182;

        public static int _SMART_PRICE_point_case_competitor_morethan_mine = 2131822183;

        public static int _SMART_PRICE_point_option_competitor_point = 2131822184;

        public static int _SMART_PRICE_point_option_competitor_point_theSame = 2131822185;

        public static int _SMART_PRICE_point_option_current_myPoint = 2131822186;

        public static int _SMART_PRICE_rule_preview = 2131822187;

        public static int _SMART_PRICE_set_myPoint_to = 2131822188;

        public static int _SMART_PRICE_set_point_check = 2131822189;

        /**
         * The PART1 and PART2 fields are separate resources with separate ids. Here the pair is
         * 2131822190 and 2131822191. Fetching one never returns the other's text, so each half has to
         * be looked up on its own.
         */
        public static int _STOCK_ALERT_LACK1_PART1 = 2131822190;

        public static int _STOCK_ALERT_LACK1_PART2 = 2131822191;

        public static int _STOCK_ALERT_LACK2_PART1 = 2131822192;

        public static int _STOCK_ALERT_LACK2_PART2 = 2131822193;

        public static int _STOCK_ALERT_REDUNDAN1_PART1 = 2131822194;

        public static int _STOCK_ALERT_REDUNDAN1_PART2 = 2131822195;

        public static int _STOCK_ALERT_REDUNDAN2_PART1 = 2131822196;

        public static int _STOCK_ALERT_REDUNDAN2_PART2 = 2131822197;

        public static int _STOCK_ALERT_SETTING = 2131822198;

        public static int _STOCK_DAYS_EST = 2131822199;

        public static int _STOCK_DESC_QUANTITY_IN_STORE = 2131822200;

        public static int _STOCK_INVENTORY_AMOUNT = 2131822201;

        public static int _STOCK_NO_NOTIFICATION = 2131822202;

        public static int _STOCK_ORDERS_LAST_15 = 2131822203;

        public static int _STOCK_ORDERS_LAST_30 = 2131822204;

        public static int _STOCK_ORDERS_LAST_7 = 2131822205;

        public static int _STOCK_QUANTITY_INBOUND = 2131822206;

        public static int _STOCK_QUANTITY_INBOUND_DETAIL = 2131822207;

        public static int _STOCK_QUANTITY_IN_ROAD = 2131822208;

        public static int _STOCK_QUANTITY_IN_ROAD_show = 2131822209;

        public static int _STOCK_QUANTITY_IN_ROAD_show_app = 2131822210;

        public static int _STOCK_QUANTITY_IN_STORE = 2131822211;

        /**
         * The three _STOCK_RESERVED_DETAIL_LABEL_ ids are consecutive, 2131822212 to 2131822214. They
         * are still unrelated values, so code must not derive one from another by adding an offset.
         */
        public static int _STOCK_RESERVED_DETAIL_LABEL_BETWEEN = 2131822212;

        public static int _STOCK_RESERVED_DETAIL_LABEL_BUYER_ORDER = 2131822213;

        public static int _STOCK_RESERVED_DETAIL_LABEL_DEALING = 2131822214;

        public static int _STOCK_RESTOCK_SETTING = 2131822215;

        public static int _STOCK_SEND_FBA = 2131822216;

        public static int _STOCK_SEND_FBA_FBM = 2131822217;

        public static int _STOCK_SETTING = 2131822218;

        public static int _STOCK_SHIPMENT_INFO_DETAIL = 2131822219;

        public static int _STOCK_SHIPMENT_INFO_DETAIL_S = 2131822220;

        public static int _STOCK_SHIPMENT_INFO_LOADING = 2131822221;

        public static int _STOCK_SHIPMENT_INFO_STATUS_WORKING = 2131822222;

        public static int _STOCK_SHIPMENT_INFO_STOCK_SHIPMENT = 2131822223;

        public static int _STOCK_SUGGEST_QUANTITY = 2131822224;

        public static int _SUBSCRIBE_CANCEL_SUBSCRIBE = 2131822225;

        public static int _SUBSCRIBE_CURRENT_SUBSCRIBE = 2131822226;

        public static int _SUBSCRIBE_MANAGE_SUBSCRIBE = 2131822227;

        public static int _SUBSCRIBE_RENEW_SUBSCRIBE = 2131822228;

        public static int _SUBSCRIBE_RENEW_SUBSCRIBE_TIP = 2131822229;

        public static int _TEAM_KPI_BTN_SELECT_PRODUCT = 2131822230;

        public static int _TEAM_KPI_LABEL_RELATE_TEAM = 2131822231;

        public static int _TEAM_KPI_NO_RELATE = 2131822232;

        public static int _TEAM_KPI_NO_SETTING = 2131822233;

        /**
         * Each timezone entry comes as a pair: a name and a matching _TIP field whose id is one
         * higher. For example, 2131822234 and 2131822235. Nothing in this class enforces that pairing,
         * so each id has to be referenced by its own field.
         */
        public static int _TIMEZOOMLIST_TIMEZONE_ALA = 2131822234;

        public static int _TIMEZOOMLIST_TIMEZONE_ALA_TIP = 2131822235;

        public static int _TIMEZOOMLIST_TIMEZONE_AU = 2131822236;

        public static int _TIMEZOOMLIST_TIMEZONE_AU_TIP = 2131822237;

        public static int _TIMEZOOMLIST_TIMEZONE_CA = 2131822238;

        public static int _TIMEZOOMLIST_TIMEZONE_CA_TIP = 2131822239;

        public static int _TIMEZOOMLIST_TIMEZONE_CN = 2131822240;

        public static int _TIMEZOOMLIST_TIMEZONE_CN_TIP = 2131822241;

        public static int _TIMEZOOMLIST_TIMEZONE_DB = 2131822242;

        public static int _TIMEZOOMLIST_TIMEZONE_DB_TIP = 2131822243;

        public static int _TIMEZOOMLIST_TIMEZONE_EU_CENTER = 2131822244;

        public static int _TIMEZOOMLIST_TIMEZONE_EU_CENTER_TIP = 2131822245;

        public static int _TIMEZOOMLIST_TIMEZONE_IE = 2131822246;

        public static int _TIMEZOOMLIST_TIMEZONE_IE_TIP = 2131822247;

        public static int _TIMEZOOMLIST_TIMEZONE_IN = 2131822248;

        public static int _TIMEZOOMLIST_TIMEZONE_IN_TIP = 2131822249;

        public static int _TIMEZOOMLIST_TIMEZONE_JP = 2131822250;

        public static int _TIMEZOOMLIST_TIMEZONE_JP_TIP = 2131822251;

        public static int _TIMEZOOMLIST_TIMEZONE_UK = 2131822252;

        public static int _TIMEZOOMLIST_TIMEZONE_UK_TIP = 2131822253;

        /**
         * The _TREND_ fields run from 2131822254 to 2131822270 with no gap. They are still separate
         * resources, just like the blocks before them.
         */
        public static int _TREND_AVERAGE = 2131822254;

        public static int _TREND_BEST_SELLING = 2131822255;

        public static int _TREND_BUTTON_START_TRACKING = 2131822256;

        public static int _TREND_BUTTON_VIEW_BY_CHART = 2131822257;

        public static int _TREND_BUTTON_VIEW_BY_TYPE = 2131822258;

        public static int _TREND_CURRENT = 2131822259;

        public static int _TREND_DATE_RANGE = 2131822260;

        public static int _TREND_DES_CONVERSION = 2131822261;

        public static int _TREND_LAST_SOME_DAYS = 2131822262;

        public static int _TREND_NO_PERMISSION_DESC = 2131822263;

        public static int _TREND_NO_PERMISSION_TITLE = 2131822264;

        public static int _TREND_PLACEHOLDER_CATEGORY_RANK = 2131822265;

        public static int _TREND_PLACEHOLDER_KEYWORD_RANK = 2131822266;

        public static int _TREND_TAB_NUMERICAL_COMPOSITE = 2131822267;

        public static int _TREND_TAB_TREND_COMPOSITE = 2131822268;

        public static int _TREND_TODAY = 2131822269;

        public static int _TREND_YESTERDAY = 2131822270;

        /**
         * Names switch to lowercase here and keep rising in number. Case is part of the name: a_to_z
         * and A_TO_Z would be two different fields.
         */
        public static int a_to_z = 2131822271;

        public static int a_to_z_guarantee_claims = 2131822272;

        public static int aba_no_data = 2131822273;

        public static int aba_rank = 2131822274;

        public static int aba_rank_illus = 2131822275;

        public static int aba_table_tip = 2131822276;

        public static int aba_title = 2131822277;

        public static int aba_top3 = 2131822278;

        public static int aba_trend = 2131822279;

        public static int aba_volume_week = 2131822280;

        public static int aba_volume_week_illus = 2131822281;

        public static int abandon_fee = 2131822282;

        /**
         * From the previous field to this one the numbers jump by 28, from 2131822282 to 2131822310,
         * and then rise by one again. Because lookups go by value only, such jumps change nothing for
         * callers.
         */
        public static int access_no = 2131822310;

        public static int access_yes = 2131822311;

        public static int accessing_data_count_percent = 2131822312;

        public static int accessing_data_of_orders = 2131822313;

        public static int account = 2131822314;

        /**
         * The numeric suffix marks a distinct resource, not a variant of account. The two ids differ,
         * 2131822314 and 2131822315, and so can the texts they return.
         */
        public static int account_2 = 2131822315;

        public static int account_auth = 2131822316;

        public static int account_performance = 2131822317;

        public static int account_performance_tip = 2131822318;

        public static int account_permissions_list = 2131822319;

        public static int account_phone = 2131822320;

        public static int account_tail_numbers = 2131822321;

        public static int ach_code = 2131822322;

        public static int acos = 2131822323;

        public static int acos_descending = 2131822324;

        public static int action_open = 2131822325;

        public static int action_pause = 2131822326;

        public static int action_set_name = 2131822327;

        public static int action_switch_mode = 2131822328;

        public static int active = 2131822329;

        public static int ad = 2131822330;

        public static int ad_add_track = 2131822331;

        public static int ad_ai_plan = 2131822332;

        public static int ad_all_click = 2131822333;

        public static int ad_archived = 2131822334;

        public static int ad_at_product = 2131822335;

        public static int ad_at_target = 2131822336;

        public static int ad_auth_trend_pc = 2131822337;

        public static int ad_authorization = 2131822338;

        public static int ad_auto_performance = 2131822339;

        public static int ad_budget_list_msgbox1 = 2131822340;

        public static int ad_budget_portfolio = 2131822341;

        public static int ad_budget_status1 = 2131822342;

        public static int ad_budget_status2 = 2131822343;

        public static int ad_budget_status3 = 2131822344;

        public static int ad_campaign = 2131822345;

        public static int ad_campaign_group = 2131822346;

        public static int ad_campaign_group_name = 2131822347;

        public static int ad_campaign_name = 2131822348;

        public static int ad_campaign_name_hint = 2131822349;

        public static int ad_campaign_type_brand = 2131822350;

        /**
         * The field name is used exactly as spelled here. Any code that builds a name string and
         * resolves it through Resources.getIdentifier must match this spelling character for
         * character.
         */
        public static int ad_campaign_type_dispay = 2131822351;

        public static int ad_campaign_type_product = 2131822352;

        public static int ad_category_newest_rank_name = 2131822353;

        public static int ad_category_quantity = 2131822354;

        public static int ad_category_sales = 2131822355;

        public static int ad_click_percent = 2131822356;

        public static int ad_conversion_rates = 2131822357;

        public static int ad_cost = 2131822358;

        public static int ad_cost_2 = 2131822359;

        public static int ad_cost_ascending = 2131822360;

        public static int ad_cost_descending = 2131822361;

        public static int ad_costs = 2131822362;

        public static int ad_current = 2131822363;

        public static int ad_day_budget = 2131822364;

        public static int ad_day_budget_group = 2131822365;

        public static int ad_day_budget_name = 2131822366;

        public static int ad_day_budget_target = 2131822367;

        public static int ad_default_bid = 2131822368;

        public static int ad_default_bid_hint = 2131822369;

        public static int ad_edit_bid = 2131822370;

        public static int ad_edit_budget = 2131822371;

        public static int ad_group_archived = 2131822372;

        public static int ad_group_manager_bid_title = 2131822373;

        public static int ad_group_manager_default_bid_title = 2131822374;

        public static int ad_group_manager_search_placeholder = 2131822375;

        public static int ad_group_paused = 2131822376;

        public static int ad_group_product_search_placeholder = 2131822377;

        public static int ad_group_status_enabled = 2131822378;

        /**
         * Mixed case inside a name, as in InBudget, is part of the field name. It must be written
         * exactly this way wherever the field is referenced.
         */
        public static int ad_history_InBudget_true = 2131822379;

        public static int ad_keyword = 2131822380;

        public static int ad_keyword_last_24h = 2131822381;

        public static int ad_last = 2131822382;

        public static int ad_manage_MatchProduct = 2131822383;

        public static int ad_manage_MatchProduct_detail = 2131822384;

        public static int ad_manage_SD_audience_purchase = 2131822385;

        public static int ad_manage_SD_audience_purchase_product = 2131822386;

        public static int ad_manage_SD_audience_purchase_related = 2131822387;

        public static int ad_manage_SD_audience_view_similar = 2131822388;

        public static int ad_manage_ST_addas = 2131822389;

        public static int ad_manage_ServingStatus_fail = 2131822390;

        public static int ad_manage_account_settings = 2131822391;

        public static int ad_manage_account_title1 = 2131822392;

        public static int ad_manage_account_title1_option1 = 2131822393;

        public static int ad_manage_account_title1_option2 = 2131822394;

        public static int ad_manage_account_title1_tip = 2131822395;

        public static int ad_manage_addTarget_ir = 2131822396;

        public static int ad_manage_audience = 2131822397;

        public static int ad_manage_audience_detail = 2131822398;

        public static int ad_manage_audience_name = 2131822399;

        public static int ad_manage_audience_title = 2131822400;

        public static int ad_manage_batch_button_adjust_bid = 2131822401;

        public static int ad_manage_budgetCap = 2131822402;

        public static int ad_manage_budgetCap_DateRange = 2131822403;

        public static int ad_manage_budgetCap_DateRange_cap = 2131822404;

        public static int ad_manage_budgetCap_Monthly = 2131822405;

        public static int ad_manage_budgetCap_Monthly_cap = 2131822406;

        public static int ad_manage_budgetCap_Monthly_cap_detail = 2131822407;

        public static int ad_manage_budgetCap_nocap = 2131822408;

        public static int ad_manage_budget_alert_ActualCost = 2131822409;

        public static int ad_manage_campaignsettings_autobid = 2131822410;

        public static int ad_manage_chart_hourly = 2131822411;

        public static int ad_manage_filer_suggestion_include = 2131822412;

        public static int ad_manage_keywordgroup = 2131822413;

        public static int ad_manage_matchtype_theme = 2131822414;

        public static int ad_manage_placement_BidAdjustment = 2131822415;

        public static int ad_manage_placement_offAmazon = 2131822416;

        public static int ad_manage_placement_shareRate = 2131822417;

        public static int ad_manage_portfolio_chart = 2131822418;

        public static int ad_manage_portfolio_settings = 2131822419;

        public static int ad_manage_prompt = 2131822420;

        public static int ad_manage_prompt_details = 2131822421;

        public static int ad_manage_sb_BrandKeyword = 2131822422;

        public static int ad_manage_sb_LandingPageKeyword = 2131822423;

        public static int ad_manage_sd_BidUnchangable = 2131822424;

        public static int ad_manage_settings_RestOfSearch = 2131822425;

        public static int ad_manage_settings_audience_bids_example = 2131822426;

        public static int ad_manage_settings_audience_bids_plus = 2131822427;

        public static int ad_manage_settings_audience_select = 2131822428;

        public static int ad_manage_settings_bidsForBusiness = 2131822429;

        public static int ad_manage_settings_business_placement = 2131822430;

        public static int ad_manage_settings_business_placement_tip2 = 2131822431;

        public static int ad_manage_settings_eg2 = 2131822432;

        public static int ad_manage_settings_no_audience = 2131822433;

        public static int ad_manage_settings_offAmazon = 2131822434;

        public static int ad_manage_settings_offAmazon_MaxReach = 2131822435;

        public static int ad_manage_settings_offAmazon_MinSpend = 2131822436;

        public static int ad_manage_table_tile_recommendation = 2131822437;

        public static int ad_manage_timeshare_dateRestrict = 2131822438;

        public static int ad_manage_timeshare_pkglimited = 2131822439;

        public static int ad_manage_timeshare_pkglimited_com = 2131822440;

        public static int ad_manage_title_suggestion = 2131822441;

        public static int ad_manager = 2131822442;

        public static int ad_manager_active_paused = 2131822443;

        public static int ad_manager_archive = 2131822444;

        public static int ad_manager_bidding_strategy = 2131822445;

        public static int ad_manager_bidding_strategy_rulebased = 2131822446;

        public static int ad_manager_button_archive = 2131822447;

        public static int ad_manager_campaign_settings = 2131822448;

        public static int ad_manager_campaign_targeting = 2131822449;

        public static int ad_manager_daily = 2131822450;

        public static int ad_manager_end_must_start = 2131822451;

        public static int ad_manager_first_page = 2131822452;

        public static int ad_manager_first_page_eg = 2131822453;

        public static int ad_manager_input_ad_buget = 2131822454;

        public static int ad_manager_input_ad_group_name = 2131822455;

        public static int ad_manager_input_ad_keyword = 2131822456;

        public static int ad_manager_input_ad_name = 2131822457;

        public static int ad_manager_input_budget_small = 2131822458;

        public static int ad_manager_input_end_date = 2131822459;

        public static int ad_manager_input_len_tip = 2131822460;

        public static int ad_manager_no_date = 2131822461;

        public static int ad_manager_no_portfolio = 2131822462;

        public static int ad_manager_no_start_date = 2131822463;

        public static int ad_manager_pause = 2131822464;

        public static int ad_manager_placement_bid = 2131822465;

        public static int ad_manager_placement_bid_dtip_instr = 2131822466;

        public static int ad_manager_placement_bid_instr = 2131822467;

        public static int ad_manager_placement_bid_tip_title = 2131822468;

        public static int ad_manager_product_detail = 2131822469;

        public static int ad_manager_product_detail_eg = 2131822470;

        public static int ad_manager_schedule = 2131822471;

        public static int ad_manager_search_text2 = 2131822472;

        public static int ad_manager_setting = 2131822473;

        public static int ad_manager_settings_alert1 = 2131822474;

        public static int ad_manager_settings_alert2 = 2131822475;

        public static int ad_manager_settings_alert3 = 2131822476;

        public static int ad_manager_settings_alert4 = 2131822477;

        public static int ad_manager_settings_alert5 = 2131822478;

        public static int ad_manager_settings_alert6 = 2131822479;

        public static int ad_manager_settings_alert7 = 2131822480;

        public static int ad_manager_settings_tip1 = 2131822481;

        public static int ad_manager_settings_tip2 = 2131822482;

        public static int ad_manager_status = 2131822483;

        public static int ad_manager_status_paused = 2131822484;

        public static int ad_manager_status_run = 2131822485;

        public static int ad_manager_strategy_down = 2131822486;

        public static int ad_manager_strategy_down_instr = 2131822487;

        public static int ad_manager_strategy_fixed = 2131822488;

        public static int ad_manager_strategy_fixed_instr = 2131822489;

        public static int ad_manager_strategy_up_down = 2131822490;

        public static int ad_manager_strategy_up_down_instr = 2131822491;

        public static int ad_manager_switch_active = 2131822492;

        public static int ad_manager_switch_archived = 2131822493;

        public static int ad_manager_switch_paused = 2131822494;

        public static int ad_manager_text1_1 = 2131822495;

        public static int ad_manager_text1_2 = 2131822496;

        /**
         * Like every field here, this name is referenced only exactly as spelled. Renaming a field in
         * this class alone doesn't rename the resource it points to.
         */
        public static int ad_manager_titie1 = 2131822497;

        public static int ad_manager_type = 2131822498;

        public static int ad_manange_addTarget_is = 2131822499;

        public static int ad_manange_placement_detail = 2131822500;

        public static int ad_mananger_detail_title_campaign = 2131822501;

        public static int ad_mananger_detail_title_group = 2131822502;

        public static int ad_mananger_detail_title_product_target = 2131822503;

        public static int ad_match_exact = 2131822504;

        public static int ad_match_phrase = 2131822505;

        public static int ad_match_type = 2131822506;

        public static int ad_nature_sale = 2131822507;

        public static int ad_no_target_asin = 2131822508;

        public static int ad_notification_no = 2131822509;

        public static int ad_notification_title = 2131822510;

        public static int ad_order_percent = 2131822511;

        public static int ad_package = 2131822512;

        public static int ad_pay = 2131822513;

        public static int ad_performance_ProductTarget_instr = 2131822514;

        public static int ad_performance_archived_tip = 2131822515;

        public static int ad_performance_asinChart_instr = 2131822516;

        public static int ad_performance_byType = 2131822517;

        public static int ad_performance_chart_unsupport = 2131822518;

        public static int ad_performance_keyword_instr = 2131822519;

        public static int ad_performance_matchedproduct_grouby = 2131822520;

        public static int ad_performance_matchedproduct_instr = 2131822521;

        public static int ad_performance_moreChart = 2131822522;

        public static int ad_performance_purchasedproduct_instr = 2131822523;

        public static int ad_performance_st_grouby = 2131822524;

        public static int ad_performance_st_instr = 2131822525;

        public static int ad_recommend_bid = 2131822526;

        public static int ad_recommend_bid_format = 2131822527;

        public static int ad_roi = 2131822528;

        public static int ad_sale_not_pay = 2131822529;

        public static int ad_sale_percent = 2131822530;

        public static int ad_sales = 2131822531;

        public static int ad_sales_2 = 2131822532;

        public static int ad_sales_ascending = 2131822533;

        public static int ad_sales_descending = 2131822534;

        public static int ad_sb_pending_review = 2131822535;

        public static int ad_sb_ready = 2131822536;

        public static int ad_sb_reject = 2131822537;

        public static int ad_sb_scheduled = 2131822538;

        public static int ad_schedule = 2131822539;

        public static int ad_schedule_date = 2131822540;

        public static int ad_schedule_date_name = 2131822541;

        public static int ad_schedule_default_price = 2131822542;

        public static int ad_schedule_input_tip = 2131822543;

        public static int ad_schedule_label1 = 2131822544;

        /**
         * The last id in this class is 2131822545. A new field's number has to be an id that actually
         * exists in the shipped resource table. Picking the next free integer does not guarantee that.
         */
        public static int ad_schedule_label3 = 2131822545;

        /**
         * String ids that the code uses only as numbers.
         */
        public static int sales_finance_title = 0x7f1100ee;
        public static int sales_finance_cost_amount = 0x7f110359;
        public static int review_adjunction_done = 0x7f110939;
        public static int spy_keyword_title = 0x7f110985;
        public static int payment_done_title = 0x7f110b95;
        public static int sales_finance_tab_asin = 0x7f110c97;
        public static int sales_finance_tab_parent_asin = 0x7f110c98;
        public static int review_adjunction_empty_tip = 0x7f110ff4;
        public static int sales_detail_asin = 0x7f1112a9;
        public static int sales_detail_parent_asin = 0x7f1112b0;
        public static int sales_detail_sku = 0x7f1112b1;
        public static int sales_detail_title = 0x7f1112b3;
    }

    /**
     * Style resource IDs of type 0x12, in the same 0xPPTTEEEE layout as the other resource classes.
     * For example, AppTheme = 0x7f120008 is entry 8. The fields are not final, so they cannot be used
     * as switch case labels or annotation values. Each field is an ID to pass to setTheme or a style
     * parameter, never a style object.
     */
    public static final class style {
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
        private style() {
        }
    }

    /**
     * Attribute tables for custom views and layout behaviors. Each int[] lists the attribute resource
     * IDs of one styleable. Each Name_attr int is that attribute's position in its array, used with
     * TypedArray getters after obtainStyledAttributes. The fields are not final, so they are not
     * compile-time constants. Callers read the current value at runtime instead of having it copied
     * into their own bytecode.
     */
    public static final class styleable {
       /**
        * A field with no initializer holds the default 0, which means the first slot of its array. For
        * example, BarChart2_bc_color reads BarChart2[0].
        */
       public static int BarChart2_bc_color;
       public static int BarChart_r_begin_color;
       /**
        * Every index must match its array position. BarChart_r_width = 4 selects BarChart[4] =
        * 2130969518. Renumbering one side without the other makes TypedArray return another
        * attribute's value.
        */
       public static int BarChart_r_end_color = 1;
       public static int BarChart_r_height = 2;
       public static int BarChart_r_max_height = 3;
       public static int BarChart_r_width = 4;
       /**
        * The arrays stay null until the static initializer below runs. Reading any static field of
        * this class triggers that initializer first, so reading an index field also fills every array.
        */
       public static int[] BarChart;
       public static int[] BarChart2;
       /**
        * The two android_ attributes take indices 0 and 1 because their IDs are smaller than the
        * app-defined ones. Indices follow ascending ID order, not the order in which the fields are
        * declared.
        */
       public static int BottomSheetBehavior_Layout_android_elevation = 1;
       public static int BottomSheetBehavior_Layout_android_maxWidth;
       public static int BottomSheetBehavior_Layout_backgroundTint = 2;
       public static int BottomSheetBehavior_Layout_behavior_draggable = 3;
       public static int BottomSheetBehavior_Layout_behavior_expandedOffset = 4;
       public static int BottomSheetBehavior_Layout_behavior_fitToContents = 5;
       public static int BottomSheetBehavior_Layout_behavior_halfExpandedRatio = 6;
       /**
        * hideAble and hideable are separate attributes with separate slots, 7 and 8. A layout that
        * sets one leaves the other unset. skipCollapse and skipCollapsed at 12 and 13 work the same
        * way.
        */
       public static int BottomSheetBehavior_Layout_behavior_hideAble = 7;
       public static int BottomSheetBehavior_Layout_behavior_hideable = 8;
       public static int BottomSheetBehavior_Layout_behavior_middleHeight = 9;
       public static int BottomSheetBehavior_Layout_behavior_peekHeight = 10;
       public static int BottomSheetBehavior_Layout_behavior_saveFlags = 11;
       public static int BottomSheetBehavior_Layout_behavior_skipCollapse = 12;
       public static int BottomSheetBehavior_Layout_behavior_skipCollapsed = 13;
       public static int BottomSheetBehavior_Layout_gestureInsetBottomIgnored = 14;
       public static int BottomSheetBehavior_Layout_paddingBottomSystemWindowInsets = 15;
       public static int BottomSheetBehavior_Layout_paddingLeftSystemWindowInsets = 16;
       public static int BottomSheetBehavior_Layout_paddingRightSystemWindowInsets = 17;
       public static int BottomSheetBehavior_Layout_paddingTopSystemWindowInsets = 18;
       public static int BottomSheetBehavior_Layout_shapeAppearance = 19;
       public static int BottomSheetBehavior_Layout_shapeAppearanceOverlay = 20;
       public static int[] BottomSheetBehavior_Layout;
       public static int CalendarPickerView_android_background;
       public static int CalendarPickerView_tsquare_dayBackground = 1;
       public static int CalendarPickerView_tsquare_dayTextColor = 2;
       public static int CalendarPickerView_tsquare_displayHeader = 3;
       public static int CalendarPickerView_tsquare_dividerColor = 4;
       public static int CalendarPickerView_tsquare_headerTextColor = 5;
       public static int CalendarPickerView_tsquare_titleTextColor = 6;
       public static int[] CalendarPickerView;
       public static int CommonStepper_default_value;
       public static int CommonStepper_max_value = 1;
       public static int CommonStepper_min_value = 2;
       public static int CommonStepper_step_value = 3;
       public static int[] CommonStepper;
       public static int CornerFlagView_cfv_backgroundColor;
       public static int CornerFlagView_cfv_fullCorner = 1;
       public static int CornerFlagView_cfv_orientation = 2;
       public static int CornerFlagView_cfv_textColor = 3;
       public static int CornerFlagView_cfv_textContent = 4;
       public static int CornerFlagView_cfv_textSize = 5;
       public static int[] CornerFlagView;
       public static int DoubleYLineChart_d_l_line_color;
       public static int DoubleYLineChart_d_r_line_color = 1;
       public static int DoubleYLineChart_d_r_percent = 2;
       public static int DoubleYLineChart_d_r_view = 3;
       public static int[] DoubleYLineChart;
       public static int EditSpinner_Background;
       public static int EditSpinner_hint = 1;
       public static int EditSpinner_maxLine = 2;
       public static int EditSpinner_rightImage = 3;
       public static int[] EditSpinner;
       public static int EllipsisTextView_ellipsize_text;
       public static int[] EllipsisTextView;
       public static int ErrorEditTextView_default_color;
       public static int ErrorEditTextView_error_color = 1;
       public static int ErrorEditTextView_error_icon = 2;
       public static int ErrorEditTextView_input_hint = 3;
       public static int ErrorEditTextView_left_symbol = 4;
       public static int ErrorEditTextView_right_symbol = 5;
       public static int[] ErrorEditTextView;
       public static int FinanceItem_bg;
       public static int[] FinanceItem;
       public static int ForegroundWidget_android_foreground;
       public static int ForegroundWidget_android_foregroundGravity = 1;
       public static int ForegroundWidget_foregroundInsidePadding = 2;
       public static int[] ForegroundWidget;
       public static int FullscreenAttrs_fullscreenBackgroundColor;
       public static int FullscreenAttrs_fullscreenTextColor = 1;
       public static int[] FullscreenAttrs;
       public static int HeaderView_header_header;
       public static int[] HeaderView;
       public static int HeiMaxRecyclerView_maxHeight;
       public static int HeiMaxRecyclerView_remainingHeight = 1;
       public static int[] HeiMaxRecyclerView;
       public static int HistogramChart_histogram_base_color;
       public static int HistogramChart_histogram_event_color = 1;
       public static int HistogramChart_histogram_grid_color = 2;
       public static int HistogramChart_histogram_grid_height = 3;
       public static int HistogramChart_histogram_grid_size = 4;
       public static int HistogramChart_histogram_tip_show = 5;
       public static int HistogramChart_histogram_value_color = 6;
       public static int HistogramChart_histogram_value_show = 7;
       public static int HistogramChart_histogram_value_size = 8;
       public static int[] HistogramChart;
       public static int HistogramLineChart_grid_height;
       public static int HistogramLineChart_grid_line_color = 1;
       public static int HistogramLineChart_grid_line_size = 2;
       public static int HistogramLineChart_h_line_help_point_size = 3;
       public static int HistogramLineChart_histogram_color = 4;
       public static int HistogramLineChart_histogram_tip_text = 5;
       public static int HistogramLineChart_line_color = 6;
       public static int HistogramLineChart_line_tip_text = 7;
       public static int HistogramLineChart_time_text_color = 8;
       public static int HistogramLineChart_time_text_size = 9;
       public static int HistogramLineChart_value_point_size = 10;
       public static int HistogramLineChart_value_text_color = 11;
       public static int HistogramLineChart_value_text_size = 12;
       public static int[] HistogramLineChart;
       public static int LineChart2_heigth_uint;
       public static int LineChart2_line_height = 1;
       public static int LineChart2_line_help_color = 2;
       public static int LineChart2_line_help_point_size = 3;
       public static int LineChart2_line_mode = 4;
       public static int LineChart2_line_one_color = 5;
       public static int LineChart2_line_one_tip_text = 6;
       public static int LineChart2_line_point_size = 7;
       public static int LineChart2_line_two_color = 8;
       public static int LineChart2_line_two_tip_text = 9;
       public static int LineChart2_x_rotate = 10;
       public static int LineChart2_x_t_color = 11;
       public static int LineChart2_x_t_size = 12;
       public static int LineChart2_y_t_color = 13;
       public static int LineChart2_y_t_size = 14;
       public static int[] LineChart2;
       public static int LineChart_help_key_color;
       public static int LineChart_help_line_color = 1;
       public static int LineChart_help_text_size = 2;
       public static int LineChart_help_title_color = 3;
       public static int LineChart_help_value_color = 4;
       public static int LineChart_line_end_color = 5;
       public static int LineChart_line_size = 6;
       public static int LineChart_line_start_color = 7;
       public static int LineChart_x_line_end_color = 8;
       public static int LineChart_x_line_size = 9;
       public static int LineChart_x_line_start_color = 10;
       public static int LineChart_x_point_color = 11;
       public static int LineChart_x_point_size = 12;
       public static int LineChart_x_text_color = 13;
       public static int LineChart_x_text_size = 14;
       public static int LineChart_y_text_color = 15;
       public static int LineChart_y_text_size = 16;
       public static int[] LineChart;
       public static int LineRankChart_left_int;
       public static int LineRankChart_left_rank = 1;
       public static int LineRankChart_line_title = 2;
       public static int LineRankChart_right_int = 3;
       public static int LineRankChart_right_rank = 4;
       public static int LineRankChart_right_show = 5;
       public static int[] LineRankChart;
       public static int MediumBoldTextView_textStrokeWidth;
       public static int[] MediumBoldTextView;
       /**
        * These indices are declared alphabetically but numbered by the ascending ID order of the
        * array. The 13 android_ attributes occupy 0 to 12 and the app attributes 13 to 24.
        * android_icon has no initializer, so it gets 0, the slot of the smallest ID.
        */
       public static int MenuItem_actionLayout = 13;
       public static int MenuItem_actionProviderClass = 14;
       public static int MenuItem_actionViewClass = 15;
       public static int MenuItem_alphabeticModifiers = 16;
       public static int MenuItem_android_alphabeticShortcut = 9;
       public static int MenuItem_android_checkable = 11;
       public static int MenuItem_android_checked = 3;
       public static int MenuItem_android_enabled = 1;
       public static int MenuItem_android_icon;
       public static int MenuItem_android_id = 2;
       public static int MenuItem_android_menuCategory = 5;
       public static int MenuItem_android_numericShortcut = 10;
       public static int MenuItem_android_onClick = 12;
       public static int MenuItem_android_orderInCategory = 6;
       public static int MenuItem_android_title = 7;
       public static int MenuItem_android_titleCondensed = 8;
       public static int MenuItem_android_visible = 4;
       public static int MenuItem_contentDescription = 17;
       public static int MenuItem_iconTint = 18;
       public static int MenuItem_iconTintMode = 19;
       public static int MenuItem_menu_icon = 20;
       public static int MenuItem_menu_text = 21;
       public static int MenuItem_numericModifiers = 22;
       public static int MenuItem_showAsAction = 23;
       public static int MenuItem_tooltipText = 24;
       public static int[] MenuItem;
       public static int PackageItem_offline;
       public static int PackageItem_pk_des = 1;
       public static int PackageItem_pk_icon = 2;
       public static int PackageItem_pk_name = 3;
       public static int[] PackageItem;
       public static int PackageSubItem_pk_sub_icon;
       public static int PackageSubItem_pk_sub_name = 1;
       public static int PackageSubItem_pk_sub_title_color = 2;
       public static int PackageSubItem_pk_sub_title_size = 3;
       public static int PackageSubItem_pk_sub_underline = 4;
       public static int PackageSubItem_pk_sub_value = 5;
       public static int PackageSubItem_pk_sub_value_color = 6;
       public static int[] PackageSubItem;
       public static int PermissionItemView_access_color;
       public static int PermissionItemView_access_name = 1;
       public static int[] PermissionItemView;
       public static int PieChart_inner_height;
       public static int PieChart_outer_height = 1;
       public static int[] PieChart;
       public static int ProfitValueView_name_color;
       public static int ProfitValueView_sale_color = 1;
       public static int ProfitValueView_sub_value_open = 2;
       public static int ProfitValueView_title_size = 3;
       public static int ProfitValueView_under_line = 4;
       public static int ProfitValueView_value_dot_color = 5;
       public static int[] ProfitValueView;
       public static int ProfitView_dot_color;
       public static int ProfitView_percent_color = 1;
       public static int ProfitView_percent_size = 2;
       public static int ProfitView_title_color = 3;
       public static int[] ProfitView;
       public static int ProgressWheel_matProg_barColor;
       public static int ProgressWheel_matProg_barSpinCycleTime = 1;
       public static int ProgressWheel_matProg_barWidth = 2;
       public static int ProgressWheel_matProg_circleRadius = 3;
       public static int ProgressWheel_matProg_fillRadius = 4;
       public static int ProgressWheel_matProg_linearProgress = 5;
       public static int ProgressWheel_matProg_progressIndeterminate = 6;
       public static int ProgressWheel_matProg_rimColor = 7;
       public static int ProgressWheel_matProg_rimWidth = 8;
       public static int ProgressWheel_matProg_spinSpeed = 9;
       public static int[] ProgressWheel;
       public static int ReadMoreTextView_colorClickableText;
       public static int ReadMoreTextView_showTrimExpandedText = 1;
       public static int ReadMoreTextView_trimCollapsedText = 2;
       public static int ReadMoreTextView_trimExpandedText = 3;
       public static int ReadMoreTextView_trimLength = 4;
       public static int ReadMoreTextView_trimLines = 5;
       public static int ReadMoreTextView_trimMode = 6;
       public static int[] ReadMoreTextView;
       public static int SalesProfitItem_line_show;
       public static int SalesProfitItem_profit_color = 1;
       public static int SalesProfitItem_profit_name = 2;
       public static int[] SalesProfitItem;
       public static int SettingView_isShowRightText;
       public static int SettingView_isShowUnderLine = 1;
       public static int SettingView_leftIcon = 2;
       public static int SettingView_leftIconSize = 3;
       public static int SettingView_leftText = 4;
       public static int SettingView_leftTextMarginLeft = 5;
       public static int SettingView_m_textSize = 6;
       public static int SettingView_rightIcon = 7;
       public static int SettingView_rightStyle = 8;
       public static int SettingView_rightText = 9;
       public static int SettingView_rightTextColor = 10;
       public static int SettingView_rightTextSize = 11;
       public static int SettingView_sec_sect = 12;
       public static int SettingView_subtextColor = 13;
       public static int SettingView_subtextSize = 14;
       public static int SettingView_textColor = 15;
       public static int[] SettingView;
       public static int ShadowButton_end_color;
       public static int ShadowButton_start_color = 1;
       public static int ShadowButton_text_color = 2;
       public static int ShadowButton_text_name = 3;
       public static int ShadowButton_text_size = 4;
       public static int[] ShadowButton;
       public static int SwitchTranslationView_close_color;
       public static int SwitchTranslationView_open_color = 1;
       public static int SwitchTranslationView_switch_name = 2;
       public static int[] SwitchTranslationView;
       public static int SyncItemView_sync_name;
       public static int[] SyncItemView;
       /**
        * These indices address view state attributes, not styling values. The array has exactly 9
        * entries, for indices 0 to 8.
        */
       public static int calendar_cell_tsquare_state_current_month;
       public static int calendar_cell_tsquare_state_deactivated = 1;
       public static int calendar_cell_tsquare_state_highlighted = 2;
       public static int calendar_cell_tsquare_state_range_first = 3;
       public static int calendar_cell_tsquare_state_range_last = 4;
       public static int calendar_cell_tsquare_state_range_middle = 5;
       public static int calendar_cell_tsquare_state_selectable = 6;
       public static int calendar_cell_tsquare_state_today = 7;
       public static int calendar_cell_tsquare_state_unavailable = 8;
       public static int[] calendar_cell;

       static {
          // Each array is in ascending numeric order, and the attribute lookup in
          // obtainStyledAttributes relies on that order. A new ID must go at its sorted position, and
          // every later index must then shift up by one.
          int[] barChartAttrs = new int[]{2130969514, 2130969515, 2130969516, 2130969517, 2130969518};
          BarChart = barChartAttrs;
          BarChart2 = new int[]{2130968693};
          // There are 21 entries, for indices 0 to 20. The two smallest IDs fill the android_maxWidth
          // slot (0) and the android_elevation slot (1).
          BottomSheetBehavior_Layout = new int[]{16843039, 16843840, 2130968662, 2130968696, 2130968697, 2130968698, 2130968699, 2130968700, 2130968701, 2130968702, 2130968704, 2130968705, 2130968706, 2130968707, 2130969069, 2130969443, 2130969445, 2130969446, 2130969449, 2130969577, 2130969580};
          CalendarPickerView = new int[]{16842964, 2130969828, 2130969829, 2130969830, 2130969831, 2130969832, 2130969842};
          CommonStepper = new int[]{2130968927, 2130969364, 2130969377, 2130969645};
          CornerFlagView = new int[]{2130968764, 2130968765, 2130968766, 2130968767, 2130968768, 2130968769};
          DoubleYLineChart = new int[]{2130968914, 2130968915, 2130968916, 2130968917};
          EditSpinner = new int[]{2130968576, 2130969094, 2130969360, 2130969538};
          EllipsisTextView = new int[]{2130968976};
          ErrorEditTextView = new int[]{2130968926, 2130968999, 2130969000, 2130969144, 2130969274, 2130969546};
          FinanceItem = new int[]{2130968708};
          ForegroundWidget = new int[]{16843017, 16843264, 2130969063};
          FullscreenAttrs = new int[]{2130969066, 2130969067};
          HeaderView = new int[]{2130969078};
          HeiMaxRecyclerView = new int[]{2130969358, 2130969533};
          HistogramChart = new int[]{2130969099, 2130969101, 2130969102, 2130969103, 2130969104, 2130969105, 2130969107, 2130969108, 2130969109};
          HistogramLineChart = new int[]{2130969071, 2130969072, 2130969073, 2130969074, 2130969100, 2130969106, 2130969281, 2130969293, 2130969775, 2130969776, 2130969852, 2130969853, 2130969854};
          LineChart = new int[]{2130969081, 2130969082, 2130969083, 2130969084, 2130969085, 2130969282, 2130969291, 2130969292, 2130969914, 2130969915, 2130969916, 2130969917, 2130969918, 2130969922, 2130969923, 2130969926, 2130969927};
          LineChart2 = new int[]{2130969080, 2130969283, 2130969284, 2130969285, 2130969286, 2130969287, 2130969288, 2130969289, 2130969295, 2130969296, 2130969919, 2130969920, 2130969921, 2130969924, 2130969925};
          LineRankChart = new int[]{2130969272, 2130969273, 2130969294, 2130969543, 2130969544, 2130969545};
          MediumBoldTextView = new int[]{2130969749};
          // There are 25 entries: 13 framework IDs, then 12 app IDs, for MenuItem_* indices 0 to 24.
          MenuItem = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968595, 2130968615, 2130968617, 2130968634, 2130968865, 2130969121, 2130969122, 2130969368, 2130969369, 2130969427, 2130969592, 2130969800};
          PackageItem = new int[]{2130969428, 2130969470, 2130969471, 2130969472};
          PackageSubItem = new int[]{2130969473, 2130969474, 2130969475, 2130969476, 2130969477, 2130969478, 2130969479};
          PermissionItemView = new int[]{2130968580, 2130968581};
          PieChart = new int[]{2130969143, 2130969439};
          ProfitValueView = new int[]{2130969414, 2130969552, 2130969651, 2130969793, 2130969844, 2130969851};
          ProfitView = new int[]{2130968949, 2130969464, 2130969465, 2130969792};
          ProgressWheel = new int[]{2130969316, 2130969317, 2130969318, 2130969319, 2130969320, 2130969321, 2130969322, 2130969323, 2130969324, 2130969325};
          ReadMoreTextView = new int[]{2130968836, 2130969603, 2130969823, 2130969824, 2130969825, 2130969826, 2130969827};
          SalesProfitItem = new int[]{2130969290, 2130969504, 2130969505};
          SettingView = new int[]{2130969149, 2130969150, 2130969268, 2130969269, 2130969270, 2130969271, 2130969315, 2130969537, 2130969539, 2130969540, 2130969541, 2130969542, 2130969563, 2130969653, 2130969654, 2130969736};
          ShadowButton = new int[]{2130968986, 2130969635, 2130969750, 2130969751, 2130969752};
          SwitchTranslationView = new int[]{2130968825, 2130969436, 2130969675};
          SyncItemView = new int[]{2130969676};
          // Nine entries, one per calendar_cell state index.
          calendar_cell = new int[]{2130969833, 2130969834, 2130969835, 2130969836, 2130969837, 2130969838, 2130969839, 2130969840, 2130969841};
       }

       /**
        * The private constructor prevents instantiation, since the class only holds static tables.
        */
       private styleable() {
       }
    }

    /**
     * IDs of XML resources. They are not final, so they are read at runtime.
     */
    public static final class xml {
       public static int file_provider = 2132017155;
       public static int network_security_config = 2132017156;

       private xml() {
       }
    }
}
