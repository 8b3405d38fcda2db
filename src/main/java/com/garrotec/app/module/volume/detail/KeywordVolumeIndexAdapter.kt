/*
 * Shows KeywordVolumeIndexBean rows in a RecyclerView, and each row has a title, a value and an
 * optional extra label. setItems replaces the whole list and redraws every row. onBindViewHolder
 * passes the position to IndexViewHolder.bindItem, which reads the bean from the shared items
 * list. Taps on a row go to the optional OnIndexClickListener along with that row's bean.
 */
package com.garrotec.app.module.volume.detail

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder as BaseViewHolder
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutAsinKeywordsIndexItemBinding

/**
 * <pre>
 * desc   : ASIN 关键词搜索量 情况
 * </pre>
 */
class KeywordVolumeIndexAdapter (private val context: Context) :
    RecyclerView.Adapter<BaseViewHolder>() {

    private val items = ArrayList<KeywordVolumeIndexBean>()
    /**
     * Null until setClickListener is called, and taps do nothing while it is null.
     */
    private var clickListener:OnIndexClickListener?= null

    /**
     * item item点击监听
     *
     * @param click
     */
    fun setClickListener(click: OnIndexClickListener) {
        this.clickListener = click
    }

    override fun getItemCount(): Int = items.size

    /**
     * Copies the entries into items instead of keeping the caller's list, so later changes to that
     * list do not show until setItems is called again.
     */
    fun setItems(changes: ArrayList<KeywordVolumeIndexBean>) {
        items.clear()
        items.addAll(changes)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        if (holder is IndexViewHolder) {
            holder.bindItem(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return IndexViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_asin_keywords_index_item, parent, false)
        )
    }

    inner class IndexViewHolder(val containerView: View) : BaseViewHolder(containerView) {
        private val binding: LayoutAsinKeywordsIndexItemBinding = LayoutAsinKeywordsIndexItemBinding.bind(containerView)

        @SuppressLint("SetTextI18n")
        fun bindItem(i: Int) {
            val bean:KeywordVolumeIndexBean = items[i]
            binding.apply {
                tvTitle.text = bean.title
                tvTitle1.text = bean.title
                // Exactly one of the two title views is visible, chosen by showTip, and both
                // always hold the same text.
                tvTitle.visibility = if(bean.showTip) View.VISIBLE else View.GONE
                tvTitle1.visibility = if(!bean.showTip) View.VISIBLE else View.GONE
                tvValue.text = bean.value
                clItem.setOnClickListener {
                    clickListener?.onIndexClick(bean)
                }
                // An empty pop hides the extra label. Each branch sets both text and background,
                // because holders are recycled and a row must not keep the gradient or text of an
                // earlier bean.
                if(TextUtils.isEmpty(bean.pop)){
                    tvOther.visibility = View.GONE
                }else{
                    tvOther.visibility = View.VISIBLE
                    // A gradient row blanks the label text and shows only the bg_gradient
                    // background.
                    if(bean.isGradient){
                        tvOther.text = ""
                        tvOther.setBackgroundResource(R.drawable.bg_gradient)
                    }else{
                        tvOther.text = bean.pop
                        tvOther.setBackgroundColor(Color.argb(0,0,0,0))
                    }
                }
            }
        }
    }

    /**
     * 普通item 点击监听
     */
    interface OnIndexClickListener {
        fun onIndexClick(bean: KeywordVolumeIndexBean)
    }
}
