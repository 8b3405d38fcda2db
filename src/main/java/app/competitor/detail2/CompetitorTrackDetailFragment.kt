/*
 * Shows the basic details of one competitor ASIN in one marketplace, built from the two arguments
 * that newInstance stores. initData reads those arguments and observes the view model's detail
 * LiveData. It then binds the detail the host CompetitorTrackDetailActivity already holds, or asks
 * the view model to load it when neither source has data. bindDetailInfo fills every labelled row.
 * When the search-term row is shown and has a value, tapping it opens a dialog whose copy choice
 * puts the term on the clipboard. The host must be CompetitorTrackDetailActivity, because initData
 * casts the activity without a check.
 */
package app.competitor.detail2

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
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels
import com.garrotec.app.util.OnIndexChangedListener
import competitor.viewmodel.CompetitorTrackViewModel

class CompetitorTrackDetailFragment : BaseBindingFragment2<LayoutCompetitorTrackDetailInfoBinding>() {

    private lateinit var viewModel: CompetitorTrackViewModel
    private lateinit var marketplaceId: String
    private lateinit var asin: String

    companion object Factory {
        /**
         * The argument keys "marketplaceId" and "asin" are read back in initData, so a key renamed
         * here must be renamed there too.
         */
        fun newInstance(marketplaceId: String, asin: String): CompetitorTrackDetailFragment {
            val fragment = CompetitorTrackDetailFragment()
            val args = Bundle().apply {
                putString("marketplaceId", marketplaceId)
                putString("asin", asin)
            }
            fragment.arguments = args
            return fragment
        }
    }

    override fun refresh() {}

    override fun initView() {}

    override fun initData() {
        // Missing arguments become empty strings, so both lateinit fields are set before
        // bindDetailInfo reads marketplaceId.
        marketplaceId = arguments?.getString("marketplaceId") ?: ""
        asin = arguments?.getString("asin") ?: ""

        // The instance is kept in the fragment's ViewModelStore, so it survives recreation and is
        // cleared with the fragment.
        viewModel = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(CompetitorTrackViewModel::class.java)
        // The observer asserts a non-null bean, so the detail LiveData must never be given a null
        // value.
        viewModel.getDetailData().observe(this) { bean ->
            bindDetailInfo(bean!!)
        }
        viewModel.loadStateHolder.observe(this) {
        }

        // Use the detail already held by the host activity instead of requesting it again
        val hostActivity = activity as CompetitorTrackDetailActivity
        // Binding here and through the observer can both happen, so bindDetailInfo may run more
        // than once and only overwrites view state each time.
        if (hostActivity.isDetailLoaded) {
            bindDetailInfo(hostActivity.detail)
        } else if (viewModel.getDetailData().value == null) {
            // A request is made only when the view model holds no detail; a value it already holds
            // is delivered to the observer above instead of being fetched again.
            viewModel.loadCompetitorDetail(asin, marketplaceId)
        }
    }

    /**
     * The search-term row is touched only when OperationFieldUtils.hasSearchTerm accepts the
     * marketplace; otherwise rlSt keeps the visibility from its layout. Every other row pairs a
     * localized label with a value through buildColoredText, always with common_3 and the flag
     * true.
     */
    private fun bindDetailInfo(bean: CompetitorTrackDetailBean) {
        if (com.garrotec.app.module.competitor.detail.operation.detail.OperationFieldUtils.hasSearchTerm(marketplaceId)) {
            binding.rlSt.visibility = View.VISIBLE
            binding.tvSt.text = FilterRadioLabels.getLocalizedString(R.string._COPY_LISTING_LABEL_SEARCH_TERM)
            if (!TextUtils.isEmpty(bean.searchTerm)) {
                binding.tvStDetail.text = FilterRadioLabels.getLocalizedString(R.string.global_detail)
                binding.tvStContent.text = bean.searchTerm
                binding.rlSt.setOnClickListener {
                    Ama4sellerUtils.logEvent("竞品追踪详情页面", "app_competitiveTracker_asinDetail_tab_stdetail")
                    Ama4sellerUtils.showConfirmDialog(requireContext(), FilterRadioLabels.getLocalizedString(R.string.global_button_copy), FilterRadioLabels.getLocalizedString(R.string._COMMON_BUTTON_CLOSE), FilterRadioLabels.getLocalizedString(R.string._COPY_LISTING_LABEL_SEARCH_TERM), bean.searchTerm, object : OnIndexChangedListener {
                        override fun onIndexChanged(index: Int) {
                            // Only index 1 copies the term; any other index does nothing in this
                            // listener.
                            if (index == 1) {
                                copyToClipboard(bean.searchTerm)
                            }
                        }
                    })
                }
            } else {
                // For a null or empty search term, the detail text is hidden, the content is
                // greyed and replaced by an alert string, and no click listener is set in this
                // branch.
                binding.tvStDetail.visibility = View.GONE
                binding.tvStContent.setTextColor(ContextCompat.getColor(requireContext(), R.color.common_9))
                binding.tvStContent.text = FilterRadioLabels.getLocalizedString(R.string.tracker_detail_alert1)
            }
        }
        binding.tvLabel.text = FilterRadioLabels.getLocalizedString(R.string.app_asindetail_title_basic)
        binding.tvBrand.text = Ama4sellerUtils.buildColoredText(requireContext(), FilterRadioLabels.getLocalizedString(R.string.asinDetail_field_brand), bean.getBrandValue(requireContext()), R.color.common_3, true)
        binding.tvSeller.text = Ama4sellerUtils.buildColoredText(requireContext(), FilterRadioLabels.getLocalizedString(R.string.global_asindetail_seller), bean.getSellerValue(requireContext()), R.color.common_3, true)
        binding.tvReview.text = Ama4sellerUtils.buildColoredText(requireContext(), FilterRadioLabels.getLocalizedString(R.string.ae_rating_count), Ama4sellerUtils.formatIntegerNullable(bean.reviewNum), R.color.common_3, true)
        binding.tvWeight.text = Ama4sellerUtils.buildColoredText(requireContext(), FilterRadioLabels.getLocalizedString(R.string.global_asinDetail_field_ProductWeight), bean.getPounds(requireContext()), R.color.common_3, true)
        binding.tvTime.text = Ama4sellerUtils.buildColoredText(requireContext(), FilterRadioLabels.getLocalizedString(R.string.global_asin_shelftime), bean.getReleaseTimeValue(requireContext()), R.color.common_3, true)
        binding.tvSize.text = Ama4sellerUtils.buildColoredText(requireContext(), FilterRadioLabels.getLocalizedString(R.string.global_asinDetail_field_ProductSize), bean.getSizes(requireContext()), R.color.common_3, true)
        // The currency comes from the bean's own marketplaceId, not the fragment argument, and a
        // missing fbaFee passes null into formatCurrencySafe.
        binding.tvFba.text = Ama4sellerUtils.buildColoredText(requireContext(), FilterRadioLabels.getLocalizedString(R.string.global_asindetail_FBAFee), Ama4sellerUtils.formatCurrencySafe(bean.marketplaceId, bean.fbaFee?.pickAndPackFee), R.color.common_3, true)
        binding.tvBsr.text = Ama4sellerUtils.buildColoredText(requireContext(), FilterRadioLabels.getLocalizedString(R.string.global_asin_bsr), bean.getBsr(requireContext()), R.color.common_3, true)
        binding.tvCategory.text = Ama4sellerUtils.buildColoredText(requireContext(), FilterRadioLabels.getLocalizedString(R.string.asinDetail_field_category), bean.getCategoryValue(), R.color.common_3, true)
        binding.tvFeature.text = Ama4sellerUtils.buildColoredText(requireContext(), FilterRadioLabels.getLocalizedString(R.string.app_asinFeature), bean.getFeatureValue(), R.color.common_3, true)
        binding.tvVariants.text = Ama4sellerUtils.buildColoredText(requireContext(), FilterRadioLabels.getLocalizedString(R.string.global_asin_asinNumber), Ama4sellerUtils.formatIntegerNullable(bean.variationNumber), R.color.common_3, true)
    }

    /**
     * The clip has a null label and replaces the current primary clip; the toast confirms the
     * copy.
     */
    private fun copyToClipboard(content: String) {
        val clipboard = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText(null, content)
        clipboard.setPrimaryClip(clip)
        Ama4sellerUtils.showToast(requireContext(), FilterRadioLabels.getLocalizedString(R.string.global_copy_success))
    }
}
