/*
 * Lists keyword recommendations for an ASIN taken from the host activity's intent, lets the user
 * pick some, and reports the selection to ManagerKeywordActivity. initView wires the adapter, view
 * model, selection listener and observers, then refresh checks ad permission, shows loading and
 * asks the view model to load. The recommendationData observer resets the selection, fills the
 * adapter and switches between list and empty layout. Empty and loading layouts are inflated from
 * view stubs on first use only. Without ad-analysis permission the list is hidden and an auth
 * prompt opens AuthAdActivity.
 */
package com.garrotec.app.module.analysis.keywordrank.detail.manager

import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.garrotec.app.R
import app.base.BaseBindingFragment2
import com.garrotec.app.databinding.LayoutAddKeywordBinding
import com.garrotec.app.module.analysis.keywordrank.detail.KeywordManagerViewModel
import com.garrotec.app.module.main.AuthAdActivity
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.ResourceHelper

class KeywordAiAddedFragment : BaseBindingFragment2<LayoutAddKeywordBinding>() {
    private lateinit var keywordViewModel: KeywordManagerViewModel
    private lateinit var managerAdapter: ManagerKeywordAdapter
    private lateinit var loadingView: View
    /**
     * True when the last selection callback carried at least one item.
     */
    var hasSelected: Boolean = false
    lateinit var emptyView: View

    private var asin: String = ""

    /**
     * Used when the intent has no "type" extra.
     */
    private var requestType: String = "parentAsin"

    /**
     * Mirrors the adapter's current selection; replaced on every selection callback and emptied
     * when new data arrives, so getKeywords reads from it.
     */
    private var recommendations = ArrayList<KeywordAmazonRecommendationBean>()

    private fun showEmptyState() {
        // 懒加载空布局
        if (!::emptyView.isInitialized) {
            val stub = binding.empty
            // A stub can be inflated only once, so the inflated view is kept and later calls only
            // toggle its visibility.
            emptyView = stub.inflate()
        } else {
            emptyView.visibility = View.VISIBLE
        }

        binding.list.visibility = View.GONE
    }

    private fun showList() {
        if (::emptyView.isInitialized) {
            emptyView.visibility = View.GONE
        }
        binding.list.visibility = View.VISIBLE
    }

    private fun showLoading(show: Boolean) {
        if (show) {
            // 懒加载进度
            if (!::loadingView.isInitialized) {
                val stub = binding.loading
                loadingView = stub.inflate()
            } else {
                loadingView.visibility = View.VISIBLE
            }
        } else {
            if (::loadingView.isInitialized) {
                loadingView.visibility = View.GONE
            }
        }

        // The list is hidden whether loading starts or stops; the recommendation observer calls
        // showList afterwards when the data is non-empty.
        binding.list.visibility = View.GONE

    }


    // 显示广告授权提示
    private fun showAdAuthRequired() {
        binding.list.visibility = View.GONE
        binding.llAdAuth.visibility = View.VISIBLE
        (activity as ManagerKeywordActivity).updateSelectionState(false, false);
        binding.tvAuth.setOnClickListener { view -> openAdAuth(view) }
    }

    // 跳转广告授权
    private fun openAdAuth(view: View) {
        val intent = Intent(requireContext(), AuthAdActivity::class.java)
        intent.putExtra("permission_key", "ad-manager")
        intent.putExtra("is_multi", true)
        intent.putExtra("feature_name", ResourceHelper.Router.getRouteName(R.string._ROUTER_NAME_AD_MANAGER))
        startActivity(intent)
    }

    override fun initView() {
        // 初始化参数、 默认parentAsin
        asin = activity?.intent?.getStringExtra("KEYWORD_ASIN") ?: return
        requestType = activity?.intent?.getStringExtra("type") ?: "parentAsin"

        managerAdapter = ManagerKeywordAdapter(requireContext())
        binding.list.layoutManager = LinearLayoutManager(context)
        binding.list.adapter = managerAdapter

        // Created directly by the factory rather than through a ViewModelStore, so this instance
        // is not shared with the activity or kept across recreation.
        keywordViewModel = ViewModelProvider.NewInstanceFactory().create(KeywordManagerViewModel::class.java)

        refresh()

        managerAdapter.setSelectionListener(object : ManagerKeywordAdapter.SelectionListener {
            override fun onSelectionChanged(selected: ArrayList<KeywordAmazonRecommendationBean>) {
                hasSelected = selected.isNotEmpty()

                (activity as ManagerKeywordActivity).updateSelectionState(hasSelected, true);

                // 同步已选中的关键词
                recommendations.clear()
                recommendations.addAll(selected)
            }
        })

        keywordViewModel.recommendationData.observe(this, Observer<ArrayList<KeywordAmazonRecommendationBean>> {
            // New data drops the old selection so getKeywords never returns keywords from a
            // previous load.
            clearRecommendations()
            showLoading(false)
            managerAdapter.setItems(it)
            if (it.isEmpty()) {
                showEmptyState()
            } else {
                showList()
            }
        })

        // Any message only ends loading; list and empty-state visibility stay as they were.
        keywordViewModel.messageLiveData.observe(this, Observer {
            showLoading(false)
        })


    }

    override fun initData() {
        binding.tvSpinner.visibility = View.VISIBLE
        binding.llEdit.visibility = View.GONE
        binding.action.visibility = View.GONE
        checkAdPermission()
    }

    override fun refresh() {
        if (!checkAdPermission()) return
        showLoading(true)
        if (::keywordViewModel.isInitialized) {
            keywordViewModel.loadKeywords(asin, requestType)
        }
    }

    fun clearRecommendations() {
        if (!::managerAdapter.isInitialized) return
        recommendations.clear()
        managerAdapter.getSelectedItems().clear()
    }

    /**
     * 检查广告权限并在需要时显示授权提示
     * @return true表示有权限，false表示无权限已显示提示
     */
    fun checkAdPermission(): Boolean {
        val account = UserAccountManager.currentAccount()
        // A null account is treated as permitted, so only a known account without permission gets
        // the prompt.
        if (account != null && !account.adAnalysisPermission) {
            showAdAuthRequired()
            return false
        }
        binding.llAdAuth.visibility = View.GONE
        return true
    }

    fun getKeywords(): ArrayList<String> {
        // Two selected beans with keywords "a" and "b" give ["a", "b"] in selection order.
        return if (recommendations.isEmpty()) {
            ArrayList()
        } else {
            // 提取所有关键词并转为 ArrayList<String>
            recommendations.map { it.keyword }.toCollection(ArrayList())
        }
    }
}
