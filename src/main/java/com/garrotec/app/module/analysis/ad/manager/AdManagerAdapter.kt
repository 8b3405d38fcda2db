/*
 * Binds one level of the ad manager lists, chosen by type, and drives three actions from each row:
 * open the next level, open that level's settings, or toggle the row's state. Navigation passes
 * the row through the shared AdManagerSelection fields and the intent extras, and every screen it
 * opens gets the same timeBean. A toggle builds the request body that fits the level and sends it
 * through salesService; the subscribed callback writes the result back into dataList by position.
 * setListener must run before any toggle, because switchState and the callbacks call
 * updateListener, which is lateinit.
 */
package com.garrotec.app.module.analysis.ad.manager

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseRecyclerAdapter
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutAdManagerItemBinding
import com.garrotec.app.module.analysis.ad.manager.sb.AdSbMainActivity
import com.garrotec.app.module.analysis.ad.manager.sd.at.AdSdProductActivity
import com.garrotec.app.module.analysis.ad.manager.settings.AdGroupManagerBody
import com.garrotec.app.module.analysis.ad.manager.settings.AdManagerBody
import com.garrotec.app.module.analysis.ad.manager.settings.AdManagerKeywordBody
import com.garrotec.app.module.analysis.ad.manager.settings.AdProductBody
import com.garrotec.app.module.analysis.ad.manager.settings.AdTargetBody
import com.garrotec.app.module.analysis.ad.manager.settings.AdCampaignSettingActivity
import com.garrotec.app.module.analysis.ad.manager.settings.group.AdGroupSettingActivity
import com.garrotec.app.module.analysis.ad.manager.settings.product.AdProductSettingActivity
import com.garrotec.app.module.analysis.ad.manager.settings.target.AdTargetSettingActivity
import com.garrotec.app.module.analysis.ad.manager.sp.AdSpGroupActivity
import com.garrotec.app.module.analysis.ad.manager.sp.AdSpProductActivity
import com.garrotec.app.module.analysis.ad.manager.target.detail.AdTargetDetailActivity
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.api.SalesService
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels
import com.google.gson.Gson
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Rows of the ad manager lists. type: 0 campaigns, 15 a portfolio's campaigns, 1 ad groups of a
 * non-SP/SB campaign, 2 SP ad groups, 3/4 product ads, any other type keywords and targets.
 * A row opens the next level; its switch enables or pauses the row and its setting opens the
 * settings screen of that level.
 */
class AdManagerAdapter(
    val activity: Context,
    private var currencySymbol: String,
    private val type: Int,
    private val campaignName: String,
    private val timeBean: IntentTimeBean
) : BaseRecyclerAdapter<AdManagerBean>() {
    /**
     * Created once per adapter and reused for every state change sent from its rows.
     */
    private val salesService: SalesService = AuthApiClient.getInstance().createApi(SalesService::class.java)
    /**
     * Left unset until setListener runs; a toggle before that throws
     * UninitializedPropertyAccessException when switchState calls cancel().
     */
    lateinit var updateListener: AdManagerListener
    private var marketIds: List<String> = ArrayList()
    /**
     * Holds a private copy made by setExtraMap, so later changes to the caller's map do not reach
     * it.
     */
    private var extraMap: Map<String, Any> = HashMap()

    /**
     * Returns the adapter's own items list, not a copy, so callbacks that write dataList[position]
     * change the bound rows directly.
     */
    val dataList: MutableList<AdManagerBean>
        get() = items

    fun setListener(listener: AdManagerListener) {
        updateListener = listener
    }

    fun setCurrencySymbol(symbol: String) {
        currencySymbol = symbol
        // Every row is redrawn because the budget text and the spend, sales and CPC titles all
        // contain the symbol.
        notifyDataSetChanged()
    }

    fun setMarketIds(ids: List<String>) {
        marketIds = ids
    }

    fun setExtraMap(map: Map<String, Any>) {
        // Copied into a new HashMap, then all rows are redrawn.
        extraMap = HashMap(map)
        notifyDataSetChanged()
    }

    /** Rows take the serving status the server reports for their id (campaign or group status list). */
    fun updateItems(statuses: List<AdServingStatusBean>) {
        // associateBy keeps the last status for a repeated id. With statuses for ids 5 and 7 and
        // rows 5 and 9, row 5 takes the new status and row 9 keeps its old one.
        val byId = statuses.associateBy { it.id }
        items.forEach { bean -> byId[bean.id]?.let { bean.servingStatus = it.servingStatus } }
        notifyDataSetChanged()
    }

    /**
     * Both 0 and 15 are campaign levels, so they share budget display, settings screen and request
     * body.
     */
    private fun isCampaign() = type == 0 || type == 15
    private fun isGroup() = type == 1 || type == 2
    private fun isProduct() = type == 3 || type == 4

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_ad_manager_item, parent, false)
        return AdViewHolder(view)
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as AdViewHolder).bind(position)
    }

    inner class AdViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {
        private val binding: LayoutAdManagerItemBinding = LayoutAdManagerItemBinding.bind(containerView)

        fun bind(position: Int) {
            val bean = dataList[position]
            // Spend, sales and CPC values are formatted for this marketplace id, which is empty
            // when there is no current account.
            val marketPlaceId = UserAccountManager.findCurrentAccount()?.marketPlaceId ?: ""
            // Reset on every bind because holders are recycled and may still show views from an
            // earlier row.
            binding.adEditBudget.visibility = View.GONE
            binding.progress.visibility = View.GONE
            binding.typeTwo.text = bean.getAdTypeName(activity)
            binding.typeOne.text = bean.getAdCampaignTypeName(activity)
            // Products show their title, or the ASIN when the title is empty. Keyword and target
            // rows use getTargetName, and campaigns and groups use the name, or "-" when it is
            // empty.
            binding.adName.text = when {
                isProduct() -> bean.title.ifEmpty { bean.asin }
                !isCampaign() && !isGroup() -> bean.getTargetName(activity)
                else -> bean.name.ifEmpty { "-" }
            }
            // The budget text is always set, but it is shown only on campaign rows.
            binding.budgetValue.visibility = if (isCampaign()) View.VISIBLE else View.GONE
            binding.budgetValue.text = Ama4sellerUtils.joinWithColon(activity, FilterRadioLabels
                .getLocalizedString(R.string.global_budget), Ama4sellerUtils.prefixSymbolFloat(bean.budget, currencySymbol))
            binding.status.visibility = View.VISIBLE
            binding.status.text = bean.getServiceStatus(activity)
            binding.status.setBackgroundResource(bean.getAdStatusColor())
            binding.status.setTextColor(ContextCompat.getColor(activity, bean.getAdStatusTextColor()))
            binding.icOne.tvTitle1.text = FilterRadioLabels.getLocalizedString(R.string.global_ad_spend) + String.format(activity.getString(R.string.brackets), currencySymbol)
            binding.icOne.tvTitle2.text = FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_AD_SALES) + String.format(activity.getString(R.string.brackets), currencySymbol)
            binding.icOne.tvTitle3.text = FilterRadioLabels.getLocalizedString(R.string.global_ad_order)
            binding.icTwo.tvTitle1.text = FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_CTR)
            binding.icTwo.tvTitle2.text = FilterRadioLabels.getLocalizedString(R.string.global_ad_impression)
            binding.icTwo.tvTitle3.text = FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_CLICKS)
            binding.icThree.tvTitle1.text = activity.getString(R.string._COMMON_TH_AD_CPC) + String.format(activity.getString(R.string.brackets), currencySymbol)
            binding.icThree.tvTitle2.text = FilterRadioLabels.getLocalizedString(R.string.global_Ad_ACoS)
            binding.icThree.tvTitle3.text = FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_AD_ROAS)
            binding.icOne.tvValue1.text = bean.getSpendFormat(marketPlaceId)
            binding.icOne.tvValue2.text = bean.getSaleFormat(marketPlaceId)
            binding.icOne.tvValue3.text = Ama4sellerUtils.formatIntString(bean.orders)
            binding.icTwo.tvValue1.text = bean.clickRatio
            binding.icTwo.tvValue2.text = Ama4sellerUtils.formatIntString(bean.impressions)
            binding.icTwo.tvValue3.text = Ama4sellerUtils.formatIntString(bean.clicks)
            binding.icThree.tvValue1.text = bean.getCpcFormat(marketPlaceId)
            binding.icThree.tvValue2.text = bean.acosRatio
            binding.icThree.tvValue3.text = Ama4sellerUtils.formatFloat(bean.roasValue)
            // State is matched after lowercase and trim, so " Enabled" counts as enabled. A paused
            // row is neither, so its switch is unselected and its actions stay visible.
            val enabled = bean.state.lowercase().trim() == "enabled"
            val archived = bean.state.lowercase().trim() == "archived"
            // Archived rows hide the action layout, so they can be neither toggled nor opened in
            // settings.
            binding.actionLayout.visibility = if (archived) View.GONE else View.VISIBLE
            binding.switchStatus.isSelected = enabled
            // The position is read when the switch is clicked, not when the row is bound, so a row
            // that moved still sends the right index. The new state is the opposite of the bound
            // one: enabled becomes paused, and any other state becomes enabled.
            binding.adSwitch.setOnClickListener { switchState(bindingAdapterPosition, if (enabled) "paused" else "enabled") }
            binding.adSetting.setOnClickListener { openSetting(bean) }
            containerView.setOnClickListener { openRow(bean, bindingAdapterPosition) }
        }
    }

    /** Opens the next level of the row, as each level's screen reads its extras. */
    private fun openRow(bean: AdManagerBean, position: Int) {
        // These shared fields are written before the level check, so they change even for product
        // rows and id-0 campaigns, which open nothing.
        AdManagerSelection.editingBean = bean
        AdManagerSelection.bidValue = bean.budget
        AdManagerSelection.lastQuery = bean.campaignType
        AdManagerSelection.lastSortOrder = bean.adType
        val intent: Intent = when {
            isCampaign() -> {
                // A campaign with id 0 only shows a toast, and no screen is started.
                if (bean.id == 0L) {
                    Ama4sellerUtils.showToast(activity, "campaignId empty")
                    return
                }
                // campaignType holds the enum ordinal as a string. SP opens the SP group screen
                // with its bidding strategy, SB opens the SB screen, and any other type reopens
                // this manager at type 1 for its groups.
                when (bean.campaignType) {
                    CampaignType.SP.ordinal.toString() -> Intent(activity, AdSpGroupActivity::class.java)
                        .putExtra("strategy", bean.biddingEntity?.strategy)
                    CampaignType.SB.ordinal.toString() -> Intent(activity, AdSbMainActivity::class.java)
                    else -> Intent(activity, AdManagerActivity::class.java).putExtra("type", 1)
                }.putExtra("campaignName", bean.name).putExtra("campaignId", bean.id)
                    .putExtra("profitId", bean.profileId)
            }
            // The campaign name falls back to the adapter's campaignName, and campaignId falls
            // back to the row's own id when it is 0.
            isGroup() -> {
                AdManagerSelection.copiedBean = bean
                (if (type == 2) Intent(activity, AdSpProductActivity::class.java) else Intent(activity, AdSdProductActivity::class.java))
                    .putExtra("campaignName", bean.name.ifEmpty { campaignName })
                    .putExtra("campaignId", if (bean.campaignId != 0L) bean.campaignId else bean.id)
                    .putExtra("groupId", bean.id)
                    .putExtra("profitId", bean.profileId)
            }
            // Product rows have no lower level, so a row click does nothing.
            isProduct() -> return
            else -> Intent(activity, AdTargetDetailActivity::class.java)
                .putExtra("string_json", Gson().toJson(bean))
                .putExtra("is_keyword", bean.isKeyword())
                .putExtra("type", type)
                .putExtra("position", 0)
        }
        // Each opened screen gets the same timeBean object as this adapter.
        intent.putExtra("time", timeBean)
        activity.startActivity(intent)
    }

    /** Opens the settings screen of the row's level; the screen reads AdManagerSelection.selectedBean. */
    private fun openSetting(bean: AdManagerBean) {
        // Set before the start so the settings screen finds this row when it opens.
        AdManagerSelection.selectedBean = bean
        val target = when {
            isCampaign() -> AdCampaignSettingActivity::class.java
            isGroup() -> AdGroupSettingActivity::class.java
            isProduct() -> AdProductSettingActivity::class.java
            else -> AdTargetSettingActivity::class.java
        }
        activity.startActivity(Intent(activity, target).putExtra("time", timeBean))
    }

    /** Sends the new state of one row; the row takes it when the server accepts it. */
    private fun switchState(position: Int, state: String) {
        // Ignores a click whose position is NO_POSITION (-1) or past the end of the list, for
        // example while the row is being removed.
        if (position < 0 || position >= dataList.size) return
        val bean = dataList[position]
        // The listener is told to cancel before a new request goes out; the callbacks later report
        // back through done.
        updateListener.cancel()
        // The levels are checked in a fixed order. Only rows that are not campaign, group or
        // product reach isKeyword, which then picks the keyword body or the target body.
        when {
            isCampaign() -> {
                // The campaign's name, budget, profile and dates go with the new state, so the
                // save carries the whole setting and not only the state.
                val body = AdManagerBody().apply {
                    campaignId = bean.id
                    this.state = state
                    name = bean.name
                    budget = bean.budget
                    profileId = bean.profileId
                    startDate = bean.startDate
                    endDate = bean.endDate
                }
                // The request runs on the io scheduler and the callback runs on the main thread,
                // where it edits rows and shows toasts.
                salesService.saveAdManagerSetting(body).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(AdManagerBodyCallback(position, this, body))
            }
            isGroup() -> {
                // The group's bid is sent as defaultBid along with the new state.
                val body = AdGroupManagerBody().apply {
                    adGroupId = bean.id
                    this.state = state
                    defaultBid = bean.bid
                    name = bean.name
                    profileId = bean.profileId
                }
                salesService.saveAdManagerSetting(body).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(AdGroupStateCallback(this, position, body))
            }
            isProduct() -> {
                // A product ad body carries only its id, state and profile.
                val body = AdProductBody().apply {
                    adId = bean.id
                    this.state = state
                    profileId = bean.profileId
                }
                salesService.saveAdManagerSetting(body).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(AdProductStateCallback(this, position, body))
            }
            bean.isKeyword() -> {
                // reload is false, so after success AdKeywordEditCallback redraws only this row.
                val body = AdManagerKeywordBody().apply {
                    keywordId = bean.id
                    bid = bean.bid
                    this.state = state
                    profileId = bean.profileId
                }
                salesService.saveAdManagerSetting(body).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(AdKeywordEditCallback(this, position, body, false))
            }
            else -> {
                // The target body also carries the campaign and group ids and the current bid,
                // taken from the row unchanged.
                val body = AdTargetBody().apply {
                    id = bean.id
                    campaignId = bean.campaignId
                    groupId = bean.groupId
                    bid = bean.bid
                    this.state = state
                    profileId = bean.profileId
                }
                salesService.saveAdManagerSetting(body).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(AdTargetEditCallback(this, position, body, false))
            }
        }
    }
}
