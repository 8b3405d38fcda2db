/*
 * Shows the inbound shipment items of the ShipmentBean that the hosting activity's intent carries
 * under the key "data", in a vertical list with an empty state. loadData sets up the list and
 * adapter, then shows either the items or the empty view depending on whether there are any.
 * refreshView and bindEvents do nothing.
 */
package app.shipment2

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseBindingFragment
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutCommonContentListBinding
import com.garrotec.app.module.product.management.shipment.ShipmentBean

class ShipmentItemsFragment : BaseBindingFragment<LayoutCommonContentListBinding>() {

  private var emptyView: View? = null
  private lateinit var adapter: ShipDetailSkuAdapter

  fun showEmpty() {
    // The empty layout is inflated from its stub only on first use; later calls just make that
    // same view visible again.
    if (emptyView == null) {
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
    adapter = ShipDetailSkuAdapter(requireContext())
    val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0)
    layoutParams.setMargins(0, 0, 0, 0)
    binding.clContent.setBackgroundResource(R.drawable.bg_tab_bottom)
    binding.list.layoutParams = layoutParams
    binding.list.adapter = adapter
    // When items exist, the empty view is hidden if it was ever inflated, and the list is shown
    // before the items go to the adapter.
    if (data.inboundShipmentItems.isEmpty()) {
      showEmpty()
    } else {
      hideEmpty()
      adapter.setItems(data.inboundShipmentItems)
    }
  }

  override fun bindEvents() {

  }


}
