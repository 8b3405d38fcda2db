/*
 * Shows the announcement held in PackageState.announce: its title, its formatted creation time and
 * its HTML body in a web view. If none is set, the views stay empty.
 */
package com.garrotec.app.module.notification.annoucement

import com.garrotec.app.R
import app.auth.PackageState
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.databinding.LayoutDetailAnnnoucBinding
import com.garrotec.app.util.DateFormatUtils as DateUtils

class DetailAnnounceActivity : BaseCoreActivity<LayoutDetailAnnnoucBinding>() {

    override fun initToolbar() {
        super.initToolbar()
        titleView.text = getString(R.string.title_annouce_detail)
    }

    override fun initData() {
        val bean = PackageState.announce ?: return
        binding.body.loadDataWithBaseURL(null, bean.body, "text/html", "UTF-8", null)
        binding.time.text = DateUtils.formatShopDateTime(bean.createTime)
        binding.subject.text = bean.title
    }
}
