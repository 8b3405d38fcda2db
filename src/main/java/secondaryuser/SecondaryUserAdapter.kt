/*
 * Lists secondary users, and each row shows the user's name, an account line and an enabled or
 * disabled badge. updateUsers copies the given users into the adapter's own list and redraws every
 * row. Tapping a row stores that user in PackageState.secondaryUser and then starts
 * AccessInfoActivity. The intent itself carries no extras, so the selected user is available only
 * through that shared field.
 */
package secondaryuser

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.auth.PackageState
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutSecondaryUserItemBinding
import com.garrotec.app.module.usercenter.secondary.access.AccessInfoActivity
import com.garrotec.app.module.usercenter.secondary.bean.SecondaryUserBean
import com.garrotec.app.util.FilterRadioLabels

class SecondaryUserAdapter(val context: Context): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The adapter keeps its own list, so later changes to the list passed to updateUsers do not
     * show until updateUsers is called again.
     */
    private val users = arrayListOf<SecondaryUserBean>()

    fun updateUsers(list: ArrayList<SecondaryUserBean>) {
        // Clearing before addAll replaces the rows instead of appending to them, so calling
        // updateUsers twice with the same list does not duplicate users.
        users.clear()
        users.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return users.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SecondaryUserViewHolder) {
            holder.bind(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return SecondaryUserViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_secondary_user_item, parent, false))
    }

    inner class SecondaryUserViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {
        private val binding = LayoutSecondaryUserItemBinding.bind(containerView)

        /**
         * Reads the user at bind time from users by adapter position.
         */
        fun bind(position: Int) {
            val item = users[position]
            binding.tvName.text = item.name
            // Show the login phone when there is one, otherwise the user name
            if (TextUtils.isEmpty(item.loginPhone)) {
                binding.tvAccount.text = item.username
            } else {
                binding.tvAccount.text = item.loginPhone
            }
            // Both branches set the text, colour and background together, so a recycled row never
            // keeps the badge style of the user it showed before.
            if (item.active) {
                binding.tvStatus.text = FilterRadioLabels.getLocalizedString(R.string._COMMON_STATE_ENABLED)
                binding.tvStatus.setTextColor(ContextCompat.getColor(context, R.color.line2))
                binding.tvStatus.setBackgroundResource(R.drawable.bg_site_open)
            } else {
                binding.tvStatus.text = FilterRadioLabels.getLocalizedString(R.string._COMMON_STATE_DISABLED)
                binding.tvStatus.setTextColor(ContextCompat.getColor(context, R.color.line4))
                binding.tvStatus.setBackgroundResource(R.drawable.bg_site_close)
            }

            binding.clPage.setOnClickListener {
                val intent = Intent(context, AccessInfoActivity::class.java)
                // Assigned before startActivity so that the field already holds the tapped user
                // when the new screen starts.
                PackageState.secondaryUser = item
                context.startActivity(intent)
            }
        }

    }

}
