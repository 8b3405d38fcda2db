/*
 * Lists a seller's shops with a region icon and name, plus one status line per shop that depends
 * on three conditions: whether the shop can be switched, whether the package feature is on, and
 * whether stock may be viewed. Only when all three hold does the row become clickable, show the
 * out-of-stock count from the matching detail, and show the icon. A click stores the shop id on
 * the current account and then starts InventoryWarningsActivity. In every other case the row shows
 * grey explanatory text and hides the icon.
 */
package inventorywarning

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutMultiNotificationItemBinding
import com.garrotec.app.module.notification.inventory.InventoryWarningsActivity
import com.garrotec.app.module.notification.inventory.multi.Detail
import com.garrotec.app.module.usercenter.bean.Shop
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.AccountBean
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels
import app.marketplace2.Marketplace

class InventoryWarningShopAdapter(
    private val mContext: Context,
    private val shopList: ArrayList<Shop>,
    private var detailList: ArrayList<Detail>,
    private var hasPackage: Boolean,
    private var canViewStock: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class ShopViewHolder(itemBinding: LayoutMultiNotificationItemBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        private val binding = itemBinding

        fun bind(position: Int) {
            val bean = shopList[position]
            Ama4sellerUtils.setDrawableSize(mContext,
                Marketplace.getRegionImageByMarketplace(bean.marketplaceId),
                bean.name,
                binding.settingName,
                30)
            // Views are recycled, so the click state is cleared first; otherwise a row that was
            // clickable for an earlier shop would keep that shop's listener.
            binding.settingLayout.setOnClickListener(null)
            binding.settingLayout.isClickable = false
            // Cases: not switchable shows no_auth_trend; switchable without the package shows the
            // no-package text; with the package but no stock access shows no_permission_view; all
            // true shows the stock count.
            if (bean.isShopCanSwitch) {
                if (hasPackage && canViewStock) {
                    binding.settingLayout.setOnClickListener { openInventoryWarnings(bean, this@InventoryWarningShopAdapter, it) }
                    // If several details share this shop id, the last one wins. With no match, the
                    // text stays empty.
                    binding.tvSiteNum.text = ""
                    // For example, a matching detail with outOfStock 5 shows the under-stock label
                    // joined by joinWithColon to the text "5".
                    for (detail in detailList) {
                        if (detail.shopId == bean.id) {
                            binding.tvSiteNum.text =
                                Ama4sellerUtils.joinWithColon(mContext,
                                    FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_UNDER_STOCK),
                                    detail.outOfStock.toString())
                        }
                    }
                    // Colour and icon visibility are set in every branch, because a recycled view
                    // may still carry another branch's styling.
                    binding.tvSiteNum.setTextColor(ContextCompat.getColor(mContext, R.color.common_3))
                    binding.tvSiteNumIcon.visibility = View.VISIBLE
                } else {
                    if (!hasPackage) {
                        binding.tvSiteNum.text = FilterRadioLabels.getLocalizedString(R.string._PACKAGE_HAS_NO_PACKAGE)
                        binding.tvSiteNum.setTextColor(ContextCompat.getColor(mContext, R.color.common_9))
                        binding.tvSiteNumIcon.visibility = View.GONE
                    } else {
                        binding.tvSiteNum.text = mContext.getString(R.string.no_permission_view)
                        binding.tvSiteNum.setTextColor(ContextCompat.getColor(mContext, R.color.common_9))
                        binding.tvSiteNumIcon.visibility = View.GONE
                    }
                }
            } else {
                binding.tvSiteNum.setTextColor(ContextCompat.getColor(mContext, R.color.common_9))
                binding.tvSiteNum.text = mContext.getString(R.string.no_auth_trend)
                binding.tvSiteNumIcon.visibility = View.GONE
            }
        }

        private fun openInventoryWarnings(bean: Shop, adapter: InventoryWarningShopAdapter, view: View) {
            // Requires a current account; if there is none, !! throws NullPointerException before
            // the activity starts.
            val accountBean: AccountBean = UserAccountManager.getCurrentAccount()!!
            // Only the marketplace id and shop name travel in the intent; the shop id is passed by
            // writing it onto the current account object.
            accountBean.localShopId = bean.id
            val intent = Intent(adapter.mContext, InventoryWarningsActivity::class.java)
            intent.putExtra("marketplace_id", bean.marketplaceId)
            intent.putExtra("shop_name", bean.name)
            // FLAG_ACTIVITY_NEW_TASK lets startActivity work when mContext is not an Activity
            // context.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            adapter.mContext.startActivity(intent)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = LayoutMultiNotificationItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ShopViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only creates ShopViewHolder, so every holder reaches bind.
        if (holder is ShopViewHolder) {
            holder.bind(position)
        }
    }

    override fun getItemCount(): Int {
        return shopList.size
    }

}
