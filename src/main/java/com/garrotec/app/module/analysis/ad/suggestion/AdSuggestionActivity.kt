/*
 * Shows the ad suggestion summary as one row per suggestion type with its counts, and lets the
 * user filter the rows by type through a radio-group popup. initViews puts the screen in one of
 * four states: a free-plan panel (where setup stops), a not-authorized panel, an empty panel, or
 * the list. Package data from the view model decides whether suggestions load at all.
 * loadSuggestions sends the filters map to loadSuggestionCount, and the result comes back through
 * countLiveData to fill the adapter. A bus subscription reloads packages on each
 * PackageRefreshEvent and is disposed in onDestroy.
 */
package com.garrotec.app.module.analysis.ad.suggestion

import app.analysis.adrecommend.AdRecommendViewModel
import android.content.Intent
import android.view.View
import androidx.core.text.HtmlCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.auth.PackageState
import com.garrotec.app.R
import com.garrotec.app.base.BaseFilterActivity
import com.garrotec.app.base.SortParameterBean
import com.garrotec.app.databinding.LayoutAdSuggestionBinding
import com.garrotec.app.module.analysis.ad.suggestion.focus.AdMyFocusSuggestionActivity
import com.garrotec.app.module.analysis.ad.suggestion.focus.add.AdAddFocusSuggestionActivity
import com.garrotec.app.module.analysis.ad.suggestion.list.AdSuggestionListActivity
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels
import event.PackageRefreshEvent
import io.reactivex.disposables.Disposable
import app.pay.PackageNavigator
import app.base.RxEventBus

/**
 * 广告优化-建议-列表
 */
class AdSuggestionActivity : BaseFilterActivity<LayoutAdSuggestionBinding>() {

    /**
     * Created only on the non-free path and stays null for free plans, which is why every call on
     * it uses ?.
     */
    private var adapter: AdSuggestionAdapter? = null
    /**
     * Subscription to PackageRefreshEvent; disposing it in onDestroy stops the bus from calling
     * loadPackages for a destroyed activity.
     */
    private var disposables: Disposable? = null
    /**
     * Filters sent with every count request. The map holds at most the "type" key, which
     * onDateScopeChanged sets and which is absent for the all option.
     */
    private val filters = HashMap<String, Any>()
    /**
     * Never initialized on the free-plan path, so every use outside initViews must check
     * isInitialized, as loadSuggestions does.
     */
    private lateinit var viewModel: AdRecommendViewModel

    override fun initToolbar() {
        super.initToolbar()
        titleView.text = FilterRadioLabels.getLocalizedString(R.string.AR_title)
        rightMenu.text = FilterRadioLabels.getLocalizedString(R.string.AR_follow)
        rightMenu.visibility = View.VISIBLE
        // Opens the followed-suggestions screen.
        rightMenu.setOnClickListener {
            startActivity(Intent(this, AdMyFocusSuggestionActivity::class.java))
        }
    }

    override fun initViews() {
        // Only the first filter button is used; its popup is declared in initListeners.
        binding.icFilter.tvFilter2.visibility = View.GONE
        binding.icFilter.tvFilter3.visibility = View.GONE

        // 免费试用
        val activePackage = PackageState.currentPackage
        // For a free package the list, filter bar and all loading are skipped. Returning here
        // leaves viewModel and adapter unset and attaches no refresh listener.
        if (activePackage?.isFree() == true) {
            hideList()
            binding.icFilter.root.visibility = View.GONE
            binding.clFree.visibility = View.VISIBLE
            binding.tvUpdate.setOnClickListener { PackageNavigator.openPlanSelection(this) }
            return
        }

        // 空数据
        binding.tvEmptyLabel.text = HtmlCompat.fromHtml(
            FilterRadioLabels.getLocalizedString(R.string.AR_List_Empty_des),
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )
        viewModel = ViewModelProvider.NewInstanceFactory().create(AdRecommendViewModel::class.java)
        adapter = AdSuggestionAdapter(this)
        (binding.rvList).apply {
            layoutManager = LinearLayoutManager(this@AdSuggestionActivity)
            adapter = this@AdSuggestionActivity.adapter
        }
        // Stops the spinner that loadSuggestions started, whatever the result. An empty result
        // shows the empty panel; otherwise only the AdSuggestionBean elements are passed to the
        // adapter and the list is shown.
        viewModel.countLiveData.observe(this, Observer {
            binding.refreshLoading.isRefreshing = false
            if (it.size == 0) {
                hideList()
                binding.clEmpty.visibility = View.VISIBLE
                binding.clNotAuth.visibility = View.GONE
            } else {
                adapter?.updateItems(it.filterIsInstance<AdSuggestionBean>())
                showList()
            }
        })
        adapter?.setCallBack(object : AdSuggestionAdapter.SuggestionCallback {
            override fun onItemClick(bean: AdSuggestionBean) {
                val intent = Intent(this@AdSuggestionActivity, AdSuggestionListActivity::class.java)
                intent.putExtra("type", bean.type)
                startActivity(intent)
            }
        })
        // Packages are requested before their observer is attached. LiveData delivers its latest
        // value when observation starts, so a result that arrives first is still handled.
        viewModel.loadShopIds()
        viewModel.loadPackages()
        viewModel.packagesLiveData.observe(this, Observer { packages ->
            val nAdsPackage = packages.find { it.itemName == "ad_recommendation" }
            // 判断套餐
            val haveDemand = if ((nAdsPackage?.usage ?: 0) == 0) false else true
            // Suggestions load only when the "ad_recommendation" package has a non-zero usage, and
            // a missing package counts as 0. For example, usage 3 shows the filter bar and loads
            // counts, while usage 0 shows the not-authorized panel.
            if (haveDemand) {
                binding.icFilter.root.visibility = View.VISIBLE
                loadSuggestions()
            } else {
                hideList()
                binding.icFilter.root.visibility = View.GONE
                binding.clNotAuth.visibility = View.VISIBLE
                binding.clEmpty.visibility = View.GONE
            }
            // Re-attached on every package emission, so the add screen always gets the margin and
            // usage of the latest package, or 0 when the package is missing.
            binding.tvAdd.setOnClickListener {
                val intent = Intent(this, AdAddFocusSuggestionActivity::class.java)
                intent.putExtra("remaining", nAdsPackage?.margin ?: 0)
                intent.putExtra("usage", nAdsPackage?.usage ?: 0)
                startActivity(intent)
            }
        })
        // 下拉刷新
        binding.refreshLoading.setOnRefreshListener { loadSuggestions() }
        // 请求异常状态
        viewModel.loadStateHolder.observe(this, Observer {
            // A failed request hides the list, shows the empty panel and toasts the message.
            hideList()
            binding.clEmpty.visibility = View.VISIBLE
            Ama4sellerUtils.showToast(this, it)
        })
        // 刷新套餐列表
        disposables = RxEventBus.observeEvents(PackageRefreshEvent::class.java).subscribe { viewModel.loadPackages() }
    }

    private fun loadSuggestions() {
        // Guards the free-plan path, where viewModel is never created but filter changes can still
        // reach this method.
        if (!this::viewModel.isInitialized) {
            return
        }
        // The countLiveData observer turns the spinner off again.
        binding.refreshLoading.isRefreshing = true
        viewModel.loadSuggestionCount(filters)
    }

    /**
     * Maps the chosen radio button to a type code, and the codes do not follow button order:
     * rb_select3 sends 4 and rb_select5 sends 3. rb_all removes the key so no type is sent. An
     * unmatched id leaves filters unchanged but still reloads.
     */
    override fun onDateScopeChanged(id: Int) {
        when (id) {
            R.id.rb_all -> filters.remove("type")
            R.id.rb_select1 -> filters["type"] = 1
            R.id.rb_select2 -> filters["type"] = 2
            R.id.rb_select3 -> filters["type"] = 4
            R.id.rb_select4 -> filters["type"] = 5
            R.id.rb_select5 -> filters["type"] = 3
            R.id.rb_select6 -> filters["type"] = 10
        }
        // 切换类型
        loadSuggestions()
    }

    /**
     * Clears the inherited list if it already exists, so repeated calls do not stack duplicate
     * popups. It then registers one popup attached to tv_filter1.
     */
    override fun initListeners() {
        if (isSortParametersInitialized()) {
            sortParameterBeans.clear()
        } else {
            sortParameterBeans = ArrayList()
        }
        sortParameterBeans.apply {
            val bean = SortParameterBean()
            bean.inflaterLayoutId = R.layout.layout_sort_ad_suggestion_type_select
            bean.hostActionId = R.id.tv_filter1
            bean.groupId = R.id.sort_type_group
            bean.outside = R.id.sort_type_outside
            add(bean)
        }
    }

    /**
     * Also disables pull-to-refresh so a hidden list cannot be refreshed.
     */
    private fun hideList() {
        binding.refreshLoading.isEnabled = false
        binding.rvList.visibility = View.GONE
    }

    /**
     * Re-enables pull-to-refresh and hides all three state panels, leaving only the list visible.
     */
    private fun showList() {
        binding.refreshLoading.isEnabled = true
        binding.rvList.visibility = View.VISIBLE
        binding.clFree.visibility = View.GONE
        binding.clNotAuth.visibility = View.GONE
        binding.clEmpty.visibility = View.GONE
    }

    override fun onDestroy() {
        super.onDestroy()
        // disposables is null on the free-plan path, which never subscribes, so nothing is
        // disposed there.
        disposables?.apply {
            if (!isDisposed) {
                dispose()
            }
        }
    }

}
