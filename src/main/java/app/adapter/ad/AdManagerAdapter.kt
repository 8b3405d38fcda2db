/*
 * Shows ad campaigns as RecyclerView cards, each with name, types, status, budget and nine
 * metrics, and opens a detail screen when a card is tapped. The adapter keeps its own list, which
 * setItems replaces as a whole, and the inner view holder reads rows from it by position. The
 * currency symbol from the constructor labels the money columns, and the time bean is passed on to
 * whichever detail screen is opened. On a tap the holder stores the campaign in the shared
 * AdManagerSelection fields before starting an activity chosen by campaign type.
 */
package app.adapter.ad

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutAdManagerItemBinding
import com.garrotec.app.module.analysis.ad.manager.AdManagerActivity
import com.garrotec.app.module.analysis.ad.manager.AdManagerBean
import com.garrotec.app.module.analysis.ad.manager.AdManagerSelection
import com.garrotec.app.module.analysis.ad.manager.CampaignType
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.analysis.ad.manager.sb.AdSbMainActivity
import com.garrotec.app.module.analysis.ad.manager.sp.AdSpGroupActivity
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels
import com.garrotec.app.util.DeviceUtils as ScreenUtils

class AdManagerAdapter(val context: Context, val symbol: String, val timeBean: IntentTimeBean) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * setItems copies the caller's elements into this list, so later changes to the caller's list
     * are not shown until setItems is called again.
     */
    private val items = ArrayList<AdManagerBean>()

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Clears and refills the list, then redraws every row; passing an empty list leaves the view
     * with no rows.
     */
    fun setItems(list: ArrayList<AdManagerBean>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is AdViewHolder) {
            holder.bind(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_ad_manager_item, parent, false)
        return AdViewHolder(view)
    }

    inner class AdViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {
        /**
         * The binding is created once per holder and reused across every bind of recycled rows.
         */
        private val binding: LayoutAdManagerItemBinding = LayoutAdManagerItemBinding.bind(containerView)

        /**
         * Every view's text, visibility and listener is set again on each bind, because a recycled
         * holder still shows the previous row's state.
         */
        fun bind(position: Int) {
            val bean = items[position]
            val account = UserAccountManager.findCurrentAccount()
            // Without a current account the marketplace id is empty; it is only passed to the
            // spend, sale and CPC formatters.
            val marketPlaceId = account?.marketPlaceId ?: ""
            // Budget editing, the progress view and the action layout are always hidden in this
            // list, while status is forced visible.
            binding.adEditBudget.setVisibility(View.GONE)
            binding.typeTwo.setText(bean.getAdTypeName(context))
            binding.typeOne.setText(bean.getAdCampaignTypeName(context))
            binding.budgetValue.setText(Ama4sellerUtils.joinWithColon(context, FilterRadioLabels
                    .getLocalizedString(R.string.global_budget), Ama4sellerUtils.prefixSymbolFloat(bean.budget, symbol)))
            // A campaign with an empty name shows "-" so the title row is never blank.
            binding.adName.setText(if (bean.name.isEmpty()) "-" else bean.name)
            binding.progress.setVisibility(View.GONE)
            binding.status.setVisibility(View.VISIBLE)
            binding.status.setText(bean.getServiceStatus(context))
            binding.status.setBackgroundResource(bean.getAdStatusColor())
            binding.status.setTextColor(ContextCompat.getColor(context, bean.getAdStatusTextColor()))
            // Money column titles put the currency symbol through the brackets format string;
            // count columns such as orders get no symbol.
            binding.icOne.tvTitle1.setText(FilterRadioLabels.getLocalizedString(R.string.global_ad_spend) + String.format(context.getString(R.string.brackets), symbol))
            binding.icOne.tvTitle2.setText(FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_AD_SALES) + String.format(context.getString(R.string.brackets), symbol))
            binding.icOne.tvTitle3.setText(FilterRadioLabels.getLocalizedString(R.string.global_ad_order))

            binding.icTwo.tvTitle1.setText(FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_CTR))
            binding.icTwo.tvTitle2.setText(FilterRadioLabels.getLocalizedString(R.string.global_ad_impression))
            binding.icTwo.tvTitle3.setText(FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_CLICKS))

            binding.icThree.tvTitle1.setText(context.getString(R.string._COMMON_TH_AD_CPC) + String.format(context.getString(R.string.brackets), symbol))
            binding.icThree.tvTitle2.setText(FilterRadioLabels.getLocalizedString(R.string.global_Ad_ACoS))
            binding.icThree.tvTitle3.setText(FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_AD_ROAS))

            binding.icOne.tvValue1.setText(bean.getSpendFormat(marketPlaceId))
            binding.icOne.tvValue2.setText(bean.getSaleFormat(marketPlaceId))
            binding.icOne.tvValue3.setText(Ama4sellerUtils.formatIntString(bean.orders))

            binding.icTwo.tvValue1.setText(bean.clickRatio)
            binding.icTwo.tvValue2.setText(Ama4sellerUtils.formatIntString(bean.impressions))
            binding.icTwo.tvValue3.setText(Ama4sellerUtils.formatIntString(bean.clicks))

            binding.icThree.tvValue1.setText(bean.getCpcFormat(marketPlaceId))
            binding.icThree.tvValue2.setText(bean.acosRatio)
            binding.icThree.tvValue3.setText(Ama4sellerUtils.formatFloat(bean.roasValue))
            // The listener is replaced on every bind and captures this row's bean, so a recycled
            // holder opens the campaign it currently shows.
            containerView.setOnClickListener {
                // An id of 0 counts as a missing campaign: the tap only shows a toast, with no
                // navigation and no change to the shared selection.
                if (bean.id == 0L) {
                    Ama4sellerUtils.showToast(context, "campaignId empty")
                    return@setOnClickListener
                }
                // The selection is written before the activity starts; lastQuery takes the
                // campaign type and lastSortOrder the ad type, exactly as assigned here.
                AdManagerSelection.editingBean = bean
                AdManagerSelection.bidValue = bean.budget
                AdManagerSelection.lastQuery = bean.campaignType
                AdManagerSelection.lastSortOrder = bean.adType

                // campaignType is compared with the enum ordinal turned into a string, so the bean
                // must hold the ordinal's digits and not the enum name; any other value takes the
                // final branch.
                if (bean.campaignType == CampaignType.SP.ordinal.toString()) {
                    val intent = Intent(context, AdSpGroupActivity::class.java)
                    intent.putExtra("campaignName", bean.name)
                    intent.putExtra("campaignId", bean.id)
                    intent.putExtra("profitId", bean.profileId)
                    intent.putExtra("time", timeBean)
                    // Only the SP route passes a bidding strategy, and a null biddingEntity sends
                    // a null extra.
                    intent.putExtra("strategy", bean.biddingEntity?.strategy)

                    context.startActivity(intent)
                } else if (bean.campaignType == CampaignType.SB.ordinal.toString()) {
                    val intent = Intent(context, AdSbMainActivity::class.java)
                    intent.putExtra("campaignName", bean.name)
                    intent.putExtra("campaignId", bean.id)
                    intent.putExtra("profitId", bean.profileId)
                    intent.putExtra("time", timeBean)
                    context.startActivity(intent)
                } else {
                    // Every other campaign type opens AdManagerActivity with type 1 and no profile
                    // id.
                    val intent = Intent(context, AdManagerActivity::class.java)
                    intent.putExtra("type", 1)
                    intent.putExtra("campaignName", bean.name)
                    intent.putExtra("campaignId", bean.id)
                    intent.putExtra("time", timeBean)
                    context.startActivity(intent)
                }
            }
            binding.actionLayout.setVisibility(View.GONE)
            binding.item.setBackgroundResource(R.drawable.bg_segmentation_line)
            // Adds 10 dp, converted to pixels, below each card as spacing.
            binding.item.setPadding(0, 0, 0, ScreenUtils.dp2pxFloat(10).toInt())
        }


    }

}
