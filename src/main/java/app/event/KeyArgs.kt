/*
 * Immutable holder wrapping a single key string as one read-only property.
 */
package app.event

class KeyArgs(val key:String)
