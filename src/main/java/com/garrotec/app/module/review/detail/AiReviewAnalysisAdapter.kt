/*
 * Shows a list of analysis items in a RecyclerView, one row per Item with its percentage text and
 * result text. The owning screen pushes a full list through replaceItems and picks the language
 * passed to Item.getDst through updateLanguage. Both values are read only when a row binds, so a
 * language change reaches the screen after rows rebind, which replaceItems triggers.
 */
package com.garrotec.app.module.review.detail

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutAiReviewAnalysisItemBinding
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import kotlinx.android.extensions.LayoutContainer

class AiReviewAnalysisAdapter(private val mContext: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items = ArrayList<Item>()
    /**
     * Passed to Item.getDst for every bound row, and stays empty until updateLanguage runs.
     */
    private var language: String = ""

    /**
     * With translated true the language is empty; otherwise it is the current account's
     * languageName, or empty when no account is found.
     */
    fun updateLanguage(translated: Boolean) {
        language = if (translated) {
            ""
        } else {
            UserAccountManager.findCurrentAccount()?.languageName ?: ""
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The elements are copied into items, so later changes to the caller's list don't reach the
     * adapter until the next call.
     */
    fun replaceItems(changes: List<Item>) {
        items.clear()
        items.addAll(changes)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder creates only ItemViewHolder, so this check passes for every row.
        if (holder is ItemViewHolder) {
            holder.bindItem(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ItemViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_ai_review_analysis_item, parent, false)
        )
    }

    inner class ItemViewHolder(override val containerView: View) :
        RecyclerView.ViewHolder(containerView), LayoutContainer {

        private val binding = LayoutAiReviewAnalysisItemBinding.bind(containerView)

        fun bindItem(position: Int) {
            val item = items[position]
            binding.tvProportion.text = item.getPercentageString()
            binding.tvResult.text = item.getDst(language)

        }

    }

}
