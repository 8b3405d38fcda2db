/*
 * Request body that carries a single mutable dateScope integer.
 */
package com.garrotec.app.module.analysis.ad.bean

import com.garrotec.app.base.INoProguard

class AdBody(var dateScope:Int): INoProguard {
}
