/*
 * Declares ItemList, a List of Any that adds no members of its own.
 */
package app.data.list

interface ItemList : List<Any>
