/*
 * Lets the user pick a shipping service and open its tracking page for the tracking number passed
 * in the intent. onPreInit stores "track_id". initData shows it, asks the view model to load the
 * services and observes the resulting list. Each list it delivers rebuilds the spinner, resets the
 * selection and rebinds the search button to that list. selectedIndex is shared: the spinner
 * listener writes it and the button reads it.
 */
package com.garrotec.app.module.product.management.shipment.detail

import android.text.TextUtils
import android.view.View
import android.widget.AdapterView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.databinding.LayoutShipmentServiceBinding
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels
import app.shipment2.ShipServiceSpinnerAdapter
import app.shipment2.ShipServiceViewModel

class ShipServiceActivity : BaseCoreActivity<LayoutShipmentServiceBinding>() {

    private var trackId: String = ""
    private lateinit var viewModel: ShipServiceViewModel
    /**
     * Position in the most recently observed service list; it defaults to the first entry.
     */
    private var selectedIndex = 0

    override fun onPreInit() {
        super.onPreInit()
        trackId = intent.getStringExtra("track_id") ?: ""
    }

    override fun initToolbar() {
        super.initToolbar()
        titleView.text = FilterRadioLabels.getLocalizedString(R.string.logisticstracking)
    }

    override fun initData() {
        binding.tvTrackId.text = Ama4sellerUtils.buildColoredText(this, FilterRadioLabels.getLocalizedString(R.string.tracking_number), trackId, R.color.black, false)
        binding.tvTip.text = FilterRadioLabels.getLocalizedString(R.string._STOCK_SHIPMENT_INFO_LOADING)
        // NewInstanceFactory builds the view model directly instead of getting it from the
        // activity's ViewModelStore.
        viewModel = ViewModelProvider.NewInstanceFactory().create(ShipServiceViewModel::class.java)
        viewModel.loadShipServices(this)
        viewModel.getServicesLiveData().observe(this, Observer { data ->
            binding.serviceSpinner.adapter = ShipServiceSpinnerAdapter(this, data, 0)
            binding.serviceSpinner.setSelection(0)
            binding.serviceSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onNothingSelected(parent: AdapterView<*>?) {}
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    selectedIndex = position
                    (binding.serviceSpinner.adapter as ShipServiceSpinnerAdapter).selectedPosition = selectedIndex
                }
            }
            binding.btnSearch.setOnClickListener {
                val account = UserAccountManager.findCurrentAccount()
                var url: String
                // The "== true" check sends a null account or null userInfo to the cnUrl branch.
                if (account?.userInfo?.isDotComUser() == true) {
                    url = data[selectedIndex].enUrl
                } else {
                    url = data[selectedIndex].cnUrl
                }
                // An empty template for the chosen URL makes the click do nothing.
                if (TextUtils.isEmpty(url)) {
                    return@setOnClickListener
                }
                // Every "#{code}" is replaced: with trackId "AB12", "track?no=#{code}" becomes
                // "track?no=AB12".
                url = url.replace("#{code}", trackId)
                Ama4sellerUtils.openUrl(this, url)
            }
        })
    }

}
