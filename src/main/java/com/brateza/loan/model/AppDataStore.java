/*
 * Holds one static key-to-value map for the whole process; get returns null for a key never put or
 * already removed.
 */
package com.brateza.loan.model;

import java.util.HashMap;

/** Process-wide in-memory values shared between screens. */
public class AppDataStore {

	private static final HashMap<String, Object> values = new HashMap<String, Object>();

	public static Object get(String key) {
		return values.get(key);
	}

	public static void put(String key, Object value) {
		values.put(key, value);
	}

	public static void remove(String key) {
		values.remove(key);
	}
}
