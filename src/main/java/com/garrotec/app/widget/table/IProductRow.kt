package com.garrotec.app.widget.table

/**
 * A table row that heads with a product: its shop, ASIN (or SKU), image and marketplace.
 */
interface IProductRow {
    val shopName: String
    val asin: String
    val imageUrl: String?
    val marketplaceId: String
}
