/*
 * Pairs a star rating with a timestamp; both default to zero.
 */
package com.garrotec.app.module.competitor.detail

import com.garrotec.app.base.INoProguard

data class HistoryStar(var rating: Double = 0.0, var timestamp: Long = 0) : INoProguard
