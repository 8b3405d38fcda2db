/*
 * Shows a list of EmailMessage rows that either open the message detail screen when tapped or, in
 * select mode, toggle the item's check flag. Selection state lives on the items themselves. Every
 * change is pushed back to the shared EmailMessageViewModel through setMessages, and then the
 * affected rows are redrawn. setSelectMode and selectAll change adapter-wide flags and refresh all
 * rows. The type passed in decides whether the remaining-time tag is shown.
 */
package com.garrotec.app.module.notification.buyermessage.email

import android.content.Intent
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import app.base.BaseRecyclerAdapter
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutItemEmailMessageBinding
import com.garrotec.app.module.notification.buyermessage.bean.EmailMessage
import com.garrotec.app.module.notification.buyermessage.email.detail.EmailMessageActivity
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels
import app.auth.AppConfig
import app.marketplace2.Marketplace

class EmailMessageAdapter(val viewModel: EmailMessageViewModel, val type: Int) : BaseRecyclerAdapter<EmailMessage>() {

    /**
     * 是否是多选模式
     */
    private var selectMode = false

    /**
     * 是否选择全部
     */
    private var allChecked = false

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_item_email_message, parent, false)
        return EmailMessageViewHolder(view)
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = (holder as EmailMessageViewHolder)
        items[position].let {
            viewHolder.bind(it as EmailMessage)
        }
    }

    /**
     * 全选
     */
    fun selectAll(allChecked: Boolean) {
        // Sets check on every item to the given value, republishes the same list through the view
        // model and redraws all rows, since any row's icon may change.
        this.allChecked = allChecked
        items.map { it.check = allChecked }
        viewModel.setMessages(items)
        notifyDataSetChanged()
    }

    /**
     * 设置多选模式
     */
    fun setSelectMode(selectMode: Boolean) {
        // Every row is rebound so that its checkbox visibility, more icon and click listener match
        // the new mode.
        this.selectMode = selectMode
        notifyDataSetChanged()
    }

    inner class EmailMessageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val binding = LayoutItemEmailMessageBinding.bind(itemView)

        private val context = itemView.context

        fun bind(bean: EmailMessage) {
            // The click listener is replaced on every bind because a recycled holder may have last
            // been bound in the other mode.
            if (selectMode) {
                binding.selectCheck.visibility = View.VISIBLE
                if (bean.check) {
                    binding.selectCheck.setImageResource(R.drawable.buy_select)
                } else {
                    binding.selectCheck.setImageResource(R.drawable.buy_unselect)
                }
                itemView.setOnClickListener {
                    // Toggles the bean in place, republishes the whole list and redraws only the
                    // row at its current adapter position.
                    bean.check = !bean.check
                    viewModel.setMessages(items)
                    notifyItemChanged(adapterPosition)
                }
                binding.more.visibility = View.GONE
            } else {
                binding.more.visibility = View.VISIBLE
                binding.selectCheck.visibility = View.GONE
                itemView.setOnClickListener {
                    // Opens the detail screen with the message id, buyer name and reply flag as
                    // extras.
                    val intent = Intent(context, EmailMessageActivity::class.java)
                    intent.putExtra("msgId", bean.id)
                    intent.putExtra("buyer_name", bean.buyerName)
                    intent.putExtra("reply", bean.hasReply)
                    context.startActivity(intent)
                }
            }
            binding.buyerName.text = bean.buyerName
            binding.subject.text = bean.subject
            binding.tvContent.text = bean.content
            binding.time.text = bean.getStandDate()
            binding.tag.text = bean.getRemainTime(context)
            // type 为 3 时隐藏标签
            binding.tag.visibility = if(type == 3) View.GONE else View.VISIBLE
            // Tag styling follows isReply: one background and color pair when true, another
            // otherwise.
            if (bean.isReply()) {
                binding.tag.setBackgroundResource(R.drawable.bg_frequency_high)
                binding.tag.setTextColor(ContextCompat.getColor(context, R.color.proportion_down))
            }else{
                binding.tag.setBackgroundResource(R.drawable.bg_competitor_app_open)
                binding.tag.setTextColor(ContextCompat.getColor(context, R.color.competitor_open))
            }
            // A null marketplace id or shop name falls back to an empty string before the shop
            // label is drawn.
            val regionImage = Marketplace.getRegionImageByMarketplace(bean.marketplaceId?:"")
            val shopName = bean.shopName?:""
            Ama4sellerUtils.setDrawableSize(context,regionImage,shopName,binding.tvShop,30)
            // The AI block shows only when the message allows AI mode and AppConfig.isLegacyMode
            // is on. Its styling below is set either way.
            binding.clAi.visibility = if(bean.showAiMode() && AppConfig.isLegacyMode) View.VISIBLE else View.GONE
            // Only the exact status MATCH_SUCCESS gets the matched styling, and any other value
            // gets the failed one.
            if(bean.hostingStatus == "MATCH_SUCCESS"){
                binding.ivAiNext.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.line7))
                binding.clAi.setBackgroundResource(R.drawable.bg_1a3cd8ea_radius4)
                binding.tvAi.text = FilterRadioLabels.getLocalizedString(R.string.buyer_message_ai_matched_short)
                binding.tvAi.setTextColor(ContextCompat.getColor(context, R.color.line7))
            }else{
                binding.ivAiNext.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.proportion_down))
                binding.clAi.setBackgroundResource(R.drawable.bg_1af43f3f_radius4)
                binding.tvAi.text = FilterRadioLabels.getLocalizedString(R.string.buyer_message_ai_matched_failed)
                binding.tvAi.setTextColor(ContextCompat.getColor(context, R.color.proportion_down))
            }
        }
    }

}
