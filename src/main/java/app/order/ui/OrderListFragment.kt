/*
 * Shows a paged order list whose query is built from a search box and a filter popup, and reloads
 * it whenever these change. loadData sets up the account, list, listeners and event subscription.
 * The popup's read* methods copy the checked controls into the filter fields and into queryParams.
 * refreshView then adds the page and search text and passes timeBean and queryParams to
 * OrderViewModel.loadOrdersByTimeZone. The update*Ui methods run the other way, turning the fields
 * back into checked controls each time the popup opens. So choices that were not confirmed are
 * dropped on the next open.
 */
package app.order.ui

import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.CompoundButton
import android.widget.PopupWindow
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.databinding.LayoutAnalyticOrderBinding
import com.garrotec.app.databinding.LayoutOrderFilterPopBinding
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.analysis.salesprofit.analysis.order.SalesProfitOrderAdapter as SalesProfitAnalysisOrderAdapter
import com.garrotec.app.module.datepicker.DatePickerActivity
import com.garrotec.app.module.orders.OrderViewModel
import com.garrotec.app.module.orders.bean.Orders
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.FilterRadioLabels
import app.base.BasePageFragment
import app.base.RxEventBus
import app.event.OrderRefreshEvent
import app.marketplace.MarketplaceUtils
import io.reactivex.disposables.Disposable

/**
 * Order list with a search box and a filter popup (date range, fulfillment channel,
 * order status, promotion and tags).
 */
class OrderListFragment : BasePageFragment<Orders, LayoutAnalyticOrderBinding>() {

    /**
     * Set on the first showEmptyState call and reused after that, so the empty layout is inflated
     * only once.
     */
    private var emptyView: View? = null
    /**
     * dialogView and dialogBinding are assigned only when the popup is first built, so code that
     * reads dialogBinding outside the popup has to check ::dialogBinding.isInitialized first.
     */
    private lateinit var dialogView: View
    private lateinit var dialogBinding: LayoutOrderFilterPopBinding
    private var filterDialog: PopupWindow? = null
    /**
     * Holds the date filter: a preset day count when scope is true, or a startDate/endDate pair
     * from the date picker when scope is false.
     */
    private var timeBean: IntentTimeBean = IntentTimeBean()
    /**
     * orderStatus, promotionType, tagIds and fulfillmentChannel keep the last confirmed filter; an
     * empty string or -1 means no filter, and the matching key is then left out of queryParams.
     */
    private var orderStatus = ""
    private var promotionType = -1
    private var tagIds = ""
    private var fulfillmentChannel = ""
    /**
     * The OrderRefreshEvent subscription made in loadData, disposed in onDestroy.
     */
    private var disposables: Disposable? = null
    private var searchKey: String = ""
    /**
     * Holds the value of getMarketplaceIdByShopId; it is passed to the adapter and used to pick
     * the time zone in refreshView.
     */
    private var shopId: String = ""
    /**
     * Request parameters kept across loads; only the read* methods and refreshView add or remove
     * keys, so an entry stays until one of them clears it.
     */
    private val queryParams = HashMap<String, Any>()


    /**
     * Builds the popup and its listeners on the first call only, then on every call loads the
     * confirmed filter state into the controls before showing it below the toolbar.
     */
    private fun showFilterDialog() {
        if (filterDialog == null) {
            dialogView = LayoutInflater.from(requireContext()).inflate(R.layout.layout_order_filter_pop, null)
            dialogBinding = LayoutOrderFilterPopBinding.bind(dialogView)
            filterDialog = PopupWindow(dialogView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false)
            filterDialog!!.isOutsideTouchable = true
            filterDialog!!.isTouchable = true
            filterDialog!!.setBackgroundDrawable(ColorDrawable(0xB0000000.toInt()))
            dialogBinding.llTime.visibility = View.VISIBLE
            dialogBinding.settledTypeOutside.setOnClickListener { dismissFilterDialog(it) }
            dialogBinding.date.selfDefineDay.setOnClickListener { openDatePicker(it) }
            dialogBinding.fulfillFbm.setOnCheckedChangeListener { button, isChecked ->
                onFulfillFbmChecked(button, isChecked)
            }
            dialogBinding.fulfillFba.setOnCheckedChangeListener { button, isChecked ->
                onFulfillFbaChecked(button, isChecked)
            }
            dialogBinding.fulfillAll.setOnCheckedChangeListener { button, isChecked ->
                onFulfillAllChecked(button, isChecked)
            }
            dialogBinding.actionConfirm.setOnClickListener { confirmFilter(it) }
            dialogBinding.actionCancel.setOnClickListener { cancelFilter(it) }
        }
        // These syncs run on every open, so a popup closed with cancel shows the last confirmed
        // filter again rather than the unsaved edits.
        updateDateUi()
        applyFulfillmentChannel(fulfillmentChannel)
        updateOrderStatusUi()
        updatePromotionUi()
        updateTagUi()
        // On API 24 the popup is placed at an absolute position right below the toolbar.
        if (android.os.Build.VERSION.SDK_INT == 24) {
            val location = IntArray(2)
            val baseAct = this.activity as BaseCoreActivity<*>
            baseAct.toolBar.getLocationInWindow(location)
            val view = activity?.window?.decorView
            // The y offset is the toolbar's top in the window plus its height, which puts the
            // popup's top edge at the toolbar's bottom.
            filterDialog!!.showAtLocation(view, Gravity.NO_GRAVITY, 0, location[1] + (this.activity as BaseCoreActivity<*>).toolBar.height)
        } else {
            filterDialog!!.showAsDropDown((this.activity as BaseCoreActivity<*>).toolBar, 0, 0)
        }
    }

    private fun dismissFilterDialog(view: View) {
        filterDialog!!.dismiss()
    }

    /**
     * The chosen range comes back through onActivityResult.
     */
    private fun openDatePicker(view: View) {
        val intent = Intent(activity, DatePickerActivity::class.java)
        intent.putExtra("arg_intent_package", "business")
        startActivityForResult(intent, 1000)
    }

    /**
     * Each fulfillment checkbox reacts only to being checked; applyFulfillmentChannel then
     * unchecks the other two, so the three act as a single choice.
     */
    private fun onFulfillFbmChecked(button: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            applyFulfillmentChannel("MFN")
        }
    }

    private fun onFulfillFbaChecked(button: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            applyFulfillmentChannel("AFN")
        }
    }

    private fun onFulfillAllChecked(button: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            applyFulfillmentChannel("")
        }
    }

    /**
     * The read* calls must come before reloadList, because refreshView sends queryParams and
     * timeBean as they stand when it runs.
     */
    private fun confirmFilter(view: View) {
        readFulfillmentChannel()
        readDateScope()
        readOrderStatus()
        readPromotion()
        readTagIds()
        filterDialog!!.dismiss()
        reloadList()
    }

    /**
     * Closes the popup without reading the controls, so the fields and queryParams stay as they
     * were.
     */
    private fun cancelFilter(view: View) {
        filterDialog!!.dismiss()
    }

    /**
     * Used as the refresh listener when there is no usable shop, so a pull only stops the spinner
     * and loads nothing.
     */
    private fun stopRefreshing() {
        binding.refresh.isRefreshing = false
    }
    private fun refreshList() {
        reload()
        refreshView()
    }
    /**
     * The load state string is not used; any emission ends the refresh spinner.
     */
    private fun onDataChanged(s: String) {
        hideLoading()
    }
    /**
     * Emptying the text fires afterTextChanged, which reloads the list without a search key.
     */
    private fun clearSearchText(view: View) {
        binding.searchContent.setText("")
    }
    /**
     * Every search action hides the keyboard, but the action counts as handled and the list
     * reloads only when the trimmed text is not empty.
     */
    private fun onSearchAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        var handled = false
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            (requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(binding.searchContent.windowToken, 0)
            val s = binding.searchContent.text
            if (!TextUtils.isEmpty(s?.trim().toString())) {
                reloadList()
                handled = true
            }
        }
        return handled
    }
    private fun onFilterClick(view: View) {
        showFilterDialog()
    }
    /**
     * Any OrderRefreshEvent from the bus refetches the current query.
     */
    private fun onSalesEvent(event: OrderRefreshEvent) {
        refreshView()
    }

    /**
     * Turns timeBean into the checked radio button, for example dateScope 15 with scope true
     * checks last_fifteen_day. A dateScope outside 0, 1, 7, 15 and 30 falls back to
     * last_seven_day.
     */
    private fun updateDateUi() {
        val checkedId = if (timeBean.scope) {
            when (timeBean.dateScope) {
                0 -> R.id.last_today
                1 -> R.id.last_yester_day
                7 -> R.id.last_seven_day
                15 -> R.id.last_fifteen_day
                30 -> R.id.last_thirty_day
                else -> R.id.last_seven_day
            }
        } else {
            // A custom range also writes its dates into the custom button's label before that
            // button is checked.
            dialogBinding.date.selfDefineDay.text = String.format(getString(R.string.start_to_end), timeBean.startDate, timeBean.endDate)
            R.id.self_define_day
        }
        dialogBinding.date.daysGroup.check(checkedId)
    }

    /**
     * Sets the checkboxes for a channel without touching the fulfillmentChannel field;
     * readFulfillmentChannel saves the choice when it is confirmed.
     */
    private fun applyFulfillmentChannel(channel: String) {
        when (channel) {
            "AFN" -> {
                dialogBinding.orderStatusNeedShip.visibility = View.GONE
                // A hidden "need ship" choice falls back to all statuses, so it is not sent with FBA.
                if (dialogBinding.orderStatusNeedShip.isChecked) dialogBinding.orderGroups.check(R.id.order_all_status)
                // Setting all three states on every call keeps exactly one box checked; the
                // listeners fire again only for the box that becomes checked, and that call
                // repeats the same result.
                dialogBinding.fulfillFbm.isChecked = false
                dialogBinding.fulfillFba.isChecked = true
                dialogBinding.fulfillAll.isChecked = false
            }
            "MFN" -> {
                dialogBinding.orderStatusNeedShip.visibility = View.VISIBLE
                dialogBinding.fulfillFbm.isChecked = true
                dialogBinding.fulfillFba.isChecked = false
                dialogBinding.fulfillAll.isChecked = false
            }
            else -> {
                dialogBinding.orderStatusNeedShip.visibility = View.VISIBLE
                dialogBinding.fulfillFbm.isChecked = false
                dialogBinding.fulfillFba.isChecked = false
                dialogBinding.fulfillAll.isChecked = true
            }
        }
    }

    /**
     * Maps the stored status string to its radio button, with any other value, including empty,
     * checking order_all_status.
     */
    private fun updateOrderStatusUi() {
        val checkedId = when (orderStatus) {
            "Pending" -> R.id.order_shipping
            "Refund" -> R.id.order_refund
            "Shipped" -> R.id.order_done
            "Unshipped" -> R.id.order_status_need_ship
            else -> R.id.order_all_status
        }
        dialogBinding.orderGroups.check(checkedId)
    }

    /**
     * Checks each tag box when its id appears in tagIds, for example "2,3" checks both and ""
     * checks neither.
     */
    private fun updateTagUi() {
        dialogBinding.orderTagSelf.isChecked = tagIds.indexOf("2") != -1
        dialogBinding.orderTagAd.isChecked = tagIds.indexOf("3") != -1
    }
    private fun updatePromotionUi() {
        val checkedId = when (promotionType) {
            0 -> R.id.sort_no_promotion
            1 -> R.id.sort_promotion
            else -> R.id.sort_promotion_all
        }
        dialogBinding.orderPromotionGroup.check(checkedId)
    }
    private fun reloadList() {
        reload()
        refreshView()
    }
    /**
     * Only the preset buttons change timeBean; with self_define_day checked no branch matches, so
     * timeBean keeps the range stored by onActivityResult.
     */
    private fun readDateScope(): Unit {
        when (dialogBinding.date.daysGroup.checkedRadioButtonId) {
            R.id.last_today -> {
                timeBean.dateScope = 0
                timeBean.scope = true
            }
            R.id.last_yester_day -> {
                timeBean.dateScope = 1
                timeBean.scope = true
            }
            R.id.last_seven_day -> {
                timeBean.dateScope = 7
                timeBean.scope = true
            }
            R.id.last_fifteen_day -> {
                timeBean.dateScope = 15
                timeBean.scope = true
            }
            R.id.last_thirty_day -> {
                timeBean.dateScope = 30
                timeBean.scope = true
            }
        }
    }
    /**
     * All takes priority, then FBA, and when neither is checked the channel becomes "MFN".
     */
    private fun readFulfillmentChannel(): Unit {
        fulfillmentChannel = when {
            dialogBinding.fulfillAll.isChecked -> ""
            dialogBinding.fulfillFba.isChecked -> "AFN"
            else -> "MFN"
        }
        if (TextUtils.isEmpty(fulfillmentChannel)) {
            queryParams.remove("fulfillmentChannel")
        } else {
            queryParams["fulfillmentChannel"] = fulfillmentChannel
        }
    }
    private fun readOrderStatus(): Unit {
        orderStatus = when (dialogBinding.orderGroups.checkedRadioButtonId) {
            R.id.order_shipping -> "Pending"
            R.id.order_refund -> "Refund"
            R.id.order_done -> "Shipped"
            R.id.order_status_need_ship -> "Unshipped"
            else -> ""
        }
        if (TextUtils.isEmpty(orderStatus)) {
            queryParams.remove("status")
        } else {
            queryParams["status"] = orderStatus
        }
    }
    /**
     * Builds a comma-joined list from the checked tags, for example both checked gives "2,3," and
     * then "2,3" once the trailing comma is cut.
     */
    private fun readTagIds() : Unit {
        tagIds = ""
        if (dialogBinding.orderTagSelf.isChecked) {
            tagIds = "${tagIds}2"
            tagIds = "${tagIds},"
        }
        if (dialogBinding.orderTagAd.isChecked) {
            tagIds = "${tagIds}3"
            tagIds = "${tagIds},"
        }
        // Every appended id adds a trailing comma, so a comma anywhere means exactly one trailing
        // comma to drop.
        if (tagIds.indexOf(",") != -1) {
            tagIds = tagIds.substring(0, tagIds.length - 1)
        }
        if (TextUtils.isEmpty(tagIds)) {
            queryParams.remove("tagIds")
        } else {
            queryParams["tagIds"] = tagIds
        }
    }
    /**
     * Sends 1 or 0 as isPromotion, and removes the key for the all option, stored as -1.
     */
    private fun readPromotion() {
        promotionType = when (dialogBinding.orderPromotionGroup.checkedRadioButtonId) {
            R.id.sort_promotion -> 1
            R.id.sort_no_promotion -> 0
            else -> -1
        }
        if (promotionType == -1) {
            queryParams.remove("isPromotion")
        } else {
            queryParams["isPromotion"] = promotionType
        }
    }


    /**
     * Hides the list and shows the empty layout, inflating it on the first call and only making it
     * visible after that.
     */
    override fun showEmptyState() {
        binding.list.visibility = View.GONE
        if (emptyView == null) {
            emptyView = binding.emptyContent.inflate()
        } else {
            emptyView!!.visibility = View.VISIBLE
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // The range is applied only when the result code is 1000 and both START_DATE and END_DATE
        // are present; otherwise timeBean is left unchanged.
        if (resultCode == 1000 && intent != null) {
            val startDate = intent.getStringExtra("START_DATE")
            if (startDate != null) {
                val endDate = intent.getStringExtra("END_DATE") ?: return
                // When the popup has not been built yet, there is no label to update; updateDateUi
                // writes it from timeBean when the popup first opens.
                if (::dialogBinding.isInitialized) {
                    dialogBinding.date.selfDefineDay.text = String.format(getString(R.string.start_to_end), startDate, endDate)
                }
                // scope false makes later loads use the start/end pair until a preset is confirmed
                // again.
                timeBean.scope = false
                timeBean.startDate = startDate
                timeBean.endDate = endDate
            }
        }
    }

    /**
     * Touches the binding only while the fragment is added, because load state can arrive after it
     * is detached.
     */
    override fun hideLoading() {
        if (isAdded) {
            binding.refresh.isRefreshing = false
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        disposables?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
    }

    /**
     * Errors use the same view as an empty result.
     */
    override fun showError() {
        showEmptyState()
    }

    /**
     * Reverses showEmptyState; emptyView may still be null if the empty layout was never inflated.
     */
    override fun showList() {
        emptyView?.visibility = View.GONE
        binding.list.visibility = View.VISIBLE
    }

    /**
     * Clears status, channel and promotion but not tagIds, so a tag filter stays in both tagIds
     * and queryParams.
     */
    override fun loadData() {
        orderStatus = ""
        fulfillmentChannel = ""
        promotionType = -1

        val accountManager = UserAccountManager
        val account = accountManager.findCurrentAccount()
        // With no current account or an empty shop, the method returns early after showing the
        // empty state, so the view model, adapter and listeners below are never set up.
        if (account == null || account.isEmptyShop) {
            showEmptyState()
            binding.refresh.setOnRefreshListener { stopRefreshing() }
            return
        }
        // A null current account gives -1 as the local shop id.
        shopId = accountManager.getMarketplaceIdByShopId(accountManager.getCurrentAccount()?.localShopId ?: -1)
        searchKey = requireActivity().intent.getStringExtra("searchKey") ?: ""
        val mTimeBean = requireActivity().intent.getParcelableExtra<IntentTimeBean>("time")
        // Without a "time" extra, the date filter defaults to dateScope 7.
        timeBean = mTimeBean ?: IntentTimeBean().apply {
            dateScope = 7
        }
        binding.searchContent.setText(searchKey)
        viewModel = ViewModelProvider.NewInstanceFactory().create(OrderViewModel::class.java)
        adapter = SalesProfitAnalysisOrderAdapter(requireContext())
        (adapter as SalesProfitAnalysisOrderAdapter).setMarketplaceId(shopId)
        setupList(binding.list)
        binding.refresh.setOnRefreshListener { refreshList() }
        // Each loadState emission ends the refresh spinner through onDataChanged.
        viewModel.loadState.observe(this, Observer(::onDataChanged))
        binding.searchContent.hint = FilterRadioLabels.getLocalizedString(R.string._COMMON_PLACEHOLDER_ORDER_SKU_C_ASIN)
        binding.actionFilter.text = FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_SELECT)
        binding.searchContent.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            // Clearing the box, by typing or with the cancel button, reloads the unfiltered list
            // at once; non-empty text only shows the clear button and waits for the search action.
            override fun afterTextChanged(s: Editable) {
                val value = binding.searchContent.text
                if (TextUtils.isEmpty(value?.trim().toString())) {
                    reloadList()
                    binding.cancelAction.visibility = View.GONE
                } else {
                    binding.cancelAction.visibility = View.VISIBLE
                }
            }
        })
        binding.cancelAction.setOnClickListener { clearSearchText(it) }
        binding.searchContent.setOnEditorActionListener { view, actionId, event -> onSearchAction(view, actionId, event) }
        binding.actionFilter.setOnClickListener { onFilterClick(it) }
        // Kept in disposables so onDestroy can end the subscription.
        disposables = RxEventBus.observeEvents(OrderRefreshEvent::class.java).subscribe(::onSalesEvent)
    }

    override fun bindEvents() {
    }
    /**
     * Puts the current page and the trimmed search text into queryParams, then asks the view model
     * for orders using the shop's time zone and the current timeBean.
     */
    override fun refreshView() {
        binding.refresh.isRefreshing = true

        queryParams["currentPage"] = page
        // Whitespace-only text counts as empty and removes searchKey instead of sending it.
        val trim = binding.searchContent.text?.trim().toString()
        if (!TextUtils.isEmpty(trim)) {
            queryParams["searchKey"] = trim
        } else {
            queryParams.remove("searchKey")
        }
        (viewModel as OrderViewModel).loadOrdersByTimeZone(MarketplaceUtils.getTimeZoneId(shopId), timeBean, queryParams)
    }
}
