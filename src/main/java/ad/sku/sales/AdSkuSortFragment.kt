/*
 * Fits the shared analytics list screen to ad group data. The hosting activity gives it anchors
 * for the sort and date popups, and the fragment supplies their layouts and the empty-state look
 * for users with and without permission. It also builds the presenter and adapter, with itself as
 * the view the presenter reports to.
 */
package ad.sku.sales

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.garrotec.app.R
import com.garrotec.app.module.analysis.ad.AdSkuActivity
import com.garrotec.app.module.analysis.ad.bean.AdGroupBean
import analysis.filter.base.BaseAnalyticsFragment
import com.garrotec.app.util.SiteUrlUtils

class AdSkuSortFragment : BaseAnalyticsFragment<AdGroupBean, CpcGroupAdapter, AdSkuPresenter>() {
    companion object {
    }

    /**
     * activity must return an AdSkuActivity, or this cast throws ClassCastException.
     */
    override fun getPopupAnchor(): View =
        (activity as AdSkuActivity).binding.mTab

    /**
     * Same rule as above: the host must be an AdSkuActivity.
     */
    override fun getDatePopupAnchor(): View =
        (activity as AdSkuActivity).toolBar

    override fun getSortLayoutRes(): Int =
        R.layout.layout_sort_ad_type_select

    override fun getDateLayoutRes(): Int =
        R.layout.layout_sort_ad_date_select

    override fun bindEmptyView(view: View, hasSkuPermission: Boolean) {
        // getString needs an attached context, so a detached fragment skips binding and avoids an
        // IllegalStateException.
        if (!isAdded) return
        if (hasSkuPermission) {
            view.findViewById<TextView>(R.id.empty_tip).text = getString(R.string.common_empty_tip)
            view.findViewById<ImageView>(R.id.empty_image).setImageResource(R.drawable.no_order_detail_tip)
        } else {
            // Without permission, SiteUrlUtils fills the tip text instead of the common empty
            // message.
            val tipTv = view.findViewById<TextView>(R.id.empty_tip)
            SiteUrlUtils.showAuthTip(context, tipTv)
            view.findViewById<ImageView>(R.id.empty_image).setImageResource(R.drawable.un_auth_sub)
        }
    }

    override fun bindFilterGroups() {
        // The adapter gets dateBean, so a row click carries the current date choice to the detail
        // screen.
        mPresenter = AdSkuPresenter(this)
        adapter = CpcGroupAdapter(requireActivity(), dateBean)
        packageName = "ad"
    }
}
