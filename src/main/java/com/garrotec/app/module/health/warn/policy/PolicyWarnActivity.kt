/*
 * Shows four policy-violation counts for one seller and marketplace. Intent extras read in
 * onPreInit supply the ids and shop name. initData creates PolicyWarnViewModel, starts
 * loadPolicyWarn and observes getPolicyWarn, so each PolicyWarnBean reaches bindWarnData. Only
 * rows with a nonzero count change on screen.
 */
package com.garrotec.app.module.health.warn.policy

import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProvider
import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.databinding.LayoutPolicyComplianceBinding
import app.health.policy.PolicyWarnViewModel
import app.marketplace2.Marketplace
import com.garrotec.app.util.Ama4sellerUtils

/**
 *
 * 政策预警
 *
 */
class PolicyWarnActivity : BaseCoreActivity<LayoutPolicyComplianceBinding>() {

    private lateinit var sellerId: String
    private lateinit var marketPlaceId: String
    private lateinit var name: String
    private lateinit var viewModel: PolicyWarnViewModel

    override fun onPreInit() {
        super.onPreInit()
        // A missing extra becomes an empty string rather than stopping the screen.
        marketPlaceId = intent.getStringExtra("marketplace_id") ?: ""
        sellerId = intent.getStringExtra("seller_id") ?: ""
        name = intent.getStringExtra("name") ?: ""
    }

    override fun initToolbar() {
        super.initToolbar()
        titleView.text = getString(R.string.policy_compliance)
    }

    override fun initData() {
        // The factory is used directly, so each call of initData creates a new view model and
        // starts a new load.
        viewModel = ViewModelProvider.NewInstanceFactory().create(PolicyWarnViewModel::class.java)
        viewModel.loadPolicyWarn(sellerId, marketPlaceId)
        viewModel.getPolicyWarn().observe(this){
            bindWarnData(it)
        }
        viewModel.loadStateHolder.observe(this){
            onShopNameChanged(it)
        }
        // The region image for the marketplace is drawn beside the shop name in tvShop.
        val drawableResId = Marketplace.getRegionImageByMarketplace(marketPlaceId)
        Ama4sellerUtils.setDrawableSize(
            this,
            drawableResId,
            name,
            binding.tvShop,
            30
        )

    }


    /**
     * All four counts follow one rule. A nonzero count, say 3, is formatted into policy_current
     * and rendered as HTML, and its row container gets bg_warn_text. A count of 0 leaves that row
     * as the layout or an earlier update left it, so a later zero does not clear the previous text
     * or background.
     */
    private fun bindWarnData(bean: PolicyWarnBean) {
        if (bean.intellectualDefectCount != 0) {
            binding.tvIntellectual.text = HtmlCompat.fromHtml(String.format(
                getString(R.string.policy_current),
                bean.intellectualDefectCount
            ), HtmlCompat.FROM_HTML_MODE_LEGACY)
            binding.llIntellectual.setBackgroundResource(R.drawable.bg_warn_text)
        }
        if (bean.productSafetyDefectCount != 0) {
            binding.tvProductSafety.text = HtmlCompat.fromHtml(String.format(
                getString(R.string.policy_current),
                bean.productSafetyDefectCount
            ), HtmlCompat.FROM_HTML_MODE_LEGACY)
            binding.llProductSafety.setBackgroundResource(R.drawable.bg_warn_text)
        }
        if (bean.productAuthenticityDefectCount != 0) {
            binding.tvProductAuthenticity.text = HtmlCompat.fromHtml(String.format(
                getString(R.string.policy_current),
                bean.productAuthenticityDefectCount
            ), HtmlCompat.FROM_HTML_MODE_LEGACY)
            binding.llProductAuthenticity.setBackgroundResource(R.drawable.bg_warn_text)
        }
      if (bean.listingPolicyDefectCount != 0) {
          binding.tvListingPolicy.text = HtmlCompat.fromHtml(String.format(
              getString(R.string.policy_current),
              bean.listingPolicyDefectCount
          ), HtmlCompat.FROM_HTML_MODE_LEGACY)
          binding.llListingPolicy.setBackgroundResource(R.drawable.bg_warn_text)
      }
    }

    private fun onShopNameChanged(shopName: String) {
        // nothing on screen depends on this state
    }
}
