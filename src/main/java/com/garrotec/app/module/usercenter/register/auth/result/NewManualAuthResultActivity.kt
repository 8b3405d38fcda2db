/*
 * Shows the marketplaces of the shop passed in the launch intent and lets the user choose which
 * ones to authorize, up to the margin of the first package the view model loads. onPreInit must
 * run first, since it reads the shop info and seller id that every later step uses. initData
 * starts the load, wires the buttons and observes three streams. The package list builds the
 * adapter, so the select-all and auth buttons do nothing useful until it arrives. A save success
 * or the skip button opens a dialog that finishes the screen, and onDestroy then opens
 * MainActivity.
 */
package com.garrotec.app.module.usercenter.register.auth.result

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.GridView
import androidx.lifecycle.ViewModelProvider
import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.databinding.LayoutManualAuthResultBinding
import com.garrotec.app.module.main.MainActivity
import com.garrotec.app.module.newpackage.mypackage.NewMyPackageBean
import com.garrotec.app.module.usercenter.register.auth.StateBean
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.OnIndexChangedListener
import com.garrotec.app.util.FilterRadioLabels
import app.pay.PackageNavigator
import authresult.AuthResultViewModel
import authresult.MarketplaceAdapter

class NewManualAuthResultActivity : BaseCoreActivity<LayoutManualAuthResultBinding>() {
    lateinit var adapter: MarketplaceAdapter
    private lateinit var viewModel: AuthResultViewModel

    /**
     * Stays -1 until the package list arrives, and also when that list is empty; the select-all
     * check treats -1 as no allowance.
     */
    private var selectedMargin = -1
    private lateinit var shopInfo: StateBean
    /**
     * Only the first save-success emission shows the closing dialog; later emissions are ignored.
     */
    private var firstLoad = true

    private lateinit var sellerId: String

    private fun onCheckAllClicked(v: View?) {
        // With no package list yet there is no adapter, so the box is unchecked again rather than
        // left in a state the grid doesn't show.
        if (!::adapter.isInitialized) {
            mBinding.cbAll.isChecked = false
            return
        }
        if (mBinding.cbAll.isChecked) {
            // Selecting all is only allowed when the package margin covers every marketplace
            if (selectedMargin != -1 && selectedMargin >= shopInfo.marketplaces.size) {
                adapter.setSelectedMarketplaces(shopInfo.marketplaces)
            } else {
                // For example, a margin of 3 with 5 marketplaces undoes the check and offers the
                // contact dialog instead.
                mBinding.cbAll.isChecked = false
                showContactDialog()
            }
        } else {
            adapter.setSelectedMarketplaces(arrayOf())
        }
    }

    private fun onAfterClicked(v: View?) {
        showMessageAndFinish(FilterRadioLabels.getLocalizedString(R.string.auth_success_MarketSelect_box3))
    }

    private fun onMessageReceived(message: String) {
        if (firstLoad) {
            firstLoad = false
            showMessageAndFinish(FilterRadioLabels.getLocalizedString(R.string.auth_success_MarketSelect_box1))
        }
    }

    private fun onListLoaded(grid: GridView, list: ArrayList<NewMyPackageBean>) {
        // The allowance comes only from the first package; for example, a margin of 5 becomes the
        // "5" formatted into the title below.
        selectedMargin = list.firstOrNull()?.margin ?: -1
        adapter = MarketplaceAdapter(this, shopInfo.marketplaces, selectedMargin, object : OnIndexChangedListener {
            override fun onIndexChanged(index: Int) {
                // Keeps the select-all box in step with manual picks: it is checked only when the
                // counts match, such as 4 selected of 4.
                mBinding.cbAll.isChecked = shopInfo.marketplaces.size == adapter.getSelectedMarketplaces().size
            }
        })
        grid.adapter = adapter
        mBinding.tvTitle.text = String.format(
            FilterRadioLabels.getLocalizedString(R.string.auth_success_text1_app),
            selectedMargin.toString()
        )
    }

    // Errors are shown to the user as a short toast
    private fun onErrorReceived(error: String?) {
        error?.let { Ama4sellerUtils.showToast(this, it) }
    }

    private fun showContactDialog() {
        Ama4sellerUtils.showConfirmDialog(
            this,
            FilterRadioLabels.getLocalizedString(R.string._PROFILE_MY_PACKAGE_CONTACT_CM_BP),
            FilterRadioLabels.getLocalizedString(R.string._COMMON_BUTTON_CLOSE),
            "",
            FilterRadioLabels.getLocalizedString(R.string.auth_success_MarketSelect_box2),
            object : OnIndexChangedListener {
                override fun onIndexChanged(index: Int) {
                    // Only index 1 opens plan selection; any other index closes the dialog without
                    // further action.
                    if (index == 1) {
                        PackageNavigator.openPlanSelection(this@NewManualAuthResultActivity)
                    }
                }
            })
    }

    private fun showMessageAndFinish(message: String) {
        Ama4sellerUtils.showDialogWithCallback(
            this,
            message,
            FilterRadioLabels.getLocalizedString(R.string.global_confirm),
            object : OnIndexChangedListener {
                override fun onIndexChanged(index: Int) {
                    // Every button index finishes the screen, which leads to onDestroy and the
                    // jump to MainActivity.
                    finish()
                }
            })
    }

    private fun navigateToMain() {
        val mainIntent = Intent(this, MainActivity::class.java)
        // Differs from the deauth action that UnAuthDeepActivity sends to the same activity.
        mainIntent.action = "com.garrotec.app.main.auth"
        startActivity(mainIntent)
    }

    private fun onAuthButtonClicked(v: View?) {
        if (::adapter.isInitialized) {
            saveMarketplaces(adapter.getSelectedMarketplaces())
        }
    }

    override fun onPreInit() {
        super.onPreInit()
        // The cast fails immediately if the extra is missing or is not a StateBean.
        shopInfo = intent.getSerializableExtra("shopInfo") as StateBean
        // A missing id becomes empty, which later makes saveMarketplaces return without saving.
        sellerId = intent.getStringExtra("seller_id") ?: ""
    }

    override fun initToolbar() {
        super.initToolbar()
        titleView.text = FilterRadioLabels.getLocalizedString(R.string.AuthManage_switch_box3_title)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Every exit from this screen, whether by a dialog or by the back key, ends by starting
        // MainActivity with the auth action.
        navigateToMain()
    }

    override fun initData() {
        // NewInstanceFactory builds a fresh instance outside the activity's ViewModelStore, so it
        // is not kept if the activity is recreated.
        viewModel = ViewModelProvider.NewInstanceFactory().create(AuthResultViewModel::class.java)

        mBinding.nations.apply {
            viewModel.load()

            mBinding.authButton.setOnClickListener { onAuthButtonClicked(it) }
            mBinding.cbAll.setOnClickListener { onCheckAllClicked(it) }
            mBinding.btnAfter.setOnClickListener { onAfterClicked(it) }

            viewModel.getSaveSuccess().observe(this@NewManualAuthResultActivity, { onMessageReceived(it) })
            // Inside apply, this is mBinding.nations, the grid that receives the new adapter.
            viewModel.getPackageList().observe(this@NewManualAuthResultActivity, { onListLoaded(this, it) })
            viewModel.loadStateHolder.observe(this@NewManualAuthResultActivity, { onErrorReceived(it) })
        }
    }

    fun saveMarketplaces(list: ArrayList<String>) {
        // With no seller id, nothing is saved and no success message follows.
        if (TextUtils.isEmpty(sellerId)) return
        // Sends one save call per selected code, so an empty selection sends nothing.
        list.forEach { code ->
            viewModel.saveMarketplace(sellerId, code)
        }
    }
}
