/*
 * Result callback set by requestAllUserCode; it ignores the list it receives and returns null.
 */
package com.brateza.loan.http;

import java.util.List;

class AllCodeListFilter implements ParamsTransformer {
	@Override
	public List transform(List vals) {
		return null;
	}
}
