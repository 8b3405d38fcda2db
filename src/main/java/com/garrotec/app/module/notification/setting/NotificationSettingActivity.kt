/*
 * Edits push-notification settings in either competitor mode or main mode, chosen by the "at"
 * boolean extra. init fills the adapter from the view model's loaded setting and keeps currentBean
 * as the baseline for comparison. Saving, from the toolbar button or the back prompt, sends the
 * adapter's setting to uploadSetting, and a successful result moves the baseline to the saved
 * values. onBackPressed compares the adapter's setting against that baseline and asks before
 * leaving when they differ.
 */
package com.garrotec.app.module.notification.setting

import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.garrotec.app.R
import android.os.Bundle
import com.garrotec.app.base.BaseAtCoreActivity
import com.garrotec.app.module.notification.setting.bean.PushSettingBean
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import androidx.recyclerview.widget.RecyclerView
import setting.NotificationSettingAdapter
import setting.NotificationSettingViewModel

class NotificationSettingActivity : BaseAtCoreActivity() {
    private val mList get() = findViewById<RecyclerView>(R.id.mList)
    /**
     * Chooses the title, the adapter mode and which part of the setting onBackPressed compares.
     */
    private var isCompetitor: Boolean = false
    private lateinit var adapter: NotificationSettingAdapter
    private lateinit var viewModel: NotificationSettingViewModel
    /**
     * Baseline for change detection; set by the settings observer and refreshed after a successful
     * save.
     */
    private lateinit var currentBean: PushSettingBean

    override fun onCreate(savedInstanceState: Bundle?) {
        readIntentExtras() // before the toolbar setup, which reads isCompetitor
        super.onCreate(savedInstanceState)
    }

    private fun readIntentExtras() {
        isCompetitor = intent.getBooleanExtra("at", false)
    }

    override fun initToolbar() {
        super.initToolbar()
        if (isCompetitor) {
            getTitleView().text = getString(R.string.push_setting_competitor_tab)
        } else { // isMainSetting
            getTitleView().text = getString(R.string.setting_notification)
        }
        // Routes the toolbar arrow through onBackPressed so it gets the same unsaved-changes
        // prompt.
        toolBar.setNavigationOnClickListener {
            onBackPressed()
        }
        getRightMenu().visibility = View.VISIBLE
        getRightMenu().text = getString(R.string.setting_save)
        getRightMenu().setTextColor(ContextCompat.getColor(this, R.color.orange))
        getRightMenu().setOnClickListener {
            // Guards against a click before init or before any setting has loaded into the
            // adapter.
            if (::adapter.isInitialized && adapter.hasSetting()) {
                val newBean = adapter.getSetting()
                viewModel.uploadSetting(newBean)
            }
        }
    }

    override fun init() {
        // 设置界面
        adapter = NotificationSettingAdapter(this, isCompetitor)
        mList.adapter = adapter
        mList.layoutManager = LinearLayoutManager(this)
        // 初始化viewModel
        viewModel = ViewModelProvider.NewInstanceFactory().create(NotificationSettingViewModel::class.java)
        viewModel.loadSetting()
        viewModel.getSettingData().observe(this) {
            this.currentBean = it
            // The adapter gets the result of copy() rather than currentBean itself, so its edits
            // are compared against a separate object.
            adapter.setSetting(it.copy())
        }
        viewModel.getSaveResult().observe(this) {
            if (it) {
                showSaveSuccess()
                if (adapter.hasSetting()) { // 保存成功后, 刷新 currentBean
                    // Moving the baseline to the saved values keeps onBackPressed from prompting
                    // about changes already stored.
                    currentBean = adapter.getSetting().copy()
                }
            } else {
                showSaveFailed()
            }
        }
    }

    private fun showSaveFailed() {
        Toast.makeText(this, getString(R.string.push_setting_save_failed), Toast.LENGTH_SHORT).show()
    }


    private fun showSaveSuccess() {
        Toast.makeText(this, getString(R.string.push_setting_save_success), Toast.LENGTH_SHORT).show()
    }


    override fun onBackPressed() {
        if (::adapter.isInitialized && adapter.hasSetting()) {
            val newBean = adapter.getSetting()
            if (isCompetitor) {
                // Competitor mode compares only the competitor part via isTracerSettingChange.
                if (newBean.competitor.isTracerSettingChange(currentBean.competitor)) {
                    MaterialAlertDialogBuilder(this)
                            .setTitle(R.string.setting_notification)
                            .setMessage(R.string.setting_save_before)
                            .setPositiveButton(R.string.setting_save) { p0, p1 ->
                                viewModel.uploadSetting(newBean)
                                // finish runs right after the upload is started, without waiting
                                // for the save result observer.
                                finish()
                            }
                            .setNegativeButton(R.string.setting_cancle) { dialog, which ->
                                dialog.dismiss()
                                finish()
                            }.show()
                } else {
                    super.onBackPressed()
                }
            } else { // isMainSetting
                // Main mode compares the whole setting via isMainSettingChange.
                if (newBean.isMainSettingChange(currentBean)) {
                    MaterialAlertDialogBuilder(this)
                            .setTitle(R.string.setting_notification)
                            .setMessage(R.string.setting_save_before)
                            .setPositiveButton(R.string.setting_save) { p0, p1 ->
                                viewModel.uploadSetting(newBean)
                                finish()
                            }
                            .setNegativeButton(R.string.setting_cancle) { dialog, which ->
                                dialog.dismiss()
                                finish()
                            }.show()
                } else {
                    super.onBackPressed()
                }
            }
        } else {
            // No adapter or no loaded setting means nothing to compare, so the activity leaves
            // directly.
            super.onBackPressed()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_push_setting
    }
}
