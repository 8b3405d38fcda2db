/*
 * Holds one saved adjustment rule: its name, type, shop, use count, creation time and a nested
 * Rule. getRuleName makes the labeled name text and falls back to a grey placeholder when the name
 * is empty. When parceled, the nested Rule is written inline between id and ruleName, and the
 * creator reads it back at that same position through Rule.CREATOR, so the whole bean travels in
 * one parcel.
 */
package com.garrotec.app.module.analysis.ad.adjustment.list.detail

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import com.garrotec.app.R
import com.garrotec.app.base.INoProguard
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels

data class NewAdRuleDetailBean(
    var createdAt: String = "",
    var id: Int = 0,
    var rule: Rule = Rule(),
    var ruleName: String = "",
    var ruleType: Int = -1,
    var shopId: Int = 0,
    var usedCount: Int = 0
) : Parcelable, INoProguard {

    /**
     * 规则名称
     */
    fun getRuleName(context: Context): SpannableStringBuilder {
        // TextUtils.isEmpty is true for an empty ruleName. The placeholder then uses common_9,
        // while a real name uses common_3.
        return if (TextUtils.isEmpty(ruleName)) {
            Ama4sellerUtils.buildColoredText(
                context,
                FilterRadioLabels.getLocalizedString(R.string.ad_schedule_list_title7),
                FilterRadioLabels.getLocalizedString(R.string.default_empty),
                R.color.common_9,
                true
            )
        } else {
            Ama4sellerUtils.buildColoredText(
                context,
                FilterRadioLabels.getLocalizedString(R.string.ad_schedule_list_title7),
                ruleName,
                R.color.common_3,
                true
            )
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.createdAt)
        dest.writeInt(this.id)
        // The Rule writes its fields straight into this parcel with no length marker. The reads
        // that follow are only aligned if Rule.CREATOR consumes exactly what this call writes.
        this.rule.writeToParcel(dest, flags)
        dest.writeString(this.ruleName)
        dest.writeInt(this.ruleType)
        dest.writeInt(this.shopId)
        dest.writeInt(this.usedCount)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NewAdRuleDetailBean> = NewAdRuleDetailBeanCreator()
    }

    class NewAdRuleDetailBeanCreator : Parcelable.Creator<NewAdRuleDetailBean> {
        override fun createFromParcel(source: Parcel): NewAdRuleDetailBean {
            // The arguments are read in the same order as writeToParcel wrote them, with the
            // nested Rule taken third, matching its constructor position.
            return NewAdRuleDetailBean(
                source.readString()!!,
                source.readInt(),
                Rule.CREATOR.createFromParcel(source),
                source.readString()!!,
                source.readInt(),
                source.readInt(),
                source.readInt()
            )
        }

        /**
         * Returns an array of nulls for the framework to fill.
         */
        override fun newArray(size: Int): Array<NewAdRuleDetailBean?> {
            return arrayOfNulls(size)
        }
    }
}
