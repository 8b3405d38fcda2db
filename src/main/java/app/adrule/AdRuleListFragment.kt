/*
 * Shows a paged, searchable list of ad rules for one hosting type. newInstance stores the type in
 * the arguments, and initSortParameters reads it back. initSortParameters then creates
 * AdRuleViewModel and wires the search box, cancel button, pull-to-refresh and error observer
 * before it builds the adapter. Every search path ends in onSearch, which sets or drops searchKey
 * in the shared cache and then calls refreshView to add the paging fields and request a load. The
 * refresh spinner and the switch between empty view and list are handled by showEmptyState,
 * showList and hideLoading.
 */
package app.adrule

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutScheduleAdBinding
import com.garrotec.app.module.analysis.ad.adjustment.list.detail.NewAdRuleDetailBean
import com.garrotec.app.module.analysis.ad.manager.BaseSortFilterFragment
import com.garrotec.app.util.FilterRadioLabels

class AdRuleListFragment : BaseSortFilterFragment<NewAdRuleDetailBean, LayoutScheduleAdBinding>() {

    companion object {
        fun newInstance(adType: Int): AdRuleListFragment {
            val fragment = AdRuleListFragment()
            val bundle = Bundle()
            // The key must match the one read back in initSortParameters, or the type falls back
            // to 0.
            bundle.putInt("ad_hosting_type", adType)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var adHostingType = 0

    override fun initListeners() {
    }

    override fun bindEvents() {

    }

    /**
     * A failed load stops the spinner and shows the empty view instead of an error message.
     */
    override fun showError() {
        showEmptyState()
    }

    override fun showEmptyState() {
        binding.refresh.isRefreshing = false
        // The empty view is inflated on the first call only; later calls reuse it and just make it
        // visible again.
        if (!this::emptyView.isInitialized) {
            emptyView = binding.list.empty.inflate()
        } else {
            emptyView.visibility = View.VISIBLE
        }
        binding.list.list.visibility = View.GONE
    }

    lateinit var emptyView: View
    override fun showList() {
        // showList can run before any empty state was shown, so the view is hidden only if it
        // already exists.
        if (this::emptyView.isInitialized) {
            emptyView.visibility = View.GONE
        }
        binding.list.list.visibility = View.VISIBLE
    }

    /**
     * Each request sends page, a fixed size of 10, the type and any searchKey. The spinner stays
     * on until hideLoading or showEmptyState.
     */
    override fun refreshView() {
        // The view model reads this value back with an Int cast, so it must stay an Int.
        cache["currentPage"] = page
        cache["pageSize"] = 10
        cache["type"] = adHostingType
        (viewModel as AdRuleViewModel).loadAdRules(cache)
        binding.refresh.isRefreshing = true
    }

    override fun hideLoading() {
        binding.refresh.isRefreshing = false
    }

    /**
     * Reading adHostingType must come before the adapter is built, because the adapter copies the
     * type when it is created.
     */
    override fun initSortParameters() {
        // 基本环境配置
        viewModel =
            ViewModelProvider.NewInstanceFactory().create(AdRuleViewModel::class.java)
        adHostingType = arguments?.getInt("ad_hosting_type") ?: 0
        binding.filterType.isVisible = false
        binding.search.searchContent.hint =
            FilterRadioLabels.getLocalizedString(R.string.ad_schedule_template_input1)
        binding.search.searchContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Clearing the box, or leaving only spaces, reloads the unfiltered list at once.
                // Typing text only shows the cancel button, for example typing "ab" sends no
                // request until the search key is pressed.
                if (TextUtils.isEmpty(binding.search.searchContent.text?.trim().toString())) {
                    onSearch()
                    binding.search.cancelAction.visibility = View.GONE
                } else {
                    binding.search.cancelAction.visibility = View.VISIBLE
                }
            }
        })

        binding.search.cancelAction.setOnClickListener {
            // Clearing the text fires afterTextChanged, which runs onSearch and hides this button.
            binding.search.searchContent.setText("")
        }
        binding.search.searchContent.setOnEditorActionListener { tv, id, _ ->
            if (EditorInfo.IME_ACTION_SEARCH == id) {
                val imm: InputMethodManager =
                    requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(binding.search.searchContent.windowToken, 0)
                // 搜索内容为空则不搜索
                if (TextUtils.isEmpty(binding.search.searchContent.text?.trim().toString())) return@setOnEditorActionListener false
                onSearch()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
        adapter = AdRuleAdapter(requireContext(), adHostingType)
        setupList(binding.list.list)
        binding.refresh.setOnRefreshListener { onSearch() }
        (viewModel as AdRuleViewModel).run {
            // The fragment is the lifecycle owner, and any posted error, even a null message,
            // switches to the empty state.
            this.errorLiveData.observe(this@AdRuleListFragment, Observer {
                showError()
            })
        }
    }

    override fun onDateScopeSelected(dateScope: Int) {
    }

    /**
     * A reload keeps the current search text, because it goes through the same path as a manual
     * search.
     */
    override fun reloadData() = onSearch()

    fun onSearch() {
        val search = binding.search.searchContent.text?.trim().toString()
        // An empty search removes the key, so the request carries no searchKey at all rather than
        // an empty one.
        if (TextUtils.isEmpty(search)) {
            cache.remove("searchKey")
        } else {
            cache.put("searchKey", search)
        }
        // refreshView runs after reload and the scroll to the top, so the request uses the page
        // value as it stands after reload.
        reload()
        binding.list.list.smoothScrollToPosition(0)
        refreshView()
    }

    /**
     * This screen has no sort options, so the list is only emptied, or created empty if it does
     * not exist yet.
     */
    override fun initDateBean() {
        if (hasSortParameterBeans()) {
            sortParameterBeans.clear()
        } else {
            sortParameterBeans = arrayListOf()
        }
    }

}
