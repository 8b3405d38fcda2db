/*
 * Wraps a bottom sheet sized from half the screen height that holds a BottomSheetListAdapter in
 * single-choice mode, and adds a confirm step on top of it. Taps in the list only update
 * pendingKey and pendingItem through the adapter callback. The send button copies that choice to
 * confirmedKey and passes pendingItem to the caller's callback. configure supplies the rows, the
 * starting key and the callback, and should come before show, which reloads the adapter from
 * confirmedKey.
 */
package app.chart

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutBottomSheetDialogRecycleviewBinding
import com.garrotec.app.util.DeviceUtils
import com.garrotec.app.widget.AdjustableBottomSheetDialog
import com.garrotec.app.widget.manager.BottomSheetDialogBean

class SelectionBottomSheet(private val context: Context, private val title: String) {
    private val items = ArrayList<BottomSheetDialogBean>()
    /**
     * Last key the caller accepted; the pending fields hold the choice made while the sheet is
     * open.
     */
    private var confirmedKey = ""
    private var pendingKey = ""
    private var pendingItem = BottomSheetDialogBean()
    private var callback: BottomSheetListAdapter.SelectionCallback? = null
    /**
     * When true, confirming without changing the row still calls the caller's callback.
     */
    private var allowUnchanged = false
    private lateinit var bottomSheet: AdjustableBottomSheetDialog
    private lateinit var adapter: BottomSheetListAdapter

    init {
        initViews()
    }

    private fun initViews() {
        // Always false here, since initViews runs only from init.
        if (!this::bottomSheet.isInitialized) {
            val dp = DeviceUtils.getScreenHeight() / 2
            bottomSheet = AdjustableBottomSheetDialog(context, dp, dp)
            val itemView = View.inflate(context, R.layout.layout_bottom_sheet_dialog_recycleview, null)
            val binding = LayoutBottomSheetDialogRecycleviewBinding.bind(itemView)
            binding.tvTitle.text = title
            bottomSheet.setContentView(itemView)
            binding.tvCancel.setOnClickListener {
                if (bottomSheet.isShowing) {
                    bottomSheet.dismiss()
                }
            }
            adapter = BottomSheetListAdapter(context)
            binding.showItems.layoutManager = LinearLayoutManager(context)
            binding.showItems.adapter = adapter
            adapter.setCallback(object : BottomSheetListAdapter.SelectionCallback {
                override fun onItemSelected(bean: BottomSheetDialogBean) {
                    // Only records the choice; nothing reaches the caller until the send button is
                    // pressed.
                    pendingKey = bean.key
                    pendingItem = bean
                }
            })
            binding.tvSend.setOnClickListener {
                // 选中项未变化且不允许重复确认时直接关闭
                val sameItem = confirmedKey == pendingKey
                if (!sameItem || allowUnchanged) {
                    confirmedKey = pendingKey
                    callback?.apply {
                        onItemSelected(pendingItem)
                        bottomSheet.dismiss()
                    }
                } else {
                    bottomSheet.dismiss()
                }
            }
        }
    }

    fun setConfirmUnchanged(allow: Boolean) {
        allowUnchanged = allow
    }

    fun configure(mList: ArrayList<BottomSheetDialogBean>, selectKey: String, back: BottomSheetListAdapter.SelectionCallback) {
        this.items.clear()
        this.items.addAll(mList)
        confirmedKey = selectKey
        pendingKey = selectKey
        // Falls back to an empty bean when no row carries the given key.
        pendingItem = items.firstOrNull { it.key == selectKey } ?: BottomSheetDialogBean()
        this.callback = back
    }

    fun show() {
        if (this::bottomSheet.isInitialized && this::adapter.isInitialized) {
            // Resets the pending choice, so a choice left unconfirmed by cancelling does not carry
            // into the next opening.
            pendingKey = confirmedKey
            pendingItem = items.firstOrNull { it.key == confirmedKey } ?: BottomSheetDialogBean()
            adapter.setData(items, confirmedKey)
            bottomSheet.show()
        }
    }

}
