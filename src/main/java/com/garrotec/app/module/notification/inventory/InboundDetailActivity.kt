/*
 * Shows a breakdown of one inventory record, read from a JSON extra, in one of three layouts that
 * reuse the same four label and value rows. onPreInit reads the extras into fields. initData
 * parses the JSON into an InboundDetailBean, then uses detailType to choose which bean quantities
 * fill the rows, which labels open an explanatory dialog when tapped, and which row is hidden.
 * Each companion helper shows one localized tip with a close button. Every branch of initData also
 * sets the toolbar title to that layout's heading.
 */
package com.garrotec.app.module.notification.inventory

import android.view.View
import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.databinding.LayoutInboundDetailBinding
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels
import com.google.gson.Gson

class InboundDetailActivity : BaseCoreActivity<LayoutInboundDetailBinding>() {

    companion object {
        /**
         * Selects the inbound layout: four visible rows, and each label opens its own tip.
         */
        const val DETAIL_NONE = 0

        /**
         * Selects the reserved-stock layout, which is the else branch of the stock check, so any
         * detailType other than 0 and 2 also lands there.
         */
        const val DETAIL_FBA_STOCK = 1

        /**
         * Selects the highly-available-stock layout, which hides the receiving row.
         */
        const val DETAIL_HIGH_AVAILABLE = 2

        /**
         * This tip is attached only in the reserved-stock layout, on the first row's label.
         */
        private fun showFbaReservedTip(activity: InboundDetailActivity, v: View) {
            Ama4sellerUtils.showDialogWithButton(
                activity,
                FilterRadioLabels.getLocalizedString(R.string.fba_reserved_tip),
                FilterRadioLabels.getLocalizedString(R.string._COMMON_BUTTON_CLOSE)
            )
        }

        /**
         * This tip is attached only in the inbound layout, on the first row's label.
         */
        private fun showInboundTip(activity: InboundDetailActivity, v: View) {
            Ama4sellerUtils.showDialogWithButton(
                activity,
                FilterRadioLabels.getLocalizedString(R.string.fba_inbound_tip),
                FilterRadioLabels.getLocalizedString(R.string._COMMON_BUTTON_CLOSE)
            )
        }

        private fun showReceivingTip(activity: InboundDetailActivity, v: View) {
            Ama4sellerUtils.showDialogWithButton(
                activity,
                FilterRadioLabels.getLocalizedString(R.string.fba_receiving_tip),
                FilterRadioLabels.getLocalizedString(R.string._COMMON_BUTTON_CLOSE)
            )
        }

        private fun showShippedTip(activity: InboundDetailActivity, v: View) {
            Ama4sellerUtils.showDialogWithButton(
                activity,
                FilterRadioLabels.getLocalizedString(R.string.fba_shipped_tip),
                FilterRadioLabels.getLocalizedString(R.string._COMMON_BUTTON_CLOSE)
            )
        }

        private fun showWorkingTip(activity: InboundDetailActivity, v: View) {
            Ama4sellerUtils.showDialogWithButton(
                activity,
                FilterRadioLabels.getLocalizedString(R.string.fba_working_tip),
                FilterRadioLabels.getLocalizedString(R.string._COMMON_BUTTON_CLOSE)
            )
        }

        /**
         * This tip is attached only in the highly-available layout, on the first row's label.
         */
        private fun showHighlyAvailableTip(activity: InboundDetailActivity, v: View) {
            Ama4sellerUtils.showDialogWithButton(
                activity,
                FilterRadioLabels.getLocalizedString(R.string.fba_stock_highlyAvailableInvent_real_tip),
                FilterRadioLabels.getLocalizedString(R.string._COMMON_BUTTON_CLOSE)
            )
        }
    }

    private var detailType = DETAIL_NONE

    /**
     * An absent "detail" extra leaves this empty.
     */
    private var detailJson: String = ""

    /**
     * Replaced in initData by the parsed bean.
     */
    private var detailBean: InboundDetailBean = InboundDetailBean()

    override fun onPreInit() {
        super.onPreInit()
        detailJson = intent.getStringExtra("detail") ?: ""
        // An explicit "detail_type" extra wins. Without it, an "is_inbound" of true, or no flag at
        // all, gives DETAIL_NONE, and false gives DETAIL_FBA_STOCK. So DETAIL_HIGH_AVAILABLE is
        // reached only when "detail_type" is 2.
        detailType = intent.getIntExtra("detail_type",
            if (intent.getBooleanExtra("is_inbound", true)) {
                DETAIL_NONE
            } else {
                DETAIL_FBA_STOCK
            }
        )
    }

    override fun initToolbar() {
        super.initToolbar()
        titleView.text = FilterRadioLabels.getLocalizedString(R.string.web_report_detail)
    }

    override fun initData() {
        // Gson builds the bean through its no-arg constructor, so any quantity key missing from
        // the JSON keeps its default of 0.
        detailBean = Gson().fromJson<InboundDetailBean>(detailJson, InboundDetailBean::class.java)

        if (detailType == DETAIL_NONE) {
            binding.tvProcessingLabel.setOnClickListener {
                showInboundTip(this, it)
            }
            binding.tvReceivingLabel.setOnClickListener {
                showReceivingTip(this, it)
            }
            binding.tvShippedLabel.setOnClickListener {
                showShippedTip(this, it)
            }
            binding.tvWorkingLabel.setOnClickListener {
                showWorkingTip(this, it)
            }

            // Each row's value has its own bean field here; none of the derived totals are used in
            // this layout.
            binding.tvProcessing.text = Ama4sellerUtils.formatIntegerNullable(detailBean.processingQuantity)
            binding.tvReceiving.text = Ama4sellerUtils.formatIntegerNullable(detailBean.inboundReceivingQuantity)
            binding.tvShipped.text = Ama4sellerUtils.formatIntegerNullable(detailBean.inboundShippedQuantity)
            binding.tvWorking.text = Ama4sellerUtils.formatIntegerNullable(detailBean.inboundWorkingQuantity)

            // The heading and the first row's label share the same localized string.
            titleView.text = FilterRadioLabels.getLocalizedString(R.string._STOCK_QUANTITY_INBOUND)
            binding.tvProcessingLabel.text = FilterRadioLabels.getLocalizedString(R.string._STOCK_QUANTITY_INBOUND)
            binding.tvWorkingLabel.text = FilterRadioLabels
                    .getLocalizedString(R.string._STOCK_SHIPMENT_INFO_STATUS_WORKING)
            binding.tvReceivingLabel.text = FilterRadioLabels
                    .getLocalizedString(R.string._SHIPMENT_MANAGE_TH_WAITING)
            binding.tvShippedLabel.text = FilterRadioLabels
                    .getLocalizedString(R.string._SALES_ANALYSIS_ORDER_STATUS_SHIPPED)
        } else {
            // In both stock layouts, the compound drawables are removed from the three labels that
            // get no click handler. tvProcessingLabel keeps its drawables because it still opens a
            // tip.
            binding.tvReceivingLabel.setCompoundDrawables(null, null, null, null)
            binding.tvShippedLabel.setCompoundDrawables(null, null, null, null)
            binding.tvWorkingLabel.setCompoundDrawables(null, null, null, null)

            if (detailType == DETAIL_HIGH_AVAILABLE) {
                val stockTitle = FilterRadioLabels
                        .getLocalizedString(R.string.fba_stock_highlyAvailableInvent_real)
                binding.tvProcessingLabel.setOnClickListener {
                    showHighlyAvailableTip(this, it)
                }

                binding.tvProcessingLabel.text = stockTitle
                binding.tvWorkingLabel.text = FilterRadioLabels
                        .getLocalizedString(R.string.global_apppush_type_offShelf_on)
                binding.tvShippedLabel.text = FilterRadioLabels
                        .getLocalizedString(R.string._STOCK_RESERVED_DETAIL_LABEL_BETWEEN)

                // actualStockQuantity is stockQuantity plus transferReservedQty. For example, 10
                // and 3 show 13 here, 10 in the working row and 3 in the shipped row.
                binding.tvProcessing.text = Ama4sellerUtils.formatIntegerNullable(detailBean.actualStockQuantity)
                binding.tvWorking.text = Ama4sellerUtils.formatIntegerNullable(detailBean.stockQuantity)
                binding.tvShipped.text = Ama4sellerUtils.formatIntegerNullable(detailBean.transferReservedQty)

                // Only three rows are used in this layout, so the receiving label and value are
                // both hidden.
                binding.tvReceivingLabel.visibility = View.GONE
                binding.tvReceiving.visibility = View.GONE
                titleView.text = stockTitle
            } else {
                val storeStockTitle = FilterRadioLabels
                        .getLocalizedString(R.string._STOCK_QUANTITY_IN_STORE)

                binding.tvProcessingLabel.setOnClickListener {
                    showFbaReservedTip(this, it)
                }

                binding.tvProcessingLabel.text = storeStockTitle
                binding.tvWorkingLabel.text = FilterRadioLabels
                        .getLocalizedString(R.string._STOCK_RESERVED_DETAIL_LABEL_BUYER_ORDER)
                binding.tvReceivingLabel.text = FilterRadioLabels
                        .getLocalizedString(R.string._STOCK_RESERVED_DETAIL_LABEL_DEALING)

                // reservedQuantity is customerOrderReservedQty plus processingReservedQty. For
                // example, 4 and 2 show 6 here, above rows showing 4 and 2.
                binding.tvProcessing.text = Ama4sellerUtils.formatIntegerNullable(detailBean.reservedQuantity)
                binding.tvWorking.text = Ama4sellerUtils.formatIntegerNullable(detailBean.customerOrderReservedQty)
                binding.tvReceiving.text = Ama4sellerUtils.formatIntegerNullable(detailBean.processingReservedQty)

                // The shipped row has no quantity in this layout, so its label and value are both
                // hidden.
                binding.tvShippedLabel.visibility = View.GONE
                binding.tvShipped.visibility = View.GONE
                titleView.text = storeStockTitle
            }
        }
    }
}
