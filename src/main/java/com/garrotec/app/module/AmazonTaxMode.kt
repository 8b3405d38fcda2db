/*
 * Lists four ways a tax amount can be sourced, or that none is needed.
 */
package com.garrotec.app.module

enum class AmazonTaxMode {

    // 亚马逊税
    AmazonTax,
    // 系统预估税
    SystemEstimatedTax,
    // 用户手动设置税
    UserManuallyTax,

    NoSettingsRequired;

}
