/*
 * Immutable holder pairing an entrance string with an enabled Boolean flag.
 */
package app.event

class EntranceFlagArgs(val entrance: String,val enabled : Boolean)
