/*
 * Lists the ad placements of one campaign and fetches them again when the date range changes, on
 * pull-to-refresh, or when a name-change event arrives. loadData must run first: it creates the
 * view model, resolves the time zone, date range and campaignId, builds the request params and the
 * adapter, observes placementData and starts the first fetch through refreshView. refreshView only
 * requests data and turns on the spinner, and the observer later switches between the empty and
 * list states. Two event-bus subscriptions live until onDestroy, and the strategy label and the
 * settings buttons read the shared AdManagerSelection.editingBean.
 */
package ad.placement

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.AbstractDateSortFragment
import app.base.BaseBindingFragment
import app.base.RxEventBus
import app.event.AdTimeFragmentArgs
import app.event.NameChangeEvent
import com.garrotec.app.databinding.LayoutAdPlacementBinding
import com.garrotec.app.module.analysis.ad.manager.AdManagerSelection
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.analysis.ad.manager.placement.detail.AdPlacementDetailActivity
import com.garrotec.app.module.analysis.ad.manager.settings.AdCampaignSettingActivity
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import io.reactivex.disposables.Disposable
import com.garrotec.app.module.analysis.ad.bean.AdPlacementBean

class AdPlacementFragment : BaseBindingFragment<LayoutAdPlacementBinding>() {

    /**
     * This subscription takes date-range events from other fragments; onDestroy disposes it.
     */
    private var eventDisposable: Disposable? = null
    private var adapter: AdPlacementAdapter? = null
    /**
     * The empty view is inflated from a stub the first time the empty state is shown; the
     * isInitialized checks guard every later use.
     */
    lateinit var emptyView: View
    /**
     * Zero means the activity passed no campaign; loadData then shows the empty state and stops.
     */
    private var campaignId: Long = 0

    /**
     * Restored in onRestoreState; it is passed to the adapter for the bid-adjustment text and to
     * the detail screen, and it adds a request parameter when true.
     */
    private var isAmazonBusiness = false

    companion object {
        fun newInstance(isAmazonBusiness: Boolean = false): AdPlacementFragment {
            val fragment = AdPlacementFragment()
            val args = Bundle()
            args.putBoolean("isAmazonBusiness", isAmazonBusiness)
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var viewModel: AdPlacementViewModel
    private lateinit var timeBean: IntentTimeBean
    /**
     * Every fetch reuses these parameters; loadData fills them once with campaignId and, only when
     * the flag is true, with the business flag.
     */
    private var params: HashMap<String, Any> = HashMap()
    /**
     * This default zone holds until loadData resolves one from the parent tab or the current
     * account.
     */
    private var timeZone = "America/Los_Angeles"
    private var strategyDisposable: Disposable? = null

    private fun showEmptyState() {
        binding.refreshLoading.isRefreshing = false

        // The first empty state inflates the stub, which makes the view visible; later ones only
        // unhide the view that already exists.
        if (!::emptyView.isInitialized) {
            emptyView = binding.empty.inflate()
        } else {
            emptyView.visibility = View.VISIBLE
        }
        binding.list.visibility = View.GONE
    }

    private fun showListState() {
        binding.refreshLoading.isRefreshing = false
        if (::emptyView.isInitialized) {
            emptyView.visibility = View.GONE
        }
        binding.list.visibility = View.VISIBLE
    }

    private fun reloadData() {
        // Scrolling to the top before the fetch means fresh results are seen from the first row.
        binding.list.smoothScrollToPosition(0)
        refreshView()
    }


    override fun onDestroy() {
        // Both subscriptions are made in loadData and tied to the fragment rather than its view,
        // so they are released here.
        if (eventDisposable != null && !eventDisposable!!.isDisposed) {
            eventDisposable!!.dispose()
        }
        if (strategyDisposable != null && !strategyDisposable!!.isDisposed) {
            strategyDisposable!!.dispose()
        }
        super.onDestroy()
    }

    override fun loadData() {
        // NewInstanceFactory builds a new view model on every call instead of taking one from the
        // fragment's store, so each loadData starts with fresh LiveData.
        viewModel = ViewModelProvider.NewInstanceFactory().create(AdPlacementViewModel::class.java)
        val dateFragment = parentFragment
        // Time and time zone are shared only when the parent is AdPlacementTabFragment.
        // Otherwise time comes from the activity's "time" extra, and the final fallback is a 7-day
        // scope.
        val dateSortFragment: AbstractDateSortFragment<*>? = if (dateFragment is AdPlacementTabFragment) {
            dateFragment
        } else {
            null
        }
        // The zone is taken in order from the parent tab's zone, then the current shop's site
        // zone, then the fixed default.
        timeZone = dateSortFragment?.timeZoneId ?: UserAccountManager.getCurrentAccount()?.getShop()?.amazonSiteInfo?.timeZoneInfo?.timeZoneId ?: "America/Los_Angeles"
        // The date range follows the same order: the parent tab, then the "time" extra, then a new
        // bean with dateScope 7.
        timeBean = dateSortFragment?.timeBean ?: activity?.intent?.getParcelableExtra<IntentTimeBean>("time")
                ?: IntentTimeBean().apply { dateScope = 7 }
        campaignId = activity?.intent?.getLongExtra("campaignId", 0) ?: 0

        // Without a campaign id nothing is fetched, and no adapter, observer or subscription is
        // set up.
        if (campaignId == 0L) {
            showEmptyState()
            return
        }
        params["campaignId"] = campaignId
        if (isAmazonBusiness) {
            params["isAmazonBusiness"] = true
        }

        adapter = AdPlacementAdapter(requireContext(),isAmazonBusiness).apply {
            listener = object : AdPlacementAdapter.OnPlacementClickListener {
                override fun onPlacementClick(bean: AdPlacementBean) {
                    val intent = Intent(requireContext(), AdPlacementDetailActivity::class.java).apply {
                        putExtra("time", timeBean)
                        putExtra("placement", bean.placement)
                        putExtra("timeZone", timeZone)
                        putExtra("campaignId", campaignId)
                        putExtra("isAmazonBusiness", isAmazonBusiness)
                    }
                    startActivity(intent)
                }

            }
        }
        binding.list.layoutManager = LinearLayoutManager(requireContext())
        binding.list.adapter = adapter
        binding.refreshLoading.setOnRefreshListener { reloadData() }

        viewModel.placementData.observe(viewLifecycleOwner, {
            if (adapter==null) return@observe
            // Both branches stop the refresh spinner through the state helpers, and the list
            // branch replaces every row.
            if (it.isEmpty()) {
                showEmptyState()
            } else {
                showListState()
                adapter?.updateItems(it)
            }
        })

        refreshView()

        // Events whose fragment is any AdPlacementFragment, this instance or another, are skipped;
        // any other event replaces timeBean and fetches again.
        eventDisposable = RxEventBus.observeEvents(AdTimeFragmentArgs::class.java).subscribe {
            if (it.fragment is AdPlacementFragment) return@subscribe
            timeBean = it.timeBean
            reloadData()
        }


        // The strategy label is refreshed and all rows are rebound only while a bean is being
        // edited.
        strategyDisposable = RxEventBus.observeEvents(NameChangeEvent::class.java).subscribe {
            val bean = AdManagerSelection.editingBean ?: return@subscribe
            binding.tvStrategy.text = bean.biddingEntity?.getStrategyValue()
            adapter?.notifyDataSetChanged()
        }
    }


    override fun bindEvents() {
        // If no bean is being edited, the strategy label keeps its layout text and neither click
        // handler is set.
        val bean = AdManagerSelection.editingBean ?: return

        binding.tvStrategy.text = bean.biddingEntity?.getStrategyValue()


            binding.tvStrategy.setOnClickListener {
                // Both handlers copy editingBean into selectedBean before they open the settings
                // screen, the same step the adapter's bid-adjustment tap takes.
                AdManagerSelection.selectedBean = AdManagerSelection.editingBean
                val intent = Intent(requireContext(), AdCampaignSettingActivity::class.java)
                startActivity(intent)
            }

            binding.ivMore.setOnClickListener {
                AdManagerSelection.selectedBean = AdManagerSelection.editingBean
                val intent = Intent(requireContext(), AdCampaignSettingActivity::class.java)
                startActivity(intent)
            }

    }

    override fun refreshView() {
        // The fetch uses the current params and timeBean, and the spinner stays on until
        // placementData emits.
        viewModel.fetchAdPlacement(params, timeBean)
        binding.refreshLoading.isRefreshing = true
    }

    override fun onRestoreState(savedInstanceState: Bundle) {
        super.onRestoreState(savedInstanceState)
        // The flag falls back to false when the saved state lacks the key.
        isAmazonBusiness = savedInstanceState.getBoolean("isAmazonBusiness",false)
    }


}
