/*
 * A category with an id and a name, plus a view flag and a full name.
 */
package com.garrotec.app.module.at.rank.bean

import com.garrotec.app.base.INoProguard

/**
 * 类目bean
 */
class CategoryBean(var id: String, var name: String) : INoProguard {
    var viewAction = false
    var fullName=""
}
