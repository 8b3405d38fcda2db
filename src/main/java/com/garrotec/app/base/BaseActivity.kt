/*
 * Base activity that binds the content view, sets up a toolbar and edge-to-edge insets, and routes
 * start-up to onAccountReady or onAccountMissing depending on the stored account. onCreate fixes
 * the order: binding comes first because initViews and the toolbar lookups need the inflated
 * views, then views, listeners, presenter and toolbar, then the account check. mPresenter is left
 * for subclasses to set, and hasPresenter guards access before that.
 */
package com.garrotec.app.base

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import app.base.BasePresenter
import androidx.viewbinding.ViewBinding
import app.home.FeatureManager
import app.push2.AppStartReporter
import com.garrotec.app.R
import com.garrotec.app.module.main.DemoModeHelper
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.LanguageUtil
import com.dylanc.viewbinding.base.ActivityBindingDelegate

abstract class BaseActivity<T : BasePresenter, VB : ViewBinding> : AppCompatActivity() {
    private val bindingDelegate = ActivityBindingDelegate<VB>()

    open val viewBinding : VB
        get() = bindingDelegate.binding

    lateinit var mPresenter: T
    private var activity: Activity? = null
    private var toolbar: Toolbar? = null
    var toolbarTitle : TextView? = null
        private set
    private var rightMenu : TextView? = null
    private var rightIcon : ImageView? = null

    protected abstract fun initViews()

    protected open fun initListeners() {}

    protected open fun initPresenter() {}

    protected abstract fun onAccountReady()

    protected abstract fun onAccountMissing()

    open fun Activity.bindContentView() {
        with(bindingDelegate) { setContentViewWithBinding() }
    }

    protected open fun initToolbar() {
        try {
            toolbar = findViewById(R.id.toolbar)
            toolbarTitle = findViewById(R.id.toolbar_title)
            rightMenu = findViewById(R.id.right_menu)
            rightIcon = findViewById(R.id.right_icon)
            // Any of the looked-up views is null when the layout lacks it. With no toolbar nothing
            // is set up; with one, the navigation icon finishes the activity.
            toolbar?.let {
                setSupportActionBar(it)
                supportActionBar!!.setDisplayShowTitleEnabled(false)
                supportActionBar!!.setDisplayHomeAsUpEnabled(true)
                it.setNavigationOnClickListener { finish() }
            }
        } catch (e: Exception) {
        }
    }

    fun hasPresenter(): Boolean {
        return ::mPresenter.isInitialized
    }

    override fun attachBaseContext(newBase: Context) {
        // Each subclass gets the locale from LanguageUtil applied to its base context before
        // onCreate runs.
        super.attachBaseContext(LanguageUtil.applyDefaultLocale(newBase))
    }

    open fun setLightStatusBar(light: Boolean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val decor = window.decorView
            val sysui = decor.systemUiVisibility
            // Only the light-status-bar bit is set or cleared, and the other system UI flags are
            // kept. Below API 23 the call does nothing.
            decor.systemUiVisibility =
                if (light) sysui or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR else sysui and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated instance is closed instead of being restored
        if (savedInstanceState != null && !isDestroyed) {
            finish()
            return
        }

        // Content is drawn behind the system bars, which is why applyWindowInsets later pads the
        // root and toolbar by hand.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setLightStatusBar(true)
        activity = this

        bindContentView()
        AppStartReporter.reportAppStart(this)
        initViews()
        initListeners()
        initPresenter()
        initToolbar()

        try {
            val userInfo = UserAccountManager.findCurrentAccount()
            // A missing account, userInfo or currentShop calls onAccountMissing and returns. This
            // skips onAccountReady, the demo bar and the inset padding.
            if (userInfo == null) {
                onAccountMissing()
                return
            }
            if (userInfo.userInfo == null) {
                onAccountMissing()
                return
            }
            if (userInfo.userInfo!!.currentShop == null) {
                onAccountMissing()
                return
            }
        } catch (e: Exception) {
        }

        // An exception during the lookup is swallowed and falls through to here, so it is treated
        // like a ready account.
        onAccountReady()

        if (FeatureManager.isChecked()) {
            DemoModeHelper.showDemoBar(this)
        }

        applyWindowInsets()
    }

    private fun applyWindowInsets() {
        // The root's padding is captured once, before the listener is set, so each inset pass
        // computes from the original values and never piles up. For example, a bottom padding of 8
        // with a 48 navigation bar stays 56 on every pass.
        try {
            // 避免后置底部或左右导致的显示不完整
            val initialPadding = InitialPadding(
                viewBinding.root.paddingLeft,
                viewBinding.root.paddingTop,
                viewBinding.root.paddingRight,
                viewBinding.root.paddingBottom
            )
            val mContainer: CoordinatorLayout? = try {
                findViewById(R.id.coordinatorLayout)
            } catch (e: Exception) {
                null
            }
            ViewCompat.setOnApplyWindowInsetsListener(viewBinding.root) { v: View, windowInsets: WindowInsetsCompat ->
                val inset: Insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
                // With a toolbar and no R.id.coordinatorLayout, the top inset goes on the
                // toolbar's top padding and the root gets only the bottom inset. Otherwise the
                // root takes both the top and the bottom insets.
                if (toolbar != null && mContainer == null) {
                    toolbar?.setPadding(toolbar!!.paddingLeft, inset.top, toolbar!!.paddingRight, toolbar!!.paddingBottom)
                    v.setPadding(initialPadding.left, initialPadding.top, initialPadding.right, initialPadding.bottom + inset.bottom)
                } else {
                    v.setPadding(
                        initialPadding.left,
                        initialPadding.top + inset.top,
                        initialPadding.right,
                        initialPadding.bottom + inset.bottom
                    )
                }
                // Returning CONSUMED keeps these insets from reaching the root's children.
                WindowInsetsCompat.CONSUMED
            }
        } catch (e: Exception) {
        }
    }

    private data class InitialPadding(val left: Int, val top: Int, val right: Int, val bottom: Int)
}
