package zennodex

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseRecyclerAdapter
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutZennoDexItemBinding
import com.garrotec.app.module.analysis.zennodex.bean.KeyWordBean
import com.garrotec.app.module.analysis.zennodex.detail.ZennoDexDetailActivity

/**
 * Rows of a keyword-rank tab: one tracked ASIN with its best-ranked keyword. keywordType is 0 for
 * my ASINs and 1 for competitors; type is "parentAsin" or "asin". A tap opens the ASIN's keyword
 * list (ZennoDexDetailActivity).
 */
class ZennoDexAdapter(
    private val context: Context,
    private val keywordType: Int,
    private val type: String
) : BaseRecyclerAdapter<KeyWordBean>() {

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ZennoDexViewHolder(LayoutZennoDexItemBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ZennoDexViewHolder).bind(items[position])
    }

    inner class ZennoDexViewHolder(private val binding: LayoutZennoDexItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(bean: KeyWordBean) {
            bean.setImage(context, binding.zennoDexImage)
            binding.zennoDexTitle.text = bean.title
            binding.zennoDexFatherAsin.text =
                if (type == "asin") bean.getAsinsName(context) else bean.getFasinName(context)
            val keyWord = bean.getTopKeyWord()
            binding.zennoDex.text = keyWord.name
            binding.rankHotType.text = keyWord.getNatureIndex(context)
            val change = keyWord.getNewRankChange()
            if (keyWord.getNewRankChangeText() == "-" || change == 0) {
                binding.zennoDexUpOrDown.visibility = View.GONE
                binding.zennoDexUp.visibility = View.GONE
            } else {
                // A smaller index is a better rank, so a negative change is a rise.
                binding.zennoDexUpOrDown.visibility = View.VISIBLE
                binding.zennoDexUp.visibility = View.VISIBLE
                binding.zennoDexUpOrDown.setImageResource(
                    if (change < 0) R.drawable.category_rank_up else R.drawable.category_rank_down
                )
                binding.zennoDexUp.text = Math.abs(change).toString()
            }
            binding.actionDel.visibility = View.GONE
            binding.container.setOnClickListener {
                if (bean.isOutOfDate()) return@setOnClickListener
                val intent = Intent(context, ZennoDexDetailActivity::class.java)
                intent.putExtra("keyword_type", keywordType)
                intent.putExtra("type", type)
                intent.putExtra("KEYWORD_ASIN", if (type == "asin") bean.subAsin else bean.parentAsin)
                context.startActivity(intent)
            }
        }
    }
}
