/*
 * Shows the tracked competitor keyword ranks as a paged list, requesting 10 rows at a time, inside
 * a pull-to-refresh wrapper with an empty page that is inflated only when first needed. initView
 * decides once whether the current account has a shop: for an empty shop it sets up only the empty
 * page, otherwise it creates the presenter, the adapter and the scroll listener. onResume and
 * reloadData restart from page 1, the adapter asks for later pages through loadPage, and the
 * presenter answers through the KeywordRankView callbacks. Each callback returns early while the
 * fragment is detached, so a late response never touches binding.
 */
package keywordranktab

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
import com.garrotec.app.module.analysis.keywordrank.bean.KeyWordBean

class KeywordRankListFragment : BasePresenterFragment<KeywordRankPresenter, LayoutCommonFragmentListBinding>(), KeywordRankView, LoadMoreListener {
    private var pageNum = 1
    private lateinit var mAdapter: KeywordRankAdapter
    private lateinit var mEmpty: View

    override  fun initListener() {}

    override  fun onResume() {
        super.onResume()
        // With no account or an empty shop nothing can load, so a pull only stops the spinner.
        val account = UserAccountManager.findCurrentAccount()
        if (account == null || account.isEmptyShop()) {
            showEmptyView()
            binding.refresh.setOnRefreshListener {
                binding.refresh.isRefreshing = false
            }
            return
        }
        // initView assigns presenter in the same branch as mAdapter, so this restart runs only
        // once both exist; clearing first keeps page 1 from being added below old rows.
        if (hasPresenter()) {
            pageNum = 1
            mAdapter.clearItems()
            presenter.loadCompetitorData(pageNum, 10)
        }
    }

    override  fun initView() {
        binding.llRefresh.setBackgroundResource(R.color.home_bg_color)
        // With no account this returns before anything is set up, leaving presenter and mAdapter
        // unassigned.
        val account = UserAccountManager.findCurrentAccount() ?: return
        if (account.isEmptyShop()) {
            showEmptyView()
            (requireActivity() as KeywordRankActivity).hideAddButton()
            binding.refresh.setOnRefreshListener {
                binding.refresh.isRefreshing = false
            }
        } else {
            // A pull hands the reload to KeywordRankActivity instead of calling the presenter
            // here.
            presenter = KeywordRankPresenterImpl(this)
            mAdapter = KeywordRankAdapter(requireContext(), 1, "parentAsin")
            mAdapter.setLoadMoreListener(this)
            val listManager = LinearLayoutManager(context)
            binding.list.setLayoutManager(listManager)
            binding.list.addOnScrollListener(EndlessScrollListener(binding.list.getLayoutManager() as LinearLayoutManager))
            binding.list.setAdapter(mAdapter)
            binding.refresh.isRefreshing = true
            binding.refresh.setOnRefreshListener {
                (requireActivity() as KeywordRankActivity).refreshCurrentPage()
            }
        }
    }

    override fun showKeywordResults(keywordBeans: ArrayList<KeyWordBean>) {
        // The callback is ignored while isAdded is false; the same guard opens each view callback
        // below.
        if (!isAdded) {
            return
        }
        mAdapter.setItems(keywordBeans)
        binding.refresh.isRefreshing = false
    }

    override fun appendKeywords(keywordBeans: ArrayList<KeyWordBean>) {
        if (!isAdded) {
            return
        }
        mAdapter.addItems(keywordBeans)
        binding.refresh.isRefreshing = false
    }

    override fun onNoData() {
        if (!isAdded) {
            return
        }
        showEmptyView()
    }

    /**
     * The page number comes from the adapter through LoadMoreListener; pageNum is not advanced
     * here and only marks the page-1 restarts.
     */
    override fun loadPage(page: Int) {
        if (!isAdded) {
            return
        }
        presenter.loadCompetitorData(page, 10)
    }

    override fun stopRefresh() {
        if (!isAdded) {
            return
        }
        binding.refresh.isRefreshing = false
    }

    override fun showEmptyView() {
        if (!isAdded) {
            return
        }
        // The stub is inflated and filled on the first call only; later calls just make it visible
        // again after showList hid it.
        if (!::mEmpty.isInitialized) {
            mEmpty = binding.empty.inflate()
            val noTips: TextView? = mEmpty.findViewById<View>(R.id.empty_tip) as TextView?
            val noSubTips: TextView? = mEmpty.findViewById<View>(R.id.empty_sub_tip) as TextView?
            val imageView: ImageView? = mEmpty.findViewById<View>(R.id.empty_image) as ImageView?
            imageView!!.setImageResource(R.drawable.rank_no_tip)
            noTips!!.text = getString(R.string.competition_rank_no_tip)
            noSubTips!!.visibility = View.VISIBLE
            noSubTips.text = getString(R.string.competion_keyword_rank_no_sub_tip)
        } else {
            mEmpty.visibility = View.VISIBLE
        }
        binding.list.visibility = View.GONE
        binding.refresh.isRefreshing = false
    }

    override fun showList() {
        if (!isAdded) {
            return
        }
        binding.refresh.isRefreshing = false
        if (::mEmpty.isInitialized) {
            mEmpty.visibility = View.GONE
        }
        binding.list.visibility = View.VISIBLE
    }

    /**
     * Unlike onResume, this also checks isAdded and whether mAdapter was set, and it turns the
     * spinner on itself before asking for page 1.
     */
    fun reloadData() {
        if (isAdded && hasPresenter()) {
            pageNum = 1
            if (::mAdapter.isInitialized) {
                mAdapter.clearItems()
            }
            binding.refresh.isRefreshing = true
            presenter.loadCompetitorData(pageNum, 10)
        }
    }

    override fun clearItems() {
        if (!isAdded) {
            return
        }
        mAdapter.clearItems()
    }
}
