/*
 * Shows the groups of one plan level, each as an optional title above a nested list driven by its
 * own PriceChildAdapter. For comparison, each group is paired with the group at the same position
 * in a lower-level plan found in PackagePlanHelper.list, so the child list can highlight values
 * that changed.
 */
package pricing

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutPackageParentItemBinding
import com.garrotec.app.module.newpackage.Group
import com.garrotec.app.util.FilterRadioLabels
import packageplan.PackagePlanHelper

internal class PriceParentAdapter(
    val mContext: Context,
    val level: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val groups = arrayListOf<Group>()

    /**
     * Replaced on every bind, so it refers only to the child adapter of the most recently bound
     * row.
     */
    private lateinit var childAdapter: PriceChildAdapter

    fun updateGroups(changes: List<Group>) {
        groups.clear()
        groups.addAll(changes)
        notifyDataSetChanged()
    }

    override fun getItemCount() = groups.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is PriceParentViewHolder -> {
                holder.bindItem(position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_package_parent_item, parent, false)
        return PriceParentViewHolder(view)
    }

    inner class PriceParentViewHolder(val containerView: View) :
        RecyclerView.ViewHolder(containerView) {
        private val binding = LayoutPackageParentItemBinding.bind(containerView)

        fun bindItem(position: Int) {
            val currentItem = groups[position]
            // An empty lk_key hides both the title and its divider line.
            binding.tvTitle.visibility =
                if (TextUtils.isEmpty(currentItem.lk_key)) View.GONE else View.VISIBLE
            binding.tipLine.visibility =
                if (TextUtils.isEmpty(currentItem.lk_key)) View.GONE else View.VISIBLE
            binding.tvTitle.text = FilterRadioLabels.getLocalizedStringByKey(currentItem.lk_key)
            // A fresh child adapter on each bind keeps a recycled row from showing another group's
            // items.
            childAdapter = PriceChildAdapter(mContext, level)
            val layoutManager = LinearLayoutManager(mContext)
            layoutManager.orientation = RecyclerView.VERTICAL
            binding.rvList?.apply {
                this.layoutManager = layoutManager
                adapter = childAdapter
            }
            // the closest lower tier, used to highlight changed values
            val previousLevel =
                PackagePlanHelper.list.lastOrNull { it.level < level }
            // Groups are matched by position, so the lower plan needs at least as many groups as
            // this one. With no lower level, an empty list is passed and no value is highlighted.
            if (previousLevel != null) {
                childAdapter.updateItems(
                    currentItem.items,
                    previousLevel.groups[position].items
                )
            } else {
                childAdapter.updateItems(currentItem.items, arrayListOf())
            }
        }
    }
}
