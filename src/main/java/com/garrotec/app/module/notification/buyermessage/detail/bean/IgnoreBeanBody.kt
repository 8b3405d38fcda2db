/*
 * Carries one mutable id string in a class marked INoProguard.
 */
package com.garrotec.app.module.notification.buyermessage.detail.bean

import com.garrotec.app.base.INoProguard

class IgnoreBeanBody(var id: String) : INoProguard
