/*
 * Describes one package reminder: its cache key, frequency, weight, content and dialog button
 * texts, with -1 or empty defaults for every field.
 */
package com.garrotec.app.module.home.remind

import com.garrotec.app.base.INoProguard

class PackageRemindBean(var cacheKey: String = "",
                        var frequency: Int = -1,
                        var confirmText: String = "",
                        var cancelText: String = "",
                        var weights:Int = -1,
                        var content: String = "" ) : INoProguard
