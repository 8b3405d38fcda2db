/*
 * Shows the user's current package: its name, validity period or purchase link, the upgrade
 * countdown, a list of quota rows, and counts for marketplaces and secondary users. initData shows
 * a loading view and checks the shared PackageState, then starts two view-model loads and observes
 * their LiveData. The usage result fills the adapter and labels and then hides the loading view,
 * while the countdown result sets only one text. Package-level facts come from PackageState and
 * per-item counts from the loaded list. Taps on the labels open the detail, site info,
 * secondary-user, add-on or plan-selection screens.
 */
package com.garrotec.app.module.newpackage.mypackage

import android.content.Intent
import android.graphics.Paint
import android.view.View
import androidx.core.text.HtmlCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.garrotec.app.R
import app.auth.PackageState
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.databinding.LayoutNewMyPackageBinding
import com.garrotec.app.module.newpackage.mypackage.detail.MyPackageDetailActivity
import com.garrotec.app.module.newpackage.mypackage.secondary.SecondaryUserActivity
import com.garrotec.app.module.newpackage.mypackage.site.SiteInfoActivity
import app.packageusage.PackageQuotaAdapter
import app.packageusage.PackageUsageViewModel
import app.pay.PackageNavigator
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.DateFormatUtils
import com.garrotec.app.util.FilterRadioLabels
import com.garrotec.app.util.DeviceUtils as ScreenUtils

//我的套餐
class NewMyPackageActivity : BaseCoreActivity<LayoutNewMyPackageBinding>() {

    private lateinit var viewModel: PackageUsageViewModel
    private var mIsShowSubs = false
    /**
     * Stays null until the first showLoading inflates binding.loading; after that the same
     * inflated view is reused by toggling its visibility.
     */
    private var mLoading: View?=null
    private lateinit var mAdapter: PackageQuotaAdapter
    /**
     * Both strings are set in bindLabels from the first "marketplaces" item and become "null" when
     * there is no such item, because toString on a null value gives "null"; reading either before
     * bindLabels runs throws.
     */
    private lateinit var siteUsages:String
    private lateinit var mSiteQuota:String

    override fun onPreInit() {
        super.onPreInit()
        mIsShowSubs = intent.getBooleanExtra("show_subs", false)
    }

    override fun initToolbar() {
        super.initToolbar()
        titleView.text = FilterRadioLabels.getLocalizedString(R.string._PROFILE_TAB_MY_PACKAGE)
    }

    override fun initData() {
        showLoading()
        // NewInstanceFactory simply constructs a new view model, so this instance is not held by
        // the activity's ViewModelStore and is rebuilt on every initData.
        viewModel = ViewModelProvider.NewInstanceFactory().create(PackageUsageViewModel::class.java)
        // bindLabels dereferences the current package with !!, so this guard has to run before the
        // observers are registered. If either value is missing, a toast is shown and the loading
        // view is hidden.
        if (PackageState.currentPackage==null || PackageState.packageItemList==null) {
            Ama4sellerUtils.showToast(this, getString(R.string.ad_service_status_abnormal))
            hideLoading()
            // Returning here means the observers and the cancel click are never registered, so
            // this visit shows neither the list nor the countdown.
            return
        }
        // FROM_HTML_MODE_LEGACY turns the markup in the string resource into styled text.
        binding.tvSubsTip.text = HtmlCompat.fromHtml(getString(R.string._PROFILE_MY_PACKAGE_SUBSCRIBE_ALERT_GP), HtmlCompat.FROM_HTML_MODE_LEGACY)
        binding.tvCancelSubs.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        binding.llSubs.visibility = View.GONE
        binding.tvCancelSubs.visibility = View.GONE
        //加载各项Usage数据
        viewModel.loadUserPackageUsages()
        //加载升级倒计时
        viewModel.loadRemainingDay()
        // The loads start before observe is called; this works because LiveData hands its latest
        // value to an observer when it becomes active. Each emission rebuilds the list and labels.
        viewModel.usageData.observe(this, Observer {
            //加载列表
            onPackagesLoaded(it)
        })
        //套餐升级倒计时
        viewModel.remainingDayData.observe(this, androidx.lifecycle.Observer {
            showUpgradeCountdown(it)
        })

        //取消订阅
        binding.tvCancelSubs.setOnClickListener {
            ScreenUtils.openSubscriptionPage("",this)
        }
    }

    /**
     * day is placed directly in front of the localized unit, e.g. "12" plus the day suffix, and
     * the result is shown as the coloured part after the remaining-time label.
     */
    private fun showUpgradeCountdown(day : String){
        //显示套餐倒计时
        binding.tvPackageDay.text = Ama4sellerUtils.buildColoredText(
            this,
            FilterRadioLabels.getLocalizedString(R.string._PACKAGE_UPGRADE_REMAINING_TIME),
            day + FilterRadioLabels.getLocalizedString(R.string._PACKAGE_UPGRADE_DAY),
            R.color.common_3,
            true
        )
    }

    /**
     * Each call creates a new adapter and layout manager, so a later emission replaces the list
     * instead of adding to it; the loading view is hidden only after the labels are bound.
     */
    private fun onPackagesLoaded(packageInfos: ArrayList<NewMyPackageBean>) {
        //显示item数据
        mAdapter = PackageQuotaAdapter(this)
        val manager = LinearLayoutManager(this)
        manager.orientation = LinearLayoutManager.VERTICAL
        // When rvPackage is null, nothing is attached, but updateList and bindLabels still run.
        binding.rvPackage?.let {
            it.layoutManager = manager
            it.adapter = mAdapter
        }
        mAdapter.updateList(packageInfos)
        bindLabels(packageInfos)
        hideLoading()
    }

    private fun bindLabels(item: ArrayList<NewMyPackageBean>) {
        //标题固定字段
        binding.tvLeftLabel1.text = FilterRadioLabels.getLocalizedString(R.string._PROFILE_MY_PACKAGE_PRE_IFO)
        binding.tvLeftLabel2.text = FilterRadioLabels.getLocalizedString(R.string._COMMON_TITLE_MARKETPLACES)
        binding.tvLeftLabel3.text = FilterRadioLabels.getLocalizedString(R.string.Lk_Package_Item_Name_secondary_users)
        binding.tvLeftLabel4.text = FilterRadioLabels.getLocalizedString(R.string._PROFILE_MY_PACKAGE_LINE_USAGE)
        binding.tvRightLabel2.text = FilterRadioLabels.getLocalizedString(R.string.global_detail)
        binding.tvRightLabel3.text = FilterRadioLabels.getLocalizedString(R.string.global_detail)
        binding.tvRightLabel4.text = FilterRadioLabels.getLocalizedString(R.string._PROFILE_MY_PACKAGE_CONTACT_CM_BA)
        binding.tvQuotaLabel.text = FilterRadioLabels.getLocalizedString(R.string._PROFILE_MY_PACKAGE_LINE_NAME)
        binding.tvNumLabel.text = FilterRadioLabels.getLocalizedString(R.string._PROFILE_MY_PACKAGE_LINE_REMAIN) + "/" +
                FilterRadioLabels.getLocalizedString(R.string._PROFILE_MY_PACKAGE_LINE_TOTAL)
        binding.tvPercentLabel.text = FilterRadioLabels.getLocalizedString(R.string._PROFILE_MY_PACKAGE_LINE_REMAIN_PERCENTAGE)


        binding.tvRightLabel2.setOnClickListener { openSiteInfo() }
        binding.tvRightLabel3.setOnClickListener { openSecondaryUsers() }
        binding.tvRightLabel4.setOnClickListener { openPackageTerms() }

        //标题动态字段
        val builder = StringBuilder()
        // Finds the catalogue entry whose id matches the current package's myPackage.id; when none
        // matches, lkKey is null and that null is passed on to getLocalizedStringByKey.
        val lkKey = PackageState.packageItemList?.firstOrNull() { it.id == PackageState.currentPackage!!.myPackage.id}?.lk_key
        // The add-ons suffix is appended only when supplementPackageDetail is non-null and
        // non-empty; a null list and an empty list both give just the base name.
        if (PackageState.currentPackage!!.supplementPackageDetail != null) {//包含add-ons
            if (PackageState.currentPackage!!.supplementPackageDetail.isNotEmpty()) {
                builder.append(FilterRadioLabels.getLocalizedStringByKey(lkKey))
                    .append(getString(R.string.space_empty))
                    .append(FilterRadioLabels.getLocalizedString(R.string._PROFILE_MY_PACKAGE_INCLUDE_ADDONS))
            } else {
                builder.append(FilterRadioLabels.getLocalizedStringByKey(lkKey))
            }
        } else {
            builder.append(FilterRadioLabels.getLocalizedStringByKey(lkKey))
        }
        //如果是试用版
        if (PackageState.currentPackage!!.isTrial()) {
            builder.append(" - ").append(FilterRadioLabels.getLocalizedString(R.string._COMMON_STATE_TRIAL))
        }

        binding.tvPackageName.text = Ama4sellerUtils.buildColoredText(
            this,
            FilterRadioLabels.getLocalizedString(R.string._PACKAGE_REMAIN_DETAIL_NAME),
            builder.toString(),
            R.color.common_3,
            true
        )
        //如果是免费版
        if (PackageState.currentPackage!!.isFree()) {
            binding.tvPackageTime.visibility = View.GONE
            binding.tvPackageDay.visibility = View.GONE
            binding.tvRightLabel1.visibility = View.GONE
            binding.tvRightLabel5.visibility = View.VISIBLE
            binding.tvRightLabel5.text = FilterRadioLabels.getLocalizedString(R.string._PACKAGE_PURCHASE)
            binding.tvRightLabel5.setOnClickListener {
                openPurchase() }
        } else {
            //如果是试用版
            if (PackageState.currentPackage!!.isTrial()) {
                binding.tvRightLabel5.text = FilterRadioLabels.getLocalizedString(R.string._PACKAGE_PURCHASE)
                binding.tvRightLabel5.setOnClickListener {
                    //跳转选择购买套餐
                    openTrialPurchase() }
                binding.tvRightLabel5.visibility = View.VISIBLE
                binding.tvRightLabel1.visibility = View.GONE
            } else {
                binding.tvRightLabel5.visibility = View.GONE
                binding.tvRightLabel1.visibility = View.VISIBLE
                binding.tvRightLabel1.text = FilterRadioLabels.getLocalizedString(R.string.global_detail)
                binding.tvRightLabel1.setOnClickListener { openPackageDetail() }
            }

            //显示套餐时间； startTime endTame 是时间戳 单位秒
            val des: String = String.format(
                getString(R.string.start_to_end),
                DateFormatUtils.formatMinutes((PackageState.currentPackage?.startTime ?: 0) * 1000),
                DateFormatUtils.formatMinutes((PackageState.currentPackage?.endTime ?: 0) * 1000)
            )
            binding.tvPackageTime.text = Ama4sellerUtils.buildColoredText(
                this, FilterRadioLabels.getLocalizedString(R.string._PROFILE_MY_PACKAGE_VALID),
                des, R.color.common_3, true
            )
        }

        //显示已添加site、最多可添加site
        val packageInfo = item.filter { it.itemName == "marketplaces" }.firstOrNull()
        siteUsages = packageInfo?.usage.toString()
        val packageInfo2 = item.filter { it.itemName == "marketplaces" }.firstOrNull()
        mSiteQuota = packageInfo2?.quota.toString()

        // The coloured part is empty here; the number is shown in the separate tvSiteNum view.
        binding.tvSiteLabel.text =
            Ama4sellerUtils.buildColoredText(this, FilterRadioLabels.getLocalizedString(R.string._COMMON_ADD_ITEM_PANEL_ADDED), "", R.color.common_3, true)
        binding.tvSiteNum.text = siteUsages
        // margin is shown as the remaining count and reads "null" when there is no marketplaces
        // item.
        binding.tvLastSiteNum.text = Ama4sellerUtils.buildColoredText(this, FilterRadioLabels.getLocalizedString(R.string._PROFILE_MY_PACKAGE_LINE_REMAIN),
            item.firstOrNull { it.itemName == "marketplaces" }?.margin.toString(), R.color.common_3, true)

        binding.tvStaffLabel.text =
            Ama4sellerUtils.buildColoredText(this, FilterRadioLabels.getLocalizedString(R.string._COMMON_ADD_ITEM_PANEL_ADDED), "", R.color.common_3, true)
        // The secondary-user row follows the same pattern as marketplaces, using the first
        // "secondary_users" item, with "null" shown when it is absent.
        binding.tvStaffNum.text  = item.firstOrNull { it.itemName == "secondary_users" }?.usage.toString()
        binding.tvLastStaffNum.text = Ama4sellerUtils.buildColoredText(this, FilterRadioLabels.getLocalizedString(R.string._PROFILE_MY_PACKAGE_LINE_REMAIN),
            item.firstOrNull { it.itemName == "secondary_users" }?.margin.toString(), R.color.common_3, true)
    }

    //详情
    private fun openPackageDetail(){
        startActivity(Intent(this,MyPackageDetailActivity::class.java))
    }

    //站点信息
    private fun openSiteInfo(){
        val intent = Intent(this,SiteInfoActivity::class.java) //站点信息
        // The site info screen is always opened with "show_how" set to true from here.
        intent.putExtra("show_how",true)
        startActivity(intent)
    }
    //子账户
    private fun openSecondaryUsers(){
        startActivity(Intent(this,SecondaryUserActivity::class.java))
    }
    private fun openPackageTerms(){
        PackageNavigator.openAddOn(this)
    }
    //购买/升级套餐
    private fun openPurchase(){
        PackageNavigator.openPlanSelection(this)
    }
    //购买/升级套餐
    private fun openTrialPurchase(){
        // The trial purchase and the free purchase open the same plan selection.
        PackageNavigator.openPlanSelection(this)
    }

    private fun showLoading() {
        if (mLoading == null) {
            // The first call inflates the stub, which makes the view visible; later calls only
            // show it again.
            mLoading = binding.loading.inflate()
        } else {
            mLoading?.visibility = View.VISIBLE
        }
        // The content stays hidden until hideLoading runs, either on the early return in initData
        // or after the first usage result.
        binding.nsContent.visibility = View.GONE
    }

    private fun hideLoading() {
        // When the loading view was never inflated, only the content visibility changes.
        mLoading?.visibility = View.GONE
        binding.nsContent.visibility = View.VISIBLE
    }


}
