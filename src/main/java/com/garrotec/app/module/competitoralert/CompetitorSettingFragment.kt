/*
 * Shows a paged list of competitor sellers the user has chosen to ignore, lets the user add one by
 * pasting a store URL with a store name, and deletes one through a confirmation dialog. Setup
 * happens in init, which stops at the empty view when there is no account or the shop is empty.
 * Otherwise it wires the view model, the adapter and two RxBus subscriptions. Each route that
 * changes the list (bus events and view-model status) resets paging and calls refreshData. The
 * subscriptions live until onDestroy disposes them.
 */
package com.garrotec.app.module.competitoralert

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import com.garrotec.app.R
import com.garrotec.app.base.BaseCorePageV2Fragment
import com.garrotec.app.base.RxBus
import com.garrotec.app.databinding.LayoutCompetitorSettingsBinding
import com.garrotec.app.module.competitoralert.ignorehistory.CompetitorIgnoreActivity
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.event.RefreshEvent as RefreshListEvent
import app.event.IgnoreChangedEvent as UpdateListEvent
import io.reactivex.disposables.Disposable

class CompetitorSettingFragment : BaseCorePageV2Fragment<CompetitorIgnore, LayoutCompetitorSettingsBinding>(), CompetitorIgnoreListener {
    private var disposables: Disposable? = null
    private var addDisposable: Disposable? = null
    private var mEmpty: View? = null
    lateinit var mDelDialogBuilder: MaterialAlertDialogBuilder
    lateinit var mDelDialog: AlertDialog

    override fun init() {
        // A null account makes the expression null, and null != false is true, so a missing
        // account is treated like an empty shop.
        if (UserAccountManager.getCurrentAccount()?.isEmptyShop() != false) {
            showEmpty()
            return
        }
        // NewInstanceFactory builds a fresh instance each time init runs; it is not kept in a
        // ViewModelStore.
        viewModel = ViewModelProvider.NewInstanceFactory().create(CompetitorIgnoreViewModel::class.java)
        mAdapter = CompetitorIgnoreAdapter(requireContext(), this)
        initRecyclerView(binding.list)
        // Both bus events trigger the same reload from the first page, because resetPage runs
        // before refreshData.
        disposables = RxBus.listen(RefreshListEvent::class.java).subscribe {
            resetPage()
            refreshData()
        }
        addDisposable = RxBus.listen(UpdateListEvent::class.java).subscribe {
            resetPage()
            refreshData()
        }

        (viewModel as CompetitorIgnoreViewModel).status.observe(this) {
            // Status 1 and 2 both close any open delete dialog and reload. Only 2 also clears the
            // input fields. Status 0 does nothing.
            when (it) {
                0 -> {
                }
                1 -> {
                    // The isInitialized check is needed because mDelDialog is lateinit and is set
                    // only once a delete has been offered.
                    if (::mDelDialog.isInitialized && mDelDialog.isShowing) {
                        mDelDialog.dismiss()
                    }
                    resetPage()
                    refreshData()
                }
                2 -> {
                    if (::mDelDialog.isInitialized && mDelDialog.isShowing) {
                        mDelDialog.dismiss()
                    }
                    resetPage()
                    refreshData()
                    binding.storeUri.setText("")
                    binding.storeName.setText("")
                }
            }
        }
        viewModel.errorMsg.observe(this) {
        }
        binding.actionAdd.setOnClickListener {
            val uri = binding.storeUri.text.toString()
            if (TextUtils.isEmpty(uri)) {
                Toast.makeText(I0(), getString(R.string.ignore_setting_uri_empty_txt), Toast.LENGTH_SHORT)
                    .show()
                return@setOnClickListener
            }
            // An input without this marker is rejected before any parsing.
            if (!uri.contains("seller=")) {
                Toast.makeText(I0(), getString(R.string.ignore_setting_uri_error_txt), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            val urlSplit = uri.split("seller=")
            val storeName = binding.storeName.text.toString()
            // Kotlin's split keeps a trailing empty part, so "…?seller=" yields two parts with an
            // empty second one. That case is caught by the emptiness check below.
            if (urlSplit.size > 1) {
                if (TextUtils.isEmpty(storeName)) {
                    Toast.makeText(I0(), getString(R.string.ignore_setting_store_name_toast), Toast.LENGTH_SHORT)
                        .show()
                    return@setOnClickListener
                }
                // the seller id is the value of the "seller=" parameter, up to the next "&"
                val split = urlSplit[1].split("&")
                // The seller id must be non-empty. For "…?seller=A1B2&tab=3", split[0] is "A1B2".
                // For "…?seller=&tab=3", it is "" and the user sees the error toast.
                if (split[0].isEmpty()) {
                    Toast.makeText(I0(), getString(R.string.ignore_setting_uri_error_txt), Toast.LENGTH_SHORT)
                        .show()
                    return@setOnClickListener
                }
                (viewModel as CompetitorIgnoreViewModel).addIgnore(split[0], uri, storeName)
            } else {
                Toast.makeText(I0(), getString(R.string.ignore_setting_uri_error_txt), Toast.LENGTH_SHORT).show()
            }
        }

    }

    override fun initListeners() {
        binding.actionRecords.setOnClickListener {
            startActivity(Intent(I0(), CompetitorIgnoreActivity::class.java))
        }
    }

    /**
     * The page number comes from the base class; callers reset it first when they want a full
     * reload.
     */
    override fun refreshData() {
        (viewModel as CompetitorIgnoreViewModel).loadIgnoreList(currentPage)
    }

    override fun onNoData() {
        showEmpty()
    }

    /**
     * The empty layout is inflated on first use and kept in mEmpty. Later calls only toggle its
     * visibility.
     */
    override fun showEmpty() {
        binding.list.visibility = View.GONE
        if (mEmpty == null) {
            mEmpty = binding.empty.inflate()
        } else {
            mEmpty!!.visibility = View.VISIBLE
        }
    }

    override fun showContent() {
        binding.list.visibility = View.VISIBLE
        if (mEmpty != null) {
            mEmpty!!.visibility = View.GONE
        }
    }

    override fun showDeleteDialog(sellerId: String) {
        // The builder with its title and cancel button is made once. The positive button is set
        // again on every call so that its listener captures the current sellerId. create() then
        // builds a new dialog each time.
        if (!::mDelDialogBuilder.isInitialized) {
            mDelDialogBuilder = MaterialAlertDialogBuilder(requireContext()).h(getString(R.string.del_ignore_setting_txt))
                .E(getString(R.string.dialog_cancel)) { dialog, _ ->
                    dialog.dismiss()
                }
        }
        mDelDialog = mDelDialogBuilder.setPositiveButton(getString(R.string.dialog_confirm)) { _, _ ->
            (viewModel as CompetitorIgnoreViewModel).deleteIgnore(sellerId)
        }.create()
        mDelDialog.show()
    }

    override fun onDataLoaded() {

    }

    /**
     * Both subscriptions stay null when init returned early, hence the null-safe disposal.
     */
    override fun onDestroy() {
        super.onDestroy()
        disposables?.apply {
            if (!isDisposed) {
                dispose()
            }
        }
        addDisposable?.apply {
            if (!isDisposed) {
                dispose()
            }
        }
    }
}
