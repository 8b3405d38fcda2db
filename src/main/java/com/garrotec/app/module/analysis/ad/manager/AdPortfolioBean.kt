/*
 * Holds a portfolio's numeric id with its name and a string value.
 */
package com.garrotec.app.module.analysis.ad.manager

import com.garrotec.app.base.INoProguard

/**
 * Portfolio实体
 * */
class AdPortfolioBean : INoProguard {
    var portfolioId = 0L
    var name = ""
    var value = ""
}
