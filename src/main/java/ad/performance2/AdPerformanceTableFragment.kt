/*
 * Shows an ad performance table as two lists, a left header and a body, each filled from the view
 * model's LiveData. When visible, refresh takes the current account's marketplace id and the
 * host's date map, then calls loadData. loadData clears both lists and asks the view model to
 * reload, and the observers set in initData fill the adapters. initData must run before loadData,
 * which uses the lateinit adapters and view model.
 */
package ad.performance2

import app.store.StoreAnalysisFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseBindingFragment2
import com.garrotec.app.databinding.LayoutAdPerformanceTableBinding
import com.garrotec.app.module.analysis.ad.asin.detail.AdAsinPerformanceDetailActivity
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager

class AdPerformanceTableFragment : BaseBindingFragment2<LayoutAdPerformanceTableBinding>() {

  private lateinit var mViewModel: AdPerformanceViewModel

  private lateinit var headerAdapter: MultiCellLeftHeadAdapter
  private lateinit var bodyAdapterSeller: MultiAdCellAdapter

  // 是否包含 sp
  private var includeSpAds = false
  private var dateMap = HashMap<String, Any>()
  private var marketplaceId = ""

  override fun initData() {
    // The factory builds a new instance directly, so it is not kept across configuration changes.
    mViewModel = ViewModelProvider.NewInstanceFactory().create(AdPerformanceViewModel::class.java)

    bodyAdapterSeller = MultiAdCellAdapter(requireContext())
    binding.body.adapter = bodyAdapterSeller
    bodyAdapterSeller.setCallBack(object : MultiAdCellAdapter.FoldCallback {
      // The fold state becomes the include-SP flag and triggers an immediate reload.
      override fun onFoldChanged(hasSp2Ad: Boolean) {
        includeSpAds = hasSp2Ad
        loadData()
      }
    })
    binding.body.layoutManager = LinearLayoutManager(context)

    headerAdapter =
      MultiCellLeftHeadAdapter(requireContext())
    binding.header.adapter = headerAdapter
    binding.header.layoutManager = LinearLayoutManager(context)

    mViewModel.headerData.observe(this, Observer {
      headerAdapter.updateData(it, false)
    })
    mViewModel.bodyData.observe(this, Observer {
      // marketplaceId is read when data arrives, so it reflects the latest refresh.
      bodyAdapterSeller.updateData(it, marketplaceId)
    })
  }

  override fun initView() {
  }

  override fun refresh() {
    if (isVisible) {
      UserAccountManager.apply {
        val item = getCurrentAccount()
        // With no current account, -1 is passed as the shop id.
        marketplaceId = UserAccountManager.getMarketplaceIdByShopId(
          item?.localShopId ?: -1
        )
      }
      // If neither host type matches, the previous date map is kept, which starts empty.
      if (parentFragment != null && parentFragment is StoreAnalysisFragment) {
        dateMap = (parentFragment as StoreAnalysisFragment).getDataMap()
      } else if (activity != null && activity is AdAsinPerformanceDetailActivity) {
        dateMap = (activity as AdAsinPerformanceDetailActivity).getDataMap()
      }
      loadData()
    }
  }

  /**
   *  加载数据
   */
  private fun loadData() {
    // Clearing first hides stale rows while the request runs.
    headerAdapter.updateData(ArrayList(), false)
    bodyAdapterSeller.updateData(ArrayList(), marketplaceId)
    mViewModel.loadTableData(requireContext(), dateMap,marketplaceId, includeSpAds)
  }
}
