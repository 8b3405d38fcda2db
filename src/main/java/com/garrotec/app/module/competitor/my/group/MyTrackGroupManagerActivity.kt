/*
 * Screen for creating, renaming and deleting track groups. initData wires the view model, the
 * adapter and two observers. The groupList observer drops non-editable groups, switches between
 * the list and the empty view, and passes the rest to the adapter. Each operateResult value shows
 * a toast when it is non-empty, posts TrackGroupChangedEvent and reloads the groups, so every
 * create, update or delete ends in a refresh. showGroupDialog handles both creating (empty id) and
 * editing.
 */
package com.garrotec.app.module.competitor.my.group

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.databinding.LayoutAddSiteNameBinding
import com.garrotec.app.databinding.LayoutMyTrackerGroupManagerActivityBinding
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.OnIndexChangedListener
import com.garrotec.app.util.FilterRadioLabels
import dialog.DialogBuilder
import app.base.RxEventBus
import app.event.TrackGroupChangedEvent
import app.competitor.trackergroup.TrackerGroupViewModel

class MyTrackGroupManagerActivity : BaseCoreActivity<LayoutMyTrackerGroupManagerActivityBinding>() {

    /**
     * Both the view model and the adapter are assigned in initData. mDialog is replaced on each
     * showGroupDialog call.
     */
    private lateinit var viewModel :TrackerGroupViewModel
    private lateinit var mEmpty: View
    private lateinit var mAdapter: MyTrackGroupAdapter
    private lateinit var mDialog: AlertDialog

    override fun initToolbar() {
        super.initToolbar()
        titleView.text = FilterRadioLabels.getLocalizedString(R.string.asin_track_group_management)
    }

    override fun initData() {
        binding.tvManager.text = "+ "+FilterRadioLabels.getLocalizedString(R.string.reports_diy_demos_type_group_lead_create)
        // The factory builds a new instance on each call. This one is not obtained from a
        // ViewModelProvider bound to this activity.
        viewModel = ViewModelProvider.NewInstanceFactory().create(TrackerGroupViewModel::class.java)
        mAdapter = MyTrackGroupAdapter(this)
        mAdapter.setSelectMode(false)
        val list = binding.list
        list.layoutManager = LinearLayoutManager(list.context)
        list.adapter = mAdapter
        viewModel.loadTrackerGroups()
        viewModel.groupList.observe(this) {
            // The empty state is decided on the groups the adapter receives: those
            // whose unEdit() is false.
            val editable = it.filter { g -> !g.unEdit() }
            if(editable.isEmpty()){
               showEmptyState()
            }else{
                hideEmptyState()
            }
            mAdapter.updateItems(editable,arrayListOf())
        }

        mAdapter.setGroupListener(object :MyTrackGroupAdapter.MyTrackGroupListener{
            // Passes the display name and id, which opens the dialog with the edit title and the
            // update path.
            override fun onEdit(bean: MyTrackGroupBean) {
                showGroupDialog(bean.getNameValue(),bean.id)
            }

            override fun onDelete(bean: MyTrackGroupBean) {
                val mConfirmListener = object : OnIndexChangedListener {
                    override fun onIndexChanged(index: Int) {
                        // Only index 1 deletes the group; any other index from the confirm dialog
                        // does nothing.
                        if (index == 1) {
                            viewModel.deleteGroup(bean.id)
                        }
                    }
                }
                // Arguments are the confirm label, the cancel label, an empty third string and the
                // deletion message.
                Ama4sellerUtils.showConfirmDialog(
                    this@MyTrackGroupManagerActivity, FilterRadioLabels.getLocalizedString(R.string.global_confirm), FilterRadioLabels.getLocalizedString(R.string.global_button_cancel),
                    "", FilterRadioLabels.getLocalizedString(R.string.at_confirm_group_deletion), mConfirmListener
                )
            }
        })

        binding.loading.isEnabled = false
        // Runs on each operateResult value. It shows the message only when it is non-empty, always
        // posts TrackGroupChangedEvent so listeners can refresh, then reloads the groups.
        viewModel.getOperateResult().observe(this) {
            if(it.isNotEmpty()){
                Ama4sellerUtils.showToast(this,it)
            }
            RxEventBus.postEvent(TrackGroupChangedEvent())
            viewModel.loadTrackerGroups()
        }

        binding.tvManager.setOnClickListener {
            // Empty name and id put the dialog into create mode.
            showGroupDialog("", "")
        }
    }


    private fun showEmptyState() {
        binding.loading.isRefreshing = false
        // The empty view is inflated the first time it is needed and only made visible after that.
        // The isInitialized check keeps the stub from being inflated a second time.
        if (!::mEmpty.isInitialized) mEmpty = binding.empty.inflate() else mEmpty.visibility = View.VISIBLE
        binding.list.visibility = View.GONE
    }

    private fun hideEmptyState() {
        // If the empty view was never inflated, there is nothing to hide.
        if (::mEmpty.isInitialized) mEmpty.visibility = View.GONE
        binding.list.visibility = View.VISIBLE
    }


    private lateinit var mDialogView: View
    private fun showGroupDialog(name:String,id:String){
        // A new view and binding are made on each call, replacing the previous mDialogView.
        mDialogView = View.inflate(this, R.layout.layout_add_site_name,null)
        val bind = LayoutAddSiteNameBinding.bind(mDialogView)
        val builder = DialogBuilder(this)
        mDialog = builder.setView(mDialogView).create()
        // The transparent window background lets the layout's own background show instead.
        mDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // The title is chosen by name, but the action is chosen by id below. A group whose display
        // name is empty would show the create title yet still send an update.
        if(name.isEmpty()){
            bind.title.text = FilterRadioLabels.getLocalizedString(R.string.reports_diy_demos_type_group_lead_create)
        }else{
            bind.title.text = FilterRadioLabels.getLocalizedString(R.string.global_button_edit)
            bind.siteNameContent.setText(name)
        }
        bind.siteNameContent.hint = ""
        bind.confirmAction.setOnClickListener {
            val text = bind.siteNameContent.text
            // Empty or blank input is rejected; the text is trimmed just before it is sent.
            if (text.isBlank()) {
                Ama4sellerUtils.showToast(this, getString(R.string.send_empty))
            } else {
                if(id.isEmpty()){
                    viewModel.createGroup(text.toString().trim())
                }else{
                    viewModel.updateGroup(text.toString().trim(),id)
                }
                // The dialog closes only after a valid submit; blank input leaves it open, showing
                // the toast.
                mDialog.dismiss()
            }
        }
        mDialog.show()
    }
}
