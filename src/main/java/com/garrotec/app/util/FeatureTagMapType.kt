/*
 * Gives Gson the full generic type, a string-keyed map of nullable FeatureTagBean lists, for
 * deserializing.
 */
package com.garrotec.app.util

import com.garrotec.app.module.features.FeatureTagBean
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.reflect.TypeToken

class FeatureTagMapType : TypeToken<LinkedTreeMap<String, ArrayList<FeatureTagBean>?>>()
