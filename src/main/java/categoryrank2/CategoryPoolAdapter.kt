/*
 * Shows the currently selected ASIN pool items as image rows, and each tap on a row asks the
 * listener to remove that item.
 */
package categoryrank2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutCategoryPoolImgItemBinding
import com.garrotec.app.module.asin.adjunction.AsinPoolBean

class CategoryPoolAdapter(val context: Context) : RecyclerView.Adapter<CategoryPoolAdapter.PoolViewHolder>() {
    private val items = ArrayList<AsinPoolBean>()
    /**
     * Must be set through setListener before any row is tapped; as a lateinit property it throws
     * UninitializedPropertyAccessException if read while unset.
     */
    private lateinit var  mListener: AsinRemoveListener

    override fun onBindViewHolder(holder: PoolViewHolder, position: Int) {
        val item = items[position]
        holder.bind95(item)
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PoolViewHolder {
        return PoolViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_category_pool_img_item, parent, false))
    }

    fun setListener(listener: AsinRemoveListener) {
        mListener = listener
    }


    inner class PoolViewHolder(val containerView: View) :
        RecyclerView.ViewHolder(containerView) {
        private val binding = LayoutCategoryPoolImgItemBinding.bind(containerView)

        fun bind95(bean: AsinPoolBean) {
            bean.setImage(context,binding.mPoolImage)
            // The click listener is rebound on every bind, so a recycled holder reports the bean
            // it currently shows.
            containerView.setOnClickListener { onItemClick(this@CategoryPoolAdapter, bean, it) }
        }

        private fun onItemClick(adapter: CategoryPoolAdapter, bean: AsinPoolBean, view: View) {
            // The adapter does not drop the item itself; the row stays until the caller passes a
            // new set to setItems.
            adapter.mListener.removeAsin(bean)
        }
    }


    /**
     * Replaces the whole list with a copy of the set in its insertion order and redraws every row.
     */
    fun setItems(newAccounts: LinkedHashSet<AsinPoolBean>) {
        items.clear()
        items.addAll(newAccounts)
        notifyDataSetChanged()
    }

}
