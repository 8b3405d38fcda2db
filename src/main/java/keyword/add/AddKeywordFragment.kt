/*
 * Shows the keywords tracked for one product ID as a list, plus a search box and an action button
 * that both work through the host ManagerKeywordActivity. initData reads the launch extras, wires
 * the adapter and view model, starts a load and then reacts to the view model's three LiveData
 * streams. Keyword lists, load messages, deletes and bus reload events all end in hiding or
 * showing the loading and empty views. The host casts assume this fragment only ever lives inside
 * ManagerKeywordActivity.
 */
package keyword.add

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseBindingFragment2
import app.base.RxEventBus
import app.event.KeywordItemEvent
import app.event.KeywordRefreshEvent
import app.event.ShowKeywordListEvent
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutAddKeywordBinding
import com.garrotec.app.module.analysis.keywordrank.bean.KeyWordBean
import com.garrotec.app.module.analysis.keywordrank.detail.manager.ManagerKeywordActivity
import com.garrotec.app.util.FilterRadioLabels
import io.reactivex.disposables.Disposable
import trackedkeyword.KeywordRankViewModel

class AddKeywordFragment : BaseBindingFragment2<LayoutAddKeywordBinding>(), KeywordActionListener {

    /**
     * Inflated on first use by setLoadingVisible and null until then, which is how that method
     * tells a first show from a later one.
     */
    private var loadingView: View? = null
    private lateinit var viewModel: KeywordRankViewModel
    /**
     * Stays uninitialized until the first empty result, so the show methods check isInitialized
     * before touching it.
     */
    lateinit var emptyView: View
    private lateinit var managerAdapter: KeywordAddAdapter
    /**
     * Holds the bus subscription made in initData; it is released in onDestroyView.
     */
    private var disposables: Disposable? = null
    /**
     * True when the trimmed search text is non-empty, so whitespace-only input counts as no
     * search.
     */
    var hasSearchText = false
    private var keywordType = 0
    private var keywordAsin: String = ""
    private var keywordSearchType: String = "parentAsin"

    override fun initView() {

    }

    override fun initData() {
        // Without a host intent, or later without the KEYWORD_ASIN extra, setup stops here and no
        // adapter, view model or observer is created.
        val intent = activity?.intent ?: return
        keywordType = intent.getIntExtra("keyword_type", 0)
        keywordAsin = activity?.intent?.getStringExtra("KEYWORD_ASIN") ?: return
        keywordSearchType =
            activity?.intent?.getStringExtra("type") ?: "parentAsin"


        managerAdapter = KeywordAddAdapter(requireContext()).apply {
            setListener(this@AddKeywordFragment)
        }
       binding.list.apply {
            layoutManager = LinearLayoutManager(this@AddKeywordFragment.context)
            adapter = managerAdapter
        }
        // The factory builds a fresh view model on every initData call instead of fetching one
        // held by the fragment.
        viewModel = ViewModelProvider.NewInstanceFactory().create(KeywordRankViewModel::class.java)
        // refresh runs only after the view model exists, and the loading view stays up until a
        // keyword list or load message arrives.
        refresh()
        setLoadingVisible(true)
        viewModel.rankList.observe(this) {
            onKeywordsLoaded(it as KeyWordBean)
        }
        viewModel.loadStateHolder.observe(this) { onSearchMessage(it as String) }
        viewModel.status.observe(this) { onStateChanged(it as Int?) }

        // Any KeywordItemEvent on the bus reloads the list, whatever the event carries.
        disposables = RxEventBus.observeEvents(KeywordItemEvent::class.java)
            .subscribe { event ->
                onReloadEvent(event)
            }
        setupSearchView()
    }

    private fun setupSearchView() {
        binding.etSearch.hint =
            FilterRadioLabels.getLocalizedString(R.string._KEYWORD_RANK_ADD_KEYWORD)
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // The text is trimmed before the check, so "  " becomes "", hasSearchText turns
                // false and the cancel icon is hidden.
                val currentText = binding.etSearch.text?.trim().toString()

                hasSearchText = !TextUtils.isEmpty(currentText)
                // The isAdded check keeps the activity cast from running while the fragment is
                // detached.
                if (isAdded) {
                    (activity as ManagerKeywordActivity).updateAddButtonState(
                        hasSearchText,
                        true
                    )
                }
                if (!hasSearchText) {
                    binding.ivCancel.visibility = View.GONE
                } else {
                    binding.ivCancel.visibility = View.VISIBLE
                }

            }
        })

        binding.ivCancel.setOnClickListener {
            clearSearchText(it)
        }
    }

    private fun onReloadEvent(event: KeywordItemEvent?) {
        refresh()
    }

    private fun onStateChanged(integer: Int?) {
        // Only statuses 2 and 3 trigger this: both refresh events are posted, then the host clears
        // its fragments and returns to page 0; any other value, or null, does nothing.
        if (integer == 2 || integer == 3) {
            RxEventBus.postEvent(ShowKeywordListEvent())
            RxEventBus.postEvent(KeywordRefreshEvent())
            (activity as ManagerKeywordActivity).apply {
                clearFragments()
                selectPage(0)
            }
        }
    }

    /**
     * The message text is ignored; any message only ends the loading state.
     */
    private fun onSearchMessage(s: String?) {
        setLoadingVisible(false)
    }

    /**
     * The adapter and the host header are updated before the empty check, so the header shows even
     * when there are no keywords.
     */
    private fun onKeywordsLoaded(data: KeyWordBean) {
        managerAdapter.updateWords(data.keywords)
        (activity as ManagerKeywordActivity).bindKeywordHeader(data)
        setLoadingVisible(false)
        // The action click handler is set again on each load and passes the click to the host's
        // submitKeywords.
        binding.action.setOnClickListener {
            onActionClicked(it)
        }
        if (data.keywords.isEmpty()) {
            showEmptyState()
            return
        } else {
            showList()
        }
    }

    private fun onActionClicked(view: View) {
        (activity as ManagerKeywordActivity).apply {
            submitKeywords()
        }
    }

    private fun clearSearchText(view: View) {
        binding.etSearch.setText("")
    }

    /**
     * The first empty result inflates the view, which is then visible; later ones only make it
     * visible again.
     */
    private fun showEmptyState() {
        if (!this::emptyView.isInitialized) {
            emptyView = binding.empty.inflate()
        } else {
            emptyView.visibility = View.VISIBLE
        }
        binding.list.visibility = View.GONE
    }

    private fun showList() {
        if (this::emptyView.isInitialized) emptyView.visibility = View.GONE
        binding.list.visibility = View.VISIBLE
    }


    /**
     * Showing creates the loading view lazily on first use, and hiding before it exists is a no-op
     * because of the safe call.
     */
    private fun setLoadingVisible(isVisible: Boolean) {
        if (isVisible) {
            if (this.loadingView == null) {
                loadingView = binding.loading.inflate()
            } else {
                loadingView?.visibility = View.VISIBLE
            }
            return
        }
        loadingView?.visibility = View.GONE
    }

    /**
     * Calls made before initData has created the view model are dropped.
     */
    override fun refresh() {
        if (this::viewModel.isInitialized) {
            viewModel.loadKeywordList(keywordAsin, keywordType, keywordSearchType)
        }
    }

    fun clearSearchInput() {
        if (!isAdded) return
        binding.etSearch.setText("")
    }

    /**
     * Returns an empty string when detached, otherwise the trimmed search text.
     */
    fun getSearchText(): String {
        if (!isAdded) return ""
        return binding.etSearch.text?.trim().toString()
    }
    /**
     * Deletes the keyword and shows loading until the view model reports back.
     */
    override fun onKeywordAction(keywordId: Long) {
        viewModel.deleteSingleKeywordRank(keywordId)
        setLoadingVisible(true)
    }

    fun hideKeyboard() {
        if (!isAdded) return
        // Passing the search field's window token closes any keyboard it opened, and flag 0 sets
        // no extra hide conditions.
        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(binding.etSearch.windowToken, 0)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        disposables?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
    }

}
