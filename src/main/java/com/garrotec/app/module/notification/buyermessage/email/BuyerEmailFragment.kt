/*
 * Shows one paged list of buyer email messages, chosen by the type integer, and lets the user
 * select messages and mark them as read. loadData wires everything: it builds the
 * EmailMessageViewModel and adapter, subscribes to three RxEventBus event types (list changes,
 * search keys, action-menu visibility) and observes the view model's messages, total and
 * requestResult. Every reload goes through reloadList, which calls the base reload and then
 * refreshView to send searchParams to the view model. Results come back through onEmailsLoaded,
 * which mirrors the selection into the select-all label and the mark button. Marking passes
 * through a one-time tip dialog, a confirm dialog and markEmails, after which onMarkResult leaves
 * select mode and reloads.
 */
package com.garrotec.app.module.notification.buyermessage.email

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceManager
import app.base.BasePageFragment
import app.base.RxEventBus
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutBuyerEmailListBinding
import com.garrotec.app.module.notification.buyermessage.BuyerMessageActivity
import com.garrotec.app.module.notification.buyermessage.bean.EmailMessage
import com.garrotec.app.util.AppState
import com.garrotec.app.util.FilterRadioLabels
import dialog.DialogBuilder
import app.event.ActionMenuEvent
import app.event.BuyerMessageChangedEvent
import app.event.KeyArgs
import io.reactivex.disposables.Disposable

class BuyerEmailFragment :
    BasePageFragment<EmailMessage, LayoutBuyerEmailListBinding>() {
    /**
     * Message category sent as the request's "type" value and used to pick which activity tab
     * shows the total. It is read from the "type" key that newInstance writes.
     */
    private var type = 0

    /**
     * Subscriptions made in loadData. onDestroyView disposes each one that is set and not yet
     * disposed.
     */
    private var disposables: Disposable? = null
    private var searchDisposables: Disposable? = null
    private var menuDisposable: Disposable? = null
    lateinit var mEmpty: View
    /**
     * Tracks whether every loaded email is checked. onEmailsLoaded recomputes it and
     * onSelectAllClick flips it.
     */
    private var allSelected = false
    /**
     * Kept between reloads, so a search key stays in force until an empty key removes it.
     * refreshView overwrites type, page and page size on each call.
     */
    private val searchParams = HashMap<String, Any>()
    /**
     * Copy of the latest loaded list. It is used for the empty check in select-all and for
     * collecting checked ids when the user confirms.
     */
    private val emails = ArrayList<EmailMessage>()

    /**
     * Both dialogs are built lazily and reused, so each is created at most once per fragment
     * instance.
     */
    private var mTipDialog: AlertDialog? = null
    private var mConfirmDialog: AlertDialog? = null

    override fun loadData() {
        // The view model must exist before the adapter, which takes it together with type as it
        // stands when loadData runs.
        viewModel = ViewModelProvider.NewInstanceFactory().create(
            EmailMessageViewModel::class.java
        )
        adapter = EmailMessageAdapter(viewModel as EmailMessageViewModel, type)

        disableMarkButton()

        setupList(binding.list)
        binding.loading.setOnRefreshListener { onRefresh() }

        disposables = RxEventBus
            .observeEvents(BuyerMessageChangedEvent::class.java)
            .subscribe { onRefreshEvent(it) }
        searchDisposables = RxEventBus
            .observeEvents(KeyArgs::class.java)
            .subscribe { onSearchKeyChanged(it) }
        menuDisposable = RxEventBus
            .observeEvents(ActionMenuEvent::class.java)
            .subscribe { onActionMenuChanged(it) }

        // 全选
        binding.layoutActionAll.setOnClickListener { onSelectAllClick(it) }

        (viewModel as EmailMessageViewModel).messages.observe(this, {
            onEmailsLoaded(it)
        })

        binding.actionMark.setOnClickListener {
            onMarkClick(it)
        }

        (viewModel as EmailMessageViewModel).total.observe(this, {
            updateTabCounts(it)
        })

        (viewModel as EmailMessageViewModel).requestResult.observe(this, {
            onMarkResult(it)
        })
    }

    private fun onSelectAllClick(it: View) {
        // With no emails the toggle is refused, so allSelected stays false and the mark button is
        // left as it was.
        if (emails.isEmpty()) {
            Toast.makeText(
                requireContext(),
                getString(R.string.buyer_no_email),
                Toast.LENGTH_SHORT
            ).show()
            return
        }
        allSelected = !allSelected
        if (allSelected) {
            showSelectAllState()
        } else {
            showUnselectAllState()
        }
        (adapter as EmailMessageAdapter).selectAll(allSelected)
    }

    private fun onEmailsLoaded(it: ArrayList<EmailMessage>) {
        emails.clear()
        emails.addAll(it)
        // Example: three messages with one checked gives allSelected false and selectedCount 1,
        // which falls to the last branch. The mark button is enabled, but the label still offers
        // select all.
        allSelected = it.isNotEmpty() && it.all { message -> message.check }
        if (it.isEmpty()) {
            showUnselectAllState()
            return
        }
        val selectedCount = it.count { message ->
            message.check
        }
        if (selectedCount == 0) {
            showUnselectAllState()
        } else if (it.size == selectedCount) {
            showSelectAllState()
        } else {
            enableMarkButton()
            binding.allMark.setImageResource(R.drawable.buy_unselect)
            binding.selectState.text = getString(R.string.common_select_all)
        }
    }

    private fun showSelectAllState() {
        binding.allMark.setImageResource(R.drawable.buy_select)
        binding.selectState.text = getString(R.string.common_unselect_all)
        enableMarkButton()
    }

    private fun showUnselectAllState() {
        binding.allMark.setImageResource(R.drawable.buy_unselect)
        binding.selectState.text = getString(R.string.common_select_all)
        disableMarkButton()
    }

    /**
     * One ActionMenuEvent drives both the bottom action bar and the adapter's select mode, so the
     * two stay in step. onMarkResult posts a false event to close both.
     */
    private fun onActionMenuChanged(it: ActionMenuEvent) {
        if (it.visible) {
            binding.actionMenu.visibility = View.VISIBLE
        } else {
            binding.actionMenu.visibility = View.GONE
        }
        (adapter as EmailMessageAdapter).setSelectMode(it.visible)
    }

    private fun onSearchKeyChanged(it: KeyArgs) {
        // An empty or null key removes searchKey entirely instead of sending an empty string.
        // Either way the list is then reloaded.
        if (TextUtils.isEmpty(it.key)) {
            searchParams.remove("searchKey")
        } else {
            searchParams["searchKey"] = it.key
        }
        reloadList()
    }

    private fun onMarkResult(it: String) {
        // Only the exact string "ok" counts as success. Any other value, including null, shows the
        // failure toast and leaves select mode on.
        if (TextUtils.equals(it, "ok")) {
            (activity as BuyerMessageActivity).selectMode = false
            RxEventBus.postEvent(ActionMenuEvent(false))
            AppState.isLoggedIn = true
            Toast.makeText(
                requireContext(),
                getString(R.string.tip_message_done),
                Toast.LENGTH_SHORT
            ).show()
            reloadList()
        } else {
            Toast.makeText(
                requireContext(),
                getString(R.string.tip_request_fail),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    private fun updateTabCounts(it: Int) {
        try {
            // Type maps to tab position out of order: 1 to tab 0, 3 to tab 1, 2 to tab 2. For
            // example, type 2 with a total of 5 sets the third tab to its localized label followed
            // by "(5)". Any other type changes no tab.
            if (type == 1) {
                val tab =
                    (activity as BuyerMessageActivity).binding.mTab.getTabAt(0)
                tab?.text = (FilterRadioLabels
                    .getLocalizedString(R.string.buyer_message_sub_tab_1) + "(" + it +
                        ")")
            } else if (type == 2) {
                val tab =
                    (activity as BuyerMessageActivity).binding.mTab.getTabAt(2)
                tab?.text = (FilterRadioLabels
                    .getLocalizedString(R.string.buyer_message_sub_tab_3) + "(" + it +
                        ")")
            } else if (type == 3) {
                val tab =
                    (activity as BuyerMessageActivity).binding.mTab.getTabAt(1)
                tab?.text = (FilterRadioLabels
                    .getLocalizedString(R.string.buyer_message_sub_tab_2) + "(" + it +
                        ")")
            }
        } catch (e: Exception) {
        }
    }

    private fun onMarkClick(it: View) {
        // 标记已读
        if (PreferenceManager.getDefaultSharedPreferences(requireContext())
                .getBoolean(
                    "EMAIL_FIRST_MARK", false
                )
        ) {
            showConfirmDialog()
        } else {
            // First mark: show the tip once, then ask for confirmation when it closes
            PreferenceManager.getDefaultSharedPreferences(requireContext()).edit()
                .putBoolean(
                    "EMAIL_FIRST_MARK",
                    true
                ).apply()
            if (mTipDialog == null) {
                mTipDialog = DialogBuilder(requireContext())
                    .setMessage(getString(R.string.buyer_message_mark_tip))
                    .setNegativeButton(getString(R.string.welcome_know)) {
                        dialog, which ->
                        dialog.dismiss()
                    }
                    .create()
            }
            mTipDialog?.show()
            // The listener is attached after show. Dismissing the tip by any route, button or
            // otherwise, opens the confirm dialog next.
            mTipDialog?.setOnDismissListener {
                showConfirmDialog()
            }
        }
    }

    private fun showConfirmDialog() {
        if (mConfirmDialog == null) {
            mConfirmDialog = DialogBuilder(requireContext())
                .setMessage(getString(R.string.buyer_email_confirm_mark))
                .setNegativeButton(getString(R.string.common_cancel)) { dialog, _ ->
                    dialog.dismiss()
                }
                .setPositiveButton(getString(R.string.common_comfirm)) { _, _ ->
                    val check = ArrayList<Long>()
                    emails.forEach {
                        if (it.check) {
                            check.add(it.id)
                        }
                    }
                    (viewModel as EmailMessageViewModel).markEmails(check)
                }.create()
        }
        mConfirmDialog?.show()
    }

    private fun reloadList() {
        // The base reload runs first, then refreshView builds the request from the current page
        // and searchParams.
        reload()
        refreshView()
    }

    private fun disableMarkButton() {
        binding.actionMark.isEnabled = false
        binding.actionMark.setBackgroundResource(R.drawable.bg_income_unselect_button)
        binding.actionMark.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.common_9
            )
        )
    }

    private fun enableMarkButton() {
        binding.actionMark.isEnabled = true
        binding.actionMark.setBackgroundResource(R.drawable.bg_common_button)
        binding.actionMark.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.white
            )
        )
    }

    private fun onRefreshEvent(it: BuyerMessageChangedEvent) {
        reloadList()
    }

    override fun onRestoreState(savedInstanceState: Bundle) {
        type = savedInstanceState.getInt("type")
    }

    override fun bindEvents() {
        showUnselectAllState()
    }

    private fun onRefresh() {
        reloadList()
    }

    override fun refreshView() {
        // 刷新数据
        searchParams["type"] = type
        searchParams["currentPage"] = page
        searchParams["pageSize"] = 10
        (viewModel as EmailMessageViewModel).loadEmailMessages(searchParams)
        binding.loading.isRefreshing = true
    }

    override fun showEmptyState() {
        // An empty result uses the same view as an error: the list is hidden and the empty layout
        // is shown.
        showError()
    }

    override fun hideLoading() {
        binding.loading.isRefreshing = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (menuDisposable != null && !menuDisposable!!.isDisposed) {
            menuDisposable!!.dispose()
        }
        if (disposables != null && !disposables!!.isDisposed) {
            disposables!!.dispose()
        }
        if (searchDisposables != null && !searchDisposables!!.isDisposed) {
            searchDisposables!!.dispose()
        }
    }

    override fun showError() {
        binding.list.visibility = View.GONE
        // The empty layout is inflated only while mEmpty is unset or the stub is still attached to
        // a parent. Otherwise the view already held in mEmpty is made visible again.
        if (!::mEmpty.isInitialized || binding.empty.parent != null) {
            mEmpty = binding.empty.inflate()
        } else {
            mEmpty.visibility = View.VISIBLE
        }
    }

    override fun showList() {
        binding.list.visibility = View.VISIBLE
        // Guards against hiding an empty view that was never inflated.
        if (::mEmpty.isInitialized) {
            mEmpty.visibility = View.GONE
        }
    }

    companion object {
        /**
         * Passes type through the arguments bundle under the "type" key, the same key that
         * onRestoreState reads.
         */
        fun newInstance(type: Int): BuyerEmailFragment {

            val bundle = Bundle()
            bundle.putInt("type", type)
            val fragment =
                BuyerEmailFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
