/*
 * Binds tracked competitor products to the rows of a RecyclerView list. The two-argument
 * constructor supplies the Context used for inflation and colours, plus the click listener, and
 * starts with an empty item list. Each row's ViewHolder fills a LayoutCompetitorProductItemBinding
 * from one MyTrackBean. Every clickable area reports back through the single OnItemClickListener,
 * passing a fixed action code together with the bound item, so the screen that owns the listener
 * decides what each tap does.
 */
package app.competitor.mytrack

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutCompetitorProductItemBinding
import com.garrotec.app.module.competitor.my.MyTrackBean
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.DeviceUtils
import com.garrotec.app.util.GlideImageLoader
import com.garrotec.app.util.FilterRadioLabels

import app.base.BaseRecyclerAdapter

import app.marketplace2.Marketplace

class MyTrackAdapter : BaseRecyclerAdapter<MyTrackBean> {

    lateinit var mContext: Context

    lateinit var mClickPosition: OnItemClickListener


    /**
     * Leaves mContext and mClickPosition unset; both must be assigned before any holder is created
     * or bound, because reading an unset lateinit property throws.
     */
    constructor()

    constructor(context: Context, clickPosition: OnItemClickListener)  : this() {
        this.mContext = context
        this.mClickPosition = clickPosition
        this.items = ArrayList()
    }

    /**
     * The Int passed to onItemClick is an action code, not the adapter position: llOne sends 0,
     * llTwo sends 1, llItem sends 3, llThree and btnRemove both send 2, and btnRestore sends 4.
     */
    interface OnItemClickListener {
        fun onItemClick(position: Int, asinBean: MyTrackBean)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(mContext).inflate(R.layout.layout_competitor_product_item, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast to ViewHolder holds because onCreateViewHolder returns this adapter's
        // ViewHolder for every view type.
        val item = items[position]
        (holder as ViewHolder).bind(item, mContext)
    }

    inner class ViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {
        private val binding = LayoutCompetitorProductItemBinding.bind(containerView)
        /**
         * Holders are reused for different items, so every flag-dependent property (status bar,
         * push label style, frequency badge, pause cover, top marker) is set in both branches;
         * setting it only when a flag is true would carry state over from the previously bound
         * item.
         */
        fun bind(item: MyTrackBean, context: Context) {
            GlideImageLoader.loadRewrittenImage(context,item.getImageHighQuantity(),binding.ivProduct)
            if (item.isSoldout) {  //已下架
                binding.llStatus.visibility = View.VISIBLE
                binding.tvStatus.text = FilterRadioLabels.getLocalizedString(R.string.global_offSelf)
            } else {
                binding.llStatus.visibility = View.GONE
            }
            // Passes the marketplace's region image, the title text, the target TextView and a 16
            // dp size converted to pixels to the utility that decorates tvProductName.
            Ama4sellerUtils.setDrawableSize(context,Marketplace.getRegionImageByMarketplace(item.marketplaceId),item.getTitleValue(),binding.tvProductName, DeviceUtils.dp2pxFloat(16).toInt())
            binding.ivStatusName.text=FilterRadioLabels.getLocalizedString(R.string.asintrack_list_title1)
            binding.txAdEdit.text=FilterRadioLabels.getLocalizedString(R.string.global_trackDetail_operationDetail_title)
            binding.tvHostingRecord.text=FilterRadioLabels.getLocalizedString(R.string.app_track_delete)
            binding.tvProductScore.text = Ama4sellerUtils.joinWithColon(context, FilterRadioLabels.getLocalizedString(R.string.global_asin_bsr), item.getBsr())
            binding.tvProductPrice.text = Ama4sellerUtils.joinWithColon(context, FilterRadioLabels.getLocalizedString(R.string.ae_rating_count), item.reviewNumValue)
            if (item.notificationStatusValue) {
                binding.tvProductStatus.setBackgroundResource(R.drawable.bg_competitor_app_open)
                binding.tvProductStatus.setTextColor(ContextCompat.getColor(mContext, R.color.competitor_open))
                binding.tvProductStatus.text = FilterRadioLabels.getLocalizedString(R.string.app_track_push_on)
            } else {
                binding.tvProductStatus.setBackgroundResource(R.drawable.bg_competitor_close)
                binding.tvProductStatus.setTextColor(ContextCompat.getColor(mContext, R.color.common_9))
                binding.tvProductStatus.text = FilterRadioLabels.getLocalizedString(R.string.app_track_push_off)
            }
            binding.tvMonthSales.text = Ama4sellerUtils.joinWithColon(mContext, FilterRadioLabels.getLocalizedString(R.string.ae_parameter_month_sales), item.getSalesValue())
            // Monthly sales are shown only when monthlySoldHistory has entries; a null or empty
            // history hides the row.
            binding.tvMonthSales.visibility = if (item.monthlySoldHistory.isNullOrEmpty()) View.GONE else View.VISIBLE
            if (item.isHighTrack) {
                binding.tvFrequency.setBackgroundResource(R.drawable.bg_frequency_high)
                binding.tvFrequency.setTextColor(ContextCompat.getColor(mContext, R.color.frequency_high))
                binding.tvFrequency.text = FilterRadioLabels.getLocalizedString(R.string.asintrack_list_title4)
            } else {
                binding.tvFrequency.setBackgroundResource(R.drawable.bg_frequency_low)
                binding.tvFrequency.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary))
                binding.tvFrequency.text = FilterRadioLabels.getLocalizedString(R.string.asintrack_list_title3)
            }
            // Listeners are replaced on every bind so that each lambda captures the item currently
            // shown in this holder, not an item bound earlier.
            binding.llOne.setOnClickListener { mClickPosition.onItemClick(0,item)}
            binding.llTwo.setOnClickListener { mClickPosition.onItemClick(1,item)}
            binding.llThree.setOnClickListener { mClickPosition.onItemClick(2,item)}
            binding.llItem.setOnClickListener { mClickPosition.onItemClick(3,item)}
            binding.coverTracker.visibility = if (item.isPause) View.VISIBLE else View.GONE
            binding.btnRemove.text = FilterRadioLabels.getLocalizedString(R.string.app_track_delete)
            // Swallows clicks so the paused item beneath is not clickable
            binding.coverTracker.setOnClickListener {}
            // Sends code 2, the same code as llThree, so the listener cannot tell these two taps
            // apart.
            binding.btnRemove.setOnClickListener { mClickPosition.onItemClick(2,item) }
            binding.btnRestore.text = FilterRadioLabels.getLocalizedString(R.string.asintrack_list_button1)
            binding.btnRestore.setOnClickListener { mClickPosition.onItemClick(4, item) }
            binding.top.visibility=if(item.isTop)View.VISIBLE else View.GONE
        }
    }
}
