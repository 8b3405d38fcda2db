/*
 * Shows one order's detail screen: a product header, transaction facts, and an income and cost
 * breakdown in the currency of a marketplace. The activity reads an OrderOverviewBean and a
 * marketplace id from its launching intent in initData, and only then does bindOrderData push the
 * bean's fields into the layout binding. Labels come from FilterRadioLabels or string resources.
 * Amounts go through Ama4sellerUtils formatters or through each row view's setContentValue, always
 * with the same marketplaceId.
 */
package com.garrotec.app.module.analysis.salesprofit.orderoverview.detail

import android.view.View

import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.databinding.LayoutOrderOverviewDetailBinding
import com.garrotec.app.module.analysis.salesprofit.orderoverview.OrderOverviewBean
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.GlideImageLoader
import com.garrotec.app.util.FilterRadioLabels
import app.marketplace2.Marketplace

class OrderOverviewDetailActivity : BaseCoreActivity<LayoutOrderOverviewDetailBinding>() {

    /**
     * Assigned only in initData, and lateinit, so any read before that assignment throws.
     */
    private lateinit var orders: OrderOverviewBean
    /**
     * Default marketplace id, used when the intent carries none; it picks the currency symbol and
     * the amount formatting for every amount on the screen.
     */
    private var marketplaceId: String = "ATVPDKIKX0DER"

    override fun initToolbar() {
        super.initToolbar()
        // The toolbar title comes from the localized label lookup, not directly from getString.
        titleView.text = FilterRadioLabels.getLocalizedString(R.string._NEGATIVEREVIEWALERT_ORDER_DETAIL)
    }

    override fun initData() {
        // When the parcel is missing the method returns here, so orders stays unset and
        // bindOrderData never runs against an uninitialized bean.
        val data = intent.getParcelableExtra<OrderOverviewBean>("intent_order_overview") ?: return
        orders = data
        // Falls back to the same default as the field, so a missing extra cannot leave the id
        // null.
        marketplaceId = intent.getStringExtra("marketplaceId")?:"ATVPDKIKX0DER"
        bindOrderData()
    }

    private fun bindOrderData() {
        binding.tvAmountLabel.text = FilterRadioLabels.getLocalizedString(R.string.myorder_orderAmount) + getString(R.string.colon)
        binding.tvPromotionAmountLabel.text = getString(R.string.last_order_promotion)
        // Both column headers read the amount label followed by the currency symbol inside the
        // brackets format.
        binding.tvTitle1.text = getString(R.string._GLOBAL_PARAMETER_AMOUNT) + String.format(getString(R.string.brackets), Marketplace.getCurrencySymbol(marketplaceId))
        binding.tvTitle2.text = getString(R.string._GLOBAL_PARAMETER_AMOUNT) + String.format(getString(R.string.brackets), Marketplace.getCurrencySymbol(marketplaceId))

        binding.header.more.visibility = View.GONE
        binding.header.flContent.visibility = View.GONE
        GlideImageLoader.loadRewrittenImage(this,orders.imageHighQuantity,binding.header.ivProduct)
        binding.header.tvProductName.text = orders.title
        binding.header.tvProductShop.visibility = View.GONE
        // The header subtitle stacks four lines: SKU name, ASIN text, FASIN text, and the quantity
        // formatted through item_num.
        binding.header.tvProductAsin.text = orders.skuName + '\n' +
                orders.getAsinName(this) + '\n' +
                orders.getFAsinName(this) + '\n' +
                String.format(getString(R.string.item_num), orders.quantity)

        // The promotion tag is shown only when the bean reports a promotion value; otherwise it
        // takes no space.
        if (orders.isPromotionValue()) {
            binding.tvTwo.visibility = View.VISIBLE
            binding.tvTwo.text = FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_ORDER_ANALYSIS_DETAIL_ITEM_PROMOTION)
        } else {
            binding.tvTwo.visibility = View.GONE
        }
        binding.llOrderPreview.visibility = if (orders.isPadding()) View.VISIBLE else View.GONE
        // Toggles the preview between one line and expanded
        binding.llOrderPreview.setOnClickListener {
            // A maxLines of 1 counts as collapsed, and any other value collapses back to one line,
            // so the arrow icon matches the state only if the view starts at one line.
            if (binding.orderPreview.maxLines == 1) {
                binding.ivOpen.setImageResource(R.drawable.icon_open_up)
                binding.orderPreview.maxLines = 10
            } else {
                binding.orderPreview.maxLines = 1
                binding.ivOpen.setImageResource(R.drawable.icon_open_down)
            }
        }

        // An empty postTime is shown as "-" rather than a blank value.
        binding.tvOrder.text = Ama4sellerUtils.buildColoredText(
            this,
            FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_TRANSACTION_DATE),
            orders.postTime.ifEmpty { "-" },
            R.color.black,
            true
        )
        binding.tvType.text = Ama4sellerUtils.buildColoredText(
            this,
            FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_TRANSACTION_TYPE),
            orders.getOrderStatusValue(this),
            R.color.black,
            true
        )

        binding.tvStatus.text = Ama4sellerUtils.buildColoredText(
            this,
            FilterRadioLabels.getLocalizedString(R.string.finance_transaction_status),
            orders.getPayStatusValue(this),
            R.color.black,
            true
        )
        // A null orderId becomes an empty value after the label.
        binding.tvTime.text = Ama4sellerUtils.buildColoredText(
            this,
            FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_ORDERS),
            orders.orderId?:"",
            R.color.black,
            true
        )

        // The estimate check comes first, so an order that is both estimated and deferred gets the
        // estimate suffix; only orders that are neither get the bare titles.
        if (orders.isEstimate()) {
            binding.tvIncomeTitle.text = Ama4sellerUtils.buildColoredText(
                this,
                FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_ORDER_ANALYSIS_DETAIL_LEGEND_INCOME),
                FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_ORDER_ANALYSIS_DETAIL_ESTIMATE),
                R.color.common_9,
                false
            )
            binding.tvCostTitle.text = Ama4sellerUtils.buildColoredText(
                this,
                FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_ORDER_ANALYSIS_DETAIL_LEGEND_COST),
                FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_ORDER_ANALYSIS_DETAIL_ESTIMATE),
                R.color.common_9,
                false
            )

        }else if(orders.isDelayedTransactions()){
            // The deferred status text is wrapped in the brackets format before it is appended to
            // the income title.
            binding.tvIncomeTitle.text = Ama4sellerUtils.buildColoredText(
                this,
                FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_ORDER_ANALYSIS_DETAIL_LEGEND_INCOME),
                String.format(getString(R.string.brackets), FilterRadioLabels.getLocalizedString(R.string.finance_transaction_status_deferred)),
                R.color.common_9,
                false
            )
            binding.tvCostTitle.text = Ama4sellerUtils.buildColoredText(
                this,
                FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_ORDER_ANALYSIS_DETAIL_LEGEND_COST),
                String.format(getString(R.string.brackets), FilterRadioLabels.getLocalizedString(R.string.finance_transaction_status_deferred)),
                R.color.common_9,
                false
            )
        }else {
            binding.tvIncomeTitle.text =
                FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_ORDER_ANALYSIS_DETAIL_LEGEND_INCOME)
            binding.tvCostTitle.text =
                    FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_ORDER_ANALYSIS_DETAIL_LEGEND_COST)

        }
        binding.tvOne.text = orders.getShipType(this)

        // The income and cost labels append the currency symbol in brackets, in the same grey as
        // the titles above.
        binding.tvIncomeLabel.text = Ama4sellerUtils.buildColoredText(
            this,
            FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_ORDER_ANALYSIS_DETAIL_LEGEND_INCOME),
            String.format(
                getString(R.string.brackets),
                Marketplace.getCurrencySymbol(marketplaceId)
            ),
            R.color.common_9,
            false
        )
        binding.tvCostLabel.text = Ama4sellerUtils.buildColoredText(
            this,
            FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_ORDER_ANALYSIS_DETAIL_LEGEND_COST),
            String.format(
                getString(R.string.brackets),
                Marketplace.getCurrencySymbol(marketplaceId)
            ),
            R.color.common_9,
            false
        )
        // Income and cost use the safe amount formatter, while tvAmount shows the same income
        // through the currency formatter, so the order amount always equals income.
        binding.tvIncome.text = Ama4sellerUtils.formatMarketplaceAmountSafe(marketplaceId, orders.income)
        binding.tvAmount.text = Ama4sellerUtils.formatMarketplaceCurrency(marketplaceId, orders.income)
        binding.tvCost.text = Ama4sellerUtils.formatMarketplaceAmountSafe(marketplaceId, orders.cost)

        binding.productAmount.setContentValue(orders.principal, marketplaceId)
        binding.tax.setContentValue(orders.tax, marketplaceId)
        binding.shipping.setContentValue(orders.shippingcharge, marketplaceId)
        // Both promotion rows receive the same value, and the next two lines make exactly one of
        // them visible, chosen by isAddPromotion.
        binding.promotion.setContentValue(orders.promotion, marketplaceId)
        binding.promotion1.setContentValue(orders.promotion, marketplaceId)
        binding.promotion.visibility = if (orders.isAddPromotion()) View.VISIBLE else View.GONE
        binding.promotion1.visibility = if (!orders.isAddPromotion()) View.VISIBLE else View.GONE
        // The points row is visible for one marketplace id only, although its value is still set
        // further down for every marketplace.
        binding.points.visibility = if(marketplaceId == "A1VC38T7YXB528") View.VISIBLE else View.GONE
        binding.refund.visibility = if(orders.isRefund()) View.VISIBLE else View.GONE

        // setHideLine is given the same flag that decides whether the first promotion row is
        // shown.
        binding.shipping.setHideLine(orders.isAddPromotion())


        binding.fbaCost.setContentValue(orders.fbafee, marketplaceId)
        // The tax cost is negated, so a positive tax value of 2.5 is displayed as -2.5 in the cost
        // list.
        binding.costTax.setContentValue(-orders.getTaxValue(), marketplaceId)
        binding.commission.setContentValue(orders.commission, marketplaceId)
        binding.logistics.setContentValue(orders.logisticsExpenses, marketplaceId)
        binding.purchase.setContentValue(orders.purchasePrice, marketplaceId)
        binding.other.setContentValue(orders.other, marketplaceId)
        binding.points.setContentValue(orders.pointsGranted, marketplaceId)
        // The refund value is set even when the refund row was hidden above because isRefund was
        // false.
        binding.refund.setContentValue(orders.refundAdmin, marketplaceId)
        binding.digital.setContentValue(orders.digitalServicesFee, marketplaceId)
    }

}
