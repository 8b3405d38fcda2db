package com.garrotec.app.module.zenvovan.upgrade

import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import android.widget.ImageView
import android.widget.TextView

class UpgradeActivity : BaseCoreActivity() {
    private val empty_tip get() = findViewById<TextView>(R.id.empty_tip)
    private val empty_image get() = findViewById<ImageView>(R.id.empty_image)
    override fun getLayoutId(): Int {
        return R.layout.activity_upgrade
    }

    override fun initTitle() {
        super.initTitle()
        getTitleView().setText(R.string.button_update)
    }

    // Reuses the layout's empty-state tip and image views to show the upgrade prompt.
    override fun init() {
        empty_tip.text = getString(R.string.activity_upgrade_tip)
        empty_image.setImageResource(R.drawable.ic_icon_upgrade_max)
    }
}
