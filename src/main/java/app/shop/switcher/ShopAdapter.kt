/*
 * Renders a RecyclerView list of shops as selectable rows, each with a marketplace region icon,
 * the shop name and an optional bracketed status label. The constructor flags stay fixed for the
 * adapter's life. bind combines them with each shop's own fields to decide whether a tap shows a
 * toast explaining why the shop is unavailable or reports the shop to ShopSelectListener. The row
 * whose id matches currentShopId is highlighted, and its singleSelect flag is written back onto
 * the Shop object in shopList so that its click handler ignores taps on it.
 */
package app.shop.switcher

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import com.garrotec.app.databinding.ItemShopBinding
import com.garrotec.app.module.usercenter.bean.Shop
import com.garrotec.app.util.FilterRadioLabels
import app.marketplace2.Marketplace

class ShopAdapter(
    private val mContext: Context,
    private val shopList: ArrayList<Shop>,
    private val isMultiSelect: Boolean,
    private val currentShopId: Int,
    private val isAuthAllowed: Boolean,
    private val isAdAuthAllowed: Boolean,
    private val isSwitchable: Boolean,
    private var callBack: ShopSelectListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class ShopViewHolder(itemBinding: ItemShopBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        private val binding = itemBinding

        fun bind(position: Int) {
            shopList[position].apply {
                binding.siteIcon.setImageResource(Marketplace.getRegionIconByMarketplace(marketplaceId))
                // Rows are recycled, so bind resets the alpha, the colors, the label visibility
                // and the click listener every time. Without this, a row could keep the dimming of
                // a disabled shop shown in it earlier.
                binding.siteIcon.alpha = 1f
                binding.shopName.text = name
                // The flag is stored on the shared Shop object, not on the holder. The click
                // lambdas below read it, so tapping the current shop's row does nothing.
                singleSelect = (id == currentShopId)
                updateItemColors(binding, singleSelect)
                // 授权过期标签 如果shop状态k为-9说明过期了，显示过期标签
                if (status == -9) {
                    binding.shopStatus.text =
                        String.format(
                            mContext.getString(R.string.brackets),
                            FilterRadioLabels.getLocalizedString((R.string._PROFILE_AUTH_MANAGEMENT_AUTH_EXPIRED)))
                    binding.shopStatus.visibility = View.VISIBLE
                } else {
                    binding.shopStatus.visibility = View.GONE
                }
                // isMultiSelect 是否是多店铺选择
                if (!isShopCanSwitch || !isMultiSelect) {
                    var msg = if (isMultiSelect) { // 多选店铺 提示：未授权该功能
                        mContext.getString(R.string.no_auth_trend)
                    } else { // 单选  提示：暂无数据权限
                        mContext.getString(R.string.no_permission)
                    }
                    // 店铺不可选择/不展示
                    binding.shopName.setTextColor(ContextCompat.getColor(mContext, R.color.common_9))
                    // Every disabled branch uses this same dimmed look, and it overrides the
                    // colors that updateItemColors has just set.
                    binding.siteIcon.alpha = 0.2f
                    binding.rlShop.setBackgroundResource(R.drawable.bg_shop_unauth)
                    // 点击提示
                    binding.rlShop.setOnClickListener {
                        Toast.makeText(
                            mContext,
                            msg,
                            Toast.LENGTH_SHORT).show()
                    }
                } else if (!isAuthAllowed) {
                    //没有购买套餐，禁止点击
                    binding.rlShop.setOnClickListener { Toast.makeText(
                        mContext, mContext.getString(R.string.need_buy_package_use),
                        Toast.LENGTH_SHORT).show() }
                    binding.shopName.setTextColor(ContextCompat.getColor(mContext, R.color.common_9))
                    binding.siteIcon.alpha = 0.2f
                    binding.rlShop.setBackgroundResource(R.drawable.bg_shop_unauth)
                } else if (isAdAuthAllowed && !isSponsoredAuth) {//开启了广告管理，但是没有广告授权
                    // The label is shown even if the expired check hid it, and the text set below
                    // replaces the expired label when the shop is also expired.
                    binding.shopStatus.visibility = View.VISIBLE
                    if (adApiCheckInSiteAccount()){
                        //广告安全授权
                        binding.shopStatus.text = String.format(mContext.getString(R.string.brackets),
                            FilterRadioLabels.getLocalizedString((R.string._DROPDOWN_GARROLOR_PROFILE_AUTH_ADF)))
                    }else{
                        //未授权广告
                        binding.shopStatus.text = String.format(mContext.getString(R.string.brackets),
                            FilterRadioLabels.getLocalizedString((R.string._COMMON_NOT_AUTH_AD)))
                        if (!isSwitchable){//广告管理禁止点击
                            binding.shopName.setTextColor(ContextCompat.getColor(mContext, R.color.common_9))
                            binding.siteIcon.alpha = 0.2f
                            binding.rlShop.setBackgroundResource(R.drawable.bg_shop_unauth)
                            binding.rlShop.setOnClickListener {
                                Toast.makeText(
                                    mContext,
                                    mContext.getString(R.string.no_auth_trend),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                            // Because apply is inline, this returns from bind itself and not just
                            // from the apply block, so the selecting listener below is never
                            // installed for this row.
                            return
                        }
                    }
                    // Reached when the ad check passed, or when it failed but isSwitchable allows
                    // switching anyway. Such rows keep the normal colors while still showing the
                    // label.
                    binding.rlShop.setOnClickListener {
                        if (!singleSelect) {
                            callBack.onShopSelected(this)
                        }
                    }
                } else {
                    binding.rlShop.setOnClickListener {
                        if (!singleSelect) {
                            callBack.onShopSelected(this)
                        }
                    }
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return shopList.size
    }

    /**
     * Only ShopViewHolder is ever created by onCreateViewHolder, so this type check always
     * matches.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ShopViewHolder -> {
                holder.bind(position)
            }
        }
    }

    /**
     * attachToParent is false because RecyclerView adds the item view to the parent itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ShopViewHolder(ItemShopBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    /**
     * Applies the base selected or unselected styling. It is called before the availability checks
     * so that the disabled branches can override it.
     */
    private fun updateItemColors(binding: ItemShopBinding, isSelected: Boolean) {
        if (isSelected) {
            binding.shopName.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary))
            binding.rlShop.setBackgroundResource(R.drawable.bg_shop_select)
        } else {
            binding.shopName.setTextColor(ContextCompat.getColor(mContext, R.color.common_6))
            binding.rlShop.setBackgroundResource(R.drawable.bg_shop_unselect)
        }
    }
}
