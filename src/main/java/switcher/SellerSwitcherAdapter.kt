/*
 * Binds a fixed list of SiteAccount entries, given once at construction, to rows that show the
 * seller name and the seller id. Picking a row writes that account's id into the current account's
 * user info, then ends the host activity with a result.
 */
package switcher

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.databinding.SellerSwitcherItemBinding
import com.garrotec.app.module.usercenter.bean.SiteAccount
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager

/**
 * The sellers the package is bought for (SellerSwitcherActivity). A tap makes that seller the
 * current one and returns result code 1000, on which PackageActivity rebuilds its page.
 */
class SellerSwitcherAdapter(private val activity: Activity, private val items: List<SiteAccount>) :
    RecyclerView.Adapter<SellerSwitcherAdapter.ViewHolder>() {

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(SellerSwitcherItemBinding.inflate(LayoutInflater.from(activity), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.binding.sellerName.text = item.getSellerName()
        holder.binding.siteSellerName.text = item.sellerId
        holder.binding.root.setOnClickListener {
            // When there is no current account or no user info, the ?. chain skips this write, but
            // the result is still set and the activity still finishes.
            UserAccountManager.getCurrentAccount()?.userInfo?.defaultAccountId = item.id
            activity.setResult(1000)
            activity.finish()
        }
    }

    class ViewHolder(val binding: SellerSwitcherItemBinding) : RecyclerView.ViewHolder(binding.root)
}
