/*
 * Pairs a review count with a timestamp; both default to zero.
 */
package com.garrotec.app.module.competitor.detail

import com.garrotec.app.base.INoProguard

data class HistoryReview(var count: Int = 0, var timestamp: Long = 0) : INoProguard
