/*
 * Checks how getPageStatus maps a page's row count, its totalPage and the requested page number to
 * the codes 0 to 3.
 */
package com.garrotec.app.base

import org.junit.Assert.assertEquals
import org.junit.Test

class PageResultTest {

    private fun page(rows: Int, totalPage: Int) = PageResult<String>().apply {
        repeat(rows) { result.add("row$it") }
        this.totalPage = totalPage
    }

    @Test
    fun statusTellsEmptyReplaceAppendAndNoMore() {
        assertEquals("empty first page", 0, page(0, 0).getPageStatus(1))
        assertEquals("empty later page ends paging", 1, page(0, 3).getPageStatus(2))
        assertEquals("first page replaces the list", 2, page(10, 3).getPageStatus(1))
        assertEquals("later page appends", 3, page(10, 3).getPageStatus(3))
        // Ten rows on page 4 of 3 still give 1, so totalPage is compared, not only the row count.
        assertEquals("page past the last ends paging", 1, page(10, 3).getPageStatus(4))
    }
}
