package com.jalrinor.fire;

public final class R {
  private R() {}

  public static final class anim {
    public static final int push_left_in = 2130772030;

    public static final int push_left_out = 2130772031;

    public static final int text_canvas = 2130772044;

    public static final int text_splash_position = 2130772045;

    private anim() {}
  }

  public static final class array {
    public static final int base_layer_names = 2130903040;

    public static final int fx_kind = 2130903044;

    public static final int markArray = 2130903045;

    public static final int markArray2 = 2130903046;

    public static final int markArray3 = 2130903047;

    public static final int markArray4 = 2130903048;

    public static final int markArray5 = 2130903049;

    public static final int negativeMarkArray = 2130903050;

    public static final int now_layer_names = 2130903051;

    public static final int planets_array = 2130903052;

    public static final int poi_layer_names = 2130903053;

    public static final int wordsArray = 2130903070;

    private array() {}
  }

  public static final class attr {
    public static final int appWidgetInnerRadius = 2130968639;

    public static final int appWidgetPadding = 2130968640;

    public static final int appWidgetRadius = 2130968641;

    public static final int fcFrameColor = 2130969085;

    public static final int fcLineWidth = 2130969086;

    public static final int fcRotateDotRadius = 2130969087;

    public static final int fcScaleDotRadius = 2130969088;

    public static final int fullscreenBackgroundColor = 2130969142;

    public static final int fullscreenTextColor = 2130969143;

    private attr() {}
  }

  public static final class bool {
    public static final int rc_media_selector_contain_video = 2131034125;

    private bool() {}
  }

  public static final class color {
    public static final int AliceBlue = 2131099648;

    public static final int AntiqueWhite = 2131099649;

    public static final int Aqua = 2131099650;

    public static final int Aquamarine = 2131099651;

    public static final int Azure = 2131099652;

    public static final int Beige = 2131099653;

    public static final int Bisque = 2131099654;

    public static final int Black = 2131099655;

    public static final int BlanchedAlmond = 2131099656;

    public static final int Blue = 2131099657;

    public static final int BlueViolet = 2131099658;

    public static final int Brown = 2131099659;

    public static final int BurlyWood = 2131099660;

    public static final int CadetBlue = 2131099661;

    public static final int Chartreuse = 2131099662;

    public static final int Chocolate = 2131099663;

    public static final int Coral = 2131099664;

    public static final int CornflowerBlue = 2131099665;

    public static final int Cornsilk = 2131099666;

    public static final int Crimson = 2131099667;

    public static final int Cyan = 2131099668;

    public static final int DarkBlue = 2131099669;

    public static final int DarkCyan = 2131099670;

    public static final int DarkGoldenrod = 2131099671;

    public static final int DarkGray = 2131099672;

    public static final int DarkGreen = 2131099673;

    public static final int DarkKhaki = 2131099674;

    public static final int DarkMagenta = 2131099675;

    public static final int DarkOliveGreen = 2131099676;

    public static final int DarkOrange = 2131099677;

    public static final int DarkOrchid = 2131099678;

    public static final int DarkRed = 2131099679;

    public static final int DarkSalmon = 2131099680;

    public static final int DarkSeaGreen = 2131099681;

    public static final int DarkSlateBlue = 2131099682;

    public static final int DarkSlateGray = 2131099683;

    public static final int DarkTurquoise = 2131099684;

    public static final int DarkViolet = 2131099685;

    public static final int DeepPink = 2131099686;

    public static final int DeepSkyBlue = 2131099687;

    public static final int DimGray = 2131099688;

    public static final int DodgerBlue = 2131099689;

    public static final int FireBrick = 2131099690;

    public static final int FloralWhite = 2131099691;

    public static final int ForestGreen = 2131099692;

    public static final int Fuchsia = 2131099693;

    public static final int Gainsboro = 2131099694;

    public static final int GhostWhite = 2131099695;

    public static final int Gold = 2131099696;

    public static final int Goldenrod = 2131099697;

    public static final int Gray = 2131099698;

    public static final int Green = 2131099699;

    public static final int GreenYellow = 2131099700;

    public static final int Honeydew = 2131099701;

    public static final int HotPink = 2131099702;

    public static final int IndianRed = 2131099703;

    public static final int Indigo = 2131099704;

    public static final int Ivory = 2131099705;

    public static final int Khaki = 2131099706;

    public static final int Lavender = 2131099707;

    public static final int LavenderBlush = 2131099708;

    public static final int LawnGreen = 2131099709;

    public static final int LemonChiffon = 2131099710;

    public static final int LightBlue = 2131099711;

    public static final int LightCoral = 2131099712;

    public static final int LightCyan = 2131099713;

    public static final int LightGoldenrodYellow = 2131099714;

    public static final int LightGreen = 2131099715;

    public static final int LightGrey = 2131099716;

    public static final int LightPink = 2131099717;

    public static final int LightSalmon = 2131099718;

    public static final int LightSeaGreen = 2131099719;

    public static final int LightSkyBlue = 2131099720;

    public static final int LightSlateGray = 2131099721;

    public static final int LightSteelBlue = 2131099722;

    public static final int LightYellow = 2131099723;

    public static final int Lime = 2131099724;

    public static final int LimeGreen = 2131099725;

    public static final int Linen = 2131099726;

    public static final int Magenta = 2131099727;

    public static final int Maroon = 2131099728;

    public static final int MediumAquamarine = 2131099729;

    public static final int MediumBlue = 2131099730;

    public static final int MediumOrchid = 2131099731;

    public static final int MediumPurple = 2131099732;

    public static final int MediumSeaGreen = 2131099733;

    public static final int MediumSlateBlue = 2131099734;

    public static final int MediumSpringGreen = 2131099735;

    public static final int MediumTurquoise = 2131099736;

    public static final int MediumVioletRed = 2131099737;

    public static final int MidnightBlue = 2131099738;

    public static final int MintCream = 2131099739;

    public static final int MistyRose = 2131099740;

    public static final int Moccasin = 2131099741;

    public static final int NavajoWhite = 2131099742;

    public static final int Navy = 2131099743;

    public static final int OldLace = 2131099744;

    public static final int Olive = 2131099745;

    public static final int OliveDrab = 2131099746;

    public static final int Orange = 2131099747;

    public static final int OrangeRed = 2131099748;

    public static final int Orchid = 2131099749;

    public static final int PaleGoldenrod = 2131099750;

    public static final int PaleGreen = 2131099751;

    public static final int PaleTurquoise = 2131099752;

    public static final int PaleVioletRed = 2131099753;

    public static final int PapayaWhip = 2131099754;

    public static final int PeachPuff = 2131099755;

    public static final int Peru = 2131099756;

    public static final int Pink = 2131099757;

    public static final int Plum = 2131099758;

    public static final int PowderBlue = 2131099759;

    public static final int Purple = 2131099760;

    public static final int Red = 2131099761;

    public static final int RosyBrown = 2131099762;

    public static final int RoyalBlue = 2131099763;

    public static final int SaddleBrown = 2131099764;

    public static final int Salmon = 2131099765;

    public static final int SandyBrown = 2131099766;

    public static final int SeaGreen = 2131099767;

    public static final int Seashell = 2131099768;

    public static final int Sienna = 2131099769;

    public static final int Silver = 2131099770;

    public static final int SkyBlue = 2131099771;

    public static final int SlateBlue = 2131099772;

    public static final int SlateGray = 2131099773;

    public static final int Snow = 2131099774;

    public static final int SpringGreen = 2131099775;

    public static final int SteelBlue = 2131099776;

    public static final int Tan = 2131099777;

    public static final int Teal = 2131099778;

    public static final int Thistle = 2131099779;

    public static final int Tomato = 2131099780;

    public static final int Turquoise = 2131099781;

    public static final int Violet = 2131099782;

    public static final int Wheat = 2131099783;

    public static final int White = 2131099784;

    public static final int WhiteSmoke = 2131099785;

    public static final int Yellow = 2131099786;

    public static final int YellowGreen = 2131099787;

    public static final int aqua = 2131099829;

    public static final int bg = 2131099834;

    public static final int big_btn_cancel_text_color = 2131099836;

    public static final int big_btn_ok_text_color = 2131099837;

    public static final int black = 2131099838;

    public static final int black_65 = 2131099839;

    public static final int black_overlay = 2131099840;

    public static final int blue = 2131099841;

    public static final int blue_500 = 2131099842;

    public static final int button_normal = 2131099851;

    public static final int button_press = 2131099852;

    public static final int colorAccent = 2131099858;

    public static final int colorPrimary = 2131099859;

    public static final int colorPrimaryDark = 2131099860;

    public static final int colorPrimaryLight = 2131099861;

    public static final int cyan_500 = 2131099865;

    public static final int danger = 2131099866;

    public static final int darker_gray = 2131099867;

    public static final int deep_orange_500 = 2131099868;

    public static final int first_text_light = 2131099917;

    public static final int fuchsia = 2131099920;

    public static final int gray = 2131099921;

    public static final int gray_line = 2131099923;

    public static final int green = 2131099925;

    public static final int green_500 = 2131099926;

    public static final int grey_500 = 2131099927;

    public static final int grey_700 = 2131099928;

    public static final int grey_background = 2131099929;

    public static final int indigo_500 = 2131099936;

    public static final int info = 2131099937;

    public static final int light_blue_200 = 2131099940;

    public static final int light_blue_50 = 2131099941;

    public static final int light_blue_600 = 2131099942;

    public static final int light_blue_900 = 2131099943;

    public static final int light_blue_A200 = 2131099944;

    public static final int light_blue_A400 = 2131099945;

    public static final int light_green_500 = 2131099946;

    public static final int lighter_gray = 2131099947;

    public static final int lime = 2131099948;

    public static final int link_text = 2131099949;

    public static final int loginBtnText = 2131099950;

    public static final int login_bg = 2131099951;

    public static final int maroon = 2131100369;

    public static final int msg_bot_gray = 2131100526;

    public static final int msg_human_green = 2131100527;

    public static final int myOrange = 2131100583;

    public static final int my_tooltip_background_color = 2131100584;

    public static final int my_tooltip_text_color = 2131100585;

    public static final int navy = 2131100586;

    public static final int olive = 2131100590;

    public static final int onGrey = 2131100591;

    public static final int orange_500 = 2131100592;

    public static final int pink_500 = 2131100627;

    public static final int purple = 2131100680;

    public static final int purple_200 = 2131100681;

    public static final int purple_500 = 2131100682;

    public static final int purple_700 = 2131100683;

    public static final int red = 2131100798;

    public static final int right_panel_bg_color = 2131100804;

    public static final int secondary_text_light = 2131100821;

    public static final int silver = 2131100825;

    public static final int success = 2131100828;

    public static final int teal = 2131100835;

    public static final int teal_200 = 2131100836;

    public static final int teal_700 = 2131100837;

    public static final int tertiary_text_light = 2131100838;

    public static final int theme = 2131100839;

    public static final int theme24 = 2131100840;

    public static final int warning = 2131100847;

    public static final int white = 2131100848;

    public static final int white_DA = 2131100849;

    public static final int win_gray = 2131100850;

    public static final int yellow = 2131100855;

    public static final int zxing_transparent = 2131100856;

    private color() {}
  }

  public static final class dimen {
    public static final int activity_horizontal_margin = 2131165272;

    public static final int activity_vertical_margin = 2131165273;

    public static final int app_bar_height = 2131165274;

    public static final int dp_100 = 2131165349;

    public static final int dp_70 = 2131165350;

    public static final int dp_80 = 2131165351;

    public static final int fab_margin = 2131165352;

    public static final int fragment_horizontal_margin = 2131165374;

    public static final int fragment_vertical_margin = 2131165375;

    public static final int grid_0_25 = 2131165376;

    public static final int grid_0_5 = 2131165377;

    public static final int grid_1 = 2131165378;

    public static final int grid_2 = 2131165379;

    public static final int grid_3 = 2131165380;

    public static final int grid_4 = 2131165381;

    public static final int home_icon = 2131165389;

    public static final int text_margin = 2131166163;

    public static final int widget_margin = 2131166172;

    private dimen() {}
  }

  public static final class drawable {
    public static final int add_checked = 2131230841;

    public static final int add_document = 2131230842;

    public static final int add_normal = 2131230843;

    public static final int amap_bus = 2131230844;

    public static final int amap_car = 2131230845;

    public static final int amap_end = 2131230846;

    public static final int amap_man = 2131230847;

    public static final int amap_ride = 2131230848;

    public static final int amap_start = 2131230849;

    public static final int amap_through = 2131230850;

    public static final int ancient2 = 2131230851;

    public static final int android_custom_location_icon = 2131230852;

    public static final int annotion = 2131230853;

    public static final int antony = 2131230854;

    public static final int arrow = 2131230855;

    public static final int arrow_white_bottom = 2131230856;

    public static final int arrows_grey_right = 2131230857;

    public static final int atm_symbol_icon = 2131230858;

    public static final int back = 2131230861;

    public static final int baoxiao = 2131230862;

    public static final int bg_bot_msg = 2131230863;

    public static final int bg_button_outline_gray = 2131230864;

    public static final int bg_button_outline_white = 2131230865;

    public static final int bg_button_solid_white = 2131230866;

    public static final int bg_card_dark = 2131230867;

    public static final int bg_commission_card = 2131230868;

    public static final int bg_commission_stack = 2131230869;

    public static final int bg_dialog_close = 2131230870;

    public static final int bg_dialog_panel = 2131230871;

    public static final int bg_home_list = 2131230872;

    public static final int bg_home_mini = 2131230873;

    public static final int bg_human_msg = 2131230874;

    public static final int bg_invite_button = 2131230875;

    public static final int bg_line_button = 2131230876;

    public static final int bg_location_accurate_toggle = 2131230877;

    public static final int bg_location_btn_primary = 2131230878;

    public static final int bg_location_map_preview = 2131230879;

    public static final int bg_location_permission_dialog = 2131230880;

    public static final int bg_mine = 2131230881;

    public static final int bg_money_fuzzy = 2131230882;

    public static final int bg_place = 2131230883;

    public static final int bg_poi_delete = 2131230884;

    public static final int bg_poi_name = 2131230885;

    public static final int bg_poi_selected = 2131230886;

    public static final int bg_poi_selected_8 = 2131230887;

    public static final int bg_poi_unselected = 2131230888;

    public static final int bg_poi_unselected_8 = 2131230889;

    public static final int bg_price_option = 2131230890;

    public static final int bg_primary_button = 2131230891;

    public static final int bg_qr_holder = 2131230892;

    public static final int bg_rounded_corner = 2131230893;

    public static final int bg_service_pill = 2131230894;

    public static final int bg_shadow = 2131230895;

    public static final int bg_share_coin = 2131230896;

    public static final int bg_share_option_circle = 2131230897;

    public static final int bg_share_popup_card = 2131230898;

    public static final int bg_share_popup_inner = 2131230899;

    public static final int bg_splash = 2131230900;

    public static final int bg_switch_blue = 2131230901;

    public static final int bg_switch_white = 2131230902;

    public static final int bg_upload_area = 2131230906;

    public static final int big_red_button = 2131230907;

    public static final int big_user_48 = 2131230908;

    public static final int big_user_48_2 = 2131230909;

    public static final int bill_list_icon_delete = 2131230910;

    public static final int bill_list_icon_edit = 2131230911;

    public static final int blue_button = 2131230912;

    public static final int blue_marker = 2131230913;

    public static final int blue_marker_view = 2131230914;

    public static final int bottom_button_text_selector = 2131230915;

    public static final int bottom_line = 2131230916;

    public static final int bright = 2131230917;

    public static final int bright2 = 2131230918;

    public static final int btn_circle_shape = 2131230923;

    public static final int btn_circle_shape_no_border = 2131230924;

    public static final int btn_circle_shape_white_border = 2131230925;

    public static final int btn_default_small_normal = 2131230926;

    public static final int btn_default_small_normal_disable = 2131230927;

    public static final int btn_default_small_pressed = 2131230928;

    public static final int btn_file_up = 2131230929;

    public static final int btn_map_bg_shadow_map = 2131230931;

    public static final int btn_map_poi = 2131230932;

    public static final int btn_map_simple = 2131230933;

    public static final int btn_map_small_style = 2131230934;

    public static final int btn_multi_bg = 2131230935;

    public static final int btn_rectangle_shape = 2131230940;

    public static final int btn_send = 2131230941;

    public static final int btn_send_bg_disable = 2131230942;

    public static final int btn_shape_in_like_points = 2131230943;

    public static final int btn_shape_in_like_points_red = 2131230944;

    public static final int bus = 2131230945;

    public static final int business_card_bg = 2131230946;

    public static final int c1_1 = 2131230947;

    public static final int c1_101 = 2131230948;

    public static final int c1_2 = 2131230949;

    public static final int c1_3 = 2131230950;

    public static final int c2_1 = 2131230951;

    public static final int c2_2 = 2131230952;

    public static final int c2_3 = 2131230953;

    public static final int c2_4 = 2131230954;

    public static final int c2_5 = 2131230955;

    public static final int c2_6 = 2131230956;

    public static final int c3_1 = 2131230957;

    public static final int c3_2 = 2131230958;

    public static final int c3_3 = 2131230959;

    public static final int c3_4 = 2131230960;

    public static final int c3_5 = 2131230961;

    public static final int c3_6 = 2131230962;

    public static final int c4_1 = 2131230963;

    public static final int c4_2 = 2131230964;

    public static final int c4_3 = 2131230965;

    public static final int c4_4 = 2131230966;

    public static final int c5_1 = 2131230967;

    public static final int c5_2 = 2131230968;

    public static final int c5_3 = 2131230969;

    public static final int c5_4 = 2131230970;

    public static final int c5_5 = 2131230971;

    public static final int c6_0 = 2131230972;

    public static final int c7_1 = 2131230973;

    public static final int c7_4 = 2131230974;

    public static final int calendar_event_icon = 2131230975;

    public static final int car = 2131230976;

    public static final int carlos = 2131230977;

    public static final int chat_btn_multi_bg = 2131230978;

    public static final int chat_btn_send_bg_disable = 2131230979;

    public static final int chat_btn_voice_or_text = 2131230980;

    public static final int chat_input_bg_gray = 2131230983;

    public static final int cheese_4 = 2131230984;

    public static final int circle_shape_btns = 2131230985;

    public static final int circle_shape_primary_btns = 2131230986;

    public static final int circle_shape_white_btns = 2131230987;

    public static final int clear = 2131230988;

    public static final int compass1_1 = 2131230994;

    public static final int compass1_2 = 2131230995;

    public static final int compass1_3 = 2131230996;

    public static final int compass_0 = 2131230997;

    public static final int compass_1 = 2131230998;

    public static final int compass_10 = 2131230999;

    public static final int compass_11 = 2131231000;

    public static final int compass_12 = 2131231001;

    public static final int compass_13 = 2131231002;

    public static final int compass_14 = 2131231003;

    public static final int compass_15 = 2131231004;

    public static final int compass_16 = 2131231005;

    public static final int compass_17 = 2131231006;

    public static final int compass_18 = 2131231007;

    public static final int compass_19 = 2131231008;

    public static final int compass_2 = 2131231009;

    public static final int compass_20 = 2131231010;

    public static final int compass_21 = 2131231011;

    public static final int compass_22 = 2131231012;

    public static final int compass_23 = 2131231013;

    public static final int compass_24 = 2131231014;

    public static final int compass_25 = 2131231015;

    public static final int compass_26 = 2131231016;

    public static final int compass_27 = 2131231017;

    public static final int compass_28 = 2131231018;

    public static final int compass_29 = 2131231019;

    public static final int compass_3 = 2131231020;

    public static final int compass_30 = 2131231021;

    public static final int compass_4 = 2131231022;

    public static final int compass_4bak = 2131231023;

    public static final int compass_5 = 2131231024;

    public static final int compass_6 = 2131231025;

    public static final int compass_7 = 2131231026;

    public static final int compass_8 = 2131231027;

    public static final int compass_8bak = 2131231028;

    public static final int compass_9 = 2131231029;

    public static final int compass_bagua = 2131231030;

    public static final int compass_four = 2131231031;

    public static final int cpj = 2131231032;

    public static final int csr_unread_badge = 2131231050;

    public static final int custom_info_bubble = 2131231051;

    public static final int custom_info_bubble2 = 2131231052;

    public static final int delete_layer = 2131231054;

    public static final int detail_checked = 2131231060;

    public static final int detail_normal = 2131231061;

    public static final int dialog = 2131231062;

    public static final int dialog_close = 2131231063;

    public static final int dialog_img = 2131231064;

    public static final int direct_mapsearch = 2131231065;

    public static final int direct_mapsearch_pressed = 2131231066;

    public static final int down = 2131231067;

    public static final int download_button = 2131231068;

    public static final int dropdown = 2131231069;

    public static final int earth1 = 2131231070;

    public static final int earthquake_triangle = 2131231071;

    public static final int end = 2131231072;

    public static final int enter2 = 2131231073;

    public static final int exitlogin = 2131231074;

    public static final int eye = 2131231075;

    public static final int fangzu = 2131231076;

    public static final int fav_dot = 2131231077;

    public static final int fav_line = 2131231078;

    public static final int fav_point = 2131231079;

    public static final int favback = 2131231080;

    public static final int favclose = 2131231081;

    public static final int fullscreen_exit = 2131231083;

    public static final int fullscreen_exit1 = 2131231084;

    public static final int fullscreensvg = 2131231085;

    public static final int gb = 2131231086;

    public static final int green_button = 2131231087;

    public static final int guide_mine = 2131231088;

    public static final int h_2d = 2131231089;

    public static final int h_3d = 2131231090;

    public static final int h_ai = 2131231091;

    public static final int h_ai1 = 2131231092;

    public static final int h_back = 2131231093;

    public static final int h_center = 2131231094;

    public static final int h_cl = 2131231095;

    public static final int h_cl1 = 2131231096;

    public static final int h_close = 2131231097;

    public static final int h_dgx = 2131231098;

    public static final int h_dgx1 = 2131231099;

    public static final int h_dialog = 2131231100;

    public static final int h_dj = 2131231101;

    public static final int h_dj1 = 2131231102;

    public static final int h_dm = 2131231103;

    public static final int h_dm1 = 2131231104;

    public static final int h_draw = 2131231105;

    public static final int h_draw1 = 2131231106;

    public static final int h_dw = 2131231107;

    public static final int h_dw2 = 2131231108;

    public static final int h_dx = 2131231109;

    public static final int h_gj = 2131231110;

    public static final int h_gj1 = 2131231111;

    public static final int h_hz = 2131231112;

    public static final int h_hz1 = 2131231113;

    public static final int h_jj = 2131231114;

    public static final int h_jj1 = 2131231115;

    public static final int h_kf = 2131231116;

    public static final int h_kf_red = 2131231117;

    public static final int h_layout = 2131231118;

    public static final int h_layout1 = 2131231119;

    public static final int h_lj = 2131231120;

    public static final int h_lp = 2131231121;

    public static final int h_lp1 = 2131231122;

    public static final int h_qp = 2131231123;

    public static final int h_qp2 = 2131231124;

    public static final int h_sc = 2131231125;

    public static final int h_sc1 = 2131231126;

    public static final int h_sq = 2131231127;

    public static final int h_ss = 2131231128;

    public static final int h_ss2 = 2131231129;

    public static final int h_sx = 2131231130;

    public static final int h_sx1 = 2131231131;

    public static final int h_tc1 = 2131231132;

    public static final int h_vr = 2131231133;

    public static final int h_vr1 = 2131231134;

    public static final int h_wd = 2131231135;

    public static final int h_wd2 = 2131231136;

    public static final int h_zk = 2131231137;

    public static final int header = 2131231138;

    public static final int history = 2131231139;

    public static final int home = 2131231140;

    public static final int home_normal = 2131231141;

    public static final int huangli = 2131231142;

    public static final int huizhi = 2131231143;

    public static final int hydrant_2 = 2131231144;

    public static final int ic__d_btn = 2131231145;

    public static final int ic_about_us = 2131231146;

    public static final int ic_access_time_black_24dp = 2131231147;

    public static final int ic_account_circle_black_24dp = 2131231148;

    public static final int ic_account_circle_blue_24dp = 2131231149;

    public static final int ic_action_add = 2131231150;

    public static final int ic_action_close = 2131231151;

    public static final int ic_action_delete = 2131231152;

    public static final int ic_action_delete_red = 2131231153;

    public static final int ic_action_drop_down_black = 2131231154;

    public static final int ic_action_drop_down_white = 2131231155;

    public static final int ic_action_drop_end_black = 2131231156;

    public static final int ic_action_drop_end_white = 2131231157;

    public static final int ic_action_drop_start_black = 2131231158;

    public static final int ic_action_drop_start_white = 2131231159;

    public static final int ic_action_module_black = 2131231160;

    public static final int ic_action_wechat = 2131231161;

    public static final int ic_add_black_24dp = 2131231162;

    public static final int ic_add_red_24dp = 2131231163;

    public static final int ic_add_white = 2131231164;

    public static final int ic_advice_feedback = 2131231165;

    public static final int ic_announcement_green_20dp = 2131231166;

    public static final int ic_arrow_back = 2131231167;

    public static final int ic_arrow_drop_down_white_20dp = 2131231169;

    public static final int ic_arrow_drop_up_white_20dp = 2131231170;

    public static final int ic_assignment_green_24dp = 2131231171;

    public static final int ic_blur_circular_black_24dp = 2131231172;

    public static final int ic_build_black_24dp = 2131231173;

    public static final int ic_build_blue_24dp = 2131231174;

    public static final int ic_calendar_white = 2131231175;

    public static final int ic_camera = 2131231176;

    public static final int ic_chat_earth = 2131231177;

    public static final int ic_chat_self = 2131231178;

    public static final int ic_chevron_right_white_24dp = 2131231179;

    public static final int ic_circle = 2131231180;

    public static final int ic_clear_black_24dp = 2131231182;

    public static final int ic_close = 2131231184;

    public static final int ic_cloud_off_green_20dp = 2131231185;

    public static final int ic_cloud_upload_white_48dp = 2131231186;

    public static final int ic_compass_black_24dp = 2131231187;

    public static final int ic_compass_blue_24dp = 2131231188;

    public static final int ic_compass_fill = 2131231189;

    public static final int ic_compass_fill_green = 2131231190;

    public static final int ic_compass_fill_green_light = 2131231191;

    public static final int ic_contour = 2131231192;

    public static final int ic_contour_light = 2131231193;

    public static final int ic_create_new_folder_black_24dp = 2131231194;

    public static final int ic_create_new_folder_blue_24dp = 2131231195;

    public static final int ic_cross = 2131231196;

    public static final int ic_crosshair = 2131231197;

    public static final int ic_daohang_black_24dp = 2131231198;

    public static final int ic_dashboard_black_24dp = 2131231199;

    public static final int ic_delete_data = 2131231200;

    public static final int ic_detail_white = 2131231201;

    public static final int ic_dingwei_black_24dp = 2131231202;

    public static final int ic_done_green_24dp = 2131231203;

    public static final int ic_down_new = 2131231204;

    public static final int ic_draw_black_24dp = 2131231205;

    public static final int ic_draw_blue_24dp = 2131231206;

    public static final int ic_fangxiangbiao_black_24dp = 2131231207;

    public static final int ic_favorite_red_24dp = 2131231208;

    public static final int ic_group_black_24dp = 2131231209;

    public static final int ic_group_blue_24dp = 2131231210;

    public static final int ic_group_green_20dp = 2131231211;

    public static final int ic_group_green_24dp = 2131231212;

    public static final int ic_home_black_24dp = 2131231213;

    public static final int ic_income = 2131231214;

    public static final int ic_keyboard_arrow_right_black_24dp = 2131231215;

    public static final int ic_launcher = 2131231217;

    public static final int ic_launcher_background = 2131231218;

    public static final int ic_launcher_foreground = 2131231219;

    public static final int ic_layers_black_24dp = 2131231220;

    public static final int ic_layers_blue_24dp = 2131231221;

    public static final int ic_like_yellow_24dp = 2131231222;

    public static final int ic_linear_scale_green_20dp = 2131231223;

    public static final int ic_loading_spinner = 2131231224;

    public static final int ic_location_fill = 2131231225;

    public static final int ic_luopan = 2131231226;

    public static final int ic_map_green_24dp = 2131231230;

    public static final int ic_meridian = 2131231231;

    public static final int ic_meridian2 = 2131231232;

    public static final int ic_mine_white = 2131231233;

    public static final int ic_my_location = 2131231238;

    public static final int ic_my_location_black_24dp = 2131231239;

    public static final int ic_my_location_green_24dp = 2131231240;

    public static final int ic_near_me_black_24dp = 2131231241;

    public static final int ic_near_me_white_24dp = 2131231242;

    public static final int ic_notifications_black_24dp = 2131231243;

    public static final int ic_ok_white = 2131231244;

    public static final int ic_panorama_fish_eye_pink_10dp = 2131231245;

    public static final int ic_paper_plane_fill = 2131231246;

    public static final int ic_password_protect = 2131231247;

    public static final int ic_pay = 2131231248;

    public static final int ic_pay_limit = 2131231249;

    public static final int ic_person_black_24dp = 2131231250;

    public static final int ic_person_pin_orange_24dp = 2131231251;

    public static final int ic_person_white_24dp = 2131231252;

    public static final int ic_person_white_54dp = 2131231253;

    public static final int ic_place_black_24dp = 2131231254;

    public static final int ic_place_blue_24dp = 2131231255;

    public static final int ic_place_white_24dp = 2131231256;

    public static final int ic_quanjing = 2131231257;

    public static final int ic_quanjing_light = 2131231258;

    public static final int ic_remove_black_24dp = 2131231259;

    public static final int ic_report_green_20dp = 2131231260;

    public static final int ic_room_green_20dp = 2131231261;

    public static final int ic_satellite_black_24dp = 2131231262;

    public static final int ic_search_black_24dp = 2131231264;

    public static final int ic_search_blue_24dp = 2131231265;

    public static final int ic_setting = 2131231266;

    public static final int ic_setting_new = 2131231267;

    public static final int ic_share_commission = 2131231268;

    public static final int ic_share_friend_22dp = 2131231269;

    public static final int ic_share_link_22dp = 2131231270;

    public static final int ic_share_timeline_22dp = 2131231271;

    public static final int ic_shoucang_24 = 2131231272;

    public static final int ic_star_border_yellow_2_24dp = 2131231273;

    public static final int ic_star_yellow_24dp = 2131231274;

    public static final int ic_support_agent_white_16dp = 2131231275;

    public static final int ic_swap_calls_blue_24dp = 2131231276;

    public static final int ic_terrain = 2131231277;

    public static final int ic_terrain_light = 2131231278;

    public static final int ic_timeline_black_24dp = 2131231279;

    public static final int ic_timeline_white_24dp = 2131231280;

    public static final int ic_up_new = 2131231281;

    public static final int ic_version_update = 2131231282;

    public static final int ic_view_2d = 2131231283;

    public static final int ic_view_3d = 2131231284;

    public static final int ic_vr_black = 2131231285;

    public static final int ic_vr_btn = 2131231286;

    public static final int ic_vr_btn_light = 2131231287;

    public static final int ic_vr_light = 2131231288;

    public static final int ic_zhichu_type_default = 2131231289;

    public static final int icon = 2131231290;

    public static final int icon_add_12 = 2131231291;

    public static final int icon_add_15 = 2131231292;

    public static final int icon_add_17 = 2131231293;

    public static final int icon_add_2 = 2131231294;

    public static final int icon_add_7 = 2131231295;

    public static final int icon_add_nomal = 2131231296;

    public static final int icon_add_press = 2131231297;

    public static final int icon_bot = 2131231298;

    public static final int icon_count_add = 2131231299;

    public static final int icon_count_add_press = 2131231300;

    public static final int icon_count_minu = 2131231301;

    public static final int icon_count_minu_press = 2131231302;

    public static final int icon_face_nomal = 2131231303;

    public static final int icon_layer_esri = 2131231304;

    public static final int icon_layer_gd = 2131231305;

    public static final int icon_layer_google = 2131231306;

    public static final int icon_layer_landscape = 2131231307;

    public static final int icon_layer_mapbox = 2131231308;

    public static final int icon_layer_osm_road = 2131231309;

    public static final int icon_layer_tdt = 2131231310;

    public static final int icon_layer_tdt_road = 2131231311;

    public static final int icon_poisearch = 2131231312;

    public static final int icon_shouru_type_gongzi = 2131231313;

    public static final int icon_shouru_type_hongbao = 2131231314;

    public static final int icon_shouru_type_jiangjin = 2131231315;

    public static final int icon_shouru_type_jianzhiwaikuai = 2131231316;

    public static final int icon_shouru_type_jieru = 2131231317;

    public static final int icon_shouru_type_linghuaqian = 2131231318;

    public static final int icon_shouru_type_qita = 2131231319;

    public static final int icon_shouru_type_shenghuofei = 2131231320;

    public static final int icon_shouru_type_touzishouru = 2131231321;

    public static final int icon_voice_nomal = 2131231322;

    public static final int icon_voice_press = 2131231323;

    public static final int icon_zhichu_type_canyin = 2131231324;

    public static final int icon_zhichu_type_jiaotong = 2131231325;

    public static final int icon_zhichu_type_jujia = 2131231326;

    public static final int icon_zhichu_type_renqingsongli = 2131231327;

    public static final int icon_zhichu_type_shoujitongxun = 2131231328;

    public static final int icon_zhichu_type_shuiguolingshi = 2131231329;

    public static final int icon_zhichu_type_shuji = 2131231330;

    public static final int icon_zhichu_type_yiban = 2131231331;

    public static final int icon_zhichu_type_yifu = 2131231332;

    public static final int icon_zhichu_type_yule = 2131231333;

    public static final int image_gray_dot = 2131231334;

    public static final int image_monthly_limit = 2131231335;

    public static final int image_share = 2131231336;

    public static final int image_user_head = 2131231337;

    public static final int import_layer = 2131231338;

    public static final int importplz = 2131231339;

    public static final int info = 2131231340;

    public static final int infofrom = 2131231341;

    public static final int item_background = 2131231344;

    public static final int item_compass = 2131231345;

    public static final int ji = 2131231346;

    public static final int jieqi = 2131231347;

    public static final int jiushui = 2131231348;

    public static final int jl = 2131231349;

    public static final int jmui_back_btn_bg = 2131231350;

    public static final int jmui_chat_detail = 2131231351;

    public static final int jmui_msg_receive_bg = 2131231352;

    public static final int jmui_msg_send_bg = 2131231353;

    public static final int jmui_send_error_normal = 2131231354;

    public static final int jmui_send_error_press = 2131231355;

    public static final int jmui_sending_img = 2131231356;

    public static final int lg_checked = 2131231357;

    public static final int lg_unchecked = 2131231358;

    public static final int lightning_bolt = 2131231359;

    public static final int line_big_red = 2131231360;

    public static final int line_blue = 2131231361;

    public static final int line_button = 2131231362;

    public static final int line_green = 2131231363;

    public static final int line_purple = 2131231364;

    public static final int line_red = 2131231365;

    public static final int line_save = 2131231366;

    public static final int line_yellow = 2131231367;

    public static final int lineback = 2131231368;

    public static final int linecolor = 2131231369;

    public static final int linedelect = 2131231370;

    public static final int lineforward = 2131231371;

    public static final int linepicker = 2131231372;

    public static final int location_icon_nature = 2131231373;

    public static final int location_marker = 2131231374;

    public static final int login = 2131231375;

    public static final int login_bg = 2131231376;

    public static final int login_btn = 2131231377;

    public static final int login_btn_normal = 2131231378;

    public static final int login_btn_press = 2131231379;

    public static final int login_btn_selector = 2131231380;

    public static final int login_btn_txt_selector = 2131231381;

    public static final int login_code = 2131231382;

    public static final int login_face = 2131231383;

    public static final int login_item = 2131231384;

    public static final int login_phone = 2131231385;

    public static final int login_pw = 2131231386;

    public static final int logo = 2131231387;

    public static final int lp_common = 2131231388;

    public static final int lp_cpj = 2131231389;

    public static final int lp_cpj1 = 2131231390;

    public static final int lp_dx = 2131231391;

    public static final int lp_dx1 = 2131231392;

    public static final int lp_fixed_compass = 2131231393;

    public static final int lp_fixed_compass_active = 2131231394;

    public static final int lp_gjd1 = 2131231395;

    public static final int lp_jd = 2131231396;

    public static final int lp_jdg = 2131231397;

    public static final int lp_jian = 2131231398;

    public static final int lp_kg = 2131231399;

    public static final int lp_kg1 = 2131231400;

    public static final int lp_qh = 2131231401;

    public static final int lp_qh1 = 2131231402;

    public static final int lp_sc = 2131231403;

    public static final int lp_sc1 = 2131231404;

    public static final int lp_sddt = 2131231405;

    public static final int lp_sddt1 = 2131231406;

    public static final int lp_sddt2 = 2131231407;

    public static final int lp_sdlp = 2131231408;

    public static final int lp_sdlp1 = 2131231409;

    public static final int lp_select = 2131231410;

    public static final int lp_sz2 = 2131231411;

    public static final int lp_td = 2131231412;

    public static final int lp_td1 = 2131231413;

    public static final int lp_tly = 2131231414;

    public static final int lp_tly1 = 2131231415;

    public static final int lp_tmd = 2131231416;

    public static final int lp_tmd1 = 2131231417;

    public static final int lp_txx = 2131231418;

    public static final int lp_txx1 = 2131231419;

    public static final int lp_txx2 = 2131231420;

    public static final int lp_xiang = 2131231421;

    public static final int lp_xj = 2131231422;

    public static final int lp_xj1 = 2131231423;

    public static final int lp_xz = 2131231424;

    public static final int lp_xz1 = 2131231425;

    public static final int lp_zuo = 2131231426;

    public static final int lpjian = 2131231427;

    public static final int luciana = 2131231428;

    public static final int m_jl = 2131231440;

    public static final int m_mj = 2131231441;

    public static final int main_big_btn_layout_selector = 2131231442;

    public static final int main_big_btns = 2131231443;

    public static final int main_big_btns_cancel = 2131231444;

    public static final int main_big_btns_cancel_selector = 2131231445;

    public static final int main_big_btns_clear = 2131231446;

    public static final int main_big_btns_ok_selector = 2131231447;

    public static final int main_tool_btns = 2131231448;

    public static final int main_tool_first_btn = 2131231449;

    public static final int main_tool_last_btn = 2131231450;

    public static final int man = 2131231451;

    public static final int map = 2131231452;

    public static final int map_build_button_selector = 2131231453;

    public static final int map_compass_button_selector = 2131231454;

    public static final int map_create_folder_button_selector = 2131231455;

    public static final int map_draw_button_selector = 2131231456;

    public static final int map_group_button_selector = 2131231457;

    public static final int map_layer_button_selector = 2131231458;

    public static final int map_marker_push_pin_pink = 2131231459;

    public static final int map_normal = 2131231460;

    public static final int map_search_button_selector = 2131231461;

    public static final int mapbox_geocode_widget_preview = 2131231466;

    public static final int mapbox_user_bearing_icon = 2131231477;

    public static final int mapbox_user_icon = 2131231478;

    public static final int mapbox_user_icon_shadow = 2131231479;

    public static final int mapbox_user_icon_stale = 2131231480;

    public static final int mapbox_user_puck_icon = 2131231481;

    public static final int mapbox_user_stroke_icon = 2131231482;

    public static final int maria = 2131231483;

    public static final int miami_beach = 2131231494;

    public static final int mine_cancel = 2131231495;

    public static final int mine_checked = 2131231496;

    public static final int mine_normal = 2131231497;

    public static final int mine_p1 = 2131231498;

    public static final int mine_p2 = 2131231499;

    public static final int minemine = 2131231500;

    public static final int mj = 2131231501;

    public static final int move = 2131231502;

    public static final int navi_map_gps_locked = 2131231540;

    public static final int new_icon = 2131231542;

    public static final int newc = 2131231543;

    public static final int newmine = 2131231544;

    public static final int notvip = 2131231557;

    public static final int novip = 2131231558;

    public static final int openscreen_guide_pad = 2131231560;

    public static final int openscreen_guide_phone = 2131231561;

    public static final int openscreen_share_cover = 2131231562;

    public static final int openscreen_vip_home = 2131231563;

    public static final int openscreen_vip_pay = 2131231564;

    public static final int out = 2131231565;

    public static final int password_32 = 2131231566;

    public static final int permission_denied_anim = 2131231567;

    public static final int phoneg = 2131231568;

    public static final int phoneq = 2131231569;

    public static final int pink_dot = 2131231570;

    public static final int placeholder_loading = 2131231571;

    public static final int po_seekbar = 2131231572;

    public static final int po_seekbar_thumb = 2131231573;

    public static final int poi = 2131231574;

    public static final int poi0 = 2131231575;

    public static final int poi1 = 2131231576;

    public static final int poi10 = 2131231577;

    public static final int poi2 = 2131231578;

    public static final int poi3 = 2131231579;

    public static final int poi4 = 2131231580;

    public static final int poi5 = 2131231581;

    public static final int poi6 = 2131231582;

    public static final int poi7 = 2131231583;

    public static final int poi8 = 2131231584;

    public static final int poi9 = 2131231585;

    public static final int poi_marker_1 = 2131231586;

    public static final int poi_marker_10 = 2131231587;

    public static final int poi_marker_2 = 2131231588;

    public static final int poi_marker_3 = 2131231589;

    public static final int poi_marker_4 = 2131231590;

    public static final int poi_marker_5 = 2131231591;

    public static final int poi_marker_6 = 2131231592;

    public static final int poi_marker_7 = 2131231593;

    public static final int poi_marker_8 = 2131231594;

    public static final int poi_marker_9 = 2131231595;

    public static final int poi_marker_pressed = 2131231596;

    public static final int poicp = 2131231597;

    public static final int poidh = 2131231598;

    public static final int poimore = 2131231599;

    public static final int point = 2131231600;

    public static final int point4 = 2131231601;

    public static final int pointing_mapbox_astronaut = 2131231602;

    public static final int pop_left = 2131231603;

    public static final int pop_right = 2131231604;

    public static final int pop_up = 2131231605;

    public static final int purple_marker = 2131231672;

    public static final int qcback = 2131231673;

    public static final int qrimg = 2131231674;

    public static final int receive_msg_normal = 2131232286;

    public static final int receive_msg_press = 2131232287;

    public static final int rectangle = 2131232288;

    public static final int red = 2131232289;

    public static final int red1 = 2131232290;

    public static final int red2 = 2131232291;

    public static final int red_bg = 2131232292;

    public static final int red_border = 2131232293;

    public static final int red_button = 2131232294;

    public static final int red_ji = 2131232295;

    public static final int red_marker = 2131232296;

    public static final int red_year = 2131232297;

    public static final int red_year_inner = 2131232298;

    public static final int red_yi = 2131232299;

    public static final int redback = 2131232300;

    public static final int reddate = 2131232301;

    public static final int richangyongpin = 2131232314;

    public static final int right = 2131232315;

    public static final int right_title_bg = 2131232316;

    public static final int road = 2131232317;

    public static final int road_layer = 2131232318;

    public static final int rulueli = 2131232320;

    public static final int search_bg = 2131232322;

    public static final int seekbar_thumb_normal = 2131232323;

    public static final int seekbar_thumb_pressed = 2131232324;

    public static final int sel_main_rb_text_color = 2131232325;

    public static final int sel_rb_add = 2131232326;

    public static final int sel_rb_home = 2131232327;

    public static final int sel_rb_map = 2131232328;

    public static final int sel_rb_mine = 2131232329;

    public static final int send_message_failed = 2131232330;

    public static final int send_msg_normal = 2131232331;

    public static final int send_msg_press = 2131232332;

    public static final int setting = 2131232333;

    public static final int share_commission_bg = 2131232334;

    public static final int share_entry_icon = 2131232335;

    public static final int share_invite_icon = 2131232336;

    public static final int share_option_friend = 2131232337;

    public static final int share_option_link = 2131232338;

    public static final int share_option_timeline = 2131232339;

    public static final int share_popup_background = 2131232340;

    public static final int share_popup_close = 2131232341;

    public static final int share_service_icon = 2131232342;

    public static final int share_upload_qr = 2131232343;

    public static final int shumachanpin = 2131232344;

    public static final int single_quake_icon = 2131232345;

    public static final int slfh = 2131232346;

    public static final int southeast_radar_0 = 2131232347;

    public static final int southeast_radar_1 = 2131232348;

    public static final int southeast_radar_2 = 2131232349;

    public static final int southeast_radar_3 = 2131232350;

    public static final int ss1 = 2131232351;

    public static final int ss10 = 2131232352;

    public static final int ss11 = 2131232353;

    public static final int ss12 = 2131232354;

    public static final int ss2 = 2131232355;

    public static final int ss3 = 2131232356;

    public static final int ss4 = 2131232357;

    public static final int ss5 = 2131232358;

    public static final int ss6 = 2131232359;

    public static final int ss7 = 2131232360;

    public static final int ss8 = 2131232361;

    public static final int ss9 = 2131232362;

    public static final int star_48 = 2131232363;

    public static final int start = 2131232364;

    public static final int switch_btn_bg_blue = 2131232365;

    public static final int switch_btn_bg_white = 2131232366;

    public static final int thumb_green_alpha = 2131232369;

    public static final int thumb_selector = 2131232370;

    public static final int tm_1 = 2131232371;

    public static final int tm_2 = 2131232372;

    public static final int tm_3 = 2131232373;

    public static final int tm_4 = 2131232374;

    public static final int tm_5 = 2131232375;

    public static final int tool_black_btn = 2131232376;

    public static final int track_selector = 2131232379;

    public static final int update = 2131232513;

    public static final int user_32 = 2131232514;

    public static final int v2 = 2131232515;

    public static final int v3 = 2131232516;

    public static final int v4 = 2131232517;

    public static final int v6 = 2131232518;

    public static final int v7 = 2131232519;

    public static final int v8 = 2131232520;

    public static final int v9 = 2131232521;

    public static final int vbg = 2131232522;

    public static final int vbtn = 2131232523;

    public static final int vcard1 = 2131232524;

    public static final int vcard2 = 2131232525;

    public static final int vcard2_selected = 2131232526;

    public static final int vcard3 = 2131232527;

    public static final int vip = 2131232528;

    public static final int vip9 = 2131232529;

    public static final int vip_features = 2131232530;

    public static final int vip_selected = 2131232531;

    public static final int vip_unselected = 2131232532;

    public static final int vipbanner = 2131232533;

    public static final int vipbg = 2131232534;

    public static final int vipbutton = 2131232535;

    public static final int vipcheck = 2131232536;

    public static final int vipclose = 2131232537;

    public static final int vipdialog = 2131232538;

    public static final int viphead = 2131232539;

    public static final int vipicon = 2131232540;

    public static final int vipright = 2131232541;

    public static final int viptitle = 2131232542;

    public static final int vipw = 2131232543;

    public static final int vipz = 2131232544;

    public static final int volumn_bg = 2131232545;

    public static final int volumn_front = 2131232546;

    public static final int volumn_primary = 2131232547;

    public static final int vp = 2131232548;

    public static final int vq = 2131232549;

    public static final int vr_btn = 2131232550;

    public static final int vr_light = 2131232568;

    public static final int water_tank4 = 2131232551;

    public static final int waving_mapbox_astronaut = 2131232552;

    public static final int whale = 2131232553;

    public static final int xianshi = 2131232554;

    public static final int xiezi = 2131232555;

    public static final int xunluoyuan = 2131232556;

    public static final int xunluoyuan_102 = 2131232557;

    public static final int xunluoyuan_48 = 2131232558;

    public static final int yaopinfei = 2131232559;

    public static final int yellow_button = 2131232560;

    public static final int yellow_marker = 2131232561;

    public static final int yi = 2131232562;

    public static final int yincang = 2131232563;

    public static final int youxi = 2131232564;

    public static final int zhinanzhen = 2131232565;

    public static final int znz = 2131232566;

    public static final int zuoxiang = 2131232567;

    private drawable() {}
  }

  public static final class id {
    public static final int First2Fragment = 2131296263;

    public static final int FirstFragment = 2131296264;

    public static final int LikePointsFragment = 2131296267;

    public static final int LikeTracesFragment = 2131296268;

    public static final int Second2Fragment = 2131296280;

    public static final int SecondFragment = 2131296281;

    public static final int action_First2Fragment_to_Second2Fragment = 2131296326;

    public static final int action_FirstFragment_to_SecondFragment = 2131296327;

    public static final int action_LikePointsFragment_to_MineFragment = 2131296328;

    public static final int action_LikeTracesFragment_to_MineFragment = 2131296329;

    public static final int action_MineFragment_to_LikePointsFragment = 2131296330;

    public static final int action_MineFragment_to_LikeTracesFragment = 2131296331;

    public static final int action_SearchFragment_to_MainMapActivity = 2131296332;

    public static final int action_SearchFragment_to_SearchResultFragment = 2131296333;

    public static final int action_Second2Fragment_to_First2Fragment = 2131296334;

    public static final int action_SecondFragment_to_FirstFragment = 2131296335;

    public static final int action_navigation_login_to_navigation_map = 2131296352;

    public static final int action_settings = 2131296353;

    public static final int add_kml_clear = 2131296358;

    public static final int add_kml_result_panel = 2131296359;

    public static final int add_kml_save = 2131296360;

    public static final int add_navi = 2131296361;

    public static final int add_poi_result_panel = 2131296362;

    public static final int add_poi_xy = 2131296363;

    public static final int add_poi_xy2 = 2131296364;

    public static final int add_poi_xy_add = 2131296365;

    public static final int add_poi_xy_end = 2131296366;

    public static final int add_slider = 2131296367;

    public static final int agree = 2131296369;

    public static final int amap_add_layer_add_poi = 2131296381;

    public static final int amap_add_layer_add_poi_mapselect = 2131296382;

    public static final int amap_add_layer_add_trace_draw = 2131296383;

    public static final int amap_add_layer_add_trace_file = 2131296384;

    public static final int amap_team_btn_add_team = 2131296385;

    public static final int amap_team_btn_add_team1 = 2131296386;

    public static final int amap_team_btn_add_team2 = 2131296387;

    public static final int amap_team_btn_add_team3 = 2131296388;

    public static final int amap_team_btn_enter_team = 2131296389;

    public static final int amap_team_msg = 2131296390;

    public static final int amap_tool_msr_area = 2131296391;

    public static final int amap_tool_msr_line = 2131296392;

    public static final int appBarLayout = 2131296397;

    public static final int arrow3 = 2131296399;

    public static final int back = 2131296409;

    public static final int back_icon = 2131296410;

    public static final int base_layer_gridview = 2131296415;

    public static final int base_layer_title = 2131296416;

    public static final int btAddLayers = 2131296435;

    public static final int btCompass = 2131296436;

    public static final int btLayers = 2131296437;

    public static final int btMine = 2131296438;

    public static final int btNag = 2131296439;

    public static final int btNewTrace = 2131296440;

    public static final int btSearch = 2131296441;

    public static final int btTeam = 2131296442;

    public static final int btTools = 2131296443;

    public static final int bt_login = 2131296447;

    public static final int btn_anno = 2131296451;

    public static final int btn_back = 2131296452;

    public static final int btn_close = 2131296454;

    public static final int btn_contour = 2131296456;

    public static final int btn_fullscreen = 2131296460;

    public static final int btn_go_settings = 2131296461;

    public static final int btn_invite = 2131296463;

    public static final int btn_location = 2131296464;

    public static final int btn_location3D = 2131296465;

    public static final int btn_login = 2131296466;

    public static final int btn_mine = 2131296467;

    public static final int btn_ok = 2131296468;

    public static final int btn_payment = 2131296469;

    public static final int btn_qr_code = 2131296470;

    public static final int btn_request_verify_code = 2131296471;

    public static final int btn_reupload = 2131296472;

    public static final int btn_road = 2131296473;

    public static final int btn_save = 2131296474;

    public static final int btn_select_pic = 2131296475;

    public static final int btn_send = 2131296476;

    public static final int btn_service = 2131296477;

    public static final int btn_share_close = 2131296478;

    public static final int btn_share_friend = 2131296479;

    public static final int btn_share_link = 2131296480;

    public static final int btn_share_timeline = 2131296481;

    public static final int btn_terrain = 2131296485;

    public static final int btn_upload_close = 2131296486;

    public static final int btn_upload_confirm = 2131296487;

    public static final int btn_uploaded_close = 2131296488;

    public static final int btn_uploaded_confirm = 2131296489;

    public static final int btn_view_close = 2131296490;

    public static final int btn_view_confirm = 2131296491;

    public static final int btn_vr = 2131296492;

    public static final int btn_withdraw = 2131296493;

    public static final int btn_zoom_in = 2131296494;

    public static final int btn_zoom_out = 2131296495;

    public static final int button = 2131296497;

    public static final int button_first = 2131296499;

    public static final int button_second = 2131296500;

    public static final int cancel = 2131296507;

    public static final int checkWechat = 2131296522;

    public static final int checkZfb = 2131296523;

    public static final int close = 2131296538;

    public static final int coin_left = 2131296540;

    public static final int coin_right = 2131296541;

    public static final int collapse_toolbar = 2131296543;

    public static final int commission_card = 2131296547;

    public static final int commission_card_stack = 2131296548;

    public static final int compass_ll = 2131296553;

    public static final int compasses_gridview = 2131296554;

    public static final int contact = 2131296560;

    public static final int contactus = 2131296561;

    public static final int contactus_unread = 2131296562;

    public static final int container = 2131296563;

    public static final int content = 2131296565;

    public static final int control_panel = 2131296569;

    public static final int conversation = 2131296570;

    public static final int copy = 2131296575;

    public static final int cross_view = 2131296580;

    public static final int datepicker = 2131296604;

    public static final int dialog_vip = 2131296628;

    public static final int drawer_tools = 2131296648;

    public static final int empty3 = 2131296659;

    public static final int empty4 = 2131296660;

    public static final int et_input = 2131296672;

    public static final int et_invite_code = 2131296673;

    public static final int et_password = 2131296674;

    public static final int et_phone = 2131296675;

    public static final int et_poi_name = 2131296676;

    public static final int et_question = 2131296677;

    public static final int et_regcode = 2131296678;

    public static final int et_user_mobile = 2131296680;

    public static final int et_verify_code = 2131296681;

    public static final int exit = 2131296682;

    public static final int fans_card = 2131296688;

    public static final int fav_line_title = 2131296689;

    public static final int fav_list = 2131296690;

    public static final int fav_list_2 = 2131296691;

    public static final int fav_point_title = 2131296692;

    public static final int fav_tab = 2131296693;

    public static final int fl_right_select_panel = 2131296718;

    public static final int gridView = 2131296744;

    public static final int gridViewImport = 2131296745;

    public static final int h_3d = 2131296753;

    public static final int h_3d_img = 2131296754;

    public static final int h_ai = 2131296755;

    public static final int h_back = 2131296756;

    public static final int h_bright_slider = 2131296757;

    public static final int h_bright_text = 2131296758;

    public static final int h_cl = 2131296759;

    public static final int h_clear = 2131296760;

    public static final int h_contrast_slider = 2131296761;

    public static final int h_contrast_text = 2131296762;

    public static final int h_dgx = 2131296763;

    public static final int h_dialog = 2131296764;

    public static final int h_dixing = 2131296765;

    public static final int h_dixing_back = 2131296766;

    public static final int h_dixing_slider = 2131296767;

    public static final int h_dixing_text = 2131296768;

    public static final int h_dj = 2131296769;

    public static final int h_dm = 2131296770;

    public static final int h_down = 2131296771;

    public static final int h_dw = 2131296772;

    public static final int h_dx = 2131296773;

    public static final int h_edittext = 2131296774;

    public static final int h_filter = 2131296775;

    public static final int h_filter_back = 2131296776;

    public static final int h_gj = 2131296777;

    public static final int h_history = 2131296778;

    public static final int h_hz = 2131296779;

    public static final int h_input = 2131296780;

    public static final int h_jj = 2131296781;

    public static final int h_jl = 2131296782;

    public static final int h_kf = 2131296783;

    public static final int h_layout = 2131296784;

    public static final int h_left_tools = 2131296785;

    public static final int h_lj = 2131296786;

    public static final int h_lp = 2131296787;

    public static final int h_mj = 2131296788;

    public static final int h_qp = 2131296789;

    public static final int h_right_tools = 2131296790;

    public static final int h_saturation_slider = 2131296791;

    public static final int h_saturation_text = 2131296792;

    public static final int h_sc = 2131296793;

    public static final int h_sq = 2131296794;

    public static final int h_ss = 2131296795;

    public static final int h_sx = 2131296796;

    public static final int h_tuyuan = 2131296797;

    public static final int h_vr = 2131296798;

    public static final int h_wd = 2131296799;

    public static final int header = 2131296800;

    public static final int hist_trace_create_time = 2131296805;

    public static final int hist_trace_duration = 2131296806;

    public static final int hist_trace_length = 2131296807;

    public static final int hist_trace_remarker = 2131296808;

    public static final int historyListView = 2131296809;

    public static final int history_layout = 2131296810;

    public static final int history_result = 2131296811;

    public static final int history_seekbar = 2131296812;

    public static final int home_csr_unread = 2131296815;

    public static final int home_luopan = 2131296816;

    public static final int home_serachview = 2131296817;

    public static final int ibtn_close = 2131296825;

    public static final int icon = 2131296826;

    public static final int image = 2131296833;

    public static final int img_avatar = 2131296834;

    public static final int img_close_trace = 2131296835;

    public static final int import_map = 2131296837;

    public static final int input = 2131296843;

    public static final int input_content = 2131296844;

    public static final int input_wgzrr = 2131296854;

    public static final int iv = 2131296861;

    public static final int ivType = 2131296867;

    public static final int iv_animal = 2131296868;

    public static final int iv_check = 2131296869;

    public static final int iv_copy = 2131296873;

    public static final int iv_cpj = 2131296874;

    public static final int iv_cross1 = 2131296875;

    public static final int iv_cross11 = 2131296876;

    public static final int iv_cross2 = 2131296877;

    public static final int iv_cross22 = 2131296878;

    public static final int iv_cross3 = 2131296879;

    public static final int iv_cross33 = 2131296880;

    public static final int iv_cross4 = 2131296881;

    public static final int iv_cross44 = 2131296882;

    public static final int iv_delete = 2131296883;

    public static final int iv_draw = 2131296884;

    public static final int iv_gb = 2131296887;

    public static final int iv_ic_crosshair = 2131296892;

    public static final int iv_icon = 2131296893;

    public static final int iv_icon_bot = 2131296896;

    public static final int iv_icon_human = 2131296897;

    public static final int iv_jdg = 2131296899;

    public static final int iv_jl = 2131296900;

    public static final int iv_map_preview = 2131296901;

    public static final int iv_mj = 2131296902;

    public static final int iv_payment_qr = 2131296903;

    public static final int iv_tmd = 2131296915;

    public static final int iv_upload_preview = 2131296916;

    public static final int iv_user = 2131296917;

    public static final int iv_zx = 2131296918;

    public static final int line_big_red = 2131296939;

    public static final int line_blue = 2131296940;

    public static final int line_green = 2131296941;

    public static final int line_purple = 2131296942;

    public static final int line_red = 2131296943;

    public static final int line_yellow = 2131296944;

    public static final int linearLayout = 2131296946;

    public static final int linearLayout2 = 2131296947;

    public static final int list = 2131296948;

    public static final int ll = 2131296951;

    public static final int ll_add_poi_panel = 2131296953;

    public static final int ll_anno = 2131296954;

    public static final int ll_compass = 2131296956;

    public static final int ll_contour = 2131296958;

    public static final int ll_cpj = 2131296959;

    public static final int ll_destination_panel = 2131296960;

    public static final int ll_fullscreen = 2131296964;

    public static final int ll_gb = 2131296965;

    public static final int ll_gps_status = 2131296966;

    public static final int ll_invite_code = 2131296970;

    public static final int ll_jl = 2131296971;

    public static final int ll_left_quick_btns = 2131296972;

    public static final int ll_line1 = 2131296973;

    public static final int ll_line2 = 2131296974;

    public static final int ll_line3 = 2131296975;

    public static final int ll_line4 = 2131296976;

    public static final int ll_location = 2131296977;

    public static final int ll_location3D = 2131296978;

    public static final int ll_map_tools = 2131296979;

    public static final int ll_mj = 2131296980;

    public static final int ll_poi_nav = 2131296983;

    public static final int ll_rec_btns = 2131296984;

    public static final int ll_regCode = 2131296985;

    public static final int ll_right_tools = 2131296986;

    public static final int ll_road = 2131296987;

    public static final int ll_sddt = 2131296989;

    public static final int ll_sdlp = 2131296990;

    public static final int ll_sdlp_bottom_dummy = 2131296991;

    public static final int ll_search = 2131296992;

    public static final int ll_search_history = 2131296993;

    public static final int ll_search_kind = 2131296994;

    public static final int ll_show_hist_trace = 2131296995;

    public static final int ll_show_pic = 2131296996;

    public static final int ll_terrain = 2131296997;

    public static final int ll_terrian_seekbar = 2131296998;

    public static final int ll_txx = 2131296999;

    public static final int ll_vr = 2131297000;

    public static final int ll_xj = 2131297001;

    public static final int ll_xz = 2131297002;

    public static final int load_other_team = 2131297003;

    public static final int loading = 2131297004;

    public static final int login = 2131297008;

    public static final int login_bg_video = 2131297009;

    public static final int login_face = 2131297010;

    public static final int lp_add = 2131297012;

    public static final int lp_cpj = 2131297013;

    public static final int lp_degree = 2131297014;

    public static final int lp_degree_against = 2131297015;

    public static final int lp_jd = 2131297016;

    public static final int lp_jdg = 2131297017;

    public static final int lp_jian1 = 2131297018;

    public static final int lp_jian2 = 2131297019;

    public static final int lp_jian_title = 2131297020;

    public static final int lp_m = 2131297021;

    public static final int lp_magnetic = 2131297022;

    public static final int lp_minus = 2131297023;

    public static final int lp_panel = 2131297024;

    public static final int lp_qh = 2131297025;

    public static final int lp_sddt = 2131297026;

    public static final int lp_sdlp = 2131297027;

    public static final int lp_sdlp_bottom_dummy = 2131297028;

    public static final int lp_select = 2131297029;

    public static final int lp_td = 2131297030;

    public static final int lp_tmd = 2131297031;

    public static final int lp_txx = 2131297032;

    public static final int lp_xiang = 2131297033;

    public static final int lp_xj = 2131297034;

    public static final int lp_xz = 2131297035;

    public static final int lp_zuo = 2131297036;

    public static final int lp_zx = 2131297037;

    public static final int luopan_layout = 2131297038;

    public static final int luopan_list = 2131297039;

    public static final int luopan_list_view = 2131297040;

    public static final int luopan_tmd = 2131297041;

    public static final int lv_search_result = 2131297042;

    public static final int lyr_cb__item = 2131297043;

    public static final int lyr_cb_tv = 2131297044;

    public static final int lyr_imgv_item = 2131297045;

    public static final int main = 2131297049;

    public static final int main_drawer_layout = 2131297051;

    public static final int mapView = 2131297054;

    public static final int map_tool_bar = 2131297055;

    public static final int map_tools_left_layout = 2131297056;

    public static final int map_tools_right_bottom_layout = 2131297057;

    public static final int map_tools_top_layout = 2131297058;

    public static final int mbtn_cancel = 2131297084;

    public static final int mbtn_clear = 2131297085;

    public static final int mbtn_close = 2131297086;

    public static final int mbtn_delete = 2131297087;

    public static final int mbtn_draw = 2131297088;

    public static final int mbtn_revoke = 2131297089;

    public static final int mbtn_save = 2131297090;

    public static final int mcb_remember = 2131297091;

    public static final int mine_fragment = 2131297100;

    public static final int mine_graph = 2131297101;

    public static final int mobile_navigation = 2131297103;

    public static final int msr_dist_val = 2131297117;

    public static final int msr_end = 2131297118;

    public static final int msr_result_panel = 2131297119;

    public static final int name = 2131297145;

    public static final int nav_graph = 2131297147;

    public static final int nav_graph2 = 2131297148;

    public static final int nav_host_fragment_activity_main_mine = 2131297149;

    public static final int nav_host_fragment_content_like_point_preview = 2131297151;

    public static final int nav_host_fragment_content_main = 2131297152;

    public static final int navig_select_by_map = 2131297153;

    public static final int navig_select_by_trace = 2131297154;

    public static final int navig_select_by_xy = 2131297155;

    public static final int navig_select_soft_baidu = 2131297156;

    public static final int navig_select_soft_gaode = 2131297157;

    public static final int navig_select_soft_tengxun = 2131297158;

    public static final int navigation_dashboard = 2131297165;

    public static final int navigation_login = 2131297167;

    public static final int navigation_map = 2131297168;

    public static final int navigation_notifications = 2131297169;

    public static final int nested_sv = 2131297170;

    public static final int now_layer_gridview = 2131297185;

    public static final int now_layer_title = 2131297186;

    public static final int output = 2131297196;

    public static final int password = 2131297207;

    public static final int pb_think = 2131297211;

    public static final int phoneGrid = 2131297215;

    public static final int poi_layer_gridview = 2131297229;

    public static final int poi_layer_title = 2131297230;

    public static final int point_icon_list = 2131297231;

    public static final int pop_layout = 2131297232;

    public static final int previewView = 2131297245;

    public static final int privacy = 2131297249;

    public static final int progress = 2131297250;

    public static final int rc_pb_translating = 2131297435;

    public static final int rc_text = 2131297517;

    public static final int rc_translated_text = 2131297522;

    public static final int rec_trace_end = 2131297549;

    public static final int rec_trace_panel = 2131297550;

    public static final int recycle_view_iv = 2131297553;

    public static final int recycle_view_tv = 2131297554;

    public static final int recycle_view_tv2 = 2131297555;

    public static final int recycle_view_tv_delete = 2131297556;

    public static final int recyclerView = 2131297558;

    public static final int red_animal = 2131297560;

    public static final int red_chong = 2131297561;

    public static final int red_date = 2131297562;

    public static final int red_day = 2131297563;

    public static final int red_dz = 2131297564;

    public static final int red_ganzhi = 2131297565;

    public static final int red_ji = 2131297566;

    public static final int red_jieqi24 = 2131297567;

    public static final int red_jr = 2131297568;

    public static final int red_jsyq = 2131297569;

    public static final int red_lunar = 2131297570;

    public static final int red_lunar2 = 2131297571;

    public static final int red_month = 2131297572;

    public static final int red_nayin = 2131297573;

    public static final int red_pzbj = 2131297574;

    public static final int red_rulueli = 2131297575;

    public static final int red_taishen = 2131297576;

    public static final int red_today = 2131297577;

    public static final int red_week = 2131297578;

    public static final int red_xsyj = 2131297579;

    public static final int red_year = 2131297580;

    public static final int red_yi = 2131297581;

    public static final int red_zhiri = 2131297582;

    public static final int red_zhishen = 2131297583;

    public static final int refuse = 2131297584;

    public static final int right_compass = 2131297592;

    public static final int right_frame_layout = 2131297594;

    public static final int ripple = 2131297599;

    public static final int rl_bot = 2131297600;

    public static final int rl_human = 2131297602;

    public static final int rl_item = 2131297603;

    public static final int rl_like_point = 2131297604;

    public static final int rl_like_trace = 2131297605;

    public static final int rl_my_patrol = 2131297606;

    public static final int rl_my_report = 2131297607;

    public static final int rl_send = 2131297611;

    public static final int rl_team_guys = 2131297612;

    public static final int rl_wrap_content = 2131297614;

    public static final int root = 2131297615;

    public static final int root_compass = 2131297618;

    public static final int root_splash_login = 2131297619;

    public static final int rv_chatlist = 2131297626;

    public static final int rv_fans = 2131297628;

    public static final int sb_line_blur = 2131297637;

    public static final int sb_line_width = 2131297638;

    public static final int sb_terrian = 2131297640;

    public static final int searchView = 2131297648;

    public static final int search_bar = 2131297650;

    public static final int search_fragment = 2131297657;

    public static final int search_result_fragment = 2131297661;

    public static final int search_toolbar = 2131297663;

    public static final int share_commission = 2131297685;

    public static final int share_popup_card = 2131297686;

    public static final int share_popup_mask = 2131297687;

    public static final int share_popup_wrapper = 2131297688;

    public static final int share_top_bar = 2131297689;

    public static final int slide_detector = 2131297730;

    public static final int slider = 2131297731;

    public static final int slider23 = 2131297732;

    public static final int slider23_layout = 2131297733;

    public static final int sw_layout = 2131297770;

    public static final int switch_last_loc_time = 2131297774;

    public static final int switch_loc_my = 2131297775;

    public static final int switch_need_pw = 2131297776;

    public static final int switchbutton = 2131297777;

    public static final int textView = 2131297800;

    public static final int text_home = 2131297803;

    public static final int textview_first = 2131297815;

    public static final int textview_second = 2131297816;

    public static final int title = 2131297818;

    public static final int toolbar = 2131297833;

    public static final int tovip = 2131297839;

    public static final int trace_descp = 2131297840;

    public static final int trace_info = 2131297841;

    public static final int trace_name = 2131297842;

    public static final int tv = 2131297851;

    public static final int tvImport = 2131297854;

    public static final int tvOriginalPrice = 2131297855;

    public static final int tvPrice = 2131297856;

    public static final int tvType = 2131297858;

    public static final int tv_about_us = 2131297859;

    public static final int tv_addr = 2131297861;

    public static final int tv_angle = 2131297864;

    public static final int tv_cancel = 2131297868;

    public static final int tv_check_update = 2131297870;

    public static final int tv_china = 2131297871;

    public static final int tv_clear_data = 2131297872;

    public static final int tv_commission_rate = 2131297873;

    public static final int tv_commission_tips = 2131297874;

    public static final int tv_confirm = 2131297875;

    public static final int tv_content = 2131297877;

    public static final int tv_copy = 2131297878;

    public static final int tv_cpj = 2131297879;

    public static final int tv_description = 2131297883;

    public static final int tv_empty = 2131297888;

    public static final int tv_exaggeration = 2131297891;

    public static final int tv_fan_amount = 2131297893;

    public static final int tv_fan_date = 2131297894;

    public static final int tv_fan_name = 2131297895;

    public static final int tv_feedback = 2131297896;

    public static final int tv_forget_pw = 2131297898;

    public static final int tv_gb = 2131297899;

    public static final int tv_global = 2131297902;

    public static final int tv_gps_num = 2131297903;

    public static final int tv_gps_v = 2131297904;

    public static final int tv_gps_xy = 2131297905;

    public static final int tv_history = 2131297911;

    public static final int tv_jdg = 2131297913;

    public static final int tv_jl = 2131297914;

    public static final int tv_latlng = 2131297915;

    public static final int tv_like_point = 2131297916;

    public static final int tv_like_point_num = 2131297917;

    public static final int tv_like_trace = 2131297918;

    public static final int tv_like_trace_num = 2131297919;

    public static final int tv_line_blur = 2131297920;

    public static final int tv_line_width = 2131297921;

    public static final int tv_login = 2131297923;

    public static final int tv_logout = 2131297924;

    public static final int tv_lxs = 2131297926;

    public static final int tv_max_amount = 2131297927;

    public static final int tv_mj = 2131297929;

    public static final int tv_more_count = 2131297930;

    public static final int tv_more_next = 2131297931;

    public static final int tv_more_page = 2131297932;

    public static final int tv_more_pre = 2131297933;

    public static final int tv_msg_bot = 2131297934;

    public static final int tv_msg_human = 2131297935;

    public static final int tv_my_patrol = 2131297936;

    public static final int tv_my_report = 2131297937;

    public static final int tv_name = 2131297938;

    public static final int tv_ns = 2131297942;

    public static final int tv_poi = 2131297945;

    public static final int tv_point_date = 2131297946;

    public static final int tv_point_descp = 2131297947;

    public static final int tv_point_geom = 2131297948;

    public static final int tv_point_id = 2131297949;

    public static final int tv_point_name = 2131297950;

    public static final int tv_point_xy = 2131297951;

    public static final int tv_qr_reslt = 2131297953;

    public static final int tv_read = 2131297954;

    public static final int tv_register = 2131297957;

    public static final int tv_sddt = 2131297963;

    public static final int tv_sdlp = 2131297964;

    public static final int tv_sdlp_bottom_dummy = 2131297965;

    public static final int tv_search = 2131297966;

    public static final int tv_set_destination = 2131297969;

    public static final int tv_set_destination_end = 2131297970;

    public static final int tv_share_desc = 2131297971;

    public static final int tv_team_guys = 2131297974;

    public static final int tv_title = 2131297978;

    public static final int tv_tmd = 2131297979;

    public static final int tv_txx = 2131297981;

    public static final int tv_unwithdraw = 2131297983;

    public static final int tv_vr = 2131297985;

    public static final int tv_withdrawing = 2131297986;

    public static final int tv_withdrawn = 2131297987;

    public static final int tv_x = 2131297988;

    public static final int tv_xj = 2131297989;

    public static final int tv_xz = 2131297990;

    public static final int tv_y = 2131297991;

    public static final int tv_z = 2131297992;

    public static final int tv_zr = 2131297993;

    public static final int tv_zx = 2131297994;

    public static final int upload_area = 2131298001;

    public static final int upload_dialog_container = 2131298002;

    public static final int upload_dialog_mask = 2131298003;

    public static final int upload_hint = 2131298004;

    public static final int uploaded_dialog_container = 2131298005;

    public static final int uploaded_dialog_mask = 2131298006;

    public static final int user = 2131298009;

    public static final int user_rl = 2131298012;

    public static final int username = 2131298013;

    public static final int version = 2131298015;

    public static final int verticalRangeSeekBar = 2131298017;

    public static final int video_preview = 2131298020;

    public static final int view_dialog_container = 2131298023;

    public static final int view_dialog_mask = 2131298024;

    public static final int vip9 = 2131298034;

    public static final int vipWechat = 2131298035;

    public static final int vipZfb = 2131298036;

    public static final int vip_close = 2131298037;

    public static final int vip_list = 2131298038;

    public static final int vipicon = 2131298039;

    public static final int viptitle = 2131298040;

    public static final int vrWebView = 2131298044;

    public static final int webview = 2131298047;

    public static final int webview_parent = 2131298048;

    public static final int wechat = 2131298049;

    private id() {}
  }

  public static final class integer {
    public static final int rc_conversation_history_message_count = 2131361859;

    public static final int rc_conversation_remote_message_count = 2131361860;

    public static final int rc_conversation_show_unread_message_count = 2131361861;

    public static final int reply_motion_duration_large = 2131361882;

    public static final int reply_motion_duration_medium = 2131361883;

    public static final int reply_motion_duration_small = 2131361884;

    private integer() {}
  }

  public static final class layout {
    public static final int activity_add_team = 2131492909;

    public static final int activity_chat = 2131492910;

    public static final int activity_enter_team = 2131492914;

    public static final int activity_fav = 2131492915;

    public static final int activity_jiejing = 2131492916;

    public static final int activity_login = 2131492917;

    public static final int activity_main = 2131492918;

    public static final int activity_main_mine = 2131492919;

    public static final int activity_map = 2131492920;

    public static final int activity_map_compass_select = 2131492921;

    public static final int activity_navigation_select_soft = 2131492922;

    public static final int activity_navigation_select_way = 2131492923;

    public static final int activity_new_login = 2131492924;

    public static final int activity_new_login2 = 2131492925;

    public static final int activity_red = 2131492926;

    public static final int activity_search = 2131492927;

    public static final int activity_search_view = 2131492928;

    public static final int activity_search_view1 = 2131492929;

    public static final int activity_share_commission = 2131492930;

    public static final int activity_tool_bar = 2131492931;

    public static final int activity_update = 2131492932;

    public static final int activity_vip = 2131492933;

    public static final int activity_vractivity = 2131492934;

    public static final int activity_web = 2131492935;

    public static final int alert_dialog_poi_name_descp = 2131492937;

    public static final int alert_dialog_trace_name_descp = 2131492938;

    public static final int content_like_point_preview = 2131492941;

    public static final int content_main = 2131492942;

    public static final int content_scrolling = 2131492943;

    public static final int dialog_compass = 2131492962;

    public static final int dialog_compass_item_grid = 2131492963;

    public static final int dialog_compass_item_title = 2131492964;

    public static final int dialog_datepicker = 2131492965;

    public static final int dialog_jd = 2131492966;

    public static final int dialog_location_permission = 2131492967;

    public static final int dialog_payment_uploaded = 2131492968;

    public static final int dialog_privacy = 2131492969;

    public static final int dialog_save_line = 2131492970;

    public static final int dialog_share_popup = 2131492971;

    public static final int dialog_upload_payment = 2131492972;

    public static final int dialog_user = 2131492973;

    public static final int dialog_version = 2131492974;

    public static final int dialog_view_payment = 2131492975;

    public static final int dialog_vip = 2131492976;

    public static final int drawer_tools = 2131492977;

    public static final int fragment_add_line = 2131492979;

    public static final int fragment_add_poi = 2131492980;

    public static final int fragment_compass = 2131492982;

    public static final int fragment_first = 2131492983;

    public static final int fragment_first2 = 2131492984;

    public static final int fragment_home = 2131492985;

    public static final int fragment_like_points = 2131492986;

    public static final int fragment_like_traces = 2131492987;

    public static final int fragment_login = 2131492988;

    public static final int fragment_main_map = 2131492989;

    public static final int fragment_map = 2131492990;

    public static final int fragment_measure_area = 2131492991;

    public static final int fragment_measure_dist = 2131492992;

    public static final int fragment_mine = 2131492993;

    public static final int fragment_notifications = 2131492994;

    public static final int fragment_search = 2131492995;

    public static final int fragment_search_result = 2131492996;

    public static final int fragment_search_result_list = 2131492997;

    public static final int fragment_second = 2131492998;

    public static final int fragment_second2 = 2131492999;

    public static final int fragment_select_compass = 2131493000;

    public static final int grid_item_layout = 2131493001;

    public static final int h_icon = 2131493002;

    public static final int h_icon_ai = 2131493003;

    public static final int h_icon_dgx = 2131493004;

    public static final int h_icon_dj = 2131493005;

    public static final int h_icon_dm = 2131493006;

    public static final int h_icon_dx = 2131493007;

    public static final int h_icon_jl = 2131493008;

    public static final int h_icon_kf = 2131493009;

    public static final int h_icon_ld = 2131493010;

    public static final int h_icon_mine = 2131493011;

    public static final int h_icon_mj = 2131493012;

    public static final int h_icon_qp = 2131493013;

    public static final int h_icon_sc = 2131493014;

    public static final int h_icon_search = 2131493015;

    public static final int h_icon_sx = 2131493016;

    public static final int h_icon_tool = 2131493017;

    public static final int h_icon_wd = 2131493018;

    public static final int home_luopan = 2131493019;

    public static final int home_search = 2131493020;

    public static final int item_chat = 2131493023;

    public static final int item_fav = 2131493024;

    public static final int item_like_point = 2131493025;

    public static final int item_luopan = 2131493026;

    public static final int item_map_layer_check = 2131493027;

    public static final int item_map_layer_checkbox = 2131493028;

    public static final int item_phone = 2131493029;

    public static final int item_poi = 2131493030;

    public static final int item_price_option = 2131493031;

    public static final int item_search = 2131493032;

    public static final int item_search_history = 2131493033;

    public static final int item_search_point = 2131493034;

    public static final int item_share_fan = 2131493035;

    public static final int item_toolbar = 2131493036;

    public static final int map_tools_layout = 2131493045;

    public static final int map_tools_left_layout = 2131493046;

    public static final int map_tools_right_bottom_layout = 2131493047;

    public static final int permission_version = 2131493110;

    public static final int popup_menu = 2131493111;

    public static final int popup_menu_cl = 2131493112;

    public static final int popup_menu_dj = 2131493113;

    public static final int popup_menu_gj = 2131493114;

    public static final int rc_translate_text_message_item = 2131493305;

    public static final int right_alert_add_layer = 2131493309;

    public static final int right_alert_layers_control = 2131493310;

    public static final int right_alert_team = 2131493311;

    public static final int right_alert_tools = 2131493312;

    public static final int search_popup_menu = 2131493313;

    public static final int user_center_layout = 2131493319;

    private layout() {}
  }

  public static final class menu {
    public static final int bottom_nav_menu = 2131623936;

    public static final int menu_map_compass_select = 2131623938;

    public static final int menu_scrolling = 2131623939;

    private menu() {}
  }

  public static final class mipmap {
    public static final int avatar = 2131689472;

    public static final int full_bg = 2131689473;

    public static final int ic_launcher = 2131689474;

    public static final int ic_launcher_foreground = 2131689475;

    public static final int ic_launcher_round = 2131689476;

    public static final int icon_littley = 2131689477;

    public static final int login_bg = 2131689478;

    public static final int ower_logo = 2131689479;

    private mipmap() {}
  }

  public static final class navigation {
    public static final int mine_graph = 2131755008;

    public static final int mobile_navigation = 2131755009;

    public static final int nav_graph = 2131755010;

    public static final int nav_graph2 = 2131755011;

    private navigation() {}
  }

  public static final class raw {
    public static final int login_bg = 2131886081;

    public static final int permission_album = 2131886082;

    public static final int permission_camera = 2131886083;

    public static final int permission_location = 2131886084;

    private raw() {}
  }

  public static final class string {
    public static final int about_text = 2131951643;

    public static final int action_settings = 2131951646;

    public static final int action_sign_in = 2131951647;

    public static final int action_sign_in_short = 2131951648;

    public static final int add = 2131951649;

    public static final int add_kml_clear = 2131951650;

    public static final int add_line_blur = 2131951651;

    public static final int add_line_cancel = 2131951652;

    public static final int add_line_clear = 2131951653;

    public static final int add_line_color = 2131951654;

    public static final int add_line_revoke = 2131951655;

    public static final int add_line_save = 2131951656;

    public static final int add_line_with = 2131951657;

    public static final int add_poi_add = 2131951658;

    public static final int add_poi_end = 2131951659;

    public static final int add_poi_search_text = 2131951660;

    public static final int add_widget = 2131951661;

    public static final int all_check = 2131951692;

    public static final int amap_add_layer_add_contour = 2131951693;

    public static final int amap_add_layer_add_img = 2131951694;

    public static final int amap_add_layer_add_poi_latlng = 2131951695;

    public static final int amap_add_layer_add_poi_mapselect = 2131951696;

    public static final int amap_add_layer_add_trace_draw = 2131951697;

    public static final int amap_add_layer_add_trace_file = 2131951698;

    public static final int amap_add_layer_open_title = 2131951699;

    public static final int amap_add_layer_title = 2131951700;

    public static final int amap_addlayer = 2131951701;

    public static final int amap_base_layer_title = 2131951702;

    public static final int amap_cmpss_alert_title = 2131951703;

    public static final int amap_compass = 2131951704;

    public static final int amap_layer = 2131951705;

    public static final int amap_navigation = 2131951706;

    public static final int amap_now_layer_title = 2131951707;

    public static final int amap_person_layer_title = 2131951708;

    public static final int amap_poi_layer_title = 2131951709;

    public static final int amap_record = 2131951710;

    public static final int amap_search = 2131951711;

    public static final int amap_team = 2131951712;

    public static final int amap_team_btn_add_team = 2131951713;

    public static final int amap_team_btn_enter_team = 2131951714;

    public static final int amap_team_btn_show_team = 2131951715;

    public static final int amap_team_title = 2131951716;

    public static final int amap_tool = 2131951717;

    public static final int amap_tool_add_poi = 2131951718;

    public static final int amap_tool_msr_area = 2131951719;

    public static final int amap_tool_msr_line = 2131951720;

    public static final int amap_tool_plan_line = 2131951721;

    public static final int amap_tool_title1 = 2131951722;

    public static final int app_description = 2131951725;

    public static final int app_name = 2131951726;

    public static final int app_widget_description = 2131951727;

    public static final int appwidget_text = 2131951729;

    public static final int btn_add = 2131951736;

    public static final int btn_reduce = 2131951737;

    public static final int buy = 2131951738;

    public static final int cancel = 2131951739;

    public static final int cart_dialog_btn_ok = 2131951740;

    public static final int cart_dialog_title = 2131951741;

    public static final int cart_edit = 2131951742;

    public static final int cart_title = 2131951743;

    public static final int clear_data = 2131951747;

    public static final int cmpss_follow_mode0 = 2131951749;

    public static final int cmpss_follow_mode1 = 2131951750;

    public static final int copyright = 2131951751;

    public static final int current_location = 2131951752;

    public static final int default_edit_text = 2131951753;

    public static final int delete_compass_confirm = 2131951754;

    public static final int delete_success = 2131951755;

    public static final int dummy_button = 2131951765;

    public static final int dummy_content = 2131951766;

    public static final int first_fragment_label = 2131951772;

    public static final int hello_blank_fragment = 2131951773;

    public static final int hello_first_fragment = 2131951774;

    public static final int hello_second_fragment = 2131951775;

    public static final int hist_trace_title = 2131951778;

    public static final int home_search = 2131951786;

    public static final int insert_failed = 2131951789;

    public static final int invalid_password = 2131951790;

    public static final int invalid_username = 2131951791;

    public static final int item_commodity_info_demo = 2131951792;

    public static final int item_commodity_name_demo = 2131951793;

    public static final int item_commodity_number_demo = 2131951794;

    public static final int item_commodity_price_demo = 2131951795;

    public static final int item_trace_date_demo = 2131951796;

    public static final int item_trace_info_demo = 2131951797;

    public static final int item_trace_name_demo = 2131951798;

    public static final int large_text = 2131951800;

    public static final int like_trace_title = 2131951801;

    public static final int login_failed = 2131951802;

    public static final int login_forget = 2131951803;

    public static final int login_reg = 2131951804;

    public static final int login_rem = 2131951805;

    public static final int lorem_ipsum = 2131951806;

    public static final int map_quick_tool_3d = 2131951822;

    public static final int map_quick_tool_anno = 2131951823;

    public static final int map_quick_tool_full = 2131951824;

    public static final int map_quick_tool_hou = 2131951825;

    public static final int map_quick_tool_location = 2131951826;

    public static final int map_quick_tool_mine = 2131951827;

    public static final int map_quick_tool_road = 2131951828;

    public static final int map_quick_tool_terrian = 2131951829;

    public static final int map_quick_tool_terrian_exagg = 2131951830;

    public static final int map_quick_tool_vr = 2131951831;

    public static final int map_quick_tool_vr_opacity_text = 2131951832;

    public static final int map_quick_tool_vr_size_text = 2131951833;

    public static final int map_quick_tool_zoom_in = 2131951834;

    public static final int map_quick_tool_zoom_out = 2131951835;

    public static final int map_text = 2131951836;

    public static final int mapbox_access_token = 2131951837;

    public static final int money_amount_cant_zero = 2131951875;

    public static final int msr_area_len = 2131951876;

    public static final int msr_area_len2 = 2131951877;

    public static final int msr_end = 2131951878;

    public static final int msr_line_len = 2131951879;

    public static final int navig_select_by_map = 2131951944;

    public static final int navig_select_by_trace = 2131951945;

    public static final int navig_select_by_xy = 2131951946;

    public static final int navig_select_soft_baidu = 2131951947;

    public static final int navig_select_soft_gaode = 2131951948;

    public static final int navig_select_soft_tengxun = 2131951949;

    public static final int navig_select_soft_way = 2131951950;

    public static final int navig_select_way = 2131951951;

    public static final int navig_set_destination = 2131951952;

    public static final int navig_set_destination_end = 2131951953;

    public static final int next = 2131951954;

    public static final int ok = 2131951955;

    public static final int preview_properties_descp = 2131951961;

    public static final int preview_properties_name = 2131951962;

    public static final int preview_properties_x = 2131951963;

    public static final int preview_properties_y = 2131951964;

    public static final int previous = 2131951965;

    public static final int prompt_email = 2131951966;

    public static final int prompt_password = 2131951967;

    public static final int rc_ext_plugin_image = 2131952360;

    public static final int rc_reference = 2131952663;

    public static final int rc_voice_press_to_input = 2131952731;

    public static final int rec_trace_end = 2131952744;

    public static final int rec_trace_info = 2131952745;

    public static final int search_cancel = 2131952746;

    public static final int search_clean_history = 2131952747;

    public static final int search_hint = 2131952748;

    public static final int search_history = 2131952749;

    public static final int search_more = 2131952751;

    public static final int search_page = 2131952752;

    public static final int search_page_count = 2131952753;

    public static final int search_page_next = 2131952754;

    public static final int search_page_pre = 2131952755;

    public static final int search_text = 2131952756;

    public static final int search_title = 2131952757;

    public static final int second_fragment_label = 2131952761;

    public static final int software_setting_title = 2131952765;

    public static final int team_add_save = 2131952770;

    public static final int team_add_title = 2131952771;

    public static final int team_enter_qr_code = 2131952772;

    public static final int team_enter_select_photo = 2131952773;

    public static final int team_enter_title = 2131952774;

    public static final int team_input_team_desc = 2131952775;

    public static final int team_input_team_name = 2131952776;

    public static final int team_name_in_chat = 2131952777;

    public static final int time = 2131952778;

    public static final int title_activity_fullscreen = 2131952779;

    public static final int title_activity_like_point_preview = 2131952780;

    public static final int title_activity_main2 = 2131952781;

    public static final int title_activity_map_compass_select = 2131952782;

    public static final int title_activity_scrolling = 2131952783;

    public static final int title_activity_vractivity = 2131952784;

    public static final int title_alert = 2131952785;

    public static final int title_dashboard = 2131952789;

    public static final int title_home = 2131952793;

    public static final int title_login = 2131952797;

    public static final int title_notifications = 2131952799;

    public static final int total = 2131952803;

    public static final int tracking_already_enabled = 2131952804;

    public static final int tracking_enabled = 2131952805;

    public static final int user_location_permission_explanation = 2131952806;

    public static final int user_location_permission_not_granted = 2131952807;

    public static final int vr = 2131952808;

    public static final int vr_head = 2131952809;

    public static final int welcome = 2131952810;

    private string() {}
  }

  public static final class style {
    public static final int AlertDialogCustom = 2132017154;

    public static final int AnimRightSlide = 2132017155;

    public static final int AppTheme = 2132017164;

    public static final int AppTheme_BigButtonCancel = 2132017165;

    public static final int AppTheme_BigButtonOk = 2132017166;

    public static final int AppTheme_ButtonInMap = 2132017167;

    public static final int AppTheme_RightSlideDialogStyle = 2132017168;

    public static final int BottomDialog = 2132017444;

    public static final int ButtonFileUpTheme = 2132017445;

    public static final int CustomAppTheme_textInputLayout = 2132017450;

    public static final int CustomTabLayout = 2132017451;

    public static final int LocationSwitchTheme = 2132017454;

    public static final int MainRadioButtonTheme = 2132017455;

    public static final int NewAppTheme = 2132017476;

    public static final int NormalTheme = 2132017477;

    public static final int NormalTheme_NoTitle_FullScreen = 2132017478;

    public static final int SplashTheme = 2132017586;

    public static final int ThemeOverlay_Forestappandroid_FullscreenContainer = 2132017835;

    public static final int Theme_Forestandroid = 2132017741;

    public static final int Theme_Forestandroid_AppBarOverlay = 2132017742;

    public static final int Theme_Forestandroid_NoActionBar = 2132017743;

    public static final int Theme_Forestandroid_NoActionBar_AppBarOverlay = 2132017744;

    public static final int Theme_Forestandroid_NoActionBar_Fullscreen = 2132017745;

    public static final int Theme_Forestandroid_NoActionBar_NoActionBar = 2132017746;

    public static final int Theme_Forestandroid_NoActionBar_NoTitle_FullScreen = 2132017747;

    public static final int Theme_Forestandroid_NoActionBar_PopupOverlay = 2132017748;

    public static final int Theme_Forestandroid_NoActionBar_RightSlideDialogStyle = 2132017749;

    public static final int Theme_Forestandroid_PopupOverlay = 2132017750;

    public static final int Widget_Forestappandroid_AppWidget_Container = 2132018023;

    public static final int Widget_Forestappandroid_AppWidget_InnerView = 2132018024;

    public static final int Widget_MyApp_Slider = 2132018312;

    public static final int Widget_MyApp_Tooltip = 2132018313;

    public static final int Widget_Theme_Forestandroid_NoActionBar_ActionBar_Fullscreen = 2132018315;

    public static final int Widget_Theme_Forestandroid_NoActionBar_ButtonBar_Fullscreen = 2132018316;

    public static final int mAlertDialog = 2132018320;

    private style() {}
  }

  public static final class styleable {
    public static final int AppWidgetAttrs_appWidgetInnerRadius = 0;

    public static final int AppWidgetAttrs_appWidgetPadding = 1;

    public static final int AppWidgetAttrs_appWidgetRadius = 2;

    public static final int[] AppWidgetAttrs = new int[] {
        2130968639, 2130968640, 2130968641
    };

    public static final int FullscreenAttrs_fullscreenBackgroundColor = 0;

    public static final int FullscreenAttrs_fullscreenTextColor = 1;

    public static final int[] FullscreenAttrs = new int[] {
        2130969142, 2130969143
    };

    public static final int MatrixImageView_fcFrameColor = 0;

    public static final int MatrixImageView_fcLineWidth = 1;

    public static final int MatrixImageView_fcRotateDotRadius = 2;

    public static final int MatrixImageView_fcScaleDotRadius = 3;

    public static final int[] MatrixImageView = new int[] {
        2130969085, 2130969086, 2130969087, 2130969088
    };

    private styleable() {}
  }

  public static final class xml {
    public static final int backup_rules = 2132148225;

    public static final int data_extraction_rules = 2132148226;

    public static final int file_paths = 2132148228;

    public static final int network_config = 2132148229;

    private xml() {}
  }
}
