/*
 * Shows the shipments for one SKU, with a product summary card above a paged list that can be
 * filtered by shipment status and by date range. The product comes from the "bean" extra, or is
 * looked up by the "sku" extra through ShipmentSkuViewModel before the list is bound.
 * bindProductInfo must run before reloadData or loadData can do anything, because it creates the
 * list view model, the adapter and the sku and status parameters. The status popup and the date
 * range callbacks both change shared state (shipmentStatus, timeBean) and then call reloadData,
 * which copies that state into requestParams and fetches the list again from the first page.
 */
package com.garrotec.app.module.product.management.shipment.sku

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow

import androidx.lifecycle.ViewModelProvider

import com.garrotec.app.R
import com.garrotec.app.base.BasePageWithFilterActivity
import com.garrotec.app.base.SortParameterBean
import com.garrotec.app.databinding.LayoutShipSkuListBinding
import com.garrotec.app.databinding.LayoutSortShipRadioBinding
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.datepicker.DatePickerActivity
import com.garrotec.app.module.product.management.shipment.ShipmentBean
import com.garrotec.app.module.product.management.shipment.ShipmentProductBean
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.DateUtil as DateUtils2
import com.garrotec.app.util.FilterRadioLabels
import com.garrotec.app.util.GlideImageLoader

import app.marketplace.MarketplaceUtils
import app.shipment.ShipmentAdapter
import app.shipment.ShipmentSkuViewModel
import app.shipment.ShipmentViewModel
import app.shipment.ShipStatusFilter

class ShipSkuActivity : BasePageWithFilterActivity<ShipmentBean, LayoutShipSkuListBinding>() {
    /**
     * Created only when no product was passed in. It is used once, to look up the first SKU that
     * matches searchKey.
     */
    private lateinit var viewSkuView: ShipmentSkuViewModel
    private var sortPopup: PopupWindow? = null
    private var shipmentProduct: ShipmentProductBean? = null
    /**
     * Query sent with every list page request. Its "sku" and "shipmentStatus" entries are
     * rewritten before each reload.
     */
    private val requestParams: HashMap<String, Any> = HashMap()
    private val viewSkuParams: HashMap<String, Any> = HashMap()
    private var emptyView: View? = null
    private var searchKey = ""

    /**
     * 排序参数
     */
    private val sortOptions: LinkedHashMap<String, String> = LinkedHashMap()

    /**
     * 查询参数 物流状态
     */
    private var shipmentStatus = ""

    override fun onPreInit() {
        super.onPreInit()
        // A passed product skips the SKU lookup in initViews. Without one, the screen needs a
        // non-empty "sku" extra.
        shipmentProduct = intent.getParcelableExtra("bean")
        val time =
            intent.getParcelableExtra<IntentTimeBean>("DATE_TIME")
                ?: IntentTimeBean().apply {
                    scope = false
                    //默认查询最近3个月，最大天数时间
                    startDate = DateUtils2.getMonthsAgoInZone(3, timeZone)
                    endDate = DateUtils2.getDaysAgoInZone(1, timeZone)
                }
        timeBean = time
        if (shipmentProduct == null) {
            searchKey = intent.getStringExtra("sku") ?: ""

            if (searchKey.isEmpty()) {
                // Neither a product nor a SKU to search for was given, so there is nothing to show
                // and the screen closes.
                finish()
                return
            }
        }
    }

    override fun initViews() {
        binding.filter.tvFilter2.visibility = View.GONE
        binding.filter.tvFilter3.visibility = View.GONE
        val mplId = account?.run {
            UserAccountManager.findShopById(localShopId).marketplaceId
        }
        // Falls back to the Los Angeles zone when there is no account or marketplace ID.
        timeZone = mplId?.run {
            MarketplaceUtils.getTimeZoneId(mplId)
        } ?: "America/Los_Angeles"

        ShipStatusFilter.fillAllStatuses(sortOptions)

        updateSortFilter()

        requestParams["isShare"] = 0
        if (shipmentProduct == null) {
            viewSkuView = ViewModelProvider.NewInstanceFactory().create(ShipmentSkuViewModel::class.java)
            viewSkuParams["isShare"] = 0
            viewSkuParams["searchKey"] = searchKey
            viewSkuParams["currentPage"] = 1
            // A page size of 1 is used because only the first matching SKU is needed to fill the
            // product card.
            viewSkuParams["pageSize"] = 1
            viewSkuView.loadFirstSku(viewSkuParams)
            viewSkuView.shipmentSkuLiveData.observe(this) {
                // A null result shows the empty view, and the list is never bound. Otherwise,
                // binding waits until the product arrives.
                if (it == null) {
                    onError()
                } else {
                    shipmentProduct = it
                    bindProductInfo()
                }
            }
        } else {
            bindProductInfo()
        }
        binding.filter.tvFilter1.setOnClickListener { showSortPopup() }
    }

    override fun onError() {
        showEmptyView()
    }

    /**
     * Fills the product card, then wires up the list. It requires shipmentProduct to be non-null,
     * which both callers guarantee.
     */
    private fun bindProductInfo() {
        GlideImageLoader.loadRewrittenImage(this, shipmentProduct?.imageHighQuantity
                        ?: "", binding.sku.clProduct.ivProduct)
        binding.sku.clProduct.tvProductName.text = shipmentProduct?.title
        binding.sku.clProduct.tvProductShop.text = shipmentProduct?.skuName
        binding.sku.clProduct.more.visibility = View.GONE
        binding.sku.clProduct.tvProductAsin.visibility = View.GONE
        binding.sku.clProduct.tvRate.text = shipmentProduct?.getAsinName(this)

        binding.sku.tvNotWarehousing.text= Ama4sellerUtils.buildColoredText(this,getString(R.string.ship_not_stock),
            Ama4sellerUtils.formatIntString(shipmentProduct?.shipmentCount ?: 0),R.color.colorPrimary,false)
        binding.sku.tvOnLoad.text = Ama4sellerUtils.buildColoredText(this,FilterRadioLabels.getLocalizedString(R.string._SHIPMENT_MANAGE_STATUS_INTRANSIT),
            Ama4sellerUtils.formatIntString(shipmentProduct?.quantityInTransit ?: 0),R.color.colorPrimary,true)
        binding.sku.tvQuantity.text = Ama4sellerUtils.buildColoredText(this, FilterRadioLabels.getLocalizedString(R.string._SHIPMENT_MANAGE_TH_SEND_RECEIVE),shipmentProduct?.skuInfo?:"",R.color.colorPrimary,true)
        binding.sku.tvGoto.visibility = View.GONE
        // The list view model and adapter are created here and not in initViews, so nothing can
        // load before a product is known.
        viewModel = ViewModelProvider.NewInstanceFactory().create(ShipmentViewModel::class.java)

        if (!TextUtils.isEmpty(shipmentProduct!!.sku)) {
            requestParams["sku"] = shipmentProduct!!.sku
        } else {
            // Removing the key keeps an earlier SKU from staying in the query when this product
            // has none.
            requestParams.remove("sku")
        }
        requestParams["shipmentStatus"] = shipmentStatus
        mAdapter = ShipmentAdapter(this, true)
        bindListWithLoad(binding.page.list)
        binding.page.loading.setOnRefreshListener { reloadData() }
    }

    /**
     * 重设查询参数
     */
    private fun reloadData() {
        // Ignores refreshes and filter changes made while the SKU lookup is still pending, because
        // the list is not bound yet.
        if (shipmentProduct == null) return
        resetPage()
        if (!TextUtils.isEmpty(shipmentProduct!!.sku)) {
            requestParams["sku"] = shipmentProduct!!.sku
        } else {
            requestParams.remove("sku")
        }
        requestParams["shipmentStatus"] = shipmentStatus
        // Any exception from scrolling is swallowed so that the reload still goes ahead.
        try {
            binding.page.list.scrollToPosition(0)
        } catch (exception: Exception) {
        }
        loadData()
    }

    /**
     * 展示排序弹框
     */
    private fun showSortPopup() {
        // The popup is built once and reused. Its listeners and its initial all-checked state are
        // set only on that first build.
        if (sortPopup == null) {
            val view = View.inflate(this, R.layout.layout_sort_ship_radio, null)
            sortPopup = PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true)
            view.findViewById<View>(R.id.sort_tag_outside).setOnClickListener {
                if (sortPopup!!.isShowing) {
                    sortPopup!!.dismiss()
                }
            }
            val colorDrawable = ColorDrawable(-0x50000000)
            sortPopup!!.setBackgroundDrawable(colorDrawable)
            val popBinding = LayoutSortShipRadioBinding.bind(view)
            ShipStatusFilter.bindStatusListeners(sortOptions, popBinding)
            // Every dismissal, including a tap on the outside area, recomputes the label and
            // status string and reloads the list, even when nothing changed.
            sortPopup!!.setOnDismissListener {
                updateSortFilter()
                reloadData()
            }
            ShipStatusFilter.checkAllStatuses(popBinding)
        }
        // On API 24 only, the popup is placed by hand just below the toolbar, using the toolbar's
        // window coordinates. Other versions anchor it as a dropdown.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
            val point = IntArray(2)
            this.toolBar.getLocationInWindow(point)
            val window = window
            sortPopup!!.showAtLocation(window?.decorView, Gravity.NO_GRAVITY, 0, point[1] + this.toolBar.height)
        } else {
            sortPopup!!.showAsDropDown(this.toolBar, 0, 0)
        }
    }

    /**
     * 更新排序状态
     */
    private fun updateSortFilter() {
        val sortName = StringBuilder()
        val sortType = StringBuilder()
        sortOptions.forEach { (t: String, u: String) ->
            sortName.append(t).append(",")
            sortType.append(u).append(",")
        }
        binding.filter.tvFilter1.text = sortName.deleteCharAt(sortName.lastIndexOf(",")).toString()
        shipmentStatus = sortType.deleteCharAt(sortType.lastIndexOf(",")).toString()
    }

    override fun showEmptyView() {
        binding.page.loading.isRefreshing = false
        // The empty layout is inflated from its stub on first use. Later calls only make it
        // visible again.
        if (emptyView == null) {
            emptyView = binding.page.empty.inflate()
        } else {
            emptyView!!.visibility = View.VISIBLE
        }
        binding.page.list.visibility = View.GONE
    }

    override fun showList() {
        emptyView?.run {
            visibility = View.GONE
        }
        binding.page.list.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        binding.page.loading.isRefreshing = false
    }

    override fun initToolbar() {
        super.initToolbar()
        this.titleView.text = FilterRadioLabels.getLocalizedString(R.string._SHIPMENT_MANAGE_DETAIL_OASIN)
    }

    override fun onDateRangeSelected(id: Int) {
        //只有当不为自定义时，需要重新查询。为自定义时，弹出自定义选择，由果进行查询
        if (id == R.id.last_today) {
            timeBean.dateScope = 0
            timeBean.scope = true
        } else if (id == R.id.last_yester_day) {
            timeBean.dateScope = 1
            timeBean.scope = true
        } else if (id == R.id.last_seven_day) {
            timeBean.dateScope = 7
            timeBean.scope = true
        } else if (id == R.id.last_fifteen_day) {
            timeBean.dateScope = 15
            timeBean.scope = true
        } else if (id == R.id.last_thirty_day) {
            timeBean.dateScope = 30
            timeBean.scope = true
        } else if (id == R.id.self_define_day) {
            val intent = Intent(this, DatePickerActivity::class.java).apply {
                putExtra("arg_intent_package", "operation")
                putExtra("timezoneId", timeZone)
                putExtra("is_multi", false)
            }
            // The custom range reloads later, from onActivityResult, once the picker returns its
            // dates.
            this.startActivityForResult(intent, 1000)
        }
        if (id != R.id.self_define_day) {
            reloadData()
        }
    }

    /**
     * Rebuilds the filter parameter list on each call, clearing the existing list instead of
     * replacing it when it already exists. The only entry is a single-choice date range selector
     * tied to tv_filter2.
     */
    override fun initData2() {
        if (hasSortParameters()) {
            sortParameterBeans.clear()
        } else {
            sortParameterBeans = ArrayList()
        }
        val dateParameter = SortParameterBean()
        dateParameter.inflaterLayoutId = R.layout.layout_sort_date_select
        dateParameter.hostActionId = R.id.tv_filter2
        dateParameter.groupId = R.id.days_group
        dateParameter.outside = R.id.date_type_outside
        dateParameter.isMulti = false
        sortParameterBeans.add(dateParameter)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reacts only when the picker's result code is 1000 and both the start date and end date
        // extras are present. Any other case leaves timeBean unchanged.
        if (resultCode == 1000) {
            if (data == null) return
            val startDate = data.getStringExtra("START_DATE") ?: return
            val endDate = data.getStringExtra("END_DATE") ?: return
            // scope = false switches from a day count to the explicit start and end dates.
            timeBean.scope = false
            timeBean.startDate = startDate
            timeBean.endDate = endDate
            reloadData()
            refreshDateViews()
        }
    }

    override fun loadData() {
        (viewModel as ShipmentViewModel).loadPlainShipmentPage(pageIndex, requestParams)

        binding.page.loading.isRefreshing = true
    }
}
