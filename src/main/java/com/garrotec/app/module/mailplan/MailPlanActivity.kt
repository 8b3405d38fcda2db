/*
 * Runs the mail plan screen. It asks BuyerViewModel for the mail plan authorisation, then either
 * shows the no-permission layout or builds a two-page pager with matching tabs: an overview page
 * and a plan list. The pages live in the fragments SparseArray, which only setupViewPager fills;
 * the pager adapter and dispatchTouchEvent both read from it. Choosing a tab moves the pager, and
 * swiping the pager selects the tab. A start with "is_notice" opens the list page.
 */
package com.garrotec.app.module.mailplan

import android.graphics.Rect
import android.util.SparseArray
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.databinding.LayoutMailPlanBinding
import com.garrotec.app.databinding.LayoutStoreMailPlanBinding
import com.garrotec.app.module.notification.buyermessage.BuyerViewModel
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels
import com.google.android.material.tabs.TabLayout
import app.mailplan.MailPlanListFragment
import app.mailplanoverview.MailPlanFragment

class MailPlanActivity : BaseCoreActivity<LayoutMailPlanBinding>() {

    private lateinit var viewModel: BuyerViewModel

    /**
     * Key 0 holds the MailPlanFragment that dispatchTouchEvent casts to, and key 1 holds the list
     * page; the array stays empty until an authorisation type other than NOTHING arrives.
     */
    private val fragments = SparseArray<Fragment>()

    /*是否从通知进入*/
    private var openedFromNotice = false

    override fun onPreInit() {
        super.onPreInit()
        // Read only by setupViewPager, where true opens page 1, the plan list.
        openedFromNotice = intent.getBooleanExtra("is_notice", false)
    }

    override fun initToolbar() {
        super.initToolbar()
        titleView.text = FilterRadioLabels.getLocalizedString(R.string._ASKFORREVIEW_TH_EMAIL_STATUS)
    }

    /**
     * Hides the chart's comment popup when a touch lands outside the chart. Before setupViewPager
     * fills fragments, the cast fails and is caught. Every path passes the event to super once,
     * so hiding never consumes the touch.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        //隐藏评论文本提示框
        try {
            val binding = (fragments[0] as MailPlanFragment).createBinding()
            if ((binding as LayoutStoreMailPlanBinding).summary.mailPlanChart == null) {
                return super.dispatchTouchEvent(ev)
            }
            val rect = Rect()
            ((fragments[0] as MailPlanFragment).createBinding() as LayoutStoreMailPlanBinding).summary.mailPlanChart
                    .getGlobalVisibleRect(rect)
            // rawX and rawY are screen coordinates, the same coordinate space that
            // getGlobalVisibleRect fills.
            if (!rect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                ((fragments[0] as MailPlanFragment).createBinding() as LayoutStoreMailPlanBinding).summary.mailPlanChart.hideComment()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun initData() {
        // NewInstanceFactory makes a plain instance that this activity holds itself, rather than
        // one kept in the activity's ViewModelStore.
        viewModel = ViewModelProvider.NewInstanceFactory().create(BuyerViewModel::class.java)
        viewModel.getMailPlanAuth()
        // LiveData hands its latest value to a new observer, so an answer that arrives before this
        // observe call is still delivered.
        viewModel.authTypeLiveData.observe(this) {
            updateAuthState(it)
        }
        binding.actionFaq.setOnClickListener {
            onFaqClick(it)
        }
    }

    private fun updateAuthState(authType: Int?) {
        // A null type changes nothing, and the layout stays as inflated.
        if (authType != null) {
            if (authType == BuyerViewModel.AuthType.NOTHING.type) {
                //没有权限
                rightMenu.visibility = View.GONE
                binding.mTab.visibility = View.GONE
                binding.mViewPager.visibility = View.GONE

                binding.nothingAuthLayout.visibility = View.VISIBLE
            } else {
                setupViewPager()
            }

        }
    }

    private fun onFaqClick(view: View) {
        Ama4sellerUtils.openBuyerMessageFaq(this)
    }

    private fun setupViewPager() {
        val orderFragment = MailPlanFragment()
        val letterFragment = MailPlanListFragment()
        fragments.put(0, orderFragment)
        fragments.put(1, letterFragment)
        // With this behaviour only the page on screen reaches RESUMED; the other page stops at
        // STARTED.
        binding.mViewPager.adapter = object : FragmentPagerAdapter(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            // Titles are matched by position, so their order must follow the keys of fragments.
            private val titles = arrayOf(getString(R.string.item_tab_all_plan),
                getString(R.string.plan_list))

            override fun getItem(position: Int): Fragment {
                // SparseArray get looks up by key; keys 0 and 1 are the same as the positions
                // because they run without gaps.
                return fragments[position]
            }

            override fun getCount(): Int {
                return fragments.size()
            }

            override fun getPageTitle(position: Int): CharSequence {
                return titles[position]
            }
        }
        binding.mTab.setupWithViewPager(binding.mViewPager)
        //添加页卡切换监听器
        binding.mTab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab!!.position == 0) {
                    // Position 0 logs item code 31004; any other position logs 31003.
                    Ama4sellerUtils.logItemClick("自动索评", "31004", "店铺效果")
                } else {
                    Ama4sellerUtils.logItemClick("自动索评", "31003", "单个计划列表")
                }
                // Choosing a tab that is already selected goes to the empty onTabReselected, so
                // this listener and onPageSelected do not keep calling each other.
                binding.mViewPager.currentItem = (tab.position)
            }

            override fun onTabReselected(p0: TabLayout.Tab?) {
            }

            override fun onTabUnselected(p0: TabLayout.Tab?) {
            }

        })
        binding.mViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(p0: Int) {
            }

            override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {
            }

            override fun onPageSelected(p0: Int) {
                // Keeps the tab in step with a swipe; the tab listener then sets the same item
                // again, which changes nothing.
                binding.mTab.getTabAt(p0)!!.select()
            }

        })
        if (openedFromNotice) {
            // Set after the adapter is attached, so page 1 already exists.
            binding.mViewPager.currentItem = 1
        }
    }
}
