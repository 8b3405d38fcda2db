/*
 * Holds one translated text segment, with the result in dst.
 */
package com.garrotec.app.util.translate

import com.garrotec.app.base.INoProguard

class BaiduTransBean : INoProguard{
    var dst:String=""
}
