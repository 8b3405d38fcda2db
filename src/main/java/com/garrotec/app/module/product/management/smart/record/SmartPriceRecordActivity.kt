/*
 * Hosts the smart pricing history screen: onPreInit reads the "searchKey" intent extra, or an
 * empty string when it is absent, and initData passes it to a SmartPriceRecordFragment that it
 * adds into the detail_content container.
 */
package com.garrotec.app.module.product.management.smart.record

import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.databinding.LayoutCommonFragmentBinding
import com.garrotec.app.util.FilterRadioLabels

class SmartPriceRecordActivity : BaseCoreActivity<LayoutCommonFragmentBinding>() {
    private var smartPriceFragment: SmartPriceRecordFragment? = null
    private var searchKey:String= ""

    override fun onPreInit() {
        super.onPreInit()
        searchKey = intent.getStringExtra("searchKey")?:""
    }

    override fun initToolbar() {
        super.initToolbar()
        titleView.text = FilterRadioLabels.getLocalizedString(R.string._ADBUDGET_PAGE_HISTORY_LIST)
    }

    override fun initData() {
        val beginTransaction = supportFragmentManager.beginTransaction()
        smartPriceFragment = SmartPriceRecordFragment.newInstance(searchKey)
        // The fragment is added without a back stack entry, and it gets the key through its own
        // arguments, not by reading this activity's field.
        beginTransaction.add(R.id.detail_content, smartPriceFragment!!, smartPriceFragment!!.tag)
        beginTransaction.commit()
    }
}
