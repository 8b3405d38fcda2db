/*
 * Shows each package quota item as a row with its name, a margin-over-quota count and a two-colour
 * progress bar. updateList replaces the held rows and redraws them all. onCreateViewHolder
 * inflates one row layout, and QuotaViewHolder.bindQuota reads the bean at the bound position from
 * the adapter's own list. Localized names depend on PackageState.packageItems being loaded; while
 * it is null the raw itemName is shown. Unlimited items show a label in place of the count, the
 * bar and the percent.
 */
package app.packageusage

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.auth.PackageState
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutPackageUsedQuotaItemBinding
import com.garrotec.app.module.newpackage.mypackage.NewMyPackageBean
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels

/**
 * 套餐配额
 */
class PackageQuotaAdapter(val mContext: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Rows are copied into this adapter-owned list, so later changes to a list passed to
     * updateList are not seen until updateList is called again.
     */
    private val items: ArrayList<NewMyPackageBean> = arrayListOf()

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Every row rebinds with no per-item change animation; the annotation only silences the lint
     * warning about this call.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateList(list: ArrayList<NewMyPackageBean>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only QuotaViewHolder is ever created, so any other holder would be left unbound.
        when (holder) {
            is QuotaViewHolder -> holder.bindQuota(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(R.layout.layout_package_used_quota_item, parent, false)
        return QuotaViewHolder(view)
    }

    inner class QuotaViewHolder(val containerView: View) :
        RecyclerView.ViewHolder(containerView) {

        private val binding = LayoutPackageUsedQuotaItemBinding.bind(containerView)

        fun bindQuota(position: Int) {
            val data = items[position]
            // When packageItems is loaded, the label is the localized string for the lk_key of the
            // first entry whose name equals itemName, and with no match the key passed is null.
            // The let block ends in an assignment and yields Unit, so the run branch fires only
            // when packageItems itself is null.
            PackageState.packageItems?.let { list ->
                binding.tvQuotaName.text =
                    FilterRadioLabels.getLocalizedStringByKey(list.firstOrNull {
                        data.itemName == it.name
                    }?.lk_key)
            } ?: kotlin.run {
                binding.tvQuotaName.text = data.itemName
            }
            // Unlimited items show a text label instead of counts. INVISIBLE keeps the bar's
            // layout space. The percent text is cleared before the early return.
            if (data.usageUnlimited) {
                binding.tvRemainingNum.text =
                    FilterRadioLabels.getLocalizedString(R.string.Lk_Package_Item_Text_UnLimit)
                binding.syncProgress.visibility = View.INVISIBLE
                binding.tvRemainingPercent.text = ""
                return
            }
            binding.tvRemainingNum.text = Ama4sellerUtils.buildSlashColor(
                mContext,
                data.margin.toString(),
                data.quota.toString(),
                R.color.common_9
            )
            // Visibility is reset because a recycled row may have been hidden by an earlier
            // unlimited item.
            binding.syncProgress.visibility = View.VISIBLE
            // The same value drives the percent text and the bar. For example, 35 takes the upper
            // branch and gets progress 35, while 15 takes the lower branch and gets
            // secondaryProgress 15.
            val percent = data.calculateMargin()
            binding.tvRemainingPercent.text = data.getLastUsagePercent(percent)
            if (!(percent <= 20)) {
                binding.syncProgress.progress = percent.toInt()
                // Each branch zeroes the other progress value so a recycled row does not keep the
                // previous item's bar.
                binding.syncProgress.secondaryProgress = 0
                binding.tvRemainingPercent.setTextColor(
                    ContextCompat.getColor(
                        mContext, R.color.common_3
                    )
                )
            } else {
                // At 20 or below the value is drawn as secondary progress, and the text gets the
                // line4 colour instead of common_3.
                binding.syncProgress.secondaryProgress = percent.toInt()
                binding.syncProgress.progress = 0
                binding.tvRemainingPercent.setTextColor(
                    ContextCompat.getColor(
                        mContext, R.color.line4
                    )
                )
            }
        }

    }
}
