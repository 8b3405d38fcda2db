/*
 * Declares an abstract Iterable whose element type is covariant and non-null.
 */
package app.collect

abstract class MappedIterable<out U : Any> : Iterable<U>
