/*
 * Binds saved product entries to RecyclerView rows, showing image, title, ASIN, seller count,
 * estimated monthly sales, price and rank, and links each row's buttons to the detail, fee
 * calculator, keyword and in-app web search screens. The adapter keeps a select-mode flag and a
 * selection list that the host hands in, and rows read and write that same list. Each checkbox
 * change that adds or removes an item passes the whole list to the registered
 * OnSelectionChangeListener. Calling setSelectMode rebinds every row, so checkbox visibility and
 * the row tap switch between toggling selection and opening details. Most outbound actions log a
 * click event before starting an activity with an Intent.
 */
package com.garrotec.app.module.explore.collect

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseRecyclerAdapter
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutExploreCollectItemBinding
import com.garrotec.app.module.explore.ExploreScanBean
import com.garrotec.app.module.explore.detail.Details
import com.garrotec.app.module.explore.detail.ExploreDetailBean
import com.garrotec.app.module.explore.detail.ExploreProductDetailActivity
import com.garrotec.app.module.free.tool.fbacal.FbaCalculatorResultActivity
import com.garrotec.app.module.home.h5.H5WebViewActivity
import com.garrotec.app.module.keywords.AsinKeywordsSearchActivity
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.GlideImageLoader
import com.garrotec.app.util.OnIndexChangedListener
import com.garrotec.app.util.FilterRadioLabels
import com.google.gson.Gson
import app.marketplace.MarketplaceUtils
import app.marketplace2.Marketplace

/**
 * Rows come from BaseRecyclerAdapter's items list. The context is used to inflate views, read
 * strings and start activities, so it must be able to start activities.
 */
class ExploreCollectAdapter(private val context: Context) : BaseRecyclerAdapter<ExploreDetailBean>() {

    /**
     * When true, rows show a checkbox and tapping the product area toggles selection instead of
     * opening the detail screen.
     */
    private var selectMode = false
    /**
     * setSelectedList replaces this with the caller's own list, so rows add to and remove from
     * that same object. Membership checks rely on ExploreDetailBean's equals.
     */
    private var selectedList = ArrayList<ExploreDetailBean>()
    private var listener: OnSelectionChangeListener? = null

    /**
     * Rows are not rebound here, so checkboxes already on screen keep their old state until the
     * next bind or setSelectMode call.
     */
    fun setSelectedList(selectList: ArrayList<ExploreDetailBean>){
        selectedList = selectList
    }

    fun setSelectMode(selectMode: Boolean) {
        this.selectMode = selectMode
        // A full rebind is needed because every visible row's checkbox visibility and click action
        // depend on this flag.
        notifyDataSetChanged()
    }

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): ExploreCollectViewHolder {
        return ExploreCollectViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_explore_collect_item, parent, false))
    }


    /**
     * The cast holds because onCreateItemViewHolder creates only ExploreCollectViewHolder
     * instances.
     */
    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ExploreCollectViewHolder).bind(position)
    }

    fun setListener(back: OnSelectionChangeListener) {
        this.listener = back
    }

    /**
     * Receives the shared selection list itself after each change, not a copy of it.
     */
    interface OnSelectionChangeListener {
        fun onSelectionChanged(selectList: ArrayList<ExploreDetailBean>)
    }

    inner class ExploreCollectViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {

        /**
         * The binding is created once per holder and reused on every bind as the holder is
         * recycled.
         */
        private val binding = LayoutExploreCollectItemBinding.bind(containerView)

        fun bind(position: Int) {
            // A null entry returns early and leaves the recycled row showing whatever it last
            // bound.
            val bean = items[position] ?: return

            // 根据站点控制展示
            binding.llJp.visibility = if (bean.marketplaceId == "A1VC38T7YXB528") View.VISIBLE else View.GONE
            // Exactly one of the two layouts is visible, and both checks compare against the same
            // marketplace id.
            binding.llOther.visibility = if (bean.marketplaceId == "A1VC38T7YXB528") View.GONE else View.VISIBLE

            // 复选框设置
            binding.cbSelect.visibility = if (selectMode) View.VISIBLE else View.GONE
            // 先移除复用时遗留的监听，避免回显勾选状态时改动其他条目的选择
            binding.cbSelect.setOnCheckedChangeListener(null)
            // This runs while the listener is null, so restoring the checked state never adds,
            // removes or notifies.
            binding.cbSelect.isChecked = selectedList.contains(bean)
            binding.cbSelect.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    // Keeps the list free of duplicates when an item that is already selected, or
                    // one equal to it, is checked again.
                    if (selectedList.contains(bean)) return@setOnCheckedChangeListener
                    selectedList.add(bean)
                } else {
                    // On an empty list nothing can be removed, so the method returns early and no
                    // callback fires. On a non-empty list the callback still fires even if this
                    // bean was not in it.
                    if (selectedList.isEmpty()) return@setOnCheckedChangeListener
                    selectedList.remove(bean)
                }
                // 通知选择状态变化
                listener?.onSelectionChanged(selectedList)
            }

            // 设置点击事件
            if (selectMode) {
                // Selection goes through the checkbox so the list update and notification happen
                // only in its listener.
                binding.clProduct.setOnClickListener { toggleSelect() }
            } else {
                // Both branches set a listener, so a recycled row never keeps the other mode's tap
                // action.
                binding.clProduct.setOnClickListener { openDetail(bean) }
            }


            binding.llRegion.visibility = View.VISIBLE
            // The region flag image is chosen from the entry's marketplace id.
            binding.ivRegion.setImageResource(Marketplace.getRegionImageByMarketplace(bean.marketplaceId))
            val detail = bean.detail
            // 展示品类
            binding.category.text = detail.category
            // Hides the category label when the text is empty, so no blank label is shown.
            binding.category.visibility = if (detail.category.isNotEmpty()) View.VISIBLE else View.GONE
            // 加载商品图片
            GlideImageLoader.loadRewrittenImage(context, detail.image, binding.ivProduct)
            // 商品标题
            binding.tvProductName.text = detail.getTitleValue()
            // 商品ASIN
            binding.tvProductAsin.text = String.format(context.getString(R.string.sale_asin), bean.asin)
            // The seller count is shown as the localized label and the value joined by a colon.
            binding.tvSellerNum.text = Ama4sellerUtils.joinWithColon(context, FilterRadioLabels.getLocalizedString(R.string.global_asin_sellerNumber), detail.getSellersCountValue())
            // 预估月销量
            binding.tvMonthSales.text = Ama4sellerUtils.buildColoredText(context, FilterRadioLabels.getLocalizedString(R.string.asininfopop_estmthsales), detail.getMonthSales(), R.color.colorPrimary, true)
            // 价格
            binding.tvPrice.text = Ama4sellerUtils.buildColoredText(context, context.getString(R.string.global_asin_price), detail.getListingPriceValue(), R.color.colorPrimary, true)
            // 排名
            binding.tvRank.text = Ama4sellerUtils.joinWithColon(context, FilterRadioLabels.getLocalizedString(R.string.global_asin_bsr), detail.currentBsr.getNsrValue())
            // 财务估算
            binding.tvFinance.setOnClickListener { openFinance(bean, it) }
            // 关键词
            binding.tvKeywords.setOnClickListener { openKeywords(bean, it) }
            // 1688
            binding.tv1688.setOnClickListener { ignoreClick(it) }
            // 亚马逊
            binding.tvAmazon.setOnClickListener { openAmazon(bean, it) }
            // alibaba
            binding.ivAlibaba.setOnClickListener { openAlibaba(bean, detail, it) }
            // denno
            binding.ivDenno.setOnClickListener { openDenno(bean, it) }
            // kakaku
            binding.ivKakaku.setOnClickListener { openKakaku(detail, it) }
            // shoply
            binding.ivShoply.setOnClickListener { openShoply(detail, it) }
            // qoo10
            binding.ivQoo10.setOnClickListener { openQoo10(detail, it) }
            // 乐天
            binding.ivRakuten.setOnClickListener { openRakuten(detail, it) }
            // yahoo
            binding.ivYahoo.setOnClickListener { openYahoo(detail, it) }
            // mercari
            binding.ivMercari.setOnClickListener { openMercari(detail, it) }
            // walmart
            binding.ivWalmart.setOnClickListener { openWalmart(detail, it) }
            // ebay
            binding.ivEbay.setOnClickListener { openEbay(detail, it) }
        }

        private fun toggleSelect() {
            // Flipping isChecked fires the checkbox listener, which updates selectedList and
            // notifies the listener. Tapping the row and tapping the box therefore have the same
            // effect.
            binding.cbSelect.isChecked = !binding.cbSelect.isChecked
        }

        @Suppress("UNUSED_PARAMETER")
        private fun ignoreClick(it: View) {

        }

        /**
         * Sends the item to the detail screen as an ExploreScanBean serialized to JSON under
         * "asin_bean". Only the ASIN, marketplace id, image, title and category are copied, and no
         * other detail field is sent.
         */
        private fun openDetail(bean: ExploreDetailBean) {
            Ama4sellerUtils.logItemClick("选品清单", "72029", "查看详情")
            val intent = Intent(context, ExploreProductDetailActivity::class.java)
            val detail = bean.detail
            val scanBean = ExploreScanBean()
            scanBean.asin = bean.asin
            scanBean.marketplaceId = bean.marketplaceId
            // Written with its full package name because the imported Details, used in the method
            // parameters below, is a different type from the detail package.
            val scanDetails = com.garrotec.app.module.explore.Details()
            scanDetails.imageUrl = detail.image
            scanDetails.title = detail.title
            scanDetails.category = detail.category
            scanBean.details = scanDetails
            intent.putExtra("asin_bean", Gson().toJson(scanBean))
            context.startActivity(intent)
        }

        /**
         * The fee calculator screen receives only the ASIN and the marketplace id.
         */
        private fun openFinance(bean: ExploreDetailBean, it: View) {
            val intent = Intent(context, FbaCalculatorResultActivity::class.java)
            intent.putExtra("asin", bean.asin)
            intent.putExtra("marketplaceId", bean.marketplaceId)
            context.startActivity(intent)
        }

        private fun openKeywords(bean: ExploreDetailBean,it: View) {
            //判断是否开发了该站点，如果没有，就提示
            val marketplaceIds = MarketplaceUtils.getKeyWordMarketId()
            // If the entry's marketplace is not in the keyword-enabled list, a dialog is shown and
            // the keyword screen is not opened. The dialog callback opens customer service
            // whatever index it receives.
            if (!marketplaceIds.contains(bean.marketplaceId)) {
                Ama4sellerUtils.showDialogWithCallback(
                    context,
                    FilterRadioLabels.getLocalizedString(R.string.orderdistrmap_undevelopedtip),
                    FilterRadioLabels.getLocalizedString(R.string._COMMON_BUTTON_CONTACT_CM),
                    object : OnIndexChangedListener {
                        override fun onIndexChanged(index: Int) {
                            Ama4sellerUtils.openCustomerService(context)
                        }
                    }
                )
                return
            }
            //跳转
            val intent = Intent(context, AsinKeywordsSearchActivity::class.java)
            // The ASIN and marketplace id go to the keyword screen in the same extras used for the
            // fee calculator.
            intent.putExtra("asin", bean.asin)
            intent.putExtra("marketplaceId", bean.marketplaceId)
            intent.putExtra("need_search", false)
            context.startActivity(intent)
        }

        private fun openAmazon(bean: ExploreDetailBean,it: View) {
            val intent = Intent(context, H5WebViewActivity::class.java)
            val account = UserAccountManager.findCurrentAccount()
            // With no current account, the url extra is an empty string.
            val url = account?.getAmazonUrl(bean.asin, bean.marketplaceId) ?: ""
            intent.putExtra("url", url)
            context.startActivity(intent)
        }

        private fun openAlibaba(bean: ExploreDetailBean, detail: Details, it: View) {
            Ama4sellerUtils.logItemClick("选品清单", "72031", "前往alibaba")
            val intent = Intent(context, H5WebViewActivity::class.java)
            // Uses the same marketplace id check as the layout switch in bind. That id gets the
            // Japanese image search builder and all others get the general one, and both search by
            // the product image URL.
            if (bean.marketplaceId == "A1VC38T7YXB528") {
                intent.putExtra("url", MarketplaceUtils.buildAlibabaJapaneseImageSearchUrl(detail.image))
            } else {
                intent.putExtra("url", MarketplaceUtils.buildAlibabaImageSearchUrl(detail.image))
            }
            context.startActivity(intent)
        }

        private fun openDenno(bean: ExploreDetailBean,it: View) {
            Ama4sellerUtils.logItemClick("选品清单", "72032", "前往denno")
            val intent = Intent(context, H5WebViewActivity::class.java)
            // Denno is searched by ASIN. The other sites below are searched by product fields
            // instead.
            intent.putExtra("url", MarketplaceUtils.buildDennoSearchUrl(bean.asin))
            context.startActivity(intent)
        }

        private fun openKakaku(detail: Details,it: View) {
            Ama4sellerUtils.logItemClick("选品清单", "72033", "前往kakaku")
            val intent = Intent(context, H5WebViewActivity::class.java)
            // Kakaku, Shoply, Qoo10, Rakuten and Yahoo builders all receive the EAN from extInfo
            // along with the title, and MarketplaceUtils decides how the two are used.
            intent.putExtra("url", MarketplaceUtils.buildKakakuSearchUrl(detail.extInfo.ean, detail.title))
            context.startActivity(intent)
        }

        private fun openShoply(detail: Details,it: View) {
            Ama4sellerUtils.logItemClick("选品清单", "72034", "前往shoply")
            val intent = Intent(context, H5WebViewActivity::class.java)
            intent.putExtra("url", MarketplaceUtils.buildShoplySearchUrl(detail.extInfo.ean, detail.title))
            context.startActivity(intent)
        }

        private fun openQoo10(detail: Details,it: View) {
            // Each site button logs its own event code, which runs in sequence from the Alibaba
            // code upward.
            Ama4sellerUtils.logItemClick("选品清单", "72035", "前往qoo10")
            val intent = Intent(context, H5WebViewActivity::class.java)
            intent.putExtra("url", MarketplaceUtils.buildQoo10SearchUrl(detail.extInfo.ean, detail.title))
            context.startActivity(intent)
        }

        private fun openRakuten(detail: Details,it: View) {
            Ama4sellerUtils.logItemClick("选品清单", "72036", "前往rakuten")
            val intent = Intent(context, H5WebViewActivity::class.java)
            intent.putExtra("url", MarketplaceUtils.buildRakutenSearchUrl(detail.extInfo.ean, detail.title))
            context.startActivity(intent)
        }

        private fun openYahoo(detail: Details,it: View) {
            Ama4sellerUtils.logItemClick("选品清单", "72037", "前往yahoo")
            val intent = Intent(context, H5WebViewActivity::class.java)
            intent.putExtra("url", MarketplaceUtils.buildYahooShoppingSearchUrl(detail.extInfo.ean, detail.title))
            context.startActivity(intent)
        }

        private fun openMercari(detail: Details,it: View) {
            Ama4sellerUtils.logItemClick("选品清单", "72038", "前往marcari")
            val intent = Intent(context, H5WebViewActivity::class.java)
            // Mercari, Walmart and eBay builders receive only the title, so two products with the
            // same title open the same search.
            intent.putExtra("url", MarketplaceUtils.buildMercariSearchUrl(detail.title))
            context.startActivity(intent)
        }

        private fun openWalmart(detail: Details,it: View) {
            Ama4sellerUtils.logItemClick("选品清单", "72039", "前往walmark")
            val intent = Intent(context, H5WebViewActivity::class.java)
            intent.putExtra("url", MarketplaceUtils.buildWalmartSearchUrl(detail.title))
            context.startActivity(intent)
        }

        private fun openEbay(detail: Details,it: View) {
            Ama4sellerUtils.logItemClick("选品清单", "72040", "前往ebay")
            val intent = Intent(context, H5WebViewActivity::class.java)
            intent.putExtra("url", MarketplaceUtils.buildEbaySearchUrl(detail.title))
            context.startActivity(intent)
        }
    }
}
