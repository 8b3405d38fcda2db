/*
 * Lets the user tag the order held in PackageState.orderHistory with two checkbox marks (tag ids 2
 * and 3) and a trimmed note, then save them through the view model. initData fills the form from
 * the stored order and links each checkbox to its check icon. The toolbar save button runs
 * submitTags, which rebuilds the tag list and calls markOrder. Any message that arrives on
 * errorMessage is handled as the save result: onMarkSaved writes the note and tags back to the
 * stored order, posts a refresh event and shows the message as a toast.
 */
package com.garrotec.app.module.analysis.salesprofit.analysis.order.tag

import android.view.View
import android.widget.CheckBox
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.base.RxEventBus
import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.databinding.LayoutOrderTagBinding
import com.garrotec.app.module.analysis.salesprofit.analysis.order.SalesProfitAnalysisOrderDetailViewModel
import com.garrotec.app.module.orders.bean.Orders
import com.garrotec.app.util.FilterRadioLabels
import app.event.OrderRefreshEvent
import app.auth.PackageState

/**
 * @Description 订单标记界面
 */
class OrderTagActivity : BaseCoreActivity<LayoutOrderTagBinding>() {

    private var viewModel: SalesProfitAnalysisOrderDetailViewModel? = null
    /**
     * Holds the last submitted tags and note, which onMarkSaved reads later, so submitTags must
     * run before the view model emits.
     */
    private val tags = ArrayList<Orders.TagBean>()
    private var remark = ""

    private fun onMarkSaved(msg: String) {
        PackageState.orderHistory?.remarks = remark
        // Stores a copy, so a later tags.clear() in submitTags leaves the stored order's list
        // unchanged.
        PackageState.orderHistory?.orderTags = ArrayList(tags)
        RxEventBus.instance.postEvent(OrderRefreshEvent())
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }

    override fun initToolbar() {
        super.initToolbar()
        titleView.text = FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_TAG_ORDERS)
        rightMenu.visibility = View.VISIBLE
        rightMenu.text = FilterRadioLabels.getLocalizedString(R.string._COMMON_BUTTON_SAVE)
        rightMenu.setTextColor(ContextCompat.getColor(this, R.color.common_3))
        rightMenu.setOnClickListener { submitTags() }
    }

    private fun submitTags() {
        // Clearing first keeps repeated saves from adding duplicates: both boxes checked give ids
        // [2, 3], and only markAd gives [3].
        tags.clear()
        // A missing order or id is sent as an empty string instead of null.
        val orderId = PackageState.orderHistory?.orderId.orEmpty()
        if (binding.markSelf.isChecked) {
            tags.add(Orders.TagBean().apply { id = 2 })
        }
        if (binding.markAd.isChecked) {
            tags.add(Orders.TagBean().apply { id = 3 })
        }
        remark = binding.note.text.toString().trim()
        viewModel?.markOrder(orderId, tags, remark)
    }

    private fun updateMarkIcon(isChecked: Boolean, icon: CheckBox) {
        if (isChecked) {
            val selectDrawable = ContextCompat.getDrawable(
                this@OrderTagActivity,
                R.drawable.feature_yes
            )
            // setCompoundDrawables uses the drawable's own bounds, so they are set to its
            // intrinsic minimum size here or the icon would not show.
            selectDrawable?.setBounds(
                0, 0, selectDrawable.minimumWidth, selectDrawable.minimumHeight
            )
            icon.setCompoundDrawables(null, null, selectDrawable, null)
        } else {
            icon.setCompoundDrawables(null, null, null, null)
        }
    }

    override fun initData() {
        viewModel = ViewModelProvider.NewInstanceFactory().create(
            SalesProfitAnalysisOrderDetailViewModel::class.java
        )
        viewModel!!.errorMessage.observe(this, Observer {
            onMarkSaved(it)
        })

        binding.note.setText(
            PackageState.orderHistory?.remarks ?: ""
        )
        // The icon is set directly because assigning isChecked here does not fire the click
        // listeners, which are only attached below.
        PackageState.orderHistory?.orderTags?.find { it.id == 2 }
            ?.let {
                updateMarkIcon(true, binding.markSelf)
                binding.markSelf.isChecked = true
            }
        PackageState.orderHistory?.orderTags?.find { it.id == 3 }
            ?.let {
                updateMarkIcon(true, binding.markAd)
                binding.markAd.isChecked = true
            }
        // The click listener runs after the box toggles, so isChecked already holds the new state.
        binding.markSelf.setOnClickListener {
            updateMarkIcon(binding.markSelf.isChecked, binding.markSelf)
        }
        binding.markAd.setOnClickListener {
            updateMarkIcon(binding.markAd.isChecked, binding.markAd)
        }
    }
}
