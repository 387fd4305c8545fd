/*
 * Maps each colour name in the app's resources to an integer resource ID. The constants hold only
 * IDs, not colour values. Code passes an ID to the Android resource system, for example through
 * Resources.getColor, to get the colour it stands for at run time.
 */
package com.example.com.brateza.loan;

public final class R$color {
    /**
     * Constants are sorted by name, not by ID, so the IDs jump around: activity_all_color_red is
     * 2131099703 while the next name down has 2131099702.
     */
    public static final int activity_all_color_red = 2131099703;
    public static final int activity_all_top_statu_color = 2131099702;
    public static final int activity_back_text_color = 2131099690;
    public static final int activity_calculator_success_text_color_a = 2131099695;
    public static final int activity_calculator_success_text_color_b = 2131099696;
    public static final int activity_known_loan_bg_color_n = 2131099688;
    public static final int activity_known_loan_bg_color_p = 2131099689;
    public static final int activity_known_loan_text_color_n = 2131099687;
    public static final int activity_loan_process_line_color = 2131099701;
    public static final int activity_product_details_content_text_color = 2131099678;
    public static final int activity_product_details_time_text_color = 2131099676;
    public static final int activity_product_details_title_text_color = 2131099677;
    public static final int activity_quick_loan_text_color = 2131099673;
    public static final int activity_quick_loan_text_hint_color = 2131099674;
    public static final int activity_regist_edittext_hint_color = 2131099675;
    public static final int activity_settin_bg_color = 2131099693;
    public static final int activity_settin_text_color = 2131099692;
    public static final int activity_title_text_color = 2131099691;
    /**
     * This is the lowest ID in the class, 2131099648. The IDs run without gaps from here to
     * 2131099704 on modle_space_line_color, 57 distinct values in all.
     */
    public static final int all_activity_background = 2131099648;
    public static final int biying_main_color_red = 2131099652;
    public static final int black = 2131099698;
    public static final int bule_overlay = 2131099683;
    /**
     * Names such as color_888888 are only identifiers here; the colour this ID resolves to is set
     * in the resources, not by the constant.
     */
    public static final int color_888888 = 2131099686;
    public static final int color_dddddd = 2131099684;
    public static final int color_ffffff = 2131099685;
    public static final int default_line_color = 2131099681;
    public static final int gray = 2131099699;
    public static final int item_default_color = 2131099680;
    public static final int item_touch_color = 2131099679;
    public static final int light_blue = 2131099700;
    /**
     * The default and select button colours sit on adjacent IDs, 2131099655 and 2131099656.
     */
    public static final int main_activity_button_color_default = 2131099655;
    public static final int main_activity_button_color_select = 2131099656;
    public static final int main_color_background = 2131099653;
    public static final int main_color_blue = 2131099650;
    public static final int main_color_red = 2131099649;
    public static final int main_color_text = 2131099651;
    public static final int modle_space_line_color = 2131099704;
    public static final int monet_or_day_selecter_line_color = 2131099672;
    public static final int none_color = 2131099682;
    public static final int page_index_text_normal = 2131099668;
    public static final int page_loan_process_content_text_color = 2131099671;
    public static final int page_me_bg = 2131099666;
    public static final int page_me_line_bg = 2131099667;
    public static final int page_me_text_color = 2131099665;
    public static final int popupwindow_content_line_color = 2131099670;
    public static final int popupwindow_content_text_color = 2131099669;
    public static final int product_details_color_mark = 2131099662;
    public static final int product_details_color_normal = 2131099663;
    public static final int product_details_msg_text_color = 2131099664;
    public static final int product_message_line = 2131099657;
    public static final int product_message_text_color_a = 2131099659;
    public static final int product_message_text_color_b = 2131099660;
    public static final int product_message_text_color_c = 2131099661;
    public static final int product_selecter_text_color = 2131099658;
    public static final int quetion_text_color = 2131099694;
    public static final int text_color_white = 2131099654;
    /**
     * white has ID 2131099697, separate from color_ffffff's 2131099685, so swapping one constant
     * for the other changes which resource entry is read.
     */
    public static final int white = 2131099697;
}
