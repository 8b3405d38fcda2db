/*
 * Binds price-adjustment records to RecyclerView rows. onCreateViewHolder inflates the item
 * layout, and onBindViewHolder passes the record at that position to the holder's bindRecord,
 * which fills the row's product block, time, before and after prices, competitor and result. The
 * marketplace id stored by setMarketplaceId is shared by all rows and goes into every price
 * getter, so it should be set before rows are bound. mContext is set only by the one-argument
 * constructor, so an adapter built with the no-argument constructor throws when it inflates or
 * binds.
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
import com.garrotec.app.databinding.LayoutItemSmartPriceRecordBinding
import com.garrotec.app.module.product.management.smart.record.SmartPriceRecordBean
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.GlideImageLoader
import com.garrotec.app.util.FilterRadioLabels

class SmartPriceRecordAdapter : BaseRecyclerAdapter<SmartPriceRecordBean> {

    /**
     * lateinit: reading it before the one-argument constructor has set it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mContext: Context
    /**
     * Empty until setMarketplaceId is called; every price getter in bindRecord receives this value
     * unchanged.
     */
    private var currentMarketplaceId: String = ""

    constructor()

    constructor(context: Context) : this() {
        mContext = context
        // Each adapter built with a context starts with its own empty item list.
        this.items = ArrayList()
    }

    /**
     * Only stores the id and does not refresh anything, so rows already on screen keep prices
     * formatted with the old id until they are bound again.
     */
    fun setMarketplaceId(marketplaceId: String) {
        currentMarketplaceId = marketplaceId
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(
            LayoutInflater.from(mContext)
                .inflate(R.layout.layout_item_smart_price_record, parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates this ViewHolder; viewType is
        // ignored.
        val viewHolder = holder as ViewHolder
        viewHolder.bindRecord(items[position])
    }

    inner class ViewHolder(val containerView: View) :
        RecyclerView.ViewHolder(containerView) {

        /**
         * The binding is created once per holder and reused each time the holder is recycled for
         * another record.
         */
        private val binding = LayoutItemSmartPriceRecordBinding.bind(containerView)

        fun bindRecord(bean: SmartPriceRecordBean) {

            binding.clProduct.clProduct.setBackgroundResource(R.drawable.bg_f6f6f6_4)
            // Product fields are set only when there is an ASIN; otherwise the product block is
            // hidden.
            if (!TextUtils.isEmpty(bean.asin)) {
                // Must be set back to VISIBLE here because a recycled row may have been hidden by
                // the else branch below.
                binding.clProduct.clProduct.visibility = View.VISIBLE
                binding.clProduct.tvProductName.maxLines = 1
                binding.clProduct.tvProductName.text = bean.title
                // The shop line, flContent and the more button are hidden and tvValue is shown on
                // every bind, so a recycled row never keeps another layout's state.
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
                binding.clProduct.clProduct.visibility = View.GONE
            }

            // The label comes from the localized string table and the value from the record's own
            // time formatting.
            binding.tvTime.text = Ama4sellerUtils.buildColoredText(
                mContext,
                FilterRadioLabels.getLocalizedString(R.string._SMART_PRICE_TH_PRICE_TIME),
                bean.getFormatTime(),
                R.color.common_3,
                true
            )
            // The brackets string is used as a format template with the including-shipping text as
            // its one argument, and a colon is appended; the result is the smaller, size 10 part
            // after the main label.
            binding.tvBeforeLabel.text =
                Ama4sellerUtils.buildSizedSpan(
                    mContext,
                    FilterRadioLabels.getLocalizedString(R.string._SMART_PRICE_TH_BEFORE_ADJUSTMENT),
                    String.format(
                        FilterRadioLabels.getLocalizedString(R.string.brackets),
                        FilterRadioLabels.getLocalizedString(R.string._SMART_PRICE_TH_INCLUDING_SHIP)
                    ) + mContext.getString(R.string.colon),
                    R.color.common_9,
                    10
                )
            // The before price is the main text and "+" plus the shipping price is the smaller
            // part, so if getBeforePrice gives A and getPriceShip gives B the row reads A followed
            // by +B.
            binding.tvBefore.text =
                Ama4sellerUtils.buildSizedSpan(
                    mContext,
                    bean.getBeforePrice(currentMarketplaceId),
                    "+" + bean.getPriceShip(currentMarketplaceId),
                    R.color.colorPrimary,
                    10
                )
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
            // Uses the same getPriceShip value as the before price, so both rows show the same
            // shipping part.
            binding.tvAfter.text =
                Ama4sellerUtils.buildSizedSpan(
                    mContext,
                    bean.getAfterPrice(currentMarketplaceId),
                    "+" + bean.getPriceShip(currentMarketplaceId),
                    R.color.colorPrimary,
                    10
                )

            // With a seller, the competitor id is shown, or "-" when it is null, and the
            // competitor price block is visible; without one, the no_competitor text is shown in
            // the lighter common_9 color and the block is hidden.
            if (bean.showSeller()) {
                binding.tvSeller.text = Ama4sellerUtils.buildColoredText(
                    mContext,
                    FilterRadioLabels.getLocalizedString(R.string._SMART_PRICE_PIGGY_SELLER),
                    bean.competitorId ?: "-",
                    R.color.common_3,
                    true
                )
                binding.flPrice.visibility = View.VISIBLE
            } else {
                binding.tvSeller.text = Ama4sellerUtils.buildColoredText(
                    mContext,
                    FilterRadioLabels.getLocalizedString(R.string._SMART_PRICE_PIGGY_SELLER),
                    mContext.getString(R.string.no_competitor),
                    R.color.common_9,
                    true
                )
                binding.flPrice.visibility = View.GONE
            }

            // The competitor price label puts the after-adjustment text inside the brackets
            // template.
            binding.tvPriceLabel.text =
                Ama4sellerUtils.buildSizedSpan(
                    mContext,
                    FilterRadioLabels.getLocalizedString(R.string._SMART_PRICE_PIGGY_PRICE),
                    String.format(
                        FilterRadioLabels.getLocalizedString(R.string.brackets),
                        FilterRadioLabels.getLocalizedString(R.string._SMART_PRICE_TH_AFTER_ADJUSTMENT)
                    ) + mContext.getString(R.string.colon),
                    R.color.common_9,
                    10
                )
            // Filled even when flPrice is hidden, so the text is already current if a later bind
            // shows the block again.
            binding.tvPrice.text =
                Ama4sellerUtils.buildSizedSpan(
                    mContext,
                    bean.getPrice(currentMarketplaceId),
                    "+" + bean.getSellerPriceShip(currentMarketplaceId),
                    R.color.colorPrimary,
                    10
                )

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
                // A null reason becomes an empty string, so the row then shows only the failure
                // label and colon.
                lists.add(Ama4sellerUtils.MapList(R.color.proportion_down, bean.reason ?: ""))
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
