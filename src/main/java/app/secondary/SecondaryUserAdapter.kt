/*
 * Binds a list of SecondaryUserBean entries to rows that show name, username and login phone, all
 * in one shared colour and text size. setUsers replaces the whole list and redraws it. Tapping a
 * row stores that user in PackageState.secondaryUser and then opens AccessInfoActivity. The Intent
 * carries no extras, so the chosen user reaches the next screen only through that shared field.
 */
package app.secondary

import android.content.Context
import android.content.Intent
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutSecondaryAccountItemBinding
import com.garrotec.app.module.usercenter.secondary.access.AccessInfoActivity
import com.garrotec.app.module.usercenter.secondary.bean.SecondaryUserBean
import app.auth.PackageState

class SecondaryUserAdapter(private val mContext: Context) : RecyclerView.Adapter<SecondaryUserAdapter.UserViewHolder>() {

    /**
     * The adapter holds its own list; setUsers copies the items in, so later changes to the
     * caller's list don't show here until setUsers is called again.
     */
    private var users: ArrayList<SecondaryUserBean> = ArrayList()

    fun setUsers(list: ArrayList<SecondaryUserBean>) {
        this.users.clear()
        this.users.addAll(list)
        // Every row is rebound, because the old and new lists are not compared.
        notifyDataSetChanged()
    }


    override fun getItemCount(): Int {
        return users.size
    }

    override fun onBindViewHolder(holder: UserViewHolder, position: Int) {
        val bean = users[position]
        holder.binding.name.text = bean.name
        holder.binding.name.setTextColor(ContextCompat.getColor(mContext, R.color.common_6))
        // getDimension returns pixels, so the unit is set to COMPLEX_UNIT_PX to keep the size from
        // being scaled a second time.
        holder.binding.name.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.resources.getDimension(R.dimen.common_12))
        holder.binding.email.text = bean.username
        holder.binding.email.setTextColor(ContextCompat.getColor(mContext, R.color.common_6))
        holder.binding.email.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.resources.getDimension(R.dimen.common_12))
        holder.binding.phone.text = bean.loginPhone
        holder.binding.phone.setTextColor(ContextCompat.getColor(mContext, R.color.common_6))
        holder.binding.phone.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.resources.getDimension(R.dimen.common_12))

        holder.containerView.setOnClickListener {
            val intent = Intent(mContext, AccessInfoActivity::class.java)
            // The field is set before startActivity, so the value is in place when the new
            // activity starts; each tap overwrites the user stored by the previous one.
            PackageState.secondaryUser = bean
            mContext.startActivity(intent)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return UserViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_secondary_account_item, parent, false))
    }

    inner class UserViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {
        /**
         * The binding is created once per holder, so onBindViewHolder reuses its views instead of
         * looking them up on every bind.
         */
        val binding: LayoutSecondaryAccountItemBinding = LayoutSecondaryAccountItemBinding.bind(containerView)
    }

}
