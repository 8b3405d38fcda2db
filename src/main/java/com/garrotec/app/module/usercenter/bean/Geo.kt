/*
 * Holds location data from continent down to city and zip, with every field empty by default.
 */
package com.garrotec.app.module.usercenter.bean

import com.garrotec.app.base.INoProguard

class Geo : INoProguard {
    var continentCode = ""
    var continentName = ""

    var countryCode = ""
    var countryName = ""

    var regionCode = ""
    var regionName = ""

    var city = ""
    var zip = ""
    var capital = ""
}
