/*
 * Generic serializable response wrapper that holds an integer status and a nullable content
 * payload of type E.
 */
package com.garrotec.app.network.result

import com.garrotec.app.base.INoProguard
import java.io.Serializable

//基类
open class BaseEntity<E> : INoProguard, Serializable {
    var status: Int = 0
    var content: E? = null
}
