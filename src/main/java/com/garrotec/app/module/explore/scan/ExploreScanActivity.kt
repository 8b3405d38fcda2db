/*
 * Screen built on LayoutExploreScanBinding through BaseCoreActivity; its initData performs no
 * setup of its own.
 */
package com.garrotec.app.module.explore.scan

import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.databinding.LayoutExploreScanBinding

class ExploreScanActivity : BaseCoreActivity<LayoutExploreScanBinding>() {


    override fun initData() {
    }

}
