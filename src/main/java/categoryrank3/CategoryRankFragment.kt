/*
 * Shows the category rank list and connects it to CategoryRankPresenter through the
 * CategoryRankView callbacks. initView picks one of two setups. For an empty shop it shows only
 * the empty state and creates no presenter or adapter. Otherwise it wires the adapter, scroll
 * listener, pull-to-refresh and presenter, then loads page 1. Every full reload resets page,
 * clears the adapter and requests 10 rows. The presenter answers through showFirstPage,
 * appendPage, showEmpty, showNoMore or stopRefreshing. Row actions come back from the adapter
 * through TrackerAction, and restore and remove results end in showError, which reloads the list.
 */
package categoryrank3

import android.content.DialogInterface
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.garrotec.app.R
import app.base.BasePresenterFragment
import app.base.EndlessScrollListener
import com.garrotec.app.databinding.LayoutCommonFragmentListBinding
import app.event.LoadMoreListener
import com.garrotec.app.module.analysis.categoryrank.CategoryRankActivity
import com.garrotec.app.module.analysis.categoryrank.bean.SaleRankBean
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import categoryrank.CategoryRankView
import categoryrank.RankPresenter
import dialog.DialogBuilder
import tracker.TrackerAction

class CategoryRankFragment : BasePresenterFragment<RankPresenter, LayoutCommonFragmentListBinding>(),
    CategoryRankView, LoadMoreListener, TrackerAction {
    /**
     * Only assigned on the non-empty-shop path of initView. Any access must either follow that
     * path or be guarded by ::adapter.isInitialized.
     */
    private lateinit var adapter: CategoryRankAdapter
    /**
     * Reset to 1 before each full reload. Later pages arrive through loadPage with their own
     * number.
     */
    private var page = 1

    private var removeDialog: DialogBuilder? = null
    /**
     * Copied into the adapter once in initView, so setHasPermission only takes effect if it is
     * called before that. Later changes go through updatePermission.
     */
    private var hasPermission = false

    private var emptyView: View? = null

    override fun initView() {
        val account = UserAccountManager.findCurrentAccount()
        // An empty shop gets the empty state and no presenter or adapter. Pull-to-refresh then
        // only stops the spinner.
        if (account != null && account.isEmptyShop) {
            showEmpty()
            (activity as CategoryRankActivity).hideAddButton()
            binding.refresh.setOnRefreshListener { stopRefreshingForEmptyShop() }
        } else {
            setPresenter(CategoryRankPresenter(this))
            // 初始化adapter
            adapter = CategoryRankAdapter(requireContext()).apply {
                this.permitted = hasPermission
                // Registers this fragment as the adapter's LoadMoreListener, whose loadPage
                // callback requests further pages.
                setLoadMoreListener(this@CategoryRankFragment)
                this.trackerAction = this@CategoryRankFragment
            }
            // 初始化recyclerView
            binding.list.layoutManager = LinearLayoutManager(context)
            binding.list.addOnScrollListener(EndlessScrollListener(binding.list.layoutManager as LinearLayoutManager))
            binding.list.adapter = adapter
            // 设置刷新
            binding.refresh.isRefreshing = true
            binding.refresh.setOnRefreshListener { reloadFromStart() }
            // 加载数据前先判断是否有店铺
            checkShopAndLoad()
        }
    }

    override fun initListener() {

    }

    /**
     * Asks the host activity to refresh its own data, then clears the list and requests page 1
     * with 10 rows.
     */
    private fun reloadFromStart() {
        (activity as CategoryRankActivity).refreshData()
        page = 1
        // 重置数据
        adapter.clearItems()
        presenter.loadCategoryList(page, 10)
    }

    private fun stopRefreshingForEmptyShop() {
        binding.refresh.isRefreshing = false
    }

    fun setHasPermission(hasAdPermission: Boolean) {
        this.hasPermission = hasAdPermission
    }

    /**
     * 更新adapter的权限标记，并重新加载数据
     */
    fun updatePermission(hasPermit: Boolean) {
        // The flag is written only when the adapter exists. reloadData then clears and reloads the
        // rows, so current items are rebound with the new overlay buttons.
        if (isAdded && ::adapter.isInitialized) adapter.permitted = hasPermit
        reloadData()
    }

    /**
     * 判断是否有店铺，没有就展示Empty，有就加载数据
     */
    fun checkShopAndLoad() {
        val account = UserAccountManager.findCurrentAccount()
        // Needs the adapter from initView's non-empty path; adapter.clearItems() throws if the adapter
        // was never initialized.
        if (account == null || account.userInfo.currentShop == null) {
            showEmpty()
            // Without a shop, pull-to-refresh is rebound to only stop the spinner, so no request
            // is made.
            binding.refresh.setOnRefreshListener { stopRefreshingNoShop() }
        } else {
            page = 1
            adapter.clearItems()
            presenter.loadCategoryList(page, 10)
        }
    }

    private fun stopRefreshingNoShop() {
        binding.refresh.isRefreshing = false
    }

    override fun showError(msg: String) {
        if (!isAdded) return
        Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show()
        // Restore and remove results also arrive here. Each one shows its message and then reloads
        // the list from page 1.
        reloadData()
    }

    fun onLoadEmpty() {
        if (!isAdded) return
        showEmpty()
    }

    override fun restoreCategory(id: Long) {
        presenter.restoreCategory(id)
    }

    override fun loadPage(page: Int) {
        if (!isAdded) return
        // The page number comes from the caller, and the page field is not changed here.
        presenter.loadCategoryList(page, 10)
    }

    override fun confirmRemove(id: Long) {
        // The dialog is built once and reused. The positive button is rebound on every call, so
        // confirming removes the id of the row just tapped rather than an earlier one.
        if (removeDialog == null) {
            removeDialog = DialogBuilder(requireContext())
                    .setMessage(getString(R.string.confirm_remove_keyword))
                    .setNegativeButton(getString(R.string.common_cancel)) { dialog, _ -> dialog.dismiss() }
        }
        removeDialog!!.setPositiveButton(getString(R.string.common_comfirm)) { dialog, which ->
            removeKeyword(id, dialog, which)
        }.show()
    }

    private fun removeKeyword(id: Long, dialog: DialogInterface, index: Int) {
        // Only the id is used. The presenter's result later reaches showError, which reloads the
        // list.
        presenter.removeCategory(id)
    }

    /**
     * 清空当前数据，重新获取数据
     */
    fun reloadData() {
        if (!isAdded) return
        page = 1
        // Skipped when the empty-shop path left the adapter uninitialized. In that case the call
        // only resets page.
        if (::adapter.isInitialized) {
            adapter.clearItems()
            binding.refresh.isRefreshing = true
            presenter.loadCategoryList(page, 10)
        }
    }

    override fun showFirstPage(rankBeans: ArrayList<SaleRankBean>) {
        if (!isAdded) return
        // setItems replaces the list, which the reload already emptied for a first page.
        adapter.setItems(rankBeans)
        binding.refresh.isRefreshing = false
    }

    override fun appendPage(rankBeans: ArrayList<SaleRankBean>) {
        if (!isAdded) return
        adapter.addItems(rankBeans)
        binding.refresh.isRefreshing = false
    }


    override fun showEmpty() {
        if (!isAdded) return

        // binding.empty is inflated only on the first call and set up with the rank empty image
        // and texts. Later calls just make it visible again, and hideEmpty hides it.
        if (emptyView == null) {
            // lazy initialize
            emptyView = binding.empty.inflate()
            val emptyTip = emptyView!!.findViewById<TextView>(R.id.empty_tip)
            val emptySubTip: TextView = emptyView!!.findViewById(R.id.empty_sub_tip)
            val emptyImage: ImageView = emptyView!!.findViewById(R.id.empty_image)
            emptyImage.setImageResource(R.drawable.rank_no_tip)
            emptyTip.text = getString(R.string.competition_rank_no_tip)
            emptySubTip.visibility = View.VISIBLE
            emptySubTip.text = getString(R.string.competion_rank_no_sub_tip)
        } else {
            emptyView!!.visibility = View.VISIBLE
        }
        binding.refresh.isRefreshing = false
    }

    override fun showNoMore() {
        if (!isAdded) return
        // Tells the adapter that no further page exists.
        adapter.noMoreData()
    }

    override fun hideEmpty() {
        if (!isAdded) return
        binding.refresh.isRefreshing = false
        if (emptyView != null) {
            emptyView!!.visibility = View.GONE
        }
    }

    override fun showRequestFailed() {
        if (!isAdded) return
        Toast.makeText(requireContext(), getString(R.string.tip_request_fail), Toast.LENGTH_SHORT).show()
    }

    override fun stopRefreshing() {
        if (!isAdded) return
        binding.refresh.isRefreshing = false
    }

}
