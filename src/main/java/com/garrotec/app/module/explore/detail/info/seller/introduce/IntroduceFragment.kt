/*
 * Shows an introduction page for one of several seller features, picked by an integer "type"
 * argument that newInstance stores and initView reads. initView also reads the current account's
 * USD display setting and turns it into a region code. It then fills a shared set of tip texts and
 * image views for types 0 to 2, or hides that scroll content and shows a WebView for type 3. Each
 * feature tab sets the same tvTip views with its own localized strings and a copyable URL
 * formatted with the region. It also sets a button that opens either the feature screen or
 * AuthActivity, depending on whether the current account has an empty shop. Images load through
 * Glide from one localized path pattern, formatted with the region, the tab number and an image
 * index.
 */
package com.garrotec.app.module.explore.detail.info.seller.introduce

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import app.base.BaseBindingFragment2
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutIntroduceFragmentBinding
import com.garrotec.app.module.competitoralert.CompetitorAlertActivity
import com.garrotec.app.module.inventory.InventoryActivity
import com.garrotec.app.module.main.AuthActivity
import com.garrotec.app.module.product.management.smart.ListingSmartActivity
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels
import com.garrotec.app.util.SiteUrlUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

/**
 * One layout serves every feature tab, so each bind method overwrites or hides the shared views it
 * needs.
 */
class IntroduceFragment : BaseBindingFragment2<LayoutIntroduceFragmentBinding>() {
    /**
     * Expected range is 0 to 3; any other value leaves the layout as inflated with nothing bound.
     */
    private var pageType = 0
    private var displayUsd = false
    /**
     * Holds "com" when the account displays USD and "cn" otherwise; it is substituted into every
     * URL and image path below.
     */
    private var region = "cn"


    /**
     * Only the click listeners read this, so its value at click time decides between AuthActivity
     * and the feature screen.
     */
    private var emptyShop: Boolean = false

    /**
     * Nothing is reloaded here; all content is bound once in initView.
     */
    override fun refresh() {

    }

    override fun initData() {
        val currentAccount = UserAccountManager.findCurrentAccount()
        // A missing current account counts as an empty shop, so the feature buttons then route to
        // AuthActivity.
        emptyShop = currentAccount?.isEmptyShop ?: true
    }

    override fun initView() {
        // A fragment built without arguments, or without the "type" key, falls back to 0, the
        // competitor-monitoring tab.
        pageType = arguments?.getInt("type") ?: 0
        displayUsd = UserAccountManager.findCurrentAccount()?.userInfo?.isDisplayUsd() ?: false
        region = if (displayUsd) "com" else "cn"


        // The numbers match the tab numbers used in the image paths, except that 0 maps to tab 1,
        // 1 to tab 2 and 2 to tab 3.
        when (pageType) {
            0 -> bindTab1Content()
            1 -> bindTab2Content()
            2 -> bindTab3Content()
            3 -> {
                loadWebView()
            }
        }
    }

    /**
     * 加载webview
     */
    private fun loadWebView() {
        // Overview mode together with a wide viewport fits the page to the screen width, and DOM
        // storage is enabled alongside JavaScript.
        binding.webView.apply {
            visibility = View.VISIBLE
            settings.javaScriptEnabled = true
            settings.loadWithOverviewMode = true
            settings.useWideViewPort = true
            settings.domStorageEnabled = true
        }
        binding.scroll.visibility = View.GONE
        binding.webView.loadUrl(SiteUrlUtils.getSiteBaseUrl())
    }

    /**
     * 竞品监控
     */
    private fun bindTab1Content() {
        binding.tvTip1.text = Ama4sellerUtils.joinWithColon(
            requireContext(),
            FilterRadioLabels.getLocalizedString(R.string.ar_function_nav_des1), ""
        )

        binding.tvTip2.text = FilterRadioLabels.getLocalizedString(R.string.ar_function_nav_tab_1_step_1)
        binding.tvTip3.text = FilterRadioLabels.getLocalizedString(R.string.ar_funtion_nav_tab_1_step_2)
        binding.tvTip6.text = FilterRadioLabels.getLocalizedString(R.string.ar_function_tab_1_path_1_btn)
        binding.tvTip8.text = FilterRadioLabels.getLocalizedString(R.string.ar_function_tab_1_path_2_btn)
        // The listener below formats the same string again with the same region, so the copied
        // text matches what is displayed.
        binding.tvTip9.text = String.format(FilterRadioLabels.getLocalizedString(R.string.ar_function_tab_1_path_2_url), region)

        binding.tvTip9.setOnClickListener {
            Ama4sellerUtils.copyToClipboard(
                requireContext(), String.format(FilterRadioLabels.getLocalizedString(R.string.ar_function_tab_1_path_2_url), region)
            )
        }

        binding.tvTip6.setOnClickListener {
            // The Intent target is chosen when the click happens, not when the listener is
            // attached.
            startActivity(if (emptyShop) Intent(requireContext(), AuthActivity::class.java) else Intent(requireContext(), CompetitorAlertActivity::class.java))
        }

        // Path arguments are region, tab number 1 and index 1 to 4; ivImage3 gets no image in this
        // tab, so indexes 1 to 4 go to ivImage1, 2, 4 and 5.
        loadImage(
            binding.ivImage1,
            String.format(FilterRadioLabels.getLocalizedString(R.string.ar_images_path), region, 1, 1)
        )

        loadImage(
            binding.ivImage2,
            String.format(FilterRadioLabels.getLocalizedString(R.string.ar_images_path), region, 1, 2)
        )

        loadImage(
            binding.ivImage4,
            String.format(FilterRadioLabels.getLocalizedString(R.string.ar_images_path), region, 1, 3)
        )

        loadImage(
            binding.ivImage5,
            String.format(FilterRadioLabels.getLocalizedString(R.string.ar_images_path), region, 1, 4)
        )
    }

    /**
     * 库存告警
     */
    private fun bindTab3Content() {
        binding.tvTip1.text = Ama4sellerUtils.joinWithColon(
            requireContext(),
            FilterRadioLabels.getLocalizedString(R.string.ar_function_nav_tab_3_des), ""
        )

        // This tab shows the same two step texts as the competitor tab.
        binding.tvTip2.text = FilterRadioLabels.getLocalizedString(R.string.ar_function_nav_tab_1_step_1)
        binding.tvTip3.text = FilterRadioLabels.getLocalizedString(R.string.ar_funtion_nav_tab_1_step_2)
        binding.tvTip6.text = FilterRadioLabels.getLocalizedString(R.string.ar_function_tab_3_path_1_btn)
        binding.tvTip8.text = FilterRadioLabels.getLocalizedString(R.string.ar_function_tab_3_path_2_btn)
        binding.tvTip9.text = String.format(FilterRadioLabels.getLocalizedString(R.string.ar_function_nav_tab_3_web_url), region)

        binding.tvTip9.setOnClickListener {
            Ama4sellerUtils.copyToClipboard(
                requireContext(),
                String.format(FilterRadioLabels.getLocalizedString(R.string.ar_function_nav_tab_3_web_url), region)
            )
        }

        binding.tvTip6.setOnClickListener {
            startActivity(if (emptyShop) Intent(requireContext(), AuthActivity::class.java) else Intent(requireContext(), InventoryActivity::class.java))
        }

        // Tab number 3 uses all five image views, with indexes 1 to 5 in view order.
        loadImage(
            binding.ivImage1,
            String.format(FilterRadioLabels.getLocalizedString(R.string.ar_images_path), region, 3, 1)
        )

        loadImage(
            binding.ivImage2,
            String.format(FilterRadioLabels.getLocalizedString(R.string.ar_images_path), region, 3, 2)
        )

        loadImage(
            binding.ivImage3,
            String.format(FilterRadioLabels.getLocalizedString(R.string.ar_images_path), region, 3, 3)
        )

        loadImage(
            binding.ivImage4,
            String.format(FilterRadioLabels.getLocalizedString(R.string.ar_images_path), region, 3, 4)
        )

        loadImage(
            binding.ivImage5,
            String.format(FilterRadioLabels.getLocalizedString(R.string.ar_images_path), region, 3, 5)
        )
    }

    /**
     * 智能 Listing
     */
    private fun bindTab2Content() {
        binding.tvTip1.text = Ama4sellerUtils.joinWithColon(
            requireContext(),
            FilterRadioLabels.getLocalizedString(R.string.ar_function_nav_tab_2_des), ""
        )
        // This tab shows no step texts and only three images, so the two step tips and the middle
        // image views are hidden.
        binding.tvTip2.visibility = View.GONE
        binding.tvTip3.visibility = View.GONE
        binding.ivImage2.visibility = View.GONE
        binding.ivImage3.visibility = View.GONE
        binding.tvTip6.text = FilterRadioLabels.getLocalizedString(R.string.ar_function_tab_2_path_1_btn)
        binding.tvTip8.text = FilterRadioLabels.getLocalizedString(R.string.ar_function_tab_2_path_2_btn)
        binding.tvTip9.text = String.format(FilterRadioLabels.getLocalizedString(R.string.ar_function_tab_2_web_url), region)

        binding.tvTip9.setOnClickListener {
            Ama4sellerUtils.copyToClipboard(
                requireContext(),
                String.format(FilterRadioLabels.getLocalizedString(R.string.ar_function_tab_2_web_url), region)
            )
        }

        binding.tvTip6.setOnClickListener {
            startActivity(if (emptyShop) Intent(requireContext(), AuthActivity::class.java) else Intent(requireContext(), ListingSmartActivity::class.java))
        }

        // Tab number 2 with indexes 1 to 3 fills ivImage1, ivImage4 and ivImage5.
        loadImage(
            binding.ivImage1,
            String.format(FilterRadioLabels.getLocalizedString(R.string.ar_images_path), region, 2, 1)
        )

        loadImage(
            binding.ivImage4,
            String.format(FilterRadioLabels.getLocalizedString(R.string.ar_images_path), region, 2, 2)
        )

        loadImage(
            binding.ivImage5,
            String.format(FilterRadioLabels.getLocalizedString(R.string.ar_images_path), region, 2, 3)
        )
    }


    /**
     * The placeholder shows until the image arrives, and thumbnail(0.1f) first displays a copy at
     * one tenth of the size. When isActivityAlive reports false, the load is skipped, because
     * Glide.with throws for a destroyed activity.
     */
    private fun loadImage(view: ImageView, path: String) {
        val options = RequestOptions()
        options.placeholder(R.drawable.row_loading)
        if (Ama4sellerUtils.isActivityAlive(requireContext()))
            Glide.with(requireContext())
                    .applyDefaultRequestOptions(options)
                    .load(path)
                    .thumbnail(0.1f)
                    .into(view)
    }


    /**
     * Destroying the WebView after super releases its page and JavaScript engine when the
     * fragment's view is torn down.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (binding.webView != null) {
            binding.webView.destroy()
        }
    }

    companion object {
        /**
         * The type goes into the arguments Bundle under the "type" key read by initView, so it
         * survives fragment recreation by the system.
         */
        fun newInstance(type: Int): IntroduceFragment {
            return IntroduceFragment().apply {
                val bundle = Bundle()
                bundle.putInt("type", type)
                arguments = bundle
            }
        }
    }
}
