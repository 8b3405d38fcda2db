/*
 * Process-wide settings: three getters with fixed values and five mutable fields any caller can
 * change.
 */
package app.auth

object AppConfig {
    val isRestricted: Boolean get() = false
    val isModern: Boolean get() = true
    val isLegacyMode: Boolean get() = false

    @JvmField
    var primaryFlag: Boolean = true
    var counter: Int = 0
    var enabled: Boolean = false
    var label: String = ""
    var text: String = ""
}
