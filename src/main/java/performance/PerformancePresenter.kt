package performance

interface PerformancePresenter {
    fun loadMessages()

    /** Asks the server to fetch the notices again, then reloads them. */
    fun syncMessages()
}
