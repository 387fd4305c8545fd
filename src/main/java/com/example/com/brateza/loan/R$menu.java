package com.example.com.brateza.loan;

/**
 * Menu ids run in sequence, change_city through welcome.
 */
public final class R$menu {
    public static final int change_city = 2131361792;
    public static final int main = 2131361793;
    public static final int value = 2131361794;
    public static final int welcome = 2131361795;
}
