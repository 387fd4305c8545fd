/*
 * Maps each string name in the app's resources to an integer resource ID. Code hands these IDs to
 * Android calls such as Context.getString or TextView.setText to get the text for the current
 * locale. The text itself lives in the resources, not in this class.
 */
package com.example.com.brateza.loan;

public final class R$string {
    public static final int RepeatBackKeyToExit = 2131230725;
    public static final int action_settings = 2131230721;
    /**
     * app_name has the lowest ID here, 2131230720; dialog_disclaimer has the highest, 2131230778.
     */
    public static final int app_name = 2131230720;
    public static final int dialog_disclaimer = 2131230778;
    public static final int head = 2131230761;
    public static final int hello_world = 2131230722;
    public static final int know_familiar_org_text = 2131230746;
    /**
     * The know_* entries come in title/text pairs where the title ID is one below its text ID,
     * e.g. know_familiar_org_title 2131230745 and know_familiar_org_text 2131230746.
     */
    public static final int know_familiar_org_title = 2131230745;
    public static final int know_interst_factor_text = 2131230748;
    public static final int know_interst_factor_title = 2131230747;
    public static final int know_loan_different_text = 2131230758;
    public static final int know_loan_different_title = 2131230757;
    public static final int know_loan_doc_text = 2131230754;
    public static final int know_loan_doc_title = 2131230753;
    public static final int know_loan_limit_title = 2131230749;
    /**
     * Referenced by this exact name; it pairs with know_loan_limit_title, which sits one ID below
     * at 2131230749.
     */
    public static final int know_loan_limit_ttext = 2131230750;
    public static final int know_loan_nopledge_text = 2131230760;
    public static final int know_loan_nopledge_title = 2131230759;
    public static final int know_loan_qixian_text = 2131230752;
    public static final int know_loan_qixian_title = 2131230751;
    public static final int know_loan_time_text = 2131230756;
    public static final int know_loan_time_title = 2131230755;
    public static final int load_fail = 2131230771;
    public static final int load_succeed = 2131230770;
    /**
     * loading, load_succeed and load_fail (2131230769 to 2131230771) continue the pull, release
     * and refresh names that start at 2131230762, forming one run of consecutive IDs.
     */
    public static final int loading = 2131230769;
    public static final int loading_copyright = 2131230727;
    /**
     * The five loan_data_* entries run from 2131230731 to 2131230735, with money first and
     * orderNumber last.
     */
    public static final int loan_data_interest = 2131230733;
    public static final int loan_data_money = 2131230731;
    public static final int loan_data_monthlyPayments = 2131230734;
    public static final int loan_data_orderNumber = 2131230735;
    public static final int loan_data_qixian = 2131230732;
    public static final int main_button_text_index = 2131230728;
    public static final int main_button_text_me = 2131230730;
    public static final int main_button_text_product = 2131230729;
    public static final int pull_to_refresh = 2131230762;
    public static final int pullup_to_load = 2131230767;
    public static final int quick_loan_sucess_message = 2131230739;
    public static final int quick_loan_sucess_message_login = 2131230740;
    public static final int quick_loan_sucess_message_regist = 2131230741;
    public static final int refresh_fail = 2131230766;
    public static final int refresh_succeed = 2131230765;
    public static final int refreshing = 2131230764;
    public static final int release_to_load = 2131230768;
    public static final int release_to_refresh = 2131230763;
    public static final int t1 = 2131230742;
    public static final int t2 = 2131230743;
    public static final int t3 = 2131230744;
    public static final int title_activity_change_city = 2131230726;
    public static final int title_activity_value = 2131230724;
    public static final int title_activity_welcome = 2131230723;
    /**
     * The six xlistview_* entries fill 2131230772 to 2131230777, with the header entries first and
     * the footer hints last.
     */
    public static final int xlistview_footer_hint_normal = 2131230776;
    public static final int xlistview_footer_hint_ready = 2131230777;
    public static final int xlistview_header_hint_loading = 2131230774;
    public static final int xlistview_header_hint_normal = 2131230772;
    public static final int xlistview_header_hint_ready = 2131230773;
    public static final int xlistview_header_last_time = 2131230775;
    /**
     * In ID order zizhi_img_upload (2131230736) comes before zizhi_img_IDcard (2131230737) and
     * zizhi_img_work (2131230738), unlike the name order here.
     */
    public static final int zizhi_img_IDcard = 2131230737;
    public static final int zizhi_img_upload = 2131230736;
    public static final int zizhi_img_work = 2131230738;
}
