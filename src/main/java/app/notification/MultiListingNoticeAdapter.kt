/*
 * Shows listing notifications in a RecyclerView, filling each row with the title, body, update
 * time and the matching shop with its region icon. A row whose bean reports showMore displays a
 * view-more marker and becomes clickable. A click logs the event, switches the current account's
 * local shop to the row's shop when one is found, and opens the manual or smart listing screen
 * searched by the bean's SKU. The context-taking constructor is the one to use, because inflation
 * and binding read the lateinit context.
 */
package app.notification

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseRecyclerAdapter
import app.marketplace2.Marketplace
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutMultiAdNoticeItemBinding
import com.garrotec.app.module.notification.listing.ListingNotificationBean
import com.garrotec.app.module.product.management.ListingManagementActivity
import com.garrotec.app.module.product.management.smart.ListingSmartActivity
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils

class MultiListingNoticeAdapter : BaseRecyclerAdapter<ListingNotificationBean> {

    lateinit var context: Context

    constructor() : super()

    constructor(context: Context) : this() {
        // Stores the context used for inflation, shop icons and starting activities, and starts
        // with an empty item list.
        this.context = context
        items = ArrayList()
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Items are cast to ListingNotificationBean, so any other type in the list throws here.
        val noticeListingBean = items[position] as ListingNotificationBean
        (holder as ListingNoticeViewHolder).bind(noticeListingBean, context)
    }


    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): ListingNoticeViewHolder {
        val view: View = LayoutInflater.from(context)
                .inflate(R.layout.layout_multi_ad_notice_item, parent, false)
        return ListingNoticeViewHolder(view)
    }

    inner class ListingNoticeViewHolder(val containerView: View) :
            RecyclerView.ViewHolder(containerView) {

        private val binding = LayoutMultiAdNoticeItemBinding.bind(containerView)

        fun bind(bean: ListingNotificationBean, context: Context) {
            binding.title.text = bean.title
            binding.content.text = bean.body
            binding.time.text = bean.getUpdateTimeValue(context)

            // The shop is looked up by marketplace id and seller id. When none matches, the shop
            // label is not set, and a click still navigates without changing the local shop.
            val shop = UserAccountManager.findShopByMarketplace(bean.marketplaceId, bean.sellerId)
            shop?.run {
                Ama4sellerUtils.setDrawableSize(this@MultiListingNoticeAdapter.context, Marketplace.getRegionImageByMarketplace(marketplaceId), name, binding.tvShop, 30)
            }

            // The listener is set in one branch and cleared in the other because view holders are
            // reused. Without this, a recycled row could keep the click action of another bean.
            if (bean.showMore()) {
                binding.viewMore.visibility = View.VISIBLE
                containerView.setOnClickListener {
                    // 日志
                    Ama4sellerUtils.logItemClick("商品管理", "42002", "通知推送打开SKU")
                    // isManual and isAuto are checked separately, not as else-if, so a bean
                    // reporting both would start both activities.
                    if (bean.isManual()) {
                        shop?.let {
                            // localShopId is updated before startActivity, so it is already set
                            // when the target screen is created. getCurrentAccount must not return
                            // null at this point.
                            UserAccountManager.getCurrentAccount()!!.localShopId = it.id
                        }
                        val intent = Intent(this@MultiListingNoticeAdapter.context, ListingManagementActivity::class.java)
                        intent.putExtra("searchKey", bean.sku)
                        this@MultiListingNoticeAdapter.context.startActivity(intent)
                    }
                    if (bean.isAuto()) {
                        shop?.let {
                            UserAccountManager.getCurrentAccount()!!.localShopId = it.id
                        }
                        val intent = Intent(this@MultiListingNoticeAdapter.context, ListingSmartActivity::class.java)
                        intent.putExtra("searchKey", bean.sku)
                        this@MultiListingNoticeAdapter.context.startActivity(intent)
                    }
                }
            } else {
                binding.viewMore.visibility = View.GONE
                containerView.setOnClickListener(null)
            }
        }
    }
}
