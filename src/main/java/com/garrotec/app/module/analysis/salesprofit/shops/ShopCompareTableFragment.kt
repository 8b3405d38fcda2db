/*
 * Shows a fragment that compares sales and profit across shops as a table, with a header list of
 * shops and a body list of metric rows. The host SalesShopsActivity supplies the data: prebuilt
 * compare rows and header entries for the two shop-based modes, and raw per-shop sale maps that
 * buildSellerTable groups by marketplace for the third mode. loadData must run first, because it
 * fills coreItems, currentType and selectedColumns, which every later step reads. Picking a mode
 * in the category sheet, or confirming the column sheet, goes through onCategoryChanged, which
 * rebuilds both adapters. The header adapter reports shop toggles back so the body can refresh the
 * matching row.
 */
package com.garrotec.app.module.analysis.salesprofit.shops

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseBindingFragment
import app.category3.CategoryAdapter
import app.category3.CategoryChangeListener
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutCategoryTypesBinding
import com.garrotec.app.databinding.LayoutMultilShopSettingBinding
import com.garrotec.app.databinding.LayoutShopsCompareTableBinding
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.DeviceUtils as ScreenUtils
import com.garrotec.app.util.settings.SettingProvider
import com.garrotec.app.widget.AdjustableBottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.marketplace2.Marketplace
import java.util.LinkedList

/**
 * Acts as the header's ShopSelectionListener and the category sheet's CategoryChangeListener;
 * every table build casts activity to SalesShopsActivity, so it must be hosted there.
 */
class ShopCompareTableFragment: BaseBindingFragment<LayoutShopsCompareTableBinding>(), ShopSelectionListener, CategoryChangeListener {

    /**
     * Table mode 0, 1 or 2, matching the index in coreItems of the selected label; it is passed to
     * both adapters on each rebuild.
     */
    private var currentMode = 0
    /**
     * The three mode labels in fixed order (shop, seller, third mode); onCategoryChanged compares
     * currentType against these by position, so the order decides which builder runs.
     */
    private lateinit var coreItems: List<String>
    /**
     * Label of the selected mode; set from coreItems[0] in loadData and later from the category
     * adapter's choice.
     */
    private lateinit var currentType: String
    private lateinit var headerAdapter:SellerShopAdapter
    private lateinit var bodyAdapterSeller:ShopCompareAdapter
    /**
     * Metric column indexes (0 to 17) to show, in the same numbering as the when branches in
     * buildSellerTable; the column dialog clears and refills this list rather than replacing it.
     */
    private var selectedColumns = LinkedList<Int>()
    /**
     * Body data for the marketplace mode: the first two compare rows from the activity, then one
     * group per marketplace, each holding 18 CompareSellerShop entries in metric order.
     */
    private val bodyRows = ArrayList<ArrayList<CompareSellerShop>>()
    /**
     * Header data for the marketplace mode: two fixed label entries followed by one entry per
     * marketplace that lists its shops.
     */
    private val sellerShops = ArrayList<CompareSellerShop>()
    private lateinit var categoryDialog: BottomSheetDialog
    private lateinit var categoryTypeAdapter: CategoryAdapter
    private lateinit var dialogView: View
    private lateinit var shopSettingDialog: AdjustableBottomSheetDialog
    private lateinit var columnSettingAdapter: ColumnSettingAdapter

    override fun bindEvents() {
    }

    override fun refreshView() {
    }

    /**
     * Builds the marketplace table from the activity's per-shop sale maps. Each shop is filed into
     * the header entry and body group of its marketplace; when that marketplace has no group yet,
     * one is created. Then both adapters are rebuilt. It returns without changing the view when
     * the activity has no sale maps, has fewer than two compare rows, or has no current account
     * with a shop list.
     */
    private fun buildSellerTable(){
        // Nothing is cleared unless maps exist, so without them the previous table stays on
        // screen.
        if ((activity as SalesShopsActivity).hasShopSaleMaps()){
            val maps = (activity as SalesShopsActivity).shopSaleMaps
            bodyRows.clear()
            sellerShops.clear()
            // The two fixed header entries always lead sellerShops; marketplace entries are added
            // after them.
            sellerShops.add(
                CompareSellerShop().apply {
                    this.sellerName = getString(R.string.shop_domain)
                }
            )
            sellerShops.add(
                CompareSellerShop().apply { this.sellerName = getString(R.string.report_review_all) }
            )
            // Adding compareLists[1] at index 0 and then compareLists[0] at index 0 leaves them in
            // their original order, [0] then [1], ahead of the marketplace groups. The lists go in
            // by reference, so later shops.add calls on a matching group would change the
            // activity's objects.
            if ((activity as SalesShopsActivity).compareLists.size >= 2){
                bodyRows.add(0,(activity as SalesShopsActivity).compareLists[1])
                bodyRows.add(0,(activity as SalesShopsActivity).compareLists[0])

                // The account's shop list is the only source of each shop's marketplace id; if the
                // account or its shop list is null, neither the body nor the header is rebuilt.
                val account = UserAccountManager.findCurrentAccount()
                account?.let {
                    val mStore = it.shops
                    if (mStore != null) {
                        val curCode = (activity as SalesShopsActivity).currencyCode
                        // Maps shop id to marketplace id; if two shops share an id, associate
                        // keeps the last one.
                        val shopMps = mStore.associate { it.id to it.marketplaceId }
                        //每遍历一个店铺 填充数据
                        maps.forEach { entry ->
                             val shopId = entry.key
                             // Per-shop figures; every metric below is read from this object, with
                             // money values in curCode.
                             val profitM  = entry.value
                             // The variable named sellerId holds the marketplace id. A shop
                             // missing from the account gets an empty id, so all such shops end up
                             // together in one group.
                             val sellerId = shopMps[shopId] ?: ""
                             // Set when some header entry already has this marketplace, so a
                             // second entry is not created.
                             var hadSum = false
                             //表头:按站点归类店铺
                             sellerShops.forEach {
                                 // Every matching header entry gets the shop, not just the first;
                                 // header summaries carry 0.0 because the header lists names only.
                                 if (it.sellerId == sellerId){
                                     hadSum = true
                                     it.shops.add(
                                         CompareSellerShop.ShopSummary(
                                            profitM.shopName,
                                             0.0
                                         )
                                     )
                                 }
                             }
                             // The first shop seen for a marketplace creates its header entry,
                             // named through Marketplace.getMarketplaceName and holding that shop.
                             if(!hadSum){
                                 sellerShops.add(
                                     CompareSellerShop().apply {
                                         this.sellerId = sellerId
                                         this.sellerName = Marketplace.getMarketplaceName(
                                            sellerId,
                                             requireContext()
                                         )
                                     }.apply {shops.add(
                                        CompareSellerShop.ShopSummary(
                                            profitM.shopName,
                                            0.0
                                        )
                                     )}
                                 )
                             }
                             //BodyRows
                             var hadData = false
                            // A body group is matched through its first element's sellerId. On a
                            // match, each of its metric entries gets this shop's value by
                            // position. Example: shop A created marketplace X's group, so each
                            // entry holds [A]; when shop B of X arrives, entry 2 (profit) becomes
                            // [A, B].
                            bodyRows.forEach {data ->
                                if (data.size != 0 && data[0].sellerId == sellerId){
                                    // Position inside the group selects the metric; it must follow
                                    // the same order the new-group branch below uses.
                                    var index = 0
                                    data.forEach {
                                        when(index){
                                            0 -> it.shops.add(
                                                CompareSellerShop.ShopSummary(
                                                    profitM.shopName,
                                                    profitM.totalPrincipalValueReal(curCode)
                                                )
                                            )
                                            1 -> it.shops.add(
                                                CompareSellerShop.ShopSummary(
                                                    profitM.shopName,
                                                    profitM.realPrincipalValueReal(curCode)
                                                )
                                            )
                                            2 -> it.shops.add(
                                                CompareSellerShop.ShopSummary(
                                                    profitM.shopName,
                                                    profitM.profitValueReal(curCode)
                                                )
                                            )
                                            // Profit rate keeps the rate as its value and marks
                                            // the summary included, while displayText, baseAmount
                                            // and weightedAmount carry the formatted rate and the
                                            // principal and profit amounts.
                                            3 ->  it.shops.add(
                                                CompareSellerShop.ShopSummary(
                                                    profitM.shopName,
                                                    profitM.profitRateValueFloat()
                                                ).apply {
                                                    this.included = true
                                                    this.displayText =  profitM.profitRateValue()
                                                    this.baseAmount =  profitM.realPrincipalValue(curCode)
                                                    this.weightedAmount =  profitM.profitValueReal(curCode)
                                                }
                                            )
                                            4 -> it.shops.add(
                                                CompareSellerShop.ShopSummary(
                                                    profitM.shopName,
                                                    profitM.inventoryValueReal(curCode)
                                                )
                                            )
                                            // Metrics 5 to 7 are counts and are flagged
                                            // integerOnly; quantity is converted to Double to fit
                                            // the summary's value.
                                            5 -> it.shops.add(
                                                CompareSellerShop.ShopSummary(
                                                    profitM.shopName,
                                                    profitM.totalQuantity
                                                ).apply { this.integerOnly = true }
                                            )
                                            6 -> it.shops.add(
                                                CompareSellerShop.ShopSummary(
                                                    profitM.shopName,
                                                    profitM.quantity.toDouble()
                                                ).apply { this.integerOnly = true }
                                            )
                                            7 -> it.shops.add(
                                                CompareSellerShop.ShopSummary(
                                                    profitM.shopName,
                                                    profitM.orders
                                                ).apply { this.integerOnly = true }
                                            )
                                            8 -> it.shops.add(
                                                CompareSellerShop.ShopSummary(
                                                    profitM.shopName,
                                                    profitM.costValueReal(curCode)
                                                )
                                            )
                                            9 -> it.shops.add(
                                                CompareSellerShop.ShopSummary(
                                                    profitM.shopName,
                                                    profitM.costPurchaseValueReal(curCode)
                                                )
                                            )
                                            10 -> it.shops.add(
                                                CompareSellerShop.ShopSummary(
                                                    profitM.shopName,
                                                    profitM.costLogisticsValueReal(curCode)
                                                )
                                            )
                                            11 -> it.shops.add(
                                                CompareSellerShop.ShopSummary(
                                                    profitM.shopName,
                                                    profitM.costCommissionValueReal(curCode)
                                                )
                                            )
                                            12 -> it.shops.add(
                                                CompareSellerShop.ShopSummary(
                                                    profitM.shopName,
                                                    profitM.promotionValueReal(curCode)
                                                )
                                            )
                                            13 -> it.shops.add(
                                                CompareSellerShop.ShopSummary(
                                                    profitM.shopName,
                                                    profitM.costFbafeeValueReal(curCode)
                                                )
                                            )
                                            14 -> it.shops.add(
                                                CompareSellerShop.ShopSummary(
                                                    profitM.shopName,
                                                    profitM.costCpcValueReal(curCode)
                                                )
                                            )
                                            15 -> it.shops.add(
                                                CompareSellerShop.ShopSummary(
                                                    profitM.shopName,
                                                    profitM.taxValueReal(curCode)
                                                )
                                            )
                                            16 -> it.shops.add(
                                                CompareSellerShop.ShopSummary(
                                                    profitM.shopName,
                                                    profitM.costDefindeValueReal(curCode)
                                                )
                                            )
                                            17 -> it.shops.add(
                                                CompareSellerShop.ShopSummary(
                                                    profitM.shopName,
                                                    profitM.costOtherValueReal(curCode)
                                                )
                                            )
                                        }
                                        // Incremented for every element, so an element past index
                                        // 17 matches no branch and gets nothing.
                                        index++
                                    }
                                    // Set on each matching group, so a marketplace that already
                                    // has a group never gets a second one.
                                    hadData = true
                                }
                            }
                             // First shop of a marketplace: builds a fresh group of 18 metric
                             // entries in the same order as the when branches. Each entry is
                             // tagged with sellerId so later shops of this marketplace match
                             // through data[0].
                             if (!hadData){
                                 val bodies = ArrayList<CompareSellerShop>()
                                 bodies.add(
                                     CompareSellerShop().apply {
                                         this.sellerId = sellerId
                                     }.apply {shops.add(
                                         CompareSellerShop.ShopSummary(
                                             profitM.shopName,
                                             profitM.totalPrincipalValueReal(curCode)
                                         )
                                     )}
                                 )
                                 bodies.add(
                                    CompareSellerShop().apply {
                                        this.sellerId = sellerId
                                    }.apply {shops.add(
                                        CompareSellerShop.ShopSummary(
                                            profitM.shopName,
                                            profitM.realPrincipalValueReal(curCode)
                                        )
                                    )}
                                 )
                                 bodies.add(
                                    CompareSellerShop().apply {
                                        this.sellerId = sellerId
                                    }.apply {shops.add(
                                        CompareSellerShop.ShopSummary(
                                            profitM.shopName,
                                            profitM.profitValueReal(curCode)
                                        )
                                    )}
                                 )
                                 // Same profit-rate handling as metric 3 above, so a rate entry
                                 // carries the same extra fields whether it started a group or was
                                 // appended.
                                 bodies.add(
                                    CompareSellerShop().apply {
                                        this.sellerId = sellerId
                                    }.apply {shops.add(
                                        CompareSellerShop.ShopSummary(
                                            profitM.shopName,
                                            profitM.profitRateValueFloat()
                                        ).apply {
                                            this.included = true
                                            this.displayText =  profitM.profitRateValue()
                                            this.baseAmount =  profitM.realPrincipalValue(curCode)
                                            this.weightedAmount =  profitM.profitValueReal(curCode)
                                        }
                                    )}
                                 )
                                 bodies.add(
                                    CompareSellerShop().apply {
                                        this.sellerId = sellerId
                                    }.apply {shops.add(
                                        CompareSellerShop.ShopSummary(
                                            profitM.shopName,
                                            profitM.inventoryValueReal(curCode)
                                        )
                                    )}
                                 )
                                 bodies.add(
                                    CompareSellerShop().apply {
                                        this.sellerId = sellerId
                                    }.apply {shops.add(
                                        CompareSellerShop.ShopSummary(
                                            profitM.shopName,
                                            profitM.totalQuantity
                                        ).apply { this.integerOnly = true }
                                    )}
                                 )
                                 bodies.add(
                                    CompareSellerShop().apply {
                                        this.sellerId = sellerId
                                    }.apply {shops.add(
                                        CompareSellerShop.ShopSummary(
                                            profitM.shopName,
                                            profitM.quantity.toDouble()
                                        ).apply { this.integerOnly = true }
                                    )}
                                 )
                                 bodies.add(
                                    CompareSellerShop().apply {
                                        this.sellerId = sellerId
                                    }.apply {shops.add(
                                        CompareSellerShop.ShopSummary(
                                            profitM.shopName,
                                            profitM.orders
                                        ).apply { this.integerOnly = true }
                                    )}
                                 )
                                 bodies.add(
                                    CompareSellerShop().apply {
                                        this.sellerId = sellerId
                                    }.apply {shops.add(
                                        CompareSellerShop.ShopSummary(
                                            profitM.shopName,
                                            profitM.costValueReal(curCode)
                                        )
                                    )}
                                 )
                                 bodies.add(
                                    CompareSellerShop().apply {
                                        this.sellerId = sellerId
                                    }.apply {shops.add(
                                        CompareSellerShop.ShopSummary(
                                            profitM.shopName,
                                            profitM.costPurchaseValueReal(curCode)
                                        )
                                    )}
                                 )
                                 bodies.add(
                                    CompareSellerShop().apply {
                                        this.sellerId = sellerId
                                    }.apply {shops.add(
                                        CompareSellerShop.ShopSummary(
                                            profitM.shopName,
                                            profitM.costLogisticsValueReal(curCode)
                                        )
                                    )}
                                 )
                                 bodies.add(
                                    CompareSellerShop().apply {
                                        this.sellerId = sellerId
                                    }.apply {shops.add(
                                        CompareSellerShop.ShopSummary(
                                            profitM.shopName,
                                            profitM.costCommissionValueReal(curCode)
                                        )
                                    )}
                                 )
                                 bodies.add(
                                    CompareSellerShop().apply {
                                        this.sellerId = sellerId
                                    }.apply {shops.add(
                                        CompareSellerShop.ShopSummary(
                                            profitM.shopName,
                                            profitM.promotionValueReal(curCode)
                                        )
                                    )}
                                 )
                                 bodies.add(
                                    CompareSellerShop().apply {
                                        this.sellerId = sellerId
                                    }.apply {shops.add(
                                        CompareSellerShop.ShopSummary(
                                            profitM.shopName,
                                            profitM.costFbafeeValueReal(curCode)
                                        )
                                    )}
                                 )
                                 bodies.add(
                                    CompareSellerShop().apply {
                                        this.sellerId = sellerId
                                    }.apply {shops.add(
                                        CompareSellerShop.ShopSummary(
                                            profitM.shopName,
                                            profitM.costCpcValueReal(curCode)
                                        )
                                    )}
                                 )
                                 bodies.add(
                                    CompareSellerShop().apply {
                                        this.sellerId = sellerId
                                    }.apply {shops.add(
                                        CompareSellerShop.ShopSummary(
                                            profitM.shopName,
                                            profitM.taxValueReal(curCode)
                                        )
                                    )}
                                 )
                                 bodies.add(
                                    CompareSellerShop().apply {
                                        this.sellerId = sellerId
                                    }.apply {shops.add(
                                        CompareSellerShop.ShopSummary(
                                            profitM.shopName,
                                            profitM.costDefindeValueReal(curCode)
                                        )
                                    )}
                                 )
                                 bodies.add(
                                    CompareSellerShop().apply {
                                            this.sellerId = sellerId
                                    }.apply {shops.add(
                                        CompareSellerShop.ShopSummary(
                                            profitM.shopName,
                                            profitM.costOtherValueReal(curCode)
                                        )
                                    )}
                                 )
                                 // New groups go after the two compare rows and any earlier
                                 // groups, in the order maps iterates.
                                 bodyRows.add(bodies)
                             }
                        }
                        // New adapters are created on every build, replacing the ones from any
                        // previous mode, and body and header are bound from the same pass.
                        bodyAdapterSeller = ShopCompareAdapter(requireContext())
                        binding.body.setAdapter(bodyAdapterSeller)
                        binding.body.setLayoutManager(LinearLayoutManager(context))
                        // The body gets the grouped rows together with the current column
                        // selection and mode.
                        bodyAdapterSeller.updateData(
                            bodyRows,
                            selectedColumns,
                            currentMode
                        )
                        // The header gets this fragment as listener, so its shop toggles reach
                        // onShopChanged.
                        headerAdapter = SellerShopAdapter(requireContext(), this)
                        binding.header.setAdapter(headerAdapter)
                        binding.header.setLayoutManager(LinearLayoutManager(context))
                        headerAdapter.updateData(sellerShops, currentMode)
                    }
                }
            }
        }
    }

    /**
     * Forwards a header toggle to the body row at the same position, with checked as the payload;
     * this relies on header and body rows sharing positions.
     */
    override fun onShopChanged(position: Int, checked: Boolean) {
        bodyAdapterSeller.notifyItemChanged(position, checked)
    }

    /**
     * Applies the selected mode. It closes the category sheet if one exists, takes the label from
     * its adapter, and rebuilds the table. It also runs after column settings are confirmed, so
     * the current mode is rebuilt with the new columns.
     */
    override fun onCategoryChanged() {
        if (this::categoryDialog.isInitialized){
            categoryDialog.dismiss()
        }
        // The adapter exists only after the category sheet has been opened once; before that,
        // currentType keeps the value from loadData.
        if (this::categoryTypeAdapter.isInitialized){
            currentType = categoryTypeAdapter.currentCategory
        }
        // currentType is first set in loadData, right after coreItems, so by this point the label
        // comparisons below have coreItems to read.
        if (this::currentType.isInitialized) {
            binding.tableMode.text = currentType
            // Labels 0 and 1 both use the activity's prebuilt rows and differ only by currentMode;
            // label 2 builds the marketplace grouping here. A label matching none of the three
            // leaves the mode and the table unchanged.
            if(currentType == coreItems[0]){
                currentMode = 0
                buildShopTable()
            }else if(currentType == coreItems[1]){
                currentMode = 1
                buildShopTable()
            }else if(currentType == coreItems[2]){
                currentMode = 2
                buildSellerTable()
            }
        }
    }

    /**
     * Sets up state and listeners but builds no table; a table appears once onCategoryChanged
     * runs.
     */
    override fun loadData() {
        coreItems = listOf(
            getString(R.string.table_mode_shop),
            getString(R.string.table_mode_seller),
            getString(R.string.table_mode_reasion)
        )
        // Starts in the first mode, matching currentMode's initial 0.
        currentType = coreItems[0]
        // Pull-to-refresh only ends the spinner at once; nothing is reloaded.
        binding.loading.setOnRefreshListener { binding.loading.isRefreshing = false }
        // Loads the saved column choice under the same key the column dialog saves to.
        selectedColumns = SettingProvider.getSettingShowItems("_setting_multil_item")
        // With no saved choice, all 18 metric columns, 0 through 17, are shown in metric order.
        if (selectedColumns.size == 0){
            selectedColumns.add(0)
            selectedColumns.add(1)
            selectedColumns.add(2)
            selectedColumns.add(3)
            selectedColumns.add(4)
            selectedColumns.add(5)
            selectedColumns.add(6)
            selectedColumns.add(7)
            selectedColumns.add(8)
            selectedColumns.add(9)
            selectedColumns.add(10)
            selectedColumns.add(11)
            selectedColumns.add(12)
            selectedColumns.add(13)
            selectedColumns.add(14)
            selectedColumns.add(15)
            selectedColumns.add(16)
            selectedColumns.add(17)
        }
        binding.setColumn.setOnClickListener { showColumnSettingDialog() }
        binding.header.setNestedScrollingEnabled(false)
        // Creates an empty body adapter up front, so onShopChanged has an initialized adapter
        // before any table is built.
        bodyAdapterSeller = ShopCompareAdapter(requireContext())
        binding.body.setAdapter(bodyAdapterSeller)
        binding.body.setLayoutManager(LinearLayoutManager(context))
        binding.body.setNestedScrollingEnabled(false)
        binding.tableMode.setOnClickListener { showCategoryDialog() }
    }
    /**
     * Builds the mode sheet once and reuses it. On every call it reloads the three labels with the
     * current one selected, then shows the sheet.
     */
    private fun showCategoryDialog() {
        if (!this::categoryDialog.isInitialized) {
            categoryDialog = BottomSheetDialog(requireContext())
            dialogView = View.inflate(requireContext(), R.layout.layout_category_types,null)
            val errBinding = LayoutCategoryTypesBinding.bind(dialogView)

            // This heading is overwritten further down by shop_show_type, which is the text that
            // appears.
            errBinding.categoryHead.setText(getString(R.string.symbol))
            categoryTypeAdapter = CategoryAdapter(requireContext())
            // Registering this fragment means a pick in the list calls onCategoryChanged, which
            // closes the sheet and rebuilds the table.
            categoryTypeAdapter.setListener(this)
            errBinding.categoryClose.setOnClickListener { categoryDialog.dismiss() }
            errBinding.categoryTypes.setLayoutManager(LinearLayoutManager(requireContext()))
            errBinding.categoryTypes.setAdapter(categoryTypeAdapter)
            categoryDialog.setContentView(dialogView)
            // After setContentView the inflated view sits inside the sheet container, whose
            // BottomSheetBehavior controls how far the sheet first opens (420dp here).
            val mDialogView = dialogView.parent as View
            val mBehavior = BottomSheetBehavior.from(mDialogView)
            mBehavior.peekHeight = ScreenUtils.dp2pxFloat(420).toInt()
            // Touching outside does not close the sheet; the close button or a pick is needed.
            categoryDialog.setCanceledOnTouchOutside(false)
            errBinding.categoryHead.text = getString(R.string.shop_show_type)
        }
        // toMutableList builds a new ArrayList, which makes the cast hold and gives the adapter a
        // copy, so coreItems itself is never modified.
        val categories = coreItems.toMutableList() as ArrayList<String>
        categoryTypeAdapter.updateCategories(
            categories,
            currentType
        )
        categoryDialog.show()
    }

    /**
     * 列配置
     */
    private fun showColumnSettingDialog() {
        // The column sheet is built once and reused; the listeners below close over this single
        // instance.
        if (!this::shopSettingDialog.isInitialized) {
            shopSettingDialog = AdjustableBottomSheetDialog(requireContext())
            val view = View.inflate(requireContext(), R.layout.layout_multil_shop_setting, null)
            val mBinding = LayoutMultilShopSettingBinding.bind(view)
            shopSettingDialog.setContentView(view)
            shopSettingDialog.setPeekHeight(ScreenUtils.dp2pxFloat(450).toInt())

            // Cancel just closes the sheet; selectedColumns and the saved setting stay as they
            // were.
            mBinding.actionCancel.setOnClickListener {
                if (shopSettingDialog.isShowing) {
                    shopSettingDialog.dismiss()
                }
            }
            // Confirm copies the adapter's picks into selectedColumns in place, saves them under
            // the shared key and logs the click. It then closes the sheet and rebuilds the current
            // mode so the table shows the new columns.
            mBinding.actionConfirm.setOnClickListener {
                if (shopSettingDialog.isShowing) {
                    // The adapter is assigned further down in this same setup block, so by the
                    // time the sheet is tapped it is always initialized.
                    if (this::columnSettingAdapter.isInitialized) {
                        selectedColumns.clear()
                        selectedColumns.addAll(columnSettingAdapter.selectedIndexes)
                        SettingProvider.saveShowItems(selectedColumns, "_setting_multil_item")
                        Ama4sellerUtils.logItemClick("店铺销售对比","36002",
                            "销售对比_设置_保存")
                    }
                    shopSettingDialog.dismiss()
                    // Runs even when no adapter existed, so confirm always redraws the current
                    // table.
                    onCategoryChanged()
                }
            }
            columnSettingAdapter = ColumnSettingAdapter(requireContext(),0)
            // The metric options are shown three per row.
            mBinding.showItems.setLayoutManager(GridLayoutManager(context, 3))
            mBinding.showItems.setAdapter(columnSettingAdapter)
        }
        // Each time the sheet opens, it receives the current selection.
        columnSettingAdapter.columns = selectedColumns
        shopSettingDialog.show()
    }

    /**
     * Builds the table for modes 0 and 1 from the activity's ready-made compareLists and
     * sellerShops, so no grouping is done here. Both adapters are replaced, and currentMode tells
     * them which layout to use.
     */
    private fun buildShopTable(){
        bodyAdapterSeller = ShopCompareAdapter(requireContext())
        binding.body.setAdapter(bodyAdapterSeller)
        binding.body.setLayoutManager(LinearLayoutManager(context))
        bodyAdapterSeller.updateData(
            (activity as SalesShopsActivity).compareLists,
            selectedColumns,
            currentMode
        )
        headerAdapter = SellerShopAdapter(requireContext(), this)
        binding.header.setAdapter(headerAdapter)
        binding.header.setLayoutManager(LinearLayoutManager(context))
        headerAdapter.updateData((activity as SalesShopsActivity).sellerShops, currentMode)
    }
}
