/*
 * RecyclerView adapter that draws an ad table: row 0 is a header built from heads, and every other
 * row shows its cells' values formatted for marketplaceId. Each row layout has five fixed cell
 * views. The number shown in every row comes from the first item's heads count, and the SP, auto
 * and manual column indices are taken from those heads on each bind. The SP header cell acts as a
 * fold toggle: it flips isFolded and reports the change through FoldCallback. While folded, data
 * cells in the auto and manual columns use the header background. updateData replaces the rows and
 * rebinds everything, and setCallBack must be called before the SP header can be tapped.
 */
package ad.performance2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutAdCellItemBinding
import com.garrotec.app.databinding.LayoutMultiCellItemBinding
import com.garrotec.app.module.overview.MultiAdCellBean
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels
import com.garrotec.app.util.DeviceUtils as ScreenUtils

/**
 * mContext is used for the span building and the quarter_space string in the SP header.
 */
class MultiAdCellAdapter(val mContext: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val items = ArrayList<MultiAdCellBean>()
    /**
     * Passed to each cell's getValue when data rows are bound.
     */
    private var marketplaceId = ""

    /**
     * After a toggle the adapter calls no notify method itself, so the header text and column
     * backgrounds only change on a later bind.
     */
    interface FoldCallback {
        fun onFoldChanged(isFolded: Boolean)
    }

    /**
     * lateinit: tapping the SP header before setCallBack throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var back: FoldCallback
    private var isFolded = false
    /**
     * Column indices in items[0].heads, or -1 when that label is absent. They are recomputed in
     * every bind.
     */
    private var spPosition = -1
    private var autoPosition = -1
    private var mannualPosition = -1
    override fun getItemCount(): Int = items.size

    /**
     * viewType is ignored, so every row, header included, uses the same five-cell layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View =
            LayoutInflater.from(parent.context).inflate(R.layout.layout_ad_cell_item, parent, false)
        return MultiAdCellViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MultiAdCellViewHolder) {
            holder.bind(position)
        }
    }

    fun setCallBack(back: FoldCallback) {
        this.back = back
    }

    /**
     * Copies the list into the adapter's own items and triggers a full rebind. An empty list
     * leaves the table with no rows.
     */
    fun updateData(list: java.util.ArrayList<MultiAdCellBean>, marketplaceId: String) {
        items.clear()
        items.addAll(list)
        this.marketplaceId = marketplaceId
        notifyDataSetChanged()
    }

    inner class MultiAdCellViewHolder(val containerView: View) :
        RecyclerView.ViewHolder(containerView) {
        private val binding: LayoutAdCellItemBinding = LayoutAdCellItemBinding.bind(containerView)
        fun bind(position: Int) {
            val bean = items[position]
            val viewList = ArrayList<LayoutMultiCellItemBinding>()
            // All five cells are hidden first because holders are recycled and may still show an
            // earlier column count.
            binding.cell1.root.visibility = View.GONE
            binding.cell2.root.visibility = View.GONE
            binding.cell3.root.visibility = View.GONE
            binding.cell4.root.visibility = View.GONE
            binding.cell5.root.visibility = View.GONE
            // The column count comes from items[0], not from this row. A heads size of 0 or more
            // than 5 leaves every cell hidden and viewList empty.
            when (items[0].heads.size) {
                1 -> {
                    binding.cell1.root.visibility = View.VISIBLE
                    viewList.add(binding.cell1)
                }
                2 -> {
                    binding.cell1.root.visibility = View.VISIBLE
                    binding.cell2.root.visibility = View.VISIBLE
                    viewList.add(binding.cell1)
                    viewList.add(binding.cell2)
                }
                3 -> {
                    binding.cell1.root.visibility = View.VISIBLE
                    binding.cell2.root.visibility = View.VISIBLE
                    binding.cell3.root.visibility = View.VISIBLE
                    viewList.add(binding.cell1)
                    viewList.add(binding.cell2)
                    viewList.add(binding.cell3)
                }
                4 -> {
                    binding.cell1.root.visibility = View.VISIBLE
                    binding.cell2.root.visibility = View.VISIBLE
                    binding.cell3.root.visibility = View.VISIBLE
                    binding.cell4.root.visibility = View.VISIBLE
                    viewList.add(binding.cell1)
                    viewList.add(binding.cell2)
                    viewList.add(binding.cell3)
                    viewList.add(binding.cell4)

                }
                5 -> {
                    binding.cell1.root.visibility = View.VISIBLE
                    binding.cell2.root.visibility = View.VISIBLE
                    binding.cell3.root.visibility = View.VISIBLE
                    binding.cell4.root.visibility = View.VISIBLE
                    binding.cell5.root.visibility = View.VISIBLE
                    viewList.add(binding.cell1)
                    viewList.add(binding.cell2)
                    viewList.add(binding.cell3)
                    viewList.add(binding.cell4)
                    viewList.add(binding.cell5)
                }
            }

            // indexOf compares the localized labels exactly, so a head text that differs in any
            // character yields -1.
            spPosition =
                items[0].heads.indexOf(FilterRadioLabels.getLocalizedString(R.string.global_ad_SP))
            autoPosition =
                items[0].heads.indexOf(FilterRadioLabels.getLocalizedString(R.string.global_ad_auto))
            mannualPosition =
                items[0].heads.indexOf(FilterRadioLabels.getLocalizedString(R.string.global_ad_mannual))

            if (position == 0) {
                //设置头部
                if (viewList.size != bean.heads.size) return
                for (i in viewList.indices) {
                    viewList[i].topLine.visibility = View.VISIBLE
                    viewList[i].root.setBackgroundResource(R.color.cell_head)
                    // Height is written into the existing layoutParams: 37dp for the header and
                    // 54dp for data rows.
                    viewList[i].root.layoutParams.height = ScreenUtils.dp2pxFloat(37).toInt()
                    val title = bean.heads[i]
                    if (title == FilterRadioLabels.getLocalizedString(R.string.global_ad_SP)) {
                        // Folded shows the fold label with "<", and unfolded shows the unfold
                        // label with ">". Both are appended after the SP label, in colorPrimary,
                        // with size 10 passed to buildSizedSpan.
                        viewList[i].tvValue.text = if (isFolded) {
                            Ama4sellerUtils.buildSizedSpan(
                                mContext, FilterRadioLabels.getLocalizedString(
                                    R.string.global_ad_SP
                                ), "  " + FilterRadioLabels.getLocalizedString(
                                    R.string._COMMON_ACTION_BUTTON_FOLD
                                ) + mContext.getString(R.string.quarter_space) + "<",
                                R.color.colorPrimary, 10
                            )
                        } else {
                            Ama4sellerUtils.buildSizedSpan(
                                mContext, FilterRadioLabels.getLocalizedString(
                                    R.string.global_ad_SP
                                ), "  " + FilterRadioLabels.getLocalizedString(
                                    R.string._COMMON_ACTION_BUTTON_UNFOLD
                                ) + mContext.getString(R.string.quarter_space) + ">",
                                R.color.colorPrimary, 10
                            )
                        }
                        // Only the SP cell gets a listener, and the click flips the state before
                        // reporting it.
                        viewList[i].tvValue.setOnClickListener {
                            isFolded = !isFolded
                            back.onFoldChanged(isFolded)
                        }
                    } else {
                        viewList[i].tvValue.text = bean.heads[i]
                    }

                }
            } else {
                // A data row whose cell count differs from the visible column count is left
                // unbound.
                if (viewList.size != bean.list.size) return
                for (i in viewList.indices) {
                    viewList[i].topLine.visibility = View.GONE
                    // Cleared because a recycled header holder could otherwise keep the fold
                    // listener on a data cell.
                    viewList[i].tvValue.setOnClickListener(null)
                    viewList[i].tvValue.isClickable = false
                    // Example: with heads [Name, SP, Auto, Manual], spPosition is 1, autoPosition
                    // 2 and mannualPosition 3. While folded, cells 2 and 3 get the header
                    // background and the others get white.
                    if (isFolded && spPosition != -1 && (autoPosition == i || mannualPosition == i)) {
                        viewList[i].root.setBackgroundResource(R.color.cell_head)
                    } else {
                        viewList[i].root.setBackgroundResource(R.color.white)
                    }

                    viewList[i].root.layoutParams.height = ScreenUtils.dp2pxFloat(54).toInt()


                    val cellData = bean.list[i]
                    // Formatting of the shown text is left to the cell bean, given the adapter's
                    // marketplaceId.
                    val value = cellData.getValue(marketplaceId)
                    viewList[i].tvValue.text = value

                }
            }
        }
    }
}
