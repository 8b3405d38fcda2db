/*
 * Lets the user search a paged product pool, pick products and submit them with a chosen smart
 * price rule. Picks made in the main list reach the activity through SelectCallback and fill
 * addedProducts, and a horizontal strip plus a count label mirror that set. Removing a product
 * from the strip writes the reduced set back into the main adapter. The view model's live data
 * drive the flow: searchLiveData stores the limit bean and starts a page load, rulesLiveData opens
 * the rule sheet, and a successful poolLiveData posts change events and closes the screen.
 * Clearing the search or pulling to refresh calls hideAddPanel, which empties the selection,
 * rewinds paging and requests the limit again.
 */
package com.garrotec.app.module.pool.smart.price

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.RxEventBus
import app.chart.BottomSheetListAdapter
import app.chart.SelectionBottomSheet
import app.event.SmartPriceChangedEvent
import app.event.SmartPricePoolChangedEvent
import app.pool.smartprice.SmartPriceViewModel as SmartPricePoolViewModel
import categoryrank2.AsinRemoveListener
import categoryrank2.CategoryPoolAdapter
import com.garrotec.app.R
import com.garrotec.app.base.BasePageActivity
import com.garrotec.app.databinding.LayoutAddReviewProductBinding
import com.garrotec.app.module.analysis.categoryrank.bean.SaleTrackedBean
import com.garrotec.app.module.asin.adjunction.AsinPoolBean
import com.garrotec.app.module.product.management.smart.RadioPriceRule
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels
import com.garrotec.app.widget.manager.BottomSheetDialogBean

class SmartPricePoolManagerActivity : BasePageActivity<AsinPoolBean, LayoutAddReviewProductBinding>() {
  private var emptyView: View? = null
  private var trackedBean: SaleTrackedBean? = null
  private var ruleBottomSheetManager: SelectionBottomSheet? = null
  /**
   * Holds the picked products in insertion order with no duplicates, so the strip lists them in
   * the order they were picked and its last item is the newest.
   */
  private val addedProducts = linkedSetOf<AsinPoolBean>()
  private var addAdapter: CategoryPoolAdapter? = null
  override fun initData() {
    initSearchView()
    viewModel = ViewModelProvider.NewInstanceFactory().create(SmartPricePoolViewModel::class.java)
    mAdapter = SmartPricePoolManagerAdapter(this)
    // 加购待提交adapter
    addAdapter = CategoryPoolAdapter(this)
    ruleBottomSheetManager = SelectionBottomSheet(this, FilterRadioLabels.getLocalizedString(R.string._SMART_PRICE_PLACEHOLDER_STRATEGY_choose)).apply { setConfirmUnchanged(true) }
    binding.mAddedList.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
    binding.mAddedList.adapter = addAdapter
    addAdapter!!.setListener(object : AsinRemoveListener {
      override fun removeAsin(it: AsinPoolBean) {
        addedProducts.remove(it)
        // The remove listener can fire before mAdapter is set up, so the adapter is only synced
        // when it exists.
        if (isAdapterInitialized()) {
          // A fresh list copy is passed so the adapter does not share the activity's set.
          val list = ArrayList<AsinPoolBean>()
          list.addAll(addedProducts)
          (mAdapter as SmartPricePoolManagerAdapter).setSelectList(list)
        }
        refreshAddedView()
      }
    })

    (mAdapter as SmartPricePoolManagerAdapter).setSelectCallback(object : SmartPricePoolManagerAdapter.SelectCallback {
      override fun onSelectionChanged(list: ArrayList<AsinPoolBean>) {
        // The adapter hands over its whole current selection, so the set is replaced rather than
        // merged.
        addedProducts.clear()
        addedProducts.addAll(list)
        refreshAddedView()
      }

      override fun onLimitReached() {
        Ama4sellerUtils.showNewPackageDialogWithContent(
          this@SmartPricePoolManagerActivity,
          FilterRadioLabels.getLocalizedString(R.string.app_search_err_tip_02)
        )
      }
    })

    // 页面的滑动加载
    bindList(binding.list)
    (viewModel as SmartPricePoolViewModel).loadSmartPriceLimit()

    // A pull to refresh also throws away the pending selection and restarts from the first page.
    binding.loading.setOnRefreshListener {
      hideAddPanel()
    }
    (viewModel as SmartPricePoolViewModel).searchLiveData.observe(this@SmartPricePoolManagerActivity) {
      // Kept as the limit source for the complete button and the remaining count in
      // refreshAddedView; until it is set, both do nothing.
      trackedBean = it
      if (it.isWarning()) { // 需要展示弹框
        Ama4sellerUtils.showNewPackageDialog(this@SmartPricePoolManagerActivity)
      }
      (mAdapter as SmartPricePoolManagerAdapter).updateHistory(it.asins, it)
      // Each limit result is followed by a page load, so the list always loads after fresh limit
      // data.
      loadData()
    }
    (viewModel as SmartPricePoolViewModel).poolLiveData.observe(this@SmartPricePoolManagerActivity) { success ->
      if (success) {
        hideLoading()
        // 加入成功后，发送通知
        RxEventBus.postEvent(SmartPriceChangedEvent())
        RxEventBus.postEvent(SmartPricePoolChangedEvent())
        finish()
      }
    }
    (viewModel as SmartPricePoolViewModel).rulesLiveData.observe(this@SmartPricePoolManagerActivity) { rawList ->
      hideLoading()
      val rules = ArrayList<RadioPriceRule>()
      // The raw value is cast without a check, so the live data must carry RadioPriceRule items.
      rules.addAll(rawList as ArrayList<RadioPriceRule>)
      val defaultRule = RadioPriceRule().apply {
        id = 0
        name = FilterRadioLabels.getLocalizedString(R.string._TEAM_KPI_NO_SETTING)
      }
      // The no-setting entry goes first with id 0, and its key "0" matches the key preselected in
      // configure below, so the sheet opens with no rule chosen.
      rules.add(0, defaultRule)
      val selectionList = ArrayList<BottomSheetDialogBean>()
      for (rule in rules) {
        selectionList.add(BottomSheetDialogBean().apply {
          key = rule.id.toString()
          name = rule.name
        })
      }
      ruleBottomSheetManager?.let {
        it.configure(selectionList, "0", RuleSelectCallback(this@SmartPricePoolManagerActivity))
        it.show()
      }
    }
  }
  private fun initSearchView() {
    binding.tvFilter.visibility = View.GONE
    // 下面没有筛选就可以默认这个间距
    binding.guideline.setGuidelinePercent(0.02f)
    binding.searchContent.addTextChangedListener(object : TextWatcher {
      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
      override fun afterTextChanged(s: Editable?) {
        val searchKey = binding.searchContent.text?.trim().toString()
        // The text is trimmed first, so typing only spaces also clears the selection, reloads the
        // limit and hides the clear button.
        if (TextUtils.isEmpty(searchKey)) {
          hideAddPanel()
          binding.cancelAction.visibility = View.GONE
        } else {
          binding.cancelAction.visibility = View.VISIBLE
        }
      }
    })
    binding.cancelAction.setOnClickListener {
      binding.searchContent.setText("")
    }

    binding.searchContent.setOnEditorActionListener { _, actionId, _ ->
      return@setOnEditorActionListener when (actionId) {
        EditorInfo.IME_ACTION_SEARCH -> {
          ((getSystemService(INPUT_METHOD_SERVICE)) as InputMethodManager).hideSoftInputFromWindow(binding.searchContent.windowToken, 0)
          // A blank query leaves the action unhandled; a real query goes through hideAddPanel,
          // which resets paging and asks for the limit again.
          if (TextUtils.isEmpty(binding.searchContent.text?.trim().toString())) {
            false
          } else {
            hideAddPanel()
            true
          }
        }

        else -> false
      }
    }
    binding.tvComplete.setOnClickListener {
      // 先检查limit，如果超过剩余免费条数，直接return
      val limit = trackedBean ?: return@setOnClickListener
      // The check uses the current selection size, so a submit that would go past the limit stops
      // here before the rules are requested.
      if (limit.isWarning(addedProducts.size)) {
        Ama4sellerUtils.showNewPackageDialog(this)
        return@setOnClickListener
      }
      // The spinner stays on until the rules observer calls hideLoading.
      binding.loading.isRefreshing = true
      (viewModel as SmartPricePoolViewModel).loadRadioSmartRules()
    }
  }

  private fun hideAddPanel() {
    binding.clAdd.visibility = View.GONE
    // Both guards cover calls that come before initData has set mAdapter and viewModel, such as a
    // text change during setup.
    if (isAdapterInitialized()) {
      (mAdapter as SmartPricePoolManagerAdapter).setSelectList(arrayListOf())
    }
    binding.list.scrollToPosition(0)
    resetPage()
    // 每次关闭待加购面板，请求一次额度接口
    if (isViewModelInitialized()) {
      (viewModel as SmartPricePoolViewModel).loadSmartPriceLimit()
    }
  }

  override fun hideLoading() {
    binding.loading.isRefreshing = false
  }

  override fun onError() {
    showEmptyView()
  }

  private fun refreshAddedView() {
    // The panel shows only while at least one product is picked.
    binding.clAdd.visibility = if (addedProducts.isNotEmpty()) View.VISIBLE else View.GONE
    trackedBean?.let {
      // The format gets the picked count and the value that remaining returns for it; with three
      // products picked, the arguments are 3 and remaining(3).
      val selectText = String.format(
        FilterRadioLabels.getLocalizedString(R.string._ADD_PRO_DIALOG_ADD_SOME_PRODUCT_M),
        addedProducts.size, it.remaining(addedProducts.size)
      )
      // Digits in the label are drawn in the frequency_high color.
      binding.tvSelectNum.text = Ama4sellerUtils.colorDigits(selectText, ContextCompat.getColor(this, R.color.frequency_high))
    }
    addAdapter?.run {
      if (addedProducts.isNotEmpty()) {
        // Scrolls to the newest item before the items are set, so the strip keeps the latest pick
        // in view.
        binding.mAddedList.scrollToPosition(addedProducts.size - 1)
      }
      setItems(addedProducts)
    }
  }

  inner class RuleSelectCallback(private val activity: SmartPricePoolManagerActivity) : BottomSheetListAdapter.SelectionCallback {
    override fun onItemSelected(bean: BottomSheetDialogBean) {
      // A key that does not parse as an integer falls back to 0, the no-setting rule.
      val strategyId = bean.key.toIntOrNull() ?: 0
      (viewModel as SmartPricePoolViewModel).strategyId = strategyId
      if (activity.isViewModelInitialized()) {
        (viewModel as SmartPricePoolViewModel).submitAsins(ArrayList(addedProducts.map { it.sku }))
      }
    }
  }

  override fun showList() {
    emptyView?.visibility = View.GONE
    binding.list.visibility = View.VISIBLE
  }

  override fun loadData() {
    // Paging uses pageIndex as resetPage left it, so a new keyword starts from the first page
    // after hideAddPanel.
    val keyword = binding.searchContent.text.toString().trim()
    binding.loading.isRefreshing = true
    if (isViewModelInitialized()) {
      (viewModel as SmartPricePoolViewModel).loadAsinPool(pageIndex, keyword)
    }
  }

  override fun initToolbar() {
    super.initToolbar()
    titleView.text = FilterRadioLabels.getLocalizedString(R.string._COMMON_BUTTON_ADD_PRODUCT)
  }
  override fun showEmptyView() {
    binding.loading.isRefreshing = false
    // 空页面未创建时先inflate，否则直接显示
    if (emptyView == null) {
      // The empty layout is inflated only the first time; later calls just show it again, and
      // showList hides it only if it exists.
      emptyView = binding.empty.inflate()
    } else {
      emptyView!!.visibility = View.VISIBLE
    }
    binding.list.visibility = View.GONE
  }
}
