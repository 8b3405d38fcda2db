/*
 * Holds a mutable search key plus start and end date strings.
 */
package com.garrotec.app.module.analysis.ad.bean

import com.garrotec.app.base.INoProguard

class DueProfileBody(
        var searchKey: String,
        var startDate: String,
        var endDate: String
) : INoProguard
