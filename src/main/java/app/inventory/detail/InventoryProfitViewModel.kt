/*
 * Builds the data for an inventory item's daily ordered-quantity chart and looks up the item's
 * inventory record by SKU, publishing both through LiveData. Both loads fetch on the IO scheduler
 * and handle results on the main thread, so the LiveData is set on the UI thread. The chart series
 * is built from a zero-filled window of days, and fetched values are merged into it by month-day
 * label. The same window is published when the request fails.
 */
package app.inventory.detail

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.base.DateRangeViewModel
import com.garrotec.app.R
import com.garrotec.app.base.PageResult
import com.garrotec.app.module.analysis.ad.bean.CommonSkuBody
import com.garrotec.app.module.inventory.ship.ui.InventoryDayProfitBean
import com.garrotec.app.module.notification.inventory.bean.InventoryBean
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.AnalyticsService
import com.garrotec.app.network.api.CommonService
import com.garrotec.app.util.DateUtil as DateUtils2
import com.garrotec.app.widget.graph.LineChart2
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class InventoryProfitViewModel : DateRangeViewModel() {

    /**
     * Must be assigned before loadDayProfit runs, because both the placeholder tips and the
     * fetched tips read strings from it.
     */
    lateinit var context: Context
    private val analyticsApi: AnalyticsService = AuthApiClient.getInstance().createApi(AnalyticsService::class.java)
    private val commonApi = AuthApiClient.getInstance().createApi(CommonService::class.java)
    /**
     * Holds one point per day in the requested window, oldest first; it is replaced as a whole
     * list on each load.
     */
    val dayProfitData = MutableLiveData<ArrayList<LineChart2.ChartPoint>>()
    val inventoryData = MutableLiveData<InventoryBean>()

    /**
     * For days = 3 this yields points for 3, 2 and 1 days ago, in that order. Each has value 0 and
     * a tip showing "-", so gaps in the data still draw as zero.
     */
    private fun createDayItems(days: Int): ArrayList<LineChart2.ChartPoint> {
        return arrayListOf<LineChart2.ChartPoint>().apply {
            for (day in days downTo 1) {
                val date = DateUtils2.getDaysAgoFromShopDate(day)!!.split("-")
                if (date.isEmpty()) continue
                // The label joins the second and third dash-separated parts of the shop date, and
                // fetched rows are matched against it.
                val label = date[1] + "-" + date[2]
                LineChart2.ChartPoint(label, 0f).apply {
                    tipText = String.format(context.getString(R.string.tip_day_quantity), label, "-")
                }.also { add(it) }
            }
        }
    }

    fun loadDayProfit(sku: String, days: Int) {
        val requestBody = CommonSkuBody(sku, days)
        analyticsApi.pullDayProfit(requestBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ArrayList<InventoryDayProfitBean>>() {
                override fun onSuccess(result: ArrayList<InventoryDayProfitBean>) {
                    // A fresh zero-filled window is built for each response, so days missing from
                    // the result stay at zero.
                    val initList = createDayItems(days)

                    result.forEach {
                        val date = it.date.split("-")
                        if (date.isEmpty()) return@forEach
                        val key = date[1] + "-" + date[2]
                        // Rows whose label falls outside the window match nothing and are dropped.
                        // If two rows share a label, the later one overwrites the earlier.
                        initList.forEach { d ->
                            if (d.xLabel == key) {
                                d.setValue(it.quantityOrdered.toFloat())
                                d.tipText = it.getTip(context)
                            }
                        }
                    }
                    dayProfitData.setValue(initList)
                }

                // Publishes the empty window after the base handling, so the chart still shows the
                // full range of days.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    val initList = createDayItems(days)
                    dayProfitData.setValue(initList)
                }
            })
    }

    /**
     * Asks for up to 99 matches on the first page and publishes only an entry whose SKU equals the
     * key exactly. When nothing matches, nothing is published.
     */
    fun findInventoryBySku(searchKey: String) {
        val body = hashMapOf<String, Any>(
            "pageSize" to 99,
            "currentPage" to 1,
            "searchKey" to searchKey
        )
        commonApi.pullAllInventory(body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<PageResult<InventoryBean>>() {
                override fun onSuccess(inventory: PageResult<InventoryBean>) {
                    if (inventory.result.size != 0) {
                        val findData = inventory.result.firstOrNull {
                            it.sku == searchKey
                        }
                        if (findData != null) {
                            inventoryData.setValue(findData!!)
                        }
                    }
                }
            })
    }
}
