/*
 * buildDiffSpans returns the old and the new text, each kept whole, with removed parts struck
 * through in the old one and added parts coloured in the new one. marked lists the text under each
 * span of a given type, in the order getSpans returns them. The tests therefore compare the marked
 * words, not their offsets.
 */
package com.garrotec.app.util

import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The competitor change history shows old and new listing texts through buildDiffSpans (DiffMatchPatch). */
@RunWith(RobolectricTestRunner::class)
class ListTextUtilsTest {

    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()

    private fun marked(ssb: SpannableStringBuilder, type: Class<*>) =
        ssb.getSpans(0, ssb.length, type).map { ssb.subSequence(ssb.getSpanStart(it), ssb.getSpanEnd(it)).toString() }

    @Test
    fun changedWordIsStruckInOldTextAndColouredInNewText() {
        val (old, new) = ListTextUtils.buildDiffSpans("Model A-12 lamp", "Model B-34 lamp", context)

        // Only spans are added; the characters stay the same.
        assertEquals("Model A-12 lamp", old.toString())
        assertEquals("Model B-34 lamp", new.toString())
        // The one-letter "-" between changes on both sides is folded in, so whole codes are marked.
        assertEquals(listOf("A-12"), marked(old, StrikethroughSpan::class.java))
        assertEquals(listOf("B-34"), marked(new, ForegroundColorSpan::class.java))

        // A shared letter with a change on only one side after it stays plain (edit cost 2).
        val (old2, new2) = ListTextUtils.buildDiffSpans("Red cotton shirt", "Blue cotton shirt", context)
        // "Red" to "Blue": the shared "e" stays plain, so "R" and "d" are struck separately in the
        // old text.
        assertEquals(listOf("R", "d"), marked(old2, StrikethroughSpan::class.java))
        // In the new text, "Blu" is coloured and the final "e" is not.
        assertEquals(listOf("Blu"), marked(new2, ForegroundColorSpan::class.java))
    }

    @Test
    fun insertedAndRemovedPartsKeepBothTextsWhole() {
        val (old, new) = ListTextUtils.buildDiffSpans("Pack of 2, steel", "Pack of 12, stainless steel", context)

        assertEquals("Pack of 2, steel", old.toString())
        assertEquals("Pack of 12, stainless steel", new.toString())
        // Both edits are insertions ("1" before "2" and " stainless"), so nothing is struck in the
        // old text.
        assertEquals(emptyList<String>(), marked(old, StrikethroughSpan::class.java))
        assertEquals(listOf("1", " stainless"), marked(new, ForegroundColorSpan::class.java))

        val (same, same2) = ListTextUtils.buildDiffSpans("Steel", "Steel", context)
        // Equal texts give no span of any type on either side.
        assertEquals(0, same.getSpans(0, same.length, Any::class.java).size + same2.getSpans(0, same2.length, Any::class.java).size)
    }
}
