/*
 * Integer IDs for the app's animation resources, one constant per animation, for Android calls
 * that load an animation by resource ID.
 */
package com.example.com.brateza.loan;

public final class R$anim {
    public static final int push_bottom_in = 2130968576;
    public static final int push_bottom_in2 = 2130968577;
    public static final int push_bottom_out = 2130968578;
    public static final int push_left_in = 2130968579;
    public static final int push_left_out = 2130968580;
    public static final int push_right_in = 2130968581;
    public static final int push_right_out = 2130968582;
    public static final int reverse_anim = 2130968583;
    public static final int rotating = 2130968584;
}
