package com.garrotec.app.module.analysis.salesprofit.order.info

import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.garrotec.app.R
import com.garrotec.app.base.BaseCommonActivity
import com.garrotec.app.module.OrderStore
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.garrotec.app.base.RxBus
import com.garrotec.app.util.Ama4sellerUtils as AmazonNavigator
import com.garrotec.app.util.ResourceHelper as StringResUtils
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.widget.ProfitValueView
import com.garrotec.app.widget.graph.BarChart
import app.event.OrderRefreshEvent
import ua.OrderItemAdapter
import compare.CompareUtils as IntCompareUtil
import y5.SaleOrderPresenter
import y5.SaleOrderPresenterImpl
import y5.SaleOrderView
import java.util.Comparator

/**
 * Each of these extension getters calls findViewById on the receiver every time it is read. They
 * only find something on a view that holds the dialog_order_mark layout, such as content in
 * showMarkDialog.
 */
private val View.mark_self get() = findViewById<CheckBox>(R.id.mark_self)
private val View.mark_ad get() = findViewById<CheckBox>(R.id.mark_ad)
private val View.note get() = findViewById<EditText>(R.id.note)
private val View.action_close get() = findViewById<TextView>(R.id.action_close)
private val View.action_save get() = findViewById<TextView>(R.id.action_save)

/**
 * 订单详情
 */
class SaleOrderActivity : BaseCommonActivity<SaleOrderPresenter>(), SaleOrderView {
    // Each getter calls findViewById on every read and caches nothing, so it always returns the
    // matching view from the activity's current content view.
    private val actionView get() = findViewById<TextView>(R.id.actionView)
    private val commission_cost get() = findViewById<ProfitValueView>(R.id.commission_cost)
    private val cost_chart get() = findViewById<BarChart>(R.id.cost_chart)
    private val cost_purchase_cost get() = findViewById<ProfitValueView>(R.id.cost_purchase_cost)
    private val cost_title get() = findViewById<TextView>(R.id.cost_title)
    private val cost_value get() = findViewById<TextView>(R.id.cost_value)
    private val fba_cost get() = findViewById<ProfitValueView>(R.id.fba_cost)
    private val is_promotion get() = findViewById<TextView>(R.id.is_promotion)
    private val layout_promotion get() = findViewById<LinearLayout>(R.id.layout_promotion)
    private val logistics_cost get() = findViewById<ProfitValueView>(R.id.logistics_cost)
    private val order_cost get() = findViewById<TextView>(R.id.order_cost)
    private val order_item_channel get() = findViewById<TextView>(R.id.order_item_channel)
    private val order_item_distribution_channel get() = findViewById<TextView>(R.id.order_item_distribution_channel)
    private val order_item_id get() = findViewById<TextView>(R.id.order_item_id)
    private val order_item_qty get() = findViewById<TextView>(R.id.order_item_qty)
    private val order_item_status get() = findViewById<TextView>(R.id.order_item_status)
    private val order_item_time get() = findViewById<TextView>(R.id.order_item_time)
    private val order_item_type get() = findViewById<TextView>(R.id.order_item_type)
    private val order_items get() = findViewById<RecyclerView>(R.id.order_items)
    private val order_money get() = findViewById<TextView>(R.id.order_money)
    private val order_preview get() = findViewById<TextView>(R.id.order_preview)
    private val order_tag_layout get() = findViewById<LinearLayout>(R.id.order_tag_layout)
    private val order_tagged get() = findViewById<TextView>(R.id.order_tagged)
    private val other_cost get() = findViewById<ProfitValueView>(R.id.other_cost)
    private val product_tax_cost get() = findViewById<ProfitValueView>(R.id.product_tax_cost)
    private val product_tip get() = findViewById<ProfitValueView>(R.id.product_tip)
    private val profit_chart get() = findViewById<BarChart>(R.id.profit_chart)
    private val profit_title get() = findViewById<TextView>(R.id.profit_title)
    private val profit_value get() = findViewById<TextView>(R.id.profit_value)
    private val promo_cost get() = findViewById<ProfitValueView>(R.id.promo_cost)
    private val promotion_sales get() = findViewById<TextView>(R.id.promotion_sales)
    private val remarks_title get() = findViewById<TextView>(R.id.remarks_title)
    private val sales_chart get() = findViewById<BarChart>(R.id.sales_chart)
    private val sales_title get() = findViewById<TextView>(R.id.sales_title)
    private val sales_value get() = findViewById<TextView>(R.id.sales_value)
    private val shipping_cost get() = findViewById<ProfitValueView>(R.id.shipping_cost)
    // This is set only in init. If init returns early because there is no current order, the
    // adapter stays unassigned.
    private lateinit var mOrderAdapter: OrderItemAdapter

    // 标签数据
    private val orderTags = ArrayList<Int>()
    /**
     * Edits made in the dialog are kept here until the server confirms them. onSaveSuccess then
     * copies them into orderTags and remarks, so a failed save leaves the shown state unchanged.
     */
    private val newOrderTags = ArrayList<Int>()
    // These are the saved remarks. updateRemarksAndTags shows them and showMarkDialog puts them
    // into the note field. An empty string hides the remarks row.
    private var remarks = ""
    // This holds the note text from the latest save attempt. onSaveSuccess copies it into remarks.
    private var newRemarks = ""
    // This is assigned in showMarkDialog. Saves start only from its save button, so the dialog
    // exists before onSaveSuccess or onCancelClick reads it.
    private lateinit var mMarkDialog: AlertDialog

    // The view getters above look up their ids in this layout.
    override fun getLayoutId(): Int {
        return R.layout.activity_sale_order
    }

    // The presenter gets this activity as its SaleOrderView, so it can call the view methods
    // overridden here.
    override fun createPresenter() {
        setPresenter(SaleOrderPresenterImpl(this))
    }

    // Nothing is set here. actionView gets its click listener in setupViews, and the dialog
    // buttons get theirs in showMarkDialog.
    override fun initListeners() {

    }

    // This sets the title and the mark action. It also copies the current order's tags and remarks
    // into orderTags and remarks, which updateRemarksAndTags later renders.
    override fun setupViews() {
        super.setupViews()
        titleView.text = StringResUtils.getString(R.string.sales_product_cost_detail)
        actionView.visibility = View.VISIBLE
        actionView.text = StringResUtils.getString(R.string.order_mark)
        // 刷新标签和备注
        val tag = OrderStore.getCurrentOrder()?.orderTags
        // orderTags is cleared first so that running this setup again does not stack the same ids
        // twice.
        orderTags.clear()
        // A missing order and null remarks both become an empty string, which hides the remarks
        // row.
        remarks = OrderStore.getCurrentOrder()?.remarks ?: ""
        // Only tag ids 2 and 3 are kept. Any other id is neither shown nor sent back on save.
        tag?.forEach {
            // For example, tags with ids 1, 2 and 3 leave orderTags as [2, 3]. A tag id that
            // appears twice in the order is added twice.
            if (it.id == 2) {
                orderTags.add(2)
            }
            if (it.id == 3) {
                orderTags.add(3)
            }
        }
        actionView.setOnClickListener { onTagLayoutClick(it) }
    }

    // This fills the order header and item list from the shared current order. It then asks the
    // presenter for the amounts, which this activity shows in showSaleOrderInfo.
    override fun init() {
        // With no current order nothing is filled in and no detail is requested.
        val order = OrderStore.getCurrentOrder() ?: return
        order_item_time.text = order.getRealOrderTime()
        // This renders the tags and remarks that were already read into orderTags and remarks.
        updateRemarksAndTags()

        // 是否让然促销订单中
        if (order.isPromotion()) {
            // The promotion block and the is_promotion badge are shown or hidden together.
            // promotion_sales is only filled when they are shown.
            layout_promotion.visibility = View.VISIBLE
            promotion_sales.text = order.getPromotionSales()
            is_promotion.visibility = View.VISIBLE
        } else {
            layout_promotion.visibility = View.GONE
            is_promotion.visibility = View.GONE
        }
        // 订单类型
        if (order.isBusinessOrder == 1) {
            // Only isBusinessOrder equal to 1 shows the order type. Any other value, including 0,
            // hides the view.
            order_item_type.visibility = View.VISIBLE
            order_item_type.text = order.getOrderTypeValue(this)
        } else {
            order_item_type.visibility = View.GONE
        }
        // 刷新商品显示
        order_items.layoutManager = LinearLayoutManager(this)
        // A new adapter is made for this order and attached before setOrder hands it the order's
        // items.
        mOrderAdapter = OrderItemAdapter(this)
        order_items.adapter = mOrderAdapter
        mOrderAdapter.setOrder(order)
        // 订单信息
        order_item_channel.text = order.getSalesChannel()
        order_item_distribution_channel.text = order.getShipType(this)
        order_item_id.text = order.getOrderId()
        order_item_status.text = order.getOrderStatusValue(this)
        // Only the exact, case-sensitive string Pending shows order_preview. Any other status,
        // including null, hides it.
        if (order.orderStatus == "Pending") {
            order_preview.visibility = View.VISIBLE
        } else {
            order_preview.visibility = View.GONE
        }

        // The quantity goes through a string template, so the text is the number itself whatever
        // its type.
        order_item_qty.text = "${order.ordersQuantity}"
        order_money.text = order.ordersSales

        // 获取订单金额
        val orderId = order.getOrderId()
        // This throws if the order has no id.
        presenter.loadOrderDetail(orderId!!)
    }

    override fun onDestroy() {
        super.onDestroy()
        // This clears the shared current order when leaving. Any later
        // OrderStore.getCurrentOrder() returns null until another order is set.
        OrderStore.setOrder(null)
    }

    // Only a toast is shown here. The amount views keep whatever they showed before, so after a
    // failed load they keep the layout's own content.
    override fun onLoadError() {
        Toast.makeText(this, getString(R.string.info_error), Toast.LENGTH_SHORT).show()
    }

    // This renders the saved orderTags and remarks, not the pending copies. That is why
    // onSaveSuccess copies the pending edits over before calling it.
    private fun updateRemarksAndTags() {
        // 刷新标签和备注
        if (TextUtils.isEmpty(remarks)) {
            // The remarks view has no getter above, so it is looked up by id each time. Its title
            // is hidden or shown together with it.
            findViewById<TextView>(R.id.remarks).visibility = View.GONE
            remarks_title.visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.remarks).visibility = View.VISIBLE
            remarks_title.visibility = View.VISIBLE
            findViewById<TextView>(R.id.remarks).text = remarks
        }

        // An empty tag list hides the whole tag row instead of showing an empty label.
        if (orderTags.isEmpty()) {
            order_tag_layout.visibility = View.GONE
        } else {
            order_tag_layout.visibility = View.VISIBLE
            // The text is built from pieces of label plus ", ". For example, orderTags [3, 2] is
            // sorted and gives the mailing_self_determining string followed by the
            // order_has_ad_click string, each with ", " after it.
            var text: CharSequence = ""
            // This sorts a copy with IntComparator, so the label order does not depend on the
            // order the tags were added. orderTags itself is left unchanged.
            orderTags.toList().sortedWith(IntComparator()).forEach {
                // Ids other than 2 and 3 add nothing, and an id that appears twice adds its label
                // twice.
                when (it) {
                    2 -> text = "$text${getString(R.string.mailing_self_determining)}, "
                    3 -> text = "$text${getString(R.string.order_has_ad_click)}, "
                }
            }
            // 去掉末尾的分隔符
            val index = text.lastIndexOf(",")
            // Every label is followed by ", ", so the last comma is always the trailing one.
            // Cutting there drops the space after it too. The -1 check covers text that has no
            // comma.
            if (index != -1) {
                text = text.subSequence(0, index)
            }
            order_tagged.text = text
        }
    }

    // This orders two ints through IntCompareUtil.compare. The sort in updateRemarksAndTags uses
    // it to fix the label order.
    class IntComparator : Comparator<Int> {
        override fun compare(o1: Int, o2: Int): Int {
            return IntCompareUtil.compare(o1, o2)
        }
    }

    /**
     * 显示营销标签
     */
    private fun showMarkDialog() {
        val content = View.inflate(this, R.layout.dialog_order_mark, null)
        // A new dialog is built on every open and replaces mMarkDialog. Close and save-success act
        // on the latest one.
        mMarkDialog = MaterialAlertDialogBuilder(this).setView(content).create()
        // The dialog is shown before its fields are filled. The values set after this still land
        // on the views inside the visible dialog.
        mMarkDialog.show()
        // The checkboxes reflect the last saved orderTags, not pending newOrderTags, so after a
        // failed save the dialog reopens with the saved state.
        content.mark_self.isChecked = false
        content.mark_ad.isChecked = false
        // When remarks is empty, the note field keeps what the layout gives it and no text is
        // written into it.
        if (!TextUtils.isEmpty(remarks)) {
            content.note.setText(remarks)
        }
        for (t in orderTags) {
            when (t) {
                2 -> content.mark_self.isChecked = true
                3 -> content.mark_ad.isChecked = true
            }
        }
        // Both listeners capture this dialog's content. Save therefore reads the checkboxes and
        // note of the dialog that was clicked, not an older one.
        content.action_save.setOnClickListener { onSaveClick(content, it) }
        content.action_close.setOnClickListener { onCancelClick(it) }
    }

    private fun onTagLayoutClick(view: View) {
        // Editing tags needs the "order_tag" permission. Without it, the permission page opens
        // instead of the dialog.
        if (OrderStore.hasPermission("order_tag")) {
            showMarkDialog()
        } else {
            AmazonNavigator.showNewPackageDialog(this)
        }
    }

    private fun onSaveClick(dialog: View, view: View) {
        // Sends an empty id if the current order was already cleared.
        val id = OrderStore.getCurrentOrder()?.getOrderId() ?: ""
        // This list is cleared on every save, so a retried save starts again from orderTags
        // instead of adding to the previous attempt.
        newOrderTags.clear()
        newRemarks = dialog.note.text.toString()
        // Editing starts from the saved tags and only toggles 2 and 3. The contains checks stop
        // duplicates, and remove(2) removes the value 2, not index 2.
        newOrderTags.addAll(orderTags)
        // For example, saved [2] with only the ad box checked gives [3]: 2 is removed, and then 3
        // is added. Saved [] with both boxes checked gives [2, 3].
        if (dialog.mark_self.isChecked && !newOrderTags.contains(2)) {
            newOrderTags.add(2)
        }
        if (!dialog.mark_self.isChecked && newOrderTags.contains(2)) {
            newOrderTags.remove(2)
        }
        if (dialog.mark_ad.isChecked && !newOrderTags.contains(3)) {
            newOrderTags.add(3)
        }
        if (!dialog.mark_ad.isChecked && newOrderTags.contains(3)) {
            newOrderTags.remove(3)
        }
        // The dialog stays open here. It is only dismissed in onSaveSuccess, and Cancel closes it
        // without saving.
        presenter.updateMarks(id, newOrderTags, newRemarks)
    }

    // This only dismisses the dialog. newOrderTags and newRemarks keep their old values until the
    // next save rebuilds them.
    private fun onCancelClick(view: View) {
        if (mMarkDialog.isShowing) {
            mMarkDialog.dismiss()
        }
    }

    // This fills the three summary titles, values and charts, and then the cost breakdown, from
    // the loaded bean. Every title carries the account's currency symbol.
    override fun showSaleOrderInfo(bean: SaleOrderBean) {
        // Falls back to "$" when there is no current account or the lookup throws.
        var symbol = "$"
        try {
            UserAccountManager.getCurrentAccount()?.run {
                symbol = this.currencySymbol
            }
        } catch (e: Exception) {
        }
        // The symbol goes into R.string.brackets through String.format, so it appears only where
        // that string has a format placeholder.
        val profitTitle = StringResUtils.getString(R.string.global_sales) + String.format(getString(R.string.brackets), symbol)
        val profitSpanTitle = SpannableString(profitTitle)
        // The grey span runs from the first "(" to the end, so R.string.brackets must yield an
        // ASCII "(". Without one, indexOf gives -1 and setSpan throws.
        profitSpanTitle.setSpan(ForegroundColorSpan(ContextCompat.getColor(this, R.color.textGreyc8)), profitTitle.indexOf("("), profitTitle.length, 0)
        sales_title.text = profitSpanTitle
        // The value is the Float's toString, so 12.5 shows as 12.5 with no currency formatting,
        // unlike the breakdown rows below.
        sales_value.text = bean.getSales().toString()
        val maxValue = bean.getMaxValue()
        // All three charts share one maximum, so their bars are drawn on the same scale.
        sales_chart.init(bean.getSales(), maxValue)

        // This builds the title the same way as the sales title, using the global_cost string. The
        // value is the absolute fee total from getCost.
        val costTitle = StringResUtils.getString(R.string.global_cost) + String.format(getString(R.string.brackets), symbol)
        val costSpanTitle = SpannableString(costTitle)
        costSpanTitle.setSpan(ForegroundColorSpan(ContextCompat.getColor(this, R.color.textGreyc8)), costTitle.indexOf("("), costTitle.length, 0)
        val cost = bean.getCost()
        cost_title.text = costSpanTitle
        cost_value.text = cost.toString()
        cost_chart.init(cost, maxValue)

        val order_profitTitle = StringResUtils.getString(R.string.order_profit) + String.format(getString(R.string.brackets), symbol)
        val order_profitSpanTitle = SpannableString(order_profitTitle)
        order_profitSpanTitle.setSpan(ForegroundColorSpan(ContextCompat.getColor(this, R.color.textGreyc8)), order_profitTitle.indexOf("("), order_profitTitle.length, 0)
        profit_title.text = order_profitSpanTitle
        // Profit can be negative. Its chart uses the same maximum as the others, which getMaxValue
        // takes from profit's magnitude.
        val profit = bean.getProfit()
        profit_value.text = profit.toString()
        profit_chart.init(profit, maxValue)

        // 订单成本
        order_cost.text = bean.getCostWithSymbol(symbol)

        // 成本明细
        product_tip.setValue(StringResUtils.getString(R.string.order_product_cost), StringResUtils.getString(R.string.garrotec_cost) + String.format(getString(R.string.brackets), symbol))
        // Each row pairs a label with an amount passed through formatAccountAmount. Tax is listed
        // here even though getCost leaves it out of the total.
        product_tax_cost.setValue(StringResUtils.getString(R.string.product_tax_cost), AmazonNavigator.formatAccountAmount(bean.getTax()))
        shipping_cost.setValue(StringResUtils.getString(R.string.shipping_cost), AmazonNavigator.formatAccountAmount(bean.getShippingcharge()))
        fba_cost.setValue(StringResUtils.getString(R.string.fba_cost), AmazonNavigator.formatAccountAmount(bean.getCostFbafee()))
        commission_cost.setValue(StringResUtils.getString(R.string.tabs_saleprofite_commision), AmazonNavigator.formatAccountAmount(bean.getCostCommission()))
        logistics_cost.setValue(StringResUtils.getString(R.string.tabs_saleprofite_logistics), AmazonNavigator.formatAccountAmount(bean.getCostLogistics()))
        cost_purchase_cost.setValue(StringResUtils.getString(R.string.cost_purchase_cost), AmazonNavigator.formatAccountAmount(bean.getCostPurchase()))
        promo_cost.setValue(StringResUtils.getString(R.string.promo_cost), AmazonNavigator.formatAccountAmount(bean.getPromotion()))
        other_cost.setValue(StringResUtils.getString(R.string.other_cost), AmazonNavigator.formatAccountAmount(bean.getCostOther()))
    }

    // When the save succeeds, the pending edits become the saved state and the screen is redrawn.
    // Only after that is the dialog closed.
    override fun onSaveSuccess(msg: String) {
        orderTags.clear()
        orderTags.addAll(newOrderTags)
        remarks = newRemarks
        updateRemarksAndTags()
        // This tells listeners that the order's tags or remarks changed, so they can reload.
        RxBus.post(OrderRefreshEvent())
        // The message from the save is shown as it was received.
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
        // The isShowing check skips dismissing a dialog that the user has already closed.
        if (mMarkDialog.isShowing) {
            mMarkDialog.dismiss()
        }
    }
}
