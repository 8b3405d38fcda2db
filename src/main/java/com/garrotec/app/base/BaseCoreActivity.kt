/*
 * Base activity for screens built with view binding, where onCreate runs a fixed setup sequence.
 * It first turns on edge-to-edge drawing and a light status bar, then calls onPreInit and
 * bindActivity, loads the current account, and calls initFromBundle, initToolbar, the start report
 * and initData. Last, it installs a window-insets listener that pads the root view or the toolbar.
 * The toolBar field and the toolbarDisabled flag are shared with that listener, which reads them
 * each time insets are dispatched. An activity recreated from saved state finishes at once and
 * skips every setup step.
 */
package com.garrotec.app.base

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.viewbinding.ViewBinding
import app.home.FeatureManager
import app.push2.AppStartReporter
import com.garrotec.app.R
import com.garrotec.app.module.main.DemoModeHelper
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.AccountBean
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.LanguageUtil
import com.dylanc.viewbinding.base.ActivityBindingDelegate

abstract class BaseCoreActivity<VB : ViewBinding> : AppCompatActivity() {
  private val bindingHelper = ActivityBindingDelegate<VB>()

  /** onCreate 中保存的当前 Activity */
  private var activity: Activity? = null

  lateinit var toolBar: Toolbar

  lateinit var titleView: TextView

  lateinit var rightMenu: TextView

  protected lateinit var rightIcon: ImageView

  lateinit var rightIcon2: ImageView

  var account: AccountBean? = null
    private set

  /**
   * Read only inside the insets listener, so a change takes effect at the next inset dispatch.
   */
  private var toolbarDisabled = false

  /**
   * Hands the superclass the context returned by LanguageUtil.applyDefaultLocale, so everything
   * the activity resolves goes through that wrapped context.
   */
  override fun attachBaseContext(newBase: android.content.Context) {
      super.attachBaseContext(LanguageUtil.applyDefaultLocale(newBase))
  }

  /**
   * 子类返回 true 时，底部内边距会同时考虑输入法的 inset
   */
  protected open fun shouldApplyNavPadding(): Boolean = false

  /**
   * 在bindActivity之前调用，用于执行必要的准备工作
   */
  protected open fun onPreInit() {
    // 默认空实现，子类可以覆盖
  }

  protected abstract fun initData()

  /**
   * Reads the delegate, so it is only usable after bindActivity has set the content view.
   */
  open val binding: VB get() = bindingHelper.binding

  val mBinding: VB get() = binding

  fun hideKeyboard() {
    // Falls back to a new, unattached View when nothing has focus.
    val view = this.currentFocus ?: View(this)
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(view.windowToken, 0)
  }

  open fun initFromBundle(bundle: Bundle?) {}

  /**
   * If any lookup or action-bar call throws, the exception is swallowed and the fields not yet
   * assigned stay uninitialized. The insets listener allows for this by checking
   * toolBar.isInitialized.
   */
  protected open fun initToolbar() {
    try {
      toolBar = findViewById<Toolbar>(R.id.toolbar)
      titleView = findViewById<TextView>(R.id.toolbar_title)
      rightIcon = findViewById<ImageView>(R.id.right_icon)
      rightMenu = findViewById<TextView>(R.id.right_menu)
      rightIcon2 = findViewById<ImageView>(R.id.right_icon2)
      setSupportActionBar(toolBar)
      supportActionBar!!.setDisplayShowTitleEnabled(false)
      supportActionBar!!.setDisplayHomeAsUpEnabled(true)
      // Clicking navigation runs onBeforeFinish first, then hides the keyboard, then finishes.
      toolBar.setNavigationOnClickListener { v ->
        onBeforeFinish()
        hideKeyboard()
        finish()
      }
    } catch (_: Exception) {
    }
  }

  /**
   * 在finish之前的生命周期方法
   *
   * 点击导航按钮后，在hideKeyboard和finish()之前调用
   */
  protected open fun onBeforeFinish() {
    // 默认空实现，子类可以覆盖
  }

  open fun bindActivity(activity: Activity) {
    with(bindingHelper) { activity.setContentViewWithBinding() }
  }

  /**
   * Adds or masks out only the light-status-bar bit and keeps the other visibility flags. Below
   * API 23 it does nothing.
   */
  open fun setStatusBarLightMode(isLight: Boolean) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      val window = this.window
      val decorView = window.decorView
      var vis = decorView.systemUiVisibility
      if (isLight) {
        vis = vis or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
      } else {
        vis = vis and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
      }
      decorView.systemUiVisibility = vis
    }
  }

  /**
   * Assigns the whole flag set instead of OR-ing into it, so bits set earlier, such as the
   * light-status-bar flag, are cleared.
   */
  open fun setTransparentSystemBars(activity: Activity) {
    val window = activity.window
    val decorView = window.decorView
    decorView.systemUiVisibility =
      (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE)
    activity.window.navigationBarColor = Color.TRANSPARENT
    activity.window.statusBarColor = Color.TRANSPARENT
  }

  fun setToolbarDisabled(disabled: Boolean) {
    toolbarDisabled = disabled
  }

  fun showResultToast(success: Boolean) {
    if (success) {
      Toast.makeText(this, getString(R.string.tip_message_done), Toast.LENGTH_SHORT).show()
    } else {
      Toast.makeText(this, getString(R.string.tip_request_fail), Toast.LENGTH_SHORT).show()
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Returns before binding, so no views, toolbar, account or initData exist for such an
    // instance.
    if (savedInstanceState != null && !isDestroyed) {
      // 从已保存的状态重建时直接关闭
      finish()
      return
    }

    // 设置窗口以支持全屏，让业务内容可以延伸到系统栏后面
    WindowCompat.setDecorFitsSystemWindows(window, false)

    // 设置状态栏为浅色模式（图标显示为深色）
    setStatusBarLightMode(true)

    activity = this
    onPreInit()  // 在bindActivity之前调用
    // This must run before initToolbar and applyWindowInsets, because both look up views and
    // binding.root needs the content view set.
    bindActivity(this)
    // Loaded before initFromBundle and initData so both can read it. Past the early return,
    // savedInstanceState is null unless isDestroyed was true.
    account = UserAccountManager.findCurrentAccount()
    initFromBundle(savedInstanceState)

    // 初始化Toolbar（如果布局中有）
    initToolbar()

    // 上报App启动
    AppStartReporter.reportAppStart(this)

    initData()

    // Runs after initData and before the insets listener is installed.
    if (FeatureManager.isChecked()) DemoModeHelper.showDemoBar(this)

    // 使用保存的初始padding，避免重复叠加
    applyWindowInsets()
  }

  /**
   * Snapshots the root padding once. Every dispatch then recomputes from that snapshot instead of
   * adding to the current padding. With an XML top of 8 and a status bar of 24, each pass gives
   * 32, not 56 on the second pass.
   */
  private fun applyWindowInsets() {
    try {
      // 保存初始padding（来自XML布局）
      val initialPadding =
        InitialPadding(
          binding.root.paddingLeft,
          binding.root.paddingTop,
          binding.root.paddingRight,
          binding.root.paddingBottom,
        )
      val activity = this

      // 查找布局中的 CoordinatorLayout
      var coordinatorLayout: CoordinatorLayout? = null
      try {
        coordinatorLayout = findViewById<CoordinatorLayout>(R.id.coordinatorLayout)
      } catch (_: Exception) {
        // 忽略
      }
      val finalCoordinatorLayout = coordinatorLayout

      // This runs again on every inset change, for example when the keyboard opens or the device
      // rotates.
      ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, windowInsets ->
        // 获取系统栏的 insets（包括状态栏和导航栏）
        val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())

        // 在需要处理键盘时，额外考虑输入法底部的 inset，
        // 以确保键盘弹出时底部按钮不会被遮挡。
        val bottomInset =
          if (activity.shouldApplyNavPadding()) {
            val imeInsets = windowInsets.getInsets(WindowInsetsCompat.Type.ime())
            // With a navigation bar of 48 and an open keyboard of 300, the bottom padding uses
            // 300. When the keyboard hides, the IME inset is 0 and it returns to 48.
            maxOf(insets.bottom, imeInsets.bottom)
          } else {
            insets.bottom
          }

        // 如果有toolBar且没有CoordinatorLayout和toolbarDisabled，将其状态栏区域用内边距填充
        if (
          activity::toolBar.isInitialized &&
            finalCoordinatorLayout == null &&
            !activity.toolbarDisabled
        ) {
          // Replaces the toolbar's top padding with the status-bar height rather than adding to
          // it. The root keeps its original top padding.
          activity.toolBar.setPadding(
            activity.toolBar.paddingLeft,
            insets.top,
            activity.toolBar.paddingRight,
            activity.toolBar.paddingBottom,
          )
          // 顶部由toolbar处理，根布局使用原始padding加上底部系统栏的值
          v.setPadding(
            initialPadding.left,
            initialPadding.top,
            initialPadding.right,
            initialPadding.bottom + bottomInset,
          )
        } else {
          // Activity有CoordinatorLayout、没有toolBar或者toolBar已被禁用，
          // 根布局使用原始padding加上顶部和底部系统栏的值
          v.setPadding(
            initialPadding.left,
            initialPadding.top + insets.top,
            initialPadding.right,
            initialPadding.bottom + bottomInset,
          )
        }

        // 返回 CONSUMED 表示已消费这个 insets，不再向子视图传递
        WindowInsetsCompat.CONSUMED
      }
    } catch (_: Exception) {}
  }

  /**
   * Holds the root padding as inflated from the layout, before any insets are added.
   */
  private data class InitialPadding(
    val left: Int,
    val top: Int,
    val right: Int,
    val bottom: Int,
  )
}
