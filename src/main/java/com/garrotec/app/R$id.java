package com.garrotec.app;

/**
 * View ids for layouts, one public static int per id name, used with findViewById and similar
 * lookups. The fields are not final, so they are not compile-time constants. Java rejects them as
 * switch case labels, so code that branches on a view id must compare with if/else. The values are
 * assigned by the resource build and can change when ids are added or removed. Never store them in
 * preferences, files or saved state across builds, and never write a literal in place of the
 * field.
 */
public final class R$id {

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
