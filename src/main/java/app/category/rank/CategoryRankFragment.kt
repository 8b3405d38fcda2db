/*
 * Shows a paged list of category rank entries with pull-to-refresh, endless scrolling and
 * confirm-before-remove. initView skips all setup when the current account has an empty shop: it
 * shows the empty view and leaves the presenter and adapter unset. Otherwise, fresh loads clear
 * the adapter and ask presenter.loadCategoryList for page 1 with a page size of 10. The presenter
 * answers through the CategoryRankView callbacks, which fill the adapter and stop the refresh
 * spinner. Most callbacks return early when the fragment is not added, because binding and
 * requireContext need an attached fragment.
 */
package app.category.rank

import android.content.DialogInterface
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BasePresenterFragment
import app.base.EndlessScrollListener
import dialog.DialogBuilder
import app.event.LoadMoreListener
import categoryrank.CategoryRankAdapter
import categoryrank.CategoryRankListPresenter
import categoryrank.CategoryRankPresenterImpl
import categoryrank.CategoryRankView
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutCommonFragmentListBinding
import com.garrotec.app.module.analysis.categoryrank.bean.SaleRankBean
import com.garrotec.app.module.analysis.categoryrank.CategoryRankActivity
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import keywordrank.CategoryTrackerListener

class CategoryRankFragment : BasePresenterFragment<CategoryRankListPresenter, LayoutCommonFragmentListBinding>(), CategoryRankView, LoadMoreListener, CategoryTrackerListener {
    private lateinit var mAdapter: CategoryRankAdapter
    private lateinit var mEmpty: View
    /**
     * Reset to 1 before every fresh load and never advanced here; later pages arrive through
     * loadPage's argument instead.
     */
    private var page = 1
    private lateinit var mRemoveDialog: DialogBuilder
    /**
     * Holds the mode until initView creates the adapter and copies it into the adapter's tracker
     * flag.
     */
    private var selectMode = false

    override fun initListener() {}
    fun setSelectMode(selectMode: Boolean) {
        this.selectMode = selectMode
    }


    /**
     * The adapter is updated only when the fragment is added and the adapter exists; reloadData
     * then refetches from page 1 so rows redraw with the new tracker state.
     */
    fun setAdapterSelectable(selectable: Boolean) {
        if (isAdded && ::mAdapter.isInitialized) {
            mAdapter.tracker = selectable
        }
        reloadData()
    }

    /**
     * 加载初始数据
     */
    fun loadInitialData() {
        val papaAccount = UserAccountManager.findCurrentAccount()
        // Without a current shop, the empty view is shown and pull-to-refresh only stops the
        // spinner instead of loading.
        if (papaAccount != null && papaAccount.userInfo.currentShop != null) {
            page = 1
            // Reads mAdapter, so this must run after initView has created it; clearing first keeps
            // page 1 from being appended to old rows.
            mAdapter.clearItems()
            presenter.loadCategoryList(page, 10)
        } else {
            showEmpty()
            binding.refresh.setOnRefreshListener { binding.refresh.setRefreshing(false) }
        }
    }

    override fun initView() {
        val papaAccount = UserAccountManager.findCurrentAccount()
        // The empty-shop branch casts the host to CategoryRankActivity, so any other host activity
        // throws here.
        if (papaAccount != null && papaAccount.isEmptyShop) {
            showEmpty()
            (activity as CategoryRankActivity).hideAddButton()
            binding.refresh.setOnRefreshListener { binding.refresh.setRefreshing(false) }
            return
        }

        presenter = CategoryRankPresenterImpl(this)

        mAdapter = CategoryRankAdapter(requireContext())
        mAdapter.tracker = selectMode
        mAdapter.setTrackerListener(this)
        mAdapter.setLoadMoreListener(this)
        binding.list.apply {
            layoutManager = LinearLayoutManager(this@CategoryRankFragment.context)
            // Must come after layoutManager is assigned, because the listener is given that same
            // LinearLayoutManager.
            addOnScrollListener(
                EndlessScrollListener(binding.list.layoutManager as LinearLayoutManager))
            adapter = mAdapter
        }

        // 初始化时显示刷新中效果
        binding.refresh.isRefreshing = true
        // A user pull refreshes the host activity too, then restarts the list from page 1.
        binding.refresh.setOnRefreshListener {
            // 通知主页面
            (activity as CategoryRankActivity).refreshData()
            page = 1
            mAdapter.clearItems()
            presenter.loadCategoryList(page, 10)
        }

        loadInitialData()
    }

    override fun showEmpty() {

        if (!isAdded) return

        // The empty layout is inflated and filled only on the first call; later calls just make
        // the existing view visible again.
        if (!::mEmpty.isInitialized) {
            mEmpty = binding.empty.inflate()
            val emptyTip = mEmpty.findViewById<TextView>(R.id.empty_tip)
            val emptySubTip = mEmpty.findViewById<TextView>(R.id.empty_sub_tip)
            val emptyImage = mEmpty.findViewById<ImageView>(R.id.empty_image)
            emptyImage.setImageResource(R.drawable.rank_no_tip)
            emptyTip.text = getString(R.string.rank_no_tip)
            emptySubTip.visibility = View.VISIBLE
            emptySubTip.text = getString(R.string.rank_no_sub_tip)
        } else {
            mEmpty.visibility = View.VISIBLE
        }
        binding.refresh.isRefreshing = false
    }

    override fun hideEmpty() {
        if (!isAdded) return
        binding.refresh.isRefreshing = false
        if (::mEmpty.isInitialized) {
            mEmpty.visibility = View.GONE
        }
    }

    /**
     * Loads exactly the requested page and leaves the page field unchanged.
     */
    override fun loadPage(pageNo: Int) {
        if (!isAdded) return
        presenter.loadCategoryList(pageNo, 10)
    }

    /**
     * After the toast, reloadData clears the list and restarts from page 1.
     */
    override fun showError(msg: String) {
        Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show()
        reloadData()
    }

    override fun showFirstPage(rankBeans: ArrayList<SaleRankBean>) {
        if (!isAdded) return
        mAdapter.setItems(rankBeans)
        binding.refresh.isRefreshing = false
    }

    override fun appendPage(rankBeans: ArrayList<SaleRankBean>) {
        if (!isAdded) return
        mAdapter.addItems(rankBeans)
        binding.refresh.isRefreshing = false
    }

    override fun showNoMore() {
        if (!isAdded) return
        mAdapter.noMoreData()
    }

    override fun stopRefreshing() {
        if (!isAdded) return
        binding.refresh.isRefreshing = false
    }

    override fun showRequestFailed() {
        Toast.makeText(requireContext(), getString(R.string.tip_request_fail), Toast.LENGTH_SHORT).show()
    }

    /**
     * 删除类目前弹出确认框
     * @param id Long
     */
    override fun removeCategory(id: Long) {
        // The dialog is built once; its confirm action is replaced on each call so it removes the
        // latest id, not the first one.
        if (!::mRemoveDialog.isInitialized) {
            mRemoveDialog = DialogBuilder(requireContext())
                    .setMessage(getString(R.string.confirm_remove_keyword))
                    .setNegativeButton(getString(R.string.common_cancel)) { di: DialogInterface, which: Int -> di.dismiss() }
        }
        mRemoveDialog.setPositiveButton(getString(R.string.common_comfirm)) { di: DialogInterface?, which: Int ->
            presenter.removeCategory(
                    id
            )
        }.show()
    }

    override fun restoreCategory(id: Long) {
        presenter.restoreCategory(id)
    }

    /**
     * Does nothing before the fragment is added or before initView has created the adapter, as
     * happens for an empty-shop account.
     */
    fun reloadData() {
        if (isAdded) {
            page = 1
            if (::mAdapter.isInitialized) {
                mAdapter.clearItems()
                binding.refresh.isRefreshing = true
                presenter.loadCategoryList(page, 10)
            }
        }
    }

    /**
     * Same effect as showEmpty, which repeats the isAdded check.
     */
    fun onNoData() {
        if (!isAdded) return
        showEmpty()
    }
}
