package com.garrotec.app.module.analysis.salesprofit.shops.multi.table

/**
 * Chooses how GarroLorCompareTableBean.getValue formats a cell: currency, percentage or plain
 * number.
 */
enum class  IndexType{
    PRICE, PERCENT, NUMBER
}
