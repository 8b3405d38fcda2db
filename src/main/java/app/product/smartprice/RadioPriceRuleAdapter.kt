/*
 * Shows a list of price rules as single-choice radio rows and records the picked rule in the
 * object passed in at construction. A caller fills the list with updateRules. Each bound row is
 * checked when its id matches the selected rule. A tap copies that row's id and name into the
 * selected rule, tells the optional listener, then redraws every row so only the new choice shows
 * as checked.
 */
package app.product.smartprice

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.category3.CategoryChangeListener
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutCommonRadioItemBinding
import com.garrotec.app.module.product.management.smart.RadioPriceRule

class RadioPriceRuleAdapter(defaultCheck: RadioPriceRule) :
    RecyclerView.Adapter<RadioPriceRuleAdapter.RadioViewHolder>() {

    /**
     * The same object the caller passed in, not a copy, so the caller sees every later selection
     * through its own reference.
     */
    val selectedRule = defaultCheck

    private val rules: ArrayList<RadioPriceRule> = ArrayList()


    private var mCategoryChange: CategoryChangeListener? = null

    fun setCategoryChangeListener(categoryChange: CategoryChangeListener) {
        mCategoryChange = categoryChange
    }

    /**
     * Replaces the whole list, so passing an empty list clears every row.
     */
    fun updateRules(beans: ArrayList<RadioPriceRule>) {
        rules.clear()
        rules.addAll(beans)
        notifyDataSetChanged()
    }

    override fun getItemCount() = rules.size

    override fun onBindViewHolder(holder: RadioViewHolder, position: Int) {
        bindItem(holder, position)
    }

    fun bindItem(holder: RadioViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RadioViewHolder {
        val holder =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_common_radio_item, parent, false)
        return RadioViewHolder(holder)
    }

    inner class RadioViewHolder(val containerView: View) :
        RecyclerView.ViewHolder(containerView) {

        fun bind(position: Int) {
            // Rows match on id alone, so a rule whose name differs but whose id matches still
            // shows as checked.
            binding.radioId.isChecked = rules[position].id == selectedRule.id
            binding.radioId.text = rules[position].name

            binding.radioId.setOnClickListener {
                // Changes the shared rule object in place instead of swapping the reference,
                // because selectedRule is a val.
                selectedRule.id = rules[position].id
                selectedRule.name = rules[position].name

                mCategoryChange?.onCategoryChanged()
                // Every row is redrawn so the row that was checked before is cleared.
                notifyDataSetChanged()
            }
        }

        private val binding = LayoutCommonRadioItemBinding.bind(containerView)

    }


}
