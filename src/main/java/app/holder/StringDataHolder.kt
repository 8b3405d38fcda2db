/*
 * Specializes the holder so its data is always given as a string.
 */
package app.holder

class StringDataHolder(data: String) : DataHolder(data) {
}
