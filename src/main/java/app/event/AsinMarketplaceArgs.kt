/*
 * Immutable holder pairing an asin string with a marketplaceId string, both read-only.
 */
package app.event

class AsinMarketplaceArgs(val asin:String, val marketplaceId:String)
