package com.cytetec.app;

/**
 * Holds the nested styleable resource index constants, which map style
 * attribute names to their numeric IDs.
 */
public final class R2 {

    /**
     * Every field below is a static final int set from a literal, so each is a compile-time
     * constant. That lets it appear in annotation elements and switch case labels. It also means
     * its value is copied into any class compiled against it, so changing a number here does not
     * reach already compiled callers until they are rebuilt. The class holds no state and is never
     * instantiated by the code in this file.
     */
    public static final class styleable {

        /**
         * Values rise by exactly one per line from 11026, and no two fields in this class share a
         * value. Keep them distinct: two equal constants used as case labels in one switch would
         * not compile. This first group covers 11026 to 11029.
         */
        public static final int AccountHeaderView_materialDrawerCompactStyle = 11026;
        public static final int AccountHeaderView_materialDrawerHeaderLayout = 11027;
        public static final int AccountHeaderView_materialDrawerHeaderSelectionSubtext = 11028;
        public static final int AccountHeaderView_materialDrawerHeaderSelectionText = 11029;

        /**
         * This group runs from 11030 to 11058, 29 constants, and the next group starts at 11059. A
         * new entry inserted mid-file cannot reuse the following number without colliding, so
         * later values would all have to move up by one.
         */
        public static final int ActionBar_background = 11030;
        public static final int ActionBar_backgroundSplit = 11031;
        public static final int ActionBar_backgroundStacked = 11032;
        public static final int ActionBar_contentInsetEnd = 11033;
        public static final int ActionBar_contentInsetEndWithActions = 11034;
        public static final int ActionBar_contentInsetLeft = 11035;
        public static final int ActionBar_contentInsetRight = 11036;
        public static final int ActionBar_contentInsetStart = 11037;
        public static final int ActionBar_contentInsetStartWithNavigation = 11038;
        public static final int ActionBar_customNavigationLayout = 11039;
        public static final int ActionBar_displayOptions = 11040;
        public static final int ActionBar_divider = 11041;
        public static final int ActionBar_elevation = 11042;
        public static final int ActionBar_height = 11043;
        public static final int ActionBar_hideOnContentScroll = 11044;
        public static final int ActionBar_homeAsUpIndicator = 11045;
        public static final int ActionBar_homeLayout = 11046;
        public static final int ActionBar_icon = 11047;
        public static final int ActionBar_indeterminateProgressStyle = 11048;
        public static final int ActionBar_itemPadding = 11049;
        public static final int ActionBar_logo = 11050;
        public static final int ActionBar_navigationMode = 11051;
        public static final int ActionBar_popupTheme = 11052;
        public static final int ActionBar_progressBarPadding = 11053;
        public static final int ActionBar_progressBarStyle = 11054;
        public static final int ActionBar_subtitle = 11055;
        public static final int ActionBar_subtitleTextStyle = 11056;
        public static final int ActionBar_title = 11057;
        public static final int ActionBar_titleTextStyle = 11058;

        /**
         * Groups are ordered by group name, and a name that is a prefix of another comes first.
         * That is why ActionBar precedes ActionBarLayout even though the attribute part differs.
         */
        public static final int ActionBarLayout_android_layout_gravity = 11059;

        /**
         * A segment of android_ after the group name marks an attribute from the platform's own
         * android namespace. The remainder is that attribute's name, here minWidth.
         */
        public static final int ActionMenuItemView_android_minWidth = 11060;

        public static final int ActionMode_background = 11061;
        public static final int ActionMode_backgroundSplit = 11062;
        public static final int ActionMode_closeItemLayout = 11063;
        public static final int ActionMode_height = 11064;
        public static final int ActionMode_subtitleTextStyle = 11065;
        public static final int ActionMode_titleTextStyle = 11066;

        public static final int ActivityChooserView_expandActivityOverflowButtonDrawable = 11067;
        public static final int ActivityChooserView_initialActivityCount = 11068;

        /**
         * In each group that has them, the android_ entries come before the group's own
         * attributes. Those own attributes then follow in alphabetical order: action, data,
         * dataPattern, targetPackage.
         */
        public static final int ActivityNavigator_android_name = 11069;
        public static final int ActivityNavigator_action = 11070;
        public static final int ActivityNavigator_data = 11071;
        public static final int ActivityNavigator_dataPattern = 11072;
        public static final int ActivityNavigator_targetPackage = 11073;

        public static final int AdsAttrs_adSize = 11074;
        public static final int AdsAttrs_adSizes = 11075;
        public static final int AdsAttrs_adUnitId = 11076;

        public static final int AlertDialog_android_layout = 11077;
        public static final int AlertDialog_buttonIconDimen = 11078;
        public static final int AlertDialog_buttonPanelSideLayout = 11079;
        public static final int AlertDialog_listItemLayout = 11080;
        public static final int AlertDialog_listLayout = 11081;
        public static final int AlertDialog_multiChoiceItemLayout = 11082;
        public static final int AlertDialog_showTitle = 11083;
        public static final int AlertDialog_singleChoiceItemLayout = 11084;

        public static final int AnimateCheckBox_animDuration = 11085;
        public static final int AnimateCheckBox_checkedColor = 11086;
        public static final int AnimateCheckBox_lineColor = 11087;
        public static final int AnimateCheckBox_lineWidth = 11088;
        public static final int AnimateCheckBox_unCheckColor = 11089;

        /**
         * These android_ entries are not alphabetical: dither, visible, variablePadding and so on.
         * The numbers follow the listed order, so a line must not be moved to its alphabetical
         * slot without its value travelling with it.
         */
        public static final int AnimatedStateListDrawableCompat_android_dither = 11090;
        public static final int AnimatedStateListDrawableCompat_android_visible = 11091;
        public static final int AnimatedStateListDrawableCompat_android_variablePadding = 11092;
        public static final int AnimatedStateListDrawableCompat_android_constantSize = 11093;
        public static final int AnimatedStateListDrawableCompat_android_enterFadeDuration = 11094;
        public static final int AnimatedStateListDrawableCompat_android_exitFadeDuration = 11095;

        public static final int AnimatedStateListDrawableItem_android_id = 11096;
        public static final int AnimatedStateListDrawableItem_android_drawable = 11097;

        public static final int AnimatedStateListDrawableTransition_android_drawable = 11098;
        public static final int AnimatedStateListDrawableTransition_android_toId = 11099;
        public static final int AnimatedStateListDrawableTransition_android_fromId = 11100;
        public static final int AnimatedStateListDrawableTransition_android_reversible = 11101;

        public static final int AppBarLayout_android_background = 11102;
        public static final int AppBarLayout_android_touchscreenBlocksFocus = 11103;
        public static final int AppBarLayout_android_keyboardNavigationCluster = 11104;
        /**
         * The same attribute name gets a separate constant in every group that declares it. For
         * elevation that is 11042 in ActionBar, 11105 here, 11305 in BottomAppBar and 11316 in
         * BottomNavigationView. Look a constant up by its full name, never by the attribute name
         * alone.
         */
        public static final int AppBarLayout_elevation = 11105;
        public static final int AppBarLayout_expanded = 11106;
        public static final int AppBarLayout_liftOnScroll = 11107;
        public static final int AppBarLayout_liftOnScrollTargetViewId = 11108;
        public static final int AppBarLayout_statusBarForeground = 11109;

        /**
         * State attributes get their own group with its own consecutive values, 11110 to 11113.
         * They sit apart from the AppBarLayout group that ends at 11109.
         */
        public static final int AppBarLayoutStates_state_collapsed = 11110;
        public static final int AppBarLayoutStates_state_collapsible = 11111;
        public static final int AppBarLayoutStates_state_liftable = 11112;
        public static final int AppBarLayoutStates_state_lifted = 11113;

        /**
         * AppBarLayoutStates sorts before AppBarLayout_Layout because group names compare by
         * character code, and 'S' (83) is lower than '_' (95). Here _Layout belongs to the group
         * name, so the attribute is layout_scrollFlags.
         */
        public static final int AppBarLayout_Layout_layout_scrollFlags = 11114;
        public static final int AppBarLayout_Layout_layout_scrollInterpolator = 11115;

        public static final int AppCompatImageView_android_src = 11116;
        public static final int AppCompatImageView_srcCompat = 11117;
        public static final int AppCompatImageView_tint = 11118;
        public static final int AppCompatImageView_tintMode = 11119;

        public static final int AppCompatSeekBar_android_thumb = 11120;
        public static final int AppCompatSeekBar_tickMark = 11121;
        public static final int AppCompatSeekBar_tickMarkTint = 11122;
        public static final int AppCompatSeekBar_tickMarkTintMode = 11123;

        public static final int AppCompatTextHelper_android_textAppearance = 11124;
        public static final int AppCompatTextHelper_android_drawableTop = 11125;
        public static final int AppCompatTextHelper_android_drawableBottom = 11126;
        public static final int AppCompatTextHelper_android_drawableLeft = 11127;
        public static final int AppCompatTextHelper_android_drawableRight = 11128;
        public static final int AppCompatTextHelper_android_drawableStart = 11129;
        public static final int AppCompatTextHelper_android_drawableEnd = 11130;

        public static final int AppCompatTextView_android_textAppearance = 11131;
        public static final int AppCompatTextView_autoSizeMaxTextSize = 11132;
        public static final int AppCompatTextView_autoSizeMinTextSize = 11133;
        public static final int AppCompatTextView_autoSizePresetSizes = 11134;
        public static final int AppCompatTextView_autoSizeStepGranularity = 11135;
        public static final int AppCompatTextView_autoSizeTextType = 11136;
        public static final int AppCompatTextView_drawableBottomCompat = 11137;
        public static final int AppCompatTextView_drawableEndCompat = 11138;
        public static final int AppCompatTextView_drawableLeftCompat = 11139;
        public static final int AppCompatTextView_drawableRightCompat = 11140;
        public static final int AppCompatTextView_drawableStartCompat = 11141;
        public static final int AppCompatTextView_drawableTint = 11142;
        public static final int AppCompatTextView_drawableTintMode = 11143;
        public static final int AppCompatTextView_drawableTopCompat = 11144;
        public static final int AppCompatTextView_firstBaselineToTopHeight = 11145;
        public static final int AppCompatTextView_fontFamily = 11146;
        public static final int AppCompatTextView_fontVariationSettings = 11147;
        public static final int AppCompatTextView_lastBaselineToBottomHeight = 11148;
        public static final int AppCompatTextView_lineHeight = 11149;
        public static final int AppCompatTextView_textAllCaps = 11150;
        public static final int AppCompatTextView_textLocale = 11151;

        /**
         * This is the largest group, 11152 to 11278, which is 127 constants. Its two android_
         * entries lead, then the rest follow alphabetically from actionBarDivider to
         * windowNoTitle.
         */
        public static final int AppCompatTheme_android_windowIsFloating = 11152;
        public static final int AppCompatTheme_android_windowAnimationStyle = 11153;
        public static final int AppCompatTheme_actionBarDivider = 11154;
        public static final int AppCompatTheme_actionBarItemBackground = 11155;
        public static final int AppCompatTheme_actionBarPopupTheme = 11156;
        public static final int AppCompatTheme_actionBarSize = 11157;
        public static final int AppCompatTheme_actionBarSplitStyle = 11158;
        public static final int AppCompatTheme_actionBarStyle = 11159;
        public static final int AppCompatTheme_actionBarTabBarStyle = 11160;
        public static final int AppCompatTheme_actionBarTabStyle = 11161;
        public static final int AppCompatTheme_actionBarTabTextStyle = 11162;
        public static final int AppCompatTheme_actionBarTheme = 11163;
        public static final int AppCompatTheme_actionBarWidgetTheme = 11164;
        public static final int AppCompatTheme_actionButtonStyle = 11165;
        public static final int AppCompatTheme_actionDropDownStyle = 11166;
        public static final int AppCompatTheme_actionMenuTextAppearance = 11167;
        public static final int AppCompatTheme_actionMenuTextColor = 11168;
        public static final int AppCompatTheme_actionModeBackground = 11169;
        public static final int AppCompatTheme_actionModeCloseButtonStyle = 11170;
        public static final int AppCompatTheme_actionModeCloseContentDescription = 11171;
        public static final int AppCompatTheme_actionModeCloseDrawable = 11172;
        public static final int AppCompatTheme_actionModeCopyDrawable = 11173;
        public static final int AppCompatTheme_actionModeCutDrawable = 11174;
        public static final int AppCompatTheme_actionModeFindDrawable = 11175;
        public static final int AppCompatTheme_actionModePasteDrawable = 11176;
        public static final int AppCompatTheme_actionModePopupWindowStyle = 11177;
        public static final int AppCompatTheme_actionModeSelectAllDrawable = 11178;
        public static final int AppCompatTheme_actionModeShareDrawable = 11179;
        public static final int AppCompatTheme_actionModeSplitBackground = 11180;
        public static final int AppCompatTheme_actionModeStyle = 11181;
        public static final int AppCompatTheme_actionModeTheme = 11182;
        public static final int AppCompatTheme_actionModeWebSearchDrawable = 11183;
        public static final int AppCompatTheme_actionOverflowButtonStyle = 11184;
        public static final int AppCompatTheme_actionOverflowMenuStyle = 11185;
        public static final int AppCompatTheme_activityChooserViewStyle = 11186;
        public static final int AppCompatTheme_alertDialogButtonGroupStyle = 11187;
        public static final int AppCompatTheme_alertDialogCenterButtons = 11188;
        public static final int AppCompatTheme_alertDialogStyle = 11189;
        public static final int AppCompatTheme_alertDialogTheme = 11190;
        public static final int AppCompatTheme_autoCompleteTextViewStyle = 11191;
        public static final int AppCompatTheme_borderlessButtonStyle = 11192;
        public static final int AppCompatTheme_buttonBarButtonStyle = 11193;
        public static final int AppCompatTheme_buttonBarNegativeButtonStyle = 11194;
        public static final int AppCompatTheme_buttonBarNeutralButtonStyle = 11195;
        public static final int AppCompatTheme_buttonBarPositiveButtonStyle = 11196;
        public static final int AppCompatTheme_buttonBarStyle = 11197;
        public static final int AppCompatTheme_buttonStyle = 11198;
        public static final int AppCompatTheme_buttonStyleSmall = 11199;
        public static final int AppCompatTheme_checkboxStyle = 11200;
        public static final int AppCompatTheme_checkedTextViewStyle = 11201;
        public static final int AppCompatTheme_colorAccent = 11202;
        public static final int AppCompatTheme_colorBackgroundFloating = 11203;
        public static final int AppCompatTheme_colorButtonNormal = 11204;
        public static final int AppCompatTheme_colorControlActivated = 11205;
        public static final int AppCompatTheme_colorControlHighlight = 11206;
        public static final int AppCompatTheme_colorControlNormal = 11207;
        public static final int AppCompatTheme_colorError = 11208;
        public static final int AppCompatTheme_colorPrimary = 11209;
        public static final int AppCompatTheme_colorPrimaryDark = 11210;
        public static final int AppCompatTheme_colorSwitchThumbNormal = 11211;
        public static final int AppCompatTheme_controlBackground = 11212;
        public static final int AppCompatTheme_dialogCornerRadius = 11213;
        public static final int AppCompatTheme_dialogPreferredPadding = 11214;
        public static final int AppCompatTheme_dialogTheme = 11215;
        public static final int AppCompatTheme_dividerHorizontal = 11216;
        public static final int AppCompatTheme_dividerVertical = 11217;
        public static final int AppCompatTheme_dropDownListViewStyle = 11218;
        public static final int AppCompatTheme_dropdownListPreferredItemHeight = 11219;
        public static final int AppCompatTheme_editTextBackground = 11220;
        public static final int AppCompatTheme_editTextColor = 11221;
        public static final int AppCompatTheme_editTextStyle = 11222;
        public static final int AppCompatTheme_homeAsUpIndicator = 11223;
        public static final int AppCompatTheme_imageButtonStyle = 11224;
        public static final int AppCompatTheme_listChoiceBackgroundIndicator = 11225;
        public static final int AppCompatTheme_listChoiceIndicatorMultipleAnimated = 11226;
        public static final int AppCompatTheme_listChoiceIndicatorSingleAnimated = 11227;
        public static final int AppCompatTheme_listDividerAlertDialog = 11228;
        public static final int AppCompatTheme_listMenuViewStyle = 11229;
        public static final int AppCompatTheme_listPopupWindowStyle = 11230;
        public static final int AppCompatTheme_listPreferredItemHeight = 11231;
        public static final int AppCompatTheme_listPreferredItemHeightLarge = 11232;
        public static final int AppCompatTheme_listPreferredItemHeightSmall = 11233;
        public static final int AppCompatTheme_listPreferredItemPaddingEnd = 11234;
        public static final int AppCompatTheme_listPreferredItemPaddingLeft = 11235;
        public static final int AppCompatTheme_listPreferredItemPaddingRight = 11236;
        public static final int AppCompatTheme_listPreferredItemPaddingStart = 11237;
        public static final int AppCompatTheme_panelBackground = 11238;
        public static final int AppCompatTheme_panelMenuListTheme = 11239;
        public static final int AppCompatTheme_panelMenuListWidth = 11240;
        public static final int AppCompatTheme_popupMenuStyle = 11241;
        public static final int AppCompatTheme_popupWindowStyle = 11242;
        public static final int AppCompatTheme_radioButtonStyle = 11243;
        public static final int AppCompatTheme_ratingBarStyle = 11244;
        public static final int AppCompatTheme_ratingBarStyleIndicator = 11245;
        public static final int AppCompatTheme_ratingBarStyleSmall = 11246;
        public static final int AppCompatTheme_searchViewStyle = 11247;
        public static final int AppCompatTheme_seekBarStyle = 11248;
        public static final int AppCompatTheme_selectableItemBackground = 11249;
        public static final int AppCompatTheme_selectableItemBackgroundBorderless = 11250;
        public static final int AppCompatTheme_spinnerDropDownItemStyle = 11251;
        public static final int AppCompatTheme_spinnerStyle = 11252;
        public static final int AppCompatTheme_switchStyle = 11253;
        public static final int AppCompatTheme_textAppearanceLargePopupMenu = 11254;
        public static final int AppCompatTheme_textAppearanceListItem = 11255;
        public static final int AppCompatTheme_textAppearanceListItemSecondary = 11256;
        public static final int AppCompatTheme_textAppearanceListItemSmall = 11257;
        public static final int AppCompatTheme_textAppearancePopupMenuHeader = 11258;
        public static final int AppCompatTheme_textAppearanceSearchResultSubtitle = 11259;
        public static final int AppCompatTheme_textAppearanceSearchResultTitle = 11260;
        public static final int AppCompatTheme_textAppearanceSmallPopupMenu = 11261;
        public static final int AppCompatTheme_textColorAlertDialogListItem = 11262;
        public static final int AppCompatTheme_textColorSearchUrl = 11263;
        public static final int AppCompatTheme_toolbarNavigationButtonStyle = 11264;
        public static final int AppCompatTheme_toolbarStyle = 11265;
        public static final int AppCompatTheme_tooltipForegroundColor = 11266;
        public static final int AppCompatTheme_tooltipFrameBackground = 11267;
        public static final int AppCompatTheme_viewInflaterClass = 11268;
        public static final int AppCompatTheme_windowActionBar = 11269;
        public static final int AppCompatTheme_windowActionBarOverlay = 11270;
        public static final int AppCompatTheme_windowActionModeOverlay = 11271;
        public static final int AppCompatTheme_windowFixedHeightMajor = 11272;
        public static final int AppCompatTheme_windowFixedHeightMinor = 11273;
        public static final int AppCompatTheme_windowFixedWidthMajor = 11274;
        public static final int AppCompatTheme_windowFixedWidthMinor = 11275;
        public static final int AppCompatTheme_windowMinWidthMajor = 11276;
        public static final int AppCompatTheme_windowMinWidthMinor = 11277;
        public static final int AppCompatTheme_windowNoTitle = 11278;

        /**
         * Attribute names may contain underscores of their own, as resize_mode does here. So the
         * text after the group name has to be taken whole rather than split again.
         */
        public static final int AspectRatioFrameLayout_resize_mode = 11279;

        public static final int AuthorAvatarView_activeStateSize = 11280;
        public static final int AuthorAvatarView_avatarSize = 11281;

        public static final int Badge_backgroundColor = 11282;
        public static final int Badge_badgeGravity = 11283;
        public static final int Badge_badgeTextColor = 11284;
        public static final int Badge_horizontalOffset = 11285;
        public static final int Badge_maxCharacterCount = 11286;
        public static final int Badge_number = 11287;
        public static final int Badge_verticalOffset = 11288;

        public static final int BarcodeScannerView_borderAlpha = 11289;
        public static final int BarcodeScannerView_borderColor = 11290;
        public static final int BarcodeScannerView_borderLength = 11291;
        public static final int BarcodeScannerView_borderWidth = 11292;
        public static final int BarcodeScannerView_cornerRadius = 11293;
        public static final int BarcodeScannerView_finderOffset = 11294;
        public static final int BarcodeScannerView_laserColor = 11295;
        public static final int BarcodeScannerView_laserEnabled = 11296;
        public static final int BarcodeScannerView_maskColor = 11297;
        public static final int BarcodeScannerView_roundedCorner = 11298;
        public static final int BarcodeScannerView_shouldScaleToFill = 11299;
        public static final int BarcodeScannerView_squaredFinder = 11300;

        public static final int BezelImageView_materialDrawerDrawCircularShadow = 11301;
        public static final int BezelImageView_materialDrawerMaskDrawable = 11302;
        public static final int BezelImageView_materialDrawerSelectorOnPress = 11303;

        /**
         * The first value in a group is the last value of the previous group plus one. Badge ends
         * at 11288 and BarcodeScannerView starts at 11289. Likewise BezelImageView ends at 11303
         * and this group starts at 11304.
         */
        public static final int BottomAppBar_backgroundTint = 11304;
        public static final int BottomAppBar_elevation = 11305;
        public static final int BottomAppBar_fabAlignmentMode = 11306;
        public static final int BottomAppBar_fabAnimationMode = 11307;
        public static final int BottomAppBar_fabCradleMargin = 11308;
        public static final int BottomAppBar_fabCradleRoundedCornerRadius = 11309;
        public static final int BottomAppBar_fabCradleVerticalOffset = 11310;
        public static final int BottomAppBar_hideOnScroll = 11311;
        public static final int BottomAppBar_paddingBottomSystemWindowInsets = 11312;
        public static final int BottomAppBar_paddingLeftSystemWindowInsets = 11313;
        public static final int BottomAppBar_paddingRightSystemWindowInsets = 11314;

        public static final int BottomNavigationView_backgroundTint = 11315;
        public static final int BottomNavigationView_elevation = 11316;
        public static final int BottomNavigationView_itemBackground = 11317;
        public static final int BottomNavigationView_itemHorizontalTranslationEnabled = 11318;
        public static final int BottomNavigationView_itemIconSize = 11319;
        public static final int BottomNavigationView_itemIconTint = 11320;
        public static final int BottomNavigationView_itemRippleColor = 11321;
        public static final int BottomNavigationView_itemTextAppearanceActive = 11322;
        public static final int BottomNavigationView_itemTextAppearanceInactive = 11323;
        public static final int BottomNavigationView_itemTextColor = 11324;
        public static final int BottomNavigationView_labelVisibilityMode = 11325;
        public static final int BottomNavigationView_menu = 11326;

        /**
         * A full name cannot be split reliably at its underscores. Here the group is
         * BottomSheetBehavior_Layout and the attribute is behavior_draggable, so both halves
         * contain an underscore. The group boundary can only be read from the neighbouring entries
         * that share the same prefix.
         */
        public static final int BottomSheetBehavior_Layout_android_elevation = 11327;
        public static final int BottomSheetBehavior_Layout_backgroundTint = 11328;
        public static final int BottomSheetBehavior_Layout_behavior_draggable = 11329;
        public static final int BottomSheetBehavior_Layout_behavior_expandedOffset = 11330;
        public static final int BottomSheetBehavior_Layout_behavior_fitToContents = 11331;
        public static final int BottomSheetBehavior_Layout_behavior_halfExpandedRatio = 11332;
        public static final int BottomSheetBehavior_Layout_behavior_hideable = 11333;
        public static final int BottomSheetBehavior_Layout_behavior_peekHeight = 11334;
        public static final int BottomSheetBehavior_Layout_behavior_saveFlags = 11335;
        public static final int BottomSheetBehavior_Layout_behavior_skipCollapsed = 11336;
        public static final int BottomSheetBehavior_Layout_gestureInsetBottomIgnored = 11337;
        public static final int BottomSheetBehavior_Layout_shapeAppearance = 11338;
        public static final int BottomSheetBehavior_Layout_shapeAppearanceOverlay = 11339;

        public static final int ButtonBarLayout_allowStacking = 11340;

        /**
         * Platform attributes again lead the group and are not alphabetized among themselves:
         * minWidth (11341) comes before minHeight (11342). The card attributes after them are
         * alphabetical.
         */
        public static final int CardView_android_minWidth = 11341;
        public static final int CardView_android_minHeight = 11342;
        public static final int CardView_cardBackgroundColor = 11343;
        public static final int CardView_cardCornerRadius = 11344;
        public static final int CardView_cardElevation = 11345;
        public static final int CardView_cardMaxElevation = 11346;
        public static final int CardView_cardPreventCornerOverlap = 11347;
        public static final int CardView_cardUseCompatPadding = 11348;
        public static final int CardView_contentPadding = 11349;
        public static final int CardView_contentPaddingBottom = 11350;
        public static final int CardView_contentPaddingLeft = 11351;
        public static final int CardView_contentPaddingRight = 11352;
        public static final int CardView_contentPaddingTop = 11353;

        /**
         * Numbering resumes at 11395 rather than at 11354, one past CardView_contentPaddingTop.
         * The 41 values in between are not assigned in this class. A value here therefore cannot
         * be found by counting lines from an earlier group.
         */
        public static final int ChipGroup_checkedChip = 11395;
        public static final int ChipGroup_chipSpacing = 11396;
        public static final int ChipGroup_chipSpacingHorizontal = 11397;
        public static final int ChipGroup_chipSpacingVertical = 11398;
        public static final int ChipGroup_selectionRequired = 11399;
        public static final int ChipGroup_singleLine = 11400;

    }
}
