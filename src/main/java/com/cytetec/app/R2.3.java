package com.cytetec.app;

/**
 * Holds generated resource ids.
 */
public final class R2 {

    /** 样式常量数字 */

    public static final class styleable {

        /**
         * Every value here is a compile-time constant (a static final int with a literal
         * initializer), so Java copies the number into each class that reads it. Changing a number
         * here reaches only the classes that are compiled again afterwards.
         */
        public static final int FloatingActionMenu_menu_labels_padding = 12018;
        public static final int FloatingActionMenu_menu_labels_paddingBottom = 12019;
        public static final int FloatingActionMenu_menu_labels_paddingLeft = 12020;
        public static final int FloatingActionMenu_menu_labels_paddingRight = 12021;
        public static final int FloatingActionMenu_menu_labels_paddingTop = 12022;
        public static final int FloatingActionMenu_menu_labels_position = 12023;
        public static final int FloatingActionMenu_menu_labels_showAnimation = 12024;
        public static final int FloatingActionMenu_menu_labels_showShadow = 12025;
        public static final int FloatingActionMenu_menu_labels_singleLine = 12026;
        public static final int FloatingActionMenu_menu_labels_style = 12027;
        public static final int FloatingActionMenu_menu_labels_textColor = 12028;
        public static final int FloatingActionMenu_menu_labels_textSize = 12029;
        public static final int FloatingActionMenu_menu_openDirection = 12030;
        public static final int FloatingActionMenu_menu_shadowColor = 12031;
        public static final int FloatingActionMenu_menu_shadowRadius = 12032;
        public static final int FloatingActionMenu_menu_shadowXOffset = 12033;
        public static final int FloatingActionMenu_menu_shadowYOffset = 12034;
        public static final int FloatingActionMenu_menu_showShadow = 12035;
        public static final int FlowLayout_itemSpacing = 12036;
        public static final int FlowLayout_lineSpacing = 12037;
        public static final int FontFamily_fontProviderAuthority = 12038;
        public static final int FontFamily_fontProviderCerts = 12039;
        public static final int FontFamily_fontProviderFetchStrategy = 12040;
        public static final int FontFamily_fontProviderFetchTimeout = 12041;
        public static final int FontFamily_fontProviderPackage = 12042;
        public static final int FontFamily_fontProviderQuery = 12043;
        public static final int FontFamily_fontProviderSystemFontFamily = 12044;
        /**
         * The android_ attributes of FontFamilyFont take 12045 through 12049 in a different order
         * from their names: font 12045, fontWeight 12046, fontStyle 12047, ttcIndex 12048,
         * fontVariationSettings 12049. The unprefixed attributes then follow at 12050 through
         * 12054 in name order.
         */
        public static final int FontFamilyFont_android_font = 12045;
        public static final int FontFamilyFont_android_fontStyle = 12047;
        public static final int FontFamilyFont_android_fontVariationSettings = 12049;
        public static final int FontFamilyFont_android_fontWeight = 12046;
        public static final int FontFamilyFont_android_ttcIndex = 12048;
        public static final int FontFamilyFont_font = 12050;
        public static final int FontFamilyFont_fontStyle = 12051;
        public static final int FontFamilyFont_fontVariationSettings = 12052;
        public static final int FontFamilyFont_fontWeight = 12053;
        public static final int FontFamilyFont_ttcIndex = 12054;
        public static final int ForegroundLinearLayout_android_foreground = 12055;
        public static final int ForegroundLinearLayout_android_foregroundGravity = 12056;
        public static final int ForegroundLinearLayout_foregroundInsidePadding = 12057;
        /**
         * Here name holds 12058, one below id at 12059, even though id is declared first.
         */
        public static final int Fragment_android_id = 12059;
        public static final int Fragment_android_name = 12058;
        public static final int Fragment_android_tag = 12060;
        public static final int FragmentContainerView_android_name = 12061;
        public static final int FragmentContainerView_android_tag = 12062;
        public static final int GLAudioVisualizationView_av_backgroundColor = 12063;
        public static final int GLAudioVisualizationView_av_bubblesPerLayer = 12064;
        public static final int GLAudioVisualizationView_av_bubblesRandomizeSizes = 12065;
        public static final int GLAudioVisualizationView_av_bubblesSize = 12066;
        public static final int GLAudioVisualizationView_av_layersCount = 12067;
        public static final int GLAudioVisualizationView_av_wavesColors = 12068;
        public static final int GLAudioVisualizationView_av_wavesCount = 12069;
        public static final int GLAudioVisualizationView_av_wavesFooterHeight = 12070;
        public static final int GLAudioVisualizationView_av_wavesHeight = 12071;
        /**
         * GradientColor values span 12072 to 12083 but not in name order. startColor is the lowest
         * and endY the highest. Neighbouring lines can be several apart, for example centerColor
         * 12079 against centerX 12075.
         */
        public static final int GradientColor_android_centerColor = 12079;
        public static final int GradientColor_android_centerX = 12075;
        public static final int GradientColor_android_centerY = 12076;
        public static final int GradientColor_android_endColor = 12073;
        public static final int GradientColor_android_endX = 12082;
        public static final int GradientColor_android_endY = 12083;
        public static final int GradientColor_android_gradientRadius = 12077;
        public static final int GradientColor_android_startColor = 12072;
        public static final int GradientColor_android_startX = 12080;
        public static final int GradientColor_android_startY = 12081;
        public static final int GradientColor_android_tileMode = 12078;
        public static final int GradientColor_android_type = 12074;
        public static final int GradientColorItem_android_color = 12084;
        public static final int GradientColorItem_android_offset = 12085;
        public static final int HorizontalCalendarView_defaultBackgroundColor = 12086;
        public static final int HorizontalCalendarView_dividerColor = 12087;
        public static final int HorizontalCalendarView_selectedDateBackground = 12088;
        public static final int HorizontalCalendarView_selectorColor = 12089;
        public static final int HorizontalCalendarView_textColorNormal = 12090;
        public static final int HorizontalCalendarView_textColorSelected = 12091;
        public static final int IBDot_ibViewPagerActiveColor = 12092;
        public static final int IBDot_ibViewPagerActiveDiameter = 12093;
        public static final int IBDot_ibViewPagerInactiveColor = 12094;
        public static final int IBDot_ibViewPagerInactiveDiameter = 12095;
        public static final int IBDot_ibViewPagerInitiallyActive = 12096;
        public static final int IBDot_ibViewPagerTransitionDuration = 12097;
        public static final int IBDotIndicator_ibViewPagerDotTransitionDuration = 12098;
        public static final int IBDotIndicator_ibViewPagerNumberOfDots = 12099;
        public static final int IBDotIndicator_ibViewPagerSelectedDotColor = 12100;
        public static final int IBDotIndicator_ibViewPagerSelectedDotDiameter = 12101;
        public static final int IBDotIndicator_ibViewPagerSelectedDotIndex = 12102;
        public static final int IBDotIndicator_ibViewPagerSpacingBetweenDots = 12103;
        public static final int IBDotIndicator_ibViewPagerUnselectedDotColor = 12104;
        public static final int IBDotIndicator_ibViewPagerUnselectedDotDiameter = 12105;
        public static final int IBPercentageRelativeLayout_maxHeightRatio = 12106;
        public static final int IbFrRippleView_ib_fr_rv_alpha = 12107;
        public static final int IbFrRippleView_ib_fr_rv_centered = 12108;
        public static final int IbFrRippleView_ib_fr_rv_color = 12109;
        public static final int IbFrRippleView_ib_fr_rv_framerate = 12110;
        public static final int IbFrRippleView_ib_fr_rv_rippleDuration = 12111;
        public static final int IbFrRippleView_ib_fr_rv_ripplePadding = 12112;
        public static final int IbFrRippleView_ib_fr_rv_type = 12113;
        public static final int IbFrRippleView_ib_fr_rv_zoom = 12114;
        public static final int IbFrRippleView_ib_fr_rv_zoomDuration = 12115;
        public static final int IbFrRippleView_ib_fr_rv_zoomScale = 12116;
        /**
         * The android_ attributes of IconView are numbered in reverse name order: textSize 12117,
         * textColor 12118, padding 12119, followed by instabug_icon at 12120.
         */
        public static final int IconView_android_padding = 12119;
        public static final int IconView_android_textColor = 12118;
        public static final int IconView_android_textSize = 12117;
        public static final int IconView_instabug_icon = 12120;
        /**
         * The values jump here from 12120 to 12139. No constant in this class holds 12121 through
         * 12138, so the numbering is not one unbroken run.
         */
        public static final int IconicsAnimateChanges_iiv_animate_icon_changes = 12139;
        /**
         * From here on, each icon slot (all, bottom, end, start, top) gets a block of 16
         * consecutive values. The attribute order is always the same: animations, automirror,
         * background_color, background_contour_color, background_contour_width, color,
         * contour_color, contour_width, corner_radius, icon, padding, shadow_color, shadow_dx,
         * shadow_dy, shadow_radius, size. The same attribute in the next slot is therefore 16
         * higher, for example all_checked_icon 12149 and bottom_checked_icon 12165.
         */
        public static final int IconicsCheckableTextView_iiv_all_checked_animations = 12140;
        public static final int IconicsCheckableTextView_iiv_all_checked_automirror = 12141;
        public static final int IconicsCheckableTextView_iiv_all_checked_background_color = 12142;
        public static final int IconicsCheckableTextView_iiv_all_checked_background_contour_color = 12143;
        public static final int IconicsCheckableTextView_iiv_all_checked_background_contour_width = 12144;
        public static final int IconicsCheckableTextView_iiv_all_checked_color = 12145;
        public static final int IconicsCheckableTextView_iiv_all_checked_contour_color = 12146;
        public static final int IconicsCheckableTextView_iiv_all_checked_contour_width = 12147;
        public static final int IconicsCheckableTextView_iiv_all_checked_corner_radius = 12148;
        public static final int IconicsCheckableTextView_iiv_all_checked_icon = 12149;
        public static final int IconicsCheckableTextView_iiv_all_checked_padding = 12150;
        public static final int IconicsCheckableTextView_iiv_all_checked_shadow_color = 12151;
        public static final int IconicsCheckableTextView_iiv_all_checked_shadow_dx = 12152;
        public static final int IconicsCheckableTextView_iiv_all_checked_shadow_dy = 12153;
        public static final int IconicsCheckableTextView_iiv_all_checked_shadow_radius = 12154;
        public static final int IconicsCheckableTextView_iiv_all_checked_size = 12155;
        public static final int IconicsCheckableTextView_iiv_bottom_checked_animations = 12156;
        public static final int IconicsCheckableTextView_iiv_bottom_checked_automirror = 12157;
        public static final int IconicsCheckableTextView_iiv_bottom_checked_background_color = 12158;
        public static final int IconicsCheckableTextView_iiv_bottom_checked_background_contour_color = 12159;
        public static final int IconicsCheckableTextView_iiv_bottom_checked_background_contour_width = 12160;
        public static final int IconicsCheckableTextView_iiv_bottom_checked_color = 12161;
        public static final int IconicsCheckableTextView_iiv_bottom_checked_contour_color = 12162;
        public static final int IconicsCheckableTextView_iiv_bottom_checked_contour_width = 12163;
        public static final int IconicsCheckableTextView_iiv_bottom_checked_corner_radius = 12164;
        public static final int IconicsCheckableTextView_iiv_bottom_checked_icon = 12165;
        public static final int IconicsCheckableTextView_iiv_bottom_checked_padding = 12166;
        public static final int IconicsCheckableTextView_iiv_bottom_checked_shadow_color = 12167;
        public static final int IconicsCheckableTextView_iiv_bottom_checked_shadow_dx = 12168;
        public static final int IconicsCheckableTextView_iiv_bottom_checked_shadow_dy = 12169;
        public static final int IconicsCheckableTextView_iiv_bottom_checked_shadow_radius = 12170;
        public static final int IconicsCheckableTextView_iiv_bottom_checked_size = 12171;
        public static final int IconicsCheckableTextView_iiv_end_checked_animations = 12172;
        public static final int IconicsCheckableTextView_iiv_end_checked_automirror = 12173;
        public static final int IconicsCheckableTextView_iiv_end_checked_background_color = 12174;
        public static final int IconicsCheckableTextView_iiv_end_checked_background_contour_color = 12175;
        public static final int IconicsCheckableTextView_iiv_end_checked_background_contour_width = 12176;
        public static final int IconicsCheckableTextView_iiv_end_checked_color = 12177;
        public static final int IconicsCheckableTextView_iiv_end_checked_contour_color = 12178;
        public static final int IconicsCheckableTextView_iiv_end_checked_contour_width = 12179;
        public static final int IconicsCheckableTextView_iiv_end_checked_corner_radius = 12180;
        public static final int IconicsCheckableTextView_iiv_end_checked_icon = 12181;
        public static final int IconicsCheckableTextView_iiv_end_checked_padding = 12182;
        public static final int IconicsCheckableTextView_iiv_end_checked_shadow_color = 12183;
        public static final int IconicsCheckableTextView_iiv_end_checked_shadow_dx = 12184;
        public static final int IconicsCheckableTextView_iiv_end_checked_shadow_dy = 12185;
        public static final int IconicsCheckableTextView_iiv_end_checked_shadow_radius = 12186;
        public static final int IconicsCheckableTextView_iiv_end_checked_size = 12187;
        public static final int IconicsCheckableTextView_iiv_start_checked_animations = 12188;
        public static final int IconicsCheckableTextView_iiv_start_checked_automirror = 12189;
        public static final int IconicsCheckableTextView_iiv_start_checked_background_color = 12190;
        public static final int IconicsCheckableTextView_iiv_start_checked_background_contour_color = 12191;
        public static final int IconicsCheckableTextView_iiv_start_checked_background_contour_width = 12192;
        public static final int IconicsCheckableTextView_iiv_start_checked_color = 12193;
        public static final int IconicsCheckableTextView_iiv_start_checked_contour_color = 12194;
        public static final int IconicsCheckableTextView_iiv_start_checked_contour_width = 12195;
        public static final int IconicsCheckableTextView_iiv_start_checked_corner_radius = 12196;
        public static final int IconicsCheckableTextView_iiv_start_checked_icon = 12197;
        public static final int IconicsCheckableTextView_iiv_start_checked_padding = 12198;
        public static final int IconicsCheckableTextView_iiv_start_checked_shadow_color = 12199;
        public static final int IconicsCheckableTextView_iiv_start_checked_shadow_dx = 12200;
        public static final int IconicsCheckableTextView_iiv_start_checked_shadow_dy = 12201;
        public static final int IconicsCheckableTextView_iiv_start_checked_shadow_radius = 12202;
        public static final int IconicsCheckableTextView_iiv_start_checked_size = 12203;
        public static final int IconicsCheckableTextView_iiv_top_checked_animations = 12204;
        public static final int IconicsCheckableTextView_iiv_top_checked_automirror = 12205;
        public static final int IconicsCheckableTextView_iiv_top_checked_background_color = 12206;
        public static final int IconicsCheckableTextView_iiv_top_checked_background_contour_color = 12207;
        public static final int IconicsCheckableTextView_iiv_top_checked_background_contour_width = 12208;
        public static final int IconicsCheckableTextView_iiv_top_checked_color = 12209;
        public static final int IconicsCheckableTextView_iiv_top_checked_contour_color = 12210;
        public static final int IconicsCheckableTextView_iiv_top_checked_contour_width = 12211;
        public static final int IconicsCheckableTextView_iiv_top_checked_corner_radius = 12212;
        public static final int IconicsCheckableTextView_iiv_top_checked_icon = 12213;
        public static final int IconicsCheckableTextView_iiv_top_checked_padding = 12214;
        public static final int IconicsCheckableTextView_iiv_top_checked_shadow_color = 12215;
        public static final int IconicsCheckableTextView_iiv_top_checked_shadow_dx = 12216;
        public static final int IconicsCheckableTextView_iiv_top_checked_shadow_dy = 12217;
        public static final int IconicsCheckableTextView_iiv_top_checked_shadow_radius = 12218;
        public static final int IconicsCheckableTextView_iiv_top_checked_size = 12219;
        /**
         * IconicsCompoundButton uses the same 16-attribute order twice: checked at 12220 through
         * 12235, then unchecked at 12236 through 12251. For example, checked_color 12225 and
         * unchecked_color 12241 differ by 16.
         */
        public static final int IconicsCompoundButton_iiv_checked_animations = 12220;
        public static final int IconicsCompoundButton_iiv_checked_automirror = 12221;
        public static final int IconicsCompoundButton_iiv_checked_background_color = 12222;
        public static final int IconicsCompoundButton_iiv_checked_background_contour_color = 12223;
        public static final int IconicsCompoundButton_iiv_checked_background_contour_width = 12224;
        public static final int IconicsCompoundButton_iiv_checked_color = 12225;
        public static final int IconicsCompoundButton_iiv_checked_contour_color = 12226;
        public static final int IconicsCompoundButton_iiv_checked_contour_width = 12227;
        public static final int IconicsCompoundButton_iiv_checked_corner_radius = 12228;
        public static final int IconicsCompoundButton_iiv_checked_icon = 12229;
        public static final int IconicsCompoundButton_iiv_checked_padding = 12230;
        public static final int IconicsCompoundButton_iiv_checked_shadow_color = 12231;
        public static final int IconicsCompoundButton_iiv_checked_shadow_dx = 12232;
        public static final int IconicsCompoundButton_iiv_checked_shadow_dy = 12233;
        public static final int IconicsCompoundButton_iiv_checked_shadow_radius = 12234;
        public static final int IconicsCompoundButton_iiv_checked_size = 12235;
        public static final int IconicsCompoundButton_iiv_unchecked_animations = 12236;
        public static final int IconicsCompoundButton_iiv_unchecked_automirror = 12237;
        public static final int IconicsCompoundButton_iiv_unchecked_background_color = 12238;
        public static final int IconicsCompoundButton_iiv_unchecked_background_contour_color = 12239;
        public static final int IconicsCompoundButton_iiv_unchecked_background_contour_width = 12240;
        public static final int IconicsCompoundButton_iiv_unchecked_color = 12241;
        public static final int IconicsCompoundButton_iiv_unchecked_contour_color = 12242;
        public static final int IconicsCompoundButton_iiv_unchecked_contour_width = 12243;
        public static final int IconicsCompoundButton_iiv_unchecked_corner_radius = 12244;
        public static final int IconicsCompoundButton_iiv_unchecked_icon = 12245;
        public static final int IconicsCompoundButton_iiv_unchecked_padding = 12246;
        public static final int IconicsCompoundButton_iiv_unchecked_shadow_color = 12247;
        public static final int IconicsCompoundButton_iiv_unchecked_shadow_dx = 12248;
        public static final int IconicsCompoundButton_iiv_unchecked_shadow_dy = 12249;
        public static final int IconicsCompoundButton_iiv_unchecked_shadow_radius = 12250;
        public static final int IconicsCompoundButton_iiv_unchecked_size = 12251;
        /**
         * IconicsImageView has a single block of the same 16 attributes with no slot prefix, 12252
         * through 12267.
         */
        public static final int IconicsImageView_iiv_animations = 12252;
        public static final int IconicsImageView_iiv_automirror = 12253;
        public static final int IconicsImageView_iiv_background_color = 12254;
        public static final int IconicsImageView_iiv_background_contour_color = 12255;
        public static final int IconicsImageView_iiv_background_contour_width = 12256;
        public static final int IconicsImageView_iiv_color = 12257;
        public static final int IconicsImageView_iiv_contour_color = 12258;
        public static final int IconicsImageView_iiv_contour_width = 12259;
        public static final int IconicsImageView_iiv_corner_radius = 12260;
        public static final int IconicsImageView_iiv_icon = 12261;
        public static final int IconicsImageView_iiv_padding = 12262;
        public static final int IconicsImageView_iiv_shadow_color = 12263;
        public static final int IconicsImageView_iiv_shadow_dx = 12264;
        public static final int IconicsImageView_iiv_shadow_dy = 12265;
        public static final int IconicsImageView_iiv_shadow_radius = 12266;
        public static final int IconicsImageView_iiv_size = 12267;
        /**
         * IconicsTextView repeats the slot pattern without the word checked. The blocks start at
         * all 12268, bottom 12284, end 12300, start 12316 and top 12332, each 16 above the one
         * before.
         */
        public static final int IconicsTextView_iiv_all_animations = 12268;
        public static final int IconicsTextView_iiv_all_automirror = 12269;
        public static final int IconicsTextView_iiv_all_background_color = 12270;
        public static final int IconicsTextView_iiv_all_background_contour_color = 12271;
        public static final int IconicsTextView_iiv_all_background_contour_width = 12272;
        public static final int IconicsTextView_iiv_all_color = 12273;
        public static final int IconicsTextView_iiv_all_contour_color = 12274;
        public static final int IconicsTextView_iiv_all_contour_width = 12275;
        public static final int IconicsTextView_iiv_all_corner_radius = 12276;
        public static final int IconicsTextView_iiv_all_icon = 12277;
        public static final int IconicsTextView_iiv_all_padding = 12278;
        public static final int IconicsTextView_iiv_all_shadow_color = 12279;
        public static final int IconicsTextView_iiv_all_shadow_dx = 12280;
        public static final int IconicsTextView_iiv_all_shadow_dy = 12281;
        public static final int IconicsTextView_iiv_all_shadow_radius = 12282;
        public static final int IconicsTextView_iiv_all_size = 12283;
        public static final int IconicsTextView_iiv_bottom_animations = 12284;
        public static final int IconicsTextView_iiv_bottom_automirror = 12285;
        public static final int IconicsTextView_iiv_bottom_background_color = 12286;
        public static final int IconicsTextView_iiv_bottom_background_contour_color = 12287;
        public static final int IconicsTextView_iiv_bottom_background_contour_width = 12288;
        public static final int IconicsTextView_iiv_bottom_color = 12289;
        public static final int IconicsTextView_iiv_bottom_contour_color = 12290;
        public static final int IconicsTextView_iiv_bottom_contour_width = 12291;
        public static final int IconicsTextView_iiv_bottom_corner_radius = 12292;
        public static final int IconicsTextView_iiv_bottom_icon = 12293;
        public static final int IconicsTextView_iiv_bottom_padding = 12294;
        public static final int IconicsTextView_iiv_bottom_shadow_color = 12295;
        public static final int IconicsTextView_iiv_bottom_shadow_dx = 12296;
        public static final int IconicsTextView_iiv_bottom_shadow_dy = 12297;
        public static final int IconicsTextView_iiv_bottom_shadow_radius = 12298;
        public static final int IconicsTextView_iiv_bottom_size = 12299;
        public static final int IconicsTextView_iiv_end_animations = 12300;
        public static final int IconicsTextView_iiv_end_automirror = 12301;
        public static final int IconicsTextView_iiv_end_background_color = 12302;
        public static final int IconicsTextView_iiv_end_background_contour_color = 12303;
        public static final int IconicsTextView_iiv_end_background_contour_width = 12304;
        public static final int IconicsTextView_iiv_end_color = 12305;
        public static final int IconicsTextView_iiv_end_contour_color = 12306;
        public static final int IconicsTextView_iiv_end_contour_width = 12307;
        public static final int IconicsTextView_iiv_end_corner_radius = 12308;
        public static final int IconicsTextView_iiv_end_icon = 12309;
        public static final int IconicsTextView_iiv_end_padding = 12310;
        public static final int IconicsTextView_iiv_end_shadow_color = 12311;
        public static final int IconicsTextView_iiv_end_shadow_dx = 12312;
        public static final int IconicsTextView_iiv_end_shadow_dy = 12313;
        public static final int IconicsTextView_iiv_end_shadow_radius = 12314;
        public static final int IconicsTextView_iiv_end_size = 12315;
        public static final int IconicsTextView_iiv_start_animations = 12316;
        public static final int IconicsTextView_iiv_start_automirror = 12317;
        public static final int IconicsTextView_iiv_start_background_color = 12318;
        public static final int IconicsTextView_iiv_start_background_contour_color = 12319;
        public static final int IconicsTextView_iiv_start_background_contour_width = 12320;
        public static final int IconicsTextView_iiv_start_color = 12321;
        public static final int IconicsTextView_iiv_start_contour_color = 12322;
        public static final int IconicsTextView_iiv_start_contour_width = 12323;
        public static final int IconicsTextView_iiv_start_corner_radius = 12324;
        public static final int IconicsTextView_iiv_start_icon = 12325;
        public static final int IconicsTextView_iiv_start_padding = 12326;
        public static final int IconicsTextView_iiv_start_shadow_color = 12327;
        public static final int IconicsTextView_iiv_start_shadow_dx = 12328;
        public static final int IconicsTextView_iiv_start_shadow_dy = 12329;
        public static final int IconicsTextView_iiv_start_shadow_radius = 12330;
        public static final int IconicsTextView_iiv_start_size = 12331;
        public static final int IconicsTextView_iiv_top_animations = 12332;
        public static final int IconicsTextView_iiv_top_automirror = 12333;
        public static final int IconicsTextView_iiv_top_background_color = 12334;
        public static final int IconicsTextView_iiv_top_background_contour_color = 12335;
        public static final int IconicsTextView_iiv_top_background_contour_width = 12336;
    }
}
