/*
 * Binds shipment reminder rows in a paged list, each showing the product header, quantity, update
 * time and the shop's site with its region image. Build the adapter with the context constructor,
 * since it sets the lateinit mContext and gives items an empty list. Call bindClick before any row
 * is tapped, because click is also lateinit and reading it unset throws. Tapping a row switches
 * the current account's localShopId to the row's shop when one is found, then passes the SKU to
 * the callback. loadPage forwards paging requests to loadMoreListener.
 */
package app.shipmentreminder

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseRecyclerAdapter
import app.marketplace2.Marketplace
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutNoticeShipmentItemBinding
import com.garrotec.app.module.notification.shipment.ShipmentReminderBean
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.StringCallback

/**
 * @Description: 发货通知小精灵 适配器
 *
 */
class ShipmentReminderAdapter() : BaseRecyclerAdapter<ShipmentReminderBean>() {

    lateinit var mContext: Context
    lateinit var click: StringCallback

    constructor(context: Context) : this() {
        this.mContext = context
        items = ArrayList()
    }

    /**
     * With no listener set, the safe call makes this a no-op.
     */
    fun loadPage(position: Int) {
        loadMoreListener?.loadPage(position)
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ShipmentReminderViewHolder).bindShipmentReminder(items[position] as ShipmentReminderBean)
    }

    /**
     * Inflates with the adapter's stored mContext rather than the parent's context.
     */
    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(mContext)
        val view = inflater.inflate(R.layout.layout_notice_shipment_item, parent, false)
        return ShipmentReminderViewHolder(view)
    }

    fun bindClick(click: StringCallback) {
        this.click = click
    }

    inner class ShipmentReminderViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {
        private val _binding = LayoutNoticeShipmentItemBinding.bind(containerView)

        @SuppressLint("SetTextI18n")
        fun bindShipmentReminder(bean: ShipmentReminderBean) {
            // The lookup by marketplaceId and sellerId may give null. The site label then shows
            // "-", and a tap leaves localShopId unchanged.
            val shop = UserAccountManager.findShopByMarketplace(bean.marketplaceId, bean.sellerId)
            // The four name views are passed in the order setHeader takes them, with nameOne last.
            bean.setHeader(
                _binding.header.nameTwo,
                _binding.header.nameThree,
                _binding.header.nameFour,
                _binding.header.nameOne,
                _binding.header.asinImage
            )
            _binding.receive.text = Ama4sellerUtils.formatIntString(bean.quantity)
            _binding.updateTime.text = bean.getUpdateTimeValue(bean.marketplaceId, mContext)
            // Each bind replaces the listener, so a recycled view acts on its current bean and on
            // the shop found at bind time.
            containerView.setOnClickListener {
                shop?.let {
                    // When a shop matched, a current account must exist at tap time, or the !!
                    // throws.
                    UserAccountManager.getCurrentAccount()!!.localShopId = it.id
                }
                click.onResult(bean.sku)
            }
            // Shows the region image for the marketplace beside the shop name in tvSite, with 30
            // as the size argument.
            Ama4sellerUtils.setDrawableSize(
                mContext,
                Marketplace.getRegionImageByMarketplace(bean.marketplaceId),
                shop?.name ?: "-", _binding.tvSite, 30
            )
        }
    }
}
