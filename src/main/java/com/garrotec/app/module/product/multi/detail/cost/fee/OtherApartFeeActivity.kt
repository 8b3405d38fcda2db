/*
 * Lists the other apart fees for a time range and a key/value pair taken from the launch Intent,
 * such as the ones the cost detail screen sends for an ASIN or SKU. onPreInit reads the extras.
 * initData starts the query and then, on each LiveData emission, sets the marketplace of the
 * current account's shop and replaces the list items.
 */
package com.garrotec.app.module.product.multi.detail.cost.fee

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.profit.fee.OtherApartFeeAdapter
import app.profit.fee.OtherFeeViewModel
import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.databinding.LayoutOtherApartFeeBinding
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.FilterRadioLabels

class OtherApartFeeActivity : BaseCoreActivity<LayoutOtherApartFeeBinding>() {

    private lateinit var timeBean: IntentTimeBean
    private lateinit var viewModel: OtherFeeViewModel
    private lateinit var adapter: OtherApartFeeAdapter
    private var key = ""
    private var value = ""

    override fun onPreInit() {
        super.onPreInit()
        timeBean = intent.getParcelableExtra("intent_time") ?: IntentTimeBean()
        // Read last: a missing "key" or "value" returns here and stays "".
        key = intent.getStringExtra("key") ?: return
        value = intent.getStringExtra("value") ?: return
    }

    override fun initToolbar() {
        super.initToolbar()
        titleView.text =
            FilterRadioLabels.getLocalizedString(R.string.global_amz_otherApartFee)
    }

    override fun initData() {
        // A fresh instance that is not kept in this activity's ViewModelStore.
        viewModel = ViewModelProvider.NewInstanceFactory().create(OtherFeeViewModel::class.java)

        adapter = OtherApartFeeAdapter(this)
        binding.rvList.layoutManager = LinearLayoutManager(this)
        binding.rvList.adapter = adapter

        // The query starts before observing; LiveData still delivers the latest value once the
        // observer is active.
        viewModel.queryOtherProfits(timeBean, key, value)
        viewModel.feeLiveData.observe(this, OtherApartFeeObserver {
            adapter.setMarketplaceId(
                UserAccountManager.getMarketplaceIdByShopId(
                    UserAccountManager.findCurrentAccount()?.localShopId ?: -1
                ))
            adapter.updateItems(ArrayList(it))
        })
    }
}
