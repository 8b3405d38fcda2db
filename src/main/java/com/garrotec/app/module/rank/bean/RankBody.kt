/*
 * Request body for a paged ranking chosen by a date scope number.
 */
package com.garrotec.app.module.rank.bean

import com.garrotec.app.base.INoProguard

class RankBody(
    var dateScope: Int,
    var currentPage: Int,
    var pageSize: Int
) : INoProguard
