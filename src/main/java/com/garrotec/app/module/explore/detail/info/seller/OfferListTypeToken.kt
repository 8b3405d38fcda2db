/*
 * Gson type token that parses offer JSON as ArrayList<OfferDetail>.
 */
package com.garrotec.app.module.explore.detail.info.seller

import com.garrotec.app.module.explore.detail.OfferDetail
import com.google.common.reflect.TypeToken

class OfferListTypeToken : TypeToken<ArrayList<OfferDetail>>()
