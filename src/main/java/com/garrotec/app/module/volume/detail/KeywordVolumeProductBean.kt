package com.garrotec.app.module.volume.detail

import com.garrotec.app.base.INoProguard

/**
 * <pre>
 * desc   : ASIN 关键词搜索量预测 相关产品bean
 * </pre>
 */
class KeywordVolumeProductBean:INoProguard{
    var asin = ""
    var image = ""
    var click = ""
    var conversion = ""
    /**
     * Compared against MarketplaceUtils.getKeyWordMarketId() to decide whether the keyword action
     * is shown.
     */
    var marketplaceId = ""
}
