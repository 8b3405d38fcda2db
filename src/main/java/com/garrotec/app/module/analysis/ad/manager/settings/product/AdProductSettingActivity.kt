/*
 * Lets the user view and change the state of the ad held in AdManagerSelection.selectedBean and
 * save it. initData preselects a status chip from the bean's state, and the save button builds an
 * AdProductBody and sends it through the view model behind a loading view. The selection is
 * cleared in onDestroy, so it must be set before this screen opens.
 */
package com.garrotec.app.module.analysis.ad.manager.settings.product

import admanager.AdManagerViewModel
import androidx.lifecycle.ViewModelProvider
import app.base.RxEventBus
import app.event.AdProductSettingSavedEvent
import com.garrotec.app.R
import com.garrotec.app.base.BaseActionCoreActivity
import com.garrotec.app.databinding.LayoutAdProductSettingBinding
import com.garrotec.app.module.analysis.ad.manager.AdManagerSelection
import com.garrotec.app.module.analysis.ad.manager.settings.AdProductBody
import java.util.Locale

class AdProductSettingActivity : BaseActionCoreActivity<LayoutAdProductSettingBinding>() {

    lateinit var viewModel: AdManagerViewModel
    override fun initToolbar() {
        super.initToolbar()
        titleView.text = getString(R.string.ad_manager_setting)
    }

    override fun onDestroy() {
        super.onDestroy()
        AdManagerSelection.selectedBean = null
    }

    override fun initData() {
        // With no selected bean, initData returns before the view model or save button is set up.
        val bean = AdManagerSelection.selectedBean ?: return
        viewModel = ViewModelProvider.NewInstanceFactory().create(AdManagerViewModel::class.java)
        viewModel.context = this

        // The state is lowercased and trimmed, so " Paused " checks status_paused, and an unknown
        // state checks no chip.
        when(bean.state.lowercase(Locale.ROOT).trim()){
            "enabled"-> binding.statusGroup.check(R.id.status_open)
            "paused"-> binding.statusGroup.check(R.id.status_paused)
            "archived"->binding.statusGroup.check(R.id.status_archived)
        }
        binding.actionSave.setOnClickListener {
            val body= AdProductBody().also { body->
                body.profileId=bean.profileId
                body.adId=bean.id
                // If no chip is checked, the body's state is the empty string.
                body.state = when (binding.statusGroup.checkedChipId) {
                    R.id.status_open-> "enabled"
                    R.id.status_paused-> "paused"
                    R.id.status_archived-> "archived"
                    else -> ""
                }
            }
            showLoadView()
            viewModel.saveProductSetting(body)
        }
        // A save result posts the saved event and closes the screen; a failure keeps it open.
        viewModel.saveResultLiveData.observe(this){
            RxEventBus.postEvent(AdProductSettingSavedEvent())
            hideLoadView()
            finish()
        }
        // Any load state update hides the loading view.
        viewModel.loadStateHolder.observe(this){ hideLoadView() }
    }
}
