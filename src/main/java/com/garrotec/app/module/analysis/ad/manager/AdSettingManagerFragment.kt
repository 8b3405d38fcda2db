/*
 * Shows and edits the ad account settings for the current shop: a daily budget cap (no limit, or a
 * typed amount) and an average daily budget option. initViewModel connects the view model's
 * LiveData to the views, subscribes to shop-change events and starts the first load, and
 * setupViews adds input checks and saving. loadData shows the loading overlay, and each of the
 * three observers hides it again when the view model reports settings, an error or a message. Shop
 * changes go both ways over RxBus: a pick in this fragment's dialog posts an event, and events
 * from elsewhere reload the shop label and the settings here.
 */
package com.garrotec.app.module.analysis.ad.manager

import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.garrotec.app.R
import com.garrotec.app.base.BaseBindingFragment3
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.base.RxBus
import com.garrotec.app.databinding.LayoutAdAccountSettingBinding
import com.garrotec.app.module.usercenter.bean.Shop
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.ResourceHelper
import io.reactivex.disposables.Disposable
import app.event.FragmentHolder as ShopChangedEvent2
import app.marketplace2.Marketplace as MarketplaceHelper
import app.shop.switcher.ShopSwitchPopup as ShopSelectDialog
import app.shop.switcher.ShopSelectListener

class AdSettingManagerFragment : BaseBindingFragment3<LayoutAdAccountSettingBinding>() {

    /**
     * Created directly through NewInstanceFactory rather than fetched from a ViewModelStore; the
     * observers below use the fragment as their lifecycle owner.
     */
    private lateinit var viewModel: AdAccountSettingViewModel
    /**
     * Built on first open and rebuilt when another page changes the shop; null until then.
     */
    private var mSimpleDialog: ShopSelectDialog? = null

    /**
     * Subscription taken in initViewModel and disposed in onDestroyView.
     */
    private var shopDisposables: Disposable? = null

    override fun initViewModel() {
        viewModel =
            ViewModelProvider.NewInstanceFactory().create(AdAccountSettingViewModel::class.java)
        viewModel.getAccountSetting()
            .observe(this, Observer<AdAccountSettingBean> { data ->
                mViewBinding.loading.root.visibility = View.GONE
                mViewBinding.llContent.visibility = View.VISIBLE
                // 是否设置预算
                mViewBinding.tvBudget.visibility =
                    if (data.dailyBudget != null) View.VISIBLE else View.GONE
                mViewBinding.llBudget.visibility =
                    if (data.dailyBudget != null) View.VISIBLE else View.GONE
                // The budget controls are filled only when the account has a daily budget;
                // otherwise the tip and the budget row stay hidden and the radio buttons keep
                // their previous state.
                if (data.dailyBudget != null) {
                    if (data.isNotLimit) {
                        mViewBinding.rbNo.isChecked = true
                    } else {
                        mViewBinding.rbBudget.isChecked = true
                        mViewBinding.etBudget.visibility = View.VISIBLE
                        mViewBinding.etBudget.edit.setText(data.dailyBudget?.toString() ?: "0")
                    }
                }
                // 平均预算
                mViewBinding.rb25.isChecked = data.featureFlags.isOptedOutForAverageDailyBudgetIncrease
                mViewBinding.rb100.isChecked = !data.featureFlags.isOptedOutForAverageDailyBudgetIncrease
            })
        // Errors only clear the loading overlay; their text is not displayed.
        viewModel.getError()
            .observe(this, Observer<String> { data ->
                mViewBinding.loading.root.visibility = View.GONE
            })
        viewModel.getMessage()
            .observe(this, Observer<String> { data ->
                mViewBinding.loading.root.visibility = View.GONE
                data.apply { Ama4sellerUtils.showOkDialog(requireContext(), data) }
            })

        // 监听店铺的改变
        shopDisposables = RxBus.listen(ShopChangedEvent2::class.java).subscribe {
            // Skips events posted by this fragment's own dialog, because onShopSelected has
            // already reloaded here; without this check the page would load twice.
            if(it.fragment === this@AdSettingManagerFragment) {
                return@subscribe
            }
            loadCurrentShop()
            // Passing true rebuilds the dialog for the new shop but leaves it hidden.
            showShopDialog(true)
            loadData()
        }

        // 加载当前店铺
        loadCurrentShop()
        // 加载数据
        loadData()
    }

    // 读取当前的店铺
    private fun loadCurrentShop() {
        // With no current account or no shop, the filter label is left as it was.
        UserAccountManager.getCurrentAccount()?.let {
            it.shop?.let { shop ->
                updateFilterLabel(MarketplaceHelper.getRegionImageByMarketplace(shop.marketplaceId), shop.name)
            }
        }
    }

    override fun setupViews() {
        // The currency symbol falls back to "-" when there is no current account.
        mViewBinding.etBudget.init(
            UserAccountManager.getCurrentAccount()?.currencySymbol ?: "-",
            "",
            InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        )
        mViewBinding.etBudget.initEditFilters()
        mViewBinding.etBudget.edit.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val input = mViewBinding.etBudget.edit.text.toString()
                if (TextUtils.isEmpty(input)) {
                    mViewBinding.etBudget.setError(getString(R.string.ad_manager_settings_tip1))
                    setSaveButtonState(false)
                    return
                }

                // Text that does not parse is cleared and then checked as 0.
                val value = try {
                    input.toFloat()
                } catch (e: Exception) {
                    mViewBinding.etBudget.edit.setText("")
                    0.0f
                }
                val market = UserAccountManager.getCurrentAccount()?.userInfo?.currentShop?.marketplaceId?:""
                // checkLimit returns an empty string when the value is accepted; any other text
                // becomes the field error and disables save.
                val error = ExploreProductViewModel.checkLimit(market, "sp_budget", value)
                if (error.isNotEmpty()) {
                    mViewBinding.etBudget.setError(error)
                    setSaveButtonState(false)
                    return
                }
                mViewBinding.etBudget.setError("")
                setSaveButtonState(true)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
        // Choosing the amount option sets the field to its current text again, which fires the
        // watcher above to re-check the value and update the save button; choosing no limit always
        // enables save.
        mViewBinding.rgBudget.setOnCheckedChangeListener { _, id ->
            mViewBinding.etBudget.visibility = if (id == R.id.rb_budget) View.VISIBLE else View.GONE
            if (id == R.id.rb_budget) {
                mViewBinding.etBudget.edit.setText(mViewBinding.etBudget.edit.text.toString())
            } else {
                setSaveButtonState(true)
            }
        }
        mViewBinding.tvBudget.setOnClickListener {
            Ama4sellerUtils.showTipDialog(
                requireContext(),
                ResourceHelper.getString(R.string.ad_manage_account_title1_tip),
                ResourceHelper.getString(R.string.ad_manage_budgetCap),
                ResourceHelper.getString(R.string._COMMON_BUTTON_CLOSE)
            )
        }
        mViewBinding.actionSave.setOnClickListener {
            // The overlay stays up until the view model answers through one of the three
            // observers.
            mViewBinding.loading.root.visibility = View.VISIBLE
            // "-1" is sent as the budget when the no-limit option is selected; otherwise the field
            // text is sent as typed.
            val value =
                if (mViewBinding.rgBudget.checkedRadioButtonId == R.id.rb_budget) {
                    mViewBinding.etBudget.edit.text.toString()
                } else "-1"
            viewModel.saveSetting(
                mViewBinding.rgAdd.checkedRadioButtonId == R.id.rb_25,
                value
            )
        }
        mViewBinding.tvFilter.setOnClickListener {
            showShopDialog(false)
        }
    }


    /**
     * The enabled state and the colours change together, so a disabled button is also shown greyed
     * out.
     */
    private fun setSaveButtonState(enable: Boolean) {
        mViewBinding.actionSave.isEnabled = enable
        if (enable) {
            mViewBinding.actionSave.setBackgroundResource(R.color.colorPrimary)
            mViewBinding.actionSave.setTextColor(
                ContextCompat.getColor(requireContext(), R.color.white)
            )
        } else {
            mViewBinding.actionSave.setBackgroundResource(R.color.segmentation_line)
            mViewBinding.actionSave.setTextColor(
                ContextCompat.getColor(requireContext(), R.color.common_3)
            )
        }
    }

    /**
     * Hides the content behind the loading overlay until the settings observer shows it again.
     */
    override fun loadData() {
        mViewBinding.loading.root.visibility = View.VISIBLE
        mViewBinding.llContent.visibility = View.GONE
        viewModel.loadSetting()
    }

    private fun updateFilterLabel(marketplace: Int, shopName: String) {
        Ama4sellerUtils.setLeftRightDrawable(
            requireContext(),
            marketplace,
            R.drawable.icon_filter_down,
            shopName,
            mViewBinding.tvFilter,
            20
        )
    }

    /**
     * With isExpired false, the cached dialog is reused and shown at the host activity's anchor
     * view if it isn't already showing; this needs the host to be a BaseCoreActivity. With true, a
     * fresh dialog replaces the old one and is not shown.
     */
    private fun showShopDialog(isExpired: Boolean) {
        if (mSimpleDialog == null || isExpired) {
            mSimpleDialog =
                ShopSelectDialog(requireContext(), "ad-manager", true)
            mSimpleDialog?.setListener(
                object : ShopSelectListener {
                    override fun onShopSelected(shop: Shop) {
                        // 切换完公共店庝后需要触发其他页面切换对应的店铺
                        RxBus.post(ShopChangedEvent2(this@AdSettingManagerFragment))
                        // 重新加载店铺
                        loadCurrentShop()
                        // 重新加载数据
                        loadData()
                    }
                })
        }
        // 没展示情况，显示当前页面
        mSimpleDialog?.let {
            if (!it.isShowing && !isExpired) {
                it.refreshSelection()
                it.showAt((activity as BaseCoreActivity<*>).getAnchorView())
            }
        }
    }

    /**
     * Ends the shop-change subscription so that events arriving after the view is gone don't reach
     * this fragment's bindings.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (shopDisposables?.isDisposed == false) {
            shopDisposables?.dispose()
        }
    }
}
