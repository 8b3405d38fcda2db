/*
 * Holds a feature entry with a title, an icon resource, an enabled flag and one label.
 */
package com.garrotec.app.module.features

import com.garrotec.app.base.INoProguard

class FeatureItem(var name: String,//标题
                  var icRes: Int,//图标
                  var enable: Boolean,
                  var label: String) : INoProguard
