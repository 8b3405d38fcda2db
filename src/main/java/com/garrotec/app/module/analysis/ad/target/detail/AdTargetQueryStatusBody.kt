/*
 * Request body: one marketplace id and a list of ASINs.
 */
package com.garrotec.app.module.analysis.ad.target.detail

import com.garrotec.app.base.INoProguard

class AdTargetQueryStatusBody(val marketplaceId: String, val asinList: ArrayList<String>) : INoProguard
