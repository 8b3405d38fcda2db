/*
 * Shows each AdManagerBean as a card in a RecyclerView, with its name, policy, budget, status and
 * three rows of ad metrics. onCreateViewHolder inflates the item layout using mContext, and
 * onBindViewHolder passes the position to ViewHolder.bind, which reads the bean from items and
 * sets the click handlers. Every bound row uses the same symbol, set at construction or through
 * updateSymbol. Taps on the card or the result button go to the listener from
 * setOnAdActionListener, while settings and edit-budget taps start AdPortfolioSettingActivity
 * directly.
 */
package com.garrotec.app.module.analysis.ad.manager.portfolio

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.garrotec.app.R
import app.base.BaseRecyclerAdapter
import com.garrotec.app.databinding.LayoutAdManagerItemBinding
import com.garrotec.app.module.analysis.ad.manager.AdManagerBean
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels

class AdPortfolioAdapter : BaseRecyclerAdapter<AdManagerBean> {

    /**
     * Only the two-argument constructor sets this; after the no-argument constructor it stays
     * uninitialized, and onCreateViewHolder or bind throw when they read it.
     */
    lateinit var mContext: Context

    /**
     * Empty by default; added to the spend, sales and CPC column titles and passed to
     * getBudgetName.
     */
    private var symbol = ""

    /**
     * Null until setOnAdActionListener is called, and until then taps on the card or result button
     * do nothing.
     */
    private var listener: OnAdActionListener? = null

    constructor()

    constructor(context: Context, symbol: String) : this() {
        this.mContext = context
        this.symbol = symbol
    }

    /**
     * Only stores the value; rows already bound keep the old symbol until the list rebinds them.
     */
    fun updateSymbol(symbol: String) {
        this.symbol = symbol
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        // The cast holds because onCreateViewHolder only ever returns this adapter's ViewHolder.
        val viewHolder = holder as ViewHolder
        viewHolder.bind(i)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(mContext).inflate(R.layout.layout_ad_manager_item, viewGroup, false)
        return ViewHolder(view)
    }

    fun setOnAdActionListener(back: OnAdActionListener) {
        listener = back
    }

    /**
     * Each callback gets the tapped row's bean: onItemClick for the whole card, onResultClick for
     * the result button.
     */
    interface OnAdActionListener {
        fun onItemClick(portfolio: AdManagerBean)
        fun onResultClick(portfolio: AdManagerBean)
    }

    inner class ViewHolder(
        val containerView: View
    ) : RecyclerView.ViewHolder(containerView) {
        /**
         * Each holder creates its binding once and reuses it on every bind.
         */
        private val binding = LayoutAdManagerItemBinding.bind(containerView)
        fun bind(position: Int) {
            val bean = items[position] as AdManagerBean
            // When no current account exists this is an empty id, which the spend, sales and CPC
            // formatters then receive.
            val currentId = UserAccountManager.findCurrentAccount()?.marketPlaceId ?: ""
            binding.adName.text = bean.name
            binding.adEditBudget.text = mContext.getString(R.string.global_button_edit)
            binding.adPolicy.visibility = if (bean.policyValue.isNotEmpty()) View.VISIBLE else View.GONE
            // These views are hidden again on every bind, so a recycled holder never shows them
            // from an earlier row.
            binding.typeTwo.visibility = View.GONE
            binding.typeOne.visibility = View.GONE
            binding.adPolicy.text = bean.policyValue
            binding.budgetValue.text = bean.getBudgetName(mContext, symbol,14)
            binding.adSwitch.visibility = View.GONE
            binding.line2.visibility = View.GONE
            // Listeners are set again on every bind, so a recycled row acts on the bean it shows
            // now.
            binding.adSetting.setOnClickListener { v: View? -> openSettings(this@AdPortfolioAdapter, bean, v) }
            binding.adEditBudget.setOnClickListener { v: View? -> openEditBudget(this@AdPortfolioAdapter, bean, v) }
            binding.progress.visibility = View.GONE
            binding.status.text = bean.getServiceStatus(mContext)
            binding.status.visibility = View.VISIBLE
            binding.status.setBackgroundResource(bean.getAdStatusColor())
            binding.status.setTextColor(ContextCompat.getColor(mContext, bean.getAdStatusTextColor()))
            // Only the money titles (spend, sales and CPC) put symbol through the brackets string
            // resource; the other titles show plain text.
            binding.icOne.tvTitle1.text = "${FilterRadioLabels.getLocalizedString(R.string.global_ad_spend)}${String.format(mContext.getString(R.string.brackets), symbol)}"
            binding.icOne.tvTitle2.text = "${FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_AD_SALES)}${String.format(mContext.getString(R.string.brackets), symbol)}"
            binding.icOne.tvTitle3.text = FilterRadioLabels.getLocalizedString(R.string.global_ad_order)

            binding.icTwo.tvTitle1.text = FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_CTR)
            binding.icTwo.tvTitle2.text = FilterRadioLabels.getLocalizedString(R.string.global_ad_impression)
            binding.icTwo.tvTitle3.text = FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_CLICKS)

            binding.icThree.tvTitle1.text = "${mContext.getString(R.string._COMMON_TH_AD_CPC)}${String.format(mContext.getString(R.string.brackets), symbol)}"
            binding.icThree.tvTitle2.text = FilterRadioLabels.getLocalizedString(R.string.global_Ad_ACoS)
            binding.icThree.tvTitle3.text = FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_AD_ROAS)

            // Money values are formatted for the current marketplace id, counts go through
            // formatIntString, ROAS through formatFloat, and CTR and ACoS text is shown as stored.
            binding.icOne.tvValue1.text = bean.getSpendFormat(currentId)
            binding.icOne.tvValue2.text = bean.getSaleFormat(currentId)
            binding.icOne.tvValue3.text = Ama4sellerUtils.formatIntString(bean.orders)

            binding.icTwo.tvValue1.text = bean.clickRatio
            binding.icTwo.tvValue2.text = Ama4sellerUtils.formatIntString(bean.impressions)
            binding.icTwo.tvValue3.text = Ama4sellerUtils.formatIntString(bean.clicks)

            binding.icThree.tvValue1.text = bean.getCpcFormat(currentId)
            binding.icThree.tvValue2.text = bean.acosRatio
            binding.icThree.tvValue3.text = Ama4sellerUtils.formatFloat(bean.roasValue)

            binding.adResult.setOnClickListener { v: View? -> dispatchResultClick(this@AdPortfolioAdapter, bean, v) }
            containerView.setOnClickListener { v: View? ->
                dispatchItemClick(this@AdPortfolioAdapter, bean, v)
            }
        }

        /**
         * Starts the settings screen with portfolioId under the "id" extra; openEditBudget starts
         * the same activity with the same extra.
         */
        private fun openSettings(adapter: AdPortfolioAdapter, item: AdManagerBean, v: View?) {
            val intent = Intent(adapter.mContext, AdPortfolioSettingActivity::class.java)
            intent.putExtra("id", item.portfolioId)
            adapter.mContext.startActivity(intent)
        }

        private fun openEditBudget(adapter: AdPortfolioAdapter, item: AdManagerBean, v: View?) {
            val intent = Intent(adapter.mContext, AdPortfolioSettingActivity::class.java)
            intent.putExtra("id", item.portfolioId)
            adapter.mContext.startActivity(intent)
        }

        /**
         * Does nothing when no listener is registered.
         */
        private fun dispatchResultClick(adapter: AdPortfolioAdapter, item: AdManagerBean, v: View?) {
            adapter.listener?.onResultClick(item)
        }

        private fun dispatchItemClick(
            adapter: AdPortfolioAdapter,
            item: AdManagerBean,
            v: View?
        ) {
            adapter.listener?.onItemClick(item)
        }

    }
}
