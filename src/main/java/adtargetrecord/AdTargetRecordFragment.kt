/*
 * Shows the paged change history of one ad target or keyword, chosen by intent extras, and keeps
 * its date range in step with sibling ad fragments through RxEventBus. Given a non-empty target
 * JSON, prepareSortParameters reads the extras and builds the view model, adapter, pull-to-refresh
 * and event subscription. refreshData then reloads, scrolls to the top and lets refreshView send
 * the query with the current page and dates. Date choices made here are posted as
 * AdTimeFragmentHolder events, and events from other fragments replace timeBean and reload.
 */
package adtargetrecord

import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.garrotec.app.R
import com.garrotec.app.base.SortParameterBean
import com.garrotec.app.databinding.LayoutAdTargetDetailRecordFragmentBinding
import com.garrotec.app.module.analysis.ad.manager.AdManagerBean
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.analysis.ad.manager.target.detail.record.AdTargetRecordBean
import com.garrotec.app.module.datepicker.DatePickerActivity
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.google.gson.Gson
import io.reactivex.disposables.Disposable
import app.event.AdTimeFragmentHolder
import app.base.RxEventBus
import app.base.SortFilterFragment

class AdTargetRecordFragment : SortFilterFragment<AdTargetRecordBean, LayoutAdTargetDetailRecordFragmentBinding>(){

    private var mEmpty:View?=null

    private var disposables: Disposable? = null

    private var timeJson = ""
    private var adManager = AdManagerBean()

    private var isKeyword = false

    override fun bindEvents() {

    }

    /**
     * Clearing or creating the list first means repeated calls leave exactly one date selector
     * entry.
     */
    override fun prepareTimeBean() {
        if (isSortParameterBeansInitialized()){
            sortParameterBeans.clear()
        }else{
            sortParameterBeans = arrayListOf()
        }
        sortParameterBeans.add(SortParameterBean().apply {
            inflaterLayoutId = R.layout.layout_sort_ad_date_select
            hostActionId = R.id.tv_filter
            groupId = R.id.days_group
            outside = R.id.date_type_outside
        })
    }


    /**
     * Preset ids map to dateScope as days back: today 0, yesterday 1, then 7, 15 and 30. Each
     * preset sets scope and posts the new time for other fragments before the list reloads.
     */
    override fun onDateScopeChosen(checkedId: Int) {
        if (checkedId==R.id.last_today){
            timeBean.dateScope = 0
            timeBean.scope = true
            RxEventBus.postEvent(AdTimeFragmentHolder(this,timeBean))
        }else if (checkedId==R.id.last_yester_day){
            timeBean.dateScope = 1
            timeBean.scope = true
            RxEventBus.postEvent(AdTimeFragmentHolder(this,timeBean))
        }else if (checkedId==R.id.last_seven_day){
            timeBean.dateScope = 7
            timeBean.scope = true
            RxEventBus.postEvent(AdTimeFragmentHolder(this,timeBean))
        }else if (checkedId==R.id.last_fifteen_day){
            timeBean.dateScope = 15
            timeBean.scope = true
            RxEventBus.postEvent(AdTimeFragmentHolder(this,timeBean))
        }else if (checkedId==R.id.last_thirty_day){
            timeBean.dateScope = 30
            timeBean.scope = true
            RxEventBus.postEvent(AdTimeFragmentHolder(this,timeBean))
        }else if (checkedId==R.id.self_define_day){
            val intent = Intent(requireContext(), DatePickerActivity::class.java)
            intent.putExtra("arg_intent_package", "ad")
            val currentAccount = UserAccountManager.getCurrentAccount()
            // The picker is limited to 541 days only when showAdArchiveView() returns false; with
            // no account or no user info there is no limit.
            if (currentAccount != null && currentAccount.userInfo != null && !currentAccount.userInfo.showAdArchiveView()) {
                intent.putExtra("limit_day", 541)
            }
            startActivityForResult(intent, 1000)
        }

        // the custom range is applied once the date picker returns
        if (checkedId!=R.id.self_define_day){
            refreshData()
        }
    }

    private fun refreshData(){
        reload()
        binding.list.smoothScrollToPosition(0)
        refreshView()
    }

    override fun onDateRangeChanged() {
        super.onDateRangeChanged()
        refreshData()
        RxEventBus.postEvent(AdTimeFragmentHolder(this,timeBean))
    }

    override fun prepareSortParameters() {

        // Without a time extra, the list starts at the last 7 days.
        timeBean = activity?.intent?.getParcelableExtra("time") ?: IntentTimeBean().apply {
            dateScope = 7
        }

        isKeyword = activity?.intent?.getBooleanExtra("is_keyword",false)?:false

        // The let body runs only when string_json is present, and the return inside it leaves
        // prepareSortParameters. With no JSON or an empty one, the view model, adapter and
        // listeners are never set up.
        activity?.intent?.getStringExtra("string_json")?.let {
            this.timeJson = it
            if (timeJson.isEmpty()){
                return
            }
            // NewInstanceFactory.create builds a fresh view model directly rather than through a
            // ViewModelStore, so it is not kept across configuration changes.
            viewModel = ViewModelProvider.NewInstanceFactory().create(AdTargetRecordViewModel::class.java)
            adManager = Gson().fromJson(timeJson,AdManagerBean::class.java)

            val currentAccount = UserAccountManager.getCurrentAccount()

            // Rows get the current account's marketplace id, or an empty string when there is no
            // account.
            adapter = AdTargetRecordAdapter(requireContext(),currentAccount?.marketPlaceId?:"")
            binding.list.layoutManager = LinearLayoutManager(requireContext())
            binding.list.adapter = adapter
            setupList(binding.list)

            binding.refreshLoading.setOnRefreshListener {
                refreshData()
            }

            disposables = RxEventBus.observeEvents(AdTimeFragmentHolder::class.java).subscribe{
                // skip time changes posted by this kind of fragment
                if (it.fragment is AdTargetRecordFragment) return@subscribe

                this.timeBean = it.timeBean
                refreshData()
            }
        }
    }

    /**
     * Disposing with the view stops events from calling refreshData after the view is destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        disposables?.apply {
            if (!isDisposed){
                dispose()
            }
        }
    }

    /**
     * One map is reused across refreshes, and loadAdRecords adds startDate and endDate to it, so
     * each call overwrites these keys.
     */
    private val queryParams = HashMap<String,Any>()

    override fun refreshView() {
        updateDateHostText(binding.tvFilter)

        // The is_keyword extra picks which entity type's history is requested.
        queryParams["entityType"] = if(isKeyword) "KEYWORD" else "PRODUCT_TARGETING"
        queryParams["campaignId"] = adManager.campaignId
        queryParams["targetId"] = adManager.id
        // page comes from the base fragment; each page holds 10 records.
        queryParams["currentPage"] = page
        queryParams["pageSize"] = 10

        (viewModel as AdTargetRecordViewModel).loadAdRecords(queryParams,timeBean)
        // The spinner stays on until hideLoading or showEmptyState clears it.
        binding.refreshLoading.isRefreshing = true
    }

    override fun showList() {
        mEmpty?.visibility = View.GONE
        binding.list.visibility = View.VISIBLE
    }

    /**
     * Errors reuse the empty layout.
     */
    override fun showError() {
        showEmptyState()
    }

    /**
     * The empty view is inflated on first use and kept in mEmpty; later calls only make it visible
     * again.
     */
    override fun showEmptyState() {
        binding.refreshLoading.isRefreshing = false
        if (mEmpty==null){
            mEmpty = binding.empty.inflate()
        }else{
            mEmpty?.visibility = View.VISIBLE
        }
        binding.list.visibility = View.GONE
    }

    override fun hideLoading() {
        binding.refreshLoading.isRefreshing = false
    }

}
