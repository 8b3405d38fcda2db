/*
 * Holds the keyword search-volume detail screen's state: it fetches the detail report and keyword
 * translations over the network and turns the report into display rows. Each request runs on the
 * io scheduler, and results arrive on the main thread into LiveData for the screen to observe.
 * Failures go to loadStateHolder, which comes from DateRangeViewModel. The two build methods need
 * no network access; they turn a KeywordVolumeDetailBean that has already arrived into rows of
 * metric and top-product items.
 */
package app.volume

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.base.DateRangeViewModel
import com.garrotec.app.R
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.module.volume.KeywordVolumeDetailBean
import com.garrotec.app.module.volume.detail.KeywordVolumeIndexBean
import com.garrotec.app.module.volume.detail.KeywordVolumeProductBean
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.CommonService
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class KeywordVolumeViewModel : DateRangeViewModel(){
    /**
     * Set with setValue, which is allowed here because the observer runs on the main thread
     * through observeOn.
     */
    val detailData = MutableLiveData<KeywordVolumeDetailBean>()
    val translationData = MutableLiveData<HashMap<String, Any>>()

    private val api = AuthApiClient.getInstance().createService(CommonService::class.java)

    /**
     * queryMap goes to the service as given. Success replaces detailData, and failure calls the
     * base handling first and then posts the error message to loadStateHolder.
     */
    fun loadSearchKeyVolumeDetail(queryMap: HashMap<String, Any>) {
        api.getSearchKeyVolumeDetail(queryMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<KeywordVolumeDetailBean>() {
                    override fun onSuccess(bean: KeywordVolumeDetailBean) {
                        detailData.setValue(bean)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        loadStateHolder.postValue(e.message)
                    }
                })
    }

    /**
     * 翻译关键词
     */
    fun translateKeyword(result: String, marketplaceId: String) {
       // An empty keyword returns before any request, so translationData keeps its previous value.
       if(result.isEmpty()) return
        val map = HashMap<String, Any>()
        map["marketplaceId"] = marketplaceId
        // The service takes a list of keywords, so the single keyword is wrapped in a one-element
        // list.
        map["keywords"] = arrayListOf(result)
        map["languageTo"] = UserAccountManager.getCurrentLanguage()
        api.getTranslationBatch(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<HashMap<String, Any>>() {
                    override fun showError(s: String?) {
                        super.showError(s)
                        // The !! throws if the base observer passes a null message.
                        loadStateHolder.postValue(s!!)
                    }
                    override fun onSuccess(map: HashMap<String, Any>) {
                        translationData.setValue(map)
                    }
                })
    }

    /**
     * 构建列表
     */
    fun buildVolumeIndexList(mContext: Context, bean: KeywordVolumeDetailBean): ArrayList<KeywordVolumeIndexBean> {
        // Builds six rows in a fixed order: click share, conversion share, rank, weekly volume,
        // supply-demand and listing count. Only the first three carry a week-over-week pop.
        val list = arrayListOf<KeywordVolumeIndexBean>()
        //点击集中度
        val clickseg = (bean.report?.totalClickShare?:0.0).toFloat()
        val prevclickseg = (bean.report?.prevWeekTotalClickShare?:0.0).toFloat()
        // The change is the plain difference of the two shares. For example, 0.30 this week and
        // 0.25 last week give 0.05f, which is formatted with a sign.
        val clickCy = clickseg - prevclickseg
        val clickConcentrationBean = KeywordVolumeIndexBean()
        clickConcentrationBean.title = FilterRadioLabels.getLocalizedString(R.string.reversecmp_sheetheader_clickshare)
        // With a null report the value shows "-". Both shares then default to 0, so the difference
        // is 0 and the pop shows "-" as well.
        clickConcentrationBean.value = bean.report?.let { Ama4sellerUtils.formatPercentageFloat(clickseg) }?:"-"
        clickConcentrationBean.tip = FilterRadioLabels.getLocalizedString(R.string.reversecmp_sheetheader_clickshare_illus)
        clickConcentrationBean.pop = Ama4sellerUtils.buildColoredText(mContext,"", if (clickCy!=0f)Ama4sellerUtils.formatSignedPercent(clickCy)else "-",
            Ama4sellerUtils.getDownColor(clickCy),false)
        // True only when prevStatus is exactly "UNSUPPORTED". A null report or any other status
        // gives false.
        clickConcentrationBean.isGradient = bean.report?.prevStatus == "UNSUPPORTED"
        list.add(clickConcentrationBean)
        //转化集中度
        val conseg = (bean.report?.totalConversionShare?:0.0).toFloat()
        val prevConseg = (bean.report?.prevWeekTotalConversionShare?:0.0).toFloat()
        val conCy = conseg - prevConseg
        val conversionConcentrationBean = KeywordVolumeIndexBean()
        conversionConcentrationBean.title = FilterRadioLabels.getLocalizedString(R.string.reversecmp_sheetheader_conversionshare)
        // Same null-report rule as the click-share row, written as an if instead of let.
        conversionConcentrationBean.value = if (bean.report==null)"-"else Ama4sellerUtils.formatPercentageFloat(conseg)
        conversionConcentrationBean.tip = FilterRadioLabels.getLocalizedString(R.string.reversecmp_sheetheader_conversionshare_illus)
        conversionConcentrationBean.pop = Ama4sellerUtils.buildColoredText(mContext,"", if (conCy!=0f)Ama4sellerUtils.formatSignedPercent(conCy)else "-",
            Ama4sellerUtils.getDownColor(conCy),false)
        conversionConcentrationBean.isGradient = bean.report?.prevStatus == "UNSUPPORTED"
        list.add(conversionConcentrationBean)
        //aba排名
        val abaRank = bean.report?.searchFrequencyRank?:0
        val abaPrevRank = bean.report?.prevWeekSearchFrequencyRank?:0
        // A rank of 120 against a previous rank of 150 gives -30. This uses getChangeColor, while
        // the share rows use getDownColor.
        val abaCy = abaRank - abaPrevRank
        val rankBean = KeywordVolumeIndexBean()
        rankBean.title = FilterRadioLabels.getLocalizedString(R.string.aba_rank)
        rankBean.value = if (bean.report==null)"-"else Ama4sellerUtils.formatIntegerNullable(abaRank)
        rankBean.tip = FilterRadioLabels.getLocalizedString(R.string.aba_rank_illus)
        rankBean.pop = Ama4sellerUtils.buildColoredText(mContext,"", if (abaCy!=0)Ama4sellerUtils.formatSignedInt(abaCy)else "-",
            Ama4sellerUtils.getChangeColor(abaCy),false)
        rankBean.isGradient = bean.report?.prevStatus == "UNSUPPORTED"
        list.add(rankBean)
        //周搜索量
        val searchweekSearchVolme= bean.report?.searchVolume?:0
        val volmeBean = KeywordVolumeIndexBean()
        volmeBean.title = FilterRadioLabels.getLocalizedString(R.string.aba_volume_week)
        volmeBean.value = if (bean.report==null)"-"else Ama4sellerUtils.formatIntegerNullable(searchweekSearchVolme)
        volmeBean.tip = FilterRadioLabels.getLocalizedString(R.string.aba_volume_week_illus)
        list.add(volmeBean)
        //供需比
        val suppydemandBean = KeywordVolumeIndexBean()
        suppydemandBean.title = FilterRadioLabels.getLocalizedString(R.string.keywordQuery_supplyAndDemand)
        // Shows "-" when either the report or supplyDemand is null, so a missing field on an
        // existing report also falls back.
        suppydemandBean.value = bean.report?.supplyDemand?.let { Ama4sellerUtils.formatFloat(it) } ?: "-"
        suppydemandBean.tip = FilterRadioLabels.getLocalizedString(R.string.keywordQuery_supplyAndDemand_show)
        list.add(suppydemandBean)
        //产品数
        val asinBean = KeywordVolumeIndexBean()
        asinBean.title = FilterRadioLabels.getLocalizedString(R.string.keywordQuery_asinVol)
        asinBean.value = bean.report?.listingQuantity?.let { Ama4sellerUtils.formatIntegerNullable(it) } ?: "-"
        asinBean.tip = FilterRadioLabels.getLocalizedString(R.string.keywordQuery_asinVol_show)
        list.add(asinBean)
        return list
    }

    /**
     * 构建top产品列表
     */
    fun buildTopProductList(bean: KeywordVolumeDetailBean,id: String): ArrayList<KeywordVolumeProductBean> {
        // Each of the three top-clicked slots is added only when its product id is non-empty. The
        // list holds 0 to 3 items in rank order, and a missing slot shifts later ones up. For
        // example, if only slot 3 is present, it lands at index 0.
        val list = arrayListOf<KeywordVolumeProductBean>()
        //点击top1
        val topclick1 = bean.report?.no1ClickedAsin?:""
        if(topclick1.isNotEmpty()){
            val onebean = KeywordVolumeProductBean()
            onebean.asin =  topclick1
            // A missing image URL becomes "-". A missing share becomes 0.0 and is formatted like a
            // real value.
            onebean.image = bean.report?.no1ClickedAsinImageUrl?:"-"
            onebean.click = Ama4sellerUtils.formatPercentageDouble(bean.report?.no1ClickShare?:0.0)
            onebean.conversion = Ama4sellerUtils.formatPercentageDouble(bean.report?.no1ConversionShare?:0.0)
            // Each item carries the caller's marketplace id.
            onebean.marketplaceId = id
            list.add(onebean)
        }
        //点击top2
        val topclick2 = bean.report?.no2ClickedAsin?:""
        if(topclick2.isNotEmpty()){
            val twobean = KeywordVolumeProductBean()
            twobean.asin =  topclick2
            twobean.image = bean.report?.no2ClickedAsinImageUrl?:"-"
            twobean.click = Ama4sellerUtils.formatPercentageDouble(bean.report?.no2ClickShare?:0.0)
            twobean.conversion = Ama4sellerUtils.formatPercentageDouble(bean.report?.no2ConversionShare?:0.0)
            twobean.marketplaceId = id
            list.add(twobean)
        }
        //点击top3
        val topclick3 = bean.report?.no3ClickedAsin?:""
        if(topclick3.isNotEmpty()){
            val threebean = KeywordVolumeProductBean()
            threebean.asin =  topclick3
            threebean.image = bean.report?.no3ClickedAsinImageUrl?:"-"
            threebean.click = Ama4sellerUtils.formatPercentageDouble(bean.report?.no3ClickShare?:0.0)
            threebean.conversion = Ama4sellerUtils.formatPercentageDouble(bean.report?.no3ConversionShare?:0.0)
            threebean.marketplaceId = id
            list.add(threebean)
        }
        return list
    }
}
