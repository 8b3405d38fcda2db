/*
 * Holds one page of ASIN search results and the rows the user picked from them. updateData
 * replaces the rows, clears the picks and sets the quota. Each tap toggles a pick within that
 * quota and then asks the listener to refresh the add button, or to warn when the quota is full.
 * The screen reads the picks back with getSelectedBeans.
 */
package com.garrotec.app.module.at.spy.manager

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.garrotec.app.R
import com.garrotec.app.module.at.spy.bean.ATAsinBean
import com.garrotec.app.util.Ama4sellerUtils

/**
 * Search results of ATSpyAddAsinActivity. Rows already tracked (added) can't be picked, and no
 * more rows than the remaining quota can be picked.
 */
class ATSpyAddAsinAdapter(private val context: Context) : RecyclerView.Adapter<ATSpyAddAsinAdapter.Holder>() {

    private val beans = ArrayList<ATAsinBean>()
    /**
     * Picked beans, matched by ATAsinBean's equals; an added row is never put here.
     */
    private val selected = ArrayList<ATAsinBean>()
    private var remain = 0
    private var listener: ATSpyAddAsinView? = null

    fun setListener(listener: ATSpyAddAsinView) {
        this.listener = listener
    }

    fun updateData(list: ArrayList<ATAsinBean>, remain: Int) {
        beans.clear()
        beans.addAll(list)
        selected.clear()
        this.remain = remain
        notifyDataSetChanged()
        listener?.updateAddButton()
    }

    /**
     * Returns the adapter's own list, not a copy, so later taps change what the caller holds.
     */
    fun getSelectedBeans(): ArrayList<ATAsinBean> = selected

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(context).inflate(R.layout.item_at_spy_add_asin, parent, false))

    override fun getItemCount(): Int = beans.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val bean = beans[position]
        holder.name.text = bean.title
        holder.asin.text = bean.asin
        // Added rows show checked and disabled, apart from the user's picks.
        holder.check.isChecked = bean.added || selected.contains(bean)
        holder.check.isEnabled = !bean.added
        if (Ama4sellerUtils.isActivityAlive(context)) {
            Glide.with(context).load(bean.getImageHighQuantity()).into(holder.img)
        }
        holder.itemView.setOnClickListener {
            if (bean.added) return@setOnClickListener
            if (selected.contains(bean)) {
                selected.remove(bean)
            } else if (selected.size >= remain) {
                listener?.showLimitWarning(true)
                return@setOnClickListener
            } else {
                selected.add(bean)
            }
            // Only this row is redrawn; adapterPosition is read at tap time because the bound
            // position may have moved since binding.
            notifyItemChanged(holder.adapterPosition)
            listener?.updateAddButton()
        }
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val img: ImageView = view.findViewById(R.id.img)
        val name: TextView = view.findViewById(R.id.name)
        val asin: TextView = view.findViewById(R.id.asin)
        val check: CheckBox = view.findViewById(R.id.check)
    }
}
