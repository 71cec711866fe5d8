package com.valvonix.uikit;

public final class R {
  private R() {
  }

  public final static class dimen {
    private dimen() {
    }

    public static final int is_ltr = 2131165349;
  }

  public final static class drawable {
    private drawable() {
    }

    public static final int account_icon_big_copy_trading = 2131230905;

    public static final int account_icon_big_copy_trading_gold = 2131230906;

    public static final int account_icon_big_crypto = 2131230907;

    public static final int account_icon_big_crypto_gold = 2131230908;

    public static final int account_icon_big_demo = 2131230909;

    public static final int account_icon_big_demo_gold = 2131230910;

    public static final int account_icon_big_ecn = 2131230911;

    public static final int account_icon_big_ecn_gold = 2131230912;

    public static final int account_icon_big_fixed = 2131230913;

    public static final int account_icon_big_fixed_gold = 2131230914;

    public static final int account_icon_big_islamic = 2131230915;

    public static final int account_icon_big_islamic_gold = 2131230916;

    public static final int account_icon_big_standard = 2131230917;

    public static final int account_icon_big_standard_gold = 2131230918;

    public static final int account_icon_big_wallet = 2131230919;

    public static final int account_icon_big_wallet_gold = 2131230920;

    public static final int account_icon_big_zero = 2131230921;

    public static final int account_icon_big_zero_gold = 2131230922;

    public static final int account_icon_copy_trading = 2131230923;

    public static final int account_icon_copy_trading_gold = 2131230924;

    public static final int account_icon_crypto = 2131230925;

    public static final int account_icon_crypto_gold = 2131230926;

    public static final int account_icon_demo = 2131230927;

    public static final int account_icon_demo_gold = 2131230928;

    public static final int account_icon_ecn = 2131230929;

    public static final int account_icon_ecn_gold = 2131230930;

    public static final int account_icon_fixed = 2131230931;

    public static final int account_icon_fixed_gold = 2131230932;

    public static final int account_icon_islamic = 2131230933;

    public static final int account_icon_islamic_gold = 2131230934;

    public static final int account_icon_standard = 2131230935;

    public static final int account_icon_standard_gold = 2131230936;

    public static final int account_icon_wallet = 2131230937;

    public static final int account_icon_wallet_gold = 2131230938;

    public static final int account_icon_zero = 2131230939;

    public static final int account_icon_zero_gold = 2131230940;

    public static final int banner_gold_status_background = 2131230943;

    public static final int banner_pre_gold_status_background = 2131230944;

    public static final int bg_card_8 = 2131231392;

    public static final int close = 2131230977;

    public static final int ic_android = 2131231026;

    public static final int ic_apple = 2131231027;

    public static final int ic_approve_circle = 2131231029;

    public static final int ic_arrow_down = 2131231393;

    public static final int ic_backspace = 2131231034;

    public static final int ic_check_box_checked = 2131231052;

    public static final int ic_check_box_indeterminate = 2131231053;

    public static final int ic_close = 2131231394;

    public static final int ic_deposit = 2131231062;

    public static final int ic_desctop = 2131231063;

    public static final int ic_dots = 2131231069;

    public static final int ic_ds_affiliate_group = 2131231070;

    public static final int ic_ds_ai = 2131231071;

    public static final int ic_ds_arrow_big_down = 2131231072;

    public static final int ic_ds_arrow_big_left = 2131231073;

    public static final int ic_ds_arrow_big_right = 2131231074;

    public static final int ic_ds_arrow_big_up = 2131231075;

    public static final int ic_ds_arrow_down = 2131231076;

    public static final int ic_ds_arrow_left = 2131231077;

    public static final int ic_ds_arrow_right = 2131231078;

    public static final int ic_ds_arrow_small_down = 2131231079;

    public static final int ic_ds_arrow_small_right = 2131231080;

    public static final int ic_ds_arrow_up = 2131231081;

    public static final int ic_ds_auto = 2131231082;

    public static final int ic_ds_bank = 2131231083;

    public static final int ic_ds_burger = 2131231084;

    public static final int ic_ds_calendar = 2131231085;

    public static final int ic_ds_candle = 2131231086;

    public static final int ic_ds_candle_fill = 2131231087;

    public static final int ic_ds_change = 2131231088;

    public static final int ic_ds_chart = 2131231089;

    public static final int ic_ds_copy = 2131231090;

    public static final int ic_ds_cross = 2131231091;

    public static final int ic_ds_cross_circle = 2131231092;

    public static final int ic_ds_dark = 2131231093;

    public static final int ic_ds_desktop = 2131231094;

    public static final int ic_ds_dislike = 2131231095;

    public static final int ic_ds_document = 2131231096;

    public static final int ic_ds_dollar = 2131231097;

    public static final int ic_ds_education = 2131231098;

    public static final int ic_ds_gift = 2131231099;

    public static final int ic_ds_home = 2131231100;

    public static final int ic_ds_indicator = 2131231101;

    public static final int ic_ds_indicator_up = 2131231102;

    public static final int ic_ds_info = 2131231103;

    public static final int ic_ds_invite_friend = 2131231104;

    public static final int ic_ds_language = 2131231105;

    public static final int ic_ds_letter = 2131231106;

    public static final int ic_ds_light = 2131231107;

    public static final int ic_ds_logo = 2131231108;

    public static final int ic_ds_message = 2131231109;

    public static final int ic_ds_minus_circle = 2131231110;

    public static final int ic_ds_mobile = 2131231111;

    public static final int ic_ds_more = 2131231112;

    public static final int ic_ds_more_circle = 2131231113;

    public static final int ic_ds_notification = 2131231114;

    public static final int ic_ds_password = 2131231115;

    public static final int ic_ds_pencil = 2131231116;

    public static final int ic_ds_percent = 2131231117;

    public static final int ic_ds_phone = 2131231118;

    public static final int ic_ds_plus = 2131231119;

    public static final int ic_ds_plus_circle = 2131231120;

    public static final int ic_ds_portfolio = 2131231121;

    public static final int ic_ds_question = 2131231122;

    public static final int ic_ds_retry = 2131231123;

    public static final int ic_ds_search = 2131231124;

    public static final int ic_ds_server = 2131231125;

    public static final int ic_ds_settings = 2131231126;

    public static final int ic_ds_shape = 2131231127;

    public static final int ic_ds_share = 2131231128;

    public static final int ic_ds_shield_verified = 2131231129;

    public static final int ic_ds_star_fill = 2131231130;

    public static final int ic_ds_stroke_circle = 2131231131;

    public static final int ic_ds_support_agent = 2131231132;

    public static final int ic_ds_telegram = 2131231133;

    public static final int ic_ds_theme = 2131231134;

    public static final int ic_ds_tick_big = 2131231135;

    public static final int ic_ds_tick_circle = 2131231136;

    public static final int ic_ds_tick_small = 2131231137;

    public static final int ic_ds_time_circle = 2131231138;

    public static final int ic_ds_trading = 2131231139;

    public static final int ic_ds_trashcan = 2131231140;

    public static final int ic_ds_trophy = 2131231141;

    public static final int ic_ds_upload = 2131231142;

    public static final int ic_ds_user = 2131231143;

    public static final int ic_ds_video = 2131231144;

    public static final int ic_ds_visibility_of = 2131231145;

    public static final int ic_ds_visibility_on = 2131231146;

    public static final int ic_ds_wallet = 2131231147;

    public static final int ic_ds_warning_circle = 2131231148;

    public static final int ic_ds_warning_triangle = 2131231149;

    public static final int ic_ds_whatsapp = 2131231150;

    public static final int ic_ds_withdraw = 2131231151;

    public static final int ic_ds_withdrawal = 2131231152;

    public static final int ic_ds_x_mark_small = 2131231395;

    public static final int ic_eye = 2131231396;

    public static final int ic_eye_off = 2131231397;

    public static final int ic_google = 2131231158;

    public static final int ic_google_play_logo = 2131231159;

    public static final int ic_info = 2131231163;

    public static final int ic_launcher_background = 2131231165;

    public static final int ic_logo_foreground = 2131231170;

    public static final int ic_logo_round = 2131231171;

    public static final int ic_polygon_down = 2131231194;

    public static final int ic_polygon_up = 2131231195;

    public static final int ic_profile_test = 2131231198;

    public static final int ic_profile_test_gold = 2131231199;

    public static final int ic_tool_bar_logo = 2131231219;

    public static final int ic_transfer = 2131231221;

    public static final int ic_truspilot_star = 2131231222;

    public static final int ic_trustpilot = 2131231223;

    public static final int ic_withdraw = 2131231234;

    public static final int no_image_digest = 2131231326;

    public static final int no_image_idea = 2131231327;

    public static final int toast_rounded_background = 2131231387;
  }

  public final static class font {
    private font() {
    }

    public static final int helvetica_neue_medium = 2131296256;

    public static final int noto_sans_black = 2131296257;

    public static final int noto_sans_bold = 2131296258;

    public static final int noto_sans_extra_bold = 2131296259;

    public static final int noto_sans_extra_light = 2131296260;

    public static final int noto_sans_light = 2131296261;

    public static final int noto_sans_medium = 2131296262;

    public static final int noto_sans_regular = 2131296263;

    public static final int noto_sans_semi_bold = 2131296264;

    public static final int noto_sans_thin = 2131296265;
  }

  public final static class id {
    private id() {
    }

    public static final int htmlTextId = 2131362164;

    public static final int image = 2131362172;

    public static final int text = 2131362537;
  }

  public final static class layout {
    private layout() {
    }

    public static final int custom_toast = 2131558439;
  }

  public final static class mipmap {
    private mipmap() {
    }

    public static final int banner_cashback_background = 2131755008;

    public static final int ic_launcher = 2131755009;

    public static final int ic_launcher_round = 2131755010;
  }

  public final static class plurals {
    private plurals() {
    }

    public static final int account_card_text_deposit_over = 2131820544;

    public static final int account_card_text_transfer = 2131820545;

    public static final int account_card_text_wallet = 2131820546;

    public static final int account_card_text_withdrawal_over = 2131820547;
  }

  public final static class string {
    private string() {
    }

    public static final int account_card_placeholder_leverage = 2131951888;

    public static final int account_card_placeholder_platform = 2131951889;

    public static final int account_card_placeholder_server = 2131951890;

    public static final int account_card_text_personal_area = 2131951891;

    public static final int app_name = 2131951658;

    public static final int cd_password_hide = 2131951892;

    public static final int cd_password_show = 2131951893;

    public static final int default_text = 2131951877;

    public static final int ranking_search_hint = 2131951894;

    public static final int rightly_buy_e359d92a = 2131951895;

    public static final int trading_type_simple_and_pro_trading_x3fd5eda2 = 2131951896;
  }

  public final static class style {
    private style() {
    }

    public static final int Theme_DesignSystem = 2132017743;
  }

  public final static class xml {
    private xml() {
    }

    public static final int backup_rules = 2132148226;

    public static final int data_extraction_rules = 2132148227;
  }
}
