/*
 * Turns the ad-performance lists stored in a host's date map into a table. headerData gets the
 * column titles. bodyData gets one bean of row heads followed by one bean per metric column.
 * Values are first built per row (each campaign type, optionally with SP sub-rows), then
 * transposed so each bean holds one metric across all rows. The fragment clears its adapters and
 * calls loadTableData, and its observers push both lists back into the adapters. The whole build
 * runs synchronously on the caller's thread.
 */
package ad.performance2

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.base.DateRangeViewModel
import com.garrotec.app.R
import com.garrotec.app.module.overview.CellData
import com.garrotec.app.module.overview.MultiAdCellBean
import com.garrotec.app.module.overview.rank.MultiAdOverViewRankBean
import com.garrotec.app.util.FilterRadioLabels
import app.marketplace2.Marketplace

class AdPerformanceViewModel : DateRangeViewModel() {

  /**
   * Observed by AdPerformanceTableFragment. Each load replaces the whole list rather than
   * appending to it.
   */
  val bodyData = MutableLiveData<ArrayList<MultiAdCellBean>>()
  val headerData = MutableLiveData<ArrayList<MultiAdCellBean>>()

  /**
   *  加载表格数据
   */
  fun loadTableData(
    context: Context,
    dateMap: HashMap<String, Any>,
    marketplaceId: String,
    includeSpAds: Boolean
  ) {
    // Used only in the bracketed suffix of the four money titles, and looked up once per call.
    val marketLabel = Marketplace.getCurrencySymbol(marketplaceId)
    // A missing key yields an empty list. A value that is not an ArrayList fails the cast.
    val adBeanList = if (dateMap["adPerformanceList"] != null) {
      dateMap["adPerformanceList"] as ArrayList<MultiAdOverViewRankBean>
    } else {
      ArrayList()
    }
    // 接收 sp 的数据 组装成表格数据
    val spsData = if (dateMap["adPerformanceSpList"] != null) {
      dateMap["adPerformanceSpList"] as ArrayList<MultiAdOverViewRankBean>
    } else {
      ArrayList()
    }

    val tableData = ArrayList<MultiAdCellBean>()
    val headData = ArrayList<MultiAdCellBean>()
    // 表头
    headData.add(MultiAdCellBean().apply {
      // The blank first title sits ahead of the eleven metric titles, giving 12 header entries for
      // 11 value columns.
      title = ""
    })
    headData.add(MultiAdCellBean().apply {
      // Money columns carry the marketplace label in brackets. Ratio and count columns do not.
      title = FilterRadioLabels.getLocalizedString(R.string.global_ad_revenue) + String.format(context.getString(R.string.brackets), marketLabel)
    })
    headData.add(MultiAdCellBean().apply {
      title = FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_AD_COSTS) + String.format(context.getString(R.string.brackets), marketLabel)
    })
    headData.add(MultiAdCellBean().apply {
      title = FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_AD_ACOS)
    })
    headData.add(MultiAdCellBean().apply {
      title = FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_AD_ROAS)
    })
    headData.add(MultiAdCellBean().apply {
      title = FilterRadioLabels.getLocalizedString(R.string.global_ad_order)
    })
    headData.add(MultiAdCellBean().apply {
      title = FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_AD_RATE)
    })
    headData.add(MultiAdCellBean().apply {
      title = FilterRadioLabels.getLocalizedString(R.string.global_ad_impression)
    })
    headData.add(MultiAdCellBean().apply {
      title = FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_CLICKS)
    })
    headData.add(MultiAdCellBean().apply {
      title = FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_CTR)
    })
    headData.add(MultiAdCellBean().apply {
      title = FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_AD_CPC) + String.format(context.getString(R.string.brackets), marketLabel)
    })
    headData.add(MultiAdCellBean().apply {
      title = FilterRadioLabels.getLocalizedString(R.string.global_ad_CPA) + String.format(context.getString(R.string.brackets), marketLabel)
    })

    // 表左头部
    val multiList = ArrayList<String>()
    // Row heads must follow the body row order exactly: each campaign type, then every SP sub-row
    // right after each sponsoredProducts row when includeSpAds is on.
    adBeanList.forEach {
      multiList.add(it.getAdCampaignTypeName())
      // Sub-rows are inserted after every sponsoredProducts row, so two such rows would each get a
      // full copy of spsData.
      if(includeSpAds && it.campaignType == "sponsoredProducts"){
        spsData.forEach {spData ->
          multiList.add(spData.getAdTypeNameByCache())
        }
      }
    }
    // The first bean holds only the row heads. Each later bean is one column.
    tableData.add(MultiAdCellBean().apply {
      heads = multiList
    })
    // 表体的数据
    val multiAdList = ArrayList<ArrayList<CellData>>()
    adBeanList.forEach {
      val rank = it as MultiAdOverViewRankBean
      multiAdList.add(
        arrayListOf<CellData>().apply {
          // The first argument is 0 on money, 1 on counts and ROAS, and 2 on ratios scaled by 100.
          // For example, acos 0.25 becomes 25.
          add(CellData(0, rank.sales))
          add(CellData(0, rank.spend))
          add(CellData(2, (rank.acos * 100).toDouble()))
          add(CellData(1, rank.roas.toDouble()))
          add(CellData(1, rank.quantity.toDouble()))
          add(CellData(2, (rank.cr * 100).toDouble()))
          add(CellData(1, rank.impressions.toDouble()))
          add(CellData(1, rank.clicks.toDouble()))
          add(CellData(2, (rank.ctr * 100).toDouble()))
          add(CellData(0, rank.cpc.toDouble()))
          add(CellData(0, rank.cpa.toDouble()))
        })
      // 如果包含 sp ,并且外层是 sp 的话
      if(includeSpAds && it.campaignType == "sponsoredProducts"){
        // This condition must stay identical to the one used for the row heads. Otherwise the
        // heads and value rows drift out of step.
        spsData.forEach {spsIt ->
          val spData = spsIt as MultiAdOverViewRankBean
          multiAdList.add(
            arrayListOf<CellData>().apply {
              add(CellData(0, spData.sales))
              add(CellData(0, spData.spend))
              add(CellData(2, (spData.acos * 100).toDouble()))
              add(CellData(1, spData.roas.toDouble()))
              add(CellData(1, spData.quantity.toDouble()))
              add(CellData(2, (spData.cr * 100).toDouble()))
              add(CellData(1, spData.impressions.toDouble()))
              add(CellData(1, spData.clicks.toDouble()))
              add(CellData(2, (spData.ctr * 100).toDouble()))
              add(CellData(0, spData.cpc.toDouble()))
              add(CellData(0, spData.cpa.toDouble()))
            })
        }
      }
    }

    // 按列转置，每一列生成一个表体单元
    val firstAgainList = multiAdList.firstOrNull() ?: ArrayList()
    // For example, a sponsoredProducts row and a sponsoredBrands row, with two SP sub-rows and
    // includeSpAds on, give 4 rows of 11 values. This loop then makes 11 column beans of 4 cells
    // each, and tableData ends with 12 beans. With no rows, firstOrNull gives an empty list and
    // only the heads bean is posted.
    for (index in 0 until firstAgainList.size) {
      val body = MultiAdCellBean()
      val sList = ArrayList<CellData>()
      for (mansIndex in 0 until multiAdList.size) {
        // Every row holds the same 11 entries, so indexing by the first row's size stays in
        // bounds.
        sList.add(multiAdList[mansIndex][index])
      }
      // Each column's list length equals the number of row heads, which MultiAdCellAdapter
      // compares against its column count before drawing a row.
      body.list.addAll(sList)
      tableData.add(body)
    }

    // setValue must run on the main thread.
    bodyData.value = tableData
    headerData.value = headData
  }
}
