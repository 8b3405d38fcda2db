/*
 * Shows a paged, sortable list of ad performance rows for one parent ASIN, in a mode chosen by the
 * "type" argument. prepareSortParameters sets up the filter bar for that mode, wires the search,
 * checkbox and refresh listeners, and creates the view model and adapter. Every reload goes
 * through reloadFirstPage, which resets to page 1 and calls setupView. setupView rebuilds the
 * shared requestParams map from the search box and the host activity's data, then picks the
 * target-list load or the performance-list load. Sort picks from onDateScopeSelected write into
 * the same map, so later loads keep the chosen order. The host activity must be
 * AdAsinPerformanceDetailActivity, because setupView casts to it.
 */
package app.ad.performance

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import app.base.BaseSortFragment2
import com.garrotec.app.R
import com.garrotec.app.base.SortParameterBean
import com.garrotec.app.databinding.LayoutShipDetailBinding
import com.garrotec.app.module.analysis.ad.asin.detail.AdAsinPerformanceDetailActivity
import com.garrotec.app.module.analysis.ad.asin.detail.kp.AdAsinPerformanceKeywordProductBean
import com.garrotec.app.module.analysis.ad.asin.detail.kp.AdAsinPerformanceKeywordProductViewModel
import com.garrotec.app.module.analysis.ad.asin.detail.kp.detail.AdAsinPerformanceKPDetailActivity
import com.garrotec.app.module.analysis.ad.bean.AdSkuBean
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.FilterRadioLabels
import com.garrotec.app.util.DeviceUtils as ScreenUtils
import com.google.gson.Gson

class AdAsinPerformanceKeywordProductFragment :
    BaseSortFragment2<AdAsinPerformanceKeywordProductBean, LayoutShipDetailBinding>() {

    /**
     * Holds the view inflated from the binding.empty stub. It is set lazily by showEmpty, so
     * showList checks isInitialized before hiding it.
     */
    lateinit var mEmpty: View
    /**
     * Set again on every setupView from the current account's shop, then handed to the adapter and
     * to the detail screen.
     */
    private var marketplaceId: String = ""
    private var parentAsin = ""

    /**
     * One map reused by every request, so keys persist between loads: the sort keys stay until
     * changed, and searchKey has to be removed explicitly when the box is empty.
     */
    private val requestParams = HashMap<String, Any>()

    /**
     * Replaced in prepareSortParameters by the "type" argument, or by "" if it is missing. An
     * empty value matches no branch in the layout setup and is not a target tab, so it goes to
     * loadAdPerformanceList.
     */
    private var tabType: String = "keywordTarget"
    private var headerBean: AdSkuBean = AdSkuBean()

    /**
     * Updated only on non-target loads from the checkbox. On target tabs it keeps its last value,
     * true by default, and that value goes to the detail screen as "is_summary".
     */
    private var isSummary: Boolean = true

    companion object {
        /**
         * The value is stored under "type", which is the key prepareSortParameters reads back.
         */
        fun newInstance(type: String): AdAsinPerformanceKeywordProductFragment {
            val fragment = AdAsinPerformanceKeywordProductFragment()
            val args = Bundle()
            args.putString("type", type)
            fragment.arguments = args
            return fragment
        }
    }

    override fun prepareSortParameters() {
        tabType = arguments?.getString("type") ?: ""

        // Base styling applies to all modes first. The when below then shows or hides parts per
        // mode.
        binding.clFilter.tvFilter1.setBackgroundResource(R.drawable.bg_new_input)
        binding.clFilter.llEdit.setBackgroundResource(R.drawable.bg_new_input)
        binding.clFilter.tvFilter2.isVisible = false
        binding.clFilter.tvFilter3.isVisible = false
        binding.clFilter.llEdit.isVisible = true
        // 10 dp side padding with no top padding. productTarget replaces this with a 10 dp top as
        // well, because its filter bar is hidden.
        binding.refreshLoading.setPadding(
            ScreenUtils.dp2pxFloat(10).toInt(),
            0,
            ScreenUtils.dp2pxFloat(10).toInt(),
            0
        )
        // "keyword" shows the checked grouping checkbox next to the search box. "product" hides
        // the search box and the sort button, leaving only the checkbox. Other values keep the
        // search box and the sort button.
        when (tabType) {
            "keyword" -> {
                binding.clFilter.cbSelect.text =
                    FilterRadioLabels.getLocalizedString(R.string.ad_performance_st_grouby)
                binding.clFilter.cbSelect.isVisible = true
                binding.clFilter.cbSelect.isChecked = true
                binding.clFilter.cbSelect.setTextColor(
                    ContextCompat.getColor(
                        requireContext(), R.color.colorPrimary
                    )
                )
            }
            "product" -> {
                binding.clFilter.cbSelect.text =
                    FilterRadioLabels.getLocalizedString(R.string.ad_performance_matchedproduct_grouby)
                binding.clFilter.llEdit.isVisible = false
                binding.clFilter.tvFilter1.isVisible = false
                binding.clFilter.cbSelect.isVisible = true
                binding.clFilter.cbSelect.isChecked = true
                binding.clFilter.cbSelect.setTextColor(
                    ContextCompat.getColor(
                        requireContext(), R.color.colorPrimary
                    )
                )
                binding.clFilter.cbSelect.layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    setMargins(0, 0, 0, 0)
                }
            }
            "productTarget" -> {
                // With the whole filter bar gone, this tab has no search box, sort button or
                // checkbox, so it loads with the defaults set below.
                binding.clFilter.root.isVisible = false
                binding.refreshLoading.setPadding(
                    ScreenUtils.dp2pxFloat(10).toInt(),
                    ScreenUtils.dp2pxFloat(10).toInt(),
                    ScreenUtils.dp2pxFloat(10).toInt(),
                    0
                )
            }
        }
        // The text colour follows the new checked state. The reload then lets setupView read the
        // checkbox into isSummary.
        binding.clFilter.cbSelect.setOnClickListener {
            if (binding.clFilter.cbSelect.isChecked) {
                binding.clFilter.cbSelect.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.colorPrimary
                    )
                )
            } else {
                binding.clFilter.cbSelect.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.common_3
                    )
                )
            }
            reloadFirstPage()
        }

        // Default order is spend, descending, the same as the sort_ad_cost_desc choice.
        requestParams["sortColumn"] = "spend"
        requestParams["sortType"] = "desc"

        // Weight 1 with zero width makes the search box fill the row space left beside the other
        // filter views.
        binding.clFilter.llEdit.layoutParams =
            LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f).apply {
                setMargins(ScreenUtils.dp2pxFloat(6).toInt(), 0, 0, 0)
            }

        initSearchListeners()

        // Calling create on the factory directly makes a new instance that is not held by a
        // ViewModelStore.
        viewModel = ViewModelProvider.NewInstanceFactory()
            .create(AdAsinPerformanceKeywordProductViewModel::class.java)
        mAdapter = AdAsinKeywordAdapter(requireContext(), tabType)
        (mAdapter as AdAsinKeywordAdapter).setClickListener(object :
            AdAsinKeywordAdapter.ItemClickListener {
            // The row bean is sent as a JSON string under "detail". marketplaceId, parentAsin,
            // headerBean and isSummary carry the values from the most recent setupView.
            override fun onItemClick(bean: AdAsinPerformanceKeywordProductBean?) {
                val intent = Intent(requireContext(), AdAsinPerformanceKPDetailActivity::class.java)
                intent.putExtra("tabType", tabType)
                intent.putExtra("marketplaceId", marketplaceId)
                intent.putExtra("time", timeBean)
                intent.putExtra(
                    "detail",
                    Gson().toJson(bean)
                )
                intent.putExtra("parentAsin", parentAsin)
                intent.putExtra("header", headerBean)
                intent.putExtra("is_summary", isSummary)
                startActivity(intent)
            }
        })
        initList(binding.list)
        binding.refreshLoading.setOnRefreshListener {
            reloadFirstPage()
        }
        // A failed load stops the spinner and swaps the list for the empty view.
        viewModel.errorLiveData.observe(this) {
            binding.refreshLoading.isRefreshing = false
            showEmpty()
        }
    }

    /**
     * The isAdded guard stops reloads after the fragment is detached. Clearing the items keeps
     * page 1 from being appended to the old results.
     */
    private fun reloadFirstPage() {
        if (!isAdded) return
        pageNumber = 1
        if (hasAdapter()) {
            mAdapter.clearItems()
        }
        setupView()
    }

    private fun initSearchListeners() {
        updateSearchHint()
        binding.clFilter.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Text that is empty after trimming hides the cancel icon and reloads without
            // searchKey. Other text only shows the icon, and no reload happens until the search
            // action. For example, typing "ab" shows the icon, and deleting back to "" reloads.
            override fun afterTextChanged(s: Editable?) {
                if (TextUtils.isEmpty(binding.clFilter.etSearch.text?.trim().toString())) {
                    binding.clFilter.ivCancel.isVisible = false
                    reloadFirstPage()
                } else {
                    binding.clFilter.ivCancel.isVisible = true
                }
            }
        })
        // Clearing the text goes through afterTextChanged above, which does the reload.
        binding.clFilter.ivCancel.setOnClickListener {
            binding.clFilter.etSearch.setText("")
        }
        // The search key closes the keyboard in either case. With an empty box it returns false
        // and does not reload; otherwise it reloads and consumes the action.
        binding.clFilter.etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val ime = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                ime.hideSoftInputFromWindow(binding.clFilter.etSearch.windowToken, 0)
                if (TextUtils.isEmpty(binding.clFilter.etSearch.text?.trim().toString())) {
                    false
                } else {
                    reloadFirstPage()
                    true
                }
            } else {
                false
            }
        }
    }

    /**
     * Both product tabs send performanceType 1 in setupView.
     */
    private fun isProductType(): Boolean {
        return tabType == "productTarget" || tabType == "product"
    }

    /**
     * Only "keyword" gets the keyword placeholder. Every other mode uses the default search hint.
     */
    private fun updateSearchHint() {
        val loc = FilterRadioLabels
        val defaultHint = loc.getLocalizedString(R.string.ad_manager_search_text2)
        val hintText = when {
            tabType == "keyword" -> loc.getLocalizedString(R.string._COMMON_PLACEHOLDER_KEYWORD)
            else -> defaultHint
        }
        binding.clFilter.etSearch.hint = hintText
    }

    /**
     * Runs for every page, first or later, because pageNumber comes from the base class.
     */
    override fun setupView() {
        if (!isAdded) return
        binding.refreshLoading.isRefreshing = true
        requestParams["currentPage"] = pageNumber
        requestParams["pageSize"] = 10
        // Whitespace-only input counts as empty, so "  " sends no searchKey.
        if (TextUtils.isEmpty(binding.clFilter.etSearch.text?.trim().toString())) {
            requestParams.remove("searchKey")
        } else {
            requestParams["searchKey"] = binding.clFilter.etSearch.text?.trim().toString()
        }
        val userAccountManager = UserAccountManager
        val userAccountBean = userAccountManager.getCurrentAccount()
        // With no current account, the lookup is made with shop id -1.
        marketplaceId = userAccountManager.getMarketplaceIdByShopId(userAccountBean?.localShopId ?: -1)
        // These host values are read again on every load, so a change in the activity's time range
        // or ASIN takes effect on the next page request.
        timeBean =
            (activity as AdAsinPerformanceDetailActivity).timeBean
        parentAsin =
            (activity as AdAsinPerformanceDetailActivity).getSku()
        headerBean =
            (activity as AdAsinPerformanceDetailActivity).getSkuBean()
        val timezone =
            (activity as AdAsinPerformanceDetailActivity).timeZoneId
        if (hasAdapter()) {
            (mAdapter as AdAsinKeywordAdapter).setMarketplaceId(marketplaceId)
        }
        requestParams["parentAsin"] = parentAsin

        // For example, "productTarget" sends 1 and takes the target-list branch, while "keyword"
        // sends 0 and takes the performance-list branch.
        if (isProductType()) {
            requestParams["performanceType"] = 1
        } else {
            requestParams["performanceType"] = 0
        }

        if (hasViewModel()) {
            // Target tabs load without the summary grouping checkbox
            if (tabType == "keywordTarget" || tabType == "productTarget") {
                (viewModel as AdAsinPerformanceKeywordProductViewModel).loadTargetKeywordList(
                    timeBean,
                    timezone,
                    requestParams
                )
            } else {
                // The adapter's expanded state is set together with the request flag, so rows are
                // drawn to match the grouping that was asked for.
                isSummary = binding.clFilter.cbSelect.isChecked
                (mAdapter as AdAsinKeywordAdapter).setExpanded(isSummary)
                (viewModel as AdAsinPerformanceKeywordProductViewModel).loadAdPerformanceList(
                    timeBean,
                    timezone,
                    requestParams,
                    tabType,
                    isSummary
                )
            }
        }
    }

    override fun hideLoading() {
        binding.refreshLoading.isRefreshing = false
    }

    override fun showError() {
        showEmpty()
    }

    override fun showList() {
        if (::mEmpty.isInitialized) {
            mEmpty.isVisible = false
        }
        binding.list.isVisible = true
    }

    /**
     * The stub is inflated the first time, or while it still has a parent, meaning it has not been
     * inflated yet. After that, the view from the earlier inflation is just made visible again.
     */
    override fun showEmpty() {
        binding.refreshLoading.isRefreshing = false
        if (!::mEmpty.isInitialized || binding.empty.parent != null) mEmpty = binding.empty.inflate() else mEmpty.visibility =
            View.VISIBLE
        binding.list.isVisible = false
    }

    /**
     * Each radio id sets a column and a direction. The clicks_ratio ids map to "orders", not to a
     * ratio column. An id not listed keeps the previous sort but still reloads from page 1.
     */
    override fun onDateScopeSelected(checkedId: Int) {
        if (checkedId == R.id.clicks_desc) {
            requestParams["sortColumn"] = "clicks"
            requestParams["sortType"] = "desc"
        } else if (checkedId == R.id.clicks_ratio_desc) {
            requestParams["sortColumn"] = "orders"
            requestParams["sortType"] = "desc"
        } else if (checkedId == R.id.sort_ad_sales_desc) {
            requestParams["sortColumn"] = "sales"
            requestParams["sortType"] = "desc"
        } else if (checkedId == R.id.sort_ad_cost_desc) {
            requestParams["sortColumn"] = "spend"
            requestParams["sortType"] = "desc"
        } else if (checkedId == R.id.sort_ad_acos_desc) {
            requestParams["sortColumn"] = "acos"
            requestParams["sortType"] = "desc"
        } else if (checkedId == R.id.clicks_ase) {
            requestParams["sortColumn"] = "clicks"
            requestParams["sortType"] = "asc"
        } else if (checkedId == R.id.clicks_ratio_ase) {
            requestParams["sortColumn"] = "orders"
            requestParams["sortType"] = "asc"
        } else if (checkedId == R.id.sort_ad_sales_ase) {
            requestParams["sortColumn"] = "sales"
            requestParams["sortType"] = "asc"
        } else if (checkedId == R.id.sort_ad_cost_ase) {
            requestParams["sortColumn"] = "spend"
            requestParams["sortType"] = "asc"
        } else if (checkedId == R.id.sort_ad_acos_ase) {
            requestParams["sortColumn"] = "acos"
            requestParams["sortType"] = "asc"
        }
        reloadFirstPage()
    }

    /**
     * The list is reused when it already exists. It holds one popup, anchored to tv_filter1, with
     * the sort radio group and a height of 450 dp.
     */
    override fun initDateViews() {
        if (hasSortParameters()) sortParameterBeans.clear() else sortParameterBeans =
            ArrayList()
        sortParameterBeans.add(
            SortParameterBean().apply {
                inflaterLayoutId = R.layout.layout_new_sort_ad_manager_sort_select
                hostActionId = R.id.tv_filter1
                groupId = R.id.sort_type_group
                outside = R.id.sort_type_outside
                height = ScreenUtils.dp2pxFloat(450).toInt()
            }
        )
    }
}
