/*
 * Turns a date-range query for other profits into a list of signed fee rows for the UI.
 * queryOtherProfits resolves the current shop's marketplace time zone, sets the inherited date
 * range and requests the amounts. The returned map goes as extraFees to fetchOtherFees, which
 * loads a fee catalogue from the server, or from Ama4sellerUtils.loadOtherFees when
 * AppConfig.isRestricted is set or the request fails. buildFeeDetails then matches amounts to
 * catalogue items, turns leftovers into adjustment rows and posts the result to feeLiveData. Error
 * messages go to the inherited loadStateHolder.
 */
package app.profit.fee

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import app.auth.AppConfig
import app.base.DateRangeParams
import app.marketplace.MarketplaceUtils
import com.garrotec.app.GarrotecApplication
import com.garrotec.app.R
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.newpackage.PriceBean
import com.garrotec.app.module.newpackage.PriceItem
import com.garrotec.app.module.product.multi.detail.cost.fee.ProductCostDetailBean
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.StaticApiClient
import com.garrotec.app.network.api.SalesService
import com.garrotec.app.network.api.WebAPIService
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class OtherFeeViewModel : DateRangeParams() {

    /**
     * Receives the rows built by buildFeeDetails; an empty or partial list is posted when nothing
     * matches or an exception stops the build.
     */
    val feeLiveData = MutableLiveData<List<ProductCostDetailBean>>()

    private val salesService =
        AuthApiClient.getInstance().createService(SalesService::class.java)
    
    /**
     * Runs the catalogue request on the io scheduler and delivers it on the main thread; the
     * Disposable given to onSubscribe is not kept.
     */
    @SuppressLint("CheckResult")
    private fun fetchOtherFees(extraFees: HashMap<String, Any>) {
        with(StaticApiClient.getInstance().createService(WebAPIService::class.java)) {
            getOtherFee().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<Any> {
                    override fun onComplete() = Unit
                    override fun onSubscribe(d: Disposable) = Unit

                    override fun onNext(t: Any) {
                        fun onFeeResult(result: HashMap<String, Any>) {
                            var t = result
                            // In restricted mode the server response is ignored and the catalogue
                            // from Ama4sellerUtils.loadOtherFees is used instead.
                            if (AppConfig.isRestricted) {
                                t = (Ama4sellerUtils.loadOtherFees(
                                        GarrotecApplication.getInstance()))
                            }
                            buildFeeDetails(t, extraFees)
                        }

                        onFeeResult(t as HashMap<String, Any>)
                    }

                    override fun onError(e: Throwable) {
                        // The message is reported, but rows are still built from the locally
                        // loaded catalogue, so a failed request does not leave the list empty.
                        loadStateHolder.postValue(e.message)
                        val bean: HashMap<String, Any> =
                            (Ama4sellerUtils.loadOtherFees(GarrotecApplication.getInstance()))
                        buildFeeDetails(bean, extraFees)
                    }
                })
        }
    }

    private fun buildFeeDetails(priceMap: HashMap<String, Any>, extraFees: HashMap<String, Any>) {
        val valueMap = HashMap<String, Any>()
        val details = ArrayList<ProductCostDetailBean>()
        try {
            val sourceList = ArrayList<String>()
            // Lookups read from this copy while extraFees is trimmed below; extraFees is the map
            // from the profits response and is modified in place.
            valueMap.putAll(extraFees)
            // Only the "ORDER" entry of the catalogue is consulted; if it is absent, every amount
            // falls through to the adjustment rows below.
            val priceBean = priceMap["ORDER"] as PriceBean?
            priceBean?.groups?.forEach { group ->
                group.itmes.forEach { itemBean: PriceItem ->
                    if (valueMap[itemBean.value_key] != null) {
                        // A value that is not a Double throws ClassCastException, which the catch
                        // below reports; rows added before it are still posted.
                        var doubleValue = valueMap[itemBean.value_key] as Double
                        if (doubleValue != 0.0) {
                            val bean = ProductCostDetailBean()
                            // Items not sourced from order data are shown negated, so 5.0 becomes
                            // -5.0; order-sourced items keep their sign.
                            if (!itemBean.isOrderDataSource) {
                                doubleValue = -doubleValue
                            }
                            bean.price = doubleValue
                            // Hyphens in the localization keys are replaced by underscores before
                            // lookup.
                            bean.tip = FilterRadioLabels.getLocalizedStringByKey(group.lk_key.replace("-", "_"))
                            bean.name = FilterRadioLabels.getLocalizedStringByKey(itemBean.lk_key.replace("-", "_"))
                            details.add(bean)
                        }
                        // The key is recorded even when its amount is 0.0, so a matched zero
                        // amount produces neither a fee row nor an adjustment row.
                        sourceList.add(itemBean.value_key)
                    }
                }
            }
            for (i in sourceList) {
                extraFees.remove(i)
            }
            // Amounts that no catalogue item claimed become adjustment rows named by their raw key
            // and always negated. Example: extraFees {a=5.0, x=2.0} with only item a in the
            // catalogue gives a row for a (-5.0 if not order-sourced) and an adjustment row "x" at
            // -2.0.
            for (entry in extraFees.entries) {
                val price = entry.value as Double
                if (price == 0.0) continue
                val bean = ProductCostDetailBean()
                bean.price = -price
                bean.tip = FilterRadioLabels.getLocalizedString(R.string.global_FeeType_adjustment)
                bean.name = entry.key
                details.add(bean)
            }
        } catch (e: Exception) {
            loadStateHolder.postValue(e.message)
        }
        // Posted even after an exception, so observers receive whatever was built up to that
        // point.
        feeLiveData.postValue(details)
    }

    fun queryOtherProfits(timeBean: IntentTimeBean, tabType: String, searchValue: String) {
        val params: MutableMap<String, Any> = HashMap()
        // Falls back to shop id -1 when no account is current; the resolved marketplace decides
        // the time zone used for the date range.
        val marketId = UserAccountManager.getMarketplaceIdByShopId(UserAccountManager.getCurrentAccount()?.localShopId ?: -1)
        val zoneId = MarketplaceUtils.getTimeZoneId(marketId)
        // startDate and endDate are read only after this call applies the marketplace zone.
        setTimeBeanWithZone(timeBean, zoneId)
        params["startDate"] = startDate
        params["endDate"] = endDate
        // tabType is used as the parameter name itself, so the caller chooses which field
        // searchValue filters.
        params[tabType] = searchValue
        salesService.pullDueOtherProfits(params).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Any>() {
                override fun onSuccess(bean: Any) {
                    // The payload is cast to a map of fee key to amount and becomes extraFees for
                    // the catalogue match.
                    handleProfits(bean as HashMap<String, Any>)
                }

                protected fun handleProfits(bean: HashMap<String, Any>) {
                    fetchOtherFees(bean)
                }
            })

    }


}
