/*
 * Lists listing change records in a RecyclerView built on BaseRecyclerAdapter, each row showing
 * the product, the before and after values labeled with the change type, the time and a colored
 * status. The secondary constructor is the one to use: it sets mContext, which the no-argument
 * constructor leaves unset, creates the item list and reads the current account's marketplace id.
 * Rows whose record reports a failed status become clickable and open one shared failure dialog,
 * built on the first such click and refilled with that record's error code and message each time.
 */
package listingrecord

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseRecyclerAdapter
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutItemListingRecordBinding
import com.garrotec.app.databinding.ListingUpdateFailBinding
import com.garrotec.app.module.product.management.record.ListingRecordBean
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels
import com.garrotec.app.util.GlideImageLoader
import dialog.DialogBuilder

/**
 * 刊登记录列表适配器
 */
class ListingRecordAdapter() : BaseRecyclerAdapter<ListingRecordBean>() {

    /**
     * Shared by every row of this adapter and built once on first use; its view is rebound for
     * each failed record shown.
     */
    lateinit var mFailInfoDialog: AlertDialog
    lateinit var mFailInfoDialogView: View
    /**
     * Read only once at construction, falling back to an empty string when there is no current
     * account; each record uses it to format its before and after content.
     */
    private var marketPlaceId = ""

    lateinit var mContext: Context

    constructor(context: Context) : this() {
        this.mContext = context
        items = ArrayList()
        marketPlaceId = UserAccountManager.getCurrentAccount()?.marketPlaceId ?: ""
    }

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_listing_record, parent, false)
        return ListingRecordViewHolder(view)

    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val listingRecordViewHolder = holder as ListingRecordViewHolder
        val record = items[position] as ListingRecordBean
        listingRecordViewHolder.bindRecord(record)
    }

    /**
     * 刊登记录item viewHolder
     */
    inner class ListingRecordViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {

        private val binding = LayoutItemListingRecordBinding.bind(containerView)

        fun bindRecord(record: ListingRecordBean) {
            // Both labels join a localized before or after caption, a space string and the
            // record's change type, ending with a colon.
            var productAction = FilterRadioLabels.getLocalizedString(R.string._AMZ_PRODUCT_MANAGE_TH_BEFORE_MODIFY)+
                    mContext.getString(R.string.space_empty) +
                    record.getChangeType(mContext) + mContext.getString(R.string.colon)
            var productAction1 = FilterRadioLabels.getLocalizedString(R.string.AR_history_after) +
                            mContext.getString(R.string.space_empty) +
                            record.getChangeType(mContext) + mContext.getString(R.string.colon)

            binding.clProduct.clProduct.setBackgroundResource(R.drawable.bg_f6f6f6_4)
            // Records without an asin clear the product texts and image, so a recycled row shows
            // nothing of its earlier record.
            if (!TextUtils.isEmpty(record.asin)) {
                binding.clProduct.tvProductName.maxLines = 1
                binding.clProduct.tvProductName.text = record.title
                binding.clProduct.tvProductShop.visibility = View.GONE
                binding.clProduct.tvProductAsin.text = record.skuName
                binding.clProduct.tvValue.visibility = View.VISIBLE
                binding.clProduct.flContent.visibility = View.GONE
                binding.clProduct.tvValue.text = record.getAsinName(mContext)
                GlideImageLoader.loadRewrittenImage(mContext, record.imageHighQuantity, binding.clProduct.ivProduct)
            } else {
                binding.clProduct.tvProductName.text = ""
                binding.clProduct.tvProductAsin.text = ""
                binding.clProduct.tvValue.text = ""
                binding.clProduct.ivProduct.setImageDrawable(null)
            }


            binding.tBefore.text = productAction
            binding.tAfter.text = productAction1
            binding.before.text = record.getFromContent(marketPlaceId)
            binding.after.text = record.getToContent(marketPlaceId)
            binding.time.text = record.getFormatTime()
            binding.status.text = record.getChangeStatus(mContext)
            binding.status.setTextColor(record.getChangeStatusColor(mContext))
            // The more indicator and the row click both follow isStatusFail, so only failed
            // records can open the dialog.
            if (record.isStatusFail()) {
                binding.clProduct.more.visibility = View.VISIBLE
                containerView.setOnClickListener { showFailInfoDialog(record, it) }
            } else {
                binding.clProduct.more.visibility = View.GONE
                // Recycled views must not keep the listener of a previously bound failed record
                containerView.setOnClickListener(null)
            }
        }

        private fun showFailInfoDialog(bean: ListingRecordBean, view: View) {
            // The dialog and its view are created on the first failed row clicked and reused
            // afterwards for every later one.
            if (!this@ListingRecordAdapter::mFailInfoDialog.isInitialized) {
                mFailInfoDialogView = View.inflate(mContext, R.layout.listing_update_fail, null)
                mFailInfoDialog = DialogBuilder(mContext).setView(mFailInfoDialogView).create()
            }
            // Binding again reaches the same inflated view each time, and setOnClickListener
            // replaces the earlier listeners instead of adding to them.
            val dialogBinding = ListingUpdateFailBinding.bind(mFailInfoDialogView)
            dialogBinding.code.text = bean.getErrorCodeInfo()
            dialogBinding.msg.text = bean.getErrorMsg()
            dialogBinding.actionContactUs.setOnClickListener { contactService(it) }
            dialogBinding.actionKnow.setOnClickListener { dismissFailInfoDialog(it) }
            mFailInfoDialog.show()
        }

        /**
         * 联系我们
         */
        private fun contactService(view: View) {
            // Ignores the clicked view and leaves the dialog open.
            Ama4sellerUtils.openCustomerService(mContext)
        }

        /**
         * 我知道了
         */
        private fun dismissFailInfoDialog(view: View) {
            // Only reachable from the dialog's own button, so showFailInfoDialog has always
            // initialized the dialog before this runs.
            mFailInfoDialog.dismiss()
        }
    }
}
