package com.garrotec.app.module.explore.detail

import com.google.common.reflect.TypeToken

import java.util.ArrayList

/**
 * 商品尺寸
 */
internal class DimensionsListTypeToken : TypeToken<ArrayList<String>>()
