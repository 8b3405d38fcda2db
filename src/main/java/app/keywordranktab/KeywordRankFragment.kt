/*
 * Shows one tab, chosen by the "type" argument, of the keyword-rank list, backed by
 * KeywordRankPresenterImpl. initView either shows the empty state for an empty shop and stops, or
 * builds the adapter and presenter and loads page 1. Presenter callbacks (show, append, empty,
 * stop refresh) update the adapter and the swipe-refresh spinner. Pull-to-refresh is routed to the
 * host KeywordRankActivity. Later pages are requested by the adapter through loadPage. Every
 * callback returns early once the fragment is detached, because responses can arrive after it
 * leaves its activity.
 */
package app.keywordranktab

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BasePresenterFragment
import app.base.EndlessScrollListener
import app.event.LoadMoreListener
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutCommonFragmentListBinding
import com.garrotec.app.module.analysis.keywordrank.KeywordRankActivity
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import keywordrank.KeywordRankAdapter
import keywordrank.KeywordRankPresenterImpl
import keywordranktab.KeywordRankPresenter
import keywordranktab.KeywordRankView
import com.garrotec.app.module.analysis.keywordrank.bean.KeyWordBean as KeywordBean

class KeywordRankFragment : BasePresenterFragment<KeywordRankPresenter, LayoutCommonFragmentListBinding>(), KeywordRankView,
    LoadMoreListener {
    companion object{
        /**
         * The type travels in the arguments Bundle so it survives the fragment being recreated.
         * initView reads it back.
         */
        fun newInstance(type: String) = KeywordRankFragment().apply {
            arguments = Bundle().apply {
                putString("type", type)
            }
        }
    }

    private lateinit var adapter: KeywordRankAdapter
    private var page= 1
    private var emptyView: View? = null

    private var type = "" // 类型
    /**
     * True only when the type is exactly "asin". It is passed to every presenter.loadData call.
     */
    private var asinMode = true

    override fun initView() {
        type = arguments?.getString("type") ?: ""
        asinMode = type == "asin"
        binding.llRefresh.setBackgroundResource(R.color.home_bg_color)
        val currentAccount = UserAccountManager.findCurrentAccount()
        // For an empty shop, setup stops here before the presenter and adapter exist. The refresh
        // listener only stops the spinner, and later calls that need the adapter must check it
        // first, as reloadFirstPage does.
        if (currentAccount?.isEmptyShop() == true) {
            showEmptyView()
            (activity as KeywordRankActivity).hideAddButton()
            binding.refresh.setOnRefreshListener {
                binding.refresh.isRefreshing = false
            }
            return
        }
        presenter = KeywordRankPresenterImpl(this)
        adapter = KeywordRankAdapter(requireContext(), 0, type)
        adapter.setLoadMoreListener(this)
        binding.list.layoutManager = LinearLayoutManager(context)
        binding.list.addOnScrollListener(EndlessScrollListener(binding.list.layoutManager as LinearLayoutManager))
        binding.list.adapter = adapter
        binding.refresh.isRefreshing = true
        loadRankPage()
        // Pull-to-refresh does not reload this fragment directly. It asks the host activity, which
        // must be KeywordRankActivity.
        binding.refresh.setOnRefreshListener {
            (activity as KeywordRankActivity).refreshCurrentPage()
        }
    }

    override fun initListener() {
    }

    fun loadRankPage(){
        val currentAccount = UserAccountManager.findCurrentAccount()?: return
        if (currentAccount.isEmptyShop()){
            showEmptyView()
            binding.refresh.setOnRefreshListener {
                binding.refresh.isRefreshing = false
            }
            return
        }
        // Every reload starts from page 1 with an empty list. The page size is 10, the same as in
        // loadPage.
        page= 1
        adapter.clearItems()

        presenter.loadData(page, 10, asinMode)
    }


    override fun showKeywordResults(keywordBeans: ArrayList<KeywordBean>) {
        if (!isAdded) return
        adapter.setItems(keywordBeans)
        binding.refresh.isRefreshing = false
    }


    fun reloadFirstPage() {
        if (!isAdded) return
        page= 1
        // The adapter is absent when initView stopped on an empty shop. In that case no request is
        // sent.
        if (::adapter.isInitialized) {
            adapter.clearItems()
            binding.refresh.isRefreshing = true
            presenter.loadData(page, 10, asinMode)
        }
    }

    override fun showEmptyView() {
        if (!isAdded) return
        // The empty layout is inflated and filled only on the first call. Later calls just make it
        // visible again.
        if (emptyView == null) {
            emptyView = binding.empty.inflate()
            val emptyTip: TextView = emptyView!!.findViewById(R.id.empty_tip)
            val emptySubTip: TextView = emptyView!!.findViewById(R.id.empty_sub_tip)
            val emptyImage: ImageView = emptyView!!.findViewById(R.id.empty_image)
            emptyImage.setImageResource(R.drawable.rank_no_tip)
            emptyTip.text = getString(R.string.rank_no_tip)
            emptySubTip.visibility = View.VISIBLE
            emptySubTip.text = getString(R.string.keyword_rank_no_sub_tip)
        } else {
            emptyView!!.visibility = View.VISIBLE
        }
        binding.list.visibility = View.GONE
        binding.refresh.isRefreshing = false
    }

    override fun appendKeywords(keywordBeans: ArrayList<KeywordBean>) {
        if (!isAdded) return
        adapter.addItems(keywordBeans)
        binding.refresh.isRefreshing = false
    }

    override fun showList() {
        if (!isAdded) return
        binding.refresh.isRefreshing = false
        emptyView?.visibility = View.GONE
        binding.list.visibility = View.VISIBLE
    }

    /**
     * Called by the adapter for further pages. The page number comes from the caller, and the page
     * field is not updated.
     */
    override fun loadPage(page: Int) {
        if (!isAdded) return

        presenter.loadData(page, 10, asinMode)
    }

    override fun onNoData() {
        if (!isAdded) return
        showEmptyView()
    }

    override fun stopRefresh() {
        if (!isAdded) return
        binding.refresh.isRefreshing = false
    }

    override fun clearItems() {
        if (!isAdded) return
        adapter.clearItems()
    }
}
