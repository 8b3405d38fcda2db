package com.garrotec.app.module.at.spy

import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import com.google.android.material.chip.Chip

/**
 * Single choice among the site chips of a bottom sheet. The first call records each chip's
 * background as laid out; every call puts that background back on all chips but the tapped one,
 * which the caller then colours itself.
 */
class ChipUtil {
    private val defaultColors = HashMap<Chip, ColorStateList?>()

    fun resetOtherChips(selected: Chip, parent: View) {
        val chips = ArrayList<Chip>()
        collectChips(parent, chips)
        if (defaultColors.isEmpty()) {
            chips.forEach { defaultColors[it] = it.chipBackgroundColor }
        }
        chips.filter { it !== selected && defaultColors.containsKey(it) }
            .forEach { it.chipBackgroundColor = defaultColors[it] }
    }

    private fun collectChips(view: View, out: ArrayList<Chip>) {
        if (view is Chip) {
            out.add(view)
        } else if (view is ViewGroup) {
            for (i in 0 until view.childCount) collectChips(view.getChildAt(i), out)
        }
    }
}
