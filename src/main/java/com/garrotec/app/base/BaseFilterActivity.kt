/*
 * Builds one drop-down popup per SortParameterBean, each holding a radio group, and ties it to a
 * host TextView that opens it below the toolbar and shows the chosen label. initData fixes the
 * order: the subclass sets up views and listeners, then the popups are built, then onInitFinished
 * runs. When a popup closes normally, the checked id goes to onDateScopeChanged and the host text
 * is updated; closing through the outside view or the settings link sets the bean's outSideFlg,
 * which the dismiss listener clears without applying anything. The days popup reads its selection
 * and range text from the shared timeBean, in the zone held by timeZoneId. A custom-day choice
 * stores its group and host so that refreshDateText can fill in the dates later.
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
import com.garrotec.app.R
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.settings.system.SystemSettingActivity
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.DateUtil
import com.garrotec.app.util.FilterRadioLabels
import com.garrotec.app.widget.MultiRowsRadioGroup
import androidx.viewbinding.ViewBinding
import app.marketplace.MarketplaceUtils

/**
 * 含可复用「排序 / 时间维度」弹窗的页面基类：[initSortPopups] 构建 [PopupWindow]、
 * 联动日期文案与 [TextView.setOnClickListener] 行为。
 */
abstract class BaseFilterActivity<VB : ViewBinding> : BaseCoreActivity<VB>() {

    /**
     * Each entry describes one popup: its host view, layout, radio group, label type, default
     * choice, optional height and the outside-close flag.
     */
    lateinit var sortParameterBeans: ArrayList<SortParameterBean>
    /**
     * Shared date choice: scope true means a relative window of dateScope days, false means the
     * fixed startDate and endDate pair; the date helpers return early while it is unset.
     */
    lateinit var timeBean: IntentTimeBean
    /**
     * Set together with mDateHostView only when a popup closes with the custom-day button checked;
     * until then refreshDateText does nothing.
     */
    private lateinit var mDateGroup: MultiRowsRadioGroup
    private lateinit var mDateHostView: TextView
    /** 计算日期所用的时区，默认洛杉矶 */
    var timeZoneId = "America/Los_Angeles"

    abstract fun initViews()

    abstract fun initListeners()

    abstract fun onDateScopeChanged(checkedId: Int)

    open fun onInitFinished() {}

    /**
     * initViews or initListeners must assign sortParameterBeans before initSortPopups reads it,
     * because it is lateinit and is not checked there.
     */
    override fun initData() {
        initViews()
        initListeners()
        initSortPopups()
        onInitFinished()
    }

    /**
     * A new bean is made only on the first call, so later callers get the same instance the date
     * popups read.
     */
    fun getOrCreateTimeBean(): IntentTimeBean {
        if (!isTimeBeanInitialized()) {
            timeBean = IntentTimeBean()
        }
        return timeBean
    }

    fun isSortParametersInitialized(): Boolean =
        ::sortParameterBeans.isInitialized

    fun isTimeBeanInitialized(): Boolean = ::timeBean.isInitialized

    private fun initSortPopups() {
        // The click and dismiss listeners capture i, so each one keeps reading and writing its own
        // bean's outSideFlg.
        for (i in 0 until sortParameterBeans.size) {
            val hostTextView = findViewById<TextView>(sortParameterBeans[i].hostActionId)
            val popupRoot = LayoutInflater.from(this)
                .inflate(sortParameterBeans[i].inflaterLayoutId, null)
            val popupWindow = PopupWindow(popupRoot, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false)
            popupWindow.isOutsideTouchable = false
            // Falls back to a detached group when the layout has no groupId view, so the label,
            // check and listener calls below still have a target.
            val radioGroup = popupRoot.findViewById<MultiRowsRadioGroup>(
                sortParameterBeans[i].groupId
            ) ?: MultiRowsRadioGroup(this)
            FilterRadioLabels.setRadioLabels(
                sortParameterBeans[i].type,
                radioGroup,
                sortParameterBeans[i].mId
            )
            // A height of 0 keeps the group's layout height from the inflated XML.
            if (sortParameterBeans[i].height != 0) {
                radioGroup.layoutParams =
                    LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, sortParameterBeans[i].height)
            }
            // The layout must contain the outside view; marking outSideFlg before dismissing makes
            // the dismiss listener discard this close.
            popupRoot.findViewById<View>(
                sortParameterBeans[i].outside
            ).setOnClickListener {
                if (popupWindow.isShowing) {
                    sortParameterBeans[i].outSideFlg = true
                    popupWindow.dismiss()
                }
            }
            // A defaultSelectId of 0 means no preset choice; an id missing from the group is
            // ignored.
            if (sortParameterBeans[i].defaultSelectId != 0) {
                val defaultButton =
                    radioGroup.findViewById<RadioButton>(sortParameterBeans[i].defaultSelectId)
                defaultButton?.isChecked = true
            }
            // Whichever button becomes checked gets a click listener that closes the popup, so
            // picking a choice runs the dismiss listener and applies it.
            radioGroup.setOnCheckedChangeListener { _, _ ->
                if (radioGroup.checkedRadioButtonId != 0) {
                    val checkedButton =
                        radioGroup.findViewById<RadioButton>(radioGroup.checkedRadioButtonId)
                    checkedButton.setOnClickListener {
                        popupWindow.dismiss()
                    }
                }
            }
            popupWindow.setBackgroundDrawable(
                ColorDrawable(
                    -0x50000000
                )
            )
            // Runs on every close, whether from a choice or from the outside view, so the flag
            // tells the two apart.
            popupWindow.setOnDismissListener {
                if (sortParameterBeans[i].outSideFlg) {
                    // 处理外部点击隐藏的情况
                    sortParameterBeans[i].outSideFlg = false
                } else {
                    // Called for every popup type, not just the days one, before the host text
                    // changes.
                    onDateScopeChanged(radioGroup.checkedRadioButtonId)
                    // For the custom-day choice the host text is left as it is, because the dates
                    // are not known yet; refreshDateText rewrites it later.
                    if (radioGroup.checkedRadioButtonId != R.id.self_define_day) {
                        if (sortParameterBeans[i].groupId == R.id.days_group) {
                            setDateRangeText(hostTextView)
                        } else {
                            val checkedButton =
                                radioGroup.findViewById<RadioButton>(radioGroup.checkedRadioButtonId)
                            hostTextView.text = checkedButton?.text
                        }
                    } else {
                        // 时间
                        mDateGroup = radioGroup
                        mDateHostView = hostTextView
                    }
                }
            }
            // 设置初始值
            val defaultButton = radioGroup.findViewById<RadioButton>(radioGroup.checkedRadioButtonId)
            hostTextView.text = defaultButton?.text
            hostTextView.setOnClickListener {
                // On API 24 exactly, the popup is placed in window coordinates just below the
                // toolbar; other versions drop it down from the toolbar.
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
                    // Android 7.0 上按工具栏坐标弹出
                    val location = IntArray(2)
                    toolBar.getLocationInWindow(location)
                    popupWindow.showAtLocation(toolBar, Gravity.NO_GRAVITY, 0, location[1] + toolBar.height)
                } else {
                    popupWindow.showAsDropDown(toolBar, 0, 0)
                }
                // Each opening of the days popup syncs the radio group and host text with timeBean
                // again and fills in the time-zone footer.
                if (sortParameterBeans[i].groupId == R.id.days_group) {
                    bindDateSelection(radioGroup, hostTextView)
                    bindTimezoneView(popupRoot, i, popupWindow)
                }
            }
            // Initial sync at build time; this has no effect until the subclass has created
            // timeBean.
            if (sortParameterBeans[i].groupId == R.id.days_group) {
                bindDateSelection(radioGroup, hostTextView)
            }
        }
    }

    /**
     * With scope true the custom button keeps its generic range label and the checked button
     * follows dateScope, so 15 checks the fifteen-day button and an unlisted value such as 90
     * checks seven days. With scope false the custom button shows start to end and is checked.
     * check() can fire the group's change listener, which attaches the closing click listener to
     * that button.
     */
    private fun bindDateSelection(radioGroup: MultiRowsRadioGroup, hostTextView: TextView) {
        if (!isTimeBeanInitialized()) return
        val checkedButtonId: Int
        if (timeBean.scope) {
            radioGroup.findViewById<RadioButton>(R.id.self_define_day)
                ?.text = FilterRadioLabels.getLocalizedString(R.string._TREND_DATE_RANGE)
            checkedButtonId = when (timeBean.dateScope) {
                0 -> R.id.last_today
                1 -> R.id.last_yester_day
                7 -> R.id.last_seven_day
                15 -> R.id.last_fifteen_day
                30 -> R.id.last_thirty_day
                else -> R.id.last_seven_day
            }
        } else {
            radioGroup.findViewById<RadioButton>(R.id.self_define_day)
                ?.text = String.format(
                    getString(R.string.start_to_end),
                    timeBean.startDate,
                    timeBean.endDate
                )
            checkedButtonId = R.id.self_define_day
        }
        radioGroup.check(checkedButtonId)
        if (timeBean.scope) {
            setDateRangeText(hostTextView)
        } else {
            hostTextView.text = String.format(
                getString(R.string.start_to_end),
                timeBean.startDate,
                timeBean.endDate
            )
        }
    }

    /**
     * Fills the footer only when all four views sit under ic_bottom. In multi mode the zone comes
     * from the account's user info and the settings link stays visible. Otherwise it comes from
     * the shop's site and the label and link are hidden. Both paths fall back to Los Angeles when
     * the value is null.
     */
    private fun bindTimezoneView(
        popupRoot: View?,
        sortIndex: Int,
        popupWindow: PopupWindow
    ) {
        if (popupRoot == null) return
        // 底部各控件缺一则不处理
        val textView = popupRoot.findViewById<ConstraintLayout>(R.id.ic_bottom)
            ?.findViewById<TextView>(R.id.text1) ?: return
        val timeZoneText = popupRoot.findViewById<ConstraintLayout>(R.id.ic_bottom)
            ?.findViewById<TextView>(R.id.text2) ?: return
        val textClock = popupRoot.findViewById<ConstraintLayout>(R.id.ic_bottom)
            ?.findViewById<TextClock>(R.id.textClock) ?: return
        val toSetInSystem = popupRoot.findViewById<ConstraintLayout>(R.id.ic_bottom)
            ?.findViewById<TextView>(R.id.text4) ?: return
        textView.text = Ama4sellerUtils.joinWithColon(
            this,
            FilterRadioLabels.getLocalizedString(R.string._MULTI_SHOP_TIMEZONE),
            ""
        )
        toSetInSystem.text =
            FilterRadioLabels.getLocalizedString(R.string.COMMON_ACTION_CHANGE_SETTINGS)
        val isMulti =
            sortParameterBeans[sortIndex].isMulti
        val timeZoneId: String
        if (isMulti) {
            timeZoneId = UserAccountManager.getCurrentAccount()?.userInfo?.timezone
                ?: "America/Los_Angeles"
            toSetInSystem.setOnClickListener {
                if (popupWindow.isShowing) {
                    // Marks the close as outside, so leaving for system settings does not apply
                    // the popup's current choice.
                    sortParameterBeans[sortIndex].outSideFlg = true
                    popupWindow.dismiss()
                }
                startActivity(
                    Intent(
                        this@BaseFilterActivity,
                        SystemSettingActivity::class.java
                    )
                )
            }
        } else {
            timeZoneId =
                UserAccountManager.getCurrentAccount()?.shop?.amazonSiteInfo?.timeZoneInfo?.timeZoneId
                    ?: "America/Los_Angeles"
            textView.visibility = View.GONE
            toSetInSystem.visibility = View.GONE
        }
        timeZoneText.text = MarketplaceUtils.getTimeZoneDisplayName(this, timeZoneId)
        // Only the label and the clock use this zone; setDateRangeText keeps computing with
        // timeZoneId.
        textClock.timeZone = timeZoneId
    }

    /**
     * Also resets the custom button's text appearance to radio_type_10, since its label now holds
     * concrete dates.
     */
    fun refreshDateText() {
        if (!::mDateHostView.isInitialized) return
        mDateGroup.findViewById<RadioButton>(R.id.self_define_day)?.text = String.format(
            getString(R.string.start_to_end),
            timeBean.startDate,
            timeBean.endDate
        )
        TextViewCompat.setTextAppearance(mDateGroup.findViewById<TextView>(R.id.self_define_day), R.style.radio_type_10)
        mDateHostView.text = String.format(
            getString(R.string.start_to_end),
            timeBean.startDate,
            timeBean.endDate
        )
    }

    /**
     * Fixed ranges print startDate and endDate as stored; relative scopes are worked out fresh on
     * each call.
     */
    fun setDateRangeText(textView: TextView) {
        if (!isTimeBeanInitialized()) return
        if (!timeBean.scope) {
            textView.text = String.format(
                getString(R.string.start_to_end),
                timeBean.startDate,
                timeBean.endDate
            )
        } else {
            // Ranges use timeZoneId and leave out today for scopes above 1. Scope 0 gives today
            // to today, 1 gives yesterday to yesterday, and 7 runs from seven days ago to
            // yesterday.
            textView.text = when (timeBean.dateScope) {
                0 -> {
                    val endDate: String =
                        DateUtil.getZoneToday(timeZoneId)
                    String.format(getString(R.string.start_to_end), endDate, endDate)
                }
                1 -> {
                    val endDate: String =
                        DateUtil.getDaysAgoInZone(1, timeZoneId)
                    String.format(getString(R.string.start_to_end), endDate, endDate)
                }
                else -> {
                    // For dateScope 30 the end is yesterday and the start is 30 days ago in
                    // timeZoneId.
                    val endDate = DateUtil.getDaysAgoInZone(1, timeZoneId)
                    val startDate =
                        DateUtil.getDaysAgoInZone(timeBean.dateScope, timeZoneId)
                    String.format(getString(R.string.start_to_end), startDate, endDate)
                }
            }
        }
    }
}
