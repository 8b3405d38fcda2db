/*
 * Lets the user start an FBA fee calculation in one of three ways: open a marketplace's Amazon
 * site, type an ASIN for a chosen marketplace, or paste a product URL. initData fills the
 * marketplace spinner from a name-to-id map, shows one of two tab bars depending on
 * AppConfig.isModern and routes tab changes into updateTabUi. updateTabUi toggles the input views
 * and swaps the single action button's label and click handler for the chosen mode. The spinner
 * listener keeps marketplaceId current, and the click handlers read it only when tapped.
 */
package com.garrotec.app.module.free.tool.fbacal

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.AdapterView
import android.widget.Toast
import app.auth.AppConfig
import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.databinding.LayoutFbaCalculatorBinding
import com.garrotec.app.module.free.tool.fbacal.web.ViewAmazonSiteActivity
import com.garrotec.app.util.FilterRadioLabels
import com.google.android.material.tabs.TabLayout
import java.net.URL
import java.util.LinkedHashMap
import app.marketplace.MarketplaceUtils
import app.tools.fba.AsinUtils
import app.tools.fba.SpinnerItemAdapter

class FbaCalculatorActivity : BaseCoreActivity<LayoutFbaCalculatorBinding>() {

    private var marketplaceId = ""
    /**
     * Regex.matches needs the whole string to match: B or b followed by 8 to 11 letters or digits,
     * so 9 to 12 characters; "B0ABCDEFGH" passes, while a leading space or a 13th character fails.
     */
    private fun isValidAsin(asin: String): Boolean {
        val regex = Regex("^(B|b)[0-9A-Za-z]{8,11}")
        return regex.matches(asin)
    }

    /**
     * Maps marketplace display name to marketplace id; its key order sets the spinner order, and
     * position 0 is the default site.
     */
    private lateinit var namePlaceMap: LinkedHashMap<String, String>

    override fun initToolbar() {
        super.initToolbar()
        titleView.text = FilterRadioLabels.getLocalizedString(R.string._APPLICATION_CENTER_TITLE_CALCULATOR)
    }

    override fun initData() {
        // The cast requires a LinkedHashMap, whose insertion order keeps spinner positions
        // matching the key list.
        namePlaceMap = MarketplaceUtils.getMarketplaceNameToIdMap(this) as LinkedHashMap<String, String>
        // Modern mode shows tab, whose positions map straight to modes 0 to 2; otherwise tab1 is
        // shown and starts in mode 1, so the site-opening mode 0 is not offered.
        if (AppConfig.isModern) {
            updateTabUi(0)
            binding.tab.visibility = View.VISIBLE
            binding.tab1.visibility = View.GONE
        } else {
            updateTabUi(1)
            binding.tab.visibility = View.GONE
            binding.tab1.visibility = View.VISIBLE
        }
        val nameKeys = namePlaceMap.keys
        val nameKeysList = nameKeys.toList()
        // nameKeysList[0] needs at least one marketplace; an empty map throws here.
        binding.siteSpinner.adapter = SpinnerItemAdapter(this, nameKeysList, nameKeysList[0])
        binding.siteSpinner.setSelection(0)
        // Sets a default id so a tap before any spinner selection still has a marketplace.
        marketplaceId = namePlaceMap[nameKeysList[0]] ?: ""

        binding.siteSpinner.onItemSelectedListener = SiteSpinnerListener(nameKeysList, this)
        binding.tab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab != null) {
                    updateTabUi(tab.position)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })
        binding.tab1.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    // tab1 positions are shifted by one (0 to mode 1, 1 to mode 2); higher
                    // positions are ignored.
                    if (it.position <= 1) {
                        updateTabUi(it.position + 1)
                    }
                }

            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })
    }

    /**
     * Each branch replaces the action button's click listener, so only the current mode's handler
     * runs; an index outside 0 to 2 changes nothing.
     */
    private fun updateTabUi(index: Int) {
        when (index) {
            0 -> {
                binding.hAsin.visibility = View.GONE
                binding.layoutAsin.visibility = View.GONE
                binding.urlContent.visibility = View.GONE
                binding.hSite.visibility = View.VISIBLE
                binding.layoutSite.visibility = View.VISIBLE
                binding.actionCal.text = getString(R.string.fba_cal_go_amazon)
                // marketplaceId is read when the button is tapped, so a later spinner change still
                // applies.
                binding.actionCal.setOnClickListener {
                    val webIntent = Intent(this, ViewAmazonSiteActivity::class.java)
                    webIntent.putExtra("url", MarketplaceUtils.getAmazonDomainUrl(marketplaceId))
                    webIntent.putExtra("marketplaceId", marketplaceId)
                    startActivity(webIntent)
                }
            }
            1 -> {
                binding.hAsin.visibility = View.VISIBLE
                binding.layoutAsin.visibility = View.VISIBLE
                binding.urlContent.visibility = View.GONE
                binding.hSite.visibility = View.VISIBLE
                binding.layoutSite.visibility = View.VISIBLE
                binding.actionCal.text = getString(R.string.fba_cal_action)
                binding.actionCal.setOnClickListener {
                    val input = binding.inputAsin.text.toString()
                    // An invalid ASIN only shows a toast and leaves the user on this screen.
                    if (!isValidAsin(input)) {
                        Toast.makeText(this, getString(R.string.fba_cal_input_asin), Toast.LENGTH_SHORT).show()
                    } else {
                        val pIntent = Intent(this, FbaCalculatorResultActivity::class.java)
                        pIntent.putExtra("asin", input)
                        pIntent.putExtra("marketplaceId", marketplaceId)
                        startActivity(pIntent)
                    }
                }
            }
            2 -> {
                binding.hAsin.visibility = View.GONE
                binding.layoutAsin.visibility = View.GONE
                binding.urlContent.visibility = View.VISIBLE
                binding.hSite.visibility = View.GONE
                binding.layoutSite.visibility = View.GONE
                binding.actionCal.text = getString(R.string.fba_cal_action)
                binding.actionCal.setOnClickListener {
                    val input = binding.url.text.toString()
                    try {
                        // 检查 URL 所在的域名，确定来自哪个国家/地区
                        val url: URL = URL(input)
                        val host: String = url.host
                        // This local id shadows the field, so in URL mode the site comes from the
                        // host and the spinner choice is ignored; an unknown host gives "" and
                        // stops with a toast.
                        val marketplaceId = MarketplaceUtils.getMarketplaceIdByDomain(host) ?: ""
                        if (TextUtils.isEmpty(marketplaceId)) {
                            Toast.makeText(this, getString(R.string.fba_cal_input_url), Toast.LENGTH_SHORT).show()
                            return@setOnClickListener
                        }
                        // The ASIN comes from the URL path and must pass the same check as typed
                        // input.
                        val asin = AsinUtils.extractAsinFromPath(input)
                        if (!isValidAsin(asin)) {
                            Toast.makeText(this, getString(R.string.fba_cal_input_asin), Toast.LENGTH_SHORT).show()
                        } else {
                            val aIntent = Intent(this, FbaCalculatorResultActivity::class.java)
                            aIntent.putExtra("asin", asin)
                            aIntent.putExtra("marketplaceId", marketplaceId)
                            startActivity(aIntent)
                        }
                    } catch (e: Exception) {
                        Toast.makeText(this, getString(R.string.fba_cal_input_url), Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }

    /**
     * A nested class, not inner, so it reaches the activity through the passed reference; it
     * indexes list by spinner position, so list must be the key list the adapter shows.
     */
    class SiteSpinnerListener(private val list: List<String>, private val activity: FbaCalculatorActivity) :
        AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            val item = list[position]
            //选中的值
            val marketplaceId = activity.namePlaceMap[item] ?: ""
            // The click handlers read this field; the adapter's defaultSelect is then set to the
            // same name.
            activity.marketplaceId = marketplaceId
            (activity.binding.siteSpinner.adapter as SpinnerItemAdapter).defaultSelect = item
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {

        }
    }
}
