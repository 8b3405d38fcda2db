package com.garrotec.app.module.explore.detail

import com.google.common.reflect.TypeToken

import java.util.ArrayList

/**
 * Offer 列表
 */
internal class NewOfferListTypeToken : TypeToken<ArrayList<OfferDetail>>()
