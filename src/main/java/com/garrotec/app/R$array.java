package com.garrotec.app;

/**
 * Array IDs have no gaps, from 2130903040 to 2130903057, one per field in name order.
 */
public final class R$array {
private R$array() {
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
