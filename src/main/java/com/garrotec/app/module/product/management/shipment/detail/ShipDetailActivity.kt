/*
 * Shows one shipment's summary header above a two-tab pager of its items and its trackings.
 * onPreInit reads the shipment and the starting tab index from the intent. initData fills the
 * header through bindShipment, then builds the pager, attaches the tab row and jumps to the
 * requested tab. bindShipment and initData read the lateinit shipBean, so onPreInit must have set
 * it before they run.
 */
package com.garrotec.app.module.product.management.shipment.detail

import androidx.fragment.app.Fragment
import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.databinding.LayoutShipmentDetailBinding
import com.garrotec.app.module.product.management.shipment.ShipmentBean
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels
import com.google.android.material.tabs.TabLayout
import app.base.PageFragmentAdapter
import app.shipment2.ShipmentItemsFragment
import app.shipment2.ShipmentTrackingsFragment
import app.chart.TabStyler

class ShipDetailActivity : BaseCoreActivity<LayoutShipmentDetailBinding>() {

    private lateinit var shipBean: ShipmentBean
    private var currentPosition: Int = 0

    /**
     * Fills the header only from shipBean. The status badge takes its background, text and text
     * colour from the bean's own methods, so the status-to-style mapping lives in ShipmentBean.
     */
    private fun bindShipment() {
        binding.tvChangeTime.text = Ama4sellerUtils.joinWithColon(this, FilterRadioLabels.getLocalizedString(R.string._SHIPMENT_MANAGE_TH_UPDATE_TIME), shipBean.updatedAt)
        binding.tvStatus.setBackgroundResource(shipBean.getShipBackground())
        binding.tvStatus.text = shipBean.getShipStatus(this)
        binding.tvStatus.setTextColor(shipBean.getShipBackgroundColor(this))
        binding.tvGoodsName.text = Ama4sellerUtils.buildColoredText(this, FilterRadioLabels.getLocalizedString(R.string._SHIPMENT_MANAGE_TH_SHIPMENT_NAME), shipBean.shipmentName, R.color.black, true)
        binding.tvGoodsNumber.text = Ama4sellerUtils.buildColoredText(this, getString(R.string.shipment_id), shipBean.shipmentId, R.color.black, false)
        binding.tvGoodsQuantity.text = Ama4sellerUtils.buildColoredText(this, FilterRadioLabels.getLocalizedString(R.string._SHIPMENT_MANAGE_TH_SEND_RECEIVE), shipBean.getSendSQuantity(), R.color.colorPrimary, true)
        binding.tvGoodsDestination.text = Ama4sellerUtils.buildColoredText(this, getString(R.string.ship_to), shipBean.centerId, R.color.black, false)
    }

    private lateinit var productFragment: ShipmentItemsFragment
    private lateinit var trackFragment: ShipmentTrackingsFragment

    override fun onPreInit() {
        super.onPreInit()
        // A missing "data" extra falls back to an empty ShipmentBean, so the lateinit field is
        // always set and bindShipment never reads it unset.
        shipBean = intent.getParcelableExtra("data") ?: ShipmentBean()
        // Index into the two pages built in initData: 0 is the items tab (the default) and 1 is
        // the trackings tab.
        currentPosition = intent.getIntExtra("position", 0)
    }

    override fun initToolbar() {
        super.initToolbar()
        titleView.text = FilterRadioLabels.getLocalizedString(R.string._STOCK_SHIPMENT_INFO_DETAIL_S)
    }

    override fun initData() {
        bindShipment()
        // tab
        productFragment = ShipmentItemsFragment()
        trackFragment = ShipmentTrackingsFragment()
        var fragments = ArrayList<Fragment>()
        fragments = arrayListOf(productFragment, trackFragment)
        val adapter = PageFragmentAdapter(supportFragmentManager)
        // Titles are listed in the same order as the fragments passed to setDatas: the product
        // title, then the tracking-id title.
        adapter.setTitles(arrayListOf(
                getString(R.string.ad_at_product),
                FilterRadioLabels.getLocalizedString(R.string._SHIPMENT_MANAGE_TH_TRACKING_ID)))
        adapter.setDatas(fragments)
        binding.page.mViewPager.adapter = adapter
        // With two pages, a limit of 2 keeps both fragments alive when the user switches tabs, so
        // neither is torn down and rebuilt.
        binding.page.mViewPager.offscreenPageLimit = fragments.size
        TabStyler.configureTabs(this, binding.page.mTab, true,
                true, object : TabStyler.TabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
            }
        })
        // This builds the tabs from the pager's adapter, so it has to come after the adapter is
        // assigned.
        binding.page.mTab.setupWithViewPager(binding.page.mViewPager)
        // This is set last so that the tab row, already linked to the pager, follows the chosen
        // page.
        binding.page.mViewPager.currentItem = currentPosition
    }
}
