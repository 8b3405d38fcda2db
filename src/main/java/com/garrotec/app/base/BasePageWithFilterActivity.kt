/*
 * Builds one drop-down filter popup per entry in sortParameterBeans and keeps each host TextView's
 * label in sync with the popup's radio selection. initData runs the subclass hooks, then wires the
 * popups. A popup's dismiss listener is the single point where a choice is applied, unless a flag
 * on the bean marks the dismissal as a cancel. Date popups, those whose groupId is
 * R.id.days_group, also read timeBean to preselect a button, fill the host text and show a
 * time-zone footer. A custom range is applied later through refreshDateViews.
 */
package com.garrotec.app.base

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RadioButton
import android.widget.TextClock
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.TextViewCompat
import androidx.viewbinding.ViewBinding

import com.garrotec.app.R
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.settings.system.SystemSettingActivity
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.DateUtil
import com.garrotec.app.util.FilterRadioLabels
import com.garrotec.app.widget.MultiRowsRadioGroup
import app.marketplace.MarketplaceUtils

abstract class BasePageWithFilterActivity<BEAN, VB : ViewBinding> : BasePageActivity<BEAN, VB>() {
    /**
     * Stays unset until a subclass assigns it; updateDateGroup and updateDateText return early
     * while it is unset.
     */
    lateinit var timeBean: IntentTimeBean
    private lateinit var mDateHostView: TextView
    private lateinit var mDateGroup: MultiRowsRadioGroup
    lateinit var sortParameterBeans: ArrayList<SortParameterBean>
    /**
     * Zone used by updateDateText to compute preset date ranges; bindTimeZoneView does not change
     * it.
     */
    var timeZone = "America/Los_Angeles"

    /**
     * Order matters: initViews or initData2 must assign sortParameterBeans, because
     * initSortPopups reads that lateinit list and throws if it is unset. onFilterReady runs last,
     * after every host view has its first text.
     */
    override fun initData() {
        initViews()
        initData2()
        initSortPopups()
        onFilterReady()
    }

    open fun onFilterReady() {}

    /**
     * Each popup is inflated without a parent and is not focusable, and every listener captures
     * its own index i, window and group.
     */
    private fun initSortPopups() {
        for (i in sortParameterBeans.indices) {
            val tvHost = findViewById<TextView>(sortParameterBeans[i].hostActionId)
            val popupLayout = LayoutInflater.from(this).inflate(sortParameterBeans[i].inflaterLayoutId, null)
            val window = PopupWindow(popupLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false)
            window.isOutsideTouchable = false
            // When the layout lacks groupId, a detached group is used so the code below still
            // runs, though nothing in the popup shows it.
            val group = popupLayout.findViewById<MultiRowsRadioGroup>(sortParameterBeans[i].groupId) ?: MultiRowsRadioGroup(this)
            FilterRadioLabels.setRadioLabels(sortParameterBeans[i].type, group, sortParameterBeans[i].mId)
            if (sortParameterBeans[i].height != 0) {
                group.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, sortParameterBeans[i].height)
            }
            // 设置点击按钮外部事件dismiss
            popupLayout.findViewById<View>(sortParameterBeans[i].outside).setOnClickListener {
                if (window.isShowing) {
                    sortParameterBeans[i].outSideFlg = true
                    window.dismiss()
                }
            }
            // Once a button is checked, tapping that button again dismisses the popup, and the
            // dismiss listener then applies the choice.
            group.setOnCheckedChangeListener { _, _ ->
                if (group.checkedRadioButtonId != 0) {
                    group.findViewById<RadioButton>(group.checkedRadioButtonId).setOnClickListener {
                        window.dismiss()
                    }
                }
            }
            window.setBackgroundDrawable(ColorDrawable(0xb0000000.toInt()))
            window.setOnDismissListener {
                if (sortParameterBeans[i].outSideFlg) {
                    // 点击外部关闭，不处理选择
                    sortParameterBeans[i].outSideFlg = false
                    return@setOnDismissListener
                }
                // A custom range only records the group and host here; their text is written by
                // refreshDateViews once the caller has new start and end dates.
                onDateRangeSelected(group.checkedRadioButtonId)
                // 判断刷新选中状态和自定义提示
                if (group.checkedRadioButtonId == R.id.self_define_day) {
                    mDateGroup = group
                    mDateHostView = tvHost
                } else {
                    if (sortParameterBeans[i].groupId == R.id.days_group) {
                        updateDateText(tvHost)
                    } else {
                        tvHost.text = sortParameterBeans[i].getDisplayText(group.checkedRadioButtonId, group.findViewById<RadioButton>(group.checkedRadioButtonId)?.text)
                    }
                }
            }
            // Gives the host its first label before any popup is opened; if no button is checked,
            // the text passed in is null.
            tvHost.text = sortParameterBeans[i].getDisplayText(group.checkedRadioButtonId, group.findViewById<RadioButton>(group.checkedRadioButtonId)?.text)
            tvHost.setOnClickListener {
                // Android 7.0（API 24）单独处理
                if (Build.VERSION.SDK_INT == 24) {
                    // On API 24 the popup is placed by hand at the toolbar's bottom edge, in
                    // window coordinates, instead of with showAsDropDown.
                    val location = IntArray(2)
                    toolBar.getLocationInWindow(location)
                    window.showAtLocation(toolBar, Gravity.NO_GRAVITY, 0, location[1] + toolBar.height)
                } else {
                    window.showAsDropDown(toolBar, 0, 0)
                }
                // 时区展示
                if (sortParameterBeans[i].groupId == R.id.days_group) {
                    // Date popups resync their selection and host text from timeBean on every
                    // open, so changes made elsewhere show up.
                    updateDateGroup(group, tvHost)
                    bindTimeZoneView(popupLayout, i, window)
                }
            }
            if (sortParameterBeans[i].groupId == R.id.days_group) {
                updateDateGroup(group, tvHost)
            }
        }
    }

    /**
     * For a preset, dateScope picks the button (0, 1, 7, 15 or 30), and any other value falls back
     * to the seven-day button. For example, dateScope 15 checks last_fifteen_day. When scope is
     * false, self_define_day stays checked and shows the start and end dates.
     */
    private fun updateDateGroup(group: MultiRowsRadioGroup, tvHost: TextView) {
        if (!this::timeBean.isInitialized) return
        var id = R.id.self_define_day
        // 先改变按钮文案
        if (timeBean.scope) {
            group.findViewById<RadioButton>(R.id.self_define_day)?.let {
                it.setText(FilterRadioLabels.getLocalizedString(R.string._TREND_DATE_RANGE))
            }
            when (timeBean.dateScope) {
                0 -> id = R.id.last_today
                1 -> id = R.id.last_yester_day
                7 -> id = R.id.last_seven_day
                15 -> id = R.id.last_fifteen_day
                30 -> id = R.id.last_thirty_day
                else -> id = R.id.last_seven_day
            }
        } else {
            group.findViewById<RadioButton>(R.id.self_define_day)?.let {
                it.text = String.format(getString(R.string.start_to_end), timeBean.startDate, timeBean.endDate)
            }
        }
        // 设置下退出时的选中状态
        group.check(id)
        // 设置初始化状态
        if (timeBean.scope) {
            updateDateText(tvHost)
        } else {
            val startToEnd = String.format(getString(R.string.start_to_end), timeBean.startDate, timeBean.endDate)
            tvHost.text = startToEnd
        }
    }

    private fun bindTimeZoneView(popupLayout: View?, i: Int, window: PopupWindow) {
        if (popupLayout == null) return
        // The footer is bound only if all four views exist under ic_bottom; if any is missing, the
        // let block exits and nothing is changed.
        popupLayout.findViewById<ConstraintLayout>(R.id.ic_bottom)?.findViewById<TextView>(R.id.text1)?.let { tvTitle ->
            val tvContent = popupLayout.findViewById<ConstraintLayout>(R.id.ic_bottom)?.findViewById<TextView>(R.id.text2) ?: return@let
            val clockType = popupLayout.findViewById<ConstraintLayout>(R.id.ic_bottom)?.findViewById<TextClock>(R.id.textClock) ?: return@let
            val tvAction = popupLayout.findViewById<ConstraintLayout>(R.id.ic_bottom)?.findViewById<TextView>(R.id.text4) ?: return@let
            tvTitle.text = Ama4sellerUtils.joinWithColon(this, FilterRadioLabels.getLocalizedString(R.string._MULTI_SHOP_TIMEZONE), "")
            tvAction.text = FilterRadioLabels.getLocalizedString(R.string.COMMON_ACTION_CHANGE_SETTINGS)
            // 区分是否自定义多时区
            var selectTimezone = "America/Los_Angeles"
            // Multi entries show the account's time zone and a settings action, while single
            // entries show the shop site's zone with the title and action hidden. In both cases a
            // missing value keeps the default.
            if (sortParameterBeans[i].isMulti) {
                selectTimezone = UserAccountManager.getCurrentAccount()?.userInfo?.timezone ?: selectTimezone
                tvAction.setOnClickListener {
                    if (window.isShowing) {
                        // Leaving for settings counts as a cancel, so the pending radio choice is
                        // not applied.
                        sortParameterBeans[i].outSideFlg = true
                        window.dismiss()
                    }
                    startActivity(Intent(this, SystemSettingActivity::class.java))
                }
            } else {
                selectTimezone = UserAccountManager.getCurrentAccount()?.shop?.amazonSiteInfo?.timeZoneInfo?.timeZoneId ?: selectTimezone
                tvTitle.visibility = View.GONE
                tvAction.visibility = View.GONE
            }
            // 赋值时区相关字段
            tvContent.text = MarketplaceUtils.getTimeZoneDisplayName(this, selectTimezone)
            clockType.timeZone = selectTimezone
        }
    }

    abstract fun initViews()

    /**
     * Called from the dismiss listener with the group's checked id, before the host text is
     * updated.
     */
    abstract fun onDateRangeSelected(checkedId: Int)

    abstract fun initData2()

    /**
     * Lets callers check first, since reading sortParameterBeans before assignment throws.
     */
    fun hasSortParameters(): Boolean {
        return ::sortParameterBeans.isInitialized
    }

    /**
     * Preset ranges are computed in timeZone. Scope 1 gives yesterday to yesterday, scope 0 gives
     * today to today, and any other scope n runs from getDaysAgoInZone(n) to getDaysAgoInZone(1).
     * For example, 7 spans from seven days ago through yesterday.
     */
    fun updateDateText(tvHost: TextView) {
        if (!this::timeBean.isInitialized) return
        if (!timeBean.scope) {
            val startToEnd = String.format(getString(R.string.start_to_end), timeBean.startDate, timeBean.endDate)
            tvHost.text = startToEnd
        } else {
            val text: String = when (timeBean.dateScope) {
                1 -> {
                    val zoneYesterdayTime = DateUtil.getDaysAgoInZone(1, timeZone)
                    String.format(getString(R.string.start_to_end), zoneYesterdayTime, zoneYesterdayTime)
                }

                0 -> {
                    val zoneTodayTime = DateUtil.getZoneToday(timeZone)
                    String.format(getString(R.string.start_to_end), zoneTodayTime, zoneTodayTime)
                }

                else -> {
                    val endAt = DateUtil.getDaysAgoInZone(1, timeZone)
                    val startAt = DateUtil.getDaysAgoInZone(timeBean.dateScope, timeZone)
                    String.format(getString(R.string.start_to_end), startAt, endAt)
                }
            }
            tvHost.text = text
        }
    }

    /**
     * Does nothing until a custom range has been dismissed. mDateGroup is assigned together with
     * mDateHostView, so checking one is enough. timeBean must be set by then, because it is read
     * without a check.
     */
    fun refreshDateViews() {
        if (this::mDateHostView.isInitialized) {
            mDateGroup.findViewById<RadioButton>(R.id.self_define_day)?.let {
                it.text = String.format(getString(R.string.start_to_end), timeBean.startDate, timeBean.endDate)
            }
            // Restyles the custom button after its label changes to the date range.
            TextViewCompat.setTextAppearance(mDateGroup.findViewById<TextView>(R.id.self_define_day), R.style.radio_type_10)
            val startToEnd = String.format(getString(R.string.start_to_end), timeBean.startDate, timeBean.endDate)
            mDateHostView.text = startToEnd
        }
    }
}
