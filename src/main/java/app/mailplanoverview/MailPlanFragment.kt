/*
 * Store-level review-mail overview with a quota header (remaining mails, remaining days, validity
 * period and an upgrade button), a day-range selector and a histogram-line chart.
 * MailPlanOverviewPresenter fills it in through the MailStatusView callbacks. initView is empty;
 * setup happens in initListener. Without a current account and shop, initListener shows the empty
 * view and hides the content. Otherwise it writes placeholder text, creates the presenter, wires
 * the range controls and loads the last 7 days. Each range change goes through loadPlanOverview
 * with a day count, or through loadPlanOverviewByRange with explicit dates.
 */
package app.mailplanoverview

import android.content.Intent
import android.view.View
import android.widget.RadioGroup
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutStoreMailPlanBinding
import com.garrotec.app.module.datepicker.DatePickerActivity
import com.garrotec.app.module.mailplan.MailStatusBean
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels
import com.garrotec.app.util.DateUtil as DateUtils2
import app.pay.PackageNavigator
import app.base.BasePresenterFragment
import com.garrotec.app.widget.graph.HistogramLineChart

class MailPlanFragment : BasePresenterFragment<MailPlanView,LayoutStoreMailPlanBinding>(),MailStatusView {

    /**
     * Read once at construction, so account or shop changes made later are not seen here.
     */
    private val accountBean = UserAccountManager.findCurrentAccount()
    private var emptyView: View ?= null

    /** This fragment is the store-level overview (LayoutStoreMailPlanBinding), so its chart tips show each day's shop detail. */
    val isShopMode = true
    /**
     * Intentionally empty; all view setup is done in initListener, after the shop check.
     */
    override fun initView() {
    }

    /**
     * Sends a day count with empty start and end dates; the selector uses 0, 1, 7, 15 and 30.
     */
    private fun loadPlanOverview(days:Int) {
        presenter.hideLoading()
        presenter.pullMailPlanOverView(days,"","")
        mBinding.mSwipeRefresh.isRefreshing = true
    }

    /**
     * Sends -1 as the day count together with explicit dates, a value the day-count path never
     * sends.
     */
    private fun loadPlanOverviewByRange(startDate:String,endDate:String){
        presenter.hideLoading()
        presenter.pullMailPlanOverView(-1,startDate,endDate)
        mBinding.mSwipeRefresh.isRefreshing = true
    }

    override fun initListener() {
        if(accountBean == null || accountBean.userInfo.currentShop == null){

            // No request is issued here because there is no shop; the listener only shows the
            // spinner.
            mBinding.mSwipeRefresh.setOnRefreshListener { showRefreshing() }
            if(emptyView == null){
                emptyView = mBinding.emptyContent.inflate()
            }else{
                emptyView!!.visibility = View.VISIBLE
            }
            mBinding.mContent.visibility = View.GONE
        }else{
            if (!isAdded) {
                return
            }
            // 初始化UI
            mBinding.mRemainder.text = String.format(getString(R.string.mail_remainder), "-/-")
            mBinding.mRemainderDay.text = String.format(getString(R.string.mail_remainder_day), "-")
            mBinding.mDue.text = String.format(getString(R.string.mail_due), "-", "-")
            // The presenter must be set before the listeners and the initial load below, because
            // they all call through it.
            setPresenter(MailPlanOverviewPresenter(this))

            mBinding.summary.date.daysGroup.setOnCheckedChangeListener { group, checkedId ->
                onDaysGroupChecked(group,checkedId)
            }
            mBinding.summary.date.selfDefineDay.setOnClickListener { view ->
                openDatePicker(view)
            }
            loadPlanOverview(7)
            // Pull-to-refresh always returns to the 7-day range, whatever range is currently
            // selected.
            mBinding.mSwipeRefresh.setOnRefreshListener { onRefreshSevenDays() }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Matches on resultCode 1000 and ignores requestCode; openDatePicker also uses 1000 as its
        // request code. Both START_DATE and END_DATE must be present before anything reloads.
        if (resultCode == 1000 && data != null) {
            val start = data.getStringExtra("START_DATE")
            if (start != null) {
                val end = data.getStringExtra("END_DATE")
                if (end != null) {
                    if (isAdded) {
                        mBinding.summary.date.selfDefineDay.text = String.format(
                            getString(R.string.start_end_date),
                            start,
                            end
                        )
                    }
                    // The range reloads even when isAdded is false; only the label update is skipped.
                    loadPlanOverviewByRange(start, end)
                }
            }
        }
    }


    /**
     * Hides the custom-send and open counts and shows only the official-send title and ratio.
     */
    override fun showMailStatus(sumBean: MailStatusBean) {
        if (!isAdded) {
            return
        }
        mBinding.summary.plan.mailSumSend.visibility = View.GONE
        mBinding.summary.plan.customSendTitle.visibility = View.GONE
        mBinding.summary.plan.mailSumOpen.visibility = View.GONE
        mBinding.summary.plan.officialSendTitle.visibility = View.VISIBLE
        mBinding.summary.plan.mailSumRatio.visibility = View.VISIBLE
        mBinding.summary.plan.mailSumRatio.text = sumBean.officialNumberFormat
    }

    override fun hideLoading() {
        if (!isAdded) {
            return
        }
        mBinding.mSwipeRefresh.isRefreshing = false
    }

    /**
     * Receiving chart data also ends the refresh spinner.
     */
    override fun showMailStatusList(list: ArrayList<HistogramLineChart.HistogramBean>) {
        if (!isAdded) {
            return
        }
        mBinding.mSwipeRefresh.isRefreshing = false
        mBinding.summary.mailPlanChart.initHLChart(list)
    }

    /**
     * 余额查询
     */
    override fun showSaveResult(
        startTime: String,
        endTime: String,
        remain: String,
        all: String,
        used: String,
        intent: Int,
        autoSend:Boolean
    ) {
        if (!isAdded) {
            return
        }


        // "-" means no usage figure, so the upgrade button is hidden. Any other value must parse
        // as an integer, or parseInt throws.
        if(used == "-"){
            mBinding.mUpdate.visibility = View.GONE
        }else{
            // The upgrade entry appears only when the usage value is exactly 0.
            if(Integer.parseInt(used) == 0){
                mBinding.mUpdate.visibility = View.VISIBLE
                mBinding.mUpdate.setOnClickListener { view -> onUpgradeClick(view) }
            }else{
                mBinding.mUpdate.visibility = View.GONE
            }
        }
        // Accounts on the new package scheme only distinguish intent 0 from all other intents. For
        // other intents, autoSend swaps the used/all count for an unlimited label.
        if (UserAccountManager.isNewPackageAccount()) {
            if(intent == 0){
                mBinding.mRemainder.text = Ama4sellerUtils.joinWithColon(requireContext(),FilterRadioLabels.getLocalizedString(R.string._ASKFORREVIEW_REMAINING_EMAIL),used+"/"+all)
                mBinding.mRemainderDay.visibility = View.GONE
                mBinding.mDue.visibility = View.GONE
            }else{
                if(autoSend){
                    mBinding.mRemainder.text = Ama4sellerUtils.joinWithColon(requireContext(),FilterRadioLabels.getLocalizedString(R.string._ASKFORREVIEW_REMAINING_EMAIL),FilterRadioLabels.getLocalizedString(R.string.Lk_Package_Item_Text_UnLimit))
                }else{
                    mBinding.mRemainder.text = Ama4sellerUtils.joinWithColon(requireContext(),FilterRadioLabels.getLocalizedString(R.string._ASKFORREVIEW_REMAINING_EMAIL),used+"/"+all)
                }
                mBinding.mRemainderDay.text = String.format(getString(R.string.mail_remainder_day), remain)
                mBinding.mDue.text = String.format(getString(R.string.mail_due), startTime, endTime)
            }
        } else {
            if(intent == 0){
                // Older accounts with intent 0 get a locally computed period: the current month's
                // start and end. Remaining days are counted from the shop date to month end,
                // rounded up.
                val startDate = DateUtils2.getMonthStart()
                val endDate = DateUtils2.getMonthEnd()
                val startDate2 = DateUtils2.getShopDate()
                val endDate2 = endDate
                val remainDay = DateUtils2.getDaysBetweenCeil(startDate2, endDate2)
                mBinding.mRemainder.text = String.format(getString(R.string.mail_remainder), used+"/"+all)
                mBinding.mRemainderDay.text = String.format(getString(R.string.mail_remainder_day), remainDay)
                mBinding.mDue.text = String.format(getString(R.string.mail_due), startDate, endDate)
            }else if(intent >= 20){
                // A total of 999999 or more is shown as unlimited. For example, all "999999" shows
                // the unlimited label, while all "500" with used "20" shows 20/500. A non-numeric
                // total makes parseInt throw.
                if(Integer.parseInt(all) >= 999999){
                    mBinding.mRemainder.text = Ama4sellerUtils.joinWithColon(requireContext(),FilterRadioLabels.getLocalizedString(R.string._ASKFORREVIEW_REMAINING_EMAIL),
                        FilterRadioLabels.getLocalizedString(R.string.Lk_Package_Item_Text_UnLimit))
                }else{
                    mBinding.mRemainder.text = Ama4sellerUtils.joinWithColon(requireContext(),FilterRadioLabels.getLocalizedString(R.string._ASKFORREVIEW_REMAINING_EMAIL),used+"/"+all)
                }
                mBinding.mRemainderDay.text = String.format(getString(R.string.mail_remainder_day), remain)
                mBinding.mDue.text = String.format(getString(R.string.mail_due),startTime, endTime)
            }else{
                // Every other intent, including 1 to 19, shows the server's remaining days and
                // period with the used/all count.
                mBinding.mRemainder.text = String.format(getString(R.string.mail_remainder), used+"/"+all)
                mBinding.mRemainderDay.text = String.format(getString(R.string.mail_remainder_day), remain)
                mBinding.mDue.text = String.format(getString(R.string.mail_due), startTime, endTime)
            }
        }
    }

    /**
     * 点击了其中一项日期时
     */
    private fun onDaysGroupChecked(group: RadioGroup, checkedId: Int) {
        // Each button maps to a day count; any other checked id, such as -1 when the selection is
        // cleared, loads nothing.
        when (checkedId) {
            R.id.last_today -> {
                loadPlanOverview(0)
            }
            R.id.last_yester_day -> {
                loadPlanOverview(1)
            }
            R.id.last_seven_day -> {
                loadPlanOverview(7)
            }
            R.id.last_fifteen_day -> {
                loadPlanOverview(15)
            }
            R.id.last_thirty_day -> {
                loadPlanOverview(30)
            }
        }
    }

    private fun openDatePicker(view: View) {
        val intent = Intent(activity, DatePickerActivity::class.java)
        intent.putExtra("arg_intent_package", "review")
        // The chosen range comes back through onActivityResult, which matches on resultCode 1000.
        startActivityForResult(intent, 1000)
    }

    /**
     * 重新刷新为近七天的数据
     */
    private fun onRefreshSevenDays() {
        // Checks the seven-day button so the selector matches the range being reloaded.
        mBinding.summary.date.daysGroup.check(R.id.last_seven_day)
        loadPlanOverview(7)
    }

    private fun showRefreshing() {
        mBinding.mSwipeRefresh.isRefreshing = true
    }

    private fun onUpgradeClick(view: View) {
        // Opens plan selection from the upgrade button, which is shown only when usage is 0.
        PackageNavigator.openPlanSelection(requireContext())
    }


}
