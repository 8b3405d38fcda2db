/*
 * Shows the detail screen for one tracked ASIN: a header with its image, title, rating and price,
 * a time filter, and five pager tabs with one fragment each. init reads the ASIN from
 * SpyAsinManager and asks ATSpyDetailViewModel to load it. The header, tabs and listeners are
 * built only once asinData emits. queryBean holds the chosen time range, and every filter change
 * rewrites it in place and calls resetTabLoaded. That marks all tabs stale and reloads only the
 * visible one, while loadCurrentTab reloads each other tab the first time it is selected
 * afterwards. Menu actions confirm through lazily built dialogs, call the view model and react to
 * its delete, top and untop results.
 */
package com.garrotec.app.module.at.spy

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.SparseArray
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.garrotec.app.R
import com.garrotec.app.base.BaseAtCoreActivity
import com.garrotec.app.base.RxBus
import com.garrotec.app.module.at.spy.bean.ATSpyDetailQueryBean
import com.garrotec.app.module.at.spy.bean.SpyAsinBean
import com.garrotec.app.module.at.spy.detail.ATSpyCategoryFragment
import com.garrotec.app.module.at.spy.detail.ATSpyDetailViewModel
import com.garrotec.app.module.at.spy.detail.ATSpyHistoryPriceFragment
import com.garrotec.app.module.at.spy.detail.ATSpyKeywordFragment
import com.garrotec.app.module.at.spy.detail.ATSpyReviewFragment
import com.garrotec.app.module.at.spy.detail.SpyChangeFragment
import com.garrotec.app.module.common.ATSpyReloadEvent
import com.garrotec.app.module.common.Events
import com.garrotec.app.module.common.DateRangeUtils
import com.garrotec.app.module.shared.SpyAsinManager
import com.garrotec.app.module.datepicker.DatePickerActivity
import com.garrotec.app.module.usercenter.register.RegionSiteUtil
import com.garrotec.app.util.Ama4sellerUtils as ActivityUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RatingBar
import android.widget.TextView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import java.util.HashMap

class ATSpyActivity : BaseAtCoreActivity() {
    /**
     * Each getter runs findViewById on every read rather than caching the view, so it must only be
     * read after the content view has been set.
     */
    private val app_bar_layout get() = findViewById<AppBarLayout>(R.id.app_bar_layout)
    private val img get() = findViewById<ImageView>(R.id.img)
    private val site_img get() = findViewById<ImageView>(R.id.site_img)
    private val top get() = findViewById<ImageView>(R.id.top)
    private val name get() = findViewById<TextView>(R.id.name)
    private val name1 get() = findViewById<TextView>(R.id.name1)
    private val name2 get() = findViewById<TextView>(R.id.name2)
    private val name3 get() = findViewById<TextView>(R.id.name3)
    private val brand get() = findViewById<TextView>(R.id.brand)
    private val category get() = findViewById<TextView>(R.id.category)
    private val price get() = findViewById<TextView>(R.id.price)
    private val review_num get() = findViewById<TextView>(R.id.review_num)
    private val review_star get() = findViewById<TextView>(R.id.review_star)
    private val rating_bar get() = findViewById<RatingBar>(R.id.rating_bar)
    private val day get() = findViewById<RadioGroup>(R.id.day)
    private val self get() = findViewById<RadioButton>(R.id.self)
    private val mTab get() = findViewById<TabLayout>(R.id.mTab)
    private val pageview get() = findViewById<ViewPager>(R.id.pageview)

    override fun getLayoutId(): Int {
        return R.layout.activity_spy_aladdin
    }

    override fun initToolbar() {
        super.initToolbar()
        getTitleView().text =  getString(R.string.at_spy_title)
    }

    private var selectedTab = 0 // 当前选中的 Tab (0-4)
    /**
     * Set in init from SpyAsinManager. If that returns null, init returns early and this stays
     * uninitialized, which is why the menu code and toggleTopState check ::mBean.isInitialized.
     */
    private lateinit var mBean: SpyAsinBean
    /**
     * These dialog builders are created on first use in onOptionsItemSelected and then reused.
     * Each show() builds a new dialog from the same builder.
     */
    private lateinit var mDelDialog: MaterialAlertDialogBuilder
    private lateinit var mTopDialog: MaterialAlertDialogBuilder
    private lateinit var mUnTopDialog: MaterialAlertDialogBuilder
    private lateinit var mTopSuccessDialog: MaterialAlertDialogBuilder
    private lateinit var viewModel: ATSpyDetailViewModel
    /**
     * Derived from the bean's marketplace. Every date bound in this screen, preset or picked, is
     * computed in this zone.
     */
    private lateinit var timeZoneId: String

    // Tab 对应的 Fragments (索引 0-4 对应 5 个 Tab)
    private var mFragments = SparseArray<Fragment>()
    /**
     * One query object for the whole screen. The ASIN fields are filled when asinData emits, every
     * filter change overwrites the time fields in place, and this same instance is handed to
     * SpyAsinManager.
     */
    private val queryBean = ATSpyDetailQueryBean()
    private var tabLoaded = HashMap<Int, Boolean>() // Tab 是否需要重新加载
    /**
     * Bound to the main looper so the delayed dismiss in toggleTopState runs on the UI thread.
     */
    private var mHandler = Handler(Looper.getMainLooper())

    @SuppressLint("CheckResult", "SetTextI18n")
    override fun init() {
        // 初始化 Tab 加载状态缓存
        tabLoaded[0] = false
        tabLoaded[1] = false
        tabLoaded[2] = false
        tabLoaded[3] = false
        tabLoaded[4] = false

        // Without a bean nothing else is set up: no view model, no tabs and no listeners.
        mBean = SpyAsinManager.getSpyAsinBean() ?: return
        // Index of the tab to open, 0 when the extra is absent. It is applied only after the ASIN
        // data arrives.
        selectedTab = intent.getIntExtra("select_tab", 0)
        timeZoneId = RegionSiteUtil.getTimeZoneId(mBean.marketplaceId)

        // 初始化时间筛选条件
        if (intent.getBooleanExtra("isPush", false)) {
            // When launched from a push, this collapses the header and preselects today as a
            // 24-hour range instead of the default 7 days.
            app_bar_layout.setExpanded(false)
            queryBean.startTimestamp = DateRangeUtils.startOfToday(timeZoneId).toString()
            queryBean.endTimestamp = DateRangeUtils.endOfToday(timeZoneId).toString()
            queryBean.is24h = true
            queryBean.isDayScope = false
            // The RadioGroup listener is attached later inside the asinData observer, so this
            // check and the day7 check below trigger no reload.
            day.check(R.id.today)
        } else {
            queryBean.startTimestamp = DateRangeUtils.startTimestamp(7, timeZoneId)
            queryBean.endTimestamp = DateRangeUtils.endTimestamp(7, timeZoneId)
            queryBean.is24h = false
            queryBean.isDayScope = true
            day.check(R.id.day7)
        }

        // Built directly by NewInstanceFactory, then asked to load by marketplace and ASIN.
        // Everything that follows waits for asinData.
        viewModel = ViewModelProvider.NewInstanceFactory().create(ATSpyDetailViewModel::class.java)
        viewModel.load(mBean.marketplaceId, mBean.asin)

        // 观察 ASIN 数据
        viewModel.asinData().observe(this, Observer {
            // Copies the loaded ASIN identity into queryBean before publishing it, using an empty
            // parent ASIN when the data has none.
            queryBean.asin = it.asin
            queryBean.parentAsin = it.parentAsin ?: ""
            queryBean.marketplaceId = it.marketplaceId
            SpyAsinManager.setQueryBean(queryBean)

            // 更新 UI
            name.text = it.title
            name1.visibility = View.VISIBLE
            // Shows a dash after the label when the parent ASIN is null or empty.
            if (TextUtils.isEmpty(it.parentAsin)) {
                name1.text = getString(R.string.amz_parent_asin) + "-"
            } else {
                name1.text = getString(R.string.amz_parent_asin) + it.parentAsin
            }
            if (it.isTop) {
                top.visibility = View.VISIBLE
            } else {
                top.visibility = View.GONE
            }
            name2.text = getString(R.string.amz_asin) + it.asin
            name3.visibility = View.GONE
            name3.text = getString(R.string.at_spy_category) + it.category

            // Glide.with throws for a destroyed activity, so image loads are skipped when the data
            // arrives after the screen is gone.
            if (ActivityUtil.isActivityAlive(this)) {
                val mOptions = RequestOptions().placeholder(R.mipmap.placeholder)
                // thumbnail(0.1f) shows a tenth-size version while the full image loads. The
                // placeholder covers the time before either appears.
                Glide.with(this).applyDefaultRequestOptions(mOptions).load(it.imageHighQuantity).thumbnail(0.1f).into(img)
                Glide.with(this).applyDefaultRequestOptions(mOptions).load(it.siteImg).thumbnail(0.1f).into(site_img)
            }

            // 更新评分和其他信息
            review_star.text = it.reviewStar.toString()
            rating_bar.rating = it.reviewStar
            review_num.text = it.review
            category.text = it.category
            brand.text = it.brand
            price.text = it.priceInfo

            // 初始化并设置 Tab Fragments
            mFragments.put(0, ATSpyHistoryPriceFragment())
            mFragments.put(1, ATSpyCategoryFragment())
            mFragments.put(2, ATSpyKeywordFragment())
            mFragments.put(3, SpyChangeFragment())
            mFragments.put(4, ATSpyReviewFragment())

            // With five pages and a limit of five, swiping never destroys a page, so each fragment
            // keeps its loaded data between visits.
            pageview.offscreenPageLimit = 5 // 预加载所有 Tabs
            // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible page reach RESUMED; the
            // other pages stay STARTED.
            pageview.adapter = object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                private val mTitles = arrayOf(
                    getString(R.string.at_spy_tab_price),
                    getString(R.string.at_spy_rank),
                    getString(R.string.at_spy_tab_keyword),
                    getString(R.string.at_spy_tab_change),
                    getString(R.string.at_spy_tab_review)
                )

                override fun getItem(position: Int): Fragment = mFragments[position]
                // After the activity is recreated, the FragmentManager may restore existing
                // fragments instead of calling getItem. Storing the instance that is actually
                // attached keeps mFragments pointing at the fragments on screen, so loadData
                // reaches them.
                override fun instantiateItem(container: ViewGroup, position: Int): Any {
                    val fragment = super.instantiateItem(container, position) as Fragment
                    mFragments.put(position, fragment)
                    return fragment
                }
                override fun getCount(): Int = mFragments.size()
                override fun getPageTitle(position: Int): CharSequence? {
                    return mTitles[position]
                }
            }

            // Tab 切换监听
            pageview.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
                // A selected page is reloaded only if a filter change has marked it stale since it
                // last loaded.
                override fun onPageSelected(position: Int) {
                    selectedTab = position
                    loadCurrentTab()
                }
                override fun onPageScrollStateChanged(state: Int) {}
            })
            // This binding takes the tab titles from getPageTitle.
            mTab.setupWithViewPager(pageview)

            // 时间筛选监听
            day.setOnCheckedChangeListener { _, checkedId ->
                when (checkedId) {
                    // Preset ranges go through setDateRange. The today choice uses the start and
                    // end of the current day in timeZoneId as a 24-hour query.
                    R.id.day7 -> setDateRange(7)
                    R.id.day15 -> setDateRange(15)
                    R.id.day30 -> setDateRange(30)
                    R.id.today -> {
                        queryBean.startTimestamp = DateRangeUtils.startOfToday(timeZoneId).toString()
                        queryBean.endTimestamp = DateRangeUtils.endOfToday(timeZoneId).toString()
                        queryBean.is24h = true
                        queryBean.isDayScope = false
                        resetTabLoaded()
                    }
                }
            }
            // Opens the date picker with the time zone and package tag. Its answer arrives in
            // onActivityResult.
            self.setOnClickListener {
                val intent = Intent(this, DatePickerActivity::class.java)
                intent.putExtra("timezoneId", timeZoneId)
                intent.putExtra("arg_intent_package", "at")
                startActivityForResult(intent, 1000)
            }

            // 选中初始 Tab
            mTab.getTabAt(selectedTab)?.select()

            // ViewModel 观察者
            viewModel.deleteResult().observe(this, Observer {
                // A finished delete returns result code 9003 to the caller with an empty intent
                // and closes the screen.
                setResult(9003, Intent())
                finish()
            })
            // Top and untop results both go through toggleTopState, which reads the direction from
            // mBean.
            viewModel.untopResult().observe(this, Observer { toggleTopState() })
            viewModel.topResult().observe(this, Observer { toggleTopState() })
        })
    }

    // 当前 Tab 需要刷新时加载其数据
    private fun loadCurrentTab() {
        // A true value in tabLoaded means stale. Example: on tab 2 the user picks 15 days, so
        // resetTabLoaded sets all five flags true, this reloads tab 2 and clears its flag. Swiping
        // to tab 4 then reloads it once, and swiping back to tab 2 reloads nothing until the next
        // filter change.
        if (tabLoaded[selectedTab] != true) return
        // Each cast names the class that was put in mFragments at that index.
        when (selectedTab) {
            0 -> (mFragments[selectedTab] as ATSpyHistoryPriceFragment).loadData()
            1 -> (mFragments[selectedTab] as ATSpyCategoryFragment).loadData()
            2 -> (mFragments[selectedTab] as ATSpyKeywordFragment).loadData()
            3 -> (mFragments[selectedTab] as SpyChangeFragment).loadData()
            4 -> (mFragments[selectedTab] as ATSpyReviewFragment).loadData()
            else -> return
        }
        // The flag is cleared only after a reload ran; the early returns leave it untouched.
        tabLoaded[selectedTab] = false
    }

    // 重置 Tab 加载状态并重新加载当前 Tab
    private fun resetTabLoaded() {
        // Marks every tab stale but loads only the visible one, so a filter change costs one load
        // until other tabs are opened.
        tabLoaded[0] = true
        tabLoaded[1] = true
        tabLoaded[2] = true
        tabLoaded[3] = true
        tabLoaded[4] = true
        loadCurrentTab()
    }

    // 设置时间范围（天数筛选）
    private fun setDateRange(days: Int) {
        // Example: days = 30 writes the 30-day bounds from DateRangeUtils for timeZoneId and marks
        // the query as a day scope of 30 rather than 24-hour. It then refreshes the tabs.
        queryBean.startTimestamp = DateRangeUtils.startTimestamp(days, timeZoneId)
        queryBean.endTimestamp = DateRangeUtils.endTimestamp(days, timeZoneId)
        queryBean.is24h = false
        queryBean.isDayScope = true
        queryBean.dayScope = days
        resetTabLoaded()
    }

    // 切换置顶状态并显示成功提示
    private fun toggleTopState() {
        // Requests a menu rebuild so onCreateOptionsMenu retitles the first item from mBean.top.
        invalidateOptionsMenu()
        if (::mBean.isInitialized) {
            // Branches on isTop and writes top, flipping it between 1 and 0 locally after the view
            // model reports success.
            if (mBean.isTop) {
                mBean.top = 0
                top.visibility = View.GONE
            } else {
                mBean.top = 1
                top.visibility = View.VISIBLE
                if (!::mTopSuccessDialog.isInitialized) {
                    mTopSuccessDialog = MaterialAlertDialogBuilder(this).setView(R.layout.layout_top_success_at)
                }
                // show() creates a new dialog from the cached builder each time. The handler
                // closes it after 1000 ms unless it has already been dismissed.
                val mDialog = mTopSuccessDialog.show()
                mHandler.postDelayed({
                    if (mDialog.isShowing) {
                        mDialog.dismiss()
                    }
                }, 1000)
            }
            // 发送置顶事件
            RxBus.post(ATSpyReloadEvent(Events.Type.TOP_ASIN))
        }
    }

    // 日期选择结果回调
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Proceeds only when the result code is 1000 and data is present. A missing start or end
        // date also returns without any change.
        if (resultCode != 1000 || data == null) return
        val startDate = data.getStringExtra("START_DATE") ?: return
        val endDate = data.getStringExtra("END_DATE") ?: return
        // The start date maps to the start of its day and the end date to the end of its day, both
        // in timeZoneId, so a single picked day still spans the whole day.
        val startTimestamp = DateRangeUtils.dateToStartTimestamp(startDate, timeZoneId)
        val endTimestamp = DateRangeUtils.dateToEndTimestamp(endDate, timeZoneId)
        // The custom radio button shows the chosen range in place of its label.
        self.text = String.format(getString(R.string.start_end_date), startDate, endDate)
        queryBean.startTimestamp = startTimestamp
        queryBean.endTimestamp = endTimestamp
        queryBean.is24h = false
        // Neither 24-hour nor day scope: the query carries explicit start and end dates instead.
        queryBean.isDayScope = false
        queryBean.startDate = startDate
        queryBean.endDate = endDate
        resetTabLoaded()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_at_spy, menu)
        // Until init has loaded a bean, the menu keeps its resource titles. After that, the first
        // item shows the untop title when top is 1 and the top title otherwise.
        if (::mBean.isInitialized) {
            if (mBean.top == 1) {
                menu.getItem(0).title = getString(R.string.cancle_top)
            } else {
                menu.getItem(0).title = getString(R.string.top)
            }
        }
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the query bean held by SpyAsinManager so it does not keep this screen's state
        // after it closes.
        SpyAsinManager.setQueryBean(null)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.delete_spy -> {
                if (!::mDelDialog.isInitialized) {
                    // Built once; the positive button reads mBean when it is pressed. A negative
                    // id only dismisses the dialog. Otherwise deletion runs, and its result closes
                    // the screen through the deleteResult observer.
                    mDelDialog = MaterialAlertDialogBuilder(this).setPositiveButton(getString(R.string.delete)) { dialog, _ ->
                        if (::mBean.isInitialized) {
                            if (mBean.id < 0) dialog.dismiss() else viewModel.delATSpyAsin(mBean.id)
                        }
                    }
                        .setMessage(getString(R.string.confirm_del_category))
                        .setNegativeButton(getString(R.string.common_cancel)) { dialog: DialogInterface, _ ->
                            dialog.dismiss()
                        }
                }
                mDelDialog.show()
                true
            }
            R.id.top -> {
                if (::mBean.isInitialized) {
                    // The dialog offered depends on mBean.top at click time: 1 asks to untop, and
                    // any other value asks to top. Either result comes back through
                    // toggleTopState.
                    if (mBean.top == 1) {
                        if (!::mUnTopDialog.isInitialized) {
                            mUnTopDialog = MaterialAlertDialogBuilder(this).setPositiveButton(getString(R.string.cancle_top)) { dialog, _ ->
                                if (::mBean.isInitialized) {
                                    if (mBean.id < 0) dialog.dismiss() else viewModel.unTopATSpyAsin(mBean.id)
                                }
                            }
                                .setMessage(getString(R.string.confirm_untop_asin))
                                .setNegativeButton(getString(R.string.common_cancel)) { dialog: DialogInterface, _ ->
                                    dialog.dismiss()
                                }
                        }
                        mUnTopDialog.show()
                    } else {
                        if (!::mTopDialog.isInitialized) {
                            mTopDialog = MaterialAlertDialogBuilder(this).setPositiveButton(getString(R.string.top)) { dialog, _ ->
                                if (::mBean.isInitialized) {
                                    if (mBean.id < 0) dialog.dismiss() else viewModel.topATSpyAsin(mBean.id)
                                }
                            }
                                .setMessage(getString(R.string.confirm_top_asin))
                                .setNegativeButton(getString(R.string.common_cancel)) { dialog: DialogInterface, _ ->
                                    dialog.dismiss()
                                }
                        }
                        mTopDialog.show()
                    }
                    true
                } else {
                    // Without a bean, the top action is left to the base class.
                    super.onOptionsItemSelected(item)
                }
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
