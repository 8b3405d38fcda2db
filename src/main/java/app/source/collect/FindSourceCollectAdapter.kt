/*
 * Shows collected source products in a RecyclerView. Each row loads the product image with Glide
 * using rounded corners and shows the subject translated into the language given at construction.
 * A tap on the collect button goes to a registered Callback, and a tap on the row opens the
 * product detail screen with the bean passed as JSON. The secondary constructor must be used: it
 * sets mContext, which inflation and binding read, and with the primary constructor alone that
 * first read throws. updateCollected changes the list after the owner learns that a collect toggle
 * succeeded.
 */
package app.source.collect

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import app.base.BaseRecyclerAdapter
import com.garrotec.app.databinding.LayoutFindSourceProductCollectItemBinding
import com.garrotec.app.module.source.FindSourceProductBean
import com.garrotec.app.module.source.detail.FindSourceProductDetailActivity
import com.garrotec.app.util.Ama4sellerUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson

class FindSourceCollectAdapter() :
    BaseRecyclerAdapter<FindSourceProductBean>() {
    /**
     * Set only by the secondary constructor, and read by onCreateItemViewHolder and bind.
     */
    lateinit var mContext: Context
    /**
     * Passed to getSubjectTrans for each row's name; it stays empty unless the secondary
     * constructor sets it.
     */
    private var language: String = ""
    /**
     * Null until setBackListener is called, and taps on the collect button do nothing until then.
     */
    private var back: Callback? = null

    interface Callback {
        fun onItemSelected(bean: FindSourceProductBean)
    }

    fun setBackListener(back: Callback) {
        this.back = back
    }

    constructor(context: Context, language: String) : this() {
        this.mContext = context
        this.language = language
        // Gives the base class a fresh empty ArrayList, which updateCollected can remove items
        // from.
        items = arrayListOf()
    }

    override fun onItemClick(position: Int) {
        // Only forwards to the base class's itemListener; the row tap set in bind opens the detail
        // screen on its own.
        itemListener?.onItemClick(position)
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as ViewHolder
        vh.bind(items[position], position)
    }

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(mContext).inflate(R.layout.layout_find_source_product_collect_item, parent, false)
        return ViewHolder(v)
    }

    /**
     * Updates the collected state of the item with the given offer id; an item that is
     * no longer collected is removed from the list when [isDelete] is set.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateCollected(collectId: Long, collect: Boolean, isDelete: Boolean) {
        // Only the first item with a matching offerId changes, and the return after notifying also
        // stops iteration once items.remove has changed the list. With collect false and isDelete
        // true the row is removed; with collect false and isDelete false the row stays with
        // collected false; with collect true the row gets collected true whatever isDelete is.
        for (v in items) {
            if (v.offerId == collectId) {
                if (!collect) {
                    if (isDelete) {
                        items.remove(v)
                    } else {
                        v.collected = collect
                    }
                } else {
                    v.collected = collect
                }
                // The whole list is redrawn, since a removal shifts the positions of later rows.
                notifyDataSetChanged()
                return
            }
        }
    }

    inner class ViewHolder(val containerView: View) :
        RecyclerView.ViewHolder(containerView) {
        private val binding: LayoutFindSourceProductCollectItemBinding =
            LayoutFindSourceProductCollectItemBinding.bind(containerView)

        fun bind(bean: FindSourceProductBean, position: Int) {
            // When isActivityAlive returns false the image is not loaded, but the name and click
            // listeners are still bound.
            if (Ama4sellerUtils.isActivityAlive(mContext)) {
                Glide.with(mContext)
                    .load(bean.imageUrl)
                    .placeholder(R.drawable.new_loading)
                    .error(R.drawable.down_error)
                    .apply(RequestOptions.bitmapTransform(RoundedCorners(8)))
                    .thumbnail(0.1f)
                    .into(binding.ivProduct)
            }
            binding.tvName.text = bean.getSubjectTrans(language)
            // Listeners are set again on each bind so that a recycled row reports its current bean
            // and not the one it showed before.
            binding.tvAddCollect.setOnClickListener {
                back?.onItemSelected(bean)
            }
            itemView.setOnClickListener {
                val intent = Intent(mContext, FindSourceProductDetailActivity::class.java)
                // The detail screen gets the whole bean as Gson JSON under the "detail" key.
                intent.putExtra("detail", Gson().toJson(bean))
                mContext.startActivity(intent)
            }
        }
    }
}
