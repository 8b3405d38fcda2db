/*
 * Adapter that shows inventory turnover data as a summary header followed by one row per item.
 * Adapter position maps straight to an index in items, so position 0 shows items[0]. Both view
 * holders format cost and inventory figures with marketPlaceId. The header's two help areas share
 * a single dialog, which is built on the first tap and reused after that.
 */
package app.inventory2

import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import app.base.BaseRecyclerAdapter
import com.garrotec.app.databinding.LayoutItemInventoryHeadBinding
import com.garrotec.app.databinding.LayoutItemInventoryTurnoverBinding
import com.garrotec.app.module.inventory.turnover.InventoryTurnOverBean
import dialog.DialogBuilder

class InventoryTurnoverAdapter : BaseRecyclerAdapter<InventoryTurnOverBean> {

    /**
     * Set only by the two-argument constructor; the no-argument constructor leaves it and items
     * unset, so inflating or binding would fail.
     */
    lateinit var context:Context
    /**
     * Passed to the cost and inventory getters on every bind; it can be read from outside but only
     * set here.
     */
    var marketPlaceId = ""
        private set
    /**
     * Built on the first help tap by whichever handler runs first, then shared by both.
     */
    private lateinit var mDialog:DialogBuilder

    constructor()
    constructor(context: Context, marketPlaceId:String) : this(){
        this.context = context
        this.marketPlaceId = marketPlaceId
        items = ArrayList()
    }


    /**
     * Example: with 5 items, position 0 gives 0, positions 1–4 give 1, and position 5 gives 2.
     * Type 2 only arises if the reported item count goes past items.size.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0){
            0
        }else{
            if (position == items.size){
                2
            }else{
                1
            }
        }
    }


    /**
     * The cast depends on onCreateViewHolder building a header holder for type 0, which
     * getItemViewType gives only at position 0.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (position == 0){
            (holder as HeaderViewHolder).bindHeader(position)
        }else{
            (holder as TurnoverViewHolder).bindTurnover(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 0){
            val view = LayoutInflater.from(context).inflate(R.layout.layout_item_inventory_head,parent,false)
            return HeaderViewHolder(view)
        }else{
            val view = LayoutInflater.from(context).inflate(R.layout.layout_item_inventory_turnover,parent,false)
            return TurnoverViewHolder(view)
        }
    }



    inner class TurnoverViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {
        private val binding = LayoutItemInventoryTurnoverBinding.bind(containerView)

        fun bindTurnover(position:Int){
            // An empty list or a null item falls back to a blank bean. Otherwise position must be
            // below items.size.
            val turnoverBean = if (items.size == 0) InventoryTurnOverBean() else items[position] as InventoryTurnOverBean? ?: InventoryTurnOverBean()

            binding.turnoverRate.text = turnoverBean.getTurnOverRate()

            binding.cost.text = turnoverBean.getCost(marketPlaceId)

            binding.turnoverInventory.text = turnoverBean.getStartInventory(marketPlaceId)

            binding.turnoverEndInventory.text = turnoverBean.getEndInventory(marketPlaceId)

            turnoverBean.setImage(context,binding.header.inImage)

            binding.header.nameOne.text = turnoverBean.skuName
            // Visibility is set on every bind because holders are recycled, and a reused view may
            // still carry GONE from an earlier row.
            binding.header.nameTwo.visibility = View.VISIBLE
            binding.header.nameTwo.text = turnoverBean.getAsinName(context)
            // The third name line appears only when the item has a parent ASIN.
            if (turnoverBean.parentAsin.isEmpty()){
                binding.header.nameThree.visibility = View.GONE
            }else{
                binding.header.nameThree.text = turnoverBean.getFasinName(context)
                binding.header.nameThree.visibility = View.VISIBLE
            }
            binding.header.inventoryType.text = turnoverBean.getInType()
        }

    }

    inner class HeaderViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {
        private val binding = LayoutItemInventoryHeadBinding.bind(containerView)

        fun bindHeader(position:Int){
            // The header shows items[0] through the same getters that the rows use.
            val turnoverBean = if (items.size == 0) InventoryTurnOverBean() else items[position] as InventoryTurnOverBean? ?: InventoryTurnOverBean()

            binding.hTurnoverRate.text = turnoverBean.getTurnOverRate()

            binding.hCost.text = turnoverBean.getCost(marketPlaceId)

            binding.hTurnoverInventory.text = turnoverBean.getStartInventory(marketPlaceId)

            binding.hTurnoverEndInventory.text = turnoverBean.getEndInventory(marketPlaceId)

            // Listeners are set again on each bind, which replaces the earlier ones.
            binding.layoutTurnover.setOnClickListener {
                onTurnoverHelpClick(it)}
            binding.layoutCost.setOnClickListener {
                onCostHelpClick(it)
            }
        }

        private fun onTurnoverHelpClick(view: View){
            // The help dialog is created once and shared; only its message changes
            if (!this@InventoryTurnoverAdapter::mDialog.isInitialized){
                mDialog = DialogBuilder(context)
                        .setCloseButton(context.getString(R.string.user_center_userinfo_known),{di: DialogInterface, i: Int -> dismissTurnoverHelp(di, i)})
                        .setMessage(context.getString(R.string.turnover_rate_help))
            }
            // The message is set again on every tap because the shared dialog may have been built
            // by the cost handler with the other text.
            mDialog.setMessage(context.getString(R.string.turnover_rate_help))
            mDialog.show()
        }

        private fun dismissTurnoverHelp(di: DialogInterface, i: Int){
            di.dismiss()
        }


        private fun onCostHelpClick(view: View){
            // If the turnover handler built the dialog first, its close callback is kept; both
            // callbacks only dismiss.
            if (!this@InventoryTurnoverAdapter::mDialog.isInitialized) {
                mDialog = DialogBuilder(context)
                        .setCloseButton(context.getString(R.string.user_center_userinfo_known),{di: DialogInterface, i: Int -> dismissCostHelp(di, i)})
                        .setMessage(context.getString(R.string.turnover_cost_help))
            }

            // The message is reset because the dialog may still show the turnover help text.
            mDialog.setMessage(context.getString(R.string.turnover_cost_help))

            mDialog.show()
        }

        private fun dismissCostHelp(di: DialogInterface, i: Int){
            di.dismiss()
        }
    }
}
