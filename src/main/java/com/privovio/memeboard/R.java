package com.privovio.memeboard;

public final class R {
    private R() {}

    public static final class anim {
        private anim() {
        }

        public static final int dialog_slide_down = 2130771996;
        public static final int dialog_slide_up = 2130771997;
        public static final int upload_image_anim = 2130772002;
    }

    public static final class array {
        private array() {
        }

        public static final int color_option = 2130903040;
    }

    public static final class color {
        private color() {
        }

        public static final int black = 2131099681;
        public static final int black_40000000 = 2131099682;
        public static final int black_404040 = 2131099683;
        public static final int black_80000000 = 2131099684;
        public static final int black_bc000000 = 2131099685;
        public static final int blue_34A2BA = 2131099686;
        public static final int blue_4366E0 = 2131099687;
        public static final int blue_8DABD8 = 2131099688;
        public static final int gray_5A5A5A = 2131099784;
        public static final int gray_606060 = 2131099785;
        public static final int gray_993C3C43 = 2131099786;
        public static final int gray_9A9A9A = 2131099787;
        public static final int gray_BFBFBF = 2131099788;
        public static final int gray_E5E5E5 = 2131099789;
        public static final int gray_EAEAEA = 2131099790;
        public static final int gray_F5F5F5 = 2131099791;
        public static final int gray_a1aaae = 2131099792;
        public static final int green_30D52C = 2131099793;
        public static final int grey_B4B4B4 = 2131099794;
        public static final int orange_FF8A00 = 2131100266;
        public static final int pink_FF82A0 = 2131100267;
        public static final int purple_200 = 2131100276;
        public static final int purple_4D2D90 = 2131100277;
        public static final int purple_500 = 2131100278;
        public static final int purple_700 = 2131100279;
        public static final int purple_8068B4 = 2131100280;
        public static final int purple_897EA0 = 2131100281;
        public static final int purple_9782C4 = 2131100282;
        public static final int purple_9C8BC1 = 2131100283;
        public static final int purple_B49DDC = 2131100284;
        public static final int purple_D6CFE3 = 2131100285;
        public static final int purple_D6D0E2 = 2131100286;
        public static final int purple_E3DBF4 = 2131100287;
        public static final int purple_E68068B4 = 2131100288;
        public static final int purple_F6F4F9 = 2131100289;
        public static final int red_DC0000 = 2131100291;
        public static final int red_F96363 = 2131100292;
        public static final int red_FF6767 = 2131100293;
        public static final int teal_200 = 2131100306;
        public static final int teal_700 = 2131100307;
        public static final int white = 2131100313;
        public static final int white_66FFFFFF = 2131100314;
        public static final int white_80FFFFFF = 2131100315;
        public static final int yellow_FFEA7B = 2131100316;
        public static final int yellow_FFEE59 = 2131100317;
        public static final int yellow_FFF500 = 2131100318;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int add_text = 2131230813;
        public static final int cmoney_logo = 2131230825;
        public static final int cmoney_slogan = 2131230826;
        public static final int collection_fail_cat = 2131230828;
        public static final int collection_icon = 2131230829;
        public static final int collection_success_cat = 2131230830;
        public static final int crop_image = 2131230873;
        public static final int empty_collection = 2131230880;
        public static final int example_meme = 2131230881;
        public static final int float_img = 2131230882;
        public static final int highlight_star = 2131230887;
        public static final int hint_arrow1 = 2131230888;
        public static final int hint_arrow2 = 2131230889;
        public static final int ic_arrow_back = 2131230892;
        public static final int ic_arrow_down = 2131230894;
        public static final int ic_arrow_up = 2131230895;
        public static final int ic_back = 2131230896;
        public static final int ic_baseline_cancel_24 = 2131230897;
        public static final int ic_cancel = 2131230898;
        public static final int ic_clear_text = 2131230899;
        public static final int ic_confirm = 2131230901;
        public static final int ic_cry_emoji = 2131230902;
        public static final int ic_download = 2131230905;
        public static final int ic_floating_remove = 2131230908;
        public static final int ic_history = 2131230909;
        public static final int ic_image_receiver_background = 2131230910;
        public static final int ic_image_receiver_foreground = 2131230911;
        public static final int ic_ins_receiver_background = 2131230912;
        public static final int ic_ins_receiver_foreground = 2131230913;
        public static final int ic_launcher_background = 2131230915;
        public static final int ic_launcher_foreground = 2131230916;
        public static final int ic_no_bg = 2131230924;
        public static final int ic_notification = 2131230925;
        public static final int ic_permission_setting = 2131230926;
        public static final int ic_search = 2131230932;
        public static final int ic_selected_collection = 2131230933;
        public static final int ic_t = 2131230934;
        public static final int ic_text_bg_color_selector = 2131230935;
        public static final int ic_text_editor = 2131230936;
        public static final int ic_tutorial_review_img = 2131230937;
        public static final int ic_unselected_collection = 2131230938;
        public static final int ic_upload = 2131230939;
        public static final int ic_upload_failed = 2131230940;
        public static final int ic_upload_success = 2131230941;
        public static final int ic_warning = 2131230942;
        public static final int ins_icon = 2131230945;
        public static final int ins_upload_anim1 = 2131230946;
        public static final int ins_upload_anim2 = 2131230947;
        public static final int launch_img = 2131230948;
        public static final int line_group = 2131230949;
        public static final int line_icon = 2131230950;
        public static final int main_bg = 2131230959;
        public static final int messenger_icon = 2131230979;
        public static final int mock_avatar = 2131230980;
        public static final int mock_tutorial_chat_1 = 2131230981;
        public static final int mock_tutorial_chat_2 = 2131230982;
        public static final int more_app_icon = 2131230983;
        public static final int permanent_notification_img = 2131231007;
        public static final int pop_cat_close = 2131231008;
        public static final int pop_cat_open = 2131231009;
        public static final int preload_img = 2131231010;
        public static final int rating_hint = 2131231011;
        public static final int rating_icon = 2131231012;
        public static final int recommend_meme_bg = 2131231013;
        public static final int report_icon = 2131231014;
        public static final int selected_star = 2131231017;
        public static final int selector_btn_style = 2131231018;
        public static final int selector_btn_style2 = 2131231019;
        public static final int selector_btn_style3 = 2131231020;
        public static final int selector_collection_icon = 2131231021;
        public static final int selector_rating_star = 2131231022;
        public static final int selector_rating_star_highlight = 2131231023;
        public static final int shape_dark_round = 2131231024;
        public static final int shape_gloomy_round = 2131231025;
        public static final int shape_gray_solid_corner = 2131231026;
        public static final int shape_history_bg = 2131231027;
        public static final int shape_light_round = 2131231028;
        public static final int shape_progress_bar = 2131231029;
        public static final int shape_red_solid_corner = 2131231030;
        public static final int shape_red_stroke_corner = 2131231031;
        public static final int shape_rounded_top = 2131231032;
        public static final int shape_stroke_corner = 2131231033;
        public static final int shape_tutorial_gradient_bg = 2131231034;
        public static final int shape_white_gradient_left = 2131231035;
        public static final int shape_white_gradient_right = 2131231036;
        public static final int share_icon = 2131231037;
        public static final int tutorial_thumbnail = 2131231043;
        public static final int unselected_star = 2131231044;
        public static final int water_mask = 2131231045;
        public static final int we_chat_icon = 2131231046;
        public static final int window_icon = 2131231047;
        public static final int yao_ming_head = 2131231048;
    }

    public static final class id {
        private id() {
        }

        public static final int add_text_imageView = 2131296334;
        public static final int allow_button = 2131296341;
        public static final int app_mascot_imageView = 2131296347;
        public static final int appbarLayout = 2131296348;
        public static final int arrow_imageView = 2131296350;
        public static final int back_collection_imageView = 2131296358;
        public static final int back_homepage_imageView = 2131296359;
        public static final int back_imageView = 2131296360;
        public static final int back_textView = 2131296361;
        public static final int background_imageView = 2131296362;
        public static final int cancel_imageView = 2131296395;
        public static final int cancel_textView = 2131296396;
        public static final int chat_part1_constraintLayout = 2131296407;
        public static final int chatroom_avatar_imageView = 2131296408;
        public static final int chatroom_chat1_imageView = 2131296409;
        public static final int chatroom_chat2_imageView = 2131296410;
        public static final int chatroom_title_textView = 2131296411;
        public static final int check_tutorial_button = 2131296412;
        public static final int chooser_row1_constraintLayout = 2131296420;
        public static final int chooser_row2_constraintLayout = 2131296421;
        public static final int clear_text_imageView = 2131296425;
        public static final int click_hint_textView = 2131296426;
        public static final int cmoney_logo_imageView = 2131296431;
        public static final int cmoney_slogan_imageView = 2131296432;
        public static final int collapse_window_frameLayout = 2131296435;
        public static final int collection_button = 2131296436;
        public static final int collection_constraintLayout = 2131296437;
        public static final int collection_fail_anim_imageView = 2131296438;
        public static final int collection_recyclerView = 2131296439;
        public static final int collection_success_anim_imageView = 2131296440;
        public static final int collection_textView = 2131296441;
        public static final int collection_view = 2131296442;
        public static final int color_bg_materialCardView = 2131296443;
        public static final int color_chooser_constraintLayout = 2131296444;
        public static final int color_option_constraintLayout = 2131296445;
        public static final int color_selector_recyclerView = 2131296446;
        public static final int complete_edit_button = 2131296457;
        public static final int complete_tutorial_button = 2131296458;
        public static final int completed_textView = 2131296459;
        public static final int confirm_option_imageView = 2131296462;
        public static final int create_floating_view_cardView = 2131296473;
        public static final int cropImageView = 2131296474;
        public static final int crop_image_imageView = 2131296475;
        public static final int cry_description_textView = 2131296477;
        public static final int cry_imageView = 2131296478;
        public static final int cry_title_textView = 2131296479;
        public static final int customRatingView = 2131296483;
        public static final int custom_rating_constraintLayout = 2131296484;
        public static final int description_textView = 2131296494;
        public static final int dialog_cardView = 2131296501;
        public static final int discard_textView = 2131296508;
        public static final int divider_view = 2131296511;
        public static final int download_button = 2131296512;
        public static final int edit_mode_view = 2131296526;
        public static final int edit_nestedScrollView = 2131296527;
        public static final int empty_collection_button = 2131296530;
        public static final int empty_collection_constraintLayout = 2131296531;
        public static final int empty_collection_imageView = 2131296532;
        public static final int empty_collection_textView = 2131296533;
        public static final int empty_history_textView = 2131296534;
        public static final int expand_cardView = 2131296542;
        public static final int expand_constraintLayout = 2131296543;
        public static final int expand_floating_window_button = 2131296544;
        public static final int gallery_cardView = 2131296560;
        public static final int highlight_text_imageView = 2131296575;
        public static final int hint_arrow_imageView = 2131296576;
        public static final int hint_button = 2131296577;
        public static final int hint_group = 2131296578;
        public static final int history_record_layout = 2131296579;
        public static final int i_know_button = 2131296584;
        public static final int input_cardView = 2131296610;
        public static final int input_editText = 2131296611;
        public static final int ins_imageView = 2131296612;
        public static final int ins_textView = 2131296613;
        public static final int later_display_group = 2131296627;
        public static final int line_group_cardView = 2131296635;
        public static final int line_imageView = 2131296636;
        public static final int line_textView = 2131296637;
        public static final int loading_anim_layout = 2131296641;
        public static final int loading_cardView = 2131296642;
        public static final int loading_constraintLayout = 2131296643;
        public static final int loading_layout = 2131296644;
        public static final int loading_linearLayout = 2131296645;
        public static final int mask_view = 2131296647;
        public static final int media_permission_description_textView = 2131296671;
        public static final int media_permission_lottieAnimationView = 2131296672;
        public static final int media_permission_title_textView = 2131296673;
        public static final int meme_cardView = 2131296674;
        public static final int meme_imageView = 2131296675;
        public static final int meme_recyclerView = 2131296676;
        public static final int meme_search_layout = 2131296677;
        public static final int menu_linearLayout = 2131296678;
        public static final int message_textView = 2131296681;
        public static final int messenger_imageView = 2131296683;
        public static final int mock_floating_imageView = 2131296687;
        public static final int mock_input_linearLayout = 2131296688;
        public static final int more_app_imageView = 2131296697;
        public static final int nestedScrollView = 2131296730;
        public static final int no_result_constraintLayout = 2131296737;
        public static final int no_result_hint_textView = 2131296738;
        public static final int no_result_imageView = 2131296739;
        public static final int no_result_textView = 2131296740;
        public static final int open_collection_textView = 2131296751;
        public static final int open_gallery_imageView = 2131296752;
        public static final int overlay_permission_lottieAnimationView = 2131296757;
        public static final int permission_description_group = 2131296771;
        public static final int photo_editor_View = 2131296772;
        public static final int play_store_button = 2131296774;
        public static final int pop_cat_close_imageView = 2131296775;
        public static final int pop_cat_open_imageView = 2131296776;
        public static final int rating_cardView = 2131296784;
        public static final int rating_completed_lottieAnimationView = 2131296785;
        public static final int rating_star_linearLayout = 2131296786;
        public static final int rating_title_textView = 2131296787;
        public static final int recommendMemeImageView = 2131296789;
        public static final int recommend_meme_imageView = 2131296790;
        public static final int recommend_textView = 2131296791;
        public static final int ref_imageView = 2131296798;
        public static final int remove_image_button = 2131296800;
        public static final int report_cardView = 2131296801;
        public static final int retry_button = 2131296803;
        public static final int review_hint_textView = 2131296806;
        public static final int search_cardView = 2131296826;
        public static final int search_constraintLayout = 2131296828;
        public static final int search_editText = 2131296829;
        public static final int search_recyclerView = 2131296834;
        public static final int search_result_constraintLayout = 2131296835;
        public static final int selected_bg_cardView = 2131296841;
        public static final int selector_imageView = 2131296843;
        public static final int send_star_textView = 2131296844;
        public static final int setting_button = 2131296845;
        public static final int setting_tutorial_group = 2131296846;
        public static final int setting_tutorial_imageView = 2131296847;
        public static final int setting_tutorial_lottieAnimationView = 2131296848;
        public static final int setting_tutorial_textView = 2131296849;
        public static final int share_cardView = 2131296850;
        public static final int share_constraintLayout = 2131296851;
        public static final int share_divider_view = 2131296852;
        public static final int share_group = 2131296853;
        public static final int share_hint_textView = 2131296854;
        public static final int share_imageView = 2131296855;
        public static final int share_title_textView = 2131296856;
        public static final int solid_button = 2131296873;
        public static final int splash_cardView = 2131296877;
        public static final int star_1_imageView = 2131296888;
        public static final int star_2_imageView = 2131296889;
        public static final int star_3_imageView = 2131296890;
        public static final int star_4_imageView = 2131296891;
        public static final int star_5_imageView = 2131296892;
        public static final int star_anim_imageView = 2131296893;
        public static final int stop_upload_imageView = 2131296902;
        public static final int stroke_button = 2131296904;
        public static final int text_bg_color_selector_imageView = 2131296933;
        public static final int text_color_selector_imageView = 2131296934;
        public static final int text_editor_cardView = 2131296935;
        public static final int text_editor_constraintLayout = 2131296936;
        public static final int text_imageView = 2131296937;
        public static final int title_textView = 2131296951;
        public static final int toolbar_constraintLayout = 2131296954;
        public static final int toolbar_title_textView = 2131296956;
        public static final int transparent_bg_imageView = 2131296967;
        public static final int tutorial_complete_textView = 2131296969;
        public static final int tutorial_constraintLayout = 2131296970;
        public static final int tutorial_review_imageView = 2131296971;
        public static final int tutorial_step1_layout = 2131296972;
        public static final int tutorial_step2_constraintLayout = 2131296973;
        public static final int tutorial_step2_layout = 2131296974;
        public static final int tutorial_step3_layout = 2131296975;
        public static final int tutorial_step4_constraintLayout = 2131296976;
        public static final int tutorial_step4_imageView = 2131296977;
        public static final int tutorial_title_textView = 2131296978;
        public static final int unable_use_mask_view = 2131296983;
        public static final int upload_failed_textView = 2131296989;
        public static final int upload_image_button = 2131296990;
        public static final int upload_progress_textView = 2131296991;
        public static final int upload_result_constraintLayout = 2131296992;
        public static final int upload_result_imageView = 2131296993;
        public static final int upload_result_textView = 2131296994;
        public static final int upload_success_textView = 2131296995;
        public static final int uploading_constraintLayout = 2131296996;
        public static final int uploading_imageView = 2131296997;
        public static final int uploading_textView = 2131296998;
        public static final int version_textView = 2131297000;
        public static final int vertical_half_guideline = 2131297001;
        public static final int waring_imageView = 2131297011;
        public static final int we_chat_imageView = 2131297012;
    }

    public static final class layout {
        private layout() {
        }

        public static final int activity_collection = 2131492892;
        public static final int activity_crop_image = 2131492893;
        public static final int activity_editor = 2131492895;
        public static final int activity_general_image_receiver = 2131492896;
        public static final int activity_ins_image_receiver = 2131492897;
        public static final int activity_launch = 2131492898;
        public static final int activity_main = 2131492899;
        public static final int activity_media_permission = 2131492900;
        public static final int activity_overlay_permission = 2131492901;
        public static final int activity_permission_setting = 2131492902;
        public static final int activity_tutorial = 2131492905;
        public static final int dialog_fragment_text_editor = 2131492937;
        public static final int floating_bubble_view = 2131492938;
        public static final int floating_expandable_view = 2131492939;
        public static final int floating_remove_bubble_view = 2131492940;
        public static final int fragment_custom_dialog = 2131492941;
        public static final int item_collection = 2131492944;
        public static final int item_ins_image = 2131492945;
        public static final int item_meme = 2131492946;
        public static final int item_meme_tutorial = 2131492947;
        public static final int item_text_background_color = 2131492948;
        public static final int item_text_color = 2131492949;
        public static final int layout_app_status = 2131492950;
        public static final int layout_collection = 2131492951;
        public static final int layout_custom_chooser = 2131492952;
        public static final int layout_custom_rating = 2131492953;
        public static final int layout_loading_anim = 2131492954;
        public static final int layout_permanent_notification = 2131492955;
        public static final int layout_recommend_meme = 2131492956;
        public static final int layout_search_result = 2131492957;
        public static final int layout_tutorial_step1 = 2131492958;
        public static final int layout_tutorial_step2 = 2131492959;
        public static final int layout_tutorial_step3 = 2131492960;
    }

    public static final class mipmap {
        private mipmap() {
        }

        public static final int ic_image_receiver = 2131623936;
        public static final int ic_image_receiver_round = 2131623937;
        public static final int ic_ins_receiver = 2131623938;
        public static final int ic_ins_receiver_round = 2131623939;
        public static final int ic_launcher = 2131623940;
        public static final int ic_launcher_round = 2131623941;
    }

    public static final class string {
        private string() {
        }

        public static final int add_text = 2131820571;
        public static final int all = 2131820573;
        public static final int allow_media_permission = 2131820574;
        public static final int allow_overlay = 2131820575;
        public static final int app_name = 2131820577;
        public static final int back_app_menu = 2131820579;
        public static final int cancel = 2131820583;
        public static final int cmoneyUrl = 2131820590;
        public static final int collapse_window = 2131820591;
        public static final int collection = 2131820592;
        public static final int collection_max_count_limit_hint = 2131820593;
        public static final int com_crashlytics_android_build_id = 2131820594;
        public static final int complete = 2131820636;
        public static final int complete_tutorial_message = 2131820637;
        public static final int completed = 2131820638;
        public static final int cry_voice = 2131820643;
        public static final int default_notification_channel_id = 2131820644;
        public static final int default_notification_channel_message = 2131820645;
        public static final int default_web_client_id = 2131820646;
        public static final int discard_content = 2131820647;
        public static final int download_image = 2131820650;
        public static final int edit_text = 2131820651;
        public static final int empty_collection_action = 2131820652;
        public static final int empty_collection_hint = 2131820653;
        public static final int empty_collection_text = 2131820654;
        public static final int empty_keyword_hint = 2131820655;
        public static final int example_keyword = 2131820657;
        public static final int facebook_app_id = 2131820661;
        public static final int fb_login_protocol_scheme = 2131820665;
        public static final int fb_uri = 2131820666;
        public static final int fb_url = 2131820667;
        public static final int feedback_url = 2131820671;
        public static final int flurry_api_key = 2131820672;
        public static final int force_update_status_title = 2131820673;
        public static final int gcm_defaultSenderId = 2131820674;
        public static final int google_api_key = 2131820675;
        public static final int google_app_id = 2131820676;
        public static final int google_crash_reporting_api_key = 2131820677;
        public static final int google_storage_bucket = 2131820678;
        public static final int hello = 2131820679;
        public static final int i_know = 2131820681;
        public static final int image_download_hint = 2131820689;
        public static final int image_receiver = 2131820690;
        public static final int image_unit = 2131820691;
        public static final int ins_receiver = 2131820692;
        public static final int ins_receiver_title = 2131820693;
        public static final int instagram_app_name = 2131820694;
        public static final int insufficient_space_message = 2131820695;
        public static final int insufficient_space_title = 2131820696;
        public static final int interrupt = 2131820697;
        public static final int invalid_format_message = 2131820698;
        public static final int invalid_format_title = 2131820699;
        public static final int keep_uploading = 2131820701;
        public static final int keyword_input_hint = 2131820702;
        public static final int later = 2131820703;
        public static final int least_selected_image_count_hint = 2131820704;
        public static final int line_app_name = 2131820705;
        public static final int line_group = 2131820706;
        public static final int line_group_uri = 2131820707;
        public static final int local_recommender_notification = 2131820708;
        public static final int maintain_status_title = 2131820734;
        public static final int media_permission_title = 2131820755;
        public static final int meme_network_error = 2131820756;
        public static final int messenger_app_name = 2131820757;
        public static final int mock_chatroom_title = 2131820759;
        public static final int mock_nickname = 2131820760;
        public static final int my_collection = 2131820806;
        public static final int new_tag = 2131820807;
        public static final int no_keyword_result = 2131820808;
        public static final int notification_text = 2131820809;
        public static final int open_permission_setting_anim = 2131820811;
        public static final int open_permission_setting_page = 2131820812;
        public static final int open_window_service = 2131820813;
        public static final int other_app = 2131820814;
        public static final int overlay_permission_deny = 2131820815;
        public static final int overlay_permission_title = 2131820816;
        public static final int permanent_notification_channel_id = 2131820822;
        public static final int permanent_notification_channel_name = 2131820823;
        public static final int permission_setting_description = 2131820824;
        public static final int play_store_uri = 2131820828;
        public static final int play_store_url = 2131820829;
        public static final int project_id = 2131820830;
        public static final int rating_bad_button = 2131820831;
        public static final int rating_good_button = 2131820832;
        public static final int rating_title = 2131820833;
        public static final int rating_us = 2131820834;
        public static final int recent_meme = 2131820837;
        public static final int remove_selected_images = 2131820838;
        public static final int report_problem = 2131820839;
        public static final int review_hint = 2131820840;
        public static final int review_status_title = 2131820841;
        public static final int searching = 2131820843;
        public static final int select_upload_image = 2131820844;
        public static final int send_meme = 2131820845;
        public static final int send_star = 2131820846;
        public static final int serverUrl = 2131820847;
        public static final int setting_tutorial = 2131820848;
        public static final int share_app = 2131820849;
        public static final int share_message = 2131820850;
        public static final int share_title = 2131820851;
        public static final int tool_test_url = 2131820856;
        public static final int tool_url = 2131820857;
        public static final int try_other_keyword = 2131820858;
        public static final int tutorial_entrance_description_after_review = 2131820859;
        public static final int tutorial_entrance_description_before_review = 2131820860;
        public static final int tutorial_entrance_title = 2131820861;
        public static final int tutorial_step1_action = 2131820862;
        public static final int tutorial_step1_hint = 2131820863;
        public static final int tutorial_step2_action = 2131820864;
        public static final int tutorial_step3_action = 2131820865;
        public static final int tutorial_step4_action = 2131820866;
        public static final int unknown_error = 2131820867;
        public static final int update_app = 2131820868;
        public static final int update_status_title = 2131820869;
        public static final int upload = 2131820870;
        public static final int upload_completed = 2131820871;
        public static final int upload_failed = 2131820872;
        public static final int upload_image = 2131820873;
        public static final int upload_interrupt_message = 2131820874;
        public static final int upload_interrupt_title = 2131820875;
        public static final int upload_retry = 2131820876;
        public static final int uploading_progress = 2131820877;
        public static final int uploading_title = 2131820878;
        public static final int use_meme_immediately_type1 = 2131820879;
        public static final int use_meme_immediately_type2 = 2131820880;
        public static final int version_name = 2131820881;
        public static final int wechat_app_name = 2131820882;
        public static final int window_notification_channel_id = 2131820883;
        public static final int window_notification_channel_message = 2131820884;
    }

    public static final class style {
        private style() {
        }

        public static final int BottomDialog = 2131886355;
        public static final int BottomDialogAnimation = 2131886356;
        public static final int DialogTheme = 2131886361;
        public static final int Theme_DialogActivity = 2131886623;
        public static final int Theme_Memeboard = 2131886697;
        public static final int circle = 2131887144;
        public static final int roundedCorner = 2131887153;
        public static final int roundedCorner_style2 = 2131887154;
    }

    public static final class xml {
        private xml() {
        }

        public static final int network_security_config = 2132017154;
        public static final int provider_paths = 2132017155;
        public static final int remote_config_library_defaults = 2132017156;
    }
}
