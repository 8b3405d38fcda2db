/*
 * Joins lists into comma-, comma-space- or newline-separated text, falling back to a caller's
 * default when nothing was appended. It also swaps empty or "-1" text for a localized no-value
 * string. A diff helper compares two texts and returns styled copies that mark the removed and
 * added runs.
 */
package com.garrotec.app.util

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import androidx.core.content.ContextCompat
import com.garrotec.app.R

object ListTextUtils {

    fun joinIntegers(list: ArrayList<*>, default: String): String {
        val values = StringBuilder()
        for (info in list) {
            // Every element must be a Number and is truncated toward zero, so [1.9, 2] gives
            // "1,2"; any other element throws ClassCastException.
            values.append((info as Number).toInt())
            values.append(",")
        }
        // The builder is empty only for an empty list, because each element adds at least a comma;
        // otherwise the last character, the trailing separator, is cut off.
        return if (TextUtils.isEmpty(values.toString())) {
            default
        } else {
            values.substring(0, values.length - 1)
        }
    }

    fun joinStrings(list: List<String>, default: String): String {
        val values = StringBuilder()
        for (info in list) {
            values.append(info)
            values.append(",")
        }
        // An empty list gives default, but a list of empty strings gives bare commas, so ["", ""]
        // gives ",".
        return if (TextUtils.isEmpty(values.toString())) {
            default
        } else {
            values.substring(0, values.length - 1)
        }
    }

    fun joinLines(list: ArrayList<*>, default: String): String {
        val values = StringBuilder()
        for (info in list) {
            // Every element must be a String, or the cast throws.
            values.append(info as String)
            values.append("\n")
        }
        // Only the final newline is dropped, so a list holding one empty string returns empty text
        // rather than default.
        return if (!TextUtils.isEmpty(values)) {
            values.substring(0, values.length - 1)
        } else {
            default
        }
    }

    fun joinNumbers(list: List<Number>, default: String): String {
        val values = StringBuilder()
        for (info in list) {
            val value = info as Number
            values.append(value.toInt())
            values.append(",")
        }
        return if (TextUtils.isEmpty(values.toString())) {
            default
        } else {
            values.substring(0, values.length - 1)
        }
    }

    fun joinWithCommaSpace(list: ArrayList<*>, default: String): String {
        val values = StringBuilder()
        for (info in list) {
            values.append(info as String)
            values.append(", ")
        }
        return if (TextUtils.isEmpty(values.toString())) {
            default
        } else {
            // Cuts two characters to remove the trailing comma and space.
            values.substring(0, values.length - 2)
        }
    }

    fun textOrPlaceholder(text: SpannableStringBuilder): SpannableStringBuilder {
        // Non-empty text comes back as the same builder instance, so later edits by the caller
        // change it; empty text is replaced by a new builder holding the no-value string.
        return if (TextUtils.isEmpty(text)) {
            SpannableStringBuilder(FilterRadioLabels.getLocalizedString(R.string.global_apppush_type_price_novalue))
        } else {
            text
        }
    }

    fun stringOrPlaceholder(text: String): String {
        return if (TextUtils.isEmpty(text)) FilterRadioLabels.getLocalizedString(R.string.global_apppush_type_price_novalue) else text
    }

    /**
     * 对比两段文本，返回 [标出删除部分的原文, 标出新增部分的新文]
     */
    fun buildDiffSpans(text1: String, text2: String, context: Context): ArrayList<SpannableStringBuilder> {
        // The loop below reads the same diffs list that diffCleanupEfficiency changes in place.
        val dmp = DiffMatchPatch()
        val diffs = dmp.diffMain(text1, text2)
        // Because it is set after diffMain, the edit cost affects only the efficiency cleanup,
        // which merges edits separated by short equal runs.
        dmp.diffEditCost = 2
        dmp.diffCleanupEfficiency(diffs)
        val ssb1 = SpannableStringBuilder()
        val ssb2 = SpannableStringBuilder()
        for (diff in diffs) {
            val text = diff.text
            when (diff.operation) {
                DiffMatchPatch.Operation.DELETE -> {
                    ssb1.append(text)
                    // Each span runs from the length before the append to the length after it, so
                    // it covers just this run; deleted runs are coloured and struck through in the
                    // first text only.
                    ssb1.setSpan(
                        ForegroundColorSpan(ContextCompat.getColor(context, R.color.thundnail_top)),
                        ssb1.length - text.length,
                        ssb1.length,
                        0,
                    )
                    ssb1.setSpan(StrikethroughSpan(), ssb1.length - text.length, ssb1.length, 0)
                }

                DiffMatchPatch.Operation.INSERT -> {
                    ssb2.append(text)
                    ssb2.setSpan(
                        ForegroundColorSpan(ContextCompat.getColor(context, R.color.diff_add_text)),
                        ssb2.length - text.length,
                        ssb2.length,
                        0,
                    )
                }

                // Equal runs go into both outputs, so the first output rebuilds text1 and the
                // second rebuilds text2.
                DiffMatchPatch.Operation.EQUAL -> {
                    ssb1.append(text)
                    ssb2.append(text)
                }

                else -> {
                    ssb1.append(text)
                    ssb2.append(text)
                }
            }
        }
        return arrayListOf(ssb1, ssb2)
    }

    fun validOrPlaceholder(string: String): String {
        // Treats "-1" as a missing value, the same as empty text.
        return if (TextUtils.isEmpty(string) || string == "-1") {
            FilterRadioLabels.getLocalizedString(R.string.global_apppush_type_price_novalue)
        } else {
            string
        }
    }
}
