package app.competitor.ignorehistory

import com.garrotec.app.module.competitoralert.ignorehistory.CompetitorWhiteBean

/**
 * Row callback of IgnoreHistoryAdapter: the add button of one seller from the ignore history.
 */
interface CompetitorWhiteListener {
    fun onAdd(bean: CompetitorWhiteBean)
}
