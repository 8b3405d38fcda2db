/*
 * Wraps a plain function as a LiveData Observer and makes two wrappers equal when they hold an
 * equal function, so removing an observer with an equal wrapper finds it.
 */
package com.garrotec.app.base

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * 将函数类型 (T) -> Unit 包装为 [Observer]。
 * @param T: 代表 函数接受的参数的类型
 * @param function : 代表 要转换的函数
 */
internal class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
  override fun onChanged(value: T) {
    function(value)
  }

  private val functionDelegate: Function<*> = function

  override fun getFunctionDelegate(): Function<*> = functionDelegate

  /**
   * Equal only to observers that also expose a function delegate; this keeps equals in step with
   * hashCode.
   */
  override fun equals(other: Any?): Boolean {
    if (other is Observer<*>) {
      if (other is FunctionAdapter) {
        return functionDelegate == other.functionDelegate
      }
    }
    return false
  }

  override fun hashCode(): Int {
    return functionDelegate.hashCode()
  }
}
