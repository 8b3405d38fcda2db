package com.garrotec.app.module.analysis.ad.manager;

/**
 * @desc 回调接口
 */
public interface AdManagerCallback {
  /**
   * 取消操作
   */
  void cancel();

  /**
   * 成功操作
   */
  void done(boolean canUpdate);

  abstract class DefaultImpls {
    public static void done(AdManagerCallback adManagerCallback, boolean canUpdate, int mask, Object marker) {
      if (marker != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: done");
      }
      // canUpdate defaults to true when its bit is set in the mask
      adManagerCallback.done((mask & 1) != 0 ? true : canUpdate);
    }
  }
}
