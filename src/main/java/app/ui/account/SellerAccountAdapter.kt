/*
 * RecyclerView adapter that lists the user's account tokens as rows, each with a switch button and
 * the seller IDs the token can reach. updateAccounts replaces the list and records the master
 * token, and bind reads that list by position. Rows 0 and 1 get section labels, and only rows that
 * are not the current account show the switch button. A click on it sends the token, its first
 * shop and the master token's id to the MasterSlaveListener. When a token has more than
 * maxVisibleSellers sellers, the extra ones start hidden and a fold/unfold toggle, whose state
 * lives in tvOpen's tag, shows or hides them.
 */
package app.ui.account

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutSellerAccountItemBinding
import com.garrotec.app.module.usercenter.bean.Shop
import com.garrotec.app.module.usercenter.bean.UserToken
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels
import app.ui.listener.MasterSlaveListener

/**
 * Account adapter
 */
class SellerAccountAdapter(private val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Backing list for the rows; only updateAccounts changes it, replacing it whole each time.
     */
    private val tokens = ArrayList<UserToken>()
    /**
     * Set by updateAccounts to the last token in the list that reports isDefaultUserToken.
     * onSwitchAccount reads it, so a list with at least one such token must be loaded before any
     * switch click, or the lateinit access throws.
     */
    private lateinit var masterToken: UserToken
    /**
     * Number of seller rows shown while folded; rows at this index or later are hidden until
     * unfolded.
     */
    private val maxVisibleSellers = 3
    private var masterSlaveListener: MasterSlaveListener? = null

    fun getContext() = context

    fun setMasterSlaveListener(listener: MasterSlaveListener) {
        this.masterSlaveListener = listener
    }

    /**
     * Copies the accounts into the adapter's own list and redraws every row. A new list with no
     * default token keeps the previous masterToken.
     */
    fun updateAccounts(accounts: List<UserToken>) {
        this.tokens.clear()
        this.tokens.addAll(accounts)
        for (token in accounts) {
            if (token.isDefaultUserToken) {
                masterToken = token
            }
        }
        notifyDataSetChanged()
    }

    override fun getItemCount() = tokens.size

    inner class AccountViewHolder(val containerView: View) :
        RecyclerView.ViewHolder(containerView) {

        private val binding = LayoutSellerAccountItemBinding.bind(containerView)

        /**
         * Builds one seller row: the localized seller-ID label followed by the value, coloured
         * through Ama4sellerUtils, at 12sp and full width so the rows stack in llSellers.
         */
        private fun createSellerView(id: String): TextView {
            val context = itemView.context
            val view = TextView(context)
            view.text = Ama4sellerUtils.buildColoredText(
                getContext(),
                FilterRadioLabels.getLocalizedString(R.string._PROFILE_SELLER_ID), id,
                R.color.common_3, true
            )
            view.textSize = 12F
            view.setTextColor(
                ContextCompat.getColor(context, R.color.common_9)
            )
            view.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            return view
        }

        /**
         * Resets every view the row touches, so a recycled holder keeps nothing from the token it
         * showed before.
         */
        fun bind(position: Int) {
            val item = tokens[position]
            val bean = UserAccountManager.findCurrentAccount()
            // With no current account the id falls back to -1, which is passed to the token's own
            // check.
            val isCurrent = item.isDefaultUserToken(bean?.userId ?: -1)
            // Only positions 0 and 1 carry a section header (current user, users with permission);
            // every later row hides the label.
            when (position) {
                0 -> {
                    binding.tvLabel.text = FilterRadioLabels.getLocalizedString(R.string._ACCOUNTDROP_CURRENT_USER)
                    binding.tvLabel.visibility = View.VISIBLE
                }
                1 -> {
                    binding.tvLabel.text = FilterRadioLabels.getLocalizedString(R.string._ACCOUNTDROP_HAS_PERMISSION_USER)
                    binding.tvLabel.visibility = View.VISIBLE
                }
                else -> binding.tvLabel.visibility = View.GONE
            }
            // Shows the login phone when there is one, otherwise the user name.
            binding.tvAccountName.text = if (!TextUtils.isEmpty(item.loginPhone)) item.loginPhone else item.userName
            binding.tvSecondary.visibility = if (item.isSecondary) View.VISIBLE else View.GONE
            binding.tvSecondary.text = FilterRadioLabels.getLocalizedString(R.string.employee_account_permissions)
            binding.tvSwitch.text = FilterRadioLabels.getLocalizedString(R.string._ACCOUNTDROP_BUTTON_SWITCH)
            // The switch button is hidden on the row of the account already in use.
            binding.tvSwitch.visibility = if (isCurrent) View.GONE else View.VISIBLE
            binding.tvSwitch.setOnClickListener {
                onSwitchAccount(this@SellerAccountAdapter, item, it)
            }
            val sellerAccounts = item.activeSellerAccounts
        // The whole seller block is hidden when the token has no active seller accounts.
        binding.clSeller.visibility = if (sellerAccounts.isNotEmpty()) View.VISIBLE else View.GONE
            if (sellerAccounts.isNotEmpty()) {
                // Clears the seller rows left from an earlier bind before adding this token's
                // rows.
                binding.llSellers.removeAllViews()
                sellerAccounts.forEachIndexed { idx, value ->
                    val child = createSellerView(value.getSellerName())
                    binding.llSellers.addView(child)
                    // Example: with 5 sellers and a limit of 3, indices 3 and 4 are hidden. With
                    // exactly 3 sellers nothing is hidden and no toggle appears.
                    if (sellerAccounts.size > maxVisibleSellers && idx >= maxVisibleSellers) {
                        child.visibility = View.GONE
                    }
                }
            }
            // The divider and the toggle appear only when some sellers were hidden above.
            val open = sellerAccounts.size > maxVisibleSellers
            binding.line.visibility = if (open) View.VISIBLE else View.GONE
            binding.tvOpen.visibility = if (open) View.VISIBLE else View.GONE
            if (open) {
                // Every bind starts folded, matching the hidden rows just created, and stores
                // false in the tag.
                updateToggle(false)
                binding.tvOpen.setOnClickListener {
                    onToggleClick(this@AccountViewHolder, this@SellerAccountAdapter, it)
                }
            }
        }

        private fun onSwitchAccount(adapter: SellerAccountAdapter, token: UserToken, itemView: View) {
            // Takes the first shop of the first seller account, counting all sellerAccounts and
            // not only the active ones. If there is none, it uses a placeholder Shop built from
            // empty and zero values.
            val seller = token.sellerAccounts.firstOrNull()
                ?.shops?.firstOrNull() ?: Shop("", 0, "", "")

            // Hands the listener the token's app token, that shop's id, the user name and the
            // master token's id; nothing happens if no listener was set.
            adapter.masterSlaveListener?.switchSellerAccount(token.appToken, seller.id, token.userName, adapter.masterToken.id)
        }

        private fun onToggleClick(holder: AccountViewHolder, adapter: SellerAccountAdapter, v: View) {
            // The open state is read back from the tag that updateToggle writes; a missing or
            // non-Boolean tag counts as folded.
            val open = holder.binding.tvOpen.tag as? Boolean ?: false
            if (open) {
                holder.updateToggle(false)
                // Folding hides every seller row from index maxVisibleSellers to the end, and the
                // branch below shows the same range again.
                for (index in adapter.maxVisibleSellers until holder.binding.llSellers.childCount) {
                    holder.binding.llSellers.getChildAt(index).visibility = View.GONE
                }
            } else {
                holder.updateToggle(true)
                for (index in adapter.maxVisibleSellers until holder.binding.llSellers.childCount) {
                    holder.binding.llSellers.getChildAt(index).visibility = View.VISIBLE
                }
            }
        }

        /**
         * Sets the toggle's text and arrow for the given state. The tag stores the state so the
         * next click knows which way to flip.
         */
        private fun updateToggle(open: Boolean) {
            val context = itemView.context
            if (open) {
                binding.tvOpen.text = FilterRadioLabels.getLocalizedString(R.string._COMMON_ACTION_BUTTON_FOLD)
                val open_up = ContextCompat.getDrawable(context, R.drawable.icon_open_up)
                binding.tvOpen.setCompoundDrawablesWithIntrinsicBounds(null, null, open_up, null)
                binding.tvOpen.tag = true
            } else {
                binding.tvOpen.text = FilterRadioLabels.getLocalizedString(R.string._COMMON_ACTION_BUTTON_UNFOLD)
                val bottom = ContextCompat.getDrawable(context, R.drawable.icon_open_down)
                binding.tvOpen.setCompoundDrawablesWithIntrinsicBounds(null, null, bottom, null)
                binding.tvOpen.tag = false
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is AccountViewHolder -> holder.bind(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_seller_account_item, parent, false)
        return AccountViewHolder(view)
    }
}
