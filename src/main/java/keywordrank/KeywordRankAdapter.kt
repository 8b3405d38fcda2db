/*
 * Binds each KeyWordBean from BaseRecyclerAdapter's items into a row showing its image, title,
 * ASIN label, top keyword, nature index and rank movement. The row tap opens the detail screen.
 * The constructor's type string chooses the ASIN label and which ASIN the detail screen receives.
 * keywordType is passed to that screen unchanged.
 */
package keywordrank

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseRecyclerAdapter
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutKeywordRankItemBinding
import com.garrotec.app.module.analysis.keywordrank.bean.KeyWordBean
import com.garrotec.app.module.analysis.keywordrank.detail.KeywordRankDetailActivity

/**
 * Rows of a keyword-rank tab: one tracked ASIN with its best-ranked keyword. keywordType is 0 for
 * my ASINs and 1 for competitors; type is "parentAsin" or "asin". A tap opens the ASIN's keyword
 * list (KeywordRankDetailActivity).
 */
class KeywordRankAdapter(
    private val context: Context,
    private val keywordType: Int,
    private val type: String
) : BaseRecyclerAdapter<KeyWordBean>() {

    /**
     * Inflates with the adapter's own context rather than parent.context.
     */
    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        KeywordRankViewHolder(LayoutKeywordRankItemBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as KeywordRankViewHolder).bind(items[position])
    }

    inner class KeywordRankViewHolder(private val binding: LayoutKeywordRankItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(bean: KeyWordBean) {
            bean.setImage(context, binding.keywordRankImage)
            binding.keywordRankTitle.text = bean.title
            binding.keywordRankFatherAsin.text =
                if (type == "asin") bean.getAsinsName(context) else bean.getFasinName(context)
            // The keyword text, nature index and rank movement below all come from this single top
            // keyword.
            val keyWord = bean.getTopKeyWord()
            binding.keywordRank.text = keyWord.name
            binding.rankHotType.text = keyWord.getNatureIndex(context)
            val change = keyWord.getNewRankChange()
            // Both indicators hide when the change text is "-" or the numeric change is 0, so an
            // unranked or unchanged keyword shows no arrow.
            if (keyWord.getNewRankChangeText() == "-" || change == 0) {
                binding.keywordRankUpOrDown.visibility = View.GONE
                binding.keywordRankUp.visibility = View.GONE
            } else {
                // A smaller index is a better rank, so a negative change is a rise.
                binding.keywordRankUpOrDown.visibility = View.VISIBLE
                binding.keywordRankUp.visibility = View.VISIBLE
                binding.keywordRankUpOrDown.setImageResource(
                    if (change < 0) R.drawable.category_rank_up else R.drawable.category_rank_down
                )
                // The sign is dropped because the arrow already shows the direction: -3 shows the
                // up arrow with 3, and 5 shows the down arrow with 5.
                binding.keywordRankUp.text = Math.abs(change).toString()
            }
            // The delete action is always hidden in this list.
            binding.actionDel.visibility = View.GONE
            binding.container.setOnClickListener {
                // Out-of-date rows keep the listener but open nothing.
                if (bean.isOutOfDate()) return@setOnClickListener
                val intent = Intent(context, KeywordRankDetailActivity::class.java)
                intent.putExtra("keyword_type", keywordType)
                intent.putExtra("type", type)
                // Child-ASIN tabs send subAsin and all others send parentAsin, matching the label
                // chosen during binding.
                intent.putExtra("KEYWORD_ASIN", if (type == "asin") bean.subAsin else bean.parentAsin)
                context.startActivity(intent)
            }
        }
    }
}
