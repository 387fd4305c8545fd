/*
 * Empty interface with no methods; implementing it only adds a type tag.
 */
package com.brateza.loan.widget;

interface DecorMarker {
}
