package com.cytetec.app;

/**
 * This file is an excerpt of the R2 class. It holds the nested color
 * resource identifiers; the other members of the class live in other parts.
 */
public final class R2 {
    /**
     * Each field is an identifier for a colour entry, not a colour value. Both are int, so the
     * compiler will not object if one is passed where the other is expected. All fields are static
     * final int with literal values, so they are compile-time constants. Java copies such
     * constants into every class that uses them, and they can serve as switch case labels. If a
     * number here changes, any class still holding the old number must be recompiled.
     */
    public static final class color {
        /**
         * These two entries are out of name order, but their numbers fill the gaps left further
         * down. dark_grey_two takes 2219, between dark_grey_background (2218) and dark_mint
         * (2220). deep_purple_500 takes 2243, between deep_purple_50 (2242) and deep_purple_600
         * (2244). No two fields in this class share a number. Any new entry must avoid every value
         * already used here, or two names would resolve to the same entry.
         */
        public static final int dark_grey_two=2219;
        public static final int deep_purple_500=2243;

        /**
         * From here on, names follow character-code order and numbers rise by one per entry, from
         * 2116 to 2557. Underscore sorts after capital letters and digits, and lowercase letters
         * sort after underscore. This is why colorAccent comes before color_blue, and why cyan_50
         * sits between cyan_400 and cyan_500.
         */
        public static final int cardview_light_background=2116;
        public static final int cardview_shadow_end_color=2117;
        public static final int cardview_shadow_start_color=2118;
        public static final int chat_orange=2119;
        public static final int checkbox_themeable_attribute_color=2120;
        /**
         * The suffix on a classroom background name is not an offset from classroom_background_0.
         * The names sort as text, so the order runs 0, 1, 10 to 19, 2, 20 to 24, then 3 to 9. For
         * example, classroom_background_2 is 2133, not 2121 + 2 = 2123, and
         * classroom_background_10 is 2123. Code that picks a background by index needs an explicit
         * table. Adding 0 to 24 to a base number would pick the wrong colour.
         */
        public static final int classroom_background_0=2121;
        public static final int classroom_background_1=2122;
        public static final int classroom_background_10=2123;
        public static final int classroom_background_11=2124;
        public static final int classroom_background_12=2125;
        public static final int classroom_background_13=2126;
        public static final int classroom_background_14=2127;
        public static final int classroom_background_15=2128;
        public static final int classroom_background_16=2129;
        public static final int classroom_background_17=2130;
        public static final int classroom_background_18=2131;
        public static final int classroom_background_19=2132;
        /**
         * classroom_background_2 follows classroom_background_19 here because "2" sorts after "19"
         * as text. This gives it 2133.
         */
        public static final int classroom_background_2=2133;
        public static final int classroom_background_20=2134;
        public static final int classroom_background_21=2135;
        public static final int classroom_background_22=2136;
        public static final int classroom_background_23=2137;
        public static final int classroom_background_24=2138;
        /**
         * classroom_background_3 to classroom_background_9 take 2139 to 2145, after all the
         * two-digit names from 20 to 24.
         */
        public static final int classroom_background_3=2139;
        public static final int classroom_background_4=2140;
        public static final int classroom_background_5=2141;
        public static final int classroom_background_6=2142;
        public static final int classroom_background_7=2143;
        public static final int classroom_background_8=2144;
        public static final int classroom_background_9=2145;
        /**
         * colorAccent, colorPrimary and colorPrimaryDark come before every color_ name because a
         * capital letter sorts before underscore.
         */
        public static final int colorAccent=2146;
        public static final int colorPrimary=2147;
        public static final int colorPrimaryDark=2148;
        public static final int color_blue=2149;
        public static final int color_brand_color=2150;
        public static final int color_dark_gray=2151;
        public static final int color_gray=2152;
        public static final int color_green=2153;
        public static final int color_lightskyblue=2154;
        public static final int color_ltgray=2155;
        public static final int color_ltgreen=2156;
        public static final int color_profile_separator=2157;
        public static final int color_purchase_text_green=2158;
        public static final int color_purchase_text_orange=2159;
        public static final int color_vltgray=2160;
        public static final int color_vltgreen=2161;
        public static final int color_wight=2162;
        public static final int com_facebook_blue=2163;
        public static final int com_facebook_button_background_color=2164;
        public static final int com_facebook_button_background_color_disabled=2165;
        public static final int com_facebook_button_background_color_pressed=2166;
        public static final int com_facebook_button_send_background_color=2167;
        public static final int com_facebook_button_send_background_color_pressed=2168;
        public static final int com_facebook_button_text_color=2169;
        public static final int com_facebook_device_auth_text=2170;
        public static final int com_facebook_likeboxcountview_border_color=2171;
        public static final int com_facebook_likeboxcountview_text_color=2172;
        public static final int com_facebook_likeview_text_color=2173;
        public static final int com_facebook_messenger_blue=2174;
        public static final int com_facebook_primary_button_disabled_text_color=2175;
        public static final int com_facebook_primary_button_pressed_text_color=2176;
        public static final int com_facebook_primary_button_text_color=2177;
        public static final int com_facebook_send_button_text_color=2178;
        public static final int com_smart_login_code=2179;
        public static final int common_google_signin_btn_text_dark=2180;
        public static final int common_google_signin_btn_text_dark_default=2181;
        public static final int common_google_signin_btn_text_dark_disabled=2182;
        public static final int common_google_signin_btn_text_dark_focused=2183;
        public static final int common_google_signin_btn_text_dark_pressed=2184;
        public static final int common_google_signin_btn_text_light=2185;
        public static final int common_google_signin_btn_text_light_default=2186;
        public static final int common_google_signin_btn_text_light_disabled=2187;
        public static final int common_google_signin_btn_text_light_focused=2188;
        public static final int common_google_signin_btn_text_light_pressed=2189;
        public static final int common_google_signin_btn_tint=2190;
        public static final int contacts_primary_color=2191;
        public static final int contacts_secondary_color=2192;
        public static final int cornflower_blue_light_40=2193;
        public static final int cornflower_blue_two=2194;
        public static final int cornflower_blue_two_24=2195;
        public static final int cornflower_blue_two_dark=2196;
        public static final int counter_text_bg=2197;
        public static final int counter_text_color=2198;
        public static final int cyan=2199;
        public static final int cyan_100=2200;
        public static final int cyan_200=2201;
        public static final int cyan_300=2202;
        public static final int cyan_400=2203;
        /**
         * cyan_50 is 2204, placed between cyan_400 (2203) and cyan_500 (2205). The suffixes
         * therefore do not rise with the numbers. The same holds for deep_orange_50,
         * deep_purple_50, green_50, grey_50 and indigo_50.
         */
        public static final int cyan_50=2204;
        public static final int cyan_500=2205;
        public static final int cyan_600=2206;
        public static final int cyan_700=2207;
        public static final int cyan_800=2208;
        public static final int cyan_900=2209;
        /**
         * The A-suffixed shades (A100 to A700) come after all the plain numeric shades, because a
         * capital letter sorts after every digit.
         */
        public static final int cyan_A100=2210;
        public static final int cyan_A200=2211;
        public static final int cyan_A400=2212;
        public static final int cyan_A700=2213;
        public static final int cyan_perfomance=2214;
        public static final int cyan_student=2215;
        /**
         * darkBlue comes before dark_gray because a capital letter sorts before underscore.
         */
        public static final int darkBlue=2216;
        public static final int dark_gray=2217;
        public static final int dark_grey_background=2218;
        /**
         * The number sequence skips 2219 here. That value belongs to dark_grey_two, declared at
         * the top of this class.
         */
        public static final int dark_mint=2220;
        public static final int dark_purple_forground=2221;
        public static final int dark_text=2222;
        public static final int dark_theme_status_bar_color=2223;
        public static final int deep_orange_100=2224;
        public static final int deep_orange_200=2225;
        public static final int deep_orange_300=2226;
        public static final int deep_orange_400=2227;
        public static final int deep_orange_50=2228;
        public static final int deep_orange_500=2229;
        public static final int deep_orange_600=2230;
        public static final int deep_orange_700=2231;
        public static final int deep_orange_800=2232;
        public static final int deep_orange_900=2233;
        public static final int deep_orange_A100=2234;
        public static final int deep_orange_A200=2235;
        public static final int deep_orange_A400=2236;
        public static final int deep_orange_A700=2237;
        public static final int deep_purple_100=2238;
        public static final int deep_purple_200=2239;
        public static final int deep_purple_300=2240;
        public static final int deep_purple_400=2241;
        public static final int deep_purple_50=2242;
        /**
         * The number sequence skips 2243 here. That value belongs to deep_purple_500, declared at
         * the top of this class.
         */
        public static final int deep_purple_600=2244;
        public static final int deep_purple_700=2245;
        public static final int deep_purple_800=2246;
        public static final int deep_purple_900=2247;
        public static final int deep_purple_A100=2248;
        public static final int deep_purple_A200=2249;
        public static final int deep_purple_A400=2250;
        public static final int deep_purple_A700=2251;
        public static final int design_bottom_navigation_shadow_color=2252;
        public static final int design_box_stroke_color=2253;
        public static final int design_dark_default_color_background=2254;
        public static final int design_dark_default_color_error=2255;
        public static final int design_dark_default_color_on_background=2256;
        public static final int design_dark_default_color_on_error=2257;
        public static final int design_dark_default_color_on_primary=2258;
        public static final int design_dark_default_color_on_secondary=2259;
        public static final int design_dark_default_color_on_surface=2260;
        public static final int design_dark_default_color_primary=2261;
        public static final int design_dark_default_color_primary_dark=2262;
        public static final int design_dark_default_color_primary_variant=2263;
        public static final int design_dark_default_color_secondary=2264;
        public static final int design_dark_default_color_secondary_variant=2265;
        public static final int design_dark_default_color_surface=2266;
        public static final int design_default_color_background=2267;
        public static final int design_default_color_error=2268;
        public static final int design_default_color_on_background=2269;
        public static final int design_default_color_on_error=2270;
        public static final int design_default_color_on_primary=2271;
        public static final int design_default_color_on_secondary=2272;
        public static final int design_default_color_on_surface=2273;
        public static final int design_default_color_primary=2274;
        public static final int design_default_color_primary_dark=2275;
        public static final int design_default_color_primary_variant=2276;
        public static final int design_default_color_secondary=2277;
        public static final int design_default_color_secondary_variant=2278;
        public static final int design_default_color_surface=2279;
        public static final int design_error=2280;
        public static final int design_fab_shadow_end_color=2281;
        public static final int design_fab_shadow_mid_color=2282;
        public static final int design_fab_shadow_start_color=2283;
        public static final int design_fab_stroke_end_inner_color=2284;
        public static final int design_fab_stroke_end_outer_color=2285;
        public static final int design_fab_stroke_top_inner_color=2286;
        public static final int design_fab_stroke_top_outer_color=2287;
        public static final int design_icon_tint=2288;
        public static final int design_snackbar_background_color=2289;
        public static final int dialog_date_text=2290;
        public static final int dialog_divider=2291;
        public static final int dialog_message_text=2292;
        public static final int dialog_title_text=2293;
        public static final int dialog_unread_bubble=2294;
        public static final int dialog_unread_text=2295;
        public static final int dim_foreground_disabled_material_dark=2296;
        public static final int dim_foreground_disabled_material_light=2297;
        public static final int dim_foreground_material_dark=2298;
        public static final int dim_foreground_material_light=2299;
        public static final int divider_color=2300;
        public static final int divider_color_2=2301;
        public static final int dracula_album_dropdown_count_text=2302;
        public static final int dracula_album_dropdown_thumbnail_placeholder=2303;
        public static final int dracula_album_dropdown_title_text=2304;
        public static final int dracula_album_empty_view=2305;
        public static final int dracula_album_popup_bg=2306;
        public static final int dracula_bottom_toolbar_apply=2307;
        public static final int dracula_bottom_toolbar_apply_text=2308;
        public static final int dracula_bottom_toolbar_apply_text_disable=2309;
        public static final int dracula_bottom_toolbar_bg=2310;
        public static final int dracula_bottom_toolbar_preview=2311;
        public static final int dracula_bottom_toolbar_preview_text=2312;
        public static final int dracula_bottom_toolbar_preview_text_disable=2313;
        public static final int dracula_capture=2314;
        public static final int dracula_item_checkCircle_backgroundColor=2315;
        public static final int dracula_item_checkCircle_borderColor=2316;
        public static final int dracula_item_placeholder=2317;
        public static final int dracula_page_bg=2318;
        public static final int dracula_preview_bottom_toolbar_apply=2319;
        public static final int dracula_preview_bottom_toolbar_apply_text=2320;
        public static final int dracula_preview_bottom_toolbar_apply_text_disable=2321;
        public static final int dracula_preview_bottom_toolbar_back_text=2322;
        public static final int dracula_primary=2323;
        public static final int dracula_primary_dark=2324;
        public static final int drawer_item=2325;
        public static final int edit_profile_icon_color=2326;
        public static final int error_color_material_dark=2327;
        public static final int error_color_material_light=2328;
        public static final int exo_edit_mode_background_color=2329;
        public static final int exo_error_message_background_color=2330;
        public static final int fab_icon_color=2331;
        public static final int file_background=2332;
        public static final int foreground_material_dark=2333;
        public static final int foreground_material_light=2334;
        public static final int fui_bgAnonymous=2335;
        public static final int fui_bgEmail=2336;
        public static final int fui_bgFacebook=2337;
        public static final int fui_bgGitHub=2338;
        public static final int fui_bgGoogle=2339;
        public static final int fui_bgPhone=2340;
        public static final int fui_bgTwitter=2341;
        public static final int fui_buttonShadow=2342;
        public static final int fui_linkColor=2343;
        public static final int fui_transparent=2344;
        public static final int gray=2345;
        public static final int gray_dark_50=2346;
        public static final int gray_gradebook=2347;
        public static final int gray_gradebook2=2348;
        public static final int gray_light=2349;
        public static final int gray_perfomance=2350;
        public static final int gray_student=2351;
        public static final int gray_very_light=2352;
        public static final int green=2353;
        public static final int green_100=2354;
        public static final int green_200=2355;
        public static final int green_300=2356;
        public static final int green_400=2357;
        public static final int green_50=2358;
        public static final int green_500=2359;
        public static final int green_600=2360;
        public static final int green_700=2361;
        public static final int green_800=2362;
        public static final int green_900=2363;
        public static final int green_A100=2364;
        public static final int green_A200=2365;
        public static final int green_A400=2366;
        public static final int green_A700=2367;
        public static final int green_home_principal=2368;
        public static final int green_light=2369;
        public static final int green_perfomance=2370;
        public static final int green_student=2371;
        public static final int green_transparent=2372;
        public static final int grey_100=2373;
        public static final int grey_200=2374;
        public static final int grey_300=2375;
        public static final int grey_400=2376;
        public static final int grey_50=2377;
        public static final int grey_500=2378;
        public static final int grey_600=2379;
        /**
         * grey_6A6A6A falls between grey_600 and grey_700 in text order, so it takes 2380. This
         * pushes grey_700 to 2381 rather than following directly on grey_600.
         */
        public static final int grey_6A6A6A=2380;
        public static final int grey_700=2381;
        public static final int grey_800=2382;
        public static final int grey_900=2383;
        public static final int grey_dark=2384;
        public static final int highlighted_text_material_dark=2385;
        public static final int highlighted_text_material_light=2386;
        public static final int hint_text_38=2387;
        public static final int hold_color=2388;
        public static final int ib_bug_separator_color_dark=2389;
        public static final int ib_bug_separator_color_light=2390;
        public static final int ib_bug_vus_empty_state_label_color_dark=2391;
        public static final int ib_bug_vus_empty_state_label_color_light=2392;
        public static final int ib_bug_vus_header_text_color_dark=2393;
        public static final int ib_bug_vus_header_text_color_light=2394;
        public static final int ib_bug_vus_item_subtitle_color_dark=2395;
        public static final int ib_bug_vus_item_subtitle_color_light=2396;
        public static final int ib_bug_vus_item_title_color_dark=2397;
        public static final int ib_bug_vus_item_title_color_light=2398;
        public static final int ib_core_annotation_tinting_color=2399;
        public static final int ib_core_notification_dot_color=2400;
        public static final int ib_fr_add_comment_edit_text_underline_color_default_dark=2401;
        public static final int ib_fr_add_comment_edit_text_underline_color_default_light=2402;
        public static final int ib_fr_add_comment_error=2403;
        public static final int ib_fr_colorAccent=2404;
        public static final int ib_fr_colorPrimary=2405;
        public static final int ib_fr_colorPrimaryDark=2406;
        public static final int ib_fr_color_completed=2407;
        public static final int ib_fr_color_dimmed_state=2408;
        public static final int ib_fr_color_highlight=2409;
        public static final int ib_fr_color_in_progress=2410;
        public static final int ib_fr_color_maybe_later=2411;
        public static final int ib_fr_color_opened=2412;
        public static final int ib_fr_color_ordinary_state=2413;
        public static final int ib_fr_color_planned=2414;
        public static final int ib_fr_color_ptr_loading_txt=2415;
        public static final int ib_fr_details_add_feature_tv_color_dark=2416;
        public static final int ib_fr_details_add_feature_tv_color_light=2417;
        public static final int ib_fr_details_comments_status_change_light=2418;
        public static final int ib_fr_details_comments_status_separator_color_dark=2419;
        public static final int ib_fr_details_comments_status_separator_color_light=2420;
        public static final int ib_fr_details_comments_tv_color_dark=2421;
        public static final int ib_fr_details_comments_tv_color_light=2422;
        public static final int ib_fr_details_date_dark=2423;
        public static final int ib_fr_details_date_light=2424;
        public static final int ib_fr_details_owner_dark=2425;
        public static final int ib_fr_details_owner_light=2426;
        public static final int ib_fr_details_subtitle_color_dark=2427;
        public static final int ib_fr_details_subtitle_color_light=2428;
        public static final int ib_fr_details_title_color_dark=2429;
        public static final int ib_fr_details_title_color_light=2430;
        public static final int ib_fr_new_feature_toast_bg=2431;
        public static final int ib_fr_no_comments_icon_color_dark=2432;
        public static final int ib_fr_no_comments_icon_color_light=2433;
        public static final int ib_fr_no_comments_txt_color_dark=2434;
        public static final int ib_fr_no_comments_txt_color_light=2435;
        public static final int ib_fr_pbi_color=2436;
        public static final int ib_fr_ripple_color=2437;
        public static final int ib_fr_seprator_color_dark=2438;
        public static final int ib_fr_seprator_color_light=2439;
        public static final int ib_fr_str_add_comment_disclaimer_dark=2440;
        public static final int ib_fr_str_add_comment_disclaimer_light=2441;
        public static final int ib_fr_str_add_comment_disclaimer_txt_color=2442;
        public static final int ib_fr_thanks_title_color_dark=2443;
        public static final int ib_fr_thanks_title_color_light=2444;
        public static final int ib_fr_toolbar_dark_color=2445;
        public static final int ib_fr_toolbar_vote_btn_stroke_color=2446;
        public static final int ib_fr_vote_text_dark=2447;
        public static final int ib_fr_vote_text_light_color=2448;
        public static final int ib_fr_white=2449;
        public static final int ic_launcher_background=2450;
        public static final int incoming_reply=2451;
        public static final int indigo_100=2452;
        public static final int indigo_200=2453;
        public static final int indigo_300=2454;
        public static final int indigo_400=2455;
        public static final int indigo_50=2456;
        public static final int indigo_500=2457;
        public static final int indigo_600=2458;
        public static final int indigo_700=2459;
        public static final int indigo_800=2460;
        public static final int indigo_900=2461;
        public static final int indigo_A100=2462;
        public static final int indigo_A200=2463;
        public static final int indigo_A400=2464;
        public static final int indigo_A700=2465;
        public static final int instabug_annotation_color_blue=2466;
        public static final int instabug_annotation_color_default=2467;
        public static final int instabug_annotation_color_gray=2468;
        public static final int instabug_annotation_color_green=2469;
        public static final int instabug_annotation_color_red=2470;
        public static final int instabug_annotation_color_yellow=2471;
        public static final int instabug_attachment_bar_color_dark=2472;
        public static final int instabug_color_survey_separator=2473;
        public static final int instabug_color_text_grey_light=2474;
        public static final int instabug_dark_theme_hint_text_color=2475;
        public static final int instabug_dialog_bg_color=2476;
        public static final int instabug_dialog_dark_bg_color=2477;
        public static final int instabug_extrafield_error=2478;
        public static final int instabug_grey_hint_dark=2479;
        public static final int instabug_grey_hint_light=2480;
        public static final int instabug_light_theme_hint_text_color=2481;
        public static final int instabug_survey_back_icon_color=2482;
        public static final int instabug_survey_pbi_color=2483;
        public static final int instabug_survey_txt_color_grey=2484;
        public static final int instabug_text_color_grey=2485;
        public static final int instabug_text_color_light_grey=2486;
        public static final int instabug_theme_tinting_color_dark=2487;
        public static final int instabug_theme_tinting_color_light=2488;
        public static final int instabug_toolbar_color_dark=2489;
        public static final int instabug_transparent_color=2490;
        public static final int instabug_url_color_blue=2491;
        public static final int intercom_active_state=2492;
        public static final int intercom_admin_block_background=2493;
        public static final int intercom_away_state=2494;
        public static final int intercom_black=2495;
        public static final int intercom_border_color=2496;
        public static final int intercom_composer_blue=2497;
        public static final int intercom_composer_border=2498;
        public static final int intercom_composer_empty_view_background=2499;
        public static final int intercom_composer_empty_view_subtitle=2500;
        public static final int intercom_composer_empty_view_title=2501;
        public static final int intercom_composer_full_screen_toolbar=2502;
        public static final int intercom_composer_ripple_dark=2503;
        public static final int intercom_composer_semi_transparent_black=2504;
        public static final int intercom_composer_status_bar=2505;
        public static final int intercom_composer_transparent=2506;
        public static final int intercom_composer_transparent_black_lightbox=2507;
        public static final int intercom_composer_white=2508;
        public static final int intercom_container_border=2509;
        public static final int intercom_conversation_rating_text=2510;
        public static final int intercom_disabled_button_color=2511;
        public static final int intercom_error_state_empty_avatar=2512;
        public static final int intercom_error_state_title=2513;
        public static final int intercom_full_transparent_full_black=2514;
        public static final int intercom_full_transparent_full_white=2515;
        public static final int intercom_grey_100=2516;
        public static final int intercom_grey_200=2517;
        public static final int intercom_grey_400=2518;
        public static final int intercom_grey_500=2519;
        public static final int intercom_grey_600=2520;
        public static final int intercom_grey_700=2521;
        public static final int intercom_grey_800=2522;
        public static final int intercom_image_preview_grey=2523;
        public static final int intercom_inbox_count_background=2524;
        public static final int intercom_input_default_color=2525;
        public static final int intercom_input_text_hint_color=2526;
        public static final int intercom_is_typing_grey=2527;
        public static final int intercom_link_text=2528;
        public static final int intercom_list_divider_grey=2529;
        public static final int intercom_main_blue=2530;
        public static final int intercom_note_grey=2531;
        public static final int intercom_note_tint=2532;
        public static final int intercom_note_title_grey=2533;
        public static final int intercom_reaction_shadow=2534;
        public static final int intercom_search_bg_grey=2535;
        public static final int intercom_search_border_grey=2536;
        public static final int intercom_search_text_grey=2537;
        public static final int intercom_semi_transparent=2538;
        public static final int intercom_semi_transparent_white=2539;
        public static final int intercom_slate_grey_two=2540;
        public static final int intercom_toolbar_hint=2541;
        public static final int intercom_transparent_black=2542;
        public static final int intercom_transparent_black_lightbox=2543;
        public static final int intercom_transparent_white=2544;
        public static final int intercom_white=2545;
        public static final int intercom_white_alpha_20=2546;
        /**
         * The kReport names start with a lowercase k, so they sort after every name starting with
         * i. They close this range.
         */
        public static final int kReportBlueColor=2547;
        public static final int kReportDarkGrayColor=2548;
        public static final int kReportGrayColor=2549;
        public static final int kReportLightBlueColor=2550;
        public static final int kReportLightGreenColor=2551;
        public static final int kReportLimeGreenGrayColor=2552;
        public static final int kReportOrangeColor=2553;
        public static final int kReportPinkColor=2554;
        public static final int kReportPurpleColor=2555;
        public static final int kReportRedColor=2556;
        /**
         * 2557 is the highest number in this class. Across 2116 to 2557 there are 442 entries and
         * no gaps.
         */
        public static final int kReportTurquoiseColor=2557;
      }
}
