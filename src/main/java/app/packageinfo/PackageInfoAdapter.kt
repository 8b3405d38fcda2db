/*
 * Shows one row per added seller site: the seller name, up to six marketplace flag icons for the
 * seller's region, and either four package summaries or an authorization button. Rows come from
 * two parallel lists that addSite fills together, so position N in one always pairs with position
 * N in the other. Each bind looks up the seller through the account captured when the adapter is
 * built, then branches on enableAuth. Tapping a package summary stores its bean in the shared
 * PackageState before opening the package list screen. Tapping the auth button passes the seller
 * id and a cancel flag to the listener.
 */
package app.packageinfo

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.auth.PackageState
import app.marketplace2.Marketplace
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutSitePackageItemBinding
import com.garrotec.app.module.usercenter.bean.SiteAccount
import com.garrotec.app.module.usercenter.packageinfo.bean.PackageInfo
import com.garrotec.app.module.usercenter.packageinfo.bean.PackageRemainBean
import com.garrotec.app.module.usercenter.packageinfo.detail.PackageListActivity
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.AccountBean
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import java.util.LinkedList

/**
 * enableAuth is fixed for the adapter's lifetime, so every row takes the same branch in bind.
 */
class PackageInfoAdapter(val mContext: Context, private val enableAuth: Boolean) : RecyclerView.Adapter<PackageInfoAdapter.SiteViewHolder>() {
    /**
     * Runs parallel to sellerList. Each map holds the package responses keyed by type name, which
     * bind reads and casts to PackageInfo.
     */
    private val pkInfoList = ArrayList<HashMap<String, Any>>()
    private val sellerList = LinkedList<SiteAccount>()
    /**
     * Must be set through setListener before any auth button is tapped, because reading an unset
     * lateinit property throws UninitializedPropertyAccessException.
     */
    private lateinit var listener: SiteAccountAuthListener
    private var currentAccount: AccountBean? = null

    init {
        // Read once when the adapter is built. bind dereferences it with !!, so if no current
        // account is found here, every bind throws.
        currentAccount = UserAccountManager.findCurrentAccount()
    }

    override fun getItemCount(): Int {
        return pkInfoList.size
    }

    fun setListener(listener: SiteAccountAuthListener) {
        this.listener = listener
    }

    /**
     * Appends to both lists in one call so their indexes stay aligned. notifyDataSetChanged
     * rebinds every row, not just the new one.
     */
    fun addSite(pkInfo: HashMap<String, Any>, seller: SiteAccount) {
        this.pkInfoList.add(pkInfo)
        this.sellerList.add(seller)
        this.notifyDataSetChanged()
    }

    override fun onBindViewHolder(viewHolder: SiteViewHolder, position: Int) {
        val pkInfo = pkInfoList[position]
        val seller = sellerList[position]
        viewHolder.bind(pkInfo, seller, enableAuth)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SiteViewHolder {
        // attachToRoot is false because RecyclerView adds the holder's view itself. The parent
        // still supplies the layout params.
        val view = LayoutInflater.from(mContext).inflate(R.layout.layout_site_package_item, parent, false)
        return SiteViewHolder(view)
    }

    /**
     * Inner so the holder can read mContext and currentAccount from the adapter.
     */
    inner class SiteViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {

        private val binding = LayoutSitePackageItemBinding.bind(containerView)

        /**
         * Fills the store-package cell. A null bean and a bean with no current package both fall
         * back to the not-on-business text and the default store label.
         */
        private fun bindStorePackage(bean: PackageRemainBean?) {
            if (bean == null) {
                // Holders are recycled, so the listener must be cleared. Otherwise a row reused
                // from a site that had a store package would still open that site's list.
                binding.pkList.storeDetailLayout.setOnClickListener(null)
                binding.pkList.mStoreRemainDay.text = mContext.getString(R.string.pakcage_not_on_business)
                binding.pkList.mStore.text = mContext.getString(R.string.pk_store)
                return
            }
            val currentPackage = bean.getCurrentPackage()
            if (currentPackage == null) {
                binding.pkList.storeDetailLayout.setOnClickListener(null)
                binding.pkList.mStoreRemainDay.text = mContext.getString(R.string.pakcage_not_on_business)
                binding.pkList.mStore.text = mContext.getString(R.string.pk_store)
            } else {
                binding.pkList.storeDetailLayout.setOnClickListener {
                    Ama4sellerUtils.logItemClick("套餐", "34001", "当前套餐_店铺分析")
                    val intent = Intent(mContext, PackageListActivity::class.java)
                    // The intent carries no extras, so the bean goes through the shared
                    // PackageState slot, written just before launch. A later tap on any row
                    // overwrites it.
                    PackageState.packageRemain = bean
                    mContext.startActivity(intent)
                }
                binding.pkList.mStore.text = currentPackage.getRealName()
                // remainingDay fills the placeholder in the remain_day format string. For example,
                // a value of 30 shows 30 in that text.
                binding.pkList.mStoreRemainDay.text = String.format(mContext.getString(R.string.remain_day), currentPackage.remainingDay)
            }
        }

        /**
         * Operation-package counterpart of bindStorePackage, with the same fallback and click flow
         * and its own log event.
         */
        private fun bindOperatePackage(bean: PackageRemainBean?) {
            if (bean == null) {
                binding.pkList.operateDetailLayout.setOnClickListener(null)
                binding.pkList.mOperateRemainDay.text = mContext.getString(R.string.pakcage_not_on_business)
                binding.pkList.mOperate.text = mContext.getString(R.string.listing_manager)
                return
            }
            val currentPackage = bean.getCurrentPackage()
            if (currentPackage == null) {
                binding.pkList.operateDetailLayout.setOnClickListener(null)
                binding.pkList.mOperateRemainDay.text = mContext.getString(R.string.pakcage_not_on_business)
                binding.pkList.mOperate.text = mContext.getString(R.string.listing_manager)
            } else {
                binding.pkList.operateDetailLayout.setOnClickListener {
                    Ama4sellerUtils.logItemClick("套餐", "34023", "当前套餐_商品管理")
                    val intent = Intent(mContext, PackageListActivity::class.java)
                    PackageState.packageRemain = bean
                    mContext.startActivity(intent)
                }
                binding.pkList.mOperate.text = currentPackage.getRealName()
                binding.pkList.mOperateRemainDay.text = String.format(mContext.getString(R.string.remain_day), currentPackage.remainingDay)
            }
        }

        /**
         * Review-package counterpart of bindStorePackage. Here the texts are set before the
         * listener, which changes nothing visible.
         */
        private fun bindReviewPackage(bean: PackageRemainBean?) {
            if (bean == null) {
                binding.pkList.reviewDetailLayout.setOnClickListener(null)
                binding.pkList.mReviewRemainDay.text = mContext.getString(R.string.pakcage_not_on_business)
                binding.pkList.mReview.text = mContext.getString(R.string.pk_review)
                return
            }
            val currentPackage = bean.getCurrentPackage()
            if (currentPackage == null) {
                binding.pkList.reviewDetailLayout.setOnClickListener(null)
                binding.pkList.mReviewRemainDay.text = mContext.getString(R.string.pakcage_not_on_business)
                binding.pkList.mReview.text = mContext.getString(R.string.pk_review)
            } else {
                binding.pkList.mReview.text = currentPackage.getRealName()
                binding.pkList.mReviewRemainDay.text = String.format(mContext.getString(R.string.remain_day), currentPackage.remainingDay)
                binding.pkList.reviewDetailLayout.setOnClickListener {
                    Ama4sellerUtils.logItemClick("套餐", "34003", "当前套餐_客户管理")
                    val intent = Intent(mContext, PackageListActivity::class.java)
                    PackageState.packageRemain = bean
                    mContext.startActivity(intent)
                }
            }
        }

        /**
         * Ad-package counterpart of bindStorePackage, logging its own click event.
         */
        private fun bindAdPackage(bean: PackageRemainBean?) {
            if (bean == null) {
                binding.pkList.adDetailLayout.setOnClickListener(null)
                binding.pkList.mAdRemainDay.text = mContext.getString(R.string.pakcage_not_on_business)
                binding.pkList.mAd.text = mContext.getString(R.string.ad_package)
                return
            }
            val currentPackage = bean.getCurrentPackage()
            if (currentPackage == null) {
                binding.pkList.adDetailLayout.setOnClickListener(null)
                binding.pkList.mAdRemainDay.text = mContext.getString(R.string.pakcage_not_on_business)
                binding.pkList.mAd.text = mContext.getString(R.string.ad_package)
            } else {
                binding.pkList.mAd.text = currentPackage.getRealName()
                binding.pkList.mAdRemainDay.text = String.format(mContext.getString(R.string.remain_day), currentPackage.remainingDay)
                binding.pkList.adDetailLayout.setOnClickListener {
                    Ama4sellerUtils.logItemClick("套餐", "34002", "当前套餐_广告分析")
                    val intent = Intent(mContext, PackageListActivity::class.java)
                    PackageState.packageRemain = bean
                    mContext.startActivity(intent)
                }
            }
        }

        /**
         * Takes the seller record shown in the row from the current account, looked up by the
         * passed seller's id. The passed SiteAccount itself is used only for that id in the auth
         * callback.
         */
        fun bind(pkInfo: HashMap<String, Any>, seller: SiteAccount, enableAuth: Boolean) {
            val userInfoAccount = currentAccount!!.userInfo
            val siteAccount = userInfoAccount.getSeller(seller.id)
            binding.siteSellerName.text = siteAccount.sellerId

            //解析marketplace
            val regionType = siteAccount.regionType
            // The region type decides which marketplaces, and so which flags, the row shows.
            val marketplaceIds: List<Marketplace> = Marketplace.getRegions(regionType, mContext)
            //record the number of country
            when (marketplaceIds.size) {
                // Each branch shows the first N icons and hides the rest, so a recycled row loses
                // the extra flags of its previous seller. For example, three marketplaces leave
                // icons one to three visible and four to six gone.
                0 -> {
                    //隐藏所有站点标志
                    binding.iconOne.visibility = View.GONE
                    binding.iconTwo.visibility = View.GONE
                    binding.iconThree.visibility = View.GONE
                    binding.iconFour.visibility = View.GONE
                    binding.iconFive.visibility = View.GONE
                    binding.iconSix.visibility = View.GONE
                }
                1 -> {

                    //显示1个站点标志
                    binding.iconOne.visibility = View.VISIBLE

                    //隐藏5个站点标志
                    binding.iconTwo.visibility = View.GONE
                    binding.iconThree.visibility = View.GONE
                    binding.iconFour.visibility = View.GONE
                    binding.iconFive.visibility = View.GONE
                    binding.iconSix.visibility = View.GONE
                }
                2 -> {

                    //显示2个站点标志
                    binding.iconOne.visibility = View.VISIBLE
                    binding.iconTwo.visibility = View.VISIBLE

                    //隐藏4个站点标志
                    binding.iconThree.visibility = View.GONE
                    binding.iconFour.visibility = View.GONE
                    binding.iconFive.visibility = View.GONE
                    binding.iconSix.visibility = View.GONE
                }
                3 -> {

                    //显示3个站点标志
                    binding.iconOne.visibility = View.VISIBLE
                    binding.iconTwo.visibility = View.VISIBLE
                    binding.iconThree.visibility = View.VISIBLE

                    //隐藏3个站点标志
                    binding.iconFour.visibility = View.GONE
                    binding.iconFive.visibility = View.GONE
                    binding.iconSix.visibility = View.GONE
                }
                4 -> {

                    //显示4个站点标志
                    binding.iconOne.visibility = View.VISIBLE
                    binding.iconTwo.visibility = View.VISIBLE
                    binding.iconThree.visibility = View.VISIBLE
                    binding.iconFour.visibility = View.VISIBLE

                    //隐藏2个站点标志
                    binding.iconFive.visibility = View.GONE
                    binding.iconSix.visibility = View.GONE
                }
                5 -> {

                    //显示5个站点标志
                    binding.iconOne.visibility = View.VISIBLE
                    binding.iconTwo.visibility = View.VISIBLE
                    binding.iconThree.visibility = View.VISIBLE
                    binding.iconFour.visibility = View.VISIBLE
                    binding.iconFive.visibility = View.VISIBLE

                    //隐藏1个站点标志
                    binding.iconSix.visibility = View.GONE
                }
                6 -> {

                    //显示6个站点标志
                    binding.iconOne.visibility = View.VISIBLE
                    binding.iconTwo.visibility = View.VISIBLE
                    binding.iconThree.visibility = View.VISIBLE
                    binding.iconFour.visibility = View.VISIBLE
                    binding.iconFive.visibility = View.VISIBLE
                    binding.iconSix.visibility = View.VISIBLE
                }
            }
            // Sets each flag image by position. Indexes past five have no icon and match no
            // branch, so they are skipped.
            for (i in marketplaceIds.indices) {
                when (i) {
                    0 -> binding.iconOne.setImageResource(Marketplace.getRegionImageByMarketplace(marketplaceIds[i].marketplaceId))
                    1 -> binding.iconTwo.setImageResource(Marketplace.getRegionImageByMarketplace(marketplaceIds[i].marketplaceId))
                    2 -> binding.iconThree.setImageResource(Marketplace.getRegionImageByMarketplace(marketplaceIds[i].marketplaceId))
                    3 -> binding.iconFour.setImageResource(Marketplace.getRegionImageByMarketplace(marketplaceIds[i].marketplaceId))
                    4 -> binding.iconFive.setImageResource(Marketplace.getRegionImageByMarketplace(marketplaceIds[i].marketplaceId))
                    5 -> binding.iconSix.setImageResource(Marketplace.getRegionImageByMarketplace(marketplaceIds[i].marketplaceId))
                }
            }
            // With auth enabled, the auth button is hidden and the four package cells are filled.
            // Otherwise only the auth button is set up and the package list is hidden.
            if (enableAuth) {
                binding.authAction.visibility = View.GONE
                // Each key must be present and hold a PackageInfo: a missing key throws on !!, and
                // any other type throws ClassCastException. These four keys are the same types the
                // presenter requests.
                val bizPackage = (pkInfo["business"]!!)
                val bizPackageRemainBean = (bizPackage as PackageInfo).remainingUserPackageInfo
                val operatePackage = (pkInfo["operation"]!!)
                val operatePackageRemainBean = (operatePackage as PackageInfo).remainingUserPackageInfo
                val adPackage = (pkInfo["ad"]!!)
                val adPackageRemainBean = (adPackage as PackageInfo).remainingUserPackageInfo
                val reviewPackage = (pkInfo["review"]!!)
                val reviewPackageRemainBean = (reviewPackage as PackageInfo).remainingUserPackageInfo
                // Each remaining-package bean may be null, and the cell binders handle that by
                // showing the not-on-business fallback.
                bindStorePackage(bizPackageRemainBean)
                bindOperatePackage(operatePackageRemainBean)
                bindAdPackage(adPackageRemainBean)
                bindReviewPackage(reviewPackageRemainBean)
            } else {
                // The result of canSwitchShop picks the button text and is also captured for the
                // click. So the listener gets the same state the label showed when the row was
                // bound.
                val cancel = siteAccount.canSwitchShop()
                if (cancel) {
                    binding.authAction.text = mContext.getString(R.string.auth_cancel)
                } else {
                    binding.authAction.text = mContext.getString(R.string.auth_again)
                }
                binding.authAction.setOnClickListener {
                    // The seller id comes from the passed SiteAccount, not from the looked-up
                    // record.
                    listener.handleAuthClick(seller.id, cancel)
                }
                binding.pkList.root.visibility = View.GONE
            }
        }
    }
}
