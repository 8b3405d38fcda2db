/*
 * Holds one immutable code string and is marked with INoProguard.
 */
package com.garrotec.app.wxapi.bean

import com.garrotec.app.base.INoProguard

class AuthCodeBody(val code: String) : INoProguard
