/*
 * Shows an analysis screen for a single product: a header, a date-scope radio group, and a tabbed
 * pager of overview, trend and purchase fragments. init relies on the fields that initFromIntent
 * fills from the launch extras, and it builds both the header and the pager from them. The
 * activity serves as the date group's refresh callback, and it also refreshes itself after a
 * custom date range comes back from the date picker. refresh reloads only the fragments the pager
 * has already created. bindSalesProfile is public and sets the stock and refund badges from a
 * profile bean.
 */
package com.garrotec.app.module.product.asin

import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.garrotec.app.R
import com.garrotec.app.base.BaseAsinBean
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.analysis.salesprofit.bean.SalesProfileBean
import com.garrotec.app.module.datepicker.DatePickerActivity
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import asinfragment.OverviewFragment
import asinfragment.SaleFragment
import com.garrotec.app.module.flow.TrendFragment
import com.garrotec.app.util.Ama4sellerUtils as AmazonNavigator
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.garrotec.app.widget.MultiRowsRadioGroup
import com.google.android.material.tabs.TabLayout
import app.event.FilterCallback as Refreshable

class ProductAsinActivity : BaseCoreActivity(), Refreshable {
    /**
     * Each of these getters calls findViewById on every access, so the view is looked up again
     * each time instead of being cached.
     */
    private val action get() = findViewById<TextView>(R.id.action)
    private val days_group get() = findViewById<MultiRowsRadioGroup>(R.id.days_group)
    private val img get() = findViewById<ImageView>(R.id.img)
    private val label_one get() = findViewById<TextView>(R.id.label_one)
    private val label_two get() = findViewById<TextView>(R.id.label_two)
    private val label_three get() = findViewById<TextView>(R.id.label_three)
    private val mTab get() = findViewById<TabLayout>(R.id.mTab)
    private val mViewPager get() = findViewById<ViewPager>(R.id.mViewPager)
    private val name get() = findViewById<TextView>(R.id.name)
    private val quantity_status get() = findViewById<TextView>(R.id.quantity_status)
    private val refund_change get() = findViewById<TextView>(R.id.refund_change)
    private val refund_status get() = findViewById<TextView>(R.id.refund_status)
    private val refund_updown get() = findViewById<ImageView>(R.id.refund_updown)
    private val self_define_day get() = findViewById<RadioButton>(R.id.self_define_day)
    /**
     * The pager adapter creates these fragments lazily, so each stays null until its page is first
     * requested; refresh skips the null ones.
     */
    private var overviewFragment: OverviewFragment? = null
    private var trendFragment: TrendFragment? = null
    private var saleFragment: SaleFragment? = null

    private var rating = 0f
    /**
     * This default matches the fallback used for the product_status extra in initFromIntent.
     */
    private var productStatus = 20
    /**
     * Other classes can read this, but only this activity replaces it.
     */
    var asinHead = BaseAsinBean()
        private set
    private var asin = ""
    /**
     * onActivityResult changes scope, startDate and endDate in place when a custom range is
     * picked.
     */
    var intentTime = IntentTimeBean()
        private set
    private var showRating = false
    override fun getLayoutId(): Int {
        return R.layout.activity_product_asin_analysis
    }

    /**
     * Reloads only the fragments that have been created, so pages never opened are left alone
     * until the pager builds them.
     */
    override fun refresh() {
        overviewFragment?.reload()
        trendFragment?.reload()
        saleFragment?.reload()
    }

    override fun initFromIntent() {
        super.initFromIntent()
        // Missing extras fall back to fresh default beans, so asinHead and intentTime are never
        // null.
        intentTime = intent.getParcelableExtra("intent_time") ?: IntentTimeBean()
        asinHead = intent.getParcelableExtra("intent_head") ?: BaseAsinBean()
        rating = intent.getFloatExtra("product_rating", 0f)
        productStatus = intent.getIntExtra("product_status", 20)
        showRating = intent.getBooleanExtra("is_show_rating", false)
    }

    override fun setupTitle() {
        super.setupTitle()
        getTitleView().text = getString(R.string.title_product_analysis)
    }

    override fun init() {
        // setHeader fills the header views and returns the asin, which openAmazonPage later uses
        // to build the store URL.
        asin = asinHead.setHeader(label_one, label_two, label_three, name, img)
        action.setOnClickListener { openAmazonPage(it) }
        days_group.setDefaultDateScope(intentTime)
        // Registers this activity as the Refreshable, so a change of date scope in the group
        // triggers refresh.
        days_group.setRefresh(null, this)
        mViewPager.adapter =
            object : FragmentPagerAdapter(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                // SKU products get two tabs (overview, purchase); other products get three, with
                // sales trend in the middle.
                private val titles =
                    if (asinHead.isSku)
                        arrayOf(getString(R.string.tab_overview), getString(R.string.tab_purchase))
                    else
                        arrayOf(getString(R.string.tab_overview), getString(R.string.tab_sales_trend), getString(R.string.tab_purchase))
                override fun getCount() = titles.size
                override fun getItem(position: Int): Fragment {
                    // Position 1 is the sale fragment for a SKU and the trend fragment otherwise.
                    // Position 2 only exists when there are three tabs, which means non-SKU, and
                    // any other position yields the overview.
                    return when (position) {
                        1 -> {
                            if (asinHead.isSku) {
                                if (saleFragment == null) {
                                    saleFragment = SaleFragment()
                                }
                                // The non-null assertion holds because the field was set just
                                // above whenever it was null.
                                saleFragment!!
                            } else {
                                if (trendFragment == null) {
                                    trendFragment = TrendFragment()
                                }
                                trendFragment!!
                            }
                        }
                        2 -> {
                            if (saleFragment == null) {
                                saleFragment = SaleFragment()
                            }
                            saleFragment!!
                        }
                        else -> {
                            if (overviewFragment == null) {
                                // Only the overview receives the rating, status and showRating
                                // values taken from the intent.
                                overviewFragment = OverviewFragment.newInstance(rating, productStatus, showRating)
                            }
                            overviewFragment!!
                        }

                    }
                }
                override fun getPageTitle(position: Int): CharSequence? {
                    return titles[position]
                }
            }
        mTab.setupWithViewPager(mViewPager)
        // The limit is at least the page count minus one (2 pages with limit 2, 3 pages with limit
        // 3), so every tab stays in memory once it has been created.
        mViewPager.offscreenPageLimit = if (asinHead.isSku) 2 else 3
        // 自定义时间初始化跳转时间选择器
        self_define_day.setOnClickListener { openDatePicker(it) }
    }

    /**
     * A null profile hides both badges and leaves the refund arrow and change text as they were.
     */
    fun bindSalesProfile(profileBean: SalesProfileBean?) {
        if (profileBean == null) {
            quantity_status.visibility = View.GONE
            refund_status.visibility = View.GONE
        } else {
            if (profileBean.refundUp) {
                refund_updown.setImageResource(R.drawable.ic_arrow_upward)
            } else {
                refund_updown.setImageResource(R.drawable.ic_arrow_downward)
            }
            refund_change.text = profileBean.refundChange
            // -1 shows a red not-enough badge, 1 shows a yellow overstock badge, and 0 hides the
            // badge; any other value leaves the badge unchanged.
            when (profileBean.quantityStatus) {
                -1 -> {
                    quantity_status.visibility = View.VISIBLE
                    quantity_status.text = getString(R.string.not_enough)
                    quantity_status.setBackgroundResource(R.drawable.shape_sales_quantity_red)
                    quantity_status.setTextColor(ContextCompat.getColor(this, R.color.primary_red))
                }
                1 -> {
                    quantity_status.visibility = View.VISIBLE
                    quantity_status.text = getString(R.string.over_stock)
                    quantity_status.setBackgroundResource(R.drawable.shape_sales_quantity_yellow)
                    quantity_status.setTextColor(ContextCompat.getColor(this, R.color.primary_yellow))
                }
                0 -> {
                    quantity_status.visibility = View.GONE
                }
            }
            // Only 1 shows the high refund rate badge, -1 and 0 hide it, and other values leave it
            // as it was.
            when (profileBean.refundStatus) {
                1 -> {
                    refund_status.visibility = View.VISIBLE
                    refund_status.text = getString(R.string.high_order_refund_rate)
                }
                -1, 0 -> {
                    refund_status.visibility = View.GONE
                }
            }
        }
    }

    // 从亚马逊页面打开
    private fun openAmazonPage(view: View) {
        // With no current account, an empty string is passed to openUrl.
        AmazonNavigator.openUrl(this, UserAccountManager.getCurrentAccount()?.getAmazonUrl(asin) ?: "")
    }

    private fun openDatePicker(view: View) {
        val intent = Intent(this, DatePickerActivity::class.java)
        intent.putExtra("arg_intent_package", "business")
        // The picker is started with request code 1000 and the extra that marks it as the business
        // package.
        startActivityForResult(intent, 1000)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Only a result code of 1000 that carries data is handled here; the request code is not
        // checked.
        if (resultCode == 1000 && intent != null) {
            var startDate = ""
            var endDate = ""
            try {
                // If either date extra is missing, the method returns early, leaving intentTime,
                // the label and the fragments unchanged.
                startDate = intent.getStringExtra("START_DATE") ?: return
                endDate = intent.getStringExtra("END_DATE") ?: return
            } catch (_: Exception) {
            }
            // Setting scope to false switches intentTime from a preset scope to the custom start
            // and end dates set below.
            intentTime.scope = false
            intentTime.startDate = startDate
            intentTime.endDate = endDate
            self_define_day.text =
                String.format(
                    getString(R.string.start_end_date),
                    intentTime.startDate,
                    intentTime.endDate
                )
            // Reloads the created fragments so they pick up the new range.
            refresh()
        }
    }

}
