/*
 * Base activity that builds each screen in a fixed order. LanguageUtil wraps the base context
 * before creation. onCreate then inflates the subclass layout, binds the shared toolbar views into
 * private fields, reports the start, looks up the current account and runs the subclass init.
 * Toolbar views are reachable only through the getters, which work only after initViews has set
 * them. The demo bar is shown last, when FeatureManager.isChecked() is true.
 */
package com.garrotec.app.base

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import app.push2.AppStartReporter
import com.garrotec.app.R as AppR
import com.garrotec.app.module.main.DemoModeHelper
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.appsflyer.R as AppsflyerR
import com.landaria.echatsdk.R
import com.garrotec.app.util.LanguageUtil
import app.home.FeatureManager

abstract class BaseAtCoreActivity : AppCompatActivity() {

    private lateinit var contentView: View
    lateinit var toolBar: Toolbar

    protected open fun initViews() {
        // Any failed lookup or cast ends this block early. Fields not yet set stay uninitialized,
        // and their getters then throw.
        try {
            toolBar = findViewById(R.id.toolbar) as Toolbar
            setToolbarTitle(findViewById(AppR.id.toolbar_title) as TextView)
            setRightIcon(findViewById(AppsflyerR.id.right_icon) as ImageView)
            setRightIcon2(findViewById(AppR.id.right_icon2) as ImageView)
            setRightMenu(findViewById(AppR.id.right_menu) as TextView)
            setSupportActionBar(toolBar)
            supportActionBar!!.setDisplayShowTitleEnabled(false)
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            // The up arrow enabled above closes this activity.
            toolBar.setNavigationOnClickListener { finish() }
            initToolbar()
        } catch (ignore: Exception) {
        }

    }

    private lateinit var mTitleView: TextView
    private lateinit var mRightIcon: ImageView
    private lateinit var mRightIcon2: ImageView
    private lateinit var mRightMenu: TextView

    fun setToolbarTitle(view: TextView) {
        mTitleView = view
    }

    fun setRightIcon(view: ImageView) {
        mRightIcon = view
    }

    fun setRightIcon2(view: ImageView) {
        mRightIcon2 = view
    }

    fun setRightMenu(view: TextView) {
        mRightMenu = view
    }

    fun getTitleView(): TextView = mTitleView

    fun getRightIcon(): ImageView = mRightIcon

    fun getRightIcon2(): ImageView = mRightIcon2

    fun getRightMenu(): TextView = mRightMenu

    /** Runs once the toolbar views are set; subclasses fill in title and icons here. */
    protected open fun initToolbar() {
    }

    /**
     * Wrapping here means every resource lookup in this activity goes through the context from
     * LanguageUtil.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LanguageUtil.applyDefaultLocale(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A layout id of 0 skips inflation. initViews then finds no toolbar, and its setup is
        // skipped.
        if (getLayoutId() != 0) {
            contentView = layoutInflater.inflate(getLayoutId(), null)
            setContentView(contentView)
        }
        initViews()
        AppStartReporter.reportAppStart(this)
        UserAccountManager.findCurrentAccount()
        // init runs after the toolbar views are bound, so subclasses can use the getters there.
        init()
        //是否需要显示用户引导
        if (FeatureManager.isChecked()) {
            DemoModeHelper.showDemoBar(this)
        }
    }

    /**
     * Called once per onCreate, after the views and toolbar are set up.
     */
    protected abstract fun init()

    protected abstract fun getLayoutId(): Int
}
