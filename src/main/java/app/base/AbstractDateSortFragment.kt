/*
 * Builds a date and sort filter header: each SortParameterBean links a host TextView to a
 * focusable PopupWindow that holds a MultiRowsRadioGroup. The host text is rewritten when the
 * popup closes. Date state lives in timeBean. Preset choices set scope to true and store a day
 * count in dateScope. A custom range arrives in onActivityResult, sets scope to false and fills
 * the custom radio button and the host view remembered in mDateGroup and mDateHostView. Subclasses
 * react through onSortOptionChanged, which runs on every popup close that is not a cancel, and
 * through onDateRangeChanged.
 */
package app.base

import android.content.Context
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
import com.garrotec.app.util.FilterRadioLabels
import com.garrotec.app.util.DateUtil as DateUtils2
import com.garrotec.app.widget.MultiRowsRadioGroup

import app.marketplace.MarketplaceUtils

import androidx.viewbinding.ViewBinding

/**
 * 日期 + 排序筛选的基类。
 *
 * 子类提供筛选项与时间状态，弹窗骨架与 TextView 绑定由本类统一处理。
 */
abstract class AbstractDateSortFragment<VB : ViewBinding> : BaseBindingFragment<VB>() {

    /**
     * 排序头部需要注册的筛选项列表，每一项描述一个「下拉 + RadioGroup」组合。
     */
    lateinit var sortParameterBeans: ArrayList<SortParameterBean>

    /**
     * 当前页面的时间筛选状态，持有 scope/开始/结束日期等内容。
     */
    lateinit var timeBean: IntentTimeBean
    /**
     * Zone used only by updateDateText for preset ranges; bindTimeZoneView works out its own zone
     * for the popup clock and never writes this field.
     */
    var timeZoneId: String = "America/Los_Angeles"

    /**
     * Assigned together with mDateHostView only when a popup closes with self_define_day checked,
     * so checking either one for initialization covers both.
     */
    private lateinit var mDateGroup: MultiRowsRadioGroup
    private lateinit var mDateHostView: TextView

    /**
     * Called after onDateOptionSelected updates timeBean and after onActivityResult stores a
     * custom range.
     */
    open fun onDateRangeChanged() {
        // 默认为空实现，交由各子类覆写以响应日期变更。
    }

    /**
     * 处理“日期选项”的切换逻辑，内部负责更新 [timeBean]，并触发 [onDateRangeChanged] 通知业务层。
     */
    fun onDateOptionSelected(checkedId: Int) {
        // Each preset stores its length in days, for example last_seven_day gives dateScope 7 with
        // scope true. Any other id leaves timeBean unchanged, but onDateRangeChanged still fires.
        when (checkedId) {
            R.id.last_today -> {
                timeBean.dateScope = 0
                timeBean.scope = true
            }
            R.id.last_yester_day -> {
                timeBean.dateScope = 1
                timeBean.scope = true
            }
            R.id.last_seven_day -> {
                timeBean.dateScope = 7
                timeBean.scope = true
            }
            R.id.last_fifteen_day -> {
                timeBean.dateScope = 15
                timeBean.scope = true
            }
            R.id.last_thirty_day -> {
                timeBean.dateScope = 30
                timeBean.scope = true
            }
        }
        onDateRangeChanged()
    }

    /**
    * 动态生成顶部的排序/筛选入口（RadioGroup + PopupWindow）。
    * 每个 [sortParameterBeans] 项都会挂载一套完整的交互逻辑。
    */
    private fun initSortViews() {
        // 界面没配置排序项时直接返回
        if (!hasSortParameterBeans()) {
            return
        }

        // The listeners below capture index and read sortParameterBeans[index] when an event
        // fires, not when they are registered.
        for (index in 0 until sortParameterBeans.size) {
            // 根布局
            val hostLayout = view ?: break

            // 实际显示筛选结果的 TextView（如“最近7天”）
            val hostView = hostLayout.findViewById<TextView>(sortParameterBeans[index].hostActionId)
                ?: break

            // 加载下拉面板布局
            val inflater = LayoutInflater.from(context)
            // The layout is inflated with a null parent, so the root's XML layout params are
            // dropped; the popup's own MATCH_PARENT width and WRAP_CONTENT height apply, and the
            // final true makes it focusable.
            val contentView = inflater.inflate(sortParameterBeans[index].inflaterLayoutId, null)
            val popupWindow = PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)

            // 标签+单选按钮组合，可选「最近7天」等
            val group = contentView.findViewById<MultiRowsRadioGroup>(sortParameterBeans[index].groupId)
                ?: MultiRowsRadioGroup(context)
            FilterRadioLabels.setRadioLabels(sortParameterBeans[index].type, group, sortParameterBeans[index].mId)
            // 部分筛选面板需要自定义高度，这里做动态调整
            if (sortParameterBeans[index].height != 0) {
                // A height of 0 means the group keeps the height from its layout; any other value
                // replaces its layout params with a full-width LinearLayout.LayoutParams.
                group.layoutParams =
                    LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, sortParameterBeans[index].height)
            }
            // 点击空白区域关闭弹窗
            val outside = contentView.findViewById<View>(sortParameterBeans[index].outside)
            // Setting outSideFlg before dismiss tells the dismiss listener to treat this close as
            // a cancel, so neither the callback nor the host text update runs.
            outside.setOnClickListener {
                if (popupWindow.isShowing) {
                    sortParameterBeans[index].outSideFlg = true
                    popupWindow.dismiss()
                }
            }
            // 选中项被点击时关闭弹窗
            group.setOnCheckedChangeListener { _, _ ->
                if (group.checkedRadioButtonId != 0) {
                    // Tapping a button that is already checked fires no check change. Attaching a
                    // click listener to each newly checked button lets that tap still close the
                    // popup.
                    group.findViewById<RadioButton>(group.checkedRadioButtonId).setOnClickListener {
                        popupWindow.dismiss()
                    }
                }
            }
            popupWindow.setBackgroundDrawable(ColorDrawable(-0x50000000))

            // 关闭弹窗后再统一刷新 TextView
            popupWindow.setOnDismissListener {
                // The flag is consumed and reset here, so only the close that set it is skipped.
                if (sortParameterBeans[index].outSideFlg) {
                    sortParameterBeans[index].outSideFlg = false
                    return@setOnDismissListener
                }
                // Runs before the host text changes. A subclass that calls onDateOptionSelected
                // here updates timeBean before updateDateText reads it below.
                onSortOptionChanged(group.checkedRadioButtonId)
                when (group.checkedRadioButtonId) {
                    // The custom option leaves the host text alone and only remembers the group
                    // and view, so refreshSelfDefineDate can fill them once onActivityResult
                    // delivers a range.
                    R.id.self_define_day -> {
                        mDateGroup = group
                        mDateHostView = hostView
                    }
                    else -> {
                        // The date group builds its text from timeBean, not from the checked
                        // button's label.
                        if (sortParameterBeans[index].groupId == R.id.days_group) {
                            updateDateText(hostView)
                        } else {
                            // The safe call passes null as the label when no button in the group
                            // has the checked id.
                            hostView.text = sortParameterBeans[index].getDisplayText(
                                group.checkedRadioButtonId,
                                group.findViewById<RadioButton>(group.checkedRadioButtonId)?.text
                            )
                        }
                    }
                }
            }

            // 按当前选中项初始化显示文本
            hostView.text = sortParameterBeans[index].getDisplayText(
                group.checkedRadioButtonId,
                group.findViewById<RadioButton>(group.checkedRadioButtonId)?.text
            )

            // 点击热区弹出窗口，Android 7.0 单独计算显示位置
            hostView.setOnClickListener {
                // On API 24 only, the popup is placed at an absolute position on the decor view.
                // For a toolbar whose top is at y=80 with a height of 56, the popup opens at
                // y=136, just under the toolbar. Other versions anchor it with showAsDropDown.
                when {
                    Build.VERSION.SDK_INT == Build.VERSION_CODES.N -> {
                        val array: IntArray = IntArray(2)
                        (activity as BaseCoreActivity<*>).toolBar.getLocationInWindow(array)

                        popupWindow.showAtLocation(
                            activity?.window?.decorView,
                            Gravity.NO_GRAVITY,
                            0,
                            array[1] + (activity as BaseCoreActivity<*>).toolBar.height
                        )
                    }
                    else -> {
                        popupWindow.showAsDropDown((activity as BaseCoreActivity<*>).toolBar, 0, 0)
                    }
                }
                //日期筛选时同步选中项与时区信息
                if (sortParameterBeans[index].groupId == R.id.days_group) {
                    // Each time the date popup opens, the checked item is matched to timeBean
                    // again and the time-zone row is filled again.
                    checkDateScope(group, hostView)
                    bindTimeZoneView(contentView, index, popupWindow)
                }
            }
            // 日期筛选项按 timeBean 初始化选中状态
            if (sortParameterBeans[index].groupId == R.id.days_group) {
                // The first sync of the date group, done while the header is being set up, so the
                // host text matches timeBean before any tap.
                checkDateScope(group, hostView)
            }
        }
    }

    fun hasSortParameterBeans(): Boolean {
        // When this is false, initSortViews builds no popups at all.
        return this::sortParameterBeans.isInitialized
    }

    /**
     * Order matters: subclasses must assign sortParameterBeans and timeBean in bindListeners or
     * bindData, because initSortViews reads them.
     */
    override fun loadData() {
        // Runs before bindData, and both run before initSortViews.
        bindListeners()
        bindData()
        initSortViews()
    }

    /**
     * 弹窗关闭时回调当前选中的选项 id。
     */
    abstract fun onSortOptionChanged(checkedId: Int)

    abstract fun bindListeners()

    abstract fun bindData()

    /**
     * 标题栏/提示栏的日期文案，统一在这里计算内置与自定义范围。
     */
    fun updateDateText(hostView: TextView) {
        // Without timeBean the method returns and the current host text stays as it is.
        if (!this::timeBean.isInitialized) return
        val text: String
        // A custom range is shown exactly as stored in startDate and endDate.
        if (!timeBean.scope) {
            val date = getString(R.string.start_to_end)
            text = String.format(date, timeBean.startDate, timeBean.endDate)
        } else {
            text = when (timeBean.dateScope) {
                // Option 0 uses today in timeZoneId as both the start and the end date.
                0 -> {
                    val todayZone: String = DateUtils2.getZoneToday(timeZoneId)
                    String.format(getString(R.string.start_to_end), todayZone, todayZone)
                }
                // Option 1 uses the date one day ago as both the start and the end date.
                1 -> {
                    val date: String = DateUtils2.getDaysAgoInZone(1, timeZoneId)
                    String.format(getString(R.string.start_to_end), date, date)
                }
                else -> {
                    // For dateScope 7, the start is getDaysAgoInZone(7) and the end is
                    // getDaysAgoInZone(1), the same end date that option 1 shows.
                    val nowDate: String = DateUtils2.getDaysAgoInZone(1, timeZoneId)
                    val startDay: String = DateUtils2.getDaysAgoInZone(timeBean.dateScope, timeZoneId)
                    String.format(getString(R.string.start_to_end), startDay, nowDate)
                }
            }
        }
        hostView.text = text
    }

    /**
     * 根据 [timeBean] 选中对应的日期项，并刷新顶部文本。
     * @param group 日期相关的 RadioGroup，用于校验当前勾选。
     * @param hostView 文本控件，用来显示“起止日期”。
     */
    private fun checkDateScope(group: MultiRowsRadioGroup, hostView: TextView) {
        // Any dateScope other than 0, 1, 7, 15 or 30 checks last_seven_day, while the host text
        // below is still built from the stored dateScope.
        val id = when {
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
                // 切换到自定义范围时，提前把区域文本写进自定义选项
                val radioButton = group.findViewById<RadioButton>(R.id.self_define_day)
                // The custom button's label is set to the stored range, so a reopened popup shows
                // that range on the button itself.
                radioButton?.let {
                    val date = getString(R.string.start_to_end)
                    val showDate2 = String.format(date, timeBean.startDate, timeBean.endDate)
                    radioButton.text = showDate2
                }
                R.id.self_define_day
            }
        }
        // The group is checked before the text is written, so both reflect the same timeBean.
        group.check(id)
        // 更新文案，让顶部输入框与实际筛选范围保持一致
        if (timeBean.scope) {
            updateDateText(hostView)
        } else {
            // A custom range uses the same start_to_end format as the scope-false branch of
            // updateDateText.
            val date = getString(R.string.start_to_end)
            val showDate = String.format(date, timeBean.startDate, timeBean.endDate)
            hostView.text = showDate
        }
    }

    private fun refreshSelfDefineDate() {
        // Returns until a popup has closed with the custom option checked, because only then are
        // mDateGroup and mDateHostView set.
        if (!this::mDateHostView.isInitialized) return
        val radioButton = mDateGroup.findViewById<RadioButton>(R.id.self_define_day)
        radioButton?.let {
            val date = getString(R.string.start_to_end)
            val showDate2 = String.format(date, timeBean.startDate, timeBean.endDate)
            radioButton.text = showDate2
        }
        // Applies radio_type_10 to the custom button after its label is replaced.
        TextViewCompat.setTextAppearance(
            mDateGroup.findViewById<TextView>(R.id.self_define_day),
            R.style.radio_type_10
        )
        val date = getString(R.string.start_to_end)
        val showDate = String.format(date, timeBean.startDate, timeBean.endDate)
        mDateHostView.text = showDate
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only result code 1000 is handled. A null intent or a missing START_DATE or END_DATE
        // extra returns before timeBean changes, so no callback fires.
        if (resultCode == 1000) {
            if (data == null) {
                return
            }
            val startDate = data.getStringExtra("START_DATE") ?: return
            val endDate = data.getStringExtra("END_DATE") ?: return
            // timeBean is updated before refreshSelfDefineDate and onDateRangeChanged, because
            // both of them read it.
            timeBean.scope = false
            timeBean.startDate = startDate
            timeBean.endDate = endDate
            refreshSelfDefineDate()
            onDateRangeChanged()
        }
    }


    /**
     * Each nested null check returns silently, so the time-zone row stays as it is unless all five
     * views exist. Multi entries take the user account's zone and show a settings link. Other
     * entries take the shop site's zone and hide the title and the link. Either way,
     * America/Los_Angeles is used when no zone is found.
     */
    private fun bindTimeZoneView(contentView: View?, index: Int, popupWindow: PopupWindow) {
        if (contentView!=null) {
            //获取popwindow的父容器，然后绑定按钮的事件
            val rootView: ConstraintLayout? = contentView.findViewById<ConstraintLayout>(R.id.ic_bottom)
            if (rootView != null) {
                val textClock:TextView?  = rootView.findViewById<TextView>(R.id.text1)
                if (textClock != null) {
                    val timeZonetext:TextView?  = rootView.findViewById<TextView>(R.id.text2)
                    if (timeZonetext != null) {
                        val defaultTextClock:TextClock?  = rootView.findViewById<TextClock>(R.id.textClock)
                        if (defaultTextClock != null) {
                            val settingTextClock:TextView?  = rootView.findViewById<TextView>(R.id.text4)
                            if (settingTextClock != null) {
                                val context:Context = requireContext()
                                var localTimeZoneId = "America/Los_Angeles"
                                // The title is the localized label joined by a colon to an empty
                                // value.
                                textClock.text = Ama4sellerUtils.joinWithColon(context,  FilterRadioLabels.getLocalizedString(R.string._MULTI_SHOP_TIMEZONE), "")
                                settingTextClock.text = FilterRadioLabels.getLocalizedString(R.string.COMMON_ACTION_CHANGE_SETTINGS)
                                //多店铺使用用户时区并显示设置入口，否则使用站点时区
                                if (sortParameterBeans[index].isMulti) {
                                    val bean = UserAccountManager.getCurrentAccount()
                                    localTimeZoneId = bean?.userInfo?.timezone ?: "America/Los_Angeles"
                                    settingTextClock.setOnClickListener {
                                        if (popupWindow.isShowing) {
                                            // Uses the same cancel flag as an outside tap, so
                                            // opening settings does not apply the radio selection.
                                            sortParameterBeans[index].outSideFlg = true
                                            popupWindow.dismiss()
                                        }
                                        val intent = Intent(this@AbstractDateSortFragment.requireContext(), SystemSettingActivity::class.java)
                                        this@AbstractDateSortFragment.startActivity(intent)
                                    }
                                } else {
                                    //单店铺时隐藏时区标题与设置入口
                                    val bean = UserAccountManager.getCurrentAccount()
                                    localTimeZoneId = bean?.shop?.amazonSiteInfo?.timeZoneInfo?.timeZoneId ?: "America/Los_Angeles"
                                    textClock.visibility = View.GONE
                                    settingTextClock.visibility = View.GONE
                                }
                                // The display name and the TextClock both take localTimeZoneId;
                                // the timeZoneId field is left unchanged.
                                timeZonetext.text = MarketplaceUtils.getTimeZoneDisplayName(this@AbstractDateSortFragment.requireContext(),localTimeZoneId)
                                defaultTextClock.timeZone = localTimeZoneId
                            }
                        }
                    }
                }
            }
        }
    }
}
