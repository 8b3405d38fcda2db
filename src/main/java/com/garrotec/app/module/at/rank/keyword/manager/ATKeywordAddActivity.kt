/*
 * Lets the user type a keyword, pick one marketplace site from a bottom sheet of chips, and submit
 * both to ATKeywordRankViewModel. The chosen site is kept only as the text of the site_name view.
 * Chip taps write that text, and the Add button reads it back and maps it through siteMap to a
 * market code. The view model's add result then decides whether a toast is shown or the screen
 * returns result code 9001 to its caller.
 */
package com.garrotec.app.module.at.rank.keyword.manager

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.garrotec.app.R
import com.garrotec.app.base.BaseAtCoreActivity
import com.garrotec.app.module.at.rank.keyword.ATKeywordRankViewModel
import com.garrotec.app.module.at.spy.ChipUtil
import com.garrotec.app.module.usercenter.register.RegionSiteUtil
import com.garrotec.app.util.DeviceUtils as DimensionUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.Chip

class ATKeywordAddActivity : BaseAtCoreActivity() {

    private lateinit var viewModel: ATKeywordRankViewModel

    /**
     * Keyed by the site name shown on a chip; the value is the market code sent with the keyword.
     */
    private lateinit var siteMap: HashMap<String, String>
    private lateinit var dialogView: View
    private lateinit var dialog: BottomSheetDialog
    private var chipUtil: ChipUtil? = null

    override fun getLayoutResId(): Int {
        return R.layout.activity_keyword_rank_add_keyword
    }

    override fun setupTitle() {
        super.setupTitle()
        getTitleView().text = getString(R.string.common_add_keyword)
    }

    override fun init() {
        dialog = BottomSheetDialog(this)
        siteMap = RegionSiteUtil.getRegionSite(this)
        // 弹窗试图
        dialogView = View.inflate(this, R.layout.layout_at_filter_site, null)
        // The all-sites chip is hidden, so only a single site can be chosen.
        dialogView.findViewById<Chip>(R.id.all).visibility = View.GONE
        dialogView.findViewById<Chip>(R.id.usa).bindSite()
        dialogView.findViewById<Chip>(R.id.ca).bindSite()
        dialogView.findViewById<Chip>(R.id.india).bindSite()
        dialogView.findViewById<Chip>(R.id.gb).bindSite()
        dialogView.findViewById<Chip>(R.id.de).bindSite()
        dialogView.findViewById<Chip>(R.id.fr).bindSite()
        dialogView.findViewById<Chip>(R.id.es).bindSite()
        dialogView.findViewById<Chip>(R.id.it).bindSite()
        dialogView.findViewById<Chip>(R.id.jp).bindSite()
        // USA starts selected: its chip is highlighted and its text becomes the default site_name.
        dialogView.findViewById<Chip>(R.id.usa).setChipBackgroundColorResource(R.color.light_blue_2xx)
        findViewById<TextView>(R.id.site_name).text = dialogView.findViewById<Chip>(R.id.usa).text

        dialogView.findViewById<ImageView>(R.id.close).setOnClickListener {
            dialog.dismiss()
        }

        dialog.setContentView(dialogView)
        // dialogView has a parent only after setContentView, so this lookup must follow that call.
        val parent = dialogView.parent as View
        val behavior = BottomSheetBehavior.from(parent)
        behavior.peekHeight = DimensionUtil.dp2pxInt(500).toInt()

        // Taps outside do not close the sheet; the close icon or a chip tap does.
        dialog.setCanceledOnTouchOutside(false)
        findViewById<LinearLayout>(R.id.site).setOnClickListener {
            dialog.show()
        }

        viewModel = ViewModelProvider.NewInstanceFactory().create(ATKeywordRankViewModel::class.java)
        findViewById<MaterialButton>(R.id.add).setOnClickListener {
            val content = findViewById<EditText>(R.id.keyword_content).text.toString()
            if (TextUtils.isEmpty(content)) {
                Toast.makeText(this@ATKeywordAddActivity, getString(R.string.common_keyword_not_be_null), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // If site_name holds text with no siteMap entry, market is empty and the tap is
            // ignored without any message. This can happen with the at_site_me text shown after a
            // deselect, unless the map has that key.
            val market = siteMap[findViewById<TextView>(R.id.site_name).text.toString()] ?: ""
            if (TextUtils.isEmpty(market)) return@setOnClickListener
            viewModel.addKeyword(content, market)
        }

        // A result of 0 shows the at_comp_empty toast and keeps the screen open. A result of 1
        // returns 9001 to the caller and closes. Any other value is ignored.
        viewModel.addResultLiveData().observe(this, Observer {
            if (it == 0) {
                Toast.makeText(this@ATKeywordAddActivity, getString(R.string.at_comp_empty), Toast.LENGTH_SHORT).show()
            } else if (it == 1) {
                setResult(9001, Intent())
                finish()
            }
        })
    }

    /**
     * Tapping a chip other than the current site selects it. Tapping the current site's chip again
     * greys it and sets site_name to at_site_me. For example, with USA shown, tapping the Canada
     * chip shows its text, and tapping it again clears the choice. Every tap closes the sheet.
     */
    private fun Chip.bindSite() {
        setOnClickListener {
            // ChipUtil is created on the first chip tap and reused after that.
            if (chipUtil == null) chipUtil = ChipUtil()
            chipUtil!!.resetOtherChips(this, dialogView)
            val siteName = this@ATKeywordAddActivity.findViewById<TextView>(R.id.site_name)
            if (siteName.text != this.text) {
                this.setChipBackgroundColorResource(R.color.light_blue_2xx)
                siteName.text = this.text
            } else {
                this.setChipBackgroundColorResource(R.color.light_grey_d6)
                siteName.text = getString(R.string.at_site_me)
            }
            dialog.dismiss()
        }
    }

}
