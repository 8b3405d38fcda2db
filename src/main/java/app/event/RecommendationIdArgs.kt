/*
 * Immutable holder wrapping a single recommendationId string as one read-only property.
 */
package app.event

class RecommendationIdArgs(val recommendationId:String)
