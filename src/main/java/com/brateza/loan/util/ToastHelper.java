/*
 * Shows toasts with the application context: the static methods show a toast at once, while an
 * instance builds a toast so setGravity can be applied before show2.
 */
package com.brateza.loan.util;

import android.widget.Toast;

import com.brateza.loan.TApplication;

/**
 * 间接继承toast, api
 */
public class ToastHelper {

	public Toast toast;

	public ToastHelper(String msg, int duration) {
		toast = Toast.makeText(TApplication.instance, msg, duration);
	}

	public static void showLong(String msg) {
		Toast.makeText(TApplication.instance, msg, Toast.LENGTH_LONG).show();
	}

	public static void showShort(String msg) {
		Toast.makeText(TApplication.instance, msg, Toast.LENGTH_SHORT).show();
	}

	public ToastHelper show2() {
		if (toast != null) {
			toast.show();
		}
		return this;
	}

	/**
	 * Returns this for chaining, for example setGravity(...).show2().
	 */
	public ToastHelper setGravity(int gravity, int xOffset, int yOffset) {
		toast.setGravity(gravity, xOffset, yOffset);
		return this;
	}
	
}
