/*
 * Single no-argument callback; OrderActionCallback implements it for an order row's action button.
 */
package com.brateza.loan.adapter;

public interface ActionListener {
	void onAction();
}
