/*
 * Shows the inbound shipment trackings of the ShipmentBean that the hosting activity's intent
 * carries under the key "data", in a vertical list with an empty state. loadData sets up the list
 * with a ShipDetailTrackAdapter, then shows either the trackings or the empty view depending on
 * whether there are any. refreshView and bindEvents do nothing.
 */
package app.shipment2

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseBindingFragment
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutCommonContentListBinding
import com.garrotec.app.module.product.management.shipment.ShipmentBean

class ShipmentTrackingsFragment : BaseBindingFragment<LayoutCommonContentListBinding>() {

  private var emptyView: View? = null
  /**
   * Assigned only in loadData after the intent check, so it stays uninitialised when no
   * ShipmentBean is present.
   */
  private lateinit var trackingAdapter: ShipDetailTrackAdapter

  fun showEmpty() {
    if (emptyView == null) {
      // The empty layout is inflated from its stub only once; later calls just show that view
      // again and hide the list.
      emptyView = binding.empty.inflate()
    } else {
      emptyView!!.visibility = View.VISIBLE
    }
    binding.list.visibility = View.GONE
  }

  fun hideEmpty() {
    emptyView?.visibility = View.GONE
    binding.list.visibility = View.VISIBLE
  }

  override fun refreshView() {

  }

  override fun loadData() {
    val data = requireActivity().intent.getParcelableExtra<ShipmentBean>("data")
            ?: return
    binding.list.layoutManager = LinearLayoutManager(requireContext())
    trackingAdapter = ShipDetailTrackAdapter(requireContext())
    val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0)
    layoutParams.setMargins(0, 0, 0, 0)
    binding.clContent.setBackgroundResource(R.drawable.bg_tab_bottom)
    binding.list.layoutParams = layoutParams
    binding.list.adapter = trackingAdapter
    val bean = data.inboundShipmentTrackings
    // An empty tracking list shows the empty view and never calls setItems, so the adapter keeps
    // whatever it started with.
    if (bean.isEmpty()) {
      showEmpty()
    } else {
      hideEmpty()
      trackingAdapter.setItems(bean)
    }
  }

  override fun bindEvents() {

  }
}
