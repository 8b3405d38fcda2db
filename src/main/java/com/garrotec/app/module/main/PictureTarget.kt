/*
 * Glide target that puts a loaded drawable into the dialog's image view and then shows
 * MainActivity's popup dialog for this activity.
 */
package com.garrotec.app.module.main

import android.graphics.drawable.Drawable
import com.garrotec.app.databinding.LayoutPictureDialogBinding
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/** Glide target：显示单张图片对话框。 */
class PictureTarget(
    private val binding: LayoutPictureDialogBinding,
    private val activity: MainActivity
) : CustomTarget<Drawable>() {

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        // The transition is passed on, but showPicture does not use it.
        showPicture(resource, transition)
    }

    override fun onLoadCleared(placeholder: Drawable?) {}

    fun showPicture(resource: Drawable, transition: Transition<in Drawable>?) {
        binding.ivPic.setImageDrawable(resource)
        MainActivity.getPopupDialog(activity).show()
    }
}
