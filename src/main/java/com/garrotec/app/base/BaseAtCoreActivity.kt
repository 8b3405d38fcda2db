package com.garrotec.app.base

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import initializer.ActivityInitializer
import com.garrotec.app.R as AppR
import com.garrotec.app.module.main.GuideManager
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.appsflyer.R as AppsflyerR
import com.landaria.echatsdk.R
import language.LanguageHelper
import config.AppConfig

abstract class BaseAtCoreActivity : AppCompatActivity() {

    private lateinit var contentView: View
    lateinit var toolBar: Toolbar

    protected open fun initViews() {
        // Any missing view or failed cast ends the setup here, so later steps such as the
        // back-arrow listener are not applied.
        try {
            toolBar = findViewById(R.id.toolbar) as Toolbar
            setToolbarTitle(findViewById(AppR.id.toolbar_title) as TextView)
            setRightIcon(findViewById(AppsflyerR.id.right_icon) as ImageView)
            setRightIcon2(findViewById(AppR.id.right_icon2) as ImageView)
            setRightMenu(findViewById(AppR.id.right_menu) as TextView)
            setSupportActionBar(toolBar)
            supportActionBar!!.setDisplayShowTitleEnabled(false)
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            toolBar.setNavigationOnClickListener { finish() }
        } catch (ignore: Exception) {
        }

    }

    fun setToolbarTitle(view: TextView) {

    }

    fun setRightIcon(view: ImageView) {

    }

    fun setRightIcon2(view: ImageView) {

    }

    fun setRightMenu(view: TextView) {

    }

    /**
     * Wrapping here means every resource lookup in this activity goes through the context from
     * LanguageHelper.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LanguageHelper.wrapContext(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With a layout id of 0 nothing is inflated, so initViews finds no toolbar and skips its
        // setup.
        if (getLayoutId() != 0) {
            contentView = layoutInflater.inflate(getLayoutId(), null)
            setContentView(contentView)
        }
        // Subclasses' init() runs only after view setup and the account refresh.
        initViews()
        ActivityInitializer.initialize(this)
        UserAccountManager.refreshAccount()
        init()
        //是否需要显示用户引导
        if (AppConfig.shouldShowGuide()) {
            GuideManager.show(this)
        }
    }

    protected abstract fun init()

    protected abstract fun getLayoutId(): Int
}
