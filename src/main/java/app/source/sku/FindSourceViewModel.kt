/*
 * Fetches product detail, a contact request result and a display setting through commonService,
 * each on an io thread with the result delivered on the main thread, and pushes each result into
 * its own LiveData field. Any failure goes to the inherited errorLiveData instead. Each success
 * callback casts the untyped payload and passes it to the private handleResult overload chosen by
 * that cast type. buildSkuAttributeBeans is a separate, synchronous step that regroups a product's
 * sku list into one bean per attribute level for display.
 */
package app.source.sku

import androidx.lifecycle.MutableLiveData
import com.garrotec.app.module.source.SettingInfo
import com.garrotec.app.module.source.detail.FindSourceProductDetailResult
import com.garrotec.app.module.source.detail.ProductAttribute
import com.garrotec.app.module.source.detail.FindSourceProductDetailBean
import com.garrotec.app.module.source.detail.ProductSkuInfo
import com.garrotec.app.module.source.detail.SkuAttribute
import com.garrotec.app.module.source.detail.SkuAttributeBean
import com.garrotec.app.network.BaseObserver
import findsource.SourceCollectViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class FindSourceViewModel : SourceCollectViewModel() {

    /**
     * Holds only the result field of the detail response, not the whole response.
     */
    val productLiveData = MutableLiveData<FindSourceProductDetailBean>()
    val contactLiveData = MutableLiveData<String>()
    /**
     * True only when the setting's isShow equals 1; any other value posts false.
     */
    val settingLiveData = MutableLiveData<Boolean>()


    fun submitContactUs(mail: String, offerId: Long) {
        val parameter = HashMap<String, Any>()
        parameter["mail"] = mail
        parameter["offerId"] = offerId

        commonService.post1688ContactUs(parameter)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Any>() {
                override fun onSuccess(data: Any) {
                    handleResult(data as String)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    errorLiveData.postValue(e.message)
                }
            })
    }

    private fun handleResult(bean: String) {
        contactLiveData.setValue(bean)
    }

    fun loadProductDetail(queryMap: HashMap<String, Any>) {
        commonService.get1688ProductDetail(queryMap)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Any>() {
                override fun onSuccess(data: Any) {
                    handleResult(data as FindSourceProductDetailResult)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    errorLiveData.postValue(e.message)
                }
            })
    }

    private fun handleResult(bean: FindSourceProductDetailResult) {
        productLiveData.setValue(bean.result)
    }

    fun loadSetting() {
        commonService.get1688Setting()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Any>() {
                override fun onSuccess(data: Any) {
                    handleResult(data as SettingInfo)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    errorLiveData.postValue(e.message)
                }
            })
    }

    private fun handleResult(bean: SettingInfo) {
        settingLiveData.setValue(bean.isShow == 1)
    }

    /**
     * Walks the skus by the first sku's attribute index and builds one bean per index, holding
     * that attribute from every sku. Example: skus 11 (red, S) and 12 (red, M) with
     * productAttribute [color, size] give a color bean and a size bean. After sorting, color is
     * taken out and the map becomes {11: S, 12: M}. The color attributes then get selectValue S
     * and M, and the result is [size, color].
     */
    fun buildSkuAttributeBeans(
        productAttribute: List<ProductAttribute>,
        info: List<ProductSkuInfo>,
        defaultPrice: String,
        language: String
    ): ArrayList<SkuAttributeBean> {
        val list = ArrayList<SkuAttributeBean>()
        // 以第一个sku的属性为依据
        if (info.isNotEmpty() && info.first().skuAttributes.isNotEmpty()) {
            // Any exception discards all the work and returns an empty list. One case is a later
            // sku having fewer attributes than the first, which puts skuAttributes[index] out of
            // range.
            try {
                // 根据skuAttributes的数组去计算级别数
                val size = info.first().skuAttributes.size
                for (index in 0 until size) {
                    val value = SkuAttributeBean()
                    val infos = ArrayList<SkuAttribute>()
                    info.forEach {
                        val attribute = it.skuAttributes[index]
                        // These writes change the attribute objects held by the sku itself, so the
                        // instances in info carry the price, stock and skuId afterwards; an empty
                        // sku price falls back to defaultPrice.
                        attribute.price = if (it.price.isEmpty()) defaultPrice else it.price
                        attribute.amountOnSale = it.amountOnSale
                        attribute.skuId = it.skuId
                        infos.add(attribute)
                    }
                    value.skuAttributes.addAll(infos)
                    // 确定当前的属性级别
                    val position = productAttribute.indexOfFirst {
                        it.attributeId == info.first().skuAttributes[index].attributeId
                    }
                    value.position = position
                    value.label = info.first().skuAttributes[index].getAttributeNameTrans(language)
                    list.add(value)
                }
                // With zero or one level there is nothing to combine, so the beans are returned
                // unsorted.
                if (list.isNullOrEmpty() || list.size <= 1) {
                    return list
                }
                // 按属性级别排序
                list.sortWith(SkuPositionComparator())
                val first = list.first()
                // 移除第一器皿，剩下的作为后续计算使用
                list.remove(first)
                // 生成skuId内对应的值映射，key是skuId，  value是对应value
                val map = LinkedHashMap<Long, String>()
                // Value texts are joined with no separator in sorted level order, so a sku whose
                // remaining values are L and X maps to LX.
                list.forEach {
                    it.skuAttributes.forEach { attribute ->
                        val skuId = attribute.skuId
                        val text = attribute.getValueTrans(language)
                        when {
                            map.containsKey(skuId) -> {
                                val content = map[skuId]!!
                                map[skuId] = "$content$text"
                            }
                            else -> {
                                map[skuId] = text
                            }
                        }
                    }
                }
                // 固定属性内补充
                first.skuAttributes.forEach { attr ->
                    attr.selectValue = map[attr.skuId] ?: ""
                }
                // 重组一下顺序
                list.add(first)
            } catch (e: Exception) {
                return ArrayList()
            }
        }
        return list
    }

}
