package com.shop;

/**
 * Menu constants follow the same scheme as the layout class: consecutive from 2131623936 in name
 * order. main sorts first because 'a' is below 'e', and menu_type_goods is the 26th entry,
 * 2131623936 + 25 = 2131623961. They are compile-time constants too, so readers must be recompiled
 * after any change.
 */
public final class R$menu {
    public static final int main = 2131623936;
    public static final int menu_bai_map = 2131623937;
    public static final int menu_choose_pay_action = 2131623938;
    public static final int menu_comment = 2131623939;
    public static final int menu_customer = 2131623940;
    public static final int menu_deal_state = 2131623941;
    public static final int menu_good_advisory = 2131623942;
    public static final int menu_good_sample = 2131623943;
    public static final int menu_goods_action = 2131623944;
    public static final int menu_goods_details = 2131623945;
    public static final int menu_goods_type = 2131623946;
    public static final int menu_goosds_manager_shop = 2131623947;
    public static final int menu_home_speciaty = 2131623948;
    public static final int menu_invitation = 2131623949;
    public static final int menu_my_order = 2131623950;
    public static final int menu_my_settingctivity = 2131623951;
    public static final int menu_my_shop = 2131623952;
    public static final int menu_order_detail = 2131623953;
    public static final int menu_re_fund = 2131623954;
    public static final int menu_reative = 2131623955;
    public static final int menu_search = 2131623956;
    public static final int menu_search_result = 2131623957;
    public static final int menu_shop_choose_other_address = 2131623958;
    public static final int menu_sign = 2131623959;
    public static final int menu_suggest_goods = 2131623960;
    public static final int menu_type_goods = 2131623961;
}
