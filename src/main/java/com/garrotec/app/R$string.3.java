package com.garrotec.app;

/**
 * Android string resource ids, one per field, passed to calls such as Context.getString or
 * TextView.setText. Each number must match an id in the resource table the app ships with. A
 * number that matches no resource makes the lookup throw Resources.NotFoundException. A number
 * that matches a different resource silently shows that other text.
 */
public final class R$string {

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
}
