/*
 * Shows the current account's scan history, read as JSON from the default shared preferences.
 * initData creates both adapters, loads once, then subscribes to DataChangeEvent so each event
 * reloads the history; onDestroy disposes that subscription. Paid users see every entry in one
 * list. Other users see entries split by timeDifference into a free list and a fee list, each
 * shown only when it has entries.
 */
package com.garrotec.app.module.explore.history

import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.auth.PackageState
import app.base.RxEventBus
import app.event.DataChangeEvent
import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.databinding.LayoutExploreHistoryBinding
import com.garrotec.app.module.explore.ExploreScanBean
import com.garrotec.app.module.explore.search.ExploreSearchResultAdapter
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.pay.credit.ExplorePointsPackageActivity
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.DateFormatUtils as DateUtils
import com.garrotec.app.util.FilterRadioLabels
import com.google.common.reflect.TypeToken
import com.google.gson.Gson
import io.reactivex.disposables.Disposable

class ExploreHistoryActivity : BaseCoreActivity<LayoutExploreHistoryBinding>() {

    private lateinit var mFreeAdapter: ExploreSearchResultAdapter
    private lateinit var mFeeAdapter: ExploreSearchResultAdapter

    /**
     * The preference key is this prefix followed by the account's userId.
     */
    private val historyKeyPrefix = "asin_explore_history"
    private val freeList = arrayListOf<ExploreScanBean>()
    private val feeList = arrayListOf<ExploreScanBean>()
    private lateinit var disposables: Disposable

    private fun getHistoryList() {
        val sp = PreferenceManager.getDefaultSharedPreferences(this)

        val account = UserAccountManager.findCurrentAccount()
        // With no current account, the template writes "null" as the userId.
        val history = sp.getString("$historyKeyPrefix${account?.userId}", "")
        // A missing or empty value returns early, so the lists and views stay as they were.
        if (!TextUtils.isEmpty(history)) {
            // The anonymous TypeToken subclass keeps the element type, so Gson builds
            // ExploreScanBean items and not plain maps.
            val mHistoryList = Gson().fromJson<ArrayList<ExploreScanBean>>(history, object : TypeToken<List<ExploreScanBean>?>() {}.type)
            // Newest scan first. filter and removeAll keep that order in both lists.
            mHistoryList.sortByDescending { it.timeStamp }
            // Both lists are refilled on every reload, so they are cleared first to avoid
            // duplicates.
            freeList.clear()
            feeList.clear()

            // Paid users skip the split: everything goes to the free adapter and the fee section
            // is hidden.
            if (PackageState.isPaid()) {
                binding.llFee.visibility = View.GONE
                freeList.addAll(mHistoryList)
                mFreeAdapter.updateItems(freeList)
                return
            }
            // Read once so every entry is measured against the same moment.
            val current = DateUtils.currentTimeMillis()
            val freeData = mHistoryList.filter {
                // An entry with timeDifference 29 goes to the free list; one with 30 falls through
                // to the fee list.
                it.timeDifference(current) <= 29 }
            freeList.addAll(freeData)
            mHistoryList.removeAll(freeData)
            feeList.addAll(mHistoryList)
            // An empty section is hidden rather than shown with no rows.
            if (freeList.isEmpty()) {
                binding.rvFree.visibility = View.GONE
            } else {
                binding.rvFree.visibility = View.VISIBLE
                mFreeAdapter.updateItems(freeList)
            }
            if (feeList.isEmpty()) {
                binding.llFee.visibility = View.GONE
            } else {
                binding.llFee.visibility = View.VISIBLE
                mFeeAdapter.updateItems(feeList)
            }
        }
    }

    override fun initToolbar() {
        super.initToolbar()
        titleView.text = getString(R.string._ADBUDGET_PAGE_HISTORY_LIST)
        // The top-up menu is shown only to users without a paid package.
        rightMenu.visibility = if (PackageState.isPaid()) View.GONE else View.VISIBLE
        rightMenu.text = FilterRadioLabels.getLocalizedString(R.string.tokenpoint_topup)
        rightMenu.setOnClickListener {
            Ama4sellerUtils.logItemClick("商品探索", "72006", "前往金币充值")
            startActivity(Intent(this, ExplorePointsPackageActivity::class.java))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // onDestroy can run before initData assigns the subscription, and reading an unset
        // lateinit would throw.
        if (::disposables.isInitialized) {
            if (!disposables.isDisposed) {
                disposables.dispose()
            }
        }
    }

    override fun initData() {
        // Both adapters must exist before getHistoryList, which writes to them.
        mFreeAdapter = ExploreSearchResultAdapter(this, "", true, false)
        mFeeAdapter = ExploreSearchResultAdapter(this, "", false, false)

        binding.rvFree.layoutManager = LinearLayoutManager(this)
        binding.rvFree.adapter = mFreeAdapter

        binding.rvFee.layoutManager = LinearLayoutManager(this)
        binding.rvFee.adapter = mFeeAdapter

        // The label is formatted with 30.
        binding.tvLabel.text = String.format(FilterRadioLabels.getLocalizedString(R.string._COMMON_NOTI_OVER_DATE), 30)

        getHistoryList()

        // Kept so onDestroy can dispose it; each DataChangeEvent runs the full reload again.
        disposables = RxEventBus.observeEvents(DataChangeEvent::class.java)
            .subscribe {
                getHistoryList()
            }
    }

}
