package com.garrotec.app.module.workchat

import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.databinding.LayoutAddWorkChatBinding

/**
 * Customer-service contact screen that WeChatLauncher opens when WeChat is not installed: it
 * shows layout_add_work_chat (the contact picture and its captions) as the layout defines them.
 */
class AddWorkChatActivity : BaseCoreActivity<LayoutAddWorkChatBinding>() {

    override fun initData() {
    }
}
