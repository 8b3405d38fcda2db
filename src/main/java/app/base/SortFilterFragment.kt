/*
 * Base for a paged list with sort and filter popups. loadData gets the popup descriptions and date
 * state from the subclass, builds one PopupWindow per description under the activity toolbar, then
 * calls onSortParamsReady. A normal close applies the checked choice through onDateScopeChosen and
 * relabels the host view; the date popup also shows a timezone row. A custom range returns through
 * onActivityResult into timeBean.
 */
package app.base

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
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.base.SortParameterBean
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.settings.system.SystemSettingActivity
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.DateUtil
import com.garrotec.app.util.FilterRadioLabels
import com.garrotec.app.widget.MultiRowsRadioGroup
import app.marketplace.MarketplaceUtils
import androidx.viewbinding.ViewBinding

/**
 * Subclasses must fill sortParameterBeans and timeBean, since both are lateinit and are read
 * without checks once the popups are built.
 */
abstract class SortFilterFragment<BEAN, VB : ViewBinding> : BasePageFragment<BEAN, VB>() {
    /**
     * One entry per popup, naming its host view, layout, group and outside area, plus the
     * outSideFlg that skips applying a choice.
     */
    lateinit var sortParameterBeans: ArrayList<SortParameterBean>
    /**
     * With scope true, dateScope counts days back; with scope false, startDate and endDate are
     * shown as given.
     */
    lateinit var timeBean: IntentTimeBean
    /**
     * Zone in which updateDateHostText computes today and the days-ago dates.
     */
    var timeZone = "America/Los_Angeles" // 默认时区

    // 用于记录当前正在编辑的日期组和对应的文本视图
    private lateinit var mDateGroup: MultiRowsRadioGroup
    /**
     * Both are set together only when a popup closes on the custom-range item, so
     * refreshDateDisplay checks just this one.
     */
    private lateinit var mDateHostView: TextView

    abstract fun prepareSortParameters()
    abstract fun prepareTimeBean()
    /**
     * Receives the checked id of whichever popup closed, date or not.
     */
    abstract fun onDateScopeChosen(id: Int)
    open fun onDateRangeChanged() {}
    open fun onSortParamsReady() {}

    /**
     * Popups read sortParameterBeans and timeBean while being built, so both prepare calls must
     * come first.
     */
    override fun loadData() {
        prepareSortParameters()
        prepareTimeBean()
        setupSortPopups()
        onSortParamsReady()
    }

    private fun setupSortPopups() {
        if (!isSortParameterBeansInitialized()) return
        sortParameterBeans.indices.forEach { idx ->
            val hostRoot = view ?: return
            // forEach is inline, so these returns leave setupSortPopups: a missing root or host
            // view also skips every later bean.
            val hostView = hostRoot.findViewById<TextView>(sortParameterBeans[idx].hostActionId) ?: return

            val menuView = LayoutInflater.from(context)
                .inflate(sortParameterBeans[idx].inflaterLayoutId, null)
            val popupWindow = PopupWindow(menuView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)

            // A group id missing from the layout yields a detached group, so its choices never
            // show in the popup.
            val rows = menuView.findViewById<MultiRowsRadioGroup>(sortParameterBeans[idx].groupId)
                ?: MultiRowsRadioGroup(context)

            FilterRadioLabels.setRadioLabels(sortParameterBeans[idx].type, rows, sortParameterBeans[idx].mId)
            // A height of 0 keeps the layout's own height.
            if (sortParameterBeans[idx].height != 0) {
                rows.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, sortParameterBeans[idx].height)
            }

            // The flag is set before dismissing so the dismiss listener closes without applying a
            // choice.
            menuView.findViewById<View>(sortParameterBeans[idx].outside).setOnClickListener {
                if (popupWindow.isShowing) {
                    sortParameterBeans[idx].outSideFlg = true
                    popupWindow.dismiss()
                }
            }
            // Each newly checked button gets a click listener that closes the popup, and closing
            // is what applies it.
            rows.setOnCheckedChangeListener { _, _ ->
                if (rows.checkedRadioButtonId != 0) {
                    rows.findViewById<RadioButton>(rows.checkedRadioButtonId).setOnClickListener {
                        popupWindow.dismiss()
                    }
                }
            }

            popupWindow.setBackgroundDrawable(ColorDrawable(-1342177280))
            // The flag is cleared here, so the next normal close applies again.
            popupWindow.setOnDismissListener {
                if (sortParameterBeans[idx].outSideFlg) {
                    sortParameterBeans[idx].outSideFlg = false
                    return@setOnDismissListener
                }
                onDateScopeChosen(rows.checkedRadioButtonId)

                // The custom-range item only remembers this group and host view, so
                // refreshDateDisplay can fill them once dates return.
                if (rows.checkedRadioButtonId != R.id.self_define_day) {
                    if (sortParameterBeans[idx].groupId == R.id.days_group) {
                        updateDateHostText(hostView)
                    } else {
                        hostView.text = sortParameterBeans[idx].getDisplayText(
                            rows.checkedRadioButtonId,
                            rows.findViewById<RadioButton?>(rows.checkedRadioButtonId)?.text
                        )
                    }
                } else {
                    mDateGroup = rows
                    mDateHostView = hostView
                }
            }

            // Initial label from whatever is checked after setRadioLabels; the date popup
            // overwrites it below.
            hostView.text = sortParameterBeans[idx].getDisplayText(
                rows.checkedRadioButtonId,
                rows.findViewById<RadioButton?>(rows.checkedRadioButtonId)?.text
            )
            // The activity must be a BaseCoreActivity, since both branches cast it for its
            // toolbar.
            hostView.setOnClickListener {
                // On API 24 only, the popup goes below the toolbar in window coordinates; e.g.
                // toolbar y 80 and height 56 give y 136.
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
                    val loc = IntArray(2)
                    (activity as BaseCoreActivity<*>).toolBar.getLocationInWindow(loc)
                    popupWindow.showAtLocation(
                        activity?.window?.decorView,
                        Gravity.NO_GRAVITY,
                        0,
                        loc[1] + (activity as BaseCoreActivity<*>).toolBar.getHeight()
                    )
                } else {
                    popupWindow.showAsDropDown((activity as BaseCoreActivity<*>).toolBar, 0, 0)
                }
                // Reselecting on every open shows a range set through onActivityResult.
                if (sortParameterBeans[idx].groupId == R.id.days_group) {
                    updateDateGroupSelection(rows, hostView)
                    bindTimeZoneRow(menuView, idx, popupWindow)
                }
            }

            if (sortParameterBeans[idx].groupId == R.id.days_group) {
                updateDateGroupSelection(rows, hostView)
            }
        }
    }

    private fun updateDateGroupSelection(rows: MultiRowsRadioGroup, hostView: TextView) {
        // For example, 15 picks the fifteen-day item; values other than 0, 1, 7, 15 and 30 fall
        // back to the seven-day item.
        val checkId = if (timeBean.scope) {
            when (timeBean.dateScope) {
                1 -> R.id.last_yester_day
                0 -> R.id.last_today
                30 -> R.id.last_thirty_day
                15 -> R.id.last_fifteen_day
                7 -> R.id.last_seven_day
                else -> R.id.last_seven_day
            }
        } else {
            rows.findViewById<RadioButton?>(R.id.self_define_day)?.apply {
                text = String.format(getString(R.string.start_to_end), timeBean.startDate, timeBean.endDate)
            }
            R.id.self_define_day
        }
        rows.check(checkId)
        if (timeBean.scope) {
            updateDateHostText(hostView)
        } else {
            hostView.text = String.format(getString(R.string.start_to_end), timeBean.startDate, timeBean.endDate)
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only code 1000 with both date extras counts: timeBean becomes a fixed range, remembered
        // views refresh, then onDateRangeChanged runs.
        if (resultCode == 1000 && data != null) {
            data.getStringExtra("START_DATE")?.let { start ->
                data.getStringExtra("END_DATE")?.let { end ->
                    timeBean.scope = false
                    timeBean.startDate = start
                    timeBean.endDate = end
                    refreshDateDisplay()
                    onDateRangeChanged()
                }
            }
        }
    }

    private fun refreshDateDisplay() {
        // Does nothing until a popup has closed on the custom item.
        if (::mDateHostView.isInitialized) {
            mDateGroup.findViewById<RadioButton?>(R.id.self_define_day)?.apply {
                text = String.format(getString(R.string.start_to_end), timeBean.startDate, timeBean.endDate)
            }
            TextViewCompat.setTextAppearance(mDateGroup.findViewById<TextView>(R.id.self_define_day), R.style.radio_type_10)

            mDateHostView.text = String.format(getString(R.string.start_to_end), timeBean.startDate, timeBean.endDate)
        }
    }

    /**
     * 绑定时区选择行的点击事件
     */
    private fun bindTimeZoneRow(menuView: View, idx: Int, popupWindow: PopupWindow) {
        val tzRow = menuView.findViewById<ConstraintLayout?>(R.id.ic_bottom) ?: return
        val labelTimezone = tzRow.findViewById<TextView?>(R.id.text1) ?: return
        val valueTimezone = tzRow.findViewById<TextView?>(R.id.text2) ?: return
        val clock = tzRow.findViewById<TextClock?>(R.id.textClock) ?: return
        val actionChange = tzRow.findViewById<TextView?>(R.id.text4) ?: return

        labelTimezone.text = Ama4sellerUtils.joinWithColon(
            requireContext(),
            FilterRadioLabels.getLocalizedString(R.string._MULTI_SHOP_TIMEZONE),
            ""
        )
        actionChange.text = FilterRadioLabels.getLocalizedString(R.string.COMMON_ACTION_CHANGE_SETTINGS)

        // Multi beans use the account timezone and a change action that closes without applying,
        // then opens settings; others use the shop site zone and hide label and action.
        val timezoneId = if (sortParameterBeans[idx].isMulti) {
            (UserAccountManager.getCurrentAccount()?.userInfo?.timezone ?: "America/Los_Angeles").also {
                actionChange.setOnClickListener {
                    if (popupWindow.isShowing) {
                        sortParameterBeans[idx].outSideFlg = true
                        popupWindow.dismiss()
                    }
                    startActivity(Intent(requireContext(), SystemSettingActivity::class.java))
                }
            }
        } else {
            val id = UserAccountManager.getCurrentAccount()?.shop?.amazonSiteInfo?.timeZoneInfo?.timeZoneId
                ?: "America/Los_Angeles"
            labelTimezone.visibility = View.GONE
            actionChange.visibility = View.GONE
            id
        }

        valueTimezone.text = MarketplaceUtils.getTimeZoneDisplayName(requireContext(), timezoneId)
        clock.timeZone = timezoneId
    }

    /** 判断是否已完成状态初始化 */
    fun isSortParameterBeansInitialized() = ::sortParameterBeans.isInitialized

    /** 更新日期展示文字 */
    fun updateDateHostText(hostView: TextView) {
        // Returns silently if timeBean has not been set yet.
        if (!::timeBean.isInitialized) return
        if (!timeBean.scope) {
            hostView.text = String.format(getString(R.string.start_to_end), timeBean.startDate, timeBean.endDate)
            return
        }
        // 1 gives yesterday twice, 0 today twice, and any other n runs from n days ago to
        // yesterday, e.g. 7 spans seven days ago through yesterday.
        val displayText = when (timeBean.dateScope) {
            1 -> {
                val yesterday = DateUtil.getDaysAgoInZone(1, timeZone)
                String.format(getString(R.string.start_to_end), yesterday, yesterday)
            }
            0 -> {
                val today = DateUtil.getZoneToday(timeZone)
                String.format(getString(R.string.start_to_end), today, today)
            }
            else -> {
                val end = DateUtil.getDaysAgoInZone(1, timeZone)
                val start = DateUtil.getDaysAgoInZone(timeBean.dateScope, timeZone)
                String.format(
                    getString(R.string.start_to_end),
                    start,
                    end
                )
            }
        }
        hostView.text = displayText
    }
}
