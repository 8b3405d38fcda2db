/*
 * Immutable holder pairing an asin string with an image string, both read-only.
 */
package app.event

class AsinImageArgs(val asin:String, val image:String)
