/*
 * Shows the negative keyword/target list and the negative ASIN list of one ad group, either as a
 * single list or as two lists behind a two-button tab. loadData reads the campaign, group and
 * profit ids from the activity intent and the mode flags from the arguments, then builds the
 * search box and the lists. Each list pairs a paging adapter with a view model, and the fragment
 * observes that model's pageData and errorLiveData. Both loaders write the search text and their
 * own page into the shared queryParams map before each request. mCurrentTab decides which list
 * load-more and the empty view act on.
 */
package adnegative

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import app.ad.negasin.NegAsinAdapter
import app.ad.negasin.NegAsinPageViewModel
import app.base.BaseBindingFragment
import app.base.BaseRecyclerAdapter
import app.base.EndlessScrollListener
import app.base.SalesPageViewModel
import com.garrotec.app.databinding.LayoutSpNeBinding
import app.event.ListItemClickListener
import app.event.LoadMoreListener
import com.garrotec.app.module.analysis.ad.manager.AdManagerListener
import negativekeyword.AdNeKeywordAdapter
import negativekeyword.AdNeTargetViewModel

class AdNegativeFragment : BaseBindingFragment<LayoutSpNeBinding>(), LoadMoreListener, ListItemClickListener,
    AdManagerListener, com.garrotec.app.module.analysis.ad.manager.AdManagerCallback {

    /**
     * Read from the activity intent in loadData, with 0 when the extra is absent, and passed with
     * every page request of both lists.
     */
    private var campaignId: Long = 0
    private var groupId: Long = 0
    /**
     * With showOne the tab menu is hidden and showKeyword alone picks which single list is built;
     * loadData overwrites both from the arguments, so these initial values are replaced.
     */
    private var showOne: Boolean = true
    private var showKeyword: Boolean = true

    /**
     * One-based page counters, reset to 1 on refresh and set by onPageChanged on load-more; each
     * is written to queryParams under currentPage just before its own list's request.
     */
    private var keywordPage = 1
    private var asinPage = 1

    private var profitId = "0"
    /**
     * Shared by both lists; searchKey is removed when the trimmed search text is empty, so an
     * earlier filter is not carried into the next request.
     */
    private val queryParams = HashMap<String, Any>()

    // false - asin，true - 关键词
    private var mCurrentTab = true

    /**
     * These lateinit fields are set only for the lists initTabs builds, which is why code reached
     * from both lists checks isInitialized first.
     */
    lateinit var mKeywordAdapter: BaseRecyclerAdapter<*>
    lateinit var keywordViewModel: SalesPageViewModel

    lateinit var mAsinAdapter: BaseRecyclerAdapter<*>
    lateinit var asinViewModel: SalesPageViewModel

    lateinit var emptyLayout: View
    lateinit var mLoadingLayout: View

    /**
     * Last empty state reported by each list's pageData, kept so that switching tabs can show or
     * hide the empty view without a new request; the error callbacks do not change them.
     */
    private var keywordIsNull = true
    private var asinIsNull = true
    /**
     * When true together with showKeyword, showEmptyView switches the fragment to the ASIN list
     * instead of showing the empty layout.
     */
    private var targetSb: Boolean = false

    companion object Factory {
        /**
         * The first argument is stored under ne_show_one, and showKeyword then picks between the
         * keyword and ASIN list in single-list mode; sb_ad_ne_target is always false here.
         */
        fun newInstance(showAsin: Boolean, showKeyword: Boolean): AdNegativeFragment {
            val fragment = AdNegativeFragment()
            val bundle = Bundle()
            bundle.putBoolean("sb_ad_ne_target", false)
            bundle.putBoolean("ne_show_one", showAsin)
            bundle.putBoolean("ne_show_keyword", showKeyword)
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Always single-list keyword mode; with target true, an empty or failed keyword load falls
         * over to the ASIN list through showEmptyView.
         */
        fun newTargetInstance(target: Boolean): AdNegativeFragment{
            val fragment = AdNegativeFragment()
            val bundle = Bundle()
            bundle.putBoolean("sb_ad_ne_target", target)
            bundle.putBoolean("ne_show_one", true)
            bundle.putBoolean("ne_show_keyword", true)
            fragment.arguments = bundle
            return fragment
        }

    }


    override fun cancel() {
    }

    /**
     * Loads ASIN page asinPage with the current search text, and does nothing when asinViewModel
     * was never created, as in keyword-only mode, so done() and refreshAsinList can call it
     * unconditionally.
     */
    override fun refreshView() {
        val inputKey = binding.etSearch.text?.trim().toString()
        if (TextUtils.isEmpty(inputKey)) {
            queryParams.remove("searchKey")
        } else {
            queryParams["searchKey"] = inputKey
        }
        queryParams["currentPage"] = asinPage
        if (this::asinViewModel.isInitialized) {
            val model = asinViewModel as NegAsinPageViewModel
            model.loadNegAsinPage(queryParams, campaignId, groupId)
        }
    }

    /**
     * Ids and flags must be set before initTabs, because initTabs passes profitId to the keyword
     * adapter and the first requests it fires use campaignId and groupId.
     */
    override fun loadData() {
        campaignId = activity?.intent?.getLongExtra("campaignId", 0) ?: 0
        groupId = activity?.intent?.getLongExtra("groupId", 0) ?: 0
        profitId = activity?.intent?.getStringExtra("profitId") ?: ""

        showOne = arguments?.getBoolean("ne_show_one") ?: false
        showKeyword = arguments?.getBoolean("ne_show_keyword") ?: false
        targetSb = arguments?.getBoolean("sb_ad_ne_target") ?: false

        initSearchBox()
        initTabs()
    }

    override fun bindEvents() {
    }

    /**
     * 初始化搜索框
     */
    private fun initSearchBox() {
        binding.etSearch.hint = getString(R.string.ad_manager_input_ad_keyword)
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Clearing the text, by typing or with the cancel icon, reloads both lists unfiltered
            // at once; non-empty text only shows the cancel icon and waits for the keyboard search
            // action.
            override fun afterTextChanged(s: Editable?) {
                val inputKey = binding.etSearch.text?.trim().toString()
                if (TextUtils.isEmpty(inputKey)) {
                    binding.ivCancel.setVisibility(View.GONE)
                    done()
                } else {
                    binding.ivCancel.setVisibility(View.VISIBLE)
                }

            }
        })

        binding.ivCancel.setOnClickListener {
            binding.etSearch.setText("")
        }
        // The search action hides the keyboard and reloads with the filter only for non-empty
        // text; returning false for empty text or other actions leaves the event to default
        // handling.
        binding.etSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                //收起键盘
                val manager = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                manager.hideSoftInputFromWindow(binding.etSearch.windowToken, 0)
                val inputKey = binding.etSearch.text?.trim().toString()
                if (TextUtils.isEmpty(inputKey)) {
                    return@setOnEditorActionListener false
                }
                done()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
    }

    /**
     * Creates view models and adapters only for the lists being shown, and each setup call also
     * fires the first page request and subscribes to results. In tab mode both lists load at once
     * and the keyword tab starts active, since mCurrentTab is only changed by tab clicks or the
     * single-list branches.
     */
    private fun initTabs() {
        if (showOne) {
            binding.tabMenu.visibility = View.GONE
            if(showKeyword) {
                mCurrentTab = true
                // 关键词
                keywordViewModel = ViewModelProvider.NewInstanceFactory().create(AdNeTargetViewModel::class.java)
                mKeywordAdapter = AdNeKeywordAdapter(requireContext(), profitId).apply {
                    setUpdateListener(this@AdNegativeFragment)
                }
                binding.layoutKeyword.visibility = View.VISIBLE
                binding.asinKeyword.visibility = View.GONE
                setupKeywordList(binding.keywordList )
            } else{
                mCurrentTab = false
                // asin
                asinViewModel = ViewModelProvider.NewInstanceFactory().create(NegAsinPageViewModel::class.java)
                mAsinAdapter = NegAsinAdapter(requireContext()).apply {
                    setUpdateListener(this@AdNegativeFragment)
                }
                binding.layoutKeyword.visibility = View.GONE
                binding.asinKeyword.visibility = View.VISIBLE
                setupAsinList(binding.asinList)
            }
        } else {
            binding.tabMenu.visibility = View.VISIBLE
            // 关键词
            keywordViewModel = ViewModelProvider.NewInstanceFactory().create(AdNeTargetViewModel::class.java)
            mKeywordAdapter = AdNeKeywordAdapter(requireContext(), profitId).apply {
                setUpdateListener(this@AdNegativeFragment)
            }
            // asin
            asinViewModel = ViewModelProvider.NewInstanceFactory().create(NegAsinPageViewModel::class.java)
            mAsinAdapter = NegAsinAdapter(requireContext()).apply {
                setUpdateListener(this@AdNegativeFragment)
            }
            binding.layoutKeyword.visibility = View.VISIBLE

            setupKeywordList( binding.keywordList )
            setupAsinList( binding.asinList )
            // Tab clicks pass the stored empty state of the chosen list, so the empty view follows
            // that list's last result.
            binding.left.setOnClickListener {
                // 关键词
                tabSelectColor(true, keywordIsNull)
            }
            binding.right.setOnClickListener {
                // asin
                tabSelectColor(false, asinIsNull)
            }
        }
    }

    /**
     * 按钮选择器的颜色逻辑处理
     */
    private fun tabSelectColor(keywordStatus: Boolean, isNull: Boolean) {
        // Sets mCurrentTab, swaps the two list containers and recolors the buttons; the casts
        // require both buttons to have GradientDrawable backgrounds, and any other background
        // throws ClassCastException.
        val left = binding.left
        val right = binding.right
        if (keywordStatus) {
            mCurrentTab = true
            if (isNull) showEmptyView() else hideEmptyView()
            binding.layoutKeyword.visibility = View.VISIBLE
            binding.asinKeyword.visibility = View.GONE
            (left.background as GradientDrawable).setColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
            (right.background as GradientDrawable).setColor(ContextCompat.getColor(requireContext(), R.color.white))
            left.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            right.setTextColor(ContextCompat.getColor(requireContext(), R.color.cost_head))
        } else {
            mCurrentTab = false
            if (isNull) showEmptyView() else hideEmptyView()
            binding.layoutKeyword.visibility = View.GONE
            binding.asinKeyword.visibility = View.VISIBLE
            (left.background as GradientDrawable).setColor(ContextCompat.getColor(requireContext(), R.color.white))
            (right.background as GradientDrawable).setColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
            left.setTextColor(ContextCompat.getColor(requireContext(), R.color.common_3))
            right.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        }
    }

    /**
     * Resets and reloads both lists from page 1 with the current search text, then shows the
     * loading layout, which the next pageData or error callback of either list hides.
     */
    override fun done(isDone: Boolean) {
        refreshAsinList()
        refreshKeywordList()
        showLoading()
    }

    /**
     * 没有否定关键词
     */
    fun showEmptyView() {
        // In target mode the first empty or error result clears showKeyword and reruns initTabs,
        // which with showOne builds and shows the ASIN list; later calls fall through to the empty
        // layout.
        if(targetSb && showKeyword){
            showKeyword = false
            initTabs()
        } else {
            // The stub is inflated on first use and only toggled afterwards, since a ViewStub can
            // be inflated once; showLoading follows the same pattern.
            if (!this::emptyLayout.isInitialized) {
                emptyLayout = binding.empty.inflate()
            } else {
                emptyLayout.setVisibility(View.VISIBLE)
            }

        }
    }


    private fun showLoading() {
        if (!this::mLoadingLayout.isInitialized) {
            mLoadingLayout = binding.loading.inflate()
        } else {
            mLoadingLayout.setVisibility(View.VISIBLE)
        }
    }

    fun hideEmptyView() {
        if (this::emptyLayout.isInitialized) {
            emptyLayout.setVisibility(View.GONE)
        }
    }

    fun hideLoading() {
        if (this::mLoadingLayout.isInitialized) {
            mLoadingLayout.setVisibility(View.GONE)
        }
    }

    /**
     * Load-more from either adapter is routed by mCurrentTab, not by which adapter asked.
     */
    override fun loadPage(page: Int) = onPageChanged(page)

    fun onPageChanged(page: Int) {
        if (mCurrentTab) {
            keywordPage = page
            loadKeywordPage()
        } else {
            asinPage = page
            refreshView()
        }
    }

    /**
     * Returns early when the keyword adapter was not built, as in ASIN-only mode; otherwise clears
     * the adapter and restarts from page 1.
     */
    fun refreshKeywordList() {
        if (!this::mKeywordAdapter.isInitialized) return
        keywordPage = 1
        mKeywordAdapter.reset()
        loadKeywordPage()
    }


    private fun setupKeywordList(keywordList: RecyclerView) {
        mKeywordAdapter.apply {
            setLoadMoreListener(this@AdNegativeFragment)
            setItemListener(this@AdNegativeFragment)
        }

        with(keywordList) {
            layoutManager = LinearLayoutManager(this@AdNegativeFragment.context)
            addOnScrollListener(EndlessScrollListener(layoutManager as LinearLayoutManager))
            adapter = mKeywordAdapter
        }
        loadKeywordPage()

        // Status 0 marks the list empty, 1 stops load-more, 2 replaces the items and 3 appends
        // them. The empty view is touched only while the keyword tab is active, so results for the
        // hidden list only update keywordIsNull. A null value throws at the non-null assertion.
        keywordViewModel.pageData.observe(this, Observer {
            hideLoading()
            when (it!!.pageStatus) {
                0 -> {
                    // 为空情况
                    keywordIsNull = true
                    if (mCurrentTab) showEmptyView()
                }
                1 -> {
                    keywordIsNull = false
                    if (mCurrentTab) hideEmptyView()
                    mKeywordAdapter.noMoreData()
                }
                2 -> {
                    keywordIsNull = false
                    if (mCurrentTab) hideEmptyView()
                    mKeywordAdapter.setItems(it.mBeans)
                }
                3 -> {
                    // 加载更多数据
                    keywordIsNull = false
                    if (mCurrentTab) hideEmptyView()
                    mKeywordAdapter.addItems(it.mBeans)
                }
            }
        })

        // Errors show the empty view whichever tab is active and leave keywordIsNull unchanged.
        keywordViewModel.errorLiveData.observe(this, Observer {
            hideLoading()
            showEmptyView()
        })
    }

    // 加载关键词数据
    private fun loadKeywordPage() {
        // Same search-key handling as refreshView but with keywordPage; the cast holds because
        // initTabs always creates keywordViewModel as AdNeTargetViewModel.
        val inputKey = binding.etSearch.text?.trim().toString()
        if (TextUtils.isEmpty(inputKey)) {
            queryParams.remove("searchKey")
        } else {
            queryParams["searchKey"] = inputKey
        }
        queryParams["currentPage"] = keywordPage
        (keywordViewModel as AdNeTargetViewModel).fetchByGroup(queryParams, campaignId, groupId)
    }

    /**
     * Unlike refreshKeywordList it does not return early: asinPage is reset even without an
     * adapter, and refreshView then skips the request when there is no ASIN view model.
     */
    fun refreshAsinList() {
        asinPage = 1
        if (this::mAsinAdapter.isInitialized) {
            mAsinAdapter.reset()
        }
        refreshView()
    }

    fun setupAsinList(list: RecyclerView) {
        mAsinAdapter.apply {
            setLoadMoreListener(this@AdNegativeFragment)
            setItemListener(this@AdNegativeFragment)
        }

        with(list) {
            layoutManager = LinearLayoutManager(this@AdNegativeFragment.context)
            addOnScrollListener(EndlessScrollListener(layoutManager as LinearLayoutManager))
            adapter = mAsinAdapter
        }
        refreshView()

        // Mirrors the keyword observer through the ASIN helpers, acting on the empty view only
        // while the ASIN tab is active, that is with mCurrentTab false.
        asinViewModel.pageData.observe(this, Observer {
            hideLoading()
            when (it!!.pageStatus) {
                0 -> {
                    // 为空情况
                    asinIsNull = true
                    if (!mCurrentTab) showEmptyView()
                }
                1 -> {
                    asinIsNull = false
                    if (!mCurrentTab) hideEmptyView()
                    finishAsinLoad()
                }
                2 -> {
                    asinIsNull = false
                    if (!mCurrentTab) hideEmptyView()
                    setAsinItems(it.mBeans)
                }
                3 -> {
                    // 加载更多数据
                    asinIsNull = false
                    if (!mCurrentTab) hideEmptyView()
                    addAsinItems(it.mBeans)
                }
            }
        })

        // As with keywords, errors show the empty view without updating asinIsNull.
        asinViewModel.errorLiveData.observe(this, Observer {
            hideLoading()
            showEmptyView()
        })
    }

    /**
     * These helpers are called only from the ASIN observer and need mAsinAdapter to be
     * initialized.
     */
    fun finishAsinLoad() {
        mAsinAdapter.noMoreData()
    }

    fun setAsinItems(beans: ArrayList<*>) {
        mAsinAdapter.setItems(beans)
    }

    fun addAsinItems(beans: ArrayList<*>) {
        mAsinAdapter.addItems(beans)
    }

}
