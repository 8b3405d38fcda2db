/*
 * Carries an alert's message text, a show flag and an integer type.
 */
package com.garrotec.app.module.home

import com.garrotec.app.base.INoProguard

class AlertBean(
  var msg: String,
  var show: Boolean,
  var type: Int
) : INoProguard
