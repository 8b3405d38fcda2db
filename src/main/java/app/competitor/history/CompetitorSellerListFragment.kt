/*
 * Shows the seller matching the competitor's sellerId, followed by the followed sellers, using
 * data that CompetitorDetailActivity already holds. bindEvents does all the work. It looks up that
 * seller in ignoreSellerList, flags it isMe and places it first, then appends followerSellerList.
 * Finally it either attaches a CompetitorIgnoreAdapter or shows the empty view. No request is ever
 * made, so refreshList only scrolls back to the top.
 */
package app.competitor.history

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseBindingFragment
import com.garrotec.app.databinding.LayoutCommonContentListLoadingBinding
import com.garrotec.app.module.competitoralert.detail.CompetitorDetailActivity
import com.garrotec.app.module.notification.listingcompare.bean.CompareBuyerBean

class CompetitorSellerListFragment : BaseBindingFragment<LayoutCommonContentListLoadingBinding>() {

    private var emptyView: View? = null
    private var adapter: CompetitorIgnoreAdapter? = null

    override fun loadData() {

    }

    override fun bindEvents() {
        // Pull-to-refresh is disabled because nothing here reloads data.
        binding.loading.isEnabled = false
        binding.list.layoutManager = LinearLayoutManager(context)
        val activity = activity as CompetitorDetailActivity
        val bean = activity.mCompetitorBean
        val marketplaceId = activity.marketplaceId
        val followers = bean.followerSellerList
        val sellers = bean.ignoreSellerList
        // find returns the first seller with a matching id. For example, ignore list [A, B],
        // bean.sellerId = B and followers [C, D] give [B marked isMe, C, D]. Without a match, only
        // the followers are shown.
        val currentSeller = sellers.find { it.sellerId == bean.sellerId }
        // 标记当前卖家
        currentSeller?.isMe = true
        val newSellers = ArrayList<CompareBuyerBean>()
        currentSeller?.let {
            newSellers.add(it)
        }
        newSellers.addAll(followers)
        // Empty only when no seller matched and there are no followers.
        if (newSellers.isEmpty()) {
            // 没有卖家
            showEmpty()
        } else {
            showList()
            adapter = CompetitorIgnoreAdapter(requireContext(), newSellers, marketplaceId)
            binding.list.adapter = adapter
        }
    }

    private fun showList() {
        binding.list.visibility = View.VISIBLE
        emptyView?.visibility = View.GONE
    }

    private fun showEmpty() {
        binding.list.visibility = View.GONE
        // emptyView初始化
        if (emptyView == null) {
            emptyView = binding.empty.inflate()
        } else {
            emptyView?.visibility = View.VISIBLE
        }
    }

    fun refreshList() {
        try {
            binding.list.scrollToPosition(0)
        } catch (e: Exception) {
            // do nothing
        }
        refreshView()
    }

    /**
     * Left empty, so refreshList has no data to reload.
     */
    override fun refreshView() {

    }
}
