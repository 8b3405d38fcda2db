/*
 * Fills the core performance section of a category detail screen for the selected date range:
 * search-to-purchase ratios, star-rating bars, return ratios and reasons, search click rate and
 * conversion rate. refresh copies the detail bean, list bean, translation flag and translations
 * map from the hosting CategoryAnalysisDetailActivity, then updatePerformanceViews renders every
 * view, mostly through buildProportionText. The date radio group set up in initView changes
 * dateRange and calls refresh again, so each range change re-reads the activity's data and redraws
 * everything. Nothing is drawn unless the fragment is added and hosted by that activity.
 */
package app.category.analysis

import com.garrotec.app.category.analysis.CategoryAnalysisViewModel
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.garrotec.app.R
import app.base.BaseBindingFragment2
import com.garrotec.app.databinding.LayoutCategoryAnalysisDetailPerformanceBinding
import com.garrotec.app.module.category.detail.CategoryAnalysisDetailActivity
import com.garrotec.app.module.category.detail.CategoryAnalysisDetailBean
import com.garrotec.app.module.category.list.CategoryAnalysisListBean
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels
import com.garrotec.app.widget.HorizontalProgressBar

/**
 * 品类透视-详情-核心表现
 */
class CategoryAnalysisPerformanceFragment : BaseBindingFragment2<LayoutCategoryAnalysisDetailPerformanceBinding>() {

    private lateinit var viewModel: CategoryAnalysisViewModel
    /**
     * Replaced in refresh by the activity's beans; the empty defaults keep both fields non-null
     * before the first refresh.
     */
    private var detailBean = CategoryAnalysisDetailBean()
    private var listBean = CategoryAnalysisListBean()
    /**
     * Range key passed to every performance getter; it starts at "l30d", the key the listener maps
     * to the first radio button.
     */
    private var dateRange = "l30d"
    /**
     * Copied from the activity's translation switch; when false, no translation line is shown even
     * if translationMap has entries.
     */
    private var hasCompareData = false

    /**
     * 更新核心表现数据
     */
    private fun updatePerformanceViews(translationMap: HashMap<String, String>) {
        // 搜索词 & 产品类型 搜索购买比
        binding.tvCategoryProportion.text = buildProportionText(
            listBean.locateKeyword + getString(R.string.colon),
            detailBean.performance.getSearchToPurchaseRatioValue(dateRange),
            if (hasCompareData) translationMap[listBean.locateKeyword] ?: "" else ""
        )
        binding.tvProductProportion.text = buildProportionText(
            listBean.locateProductType + getString(R.string.colon),
            detailBean.performance.getSearchToPurchaseRatioAverageValue(dateRange),
            if (hasCompareData) translationMap[listBean.locateProductType] ?: "" else ""
        )
        // 评论星级分布
        val starList = detailBean.performance.getStarRatingsLast(dateRange)
        // Sum of all star counts, with null counts taken as zero, used as the denominator of each
        // bar's percentage.
        var totalStars = 0L
        starList.forEach { totalStars += (it.value ?: 0L) }
        // Old bars are removed first, so repeated refreshes do not stack a second set of bars.
        binding.llRateBar.removeAllViews()
        starList.forEach {
            val bar = HorizontalProgressBar(requireContext())
            // The percentage is the bar's share of totalStars times 100, truncated by toInt; for
            // example, 37 of 120 gives 30.83 and then 30. The zero-total case goes through
            // safeDivide.
            bar.setContentValue(
                it.label ?: "",
                Ama4sellerUtils.formatLongNullable(it.value),
                (Ama4sellerUtils.safeDivide(
                    it.value?.toDouble() ?: 0.0,
                    totalStars.toDouble()
                ) * 100).toInt()
            )
            binding.llRateBar.addView(bar)
        }
        // 退货率
        binding.tvCategoryRefund.text = buildProportionText(
            listBean.locateKeyword + getString(R.string.colon),
            detailBean.performance.getReturnRatioLastValue(dateRange),
            if (hasCompareData) translationMap[listBean.locateKeyword] ?: "" else ""
        )
        binding.tvProductRefund.text = buildProportionText(
            listBean.locateProductType + getString(R.string.colon),
            detailBean.performance.getReturnRatioLastAverageValue(dateRange),
            if (hasCompareData) translationMap[listBean.locateProductType] ?: "" else ""
        )
        // 退货原因
        val reasonList = detailBean.performance.getReturnReasonsLast(dateRange)
        val reasonBuilder = SpannableStringBuilder()
        reasonList.forEach {
            // The value is a fraction scaled by 100 before formatting, so 0.125 becomes 12.5; a
            // null value is treated as 0.0.
            val percent = Ama4sellerUtils.formatPercentageDouble(it.value?.times(100) ?: 0.0)
            reasonBuilder.append(percent)
            // 确保百分比对齐
            if (percent.length == 2) reasonBuilder.append("    ") else reasonBuilder.append("  ")
            reasonBuilder.append(it.label)

            // Looked up for every reason, but appended only when translation is on and the text is
            // non-empty.
            val calculator = translationMap[it.label] ?: ""
            if (hasCompareData && calculator.isNotEmpty()) {
                // The newline and fixed run of spaces put the translation on its own indented line
                // under the reason.
                val temp = "\n              $calculator"
                reasonBuilder.append(temp)
                // The span range is counted back from the end because temp was just appended, so
                // only the translation turns grey and small.
                reasonBuilder.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.common_9
                        )
                    ),
                    reasonBuilder.length - temp.length, reasonBuilder.length,
                    0
                )
                reasonBuilder.setSpan(
                    AbsoluteSizeSpan(9, true),
                    reasonBuilder.length - temp.length, reasonBuilder.length,
                    0
                )
            }
            // The blank-line separator is skipped for any item whose label equals the last item's
            // label, not only for the last item itself.
            if (reasonList.lastOrNull()?.label != it.label) {
                reasonBuilder.append("\n\n")
            }
        }
        // An empty reason list leaves the builder empty, and the view then shows "-".
        if (reasonBuilder.isNotEmpty()) {
            binding.tvRefundReason.text = reasonBuilder
        } else {
            binding.tvRefundReason.text = "-"
        }
        // 搜索点击率
        binding.tvSearchClickRate.text = buildProportionText(
            listBean.locateKeyword + getString(R.string.colon),
            detailBean.performance.getSearchClickRateValue(dateRange),
            if (hasCompareData) translationMap[listBean.locateKeyword] ?: "" else ""
        )
        // 转化率
        binding.tvCr.text = buildProportionText(
            listBean.locateKeyword + getString(R.string.colon),
            detailBean.performance.getCRValue(dateRange),
            if (hasCompareData) translationMap[listBean.locateKeyword] ?: "" else ""
        )
    }

    /**
     * 构建带附加文字的数值文本
     */
    private fun buildProportionText(
        str: String,
        value: String,
        translate: String
    ): SpannableStringBuilder {
        // The result has the label, then the value in colour common_3 at 14dp, then an optional
        // line with translate in common_9 at 9dp.
        val content = SpannableStringBuilder()
        content.append(str)
        content.append(value)
        // The span covers only the value just appended; an empty value gives a zero-length span.
        content.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.common_3)),
            content.length - value.length, content.length, 0
        )
        content.setSpan(
            AbsoluteSizeSpan(14, true),
            content.length - value.length, content.length, 0
        )
        // With no translation, the text stays on one line with no trailing newline.
        if (translate.isEmpty()) return content
        // Every caller in this file passes an empty string when hasCompareData is false, so any
        // call that reaches this point also adds the newline.
        if (hasCompareData) {
            content.append("\n")
        }
        content.append(translate)
        content.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.common_9)),
            content.length - translate.length, content.length, 0
        )
        content.setSpan(
            AbsoluteSizeSpan(9, true),
            content.length - translate.length, content.length, 0
        )
        return content
    }


    /**
     * NewInstanceFactory.create builds a new instance directly rather than getting one from a
     * ViewModelStore.
     */
    override fun initData() {
        viewModel = ViewModelProvider.NewInstanceFactory()
            .create(CategoryAnalysisViewModel::class.java)
    }

    override fun initView() {
        // The three buttons are labelled 30 days, 90 days and 12 months, and the listener below
        // maps them to l30d, l90d and l12m.
        binding.date.lastFifteenDay.text = String.format(
            FilterRadioLabels.getLocalizedString(R.string.ae_filter_last_num_days), 30
        )
        binding.date.lastThirtyDay.text = String.format(
            FilterRadioLabels.getLocalizedString(R.string.ae_filter_last_num_days), 90
        )
        binding.date.lastSixtyDay.text = FilterRadioLabels
            .getLocalizedString(R.string.ae_filter_last_12_month)
        // The custom range is hidden, so only the three preset ranges can be chosen.
        binding.date.selfDefineDay.visibility = View.GONE
        // An unrecognised checkedId keeps the current range but still triggers a refresh.
        binding.date.daysGroup.setOnCheckedChangeListener { _, checkedId ->
            dateRange = when (checkedId) {
                R.id.last_fifteen_day -> "l30d"
                R.id.last_thirty_day -> "l90d"
                R.id.last_sixty_day -> "l12m"
                else -> dateRange
            }
            refresh()
        }
    }

    override fun refresh() {
        val activity = this@CategoryAnalysisPerformanceFragment.activity
        // Returns without drawing when the fragment is detached or hosted by any other activity.
        if (!isAdded || activity !is CategoryAnalysisDetailActivity) return
        detailBean = activity.detailBean
        listBean = activity.listBean
        // Read before rendering because this flag decides whether every translation line is shown.
        hasCompareData = activity.isTranslationOn()
        updatePerformanceViews(activity.translations)
    }

}
