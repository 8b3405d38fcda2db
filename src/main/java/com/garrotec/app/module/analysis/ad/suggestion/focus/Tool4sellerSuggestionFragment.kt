/*
 * Shows the user's followed ad campaign suggestions in a list, with a campaign-name search box, a
 * filter popup, a quota line and a confirmation dialog for unfollowing. Each reload goes through
 * refresh, which stores the trimmed search text in queryParams and asks the view model for both
 * the package quota and the focus list. LiveData observers then fill the adapter, redraw the quota
 * text and rebind the add button. Follow and unfollow results show a toast, post an event on RxBus
 * and reload. An RxBus subscription made in initView also triggers reloads and is disposed in
 * onDestroyView.
 */
package com.garrotec.app.module.analysis.ad.suggestion.focus

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.garrotec.app.R
import app.base.BaseBindingFragment2
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.base.RxBus
import com.garrotec.app.databinding.LayoutAdSuggestionTool4sellerBinding
import com.garrotec.app.databinding.LayoutWarningDialogBinding
import com.garrotec.app.module.analysis.ad.suggestion.focus.add.AdAddFocusSuggestionActivity
import com.garrotec.app.module.newpackage.mypackage.NewMyPackageBean
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.ResourceHelper
import dialog.DialogBuilder as CustomDialogBuilder
import app.pay.PackageNavigator
import io.reactivex.disposables.Disposable
import explore.CompetitorRecordFragment
import explore.ExploreProductViewModel
import app.shop.select.ShopSelectPopup as FilterPopup
import java.util.HashMap
import app.galralin.AdSuggestionViewModel

class Tool4sellerSuggestionFragment : BaseBindingFragment2<LayoutAdSuggestionTool4sellerBinding>() {

    private lateinit var viewModel: AdSuggestionViewModel
    private lateinit var adapter: AdSuggestionAdapter
    /**
     * Built once in initFilterPopup; nullable so the show path can skip it if it was never made.
     */
    private var filterPopup: FilterPopup? = null
    /**
     * Both dialog fields are created together on the first cancel request and reused afterwards.
     */
    private lateinit var dialog: AlertDialog
    private lateinit var dialogView: View
    private var disposables: Disposable?=null
    /**
     * The "ad_recommendation" package entry from the latest package result; it stays null until
     * that arrives or when no entry matches.
     */
    private var myPackage: NewMyPackageBean?=null
    /**
     * Reused across loads; this class only ever writes the campaignName key.
     */
    private val queryParams = HashMap<String, String>()

    override fun initView() {
        // NewInstanceFactory.create builds a fresh instance each time, not one kept by a
        // ViewModelStore, so each initView run starts with new LiveData.
        viewModel = ViewModelProvider.NewInstanceFactory().create(AdSuggestionViewModel::class.java)
        adapter = AdSuggestionAdapter(requireContext())
        binding.rvList.layoutManager = LinearLayoutManager(requireContext())
        binding.rvList.adapter = adapter

        // Set listener
        adapter.setOnItemClickListener(object : AdSuggestionAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, bean: AdMyFocusSuggestionBean) {
                // The position argument selects the action: 0 or 1 asks for unfollow confirmation,
                // and any other value tries to follow the campaign.
                when (position) {
                    0,1 -> onItemActionClicked(bean)
                    else -> {
                        // A missing package or margin counts as 0. If a tap comes before the
                        // package list has loaded, it shows the upgrade dialog instead of
                        // following.
                        if ((myPackage?.margin ?: 0) == 0) {
                            Ama4sellerUtils.showNewPackageDialogWithContent(requireContext(), getString(R.string.free_limit_order_listing_h))
                        } else if (::viewModel.isInitialized) {
                            viewModel.followCampaign(bean.profileId, bean.campaignId)
                        }
                    }
                }
            }
        })

        initFilterPopup()
        initSearchBox()
        binding.icFilter.tvFilter1.setOnClickListener { onFilterClicked(it) }

        // 监听数据
        viewModel.getFocusList().observe(this, Observer {
            // Stops the spinner that refresh turned on; a new list replaces the adapter's items.
            binding.refreshLoading.isRefreshing = false
            if (::adapter.isInitialized) {
                adapter.setItems(it)
            }
        })
        viewModel.getPackageList().observe(this, Observer {
            myPackage = it.firstOrNull { item ->
                item.itemName == "ad_recommendation"
            }
            if (myPackage != null) {
                val title = ResourceHelper.getText(R.string.AR_FollowCampaign)
                // Fills the slant string resource with usage and quota, for example usage 3 and
                // quota 10, and colours it after the title.
                val msg = String.format(
                    getString(R.string.slant),
                    myPackage?.usage,
                    myPackage?.quota
                )
                binding.tvFocus.text = Ama4sellerUtils.buildColoredText(requireContext(), title, msg, R.color.frequency_high, false)
            } else {
                binding.tvFocus.text = ResourceHelper.getText(R.string.AR_FollowCampaign) + "-"
            }
            // 判断是否还有额度
            if (myPackage != null && myPackage?.quota == 0) {
                binding.tvAdd.text = ResourceHelper.getText(R.string._DIALOG_BUTTON_UPGRADE)
                binding.tvAdd.setOnClickListener {
                    PackageNavigator.openPlanSelection(requireContext())
                }
            } else {
                binding.tvAdd.text = ResourceHelper.getText(R.string.AR_AddFollow)
                binding.tvAdd.setOnClickListener {
                    val intent = Intent(requireContext(), AdAddFocusSuggestionActivity::class.java)
                    // The add screen gets margin as "remaining" and usage, both defaulting to 0
                    // when the package is missing.
                    intent.putExtra("remaining", myPackage?.margin ?: 0)
                    intent.putExtra("usage", myPackage?.usage ?: 0)
                    startActivity(intent)
                }
            }
        })
        viewModel.getFollowResult().observe(this, Observer {
            Ama4sellerUtils.showToast(requireContext(), it)
            // A new ExploreProductViewModel instance is posted only as an event object;
            // subscribers to that type react, and this screen then reloads itself.
            RxBus.post(ExploreProductViewModel())
            refresh()
        })
        viewModel.getCancelFollowResult().observe(this, Observer {
            Ama4sellerUtils.showToast(requireContext(), it)
            RxBus.post(ExploreProductViewModel())
            refresh()
        })

        binding.refreshLoading.setOnRefreshListener { onRefreshRequested() }
        // 默认第一次加载
        refresh()

        // Any CompetitorRecordFragment-typed event on RxBus reloads this list; the event content
        // is ignored.
        disposables = RxBus.listen(CompetitorRecordFragment::class.java)
            .subscribe { t -> refresh() }
    }

    override fun initData() {
        // Only the first filter slot and the search box stay visible.
        binding.icFilter.tvFilter2.visibility = View.GONE
        binding.icFilter.tvFilter3.visibility = View.GONE
        binding.icFilter.llEdit.visibility = View.VISIBLE
    }

    override fun refresh() {
        // The observer on the focus list turns this off again, so a load that never posts leaves
        // the spinner running.
        binding.refreshLoading.isRefreshing = true
        // This call sits outside the isInitialized check below, which guards only the list load.
        viewModel.loadPackage()
        queryParams["campaignName"] = binding.icFilter.etSearch.text?.trim().toString()
        if (::viewModel.isInitialized) {
            viewModel.loadFocusList(queryParams)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposes only a live subscription, so a second onDestroyView does nothing.
        disposables?.takeIf { !it.isDisposed }?.let { it.dispose() }
    }

    // region Helpers

    private fun onRefreshRequested() {
        scrollToTopAndReload()
    }

    private fun scrollToTopAndReload() {
        // The scroll is started before the reload, so the list begins moving back to the top while
        // new data is requested.
        binding.rvList.smoothScrollToPosition(0)
        refresh()
    }

    private fun initSearchBox() {
        binding.icFilter.etSearch.hint =
            ResourceHelper.getText(R.string.global_ad_search1)
        binding.icFilter.etSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                val text = binding.icFilter.etSearch.text
                // Emptying the box, by typing or with the clear icon, reloads at once with an
                // empty name filter. Typing non-blank text only shows the clear icon and waits for
                // the search key.
                if (TextUtils.isEmpty(text?.trim().toString())) {
                    binding.icFilter.ivCancel.visibility = View.GONE
                    onFilterChanged()
                } else {
                    binding.icFilter.ivCancel.visibility = View.VISIBLE
                }
            }

            override fun beforeTextChanged(sequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(sequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
        })
        binding.icFilter.ivCancel.setOnClickListener { onClearSearchClicked(it) }
        binding.icFilter.etSearch.setOnEditorActionListener { v, actionId, event ->
            onSearchEditorAction(v, actionId, event)
        }
    }

    private fun onFilterChanged() {
        scrollToTopAndReload()
    }

    private fun onClearSearchClicked(view: View) {
        // Clearing the text fires afterTextChanged, which does the reload.
        binding.icFilter.etSearch.setText("")
    }

    private fun onSearchEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // The search action always hides the keyboard. Blank text returns false and leaves the
        // list as it is; otherwise the list reloads and the action is consumed.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            val systemService = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            systemService.hideSoftInputFromWindow(binding.icFilter.etSearch.windowToken, 0)
            val text = binding.icFilter.etSearch.text
            if (TextUtils.isEmpty(text?.trim().toString())) {
                return false
            }
            onFilterChanged()
            return true
        }
        return false
    }

    private fun onItemActionClicked(bean: AdMyFocusSuggestionBean) {
        showCancelWarningDialog(bean)
    }

    // endregion

    // region Filter popup

    private fun initFilterPopup() {
        // The callback ignores the sum and content it receives; any selection just scrolls to the
        // top and reloads.
        filterPopup = FilterPopup(requireContext(), "ad-recommendation", 3)
        filterPopup?.setAnchor(binding.icFilter.tvFilter1)
        filterPopup?.setOnFilterListener(object : FilterPopup.OnFilterListener {
            override fun onFilterSelected(sum: String, content: String) {
                onFilterChanged()
            }
        })
    }

    fun onFilterClicked(view: View) {
        showFilterPopup()
    }

    private fun showFilterPopup() {
        // Ignored while the popup is open. Otherwise it is reset and shown against an anchor from
        // the host activity, which must be a BaseCoreActivity or the cast throws.
        filterPopup?.takeIf { !it.isShowing }?.let { popup ->
            popup.reset()
            val anchorView = (activity as BaseCoreActivity<*>).getAnchorView()
            popup.show(anchorView)
        }
    }

    // endregion

    // region Dialog

    private fun showCancelWarningDialog(bean: AdMyFocusSuggestionBean) {
        // —— 1) 只在第一次调用时做一次 dialog 初始化 —— 
        if (!::dialogView.isInitialized) {
            // 1) 加载并绑定 dialogView
            dialogView = View.inflate(requireContext(), R.layout.layout_warning_dialog, null)
            // The view, binding and dialog are built only on the first call; the checks on
            // dialogView keep later calls from inflating again.
            val dialogBind = LayoutWarningDialogBinding.bind(dialogView)

            // 2) 构造 AlertDialog
            val builder = CustomDialogBuilder(requireContext())
            dialog = builder.setView(dialogView).create()
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            // 3) 样式 + 文案 + 取消按钮的点击
            dialogBind.actionCancel.setBackgroundResource(R.drawable.bg_at_rank_select)
            dialogBind.actionAgree.setBackgroundResource(R.drawable.bg_unselect_index)
            // actionCancel carries the confirm label and the unfollow action, while actionAgree
            // carries the cancel label and only dismisses.
            dialogBind.actionCancel.text = ResourceHelper.getText(R.string._COMMON_BUTTON_CONFIRM)
            dialogBind.actionAgree.text = ResourceHelper.getText(R.string._COMMON_BUTTON_CANCEL)
            dialogBind.actionCancel.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            dialogBind.actionAgree.setTextColor(ContextCompat.getColor(requireContext(), R.color.common_3))
            dialogBind.actionAgree.setOnClickListener { onDialogDismissClicked(it) }
            dialogBind.statement.text = ResourceHelper.getText(R.string.AR_follow_cancel_2ndConfirm)
        }

        // —— 2) 每次点击时都重新绑定到最新的 dialogView，然后设置新的 confirm 逻辑 —— 
        val dialogBind = LayoutWarningDialogBinding.bind(dialogView)
        // The listener is replaced on each call so that confirming unfollows the campaign just
        // tapped; with only the first-time setup, every confirm would act on the first bean.
        dialogBind.actionCancel.setOnClickListener { onCancelConfirmed(bean, it) }

        // 3) 显示 dialog（使用已有的 dialog 实例，绑定的就是最新的 dialogView）
        dialog.show()
    }

    private fun onDialogDismissClicked(view: View) {
        dialog.dismiss()
    }

    private fun onCancelConfirmed(bean: AdMyFocusSuggestionBean, view: View) {
        if (::viewModel.isInitialized) {
            // The outcome comes back through the cancel-follow observer, which shows a toast and
            // reloads. The dialog is dismissed right away, whether or not the view model is ready.
            viewModel.cancelFollowCampaign(bean.profileId, bean.campaignId)
        }
        dialog.dismiss()
    }

    // endregion
}
