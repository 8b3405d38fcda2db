/*
 * Binds ad-target change records to table rows. Each row shows the operation time, the change
 * type, and the values after and before the change, each as a localized label followed by its
 * value in the common_3 colour. The marketplace id given at construction is passed to the bean
 * when it formats the new and previous values.
 */
package adtargetrecord

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutAdTargetDetailRecordTableItemBinding
import com.garrotec.app.module.analysis.ad.manager.target.detail.record.AdTargetRecordBean
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels
import app.base.BaseRecyclerAdapter

class AdTargetRecordAdapter() : BaseRecyclerAdapter<AdTargetRecordBean>() {

    lateinit var mContext:Context
    /**
     * Stays empty unless the two-argument constructor sets it.
     */
    private var marketplaceId:String = ""

    /**
     * mContext is lateinit, so an adapter made with the no-argument constructor throws
     * UninitializedPropertyAccessException on the first row it creates or binds; this constructor
     * sets it.
     */
    constructor(context:Context,marketplaceId:String):this(){
        this.mContext = context
        this.marketplaceId = marketplaceId
    }

    override fun onBindItemViewHolder(vh: RecyclerView.ViewHolder, position: Int) {
        (vh as ViewHolder).bindItem(position)

    }

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_ad_target_detail_record_table_item,parent,false))
    }

    inner class ViewHolder(val containerView: View):RecyclerView.ViewHolder(containerView){
        private val binding = LayoutAdTargetDetailRecordTableItemBinding.bind(itemView)

        fun bindItem(position: Int) {
            // position indexes the items list of BaseRecyclerAdapter directly.
            val itemBean = items[position]
            binding.tvDate.text = Ama4sellerUtils.buildColoredText(mContext,FilterRadioLabels.getLocalizedString(R.string._AD_AUTO_MANAGER_TH_OP_TIME),itemBean.createTime,R.color.common_3,true)
            binding.tvType.text = Ama4sellerUtils.buildColoredText(mContext,FilterRadioLabels.getLocalizedString(R.string._AD_MANAGER_HISTORY_LOG_FILTER_TYPE),itemBean.getChangeTypeValue(),R.color.common_3,true)
            binding.tvNew.text = Ama4sellerUtils.buildColoredText(mContext,FilterRadioLabels.getLocalizedString(R.string._ASIN_SPY_AFTER_CHANGE),itemBean.getNewValueStr(marketplaceId),R.color.common_3,true)
            binding.tvOld.text = Ama4sellerUtils.buildColoredText(mContext,FilterRadioLabels.getLocalizedString(R.string._ASIN_SPY_BEFORE_CHANGE),itemBean.getPreviousValueStr(marketplaceId),R.color.common_3,true)

        }
    }
}
