/*
 * Bottom-sheet dialog that lists product tags as checkable rows and returns the chosen tag ids.
 * showWithSelection stores the callback, pre-checks the given ids, shows the loading view and
 * calls refresh, which sends queryParams to ProductTagViewModel. The show overrides switch between
 * the list, a loading view and an empty view, and all three sit in the same space between the
 * title and the bottom menu. On confirm, the selected string keys are turned back into Long ids
 * and handed to the callback. dismiss clears the callback, so it fires at most once for each
 * showing.
 */
package productTag

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import app.base.BaseListDialog
import app.chart.BottomSheetListAdapter
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutBottomSheetDialogRecycleviewBinding
import com.garrotec.app.module.product.tag.ProductTagBean
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels
import com.garrotec.app.util.DeviceUtils as ScreenUtils
import com.garrotec.app.widget.manager.BottomSheetDialogBean

class TagSelectDialog(
    context: Context,
    lifecycleOwner: LifecycleOwner
) : BaseListDialog<ProductTagViewModel, ProductTagBean, LayoutBottomSheetDialogRecycleviewBinding>(
    context,
    lifecycleOwner
) {

    /**
     * Set only by showWithSelection and cleared by dismiss.
     */
    private var confirmCallback: ((Set<Long>) -> Unit)? = null
    /**
     * Rows are keyed by the tag id as a string, so a selection goes out through toString and comes
     * back through toLongOrNull.
     */
    private val adapter2 = BottomSheetListAdapter(context, true)
    /**
     * Shared by all requests: refresh overwrites currentPage each time, while pageSize stays at
     * 10.
     */
    private val queryParams = hashMapOf<String, Any>(
        "pageSize" to 10
    )
    private val loadingView: View
    private val emptyView: View

    init {
        binding = LayoutBottomSheetDialogRecycleviewBinding.inflate(LayoutInflater.from(context))
        adapter2.showFooter = true
        setAdapter(adapter2)
        viewModel = ViewModelProvider.NewInstanceFactory().create(ProductTagViewModel::class.java)

        setContentView(binding.root)
        // The sheet height and the peek height are both three fifths of the screen height.
        // Multiplying before dividing keeps integer precision, so a 2000 px screen gives 1200 px.
        val peek = ScreenUtils.getScreenHeight() * 3 / 5
        binding.root.updateLayoutParams<ViewGroup.LayoutParams> {
            height = peek
        }
        setPeekHeight(peek)

        binding.tvTitle.text = FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_SELECT_TAG)
        binding.titleDivider.visibility = View.GONE

        binding.tvCancel.text = FilterRadioLabels.getLocalizedString(R.string.global_button_cancel)
        binding.tvSend.text = FilterRadioLabels.getLocalizedString(R.string.global_confirm)

        binding.showItems.setPadding(0, context.resources.getDimensionPixelSize(R.dimen.DIMEN_10), 0, 0)

        // Stretch the list between the title and the bottom menu
        binding.showItems.updateLayoutParams<ConstraintLayout.LayoutParams> {
            // With height 0 and both vertical constraints set, ConstraintLayout stretches the list
            // to fill the span. The parent anchors are UNSET so they don't pull against the new
            // ones.
            height = 0

            topToTop = ConstraintLayout.LayoutParams.UNSET
            topToBottom = R.id.tv_title
            bottomToBottom = ConstraintLayout.LayoutParams.UNSET
            bottomToTop = R.id.bottom_menu
        }

        val inflater = LayoutInflater.from(context)
        loadingView = inflater.inflate(R.layout.layout_progress_loading, binding.root, false)
        emptyView = inflater.inflate(R.layout.layout_common_empty_inner, binding.root, false)

        (emptyView as LinearLayout).gravity = Gravity.CENTER
        emptyView.findViewById<View>(R.id.empty_image).let {
            val imageLayoutParams = it.layoutParams as LinearLayout.LayoutParams
            imageLayoutParams.topMargin = 0
            it.layoutParams = imageLayoutParams
        }
        emptyView.findViewById<TextView>(R.id.empty_tip).text = FilterRadioLabels.getLocalizedString(R.string.AMZ_product_label_guide_app)

        // Each overlay is 0 by 0 with four constraints, so it fills exactly the list's area;
        // visibility alone decides which one shows.
        listOf(loadingView, emptyView).forEach {
            binding.root.addView(
                it,
                ConstraintLayout.LayoutParams(0, 0).apply {
                    topToBottom = R.id.tv_title
                    bottomToTop = R.id.bottom_menu
                    startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                }
            )
        }

        setupList(binding.showItems)

        binding.tvCancel.setOnClickListener { dismiss() }
        binding.tvSend.setOnClickListener {
            // Keys that don't parse as Long are dropped, and duplicates collapse in the set.
            val selected = adapter2.copySelectSet()
                .mapNotNull { it.toLongOrNull() }
                .toSet()
            // The callback is copied first because dismiss sets confirmCallback to null.
            val callback = confirmCallback
            dismiss()
            callback?.invoke(selected)
        }
    }

    override fun refresh() {
        // The page number sent is the base class's displayMode value, and the view model echoes it
        // back to postPageResult.
        queryParams["currentPage"] = displayMode
        viewModel.fetchProductTags(queryParams)
    }

    override fun showRefreshedData(beans: ArrayList<ProductTagBean>) {
        showContent()
        // Tag ids are already positive and non-null after the view model's filter, and a null name
        // is shown as empty text.
        adapter2.setItems(beans.map { BottomSheetDialogBean(it.id.toString(), it.name ?: "") })
    }

    override fun showMoreData(beans: ArrayList<ProductTagBean>) {
        showContent()
        // Appends the rows of a later page, whereas setItems replaces all rows.
        adapter2.addItems(beans.map { BottomSheetDialogBean(it.id.toString(), it.name ?: "") })
    }

    override fun showEmpty() {
        loadingView.visibility = View.GONE
        emptyView.visibility = View.VISIBLE
        binding.showItems.visibility = View.GONE
    }

    override fun resetView() {
        loadingView.visibility = View.GONE
        // Turns confirm back on after showWithSelection disabled it during loading.
        binding.tvSend.isEnabled = true
    }

    override fun showContent() {
        loadingView.visibility = View.GONE
        emptyView.visibility = View.GONE
        binding.showItems.visibility = View.VISIBLE
    }

    fun showWithSelection(
        selectedIds: Set<Long>,
        onConfirm: (Set<Long>) -> Unit
    ) {
        // Calls made while the dialog is already visible are ignored, so an open selection isn't
        // reset.
        if (isShowing) return
        confirmCallback = onConfirm
        reload()
        // The given ids are checked before any rows load, using the same string form as the row
        // keys.
        adapter2.setCheckBoxData(emptyList(), selectedIds.map { it.toString() }.toSet())
        loadingView.visibility = View.VISIBLE
        emptyView.visibility = View.GONE
        binding.tvSend.isEnabled = false
        binding.showItems.scrollToPosition(0)
        show()
        refresh()
    }

    override fun dismiss() {
        // Because the callback is cleared before super.dismiss, cancelling or any other close
        // never invokes it.
        confirmCallback = null
        super.dismiss()
    }

    override fun onQueryChanged() {
        // When displayMode is 1, the dialog closes and shows a request-error toast; for any other
        // value the adapter's retry is called instead.
        if (displayMode == 1) {
            dismiss()
            Ama4sellerUtils.showToast(context, context.getString(R.string.common_request_error))
        } else {
            adapter2.retry()
        }
    }
}
