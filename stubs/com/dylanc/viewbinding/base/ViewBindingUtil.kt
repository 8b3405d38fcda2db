// Stand-in for ViewBindingKTX (com.dylanc.viewbinding:viewbinding-base), which no registry serves:
// finds the ViewBinding class among the generic type arguments of the activity/fragment class
// (walking up its superclasses) and calls its static inflate method.
package com.dylanc.viewbinding.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

object ViewBindingUtil {

  @JvmStatic
  fun <VB : ViewBinding> inflateWithGeneric(genericOwner: Any, layoutInflater: LayoutInflater): VB =
    withGenericBindingClass(genericOwner) { clazz ->
      clazz.getMethod("inflate", LayoutInflater::class.java).invoke(null, layoutInflater)
    }

  @JvmStatic
  fun <VB : ViewBinding> inflateWithGeneric(
    genericOwner: Any,
    layoutInflater: LayoutInflater,
    parent: ViewGroup?,
    attachToParent: Boolean
  ): VB =
    withGenericBindingClass(genericOwner) { clazz ->
      clazz.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
        .invoke(null, layoutInflater, parent, attachToParent)
    }

  @Suppress("UNCHECKED_CAST")
  private fun <VB : ViewBinding> withGenericBindingClass(genericOwner: Any, block: (Class<*>) -> Any?): VB {
    var genericSuperclass = genericOwner.javaClass.genericSuperclass
    var superclass: Class<*>? = genericOwner.javaClass.superclass
    while (superclass != null) {
      if (genericSuperclass is ParameterizedType) {
        for (type in genericSuperclass.actualTypeArguments) {
          if (type is Class<*> && ViewBinding::class.java.isAssignableFrom(type)) {
            try {
              return block(type) as VB
            } catch (e: java.lang.reflect.InvocationTargetException) {
              throw e.targetException
            }
          }
        }
      }
      genericSuperclass = superclass.genericSuperclass
      superclass = superclass.superclass
    }
    throw IllegalArgumentException("There is no generic of ViewBinding.")
  }
}
