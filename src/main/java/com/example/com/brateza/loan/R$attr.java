/*
 * Integer IDs for the app's custom view attributes; R$styleable lists these same IDs in arrays and
 * gives each one's index there.
 */
package com.example.com.brateza.loan;

public final class R$attr {
    public static final int default_color = 2130771969;
    public static final int text_color = 2130771975;
    public static final int text_marginleft = 2130771973;
    public static final int text_marginright = 2130771974;
    public static final int text_paddingleft = 2130771971;
    public static final int text_paddingright = 2130771972;
    public static final int text_size = 2130771970;
    public static final int touch_color = 2130771968;
}
