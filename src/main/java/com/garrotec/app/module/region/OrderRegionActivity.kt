/*
 * Hosts OrderRegionFragment full-screen under a titled toolbar whose right menu opens an
 * explanation dialog. The fragment reads its starting filters from this activity's filter_data
 * extra.
 */
package com.garrotec.app.module.region

import android.view.View

import app.orderregion.OrderRegionFragment

import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.databinding.LayoutCommonFragmentBinding
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels

class OrderRegionActivity : BaseCoreActivity<LayoutCommonFragmentBinding>() {

    private var detailFragment: OrderRegionFragment? = null

    override fun initToolbar() {
        super.initToolbar()
        titleView.text = FilterRadioLabels.getLocalizedString(R.string.orderdistrmap_title)
        rightMenu.visibility = View.VISIBLE
        rightMenu.text = FilterRadioLabels.getLocalizedString(R.string.global_explain)
        rightMenu.setOnClickListener {
            Ama4sellerUtils.showTipDialog(this, FilterRadioLabels.getLocalizedString(R.string.orderdistrmap_updateillus2_app), "", FilterRadioLabels.getLocalizedString(R.string.global_yes))
        }
    }

    /**
     * Adds a new OrderRegionFragment to detail_content. The commit is asynchronous, but the
     * instance exists at once, so its user-visible hint can be set right after.
     */
    override fun initData() {
        supportFragmentManager.beginTransaction().apply {
            detailFragment = OrderRegionFragment().also {
                add(R.id.detail_content, it, it.tag)
            }
            commit()
        }
        detailFragment!!.userVisibleHint = true
    }
}
