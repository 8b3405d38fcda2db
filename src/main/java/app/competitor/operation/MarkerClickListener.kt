package app.competitor.operation

/**
 * Told which chart date the user tapped in the operation marker (OperationMakerView).
 */
interface MarkerClickListener {
    fun onMarkerClick(date: String)
}
