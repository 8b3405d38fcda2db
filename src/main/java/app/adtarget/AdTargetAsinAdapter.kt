/*
 * Shows the ASINs an ad targets under one parent ASIN as list rows, and opens the detail screen
 * for a row the user taps. The secondary constructor supplies the context, the report time window
 * and the parent ASIN. Rows are inflated from mContext, so the adapter must be made through that
 * constructor and not the empty one. Each bound row shows title, image, spend prefixed with the
 * current account's currency symbol, orders, ASIN and ACoS. A tap fills the shared headerBean from
 * that row and starts AdTargetAsinDetailActivity with the time window and that header.
 */
package app.adtarget

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseRecyclerAdapter
import com.garrotec.app.R
import com.garrotec.app.base.BaseAsinBean
import com.garrotec.app.databinding.LayoutAdTartgetAsinItemBinding
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.analysis.ad.target.AdTargetAsinBean
import com.garrotec.app.module.analysis.ad.target.detail.AdTargetAsinDetailActivity
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import kotlinx.android.extensions.LayoutContainer

class AdTargetAsinAdapter() : BaseRecyclerAdapter<Any>() {

    /**
     * Passed unchanged as the "time" extra to every detail screen.
     */
    private var timeBean = IntentTimeBean()
    /**
     * One header object is reused for every tap, and openDetail overwrites its fields from the
     * tapped row before each start.
     */
    private var headerBean = BaseAsinBean()

    lateinit var mContext: Context
    var currencySymbol = ""
        private set
    private var parentAsin = ""

    constructor(context: Context, timeBean: IntentTimeBean, parentAsin: String) : this() {
        this.mContext = context
        this.timeBean = timeBean
        this.parentAsin = parentAsin
        val bean = UserAccountManager.findCurrentAccount()
        // Empty when no account is current, so spend then shows the bare number.
        currencySymbol = if (bean != null) bean.currencySymbol!! else ""
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The list is typed Any, so every row must be an AdTargetAsinBean or this cast throws.
        val target = items[position] as AdTargetAsinBean
        (holder as AdTargetAsinViewHolder).bindData(target)
    }

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return AdTargetAsinViewHolder(
            LayoutInflater.from(mContext).inflate(
                R.layout.layout_ad_tartget_asin_item, parent, false
            )
        )
    }

    inner class AdTargetAsinViewHolder constructor(override val containerView: View) :
        RecyclerView.ViewHolder(containerView), LayoutContainer {
        private val binding: LayoutAdTartgetAsinItemBinding =
            LayoutAdTartgetAsinItemBinding.bind(containerView)

        fun bindData(bean: AdTargetAsinBean) {
            binding.title.text = bean.title
            bean.setImage(mContext, binding.img)
            binding.spend.text = currencySymbol + bean.spend
            binding.order.text = bean.orders.toString()
            binding.nameTwo.text = bean.asin
            binding.acos.text = bean.getAcosText()
            containerView.setOnClickListener { openDetail(bean, it) }
        }

        private fun openDetail(bean: AdTargetAsinBean, it: View) {
            headerBean.asin = bean.asin
            headerBean.title = bean.title
            headerBean.isParent = false
            headerBean.isSku = false
            headerBean.image = bean.imageHighQuantity
            headerBean.parentAsin = parentAsin
            val intent = Intent(mContext, AdTargetAsinDetailActivity::class.java)
            intent.putExtra("time", timeBean)
            intent.putExtra("header", headerBean)
            mContext.startActivity(intent)
        }
    }
}
