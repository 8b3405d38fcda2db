package app.shop.selection

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutMultiSettingParentItemBinding
import com.garrotec.app.module.usercenter.bean.SiteAccount

/**
 * Lists site accounts, each with a title and a nested list of its shops whose switches write into
 * one shared list of checked shop ids. Binding a row builds a new ShopCheckAdapter for that site's
 * shops, giving it the current checkList and mClickBack. Because every child gets the same list,
 * checks made under different sites add up in one collection. setClickBackListener must be called
 * before any row is bound.
 */
class SiteAccountAdapter(
    private val mContext: Context,
    private val mSellerList: ArrayList<SiteAccount>,
    checkList: ArrayList<Int>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var checkList = checkList

    /**
     * Read during each bind, so binding before it is set throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mClickBack: ClickBackListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = LayoutMultiSettingParentItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return SiteViewHolder(binding)
    }

    override fun getItemCount(): Int = mSellerList.size

    fun setClickBackListener(clickBack: ClickBackListener) {
        this.mClickBack = clickBack
    }

    /**
     * Swaps in a new list reference and rebinds all rows, so the child adapters built afterwards
     * read and write the new list.
     */
    fun updateCheckList(shopList: ArrayList<Int>){
        this.checkList = shopList
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SiteViewHolder) {
            holder.bind(position)
        }
    }

    /**
     * Overwritten on every bind, so it holds only the child adapter of the most recently bound
     * row.
     */
    lateinit var multiSettingChildAdapter: ShopCheckAdapter

    inner class SiteViewHolder(private val binding: LayoutMultiSettingParentItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int) {
            val site = mSellerList[position]
            binding.tvTitle.text = mContext.getString(R.string.site_name_title) + site.sellerId
            // A fresh child adapter is made on each bind, so a reused row never keeps the previous
            // site's shops.
            multiSettingChildAdapter = ShopCheckAdapter(mContext, site.shops, checkList, mClickBack)
            binding.rvShop.apply {
                layoutManager = LinearLayoutManager(mContext)
                adapter = multiSettingChildAdapter
            }
        }

    }
}
