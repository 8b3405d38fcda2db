/*
 * Lists the tracked keywords of one ASIN with their natural and sponsored ranks, and opens a
 * keyword's rank detail screen when its row is tapped. Rows come from either setSortedKeyWords,
 * which reorders them, or replaceKeyWords, which keeps the caller's order. Each bind reads the
 * current list, selectMode and keywordRankApiOpen. The secondary constructor must be used, because
 * only it sets the lateinit mContext that binding and clicks read.
 */
package trackedkeyword

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.auth.PackageState
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutKeywordItemVBinding
import com.garrotec.app.module.analysis.keywordrank.bean.KeyWord
import com.garrotec.app.module.analysis.keywordrank.rank.KeywordRankDataActivity
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.DateUtil
import com.garrotec.app.util.FilterRadioLabels
import compare.CompareUtils
import keywordrank.KeyWordListener

class KeywordRankAdapter() : RecyclerView.Adapter<KeywordRankAdapter.KeyWordViewHolder>() {
    private lateinit var mContext: Context
    private var keywordType = 0
    var asin = ""
    private var selectMode = false
    private var showAllRanks = false
    /**
     * Read once per adapter; it is true when there is no current account or no user info. It alone
     * decides whether the sponsored rank is shown.
     */
    private val keywordRankApiOpen: Boolean
    private var keyWordListener: KeyWordListener? = null
    private var searchTermTrendsEnabled = false //搜索词趋势
    private var sessionKey = "0"
    private var tabType = ""
    private val keyWords: ArrayList<KeyWord> = ArrayList()

    init {
        keywordRankApiOpen = UserAccountManager.findCurrentAccount()?.userInfo?.isOpenKeywordRankAPI()
                ?: true
    }

    constructor(context: Context, keywordType: Int, asin: String, tabType: String) : this() {
        this.mContext = context
        this.keywordType = keywordType
        this.asin = asin
        searchTermTrendsEnabled = PackageState.isFeatureOpen("amazon_search_term_trends")
        sessionKey = DateUtil.getMillisDaysAgo(6).toString()
        this.tabType = tabType
    }

    override fun getItemCount(): Int {
        return keyWords.size
    }

    override fun onBindViewHolder(holder: KeyWordViewHolder, position: Int) {
        holder.bindKeyWord(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): KeyWordViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_keyword_item_v, parent, false)
        return KeyWordViewHolder(view)
    }

    fun setSelectMode(selectMode: Boolean) {
        this.selectMode = selectMode
    }

    /**
     * The parameter shadows the field, so the removal and sort below change the caller's list as
     * well. Example: ranks [5, -1, 3, -1] give the two ranked words ordered by
     * KeywordRankComparator, then both -1 words in their original order.
     */
    fun setSortedKeyWords(keyWords: ArrayList<KeyWord>) {
        this.keyWords.clear()
        val noRanks = ArrayList<KeyWord>()
        for (keyWord in keyWords) {
            if (keyWord.getNewRankNum() == -1) {
                noRanks.add(keyWord)
            }
        }
        // The removal runs on a copy of the collected list, so the same list is not both read and
        // changed.
        keyWords.removeAll(ArrayList(noRanks))

        // sortWith is stable, so words with equal ranks keep their input order.
        if (keyWords.size > 1) {
            keyWords.sortWith(KeywordRankComparator())
        }
        keyWords.addAll(noRanks)
        this.keyWords.addAll(keyWords)
        notifyDataSetChanged()
    }

    /**
     * Takes the list as given, with no rank ordering.
     */
    fun replaceKeyWords(keyWords: ArrayList<KeyWord>, showAllRanks: Boolean) {
        this.keyWords.clear()
        this.keyWords.addAll(keyWords)
        this.showAllRanks = showAllRanks
        notifyDataSetChanged()
    }

    /**
     * Rows after the removed one have moved up by one, so they are rebound from that position to
     * match the new indexes. itemCount is already the reduced size here.
     */
    fun removeKeyWordAt(position: Int) {
        val keyWord = keyWords[position]
        keyWords.remove(keyWord)
        notifyItemRemoved(position)
        notifyItemRangeChanged(position, itemCount)
    }

    fun setKeyWordListener(keyWordListener: KeyWordListener) {
        this.keyWordListener = keyWordListener
    }

    inner class KeyWordViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {
        private val binding = LayoutKeywordItemVBinding.bind(containerView)
        /**
         * Every view is set on each bind, because recycled holders still carry the previous
         * keyword's text and visibility. setSelectMode does not notify, so a new selectMode only
         * shows on rows bound after it changes.
         */
        fun bindKeyWord(position: Int) {
            val keyWord = keyWords[position]
            binding.keywordName.text = keyWord.name
            if (selectMode) {
                containerView.setBackgroundResource(R.drawable.bg_item_unselect)
            } else {
                containerView.setBackgroundResource(R.drawable.bg_at_rank_unselect)
            }
            containerView.setOnClickListener { onItemClick(keyWord, it) }

            // An out-of-date keyword shows only the failure label in place of its ranks.
            binding.tvLose.setVisibility(if (keyWord.isOutOfDate()) View.VISIBLE else View.GONE)
            binding.tvNature.setVisibility(if (keyWord.isOutOfDate()) View.GONE else View.VISIBLE)
            binding.tvSp.setVisibility(if (keyWord.isOutOfDate()) View.GONE else View.VISIBLE)

            // When there is no keyword data for the last 24 hours, both rank labels read "no rank"
            // in black.
            if (keyWord.checkLast24hNoKeyword()) {
                binding.tvNature.text = Ama4sellerUtils.buildColoredText(mContext, FilterRadioLabels.getLocalizedString(R.string.keywordQuery_natureRank), FilterRadioLabels.getLocalizedString(R.string.kt_no_rank), R.color.black, true)
                binding.tvSp.text = Ama4sellerUtils.buildColoredText(mContext, FilterRadioLabels.getLocalizedString(R.string.reversecmp_sheet_cmptab_sprank),
                        FilterRadioLabels.getLocalizedString(R.string.kt_no_rank), R.color.black, true)
            } else {
                binding.tvNature.text = keyWord.getNatureIndex(mContext)
                binding.tvSp.text = keyWord.getSpIndex(mContext, keywordType)
            }
            // This runs after the out-of-date check, so the sponsored rank's visibility ends up
            // depending only on keywordRankApiOpen.
            binding.tvSp.setVisibility(if (keywordRankApiOpen) View.VISIBLE else View.GONE)
            binding.tvLose.text = FilterRadioLabels.getLocalizedString(R.string.kt_filter_track_status_failure)
        }

        /**
         * The listener is told before the detail screen starts. The extras carry the adapter's
         * keywordType, asin and tabType, plus this keyword's expiry, name and id.
         */
        private fun onItemClick(keyWord: KeyWord, view: View) {
            keyWordListener?.onKeyWordClick()

            Ama4sellerUtils.logItemClick("关键词排名", "18003", "指定一个关键词信息")
            val intent = Intent(mContext, KeywordRankDataActivity::class.java)
            intent.putExtra("keyword_type", keywordType)
            intent.putExtra("KEYWORD_ASIN", asin)
            intent.putExtra("type", tabType)
            intent.putExtra("is_expired", keyWord.isOutOfDate())
            intent.putExtra("key_name", keyWord.name)
            intent.putExtra("id", keyWord.id)
            mContext.startActivity(intent)
        }
    }

    /**
     * Orders two keywords by getNewRankNum through CompareUtils.compareInts.
     */
    class KeywordRankComparator : Comparator<KeyWord> {
        override fun compare(o1: KeyWord, o2: KeyWord): Int {
            return CompareUtils.compareInts(o1.getNewRankNum(), o2.getNewRankNum())
        }
    }
}
