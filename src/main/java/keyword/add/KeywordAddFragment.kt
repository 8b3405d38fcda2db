/*
 * Loads keyword recommendations for the ASIN passed in the host activity's intent through
 * KeywordRankViewModel and shows them in a KeywordRecommendAdapter. A loading stub, an empty stub
 * and an ad-authorization banner swap places with the list. The user's selection is mirrored to
 * the host's add button and kept for getKeywords. The host is cast to ManagerKeywordActivity, so
 * it must be one. initData must have set keywordAsin, the adapter and the view model before
 * refresh can load anything.
 */
package keyword.add

import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.garrotec.app.R
import app.base.BaseBindingFragment2
import com.garrotec.app.databinding.LayoutAddKeywordBinding
import com.garrotec.app.module.analysis.keywordrank.detail.manager.KeywordAmazonRecommendationBean
import com.garrotec.app.module.analysis.keywordrank.detail.manager.ManagerKeywordActivity
import trackedkeyword.KeywordRankViewModel
import com.garrotec.app.module.main.AuthAdActivity
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.FilterRadioLabels

class KeywordAddFragment : BaseBindingFragment2<LayoutAddKeywordBinding>() {
    private lateinit var viewModel: KeywordRankViewModel
    private lateinit var managerAdapter: KeywordRecommendAdapter
    private var loadingView: View? = null
    /**
     * True while at least one recommendation is selected; passed to the host's add button.
     */
    var selectionActive = false
    lateinit var mEmpty: View
    private var keywordAsin = ""
    private var searchType = "parentAsin"
    private val selectedWords = ArrayList<KeywordAmazonRecommendationBean>()

    /**
     * The empty stub is inflated on first use and only toggled afterwards.
     */
    private fun showEmpty() {
        if (!::mEmpty.isInitialized) {
            mEmpty = binding.empty.inflate()
        } else {
            mEmpty.visibility = View.VISIBLE
        }
        binding.list.visibility = View.GONE
    }

    private fun showList() {
        if (::mEmpty.isInitialized) {
            mEmpty.visibility = View.GONE
        }
        binding.list.visibility = View.VISIBLE
    }

    /**
     * Hides the list in both branches, so the list reappears only once updateKeywords calls
     * showList; the loadStateHolder observer alone leaves it hidden.
     */
    private fun setLoadingVisible(show: Boolean) {
        if (show) {
            if (loadingView == null) {
                loadingView = binding.loading.inflate()
            } else {
                loadingView?.visibility = View.VISIBLE
            }
        } else {
            loadingView?.visibility = View.GONE
        }
        binding.list.visibility = View.GONE
    }

    /**
     * Clears the selection before swapping items, so picks from the previous result never carry
     * over; a null emission fails at the non-null assertion below.
     */
    private fun updateKeywords(words: ArrayList<KeywordAmazonRecommendationBean>?) {
        // 重置
        clearSelection()
        setLoadingVisible(false)
        managerAdapter.updateItems(words!!)
        if (words.isEmpty()) {
            showEmpty()
        } else {
            showList()
        }
    }

    /**
     * Also disables the host's add button; its second argument is false only here.
     */
    private fun showNoPermission() {
        binding.list.visibility = View.GONE
        binding.llAdAuth.visibility = View.VISIBLE
        (activity as ManagerKeywordActivity).updateAddButtonState(false, false)
        binding.tvAuth.setOnClickListener(this::openAdAuth)
    }

    private fun openAdAuth(v: View) {
        val intent = Intent(requireContext(), AuthAdActivity::class.java)
        intent.putExtra("permission_key", "ad-manager")
        intent.putExtra("is_multi", true)
        intent.putExtra(
            "feature_name",
            FilterRadioLabels.getLocalizedString(R.string._ROUTER_NAME_AD_MANAGER)
        )
        startActivity(intent)
    }

    /**
     * Checks permission first, so the authorization banner shows before any data load.
     */
    override fun initView() {
        binding.tvSpinner.visibility = View.VISIBLE
        binding.llEdit.visibility = View.GONE
        binding.action.visibility = View.GONE
        checkAdPermission()
    }

    override fun initData() {
        // Without the KEYWORD_ASIN extra this returns early, leaving the adapter and view model
        // uninitialized; refresh then skips loading and clearSelection does nothing.
        keywordAsin = this.activity?.intent?.getStringExtra("KEYWORD_ASIN") ?: return
        searchType = this.activity?.intent?.getStringExtra("type") ?: "parentAsin"
        managerAdapter = KeywordRecommendAdapter(requireContext())
        binding.list.layoutManager = LinearLayoutManager(context)
        binding.list.adapter = managerAdapter
        // Created straight from the factory instead of through a ViewModelProvider store, so each
        // initData call gets a fresh instance.
        viewModel = ViewModelProvider.NewInstanceFactory().create(KeywordRankViewModel::class.java)
        refresh()
        managerAdapter.setSelectionListener(object : KeywordRecommendAdapter.SelectionListener {
            override fun onSelectionChanged(select: ArrayList<KeywordAmazonRecommendationBean>) {
                // Each change replaces selectedWords with the adapter's current selection and sets
                // selectionActive and the host's add button to match it.
                selectionActive = select.isNotEmpty()
                (activity as ManagerKeywordActivity).updateAddButtonState(selectionActive, true)
                selectedWords.clear()
                selectedWords.addAll(select)
            }
        })
        viewModel.recommendations.observe(this) { updateKeywords(it) }
        // Whatever the load state holds, it only hides the loading view.
        viewModel.loadStateHolder.observe(this) {
            setLoadingVisible(false)
        }
    }

    override fun refresh() {
        // Loads only when the account may see ad data; the view-model check covers calls made
        // before initData.
        if (checkAdPermission()) {
            setLoadingVisible(true)
            if (::viewModel.isInitialized) {
                viewModel.loadRecommendation(keywordAsin, searchType)
            }
        }
    }

    fun clearSelection() {
        // Public and callable before initData, hence the guard.
        if (!::managerAdapter.isInitialized) return
        selectedWords.clear()
        managerAdapter.selectedItems.clear()
    }

    fun checkAdPermission(): Boolean {
        val currAccount = UserAccountManager.findCurrentAccount()
        // A missing account counts as permitted; only an account whose adAnalysisPermission is
        // false gets the banner.
        return if (currAccount != null && !currAccount.adAnalysisPermission) {
            showNoPermission()
            false
        } else {
            binding.llAdAuth.visibility = View.GONE
            true
        }
    }

    /**
     * Returns the selected recommendations' keyword strings in selection order, or an empty list
     * when none are selected.
     */
    fun getKeywords(): ArrayList<String> {
        if (selectedWords.isEmpty()) return arrayListOf()
        val list = selectedWords.map {
            it.keyword
        }
        return arrayListOf<String>().apply {
            addAll(list)
        }
    }

}
