/*
 * Shows a bottom sheet listing tracker groups with a preselection, and reports the chosen groups
 * through an OnSelectCallBack. The constructor copies both lists, builds the view and wires the
 * buttons. Confirming copies the adapter's selection into oldSelectList before calling back. Every
 * dismissal re-seeds the adapter from the full list and oldSelectList, so unconfirmed changes are
 * dropped the next time the sheet is shown.
 */
package app.competitor.trackergroup

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.shop.switcher.OnSelectCallBack
import com.garrotec.app.R
import com.garrotec.app.module.competitor.my.group.MyTrackGroupAdapter
import com.garrotec.app.module.competitor.my.group.MyTrackGroupBean
import com.garrotec.app.module.competitor.my.group.MyTrackGroupManagerActivity
import com.garrotec.app.util.DeviceUtils as ScreenUtils
import com.garrotec.app.widget.AdjustableBottomSheetDialog
import com.garrotec.app.widget.HeiMaxRecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior

class TrackerGroupSelectDialog(
    context: Context,
    list: ArrayList<MyTrackGroupBean>,
    oldSelectList: ArrayList<MyTrackGroupBean>,
    multiSelect: Boolean = false
) : AdjustableBottomSheetDialog(context) {

    private var contentView: View? = null

    private var recyclerView: HeiMaxRecyclerView? = null
    private var agreeView: TextView? = null
    private var cancelView: TextView? = null
    private var manageView: TextView? = null

    private var callBack: OnSelectCallBack? = null

    private lateinit var mAdapter: MyTrackGroupAdapter

    /**
     * Holds the full group list passed as list, not a selection, and nothing here changes it after
     * init.
     */
    private var selectList = ArrayList<MyTrackGroupBean>()
    /**
     * The last confirmed selection: it starts as a copy of the constructor argument and is
     * refilled on each confirm.
     */
    private var oldSelectList = ArrayList<MyTrackGroupBean>()
    private var confirmed = false

    private var multiSelect = false

    init {
        this.selectList.clear()
        this.selectList.addAll(list)

        this.oldSelectList.clear()
        this.oldSelectList.addAll(oldSelectList)

        // This must be set before initView, which passes it to setShowNum. Property initializers
        // and this init block both run before that call.
        this.multiSelect = multiSelect
        initView(context)
    }

    fun setCallBack(callBack: OnSelectCallBack) {
        this.callBack = callBack
    }

    fun showAtTop() {
        // mAdapter stays uninitialized when inflation returns null, so the scroll is guarded.
        if (this::mAdapter.isInitialized) {
            recyclerView?.scrollToPosition(0)
        }
        if (!isShowing) {
            show()
        }
    }

    private fun initView(context: Context) {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_my_tracker_group_popup, null)
        if (view != null) {
            contentView = view
            setContentView(contentView!!)

            recyclerView = contentView?.findViewById(R.id.list)
            agreeView = contentView?.findViewById(R.id.action_agree)
            cancelView = contentView?.findViewById(R.id.action_cancel)
            manageView = contentView?.findViewById(R.id.tv_manager)
            mAdapter = MyTrackGroupAdapter(context)
            recyclerView?.apply {
                layoutManager = LinearLayoutManager(context)
                adapter = this@TrackerGroupSelectDialog.mAdapter
            }

            // 430 dp converted to pixels becomes the peek height, while the sheet itself opens
            // fully expanded.
            setPeekHeight(ScreenUtils.dp2pxFloat(430).toInt())
            setState(BottomSheetBehavior.STATE_EXPANDED)

            mAdapter.setShowNum(this.multiSelect)
            mAdapter.updateItems(selectList, oldSelectList)
            cancelView?.setOnClickListener {
                dismiss()
            }
            setOnDismissListener {
                // restore the adapter to the last confirmed selection
                mAdapter.updateItems(selectList, oldSelectList)
            }
            agreeView?.setOnClickListener {
                confirmed = true
                // The list is cleared and refilled rather than replaced, so the callback receives
                // this same list object, which a later confirm clears and refills again.
                oldSelectList.clear()
                oldSelectList.addAll(mAdapter.selectedList)
                callBack?.onSelect(oldSelectList)
                dismiss()
            }
            manageView?.setOnClickListener {
                // Dismissing first runs the dismiss listener, so opening the manager screen
                // discards any unconfirmed changes.
                dismiss()
                context.startActivity(Intent(context, MyTrackGroupManagerActivity::class.java))
            }
        }
    }

}
