/*
 * Feeds a spinner with strings and colours the dropdown entry equal to defaultSelect differently
 * from the rest.
 */
package app.tools.fba

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.core.content.ContextCompat
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutItemSpinnerBinding

class SpinnerItemAdapter(context: Context, private val objects: List<String>, var defaultSelect: String) : ArrayAdapter<String>(context, R.layout.layout_item_spinner, objects) {
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        // convertView is ignored and a fresh row is inflated for every dropdown position, so a
        // change to defaultSelect shows the next time the list opens.
        return createItemView(position)
    }

    private fun createItemView(position: Int): View {
        val rootView = View.inflate(context, R.layout.layout_item_spinner, null)
        val binding = LayoutItemSpinnerBinding.bind(rootView)
        binding.name.text = objects[position]
        // Comparison is by string equality, so every entry equal to defaultSelect gets common_text
        // and all others get common_3. The colour is set in both branches, so no row keeps an
        // earlier colour.
        if (objects[position] == defaultSelect) {
            binding.name.setTextColor(ContextCompat.getColor(context, R.color.common_text))
        } else {
            binding.name.setTextColor(ContextCompat.getColor(context, R.color.common_3))
        }
        return rootView
    }
}
