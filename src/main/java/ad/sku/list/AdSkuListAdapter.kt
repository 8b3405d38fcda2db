/*
 * Binds ad beans into RecyclerView rows and opens AdAsinActivity when a row is tapped. The type
 * given at construction applies to every row. It decides which name lines are shown and which of
 * isParent and isSku are set on the bean before it is sent on. The currency symbol is read once
 * from the current account and used in the sales and cost titles. The time bean passed in is
 * shared by all rows and forwarded with each tap.
 */
package ad.sku.list

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import app.base.BaseRecyclerAdapter
import com.garrotec.app.databinding.LayoutAdItemBinding
import app.event.ListItemClickListener
import com.garrotec.app.module.analysis.ad.AdAsinActivity
import com.garrotec.app.module.analysis.ad.bean.AdSkuBean
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils

class AdSkuListAdapter() : BaseRecyclerAdapter<AdSkuBean>() {
    private var timeBean = IntentTimeBean()
    private var currencySymbol = ""
    lateinit var mContext: Context
    // 3 为SKU维度，其他为父ASIN维度
    private var type = 3

    /**
     * This is the constructor that sets mContext, which inflation and binding depend on; building
     * through the no-arg constructor leaves it uninitialized. It needs a current account, since
     * the !! throws NullPointerException when getCurrentAccount returns null.
     */
    constructor(context: Context, bean: IntentTimeBean, type: Int) : this() {
        items = ArrayList()
        timeBean = bean
        mContext = context
        this.type = type
        currencySymbol = UserAccountManager.getCurrentAccount()!!.currencySymbol
    }

    fun setListener(listener: ListItemClickListener) {
        setItemListener(listener)
    }

    override fun onItemClick(position: Int) {
        // Only the position reaches the external listener; row taps set in bind go to the holder's
        // own onItemClick instead.
        itemListener?.onItemClick(position)
    }

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): AdSkuViewHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.layout_ad_item, parent, false)
        return AdSkuViewHolder(view)
    }

    override fun onBindItemViewHolder(mHolder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = mHolder as AdSkuViewHolder
        viewHolder.bind(position)
    }

    inner class AdSkuViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {

        private val binding: LayoutAdItemBinding = LayoutAdItemBinding.bind(containerView)

        fun bind(position: Int) {
            val ad = items[position]
            // 根据类型加载图片和多语言
            ad.setImage(mContext, binding.asinImage)

            // In SKU mode there are up to three lines: SKU name, ASIN name, and parent ASIN name,
            // with the third hidden when parentAsin is empty. Otherwise the title and parent ASIN
            // name are shown and the second line is hidden.
            if (type == 3) {
                binding.nameOne.text = ad.skuName
                binding.nameTwo.text = ad.getAsinName(mContext)
                binding.nameTwo.visibility = View.VISIBLE
                if (ad.parentAsin.isEmpty()) {
                    binding.nameThree.visibility = View.GONE
                } else {
                    binding.nameThree.visibility = View.VISIBLE
                    binding.nameThree.text = ad.getFasinName(mContext)
                }
            } else {
                binding.nameOne.text = ad.title
                binding.nameThree.text = ad.getFasinName(mContext)
                binding.nameTwo.visibility = View.GONE
            }
            binding.item.salesValue.text = ad.salesText
            binding.item.costValue.text = ad.spanText
            binding.item.profitValue.text = ad.acosText
            binding.item.salesTitle.text = ad.getSaleTitle(mContext, currencySymbol)
            binding.item.costTitle.text = ad.getCostTitle(mContext, currencySymbol)
            binding.item.profitTitle.text = mContext.getString(R.string.ad_sku_acos)
            // The listener is reset on every bind, so a recycled row opens the bean it currently
            // shows rather than an earlier one.
            itemView.setOnClickListener { onItemClick(ad, it) }
        }

        private fun onItemClick(bean: AdSkuBean, view: View) {
            // 跳转到ASIN的广告
            val intent = Intent(mContext, AdAsinActivity::class.java)
            Ama4sellerUtils.logItemClick("\u5e7f\u544a\u5206\u6790", "17015", "\u5e7f\u544a\u6570\u636e_\u5355\u54c1\u6570\u636e_\u8be6\u60c5")
            // The flags are written onto the bean held in items, so they stay set on that list
            // entry after the tap.
            if (type == 3) {
                bean.isParent = false
                bean.isSku = true
            } else {
                bean.isParent = true
                bean.isSku = false
            }
            // The bean goes under the "header" key and the shared time bean under "time".
            intent.putExtra("header", bean)
            intent.putExtra("time", timeBean)
            mContext.startActivity(intent)
        }
    }
}
