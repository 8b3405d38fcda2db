package com.garrotec.app;

// Integer resource IDs for string resources, from the router names through the smart price labels.
public final class R$string {
  /**
   * Each ID packs three fields, read here as 0x7f120563: package byte 0x7f, type byte 0x12 (shared
   * by every entry in this class), and a 16-bit entry index 0x0563, which is 1379 in decimal. The
   * IDs run consecutively from here, one entry per field.
   */
  public static int _ROUTER_NAME_SALES_ANALYSIS_FOR_FINANCE=0x7f120563;

  /**
   * These fields are static but not final, so they are not compile-time constants. A switch case
   * label cannot use them, and every read happens at run time. An assignment to one of them
   * changes the ID that every later reader sees.
   */
  public static int _ROUTER_NAME_SALES_ANALYSIS_FOR_ORDER=0x7f120564;

  public static int _ROUTER_NAME_SHIPMENT=0x7f120565;

  /**
   * Pass these IDs to Android's Context.getString or Resources.getString. An int that has no entry
   * in the resource table makes those calls throw Resources.NotFoundException, so keep the values
   * matched to the packaged resources.
   */
  public static int _ROUTER_NAME_SMART_PRICE=0x7f120566;

  public static int _ROUTER_NAME_SWITCH_USER=0x7f120567;

  public static int _ROUTER_NAME_TEAM_KPI=0x7f120568;

  public static int _ROUTER_NAME_TREND=0x7f120569;

  public static int _ROUTER_PRODUCT_MANAGE=0x7f12056a;

  public static int _ROUTER_REVIEW_MANAGE=0x7f12056b;

  public static int _ROUTER_SHOP_ANALYSIS=0x7f12056c;

  public static int _SALES_ANALYSIS_AD_COST=0x7f12056d;

  public static int _SALES_ANALYSIS_AMZ_INSIDE_ORDER=0x7f12056e;

  public static int _SALES_ANALYSIS_AMZ_ORDER_ANALYSIS=0x7f12056f;

  public static int _SALES_ANALYSIS_AMZ_ORDER_COMMISSION=0x7f120570;

  public static int _SALES_ANALYSIS_AMZ_PROFIT=0x7f120571;

  public static int _SALES_ANALYSIS_AMZ_PROFIT_MARGIN=0x7f120572;

  public static int _SALES_ANALYSIS_AMZ_REFUND_COMMISSION=0x7f120573;

  public static int _SALES_ANALYSIS_AMZ_REFUND_MANAGE=0x7f120574;

  public static int _SALES_ANALYSIS_AMZ_SHIP_FEE=0x7f120575;

  public static int _SALES_ANALYSIS_AMZ_SHIP_FEE_MULTI=0x7f120576;

  public static int _SALES_ANALYSIS_AMZ_SHIP_FEE_ORDER=0x7f120577;

  public static int _SALES_ANALYSIS_AMZ_SHIP_FEE_REFUND=0x7f120578;

  /**
   * The list follows ASCII name order, where uppercase letters sort before lowercase ones. That is
   * why the mixed-case suffix "_show" comes after "_REFUND", one ID past 0x7f120578. The name is
   * used as it stands, with its lowercase tail.
   */
  public static int _SALES_ANALYSIS_AMZ_SHIP_FEE_show=0x7f120579;

  public static int _SALES_ANALYSIS_API_AUTH_DIALOG_CONTENT=0x7f12057a;

  public static int _SALES_ANALYSIS_API_AUTH_DIALOG_CONTENT_M=0x7f12057b;

  public static int _SALES_ANALYSIS_BY_TREND=0x7f12057c;

  public static int _SALES_ANALYSIS_CALCULATE_OPTION_BUSINESS_DESC=0x7f12057d;

  public static int _SALES_ANALYSIS_CALCULATE_REFUND_TIME_DESC=0x7f12057e;

  public static int _SALES_ANALYSIS_COMPARE_LAST_PERIOD=0x7f12057f;

  public static int _SALES_ANALYSIS_COST=0x7f120580;

  public static int _SALES_ANALYSIS_COST_ANALYSIS=0x7f120581;

  public static int _SALES_ANALYSIS_COST_COMPARE_SALE=0x7f120582;

  public static int _SALES_ANALYSIS_COST_COMPARE_SALE_M=0x7f120583;

  public static int _SALES_ANALYSIS_COST_FEE=0x7f120584;

  public static int _SALES_ANALYSIS_COST_STRUCTURE=0x7f120585;

  public static int _SALES_ANALYSIS_COST_TREND=0x7f120586;

  public static int _SALES_ANALYSIS_DETAILOFPRODUCTS=0x7f120587;

  public static int _SALES_ANALYSIS_FBAFEE=0x7f120588;

  public static int _SALES_ANALYSIS_FBA_STORAGE_FEE=0x7f120589;

  public static int _SALES_ANALYSIS_FBA_STORAGE_FEE_REFUND=0x7f12058a;

  public static int _SALES_ANALYSIS_FINANCE_TIP=0x7f12058b;

  public static int _SALES_ANALYSIS_FULFILLMENT=0x7f12058c;

  public static int _SALES_ANALYSIS_ILLUS_REAL_PROFIT_JP=0x7f12058d;

  public static int _SALES_ANALYSIS_INCOME=0x7f12058e;

  public static int _SALES_ANALYSIS_ITEM_CURRENCY=0x7f12058f;

  public static int _SALES_ANALYSIS_ITEM_SHIP=0x7f120590;

  public static int _SALES_ANALYSIS_LIMIT_CHECK_MIN=0x7f120591;

  public static int _SALES_ANALYSIS_LOGISTICS_DETAIL_REFUND=0x7f120592;

  public static int _SALES_ANALYSIS_LOGISTICS_DETAIL_SALE=0x7f120593;

  public static int _SALES_ANALYSIS_MULTI_LOGISTICS_COST=0x7f120594;

  public static int _SALES_ANALYSIS_MULTI_PURCHASE_COST=0x7f120595;

  /**
   * The same ordering rule puts the lowercase "_tip" name directly after its uppercase base name,
   * so its ID is the base ID plus one: 0x7f120595 then 0x7f120596.
   */
  public static int _SALES_ANALYSIS_MULTI_PURCHASE_COST_tip=0x7f120596;

  public static int _SALES_ANALYSIS_NET_SALES=0x7f120597;

  public static int _SALES_ANALYSIS_NOTE=0x7f120598;

  public static int _SALES_ANALYSIS_OPTIONAL=0x7f120599;

  public static int _SALES_ANALYSIS_ORDER_AMOUNT=0x7f12059a;

  public static int _SALES_ANALYSIS_ORDER_AMOUNT_PROMOTION=0x7f12059b;

  public static int _SALES_ANALYSIS_ORDER_ANALYSIS_DETAIL_COST=0x7f12059c;

  public static int _SALES_ANALYSIS_ORDER_ANALYSIS_DETAIL_ESTIMATE=0x7f12059d;

  public static int _SALES_ANALYSIS_ORDER_ANALYSIS_DETAIL_ITEM_COMMISSION=0x7f12059e;

  public static int _SALES_ANALYSIS_ORDER_ANALYSIS_DETAIL_ITEM_FBA=0x7f12059f;

  public static int _SALES_ANALYSIS_ORDER_ANALYSIS_DETAIL_ITEM_LOGISTICS=0x7f1205a0;

  public static int _SALES_ANALYSIS_ORDER_ANALYSIS_DETAIL_ITEM_OTHER=0x7f1205a1;

  public static int _SALES_ANALYSIS_ORDER_ANALYSIS_DETAIL_ITEM_PROMOTION=0x7f1205a2;

  public static int _SALES_ANALYSIS_ORDER_ANALYSIS_DETAIL_ITEM_PURCHASE=0x7f1205a3;

  public static int _SALES_ANALYSIS_ORDER_ANALYSIS_DETAIL_ITEM_SHIPPING=0x7f1205a4;

  public static int _SALES_ANALYSIS_ORDER_ANALYSIS_DETAIL_ITEM_TAX=0x7f1205a5;

  public static int _SALES_ANALYSIS_ORDER_ANALYSIS_DETAIL_LEGEND_COST=0x7f1205a6;

  public static int _SALES_ANALYSIS_ORDER_ANALYSIS_DETAIL_LEGEND_INCOME=0x7f1205a7;

  public static int _SALES_ANALYSIS_ORDER_ANALYSIS_DETAIL_TH_ITEM=0x7f1205a8;

  public static int _SALES_ANALYSIS_ORDER_ANALYSIS_DETAIL_TH_VALUE=0x7f1205a9;

  public static int _SALES_ANALYSIS_ORDER_ANALYSIS_DETAIL_WAITING_TIP=0x7f1205aa;

  public static int _SALES_ANALYSIS_ORDER_ANALYSIS_DETAIL_WAITING_TIPS=0x7f1205ab;

  public static int _SALES_ANALYSIS_ORDER_DATE=0x7f1205ac;

  public static int _SALES_ANALYSIS_ORDER_STATUS=0x7f1205ad;

  public static int _SALES_ANALYSIS_ORDER_STATUS_PENDING=0x7f1205ae;

  public static int _SALES_ANALYSIS_ORDER_STATUS_REFUND=0x7f1205af;

  public static int _SALES_ANALYSIS_ORDER_STATUS_SHIPPED=0x7f1205b0;

  /**
   * The trailing digit sorts after the bare name, so SHIPPED2 takes the next index after SHIPPED:
   * 0x05b0 then 0x05b1. The two are separate entries, and neither one stands in for the other.
   */
  public static int _SALES_ANALYSIS_ORDER_STATUS_SHIPPED2=0x7f1205b1;

  public static int _SALES_ANALYSIS_ORDER_STATUS_UNSHIPPED=0x7f1205b2;

  public static int _SALES_ANALYSIS_OTHER_AMZ_FEE=0x7f1205b3;

  public static int _SALES_ANALYSIS_OTHER_AMZ_SERVICE_FEE=0x7f1205b4;

  public static int _SALES_ANALYSIS_OTHER_COMPENSATEDCLAWBACK=0x7f1205b5;

  public static int _SALES_ANALYSIS_OTHER_COST=0x7f1205b6;

  public static int _SALES_ANALYSIS_OTHER_COUPON_PAYMENT=0x7f1205b7;

  public static int _SALES_ANALYSIS_OTHER_FBACUSTOMERRETURNPERUNITFEE=0x7f1205b8;

  public static int _SALES_ANALYSIS_OTHER_FBADISPOSALFEE=0x7f1205b9;

  public static int _SALES_ANALYSIS_OTHER_FBAINBOUNDCONVENIENCEFEE=0x7f1205ba;

  public static int _SALES_ANALYSIS_OTHER_FBAINBOUNDTRANSPORTATIONFEE=0x7f1205bb;

  public static int _SALES_ANALYSIS_OTHER_FBAINTERNATIONALFREIGHTFEE=0x7f1205bc;

  public static int _SALES_ANALYSIS_OTHER_FBALONGTERMSTORAGEFEE=0x7f1205bd;

  public static int _SALES_ANALYSIS_OTHER_FBAREMOVALFEE=0x7f1205be;

  public static int _SALES_ANALYSIS_OTHER_FBASTORAGEFEE=0x7f1205bf;

  public static int _SALES_ANALYSIS_OTHER_FBA_INTERNATIONAL_INBOUND_FREIGHT_TEX_AND_DUTY=0x7f1205c0;

  public static int _SALES_ANALYSIS_OTHER_FINANCEOTHERFEE=0x7f1205c1;

  public static int _SALES_ANALYSIS_OTHER_NONSUBSCRIPTIONFEEADJ=0x7f1205c2;

  public static int _SALES_ANALYSIS_OTHER_ORDER_PAYMENT=0x7f1205c3;

  public static int _SALES_ANALYSIS_OTHER_PAID_SERVICE_FEE=0x7f1205c4;

  public static int _SALES_ANALYSIS_OTHER_REVERSALREIMBURSEMENT=0x7f1205c5;

  public static int _SALES_ANALYSIS_OTHER_SELLERDEALPAYMENT=0x7f1205c6;

  public static int _SALES_ANALYSIS_OTHER_SUBSCRIPTION=0x7f1205c7;

  public static int _SALES_ANALYSIS_OTHER_WAREHOUSEDAMAGE=0x7f1205c8;

  public static int _SALES_ANALYSIS_OTHER_WAREHOUSELOST=0x7f1205c9;

  public static int _SALES_ANALYSIS_PROFIT=0x7f1205ca;

  public static int _SALES_ANALYSIS_PROMOTION=0x7f1205cb;

  public static int _SALES_ANALYSIS_PURCHASE_COST=0x7f1205cc;

  public static int _SALES_ANALYSIS_PURCHASE_DETAIL_REFUND=0x7f1205cd;

  public static int _SALES_ANALYSIS_PURCHASE_DETAIL_SALE=0x7f1205ce;

  /**
   * This "_tip" entry again sits one past its base name, here _SALES_ANALYSIS_PURCHASE_DETAIL_SALE
   * at 0x7f1205ce.
   */
  public static int _SALES_ANALYSIS_PURCHASE_DETAIL_SALE_tip=0x7f1205cf;

  public static int _SALES_ANALYSIS_REAL_PROFIT=0x7f1205d0;

  public static int _SALES_ANALYSIS_REFERRAL_FEE=0x7f1205d1;

  public static int _SALES_ANALYSIS_REFUND_ANALYSIS=0x7f1205d2;

  public static int _SALES_ANALYSIS_REFUND_LOGISTICS_COST=0x7f1205d3;

  public static int _SALES_ANALYSIS_REFUND_MONEY=0x7f1205d4;

  public static int _SALES_ANALYSIS_REFUND_MONEY_RATE=0x7f1205d5;

  public static int _SALES_ANALYSIS_REFUND_NUM=0x7f1205d6;

  public static int _SALES_ANALYSIS_REFUND_PURCHASE_COST=0x7f1205d7;

  /**
   * This lowercase-suffixed entry follows _SALES_ANALYSIS_REFUND_PURCHASE_COST by one index,
   * 0x05d7 then 0x05d8, under the same ASCII ordering.
   */
  public static int _SALES_ANALYSIS_REFUND_PURCHASE_COST_tip=0x7f1205d8;

  public static int _SALES_ANALYSIS_REFUND_SOARED=0x7f1205d9;

  public static int _SALES_ANALYSIS_RELATIVE_ORDER_LIST=0x7f1205da;

  public static int _SALES_ANALYSIS_REMOVE_LOGISTICS_COST=0x7f1205db;

  public static int _SALES_ANALYSIS_REMOVE_PURCHASE_COST=0x7f1205dc;

  public static int _SALES_ANALYSIS_SALE_CHANNELS=0x7f1205dd;

  public static int _SALES_ANALYSIS_SALE_PLUMMETED=0x7f1205de;

  public static int _SALES_ANALYSIS_SALE_SOARED=0x7f1205df;

  public static int _SALES_ANALYSIS_SELECT=0x7f1205e0;

  public static int _SALES_ANALYSIS_SELECT_TAG=0x7f1205e1;

  public static int _SALES_ANALYSIS_SHIPPING=0x7f1205e2;

  public static int _SALES_ANALYSIS_SHIPPING_CHARGE=0x7f1205e3;

  public static int _SALES_ANALYSIS_SOLD_LOGISTICS_COST=0x7f1205e4;

  public static int _SALES_ANALYSIS_SOLD_PURCHASE_COST=0x7f1205e5;

  public static int _SALES_ANALYSIS_STATUS=0x7f1205e6;

  public static int _SALES_ANALYSIS_TAB_COMPARE=0x7f1205e7;

  public static int _SALES_ANALYSIS_TAG=0x7f1205e8;

  public static int _SALES_ANALYSIS_TAG_AD=0x7f1205e9;

  public static int _SALES_ANALYSIS_TAG_CLICK_FARM=0x7f1205ea;

  public static int _SALES_ANALYSIS_TAG_FILTER=0x7f1205eb;

  public static int _SALES_ANALYSIS_TAG_ORDERS=0x7f1205ec;

  public static int _SALES_ANALYSIS_TAG_V=0x7f1205ed;

  public static int _SALES_ANALYSIS_TAX_FEE=0x7f1205ee;

  public static int _SALES_ANALYSIS_TAX_SETTING_AD_TAX=0x7f1205ef;

  public static int _SALES_ANALYSIS_TAX_SETTING_CALCULATE_TITLE=0x7f1205f0;

  public static int _SALES_ANALYSIS_TAX_SETTING_PROFIT_BY_NET_PRINCIPAL=0x7f1205f1;

  public static int _SALES_ANALYSIS_TAX_SETTING_PROFIT_BY_TOTAL_PRINCIPAL=0x7f1205f2;

  public static int _SALES_ANALYSIS_TAX_SETTING_PROFIT_SETTING=0x7f1205f3;

  public static int _SALES_ANALYSIS_TAX_SETTING_REFUND_COST_FBA=0x7f1205f4;

  public static int _SALES_ANALYSIS_TAX_SETTING_REFUND_COST_FBM=0x7f1205f5;

  public static int _SALES_ANALYSIS_TAX_SETTING_REFUND_COST_FBM_2=0x7f1205f6;

  public static int _SALES_ANALYSIS_TAX_SETTING_REFUND_TITLE=0x7f1205f7;

  public static int _SALES_ANALYSIS_TAX_SETTING_REFUND_TYPE2=0x7f1205f8;

  public static int _SALES_ANALYSIS_TAX_SETTING_SALE_TAX=0x7f1205f9;

  public static int _SALES_ANALYSIS_TAX_SETTING_SETTING=0x7f1205fa;

  public static int _SALES_ANALYSIS_TOTAL_COST=0x7f1205fb;

  public static int _SALES_ANALYSIS_TRANSACTION_DATE=0x7f1205fc;

  public static int _SALES_ANALYSIS_TRANSACTION_TYPE=0x7f1205fd;

  public static int _SALES_ANALYSIS_UNDER_STOCK=0x7f1205fe;

  public static int _SALES_ANALYSIS_VIEW_ORDER_LIST=0x7f1205ff;

  /**
   * The sequence crosses a byte boundary without a gap. 0x7f1205ff (entry 1535) is followed by
   * 0x7f120600 (entry 1536), because the whole lower 16 bits form a single counter. This is also
   * where the names move from the _SALES_ANALYSIS group to the _SALE_ and _SECONDARY groups: '_'
   * sorts after 'S' in "_SALES", which puts "_SALE_" after every "_SALES_" name.
   */
  public static int _SALE_PLUGIN_INSTRUCTIONS=0x7f120600;

  public static int _SECONDARY_ACCOUNT_NAME=0x7f120601;

  public static int _SECONDARY_ACCOUNT_TITLE=0x7f120602;

  public static int _SHIPMENT_MANAGE_BTN_ON_SEARCH=0x7f120603;

  public static int _SHIPMENT_MANAGE_DETAIL_OASIN=0x7f120604;

  public static int _SHIPMENT_MANAGE_ILL_UNSTOCK=0x7f120605;

  public static int _SHIPMENT_MANAGE_STATUS_CENTER=0x7f120606;

  public static int _SHIPMENT_MANAGE_STATUS_DONE=0x7f120607;

  public static int _SHIPMENT_MANAGE_STATUS_INTRANSIT=0x7f120608;

  public static int _SHIPMENT_MANAGE_STATUS_ROAD=0x7f120609;

  public static int _SHIPMENT_MANAGE_TH_SEND_RECEIVE=0x7f12060a;

  public static int _SHIPMENT_MANAGE_TH_SHIPMENT_NAME=0x7f12060b;

  public static int _SHIPMENT_MANAGE_TH_TRACKING_ID=0x7f12060c;

  public static int _SHIPMENT_MANAGE_TH_UPDATE_TIME=0x7f12060d;

  public static int _SHIPMENT_MANAGE_TH_WAITING=0x7f12060e;

  public static int _SIDEBAR_AUTHORIZE_NOW=0x7f12060f;

  public static int _SIDEBAR_CURRENT=0x7f120610;

  public static int _SIDEBAR_TEXT_SWITCH=0x7f120611;

  public static int _SIDEBAR_TEXT_UNAUTHORIZED=0x7f120612;

  public static int _SMART_PRICE_ACTIVE_SKUS=0x7f120613;

  public static int _SMART_PRICE_BATCH_STRATEGY_TIP=0x7f120614;

  public static int _SMART_PRICE_BIDDING_TYPE_FIGHT_BUY_BOX=0x7f120615;

  public static int _SMART_PRICE_BIDDING_TYPE_HAS_BUY_BOX=0x7f120616;

  public static int _SMART_PRICE_BTN_PRICE_LOG=0x7f120617;

  /**
   * The "_APP" variant is a separate entry, one index after the base button label, and it keeps
   * its own ID.
   */
  public static int _SMART_PRICE_BTN_PRICE_LOG_APP=0x7f120618;

  public static int _SMART_PRICE_BUYER_HISTORY=0x7f120619;

  public static int _SMART_PRICE_FIGHT_LABEL_FBA=0x7f12061a;

  public static int _SMART_PRICE_FIGHT_LABEL_FBM=0x7f12061b;

  public static int _SMART_PRICE_FOLLOW_LABEL_CONDITION=0x7f12061c;

  public static int _SMART_PRICE_HAS_CHECKBOX_FBA=0x7f12061d;

  public static int _SMART_PRICE_HAS_CHECKBOX_FBM=0x7f12061e;

  public static int _SMART_PRICE_HAS_HIGH_TYPE=0x7f12061f;

  public static int _SMART_PRICE_HAS_LABEL_NO_PIGGY=0x7f120620;

  public static int _SMART_PRICE_HAS_LABEL_PIGGY=0x7f120621;

  public static int _SMART_PRICE_HAS_LOW_TYPE=0x7f120622;

  public static int _SMART_PRICE_HAS_METHOD_BUY_BOX=0x7f120623;

  public static int _SMART_PRICE_HAS_METHOD_LOW=0x7f120624;

  public static int _SMART_PRICE_HAS_METHOD_NO=0x7f120625;

  public static int _SMART_PRICE_HAS_MIDDLE_TYPE=0x7f120626;

  /**
   * MIDDLE_TYPE2 is one index past MIDDLE_TYPE (0x0626 then 0x0627), because a digit suffix sorts
   * after the shorter name.
   */
  public static int _SMART_PRICE_HAS_MIDDLE_TYPE2=0x7f120627;

  public static int _SMART_PRICE_HIGHEST_PRICE=0x7f120628;

  public static int _SMART_PRICE_INFO_PRODUCT_STATUS_OPTION_NEW=0x7f120629;

  public static int _SMART_PRICE_INFO_RULE_DESC=0x7f12062a;

  public static int _SMART_PRICE_INFO_RULE_NAME=0x7f12062b;

  public static int _SMART_PRICE_LOWEST_TYPE_EXAMPLE_EQUALLY=0x7f12062c;

  public static int _SMART_PRICE_MIDDLE_EXAMPLE_HIGH=0x7f12062d;

  public static int _SMART_PRICE_MIDDLE_EXAMPLE_LOW=0x7f12062e;

  public static int _SMART_PRICE_MIDDLE_EXAMPLE_NONE=0x7f12062f;

  public static int _SMART_PRICE_NO_RULE=0x7f120630;

  public static int _SMART_PRICE_OPTION_FIXED=0x7f120631;

  public static int _SMART_PRICE_OPTION_HIGH_PRICE=0x7f120632;

  public static int _SMART_PRICE_OPTION_LATEST_PRICE=0x7f120633;

  public static int _SMART_PRICE_OPTION_LOW_PRICE=0x7f120634;

  public static int _SMART_PRICE_OPTION_MINUS=0x7f120635;

  public static int _SMART_PRICE_OPTION_NO=0x7f120636;

  public static int _SMART_PRICE_OPTION_OTHER_PRICE=0x7f120637;

  public static int _SMART_PRICE_OPTION_OTHER_PRICE_EQUALLY=0x7f120638;

  public static int _SMART_PRICE_OPTION_PAUSE=0x7f120639;

  public static int _SMART_PRICE_OPTION_PERCENT=0x7f12063a;

  public static int _SMART_PRICE_OPTION_PLUS=0x7f12063b;

  public static int _SMART_PRICE_OPTION_STANDARD=0x7f12063c;

  public static int _SMART_PRICE_PIGGY_PRICE=0x7f12063d;

  public static int _SMART_PRICE_PIGGY_SELLER=0x7f12063e;

  public static int _SMART_PRICE_PLACEHOLDER_BATCH=0x7f12063f;

  public static int _SMART_PRICE_PLACEHOLDER_SALE=0x7f120640;

  public static int _SMART_PRICE_PLACEHOLDER_STRATEGY=0x7f120641;

  /**
   * "_choose" is another lowercase suffix that lands directly after its uppercase base, 0x7f120641
   * then 0x7f120642. The pair at 0x7f120647 and 0x7f120648 follows the same pattern.
   */
  public static int _SMART_PRICE_PLACEHOLDER_STRATEGY_choose=0x7f120642;

  public static int _SMART_PRICE_RULE_IMPORTANT_TIP=0x7f120643;

  public static int _SMART_PRICE_RULE_PRICE_TYPE=0x7f120644;

  public static int _SMART_PRICE_RULE_PRICE_TYPE_BY_DAY=0x7f120645;

  public static int _SMART_PRICE_SCHEDULING_HISTORY=0x7f120646;

  public static int _SMART_PRICE_SCHEDULING_STRATEGY=0x7f120647;

  public static int _SMART_PRICE_SCHEDULING_STRATEGY_choose=0x7f120648;

  public static int _SMART_PRICE_STEP_BIDDING_TYPE=0x7f120649;

  public static int _SMART_PRICE_STEP_BUY_BOX=0x7f12064a;

  public static int _SMART_PRICE_STEP_FIGHT_BUY_BOX=0x7f12064b;

  public static int _SMART_PRICE_STEP_FOLLOW=0x7f12064c;

  public static int _SMART_PRICE_STEP_INFO=0x7f12064d;

  public static int _SMART_PRICE_STEP_RULE=0x7f12064e;

  public static int _SMART_PRICE_TAB_PRODUCT=0x7f12064f;

  /**
   * Likewise, the "_APP" tab label sits one past _SMART_PRICE_TAB_PRODUCT, at 0x7f12064f then
   * 0x7f120650.
   */
  public static int _SMART_PRICE_TAB_PRODUCT_APP=0x7f120650;

  /**
   * This is the last ID in the run. 0x0651 - 0x0563 = 0xEE = 238, so the class holds 239
   * consecutive entries, and each one is unique within type 0x12.
   */
  public static int _SMART_PRICE_TH_AFTER_ADJUSTMENT=0x7f120651;
}
