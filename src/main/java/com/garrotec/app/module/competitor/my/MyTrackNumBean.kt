/*
 * Keeps used and limit counts for a low-frequency and a high-frequency quota, along with four
 * other counts. It checks whether adding a number of pending items would pass or reach either
 * quota, and it builds display text for both quotas. The styled text colours a used count when it
 * is above its limit. writeToParcel writes all eight ints in declaration order, and ParcelCreator
 * reads them back in that same order as constructor arguments, so the two lists must change
 * together.
 */
package com.garrotec.app.module.competitor.my

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import com.garrotec.app.R
import com.garrotec.app.base.INoProguard
import com.garrotec.app.util.FilterRadioLabels

class MyTrackNumBean(
    var used: Int = 0,
    var limit: Int = 0,
    var hasAuthorized: Int = -1,
    var authorizedLimit: Int = 0,
    var highFrequentLimit: Int = 0,
    var highFrequentUsed: Int = 0,
    var lowFrequentUsed: Int = 0,
    var lowFrequentLimit: Int = 0
) : Parcelable, INoProguard {

    /**
     * Strict check on the high quota. With used 8 and limit 10, a waitTrack of 3 gives 11 > 10,
     * which is true, while a waitTrack of 2 gives 10, which is false.
     */
    fun getHighExcess(waitTrack:Int): Boolean {
        return highFrequentUsed + waitTrack > highFrequentLimit
    }

    /**
     * Same sum as above but with >=, so landing exactly on the limit counts: 8 + 2 = 10 gives
     * true. A negative waitTrack lowers the sum.
     */
    fun getHighExcessOrEqual(waitTrack:Int): Boolean {
        return highFrequentUsed + waitTrack >= highFrequentLimit
    }

    /**
     * Low-quota version of getHighExcess, using the same strict comparison.
     */
    fun getLowExcess(waitTrack:Int): Boolean {
        return lowFrequentUsed + waitTrack > lowFrequentLimit
    }

    /**
     * Low-quota version of getHighExcessOrEqual, where equality counts as reached.
     */
    fun getLowExcessOrEqual(waitTrack:Int): Boolean {
        return lowFrequentUsed + waitTrack >= lowFrequentLimit
    }

    /**
     * Builds "label: used/limit", then three spaces, then the same for the high quota. The styling
     * depends on each span being set right after its digits are appended.
     */
    fun getQuotaText(context: Context):SpannableStringBuilder{

        val spannableStringBuilder = SpannableStringBuilder()
        spannableStringBuilder.append(FilterRadioLabels.getLocalizedString(R.string.asintrack_list_title3)).append(context.getString(R.string.colon))
            .append(lowFrequentUsed.toString())
        // The span runs from the builder's length minus the digit count up to its end, so it
        // covers only the used number just appended. For example, if the label and colon take 5
        // characters and used is 12, the span covers 5..7. It must be set before "/" is appended,
        // or the offsets would land on the wrong characters.
        if(lowFrequentUsed>lowFrequentLimit){
            spannableStringBuilder.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.over_track_num)),
                spannableStringBuilder.length - lowFrequentUsed.toString().length,spannableStringBuilder.length,0)
        }
        spannableStringBuilder.append("/").append(lowFrequentLimit.toString()+"   ")
            .append(FilterRadioLabels.getLocalizedString(R.string.asintrack_list_title4)).append(context.getString(R.string.colon))
            .append(highFrequentUsed.toString())
        // Same offset logic for the high count. The offsets now include the whole low-quota part
        // that came before.
        if(highFrequentUsed>highFrequentLimit){
            spannableStringBuilder.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.over_track_num)),
                spannableStringBuilder.length - highFrequentUsed.toString().length,spannableStringBuilder.length,0)
        }
        spannableStringBuilder.append("/").append(highFrequentLimit.toString())
        return spannableStringBuilder
    }

    /**
     * Plain-text form with no colouring. The localized format string is given four ints in this
     * order: low used, low limit, high used, high limit.
     */
    fun getQuotaText(): String{
        return String.format(FilterRadioLabels.getLocalizedString(R.string.asintrack_list_text1_app),
            lowFrequentUsed,lowFrequentLimit,highFrequentUsed,highFrequentLimit
        )
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(used)
        dest.writeInt(limit)
        dest.writeInt(hasAuthorized)
        dest.writeInt(authorizedLimit)
        dest.writeInt(highFrequentLimit)
        dest.writeInt(highFrequentUsed)
        dest.writeInt(lowFrequentUsed)
        dest.writeInt(lowFrequentLimit)
    }

    /**
     * Reads the ints positionally into the constructor, so the read order has to match
     * writeToParcel exactly.
     */
    class ParcelCreator : Parcelable.Creator<MyTrackNumBean> {
        override fun createFromParcel(parcel: Parcel): MyTrackNumBean {
            return MyTrackNumBean(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<MyTrackNumBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MyTrackNumBean> = ParcelCreator()
    }
}
