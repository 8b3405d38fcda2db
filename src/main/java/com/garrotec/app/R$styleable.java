package com.garrotec.app;

/**
 * Attribute tables for custom views and layout behaviors. Each int[] lists the attribute resource
 * IDs of one styleable. Each Name_attr int is that attribute's position in its array, used with
 * TypedArray getters after obtainStyledAttributes. The fields are not final, so they are not
 * compile-time constants. Callers read the current value at runtime instead of having it copied
 * into their own bytecode.
 */
public final class R$styleable {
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
   public static int RalroLixItem_line_show;
   public static int RalroLixItem_profit_color = 1;
   public static int RalroLixItem_profit_name = 2;
   public static int[] RalroLixItem;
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
      RalroLixItem = new int[]{2130969290, 2130969504, 2130969505};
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
   private R$styleable() {
   }
}
