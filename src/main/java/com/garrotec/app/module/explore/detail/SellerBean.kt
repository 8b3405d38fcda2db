/*
 * Extends Details with three update flags, for inventory, listing and country.
 */
package com.garrotec.app.module.explore.detail

open class SellerBean : Details() {
    var isInventoryUpdate = false

    var isListingUpdate = false

    var isCountryUpdate = false
}
