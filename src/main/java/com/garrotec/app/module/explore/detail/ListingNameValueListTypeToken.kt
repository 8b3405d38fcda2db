package com.garrotec.app.module.explore.detail

import com.google.common.reflect.TypeToken

import java.util.ArrayList

/**
 * Listing 页面名称-值列表
 */
internal class ListingNameValueListTypeToken : TypeToken<ArrayList<NameValue>>()
