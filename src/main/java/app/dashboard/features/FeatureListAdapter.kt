/*
 * Holds two groups of features as parallel name and key lists, selected and unselected, and shows
 * them in one RecyclerView. Selected rows come first; when any unselected features exist, one "add
 * more" row and then the unselected rows follow. getItemViewType, getFeatureName and getFeatureKey
 * share this layout to map each position back to a list and index. Tapping a row's icon moves its
 * entry between the two groups, and FeatureDragCallback reorders selected rows through onItemMove.
 * The callback also asks isFixedFeature to keep a leading "real" row in place.
 */
package app.dashboard.features

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutItemFeatureBinding
import java.util.Collections

/**
 * Each name list and its key list must stay the same length and in the same order, since every
 * move and reorder changes both at the same index.
 */
class FeatureListAdapter(
    val context: Context,
    private val featureNames: ArrayList<String>,
    private val featureKeys: ArrayList<String>,
    val noFeatureNames: ArrayList<String>,
    val noFeatureKeys: ArrayList<String>
) : RecyclerView.Adapter<FeatureListAdapter.FeatureViewHolder>(), FeatureMoveListener {

    /**
     * Matches the literal 0 that FeatureDragCallback checks to allow dragging.
     */
    val normalViewType = 0
    val unselectedViewType = 1
    val addViewType = 2

    private var dragEnabled = true

    override fun getItemCount(): Int {
        // Example: 3 selected and 2 unselected features give 3 + 1 + 2 = 6 rows. With no
        // unselected features the add row is left out as well.
        return if (noFeatureNames.isEmpty()) {
            featureNames.size
        } else {
            featureNames.size + 1/*添加按钮*/ + noFeatureNames.size
        }
    }

    override fun getItemViewType(position: Int): Int {
        if (noFeatureNames.isEmpty()) {
            return normalViewType
        } else {
            if (position < featureNames.size) {
                return normalViewType
            } else {
                // With 3 selected, position 3 is the add row and positions 4 and 5 are unselected
                // rows.
                if (position == featureNames.size) {
                    return addViewType
                } else {
                    return unselectedViewType
                }
            }
        }
    }

    override fun onBindViewHolder(holder: FeatureViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeatureViewHolder {
        // Every view type inflates the same layout, and bind styles it by type.
        val v = LayoutInflater.from(context).inflate(R.layout.layout_item_feature, parent, false)
        return FeatureViewHolder(v)
    }

    inner class FeatureViewHolder(val containerView: View): RecyclerView.ViewHolder(containerView), DraggableViewHolder {
        private val binding = LayoutItemFeatureBinding.bind(containerView)

        override fun onItemSelected() {
            binding.item.setBackgroundColor(ContextCompat.getColor(context, R.color.common_bg))
        }

        override fun onItemClear() {
            binding.item.setBackgroundColor(ContextCompat.getColor(context, R.color.drag))
        }

        fun bind(position: Int) {
            val featureName = getFeatureName(position)
            val featureKey = getFeatureKey(position)
            val viewType = getItemViewType(position)
            binding.feature.text = featureName
            // The branches below set visibility, colour and typeface again because a recycled
            // holder may keep values from a row of another type.
            binding.drag.visibility = if (dragEnabled) View.VISIBLE else View.GONE
            if (viewType == normalViewType) {
                // 判断是否为实时属性，且不可删除
                val nonDelete = featureKey == "real"
                // A "real" feature at the top gets a disabled delete icon, no drag handle and no
                // click action, so it can be neither removed nor moved.
                if (position == 0 && nonDelete) {
                    binding.iconAction.visibility = View.VISIBLE
                    binding.iconAction.setImageResource(R.drawable.icon_del_feature_unenable)
                    binding.drag.visibility = View.GONE
                    binding.feature.setTextColor(ContextCompat.getColor(context, R.color.common_3))
                    binding.feature.setTypeface(null, Typeface.NORMAL)
                    binding.iconAction.setOnClickListener(null)
                } else {
                    binding.iconAction.visibility = View.VISIBLE
                    binding.iconAction.setImageResource(R.drawable.icon_del_feature)
                    binding.drag.visibility = if (dragEnabled) View.VISIBLE else View.GONE
                    binding.feature.setTextColor(ContextCompat.getColor(context, R.color.common_3))
                    binding.feature.setTypeface(null, Typeface.NORMAL)
                    binding.iconAction.setOnClickListener {
                        moveToNoFeatures(this@FeatureListAdapter, this, it)
                    }
                }
            } else if (viewType == addViewType) {
                binding.iconAction.visibility = View.GONE
                binding.drag.visibility = View.GONE
                binding.feature.setTextColor(ContextCompat.getColor(context, R.color.common_6))
                binding.feature.setTypeface(null, Typeface.BOLD)
            } else if (viewType == unselectedViewType) {
                binding.iconAction.visibility = View.VISIBLE
                binding.iconAction.setImageResource(R.drawable.icon_home_custom)
                binding.drag.visibility = View.GONE
                binding.feature.setTextColor(ContextCompat.getColor(context, R.color.common_3))
                binding.feature.setTypeface(null, Typeface.NORMAL)
                binding.iconAction.setOnClickListener {
                    moveToFeatures(this, this@FeatureListAdapter, it)
                }
            }
        }

        private fun moveToNoFeatures(adapter: FeatureListAdapter, holder: FeatureViewHolder, view: View) {
            // The position is read at tap time rather than taken from bind, so it stays correct
            // after earlier moves. A -1 or out-of-range position is ignored.
            val position = holder.adapterPosition
            if (position < 0 || position >= adapter.keys.size) {
                return
            }
            val key = adapter.keys[position]
            val name = adapter.names[position]
            adapter.names.removeAt(position)
            adapter.keys.removeAt(position)
            // The entry goes to the front of the unselected group. A full refresh is used because
            // the add row can appear at the same time: 3 selected and none unselected (3 rows)
            // becomes 2 + 1 + 1 = 4 rows.
            adapter.noFeatureNames.add(0, name)
            adapter.noFeatureKeys.add(0, key)
            adapter.notifyDataSetChanged()
        }

        private fun moveToFeatures(holder: FeatureViewHolder, adapter: FeatureListAdapter, view: View) {
            // Skips the selected rows and the add row: with 3 selected, position 5 gives index 1.
            val index = holder.adapterPosition - adapter.names.size - 1
            if (index >= 0 && index < adapter.noFeatureKeys.size) {
                val key = adapter.noFeatureKeys[index]
                val name = adapter.noFeatureNames[index]
                adapter.noFeatureNames.removeAt(index)
                adapter.noFeatureKeys.removeAt(index)
                // The entry is appended at the end of the selected group. If this empties the
                // unselected group, the add row disappears too, so 5 rows become 4.
                adapter.names.add(name)
                adapter.keys.add(key)
                adapter.notifyDataSetChanged()
            }
        }
    }

    override fun onItemMove(fromPosition: Int, toPosition: Int) {
        // Only moves inside the selected group are applied.
        if (fromPosition < featureNames.size && toPosition < featureNames.size) {
            // Adjacent swaps shift the entries between the two positions by one. Moving 1 to 3
            // swaps (1,2) and then (2,3), so the item lands at 3 and the former entries at 2 and 3
            // move up to 1 and 2. Both lists are swapped together.
            if (fromPosition < toPosition) {
                for (i in fromPosition until toPosition) {
                    Collections.swap(featureNames, i, i + 1)
                    Collections.swap(featureKeys, i, i + 1)
                }
            } else {
                for (i in fromPosition downTo toPosition + 1) {
                    Collections.swap(featureNames, i, i - 1)
                    Collections.swap(featureKeys, i, i - 1)
                }
            }
            notifyItemMoved(fromPosition, toPosition)
        }
    }

    private fun getFeatureName(position: Int): String {
        if (noFeatureNames.isEmpty()) {
            return featureNames[position]
        } else {
            // 可以解锁属性
            if (position < featureNames.size) {
                // 已解锁属性
                return featureNames[position]
            } else {
                if (position == featureNames.size) {
                    // 添加按钮dashboard_manage_add_more
                    return context.getString(R.string.dashboard_manage_add_more)
                } else {
                    // Index into the unselected group, past the selected rows and the add row. A
                    // position beyond that group yields an empty name.
                    val r = position - featureNames.size - 1
                    if (r < noFeatureNames.size) {
                        return noFeatureNames[r]
                    } else {
                        return ""
                    }
                }
            }
        }
    }

    private fun getFeatureKey(position: Int): String? {
        // getOrNull returns null instead of throwing for a position outside the lists. The add row
        // position also gives null.
        if (position < featureNames.size) {// 已解锁属性
            return featureKeys.getOrNull(position)
        } else {
            if (position > featureNames.size) {
                val r = position - featureNames.size - 1
                return noFeatureKeys.getOrNull(r)
            } else {
                // 添加按钮
                return null
            }
        }
    }

    // 首位的实时属性固定，不可移动
    fun isFixedFeature(position: Int): Boolean {
        // Only position 0 can be fixed, and only when its key is "real". Position -1 and all other
        // positions give false.
        if (position != 0) {
            return false
        }
        return getFeatureKey(position) == "real"
    }

    /**
     * The getter returns the same list object, so changes made through names or keys change the
     * adapter's data directly.
     */
    val names: ArrayList<String>
        get() = featureNames

    val keys: ArrayList<String>
        get() = featureKeys

}
