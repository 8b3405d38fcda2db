package com.garrotec.app.module.tools

import android.content.Context
import com.garrotec.app.R

/**
 * Maps a table header label back to its column index, so a header sorts on its own column
 * whatever slot the user placed it in (labels as in ATCategoryRankActivity.refreshSortColumns).
 */
object ColumnSortHelper {

    fun getSortIndex(context: Context, label: String): Int = when (label) {
        context.getString(R.string.at_title_index) -> 0
        context.getString(R.string.at_category_rank_title_item_range) -> 1
        context.getString(R.string.at_sort_dark_horse_index_range2) -> 2
        context.getString(R.string.at_category_rank_title_item_num) -> 3
        context.getString(R.string.at_category_rank_title_item_seller_num) -> 4
        context.getString(R.string.at_create_time) -> 5
        context.getString(R.string.at_win_rateing) -> 6
        context.getString(R.string.at_win_rateing_num) -> 7
        else -> 8
    }
}
