/*
 * Immutable holder wrapping a single path string as one read-only property value.
 */
package app.event

class PathArgs(val path: String)
