/*
 * Shows a list of product matches passed in as a JSON string in the launching intent. onPreInit
 * reads the intent extras before initData runs. initData parses the JSON into ExploreScanBean
 * items and hands them to ExploreSearchResultAdapter. If the JSON string is missing or parses to
 * an empty list, it shows the empty layout instead. The ean and type extras are passed to the
 * adapter, and a type of "review" switches item taps to the review analysis screen.
 */
package com.garrotec.app.module.explore.search

import android.view.View
import android.widget.LinearLayout

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.databinding.LayoutCommonListBinding
import com.garrotec.app.module.explore.ExploreScanBean
import com.garrotec.app.util.DeviceUtils
import com.garrotec.app.util.FilterRadioLabels
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import app.auth.PackageState
import explore.ExploreViewModel

class ExploreSearchResultActivity : BaseCoreActivity<LayoutCommonListBinding>() {
    private var mEmpty: View? = null
    private lateinit var mAdapter: ExploreSearchResultAdapter
    private lateinit var viewModel: ExploreViewModel
    private var productData = ""
    private var items = ArrayList<ExploreScanBean>()
    private var ean = ""
    private var searchKey = ""
    private var marketplaceId = ""
    private var type = ""

    override fun onPreInit() {
        super.onPreInit()
        // Every extra falls back to an empty string, so later checks test for emptiness rather
        // than null.
        productData = intent.getStringExtra("product_data") ?: ""
        ean = intent.getStringExtra("ean") ?: ""
        searchKey = intent.getStringExtra("search_key") ?: ""
        marketplaceId = intent.getStringExtra("marketplaceId") ?: ""
        type = intent.getStringExtra("type") ?: ""
    }

    override fun initToolbar() {
        super.initToolbar()
        titleView.text = FilterRadioLabels.getLocalizedString(R.string.ar_search_result)
    }

    override fun initData() {
        binding.llRefresh.setBackgroundResource(R.color.home_bg_color)
        // Pull-to-refresh is turned off; the rows come only from the intent extra.
        binding.mRefresh.isEnabled = false
        if (productData.isEmpty()) {
            showEmptyState()
            return
        }
        // The view model is created only after the empty-JSON check, so it stays uninitialized
        // when that early return is taken.
        viewModel = ViewModelProvider.NewInstanceFactory().create(ExploreViewModel::class.java)
        // The anonymous TypeToken keeps the generic element type, so Gson builds ExploreScanBean
        // objects rather than untyped maps.
        items = Gson().fromJson(
            productData,
            object : TypeToken<ArrayList<ExploreScanBean>>() {}.type
        )
        if (items.isEmpty()) {
            showEmptyState()
            return
        }
        // Replaces the list's layout params to give it a 10dp top margin while still filling the
        // parent.
        val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
        params.setMargins(
            0, DeviceUtils.dp2px(10f).toInt(), 0, 0
        )
        binding.mList.layoutParams = params
        mAdapter = ExploreSearchResultAdapter(
            this@ExploreSearchResultActivity,
            ean,
            PackageState.isPaid(),
            type == "review"
        )
        binding.mList.layoutManager = LinearLayoutManager(this)
        binding.mList.adapter = mAdapter
        mAdapter.updateItems(items)
    }


    /**
     * Inflates mEmptyLayout on the first call and keeps the result in mEmpty, so later calls only
     * make it visible again. The list is hidden in both cases.
     */
    private fun showEmptyState() {
        if (mEmpty == null) {
            mEmpty = binding.mEmptyLayout.inflate()
        } else {
            mEmpty?.visibility = View.VISIBLE
        }
        binding.mList.visibility = View.GONE
    }


}
