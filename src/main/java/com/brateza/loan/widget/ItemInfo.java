/*
 * Plain holder for one page's item, position, scrolling flag, offset and width factor.
 */
package com.brateza.loan.widget;

class ItemInfo
{
	Object item;

	int position;

	boolean scrolling;

	float offset;

	float widthFactor;
}
