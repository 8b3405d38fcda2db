/*
 * Lays out each row as up to eighteen fixed SellerShopCell slots, where showItems picks which
 * entries of that row's CompareSellerShop list appear and in what order. updateData replaces the
 * rows, the shared showItems order and a mode value, and forgets all per-row expanded states. A
 * full bind draws row 0 as titles, row 1 with a fixed value, and later rows with the mode and then
 * the stored expanded state, which defaults to true. A Boolean payload bind redraws one row with
 * that state and records it so later full binds of that row reuse it.
 */
package com.garrotec.app.module.analysis.salesprofit.shops

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutSellerShopCellBinding
import com.garrotec.app.widget.SellerShopCell
import java.util.LinkedList

class ShopCompareAdapter(mContext: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val mContext = mContext

    /**
     * Each inner list is one row; every value in showItems must be a valid index into each row's
     * list, or the lookups during binding throw.
     */
    private val cellData = arrayListOf<ArrayList<CompareSellerShop>>()
    /**
     * Shared by all rows, so every row shows the same entries in the same slot order.
     */
    private val showItems = arrayListOf<Int>()

    /**
     * Keyed by row position; a row with no entry is treated as true when bound.
     */
    private val expandStates = HashMap<Int, Boolean>()
    /**
     * Passed to SellerShopCell.setCell as an Int for rows 2 and up, before the Boolean from
     * expandStates is applied.
     */
    private var expandStates2 = 0

    override fun getItemCount(): Int {
        return cellData.size
    }

    fun updateData(cellData: ArrayList<ArrayList<CompareSellerShop>>, showItems: LinkedList<Int>, mode: Int) {
        this.cellData.clear()
        this.cellData.addAll(cellData)

        this.showItems.clear()
        this.showItems.addAll(showItems)

        // Positions may now refer to different rows, so states saved for the old data are dropped.
        expandStates.clear()
        this.expandStates2 = mode

        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindViewHolder(holder as ShopCellViewHolder, position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        bindViewHolderPayload(holder as ShopCellViewHolder, position, payloads)
    }

    fun bindViewHolder(holder: ShopCellViewHolder, i: Int) {
        holder.bindCells(i)
    }

    /**
     * Empty payloads go to the base adapter, which runs the two-argument onBindViewHolder;
     * otherwise only the first payload is used and must be a Boolean.
     */
    fun bindViewHolderPayload(holder: ShopCellViewHolder, i: Int, payloads: MutableList<Any>) {
        if (payloads.isNotEmpty()) {
            holder.updateCellsChecked(i, payloads[0] as Boolean)
            return
        } else {
            super.onBindViewHolder(holder, i, payloads)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.layout_seller_shop_cell, parent, false)
        return ShopCellViewHolder(view)
    }

    inner class ShopCellViewHolder(containerView: View) : RecyclerView.ViewHolder(containerView) {

        val rootView = containerView

        private val binding = LayoutSellerShopCellBinding.bind(rootView)

        /**
         * Stores z before drawing so a later full bind of the same row keeps it; unlike bindCells,
         * it calls setCell with z for every row, rows 0 and 1 included.
         */
        fun updateCellsChecked(i: Int, z: Boolean) {
            expandStates[i] = z

            val cellData = cellData[i]
            val allCells = arrayListOf<SellerShopCell>()
            // All eighteen slots are hidden first so slots left visible by a recycled holder that
            // showed more items don't linger.
            binding.cell0.visibility = View.GONE
            binding.cell1.visibility = View.GONE
            binding.cell2.visibility = View.GONE
            binding.cell3.visibility = View.GONE
            binding.cell4.visibility = View.GONE
            binding.cell5.visibility = View.GONE
            binding.cell6.visibility = View.GONE
            binding.cell7.visibility = View.GONE
            binding.cell8.visibility = View.GONE
            binding.cell9.visibility = View.GONE
            binding.cell10.visibility = View.GONE
            binding.cell11.visibility = View.GONE
            binding.cell12.visibility = View.GONE
            binding.cell13.visibility = View.GONE
            binding.cell14.visibility = View.GONE
            binding.cell15.visibility = View.GONE
            binding.cell16.visibility = View.GONE
            binding.cell17.visibility = View.GONE

            // 每个显示项依次占用一个 cell
            var index = 0
            // Entries past the eighteenth get no slot and are not drawn. For example, showItems
            // [3, 0, 5] puts row entries 3, 0 and 5 into cell0, cell1 and cell2.
            for (temps in showItems) {
                when(index) {
                    0 -> allCells.add(binding.cell0)
                    1 -> allCells.add(binding.cell1)
                    2 -> allCells.add(binding.cell2)
                    3 -> allCells.add(binding.cell3)
                    4 -> allCells.add(binding.cell4)
                    5 -> allCells.add(binding.cell5)
                    6 -> allCells.add(binding.cell6)
                    7 -> allCells.add(binding.cell7)
                    8 -> allCells.add(binding.cell8)
                    9 -> allCells.add(binding.cell9)
                    10 -> allCells.add(binding.cell10)
                    11 -> allCells.add(binding.cell11)
                    12 -> allCells.add(binding.cell12)
                    13 -> allCells.add(binding.cell13)
                    14 -> allCells.add(binding.cell14)
                    15 -> allCells.add(binding.cell15)
                    16 -> allCells.add(binding.cell16)
                    17 -> allCells.add(binding.cell17)
                }
                index++
            }

            // index is both the slot position and the position in showItems, since allCells was
            // filled in showItems order.
            for (index in allCells.indices) {
                val cell = allCells[index]
                cell.visibility = View.VISIBLE
                cell.setCell(cellData[showItems[index]], z)
            }
        }

        fun bindCells(i: Int) {
            binding.cell0.visibility = View.GONE
            binding.cell1.visibility = View.GONE
            binding.cell2.visibility = View.GONE
            binding.cell3.visibility = View.GONE
            binding.cell4.visibility = View.GONE
            binding.cell5.visibility = View.GONE
            binding.cell6.visibility = View.GONE
            binding.cell7.visibility = View.GONE
            binding.cell8.visibility = View.GONE
            binding.cell9.visibility = View.GONE
            binding.cell10.visibility = View.GONE
            binding.cell11.visibility = View.GONE
            binding.cell12.visibility = View.GONE
            binding.cell13.visibility = View.GONE
            binding.cell14.visibility = View.GONE
            binding.cell15.visibility = View.GONE
            binding.cell16.visibility = View.GONE
            binding.cell17.visibility = View.GONE

            val cellData = cellData[i]
            val allCells = arrayListOf<SellerShopCell>()

            // 每个显示项依次占用一个 cell
            var index = 0
            // This loop variable shadows the row position only inside the loop; the checks below
            // read the parameter i again.
            for (i in showItems) {
                when(index) {
                    0 -> allCells.add(binding.cell0)
                    1 -> allCells.add(binding.cell1)
                    2 -> allCells.add(binding.cell2)
                    3 -> allCells.add(binding.cell3)
                    4 -> allCells.add(binding.cell4)
                    5 -> allCells.add(binding.cell5)
                    6 -> allCells.add(binding.cell6)
                    7 -> allCells.add(binding.cell7)
                    8 -> allCells.add(binding.cell8)
                    9 -> allCells.add(binding.cell9)
                    10 -> allCells.add(binding.cell10)
                    11 -> allCells.add(binding.cell11)
                    12 -> allCells.add(binding.cell12)
                    13 -> allCells.add(binding.cell13)
                    14 -> allCells.add(binding.cell14)
                    15 -> allCells.add(binding.cell15)
                    16 -> allCells.add(binding.cell16)
                    17 -> allCells.add(binding.cell17)
                }
                index++
            }

            for (index in allCells.indices) {
                val cell = allCells[index]
                cell.visibility = View.VISIBLE

                // Row 0 uses setCellTitle and row 1 setCell with a fixed 1, so neither reads the
                // mode or expandStates.
                if (i == 0 ) {
                    cell.setCellTitle(cellData[showItems[index]], 1)
                } else if( i == 1) {
                    cell.setCell(cellData[showItems[index]], 1)
                } else {
                    cell.setCell(cellData[showItems[index]], expandStates2)
                    // Runs after the mode call, with the state saved by updateCellsChecked, or
                    // true when none was saved since the last updateData.
                    cell.setCell(cellData[showItems[index]], expandStates[i] ?: true)
                }

            }
        }
    }
}
