package com.garrotec.app.module.common

/**
 * Posted on RxBus when a tracked ASIN or keyword was deleted, pinned or added (the kind in
 * [type]); the tracker list reloads on it.
 */
class ATSpyReloadEvent(val type: Events.Type)
