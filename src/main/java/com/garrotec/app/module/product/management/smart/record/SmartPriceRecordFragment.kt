/*
 * Shows two tabs of smart pricing history, one from CompetitorRecordFragment and one from
 * TimeRecordFragment, above a filter bar holding a date range and a product search box. loadData
 * builds both tabs and gives them the same three filters: the IntentTimeBean date range, the
 * search key and the marketplace id resolved from the current account. Each later change, whether
 * a picked range, a submitted or cleared search, or an account switch, updates the matching field
 * and calls updateFragments, which copies all three filters into both tabs and makes each reload.
 * loadData must run before any of these, since updateFragments reads the lateinit tab fields.
 */
package com.garrotec.app.module.product.management.smart.record

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import app.base.BaseBindingFragment
import app.base.PageFragmentAdapter
import app.base.RxEventBus
import app.chart.TabStyler
import app.event.SmartPriceChangedEvent
import app.smartpricerecord.SmartPriceRecordFragment as CompetitorRecordFragment
import app.smartpricerecord.TimeRecordFragment
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutSmartActionRecordBinding
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.datepicker.DatePickerActivity
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.DateUtil as ShopDateUtils
import com.garrotec.app.util.FilterRadioLabels
import com.google.android.material.tabs.TabLayout
import contract.IntentContract
import io.reactivex.disposables.Disposable

class SmartPriceRecordFragment : BaseBindingFragment<LayoutSmartActionRecordBinding>() {


    /**
     * Assigned only in loadData; updateFragments needs both to be set.
     */
    private lateinit var mCompetitorRecordFragment: CompetitorRecordFragment
    private lateinit var mTimeRecordFragment: TimeRecordFragment

    //其他的公用
    private var startActivityForResultLauncher: ActivityResultLauncher<Intent>? = null

    private lateinit var timeBean: IntentTimeBean
    private var disposables: Disposable? = null

    private var searchKey: String =""

    /**
     * Holds the marketplace id looked up from the current account's shop; it goes to the
     * competitor tab as marketplaceId and to the time tab as timeZone.
     */
    private var shopName = ""

    companion object {
        /**
         * The key travels in the arguments bundle under "searchKey", which loadData reads back, so
         * it is kept when the system recreates the fragment.
         */
        fun newInstance(searchKey: String): SmartPriceRecordFragment {
            val smartPriceFragment = SmartPriceRecordFragment()
            val b = Bundle()
            b.putString("searchKey",searchKey)
            smartPriceFragment.arguments = b
            return smartPriceFragment
        }
    }

    /**
     * Opens DatePickerActivity with "operation" under arg_intent_package; the result returns
     * through the launcher registered in loadData to onDatePicked.
     */
    private fun openDatePicker(view: View) {
        if (startActivityForResultLauncher != null) {
            val intent: Intent = Intent(requireContext(), DatePickerActivity::class.java)
            intent.putExtra("arg_intent_package", "operation")
            startActivityForResultLauncher?.launch(intent);
        }
    }

    /** 日期选择结果 */
    private fun onDatePicked(result: ActivityResult) {
        // Any result code other than 1000, or a missing START_DATE or END_DATE extra, leaves the
        // current range and the tabs unchanged.
        if (result.resultCode == 1000) {
            val startDate: String = result.data?.getStringExtra("START_DATE") ?: return
            val endDate: String = result.data?.getStringExtra("END_DATE") ?: return
            if (!(this::timeBean.isInitialized)) timeBean = IntentTimeBean()
            timeBean.scope = false
            timeBean.startDate = startDate
            timeBean.endDate = endDate
            binding.clFilter.tvFilter1
                    .text = String.format(getString(R.string.start_to_end), timeBean.startDate, timeBean.endDate)
            updateFragments()
        }
    }

    /** 调整了账号之后 */
    private fun onSmartPriceChanged(event: SmartPriceChangedEvent) {
        val accountBean = UserAccountManager.getCurrentAccount();
        // With no current account the lookup is made with -1 as the shop id.
        shopName = UserAccountManager.getMarketplaceIdByShopId(accountBean?.localShopId ?: -1)
        updateFragments()
    }

    /********************以下搜索框设置*********************/
    /** 搜索框清空按钮 */
    private fun clearSearch(view: View) {
        // Setting empty text fires the watcher from bindEvents, which resets searchKey and reloads
        // both tabs.
        binding.clFilter.etSearch.setText("")
    }

    /** 设置搜索框搜索按钮的监听 */
    private fun onSearchAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // Only the keyboard search action is handled; returning false for other actions or for
        // blank input leaves the editor's default handling in place.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            val inputMethodManager = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // The keyboard is hidden even when the input then turns out to be blank.
            inputMethodManager.hideSoftInputFromWindow(binding.clFilter.etSearch.windowToken, 0)
            val searchString = binding.clFilter.etSearch.text
            if (TextUtils.isEmpty(searchString?.trim().toString())) {
                return false
            }
            // The text is stored trimmed, so "  shoes " searches for "shoes".
            searchKey = searchString.toString().trim()
            updateFragments()
            return true
        }
        return false
    }

    /**
     * 刷新Fragment
     */
    private fun updateFragments() {
        // Both tabs receive the same values every time, and then each starts its own reload.
        mCompetitorRecordFragment.timeBean = timeBean
        mCompetitorRecordFragment.searchKey = searchKey
        mCompetitorRecordFragment.marketplaceId = shopName
        mCompetitorRecordFragment.refreshRecords()
        mTimeRecordFragment.intentTime = timeBean
        mTimeRecordFragment.searchKey = searchKey
        mTimeRecordFragment.timeZone = shopName
        mTimeRecordFragment.reloadData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (disposables != null && !disposables!!.isDisposed) {
            disposables?.dispose()
        }
    }

    override fun bindEvents() {
        // Only the date label and the search box of the filter bar are used here, so the other two
        // filters are hidden.
        binding.clFilter.tvFilter2.visibility = View.GONE
        binding.clFilter.tvFilter3.visibility = View.GONE
        binding.clFilter.llEdit.visibility = View.VISIBLE
        binding.clFilter.etSearch.hint = FilterRadioLabels.getLocalizedString(R.string._COMMON_PLACEHOLDER_SEARCH_PRODUCT)
        binding.clFilter.etSearch.addTextChangedListener(object : TextWatcher {
            //文本改变后，清空按钮的显示和列表关闭
            override fun afterTextChanged(editable: Editable?) {
                val searchString = binding.clFilter.etSearch.text
                // Whitespace-only text counts as empty: the cancel icon is hidden and the search
                // is dropped at once, while non-empty text filters nothing until the search action
                // is pressed.
                if (TextUtils.isEmpty(searchString?.trim().toString())) {
                    binding.clFilter.ivCancel.visibility = View.GONE
                    searchKey = ""
                    updateFragments()
                } else {
                    binding.clFilter.ivCancel.visibility = View.VISIBLE
                }
            }

            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        binding.clFilter.ivCancel.setOnClickListener {
            clearSearch(it)
        }
        binding.clFilter.etSearch.setOnEditorActionListener { view, actionId, event -> onSearchAction(view, actionId, event) }
    }


    override fun loadData() {

        if (!(this::timeBean.isInitialized)) timeBean = IntentTimeBean()
        // Reads back the key that newInstance stored; a missing bundle or key gives an empty
        // search.
        searchKey= arguments?.getString("searchKey")?:""
        timeBean.scope = false
        // The default range ends at the shop date from ShopDateUtils and starts at the date
        // getDaysAgoFromShopDate returns for 6.
        timeBean.startDate = ShopDateUtils.getDaysAgoFromShopDate(6)
        timeBean.endDate = ShopDateUtils.getShopDate()
        val accountBean = UserAccountManager.getCurrentAccount();
        shopName = UserAccountManager.getMarketplaceIdByShopId(accountBean?.localShopId ?: -1)


        mCompetitorRecordFragment = CompetitorRecordFragment()
        mCompetitorRecordFragment.timeBean = timeBean
        mCompetitorRecordFragment.searchKey = searchKey
        mCompetitorRecordFragment.marketplaceId = shopName
        mTimeRecordFragment = TimeRecordFragment()
        mTimeRecordFragment.intentTime = timeBean
        mTimeRecordFragment.searchKey = searchKey
        mTimeRecordFragment.timeZone = shopName
        // Tab order follows list order: index 0 is the competitor history and index 1 the
        // scheduling history, matching the order of the titles below.
        val mFragments: MutableList<Fragment> = mutableListOf()
        val fragmentAdapter: PageFragmentAdapter = PageFragmentAdapter(childFragmentManager)


        mFragments.add(mCompetitorRecordFragment)
        mFragments.add(mTimeRecordFragment)




        val tabArray =
                arrayOf(FilterRadioLabels.getLocalizedString(R.string._SMART_PRICE_BUYER_HISTORY),
                        FilterRadioLabels.getLocalizedString(R.string._SMART_PRICE_SCHEDULING_HISTORY))
        fragmentAdapter.setTitles(ArrayList(tabArray.toList()))
        fragmentAdapter.setDatas(ArrayList(mFragments))
        binding.page.mViewPager.adapter = fragmentAdapter
        // With the limit equal to the page count, 2, the ViewPager keeps both tab pages alive
        // while they are off-screen.
        binding.page.mViewPager.offscreenPageLimit = mFragments.size
        binding.page.mTab.setupWithViewPager(binding.page.mViewPager)

        // 初始化时改变
        TabStyler.configureTabs(requireContext(), binding.page.mTab, true, true, object : TabStyler.TabSelectedListener {
            // Selecting a tab needs no extra work here, because setupWithViewPager already
            // switches the page.
            override fun onTabSelected(tab: TabLayout.Tab) {
            }
        })

        binding.clFilter.tvFilter1.text = String.format(getString(R.string.start_to_end), timeBean.startDate, timeBean.endDate)
        // Puts an incoming key into the box, so the user sees the filter the tabs were already
        // given.
        if(searchKey.isNotEmpty()){
            binding.clFilter.etSearch.setText(searchKey)
        }
        //设置监听事件
        binding.clFilter.tvFilter1.setOnClickListener {
            openDatePicker(it)
        }
        startActivityForResultLauncher = registerForActivityResult(IntentContract()) { result: ActivityResult ->
            onDatePicked(result)
        }
        // An account switch resolves the marketplace again and reloads both tabs. The subscription
        // is disposed in onDestroyView.
        disposables = RxEventBus.observeEvents(SmartPriceChangedEvent::class.java)
                .subscribe { event: SmartPriceChangedEvent -> onSmartPriceChanged(event) }
    }

    override fun refreshView() {

    }

}
