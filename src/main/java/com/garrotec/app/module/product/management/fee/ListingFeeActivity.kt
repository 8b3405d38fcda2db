/*
 * Shows a read-only fee breakdown for one listing passed in the intent: selling price, shipping
 * and what the buyer pays, then the deductions, then estimated income and gross margin. All work
 * happens once in initData, which fills each labelled row from the listing's fields. Cost rows
 * receive negated amounts so they read as deductions, and the listing's FBA flag decides whether
 * the FBA fee row or the shipping row is visible.
 */
package com.garrotec.app.module.product.management.fee

import android.view.View
import com.garrotec.app.R
import com.garrotec.app.base.BaseActionCoreActivity
import com.garrotec.app.databinding.LayoutListingFeeBinding
import com.garrotec.app.module.product.management.ListingBean
import com.garrotec.app.util.FilterRadioLabels

class ListingFeeActivity : BaseActionCoreActivity<LayoutListingFeeBinding>() {

    private lateinit var listingBean: ListingBean

    override fun initToolbar() {
        super.initToolbar()
        titleView.text = FilterRadioLabels.getLocalizedString(R.string._AMZ_PRODUCT_MANAGE_TH_FEE)
    }

    override fun initData() {
        // Falls back to an empty id when there is no account or shop; every amount row except the
        // profit row receives this id.
        val marketplaceId = account?.shop?.marketplaceId ?: ""
        // Without the extra, initData returns before any row is filled, so the screen keeps the
        // layout's defaults.
        listingBean = intent.getParcelableExtra("intent_listing_bean") ?: return

        // The FBA fee row and the shipping row are mutually exclusive: exactly one is visible for
        // any listing.
        if (listingBean.isFBA) {
            binding.fabFee.visibility = View.VISIBLE
            binding.ship.visibility = View.GONE
        } else {
            binding.fabFee.visibility = View.GONE
            binding.ship.visibility = View.VISIBLE
        }

        binding.productPrice.setContentValue(
            FilterRadioLabels.getLocalizedString(R.string._AMZ_PRODUCT_MANAGE_FEE_POPOVER_DD_COST),
            marketplaceId,
            listingBean.listingPrice
        )
        binding.ship.setContentValue(
            FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_ORDER_ANALYSIS_DETAIL_ITEM_SHIPPING),
            marketplaceId,
            listingBean.viceBean.shipping
        )
        binding.buyerPay.setContentValue(
            FilterRadioLabels.getLocalizedString(R.string._AMZ_PRODUCT_MANAGE_FEE_POPOVER_DD_PAY),
            marketplaceId,
            listingBean.payPrice
        )
        // The line is hidden on the last row of each group here, on the FBA fee row and on the
        // profit row.
        binding.buyerPay.showLine(false)

        // Costs are negated before display and a null cost is treated as 0.0, so a purchase price
        // of 12.5 shows as -12.5.
        binding.cost.setContentValue(
            FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_PURCHASE_COST),
            marketplaceId,
            -(listingBean.purchasePrice ?: 0.0)
        )
        binding.perShip.setContentValue(
            FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_ITEM_SHIP),
            marketplaceId,
            -(listingBean.logisticsExpenses ?: 0.0)
        )
        binding.commission.setContentValue(
            FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_ORDER_ANALYSIS_DETAIL_ITEM_COMMISSION),
            marketplaceId,
            -(listingBean.viceBean.feeDetail.ReferralFee ?: 0.0)
        )
        // This row is filled even for non-FBA listings, where it stays hidden.
        binding.fabFee.setContentValue(
            FilterRadioLabels.getLocalizedString(R.string.global_asindetail_FBAFee),
            marketplaceId,
            -(listingBean.viceBean.feeDetail.FBAFees ?: 0.0)
        )
        binding.fabFee.showLine(false)

        // feeCost is negated directly, with no null fallback like the rows above.
        binding.estimatedCost.setContentValue(
            FilterRadioLabels.getLocalizedString(R.string.AMZ_estimated_cost),
            marketplaceId,
            -listingBean.feeCost
        )
        binding.estimatedIncome.setContentValue(
            FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_GROSS_REVENUE),
            marketplaceId,
            listingBean.reviewEstimate()
        )
        // Uses the two-argument overload, so no marketplace id is passed for the margin value.
        binding.estimatedProfit.setContentValue(
            FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_GROSS_MARGIN),
            listingBean.profit
        )
        binding.estimatedProfit.showLine(false)

        binding.description.text = FilterRadioLabels.getLocalizedString(R.string._AMZ_PRODUCT_MANAGE_FEE_POPOVER_TIP)
    }
}
