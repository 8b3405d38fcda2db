/*
 * Lets the user pick a nation from NationStateProvider.stateBeans and continue to
 * AuthAmazonActivity with that nation's authorization link. presenter.onAuthSuccess() runs once
 * when events are set up and again on every pull-to-refresh. onAuthSubmitted stores the returned
 * map, stops the spinner and enables the next button, which starts disabled. On next, the first
 * marketplace of the selected state is the key into that map. When the screen is opened with the
 * landing action, the toolbar navigation restarts MainActivity in a fresh task instead of going
 * back.
 */
package com.garrotec.app.module.usercenter.register.auth

import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.garrotec.app.R
import com.garrotec.app.base.BaseCommonActivity
import com.garrotec.app.databinding.LayoutAccountAuthBinding
import com.garrotec.app.module.main.MainActivity
import com.garrotec.app.util.Ama4sellerUtils

/**
 *
 * Description:  授权亚马逊账号
 */
class AccountAuthActivity : BaseCommonActivity<AuthCallback, LayoutAccountAuthBinding>(), AuthSubmitCallback {
    /**
     * Maps marketplace key to link. The whole map is replaced on each onAuthSubmitted and is empty
     * until then, so an earlier lookup gives null.
     */
    private var irpLinks = HashMap<String, String>()

    private val nationBeans = NationStateProvider.stateBeans
    /**
     * Read from the "tracker" extra in initEvents and passed unchanged to AuthAmazonActivity.
     */
    private var trackerEnabled = false

    /**
     * Assigned in initEvents. onNextActionClick relies on it for the selected position.
     */
    private lateinit var mAdapter: NationAdapter


    override fun hideLoading() {
        binding.loading.isRefreshing = false
    }


    override fun initData() {
        setPresenter(IrpLinkPresenter(this))
    }


    override fun bindViews() {
        super.bindViews()
        titleView.text = getString(R.string.account_auth)
        rightMenu.visibility = View.VISIBLE
        rightMenu.text = getString(R.string.auth_any_problem)
        rightMenu.setTextColor(ContextCompat.getColor(this, R.color.common_text))
        rightMenu.setOnClickListener {
            onAnyProblemClick(this,it)
        }

        // The navigation handler is replaced only for this launch action. Any other launch keeps
        // the base toolbar behaviour.
        if ("com.garrotec.app.landing.auth" ==intent.getAction()) {
            toolbar.setNavigationOnClickListener {
                relaunchMain(this,it)
            }
        }
    }

    private fun relaunchMain(activity: AccountAuthActivity, view: View) {
        val intent = Intent(activity, MainActivity::class.java).apply {
            // NEW_TASK together with CLEAR_TASK removes every activity in the current task, so
            // MainActivity starts alone with the relogin action.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            action = "com.garrotec.app.main.relogin"
        }
        activity.startActivity(intent)
        activity.finish()
    }

    override fun initPresenter() {
        // A manual refresh repeats the same presenter call made in initEvents.
        binding.loading.setOnRefreshListener {
            binding.loading.isRefreshing = true
            presenter.onAuthSuccess()
        }
    }


    override fun initEvents() {
        trackerEnabled = intent.getBooleanExtra("tracker", false)
        val states = nationBeans
        binding.nationList.layoutManager = LinearLayoutManager(this)
        mAdapter = NationAdapter(this, states)
        binding.nationList.adapter = mAdapter
        // This is the first call. The next button becomes usable only once onAuthSubmitted runs.
        presenter.onAuthSuccess()
        binding.nextAction.setOnClickListener {
            onNextActionClick(states,this,it)
        }
        // 客服帮助
        binding.activeHelp.setOnClickListener {
            onHelpClick(this,it)
        }
        // Next stays disabled until onAuthSubmitted, so it cannot be tapped while the link map is
        // still empty.
        binding.nextAction.isEnabled = false
    }

    private fun onHelpClick(activity: AccountAuthActivity, view: View) {
        Ama4sellerUtils.openCustomerService(activity)
    }


    private fun onNextActionClick(states: ArrayList<StateBean>, activity:AccountAuthActivity ,
                                  view: View) {
        // The adapter's selected position indexes the same list the adapter was built from. For
        // example, position 2 picks the third bean, and that bean's marketplaces[0] is the lookup
        // key. A key missing from the map passes a null url on.
        val shopInfo = states[activity.mAdapter.selectedPosition]
        val key = shopInfo.marketplaces[0]
        activity.openAuthAmazon(activity.irpLinks[key], shopInfo)
    }


    private fun onAnyProblemClick(activity: AccountAuthActivity, view: View) {
        Ama4sellerUtils.openSellerAuthFaq(activity)
    }

    // 打开授权页面
    private fun openAuthAmazon(url: String?, region: StateBean) {
        // Sends three extras: the link as "authUrl", the whole StateBean as "shopInfo", and the
        // tracker flag.
        val intent = Intent(this, AuthAmazonActivity::class.java)
        Ama4sellerUtils.logItemClick("授权", "30004", "前往亚马逊授权")
        intent.putExtra("authUrl", url)
        intent.putExtra("shopInfo", region)
        intent.putExtra("tracker", trackerEnabled)
        startActivity(intent)
    }

    /**
     * Replaces the map rather than merging into it, then turns off refreshing and enables next.
     */
    override fun onAuthSubmitted(irpLinks: HashMap<String, String>) {
        binding.loading.isRefreshing = false
        binding.nextAction.isEnabled = true
        this.irpLinks = irpLinks
    }
}
