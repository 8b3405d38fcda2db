/*
 * Holds one late-set value of any type and an integer state starting at zero.
 */
package app.holder

open class DataHolder() {
    lateinit var data: Any
    var state: Int = 0

    constructor(param:Any) : this() {
        this.data = param
    }
}
