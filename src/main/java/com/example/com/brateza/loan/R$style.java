/*
 * Integer IDs for the app's style and theme resources, for use wherever Android accepts a style
 * ID.
 */
package com.example.com.brateza.loan;

public final class R$style {
    public static final int AnimBottom = 2131296259;
    public static final int AppBaseTheme = 2131296256;
    public static final int AppTheme = 2131296257;
    public static final int Widget_SeekBar_Normal = 2131296258;
    public static final int dialog = 2131296260;
}
