package com.shop;

/**
 * Holds one int constant per layout name. Each value is a compile-time constant, so Java copies
 * the number into every class that reads it when that class is compiled. Changing a number here
 * has no effect on code already compiled against the old one until that code is rebuilt. The same
 * rule lets these names serve as switch case labels.
 */
public final class R$layout {
    /**
     * Values start at 2130903040 and rise by exactly one per entry in name order, with no gaps,
     * ending at 2130903297. An entry's value is 2130903040 plus its zero-based position:
     * activity_about, the 26th entry, is 2130903040 + 25 = 2130903065. A name inserted in order
     * keeps this rule only if every later value is raised by one.
     */
    public static final int abc_action_bar_title_item = 2130903040;
    public static final int abc_action_bar_up_container = 2130903041;
    public static final int abc_action_bar_view_list_nav_layout = 2130903042;
    public static final int abc_action_menu_item_layout = 2130903043;
    public static final int abc_action_menu_layout = 2130903044;
    public static final int abc_action_mode_bar = 2130903045;
    public static final int abc_action_mode_close_item_material = 2130903046;
    public static final int abc_activity_chooser_view = 2130903047;
    public static final int abc_activity_chooser_view_list_item = 2130903048;
    public static final int abc_alert_dialog_button_bar_material = 2130903049;
    public static final int abc_alert_dialog_material = 2130903050;
    public static final int abc_dialog_title_material = 2130903051;
    public static final int abc_expanded_menu_layout = 2130903052;
    public static final int abc_list_menu_item_checkbox = 2130903053;
    public static final int abc_list_menu_item_icon = 2130903054;
    public static final int abc_list_menu_item_layout = 2130903055;
    public static final int abc_list_menu_item_radio = 2130903056;
    public static final int abc_popup_menu_item_layout = 2130903057;
    public static final int abc_screen_content_include = 2130903058;
    public static final int abc_screen_simple = 2130903059;
    public static final int abc_screen_simple_overlay_action_mode = 2130903060;
    public static final int abc_screen_toolbar = 2130903061;
    public static final int abc_search_dropdown_item_icons_2line = 2130903062;
    public static final int abc_search_view = 2130903063;
    public static final int abc_select_dialog_material = 2130903064;
    public static final int activity_about = 2130903065;
    public static final int activity_add_address = 2130903066;
    public static final int activity_address_manager = 2130903067;
    public static final int activity_bai_map = 2130903068;
    public static final int activity_busniess_goods = 2130903069;
    public static final int activity_choose_pay_action = 2130903070;
    public static final int activity_comment = 2130903071;
    public static final int activity_confirm_order = 2130903072;
    public static final int activity_custom = 2130903073;
    public static final int activity_custom_feedback = 2130903074;
    public static final int activity_custom_scanner = 2130903075;
    /**
     * Names are ordered by character code, and an underscore sorts before any lowercase letter. So
     * activity_custom_scanner comes before activity_customer_service, because '_' is below 'e'. A
     * name that is a prefix of another comes first, as activity_custom does before
     * activity_custom_feedback.
     */
    public static final int activity_customer_service = 2130903076;
    public static final int activity_deal_state = 2130903077;
    public static final int activity_delivery_success = 2130903078;
    public static final int activity_good_advisory = 2130903079;
    public static final int activity_goods_action = 2130903080;
    public static final int activity_goods_comment = 2130903081;
    public static final int activity_goods_details = 2130903082;
    /**
     * activity_goods_details and activity_goods_details1 are separate entries with separate
     * values, 2130903082 and 2130903083. The trailing digit makes a new name rather than a variant
     * of the first. The same holds for activity_splash and activity_splash1, fragment_me and
     * fragment_me1, and every other pair here that differs only by a final digit.
     */
    public static final int activity_goods_details1 = 2130903083;
    public static final int activity_goods_type = 2130903084;
    public static final int activity_goods_type1 = 2130903085;
    public static final int activity_goosds_manager_shop = 2130903086;
    public static final int activity_home_speciaty = 2130903087;
    public static final int activity_invitation = 2130903088;
    public static final int activity_login = 2130903089;
    public static final int activity_main = 2130903090;
    public static final int activity_message = 2130903091;
    public static final int activity_modify_address = 2130903092;
    public static final int activity_motify_message = 2130903093;
    public static final int activity_motify_password = 2130903094;
    public static final int activity_my_collection_list = 2130903095;
    public static final int activity_my_order = 2130903096;
    public static final int activity_my_settingctivity = 2130903097;
    public static final int activity_my_shop = 2130903098;
    public static final int activity_mycenter = 2130903099;
    public static final int activity_order_detail = 2130903100;
    public static final int activity_pay_ok = 2130903101;
    public static final int activity_re_fund = 2130903102;
    public static final int activity_reative = 2130903103;
    public static final int activity_refund_data = 2130903104;
    public static final int activity_register = 2130903105;
    public static final int activity_register_argreement = 2130903106;
    public static final int activity_retrieve = 2130903107;
    public static final int activity_search = 2130903108;
    public static final int activity_search_result = 2130903109;
    public static final int activity_setting_passwrod = 2130903110;
    public static final int activity_shop_choose_other_address = 2130903111;
    public static final int activity_sign = 2130903112;
    public static final int activity_splash = 2130903113;
    public static final int activity_splash1 = 2130903114;
    public static final int activity_suggest_goods = 2130903115;
    public static final int activity_type_goods = 2130903116;
    public static final int activity_type_goods1 = 2130903117;
    public static final int activity_type_list = 2130903118;
    public static final int choose_activity_default = 2130903119;
    public static final int choose_cmp_customer_actionbar = 2130903120;
    public static final int choose_fragment_multi_image = 2130903121;
    public static final int choose_list_item_camera = 2130903122;
    public static final int choose_list_item_folder = 2130903123;
    public static final int choose_list_item_image = 2130903124;
    public static final int choose_list_item_text = 2130903125;
    public static final int choose_show = 2130903126;
    public static final int content_about = 2130903127;
    /**
     * The double underscore is part of the name and must be spelled exactly when referenced; no
     * single-underscore form exists in this class. It also explains the order: crop__activity_crop
     * and crop__layout_done_cancel precede crop_main because '_' sorts below 'm'.
     */
    public static final int crop__activity_crop = 2130903128;
    public static final int crop__layout_done_cancel = 2130903129;
    public static final int crop_main = 2130903130;
    public static final int cube_ptr_classic_default_header = 2130903131;
    public static final int cube_ptr_simple_loading = 2130903132;
    public static final int custom_barcode_scanner = 2130903133;
    public static final int custom_fb_dev_reply = 2130903134;
    public static final int custom_fb_user_reply = 2130903135;
    public static final int custom_tab_circle = 2130903136;
    public static final int design_layout_snackbar = 2130903137;
    public static final int design_layout_snackbar_include = 2130903138;
    public static final int design_layout_tab_icon = 2130903139;
    public static final int design_layout_tab_text = 2130903140;
    public static final int design_menu_item_action_area = 2130903141;
    public static final int design_navigation_item = 2130903142;
    public static final int design_navigation_item_header = 2130903143;
    public static final int design_navigation_item_separator = 2130903144;
    public static final int design_navigation_item_subheader = 2130903145;
    public static final int design_navigation_menu = 2130903146;
    public static final int design_navigation_menu_item = 2130903147;
    public static final int dialog_address_list = 2130903148;
    public static final int dialog_goods_tag = 2130903149;
    public static final int dialog_myinfo_changeaddress = 2130903150;
    public static final int dialog_myinfo_changebirth = 2130903151;
    public static final int dialog_myinfo_sexchoose = 2130903152;
    public static final int fragment_all_collention = 2130903153;
    public static final int fragment_comm = 2130903154;
    public static final int fragment_comm1 = 2130903155;
    /**
     * These names also carry a double underscore and sort ahead of fragment_fragment_main1 for the
     * same reason. fragment_fragment__goos_m is 2130903156 and fragment_fragment__goos_m2 is
     * 2130903157, two distinct entries.
     */
    public static final int fragment_fragment__goos_m = 2130903156;
    public static final int fragment_fragment__goos_m2 = 2130903157;
    public static final int fragment_fragment__home__specialty = 2130903158;
    public static final int fragment_fragment__search__low__money = 2130903159;
    public static final int fragment_fragment_main1 = 2130903160;
    public static final int fragment_fragment_main2 = 2130903161;
    public static final int fragment_fragment_main3 = 2130903162;
    public static final int fragment_fragment_pic = 2130903163;
    public static final int fragment_fragment_pic1 = 2130903164;
    public static final int fragment_fragment_pic2 = 2130903165;
    public static final int fragment_fragment_type_list = 2130903166;
    public static final int fragment_goods__base__msg = 2130903167;
    public static final int fragment_goods_commment = 2130903168;
    public static final int fragment_goods_detail = 2130903169;
    public static final int fragment_goods_server = 2130903170;
    public static final int fragment_main = 2130903171;
    public static final int fragment_me = 2130903172;
    public static final int fragment_me1 = 2130903173;
    public static final int fragment_no_able_collention = 2130903174;
    public static final int fragment_page_fragment__order__all = 2130903175;
    public static final int fragment_page_fragment__order__all1 = 2130903176;
    public static final int fragment_page_fragment__order__no_send = 2130903177;
    public static final int fragment_page_fragment__order__nopay = 2130903178;
    public static final int fragment_shop = 2130903179;
    public static final int fragment_type_goods = 2130903180;
    public static final int getui_notification = 2130903181;
    public static final int image_detail_fragment = 2130903182;
    public static final int image_detail_pager = 2130903183;
    public static final int include_viewpager = 2130903184;
    public static final int increment_popup_dialog = 2130903185;
    public static final int item_address_list = 2130903186;
    public static final int item_address_manager = 2130903187;
    public static final int item_address_msg = 2130903188;
    public static final int item_advisory_goods = 2130903189;
    public static final int item_banner = 2130903190;
    public static final int item_birth_year = 2130903191;
    public static final int item_collection = 2130903192;
    public static final int item_comment_level = 2130903193;
    public static final int item_comment_pic = 2130903194;
    public static final int item_foot = 2130903195;
    public static final int item_getmore = 2130903196;
    public static final int item_goods = 2130903197;
    public static final int item_goods_aguments = 2130903198;
    public static final int item_goods_comment = 2130903199;
    public static final int item_goods_detail_business = 2130903200;
    public static final int item_goods_tag = 2130903201;
    public static final int item_gridview = 2130903202;
    public static final int item_list_tab = 2130903203;
    public static final int item_listview_order_goods = 2130903204;
    public static final int item_listview_order_goods_detail = 2130903205;
    public static final int item_logistics = 2130903206;
    public static final int item_main_goods = 2130903207;
    public static final int item_main_gride = 2130903208;
    public static final int item_main_listview = 2130903209;
    public static final int item_main_top = 2130903210;
    public static final int item_main_type = 2130903211;
    public static final int item_maybe_like = 2130903212;
    public static final int item_order_all = 2130903213;
    public static final int item_order_goods = 2130903214;
    public static final int item_order_nopay = 2130903215;
    public static final int item_recycleview_footer = 2130903216;
    public static final int item_samrttab = 2130903217;
    public static final int item_search_hot = 2130903218;
    public static final int item_search_list = 2130903219;
    public static final int item_search_nomore = 2130903220;
    public static final int item_search_result = 2130903221;
    public static final int item_server_shop = 2130903222;
    public static final int item_shop_cart = 2130903223;
    public static final int item_tag_content = 2130903224;
    public static final int item_tag_num = 2130903225;
    public static final int item_top = 2130903226;
    public static final int item_top_main = 2130903227;
    public static final int item_top_navigation = 2130903228;
    public static final int item_top_sample = 2130903229;
    public static final int item_top_shop = 2130903230;
    public static final int item_type_grid = 2130903231;
    public static final int item_type_list = 2130903232;
    /**
     * The digits in item_type_number3 through item_type_number7 are part of each identifier. Their
     * values, 2130903233 through 2130903237, differ by the same amounts as the suffixes only
     * because the five names are adjacent in name order, not because the value is computed from
     * the digit.
     */
    public static final int item_type_number3 = 2130903233;
    public static final int item_type_number4 = 2130903234;
    public static final int item_type_number5 = 2130903235;
    public static final int item_type_number6 = 2130903236;
    public static final int item_type_number7 = 2130903237;
    public static final int item_type_people = 2130903238;
    public static final int item_view11 = 2130903239;
    public static final int layout_bottom_pull_to_refresh_view = 2130903240;
    public static final int layout_dialog_loading = 2130903241;
    public static final int layout_load_error = 2130903242;
    public static final int layout_progress_recyclerview = 2130903243;
    public static final int layout_reloading = 2130903244;
    public static final int layout_top_pull_to_refresh_view = 2130903245;
    public static final int layout_type_activity = 2130903246;
    public static final int notification_inc = 2130903247;
    public static final int notification_media_action = 2130903248;
    public static final int notification_media_cancel_action = 2130903249;
    public static final int notification_template_big_media = 2130903250;
    public static final int notification_template_big_media_narrow = 2130903251;
    public static final int notification_template_lines = 2130903252;
    public static final int notification_template_media = 2130903253;
    public static final int notification_template_part_chronometer = 2130903254;
    public static final int notification_template_part_time = 2130903255;
    public static final int notification_view = 2130903256;
    public static final int pay_external = 2130903257;
    public static final int pay_main = 2130903258;
    public static final int select_dialog_item_material = 2130903259;
    public static final int select_dialog_multichoice_material = 2130903260;
    public static final int select_dialog_singlechoice_material = 2130903261;
    public static final int skyblue_editpage = 2130903262;
    public static final int skyblue_editpage_at_layout = 2130903263;
    public static final int skyblue_editpage_inc_image_layout = 2130903264;
    public static final int skyblue_share_actionbar = 2130903265;
    public static final int skyblue_share_platform_list = 2130903266;
    public static final int skyblue_share_platform_list_item = 2130903267;
    public static final int ssdk_oks_skyblue_editpage = 2130903268;
    public static final int ssdk_oks_skyblue_editpage_at_layout = 2130903269;
    public static final int ssdk_oks_skyblue_editpage_inc_image_layout = 2130903270;
    public static final int ssdk_oks_skyblue_share_actionbar = 2130903271;
    public static final int ssdk_oks_skyblue_share_platform_list = 2130903272;
    public static final int ssdk_oks_skyblue_share_platform_list_item = 2130903273;
    public static final int support_simple_spinner_dropdown_item = 2130903274;
    public static final int umeng_fb_activity_conversation = 2130903275;
    public static final int umeng_fb_activity_help = 2130903276;
    public static final int umeng_fb_audio_dialog = 2130903277;
    public static final int umeng_fb_contact = 2130903278;
    public static final int umeng_fb_contact_spinner = 2130903279;
    public static final int umeng_fb_fragment = 2130903280;
    public static final int umeng_fb_fragment_question = 2130903281;
    public static final int umeng_fb_image_dialog = 2130903282;
    public static final int umeng_fb_input_contact = 2130903283;
    public static final int umeng_fb_input_conversation = 2130903284;
    public static final int umeng_fb_input_conversation_audio = 2130903285;
    public static final int umeng_fb_reply_item_audio = 2130903286;
    public static final int umeng_fb_reply_item_image = 2130903287;
    public static final int umeng_fb_reply_item_text = 2130903288;
    public static final int umeng_fb_welcome_item = 2130903289;
    public static final int update_download_notification_layout = 2130903290;
    public static final int view_empty = 2130903291;
    public static final int view_main_bottom = 2130903292;
    public static final int view_more = 2130903293;
    public static final int view_nomore = 2130903294;
    public static final int view_progress = 2130903295;
    public static final int zxing_barcode_scanner = 2130903296;
    /**
     * This is the last entry: 2130903297 = 2130903040 + 257, so the class holds 258 values. Layout
     * values fill 2130903040 to 2130903297. The single raw value 2131034112 sits 131072 above the
     * first layout value, and menu values begin 720896 above it. No number therefore appears in
     * more than one of these classes, and an int alone picks out one entry.
     */
    public static final int zxing_capture = 2130903297;
}
