/*
 * Shows a list of KeyWord items in a RecyclerView, each row displaying the word's name and an
 * action button that reports that word's id to a KeywordActionListener. updateWords replaces the
 * whole list and redraws every row. setListener has to be called before any row's action button is
 * tapped, since the listener is only assigned there.
 */
package keyword.add

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutKeywordItemAddBinding
import com.garrotec.app.module.analysis.keywordrank.bean.KeyWord

class KeywordAddAdapter(private val mContext: Context) :
    RecyclerView.Adapter<KeywordAddAdapter.KeywordViewHolder>() {
    private var words = arrayListOf<KeyWord>()
    /**
     * Set only through setListener; a tap on a row's action before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var listener: KeywordActionListener

    override fun getItemCount(): Int {
        return words.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): KeywordViewHolder {
        val view = LayoutInflater.from(mContext).inflate(
            R.layout.layout_keyword_item_add,
            parent, false
        )
        return KeywordViewHolder(view)
    }

    /**
     * Copies the given items into the adapter's own list, so later changes to the caller's list do
     * not show up here, then redraws every row.
     */
    fun updateWords(words: ArrayList<KeyWord>) {
        this.words.clear()
        this.words.addAll(words)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: KeywordViewHolder, position: Int) {
        holder.bind(position)
    }

    fun setListener(listener: KeywordActionListener) {
        this.listener = listener
    }

    inner class KeywordViewHolder(val containerView: View) :
        RecyclerView.ViewHolder(containerView) {
        private val binding = LayoutKeywordItemAddBinding.bind(containerView)

        fun bind(i: Int) {
            binding.name.text = words[i].name
            // The id is read from words at tap time using the position captured at bind time;
            // notifyDataSetChanged rebinds rows, so they stay in step after updateWords.
            binding.action.setOnClickListener { v: View ->
                listener.onKeywordAction(words[i].id)
            }
        }
    }
}
