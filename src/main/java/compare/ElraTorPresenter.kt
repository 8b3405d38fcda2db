package compare

interface ElraTorPresenter {
    fun requestMessages(page: Int, pageSize: Int)
}
