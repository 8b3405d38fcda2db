/*
 * Gives Gson the full generic type, a string-keyed map of nullable FeatureListBean lists, for
 * deserializing.
 */
package com.garrotec.app.util

import com.garrotec.app.module.features.list.FeatureListBean
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.reflect.TypeToken

class FeatureListMapType : TypeToken<LinkedTreeMap<String, ArrayList<FeatureListBean>?>?>()
