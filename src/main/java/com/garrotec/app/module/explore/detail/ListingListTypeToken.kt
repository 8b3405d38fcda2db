package com.garrotec.app.module.explore.detail

import com.google.common.reflect.TypeToken

import java.util.ArrayList

/**
 * Listing 页面字符串列表
 */
internal class ListingListTypeToken : TypeToken<ArrayList<String>>()
