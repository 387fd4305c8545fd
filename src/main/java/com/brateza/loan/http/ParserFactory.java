/*
 * Supplies the default parser, which returns the raw response body as one string.
 */
package com.brateza.loan.http;

public class ParserFactory {
	public static EntityParser createParser() {
		return new RawStringParser();
	}
}
