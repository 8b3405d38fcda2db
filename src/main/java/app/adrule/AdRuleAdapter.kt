/*
 * Shows each ad rule as a list row and opens the rule template screen when a row is tapped. The
 * secondary constructor sets the context, an empty item list and the ad type. The ad type then
 * decides which text lines each row shows. It is also passed on in the launch intent.
 */
package app.adrule

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import app.base.BaseRecyclerAdapter
import com.garrotec.app.databinding.NewAdRuleItemBinding
import com.garrotec.app.module.analysis.ad.adjustment.list.detail.NewAdRuleDetailBean
import com.garrotec.app.module.analysis.ad.adjustment.rule.NewAdRuleTemplateActivity
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels

class AdRuleAdapter() : BaseRecyclerAdapter<NewAdRuleDetailBean>() {

    lateinit var context: Context
    /**
     * Stays -1 unless the secondary constructor sets it, and only this class can change it, so
     * every row of one adapter takes the same branch in bind.
     */
    var adType = -1
        private set

    /**
     * Only this constructor sets the lateinit context, so creating or binding rows after the
     * no-arg constructor alone throws on the first read of context.
     */
    constructor(context: Context, adType: Int) : this() {
        this.context = context
        this.items = ArrayList()
        this.adType = adType
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bean = items[position]
        (holder as AdRuleViewHolder).bind(bean, context)
    }

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): AdRuleViewHolder {
        return AdRuleViewHolder(
            LayoutInflater.from(context).inflate(R.layout.new_ad_rule_item, parent, false)
        )
    }

    inner class AdRuleViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {

        private val binding = NewAdRuleItemBinding.bind(containerView)

        fun bind(bean: NewAdRuleDetailBean, context: Context) {
            binding.adName.text = bean.ruleName

            // Type 1 shows only the used-count line, titled with title5. Any other type uses
            // template title1 for the count, adds the budget-rule line and makes tvRuleType
            // visible.
            if (adType == 1) {
                binding.tvCount.text = Ama4sellerUtils.buildColoredText(
                    context,
                    FilterRadioLabels.getLocalizedString(R.string.ad_schedule_list_title5),
                    "${bean.usedCount}",
                    R.color.ad_status_archived,
                    true
                )
            } else {
                binding.tvCount.text = Ama4sellerUtils.buildColoredText(
                    context,
                    FilterRadioLabels.getLocalizedString(R.string.ad_schedule_template_title1),
                    bean.usedCount.toString(),
                    R.color.ad_status_archived,
                    true
                )
                binding.tvRuleType.text = Ama4sellerUtils.buildColoredText(
                    context,
                    FilterRadioLabels.getLocalizedString(R.string.adjust_budget_list_title9),
                    bean.rule.getBudgetRule(context),
                    R.color.common_3,
                    true
                )
                binding.tvRuleType.visibility = View.VISIBLE
            }


            // A new listener is set on every bind, so a recycled holder opens the bean it was last
            // bound to, not an earlier one.
            binding.cvPage.setOnClickListener {
                val intent = Intent(context, NewAdRuleTemplateActivity::class.java)
                // putExtra accepts the bean only as a Parcelable or Serializable value, so
                // NewAdRuleDetailBean must stay one of those.
                intent.putExtra("new_ad_rule", bean)
                intent.putExtra("new_ad_type", adType)
                context.startActivity(intent)
            }

        }


    }
}
