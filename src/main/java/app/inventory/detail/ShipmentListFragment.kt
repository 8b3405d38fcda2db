/*
 * Shows a paged, refreshable list of shipments inside the inventory detail screen, filtered by a
 * date range and by a set of shipment statuses. initSortParameters sets up the time zone, the
 * permission flag, the default statuses and a date range from three months ago to yesterday. When
 * management is enabled, it also creates the view model, the adapter and the request cache,
 * filtered by the host activity's SKU. Picking statuses in the popup rewrites the filter label and
 * the "shipmentStatus" cache entry when the popup closes, then resets the list. resetList, date
 * changes and pull-to-refresh all pass through refreshView, which hands the page, time bean, cache
 * and zone to ShipmentViewModel.
 */
package app.inventory.detail

import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.lifecycle.ViewModelProvider
import app.auth.PackageState
import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.base.SortParameterBean
import com.garrotec.app.databinding.LayoutShipDetailBinding
import com.garrotec.app.databinding.LayoutSortShipRadioBinding
import com.garrotec.app.module.analysis.ad.manager.BaseSortFilterFragment
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.inventory.ship.InventoryDetailActivity
import com.garrotec.app.module.product.management.shipment.ShipmentBean
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.DateUtil as DateUtils2
import app.marketplace.MarketplaceUtils
import app.shipment.ShipStatusFilter
import app.shipment.ShipmentAdapter
import app.shipment.ShipmentViewModel

class ShipmentListFragment : BaseSortFilterFragment<ShipmentBean, LayoutShipDetailBinding>() {

    /**
     * Created on first use and reused afterwards, so status selections persist between openings.
     */
    private var statusPopup: PopupWindow? = null
    /**
     * Maps each status display name to its request value. Insertion order sets the order of both
     * joined strings.
     */
    private val selectedStatuses = LinkedHashMap<String, String>()
    private var manageEnabled = false //有管理权限
    /**
     * Used when the current shop's marketplace yields no zone. It sets the start date and is
     * passed with every page request.
     */
    private var timeZoneId: String = "America/Los_Angeles"

    companion object {
        fun newInstance(): ShipmentListFragment {
            return ShipmentListFragment()
        }
    }

    private fun showStatusPopup() {
        if (statusPopup == null) {
            val statusView = View.inflate(
                requireContext(),
                R.layout.layout_sort_ship_radio, null
            )
            // A focusable popup, so it takes touches and can be dismissed by the system.
            statusPopup = PopupWindow(statusView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
            val outsize = statusView.findViewById<View>(R.id.sort_tag_outside)
            //外侧点击关闭
            outsize.setOnClickListener {
                if (statusPopup!!.isShowing) {
                    statusPopup!!.dismiss()
                }
            }
            //设置弹出窗体的背景
            val dw = ColorDrawable(0xb0000000.toInt())
            statusPopup!!.setBackgroundDrawable(dw)
            val statusBinding = LayoutSortShipRadioBinding.bind(statusView)
            // Hands the shared status map to the radio bindings, so choices made in the popup are
            // read later by updateStatusFilter.
            ShipStatusFilter.bindStatusListeners(selectedStatuses, statusBinding)
            // Closing the popup is the only point where new status choices are applied. The list
            // reloads only when management is enabled, because otherwise no list was set up.
            statusPopup!!.setOnDismissListener {
                updateStatusFilter()
                if (manageEnabled) {
                    resetList()
                }
            }
        }
        // On API 24 the popup is placed at an absolute y equal to the toolbar's top in the window
        // plus its height. On other versions it drops down from the toolbar.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
            val locations = IntArray(2)
            (activity as BaseCoreActivity<*>).toolBar.getLocationInWindow(
                locations
            )
            statusPopup!!.showAtLocation(
                activity?.window?.decorView,
                Gravity.NO_GRAVITY,
                0,
                locations[1] +(activity as BaseCoreActivity<*>).toolBar.height
            )
        } else {
            statusPopup!!.showAsDropDown((activity as BaseCoreActivity<*>).toolBar, 0, 0)
        }
    }

    /**
     * With entries {"A"→"1", "B"→"2"}, the label becomes "A,B" and the cache gets "1,2". The
     * trailing comma is removed from each string.
     */
    private fun updateStatusFilter() {
        val builderKey = StringBuilder()
        val builderValue = StringBuilder()
        selectedStatuses.forEach {
            builderKey.append(it.key).append(",")
            builderValue.append(it.value).append(",")
        }
        binding.clFilter.tvFilter2.text = builderKey.deleteCharAt(builderKey.lastIndexOf(",")).toString()
        cache["shipmentStatus"] = builderValue.deleteCharAt(builderValue.lastIndexOf(","))
            .toString()
    }

    /**
     * Inflated from binding.empty the first time the list is empty; after that only its visibility
     * is toggled.
     */
    lateinit var emptyView: View
    /**
     * 加载为空
     */
    override fun onEmpty() {
        binding.refreshLoading.isRefreshing = false
        if (!this::emptyView.isInitialized) {
            emptyView = binding.empty.inflate()
        } else {
            emptyView.visibility = View.VISIBLE
        }
        binding.list.visibility = View.GONE
    }

    /**
     * 取消加载动画
     */
    override fun hideLoading() {
        binding.refreshLoading.isRefreshing = false
    }

    /**
     * 无数据时候调用
     */
    override fun showError() {
        onEmpty()
    }

    /**
     * 显示数据
     */
    override fun showList() {
        if (this::emptyView.isInitialized) {
            emptyView.visibility = View.GONE
        }
        binding.list.visibility = View.VISIBLE
    }

    /**
     * 初始化参数信息
     */
    override fun initSortParameters() {
        // The current account is required, and the !! throws if there is none.
        val userAccount = UserAccountManager
        val currentShopBean = userAccount?.findCurrentAccount()
        val currentShop = userAccount?.findShopById(currentShopBean!!.localShopId)
        timeZoneId = MarketplaceUtils.getTimeZoneId(currentShop?.marketplaceId)
            ?: "America/Los_Angeles"
        //判断是否有管理权限
        manageEnabled = PackageState.isFeatureOpen("shipment_manage")
        ShipStatusFilter.fillDefaultStatuses(selectedStatuses)
        updateStatusFilter()
        val timeBean = IntentTimeBean()
        timeBean.scope = false
        // The range runs from three months ago in the shop's zone to yesterday's shop date, and
        // the scope flag stays off.
        timeBean.startDate = DateUtils2.getMonthsAgoInZone(3, timeZoneId)
        timeBean.endDate = DateUtils2.getDaysAgoFromShopDate(1)
        this.timeBean = timeBean
        binding.clFilter.tvFilter2.setOnClickListener { showStatusPopup() }
        binding.clFilter.tvFilter1.setBackgroundResource(R.drawable.bg_ad_rank)
        binding.clFilter.tvFilter2.setBackgroundResource(R.drawable.bg_ad_rank)
        binding.clFilter.tvFilter3.visibility = View.GONE
        if (manageEnabled) {
            // The view model, adapter and cache defaults exist only in this branch, so refreshView
            // depends on management being enabled.
            viewModel = ViewModelProvider.NewInstanceFactory().create(ShipmentViewModel::class.java)
            adapter = ShipmentAdapter(requireContext(), false)
            cache["pageSize"] = 10
            cache["isShare"] = 0
            //从 InventoryDetailActivity 进入时按 sku 筛选
            val inventoryDetailActivity = activity as InventoryDetailActivity
            if (inventoryDetailActivity.isInventBeanInitialized()) {
                val sku = inventoryDetailActivity.mInventBean.sku
                if (!TextUtils.isEmpty(sku)) {
                    cache["sku"] = sku
                    val findCurrentAccount = UserAccountManager.findCurrentAccount()
                    if (findCurrentAccount != null && findCurrentAccount.userInfo != null) {
                        // Sets isShare to 1 only for a European-site seller whose current shop is
                        // not the UK shop.
                        if (findCurrentAccount.userInfo.getSeller().isEuroSite() && findCurrentAccount.userInfo?.currentShop?.isShopUK != true) {
                            cache["isShare"] = 1
                        }
                    }
                } else {
                    // Without a SKU, the list and refresh listener are never set up.
                    return
                }
            } else {
                return
            }
            setupList(binding.list)
            //下拉刷新
            binding.refreshLoading.setOnRefreshListener { this.resetList() }
        } else {
            // Without management permission the empty view is shown in place of the list.
            showError()
        }
    }

    override fun initListeners() {
    }

    /**
     * 初始化日期筛选项
     */
    override fun initDateBean() {
        // Reuses the existing list when there is one, so repeated calls keep exactly one date
        // filter entry.
        if (hasSortParameterBeans()) {
            sortParameterBeans.clear()
        } else {
            sortParameterBeans = ArrayList()
        }
        val bean = SortParameterBean()
        bean.inflaterLayoutId = R.layout.layout_sort_date_select
        bean.hostActionId = R.id.tv_filter1
        bean.groupId = R.id.days_group
        bean.outside = R.id.date_type_outside
        bean.isMulti = false
        sortParameterBeans.add(bean)
    }

    /**
     * 页面日历类型监听
     */
    override fun onDateScopeSelected(type: Int) {
        // Any change of date scope restarts from the first page, whatever the type.
        resetList()
    }

    override fun bindEvents() {
    }

    /**
     * 切换数据页
     * @param currentPage Int
     */
    override fun loadPage(currentPage: Int) {
        // Stores the page first, because refreshView reads it for the request.
        page = currentPage
        refreshView()
    }

    /**
     * 具体获取数据的方式
     */
    override fun refreshView() {
        //加载动画
        binding.refreshLoading.isRefreshing = true
        (viewModel as ShipmentViewModel).loadShipmentPage(page, timeBean, cache, timeZoneId)
    }

    /**
     * 重置列表
     */
    override fun reloadData() = resetList()

    /**
     * Order matters here: reload runs first, then the list scrolls to the top, then refreshView
     * fetches with the reset state.
     */
    fun resetList() {
        reload()
        binding.list.smoothScrollToPosition(0)
        refreshView()
    }
}
