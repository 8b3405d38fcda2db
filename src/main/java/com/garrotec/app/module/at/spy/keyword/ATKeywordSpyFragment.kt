package com.garrotec.app.module.at.spy.keyword

import com.garrotec.app.module.at.spy.detail.ATSpyKeywordFragment

/** Spy tab of ATManagerKeywordActivity: the listing's tracked keywords, as on the detail screen. */
typealias ATKeywordSpyFragment = ATSpyKeywordFragment
