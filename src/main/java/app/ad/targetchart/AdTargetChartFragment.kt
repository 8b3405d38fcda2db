/*
 * Hosts the chart for one ad target or keyword and, for keywords in supported marketplaces, a
 * keyword volume panel. loadData reads the same intent extras as the record list, adds the child
 * fragments and subscribes to AdTimeFragmentHolder events. A time change made in the child chart
 * comes back through updateTime and is posted with this fragment as its source. Its own
 * subscription therefore ignores that event, while other fragments react to it.
 */
package app.ad.targetchart

import app.base.BaseBindingFragment
import app.base.RxEventBus
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutAdTargetChartFragmentBinding
import com.garrotec.app.module.analysis.ad.manager.AdManagerBean
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.module.volume.detail.KeywordVolumeDetailFragment
import com.garrotec.app.util.FilterRadioLabels
import com.google.gson.Gson
import app.event.AdTimeFragmentHolder
import io.reactivex.disposables.Disposable
import app.marketplace.MarketplaceUtils

class AdTargetChartFragment : BaseBindingFragment<LayoutAdTargetChartFragmentBinding>() {
    private var jsonString: String = ""
    private var marketPlaceId = ""
    private var adManagerBean = AdManagerBean()
    private var isKeyword = false
    private lateinit var timeBean: IntentTimeBean
    private var keywordFragment: KeywordVolumeDetailFragment? = null
    private var chartFragment: AdTargetDetailChartFragment? = null
    private var disposables: Disposable? = null

    fun updateTime(timeBean: IntentTimeBean) {
        RxEventBus.postEvent(AdTimeFragmentHolder(this, timeBean))
    }

    /**
     * The subscription is disposed only in onDestroy, so events keep reaching
     * chartFragment.updateTimeBean until then; that method returns early while the chart is not
     * added.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (disposables != null && !disposables!!.isDisposed) {
            disposables!!.dispose()
        }
    }

    override fun loadData() {
        isKeyword = activity?.intent?.getBooleanExtra("is_keyword", false) ?: false
        jsonString = activity?.intent?.getStringExtra("string_json") ?: ""
        timeBean =
            activity?.intent?.getParcelableExtra("time") ?: IntentTimeBean().apply { dateScope = 7 }
        // timeBean is assigned before this return, so it is initialized even without a target
        // JSON; nothing else is set up.
        if (jsonString.isEmpty()) return

        marketPlaceId = UserAccountManager.getCurrentAccount()?.marketPlaceId ?: ""
        chartFragment = AdTargetDetailChartFragment.newInstance(jsonString, isKeyword, timeBean)
        childFragmentManager.beginTransaction().add(R.id.fl_chart, chartFragment!!, chartFragment!!.tag)
            .commit()
        adManagerBean = Gson().fromJson(jsonString, AdManagerBean::class.java)
        // The keyword panel needs three things: the marketplace in the AI review list, the
        // is_keyword extra, and a parsed bean that is a keyword.
        if (MarketplaceUtils.getAiReviewMarketId().contains(marketPlaceId) && isKeyword && adManagerBean.isKeyword()) {
            keywordFragment = KeywordVolumeDetailFragment.newInstance(
                marketPlaceId,
                adManagerBean.name,
                "",
                FilterRadioLabels.getLocalizedString(R.string.aba_title),
                "",
                false
            )
            childFragmentManager.beginTransaction()
                .add(R.id.detail_content, keywordFragment!!, keywordFragment!!.tag).commit()
        }

        disposables = RxEventBus.observeEvents(AdTimeFragmentHolder::class.java)
            .subscribe {
                // Skip events posted by this fragment itself
                if (it.fragment !is AdTargetChartFragment) {
                    timeBean = it.timeBean
                    chartFragment?.updateTimeBean(timeBean)
                }
            }
    }

    override fun bindEvents() {
    }

    override fun refreshView() {
    }
}
