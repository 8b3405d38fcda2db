/*
 * Lists advertising invoices page by page for one marketplace and time range, both taken from the
 * launching intent. The paging base class drives loadData. Each call sends the current page and a
 * page size of 10 to the invoice view model, together with the time range and the marketplace's
 * time zone. Pull-to-refresh calls resetPage before loading again.
 */
package com.garrotec.app.module.analysis.salesprofit.finance.detail.store.income.invoice

import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.garrotec.app.R
import com.garrotec.app.base.BasePageActivity
import com.garrotec.app.databinding.LayoutProfitFinanceStoreDetaiAdvertisingInvoiceBinding
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels
import app.marketplace.MarketplaceUtils
import app.profitfinance.invoice.AdvertisingInvoiceAdapter
import app.profitfinance.invoice.InvoiceListViewModel as ProfitFinanceStoreDetailAdvertisingInvoiceViewModel

/**
 * 广告发票列表
 */
class ProfitFinanceStoreDetailAdvertisingInvoiceActivity : BasePageActivity<AdvertisingInvoiceBean, LayoutProfitFinanceStoreDetaiAdvertisingInvoiceBinding>() {

    /**
     * Inflated from the stub by showEmptyView on first use; until then showList skips it.
     */
    private lateinit var mEmptyView: View
    private var intentTimeBean: IntentTimeBean = IntentTimeBean()
    private var marketplaceId = ""

    override fun hideLoading() {
        binding.mRefresh.isRefreshing = false
    }

    override fun onPreInit() {
        super.onPreInit()

        // Missing extras fall back to an empty time bean and an empty marketplace id. onPreInit
        // must run before initData, because the adapter takes marketplaceId when it is built.
        intentTimeBean = intent.getParcelableExtra("intent_time") ?: IntentTimeBean()
        marketplaceId = intent.getStringExtra("marketplaceId") ?: ""
    }

    override fun initToolbar() {
        super.initToolbar()
        titleView.text = FilterRadioLabels.getLocalizedString(R.string.finance_ad_invoice_list)
    }

    override fun showList() {
        if (::mEmptyView.isInitialized) {
            mEmptyView.visibility = View.GONE
        }
        binding.mList.visibility = View.VISIBLE
    }

    override fun showEmptyView() {
        // The empty layout is inflated on first use only
        if (::mEmptyView.isInitialized) {
            mEmptyView.visibility = View.VISIBLE
        } else {
            mEmptyView = binding.mEmptyLayout.inflate()
        }
        binding.mList.visibility = View.GONE
    }

    /**
     * A failed load shows the empty layout instead of a separate error view.
     */
    override fun onError() {
        showEmptyView()
    }

    /**
     * Reused across loads; both keys are overwritten on each loadData call.
     */
    private val params: HashMap<String, Any> = HashMap()
    override fun initData() {
        viewModel = ViewModelProvider.NewInstanceFactory().create(ProfitFinanceStoreDetailAdvertisingInvoiceViewModel::class.java)
        mAdapter = AdvertisingInvoiceAdapter(this, marketplaceId)

        bindListWithLoad(binding.mList)

        // The payment type and status labels show fixed credit-card and paid values, not values
        // from the loaded data.
        binding.tvType.text = Ama4sellerUtils.buildColoredText(
                this,
                FilterRadioLabels.getLocalizedString(R.string.myorder_orderPayType),
                FilterRadioLabels.getLocalizedString(R.string.finance_ad_invoice_creditcard),
                R.color.common_3,
                true
        )
        binding.tvStatus.text = Ama4sellerUtils.buildColoredText(
                this,
                FilterRadioLabels.getLocalizedString(R.string.ad_manager_status),
                FilterRadioLabels.getLocalizedString(R.string._DASHBOARD_PAID_SALE),
                R.color.common_3,
                true
        )

        binding.mRefresh.setOnRefreshListener {
            resetPage()
            loadData()
        }
    }

    override fun loadData() {
        params["currentPage"] = pageIndex
        params["pageSize"] = 10
        (viewModel as ProfitFinanceStoreDetailAdvertisingInvoiceViewModel).loadInvoices(params, intentTimeBean, MarketplaceUtils.getTimeZoneId(marketplaceId))
    }
}
