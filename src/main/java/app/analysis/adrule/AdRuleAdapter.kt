/*
 * Shows a list of days, one row per map entry, and each row holds its own nested vertical list of
 * DayRule items drawn by DayRuleAdapter. updateData turns the map into two lookups keyed by
 * position, in the map's iteration order. bindItem reads the title key and the rule list from
 * those lookups. It then builds a new child adapter, passing ruleType and the current ad type.
 */
package app.analysis.adrule

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder as BaseViewHolder
import com.garrotec.app.R
import com.garrotec.app.databinding.ItemNewAdRuleBinding
import com.garrotec.app.module.analysis.ad.adjustment.list.detail.DayRule
import com.garrotec.app.util.FilterRadioLabels

/**
 * Outer adapter: getItemCount uses the size of mList, but row content comes from the lookups that
 * only updateData fills.
 */
class AdRuleAdapter(
    private val mContext: Context,
    private var mList: Map<String, List<DayRule>>,
    private val ruleType: Int,
    private val adType: Int,
) :
    RecyclerView.Adapter<BaseViewHolder>() {
    /**
     * Running position counter used only while updateData rebuilds the lookups.
     */
    private var index: Int = 0

    /**
     * Position to day key: "0" through "6" are shown as Sunday through Saturday.
     */
    private val dayKeys = HashMap<Int, String?>()
    /**
     * Position to that day's rules; a null value gives an empty child list.
     */
    private val dayLists = HashMap<Int, List<DayRule>?>()
    /**
     * Replaced on every bind, so it refers only to the adapter of the most recently bound row.
     */
    lateinit var newAdRuleChildAdapter: DayRuleAdapter
    /**
     * Passed to every child adapter; it starts from the constructor's adType and is replaced by
     * updateData.
     */
    private var currentAdType: Int = adType
    override fun getItemCount(): Int {
        return mList.size
    }

    /**
     * Positions follow the map's iteration order, for example {"1": [a], "3": [b, c]} gives
     * position 0 for Monday with one rule and position 1 for Wednesday with two.
     */
    fun updateData(list: Map<String, List<DayRule>>, currentAdType: Int) {
        // Reset so that the positions start again at 0.
        index = 0
        this.currentAdType = currentAdType
        // Clearing drops the positions left over when the new map is smaller than the old one.
        dayKeys.clear()
        dayLists.clear()
        mList = list
        list.entries.iterator().forEach {
            dayKeys[index] = it.key
            dayLists[index] = it.value
            index++
        }
    }

    /**
     * Only AdRuleViewHolder instances are bound; any other holder is left untouched.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        if (holder is AdRuleViewHolder) {
            holder.bindItem(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemNewAdRuleBinding.inflate(inflater, parent, false)
        return AdRuleViewHolder(binding)
    }

    /**
     * Inner so that bindItem can read the outer adapter's lookups, context and types.
     */
    inner class AdRuleViewHolder(private val itemBinding: ItemNewAdRuleBinding) :
        BaseViewHolder(itemBinding.root) {
        fun bindItem(position: Int) {
            // A missing position or any key outside "0"–"6" leaves the title text as it already
            // was.
            dayKeys[position]?.let {
                when (it) {
                    "0" -> itemBinding.tvTitle.text =
                        FilterRadioLabels.getLocalizedString(R.string.global_Sunday)
                    "1" -> itemBinding.tvTitle.text =
                        FilterRadioLabels.getLocalizedString(R.string.global_Monday)
                    "2" -> itemBinding.tvTitle.text =
                        FilterRadioLabels.getLocalizedString(R.string.global_Tuesday)
                    "3" -> itemBinding.tvTitle.text =
                        FilterRadioLabels.getLocalizedString(R.string.global_Wednesday)
                    "4" -> itemBinding.tvTitle.text =
                        FilterRadioLabels.getLocalizedString(R.string.global_Thursday)
                    "5" -> itemBinding.tvTitle.text =
                        FilterRadioLabels.getLocalizedString(R.string.global_Friday)
                    "6" -> itemBinding.tvTitle.text =
                        FilterRadioLabels.getLocalizedString(R.string.global_Saturday)
                }
            }

            // A new child adapter is made on each bind, so a recycled row never shows the rules of
            // an earlier day.
            newAdRuleChildAdapter = DayRuleAdapter(mContext, dayLists[position], ruleType, currentAdType)
            val shopManager = LinearLayoutManager(mContext)
            shopManager.orientation = RecyclerView.VERTICAL
            itemBinding.rvShop.layoutManager = shopManager
            itemBinding.rvShop.adapter = newAdRuleChildAdapter
        }
    }
}
