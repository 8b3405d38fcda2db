/*
 * Fixed arrays of string-resource IDs used as tab labels for several ad-analysis screens, each
 * exposed through its own getter. Each getter returns the shared static array itself, not a copy,
 * so a caller that writes into it changes the labels for every later caller.
 */
package com.garrotec.app.module.analysis.ad.manager;

import com.garrotec.app.R;

/**
 * @desc 资源
 */

public abstract class AdTabResources {
    private static final Integer[] atProductTabs = { R.string.ad_at_product, R.string.ad_at_target };
    private static final Integer[] spGroupTabs = { R.string.ad_sp_group, R.string.ad_manage_placement_BidAdjustment, R.string.ad_sp_no_target };
    /**
     * Four tabs; the first three match atTargetTabs and spGroupTabs only partly, so a change to
     * one set does not carry over to the others.
     */
    private static final Integer[] salesAdTabs = { R.string._SALES_ANALYSIS_TAG_AD, R.string.ad_at_target, R.string.ad_sp_no_target, R.string._ADVERTISEMENT_TH_SEARCH_TERM };
    private static final Integer[] commonProductTabs = { R.string._COMMON_TH_PRODUCT, R.string.ad_at_target, R.string.ad_sp_no_target, R.string._ADVERTISEMENT_TH_SEARCH_TERM };
    private static final Integer[] atTargetTabs = { R.string.ad_at_target, R.string.ad_sp_no_target, R.string._ADVERTISEMENT_TH_SEARCH_TERM };

    public static final Integer[] getCommonProductTabs() {
        return commonProductTabs;
    }

    public static final Integer[] getAtProductTabs() {
        return atProductTabs;
    }

    public static final Integer[] getAtTargetTabs() {
        return atTargetTabs;
    }

    public static final Integer[] getSpGroupTabs() {
        return spGroupTabs;
    }

    public static final Integer[] getSalesAdTabs() {
        return salesAdTabs;
    }
}
