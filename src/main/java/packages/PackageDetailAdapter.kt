/*
 * Lists package subscriptions as RecyclerView rows. updateItems copies the given list into the
 * adapter's own list, so later changes to the caller's list do not show, and then redraws
 * everything. Each row combines its CurrentPackageInfo (validity dates, add-on count and add-on
 * details) with the shared PackageState. PackageState supplies the current package, its trial flag
 * and the catalogue that turns add-on ids into localized names. The first row is marked as the
 * current subscription.
 */
package packages

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.auth.PackageState
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutPackageDetailItemBinding
import com.garrotec.app.module.usercenter.packageinfo.bean.CurrentPackageInfo
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.DateFormatUtils
import com.garrotec.app.util.FilterRadioLabels

class PackageDetailAdapter(val mContext: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items = arrayListOf<CurrentPackageInfo>()

    fun updateItems(list: ArrayList<CurrentPackageInfo>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? PackageDetailViewHolder)?.bindPackage(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_package_detail_item, parent, false)
        return PackageDetailViewHolder(view)
    }

    inner class PackageDetailViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {
        private val binding = LayoutPackageDetailItemBinding.bind(containerView)

        fun bindPackage(position: Int) {
            val info = items[position]
            // The name comes from PackageState.currentPackage, not from info, so every row shows
            // the same package name and only the add-on suffix depends on the row. If no catalogue
            // entry matches the current package id, a null key is passed to the lookup.
            if (PackageState.currentPackage != null) {
                val builder = StringBuilder()
                builder.append(
                    FilterRadioLabels.getLocalizedStringByKey(
                        PackageState.packageItemList?.firstOrNull { it.id == PackageState.currentPackage!!.myPackage.id }?.lk_key
                    )
                )
                if (!info.supplementPackageDetail.isNullOrEmpty()) {
                    builder.append(mContext.getString(R.string.space_empty))
                    builder.append(FilterRadioLabels.getLocalizedString(R.string._PROFILE_MY_PACKAGE_INCLUDE_ADDONS))
                }
                if (PackageState.currentPackage!!.isTrial()) {
                    builder.append(" - ")
                    builder.append(FilterRadioLabels.getLocalizedString(R.string._COMMON_STATE_TRIAL))
                }
                binding.tvPackageName.text =
                    Ama4sellerUtils.buildColoredText(
                        mContext,
                        FilterRadioLabels.getLocalizedString(R.string._PACKAGE_REMAIN_DETAIL_NAME),
                        builder.toString(),
                        R.color.common_3,
                        true
                    )
            }

            // The else branch has to hide the marker because a recycled holder may still show it
            // from an earlier first-row binding.
            if (position == 0) {
                binding.tvMarker.visibility = View.VISIBLE
                binding.tvMarker.text = FilterRadioLabels.getLocalizedString(R.string._SUBSCRIBE_CURRENT_SUBSCRIBE)
                binding.tvMarker.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary))
                binding.tvMarker.setBackgroundResource(R.drawable.bg_frequency_low)
            } else {
                binding.tvMarker.visibility = View.GONE
            }


            // Both timestamps are multiplied by 1000 before formatting, so a startTime of 1700
            // reaches formatMinutes as 1700000.
            val timeStr = String.format(
                mContext.getString(R.string.start_to_end),
                DateFormatUtils.formatMinutes(info.startTime * 1000),
                DateFormatUtils.formatMinutes(info.endTime * 1000)
            )
            binding.tvPackageTime.text = Ama4sellerUtils.buildColoredText(
                mContext,
                FilterRadioLabels.getLocalizedString(R.string._PROFILE_MY_PACKAGE_VALID),
                timeStr,
                R.color.common_3,
                true
            )

            binding.tvAddOn.text = Ama4sellerUtils.buildColoredText(
                mContext,
                FilterRadioLabels.getLocalizedString(R.string.pacakge_popup_title3),
                info.getAddOnNum(),
                R.color.common_3,
                true
            )
            val builder = StringBuilder()
            info.supplementPackageDetail?.forEach {
                // Map keys are strings, so each catalogue id is compared through toString, and
                // keys with no matching entry add nothing. Each match appends the name, the first
                // add-on value, " * ", the count and a comma. For example, a value of 2.0 is cast
                // to Number and truncated by toInt, so it shows as 2.
                PackageState.packageItemList?.firstOrNull { it1 -> it1.id.toString() == it.key }?.let { item ->
                    builder.append(FilterRadioLabels.getLocalizedStringByKey(item.lk_key))
                    builder.append(item.addons?.firstOrNull()?.value)
                    builder.append(" * ")
                    builder.append((it.value as Number).toInt())
                    builder.append(mContext.getString(R.string.comma))
                }
            }
            // drop the trailing separator
            val addOnStr = if (TextUtils.isEmpty(builder)) {
                // Reached when supplementPackageDetail is null or empty, or when none of its keys
                // match the catalogue.
                FilterRadioLabels.getLocalizedString(R.string.global_apppush_type_price_novalue)
            } else {
                // Removes only the last character, the separator left by the final entry; for
                // example, "A * 2,B * 1," becomes "A * 2,B * 1".
                builder.substring(0, builder.length - 1)
            }
            binding.tvAddOnDetailLabel.text =
                FilterRadioLabels.getLocalizedString(R.string._PROFILE_MY_PACKAGE_ADDONS_DETAILS) + mContext.getString(R.string.colon)
            binding.tvAddOnDetail.text = addOnStr
        }
    }

}
