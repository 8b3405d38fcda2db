package com.garrotec.app.module.at.spy.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.garrotec.app.R
import com.garrotec.app.module.at.spy.bean.ATSpyDetailQueryBean
import com.garrotec.app.module.shared.SpyAsinManager
import com.garrotec.app.widget.graph.LineChart3

/**
 * A tab of ATSpyActivity: loads its data for the query SpyAsinManager holds (ASIN, site, time
 * range) and lists it as rows. ATSpyActivity calls loadData again after the range changes.
 */
abstract class ATSpyTabFragment : Fragment() {

    protected lateinit var viewModel: ATSpyDetailViewModel
    private var rows: LinearLayout? = null
    protected var chart: LineChart3? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_at_spy_tab, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rows = view.findViewById(R.id.rows)
        chart = view.findViewById(R.id.chart)
        viewModel = ViewModelProvider(this).get(ATSpyDetailViewModel::class.java)
        observe()
        loadData()
    }

    fun loadData() {
        if (!::viewModel.isInitialized) return
        val query = SpyAsinManager.getQueryBean() ?: return
        request(query)
    }

    protected abstract fun observe()

    protected abstract fun request(query: ATSpyDetailQueryBean)

    /** Shows one row per text; a row with a click action opens its detail. */
    protected fun showRows(items: List<Pair<CharSequence, (() -> Unit)?>>) {
        val parent = rows ?: return
        parent.removeAllViews()
        if (items.isEmpty()) {
            parent.addView(TextView(requireContext()).apply { text = getString(R.string.at_no_data) })
            return
        }
        items.forEach { (line, onClick) ->
            val row = TextView(requireContext())
            row.text = line
            row.setPadding(0, 12, 0, 12)
            if (onClick != null) row.setOnClickListener { onClick() }
            parent.addView(row)
        }
    }
}
