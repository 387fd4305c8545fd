/*
 * Callback that receives one result string.
 */
package com.brateza.loan.widget;

public interface SectionListener {

	public void onResult(String result);

}
