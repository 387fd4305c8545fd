/*
 * A type with no fields or methods, so it carries no data.
 */
package com.brateza.loan.model;

public class EmptyModel {
}
