/*
 * Holds one variant's listing data and turns it into display strings: price ranges, star-share
 * percentages and progress values, style text, a localized fba label and a one-decimal rating. The
 * getters only read fields set elsewhere. getProportion and getProgress both divide a starsItem
 * entry's size by reviewCount, so those two must agree.
 */
package com.garrotec.app.module.explore.detail

import android.content.Context

import com.garrotec.app.R
import com.garrotec.app.base.INoProguard
import com.garrotec.app.module.explore.detail.info.review.ReviewsBean
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels

class AsinVariant:INoProguard {
    var asin:String = ""
    var pasin:String = ""
    var image:String = ""
    var title:String = ""
    var styleKey:ArrayList<String> = ArrayList()
    var styleValue:ArrayList<String> = ArrayList()
    var marketplaceId:String = ""
    var newMinPrice = 0f
    var newMaxPrice = 0f
    var price = ""
    var symbol =""
    var fba=""
    var stars = 0f;
    var starsItem: HashMap<String,List<ReviewsBean>> = HashMap()
    var starsItemByDate: Map<String,List<ReviewsBean>> = HashMap()
    var starsItemByMonth: Map<String,List<ReviewsBean>> = HashMap()
    var reviewCount = 0
    var isUpdate = false
    var oldMinPrice = 0f
    var oldMaxPrice = 0f
    var oldFbaText = ""
    var newFbaText = ""
    var newInfo =""
    var oldInfo =""

    /**
     * Zero counts as no price. Every price is prefixed with symbol and formatted with the
     * marketplaceId argument, not the field. With min 5 and max 9 the result is symbol+format(5)+"
     * - "+symbol+format(9); with only max 9 it is symbol+format(9).
     */
    fun getNewPriceRange(marketplaceId:String):String{
        if (newMinPrice==0f&&newMaxPrice==0f){
            return "-"
        } else if(newMinPrice==0f){
            return symbol+Ama4sellerUtils.formatWithMarketplace(marketplaceId,newMaxPrice)
        }else if(newMaxPrice==0f){
            return symbol+Ama4sellerUtils.formatWithMarketplace(marketplaceId,newMinPrice)
        }else if(newMinPrice==newMaxPrice){
            return symbol+Ama4sellerUtils.formatWithMarketplace(marketplaceId,newMinPrice)
        }else{
            return symbol+Ama4sellerUtils.formatWithMarketplace(marketplaceId,newMinPrice)+" - " + symbol+Ama4sellerUtils.formatWithMarketplace(marketplaceId,newMaxPrice)
        }
    }

    /**
     * Same rules as getNewPriceRange, applied to the old prices.
     */
    fun getOldPriceRange(marketplaceId:String):String{
        if (oldMinPrice==0f&&oldMaxPrice==0f){
            return "-"
        } else if(oldMinPrice==0f){
            return symbol+ Ama4sellerUtils.formatWithMarketplace(marketplaceId, oldMaxPrice)
        }else if(oldMaxPrice==0f){
            return symbol+Ama4sellerUtils.formatWithMarketplace(marketplaceId, oldMinPrice)
        }else if(oldMinPrice==oldMaxPrice){
            return this.symbol+Ama4sellerUtils.formatWithMarketplace(marketplaceId, oldMinPrice)
        }else{
            return symbol+ Ama4sellerUtils.formatWithMarketplace(marketplaceId, oldMinPrice)+" - " + this.symbol+ Ama4sellerUtils.formatWithMarketplace(marketplaceId, oldMaxPrice)
        }
    }

    /**
     * A missing star key counts as 0. When reviewCount is 0 the method returns early, so it never
     * divides by zero.
     */
    fun getProportion(star:String):String{
        return  if(reviewCount==0){
            Ama4sellerUtils.formatPercentageDouble(0.0)
        }else{
            Ama4sellerUtils.formatPercentageFloat(starsItem[star]?.size?.toFloat()?.div(reviewCount)?.times(100)?:0f)
        }
    }

    fun getProgress(star:String):Int{
        return if(reviewCount==0){
            0
        }else{

            val percent = starsItem[star]?.size?.toFloat()?.div(reviewCount)?.times(100)?:0f

            // Rounds half up to a whole number: 3 of 8 reviews gives 37.5, which is formatted "38"
            // and returned as 38.
            String.format("%.0f",percent).toInt()
        }
    }

    /**
     * Joins styleValue with no separator, so an empty list gives "".
     */
    fun getStripsValue():String{
        val sb = StringBuilder()
        for (strips in styleValue) {
            sb.append(strips)
        }
        return  sb.toString()
    }

    fun getStyleText(context: Context):String{
        val stringBuilder = StringBuilder()
        if (styleValue.isEmpty() && styleKey.isEmpty()){
            return "-"
        }else{
            // Only when every value has a key, each entry is written as key, colon string, value.
            // The length-3 substring drops the trailing " , ".
            if(styleValue.size == styleKey.size){
                for (i in styleValue.indices){
                    stringBuilder.append(styleKey[i]).append(context.getString(R.string.colon)).append(styleValue[i]).append(" , ")
                }
                if (stringBuilder.isNotEmpty()){
                    return  stringBuilder.substring(0,stringBuilder.length-3)
                }
            }

            // Reached when the sizes differ: keys are ignored and only the values are listed. If
            // there are no values either, the result is "-".
            if(styleValue.isNotEmpty()){
                for (i in styleValue.indices){
                    stringBuilder.append(styleValue[i]).append(" , ")
                }
                if (stringBuilder.isNotEmpty()){
                    return  stringBuilder.substring(0,stringBuilder.length-3)
                }
            }
            return "-"
        }
    }

    fun getFbaValue():String{
        // Only the exact strings "1" and "0" map to labels; anything else shows "-".
        return  if(fba.equals("1")){
            FilterRadioLabels.getLocalizedString(R.string.ae_segment_title_fba)
        }else if(fba.equals("0")){
            FilterRadioLabels.getLocalizedString(R.string.ae_segment_title_fbm)
        }else{
            "-"
        }
    }

    fun getStars_2():String {
        // One decimal place, e.g. 4.36 gives "4.4".
        return String.format("%.1f", stars)
    }
}
