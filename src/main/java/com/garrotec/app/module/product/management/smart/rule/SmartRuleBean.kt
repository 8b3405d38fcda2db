/*
 * Holds one smart repricing strategy as mutable fields that store numeric option codes (10, 20,
 * 30, 40…), and turns those codes into localized display text. The outer class covers bidding
 * mode, the no-competitor cases and the seller conditions. Nested Rule describes the price and
 * point behaviour for one channel, PointRule is a type/value pair, and Seller is one linked seller
 * entry. Each label method maps a code to a string resource through FilterRadioLabels and falls
 * back to the number as text, so an unknown code shows up as digits instead of failing. Getters
 * only read the current fields, so the calls can happen in any order.
 */
package com.garrotec.app.module.product.management.smart.rule

import android.content.Context
import com.garrotec.app.R
import com.garrotec.app.base.INoProguard
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels as FilteredLabelsUtils

/**
 * Field values start at empty strings, zeros, nulls or fresh nested objects, so every getter can
 * run on a newly built instance.
 */
class SmartRuleBean : INoProguard {
    // 策略名称
    var name = ""

    // 策略描述
    var description = ""

    // Buy Box跟卖竞争 使用fba跟卖规则
    var buyBoxFbaRule = Rule()

    // Buy Box跟卖竞争 使用fbm跟卖规则
    var buyBoxFbmRule = Rule()

    // Buy Box 无跟卖时
    var buyBoxNoCompetitorType = 0
    /**
     * Point rule for the case with no Buy Box competitor; buyBoxNoCompetitorPointRule_2 renders
     * it.
     */
    var buyBoxNoCompetitorPointRule = PointRule()

    /**
     * Codes read by getBuyBoxBidTypeName: 10 Buy Box, 20 lowest price, 30 no price; isBuyBox and
     * isShowBuyBoxBid also read this.
     */
    var biddingMode = 0

    // Buy Box报价方式 10, 20, 30
    var buyBoxBiddingMode = 0
    /**
     * Labelled by getBidDefault through the 10–40 table of getRuleByType; the default 0 renders as
     * "0".
     */
    var noCompetitorType = 0
    var noCompetitorPointRule = PointRule()

    // fba
    var fbaRule = Rule()

    // fbm
    var fbmRule = Rule()

    /**
     * Labelled by hasBuyBoxNoCompetitorTypeValue with the same 10–40 meanings as getRuleByType.
     */
    var hasBuyBoxNoCompetitorType = 0

    // 跟卖数量
    var totalNumber = 0

    // 在跟卖数量
    var usingNumber = 0

    /**
     * 报价卖家条件
     */
    // 卖家评分
    var positiveFeedbackRating: Int? = null

    // 评论数量
    var feedbackCount: Int? = null
    var id: Long = 0

    var sellerList: ArrayList<Seller> = ArrayList()

    var isNew = 1
    /**
     * Shared by getBidDefault and getBuyBoxDefault: 10 standard, 20 latest, 30 low, 40 high; any
     * other code, such as 50, comes back as "50".
     */
    private fun getRuleByType(type: Int, context: Context): String = when (type) {
        10 -> FilteredLabelsUtils.getLocalizedString(R.string._SMART_PRICE_OPTION_STANDARD)
        20 -> FilteredLabelsUtils.getLocalizedString(R.string._SMART_PRICE_OPTION_LATEST_PRICE)
        30 -> FilteredLabelsUtils.getLocalizedString(R.string._SMART_PRICE_OPTION_LOW_PRICE)
        40 -> FilteredLabelsUtils.getLocalizedString(R.string._SMART_PRICE_OPTION_HIGH_PRICE)
        else -> type.toString()
    }

    /**
     * 默认报价方式
     */
    fun getBidDefault(context: Context): String = getRuleByType(this.noCompetitorType, context)

    /**
     * True only for bidding mode 10.
     */
    val isBuyBox: Boolean
        get() = this.biddingMode==10

    /**
     * False only when buyBoxBiddingMode is 30.
     */
    val isShowBid: Boolean
        get() = buyBoxBiddingMode!=30
    /**
     * False only when biddingMode is 30, the code that getBuyBoxBidTypeName labels as no price.
     */
    val isShowBuyBoxBid: Boolean
        get() = biddingMode!=30

    /**
     * Only a point type of 10 with a non-null value gives the fixed label, a space, the value
     * passed through formatOneDecimal, and "%". A null type, any other type or a null value gives
     * the "nothing" label.
     */
    val noCompetitorPointRule_2: String
        get() {
            var result = ""
            val pointTypeTMP = this.noCompetitorPointRule.pointType
            val pointValueTMP = this.noCompetitorPointRule.pointValue

            if (pointTypeTMP==null||pointTypeTMP!=10 || pointValueTMP==null) {
                result = FilteredLabelsUtils.getLocalizedString(R.string._SMART_PRICE_option_nothing)
            } else {
                result = FilteredLabelsUtils.getLocalizedString(R.string.rule_fixed)+" "+Ama4sellerUtils
                        .formatOneDecimal(pointValueTMP) + "%"
            }
            return result
        }
    /**
     * Same rendering as noCompetitorPointRule_2, applied to buyBoxNoCompetitorPointRule.
     */
    val buyBoxNoCompetitorPointRule_2: String
        get() {
            var result = ""
            var pointTypeTMP = this.buyBoxNoCompetitorPointRule.pointType
            val pointValueTMP = this.buyBoxNoCompetitorPointRule.pointValue

            if (pointTypeTMP==null||pointTypeTMP!=10 || pointValueTMP==null) {
                result = FilteredLabelsUtils.getLocalizedString(R.string._SMART_PRICE_option_nothing)
            } else {
                result = FilteredLabelsUtils.getLocalizedString(R.string.rule_fixed)+" "+Ama4sellerUtils
                        .formatOneDecimal(pointValueTMP) + "%"
            }
            return result
        }

    /**
     * 获取卖家条件
     */
    fun getSellerCondition(context: Context): String {
        // The "not set" label appears only when both conditions are null. Otherwise the rating
        // part comes first and the count part second, each filled into its own template, and they
        // are joined with no separator. For example, rating 95 with a null count gives only the
        // rating template filled with "95%".
        if (this.feedbackCount==null&&this.positiveFeedbackRating==null) {
            // 未设置
            return FilteredLabelsUtils.getLocalizedString(R.string._TEAM_KPI_NO_SETTING)
        } else {

            // Kotlin allows these vals to stay unassigned when their branch is skipped, because
            // each one is assigned at most once and read only inside that branch.
            val ratingPart: String
            val countPart: String

            // Inside with, `this` is the builder, so the bean's fields need the this@SmartRuleBean
            // qualifier; the return exits getSellerCondition itself.
            with(StringBuilder()) {
                if (this@SmartRuleBean.positiveFeedbackRating != null) {
                    ratingPart = String.format(context.getString(R.string.rule_cmp_content), "${this@SmartRuleBean.positiveFeedbackRating}%")
                    append(ratingPart)
                }
                if (this@SmartRuleBean.feedbackCount != null) {
                    countPart = String.format(context.getString(R.string.rule_cmp_content1), "${this@SmartRuleBean.feedbackCount}")
                    append(countPart)
                }
                return this.toString()
            }

        }
    }

    /**
     * 默认报价方式
     */
    fun getBuyBoxDefault(context: Context): String = getRuleByType(this.buyBoxNoCompetitorType, context)

    /**
     * Unknown modes, including the default 0, come back as the raw number.
     */
    fun getBuyBoxBidTypeName(context: Context): String {

        if (this.biddingMode==10) {
            return FilteredLabelsUtils.getLocalizedString(R.string._SMART_PRICE_HAS_METHOD_BUY_BOX)  //"Buy Box报价"
        } else if (this.biddingMode==20) {
            return FilteredLabelsUtils.getLocalizedString(R.string._SMART_PRICE_HAS_METHOD_LOW)//"最低价格"
        } else if (this.biddingMode==30) {
            return FilteredLabelsUtils.getLocalizedString(R.string._SMART_PRICE_HAS_METHOD_NO)  // "无价格"
        }
        return this.biddingMode.toString()
    }

    /**
     * Uses the same label table as getRuleByType, but reads hasBuyBoxNoCompetitorType and takes no
     * context.
     */
    fun hasBuyBoxNoCompetitorTypeValue(): String {
        if (this.hasBuyBoxNoCompetitorType==10) {
            return FilteredLabelsUtils.getLocalizedString(R.string._SMART_PRICE_OPTION_STANDARD)
        } else if (this.hasBuyBoxNoCompetitorType==20) {
            return FilteredLabelsUtils.getLocalizedString(R.string._SMART_PRICE_OPTION_LATEST_PRICE)  //最新价格
        } else if (this.hasBuyBoxNoCompetitorType==30) {
            return FilteredLabelsUtils.getLocalizedString(R.string._SMART_PRICE_OPTION_LOW_PRICE)  //最低价格
        } else if (this.hasBuyBoxNoCompetitorType==40) {
            return FilteredLabelsUtils.getLocalizedString(R.string._SMART_PRICE_OPTION_HIGH_PRICE)  //最高价格
        }
        return this.hasBuyBoxNoCompetitorType.toString()
    }

    /**
     * A null type or value means unset; the outer _2 getters then show the "nothing" label.
     */
    class PointRule : INoProguard {
        var pointType: Int? = null
        var pointValue: Double? = null
    }

    /**
     * Price and point settings for one fulfilment channel. Any field may be null, and the content
     * methods render null as "-".
     */
    class Rule : INoProguard{

        var highestType: Int? = null
        var lowestType: Int? = null
        var middleType: Int? = null
        var middleOperation: Int? = null
        var middleValueType: Int? = null
        var middleValue: Double? = null
        var highPointType: Int? = null
        var highPointValue: Double? = null
        var lowPointType: Int? = null
        var lowPointValue: Double? = null
        var highPointProductValue: Double? = null
        var lowPointProductValue: Double? = null

        /**
         * Used for lowPointType. Codes 10 and 20 mean the reverse of getPointRuleByType: here 10
         * is competitor point and 20 is same as competitor. It also knows 30 (nothing) and 40 (my
         * current point).
         */
        private fun getPointRuleByType1(type: Int) = when (type) {
            10 -> FilteredLabelsUtils.getLocalizedString(R.string._SMART_PRICE_point_option_competitor_point)
            20 -> FilteredLabelsUtils.getLocalizedString(R.string._SMART_PRICE_point_option_competitor_point_theSame)
            30 -> FilteredLabelsUtils.getLocalizedString(R.string._SMART_PRICE_option_nothing)
            40 -> FilteredLabelsUtils.getLocalizedString(R.string._SMART_PRICE_point_option_current_myPoint)
            else -> type.toString()
        }

        /**
         * Used for highPointType: 10 means same as competitor, 20 means competitor point.
         */
        private fun getPointRuleByType(type: Int) = when (type) {
            10 -> FilteredLabelsUtils.getLocalizedString(R.string._SMART_PRICE_point_option_competitor_point_theSame)
            20 -> FilteredLabelsUtils.getLocalizedString(R.string._SMART_PRICE_point_option_competitor_point)
            else -> type.toString()
        }

        /**
         * Rule's own table for highestType, lowestType and middleType, separate from the outer
         * getRuleByType: 10 low, 20 high, 30 other price, 40 no price, 50 other price equally.
         */
        private fun getRuleByType(type: Int, context: Context): String = when (type) {
            10 -> FilteredLabelsUtils.getLocalizedString(R.string._SMART_PRICE_OPTION_LOW_PRICE)
            20 -> FilteredLabelsUtils.getLocalizedString(R.string._SMART_PRICE_OPTION_HIGH_PRICE)
            30 -> FilteredLabelsUtils.getLocalizedString(R.string._SMART_PRICE_OPTION_OTHER_PRICE)
            40 -> FilteredLabelsUtils.getLocalizedString(R.string._SMART_PRICE_OPTION_NO)
            50 -> FilteredLabelsUtils.getLocalizedString(R.string._SMART_PRICE_OPTION_OTHER_PRICE_EQUALLY)
            else -> type.toString()
        }

        /**
         * 更高点数是否未设置
         */
        val isHighPointEmptyRule: Boolean
            get() = this.highPointType==null

        /**
         * 最低价是否未设置
         */
        val isEmptyRule: Boolean
            get() = (this.lowestType==null)

        /**
         * 更低点数是否未设置
         */
        val isLowPointEmptyRule: Boolean
            get() = (this.lowPointType==null)

        /**
         * 最低点数内容项
         */
        private fun lowerPointValueContent(): String = if (this.lowPointValue==null) "-" else (Ama4sellerUtils.formatOneDecimal(this.lowPointValue!!))

        /**
         * Null becomes "-", so a segment still reads "-%" when the type is set but the value is
         * missing.
         */
        private fun highPointValueContent(): String = if (this.highPointValue==null) "-" else (Ama4sellerUtils.formatOneDecimal(this.highPointValue!!))

        private fun highPointProductValueContent(): String {
            return if (this.highPointProductValue==null) "-" else (Ama4sellerUtils.formatOneDecimal(this.highPointProductValue!!))
        }

        /**
         * 更低与最低点数内容项
         */
        private fun lowerPointProductValueContent(): String {
            return if (this.lowPointProductValue==null) "-" else (Ama4sellerUtils.formatOneDecimal(this.lowPointProductValue!!))
        }

        /**
         * 点数详细内容介绍
         * @param context
         */
        fun getPointContent(context: Context): ArrayList<Ama4sellerUtils.MapList> {
            // Builds the display as coloured segments, each MapList pairing a colour resource with
            // text. Fixed wording uses common_6 and configured values use frequency_high. Section
            // 1 covers a competitor with more points than mine, and section 2 one with fewer.
            val list = arrayListOf<Ama4sellerUtils.MapList>()
            var tempContent = ""
            // 更高点数
           val stringSpaceEmpty = context.getString(R.string.space_empty)
            tempContent = "1." + FilteredLabelsUtils.getLocalizedString(R.string._SMART_PRICE_point_case_competitor_morethan_mine) + stringSpaceEmpty
            list.add(Ama4sellerUtils.MapList(R.color.common_6, tempContent))

            // With no high type, the section ends at "-" and none of the value segments are added.
            if (this.highPointType==null) {
                tempContent = "-"
                list.add(Ama4sellerUtils.MapList(R.color.frequency_high, tempContent))
            } else {
               tempContent = getPointRuleByType(this.highPointType!!)
                list.add(Ama4sellerUtils.MapList(R.color.frequency_high, tempContent + stringSpaceEmpty))
                // Type 10 (same as competitor) shows only its label. Any other type adds "plus
                // value%" and "not higher than cap%". For example, type 20 with value 2.0 and cap
                // 5.0 shows the label, then the two formatted percentages.
                if (this.highPointType!=10) {
                    list.add(Ama4sellerUtils.MapList(R.color.common_6, FilteredLabelsUtils.getLocalizedString(R.string._SMART_PRICE_OPTION_PLUS) + stringSpaceEmpty))
                    list.add(Ama4sellerUtils.MapList(R.color.frequency_high, highPointValueContent() + "%" + stringSpaceEmpty))
                    list.add(Ama4sellerUtils.MapList(R.color.common_6, FilteredLabelsUtils.getLocalizedString(R.string._SMART_PRICE_option_noHigherThan) + stringSpaceEmpty))
                    list.add(Ama4sellerUtils.MapList(R.color.frequency_high, highPointProductValueContent() + "%"))
                }
            }

            // 更低点数
            list.add(Ama4sellerUtils.MapList(R.color.common_6, "\n\n"))
            // A blank-line segment just before this separates section 2 from section 1.
            tempContent = "2." + FilteredLabelsUtils.getLocalizedString(R.string._SMART_PRICE_point_case_competitor_lessthan_mine)+ stringSpaceEmpty
            list.add(Ama4sellerUtils.MapList(R.color.common_6, tempContent))

            if (this.lowPointType==null) {
                tempContent = "-"
                list.add(Ama4sellerUtils.MapList(R.color.frequency_high, tempContent))
            } else {
                tempContent = getPointRuleByType1(this.lowPointType!!)
                list.add(Ama4sellerUtils.MapList(R.color.frequency_high, tempContent + stringSpaceEmpty))
                // The plus/value/cap segments are skipped for 30 (nothing) and 20 (same as
                // competitor); types 10, 40 and unknown codes get them.
                if (this.lowPointType!=30 && this.lowPointType!=20) {
                    list.add(Ama4sellerUtils.MapList(R.color.common_6, FilteredLabelsUtils.getLocalizedString(R.string._SMART_PRICE_OPTION_PLUS) + stringSpaceEmpty))
                    list.add(Ama4sellerUtils.MapList(R.color.frequency_high, lowerPointValueContent()+"%" + stringSpaceEmpty))
                    list.add(Ama4sellerUtils.MapList(R.color.common_6, FilteredLabelsUtils.getLocalizedString(R.string._SMART_PRICE_option_noHigherThan) + stringSpaceEmpty))
                    list.add(Ama4sellerUtils.MapList(R.color.frequency_high, lowerPointProductValueContent()+"%"))
                }
            }

            return list
        }

        /**
         * "-" when highestType is unset.
         */
        fun higherContent(context: Context): String =
            if (this.highestType==null) "-" else getRuleByType(this.highestType!!, context)

        fun lowerContent(context: Context): String = if (this.lowestType==null) "-" else getRuleByType(this.lowestType!!, context)

        /**
         * Only middleType 30 (other price) gets extra detail: the operation (10 minus, 20 plus),
         * the value type (10 fixed, 20 percent), then the value. Spaces are appended whether or
         * not each part exists, so unset parts leave runs of spaces.
         */
        fun midContent(context: Context, symbol: String): String {
            if (this.middleType==null) return "-" else {
                var content = StringBuilder(getRuleByType(this.middleType!!, context))
                if (this.middleType!=30) {
                    return content.toString()
                } else {
                    content.append(" ")
                    // 中间点数的运算符(10:-,20:+)
                    if (this.middleOperation != null) {
                        content.append(when(this.middleOperation) {
                            10 -> FilteredLabelsUtils.getLocalizedString(R.string._SMART_PRICE_OPTION_MINUS)
                            20 -> FilteredLabelsUtils.getLocalizedString(R.string._SMART_PRICE_OPTION_PLUS)
                            else -> this.middleOperation.toString()
                        })
                    }
                    content.append(" ")
                    //10:固定(前面显示货币符号)
                    //20:百分比
                    if (this.middleValueType != null){
                        content.append(when (this.middleValueType) {
                            10 -> FilteredLabelsUtils.getLocalizedString(R.string._SMART_PRICE_OPTION_FIXED)
                            20 -> FilteredLabelsUtils.getLocalizedString(R.string._SMART_PRICE_OPTION_PERCENT)
                            else -> this.middleValueType.toString()
                        })
                    }
                    content.append(" ")
                    // The value is written only when it and its type are both set, using
                    // Double.toString. So 1.5 prints as "1.5" and 2.0 as "2.0", without the
                    // one-decimal formatting used for point values. With type 10 and symbol "$",
                    // the result ends "$1.5" followed by the space_empty text.
                    if (this.middleValue !=null && this.middleValueType != null){
                        when (this.middleValueType) {
                            10 -> content.append(symbol).append(this.middleValue.toString() + context.getString(R.string.space_empty))
                            20 -> content.append(this.middleValue.toString())
                            30 -> content.append(this.middleValue.toString())
                            else -> content.append(this.middleValue.toString())
                        }
                    }
                    return content.toString()
                }
            }
        }

        /**
         * Adds the extra middle-type label only when highestType is set and middleType is 30;
         * otherwise it returns an empty string.
         */
        fun midAppendContent(context: Context): String =
            if (this.highestType==null || this.middleType!=30){
                ""
            }else{
                val rulePriceTmp = FilteredLabelsUtils.getLocalizedString(R.string._SMART_PRICE_HAS_MIDDLE_TYPE2)
                rulePriceTmp
            }
    }

    class Seller : INoProguard {
        var id: Long = 0

        var sellerId = ""
        var sellerName = ""
        /**
         * Unlike sellerId and sellerName, which default to "", the URL is nullable and starts as
         * null.
         */
        var sellerUrl: String? = null

        var strategyId = 0

        var shopId: Long = 0
    }


}
