/*
 * Builds filter popups above a list and keeps a date range that is shown in a chosen time zone.
 * requestData drives the setup: subclasses fill sortParameterBeans and timeBean, then
 * applySortParameters builds one PopupWindow per bean and wires its radio group to a host
 * TextView. When a popup closes, the checked id is reported through onDateScopeSelected. The days
 * group also shows timeBean as a start-to-end label through updateDateText, using the timeZoneId
 * set when its popup opens. A custom range returned in onActivityResult updates timeBean and the
 * remembered date group and host, then calls onDateChanged.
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
import androidx.viewbinding.ViewBinding
import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.base.SortParameterBean
import app.marketplace.MarketplaceUtils
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.settings.system.SystemSettingActivity
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.DateUtil as DateUtils2
import com.garrotec.app.util.FilterRadioLabels
import com.garrotec.app.widget.MultiRowsRadioGroup

abstract class BaseSortFragment2<BEAN, VB : ViewBinding> : BaseListFragment<BEAN, VB>() {

    /**
     * Holds either a preset range (scope true, dateScope in days) or an explicit startDate/endDate
     * pair (scope false). It must be set before a days_group bean is processed, or selectDateScope
     * throws on the unset lateinit.
     */
    lateinit var timeBean: IntentTimeBean

    lateinit var sortParameterBeans: ArrayList<SortParameterBean>

    /**
     * Assigned only when a popup closes with self_define_day checked. refreshCustomDateText reads
     * it only after finding mDateHostView, which is set at the same moment.
     */
    private lateinit var mDateGroup: MultiRowsRadioGroup

    private var mDateHostView: TextView? = null

    /**
     * Stays at this default until bindTimezoneView replaces it when the days popup opens. Because
     * updateDateText formats in whatever zone is current, the first label is built in this default
     * zone.
     */
    private var timeZoneId = "America/Los_Angeles"

    abstract fun initDateViews()
    /**
     * 初始化上面筛选
     */
    abstract fun prepareSortParameters()

    abstract fun onDateScopeSelected(timeScope: Int)

    open fun onSortReady() = Unit

    open fun onDateChanged() = Unit

    /**
     * 各个类自己实现上面的筛选
     * 这边显示布局
     */
    private fun applySortParameters() {
        // sortParameterBeans is lateinit. If prepareSortParameters left it unset, no popups are
        // built.
        if (!hasSortParameters()) {
            return
        }
        (0 until sortParameterBeans.size).forEach { index ->
            val layoutView = view ?: return
            // Because forEach is inline, these returns leave applySortParameters itself. One bean
            // whose host view is missing therefore stops all later beans from getting popups.
            val hostView = layoutView.findViewById<TextView>(sortParameterBeans[index].hostActionId) ?: return
            val popLayout = LayoutInflater.from(context).inflate(sortParameterBeans[index].inflaterLayoutId, null)
            val pop = PopupWindow(popLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
            // When the layout lacks groupId, a detached group is created so that the calls below
            // still have a target.
            val group: MultiRowsRadioGroup = popLayout.findViewById(sortParameterBeans[index].groupId)
                ?: MultiRowsRadioGroup(context)
            FilterRadioLabels.setRadioLabels(sortParameterBeans[index].type, group, sortParameterBeans[index].mId)
            // A height of 0 keeps the group's layout height from the inflated layout.
            if (sortParameterBeans[index].height != 0) {
                group.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, sortParameterBeans[index].height)
            }
            //外面点击弹frament消失
            popLayout.findViewById<View>(sortParameterBeans[index].outside).setOnClickListener {
                if (pop.isShowing) {
                    // outSideFlg marks this dismissal as a cancel, so the dismiss listener skips
                    // reporting a selection.
                    sortParameterBeans[index].outSideFlg = true
                    pop.dismiss()
                }
            }
            //选中后自动消失
            group.setOnCheckedChangeListener { _, _ ->
                if (group.checkedRadioButtonId != 0) {
                    // The newly checked button gets a click listener that dismisses the popup, so
                    // tapping an option closes it.
                    group.findViewById<RadioButton>(group.checkedRadioButtonId).setOnClickListener { pop.dismiss() }
                }
            }
            pop.setBackgroundDrawable(ColorDrawable(-0x50000000))
            pop.setOnDismissListener {
                if (sortParameterBeans[index].outSideFlg) {
                    sortParameterBeans[index].outSideFlg = false
                    return@setOnDismissListener
                }
                // Every dismissal that is not a cancel reports the checked id, even when it is
                // unchanged or is self_define_day.
                onDateScopeSelected(group.checkedRadioButtonId)
                if (group.checkedRadioButtonId != R.id.self_define_day) {
                    // The days_group label is computed from timeBean rather than taken from the
                    // button text.
                    if (sortParameterBeans[index].groupId == R.id.days_group) {
                        //如果是天 需要特定处理
                        updateDateText(hostView)
                    } else {
                        hostView.text = sortParameterBeans[index]
                            .getDisplayText(group.checkedRadioButtonId, group.findViewById<RadioButton>(group.checkedRadioButtonId)?.text)
                    }
                } else {
                    // For a custom range the label is left unchanged. The group and host are
                    // remembered so that dates later delivered to onActivityResult can be written
                    // into them.
                    mDateGroup = group
                    mDateHostView = hostView
                }
            }

            //设置初始值
            hostView.text = sortParameterBeans[index].getDisplayText(group.checkedRadioButtonId, group.findViewById<RadioButton>(group.checkedRadioButtonId)?.text)

            hostView.setOnClickListener {
                // On API 24 the popup is placed at absolute window coordinates instead of by
                // showAsDropDown. location[1] is the toolbar's top edge, so adding its height puts
                // the popup at the toolbar's bottom edge.
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
                    val location = IntArray(2)
                    (activity as BaseCoreActivity<*>).toolBar.getLocationInWindow(location) //获取在窗口内的坐标
                    // These casts require the host activity to be a BaseCoreActivity; any other
                    // activity makes the click throw.
                    pop.showAtLocation(activity?.window?.decorView, Gravity.NO_GRAVITY, 0, location[1] + (activity as BaseCoreActivity<*>).toolBar.height)
                } else {
                    pop.showAsDropDown((activity as BaseCoreActivity<*>).toolBar, 0, 0)
                }

                if (sortParameterBeans[index].groupId == R.id.days_group) {
                    // selectDateScope runs before bindTimezoneView, so the label drawn here uses
                    // the zone left by the previous opening, which is the default on the first
                    // opening.
                    selectDateScope(group, hostView)
                    bindTimezoneView(popLayout, index, pop)
                }
            }
            //首位加载
            if (sortParameterBeans[index].groupId == R.id.days_group) {
                // Fills the days label once at build time, before any popup has set timeZoneId.
                selectDateScope(group, hostView)
            }
        }
    }

    private fun selectDateScope(group: MultiRowsRadioGroup, hostLayout: TextView) {
        // Maps preset day counts to option ids; for example, dateScope 15 checks last_fifteen_day.
        // An unlisted value such as 14 checks last_seven_day, while updateDateText still formats a
        // 14-day range.
        val scopeId = if (timeBean.scope) {
            when (timeBean.dateScope) {
                0 -> R.id.last_today
                1 -> R.id.last_yester_day
                7 -> R.id.last_seven_day
                15 -> R.id.last_fifteen_day
                30 -> R.id.last_thirty_day
                else -> R.id.last_seven_day
            }
        } else {
            // For a custom range, the option's own text shows the chosen dates.
            group.findViewById<RadioButton>(R.id.self_define_day)?.text =
                String.format(
                    getString(R.string.start_to_end),
                    timeBean.startDate,
                    timeBean.endDate,
                )
            R.id.self_define_day
        }
        group.check(scopeId)

        if (timeBean.scope) {
            updateDateText(hostLayout)
        } else {
            hostLayout.text =
                String.format(
                    getString(R.string.start_to_end),
                    timeBean.startDate,
                    timeBean.endDate,
                )
        }
    }

    /**
     * Does nothing until a popup has closed on self_define_day, because mDateHostView is null
     * before then. Afterwards it writes timeBean's dates into both the option and the host label,
     * and restyles the option.
     */
    private fun refreshCustomDateText() {
        val hostLayout = mDateHostView ?: return
        mDateGroup.findViewById<RadioButton>(R.id.self_define_day)?.text =
            String.format(
                getString(R.string.start_to_end),
                timeBean.startDate,
                timeBean.endDate,
            )
        TextViewCompat.setTextAppearance(
            mDateGroup.findViewById(R.id.self_define_day),
            R.style.radio_type_10,
        )
        hostLayout.text =
            String.format(
                getString(R.string.start_to_end),
                timeBean.startDate,
                timeBean.endDate,
            )
    }

    /**
     * 时区信息及设置按钮
     */
    private fun bindTimezoneView(popLayout: View?, index: Int, pop: PopupWindow) {
        if (popLayout == null) {
            return
        }
        // Any missing view under ic_bottom aborts the whole binding and leaves timeZoneId
        // unchanged.
        val tvTitle = popLayout.findViewById<ConstraintLayout>(R.id.ic_bottom)?.findViewById<TextView>(R.id.text1) ?: return
        val tvTimezone = popLayout.findViewById<ConstraintLayout>(R.id.ic_bottom)?.findViewById<TextView>(R.id.text2) ?: return
        val textClock = popLayout.findViewById<ConstraintLayout>(R.id.ic_bottom)?.findViewById<TextClock>(R.id.textClock) ?: return
        val tvSettings = popLayout.findViewById<ConstraintLayout>(R.id.ic_bottom)?.findViewById<TextView>(R.id.text4) ?: return
        tvTitle.text = Ama4sellerUtils.joinWithColon(
            requireContext(),
            FilterRadioLabels.getLocalizedString(R.string._MULTI_SHOP_TIMEZONE),
            "",
        )
        tvSettings.text = FilterRadioLabels.getLocalizedString(R.string.COMMON_ACTION_CHANGE_SETTINGS)
        // 判断是否多站点
        timeZoneId = if (sortParameterBeans[index].isMulti) {
            tvSettings.setOnClickListener {
                if (pop.isShowing) {
                    // Marking this dismissal as a cancel keeps the dismiss listener from reporting
                    // a selection before the settings screen opens.
                    sortParameterBeans[index].outSideFlg = true
                    pop.dismiss()
                }
                startActivity(Intent(requireContext(), SystemSettingActivity::class.java))
            }
            UserAccountManager.getCurrentAccount()?.userInfo?.timezone ?: "America/Los_Angeles"
        } else {
            tvTitle.visibility = View.GONE
            tvSettings.visibility = View.GONE
            UserAccountManager.getCurrentAccount()?.shop?.amazonSiteInfo?.timeZoneInfo?.timeZoneId ?: "America/Los_Angeles"
        }
        tvTimezone.text = MarketplaceUtils.getTimeZoneDisplayName(requireContext(), timeZoneId)
        textClock.timeZone = timeZoneId
    }

    /**
     * 时间显示XXXX- XXXX
     */
    fun updateDateText(hostView: TextView) {
        if (this::timeBean.isInitialized) {
            if (!timeBean.scope) {
                hostView.text =
                    String.format(getString(R.string.start_to_end), timeBean.startDate, timeBean.endDate)
                return
            }

            hostView.text = when (timeBean.dateScope) {
                0 -> {
                    val today = DateUtils2.getZoneToday(timeZoneId)
                    String.format(getString(R.string.start_to_end), today, today)
                }
                1 -> {
                    val yesterday = DateUtils2.getDaysAgoInZone(1, timeZoneId)
                    String.format(getString(R.string.start_to_end), yesterday, yesterday)
                }
                else -> {
                    val yesterday = DateUtils2.getDaysAgoInZone(1, timeZoneId)
                    val firstDay = DateUtils2.getDaysAgoInZone(timeBean.dateScope, timeZoneId)
                    String.format(getString(R.string.start_to_end), firstDay, yesterday)
                }
            }
        }
    }

    override fun requestData() {
        // Parameters and date views must exist before applySortParameters reads
        // sortParameterBeans and timeBean. onSortReady runs last.
        prepareSortParameters()

        initDateViews()

        applySortParameters()

        onSortReady()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only result code 1000 carries a custom range. A null intent or a missing date extra
        // leaves timeBean untouched.
        if (resultCode == 1000) {
            if (data == null) {
                return
            }
            val startDate = data.getStringExtra("START_DATE") ?: return
            val endDate = data.getStringExtra("END_DATE") ?: return
            timeBean.apply {
                // With scope false, updateDateText and selectDateScope show the explicit start and
                // end dates instead of a preset.
                scope = false
                this.startDate = startDate
                this.endDate = endDate
            }
            refreshCustomDateText()
            onDateChanged()
        }
    }

    fun hasSortParameters(): Boolean {
        // Lets callers check before touching sortParameterBeans, because reading an unset lateinit
        // throws.
        return ::sortParameterBeans.isInitialized
    }
}
