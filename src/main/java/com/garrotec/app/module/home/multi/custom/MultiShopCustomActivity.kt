/*
 * Lets the user reorder the current account's shops by dragging them in a list. init loads the
 * shop ids on the IO dispatcher, either from the account or, when multi-shop permission is open,
 * from the server's permission list. It applies any saved custom order and only then builds the
 * adapter and attaches the drag helper. Nothing is shown when there is no current account.
 */
package com.garrotec.app.module.home.multi.custom

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import com.garrotec.app.util.settings.SettingProvider as ShopIdCache
import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.databinding.LayoutMultilShopCutomBinding
import com.garrotec.app.module.home.HomeConfig
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.AccountBean
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.api.SalesService
import com.garrotec.app.util.Ama4sellerUtils
import java.util.LinkedList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MultiShopCustomActivity : BaseCoreActivity<LayoutMultilShopCutomBinding>() {

    /**
     * Both fields are assigned only after loading finishes and stay uninitialized until then.
     */
    private lateinit var mAdapter: MultiShopAdapter
    private lateinit var mItemTouchHelper: ItemTouchHelper

    override fun initToolbar() {
        super.initToolbar()
        titleView.text = getString(R.string.multil_shop_custom_title)
        toolbar.navigationIcon = null
        backIcon.visibility = View.VISIBLE
        backIcon.setImageResource(R.drawable.ic_toolbar_main_close)
        backIcon.setOnClickListener { onNavigationClick(it) }
    }

    private fun onNavigationClick(v: View) {
        finish()
    }

    override fun init() {
        // 多店铺-自定义店铺顺序
        Ama4sellerUtils.logItemClick("店铺销售对比", "36002", "自定义多店铺顺序")
        val bean = UserAccountManager.getCurrentAccount() ?: return
        // lifecycleScope cancels the load if the activity is destroyed before it completes.
        lifecycleScope.launch {
            val allShopIds = LinkedList<Int>()
            withContext(Dispatchers.IO) {
                loadShopIds(bean, allShopIds)
            }
            withContext(Dispatchers.Main) {
                mAdapter = MultiShopAdapter(this@MultiShopCustomActivity, allShopIds)
                binding.multilShops.layoutManager = LinearLayoutManager(this@MultiShopCustomActivity)
                binding.multilShops.adapter = mAdapter
                mItemTouchHelper = ItemTouchHelper(MultiShopItemTouchCallback(mAdapter))
                mItemTouchHelper.attachToRecyclerView(binding.multilShops)
            }
        }
    }

    /**
     * Fills allShopIds in place. It must finish before the adapter is built, which init ensures by
     * running it in a withContext block first.
     */
    private suspend fun CoroutineScope.loadShopIds(bean: AccountBean, allShopIds: LinkedList<Int>) {
        if (!HomeConfig.isMultiPermissionOpen) {
            allShopIds.addAll(bean.shopIds)
        } else {
            val service = AuthApiClient.getInstance().createApi(SalesService::class.java)
            // The request runs as a child of the IO block and is awaited at once. An exception
            // from it ends the load before any adapter exists.
            val res = async { service.getMultiPermission() }.await()

            // Ids from all permissions are appended in response order, so an id present in two
            // permissions appears twice.
            res.content?.forEach { permission ->
                permission.getShopIds()?.let { allShopIds.addAll(it) }
            }
        }

        // 对店铺排序
        if (ShopIdCache.isSwitchOn("_custom_multil_shopids_switch")) {
            // Saved ids that are still loaded go first in saved order, then any remaining ids not in it, in loaded order; e.g.
            // loaded [1,2,3,4] with saved [3,1] gives [3,1,2,4].
            val sortedIds = ShopIdCache.getShopIds("_custom_multil_shopids")
            val copy = LinkedList<Int>()
            copy.addAll(allShopIds)
            allShopIds.clear()
            allShopIds.addAll(sortedIds.filter { it in copy })
            // removeAll drops every occurrence of a saved id, so ids already placed in front are
            // not added again.
            copy.removeAll(sortedIds)
            allShopIds.addAll(copy)
        }
    }

}
