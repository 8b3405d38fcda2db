/*
 * Shows smart price rules in a RecyclerView and opens a rule's detail screen when a row is tapped.
 * The list fragment creates the adapter with a Context, and the base adapter holds the beans in
 * items. onCreateItemViewHolder inflates the shared row layout, and onBindItemViewHolder passes
 * the bean at that position to SmartRuleViewHolder.bind. bind writes four labelled text fields and
 * sets the click handler. The Context from the constructor is used for inflating rows, building
 * the text and starting the detail activity.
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
import com.garrotec.app.module.product.management.smart.rule.SmartRuleBean
import com.garrotec.app.module.product.management.smart.rule.manager.RuleDetailActivity
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels
import com.google.gson.Gson

class SmartRuleAdapter : BaseRecyclerAdapter<SmartRuleBean> {
    /**
     * Only the Context constructor sets this. It must be set before any row is created or bound,
     * because reading it unset throws UninitializedPropertyAccessException.
     */
    lateinit var context: Context

    constructor() : super()
    constructor(context: Context) : this() {
        this.context = context
        items = ArrayList()

    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // The adapter only ever creates SmartRuleViewHolder rows, so this cast holds at every
        // position.
        val mHolder = holder as SmartRuleViewHolder
        val mBean = items[position] as SmartRuleBean
        mHolder.bind(mBean)

    }

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(context).inflate(R.layout.layout_smart_rule_item, parent, false)
        return SmartRuleViewHolder(view)
    }

    inner class SmartRuleViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {
        private val binding = LayoutSmartRuleItemBinding.bind(containerView)

        fun bind(bean: SmartRuleBean) {
            binding. tvName.text = Ama4sellerUtils.buildColoredText(
                context,
                FilterRadioLabels.getLocalizedString(R.string._SMART_PRICE_INFO_RULE_NAME),
                bean.name,
                R.color.black,
                true
            )

            binding. tvActiveSkus.text = Ama4sellerUtils.buildColoredText(
                context,
                FilterRadioLabels.getLocalizedString(R.string._SMART_PRICE_ACTIVE_SKUS),
                Ama4sellerUtils.formatIntString(bean.usingNumber),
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

            // An empty description is shown as "-", so the label is never left without a value.
            binding. tvDesc.text = Ama4sellerUtils.buildColoredText(
                context,
                FilterRadioLabels.getLocalizedString(R.string._SMART_PRICE_INFO_RULE_DESC),
                if (bean.description.isEmpty()) "-" else bean.description,
                R.color.black,
                true
            )

            // Gson serializes the whole bean into the "intent_rule" extra, so RuleDetailActivity
            // receives every field rather than just an id.
            containerView.setOnClickListener {
               Intent(context, RuleDetailActivity::class.java).apply {
                   putExtra("intent_rule", Gson().toJson(bean))
                   context.startActivity(this)
               }
            }
        }
    }


}
