package com.garrotec.app;

/**
 * Each field holds an Android resource id for a string, passed to calls such as Context.getString
 * or TextView.setText. The fields are static but not final, so javac does not inline them as
 * compile-time constants. They cannot serve as case labels in a switch statement, and every use
 * reads the field at run time.
 */
public final class R$string {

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

}
