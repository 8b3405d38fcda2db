/*
 * Shows a paged, pull-to-refresh list of audiences for one campaign. The campaign id comes from
 * the host activity's intent, and the date range and time zone come from the parent tab fragment
 * when there is one. initAdapter wires up the adapter, view model, refresh gesture and two
 * event-bus subscriptions, then requests the first page. refreshView sends the shared queryMap to
 * AdAudienceViewModel, and the base page class drives showList, showEmptyState and hideLoading
 * from the results. Tapping a row opens the detail screen with the same campaign, range and zone.
 */
package ad.audience

import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.garrotec.app.databinding.LayoutAdPlacementBinding
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.analysis.ad.manager.audience.AdAudienceBean
import com.garrotec.app.module.analysis.ad.manager.audience.detail.AdAudienceDetailActivity
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import ad.placement.AdPlacementTabFragment
import app.base.BasePageFragment
import app.base.RxEventBus
import app.event.AdTimeFragmentArgs
import app.event.NameChangeEvent
import io.reactivex.disposables.Disposable

class AdAudienceFragment : BasePageFragment<AdAudienceBean, LayoutAdPlacementBinding>() {
    /**
     * Zero or less means no campaign was passed, and both loading and row taps are then skipped.
     */
    private var campaignId = 0L
    private lateinit var timeBean: IntentTimeBean
    private var timeZone = "America/Los_Angeles"
    private var timeChange: Disposable? = null
    private var settingChange: Disposable? = null
    private var emptyT: View? = null
    /**
     * One map is reused for every request, and the view model adds its campaign, date and page
     * size keys into this same instance.
     */
    private val queryMap = HashMap<String, Any>()
    override fun showError() {
        showEmptyState()
    }

    override fun showList() {
        emptyT?.visibility = View.GONE
        binding.list.visibility = View.VISIBLE
    }

    private fun onAudienceClick(bean: AdAudienceBean) {
        val id = bean.safeAudienceId()
        if (campaignId <= 0 || id.isEmpty()) return
        val p = Intent(requireContext(), AdAudienceDetailActivity::class.java)
        p.putExtra("campaignId", campaignId)
        p.putExtra("audienceId", id)
        p.putExtra("time", timeBean)
        p.putExtra("timeZone", timeZone)
        startActivity(p)
    }

    override fun initAdapter() {
        val parentFragment = parentFragment as? AdPlacementTabFragment
        // Falls back from the parent tab's zone to the current account's shop zone, then to the
        // fixed default, so a standalone screen still has a zone.
        timeZone = parentFragment?.timeZoneId ?: UserAccountManager.findCurrentAccount()?.shop?.amazonSiteInfo?.timeZoneInfo?.timeZoneId ?: "America/Los_Angeles"
        // Without a parent or an intent extra, the range defaults to a new IntentTimeBean with
        // dateScope 7.
        timeBean = parentFragment?.timeBean ?: activity?.intent?.getParcelableExtra<IntentTimeBean>("time") ?: IntentTimeBean().apply { this.dateScope = 7 }
        campaignId = activity?.intent?.getLongExtra("campaignId", 0L) ?: 0L
        setAdapter(AudienceAdapter(requireContext()) { onAudienceClick(it) })
        setViewModel(ViewModelProvider.NewInstanceFactory().create(AdAudienceViewModel::class.java))
        queryMap["sortColumn"] = "spend"
        queryMap["sortType"] = "desc"
        setupListWithoutInit(binding.list)
        binding.refreshLoading.setOnRefreshListener { refreshData() }
        timeChange = RxEventBus.observeEvents(AdTimeFragmentArgs::class.java).subscribe {
            // Range changes posted by any AdAudienceFragment are ignored, so only range changes
            // from other screens trigger a reload here.
            if (it.fragment is AdAudienceFragment) return@subscribe
            timeBean = it.timeBean
            refreshData()
        }
        settingChange = RxEventBus.observeEvents(NameChangeEvent::class.java).subscribe {
            refreshData()
        }
        // The listeners are set up before this check, so a later event can still call refreshData,
        // which then stops inside refreshView.
        if (campaignId <= 0) {
            showError()
            return
        }
        refreshView()
    }

    override fun initListener() {
    }

    override fun refreshView() {
        if (campaignId <= 0 || !canLoadPage()) return
        // The page number is written before each request, and the view model reads it back to tag
        // the result.
        queryMap["currentPage"] = page
        binding.refreshLoading.isRefreshing = true
        (viewModel as AdAudienceViewModel).loadAudienceList(campaignId, timeBean, timeZone, queryMap)
    }

    private fun refreshData() {
        // Calls the base class reload before refreshView, so whatever page state reload sets is
        // what the next request sends, and scrolls to the top so the reloaded list starts in view.
        reload()
        binding.list.scrollToPosition(0)
        refreshView()
    }

    override fun hideLoading() {
        binding.refreshLoading.isRefreshing = false
    }

    override fun showEmptyState() {
        binding.refreshLoading.isRefreshing = false
        binding.list.visibility = View.GONE
        // Inflates when no empty view is held yet or while binding.empty still has a parent, and
        // otherwise reuses the view inflated earlier.
        if (emptyT == null || binding.empty.parent != null) {
            emptyT = binding.empty.inflate()
        }
        emptyT?.visibility = View.VISIBLE
    }

    // Fragment teardown: drops the event subscriptions before the base cleanup
    override fun onDetach() {
        // Checking isDisposed first keeps teardown harmless when a subscription has already ended.
        timeChange?.let { if (!it.isDisposed) it.dispose() }
        settingChange?.let { if (!it.isDisposed) it.dispose() }
        super.onDetach()
    }
}
