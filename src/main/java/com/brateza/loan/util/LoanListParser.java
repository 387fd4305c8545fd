package com.brateza.loan.util;

import com.brateza.loan.http.ProductListParser;

/** Reads the recommended products, which come in the product list's form. */
public class LoanListParser extends ProductListParser {
}
