/*
 * Hosts three pages in a ViewPager: two CommentFragment instances created with 0 and 1, and a
 * CommentStatisticsFragment. The first page shown comes from the "position" intent extra. The
 * toolbar button opens ReviewAdjunctionActivity, and a 2007 result refreshes all three pages.
 * After the pages are built, a limit request either shows a warning banner for five seconds and
 * hides the button, or shows the button. It shows the button only when initToolbar has found a
 * current shop.
 */
package com.garrotec.app.module.notification.comment

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.SparseArray
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.garrotec.app.R
import com.garrotec.app.base.BaseAtCoreActivity
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.module.analysis.keywordrank.bean.KeywordTrackedBean
import com.garrotec.app.module.notification.comment.adjunction.ReviewAdjunctionActivity
import com.garrotec.app.module.notification.comment.statistics.CommentStatisticsFragment
import com.garrotec.app.network.BaseObserver as ApiSubscriber
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.api.AnalyticsService
import com.google.android.material.tabs.TabLayout
import com.garrotec.app.util.ResourceHelper as StringResUtils
import com.garrotec.app.util.Ama4sellerUtils as AmazonNavigator
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import android.widget.LinearLayout
import android.widget.TextView

/**
 * 评论界面
 */
class ReviewsActivity : BaseAtCoreActivity() {
    private val mRightBtn get() = findViewById<TextView>(R.id.mRightBtn)
    private val warning get() = findViewById<LinearLayout>(R.id.warning)
    private val warning_content get() = findViewById<TextView>(R.id.warning_content)
    private val mTab get() = findViewById<TabLayout>(R.id.mTab)
    private val view_page get() = findViewById<ViewPager>(R.id.view_page)
    /**
     * Index of the page to open first, read from the "position" extra; defaults to 0.
     */
    private var position = 0
    /**
     * Keys 0 to 2 are page indexes. The adapter's count and items and the casts in
     * onActivityResult all depend on this layout.
     */
    private var fragments = SparseArray<Fragment>()
    //是否有店铺
    private var hasShop = true

    override fun getLayoutId(): Int {
        return R.layout.activity_review
    }

    /**
     * Looks the account up again on every call and may return null.
     */
    private fun getCurrentAccount() = UserAccountManager.findCurrentAccount()

    private fun readIntentExtras() {
        position = intent.getIntExtra("position", 0)
    }

    override fun initToolbar() {
        super.initToolbar()
        getTitleView().text = StringResUtils.getString(R.string.title_review)

        mRightBtn.text = getString(R.string.review_adjunction)
        mRightBtn.visibility = View.VISIBLE
        // Request code 2006 is sent, but onActivityResult checks only the result code.
        mRightBtn.setOnClickListener {
            startActivityForResult(
                Intent(this@ReviewsActivity, ReviewAdjunctionActivity::class.java),
                2006
            )
        }
        // A null account or a missing current shop hides the button. It also clears hasShop so the
        // later limit callback will not show the button again.
        if (getCurrentAccount()?.userInfo?.currentShop == null) {
            mRightBtn.visibility = View.GONE
            hasShop = false
        }
    }

    override fun init() {
        readIntentExtras()
        val commentFragment = CommentFragment.newInstance(0)
        fragments.put(0, commentFragment)
        val QAFragment = CommentFragment.newInstance(1)
        fragments.put(1, QAFragment)
        val statisticsFragment = CommentStatisticsFragment()
        fragments.put(2, statisticsFragment)
        // With this behavior only the visible page's fragment is resumed, and the others stay
        // started.
        val pagerAdapter = object : FragmentPagerAdapter(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            // Titles are indexed like the fragment keys, three for three pages.
            private val titles =
                arrayOf(getString(R.string.shop_statistics), getString(R.string.competition), getString(R.string.statistical_analysis_buyer_review_all))

            override fun getCount(): Int {
                return fragments.size()
            }

            override fun getItem(position: Int): Fragment {
                return fragments[position]
            }

            override fun getPageTitle(position: Int): CharSequence? {
                return titles[position]
            }
        }
        view_page.adapter = pagerAdapter
        // Builds one tab for each adapter page, using the adapter titles.
        mTab.setupWithViewPager(view_page)
        // A limit of 3 covers every page besides the visible one, so no page fragment is destroyed
        // while swiping.
        view_page.offscreenPageLimit = 3
        mTab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            // Only the first two tabs log a click event; the third selects its page without
            // logging.
            override fun onTabSelected(tab: TabLayout.Tab) {
                when (tab.position) {
                   0 -> { AmazonNavigator.logItemClick("类目排名","19012","类目排名_店铺数据") }
                   1 -> { AmazonNavigator.logItemClick("类目排名","19011","类目排名_竞品") }
                }
                view_page.currentItem = tab.position
            }
        })
        view_page.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // The tab and page listeners keep each other in step. Selecting an item that is
                // already selected does not dispatch selection again, so they do not loop. The !!
                // relies on one tab existing for each page.
                mTab.getTabAt(position)!!.select()
            }
        })
        // Runs after both listeners are attached, so the tab follows the starting page.
        view_page.currentItem = position
        // Runs after the views are set up because the response updates the banner and the button.
        checkKeywordLimit()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The request code is ignored. The casts match the types stored at keys 0, 1 and 2 in
        // init.
        if (resultCode == 2007){
            (fragments[0] as CommentFragment).refreshData()
            (fragments[1] as CommentFragment).refreshData()
            (fragments[2] as CommentStatisticsFragment).refreshData()
        }
    }

    /**
     * 5s 隐藏
     */
    fun hideWarningDelayed(){
        // Each call posts its own 5000 ms hide to the main thread; none are cancelled.
        Handler(Looper.getMainLooper()).postDelayed({
            warning.visibility = View.GONE
        },5000)
    }
    /**
     * 检查产品限额
     */
    fun checkKeywordLimit(){
        // With no account or an empty shop, no request is made, and the button keeps the state
        // initToolbar gave it.
        if (getCurrentAccount() == null) return
        if (getCurrentAccount()!!.isEmptyShop()) { return }//没有店铺的情况下
        // The request runs on the io scheduler and is observed on the main thread because
        // onSuccess changes views.
        AuthApiClient.getInstance()
            .createApi(AnalyticsService::class.java)
            .pullReviewRrackedList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ApiSubscriber<KeywordTrackedBean>(){
                override fun onSuccess(t: KeywordTrackedBean) {
                    // On a warning, listingLimit is formatted into the limit text and the banner
                    // hides after five seconds. The add button stays hidden after that.
                    if (t.isWarning()) {
                        warning.visibility = View.VISIBLE
                        warning_content.text = String.format(getString(R.string.limit_asin), t.listingLimit)
                        hideWarningDelayed()
                        mRightBtn.visibility = View.GONE
                    } else {
                        warning.visibility = View.GONE
                        // The hasShop check keeps the button hidden for accounts without a current
                        // shop.
                        if (hasShop) {
                            mRightBtn.visibility = View.VISIBLE
                        }
                    }
                }
                override fun onError(e: Throwable) {
                }
            })
    }

}
