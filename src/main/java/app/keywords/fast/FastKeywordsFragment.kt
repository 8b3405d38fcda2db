/*
 * Fragment for quick keyword lookup that keeps the current marketplace id, which starts from the
 * account default. The user changes it through a ShopPopupWindow shown under the host activity's
 * toolbar. Each change refreshes the region icon on the filter label. The Amazon button opens
 * FastKeywordsAmazonSiteActivity with that marketplace's Amazon URL. showDemos renders demo ASINs
 * as coloured links that post AsinMarketplaceArgs on RxEventBus. bindEvents creates the popup, so
 * the filter click does nothing until it has run.
 */
package app.keywords.fast

import android.content.Intent
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.base.BaseBindingFragment
import app.base.RxEventBus
import app.event.AsinMarketplaceArgs
import app.marketplace.MarketplaceUtils
import app.marketplace2.Marketplace
import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.base.BaseV2Activity
import com.garrotec.app.databinding.LayoutAsinKeywordsFastBinding
import com.garrotec.app.module.keywords.Demo
import com.garrotec.app.module.keywords.fast.FastKeywordsAmazonSiteActivity
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels
import com.garrotec.app.util.DeviceUtils as ScreenUtils
import shop.selector.MarketplaceProvider
import shop.selector.ShopPopupWindow

class FastKeywordsFragment : BaseBindingFragment<LayoutAsinKeywordsFastBinding>() {
    /**
     * Read once when the fragment is constructed. Afterwards it changes only through the popup
     * callback.
     */
    private var marketplaceId: String = UserAccountManager.getDefaultMarketplaceId()
    private var sitePopupWindow: ShopPopupWindow? = null
    private fun initSitePopup() {
        sitePopupWindow = ShopPopupWindow(requireContext(),marketplaceId, MarketplaceProvider.getMarketplaces(false)).apply {
            // Keeps the id and the filter icon in step. The Amazon button reads marketplaceId when
            // clicked, so it always uses the latest choice.
            setCallback { id ->
                marketplaceId = id
                updateFilterText(Marketplace.getRegionImageByMarketplace(marketplaceId))
            }
        }
    }
    /**
     * Returns null when the popup was never created or is not currently visible.
     */
    fun getShowingSitePopup(): ShopPopupWindow? {
        return if (sitePopupWindow == null || sitePopupWindow?.isShowing == false){
            null
        }else sitePopupWindow
    }
    override fun loadData() {
    }

    private fun updateFilterText(portraitResId: Int) {
        // Draws the region image on the left and the down arrow on the right, with empty text and
        // icons sized to 16dp.
        Ama4sellerUtils.setLeftRightDrawable(requireContext(), portraitResId, R.drawable.icon_filter_down, "", binding.tvFilter, ScreenUtils.dp2pxFloat(16).toInt())
    }

    fun showDemos(demos: List<Demo>) {
        // The isAdded check matters because requireContext throws once the fragment is detached.
        if (demos.isNotEmpty() && isAdded) {
            val ssb = SpannableStringBuilder(FilterRadioLabels.getLocalizedString(R.string.keywordQuery_searchDemo))
            demos.forEach {
                // Both spans run from ssb.length - asin.length to ssb.length right after the
                // append, so they cover exactly this ASIN and not the trailing space.
                ssb.append(it.asin)
                // 点击跳转
                ssb.setSpan(DemoClickSpan(it), ssb.length - it.asin.length, ssb.length, 0)
                // 颜色
                ssb.setSpan(ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.colorPrimary)),ssb.length - it.asin.length, ssb.length, 0)
                ssb.append(" ")
            }
            // Without LinkMovementMethod the ClickableSpan would never receive taps.
            binding.tvDemo.movementMethod = LinkMovementMethod.getInstance()
            binding.tvDemo.setText(ssb, TextView.BufferType.SPANNABLE)
        }
    }


    override fun refreshView() {
    }

    override fun bindEvents() {
        initSitePopup()
        binding.tvFilter.setOnClickListener {
            // The popup is shown only when the host is a BaseCoreActivity or a BaseV2Activity.
            // With any other host, the click has no effect.
            sitePopupWindow?.run {
                val activity = activity
                if(activity is BaseCoreActivity<*>){
                   showAt(activity.toolBar)
                } else if(activity is BaseV2Activity<*>){
                   showAt(activity.mToolBar)
                }
            }
        }
        binding.btnToAmzaon.text = FilterRadioLabels.getLocalizedString(R.string.app_add_Amazon)
        updateFilterText(Marketplace.getRegionImageByMarketplace(marketplaceId))
        binding.btnToAmzaon.setOnClickListener {
            val intent = Intent(requireContext(), FastKeywordsAmazonSiteActivity::class.java)
            intent.putExtra("url", MarketplaceUtils.getAmazonDomainUrl(marketplaceId))
            intent.putExtra("marketplaceId", marketplaceId)
            startActivity(intent)
        }
    }
    class DemoClickSpan(private val demo: Demo) : ClickableSpan() {
        override fun onClick(widget: View) {
            // Only posts the ASIN and its marketplace id; whatever happens next is up to
            // subscribers of the event.
            RxEventBus.instance.postEvent(AsinMarketplaceArgs(demo.asin, demo.marketplaceId))
        }
    }
}
