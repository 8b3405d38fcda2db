/*
 * Shows the chart for one ad target and keeps its time range in step with sibling screens.
 * loadArguments reads the target JSON, the keyword flag and the time range from the activity
 * intent. It then adds a chart detail child fragment, plus a keyword search volume child for
 * keyword targets in a default marketplace. It also subscribes to RxBus time change events from
 * other fragments and passes each new range to the chart child, while onTimeChanged posts this
 * fragment's changes the other way. onDestroy disposes the subscription.
 */
package com.garrotec.app.module.analysis.ad.manager.target.detail.chart

import com.garrotec.app.R
import com.garrotec.app.base.BaseBindingFragment3
import com.garrotec.app.base.RxBus
import com.garrotec.app.databinding.LayoutAdTargetChartFragmentBinding
import com.garrotec.app.module.analysis.ad.manager.AdManagerBean
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.module.volume.detail.KeywordSearchVolumeDetailFragment
import com.garrotec.app.util.ResourceHelper
import com.google.gson.Gson
import io.reactivex.disposables.Disposable
import app.marketplace.MarketplaceUtils as TimezoneUtils
import app.event.AdTimeFragmentHolder as TimeChangeEvent

class AdTargetChartFragment : BaseBindingFragment3<LayoutAdTargetChartFragmentBinding>() {

    private var timeBean: IntentTimeBean? = null
    private var isKeyword = false
    private var keywordFragment: KeywordSearchVolumeDetailFragment? = null
    private var chartFragment: AdTargetChartDetailFragment? = null
    private var disposables: Disposable? = null
    private var stringJson = ""
    private var marketPlaceId = ""

    private var adManagerBean = AdManagerBean()

    fun onTimeChanged(timeBean: IntentTimeBean) {
        RxBus.post(TimeChangeEvent(this, timeBean))
    }

    override fun onLazyLoad() {

    }

    override fun onLoadData() {

    }

    override fun loadArguments() {
        isKeyword = activity?.intent?.getBooleanExtra("is_keyword", false) ?: false
        // A missing string_json extra returns before timeBean is set, and an empty one returns
        // just after. In either case no child fragments are added and no subscription is made.
        stringJson = activity?.intent?.getStringExtra("string_json") ?: return
        timeBean = activity?.intent?.getParcelableExtra("time") ?: IntentTimeBean().apply { dateScope = 7 }
        if(stringJson.isEmpty()){
            return
        }
        marketPlaceId=UserAccountManager.getCurrentAccount()?.marketPlaceId?:""
        chartFragment = AdTargetChartDetailFragment.newInstance(stringJson, isKeyword, timeBean!!)
        childFragmentManager.beginTransaction().add(R.id.fl_chart, chartFragment!!, chartFragment!!.tag).commit()
        adManagerBean = Gson().fromJson(stringJson, AdManagerBean::class.java)

        // The keyword search volume panel needs all three conditions: the current marketplace is
        // among the defaults, the keyword extra is true, and the parsed bean is itself a keyword.
        if (TimezoneUtils.getDefaultMarketplaceIds().contains(marketPlaceId)&&isKeyword&&adManagerBean.isKeyword()){
            keywordFragment = KeywordSearchVolumeDetailFragment.newInstance(marketPlaceId,adManagerBean.name,"",
                ResourceHelper.Router.getString(R.string.aba_title),"",false)
            childFragmentManager.beginTransaction().add(R.id.detail_content,keywordFragment!!,keywordFragment!!.tag).commit()
        }
        disposables = RxBus.toObservable(TimeChangeEvent::class.java).subscribe {
            // Events posted by any AdTargetChartFragment, this one included, are skipped so its
            // own onTimeChanged posts do not loop back into the chart.
            if (it.fragment is AdTargetChartFragment) {
                return@subscribe
            }
            timeBean = it.timeBean
            chartFragment?.onTimeChanged(timeBean!!)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables?.run {
            if (!isDisposed) {
                dispose()
            }
        }
    }

}
