/*
 * Shows a product search's orders or refunds grouped by region, as a tab of
 * MultiProductDetailActivity, with popup filters for record type, fulfillment channel and sort.
 * loadSortData builds the adapter, RegionViewModel and its observers. refresh then reads the date
 * range, time zone and search type from the host activity, blocks listed marketplaces and overlong
 * custom ranges, fills filterParams and asks the ViewModel to load. Results come back through
 * getSortedDistribution, which fills the adapter and switches between the list and the empty page.
 * Region taps and openOrderRegionPage pass the current filters on as JSON under "filter_data".
 * Several methods cast the host to MultiProductDetailActivity and BaseCoreActivity.
 */
package orderregion

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.RadioButton
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import app.base.BaseSortFragment
import com.garrotec.app.base.SortParameterBean
import com.garrotec.app.databinding.LayoutMultiOrderRegionBinding
import com.garrotec.app.databinding.LayoutOrderRegionSortSelectBinding
import app.marketplace.MarketplaceUtils
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.datepicker.DatePickerActivity
import com.garrotec.app.module.product.multi.detail.MultiProductDetailActivity
import com.garrotec.app.module.region.OrderRegionActivity
import com.garrotec.app.module.region.OrderRegionBean
import com.garrotec.app.module.region.OrderRegionFilterBean
import com.garrotec.app.module.region.detail.OrderRegionDetailActivity
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import app.orderregion.OrderRegionAdapter
import app.orderregion.RegionViewModel
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.DateUtil
import com.garrotec.app.util.OnIndexChangedListener
import com.garrotec.app.util.FilterRadioLabels
import com.google.gson.Gson

class OrderRegionFragment : BaseSortFragment<LayoutMultiOrderRegionBinding>() {

    private lateinit var adapter: OrderRegionAdapter

    /**
     * Request filters sent with each load: isRefund (0 or 1), searchType, and searchKey and
     * fulfillmentChannel only when they are set; unset filters are removed rather than sent blank.
     */
    private val filterParams: HashMap<String, Any> = HashMap()

    /**
     * Defaults to orderNum descending; sortKey and sortOrder are passed beside filterParams, not
     * inside it.
     */
    private var sortKey: String = "orderNum"
    private var sortOrder: String = "desc"
    private var searchType = "asin"
    private var searchKey = ""
    /**
     * Empty means all channels; it is kept beside filterParams so the pages opened from here get
     * the same choice.
     */
    private var fulfillmentChannel = ""

    /**
     * Label of the chosen sort, shown on tvFilter3 and passed to OrderRegionActivity.
     */
    private var sortText = ""

    private lateinit var viewModel: RegionViewModel
    /**
     * Mirrors filterParams["isRefund"] as a Boolean for the adapter, the sort popup and the pages
     * opened from here.
     */
    private var refundMode = false

    private lateinit var dialogView: View
    private var filterDialog: PopupWindow? = null

    private var emptyView:View?=null

    companion object {
        /**
         * search_key is read back in loadSortData.
         */
        fun newInstance(value: String): OrderRegionFragment {
            val fragment = OrderRegionFragment()
            val bundle = Bundle()
            bundle.putString("search_key", value)
            fragment.arguments = bundle
            return fragment
        }
    }

    private fun showEmptyView(){
        binding.refreshLoading.isRefreshing = false
        // The first call inflates the stub; later calls show it again after hideEmptyView hid it.
        if(emptyView == null){
            emptyView = binding.empty.inflate()
        }else{
            emptyView?.visibility = View.VISIBLE
        }
        binding.rvList.visibility = View.GONE
    }

    private fun hideEmptyView(){
        binding.refreshLoading.isRefreshing = false
        emptyView?.visibility = View.GONE
        binding.rvList.visibility = View.VISIBLE
    }

    override fun initView(){
        // The user can't pull to refresh; the spinner is switched only by code while a load runs.
        binding.refreshLoading.isEnabled = false
    }

    override fun refresh() {
        if (!isAdded) return
        // The map button is enabled first and turned off again on each path below that stops
        // without loading.
        setDetailMapEnabled(true)
        val orderMarkets = MarketplaceUtils.getMarketplaceIdList()
        // When the current shop's marketplace is in MarketplaceUtils' list, a tip with a contact
        // button is shown instead of loading and the list is emptied; the callback opens customer
        // service whatever index it gets.
        if (orderMarkets.contains(UserAccountManager.getCurrentAccount()?.shop?.marketplaceId)) {
            Ama4sellerUtils.showDialogWithCallback(requireContext(),
                    FilterRadioLabels.getLocalizedString(R.string.orderdistrmap_undevelopedtip),
                    FilterRadioLabels.getLocalizedString(R.string._COMMON_BUTTON_CONTACT_CM), object : OnIndexChangedListener {
                override fun onIndexChanged(index: Int) {
                    Ama4sellerUtils.openCustomerService(requireContext())
                }
            })
            clearOrders()
            showEmptyView()
            setDetailMapEnabled(false)
            return
        }
        binding.rvList.scrollToPosition(0)

        val detailActivity = activity as MultiProductDetailActivity
        // timeBean and timeZoneId are read from the host on every refresh, which replaces the
        // 30-day default set in loadSortData, so the range picked in the activity applies here.
        timeBean = detailActivity.getOrCreateTimeBean()
        searchType = detailActivity.searchType
        timeZoneId = detailActivity.timeZoneId
        // A range whose scope is false is checked against a one-year limit; past it the tip is
        // shown and nothing is requested.
        if (!timeBean.scope && !DateUtil.isRangeWithinYear(timeBean.startDate, timeBean.endDate)) {
            Ama4sellerUtils.showOkDialog(requireContext(), FilterRadioLabels.getLocalizedString(R.string.orderdistrmap_timesellimittip))
            clearOrders()
            setDetailMapEnabled(false)
            showEmptyView()
            return
        }
        filterParams["searchType"] = searchType
        if (TextUtils.isEmpty(searchKey)) {
            filterParams.remove("searchKey")
        } else {
            filterParams["searchKey"] = searchKey
        }
        binding.refreshLoading.isRefreshing = true
        // The request only goes out once loadSortData has created viewModel.
        if (::viewModel.isInitialized) {
            viewModel.loadRegionDistribution(filterParams, timeBean, sortKey, sortOrder, timeZoneId)
        }
    }

    fun reload() {
        refresh()
    }

    /**
     * Takes checked ids from the type, delivery and sort radio groups; every id except the date
     * picker ends with a refresh.
     */
    override fun onSortSelected(id: Int) {
        if (id == R.id.rb_type_order) {
            filterParams["isRefund"] = 0
            refundMode = false
            // Changing record type rebuilds the sort popup with reset, because the sale and return
            // options differ by mode; that puts the sort back to orderNum descending before the
            // refresh at the end runs.
            showSortDialog(true)
        } else if (id == R.id.rb_type_return) {
            filterParams["isRefund"] = 1
            refundMode = true
            showSortDialog(true)
        } else if (id == R.id.rb_delivery_all) {
            filterParams.remove("fulfillmentChannel")
            fulfillmentChannel = ""
        } else if (id == R.id.rb_delivery_fba) {
            filterParams["fulfillmentChannel"] = "AFN"
            fulfillmentChannel = "AFN"
        } else if (id == R.id.rb_delivery_fbm) {
            filterParams["fulfillmentChannel"] = "MFN"
            fulfillmentChannel = "MFN"
        } else if (id == R.id.rb_order_desc) {
            sortKey = "orderNum"
            sortOrder = "desc"
        } else if (id == R.id.rb_order_asc) {
            sortKey = "orderNum"
            sortOrder = "asc"
        } else if (id == R.id.rb_sale_desc) {
            sortKey = "salesNum"
            sortOrder = "desc"
        } else if (id == R.id.rb_sale_asc) {
            sortKey = "salesNum"
            sortOrder = "asc"
        } else if (id == R.id.rb_return_desc) {
            // The return options, visible only in refund mode, send salesNum just as the sale
            // options do.
            sortKey = "salesNum"
            sortOrder = "desc"
        } else if (id == R.id.rb_return_asc) {
            sortKey = "salesNum"
            sortOrder = "asc"
        } else if (id == R.id.self_define_day) { //自定义日期
            val it = Intent(requireContext(), DatePickerActivity::class.java)
            it.putExtra("arg_intent_package", "operation")
            it.putExtra("limit_month", 12)
            // The date picker is limited to 12 months and returns with request code 1000; no
            // refresh runs for this id here.
            startActivityForResult(it, 1000)
        }
        if (id != R.id.self_define_day) {
            refresh()
        }
    }

    override fun loadSortData() {
        // One-time setup; the default 30-day range stands until refresh takes the host's range.
        searchKey = arguments?.getString("search_key") ?: ""
        val oldBean = IntentTimeBean()
        oldBean.dateScope = 30
        timeBean = oldBean
        // NewInstanceFactory builds a plain instance that is not kept in the fragment's
        // ViewModelStore, so each call of this method makes a new ViewModel.
        viewModel = ViewModelProvider.NewInstanceFactory().create(RegionViewModel::class.java)
        adapter = OrderRegionAdapter(requireContext())
        adapter.lastItemPadding = true
        adapter.setCallBack(object : OrderRegionAdapter.OnRegionClickListener {
            // This filter carries the tapped region but no sort settings, unlike the one built in
            // openOrderRegionPage.
            override fun onRegionClick(bean: OrderRegionBean) {
                val intent = Intent(requireContext(), OrderRegionDetailActivity::class.java)
                val gson = Gson()

                val filterBean = OrderRegionFilterBean()
                filterBean.mTimeBean = timeBean
                filterBean.mIsRefund = refundMode
                filterBean.mSearchType = searchType
                filterBean.mRegion = bean.region
                filterBean.mSearchKey = searchKey
                filterBean.mFulfillmentChannel = fulfillmentChannel
                filterBean.mTimeZone = timeZoneId
                intent.putExtra("filter_data", gson.toJson(filterBean))
                startActivity(intent)
            }
        })
        val rvList = binding.rvList
        if (rvList != null) {
            rvList.layoutManager = LinearLayoutManager(requireContext())
            rvList.adapter = adapter
        }

        binding.filter.tvFilter3.setOnClickListener {
            showSortDialog(false)
        }

        // The region dictionary is requested once; the getRegionList observer below hands it to
        // the adapter.
        viewModel.loadRegionDictionary()

        sortText = FilterRadioLabels.getLocalizedString(R.string.orderdistrmap_orderdesc)
        binding.filter.tvFilter3.text = sortText
        // Starting filters are orders rather than refunds, and the label matches the orderNum
        // descending default.
        filterParams["isRefund"] = 0
        filterParams["searchType"] = searchType
        // Both observers use the fragment as lifecycle owner. Each result is copied into a new
        // list and given to the adapter with the current refundMode, and an empty result swaps in
        // the empty page.
        viewModel.getSortedDistribution().observe(this, Observer {
            val sortedRegions = ArrayList<OrderRegionBean>()
            sortedRegions.addAll(it)
            adapter.setRegions(sortedRegions, refundMode)
            if(sortedRegions.isEmpty()){
                showEmptyView()
            }else{
                hideEmptyView()
            }
        })

        viewModel.getRegionList().observe(this, Observer {
            if (::adapter.isInitialized) {
                // The site country code falls back to "US" when the account, local shop or site
                // info is missing; notifyDataSetChanged redraws rows that are already bound.
                val website = UserAccountManager.findCurrentAccount()?.localShop?.amazonSiteInfo?.countryCode ?: "US"
                adapter.selectRegionDictionary(it!!, website)
                adapter.notifyDataSetChanged()
            }
        })
    }

    override fun bindViews() {
        // sortParameterBeans comes from the base class; it is cleared and refilled so a second
        // call does not add the two popups twice.
        if (hasSortParameters()) {
            sortParameterBeans.clear()
        } else {
            sortParameterBeans = ArrayList()
        }
        sortParameterBeans.add(SortParameterBean().apply {
            inflaterLayoutId = R.layout.layout_order_region_type_select
            hostActionId = R.id.tv_filter1
            groupId = R.id.sort_type_group
            outside = R.id.sort_type_outside
        })
        sortParameterBeans.add(SortParameterBean().apply {
            inflaterLayoutId = R.layout.layout_order_region_delivery_select
            hostActionId = R.id.tv_filter2
            groupId = R.id.sort_type_group
            outside = R.id.sort_type_outside
            // Only the delivery popup maps rb_delivery_all to a localized label.
            this.changeMap[R.id.rb_delivery_all] = FilterRadioLabels.getLocalizedString(R.string.orderdistrmap_fulfillmentfltr)
        })
    }

    /**
     * Opens the full region page with every current filter, including the sort key, order and
     * label.
     */
    fun openOrderRegionPage() {
        val intent = Intent(requireContext(), OrderRegionActivity::class.java)
        val gson = Gson()

        val filterBean = OrderRegionFilterBean()
        filterBean.mTimeBean = timeBean
        filterBean.mIsRefund = refundMode
        filterBean.mSearchType = searchType
        filterBean.mSearchKey = searchKey
        filterBean.mFulfillmentChannel = fulfillmentChannel
        filterBean.mSortKey = sortKey
        filterBean.mSortType = sortOrder
        filterBean.mTimeZone = timeZoneId
        filterBean.mSortText = sortText
        intent.putExtra("filter_data", gson.toJson(filterBean))
        startActivity(intent)
    }

    /**
     * Drives the host's tvGotoMap button: enabled with the primary background and white text, or
     * disabled with the cell_head background and common_9 text.
     */
    private fun setDetailMapEnabled(enable: Boolean) {
        if (enable) {
            (activity as MultiProductDetailActivity).binding.tvGotoMap.isEnabled = true
            (activity as MultiProductDetailActivity).binding.tvGotoMap.setBackgroundResource(R.color.colorPrimary)
            (activity as MultiProductDetailActivity).binding.tvGotoMap.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        } else {
            (activity as MultiProductDetailActivity).binding.tvGotoMap.isEnabled = false
            (activity as MultiProductDetailActivity).binding.tvGotoMap.setBackgroundResource(R.color.cell_head)
            (activity as MultiProductDetailActivity).binding.tvGotoMap.setTextColor(ContextCompat.getColor(requireContext(), R.color.common_9))
        }
    }

    private fun clearOrders() {
        // refresh can reach this before loadSortData has created the adapter.
        if (::adapter.isInitialized) {
            adapter.setRegions(ArrayList(), refundMode)
        }
    }

    private fun showSortDialog(reset: Boolean) {
        // The popup is built once and reused; a reset rebuilds it so the sale and return options
        // match refundMode.
        if (filterDialog == null || reset) {
            dialogView = LayoutInflater.from(requireContext()).inflate(R.layout.layout_order_region_sort_select, null)
            val viewBinding = LayoutOrderRegionSortSelectBinding.bind(dialogView)
            filterDialog = PopupWindow(dialogView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false)
            filterDialog!!.isOutsideTouchable = true
            filterDialog!!.isTouchable = true
            val dw = ColorDrawable(0xB0000000.toInt())
            filterDialog!!.setBackgroundDrawable(dw)
            viewBinding.sortTypeOutside.setOnClickListener { filterDialog!!.dismiss() }
            // A reset also puts the sort back to orderNum descending and updates the header label;
            // on this path the popup is not shown.
            if (reset) {
                sortKey = "orderNum"
                sortOrder = "desc"
                sortText = FilterRadioLabels.getLocalizedString(R.string.orderdistrmap_orderdesc)
                binding.filter.tvFilter3.text = sortText
            }
            viewBinding.rbReturnDesc.visibility = if (refundMode) View.VISIBLE else View.GONE
            viewBinding.rbReturnAsc.visibility = if (refundMode) View.VISIBLE else View.GONE
            viewBinding.rbSaleDesc.visibility = if (refundMode) View.GONE else View.VISIBLE
            viewBinding.rbSaleAsc.visibility = if (refundMode) View.GONE else View.VISIBLE
            // A pick copies the button's text into the header, applies it through onSortSelected,
            // which refreshes, and then closes the popup.
            viewBinding.sortTypeGroup.setOnCheckedChangeListener { _, _ ->
                sortText = viewBinding.sortTypeGroup.findViewById<RadioButton>(viewBinding.sortTypeGroup.checkedRadioButtonId).text.toString()
                binding.filter.tvFilter3.text = sortText
                onSortSelected(viewBinding.sortTypeGroup.checkedRadioButtonId)
                filterDialog!!.dismiss()
            }
        }
        if (reset) {
            return
        }
        // Both branches place the popup just under the activity's toolbar; on API level 24 it is
        // placed at the toolbar's window y plus its height instead of as a drop-down.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
            // 适配 android 7.0 的 PopupWindow
            val location = IntArray(2)
            (activity as BaseCoreActivity<*>).toolBar.getLocationInWindow(location)
            filterDialog!!.showAtLocation(activity?.window?.decorView,
                Gravity.NO_GRAVITY, 0, location[1] + (activity as BaseCoreActivity<*>).toolBar.height)
        } else {
            filterDialog!!.showAsDropDown((activity as BaseCoreActivity<*>).toolBar, 0, 0)
        }
    }
}
