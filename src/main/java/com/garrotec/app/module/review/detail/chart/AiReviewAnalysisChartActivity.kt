/*
 * Shows a review analysis detail that arrives as JSON: a parent star-rating block, a horizontal
 * list of variants whose selected entry fills a second rating block, and a treemap of country
 * distributions. onPreInit must run first because it supplies the JSON that initData parses into
 * detailBean. initData then builds and orders the variant list, binds the parent block and the
 * first variant, and schedules the treemap. detailBean is the shared state read by every bind
 * method and by the clipboard action. Taps in VariantAdapter come back through onVariantSelected,
 * which rebinds only the variant block.
 */
package com.garrotec.app.module.review.detail.chart

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.databinding.LayoutAiReviewAnalysisChartBinding
import com.garrotec.app.module.analysis.salesprofit.shops.select.ShopSelectBean
import com.garrotec.app.module.review.detail.AiReviewAnalysisDetailBean
import com.garrotec.app.module.review.detail.VariantsStarDistributions
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels
import com.google.gson.Gson

class AiReviewAnalysisChartActivity: BaseCoreActivity<LayoutAiReviewAnalysisChartBinding>() {
    private var detailJson: String= ""
    private var detailBean=AiReviewAnalysisDetailBean()
    /**
     * Assigned only when the JSON is non-empty, so nothing may touch it if initData returned
     * early.
     */
    private lateinit var variantAdapter: VariantAdapter

    override fun onPreInit() {
        super.onPreInit()
        // A missing extra becomes an empty string, which initData treats as nothing to show.
        detailJson=intent.getStringExtra("detail")?:""
    }
    override fun initToolbar() {
        super.initToolbar()
        titleView.text=FilterRadioLabels.getLocalizedString(R.string.global_detail)
    }
    override fun initData() {
       // Without JSON the method returns before the adapter exists, so no list, ratings or treemap
       // are bound.
       if(detailJson.isEmpty()){
           return
       }
        detailBean=Gson().fromJson(detailJson,AiReviewAnalysisDetailBean::class.java)
        variantAdapter= VariantAdapter(this)
        // The listener is set before any items exist because the adapter's listener is lateinit
        // and is read on every tap.
        variantAdapter.setOnVariantSelectListener(VariantAdapter.OnVariantSelectListener{ onVariantSelected(it) })
        var layoutManager= LinearLayoutManager(this)
        layoutManager.orientation=LinearLayoutManager.HORIZONTAL
        binding.rvVariant.layoutManager=layoutManager
        binding.rvVariant.adapter=variantAdapter
        // With no star distribution entries the parent bars and counts stay at 0.
        bindParentRating()
        //处理排序
        val dataList= mutableListOf<VariantsStarDistributions>()
        // Each map entry becomes one list item that holds the variant key and that variant's star
        // map.
        for ((key, value) in detailBean.reports.variantsStarDistributions) {
            val starDistributions= VariantsStarDistributions()
            starDistributions.key=key
            starDistributions.value=value
            dataList.add(starDistributions)
        }

        // With exactly one variant, both the selector and the second rating block are hidden; with
        // none, the list is simply left empty.
        if(dataList.size==1){
            binding.rvVariant.visibility=View.GONE
            binding.icVariantRating.root.visibility=View.GONE
        }else if(dataList.size>0){
            if (dataList.size > 1) {
                dataList.sortWith(DistributionComparator())
            }
            // NonFormatStrips always goes last whatever its counts. For example, maxima A=10,
            // NonFormatStrips=50 and B=30 sort to NonFormatStrips, B, A and end as B, A,
            // NonFormatStrips.
            val distributions = dataList.firstOrNull { it.key == "NonFormatStrips" }
            if (distributions != null) {
                dataList.remove(distributions)
                dataList.add(distributions)
            }
            // The first entry is marked before replaceItems so its row is drawn highlighted and
            // the variant block matches it from the start.
            variantAdapter.setSelectedItem(dataList.first())
            bindVariantRating(dataList.first())
        }
        // The adapter copies these into its own list, so later changes to dataList do not reach
        // it.
        variantAdapter.replaceItems(ArrayList(dataList))

        val list= mutableListOf<ShopSelectBean>()
        // 国家分布
        for ((key, value) in detailBean.reports.countryDistributions) {
            val bean= ShopSelectBean()
            bean.shopName=key
            bean.sellerId=key
            // shopName and sellerId both take the country key, and the value is read as an Int and
            // stored as a Double for the treemap.
            bean.value=(value as Int).toDouble()
            list.add(bean)
        }
        // The treemap is built 300 ms later on the main thread, after initData has returned.
        Handler(Looper.getMainLooper()).postDelayed({
            showTreeMap(ArrayList(list))
        }, 300)


    }

    // Sorts variants by their highest star count, descending
    class DistributionComparator : Comparator<VariantsStarDistributions> {
        override fun compare(
            o1: VariantsStarDistributions,
            o2: VariantsStarDistributions
        ): Int {
            // Each side uses its maximum over all star keys, and o2 comes first, so {5:3, 1:20}
            // (max 20) sorts before {5:15} (max 15).
            return compareValues(o2.value.values.max(),o1.value.values.max())
        }
    }

    /**
     * VariantAdapter calls this after it has already stored the new selection.
     */
    private fun onVariantSelected(selected: VariantsStarDistributions) {
        bindVariantRating(selected)
    }

    private fun showTreeMap(list: ArrayList<ShopSelectBean>){
        binding.treemap.initTreeMap(true,list)
        // Any tap on the page container hides the treemap's comment.
        binding.clPage.setOnClickListener {  hideTreeMapComment(it) }
    }
    private fun hideTreeMapComment(view: View) {
        binding.treemap.hideComment()
    }

    private fun bindVariantRating(variantsStarDistributions: VariantsStarDistributions) {
        // All five bars share one scale, the largest value in this variant's map, so the star with
        // the top value fills its bar.
        val max=variantsStarDistributions.value.values.max()
        binding.icVariantRating.tvProportion5.text=variantsStarDistributions.getProgress("5").toString()
        binding.icVariantRating.tvProportion4.text=variantsStarDistributions.getProgress("4").toString()
        binding.icVariantRating.tvProportion3.text=variantsStarDistributions.getProgress("3").toString()
        binding.icVariantRating.tvProportion2.text=variantsStarDistributions.getProgress("2").toString()
        binding.icVariantRating.tvProportion1.text=variantsStarDistributions.getProgress("1").toString()

        binding.icVariantRating.syncProgress5.max=max
        binding.icVariantRating.syncProgress4.max=max
        binding.icVariantRating.syncProgress3.max=max
        binding.icVariantRating.syncProgress2.max=max
        binding.icVariantRating.syncProgress1.max=max

        binding.icVariantRating.syncProgress5.progress=variantsStarDistributions.getProgress("5")
        binding.icVariantRating.syncProgress4.progress=variantsStarDistributions.getProgress("4")
        binding.icVariantRating.syncProgress3.progress=variantsStarDistributions.getProgress("3")
        binding.icVariantRating.syncProgress2.progress=variantsStarDistributions.getProgress("2")
        binding.icVariantRating.syncProgress1.progress=variantsStarDistributions.getProgress("1")
    }


    private fun bindParentRating(){
        // The same one-star label is set on both blocks, with the space_empty resource appended
        // twice.
        binding.icParentRating.tvStar1.text= FilterRadioLabels.getLocalizedString(R.string.aireview_1star)+getString(R.string.space_empty)+getString(R.string.space_empty)
        binding.icVariantRating.tvStar1.text= FilterRadioLabels.getLocalizedString(R.string.aireview_1star)+getString(R.string.space_empty)+getString(R.string.space_empty)
        binding.icParentRating.tvPasin.text=
            Ama4sellerUtils.joinWithColon(this,FilterRadioLabels.getLocalizedString(R.string.global_app_asin), detailBean.asin)
        // Tapping the ASIN copies it through openAsinDetail.
        binding.icParentRating.tvPasin.setOnClickListener { openAsinDetail(it) }
        binding.icParentRating.tvReviewNum1.visibility=View.VISIBLE
        binding.icParentRating.tvReviewNum1.text=String.format(
            FilterRadioLabels.getLocalizedString(R.string.ae_review_count_value),
            detailBean.sizes
        )
        binding.icParentRating.tvReviewNum1.setTextColor(ContextCompat.getColor(this,R.color.amazon_product_color))
        // Rate views are hidden on both blocks, and the ASIN line only on the variant block.
        binding.icParentRating.mRate.visibility=View.GONE
        binding.icVariantRating.mRate.visibility=View.GONE
        binding.icVariantRating.tvPasin.visibility=View.GONE

        val max=detailBean.reports.starDistributions.values.maxOrNull() ?: 0
        binding.icParentRating.tvProportion5.text=detailBean.reports.getProgress("5").toString()
        binding.icParentRating.tvProportion4.text=detailBean.reports.getProgress("4").toString()
        binding.icParentRating.tvProportion3.text=detailBean.reports.getProgress("3").toString()
        binding.icParentRating.tvProportion2.text=detailBean.reports.getProgress("2").toString()
        binding.icParentRating.tvProportion1.text=detailBean.reports.getProgress("1").toString()

        // Like the variant block, every bar uses the largest parent star value as its maximum.
        binding.icParentRating.syncProgress5.max=max
        binding.icParentRating.syncProgress4.max=max
        binding.icParentRating.syncProgress3.max=max
        binding.icParentRating.syncProgress2.max=max
        binding.icParentRating.syncProgress1.max=max

        binding.icParentRating.syncProgress5.progress=detailBean.reports.getProgress("5")
        binding.icParentRating.syncProgress4.progress=detailBean.reports.getProgress("4")
        binding.icParentRating.syncProgress3.progress=detailBean.reports.getProgress("3")
        binding.icParentRating.syncProgress2.progress=detailBean.reports.getProgress("2")
        binding.icParentRating.syncProgress1.progress=detailBean.reports.getProgress("1")
    }

    /**
     * Copies the parent ASIN to the clipboard; the tapped view is not used.
     */
    private fun openAsinDetail(view: View) {
        Ama4sellerUtils.copyToClipboard(this,detailBean.asin)
    }
}
