package com.garrotec.app;

/**
 * Attribute fields are in ASCII name order and their values rise in that order, which puts the
 * capitalised Background first.
 */
public final class R$attr {
/**
 * The class only holds static IDs, and the private constructor keeps it from being instantiated.
 */
private R$attr() {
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
