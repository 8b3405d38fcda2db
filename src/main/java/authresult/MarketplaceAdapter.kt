/*
 * Backs a list of marketplace check boxes. selectedMarketplaces is the single record of what is
 * checked. getView draws each row from that list and updates it when the user toggles a box. The
 * getter returns the live list, not a copy. setSelectedMarketplaces replaces its contents without
 * checking them against margin.
 */
package authresult

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.CheckBox
import app.marketplace2.Marketplace
import com.garrotec.app.R
import com.garrotec.app.util.OnIndexChangedListener

/**
 * Check boxes for the marketplaces of one region. At most margin of them can be checked, the number
 * the user's package still allows; each change is reported with the row's index.
 */
class MarketplaceAdapter(
    private val context: Context,
    private val marketplaceIds: Array<String>,
    private val margin: Int,
    private val listener: OnIndexChangedListener
) : BaseAdapter() {

    private val selectedMarketplaces = ArrayList<String>()

    fun getSelectedMarketplaces(): ArrayList<String> {
        return selectedMarketplaces
    }

    fun setSelectedMarketplaces(ids: Array<String>) {
        selectedMarketplaces.clear()
        selectedMarketplaces.addAll(ids)
        notifyDataSetChanged()
    }

    override fun getCount() = marketplaceIds.size

    override fun getItem(position: Int): Any = marketplaceIds[position]

    override fun getItemId(position: Int) = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // A recycled row is reused when one is given; otherwise the check box layout is inflated.
        val view: CheckBox = (convertView
            ?: LayoutInflater.from(context).inflate(R.layout.auth_nation_checkbox, parent, false)) as CheckBox
        val marketplaceId = marketplaceIds[position]
        // The old listener is removed first. Otherwise setting isChecked for this row would fire a
        // recycled row's listener and change the selection.
        view.setOnCheckedChangeListener(null)
        view.isChecked = selectedMarketplaces.contains(marketplaceId)
        view.text = Marketplace.getMarketplaceName(marketplaceId, context)
        view.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked && !selectedMarketplaces.contains(marketplaceId)) {
                // Example: margin 2, with two ids selected, and the user checks a third. The box
                // is unchecked again. That nested change runs this listener with isChecked false:
                // it removes nothing and still calls onIndexChanged. With margin 0, nothing can be
                // checked.
                if (selectedMarketplaces.size >= margin) {
                    buttonView.isChecked = false
                    return@setOnCheckedChangeListener
                }
                selectedMarketplaces.add(marketplaceId)
            } else if (!isChecked) {
                selectedMarketplaces.remove(marketplaceId)
            }
            // Runs for every change that is not refused, including unchecks.
            listener.onIndexChanged(position)
        }
        return view
    }
}
