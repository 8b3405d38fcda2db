/*
 * Lets the user reorder the current account's shops in a draggable list and then returns to the
 * main screen. initData copies the account's shop ids, swaps in the saved order when a stored
 * switch is on, and hands the result to ShopAdapter. An ItemTouchHelper built on ShopTouchCallback
 * is attached to the same list. The check icon and onDestroy both go through launchMainActivity,
 * and the mainLaunched flag lets it start MainActivity only once.
 */
package com.garrotec.app.module.home.multi.custom

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.module.main.MainActivity
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.AccountManager
import com.garrotec.app.util.Ama4sellerUtils as StatsTracker
import com.garrotec.app.util.settings.SettingProvider as CustomShopPrefs
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView

class MultilShopCustomActivity : BaseCoreActivity() {
    private val multil_shops get() = findViewById<RecyclerView>(R.id.multil_shops)
    private val mTtile get() = findViewById<TextView>(R.id.mTtile)
    private val toolbar get() = findViewById<Toolbar>(R.id.toolbar)
    private val right_icon get() = findViewById<ImageView>(R.id.right_icon)


    private lateinit var mAdapter: ShopAdapter

    private lateinit var mItemTouchHelper : ItemTouchHelper

    /**
     * Set on the first launch, so tapping the check icon and the onDestroy that follows start
     * MainActivity only once.
     */
    private var mainLaunched = false

    override val layoutId: Int
        get() = R.layout.activity_multil_shop_custom

    override fun initData() {
        StatsTracker.logItemClick("店铺销售对比","36002","自定义多店铺顺序")
        // With no current account nothing is built and the list gets no adapter.
        AccountManager.getCurrentAccount()?.let {
            val isCustomShopsJudge = CustomShopPrefs.getBoolean("_custom_multil_shopids_switch")
            var shopsIds = arrayListOf<Int>()
            it.shopIds.forEach {id ->
                shopsIds.add(id)
            }
            // use the saved order, keeping only shops the account still has
            if(isCustomShopsJudge){
                var tmpList = arrayListOf<Int>()
                // Walking the saved list sets the order, and the contains check drops stale ids;
                // for example account ids [1, 2, 3] with saved [3, 9, 1] give [3, 1], so shop 2,
                // absent from the saved list, is left out.
                CustomShopPrefs.getIntList("_custom_multil_shopids").forEach {id ->
                    if(shopsIds.contains(id)){
                        tmpList.add(id)
                    }
                }
                shopsIds = tmpList
            }
            mAdapter = ShopAdapter(this ,shopsIds)
            multil_shops.layoutManager = LinearLayoutManager(this)
            multil_shops.adapter = mAdapter
            val callback = ShopTouchCallback(mAdapter)
            mItemTouchHelper = ItemTouchHelper(callback)
            // Attaching lets the callback receive drag and swipe gestures on the list's rows.
            mItemTouchHelper.attachToRecyclerView(multil_shops)
        }
    }

    override fun initView() {
        super.initView()
        mTtile.text = getString(R.string.custom_info1)
        toolbar.navigationIcon = null //去掉返回箭头
        right_icon.visibility = View.VISIBLE
        right_icon.setImageResource(R.drawable.ic_s_check)
        right_icon.setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                finish()
                launchMainActivity()
            }
        })
    }

    override fun onDestroy() {
        launchMainActivity()
        super.onDestroy()
    }

    private fun launchMainActivity() {
        if(!mainLaunched) {
            mainLaunched = true
            var intentRefresh = Intent(this, MainActivity::class.java).apply {
                // If MainActivity is already in the task, CLEAR_TOP closes the activities above it
                // instead of stacking a new copy.
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                action = "com.garrotec.app.main.custom.shop"
            }
            startActivity(intentRefresh)
        }
    }
}
