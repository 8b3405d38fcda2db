/*
 * Shows a paged, searchable list of buyer email messages for one category, and lets the user
 * select messages and mark them after a confirm dialog. The category number goes into the
 * arguments in newInstance and is read back in restoreArguments. setupObservers creates the view
 * model and adapter, wires pull-to-refresh and three bus subscriptions (refresh, search key and
 * action-menu visibility), and observes the message list, unread count and mark result. loadData
 * sends the shared requestParams map, so a search key set by a bus event stays in every later page
 * request until an empty key removes it. A successful mark hides the action menu and reloads, and
 * all subscriptions are disposed in onDestroyView.
 */
package com.garrotec.app.module.notification.buyermessage.email

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceManager
import com.garrotec.app.R
import com.garrotec.app.base.BaseCorePageV2Fragment
import com.garrotec.app.base.RxBus
import com.garrotec.app.databinding.LayoutBuyerEmailListBinding
import com.garrotec.app.module.notification.buyermessage.BuyerMessageActivity
import com.garrotec.app.module.notification.buyermessage.bean.EmailMessage
import com.garrotec.app.util.AppState as AccountFlags
import com.garrotec.app.util.ResourceHelper
import dialog.DialogBuilder as CustomDialogBuilder
import io.reactivex.disposables.Disposable
import app.event.ActionMenuEvent
import app.event.RefreshEvent
import app.event.KeyArgs as SearchEvent

class EmailMessageFragment : BaseCorePageV2Fragment<EmailMessage, LayoutBuyerEmailListBinding>() {

    /**
     * Category number from the arguments; it stays 0 until restoreArguments runs, and it picks
     * which tab label the unread count updates.
     */
    private var type = 0
    private var disposables: Disposable? = null
    private var disposables2: Disposable? = null
    private var menuDisposable: Disposable? = null
    lateinit var emptyView: View
    /**
     * Flipped by each select-all row click, and the new value is passed to the adapter's
     * selectAll.
     */
    private var allSelected = false
    private var tipDialog: AlertDialog? = null

    private var confirmDialog: AlertDialog? = null

    /**
     * The dialog is built once and reused. Its positive button collects the ids of the checked
     * messages at click time, so it reads the latest observed list; for example, checked ids 5, 8
     * and 9 send [5, 8, 9] to markEmails.
     */
    private fun showConfirmDialog() {
        if (confirmDialog == null) {
            confirmDialog = CustomDialogBuilder(requireContext())
                .setMessage(getString(R.string.buyer_email_confirm_mark))
                .setNegativeButton(getString(R.string.common_cancel)) { dialog, _ ->
                    dialog.dismiss()
                }
                .setPositiveButton(getString(R.string.common_comfirm)) { _, _ ->
                    val idList = ArrayList<Long>()
                    messages.forEach {
                        if (it.check) {
                            idList.add(it.id)
                        }
                    }
                    (viewModel as EmailMessageViewModel).markEmails(idList)
                }.create()
        }
        confirmDialog?.show()
    }

    private val requestParams = HashMap<String, Any>()

    /**
     * Calls the base class refresh before loadData, so loadData reads page only after refresh has
     * run.
     */
    private fun reloadPage() {
        refresh()
        loadData()
    }

    companion object {
        fun newInstance(type: Int): EmailMessageFragment {
            val fragment = EmailMessageFragment()
            val bundle = Bundle()
            bundle.putInt("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Clears the swipe indicator; loadData sets it back to refreshing once it has started a
     * request.
     */
    override fun showLoading() {
        binding.loading.isRefreshing = false
    }

    override fun onLoadError() {
        binding.list.visibility = View.GONE
        // The empty layout is inflated only on the first failure or empty result, and later calls
        // just show it again; showList hides it only once it exists.
        if (!this::emptyView.isInitialized) {
            emptyView = binding.empty.inflate()
        } else emptyView.visibility = View.VISIBLE
    }

    override fun showList() {
        binding.list.visibility = View.VISIBLE
        if (this::emptyView.isInitialized) {
            emptyView.visibility = View.GONE
        }
    }

    override fun showEmptyState() {
        onLoadError()
    }

    private fun enableMarkButton() {
        binding.actionMark.isEnabled = true
        binding.actionMark.setBackgroundResource(R.drawable.bg_common_button)
        binding.actionMark.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
    }

    private fun disableMarkButton() {
        binding.actionMark.isEnabled = false
        binding.actionMark.setBackgroundResource(R.drawable.bg_income_unselect_button)
        binding.actionMark.setTextColor(ContextCompat.getColor(requireContext(), R.color.common_9))
    }

    private fun selectAllState() {
        binding.allMark.setImageResource(R.drawable.buy_select)
        binding.selectState.text = getString(R.string.common_unselect_all)
        enableMarkButton()
    }

    private fun unselectAllState() {
        binding.allMark.setImageResource(R.drawable.buy_unselect)
        binding.selectState.text = getString(R.string.common_select_all)
        disableMarkButton()
    }

    override fun resetSelectState() {
        unselectAllState()
    }

    // The first mark shows a one-time tip; the confirm dialog follows when it is dismissed
    private fun handleFirstMark() {
        // The flag is written before the tip is shown, so the tip appears once for the stored
        // preferences, and later marks go straight to the confirm dialog.
        if (!PreferenceManager.getDefaultSharedPreferences(requireContext()).getBoolean("EMAIL_FIRST_MARK", false)) {
            PreferenceManager.getDefaultSharedPreferences(requireContext()).edit().putBoolean("EMAIL_FIRST_MARK", true).apply()
            if (tipDialog == null) {
                tipDialog = CustomDialogBuilder(requireContext())
                    .setMessage(getString(R.string.buyer_message_mark_tip))
                    .setNegativeButton(getString(R.string.welcome_know)) { dialog, _ ->
                        dialog.dismiss()
                    }.create()
            }
            tipDialog?.show()
            // Because the tip dialog is kept and reused, every later dismissal of it also opens
            // the confirm dialog.
            tipDialog?.setOnDismissListener {
                showConfirmDialog()
            }
        } else {
            showConfirmDialog()
        }
    }

    override fun loadData() {
        // The same map is reused for every page, so a searchKey added by the search event is kept.
        // With page 2 and type 3, the request carries type 3, currentPage 2 and pageSize 10.
        requestParams["type"] = type
        requestParams["currentPage"] = page
        requestParams["pageSize"] = 10
        (viewModel as EmailMessageViewModel).loadMessages(requestParams)
        binding.loading.isRefreshing = true
    }

    override fun setupObservers() {
        // The view model has to exist before the adapter and the observers below use it, so it is
        // created first.
        viewModel = ViewModelProvider.NewInstanceFactory().create(EmailMessageViewModel::class.java)
        setAdapter(EmailMessageAdapter(viewModel as EmailMessageViewModel, type))
        disableMarkButton()
        setUpList(binding.list)
        binding.loading.setOnRefreshListener {
            reloadPage()
        }
        // Each RefreshEvent reloads the list through the same path as pull-to-refresh.
        disposables = RxBus.observe(RefreshEvent::class.java).subscribe {
            reloadPage()
        }
        disposables2 = RxBus.observe(SearchEvent::class.java).subscribe {
            // An empty or null key drops the search filter, since TextUtils.isEmpty treats null as
            // empty.
            if (TextUtils.isEmpty(it.key())) {
                requestParams.remove("searchKey")
            } else {
                requestParams["searchKey"] = it.key()
            }
            reloadPage()
        }
        menuDisposable = RxBus.observe(ActionMenuEvent::class.java).subscribe {
            // The menu visibility and the adapter's select mode follow the same flag, so the mark
            // controls show only while selection is on.
            if (it.visible()) {
                binding.actionMenu.visibility = View.VISIBLE
            } else {
                binding.actionMenu.visibility = View.GONE
            }
            (mAdapter as EmailMessageAdapter).setSelectMode(it.visible())
        }
        binding.layoutActionAll.setOnClickListener {
            // With no messages, the click only shows a toast and leaves allSelected unchanged.
            if (messages.isEmpty()) {
                Toast.makeText(requireContext(), getString(R.string.buyer_no_email), Toast.LENGTH_SHORT).show()
            } else {
                allSelected = !allSelected
                if (allSelected) {
                    selectAllState()
                } else {
                    unselectAllState()
                }
                (mAdapter as EmailMessageAdapter).selectAll(allSelected)
            }
        }
        (viewModel as EmailMessageViewModel).messagesData().observe(this, Observer {
            // The local list is replaced wholesale, so the confirm dialog and the select-all check
            // read the latest emitted list.
            messages.clear()
            messages.addAll(it)
            if (it.isEmpty()) {
                unselectAllState()
            } else {
                // There are three cases. None checked resets the controls, all checked shows the
                // select-all state, and a partial selection enables marking but keeps the
                // select-all label. For example, 3 checked out of 10 gives an enabled button with
                // the unselect icon.
                val checkCount = it.count {
                    it.check
                }
                if (checkCount == 0) {
                    unselectAllState()
                } else if (it.size == checkCount) {
                    selectAllState()
                } else {
                    enableMarkButton()
                    binding.allMark.setImageResource(R.drawable.buy_unselect)
                    binding.selectState.text = getString(R.string.common_select_all)
                }
            }
        })
        binding.actionMark.setOnClickListener {
            handleFirstMark()
        }
        (viewModel as EmailMessageViewModel).unreadCounts().observe(this, Observer {
            try {
                // Tab order differs from type order: type 1 updates tab 0, type 3 updates tab 1
                // and type 2 updates tab 2. With type 2 and a count of 4, the third tab reads its
                // label followed by (4).
                when (type) {
                    1 -> {
                        ((activity as BuyerMessageActivity).binding.mTab.getTabAt(0))?.
                            text = "${ResourceHelper.getString(R.string.buyer_message_sub_tab_1)}($it)"
                    }
                    2 -> {
                        ((activity as BuyerMessageActivity).binding.mTab.getTabAt(2))?.
                            text = "${ResourceHelper.getString(R.string.buyer_message_sub_tab_3)}($it)"
                    }
                    3 -> {
                        ((activity as BuyerMessageActivity).binding.mTab.getTabAt(1))?.
                            text = "${ResourceHelper.getString(R.string.buyer_message_sub_tab_2)}($it)"
                    }
                }
            } catch (e: Exception) {

            }
        })
        viewModel.markStatus().observe(this, Observer {
            // Only the exact string "ok" counts as success; any other value, including null, shows
            // the failure toast.
            if (TextUtils.equals(it, "ok")) {
                (activity as BuyerMessageActivity).setTabsEnabled(true)
                // Posting false hides the action menu and turns off adapter select mode in every
                // subscriber, this fragment included.
                RxBus.post(ActionMenuEvent(false))
                AccountFlags.isLoggedIn = true
                Toast.makeText(requireContext(), getString(R.string.tip_message_done), Toast.LENGTH_SHORT).show()
                reloadPage()
            } else {
                Toast.makeText(requireContext(), getString(R.string.tip_request_fail), Toast.LENGTH_SHORT).show()
            }
        })
    }

    override fun restoreArguments(savedInstanceState: Bundle) {
        // Reads the key written by newInstance; a missing key gives 0, which matches no branch in
        // the unread observer.
        type = savedInstanceState.getInt("type")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Each subscription touches binding, so all three are disposed with the view to keep bus
        // events from reaching a destroyed layout.
        if (menuDisposable != null && !menuDisposable!!.isDisposed) {
            menuDisposable!!.dispose()
        }
        if (disposables != null && !disposables!!.isDisposed) {
            disposables!!.dispose()
        }
        if (disposables2 != null && !disposables2!!.isDisposed) {
            disposables2!!.dispose()
        }
    }

    /**
     * Copy of the last list emitted by the view model; the confirm dialog and the select-all empty
     * check read it.
     */
    private val messages = ArrayList<EmailMessage>()

}
