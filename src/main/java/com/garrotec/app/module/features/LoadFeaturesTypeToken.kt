/*
 * Describes the generic type that Gson needs to parse a map from string keys to FeatureTagBean
 * lists.
 */
package com.garrotec.app.module.features

import com.google.gson.internal.LinkedTreeMap
import com.google.gson.reflect.TypeToken

class LoadFeaturesTypeToken internal constructor() : TypeToken<LinkedTreeMap<String, ArrayList<FeatureTagBean>>>()
