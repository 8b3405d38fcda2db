/*
 * Shows a full-width popup with a two-column grid of shop ids below an anchor view and reports the
 * chosen one. Either constructor fills marketplaces and the current id, then setupViews inflates
 * the layout, builds the ShopAdapter and wires it. A row click goes from the adapter to
 * onSiteSelected, which forwards the id to the callback from setCallback and dismisses. A click on
 * the outside view only dismisses.
 */
package shop.selector

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.GridLayoutManager
import com.garrotec.app.R
import com.garrotec.app.util.DeviceUtils as ScreenUtils
import com.garrotec.app.widget.HeiMaxRecyclerView
import switcher.ShopSwitchCallback

class ShopPopupWindow : PopupWindow {

  // 当前显示的站点
  private var marketplaceId = ""

  // 可供选择的站点列表
  private val marketplaces = ArrayList<String>()

  /**
   * Takes the site list from MarketplaceProvider. Property initialisers run before this body, so
   * the fields declared further down are already set when setupViews runs.
   */
  constructor(ctx: Context) : super(ctx) {
    // 显示全部站点
    marketplaceId = ""
    marketplaces.clear()
    marketplaces.addAll(MarketplaceProvider.getMarketplaces())

    setupViews(ctx)
  }

  constructor(context: Context, marketplaceId: String, enableMarketplaceList: ArrayList<String>) : super(context) {
    this.marketplaceId = marketplaceId

    marketplaces.clear()
    marketplaces.addAll(enableMarketplaceList)
    setupViews(context)
  }

  private fun setupViews(context: Context) {
    val inflater: LayoutInflater = LayoutInflater.from(context)
    contentView = inflater.inflate(R.layout.popup_window_single_shop, null)
    // Keeps the inflated root in the field and hands it to the window.
    setContentView(contentView)
    // Full width; the height follows the grid.
    this.width = ViewGroup.LayoutParams.MATCH_PARENT

    this.height = ViewGroup.LayoutParams.WRAP_CONTENT
    this.isTouchable = true
    // The popup is neither focusable nor closed by outside touches, so closing from outside relies
    // on the outsideView click listener in the layout.
    this.isFocusable = false
    this.setOutsideTouchable(false)
    val dw = ColorDrawable(-0x50000000)
    this.setBackgroundDrawable(dw)
    this.animationStyle = android.R.style.Animation_Dialog

    list = contentView?.findViewById(R.id.list)
    outsideView = contentView?.findViewById(R.id.settled_type_outside)

    list?.setPadding(ScreenUtils.dp2pxFloat(7).toInt(), 0, ScreenUtils.dp2pxFloat(7).toInt(), 0)

    siteAdapter = ShopAdapter(context)
    this.list?.let {
      it.layoutManager = GridLayoutManager(context, 2)
      it.adapter = siteAdapter
    }
    // The selection is set before setItems, whose notifyDataSetChanged then draws the highlight.
    siteAdapter.setSelectedId(this@ShopPopupWindow.marketplaceId)
    siteAdapter.setItems(marketplaces)

    siteAdapter.setCallback { onSiteSelected(it) }
    outsideView?.setOnClickListener { onOutsideClick(it) }
  }

  private var list: HeiMaxRecyclerView? = null

  private lateinit var siteAdapter: ShopAdapter

  private var outsideView: View? = null

  private var contentView: View? = null

  private var callback: ShopSwitchCallback? = null

  private fun onSiteSelected(siteId: String) {
    // With no callback set, the id is dropped and the popup still closes.
    callback?.onSelected(siteId)
    dismiss()
  }

  private fun onOutsideClick(ignore: View) {
    dismiss()
  }


  fun setCallback(callBack: ShopSwitchCallback) {
    this.callback = callBack
  }

  fun setMarketplaceId(marketplaceId: String) {
    this.marketplaceId = marketplaceId

    // Skips the adapter if setupViews has not created it yet; the id is then only kept in the
    // field.
    if (::siteAdapter.isInitialized) {
      siteAdapter.setSelectedId(marketplaceId)
      siteAdapter.notifyDataSetChanged()
    }
  }

  fun showAt(parent: View) {
    if (::siteAdapter.isInitialized) {
      list?.scrollToPosition(0)
    }
    // A call while already showing only scrolls. On Android N the position is computed by hand:
    // the anchor's window y plus its height puts the popup's top at the anchor's bottom edge.
    // Other versions use showAsDropDown with no offset.
    if (!this.isShowing) {
      if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
        val location = IntArray(2)
        parent.getLocationInWindow(location)
        this.showAtLocation(parent, Gravity.NO_GRAVITY, 0, location[1] + parent.height)
      } else {
        this.showAsDropDown(parent, 0, 0)
      }
    }
  }
}
