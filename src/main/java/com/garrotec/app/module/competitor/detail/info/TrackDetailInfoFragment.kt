/*
 * Shows the basic-info tab of a competitor tracking detail screen for one marketplace id and ASIN,
 * both read from the fragment arguments. In initData the fragment takes the detail bean already
 * loaded by its host activity, or asks its own view model to load it. The bean is then written
 * into labelled text rows in bindBean. A search-term row appears only for supported marketplaces,
 * and tapping it opens a confirm dialog whose listener copies the term to the clipboard. Create
 * the fragment with newInstance so the argument keys match, and host it in
 * CompetitorTrackDetailActivity, because initData casts its activity to that type.
 */
package com.garrotec.app.module.competitor.detail.info

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.garrotec.app.R
import app.base.BaseBindingFragment2
import com.garrotec.app.databinding.LayoutCompetitorTrackDetailInfoBinding
import com.garrotec.app.module.competitor.detail.CompetitorTrackDetailActivity
import com.garrotec.app.module.competitor.detail.CompetitorTrackDetailBean
import com.garrotec.app.module.competitor.detail.CompetitorTrackDetailViewModel
import com.garrotec.app.module.competitor.detail.operation.detail.OperationDetailHelper
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.OnIndexChangedListener as OnConfirmListener
import com.garrotec.app.util.ResourceHelper

class TrackDetailInfoFragment : BaseBindingFragment2<LayoutCompetitorTrackDetailInfoBinding>() {

    private lateinit var viewModel: CompetitorTrackDetailViewModel
    private lateinit var marketplaceId: String
    private lateinit var asin: String

    override fun initView() {
    }

    override fun initData() {
        // Missing arguments become empty strings, so both lateinit fields are always set before
        // bindBean reads marketplaceId.
        marketplaceId = arguments?.getString("marketplaceId") ?: ""
        asin = arguments?.getString("asin") ?: ""
        // The ViewModel is kept in this fragment's ViewModelStore, so it survives recreation and is
        // cleared with the fragment; it is not shared with the activity.
        viewModel = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(CompetitorTrackDetailViewModel::class.java)
        // The observer is bound to the fragment's lifecycle and rebinds the rows each time a new
        // bean is posted after loadTrackDetail.
        viewModel.trackDetail.observe(this) {
            bindBean(it!!)
        }
        viewModel.errorMessage.observe(this) {}
        val detailActivity = activity as CompetitorTrackDetailActivity
        // A bean already loaded by the activity is bound directly, so no second request is made.
        // Otherwise a load starts only when the view model holds no value yet, so an existing
        // value is simply redelivered to the observer above.
        if (detailActivity.isDetailLoaded) {
            bindBean(detailActivity.detailBean)
        } else if (viewModel.trackDetail.value == null) {
            viewModel.loadTrackDetail(asin, marketplaceId)
        }
    }

    override fun refresh() {
    }

    /**
     * 绑定数据
     */
    private fun bindBean(bean: CompetitorTrackDetailBean) {
        // For unsupported marketplaces rlSt is left as the layout defines it and gets no click
        // handler.
        if (OperationDetailHelper.MarketplaceChecker.isSearchTermSupported(marketplaceId)) {
            binding.rlSt.visibility = View.VISIBLE
            binding.tvSt.text = ResourceHelper.getString(R.string._COPY_LISTING_LABEL_SEARCH_TERM)
            // TextUtils.isEmpty treats both null and "" as empty, and either case takes the grey
            // alert branch with the detail hint hidden.
            if (!TextUtils.isEmpty(bean.searchTerm)) {
                binding.tvStDetail.text = ResourceHelper.getString(R.string.global_detail)
                binding.tvStContent.text = bean.searchTerm
                // The listener captures this bean, so the dialog and the copy always use the
                // search term bound here.
                binding.rlSt.setOnClickListener {
                    Ama4sellerUtils.logEvent("竞品追踪详情页面", "app_competitiveTracker_asinDetail_tab_stdetail")

                    Ama4sellerUtils.showConfirmDialog(requireContext(), ResourceHelper.getString(R.string.global_button_copy), ResourceHelper.getString(R.string._COMMON_BUTTON_CLOSE),
                        ResourceHelper.getString(R.string._COPY_LISTING_LABEL_SEARCH_TERM), bean.searchTerm, SearchTermCopyListener(this, bean))
                }

            } else {
                binding.tvStDetail.visibility = View.GONE
                binding.tvStContent.setTextColor(ContextCompat.getColor(requireContext(), R.color.common_9))
                binding.tvStContent.text = ResourceHelper.getString(R.string.tracker_detail_alert1)
            }
        }
        binding.tvLabel.text = ResourceHelper.getString(R.string.app_asindetail_title_basic)
        // Every row below uses the same pattern: label, colon and value, with value colour
        // common_3 and longFlag set; only the value source differs.
        binding.tvBrand.text = Ama4sellerUtils.joinWithColon(requireContext(), ResourceHelper.getString(R.string.asinDetail_field_brand), bean.getBrandValue(requireContext()), R.color.common_3, longFlag = true)
        binding.tvSeller.text = Ama4sellerUtils.joinWithColon(requireContext(), ResourceHelper.getString(R.string.global_asindetail_seller), bean.getSellerValue(requireContext()), R.color.common_3, longFlag = true)
        binding.tvReview.text = Ama4sellerUtils.joinWithColon(requireContext(), ResourceHelper.getString(R.string.ae_rating_count), Ama4sellerUtils.formatDefault(bean.reviewNum), R.color.common_3, longFlag = true)
        binding.tvWeight.text = Ama4sellerUtils.joinWithColon(requireContext(), ResourceHelper.getString(R.string.global_asinDetail_field_ProductWeight), bean.getPounds(requireContext()), R.color.common_3, longFlag = true)
        binding.tvTime.text = Ama4sellerUtils.joinWithColon(requireContext(), ResourceHelper.getString(R.string.global_asin_shelftime), bean.getReleaseTimeValue(requireContext()), R.color.common_3, longFlag = true)
        binding.tvSize.text = Ama4sellerUtils.joinWithColon(requireContext(), ResourceHelper.getString(R.string.global_asinDetail_field_ProductSize), bean.getSizes(requireContext()), R.color.common_3, longFlag = true)
        // When fbaFee is null, the safe call passes null to the formatter. The fee is formatted
        // using the bean's own marketplaceId, not the fragment argument.
        binding.tvFba.text = Ama4sellerUtils.joinWithColon(requireContext(), ResourceHelper.getString(R.string.global_asindetail_FBAFee), Ama4sellerUtils.formatByMarketplace(bean.marketplaceId, bean.fbaFee?.pickAndPackFee), R.color.common_3, longFlag = true)
        binding.tvBsr.text = Ama4sellerUtils.joinWithColon(requireContext(), ResourceHelper.getString(R.string.global_asin_bsr), bean.getBsr(requireContext()), R.color.common_3, longFlag = true)
        binding.tvCategory.text = Ama4sellerUtils.joinWithColon(requireContext(), ResourceHelper.getString(R.string.asinDetail_field_category), bean.getCategoryValue(), R.color.common_3, longFlag = true)
        binding.tvFeature.text = Ama4sellerUtils.joinWithColon(requireContext(), ResourceHelper.getString(R.string.app_asinFeature), bean.getFeatureValue(), R.color.common_3, longFlag = true)
        binding.tvVariants.text = Ama4sellerUtils.joinWithColon(requireContext(), ResourceHelper.getString(R.string.global_asin_asinNumber), Ama4sellerUtils.formatDefault(bean.variationNumber), R.color.common_3, longFlag = true)
    }


    /**
     * The clip is plain text with a null label; the success toast is shown right after
     * setPrimaryClip returns.
     */
    private fun copyToClipboard(text: String) {
        val clipService = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE)
        val clipboard: ClipboardManager = clipService as ClipboardManager
        val clipData = ClipData.newPlainText(null, text)
        clipboard.setPrimaryClip(clipData)
        Ama4sellerUtils.showToast(requireContext(), ResourceHelper.getString(R.string.global_copy_success))
    }

    companion object {

        /**
         * 创建[TrackDetailInfoFragment]
         * @param marketplaceId String
         * @param asin String
         * @return TrackDetailInfoFragment
         */
        fun newInstance(marketplaceId: String, asin: String): TrackDetailInfoFragment {
            // The keys "marketplaceId" and "asin" must match the ones read back in initData.
            val fragment = TrackDetailInfoFragment()
            val args = Bundle()
            args.putString("marketplaceId", marketplaceId)
            args.putString("asin", asin)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * This nested class is not inner, so it keeps an explicit fragment reference; as a nested
     * class it may still call the private copyToClipboard.
     */
    private class SearchTermCopyListener(
        private val fragment: TrackDetailInfoFragment,
        private val bean: CompetitorTrackDetailBean
    ) : OnConfirmListener {
        override fun onIndexChanged(which: Int) {
            // Only index 1 triggers the copy; any other index passed by the dialog does nothing.
            if (which == 1) {
                fragment.copyToClipboard(bean.searchTerm)
            }
        }
    }
}
