/*
 * Hosts a two-tab pager with a product-info list and a compare-history list, plus a shop-filter
 * popup and a search box. Tab selection, shop confirmation, search and clearing the search all go
 * through showFragment, which refreshes the current tab's page once. The field list fragments
 * records which pages have already been refreshed. Emptying it forces the next showFragment call
 * to refresh again.
 */
package com.garrotec.app.module.competitoralert

import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.base.PageFragmentAdapter
import app.chart.TabStyler
import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.databinding.LayoutShipmentManagementBinding
import com.garrotec.app.module.pool.competitor.AddPoolManagerActivity
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.FilterRadioLabels
import com.google.android.material.tabs.TabLayout
import app.listingcompare.CompetitorAlertFragment
import app.listingcompare.MultiListingCompareFragment
import app.shop.select.ShopSelectPopup

class CompetitorAlertActivity : BaseCoreActivity<LayoutShipmentManagementBinding>() {

    /**
     * Index of the selected tab. It is set by the tab listener and read by showFragment: 0 means
     * the alert page, and any other value means the compare page.
     */
    private var tabPosition = 0
    /**
     * Pages already refreshed since the last clear. showFragment refreshes a page only when it is
     * absent here, then adds it.
     */
    private val fragments = ArrayList<Fragment>()
    /**
     * Trimmed search text, captured on every showFragment call. Other classes can read it but only
     * this activity writes it.
     */
    var searchKeyword: String = ""
        private set
    private lateinit var mCompetitorSettingFragment: MultiListingCompareFragment
    private lateinit var mAlertFragment: CompetitorAlertFragment
    private lateinit var pop: ShopSelectPopup

    override fun initToolbar() {
        super.initToolbar()

        titleView.text = FilterRadioLabels.getLocalizedString(R.string._ROUTER_NAME_FOLLOW)
        rightIcon.visibility = View.VISIBLE
        rightIcon.setImageResource(R.drawable.icon_home_plus_black)
        rightIcon.setOnClickListener {
            startActivity(Intent(this, AddPoolManagerActivity::class.java))
            // 打开添加监控的界面
        }

        // The back arrow first closes an open shop popup. Only a second press, with the popup
        // closed, finishes the activity.
        toolBar.setNavigationOnClickListener {
            if (::pop.isInitialized && pop.isShowing) {
                pop.dismiss()
            } else {
                onBeforeFinish()
                hideKeyboard()
                finish()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        UserAccountManager.setSelectedShopIds("")
    }

    private fun initPopup() {
        pop = ShopSelectPopup(this, "review-alert")
        pop.setDropdownView(binding.filter.tvFilter1)
        pop.setCallback(object : ShopSelectPopup.OnConfirmListener {
            // Any confirmed shop change empties the refreshed set, so the visible tab reloads for
            // the new shops.
            override fun onConfirm(sum: String?, content: String?) {
                fragments.clear()
                showFragment()
            }
        })
        binding.filter.tvFilter1.setOnClickListener {
            togglePopup()
        }
    }

    private fun togglePopup() {
        // This only opens the popup and never closes it. reset runs before each showing.
        if (::pop.isInitialized && !pop.isShowing) {
            pop.reset()
            pop.showAt(toolBar)
        }
    }

    override fun initData() {
        // Only the shop filter and the search box stay visible in this filter bar.
        binding.filter.tvFilter2.visibility = View.GONE
        binding.filter.tvFilter3.visibility = View.GONE
        // 搜索
        binding.filter.llEdit.visibility = View.VISIBLE
        // The popup must exist before the tab setup below, because showFragment can run from its
        // callback.
        initSearch()
        initPopup()

        // 设置listing
        mAlertFragment = CompetitorAlertFragment()
        mCompetitorSettingFragment = MultiListingCompareFragment()
        val fragments = ArrayList<Fragment>()
        val adapter = PageFragmentAdapter(supportFragmentManager)
        fragments.addAll(arrayListOf(mAlertFragment, mCompetitorSettingFragment))
        val list = arrayOf(FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_PRODUCT_INFO), FilterRadioLabels.getLocalizedString(R.string._FOLLOW_HISTORY_DIALOG_TITLE))
        adapter.titles = ArrayList(list.toMutableList())
        // The activity's list is seeded with both pages. So until a search, clear or shop confirm
        // empties it, switching tabs refreshes nothing.
        this.fragments.addAll(fragments)
        adapter.datas = fragments
        binding.mViewPager.adapter = adapter
        // With a limit of 2, both pages stay alive, so switching tabs never recreates them.
        binding.mViewPager.offscreenPageLimit = fragments.size
        TabStyler.configureTabs(this, binding.mTab, autoClear = false, isBold = true, listener = object : TabStyler.TabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Example: selecting tab 1 after a clear sets tabPosition to 1. The compare page
                // then refreshes once, and reselecting tab 1 does nothing further.
                tabPosition = tab.position
                showFragment()
            }
        })
        binding.mTab.setupWithViewPager(binding.mViewPager)
    }

    private fun showFragment() {
        searchKeyword = binding.filter.etSearch.text?.trim().toString()
        // Only the page on the current tab is refreshed. The other one waits until its tab is
        // selected while it is still absent from the list.
        if (tabPosition == 0) {
            // 添加提醒fragment
            if (::mAlertFragment.isInitialized && !fragments.contains(mAlertFragment)) {
                // The list scrolls to the top before it is marked as refreshed, so new results
                // start at the first row.
                mAlertFragment.scrollToTop()
                fragments.add(mAlertFragment)
            }
        } else {
            // 设置listing对比fragment
            if (::mCompetitorSettingFragment.isInitialized && !fragments.contains(mCompetitorSettingFragment)) {
                mCompetitorSettingFragment.refresh()
                fragments.add(mCompetitorSettingFragment)
            }
        }
    }

    private fun initSearch() {
        // 搜索
        binding.filter.etSearch.setHint(FilterRadioLabels.getLocalizedString(R.string._COMMON_PLACEHOLDER_SEARCH_PRODUCT))
        binding.filter.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(sequence: CharSequence?, i: Int, i1: Int, i2: Int) {
            }

            override fun onTextChanged(sequence: CharSequence?, i: Int, i1: Int, i2: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                val content = binding.filter.etSearch.text?.trim().toString()
                // An emptied box restores the unfiltered list at once. Typing text only shows the
                // cancel icon, and the actual search waits for the keyboard's search action.
                if (TextUtils.isEmpty(content)) {
                    binding.filter.ivCancel.visibility = View.GONE
                    fragments.clear()
                    showFragment()
                } else {
                    binding.filter.ivCancel.visibility = View.VISIBLE
                }
            }
        })
        binding.filter.ivCancel.setOnClickListener {
            // Setting empty text triggers afterTextChanged, and that performs the refresh.
            binding.filter.etSearch.setText("")

        }
        //搜索监听
        binding.filter.etSearch.setOnEditorActionListener { _: TextView?, actionId: Int, _: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // 隐藏软键盘
                val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(binding.filter.etSearch.windowToken, 0)
                // A blank query returns false, so the event is not consumed and no search happens.
                if (TextUtils.isEmpty(binding.filter.etSearch.text?.trim().toString())) {
                    return@setOnEditorActionListener false
                }
                // The refreshed set is emptied so the current tab reloads with the new keyword.
                fragments.clear()
                // 搜索,显示列表
                showFragment()
                return@setOnEditorActionListener true
            }
            false
        }
    }

}
