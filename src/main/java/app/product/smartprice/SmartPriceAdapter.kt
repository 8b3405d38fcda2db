/*
 * Shows smart-price listings as cards and turns a tap on a card's switch into a start or stop
 * request on the view model. It must be built with the Context constructor, which sets mContext
 * and an empty item list before rows are created. The view model is assigned later and is checked
 * before use. Each row shows product details, status, rule and price lines, and a switch whose
 * label follows isListingRun. Tapping the card opens the detail screen with the bean attached.
 */
package app.product.smartprice

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseRecyclerAdapter
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutSmartPriceItemBinding
import com.garrotec.app.module.product.management.smart.SmartPriceBean
import com.garrotec.app.module.product.management.smart.setting.SmartPriceDetailActivity
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels.getLocalizedString
import com.garrotec.app.util.OnIndexChangedListener

class SmartPriceAdapter() :
    BaseRecyclerAdapter<SmartPriceBean>() {
    lateinit var mContext: Context
    lateinit var viewModel: SmartPriceViewModel
    /**
     * Rebuilt from scratch on each start request, so no values carry over from an earlier tap.
     */
    private lateinit var queryBody: HashMap<String, Any?>
    /**
     * The cast holds because onCreateItemViewHolder only ever returns this ViewHolder type.
     */
    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemViewHolder = holder as ViewHolder
        val bean = items[position]
        itemViewHolder.bind(bean)
    }

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflates with mContext rather than parent.context, so mContext must already be set by
        // the secondary constructor.
        return ViewHolder(
            LayoutInflater.from(mContext).inflate(R.layout.layout_smart_price_item, parent, false)
        )
    }

    internal inner class ViewHolder(val containerView: View) :
        RecyclerView.ViewHolder(
            containerView
        ) {
        private val binding: LayoutSmartPriceItemBinding
        fun bind(bean: SmartPriceBean) {

            // The image is loaded by the bean itself into the header's product image view.
            bean.setImage(mContext, binding.header.ivProduct)
            binding.header.tvProductName.text = bean.title
            // The shop, rate and count fields in the shared header layout are hidden here, and the
            // value and sell-status fields are shown, because the layout is reused.
            binding.header.tvProductName.maxLines = 1
            binding.header.tvProductShop.visibility = View.GONE
            binding.header.tvProductAsin.text = bean.skuName
            binding.header.tvValue.visibility = View.VISIBLE
            binding.header.tvValue.text = bean.getAsinName(mContext)
            binding.header.tvRate.visibility = View.GONE
            binding.header.tvNum.visibility = View.GONE
            binding.header.quantityStatus.setBackgroundResource(bean.getSellStatusBackgroundColor())
            binding.header.quantityStatus.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    bean.getSellStatusTextColor()
                )
            )
            binding.header.quantityStatus.text = bean.getSellStatus(mContext)
            binding.header.quantityStatus.visibility = View.VISIBLE

            // Each status line pairs a localized label with the bean's value, using common_3 as
            // the colour argument.
            binding.tvStatus.text = Ama4sellerUtils.buildColoredText(
                mContext, getLocalizedString(R.string.app_price_status), bean.getListingStatus(
                    mContext
                ), R.color.common_3, true
            )

            binding.tvRule.text = Ama4sellerUtils.buildColoredText(
                mContext, getLocalizedString(R.string._SMART_PRICE_PLACEHOLDER_STRATEGY),
                bean.ruleStatus, R.color.common_3, true
            )

            binding.tvTimeRule.text = Ama4sellerUtils.buildColoredText(
                mContext, getLocalizedString(R.string._SMART_PRICE_SCHEDULING_STRATEGY),
                bean.timeRuleStatus, R.color.common_3, true
            )

            binding.tvPriceLabel.text = Ama4sellerUtils.buildSizedSpan(
                mContext,
                getLocalizedString(R.string._SMART_PRICE_TH_CURRENT_PRICE),
                String.format(
                    getLocalizedString(R.string.brackets),
                    getLocalizedString(R.string._SMART_PRICE_TH_INCLUDING_SHIP)
                ), R.color.common_9, 10
            )
            // The listing price is the main text and the shipping price follows it with a leading
            // "+".
            binding.tvPrice.text = Ama4sellerUtils.buildSizedSpan(
                mContext, bean.listingPrice,
                "+" + bean.shipPrice, R.color.colorPrimary, 10
            )

            // Sets the switch icon and label from the bean's current state.
            updateStatusView(bean.isListingRun)
            // The tap only opens a confirm dialog, and nothing is sent until its callback fires.
            binding.llSwitch.setOnClickListener { v: View? ->
                Ama4sellerUtils.showConfirmDialog(
                    mContext,
                    getLocalizedString(R.string.global_confirm),
                    getLocalizedString(R.string.global_button_cancel),
                    "",
                    bean.actionText, object : OnIndexChangedListener {
                        override fun onIndexChanged(index: Int) {
                            // Acts only when the dialog reports index 1 and the view model has
                            // been assigned, so a tap before viewModel is set does nothing.
                            if (index == 1 && this@SmartPriceAdapter::viewModel.isInitialized) {
                                // A running listing is stopped by sku alone, while a stopped one
                                // needs the full set of strategy and price fields.
                                if (bean.isListingRun) {
                                    viewModel.offSmartPrice(bean.sku)
                                } else {
                                    queryBody =
                                        HashMap<String, Any?>()
                                    queryBody["sku"] = bean.sku
                                    queryBody["status"] = bean.status
                                    // Missing strategy ids become 0 so the check below can compare
                                    // them as Ints.
                                    queryBody["strategyId"] = bean.strategyId ?: 0
                                    queryBody["timingStrategyId"] = bean.timingStrategyId ?: 0
                                    queryBody["maxPrice"] = bean.maxPrice
                                    queryBody["minPrice"] = bean.minPrice
                                    queryBody["standardPrice"] = bean.standardPrice
                                    // The status copied from the bean above is replaced here, so
                                    // the request always carries 10.
                                    queryBody["status"] = 10
                                    // && binds tighter than ||, so the request is refused when
                                    // both strategy ids are 0 or when any of the three prices is
                                    // null. For example, strategyId null and timingStrategyId 5
                                    // with all prices set gives false && ... || false, and the
                                    // request is sent.
                                    if ((queryBody["strategyId"] as Int) == 0 && (queryBody["timingStrategyId"] as Int) == 0 || bean.maxPrice == null || bean.minPrice == null || bean.standardPrice == null) {
                                        Ama4sellerUtils.showToast(
                                            mContext,
                                            getLocalizedString(R.string._SMART_PRICE_open_tip)
                                        )
                                    } else {
                                        viewModel.onSmartPrice(queryBody as HashMap<String, Any>)
                                    }
                                }
                            }
                        }
                    })
            }
            // A tap anywhere on the card outside the switch logs a click event and opens the
            // detail screen.
            containerView.setOnClickListener { v: View? ->
                val intent =
                    Intent(mContext, SmartPriceDetailActivity::class.java)
                Ama4sellerUtils.logItemClick("智能调价", "43002", "商品详情")
                // The bean goes to the detail screen under the key "intent_smart_bean".
                intent.putExtra("intent_smart_bean", bean)
                mContext.startActivity(intent)
            }
        }

        /**
         * true shows the pause icon and label, and false shows the start icon and the open label.
         */
        private fun updateStatusView(runStatus: Boolean) {
            if (runStatus) {
                binding.switchStatus.setImageResource(R.drawable.icon_pause)
                binding.statusName.text = getLocalizedString(R.string._SMART_PRICE_OPTION_PAUSE)
            } else {
                binding.switchStatus.setImageResource(R.drawable.icon_start)
                binding.statusName.text = getLocalizedString(R.string.app_price_action_open)
            }
        }

        init {
            binding = LayoutSmartPriceItemBinding.bind(containerView)
        }
    }

    constructor(context: Context) : this() {
        mContext = context
        items = ArrayList()
    }
}
