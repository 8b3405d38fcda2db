/*
 * Shows a multi-shop sales and profit comparison screen, with a date range, a currency and a set
 * of selected shops, spread over three pager tabs. The user changes the date through the radio
 * group or a date picker, and changes the shops through a bus event or the view model's
 * selected-shops LiveData; each change calls refreshCompareData, which asks the view model to load
 * sales for the chosen shops. The loaded per-shop map arrives through shopSalesLiveData.
 * buildCompareData then rebuilds compareLists, sellerShops and summaryBean in the current
 * currency, and the three fragments read these public fields to redraw. Choosing another currency
 * reruns the same rebuild and redraw on the data already loaded, without a new request.
 */
package com.garrotec.app.module.analysis.salesprofit.shops

import android.content.Intent
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.category3.CategoryAdapter
import app.category3.CategoryChangeListener
import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.databinding.LayoutCategoryTypesBinding
import com.garrotec.app.databinding.LayoutSalesShopsBinding
import com.garrotec.app.module.analysis.salesprofit.bean.ShopProfitBean
import com.garrotec.app.module.analysis.salesprofit.shops.select.ShopSelectActivity
import com.garrotec.app.module.analysis.salesprofit.shops.select.ShopSelectBean
import com.garrotec.app.module.datepicker.DatePickerActivity
import com.garrotec.app.module.home.multi.custom.MultiShopCustomSettingActivity
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.DateUtil as DateUtils2
import com.garrotec.app.util.DeviceUtils
import com.garrotec.app.util.FilterRadioLabels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout
import app.base.RxEventBus
import app.event.ShopIdsArgs
import io.reactivex.disposables.Disposable
import app.chart.TabStyler

class SalesShopsActivity : BaseCoreActivity<LayoutSalesShopsBinding>(),
    CategoryChangeListener {
  /** 交叉对比列表, 横向为店铺, 纵向为指标 */
  val compareLists = mutableListOf<MutableList<CompareSellerShop>>()
  /** 标题显示信息 */
  val sellerShops = mutableListOf<CompareSellerShop>()
  /** 选中多店铺维度聚合数据 */
  lateinit var summaryBean: ShopProfitBean
  /**
   * Created in initData; its LiveData observers are the only places where shopSaleMaps and
   * originDayMap get assigned.
   */
  lateinit var viewModel: ShopsCompareViewModel
  /**
   * The full shop list offered for selection, each with check and pay flags. It stays the same
   * list instance once created, because the selected-shops observer clears and refills it rather
   * than replacing it.
   */
  lateinit var shopBeans: ArrayList<ShopSelectBean>
  /**
   * Shop id to that shop's loaded profit data. Its iteration order decides the order of the seller
   * columns.
   */
  lateinit var shopSaleMaps: HashMap<Int, ShopProfitBean>
  /**
   * Per-day data for the charts. It is only stored here and read by the fragments, which call
   * hasOriginDayMap first.
   */
  lateinit var originDayMap: HashMap<Int, Any>
  /** profitType 为 1 时利润率分母用总销售额 */
  private var profitTypeIsOne = false

  /**
   * Runs when a currency is picked in the bottom-sheet list, because this activity registers
   * itself as the adapter's listener.
   */
  override fun refresh() {
    currencyDialog?.run {
      if (isShowing) {
        this.dismiss()
      }
    }
    // The adapter reports the display name, not the code, so the code is found below by scanning
    // currencyMap for a matching value. If several codes share a name, the last one met in HashMap
    // order wins; if none matches, currencyCode stays as it was.
    binding.changeCurrency.text = categoryTypeAdapter.currentCategory
    // 改变显示的货币符号
    val symbol = categoryTypeAdapter.currentCategory
    for ((key, value) in currencyMap) {
      if (value == symbol) {
        currencyCode = key
      }
    }
    // 更换货币符号后数据要重新整理
    buildCompareData()
    shopsCompareFragment.loadTreeMapData()
    shopsSummaryFragment.bindSummaryValues()
    shopsTableFragment.onCategoryChanged()
    shopsCompareFragment.loadChartData()
    shopsSummaryFragment.accumulateProfitBeans()
  }

  /**
   * Lets the fragments check the lateinit field before reading it, since it stays unset until the
   * first non-null daysLiveData value arrives.
   */
  fun hasOriginDayMap():Boolean{
    return ::originDayMap.isInitialized
  }

  private lateinit var shopsCompareFragment: ShopCompareFragment
  private lateinit var shopsSummaryFragment: ShopSummaryFragment
  private lateinit var shopsTableFragment: ShopCompareTableFragment
  private lateinit var currencyMap: HashMap<String, String>
  private var selectDisposable: Disposable? = null
  private var currencyDialog: BottomSheetDialog? = null
  private lateinit var dialogView: View
  private lateinit var categoryTypeAdapter: CategoryAdapter
  /**
   * Defaults to USD, and keeps that value when the current shop's site currency is not a key of
   * currencyMap. Only refresh and initData change it.
   */
  var currencyCode: String = "USD"
    private set
  private var startDate: String = ""
  private var endDate: String = ""
  /**
   * Shop id to selection bean, rebuilt by updateSelectedShops. buildCompareData and addShopRows
   * use it only to look up a seller's display name.
   */
  private var shopSelectBeans: Map<Int, ShopSelectBean> = HashMap()

  /**
   * Besides the title, this shows the right menu as a settings entry that opens the multi-shop
   * custom settings screen.
   */
  override fun initToolbar() {
    super.initToolbar()
    titleView.text = FilterRadioLabels.getLocalizedString(R.string._ROUTER_NAME_COMPARE_SALES_ANALYSIS)
    rightMenu.visibility = View.VISIBLE
    rightMenu.text = getString(R.string.ad_manager_setting)
    rightMenu.setOnClickListener {
      startActivity(Intent(this, MultiShopCustomSettingActivity::class.java))
    }
  }

  /**
   * Guards for fragments that may be created and drawn before the first sales response has set
   * shopSaleMaps.
   */
  fun hasShopSaleMaps():Boolean{
    return ::shopSaleMaps.isInitialized
  }

  fun hasSummaryBean():Boolean{
    return ::summaryBean.isInitialized
  }

  /**
   * Hides the treemap comment when a touch lands outside the treemap's visible rect, comparing raw
   * touch coordinates with that rect. The event is always passed on to super, so normal handling
   * is unchanged.
   */
  override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
    val currentRect = Rect()
    // Checks isInitialized first, because touches can be dispatched before initData has created
    // the fragment.
    if (::shopsCompareFragment.isInitialized && shopsCompareFragment.isVisible) {
      shopsCompareFragment.binding.treemap.getGlobalVisibleRect(currentRect)
      val touchX = ev.rawX.toInt()
      val touchY = ev.rawY.toInt()
      if (!currentRect.contains(touchX, touchY)) {
        shopsCompareFragment.binding.treemap.hideComment()
      }
    }
    return super.dispatchTouchEvent(ev)
  }

  override fun onActivityResult(
    requestCode: Int,
    resultCode: Int,
    data: Intent?,
  ) {
    super.onActivityResult(requestCode, resultCode, data)
    // Only the result code is checked, against the same 1000 that the date picker is started with.
    // A result without data is ignored.
    if (resultCode != 1000 || data == null) {
      return
    }
    // Both dates must be present. If either extra is missing, the method returns before the label
    // is updated or data is reloaded.
    startDate = data.getStringExtra("START_DATE") ?: return
    endDate = data.getStringExtra("END_DATE") ?: return
    binding.self.text = String.format(getString(R.string.start_end_date), startDate, endDate)
    refreshCompareData()
  }

  /**
   * Closes the bottom sheet and ends the bus subscription, so no shop-selection event reaches this
   * activity after it is destroyed.
   */
  override fun onDestroy() {
    super.onDestroy()
    currencyDialog?.dismiss()
    selectDisposable?.run {
      if (!isDisposed) {
        dispose()
      }
    }
  }

  /**
   * Sets up all state, listeners, observers and the pager in one pass. The three fragments must
   * exist before the bus subscription and the observers are registered, because those callbacks
   * call into the fragments.
   */
  override fun initData() {
    account ?: return
    // Maps currency codes to localized display names. The keys are the codes passed to the bean
    // value methods, and the values are what the currency list shows.
    currencyMap = hashMapOf(
        "USD" to getString(R.string.usd),
        "CAD" to getString(R.string.cad),
        "MXN" to getString(R.string.mxn),
        "GBP" to getString(R.string.gbp),
        "EUR" to getString(R.string.eur),
        "JPY" to getString(R.string.jpy),
        "INR" to getString(R.string.inr),
        "AUD" to getString(R.string.aud),
        "NZD" to getString(R.string.nzd),
        "BRL" to getString(R.string.brl),
        "CNY" to getString(R.string.cny),
        "AED" to getString(R.string.aed),
        "SAR" to getString(R.string.sar),
        "SGD" to getString(R.string.sgd),
    )
    val account = UserAccountManager.findCurrentAccount() ?: return
    val currentShop = account.userInfo.currentShop ?: return
    // Uses the site currency of the account's current shop as the starting currency, but only when
    // it is one of the codes listed above.
    val siteUnit = currentShop.amazonSiteInfo!!.currencyCode
    // 初始化没有货币符号的情况
    if (currencyMap.containsKey(siteUnit)) {
      currencyCode = siteUnit
      binding.changeCurrency.text = currencyMap[siteUnit]
    } else {
      binding.changeCurrency.text = currencyMap[currencyCode]
    }
    // Today and yesterday are computed in the account's time zone. An empty string is used when
    // the helper returns null.
    val zoneId = UserAccountManager.findCurrentAccount()?.userInfo?.timezone
    // 店铺时区下的今天和昨天
    val lastToday = DateUtils2.getZoneToday(zoneId) ?: ""
    val lastYesterDay = DateUtils2.getDaysAgoInZone(1, zoneId) ?: ""
    // This becomes the default tab index: 0 normally and 1 when opened with push dates. A
    // "selectTab" extra can override it further down.
    var position = 0
    // 从push跳转的话要有时间
    val sDate = intent.getStringExtra("push_startDate")
    val eDate = intent.getStringExtra("push_endDate")
    // Push dates are used only when both are present; otherwise the range defaults to today alone,
    // with start equal to end.
    if (sDate != null && eDate != null) {
      startDate = sDate
      endDate = eDate
      binding.self.text = String.format(getString(R.string.start_end_date), startDate, endDate)
      binding.self.isChecked = true
      position = 1
    } else {
      startDate = lastToday
      endDate = lastToday
      binding.lastToday.isChecked = true
    }
    binding.lastToday.text = lastToday
    binding.lastYesterDay.text = lastYesterDay
    // Changes are ignored until at least one shop bean exists, so a check made during setup does
    // not start a load with no shops. Only today and yesterday are handled here; the custom range
    // goes through the click listener below.
    binding.groupDay.setOnCheckedChangeListener { _, checkedId ->
      if (!::shopBeans.isInitialized || shopBeans.size == 0) {
        return@setOnCheckedChangeListener
      }
      when (checkedId) {
        R.id.last_today -> {
          startDate = lastToday
          endDate = lastToday
          refreshCompareData()
        }
        R.id.last_yester_day -> {
          startDate = lastYesterDay
          endDate = lastYesterDay
          refreshCompareData()
        }
      }
    }
    // The picker's result comes back through onActivityResult under request code 1000, which
    // expects START_DATE and END_DATE extras.
    binding.self.setOnClickListener {
      val intent = Intent(this, DatePickerActivity::class.java)
      intent.putExtra("arg_intent_package", "business")
      intent.putExtra("timezoneId", zoneId)
      intent.putExtra("is_multi", true)
      startActivityForResult(intent, 1000)
    }
    // 底部弹框选择
    binding.changeCurrency.setOnClickListener {
      // The dialog, its view and categoryTypeAdapter are created only on the first tap and then
      // reused. refresh touches categoryTypeAdapter, so that path relies on this tap having
      // happened first.
      if (currencyDialog == null) {
        currencyDialog = BottomSheetDialog(this)
        dialogView = View.inflate(this, R.layout.layout_category_types, null)
        val bind = LayoutCategoryTypesBinding.bind(dialogView)
        bind.categoryHead.text = getString(R.string.symbol)
        categoryTypeAdapter = CategoryAdapter(this)
        categoryTypeAdapter.setListener(this)
        bind.categoryClose.setOnClickListener {
          currencyDialog?.dismiss()
        }
        bind.categoryTypes.layoutManager = LinearLayoutManager(this)
        bind.categoryTypes.adapter = categoryTypeAdapter
        currencyDialog?.setContentView(dialogView)
        val parent = dialogView.parent as View
        val behavior = BottomSheetBehavior.from(parent)
        behavior.peekHeight = DeviceUtils.dp2pxFloat(420).toInt()
        currencyDialog?.setCanceledOnTouchOutside(false)
      }
      // The currency list is refilled on every opening, with the current display name passed in as
      // the selected entry.
      categoryTypeAdapter.updateCategories(currencyMap.values.toMutableList() as ArrayList<String>, currencyMap[currencyCode] ?: "")
      currencyDialog?.show()
    }
    shopsCompareFragment = ShopCompareFragment()
    shopsSummaryFragment = ShopSummaryFragment()
    shopsTableFragment = ShopCompareTableFragment()
    // A shop-selection event carries the chosen ids. It updates the check flags and then reloads
    // for the current date range.
    val observable = RxEventBus.observeEvents(ShopIdsArgs::class.java)
    selectDisposable = observable.subscribe {
      updateSelectedShops(it.shopIds)
      refreshCompareData()
    }
    // NewInstanceFactory needs a public no-argument constructor on the view model. The tax-rate
    // load feeds profitTypeIsOne through taxRateLiveData.
    viewModel = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(ShopsCompareViewModel::class.java)
    viewModel.canAccessShops
    viewModel.loadTaxRate()
    // A new list of selectable shops replaces the beans' contents. Passing an empty id list keeps
    // each bean's own check flag and only refreshes the title text and the id index before
    // reloading.
    viewModel.selectedShopsLiveData.observe(this) { list ->
      if (::shopBeans.isInitialized) {
        shopBeans.clear()
      } else {
        shopBeans = ArrayList()
      }
      shopBeans.addAll(list)
      updateSelectedShops(ArrayList())
      refreshCompareData()
    }
    // Null responses are skipped, which leaves the previous shopSaleMaps and tables in place.
    viewModel.shopSalesLiveData.observe(this) {
      if (it == null){
        return@observe
      }
      shopSaleMaps = it
      buildCompareData()
      shopsCompareFragment.loadTreeMapData()
      shopsSummaryFragment.bindSummaryValues()
      shopsTableFragment.onCategoryChanged()
    }
    // Day data feeds only the chart and the summary accumulation; the compare tables are not
    // rebuilt here.
    viewModel.daysLiveData.observe(this) {
      if (it == null){
        return@observe
      }
      originDayMap = it
      shopsCompareFragment.loadChartData()
      shopsSummaryFragment.accumulateProfitBeans()
    }
    // This only sets the flag. It affects which principal becomes the profit-rate numerator at the
    // next buildCompareData, not the data already built.
    viewModel.taxRateLiveData.observe(this) { rate ->
      profitTypeIsOne = rate.profitType == 1
    }
    // getItem returns the instances held in the fields, so the activity can call methods on the
    // same fragments the pager shows.
    binding.page.mViewPager.adapter = object : FragmentPagerAdapter(
        supportFragmentManager,
        FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
      private val titles = arrayOf(
          getString(R.string.shop_compare_split),
          getString(R.string.shop_compare_summary),
          getString(R.string.shop_compare_table))

      override fun getCount(): Int {
        return titles.size
      }

      override fun getPageTitle(position: Int): CharSequence {
        return titles[position]
      }

      // Any position other than 1 or 2 falls back to the compare fragment, which is page 0.
      override fun getItem(position: Int): Fragment {
        return when (position) {
          1 -> shopsSummaryFragment
          2 -> shopsTableFragment
          else -> shopsCompareFragment
        }
      }
    }
    TabStyler.configureTabs(
        this,
        binding.page.mTab,
        autoClear = false,
        isBold = true,
        listener = object : TabStyler.TabSelectedListener {
          override fun onTabSelected(tab: TabLayout.Tab) {
          }
        },
    )
    binding.page.mTab.setupWithViewPager(binding.page.mViewPager)
    // With three pages, a limit of 3 keeps every page's fragment attached, so the calls made from
    // the observers do not find a detached page.
    binding.page.mViewPager.offscreenPageLimit = 3
    // 推送打开时直接跳转某个tab
    binding.page.mTab.selectTab(
        binding.page.mTab.getTabAt(
            this.intent.getIntExtra("selectTab",
                position)))
    // The selection screen is started without asking for a result, so this screen learns of
    // changes only through the ShopIdsArgs subscription above. Nothing happens before the first
    // shop list has arrived.
    binding.actionSelectShop.setOnClickListener {
      if (::shopBeans.isInitialized) {
        val intent =
            Intent(this@SalesShopsActivity, ShopSelectActivity::class.java)
        intent.putParcelableArrayListExtra("shopBeans", shopBeans)
        startActivity(intent)
      }
    }
  }

  /**
   * Resets the compare fragment's view first. The sales request is sent only once shopBeans
   * exists, and its data comes back through the view model's LiveData observers.
   */
  private fun refreshCompareData() {
    shopsCompareFragment.refreshView()
    if (::shopBeans.isInitialized) {
      viewModel.loadMultiShopsSales(startDate, endDate, shopBeans)
    }
  }

  /**
   * A non-empty id list sets each bean's check flag to whether its id is in the list; for example,
   * ids [2, 5] check shops 2 and 5 and uncheck all others. An empty list leaves the flags
   * untouched.
   */
  private fun updateSelectedShops(shopIds: ArrayList<Int>) {
    if (!::shopBeans.isInitialized) {
      shopBeans = ArrayList()
    }
    // 更新多选结果到shopBeans
    if (shopIds.size != 0) {
      for (bean in shopBeans) {
        var select = false
        for (id in shopIds) {
          if (id == bean.shopId) {
            select = true
          }
        }
        bean.check = select
      }
    }
    val selectShops = mutableListOf<ShopSelectBean>()
    // 使用更新后的shopBeans数据
    for (bean in shopBeans) {
      // A shop counts as selected only if it is both checked and paid.
      if (bean.check && bean.pay) {
        selectShops.add(bean)
      }
    }
    // The title shows the first selected shop's name and the count of selected shops. For example,
    // three selected shops give the first one's name and 3; none selected gives the "no value"
    // string and 0.
    if (selectShops.isEmpty()) {
      binding.shopNameTotal.text = String.format(
          getString(R.string.shops_overview_name),
          getString(R.string.common_not_value),
          0)
    } else {
      binding.shopNameTotal.text = String.format(
          getString(R.string.shops_overview_name),
          selectShops[0].sellerShopName,
          selectShops.size)
    }
    // 按店铺id索引
    shopSelectBeans = shopBeans.associateBy { it.shopId }
  }

  /** 按照seller/shop的维度组装[compareLists]和[sellerShops] */
  private fun buildCompareData() {
    // Nothing is built until the first sales map has arrived. Until then the lists and the
    // fragments keep whatever they hold.
    if (!::shopSaleMaps.isInitialized) {
      return
    }
    compareLists.clear()
    sellerShops.clear()
    // A fresh bean each time, so no totals carry over from the previous currency or date range.
    summaryBean = ShopProfitBean()
    val pair = CompareSellerShop().apply {
      sellerName = getString(R.string.shop_sellerid)
    }
    sellerShops.add(pair)
    val all = CompareSellerShop().apply {
      sellerName = getString(R.string.report_review_all)
    }
    sellerShops.add(all)
    // 汇总多个店铺的值
    var principals = 0.0
    var totalPrincipals = 0.0
    var costs = 0.0
    var profits = 0.0
    var quantity = 0
    var totalQuantity = 0
    var orderQuantityRefund = 0
    var quantityRefund = 0
    var orders = 0
    var refund = 0.0
    var inventory = 0.0
    var costCommission = 0.0
    var costPromotion = 0.0
    var costFBA = 0.0
    var costAD = 0.0
    var costTax = 0.0
    var costDefine = 0.0
    var costOther = 0.0
    var costPurchase = 0.0
    var purchaseCost = 0.0
    var costLogistics = 0.0
    var logisticsCost = 0.0
    // 一个店铺对象只会属于一个seller
    for ((shopId, shop) in shopSaleMaps) {
      var find = false
      // 将店铺放到各自的父站点维度中, 寻找后shops集合添加
      for (shopsCompare in sellerShops) {
        // Adds the shop to the header entry whose sellerId matches. Every entry in sellerShops is
        // compared, and no break stops the scan.
        if (shopsCompare.sellerId == shop.sellerId) {
          shopsCompare.shops.add(CompareSellerShop.ShopSummary(shop.shopName, 0.0))
          find = true
        }
      }
      if (!find) {
        // 没找到就要补充一个Seller对象, 用于做展示
        val sellerId = shop.sellerId
        // For a seller's first shop, the header name comes from the selection bean's seller name.
        // If that shop has no bean, the raw sellerId is used.
        val shopKey = shopSelectBeans[shopId]
        val value = shopKey?.sellerNameWithId ?: sellerId
        val compareSellerShop = CompareSellerShop().apply {
          this.sellerId = sellerId
          sellerName = value
        }
        compareSellerShop.shops.add(CompareSellerShop.ShopSummary(shop.shopName, 0.0))
        sellerShops.add(compareSellerShop)
      }
      // 将店铺插入到对应seller维度中
      addShopRows(shop, shopId)
      // 汇总销售额和利润额的总和
      principals += shop.realPrincipalValueReal(currencyCode)
      totalPrincipals += shop.totalPrincipalValueReal(currencyCode)
      profits += shop.profitValueReal(currencyCode)
      inventory += shop.inventoryValueReal(currencyCode)
      quantity += shop.quantity
      totalQuantity += shop.totalQuantity
      quantityRefund += shop.quantityRefund
      orderQuantityRefund += shop.orderQuantityRefund
      orders += shop.orders
      costs += shop.costValueReal(currencyCode)
      costCommission += shop.costCommissionValueReal(currencyCode)
      costPromotion += shop.promotionValueReal(currencyCode)
      costFBA += shop.costFbafeeValueReal(currencyCode)
      costAD += shop.costCpcValueReal(currencyCode)
      costTax += shop.taxValueReal(currencyCode)
      costDefine += shop.costDefindeValueReal(currencyCode)
      costOther += shop.costOtherValueReal(currencyCode)
      costPurchase += shop.costPurchaseValueReal(currencyCode)
      purchaseCost += shop.getPurchaseCostValue(currencyCode)
      costLogistics += shop.costLogisticsValueReal(currencyCode)
      logisticsCost += shop.getLogisticsCostValue(currencyCode)
      refund += shop.getRefundValueReal(currencyCode)
    }
    summaryBean.apply {
      this.principal = principals
      this.totalPrincipal = totalPrincipals
      this.cost = costs
      this.profit = profits
      this.quantity = quantity
      this.totalQuantity = totalQuantity
      this.quantityRefund = quantityRefund
      this.orders = orders
      // profitRate is a percentage of principals, and 0 when principals is 0. For example, a
      // profit of 30 on principals of 200 gives 15.0.
      this.profitRate = if (principals == 0.0) 0.0 else profits / principals * 100
      this.refund = refund
      // refundRate is refunded quantity over total quantity, as a percentage; for example, 3 of 60
      // gives 5.0. It is 0 when totalQuantity is 0, so there is no division by zero.
      refundRate = if (totalQuantity == 0) 0.0 else quantityRefund.toDouble() / totalQuantity * 100
      this.purchaseCost = purchaseCost
      this.logisticsCost = logisticsCost
      costCpc = costAD
    }
    // 汇总列, 每行为销售额、利润等指标
    val newCompareList = mutableListOf<CompareSellerShop>()
    val item0 = CompareSellerShop().apply {
      shops.add(CompareSellerShop.ShopSummary("", totalPrincipals))
    }
    newCompareList.add(item0)
    val item1 = CompareSellerShop().apply {
      shops.add(CompareSellerShop.ShopSummary("", principals))
    }
    newCompareList.add(item1)
    val item2 = CompareSellerShop().apply {
      shops.add(CompareSellerShop.ShopSummary("", profits))
    }
    newCompareList.add(item2)
    val item3 = CompareSellerShop().apply {
      // The totals profit-rate cell keeps its value at 0.0 with empty display text. It carries
      // only a numerator and an amount: the profit, over principals or, when profitTypeIsOne is
      // set, over totalPrincipals.
      val item = CompareSellerShop.ShopSummary("", 0.0).apply {
        isProfitRateRow = true
        rateDisplayText = ""
        rateNumerator = if (!profitTypeIsOne) principals else totalPrincipals
        rateAmount = profits
      }
      shops.add(item)
    }
    newCompareList.add(item3)
    val item4 = CompareSellerShop().apply {
      shops.add(CompareSellerShop.ShopSummary("", inventory))
    }
    newCompareList.add(item4)
    val item5 = CompareSellerShop().apply {
      // Quantity and order cells set useUnitInMoneyFormat, which separates them from the
      // money-valued cells.
      val summary = CompareSellerShop.ShopSummary("", totalQuantity.toDouble())
      summary.useUnitInMoneyFormat = true
      shops.add(summary)
    }
    newCompareList.add(item5)
    val item6 = CompareSellerShop().apply {
      val summary = CompareSellerShop.ShopSummary("", quantity.toDouble())
      summary.useUnitInMoneyFormat = true
      shops.add(summary)
    }
    newCompareList.add(item6)
    val item7 = CompareSellerShop().apply {
      val summary = CompareSellerShop.ShopSummary("", orders.toDouble())
      summary.useUnitInMoneyFormat = true
      shops.add(summary)
    }
    newCompareList.add(item7)
    val item8 = CompareSellerShop().apply {
      shops.add(CompareSellerShop.ShopSummary("", costs))
    }
    newCompareList.add(item8)
    val item12 = CompareSellerShop().apply {
      shops.add(CompareSellerShop.ShopSummary("", costPurchase))
    }
    newCompareList.add(item12)
    val item13 = CompareSellerShop().apply {
      shops.add(CompareSellerShop.ShopSummary("", costLogistics))
    }
    newCompareList.add(item13)
    val item9 = CompareSellerShop().apply {
      shops.add(CompareSellerShop.ShopSummary("", costCommission))
    }
    newCompareList.add(item9)
    val item10 = CompareSellerShop().apply {
      shops.add(CompareSellerShop.ShopSummary("", costPromotion))
    }
    newCompareList.add(item10)
    val item11 = CompareSellerShop().apply {
      shops.add(CompareSellerShop.ShopSummary("", costFBA))
    }
    newCompareList.add(item11)
    val item15 = CompareSellerShop().apply {
      shops.add(CompareSellerShop.ShopSummary("", costAD))
    }
    newCompareList.add(item15)
    val item14 = CompareSellerShop().apply {
      shops.add(CompareSellerShop.ShopSummary("", costTax))
    }
    newCompareList.add(item14)

    val item16 = CompareSellerShop().apply {
      shops.add(CompareSellerShop.ShopSummary("", costDefine))
    }
    newCompareList.add(item16)
    val item17 = CompareSellerShop().apply {
      shops.add(CompareSellerShop.ShopSummary("", costOther))
    }
    newCompareList.add(item17)
    // Inserted at index 0 now, and pushed to index 1 when the title column is inserted at 0 below.
    compareLists.add(0, newCompareList)
    // 第一个table为左边的指标列
    val indexList = mutableListOf<CompareSellerShop>()
    val item20 = CompareSellerShop().apply {
      title = getString(R.string.report_sales)
    }
    indexList.add(item20)
    val item21 = CompareSellerShop().apply {
      title = getString(R.string.report_sales_real)
    }
    indexList.add(item21)
    val item22 = CompareSellerShop().apply {
      title = getString(R.string._SALES_ANALYSIS_PROFIT)
    }
    indexList.add(item22)
    val item23 = CompareSellerShop().apply {
      title = getString(R.string.profit_rank_rate)
    }
    indexList.add(item23)
    val item24 = CompareSellerShop().apply {
      title = FilterRadioLabels.getLocalizedString(R.string._FBA_INVENTORY_LABEL_STOCK_INVENTORY)
    }
    indexList.add(item24)
    val item25 = CompareSellerShop().apply {
      title = getString(R.string.rank_detail_salesvolume_line_title)
    }
    indexList.add(item25)
    val item26 = CompareSellerShop().apply {
      title = getString(R.string._COMMON_TH_NET_SALES_COUNT)
    }
    indexList.add(item26)
    val item27 = CompareSellerShop().apply {
      title = getString(R.string.ad_sku_order1)
    }
    indexList.add(item27)
    val item28 = CompareSellerShop().apply {
      title = getString(R.string.report_cost_all_title)
    }
    indexList.add(item28)
    val item36 = CompareSellerShop().apply {
      title = getString(R.string.cost_purchase_cost)
    }
    indexList.add(item36)
    val item37 = CompareSellerShop().apply {
      title = getString(R.string.profit_cost_logistics)
    }
    indexList.add(item37)
    val item29 = CompareSellerShop().apply {
      title = getString(R.string.profit_cost_commission)
    }
    indexList.add(item29)
    val item30 = CompareSellerShop().apply {
      title = getString(R.string.profit_cost_promotion)
    }
    indexList.add(item30)
    val item31 = CompareSellerShop().apply {
      title = getString(R.string.fba_cost)
    }
    indexList.add(item31)
    val item32 = CompareSellerShop().apply {
      title = getString(R.string.ad_cost)
    }
    indexList.add(item32)
    val item33 = CompareSellerShop().apply {
      title = getString(R.string.product_tax)
    }
    indexList.add(item33)
    val item34 = CompareSellerShop().apply {
      title = getString(R.string.profit_cost_define)
    }
    indexList.add(item34)
    val item35 = CompareSellerShop().apply {
      title = getString(R.string.other_cost)
    }
    indexList.add(item35)
    // Inserted last at index 0, so the final order is titles, totals, then the seller columns in
    // the order their sellers were first met.
    compareLists.add(0, indexList)
  }

  /** 添加Seller-Shop维度的数据, 将数据[ShopProfitBean]拆分放到表中 */
  private fun addShopRows(bean: ShopProfitBean, shopId: Int) {
    var findRecord = false
    // Seller-Shop构成的二级表头数据
    for (list in compareLists) {
      // A column is matched by the sellerId of its first row. Empty lists are skipped so that
      // list[0] is never read on them.
      if (list.size == 0 || list[0].sellerId != bean.sellerId) {
        continue
      }
      // Each index case below must produce the same metric as the row at the same position in
      // buildCompareData's totals and title lists. Adding, removing or reordering a metric means
      // changing all three places.
      for (index in list.indices) {
        when (index) {
          0 -> {
            list[index].shops.add(CompareSellerShop.ShopSummary(bean.shopName, bean.totalPrincipalValueReal(currencyCode)))
          }
          1 -> {
            list[index].shops.add(CompareSellerShop.ShopSummary(bean.shopName, bean.realPrincipalValueReal(currencyCode)))
          }
          2 -> {
            list[index].shops.add(CompareSellerShop.ShopSummary(bean.shopName, bean.profitValueReal(currencyCode)))
          }
          3 -> {
            // Per-shop rate rows carry the bean's own rate value and display text, plus a
            // numerator chosen by profitTypeIsOne and the profit as the amount.
            val summary = CompareSellerShop.ShopSummary(bean.shopName, bean.profitRateValueFloat().toDouble())
            summary.isProfitRateRow = true
            summary.rateDisplayText = bean.profitRateValue()
            summary.rateNumerator = if (profitTypeIsOne) bean.totalPrincipalValueReal(currencyCode) else bean.realPrincipalValue(currencyCode)
            summary.rateAmount = bean.profitValueReal(currencyCode)
            list[index].shops.add(summary)
          }
          4 -> {
            list[index].shops.add(CompareSellerShop.ShopSummary(bean.shopName, bean.inventoryValueReal(currencyCode)))
          }
          5 -> {
            val summary = CompareSellerShop.ShopSummary(bean.shopName, bean.totalQuantity.toDouble())
            summary.useUnitInMoneyFormat = true
            list[index].shops.add(summary)
          }
          6 -> {
            val summary = CompareSellerShop.ShopSummary(bean.shopName, bean.quantity.toDouble())
            summary.useUnitInMoneyFormat = true
            list[index].shops.add(summary)
          }
          7 -> {
            val summary = CompareSellerShop.ShopSummary(bean.shopName, bean.orders.toDouble())
            summary.useUnitInMoneyFormat = true
            list[index].shops.add(summary)
          }
          8 -> {
            list[index].shops.add(CompareSellerShop.ShopSummary(bean.shopName, bean.costValueReal(currencyCode)))
          }
          9 -> {
            list[index].shops.add(CompareSellerShop.ShopSummary(bean.shopName, bean.costPurchaseValueReal(currencyCode)))
          }
          10 -> {
            list[index].shops.add(CompareSellerShop.ShopSummary(bean.shopName, bean.costLogisticsValueReal(currencyCode)))
          }
          11 -> {
            list[index].shops.add(CompareSellerShop.ShopSummary(bean.shopName, bean.costCommissionValueReal(currencyCode)))
          }
          12 -> {
            list[index].shops.add(CompareSellerShop.ShopSummary(bean.shopName, bean.promotionValueReal(currencyCode)))
          }
          13 -> {
            list[index].shops.add(CompareSellerShop.ShopSummary(bean.shopName, bean.costFbafeeValueReal(currencyCode)))
          }
          14 -> {
            list[index].shops.add(CompareSellerShop.ShopSummary(bean.shopName, bean.costCpcValueReal(currencyCode)))
          }
          15 -> {
            list[index].shops.add(CompareSellerShop.ShopSummary(bean.shopName, bean.taxValueReal(currencyCode)))
          }
          16 -> {
            list[index].shops.add(CompareSellerShop.ShopSummary(bean.shopName, bean.costDefindeValueReal(currencyCode)))
          }
          17 -> {
            list[index].shops.add(CompareSellerShop.ShopSummary(bean.shopName, bean.costOtherValueReal(currencyCode)))
          }
        }
      }
      // Set for each matching column; the loop does not stop at the first match.
      findRecord = true
    }
    if (findRecord) {
      return
    }
    val rows = mutableListOf<CompareSellerShop>()
    val sellerId = bean.sellerId
    val findBean = shopSelectBeans[shopId]
    // Every row in a new column gets the same sellerId and display name, with the same fallback to
    // sellerId as the header entry in buildCompareData.
    val sellerName = findBean?.sellerNameWithId ?: sellerId
    // 新的seller, 每个指标一行
    val item0 = CompareSellerShop().apply {
      this.sellerId = sellerId
      this.sellerName = sellerName
      shops.add(CompareSellerShop.ShopSummary(bean.shopName, bean.totalPrincipalValueReal(currencyCode)))
    }
    rows.add(item0)
    val item1 = CompareSellerShop().apply {
      this.sellerId = sellerId
      this.sellerName = sellerName
      shops.add(CompareSellerShop.ShopSummary(bean.shopName, bean.realPrincipalValueReal(currencyCode)))
    }
    rows.add(item1)
    val item2 = CompareSellerShop().apply {
      this.sellerId = sellerId
      this.sellerName = sellerName
      shops.add(CompareSellerShop.ShopSummary(bean.shopName, bean.profitValueReal(currencyCode)))
    }
    rows.add(item2)
    val item3 = CompareSellerShop().apply {
      this.sellerId = sellerId
      this.sellerName = sellerName
      val summary = CompareSellerShop.ShopSummary(bean.shopName, bean.profitRateValueFloat().toDouble())
      summary.isProfitRateRow = true
      summary.rateDisplayText = bean.profitRateValue()
      summary.rateNumerator = if (profitTypeIsOne) bean.totalPrincipalValueReal(currencyCode) else bean.realPrincipalValue(currencyCode)
      summary.rateAmount = bean.profitValueReal(currencyCode)
      shops.add(summary)
    }
    rows.add(item3)
    val item4 = CompareSellerShop().apply {
      this.sellerId = sellerId
      this.sellerName = sellerName
      shops.add(CompareSellerShop.ShopSummary(bean.shopName, bean.inventoryValueReal(currencyCode)))
    }
    rows.add(item4)
    val item5 = CompareSellerShop().apply {
      this.sellerId = sellerId
      this.sellerName = sellerName
      val summary = CompareSellerShop.ShopSummary(bean.shopName, bean.totalQuantity.toDouble())
      summary.useUnitInMoneyFormat = true
      shops.add(summary)
    }
    rows.add(item5)
    val item6 = CompareSellerShop().apply {
      this.sellerId = sellerId
      this.sellerName = sellerName
      val summary = CompareSellerShop.ShopSummary(bean.shopName, bean.quantity.toDouble())
      summary.useUnitInMoneyFormat = true
      shops.add(summary)
    }
    rows.add(item6)
    val item7 = CompareSellerShop().apply {
      this.sellerId = sellerId
      this.sellerName = sellerName
      val summary = CompareSellerShop.ShopSummary(bean.shopName, bean.orders.toDouble())
      summary.useUnitInMoneyFormat = true
      shops.add(summary)
    }
    rows.add(item7)
    val item8 = CompareSellerShop().apply {
      this.sellerId = sellerId
      this.sellerName = sellerName
      shops.add(CompareSellerShop.ShopSummary(bean.shopName, bean.costValueReal(currencyCode)))
    }
    rows.add(item8)
    val item12 = CompareSellerShop().apply {
      this.sellerId = sellerId
      this.sellerName = sellerName
      shops.add(CompareSellerShop.ShopSummary(bean.shopName, bean.costPurchaseValueReal(currencyCode)))
    }
    rows.add(item12)
    val item13 = CompareSellerShop().apply {
      this.sellerId = sellerId
      this.sellerName = sellerName
      shops.add(CompareSellerShop.ShopSummary(bean.shopName, bean.costLogisticsValueReal(currencyCode)))
    }
    rows.add(item13)
    val item9 = CompareSellerShop().apply {
      this.sellerId = sellerId
      this.sellerName = sellerName
      shops.add(CompareSellerShop.ShopSummary(bean.shopName, bean.costCommissionValueReal(currencyCode)))
    }
    rows.add(item9)
    val item10 = CompareSellerShop().apply {
      this.sellerId = sellerId
      this.sellerName = sellerName
      shops.add(CompareSellerShop.ShopSummary(bean.shopName, bean.promotionValueReal(currencyCode)))
    }
    rows.add(item10)
    val item11 = CompareSellerShop().apply {
      this.sellerId = sellerId
      this.sellerName = sellerName
      shops.add(CompareSellerShop.ShopSummary(bean.shopName, bean.costFbafeeValueReal(currencyCode)))
    }
    rows.add(item11)
    val item15 = CompareSellerShop().apply {
      this.sellerId = sellerId
      this.sellerName = sellerName
      shops.add(CompareSellerShop.ShopSummary(bean.shopName, bean.costCpcValueReal(currencyCode)))
    }
    rows.add(item15)
    val item14 = CompareSellerShop().apply {
      this.sellerId = sellerId
      this.sellerName = sellerName
      shops.add(CompareSellerShop.ShopSummary(bean.shopName, bean.taxValueReal(currencyCode)))
    }
    rows.add(item14)
    val item16 = CompareSellerShop().apply {
      this.sellerId = sellerId
      this.sellerName = sellerName
      shops.add(CompareSellerShop.ShopSummary(bean.shopName, bean.costDefindeValueReal(currencyCode)))
    }
    rows.add(item16)
    val item17 = CompareSellerShop().apply {
      this.sellerId = sellerId
      this.sellerName = sellerName
      shops.add(CompareSellerShop.ShopSummary(bean.shopName, bean.costOtherValueReal(currencyCode)))
    }
    rows.add(item17)
    // Appended at the end. Because of this, the order of seller columns follows the order in which
    // shopSaleMaps yields each seller's first shop, which also matches the order of the header
    // entries in sellerShops.
    compareLists.add(rows)
  }
}
