/*
 * Base activity for view-binding screens: onCreate sets transparent bars with dark status icons,
 * inflates the binding, then runs bindViews, onInitData, initViews, initToolbar and loadData in
 * that order, and finally pads the root and toolbar for system bars. An event-bus subscription
 * calls onReady on each EventMessage until onDestroy disposes it. The inset handler reads the
 * toolbar that initToolbar assigns, so it is installed last.
 */
package com.garrotec.app.base

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.viewbinding.ViewBinding
import com.garrotec.app.R
import app.base.RxEventBus
import app.event.EventMessage
import app.home.FeatureManager
import com.garrotec.app.module.main.DemoModeHelper
import app.push2.AppStartReporter
import com.garrotec.app.util.LanguageUtil
import com.appsflyer.AppsFlyerLib
import com.dylanc.viewbinding.base.ActivityBinding
import com.dylanc.viewbinding.base.ActivityBindingDelegate
import io.reactivex.disposables.Disposable

abstract class BaseV2Activity<VB : ViewBinding> : AppCompatActivity(),
    ActivityBinding<VB> by ActivityBindingDelegate() {

    private var mActivity: Activity? = null
    /**
     * Single event-bus subscription made in onCreate and disposed in onDestroy.
     */
    private var disposables: Disposable? = null
    lateinit var mToolBar: Toolbar
    lateinit var mTitle: TextView
    lateinit var rightMenuView: TextView
    lateinit var mRightIcon: ImageView


    /**
     * Runs right after the binding becomes the content view and before onInitData.
     */
    protected abstract fun bindViews()

    /**
     * Padding is captured once, so each inset pass sets base plus inset rather than adding to the
     * previous result; e.g. a root bottom padding of 8 with a 48 inset stays 56 on every pass.
     */
    private fun applyWindowInsets() {
        try {
            // Capture padding from XML layout before inset handler modifies it
            val rootInitialPadding = InitialPadding(
                binding.root.paddingLeft,
                binding.root.paddingTop,
                binding.root.paddingRight,
                binding.root.paddingBottom
            )
            
            // Capture toolbar initial padding if toolbar exists
            val toolbarInitialPadding = if (this::mToolBar.isInitialized) {
                InitialPadding(
                    this.mToolBar.paddingLeft,
                    this.mToolBar.paddingTop,
                    this.mToolBar.paddingRight,
                    this.mToolBar.paddingBottom
                )
            } else {
                null
            }
            
            ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
                val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                
                // With a toolbar, only the toolbar takes the top inset and the root takes the
                // bottom, so the top is not padded twice; without one, the root takes both.
                if (this::mToolBar.isInitialized && toolbarInitialPadding != null) {
                    // Only apply top inset to toolbar, let content handle bottom inset
                    mToolBar.setPadding(
                        toolbarInitialPadding.left,
                        toolbarInitialPadding.top + systemBars.top,
                        toolbarInitialPadding.right,
                        toolbarInitialPadding.bottom
                    )
                    // Keep the original XML padding, only add the bottom inset to the root view
                    view.setPadding(
                        rootInitialPadding.left,
                        rootInitialPadding.top,
                        rootInitialPadding.right,
                        rootInitialPadding.bottom + systemBars.bottom
                    )
                } else {
                    // If no toolbar, apply both top and bottom insets
                    view.setPadding(
                        rootInitialPadding.left,
                        rootInitialPadding.top + systemBars.top,
                        rootInitialPadding.right,
                        rootInitialPadding.bottom + systemBars.bottom
                    )
                }
                
                // Consuming the insets stops child views from padding for the same insets again.
                WindowInsetsCompat.CONSUMED
            }
            // Triggers a pass so the listener runs even if insets were dispatched before it was
            // set.
            ViewCompat.requestApplyInsets(binding.root)
        } catch (e: Exception) {
        }
    }

    /**
     * If any step throws, the exception is swallowed and fields assigned after that step stay
     * uninitialized; the up arrow finishes the activity.
     */
    protected open fun initToolbar() {
        try {
            this.mToolBar = findViewById(R.id.toolbar)
            this.mTitle = findViewById(R.id.toolbar_title)
            this.mRightIcon = findViewById(R.id.right_icon)
            this.rightMenuView = findViewById(R.id.right_menu)
            setSupportActionBar(this.mToolBar)
            val actionBar = supportActionBar
            actionBar!!.setDisplayShowTitleEnabled(false)
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            mToolBar.setNavigationOnClickListener { finish() }
        } catch (e: Exception) {
        }
    }

    /**
     * Every resource lookup then goes through the context that LanguageUtil returns for newBase.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LanguageUtil.applyDefaultLocale(newBase))
    }

    protected abstract fun loadData()

    protected open fun initViews() {}

    protected open fun onInitData() {}

    /**
     * Runs on each EventMessage posted to RxEventBus, so it may run many times.
     */
    protected open fun onReady() {}

    /**
     * Sets or clears only the light-status-bar bit and keeps the other flags; it does nothing
     * below API 23.
     */
    open fun setLightStatusBar(isLight: Boolean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val decorView = getWindow().decorView
            decorView.systemUiVisibility = if (isLight) {
                decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            } else {
                decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            }
        }
    }


    /**
     * Assigns the flags rather than ORing them, which wipes earlier bits, so it must run before
     * setLightStatusBar, as it does in onCreate.
     */
    open fun setTransparentStatusBar(activity: Activity) {
        activity.window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_IMMERSIVE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        activity.window.navigationBarColor = Color.TRANSPARENT
        activity.window.statusBarColor = Color.TRANSPARENT
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppsFlyerLib.getInstance().start(this)
        setTransparentStatusBar(this)
        setLightStatusBar(true)
        // 订阅事件，并在 onDestroy 里 dispose
        disposables = RxEventBus
            .observeEvents(EventMessage::class.java)
            .subscribe { onReady() }
        mActivity = this
        setContentViewWithBinding()
        AppStartReporter.reportAppStart(this)
        bindViews()
        onInitData()
        initViews()
        initToolbar()
        loadData()
        if (FeatureManager.isChecked()) {
            DemoModeHelper.showDemoBar(this)
        }
        // Runs after initToolbar so the handler's isInitialized check can see an assigned toolbar.
        applyWindowInsets()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes only a subscription that exists and is still active.
        disposables?.takeIf { !it.isDisposed }?.dispose()
    }

    /**
     * 存储初始padding值的数据类
     */
    private data class InitialPadding(
        val left: Int,
        val top: Int,
        val right: Int,
        val bottom: Int
    )
}
