/*
 * Base activity that runs a fixed onCreate sequence for subclasses: locale wrapping, edge-to-edge
 * drawing, view binding, presenter setup, toolbar, data and events, and finally window inset
 * padding. Subclasses must implement initPresenter and initEvents. They may override the empty
 * hooks, which onCreate calls in the order onBeforeCreate, onPreCreate, onInitLayout, onPostInit,
 * initToolbar, initData. The toolbar views are lateinit and assigned only in bindViews, which
 * ignores failures. A layout without them therefore leaves those fields uninitialized, and
 * applyWindowInsets checks toolbar before using it.
 */
package com.garrotec.app.base

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import com.garrotec.app.R
import com.garrotec.app.module.main.DemoModeHelper
import com.garrotec.app.util.LanguageUtil
import com.dylanc.viewbinding.base.ActivityBindingDelegate
import app.home.FeatureManager
import app.base.BasePresenter
import app.push2.AppStartReporter
import androidx.viewbinding.ViewBinding

abstract class BaseCommonActivity<T : BasePresenter, VB : ViewBinding> : AppCompatActivity() {
    /**
     * Not assigned by this class; reading it before a subclass sets it, for example through
     * setPresenter, throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: T
    lateinit var titleView: TextView
    lateinit var rightMenu: TextView
    lateinit var toolbar: Toolbar
    lateinit var rightIcon: ImageView
    /**
     * Read from viewBindingDelegate, which attachActivity fills when onCreate calls it.
     */
    open val binding: VB
        get() = viewBindingDelegate.binding

    /**
     * Wraps the base context with LanguageUtil's default locale before the activity resolves any
     * resources.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LanguageUtil.applyDefaultLocale(newBase))
    }

    protected abstract fun initPresenter()

    protected open fun onPreCreate() {}

    protected open fun onInitLayout() {}

    protected open fun onPostInit() {}

    protected open fun initData() {}

    protected open fun initToolbar() {}

    @JvmName("assignPresenter")
    fun setPresenter(presenter: T) {
        this.presenter = presenter
    }

    protected abstract fun initEvents()

    private val viewBindingDelegate = ActivityBindingDelegate<VB>()

    /**
     * Declared on Activity but uses this activity's viewBindingDelegate; onCreate calls it after
     * onPreCreate and before initPresenter.
     */
    open fun Activity.attachActivity() {
        with(viewBindingDelegate) { setContentViewWithBinding() }
    }

    /**
     * Makes the toolbar the action bar, with an up arrow that finishes the activity. If a view is
     * missing, assigning null to a lateinit field throws, the remaining steps are skipped and the
     * exception is swallowed.
     */
    protected open fun bindViews() {
        try {
            toolbar = findViewById<Toolbar>(R.id.toolbar)
            titleView = findViewById<TextView>(R.id.toolbar_title)
            rightMenu = findViewById<TextView>(R.id.right_menu)
            rightIcon = findViewById<ImageView>(R.id.right_icon)
            setSupportActionBar(toolbar)
            supportActionBar!!.setDisplayShowTitleEnabled(false)
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            toolbar.setNavigationOnClickListener { view: View ->
                // 返回按钮
                finish()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Falls back to a new View when nothing has focus, so the call always has a view to take a
     * window token from.
     */
    fun hideKeyboard() {
        val v = currentFocus ?: View(this)
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(v.windowToken, 0)
    }

    /**
     * 根据系统栏的内边距调整根布局和Toolbar的内边距
     */
    private fun applyWindowInsets() {
        // The padding is captured once, outside the listener, so each inset dispatch adds to the
        // original values instead of stacking. For example, a bottom of 8 with a 48 navigation bar
        // stays 56 on every pass, never 104.
        try {
            val initialPadding = InitialPadding(
                binding!!.root.paddingLeft,
                binding!!.root.paddingTop,
                binding!!.root.paddingRight,
                binding!!.root.paddingBottom
            )
            var coordinatorLayout: CoordinatorLayout? = null
            try {
                // findViewById gives null when the layout has no coordinatorLayout, and that null
                // selects the Toolbar branch in the listener.
                coordinatorLayout = findViewById<CoordinatorLayout>(R.id.coordinatorLayout)
            } catch (e: Exception) {
            }
            val activity = this
            val finalCoordinatorLayout = coordinatorLayout
            ViewCompat.setOnApplyWindowInsetsListener(binding!!.root) { view: View, windowInsets: WindowInsetsCompat ->
                val systemBars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
                // 有Toolbar且没有CoordinatorLayout布局时，顶部内边距加在Toolbar上
                if (activity::toolbar.isInitialized && finalCoordinatorLayout == null) {
                    // systemBars.top replaces the toolbar's top padding. The root keeps its initial
                    // top and only adds systemBars.bottom at the bottom.
                    activity.toolbar.setPadding(
                        activity.toolbar.paddingLeft,
                        systemBars.top,
                        activity.toolbar.paddingRight,
                        activity.toolbar.paddingBottom
                    )
                    view
                        .setPadding(
                            initialPadding.getLeft(),
                            initialPadding.getTop(),
                            initialPadding.getRight(),
                            initialPadding.getBottom() + systemBars.bottom
                        )
                } else {
                    // The root takes systemBars.top on top and systemBars.bottom at the bottom.
                    view.setPadding(
                        initialPadding.getLeft(),
                        initialPadding.getTop() + systemBars.top,
                        initialPadding.getRight(),
                        initialPadding.getBottom() + systemBars.bottom
                    )
                }
                // Returning CONSUMED stops these insets from being dispatched further to child
                // views.
                WindowInsetsCompat.CONSUMED
            }
        } catch (e: Exception) {
        }
    }

    protected open fun onBeforeCreate() {
        // 在 super.onCreate() 之前调用
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        onBeforeCreate()
        super.onCreate(savedInstanceState)
        // 从保存的状态恢复时直接关闭当前页面
        if (savedInstanceState != null) {
            if (!isDestroyed) {
                finish()
                return
            }
        }
        WindowCompat.setDecorFitsSystemWindows(window, false) // 使内容延伸到系统栏区域
        setLightStatusBar(true)
        onPreCreate()
        attachActivity()
        AppStartReporter.reportAppStart(this)
        initPresenter()
        onInitLayout()
        onPostInit()
        bindViews()
        initToolbar()
        initData()
        initEvents()
        if (FeatureManager.isChecked()) {
            DemoModeHelper.showDemoBar(this)
        }
        // Runs last, so that binding's root exists and bindViews has had its chance to set
        // toolbar, which the listener checks.
        applyWindowInsets()
    }

    /**
     * Acts only on API 23 and above; it sets or clears just the light-status-bar bit and keeps the
     * other systemUiVisibility flags.
     */
    open fun setLightStatusBar(isLight: Boolean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val decorView = window.decorView
            var systemUiVisibility = decorView.systemUiVisibility
            val isLightStatus = isLight
            systemUiVisibility = if (isLightStatus) {
                systemUiVisibility or android.view.View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            } else {
                // 清除亮色状态栏 flag，使用浅色图标
                systemUiVisibility and android.view.View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            }
            decorView.systemUiVisibility = systemUiVisibility
        }
    }

    /**
     * 封装初始的左、上、右、下内边距
     */
    private data class InitialPadding(
        private val left: Int,
        private val top: Int,
        private val right: Int,
        private val bottom: Int
    ) {
        fun getLeft(): Int {
            return left
        }

        fun getTop(): Int {
            return top
        }

        fun getRight(): Int {
            return right
        }

        fun getBottom(): Int {
            return bottom
        }
    }
} // class
