/*
 * Shows a checklist of shops passed in through the "shopBeans" intent extra and returns the chosen
 * shop ids by posting a ShopIdsArgs event on RxEventBus, not as an activity result. The toolbar's
 * right menu toggles select-all on the adapter. The confirm button collects every bean whose check
 * flag is set, reading from the same list instance that was given to the adapter.
 */
package com.garrotec.app.module.analysis.salesprofit.shops.select

import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.databinding.LayoutShopSelectBinding
import app.event.ShopIdsArgs
import app.base.RxEventBus
import app.shopselect.ShopSelectAdapter

class ShopSelectActivity : BaseCoreActivity<LayoutShopSelectBinding>() {

    private lateinit var mAdapter: ShopSelectAdapter

    override fun initToolbar() {
        super.initToolbar()
        titleView.text = getString(R.string.select_shops)
        rightMenu.visibility = View.VISIBLE
        rightMenu.text = getString(R.string.common_select_all)
        // Captured by the click listener. The toggle direction comes from the menu's current text,
        // so the label and the flag stay paired.
        var selected = false
        rightMenu.setOnClickListener {
            if (rightMenu.text == getString(R.string.common_select_all)) {
                rightMenu.text = getString(R.string.common_unselect_all)
                selected = true
            } else {
                rightMenu.text = getString(R.string.common_select_all)
                selected = false
            }
            // Guards against a click that arrives before initData has assigned the adapter.
            if (::mAdapter.isInitialized) {
                mAdapter.selectAll(selected)
            }
        }
    }

    override fun initData() {
        // A missing extra yields an empty list, and then confirm always shows the error toast.
        val list = intent.getParcelableArrayListExtra<ShopSelectBean>("shopBeans") ?: ArrayList()
        binding.list.layoutManager = LinearLayoutManager(this)
        mAdapter = ShopSelectAdapter(this, list)
        binding.list.adapter = mAdapter
        binding.actionConfirm.setOnClickListener {
            val shopIds = arrayListOf<Int>()
            list.forEach {
                if (it.check) shopIds.add(it.shopId)
            }
            // With nothing checked, the screen stays open and no event is sent.
            if (shopIds.size == 0) {
                Toast.makeText(this, getString(R.string.save_shop_error), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            RxEventBus.instance.postEvent(ShopIdsArgs(shopIds))
            finish()
        }
    }

}
