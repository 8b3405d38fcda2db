/*
 * Shows the home-screen card that compares sales across the user's shops as up to five bars, each
 * scaled to the best-selling shop. refreshData runs when the host calls it and on every
 * RefreshEvent from RxBus. It checks for an account with shops and for the multi-shop module flag,
 * then asks MultiShopViewModel to load. The results come back through shopSalesData to
 * updateSalesView, which converts each amount to the current shop's currency, sorts the shops and
 * fills the rows. initView wires the compare header, whose tap routes by authorisation, shop and
 * package-permission state.
 */
package com.garrotec.app.module.home.multi

import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.garrotec.app.R
import com.garrotec.app.base.RxBus
import com.garrotec.app.base.BaseBindingFragment3
import com.garrotec.app.databinding.LayoutShopsItemsBinding
import com.garrotec.app.module.UserSession
import com.garrotec.app.module.PackageInfoManager
import com.garrotec.app.module.analysis.salesprofit.bean.ShopProfitBean
import com.garrotec.app.module.analysis.salesprofit.shops.multi.MultiShopCompareActivity
import com.garrotec.app.module.home.multi.custom.MultiShopCustomSettingActivity
import com.garrotec.app.module.home.AppSettings
import com.garrotec.app.module.main.AuthActivity
import com.garrotec.app.module.main.ExpiredActivity
import com.garrotec.app.module.usercenter.register.auth.AccountAuthActivity
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.AccountBean
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.ResourceHelper
import io.reactivex.disposables.Disposable
import app.event.RefreshEvent

/**
 * 多店铺销售额
 */
class MultiShopFragment : BaseBindingFragment3<LayoutShopsItemsBinding>() {

    /**
     * Set in initViewModel; refreshData uses it, so initViewModel must run first.
     */
    private lateinit var viewModel: MultiShopViewModel

    override fun initViewModel() {
        // The factory builds a plain instance that only this field holds; no ViewModelStore keeps
        // it.
        viewModel = ViewModelProvider.NewInstanceFactory().create(MultiShopViewModel::class.java)

        // The current account is read again for every emission.
        viewModel.shopSalesData.observe(this, Observer {
            updateSalesView(UserAccountManager.getCurrentAccount(), it)
        })

        // The subscription handle is kept in disposables and disposed in onDestroy.
        disposables = RxBus.toObservable(RefreshEvent::class.java).subscribe {
            refreshData()
        }
    }

    /**
     * temp maps a key to each shop's profit bean. An empty map hides the section. A null account
     * leaves the section shown but unfilled, because the return comes after the visibility change.
     * Any exception inside, such as one from the !! below, hides the section through the catch.
     */
    private fun updateSalesView(bean: AccountBean?, temp: HashMap<String, ShopProfitBean>) {
        try {
            if (temp.size == 0) {
                binding.layoutMultiShopsSales.visibility = View.GONE
            } else {
                binding.layoutMultiShopsSales.visibility = View.VISIBLE
                val size = temp.size
                val currencySymbol = bean?.currencySymbol ?: ""
                if (bean == null) {
                    return
                }
                // A missing current shop or site info throws here, and the catch below hides the
                // section.
                val currencyCode = bean.userInfo.currentShop!!.amazonSiteInfo!!.currencyCode
                // Overwrites principal on the beans in temp themselves, converted to currencyCode,
                // so the sort and the bar ratios compare amounts in one currency.
                for ((_, value) in temp) {
                    value.principal = value.realPrincipalValue(currencyCode)
                }
                // 按销售额降序排列，取最高值作为比例基准
                val tmp = temp.toList().sortedWith(PrincipalComparator()).toMap()
                // The first key is the top seller, and its principal is the full-length mark for
                // every bar.
                val first = tmp[tmp.keys.first()]
                val topPrincipal = first?.principal ?: 0.0
                // Shows as many name and bar rows as there are shops; a size above five matches no
                // branch and leaves the visibilities as they were.
                when (size) {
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
                // Rows are filled in the descending order of tmp, and the when below writes at
                // most five rows.
                var index = 0
                for ((_, value) in tmp) {
                    index++
                    when (index) {
                        1 -> {
                            binding.name1.text = value.shopName
                            // Each bar is its shop's share of the top amount: principals 200, 150
                            // and 50 give 1.0, 0.75 and 0.25. A top of 0 sets every bar to 0
                            // instead of dividing by zero.
                            if (topPrincipal == 0.0) {
                                binding.shop1.init(0f)
                            } else {
                                binding.shop1.init((value.principal / topPrincipal).toFloat())
                            }
                            binding.shop1Value.text = "${currencySymbol}${value.getSaleText()}"
                        }
                        2 -> {
                            binding.name2.text = value.shopName
                            if (topPrincipal == 0.0) {
                                binding.shop2.init(0f)
                            } else {
                                binding.shop2.init((value.principal / topPrincipal).toFloat())
                            }
                            binding.shop2Value.text = "${currencySymbol}${value.getSaleText()}"
                        }
                        3 -> {
                            binding.name3.text = value.shopName
                            if (topPrincipal == 0.0) {
                                binding.shop3.init(0f)
                            } else {
                                binding.shop3.init((value.principal / topPrincipal).toFloat())
                            }
                            binding.shop3Value.text = "${currencySymbol}${value.getSaleText()}"
                        }
                        4 -> {
                            binding.name4.text = value.shopName
                            if (topPrincipal == 0.0) {
                                binding.shop4.init(0f)
                            } else {
                                binding.shop4.init((value.principal / topPrincipal).toFloat())
                            }
                            binding.shop4Value.text = "${currencySymbol}${value.getSaleText()}"
                        }
                        5 -> {
                            binding.name5.text = value.shopName
                            if (topPrincipal == 0.0) {
                                binding.shop5.init(0f)
                            } else {
                                binding.shop5.init((value.principal / topPrincipal).toFloat())
                            }
                            binding.shop5Value.text = "${currencySymbol}${value.getSaleText()}"
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            binding.layoutMultiShopsSales.visibility = View.GONE
        }
    }

    /**
     * Handle of the RefreshEvent subscription made in initViewModel.
     */
    private var disposables: Disposable? = null

    override fun onDestroy() {
        super.onDestroy()
        if (disposables != null && !disposables!!.isDisposed) {
            disposables!!.dispose()
        }
    }

    /**
     * bean is read once here; the click listener below checks this captured account, not the one
     * current at tap time.
     */
    override fun initView() {
        binding.shopCompare.headerTitle.text = ResourceHelper.getString(R.string._DASHBOARD_SALES_MULTI)
        val bean = UserAccountManager.getCurrentAccount()
        // 销售额对比
        binding.shopCompare.root.setOnClickListener {
            try {
                // The checks run in this order: account authorisation first, then a missing
                // account (the tap is ignored), then an account with no shops, then a package
                // without the sales_analysis_multi permission. Only after all of these does the
                // compare screen open.
                if (UserSession.needAccountAuth()) {
                    // 账号授权
                    Ama4sellerUtils.logItemClick("授权", "30001", "点击功能提示进入")
                    startActivity(Intent(requireContext(), AccountAuthActivity::class.java))
                } else {
                    if (bean == null) {
                        return@setOnClickListener
                    }
                    if (bean.isEmptyShop) {
                        val intent = Intent(requireContext(), AuthActivity::class.java)
                        intent.putExtra("title", getString(R.string.pk_store_cp))
                        startActivity(intent)
                    } else if (!PackageInfoManager.hasPermission("sales_analysis_multi")) {
                        val intent = Intent(requireActivity(), ExpiredActivity::class.java)
                        intent.putExtra("title", getString(R.string.pk_store_cp))
                        startActivity(intent)
                    } else {
                        Ama4sellerUtils.logItemClick("店铺销售对比", "36001", "销售对比")
                        val intent2 = Intent(requireActivity(), MultiShopCompareActivity::class.java)
                        requireActivity().startActivity(intent2)
                    }
                }
            } catch (e: Exception) {
                // Any exception in the checks above still opens the compare screen.
                val intent2 = Intent(requireActivity(), MultiShopCompareActivity::class.java)
                requireActivity().startActivity(intent2)
            }
        }
        // Without user info, the settings link keeps its layout visibility and gets no listener.
        val userInfo = bean?.userInfo ?: return

        // With more shops than the card's five rows, the link opens the screen for choosing which
        // shops appear.
        if (userInfo.getShopIds().size > 5) {
            binding.tvGotoSetting.visibility = View.VISIBLE
            binding.tvGotoSetting.setOnClickListener {
                startActivity(Intent(requireContext(), MultiShopCustomSettingActivity::class.java))
            }
        } else {
            binding.tvGotoSetting.visibility = View.GONE
            // Replaces any earlier listener, so a tap does nothing.
            binding.tvGotoSetting.setOnClickListener {

            }
        }
    }

    private fun showContent() {
        binding.flex.visibility = View.VISIBLE
        binding.llChart.visibility = View.VISIBLE
        // Reads the current account again, so the link follows shop changes made since initView.
        binding.tvGotoSetting.visibility = if ((UserAccountManager.getCurrentAccount()?.userInfo?.getShopIds()?.size ?: 0) > 5) View.VISIBLE else View.GONE
        binding.empty.visibility = View.GONE
    }

    private fun showEmptyState() {
        binding.flex.visibility = View.GONE
        binding.llChart.visibility = View.GONE
        binding.tvGotoSetting.visibility = View.GONE
        binding.empty.visibility = View.VISIBLE
    }


    /**
     * The arguments are swapped in compareValues, which gives descending order; both pairs must be
     * non-null.
     */
    private class PrincipalComparator : Comparator<Pair<String, ShopProfitBean>> {
        override fun compare(p0: Pair<String, ShopProfitBean>?, p1: Pair<String, ShopProfitBean>?): Int {
            return compareValues(p1!!.second.principal, p0!!.second.principal)
        }

    }

    /**
     * Returns true when there is no account or the account has no shops. Only the no-shops case
     * switches to the empty state; a missing account leaves the views as they are.
     */
    fun checkEmptyShop(): Boolean {
        val bean = UserAccountManager.getCurrentAccount()
                ?: return true
        if (bean.isEmptyShop) {
            showEmptyState()
            return true
        }
        return false
    }

    override fun refreshData() {
        // Skips calls, including RefreshEvent deliveries, while the fragment is not added to an
        // activity.
        if (!isAdded) {
            return
        }
        if (checkEmptyShop()) {
            return
        }
        // The card shows only while the multi-shop module is enabled; otherwise the section stays
        // hidden and nothing loads.
        if (AppSettings.isModuleEnabled("multi-shop")) {
            binding.layoutMultiShopsSales.visibility = View.VISIBLE
            // Loads asynchronously through shopSalesData; showContent runs right away, before the
            // data arrives.
            viewModel.loadAtMostFiveShopsSales()
            showContent()
        } else {
            binding.layoutMultiShopsSales.visibility = View.GONE
        }
    }

}
