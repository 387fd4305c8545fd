/*
 * Integer IDs for the app's array resources, used to load each array.
 */
package com.example.com.brateza.loan;

public final class R$array {
    public static final int date = 2131034112;
    public static final int product_message_money_select = 2131034114;
    public static final int product_message_time_select = 2131034113;
}
