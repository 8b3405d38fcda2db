/*
 * Maps the view ids of sort options to the field-name and direction strings used as sort
 * parameters. Both methods compare the id against R.id constants in order, the first match wins,
 * and unmatched ids fall back to a default, so neither method returns null. Callers go through the
 * INSTANCE singleton. For example, R.id.sort_inventory_fba gives field "FBA" and order "", while
 * R.id.order_asc gives order "asc".
 */
package com.garrotec.app.util;

import com.garrotec.app.R;

/**
 * 封装排序类型与字段名称与升降序之间的转换
 */
public final class SortTypeMapper {

    /**
     * Holds the only instance, because the constructor is private and both methods are instance
     * methods.
     */
    public static final SortTypeMapper INSTANCE = new SortTypeMapper();

    private SortTypeMapper() {
        // 工具类禁止实例化
    }

    /**
     * 根据点击 ID 获取排序字段：
     */
    public final String getSortFieldName(int typeId) {
        // An if/else chain works whether or not R.id fields are compile-time constants, which a
        // switch would require.
        if (typeId == R.id.sort_inventory_fba) {
            return "FBA";
        } else if (typeId == R.id.sort_inventory_seller) {
            return "Seller";
        } else if (typeId == R.id.sort_inventory_all) {
            return "FBA&Seller";
        } else if (typeId == R.id.sort_inventory_num) {
            return "stockQuantity";
        } else if (typeId == R.id.sale_predict_sell_day) {
            return "expectDays";
        } else if (typeId == R.id.sort_inventory_7sum) {
            return "sum7";
        } else if (typeId == R.id.sort_inventory_15sum) {
            return "sum15";
        } else if (typeId == R.id.sort_inventory_30sum) {
            return "sum30";
        } else if (typeId == R.id.sort_type_sell_count) {
            return "quantity";
        } else if (typeId == R.id.sort_type_sell) {
            return "principal";
        } else if (typeId == R.id.sort_type_profit) {
            return "profit";
        } else if (typeId == R.id.sort_type_profit_ratio) {
            return "profitRate";
        } else if (typeId == R.id.sort_type_cost) {
            return "cost";
        } else if (typeId == R.id.sort_type_refund_rate) {
            return "refundRate";
        } else if (typeId == R.id.sort_type_refound_goods) {
            return "quantityRefund";
        } else if (typeId == R.id.sort_type_refound) {
            return "refund";
        } else if (typeId == R.id.sort_trend_visit) {
            return "sumVisits";
        } else if (typeId == R.id.sort_trend_sell_count) {
            return "sumQuantity";
        } else if (typeId == R.id.sort_trend_conversion) {
            return "sumConv";
        } else if (typeId == R.id.sort_trend_sales) {
            return "sumAmount";
        } else if (typeId == R.id.sort_trend_pv) {
            return "pageVisits";
        } else if (typeId == R.id.sort_trend_buybtn) {
            return "buyButtonRate";
        } else if (typeId == R.id.sort_ad_sales) {
            return "sales";
        } else if (typeId == R.id.sort_ad_cost) {
            return "spend";
        } else if (typeId == R.id.sort_ad_acos) {
            return "acos";
        } else {
            // Unmatched ids, including the order ids, give "quantity", the same value as
            // sort_type_sell_count.
            return "quantity";
        }
    }

    /**
     * 根据升降序获取排序类型
     */
    public final String getOrderValue(int typeId) {
        // The three inventory-type options are checked first and return "", meaning no direction
        // string for that choice.
        if (typeId == R.id.sort_inventory_fba || typeId == R.id.sort_inventory_seller
                || typeId == R.id.sort_inventory_all) {
            return "";
        } else if (typeId == R.id.order_des) {
            return "desc";
        } else if (typeId == R.id.order_asc) {
            return "asc";
        }
        // Any other id, such as a field id like sort_ad_acos, defaults to "desc".
        return "desc";
    }
}
