/*
 * Fills in the hooks of BaseAnalyticsFragment for the ad SKU list. bindFilterGroups creates the
 * presenter and adapter with the same type, 3, and sets the package name. The layout and anchor
 * overrides supply the sort and date popup layouts and the views in AdSkuActivity that those
 * popups attach to.
 */
package ad.sku.list

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.garrotec.app.R
import com.garrotec.app.module.analysis.ad.AdSkuActivity
import com.garrotec.app.module.analysis.ad.bean.AdSkuBean
import analysis.filter.base.BaseAnalyticsFragment
import com.garrotec.app.util.SiteUrlUtils

/**
 * 广告sku列表fragment
 */
class AdSkuFilterFragment : BaseAnalyticsFragment<AdSkuBean, AdSkuListAdapter, AdSkuPresenter>() {

    override fun bindEmptyView(emptyView: View, isAuth: Boolean) {
        // Returns without touching the empty view when isAdded is false.
        if (!isAdded) return
        // When authorized, the generic empty tip and image are shown; otherwise
        // SiteUrlUtils.showAuthTip fills the tip text and an unauthorized image is used.
        if (isAuth) {
            emptyView.findViewById<TextView>(R.id.empty_tip).text = getString(R.string.common_empty_tip)
            emptyView.findViewById<ImageView>(R.id.empty_image).setImageResource(R.drawable.no_order_detail_tip)
        } else {
            SiteUrlUtils.showAuthTip(context, emptyView.findViewById<TextView>(R.id.empty_tip))
            emptyView.findViewById<ImageView>(R.id.empty_image).setImageResource(R.drawable.un_auth_sub)
        }
    }

    override fun bindFilterGroups() {
        // Type 3 passed to both presenter and adapter keeps them aligned: the presenter uses it to
        // pick the SKU endpoint and the adapter to pick the SKU name lines.
        mPresenter = AdSkuPresenter(this, 3)
        adapter = AdSkuListAdapter(requireContext(), dateBean, 3)
        packageName = "ad"
    }

    override fun getSortLayoutRes(): Int {
        return R.layout.layout_sort_ad_type_select
    }

    override fun getDateLayoutRes(): Int {
        return R.layout.layout_sort_ad_date_select
    }

    override fun getPopupAnchor(): View {
        // The cast throws ClassCastException if the hosting activity is not AdSkuActivity; the
        // date anchor below relies on the same host.
        return (activity as AdSkuActivity).binding.mTab
    }

    override fun getDatePopupAnchor(): View {
        return (activity as AdSkuActivity).toolBar
    }

    companion object
}
