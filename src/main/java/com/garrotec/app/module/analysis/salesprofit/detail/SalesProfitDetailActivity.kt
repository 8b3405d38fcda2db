/*
 * Hosts a SalesProfitFragment whose title comes from the intent's sale_type and whose profit mode
 * comes from profit_mode. init adds the fragment to content_layout and logs a click event. On
 * every touch, dispatchTouchEvent finds the on-screen bounds of three DoubleYLineChart views in
 * the fragment. It hides the comment of each chart the touch falls outside, then passes the event
 * on as usual.
 */
package com.garrotec.app.module.analysis.salesprofit.detail

import android.graphics.Rect
import android.view.MotionEvent
import com.garrotec.app.R
import androidx.viewbinding.ViewBinding
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.widget.graph.DoubleYLineChart
import com.garrotec.app.util.Ama4sellerUtils as AmazonNavigator
import app.homesales.SalesProfitFragment

class SalesProfitDetailActivity : BaseCoreActivity<ViewBinding>() {

    /**
     * 子内容
     */
    private lateinit var mContent: SalesProfitFragment

    override fun getLayoutId(): Int {
        return 2131493653
    }

    override fun initView() {
        super.initView()
        // A missing extra defaults to 1, which falls to the else title along with any value other
        // than 2, 3 or 4.
        val saleType = intent.getIntExtra("sale_type", 1)
        when (saleType) {
            2 -> titleView.text =
                getString(2131825328)
            3 -> titleView.text = getString(2131825329)
            4 -> titleView.text =
                getString(2131825321)
            else -> titleView.text = getString(2131825331)
        }
    }

    override fun init() {
        val profitMode = intent.getIntExtra("profit_mode", 0)

        // The profit mode, defaulting to 0, is set before the fragment is added so it is in place
        // when the fragment starts.
        val fragment = SalesProfitFragment()
        fragment.setProfitMode(profitMode)
        mContent = fragment
        supportFragmentManager
            .beginTransaction()
            .add(R.id.content_layout, mContent)
            .commit()

        AmazonNavigator.logItemClick("销售利润", "16002", "销售利润列表")
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Each Rect stays empty when the fragment is not added or a chart is not found. contains
        // then returns false, and the isAdded or null checks below skip the hide call.
        val outReimburseRect = Rect()
        val outReimburseNumRect = Rect()
        val outOrderRect = Rect()
        if (mContent.isAdded) {
            mContent.view?.findViewById<DoubleYLineChart>(R.id.chart_reimburse_goods)
                ?.getGlobalVisibleRect(outReimburseRect)
            mContent.view?.findViewById<DoubleYLineChart>(R.id.chart_reimburse)
                ?.getGlobalVisibleRect(outReimburseNumRect)
            mContent.view?.findViewById<DoubleYLineChart>(R.id.chart_sales_order)
                ?.getGlobalVisibleRect(outOrderRect)
        }

        // A touch inside a chart leaves that chart's comment showing, while a touch anywhere else
        // hides it.
        if (!outReimburseRect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
            if (mContent.isAdded) {
                mContent.view?.findViewById<DoubleYLineChart>(R.id.chart_reimburse_goods)
                    ?.hideComment()
            }
        }

        if (!outReimburseNumRect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
            if (mContent.isAdded) {
                mContent.view?.findViewById<DoubleYLineChart>(R.id.chart_reimburse)
                    ?.hideComment()
            }
        }

        if (!outOrderRect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
            if (mContent.isAdded) {
                mContent.view?.findViewById<DoubleYLineChart>(R.id.chart_sales_order)
                    ?.hideComment()
            }
        }
        // The parent dispatch always runs, so the touch still reaches the views under it,
        // including the chart that was tapped.
        return super.dispatchTouchEvent(ev)
    }
}
