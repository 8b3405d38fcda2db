/*
 * The competitor variant of the pool manager screen. setupAdapter installs a
 * CompetitorPoolViewModel, requests the competitor limit, and finishes with a pool-changed event
 * once addResult reports true. submitAsins sends the chosen asin codes in set order.
 */
package com.garrotec.app.module.pool.competitor

import app.base.RxEventBus
import app.event.CompetitorPoolChangedEvent
import com.garrotec.app.module.asin.adjunction.AsinPoolBean
import com.garrotec.app.module.pool.asin.PoolManagerActivity

class CompetitorPoolManagerActivity : PoolManagerActivity() {

    override fun setupAdapter() {
        viewModel = CompetitorPoolViewModel()
        (viewModel as CompetitorPoolViewModel).loadCompetitorLimit()
        (viewModel as CompetitorPoolViewModel).addResult.observe(this) {
            if (it) {
                RxEventBus.postEvent(CompetitorPoolChangedEvent())
                finish()
            }
        }
        viewModel.service.observe(this){

        }
    }

    override fun submitAsins(alreadyAdded: LinkedHashSet<AsinPoolBean>) {
        (viewModel as CompetitorPoolViewModel).addCompetitors(ArrayList(alreadyAdded.map { it.asin }))
    }
}
