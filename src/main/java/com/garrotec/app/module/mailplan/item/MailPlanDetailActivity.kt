/*
 * Shows one mail plan's status header and its sending chart for a chosen period. initEvents reads
 * the plan from intent extras and fills the header. It wires the day buttons, the custom date
 * picker and pull-to-refresh to the two loaders, then loads the last seven days. Both loaders call
 * presenter.loadOverview and start the refresh spinner. The presenter answers through showHLChart,
 * which stops the spinner and draws the chart, and through showSummary. initEvents calls the
 * presenter, so it relies on initData having created it first.
 */
package com.garrotec.app.module.mailplan.item

import android.content.Intent
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.garrotec.app.R
import com.garrotec.app.base.BaseCommonActivity
import com.garrotec.app.databinding.LayoutMailPlanDetailBinding
import com.garrotec.app.module.datepicker.DatePickerActivity
import com.garrotec.app.module.mailplan.MailStatusBean
import mailplan.MailPlanContract
import mailplan.MailPlanPresenter
import mailplan.MailPlanView
import java.util.ArrayList
import com.garrotec.app.widget.graph.HistogramLineChart.HistogramBean as DurationHLChartData

class MailPlanDetailActivity : BaseCommonActivity<MailPlanContract, LayoutMailPlanDetailBinding>(), MailPlanView {

    /**
     * Stays 0 when the intent has no "id" extra.
     */
    private var planId: Int = 0
    private var amazonRequest: Boolean = false

    override fun initData() {
        // The presenter is created here; initPresenter is left empty.
        presenter = MailPlanPresenter(this, false)
    }

    override fun initPresenter() {
    }

    override fun bindViews() {
        super.bindViews()
        titleView.text = getString(R.string.email_status)
    }

    override fun initEvents() {
        val name = intent.getStringExtra("name")
        val content = intent.getStringExtra("description")
        val isActive = intent.getIntExtra("isActive", 0)
        amazonRequest = intent.getBooleanExtra("isAmazonRequest", false)
        presenter.setOfficial(amazonRequest)
        planId = intent.getIntExtra("id", 0)
        binding.summary.mailPlanChart.setItemMode(amazonRequest)
        binding.item.name.text = name
        binding.item.content.text = content
        val statusDes = if (isActive == 1) getString(R.string.status_open) else getString(R.string.ad_manager_pause)
        binding.item.status.text = statusDes
        binding.item.more.visibility = View.GONE
        // isActive 1 means open; any other value, including the default 0 when the extra is
        // missing, shows the paused style.
        if (isActive == 1) {
            binding.item.status.setTextColor(ContextCompat.getColor(this, R.color.status_open))
            binding.item.status.background = ContextCompat.getDrawable(this, R.drawable.bg_mail_open)
        } else {
            binding.item.status.setTextColor(ContextCompat.getColor(this, R.color.status_paused))
            binding.item.status.background = ContextCompat.getDrawable(this, R.drawable.bg_mail_paused)
        }
        // Maps the checked button to a day count of 0, 1, 7, 15 or 30; any other id loads nothing.
        binding.summary.date.daysGroup.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == R.id.last_today) {
                loadByDays(0)
            } else if (checkedId == R.id.last_yester_day) {
                loadByDays(1)
            } else if (checkedId == R.id.last_seven_day) {
                loadByDays(7)
            } else if (checkedId == R.id.last_fifteen_day) {
                loadByDays(15)
            } else if (checkedId == R.id.last_thirty_day) {
                loadByDays(30)
            }
        }

        binding.summary.date.selfDefineDay.setOnClickListener {
            val intent = Intent(this, DatePickerActivity::class.java)
            intent.putExtra("arg_intent_package", "review")
            startActivityForResult(intent, 1000)
        }

        loadByDays(7)
        binding.mSwipeRefresh.setOnRefreshListener {
            // A refresh always goes back to the last seven days and drops a custom range.
            binding.summary.date.daysGroup.check(R.id.last_seven_day)
            loadByDays(7)
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val rect = Rect()
        binding.summary.mailPlanChart.getGlobalVisibleRect(rect)
        // Screen coordinates are tested against the chart's global visible rectangle, the same
        // space, so a touch anywhere else hides the comment popup.
        if (!rect.contains(ev.rawX.toInt(),ev.rawY.toInt())){
            binding.summary.mailPlanChart.hideComment()
        }
        return super.dispatchTouchEvent(ev)
    }
    
    override fun showHLChart(list: ArrayList<DurationHLChartData>) {
        // Only the chart answer stops the spinner; showSummary leaves it as it is.
        binding.mSwipeRefresh.isRefreshing = false
        binding.summary.mailPlanChart.initHLChart(list)
    }

    override fun showSummary(sumBean: MailStatusBean) {
        // The summary keeps one title and the ratio field, and the ratio field shows the formatted
        // send number.
        binding.summary.plan.mailSumSend.visibility = View.GONE
        binding.summary.plan.customSendTitle.visibility = View.GONE
        binding.summary.plan.mailSumOpen.visibility = View.GONE
        binding.summary.plan.officialSendTitle.visibility = View.VISIBLE
        binding.summary.plan.mailSumRatio.visibility = View.VISIBLE
        // amazonRequest, read from the intent, chooses between the official and the custom send
        // title.
        binding.summary.plan.officialSendTitle.text = if (amazonRequest) getString(R.string.mail_sum_official_send) else getString(R.string.mail_sum_custom_send)
        binding.summary.plan.mailSumRatio.text = sumBean.sendNumberFormat
    }

    private fun loadByDays(days: Int) {
        // A day count goes with empty dates, while loadByDateRange sends -1 days with explicit
        // dates, so -1 marks a request for a date range.
        presenter.loadOverview(days, "", "", planId)
        binding.mSwipeRefresh.isRefreshing = true
    }

    private fun loadByDateRange(start: String, end: String) {
        presenter.loadOverview(-1, start, end, planId)
        binding.mSwipeRefresh.isRefreshing = true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Accepts the picker's answer only when resultCode is 1000 and both START_DATE and
        // END_DATE are present; otherwise the period stays unchanged.
        if (resultCode == 1000 && data != null) {
            val start = data.getStringExtra("START_DATE")
            if (start != null) {
                val end = data.getStringExtra("END_DATE")
                if (end != null) {
                    binding.summary.date.selfDefineDay.text = String.format(getString(R.string.start_end_date), start, end)
                    loadByDateRange(start, end)
                }
            }
        }
    }
}
