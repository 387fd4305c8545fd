package com.brateza.loan.util;

/** Settings of the order list's image cache; it holds none of its own yet. */
public class CacheConfig {
}
