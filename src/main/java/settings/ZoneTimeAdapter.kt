package settings

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.garrotec.app.R

/**
 * Time-zone spinner: each entry is [display name, label]; the closed spinner shows the names
 * (labels), the dropdown rows show "name label" with the selected name highlighted.
 */
class ZoneTimeAdapter(
    context: Context,
    private val zones: List<List<String>>,
    labels: List<String>,
    var defaultSelect: String
) : ArrayAdapter<String>(context, R.layout.layout_item_spinner, labels) {

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val rootView = View.inflate(context, R.layout.layout_item_spinner, null)
        val name = rootView.findViewById<TextView>(R.id.name)
        val zone = zones[position]
        name.text = zone.joinToString(" ")
        val color = if (zone[0] == defaultSelect) R.color.common_text else R.color.common_3
        name.setTextColor(ContextCompat.getColor(context, color))
        return rootView
    }
}
