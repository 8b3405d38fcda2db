/*
 * Shows the package entries held in PackageState.packageRemain in a list, or an empty layout when
 * there are none. An "update_level" intent extra switches to upgrade mode. That mode retitles the
 * screen, lists only entries below that level and passes mode 1 instead of 0 to PkDetailAdapter.
 */
package com.garrotec.app.module.usercenter.packageinfo.detail

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.auth.PackageState
import app.pk.detail.PkDetailAdapter
import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.databinding.LayoutCommonStaticListBinding
import com.garrotec.app.module.usercenter.packageinfo.bean.PackageRemainBean

/**
 * @FileName: com.garrotec.app.module.usercenter.packageinfo.detail.PackageListActivity
 * 我的套餐
 */
class PackageListActivity : BaseCoreActivity<LayoutCommonStaticListBinding>() {
    private lateinit var adapter: PkDetailAdapter
    private var emptyView: View? = null

    override fun initToolbar() {
        super.initToolbar()
        titleView.text = getString(R.string.pk_buyed_package)
    }

    override fun initData() {
        // With no remain data the screen stays blank: neither the empty layout nor the list is set
        // up, and adapter stays uninitialized.
        val info = PackageState.packageRemain ?: return
        val levelHit = intent.getIntExtra("update_level", -1)
        if (info.detail.size == 0) {
            emptyView = binding.mEmptyLayout.inflate()
            return
        }
        adapter = if (levelHit == -1) {
            PkDetailAdapter(this, info.detail, 0)
        } else {
            // 套餐升级
            titleView.text = getString(R.string.pk_update_detail)
            // Keeps levels strictly below the extra: with update_level 3, entries at levels 1 and
            // 2 stay and level 3 and above are dropped.
            val levelList = info.detail.filter {
                levelHit > it.packageLevel
            } as ArrayList<PackageRemainBean>
            PkDetailAdapter(this, levelList, 1)
        }
        binding.mList.layoutManager = LinearLayoutManager(this)
        binding.mList.adapter = adapter
    }
}
