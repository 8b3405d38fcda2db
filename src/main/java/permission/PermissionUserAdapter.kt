/*
 * Lists the current user's seller accounts as selectable names and keeps track of the selected
 * one. loadAccounts fills the list from UserAccountManager's current account, moves the selection
 * to the first entry and redraws. Binding the selected row calls listener.updatePermissions with
 * its sellerId. Tapping a row moves the selection, stores the account, posts AccountSwitchedEvent
 * and rebinds all rows. setListener must be called before any row binds, because listener is
 * lateinit.
 */
package permission

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.base.RxEventBus
import app.event.AccountSwitchedEvent
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutPermissionUserItemBinding
import com.garrotec.app.module.usercenter.bean.SiteAccount
import com.garrotec.app.module.usercenter.bean.UserInfo
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager

class PermissionUserAdapter(private val mContext: Context) : RecyclerView.Adapter<PermissionUserAdapter.PermissionViewHolder>() {
    private lateinit var listener: PermissionSelectListener
    private var accounts = ArrayList<SiteAccount>()
    private var userInfo: UserInfo? = null
    /**
     * Index into accounts of the highlighted row. siteAccount holds the matching account.
     */
    private var selectedIndex = 0
    private var siteAccount : SiteAccount? = null

    fun  setListener(ls:PermissionSelectListener){
        listener = ls
    }

    fun setSelectedAccount(data: SiteAccount?) {
        this.siteAccount = data
    }

    @SuppressLint("NotifyDataSetChanged")
    fun loadAccounts() {
        // The list is reset first, so when there is no current account it shows empty. With an
        // empty seller list, selectedIndex and siteAccount keep their old values.
        accounts = ArrayList()
        UserAccountManager.findCurrentAccount()?.let { account ->
            userInfo = account.userInfo
            accounts = userInfo!!.sellerAccounts
            if (accounts.size > 0) {
                selectedIndex = 0
                siteAccount = accounts[0]
            }
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return accounts.size
    }


    override fun onBindViewHolder(holder: PermissionViewHolder, position: Int) {
        holder.bind(position)
    }

    @SuppressLint("SetTextI18n")
    inner class PermissionViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {

        private val binding: LayoutPermissionUserItemBinding = LayoutPermissionUserItemBinding.bind(containerView)

        fun bind(position: Int) {
            val bean = accounts[position]
            if (position == selectedIndex) {
                binding.name.setBackgroundResource(R.drawable.bg_user_select)
                binding.name.setTextColor(ContextCompat.getColor(mContext, R.color.common_text))
                // This runs on every bind of the selected row, including the full rebinds after a
                // tap or load, so permissions may be requested more than once.
                listener.updatePermissions(bean.sellerId)
            } else {
                binding.name.setBackgroundResource(R.drawable.bg_user_unselect)
                binding.name.setTextColor(ContextCompat.getColor(mContext, R.color.common_3))
            }
            if (userInfo != null) {
                // The label is region-sellerId-name, and it drops the trailing name part when the
                // seller's name is empty.
                val seller = userInfo!!.getSeller(bean.sellerId)
                if (TextUtils.isEmpty(seller.name)) {
                    binding.name.text = seller.getRegionName(mContext) + "-" + bean.sellerId
                } else {
                    binding.name.text = seller.getRegionName(mContext) + "-" + bean.sellerId + "-" + seller.name
                }
            } else {
                binding.name.text = bean.sellerId
            }
            binding.name.setOnClickListener {
                // The position captured at bind time is used; notifyDataSetChanged then redraws
                // every row so the highlight moves.
                selectedIndex = position
                setSelectedAccount(accounts[position])
                RxEventBus.postEvent(AccountSwitchedEvent())
                notifyDataSetChanged()
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PermissionViewHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.layout_permission_user_item, parent, false)
        return PermissionViewHolder(view)
    }
}
