/*
 * Shows the user's followed ad suggestions alongside a package usage summary, and lets the user
 * search, filter by shop, follow or unfollow entries, add new ones or upgrade. initData wires the
 * adapter callback, the shop popup, the search bar, the view model observers and an event bus
 * subscription, then triggers the first load. refresh reloads both the usage summary and the list
 * using the current search text, and most user actions reach it through scrollListToTop. The
 * package entry stored from the usage load decides whether follow actions are allowed and what the
 * add button does.
 */
package app.galralin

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
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseBindingFragment2
import app.base.RxEventBus
import dialog.DialogBuilder
import app.event.FocusChangedEvent
import app.event.RefreshEvent
import app.pay.PackageNavigator
import app.shop.select.ShopSelectPopup
import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.databinding.LayoutAdSuggestionTool4sellerBinding
import com.garrotec.app.databinding.LayoutWarningDialogBinding
import com.garrotec.app.module.analysis.ad.suggestion.focus.AdMyFocusSuggestionBean
import com.garrotec.app.module.analysis.ad.suggestion.focus.add.AdAddFocusSuggestionActivity
import com.garrotec.app.module.newpackage.mypackage.NewMyPackageBean
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels
import io.reactivex.disposables.Disposable

class GalraLinSuggestionFragment : BaseBindingFragment2<LayoutAdSuggestionTool4sellerBinding>() {

    /**
     * The package entry whose itemName is "ad_recommendation". It stays null until the usage
     * summary arrives, or if no entry matches; its margin gates follow actions and its quota picks
     * the add button's role.
     */
    private var myPackage: NewMyPackageBean? = null
    private lateinit var viewModel: AdSuggestionViewModel
    private lateinit var adapter: GalraLinAdapter
    private lateinit var dialog: AlertDialog
    private var dialogView: View? = null
    private var popup: ShopSelectPopup? = null
    private var disposables: Disposable? = null
    /**
     * One map reused across loads; this fragment only ever writes the campaignName key,
     * overwriting it on each refresh.
     */
    private var queryParams = HashMap<String, Any>()

    override fun initData() {
        // NewInstanceFactory builds a plain new instance that is not kept in a ViewModelStore, so
        // each call to initData starts with fresh LiveData.
        viewModel = ViewModelProvider.NewInstanceFactory().create(AdSuggestionViewModel::class.java)
        adapter = GalraLinAdapter(requireContext())
        binding.rvList.layoutManager = LinearLayoutManager(requireContext())
        binding.rvList.adapter = adapter

        // 适配器内部的回调，统一在外部处理
        adapter.setCallback(object : GalraLinAdapter.FocusActionCallback {
            // 处理关注和取消关注点击
            override fun onItemAction(type: Int, bean: AdMyFocusSuggestionBean) {
                when (type) {
                    // Types 0 and 1 both go through the confirmation dialog before deleting. Any
                    // other type tries to activate a follow, but only when margin is non-zero: a
                    // null package gives 0 and shows the package dialog instead.
                    0, 1 -> showCancelDialog(bean)
                    else -> {
                        val margin = myPackage?.margin ?: 0
                        if (margin == 0) {
                            Ama4sellerUtils.showNewPackageDialogWithContent(requireContext(), getString(R.string.free_limit_order_listing_h))
                        } else if (::viewModel.isInitialized) {
                            viewModel.activeMySuggestionFocus(bean.profileId, bean.campaignId)
                        }
                    }
                }
            }
        })
        // popup
        initPopup()
        // 搜索
        initSearchBar()
        // 筛选
        binding.icFilter.tvFilter1.setOnClickListener(this::onFilterButtonClick)
        // data
        viewModel.mySuggestionList.observe(this) { onListLoaded(it) }
        viewModel.packageUsages.observe(this) { onSummaryLoaded(it) }
        viewModel.delSuggestionFocus.observe(this) { onFollowResult(it) }
        viewModel.activeSuggestionFocus.observe(this) { onUnfollowResult(it) }
        binding.refreshLoading.setOnRefreshListener { onRefreshAction() }
        // The first load runs after all observers are attached, so its results reach onListLoaded
        // and onSummaryLoaded.
        refresh()

        // The bus subscription is kept so that onDestroyView can dispose it; otherwise refresh
        // events would keep reaching this fragment.
        disposables = RxEventBus.observeEvents(RefreshEvent::class.java).subscribe {
            onRefreshEvent(it)
        }
    }

    /**
     * Any RefreshEvent on the bus reloads the data without scrolling the list.
     */
    private fun onRefreshEvent(event: RefreshEvent) {
        refresh()
    }

    /**
     * Pull-to-refresh scrolls to the top, and scrollListToTop then reloads.
     */
    private fun onRefreshAction() {
        scrollListToTop()
    }

    /**
     * Hides the second and third filter buttons and shows the search field, leaving tvFilter1 as
     * the only filter.
     */
    override fun initView() {
        binding.icFilter.tvFilter2.visibility = View.GONE
        binding.icFilter.tvFilter3.visibility = View.GONE
        binding.icFilter.llEdit.visibility = View.VISIBLE
    }

    /**
     * Runs when the deletion LiveData emits. It posts FocusChangedEvent so other listeners can
     * update, then reloads both the list and the usage counts so that margin reflects the change.
     */
    private fun onFollowResult(s: String) {
        Ama4sellerUtils.showToast(requireContext(), s)
        // 成功后刷新列表和套餐
        RxEventBus.postEvent(FocusChangedEvent())
        refresh()
    }

    /**
     * Runs when the activation LiveData emits, with the same toast, broadcast and reload steps as
     * a deletion.
     */
    private fun onUnfollowResult(s: String) {
        Ama4sellerUtils.showToast(requireContext(), s)
        // 成功后刷新列表和套餐
        RxEventBus.postEvent(FocusChangedEvent())
        refresh()
    }

    override fun refresh() {
        // The spinner is turned on here and only turned off by onListLoaded, so it keeps spinning
        // until the list result arrives.
        binding.refreshLoading.isRefreshing = true
        // 获取关注量
        viewModel.loadUserPackageUsages()
        // 获取关注列表
        queryParams["campaignName"] = binding.icFilter.etSearch.text?.trim().toString()
        if (::viewModel.isInitialized) {
            viewModel.loadMySuggestionList(queryParams)
        }
    }

    private fun onSummaryLoaded(list: List<NewMyPackageBean>) {
        // Picks the first matching entry, or null if none match.
        myPackage = list.firstOrNull { it.itemName == "ad_recommendation" }
        if (myPackage != null) {
            binding.tvFocus.text = Ama4sellerUtils.buildColoredText(requireContext(), FilterRadioLabels.getLocalizedString(R.string.AR_FollowCampaign),
                String.format(getString(R.string.slant), myPackage?.usage, myPackage?.quota), R.color.frequency_high, false)
        } else {
            binding.tvFocus.text = "${FilterRadioLabels.getLocalizedString(R.string.AR_FollowCampaign)}-"
        }
        // A null package makes this comparison false, so the add button is shown. Only an existing
        // entry with quota 0 switches the button to upgrade, which opens plan selection.
        if (myPackage?.quota == 0) {
            binding.tvAdd.text = FilterRadioLabels.getLocalizedString(R.string._DIALOG_BUTTON_UPGRADE)
            binding.tvAdd.setOnClickListener(this::onUpgradeClick)
        } else {
            binding.tvAdd.text = FilterRadioLabels.getLocalizedString(R.string.AR_AddFollow)
            binding.tvAdd.setOnClickListener(this::onAddClick)
        }
    }

    private fun onUpgradeClick(v: View?) {
        PackageNavigator.openPlanSelection(requireContext())
    }

    private fun onAddClick(v: View?) {
        val intent = Intent(requireContext(), AdAddFocusSuggestionActivity::class.java)
        // Passes the remaining margin and the current usage to the add screen, defaulting each to
        // 0 when there is no package entry.
        intent.putExtra("remaining", myPackage?.margin ?: 0)
        intent.putExtra("usage", myPackage?.usage ?: 0)
        startActivity(intent)
    }

    private fun onListLoaded(list: List<AdMyFocusSuggestionBean>) {
        binding.refreshLoading.isRefreshing = false
        // Refresh events and observers can run before the adapter is set, so the update is skipped
        // until it exists.
        if (::adapter.isInitialized) {
            adapter.updateItems(list)
        }
    }

    private fun onFilterButtonClick(v: View) {
        showPopup()
    }

    private fun initSearchBar() {
        binding.icFilter.etSearch.hint = FilterRadioLabels.getLocalizedString(R.string.global_ad_search1)
        binding.icFilter.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Clearing the field, whether by typing or through clearSearch, reloads the unfiltered
            // list. That happens because an empty trimmed text calls scrollListToTop.
            override fun afterTextChanged(s: Editable?) {
                if (TextUtils.isEmpty(binding.icFilter.etSearch.text?.trim().toString())) {
                    binding.icFilter.ivCancel.visibility = View.GONE
                    // 恢复列表滚动到顶部
                    scrollListToTop()
                } else {
                    binding.icFilter.ivCancel.visibility = View.VISIBLE
                }
            }
        })
        binding.icFilter.ivCancel.setOnClickListener(this::clearSearch)
        binding.icFilter.etSearch.setOnEditorActionListener { v, actionId, event ->
            onSearchAction(v, actionId, event)
        }
    }

    private fun clearSearch(view: View) {
        // Setting empty text fires afterTextChanged, which hides the cancel icon and reloads the
        // list.
        binding.icFilter.etSearch.setText("")
    }

    // 搜索栏按钮搜索
    private fun onSearchAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // The keyboard is hidden before the emptiness check, so it closes even for a blank search.
        // Returning false leaves the editor action unconsumed.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // 隐藏软键盘
            val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(binding.icFilter.etSearch.windowToken, 0)
            // 字符串处理
            if (TextUtils.isEmpty(binding.icFilter.etSearch.text?.trim().toString())) return false
            // 搜索请求
            scrollListToTop()
            return true
        }
        return false
    }

    // 刷新时滚动列表到顶部
    private fun scrollListToTop() {
        // Every caller gets a scroll to the first row plus a full reload through refresh. This
        // covers pull-to-refresh, search, clearing the search and confirming the popup.
        binding.rvList.smoothScrollToPosition(0)
        refresh()
    }

    private fun initPopup() {
        // The popup's confirm callback does not read its arguments. It only scrolls and reloads.
        popup = ShopSelectPopup(requireContext(), "ad-recommendation", 3).also {
            it.setDropdownView(binding.icFilter.tvFilter1)
            it.setCallback(object : ShopSelectPopup.OnConfirmListener {
                override fun onConfirm(sum: String?, content: String?) {
                    scrollListToTop()
                }
            })
        }
    }

    private fun showPopup() {
        // The popup is reset before each show, and it is skipped if it is already open. The host
        // activity must be a BaseCoreActivity, or the cast throws.
        if (popup != null && !popup!!.isShowing) {
            popup!!.reset()
            popup!!.showAt((activity as BaseCoreActivity<*>).toolBar)
        }
    }

    private fun showCancelDialog(bean: AdMyFocusSuggestionBean) {
        // The dialog and its view are built once and then reused on later calls. The actionCancel
        // view carries the confirm label, and actionAgree carries the cancel label and only
        // dismisses.
        if (dialogView == null) {
            dialogView = View.inflate(requireContext(), R.layout.layout_warning_dialog, null)
            val dialogViewBinding = LayoutWarningDialogBinding.bind(dialogView!!)
            dialog = DialogBuilder(requireContext()).setView(dialogView!!).create()
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialogViewBinding.actionCancel.setBackgroundResource(R.drawable.bg_at_rank_select)
            dialogViewBinding.actionAgree.setBackgroundResource(R.drawable.bg_unselect_index)
            dialogViewBinding.actionCancel.text = FilterRadioLabels.getLocalizedString(R.string._COMMON_BUTTON_CONFIRM)
            dialogViewBinding.actionAgree.text = FilterRadioLabels.getLocalizedString(R.string._COMMON_BUTTON_CANCEL)
            dialogViewBinding.actionCancel.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            dialogViewBinding.actionAgree.setTextColor(ContextCompat.getColor(requireContext(), R.color.common_3))
            dialogViewBinding.actionAgree.setOnClickListener(this::dismissDialog)
            dialogViewBinding.statement.text = FilterRadioLabels.getLocalizedString(R.string.AR_follow_cancel_2ndConfirm)
        }
        // The confirm listener is rebound on every show so that it captures the current bean.
        // Without this, the dialog would keep deleting the entry it was first built for.
        LayoutWarningDialogBinding.bind(dialogView!!).actionCancel.setOnClickListener { v: View -> confirmCancel(bean, v) }
        dialog.show()
    }

    private fun dismissDialog(v: View?) {
        dialog.dismiss()
    }

    // 确认删除
    private fun confirmCancel(bean: AdMyFocusSuggestionBean, v: View?) {
        // Starts the deletion request. The result comes back through the delSuggestionFocus
        // observer, and the dialog closes immediately either way.
        if (::viewModel.isInitialized) {
            viewModel.delMySuggestionFocus(bean.profileId, bean.campaignId)
        }
        dialog.dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposes the bus subscription only if it is still active, so a second call does nothing.
        disposables?.let {
            if (!it.isDisposed) it.dispose()
        }
    }
}
