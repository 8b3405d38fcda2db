/*
 * Backs the explore screen by fetching products that match keywords in a marketplace, fetching the
 * user's credit balance, and building the fixed tool lists shown as cards. Both requests run on
 * the io scheduler and deliver on the main thread. Results go to productLiveData or
 * creditsLiveData; on failure, the exception message, which may be null, goes to the base class's
 * errorLiveData. The tool lists are rebuilt with fresh beans and localized strings on each call.
 * Their order sets the index an ExploreToolAdapter reports on a click.
 */
package explore

import com.garrotec.app.module.explore.ExploreScanBean
import androidx.lifecycle.MutableLiveData
import app.base.SalesPageViewModel
import com.garrotec.app.R
import com.garrotec.app.module.explore.ExploreToolBean
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.CommonService
import com.garrotec.app.util.FilterRadioLabels
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ExploreViewModel : SalesPageViewModel() {
    private val commonService: CommonService = AuthApiClient.getInstance().createApi(CommonService::class.java)
    /**
     * Receives the whole product list of each successful search, replacing the previous value
     * rather than appending to it.
     */
    val productLiveData = MutableLiveData<ArrayList<ExploreScanBean>>()

    /**
     * Holds the credit balance as a Float, whatever numeric type the response carries.
     */
    val creditsLiveData = MutableLiveData<Float>()

    fun loadExploreProducts(keywords: String, marketplaceId: String, page: Int) {
        val queryMap = HashMap<String, Any?>()
        queryMap["marketplaceId"] = marketplaceId
        queryMap["keywords"] = keywords
        commonService.getExploreProductList(queryMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<Any>() {
                    override fun onSuccess(bean: Any) {
                        // The cast checks only that the response is an ArrayList. Element types
                        // are erased, so a list of other objects fails later, where an element is
                        // read as ExploreScanBean.
                        onProductsLoaded(bean as ArrayList<ExploreScanBean>)
                    }

                    protected fun onProductsLoaded(bean: ArrayList<ExploreScanBean>) {
                        productLiveData.postValue(bean)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        errorLiveData.postValue(e.message)
                    }
                            })

    }

    fun getExploreTools(): ArrayList<ExploreToolBean> {
        val tools = ArrayList<ExploreToolBean>()
        // Each tool gets a new ExploreToolBean before it is filled; reusing one instance would
        // make every entry the same object, showing the last tool's values. The four tools take
        // indexes 0 to 3 in the order they are added.
        var tool = ExploreToolBean()
        tool.image = R.drawable.icon_category_analysis
        tool.title = FilterRadioLabels.getLocalizedString(R.string.ae_category_analysis)
        tool.description = FilterRadioLabels.getLocalizedString(R.string.ci_category_insights_sub_title)
        tools.add(tool)

        tool = ExploreToolBean()
        tool.image = R.drawable.icon_explore_trends
        tool.title = FilterRadioLabels.getLocalizedString(R.string.aba_title)
        tool.description = FilterRadioLabels.getLocalizedString(R.string.my_list_keyword_populariry_subtitle)
        tools.add(tool)

        tool = ExploreToolBean()
        tool.image = R.drawable.icon_design_patent
        tool.title = FilterRadioLabels.getLocalizedString(R.string.patent_title)
        tool.description = FilterRadioLabels.getLocalizedString(R.string.ps_photo_check_patent)
        tools.add(tool)

        tool = ExploreToolBean()
        tool.image = R.drawable.icon_explore_collect
        tool.title = FilterRadioLabels.getLocalizedString(R.string.my_list_fountion_name)
        tool.description = FilterRadioLabels.getLocalizedString(R.string.ar_my_list_fountion_des)
        tools.add(tool)

        return tools
    }

    /**
     * Returns two keyword tools, so a click on this list reports index 0 or 1.
     */
    fun getKeywordTools(): ArrayList<ExploreToolBean> {
        val tools = ArrayList<ExploreToolBean>()
        var tool = ExploreToolBean()
        tool.image = R.drawable.icon_explore_st
        tool.title = FilterRadioLabels.getLocalizedString(R.string.my_list_st_title)
        tool.description = FilterRadioLabels.getLocalizedString(R.string.my_list_st_subtitle)
        tools.add(tool)

        tool = ExploreToolBean()
        tool.image = R.drawable.icon_explore_keyword
        tool.title = FilterRadioLabels.getLocalizedString(R.string.my_list_reverse_keyword_short)
        tool.description = FilterRadioLabels.getLocalizedString(R.string.my_list_reverse_asin_subtitle)
        tools.add(tool)

        return tools
    }

    /**
     * Returns a single track tool, so its only reported index is 0.
     */
    fun getTrackTools(): ArrayList<ExploreToolBean> {
        val tools = ArrayList<ExploreToolBean>()
        var tool = ExploreToolBean()
        tool.image = R.drawable.icon_explore_track
        tool.title = FilterRadioLabels.getLocalizedString(R.string.app_track_main_title)
        tool.description = FilterRadioLabels.getLocalizedString(R.string.my_list_asin_tracker_sub_title)
        tools.add(tool)

        return tools
    }

    fun loadUserCredits() {
        commonService.getUserCredits()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<Any>() {
                    override fun onSuccess(bean: Any) {
                        // Any Number is accepted; for example, 12 becomes 12.0f and 3.75 becomes
                        // 3.75f. A non-numeric response throws ClassCastException here.
                        onCreditsLoaded((bean as Number).toFloat())
                    }

                    protected fun onCreditsLoaded(bean: Float) {
                        // Setting value directly is allowed because observeOn delivers this
                        // callback on the main thread, and observers are notified before the call
                        // returns.
                        creditsLiveData.value = bean
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        errorLiveData.postValue(e.message)
                    }
                })
    }
}
