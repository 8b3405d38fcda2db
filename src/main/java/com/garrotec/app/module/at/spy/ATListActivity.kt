/*
 * Shows a paged list of tracked items loaded through ATSpyViewModel, filtered by a site picked in
 * a bottom-sheet dialog and by a keyword typed into the search box. The chosen site is held only
 * as the text of site_name and the keyword only as the text of input. loadData reads both on every
 * call. Every reload path runs resetPage then loadData: pull-to-refresh, the search key, clearing
 * the box, a chip tap, an activity result and an RxBus event. init must run before the other
 * methods because it sets up the lateinit siteMap and dialog, the view model and the adapter.
 */
package com.garrotec.app.module.at.spy

import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.ViewStub
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.garrotec.app.R
import com.garrotec.app.base.BaseAtPageActivity
import com.garrotec.app.base.RxBus
import com.garrotec.app.module.at.spy.bean.SpyAsinBean
import com.garrotec.app.module.at.spy.manager.ATSpyAddAsinActivity
import com.garrotec.app.module.common.ATSpyReloadEvent
import com.garrotec.app.module.notification.setting.NotificationSettingActivity
import com.garrotec.app.module.usercenter.register.RegionSiteUtil
import com.garrotec.app.util.Ama4sellerUtils as ActivityUtil
import com.garrotec.app.util.DeviceUtils as DimensionUtil
import com.garrotec.app.util.ResourceHelper as ResourceUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.chip.Chip
import io.reactivex.disposables.Disposable
import java.util.HashMap
import android.widget.EditText
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

// 商品跟踪列表
class ATListActivity : BaseAtPageActivity<SpyAsinBean>() {
    /**
     * Each of these properties calls findViewById on every access; none of them stores the view.
     */
    private val site get() = findViewById<LinearLayout>(R.id.site)
    private val site_name get() = findViewById<TextView>(R.id.site_name)
    private val input get() = findViewById<EditText>(R.id.input)
    private val close get() = findViewById<ImageView>(R.id.close)
    private val loading get() = findViewById<SwipeRefreshLayout>(R.id.loading)
    private val spy_list get() = findViewById<RecyclerView>(R.id.spy_list)
    private val empty_layout get() = findViewById<ViewStub>(R.id.empty_layout)

    /**
     * Null until the first updateEmptyView inflates the ViewStub; a ViewStub can be inflated only
     * once, so the result is kept here.
     */
    private var mEmpty: View? = null

    /**
     * dialog is created in init; dialogView is built on the first showSiteDialog call, which
     * checks isInitialized.
     */
    private lateinit var dialog: BottomSheetDialog
    private lateinit var dialogView: View

    /**
     * Subscription to ATSpyReloadEvent, disposed in onDestroy.
     */
    private var disposables: Disposable? = null

    /**
     * Created on the first chip tap and reused for later taps.
     */
    private var chipUtil: ChipUtil? = null

    /**
     * Maps a site label as shown in site_name to the code sent to getSpyList.
     */
    private lateinit var siteMap: HashMap<String, String>

    override fun getLayoutId() = R.layout.activity_at_list

    override fun initToolbar() {
        super.initToolbar()
        getTitleView().text = ResourceUtil.getString(R.string.spy_market_title)
        getRightIcon2().setImageResource(R.drawable.icon_notify)
        getRightIcon2().visibility = View.VISIBLE
        getRightIcon().visibility = View.VISIBLE
        getRightIcon().setImageResource(R.drawable.ic_add_qidian)
        getRightIcon().setOnClickListener {
            // onActivityResult acts on resultCode only and does not check this request code.
            startActivityForResult(Intent(this, ATSpyAddAsinActivity::class.java), 9000)
        }
        getRightIcon2().setOnClickListener {
            val intent = Intent(this, NotificationSettingActivity::class.java)
            intent.putExtra("at", true)
            startActivity(intent)
        }
    }

    /**
     * Picks the site code and keyword from the current UI text. For example, site_name showing the
     * all-region label with input "abc" calls getSpyList(pageIndex, "", "abc"). A label missing
     * from siteMap also sends "", the same as all regions.
     */
    override fun loadData() {
        if (TextUtils.isEmpty(input.text.toString())) {
            if (TextUtils.equals(site_name.text.toString(), getString(R.string.all_region))) {
                (viewModel as ATSpyViewModel).getSpyList(pageIndex, "", "")
            } else {
                (viewModel as ATSpyViewModel).getSpyList(pageIndex, siteMap[site_name.text.toString()] ?: "", "")
            }
        } else {
            if (TextUtils.equals(site_name.text.toString(), getString(R.string.all_region))) {
                (viewModel as ATSpyViewModel).getSpyList(pageIndex, "", input.text.toString())
            } else {
                (viewModel as ATSpyViewModel).getSpyList(pageIndex, siteMap[site_name.text.toString()] ?: "", input.text.toString())
            }
        }
        // The refresh spinner is turned on after the request starts; hideLoading turns it off.
        loading.isRefreshing = true
    }

    override fun refreshData() {
        // This hook only updates the empty view.
        updateEmptyView()
    }

    override fun hideLoading() {
        loading.isRefreshing = false
    }

    override fun init() {
        // Must be filled before any loadData, which reads siteMap.
        siteMap = RegionSiteUtil.getRegionSite(this)
        dialog = BottomSheetDialog(this)
        // Calling create directly returns a new instance that is not stored in the activity's
        // ViewModelStore.
        viewModel = ViewModelProvider.NewInstanceFactory().create(ATSpyViewModel::class.java)
        adapter = ATSpyAdapter(this)
        recyclerView = spy_list
        // Pull-to-refresh goes back to the first page before loading.
        loading.setOnRefreshListener {
            // 重新获取所有数据
            resetPage()
            loadData()
        }
        site.setOnClickListener { showSiteDialog() }
        input.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                // Only the search action is consumed; returning false lets other actions keep
                // their default handling.
                EditorInfo.IME_ACTION_SEARCH -> {
                    // 隐藏键盘
                    (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(input.windowToken, 0)
                    refreshList()
                    return@setOnEditorActionListener true
                }
                else -> return@setOnEditorActionListener false
            }
        }
        // Clearing the text fires afterTextChanged, which reloads the list.
        close.setOnClickListener {
            input.text.clear()
        }
        input.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // An empty box reloads with no keyword and hides the clear button. Typed text only
                // shows the button, and the list waits for the search key.
                if (input.text.isEmpty()) {
                    refreshList()
                    close.visibility = View.GONE
                } else {
                    close.visibility = View.VISIBLE
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        // Any ATSpyReloadEvent posted on RxBus resets paging and reloads with the current filters.
        disposables = RxBus.listen(ATSpyReloadEvent::class.java).subscribe { reloadAll() }
    }

    override fun updateEmptyView() {
        // With no keyword it shows the no-tags image at 57x52 dp with the at_tag_none tip. With a
        // keyword it shows the empty-words image at 164x142 dp with the no_valid_content tip.
        if (mEmpty == null) {
            // inflate swaps the stub out for its layout and returns the new view, which is cached
            // so the stub is never inflated twice.
            val emptyView = (empty_layout as ViewStub).inflate()
            mEmpty = emptyView
            if (TextUtils.isEmpty(input.text.toString())) {
                mEmpty!!.findViewById<ImageView>(R.id.empty_image).setImageResource(R.drawable.ic_no_tags)
                mEmpty!!.findViewById<ImageView>(R.id.empty_image).layoutParams.height = DimensionUtil.dp2pxFloat(52).toInt()
                mEmpty!!.findViewById<ImageView>(R.id.empty_image).layoutParams.width = DimensionUtil.dp2pxFloat(57).toInt()
                mEmpty!!.findViewById<TextView>(R.id.empty_tip).text = getString(R.string.at_tag_none)
            } else {
                mEmpty!!.findViewById<ImageView>(R.id.empty_image).setImageResource(R.drawable.ic_empty_words)
                mEmpty!!.findViewById<ImageView>(R.id.empty_image).layoutParams.height = DimensionUtil.dp2pxFloat(142).toInt()
                mEmpty!!.findViewById<ImageView>(R.id.empty_image).layoutParams.width = DimensionUtil.dp2pxFloat(164).toInt()
                mEmpty!!.findViewById<TextView>(R.id.empty_tip).text = getString(R.string.no_valid_content)
            }
        } else {
            if (TextUtils.isEmpty(input.text.toString())) {
                mEmpty!!.findViewById<ImageView>(R.id.empty_image).setImageResource(R.drawable.ic_no_tags)
                mEmpty!!.findViewById<ImageView>(R.id.empty_image).layoutParams.height = DimensionUtil.dp2pxFloat(52).toInt()
                mEmpty!!.findViewById<ImageView>(R.id.empty_image).layoutParams.width = DimensionUtil.dp2pxFloat(57).toInt()
                mEmpty!!.findViewById<TextView>(R.id.empty_tip).text = getString(R.string.at_tag_none)
            } else {
                mEmpty!!.findViewById<ImageView>(R.id.empty_image).setImageResource(R.drawable.ic_empty_words)
                mEmpty!!.findViewById<ImageView>(R.id.empty_image).layoutParams.height = DimensionUtil.dp2pxFloat(142).toInt()
                mEmpty!!.findViewById<ImageView>(R.id.empty_image).layoutParams.width = DimensionUtil.dp2pxFloat(164).toInt()
                mEmpty!!.findViewById<TextView>(R.id.empty_tip).text = getString(R.string.no_valid_content)
            }
            // Turns the view back on after hideEmptyView set it to GONE.
            mEmpty!!.visibility = View.VISIBLE
        }
    }

    override fun hideEmptyView() {
        // Does nothing when the empty view was never inflated.
        mEmpty?.visibility = View.GONE
    }

    /**
     * Used by the RxBus event and by activity results; unlike refreshList, it does not scroll or
     * close the dialog.
     */
    private fun reloadAll() {
        resetPage()
        loadData()
    }

    private fun showSiteDialog() {
        // The chips and behavior are set up only once; later calls just show the same dialog.
        if (!this::dialogView.isInitialized) {
            dialogView = View.inflate(this, R.layout.layout_at_filter_site, null)
            bindSiteChip(dialogView.findViewById(R.id.usa), dialogView)
            bindSiteChip(dialogView.findViewById(R.id.ca), dialogView)
            bindSiteChip(dialogView.findViewById(R.id.india), dialogView)
            bindSiteChip(dialogView.findViewById(R.id.gb), dialogView)
            bindSiteChip(dialogView.findViewById(R.id.de), dialogView)
            bindSiteChip(dialogView.findViewById(R.id.fr), dialogView)
            bindSiteChip(dialogView.findViewById(R.id.es), dialogView)
            bindSiteChip(dialogView.findViewById(R.id.it), dialogView)
            bindSiteChip(dialogView.findViewById(R.id.jp), dialogView)
            bindSiteChip(dialogView.findViewById(R.id.all), dialogView)
            dialogView.findViewById<ImageView>(R.id.close).setOnClickListener { dialog.dismiss() }
            dialog.setContentView(dialogView)
            // After setContentView, the view's parent is the bottom-sheet container, so this must
            // come after it.
            val mDialogBehavior = BottomSheetBehavior.from(dialogView.parent as View)
            mDialogBehavior.setPeekHeight(DimensionUtil.dp2pxFloat(420).toInt())
            // Only the close icon or a chip tap dismisses the sheet.
            dialog.setCanceledOnTouchOutside(false)
        }
        dialog.show()
    }

    private fun bindSiteChip(chip: Chip, parent: View) {
        chip.setOnClickListener {
            chipUtil = chipUtil ?: ChipUtil()
            // Called before the toggle below sets this chip's own background.
            chipUtil!!.resetOtherChips(chip, parent)
            // Tapping the chip already shown in site_name turns it white and resets the filter to
            // all regions. Otherwise the chip is highlighted and its text becomes the filter. For
            // example, with site_name showing "X", tapping "X" resets it and tapping "Y" selects
            // "Y".
            if (site_name.text != chip.text) {
                chip.setChipBackgroundColorResource(R.color.color_F8F9FB)
                site_name.text = chip.text
            } else {
                chip.setChipBackgroundColorResource(R.color.colorWhite)
                site_name.text = getString(R.string.all_region)
            }
            ActivityUtil.logItemClick("商品跟踪v1.0", "38006", "选择地区商品")
            // refreshList also closes the dialog.
            refreshList()
        }
    }

    private fun refreshList() {
        if (dialog.isShowing) dialog.dismiss()
        try {
            // Any exception from the scroll is caught and ignored, so the reload below still runs.
            spy_list.smoothScrollToPosition(0)
        } catch (e: Exception) {
        }
        // Paging resets after the scroll is requested, then the first page loads with the new
        // filters.
        resetPage()
        loadData()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only result code 9001 or 9003 with a non-null data Intent triggers a reload; any other
        // result leaves the list as it is.
        if ((resultCode == 9001 || resultCode == 9003) && data != null) {
            reloadAll()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The RxBus subscription is null only if init never ran; it is disposed here so reloads
        // stop once the activity is destroyed.
        if (disposables != null && !disposables!!.isDisposed) {
            disposables!!.dispose()
        }
    }

}
