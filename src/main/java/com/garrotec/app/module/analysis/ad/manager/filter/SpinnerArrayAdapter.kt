/*
 * Array adapter for a spinner whose dropdown rows show the selected position in a different text
 * colour and can leave the last entry out of the count.
 */
package com.garrotec.app.module.analysis.ad.manager.filter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter

import androidx.core.content.ContextCompat

import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutItemSpinnerBinding

class SpinnerArrayAdapter(context: Context, private val objects: List<String?>,
                          private var selectedPosition: Int, private val hideLast: Boolean) : ArrayAdapter<String>(context, R.layout.layout_item_spinner, objects) {

    /**
     * Inflates a fresh view on every call and never reuses convertView, so each row reflects the
     * current selectedPosition.
     */
    private fun createItemView(position: Int): View {
        val v: View = View.inflate(context, R.layout.layout_item_spinner, null)
        val binding = LayoutItemSpinnerBinding.bind(v)
        binding.name.text = objects[position]
        if (position == selectedPosition) {
            binding.name.setTextColor(ContextCompat.getColor(context, R.color.common_text))
        } else {
            binding.name.setTextColor(ContextCompat.getColor(context, R.color.common_3))
        }
        return v
    }

    /**
     * Does not notify the adapter; the new highlight appears only on views built after this call.
     */
    fun setSelectedPosition(selectedPosition: Int) {
        this.selectedPosition = selectedPosition
    }

    // the last item is left out of the list when hideLast is set
    override fun getCount(): Int {
        val count = super.getCount()
        // With hideLast set, four entries give a count of three, and an empty list stays at zero.
        return if (hideLast && count > 0) {
            count - 1
        } else count
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return createItemView(position)
    }

}
