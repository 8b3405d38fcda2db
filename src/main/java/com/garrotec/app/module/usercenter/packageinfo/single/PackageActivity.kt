/*
 * Shows the user's package price tiers as a tab strip over a pager of per-tier fragments, and
 * drives the buy buttons for whichever tier is selected. init loads the price list and the
 * remaining-package data from PackageDataStore once, then configureUi builds the fragments,
 * adapter, tabs and title; configureUi runs again when the seller switcher returns result 1000.
 * The selection lives in the shared priceList as check/status flags: a page change rewrites those
 * flags, rebinds every tab view and calls updateActionButtons, which stores the selected bean and
 * wires the month and year buttons. Buying goes through checkAndBuy, which may first ask
 * SalesService, and then openPayment hands the bean to PaymentActivity through PackageDataStore.
 */
package com.garrotec.app.module.usercenter.packageinfo.single

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.garrotec.app.PaymentActivity
import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.module.PackageDataStore
import com.garrotec.app.module.usercenter.packageinfo.PackageActionHelper
import com.garrotec.app.module.usercenter.packageinfo.bean.BuyPackageCheckBean
import com.garrotec.app.module.usercenter.packageinfo.bean.PackagePriceBean
import com.garrotec.app.module.usercenter.packageinfo.bean.PackageRemainBean
import com.garrotec.app.module.usercenter.packageinfo.group.GroupPackageFragment
import com.garrotec.app.module.usercenter.packageinfo.switcher.SellerSwitcherActivity
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.network.BaseObserver as ApiObserver
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.api.SalesService
import com.garrotec.app.util.Ama4sellerUtils as ActivityUtil
import com.garrotec.app.util.DeviceUtils as DimensionUtil
import com.google.android.material.tabs.TabLayout
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout

import java.util.ArrayList

// 套餐信息页面
class PackageActivity : BaseCoreActivity() {
    /**
     * Each of these getters calls findViewById on every access, so they must not be read before
     * the layout from getLayoutId is set, and each read repeats the view lookup.
     */
    private val switch_seller get() = findViewById<ConstraintLayout>(R.id.switch_seller)
    private val switch_seller_id get() = findViewById<TextView>(R.id.switch_seller_id)
    private val tab_layout get() = findViewById<TabLayout>(R.id.tab_layout)
    private val view_page get() = findViewById<ViewPager>(R.id.view_page)
    private val offline_content get() = findViewById<TextView>(R.id.offline_content)
    private val action_layout get() = findViewById<LinearLayout>(R.id.action_layout)
    private val action_buy_month get() = findViewById<LinearLayout>(R.id.action_buy_month)
    private val action_buy_year get() = findViewById<RelativeLayout>(R.id.action_buy_year)
    private val month get() = findViewById<TextView>(R.id.month)
    private val off get() = findViewById<TextView>(R.id.off)
    private val per_month get() = findViewById<TextView>(R.id.per_month)
    private val year_per_month get() = findViewById<TextView>(R.id.year_per_month)

    /**
     * Set to this activity in init and used by getPageTitle and the toasts in checkAndBuy; the !!
     * in getPageTitle relies on init having run first.
     */
    var activityContext: Context? = null

    // tab是否可滚动的flag
    private var isScrollableTabs: Boolean = false

    /**
     * Read only in updateActionButtons to fill the selected bean's start field; it is null when
     * the store has no remaining-package data.
     */
    private var remainBean : PackageRemainBean? = null

    /**
     * Derived in configureUi from the type of the last price entry; when true, a user whose
     * account reports isDotComUser == false is routed to customer service instead of buying.
     */
    private var isPaid : Boolean = false

    /**
     * Shared by the adapter, the tabs and the button logic; its check and status flags are
     * rewritten on every page change, so they always describe the current selection after the
     * first page event.
     */
    private var priceList : ArrayList<PackagePriceBean> = arrayListOf()

    override fun getLayoutId(): Int {
        return R.layout.activity_package
    }

    override fun init() {
        activityContext = this
        // Without a stored price list the screen stays unbuilt and no seller-switch listener is
        // registered.
        val temp = PackageDataStore.getPriceList() ?: return
        priceList = temp
        remainBean = PackageDataStore.getPackageRemain()
        configureUi()
        // Registered inside init, so it exists before the activity starts. configureUi is rerun on
        // result 1000 with the same priceList and remainBean, because neither is reloaded from
        // PackageDataStore here.
        val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == 1000) {
                configureUi()
            }
        }
        switch_seller.setOnClickListener {
            launcher.launch(Intent(this, SellerSwitcherActivity::class.java))
        }
    }

    /**
     * Rebuilt from scratch by configureUi; getItem indexes it by pager position, so it holds one
     * entry per price entry of a handled type, in list order.
     */
    val fragments = ArrayList<Fragment>()

    private fun configureUi() {
        // configureUi can run more than once, so the old fragments are dropped before the list is
        // filled again.
        fragments.clear()
        // Ends up as the type of the last price entry, which picks the title and isPaid below.
        // Example: types [0, 1, 3] give level_basic with isPaid true; an empty list keeps 1,
        // giving level_2 and isPaid true.
        var currentType = 1
        for (i in 0..priceList.lastIndex) {
            val currentPrice = priceList[i]
            // Each fragment except the trial one also receives the previous tier, null for the
            // first entry.
            val lastPrice = if (i != 0) priceList[i - 1] else null
            currentType = currentPrice.type
            // 创建套餐展示的fragment
            when (currentPrice.type) {
                0 -> fragments.add(GroupPackageFragment(currentPrice, lastPrice))
                1 -> fragments.add(NewPackageFragment(currentPrice, lastPrice))
                2 -> fragments.add(SellerRetailPackageFragment(currentPrice, lastPrice))
                3 -> fragments.add(BasicPackageFragment(currentPrice, lastPrice))
                4 -> fragments.add(ProPackageFragment(currentPrice, lastPrice))
                6 -> fragments.add(TrialPackageFragment(currentPrice))
            }
        }
        when (currentType) {
            0 -> {
                getTitleView().text = getString(R.string.level_1)
                isPaid = false
            }
            1 -> {
                getTitleView().text = getString(R.string.level_2)
                isPaid = true
            }
            2 -> {
                getTitleView().text = getString(R.string.level_3)
                isPaid = true
            }
            3 -> {
                getTitleView().text = getString(R.string.level_basic)
                isPaid = true
            }
            4 -> {
                getTitleView().text = getString(R.string.level_pro)
                isPaid = true
            }
            6 -> {
                getTitleView().text = getString(R.string.title_trial)
                isPaid = false
                switch_seller.visibility = View.GONE
            }
        }
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps only the visible page's fragment in the
        // resumed state.
        view_page.adapter = object : androidx.fragment.app.FragmentPagerAdapter(supportFragmentManager, androidx.fragment.app.FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount(): Int {
                return priceList.size
            }

            override fun getItem(position: Int): Fragment {
                return fragments[position]
            }

            // ViewPager中的标题同TabLayout
            override fun getPageTitle(position: Int): CharSequence? {
                val bean: PackagePriceBean = priceList[position]
                // These titles become the tab labels when setupWithViewPager builds the tabs, and
                // they are then replaced by the custom views from setupTabs.
                return bean.getPkName(activityContext!!)
            }
        }
        // Stops a rerun of configureUi from stacking a second selection listener. It has to come
        // before setupWithViewPager, which adds the TabLayout's own page listener and would
        // otherwise lose it here.
        view_page.clearOnPageChangeListeners()
        tab_layout.setupWithViewPager(view_page)
        // view_page的滑动监听
        view_page.addOnPageChangeListener(object : ViewPager.j {
            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
            ) {
            }

            // 同步viewPager和tabLayout的select状态
            override fun onPageSelected(position: Int) {
                // The tab is selected before updateActionButtons runs, because that method picks
                // the bean from tab_layout.selectedTabPosition.
                tab_layout.getTabAt(position)!!.select()
                for (i in 0..priceList.lastIndex) {
                    // Exactly one entry ends up with check and status equal to 1, the one at the
                    // selected position; every tab view is then rebound so only that tab shows the
                    // selected style.
                    priceList[i].check = if (position == i) 1 else 0
                    priceList[i].status = if (position == i) 1 else 0
                    // 根据check更改tab中的view展示
                    updateTabView(tab_layout.getTabAt(i)!!.customView!!, priceList[i])
                }
                updateActionButtons()
            }
        })
        // Must follow setupWithViewPager, because it fills tabs that the TabLayout creates from
        // the adapter; getTabAt(i)!! fails if they are missing.
        setupTabs(priceList)
        // 获取用户选中的tab，设置其它tab/若无选中则默认选中第一个级别
        var result = false
        var tempIndex = 0
        // tempIndex ends at the last entry whose check and status are both 1. Entries after the
        // first such match that are not themselves matched get their flags cleared; entries before
        // it keep theirs.
        for (i in 0..priceList.lastIndex) {
            if (priceList[i].check == 1 && priceList[i].status == 1) {
                result = true
                tempIndex = i
            } else {
                if (result) {
                    // 将其余的level置为未选中
                    priceList[i].check = 0
                    priceList[i].status = 0
                }
            }
        }
        // With no saved selection, the first tier gets the flags while tempIndex stays 0. Example:
        // flags all 0 over three tiers, so tier 0 becomes checked and page 0 is shown.
        if (!result && priceList.size > 0) {
            priceList[0].check = 1
            priceList[0].status = 1
        }
        tab_layout.getTabAt(tempIndex)?.select()
        view_page.currentItem = tempIndex
        updateActionButtons()

        // 更新店铺
        val userBean = UserAccountManager.getCurrentAccount() ?: return
        switch_seller_id.text = userBean.userInfo.seller.sellerNameWithSellerId
    }

    private fun updateActionButtons() {
        val list = priceList
        // getOrNull covers an empty list and a selectedTabPosition of -1 when no tab is selected;
        // in both cases no button is changed.
        val activeBuyPackageBean = list.getOrNull(tab_layout.selectedTabPosition) ?: return
        // The selected tier's start becomes the end time of the latest bought package, or an empty
        // string when there is none.
        activeBuyPackageBean.start =
                if (remainBean == null || remainBean?.latestPackage == null) "" else remainBean?.latestPackage!!.pkEndTime
        // The bean is stored on every selection so that other screens can read the current tier
        // from PackageDataStore.
        PackageDataStore.setPriceBean(activeBuyPackageBean)
        PackageActionHelper.bindActionLayout(activeBuyPackageBean, this, action_layout)
        // A null account makes isDotComUser == false evaluate to false, so only the offline flag
        // can force this branch for such a user.
        if (PackageDataStore.isOffline() || (isPaid && UserAccountManager.getCurrentAccount()?.userInfo?.isDotComUser == false)) {
            year_per_month.text = getString(R.string.open_now)
            month.text = getString(R.string.open_now)
            per_month.visibility = View.GONE
            off.visibility = View.GONE
            offline_content.visibility = View.VISIBLE
            action_buy_year.setOnClickListener {
                ActivityUtil.openCustomerService(this@PackageActivity)
            }
            action_buy_month.setOnClickListener {
                ActivityUtil.openCustomerService(this@PackageActivity)
            }
        } else {
            offline_content.visibility = View.GONE
            // 购买、其它不允许购买的按钮状态
            when (activeBuyPackageBean.buyStatus) {
                // Status 0 still shows the price comparison, but both buttons only show a toast
                // instead of buying.
                0 -> {
                    per_month.visibility = View.VISIBLE
                    off.visibility = View.VISIBLE
                    action_buy_year.setOnClickListener {
                        Toast.makeText(this@PackageActivity, getString(R.string.please_sure_entering_package), Toast.LENGTH_SHORT).show()
                    }
                    action_buy_month.setOnClickListener {
                        Toast.makeText(this@PackageActivity, getString(R.string.please_sure_entering_package), Toast.LENGTH_SHORT).show()
                    }
                }
                1 -> {
                    // 显示年月对比
                    per_month.visibility = View.VISIBLE
                    off.visibility = View.VISIBLE
                    action_buy_year.setOnClickListener {
                        // The year button buys 12 months and the month button buys 1, both for the
                        // bean captured at this selection.
                        checkAndBuy(12, activeBuyPackageBean)
                    }
                    action_buy_month.setOnClickListener {
                        checkAndBuy(1, activeBuyPackageBean)
                    }
                }
                2 -> {
                    // 显示年月对比
                    per_month.visibility = View.VISIBLE
                    off.visibility = View.VISIBLE
                    action_buy_year.setOnClickListener {
                        checkAndBuy(12, activeBuyPackageBean)
                    }
                    action_buy_month.setOnClickListener {
                        checkAndBuy(1, activeBuyPackageBean)
                    }
                }
                // Status 100 hides the per-month comparison, relabels both buttons and sends both
                // taps to customer service.
                100 -> {
                    // 不展示年月对比，显示开通即时到账
                    year_per_month.text = getString(R.string.open_now)
                    month.text = getString(R.string.open_now)
                    per_month.visibility = View.GONE
                    off.visibility = View.GONE
                    action_buy_year.setOnClickListener {
                        ActivityUtil.openCustomerService(this@PackageActivity)
                    }
                    action_buy_month.setOnClickListener {
                        ActivityUtil.openCustomerService(this@PackageActivity)
                    }
                }
            }
        }
    }

    //set up tabs
    private fun setupTabs(list: ArrayList<PackagePriceBean>) {
        // 设置tab是否可滑动，展示更多
        if (list.size < 4) {
            // 少于4个固定展示
            tab_layout.tabMode = TabLayout.MODE_FIXED
        } else {
            // 4个及以上设置为滑动展示
            tab_layout.tabMode = TabLayout.MODE_SCROLLABLE
            // Stays true for the life of the activity, so bindItemView keeps applying the fixed
            // width after a rerun.
            isScrollableTabs = true
        }
        // Iterate over all tabs and set the custom view
        for (i in 0..list.lastIndex) {
            // Example: 3 tiers use MODE_FIXED, and 4 or more use MODE_SCROLLABLE with the width
            // rule from bindItemView.
            val tab = tab_layout.getTabAt(i)
            tab!!.setCustomView(createTabView(list[i]))
        }
    }

    private fun createTabView(bean: PackagePriceBean): View {
        val view = View.inflate(this, R.layout.item_package_price, null)
        bindItemView(view, bean)
        return view
    }

    private fun updateTabView(view: View, bean: PackagePriceBean) {
        bindItemView(view, bean)
    }

    // 更新tab上的选中效果（级别名称图标）
    private fun bindItemView(view: View, bean: PackagePriceBean) {
        // Both tab creation and page selection pass through here, so the style for the four
        // combinations of status and check is set in one place.
        val tab_item_name: TextView = view.findViewById(R.id.tab_item_name)
        tab_item_name.text = bean.getPkName(this)
        // 在可滚动模式下，重新设置width
        if (isScrollableTabs) {
            val params = tab_item_name.layoutParams
            val metrics = DisplayMetrics()
            this.windowManager.defaultDisplay.getMetrics(metrics)
            // In scrollable mode each label is a fixed share of the screen width. Example: a 1080
            // px wide screen gives 1080 / 3.5 = 308.57, truncated to 308 px, so about three and a
            // half tabs fit.
            params.width = (metrics.widthPixels / 3.5f).toInt()
            tab_item_name.setPadding(0, 0, 0, 0)
            tab_item_name.gravity = Gravity.CENTER_HORIZONTAL
            tab_item_name.layoutParams = params
        }
        val tab_item_icon: ImageView = view.findViewById(R.id.tab_item_icon)
        // status chooses the icon family and check chooses the selected or unselected look, giving
        // four icon resources.
        if (bean.status == 1) {
            if (bean.check == 1) {
                // 选中状态
                tab_item_icon.setImageResource(R.drawable.ic_common_selected)
                val item_icon_param = tab_item_icon.layoutParams as LinearLayout.LayoutParams
                // 设置单位为dp
                item_icon_param.width = DimensionUtil.dp2pxFloat(33).toInt()
                item_icon_param.height = DimensionUtil.dp2pxFloat(33).toInt()
                item_icon_param.setMargins(item_icon_param.leftMargin, DimensionUtil.dp2pxFloat(5).toInt(), item_icon_param.rightMargin, DimensionUtil.dp2pxFloat(5).toInt())
                tab_item_icon.layoutParams = item_icon_param
                tab_item_name.textSize = 16f
                tab_item_name.setTypeface(null, Typeface.BOLD)
                tab_item_name.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.color_design_purple))
                // 购买按钮的显示隐藏
                if (bean.level == 0) {
                    action_layout.visibility = View.GONE
                } else {
                    action_layout.visibility = View.VISIBLE
                }
            } else {
                // 未选中
                tab_item_icon.setImageResource(R.drawable.ic_common_unselected)
                val item_icon_param = tab_item_icon.layoutParams as LinearLayout.LayoutParams
                item_icon_param.width = DimensionUtil.dp2pxFloat(26).toInt()
                item_icon_param.height = DimensionUtil.dp2pxFloat(26).toInt()
                item_icon_param.setMargins(item_icon_param.leftMargin, DimensionUtil.dp2pxFloat(8).toInt(), item_icon_param.rightMargin, DimensionUtil.dp2pxFloat(8).toInt())
                tab_item_icon.layoutParams = item_icon_param
                tab_item_name.textSize = 14f
                tab_item_name.setTypeface(null, Typeface.NORMAL)
                tab_item_name.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.color_text_popup))
            }
        } else {
            if (bean.check == 1) {
                // 选中状态
                tab_item_icon.setImageResource(R.drawable.ic_common_no_selected)
                val item_icon_param = tab_item_icon.layoutParams as LinearLayout.LayoutParams
                item_icon_param.width = DimensionUtil.dp2pxFloat(33).toInt()
                item_icon_param.height = DimensionUtil.dp2pxFloat(33).toInt()
                item_icon_param.setMargins(item_icon_param.leftMargin, DimensionUtil.dp2pxFloat(5).toInt(), item_icon_param.rightMargin, DimensionUtil.dp2pxFloat(5).toInt())
                tab_item_icon.layoutParams = item_icon_param
                tab_item_name.textSize = 16f
                tab_item_name.setTypeface(null, Typeface.BOLD)
                tab_item_name.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.color_design_purple))
            } else {
                // 未选中
                tab_item_icon.setImageResource(R.drawable.ic_common_skip_un_selected)
                val item_icon_param = tab_item_icon.layoutParams as LinearLayout.LayoutParams
                item_icon_param.width = DimensionUtil.dp2pxFloat(26).toInt()
                item_icon_param.height = DimensionUtil.dp2pxFloat(26).toInt()
                item_icon_param.setMargins(item_icon_param.leftMargin, DimensionUtil.dp2pxFloat(8).toInt(), item_icon_param.rightMargin, DimensionUtil.dp2pxFloat(8).toInt())
                tab_item_icon.layoutParams = item_icon_param
                tab_item_name.textSize = 14f
                tab_item_name.setTypeface(null, Typeface.NORMAL)
                tab_item_name.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.color_text_popup))
            }
        }
    }

    // 点击购买的时候，跳转到支付页面
    private fun openPayment(buyMonth: Int, bean: PackagePriceBean) {
        // The intent carries no extras; PaymentActivity gets the chosen tier and the month count
        // only through the bean stored in PackageDataStore.
        val intent = Intent(this@PackageActivity, PaymentActivity::class.java)
        bean.buyMonth = buyMonth
        PackageDataStore.setPriceBean(bean)
        startActivity(intent)
    }

    // 类型6以外的套餐需先向服务端校验已购套餐再跳转支付
    private fun checkAndBuy(buyMonth: Int, bean: PackagePriceBean) {
        // Type 6 tiers go straight to payment; every other type is checked first with the server.
        if (bean.type != 6) {
            // The request is made with a fixed comma-separated scope list, and the answer arrives
            // in the observer below.
            AuthApiClient.getInstance().createApi(SalesService::class.java).checkBuyPackage("business,ad,review,operation")
                    .u(io.reactivex.x.a.b())
                    .l(io.reactivex.t.b.a.a())
                    .a(object : ApiObserver<BuyPackageCheckBean>() {
                        override fun onSuccess(checkResult: BuyPackageCheckBean) {
                            // Payment opens only when the server reports a package and its level
                            // is 0 or equals this tier's level. Example: tier level 3 with server
                            // level 3 or 0 proceeds; server level 2 shows the toast.
                            if (checkResult.hasOrderlyPackage && (checkResult.packageLevel == bean.level || checkResult.packageLevel == 0)) {
                                openPayment(buyMonth, bean)
                            } else {
                                Toast.makeText(activityContext, getString(R.string.please_sure_entering_package), Toast.LENGTH_SHORT).show()
                            }
                        }

                        override fun onError(e: Throwable) {
                            // A failed check shows the error message and does not open payment.
                            Toast.makeText(activityContext, e.message, Toast.LENGTH_SHORT).show()
                        }
                    })
        } else {
            openPayment(buyMonth, bean)
        }
    }

}
