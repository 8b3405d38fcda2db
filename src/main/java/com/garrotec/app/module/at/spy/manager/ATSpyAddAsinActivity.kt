/*
 * Lets the user search items by text within one chosen site, select results and submit them for
 * tracking, warning when the selection reaches the remaining quota. The view model drives the
 * screen through LiveData: the limit goes to updateLimit, result lists to showAsinList, errors to
 * showTip and a successful add to onAddSuccess. A bottom-sheet chip picker sets the site name,
 * which siteMap turns into the marketplace id for the search, and each chip tap reruns the search.
 * The adapter calls back through ATSpyAddAsinView, and each updateAddButton reloads the limit,
 * which reevaluates the warning. Most screen updates need mLimitBean, so the limit must arrive
 * before results are shown.
 */
package com.garrotec.app.module.at.spy.manager

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.garrotec.app.R
import com.garrotec.app.base.BaseAtCoreActivity
import com.garrotec.app.module.at.spy.ChipUtil
import com.garrotec.app.module.at.spy.bean.ATAsinAddBody
import com.garrotec.app.module.at.spy.bean.ATAsinBean
import com.garrotec.app.module.at.spy.bean.ATSpyLimitBean
import com.garrotec.app.module.usercenter.register.RegionSiteUtil
import com.garrotec.app.util.Ama4sellerUtils as ActivityUtil
import com.garrotec.app.util.DeviceUtils as DimensionUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.chip.Chip
import android.widget.EditText
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class ATSpyAddAsinActivity : BaseAtCoreActivity(), ATSpyAddAsinView {
  /**
   * Each access runs findViewById again; nothing is cached.
   */
  private val site get() = findViewById<LinearLayout>(R.id.site)
  private val warning get() = findViewById<LinearLayout>(R.id.warning)
  private val site_name get() = findViewById<TextView>(R.id.site_name)
  private val tip get() = findViewById<TextView>(R.id.tip)
  private val warning_content get() = findViewById<TextView>(R.id.warning_content)
  private val add_btn get() = findViewById<TextView>(R.id.add_btn)
  private val input get() = findViewById<EditText>(R.id.input)
  private val refresh get() = findViewById<SwipeRefreshLayout>(R.id.refresh)
  private val beans get() = findViewById<RecyclerView>(R.id.beans)

  /**
   * Maps the displayed site text to a marketplace id; text missing from the map, such as the
   * all-sites label, yields null.
   */
  private lateinit var siteMap: HashMap<String, String>
  private lateinit var mAdapter: ATSpyAddAsinAdapter
  private lateinit var viewModel: ATSpyAddAsinViewModel
  private lateinit var dialog: BottomSheetDialog
  /**
   * Created on the first chip tap and reused afterwards.
   */
  private var chipUtil: ChipUtil? = null
  private lateinit var dialogView: View
  /**
   * Assigned only in updateLimit; showLimitWarning, updateAddButton and showAsinList read it
   * without checking, while search checks isInitialized first.
   */
  private lateinit var mLimitBean: ATSpyLimitBean

  override fun getLayoutId(): Int {
    return R.layout.activity_at_spy_add_asin
  }

  override fun initToolbar() {
    super.initToolbar()
    getTitleView().text = getString(R.string.at_spy_add_asin_add_label)
  }

  override fun init() {
    mAdapter = ATSpyAddAsinAdapter(this)
    mAdapter.setListener(this)
    siteMap = RegionSiteUtil.getRegionSite(this)
    dialog = BottomSheetDialog(this)
    dialogView = View.inflate(this, R.layout.layout_at_filter_site, null)
    // With the all chip hidden, the sheet offers only single sites.
    dialogView.findViewById<Chip>(R.id.all).visibility = View.GONE
    bindChip(dialogView.findViewById(R.id.usa), dialogView)
    bindChip(dialogView.findViewById(R.id.ca), dialogView)
    bindChip(dialogView.findViewById(R.id.india), dialogView)
    bindChip(dialogView.findViewById(R.id.gb), dialogView)
    bindChip(dialogView.findViewById(R.id.de), dialogView)
    bindChip(dialogView.findViewById(R.id.fr), dialogView)
    bindChip(dialogView.findViewById(R.id.es), dialogView)
    bindChip(dialogView.findViewById(R.id.it), dialogView)
    bindChip(dialogView.findViewById(R.id.jp), dialogView)
    // The first site is preselected: highlighted, with its text copied to site_name so the first
    // search targets it.
    dialogView.findViewById<Chip>(R.id.usa).setChipBackgroundColorResource(R.color.color_30_main)
    site_name.text = dialogView.findViewById<Chip>(R.id.usa).text
    dialogView.findViewById<ImageView>(R.id.close).setOnClickListener {
      dismissDialog()
    }
    dialog.setContentView(dialogView)
    // The content view's parent exists only after setContentView, so this call must follow it; the
    // peek height is 500 dp.
    val behavior = BottomSheetBehavior.from((dialogView.parent as View))
    behavior.setPeekHeight(DimensionUtil.dp2pxFloat(500).toInt())
    // Tapping outside leaves the sheet open; the close icon or a chip tap dismisses it.
    dialog.setCanceledOnTouchOutside(false)

    beans.layoutManager = LinearLayoutManager(this)
    beans.adapter = mAdapter
    // Calling the factory directly builds a new view model on each init, outside any
    // ViewModelStore.
    viewModel = ViewModelProvider.NewInstanceFactory().create(ATSpyAddAsinViewModel::class.java)
    // The limit load starts before observers attach; LiveData still delivers its latest value to
    // an observer added later.
    viewModel.loadLimit()
    viewModel.limitLiveData().observe(this) {
      updateLimit(it)
    }
    viewModel.asinListLiveData().observe(this) {
      showAsinList(it)
    }
    viewModel.errorLiveData().observe(this) {
      showTip(it)
    }
    viewModel.addSuccessLiveData().observe(this) {
      onAddSuccess(it)
    }
    site.setOnClickListener { showSiteDialog(it) }
    input.setOnEditorActionListener { v: TextView, actionId: Int, event: KeyEvent? ->
      return@setOnEditorActionListener onSearchAction(v, actionId, event)
    }
    add_btn.setOnClickListener { onAddClick(it) }
  }

  /**
   * Both branches show the same quota text. For example, remainAsinSpy 0 shows the warning even
   * when limitReached is false.
   */
  override fun showLimitWarning(limitReached: Boolean) {
    if (mLimitBean.remainAsinSpy <= 0) {
      warning.visibility = View.VISIBLE
      warning_content.text = String.format(getString(R.string.limit_asin), mLimitBean.limitNum)
    } else if (limitReached) {
      warning.visibility = View.VISIBLE
      warning_content.text = String.format(getString(R.string.limit_asin), mLimitBean.limitNum)
    } else {
      warning.visibility = View.GONE
    }
  }

  /**
   * Example: with 3 remaining, selecting 3 shows the warning, selecting 2 hides it, and with 0
   * remaining it always shows; the button text carries the selected count.
   */
  override fun updateAddButton() {
    val selectCount = mAdapter.getSelectedBeans().size
    if (mLimitBean.remainAsinSpy > 0) {
      if (mLimitBean.remainAsinSpy != selectCount) {
        warning.visibility = View.GONE
      } else {
        warning.visibility = View.VISIBLE
        warning_content.text = String.format(getString(R.string.limit_asin), mLimitBean.limitNum)
      }
    } else {
      warning.visibility = View.VISIBLE
      warning_content.text = String.format(getString(R.string.limit_asin), mLimitBean.limitNum)
    }
    if (selectCount > 0) {
      add_btn.visibility = View.VISIBLE
      add_btn.text = String.format(getString(R.string.at_add_num_asin), selectCount)
    } else {
      add_btn.visibility = View.GONE
    }
    // The reloaded limit comes back through updateLimit, which reevaluates the warning against the
    // fresh quota.
    viewModel.loadLimit()

  }

  private fun dismissDialog(view: View? = null) {
    dialog.dismiss()
  }

  private fun updateLimit(atSpyLimitBean: ATSpyLimitBean) {
    mLimitBean = atSpyLimitBean
    // limitReached means the selection count equals the remaining quota, for example 2 selected
    // with 2 left.
    showLimitWarning(mAdapter.getSelectedBeans().size == atSpyLimitBean.remainAsinSpy)
  }

  private fun showAsinList(list: ArrayList<ATAsinBean>) {
    tip.visibility = View.GONE
    beans.visibility = View.VISIBLE
    refresh.isRefreshing = false
    for (bean in list) {
      // A bean is already tracked when asin-marketplaceId appears in asinSpy; for example asin A1
      // on marketplace M1 matches the entry A1-M1.
      if (mLimitBean.asinSpy.contains("${bean.asin}-${bean.marketplaceId}")) {
        bean.added = true
      }
    }
    mAdapter.updateData(list, mLimitBean.remainAsinSpy)
  }

  private fun showTip(hint: String) {
    tip.visibility = View.VISIBLE
    tip.text = hint
    beans.visibility = View.GONE
    refresh.isRefreshing = false
  }

  private fun onAddSuccess(asin: String) {
    ActivityUtil.logItemClick(
      "\u5546\u54c1\u8ddf\u8e2av1.0",
      "38005",
      "\u6dfb\u52a0\u5546\u54c1\u8ddf\u8e2a\u6210\u529f"
    )
    // Returns result code 9001 with update set to true, so the caller can tell that items were
    // added.
    val intent = Intent()
    intent.putExtra("update", true)
    setResult(9001, intent)
    finish()
  }

  private fun showSiteDialog(view: View) {
    dialog.show()
  }

  private fun onSearchAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
      (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(input.windowToken, 0)
      search()
      return true
    }
    return false
  }

  private fun onAddClick(view: View) {
    val list = ArrayList<ATAsinAddBody>()
    // Each selected bean contributes its asin and marketplaceId to one add request.
    for (bean in mAdapter.getSelectedBeans()) {
      list.add(ATAsinAddBody(bean.asin, bean.marketplaceId))
    }
    viewModel.addAsins(list)
  }

  private fun search() {
    refresh.isRefreshing = true
    // Before the limit arrives, the search is dropped and the spinner stopped, because
    // showAsinList depends on mLimitBean.
    if (::mLimitBean.isInitialized) {
      if (TextUtils.isEmpty(input.text.toString())) {
        tip.visibility = View.VISIBLE
        tip.text = getString(R.string.at_spy_add_asin_empty)
        beans.visibility = View.GONE
        refresh.isRefreshing = false
      } else {
        tip.visibility = View.GONE
        beans.visibility = View.VISIBLE
        val query = input.text.toString()
        // A site name absent from siteMap sends an empty marketplace id.
        val mkt = siteMap[site_name.text.toString()]
        viewModel.search(query, mkt ?: "")
      }
    } else {
      refresh.isRefreshing = false
    }
  }

  private fun bindChip(chip: Chip, view: View) {
    chip.setOnClickListener {
      chipUtil = chipUtil ?: ChipUtil()
      // The other chips are reset first; tapping a different site selects it, and tapping the
      // current site falls back to the all-sites text.
      chipUtil?.resetOtherChips(chip, view)
      if (site_name.text != chip.text) {
        //选择
        chip.setChipBackgroundColorResource(R.color.color_30_main)
        site_name.text = chip.text
      } else {
        //非全选 取消
        chip.setChipBackgroundColorResource(R.color.color_f7f7f7)
        site_name.text = getString(R.string.glo_dash_all)
      }
      // Every chip tap, selecting or clearing, closes the sheet and reruns the search.
      closeDialogAndSearch()
    }
  }

  private fun closeDialogAndSearch() {
    // Dismissing only a showing dialog keeps repeated closes harmless.
    if (dialog.isShowing) {
      dialog.dismiss()
    }
    search()
  }

}
