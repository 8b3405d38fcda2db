/*
 * Runs the screen for adding rank-tracked keywords to one product. Launch extras set the header
 * mode and decide whether a second AI-suggestion page exists. bindKeywordHeader supplies the
 * keyword id and wires the add button, which sends the current page's keywords through the view
 * model. A status of 2 or 3 from the view model resets both pages and returns to the first. The
 * fragments list records which pages have already been refreshed, so clearing it makes them
 * reload.
 */
package com.garrotec.app.module.analysis.keywordrank.detail.manager

import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.base.PageFragmentAdapter
import app.base.RxEventBus
import app.chart.TabStyler
import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.databinding.LayoutKeywordRankAddBinding
import com.garrotec.app.module.analysis.keywordrank.bean.KeyWordBean
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels
import com.google.android.material.tabs.TabLayout
import app.event.KeywordRefreshEvent
import app.event.ShowKeywordListEvent
import keyword.add.AddKeywordFragment
import keyword.add.KeywordAddFragment
import trackedkeyword.KeywordRankViewModel

class ManagerKeywordActivity : BaseCoreActivity<LayoutKeywordRankAddBinding>() {

    /**
     * Created in initData; its status LiveData drives onSubmitResult.
     */
    private lateinit var viewModel: KeywordRankViewModel
    private var inputFragment: AddKeywordFragment? = null
    private var aiFragment: KeywordAddFragment? = null

    /**
     * Position of the selected tab: 0 is the typed-input page and 1 is the AI page, which exists
     * only when keywordType is 0.
     */
    private var tabIndex: Int = 0

    private var keywordType: Int = 0
    /**
     * Set only by bindKeywordHeader, so a submission made before the header is bound sends 0.
     */
    private var keywordId: Long = 0
    /**
     * Header mode from the launch extra; the ASIN line shows only when this equals "asin".
     */
    private var type = "parentAsin"
    /**
     * Serves as a refresh-once record: refreshCurrentFragment refreshes a page only while that
     * page is absent from this list.
     */
    private val fragments = ArrayList<Fragment>()

    companion object {
        private fun onSubmitResult(activity: ManagerKeywordActivity, status: Int?) {
            // Only statuses 2 and 3 reset the screen; any other value, including null, is ignored.
            if (status == 2 || status == 3) {
                // Emptying the list makes the next refreshCurrentFragment reload the page it
                // shows.
                activity.fragments.clear()
                activity.inputFragment?.clearSearchInput()
                RxEventBus.postEvent(ShowKeywordListEvent())
                RxEventBus.postEvent(KeywordRefreshEvent())
                activity.aiFragment?.clearSelection()
                activity.selectPage(0)
            }
        }

        private fun openAmazonDetail(bean: KeyWordBean, activity: ManagerKeywordActivity, view: View) {
            if (!TextUtils.isEmpty(bean.subAsin)) {
                Ama4sellerUtils.logItemClick("关键词排名", "18022", "打开amazon查看详情")
                // The non-null assertion throws if no account is current.
                val account = UserAccountManager.getCurrentAccount()!!
                // 打开指定页面
                val url = account.getAmazonUrl(bean.subAsin)
                Ama4sellerUtils.openUrl(activity, url)
            }
        }

        private fun onAddClicked(activity: ManagerKeywordActivity, view: View) {
            activity.submitKeywords()
        }
    }

    override fun onPreInit() {
        super.onPreInit()
        type = intent?.getStringExtra("type") ?: "parentAsin"
        keywordType = intent?.getIntExtra("keyword_type", 0) ?: 0
    }

    override fun initToolbar() {
        super.initToolbar()
        titleView.text = FilterRadioLabels.getLocalizedString(R.string._KEYWORD_RANK_ADD_KEYWORD)
    }

    override fun initData() {
        viewModel = ViewModelProvider.NewInstanceFactory().create(KeywordRankViewModel::class.java)

        inputFragment = AddKeywordFragment()
        val totalFragments: ArrayList<Fragment> = arrayListOf()
        val pageFragments: ArrayList<Fragment>
        // 只有普通工具显示切换tab
        val adapter = PageFragmentAdapter(supportFragmentManager)
        // With keywordType 0 the pager holds the input and AI pages; any other value keeps only
        // the input page and hides the tab strip.
        if (keywordType == 0) {
            aiFragment = KeywordAddFragment()
            pageFragments = arrayListOf(inputFragment!!, aiFragment!!)
            adapter.titles =
                arrayListOf(
                    FilterRadioLabels.getLocalizedString(R.string._ADVERTISEMENT_CREATE_CAMPAIGN_STEP_PRODUCT_TARGET_INPUT),
                    FilterRadioLabels.getLocalizedString(R.string._KEYWORD_RANK_INTELLIGENCE)
                )
        } else {
            pageFragments = arrayListOf(inputFragment!!)
            adapter.titles = arrayListOf(FilterRadioLabels.getLocalizedString(R.string._ADVERTISEMENT_CREATE_CAMPAIGN_STEP_PRODUCT_TARGET_INPUT))
            binding.page.mTab.visibility = View.GONE
        }
        fragments.addAll(pageFragments)
        adapter.datas = pageFragments
        binding.page.mViewPager.adapter = adapter
        // The limit equals the page count, so neither page is destroyed while the other is shown.
        binding.page.mViewPager.offscreenPageLimit = pageFragments.size
        TabStyler.configureTabs(this, binding.page.mTab, true, true, object : TabStyler.TabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                tabIndex = tab.position
                refreshCurrentFragment()
            }
        })
        binding.page.mTab.setupWithViewPager(binding.page.mViewPager)
        // The activity is the lifecycle owner, so results are delivered only while it is started.
        viewModel.status.observe(this) { onSubmitResult(this, it) }
    }


    fun submitKeywords() {
        // The input page gives a one-element list holding its search text; the AI page gives its
        // chosen keywords, or an empty list when aiFragment is null.
        val keywords = if (tabIndex == 0) {
            // 普通关键词输入
            arrayListOf(inputFragment!!.getSearchText())
        } else {
            // AI推荐关键词
            aiFragment?.getKeywords() ?: ArrayList<String>()
        }
        viewModel.addKeywordRank(keywordId, keywords)
    }


    private fun refreshCurrentFragment() {
        // 重新刷新对应的fragment
        if (tabIndex == 0) {
            // 输入搜索框
            inputFragment?.let {
                if (!fragments.contains(it)) {
                    // 只刷新一次
                    it.refresh()
                    fragments.add(it)
                }
                // Enables the add button only while the search box has text.
                updateAddButtonState(it.hasSearchText, true)
                // On the input page the bottom button stays hidden; it is shown only on the AI
                // page when ad permission is granted.
                binding.tvAdd.visibility = View.GONE
            }
        } else if (tabIndex == 1 && aiFragment != null) {
            // The AI branch runs only when inputFragment is non-null, and it hides that page's
            // keyboard first.
            inputFragment?.let { input ->
                input.hideKeyboard()
                // AI 推荐
                aiFragment?.let {
                    if (!fragments.contains(it)) {
                        // 只刷新一次
                        it.refresh()
                        fragments.add(it)
                    }
                    updateAddButtonState(it.selectionActive, true)
                    binding.tvAdd.visibility =
                        if (it.checkAdPermission()) View.VISIBLE else View.GONE
                }
            }
        }
    }

    /**
     * 更新底部添加按钮状态
     */
    fun updateAddButtonState(isSelected: Boolean, supportAI: Boolean) {
        // isSelected alone sets the button: white text on the primary colour when true, dim text
        // on the divider colour when false.
        binding.tvAdd.isEnabled = isSelected
        if (isSelected) {
            binding.tvAdd.setTextColor(ContextCompat.getColor(this, R.color.white))
            binding.tvAdd.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary))
        } else {
            binding.tvAdd.setTextColor(ContextCompat.getColor(this, R.color.common_3))
            binding.tvAdd.setBackgroundColor(ContextCompat.getColor(this, R.color.segmentation_line))
        }
    }

    fun selectPage(index: Int) {
        // From the AI tab the pager moves to the given page; on tab 0 the index is not used and
        // the current page is refreshed in place.
        if (tabIndex == 1) {
            binding.page.mViewPager.setCurrentItem(index)
        } else (
                refreshCurrentFragment())
    }

    fun clearFragments() {
        // Makes both pages refresh again the next time they are shown.
        fragments.clear()
    }

    fun bindKeywordHeader(bean: KeyWordBean) {
        // A shopId of -1 hides the whole product header.
        binding.header.productHeader.visibility =
            if (bean.shopId == -1) View.GONE else View.VISIBLE
        if (bean.top == 1) {
            binding.header.top.visibility = View.VISIBLE
        } else {
            binding.header.top.visibility = View.GONE
        }
        bean.setImage(this, binding.header.img)
        binding.header.tvSku.visibility = if (bean.skuAsString
                .isNotEmpty()
        ) View.VISIBLE else View.GONE
        binding.header.tvAsin.visibility =
            if (bean.asin.isNotEmpty() && type == "asin") View.VISIBLE else View.GONE
        binding.header.tvFasin.visibility =
            if (bean.parentAsin.isNotEmpty()) View.VISIBLE else View.GONE
        binding.header.tvSku.text = bean.getSkusName(this)
        binding.header.tvAsin.text = bean.getAsinsName(this)
        binding.header.tvFasin.text = bean.getFasinName(this)
        binding.header.name.text = bean.title
        // 跳转到amazon页面
        binding.header.action.setOnClickListener { openAmazonDetail(bean, this, it) }
        // keywordId comes from the bean here, so submitKeywords sends it only after this method
        // has run.
        keywordId = bean.id
        // The add button is wired here and routes through onAddClicked to submitKeywords.
        binding.tvAdd.setOnClickListener { onAddClicked(this, it) }
    }
}
