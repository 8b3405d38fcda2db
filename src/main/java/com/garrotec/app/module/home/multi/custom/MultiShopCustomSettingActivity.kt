/*
 * Builds the drag-to-reorder list for the multi-shop settings screen from the current account's
 * selected shop ids. On the IO dispatcher it works out which ids are permitted, either from the
 * selection itself or, in permission mode, from the server. It orders them by the saved custom
 * order when that switch is on, then moves to the main thread to create the switch adapter and
 * drag helper. Only ids that are both selected and permitted are listed.
 */
package com.garrotec.app.module.home.multi.custom

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import app.home.FeatureManager
import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.databinding.LayoutMultilShopCutomBinding
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.api.SalesService
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.settings.SettingProvider
import java.util.LinkedList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * @Description 多店选择设置
 */
class MultiShopCustomSettingActivity : BaseCoreActivity<LayoutMultilShopCutomBinding>() {

    /**
     * Assigned only in the main-thread block at the end of loading.
     */
    private lateinit var mAdapter: MultiShopSwitchAdapter
    private lateinit var mItemTouchHelper: ItemTouchHelper

    override fun initToolbar() {
        super.initToolbar()
        titleView.text = getString(R.string.custom_multil_shop)
        toolBar.navigationIcon = null
        rightIcon.visibility = View.VISIBLE
        rightIcon.setImageResource(R.drawable.ic_action_close)
        rightIcon.setOnClickListener { finish() }
    }

    override fun initData() {
        Ama4sellerUtils.logItemClick("店铺销售对比", "36002", "自定义多店铺顺序")
        // Without a current account the list is never created.
        val currentAccount = UserAccountManager.findCurrentAccount() ?: return
        val selectedShopIds = currentAccount.getShopIds()

        lifecycleScope.launch {
            val shopIdsList = LinkedList<Int>()

            withContext(Dispatchers.IO) {
                val permiShopIds = arrayListOf<Int>()
                // Outside permission mode every selected id counts as permitted, so the permission
                // checks below pass all of them.
                if (!FeatureManager.permissionMode) {
                    permiShopIds.addAll(selectedShopIds)
                } else {
                    val shopResponse = AuthApiClient.getInstance()
                        .createService(SalesService::class.java)
                    val async =
                        async { shopResponse.getMultiPermission() }
                    val permissionResponse = async.await()
                    // Permissions whose id list is null or empty are skipped. The others are
                    // appended, duplicates included.
                    permissionResponse.content?.forEach {
                        val shopIds: ArrayList<Int>? = it.getShopIds()
                        if (shopIds != null && shopIds.isNotEmpty()) {
                            permiShopIds.addAll(shopIds)
                        }
                    }
                }

                // Take selected [5,6,7], permitted [5,6,7,8] and saved 7, 9, 5. The saved pass
                // gives [7,5], since 9 is not selected. The selection pass then appends 6, giving
                // [7,5,6].
                if (SettingProvider.getSettingBoolean("_custom_multil_shopids_switch")) {
                    val customShopIdList = SettingProvider.getSettingShowItems(
                        "_custom_multil_shopids"
                    )
                    //找出已选择店铺交集
                    customShopIdList.forEach {
                        // Saved entries are strings, and toInt throws on one that isn't a whole
                        // number, which ends the load.
                        val shopId = it.toInt()
                        if (permiShopIds.contains(shopId) &&
                            selectedShopIds.contains(shopId) &&
                            !shopIdsList.contains(shopId)
                        ) {
                            shopIdsList.add(shopId)
                        }
                    }

                    // Selected ids missing from the saved order follow in selection order. The
                    // contains check keeps each id once.
                    selectedShopIds!!.forEach {
                        if (permiShopIds.contains(it) && !shopIdsList.contains(it)) {
                            shopIdsList.add(it)
                        }
                    }
                } else {
                    // Without a custom order the selection order is kept, and a repeated selected
                    // id is listed each time it appears.
                    selectedShopIds!!.forEach {
                        if (permiShopIds.contains(it)) {
                            shopIdsList.add(it)
                        }
                    }
                }

                // This block is nested inside the IO block, so the adapter is built on the main
                // thread only after shopIdsList is complete.
                withContext(Dispatchers.Main) {
                    mAdapter = MultiShopSwitchAdapter(this@MultiShopCustomSettingActivity, shopIdsList)
                    binding.multilShops.layoutManager = LinearLayoutManager(this@MultiShopCustomSettingActivity)
                    binding.multilShops.adapter = mAdapter

                    mItemTouchHelper = ItemTouchHelper(DragItemTouchCallback(mAdapter))
                    mItemTouchHelper.attachToRecyclerView(binding.multilShops)
                }
            }
        }
    }

}
