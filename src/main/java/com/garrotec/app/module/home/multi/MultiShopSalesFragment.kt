/*
 * Shows a bar comparison of sales for up to five of the current account's shops, and routes taps
 * to the compare, authorization and shop-order screens. loadData sets up the view model and a
 * RefreshEvent subscription. A RefreshEvent or a direct refreshView call asks the view model for
 * shop sales. Each map the view model then publishes on shopSalesData is drawn by updateSalesView,
 * sorted by principal, with bars scaled to the first entry. bindEvents wires the header tap and
 * the settings link, and the subscription lives until onDestroyView disposes it.
 */
package com.garrotec.app.module.home.multi

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.auth.AppConfig
import app.auth.PackageState
import app.base.BaseBindingFragment
import app.base.RxEventBus
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutShopsItemsBinding
import com.garrotec.app.module.analysis.salesprofit.bean.ShopProfitBean
import com.garrotec.app.module.analysis.salesprofit.shops.multi.MultiShopCompareActivity
import com.garrotec.app.module.home.multi.custom.MultiShopCustomSettingActivity
import com.garrotec.app.module.main.AuthActivity
import com.garrotec.app.module.main.ExpiredActivity
import com.garrotec.app.module.usercenter.register.auth.AccountAuthActivity
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.AccountBean
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels
import compare.CompareUtils
import app.event.RefreshEvent
import app.home.FeatureManager
import io.reactivex.disposables.Disposable

class MultiShopSalesFragment : BaseBindingFragment<LayoutShopsItemsBinding>() {
    /**
     * Set only in loadData. refreshView calls into it, so loadData must have run before any
     * refresh.
     */
    private lateinit var viewModel: MultiShopViewModel
    /**
     * Subscription to RefreshEvent from the event bus. It is created in loadData and disposed in
     * onDestroyView.
     */
    private lateinit var disposables: Disposable

    /**
     * Draws the comparison from a map of shop sales beans. A null map changes nothing, and an
     * empty one hides the whole section. A missing account returns after making the section
     * visible but before any row is filled. Any exception, including one from a missing current
     * shop or site info, is swallowed and leaves the views as they were.
     */
    @SuppressLint("SetTextI18n")
    private fun updateSalesView(account: AccountBean?, mutableMap: HashMap<String, ShopProfitBean>?) {
        try {
            mutableMap?.let {
                if (mutableMap.size == 0) {
                    binding.layoutMultiShopsSales.visibility = View.GONE
                    return@updateSalesView
                } else binding.layoutMultiShopsSales.visibility = View.VISIBLE
                val size = mutableMap.size
                val remark = account?.currencySymbol ?: ""
                // 无当前账号时不更新对比图
                if (account == null) return@updateSalesView
                // Each bean's principal is overwritten in place with realPrincipalValue for the
                // current shop's currency code, so the caller's map is changed.
                val currencyCode = account.userInfo.currentShop!!.amazonSiteInfo!!.currencyCode
                for ((_, value) in mutableMap) {
                    value.principal = value.realPrincipalValue(currencyCode)
                }
                // The arguments are passed as o2, o1, which reverses CompareUtils.compare: with an
                // ascending compare, the largest principal sorts first.
                val c = Comparator<Pair<String, ShopProfitBean>> { o1, o2 ->
                    CompareUtils.compare(o2.second.principal, o1.second.principal)
                }
                // toMap builds a LinkedHashMap, so the sorted order is kept when sales is iterated
                // below.
                val sales = mutableMap.toList().sortedWith(c).toMap()
                // 显示对比柱状图
                when (size) {
                    // Exactly the first size name and bar rows are shown. With more than five
                    // entries no branch matches, and the visibility from the previous update
                    // stays.
                    1 -> {
                        binding.name1.visibility = View.VISIBLE
                        binding.name2.visibility = View.GONE
                        binding.name3.visibility = View.GONE
                        binding.name4.visibility = View.GONE
                        binding.name5.visibility = View.GONE
                        binding.layoutShop1.visibility = View.VISIBLE
                        binding.layoutShop2.visibility = View.GONE
                        binding.layoutShop3.visibility = View.GONE
                        binding.layoutShop4.visibility = View.GONE
                        binding.layoutShop5.visibility = View.GONE
                    }
                    2 -> {
                        binding.name1.visibility = View.VISIBLE
                        binding.name2.visibility = View.VISIBLE
                        binding.name3.visibility = View.GONE
                        binding.name4.visibility = View.GONE
                        binding.name5.visibility = View.GONE
                        binding.layoutShop1.visibility = View.VISIBLE
                        binding.layoutShop2.visibility = View.VISIBLE
                        binding.layoutShop3.visibility = View.GONE
                        binding.layoutShop4.visibility = View.GONE
                        binding.layoutShop5.visibility = View.GONE
                    }
                    3 -> {
                        binding.name1.visibility = View.VISIBLE
                        binding.name2.visibility = View.VISIBLE
                        binding.name3.visibility = View.VISIBLE
                        binding.name4.visibility = View.GONE
                        binding.name5.visibility = View.GONE
                        binding.layoutShop1.visibility = View.VISIBLE
                        binding.layoutShop2.visibility = View.VISIBLE
                        binding.layoutShop3.visibility = View.VISIBLE
                        binding.layoutShop4.visibility = View.GONE
                        binding.layoutShop5.visibility = View.GONE
                    }
                    4 -> {
                        binding.name1.visibility = View.VISIBLE
                        binding.name2.visibility = View.VISIBLE
                        binding.name3.visibility = View.VISIBLE
                        binding.name4.visibility = View.VISIBLE
                        binding.name5.visibility = View.GONE
                        binding.layoutShop1.visibility = View.VISIBLE
                        binding.layoutShop2.visibility = View.VISIBLE
                        binding.layoutShop3.visibility = View.VISIBLE
                        binding.layoutShop4.visibility = View.VISIBLE
                        binding.layoutShop5.visibility = View.GONE
                    }
                    5 -> {
                        binding.name1.visibility = View.VISIBLE
                        binding.name2.visibility = View.VISIBLE
                        binding.name3.visibility = View.VISIBLE
                        binding.name4.visibility = View.VISIBLE
                        binding.name5.visibility = View.VISIBLE
                        binding.layoutShop1.visibility = View.VISIBLE
                        binding.layoutShop2.visibility = View.VISIBLE
                        binding.layoutShop3.visibility = View.VISIBLE
                        binding.layoutShop4.visibility = View.VISIBLE
                        binding.layoutShop5.visibility = View.VISIBLE
                    }
                }
                // The first sorted entry sets the scale, and each bar is principal / max. With max
                // 200, a shop at 50 draws at 0.25. When max is 0, every bar is drawn empty instead
                // of dividing by zero.
                val max = sales[sales.keys.toTypedArray()[0]]?.principal ?: 0.0
                var index = 0
                // Only the first five entries are written. index counts from 1 so that it matches
                // the row numbers.
                for ((_, value) in sales) {
                    index++
                    when (index) {
                        1 -> {
                            binding.name1.text = value.shopName
                            if (max == 0.0) binding.shop1.init(0f) else binding.shop1.init((value.principal / max).toFloat())
                            // The text is the currency symbol, when the account has one, followed
                            // by the bean's formatted sales.
                            binding.shop1Value.text = remark + value.getSaleText()
                        }
                        2 -> {
                            binding.name2.text = value.shopName
                            if (max == 0.0) binding.shop2.init(0f) else binding.shop2.init((value.principal / max).toFloat())
                            binding.shop2Value.text = remark + value.getSaleText()
                        }
                        3 -> {
                            binding.name3.text = value.shopName
                            if (max == 0.0) binding.shop3.init(0f) else binding.shop3.init((value.principal / max).toFloat())
                            binding.shop3Value.text = remark + value.getSaleText()
                        }
                        4 -> {
                            binding.name4.text = value.shopName
                            if (max == 0.0) binding.shop4.init(0f) else binding.shop4.init((value.principal / max).toFloat())
                            binding.shop4Value.text = remark + value.getSaleText()
                        }
                        5 -> {
                            binding.name5.text = value.shopName
                            if (max == 0.0) binding.shop5.init(0f) else binding.shop5.init((value.principal / max).toFloat())
                            binding.shop5Value.text = remark + value.getSaleText()
                        }
                    }
                }
            }
        } catch (ignored: Exception) {
        }
    }

    /**
     * 刷新页面
     */
    override fun refreshView() {
        // Skips refreshes, including ones arriving from the event bus, while the fragment isn't
        // attached to an activity.
        if (!isAdded) return
        // 判断当前店铺是否存在
        if (hasNoShop()) return
        // 显示店铺销售额对比
        if (FeatureManager.isFeatureEnabled("multi-shop")) {
            // The section is shown before data arrives. updateSalesView hides it again if the view
            // model delivers an empty map.
            binding.layoutMultiShopsSales.visibility = View.VISIBLE
            viewModel.loadAtMostFiveShopsSales()
            // This also makes tvGotoSetting visible, whatever bindEvents chose from the shop
            // count.
            showContent()
        } else {
            binding.layoutMultiShopsSales.visibility = View.GONE
        }
    }

    /**
     * Each RefreshEvent from the bus triggers a full refreshView.
     */
    private fun handleRefreshEvent(event: RefreshEvent) {
        refreshView()
    }

    /**
     * Picks one destination for a tap on the comparison header. When AppConfig.enabled it opens
     * account authorization. Otherwise, for a non-null account, it opens the authorization screen
     * for an empty shop, the expired screen when sales_analysis_multi isn't open, or else the
     * compare screen. With AppConfig.enabled false and no account, the tap does nothing. If any
     * step throws, the compare screen opens anyway.
     */
    private fun onCompareClick(account: AccountBean?, it: View) {
        try {
            if (AppConfig.enabled) {
                Ama4sellerUtils.logItemClick("授权", "30001", "点击功能提示进入")
                startActivity(Intent(requireContext(), AccountAuthActivity::class.java))
            } else if (account != null) {
                // The empty-shop check comes before the package check, so an empty account sees
                // the authorization screen even when the feature is also closed.
                if (account.isEmptyShop) {
                    val intent = Intent(requireContext(), AuthActivity::class.java)
                    intent.putExtra("title", getString(R.string.pk_store_cp))
                    startActivity(intent)
                    return
                }
                if (!PackageState.isFeatureOpen("sales_analysis_multi")) {
                    val intent = Intent(requireActivity(), ExpiredActivity::class.java)
                    intent.putExtra("title", getString(R.string.pk_store_cp))
                    startActivity(intent)
                    return
                }
                // 数据上报
                Ama4sellerUtils.logItemClick("店铺销售对比", "36001", "销售对比")

                val intent = Intent(requireActivity(), MultiShopCompareActivity::class.java)
                requireActivity().startActivity(intent)
            }
        } catch (e:Exception) {
            val intent = Intent(requireActivity(), MultiShopCompareActivity::class.java)
            requireActivity().startActivity(intent)
        }
    }

    private fun onSettingClick(it: View) {
        val intent = Intent(requireContext(), MultiShopCustomSettingActivity::class.java)
        startActivity(intent)
    }

    private fun onEmptyClick(it: View) {

    }

    /**
     * Content and empty views exclude each other. showContent runs from refreshView after loading
     * starts, and hideContent runs only from hasNoShop for an empty-shop account.
     */
    private fun showContent() {
        binding.apply {
            flex.visibility=View.VISIBLE
            llChart.visibility = View.VISIBLE
            tvGotoSetting.visibility = View.VISIBLE
            empty.visibility = View.GONE
        }
    }

    private fun hideContent() {
        binding.apply {
            flex.visibility=View.GONE
            llChart.visibility = View.GONE
            tvGotoSetting.visibility = View.GONE
            empty.visibility = View.VISIBLE
        }
    }

    /**
     * Sets the header title and click listeners. The account is read once here and captured by the
     * compare listener, so that tap keeps using this account until bindEvents runs again.
     */
    @SuppressLint("SetTextI18n")
    override fun bindEvents() {
        binding.shopCompare.headerTitle.text = FilterRadioLabels.getLocalizedString(R.string._DASHBOARD_SALES_MULTI)
        val account = UserAccountManager.findCurrentAccount()
        binding.shopCompare.root.setOnClickListener {
            onCompareClick(account, it)
        }
        account?.userInfo?.let {
            // The settings link appears only when the account has more than five shops, matching
            // the five chart rows. With five or fewer, the link is hidden and its click does
            // nothing.
            if (it.getShopIds().size > 5) {
                binding.tvGotoSetting.visibility = View.VISIBLE
                binding.tvGotoSetting.setOnClickListener {
                    onSettingClick(it)
                }
            } else {
                binding.tvGotoSetting.visibility = View.GONE
                binding.tvGotoSetting.setOnClickListener {
                    onEmptyClick(it)
                }
            }
        }
    }

    /**
     * @return Boolean true:为空，false:不为空
     */
    fun hasNoShop(): Boolean {
        // 判断是否存在
        val account = UserAccountManager.findCurrentAccount()

        // A missing account returns true without touching any view. An empty-shop account also
        // switches to the empty view. In both cases refreshView stops before loading.
        if (account == null) {
            return true
        } else {//为空店铺情况
            if (account.isEmptyShop) {
                hideContent()
                return true
            }
        }
        return false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // isInitialized covers a view destroyed before loadData created the subscription, and
        // isDisposed skips a second dispose.
        if (::disposables.isInitialized && !disposables.isDisposed) {
            disposables.dispose()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun loadData() {
        // NewInstanceFactory instantiates a fresh MultiShopViewModel rather than fetching one from
        // a ViewModelStore, so its state is not kept between calls to loadData.
        viewModel = ViewModelProvider.NewInstanceFactory().create(MultiShopViewModel::class.java)
        // The current account is read again for every update.
        viewModel.shopSalesData.observe(this) {
            updateSalesView(UserAccountManager.findCurrentAccount(), it)
        }
        disposables = RxEventBus.observeEvents(RefreshEvent::class.java).subscribe(this::handleRefreshEvent)
    }
}
