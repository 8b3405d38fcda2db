/*
 * Builds the breakdown rows for one cost category of a sales-profit summary and publishes them
 * through costLiveData. loadCostDetails picks the category by comparing its type argument with
 * localized labels. Most categories read fields straight from the SaleProfitBaseBean and post at
 * once. The customized-cost category fetches rows from the sales service, and the other-cost
 * category fetches a fee configuration and lets buildCostList group the bean's values by it. The
 * network paths post error messages to the inherited loadStateHolder, and every list is delivered
 * through postValue, so observers receive it on the main thread.
 */
package app.profit.fee

import androidx.lifecycle.MutableLiveData
import app.auth.AppConfig
import app.base.DateRangeParams
import com.garrotec.app.GarrotecApplication
import com.garrotec.app.R
import com.garrotec.app.module.AmazonTaxMode
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.analysis.salesprofit.bean.SaleProfitBaseBean
import com.garrotec.app.module.analysis.salesprofit.other.SimpleFeeBean
import com.garrotec.app.module.newpackage.PriceBean
import com.garrotec.app.module.product.multi.ProductBean
import com.garrotec.app.module.product.multi.detail.cost.fee.ProductCostDetailBean
import com.garrotec.app.module.usercenter.bean.Shop
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.StaticApiClient
import com.garrotec.app.network.api.SalesService
import com.garrotec.app.network.api.WebAPIService
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels
import com.google.gson.Gson
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import android.content.Context

class ProfitCostViewModel : DateRangeParams() {

    /**
     * Created once with the view model and used only by loadCustomizedCost.
     */
    private val salesService: SalesService =
        AuthApiClient.getInstance().createApi(SalesService::class.java)

    //将要显示的数据从请求转到这里进行汇总计算
    private var costLiveData = MutableLiveData<List<ProductCostDetailBean>>()

    //构建成本项目数据
    // The bundled other-fees.json, whose entries loadOtherFees reads as PriceBean, the form the
    // server sends.
    @Suppress("UNCHECKED_CAST")
    private fun localOtherFees() = Ama4sellerUtils.loadOtherFees(GarrotecApplication.getInstance()) as HashMap<String, PriceBean>

    /**
     * Turns the bean into a flat key-to-value map, walks the groups of the ORDER configuration and
     * emits a header row for each group followed by one row for each non-zero value the group
     * names. Entries of otherCostMap that no configured item used are then listed under an
     * adjustment header. The callers shown always pass an empty otherCostMap, so that last step
     * runs only when a caller supplies entries.
     */
    private fun buildCostList(
        priceConfigMap: HashMap<String, PriceBean>,
        otherCostMap: HashMap<String, Any>,
        bean: SaleProfitBaseBean
    ) {
        // Serializing with Gson and parsing again with JSONObject gives the bean's fields keyed by
        // their serialized names, so each configured value_key must match one of those names for
        // its row to appear.
        val result = Gson().toJson(bean)
        val costMap = HashMap<String, Any>()
        val costList = ArrayList<ProductCostDetailBean>()
        // Any exception inside the try, such as a failed cast to Double, stops the build, and the
        // rows added up to that point are still posted.
        try {
            val json = JSONObject(result)
            val costKeys = ArrayList<String>()
            val iterator = json.keys()
            while (iterator.hasNext()) {
                val key = iterator.next()
                costMap[key] = json.get(key)
            }
            //预先处理自定义费用
            costMap.putAll(otherCostMap)
            //遍历价格配置数据
            priceConfigMap["ORDER"]?.let {
                it.groups?.forEach {
                    // Becomes true only when a child row with a non-zero value is added to this
                    // group.
                    var flag = false
                    //先添加一个分组
                    val groupBean = ProductCostDetailBean(
                        0.00,
                        0,
                        FilterRadioLabels.getLocalizedStringByKey(it.lk_key.replace("-", "_"))
                    )
                    costList.add(groupBean)
                    it.itmes.forEach {
                        // A key counts as used once it is present, even when its value is zero, so
                        // it is later removed from otherCostMap and not listed again under the
                        // adjustment header.
                        if (costMap[it.value_key] != null) {
                            // The cast throws if the JSON value is not a Double, for example an
                            // integer or JSONObject.NULL.
                            var itemValue = costMap[it.value_key] as Double
                            if (itemValue != 0.00) {
                                flag = true
                                // Values not taken from order data are shown with their sign
                                // flipped: a stored 12.5 becomes -12.5, while an order-sourced
                                // 12.5 stays 12.5.
                                if (!it.isOrderDataSource) {
                                    itemValue = -itemValue
                                }
                                costList.add(
                                    ProductCostDetailBean(
                                        itemValue,
                                        1,
                                        FilterRadioLabels.getLocalizedStringByKey(it.lk_key.replace("-", "_"))
                                    )
                                )
                            }
                            //表示这个数据已经被使用了
                            costKeys.add(it.value_key)
                        }
                    }
                    //如果没有子项数据则删除掉分组
                    if (!flag) {
                        // A group whose children were all missing or zero would be an empty
                        // header, so it is dropped.
                        costList.remove(groupBean)
                    }
                }
            }

            //清理已经处理的数据
            costKeys.forEach {
                // This leaves otherCostMap holding only entries that no configured item matched.
                otherCostMap.remove(it)
            }
            //处理没有配置的数据
            if (otherCostMap.isNotEmpty()) {
                //添加其他的头部
                costList.find {
                    // The adjustment header is added only when no header row with that name exists
                    // yet, so it appears at most once.
                    it.name == FilterRadioLabels.getLocalizedString(R.string.global_FeeType_adjustment) && it.type == 0
                } ?: costList.add(
                    ProductCostDetailBean(
                        0.00, 0, FilterRadioLabels.getLocalizedString(R.string.global_FeeType_adjustment)
                    )
                )
                otherCostMap.forEach {
                    // These leftover values are always negated, and their raw map key is shown as
                    // the row name without localization.
                    val itemVal = it.value as Double
                    if (itemVal != 0.00) {
                        costList.add(
                            ProductCostDetailBean(
                                -itemVal,
                                1,
                                it.key
                            )
                        )
                    }
                }
            }
        } catch (e: Exception) {

        }
        //派发完成
        costLiveData.postValue(costList)
    }

    //请求其他费用的配置
    private fun loadOtherFee(saleProfitBaseBean: SaleProfitBaseBean) {
        // The configuration is fetched on the io scheduler and handled on the main thread, and
        // each outcome still calls buildCostList, so the other-cost category always posts a list.
        StaticApiClient.getInstance().createApi(WebAPIService::class.java)
            .getOtherFee()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<HashMap<String, PriceBean>> {
                override fun onComplete() {
                }

                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(t: HashMap<String, PriceBean>) {
                    var otherCosts = t
                    //受限模式下使用本地数据
                    if (AppConfig.isRestricted) {
                        otherCosts = localOtherFees()
                    }
                    buildCostList(otherCosts, HashMap(), saleProfitBaseBean)
                }

                override fun onError(e: Throwable) {
                    // The error message is reported, and the rows are still built from the bundled
                    // configuration so the screen is not left empty.
                    loadStateHolder.postValue(e.message)
                    //接口返回了异常数据，使用本地的数据
                    val otherCosts = localOtherFees()
                    buildCostList(otherCosts, HashMap(), saleProfitBaseBean)

                }
            })
    }

    //加载客户自定义费用
    private fun loadCustomizedCost(productBean: ProductBean, timeBean: IntentTimeBean, key: String) {
        // Falls back to America/Los_Angeles when there is no current account or it has no
        // timezone.
        var timeZoneID = UserAccountManager.getCurrentAccount()?.userInfo?.timezone ?: "America/Los_Angeles"
        //获取参数
        val codeValue: String = productBean.getAsinOrSku(key)
        //添加时区
        setTimeBeanWithZone(timeBean, timeZoneID)
        // Filled only after setTimeBeanWithZone has run, so the inherited startTimestamp and
        // endTimestamp are read after any change that call makes.
        val map = HashMap<String, Any>()
        // The tab key serves both as the request parameter name and as the selector for taking the
        // ASIN or the SKU from the product.
        map[key] = codeValue
        map["startTimestamp"] = startTimestamp //起始时间(timestamp)
        map["endTimestamp"] = endTimestamp //结束时间
        map["source"] = 0
        salesService.pullSalesDefineDetail(map)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ArrayList<SimpleFeeBean>>() {
                override fun onSuccess(defineList: ArrayList<SimpleFeeBean>) {
                    handleDefineList(defineList)
                }

                // Unlike the other-cost path, amounts are passed with their sign unchanged and
                // zero amounts are kept.
                protected fun handleDefineList(defineList: ArrayList<SimpleFeeBean>) {
                    val costList = ArrayList<ProductCostDetailBean>()
                    defineList.forEach {
                        // Called before name is read so that the row shows the name that
                        // setTransName sets.
                        it.setTransName()
                        costList.add(
                            ProductCostDetailBean(
                                it.amount,
                                1,
                                it.name
                            )
                        )
                    }
                    getCostLiveData().postValue(costList)
                }

                // Only the message is reported, and costLiveData is not posted, so observers keep
                // whatever list they last received.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    loadStateHolder.postValue(e.message)
                }
            })
    }

    //获取详情数据
    fun loadCostDetails(
        mContext: Context,
        type: String,
        tabType: String,
        productBean: ProductBean,
        timeBean: IntentTimeBean,
        saleProfitBaseBean: SaleProfitBaseBean
    ) {
        // Each branch adds its rows and posts them at once, except the customized-cost and
        // other-cost branches, which post later from a network callback. The branches are compared
        // in order against the localized labels, so the first label that equals type wins.
        // mContext is not read.
        val costList = ArrayList<ProductCostDetailBean>()
        //决定要展示的数据
        when (type) {
            //采购成本
            FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_PURCHASE_COST) -> {
                // The four rows are posted even when their values are zero.
                costList.add(
                    ProductCostDetailBean(
                        saleProfitBaseBean.salePurchase,
                        1,
                        FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_PURCHASE_DETAIL_SALE)
                    )
                )
                costList.add(
                    ProductCostDetailBean(
                        saleProfitBaseBean.noSellablePurchase,
                        1,
                        FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_PURCHASE_DETAIL_REFUND)
                    )
                )
                costList.add(
                    ProductCostDetailBean(
                        saleProfitBaseBean.removalPurchase,
                        1,
                        FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_REMOVE_PURCHASE_COST)
                    )
                )
                costList.add(
                    ProductCostDetailBean(
                        saleProfitBaseBean.outsidePurchase,
                        1,
                        FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_MULTI_PURCHASE_COST)
                    )
                )
                costLiveData.postValue(costList)
            }
            //头程物流
            FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_SHIPPING) -> {
                costList.add(
                    ProductCostDetailBean(
                        saleProfitBaseBean.saleLogistics,
                        1,
                        FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_LOGISTICS_DETAIL_SALE)
                    )
                )
                costList.add(
                    ProductCostDetailBean(
                        saleProfitBaseBean.noSellableLogistics,
                        1,
                        FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_LOGISTICS_DETAIL_REFUND)
                    )
                )
                costList.add(
                    ProductCostDetailBean(
                        saleProfitBaseBean.removalLogistics,
                        1,
                        FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_REMOVE_LOGISTICS_COST)
                    )
                )
                costList.add(
                    ProductCostDetailBean(
                        saleProfitBaseBean.outsideLogistics,
                        1,
                        FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_MULTI_LOGISTICS_COST)
                    )
                )
                costLiveData.postValue(costList)
            }
            //自定义费用
            FilterRadioLabels
                .getLocalizedString(R.string._CUSTOMIZED_COST_CUSTOMIZED_COST_TITLE) -> {
                // tabType goes on as the key that chooses between ASIN and SKU.
                loadCustomizedCost(productBean, timeBean, tabType)
            }
            //AMAZON FEE
            FilterRadioLabels
                .getLocalizedString(R.string._SALES_ANALYSIS_AMZ_SHIP_FEE) -> {
                costList.add(
                    ProductCostDetailBean(
                        saleProfitBaseBean.costFbafee,
                        1,
                        FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_FBAFEE)
                    )
                )
                costList.add(
                    ProductCostDetailBean(
                        saleProfitBaseBean.outsideFbafee,
                        1,
                        FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_AMZ_SHIP_FEE_MULTI)
                    )
                )
                costLiveData.postValue(costList)
            }
            //TAX FEE
            FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_TAX_FEE) -> {
                //决定展示哪个Title
                val account = UserAccountManager.findCurrentAccount()
                // With no account or no current shop, mode is null. It then matches neither check
                // below, so the estimated tax title is used.
                val shop: Shop? = account?.userInfo?.currentShop
                val mode = shop?.getTaxMode(productBean.marketplaceId)
                // Marketplaces that need no tax settings get an empty list, and the return skips
                // the rows below.
                if (mode == AmazonTaxMode.NoSettingsRequired) {
                    costLiveData.postValue(arrayListOf<ProductCostDetailBean>())
                    return
                }
                // AmazonTax shows the withheld-tax title, and any other mode, including null,
                // shows the estimated-tax title.
                val title = if (mode == AmazonTaxMode.AmazonTax)
                    FilterRadioLabels.getLocalizedString(R.string.SaleAnalysis_marketplace_withheld_tax)
                else FilterRadioLabels.getLocalizedString(R.string.SaleAnalysis_estimated_taxcost)
                costList.add(
                    ProductCostDetailBean(
                        saleProfitBaseBean.costCommodityTax,
                        1,
                        title
                    )
                )
                costList.add(
                    ProductCostDetailBean(
                        saleProfitBaseBean.costAdsTax,
                        1,
                        FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_TAX_SETTING_AD_TAX)
                    )
                )
                costLiveData.postValue(costList)
            }
            //Other Cost
            FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_OTHER_COST) -> {
                // The list comes from the fee configuration request, not from this method.
                loadOtherFee(saleProfitBaseBean)
            }
            //FBA仓储费用
            FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_FBA_STORAGE_FEE) -> {
                costList.add(
                    ProductCostDetailBean(
                        saleProfitBaseBean.FBAStorageFee,
                        1,
                        FilterRadioLabels.getLocalizedString(R.string._CUSTOMIZED_COST_CUSTOMIZED_COST_STORAGE_FEE)
                    )
                )
                costList.add(
                    ProductCostDetailBean(
                        saleProfitBaseBean.FBALongTermStorageFee,
                        1,
                        FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_OTHER_FBALONGTERMSTORAGEFEE)
                    )
                )
                costLiveData.postValue(costList)
            }
            //Cost of advertising
            FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_AD_COST) -> {
                // The extra true passed here and in the share-cost rows reaches the bean
                // unchanged; the second advertising row omits it.
                costList.add(
                    ProductCostDetailBean(
                        saleProfitBaseBean.costCpcOfSb,
                        1,
                        FilterRadioLabels.getLocalizedString(R.string.costCenter_sbad_sharing), true
                    )
                )
                costList.add(
                    ProductCostDetailBean(
                        saleProfitBaseBean.costCpcOfSp,
                        1,
                        FilterRadioLabels.getLocalizedString(R.string.costCenter_sbsdad_sharing)
                    )
                )
                costLiveData.postValue(costList)
            }
            //Share cost
            FilterRadioLabels.getLocalizedString(R.string.costCenter_share_cost) -> {
                costList.add(
                    ProductCostDetailBean(
                        saleProfitBaseBean.costCouponFee,
                        1,
                        FilterRadioLabels.getLocalizedString(R.string.costCenter_costType_coupon), true,
                        FilterRadioLabels.getLocalizedString(R.string.costCenter_costType_coupon_tip)
                    )
                )
                costList.add(
                    ProductCostDetailBean(
                        saleProfitBaseBean.costSubscriptionFee,
                        1,
                        FilterRadioLabels.getLocalizedString(R.string.global_amz_MonthlyFee), true
                    )
                )
                // The final argument is a fully qualified class name given as a string and is
                // stored on the bean.
                costList.add(
                    ProductCostDetailBean(
                        saleProfitBaseBean.costOtherFee,
                        1,
                        FilterRadioLabels.getLocalizedString(R.string.global_amz_otherApartFee), true,
                        FilterRadioLabels.getLocalizedString(R.string.app_amz_otherApartFee_tip),
                        "com.garrotec.app.module.product.multi.detail.cost.fee.OtherApartFeeActivity"
                    )
                )
                costLiveData.postValue(costList)
            }
            else -> {
                // When type matches no label, an empty list is posted, so observers still get a
                // result.
                costLiveData.postValue(ArrayList<ProductCostDetailBean>())
            }
        }
    }

    /**
     * Returns the mutable instance itself; the customized-cost callback also posts through this
     * getter.
     */
    fun getCostLiveData(): MutableLiveData<List<ProductCostDetailBean>> {
        return costLiveData
    }
}
