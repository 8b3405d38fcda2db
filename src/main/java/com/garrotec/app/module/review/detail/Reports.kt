/*
 * Holds review statistics as string-keyed maps of country counts, star counts, per-variant star
 * counts and Item metric lists; getProgress reads only starDistributions.
 */
package com.garrotec.app.module.review.detail

import com.garrotec.app.base.INoProguard

data class Reports(
    var countryDistributions: HashMap<String, Int> = hashMapOf(),
    var metrics: HashMap<String, ArrayList<Item>> = hashMapOf(),
    var starDistributions: HashMap<String, Int> = hashMapOf(),
    var variantsStarDistributions: HashMap<String, HashMap<String, Int>> = hashMapOf()
) : INoProguard {

    fun getProgress(star: String): Int {
        // Totals the counts of all star buckets, so an empty map sums to 0.
        val sum = starDistributions.values.sum()
        if(sum == 0) {
            return 0
        }
        return starDistributions[star] ?: 0 / sum
    }
}
