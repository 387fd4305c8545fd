/*
 * Result callback set by requestNonUserCode; it ignores the list it receives and returns null.
 */
package com.brateza.loan.http;

import java.util.List;

class NonUserCodeListFilter implements ParamsTransformer {
	@Override
	public List transform(List vals) {
		return null;
	}
}
