/*
 * Shows an expired-plan screen whose title comes from the "title" extra and whose button opens
 * plan selection.
 */
package com.garrotec.app.module.main

import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.databinding.LayoutExpriedBinding
import app.pay.PackageNavigator

class ExpiredActivity : BaseCoreActivity<LayoutExpriedBinding>() {
    private var title: String = ""

    override fun initToolbar() {
        super.initToolbar()
        titleView.text = title
    }

    override fun initData() {
        // The title is empty when the extra is missing; it is set on titleView here as well as in
        // initToolbar.
        title = intent.getStringExtra("title").orEmpty()
        titleView.text = title

        binding.emptyTip.text = getString(R.string.need_buy_package_use)
        binding.buyNow.setOnClickListener { PackageNavigator.openPlanSelection(this) }
    }
}
