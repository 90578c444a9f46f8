package com.cytetec.app;

/**
 * Every field in this class is a static final int set from a literal, so each is a compile-time
 * constant. Java copies such values into the classes that use them, which means changing a number
 * here has no effect on an already compiled caller until that caller is recompiled too. Being
 * constants also lets them serve as switch case labels and annotation arguments, where ordinary
 * fields are not allowed.
 */
public final class R2 {

    /**
     * The nested class names are lowercase so that references read as R2.color.name. Renaming this
     * class or moving a field out of it breaks every such reference.
     */
    public static final class color {
        /**
         * Color values start at 1970 and rise by exactly one per line in the order the names
         * appear. That gives 146 entries, since 2115 - 1970 + 1 = 146.
         */
        public static final int abc_background_cache_hint_selector_material_dark = 1970;
        public static final int abc_background_cache_hint_selector_material_light = 1971;
        public static final int abc_btn_colored_borderless_text_material = 1972;
        public static final int abc_btn_colored_text_material = 1973;
        public static final int abc_color_highlight_material = 1974;
        public static final int abc_decor_view_status_guard = 1975;
        public static final int abc_decor_view_status_guard_light = 1976;
        public static final int abc_hint_foreground_material_dark = 1977;
        public static final int abc_hint_foreground_material_light = 1978;
        public static final int abc_primary_text_disable_only_material_dark = 1979;
        public static final int abc_primary_text_disable_only_material_light = 1980;
        public static final int abc_primary_text_material_dark = 1981;
        public static final int abc_primary_text_material_light = 1982;
        public static final int abc_search_url_text = 1983;
        public static final int abc_search_url_text_normal = 1984;
        public static final int abc_search_url_text_pressed = 1985;
        public static final int abc_search_url_text_selected = 1986;
        public static final int abc_secondary_text_material_dark = 1987;
        public static final int abc_secondary_text_material_light = 1988;
        public static final int abc_tint_btn_checkable = 1989;
        public static final int abc_tint_default = 1990;
        public static final int abc_tint_edittext = 1991;
        public static final int abc_tint_seek_thumb = 1992;
        public static final int abc_tint_spinner = 1993;
        public static final int abc_tint_switch_track = 1994;
        public static final int accent = 1995;
        public static final int accent_material_dark = 1996;
        public static final int accent_material_light = 1997;
        public static final int amber_100 = 1998;
        public static final int amber_200 = 1999;
        public static final int amber_300 = 2000;
        public static final int amber_400 = 2001;
        /**
         * amber_50 comes after amber_400 because the names are compared one character at a time
         * and '5' sorts after '4'. The numeric part does not decide the order.
         */
        public static final int amber_50 = 2002;
        public static final int amber_500 = 2003;
        public static final int amber_600 = 2004;
        public static final int amber_700 = 2005;
        public static final int amber_800 = 2006;
        public static final int amber_900 = 2007;
        /**
         * The A-series entries come after amber_900 because 'A' has a higher character code than
         * '9'. The same holds for blue_A100 after blue_900.
         */
        public static final int amber_A100 = 2008;
        public static final int amber_A200 = 2009;
        public static final int amber_A400 = 2010;
        public static final int amber_A700 = 2011;
        public static final int androidx_core_ripple_material_light = 2012;
        public static final int androidx_core_secondary_text_default_material_light = 2013;
        public static final int anonymous_button_color = 2014;
        public static final int app_bar_icon_color = 2015;
        public static final int app_bar_text_color = 2016;
        public static final int apptheme_color = 2017;
        public static final int av_color1 = 2018;
        public static final int av_color2 = 2019;
        public static final int av_color3 = 2020;
        public static final int av_color4 = 2021;
        public static final int av_color_bg = 2022;
        public static final int background = 2023;
        public static final int background_color = 2024;
        public static final int background_floating_material_dark = 2025;
        public static final int background_floating_material_light = 2026;
        public static final int background_material_dark = 2027;
        public static final int background_material_light = 2028;
        public static final int bg_color = 2029;
        public static final int black = 2030;
        /**
         * black_0, black_10, black_100 and black_15 appear in that order for the same reason. The
         * names are compared character by character, so "100" sorts before "15".
         */
        public static final int black_0 = 2031;
        public static final int black_10 = 2032;
        public static final int black_100 = 2033;
        public static final int black_15 = 2034;
        public static final int black_20 = 2035;
        public static final int black_25 = 2036;
        public static final int black_30 = 2037;
        public static final int black_35 = 2038;
        public static final int black_40 = 2039;
        public static final int black_45 = 2040;
        public static final int black_5 = 2041;
        public static final int black_50 = 2042;
        public static final int black_55 = 2043;
        public static final int black_60 = 2044;
        public static final int black_65 = 2045;
        public static final int black_70 = 2046;
        public static final int black_75 = 2047;
        public static final int black_80 = 2048;
        public static final int black_85 = 2049;
        public static final int black_90 = 2050;
        public static final int black_95 = 2051;
        public static final int black_light = 2052;
        public static final int black_shadow = 2053;
        public static final int black_shadow1 = 2054;
        public static final int blocked_primary_icon_color = 2055;
        public static final int blocked_secondary_icon_color = 2056;
        public static final int blue = 2057;
        public static final int blue_100 = 2058;
        public static final int blue_200 = 2059;
        public static final int blue_300 = 2060;
        public static final int blue_400 = 2061;
        public static final int blue_50 = 2062;
        public static final int blue_500 = 2063;
        public static final int blue_600 = 2064;
        public static final int blue_700 = 2065;
        public static final int blue_800 = 2066;
        public static final int blue_900 = 2067;
        public static final int blue_A100 = 2068;
        public static final int blue_A200 = 2069;
        public static final int blue_A400 = 2070;
        public static final int blue_A700 = 2071;
        /**
         * blue_dark comes after blue_A700 because lowercase letters have higher character codes
         * than uppercase ones.
         */
        public static final int blue_dark = 2072;
        /**
         * blue_grey and its shades come after blue_dark because 'g' sorts after 'd'. The shades
         * keep the same string order as the other color families: 100 through 400, then 50, then
         * 500 and up.
         */
        public static final int blue_grey = 2073;
        public static final int blue_grey_100 = 2074;
        public static final int blue_grey_200 = 2075;
        public static final int blue_grey_300 = 2076;
        public static final int blue_grey_400 = 2077;
        public static final int blue_grey_50 = 2078;
        public static final int blue_grey_500 = 2079;
        public static final int blue_grey_600 = 2080;
        public static final int blue_grey_700 = 2081;
        public static final int blue_grey_800 = 2082;
        public static final int blue_grey_900 = 2083;
        public static final int blue_header_color = 2084;
        public static final int blue_home_principal = 2085;
        public static final int blue_light = 2086;
        public static final int blue_perfomance = 2087;
        public static final int blue_sky = 2088;
        public static final int blue_student = 2089;
        public static final int blue_teacher_principal = 2090;
        public static final int body = 2091;
        public static final int bright_foreground_disabled_material_dark = 2092;
        public static final int bright_foreground_disabled_material_light = 2093;
        public static final int bright_foreground_inverse_material_dark = 2094;
        public static final int bright_foreground_inverse_material_light = 2095;
        public static final int bright_foreground_material_dark = 2096;
        public static final int bright_foreground_material_light = 2097;
        public static final int brown = 2098;
        public static final int brown_100 = 2099;
        public static final int brown_200 = 2100;
        public static final int brown_300 = 2101;
        public static final int brown_400 = 2102;
        public static final int brown_50 = 2103;
        public static final int brown_500 = 2104;
        public static final int brown_600 = 2105;
        public static final int brown_700 = 2106;
        public static final int brown_800 = 2107;
        public static final int brown_900 = 2108;
        public static final int browser_actions_bg_grey = 2109;
        public static final int browser_actions_divider_color = 2110;
        public static final int browser_actions_text_color = 2111;
        public static final int browser_actions_title_color = 2112;
        public static final int button_material_dark = 2113;
        public static final int button_material_light = 2114;
        /**
         * This is the last color entry, at 2115. A name sorting after it can take 2116 without
         * renumbering anything before it, as long as 2116 stays clear of the dimen range.
         */
        public static final int cardview_dark_background = 2115;
    }

    /**
     * Dimen values start at 3598 and rise by one per line in name order, ending at 3880. That
     * gives 283 entries, since 3880 - 3598 + 1 = 283.
     */
    public static final class dimen {
        public static final int mtrl_bottomappbar_fab_bottom_margin = 3598;
        public static final int mtrl_bottomappbar_fab_cradle_margin = 3599;
        public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 3600;
        public static final int mtrl_bottomappbar_fab_cradle_vertical_offset = 3601;
        public static final int mtrl_bottomappbar_height = 3602;
        public static final int mtrl_btn_corner_radius = 3603;
        public static final int mtrl_btn_dialog_btn_min_width = 3604;
        public static final int mtrl_btn_disabled_elevation = 3605;
        public static final int mtrl_btn_disabled_z = 3606;
        public static final int mtrl_btn_elevation = 3607;
        public static final int mtrl_btn_focused_z = 3608;
        public static final int mtrl_btn_hovered_z = 3609;
        public static final int mtrl_btn_icon_btn_padding_left = 3610;
        public static final int mtrl_btn_icon_padding = 3611;
        public static final int mtrl_btn_inset = 3612;
        public static final int mtrl_btn_letter_spacing = 3613;
        public static final int mtrl_btn_padding_bottom = 3614;
        public static final int mtrl_btn_padding_left = 3615;
        public static final int mtrl_btn_padding_right = 3616;
        public static final int mtrl_btn_padding_top = 3617;
        public static final int mtrl_btn_pressed_z = 3618;
        public static final int mtrl_btn_stroke_size = 3619;
        public static final int mtrl_btn_text_btn_icon_padding = 3620;
        public static final int mtrl_btn_text_btn_padding_left = 3621;
        public static final int mtrl_btn_text_btn_padding_right = 3622;
        public static final int mtrl_btn_text_size = 3623;
        public static final int mtrl_btn_z = 3624;
        public static final int mtrl_calendar_action_height = 3625;
        public static final int mtrl_calendar_action_padding = 3626;
        public static final int mtrl_calendar_bottom_padding = 3627;
        public static final int mtrl_calendar_content_padding = 3628;
        public static final int mtrl_calendar_day_corner = 3629;
        public static final int mtrl_calendar_day_height = 3630;
        public static final int mtrl_calendar_day_horizontal_padding = 3631;
        public static final int mtrl_calendar_day_today_stroke = 3632;
        public static final int mtrl_calendar_day_vertical_padding = 3633;
        public static final int mtrl_calendar_day_width = 3634;
        public static final int mtrl_calendar_days_of_week_height = 3635;
        public static final int mtrl_calendar_dialog_background_inset = 3636;
        public static final int mtrl_calendar_header_content_padding = 3637;
        public static final int mtrl_calendar_header_content_padding_fullscreen = 3638;
        public static final int mtrl_calendar_header_divider_thickness = 3639;
        public static final int mtrl_calendar_header_height = 3640;
        public static final int mtrl_calendar_header_height_fullscreen = 3641;
        public static final int mtrl_calendar_header_selection_line_height = 3642;
        public static final int mtrl_calendar_header_text_padding = 3643;
        public static final int mtrl_calendar_header_toggle_margin_bottom = 3644;
        public static final int mtrl_calendar_header_toggle_margin_top = 3645;
        public static final int mtrl_calendar_landscape_header_width = 3646;
        public static final int mtrl_calendar_maximum_default_fullscreen_minor_axis = 3647;
        public static final int mtrl_calendar_month_horizontal_padding = 3648;
        public static final int mtrl_calendar_month_vertical_padding = 3649;
        public static final int mtrl_calendar_navigation_bottom_padding = 3650;
        public static final int mtrl_calendar_navigation_height = 3651;
        public static final int mtrl_calendar_navigation_top_padding = 3652;
        public static final int mtrl_calendar_pre_l_text_clip_padding = 3653;
        public static final int mtrl_calendar_selection_baseline_to_top_fullscreen = 3654;
        public static final int mtrl_calendar_selection_text_baseline_to_bottom = 3655;
        public static final int mtrl_calendar_selection_text_baseline_to_bottom_fullscreen = 3656;
        public static final int mtrl_calendar_selection_text_baseline_to_top = 3657;
        public static final int mtrl_calendar_text_input_padding_top = 3658;
        public static final int mtrl_calendar_title_baseline_to_top = 3659;
        public static final int mtrl_calendar_title_baseline_to_top_fullscreen = 3660;
        public static final int mtrl_calendar_year_corner = 3661;
        public static final int mtrl_calendar_year_height = 3662;
        public static final int mtrl_calendar_year_horizontal_padding = 3663;
        public static final int mtrl_calendar_year_vertical_padding = 3664;
        public static final int mtrl_calendar_year_width = 3665;
        public static final int mtrl_card_checked_icon_margin = 3666;
        public static final int mtrl_card_checked_icon_size = 3667;
        public static final int mtrl_card_corner_radius = 3668;
        public static final int mtrl_card_dragged_z = 3669;
        public static final int mtrl_card_elevation = 3670;
        public static final int mtrl_card_spacing = 3671;
        public static final int mtrl_chip_pressed_translation_z = 3672;
        public static final int mtrl_chip_text_size = 3673;
        public static final int mtrl_edittext_rectangle_top_offset = 3674;
        public static final int mtrl_exposed_dropdown_menu_popup_elevation = 3675;
        public static final int mtrl_exposed_dropdown_menu_popup_vertical_offset = 3676;
        public static final int mtrl_exposed_dropdown_menu_popup_vertical_padding = 3677;
        public static final int mtrl_extended_fab_bottom_padding = 3678;
        public static final int mtrl_extended_fab_corner_radius = 3679;
        public static final int mtrl_extended_fab_disabled_elevation = 3680;
        public static final int mtrl_extended_fab_disabled_translation_z = 3681;
        public static final int mtrl_extended_fab_elevation = 3682;
        public static final int mtrl_extended_fab_end_padding = 3683;
        public static final int mtrl_extended_fab_end_padding_icon = 3684;
        public static final int mtrl_extended_fab_icon_size = 3685;
        public static final int mtrl_extended_fab_icon_text_spacing = 3686;
        public static final int mtrl_extended_fab_min_height = 3687;
        public static final int mtrl_extended_fab_min_width = 3688;
        public static final int mtrl_extended_fab_start_padding = 3689;
        public static final int mtrl_extended_fab_start_padding_icon = 3690;
        public static final int mtrl_extended_fab_top_padding = 3691;
        public static final int mtrl_extended_fab_translation_z_base = 3692;
        public static final int mtrl_extended_fab_translation_z_hovered_focused = 3693;
        public static final int mtrl_extended_fab_translation_z_pressed = 3694;
        public static final int mtrl_fab_elevation = 3695;
        public static final int mtrl_fab_min_touch_target = 3696;
        public static final int mtrl_fab_translation_z_hovered_focused = 3697;
        public static final int mtrl_fab_translation_z_pressed = 3698;
        public static final int mtrl_high_ripple_default_alpha = 3699;
        public static final int mtrl_high_ripple_focused_alpha = 3700;
        public static final int mtrl_high_ripple_hovered_alpha = 3701;
        public static final int mtrl_high_ripple_pressed_alpha = 3702;
        public static final int mtrl_large_touch_target = 3703;
        public static final int mtrl_low_ripple_default_alpha = 3704;
        public static final int mtrl_low_ripple_focused_alpha = 3705;
        public static final int mtrl_low_ripple_hovered_alpha = 3706;
        public static final int mtrl_low_ripple_pressed_alpha = 3707;
        public static final int mtrl_min_touch_target_size = 3708;
        public static final int mtrl_navigation_elevation = 3709;
        public static final int mtrl_navigation_item_horizontal_padding = 3710;
        public static final int mtrl_navigation_item_icon_padding = 3711;
        public static final int mtrl_navigation_item_icon_size = 3712;
        public static final int mtrl_navigation_item_shape_horizontal_margin = 3713;
        public static final int mtrl_navigation_item_shape_vertical_margin = 3714;
        public static final int mtrl_shape_corner_size_large_component = 3715;
        public static final int mtrl_shape_corner_size_medium_component = 3716;
        public static final int mtrl_shape_corner_size_small_component = 3717;
        public static final int mtrl_slider_halo_radius = 3718;
        public static final int mtrl_slider_label_padding = 3719;
        public static final int mtrl_slider_label_radius = 3720;
        public static final int mtrl_slider_label_square_side = 3721;
        public static final int mtrl_slider_thumb_elevation = 3722;
        public static final int mtrl_slider_thumb_radius = 3723;
        public static final int mtrl_slider_track_height = 3724;
        public static final int mtrl_slider_track_side_padding = 3725;
        public static final int mtrl_slider_track_top = 3726;
        public static final int mtrl_slider_widget_height = 3727;
        public static final int mtrl_snackbar_action_text_color_alpha = 3728;
        public static final int mtrl_snackbar_background_corner_radius = 3729;
        public static final int mtrl_snackbar_background_overlay_color_alpha = 3730;
        public static final int mtrl_snackbar_margin = 3731;
        public static final int mtrl_switch_thumb_elevation = 3732;
        public static final int mtrl_textinput_box_corner_radius_medium = 3733;
        public static final int mtrl_textinput_box_corner_radius_small = 3734;
        public static final int mtrl_textinput_box_label_cutout_padding = 3735;
        public static final int mtrl_textinput_box_stroke_width_default = 3736;
        public static final int mtrl_textinput_box_stroke_width_focused = 3737;
        public static final int mtrl_textinput_counter_margin_start = 3738;
        public static final int mtrl_textinput_end_icon_margin_start = 3739;
        public static final int mtrl_textinput_outline_box_expanded_padding = 3740;
        public static final int mtrl_textinput_start_icon_margin_end = 3741;
        public static final int mtrl_toolbar_default_height = 3742;
        /**
         * The camel-case names in this group are ordered by character code like the rest. For
         * example, arrowSize comes before cornerSize, and minHeight comes before minWidth.
         */
        public static final int mtrl_tooltip_arrowSize = 3743;
        public static final int mtrl_tooltip_cornerSize = 3744;
        public static final int mtrl_tooltip_minHeight = 3745;
        public static final int mtrl_tooltip_minWidth = 3746;
        public static final int mtrl_tooltip_padding = 3747;
        public static final int mtrl_transition_shared_axis_slide_distance = 3748;
        public static final int nav_header_height = 3749;
        public static final int nav_header_vertical_spacing = 3750;
        public static final int navigation_drawer_width = 3751;
        public static final int negative_positive_behavior_icons_size = 3752;
        public static final int no_lesson_height = 3753;
        public static final int notification_action_icon_size = 3754;
        public static final int notification_action_text_size = 3755;
        public static final int notification_big_circle_margin = 3756;
        public static final int notification_content_margin_start = 3757;
        public static final int notification_large_icon_height = 3758;
        public static final int notification_large_icon_width = 3759;
        public static final int notification_main_column_padding_top = 3760;
        public static final int notification_media_narrow_margin = 3761;
        public static final int notification_right_icon_size = 3762;
        public static final int notification_right_side_padding_top = 3763;
        public static final int notification_small_icon_background_padding = 3764;
        public static final int notification_small_icon_size_as_large = 3765;
        public static final int notification_subtext_size = 3766;
        public static final int notification_top_pad = 3767;
        public static final int notification_top_pad_large_text = 3768;
        /**
         * paddingSmall comes before padding_common because the uppercase 'S' (code 83) sorts
         * before '_' (code 95). Mixing camel case and underscores in a name therefore changes
         * where it falls in the order.
         */
        public static final int paddingSmall = 3769;
        public static final int padding_common = 3770;
        public static final int padding_top_image = 3771;
        public static final int pass_code_button_corners_radius = 3772;
        public static final int pass_code_button_size = 3773;
        public static final int pdf_height = 3774;
        public static final int pdf_tk_size = 3775;
        public static final int pdf_width = 3776;
        public static final int pie_chart_height = 3777;
        public static final int point_cell_width = 3778;
        public static final int points_cell_height = 3779;
        public static final int popup_height = 3780;
        public static final int popup_width = 3781;
        public static final int profile_header_height = 3782;
        public static final int profile_header_width = 3783;
        public static final int purchase_dialog_header_height = 3784;
        public static final int purchase_offer_height = 3785;
        public static final int purchase_text_large = 3786;
        public static final int purchase_text_medium = 3787;
        public static final int purchase_text_small = 3788;
        public static final int question_answer_text_height = 3789;
        public static final int questions_margins = 3790;
        public static final int radio_button_conner_radius = 3791;
        public static final int radio_button_stroke_border = 3792;
        public static final int radius_half_rounded_0 = 3793;
        public static final int rectangle_border_width = 3794;
        public static final int referral_margins = 3795;
        public static final int reply_corner_radius = 3796;
        public static final int reply_image_height = 3797;
        public static final int reply_image_width = 3798;
        public static final int report_class_img_height_port = 3799;
        public static final int report_class_img_width_port = 3800;
        public static final int search_icon_padding = 3801;
        public static final int search_view_text_padding = 3802;
        public static final int seperator_margin = 3803;
        public static final int showcase_100 = 3804;
        public static final int showcase_bottom_nav_90 = 3805;
        /**
         * size_10dp comes after showcase_bottom_nav_90 and before small_avatar_height because the
         * comparison is on characters, so the digits inside the name do not move it.
         */
        public static final int size_10dp = 3806;
        public static final int small_avatar_height = 3807;
        public static final int small_avatar_width = 3808;
        public static final int small_icon_height = 3809;
        public static final int small_icon_width = 3810;
        public static final int space_medium = 3811;
        public static final int space_small = 3812;
        public static final int space_very_small = 3813;
        public static final int student_cell_student_name = 3814;
        public static final int sub_normal_text_size = 3815;
        public static final int sub_small_text_size = 3816;
        public static final int subtitle_corner_radius = 3817;
        public static final int subtitle_outline_width = 3818;
        public static final int subtitle_shadow_offset = 3819;
        public static final int subtitle_shadow_radius = 3820;
        public static final int survey_bottom_pdi_margin = 3821;
        public static final int survey_button_height = 3822;
        public static final int survey_button_margin_top = 3823;
        public static final int survey_button_text_size = 3824;
        public static final int survey_edittext_top_margin = 3825;
        public static final int survey_margin_left_right = 3826;
        public static final int survey_mcq_list_top_margin = 3827;
        public static final int survey_nps_height = 3828;
        public static final int survey_nps_likely_labels_size = 3829;
        public static final int survey_nps_likely_top_margin = 3830;
        public static final int survey_nps_selected_rect_size = 3831;
        public static final int survey_nps_selection_text_size = 3832;
        public static final int survey_nps_text_size = 3833;
        public static final int survey_nps_top_margin = 3834;
        public static final int survey_question_text_size = 3835;
        public static final int survey_question_title = 3836;
        public static final int survey_question_top_margin = 3837;
        public static final int survey_rate_us_image_height = 3838;
        public static final int survey_rate_us_subTitle_text_size = 3839;
        public static final int survey_rate_us_title_text_size = 3840;
        public static final int survey_rating_bar_margin_top = 3841;
        public static final int survey_star_margin_top = 3842;
        public static final int survey_text_end_margin = 3843;
        public static final int survey_welcome_subtitle_text_margin_top = 3844;
        public static final int survey_welcome_subtitle_text_size = 3845;
        public static final int survey_welcome_title_text_size = 3846;
        public static final int tab_bottom_padding = 3847;
        /**
         * This entry sorts among the t names because of its "test_" prefix, not beside the
         * mtrl_calendar entries at the top of this class. Its value, 3848, follows that position.
         */
        public static final int test_mtrl_calendar_day_cornerSize = 3848;
        /**
         * The text_size entries are ordered by string, so text_size_17 and text_size_20, which
         * have no unit suffix, sit between the sp entries according to their digits.
         */
        public static final int text_size_12sp_alert = 3849;
        public static final int text_size_14sp = 3850;
        public static final int text_size_14sp_gdpr = 3851;
        public static final int text_size_14sp_invitedialog = 3852;
        public static final int text_size_16sp = 3853;
        public static final int text_size_17 = 3854;
        public static final int text_size_18sp = 3855;
        public static final int text_size_20 = 3856;
        public static final int text_size_22sp = 3857;
        public static final int text_size_25 = 3858;
        public static final int textview_size_gradebook = 3859;
        public static final int textview_size_large = 3860;
        public static final int textview_size_meduim = 3861;
        public static final int textview_size_meduim_category = 3862;
        public static final int textview_size_small = 3863;
        public static final int textview_size_small_category = 3864;
        public static final int textview_size_verylarge = 3865;
        public static final int textview_size_verysmall = 3866;
        public static final int timer_actions_margin = 3867;
        public static final int timer_dialog_margin = 3868;
        public static final int timer_selection_text_size = 3869;
        public static final int timer_size = 3870;
        public static final int toolbar_height = 3871;
        public static final int tooltip_corner_radius = 3872;
        public static final int tooltip_horizontal_padding = 3873;
        public static final int tooltip_margin = 3874;
        public static final int tooltip_precise_anchor_extra_offset = 3875;
        public static final int tooltip_precise_anchor_threshold = 3876;
        public static final int tooltip_vertical_padding = 3877;
        public static final int tooltip_y_offset_non_touch = 3878;
        public static final int tooltip_y_offset_touch = 3879;
        /**
         * This is the last dimen entry, at 3880. A name sorting after it can take 3881 without
         * shifting any earlier value, because no range shown here starts above 3880.
         */
        public static final int wrap_content = 3880;
    }


}
