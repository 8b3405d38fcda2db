/*
 * Binds the views of the layout_pk_group_items layout to typed fields: a LinearLayout root plus 54
 * PackageSubItem children, each held in a public final field. Callers either inflate the layout
 * through one of the two inflate overloads, which both end in bind, or call bind directly on a
 * view tree they already hold. bind looks up every child by resource ID in a fixed order, and it
 * calls the private constructor only when all 54 lookups succeed. If any lookup returns null, no
 * instance is built and a NullPointerException naming the first missing ID is thrown, so an
 * existing instance never holds a null child.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;
import com.garrotec.app.widget.PackageSubItem;

/**
 * Holds direct references to the root LinearLayout and its 54 PackageSubItem children, so callers
 * reach them through fields instead of repeated findViewById calls. Instances exist only through
 * bind, because the constructor is private. The fields are final, so each binding stays tied to
 * the view tree it was built from; inflating the layout again produces a new binding.
 */
public final class LayoutPkGroupItemsBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
     * LinearLayout. Its value comes from the cast in bind, so the root of any tree passed to bind
     * must be a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The child fields are declared in alphabetical order of their names. The constructor
     * parameters and the lookups in bind use the same order, which keeps the three lists easy to
     * compare when a view is added or removed.
     */
    @NonNull
    public final PackageSubItem accountStatus;

    /**
     * Like every child field, this one is non-null for the whole life of the instance, because
     * bind checks each lookup for null before it calls the constructor.
     */
    @NonNull
    public final PackageSubItem aioBuyerMessageCounts;

    @NonNull
    public final PackageSubItem aioOrdersLimit;

    @NonNull
    public final PackageSubItem aioSubAccountCounts;

    @NonNull
    public final PackageSubItem appAccess;

    @NonNull
    public final PackageSubItem fbaInventory;

    @NonNull
    public final PackageSubItem fbaInventorySummery;

    @NonNull
    public final PackageSubItem multiDeliveryOrder;

    /**
     * The pk-prefixed fields follow the same pattern as the rest: one PackageSubItem per view ID,
     * assigned once in the constructor and never reassigned.
     */
    @NonNull
    public final PackageSubItem pkAdAna;

    @NonNull
    public final PackageSubItem pkAdAutoPricing;

    @NonNull
    public final PackageSubItem pkAdHosting;

    @NonNull
    public final PackageSubItem pkAdPricing;

    @NonNull
    public final PackageSubItem pkAdvertiseFrequent;

    @NonNull
    public final PackageSubItem pkAdvertiseKeywordAnalysis;

    @NonNull
    public final PackageSubItem pkAdvertiseManage;

    @NonNull
    public final PackageSubItem pkAdvertisingReports;

    @NonNull
    public final PackageSubItem pkCriticalReview;

    @NonNull
    public final PackageSubItem pkFeedbackReview;

    @NonNull
    public final PackageSubItem pkKeywordRank;

    @NonNull
    public final PackageSubItem pkListing;

    @NonNull
    public final PackageSubItem pkListingManagement;

    @NonNull
    public final PackageSubItem pkListingShipment;

    @NonNull
    public final PackageSubItem pkListingSkuNum;

    @NonNull
    public final PackageSubItem pkListingUpdatePriceTime;

    @NonNull
    public final PackageSubItem pkMailplanRequestComment;

    @NonNull
    public final PackageSubItem pkMarketingEmail;

    @NonNull
    public final PackageSubItem pkMultiAdCompare;

    @NonNull
    public final PackageSubItem pkQa;

    @NonNull
    public final PackageSubItem pkRefundReport;

    @NonNull
    public final PackageSubItem pkReviewAna;

    @NonNull
    public final PackageSubItem pkReviewFbFrequent;

    /**
     * This field and pkStoreTitle are ordinary PackageSubItem views in this binding; nothing in
     * this class handles them differently from the other children.
     */
    @NonNull
    public final PackageSubItem pkStockTitle;

    @NonNull
    public final PackageSubItem pkStoreAna;

    @NonNull
    public final PackageSubItem pkStoreCategory;

    @NonNull
    public final PackageSubItem pkStoreCategoryFrequent;

    @NonNull
    public final PackageSubItem pkStoreClaimant;

    @NonNull
    public final PackageSubItem pkStoreCp;

    @NonNull
    public final PackageSubItem pkStoreDatePickRange;

    @NonNull
    public final PackageSubItem pkStoreExportData;

    @NonNull
    public final PackageSubItem pkStoreFollow;

    @NonNull
    public final PackageSubItem pkStoreHistoryData;

    @NonNull
    public final PackageSubItem pkStoreInventory;

    @NonNull
    public final PackageSubItem pkStoreInventoryTurnover;

    @NonNull
    public final PackageSubItem pkStoreOrderTag;

    @NonNull
    public final PackageSubItem pkStoreRealTimeData;

    @NonNull
    public final PackageSubItem pkStoreReport;

    @NonNull
    public final PackageSubItem pkStoreSaleFinancial;

    @NonNull
    public final PackageSubItem pkStoreSaleOrder;

    @NonNull
    public final PackageSubItem pkStoreTitle;

    @NonNull
    public final PackageSubItem pkStoreTrend;

    @NonNull
    public final PackageSubItem pkStoreTrendCompare;

    @NonNull
    public final PackageSubItem pkSubManageCustomer;

    /**
     * productDailyReport and teamKpi come after the pk-prefixed fields only because of the
     * alphabetical order of the names.
     */
    @NonNull
    public final PackageSubItem productDailyReport;

    @NonNull
    public final PackageSubItem teamKpi;

    /**
     * Takes the root and the 54 children as positional arguments that all share the type
     * PackageSubItem. The compiler therefore cannot catch two swapped arguments, and a swap would
     * silently give a field the wrong view. Any change to this list must match the argument order
     * of the call in bind.
     */
    private LayoutPkGroupItemsBinding(@NonNull LinearLayout rootView, @NonNull PackageSubItem accountStatus,
            @NonNull PackageSubItem aioBuyerMessageCounts, @NonNull PackageSubItem aioOrdersLimit,
            @NonNull PackageSubItem aioSubAccountCounts, @NonNull PackageSubItem appAccess,
            @NonNull PackageSubItem fbaInventory, @NonNull PackageSubItem fbaInventorySummery,
            @NonNull PackageSubItem multiDeliveryOrder, @NonNull PackageSubItem pkAdAna,
            @NonNull PackageSubItem pkAdAutoPricing, @NonNull PackageSubItem pkAdHosting,
            @NonNull PackageSubItem pkAdPricing, @NonNull PackageSubItem pkAdvertiseFrequent,
            @NonNull PackageSubItem pkAdvertiseKeywordAnalysis, @NonNull PackageSubItem pkAdvertiseManage,
            @NonNull PackageSubItem pkAdvertisingReports, @NonNull PackageSubItem pkCriticalReview,
            @NonNull PackageSubItem pkFeedbackReview, @NonNull PackageSubItem pkKeywordRank,
            @NonNull PackageSubItem pkListing, @NonNull PackageSubItem pkListingManagement,
            @NonNull PackageSubItem pkListingShipment, @NonNull PackageSubItem pkListingSkuNum,
            @NonNull PackageSubItem pkListingUpdatePriceTime,
            @NonNull PackageSubItem pkMailplanRequestComment, @NonNull PackageSubItem pkMarketingEmail,
            @NonNull PackageSubItem pkMultiAdCompare, @NonNull PackageSubItem pkQa,
            @NonNull PackageSubItem pkRefundReport, @NonNull PackageSubItem pkReviewAna,
            @NonNull PackageSubItem pkReviewFbFrequent, @NonNull PackageSubItem pkStockTitle,
            @NonNull PackageSubItem pkStoreAna, @NonNull PackageSubItem pkStoreCategory,
            @NonNull PackageSubItem pkStoreCategoryFrequent, @NonNull PackageSubItem pkStoreClaimant,
            @NonNull PackageSubItem pkStoreCp, @NonNull PackageSubItem pkStoreDatePickRange,
            @NonNull PackageSubItem pkStoreExportData, @NonNull PackageSubItem pkStoreFollow,
            @NonNull PackageSubItem pkStoreHistoryData, @NonNull PackageSubItem pkStoreInventory,
            @NonNull PackageSubItem pkStoreInventoryTurnover,
            @NonNull PackageSubItem pkStoreOrderTag, @NonNull PackageSubItem pkStoreRealTimeData,
            @NonNull PackageSubItem pkStoreReport, @NonNull PackageSubItem pkStoreSaleFinancial,
            @NonNull PackageSubItem pkStoreSaleOrder, @NonNull PackageSubItem pkStoreTitle,
            @NonNull PackageSubItem pkStoreTrend, @NonNull PackageSubItem pkStoreTrendCompare,
            @NonNull PackageSubItem pkSubManageCustomer,
            @NonNull PackageSubItem productDailyReport, @NonNull PackageSubItem teamKpi) {
        // Only stores references and does no checks of its own; the non-null guarantee rests
        // entirely on the null checks in bind that run before this constructor is reached.
        this.rootView = rootView;
        this.accountStatus = accountStatus;
        this.aioBuyerMessageCounts = aioBuyerMessageCounts;
        this.aioOrdersLimit = aioOrdersLimit;
        this.aioSubAccountCounts = aioSubAccountCounts;
        this.appAccess = appAccess;
        this.fbaInventory = fbaInventory;
        this.fbaInventorySummery = fbaInventorySummery;
        this.multiDeliveryOrder = multiDeliveryOrder;
        this.pkAdAna = pkAdAna;
        this.pkAdAutoPricing = pkAdAutoPricing;
        this.pkAdHosting = pkAdHosting;
        this.pkAdPricing = pkAdPricing;
        this.pkAdvertiseFrequent = pkAdvertiseFrequent;
        this.pkAdvertiseKeywordAnalysis = pkAdvertiseKeywordAnalysis;
        this.pkAdvertiseManage = pkAdvertiseManage;
        this.pkAdvertisingReports = pkAdvertisingReports;
        this.pkCriticalReview = pkCriticalReview;
        this.pkFeedbackReview = pkFeedbackReview;
        this.pkKeywordRank = pkKeywordRank;
        this.pkListing = pkListing;
        this.pkListingManagement = pkListingManagement;
        this.pkListingShipment = pkListingShipment;
        this.pkListingSkuNum = pkListingSkuNum;
        this.pkListingUpdatePriceTime = pkListingUpdatePriceTime;
        this.pkMailplanRequestComment = pkMailplanRequestComment;
        this.pkMarketingEmail = pkMarketingEmail;
        this.pkMultiAdCompare = pkMultiAdCompare;
        this.pkQa = pkQa;
        this.pkRefundReport = pkRefundReport;
        this.pkReviewAna = pkReviewAna;
        this.pkReviewFbFrequent = pkReviewFbFrequent;
        this.pkStockTitle = pkStockTitle;
        this.pkStoreAna = pkStoreAna;
        this.pkStoreCategory = pkStoreCategory;
        this.pkStoreCategoryFrequent = pkStoreCategoryFrequent;
        this.pkStoreClaimant = pkStoreClaimant;
        this.pkStoreCp = pkStoreCp;
        this.pkStoreDatePickRange = pkStoreDatePickRange;
        this.pkStoreExportData = pkStoreExportData;
        this.pkStoreFollow = pkStoreFollow;
        this.pkStoreHistoryData = pkStoreHistoryData;
        this.pkStoreInventory = pkStoreInventory;
        this.pkStoreInventoryTurnover = pkStoreInventoryTurnover;
        this.pkStoreOrderTag = pkStoreOrderTag;
        this.pkStoreRealTimeData = pkStoreRealTimeData;
        this.pkStoreReport = pkStoreReport;
        this.pkStoreSaleFinancial = pkStoreSaleFinancial;
        this.pkStoreSaleOrder = pkStoreSaleOrder;
        this.pkStoreTitle = pkStoreTitle;
        this.pkStoreTrend = pkStoreTrend;
        this.pkStoreTrendCompare = pkStoreTrendCompare;
        this.pkSubManageCustomer = pkSubManageCustomer;
        this.productDailyReport = productDailyReport;
        this.teamKpi = teamKpi;
    }

    /**
     * Satisfies ViewBinding with a covariant LinearLayout return type, so callers that need
     * LinearLayout-specific methods can use the result without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same root object that was handed to bind, which lets callers pass it to
        // setContentView or add it to a parent themselves.
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment. With a null parent, LayoutInflater does not build
     * layout params for the root from the layout's layout_ attributes, so the caller sets them
     * when it adds the root to a parent.
     */
    @NonNull
    public static LayoutPkGroupItemsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When parent is non-null it supplies the layout params for the inflated root. If
     * attachToParent is true, parent must be non-null, because it is dereferenced to add the view.
     */
    @NonNull
    public static LayoutPkGroupItemsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false for attachment and adds the view separately below. The returned View
        // is therefore the inflated layout root itself, not the parent that LayoutInflater would
        // return if it attached the view. bind needs that layout root to cast it and search under
        // it.
        View root = inflater.inflate(R.layout.layout_pk_group_items, parent, false);
        // Adding the view by hand produces the same parent-child result as letting LayoutInflater
        // attach it, while root still points at the layout root.
        if (attachToParent) {
            parent.addView(root);
        }
        // Every inflate path goes through bind, so the checks for missing views apply the same way
        // to freshly inflated layouts and to trees passed in from outside.
        return bind(root);
    }

    /**
     * Accepts any view, not only one produced by the inflate methods. The view must contain a
     * PackageSubItem under each required ID, and it must itself be a LinearLayout, because the
     * cast in the constructor call runs only after all lookups pass and would throw
     * ClassCastException otherwise.
     */
    @NonNull
    public static LayoutPkGroupItemsBinding bind(@NonNull View rootView) {
        // Look up every required child; the first one that is missing is reported by its ID.
        int id;
        // The labeled block gives every failed lookup a single exit. A break jumps past the return
        // to the error code after the block, so that code runs only when a view is missing, while
        // the success path returns from inside the block.
        missingId: {
            // id is reassigned before each lookup, so after a break it still holds the ID that
            // failed. For example, if account_status is found but aio_buyer_message_counts is not,
            // the break at the second check leaves id equal to R.id.aio_buyer_message_counts, and
            // that ID is the one named in the exception.
            id = R.id.account_status;
            // findChildViewById searches the views under rootView, not rootView itself. Its
            // generic result is assigned to a PackageSubItem variable, so a view that has this ID
            // but a different class throws ClassCastException here rather than taking the null
            // path.
            PackageSubItem accountStatus = ViewBindings.findChildViewById(rootView, id);
            if (accountStatus == null) {
                break missingId;
            }

            id = R.id.aio_buyer_message_counts;
            PackageSubItem aioBuyerMessageCounts = ViewBindings.findChildViewById(rootView, id);
            if (aioBuyerMessageCounts == null) {
                break missingId;
            }

            id = R.id.aio_orders_limit;
            PackageSubItem aioOrdersLimit = ViewBindings.findChildViewById(rootView, id);
            if (aioOrdersLimit == null) {
                break missingId;
            }

            id = R.id.aio_sub_account_counts;
            PackageSubItem aioSubAccountCounts = ViewBindings.findChildViewById(rootView, id);
            if (aioSubAccountCounts == null) {
                break missingId;
            }

            id = R.id.app_access;
            PackageSubItem appAccess = ViewBindings.findChildViewById(rootView, id);
            if (appAccess == null) {
                break missingId;
            }

            id = R.id.fba_inventory;
            PackageSubItem fbaInventory = ViewBindings.findChildViewById(rootView, id);
            if (fbaInventory == null) {
                break missingId;
            }

            id = R.id.fba_inventory_summery;
            PackageSubItem fbaInventorySummery = ViewBindings.findChildViewById(rootView, id);
            if (fbaInventorySummery == null) {
                break missingId;
            }

            id = R.id.multi_delivery_order;
            PackageSubItem multiDeliveryOrder = ViewBindings.findChildViewById(rootView, id);
            if (multiDeliveryOrder == null) {
                break missingId;
            }

            // The order of the lookups affects only which ID gets reported when several views are
            // missing. The first missing one in this sequence wins, and the lookups after it never
            // run.
            id = R.id.pk_ad_ana;
            PackageSubItem pkAdAna = ViewBindings.findChildViewById(rootView, id);
            if (pkAdAna == null) {
                break missingId;
            }

            id = R.id.pk_ad_auto_pricing;
            PackageSubItem pkAdAutoPricing = ViewBindings.findChildViewById(rootView, id);
            if (pkAdAutoPricing == null) {
                break missingId;
            }

            id = R.id.pk_ad_hosting;
            PackageSubItem pkAdHosting = ViewBindings.findChildViewById(rootView, id);
            if (pkAdHosting == null) {
                break missingId;
            }

            id = R.id.pk_ad_pricing;
            PackageSubItem pkAdPricing = ViewBindings.findChildViewById(rootView, id);
            if (pkAdPricing == null) {
                break missingId;
            }

            id = R.id.pk_advertise_frequent;
            PackageSubItem pkAdvertiseFrequent = ViewBindings.findChildViewById(rootView, id);
            if (pkAdvertiseFrequent == null) {
                break missingId;
            }

            id = R.id.pk_advertise_keyword_analysis;
            PackageSubItem pkAdvertiseKeywordAnalysis = ViewBindings.findChildViewById(rootView, id);
            if (pkAdvertiseKeywordAnalysis == null) {
                break missingId;
            }

            id = R.id.pk_advertise_manage;
            PackageSubItem pkAdvertiseManage = ViewBindings.findChildViewById(rootView, id);
            if (pkAdvertiseManage == null) {
                break missingId;
            }

            id = R.id.pk_advertising_reports;
            PackageSubItem pkAdvertisingReports = ViewBindings.findChildViewById(rootView, id);
            if (pkAdvertisingReports == null) {
                break missingId;
            }

            id = R.id.pk_critical_review;
            PackageSubItem pkCriticalReview = ViewBindings.findChildViewById(rootView, id);
            if (pkCriticalReview == null) {
                break missingId;
            }

            id = R.id.pk_feedback_review;
            PackageSubItem pkFeedbackReview = ViewBindings.findChildViewById(rootView, id);
            if (pkFeedbackReview == null) {
                break missingId;
            }

            id = R.id.pk_keyword_rank;
            PackageSubItem pkKeywordRank = ViewBindings.findChildViewById(rootView, id);
            if (pkKeywordRank == null) {
                break missingId;
            }

            // If two views under rootView share this ID, the lookup returns the first match found
            // in the search, and the other view is not bound.
            id = R.id.pk_listing;
            PackageSubItem pkListing = ViewBindings.findChildViewById(rootView, id);
            if (pkListing == null) {
                break missingId;
            }

            id = R.id.pk_listing_management;
            PackageSubItem pkListingManagement = ViewBindings.findChildViewById(rootView, id);
            if (pkListingManagement == null) {
                break missingId;
            }

            id = R.id.pk_listing_shipment;
            PackageSubItem pkListingShipment = ViewBindings.findChildViewById(rootView, id);
            if (pkListingShipment == null) {
                break missingId;
            }

            id = R.id.pk_listing_sku_num;
            PackageSubItem pkListingSkuNum = ViewBindings.findChildViewById(rootView, id);
            if (pkListingSkuNum == null) {
                break missingId;
            }

            id = R.id.pk_listing_update_price_time;
            PackageSubItem pkListingUpdatePriceTime = ViewBindings.findChildViewById(rootView, id);
            if (pkListingUpdatePriceTime == null) {
                break missingId;
            }

            id = R.id.pk_mailplan_request_comment;
            PackageSubItem pkMailplanRequestComment = ViewBindings.findChildViewById(rootView, id);
            if (pkMailplanRequestComment == null) {
                break missingId;
            }

            id = R.id.pk_marketing_email;
            PackageSubItem pkMarketingEmail = ViewBindings.findChildViewById(rootView, id);
            if (pkMarketingEmail == null) {
                break missingId;
            }

            id = R.id.pk_multi_ad_compare;
            PackageSubItem pkMultiAdCompare = ViewBindings.findChildViewById(rootView, id);
            if (pkMultiAdCompare == null) {
                break missingId;
            }

            id = R.id.pk_qa;
            PackageSubItem pkQa = ViewBindings.findChildViewById(rootView, id);
            if (pkQa == null) {
                break missingId;
            }

            id = R.id.pk_refund_report;
            PackageSubItem pkRefundReport = ViewBindings.findChildViewById(rootView, id);
            if (pkRefundReport == null) {
                break missingId;
            }

            id = R.id.pk_review_ana;
            PackageSubItem pkReviewAna = ViewBindings.findChildViewById(rootView, id);
            if (pkReviewAna == null) {
                break missingId;
            }

            id = R.id.pk_review_fb_frequent;
            PackageSubItem pkReviewFbFrequent = ViewBindings.findChildViewById(rootView, id);
            if (pkReviewFbFrequent == null) {
                break missingId;
            }

            // Each lookup walks the tree under rootView again, so binding a large tree costs one
            // search per required ID, 54 in all, each time bind runs.
            id = R.id.pk_stock_title;
            PackageSubItem pkStockTitle = ViewBindings.findChildViewById(rootView, id);
            if (pkStockTitle == null) {
                break missingId;
            }

            id = R.id.pk_store_ana;
            PackageSubItem pkStoreAna = ViewBindings.findChildViewById(rootView, id);
            if (pkStoreAna == null) {
                break missingId;
            }

            id = R.id.pk_store_category;
            PackageSubItem pkStoreCategory = ViewBindings.findChildViewById(rootView, id);
            if (pkStoreCategory == null) {
                break missingId;
            }

            id = R.id.pk_store_category_frequent;
            PackageSubItem pkStoreCategoryFrequent = ViewBindings.findChildViewById(rootView, id);
            if (pkStoreCategoryFrequent == null) {
                break missingId;
            }

            id = R.id.pk_store_claimant;
            PackageSubItem pkStoreClaimant = ViewBindings.findChildViewById(rootView, id);
            if (pkStoreClaimant == null) {
                break missingId;
            }

            id = R.id.pk_store_cp;
            PackageSubItem pkStoreCp = ViewBindings.findChildViewById(rootView, id);
            if (pkStoreCp == null) {
                break missingId;
            }

            id = R.id.pk_store_date_pick_range;
            PackageSubItem pkStoreDatePickRange = ViewBindings.findChildViewById(rootView, id);
            if (pkStoreDatePickRange == null) {
                break missingId;
            }

            id = R.id.pk_store_export_data;
            PackageSubItem pkStoreExportData = ViewBindings.findChildViewById(rootView, id);
            if (pkStoreExportData == null) {
                break missingId;
            }

            id = R.id.pk_store_follow;
            PackageSubItem pkStoreFollow = ViewBindings.findChildViewById(rootView, id);
            if (pkStoreFollow == null) {
                break missingId;
            }

            id = R.id.pk_store_history_data;
            PackageSubItem pkStoreHistoryData = ViewBindings.findChildViewById(rootView, id);
            if (pkStoreHistoryData == null) {
                break missingId;
            }

            id = R.id.pk_store_inventory;
            PackageSubItem pkStoreInventory = ViewBindings.findChildViewById(rootView, id);
            if (pkStoreInventory == null) {
                break missingId;
            }

            id = R.id.pk_store_inventory_turnover;
            PackageSubItem pkStoreInventoryTurnover = ViewBindings.findChildViewById(rootView, id);
            if (pkStoreInventoryTurnover == null) {
                break missingId;
            }

            id = R.id.pk_store_order_tag;
            PackageSubItem pkStoreOrderTag = ViewBindings.findChildViewById(rootView, id);
            if (pkStoreOrderTag == null) {
                break missingId;
            }

            id = R.id.pk_store_real_time_data;
            PackageSubItem pkStoreRealTimeData = ViewBindings.findChildViewById(rootView, id);
            if (pkStoreRealTimeData == null) {
                break missingId;
            }

            id = R.id.pk_store_report;
            PackageSubItem pkStoreReport = ViewBindings.findChildViewById(rootView, id);
            if (pkStoreReport == null) {
                break missingId;
            }

            id = R.id.pk_store_sale_financial;
            PackageSubItem pkStoreSaleFinancial = ViewBindings.findChildViewById(rootView, id);
            if (pkStoreSaleFinancial == null) {
                break missingId;
            }

            id = R.id.pk_store_sale_order;
            PackageSubItem pkStoreSaleOrder = ViewBindings.findChildViewById(rootView, id);
            if (pkStoreSaleOrder == null) {
                break missingId;
            }

            id = R.id.pk_store_title;
            PackageSubItem pkStoreTitle = ViewBindings.findChildViewById(rootView, id);
            if (pkStoreTitle == null) {
                break missingId;
            }

            id = R.id.pk_store_trend;
            PackageSubItem pkStoreTrend = ViewBindings.findChildViewById(rootView, id);
            if (pkStoreTrend == null) {
                break missingId;
            }

            id = R.id.pk_store_trend_compare;
            PackageSubItem pkStoreTrendCompare = ViewBindings.findChildViewById(rootView, id);
            if (pkStoreTrendCompare == null) {
                break missingId;
            }

            id = R.id.pk_sub_manage_customer;
            PackageSubItem pkSubManageCustomer = ViewBindings.findChildViewById(rootView, id);
            if (pkSubManageCustomer == null) {
                break missingId;
            }

            id = R.id.product_daily_report;
            PackageSubItem productDailyReport = ViewBindings.findChildViewById(rootView, id);
            if (productDailyReport == null) {
                break missingId;
            }

            // The last required lookup. Getting past this check means all 54 children were found,
            // and no variable passed to the constructor below can be null.
            id = R.id.team_kpi;
            PackageSubItem teamKpi = ViewBindings.findChildViewById(rootView, id);
            if (teamKpi == null) {
                break missingId;
            }

            // The cast to LinearLayout happens here, after every child check, so a root of the
            // wrong type is reported as a ClassCastException and not as a missing view. The
            // argument order must match the constructor's parameter list exactly.
            return new LayoutPkGroupItemsBinding((LinearLayout) rootView, accountStatus,
                    aioBuyerMessageCounts, aioOrdersLimit, aioSubAccountCounts, appAccess,
                    fbaInventory, fbaInventorySummery, multiDeliveryOrder, pkAdAna, pkAdAutoPricing,
                    pkAdHosting, pkAdPricing, pkAdvertiseFrequent, pkAdvertiseKeywordAnalysis,
                    pkAdvertiseManage, pkAdvertisingReports, pkCriticalReview, pkFeedbackReview,
                    pkKeywordRank, pkListing, pkListingManagement, pkListingShipment,
                    pkListingSkuNum, pkListingUpdatePriceTime, pkMailplanRequestComment,
                    pkMarketingEmail, pkMultiAdCompare, pkQa, pkRefundReport, pkReviewAna,
                    pkReviewFbFrequent, pkStockTitle, pkStoreAna, pkStoreCategory,
                    pkStoreCategoryFrequent, pkStoreClaimant, pkStoreCp, pkStoreDatePickRange,
                    pkStoreExportData, pkStoreFollow, pkStoreHistoryData, pkStoreInventory,
                    pkStoreInventoryTurnover, pkStoreOrderTag, pkStoreRealTimeData, pkStoreReport,
                    pkStoreSaleFinancial, pkStoreSaleOrder, pkStoreTitle, pkStoreTrend,
                    pkStoreTrendCompare, pkSubManageCustomer, productDailyReport, teamKpi);
        }
        // Reached only through a break. getResourceName turns the numeric ID into a readable name
        // of the form package:type/entry, which makes the message useful. It throws
        // Resources.NotFoundException instead if the ID is not known to the resources of rootView.
        String missingId = rootView.getResources().getResourceName(id);
        // Signals a layout that lacks a required view by throwing NullPointerException, with the
        // resolved resource name added to the fixed message text.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
