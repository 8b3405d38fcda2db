/*
 * Shows scheduled price rules in a RecyclerView, using the same row layout as the smart rule list.
 * TimeRuleListFragment creates the adapter with a Context. onCreateItemViewHolder inflates each
 * row, and onBindItemViewHolder passes the TimeRuleBean at that position to
 * TimeRuleViewHolder.bind. bind fills in the name, active count, total count and description, and
 * sets the tap handler that opens TimeRuleDetailActivity.
 */
package smartrule

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseRecyclerAdapter
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutSmartRuleItemBinding
import com.garrotec.app.module.product.management.smart.rule.TimeRuleBean
import com.garrotec.app.module.product.management.smart.rule.manager.TimeRuleDetailActivity
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels

class TimeRuleAdapter : BaseRecyclerAdapter<TimeRuleBean> {
    /**
     * Assigned only by the Context constructor and read for inflating, building the text and
     * starting activities. If it is left unset, any row creation throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: Context

    constructor() : super()
    constructor(context: Context) : this() {
        this.context = context
        items = ArrayList()

    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // Only TimeRuleViewHolder rows are created here, so the cast holds.
        val mHolder = holder as TimeRuleViewHolder
        val mBean = items[position] as TimeRuleBean
        mHolder.bind(mBean)

    }

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(context).inflate(R.layout.layout_smart_rule_item, parent, false)
        return TimeRuleViewHolder(view)
    }

    inner class TimeRuleViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {
        private val binding= LayoutSmartRuleItemBinding.bind(containerView)


        fun bind(bean: TimeRuleBean) {
            binding. tvName.text = Ama4sellerUtils.buildColoredText(
                context,
                FilterRadioLabels.getLocalizedString(R.string._SMART_PRICE_INFO_RULE_NAME),
                bean.name,
                R.color.black,
                true
            )

            // On this bean type the active count comes from usedNumber.
            binding. tvActiveSkus.text = Ama4sellerUtils.buildColoredText(
                context,
                FilterRadioLabels.getLocalizedString(R.string._SMART_PRICE_ACTIVE_SKUS),
                Ama4sellerUtils.formatIntString(bean.usedNumber),
                R.color.black,
                true
            )
            binding. tvApplySkus.text = Ama4sellerUtils.buildColoredText(
                context,
                FilterRadioLabels.getLocalizedString(R.string._SMART_PRICE_TOTAL_SKUS),
                Ama4sellerUtils.formatIntString(bean.totalNumber),
                R.color.black,
                true
            )

            // An empty description is replaced with "-".
            binding. tvDesc.text = Ama4sellerUtils.buildColoredText(
                context,
                FilterRadioLabels.getLocalizedString(R.string._SMART_PRICE_INFO_RULE_DESC),
                if (bean.description.isEmpty()) "-" else bean.description,
                R.color.black,
                true
            )

            // Only bean.id is passed, under the "strategyId" extra, so the detail screen gets the
            // id rather than a serialized bean.
            containerView.setOnClickListener {
                context.startActivity(Intent(context, TimeRuleDetailActivity::class.java).apply {
                    putExtra("strategyId", bean.id)
                })

            }
        }
    }


}
