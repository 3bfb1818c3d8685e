package com.callevik.shared;

public final class R {

  private R() {}

  public static final class anim {

    public static final int grow_in = 2130772005;

    public static final int nothing = 2130772026;

    public static final int shrink_out = 2130772055;

    public static final int slide_in_right = 2130772058;

    public static final int slide_out_right = 2130772061;

    private anim() {}
  }

  public static final class attr {

    public static final int actionBarSize = 2130968582;

    public static final int colorControlNormal = 2130968879;

    private attr() {}
  }

  public static final class bool {

    public static final int config_enable_appcenter = 2131034116;

    public static final int night_mode = 2131034133;

    private bool() {}
  }

  public static final class color {

    public static final int primary_brand = 2131100589;

    public static final int state_layout_circle_icon = 2131100637;

    public static final int success = 2131100640;

    public static final int ui_700 = 2131100663;

    public static final int ui_blue = 2131100666;

    public static final int ui_purple = 2131100684;

    private color() {}
  }

  public static final class dimen {

    public static final int loading_circle_size = 2131165477;

    public static final int toolbar_left_inset = 2131166195;

    private dimen() {}
  }

  public static final class drawable {

    public static final int communication_mail = 2131230954;

    public static final int cowboy_hole_man = 2131230955;

    public static final int ic_arrow_chevron_left_large = 2131231115;

    public static final int ic_cross_48dp = 2131231328;

    public static final int ic_event_ticket = 2131231354;

    public static final int ic_mail_chunky_48dp = 2131231581;

    public static final int ic_menu_chunky_24dp = 2131231612;

    public static final int ic_toggle_visibility_off = 2131231885;

    public static final int ic_toggle_visibility_on = 2131231886;

    private drawable() {}
  }

  public static final class id {

    public static final int acceptButton = 2131361810;

    public static final int accept_button = 2131361811;

    public static final int analytics_viewer_list = 2131361889;

    public static final int bottom_spacer = 2131361934;

    public static final int button_continue = 2131361949;

    public static final int button_continue_with_email = 2131361950;

    public static final int button_continue_without_password = 2131361951;

    public static final int button_send_magic_link = 2131361955;

    public static final int button_set_password = 2131361956;

    public static final int buttons_container = 2131361958;

    public static final int cancel = 2131361966;

    public static final int cancel_button = 2131361968;

    public static final int change_email = 2131361981;

    public static final int checkbox = 2131361982;

    public static final int chevron = 2131361985;

    public static final int close_image = 2131361994;

    public static final int content = 2131362132;

    public static final int custom_circular_view = 2131362154;

    public static final int custom_dialog_button_wrapper = 2131362155;

    public static final int edit_text = 2131362211;

    public static final int email = 2131362215;

    public static final int facebook_login = 2131362299;

    public static final int facebook_login_group = 2131362300;

    public static final int google_login = 2131362335;

    public static final int header = 2131362348;

    public static final int header_compose = 2131362349;

    public static final int image = 2131362385;

    public static final int imageView = 2131362387;

    public static final int image_view = 2131362389;

    public static final int image_wrapper = 2131362390;

    public static final int input_layout = 2131362398;

    public static final int magic_click_label = 2131362441;

    public static final int main_content_view = 2131362442;

    public static final int menu_item_reset = 2131362477;

    public static final int menu_item_share = 2131362482;

    public static final int message = 2131362483;

    public static final int negative = 2131362553;

    public static final int open_email_button = 2131362586;

    public static final int passwordless_button = 2131362621;

    public static final int passwordless_message = 2131362622;

    public static final int positive = 2131362642;

    public static final int rate_limit_description = 2131362659;

    public static final int rate_limit_email = 2131362660;

    public static final int recyclerview = 2131362671;

    public static final int resend_email_verification = 2131362674;

    public static final int scroll_view = 2131362714;

    public static final int search_button = 2131362718;

    public static final int search_close_btn = 2131362719;

    public static final int search_view = 2131362725;

    public static final int social_email_already_exists = 2131362762;

    public static final int spinner = 2131362773;

    public static final int state_layout = 2131362788;

    public static final int subtitle = 2131362802;

    public static final int terms_of_service = 2131362824;

    public static final int text1 = 2131362828;

    public static final int text2 = 2131362829;

    public static final int textview_login_email_and_password = 2131362847;

    public static final int tickets_message_wrapper = 2131362856;

    public static final int title = 2131362858;

    public static final int toolbar = 2131362862;

    public static final int user_empty_image = 2131362892;

    public static final int user_image = 2131362894;

    public static final int user_wrapper = 2131362899;

    public static final int view_pager = 2131362904;

    public static final int viewer_listener = 2131362912;

    public static final int visor_ga_action = 2131362915;

    public static final int visor_ga_label = 2131362916;

    public static final int visor_ga_title = 2131362917;

    public static final int webview = 2131362919;

    private id() {}
  }

  public static final class integer {

    public static final int login_password_min_length_requirement = 2131427348;

    public static final int okhttp_cache_size = 2131427410;

    public static final int okhttp_timeout_seconds = 2131427411;

    public static final int screen_transition_duration = 2131427413;

    private integer() {}
  }

  public static final class layout {

    public static final int analytics_viewer = 2131558433;

    public static final int analytics_viewer_row = 2131558434;

    public static final int common_rate_limit_fragment = 2131558492;

    public static final int common_stateful_recyclerview_fragment = 2131558500;

    public static final int common_tos_dialog_fragment_rebrand = 2131558501;

    public static final int common_user_image = 2131558502;

    public static final int common_welcome_back_drawer_rebrand = 2131558504;

    public static final int component_test_fragment = 2131558510;

    public static final int custom_dialog = 2131558514;

    public static final int custom_edit_text_dialog = 2131558515;

    public static final int custom_spinner_dialog = 2131558517;

    public static final int details_section_header = 2131558534;

    public static final int email_sent_confirmation_fragment_rebrand = 2131558536;

    public static final int empty_fragment = 2131558540;

    public static final int generic_picker_overlay_row = 2131558570;

    public static final int image_upload_gallery_item = 2131558571;

    public static final int login_email_verification_fragment_rebrand = 2131558583;

    public static final int login_magic_link_fragment = 2131558584;

    public static final int login_onboarding_fragment_rebrand = 2131558585;

    public static final int login_password_fragment_rebrand = 2131558586;

    public static final int login_passwordless_fragment_rebrand = 2131558587;

    public static final int login_reset_password_rebrand = 2131558588;

    public static final int login_sign_up_fragment_rebrand = 2131558589;

    public static final int login_split_fragment = 2131558590;

    public static final int passwordless_set_password_rebrand = 2131558676;

    public static final int settings_fragment = 2131558690;

    public static final int simple_spinner = 2131558704;

    public static final int simple_spinner_chevron_card = 2131558705;

    public static final int simple_text_with_checkbox_holder = 2131558706;

    public static final int state_layout = 2131558709;

    public static final int webview_fragment = 2131558724;

    private layout() {}
  }

  public static final class menu {

    public static final int cancel_menu_chunky = 2131689472;

    public static final int debug_fragment = 2131689479;

    public static final int share = 2131689483;

    private menu() {}
  }

  public static final class string {

    public static final int account_linked_successfully = 2132017181;

    public static final int action_bar_up_description = 2132017182;

    public static final int app_label = 2132017238;

    public static final int appcenter_secret = 2132017262;

    public static final int cancel = 2132017308;

    public static final int change = 2132017357;

    public static final int change_password_button = 2132017358;

    public static final int click_here_account_message_rebranded = 2132017366;

    public static final int confirm_email_entry_field_invalid_error = 2132017434;

    public static final int create_account_title = 2132017467;

    public static final int deep_link_scheme = 2132017507;

    public static final int drawer_open_description = 2132017543;

    public static final int email = 2132017555;

    public static final int email_address = 2132017556;

    public static final int email_address_invalid = 2132017557;

    public static final int email_already_taken = 2132017558;

    public static final int email_entry_field_invalid_error = 2132017559;

    public static final int email_sent_confirmation_add_password = 2132017561;

    public static final int email_sent_confirmation_finish_account = 2132017562;

    public static final int email_sent_confirmation_login_link_passwordless_rebrand = 2132017563;

    public static final int email_sent_confirmation_login_link_rebrand = 2132017564;

    public static final int email_sent_confirmation_never_lose_tickets = 2132017565;

    public static final int email_sent_confirmation_reset_password_subtitle_rebrand = 2132017567;

    public static final int email_sent_confirmation_reset_password_title = 2132017568;

    public static final int email_sent_resend_link = 2132017570;

    public static final int email_sent_resend_verification_email = 2132017572;

    public static final int enter_confirm_email_edit_text_hint = 2132017576;

    public static final int enter_email_address_attendee_rebrand = 2132017577;

    public static final int enter_password_forgot_password_rebrand = 2132017578;

    public static final int enter_password_login_button_text = 2132017579;

    public static final int enter_password_password_login_hint_rebrand = 2132017580;

    public static final int enter_password_wrong_email_address = 2132017581;

    public static final int error_facebook_error_email_permission_denied = 2132017594;

    public static final int error_facebook_external_user_withouth_email = 2132017595;

    public static final int error_facebook_token_not_authorized = 2132017596;

    public static final int event_detail_sharing_body = 2132017628;

    public static final int event_detail_sharing_date = 2132017629;

    public static final int event_detail_sharing_location = 2132017630;

    public static final int event_detail_sharing_subject_line = 2132017631;

    public static final int facebook_app_client_token_prod = 2132017719;

    public static final int facebook_app_id_dev = 2132017720;

    public static final int facebook_app_id_prod = 2132017721;

    public static final int facebook_app_id_qa = 2132017722;

    public static final int facebook_client_token_dev = 2132017723;

    public static final int facebook_client_token_qa = 2132017724;

    public static final int facebook_user_error_text = 2132017726;

    public static final int field_required = 2132017745;

    public static final int first_name_entry_field_is_required = 2132017750;

    public static final int first_name_entry_field_label = 2132017751;

    public static final int google_error_email_not_shared = 2132017797;

    public static final int google_error_user_no_email = 2132017798;

    public static final int google_oauth_client_id = 2132017800;

    public static final int google_user_error_text = 2132017801;

    public static final int invalid_page = 2132017824;

    public static final int killswitch_ignore = 2132017837;

    public static final int killswitch_requested = 2132017838;

    public static final int killswitch_requested_title = 2132017839;

    public static final int killswitch_requested_update = 2132017840;

    public static final int killswitch_required = 2132017841;

    public static final int killswitch_required_title = 2132017842;

    public static final int killswitch_required_update = 2132017843;

    public static final int label_magic_link = 2132017845;

    public static final int last_name_entry_field_label = 2132017856;

    public static final int loading = 2132017865;

    public static final int loading_please_wait = 2132017866;

    public static final int login_login_title = 2132017875;

    public static final int login_title = 2132017876;

    public static final int magic_link_and_login_failure = 2132017952;

    public static final int magic_link_and_login_success_facebook = 2132017953;

    public static final int magic_link_and_login_success_google = 2132017954;

    public static final int minimum_password_lenght_helper = 2132017993;

    public static final int networking_issue_dialog_text = 2132018069;

    public static final int networking_issue_not_authorised = 2132018070;

    public static final int next = 2132018072;

    public static final int one_tap_login_error_for_soft_accounts = 2132018084;

    public static final int organizer_app_email_sent_activate_account_title = 2132018114;

    public static final int organizer_app_email_sent_passwordless_soft_account_title = 2132018115;

    public static final int organizer_app_email_sent_verification_account_description = 2132018116;

    public static final int password_already_used = 2132018136;

    public static final int password_length_requirement_8 = 2132018137;

    public static final int password_reset = 2132018138;

    public static final int password_reset_rebrand = 2132018139;

    public static final int password_update_required = 2132018141;

    public static final int passwordless_create_account_message_rebranded = 2132018143;

    public static final int passwordless_email_link_cta_rebrand = 2132018144;

    public static final int passwordless_email_sent_hard_account_message = 2132018145;

    public static final int passwordless_email_sent_message = 2132018146;

    public static final int passwordless_screen_label = 2132018147;

    public static final int passwordless_screen_title = 2132018148;

    public static final int passwordless_user_alredy_logged_in_error = 2132018151;

    public static final int passworldess_find_tickets = 2132018153;

    public static final int reset_password = 2132018239;

    public static final int reset_password_button_rebrand = 2132018240;

    public static final int reset_password_invalid_link = 2132018241;

    public static final int reset_password_snackbar_email_sent = 2132018242;

    public static final int reset_password_success = 2132018243;

    public static final int retry = 2132018244;

    public static final int settings_debug_analytics_viewer_description = 2132018274;

    public static final int settings_debug_analytics_viewer_title = 2132018275;

    public static final int sign_in = 2132018285;

    public static final int sign_in_or_up = 2132018287;

    public static final int signup_title = 2132018288;

    public static final int skip = 2132018290;

    public static final int spark_something_new = 2132018301;

    public static final int sparkpost_gateway_error = 2132018302;

    public static final int sparkpost_no_internet_error = 2132018303;

    public static final int sparkpost_not_found_error = 2132018304;

    public static final int surname_entry_field_is_required = 2132018331;

    public static final int there_was_a_problem_signing_up = 2132018343;

    public static final int ticket = 2132018346;

    public static final int tos_signup_rebrand = 2132018360;

    public static final int user_account_locked_error = 2132018380;

    public static final int user_account_suspended_error = 2132018381;

    public static final int wrong_email_doesnt_exist = 2132018390;

    public static final int wrong_password = 2132018391;

    public static final int your_password_update_required_msg = 2132018393;

    private string() {}
  }

  public static final class style {

    public static final int body_small = 2132084177;

    public static final int heading_small = 2132084212;

    private style() {}
  }

  public static final class styleable {

    public static final int StateLayout_bottomSpacerWeight = 0;

    public static final int StateLayout_emptyIconColor = 1;

    public static final int[] ActionBar = {
      2130968667,
      2130968675,
      2130968676,
      2130968959,
      2130968960,
      2130968961,
      2130968962,
      2130968963,
      2130968964,
      2130969047,
      2130969074,
      2130969075,
      2130969111,
      2130969249,
      2130969257,
      2130969265,
      2130969266,
      2130969270,
      2130969298,
      2130969325,
      2130969475,
      2130969642,
      2130969713,
      2130969726,
      2130969727,
      2130969903,
      2130969910,
      2130970055,
      2130970073
    };

    public static final int[] ActionBarLayout = {16842931};

    public static final int[] ActionMenuItemView = {16843071};

    public static final int[] ActionMenuView = {};

    public static final int[] ActionMode = {
      2130968667,
      2130968675,
      2130968858,
      2130969249,
      2130969910,
      2130970073
    };

    public static final int[] ActivityChooserView = {2130969145, 2130969306};

    public static final int[] ActivityNavigator = {
      16842755, 2130968578, 2130969053, 2130969054, 2130969954
    };

    public static final int[] AlertDialog = {
      16842994,
      2130968753,
      2130968756,
      2130969463,
      2130969464,
      2130969636,
      2130969828,
      2130969848
    };

    public static final int[] AnimatedStateListDrawableCompat = {
      16843036, 16843156, 16843157, 16843158, 16843532, 16843533
    };

    public static final int[] AnimatedStateListDrawableItem = {16842960, 16843161};

    public static final int[] AnimatedStateListDrawableTransition = {
      16843161, 16843849, 16843850, 16843851
    };

    public static final int[] AppBarLayout = {
      16842964,
      16843919,
      16844096,
      2130969111,
      2130969146,
      2130969450,
      2130969451,
      2130969452,
      2130969893
    };

    public static final int[] AppBarLayoutStates = {2130969884, 2130969885, 2130969889, 2130969890};

    public static final int[] AppBarLayout_Layout = {2130969444, 2130969445, 2130969446};

    public static final int[] AppCompatEmojiHelper = {};

    public static final int[] AppCompatImageView = {
      16843033, 2130969870, 2130970052, 2130970053
    };

    public static final int[] AppCompatSeekBar = {16843074, 2130970044, 2130970045, 2130970046};

    public static final int[] AppCompatTextHelper = {
      16842804,
      16843117,
      16843118,
      16843119,
      16843120,
      16843666,
      16843667
    };

    public static final int[] AppCompatTextView = {
      16842804,
      2130968654,
      2130968655,
      2130968656,
      2130968657,
      2130968658,
      2130969090,
      2130969091,
      2130969092,
      2130969093,
      2130969095,
      2130969096,
      2130969098,
      2130969099,
      2130969116,
      2130969185,
      2130969221,
      2130969230,
      2130969357,
      2130969454,
      2130969958,
      2130970014
    };

    public static final int[] AppCompatTheme = {
      16842839,
      16842926,
      2130968579,
      2130968580,
      2130968581,
      2130968582,
      2130968583,
      2130968584,
      2130968585,
      2130968586,
      2130968587,
      2130968588,
      2130968589,
      2130968590,
      2130968591,
      2130968593,
      2130968594,
      2130968595,
      2130968596,
      2130968597,
      2130968598,
      2130968599,
      2130968600,
      2130968601,
      2130968602,
      2130968603,
      2130968604,
      2130968605,
      2130968606,
      2130968607,
      2130968608,
      2130968609,
      2130968610,
      2130968611,
      2130968617,
      2130968625,
      2130968626,
      2130968627,
      2130968628,
      2130968652,
      2130968721,
      2130968745,
      2130968746,
      2130968747,
      2130968748,
      2130968749,
      2130968758,
      2130968759,
      2130968800,
      2130968811,
      2130968873,
      2130968874,
      2130968875,
      2130968877,
      2130968878,
      2130968879,
      2130968880,
      2130968905,
      2130968907,
      2130968929,
      2130968974,
      2130969071,
      2130969072,
      2130969073,
      2130969077,
      2130969082,
      2130969104,
      2130969105,
      2130969108,
      2130969109,
      2130969110,
      2130969265,
      2130969285,
      2130969459,
      2130969460,
      2130969461,
      2130969462,
      2130969465,
      2130969466,
      2130969467,
      2130969468,
      2130969469,
      2130969470,
      2130969471,
      2130969472,
      2130969473,
      2130969673,
      2130969674,
      2130969675,
      2130969712,
      2130969714,
      2130969734,
      2130969737,
      2130969738,
      2130969739,
      2130969797,
      2130969800,
      2130969801,
      2130969802,
      2130969858,
      2130969859,
      2130969922,
      2130969981,
      2130969983,
      2130969984,
      2130969985,
      2130969987,
      2130969988,
      2130969989,
      2130969990,
      2130970002,
      2130970003,
      2130970076,
      2130970077,
      2130970080,
      2130970081,
      2130970134,
      2130970151,
      2130970152,
      2130970153,
      2130970154,
      2130970155,
      2130970156,
      2130970157,
      2130970158,
      2130970159,
      2130970160
    };

    public static final int[] AspectRatioFrameLayout = {2130969754};

    public static final int[] Badge = {
      2130968650,
      2130968668,
      2130968679,
      2130968680,
      2130968681,
      2130968682,
      2130968683,
      2130968685,
      2130968686,
      2130968687,
      2130968688,
      2130968689,
      2130968690,
      2130968691,
      2130968692,
      2130968693,
      2130968694,
      2130968695,
      2130969267,
      2130969268,
      2130969356,
      2130969565,
      2130969570,
      2130969650,
      2130969652,
      2130970131,
      2130970132
    };

    public static final int[] BaseProgressIndicator = {
      16843065,
      2130969254,
      2130969299,
      2130969304,
      2130969580,
      2130969819,
      2130969822,
      2130970090,
      2130970093,
      2130970100
    };

    public static final int[] BottomAppBar = {
      2130968624,
      2130968677,
      2130969111,
      2130969164,
      2130969165,
      2130969166,
      2130969167,
      2130969168,
      2130969169,
      2130969170,
      2130969258,
      2130969575,
      2130969641,
      2130969665,
      2130969667,
      2130969668,
      2130969749
    };

    public static final int[] BottomNavigationView = {
      16843072, 2130968949, 2130969319, 2130969806, 2130969814
    };

    public static final int[] BottomSheetBehavior_Layout = {
      16843039,
      16843040,
      16843840,
      2130968677,
      2130968704,
      2130968705,
      2130968706,
      2130968707,
      2130968708,
      2130968710,
      2130968711,
      2130968712,
      2130968713,
      2130969242,
      2130969504,
      2130969505,
      2130969507,
      2130969665,
      2130969667,
      2130969668,
      2130969672,
      2130969806,
      2130969814,
      2130969818
    };

    public static final int[] ButtonBarLayout = {2130968629};

    public static final int[] Capability = {2130969733, 2130969817};

    public static final int[] CardView = {
      16843071,
      16843072,
      2130968775,
      2130968776,
      2130968777,
      2130968779,
      2130968780,
      2130968781,
      2130968965,
      2130968966,
      2130968968,
      2130968969,
      2130968971
    };

    public static final int[] Carousel = {
      2130968783,
      2130968784,
      2130968785,
      2130968786,
      2130968787,
      2130968788,
      2130968789,
      2130968790,
      2130968791,
      2130968792,
      2130968793
    };

    public static final int[] CheckedTextView = {16843016, 2130968797, 2130968798, 2130968799};

    public static final int[] Chip = {
      16842804,
      16842901,
      16842904,
      16842923,
      16843039,
      16843087,
      16843237,
      2130968803,
      2130968804,
      2130968808,
      2130968809,
      2130968812,
      2130968813,
      2130968814,
      2130968816,
      2130968817,
      2130968818,
      2130968819,
      2130968820,
      2130968821,
      2130968822,
      2130968827,
      2130968828,
      2130968829,
      2130968831,
      2130968851,
      2130968852,
      2130968853,
      2130968854,
      2130968855,
      2130968856,
      2130968857,
      2130969130,
      2130969255,
      2130969272,
      2130969276,
      2130969761,
      2130969806,
      2130969814,
      2130969825,
      2130970004,
      2130970019
    };

    public static final int[] ChipGroup = {
      2130968802,
      2130968823,
      2130968824,
      2130968825,
      2130969803,
      2130969849,
      2130969850
    };

    public static final int[] CircularProgressIndicator = {2130969300, 2130969302, 2130969303};

    public static final int[] ClockFaceView = {2130968847, 2130968850};

    public static final int[] ClockHandView = {2130968848, 2130969543, 2130969804};

    public static final int[] CollapsingToolbarLayout = {
      2130968863,
      2130968864,
      2130968865,
      2130968972,
      2130969148,
      2130969149,
      2130969150,
      2130969151,
      2130969152,
      2130969153,
      2130969154,
      2130969155,
      2130969163,
      2130969233,
      2130969569,
      2130969785,
      2130969787,
      2130969894,
      2130970055,
      2130970057,
      2130970059,
      2130970067,
      2130970071,
      2130970075
    };

    public static final int[] CollapsingToolbarLayout_Layout = {2130969373, 2130969374};

    public static final int[] ColorStateListItem = {
      16843173, 16843551, 16844359, 2130968630, 2130969349
    };

    public static final int[] CompoundButton = {16843015, 2130968750, 2130968761, 2130968762};

    public static final int[] Constraint = {
      16842948,
      16842960,
      16842972,
      16842996,
      16842997,
      16842999,
      16843000,
      16843001,
      16843002,
      16843039,
      16843040,
      16843071,
      16843072,
      16843551,
      16843552,
      16843553,
      16843554,
      16843555,
      16843556,
      16843557,
      16843558,
      16843559,
      16843560,
      16843701,
      16843702,
      16843770,
      16843840,
      2130968635,
      2130968638,
      2130968699,
      2130968700,
      2130968701,
      2130968796,
      2130968954,
      2130968955,
      2130969088,
      2130969201,
      2130969202,
      2130969203,
      2130969204,
      2130969205,
      2130969206,
      2130969207,
      2130969208,
      2130969209,
      2130969210,
      2130969211,
      2130969212,
      2130969213,
      2130969215,
      2130969216,
      2130969217,
      2130969218,
      2130969219,
      2130969245,
      2130969375,
      2130969376,
      2130969377,
      2130969378,
      2130969379,
      2130969380,
      2130969381,
      2130969382,
      2130969383,
      2130969384,
      2130969385,
      2130969386,
      2130969387,
      2130969388,
      2130969389,
      2130969390,
      2130969391,
      2130969392,
      2130969393,
      2130969394,
      2130969395,
      2130969396,
      2130969397,
      2130969398,
      2130969399,
      2130969400,
      2130969401,
      2130969402,
      2130969403,
      2130969404,
      2130969405,
      2130969406,
      2130969407,
      2130969408,
      2130969409,
      2130969410,
      2130969411,
      2130969412,
      2130969413,
      2130969414,
      2130969415,
      2130969416,
      2130969417,
      2130969418,
      2130969419,
      2130969420,
      2130969422,
      2130969423,
      2130969424,
      2130969425,
      2130969426,
      2130969427,
      2130969428,
      2130969429,
      2130969430,
      2130969434,
      2130969449,
      2130969630,
      2130969631,
      2130969681,
      2130969693,
      2130969705,
      2130969728,
      2130969729,
      2130969730,
      2130970103,
      2130970105,
      2130970107,
      2130970139
    };

    public static final int[] ConstraintLayout_Layout = {
      16842948,
      16842965,
      16842966,
      16842967,
      16842968,
      16842969,
      16842972,
      16842996,
      16842997,
      16842998,
      16842999,
      16843000,
      16843001,
      16843002,
      16843039,
      16843040,
      16843071,
      16843072,
      16843699,
      16843700,
      16843701,
      16843702,
      16843840,
      16844091,
      16844092,
      2130968699,
      2130968700,
      2130968701,
      2130968796,
      2130968839,
      2130968840,
      2130968841,
      2130968842,
      2130968843,
      2130968951,
      2130968954,
      2130968955,
      2130969201,
      2130969202,
      2130969203,
      2130969204,
      2130969205,
      2130969206,
      2130969207,
      2130969208,
      2130969209,
      2130969210,
      2130969211,
      2130969212,
      2130969213,
      2130969215,
      2130969216,
      2130969217,
      2130969218,
      2130969219,
      2130969245,
      2130969365,
      2130969375,
      2130969376,
      2130969377,
      2130969378,
      2130969379,
      2130969380,
      2130969381,
      2130969382,
      2130969383,
      2130969384,
      2130969385,
      2130969386,
      2130969387,
      2130969388,
      2130969389,
      2130969390,
      2130969391,
      2130969392,
      2130969393,
      2130969394,
      2130969395,
      2130969396,
      2130969397,
      2130969398,
      2130969399,
      2130969400,
      2130969401,
      2130969402,
      2130969403,
      2130969404,
      2130969405,
      2130969406,
      2130969407,
      2130969408,
      2130969409,
      2130969410,
      2130969411,
      2130969412,
      2130969413,
      2130969414,
      2130969415,
      2130969416,
      2130969417,
      2130969418,
      2130969419,
      2130969420,
      2130969422,
      2130969423,
      2130969424,
      2130969425,
      2130969426,
      2130969427,
      2130969428,
      2130969429,
      2130969430,
      2130969434,
      2130969443,
      2130969449
    };

    public static final int[] ConstraintLayout_ReactiveGuide = {
      2130969740, 2130969741, 2130969742, 2130969743
    };

    public static final int[] ConstraintLayout_placeholder = {2130968957, 2130969700};

    public static final int[] ConstraintOverride = {
      16842948,
      16842960,
      16842972,
      16842996,
      16842997,
      16842999,
      16843000,
      16843001,
      16843002,
      16843039,
      16843040,
      16843071,
      16843072,
      16843551,
      16843552,
      16843553,
      16843554,
      16843555,
      16843556,
      16843557,
      16843558,
      16843559,
      16843560,
      16843701,
      16843702,
      16843770,
      16843840,
      2130968635,
      2130968638,
      2130968699,
      2130968700,
      2130968701,
      2130968796,
      2130968954,
      2130969088,
      2130969201,
      2130969202,
      2130969203,
      2130969204,
      2130969205,
      2130969206,
      2130969207,
      2130969208,
      2130969209,
      2130969210,
      2130969211,
      2130969212,
      2130969213,
      2130969215,
      2130969216,
      2130969217,
      2130969218,
      2130969219,
      2130969245,
      2130969375,
      2130969376,
      2130969377,
      2130969381,
      2130969385,
      2130969386,
      2130969387,
      2130969390,
      2130969391,
      2130969392,
      2130969393,
      2130969394,
      2130969395,
      2130969396,
      2130969397,
      2130969398,
      2130969399,
      2130969400,
      2130969401,
      2130969404,
      2130969409,
      2130969410,
      2130969413,
      2130969414,
      2130969415,
      2130969416,
      2130969417,
      2130969418,
      2130969419,
      2130969420,
      2130969422,
      2130969423,
      2130969424,
      2130969425,
      2130969426,
      2130969427,
      2130969428,
      2130969429,
      2130969430,
      2130969434,
      2130969449,
      2130969630,
      2130969631,
      2130969632,
      2130969681,
      2130969693,
      2130969705,
      2130969728,
      2130969729,
      2130969730,
      2130970103,
      2130970105,
      2130970107,
      2130970139
    };

    public static final int[] ConstraintSet = {
      16842948,
      16842960,
      16842972,
      16842996,
      16842997,
      16842999,
      16843000,
      16843001,
      16843002,
      16843039,
      16843040,
      16843071,
      16843072,
      16843189,
      16843190,
      16843551,
      16843552,
      16843553,
      16843554,
      16843555,
      16843556,
      16843557,
      16843558,
      16843559,
      16843560,
      16843701,
      16843702,
      16843770,
      16843840,
      2130968635,
      2130968638,
      2130968699,
      2130968700,
      2130968701,
      2130968796,
      2130968950,
      2130968954,
      2130968955,
      2130969069,
      2130969088,
      2130969201,
      2130969202,
      2130969203,
      2130969204,
      2130969205,
      2130969206,
      2130969207,
      2130969208,
      2130969209,
      2130969210,
      2130969211,
      2130969212,
      2130969213,
      2130969215,
      2130969216,
      2130969217,
      2130969218,
      2130969219,
      2130969245,
      2130969375,
      2130969376,
      2130969377,
      2130969378,
      2130969379,
      2130969380,
      2130969381,
      2130969382,
      2130969383,
      2130969384,
      2130969385,
      2130969386,
      2130969387,
      2130969388,
      2130969389,
      2130969390,
      2130969391,
      2130969392,
      2130969394,
      2130969395,
      2130969396,
      2130969397,
      2130969398,
      2130969399,
      2130969400,
      2130969401,
      2130969402,
      2130969403,
      2130969404,
      2130969405,
      2130969406,
      2130969407,
      2130969408,
      2130969409,
      2130969410,
      2130969411,
      2130969412,
      2130969413,
      2130969414,
      2130969415,
      2130969417,
      2130969418,
      2130969419,
      2130969420,
      2130969422,
      2130969423,
      2130969424,
      2130969425,
      2130969426,
      2130969427,
      2130969428,
      2130969429,
      2130969430,
      2130969434,
      2130969449,
      2130969630,
      2130969631,
      2130969681,
      2130969693,
      2130969705,
      2130969730,
      2130970105,
      2130970107
    };

    public static final int[] CoordinatorLayout = {2130969348, 2130969892};

    public static final int[] CoordinatorLayout_Layout = {
      16842931, 2130969369, 2130969370, 2130969372, 2130969421, 2130969432, 2130969433
    };

    public static final int[] CropImageView = {
      2130968984,
      2130968996,
      2130968997,
      2130968998,
      2130968999,
      2130969000,
      2130969001,
      2130969002,
      2130969003,
      2130969004,
      2130969005,
      2130969006,
      2130969007,
      2130969008,
      2130969009,
      2130969010,
      2130969011,
      2130969012,
      2130969013,
      2130969014,
      2130969015,
      2130969016,
      2130969017,
      2130969018,
      2130969019,
      2130969020,
      2130969021,
      2130969022,
      2130969023,
      2130969024,
      2130969025,
      2130969026,
      2130969027,
      2130969028,
      2130969029,
      2130969030,
      2130969031,
      2130969032,
      2130969033,
      2130969034
    };

    public static final int[] CustomAttribute = {
      2130968649,
      2130969041,
      2130969042,
      2130969043,
      2130969044,
      2130969045,
      2130969046,
      2130969048,
      2130969049,
      2130969050,
      2130969577
    };

    public static final int[] CustomCircularView = {
      2130968725,
      2130968833,
      2130968834,
      2130968835,
      2130968836,
      2130968837,
      2130969292,
      2130969760
    };

    public static final int[] CustomLoadingButton = {16843087, 2130969052};

    public static final int[] CustomTypeFaceCheckBox = {
      16842753, 16842766, 16842804, 16842904, 16843014, 16843087, 2130969089, 2130969637
    };

    public static final int[] CustomTypeFaceEditText = {16842804, 2130969097, 2130969821};

    public static final int[] CustomTypeFaceTextView = {2130969097, 2130970150};

    public static final int[] CustomViewPager = {2130969788};

    public static final int[] DefaultTimeBar = {
      2130968622,
      2130968623,
      2130968697,
      2130968698,
      2130968744,
      2130969702,
      2130969703,
      2130969789,
      2130969790,
      2130969791,
      2130969792,
      2130969793,
      2130970088,
      2130970121
    };

    public static final int[] DrawerArrowToggle = {
      2130968646, 2130968647, 2130968696, 2130968872, 2130969094, 2130969241, 2130969857, 2130970025
    };

    public static final int[] DrawerLayout = {2130969111};

    public static final int[] EventSignal = {2130970055};

    public static final int[] ExtendedFloatingActionButton = {
      2130968861,
      2130969111,
      2130969156,
      2130969157,
      2130969255,
      2130969825,
      2130969838
    };

    public static final int[] ExtendedFloatingActionButton_Behavior_Layout = {
      2130968702, 2130968703
    };

    public static final int[] FloatingActionButton = {
      16842766,
      2130968677,
      2130968678,
      2130968720,
      2130969111,
      2130969130,
      2130969171,
      2130969172,
      2130969255,
      2130969269,
      2130969567,
      2130969720,
      2130969761,
      2130969806,
      2130969814,
      2130969825,
      2130970124
    };

    public static final int[] FloatingActionButton_Behavior_Layout = {2130968702};

    public static final int[] FlowLayout = {
      16842927, 16842948, 2130969059, 2130969336, 2130969366, 2130969455, 2130970149
    };

    public static final int[] FontFamily = {
      2130969222,
      2130969223,
      2130969224,
      2130969225,
      2130969226,
      2130969227,
      2130969228
    };

    public static final int[] FontFamilyFont = {
      16844082,
      16844083,
      16844095,
      16844143,
      16844144,
      2130969220,
      2130969229,
      2130969230,
      2130969231,
      2130970112
    };

    public static final int[] ForegroundLinearLayout = {16843017, 16843264, 2130969235};

    public static final int[] Fragment = {16842755, 16842960, 16842961};

    public static final int[] FragmentContainerView = {16842755, 16842961};

    public static final int[] GradientColor = {
      16843165,
      16843166,
      16843169,
      16843170,
      16843171,
      16843172,
      16843265,
      16843275,
      16844048,
      16844049,
      16844050,
      16844051
    };

    public static final int[] GradientColorItem = {16843173, 16844052};

    public static final int[] HidePasswordButton = {2130969182};

    public static final int[] ImageFilterView = {
      2130968632,
      2130968714,
      2130968743,
      2130968973,
      2130969035,
      2130969287,
      2130969288,
      2130969289,
      2130969290,
      2130969661,
      2130969763,
      2130969769,
      2130969780,
      2130970142
    };

    public static final int[] Insets = {
      2130969504, 2130969505, 2130969507, 2130969665, 2130969667, 2130969668, 2130969670, 2130969672
    };

    public static final int[] KeyAttribute = {
      16843551,
      16843552,
      16843553,
      16843554,
      16843555,
      16843556,
      16843557,
      16843558,
      16843559,
      16843560,
      16843770,
      16843840,
      2130969040,
      2130969238,
      2130969630,
      2130969632,
      2130970103,
      2130970105,
      2130970107
    };

    public static final int[] KeyCycle = {
      16843551,
      16843554,
      16843555,
      16843556,
      16843557,
      16843558,
      16843559,
      16843560,
      16843770,
      16843840,
      2130969040,
      2130969238,
      2130969630,
      2130969632,
      2130970105,
      2130970107,
      2130970144,
      2130970145,
      2130970146,
      2130970147,
      2130970148
    };

    public static final int[] KeyFrame = {};

    public static final int[] KeyFramesAcceleration = {};

    public static final int[] KeyFramesVelocity = {};

    public static final int[] KeyPosition = {
      2130969040,
      2130969088,
      2130969238,
      2130969346,
      2130969632,
      2130969681,
      2130969688,
      2130969689,
      2130969690,
      2130969691,
      2130969851,
      2130970105
    };

    public static final int[] KeyTimeCycle = {
      16843551,
      16843554,
      16843555,
      16843556,
      16843557,
      16843558,
      16843559,
      16843560,
      16843770,
      16843840,
      2130969040,
      2130969238,
      2130969630,
      2130969632,
      2130970105,
      2130970107,
      2130970143,
      2130970144,
      2130970145,
      2130970146,
      2130970147
    };

    public static final int[] KeyTrigger = {
      2130969238,
      2130969632,
      2130969633,
      2130969634,
      2130969653,
      2130969655,
      2130969656,
      2130970109,
      2130970110,
      2130970111,
      2130970136,
      2130970137,
      2130970138
    };

    public static final int[] LabeledEditText = {
      16842753, 16843104, 2130969115, 2130969133, 2130969137, 2130969305, 2130969568
    };

    public static final int[] LabeledSpinner = {2130969574};

    public static final int[] LabeledValue = {16842753, 16842804, 16842904, 16843087};

    public static final int[] Layout = {
      16842948,
      16842996,
      16842997,
      16842999,
      16843000,
      16843001,
      16843002,
      16843701,
      16843702,
      2130968699,
      2130968700,
      2130968701,
      2130968796,
      2130968954,
      2130968955,
      2130969245,
      2130969375,
      2130969376,
      2130969377,
      2130969378,
      2130969379,
      2130969380,
      2130969381,
      2130969382,
      2130969383,
      2130969384,
      2130969385,
      2130969386,
      2130969387,
      2130969388,
      2130969389,
      2130969390,
      2130969391,
      2130969392,
      2130969393,
      2130969394,
      2130969395,
      2130969396,
      2130969397,
      2130969398,
      2130969399,
      2130969400,
      2130969401,
      2130969402,
      2130969403,
      2130969404,
      2130969405,
      2130969406,
      2130969407,
      2130969408,
      2130969410,
      2130969411,
      2130969412,
      2130969413,
      2130969414,
      2130969415,
      2130969416,
      2130969417,
      2130969418,
      2130969419,
      2130969420,
      2130969422,
      2130969423,
      2130969424,
      2130969425,
      2130969426,
      2130969427,
      2130969428,
      2130969429,
      2130969430,
      2130969434,
      2130969449,
      2130969566,
      2130969572,
      2130969579,
      2130969583
    };

    public static final int[] LegacyPlayerControlView = {
      2130968622,
      2130968623,
      2130968697,
      2130968698,
      2130968744,
      2130968975,
      2130969702,
      2130969703,
      2130969753,
      2130969789,
      2130969790,
      2130969791,
      2130969792,
      2130969793,
      2130969830,
      2130969831,
      2130969832,
      2130969833,
      2130969834,
      2130969836,
      2130970050,
      2130970088,
      2130970121
    };

    public static final int[] LinearLayoutCompat = {
      16842927,
      16842948,
      16843046,
      16843047,
      16843048,
      2130969075,
      2130969080,
      2130969573,
      2130969823
    };

    public static final int[] LinearLayoutCompat_Layout = {
      16842931, 16842996, 16842997, 16843137
    };

    public static final int[] LinearProgressIndicator = {2130969297, 2130969301, 2130970099};

    public static final int[] ListPopupWindow = {16843436, 16843437};

    public static final int[] LoadingImageView = {2130968832, 2130969283, 2130969284};

    public static final int[] LoadingView = {2130969119, 2130969873, 2130970025};

    public static final int[] MapAttrs = {
      2130968634,
      2130968668,
      2130968768,
      2130968769,
      2130968770,
      2130968771,
      2130968772,
      2130968773,
      2130968774,
      2130969359,
      2130969360,
      2130969361,
      2130969362,
      2130969474,
      2130969501,
      2130969502,
      2130970113,
      2130970114,
      2130970115,
      2130970116,
      2130970117,
      2130970118,
      2130970119,
      2130970120,
      2130970127,
      2130970165
    };

    public static final int[] MaterialAlertDialog = {
      2130968670, 2130968671, 2130968672, 2130968673, 2130968677
    };

    public static final int[] MaterialAlertDialogTheme = {
      2130969515,
      2130969516,
      2130969517,
      2130969518,
      2130969519,
      2130969520
    };

    public static final int[] MaterialAutoCompleteTextView = {
      16843296, 16843916, 2130969103, 2130969844, 2130969845, 2130969846, 2130969847
    };

    public static final int[] MaterialButton = {
      16842964,
      16843191,
      16843192,
      16843193,
      16843194,
      16843237,
      2130968677,
      2130968678,
      2130968983,
      2130969111,
      2130969270,
      2130969273,
      2130969274,
      2130969275,
      2130969277,
      2130969278,
      2130969761,
      2130969806,
      2130969814,
      2130969895,
      2130969896,
      2130970074
    };

    public static final int[] MaterialButtonToggleGroup = {
      16842766, 2130968801, 2130969803, 2130969850
    };

    public static final int[] MaterialCalendar = {
      16843277,
      2130968677,
      2130969055,
      2130969056,
      2130969057,
      2130969058,
      2130969647,
      2130969736,
      2130970162,
      2130970163,
      2130970164
    };

    public static final int[] MaterialCalendarItem = {
      16843191,
      16843192,
      16843193,
      16843194,
      2130969317,
      2130969329,
      2130969330,
      2130969337,
      2130969338,
      2130969343
    };

    public static final int[] MaterialCardView = {
      16843237,
      2130968778,
      2130968803,
      2130968805,
      2130968806,
      2130968807,
      2130968808,
      2130969761,
      2130969806,
      2130969814,
      2130969886,
      2130969895,
      2130969896
    };

    public static final int[] MaterialCheckBox = {
      16843015,
      2130968750,
      2130968752,
      2130968754,
      2130968755,
      2130968761,
      2130968794,
      2130968810,
      2130969134,
      2130969141,
      2130970126
    };

    public static final int[] MaterialCheckBoxStates = {2130969887, 2130969888};

    public static final int[] MaterialDivider = {
      2130969076, 2130969078, 2130969079, 2130969081, 2130969358
    };

    public static final int[] MaterialRadioButton = {2130968761, 2130970126};

    public static final int[] MaterialShape = {2130969806, 2130969814};

    public static final int[] MaterialSwitch = {
      2130970029, 2130970030, 2130970031, 2130970032, 2130970094, 2130970095, 2130970096
    };

    public static final int[] MaterialTextAppearance = {16843958, 16844159, 2130969454};

    public static final int[] MaterialTextView = {16842804, 16844159, 2130969454};

    public static final int[] MaterialTimePicker = {2130968677, 2130968849, 2130969347};

    public static final int[] MaterialToolbar = {
      2130969476, 2130969478, 2130969641, 2130969904, 2130970056
    };

    public static final int[] MenuGroup = {
      16842766, 16842960, 16843156, 16843230, 16843231, 16843232
    };

    public static final int[] MenuItem = {
      16842754,
      16842766,
      16842960,
      16843014,
      16843156,
      16843230,
      16843231,
      16843233,
      16843234,
      16843235,
      16843236,
      16843237,
      16843375,
      2130968592,
      2130968612,
      2130968614,
      2130968631,
      2130968958,
      2130969277,
      2130969278,
      2130969651,
      2130969820,
      2130970083
    };

    public static final int[] MenuView = {
      16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969718, 2130969897
    };

    public static final int[] MockView = {
      2130969584, 2130969585, 2130969586, 2130969587, 2130969588, 2130969589
    };

    public static final int[] Motion = {
      2130968635,
      2130968638,
      2130969088,
      2130969629,
      2130969631,
      2130969681,
      2130969728,
      2130969729,
      2130969730,
      2130970105
    };

    public static final int[] MotionEffect = {
      2130969619,
      2130969620,
      2130969621,
      2130969622,
      2130969623,
      2130969624,
      2130969625,
      2130969626
    };

    public static final int[] MotionHelper = {2130969654, 2130969657};

    public static final int[] MotionLabel = {
      16842901,
      16842902,
      16842903,
      16842904,
      16842927,
      16843087,
      16843108,
      16843692,
      16844085,
      2130968718,
      2130968719,
      2130969781,
      2130969996,
      2130969997,
      2130969998,
      2130969999,
      2130970000,
      2130970015,
      2130970016,
      2130970017,
      2130970018,
      2130970020,
      2130970021,
      2130970022,
      2130970023
    };

    public static final int[] MotionLayout = {
      2130968643, 2130969037, 2130969365, 2130969590, 2130969630, 2130969826
    };

    public static final int[] MotionScene = {2130969060, 2130969367};

    public static final int[] MotionTelltales = {2130969955, 2130969956, 2130969957};

    public static final int[] NavAction = {
      16842960,
      2130969070,
      2130969131,
      2130969144,
      2130969363,
      2130969706,
      2130969707,
      2130969708,
      2130969709,
      2130969710,
      2130969755
    };

    public static final int[] NavArgument = {16842755, 16843245, 2130968645, 2130969649};

    public static final int[] NavDeepLink = {16844014, 2130968578, 2130969578, 2130970123};

    public static final int[] NavGraphNavigator = {2130969874};

    public static final int[] NavHost = {2130969638};

    public static final int[] NavInclude = {2130969244};

    public static final int[] NavigationBarActiveIndicator = {
      16843093, 16843097, 16843173, 2130969503, 2130969806
    };

    public static final int[] NavigationBarView = {
      2130968615,
      2130968677,
      2130969111,
      2130969315,
      2130969316,
      2130969321,
      2130969322,
      2130969326,
      2130969327,
      2130969328,
      2130969340,
      2130969341,
      2130969342,
      2130969343,
      2130969355,
      2130969574
    };

    public static final int[] NavigationRailView = {
      2130969248, 2130969324, 2130969576, 2130969665, 2130969670, 2130969672, 2130969806, 2130969814
    };

    public static final int[] NavigationView = {
      16842931,
      16842964,
      16842973,
      16843039,
      2130968723,
      2130969078,
      2130969079,
      2130969101,
      2130969111,
      2130969248,
      2130969316,
      2130969318,
      2130969320,
      2130969321,
      2130969322,
      2130969323,
      2130969328,
      2130969329,
      2130969330,
      2130969331,
      2130969332,
      2130969333,
      2130969334,
      2130969335,
      2130969339,
      2130969341,
      2130969343,
      2130969344,
      2130969574,
      2130969806,
      2130969814,
      2130969898,
      2130969899,
      2130969900,
      2130969901,
      2130970084
    };

    public static final int[] Navigator = {16842753, 16842960, 2130969779};

    public static final int[] OnClick = {2130968846, 2130969953};

    public static final int[] OnSwipe = {
      2130968651,
      2130969085,
      2130969086,
      2130969087,
      2130969453,
      2130969562,
      2130969571,
      2130969635,
      2130969645,
      2130969659,
      2130969762,
      2130969865,
      2130969866,
      2130969867,
      2130969868,
      2130969869,
      2130970085,
      2130970086,
      2130970087
    };

    public static final int[] PasswordField = {16842753};

    public static final int[] PercentLayout_Layout = {
      2130969371,
      2130969431,
      2130969435,
      2130969436,
      2130969437,
      2130969438,
      2130969439,
      2130969440,
      2130969441,
      2130969448
    };

    public static final int[] PlayerControlView = {
      2130968622,
      2130968623,
      2130968640,
      2130968697,
      2130968698,
      2130968744,
      2130968975,
      2130969181,
      2130969239,
      2130969240,
      2130969648,
      2130969683,
      2130969701,
      2130969702,
      2130969703,
      2130969721,
      2130969750,
      2130969751,
      2130969752,
      2130969753,
      2130969759,
      2130969789,
      2130969790,
      2130969791,
      2130969792,
      2130969793,
      2130969830,
      2130969831,
      2130969832,
      2130969833,
      2130969834,
      2130969835,
      2130969836,
      2130969837,
      2130969839,
      2130969840,
      2130969911,
      2130969912,
      2130970050,
      2130970051,
      2130970088,
      2130970121,
      2130970141
    };

    public static final int[] PlayerView = {
      2130968622,
      2130968623,
      2130968640,
      2130968648,
      2130968660,
      2130968697,
      2130968698,
      2130968744,
      2130968975,
      2130969066,
      2130969181,
      2130969239,
      2130969240,
      2130969259,
      2130969260,
      2130969291,
      2130969345,
      2130969648,
      2130969683,
      2130969701,
      2130969702,
      2130969703,
      2130969704,
      2130969721,
      2130969750,
      2130969751,
      2130969752,
      2130969753,
      2130969754,
      2130969759,
      2130969789,
      2130969790,
      2130969791,
      2130969792,
      2130969793,
      2130969829,
      2130969834,
      2130969835,
      2130969836,
      2130969837,
      2130969839,
      2130969840,
      2130969841,
      2130969911,
      2130969912,
      2130969917,
      2130970050,
      2130970051,
      2130970088,
      2130970121,
      2130970128,
      2130970129,
      2130970141
    };

    public static final int[] PopupWindow = {16843126, 16843465, 2130969660};

    public static final int[] PopupWindowBackgroundState = {2130969883};

    public static final int[] PropertySet =
        {16842972, 16843551, 2130969409, 2130969630, 2130970139};

    public static final int[] RadialViewGroup = {2130969543};

    public static final int[] RangeSlider = {2130969581, 2130970130};

    public static final int[] RecycleListView = {2130969664, 2130969671};

    public static final int[] RecyclerView = {
      16842948,
      16842987,
      16842993,
      2130969176,
      2130969177,
      2130969178,
      2130969179,
      2130969180,
      2130969368,
      2130969758,
      2130969856,
      2130969871
    };

    public static final int[] ScrimInsetsFrameLayout = {2130969308};

    public static final int[] ScrollingViewBehavior_Layout = {2130968709};

    public static final int[] SearchBar = {
      16842804,
      16843087,
      16843088,
      2130968677,
      2130969061,
      2130969064,
      2130969111,
      2130969234,
      2130969256,
      2130969641,
      2130969895,
      2130969896,
      2130970054
    };

    public static final int[] SearchView = {
      16842804,
      16842970,
      16843039,
      16843087,
      16843088,
      16843296,
      16843364,
      2130968636,
      2130968637,
      2130968653,
      2130968666,
      2130968677,
      2130968851,
      2130968948,
      2130969063,
      2130969243,
      2130969248,
      2130969256,
      2130969279,
      2130969364,
      2130969731,
      2130969732,
      2130969794,
      2130969795,
      2130969796,
      2130969902,
      2130969916,
      2130970125,
      2130970140
    };

    public static final int[] SeriesEventComponent = {2130969232, 2130970055};

    public static final int[] ShapeAppearance = {
      2130968978,
      2130968979,
      2130968980,
      2130968981,
      2130968982,
      2130968985,
      2130968986,
      2130968987,
      2130968988,
      2130968989
    };

    public static final int[] ShapeableImageView = {
      2130968965,
      2130968966,
      2130968967,
      2130968968,
      2130968969,
      2130968970,
      2130968971,
      2130969806,
      2130969814,
      2130969895,
      2130969896
    };

    public static final int[] SideSheetBehavior_Layout = {
      16843039,
      16843040,
      16843840,
      2130968677,
      2130968704,
      2130968977,
      2130969806,
      2130969814
    };

    public static final int[] SignInButton = {2130968757, 2130968913, 2130969784};

    public static final int[] Slider = {
      16842766,
      16842788,
      16843078,
      16843486,
      16843487,
      2130969246,
      2130969247,
      2130969350,
      2130969352,
      2130969582,
      2130970026,
      2130970027,
      2130970028,
      2130970033,
      2130970034,
      2130970035,
      2130970039,
      2130970040,
      2130970041,
      2130970042,
      2130970043,
      2130970047,
      2130970048,
      2130970049,
      2130970090,
      2130970091,
      2130970092,
      2130970097,
      2130970098,
      2130970099
    };

    public static final int[] Snackbar = {2130969853, 2130969854, 2130969855};

    public static final int[] SnackbarLayout = {
      16843039,
      2130968613,
      2130968639,
      2130968674,
      2130968677,
      2130968678,
      2130969111,
      2130969563,
      2130969806,
      2130969814
    };

    public static final int[] SocialLoginButton = {
      16842964, 16843033, 16843087, 2130968763
    };

    public static final int[] Spinner = {16842930, 16843126, 16843131, 16843362, 2130969713};

    public static final int[] State = {16842960, 2130968956};

    public static final int[] StateLayout = {2130968729, 2130969117};

    public static final int[] StateListDrawable = {
      16843036, 16843156, 16843157, 16843158, 16843532, 16843533
    };

    public static final int[] StateListDrawableItem = {16843161};

    public static final int[] StateSet = {2130969065};

    public static final int[] SwipeRefreshLayout = {2130969919};

    public static final int[] SwitchCompat = {
      16843044,
      16843045,
      16843074,
      2130969827,
      2130969864,
      2130969920,
      2130969921,
      2130969923,
      2130970036,
      2130970037,
      2130970038,
      2130970089,
      2130970101,
      2130970102
    };

    public static final int[] SwitchMaterial = {2130970126};

    public static final int[] TabItem = {16842754, 16842994, 16843087};

    public static final int[] TabLayout = {
      2130969924,
      2130969925,
      2130969926,
      2130969927,
      2130969928,
      2130969929,
      2130969930,
      2130969931,
      2130969932,
      2130969933,
      2130969934,
      2130969935,
      2130969936,
      2130969937,
      2130969938,
      2130969939,
      2130969940,
      2130969941,
      2130969942,
      2130969943,
      2130969944,
      2130969945,
      2130969947,
      2130969948,
      2130969950,
      2130969951,
      2130969952
    };

    public static final int[] TagsCarrouselComponent = {2130970055};

    public static final int[] TextAppearance = {
      16842901,
      16842902,
      16842903,
      16842904,
      16842906,
      16842907,
      16843105,
      16843106,
      16843107,
      16843108,
      16843692,
      16844165,
      2130969221,
      2130969230,
      2130969958,
      2130970014
    };

    public static final int[] TextEffects = {
      16842901,
      16842902,
      16842903,
      16843087,
      16843105,
      16843106,
      16843107,
      16843108,
      16843692,
      2130968718,
      2130968719,
      2130970005,
      2130970015,
      2130970016
    };

    public static final int[] TextInputEditText = {2130970009};

    public static final int[] TextInputLayout = {
      16842766,
      16842906,
      16843039,
      16843071,
      16843088,
      16843095,
      16843098,
      2130968730,
      2130968731,
      2130968732,
      2130968733,
      2130968734,
      2130968735,
      2130968736,
      2130968737,
      2130968738,
      2130968739,
      2130968740,
      2130968990,
      2130968991,
      2130968992,
      2130968993,
      2130968994,
      2130968995,
      2130969038,
      2130969039,
      2130969120,
      2130969121,
      2130969122,
      2130969123,
      2130969124,
      2130969125,
      2130969126,
      2130969127,
      2130969135,
      2130969136,
      2130969137,
      2130969138,
      2130969139,
      2130969140,
      2130969142,
      2130969143,
      2130969147,
      2130969250,
      2130969251,
      2130969252,
      2130969253,
      2130969261,
      2130969262,
      2130969263,
      2130969264,
      2130969676,
      2130969677,
      2130969678,
      2130969679,
      2130969680,
      2130969697,
      2130969698,
      2130969699,
      2130969715,
      2130969716,
      2130969717,
      2130969806,
      2130969814,
      2130969875,
      2130969876,
      2130969877,
      2130969878,
      2130969879,
      2130969880,
      2130969881,
      2130969913,
      2130969914,
      2130969915
    };

    public static final int[] ThemeAdapterMaterial3Theme = {
      16842801,
      16843692,
      2130968880,
      2130968881,
      2130968882,
      2130968885,
      2130968886,
      2130968887,
      2130968888,
      2130968892,
      2130968893,
      2130968896,
      2130968897,
      2130968898,
      2130968899,
      2130968900,
      2130968903,
      2130968904,
      2130968905,
      2130968906,
      2130968910,
      2130968914,
      2130968915,
      2130968919,
      2130968927,
      2130968928,
      2130968930,
      2130968931,
      2130969113,
      2130969221,
      2130969310,
      2130969312,
      2130969786,
      2130969807,
      2130969808,
      2130969809,
      2130969810,
      2130969811,
      2130969961,
      2130969962,
      2130969963,
      2130969966,
      2130969967,
      2130969968,
      2130969975,
      2130969976,
      2130969977,
      2130969978,
      2130969979,
      2130969980,
      2130969993,
      2130969994,
      2130969995
    };

    public static final int[] ThemeEnforcement = {16842804, 2130969128, 2130969129};

    public static final int[] Toolbar = {
      16842927,
      16843072,
      2130968751,
      2130968859,
      2130968860,
      2130968959,
      2130968960,
      2130968961,
      2130968962,
      2130968963,
      2130968964,
      2130969475,
      2130969477,
      2130969564,
      2130969574,
      2130969639,
      2130969640,
      2130969713,
      2130969903,
      2130969907,
      2130969908,
      2130970055,
      2130970060,
      2130970061,
      2130970062,
      2130970063,
      2130970064,
      2130970065,
      2130970069,
      2130970070
    };

    public static final int[] Tooltip = {
      16842804,
      16842904,
      16842965,
      16842998,
      16843071,
      16843072,
      16843087,
      2130968677,
      2130969824
    };

    public static final int[] Transform =
        {16843552, 16843553, 16843554, 16843555, 16843556, 16843557,
         16843558, 16843559, 16843560, 16843770, 16843840, 2130970103};

    public static final int[] Transition = {
      16842960,
      2130968659,
      2130968952,
      2130968953,
      2130969106,
      2130969367,
      2130969627,
      2130969681,
      2130969872,
      2130970104,
      2130970106
    };

    public static final int[] Variant = {2130968956, 2130969745, 2130969746, 2130969747, 2130969748};

    public static final int[] View = {16842752, 16842970, 2130969666, 2130969669, 2130970024};

    public static final int[] ViewBackgroundHelper = {16842964, 2130968677, 2130968678};

    public static final int[] ViewPager2 = {16842948};

    public static final int[] ViewStubCompat = {16842960, 16842994, 16842995};

    public static final int[] ViewTransition = {
      16842960,
      2130968576,
      2130968577,
      2130968845,
      2130969106,
      2130969280,
      2130969281,
      2130969627,
      2130969632,
      2130969658,
      2130969681,
      2130969805,
      2130970104,
      2130970122,
      2130970135
    };

    public static final int[] com_facebook_like_view = {
      2130968934, 2130968936, 2130968937, 2130968943, 2130968944, 2130968946
    };

    public static final int[] com_facebook_login_view = {
      2130968935, 2130968939, 2130968940, 2130968941, 2130968942, 2130968947
    };

    public static final int[] com_facebook_profile_picture_view = {2130968938, 2130968945};

    public static final int[] include = {2130968951};

    private styleable() {}
  }

  public static final class transition {

    public static final int fade = 2132213761;

    private transition() {}
  }

  public static final class xml {

    public static final int firebase_config_defaults = 2132279297;

    private xml() {}
  }
}
