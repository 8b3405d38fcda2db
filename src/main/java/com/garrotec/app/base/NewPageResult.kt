/*
 * Pairs a summary of type E with a page of type T, both nullable.
 */
package com.garrotec.app.base

class NewPageResult<E, T> : INoProguard {

    var summary: E? = null
    var page: T? = null
}
