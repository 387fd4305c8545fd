/*
 * Kinds of pending edit that ZizhiNextActivity records before the user leaves it.
 */
package com.brateza.loan.activity;

enum ChangeType{
	CHANGE_IMG,
	CHANGE_NAME,
	DELETE_IMG,
	NOT_DONE
}
