/*
 * Shows an upgrade prompt screen, titling the toolbar with the update label and filling the
 * layout's tip and image views.
 */
package com.garrotec.app.module.mailplan.upgrade

import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.databinding.ActivityUpgradeBinding
import android.widget.ImageView
import android.widget.TextView

class UpgradeActivity : BaseCoreActivity<ActivityUpgradeBinding>() {
    /**
     * Custom getters call findViewById on every access instead of caching the view.
     */
    private val empty_tip get() = findViewById<TextView>(R.id.empty_tip)
    private val empty_image get() = findViewById<ImageView>(R.id.empty_image)

    override fun initToolbar() {
        // Base toolbar setup runs first, so the title set below is applied after it.
        super.initToolbar()
        titleView.setText(R.string.button_update)
    }

    // Reuses the layout's empty-state tip and image views to show the upgrade prompt.
    override fun initData() {
        empty_tip.text = getString(R.string.activity_upgrade_tip)
        empty_image.setImageResource(R.drawable.ic_icon_upgrade_max)
    }
}
