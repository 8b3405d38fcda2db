/*
 * Builds one popup filter for each `SortParameterBean` and reports the chosen radio id back
 * through `onSortSelected`. The bean with `days_group` is handled apart: its choice is written
 * into `timeBean` (`dateScope` plus `scope`) and shown as a formatted date range. A custom range
 * is taken from the result with code 1000, and the popup gets a timezone row. `initData` fixes the
 * order `loadSortData`, `bindViews` and then `setupSortViews`, and `timeBean` must also be set
 * before any date popup is used. The fragment's host activity must be a `BaseCoreActivity`,
 * because the popups are placed against its toolbar.
 */
package app.base

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import com.garrotec.app.util.DateUtil as DateUtils2
import com.garrotec.app.util.FilterRadioLabels
import com.garrotec.app.widget.MultiRowsRadioGroup
import app.marketplace.MarketplaceUtils
import androidx.viewbinding.ViewBinding

/**
 * 带有筛选排序数据的Fragment
 *
 */
abstract class BaseSortFragment<VB:ViewBinding> : BaseBindingFragment2<VB>() {

    // 排序参数
    lateinit var sortParameterBeans: ArrayList<SortParameterBean>
    // 时间bean
    lateinit var timeBean: IntentTimeBean

    /**
     * Set only when a popup closes with `self_define_day` checked, and read by
     * `refreshSelfDefineDate` after a custom date result.
     */
    private var mDateHostView: TextView? = null
    /**
     * Assigned together with `mDateHostView`, so it is only read once that view is non-null.
     */
    private lateinit var mDateGroup: MultiRowsRadioGroup
    /**
     * Used only by `formatDateScopeText`; the timezone row builds its own local zone id and does
     * not change this field.
     */
    var timeZoneId = "America/Los_Angeles"

    open fun onFilterChanged() {}

    /**
     * 加载排序参数数据
     */
    abstract fun loadSortData()

    /**
     * 获取界面View
     */
    abstract fun bindViews()

    /**
     * 排序点击事件
     */
    abstract fun onSortSelected(sortPosition: Int)

    /**
     * An id outside the five preset ranges leaves `timeBean` untouched, yet `onFilterChanged`
     * still fires.
     */
    private fun onDateScopeSelected(checkedId: Int) {
        if (checkedId == R.id.last_today) {
            timeBean.dateScope = 0
            timeBean.scope = true
        } else if (checkedId == R.id.last_yester_day) {
            timeBean.dateScope = 1
            timeBean.scope = true
        } else if (checkedId == R.id.last_seven_day) {
            timeBean.dateScope = 7
            timeBean.scope = true
        } else if (checkedId == R.id.last_fifteen_day) {
            timeBean.dateScope = 15
            timeBean.scope = true
        } else if (checkedId == R.id.last_thirty_day) {
            timeBean.dateScope = 30
            timeBean.scope = true
        }
        onFilterChanged()
    }

    /**
     * 显示排序参数的View
     */
    private fun setupSortViews() {
        if (!hasSortParameters()) return
        //初始化排序的View
        for (position in sortParameterBeans.indices) {
            // A missing host view stops setup for this bean and every bean after it, not just this
            // one.
            val sortHost = view?.findViewById<TextView>(sortParameterBeans[position].hostActionId) ?: return
            val inflater = LayoutInflater.from(context)
            val inflaterLayoutId = sortParameterBeans[position].inflaterLayoutId
            val popView = inflater.inflate(inflaterLayoutId, null)
            val popupWindow = PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
            // If the layout lacks the group, a detached empty group stands in, so its checked id
            // stays -1 and the lookups below return null.
            val dataGroup = popView.findViewById<MultiRowsRadioGroup>(sortParameterBeans[position].groupId) ?: MultiRowsRadioGroup(context)
            // A tap on the outside area sets `outSideFlg`, which makes the dismiss listener skip
            // applying the selection.
            popView.findViewById<View>(sortParameterBeans[position].outside).setOnClickListener {
                if (popupWindow.isShowing) {
                    sortParameterBeans[position].outSideFlg = true
                    popupWindow.dismiss()
                }
            }
            // A `defaultSelectId` of 0 means no preset selection.
            if (sortParameterBeans[position].defaultSelectId != 0) {
                val buttonById = dataGroup.findViewById<RadioButton>(sortParameterBeans[position].defaultSelectId)
                buttonById.isChecked = true
            }
            // Each newly checked button gets a click listener that closes the popup, so tapping it
            // again also closes it.
            dataGroup.setOnCheckedChangeListener { _, _ ->
                if (dataGroup.checkedRadioButtonId != 0) {
                    val button = dataGroup.findViewById<RadioButton>(dataGroup.checkedRadioButtonId)
                    button.setOnClickListener { popupWindow.dismiss() }
                }
            }
            popupWindow.setBackgroundDrawable(ColorDrawable(-0x50000000))
            // The `when` checks `self_define_day` first, so a custom range inside the date group
            // is stored for the later result and reported via `onSortSelected`. A preset range
            // updates `timeBean` and the text but returns before `onSortSelected`. Any other group
            // sets its text and reports.
            popupWindow.setOnDismissListener {
                if (sortParameterBeans[position].outSideFlg) {
                    sortParameterBeans[position].outSideFlg = false
                } else {
                    when {
                        dataGroup.checkedRadioButtonId == R.id.self_define_day -> {
                            mDateHostView = sortHost
                            this.mDateGroup = dataGroup
                        }
                        sortParameterBeans[position].groupId == R.id.days_group -> {
                            onDateScopeSelected(dataGroup.checkedRadioButtonId)
                            sortHost.text = formatDateScopeText()
                            return@setOnDismissListener
                        }
                        else -> {
                            sortHost.text = sortParameterBeans[position].getDisplayText(dataGroup.checkedRadioButtonId, dataGroup.findViewById<RadioButton>(dataGroup.checkedRadioButtonId)?.text)
                        }
                    }
                    onSortSelected(dataGroup.checkedRadioButtonId)
                }
            }

            // Sets the initial host text; with no checked button the label passed is null.
            sortHost.text = sortParameterBeans[position].getDisplayText(dataGroup.checkedRadioButtonId, dataGroup.findViewById<RadioButton>(dataGroup.checkedRadioButtonId)?.text)
            sortHost.setOnClickListener {
                // Only on API 24 is the popup placed at x 0 with its top at the toolbar's window y
                // plus the toolbar height; all other versions drop it down from the toolbar.
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
                    val location = IntArray(2)
                    (activity as BaseCoreActivity<*>).toolBar.getLocationInWindow(location)
                    popupWindow.showAtLocation(activity?.getWindow()?.getDecorView(), Gravity.NO_GRAVITY, 0, location[1] + (activity as BaseCoreActivity<*>).toolBar.height)
                } else {
                    popupWindow.showAsDropDown((activity as BaseCoreActivity<*>).toolBar, 0, 0)
                }
                // Each time the date popup opens, the selection is synced again from `timeBean`
                // and the timezone row is rebuilt.
                if (sortParameterBeans[position].groupId == R.id.days_group) {
                    // 更新时间
                    updateDateGroupSelection(dataGroup, sortHost)
                    setupTimezoneRow(popView, position, popupWindow)
                }
            }
            if (sortParameterBeans[position].groupId == R.id.days_group) {
                // 更新ui文字
                updateDateGroupSelection(dataGroup, sortHost)
            }
        }
    }

    /**
     * 格式化时间显示
     */
    private fun formatDateScopeText(): String {
        // For 0 the range is today to today and for 1 it is yesterday to yesterday. For any other
        // N it runs from N days ago to yesterday: with 7 the first argument is the date 7 days ago
        // and the second is yesterday.
        return when (timeBean.dateScope) {
            0 -> {
                val time = DateUtils2.getZoneToday(timeZoneId)
                String.format(getString(R.string.start_to_end), time, time)
            }
            1 -> {
                val time = DateUtils2.getDaysAgoInZone(1,timeZoneId)
                String.format(getString(R.string.start_to_end), time, time)
            }
            else -> {
                val startTime = DateUtils2.getDaysAgoInZone(1,timeZoneId)
                val endTime = DateUtils2.getDaysAgoInZone(timeBean.dateScope, timeZoneId)
                String.format(getString(R.string.start_to_end), endTime, startTime)
            }
        }
    }

    /**
     * 时间弹窗布局
     */
    private fun updateDateGroupSelection(
        dataGroup: MultiRowsRadioGroup,
        sortHost: TextView
    ) {
        // An unmatched `dateScope` checks `last_seven_day`, while the host text is still formatted
        // from the real `dateScope`.
        val checkedId = if (timeBean.scope) {
            when (timeBean.dateScope) {
                0 -> R.id.last_today
                1 -> R.id.last_yester_day
                7 -> R.id.last_seven_day
                15 -> R.id.last_fifteen_day
                30 -> R.id.last_thirty_day
                else -> R.id.last_seven_day
            }
        } else {
            // `scope` false means a custom range, so the custom button's label shows the stored
            // start and end dates.
            val button = dataGroup.findViewById<RadioButton>(R.id.self_define_day)
            button?.text = String.format(
                getString(R.string.start_to_end), timeBean.startDate, timeBean.endDate
            )
            R.id.self_define_day
        }
        dataGroup.check(checkedId)

        sortHost.text = if (timeBean.scope) {
            formatDateScopeText()
        } else {
            String.format(
                getString(R.string.start_to_end), timeBean.startDate, timeBean.endDate
            )
        }
    }

    /**
     * 刷新自定义时间ui
     */
    private fun refreshSelfDefineDate() {
        // Does nothing until a popup has closed with the custom option checked.
        mDateHostView?.let {
            val button = mDateGroup.findViewById<RadioButton>(R.id.self_define_day)
            button?.text = String.format(getString(R.string.start_to_end), timeBean.startDate, timeBean.endDate)
            TextViewCompat.setTextAppearance(mDateGroup.findViewById(R.id.self_define_day), R.style.radio_type_10)
            it.text = String.format(getString(R.string.start_to_end), timeBean.startDate, timeBean.endDate)
        }
    }

    /**
     * 显示时区选择的View
     */
    private fun setupTimezoneRow(popView: View?, position: Int, popupWindow: PopupWindow) {
        // Any missing view in the row silently leaves the row as laid out.
        val icBottom = popView?.findViewById<ConstraintLayout>(R.id.ic_bottom) ?: return
        val text1 = icBottom.findViewById<TextView>(R.id.text1) ?: return
        val text2 = icBottom.findViewById<TextView>(R.id.text2) ?: return
        val textClock = icBottom.findViewById<TextClock>(R.id.textClock) ?: return
        val text4 = icBottom.findViewById<TextView>(R.id.text4) ?: return

        text1.text = Ama4sellerUtils.joinWithColon(
            requireContext(),
            FilterRadioLabels.getLocalizedString(R.string._MULTI_SHOP_TIMEZONE), ""
        )
        text4.text = FilterRadioLabels
            .getLocalizedString(R.string.COMMON_ACTION_CHANGE_SETTINGS)

        // isMulti 时可切换时区，否则隐藏切换入口
        val isMulti = sortParameterBeans[position].isMulti
        // In multi mode the zone comes from the account's user info. Otherwise it comes from the
        // shop site. The fallback is used when the account has no value, and in single mode the
        // change entry and its label are hidden.
        var curTimeZoneId = "America/Los_Angeles"
        if (isMulti) {
            UserAccountManager.getCurrentAccount()?.userInfo?.let {
                curTimeZoneId = it.timezone ?: "America/Los_Angeles"
            }

            // 点击修改时区
            text4.setOnClickListener {
                if (popupWindow.isShowing) {
                    sortParameterBeans[position].outSideFlg = true
                    popupWindow.dismiss()
                }
                startActivity(Intent(requireContext(), SystemSettingActivity::class.java))
            }
        } else {
            UserAccountManager.getCurrentAccount()?.shop?.amazonSiteInfo?.timeZoneInfo?.timeZoneId?.let {
                curTimeZoneId = it
            }
            text1.visibility = View.GONE
            text4.visibility = View.GONE
        }
        // The same zone id drives both the displayed name and the live clock.
        text2.text = MarketplaceUtils.getTimeZoneDisplayName(requireContext(), curTimeZoneId)
        textClock.timeZone = curTimeZoneId
    }

    override fun initData() {
        // loadSortData must run first because setupSortViews reads sortParameterBeans.
        loadSortData()
        bindViews()
        setupSortViews()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 处理自定义时间返回
        if (resultCode == 1000) {
            // If either extra is missing, the result is ignored and no state changes.
            val sDate = data?.getStringExtra("START_DATE") ?: return
            val eDate = data.getStringExtra("END_DATE") ?: return
            // With `scope` false, the next opening of the popup checks `self_define_day` instead
            // of a preset range.
            timeBean.scope = false
            timeBean.startDate = sDate
            timeBean.endDate = eDate
            refreshSelfDefineDate()
            onFilterChanged()
        }
    }

    /**
     * Subclasses that never assign sortParameterBeans get no sort popups.
     */
    fun hasSortParameters() = this::sortParameterBeans.isInitialized
}
