/*
 * Lets the user arrange dashboard feature keys in two separate setups, single-shop and multi-shop,
 * each kept as a features list and a no-features list. The radio group picks which pair is copied
 * into the display lists that the adapter renders, and edits are copied back before every switch.
 * When the screen is destroyed, the lists are compared with snapshots taken on entry. Changed
 * lists are written to the account's user info, the mode goes to SettingProvider, and MainActivity
 * is started once if anything differed. In permission mode the single-shop lists are hidden,
 * cannot be dragged and are never saved.
 */
package com.garrotec.app.module.home.custom

import android.content.Intent
import android.view.View
import android.widget.Toast

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager

import app.dashboard.features.FeatureDragCallback
import app.dashboard.features.FeatureListAdapter
import app.home.FeatureManager

import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.databinding.LayoutHomeCustomBinding
import com.garrotec.app.module.main.MainActivity
import com.garrotec.app.module.usercenter.bean.UserInfo
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels
import com.garrotec.app.util.settings.SettingProvider
import com.garrotec.app.widget.TipBadgeView

/**
 * 首页显示自定义
 */
class HomeCustomActivity : BaseCoreActivity<LayoutHomeCustomBinding>() {

    private lateinit var adapter: FeatureListAdapter
    /**
     * Titles for the two display lists, rebuilt by mapKeysToTitles. Keys with no known title add
     * no entry, so a title list can be shorter than its key list.
     */
    private val featureTitles = arrayListOf<String>()
    private val noFeatureTitles = arrayListOf<String>()

    /** 当前显示的列表（根据单店/多店切换） */
    private var displayFeatures = arrayListOf<String>()
    /**
     * Both display lists are the same instances given to the adapter, so they are only cleared and
     * refilled, never reassigned.
     */
    private var displayNoFeatures = arrayListOf<String>()

    /** 单店列表 */
    private var singleFeatures = arrayListOf<String>()
    private var singleNoFeatures = arrayListOf<String>()

    /** 多店列表 */
    private var multiFeatures = arrayListOf<String>()
    private var multiNoFeatures = arrayListOf<String>()

    /** 进入页面时的原始列表 */
    private var originalSingleFeatures = arrayListOf<String>()
    /**
     * Snapshots are separate copies, so in-place edits of the working lists show up as inequality
     * in saveHomeConfig.
     */
    private var originalSingleNoFeatures = arrayListOf<String>()
    private var originalMultiFeatures = arrayListOf<String>()
    private var originalMultiNoFeatures = arrayListOf<String>()

    /** 当前是否单店模式 */
    private var singleMode = true

    /** 进入页面时的模式 */
    private var initialSingleMode = true

    /** 数据是否发生变更 */
    private var dataChanged = false

    /**
     * Guards launchMainIfChanged so MainActivity is started at most once.
     */
    private var hasLaunchedMain = false

    /**
     * Null until initData creates it; updateFeatureView attaches or detaches it to turn dragging
     * on or off.
     */
    private var touchHelper: ItemTouchHelper? = null

    /**
     * Inflated from binding.empty on first need in refreshEmptyState; check isInitialized before
     * touching it.
     */
    lateinit var mEmpty: View

    override fun initToolbar() {
        super.initToolbar()
        titleView.text = FilterRadioLabels.getLocalizedString(R.string.dashboard_manage)
    }

    override fun onDestroy() {
        // Saving and the possible MainActivity launch happen here, before the superclass teardown.
        launchMainIfChanged()
        super.onDestroy()
    }

    /**
     * 保存当前配置并标记变更，但不启动MainActivity
     */
    private fun saveHomeConfig() {
        // 确保保存当前显示的列表
        saveCurrentLists()
        // Without an account or user info nothing is written, not even the mode switch.
        val userInfo = account?.run {
            this.userInfo
        } ?: return

        // 权限模式下单店不保存功能列表
        if (!FeatureManager.permissionMode) {
            // List equality is order-sensitive, so a pure reorder such as [order, rank] to [rank,
            // order] counts as a change.
            if (originalSingleFeatures != singleFeatures || originalSingleNoFeatures != singleNoFeatures) {
                // Copies are stored, so later edits to the working lists do not alter userInfo.
                userInfo.homeFeatures = ArrayList(singleFeatures)
                userInfo.homeNoFeatures = ArrayList(singleNoFeatures)
                dataChanged = true
            }
        }
        if (originalMultiFeatures != multiFeatures || originalMultiNoFeatures != multiNoFeatures) {
            userInfo.homeMultiFeatures = ArrayList(multiFeatures)
            userInfo.homeMultiNoFeatures = ArrayList(multiNoFeatures)
            dataChanged = true
        }
        // 检查模式是否变化
        if (singleMode != initialSingleMode) {
            // dataChanged is only ever set to true, never cleared, so one change anywhere keeps it
            // true for later calls.
            dataChanged = true
        }

        // 保存开关状态到SettingProvider
        SettingProvider.setMultiSwitch(!singleMode)

        // 有变更才保存
        if (dataChanged) {
            // Throws if there is no current account at this point.
            val account = UserAccountManager.findCurrentAccount()!!
            account.userCustomActionSave()
            Toast.makeText(this, getString(R.string.save_success), Toast.LENGTH_SHORT).show()
            Ama4sellerUtils.logItemClick("自定义主页", "37003", "保存_自定义主页")
        }
    }

    private fun refreshEmptyState() {
        // This case is left to updateFeatureView, which hides both the lists and the empty view.
        if (FeatureManager.permissionMode && singleMode) {
            return
        }
        // Empty means the current mode's features and no-features lists both hold no keys.
        if (displayFeatures.isEmpty() && displayNoFeatures.isEmpty()) {
            // The empty view is inflated only the first time; after that it is just shown again.
            if (!::mEmpty.isInitialized) {
                mEmpty = binding.empty.inflate()
            } else {
                mEmpty.visibility = View.VISIBLE
            }
            binding.llFeatures.visibility = View.GONE
        } else {
            if (::mEmpty.isInitialized) {
                mEmpty.visibility = View.GONE
            }
            binding.llFeatures.visibility = View.VISIBLE
        }
    }

    /**
     * 有数据变更时启动MainActivity，确保只启动一次
     */
    private fun launchMainIfChanged() {
        // Calls after a launch skip even the save.
        if (hasLaunchedMain) {
            return
        }
        // 先保存配置
        saveHomeConfig()

        if (dataChanged) {
            hasLaunchedMain = true
            // 启动主页面
            val intent = Intent(this, MainActivity::class.java)
            Ama4sellerUtils.logItemClick("自定义主页", "37001", "自定义主页")
            intent.action = "com.garrotec.app.main.custom.home"
            startActivity(intent)
        }
    }

    /**
     * 绑定单店/多店切换监听
     */
    private fun bindTypeListener() {
        binding.rgType.setOnCheckedChangeListener { _, checkedId ->
            // 保存当前列表状态
            saveCurrentLists()

            singleMode = checkedId == R.id.rb_single

            // 重建显示列表
            rebuildDisplayLists()

            // 更新UI可见性
            updateFeatureView()

            // 刷新列表
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * 根据当前模式重建显示列表
     */
    private fun rebuildDisplayLists() {
        // Cleared rather than replaced because the adapter keeps references to these lists.
        displayFeatures.clear()
        displayNoFeatures.clear()
        featureTitles.clear()
        noFeatureTitles.clear()

        if (singleMode) {
            // 单店：用当前配置列表
            displayFeatures.addAll(this.singleFeatures)
            displayNoFeatures.addAll(singleNoFeatures)
        } else {
            // 多店：用多店配置列表
            displayFeatures.addAll(this.multiFeatures)
            displayNoFeatures.addAll(multiNoFeatures)
        }

        // 更新标题
        mapKeysToTitles(displayFeatures, featureTitles)
        mapKeysToTitles(displayNoFeatures, noFeatureTitles)
    }

    private fun mapKeysToTitles(moduleList: ArrayList<String>, titles: ArrayList<String>) {
        // Moves "real" to the front of the list itself, so [order, real, rank] becomes [real,
        // order, rank]. That order is what saveCurrentLists later stores.
        val hasRealKey = moduleList.contains("real")
        if (hasRealKey) {
            moduleList.remove("real")
            moduleList.add(0, "real")
        }
        for (key in moduleList) {
            val title = when (key) {
                "order" -> {
                    FilterRadioLabels.getLocalizedString(R.string._PACKAGE_DESCRIPTOR_NEW_ORDER)
                }

                "ad-report" -> {
                    // Some keys take a different title per mode, read from singleMode when this
                    // runs.
                    FilterRadioLabels.getLocalizedString(
                        if (singleMode) R.string._PACKAGE_MODULE_LIST_AD_PERFORMANCE
                        else R.string.app_dashboard_ad_overview
                    )
                }

                "ad-performance-comparison" -> {
                    // Each period title fills its format argument with 7.
                    val defaultValue = 7
                    String.format(
                        FilterRadioLabels.getLocalizedString(R.string._DASHBOARD_PERIOD_ADOVERVIEW_MULTI),
                        defaultValue
                    )
                }

                "ad-ai-plan" -> {
                    FilterRadioLabels.getLocalizedString(
                        if (singleMode) R.string.ai_advertising
                        else R.string.app_dashboard_ai_ads
                    )
                }

                "business-sale" -> {
                    val defaultValue = 7
                    String.format(
                        FilterRadioLabels.getLocalizedString(R.string._DASHBOARD_PERIOD_PROFIT),
                        defaultValue
                    )
                }

                "business-inventory" -> {
                    FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_UNDER_STOCK)
                }

                "day-sale" -> {
                    val defaultValue = 7
                    String.format(
                        FilterRadioLabels.getLocalizedString(R.string._DASHBOARD_PERIOD_SALES),
                        defaultValue
                    )
                }

                "rank" -> FilterRadioLabels.getLocalizedString(
                    if (singleMode) R.string._DASHBOARD_BEST_SELLERS
                    else R.string.dashboard_today_ranking
                )

                "multi-shop" -> {
                    FilterRadioLabels.getLocalizedString(R.string._DASHBOARD_SALES_MULTI)
                }

                "multi-shop-summary" -> {
                    FilterRadioLabels.getLocalizedString(R.string._DASHBOARD_SALES_OVERVIEW_MULTI)
                }

                "real" -> {
                    FilterRadioLabels.getLocalizedString(R.string._DASHBOARD_SALES_OVERVIEW)
                }

                else -> ""
            }
            if (title.isNotEmpty()) {
                titles.add(title)
            }
        }
    }

    override fun initData() {
        val userInfo: UserInfo = account?.run {
            this.userInfo
        } ?: return

        // 从SettingProvider读取初始模式（开关状态）
        val switchOn = SettingProvider.isMultiSwitchOn()
        // Multi switch on means multi-shop mode; both the current mode and the entry mode start
        // from it.
        initialSingleMode = !switchOn
        singleMode = !switchOn

        // 恢复tab状态
        if (!switchOn) {
            // Checked before bindTypeListener attaches the listener, so restoring the tab does not
            // trigger a save and rebuild.
            binding.rgType.check(R.id.rb_single)
        } else {
            binding.rgType.check(R.id.rb_multi)
        }

        // 初始化单店列表
        if (userInfo.homeFeatures != null) {
            // A null stored list falls back to FeatureManager.moduleList, and the no-features list
            // then starts empty.
            this.singleFeatures.addAll(userInfo.homeFeatures!!)
        } else {
            this.singleFeatures.addAll(FeatureManager.moduleList)
        }
        if (userInfo.homeNoFeatures != null) {
            singleNoFeatures.addAll(userInfo.homeNoFeatures!!)
        }
        // Snapshots are taken after defaults are filled in, so a default list alone is not
        // reported as a change.
        originalSingleFeatures = ArrayList(this.singleFeatures)
        originalSingleNoFeatures = ArrayList(singleNoFeatures)

        // 初始化多店列表
        if (userInfo.homeMultiFeatures != null) {
            multiFeatures.addAll(userInfo.homeMultiFeatures!!)
        } else {
            // Multi-shop falls back to FeatureManager.permittedModules instead.
            multiFeatures.addAll(FeatureManager.permittedModules)
        }
        if (userInfo.homeMultiNoFeatures != null) {
            multiNoFeatures.addAll(userInfo.homeMultiNoFeatures!!)
        }
        originalMultiFeatures = ArrayList(multiFeatures)
        originalMultiNoFeatures = ArrayList(multiNoFeatures)

        // 构建当前显示列表
        rebuildDisplayLists()
        refreshEmptyState()

        adapter = FeatureListAdapter(
            this,
            featureTitles,
            displayFeatures,
            noFeatureTitles,
            displayNoFeatures
        )
        binding.homeFeatures.layoutManager = LinearLayoutManager(this)
        binding.homeFeatures.adapter = adapter
        binding.tbvTag.text = FilterRadioLabels.getLocalizedString(R.string._COMMON_NEW)
        binding.tbvTag.visibility = View.GONE
        binding.tbvTag.arrowPosition = TipBadgeView.ArrowPosition.LEFT

        // Created after the adapter exists; the updateFeatureView call below attaches it unless
        // the lists are hidden.
        touchHelper = ItemTouchHelper(FeatureDragCallback(adapter))

        updateFeatureView()

        // 绑定单店/多店切换
        bindTypeListener()
    }

    /**
     * 更新功能列表的可见性
     * 权限模式下单店隐藏所有功能列表；否则始终可见
     */
    private fun updateFeatureView() {
        if (FeatureManager.permissionMode && singleMode) {
            // 权限模式 + 单店：隐藏所有功能列表
            binding.llFeatures.visibility = View.GONE
            if (::mEmpty.isInitialized) {
                mEmpty.visibility = View.GONE
            }
            // 禁用拖拽
            touchHelper?.attachToRecyclerView(null)
        } else {
            binding.llFeatures.visibility = View.VISIBLE
            // refreshEmptyState may still hide llFeatures again when the current mode has no keys.
            refreshEmptyState()
            // 启用拖拽
            touchHelper?.attachToRecyclerView(binding.homeFeatures)
        }
    }

    /**
     * 保存当前显示的列表到对应的单店/多店列表
     */
    private fun saveCurrentLists() {
        // Must be called while singleMode still names the mode the display lists came from; the
        // target lists are cleared and refilled in place.
        if (singleMode) {
            singleFeatures.clear()
            singleFeatures.addAll(displayFeatures)
            singleNoFeatures.clear()
            singleNoFeatures.addAll(displayNoFeatures)
        } else {
            multiFeatures.clear()
            multiFeatures.addAll(displayFeatures)
            multiNoFeatures.clear()
            multiNoFeatures.addAll(displayNoFeatures)
        }
    }

}
