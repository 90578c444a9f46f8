package com.cytetec.app;

/**
 * Every field in this file is a public static final int set from a literal, so Java treats it as a
 * compile-time constant. Code that reads one gets the number copied into its own class file, so
 * changing a value here means recompiling every class that uses it. It also means these names can
 * serve as case labels in a switch statement.
 */
public final class R2 {

    /**
     * This group holds 33 values, from 0x1f3b to 0x1f5b inclusive (0x1f5b - 0x1f3b = 0x20 = 32,
     * plus one). Names run in alphabetical order and each value is one more than the one above it.
     * Inserting a name in the middle would shift every later value by one.
     */
    public static final class layout {
        /**
         * This is the lowest value in this group. No value in this group repeats one in id_2
         * (0x1349 to 0x14e8) or in integer (0x1c93 to 0x1cc0).
         */
        public static final int test_toolbar_surface = 0x1f3b;
        public static final int testing_layout = 0x1f3c;
        public static final int text_view_with_line_height_from_appearance = 0x1f3d;
        public static final int text_view_with_line_height_from_layout = 0x1f3e;
        public static final int text_view_with_line_height_from_style = 0x1f3f;
        public static final int text_view_with_theme_line_height = 0x1f40;
        public static final int text_view_without_line_height = 0x1f41;
        public static final int timepicker_layout = 0x1f42;
        public static final int toast_layout = 0x1f43;
        public static final int toolbar_layout = 0x1f44;
        public static final int toolbar_layout_assign_behavior = 0x1f45;
        public static final int toolbar_layout_classroom_details = 0x1f46;
        public static final int view_audio_player = 0x1f47;
        public static final int view_chat = 0x1f48;
        public static final int view_chat_message_header = 0x1f49;
        public static final int view_chat_reply = 0x1f4a;
        public static final int view_holder_incoming_audio_message = 0x1f4b;
        public static final int view_holder_incoming_image_message = 0x1f4c;
        public static final int view_holder_incoming_text_message = 0x1f4d;
        public static final int view_holder_outcoming_audio_message = 0x1f4e;
        public static final int view_holder_outcoming_image_message = 0x1f4f;
        public static final int view_holder_outcoming_text_message = 0x1f50;
        public static final int view_holder_system_message = 0x1f51;
        public static final int view_holder_thread = 0x1f52;
        public static final int view_icon_edit = 0x1f53;
        public static final int view_icon_item = 0x1f54;
        public static final int view_message_input = 0x1f55;
        public static final int view_popup_image = 0x1f56;
        public static final int view_switch_item = 0x1f57;
        public static final int view_user_row = 0x1f58;
        public static final int widget_toggle_switch = 0x1f59;
        public static final int zxing_barcode_scanner = 0x1f5a;
        /**
         * This is the highest value in this group. A new name sorting after it would take 0x1f5c.
         */
        public static final int zxing_capture = 0x1f5b;
    }

    /**
     * This group holds 46 values, from 0x1c93 to 0x1cc0 inclusive (0x1cc0 - 0x1c93 = 0x2d = 45,
     * plus one). It keeps the same rule as layout: names in alphabetical order, values rising by
     * one with no gaps.
     */
    public static final class integer {
        /**
         * Names in this group whose sort order puts them first get the lowest values, whatever
         * their prefix.
         */
        public static final int abc_config_activityDefaultDur = 0x1c93;
        public static final int abc_config_activityShortDur = 0x1c94;
        public static final int app_bar_elevation_anim_duration = 0x1c95;
        public static final int bottom_sheet_slide_duration = 0x1c96;
        public static final int cancel_button_image_alpha = 0x1c97;
        public static final int config_navAnimTime = 0x1c98;
        public static final int config_tooltipAnimTime = 0x1c99;
        public static final int default_background_color = 0x1c9a;
        public static final int default_color = 0x1c9b;
        public static final int default_contour_color = 0x1c9c;
        public static final int default_contour_width = 0x1c9d;
        public static final int default_corner_radius = 0x1c9e;
        public static final int default_padding = 0x1c9f;
        public static final int default_size = 0x1ca0;
        public static final int design_snackbar_text_max_lines = 0x1ca1;
        public static final int design_tab_indicator_anim_duration_ms = 0x1ca2;
        public static final int exo_media_button_opacity_percentage_disabled = 0x1ca3;
        public static final int exo_media_button_opacity_percentage_enabled = 0x1ca4;
        public static final int fab_menu_position = 0x1ca5;
        public static final int fui_min_password_length = 0x1ca6;
        public static final int google_play_services_version = 0x1ca7;
        public static final int hide_password_duration = 0x1ca8;
        public static final int ib_anim_slide_duration = 0x1ca9;
        public static final int img_rotation_180 = 0x1caa;
        public static final int instabug_icon_lang_rotation = 0x1cab;
        public static final int intercom_composer_expanded_column_count = 0x1cac;
        public static final int intercom_max_composer_lines = 0x1cad;
        public static final int max_column_number = 0x1cae;
        public static final int max_column_students_number = 0x1caf;
        public static final int menu_labels_position = 0x1cb0;
        public static final int mtrl_badge_max_character_count = 0x1cb1;
        public static final int mtrl_btn_anim_delay_ms = 0x1cb2;
        public static final int mtrl_btn_anim_duration_ms = 0x1cb3;
        public static final int mtrl_calendar_header_orientation = 0x1cb4;
        public static final int mtrl_calendar_selection_text_lines = 0x1cb5;
        public static final int mtrl_calendar_year_selector_span = 0x1cb6;
        public static final int mtrl_card_anim_delay_ms = 0x1cb7;
        public static final int mtrl_card_anim_duration_ms = 0x1cb8;
        public static final int mtrl_chip_anim_duration = 0x1cb9;
        public static final int mtrl_tab_indicator_anim_duration_ms = 0x1cba;
        public static final int seats_max_column_numbers = 0x1cbb;
        public static final int show_password_duration = 0x1cbc;
        public static final int status_bar_notification_info_maxnum = 0x1cbd;
        public static final int student_card_cell_weight = 0x1cbe;
        public static final int viewfinder_border_length = 0x1cbf;
        /**
         * This is the last value in this group. The next number up, 0x1cc1, is not used anywhere
         * in this file.
         */
        public static final int viewfinder_border_width = 0x1cc0;
    }

    /**
     * This group holds 416 values, from 0x1349 to 0x14e8 inclusive (0x14e8 - 0x1349 = 0x19f = 415,
     * plus one). Names follow plain character order, so every name starting with an upper-case
     * letter comes before every lower-case one. Each value is one more than the line above it.
     */
    public static final class id_2 {
        /**
         * Upper-case names sort before lower-case ones, so ALT takes the lowest value in the group
         * even though accelerate comes first when case is ignored.
         */
        public static final int ALT = 0x1349;
        public static final int BOTTOM_END = 0x134a;
        public static final int BOTTOM_START = 0x134b;
        public static final int CTRL = 0x134c;
        public static final int CropOverlayView = 0x134d;
        public static final int CropProgressBar = 0x134e;
        public static final int FILL = 0x134f;
        public static final int FUNCTION = 0x1350;
        public static final int ImageView_image = 0x1351;
        public static final int META = 0x1352;
        public static final int NO_DEBUG = 0x1353;
        public static final int SHIFT = 0x1354;
        public static final int SHOW_ALL = 0x1355;
        public static final int SHOW_PATH = 0x1356;
        public static final int SHOW_PROGRESS = 0x1357;
        public static final int STROKE = 0x1358;
        public static final int SYM = 0x1359;
        public static final int TAG_BTN_BACK = 0x135a;
        public static final int TAG_BTN_CLOSE = 0x135b;
        public static final int TOP_END = 0x135c;
        public static final int TOP_START = 0x135d;
        /**
         * This is the first lower-case name. It follows TOP_START (0x135d) directly, because upper
         * case sorts first.
         */
        public static final int accelerate = 0x135e;
        public static final int accessibility_action_clickable_span = 0x135f;
        /**
         * The 32 accessibility_custom_action entries fill 0x1360 through 0x137f, but in string
         * order, not numeric order. Suffix 0 gets 0x1360 and suffix 1 gets 0x1361, but suffix 10
         * then takes 0x1362. Because of this, the value for suffix N cannot be worked out as
         * 0x1360 + N.
         */
        public static final int accessibility_custom_action_0 = 0x1360;
        public static final int accessibility_custom_action_1 = 0x1361;
        public static final int accessibility_custom_action_10 = 0x1362;
        public static final int accessibility_custom_action_11 = 0x1363;
        public static final int accessibility_custom_action_12 = 0x1364;
        public static final int accessibility_custom_action_13 = 0x1365;
        public static final int accessibility_custom_action_14 = 0x1366;
        public static final int accessibility_custom_action_15 = 0x1367;
        public static final int accessibility_custom_action_16 = 0x1368;
        public static final int accessibility_custom_action_17 = 0x1369;
        public static final int accessibility_custom_action_18 = 0x136a;
        public static final int accessibility_custom_action_19 = 0x136b;
        /**
         * Worked case of the string ordering: suffix 2 is 0x136c, not 0x1362. It comes after all
         * ten of the 1x suffixes, so 0x1360 + 12 = 0x136c.
         */
        public static final int accessibility_custom_action_2 = 0x136c;
        public static final int accessibility_custom_action_20 = 0x136d;
        public static final int accessibility_custom_action_21 = 0x136e;
        public static final int accessibility_custom_action_22 = 0x136f;
        public static final int accessibility_custom_action_23 = 0x1370;
        public static final int accessibility_custom_action_24 = 0x1371;
        public static final int accessibility_custom_action_25 = 0x1372;
        public static final int accessibility_custom_action_26 = 0x1373;
        public static final int accessibility_custom_action_27 = 0x1374;
        public static final int accessibility_custom_action_28 = 0x1375;
        public static final int accessibility_custom_action_29 = 0x1376;
        public static final int accessibility_custom_action_3 = 0x1377;
        public static final int accessibility_custom_action_30 = 0x1378;
        public static final int accessibility_custom_action_31 = 0x1379;
        /**
         * Suffixes 4 through 9 come last, after 30 and 31, which is why suffix 9 ends the run at
         * 0x137f.
         */
        public static final int accessibility_custom_action_4 = 0x137a;
        public static final int accessibility_custom_action_5 = 0x137b;
        public static final int accessibility_custom_action_6 = 0x137c;
        public static final int accessibility_custom_action_7 = 0x137d;
        public static final int accessibility_custom_action_8 = 0x137e;
        public static final int accessibility_custom_action_9 = 0x137f;
        public static final int account = 0x1380;
        public static final int account_type = 0x1381;
        public static final int action0 = 0x1382;
        public static final int action_add = 0x1383;
        public static final int action_add_behavior = 0x1384;
        public static final int action_add_lesson_notes = 0x1385;
        public static final int action_add_student_note = 0x1386;
        public static final int action_add_users = 0x1387;
        public static final int action_archive_class = 0x1388;
        public static final int action_assign_behavior = 0x1389;
        public static final int action_assign_student_to_class = 0x138a;
        public static final int action_bar = 0x138b;
        public static final int action_bar_activity_content = 0x138c;
        public static final int action_bar_container = 0x138d;
        public static final int action_bar_root = 0x138e;
        public static final int action_bar_spinner = 0x138f;
        public static final int action_bar_subtitle = 0x1390;
        public static final int action_bar_title = 0x1391;
        public static final int action_behavior_custom = 0x1392;
        public static final int action_behavior_help = 0x1393;
        public static final int action_button = 0x1394;
        public static final int action_classrooms_groups = 0x1395;
        public static final int action_container = 0x1396;
        public static final int action_context_bar = 0x1397;
        public static final int action_copy = 0x1398;
        public static final int action_copy_class = 0x1399;
        public static final int action_delete = 0x139a;
        public static final int action_delete_attendance_type = 0x139b;
        public static final int action_delete_behavior = 0x139c;
        public static final int action_delete_class = 0x139d;
        public static final int action_delete_configuration = 0x139e;
        public static final int action_delete_student = 0x139f;
        public static final int action_divider = 0x13a0;
        public static final int action_edit = 0x13a1;
        public static final int action_edit_attendance_type = 0x13a2;
        public static final int action_edit_behavior = 0x13a3;
        public static final int action_edit_class = 0x13a4;
        public static final int action_edit_configuration = 0x13a5;
        public static final int action_edit_student = 0x13a6;
        public static final int action_empty_btn = 0x13a7;
        public static final int action_export_classroom = 0x13a8;
        public static final int action_forward = 0x13a9;
        public static final int action_gradebook_category_students = 0x13aa;
        public static final int action_gradebook_goto_configration = 0x13ab;
        public static final int action_gradebook_help = 0x13ac;
        public static final int action_help_attendance = 0x13ad;
        public static final int action_help_classrooms = 0x13ae;
        public static final int action_image = 0x13af;
        public static final int action_import_classroom = 0x13b0;
        public static final int action_invite_parents = 0x13b1;
        public static final int action_leave = 0x13b2;
        /**
         * Names are case-sensitive, so action_lesson_Edit and action_lesson_edit (0x13b7) are two
         * separate constants with different values. The upper-case E sorts before the lower-case a
         * of action_lesson_add_note, which is why this one comes first.
         */
        public static final int action_lesson_Edit = 0x13b3;
        public static final int action_lesson_add_note = 0x13b4;
        public static final int action_lesson_custom_attendance = 0x13b5;
        public static final int action_lesson_delete = 0x13b6;
        /**
         * This name differs from action_lesson_Edit (0x13b3) only in the case of one letter. The
         * two values are not interchangeable.
         */
        public static final int action_lesson_edit = 0x13b7;
        public static final int action_menu_divider = 0x13b8;
        public static final int action_menu_presenter = 0x13b9;
        public static final int action_mode_bar = 0x13ba;
        public static final int action_mode_bar_stub = 0x13bb;
        public static final int action_mode_close_button = 0x13bc;
        public static final int action_mute = 0x13bd;
        public static final int action_normal = 0x13be;
        public static final int action_open_date_picker = 0x13bf;
        public static final int action_reorganize = 0x13c0;
        public static final int action_reply = 0x13c1;
        public static final int action_save = 0x13c2;
        public static final int action_save_attendence = 0x13c3;
        public static final int action_save_class = 0x13c4;
        public static final int action_save_lesson = 0x13c5;
        public static final int action_save_student = 0x13c6;
        public static final int action_search = 0x13c7;
        public static final int action_seating_chart = 0x13c8;
        public static final int action_settings = 0x13c9;
        public static final int action_show_all_behaviors = 0x13ca;
        public static final int action_sort_classrooms = 0x13cb;
        public static final int action_sort_code = 0x13cc;
        public static final int action_sort_date = 0x13cd;
        public static final int action_sort_first_name = 0x13ce;
        public static final int action_sort_last_name = 0x13cf;
        public static final int action_sort_most_absent = 0x13d0;
        public static final int action_sort_most_present = 0x13d1;
        public static final int action_sort_students = 0x13d2;
        public static final int action_sort_title = 0x13d3;
        public static final int action_student_callout = 0x13d4;
        public static final int action_student_help = 0x13d5;
        public static final int action_student_seating_help = 0x13d6;
        public static final int action_student_send_email = 0x13d7;
        public static final int action_student_to_parents = 0x13d8;
        public static final int action_student_to_students = 0x13d9;
        public static final int action_text = 0x13da;
        public static final int action_un_assign_student_to_class = 0x13db;
        public static final int action_unassign_student = 0x13dc;
        public static final int action_undo = 0x13dd;
        public static final int action_up_btn = 0x13de;
        public static final int action_voice_btn = 0x13df;
        public static final int actions = 0x13e0;
        /**
         * The numbered suffixes 2, 3 and 4 are single digits, so here string order matches numeric
         * order and the values run consecutively. The Custom entry follows at 0x13e4.
         */
        public static final int activityGroupMakerSelectorCardView2 = 0x13e1;
        public static final int activityGroupMakerSelectorCardView3 = 0x13e2;
        public static final int activityGroupMakerSelectorCardView4 = 0x13e3;
        public static final int activityGroupMakerSelectorCardViewCustom = 0x13e4;
        public static final int activityStudentGroupsLinearLayout = 0x13e5;
        public static final int activityStudentGroupsRecyclerView = 0x13e6;
        public static final int activityTimerTextViewPause = 0x13e7;
        public static final int activityTimerTextViewReset = 0x13e8;
        public static final int activityTimerTextViewStart = 0x13e9;
        public static final int activity_alert_edit_text_exceed_attendance_number = 0x13ea;
        public static final int activity_alert_edit_text_exceed_behavior_number = 0x13eb;
        public static final int activity_alert_img = 0x13ec;
        public static final int activity_alert_rv_attendance_container = 0x13ed;
        public static final int activity_alert_rv_behavior_container = 0x13ee;
        public static final int activity_alert_spinner_attendance = 0x13ef;
        public static final int activity_alert_spinner_behavior = 0x13f0;
        public static final int activity_alert_tv_attendance_type = 0x13f1;
        public static final int activity_alert_tv_behavior_type = 0x13f2;
        public static final int activity_chooser_view_content = 0x13f3;
        public static final int activity_main_ll_invite_parent = 0x13f4;
        public static final int activity_txt_view_invite = 0x13f5;
        public static final int adViewContainer = 0x13f6;
        public static final int add = 0x13f7;
        public static final int addCommentLayoutContainer = 0x13f8;
        public static final int addDisAnnouEditTextBody = 0x13f9;
        public static final int addDisAnnouEditTextTitle = 0x13fa;
        public static final int addDisAnnouImgView = 0x13fb;
        public static final int addDisAnnouTvSave = 0x13fc;
        public static final int addDisAnnouTvStart = 0x13fd;
        public static final int addDisAnnouTxtViewTitle = 0x13fe;
        public static final int addToDoEditTextTitle = 0x13ff;
        public static final int addToDoImgView = 0x1400;
        public static final int addToDoTextViewListTitle = 0x1401;
        public static final int addToDoTvAddItem = 0x1402;
        public static final int addToDoTvSave = 0x1403;
        public static final int addToDoTvStart = 0x1404;
        public static final int addToDoTxtViewTitle = 0x1405;
        public static final int addUserButton = 0x1406;
        public static final int addingQuestionEditTextTitle = 0x1407;
        public static final int addingQuestionTextViewHeader = 0x1408;
        public static final int addingScrollView = 0x1409;
        public static final int adjust_height = 0x140a;
        public static final int adjust_width = 0x140b;
        public static final int album_cover = 0x140c;
        public static final int album_media_count = 0x140d;
        public static final int album_name = 0x140e;
        public static final int alertTextViewCancel = 0x140f;
        public static final int alertTextViewYesDeleteMyAccount = 0x1410;
        public static final int alertTitle = 0x1411;
        public static final int aligned = 0x1412;
        public static final int all = 0x1413;
        public static final int always = 0x1414;
        public static final int animateToEnd = 0x1415;
        public static final int animateToStart = 0x1416;
        public static final int annotationLayout = 0x1417;
        /**
         * anonymousButton and anonymous_button (0x1419) are separate constants with adjacent
         * values. The upper-case B sorts before the underscore.
         */
        public static final int anonymousButton = 0x1418;
        public static final int anonymous_button = 0x1419;
        public static final int answersListRV = 0x141a;
        public static final int answersProgressTextViewEnd = 0x141b;
        public static final int appBarLayout = 0x141c;
        public static final int appIconImageView = 0x141d;
        /**
         * app_bar, app_bar_layout, appbar and appbarlayout are four distinct names holding four
         * distinct values. The underscore sorts before letters, so both underscore forms come
         * first.
         */
        public static final int app_bar = 0x141e;
        public static final int app_bar_layout = 0x141f;
        public static final int appbar = 0x1420;
        public static final int appbarlayout = 0x1421;
        public static final int apple_signin_button = 0x1422;
        public static final int arrow = 0x1423;
        public static final int arrow2 = 0x1424;
        public static final int arrow_attendance = 0x1425;
        public static final int arrow_behavior = 0x1426;
        public static final int arrow_grades = 0x1427;
        public static final int arrow_handler = 0x1428;
        public static final int asConfigured = 0x1429;
        public static final int assign_students_img_view_close = 0x142a;
        public static final int assign_students_recycler_view = 0x142b;
        public static final int assign_students_txt_view_assign = 0x142c;
        public static final int assigntoall = 0x142d;
        public static final int async = 0x142e;
        public static final int attachmentButton = 0x142f;
        public static final int attachmentButtonSpace = 0x1430;
        public static final int attendance_fab_add = 0x1431;
        public static final int attendance_fab_attend_all = 0x1432;
        public static final int attendance_fab_un_attend_all = 0x1433;
        public static final int attendance_fab_un_attend_all_fake = 0x1434;
        public static final int attendance_recycler_view = 0x1435;
        public static final int attribution = 0x1436;
        public static final int audio = 0x1437;
        public static final int audioPlayerView = 0x1438;
        public static final int author = 0x1439;
        public static final int auto = 0x143a;
        public static final int autoComplete = 0x143b;
        public static final int autoCompleteToEnd = 0x143c;
        public static final int autoCompleteToStart = 0x143d;
        public static final int auto_backup_destination_title = 0x143e;
        public static final int auto_backup_title = 0x143f;
        public static final int auto_backup_title_type = 0x1440;
        public static final int automatic = 0x1441;
        public static final int availabilityCardView = 0x1442;
        public static final int availabilityImageView = 0x1443;
        public static final int availabilityLinearLayout = 0x1444;
        public static final int avatar = 0x1445;
        public static final int avatarContainerLayout = 0x1446;
        public static final int avatarImageView = 0x1447;
        public static final int avatarView = 0x1448;
        public static final int avatar_view = 0x1449;
        /**
         * The b-prefixed names with an upper-case second letter sort before back, because
         * upper-case letters come before lower-case ones.
         */
        public static final int bAttendAll = 0x144a;
        public static final int bBehaviorDate = 0x144b;
        public static final int bCancel = 0x144c;
        public static final int bConfirm = 0x144d;
        public static final int bLogin = 0x144e;
        public static final int bNegativeBehavior = 0x144f;
        public static final int bOk = 0x1450;
        public static final int bPositiveBehavior = 0x1451;
        public static final int bRegister = 0x1452;
        public static final int bRegisteration = 0x1453;
        public static final int back = 0x1454;
        public static final int background = 0x1455;
        public static final int balloon = 0x1456;
        public static final int balloonOverlayView = 0x1457;
        public static final int balloon_arrow = 0x1458;
        public static final int balloon_card = 0x1459;
        public static final int balloon_content = 0x145a;
        public static final int balloon_text = 0x145b;
        public static final int balloon_wrapper = 0x145c;
        public static final int banner_body = 0x145d;
        public static final int banner_content_root = 0x145e;
        public static final int banner_image = 0x145f;
        public static final int banner_root = 0x1460;
        public static final int banner_title = 0x1461;
        public static final int bar = 0x1462;
        public static final int barLayout = 0x1463;
        public static final int bar_title = 0x1464;
        public static final int barrier = 0x1465;
        public static final int baseline = 0x1466;
        public static final int beginOnFirstDraw = 0x1467;
        public static final int beginning = 0x1468;
        public static final int behaviorDate = 0x1469;
        public static final int behaviorDateTitle = 0x146a;
        public static final int behavior_fab_add = 0x146b;
        public static final int behavior_group_view = 0x146c;
        public static final int behaviors = 0x146d;
        public static final int bevel = 0x146e;
        public static final int blocking = 0x146f;
        public static final int blur = 0x1470;
        public static final int blur_bg = 0x1471;
        public static final int body_scroll = 0x1472;
        public static final int bold = 0x1473;
        public static final int bottom = 0x1474;
        public static final int bottomLeft = 0x1475;
        public static final int bottomRight = 0x1476;
        public static final int bottom_to_top = 0x1477;
        public static final int bottom_toolbar = 0x1478;
        public static final int bounce = 0x1479;
        public static final int box_count = 0x147a;
        public static final int browser_actions_header_text = 0x147b;
        public static final int browser_actions_menu_item_icon = 0x147c;
        public static final int browser_actions_menu_item_text = 0x147d;
        public static final int browser_actions_menu_items = 0x147e;
        public static final int browser_actions_menu_view = 0x147f;
        public static final int brush = 0x1480;
        public static final int brush_indicator = 0x1481;
        public static final int btnNo = 0x1482;
        public static final int btnSignin = 0x1483;
        public static final int btnSortActions = 0x1484;
        public static final int btnYes = 0x1485;
        public static final int btn_cancel = 0x1486;
        public static final int btn_class_end_lesson = 0x1487;
        public static final int btn_class_start_lesson = 0x1488;
        public static final int btn_done = 0x1489;
        public static final int btn_hide = 0x148a;
        public static final int btn_holder = 0x148b;
        public static final int btn_ok = 0x148c;
        public static final int btn_save = 0x148d;
        public static final int btn_subscribe = 0x148e;
        public static final int bubble = 0x148f;
        public static final int bug = 0x1490;
        public static final int butt = 0x1491;
        public static final int button = 0x1492;
        public static final int buttonCardNext = 0x1493;
        public static final int buttonNext = 0x1494;
        public static final int buttonPanel = 0x1495;
        public static final int button_apply = 0x1496;
        public static final int button_assign_student_add_student = 0x1497;
        public static final int button_assign_student_search = 0x1498;
        public static final int button_back = 0x1499;
        public static final int button_chat_send = 0x149a;
        public static final int button_continue = 0x149b;
        public static final int button_create = 0x149c;
        public static final int button_done = 0x149d;
        public static final int button_next = 0x149e;
        public static final int button_preview = 0x149f;
        public static final int button_resend_email = 0x14a0;
        public static final int button_sign_in = 0x14a1;
        public static final int buttonsLinearLayout = 0x14a2;
        /**
         * buttonsRow1 to buttonsRow3 are consecutive (0x14a3 to 0x14a5), so stepping through them
         * by adding one holds only while every row number stays a single digit.
         */
        public static final int buttonsRow1 = 0x14a3;
        public static final int buttonsRow2 = 0x14a4;
        public static final int buttonsRow3 = 0x14a5;
        public static final int cache_measures = 0x14a6;
        public static final int calendarView = 0x14a7;
        public static final int call_out_menu_reset = 0x14a8;
        public static final int call_out_switch = 0x14a9;
        public static final int cancel = 0x14aa;
        public static final int cancelButton = 0x14ab;
        public static final int cancel_action = 0x14ac;
        public static final int cancel_button = 0x14ad;
        public static final int capture_screenshot = 0x14ae;
        public static final int capture_video = 0x14af;
        public static final int card = 0x14b0;
        public static final int cardView = 0x14b1;
        public static final int card_content_root = 0x14b2;
        public static final int card_links = 0x14b3;
        public static final int card_root = 0x14b4;
        public static final int cardview_search = 0x14b5;
        public static final int cardview_webaccess = 0x14b6;
        public static final int castingLayoutContainer = 0x14b7;
        public static final int castingWebImageView = 0x14b8;
        public static final int castingWebSwitch = 0x14b9;
        public static final int castingWebTextView = 0x14ba;
        public static final int cell = 0x14bb;
        public static final int cellLayout = 0x14bc;
        public static final int cell_content = 0x14bd;
        public static final int cell_gradableitem_textview_grade = 0x14be;
        public static final int cell_gradableitem_textview_max_grade = 0x14bf;
        public static final int cell_gradableitem_textview_max_grade_details = 0x14c0;
        public static final int cell_gradableitem_textview_slach = 0x14c1;
        public static final int cell_gradableitem_textview_title = 0x14c2;
        public static final int cell_gradableitem_textview_weight = 0x14c3;
        public static final int cell_gradableitem_textview_weight_details = 0x14c4;
        public static final int cell_gradableitem_textview_weight_percent = 0x14c5;
        public static final int cell_grade_level_txt_view_count = 0x14c6;
        public static final int cell_grade_level_txt_view_level = 0x14c7;
        public static final int cell_gradecategory_textview_description = 0x14c8;
        public static final int cell_gradecategory_textview_title = 0x14c9;
        public static final int cell_gradecategory_textview_total = 0x14ca;
        public static final int cell_gradecategory_textview_total_percent = 0x14cb;
        public static final int cell_gradecategory_textview_type = 0x14cc;
        public static final int cell_gradecategory_textview_weight = 0x14cd;
        public static final int cell_gradecategory_textview_weight_percent = 0x14ce;
        public static final int cell_student_img_view_attendance_alert = 0x14cf;
        public static final int cell_student_img_view_behavior_alert = 0x14d0;
        public static final int center = 0x14d1;
        public static final int centerCrop = 0x14d2;
        public static final int centerInside = 0x14d3;
        public static final int center_horizontal = 0x14d4;
        public static final int center_vertical = 0x14d5;
        public static final int chain = 0x14d6;
        public static final int chains = 0x14d7;
        public static final int change_email = 0x14d8;
        public static final int change_passcode = 0x14d9;
        public static final int change_password = 0x14da;
        public static final int change_view_seperator = 0x14db;
        public static final int changed_to_txt = 0x14dc;
        public static final int chatActionBar = 0x14dd;
        public static final int chatView = 0x14de;
        public static final int chat_avatar_container = 0x14df;
        public static final int chat_container = 0x14e0;
        public static final int chat_full_body = 0x14e1;
        public static final int chat_ll_container = 0x14e2;
        public static final int chat_overlay_overflow_fade = 0x14e3;
        public static final int chat_radio_button_recent = 0x14e4;
        public static final int chat_radio_group_segmented = 0x14e5;
        public static final int chat_txt_view_empty_teachers = 0x14e6;
        public static final int chathead_avatar = 0x14e7;
        /**
         * This is the highest value in id_2. A new name that sorts after chathead_root would take
         * 0x14e9, which is still far below the first value of integer (0x1c93).
         */
        public static final int chathead_root = 0x14e8;
    }
}
