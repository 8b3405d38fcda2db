package com.garrotec.app.module.analysis.categoryrank.filter

import com.garrotec.app.module.at.rank.bean.ATCategoryLimitBean

/** A tracked category was picked in the category switch dialog. */
interface CategorySelectListener {
    fun onCategorySelected(category: ATCategoryLimitBean.ATCategoryTrackedBean)
}
