// Stand-in for ViewBindingKTX's FragmentBinding / FragmentBindingDelegate (not served by any
// registry): inflates the fragment's ViewBinding type argument and drops it when the view is
// destroyed.
package com.dylanc.viewbinding.base

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.viewbinding.ViewBinding

interface FragmentBinding<VB : ViewBinding> {
  val binding: VB
  fun Fragment.createViewWithBinding(inflater: LayoutInflater, container: ViewGroup?): View
}

class FragmentBindingDelegate<VB : ViewBinding> : FragmentBinding<VB> {
  private var _binding: VB? = null

  override val binding: VB
    get() = requireNotNull(_binding) { "The property of binding has been destroyed." }

  override fun Fragment.createViewWithBinding(inflater: LayoutInflater, container: ViewGroup?): View {
    if (_binding == null) {
      _binding = ViewBindingUtil.inflateWithGeneric(this, inflater, container, false)
      // Dropped after onDestroyView has run, so that method can still use the binding.
      viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) Handler(Looper.getMainLooper()).post { _binding = null }
      })
    }
    return _binding!!.root
  }
}
