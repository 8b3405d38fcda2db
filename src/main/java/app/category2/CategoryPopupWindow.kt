/*
 * Shows a popup with two lists loaded from a remote category service. Tapping a category on the
 * left fills the right list with its product types, taken from a per-category cache or requested
 * from the service. Each loaded list replaces the shared categories or products list and its
 * adapter's items. refreshTranslations then sends any untranslated texts out in batches and writes
 * the answers into each item's translationText. The buttons dismiss the popup and report through a
 * SelectionCallback, and showAt calls refreshView so the last confirmed choice is restored on
 * every show.
 */
package app.category2

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.garrotec.app.R
import com.garrotec.app.module.category.CategoryListBean
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.CommonService
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.BooleanPrefs
import com.garrotec.app.util.FilterRadioLabels
import com.garrotec.app.widget.HeiMaxRecyclerView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.auth.PackageState

/**
 * Two-pane picker: categories on the left, product types of the tapped category on the right. Taps
 * only change the selected* fields; the confirmed* fields are what refreshView restores (to the
 * view and the selected* fields) when the popup is shown again.
 */
class CategoryPopupWindow(private val context: Context) : PopupWindow(context) {

    /**
     * Created once per popup and used for both the list requests and the translation requests.
     */
    private val commonService: CommonService = AuthApiClient.getInstance().createService(CommonService::class.java)

    private var popupView: View? = null
    private lateinit var categoryAdapter: CategoryAdapter
    private lateinit var productAdapter: CategoryAdapter
    private var leftList: HeiMaxRecyclerView? = null
    private var rightList: HeiMaxRecyclerView? = null
    private var cancelButton: TextView? = null
    private var clearButton: TextView? = null
    private var agreeButton: TextView? = null
    private var outsideView: View? = null
    private var categoryLabel: TextView? = null
    private var productLabel: TextView? = null
    private var leftProgress: ProgressBar? = null
    private var rightProgress: ProgressBar? = null
    private var selectLayout: ConstraintLayout? = null

    private var callBack: SelectionCallback? = null
    private var selectedCategory: CategoryListBean? = null
    private var selectedProduct: CategoryListBean? = null
    /**
     * Set by agree and cleared by clearSelection. A load also seeds it with its first item while
     * it is still null, so refreshView has something to mark before any agree.
     */
    private var confirmedCategory: CategoryListBean? = null
    private var confirmedProduct: CategoryListBean? = null

    /**
     * The items currently backing each pane; refreshTranslations reads and updates both lists.
     */
    private val categories: MutableList<CategoryListBean> = mutableListOf()
    private val products: MutableList<CategoryListBean> = mutableListOf()
    /**
     * Default used until setMarketplaceId replaces it; it is sent with every list and translation
     * request.
     */
    private var marketplaceId = "ATVPDKIKX0DER"
    /**
     * Maps an item's locateText to its translation. Existing keys are never overwritten, and
     * clearSelection leaves this map intact.
     */
    private val translations: MutableMap<String, String> = hashMapOf()
    /**
     * Cache of product types keyed by category id. refreshView treats an empty cache as the sign
     * that everything must be reloaded.
     */
    private val productsByCategory: MutableMap<String, ArrayList<CategoryListBean>> = hashMapOf()

    init {
        // Inflation and the first category request both happen at construction, before any showAt.
        initView(context)
    }

    private fun initView(context: Context) {

        popupView = LayoutInflater.from(context).inflate(R.layout.category_popup, null)
        setContentView(popupView)
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isTouchable = true
        // Not focusable and not outside-touchable, so the popup closes only through its buttons.
        isFocusable = false
        isOutsideTouchable = false
        // Translucent black backdrop with alpha 0xb0 of 0xff.
        setBackgroundDrawable(ColorDrawable(0xb0000000.toInt()))
        setAnimationStyle(android.R.style.Animation_Dialog)

        categoryAdapter = CategoryAdapter(context)
        productAdapter = CategoryAdapter(context)

        leftList = popupView?.findViewById(R.id.list_left)
        rightList = popupView?.findViewById(R.id.list_right)
        agreeButton = popupView?.findViewById(R.id.action_agree)
        clearButton = popupView?.findViewById(R.id.tv_clear)
        cancelButton = popupView?.findViewById(R.id.action_cancel)
        outsideView = popupView?.findViewById(R.id.settled_type_outside)
        categoryLabel = popupView?.findViewById(R.id.tv_select_category)
        productLabel = popupView?.findViewById(R.id.tv_select_product)
        leftProgress = popupView?.findViewById(R.id.pg_left)
        rightProgress = popupView?.findViewById(R.id.pg_right)
        selectLayout = popupView?.findViewById(R.id.cl_select)

        // A category tap records the choice, shows the right spinner and loads that category's
        // product types, from the cache when present.
        categoryAdapter.setListener(object : CategoryAdapter.SelectListener {
            override fun onSelect(bean: CategoryListBean) {
                selectedCategory = bean
                rightProgress?.visibility = android.view.View.VISIBLE
                requestCategories("product-type", marketplaceId, bean.id)
            }
        })
        // A product tap only records the choice; nothing is reported until agree.
        productAdapter.setListener(object : CategoryAdapter.SelectListener {
            override fun onSelect(bean: CategoryListBean) {
                selectedProduct = bean
            }
        })

        leftList?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = categoryAdapter
        }
        rightList?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = productAdapter
        }

        cancelButton?.setOnClickListener { onCancelClicked(it) }
        clearButton?.setOnClickListener { onClearClicked(it) }
        agreeButton?.setOnClickListener { onAgreeClicked(it) }

        // For the "category" type the empty id is never sent, because only product-type requests
        // add categoryId.
        requestCategories("category", marketplaceId, "")
    }

    private fun onCancelClicked(view: android.view.View) {
        dismiss()
    }

    /**
     * Wipes both the selected and confirmed choices and the cache, then reports (null, null). The
     * next showAt finds the cache empty and reloads.
     */
    private fun onClearClicked(view: android.view.View) {
        dismiss()
        clearSelection()
        callBack?.onConfirm(null, null)
    }

    /**
     * Dismisses in every case. With no current package, or a free one, onCancel is called and the
     * earlier confirmed values are kept.
     */
    private fun onAgreeClicked(view: android.view.View) {
        dismiss()
        val current = PackageState.currentPackage
        if (current == null || current.isFree()) {
            callBack?.onCancel()
            return
        }
        confirmedCategory = selectedCategory
        confirmedProduct = selectedProduct
        callBack?.onConfirm(confirmedCategory, confirmedProduct)
        // A null category, for example after an empty category answer, also empties the cache so
        // the next show reloads.
        if (selectedCategory == null) {
            clearSelection()
        }
    }

    /**
     * With an empty cache the view is left to the reload. Otherwise the right list is rebuilt from
     * the confirmed category's cached entry. Example: if the cache holds 5 types for the confirmed
     * id, products gets those 5; if there is no entry, the right list becomes empty.
     */
    private fun refreshView(showAmazonCategory: Boolean) {
        val showTranslation = BooleanPrefs.getBoolean2(false, "category_analysis_activity")
        if (productsByCategory.isEmpty()) {
            requestCategories("category", marketplaceId, "")
        } else {
            val list = productsByCategory[confirmedCategory?.id] ?: arrayListOf()
            products.clear()
            products.addAll(list)
            if (::categoryAdapter.isInitialized) {
                // An empty id is passed when nothing is confirmed, so no row is marked.
                categoryAdapter.setSelectedId(confirmedCategory?.id ?: "")
                categoryAdapter.setShowTranslation(showTranslation)
                categoryAdapter.notifyDataSetChanged()
            }
            if (::productAdapter.isInitialized) {
                productAdapter.setSelectedId(confirmedProduct?.id ?: "")
                productAdapter.setShowTranslation(showTranslation)
                productAdapter.replaceItems(products)
            }
            setLabelText(categoryLabel, confirmedCategory?.locateText ?: "-")
            setLabelText(productLabel, confirmedProduct?.locateText ?: "-")
            // Taps not agreed to are dropped with the view, so agree confirms what is shown.
            selectedCategory = confirmedCategory
            selectedProduct = confirmedProduct
            refreshTranslations()
        }
        // Runs in both branches, including when a reload was started.
        selectLayout?.visibility = if (showAmazonCategory) android.view.View.VISIBLE else android.view.View.GONE
    }

    /**
     * Only re-binds rows; used after translations change the items' texts.
     */
    private fun refreshAdapters() {
        if (::productAdapter.isInitialized) {
            productAdapter.notifyDataSetChanged()
        }
        if (::categoryAdapter.isInitialized) {
            categoryAdapter.notifyDataSetChanged()
        }
    }

    /**
     * The prefix is chosen by identity: productLabel gets the product-type string, and any other
     * view gets the category string.
     */
    private fun setLabelText(view: TextView?, text: String) {
        if (view == null) return
        val resId = if (view == productLabel) R.string.ci_product_type else R.string.ci_category
        view.text = Ama4sellerUtils.buildColoredText(
            context,
            FilterRadioLabels.getLocalizedString(resId),
            text,
            R.color.common_3,
            true
        )
    }

    /**
     * Translations survive this call; only the selections and the product cache go.
     */
    private fun clearSelection() {
        confirmedProduct = null
        confirmedCategory = null
        selectedProduct = null
        selectedCategory = null
        productsByCategory.clear()
    }

    /**
     * type is either "category" or "product-type". Only "product-type" sends categoryId and
     * consults the cache.
     */
    private fun requestCategories(type: String, marketplaceId: String, categoryId: String) {

        val translationEnabled = BooleanPrefs.getBoolean2(false, "category_analysis_activity")
        val map = hashMapOf<String, Any>()
        map["marketplaceId"] = marketplaceId
        if ("product-type" == type) {
            map["categoryId"] = categoryId
            // Product types of this category were already loaded: use the cached list
            if (productsByCategory.containsKey(categoryId)) {
                rightProgress?.visibility = android.view.View.GONE
                val list = productsByCategory[categoryId] ?: arrayListOf()
                products.clear()
                products.addAll(list)
                selectedProduct = list.firstOrNull()
                if (::productAdapter.isInitialized) {
                    productAdapter.setSelectedId(selectedProduct?.id ?: "")
                    productAdapter.setMaxValue(selectedProduct?.score ?: 0f)
                    productAdapter.setShowTranslation(translationEnabled)
                    productAdapter.replaceItems(list)
                }
                refreshTranslations()
                return
            }
        }
        // Every other case goes to the network, and the answer is handled on the main thread.
        commonService.getCategoryList(type, map).subscribeOn(
            Schedulers.io()
        ).observeOn(
                AndroidSchedulers.mainThread()
            ).subscribe(object : BaseObserver<Any?>() {

                @Suppress("UNCHECKED_CAST")
                override fun onSuccess(data: Any?) {

                    // The answer is expected to be an ArrayList of CategoryListBean.
                    val list = data as ArrayList<CategoryListBean>

                    if (type == "product-type") {
                        // Cached before the check below, so returning to this category later skips
                        // the request.
                        productsByCategory[categoryId] = list
                        // A late answer for a category tapped away from is only cached.
                        if (categoryId != selectedCategory?.id) return
                        rightProgress?.visibility = android.view.View.GONE
                        products.clear()
                        products.addAll(list)
                        if (confirmedProduct == null) {
                            confirmedProduct = list.firstOrNull()
                        }
                        // Each fresh load auto-selects its first type, while confirmedProduct is
                        // seeded only when it is null.
                        selectedProduct = list.firstOrNull()
                        if (this@CategoryPopupWindow::productAdapter.isInitialized) {
                            productAdapter.setSelectedId(selectedProduct?.id ?: "")
                            productAdapter.setMaxValue(selectedProduct?.score ?: 0f)
                            productAdapter.setShowTranslation(translationEnabled)
                            productAdapter.replaceItems(list)
                        }
                    } else {
                        leftProgress?.visibility = android.view.View.GONE
                        categories.clear()
                        categories.addAll(list)
                        if (confirmedCategory == null) {
                            confirmedCategory = list.firstOrNull()
                        }
                        selectedCategory = list.firstOrNull()
                        if (this@CategoryPopupWindow::categoryAdapter.isInitialized) {
                            categoryAdapter.setSelectedId(selectedCategory?.id ?: "")
                            categoryAdapter.setMaxValue(selectedCategory?.score ?: 0f)
                            categoryAdapter.setShowTranslation(translationEnabled)
                            categoryAdapter.replaceItems(list)
                            // Chains the product-type load for the first category, so one initial
                            // call fills both panes.
                            if (selectedCategory != null) {
                                rightProgress?.visibility = android.view.View.VISIBLE
                                requestCategories("product-type", marketplaceId, selectedCategory!!.id)
                            }
                        }
                    }
                    // Runs for either type once its list is in place.
                    refreshTranslations()
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    categories.clear()
                }
            })
    }

    /**
     * When the preference is off, nothing is requested and translationText is left as it was.
     */
    private fun refreshTranslations() {

        val showTranslation = BooleanPrefs.getBoolean2(false, "category_analysis_activity")
        if (!showTranslation) return

        val keywordsToTranslate = arrayListOf<String>()
        keywordsToTranslate.addAll(products.map { it.locateText })
        keywordsToTranslate.addAll(categories.map { it.locateText })
        // Drops texts already translated, so only new ones are sent.
        keywordsToTranslate.removeAll(translations.keys)
        // With everything already known, the cached translations are applied directly and no
        // request is made.
        if (keywordsToTranslate.isEmpty()) {
            if (translations.isNotEmpty()) {
                products.forEach { bean -> bean.translationText = translations[bean.locateText] ?: "" }
                categories.forEach { bean -> bean.translationText = translations[bean.locateText] ?: "" }
            }
            refreshAdapters()
            return
        }

        // Keywords are sent for translation in batches of 30
        val batchCount = keywordsToTranslate.size / 30
        val remainder = keywordsToTranslate.size % 30
        for (index in 0 until batchCount) {
            // toList copies the subList, so each request holds its own list rather than a view of
            // keywordsToTranslate.
            requestTranslation(keywordsToTranslate.subList(index * 30, (index + 1) * 30).toList())
        }
        if (remainder > 0) {
            requestTranslation(keywordsToTranslate.subList(batchCount * 30, keywordsToTranslate.size).toList())
        }
    }

    /**
     * Batches are answered independently, and each answer reapplies the whole translations map to
     * both lists.
     */
    private fun requestTranslation(keywords: List<String>) {
        val map = hashMapOf<String, Any>()
        map["marketplaceId"] = marketplaceId
        map["keywords"] = keywords
        map["languageTo"] = UserAccountManager.getCurrentLanguage()
        commonService.getTranslationBatch(map).subscribeOn(Schedulers.io()).observeOn(
            AndroidSchedulers.mainThread()
        ).subscribe(object : BaseObserver<Any?>() {

            @Suppress("UNCHECKED_CAST")
            override fun onSuccess(data: Any?) {
                // Maps each source text to its translation. For a key seen before, the first
                // stored value wins.
                val result = data as HashMap<String, String>
                for ((key, value) in result) {
                    if (!translations.containsKey(key)) {
                        translations[key] = value
                    }
                }
                // Items that have no translation yet get an empty string.
                products.forEach { bean -> bean.translationText = translations[bean.locateText] ?: "" }
                categories.forEach { bean -> bean.translationText = translations[bean.locateText] ?: "" }
                refreshAdapters()
            }
        })
    }

    fun setCallback(callback: SelectionCallback) {
        callBack = callback
    }

    /**
     * Drops the selections and the cache but does not request anything. The next showAt sees the
     * empty cache and reloads for the new id.
     */
    fun setMarketplaceId(marketplaceId: String) {
        this.marketplaceId = marketplaceId
        clearSelection()
    }

    /**
     * When already showing, only refreshView runs. On API level 24 the popup is placed at x 0 just
     * below the anchor, using the anchor's window position plus its height. Other levels use
     * showAsDropDown.
     */
    fun showAt(anchor: android.view.View, showAmazonCategory: Boolean) {
        if (!isShowing) {
            if (Build.VERSION.SDK_INT == 24) {
                val size = IntArray(2)
                anchor.getLocationInWindow(size)
                showAtLocation(anchor, Gravity.NO_GRAVITY, 0, size[1] + anchor.height)
            } else {
                showAsDropDown(anchor, 0, 0)
            }
        }
        refreshView(showAmazonCategory)
    }

    /**
     * onConfirm receives the confirmed pair, or two nulls after clear. onCancel is called when
     * agree is refused because there is no package or a free one.
     */
    interface SelectionCallback {
        fun onConfirm(category: CategoryListBean?, product: CategoryListBean?)

        fun onCancel()
    }
}
