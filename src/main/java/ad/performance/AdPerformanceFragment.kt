/*
 * Shows a chart and summary list of ad performance inside either a StoreAnalysisFragment parent or
 * an AdAsinPerformanceDetailActivity host, reading query parameters, mode and time range from that
 * host. initData creates the view model, reads the ad type argument, builds the chart controller
 * and adapter, then observes summaryData to feed rows into the chart. refresh pulls marketplace,
 * query map and mode from the host and calls refreshData, which either requests summary data or,
 * for date type 3 outside the allowed window, pushes a preset range back to the host. Picking a
 * date type in the chart also leads to refreshData.
 */
package ad.performance

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.adapter.ProductSummaryAdapter
import app.auth.PackageState
import app.base.BaseBindingFragment2
import app.chart.TrendChartController as ChartControlManager
import app.pay.PackageNavigator
import app.store.AdDashBoardViewModel
import app.store.StoreAnalysisFragment
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutMultiProductCoreBinding
import com.garrotec.app.module.analysis.ad.asin.detail.AdAsinPerformanceDetailActivity
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.analysis.ad.store.AdMoreChartActivity
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.DateUtil
import com.garrotec.app.util.OnIndexChangedListener
import com.garrotec.app.util.FilterRadioLabels

class AdPerformanceFragment : BaseBindingFragment2<LayoutMultiProductCoreBinding>() {

  private lateinit var viewModel: AdDashBoardViewModel
  private lateinit var mChartControlManager: ChartControlManager
  private lateinit var mAdapter: ProductSummaryAdapter

  private var dateType = 0
  /**
   * Readable from outside but set only by the date-type listener: 90 when type 3 is accepted, 541
   * for any other type.
   */
  var dateRangeDays = 541
    private set
  private var adType = ""
  private var marketplaceId = ""

  private var timeBean = IntentTimeBean()
  private var queryParams = hashMapOf<String, Any>()
  private var searchKey: String = ""
  private var asinValue: String = ""
  /**
   * Recomputed in initChart; when false, date type 3 is refused and an upgrade dialog is shown
   * instead.
   */
  private var hasAdReportStream = true
  private var selectAll = true // pop 与 非pop模式

  /**
   * Does nothing while detached or when the host is neither known type; with no current account
   * the shop id falls back to -1 before the marketplace lookup.
   */
  override fun refresh() {
    if (isAdded) {
      val localShopId =
        UserAccountManager.getCurrentAccount()?.localShopId ?: -1
      marketplaceId = UserAccountManager.getMarketplaceIdByShopId(localShopId)
      // Guarded so a call before initChart has created the controller does not throw.
      if (this@AdPerformanceFragment::mChartControlManager.isInitialized)
        mChartControlManager.setMarketplaceId(marketplaceId)
      val fragment = parentFragment
      val activity = activity
      when {
        fragment is StoreAnalysisFragment -> {
          queryParams = fragment.getDataMap()
          selectAll = fragment.isIncludeAll()
          refreshData()
        }
        activity is AdAsinPerformanceDetailActivity -> {
          queryParams = activity.getDataMap()
          asinValue = activity.getAsin()
          searchKey = activity.getSku()
          selectAll = activity.isPopMode()
          refreshData()
        }
      }
    }
  }

  /**
   * The click handler reads timeBean and the other fields when clicked, so the opened chart sees
   * the latest refreshed values.
   */
  override fun initView() = binding.run {
    viewRelateOrder.visibility = View.GONE
    binding.viewRelateOrder.text = FilterRadioLabels
      .getLocalizedString(R.string.ad_performance_moreChart)
    viewRelateOrder.setOnClickListener {
      val intent = Intent(requireContext(), AdMoreChartActivity::class.java)
      intent.putExtra("time", timeBean)
      intent.putExtra("marketplaceId", marketplaceId)
      intent.putExtra("type", adType)
      intent.putExtra("searchKey", searchKey)
      intent.putExtra("asinValue", asinValue)
      startActivity(intent)
    }
  }

  /**
   * Needs binding to exist, since the controller is built on binding.icChart and binding.rvList.
   */
  private fun initChart() {
    mChartControlManager = ChartControlManager(requireContext(), binding.icChart, binding.rvList)
    mAdapter = ProductSummaryAdapter(requireContext())

    UserAccountManager.run {
      val localShopId =
        getCurrentAccount()?.localShopId ?: -1
      marketplaceId = getMarketplaceIdByShopId(localShopId)
      mChartControlManager.bindAdapter(mAdapter, arrayListOf(
        FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_AD_SALES)
      ))
      mChartControlManager.setMarketplaceId(marketplaceId)
      mChartControlManager.setDateTypeVisible(true)
      mChartControlManager.setStreamTabVisible(true)
      // True when the package level is high or the account's user info reports the stream; with no
      // account it is true only through the package level.
      hasAdReportStream =
        PackageState.hasHighPackageLevel() ||
                getCurrentAccount()?.userInfo?.hasAdReportStream() == true
      val isDotComUser = findCurrentAccount()?.userInfo?.isDotComUser() == true
      val planLimitText = FilterRadioLabels.getLocalizedString(
        if (isDotComUser) R.string.ad_manage_timeshare_pkglimited_com
        else R.string.ad_manage_timeshare_pkglimited
      )
      // Example: choosing type 3 without the stream re-checks the day button, offers the dialog
      // (index 1 opens plan selection) and returns early, so dateType, dateRangeDays and the data
      // stay as before.
      mChartControlManager.setDateTypeListener { type ->
        if (type == 3) {
          if (!hasAdReportStream) {
            binding.icChart.rgDateType.check(R.id.rb_day)
            Ama4sellerUtils.showConfirmDialog(
              requireContext(),
              FilterRadioLabels
                .getLocalizedString(R.string._DIALOG_BUTTON_UPGRADE),
              FilterRadioLabels
                .getLocalizedString(R.string._COMMON_BUTTON_CANCEL),
              "", planLimitText,
              object : OnIndexChangedListener {
                override fun onIndexChanged(index: Int) {
                  if (index == 1) PackageNavigator.openPlanSelection(requireContext())
                }
              }
            )
            return@setDateTypeListener
          } else {
            dateType = 3
            dateRangeDays = 90
          }
        } else {
          dateType = type
          dateRangeDays = 541
        }
        refreshData()
      }
    }
  }

  /**
   * timeBean is re-read from the host on every call, so a change made there is picked up before
   * the check below.
   */
  private fun refreshData() {
    val fragment = parentFragment
    val activity = activity
    when {
      fragment is StoreAnalysisFragment -> {
        timeBean = fragment.getIntentTimeBean()
      }
      activity is AdAsinPerformanceDetailActivity -> {
        timeBean = activity.timeBean
      }
    }
    // True only for a custom range spanning at most 90 days whose start is later than 90 days ago
    // in shop time; dashes are stripped so both dates compare as integers. A 100-day custom range
    // gives false.
    val isDateScope =
      !timeBean.scope && DateUtil.getDaysBetween(
        timeBean.startDate,
        timeBean.endDate
      ) <= 90 && DateUtil.getDaysAgoFromShopDate(90).replace("-", "")
        .toInt() < timeBean.startDate.replace("-", "").toInt()
    // 分时（dateType == 3）仅支持近90天内的自定义时间，否则改为预设时间范围并提示
    if (!timeBean.scope && !isDateScope && dateType == 3) {
      // Switches the shared timeBean to a preset scope with dateScope 7; no summary request is
      // made in this branch.
      timeBean.scope = true
      timeBean.dateScope = 7
      Ama4sellerUtils.showToast(
        requireContext(),
        FilterRadioLabels
          .getLocalizedString(R.string.ad_manage_timeshare_dateRestrict)
      )
      notifyParentTime()
    } else if (this@AdPerformanceFragment::viewModel.isInitialized) {
      viewModel.buildSummaryData(queryParams, adType, dateType)
    }
  }

  /**
   * No-op while detached or when the host is neither known type.
   */
  private fun notifyParentTime() {
    if (!isAdded) return
    val fragment = parentFragment
    val activity = activity
    when {
      fragment is StoreAnalysisFragment -> {
        fragment.applyTimeBean(timeBean)
      }
      activity is AdAsinPerformanceDetailActivity -> {
        activity.applyTimeBean(timeBean)
      }
    }
  }

  /**
   * initChart must run before the observer is added, because the observer uses
   * mChartControlManager without an isInitialized check.
   */
  override fun initData() {
    viewModel = ViewModelProvider.NewInstanceFactory().create(AdDashBoardViewModel::class.java)
    adType = arguments?.getString("type") ?: ""
    initChart()
    // The observer follows this fragment's lifecycle; missing date labels become an empty list,
    // and rows are copied into a new ArrayList for the chart.
    viewModel.summaryData.observe(this) { data ->
      if (this@AdPerformanceFragment::mAdapter.isInitialized) {
        // 是否展示同比数据
        mAdapter.setShowYoy(!selectAll)
        // 是否展示pop信息
        mAdapter.setShowPop(selectAll)
      }
      mChartControlManager.setData(
        ArrayList(data),
        viewModel.dateLabels.value ?: listOf<String>()
      )
    }
  }

  companion object {
    /**
     * The type stored here is read back in initData as adType, which becomes an empty string when
     * absent.
     */
    fun newInstance(type: String): AdPerformanceFragment {
      val fragment =
        AdPerformanceFragment()
      val bundle = Bundle()
      bundle.putString("type", type)
      fragment.arguments = bundle
      return fragment
    }
  }
}
