/*
 * Binds comment items for a RecyclerView, with each row showing product details, the review text
 * and star rating, and an order-lookup section whose state comes from a separately supplied list
 * of order search results. The hosting screen creates the adapter with a context, sets a click
 * listener, and calls setOrderList whenever search results arrive; each row finds its result by
 * matching the review id. Rows also read shop data from the account manager by the comment's shop
 * id, which decides the marketplace, time zone and whether order lookup is offered at all. Taps
 * are forwarded to the listener with the shop's marketplace id.
 */
package com.garrotec.app.module.notification.comment.multi.score

import android.content.Context
import android.content.Intent
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseRecyclerAdapter
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutProductScoreItemBinding
import com.garrotec.app.module.connection.BadOrderBean
import com.garrotec.app.module.notification.comment.bean.CommentBean
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.DateFormatUtils
import com.garrotec.app.util.FilterRadioLabels
import com.garrotec.app.util.GlideImageLoader as ImageLoader
import com.garrotec.app.util.DeviceUtils as ScreenUtils
import com.google.gson.Gson
import app.marketplace.MarketplaceUtils
import app.marketplace2.Marketplace

class ProductScoreAdapter() : BaseRecyclerAdapter<CommentBean>() {
    /**
     * Read by view creation, image loading, string joining and span styling, so the adapter must
     * be built through the two-argument constructor rather than the empty one.
     */
    private lateinit var context: Context
    /**
     * Optional; every tap handler checks isInitialized, so taps are silently ignored until
     * setClickListener is called.
     */
    private lateinit var clickListener: ScoreClickListener

    // 是否显示商品信息
    private var showProduct: Boolean = true

    // 获取的订单信息
    private var orderList = arrayListOf<BadOrderBean>()
    // 是否隐藏订单部分信息
    private var hideOrder: Boolean = false

    /**
     * Callbacks for the rows' actions. onOrderAction gets 0 from the create button, 1 from
     * re-search when nothing was found, and 2 from re-search when orders were found.
     */
    interface ScoreClickListener {
        fun onTargetAction(shopId: String, bean: CommentBean)
        fun onOrderAction(shopId: String, bean: CommentBean, type: Int)
    }

    constructor(context: Context, hideOrder: Boolean) : this() {
        this.context = context
        this.hideOrder = hideOrder
        items = arrayListOf()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(context)
            .inflate(R.layout.layout_product_score_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bean = items[position]
        (holder as ViewHolder).bind40(bean)
    }

    /**
     * Replaces the list reference rather than copying it, then rebinds every row so each one can
     * pick up its matching result.
     */
    fun setOrderList(orderList: ArrayList<BadOrderBean>) {
        this.orderList = orderList
        notifyDataSetChanged()
    }

    /**
     * Does not notify the adapter, so the change only shows on rows bound afterwards.
     */
    fun setShowProduct(showProduct: Boolean) {
        this.showProduct = showProduct
    }

    fun setClickListener(clickPosition: ScoreClickListener) {
        this.clickListener = clickPosition
    }


    inner class ViewHolder(val containerView: View) :
        RecyclerView.ViewHolder(containerView) {
        private  val binding = LayoutProductScoreItemBinding.bind(containerView)

        /**
         * Fills the row top to bottom: product, comment, then the order section. The order section
         * returns early at whichever state applies, so later branches never run for that row.
         */
        fun bind40(bean: CommentBean) {

            //获取对应的店铺信息
            val shop = UserAccountManager.findShopById(bean.shop_id)

            ImageLoader.loadRewrittenImage(
                context, bean.imageHighQuantity, binding.clProduct.ivProduct
            )

            binding.clProduct.tvProductName.text = bean.title
            binding.clProduct.more.visibility = View.GONE

          Ama4sellerUtils.setDrawableSize(
              context,
              Marketplace.getRegionImageByMarketplace(shop.marketplaceId),
              shop.name,
              binding.clProduct.tvProductShop,
              ScreenUtils.dp2pxFloat(12).toInt()
          )

            binding.clProduct.tvProductAsin.text = Ama4sellerUtils.joinWithColon(context,
                FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_P_ASIN),
                bean.asin)

            binding.tvCreateTime.text = Ama4sellerUtils.joinWithColon(
                context,
                FilterRadioLabels.getLocalizedString(R.string._NEGATIVEREVIEWALERT_UPDATE_TIME),
                DateFormatUtils.stampToDate(
                    bean.getCreateTimeValue(),
                    MarketplaceUtils.getTimeZoneId(shop.marketplaceId)
                )
            )

            binding.mRate.setRating(bean.star)

            binding.tvAuthor.text = bean.author

            // 切换产品部分的显示
            binding.clProduct.root.visibility =
                if (showProduct) View.VISIBLE else View.GONE
            // The divider view is shown only when the product block is hidden, so exactly one of
            // them is visible.
            binding.view.visibility = if (showProduct) View.GONE else View.VISIBLE
            binding.tvUpdateTime.text = bean.getReviewDateValue()
            binding.tvTip.text = bean.getStatusContent(context)

            // 评论数据显示
            binding.tvTitle.text = bean.subject
            binding.tvContent.text = HtmlCompat.fromHtml(
                bean.content,
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
            binding.llTarget.setOnClickListener {
                if (::clickListener.isInitialized) {
                    clickListener.onTargetAction(shop.marketplaceId, bean)
                }
            }


            // With hideOrder set, the whole order section is hidden and nothing below is bound.
            if (hideOrder) {
                binding.llOrder.visibility = View.GONE
                return
            }
            // Holders are recycled, so every sub-section is reset to hidden before one is chosen;
            // otherwise a row could keep the state of a previous comment.
            binding.llOrder.visibility = View.VISIBLE
            binding.tvCreate.visibility = View.GONE
            binding.clProgress.visibility = View.GONE
            binding.clOrder.visibility = View.GONE
            binding.progress.visibility = View.GONE
            // 不支持AI找订单的站点
            if (!MarketplaceUtils.getAiReviewMarketId().contains(shop.marketplaceId)) {

                // Marketplaces outside the AI review list get a static not-supported message
                // instead of any order lookup.
                binding.clProgress.visibility = View.VISIBLE
                binding.tvProcessing.text = FilterRadioLabels.getLocalizedString(R.string.revieworder_title)
                binding.progressTip.text = FilterRadioLabels.getLocalizedString(R.string.revieworder_nonsupportmarketplace)
                return
            }


            // Takes the first result whose reviewId equals this comment's review id; later
            // duplicates are ignored.
            val order = orderList.firstOrNull { it.reviewId == bean.getAmazonReviewIdValue() }
            // No search result yet, so only the create button is offered.
            if (order == null) {
                binding.tvCreate.visibility = View.VISIBLE
                binding.tvCreate.setOnClickListener {
                    if (::clickListener.isInitialized) {
                        clickListener.onOrderAction(shop.marketplaceId, bean, 0)
                    }
                }
                return
            }
            // Any status other than these three leaves every sub-section hidden, with only the
            // empty order container visible.
            when (order.status) {
                "WAITING" -> {
                    binding.clProgress.visibility = View.VISIBLE
                    binding.tvProcessing.text =
                        FilterRadioLabels.getLocalizedString(R.string.revieworder_progress) + "0%"
                    binding.progress.visibility = View.VISIBLE
                    binding.progress.progress = 0
                    binding.progressTip.text = FilterRadioLabels.getLocalizedString(R.string.revieworder_findingtip2)
                }

                "PROCESSING" -> {
                    binding.clProgress.visibility = View.VISIBLE
                    binding.tvProcessing.text =
                        FilterRadioLabels.getLocalizedString(R.string.revieworder_progress) + Ama4sellerUtils.formatPercentageDouble(
                            order.percent
                        )
                    binding.progress.visibility = View.VISIBLE
                    // The bar takes the truncated percent, so 42.7 fills to 42 while the label
                    // shows the formatted value.
                    binding.progress.progress = order.percent.toInt()
                    binding.progressTip.text = FilterRadioLabels.getLocalizedString(R.string.revieworder_findingtip2)
                }

                "DONE" -> {
                    binding.clOrder.visibility = View.VISIBLE
                    // Counts as not found when the list is null or empty, or when the first
                    // order's shopId differs from this shop's id. A null first shopId becomes -1,
                    // which only matches a shop id of -1. Only the first order is checked.
                    if (order.orders.isNullOrEmpty() || (order.orders?.get(0)?.shopId
                            ?: -1) != shop.id
                    ) {
                        binding.tvOrderNum.text =
                            FilterRadioLabels.getLocalizedString(R.string.revieworder_progress) + FilterRadioLabels.getLocalizedString(
                                R.string.revieworder_resultno
                            )
                        binding.rvOrder.visibility = View.GONE
                        binding.tvNotFound.visibility = View.VISIBLE
                        val tip = FilterRadioLabels.getLocalizedString(R.string.revieworder_resultno_reason_app)
                        val builder = SpannableStringBuilder(tip)
                        builder.append(FilterRadioLabels.getLocalizedString(R.string._COMMON_BUTTON_CONTACT_CM))
                        // The clickable range covers just the appended contact label. For a
                        // 20-character tip and a 6-character label, the span runs from 20 to 26.
                        builder.setSpan(
                            ContactSpan(),
                            builder.length - FilterRadioLabels.getLocalizedString(R.string._COMMON_BUTTON_CONTACT_CM).length,
                            builder.length,
                            0
                        )
                        binding.tvNotFound.text = builder
                        // Without a movement method, the TextView does not pass taps to the
                        // ClickableSpan.
                        binding.tvNotFound.movementMethod = LinkMovementMethod.getInstance()
                        binding.tvMoreOrder.visibility = View.GONE
                        binding.tvResearch.setOnClickListener {
                            if (::clickListener.isInitialized) {
                                clickListener.onOrderAction(shop.marketplaceId, bean, 1)
                            }
                        }
                    } else {
                        binding.tvOrderNum.text =
                            FilterRadioLabels.getLocalizedString(R.string.revieworder_progress) + String.format(FilterRadioLabels.getLocalizedString(
                                R.string.revieworder_resultyes
                            ), order.orders?.size)
                        binding.rvOrder.visibility = View.VISIBLE
                        binding.tvNotFound.visibility = View.GONE
                        // The more button appears only when the list exceeds the three rows shown
                        // inline.
                        binding.tvMoreOrder.visibility = if ((order.orders?.size?:0) > 3) View.VISIBLE else View.GONE
                        // 这里处理多个订单信息的情况
                        val orderAdapter = AiOrderAdapter(context)
                        binding.rvOrder.layoutManager = LinearLayoutManager(context)
                        binding.rvOrder.adapter = orderAdapter
                        // With 5 orders, the first 3 are shown here and the full list stays
                        // reachable through the more button.
                        if ((order.orders?.size ?: 0) > 3) {
                            orderAdapter.setItems(order.orders?.subList(0, 3) ?: emptyList())
                        } else {
                            orderAdapter.setItems(order.orders ?: emptyList())
                        }
                        binding.tvMoreOrder.setOnClickListener {
                            val intent = Intent(context, AiOrderActivity::class.java)
                            // The whole order list, not only the three shown, is passed as JSON
                            // under the "order" key.
                            intent.putExtra("order", Gson().toJson(order.orders))
                            context.startActivity(intent)
                        }
                        binding.tvResearch.setOnClickListener {
                            if (::clickListener.isInitialized) {
                                clickListener.onOrderAction(shop.marketplaceId, bean, 2)
                            }
                        }
                    }
                }
            }
        }

        /**
         * Opens customer service when the contact label is tapped.
         */
        private inner class ContactSpan : ClickableSpan() {
            override fun onClick(widget: View) {
                Ama4sellerUtils.openCustomerService(context)
            }

            override fun updateDrawState(ds: TextPaint) {
                // The parent's default link styling is applied first, then the color and underline
                // are set over it.
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(context, R.color.colorPrimary)
                ds.isUnderlineText = true
            }
        }
    }
}
