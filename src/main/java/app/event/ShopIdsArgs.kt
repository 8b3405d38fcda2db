/*
 * Immutable holder wrapping a java.util.ArrayList of Int shop ids by reference.
 */
package app.event

class ShopIdsArgs(val shopIds: java.util.ArrayList<Int>)
