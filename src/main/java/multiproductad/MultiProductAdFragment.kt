/*
 * Shows four trend cards for one product (sales, traffic, ad ROI and orders), each drawn by its
 * own TrendChartController and fed by one LiveData list from ProductSummaryViewModel. initView
 * builds the controllers from each card's chart and list views. initData then binds adapters and
 * radio labels to those controllers and subscribes to the view model, so it must run after
 * initView or the lateinit controllers throw. refresh reads the time range, product and search
 * type from the host MultiProductDetailActivity and asks the view model to load the summaries,
 * which come back through the observers.
 */
package multiproductad

import com.garrotec.app.module.product.multi.summary.ProductSummaryItemBean
import app.adapter.ProductSummaryAdapter
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.base.BaseBindingFragment2
import app.chart.TrendChartController
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutMultiProductAdBinding
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.product.multi.ProductBean
import com.garrotec.app.module.product.multi.detail.MultiProductDetailActivity
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels

class MultiProductAdFragment : BaseBindingFragment2<LayoutMultiProductAdBinding>() {

    private lateinit var viewModel: ProductSummaryViewModel
    /**
     * Each controller is assigned in initView and then used by initData, refresh and the update
     * methods.
     */
    private lateinit var saleChartManager: TrendChartController
    private lateinit var flowChartManager: TrendChartController
    private lateinit var roiChartManager: TrendChartController
    private lateinit var orderChartManager: TrendChartController

    /**
     * These defaults only hold until refresh overwrites them from the host activity.
     */
    private var intentTime = IntentTimeBean()
    private var product = ProductBean()
    private var analysisType = ""

    /**
     * Each update copies the list into an ArrayList and pairs it with the view model's current
     * date labels, passing an empty label list if none have been posted yet.
     */
    private fun updateSaleChart(list: List<ProductSummaryItemBean>) {
        saleChartManager.setData(ArrayList(list), viewModel.getDateLabels().value ?: listOf<String>())
    }

    private fun updateFlowChart(list: List<ProductSummaryItemBean>) {
        flowChartManager.setData(ArrayList(list), viewModel.getDateLabels().value ?: listOf<String>())
    }

    private fun updateRoiChart(list: List<ProductSummaryItemBean>) {
        // An empty list is dropped here, so the ROI card keeps its last data, while the other
        // three cards pass empty lists on to setData.
        if (list.isEmpty()) return
        roiChartManager.setData(ArrayList(list), viewModel.getDateLabels().value ?: listOf<String>())
    }

    private fun updateOrderChart(list: List<ProductSummaryItemBean>) {
        orderChartManager.setData(ArrayList(list), viewModel.getDateLabels().value ?: listOf<String>())
    }

    override fun initData() {
        // Calling the factory directly builds a new instance on every initData; it is not kept in
        // the fragment's ViewModelStore.
        viewModel =
            ViewModelProvider.NewInstanceFactory().create(ProductSummaryViewModel::class.java)
        val labels = FilterRadioLabels
        val saleRadios =
            arrayListOf(labels.getLocalizedString(R.string._COMMON_TH_SALES_MOUNT), labels.getLocalizedString(R.string._COMMON_TH_AD_SALES))
        // The second traffic option depends on the host activity's search type: the ad rate label
        // for "sku", the click label otherwise.
        val trafficRadios = arrayListOf(
            labels.getLocalizedString(R.string._COMMON_TH_AD_CLICK),
            if (((activity as MultiProductDetailActivity).searchType == "sku")) {
                labels.getLocalizedString(R.string._COMMON_TH_AD_RATE)
            }else{
                labels.getLocalizedString(R.string._COMMON_TH_CLICK)
            }
        )
        val adRadios =
            arrayListOf(labels.getLocalizedString(R.string._COMMON_TH_AD_ACOS), labels.getLocalizedString(R.string._COMMON_TH_AD_COSTS))
        // For "sku" the order card offers ACOS and CPC; any other search type gets total orders
        // and natural orders.
        val orderRadios = arrayListOf<String>().apply {
            if (((activity as MultiProductDetailActivity).searchType == "sku")) {
                add(labels.getLocalizedString(R.string._COMMON_TH_AD_ACOS))
                add(labels.getLocalizedString(R.string._COMMON_TH_AD_CPC))
            } else {
                add(labels.getLocalizedString(R.string._AD_PERFORM_TOTAL_ORDER))
                add(labels.getLocalizedString(R.string._COMMON_TH_NATURAL))
            }
        }
        // Each card gets its own adapter instance, so the four lists never share row state.
        saleChartManager.bindAdapter(ProductSummaryAdapter(requireContext()), saleRadios)
        flowChartManager.bindAdapter(ProductSummaryAdapter(requireContext()), trafficRadios)
        roiChartManager.bindAdapter(ProductSummaryAdapter(requireContext()), adRadios)
        orderChartManager.bindAdapter(ProductSummaryAdapter(requireContext()), orderRadios)
        // Observers use the fragment as lifecycle owner, so updates only arrive while it is at
        // least started.
        viewModel.getSalesSummary().observe(this@MultiProductAdFragment, FunctionObserver<List<ProductSummaryItemBean>> {
            updateSaleChart(it)
        })
        viewModel.getTrafficSummary().observe(this@MultiProductAdFragment, FunctionObserver<List<ProductSummaryItemBean>> {
            updateFlowChart(it)
        })
        viewModel.getAdSummary().observe(this@MultiProductAdFragment, FunctionObserver<List<ProductSummaryItemBean>> {
            updateRoiChart(it)
        })
        viewModel.getOrderSummary().observe(this@MultiProductAdFragment, FunctionObserver<List<ProductSummaryItemBean>> {
            updateOrderChart(it)
        })
        // A null error message is ignored; any other message is shown as a toast.
        viewModel.errorMessage.observe(this@MultiProductAdFragment) { msg ->
            msg?.let { Ama4sellerUtils.showToast(requireContext(), it) }
        }
    }

    override fun initView() {
        val labels = FilterRadioLabels
        binding.icSale.tvLabelName.text =
            labels.getLocalizedString(R.string._PRODUCT_ANALYSIS_AD_COMPARE_SALES)
        binding.icFlow.tvLabelName.text = labels.getLocalizedString(
            R.string._PRODUCT_ANALYSIS_AD_COMPARE_TRAFFIC
        )
        binding.icRoi.tvLabelName.text =
            labels.getLocalizedString(R.string._PRODUCT_ANALYSIS_AD_COMPARE_ROI)
        binding.icOrder.tvLabelName.text =
            labels.getLocalizedString(R.string._PRODUCT_ANALYSIS_AD_COMPARE_ORDER)
        saleChartManager = TrendChartController(requireContext(), binding.icSale.icChart, binding.icSale.rvList)
        flowChartManager = TrendChartController(requireContext(), binding.icFlow.icChart, binding.icFlow.rvList)
        roiChartManager = TrendChartController(requireContext(), binding.icRoi.icChart, binding.icRoi.rvList)
        orderChartManager = TrendChartController(requireContext(), binding.icOrder.icChart, binding.icOrder.rvList)
    }

    override fun refresh() {
        // Without this guard, the activity cast below would fail when the fragment is detached.
        if (!isAdded) return
        intentTime =
            (activity as MultiProductDetailActivity).getOrCreateTimeBean()
        product = (activity as MultiProductDetailActivity).productBean
        analysisType = (activity as MultiProductDetailActivity).searchType
        val marketplaceId = product.marketplaceId
        saleChartManager.setMarketplaceId(marketplaceId)
        flowChartManager.setMarketplaceId(marketplaceId)
        roiChartManager.setMarketplaceId(marketplaceId)
        orderChartManager.setMarketplaceId(marketplaceId)
        // A refresh that comes before initData only sets the marketplace IDs; the load waits for a
        // later refresh.
        if (::viewModel.isInitialized) {
            // The ROI card is hidden when analysing by SKU
            binding.icRoi.root.visibility =
                if ((analysisType != "sku")) View.VISIBLE else View.GONE
            // Results come back asynchronously through the four summary LiveData observers
            // registered in initData.
            viewModel.loadProductSummary(product, intentTime, analysisType)
        }
    }

    /**
     * Wraps a plain lambda as an androidx Observer, so each subscription in initData is a single
     * call.
     */
    private class FunctionObserver<T>(private val function: (T) -> Unit) :
        Observer<T> {
        override fun onChanged(t: T) {
            function(t)
        }
    }
}
