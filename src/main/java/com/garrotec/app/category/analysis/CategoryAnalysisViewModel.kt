/*
 * Backs a category analysis screen with three kinds of work. Request methods send a caller-built
 * query map through one CommonService on the io scheduler and deliver the reply on the main thread
 * into LiveData. Builder methods turn a CategoryAnalysisDetailBean already fetched by loadDetail
 * into chart series, index cards and a keyword list, choosing fields by a date type of "l30d",
 * "l90d" or "l12m". The keyword list from buildKeywordList is meant to be passed to
 * translateKeywords, whose map arrives in translationLiveData. Focus and unfocus replies share
 * focusLiveData, and request failures post their message text to loadStateHolder.
 */
package com.garrotec.app.category.analysis

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.garrotec.app.R
import app.base.DateRangeParams
import com.garrotec.app.module.category.detail.CategoryAnalysisDetailBean
import com.garrotec.app.module.category.list.CategoryAnalysisListBean
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.module.volume.detail.KeywordVolumeIndexBean
import app.marketplace2.Marketplace
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.CommonService
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * loadStateHolder, which every request uses for failure text, is not declared in this class and is
 * reached through the DateRangeParams supertype.
 */
class CategoryAnalysisViewModel : DateRangeParams() {

    /**
     * Created once when the view model is built and shared by all four request methods, so every
     * call goes through the same AuthApiClient-produced service.
     */
    private val commonService = AuthApiClient.getInstance().createApi(CommonService::class.java)

    /**
     * 类目洞察详情数据
     */
    val detailLiveData = MutableLiveData<CategoryAnalysisDetailBean>()

    /**
     * 类目洞察关注操作结果
     */
    var focusLiveData = MutableLiveData<String>()

    /**
     * 关键词翻译
     */
    var translationLiveData = MutableLiveData<HashMap<String, Any>>()

    /**
     * Sends the caller's map unchanged to the focus-off endpoint. Its string reply lands in the
     * same focusLiveData as focusCategory's, so an observer that must know which action finished
     * has to track that itself.
     */
    fun unfocusCategory(queryMap: HashMap<String, Any>) {
        commonService.postCategoryAnalysisFocusOff(queryMap)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<String>() {
                // Lets BaseObserver run its own error handling first, then forwards the
                // exception's message to loadStateHolder. The same pattern is repeated in
                // focusCategory and loadDetail.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    loadStateHolder.postValue(e.message)
                }

                // Delivery is already on the main thread because of observeOn, but postValue still
                // queues the value instead of setting it at once, unlike translateKeywords which
                // assigns value directly.
                override fun onSuccess(bean: String) {
                    focusLiveData.postValue(bean)
                }
            })
    }

    /**
     * Mirror of unfocusCategory for the focus-on endpoint. It shares both the error path and
     * focusLiveData as the success target.
     */
    fun focusCategory(queryMap: HashMap<String, Any>) {
        commonService.postCategoryAnalysisFocusOn(queryMap)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<String>() {
                override fun onError(e: Throwable) {
                    super.onError(e)
                    loadStateHolder.postValue(e.message)
                }

                // A reply from this call and one from unfocusCategory are indistinguishable by
                // LiveData alone, and the later one overwrites the earlier.
                override fun onSuccess(bean: String) {
                    focusLiveData.postValue(bean)
                }
            })
    }

    /**
     * Fetches the bean that buildChartData, buildCountIndexes, buildMetricIndexes and
     * buildKeywordList read. Nothing is cached, so each call issues a new request and the latest
     * success replaces detailLiveData.
     */
    fun loadDetail(queryMap: HashMap<String, Any>) {
        commonService.getCategoryDetail(queryMap)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<CategoryAnalysisDetailBean>() {
                // Failure leaves detailLiveData holding whatever it had before and only reports
                // the message through loadStateHolder.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    loadStateHolder.postValue(e.message)
                }

                // The bean is passed on unchanged; all shaping for display happens later in the
                // builder methods.
                override fun onSuccess(bean: CategoryAnalysisDetailBean) {
                    detailLiveData.postValue(bean)
                }
            })
    }

    /**
     * 按日期类型和指标位置构建图表数据："data" 为数值，"time" 为横轴标签，均按 label 升序
     */
    fun buildChartData(bean: CategoryAnalysisDetailBean, dateType: String, metricPosition: Int): HashMap<String, Any?> {
        // The returned map always has exactly the keys "data" and "time", even when both lists are
        // empty.
        val data = HashMap<String, Any?>()
        // Stays empty when dateType or metricPosition matches no branch or the chosen series is
        // null. For example, "l7d" or position 3 yields "data" = [] and "time" = [].
        var funnelData: List<Float> = emptyList()
        val labels = arrayListOf<String?>()
        // dateType picks the window and metricPosition picks the series: 0 glance views, 1 units
        // sold, 2 net sales. The same mapping is repeated under each window.
        when (dateType) {
            "l30d" -> {
                when (metricPosition) {
                    0 -> {
                        // Values and labels are sorted in two separate passes by the same label
                        // key. Because sortedBy is stable, both passes give the same order, which
                        // keeps data[i] paired with time[i].
                        bean.performance.glanceViewLast30D?.let {
                            val valuesSorted =
                                it.sortedBy { item -> item.label }
                            // Each item's values field is converted to Float for the chart. With
                            // items keyed 2 (values 5) and 1 (values 3), the result is [3.0, 5.0].
                            funnelData = valuesSorted.map { item ->
                                item.values.toFloat()
                            }
                        }
                        // For the 30-day window the axis text comes from the labels field, while
                        // label only decides the order. Changing one sort key without the other
                        // would misalign points and captions.
                        bean.performance.glanceViewLast30D?.let {
                            val labelsSorted =
                                it.sortedBy { item -> item.label }
                            labels.addAll(labelsSorted.map { item ->
                                item.labels
                            })
                        }

                    }
                    // Units sold over 30 days, built the same way as glance views.
                    1 -> {
                        bean.performance.unitSoldLast30D?.let {
                            val valuesSorted =
                                it.sortedBy { item -> item.label }
                            funnelData = valuesSorted.map { item ->
                                item.values.toFloat()
                            }
                        }
                        bean.performance.unitSoldLast30D?.let {
                            val labelsSorted =
                                it.sortedBy { item -> item.label }
                            labels.addAll(labelsSorted.map { item ->
                                item.labels
                            })
                        }
                    }
                    // Net sales over 30 days, built the same way. Values become Float, so very
                    // large totals lose precision in the chart.
                    2 -> {
                        bean.performance.netSaleLast30D?.let {
                            val valuesSorted =
                                it.sortedBy { item -> item.label }
                            funnelData = valuesSorted.map { item ->
                                item.values.toFloat()
                            }
                        }
                        bean.performance.netSaleLast30D?.let {
                            val labelsSorted =
                                it.sortedBy { item -> item.label }
                            labels.addAll(labelsSorted.map { item ->
                                item.labels
                            })
                        }
                    }
                }

            }
            "l90d" -> {
                when (metricPosition) {
                    0 -> {
                        // The 90-day values use the same label ordering as the 30-day branch.
                        bean.performance.glanceViewLast90D?.let {
                            val valuesSorted =
                                it.sortedBy { item -> item.label }
                            funnelData = valuesSorted.map { item ->
                                item.values.toFloat()
                            }
                        }
                        // For 90 days the axis caption is weekValue instead of labels, still
                        // ordered by label so it lines up with the values list.
                        bean.performance.glanceViewLast90D?.let {
                            val weekSorted = it.sortedBy { item -> item.label }
                            labels.addAll(weekSorted.map { item ->
                                item.weekValue
                            })
                        }
                    }
                    // Units sold over 90 days, with weekValue captions.
                    1 -> {
                        bean.performance.unitSoldLast90D?.let {
                            val valuesSorted =
                                it.sortedBy { item -> item.label }
                            funnelData = valuesSorted.map { item ->
                                item.values.toFloat()
                            }
                        }
                        bean.performance.unitSoldLast90D?.let {
                            val weekSorted = it.sortedBy { item -> item.label }
                            labels.addAll(weekSorted.map { item ->
                                item.weekValue
                            })
                        }
                    }
                    // Net sales over 90 days, with weekValue captions.
                    2 -> {
                        bean.performance.netSaleLast90D?.let {
                            val valuesSorted =
                                it.sortedBy { item -> item.label }
                            funnelData = valuesSorted.map { item ->
                                item.values.toFloat()
                            }
                        }
                        bean.performance.netSaleLast90D?.let {
                            val weekSorted = it.sortedBy { item -> item.label }
                            labels.addAll(weekSorted.map { item ->
                                item.weekValue
                            })
                        }
                    }
                }
            }
            "l12m" -> {
                when (metricPosition) {
                    0 -> {
                        // The 12-month values follow the same label ordering.
                        bean.performance.glanceViewLast12M?.let {
                            val valuesSorted =
                                it.sortedBy { item -> item.label }
                            funnelData = valuesSorted.map { item ->
                                item.values.toFloat()
                            }
                        }
                        // For 12 months the axis caption is monthValue, sorted by label like the
                        // values above it.
                        bean.performance.glanceViewLast12M?.let {
                            val monthSorted =
                                it.sortedBy { item -> item.label }
                            labels.addAll(monthSorted.map { item ->
                                item.monthValue
                            })
                        }
                    }
                    // Units sold over 12 months, with monthValue captions.
                    1 -> {
                        bean.performance.unitSoldLast12M?.let {
                            val valuesSorted =
                                it.sortedBy { item -> item.label }
                            funnelData = valuesSorted.map { item ->
                                item.values.toFloat()
                            }
                        }
                        bean.performance.unitSoldLast12M?.let {
                            val monthSorted =
                                it.sortedBy { item -> item.label }
                            labels.addAll(monthSorted.map { item ->
                                item.monthValue
                            })
                        }
                    }
                    // Net sales over 12 months, with monthValue captions.
                    2 -> {
                        bean.performance.netSaleLast12M?.let {
                            val valuesSorted =
                                it.sortedBy { item -> item.label }
                            funnelData = valuesSorted.map { item ->
                                item.values.toFloat()
                            }
                        }
                        bean.performance.netSaleLast12M?.let {
                            val monthSorted =
                                it.sortedBy { item -> item.label }
                            labels.addAll(monthSorted.map { item ->
                                item.monthValue
                            })
                        }
                    }
                }
            }
        }
        // Chart code must read the results by these exact keys: "data" is a List<Float> and "time"
        // is a list of nullable strings of the same length.
        data["data"] = funnelData
        data["time"] = labels
        return data
    }

    /**
     * 收集需要翻译的关键词、退货原因和特征标签
     */
    fun buildKeywordList(detail: CategoryAnalysisDetailBean, keyword: CategoryAnalysisListBean): ArrayList<String> {
        // Entries are appended in a fixed order: keyword, category and product type, then 30-day,
        // 90-day and 12-month return reasons, then each feature group's type and labels.
        // Duplicates are not removed, so a reason present in two windows appears twice.
        val translateKeywordList = arrayListOf<String>()
        // These three are added without any check, so null-free values are expected from
        // CategoryAnalysisListBean here.
        translateKeywordList.add(keyword.locateKeyword)
        translateKeywordList.add(keyword.locateCategory)
        translateKeywordList.add(keyword.locateProductType)
        // A null label becomes an empty string so the contains("") test below can spot it. A null
        // list becomes an empty list, which then adds nothing.
        val returnReason30D = detail.performance.returnReasonsLast30D?.map { item->
            item.label ?: ""
        } ?: arrayListOf<String>()
        val returnReason90D = detail.performance.returnReasonsLast90D?.map { item->
            item.label ?: ""
        } ?: arrayListOf<String>()
        val returnReason12M = detail.performance.returnReasonsLast12M?.map { item->
            item.label ?: ""
        } ?: arrayListOf<String>()
        // A window's reasons are added all or nothing. For example, labels ["A", null] map to
        // ["A", ""], so none of that window's reasons are added, while ["A", "B"] adds both.
        if (returnReason30D.isNotEmpty() && !returnReason30D.contains("")) {
            translateKeywordList.addAll(returnReason30D)
        }
        if (returnReason90D.isNotEmpty() && !returnReason90D.contains("")) {
            translateKeywordList.addAll(returnReason90D)
        }
        if (returnReason12M.isNotEmpty() && !returnReason12M.contains("")) {
            translateKeywordList.addAll(returnReason12M)
        }
        // Each element of featuresList is itself a list. Its first entry's type acts as the
        // group's heading and is added when non-empty, then the group's labels follow under the
        // same all-or-nothing rule.
        detail.feature.featuresList?.let {
            it.forEach {
                // This parses as (length ?: 0) > 0, so a missing first item, a null type or an
                // empty type is skipped. An empty group therefore adds nothing at all.
                if (it.firstOrNull()?.type?.length ?: 0 > 0) {
                    translateKeywordList.add(it.firstOrNull()?.type ?: "")
                }
                val keywordList = it.map {
                    it.label ?: ""
                }
                if (keywordList.isNotEmpty() && !keywordList.contains("")) {
                    translateKeywordList.addAll(keywordList)
                }
            }
        }
        return translateKeywordList
    }

    /**
     * An empty list returns before any request is built, leaving translationLiveData unchanged.
     * Nullable entries are accepted and sent as they are.
     */
    fun translateKeywords(result: List<String?>, marketplaceId: String) {
        if (result.isEmpty()) {
            return
        }
        val queryMap = HashMap<String, Any>()
        // The request map uses fixed keys: marketplaceId, the keyword list itself and the target
        // language.
        queryMap["marketplaceId"] = marketplaceId
        queryMap["keywords"] = result
        // The language is read at call time, so a language change only affects translations
        // requested afterwards.
        queryMap["languageTo"] = UserAccountManager.getCurrentLanguage()
        commonService.getTranslationBatch(queryMap)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<HashMap<String, Any>>() {
                // Unlike the other requests, this observer overrides showError instead of onError
                // and forwards its message to loadStateHolder after the base handling.
                override fun showError(message: String?) {
                    super.showError(message)
                    loadStateHolder.postValue(message!!)
                }

                override fun onSuccess(map: HashMap<String, Any>) {
                    // Assigned through value rather than postValue. This is allowed because
                    // observeOn puts this callback on the main thread, so observers see the map
                    // synchronously.
                    translationLiveData.value = map
                }
            })
    }

    /**
     * 构建热搜指标
     */
    fun buildCountIndexes(mContext: Context, bean: CategoryAnalysisDetailBean, dateType: String): ArrayList<KeywordVolumeIndexBean> {
        // Returns four cards for a known dateType, in this order: seller count, new brand count,
        // ASIN count, new ASIN count. An unknown dateType returns an empty list.
        val indexes = arrayListOf<KeywordVolumeIndexBean>()
        when (dateType) {
            "l30d" -> {
                var item = KeywordVolumeIndexBean()
                item.title = FilterRadioLabels.getLocalizedString(R.string.global_asin_sellerNumber)
                // Seller count shows the server's range text as it is, falling back to an empty
                // string. The other three counts go through formatLongNullable, which receives
                // null when the field is absent.
                item.value = bean.performance.sellerCountLast30D?.range ?: ""
                // Every card built by this method and by buildMetricIndexes gets showTip = false.
                item.showTip = false
                indexes.add(item)
                item = KeywordVolumeIndexBean()
                item.title = FilterRadioLabels.getLocalizedString(R.string.ae_new_brand_count)
                item.value = Ama4sellerUtils.formatLongNullable(bean.performance.newBrandCountLast30D?.value)
                item.showTip = false
                indexes.add(item)
                item = KeywordVolumeIndexBean()
                item.title = FilterRadioLabels.getLocalizedString(R.string.ae_asin_count)
                item.value = Ama4sellerUtils.formatLongNullable(bean.performance.asinCountLast30D?.value)
                item.showTip = false
                indexes.add(item)
                item = KeywordVolumeIndexBean()
                item.title = FilterRadioLabels.getLocalizedString(R.string.ae_new_asin_count)
                item.value = Ama4sellerUtils.formatLongNullable(bean.performance.newAsinCountLast30D?.value)
                item.showTip = false
                indexes.add(item)
            }
            "l90d" -> {
                // Same four cards as the 30-day branch, reading the 90-day fields.
                var item = KeywordVolumeIndexBean()
                item.title = FilterRadioLabels.getLocalizedString(R.string.global_asin_sellerNumber)
                item.value = bean.performance.sellerCountLast90D?.range ?: ""
                item.showTip = false
                indexes.add(item)
                item = KeywordVolumeIndexBean()
                item.title = FilterRadioLabels.getLocalizedString(R.string.ae_new_brand_count)
                item.value = Ama4sellerUtils.formatLongNullable(bean.performance.newBrandCountLast90D?.value)
                item.showTip = false
                indexes.add(item)
                item = KeywordVolumeIndexBean()
                item.title = FilterRadioLabels.getLocalizedString(R.string.ae_asin_count)
                item.value = Ama4sellerUtils.formatLongNullable(bean.performance.asinCountLast90D?.value)
                item.showTip = false
                indexes.add(item)
                item = KeywordVolumeIndexBean()
                item.title = FilterRadioLabels.getLocalizedString(R.string.ae_new_asin_count)
                item.value = Ama4sellerUtils.formatLongNullable(bean.performance.newAsinCountLast90D?.value)
                item.showTip = false
                indexes.add(item)
            }
            "l12m" -> {
                // Same four cards again, reading the 12-month fields.
                var item = KeywordVolumeIndexBean()
                item.title = FilterRadioLabels.getLocalizedString(R.string.global_asin_sellerNumber)
                item.value = bean.performance.sellerCountLast12M?.range ?: ""
                item.showTip = false
                indexes.add(item)
                item = KeywordVolumeIndexBean()
                item.title = FilterRadioLabels.getLocalizedString(R.string.ae_new_brand_count)
                item.value = Ama4sellerUtils.formatLongNullable(bean.performance.newBrandCountLast12M?.value)
                item.showTip = false
                indexes.add(item)
                item = KeywordVolumeIndexBean()
                item.title = FilterRadioLabels.getLocalizedString(R.string.ae_asin_count)
                item.value = Ama4sellerUtils.formatLongNullable(bean.performance.asinCountLast12M?.value)
                item.showTip = false
                indexes.add(item)
                item = KeywordVolumeIndexBean()
                item.title = FilterRadioLabels.getLocalizedString(R.string.ae_new_asin_count)
                item.value = Ama4sellerUtils.formatLongNullable(bean.performance.newAsinCountLast12M?.value)
                item.showTip = false
                indexes.add(item)
            }
        }
        return indexes
    }

    /**
     * 构建热搜指标
     */
    fun buildMetricIndexes(mContext: Context, bean: CategoryAnalysisDetailBean, dateType: String): ArrayList<KeywordVolumeIndexBean> {
        // Builds nine cards for a known dateType: net sales, search-to-purchase ratio, return
        // ratio, ASIN count, new ASIN count, seller count, new brand count, search click rate and
        // conversion rate. An unknown dateType yields an empty list.
        val indexes = arrayListOf<KeywordVolumeIndexBean>()
        when (dateType) {
            "l30d" -> {
                var item = KeywordVolumeIndexBean()
                // The title is the localized net sales label followed by the marketplace's
                // currency symbol placed into the brackets format string read from mContext.
                item.title = FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_NET_SALES) + String.format(mContext.getString(R.string.brackets), Marketplace.getCurrencySymbol(bean.marketplaceId))
                // A null series shows "-". Otherwise the item values are summed as Long, counting
                // nulls as 0, and formatted for the marketplace: values 120, null and 80 give 200.
                // An empty but non-null list sums to 0, not "-".
                item.value = if (bean.performance.netSaleLast30D == null) "-" else Ama4sellerUtils.formatLongByMarketplace(bean.marketplaceId, bean.performance.netSaleLast30D?.sumOf {
                    it.value ?: 0L
                    } ?: 0L)
                item.showTip = false
                indexes.add(item)
                item = KeywordVolumeIndexBean()
                item.title = FilterRadioLabels.getLocalizedString(R.string.ae_search_to_purchase_ratio)
                // The search-to-purchase ratio goes through formatPermilleDouble and the return
                // ratio through formatPercentageDouble. Each shows "-" only when its whole object
                // is null.
                item.value = if (bean.performance.searchToPurchaseRatioLast30D == null) "-" else Ama4sellerUtils.formatPermilleDouble(bean.performance.searchToPurchaseRatioLast30D?.value)
                item.showTip = false
                indexes.add(item)
                item = KeywordVolumeIndexBean()
                item.title = FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_REFUND_MONEY_RATE)
                item.value = if (bean.performance.returnRatioLast30D == null) "-" else Ama4sellerUtils.formatPercentageDouble(bean.performance.returnRatioLast30D?.value)
                item.showTip = false
                indexes.add(item)
                item = KeywordVolumeIndexBean()
                item.title = FilterRadioLabels.getLocalizedString(R.string.ae_asin_count)
                item.value = Ama4sellerUtils.formatLongNullable(bean.performance.asinCountLast30D?.value)
                item.showTip = false
                indexes.add(item)
                item = KeywordVolumeIndexBean()
                item.title = FilterRadioLabels.getLocalizedString(R.string.ae_new_asin_count)
                item.value = Ama4sellerUtils.formatLongNullable(bean.performance.newAsinCountLast30D?.value)
                item.showTip = false
                indexes.add(item)
                item = KeywordVolumeIndexBean()
                item.title = FilterRadioLabels.getLocalizedString(R.string.global_asin_sellerNumber)
                item.value = bean.performance.sellerCountLast30D?.range ?: ""
                item.showTip = false
                indexes.add(item)
                item = KeywordVolumeIndexBean()
                item.title = FilterRadioLabels.getLocalizedString(R.string.ae_new_brand_count)
                item.value = Ama4sellerUtils.formatLongNullable(bean.performance.newBrandCountLast30D?.value)
                item.showTip = false
                indexes.add(item)
                item = KeywordVolumeIndexBean()
                item.title = FilterRadioLabels.getLocalizedString(R.string.ci_search_click_rate)
                // Click rate is total clicks divided by total search volume, times 100, with null
                // items and null series counted as 0. For example, 30 clicks over 1200 searches
                // gives 2.5. The zero-volume case is left to safeDivide.
                val searchClickRate = Ama4sellerUtils.safeDivide(bean.performance.clickCountLast30D?.sumByDouble {
                    it.value ?: 0.0
                } ?: 0.0, bean.performance.searchVolumeLast30D?.sumByDouble {
                    it.value ?: 0.0
                } ?: 0.0) * 100.0
                // The value handed to formatPercentageDouble is already scaled by 100 here,
                // whereas the return ratio above is passed as received.
                item.value = Ama4sellerUtils.formatPercentageDouble(searchClickRate)
                item.showTip = false
                indexes.add(item)
                item = KeywordVolumeIndexBean()
                item.title = FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_CONVERSION)
                // Conversion is units sold divided by glance views, times 100, both summed as Long
                // before converting to Double. For example, 45 units over 1500 views gives 3.0.
                val conversionRate = Ama4sellerUtils.safeDivide((bean.performance.unitSoldLast30D?.sumOf {
                    it.value ?: 0L
                } ?: 0L).toDouble(), (bean.performance.glanceViewLast30D?.sumOf {
                    it.value ?: 0L
                } ?: 0L).toDouble()) * 100.0
                item.value = Ama4sellerUtils.formatPercentageDouble(conversionRate)
                item.showTip = false
                indexes.add(item)
            }
            "l90d" -> {
                // Same nine cards in the same order as the 30-day branch, reading the 90-day
                // fields.
                var item = KeywordVolumeIndexBean()
                item.title = FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_NET_SALES) + String.format(mContext.getString(R.string.brackets), Marketplace.getCurrencySymbol(bean.marketplaceId))
                item.value = if (bean.performance.netSaleLast90D == null) "-" else Ama4sellerUtils.formatLongByMarketplace(bean.marketplaceId, bean.performance.netSaleLast90D?.sumOf {
                    it.value ?: 0L
                } ?: 0L)
                item.showTip = false
                indexes.add(item)
                item = KeywordVolumeIndexBean()
                item.title = FilterRadioLabels.getLocalizedString(R.string.ae_search_to_purchase_ratio)
                item.value = if (bean.performance.searchToPurchaseRatioLast90D == null) "-" else Ama4sellerUtils.formatPermilleDouble(bean.performance.searchToPurchaseRatioLast90D?.value)
                item.showTip = false
                indexes.add(item)
                item = KeywordVolumeIndexBean()
                item.title = FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_REFUND_MONEY_RATE)
                item.value = if (bean.performance.returnRatioLast90D == null) "-" else Ama4sellerUtils.formatPercentageDouble(bean.performance.returnRatioLast90D?.value)
                item.showTip = false
                indexes.add(item)
                item = KeywordVolumeIndexBean()
                item.title = FilterRadioLabels.getLocalizedString(R.string.ae_asin_count)
                item.value = Ama4sellerUtils.formatLongNullable(bean.performance.asinCountLast90D?.value)
                item.showTip = false
                indexes.add(item)
                item = KeywordVolumeIndexBean()
                item.title = FilterRadioLabels.getLocalizedString(R.string.ae_new_asin_count)
                item.value = Ama4sellerUtils.formatLongNullable(bean.performance.newAsinCountLast90D?.value)
                item.showTip = false
                indexes.add(item)
                item = KeywordVolumeIndexBean()
                item.title = FilterRadioLabels.getLocalizedString(R.string.global_asin_sellerNumber)
                item.value = bean.performance.sellerCountLast90D?.range ?: ""
                item.showTip = false
                indexes.add(item)
                item = KeywordVolumeIndexBean()
                item.title = FilterRadioLabels.getLocalizedString(R.string.ae_new_brand_count)
                item.value = Ama4sellerUtils.formatLongNullable(bean.performance.newBrandCountLast90D?.value)
                item.showTip = false
                indexes.add(item)
                item = KeywordVolumeIndexBean()
                item.title = FilterRadioLabels.getLocalizedString(R.string.ci_search_click_rate)
                // Uses the same click-rate formula over the 90-day click and search volume series.
                val searchClickRate = Ama4sellerUtils.safeDivide(bean.performance.clickCountLast90D?.sumByDouble {
                    it.value ?: 0.0
                } ?: 0.0, bean.performance.searchVolumeLast90D?.sumByDouble {
                    it.value ?: 0.0
                } ?: 0.0) * 100.0
                item.value = Ama4sellerUtils.formatPercentageDouble(searchClickRate)
                item.showTip = false
                indexes.add(item)
                item = KeywordVolumeIndexBean()
                item.title = FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_CONVERSION)
                // Uses the same conversion formula over the 90-day units sold and glance views.
                val conversionRate = Ama4sellerUtils.safeDivide((bean.performance.unitSoldLast90D?.sumOf {
                    it.value ?: 0L
                } ?: 0L).toDouble(), (bean.performance.glanceViewLast90D?.sumOf {
                    it.value ?: 0L
                } ?: 0L).toDouble()) * 100.0
                item.value = Ama4sellerUtils.formatPercentageDouble(conversionRate)
                item.showTip = false
                indexes.add(item)
            }
            "l12m" -> {
                // Same nine cards in the same order, reading the 12-month fields.
                var item = KeywordVolumeIndexBean()
                item.title = FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_NET_SALES) + String.format(mContext.getString(R.string.brackets), Marketplace.getCurrencySymbol(bean.marketplaceId))
                item.value = if (bean.performance.netSaleLast12M == null) "-" else Ama4sellerUtils.formatLongByMarketplace(bean.marketplaceId, bean.performance.netSaleLast12M?.sumOf {
                    it.value ?: 0L
                } ?: 0L)
                item.showTip = false
                indexes.add(item)
                item = KeywordVolumeIndexBean()
                item.title = FilterRadioLabels.getLocalizedString(R.string.ae_search_to_purchase_ratio)
                item.value = if (bean.performance.searchToPurchaseRatioLast12M == null) "-" else Ama4sellerUtils.formatPermilleDouble(bean.performance.searchToPurchaseRatioLast12M?.value)
                item.showTip = false
                indexes.add(item)
                item = KeywordVolumeIndexBean()
                item.title = FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_REFUND_MONEY_RATE)
                item.value = if (bean.performance.returnRatioLast12M == null) "-" else Ama4sellerUtils.formatPercentageDouble(bean.performance.returnRatioLast12M?.value)
                item.showTip = false
                indexes.add(item)
                item = KeywordVolumeIndexBean()
                item.title = FilterRadioLabels.getLocalizedString(R.string.ae_asin_count)
                item.value = Ama4sellerUtils.formatLongNullable(bean.performance.asinCountLast12M?.value)
                item.showTip = false
                indexes.add(item)
                item = KeywordVolumeIndexBean()
                item.title = FilterRadioLabels.getLocalizedString(R.string.ae_new_asin_count)
                item.value = Ama4sellerUtils.formatLongNullable(bean.performance.newAsinCountLast12M?.value)
                item.showTip = false
                indexes.add(item)
                item = KeywordVolumeIndexBean()
                item.title = FilterRadioLabels.getLocalizedString(R.string.global_asin_sellerNumber)
                item.value = bean.performance.sellerCountLast12M?.range ?: ""
                item.showTip = false
                indexes.add(item)
                item = KeywordVolumeIndexBean()
                item.title = FilterRadioLabels.getLocalizedString(R.string.ae_new_brand_count)
                item.value = Ama4sellerUtils.formatLongNullable(bean.performance.newBrandCountLast12M?.value)
                item.showTip = false
                indexes.add(item)
                item = KeywordVolumeIndexBean()
                item.title = FilterRadioLabels.getLocalizedString(R.string.ci_search_click_rate)
                // Uses the same click-rate formula over the 12-month series.
                val searchClickRate = Ama4sellerUtils.safeDivide(bean.performance.clickCountLast12M?.sumByDouble {
                    it.value ?: 0.0
                } ?: 0.0, bean.performance.searchVolumeLast12M?.sumByDouble {
                    it.value ?: 0.0
                } ?: 0.0) * 100.0
                item.value = Ama4sellerUtils.formatPercentageDouble(searchClickRate)
                item.showTip = false
                indexes.add(item)
                item = KeywordVolumeIndexBean()
                item.title = FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_CONVERSION)
                // Uses the same conversion formula over the 12-month series.
                val conversionRate = Ama4sellerUtils.safeDivide((bean.performance.unitSoldLast12M?.sumOf {
                    it.value ?: 0L
                } ?: 0L).toDouble(), (bean.performance.glanceViewLast12M?.sumOf {
                    it.value ?: 0L
                } ?: 0L).toDouble()) * 100.0
                item.value = Ama4sellerUtils.formatPercentageDouble(conversionRate)
                item.showTip = false
                indexes.add(item)
            }
        }
        // The list order is the display order, since cards are only ever appended.
        return indexes
    }
}
