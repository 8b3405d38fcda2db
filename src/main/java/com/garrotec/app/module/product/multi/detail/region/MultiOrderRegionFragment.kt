/*
 * Shows per-region order or refund counts for the products of a multi-product detail screen as a
 * compact list, with filters for order versus refund, fulfilment channel and sort order. Filter
 * callbacks and the sort popup write into shared fields (queryParams, sortKey, sortType, isRefund,
 * fulfillmentChannel, searchType) and then call loadData. loadData copies the time range, search
 * type and time zone from the hosting MultiProductDetailActivity, checks marketplace support and
 * the date range, and asks OrderRegionViewModel to load. LiveData observers registered in
 * initViews push the results and the region dictionary into OrderRegionAdapter. The same filter
 * state is serialized to JSON for the region detail and full region screens.
 */
package com.garrotec.app.module.product.multi.detail.region

import android.graphics.drawable.ColorDrawable
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.garrotec.app.R
import app.base.BaseBindingFragment
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.base.SortParameterBean
import com.garrotec.app.databinding.LayoutMultiOrderRegionBinding
import com.garrotec.app.databinding.LayoutOrderRegionSortSelectBinding
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.datepicker.DatePickerActivity
import com.garrotec.app.module.product.multi.detail.MultiProductDetailActivity
import com.garrotec.app.module.region.OrderRegionActivity
import app.orderregion.OrderRegionAdapter
import com.garrotec.app.module.region.OrderRegionBean
import com.garrotec.app.module.region.OrderRegionFilterBean
import com.garrotec.app.module.region.OrderRegionViewModel
import com.garrotec.app.module.region.detail.OrderRegionDetailActivity
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.DateUtil as DateUtils2
import com.garrotec.app.util.OnIndexChangedListener as OnConfirmListener
import com.garrotec.app.util.ResourceHelper
import com.google.gson.Gson
import app.marketplace.MarketplaceUtils as TimezoneUtils

/**
 * The host must be MultiProductDetailActivity: loadData and setGotoMapEnabled cast activity to it,
 * which throws ClassCastException under any other host.
 */
class MultiOrderRegionFragment : BaseBindingFragment<LayoutMultiOrderRegionBinding>() {

    /**
     * Inflated from the bd.empty stub on the first empty result; after that it is only shown or
     * hidden.
     */
    private var emptyView: View? = null
    private var adapter: OrderRegionAdapter? = null
    /**
     * Created in initViews; loadData reaches it through a safe call, while the observers and the
     * sort setup use it directly.
     */
    private var viewModel: OrderRegionViewModel? = null

    /**
     * True when the refund type is selected. It decides which sort options the popup shows and is
     * passed to the adapter with each item list.
     */
    private var isRefund = false
    private var dialogView: View? = null
    /**
     * The popup is built once and rebuilt whenever the order/refund type changes, because the
     * visibility of its options depends on isRefund.
     */
    private var filterDialog: PopupWindow? = null
    // 查询后台使用
    private val queryParams = HashMap<String, Any>()
    /**
     * Sort field and direction sent with each load. Both are reset to orderNum/desc whenever the
     * type filter changes.
     */
    private var sortKey = "orderNum"
    private var sortType = "desc"
    /**
     * Overwritten from the host activity on every loadData, so "asin" only applies before the
     * first load.
     */
    private var searchType: String = "asin"
    /**
     * Set once from the search_key argument. An empty value removes searchKey from the query.
     */
    private var searchKey = ""
    /**
     * Empty means all channels; otherwise it is AFN or MFN, mirrored into queryParams.
     */
    private var fulfillmentChannel = ""
    /**
     * Label of the chosen sort option, shown on tvFilter3 and handed to the full region screen.
     */
    private var sortText = ""

    companion object {
        /**
         * Passes the search key through the fragment arguments, so it is kept when the fragment is
         * re-created; initViews reads it back.
         */
        fun newInstance(value: String): MultiOrderRegionFragment {
            val fragment = MultiOrderRegionFragment()
            val bundle = Bundle()
            bundle.putString("search_key", value)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Stops the refresh spinner and swaps the list for the empty view. A ViewStub can be inflated
     * only once, so later calls just toggle visibility.
     */
    private fun showEmpty() {
        bd.refreshLoading.isRefreshing = false
        if (emptyView == null) {
            emptyView = bd.empty.inflate()
        } else {
            emptyView!!.visibility = View.VISIBLE
        }
        bd.rvList.visibility = View.GONE
    }

    /**
     * Stops the refresh spinner. If the empty view was never inflated, only the list is made
     * visible.
     */
    private fun hideEmpty() {
        bd.refreshLoading.isRefreshing = false
        if (emptyView != null) {
            emptyView!!.visibility = View.GONE
        }
        bd.rvList.visibility = View.VISIBLE
    }

    /**
     * Disables pull-to-refresh; this fragment reloads through onShow and filter changes.
     */
    override fun disableRefresh() {
        bd.refreshLoading.isEnabled = false
    }

    /**
     * Clears the rows shown by the adapter without touching queryParams. It is used when a load is
     * refused.
     */
    private fun resetAdapter() {
        adapter?.setItems(ArrayList(), isRefund)
    }

    /**
     * Sets up all state before any load: a default 30-day range, the view model, the adapter and
     * its click handling, the sort filter and the LiveData observers.
     */
    override fun initViews() {
        searchKey = arguments?.getString("search_key") ?: ""
        // This default range only lasts until loadData copies the host activity's range.
        val intentTimeBean = IntentTimeBean()
        intentTimeBean.setDateScope(30)
        setTimeBean(intentTimeBean)
        viewModel = ViewModelProvider.NewInstanceFactory().create(OrderRegionViewModel::class.java)
        adapter = OrderRegionAdapter(requireContext())
        adapter!!.setCompact(true)
        adapter!!.setOnItemClickListener(object : OrderRegionAdapter.OnItemClickListener {
            // Opens the detail screen for one region and passes the current filters as JSON under
            // filter_data. Unlike openFullRegion, it leaves out the sort fields.
            override fun onItemClick(bean: OrderRegionBean) {
                val intent = Intent(requireContext(), OrderRegionDetailActivity::class.java)
                val json = Gson()
                val orderRegionFilterBean = OrderRegionFilterBean()
                orderRegionFilterBean.setMTimeBean(getTimeBean())
                orderRegionFilterBean.setMIsRefund(isRefund)
                orderRegionFilterBean.setMSearchType(searchType)
                orderRegionFilterBean.setMRegion(bean.getRegion())
                orderRegionFilterBean.setMSearchKey(searchKey)
                orderRegionFilterBean.setMFulfillmentChannel(fulfillmentChannel)
                orderRegionFilterBean.setMTimeZone(getTimeZone())
                intent.putExtra("filter_data", json.toJson(orderRegionFilterBean))
                startActivity(intent)
            }
        })
        bd.rvList?.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@MultiOrderRegionFragment.adapter
        }

        // tvFilter3 opens the existing sort popup without resetting the sort.
        bd.filter.tvFilter3.setOnClickListener {
            showSortPopup(false)
        }

        // 请求后台数据
        viewModel!!.loadDictionary()
        // The initial label matches the default orderNum/desc sort.
        sortText = ResourceHelper.getString(R.string.orderdistrmap_orderdesc)
        bd.filter.tvFilter3.text = sortText

        // These defaults match isRefund = false and the initial searchType. onFilterChecked and
        // loadData keep them up to date afterwards.
        queryParams["isRefund"] = 0
        queryParams["searchType"] = searchType

        // Copies each emitted list before handing it to the adapter and shows the empty view when
        // the list has no rows. Both paths stop the refresh spinner.
        viewModel!!.getRegionList().observe(this, Observer { list ->
            val ld = ArrayList<OrderRegionBean>()
            ld.addAll(list)
            adapter!!.setItems(ld, isRefund)
            if (ld.isEmpty()) {
                showEmpty()
            } else {
                hideEmpty()
            }
        })

        // Dictionary lookups use the local shop's country code, falling back to US when the
        // account, shop or site info is missing. Every row is then redrawn with the new
        // dictionary.
        viewModel!!.getDictionary().observe(this, Observer {
            if (adapter != null) {
                val countryCode = UserAccountManager.getLocalAccount()?.getLocalShop()?.getAmazonSiteInfo()?.countryCode ?: "US"
                adapter!!.setDictionary(it, countryCode)
                adapter!!.notifyDataSetChanged()
            }
        })
    }

    /**
     * Runs only while the fragment is attached. It checks for an unsupported marketplace first,
     * then the date-range limit. Either failure clears the list, shows the empty view and disables
     * the host's go-to-map button, so the button stays enabled only when a request is actually
     * sent.
     */
    override fun loadData() {
        if (isAdded) {
            this.setGotoMapEnabled(true)
            // Marketplaces in this list get a dialog whose action opens customer service instead
            // of a load.
            val unSupportMap = TimezoneUtils.getMarketplaceIdList()
            val currentShop = UserAccountManager.getCurrentAccount()
            if (unSupportMap.contains(currentShop?.getShop()?.getMarketplaceId())) {
                Ama4sellerUtils.showActionDialog(requireContext(), ResourceHelper.getString(R.string.orderdistrmap_undevelopedtip), ResourceHelper.getString(R.string._COMMON_BUTTON_CONTACT_CM), object : OnConfirmListener {
                    override fun onIndexChanged(type: Int) {
                        Ama4sellerUtils.openCustomerService(requireContext())
                    }

                })
                resetAdapter()
                this.showEmpty()
                this.setGotoMapEnabled(false)
                return
            }
            bd.rvList.scrollToPosition(0)
            // Time range, search type and time zone are copied from the host on every load, so the
            // host's filters override this fragment's own values.
            setTimeBean((activity as MultiProductDetailActivity).getTimeBean())
            searchType = (activity as MultiProductDetailActivity).getSearchType()
            setTimeZone((activity as MultiProductDetailActivity).getTimeZone())
            // The range limit applies only to custom ranges; scope-based ranges, such as the
            // default 30 days, skip the check.
            if (!getTimeBean().getScope() && !DateUtils2.isDateRangeAllowed(getTimeBean().getStartDate(), getTimeBean().getEndDate())) {
                Ama4sellerUtils.showTipDialog(requireContext(), ResourceHelper.getString(R.string.orderdistrmap_timesellimittip))
                resetAdapter()
                this.setGotoMapEnabled(false)
                this.showEmpty()
                return
            }
            // searchKey is removed when empty, so the request carries no blank key.
            queryParams["searchType"] = searchType
            if (TextUtils.isEmpty(searchKey)) {
                queryParams.remove("searchKey")
            } else {
                queryParams["searchKey"] = searchKey
            }
            // The spinner is turned off again by showEmpty or hideEmpty when the region list
            // observer fires.
            bd.refreshLoading.isRefreshing = true
            viewModel?.loadRegions(queryParams, getTimeBean(), sortKey, sortType, getTimeZone())
        }
    }

    /**
     * Reloads every time the fragment is shown, which picks up any filter change made in the host
     * activity.
     */
    override fun onShow() {
        super.onShow()
        this.loadData()
    }

    /**
     * Rebuilds the filter descriptors: tv_filter1 opens the order/refund type choice and
     * tv_filter2 opens the fulfilment channel choice. changeMap supplies the label used for the
     * all-channels option. Once the list exists, it is cleared instead of replaced.
     */
    override fun initFilters() {
        if (isFilterListInitialized()) {
            getFilterList().clear()
        } else {
            setFilterList(ArrayList())
        }
        // filter 1
        getFilterList().add(SortParameterBean().apply {
            inflaterLayoutId = R.layout.layout_order_region_type_select
            hostActionId = R.id.tv_filter1
            groupId = R.id.sort_type_group
            outside = R.id.sort_type_outside
        })
        // filter 2
        getFilterList().add(SortParameterBean().apply {
            inflaterLayoutId = R.layout.layout_order_region_delivery_select
            hostActionId = R.id.tv_filter2
            groupId = R.id.sort_type_group
            outside = R.id.sort_type_outside

            changeMap[R.id.rb_delivery_all] = ResourceHelper.getString(R.string.orderdistrmap_fulfillmentfltr)
        })
    }

    /**
     * Toggles the host's go-to-map button together with its background and text colours.
     */
    private fun setGotoMapEnabled(enabled: Boolean) {
        if (enabled) {
            (activity as MultiProductDetailActivity).getBinding().tvGotoMap.isEnabled = true
            (activity as MultiProductDetailActivity).getBinding().tvGotoMap.setBackgroundResource(R.color.colorPrimary)
            (activity as MultiProductDetailActivity).getBinding().tvGotoMap.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        } else {
            (activity as MultiProductDetailActivity).getBinding().tvGotoMap.isEnabled = false
            (activity as MultiProductDetailActivity).getBinding().tvGotoMap.setBackgroundResource(R.color.cell_head)
            (activity as MultiProductDetailActivity).getBinding().tvGotoMap.setTextColor(ContextCompat.getColor(requireContext(), R.color.common_9))
        }
    }

    /**
     * Maps a checked radio id to filter state and then reloads. Switching the type also rebuilds
     * the sort popup, which resets the sort to orderNum/desc. Both return sort options map to
     * salesNum, the same key the sale options use.
     */
    override fun onFilterChecked(checkedId: Int) {
        if (checkedId == R.id.rb_type_order) {
            queryParams["isRefund"] = 0
            isRefund = false
            showSortPopup(true)
        } else if (checkedId == R.id.rb_type_return) {
            queryParams["isRefund"] = 1
            isRefund = true
            showSortPopup(true)
        } else if (checkedId == R.id.rb_delivery_all) {
            queryParams.remove("fulfillmentChannel")
            fulfillmentChannel = ""
        } else if (checkedId == R.id.rb_delivery_fba) {
            queryParams["fulfillmentChannel"] = "AFN"
            fulfillmentChannel = "AFN"
        } else if (checkedId == R.id.rb_delivery_fbm) {
            queryParams["fulfillmentChannel"] = "MFN"
            fulfillmentChannel = "MFN"
        } else if (checkedId == R.id.rb_order_desc) {
            sortKey = "orderNum"
            sortType = "desc"
        } else if (checkedId == R.id.rb_order_asc) {
            sortKey = "orderNum"
            sortType = "asc"
        } else if (checkedId == R.id.rb_sale_desc) {
            sortKey = "salesNum"
            sortType = "desc"
        } else if (checkedId == R.id.rb_sale_asc) {
            sortKey = "salesNum"
            sortType = "asc"
        } else if (checkedId == R.id.rb_return_desc) {
            sortKey = "salesNum"
            sortType = "desc"
        } else if (checkedId == R.id.rb_return_asc) {
            sortKey = "salesNum"
            sortType = "asc"
        } else if (checkedId == R.id.self_define_day) {
            // 去选择时间
            val dateIntent = Intent(requireContext(), DatePickerActivity::class.java)
            // A custom range opens DatePickerActivity with request code 1000, and no reload
            // happens for this id.
            dateIntent.putExtra("arg_intent_package", "operation")
            dateIntent.putExtra("limit_month", 12)
            startActivityForResult(dateIntent, 1000)
        }
        if (checkedId != R.id.self_define_day) {
            this.loadData()
        }

    }

    /**
     * Opens the full region screen with every current filter, including sort key, direction and
     * label. OrderRegionFragment restores the same state from filter_data.
     */
    fun openFullRegion() {
        val intent = Intent(requireContext(), OrderRegionActivity::class.java)
        val json = Gson()
        val orderRegionFilterBean = OrderRegionFilterBean()
        orderRegionFilterBean.setMTimeBean(getTimeBean())
        orderRegionFilterBean.setMIsRefund(isRefund)
        orderRegionFilterBean.setMSearchType(searchType)
        orderRegionFilterBean.setMSearchKey(searchKey)
        orderRegionFilterBean.setMFulfillmentChannel(fulfillmentChannel)
        orderRegionFilterBean.setMSortKey(sortKey)
        orderRegionFilterBean.setMSortType(sortType)
        orderRegionFilterBean.setMTimeZone(getTimeZone())
        orderRegionFilterBean.setMSortText(sortText)
        intent.putExtra("filter_data", json.toJson(orderRegionFilterBean))
        startActivity(intent)
    }
    /**
     * 筛选-排序
     */
    private fun showSortPopup(isFilter : Boolean) {

        // Built on first use. A true isFilter forces a rebuild, so the return and sale options
        // match the new isRefund.
        if (filterDialog == null || isFilter) {
            dialogView = LayoutInflater.from(requireContext()).inflate(R.layout.layout_order_region_sort_select, null)
            val viewBinding = LayoutOrderRegionSortSelectBinding.bind(dialogView!!)
            // The popup is not focusable. With isOutsideTouchable and a background drawable set,
            // touches outside it dismiss it.
            filterDialog = PopupWindow(dialogView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,false)
            filterDialog!!.isOutsideTouchable = true
            filterDialog!!.isTouchable = true
            val dw = ColorDrawable(0xB0000000.toInt())
            filterDialog!!.setBackgroundDrawable(dw)

            // Tapping the dimmed outside area dismisses the popup.
            viewBinding.sortTypeOutside.setOnClickListener {
                filterDialog!!.dismiss()
            }

            // A type change resets the sort, because the previous sort option may be hidden for
            // the new type.
            if (isFilter) {
                sortKey = "orderNum"
                sortType = "desc"
                sortText = ResourceHelper.getString(R.string.orderdistrmap_orderdesc)
                bd.filter.tvFilter3.text = sortText
            }
            // Refund mode shows the return options and hides the sale options; order mode does the
            // reverse.
            viewBinding.rbReturnDesc.visibility = if(isRefund) View.VISIBLE else View.GONE
            viewBinding.rbReturnAsc.visibility = if(isRefund) View.VISIBLE else View.GONE

            viewBinding.rbSaleDesc.visibility = if(isRefund) View.GONE else View.VISIBLE
            viewBinding.rbSaleAsc.visibility = if(isRefund) View.GONE else View.VISIBLE

            // Any check updates the label, applies the sort through onFilterChecked (which
            // reloads) and closes the popup.
            viewBinding.sortTypeGroup.setOnCheckedChangeListener { _: RadioGroup, _: Int ->
                val rbChecked = viewBinding.sortTypeGroup.findViewById<RadioButton>(viewBinding.sortTypeGroup.checkedRadioButtonId)
                sortText = rbChecked.text.toString()
                this.bd.filter.tvFilter3.text = sortText
                onFilterChecked(viewBinding.sortTypeGroup.checkedRadioButtonId)
                filterDialog!!.dismiss()
            }
        }
        // When called from onFilterChecked, the popup is only rebuilt. The caller reloads
        // afterwards, so nothing is shown here.
        if (isFilter) {
            return
        }
        // On API 24 the popup is placed just below the toolbar using window coordinates: a toolbar
        // with top 72 and height 168 gives a y offset of 240. Other versions anchor it as a
        // dropdown below the toolbar.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
            val location = IntArray(2)
            (activity as BaseCoreActivity<*>).getToolbar().getLocationInWindow(location)
            val decorView = activity?.window?.decorView
            filterDialog!!.showAtLocation(decorView, Gravity.NO_GRAVITY, 0, location[1] +
                    (activity as BaseCoreActivity<*>).getToolbar().height
            )
        } else {

            filterDialog!!.showAsDropDown((activity as BaseCoreActivity<*>).getToolbar(), 0, 0)
        }
    }
}
