/*
 * Builds a shop comparison screen with two views, both fed by data held in the hosting
 * SalesShopsActivity. One is a multi-line chart of per-day values for up to three groups; the
 * other is a tree map plus a seller list built from per-shop totals. Each view has its own metric
 * label, its own bottom-sheet picker made on first use and its own adapter, and both adapters
 * report back to this fragment as their CategoryChangeListener. Tapping a label sets currentMode,
 * and refresh() then runs loadTreeMapData or loadChartData for that mode. The metric is chosen by
 * matching the selected label text against the lists built in loadData, so loadData must run
 * before any load method or label tap.
 */
package com.garrotec.app.module.analysis.salesprofit.shops

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseBindingFragment
import app.category3.CategoryAdapter
import app.category3.CategoryChangeListener
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutCategoryTypesBinding
import com.garrotec.app.databinding.LayoutShopsCompareBinding
import com.garrotec.app.module.analysis.salesprofit.shops.select.ShopSelectBean
import com.garrotec.app.util.DeviceUtils
import com.garrotec.app.util.FilterRadioLabels
import com.garrotec.app.widget.graph.MultiLineChart
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class AppSettings : BaseBindingFragment<LayoutShopsCompareBinding>() ,CategoryChangeListener {

    //分类布局
    private lateinit var dialog: BottomSheetDialog
    private lateinit var dialogView: View
    //分类布局
    private lateinit var treeDialog: BottomSheetDialog
    private lateinit var treeDialogView: View

    /**
     * Mode values stored in currentMode; refresh() compares against them to choose which view to
     * reload.
     */
    private val treeMode = 0
    private val compareMode = 1

    private lateinit var mCategoryTypeAdapter: CategoryAdapter
    private lateinit var mTreeCategoryTypeAdapter: CategoryAdapter
    private lateinit var mSellerAdapter: CompareSellerAdapter
    private lateinit var currentType: String
    private lateinit var treeCurrentType: String
    /**
     * Starts in tree mode, so a refresh before any label tap reloads the tree map.
     */
    private var currentMode = treeMode
    /**
     * Updated from the activity's getCurrencyCode() before each load and passed to every bean
     * value method that takes it.
     */
    private var dateRange = ""
    /**
     * Chart metric labels. A label's position in this list picks the field read from each day bean
     * in loadChartData, so reordering it changes what is plotted.
     */
    private lateinit var coreItems: MutableList<String>
    /**
     * Tree map metric labels. The first seven match coreItems; the eighth reads an inventory value
     * where the chart list has a profit rate.
     */
    private lateinit var treeCoreItem: MutableList<String>
    //图表店铺
    private var chartShopNames = ArrayList<String>()

    override fun loadData() {
        // Stops work once the fragment is detached, where requireActivity and getString would
        // throw.
        if (!isAdded) return
        dateRange = (requireActivity() as SalesShopsActivity).getCurrencyCode()
        coreItems = mutableListOf(getString(R.string.report_sales)
                , getString(R.string.rank_detail_salesvolume_line_title)
                , getString(R.string.ad_sku_order1)
                , getString(R.string.report_cost_all_title)
                , getString(R.string._SALES_ANALYSIS_PROFIT)
                , getString(R.string.report_sales_real)
                , getString(R.string._COMMON_TH_NET_SALES_COUNT)
                , getString(R.string.profit_rank_rate)
            )
        treeCoreItem = mutableListOf(getString(R.string.report_sales)
                    , getString(R.string.rank_detail_salesvolume_line_title)
                    , getString(R.string.ad_sku_order1)
                    , getString(R.string.report_cost_all_title)
                    , getString(R.string._SALES_ANALYSIS_PROFIT)
                    , getString(R.string.report_sales_real)
                    , getString(R.string._COMMON_TH_NET_SALES_COUNT)
                    , FilterRadioLabels.getLocalizedString(R.string._FBA_INVENTORY_LABEL_STOCK_INVENTORY)
        )
        // Both views start on their first metric, so the labels and the when branches agree until
        // the user picks another.
        currentType = coreItems[0]
        treeCurrentType = treeCoreItem[0]
        binding.shopCompareType.text = currentType
        binding.shopCompareTreeType.text = treeCurrentType
        // Pulling to refresh only clears the spinner; it starts no reload.
        binding.loading.setOnRefreshListener { binding.loading.isRefreshing=false }

        binding.shopCompareType.setOnClickListener {
            if (!isAdded) return@setOnClickListener
            // The mode switches before the data check, so even when no shop data exists and no
            // sheet opens, the next refresh() reloads the chart.
            currentMode = compareMode
            if (!(activity as SalesShopsActivity).hasShopSaleMaps()) {
                return@setOnClickListener
            }
            // The sheet, its view and its adapter are built once and reused; later taps only
            // refill the list and show it.
            if (!this::dialog.isInitialized) {
                dialog = BottomSheetDialog(requireContext())
                dialogView = View.inflate(requireContext(), R.layout.layout_category_types, null)
                val binding1 = LayoutCategoryTypesBinding.bind(dialogView)
                binding1.categoryHead.text = getString(R.string.change_filter)
                mCategoryTypeAdapter = CategoryAdapter(requireContext())
                mCategoryTypeAdapter.setListener(this)
                binding1.categoryClose.setOnClickListener { dialog.dismiss() }
                binding1.categoryTypes.layoutManager = LinearLayoutManager(requireContext())
                binding1.categoryTypes.adapter = mCategoryTypeAdapter
                dialog.setContentView(dialogView)
                // The behavior is read from the container that setContentView put dialogView into,
                // so this must come after setContentView.
                val dialogBehavior = BottomSheetBehavior.from(dialogView.parent as View)
                // Peek height is 420 dp converted to pixels.
                dialogBehavior.peekHeight = DeviceUtils.dp2pxFloat(420).toInt()
                // Touching outside does not close the sheet; the close button does.
                dialog.setCanceledOnTouchOutside(false)
            }
            // Passes a copy of the labels along with the current one so the adapter can mark the
            // selection.
            mCategoryTypeAdapter.updateCategories(coreItems.toMutableList() as ArrayList<String>, currentType)
            dialog.show()
        }

        binding.shopCompareTreeType.setOnClickListener {
            if (!isAdded) return@setOnClickListener
            // As with the chart label, the mode is set even when the check below returns early.
            currentMode = treeMode
            if (!(activity as SalesShopsActivity).hasShopSaleMaps()) {
                return@setOnClickListener
            }
            if (!this::treeDialog.isInitialized) {
                treeDialog= BottomSheetDialog(requireContext())
                treeDialogView = View.inflate(requireContext(), R.layout.layout_category_types, null)
                val binding1 = LayoutCategoryTypesBinding.bind(treeDialogView)
                binding1.categoryHead.text = getString(R.string.change_filter)
                mTreeCategoryTypeAdapter = CategoryAdapter(requireContext())
                mTreeCategoryTypeAdapter.setListener(this)
                binding1.categoryClose.setOnClickListener { treeDialog.dismiss() }
                binding1.categoryTypes.layoutManager = LinearLayoutManager(requireContext())
                binding1.categoryTypes.adapter = mTreeCategoryTypeAdapter
                treeDialog.setContentView(treeDialogView)
                val dialogBehavior = BottomSheetBehavior.from(treeDialogView.parent as View)
                dialogBehavior.peekHeight = DeviceUtils.dp2pxFloat(420).toInt()
                treeDialog.setCanceledOnTouchOutside(false)
            }
            mTreeCategoryTypeAdapter.updateCategories(treeCoreItem.toMutableList() as ArrayList<String>, treeCurrentType)
            treeDialog.show()
        }
    }

    fun loadChartData() {
        if (!isAdded) return
        // Closes the chart sheet if it is still open, then takes the adapter's selection as the
        // metric; before the adapter exists the metric keeps its previous value.
        if (this::dialog.isInitialized && dialog.isShowing) dialog.dismiss()
        if (this::mCategoryTypeAdapter.isInitialized) currentType = mCategoryTypeAdapter.getCurrentCategory()
        binding.shopCompareType.text = currentType

        val activity = activity as SalesShopsActivity
        dateRange = activity.getCurrencyCode()

        // Without a day map nothing is drawn, but the spinner is still hidden below.
        if (activity.hasOriginDayMap()) {
            val shopDaysMaps = activity.getOriginDayMap()
            val dateLabels = ArrayList<ArrayList<MultiLineChart.ChartPoint>>()
            chartShopNames.clear()

            // Counts groups already turned into lines.
            var index = 0
            for ((_, value) in shopDaysMaps) {
                //index不再递增，只取前三组数据
                if (index == 3) {
                    // Once three lines are built, every remaining entry is skipped, so only the
                    // first three groups in the map's iteration order are drawn.
                    continue
                }

                val chartPoints = ArrayList<MultiLineChart.ChartPoint>()
                // Points are built in the order of the full day keys, so the year is kept in the
                // order.
                for ((key1, value1) in value.toSortedMap()) {
                    // Each day of a group repeats its shop name, but the name is added only once;
                    // three groups of different shops give three names in group order.
                    if (!chartShopNames.contains(value1.getShopName())) {
                        chartShopNames.add(value1.getShopName())
                    }
                    //根据当前类型判断相应的值数据
                    val currentValue = when(currentType) {
                        coreItems[0] -> value1.totalPrincipalValueReal(dateRange)
                        coreItems[1] -> value1.totalQuantity.toDouble()
                        coreItems[2] -> value1.orders.toDouble()
                        coreItems[3] -> value1.costValueReal(dateRange)
                        coreItems[4] -> value1.profitValueReal(dateRange)
                        coreItems[5] -> value1.realPrincipalValue(dateRange)
                        coreItems[6] -> value1.quantity.toDouble()
                        coreItems[7] -> value1.profitRateValueFloat().toDouble()
                        else -> value1.totalPrincipalValueReal(dateRange)
                    }
                    // Splits the day key on dashes and drops trailing empty pieces. The key needs
                    // at least three pieces, and the label joins the second and third, so pieces
                    // "Y", "03", "15" give "03-15".
                    val datas = key1.split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    val xLabel = datas[1] + "-" + datas[2]
                    // Values are converted to Float for the chart.
                    chartPoints.add(MultiLineChart.ChartPoint(xLabel, currentValue.toFloat()))
                }
                dateLabels.add(chartPoints)
                index++
            }

            // Lines and names go to the chart in the same group order.
            binding.chart.initChart(dateLabels, chartShopNames)
        }
        hideLoading()
    }

    fun loadTreeMapData() {
        if (!isAdded) return
        dateRange = (activity as SalesShopsActivity).getCurrencyCode()

        // Like the chart path, the tree sheet is closed and its adapter's pick becomes
        // treeCurrentType.
        if (this::treeDialog.isInitialized && treeDialog.isShowing) treeDialog.dismiss()
        if (this::mTreeCategoryTypeAdapter.isInitialized) treeCurrentType = mTreeCategoryTypeAdapter.getCurrentCategory()
        binding.shopCompareTreeType.text = treeCurrentType

        val activity = activity as SalesShopsActivity
        if (activity.hasShopSaleMaps()) {
            //设置数据的值
            val shopSaleMaps = activity.getShopSaleMaps()
            // For each shop-id key, finds the shop beans with that id and stores the metric value
            // on them; beans with no matching key keep whatever value they held before.
            for ((key, value) in shopSaleMaps) {
                for (shopBean in (activity as SalesShopsActivity).getShopBeans()) {
                    if (key == shopBean.getShopId()) {
                        //根据id筛选然后判断当前已选items则进行数值赋值
                         val valueReal = when(treeCurrentType){
                            treeCoreItem[0] -> value.totalPrincipalValueReal(dateRange)
                            treeCoreItem[1] -> value.totalQuantity.toDouble()
                            treeCoreItem[2] -> value.orders.toDouble()
                            treeCoreItem[3] -> value.costValueReal(dateRange)
                            treeCoreItem[4] -> value.profitValueReal(dateRange)
                            treeCoreItem[5] -> value.realPrincipalValue(dateRange)
                            treeCoreItem[6] -> value.quantity.toDouble()
                            treeCoreItem[7] -> value.inventoryValueReal(dateRange)
                            else -> value.totalPrincipalValueReal(dateRange)
                        }
                        shopBean.setValue(valueReal)
                    }
                }
            }
            //排除掉不显示的数据
            val allBeans = activity.getShopBeans()
            //判断value值不为0的
            val targetShopBeans = allBeans.filterNotTo(ArrayList()) { it.getValue()==0.0 }

            val sellerCompareLists  = ArrayList<ArrayList<CompareSellerShop>>()
            // The outer list is a new ArrayList, so the removals and sort below change only this
            // copy; the inner lists are shared with the activity.
            sellerCompareLists.addAll((activity).getCompareLists())
            // With two or more lists the first two are dropped, so five lists leave three; a
            // single list is kept as is.
            if (sellerCompareLists.size > 1) {
                //先移除第一个
                sellerCompareLists.removeAt(0)
                //再移除第一个
                sellerCompareLists.removeAt(0)
            }

            //根据当前类型进行排序
            when(treeCurrentType) {
                // Each metric sorts by the seller total at its own column: 0, 5, 7, 8, 2, 1, 6 and
                // 4 for the eight labels in order. Every inner list needs an entry at the column
                // used.
                treeCoreItem[0] -> {
                    if(sellerCompareLists.size> 1) {
                        // compareValues(o2, o1) reverses the natural order, so the largest comes
                        // first; totals 10, 30, 20 sort to 30, 20, 10.
                        sellerCompareLists.sortWith(Comparator { o1, o2 ->  compareValues(o2[0].getSellerTotalValue(), o1[0].getSellerTotalValue()) })
                    }
                }
                treeCoreItem[1] -> {
                    if(sellerCompareLists.size> 1) {
                        sellerCompareLists.sortWith(Comparator { o1, o2 -> compareValues(o2[5].getSellerTotalValue(), o1[5].getSellerTotalValue()) })
                    }
                }
                treeCoreItem[2] -> {
                    if(sellerCompareLists.size> 1) {
                        sellerCompareLists.sortWith(Comparator { o1, o2 -> compareValues(o2[7].getSellerTotalValue(), o1[7].getSellerTotalValue()) })
                    }
                }
                treeCoreItem[3] -> {
                    if(sellerCompareLists.size> 1) {
                        sellerCompareLists.sortWith(Comparator { o1, o2 -> compareValues(o2[8].getSellerTotalValue(), o1[8].getSellerTotalValue()) })
                    }
                }
                treeCoreItem[4] -> {
                    if(sellerCompareLists.size> 1) {
                        sellerCompareLists.sortWith(Comparator { o1, o2 -> compareValues(o2[2].getSellerTotalValue(), o1[2].getSellerTotalValue()) })
                    }
                }
                treeCoreItem[5] -> {
                    if(sellerCompareLists.size> 1) {
                        sellerCompareLists.sortWith(Comparator { o1, o2 -> compareValues(o2[1].getSellerTotalValue(), o1[1].getSellerTotalValue()) })
                    }
                }
                treeCoreItem[6] -> {
                    if(sellerCompareLists.size> 1) {
                        sellerCompareLists.sortWith(Comparator { o1, o2 ->  compareValues(o2[6].getSellerTotalValue(), o1[6].getSellerTotalValue()) })
                    }
                }
                treeCoreItem[7] -> {
                    if(sellerCompareLists.size> 1) {
                        sellerCompareLists.sortWith(Comparator { o1, o2 -> compareValues(o2[4].getSellerTotalValue(), o1[4].getSellerTotalValue()) })
                    }
                }
            }

            // Walks the seller lists in sorted order and adds every nonzero bean with that list's
            // seller id, so the tree map follows the sort and a seller with several shops adds
            // several beans.
            val currentShowListCompare = ArrayList<ShopSelectBean>()
            sellerCompareLists.forEach { data ->
                //当前展示的店铺数据应该是在当前加载出来的数据进行集合排序设置
                targetShopBeans.forEachIndexed { index, shop ->
                    if(data[0].getSellerId() == shop.getSellerId()) {
                        currentShowListCompare.add(targetShopBeans[index])
                    }
                }
            }
            // Seller ids of the shown beans; it may hold repeats, which contains() ignores.
            val currentShowIdList = arrayListOf<String>()
            currentShowListCompare.forEach{
                currentShowIdList.add(it.getSellerId())
            }
            // The view work runs 300 ms later on the main thread; the isAdded check skips it if
            // the fragment was detached in the meantime.
            Handler(Looper.getMainLooper()).postDelayed({
                if (!isAdded) {
                    return@postDelayed
                }
                binding.treemap.initTreeMap(false, currentShowListCompare)

                // Entries for sellers shown in the tree map are kept apart from the rest, using
                // the same column per metric as the sort above.
                val treeCurrentValues = arrayListOf<CompareSellerShop>()
                val treeComparesOthers = arrayListOf<CompareSellerShop>()
                when(treeCurrentType){
                    treeCoreItem[0] -> {
                        sellerCompareLists.forEach { data ->
                            if(currentShowIdList.contains(data[0].getSellerId())){
                                treeCurrentValues.add(data[0])
                            } else{
                                treeComparesOthers.add(data[0])
                            }
                        }
                    }
                    treeCoreItem[1] -> {
                        sellerCompareLists.forEach { data ->
                            if(currentShowIdList.contains(data[0].getSellerId())){
                                treeCurrentValues.add(data[5])
                            } else{
                                treeComparesOthers.add(data[5])
                            }
                        }
                    }
                    treeCoreItem[2] -> {
                        sellerCompareLists.forEach { data ->
                            if(currentShowIdList.contains(data[0].getSellerId())){
                                treeCurrentValues.add(data[7])
                            } else{
                                treeComparesOthers.add(data[7])
                            }
                        }
                    }
                    treeCoreItem[3] -> {
                        sellerCompareLists.forEach { data ->
                            if(currentShowIdList.contains(data[0].getSellerId())){
                                treeCurrentValues.add(data[8])
                            } else{
                                treeComparesOthers.add(data[8])
                            }
                        }
                    }
                    treeCoreItem[4] -> {
                        sellerCompareLists.forEach { data ->
                            if(currentShowIdList.contains(data[0].getSellerId())){
                                treeCurrentValues.add(data[2])
                            } else{
                                treeComparesOthers.add(data[2])
                            }
                        }
                    }
                    treeCoreItem[5] -> {
                        sellerCompareLists.forEach { data ->
                            if(currentShowIdList.contains(data[0].getSellerId())){
                                treeCurrentValues.add(data[1])
                            } else{
                                treeComparesOthers.add(data[1])
                            }
                        }
                    }
                    treeCoreItem[6] -> {
                        sellerCompareLists.forEach { data ->
                            if(currentShowIdList.contains(data[0].getSellerId())){
                                treeCurrentValues.add(data[6])
                            } else{
                                treeComparesOthers.add(data[6])
                            }
                        }
                    }
                    treeCoreItem[7] -> {
                        sellerCompareLists.forEach { data ->
                            if(currentShowIdList.contains(data[0].getSellerId())){
                                treeCurrentValues.add(data[4])
                            } else{
                                treeComparesOthers.add(data[4])
                            }
                        }
                    }
                }

                binding.treemapValue.layoutManager = GridLayoutManager(requireContext(), 2)
                // Shown sellers come first, then the others, each group in sorted order.
                treeCurrentValues.addAll(treeComparesOthers)
                // A new adapter is made on every load and replaces the previous one.
                mSellerAdapter = CompareSellerAdapter(requireContext(), treeCurrentValues)
                binding.treemapValue.adapter = mSellerAdapter
                // The refresh spinner is cleared here once the tree map is built.
                hideLoading()
            }, 300)
        }
    }

    override fun bindEvents() {

    }

    override fun refresh() {
        // Only one branch runs, since currentMode holds one of the two values.
        if (currentMode == treeMode) {
            loadTreeMapData()
        }
        if (currentMode == compareMode) {
            loadChartData()
        }
    }

    /**
     * Only turns the spinner on; it loads nothing.
     */
    override fun refreshView() {
        if (!isAdded) {
            return
        }
        binding.loading.isRefreshing = true
    }

    /**
     * Called at the end of loadChartData and inside the delayed tree map work, so in tree mode the
     * spinner stays on until the tree map is built.
     */
    fun hideLoading() {
        if (!isAdded) {
            return
        }
        binding.loading.isRefreshing = false
    }
}
