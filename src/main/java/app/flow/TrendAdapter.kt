/*
 * Shows traffic-trend rows in a RecyclerView and opens a detail screen when a row is tapped. Each
 * row binds nine values from an AsinWithAdBean. Sales and profit amounts are formatted by the
 * current account's marketplace when it has one, and by account otherwise. parentMode, fixed at
 * construction, picks the ASIN label and which fields go into the BaseAsinBean sent to
 * TrendViewActivity along with the time bean.
 */
package app.flow

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseRecyclerAdapter
import com.garrotec.app.R
import com.garrotec.app.base.BaseAsinBean
import com.garrotec.app.databinding.LayoutTrendItemBinding
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.flow.bean.AsinWithAdBean
import com.garrotec.app.module.flow.trendview.TrendViewActivity
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils

class TrendAdapter : BaseRecyclerAdapter<AsinWithAdBean> {
    /**
     * mContext and sBean are only set by the three-argument constructor, so that constructor must
     * be used before any row is created, bound or clicked.
     */
    private lateinit var mContext: Context
    private lateinit var sBean : IntentTimeBean
    private var parentMode = true

    constructor(){
    }

    constructor(context: Context, bean : IntentTimeBean, parentMode : Boolean) : this() {
        this.mContext = context
        this.sBean = bean
        this.parentMode = parentMode
        // Starts empty, so the list holds nothing until items are added.
        this.items = ArrayList<AsinWithAdBean>()
    }

    override fun onItemClick(position: Int) {
        itemListener?.onItemClick(position)
    }

    /**
     * Rows built by onCreateItemViewHolder are always TrendViewHolder; any other holder is left
     * unbound.
     */
    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) = when (holder) {
        is TrendViewHolder -> holder.bindData(items[position] as AsinWithAdBean)
        else -> {}
    }

    override fun onCreateItemViewHolder(parent: ViewGroup, position: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(mContext).inflate(R.layout.layout_trend_item, parent, false)
        return TrendViewHolder(v)
    }

    inner class TrendViewHolder(val containerView : View) : RecyclerView.ViewHolder(containerView){
        private val binding = LayoutTrendItemBinding.bind(containerView)
        fun bindData(bean: AsinWithAdBean){
            // An empty string here means no current account or no marketplace, which switches both
            // money fields to account-based formatting.
            var marketPlaceId = UserAccountManager.findCurrentAccount()?.marketPlaceId?:""
            bean.setImage(mContext, binding.trendImage)
            binding.trendTitle.text = bean.title
            if(parentMode){
                binding.trendFasin.text = StringBuilder(mContext.getString(R.string.category_rank_father_asin)).append(" ").append(bean.asin).toString()
            }else{
                binding.trendFasin.text = StringBuilder(mContext.getString(R.string.category_rank_sub_asin)).append(" ").append(bean.asin).toString()
            }
            binding.trendSku.text = bean.skuName
            // Visibility follows sku while the text shown is skuName, so a row with a sku but no
            // skuName shows an empty but visible field.
            binding.trendSku.visibility = if(!TextUtils.isEmpty(bean.sku)){
                View.VISIBLE
            }else{
                View.GONE
            }
            //9项值填充
            //字段1
            binding.valueSeven.text = bean.conversion //购买率
            //字段2
            binding.valueOne.text = Ama4sellerUtils.formatIntString(bean.sessions) //流量数
            //字段3
            binding.trendSell.text = Ama4sellerUtils.formatIntString(bean.unitsOrdered) //销量
            //字段4
            binding.trendSales.text = if(TextUtils.isEmpty(marketPlaceId)) {
                Ama4sellerUtils.formatCurrencyByAccount(bean.orderedProductSales)
            }else{
                Ama4sellerUtils.formatByMarketplace(marketPlaceId, bean.orderedProductSales)
            }
            // Fills the currency symbol into the label, or an empty string when there is no
            // current account.
            binding.title3.text = String.format(mContext.getString(R.string.rank_detail_sales_real), UserAccountManager.findCurrentAccount()?.currencySymbol ?: "")
            //字段5
            binding.trendPv.text = Ama4sellerUtils.formatIntString(bean.pageViews)
            //字段6
            binding.trendBuybtn.text = bean.buyRate
            //字段7
            binding.valueFour.text = Ama4sellerUtils.formatIntString(bean.sumOrderQuantity) //订单数
            //字段8
            binding.title8.text = String.format(mContext.getString(R.string.analysis_sales_profit), UserAccountManager.findCurrentAccount()?.currencySymbol ?: "")
            // Profit may have been filled in by the repository's profit lookup before the page
            // reached this adapter.
            binding.trendProfit.text = if(TextUtils.isEmpty(marketPlaceId)){
                Ama4sellerUtils.formatCurrencyByAccount(bean.profit)
            }else{
                Ama4sellerUtils.formatByMarketplace(marketPlaceId, bean.profit)
            }
            //字段9
            binding.valueNine.text = bean.orderConversion

            itemView.setOnClickListener {
                //点击跳转走向详情
                Ama4sellerUtils.logItemClick("商品流量走势", "24003", "Father_ASIN商品流量走势")
                // Parent rows send their ASIN as parentAsin with isParent true. Child rows send it
                // as asin with an empty parentAsin. Both pass the same time bean under
                // "intent_time" and the page under "intent_head".
                if(parentMode){
                    val intent = Intent(mContext, TrendViewActivity::class.java)
                    val page = BaseAsinBean()
                    // Only a non-null title replaces the default title of the new BaseAsinBean.
                    bean.title?.let {
                        page.title = it
                    }
                    page.parentAsin = bean.asin
                    page.sku = bean.sku
                    page.imgUrl = bean.imageHighQuantity
                    page.isParent = true
                    page.isSku = false
                    intent.putExtra("intent_time", sBean)
                    intent.putExtra("intent_head", page)
                    mContext.startActivity(intent)
                }else{
                    val intent = Intent(mContext, TrendViewActivity::class.java)
                    val page = BaseAsinBean()
                    page.asin = bean.asin
                    page.sku = bean.sku
                    page.isSku = false
                    page.parentAsin = ""
                    page.imgUrl = bean.imageHighQuantity
                    // Here the title is copied as is, even when it is null.
                    page.title = bean.title
                    intent.putExtra("intent_time", sBean)
                    intent.putExtra("intent_head", page)
                    mContext.startActivity(intent)
                }
            }
        }
    }
}
