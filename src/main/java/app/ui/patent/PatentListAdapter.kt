/*
 * Displays patent search results as rows, each with up to four images, a title, a data line and an
 * underlined patent id. Tapping the patent id opens PdfViewActivity for that patent. The whole
 * list is replaced through updateItems, which triggers a full refresh. Rows are created from a
 * single layout, and each view holder binds from the adapter's own items list.
 */
package app.ui.patent

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutPatentItemBinding
import com.garrotec.app.module.patent.PatentSearchBean
import com.garrotec.app.module.pdf.PdfViewActivity
import com.garrotec.app.util.GlideImageLoader

class PatentListAdapter(val mContext: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This is the adapter's own list; updateItems copies the given elements, so later changes to
     * the caller's list do not show here.
     */
    private val items = ArrayList<PatentSearchBean>()


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_patent_item, parent, false)
        return PatentViewHolder(view)
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder is a PatentViewHolder, since onCreateViewHolder creates no other kind.
        if (holder is PatentViewHolder) {
            holder.bind(position)
        }
    }

    fun updateItems(list: ArrayList<PatentSearchBean>) {
        items.clear()
        items.addAll(list)
        // Every row is rebound, with no per-item change tracking.
        notifyDataSetChanged()
    }


    inner class PatentViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {

        private val binding = LayoutPatentItemBinding.bind(containerView)

        fun bind(position: Int) {
            val item = items[position]
            // The indexes 0 to 3 go to image1 to image4 in order.
            val imageUrl1 = item.getImageUrl(0)
            GlideImageLoader.loadRewrittenImage(mContext, imageUrl1, binding.image1)
            val imageUrl2 = item.getImageUrl(1)
            GlideImageLoader.loadRewrittenImage(mContext, imageUrl2, binding.image2)
            val imageUrl3 = item.getImageUrl(2)
            GlideImageLoader.loadRewrittenImage(mContext, imageUrl3, binding.image3)
            val imageUrl4 = item.getImageUrl(3)
            GlideImageLoader.loadRewrittenImage(mContext, imageUrl4, binding.image4)

            binding.tvPatent.text = item.patentTitle
            binding.tvPatentData.text = item.getPatentData()

            binding.tvPatentUrl.text = item.patentId
            // This assignment makes underline the only paint flag on the view.
            binding.tvPatentUrl.paintFlags = Paint.UNDERLINE_TEXT_FLAG
            // The listener is set again on each bind, so a recycled row opens the item it
            // currently shows rather than an older one.
            binding.tvPatentUrl.setOnClickListener {
                openPdf(item, it)
            }
        }

        private fun openPdf(item: PatentSearchBean, view: View) {
            // The patent id becomes the PDF screen's title, and detailUrl is passed as the address
            // to load.
            val intent = Intent(mContext, PdfViewActivity::class.java)
            intent.putExtra("title", item.patentId)
            intent.putExtra("url", item.detailUrl)
            mContext.startActivity(intent)
        }
    }
}
