/*
 * Shows each notification setting as a row in a RecyclerView and opens a detail screen for the
 * tapped row. Rows are read from the caller's list by position. Each row shows either an on/off
 * label or a shop count, and a tap hands the whole bean to the next screen as JSON.
 */
package notifysetting

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutMultiNotificationItemBinding
import com.garrotec.app.module.notification.NotificationModules
import com.garrotec.app.module.notification.setting.NotifySettingBean
import com.garrotec.app.module.notification.setting.secondary.MultiNotificationSecondarySettingActivity
import com.garrotec.app.util.FilterRadioLabels
import com.google.gson.Gson

class NotifySettingAdapter(val mContext: Context, val mList: ArrayList<NotifySettingBean>) : RecyclerView.Adapter<NotifySettingAdapter.NotifySettingViewHolder>(){

    inner class NotifySettingViewHolder(val containerView:View): RecyclerView.ViewHolder(containerView){
        private val binding = LayoutMultiNotificationItemBinding.bind(containerView)
        
        
        @SuppressLint("StringFormatMatches")
        fun bind(position:Int){
            // The bean is looked up when the row is bound, and the click handler below keeps this
            // same object reference.
            val notifyBean = mList[position]
            binding.settingName.text = notifyBean.name

            // Keys listed in the notification modules show the on/off state, where open == 1 means
            // on; every other key shows how many shops are selected.
            if (notifyBean.key in NotificationModules.INSTANCE.modules) {
                binding.tvSiteNum.text = if (notifyBean.open == 1) {
                    FilterRadioLabels.getLocalizedString(R.string.global_apppush_on)
                }else{
                    FilterRadioLabels.getLocalizedString(R.string.global_apppush_off)
                }
            }else{
                if (notifyBean.shopList.isNotEmpty()) {
                    val shopCount = notifyBean.shopList.size
                    // The count is passed as a String, so for three selected shops the format
                    // argument is "3".
                    binding.tvSiteNum.text = String.format(FilterRadioLabels.getLocalizedString(R.string.app_ifomanager_dropdown),shopCount.toString())
                }else{
                    // Row views are recycled, so clearing the text here stops a reused row from
                    // keeping the previous row's count.
                    binding.tvSiteNum.text = ""
                }
            }
            binding.settingLayout.setOnClickListener {
                val intent = Intent(mContext, MultiNotificationSecondarySettingActivity::class.java)
                // The JSON is built at tap time, so it holds the bean's fields as they are at that
                // moment; the receiving screen gets it from the "notify_bean" extra.
                val json = Gson().toJson(notifyBean)
                intent.putExtra("notify_bean", json)
                mContext.startActivity(intent)
            }

        }

    }

    override fun getItemCount(): Int  = mList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotifySettingViewHolder = NotifySettingViewHolder(
        LayoutInflater.from(mContext).inflate(R.layout.layout_multi_notification_item,parent,false))

    override fun onBindViewHolder(holder: NotifySettingViewHolder, position: Int) {
        holder.bind(position)
    }
}
