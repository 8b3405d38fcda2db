/*
 * Shows the subscription package home screen with five package items (store, operate, review, ad,
 * at_spy), a group bundle and the seller name, all filled in by the presenter through the
 * PackageHomeView callbacks below. A request via mPresenter.getAllPackage() starts loading, and
 * the SwipeRefreshLayout spinner stays on until showGroupPackage or hideLoading turns it off.
 * Purchase and detail clicks do not put data in intent extras: each writes its beans into
 * PackageDataStore just before startActivity, so the next screen reads whatever was stored last.
 * An intent carrying the boolean extra "share" opens the share dialog, whether it arrives at first
 * launch or through onNewIntent.
 */
package com.garrotec.app.module.usercenter.packageinfo

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ScrollView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.garrotec.app.R
import com.garrotec.app.base.BaseCommonActivity
import com.garrotec.app.module.PackageDataStore
import com.garrotec.app.module.affiliate.AffiliateActivity
import com.garrotec.app.module.home.HomeConfig
import com.garrotec.app.module.usercenter.packageinfo.bean.PackagePriceBean
import com.garrotec.app.module.usercenter.packageinfo.bean.PackageRemainBean
import com.garrotec.app.module.usercenter.packageinfo.detail.PackageListActivity
import com.garrotec.app.module.usercenter.packageinfo.group.GroupInfoBean
import com.garrotec.app.module.usercenter.packageinfo.group.GroupPackageActivity
import com.garrotec.app.module.usercenter.packageinfo.single.PackageActivity
import com.garrotec.app.module.usercenter.packageinfo.site.SitePackageInfoActivity
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils as ActivityUtil
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.garrotec.app.widget.PackageItem

/**
 * 订阅首页
 */
class PackageHomeActivity : BaseCommonActivity<PackageHomePresenter>(), PackageHomeView {
    /**
     * Each of these properties runs findViewById on every access instead of caching the view, so
     * it works only after the layout is set and returns null for an id missing from
     * activity_package_home.
     */
    private val mToolbarTitle get() = findViewById<TextView>(R.id.mToolbarTitle)
    private val loading get() = findViewById<SwipeRefreshLayout>(R.id.loading)
    private val scroll_view get() = findViewById<ScrollView>(R.id.scroll_view)
    private val amount_group get() = findViewById<TextView>(R.id.amount_group)
    private val pk_to_seller get() = findViewById<TextView>(R.id.pk_to_seller)
    private val action_buy_group get() = findViewById<TextView>(R.id.action_buy_group)
    private val action_other_seller get() = findViewById<TextView>(R.id.action_other_seller)
    private val pk_store get() = findViewById<PackageItem>(R.id.pk_store)
    private val pk_operate get() = findViewById<PackageItem>(R.id.pk_operate)
    private val pk_review get() = findViewById<PackageItem>(R.id.pk_review)
    private val pk_ad get() = findViewById<PackageItem>(R.id.pk_ad)
    private val pk_at_spy get() = findViewById<PackageItem>(R.id.pk_at_spy)
    /**
     * Passes this activity for both constructor arguments; the presenter is created here, and
     * every later mPresenter call relies on it.
     */
    override fun createPresenter() {
        mPresenter = PackageHomePresenterImpl(this, this)
    }

    override fun setupTitle() {
        super.setupTitle()
        mToolbarTitle.text = getString(R.string.package_title)
    }

    override fun setAtSpyPrice(price: String) {
        pk_at_spy.setPrice(price)
    }

    /**
     * Binds the group purchase button with the latest bean pair, replacing any earlier listener.
     * It also turns the refresh spinner off, so this callback counts as the end of a load.
     */
    override fun showGroupPackage(bean: PackagePriceBean, groupBean: GroupInfoBean) {
        action_buy_group.setOnClickListener {
            // Shows a toast and stops when the user has no currentShop, so nothing is stored and
            // no screen opens.
            val userInfo = UserAccountManager.getUser()!!.userInfo
            if (userInfo?.currentShop == null) {
                Toast.makeText(this, getString(R.string.common_no_shop), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            ActivityUtil.logItemClick("套餐", "34005", "进入_购买组合")
            val intent = Intent(this, GroupPackageActivity::class.java)
            // GroupPackageActivity gets both beans only through PackageDataStore, so they must be
            // stored before startActivity runs.
            PackageDataStore.run {
                setPriceBean(bean)
                setGroupBean(groupBean)
            }
            startActivity(intent)
        }
        loading.isRefreshing = false
    }

    override fun setAdPrice(price: String) {
        pk_ad.setPrice(price)
    }

    /**
     * Hides the remaining-package row when the bean or its currentPackage is null; otherwise it
     * shows the package name, the remaining days and the level, and makes the row's action open
     * PackageListActivity.
     */
    override fun showOperateRemain(bean: PackageRemainBean?) {
        if (bean == null) {
            pk_operate.isPkRemainVisible(false)
            return
        }
        val current = bean.currentPackage
        if (current == null) {
            pk_operate.isPkRemainVisible(false)
        } else {
            pk_operate.isPkRemainVisible(true)
            // The listener keeps the bean from this call, so a later refresh that reaches this
            // branch replaces it with the newer bean.
            pk_operate.getRemainActionView().setOnClickListener {
                ActivityUtil.logItemClick("套餐", "34023", "当前套餐_商品管理")
                val intent = Intent(this, PackageListActivity::class.java)
                PackageDataStore.setPackageListRemain(bean)
                startActivity(intent)
            }
            // The remaining days are filled into R.string.remain_day with String.format; for
            // example, remainingDay 30 is substituted into that resource's placeholder.
            pk_operate.setPkRemain(
                current.getPkName(this),
                String.format(getString(R.string.remain_day), current.remainingDay),
                current.packageLevel
            )
        }
    }

    override fun setOperatePrice(price: String) {
        pk_operate.setPrice(price)
    }

    /**
     * Same hide/show logic as showOperateRemain, applied to the review item and logged with its
     * own click code.
     */
    override fun showReviewRemain(bean: PackageRemainBean?) {
        if (bean == null) {
            pk_review.isPkRemainVisible(false)
            return
        }
        val current = bean.currentPackage
        if (current == null) {
            pk_review.isPkRemainVisible(false)
        } else {
            pk_review.isPkRemainVisible(true)
            pk_review.getRemainActionView().setOnClickListener {
                ActivityUtil.logItemClick("套餐", "34003", "当前套餐_客户管理")
                val intent = Intent(this, PackageListActivity::class.java)
                PackageDataStore.setPackageListRemain(bean)
                startActivity(intent)
            }
            pk_review.setPkRemain(
                current.getPkName(this),
                String.format(getString(R.string.remain_day), current.remainingDay),
                current.packageLevel
            )
        }
    }

    /**
     * Tapping the whole review item opens PackageActivity after the current-shop check. The price
     * list and the remaining bean, or null when there is none, are written to PackageDataStore
     * first.
     */
    override fun bindReviewPurchase(beans: ArrayList<PackagePriceBean>, bean: PackageRemainBean?) {
        pk_review.setOnClickListener {
            val userInfo = UserAccountManager.getUser()!!.userInfo
            if (userInfo?.currentShop == null) {
                Toast.makeText(this, getString(R.string.common_no_shop), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            ActivityUtil.logItemClick("套餐", "34008", "进入_购买评论")
            val intent = Intent(this, PackageActivity::class.java)
            PackageDataStore.run {
                setPriceList(beans)
                if (bean != null) {
                    setPackageRemain(bean)
                } else {
                    setPackageRemain(null)
                }
            }
            startActivity(intent)
        }
    }

    /**
     * Same pattern for the ad item: a null bean or null currentPackage hides the row, and
     * otherwise the row's action stores the bean for PackageListActivity.
     */
    override fun showAdRemain(bean: PackageRemainBean?) {
        if (bean == null) {
            pk_ad.isPkRemainVisible(false)
            return
        }
        val current = bean.currentPackage
        if (current == null) {
            pk_ad.isPkRemainVisible(false)
        } else {
            pk_ad.isPkRemainVisible(true)
            pk_ad.getRemainActionView().setOnClickListener {
                ActivityUtil.logItemClick("套餐", "34002", "当前套餐_广告分析")
                val intent = Intent(this, PackageListActivity::class.java)
                PackageDataStore.setPackageListRemain(bean)
                startActivity(intent)
            }
            pk_ad.setPkRemain(
                current.getPkName(this),
                String.format(getString(R.string.remain_day), current.remainingDay),
                current.packageLevel
            )
        }
    }

    override fun setStorePrice(price: String) {
        pk_store.setPrice(price)
    }

    /**
     * Order matters here: the package request starts before the user lookup, so it is sent even
     * when there is no user. With no user the method returns at once, which leaves the
     * other-seller button and the pull-to-refresh listener unbound and skips the share check at
     * the end.
     */
    override fun init() {
        try {
            mPresenter.getAllPackage()
            val user = UserAccountManager.getUser()
                ?: return
            pk_to_seller.text = user.userInfo.seller.sellerName
            // HomeConfig.IS_VERSION_US_ES_IT hides the entry to SitePackageInfoActivity; any other
            // value shows it.
            if (HomeConfig.IS_VERSION_US_ES_IT) {
                action_other_seller.visibility = View.GONE
            } else {
                action_other_seller.visibility = View.VISIBLE
            }
            action_other_seller.setOnClickListener {
                startActivity(Intent(this, SitePackageInfoActivity::class.java))
            }
            // The spinner is turned on by hand because the first load is not started by a swipe; a
            // swipe later calls getAllPackage again.
            loading.isRefreshing = true
            loading.setOnRefreshListener {
                mPresenter.getAllPackage()
            }
        } catch (e: Exception) {
            loading.isRefreshing = false
        }
        if (intent?.getBooleanExtra("share", false) == true) {
            showShareDialog()
        }
    }

    /**
     * Store-item version of the remaining-package binding; PackageListActivity reads the bean from
     * PackageDataStore, not from the intent.
     */
    override fun showStoreRemain(bean: PackageRemainBean?) {
        if (bean == null) {
            pk_store.isPkRemainVisible(false)
            return
        }
        val current = bean.currentPackage
        if (current == null) {
            pk_store.isPkRemainVisible(false)
        } else {
            pk_store.isPkRemainVisible(true)
            pk_store.getRemainActionView().setOnClickListener {
                ActivityUtil.logItemClick("套餐", "34001", "当前套餐_店铺分析")
                val intent = Intent(this, PackageListActivity::class.java)
                PackageDataStore.setPackageListRemain(bean)
                startActivity(intent)
            }
            pk_store.setPkRemain(
                current.getPkName(this),
                String.format(getString(R.string.remain_day), current.remainingDay),
                current.packageLevel
            )
        }
    }

    /**
     * The presenter uses this to stop the spinner when the group callback will not arrive.
     */
    override fun hideLoading() {
        loading.isRefreshing = false
    }

    override fun setGroupAmount(price: String) {
        amount_group.text = price
    }

    /**
     * Runs when an existing instance receives a new intent. It can show the share dialog, scrolls
     * back to the top and reloads every package with the spinner on. Exceptions are caught and
     * ignored here.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        try {
            if (intent?.getBooleanExtra("share", false) == true) {
                showShareDialog()
            }
            // Posting puts the scroll after the views currently queued for layout, so fullScroll
            // measures the content at its settled height.
            scroll_view.post {
                scroll_view.fullScroll(ScrollView.FOCUS_UP)
            }
            mPresenter.getAllPackage()
            loading.isRefreshing = true
        } catch (e: Exception) {
        }
    }

    /**
     * at_spy-item version of the remaining-package binding, logged with its own click code.
     */
    override fun showAtSpyRemain(bean: PackageRemainBean?) {
        if (bean == null) {
            pk_at_spy.isPkRemainVisible(false)
            return
        }
        val current = bean.currentPackage
        if (current == null) {
            pk_at_spy.isPkRemainVisible(false)
        } else {
            pk_at_spy.isPkRemainVisible(true)
            pk_at_spy.getRemainActionView().setOnClickListener {
                ActivityUtil.logItemClick("套餐", "34027", "当前套餐_Tacker")
                val intent = Intent(this, PackageListActivity::class.java)
                PackageDataStore.setPackageListRemain(bean)
                startActivity(intent)
            }
            pk_at_spy.setPkRemain(
                current.getPkName(this),
                String.format(getString(R.string.remain_day), current.remainingDay),
                current.packageLevel
            )
        }
    }

    /**
     * Operate-item purchase binding: the shop check comes first, then the price list and remaining
     * bean go into PackageDataStore for PackageActivity.
     */
    override fun bindOperatePurchase(beans: ArrayList<PackagePriceBean>, bean: PackageRemainBean?) {
        pk_operate.setOnClickListener {
            val userInfo = UserAccountManager.getUser()!!.userInfo
            if (userInfo?.currentShop == null) {
                Toast.makeText(this, getString(R.string.common_no_shop), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            ActivityUtil.logItemClick("套餐", "34022", "进入_购买商品管理")
            val intent = Intent(this, PackageActivity::class.java)
            PackageDataStore.run {
                setPriceList(beans)
                if (bean != null) {
                    setPackageRemain(bean)
                } else {
                    setPackageRemain(null)
                }
            }
            startActivity(intent)
        }
    }

    /**
     * Unlike the other purchase bindings, this one makes no current-shop check before storing the
     * beans and opening PackageActivity.
     */
    override fun bindAtSpyPurchase(beans: ArrayList<PackagePriceBean>, bean: PackageRemainBean?) {
        pk_at_spy.setOnClickListener {
            ActivityUtil.logItemClick("套餐", "34026", "进入_购买Tacker")
            val intent = Intent(this, PackageActivity::class.java)
            PackageDataStore.run {
                setPriceList(beans)
                if (bean != null) {
                    setPackageRemain(bean)
                } else {
                    setPackageRemain(null)
                }
            }
            startActivity(intent)
        }
    }

    override fun setReviewPrice(price: String) {
        pk_review.setPrice(price)
    }

    /**
     * Ad-item purchase binding; same shop check and same PackageDataStore hand-off as the other
     * items.
     */
    override fun bindAdPurchase(beans: ArrayList<PackagePriceBean>, bean: PackageRemainBean?) {
        pk_ad.setOnClickListener {
            val userInfo = UserAccountManager.getUser()!!.userInfo
            if (userInfo?.currentShop == null) {
                Toast.makeText(this, getString(R.string.common_no_shop), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            ActivityUtil.logItemClick("套餐", "34007", "进入_购买广告")
            val intent = Intent(this, PackageActivity::class.java)
            PackageDataStore.run {
                setPriceList(beans)
                if (bean != null) {
                    setPackageRemain(bean)
                } else {
                    setPackageRemain(null)
                }
            }
            startActivity(intent)
        }
    }

    /**
     * Store-item purchase binding; the last listener set here replaces earlier ones, so the beans
     * from the most recent load are what get stored.
     */
    override fun bindStorePurchase(beans: ArrayList<PackagePriceBean>, bean: PackageRemainBean?) {
        pk_store.setOnClickListener {
            val userInfo = UserAccountManager.getUser()!!.userInfo
            if (userInfo?.currentShop == null) {
                Toast.makeText(this, getString(R.string.common_no_shop), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            ActivityUtil.logItemClick("套餐", "34006", "进入_购买店铺分析")
            val intent = Intent(this, PackageActivity::class.java)
            PackageDataStore.run {
                setPriceList(beans)
                if (bean != null) {
                    setPackageRemain(bean)
                } else {
                    setPackageRemain(null)
                }
            }
            startActivity(intent)
        }
    }

    /**
     * Assigned again each time showShareDialog runs and read only from the dialog's own button
     * listener, after that assignment. Reading it before the first call would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var mShareDialog: AlertDialog
    private fun showShareDialog() {
        // The view is inflated with a null parent, so MaterialAlertDialogBuilder supplies its
        // container.
        val dialogView = View.inflate(this, R.layout.dialog_share_app, null)
        mShareDialog = MaterialAlertDialogBuilder(this)
            .setView(dialogView)
            .create()
        // The window background is made transparent so only the inflated layout's own background
        // is visible around the content.
        mShareDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Opens AffiliateActivity without dismissing the dialog, so the dialog is still showing
        // when the user returns.
        dialogView.findViewById<MaterialButton>(R.id.share_now).setOnClickListener {
            ActivityUtil.logItemClick("套餐", "34021", "购买_分享")
            startActivity(Intent(this, AffiliateActivity::class.java))
        }
        dialogView.findViewById<MaterialButton>(R.id.next_time).setOnClickListener {
            mShareDialog.dismiss()
        }
        mShareDialog.show()
    }
    /**
     * This id is the layout that holds every view found by the findViewById properties above.
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_package_home
    }

    override fun onPrepareData() {
    }
}
