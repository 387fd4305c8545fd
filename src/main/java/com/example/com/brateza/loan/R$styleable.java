/*
 * Groups the app's custom attribute IDs into one array per view. The index constants give each
 * attribute's position in its array, for reading values from a TypedArray.
 */
package com.example.com.brateza.loan;

public final class R$styleable {
    public static final int[] CYTextView = { 2130771970, 2130771971, 2130771972, 2130771973, 2130771974, 2130771975 };
    /**
     * Index 5 in CYTextView holds 2130771975, the same ID as R$attr.text_color.
     */
    public static final int CYTextView_text_color = 5;
    public static final int CYTextView_text_marginleft = 3;
    public static final int CYTextView_text_marginright = 4;
    public static final int CYTextView_text_paddingleft = 1;
    public static final int CYTextView_text_paddingright = 2;
    public static final int CYTextView_text_size = 0;
    public static final int[] InteractionLayout = { 2130771968, 2130771969 };
    public static final int InteractionLayout_default_color = 1;
    public static final int InteractionLayout_touch_color = 0;
}
