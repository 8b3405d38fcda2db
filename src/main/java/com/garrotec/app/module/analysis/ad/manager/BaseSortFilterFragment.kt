/*
 * Builds toolbar filter popups from a list of sort parameter beans and keeps one date range in
 * timeBean that subclasses read when loading data. loadData runs the subclass hooks, then
 * buildSortPopups makes one PopupWindow of radio buttons per bean and ties it to a host TextView.
 * Dismissing a popup passes the checked id to applyDateSelection. That either sets a preset day
 * scope and calls onDateScopeSelected, or opens DatePickerActivity, whose result onActivityResult
 * writes into timeBean before calling reloadData. The date group and host view are stored on the
 * custom pick so the result can update their labels.
 */
package com.garrotec.app.module.analysis.ad.manager

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RadioButton
import android.widget.TextClock
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.base.BasePageFragment
import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.base.SortParameterBean
import com.garrotec.app.databinding.LayoutNewCompetitorFragmentBinding
import com.garrotec.app.module.datepicker.DatePickerActivity
import com.garrotec.app.module.main.MainActivity
import com.garrotec.app.module.settings.system.SystemSettingActivity
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.DateUtil as DateUtils2
import com.garrotec.app.util.FilterRadioLabels
import com.garrotec.app.widget.MultiRowsRadioGroup
import app.event.FilterCallback
import androidx.viewbinding.ViewBinding
import app.marketplace.MarketplaceUtils

abstract class BaseSortFilterFragment<BEAN, VB : ViewBinding> :
    BasePageFragment<BEAN, VB>(), FilterCallback {

    /**
     * scope true means dateScope holds a preset day count; scope false means startDate and endDate
     * hold an explicit range from the picker.
     */
    lateinit var timeBean: IntentTimeBean
    /**
     * Set true by a preset pick or a returned picker range, and reset to false at the start of
     * every non-cancelled popup dismissal.
     */
    var dateChanged = false
        private set
    /**
     * Set only when a popup closes with the custom option checked, so onActivityResult checks
     * isInitialized before using it.
     */
    private lateinit var mDateHostView: TextView
    lateinit var sortParameterBeans: ArrayList<SortParameterBean>
    lateinit var mDateGroup: MultiRowsRadioGroup
    var loaded: Boolean = false
    val cache: HashMap<String, Any> = HashMap()
    /**
     * Sent to DatePickerActivity as the arg_intent_package extra.
     */
    var intentPackage = "business"
    /**
     * -1 means unset; any other value lets the picker launch add a day limit.
     */
    var selectedOption = -1

    // ── Abstract hooks ────────────────────────────────────────────────────────

    abstract fun initDateBean()
    abstract fun initSortParameters()
    abstract fun initListeners()
    abstract fun onDateScopeSelected(checkedId: Int)
    abstract fun reloadData()

    /**
     * Pull-to-refresh takes the same reload path as a date change.
     */
    override fun onRefresh() = reloadData()

    /**
     * Each call inflates new PopupWindows and replaces the host views' click listeners and labels.
     */
    fun refreshSortPopups() = buildSortPopups()

    // ── Core init ────────────────────────────────────────────────────────────

    override fun loadData() {
        // Order matters here: buildSortPopups iterates sortParameterBeans and syncDateGroup reads
        // timeBean, so both must be initialized first.
        initSortParameters()
        initDateBean()
        buildSortPopups()
        initListeners()
    }

    // ── Popup builder ─────────────────────────────────────────────────────────

    private fun buildSortPopups() {
        // The return inside this inline repeat leaves buildSortPopups entirely, so a missing host
        // view also leaves every later bean without a popup.
        repeat(sortParameterBeans.size) { i ->
            val hostAction = view?.findViewById<TextView>(sortParameterBeans[i].hostActionId)
                ?: return
            val popContent =
                LayoutInflater.from(activity).inflate(sortParameterBeans[i].inflaterLayoutId, null)
            val popWindow = PopupWindow(popContent, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, true)

            // A layout without the group id gets a detached group, so the code below still runs
            // but its checks never show on screen.
            val radioGroup = popContent.findViewById<MultiRowsRadioGroup>(sortParameterBeans[i].groupId)
                ?: MultiRowsRadioGroup(activity)

            // Set radio labels
            FilterRadioLabels.setRadioLabels(sortParameterBeans[i].type, radioGroup, sortParameterBeans[i].mId)

            // A height of 0 keeps the group's height from the inflated layout.
            if (sortParameterBeans[i].height != 0) {
                radioGroup.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, sortParameterBeans[i].height)
            }

            // Tapping the outside area sets outSideFlg before dismissing, which makes the dismiss
            // listener treat this as a cancel and skip applying the selection.
            popContent.findViewById<View>(sortParameterBeans[i].outside)
                .setOnClickListener {
                    if (popWindow.isShowing) {
                        sortParameterBeans[i].outSideFlg = true
                        popWindow.dismiss()
                    }
                }

            // Re-checking the current button fires no change event, so the checked button gets its
            // own click listener that closes the popup.
            radioGroup.setOnCheckedChangeListener { _, _ ->
                if (radioGroup.checkedRadioButtonId != 0) {
                    radioGroup.findViewById<RadioButton>(radioGroup.checkedRadioButtonId)
                        .setOnClickListener { popWindow.dismiss() }
                }
            }

            popWindow.setBackgroundDrawable(ColorDrawable(-0x50000000))
            // Runs for every bean's popup, not only the date one. A non-date group's checked id
            // matches no date branch, so applyDateSelection just clears dateChanged and forwards
            // that id to onDateScopeSelected.
            popWindow.setOnDismissListener {
                if (sortParameterBeans[i].outSideFlg) {
                    sortParameterBeans[i].outSideFlg = false
                    return@setOnDismissListener
                }
                applyDateSelection(radioGroup.checkedRadioButtonId)
                // For a custom range the label is left alone here; the group and host view are
                // saved so onActivityResult can label them once the picker returns.
                if (radioGroup.checkedRadioButtonId != R.id.self_define_day) {
                    if (sortParameterBeans[i].groupId == R.id.days_group) {
                        hostAction.text = dateRangeText
                    } else {
                        hostAction.text = sortParameterBeans[i].getDisplayText(radioGroup.checkedRadioButtonId, radioGroup.findViewById<RadioButton>(radioGroup.checkedRadioButtonId)?.text)
                    }
                } else {
                    mDateGroup = radioGroup
                    mDateHostView = hostAction
                }
            }

            // The initial label comes from whichever button the layout or setRadioLabels already
            // checked.
            hostAction.text = sortParameterBeans[i].getDisplayText(radioGroup.checkedRadioButtonId, radioGroup.findViewById<RadioButton>(radioGroup.checkedRadioButtonId)?.text)

            hostAction.setOnClickListener {
                // On API 24 the popup is placed with showAtLocation at the toolbar's window y plus
                // its height; other versions use showAsDropDown. A below value of 0 anchors to the
                // activity's toolBar, and any other value requires a MainActivity with a
                // competitor fragment.
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
                    val location = IntArray(2)
                    val windowContainer = if (sortParameterBeans[i].below == 0) {
                        (activity as BaseCoreActivity<*>).toolBar.getLocationInWindow(location)
                        activity?.window?.decorView
                    } else {
                        ((activity as MainActivity).getCompetitorFragment()!!.binding as LayoutNewCompetitorFragmentBinding).toolbar.getLocationInWindow(location)
                        activity?.window?.decorView
                    }
                    popWindow.showAtLocation(windowContainer, Gravity.NO_GRAVITY, 0, location[1] + if (sortParameterBeans[i].below == 0) (activity as BaseCoreActivity<*>).toolBar.height else ((activity as MainActivity).getCompetitorFragment()!!.binding as LayoutNewCompetitorFragmentBinding).toolbar.height)
                } else if (sortParameterBeans[i].below == 0) {
                    popWindow.showAsDropDown((activity as BaseCoreActivity<*>).toolBar, 0, 0)
                } else {
                    popWindow.showAsDropDown(((activity as MainActivity).getCompetitorFragment()!!.binding as LayoutNewCompetitorFragmentBinding).toolbar, 0, 0)
                }

                // Resyncing on each open shows range changes made since the last open, such as a
                // picker result.
                if (sortParameterBeans[i].groupId == R.id.days_group) {
                    syncDateGroup(radioGroup, hostAction)
                    showTimeZoneInfo(popContent, i, popWindow)
                }
            }

            // Initial sync so the date host shows timeBean's range before the first open.
            if (sortParameterBeans[i].groupId == R.id.days_group) {
                syncDateGroup(radioGroup, hostAction)
            }
        }
    }

    // Checks the radio button matching the current time bean and shows its range on the host view
    private fun syncDateGroup(radioGroup: MultiRowsRadioGroup, hostAction: TextView) {
        // Unknown scopes check the seven-day button. For example, dateScope 14 checks
        // last_seven_day, but the label from dateRangeText still uses 14 days.
        val checkedId = when {
            timeBean.scope -> {
                when (timeBean.dateScope) {
                    0 -> R.id.last_today
                    1 -> R.id.last_yester_day
                    7 -> R.id.last_seven_day
                    15 -> R.id.last_fifteen_day
                    30 -> R.id.last_thirty_day
                    else -> R.id.last_seven_day
                }
            }
            else -> {
                // The custom button's own text becomes the explicit start-to-end range.
                radioGroup.findViewById<RadioButton>(R.id.self_define_day)
                    .text = String.format(getString(R.string.start_to_end), timeBean.startDate, timeBean.endDate)
                R.id.self_define_day
            }
        }
        radioGroup.check(checkedId)
        hostAction.text = if (timeBean.scope) dateRangeText else String.format(getString(R.string.start_to_end), timeBean.startDate, timeBean.endDate)
    }

    // Fills the time zone footer of the date popup
    private fun showTimeZoneInfo(popContent: View, index: Int, popWindow: PopupWindow) {
        // All four footer views must exist under ic_bottom; if any is missing the footer is left
        // untouched.
        val zoneLabel = popContent.findViewById<ConstraintLayout>(R.id.ic_bottom)?.findViewById<TextView>(R.id.text1) ?: return
        val zoneValue = popContent.findViewById<ConstraintLayout>(R.id.ic_bottom)?.findViewById<TextView>(R.id.text2) ?: return
        val clock = popContent.findViewById<ConstraintLayout>(R.id.ic_bottom)?.findViewById<TextClock>(R.id.textClock) ?: return
        val changeSettings = popContent.findViewById<ConstraintLayout>(R.id.ic_bottom)?.findViewById<TextView>(R.id.text4) ?: return

        zoneLabel.text = Ama4sellerUtils.joinWithColon(requireContext(), FilterRadioLabels.getLocalizedString(R.string._MULTI_SHOP_TIMEZONE), "")
        changeSettings.text = FilterRadioLabels.getLocalizedString(R.string.COMMON_ACTION_CHANGE_SETTINGS)
        // Fallback zone when the account lookup below yields null.
        var timeZoneId = "America/Los_Angeles"
        // Multi beans show the user's account timezone and a settings link that closes the popup
        // as a cancel. Other beans show the shop's marketplace zone with the label and link
        // hidden.
        if (sortParameterBeans[index].isMulti) {
            timeZoneId = UserAccountManager.getCurrentAccount()?.userInfo?.timezone ?: timeZoneId
            changeSettings.setOnClickListener {
                if (popWindow.isShowing) {
                    sortParameterBeans[index].outSideFlg = true
                    popWindow.dismiss()
                }
                startActivity(Intent(requireContext(), SystemSettingActivity::class.java))
            }
        } else {
            timeZoneId = UserAccountManager.getCurrentAccount()?.shop?.amazonSiteInfo?.timeZoneInfo?.timeZoneId ?: timeZoneId
            zoneLabel.visibility = View.GONE
            changeSettings.visibility = View.GONE
        }
        zoneValue.text = MarketplaceUtils.getTimeZoneDisplayName(requireContext(), timeZoneId)
        // The TextClock shows the current time in the chosen zone.
        clock.timeZone = timeZoneId
    }

    // ── Date selection ────────────────────────────────────────────────────────

    private fun applyDateSelection(checkedId: Int) {

        // Cleared on every call, so a non-date group or a custom pick leaves dateChanged false.
        dateChanged = false
        when (checkedId) {
            R.id.last_today -> { timeBean.dateScope = 0; timeBean.scope = true; dateChanged = true }
            R.id.last_yester_day -> { timeBean.dateScope = 1; timeBean.scope = true; dateChanged = true }
            R.id.last_seven_day -> { timeBean.dateScope = 7; timeBean.scope = true; dateChanged = true }
            R.id.last_fifteen_day -> { timeBean.dateScope = 15; timeBean.scope = true; dateChanged = true }
            R.id.last_thirty_day -> { timeBean.dateScope = 30; timeBean.scope = true; dateChanged = true }
            // The range arrives later through onActivityResult with request code 1000; nothing in
            // timeBean changes here.
            R.id.self_define_day -> {
                val intent = Intent(activity, DatePickerActivity::class.java)
                intent.putExtra("arg_intent_package", intentPackage)
                // limit_day 541 is added only when selectedOption is set and showAdArchiveView
                // returns false. A null account compares as null, not false, so it adds no limit.
                if (selectedOption != -1) {
                    val account = UserAccountManager.getCurrentAccount()
                    if (account?.userInfo?.showAdArchiveView() == false) {
                        intent.putExtra("limit_day", 541)
                    }
                }
                startActivityForResult(intent, 1000)
            }
        }
        // The custom path skips this callback; the picker result calls reloadData instead.
        if (checkedId != R.id.self_define_day) onDateScopeSelected(checkedId)
    }


    // ── Date range text ───────────────────────────────────────────────────────

    val dateRangeText: String get() {
        // The zone comes from the current shop's marketplace id when user info exists, otherwise
        // the fixed fallback.
        val tz = if (UserAccountManager.getCurrentAccount()?.userInfo != null) {
            MarketplaceUtils.getTimeZoneId(UserAccountManager.getCurrentAccount()?.userInfo?.currentShop?.marketplaceId)
        } else "America/Los_Angeles"

        return if (!timeBean.scope) {
            String.format(getString(R.string.start_to_end), timeBean.startDate, timeBean.endDate)
        } else {
            // Today and yesterday give single-day ranges. For example, dateScope 7 runs from 7
            // days ago to yesterday in tz, so today is excluded.
            when (timeBean.dateScope) {
                0 -> { val t = DateUtils2.getZoneToday(tz); String.format(getString(R.string.start_to_end), t, t) }
                1 -> { val t = DateUtils2.getDaysAgoInZone(1, tz); String.format(getString(R.string.start_to_end), t, t) }
                else -> {
                    val end = DateUtils2.getDaysAgoInZone(1, tz)
                    val start = DateUtils2.getDaysAgoInZone(timeBean.dateScope, tz)
                    String.format(getString(R.string.start_to_end), start, end)
                }
            }
        }
    }

    // ── DatePicker result ─────────────────────────────────────────────────────

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Applied only when resultCode is 1000 and both START_DATE and END_DATE are present; any
        // other result leaves timeBean and the labels unchanged.
        if (resultCode == 1000 && data != null) {
            val startTime = data.getStringExtra("START_DATE")
            if (startTime != null) {
                val endTime = data.getStringExtra("END_DATE")
                if (endTime != null) {
                    timeBean.scope = false
                    timeBean.startDate = startTime
                    timeBean.endDate = endTime
                    if (::mDateGroup.isInitialized) {
                        // Relabels whatever button is checked in the stored group, which is the
                        // custom button at the time it was saved.
                        val selfButton = mDateGroup.findViewById<RadioButton>(mDateGroup.checkedRadioButtonId)
                        selfButton.text = String.format(getString(R.string.start_to_end), startTime, endTime)
                    }
                    if (::mDateHostView.isInitialized) {
                        mDateHostView.text = String.format(getString(R.string.start_to_end), timeBean.startDate, timeBean.endDate)
                    }
                    // Set before reloadData so the subclass sees the new range as a change while
                    // reloading.
                    dateChanged = true
                    // Reload data with new date range
                    reloadData()
                }
            }
        }
    }

    /**
     * Lets callers avoid touching sortParameterBeans before loadData has initialized it.
     */
    fun hasSortParameterBeans(): Boolean {
        return ::sortParameterBeans.isInitialized
    }
}
