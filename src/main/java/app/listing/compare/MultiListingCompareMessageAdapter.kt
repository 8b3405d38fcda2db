/*
 * Binds the list of listing-compare messages, where each row is a seller found on a tracked
 * listing. The row's shop is looked up by shopId and drives the region icon, time zone, currency
 * and price format. Fixed fallbacks apply when the shop is unknown. The seller status decides
 * which rows and labels show and where the action button leads: "quit" and "win" open the listing
 * URL, any other status opens ListingCompareDetailActivity. Rows can also be shared as a WeChat
 * mini-program card.
 */
package app.listing.compare

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutMultiItemListCompareMessageBinding
import com.garrotec.app.module.notification.WeChatShareHelper
import com.garrotec.app.module.notification.listingcompare.multi.MultiListingCompareBean
import com.garrotec.app.module.notification.listingcompare.detail.ListingCompareDetailActivity
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.DateFormatUtils as DateUtils
import com.garrotec.app.util.FilterRadioLabels
import com.garrotec.app.util.GlideImageLoader
import app.base.BaseRecyclerAdapter
import app.home.FeatureManager
import app.marketplace.MarketplaceUtils
import app.marketplace2.Marketplace

/**
 * 多Listing跟卖消息列表
 */
class MultiListingCompareMessageAdapter() : BaseRecyclerAdapter<MultiListingCompareBean>() {

    lateinit var mContext: Context

    /**
     * Use this constructor. It sets the context used for inflation, toasts and navigation, and
     * starts with an empty item list.
     */
    constructor(context: Context) : this() {
        mContext = context
        items = ArrayList()
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = items[position] as MultiListingCompareBean
        (holder as ViewHolder).bind(data, mContext)
    }

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(mContext).inflate(R.layout.layout_multi_item_list_compare_message, parent, false)
        return ViewHolder(view)
    }

    inner class ViewHolder(val containerView: View) :
        RecyclerView.ViewHolder(containerView) {
        private val binding = LayoutMultiItemListCompareMessageBinding.bind(containerView)
        fun bind(bean: MultiListingCompareBean, context: Context) {
            // May be null when the shop id is not among the user's shops. The marketplace
            // fallbacks below then apply.
            val shop = UserAccountManager.findShopById(bean.shopId)
            // 分享转发
            binding.actionShare.visibility = View.VISIBLE
            binding.actionShare.setOnClickListener {
                // When FeatureManager.isChecked() is true, sharing is blocked and a toast is shown
                // instead.
                if (FeatureManager.isChecked()) {
                    Toast.makeText(mContext, mContext.getString(R.string.demo_action_no_work), Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
                Ama4sellerUtils.logItemClick("转发微信小程序", "45002", "分享转发跟卖提醒")
                // 站点的货币符号
                val symbol = shop?.amazonSiteInfo?.currencySymbolValue ?: "$"
                // 小程序分享参数
                val parameter: HashMap<String, Any> = HashMap()
                parameter["id"] = bean.id
                parameter["time"] = bean.createTime
                parameter["symbol"] = symbol
                // 分享弹框标题
                val title = bean.getSellerShareName()
                WeChatShareHelper.shareMiniProgram("/subPackage/share/pages/notice/compeitor/tracker", parameter, title, "跟卖信息", R.drawable.share_compeitor, mContext)
            }

            val siteImage = Marketplace.getRegionImageByMarketplace(shop?.marketplaceId ?: "ATVPDKIKX0DER")
            val siteName = shop?.name ?: "-"
            Ama4sellerUtils.setDrawableSize(context, siteImage, siteName, binding.tvSite, 30)
            // 推送时间
            binding.listCpTime.text = DateUtils.formatSecondsInZone(bean.createTime, MarketplaceUtils.getTimeZoneId(shop?.marketplaceId ?: "ATVPDKIKX0DER")) + String.format(context.getString(R.string.time_zone_gap), DateUtils.gmtOffsetLabel(MarketplaceUtils.getTimeZoneId(shop?.marketplaceId ?: "ATVPDKIKX0DER")))
            // 已退出，不显示价格，评分，buybox信息
            if ("quit".equals(bean.sellerStatus, ignoreCase = true)) {
                binding.listingPrice.visibility = View.GONE
                binding.listingVoter.visibility = View.GONE
                binding.listingBuybox.visibility = View.GONE
            } else {
                binding.listingPrice.visibility = View.VISIBLE
                binding.listingVoter.visibility = View.VISIBLE
                binding.listingBuybox.visibility = View.VISIBLE
            }
            // 显示评分信息
            binding.listCpVoter.text = if (TextUtils.isEmpty(bean.sellerStar)) " - " else bean.sellerStar
            // 价格
            val price = bean.sellerPrice?.toDoubleOrNull()
            // A price that is missing or does not parse as a number shows as " - " instead of a
            // formatted amount.
            binding.listCpPrice.text = if (price != null) Ama4sellerUtils.formatMarketplaceAmount(shop?.marketplaceId ?: "ATVPDKIKX0DER", price) else " - "
            // buybox状态
            binding.listCpBuybox.text = bean.getBuyBox(mContext)
            // 卖家名称
            binding.listCpSeller.text = if (TextUtils.isEmpty(bean.sellerName)) " - " else bean.sellerName
            binding.listCpAsin.text = Ama4sellerUtils.joinWithColon(context, FilterRadioLabels.getLocalizedString(R.string.global_app_asin), if (TextUtils.isEmpty(bean.asin)) "-" else bean.asin)
            // sku信息
            val skus: ArrayList<String>? = bean.skus
            // Joins the SKUs with commas and then cuts at the last comma. Example: ["A", "B"]
            // builds "A,B," and shows "SKU: A,B".
            if (skus != null && !skus.isEmpty()) {
                val result = StringBuffer()
                for (str in skus) {
                    result.append(str).append(",")
                }
                // 移除最后的逗号
                if (result.lastIndexOf(",") != -1) {
                    val skuStr = result.subSequence(0, result.lastIndexOf(",")).toString()
                    binding.listCpSku.text = "SKU: $skuStr"
                }
            } else {
                binding.listCpSku.text = "SKU: -"
            }
            // The button label follows the same quit/win rule as the click handler below, so the
            // text matches where the tap leads.
            if ("quit".equals(bean.sellerStatus, ignoreCase = true) || "win".equals(bean.sellerStatus, ignoreCase = true)) {
                binding.viewInfo.setText(R.string._COMMON_ACTION_AMAZON)
            } else {
                binding.viewInfo.setText(R.string.listing_view_detail)
            }
            // 状态
            binding.listingType.text = bean.getSellerStatusName(mContext)
            // 状态标题
            binding.listingSellerTitle.text = bean.getSellerStatusTitle(mContext)
            val listCpImage = binding.listCpImage
            GlideImageLoader.loadRewrittenImage(mContext, bean.getImageHighQuantity(), listCpImage)
            val listingGoAmazon = binding.listingGoAmazon
            listingGoAmazon.setOnClickListener {
                // 已退出，赢得buybox，直接返回亚马逊
                if ("quit".equals(bean.sellerStatus, ignoreCase = true) || "win".equals(bean.sellerStatus, ignoreCase = true)) {
                    // Both paths do nothing when listingUrl is empty. Opening the URL requires the
                    // adapter's context to be an Activity.
                    if (!TextUtils.isEmpty(bean.listingUrl)) {
                        Ama4sellerUtils.openUrl(mContext as Activity, bean.listingUrl)
                    }
                } else {
                    if (!TextUtils.isEmpty(bean.listingUrl)) {
                        // Precondition: a current account must exist, or this throws. Its
                        // localShopId is switched to the row's shop before the detail screen
                        // opens.
                        val account = UserAccountManager.getCurrentAccount()!!
                        account.localShopId = bean.shopId
                        val intent = Intent(mContext, ListingCompareDetailActivity::class.java)
                        intent.putExtra("id", bean.id)
                        if ("tecent" != "googleplay") {
                            intent.putExtra("time", bean.createTime.toString())
                            intent.putExtra("title", bean.getSellerShareName())
                        }
                        mContext.startActivity(intent)
                    }
                }
            }
        }


    }
}
