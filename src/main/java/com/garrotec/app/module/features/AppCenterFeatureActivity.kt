/*
 * Shows two grids of feature items handed in through the launching intent. initData reads two
 * serializable lists from the extras. It passes the first to showOneFeatures, whose card is always
 * shown, and the second to showTwoFeatures, whose card is hidden when the list is empty. Each
 * grid's adapter is created on first use and then reused, so later calls only swap in new data.
 */
package com.garrotec.app.module.features

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import android.app.Activity
import androidx.viewbinding.ViewBinding
import com.garrotec.app.util.ResourceHelper as ResUtil

/**
 * @Description: 应用中心的权益
 */
class AppCenterFeatureActivity : BaseCoreActivity<ViewBinding>() {

    /**
     * Created by the first showOneFeatures call together with its two-column grid; later calls
     * skip the setup and only pass the new list to setFeatures.
     */
    private var mOneAdapter: FeatureListAdapter? = null
    private var mTwoAdapter: FeatureListAdapter? = null
    private var freeFeatures = ArrayList<FeatureBean>()
    private var payUtilsFeatures = ArrayList<FeatureBean>()

    // 显示一级权益
    private fun showOneFeatures(list: ArrayList<FeatureBean>) {
        findViewById<LinearLayout>(R.id.card_one).visibility = View.VISIBLE
        findViewById<TextView>(R.id.one_features).text = getString(R.string.ad_scaler_authority_list_title)
        findViewById<TextView>(R.id.one_auth).visibility = View.GONE
        findViewById<TextView>(R.id.one_auth).text = ""
        if (mOneAdapter == null) {
            mOneAdapter = FeatureListAdapter(this)
            // Turned off so this grid does not take part in nested scrolling with its parent.
            findViewById<RecyclerView>(R.id.one_list).isNestedScrollingEnabled = false
            findViewById<RecyclerView>(R.id.one_list).apply {
                layoutManager = GridLayoutManager(context, 2)
                adapter = mOneAdapter
            }
        }
        mOneAdapter?.setFeatures(list)
    }

    // 显示二级权益
    private fun showTwoFeatures(list: ArrayList<FeatureBean>) {
        // An empty list hides the second card entirely, whereas the first card is made visible
        // even when its list is empty.
        if (list.size == 0) {
            findViewById<LinearLayout>(R.id.card_two).visibility = View.GONE
        } else {
            findViewById<LinearLayout>(R.id.card_two).visibility = View.VISIBLE
            findViewById<TextView>(R.id.two_features).text = getString(R.string.findAllFeatures_other)
            findViewById<TextView>(R.id.two_auth).visibility = View.GONE
            findViewById<TextView>(R.id.two_auth).text = ""
            if (mTwoAdapter == null) {
                mTwoAdapter = FeatureListAdapter(this)
                findViewById<RecyclerView>(R.id.two_list).isNestedScrollingEnabled = false
                findViewById<RecyclerView>(R.id.two_list).apply {
                    layoutManager = GridLayoutManager(context, 2)
                    adapter = mTwoAdapter
                }
            }
            mTwoAdapter?.setFeatures(list)
        }
    }

    fun getLayoutId(): Int = R.layout.activity_features

    // The screen is built from its layout id, not from a binding class.
    override fun bindActivity(activity: Activity) = setContentView(getLayoutId())

    override fun initToolbar() {
        super.initToolbar()
        titleView.text = ResUtil.getString(R.string.adv_more_feature_title)
    }

    override fun initData() {
        // Both extras are cast without a null check, so each must be present as an ArrayList of
        // FeatureBean or the cast throws.
        freeFeatures = intent.getSerializableExtra("freeFeatures") as ArrayList<FeatureBean>
        payUtilsFeatures = intent.getSerializableExtra("payUtilsFeatures") as ArrayList<FeatureBean>
        // Both show methods look up views by id, so this relies on the layout from bindActivity
        // already being set.
        showOneFeatures(freeFeatures)
        showTwoFeatures(payUtilsFeatures)
    }
}
