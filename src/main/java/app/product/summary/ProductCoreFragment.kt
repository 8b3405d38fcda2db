/*
 * Shows a product's sales trend chart and summary list, and opens the related-order screen for the
 * same product. It reads the time range, product and search type from its host
 * MultiProductDetailActivity. initData creates the view model, builds the chart controller and
 * adapter, and calls refresh to start a load. It then observes summaryLiveData, which feeds the
 * chart. refresh can be called again later to reload after the host's selection changes.
 */
package app.product.summary

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import com.garrotec.app.R
import app.adapter.ProductSummaryAdapter
import app.base.BaseBindingFragment2
import app.chart.TrendChartController
import com.garrotec.app.databinding.LayoutMultiProductCoreBinding
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.analysis.salesprofit.order.relate.RelateOrderActivity
import com.garrotec.app.module.product.multi.ProductBean
import com.garrotec.app.module.product.multi.detail.MultiProductDetailActivity
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.FilterRadioLabels

class ProductCoreFragment : BaseBindingFragment2<LayoutMultiProductCoreBinding>() {

    private var intentTime = IntentTimeBean()
    private var product = ProductBean()
    private var searchType = ""
    private lateinit var mChartControlManager: TrendChartController
    private lateinit var viewModel: ProductSummaryViewModel
    private lateinit var mAdapter: ProductSummaryAdapter

    override fun initData() {
        // NewInstanceFactory builds a plain new instance that is not kept in this fragment's
        // ViewModelStore, so a recreated fragment starts with a fresh view model and loads again.
        viewModel = ViewModelProvider.NewInstanceFactory().create(ProductSummaryViewModel::class.java)
        initViews()
        refresh()
        viewModel.summaryLiveData.observe(this) {
            // The chart gets the dates as they are when the summary arrives; if dateLiveData is
            // still unset, an empty date list is passed.
            mChartControlManager.setData(it, viewModel.dateLiveData.value ?: emptyList<String>())
        }
    }

    private fun initViews() {
        mChartControlManager = TrendChartController(requireContext(), binding.icChart, binding.rvList)
        mAdapter = ProductSummaryAdapter(requireContext())
        // The two labels are net sales count and net sales, in that order.
        mChartControlManager.bindAdapter(mAdapter, arrayListOf(
            FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_NET_SALES_COUNT),
            FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_NET_SALES)
        ))
    }

    override fun initView() {
        binding.viewRelateOrder.setOnClickListener {
            val intent = Intent(requireContext(), RelateOrderActivity::class.java)
            // Throws if no account is signed in; the current account's local shop is switched to
            // this product's shop before the order screen opens.
            val account = UserAccountManager.getCurrentAccount()!!
            account.localShopId = product.shopId
            intent.putExtra("shop_id", product.shopId)
            intent.putExtra("time", intentTime)
            // Only "asin", "sku" and "parentAsin" add a searchKey; any other value, including the
            // initial empty string, opens the screen with no key.
            when (searchType) {
                "asin" -> {
                    intent.putExtra("searchKey", product.asin)
                }
                "sku" -> {
                    intent.putExtra("searchKey", product.sku)
                }
                "parentAsin" -> {
                    intent.putExtra("searchKey", product.parentAsin)
                }
            }
            startActivity(intent)
        }
    }

    override fun refresh() {
        // When isAdded is false, the previously held time, product and search type are kept
        // unchanged.
        if (!isAdded) return
        // Assumes the host is MultiProductDetailActivity; any other host makes these casts throw.
        intentTime = (activity as MultiProductDetailActivity).getOrCreateTimeBean()
        product = (activity as MultiProductDetailActivity).productBean
        searchType = (activity as MultiProductDetailActivity).searchType
        // These checks let refresh run before initData has set up the controller and view model;
        // in that case it only updates the stored fields.
        if (::mChartControlManager.isInitialized) {
            mChartControlManager.setMarketplaceId(product.marketplaceId)
        }
        if (::viewModel.isInitialized) {
            viewModel.loadProductSummary(product, intentTime, searchType)
        }
    }
}
