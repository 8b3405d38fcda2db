/*
 * Lets the user type a keyword, pick one marketplace from a bottom sheet of site chips, and open
 * KeywordSearchResultActivity with the trimmed keyword and a marketplace id. init builds the sheet
 * once, wires the chips through bindSiteChip and preselects the usa chip. The chosen chip's label
 * is kept only in the site_name TextView, which startSearch turns into an id through siteMap. The
 * keyboard's search key and the action button both lead to startSearch.
 */
package com.garrotec.app.module.free.tool.volume

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.module.at.spy.ChipUtil
import com.garrotec.app.module.usercenter.register.RegionSiteUtil
import com.garrotec.app.util.DeviceUtils as DimensionUtil
import com.garrotec.app.util.ResourceHelper as ResourceUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.Chip

class KeywordSearchVolumeActivity : BaseCoreActivity() {
    private lateinit var chipUtil: ChipUtil
    private lateinit var dialog: BottomSheetDialog
    /**
     * Maps a chip's visible label to the marketplace id sent to the results screen; it is filled
     * in init from RegionSiteUtil.
     */
    private lateinit var siteMap: HashMap<String, String>
    private lateinit var dialogView: View

    override val layoutId: Int
        get() = R.layout.activity_keyword_search_volume

    override fun initTitle() {
        super.initTitle()
        _titleView.text = ResourceUtil.getString(R.string.keyword_volume)
    }

    override fun init() {
        siteMap = RegionSiteUtil.getRegionSite(this@KeywordSearchVolumeActivity)

        dialog = BottomSheetDialog(this)
        dialogView = View.inflate(this, R.layout.layout_at_filter_site, null)

        dialogView.findViewById<Chip>(R.id.india).visibility = View.GONE
        dialogView.findViewById<Chip>(R.id.all).visibility = View.GONE
        dialogView.findViewById<TextView>(R.id.in_head).visibility = View.GONE

        dialogView.findViewById<Chip>(R.id.usa).apply {
            bindSiteChip(this, dialogView)
        }
        dialogView.findViewById<Chip>(R.id.ca).apply {
            bindSiteChip(this, dialogView)
        }
        dialogView.findViewById<Chip>(R.id.india).apply {
            bindSiteChip(this, dialogView)
        }
        dialogView.findViewById<Chip>(R.id.gb).apply {
            bindSiteChip(this, dialogView)
        }
        dialogView.findViewById<Chip>(R.id.de).apply {
            bindSiteChip(this, dialogView)
        }
        dialogView.findViewById<Chip>(R.id.fr).apply {
            bindSiteChip(this, dialogView)
        }
        dialogView.findViewById<Chip>(R.id.es).apply {
            bindSiteChip(this, dialogView)
        }
        dialogView.findViewById<Chip>(R.id.it).apply {
            bindSiteChip(this, dialogView)
        }
        dialogView.findViewById<Chip>(R.id.jp).apply {
            bindSiteChip(this, dialogView)
        }

        // Default choice before any tap: the usa chip is highlighted and its label copied into
        // site_name, so a search made without opening the sheet uses that site's id.
        dialogView.findViewById<Chip>(R.id.usa).apply {
            setChipBackgroundColorResource(R.color.color_EDF6FF)
            this@KeywordSearchVolumeActivity.findViewById<TextView>(R.id.site_name).text = this.text
        }
        dialogView.findViewById<ImageView>(R.id.close).setOnClickListener { dialog.dismiss() }
        dialog.setContentView(dialogView)

        // Read only after setContentView, since the sheet view has no parent until the dialog
        // hosts it, and the cast would fail on null.
        val parent = dialogView.parent as View
        val behavior = BottomSheetBehavior.from(parent)
        // 弹窗高度
        behavior.u0(DimensionUtil.dp2pxFloat(500).toInt())
        // Tapping outside does not close the sheet; the close icon or a chip tap dismisses it.
        dialog.setCanceledOnTouchOutside(false)
        findViewById<ConstraintLayout>(R.id.site).setOnClickListener {
            dialog.show()
        }
        // After hiding the keyboard, returning true consumes the search key; other IME actions
        // return false and keep their default handling.
        findViewById<EditText>(R.id.input).setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(findViewById<EditText>(R.id.input).windowToken, 0)
                startSearch()
                true
            } else {
                false
            }
        }
        findViewById<TextView>(R.id.detail_action).setOnClickListener {
            if (findViewById<TextView>(R.id.detail_info).visibility == View.GONE)
                findViewById<TextView>(R.id.detail_info).visibility = View.VISIBLE
            else
                findViewById<TextView>(R.id.detail_info).visibility = View.GONE
        }
        findViewById<MaterialButton>(R.id.action).setOnClickListener {
            startSearch()
        }
    }

    private fun bindSiteChip(chip: Chip, view: View) {
        chip.setOnClickListener {
            // ChipUtil is created on the first chip tap and reused for later taps.
            if (!::chipUtil.isInitialized) chipUtil = ChipUtil()
            chipUtil.resetOtherChips(chip, view)
            val siteView = findViewById<TextView>(R.id.site_name)
            // Tapping any chip, including the one already shown, picks and highlights it, as
            // all-sites is hidden.
            chip.setChipBackgroundColorResource(R.color.color_EDF6FF)
            siteView.text = chip.text
            // The sheet is dismissed only if it is showing.
            if (dialog.isShowing) dialog.dismiss()
        }
    }

    private fun startSearch() {
        // Input made only of whitespace trims to empty, so it stops at the toast and no search
        // starts.
        val input = findViewById<EditText>(R.id.input).text.toString().trim()
        if (TextUtils.isEmpty(input)) {
            Toast.makeText(this, getString(R.string.toast_hint_input_env), Toast.LENGTH_SHORT).show()
            return
        }
        Intent(this, KeywordSearchResultActivity::class.java).apply {
            putExtra("search", input)
            // The id is looked up by the label now in site_name; for example, after tapping the de
            // chip its text is the key. A label missing from siteMap puts a null extra.
            putExtra("marketplaceId", siteMap[findViewById<TextView>(R.id.site_name).text.toString()])
            startActivity(this)
        }
    }
}
