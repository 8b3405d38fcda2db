/*
 * RecyclerView adapter that lists AsinPoolBean rows and lets the user toggle which ones are
 * selected. On each bind, a row whose asin, parent asin or sku appears in the history list is
 * shown as already taken and ignores taps. Any other row toggles through updateSelection, which
 * keeps selectedAsins and initialAsins in step and reports the whole selected set to the listener.
 * resetSelection seeds both sets, and type decides which identifier lines a row shows. The adapter
 * must be built with the secondary constructor, and it needs a listener before the first tap.
 */
package app.asin.adjunction

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseRecyclerAdapter
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutAdjunctionAsinBinding
import com.garrotec.app.module.asin.adjunction.AsinPoolBean
import com.garrotec.app.util.GlideImageLoader

class AsinPoolAdapter() : BaseRecyclerAdapter<Any>() {
    /**
     * lateinit and set only by the secondary constructor; onCreateItemViewHolder throws if it is
     * read before then.
     */
    lateinit var mContext: Context
    /**
     * 1, 2 or 3 chooses the label layout in bind; any other value leaves the name views as they
     * are.
     */
    var type = 0
        private set
    /**
     * Must be set through setAdjunctionListener before any row is tapped, because updateSelection
     * dereferences it with !!.
     */
    var listener: AdjunctionView? = null
        private set

    // 当前选中的对象集合
    private val selectedAsins = LinkedHashSet<AsinPoolBean>()

    // 记录之前选中的对象
    private val initialAsins = ArrayList<AsinPoolBean>()
    /**
     * Identifiers (asin, parent asin or sku) that make a row unselectable when any of them
     * matches.
     */
    private val historyAsins = ArrayList<String>()

    /**
     * Starts with an empty items list and copies the history entries into the adapter's own list.
     */
    constructor(context: Context, type: Int, historyAsin: ArrayList<String>) : this() {
        this.mContext = context
        this.items = ArrayList()
        this.historyAsins.addAll(historyAsin)
        this.type = type
    }

    fun setAdjunctionListener(listener: AdjunctionView) {
        this.listener = listener
    }

    /**
     * Finds a match by id but notifies at indexOf(bean), which compares by equality. Any
     * exception, such as a ClassCastException from an item that is not an AsinPoolBean, is
     * swallowed.
     */
    fun updateBean(bean: AsinPoolBean) {
        try {
            val identicalObjects =
                items.filter { (it as AsinPoolBean).id == bean.id }
            if (identicalObjects.isNotEmpty()) {
                notifyItemChanged(items.indexOf(bean))
            }
        } catch (ignored: Exception) {
        }
    }

    /**
     * Fills both sets from the same data without notifying, so rows already on screen keep their
     * icons until they are bound again.
     */
    fun resetSelection(selectedData: LinkedHashSet<AsinPoolBean>) {
        selectedAsins.clear()
        initialAsins.clear()
        selectedAsins.addAll(selectedData)
        initialAsins.addAll(selectedData)
    }

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): AsinViewHolder =
        AsinViewHolder(
            LayoutInflater.from(mContext).inflate(R.layout.layout_adjunction_asin, parent, false)
        )

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as AsinViewHolder).bind(items[position] as AsinPoolBean)
    }

    inner class AsinViewHolder(val containerView: View) :
        RecyclerView.ViewHolder(containerView) {

        private val binding = LayoutAdjunctionAsinBinding.bind(containerView)

        fun bind(bean: AsinPoolBean) {

            val context = containerView.context
            // Recomputed on every bind and written back into the bean. For example, with history
            // ["B01"], a bean whose parentAsin is "B01" gets check = false and is shown as
            // selected with no click handling.
            bean.check = !historyAsins.contains(bean.asin) &&
                    !historyAsins.contains(bean.parentAsin) &&
                    !historyAsins.contains(bean.sku)
            binding.title.text = bean.title
            // Type 1 shows only the child asin in nameThree. Type 3 shows bean.asin labelled as a
            // parent asin. Type 2 shows all three lines and hides nameThree when parentAsin is
            // empty.
            when (type) {
                1 -> {
                    binding.nameThree.text =
                        context.getString(R.string.category_rank_sub_asin) + bean.asin
                    binding.nameTwo.visibility = View.GONE
                    binding.nameOne.visibility = View.GONE
                }

                2 -> {
                    binding.nameTwo.visibility = View.VISIBLE
                    binding.nameOne.visibility = View.VISIBLE
                    if (TextUtils.isEmpty(bean.parentAsin)) {
                        binding.nameThree.visibility = View.GONE
                    } else {
                        binding.nameThree.visibility = View.VISIBLE
                        binding.nameThree.text =
                            context.getString(R.string.category_rank_father_asin) + bean.parentAsin
                    }
                    binding.nameTwo.text =
                        context.getString(R.string.category_rank_sub_asin) + bean.asin
                    val sku =
                        context.getString(R.string.category_rank_sku)
                    binding.nameOne.text = sku + bean.sku
                }

                3 -> {
                    binding.nameThree.text =
                        context.getString(R.string.category_rank_father_asin) + bean.asin
                    binding.nameTwo.visibility = View.GONE
                    binding.nameOne.visibility = View.GONE
                }
            }

            // 处理图片
            GlideImageLoader.loadRewrittenImage(
                mContext, bean.imageHighQuantity, binding.asinImage
            )

            if (bean.check) {
                binding.check.visibility = View.VISIBLE
                binding.selected.visibility = View.GONE

                // The starting icon comes from initialAsins, matched by id; updateSelection keeps
                // that set in step with selectedAsins.
                val initialAsinsLens =
                    initialAsins.filter { it.id == bean.id }
                // Captured by the click lambda and flipped on each tap, so the icon follows this
                // holder's own state between binds.
                var value = false
                if (initialAsinsLens.isEmpty()) {
                    // 未点亮
                    binding.check.setImageResource(R.drawable.buy_unselect)
                } else {
                    // 已点亮
                    binding.check.setImageResource(R.drawable.buy_select)
                    value = true
                }

                binding.content.setOnClickListener {
                    // 点击切换选中状态
                    value = !value
                    updateSelection(bean, value)
                    if (value) {
                        binding.check.setImageResource(R.drawable.buy_select)
                    } else {
                        binding.check.setImageResource(R.drawable.buy_unselect)
                    }
                }
            } else {
                binding.check.visibility = View.INVISIBLE
                binding.selected.visibility = View.VISIBLE
                // Replaces any click handler left from an earlier bind of this recycled holder, so
                // an unselectable row cannot toggle.
                binding.content.setOnClickListener { }
            }

        }

        //修改状态和集合数据
        private fun updateSelection(bean: AsinPoolBean, selected: Boolean) {
            // Matches by id, so a different instance with the same id counts as already selected.
            // Selecting an already selected item, or deselecting an unselected one, changes
            // nothing and sends no callback.
            val ban =
                selectedAsins.filter { it.id == bean.id }
            if (selected) {
                if (ban.isEmpty()) {
                    selectedAsins.add(bean)
                    initialAsins.add(bean)
                    listener!!.onSelectedChanged(selectedAsins)
                }
            } else {
                if (ban.isNotEmpty()) {
                    selectedAsins.removeAll(ban)
                    initialAsins.removeAll(ban)
                    listener!!.onSelectedChanged(selectedAsins)
                }
            }
        }

    }
}
