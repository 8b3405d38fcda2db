/*
 * Shows one monitored competitor listing passed in the intent under "competitor_bean". initData
 * fills the header, points the current account's localShopId at the listing's shop, and sets up a
 * two-page pager holding a seller list and a history fragment. Switching tabs calls
 * loadCurrentFragment, which refreshes a page only when it is missing from addedFragments. The
 * toolbar delete icon opens a confirm dialog whose positive button asks the view model to remove
 * the competitor. The removeResult observer then closes the dialog, posts a RefreshEvent and
 * finishes.
 */
package com.garrotec.app.module.competitoralert.detail

import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.databinding.LayoutCompetitorDetailActivityBinding
import com.garrotec.app.module.competitoralert.CompetitorBean
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels
import com.garrotec.app.util.DeviceUtils as ScreenUtils
import com.google.android.material.tabs.TabLayout
import app.base.PageFragmentAdapter
import app.base.RxEventBus
import app.competitor.history.CompetitorHistoryFragment
import app.competitor.history.CompetitorHistoryViewModel
import app.competitor.history.CompetitorSellerListFragment
import dialog.DialogBuilder
import app.event.RefreshEvent
import app.marketplace2.Marketplace
import app.chart.TabStyler

// 竞品监控详情
class CompetitorDetailActivity : BaseCoreActivity<LayoutCompetitorDetailActivityBinding>() {

    /**
     * Set from the intent in initData; the delete confirm action reads its id.
     */
    lateinit var mCompetitorBean: CompetitorBean
    // 标签下标
    private var tabIndex = 0
    /**
     * Created in initData; its removeResult decides when the screen closes after a delete.
     */
    lateinit var viewModel: CompetitorHistoryViewModel
    /**
     * Built on the first delete tap and reused afterwards; the removeResult observer dismisses it.
     */
    lateinit var mDelDialog: AlertDialog
    lateinit var mSellerFragment: CompetitorSellerListFragment
    lateinit var mHistoryFragment: CompetitorHistoryFragment

    /**
     * Fragments already registered or refreshed; loadCurrentFragment skips any page found in this
     * list.
     */
    private val addedFragments = arrayListOf<Fragment>()
    /**
     * Marketplace id of the competitor's shop, taken in initData; empty until then and only
     * writable inside this class.
     */
    var marketplaceId: String = ""
        private set

    override fun initToolbar() {
        super.initToolbar()
        titleView.text = FilterRadioLabels.getLocalizedString(R.string._FOLLOW_LABEL_DIGLOG_DETAIL)
        // The right icon is made visible with the delete image and opens the remove confirmation.
        rightIcon.apply {
            visibility = View.VISIBLE
            setImageResource(R.drawable.icon_del_blue)
        }.setOnClickListener { onDeleteClick() }
    }

    /**
     * Calls recoverShop on the current account, if there is one, after initData overwrote its
     * localShopId.
     */
    override fun onDestroy() {
        super.onDestroy()
        // 恢复shopInfo记录
        UserAccountManager.getCurrentAccount()?.recoverShop()
    }

    override fun initData() {
        // Without the parcel extra the method returns here, so no header, view model or pager is
        // set up.
        mCompetitorBean = intent.getParcelableExtra("competitor_bean") ?: return
        // 设置localShopId
        UserAccountManager.getCurrentAccount()?.localShopId = mCompetitorBean.shopId
        // 信息展示
        mCompetitorBean.setImage(this, binding!!.header.img)
        binding!!.header.action.visibility = View.GONE
        binding!!.header.tvAsin.visibility = View.VISIBLE
        binding!!.header.tvFasin.visibility = View.VISIBLE
        binding!!.header.name.text = mCompetitorBean.title
        binding!!.header.tvAsin.text = mCompetitorBean.getAsinName(this)
        binding!!.header.tvFasin.text = mCompetitorBean.getFasinName(this)
        // The shop found by the competitor's shopId supplies the marketplace id, the region image
        // index and the shop name for the header.
        val shop = UserAccountManager.findShopById(mCompetitorBean.shopId)
        marketplaceId = shop.marketplaceId
        val index = Marketplace.getRegionImageByMarketplace(shop.marketplaceId)
        val name = shop.name
        binding!!.header.tvShopName.apply {
            // Passes the region image index, the shop name and a 12 dp size converted to pixels.
            Ama4sellerUtils.setDrawableSize(this@CompetitorDetailActivity, index, name, this,
                    ScreenUtils.dp2pxFloat(12).toInt())
        }
        binding!!.header.tvSale.apply {
            visibility = View.VISIBLE
            setBackgroundResource(R.drawable.bg_shipment_receiving)
        }.text = mCompetitorBean.getShipType(this)
        binding!!.header.tvSale.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))

        // The observer acts only on true: it dismisses the delete dialog first, posts
        // RefreshEvent, then finishes.
        viewModel = ViewModelProvider.NewInstanceFactory().create(CompetitorHistoryViewModel::class.java).apply {
            removeResult.observe(this@CompetitorDetailActivity, Observer {
                if (it == true) {
                    mDelDialog.dismiss()
                    RxEventBus.postEvent(RefreshEvent())
                    finish()
                }
            })
        }
        // 初始化Fragment
        mHistoryFragment = CompetitorHistoryFragment()
        mSellerFragment = CompetitorSellerListFragment()
        // 设置数据的适配器
        binding!!.apply {
            val adapter = PageFragmentAdapter(supportFragmentManager)
            // 添加后续的Fragment
            val fragments = arrayListOf<Fragment>(mSellerFragment, mHistoryFragment)
            // 设置标题栏
            adapter.setTitles(arrayListOf<CharSequence>().apply {
                // Titles follow the fragment order: index 0 is the seller list and index 1 is the
                // history page.
                add(FilterRadioLabels.getLocalizedString(R.string._FOLLOW_SELLER_LIST))
                add(FilterRadioLabels.getLocalizedString(R.string._FOLLOW_HISTORY_DIALOG_TITLE))
            })
            // Both pages enter addedFragments here, before any tab is selected.
            addedFragments.addAll(fragments)
            adapter.setDatas(fragments)
            mViewPager.adapter = adapter
            // 至少设置预加载的个数以保持所有Fragment的状态
            mViewPager.offscreenPageLimit = fragments.size
            // The listener stores the selected position in tabIndex before loading, because
            // loadCurrentFragment picks the page from it.
            TabStyler.configureTabs(this@CompetitorDetailActivity, mTab, false, true,
                    object : TabStyler.TabSelectedListener {
                        override fun onTabSelected(tab: TabLayout.Tab) {
                            tabIndex = tab.position
                            loadCurrentFragment()
                        }
                    })
            mTab.setupWithViewPager(mViewPager)
        }
    }

    /**
     * 根据页码展示数据
     */
    private fun loadCurrentFragment() {
        // Position 0 maps to the seller list, and any other position maps to the history page.
        if (tabIndex == 0) {
            // The isInitialized check covers calls made before initData created the fragment. Each
            // page is refreshed at most once, because it is recorded right after.
            if (this::mSellerFragment.isInitialized && !addedFragments.contains(mSellerFragment)) {
                mSellerFragment.refreshList()
                addedFragments.add(mSellerFragment)
            }
        } else {
            if (this::mHistoryFragment.isInitialized && !addedFragments.contains(mHistoryFragment)) {
                mHistoryFragment.refreshList()
                addedFragments.add(mHistoryFragment)
            }
        }
    }

    private fun onDeleteClick() {
        // The dialog is created on the first tap, and the same instance is shown on later taps.
        if (!this::mDelDialog.isInitialized) {
            mDelDialog = DialogBuilder(this)
                    .setPositiveButton(getString(R.string.common_comfirm)) { _: DialogInterface, _: Int ->
                        viewModel.removeCompetitor(mCompetitorBean.id)
                    }
                    .setMessage(getString(R.string.competitor_remove_alert))
                    .setNegativeButton(getString(R.string.common_cancel)) { dialog, _ -> dialog!!.dismiss() }
                    .create()
        }
        mDelDialog.show()
    }
}
