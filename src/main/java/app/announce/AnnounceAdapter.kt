/*
 * Shows a list of announcements in a RecyclerView. Each row shows the title, a "new" flag and the
 * formatted creation time. Tapping a row stores that announcement in PackageState.announce and
 * then starts DetailAnnounceActivity. The adapter must be built with the Context constructor,
 * because both inflating rows and handling taps use mContext.
 */
package app.announce

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.auth.PackageState
import app.base.BaseRecyclerAdapter
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutItemAnnounceBinding
import com.garrotec.app.module.notification.annoucement.DetailAnnounceActivity
import com.garrotec.app.module.notification.annoucement.bean.AnnounceBean
import com.garrotec.app.util.DateFormatUtils

class AnnounceAdapter() : BaseRecyclerAdapter<Any>() {

    /**
     * This is set only by the Context constructor, and reading it before then throws because it is
     * lateinit.
     */
    lateinit var mContext: Context

    inner class AnnounceViewHolder(val containerView: View) :
        RecyclerView.ViewHolder(containerView) {

        private val binding = LayoutItemAnnounceBinding.bind(containerView)

        fun bind(announce: AnnounceBean) {
            binding.title.text = announce.title
            // A newest value of 0 hides the flag, and any other value, such as 1, shows it.
            if (announce.newest == 0) {
                binding.newFlg.visibility = View.GONE
            } else {
                binding.newFlg.visibility = View.VISIBLE
            }
            binding.time.text = DateFormatUtils.formatShopDateTime(announce.createTime)
            // The listener is replaced on every bind, so a recycled row always opens the
            // announcement it currently shows.
            containerView.setOnClickListener {
                val intent = Intent(mContext, DetailAnnounceActivity::class.java)
                // the detail screen reads the selected announcement from the shared state
                PackageState.announce = announce
                mContext.startActivity(intent)
            }
        }
    }

    constructor(context: Context) : this() {
        mContext = context
        // The adapter starts with an empty list until a page of data is supplied.
        items = ArrayList()
    }

    /**
     * This forwards the position to itemListener, and a tap does nothing when no listener is set.
     */
    override fun onItemClick(position: Int) {
        itemListener?.onItemClick(position)
    }

    /**
     * Items are typed Any, so each one must be an AnnounceBean or this cast throws
     * ClassCastException.
     */
    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as AnnounceViewHolder).bind(items[position] as AnnounceBean)
    }

    /**
     * viewType is ignored, so every row uses the same layout. It is inflated with attachToRoot
     * false because the RecyclerView attaches rows itself.
     */
    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): AnnounceViewHolder {
        val v = LayoutInflater.from(mContext)
            .inflate(R.layout.layout_item_announce, parent, false)
        return AnnounceViewHolder(v)
    }
}
