/*
 * Shows one ASIN's category-rank detail screen: a header filled from the intent's BaseAsinBean, a
 * rank line chart for one chosen category, and menu actions that top, untop or delete the tracked
 * category. onPreInit reads the extras and starts the time scope at the last 24 hours. initData
 * then binds the view listeners, creates the view model, triggers the first load and observes the
 * view model's LiveData. The rank bean picks currentCategory and fills the category list, and the
 * chart data draws the chart. A date-picker result or a new category from the bottom sheet goes
 * through onRefresh. Top, untop and delete results come back through categoryStatus, and changes
 * are announced with CategoryRankChangedEvent on RxEventBus.
 */
package com.garrotec.app.module.analysis.categoryrank.detail

import android.content.Intent
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.category3.CategoryAdapter
import app.category3.CategoryChangeListener
import com.garrotec.app.R
import com.garrotec.app.base.BaseAsinBean
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.databinding.LayoutCategoryRankDetailBinding
import com.garrotec.app.module.analysis.categoryrank.bean.AsinSaleRankBean
import com.garrotec.app.module.datepicker.DatePickerActivity
import com.garrotec.app.module.product.bean.ScopeTimeBean
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels
import com.garrotec.app.util.DeviceUtils as ScreenUtils
import com.garrotec.app.widget.SwitchTranslationView
import com.garrotec.app.widget.graph.LineRankChart
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.base.RxEventBus
import dialog.DialogBuilder
import app.event.CategoryRankChangedEvent
import app.event.FilterCallback
import analysis.categoryrank.viewmodel.CategoryRankViewModel

class CategoryRankAsinActivity :
    BaseCoreActivity<LayoutCategoryRankDetailBinding>(),
    FilterCallback,
    CategoryChangeListener {

    /**
     * Read from the intent; passed to both profit loads, and when true showChart leaves the chart
     * titles as they are.
     */
    private var isTracker = false

    /**
     * Created in bindListeners; its content view is set only on the first tap of the category
     * label. Dismissing it runs the dismiss listener, which applies any newly picked category.
     */
    private lateinit var dialog: BottomSheetDialog
    private lateinit var typesRecycler: RecyclerView
    private lateinit var categoryClose: View
    private lateinit var translationView: SwitchTranslationView
    /**
     * Each of these dialogs is built the first time it is needed, checked with isInitialized, and
     * reused after that.
     */
    private lateinit var topSuccessDialog: DialogBuilder
    private lateinit var topDialog: DialogBuilder
    private lateinit var unTopDialog: DialogBuilder
    private lateinit var delDialog: DialogBuilder

    /**
     * Set by showTopState to the latest rank bean. Its top flag chooses the menu title and which
     * confirm dialog opens, and toggleTop flips that flag locally.
     */
    private var asinBean: AsinSaleRankBean? = null
    private var emptyView: View? = null
    /**
     * The same bean object as asinBean once rankBeanData fires; updateRankChart reads its up/down
     * value and current rank from here.
     */
    private var rankBean: AsinSaleRankBean? = null

    /**
     * Empty until the first rank bean supplies defaultCategory; after that a user's pick is kept
     * across reloads. Every load call receives it.
     */
    private var currentCategory = ""
    /**
     * Replaced wholesale by setCategoryData; feeds the bottom-sheet list and translation requests.
     */
    private var categories = arrayListOf<String>()
    /**
     * Guards the one-time construction of the category bottom sheet.
     */
    private var firstShow = true
    private var startDate = ""
    private var endDate = ""
    private var asin = ""
    private var parentAsin = ""
    /**
     * -1 when the "id" extra is missing. All three confirm dialogs then only dismiss and never
     * call the view model.
     */
    private var categoryId = -1L
    private lateinit var typeAdapter: CategoryAdapter

    private lateinit var viewModel: CategoryRankViewModel

    private var parentFlag = 1
    private var headBean = BaseAsinBean()

    /**
     * Main-looper handler used only to dismiss the top-success dialog after 1000 ms.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Its flags choose the load branch in onRefresh and the chart titles in showChart; the same
     * object is handed to the day group in bindListeners.
     */
    private var scopeTime: ScopeTimeBean = ScopeTimeBean()

    // 存放类目的翻译
    private var typeMap = hashMapOf<String, String>()

    /**
     * isLast24h is checked first, then scope, and otherwise the explicit start/end range is used.
     * For example, after a date-picker result both flags are false, so loadDueProfitChart receives
     * the picked dates.
     */
    override fun onRefresh() {
        if (scopeTime.isLast24h) {
            viewModel.loadAsinCategoryRank(asin, currentCategory)
            return
        }
        if (scopeTime.scope) {
            viewModel.loadAsinDayProfit(
                scopeTime.dateScope,
                currentCategory,
                asin,
                parentAsin,
                isTracker
            )
            return
        }
        viewModel.loadDueProfitChart(
            scopeTime.startDate,
            scopeTime.endDate,
            currentCategory,
            asin,
            parentAsin,
            isTracker
        )
    }

    /**
     * A missing head bean falls back to an empty BaseAsinBean. Setting isLast24h here makes the
     * first refresh use the 24-hour branch.
     */
    override fun onPreInit() {
        super.onPreInit()
        isTracker = intent.getBooleanExtra("isTracker", false)
        categoryId = intent.getLongExtra("id", -1)
        headBean = intent.getParcelableExtra("intent_head")
            ?: BaseAsinBean()
        scopeTime.isLast24h = true
        scopeTime.scope = false
    }

    /**
     * Closing the sheet fires its dismiss listener, which compares the adapter's selection with
     * currentCategory and reloads if they differ.
     */
    override fun onCategoryChanged() {
        if (dialog.isShowing) {
            dialog.dismiss()
        }
    }

    /**
     * The stub is inflated only on the first call; later calls just make the inflated view visible
     * again. The chart content is hidden either way.
     */
    fun showEmpty() {
        if (emptyView == null) {
            emptyView = binding.chart.categoryEmpty.inflate()
        } else {
            emptyView?.visibility = View.VISIBLE
        }
        binding.chart.categoryContent.visibility = View.GONE
    }

    override fun initToolbar() {
        super.initToolbar()
        titleView.text = getString(R.string.category_rank_detail_title)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val outRect = Rect()
        binding.chart.categoryRankChart.getGlobalVisibleRect(outRect)
        return super.dispatchTouchEvent(ev)
    }

    /**
     * emptyView stays null if showEmpty never ran, so only the content is made visible.
     */
    fun hideEmpty() {
        emptyView?.visibility = View.GONE
        binding.chart.categoryContent.visibility = View.VISIBLE
    }

    /**
     * Matches on resultCode 1000, not on the request code. If either date extra is missing, the
     * method returns before refreshing.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == 1000 && data != null) {
            startDate = data.getStringExtra("START_DATE") ?: return
            endDate = data.getStringExtra("END_DATE") ?: return
            // Turns the spinner on before loading; showChart and setCategoryData turn it off when
            // data arrives.
            binding.loading.isRefreshing = true
            scopeTime.scope = false
            scopeTime.startDate = startDate
            scopeTime.endDate = endDate
            // Clearing isLast24h and scope makes onRefresh take the custom-range branch.
            scopeTime.isLast24h = false
            // Shows the picked range in the custom-date label with the start_end_date format.
            binding.header.date.selfDefineDay.text = String
                .format(getString(R.string.start_end_date), startDate, endDate)
            onRefresh()
        }
    }

    /**
     * Until a rank bean arrives the first item keeps its inflated title. showTopState and
     * toggleTop call invalidateOptionsMenu so the title can follow the top flag.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_type_keyword, menu)
        asinBean?.let {
            if (it.top == 1) {
                menu.getItem(0).title = getString(R.string._COMMON_ACTION_UNTOP)
            } else {
                menu.getItem(0).title = getString(R.string._COMMON_ACTION_TOP)
            }
        }
        return true
    }

    /**
     * The delete and top items each open a confirm dialog that is built once. The view model's
     * outcome arrives later through categoryStatus, where 2 means deleted.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_delete) {
            // 添加确认的对话框
            if (!::delDialog.isInitialized) {
                delDialog = DialogBuilder(this)
                    .setPositiveButton(getString(R.string.delete)) { dialog, _ ->
                        if (categoryId < 0) {
                            dialog.dismiss()
                            return@setPositiveButton
                        }
                        Ama4sellerUtils.logItemClick(
                            "类目排名",
                            "19015",
                            "类目删除"
                        )
                        viewModel.deleteCategory(categoryId)
                    }
                    .setMessage(getString(R.string.confirm_del_category))
                    .setNegativeButton(getString(R.string.common_cancel)) { dialog, _ ->
                        dialog.dismiss()
                    }
            }
            delDialog.show()
            return true
        }
        // If no rank bean has arrived, asinBean is null and the top item falls through to super.
        if (item.itemId == R.id.menu_top) {
            // 设置置顶
            asinBean?.let {
                // A topped category (top == 1) offers untop; any other value offers top.
                if (it.top == 1) {
                    if (!::unTopDialog.isInitialized) {
                        unTopDialog = DialogBuilder(this)
                            .setPositiveButton(getString(R.string._COMMON_ACTION_UNTOP)) { dialog, _ ->
                                if (categoryId < 0) {
                                    dialog.dismiss()
                                    return@setPositiveButton
                                }
                                viewModel.cancelTopCategory(categoryId)
                                Ama4sellerUtils.logItemClick(
                                    "类目排名",
                                    "19017",
                                    "类目取消置顶"
                                )
                            }
                            .setMessage(getString(R.string.confirm_untop_asin))
                            .setNegativeButton(getString(R.string.common_cancel)) { dialog, _ ->
                                dialog.dismiss()
                            }
                    }
                    unTopDialog.show()
                } else {
                    if (!::topDialog.isInitialized) {
                        topDialog = DialogBuilder(this)
                            .setPositiveButton(getString(R.string._COMMON_ACTION_TOP)) { dialog, _ ->
                                if (categoryId < 0) {
                                    dialog.dismiss()
                                    return@setPositiveButton
                                }
                                viewModel.setTopCategory(categoryId)
                                Ama4sellerUtils.logItemClick(
                                    "类目排名",
                                    "19016", "类目置顶"
                                )
                            }
                            .setMessage(getString(R.string.confirm_top_asin))
                            .setNegativeButton(getString(R.string.common_cancel)) { dialog, _ ->
                                dialog.dismiss()
                            }
                    }
                    topDialog.show()
                }
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The view model is instantiated directly through NewInstanceFactory, so each run of initData
     * gets a new instance. mContext is set before any load is issued.
     */
    override fun initData() {
        bindListeners()
        // asin is the value setHeader returns after filling the header views.
        parentAsin = headBean.parentAsin
        asin = headBean.setHeader(
            binding.header.header.labelOne,
            binding.header.header.labelTwo,
            binding.header.header.labelThree,
            binding.header.header.name,
            binding.header.header.img
        )
        parentFlag = if (headBean.isParent) 1 else 0

        viewModel = ViewModelProvider.NewInstanceFactory().create(CategoryRankViewModel::class.java)
        viewModel.mContext = this

        // First load with an empty category, matching onRefresh's 24-hour branch; the rank bean
        // reply then fixes currentCategory.
        viewModel.loadAsinCategoryRank(asin, currentCategory)

        binding.loading.setOnRefreshListener {
            onRefresh()
        }

        // The emitted list is asserted non-null before drawing.
        viewModel.chartData.observe(this) {
            showChart(it!!)
        }
        // A null bean or an empty defaultCategory both show the empty state. Otherwise a category
        // the user already picked is kept. An empty allCategory list sets the "no category" label,
        // with the cover layer shown when the data is mining data.
        viewModel.rankBeanData.observe(this) {
            if (it == null) {
                showEmpty()
            } else {
                showTopState(it)
                rankBean = it
                // 类目信息
                val allCategory = it.allCategory
                // 判断是否为挖掘数据
                val miningData = it.isMiningData

                if (TextUtils.isEmpty(it.defaultCategory)) {
                    showEmpty()
                } else {
                    if (TextUtils.isEmpty(currentCategory)) {
                        currentCategory = it.defaultCategory
                    }
                    hideEmpty()
                    updateRankChart()

                    if (allCategory.isEmpty()) {
                        setCategoryData(allCategory, "", miningData)
                    } else {
                        setCategoryData(allCategory, currentCategory, false)
                    }
                }
            }
        }
        // 0 and 1 both flip the local top state; 2 finishes the screen. Any other value is
        // ignored.
        viewModel.categoryStatus.observe(this) {
            when (it) {
                0, 1 -> {
                    toggleTop()
                }
                2 -> {
                    finishWithRefresh()
                }
            }
        }
        // New translations are merged, but a key already present keeps its first translation. The
        // adapter is updated only if the bottom sheet has been built.
        viewModel.translations.observe(this) {
            it!!.forEach { item ->
                if (!typeMap.containsKey(item.key)) {
                    typeMap[item.key] = item.value
                }
            }
            if (::typeAdapter.isInitialized) {
                typeAdapter.setTranslations(typeMap)
            }
        }
        // Passes true to showResultToast when the load-state text is non-empty.
        viewModel.loadStateHolder.observe(this) {
            showResultToast(!TextUtils.isEmpty(it))
        }
    }

    /**
     * Posts the change event before closing so the previous screen can react.
     */
    private fun finishWithRefresh() {
        RxEventBus.postEvent(CategoryRankChangedEvent())
        finish()
    }

    /**
     * Stores the bean for the menu, shows the top badge only when top == 1, and asks for the menu
     * to be rebuilt.
     */
    private fun showTopState(bean: AsinSaleRankBean) {
        asinBean = bean
        if (bean.top == 1) {
            binding.header.header.top.visibility = View.VISIBLE
        } else {
            binding.header.header.top.visibility = View.GONE
        }
        invalidateOptionsMenu()
    }

    /**
     * A value of zero or less shows the up arrow in normal text colour, and a positive value shows
     * the down arrow in warning colour, both with the magnitude. For example, -3 shows up "3" and
     * 5 shows down "5". A rank of "-" hides both the arrow and the value.
     */
    private fun updateRankChart() {
        rankBean?.let {
            // 上升还是降低
            val updown = it.upOrDown

            binding.chart.currentUpdown.visibility = View.VISIBLE
            if (updown <= 0) {
                binding.chart.currentUpdown.visibility = View.VISIBLE
                binding.chart.currentUpdownValue.visibility = View.VISIBLE
                binding.chart.currentUpdownValue.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.common_text
                    )
                )
                binding.chart.currentUpdown.setImageResource(R.drawable.category_rank_up)
                binding.chart.currentUpdownValue.text = Math.abs(updown).toString()
            } else {
                binding.chart.currentUpdown.visibility = View.VISIBLE
                binding.chart.currentUpdownValue.visibility = View.VISIBLE
                binding.chart.currentUpdown.setImageResource(R.drawable.category_rank_down)
                binding.chart.currentUpdownValue.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.common_warn_text_color
                    )
                )
                binding.chart.currentUpdownValue.text = Math.abs(updown).toString()
            }

            // 设置当前排名
            val defaultNewRank = it.getDefaultNewRank(currentCategory)
            if (TextUtils.equals(defaultNewRank, "-")) {
                binding.chart.currentUpdown.visibility = View.GONE
                binding.chart.currentUpdownValue.visibility = View.GONE
            }
            binding.chart.currentRank.text = defaultNewRank
        }
    }

    /**
     * An empty category makes the label unclickable, so the sheet can't open. A non-empty one also
     * overwrites currentCategory.
     */
    private fun setCategoryData(list: ArrayList<String>, category: String, isMiningData: Boolean) {
        binding.loading.isRefreshing = false
        if (TextUtils.isEmpty(category)) {
            if (isMiningData) {
                binding.chart.coverLayer.visibility = View.VISIBLE
            } else {
                binding.chart.coverLayer.visibility = View.GONE
            }
            binding.chart.currentCategory.text = getString(R.string.category_rank_no_category)
            binding.chart.currentCategory.isClickable = false
        } else {
            binding.chart.coverLayer.visibility = View.GONE
            binding.chart.currentCategory.isClickable = true
            currentCategory = category
            binding.chart.currentCategory.text = currentCategory
        }

        // Refilled in place; the adapter gets this same list on the next sheet open.
        categories.clear()
        categories.addAll(list)
    }

    /**
     * Because && binds tighter than ||, the single-title branch runs for the last 24 hours, or for
     * a non-scope range whose start equals its end (for example, a picker result with the same
     * start and end day). Any other range gets the multi-title array.
     */
    private fun showChart(list: MutableList<LineRankChart.DateEntry>) {
        binding.loading.isRefreshing = false
        if (!isTracker) {
            if (scopeTime.isLast24h || TextUtils.equals(
                        scopeTime.endDate,
                        scopeTime.startDate
                    ) && !scopeTime.scope
            ) {
                binding.chart.categoryRankChart.setTitlesName(
                    arrayOf(
                        FilterRadioLabels.getLocalizedString(R.string._ROUTER_NAME_CATEGORY_RANK)
                    )
                )
            } else {
                binding.chart.categoryRankChart.setTitlesName(resources.getStringArray(R.array.line_category_array))
            }
        }
        // Passes a copy of the emitted list into the chart.
        binding.chart.categoryRankChart.init(ArrayList(list))
    }

    /**
     * Flips the local top flag instead of reloading. Topping also shows a success dialog that
     * closes itself after 1000 ms if it is still showing. Both directions post the change event.
     */
    private fun toggleTop() {
        invalidateOptionsMenu()
        asinBean?.let {
            if (it.top == 1) {
                it.top = 0
                binding.header.header.top.visibility = View.GONE
            } else {
                // 当前处于没有置顶的状态，我们将其切换为置顶
                it.top = 1
                binding.header.header.top.visibility = View.VISIBLE
                // 展示置顶的提示语
                // 弹出来显示的内容
                if (!::topSuccessDialog.isInitialized) {
                    topSuccessDialog = DialogBuilder(this)
                        .setView(R.layout.layout_top_success1)
                }
                val alert = topSuccessDialog.show()
                handler.postDelayed({
                    if (alert.isShowing) {
                        alert.dismiss()
                    }
                }, 1000)
            }
            RxEventBus.postEvent(CategoryRankChangedEvent())
        }
    }

    /**
     * Must run before the first category tap, since that tap uses dialog.
     */
    private fun bindListeners() {
        dialog = BottomSheetDialog(this)
        binding.header.date.daysGroup.setRefresh(binding.loading, this)
        binding.header.date.daysGroup.setDefaultDateScope(scopeTime)
        // The picker result is matched on resultCode 1000 in onActivityResult.
        binding.header.date.selfDefineDay.setOnClickListener {
            val intent = Intent(this, DatePickerActivity::class.java)
            intent.putExtra(
                "arg_intent_package",
                "business"
            )
            startActivityForResult(intent, 1000)
        }
        // Does nothing while asin is empty; with no current account the URL passed on is an empty
        // string.
        binding.header.header.action.setOnClickListener {
            if (!TextUtils.isEmpty(asin)) {
                // 跳转浏览器中浏览asin
                Ama4sellerUtils.logItemClick(
                    "类目排名", "19010",
                    "打开amazon查看详情"
                )
                val currentAccount = UserAccountManager.findCurrentAccount()
                val url = currentAccount?.getAmazonUrl(asin) ?: ""
                Ama4sellerUtils.openUrl(this, url)
            }
        }

        // The sheet's view, adapter and translation switch are built only on the first tap. Later
        // taps reuse them and only refresh the data.
        binding.chart.currentCategory.setOnClickListener {
            if (firstShow) {
                val view = View.inflate(this, R.layout.layout_category_types, null)
                typeAdapter = CategoryAdapter(this)
                typeAdapter.setListener(this)
                typesRecycler = view.findViewById(R.id.category_types)
                categoryClose = view.findViewById(R.id.category_close)
                translationView = view.findViewById(R.id.stv_translation)
                translationView.visibility = View.VISIBLE
                categoryClose.setOnClickListener {
                    dialog.dismiss()
                }
                translationView.init("category_rank_activity")
                typesRecycler.layoutManager = LinearLayoutManager(this)
                typesRecycler.adapter = typeAdapter
                dialog.setContentView(view)
                val parent = view.parent as View
                val behavior = BottomSheetBehavior.from(parent)
                // The sheet opens at a 420 dp peek height.
                val peekHeight = ScreenUtils.dp2pxFloat(420).toInt()
                behavior.setPeekHeight(peekHeight)
                firstShow = false
                // Touching outside doesn't close the sheet; only the close button or
                // onCategoryChanged does.
                dialog.setCanceledOnTouchOutside(false)
                // If the translation switch is already on when the sheet is first built,
                // translations are requested for the whole list.
                if (translationView.getSwitchStatus()) {
                    viewModel.translateKeywords(categories)
                }
            }
            // Re-registered on every tap. Translation is requested only when some category has no
            // entry in typeMap, and the full list is sent. Turning the switch off clears the
            // adapter's translations with an empty map.
            translationView.setBack(object : SwitchTranslationView.OnSwitchChangeListener {
                override fun onSwitchChange() {
                    // 只翻译还没有译文的类目
                    val untranslated = ArrayList<String>()
                    untranslated.addAll(categories)
                    untranslated.removeAll(typeMap.keys)
                    if (untranslated.isEmpty() || !translationView.getSwitchStatus()) {
                        typeAdapter.setTranslations(if (translationView.getSwitchStatus()) typeMap else hashMapOf())
                    } else {
                        viewModel.translateKeywords(categories)
                    }
                }
            })
            // Refreshes the list and the selected entry each time the sheet opens.
            typeAdapter.updateCategories(categories, currentCategory)
            // A changed selection updates the label and the rank figures, then reloads through
            // onRefresh; closing with the same category does nothing.
            dialog.setOnDismissListener {
                if (!TextUtils.equals(currentCategory, typeAdapter.currentCategory)) {
                    currentCategory = typeAdapter.currentCategory
                    binding.chart.currentCategory.text = currentCategory
                    updateRankChart()
                    onRefresh()
                }
            }
            Ama4sellerUtils.logItemClick(
                "类目排名",
                "19009",
                "选择类目"
            )
            dialog.show()
        }
    }
}
