/*
 * Binds scheduled price records to RecyclerView rows. onCreateViewHolder inflates the time-record
 * item layout, and onBindViewHolder passes the record at that position to bindRecord, which fills
 * the product block, time, adjusted price and result. The marketplace id from setMarketplaceId is
 * shared by all rows and passed to getAfterPrice. mContext is set only by the one-argument
 * constructor, so an adapter built without a context throws when it inflates or binds.
 */
package app.smartpricerecord

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseRecyclerAdapter
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutItemSmartPriceTimeRecordBinding
import com.garrotec.app.module.product.management.smart.record.SmartPriceTimeRecordBean
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.GlideImageLoader
import com.garrotec.app.util.FilterRadioLabels

class SmartPriceTimeRecordAdapter : BaseRecyclerAdapter<SmartPriceTimeRecordBean> {

    /**
     * lateinit: accessed before the one-argument constructor sets it, it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mContext: Context
    /**
     * Empty until setMarketplaceId is called; only getAfterPrice receives it.
     */
    private var currentMarketplaceId: String = ""

    constructor()

    constructor(context: Context) : this() {
        mContext = context
        this.items = ArrayList()
    }

    /**
     * Only stores the id; rows already bound are not updated until they are bound again.
     */
    fun setMarketplaceId(marketplaceId: String) {
        currentMarketplaceId = marketplaceId
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(
            LayoutInflater.from(mContext)
                .inflate(R.layout.layout_item_smart_price_time_record, parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates this ViewHolder; viewType is
        // ignored.
        val viewHolder = holder as ViewHolder
        viewHolder.bindRecord(items[position])
    }

    inner class ViewHolder(val containerView: View) :
        RecyclerView.ViewHolder(containerView) {

        /**
         * Created once per holder and reused whenever the holder is recycled.
         */
        private val binding = LayoutItemSmartPriceTimeRecordBinding.bind(containerView)

        fun bindRecord(bean: SmartPriceTimeRecordBean) {

            binding.clProduct.clProduct.setBackgroundResource(R.drawable.bg_f6f6f6_4)
            // Product fields are set only when there is an ASIN; otherwise they are cleared so a
            // recycled row does not show the previous record's content.
            if (!TextUtils.isEmpty(bean.asin)) {
                // The product block's visibility is never changed here, so it stays in the
                // layout's state whether or not there is an ASIN.
                binding.clProduct.tvProductName.maxLines = 1
                binding.clProduct.tvProductName.text = bean.title
                // The shop line, flContent and the more button are hidden on every bind that has
                // an ASIN.
                binding.clProduct.tvProductShop.visibility = View.GONE
                binding.clProduct.tvProductAsin.text = bean.skuName
                binding.clProduct.tvValue.visibility = View.VISIBLE
                binding.clProduct.flContent.visibility = View.GONE
                binding.clProduct.more.visibility = View.GONE
                binding.clProduct.tvValue.text = bean.getAsinName(mContext)
                GlideImageLoader.loadRewrittenImage(
                    mContext,
                    bean.getImageHighQuantity(),
                    binding.clProduct.ivProduct
                )
            } else {
                binding.clProduct.tvProductName.text = ""
                binding.clProduct.tvProductAsin.text = ""
                binding.clProduct.tvValue.text = ""
                binding.clProduct.ivProduct.setImageDrawable(null)
            }

            // The time label is localized and the value comes from the record's own time
            // formatting.
            binding.tvTime.text = Ama4sellerUtils.buildColoredText(
                mContext,
                FilterRadioLabels.getLocalizedString(R.string._SMART_PRICE_TH_PRICE_TIME),
                bean.getFormatTime(),
                R.color.common_3,
                true
            )
            // The label puts the including-shipping text into the brackets template and appends a
            // colon, drawn as the smaller size 10 part.
            binding.tvAfterLabel.text =
                Ama4sellerUtils.buildSizedSpan(
                    mContext,
                    FilterRadioLabels.getLocalizedString(R.string._SMART_PRICE_TH_AFTER_ADJUSTMENT),
                    String.format(
                        FilterRadioLabels.getLocalizedString(R.string.brackets),
                        FilterRadioLabels.getLocalizedString(
                            R.string._SMART_PRICE_TH_INCLUDING_SHIP
                        )
                    ) + mContext.getString(R.string.colon),
                    R.color.common_9,
                    10
                )
            // Set as plain text from getAfterPrice, without a span or a shipping part.
            binding.tvAfter.text = bean.getAfterPrice(currentMarketplaceId)

            // Only status 10 counts as success; any other value shows the failure label and reason
            // in the proportion_down color.
            if (bean.status == 10) {
                binding.tvResult.text = Ama4sellerUtils.buildColoredText(
                    mContext,
                    FilterRadioLabels.getLocalizedString(R.string._AD_AUTO_MANAGER_TH_RESULT),
                    FilterRadioLabels.getLocalizedString(R.string._AD_AUTO_MANAGER_LABEL_SUCCESS),
                    R.color.common_3,
                    true
                )
            } else {
                val lists = ArrayList<Ama4sellerUtils.MapList>()
                lists.add(
                    Ama4sellerUtils.MapList(
                        R.color.proportion_down,
                        FilterRadioLabels.getLocalizedString(R.string._AD_AUTO_MANAGER_LABEL_FAIL) + mContext.getString(
                            R.string.colon
                        )
                    )
                )
                lists.add(
                    Ama4sellerUtils.MapList(
                        R.color.proportion_down,
                        bean.failedReason ?: ""
                    )
                )
                binding.tvResult.text = Ama4sellerUtils.buildColoredList(
                    mContext,
                    FilterRadioLabels.getLocalizedString(R.string._AD_AUTO_MANAGER_TH_RESULT),
                    lists,
                    true
                )
            }
        }
    }
}
