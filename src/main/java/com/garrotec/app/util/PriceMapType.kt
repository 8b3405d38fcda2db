/*
 * Gson type token for a string-keyed map of nullable PriceBean values.
 */
package com.garrotec.app.util

import com.garrotec.app.module.newpackage.PriceBean
import com.google.gson.reflect.TypeToken

class PriceMapType : TypeToken<HashMap<String, PriceBean?>?>()
