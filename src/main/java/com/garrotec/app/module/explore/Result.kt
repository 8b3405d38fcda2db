/*
 * Describes a single search result item, with every field kept as a string, including its image
 * sizes, price, rating and review count.
 */
package com.garrotec.app.module.explore

import com.garrotec.app.base.INoProguard

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor;
 * numeric-looking values such as ImageWidth or Price stay text and must be parsed before numeric
 * use.
 */
data class Result(var ASIN: String = "", var DetailPageURL: String = "",
                  var DigitalAsin: String = "", var DigitalAsinPrice: String = "",
                  var ImageHeight: String = "", var ImageUrl: String = "",
                  var ImageWidth: String = "",var LargeImageUrl: String = "",
                  var Price:String = "", var Rating: String = "",
                  var Subtitle: String = "", var ThumbImageHeight: String = "",
                  var ThumbImageUrl: String = "", var ThumbImageWidth: String = "",
                  var Title: String = "", var TotalReviews: String = "",var category:String="",var isDigital:String="" ) : INoProguard
