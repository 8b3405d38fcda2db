/*
 * Lets the user choose a main price plan, a one-time add-on or a credits package, and hands the
 * choice to NewPaymentActivity. onPreInit reads the launch extras. initData then shows a loading
 * view, sets PackagePlanHelper.tier, and creates the view model and both adapters. It builds the
 * screen at once if the PackageState maps are already filled; otherwise it calls loadPricing and
 * builds the screen in the oneTimePricingState observer. Four toolbar entries switch through
 * updateToolbar between price tiers (codes 12 and 1), the add-on list (999) and the credits list
 * (9999). The chosen price reaches the payment screen through the shared PackagePlanHelper object,
 * which onDestroy resets.
 */
package com.garrotec.app.pay

import android.content.Intent
import android.graphics.Paint
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager

import app.auth.PackageState
import app.base.PageFragmentAdapter
import app.base.RxEventBus
import app.billing.BillingViewModel
import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.databinding.LayoutBuyAddOnDialogBinding
import com.garrotec.app.databinding.LayoutGpSelectPkBinding
import com.garrotec.app.module.newpackage.CreditsPackageBean
import com.garrotec.app.module.newpackage.PriceBean
import com.garrotec.app.module.newpackage.QueryItem
import com.garrotec.app.module.usercenter.packageinfo.bean.CurrentPackageInfo
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.DateFormatUtils as DateUtils
import com.garrotec.app.util.DeviceUtils
import com.garrotec.app.util.FilterRadioLabels
import com.garrotec.app.util.OnIndexChangedListener
import com.garrotec.app.widget.AdjustableBottomSheetDialog
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson

import currency.CurrencyHelper
import app.event.PaymentDoneEvent
import packageplan.PackagePlanHelper
import pricing.CreditsPackageAdapter
import pricing.PriceListFragment

import io.reactivex.disposables.Disposable

import java.util.Locale

class SelectPackageActivity: BaseCoreActivity<LayoutGpSelectPkBinding>() {

    //是否切换到美元
    private var isDisplayUsd = false

    //tab是否可以滑动
    private var isScrollableTabs = false

    //监听
    private var disposables: Disposable? = null

    //选中position
    private var selectedIndex = 0

    //当前套餐
    private var currentPackage: CurrentPackageInfo? = null


    /**
     * Comes from the "is_new_package_user" extra. refreshPriceDisplay needs it true before the
     * bottom button can lead to payment. The add-on listener shows the box1 message when it is
     * false.
     */
    private var isNewPackageUser = false

    /**
     * Comes from the "is_add_on" extra. When true, setupToolbarAndTips opens on the add-on panel
     * (999), and this takes precedence over isCredit.
     */
    private var isAddOn = false

    /**
     * Stays null until the first showLoading or hideContent call inflates binding.loading. Later
     * calls only change its visibility, so inflate runs once.
     */
    private var loadingView: View? = null

    /**
     * Comes from the "is_credit" extra. When true and isAddOn is false, the screen opens on the
     * credits panel (9999).
     */
    private var isCredit = false

    /**
     * Holds the add-on quantity dialog, so a second selection while it is showing returns early
     * instead of stacking another sheet.
     */
    private var bottomSheet: AdjustableBottomSheetDialog? = null

    /**
     * Created in initData. updateToolbar(999) and setupAddOns use it directly, so both must run
     * after initData has assigned it.
     */
    private lateinit var addOnAdapter: OneTimePackageAdapter

    /**
     * Created in initData. purchaseCredits checks isInitialized before reading its selected
     * package.
     */
    private lateinit var creditAdapter: CreditsPackageAdapter

    /**
     * NewInstanceFactory builds a fresh BillingViewModel on every initData call instead of
     * fetching one from a ViewModelStore.
     */
    private lateinit var viewModel: BillingViewModel

    /**
     * Holds one PriceListFragment per entry of priceList, in the same order as tabTitles, so a
     * ViewPager position indexes all three lists alike.
     */
    private val fragments = ArrayList<Fragment>()

    private val tabTitles: ArrayList<String> = ArrayList()

    /**
     * Holds the main prices of the displayed currency. On each bean, check == 1 marks the selected
     * tab and current == 1 marks the user's own package. The list is also published as
     * PackagePlanHelper.list.
     */
    private var priceList = ArrayList<PriceBean>()

    /**
     * Holds the price shown in the bottom bar and handed over as PackagePlanHelper.price when Next
     * is tapped. It stays an empty PriceBean until selectDefaultPrice or a page change sets it.
     */
    private var selectedPrice = PriceBean()

    /**
     * Read once when the activity is constructed and used as the prefix for bottom-bar and dialog
     * amounts. setupCreditList instead calls CurrencyHelper.getSymbol() each time.
     */
    private var currencySymbol = CurrencyHelper.getSymbol()

    /**
     * Evaluated at construction and false when there is no current account. When true, the bottom
     * button always opens customer service and updateCanBuy(false) is passed to the add-on
     * adapter.
     */
    private val isDotComUser = UserAccountManager.findCurrentAccount()?.userInfo?.isDotComUser() ?: false

    /**
     * Comes from the "position" extra. Any value other than -1 replaces the current package's
     * index in selectDefaultPrice.
     */
    private var initialPosition = -1

    /**
     * Comes from the "month_or_year" extra, default 1. initData copies it into
     * PackagePlanHelper.tier before any price is displayed.
     */
    private var monthOrYear = 1

    /**
     * Cleared and refilled on every creditsPackageResult emission, keeping only entries whose
     * channel and domain match.
     */
    private val creditList = ArrayList<CreditsPackageBean>()

    /**
     * 处理tab每页的布局
     */
    private fun createTabView(bean: PriceBean): View {
        // The view is inflated without a parent and styled at once, so it shows the check and
        // current flags exactly as selectDefaultPrice left them.
        return View.inflate(this, R.layout.layout_gp_pk_type, null).also {
            bindPriceTab(it, bean)
        }
    }

    /**
     * 购买额度
     */
    private fun purchaseCredits() {
        // Does nothing when initData has not yet created the adapter, and also when
        // selectedPackage is null.
        if (!::creditAdapter.isInitialized) {
            return
        }
        creditAdapter.selectedPackage?.let { pkg ->
            PriceBean().apply {
                id = pkg.id
                monthly_price = pkg.amount.toString()
                yearly_price = pkg.amount.toString()
                // A promoted package is labelled with its original credits plus the localized
                // promotion logo in brackets. Any other package shows its credits only.
                name = if (pkg.isOnPromotion()) {
                    "${pkg.originalCredits} ${FilterRadioLabels.getLocalizedString(R.string.tokenpoint_text)}${
                        String.format(getString(R.string.brackets), FilterRadioLabels.getLocalizedStringByKey(pkg.getTip().promotionLogo))}"
                }else{
                    "${pkg.credits} ${FilterRadioLabels.getLocalizedString(R.string.tokenpoint_text)}"
                }
            }.also {
                PackagePlanHelper.price = it
                Ama4sellerUtils.logItemClick("商品探索",
                        "72020", "点击购买_${it.name}")
            }
            // Marks the purchase as credits and passes the package amount as a Float.
            startActivity(Intent(this, NewPaymentActivity::class.java).apply {
                putExtra("is_credits",true)
                putExtra("price", pkg.amount.toFloat())
            })
        }
    }

    private fun hideContent() {
        if (loadingView == null) {
            // On the first call the loading view is inflated rather than hidden. In either case
            // the price pager is hidden while the add-on or credits panel shows.
            loadingView = binding.loading.inflate()
        } else {
            loadingView?.visibility = View.GONE
        }
        binding.clPage.visibility = View.GONE
    }

    private fun setupCreditList(list: List<CreditsPackageBean>) {
        // Both sorts are stable, so promoted packages come first and each group keeps its
        // productId order. For example, B(no promo), A(promo), C(promo) becomes A, B, C by id and
        // then A, C, B.
        list.sortedWith(ProductIdComparator()).sortedWith(PromotionComparator()).let { sorted ->
            val manager = LinearLayoutManager(this)
            manager.orientation = LinearLayoutManager.VERTICAL
            //创建并设置Adapter
            binding.rvCredit?.apply {
                layoutManager = manager
                adapter = creditAdapter
            }
            // addAll copies only references, so the price strings set below are written onto the
            // same bean objects that creditList holds.
            val shouldShow = arrayListOf<CreditsPackageBean>().apply {
                addAll(sorted)
            }
            shouldShow.forEach {
                // For example, symbol "¥" and amount 30 give "¥30".
                it.price = "${CurrencyHelper.getSymbol()}${it.amount}"
            }
            creditAdapter.updateItems(shouldShow)
        }
    }

    /**
     * 处理每页的顶部tab栏
     */
    private fun setupTabLayout(list: List<PriceBean>){
        // Fewer than four tabs share the width in fixed mode. Four or more scroll, and
        // isScrollableTabs must be set before the loop below so bindPriceTab narrows every label.
        if (list.size < 4) {
            binding.tabLayout.tabMode = TabLayout.MODE_FIXED
        } else {
            binding.tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
            isScrollableTabs = true
        }
        // Depends on setupWithViewPager having already created one tab per page; otherwise
        // getTabAt returns null and the !! throws.
        for (index in list.indices) {
            val tabAt = binding.tabLayout.getTabAt(index)
            tabAt!!.customView = createTabView(list[index])
        }
    }

    /**
     * 处理价格套餐
     */
    private fun setupPriceTabs(map: HashMap<String, ArrayList<PriceBean>>) {
        // Keeps only "Main" entries of the USD or CNY list, chosen by isDisplayUsd. A missing
        // currency key gives an empty list.
        priceList = (if (isDisplayUsd) {
            map["USD"]?.filter { it.type == "Main" } ?: ArrayList()
        } else {
            map["CNY"]?.filter { it.type == "Main" } ?: ArrayList()
        }) as ArrayList<PriceBean>
        // The beans come from the PackageState map and may still carry check flags from an earlier
        // pass, so every flag is cleared before the default is chosen.
        priceList.forEach {
            it.check = 0
        }

        // PackagePlanHelper is shared state read by other screens, and onDestroy resets it.
        PackagePlanHelper.list = priceList

        // Must run before the fragments are built, because each fragment receives the beans' check
        // and current values as they are at this moment.
        selectDefaultPrice()

        priceList.forEach {
            // Each fragment gets its bean serialized to a JSON string, so later changes to check
            // on the bean do not reach that fragment's copy.
            fragments.add(PriceListFragment.newInstance(Gson().toJson(it)))
            tabTitles.add(FilterRadioLabels.getLocalizedStringByKey(it.lk_key))
        }
        val pageFragmentAdapter = PageFragmentAdapter(supportFragmentManager)
        pageFragmentAdapter.titles = tabTitles
        pageFragmentAdapter.datas = fragments
        binding.viewPage.adapter = pageFragmentAdapter
        // Setting the limit to the page count keeps every fragment alive, which updateToolbar
        // relies on when it calls refreshAdapter on all of them.
        binding.viewPage.offscreenPageLimit = fragments.size
        binding.tabLayout.setupWithViewPager(binding.viewPage)
        binding.viewPage.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Marks only the new page as checked and restyles every tab, then updates
            // selectedPrice and the bottom bar. For example, selecting page 2 of 4 leaves checks
            // 0, 0, 1, 0.
            override fun onPageSelected(position: Int) {
                // Selects the matching tab so the tab strip follows a swipe.
                binding.tabLayout.getTabAt(position)!!.select()
                for (index in priceList.indices) {
                    priceList[index].check = if (position == index) 1 else 0
                    val tab = binding.tabLayout.getTabAt(index)
                    refreshTabView(tab!!.customView!!, priceList[index])
                }
                setSelectedPrice(priceList[position])
                refreshPriceDisplay()
            }
        })

        //处理每页的tab栏
        setupTabLayout(priceList)
        // Set after the tabs are styled so the pager opens on selectedIndex as chosen by
        // selectDefaultPrice.
        binding.viewPage.currentItem = selectedIndex
        refreshPriceDisplay()
        showContent()
    }

    /**
     * 附加套餐类型
     */
    private fun setupAddOns(map: HashMap<String, ArrayList<PriceBean>>) {
        // Uses the same currency choice as setupPriceTabs but keeps "Add-on" entries. A missing
        // key gives an empty list.
        val list = if (isDisplayUsd) {
            map["USD"]?.filter { it.type == "Add-on" } ?: emptyList()
        } else {
            map["CNY"]?.filter { it.type == "Add-on" } ?: emptyList()
        }
        val manager = LinearLayoutManager(this)
        manager.orientation = LinearLayoutManager.VERTICAL
        //创建并设置Adapter
        binding.rvAdd?.apply {
            layoutManager = manager
            adapter = addOnAdapter
        }
        //处理选择单个套餐
        addOnAdapter.setPackageSelectListener(object : OneTimePackageAdapter.PackageSelectListener {
            // The order of checks matters. A null or free package, or a user who is not a new
            // package user, gets the box1 message before the trial check is reached. Only a paid,
            // non-trial package held by a new package user opens the quantity dialog.
            override fun onSelect(bean: PriceBean) {
                currentPackage.also {
                    if (it == null) {
                        showErrorMessage(FilterRadioLabels.getLocalizedString(R.string.pacakge_home_box1))
                    } else if (it.isFree() || !isNewPackageUser) {
                        showErrorMessage(FilterRadioLabels.getLocalizedString(R.string.pacakge_home_box1))
                    } else if (it.isTrial()) {
                        //试用账号不可购买附加套餐
                        showErrorMessage(FilterRadioLabels.getLocalizedString(R.string.pacakge_home_box3))
                    } else {
                        showAddOnPriceDialog(bean)
                    }
                }
            }
        })
        addOnAdapter.updateItems(list)
    }

    /**
     * 根据当前套餐和首产品，设置默认选中的价格项。
     */
    private fun selectDefaultPrice() {
        // Gives the index of the user's own package in priceList, or -1 when there is no current
        // package or its id is absent.
        var currentPosition = currentPackage?.let { pkg -> priceList.indexOfFirst { it.id == pkg.myPackage.id } } ?: -1
        currentPosition = if (initialPosition != -1) initialPosition else currentPosition
        // Index 0 and -1 both fall through to the default id, 206 for USD and 205 otherwise. At
        // index 0 the first entry is still marked current. For example, current at 0 with ids 201,
        // 205, 207 in CNY marks 201 current and checks 205 at index 1.
        if (currentPosition == -1 || currentPosition == 0) {
            if (currentPosition == 0) {
                priceList[currentPosition].current = 1
            }
            val defaultId = if (isDisplayUsd) 206 else 205
            var position = priceList.indexOfFirst { it.id == defaultId }
            // When the default id is absent, the last entry is checked and selected.
            if (position == -1){
                priceList.last().check = 1
                setSelectedPrice(priceList.last())
            } else if (position < priceList.size) {
                priceList[position].check = 1
                setSelectedPrice(priceList[position])
                selectedIndex = position
            }
        } else if (currentPosition < priceList.size) {
            priceList[currentPosition].current = 1
            priceList[currentPosition].check = 1
            setSelectedPrice(priceList[currentPosition])
            selectedIndex = currentPosition
        }

    }

    /**
     * The opening panel is add-on if isAddOn is set, else credits if isCredit is set, else the
     * tier from monthOrYear. This runs after setupPriceTabs and setupAddOns because updateToolbar
     * uses the fragments and addOnAdapter.
     */
    private fun setupToolbarAndTips(){
        if(isAddOn){
            updateToolbar(999)
        }else if(isCredit){
            updateToolbar(9999)
        }else{
            updateToolbar(PackagePlanHelper.tier)
        }

        // The four entries map to codes 12, 1, 999 and 9999, in toolbar order.
        binding.title.llToolbar1.setOnClickListener {
            updateToolbar(12)
        }
        binding.title.llToolbar2.setOnClickListener {
            updateToolbar(1)
        }
        binding.title.llToolbar3.setOnClickListener {
            updateToolbar(999)
        }
        binding.title.llToolbar4.setOnClickListener {
            updateToolbar(9999)
        }

        FilterRadioLabels.apply {
            //动态插入字符串，使字符串部分文字可点击
            val builder = SpannableStringBuilder(getLocalizedString(R.string.package_home_text1_app))
            builder.append(getString(R.string.space_empty))
            builder.append(getLocalizedString(R.string._COMMON_BUTTON_CONTACT_CM))
            builder.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    Ama4sellerUtils.openCustomerService(this@SelectPackageActivity)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = ContextCompat.getColor(this@SelectPackageActivity, R.color.colorPrimary)
                    ds.isUnderlineText = true
                }
            }, builder.length - getLocalizedString(R.string._COMMON_BUTTON_CONTACT_CM).length, builder.length, 0)
            binding.tvTip.text = builder
            // ClickableSpan receives taps only when the TextView uses LinkMovementMethod.
            binding.tvTip.movementMethod = LinkMovementMethod.getInstance()

            binding.tvCredit.text = getLocalizedString(R.string.tokenpoint_intro2_app)
        }

    }

    private fun refreshTabView(view: View, bean: PriceBean) {
        bindPriceTab(view, bean)
    }

    private fun showLoading(){
        if (loadingView == null) {
            loadingView = binding.loading.inflate()
        } else {
            loadingView?.visibility = View.VISIBLE
        }
        binding.clPage.visibility = View.GONE
    }

    private fun showContent(){
        loadingView?.visibility = View.GONE
        binding.clPage.visibility = View.VISIBLE
    }

    /**
     * Highlights the entry whose code equals type, with black text and a visible underline. Others
     * turn grey, and INVISIBLE keeps their underline's space so the toolbar does not shift.
     */
    private fun updateToolbar(type: Int) {
        binding.title.tvToolbar1.setTextColor(
                ContextCompat.getColor(this, if (type == 12) R.color.black else R.color.common_9)
        )
        binding.title.line1.visibility =
                if (type == 12) View.VISIBLE else View.INVISIBLE

        binding.title.tvToolbar2.setTextColor(
                ContextCompat.getColor(this, if (type == 1) R.color.black else R.color.common_9)
        )
        binding.title.line2.visibility =
                if (type == 1) View.VISIBLE else View.INVISIBLE

        binding.title.tvToolbar3.setTextColor(
                ContextCompat.getColor(this, if (type == 999) R.color.black else R.color.common_9)
        )
        binding.title.line3.visibility =
                if (type == 999) View.VISIBLE else View.INVISIBLE

        binding.title.tvToolbar4.setTextColor(
            ContextCompat.getColor(this, if (type == 9999) R.color.black else R.color.common_9)
        )
        binding.title.line4.visibility =
            if (type == 9999) View.VISIBLE else View.INVISIBLE

        // For 999 or 9999, shows the add-on or credits panel and hides the pager. Any other code
        // becomes the tier, refreshes every fragment and redraws the bottom bar.
        when (type) {
            999 -> {
                addOnAdapter.updateCanBuy(!isDotComUser)
                addOnAdapter.notifyDataSetChanged()
                binding.clAdd.visibility = View.VISIBLE
                binding.clCredit.visibility = View.GONE
                hideContent()
            }
            9999 -> {
                // The tier is forced to 1 while the credits panel is open.
                PackagePlanHelper.tier = 1
                binding.clAdd.visibility = View.GONE
                binding.clCredit.visibility = View.VISIBLE
                if(::viewModel.isInitialized){
                    viewModel.loadUserCredits()
                }
                FilterRadioLabels.apply {
                    // USD users get a contact-support button here; other users get a purchase
                    // button that calls purchaseCredits.
                    if(isDisplayUsd){
                        binding.tvBuyCredit.text = getLocalizedString(R.string._COMMON_BUTTON_CONTACT_CM)
                        binding.tvBuyCredit.setOnClickListener {
                            Ama4sellerUtils.openCustomerService(this@SelectPackageActivity)
                        }
                    }else{
                        binding.tvBuyCredit.text = getLocalizedString(R.string._PACKAGE_PURCHASE_NOW)
                        binding.tvBuyCredit.setOnClickListener {
                            purchaseCredits()
                        }
                    }
                }
                hideContent()
            }
            else -> {
                PackagePlanHelper.tier = type
                // The cast holds because only setupPriceTabs fills fragments, and only with
                // PriceListFragment.
                fragments.forEach { fragment ->
                    (fragment as PriceListFragment).refreshAdapter()
                }
                binding.clAdd.visibility = View.GONE
                binding.clCredit.visibility = View.GONE
                showContent()
                //更新底部栏价格
                refreshPriceDisplay()
            }
        }
    }

    /**
     * 更新底部显示价格
     */
    private fun refreshPriceDisplay() {
        // Payment is offered only with a known package, a non-dot-com new package user and no
        // subscription. A paid package may then only re-buy its own plan; free or trial users may
        // pick any. For example, a paid user selecting another plan sees contact us.
        if (currentPackage != null && !isDotComUser && isNewPackageUser && !currentPackage!!.isSubscription()) {
            if (!currentPackage!!.isFreeOrTrial() && selectedPrice.id != currentPackage!!.myPackage.id) {
                binding.tvNest.text = getString(R.string.pk_contact_us)
                binding.llNest.setOnClickListener {
                    Ama4sellerUtils.openCustomerService(this)
                }
            } else {
                binding.tvNest.text = getString(R.string.global_button_next)
                binding.llNest.setOnClickListener {
                    val intent = Intent(this, NewPaymentActivity::class.java)
                    PackagePlanHelper.price = selectedPrice
                    startActivity(intent)
                }
            }
        } else {
            binding.tvNest.text = getString(R.string.pk_contact_us)
            binding.llNest.setOnClickListener {
                Ama4sellerUtils.openCustomerService(this)
            }
        }

        // Tier 1 shows the monthly price. Any other tier shows the yearly price beside a
        // struck-through twelve months of monthly price; for example, monthly 100 and yearly 1000
        // show 1000 against 1200.
        if (PackagePlanHelper.tier == 1) {
            binding.tvMoney.text = currencySymbol + Ama4sellerUtils.roundToString2(selectedPrice.monthly_price.toDouble())
            binding.tvUnit.text = getString(R.string.per_month)
            binding.tvOldPrice.visibility = View.GONE
            binding.placeholder.visibility = View.VISIBLE
        } else {

            binding.tvMoney.text = currencySymbol + Ama4sellerUtils.roundToString2(selectedPrice.yearly_price.toDouble())
            binding.tvUnit.text = "/" + getString(R.string.year)
            binding.tvOldPrice.visibility = View.VISIBLE
            binding.tvOldPrice.text =
                currencySymbol + Ama4sellerUtils.roundToString2(selectedPrice.monthly_price.toDouble() * 12)
            binding.tvOldPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
            binding.placeholder.visibility = View.GONE
        }
    }

    /**
     * 根据选中和当前套餐状态设置tab的图标、字体和底部按钮
     */
    private fun bindPriceTab(view: View, bean: PriceBean) {
        // The icon depends on current and check together (four cases), and a checked tab is bold
        // black. Only a checked tab changes llNest: it is hidden for ids 201 and 202 and shown
        // otherwise. Tabs are restyled in order, so the checked one decides llNest.
        val typeName = view.findViewById<View>(R.id.type_name) as TextView
        typeName.text = FilterRadioLabels.getLocalizedStringByKey(bean.lk_key)
        if (isScrollableTabs) {
            val layoutParams = typeName.layoutParams
            val metrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(metrics)
            // For example, a 1080 px wide screen gives 240 px per label, so about four and a half
            // tabs fit.
            layoutParams.width = (metrics.widthPixels / 4.5f).toInt()
            typeName.setPadding(0, 0, 0, 0)
            typeName.gravity = Gravity.CENTER_HORIZONTAL
            typeName.layoutParams = layoutParams
        }
        val typeIcon = view.findViewById<View>(R.id.type_icon) as ImageView
        if (bean.current == 1) {
            if (bean.check == 1) {
                typeIcon.setImageResource(R.drawable.icon_check_buy)
                typeName.setTypeface(null, Typeface.BOLD)
                typeName.setTextColor(ContextCompat.getColor(this, R.color.black))
                if (bean.id != 201 && bean.id != 202) {
                    binding.llNest.visibility = View.VISIBLE
                    return
                }
                binding.llNest.visibility = View.GONE
                return
            }
            typeIcon.setImageResource(R.drawable.icon_no_check_buy)
            typeName.setTypeface(null, Typeface.NORMAL)
            typeName.setTextColor(ContextCompat.getColor(this, R.color.common_6))
            return
        }
        if (bean.check == 1) {
            typeIcon.setImageResource(R.drawable.icon_check_no_buy)
            typeName.setTypeface(null, Typeface.BOLD)
            typeName.setTextColor(ContextCompat.getColor(this, R.color.black))
            if (bean.id != 201 && bean.id != 202) {
                binding.llNest.visibility = View.VISIBLE
                return
            }
            binding.llNest.visibility = View.GONE
            return
        }
        typeIcon.setImageResource(R.drawable.icon_no_check_no_buy)
        typeName.setTypeface(null, Typeface.NORMAL)
        typeName.setTextColor(ContextCompat.getColor(this, R.color.common_6))
    }

    override fun onPreInit() {
        super.onPreInit()
        // Runs before initData, which depends on these values. Missing extras default to false, -1
        // and 1.
        isDisplayUsd = intent.getBooleanExtra("is_display_usd",false)
        isNewPackageUser = intent.getBooleanExtra("is_new_package_user",false)
        isAddOn = intent.getBooleanExtra("is_add_on", false)
        isCredit = intent.getBooleanExtra("is_credit", false)
        initialPosition = intent.getIntExtra("position", -1)
        monthOrYear = intent.getIntExtra("month_or_year", 1)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Resets the shared tier, list and price so nothing chosen here is seen by a later
        // opening.
        PackagePlanHelper.apply {
            tier = 1
            list = ArrayList()
            price = null
        }
        // Ends the PaymentDoneEvent subscription so the event bus no longer refers to this
        // activity.
        disposables?.let {
            if(!it.isDisposed){
                it.dispose()
            }
        }
    }

    override fun initData() {
        //显示loading
        showLoading()
        //设置默认tier为传递进来的值
        PackagePlanHelper.tier = monthOrYear
        //viewModel
        viewModel = ViewModelProvider.NewInstanceFactory().create(BillingViewModel::class.java)
        //初始化套餐配置表的adapter
        addOnAdapter = OneTimePackageAdapter(this)
        //初始化套餐点数的adapter
        creditAdapter = CreditsPackageAdapter(this)
        //查询是否获取到套餐配置了
        PackageState.apply {
            // Copies the cached package only when one exists; otherwise the field stays null, and
            // refreshPriceDisplay and the add-on checks treat the user as having no package.
            currentPackage?.let {
                this@SelectPackageActivity.currentPackage = it
            }
            //如果不为空，直接使用
            if(userPackageMap != null && sellerPackageMap != null){
                // With both maps cached, the screen is built at once and only credits are fetched.
                viewModel.loadUserCredits()
                viewModel.loadCreditsPackages()

                setupPriceTabs(userPackageMap!! as HashMap<String, ArrayList<PriceBean>>)
                setupAddOns(sellerPackageMap!! as HashMap<String, ArrayList<PriceBean>>)
                setupToolbarAndTips()
            }else{
                // The oneTimePricingState observer below then builds the screen and reads both
                // maps with !!, so it expects loadPricing to have filled them.
                viewModel.loadPricing()
            }
        }

        //返回
        binding.title.ivBack.setOnClickListener {
            finish()
        }

        //得到数据
        viewModel.oneTimePricingState.observe(this){
            // Builds the same screen as the cached path once pricing arrives, and fetches the
            // credits data too.
            viewModel.loadUserCredits()
            viewModel.loadCreditsPackages()

            PackageState.apply {
                setupPriceTabs(userPackageMap!! as HashMap<String, ArrayList<PriceBean>>)
                setupAddOns(sellerPackageMap!! as HashMap<String, ArrayList<PriceBean>>)
                setupToolbarAndTips()
            }
        }

        viewModel.userCreditsResult.observe(this){creditInfo ->
            creditAdapter.balance = creditInfo!!
        }

        viewModel.loadStateHolder.observe(this) {

        }

        // Keeps packages whose channel is "gp" and whose domain is "com" for USD or "cn"
        // otherwise, comparing lowercase with Locale.ROOT so "GP" and "CN" also match.
        viewModel.creditsPackageResult.observe(this) {
            creditList.clear()
            val target = if (isDisplayUsd) "com" else "cn"
            val all = it!!.filter { item -> item.channel.lowercase(Locale.ROOT) == "gp" && item.domain.lowercase(Locale.ROOT) == target }
            creditList.addAll(all)
            setupCreditList(creditList)
        }

        // Any PaymentDoneEvent closes this screen.
        disposables = RxEventBus.observeEvents(PaymentDoneEvent::class.java).subscribe {
            finish()
        }
    }

    /**
     * The only writer of selectedPrice, which refreshPriceDisplay and the Next button read.
     */
    private fun setSelectedPrice(bean: PriceBean){
        selectedPrice = bean
    }

    /**
     * 必要地方显示错误信息
     */
    private fun showErrorMessage(message: String) {
        // Shows a confirm dialog, and when it reports index 1 the screen switches back to tier 1
        // pricing.
        FilterRadioLabels.apply {
            Ama4sellerUtils.showConfirmDialog(this@SelectPackageActivity,
                    getLocalizedString(R.string._PACKAGE_PURCHASE),
            getLocalizedString(R.string._COMMON_BUTTON_CLOSE),
                    "", message, object : OnIndexChangedListener {
                        override fun onIndexChanged(index: Int) {
                            //跳回定价页
                            if (index == 1) updateToolbar(1)
                        }
                    })
        }
    }

    /**
     * Sorts in ascending productId order. compareValues places null before any value.
     */
    private class ProductIdComparator: Comparator<CreditsPackageBean> {
        override fun compare(o: CreditsPackageBean, o1: CreditsPackageBean): Int {
            return compareValues(o.productId, o1.productId)
        }
    }

    /**
     * The arguments are swapped so promoted packages (true) come before the others (false).
     */
    private class PromotionComparator: Comparator<CreditsPackageBean> {
        override fun compare(o: CreditsPackageBean, o1: CreditsPackageBean): Int {
            return compareValues(o1.isOnPromotion(), o.isOnPromotion())
        }
    }

    /**
     * 显示具体套餐价格
     */
    private fun showAddOnPriceDialog(d: PriceBean) {
        // Returns early when the sheet is already showing, so repeated taps open one dialog.
        if (bottomSheet != null && bottomSheet!!.isShowing) {
            return
        }
        bottomSheet = AdjustableBottomSheetDialog(this)
        val parent = View.inflate(this, R.layout.layout_buy_add_on_dialog, null)
        val c = LayoutBuyAddOnDialogBinding.bind(parent)
        bottomSheet!!.setContentView(parent)
        bottomSheet!!.setPeekHeight(DeviceUtils.dp2pxFloat(450).toInt())

        // bef is the current package's total for the first item's name, or 0 without a package,
        // and one is that item's monthly value. The after-value is bef + num * one; for example,
        // 10 + 3 * 5 gives 25.
        var bef = 0
        PackageState.currentPackage?.let {
            val catory = d.groups?.firstOrNull()?.items?.firstOrNull()?.name ?: ""
            bef = it.getPackageItemAllValue(catory)
        }
        var one = d.groups?.firstOrNull()?.items?.firstOrNull()?.monthly_value ?: 0f
        val key = d.groups?.firstOrNull()?.items?.firstOrNull()?.lk_key
        val key2 = d.groups?.firstOrNull()?.items?.firstOrNull()?.lk_monthly_value

        FilterRadioLabels.apply {
            //设置默认文案
            c.tvBefore.text = Ama4sellerUtils.formatIntegerNullable(bef)
            c.tvName.text = getLocalizedStringByKey(key)+getString(R.string.space_empty)+
                    String.format(getLocalizedStringByKey(key2), Ama4sellerUtils.formatFloat(one))
        }



        // 监听数量的改变
        var num = 1
        // Each quantity change stores num, shows the progress bar and requests a new price, which
        // the observer below fills in.
        c.csNum.setOnValueChangeListener {
            if (::viewModel.isInitialized) {
                num = it
                c.progress.visibility = View.VISIBLE
                val map = HashMap<String, Any>()
                //查询多个
                val item = QueryItem(packageId = d.id, quantity = num)
                map["packageItems"] = listOf(item)
                map["type"] = "NEW"
                viewModel.calculatePrice(map)
            }
        }

        //关闭
        c.ivClose.setOnClickListener {
            if (bottomSheet != null && bottomSheet!!.isShowing) {
                bottomSheet!!.dismiss()
            }
        }

        //确定
        c.confirmAction.setOnClickListener {
            // Ignores confirm while a price request is pending, so the amount sent matches the
            // chosen quantity.
            if (c.progress.visibility == View.VISIBLE) return@setOnClickListener
            if (bottomSheet != null && bottomSheet!!.isShowing) {
                bottomSheet!!.dismiss()
            }

            val intent = Intent(this, NewPaymentActivity::class.java)
            intent.putExtra("quantity", num)
            // Sends the latest calculated amount along with the quantity. The !! requires that at
            // least one calculation has returned.
            intent.putExtra("price", viewModel.priceCalculateResult.value!!.amount)
            PackagePlanHelper.price = d
            startActivity(intent)
        }

        // Requests the price for quantity 1 as soon as the dialog opens.
        if (::viewModel.isInitialized){
            val map = HashMap<String, Any>()
            //查询多个
            val item = QueryItem(packageId = d.id, quantity = num)
            //查询
            map["packageItems"] = listOf(item)
            map["type"] = "NEW"
            viewModel.calculatePrice(map)
            c.progress.visibility = View.VISIBLE
            //查询订阅计算结果
            viewModel.priceCalculateResult.observe(this){
                c.tvNum.text = num.toString()
                c.tvMoney.text = currencySymbol+it.amount
                c.tvAfter.text = Ama4sellerUtils.formatFloat(bef+num*one)
                c.tvDate.text = String.format(getString(R.string.start_to_end), DateUtils.formatLocalDate((it.startTimestamp*1000).toString()).toString(),
                        DateUtils.formatLocalDate((it.endTimestamp*1000).toString()).toString())
                c.progress.visibility = View.GONE
            }
        }
        bottomSheet!!.show()
    }
}
