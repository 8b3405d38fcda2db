/*
 * Holds a subscription's type and status as two strings, both empty by default.
 */
package com.garrotec.app.module.me

import com.garrotec.app.base.INoProguard

class SubsStatus : INoProguard {
    var subscriptionType: String = ""
    var subscriptionStatus: String = ""
}
