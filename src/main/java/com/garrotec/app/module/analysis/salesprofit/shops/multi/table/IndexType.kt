/*
 * Defines an enum with three constants: PRICE, PERCENT and NUMBER.
 */
package com.garrotec.app.module.analysis.salesprofit.shops.multi.table

enum class  IndexType{
    /**
     * The declaration order sets each ordinal: PRICE 0, PERCENT 1, NUMBER 2.
     */
    PRICE, PERCENT, NUMBER
}
