/*
 * Binds ad keyword rows showing keyword, spend with the account's currency symbol, orders and
 * ACOS, and opens AdKeywordDetailActivity when a row is tapped. The time and ASIN beans given to
 * the secondary constructor are passed unchanged to every detail screen, and only the tapped row's
 * keyword differs.
 */
package ad.keyword

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseRecyclerAdapter
import com.garrotec.app.R
import com.garrotec.app.base.BaseAsinBean
import com.garrotec.app.databinding.LayoutAdKeywordItemBinding
import com.garrotec.app.module.analysis.ad.keyword.AdKeywordBean
import com.garrotec.app.module.analysis.ad.keyword.detail.AdKeywordDetailActivity
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager

class AdKeywordAdapter() : BaseRecyclerAdapter<AdKeywordBean>() {
    /**
     * Only the secondary constructor assigns this; using the no-arg constructor without setting it
     * makes onCreateItemViewHolder throw.
     */
    lateinit var mContext: Context
    var currencySymbol = ""
        private set
    private var timeBean = IntentTimeBean()
    private var asinBean = BaseAsinBean()

    constructor(
        context: Context,
        timeBean: IntentTimeBean,
        asinBean: BaseAsinBean,
    ) : this() {
        mContext = context
        this.timeBean = timeBean
        this.asinBean = asinBean
        val account = UserAccountManager.findCurrentAccount()
        // Read once at construction, so a later account switch does not change the symbol; it is
        // empty when there is no current account.
        currencySymbol = if (account != null) account.currencySymbol!! else ""
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bindData(items[position])
    }

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(
            LayoutInflater.from(mContext)
                .inflate(R.layout.layout_ad_keyword_item, parent, false)
        )
    }

    inner class ViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {
        private val binding = LayoutAdKeywordItemBinding.bind(containerView)
        fun bindData(bean: AdKeywordBean) {
            binding.name.text = bean.keyword
            // The symbol is prefixed with no space, so a symbol $ and a spend of 12.5 show as
            // $12.5.
            binding.spend.text = currencySymbol + bean.spend
            binding.order.text = bean.orders.toString()

            binding.acos.text = bean.getAcosText()
            // Set again on every bind, so a recycled view opens the bean now bound rather than the
            // one it first showed.
            containerView.setOnClickListener { view -> onKeywordClick(this@AdKeywordAdapter, bean, view) }
        }

        private fun onKeywordClick(
            adapter: AdKeywordAdapter,
            bean: AdKeywordBean,
            view: View,
        ) {
            val intent =
                Intent(adapter.mContext, AdKeywordDetailActivity::class.java)
            intent.putExtra("time", adapter.timeBean)
            intent.putExtra("header", adapter.asinBean)
            intent.putExtra("keyword", bean.keyword)
            adapter.mContext.startActivity(intent)
        }
    }
}
