/*
 * Shows a three-page swipeable introduction with a dot indicator and a register button. A
 * FragmentPagerAdapter creates one OnboardingFragment per position, and each fragment picks its
 * image from the position stored in its arguments. A page-change listener then marks the matching
 * dot in indicators. initData adds the dots in page order before attaching the adapter and
 * listener, so list indices line up with page positions. The register button logs a click event
 * and opens PreLoginActivity without finishing this screen.
 */
package com.garrotec.app.module.lanuch

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.databinding.LayoutOnboardingBinding
import com.garrotec.app.module.usercenter.login.pre.PreLoginActivity
import com.garrotec.app.util.Ama4sellerUtils

/**
 *  引导页
 */
class OnBoardingActivity : BaseCoreActivity<LayoutOnboardingBinding>() {

    /**
     *  ViewPager适配器
     */
    private var pagerAdapter: OnBoardingPagerAdapter? = null

    /**
     *  位置标识
     */
    private val indicators = ArrayList<ImageView>()

    /**
     * Passing null instead of savedInstanceState makes the activity start fresh after recreation,
     * so saved fragment and view state are not restored.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // 不恢复之前保存的状态
        super.onCreate(null)
    }

    override fun initData() {
        with(binding) {
            mGoRegister.setOnClickListener {
                Ama4sellerUtils.logItemClick("登录授权状态", "11001", "未登录")
                startActivity(Intent(this@OnBoardingActivity, PreLoginActivity::class.java))
            }
        }

        // 指示器
        indicators.add(binding.mTwoIndicator)
        // Order matters: index 0 must be the first page's dot, because updatePositionIndicator
        // compares list indices with page positions.
        indicators.add(binding.mThreeIndicator)
        indicators.add(binding.mFourIndicator)

        // Create the adapter that will return a fragment for each of the three
        // primary sections of the app.
        pagerAdapter = OnBoardingPagerAdapter(supportFragmentManager)

        // Set up the ViewPager with the sections adapter.
        binding.container.adapter = pagerAdapter
        binding.container.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                // 页面显示的同时进行位置更新
                updatePositionIndicator(position)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    /**
     *  更新位置
     */
    private fun updatePositionIndicator(index: Int) {
        // Marks exactly the dot whose index equals index as read and all others unread. For index
        // 1 the second dot gets read_icon and the first and third un_read_icon. An index outside
        // 0..2 leaves every dot unread.
        indicators.indices.forEach {
            indicators[it].setBackgroundResource(if (it == index) R.drawable.read_icon
            else R.drawable.un_read_icon)
        }
    }

    // 1: 只有当前页面进入 resumed 状态
    inner class OnBoardingPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        /**
         * FragmentPagerAdapter calls this only when no fragment for the position is already
         * attached, so each position gets one fragment carrying its number.
         */
        override fun getItem(position: Int): Fragment = OnboardingFragment.newInstance(position)
        /**
         * Must match the three dots in indicators and the three cases in
         * OnboardingFragment.onCreateView.
         */
        override fun getCount(): Int = 3
    }

    /**
     *  引导页面，按位置显示对应的图片
     */
    class OnboardingFragment : Fragment() {

        companion object OnboardingFragmentFactory {

            /**
             * The position is kept in arguments rather than a field, so it survives when the
             * system recreates the fragment through its no-argument constructor.
             */
            fun newInstance(index: Int): OnboardingFragment = OnboardingFragment().apply {
                arguments = Bundle().apply {
                    putInt("section_number", index)
                }
            }
        }

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
            val rootView = inflater.inflate(R.layout.fragment_onboarding, container, false)
            val imageView = rootView.findViewById(R.id.section_img) as ImageView
            // The value is read back untyped and compared with Int literals; any other value
            // leaves the layout's default image in place.
            when (requireArguments().get("section_number")) {
                0 -> imageView.setImageResource(R.drawable.indicator_2)
                1 -> imageView.setImageResource(R.drawable.indicator_4)
                2 -> imageView.setImageResource(R.drawable.indicator_5)
            }
            return rootView
        }
    }
}
