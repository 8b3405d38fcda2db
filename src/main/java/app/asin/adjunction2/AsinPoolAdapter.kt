/*
 * Shows the rows of one ASIN pool. The rows are either a single row for the whole product or one
 * row per variation ASIN. Each row reads as already added or as an add button that reports to a
 * listener. The adapter holds two pieces of state, the pool bean and the list of added ASINs, and
 * shows nothing until resetPool supplies both. addAsin then updates the added list as items are
 * taken, and both methods redraw every row.
 */
package app.asin.adjunction2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutAdjuctionItemAsinBinding
import com.garrotec.app.module.asin.adjunction.AsinPoolBean

class AsinPoolAdapter(val context: Context, val singleItem: Boolean) :
    RecyclerView.Adapter<AsinPoolAdapter.AsinPoolViewHolder>() {

    /**
     * Set only through resetPool in this class. Until then getItemCount returns 0 and bindData
     * returns early.
     */
    lateinit var bean: AsinPoolBean

    /**
     * In single-item mode this list is checked against parentAsin, and otherwise against each
     * variation ASIN. Duplicates can build up, because addAsin appends without checking.
     */
    var addedAsins = ArrayList<String>()
        private set

    private var listener: AsinPoolListener? = null

    override fun getItemCount(): Int {
        if (!::bean.isInitialized) return 0
        // For example, a bean with 3 variation ASINs gives 3 rows in list mode but 1 row in
        // single-item mode.
        return if (singleItem) 1 else bean.variationAsins.size
    }

    fun bindHolder(holder: AsinPoolViewHolder, position: Int) {
        holder.bindData(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AsinPoolViewHolder {
        return AsinPoolViewHolder(
            LayoutInflater.from(context)
                .inflate(R.layout.layout_adjuction_item_asin, parent, false)
        )
    }

    override fun onBindViewHolder(holder: AsinPoolViewHolder, position: Int) {
        bindHolder(holder, position)
    }

    inner class AsinPoolViewHolder(val containerView: View) :
        RecyclerView.ViewHolder(containerView) {

        private val binding = LayoutAdjuctionItemAsinBinding.bind(containerView)

        fun bindData(position: Int) {
            if (!::bean.isInitialized) return
            binding.mAsinTitle.text = bean.title
            binding.mParentAsin.text = bean.getFasinName(context)
            bean.setImage(context,binding.mPoolImage)

            if (singleItem) {
                binding.mAsin.text = bean.getAsinsName(context)
                if (addedAsins.contains(bean.parentAsin)) {
                    binding.mSelected.text = context.getString(R.string.asin_already_added)
                    // already added: clicking does nothing
                    binding.mAsinContent.setOnClickListener {

                    }
                } else {
                    binding.mSelected.text = context.getString(R.string.add)
                    binding.mAsinContent.setOnClickListener {
                        // Sends the bean's single-item ASIN value together with parentAsin, not
                        // the row's own ASIN.
                        listener?.onAddClick(bean.getAsinSingle(), bean.parentAsin)
                    }
                }
            } else {
                // The position indexes variationAsins directly. This is valid because getItemCount
                // returns that list's size in this mode.
                val asin = bean.variationAsins[position]
                binding.mAsin.text = bean.getAsinName(context, position)
                if (addedAsins.contains(asin)) {
                    binding.mSelected.text = context.getString(R.string.asin_already_added)
                    // already added: clicking does nothing
                    binding.mAsinContent.setOnClickListener {

                    }
                } else {
                    binding.mSelected.text = context.getString(R.string.add)
                    binding.mAsinContent.setOnClickListener {
                        listener?.onAddClick(asin, bean.parentAsin)
                    }
                }
            }
        }
    }

    /**
     * Copies addList into the existing addedAsins rather than keeping the caller's list. Later
     * changes to either list therefore do not affect the other.
     */
    fun resetPool(bean: AsinPoolBean,addList: ArrayList<String>) {
        this.bean = bean
        addedAsins.clear()
        addedAsins.addAll(addList)
        notifyDataSetChanged()
    }

    /**
     * Redraws every row so that the matching row switches to the already-added label and its click
     * becomes a no-op.
     */
    fun addAsin(asin:String) {
        addedAsins.add(asin)
        notifyDataSetChanged()
    }

    /**
     * Only one listener is held, and each call replaces the last. If none is set, clicks are
     * silently dropped by the safe call.
     */
    fun setOnAddListener(listener:AsinPoolListener) {
        this.listener = listener
    }
}
