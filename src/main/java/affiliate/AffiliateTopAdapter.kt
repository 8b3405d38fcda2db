/*
 * Shows a ranking of affiliates with each person's username and revenue. The first three rows show
 * a medal icon in place of a rank number. Later rows show the rank number as text. updateItems
 * replaces the whole list and redraws every row. bindPosition reads items by the holder's
 * position.
 */
package affiliate

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutTopAffiliateItemBinding
import com.garrotec.app.module.affiliate.bean.AffiliateTopBean

class AffiliateTopAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items = ArrayList<AffiliateTopBean>()

    inner class TopViewHolder(val containerView: View) :
        RecyclerView.ViewHolder(containerView) {

        private val binding = LayoutTopAffiliateItemBinding.bind(containerView)

        // Each branch sets the visibility of both the rank text and the icon area, because
        // recycled rows keep whatever state the last bind left.
        fun bindPosition(position: Int) {
            if (position == 0) {
                binding.left.visibility = View.GONE
                binding.top.setImageResource(R.drawable.sign_no1_icon)
                binding.topLayout.visibility = View.VISIBLE
            } else if (position == 1) {
                binding.left.visibility = View.GONE
                binding.top.setImageResource(R.drawable.sign_no2_icon)
                binding.topLayout.visibility = View.VISIBLE
            } else if (position == 2) {
                binding.left.visibility = View.GONE
                binding.top.setImageResource(R.drawable.sign_no3_icon)
                binding.topLayout.visibility = View.VISIBLE
            } else {
                // For example, position 4 hides the icon area and shows "5".
                binding.left.visibility = View.VISIBLE
                binding.left.setTextColor(ContextCompat.getColor(context, R.color.common_7))
                binding.topLayout.visibility = View.GONE
                binding.left.text = (position + 1).toString()
            }

            // The same position indexes both the layout choice and the item, so the rank shown
            // always matches the list order.
            binding.mid.text = items[position].username
            binding.right.text = items[position].revenues.toString()

            binding.mid.setTextColor(ContextCompat.getColor(context, R.color.common_7))
            binding.right.setTextColor(ContextCompat.getColor(context, R.color.common_7))
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.layout_top_affiliate_item, parent, false)
        return TopViewHolder(view)
    }

    /**
     * The passed list's elements are copied into the adapter's own list, so later changes to the
     * caller's list do not show until the next call.
     */
    fun updateItems(list: ArrayList<AffiliateTopBean>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds only because onCreateViewHolder always returns a TopViewHolder.
        val topHolder = holder as TopViewHolder
        topHolder.bindPosition(position)
    }
}
