/*
 * Shows a ranked list of ASINs with optional images, fed from an ordered map from ASIN to image
 * URL. Position 0 is a header row that shows its key as a title; later positions are ranked rows
 * whose rank number equals their position. The map's insertion order fixes the row order. setData
 * must run before any row is bound, because keys is set only there.
 */
package app.report.topasin

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import com.garrotec.app.util.GlideImageLoader

class TopAsinAdapter(private val mContext: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Held by reference, not copied, so the caller's map must not change without calling setData
     * again.
     */
    private var imageUrls = LinkedHashMap<String, String>()
    private lateinit var keys:List<String>

    fun setData(rowHeaders: LinkedHashMap<String, String>) {
        imageUrls = rowHeaders
        keys = rowHeaders.keys.toList()

        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return imageUrls.size
    }

    /**
     * The header at position 0 gets type 1, which onCreateViewHolder maps to TitleHolder; every
     * other row gets type 0 and a TopAsinHolder.
     */
    override fun getItemViewType(i: Int): Int {
        return if (i == 0) {
            1
        } else {
            0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        if (holder is TitleHolder) {
            holder.titleView!!.text = keys[i]
        } else if (holder is TopAsinHolder) {
            // Even positions are shaded, and the others get back the background the layout was
            // inflated with, since recycled holders keep their previous one.
            if (i % 2 == 0) {
                holder.rowItem!!.setBackgroundResource(R.color.common_split_line)
            } else {
                holder.rowItem!!.background = holder.defaultBackground
            }
            holder.asin!!.text = keys[i]
            val imageUrl = imageUrls[keys[i]]
            // A null or empty URL hides the image instead of loading it.
            if (TextUtils.isEmpty(imageUrl)) {
                holder.image!!.visibility = View.GONE
            } else {
                holder.image!!.visibility = View.VISIBLE
                GlideImageLoader.loadRewrittenImage(mContext, imageUrl ?: "", holder.image!!)
            }

            // With the header at 0, the first ranked row shows 1; ranks 1 to 3 get the top_asin_1
            // badge and rank 4 onward gets top_asin_2.
            holder.rank!!.text = "$i"
            if (i > 3) {
                holder.rank!!.setBackgroundResource(R.drawable.top_asin_2)
            } else {
                holder.rank!!.setBackgroundResource(R.drawable.top_asin_1)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        return if (i == 0) {
            TopAsinHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_top_asin_title1, parent, false))
        } else {
            TitleHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_top_asin_title, parent, false))

        }

    }

    class TitleHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextView? = itemView.findViewById(R.id.top_asin_title)
    }

    class TopAsinHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val asin: TextView? = itemView.findViewById(R.id.top_asin)
        val rank: TextView? = itemView.findViewById(R.id.top_rank)
        val image: ImageView? = itemView.findViewById(R.id.img)
        val rowItem: LinearLayout? = itemView.findViewById(R.id.row_header_item)
        /**
         * Captured when the holder is created so rows can be reset to the layout's own background.
         */
        val defaultBackground = rowItem?.background

    }
}
