/*
 * Shows a restock reminder list: initData points the current account's singleShopId at its
 * localShopId, then asks InventoryViewModel for the last push log. Each pushLogResult emission has
 * its JSON param decoded into Param and feeds a new InventoryWarningParentAdapter with the enabled
 * marketplaces and per-shop details. onDestroy calls recoverShop on the current account when the
 * screen closes.
 */
package com.garrotec.app.module.notification.inventory.multi

import android.text.TextUtils
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.databinding.LayoutCommonListBinding
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.google.gson.Gson
import app.notification.inventory.InventoryViewModel
import inventorywarning.InventoryWarningParentAdapter

/**
 * @Description: 补货提醒
 */
class MultiInventoryWarningsActivity : BaseCoreActivity<LayoutCommonListBinding>() {

    private lateinit var mAdapter: InventoryWarningParentAdapter
    private lateinit var viewModel: InventoryViewModel

    override fun initToolbar() {
        super.initToolbar()
        titleView.text = getString(R.string.item_tip_inventory)
    }

    override fun onDestroy() {
        super.onDestroy()
        UserAccountManager.getCurrentAccount()?.recoverShop()
    }

    override fun initData() {
        binding.llRefresh.setBackgroundColor(
            ContextCompat.getColor(
                this,
                R.color.colorBase
            )
        )
        if (UserAccountManager.getCurrentAccount() != null) {
            UserAccountManager.getCurrentAccount()!!.singleShopId =
                UserAccountManager.getCurrentAccount()!!.localShopId
        }
        // Without enabled marketplaces the method stops here, so no view model, observer or
        // refresh listener is set up.
        val bean = UserAccountManager.getEnableMarketplaces() ?: return
        viewModel = ViewModelProvider.NewInstanceFactory().create(InventoryViewModel::class.java)
        viewModel.loadLastPushLog()
        viewModel.pushLogResult.observe(this@MultiInventoryWarningsActivity) {
            setupList(bean, it)
        }
        // Pulling to refresh only hides the spinner; no data is requested again.
        binding.mRefresh.setOnRefreshListener { hideRefresh() }
    }

    /**
     * 加载列表
     */
    private fun setupList(list: ArrayList<com.garrotec.app.module.usercenter.bean.SiteAccount>, bean: PushLogBean) {
        // An empty param string yields a default Param, so the adapter gets an empty detail list
        // instead of a parse error.
        val param = if (TextUtils.isEmpty(bean.param)) {
            Param()
        } else {
            Gson().fromJson(bean.param, Param::class.java)
        }
        // A new adapter is built on every emission, replacing the previous one.
        mAdapter = InventoryWarningParentAdapter(this, list, param.detail)
        binding.mList.adapter = mAdapter
        binding.mList.layoutManager = LinearLayoutManager(this)
        mAdapter.notifyDataSetChanged()
    }

    /**
     * 取消加载动画
     */
    private fun hideRefresh() {
        binding.mRefresh.isRefreshing = false
    }
}
