/*
 * Shows the home screen's best-seller block: a header that opens the ranking screen, a short
 * product list fed by a view model, and a "view all" entry into product analysis. loadData creates
 * the view model and subscribes to its product list and last-update time. refreshView asks the
 * view model to load both, unless the shop is empty or the feature is off, and the observers
 * render the results into the binding. loadData has to run before refreshView reaches the load
 * calls, since viewModel is lateinit and throws if read unassigned. The click handlers choose
 * their destination from the current account and whether its shop is empty.
 */
package app.home.rank

import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.garrotec.app.R
import app.auth.AppConfig
import app.base.BaseBindingFragment
import com.garrotec.app.databinding.LayoutRankHomeContentBinding
import app.home.FeatureManager
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.home.rank.LastTimeBean
import com.garrotec.app.module.main.AuthActivity
import com.garrotec.app.module.product.multi.ProductBean
import com.garrotec.app.module.product.ProductActivity
import com.garrotec.app.module.rank.ProductRankActivity
import com.garrotec.app.module.usercenter.register.auth.AccountAuthActivity
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.AccountBean
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import rank.RankAdapter
import com.garrotec.app.util.AppState
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.DateFormatUtils as DateUtils
import com.garrotec.app.util.FilterRadioLabels

class RankFragment : BaseBindingFragment<LayoutRankHomeContentBinding>() {
    private lateinit var viewModel: ProfitViewModel
    private var layoutManager: RecyclerView.LayoutManager? = null
    private var adapter: RankAdapter? = null

    private var currencySymbol = "$"


    override fun loadData() {
        // A new instance is created each time loadData runs. The observers below are tied to this
        // fragment's lifecycle, so they stop when the fragment is destroyed.
        viewModel = ViewModelProvider.NewInstanceFactory().create(ProfitViewModel::class.java)
        val msBean = UserAccountManager.findCurrentAccount()
        currencySymbol = if (msBean != null) msBean.currencySymbol!! else "$"
        // 更新数据
        viewModel.productList.observe(this) { data ->
            updateRankList(data as ArrayList<*>)
        }
        viewModel.lastUpdateTime.observe(this) {
            // msBean is read only once, at loadData time, so every later time update is formatted
            // with the account that was current then.
            updateLastTime(msBean, it as LastTimeBean)
        }
    }

    override fun bindEvents() {
        binding.rankHeader.root.setOnClickListener {
            openRankList()
        }
        binding.rankHeader.headerTitle.text = FilterRadioLabels.getLocalizedString(R.string._DASHBOARD_BEST_SELLERS)
        binding.llAll.setOnClickListener {
            val account = UserAccountManager.findCurrentAccount()
            // A missing account is handled like an empty shop: both go to the authorization
            // screen, titled with the product-analysis label.
            if (account == null || account.isEmptyShop()) {
                val intent = Intent(requireContext(), AuthActivity::class.java)
                intent.putExtra("title", FilterRadioLabels.getLocalizedString(R.string._ROUTER_NAME_PRODUCT_ANALYSIS))
                startActivity(intent)
            } else {
                val intent = Intent(requireContext(), ProductActivity::class.java)
                // Opens product analysis with dateScope 0 and sets AppState.isFirstRun to true,
                // whereas the header path in openRankList sets it to false.
                intent.putExtra("intent_time", IntentTimeBean().apply { dateScope = 0 })
                AppState.isFirstRun = true
                startActivity(intent)
            }
        }
    }

    /**
     * 跳转到排行榜信息列表
     */
    private fun openRankList() {
        // Does nothing unless isAdded holds. With no current account the click is ignored.
        if (isAdded) {
            try {
                val account = UserAccountManager.findCurrentAccount()
                if (account != null) {
                    // When AppConfig.enabled is set, the account screen opens whether or not the
                    // shop is empty.
                    if (AppConfig.enabled) {
                        Ama4sellerUtils.logItemClick("授权", "30001", "点击功能提示进入")
                        startActivity(Intent(activity, AccountAuthActivity::class.java))
                    } else {
                        if (account.isEmptyShop()) {
                            val intent = Intent(activity, AuthActivity::class.java)
                            intent.putExtra("title", FilterRadioLabels.getLocalizedString(R.string._DASHBOARD_BEST_SELLERS))
                            startActivity(intent)
                        } else {
                            Ama4sellerUtils.logItemClick("商品畅销榜", "12007", "首页_商品畅销榜列表")
                            val intent = Intent(activity, ProductRankActivity::class.java)
                            AppState.isFirstRun = false
                            startActivity(intent)
                        }
                    }
                }
            } catch (e: Exception) {
                // Any exception thrown inside the try, whether from the account lookup or from
                // startActivity, falls back to opening the ranking screen directly and logs the
                // same click event.
                Ama4sellerUtils.logItemClick("商品畅销榜", "12007", "首页_商品畅销榜列表")
                val intent = Intent(activity, ProductRankActivity::class.java)
                AppState.isFirstRun = false
                startActivity(intent)
            }

        }
    }

    /**
     * 更新排行榜信息的列表
     * @param list ArrayList<*>
     */
    private fun renderList(list: ArrayList<*>) {
        // Returns when the fragment has no activity, because the layout manager and adapter need a
        // context.
        activity ?: return

        // The layout manager and adapter are created only on the first call and reused afterwards.
        // Repeated updates therefore replace items in the same adapter instead of rebuilding it.
        if (layoutManager == null) {
            layoutManager = LinearLayoutManager(activity)
        }
        if (adapter == null) {
            adapter = RankAdapter(requireContext())
        }
        binding.rankList.setHasFixedSize(true)
        binding.rankList.isNestedScrollingEnabled = false
        binding.rankList.layoutManager = layoutManager
        binding.rankList.adapter = adapter
        // An empty list hides the RecyclerView and shows the no-data view, and the adapter keeps
        // the items it already had.
        if (list.size == 0) {
            binding.rankList.visibility = View.GONE
            binding.noOrderContent.visibility = View.VISIBLE
        } else {
            binding.rankList.visibility = View.VISIBLE
            binding.noOrderContent.visibility = View.GONE
            // 刷新数据
            adapter!!.replaceItems(list as ArrayList<ProductBean>)
        }
    }

    /**
     * 显示空商品的状态
     */
    private fun showEmptyState() {
        if (isAdded) {
            binding.rankList.visibility = View.GONE
            binding.noOrderContent.visibility = View.VISIBLE
        }
    }

    /**
     * 检查店铺是否为空
     * @return Boolean
     */
    fun checkEmptyShop(): Boolean {
        // Returns true only when a current account exists and its shop is empty, after switching
        // to the placeholder. A null account or a non-empty shop returns false and leaves the
        // views unchanged.
        val account = UserAccountManager.findCurrentAccount()
        if (account != null) {
            if (account.isEmptyShop()) {
                showEmptyState()
                return true
            }
        } else {
            return false
        }
        return false
    }

    /**
     * 更新排行榜信息的显示列表
     * @param rankList ArrayList<*>
     */
    private fun updateRankList(rankList: ArrayList<*>) {
        renderList(rankList)
    }

    /**
     * 更新最新信息的更新时间
     * @param lastTimeBean LastTimeBean
     */
    private fun updateLastTime(account: AccountBean?, lastTimeBean: LastTimeBean) {

        // Falls back to America/Los_Angeles when any link in the chain from account to time zone
        // id is null.
        val timeZone = account?.userInfo?.currentShop?.amazonSiteInfo?.timeZoneInfo?.timeZoneId ?: "America/Los_Angeles"
        // If profit is null the header keeps its previous text. Otherwise it shows the localized
        // prefix followed by the time formatted in that zone.
        lastTimeBean.profit?.let {
            binding.rankHeader.time.text = getString(R.string.ship_update_time) + DateUtils.formatMinutesInZone(it, timeZone)
        }
    }


    override fun refreshView() {
        // No loading happens when isAdded is false or the shop is empty. The empty case already shows
        // its placeholder.
        if (!isAdded || checkEmptyShop()) {
            return
        }

        // Unless the business-product feature is on, the whole block is hidden and nothing is
        // requested.
        if (FeatureManager.isFeatureEnabled("business-product")) {
            binding.layoutRank.visibility = View.VISIBLE
            viewModel.loadProductRank()
            viewModel.loadLastUpdateTime()
        } else {
            binding.layoutRank.visibility = View.GONE
        }
    }

}
