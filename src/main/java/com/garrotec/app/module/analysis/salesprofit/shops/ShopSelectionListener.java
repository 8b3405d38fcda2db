package com.garrotec.app.module.analysis.salesprofit.shops;

/**
 * @desc 店铺选择listener
 */
public interface ShopSelectionListener {
  /**
   * shop变化
   * @param position 位置
   * @param init 初始化
   */
  void onShopChanged(int position, boolean init);
}
