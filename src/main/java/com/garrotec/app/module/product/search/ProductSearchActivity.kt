/*
 * Runs a product keyword search and shows up to two matches in each of three groups (parent ASIN,
 * ASIN, SKU), with a keyword history list while the box is empty. Text edits and the keyboard
 * search action both go to doSearch, which passes intentTime, sortOrder and the typed key to the
 * view model. Its three result streams fill their own sections, and its finished stream toggles a
 * lazily inflated empty view. Tapping a card opens the detail screen with the item as JSON, and
 * tapping a group header opens PartSearchActivity for that group with the same query. intentTime
 * is read from the intent in onPreInit, and initData uses it for searches, forwarded screens and
 * the empty-tip text.
 */
package com.garrotec.app.module.product.search

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.databinding.LayoutProductSearchBinding
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.product.multi.ProductBean
import com.garrotec.app.module.product.multi.detail.MultiProductDetailActivity
import com.garrotec.app.module.product.search.part.PartSearchActivity
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.DeviceUtils as ScreenUtils
import com.google.gson.Gson
import app.analysis.search.ProductSearchViewModel
import app.analysis.search.SearchHistoryAdapter
import app.analysis.search.SearchHistoryListener
import app.analysis.search.SearchHistoryStore
import app.marketplace2.Marketplace

/**
 * Implements SearchHistoryListener and registers itself on the history adapter, so a tapped
 * history row reaches fillSearchKey.
 */
class ProductSearchActivity : BaseCoreActivity<LayoutProductSearchBinding>(), SearchHistoryListener {

    /**
     * Assigned in initData, where the LiveData observers are also registered, so it must not be
     * touched before initData has run.
     */
    private lateinit var viewModel: ProductSearchViewModel

    private lateinit var adapter: SearchHistoryAdapter

    /**
     * Null until the first empty result inflates the binding.empty stub; updateEmptyView uses the
     * null check to inflate only once.
     */
    private var emptyView: View? = null

    /**
     * Taken from the "sort" extra and passed unchanged to every search and to each
     * PartSearchActivity launch.
     */
    private var sortOrder = ""
    /**
     * Time range for the search, replaced from the "intent_time" extra; it is also forwarded to
     * both child screens and decides the empty-tip wording.
     */
    private var intentTime: IntentTimeBean = IntentTimeBean()


    /**
     * Setting the text fires the TextWatcher from initData, so a non-empty history keyword starts
     * a search straight away; the cursor is then placed after the last character.
     */
    override fun fillSearchKey(key: String) {
        binding.toolbar.searchContent.setText(key)
        binding.toolbar.searchContent.setSelection(key.length)
        binding.history.visibility = View.GONE
        binding.keyClean.visibility = View.GONE
    }

    override fun onPreInit() {
        super.onPreInit()
        // Falling back to a fresh IntentTimeBean keeps the field non-null for searching,
        // forwarding and the tip text when the extra is absent.
        intentTime = intent.getParcelableExtra("intent_time") ?: IntentTimeBean()
    }

    /**
     * Without a "sort" extra sortOrder keeps its empty default and setup goes on.
     */
    override fun initData() {
        sortOrder = intent.getStringExtra("sort") ?: sortOrder

        binding.toolbar.cancelAction.setOnClickListener { hideKeyboardAndFinish(it) }

        // Calling the factory's create directly builds the class through its no-argument
        // constructor without a ViewModelStore, so each initData run gets a new instance.
        viewModel = ViewModelProvider.NewInstanceFactory().create(ProductSearchViewModel::class.java)
        adapter = SearchHistoryAdapter()
        adapter.setListener(this)
        binding.history.layoutManager = LinearLayoutManager(this)
        binding.history.adapter = adapter

        // Results stay hidden until one of the show*Results methods sees non-empty search text.
        binding.searchResult.visibility = View.GONE
        binding.toolbar.searchContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            // Every edit drives the screen: empty text returns to history mode, while any
            // non-empty text searches at once, so typing "ab" sends one search for "a" and another
            // for "ab". Keywords are not saved here, only on the keyboard search action.
            override fun afterTextChanged(p0: Editable?) {
                if (TextUtils.isEmpty(binding.toolbar.searchContent.text.toString())) {
                    binding.history.visibility = View.VISIBLE
                    binding.keyClean.visibility = View.VISIBLE
                    binding.searchResult.visibility = View.GONE
                } else {
                    binding.history.visibility = View.GONE
                    binding.keyClean.visibility = View.GONE
                    doSearch()
                }
            }
        })
        // Only this path saves the keyword to history; see handleEditorAction.
        binding.toolbar.searchContent.setOnEditorActionListener { view, actionId, event ->
            handleEditorAction(view, actionId, event)
        }

        binding.keyClean.setOnClickListener { clearHistory(it) }

        // Each group stream fills its own section; the casts expect the view model to post an
        // ArrayList or null.
        viewModel.parentAsinLiveData.observe(this) {
            showParentResults(it as ArrayList<ProductBean>?)
        }
        viewModel.asinLiveData.observe(this) {
            showAsinResults(it as ArrayList<ProductBean>?)
        }
        viewModel.skuLiveData.observe(this) {
            showSkuResults(it as ArrayList<ProductBean>?)
        }
        // The finished flag shows or hides the empty view independently of the three result
        // sections.
        viewModel.searchFinishedLiveData.observe(this) {
            updateEmptyView(it as Boolean)
        }
    }

    private fun doSearch() {
        val key = binding.toolbar.searchContent.text.toString()
        // Only the empty string is skipped, so text made only of spaces is still searched.
        if (key.isNotEmpty()) {
            viewModel.search(intentTime, sortOrder, key)
        }
    }

    /**
     * Results can arrive after the box was cleared; this check then restores history mode and
     * drops them. A null or empty list hides only the parent section, leaving the ASIN and SKU
     * sections as their own streams last set them.
     */
    private fun showParentResults(list: ArrayList<ProductBean>?) {
        if (binding.toolbar.searchContent.text.toString().isEmpty()) {
            binding.history.visibility = View.VISIBLE
            binding.keyClean.visibility = View.VISIBLE
            return
        } else {
            binding.history.visibility = View.GONE
            binding.keyClean.visibility = View.GONE
            binding.searchResult.visibility = View.VISIBLE
        }

        if (list == null || list.size == 0) {
            binding.pContent.visibility = View.GONE
            return
        }

        binding.pContent.visibility = View.VISIBLE

        if (list.size > 0) {
            // The first item fills card pOne: image, title, parent ASIN name on labelOne, and the
            // marketplace icon with the shop name on labelFour; labelTwo and labelThree are hidden
            // for parent rows.
            val responseModel = list.get(0)
            responseModel.setImage(this, binding.pOne.img)
            binding.pOne.title.text = responseModel.title

            //画市场图标
            val countryResource = Marketplace.getRegionImageByMarketplace(responseModel.marketplaceId)
            // Draws the region image for the item's marketplace next to the shop name, sized to
            // 12dp converted to pixels.
            Ama4sellerUtils.setDrawableSize(
                this,
                countryResource,
                responseModel.shopName,
                binding.pOne.labelFour,
                ScreenUtils.dp2pxFloat(12).toInt()
            )

            binding.pOne.labelTwo.visibility = View.GONE
            binding.pOne.labelThree.visibility = View.GONE
            binding.pOne.labelOne.text = responseModel.getFAsinName(this)

            binding.pOne.root.visibility = View.VISIBLE
            binding.pOne.root.setOnClickListener { openParentOne(responseModel, it) }
        } else {
            binding.pOne.root.visibility = View.GONE
        }

        // The second card is filled only when there are at least two items; with exactly one it is
        // hidden, so a card from an earlier search does not remain. Items after the second are not
        // shown here.
        if (list.size > 1) {
            val responseModel = list.get(1)
            responseModel.setImage(this, binding.pTwo.img)
            //画市场图标
            val countryResource = Marketplace.getRegionImageByMarketplace(responseModel.marketplaceId)
            Ama4sellerUtils.setDrawableSize(
                this,
                countryResource,
                responseModel.shopName,
                binding.pTwo.labelFour,
                ScreenUtils.dp2pxFloat(12).toInt()
            )
            binding.pTwo.title.text = responseModel.title

            binding.pTwo.labelTwo.visibility = View.GONE
            binding.pTwo.labelThree.visibility = View.GONE
            binding.pTwo.labelOne.text = responseModel.getFAsinName(this)

            binding.pTwo.root.visibility = View.VISIBLE
            binding.pTwo.root.setOnClickListener { openParentTwo(responseModel, it) }
        } else {
            binding.pTwo.root.visibility = View.GONE
        }

        // The header opens the full parent list (showType 0); its listener is set again on every
        // result.
        binding.parentHeader.setOnClickListener { openParentPartSearch(it) }
    }

    /**
     * Same flow as showParentResults, but cards show the ASIN name on labelOne and the parent ASIN
     * name on labelTwo, with labelThree hidden.
     */
    private fun showAsinResults(list: ArrayList<ProductBean>?) {
        if (binding.toolbar.searchContent.text.toString().isEmpty()) {
            binding.history.visibility = View.VISIBLE
            binding.keyClean.visibility = View.VISIBLE
            return
        } else {
            binding.history.visibility = View.GONE
            binding.keyClean.visibility = View.GONE
            binding.searchResult.visibility = View.VISIBLE
        }

        if (list == null || list.size == 0) {
            binding.sContent.visibility = View.GONE
            return
        }

        binding.sContent.visibility = View.VISIBLE

        if (list.size > 0) {
            val responseModel = list.get(0)
            responseModel.setImage(this, binding.sOne.img)

            //画市场图标
            val countryResource = Marketplace.getRegionImageByMarketplace(responseModel.marketplaceId)
            Ama4sellerUtils.setDrawableSize(
                this,
                countryResource,
                responseModel.shopName,
                binding.sOne.labelFour,
                ScreenUtils.dp2pxFloat(12).toInt()
            )

            binding.sOne.title.text = responseModel.title

            binding.sOne.labelThree.visibility = View.GONE
            binding.sOne.labelOne.text = responseModel.getAsinName(this)
            binding.sOne.labelTwo.text = responseModel.getFAsinName(this)

            binding.sOne.root.visibility = View.VISIBLE
            binding.sOne.root.setOnClickListener { openAsinOne(responseModel, it) }
        } else {
            binding.sOne.root.visibility = View.GONE
        }

        if (list.size > 1) {
            val responseModel = list.get(1)
            responseModel.setImage(this, binding.sTwo.img)

            //画市场图标
            val countryResource = Marketplace.getRegionImageByMarketplace(responseModel.marketplaceId)
            Ama4sellerUtils.setDrawableSize(
                this,
                countryResource,
                responseModel.shopName,
                binding.sTwo.labelFour,
                ScreenUtils.dp2pxFloat(12).toInt()
            )

            binding.sTwo.title.text = responseModel.title

            binding.sTwo.labelOne.text = responseModel.getAsinName(this)
            binding.sTwo.labelTwo.text = responseModel.getFAsinName(this)
            binding.sTwo.labelThree.visibility = View.GONE

            binding.sTwo.root.visibility = View.VISIBLE
            binding.sTwo.root.setOnClickListener { openAsinTwo(responseModel, it) }
        } else {
            binding.sTwo.root.visibility = View.GONE
        }

        // The sub-ASIN header opens the full ASIN list (showType 1).
        binding.subAsin.setOnClickListener { openAsinPartSearch(it) }
    }

    /**
     * Same flow again; SKU cards use all three labels: SKU name, parent ASIN name and ASIN name.
     */
    private fun showSkuResults(list: ArrayList<ProductBean>?) {
        if (binding.toolbar.searchContent.text.toString().isEmpty()) {
            binding.history.visibility = View.VISIBLE
            binding.keyClean.visibility = View.VISIBLE
            return
        } else {
            binding.history.visibility = View.GONE
            binding.keyClean.visibility = View.GONE
            binding.searchResult.visibility = View.VISIBLE
        }

        if (list == null || list.size == 0) {
            binding.skuContent.visibility = View.GONE
            return
        }

        binding.skuContent.visibility = View.VISIBLE

        if (list.size > 0) {
            val responseModel = list.get(0)
            responseModel.setImage(this, binding.skuOne.img)

            //画市场图标
            val countryResource = Marketplace.getRegionImageByMarketplace(responseModel.marketplaceId)
            Ama4sellerUtils.setDrawableSize(
                this,
                countryResource,
                responseModel.shopName,
                binding.skuOne.labelFour,
                ScreenUtils.dp2pxFloat(12).toInt()
            )

            binding.skuOne.title.text = responseModel.title

            binding.skuOne.labelOne.text = responseModel.getSkuName()
            binding.skuOne.labelTwo.text = responseModel.getFAsinName(this)
            binding.skuOne.labelThree.text = responseModel.getAsinName(this)

            binding.skuOne.root.visibility = View.VISIBLE
            binding.skuOne.root.setOnClickListener { openSkuOne(responseModel, it) }
        } else {
            binding.skuOne.root.visibility = View.GONE
        }

        if (list.size > 1) {
            val responseModel = list.get(1)
            responseModel.setImage(this, binding.skuTwo.img)

            //画市场图标
            val countryResource = Marketplace.getRegionImageByMarketplace(responseModel.marketplaceId)
            Ama4sellerUtils.setDrawableSize(
                this,
                countryResource,
                responseModel.shopName,
                binding.skuTwo.labelFour,
                ScreenUtils.dp2pxFloat(12).toInt()
            )

            binding.skuTwo.title.text = responseModel.title

            binding.skuTwo.labelOne.text = responseModel.getSkuName()
            binding.skuTwo.labelTwo.text = responseModel.getFAsinName(this)
            binding.skuTwo.labelThree.text = responseModel.getAsinName(this)

            binding.skuTwo.root.visibility = View.VISIBLE
            binding.skuTwo.root.setOnClickListener { openSkuTwo(responseModel, it) }
        } else {
            binding.skuTwo.root.visibility = View.GONE
        }

        // The nameOne header opens the full SKU list (showType 2).
        binding.nameOne.setOnClickListener { openSkuPartSearch(it) }
    }

    /**
     * The six card handlers differ only in the type string given to openDetail: "parentAsin",
     * "asin" or "sku".
     */
    private fun openParentOne(responseModel: ProductBean, view: View) {
        openDetail(responseModel, "parentAsin")
    }

    private fun openParentTwo(responseModel: ProductBean, view: View) {
        openDetail(responseModel, "parentAsin")
    }

    private fun openAsinOne(responseModel: ProductBean, view: View) {
        openDetail(responseModel, "asin")
    }

    private fun openAsinTwo(responseModel: ProductBean, view: View) {
        openDetail(responseModel, "asin")
    }

    private fun openSkuOne(responseModel: ProductBean, view: View) {
        openDetail(responseModel, "sku")
    }

    private fun openSkuTwo(responseModel: ProductBean, view: View) {
        openDetail(responseModel, "sku")
    }

    /**
     * The three part-search launchers differ only in showType (0 parent, 1 ASIN, 2 SKU); sort,
     * current text and intentTime are forwarded so the full list repeats the same query.
     */
    private fun openParentPartSearch(view: View) {
        val intent = Intent(this, PartSearchActivity::class.java)
        intent.putExtra("sort", sortOrder)
        intent.putExtra("showType", 0)
        intent.putExtra("key", binding.toolbar.searchContent.text.toString())
        intent.putExtra("intent_time", intentTime)
        startActivity(intent)
    }

    private fun openAsinPartSearch(view: View) {
        val intent = Intent(this, PartSearchActivity::class.java)
        intent.putExtra("sort", sortOrder)
        intent.putExtra("showType", 1)
        intent.putExtra("key", binding.toolbar.searchContent.text.toString())
        intent.putExtra("intent_time", intentTime)
        startActivity(intent)
    }

    private fun openSkuPartSearch(view: View) {
        val intent = Intent(this, PartSearchActivity::class.java)
        intent.putExtra("sort", sortOrder)
        intent.putExtra("showType", 2)
        intent.putExtra("key", binding.toolbar.searchContent.text.toString())
        intent.putExtra("intent_time", intentTime)
        startActivity(intent)
    }

    /**
     * The whole item is serialized with Gson and sent as a string under "refund_rise_type",
     * together with intentTime and the group type.
     */
    private fun openDetail(responseModel: ProductBean, type: String) {
        val detail = Intent(this, MultiProductDetailActivity::class.java)
        detail.putExtra("intent_time", intentTime)
        detail.putExtra("refund_rise_type", Gson().toJson(responseModel))
        detail.putExtra("type", type)
        startActivity(detail)
    }

    private fun hideKeyboardAndFinish(view: View) {
        // The search field's window token identifies the window whose keyboard is hidden; flag 0
        // requests no special hide conditions.
        val imm: InputMethodManager
                = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(
            binding.toolbar.searchContent.windowToken,
            0
        )
        finish()
    }

    /**
     * Returns true only for IME_ACTION_SEARCH, consuming that action; any other action returns
     * false and gets the default handling. The keyword is saved, the history list reloads to show
     * it, and doSearch runs even though the TextWatcher already searched the same text, so
     * submitting repeats the search.
     */
    private fun handleEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            SearchHistoryStore.saveKeyword(binding.toolbar.searchContent.text.toString())
            adapter.reloadKeywords()
            binding.history.visibility = View.GONE
            binding.keyClean.visibility = View.GONE
            doSearch()
            return true
        }
        return false
    }

    /**
     * Clears both the stored keywords and the adapter's list, so the history view empties without
     * reloading from the store.
     */
    private fun clearHistory(view: View) {
        SearchHistoryStore.clearKeywords()
        adapter.clearKeywords()
    }

    /**
     * The first true inflates the stub, which can be inflated only once, and keeps the result;
     * later true values only make it visible. Both paths rewrite the tip. A false value hides the
     * view and does nothing if it was never inflated.
     */
    private fun updateEmptyView(isEmpty: Boolean) {
        if (isEmpty) {
            if (emptyView == null) {
                emptyView = binding.empty.inflate()
                updateEmptyTip()
            } else {
                emptyView?.visibility = View.VISIBLE
                updateEmptyTip()
            }
        } else {
            emptyView?.visibility = View.GONE
        }
    }

    /**
     * Called only from updateEmptyView after emptyView has been set. With scope on, dateScope maps
     * 0 to today, 1 to yesterday, and 7, 15 or 30 to the last N days, while any other value falls
     * back to today; for example 7 gives the last-seven-days text, a space, then the common empty
     * tip. With scope off, the tip reads "startDate-endDate" followed by the same message.
     */
    private fun updateEmptyTip() {
        if (intentTime.scope) {
            val timeTip = when (intentTime.dateScope) {
                0 -> this.getString(R.string.item_tab_today)
                1 -> this.getString(R.string.item_tab_yestday)
                7 -> this.getString(R.string.last_seven_day)
                15 -> this.getString(R.string.last_fifteen_day)
                30 -> this.getString(R.string.last_thirty_day)
                else -> this.getString(R.string.item_tab_today)
            }
            emptyView!!.findViewById<TextView>(R.id.empty_tip).text =
                "${timeTip} ${this.getString(R.string.common_empty_tip)}"
        } else {
            emptyView!!.findViewById<TextView>(R.id.empty_tip).text =
                "${intentTime.startDate}-${intentTime.endDate} ${this.getString(R.string.common_empty_tip)}"
        }
    }
}
