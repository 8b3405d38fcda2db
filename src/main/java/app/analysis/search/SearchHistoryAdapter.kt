/*
 * Lists saved search keywords newest first, from a private LinkedHashSet copy read from
 * SearchHistoryStore. A row's delete button removes its keyword from both that copy and storage,
 * and tapping a row passes the keyword to the listener. setListener must be called before any row
 * is tapped, because mListener is lateinit.
 */
package app.analysis.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutItemSearchBinding

class SearchHistoryAdapter : RecyclerView.Adapter<SearchHistoryAdapter.SearchHistoryViewHolder>() {

    private var keywords: LinkedHashSet<String> = SearchHistoryStore.getKeywords()

    /**
     * Must equal keywords.size - 1 after every change; bind maps position p to index lastIndex -
     * p, so with [a, b, c] position 0 shows "c".
     */
    private var lastIndex: Int = keywords.size - 1


    private lateinit var mListener: SearchHistoryListener

    inner class SearchHistoryViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {

        private val binding = LayoutItemSearchBinding.bind(containerView)
        fun bind (position: Int) {
            // the newest keyword is shown first
            val keyword = keywords.elementAt(lastIndex - position)
            binding.key.text = keyword
            binding.del.setOnClickListener {
                // Every later position shifts, so the whole list is refreshed.
                keywords.remove(keyword)
                lastIndex = keywords.size - 1
                SearchHistoryStore.removeKeyword(keyword)
                notifyDataSetChanged()
            }
            containerView.setOnClickListener {
                mListener.fillSearchKey(keyword)
            }
        }
    }

    override fun onBindViewHolder(holder: SearchHistoryViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, PType: Int): SearchHistoryViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_item_search, parent, false)
        return SearchHistoryViewHolder(view)
    }

    override fun getItemCount(): Int {
        return keywords.size
    }

    fun setListener(listener: SearchHistoryListener) {
        this.mListener = listener
    }

    /**
     * Rereads storage, for example after a keyword was saved elsewhere.
     */
    fun reloadKeywords() {
        keywords = SearchHistoryStore.getKeywords()
        lastIndex = keywords.size - 1
        notifyDataSetChanged()
    }

    /**
     * Clears only the in-memory copy, not SearchHistoryStore; getItemCount becomes 0, so no row
     * binds with the old lastIndex.
     */
    fun clearKeywords() {
        keywords.clear()
        notifyDataSetChanged()
    }


}
