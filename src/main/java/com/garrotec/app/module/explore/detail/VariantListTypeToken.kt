package com.garrotec.app.module.explore.detail

import com.google.common.reflect.TypeToken

import java.util.ArrayList
import java.util.HashMap

/**
 * 变体列表
 */
internal class VariantListTypeToken : TypeToken<HashMap<String, ArrayList<String>>>()
