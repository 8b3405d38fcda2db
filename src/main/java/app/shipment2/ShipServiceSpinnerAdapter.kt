/*
 * Spinner adapter over a list of ShipService whose drop-down rows show each service's name,
 * coloured by whether the row is the selected position. Only the drop-down view is built here. The
 * collapsed spinner view is left to ArrayAdapter's own handling of layout_item_spinner with the
 * same list.
 */
package app.shipment2

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.core.content.ContextCompat
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutItemSpinnerBinding
import com.garrotec.app.module.product.management.shipment.detail.ShipService

class ShipServiceSpinnerAdapter(
        context: Context,
        private val services: ArrayList<ShipService>,
        var selectedPosition: Int
    ) : ArrayAdapter<ShipService>(context, R.layout.layout_item_spinner, services) {
    /**
     * Inflates a new view on every call without using convertView. The selected row gets
     * common_text and the others common_3, and row 0 is then overridden to common_9 even when
     * selected. For example, with selectedPosition 2, row 2 is common_text, row 1 is common_3 and
     * row 0 is common_9.
     */
    private fun createSpinnerView(position: Int): View {
        val view = View.inflate(context, R.layout.layout_item_spinner,null)
        val binding = LayoutItemSpinnerBinding.bind(view)
        binding.name.text = services[position].name
        if (position == selectedPosition) {
            binding.name.setTextColor(ContextCompat.getColor(context, R.color.common_text))
        } else {
            binding.name.setTextColor(ContextCompat.getColor(context, R.color.common_3))
        }
        // the first entry is the placeholder and is always greyed out
        if (position == 0) {
            binding.name.setTextColor(ContextCompat.getColor(context, R.color.common_9))
        }
        return view
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup?): View {
        return createSpinnerView(position)
    }
}
