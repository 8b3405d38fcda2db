/*
 * Shows one tracked change that SpyAsinManager holds: the toolbar title, the name, a time and the
 * before and after values. Both initToolbar and init return early and leave the views empty when
 * no change is stored. The time is formatted in the time zone of the cached query's marketplace.
 * Both values are rendered as HTML.
 */
package com.garrotec.app.module.at.spy.detail

import android.widget.TextView

import androidx.core.text.HtmlCompat

import com.garrotec.app.R
import com.garrotec.app.base.BaseAtCoreActivity
import com.garrotec.app.module.shared.SpyAsinManager
import com.garrotec.app.module.usercenter.register.RegionSiteUtil

class ShowDetailChangeActivity : BaseAtCoreActivity() {

    override fun getLayoutId(): Int {
        return 2131493635
    }

    override fun initToolbar() {
        super.initToolbar()
        val bean=SpyAsinManager.getSpyChange() ?: return
        getTitleView().text = bean.getName(this)
    }

    override fun init() {
        val bean=SpyAsinManager.getSpyChange() ?: return
        val queryBean=SpyAsinManager.getQueryBean() ?: return
        val timeZoneId=RegionSiteUtil.getTimeZoneId(queryBean.marketplaceId)
        findViewById<TextView>(R.id.name).text=bean.getName(this)
        var time=findViewById<TextView>(R.id.time)
        time.text=bean.getFormatTime(timeZoneId)
        findViewById<TextView>(R.id.from_value).text=HtmlCompat.fromHtml(bean.getFromValue(this),0)
        findViewById<TextView>(R.id.to_value).text=HtmlCompat.fromHtml(bean.getToValue(this),0)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared change, so it is read only while this screen exists.
        SpyAsinManager.setSpyChange(null)
    }


}
