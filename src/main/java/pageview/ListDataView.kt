package pageview

/** List screen side of a page load: the first page came back empty, or rows are shown again. */
interface ListDataView {

    fun refreshData()

    fun updateEmptyView()

    fun hideEmptyView()
}
