/*
 * Carries a list of Long ids in a property named ids.
 */
package com.garrotec.app.module.analysis.keywordrank.detail

import com.garrotec.app.base.INoProguard

class IdsBody(val ids: ArrayList<Long>) : INoProguard
