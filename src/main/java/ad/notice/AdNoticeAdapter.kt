/*
 * Shows ad notices in a list. Each row shows the notice's title and content, the shop's region
 * image and name, and the creation time. When the notice's shop can be matched, the time also gets
 * a time-zone offset. Clicking a row can switch the current account's local shop and open one of
 * two screens, chosen by enableJump and enableJumpNew. Rows with neither flag do nothing when
 * clicked. The base adapter supplies items and itemListener.
 */
package ad.notice

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseRecyclerAdapter
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutMultiAdNoticeItemBinding
import com.garrotec.app.module.analysis.ad.budget.record.AdjustBudgetRecordActivity
import com.garrotec.app.module.notification.ad.AdNoticeBean
import com.garrotec.app.module.notification.ad.detail.AdManagerDetailActivity
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.DateFormatUtils
import app.marketplace2.Marketplace
import app.marketplace.MarketplaceUtils

class AdNoticeAdapter() : BaseRecyclerAdapter<Any>() {

    /**
     * Only the Context constructor sets this. An adapter built with the no-argument constructor
     * leaves it unset, and the first inflate or bind then throws.
     */
    lateinit var mContext: Context

    constructor(context: Context) : this() {
        mContext = context
        items = ArrayList()
    }

    override fun onItemClick(position: Int) {
        itemListener?.onItemClick(position)
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // items is typed Any, but every entry is cast to AdNoticeBean, so the list must hold only
        // these beans.
        val bean = items[position] as AdNoticeBean?
        (holder as NoticeViewHolder).bindNotice(bean!!)
    }

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holderView = LayoutInflater.from(mContext).inflate(R.layout.layout_multi_ad_notice_item, parent, false)
        return NoticeViewHolder(holderView)
    }

    inner class NoticeViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {
        private val binding = LayoutMultiAdNoticeItemBinding.bind(containerView)
        fun bindNotice(bean: AdNoticeBean) {
            binding.title.text = bean.title
            binding.content.text = bean.content
            // When no shop matches bean.shopId, the time falls back to createTime with no offset
            // suffix.
            val shop = Ama4sellerUtils.matchShopById(bean.shopId)
            if (shop != null) {
                Ama4sellerUtils.setDrawableSize(mContext, Marketplace.getRegionImageByMarketplace(shop.marketplaceId), shop.name, binding.tvShop, 24)
                binding.time.text = bean.createTime + String.format(mContext.getString(R.string.time_zone_gap), DateFormatUtils.gmtOffsetLabel(MarketplaceUtils.getTimeZoneId(shop.marketplaceId)))
            } else {
                binding.time.text = bean.createTime
            }
            // enableJump is checked first, so a notice for which both checks hold opens
            // AdManagerDetailActivity. Every branch sets viewMore and a click listener because
            // rows are recycled. Without that reset, a reused row would keep the previous notice's
            // arrow and destination.
            if (bean.enableJump()) {
                binding.viewMore.visibility = View.VISIBLE

                containerView.setOnClickListener {
                    if (shop != null) {
                        // The shop switch is written before startActivity, so it is already in
                        // place when the new screen is launched.
                        val account = UserAccountManager.getCurrentAccount()!!
                        account.localShopId = shop.id
                    }
                    val intent = Intent(mContext, AdManagerDetailActivity::class.java)
                    intent.putExtra("multi_ad_notify_bean", bean)
                    mContext.startActivity(intent)
                }
            } else if (bean.enableJumpNew()){
                binding.viewMore.visibility = View.VISIBLE

                containerView.setOnClickListener {
                    if (shop != null) {
                        val account = UserAccountManager.getCurrentAccount()!!
                        account.localShopId = shop.id
                    }
                    val intent = Intent(mContext, AdjustBudgetRecordActivity::class.java)
                    intent.putExtra("pushDate", DateFormatUtils.dateTimeToDate(bean.createTime))
                    intent.putExtra("type", bean.module)
                    mContext.startActivity(intent)
                }
            } else {
                binding.viewMore.visibility = View.GONE

                containerView.setOnClickListener {
                    // nothing to open for this notice
                }
            }
        }
    }

}
