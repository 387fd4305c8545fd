package com.brateza.loan.util;

/**
 * actionsheet item点击回调接口
 */
public interface OnItemSelectedListener {

	/**
	 * 返回点击第几个项
	 */
	public void onItemSelected(int i);
	

}
