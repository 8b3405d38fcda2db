/*
 * RecyclerView adapter listing one seller's shops, marking the current shop and offering a switch
 * button on the others. A tap on the switch button calls doSwitchShop, which runs the UserService
 * switchShop request on an IO thread and delivers the result on the main thread to
 * SwitchShopObserver. On success the observer stores the new shop id through UserAccountManager
 * and tells the RegionSwitchListener. Each row also shows the shop's marketplace icon, and an
 * error line for some status codes.
 */
package app.ui.account

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.marketplace2.Marketplace
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutRegionSiteShopItemBinding
import com.garrotec.app.module.usercenter.bean.Shop
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.UserService
import com.garrotec.app.util.DeviceUtils
import com.garrotec.app.util.FilterRadioLabels
import app.ui.listener.RegionSwitchListener
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Shops of one seller; lets the user switch the current shop.
 */
class ShopAdapter(private val context: Context, private val sellerId: String) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val shops = ArrayList<Shop>()
    /**
     * Shop id treated as current; it is set only through updateShops, so a successful switch does
     * not move the current mark here.
     */
    private var currentShopId: Int = -1

    private var regionSwitchListener: RegionSwitchListener? = null

    override fun getItemCount() = shops.size

    fun getContext() = context

    fun setRegionSwitchListener(listener: RegionSwitchListener) {
        this.regionSwitchListener = listener
    }

    /**
     * Replaces the shops and the current id together, then redraws all rows.
     */
    fun updateShops(sites: ArrayList<Shop>, currentShopId: Int) {
        this.shops.clear()
        this.shops.addAll(sites)
        this.currentShopId = currentShopId
        notifyDataSetChanged()
    }

    /**
     * Runs only when the request succeeds. It updates the locally stored shop id first and then
     * notifies the adapter's listener, if one was set.
     */
    inner class SwitchShopObserver(private val shopId: Int, private val adapter: ShopAdapter) : BaseObserver<String>() {
        override fun onSuccess(o: String) {
            UserAccountManager.updateLocalShopId(shopId)
            adapter.regionSwitchListener?.onRegionSwitch()
        }
    }

    private fun doSwitchShop(shopId: Int) {
        // A shop id of 0 sends no request. This is the id a missing or empty shop carries.
        if (shopId == 0) {
            return
        }
        (AuthApiClient.getInstance().createService(UserService::class.java) as UserService)
            .switchShop(shopId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(SwitchShopObserver(shopId, this))
    }

    inner class ShopViewHolder(val containerView: View) :
        RecyclerView.ViewHolder(containerView) {

        private val binding = LayoutRegionSiteShopItemBinding.bind(containerView)

        fun bind(position: Int) {
            val item = shops[position]
            // Exactly one of "switch" and "current" is visible: the current shop shows its mark
            // and every other shop shows the switch button.
            binding.tvSwitchShop.visibility = if (currentShopId != item.id) View.VISIBLE else View.GONE
            binding.tvCurrent.visibility = if (currentShopId == item.id) View.VISIBLE else View.GONE

            if (TextUtils.isEmpty(item.name)) {
                // A shop without a name is shown under its marketplace's name.
                binding.tvShopName.text = Marketplace.getMarketplaceName(item.marketplaceId, getContext())
            } else {
                binding.tvShopName.text = item.name
            }

            // Shop authorization status codes; other values hide the error text too
            when (item.status) {
                -9 -> {
                    binding.tvError.visibility = View.VISIBLE
                    binding.tvError.text = FilterRadioLabels.getLocalizedString(
                        R.string._PROFILE_AUTH_MANAGEMENT_AUTH_EXPIRED
                    )
                }
                -1 ->
                    binding.tvError.visibility = View.GONE
                // This message comes from the app's string resources through the context, while
                // the other cases use FilterRadioLabels.
                0 -> {
                    binding.tvError.visibility = View.VISIBLE
                    binding.tvError.text = getContext().getString(R.string.tip_forbiden)
                }
                -100 -> {
                    binding.tvError.visibility = View.VISIBLE
                    binding.tvError.text = FilterRadioLabels.getLocalizedString(R.string._SIDEBAR_TEXT_UNAUTHORIZED)
                }
                // Codes 1, -1, -6, -7 and -8 hide the error line, just like any unlisted code.
                1 ->
                    binding.tvError.visibility = View.GONE
                -6 ->
                    binding.tvError.visibility = View.GONE
                -7 ->
                    binding.tvError.visibility = View.GONE
                -8 ->
                    binding.tvError.visibility = View.GONE
                else ->
                    binding.tvError.visibility = View.GONE
            }

            // The listener holds this bind's item, so the request goes out for the shop now on the
            // row.
            binding.tvSwitchShop.setOnClickListener {
                onSwitchClick(this@ShopAdapter, item, it)
            }

            // setCompoundDrawables uses the drawable's own bounds, so the icon is sized here to a
            // 14dp square. If the drawable lookup returns null, no icon is shown.
            val icon = ContextCompat.getDrawable(getContext(), Marketplace.getRegionImageByMarketplace(item.marketplaceId))
            icon?.setBounds(0, 0, DeviceUtils.dp2pxFloat(14).toInt(), DeviceUtils.dp2pxFloat(14).toInt())
            binding.tvShopName.setCompoundDrawables(icon, null, null, null)
        }

        private fun onSwitchClick(adapter: ShopAdapter, shop: Shop, itemView: View) {
            adapter.doSwitchShop(shop.id)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ShopViewHolder -> holder.bind(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_region_site_shop_item, parent, false)
        return ShopViewHolder(view)
    }
}
