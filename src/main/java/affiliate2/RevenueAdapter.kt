/*
 * Shows revenue rows in a RecyclerView, working from a private copy of the data given to setItems.
 * Each holder binds its row layout once. On every bind it fills the text fields from a
 * RevenueBean, stripes the background by position and colors the status by whether a seller id is
 * present.
 */
package affiliate2

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutAffiliateMissionItemBinding
import com.garrotec.app.module.affiliate.bean.RevenueBean

class RevenueAdapter(val context: Context) : RecyclerView.Adapter<RevenueAdapter.RevenueViewHolder>() {
    /**
     * The adapter owns this list, and callers replace it only through setItems.
     */
    private var items = ArrayList<RevenueBean>()

    fun bindHolder(holder: RevenueViewHolder, p: Int) {
        holder.bindRevenue(items[p],p)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RevenueViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_affiliate_mission_item, parent, false)
        return RevenueViewHolder(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun setItems(datas: ArrayList<RevenueBean>) {
        // Clearing before adding replaces the rows instead of appending to them, and the full
        // notify rebinds every visible row.
        this.items.clear()
        this.items.addAll(datas)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RevenueViewHolder, p: Int) {
        bindHolder(holder, p)
    }

    inner class RevenueViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView){
        /**
         * Created once per holder, so bindRevenue does not look the views up again on each bind.
         */
        private val binding = LayoutAffiliateMissionItemBinding.bind(containerView)

        fun bindRevenue(bean: RevenueBean,position:Int) {
            // Even positions such as 0 and 2 get common_bg and odd ones get common_split_line2,
            // giving alternating stripes.
            if (position % 2 == 0) {
                this.containerView.setBackgroundColor(ContextCompat.getColor(context, R.color.common_bg))
            } else {
                this.containerView.setBackgroundColor(ContextCompat.getColor(context, R.color.common_split_line2))
            }

            binding.apply {
                this.name.text = bean.inviteeUsername
                this.time.text = bean.time
                this.shareMoney.text = bean.revenueMoney
                this.missionMoney.text = bean.payAmountMoney
                this.sellerId.text = bean.sellerId
                this.mwsStatus.text = bean.getStatus(context)
                // An empty sellerId picks one status color, and any other value picks the second.
                if (bean.sellerId == "") {
                    mwsStatus.setTextColor(Color.parseColor("#ff755f"))
                } else {
                    mwsStatus.setTextColor(Color.parseColor("#3dd52a"))
                }
            }
        }
    }
}
