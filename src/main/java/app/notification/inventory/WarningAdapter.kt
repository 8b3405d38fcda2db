/*
 * Shows low-stock warning rows in a RecyclerView, one InventoryBean per row. The Context
 * constructor sets mContext and an empty item list. The base adapter then calls
 * onCreateItemViewHolder and onBindItemViewHolder, and the latter hands each bean to
 * ViewHolder.bind. bind fills the header and stock figures and wires taps that open inbound
 * detail, open inventory detail or share a mini-program. Two mute buttons post an InventorySetting
 * to SalesService on the io scheduler and observe on the main thread. On success they drop the row
 * and tell a host that implements EmptyListener whether the list is now empty.
 */
package app.notification.inventory

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import app.base.BaseRecyclerAdapter
import com.garrotec.app.databinding.LayoutItemWarningBinding
import app.home.FeatureManager
import com.garrotec.app.module.common.EmptyListener
import com.garrotec.app.module.inventory.ship.InventoryDetailActivity
import com.garrotec.app.module.notification.WeChatShareHelper as ShareHelper
import com.garrotec.app.module.notification.inventory.InboundDetailActivity
import com.garrotec.app.module.notification.inventory.InboundDetailBean
import com.garrotec.app.module.notification.inventory.bean.InventoryBean
import com.garrotec.app.module.notification.inventory.bean.InventorySetting
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.SalesService
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels
import com.google.gson.Gson
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import dialog.DialogBuilder

/**
 * Items are typed Any, but every bound position is cast to InventoryBean, so adding any other type
 * throws ClassCastException when that row binds.
 */
class WarningAdapter() : BaseRecyclerAdapter<Any>() {
    /**
     * Reassigned each time the matching mute button is tapped, so each field refers only to the
     * latest dialog built.
     */
    private var sevenDayDialog: AlertDialog? = null
    private var neverDialog: AlertDialog? = null
    /**
     * Read by every bind and click handler, and set only by the Context constructor. An adapter
     * made with the no-arg constructor throws UninitializedPropertyAccessException on its first
     * create or bind.
     */
    lateinit var mContext: Context
    /**
     * Shared by all rows and empty at first, so rows bound before setShopName show the shop label
     * with no name.
     */
    private var shopName = ""

    /**
     * Only rows bound after this call pick up the new name. Rows already on screen keep the old
     * one until they rebind.
     */
    fun setShopName(shopName: String) {
        this.shopName = shopName
    }

    /**
     * 继承RecyclerView.ViewHolder,提供ViewBinding
     */
    inner class ViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {

        /**
         * Bound once per holder, so later bind calls reuse the same views and must set every state
         * they change again. That is why nameThree visibility is set on both branches.
         */
        private val binding = LayoutItemWarningBinding.bind(containerView)

        fun bind(bean: InventoryBean) {
            bean.setImage(mContext, binding.header.inImage)
            binding.titleOne.text = FilterRadioLabels.getLocalizedString(R.string.fba_stock_highlyAvailableInvent_real)
            binding.titleThree.text = FilterRadioLabels.getLocalizedString(R.string._STOCK_QUANTITY_IN_STORE)
            binding.titleFour.text = FilterRadioLabels.getLocalizedString(R.string._STOCK_DAYS_EST)
            binding.titleFive.text = FilterRadioLabels.getLocalizedString(R.string.app_product_analysis_sales)
            binding.header.nameOne.text = Ama4sellerUtils.buildColoredText(mContext, mContext.getString(R.string.item_tab_item), bean.skuValue, R.color.common_3, true)
            binding.header.nameTwo.text = Ama4sellerUtils.buildColoredText(mContext, mContext.getString(R.string.category_rank_sub_asin), bean.asinValue, R.color.common_3, true)
            // An empty parentAsin hides the parent line. Otherwise the line shows fAsinValue, not
            // parentAsin itself.
            if (bean.parentAsin.isEmpty()) {
                binding.header.nameThree.visibility = View.GONE
            } else {
                binding.header.nameThree.text = Ama4sellerUtils.buildColoredText(mContext, mContext.getString(R.string.category_rank_father_asin), bean.fAsinValue, R.color.common_3, true)
                binding.header.nameThree.visibility = View.VISIBLE
            }
            // "FBM" gets the FBM background, while "FBA" and any other value fall back to the FBA
            // background. The badge text always shows the raw value.
            val inType = bean.getInType()
            when (inType) {
                "FBA" -> binding.header.inventoryType.setBackgroundResource(R.drawable.bg_fba)
                "FBM" -> binding.header.inventoryType.setBackgroundResource(R.drawable.bg_fbm)
                else -> binding.header.inventoryType.setBackgroundResource(R.drawable.bg_fba)
            }
            binding.header.inventoryType.text = inType
            // Forced visible on every bind, because a recycled view would otherwise keep whatever
            // visibility it had before.
            binding.header.tvShopName.visibility = View.VISIBLE
            binding.header.tvShopName.text = Ama4sellerUtils.buildColoredText(mContext, FilterRadioLabels.getLocalizedString(R.string._MULTI_SHOP_SHOP), shopName, R.color.common_3, true)
            //库存内容
            binding.inventoryNum.text = bean.getStockQuantityFormat()
            binding.addingStock.text = bean.getAllInStack()
            // Appends a primary-colored " detail" suffix at size 11 to the inbound title, which
            // marks it as the tappable entry below.
            binding.titleTwo.text = Ama4sellerUtils.buildSizedSpan(mContext, FilterRadioLabels.getLocalizedString(R.string._STOCK_QUANTITY_INBOUND), " " + FilterRadioLabels.getLocalizedString(R.string.web_report_detail), R.color.colorPrimary, 11)
            binding.titleTwo.setOnClickListener {
                val intent = Intent(mContext, InboundDetailActivity::class.java)
                // Only the four inbound quantities are copied into a fresh InboundDetailBean and
                // serialized to JSON, so the detail screen gets those figures and nothing else
                // from the bean.
                val arg = Gson().toJson(InboundDetailBean().also {
                    it.processingQuantity = bean.processingQuantity
                    it.inboundReceivingQuantity = bean.inboundReceivingQuantity
                    it.inboundShippedQuantity = bean.inboundShippedQuantity
                    it.inboundWorkingQuantity = bean.inboundWorkingQuantity
                })
                // The receiving activity must read the JSON string under the key "detail".
                intent.putExtra("detail", arg)
                mContext.startActivity(intent)
            }
            binding.reserveIn.text = bean.getTransferQuantityFormat()
            binding.predictSellDay.text = bean.getExpectDays(mContext)
            binding.sevenDaySell.text = bean.get7to30DayInventoryFormat()
            binding.suggestionSupply.text = bean.getPurchaseQuantityFormat()
            binding.sevenDayNoWork.text =   FilterRadioLabels.getLocalizedString(R.string.fba_stock_not_remind_7days)
            //分享功能隐藏
            if ("tecent" == "googleplay") {
                binding.actionShare.visibility = View.GONE
            } else {
                binding.actionShare.visibility = View.VISIBLE
                Ama4sellerUtils.logItemClick("转发微信小程序", "45001", "分享转发库存不足")
                binding.actionShare.setOnClickListener {
                    // While FeatureManager.isChecked() is true, sharing shows a toast and returns
                    // before any share call.
                    if (FeatureManager.isChecked()) {
                        Toast.makeText(mContext, mContext.getString(R.string.demo_action_no_work), Toast.LENGTH_SHORT).show()
                        return@setOnClickListener
                    }
                    // The mini-program page gets only the sku as a parameter. The title embeds it,
                    // so sku "A1" gives "SKU:A1库存告急!".
                    val param = HashMap<String, Any>()
                    param["sku"] = bean.sku
                    ShareHelper.shareMiniProgram("/subPackage/share/pages/notice/inventory/inventory", param,
                        "SKU:" + bean.sku + "库存告急!", "库存告急", R.drawable.share_inventory, mContext)
                }
            }
            binding.header.tvSiteNumIcon.visibility=View.VISIBLE
            // Tapping the row opens inventory detail for this sku with selectArg 0.
            binding.llItem.setOnClickListener {
                val intent = Intent(mContext, InventoryDetailActivity::class.java)
                intent.putExtra("selectArg", 0)
                intent.putExtra("sku", bean.sku)
                mContext.startActivity(intent)
            }
            // Confirming sends a one-element InventorySetting array for this sku without setting
            // numberOfDays, so the request carries that class's default. The never button calls
            // the same endpoint with -1.
            binding.sevenDayNoWork.setOnClickListener {
                sevenDayDialog = DialogBuilder(mContext)
                    .setTitle(R.string.item_tip_inventory)
                    .setMessage(R.string.inventory_seven_day_not_tip)
                    .setNegativeButton(R.string.common_cancel) { dialog, _ -> dialog.dismiss() }
                    .setPositiveButton(R.string.common_comfirm) { _, _ ->
                        AuthApiClient.getInstance().createService(SalesService::class.java).setInventorySevenDayNotWork(arrayOf(InventorySetting(bean.sku))).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                object : BaseObserver<String>() {
                                    // Runs on the main thread because of observeOn, so changing
                                    // items and notifying the adapter here is done on the UI
                                    // thread. Errors go to BaseObserver, so a failed request
                                    // leaves the row in place.
                                    override fun onSuccess(data: String) {
                                        // remove drops the first item equal to bean.
                                        // notifyDataSetChanged then redraws the whole list,
                                        // because no position is tracked.
                                        items!!.remove(bean)
                                        notifyDataSetChanged()
                                        // Checked after removal: zero rows calls onEmpty and any
                                        // remaining rows calls onNotEmpty. A host context that
                                        // does not implement EmptyListener gets neither call.
                                        if (items!!.size==0){
                                            if(mContext is EmptyListener)
                                            {
                                                (mContext as EmptyListener).onEmpty()
                                            }
                                        }else{
                                            if(mContext is EmptyListener)
                                            {
                                                (mContext as EmptyListener).onNotEmpty()
                                            }
                                        }
                                    }
                                })
                    }.show()
            }
            binding.neverNoWork.setOnClickListener {
                // Same dialog as the seven-day path, but with the never-remind message. Cancel
                // only dismisses the dialog.
                neverDialog = DialogBuilder(mContext)
                    .setTitle(R.string.item_tip_inventory)
                    .setMessage(R.string.inventory_never_not_tip)
                    .setNegativeButton(R.string.common_cancel) { dialog, _ -> dialog.dismiss() }
                    .setPositiveButton(R.string.common_comfirm) { _, _ ->
                        AuthApiClient.getInstance().createService(SalesService::class.java).let {
                            // -1 天表示永不提醒
                            val removeArray = arrayOf(InventorySetting(bean.sku)).apply { get(0).numberOfDays = -1 }
                            // Same scheduler chain as the seven-day request. The only difference
                            // is the numberOfDays value in the payload.
                            it.setInventorySevenDayNotWork(removeArray).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                .subscribe(
                                    object : BaseObserver<String>() {
                                        // Same steps as the seven-day success: remove the bean,
                                        // refresh the whole list, then report whether the list is
                                        // empty.
                                        override fun onSuccess(data: String) {
                                            items!!.remove(bean)
                                            notifyDataSetChanged()
                                            if (items!!.size==0){
                                                if(mContext is EmptyListener)
                                                {
                                                    (mContext as EmptyListener).onEmpty()
                                                }
                                            }else{
                                                if(mContext is EmptyListener)
                                                {
                                                    (mContext as EmptyListener).onNotEmpty()
                                                }
                                            }
                                        }
                                    })
                        }
                    }.show()
            }
        }
    }

    /**
     * The only path that sets mContext and items, so it must be used for any adapter that binds
     * rows.
     */
    constructor(context: Context) : this() {
        this.mContext = context
        items = ArrayList<Any>()
    }

    /**
     * Position i indexes items directly. items!! throws if the list is null.
     */
    override fun onBindItemViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
        val bean = items!![i] as InventoryBean
        (viewHolder as ViewHolder).bind(bean)
    }

    /**
     * The view type i is ignored, so every row uses the same layout. The row is inflated with the
     * parent but attachToRoot false, so its layout params come from the parent and RecyclerView
     * adds the view itself.
     */
    override fun onCreateItemViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        return ViewHolder(
            LayoutInflater.from(mContext)
                .inflate(
                    R.layout.layout_item_warning,
                    viewGroup,
                    false
                )
        )
    }

}
