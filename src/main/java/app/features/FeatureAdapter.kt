/*
 * Renders a vertical list of feature groups, each row showing a localized group title, a
 * two-column grid of that group's features through a nested FeatureListAdapter, and a permission
 * notice when the group's auth type is switched off. The store and ad flags are fixed at
 * construction, so a change in permissions needs a new adapter. setItems replaces the backing list
 * and triggers a full rebind, and each row reads its group from that list by position. A row whose
 * group has no displayable features after FeatureManager.filterFeatures is hidden.
 */
package app.features

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.home.FeatureManager
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutNewFeaturesItemBinding
import com.garrotec.app.module.features.FeatureListAdapter
import com.garrotec.app.module.features.list.FeatureListBean
import com.garrotec.app.util.FilterRadioLabels

class FeatureAdapter(
    val mContext: Context,
    private val storeEnabled: Boolean,
    private val adEnabled: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items = arrayListOf<FeatureListBean>()

    override fun getItemCount(): Int = items.size

    /**
     * Maps a group's auth value to its constructor flag. Null or any value other than "ad" or
     * "store" counts as enabled, so only those two group types can show the notice. For example,
     * auth "store" with storeEnabled false returns false.
     */
    private fun isSectionEnabled(type: String?) = when (type) {
        "ad" -> adEnabled
        "store" -> storeEnabled
        else -> true
    }

    /**
     * The new list replaces the old one rather than merging with it, and duplicate groups are
     * kept. notifyDataSetChanged rebinds every visible row.
     */
    fun setItems(changes: ArrayList<FeatureListBean>) {
        items.clear()
        items.addAll(changes)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only ever creates FeatureViewHolder, so every row takes this branch.
        when (holder) {
            is FeatureViewHolder -> holder.bind(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_new_features_item, parent, false)
        return FeatureViewHolder(view)
    }

    inner class FeatureViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {

        private val binding = LayoutNewFeaturesItemBinding.bind(containerView)

        fun bind(position: Int) {
            val bean = items[position]
            // A fresh nested adapter is created on every bind, so a recycled row never keeps the
            // previous group's features.
            val adapter = FeatureListAdapter(mContext)
            binding.tvFeatures.text = FilterRadioLabels.getLocalizedStringByKey(bean.lk_key)
            LinearLayoutManager(mContext).orientation = RecyclerView.VERTICAL
            binding.rvList.layoutManager = GridLayoutManager(mContext, 2)
            binding.rvList.adapter = adapter

            // 该功能权限未开通时显示权限提示
            val isAuth = isSectionEnabled(bean.auth)
            // The notice is visible only when the section is disabled.
            binding.tvAuth.visibility = if (isAuth) View.GONE else View.VISIBLE
            binding.tvAuth.text = FilterRadioLabels.getLocalizedStringByKey(bean.auth_lk_key)

            // 过滤该分组下可显示的功能
            val features = FeatureManager.filterFeatures(mContext, false, bean.group)

            // 分支无可显示功能时，隐藏整个分组
            binding.clItem.visibility = if (features.isNotEmpty()) View.VISIBLE else View.GONE
            // The nested adapter is already attached, so setting the features here fills the grid.
            adapter.setFeatures(features)
        }
    }
}
