/*
 * Shows the keywords already added for one product identifier as a list, with a search box, an
 * empty view and a loading view, inside ManagerKeywordActivity. initView reads the identifier,
 * keyword type and identifier type from the host intent, sets up the adapter and view model, then
 * starts a load. Each keyword emission goes to onKeywordsLoaded, which fills the adapter, hands
 * the bean to the activity and picks the list or the empty view. Adapter deletes come back through
 * onDelete. Action statuses 2 or 3 post RxBus events and return the activity to page 0, and a bus
 * reload event re-runs refresh until the view is destroyed.
 */
package com.garrotec.app.module.analysis.keywordrank.detail.manager

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.garrotec.app.R
import app.base.BaseBindingFragment2
import com.garrotec.app.base.RxBus
import com.garrotec.app.databinding.LayoutAddKeywordBinding
import com.garrotec.app.module.analysis.keywordrank.bean.KeyWordBean
import com.garrotec.app.module.analysis.keywordrank.detail.KeywordManagerViewModel
import com.garrotec.app.util.ResourceHelper
import io.reactivex.disposables.Disposable
import app.event.ShowKeywordListEvent as KeywordAddDoneEvent
import app.event.KeywordRefreshEvent as KeywordChangeEvent
import app.event.KeywordItemEvent as KeywordReloadEvent

class KeywordAddedFragment : BaseBindingFragment2<LayoutAddKeywordBinding>(), KeywordItemListener {

    /**
     * Inflated from binding.empty the first time showEmpty runs, so the isInitialized checks tell
     * whether the empty view exists yet.
     */
    lateinit var mEmpty: View
    private var loadingView: View? = null

    private lateinit var managerAdapter: KeywordManagerAdapter
    private lateinit var viewModel: KeywordManagerViewModel
    private var disposables: Disposable? = null

    private var keywordType = 0
    private var asin = ""
    /**
     * Used when the intent carries no "type" extra.
     */
    private var asinType = "parentAsin"

    /**
     * Recomputed on every text change; true only when the trimmed text is non-empty.
     */
    var hasSearchText = false

    private fun showEmpty() {
        if (!::mEmpty.isInitialized) {
            // Inflating makes the view visible, so only later calls need to set visibility.
            mEmpty = binding.empty.inflate()
        } else {
            mEmpty.visibility = View.VISIBLE
        }
        binding.list.visibility = View.GONE
    }

    private fun onKeywordsLoaded(bean: KeyWordBean) {
        managerAdapter.setData(bean.keywords)
        (activity as ManagerKeywordActivity).setKeywordBean(bean)
        setLoading(false)

        // Set again on every load, which replaces the previous listener.
        binding.action.setOnClickListener {
            onActionClicked(
                it
            )
        }
        if (bean.keywords.isEmpty()) {
            showEmpty()
        } else {
            showList()
        }
    }

    private fun onActionClicked(v: View) {
        (activity as ManagerKeywordActivity).onActionClick()
    }

    /**
     * Only hides the loading view; the list and the empty view keep their last state.
     */
    private fun onErrorMessage(msg: String) {
        setLoading(false)
    }

    private fun initSearchBox() {
        binding.etSearch.hint = ResourceHelper.getString(R.string._KEYWORD_RANK_ADD_KEYWORD)

        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Whitespace-only input such as "  " trims to empty, so hasSearchText is false and
                // the cancel icon hides.
                hasSearchText = !TextUtils.isEmpty(binding.etSearch.text?.trim().toString())
                // Only tells the activity when the fragment is attached.
                if (isAdded) {
                    (activity as ManagerKeywordActivity).setSearchState(hasSearchText, true)
                }
                if (!hasSearchText) {
                    binding.ivCancel.visibility = View.GONE
                } else {
                    binding.ivCancel.visibility = View.VISIBLE
                }

            }
        })

        binding.ivCancel.setOnClickListener {
            clearSearchText()
        }
    }

    private fun clearSearchText() {
        binding.etSearch.setText("")
    }

    override fun initView() {
        val mActivity = activity
        if (mActivity != null) {
            val extras = mActivity.intent
            if (extras != null) {
                // If the intent or "KEYWORD_ASIN" is missing, initView returns before the adapter
                // and view model exist, so refresh does nothing.
                keywordType =
                    extras.getIntExtra("keyword_type", 0)
                asin = activity?.intent?.getStringExtra("KEYWORD_ASIN")
                    ?: return
                asinType =
                    activity?.intent?.getStringExtra("type")
                        ?: "parentAsin"
            } else {
                return
            }
        } else {
            return
        }

        managerAdapter = KeywordManagerAdapter(requireContext())
        managerAdapter.setListener(this)
        binding.list.layoutManager = LinearLayoutManager(context)
        binding.list.adapter = managerAdapter

        // Calling the factory directly creates an instance that no ViewModelStore keeps, so it is
        // not shared with other owners.
        viewModel = ViewModelProvider.NewInstanceFactory().create(KeywordManagerViewModel::class.java)

        // 加载我的关键词列表
        refresh()
        // The loading view stays until a keyword emission or an error hides it.
        setLoading(true)
        viewModel.getKeywordBean().observe(this) { list ->
            onKeywordsLoaded(list)
        }

        viewModel.errorMessage.observe(this) { msg ->
            onErrorMessage(msg)
        }

        viewModel.getActionStatus().observe(this) { integer ->
            if (integer == 2 || integer == 3) {
                RxBus.post(KeywordAddDoneEvent())
                RxBus.post(KeywordChangeEvent())

                (activity as ManagerKeywordActivity).onKeywordAdded()
                (activity as ManagerKeywordActivity).setCurrentPage(0)
            }
        }

        // Kept so onDestroyView can dispose it.
        disposables = RxBus.toObservable(KeywordReloadEvent::class.java).subscribe {
            refresh()
        }

        initSearchBox()
    }

    override fun initData() {

    }

    /**
     * Does nothing until initView has created the view model.
     */
    override fun refresh() {
        if (::viewModel.isInitialized) {
            viewModel.loadKeywords(asin, keywordType, asinType)
        }
    }

    fun clearSearch() {
        if (!isAdded) return
        binding.etSearch.setText("")
    }

    fun getSearchText(): String {
        // Returns "" when the fragment is detached.
        if (!isAdded) return ""
        return binding.etSearch.text?.trim().toString()
    }

    override fun onDelete(id: Long) {
        viewModel.deleteKeyword(id)
        // Loading stays visible until the reloaded keywords or an error arrive.
        setLoading(true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (disposables != null && (!disposables!!.isDisposed)) {
            disposables!!.dispose()
        }
    }

    private fun setLoading(loading: Boolean) {
        if (loading) {
            // Inflated once, then shown or hidden.
            if (loadingView == null) {
                loadingView = binding.loading.inflate()
            } else {
                loadingView!!.visibility = View.VISIBLE
            }
        } else {
            loadingView?.visibility = View.GONE
        }
    }

    private fun showList() {
        // The empty view may never have been inflated if the first load had keywords.
        if (::mEmpty.isInitialized) {
            mEmpty.visibility = View.GONE
        }
        binding.list.visibility = View.VISIBLE
    }

    fun hideKeyboard() {
        if (!isAdded) return
        val imm: InputMethodManager =
            context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // 隐藏软键盘
        imm.hideSoftInputFromWindow(binding.etSearch.windowToken, 0)
    }
}
