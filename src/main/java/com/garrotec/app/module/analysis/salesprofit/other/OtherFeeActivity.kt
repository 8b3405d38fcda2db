/*
 * Shows a breakdown of extra fees for a date range passed in through intent extras. init reads the
 * extras, binds the three amounts that arrive with the intent (shipping charge, points granted,
 * other order cost) at once, and can ask OtherFeeModel to load the rest. Each value the model's
 * LiveData emits goes to bindFinanceBean, which either shows the empty view or fills every fee
 * row. bindFeeItem hides any row whose amount is zero. hideUnusedItems runs both at start and
 * after each load, so rows that a load made visible are hidden again in finance mode.
 */
package com.garrotec.app.module.analysis.salesprofit.other

import android.view.View
import android.view.ViewStub
import android.widget.ScrollView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.garrotec.app.R
import androidx.viewbinding.ViewBinding
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.module.analysis.salesprofit.bean.FinanceFeeBean
import com.garrotec.app.widget.OtherFeeItem
import feemodel.OtherFeeModel
import com.garrotec.app.util.ResourceHelper as StringResUtils

class OtherFeeActivity : BaseCoreActivity<ViewBinding>() {

    private lateinit var viewModel: OtherFeeModel
    /**
     * Created from the ViewStub on the first empty result and null until then. showContent only
     * hides it if it exists.
     */
    private var emptyView: View? = null

    override fun setupTitle() {
        super.setupTitle()
        getTitleView().text = getString(R.string.analysis_cost_other)

    }

    override fun init() {
        // Stays "$" when getCurrentAccount returns null.
        var symbol = "$"
        getCurrentAccount()?.let { symbol = it.currencySymbol }

        viewModel = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(OtherFeeModel::class.java)
        // If either time is missing, init returns here. No load starts, no observer is registered,
        // and none of the rows below are bound.
        val startTime = intent.getStringExtra("startTime") ?: return
        val endTime = intent.getStringExtra("endTime") ?: return
        val shippingFee = intent.getDoubleExtra("shippingcharge", 0.0)
        val costOther = intent.getDoubleExtra("costOther", 0.0)
        val pointsGranted = intent.getDoubleExtra("pointsGranted", 0.0)
        val isFinance = intent.getBooleanExtra("isFinance", false)
        // Defaults to true. When false, no load is requested here, and only the rows bound from
        // the extras below get values.
        val otherFee = intent.getBooleanExtra("other_fee", true)
        if (otherFee) {
            viewModel.loadOtherFee(startTime, endTime, isFinance)
        }
        // Only the divider is handled here. The item itself is hidden by bindFeeItem when the
        // amount is zero.
        if (shippingFee == 0.0) {
            findViewById<View>(R.id.buy_pay_fee_line).visibility = View.GONE
        }
        bindFeeItem(findViewById(R.id.buy_pay_fee), shippingFee.toFloat(), symbol)
        // Must follow the buy_pay_fee binding. Otherwise, in finance mode a non-zero shipping
        // charge would leave that row visible.
        hideUnusedItems(isFinance)
        if (pointsGranted == 0.0) {
            findViewById<View>(R.id.points_granted_line).visibility = View.GONE
        } else {
            findViewById<OtherFeeItem>(R.id.points_granted).mName.text = StringResUtils.getText(R.string.analysis_chart_points_granted) + getString(R.string.analysis_chart_cost_total_title)
        }
        // points granted and non-zero other order costs are shown as deductions
        bindFeeItem(findViewById(R.id.points_granted), pointsGranted.toFloat() * -1, symbol)
        // With 0.0 the row is hidden and so is its divider. With 12.5 the row shows -12.5.
        if (costOther == 0.0) {
            bindFeeItem(findViewById(R.id.order_other_fee), costOther.toFloat(), symbol)
            findViewById<View>(R.id.order_other_fee_line).visibility = View.GONE
        } else {
            bindFeeItem(findViewById(R.id.order_other_fee), costOther.toFloat() * -1, symbol)
        }

        // Every emission rebinds all rows, so a later load replaces an earlier one.
        viewModel.getFeeData().observe(this, androidx.lifecycle.Observer {
            // costOther is passed as the costTotal parameter.
            bindFinanceBean(costOther,shippingFee,pointsGranted,this,symbol,isFinance,it)
        })
    }

    override fun getLayoutId(): Int = R.layout.activity_other_fee

    /**
     * A ViewStub can be inflated only once, so the inflated view is kept and later calls just make
     * it visible again. The scroll content is hidden in both cases.
     */
    private fun showEmptyView() {
        if (emptyView == null) {
            val viewStub = findViewById<ViewStub>(R.id.mEmptyLayout)
            emptyView = viewStub.inflate()
            emptyView?.findViewById<TextView>(R.id.empty_tip).text = getString(R.string.module_analysis_empty_tip)
        } else {
            emptyView?.visibility = View.VISIBLE
        }
        findViewById<ScrollView>(R.id.scroll).visibility = View.GONE
    }

    /**
     * The exact comparison also catches -0.0f, so a zero pointsGranted negated to -0.0f still
     * hides its row. The empty third argument passes no extra text.
     */
    private fun bindFeeItem(item: OtherFeeItem, value: Float, symbol: String) {
        if (value == 0.0f) {
            item.visibility = View.GONE
        } else {
            item.visibility = View.VISIBLE

            item.setContentValue(value, symbol, "")
        }
    }
    private fun showContent(){
        emptyView?.visibility = View.GONE
        findViewById<ScrollView>(R.id.scroll).visibility = View.VISIBLE
    }

    /**
     * Only ever hides rows. With isFinance false it changes nothing, and rows hidden earlier stay
     * as they are.
     */
    private fun hideUnusedItems(isFinance: Boolean) {
        if (isFinance) {
            findViewById<OtherFeeItem>(R.id.fba_storage).visibility = View.GONE
            findViewById<OtherFeeItem>(R.id.refund).visibility = View.GONE
            findViewById<OtherFeeItem>(R.id.abandon).visibility = View.GONE
            findViewById<OtherFeeItem>(R.id.log_remove).visibility = View.GONE
            findViewById<OtherFeeItem>(R.id.long_inventory).visibility = View.GONE
            findViewById<OtherFeeItem>(R.id.damage_inventory).visibility = View.GONE
            findViewById<OtherFeeItem>(R.id.lost_inventory).visibility = View.GONE
            findViewById<OtherFeeItem>(R.id.buy_refound).visibility = View.GONE
            findViewById<OtherFeeItem>(R.id.buy_pay_fee).visibility = View.GONE
        }
    }

    companion object{
        /**
         * Kept in the companion object, but it works through the activity passed as context. It
         * needs a non-null bean, because of the !! that follows.
         */
        private fun bindFinanceBean(costTotal:Double,shippingFee:Double,pointsGranted:Double,context:OtherFeeActivity,symbol:String, isFinance: Boolean,financeBean: FinanceFeeBean?){
            financeBean!!.let {
                // The emptiness check gets the three intent amounts as well as the bean. When it
                // reports empty, the rows keep whatever they showed before.
                if (!it.isNotEmpty(costTotal,shippingFee,pointsGranted)) {
                    context.showEmptyView()
                    return@let
                }
                // Reverses an earlier showEmptyView, so a later non-empty result shows the list
                // again.
                context.showContent()
                // The label is built from two strings joined together. It is set on every
                // emission, before the amount is bound.
                context.findViewById<OtherFeeItem>(R.id.fba_storage).mName.text = StringResUtils.getText(R.string.analysis_chart_fba_storage_fee) + context.getString(R.string.analysis_chart_cost_total_title)
                context.bindFeeItem(context.findViewById(R.id.fba_storage), it.fbaStorageFee, symbol)
                context.bindFeeItem(context.findViewById(R.id.subscribe), it.subscription, symbol)
                context.bindFeeItem(context.findViewById<OtherFeeItem>(R.id.spike), it.sellerDealPayment, symbol)
                context.bindFeeItem(context.findViewById<OtherFeeItem>(R.id.inventory), it.fbaInboundConvenienceFee, symbol)
                context.bindFeeItem(context.findViewById<OtherFeeItem>(R.id.refund), it.fbaCustomerReturnPerUnitFee, symbol)
                context.bindFeeItem(context.findViewById<OtherFeeItem>(R.id.abandon), it.fbaDisposalFee, symbol)
                context.bindFeeItem(context.findViewById<OtherFeeItem>(R.id.log_remove), it.fbaRemovalFee, symbol)
                context.findViewById<OtherFeeItem>(R.id.long_inventory).mName.text = StringResUtils.getText(R.string.analysis_chart_fba_long_fee)+context.getString(R.string.analysis_chart_cost_total_title)
                context.bindFeeItem(context.findViewById<OtherFeeItem>(R.id.long_inventory), it.fbaLongTermStorageFee, symbol)
                context.bindFeeItem(context.findViewById<OtherFeeItem>(R.id.coperator_fee), it.FBAInboundTransportationFee, symbol)
                context.bindFeeItem(context.findViewById<OtherFeeItem>(R.id.freight_fee), it.FBAInternationalInboundFreightFee, symbol)
                context.bindFeeItem(context.findViewById<OtherFeeItem>(R.id.freight_guan_fee), it.FBAInternationalInboundFreightTaxAndDuty, symbol)

                context.bindFeeItem(context.findViewById<OtherFeeItem>(R.id.paid_servieces_fee), it.paidServicesFee, symbol)

                context.bindFeeItem(context.findViewById<OtherFeeItem>(R.id.damage_inventory), it.warehouseDamage, symbol)
                context.bindFeeItem(context.findViewById<OtherFeeItem>(R.id.lost_inventory), it.warehouseLost, symbol)
                context.bindFeeItem(context.findViewById<OtherFeeItem>(R.id.buy_refound), it.reversalReimbursement, symbol)
                context.bindFeeItem(context.findViewById<OtherFeeItem>(R.id.compensation), it.nonSubscriptionFeeAdj, symbol)
                context.bindFeeItem(context.findViewById<OtherFeeItem>(R.id.coupon), it.couponPayment, symbol)

                context.bindFeeItem(context.findViewById<OtherFeeItem>(R.id.other_compensation), it.compensatedClawback, symbol)
                context.bindFeeItem(context.findViewById<OtherFeeItem>(R.id.amazon_other_za), it.financeOtherFee, symbol)
                // This divider is set back to VISIBLE explicitly. The same activity can receive
                // several emissions, and an earlier zero would otherwise leave it hidden.
                if (it.financeOtherFee == 0.0f) {
                    context.findViewById<View>(R.id.amazon_other_za_line).visibility = View.GONE
                } else {
                    context.findViewById<View>(R.id.amazon_other_za_line).visibility = View.VISIBLE
                }
                context.bindFeeItem(context.findViewById(R.id.liquidation_income), it.wholesaleLiquidationRevenue, symbol)
                context.bindFeeItem(context.findViewById(R.id.liquidation_fee), it.wholesaleLiquidationFeeAmount, symbol)
                context.findViewById<OtherFeeItem>(R.id.missing_from_Inbound).mName.text = StringResUtils.getText(R.string.amz4sellers_lable_missing_inbound) + context.getString(R.string.analysis_chart_cost_total_title)
                context.bindFeeItem(context.findViewById(R.id.missing_from_Inbound), it.missingFromInbound, symbol)
                // The section headers follow flags on the bean. other_line follows title2Show, the
                // same flag as the second header.
                context.findViewById<TextView>(R.id.title_1).visibility = if (it.title1Show) View.VISIBLE else View.GONE
                context.findViewById<TextView>(R.id.title_2).visibility = if (it.title2Show) View.VISIBLE else View.GONE
                context.findViewById<View>(R.id.other_line).visibility = if (it.title2Show) View.VISIBLE else View.GONE
                // Must run last. The bindFeeItem calls above can make fba_storage, refund, the
                // inventory rows and others visible again, and in finance mode they have to stay
                // hidden.
                context.hideUnusedItems(isFinance)

        }
        }
    }
}
