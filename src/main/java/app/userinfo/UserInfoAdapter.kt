/*
 * Shows a list of email addresses as RecyclerView rows, one per address. Only the first row
 * carries the heading label, so the emails read as one labelled group. A null list shows no rows.
 */
package app.userinfo

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import com.garrotec.app.databinding.UserinfoItemBinding

class UserInfoAdapter(mContext: Context, emails: ArrayList<String>?) : RecyclerView.Adapter<UserInfoAdapter.UserInfoViewHolder>() {
    private val emails: ArrayList<String>?
    private val context: Context
    fun bindItem(holder: UserInfoViewHolder, position: Int) {
        holder.bindData(position)
    }

    override fun getItemCount(): Int {
        // A null list counts as zero items, so bindData is never reached with a null list.
        return if (emails == null) 0 else emails!!.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserInfoViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.userinfo_item, parent, false)
        return UserInfoViewHolder(v)
    }
    override fun onBindViewHolder(holder: UserInfoViewHolder, position: Int) {
        bindItem(holder, position)
    }

    inner class UserInfoViewHolder internal constructor(val containerView: View) : RecyclerView.ViewHolder(containerView) {
        private val binding: UserinfoItemBinding = UserinfoItemBinding.bind(containerView)


        /**
         * The first row gets the heading and the rest get a blank label. The label is cleared
         * explicitly because recycled holders would otherwise keep the heading from an earlier
         * first row.
         */
        fun bindData(position: Int) {
            val email = emails!![position]
            if (position == 0) {
                binding.userinfoItemName.text = context.getString(R.string.user_notication_emails)
            } else {
                binding.userinfoItemName.text = ""
            }
            binding.userinfoItemValue.text = email
        }
    }

    /**
     * Stores the constructor arguments in the properties declared above.
     */
    init {
        context = mContext
        this.emails = emails
    }
}
