/*
 * Builds the tabs of an ad-management pager whose page set is fixed by adType at construction:
 * adType 2, 4 and 10 each have their own tab list, and any other value uses a two-page list.
 * getCount and getPageTitle read the same AdTabResources list that getItem's position branches
 * assume, and for adType 4 the list and page 0 also depend on isUsMarketplace. Each page fragment
 * is built once and kept in a public lateinit field, so includeArchived and searchTermType must be
 * set before the pages that read them are first built.
 */
package com.garrotec.app.module.analysis.ad.manager

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.garrotec.app.module.analysis.ad.manager.group.AdGroupFragment
import com.garrotec.app.module.analysis.ad.manager.product.AdNestedTabFragment
import com.garrotec.app.module.analysis.ad.manager.product.AdProductFragment
import com.garrotec.app.module.analysis.ad.manager.target.AdTargetFragment
import com.garrotec.app.module.analysis.ad.manager.term.AdSearchTermFragment
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import adnegative.AdNegativeFragment
import negativekeyword.AdNeKeywordFragment
import ad.placement.AdPlacementTabFragment

/**
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible page reach RESUMED.
 * FragmentPagerAdapter keeps created fragments in the FragmentManager, so getItem is called for a
 * position only when its fragment is not already there.
 */
class AdManagerPagerAdapter(private val context: Context, fm: FragmentManager, private val adType: Int) : FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    /**
     * Each field stays unset until getItem builds its page, and reading it earlier throws
     * UninitializedPropertyAccessException. Several adType branches share fields such as target;
     * this works because adType is fixed per adapter.
     */
    lateinit var group: AdGroupFragment
    lateinit var neTarget: AdNeKeywordFragment
    lateinit var neTwoTypeTarget: AdNegativeFragment
    lateinit var target: AdTargetFragment
    lateinit var product: AdProductFragment
    lateinit var placementContainer: AdPlacementTabFragment
    lateinit var searchTerm: AdSearchTermFragment
    lateinit var productContainer: AdNestedTabFragment

    // 筛选条件字段，用于连带传递
    var includeArchived: Boolean = false
    /**
     * Only the adType 4 branch reads this, when it first builds its pages. Changing it later
     * leaves cached fragments as they are.
     */
    var searchTermType: Int = 6

    /**
     * Compares the current shop's marketplace id with one fixed id, and a missing account, user
     * info or shop gives false. It is evaluated again on every call, so the count, titles and
     * pages agree only while the current shop stays the same.
     */
    private fun isUsMarketplace(): Boolean {
        val account = UserAccountManager.findCurrentAccount()
        return account?.userInfo?.currentShop?.marketplaceId == "ATVPDKIKX0DER"
    }

    override fun getCount(): Int {
        return when(adType){
            2 -> AdTabResources.getSpGroupTabs().size
            4 -> {
                if (isUsMarketplace()) {
                    AdTabResources.getSalesAdTabs().size
                } else {
                    AdTabResources.getCommonProductTabs().size
                }
            }

            10 -> AdTabResources.getAtTargetTabs().size
            else -> AdTabResources.getAtProductTabs().size
        }
    }

    /**
     * The position indexes the same list that getCount sized, and the resource id found there is
     * resolved through context.
     */
    override fun getPageTitle(position: Int): CharSequence? {
        return when(adType){
            2 ->  context.resources.getString(AdTabResources.getSpGroupTabs()[position])
            4 -> {
                if (isUsMarketplace()) {
                    context.resources.getString(AdTabResources.getSalesAdTabs()[position])
                } else {
                    context.resources.getString(AdTabResources.getCommonProductTabs()[position])
                }
            }

            10 -> context.resources.getString(AdTabResources.getAtTargetTabs()[position])
            else -> context.resources.getString(AdTabResources.getAtProductTabs()[position])
        }
    }

    override fun getItem(position: Int): Fragment {
        return when(adType){
            2 -> {
                when (position) {
                    0 -> {
                        // Each branch builds its fragment only on the first request and afterwards
                        // returns the cached instance.
                        if (!::group.isInitialized) {
                            group = AdGroupFragment.createInstance()
                        }
                        group
                    }

                    1 -> {
                        if (!::placementContainer.isInitialized) {
                            placementContainer = AdPlacementTabFragment()
                        }
                        placementContainer
                    }

                    else -> {
                        // Any position other than 0 and 1 lands here, which is the third page of
                        // the group tab list.
                        if (!::neTarget.isInitialized) {
                            neTarget = AdNeKeywordFragment.newInstance(7)
                        }
                        neTarget
                    }
                }
            }

            4 -> {
                when (position) {
                    0 -> {
                        // The marketplace at first build decides page 0: a nested tab container
                        // for the fixed marketplace, otherwise a product page. The other field
                        // stays unset.
                        if (isUsMarketplace()) {
                            // 美区
                            if (!::productContainer.isInitialized) {
                                productContainer = AdNestedTabFragment()
                            }
                            productContainer
                        } else {
                            // 非美区
                            if (!::product.isInitialized) {
                                product = AdProductFragment.newInstance(adType)
                            }
                            product
                        }
                    }
                    1 -> {
                        if (!::target.isInitialized) {
                            target = AdTargetFragment.newInstance(searchTermType)
                        }
                        target
                    }
                    2 -> {
                        if (!::neTwoTypeTarget.isInitialized) {
                            // 根据 searchTermType 决定显示哪种否定目标
                            neTwoTypeTarget = when (searchTermType) {
                                6 ->
                                    AdNegativeFragment.newInstance(true, includeArchived)
                                else -> AdNegativeFragment.newInstance(false, includeArchived)
                            }
                        }
                        neTwoTypeTarget
                    }
                    else -> {
                        if (!::searchTerm.isInitialized) {
                            // 使用传入的 searchTermType
                            searchTerm = AdSearchTermFragment.newInstance(searchTermType)
                        }
                        searchTerm
                    }
                }
            }

            // adType 10 fills the same fields as adType 4 but with fixed arguments 11 and true,
            // ignoring the adapter's filter fields.
            10 -> {
                when (position) {
                    0 -> {
                        if (!::target.isInitialized) {
                            target = AdTargetFragment.newInstance(11)
                        }
                        target
                    }
                    1 -> {
                        if (!::neTwoTypeTarget.isInitialized) {
                            neTwoTypeTarget = AdNegativeFragment.newTargetInstance(true)
                        }
                        neTwoTypeTarget
                    }
                    else -> {
                        if (!::searchTerm.isInitialized) {
                            searchTerm = AdSearchTermFragment.newInstance(11)
                        }
                        searchTerm
                    }
                }
            }

            else -> {
                // For any other adType, position 0 is the product page built with adType, and
                // every other position is the target page built with 5.
                when (position) {
                    0 -> {
                        if (!::product.isInitialized) {
                            product = AdProductFragment.newInstance(adType)
                        }
                        product
                    }
                    else -> {
                        if (!::target.isInitialized) {
                            target = AdTargetFragment.newInstance(5)
                        }
                        target
                    }
                }
            }
        }
    }
}
