/*
 * Data holder for two Limit values, each set to a new Limit() by default.
 */
package com.garrotec.app.module.analysis.ad.manager

import com.garrotec.app.base.INoProguard

data class Vcpm(var sb: Limit = Limit(), var sbv: Limit = Limit()) : INoProguard
