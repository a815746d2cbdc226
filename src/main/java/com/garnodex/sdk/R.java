package com.garnodex.sdk;

public final class R {

    public static final class anim {
        public static final int op_dialog_enter = 2131034133;
        public static final int op_dialog_exit = 2131034134;
    }

    public static final class attr {
        public static final int randomkeys = 2130772553;
        public static final int xml = 2130772552;
    }

    public static final class bool {
        public static final int is_right_to_left = 2131492864;
    }

    public static final class color {
        public static final int op_almondColor = 2131624094;
        public static final int op_antiqueWhiteColor = 2131624095;
        public static final int op_babyBlueColor = 2131624096;
        public static final int op_bananaColor = 2131624097;
        public static final int op_beigeColor = 2131624098;
        public static final int op_black = 2131624099;
        public static final int op_black25PercentColor = 2131624100;
        public static final int op_black50PercentColor = 2131624101;
        public static final int op_black75PercentColor = 2131624102;
        public static final int op_black_100 = 2131624103;
        public static final int op_black_60 = 2131624104;
        public static final int op_blue = 2131624105;
        public static final int op_blueberryColor = 2131624106;
        public static final int op_brickRedColor = 2131624107;
        public static final int op_burntOrangeColor = 2131624108;
        public static final int op_burntSiennaColor = 2131624109;
        public static final int op_buttermilkColor = 2131624110;
        public static final int op_cactusGreenColor = 2131624111;
        public static final int op_cantaloupeColor = 2131624112;
        public static final int op_cardTableColor = 2131624113;
        public static final int op_carrotColor = 2131624114;
        public static final int op_category_divider_color = 2131624115;
        public static final int op_category_list_bg = 2131624116;
        public static final int op_category_name_gray = 2131624117;
        public static final int op_category_text_color = 2131624118;
        public static final int op_category_vertival_line = 2131624119;
        public static final int op_charcoalColor = 2131624120;
        public static final int op_chartreuseColor = 2131624121;
        public static final int op_chiliPowderColor = 2131624122;
        public static final int op_chocolateColor = 2131624123;
        public static final int op_cinnamonColor = 2131624124;
        public static final int op_coffeeColor = 2131624125;
        public static final int op_contents_text = 2131624126;
        public static final int op_coolGrayColor = 2131624127;
        public static final int op_coolPurpleColor = 2131624128;
        public static final int op_coralColor = 2131624129;
        public static final int op_cornflowerColor = 2131624130;
        public static final int op_creamColor = 2131624131;
        public static final int op_crimson = 2131624132;
        public static final int op_crimsonColor = 2131624133;
        public static final int op_dangerColor = 2131624134;
        public static final int op_dark_red = 2131624135;
        public static final int op_denimColor = 2131624136;
        public static final int op_dustColor = 2131624137;
        public static final int op_easterPinkColor = 2131624138;
        public static final int op_eggplantColor = 2131624139;
        public static final int op_eggshellColor = 2131624140;
        public static final int op_emeraldColor = 2131624141;
        public static final int op_encode_view = 2131624142;
        public static final int op_fadedBlueColor = 2131624143;
        public static final int op_flat_gray_dark = 2131624144;
        public static final int op_flat_navi_blue = 2131624145;
        public static final int op_flat_navi_blue_dark = 2131624146;
        public static final int op_flat_white_dark = 2131624147;
        public static final int op_font_gray = 2131624148;
        public static final int op_font_red = 2131624149;
        public static final int op_fuschiaColor = 2131624150;
        public static final int op_ghostWhiteColor = 2131624151;
        public static final int op_goldColor = 2131624152;
        public static final int op_goldenrodColor = 2131624153;
        public static final int op_grapeColor = 2131624154;
        public static final int op_grapefruitColor = 2131624155;
        public static final int op_grassColor = 2131624156;
        public static final int op_gray = 2131624157;
        public static final int op_help_button_view = 2131624158;
        public static final int op_help_view = 2131624159;
        public static final int op_hollyGreenColor = 2131624160;
        public static final int op_honeydewColor = 2131624161;
        public static final int op_icebergColor = 2131624162;
        public static final int op_indianRedColor = 2131624163;
        public static final int op_indigoColor = 2131624164;
        public static final int op_infoBlueColor = 2131624165;
        public static final int op_ivoryColor = 2131624166;
        public static final int op_lavenderColor = 2131624167;
        public static final int op_lightCreamColor = 2131624168;
        public static final int op_light_gray = 2131624169;
        public static final int op_lightblack = 2131624170;
        public static final int op_limeColor = 2131624171;
        public static final int op_limit_buy_border_bg = 2131624172;
        public static final int op_limit_buy_green = 2131624173;
        public static final int op_limit_buy_text_bg = 2131624174;
        public static final int op_limit_buy_title_bg = 2131624175;
        public static final int op_limit_buy_title_border_bg = 2131624176;
        public static final int op_linenColor = 2131624177;
        public static final int op_mandarinColor = 2131624178;
        public static final int op_maroonColor = 2131624179;
        public static final int op_midnightBlueColor = 2131624180;
        public static final int op_moneyGreenColor = 2131624181;
        public static final int op_mudColor = 2131624182;
        public static final int op_mustardColor = 2131624183;
        public static final int op_oldLaceColor = 2131624184;
        public static final int op_oliveColor = 2131624185;
        public static final int op_oliveDrabColor = 2131624186;
        public static final int op_orange_line = 2131624187;
        public static final int op_orchidColor = 2131624188;
        public static final int op_paleGreenColor = 2131624189;
        public static final int op_palePurpleColor = 2131624190;
        public static final int op_paleRoseColor = 2131624191;
        public static final int op_pastelBlueColor = 2131624192;
        public static final int op_pastelGreenColor = 2131624193;
        public static final int op_pastelOrangeColor = 2131624194;
        public static final int op_pastelPurpleColor = 2131624195;
        public static final int op_peachColor = 2131624196;
        public static final int op_periwinkleColor = 2131624197;
        public static final int op_pinkColor = 2131624198;
        public static final int op_pinkLipstickColor = 2131624199;
        public static final int op_plumColor = 2131624200;
        public static final int op_possible_result_points = 2131624201;
        public static final int op_product_even_row = 2131624202;
        public static final int op_product_odd_row = 2131624203;
        public static final int op_product_options_active = 2131624204;
        public static final int op_product_options_passive = 2131624205;
        public static final int op_raspberryColor = 2131624206;
        public static final int op_red = 2131624207;
        public static final int op_result_image_border = 2131624208;
        public static final int op_result_minor_text = 2131624209;
        public static final int op_result_points = 2131624210;
        public static final int op_result_text = 2131624211;
        public static final int op_result_view = 2131624212;
        public static final int op_robinEggColor = 2131624213;
        public static final int op_salmonColor = 2131624214;
        public static final int op_sandColor = 2131624215;
        public static final int op_sbc_header_text = 2131624216;
        public static final int op_sbc_header_view = 2131624217;
        public static final int op_sbc_layout_view = 2131624218;
        public static final int op_sbc_list_item = 2131624219;
        public static final int op_sbc_page_number_text = 2131624220;
        public static final int op_sbc_snippet_text = 2131624221;
        public static final int op_seafoamColor = 2131624222;
        public static final int op_seashellColor = 2131624223;
        public static final int op_share_text = 2131624224;
        public static final int op_share_view = 2131624225;
        public static final int op_siennaColor = 2131624226;
        public static final int op_skyBlueColor = 2131624227;
        public static final int op_snowColor = 2131624228;
        public static final int op_status_text = 2131624229;
        public static final int op_status_view = 2131624230;
        public static final int op_steelBlueColor = 2131624231;
        public static final int op_strawberryColor = 2131624232;
        public static final int op_successColor = 2131624233;
        public static final int op_tealColor = 2131624234;
        public static final int op_title_bar_bg = 2131624235;
        public static final int op_title_bar_split = 2131624236;
        public static final int op_title_code_color = 2131624237;
        public static final int op_tomatoColor = 2131624238;
        public static final int op_transparent = 2131624239;
        public static final int op_turquoiseColor = 2131624240;
        public static final int op_viewfinder_frame = 2131624241;
        public static final int op_viewfinder_laser = 2131624242;
        public static final int op_viewfinder_mask = 2131624243;
        public static final int op_violetColor = 2131624244;
        public static final int op_warmGrayColor = 2131624245;
        public static final int op_warningColor = 2131624246;
        public static final int op_watermelonColor = 2131624247;
        public static final int op_waveColor = 2131624248;
        public static final int op_wheatColor = 2131624249;
        public static final int op_white = 2131624250;
        public static final int op_yellowGreenColor = 2131624251;
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131361828;
        public static final int activity_vertical_margin = 2131361884;
        public static final int key_height = 2131361956;
        public static final int keyboard_height = 2131361957;
        public static final int op_card_info_font_size = 2131361994;
        public static final int op_card_info_height = 2131361995;
    }

    public static final class drawable {
        public static final int op_ae = 2130837995;
        public static final int op_ae_gray = 2130837996;
        public static final int op_btn_keyboard_key = 2130837997;
        public static final int op_btn_keyboard_opkey = 2130837998;
        public static final int op_cardicon = 2130837999;
        public static final int op_check = 2130838000;
        public static final int op_config_camera = 2130838001;
        public static final int op_cvv = 2130838002;
        public static final int op_icon_back = 2130838003;
        public static final int op_icon_back_n = 2130838004;
        public static final int op_icon_back_p = 2130838005;
        public static final int op_icon_camera_solid = 2130838006;
        public static final int op_jcb = 2130838007;
        public static final int op_jcb_gray = 2130838008;
        public static final int op_key_normal_color = 2130838093;
        public static final int op_key_selected_color = 2130838094;
        public static final int op_keyboard_bg_color = 2130838095;
        public static final int op_lock = 2130838009;
        public static final int op_maestro = 2130838010;
        public static final int op_maestro_gray = 2130838011;
        public static final int op_mastercard = 2130838012;
        public static final int op_mastercard_gray = 2130838013;
        public static final int op_normal_key_bg = 2130838014;
        public static final int op_normal_key_hl_bg = 2130838015;
        public static final int op_opkey_selected_color = 2130838096;
        public static final int op_pay_tip_clock = 2130838016;
        public static final int op_radiusbutton = 2130838017;
        public static final int op_radiusbuttonred = 2130838018;
        public static final int op_right_arrow = 2130838019;
        public static final int op_sacn_icon = 2130838020;
        public static final int op_sym_keyboard_delete = 2130838021;
        public static final int op_sym_keyboard_done = 2130838022;
        public static final int op_transparent = 2130838023;
        public static final int op_visa = 2130838024;
        public static final int op_visa_gray = 2130838025;
        public static final int op_xzpay = 2130838026;
    }

    public static final class id {
        public static final int actionBarLeftButton = 2131689863;
        public static final int actionBar_placeholder = 2131689865;
        public static final int actionBar_title = 2131689864;
        public static final int bottomLine = 2131689916;
        public static final int cardTypeImage1 = 2131689919;
        public static final int cardTypeImage2 = 2131689920;
        public static final int cardTypeImage3 = 2131689921;
        public static final int cardTypeImage4 = 2131689922;
        public static final int cardTypeImage5 = 2131689923;
        public static final int card_name = 2131689936;
        public static final int card_name_line = 2131689937;
        public static final int card_name_tip = 2131689938;
        public static final int card_no = 2131689925;
        public static final int card_no_line = 2131689926;
        public static final int card_no_tip = 2131689927;
        public static final int cvv_line = 2131689934;
        public static final int cvv_tip = 2131689935;
        public static final int imageView = 2131689869;
        public static final int imageView2 = 2131689914;
        public static final int imageView3 = 2131689944;
        public static final int imageView4 = 2131689940;
        public static final int imageView5 = 2131689933;
        public static final int itemImg = 2131689871;
        public static final int itemTitle = 2131689872;
        public static final int linearLayout = 2131689918;
        public static final int linearLayout2 = 2131689911;
        public static final int methodsListView = 2131689867;
        public static final int month_year_line = 2131689930;
        public static final int padding_text_view = 2131689924;
        public static final int payButtonLayoutView = 2131689941;
        public static final int payMethoPromptTitle = 2131689866;
        public static final int payNowRelativeLayout = 2131689942;
        public static final int payNowTextView = 2131689943;
        public static final int payTipLayout = 2131689868;
        public static final int progressBar = 2131689870;
        public static final int scanRelativeLayout = 2131689912;
        public static final int secure_code = 2131689932;
        public static final int spinner_month = 2131689928;
        public static final int spinner_year = 2131689929;
        public static final int textView = 2131689913;
        public static final int textView3 = 2131689939;
        public static final int textViewaaa = 2131689917;
        public static final int titleBarLayoutView = 2131689862;
        public static final int topLine = 2131689915;
        public static final int webPay = 2131689945;
        public static final int year_month_tip = 2131689931;
    }

    public static final class layout {
        public static final int activity_methods = 2130968624;
        public static final int activity_methods_item = 2130968625;
        public static final int activity_payinfo = 2130968633;
        public static final int activity_payweb = 2130968634;
        public static final int mykeyboardview = 2130968818;
        public static final int op_spinner_item = 2130968834;
    }

    public static final class string {
        public static final int CANCEL = 2131230803;
        public static final int CardNumberHint = 2131230804;
        public static final int Loading = 2131230805;
        public static final int NEXT = 2131230806;
        public static final int NO = 2131230807;
        public static final int PAYNOW = 2131230808;
        public static final int PayCreditCard = 2131230809;
        public static final int PayMethods = 2131230810;
        public static final int PayWeb = 2131230811;
        public static final int Payment = 2131230812;
        public static final int SecureCodeHint = 2131230813;
        public static final int Wait = 2131230814;
        public static final int YES = 2131230815;
        public static final int app_name = 2131230816;
        public static final int cancel_payment_alert = 2131230817;
        public static final int card_detail = 2131230818;
        public static final int card_month_empty = 2131230819;
        public static final int card_name_empty = 2131230820;
        public static final int card_number_empty = 2131230821;
        public static final int card_number_incorrect = 2131230822;
        public static final int card_security_code_empty = 2131230823;
        public static final int card_security_code_incorrect = 2131230824;
        public static final int card_year_empty = 2131230825;
        public static final int card_year_month_incorrect = 2131230826;
        public static final int month = 2131230832;
        public static final int name_on_card = 2131230833;
        public static final int payMethodsPrompt = 2131230834;
        public static final int scan_your_card = 2131230835;
        public static final int secure_payment_tip = 2131230836;
        public static final int year = 2131230838;
    }

    public static final class style {
        public static final int AnimationFade = 2131427493;
    }

    public static final class styleable {
        public static final int[] keyboard = {R.attr.xml, R.attr.randomkeys};
        public static final int keyboard_randomkeys = 1;
        public static final int keyboard_xml = 0;
    }

    public static final class xml {
        public static final int op_amountinputkeyboard = 2131099649;
        public static final int op_priceinputkeyboard = 2131099650;
    }
}
