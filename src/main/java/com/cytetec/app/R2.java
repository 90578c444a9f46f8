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

    /**
     * Constants are grouped only by name prefix, for example Chip_, ConstraintSet_ or
     * CollapsingToolbarLayout_. Declaration order does not follow value order, so never derive one
     * constant from another's position in this list.
     */
        /**
         * Java copies a constant's value into every class that reads it when that class is
         * compiled. If a value here is changed, any class compiled against the old value keeps
         * using it until it is recompiled.
         */
        public static final int ChipGroup_singleSelection = 11401;
        public static final int CircleImageView_civ_border_color = 11402;
        public static final int CircleImageView_civ_border_overlay = 11403;
        public static final int CircleImageView_civ_border_width = 11404;
        public static final int CircleImageView_civ_circle_background_color = 11405;
        /**
         * The ibg_civ_ entries have their own values, separate from the civ_ entries above. For
         * example, ibg_civ_border_color is 11406 and civ_border_color is 11402, so the two names
         * are not interchangeable.
         */
        public static final int CircleImageView_ibg_civ_border_color = 11406;
        public static final int CircleImageView_ibg_civ_border_overlay = 11407;
        public static final int CircleImageView_ibg_civ_border_width = 11408;
        public static final int CircleImageView_ibg_civ_fill_color = 11409;
        public static final int CircularImageView_civ_border = 11410;
        /**
         * The same suffix under a different prefix has a different value.
         * CircularImageView_civ_border_color is 11411, while CircleImageView_civ_border_color is
         * 11402, so a lookup has to use the full name, prefix included.
         */
        public static final int CircularImageView_civ_border_color = 11411;
        public static final int CircularImageView_civ_border_color_direction = 11412;
        public static final int CircularImageView_civ_border_color_end = 11413;
        public static final int CircularImageView_civ_border_color_start = 11414;
        public static final int CircularImageView_civ_border_width = 11415;
        public static final int CircularImageView_civ_circle_color = 11416;
        public static final int CircularImageView_civ_circle_color_direction = 11417;
        public static final int CircularImageView_civ_circle_color_end = 11418;
        public static final int CircularImageView_civ_circle_color_start = 11419;
        public static final int CircularImageView_civ_shadow = 11420;
        public static final int CircularImageView_civ_shadow_color = 11421;
        public static final int CircularImageView_civ_shadow_gravity = 11422;
        public static final int CircularImageView_civ_shadow_radius = 11423;
        public static final int CollapsingToolbarLayout_collapsedTitleGravity = 11424;
        public static final int CollapsingToolbarLayout_collapsedTitleTextAppearance = 11425;
        public static final int CollapsingToolbarLayout_contentScrim = 11426;
        public static final int CollapsingToolbarLayout_expandedTitleGravity = 11427;
        public static final int CollapsingToolbarLayout_expandedTitleMargin = 11428;
        public static final int CollapsingToolbarLayout_expandedTitleMarginBottom = 11429;
        public static final int CollapsingToolbarLayout_expandedTitleMarginEnd = 11430;
        public static final int CollapsingToolbarLayout_expandedTitleMarginStart = 11431;
        public static final int CollapsingToolbarLayout_expandedTitleMarginTop = 11432;
        public static final int CollapsingToolbarLayout_expandedTitleTextAppearance = 11433;
        public static final int CollapsingToolbarLayout_maxLines = 11434;
        public static final int CollapsingToolbarLayout_scrimAnimationDuration = 11435;
        public static final int CollapsingToolbarLayout_scrimVisibleHeightTrigger = 11436;
        public static final int CollapsingToolbarLayout_statusBarScrim = 11437;
        public static final int CollapsingToolbarLayout_title = 11438;
        public static final int CollapsingToolbarLayout_titleEnabled = 11439;
        public static final int CollapsingToolbarLayout_toolbarId = 11440;
        /**
         * The CollapsingToolbarLayout_Layout_ entries carry their own prefix, even though their
         * values (11441 and 11442) directly follow the CollapsingToolbarLayout_ run that ends at
         * 11440.
         */
        public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 11441;
        public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 11442;
        public static final int ColorBars_bar_length = 11443;
        public static final int ColorBars_bar_orientation_horizontal = 11444;
        public static final int ColorBars_bar_pointer_halo_radius = 11445;
        public static final int ColorBars_bar_pointer_radius = 11446;
        public static final int ColorBars_bar_thickness = 11447;
        public static final int ColorPicker_color_center_halo_radius = 11448;
        public static final int ColorPicker_color_center_radius = 11449;
        public static final int ColorPicker_color_pointer_halo_radius = 11450;
        public static final int ColorPicker_color_pointer_radius = 11451;
        public static final int ColorPicker_color_wheel_radius = 11452;
        public static final int ColorPicker_color_wheel_thickness = 11453;
        public static final int ColorPickerPopUpView_view_orientation = 11454;
        /**
         * ColorStateListItem_android_alpha (11456) and ColorStateListItem_alpha (11457) are
         * distinct constants. Code reading one does not pick up the other.
         */
        public static final int ColorStateListItem_android_color = 11455;
        public static final int ColorStateListItem_android_alpha = 11456;
        public static final int ColorStateListItem_alpha = 11457;
        public static final int CompoundButton_android_button = 11458;
        public static final int CompoundButton_buttonCompat = 11459;
        public static final int CompoundButton_buttonTint = 11460;
        public static final int CompoundButton_buttonTintMode = 11461;
        /**
         * The Chip_ run starts at 11354, which is lower than every value above it (11401 to
         * 11461). A check such as "value >= first constant in the file" would therefore wrongly
         * exclude the whole Chip_ group.
         */
        public static final int Chip_android_textAppearance = 11354;
        public static final int Chip_android_textColor = 11355;
        public static final int Chip_android_ellipsize = 11356;
        public static final int Chip_android_maxWidth = 11357;
        public static final int Chip_android_text = 11358;
        public static final int Chip_android_checkable = 11359;
        public static final int Chip_checkedIcon = 11360;
        public static final int Chip_checkedIconEnabled = 11361;
        public static final int Chip_checkedIconTint = 11362;
        public static final int Chip_checkedIconVisible = 11363;
        public static final int Chip_chipBackgroundColor = 11364;
        public static final int Chip_chipCornerRadius = 11365;
        public static final int Chip_chipEndPadding = 11366;
        public static final int Chip_chipIcon = 11367;
        public static final int Chip_chipIconEnabled = 11368;
        public static final int Chip_chipIconSize = 11369;
        public static final int Chip_chipIconTint = 11370;
        public static final int Chip_chipIconVisible = 11371;
        public static final int Chip_chipMinHeight = 11372;
        public static final int Chip_chipMinTouchTargetSize = 11373;
        public static final int Chip_chipStartPadding = 11374;
        public static final int Chip_chipStrokeColor = 11375;
        public static final int Chip_chipStrokeWidth = 11376;
        public static final int Chip_chipSurfaceColor = 11377;
        public static final int Chip_closeIcon = 11378;
        public static final int Chip_closeIconEnabled = 11379;
        public static final int Chip_closeIconEndPadding = 11380;
        public static final int Chip_closeIconSize = 11381;
        public static final int Chip_closeIconStartPadding = 11382;
        public static final int Chip_closeIconTint = 11383;
        public static final int Chip_closeIconVisible = 11384;
        /**
         * Chip_ values run in steps of one from 11354 to 11394. This means arithmetic such as
         * Chip_android_textAppearance + 31 lands on Chip_ensureMinTouchTargetSize only while that
         * spacing is kept exactly.
         */
        public static final int Chip_ensureMinTouchTargetSize = 11385;
        public static final int Chip_hideMotionSpec = 11386;
        public static final int Chip_iconEndPadding = 11387;
        public static final int Chip_iconStartPadding = 11388;
        public static final int Chip_rippleColor = 11389;
        public static final int Chip_shapeAppearance = 11390;
        public static final int Chip_shapeAppearanceOverlay = 11391;
        public static final int Chip_showMotionSpec = 11392;
        public static final int Chip_textEndPadding = 11393;
        public static final int Chip_textStartPadding = 11394;
        /**
         * Constraint_ values are not consecutive. Constraint_android_id is 11463 and the next
         * value in this group is 11465, so offsets computed from Constraint_android_id do not
         * reach the other entries.
         */
        public static final int Constraint_android_id = 11463;
        public static final int Constraint_android_layout_height = 11466;
        public static final int Constraint_android_layout_marginBottom = 11470;
        /**
         * The Start and End margins (11485 and 11486) sit well above Left and Right (11467 and
         * 11469). Sorting by value therefore separates the start/end pair from the left/right
         * pair.
         */
        public static final int Constraint_android_layout_marginEnd = 11486;
        public static final int Constraint_android_layout_marginLeft = 11467;
        public static final int Constraint_android_layout_marginRight = 11469;
        public static final int Constraint_android_layout_marginStart = 11485;
        public static final int Constraint_android_layout_marginTop = 11468;
        public static final int Constraint_android_layout_width = 11465;
        public static final int Constraint_android_maxHeight = 11472;
        public static final int Constraint_android_alpha = 11475;
        public static final int Constraint_android_elevation = 11488;
        /**
         * ConstraintLayout_Layout_android_elevation is declared first but has the highest android_
         * value in its group (11585). The lowest android_ value is orientation, at 11572.
         */
        public static final int ConstraintLayout_Layout_android_elevation = 11585;
        public static final int ConstraintLayout_Layout_android_maxHeight = 11580;
        public static final int ConstraintLayout_Layout_android_maxWidth = 11579;
        public static final int ConstraintLayout_Layout_android_minHeight = 11582;
        public static final int ConstraintLayout_Layout_android_minWidth = 11581;
        /**
         * In this group, the android_ entries 11572 to 11585 come before the non-android entries,
         * which run in declaration order from barrierAllowsGoneWidgets at 11586.
         */
        public static final int ConstraintLayout_Layout_android_orientation = 11572;
        public static final int ConstraintLayout_Layout_android_padding = 11573;
        public static final int ConstraintLayout_Layout_android_paddingBottom = 11577;
        public static final int ConstraintLayout_Layout_android_paddingEnd = 11584;
        public static final int ConstraintLayout_Layout_android_paddingLeft = 11574;
        public static final int ConstraintLayout_Layout_android_paddingRight = 11576;
        public static final int ConstraintLayout_Layout_android_paddingStart = 11583;
        public static final int ConstraintLayout_Layout_android_paddingTop = 11575;
        public static final int ConstraintLayout_Layout_android_visibility = 11578;
        /**
         * From here through layout_optimizationLevel (11662), values increase by one per line.
         * Reordering these lines has no effect on the values, because each value is written out
         * explicitly.
         */
        public static final int ConstraintLayout_Layout_barrierAllowsGoneWidgets = 11586;
        public static final int ConstraintLayout_Layout_barrierDirection = 11587;
        public static final int ConstraintLayout_Layout_barrierMargin = 11588;
        public static final int ConstraintLayout_Layout_chainUseRtl = 11589;
        public static final int ConstraintLayout_Layout_constraintSet = 11590;
        public static final int ConstraintLayout_Layout_constraint_referenced_ids = 11591;
        public static final int ConstraintLayout_Layout_constraint_referenced_tags = 11592;
        public static final int ConstraintLayout_Layout_flow_firstHorizontalBias = 11593;
        public static final int ConstraintLayout_Layout_flow_firstHorizontalStyle = 11594;
        public static final int ConstraintLayout_Layout_flow_firstVerticalBias = 11595;
        public static final int ConstraintLayout_Layout_flow_firstVerticalStyle = 11596;
        public static final int ConstraintLayout_Layout_flow_horizontalAlign = 11597;
        public static final int ConstraintLayout_Layout_flow_horizontalBias = 11598;
        public static final int ConstraintLayout_Layout_flow_horizontalGap = 11599;
        public static final int ConstraintLayout_Layout_flow_horizontalStyle = 11600;
        public static final int ConstraintLayout_Layout_flow_lastHorizontalBias = 11601;
        public static final int ConstraintLayout_Layout_flow_lastHorizontalStyle = 11602;
        public static final int ConstraintLayout_Layout_flow_lastVerticalBias = 11603;
        public static final int ConstraintLayout_Layout_flow_lastVerticalStyle = 11604;
        public static final int ConstraintLayout_Layout_flow_maxElementsWrap = 11605;
        public static final int ConstraintLayout_Layout_flow_verticalAlign = 11606;
        public static final int ConstraintLayout_Layout_flow_verticalBias = 11607;
        public static final int ConstraintLayout_Layout_flow_verticalGap = 11608;
        public static final int ConstraintLayout_Layout_flow_verticalStyle = 11609;
        public static final int ConstraintLayout_Layout_flow_wrapMode = 11610;
        public static final int ConstraintLayout_Layout_layoutDescription = 11611;
        public static final int ConstraintLayout_Layout_layout_constrainedHeight = 11612;
        public static final int ConstraintLayout_Layout_layout_constrainedWidth = 11613;
        public static final int ConstraintLayout_Layout_layout_constraintBaseline_creator = 11614;
        public static final int ConstraintLayout_Layout_layout_constraintBaseline_toBaselineOf = 11615;
        public static final int ConstraintLayout_Layout_layout_constraintBottom_creator = 11616;
        public static final int ConstraintLayout_Layout_layout_constraintBottom_toBottomOf = 11617;
        public static final int ConstraintLayout_Layout_layout_constraintBottom_toTopOf = 11618;
        public static final int ConstraintLayout_Layout_layout_constraintCircle = 11619;
        public static final int ConstraintLayout_Layout_layout_constraintCircleAngle = 11620;
        public static final int ConstraintLayout_Layout_layout_constraintCircleRadius = 11621;
        public static final int ConstraintLayout_Layout_layout_constraintDimensionRatio = 11622;
        public static final int ConstraintLayout_Layout_layout_constraintEnd_toEndOf = 11623;
        public static final int ConstraintLayout_Layout_layout_constraintEnd_toStartOf = 11624;
        public static final int ConstraintLayout_Layout_layout_constraintGuide_begin = 11625;
        public static final int ConstraintLayout_Layout_layout_constraintGuide_end = 11626;
        public static final int ConstraintLayout_Layout_layout_constraintGuide_percent = 11627;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_default = 11628;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_max = 11629;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_min = 11630;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_percent = 11631;
        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_bias = 11632;
        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_chainStyle = 11633;
        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_weight = 11634;
        public static final int ConstraintLayout_Layout_layout_constraintLeft_creator = 11635;
        public static final int ConstraintLayout_Layout_layout_constraintLeft_toLeftOf = 11636;
        public static final int ConstraintLayout_Layout_layout_constraintLeft_toRightOf = 11637;
        public static final int ConstraintLayout_Layout_layout_constraintRight_creator = 11638;
        public static final int ConstraintLayout_Layout_layout_constraintRight_toLeftOf = 11639;
        public static final int ConstraintLayout_Layout_layout_constraintRight_toRightOf = 11640;
        public static final int ConstraintLayout_Layout_layout_constraintStart_toEndOf = 11641;
        public static final int ConstraintLayout_Layout_layout_constraintStart_toStartOf = 11642;
        public static final int ConstraintLayout_Layout_layout_constraintTag = 11643;
        public static final int ConstraintLayout_Layout_layout_constraintTop_creator = 11644;
        public static final int ConstraintLayout_Layout_layout_constraintTop_toBottomOf = 11645;
        public static final int ConstraintLayout_Layout_layout_constraintTop_toTopOf = 11646;
        public static final int ConstraintLayout_Layout_layout_constraintVertical_bias = 11647;
        public static final int ConstraintLayout_Layout_layout_constraintVertical_chainStyle = 11648;
        public static final int ConstraintLayout_Layout_layout_constraintVertical_weight = 11649;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_default = 11650;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_max = 11651;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_min = 11652;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_percent = 11653;
        public static final int ConstraintLayout_Layout_layout_editor_absoluteX = 11654;
        public static final int ConstraintLayout_Layout_layout_editor_absoluteY = 11655;
        public static final int ConstraintLayout_Layout_layout_goneMarginBottom = 11656;
        public static final int ConstraintLayout_Layout_layout_goneMarginEnd = 11657;
        public static final int ConstraintLayout_Layout_layout_goneMarginLeft = 11658;
        public static final int ConstraintLayout_Layout_layout_goneMarginRight = 11659;
        public static final int ConstraintLayout_Layout_layout_goneMarginStart = 11660;
        public static final int ConstraintLayout_Layout_layout_goneMarginTop = 11661;
        public static final int ConstraintLayout_Layout_layout_optimizationLevel = 11662;
        /**
         * ConstraintLayout_placeholder_ entries (11663 and 11664) continue right after the
         * ConstraintLayout_Layout_ run, but they form a separate prefix group.
         */
        public static final int ConstraintLayout_placeholder_content = 11663;
        public static final int ConstraintLayout_placeholder_placeholder_emptyVisibility = 11664;
        /**
         * ConstraintSet_android_ entries are listed alphabetically, not by value. For example,
         * alpha is 11680, elevation is 11693 and id is 11666.
         */
        public static final int ConstraintSet_android_alpha = 11680;
        public static final int ConstraintSet_android_elevation = 11693;
        public static final int ConstraintSet_android_id = 11666;
        public static final int ConstraintSet_android_layout_height = 11669;
        public static final int ConstraintSet_android_layout_marginBottom = 11673;
        public static final int ConstraintSet_android_layout_marginEnd = 11691;
        public static final int ConstraintSet_android_layout_marginLeft = 11670;
        public static final int ConstraintSet_android_layout_marginRight = 11672;
        public static final int ConstraintSet_android_layout_marginStart = 11690;
        public static final int ConstraintSet_android_layout_marginTop = 11671;
        public static final int ConstraintSet_android_layout_width = 11668;
        public static final int ConstraintSet_android_maxHeight = 11675;
        public static final int ConstraintSet_android_maxWidth = 11674;
        public static final int ConstraintSet_android_minHeight = 11677;
        public static final int ConstraintSet_android_minWidth = 11676;
        /**
         * orientation holds the lowest ConstraintSet_ value (11665), even though it is declared
         * partway down the android_ block.
         */
        public static final int ConstraintSet_android_orientation = 11665;
        public static final int ConstraintSet_android_pivotX = 11678;
        public static final int ConstraintSet_android_pivotY = 11679;
        public static final int ConstraintSet_android_rotation = 11687;
        public static final int ConstraintSet_android_rotationX = 11688;
        public static final int ConstraintSet_android_rotationY = 11689;
        public static final int ConstraintSet_android_scaleX = 11685;
        public static final int ConstraintSet_android_scaleY = 11686;
        public static final int ConstraintSet_android_transformPivotX = 11681;
        public static final int ConstraintSet_android_transformPivotY = 11682;
        public static final int ConstraintSet_android_translationX = 11683;
        public static final int ConstraintSet_android_translationY = 11684;
        public static final int ConstraintSet_android_translationZ = 11692;
        public static final int ConstraintSet_android_visibility = 11667;
        /**
         * From animate_relativeTo (11694) to transitionPathRotate (11776), values increase by one
         * per line. That gives 83 constants with no gaps.
         */
        public static final int ConstraintSet_animate_relativeTo = 11694;
        public static final int ConstraintSet_barrierAllowsGoneWidgets = 11695;
        public static final int ConstraintSet_barrierDirection = 11696;
        public static final int ConstraintSet_barrierMargin = 11697;
        public static final int ConstraintSet_chainUseRtl = 11698;
        public static final int ConstraintSet_constraint_referenced_ids = 11699;
        public static final int ConstraintSet_constraint_referenced_tags = 11700;
        public static final int ConstraintSet_deriveConstraintsFrom = 11701;
        public static final int ConstraintSet_drawPath = 11702;
        public static final int ConstraintSet_flow_firstHorizontalBias = 11703;
        public static final int ConstraintSet_flow_firstHorizontalStyle = 11704;
        public static final int ConstraintSet_flow_firstVerticalBias = 11705;
        public static final int ConstraintSet_flow_firstVerticalStyle = 11706;
        public static final int ConstraintSet_flow_horizontalAlign = 11707;
        public static final int ConstraintSet_flow_horizontalBias = 11708;
        public static final int ConstraintSet_flow_horizontalGap = 11709;
        public static final int ConstraintSet_flow_horizontalStyle = 11710;
        public static final int ConstraintSet_flow_lastHorizontalBias = 11711;
        public static final int ConstraintSet_flow_lastHorizontalStyle = 11712;
        public static final int ConstraintSet_flow_lastVerticalBias = 11713;
        public static final int ConstraintSet_flow_lastVerticalStyle = 11714;
        public static final int ConstraintSet_flow_maxElementsWrap = 11715;
        public static final int ConstraintSet_flow_verticalAlign = 11716;
        public static final int ConstraintSet_flow_verticalBias = 11717;
        public static final int ConstraintSet_flow_verticalGap = 11718;
        public static final int ConstraintSet_flow_verticalStyle = 11719;
        public static final int ConstraintSet_flow_wrapMode = 11720;
        public static final int ConstraintSet_layout_constrainedHeight = 11721;
        public static final int ConstraintSet_layout_constrainedWidth = 11722;
        public static final int ConstraintSet_layout_constraintBaseline_creator = 11723;
        public static final int ConstraintSet_layout_constraintBaseline_toBaselineOf = 11724;
        public static final int ConstraintSet_layout_constraintBottom_creator = 11725;
        public static final int ConstraintSet_layout_constraintBottom_toBottomOf = 11726;
        public static final int ConstraintSet_layout_constraintBottom_toTopOf = 11727;
        public static final int ConstraintSet_layout_constraintCircle = 11728;
        public static final int ConstraintSet_layout_constraintCircleAngle = 11729;
        public static final int ConstraintSet_layout_constraintCircleRadius = 11730;
        public static final int ConstraintSet_layout_constraintDimensionRatio = 11731;
        public static final int ConstraintSet_layout_constraintEnd_toEndOf = 11732;
        public static final int ConstraintSet_layout_constraintEnd_toStartOf = 11733;
        public static final int ConstraintSet_layout_constraintGuide_begin = 11734;
        public static final int ConstraintSet_layout_constraintGuide_end = 11735;
        public static final int ConstraintSet_layout_constraintGuide_percent = 11736;
        public static final int ConstraintSet_layout_constraintHeight_default = 11737;
        public static final int ConstraintSet_layout_constraintHeight_max = 11738;
        public static final int ConstraintSet_layout_constraintHeight_min = 11739;
        public static final int ConstraintSet_layout_constraintHeight_percent = 11740;
        public static final int ConstraintSet_layout_constraintHorizontal_bias = 11741;
        public static final int ConstraintSet_layout_constraintHorizontal_chainStyle = 11742;
        public static final int ConstraintSet_layout_constraintHorizontal_weight = 11743;
        public static final int ConstraintSet_layout_constraintLeft_creator = 11744;
        public static final int ConstraintSet_layout_constraintLeft_toLeftOf = 11745;
        public static final int ConstraintSet_layout_constraintLeft_toRightOf = 11746;
        public static final int ConstraintSet_layout_constraintRight_creator = 11747;
        public static final int ConstraintSet_layout_constraintRight_toLeftOf = 11748;
        public static final int ConstraintSet_layout_constraintRight_toRightOf = 11749;
        public static final int ConstraintSet_layout_constraintStart_toEndOf = 11750;
        public static final int ConstraintSet_layout_constraintStart_toStartOf = 11751;
        public static final int ConstraintSet_layout_constraintTag = 11752;
        public static final int ConstraintSet_layout_constraintTop_creator = 11753;
        public static final int ConstraintSet_layout_constraintTop_toBottomOf = 11754;
        public static final int ConstraintSet_layout_constraintTop_toTopOf = 11755;
        public static final int ConstraintSet_layout_constraintVertical_bias = 11756;
        public static final int ConstraintSet_layout_constraintVertical_chainStyle = 11757;
        public static final int ConstraintSet_layout_constraintVertical_weight = 11758;
        public static final int ConstraintSet_layout_constraintWidth_default = 11759;
        public static final int ConstraintSet_layout_constraintWidth_max = 11760;
        public static final int ConstraintSet_layout_constraintWidth_min = 11761;
        public static final int ConstraintSet_layout_constraintWidth_percent = 11762;
        public static final int ConstraintSet_layout_editor_absoluteX = 11763;
        public static final int ConstraintSet_layout_editor_absoluteY = 11764;
        public static final int ConstraintSet_layout_goneMarginBottom = 11765;
        public static final int ConstraintSet_layout_goneMarginEnd = 11766;
        public static final int ConstraintSet_layout_goneMarginLeft = 11767;
        public static final int ConstraintSet_layout_goneMarginRight = 11768;
        public static final int ConstraintSet_layout_goneMarginStart = 11769;
        public static final int ConstraintSet_layout_goneMarginTop = 11770;
        /**
         * The motion and transition entries (11771 to 11776) exist only under the ConstraintSet_
         * prefix. The ConstraintLayout_Layout_ and Constraint_ groups in this class have no
         * constants with these names.
         */
        public static final int ConstraintSet_motionProgress = 11771;
        public static final int ConstraintSet_motionStagger = 11772;
        public static final int ConstraintSet_pathMotionArc = 11773;
        public static final int ConstraintSet_pivotAnchor = 11774;
        public static final int ConstraintSet_transitionEasing = 11775;
        public static final int ConstraintSet_transitionPathRotate = 11776;
    /** 样式常量数字 */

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
    /**
     * Nested holder for int constants, grouped by the prefix before the first underscore. Every
     * field is a static final int set from a literal, so Java treats each one as a compile-time
     * constant. Classes compiled against this one copy the number into their own bytecode rather
     * than reading it here at run time. A changed value therefore takes effect only in code
     * recompiled afterwards. Any of these values can also serve as a case label in a switch.
     */
        /**
         * IconicsTextView_iiv_top_* takes 12337 through 12347, eleven consecutive values in name
         * order. 12348 already belongs to ImageFilterView_altSrc, so a new entry here cannot
         * simply take the next number without a clash.
         */
        public static final int IconicsTextView_iiv_top_color = 12337;
        public static final int IconicsTextView_iiv_top_contour_color = 12338;
        public static final int IconicsTextView_iiv_top_contour_width = 12339;
        public static final int IconicsTextView_iiv_top_corner_radius = 12340;
        public static final int IconicsTextView_iiv_top_icon = 12341;
        public static final int IconicsTextView_iiv_top_padding = 12342;
        public static final int IconicsTextView_iiv_top_shadow_color = 12343;
        public static final int IconicsTextView_iiv_top_shadow_dx = 12344;
        public static final int IconicsTextView_iiv_top_shadow_dy = 12345;
        public static final int IconicsTextView_iiv_top_shadow_radius = 12346;
        public static final int IconicsTextView_iiv_top_size = 12347;
        /**
         * Fields are listed alphabetically by name, not by value. The Iconics group comes after
         * IconicsTextView by name, yet its eighteen values, 12121 to 12138, are lower than every
         * other constant here. A field's position in the file says nothing about its numeric
         * order, so check for clashes by value, never by the neighbouring line.
         */
        public static final int Iconics_ico_animations = 12121;
        public static final int Iconics_ico_automirror = 12122;
        public static final int Iconics_ico_background_color = 12123;
        public static final int Iconics_ico_background_contour_color = 12124;
        public static final int Iconics_ico_background_contour_width = 12125;
        public static final int Iconics_ico_color = 12126;
        public static final int Iconics_ico_contour_color = 12127;
        public static final int Iconics_ico_contour_width = 12128;
        public static final int Iconics_ico_corner_radius = 12129;
        public static final int Iconics_ico_icon = 12130;
        public static final int Iconics_ico_offset_x = 12131;
        public static final int Iconics_ico_offset_y = 12132;
        public static final int Iconics_ico_padding = 12133;
        public static final int Iconics_ico_shadow_color = 12134;
        public static final int Iconics_ico_shadow_dx = 12135;
        public static final int Iconics_ico_shadow_dy = 12136;
        public static final int Iconics_ico_shadow_radius = 12137;
        public static final int Iconics_ico_size = 12138;
        /**
         * ImageFilterView takes nine values, 12348-12356, with names and numbers both ascending.
         */
        public static final int ImageFilterView_altSrc = 12348;
        public static final int ImageFilterView_brightness = 12349;
        public static final int ImageFilterView_contrast = 12350;
        public static final int ImageFilterView_crossfade = 12351;
        public static final int ImageFilterView_overlay = 12352;
        public static final int ImageFilterView_round = 12353;
        public static final int ImageFilterView_roundPercent = 12354;
        public static final int ImageFilterView_saturation = 12355;
        public static final int ImageFilterView_warmth = 12356;
        /**
         * Insets has three values, 12357-12359, for bottom, left and right in that order.
         */
        public static final int Insets_paddingBottomSystemWindowInsets = 12357;
        public static final int Insets_paddingLeftSystemWindowInsets = 12358;
        public static final int Insets_paddingRightSystemWindowInsets = 12359;
        /**
         * Within KeyAttribute the numbers do not follow the alphabetical order of the fields.
         * alpha is 12360, the transformPivot pair is 12361-12362 and translationX/Y is
         * 12363-12364. scaleX/Y is 12365-12366, rotation, rotationX and rotationY are 12367-12369,
         * translationZ is 12370 and elevation is 12371. Reordering these lines changes nothing,
         * but deriving the values from name order would change them.
         */
        public static final int KeyAttribute_android_alpha = 12360;
        public static final int KeyAttribute_android_elevation = 12371;
        public static final int KeyAttribute_android_rotation = 12367;
        public static final int KeyAttribute_android_rotationX = 12368;
        public static final int KeyAttribute_android_rotationY = 12369;
        public static final int KeyAttribute_android_scaleX = 12365;
        public static final int KeyAttribute_android_scaleY = 12366;
        public static final int KeyAttribute_android_transformPivotX = 12361;
        public static final int KeyAttribute_android_transformPivotY = 12362;
        public static final int KeyAttribute_android_translationX = 12363;
        public static final int KeyAttribute_android_translationY = 12364;
        public static final int KeyAttribute_android_translationZ = 12370;
        /**
         * The group's own attributes continue from 12372 to 12377 in name order, right after the
         * highest android_ value (12371). The same layout repeats in KeyCycle, KeyTimeCycle,
         * Layout, LinearLayoutCompat, MaterialButton, MaterialCalendarItem and MaterialSearchView:
         * android_ entries first in a fixed order, then the rest alphabetically.
         */
        public static final int KeyAttribute_curveFit = 12372;
        public static final int KeyAttribute_framePosition = 12373;
        public static final int KeyAttribute_motionProgress = 12374;
        public static final int KeyAttribute_motionTarget = 12375;
        public static final int KeyAttribute_transitionEasing = 12376;
        public static final int KeyAttribute_transitionPathRotate = 12377;
        /**
         * KeyCycle spans 12378-12397. Its android_ block (12378-12387) has no transformPivot pair,
         * so the same attribute name sits at a different place than in KeyAttribute. For example,
         * android_scaleX is 12365 in KeyAttribute but 12381 here. Values are never interchangeable
         * between groups that share an attribute name.
         */
        public static final int KeyCycle_android_alpha = 12378;
        public static final int KeyCycle_android_elevation = 12387;
        public static final int KeyCycle_android_rotation = 12383;
        public static final int KeyCycle_android_rotationX = 12384;
        public static final int KeyCycle_android_rotationY = 12385;
        public static final int KeyCycle_android_scaleX = 12381;
        public static final int KeyCycle_android_scaleY = 12382;
        public static final int KeyCycle_android_translationX = 12379;
        public static final int KeyCycle_android_translationY = 12380;
        public static final int KeyCycle_android_translationZ = 12386;
        public static final int KeyCycle_curveFit = 12388;
        public static final int KeyCycle_framePosition = 12389;
        public static final int KeyCycle_motionProgress = 12390;
        public static final int KeyCycle_motionTarget = 12391;
        public static final int KeyCycle_transitionEasing = 12392;
        public static final int KeyCycle_transitionPathRotate = 12393;
        public static final int KeyCycle_waveOffset = 12394;
        public static final int KeyCycle_wavePeriod = 12395;
        public static final int KeyCycle_waveShape = 12396;
        public static final int KeyCycle_waveVariesBy = 12397;
        /**
         * KeyPosition has no android_ entries, so its twelve values, 12398-12409, follow name
         * order exactly.
         */
        public static final int KeyPosition_curveFit = 12398;
        public static final int KeyPosition_drawPath = 12399;
        public static final int KeyPosition_framePosition = 12400;
        public static final int KeyPosition_keyPositionType = 12401;
        public static final int KeyPosition_motionTarget = 12402;
        public static final int KeyPosition_pathMotionArc = 12403;
        public static final int KeyPosition_percentHeight = 12404;
        public static final int KeyPosition_percentWidth = 12405;
        public static final int KeyPosition_percentX = 12406;
        public static final int KeyPosition_percentY = 12407;
        public static final int KeyPosition_sizePercent = 12408;
        public static final int KeyPosition_transitionEasing = 12409;
        /**
         * KeyTimeCycle repeats KeyCycle's android_ order at 12410-12419. Its own attributes,
         * including waveDecay at 12426, run alphabetically from 12420 to 12429.
         */
        public static final int KeyTimeCycle_android_alpha = 12410;
        public static final int KeyTimeCycle_android_elevation = 12419;
        public static final int KeyTimeCycle_android_rotation = 12415;
        public static final int KeyTimeCycle_android_rotationX = 12416;
        public static final int KeyTimeCycle_android_rotationY = 12417;
        public static final int KeyTimeCycle_android_scaleX = 12413;
        public static final int KeyTimeCycle_android_scaleY = 12414;
        public static final int KeyTimeCycle_android_translationX = 12411;
        public static final int KeyTimeCycle_android_translationY = 12412;
        public static final int KeyTimeCycle_android_translationZ = 12418;
        public static final int KeyTimeCycle_curveFit = 12420;
        public static final int KeyTimeCycle_framePosition = 12421;
        public static final int KeyTimeCycle_motionProgress = 12422;
        public static final int KeyTimeCycle_motionTarget = 12423;
        public static final int KeyTimeCycle_transitionEasing = 12424;
        public static final int KeyTimeCycle_transitionPathRotate = 12425;
        public static final int KeyTimeCycle_waveDecay = 12426;
        public static final int KeyTimeCycle_waveOffset = 12427;
        public static final int KeyTimeCycle_wavePeriod = 12428;
        public static final int KeyTimeCycle_waveShape = 12429;
        /**
         * KeyTrigger takes ten values, 12430-12439, in name order.
         */
        public static final int KeyTrigger_framePosition = 12430;
        public static final int KeyTrigger_motionTarget = 12431;
        public static final int KeyTrigger_motion_postLayoutCollision = 12432;
        public static final int KeyTrigger_motion_triggerOnCollision = 12433;
        public static final int KeyTrigger_onCross = 12434;
        public static final int KeyTrigger_onNegativeCross = 12435;
        public static final int KeyTrigger_onPositiveCross = 12436;
        public static final int KeyTrigger_triggerId = 12437;
        public static final int KeyTrigger_triggerReceiver = 12438;
        public static final int KeyTrigger_triggerSlack = 12439;
        /**
         * Layout is the largest group here, 68 values from 12440 to 12507. Its nine android_
         * entries take 12440-12448 in the order orientation, width, height, then margins left,
         * top, right, bottom, start, end. Everything from barrierAllowsGoneWidgets (12449) onward
         * is alphabetical.
         */
        public static final int Layout_android_layout_height = 12442;
        public static final int Layout_android_layout_marginBottom = 12446;
        public static final int Layout_android_layout_marginEnd = 12448;
        public static final int Layout_android_layout_marginLeft = 12443;
        public static final int Layout_android_layout_marginRight = 12445;
        public static final int Layout_android_layout_marginStart = 12447;
        public static final int Layout_android_layout_marginTop = 12444;
        public static final int Layout_android_layout_width = 12441;
        public static final int Layout_android_orientation = 12440;
        public static final int Layout_barrierAllowsGoneWidgets = 12449;
        public static final int Layout_barrierDirection = 12450;
        public static final int Layout_barrierMargin = 12451;
        public static final int Layout_chainUseRtl = 12452;
        public static final int Layout_constraint_referenced_ids = 12453;
        public static final int Layout_constraint_referenced_tags = 12454;
        public static final int Layout_layout_constrainedHeight = 12455;
        public static final int Layout_layout_constrainedWidth = 12456;
        public static final int Layout_layout_constraintBaseline_creator = 12457;
        public static final int Layout_layout_constraintBaseline_toBaselineOf = 12458;
        public static final int Layout_layout_constraintBottom_creator = 12459;
        public static final int Layout_layout_constraintBottom_toBottomOf = 12460;
        public static final int Layout_layout_constraintBottom_toTopOf = 12461;
        public static final int Layout_layout_constraintCircle = 12462;
        public static final int Layout_layout_constraintCircleAngle = 12463;
        public static final int Layout_layout_constraintCircleRadius = 12464;
        public static final int Layout_layout_constraintDimensionRatio = 12465;
        public static final int Layout_layout_constraintEnd_toEndOf = 12466;
        public static final int Layout_layout_constraintEnd_toStartOf = 12467;
        public static final int Layout_layout_constraintGuide_begin = 12468;
        public static final int Layout_layout_constraintGuide_end = 12469;
        public static final int Layout_layout_constraintGuide_percent = 12470;
        public static final int Layout_layout_constraintHeight_default = 12471;
        public static final int Layout_layout_constraintHeight_max = 12472;
        public static final int Layout_layout_constraintHeight_min = 12473;
        public static final int Layout_layout_constraintHeight_percent = 12474;
        public static final int Layout_layout_constraintHorizontal_bias = 12475;
        public static final int Layout_layout_constraintHorizontal_chainStyle = 12476;
        public static final int Layout_layout_constraintHorizontal_weight = 12477;
        public static final int Layout_layout_constraintLeft_creator = 12478;
        public static final int Layout_layout_constraintLeft_toLeftOf = 12479;
        public static final int Layout_layout_constraintLeft_toRightOf = 12480;
        public static final int Layout_layout_constraintRight_creator = 12481;
        public static final int Layout_layout_constraintRight_toLeftOf = 12482;
        public static final int Layout_layout_constraintRight_toRightOf = 12483;
        public static final int Layout_layout_constraintStart_toEndOf = 12484;
        public static final int Layout_layout_constraintStart_toStartOf = 12485;
        public static final int Layout_layout_constraintTop_creator = 12486;
        public static final int Layout_layout_constraintTop_toBottomOf = 12487;
        public static final int Layout_layout_constraintTop_toTopOf = 12488;
        public static final int Layout_layout_constraintVertical_bias = 12489;
        public static final int Layout_layout_constraintVertical_chainStyle = 12490;
        public static final int Layout_layout_constraintVertical_weight = 12491;
        public static final int Layout_layout_constraintWidth_default = 12492;
        public static final int Layout_layout_constraintWidth_max = 12493;
        public static final int Layout_layout_constraintWidth_min = 12494;
        public static final int Layout_layout_constraintWidth_percent = 12495;
        public static final int Layout_layout_editor_absoluteX = 12496;
        public static final int Layout_layout_editor_absoluteY = 12497;
        public static final int Layout_layout_goneMarginBottom = 12498;
        public static final int Layout_layout_goneMarginEnd = 12499;
        public static final int Layout_layout_goneMarginLeft = 12500;
        public static final int Layout_layout_goneMarginRight = 12501;
        public static final int Layout_layout_goneMarginStart = 12502;
        public static final int Layout_layout_goneMarginTop = 12503;
        public static final int Layout_maxHeight = 12504;
        public static final int Layout_maxWidth = 12505;
        public static final int Layout_minHeight = 12506;
        public static final int Layout_minWidth = 12507;
        /**
         * The android_ entries take 12508-12512 in the order gravity, orientation,
         * baselineAligned, baselineAlignedChildIndex, weightSum. divider opens the alphabetical
         * part at 12513.
         */
        public static final int LinearLayoutCompat_android_baselineAligned = 12510;
        public static final int LinearLayoutCompat_android_baselineAlignedChildIndex = 12511;
        public static final int LinearLayoutCompat_android_gravity = 12508;
        public static final int LinearLayoutCompat_android_orientation = 12509;
        public static final int LinearLayoutCompat_android_weightSum = 12512;
        public static final int LinearLayoutCompat_divider = 12513;
        public static final int LinearLayoutCompat_dividerPadding = 12514;
        public static final int LinearLayoutCompat_measureWithLargestChild = 12515;
        public static final int LinearLayoutCompat_showDividers = 12516;
        /**
         * LinearLayoutCompat_Layout is a separate group from LinearLayoutCompat despite the shared
         * prefix. Its four values, 12517-12520, run gravity, width, height, weight.
         */
        public static final int LinearLayoutCompat_Layout_android_layout_gravity = 12517;
        public static final int LinearLayoutCompat_Layout_android_layout_height = 12519;
        public static final int LinearLayoutCompat_Layout_android_layout_weight = 12520;
        public static final int LinearLayoutCompat_Layout_android_layout_width = 12518;
        public static final int ListPopupWindow_android_dropDownHorizontalOffset = 12521;
        public static final int ListPopupWindow_android_dropDownVerticalOffset = 12522;
        public static final int LoadingImageView_circleCrop = 12523;
        public static final int LoadingImageView_imageAspectRatio = 12524;
        public static final int LoadingImageView_imageAspectRatioAdjust = 12525;
        public static final int LockableScrollView_intercomExpanded = 12526;
        public static final int LockableScrollView_intercomHeightLimit = 12527;
        public static final int LockableScrollView_intercomInterceptTouch = 12528;
        /**
         * MapAttrs takes twenty-four values, 12529-12552, in name order.
         */
        public static final int MapAttrs_ambientEnabled = 12529;
        public static final int MapAttrs_cameraBearing = 12530;
        public static final int MapAttrs_cameraMaxZoomPreference = 12531;
        public static final int MapAttrs_cameraMinZoomPreference = 12532;
        public static final int MapAttrs_cameraTargetLat = 12533;
        public static final int MapAttrs_cameraTargetLng = 12534;
        public static final int MapAttrs_cameraTilt = 12535;
        public static final int MapAttrs_cameraZoom = 12536;
        public static final int MapAttrs_latLngBoundsNorthEastLatitude = 12537;
        public static final int MapAttrs_latLngBoundsNorthEastLongitude = 12538;
        public static final int MapAttrs_latLngBoundsSouthWestLatitude = 12539;
        public static final int MapAttrs_latLngBoundsSouthWestLongitude = 12540;
        public static final int MapAttrs_liteMode = 12541;
        public static final int MapAttrs_mapType = 12542;
        public static final int MapAttrs_uiCompass = 12543;
        public static final int MapAttrs_uiMapToolbar = 12544;
        public static final int MapAttrs_uiRotateGestures = 12545;
        public static final int MapAttrs_uiScrollGestures = 12546;
        public static final int MapAttrs_uiScrollGesturesDuringRotateOrZoom = 12547;
        public static final int MapAttrs_uiTiltGestures = 12548;
        public static final int MapAttrs_uiZoomControls = 12549;
        public static final int MapAttrs_uiZoomGestures = 12550;
        public static final int MapAttrs_useViewLifecycle = 12551;
        public static final int MapAttrs_zOrderOnTop = 12552;
        public static final int MaterialAlertDialog_backgroundInsetBottom = 12553;
        public static final int MaterialAlertDialog_backgroundInsetEnd = 12554;
        public static final int MaterialAlertDialog_backgroundInsetStart = 12555;
        public static final int MaterialAlertDialog_backgroundInsetTop = 12556;
        public static final int MaterialAlertDialogTheme_materialAlertDialogBodyTextStyle = 12557;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTheme = 12558;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTitleIconStyle = 12559;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTitlePanelStyle = 12560;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTitleTextStyle = 12561;
        public static final int MaterialAutoCompleteTextView_android_inputType = 12562;
        /**
         * The android_ entries run background 12563, insetLeft, insetRight, insetTop and
         * insetBottom 12564-12567, then checkable 12568. backgroundTint begins the alphabetical
         * part at 12569, and the group ends at 12583.
         */
        public static final int MaterialButton_android_background = 12563;
        public static final int MaterialButton_android_checkable = 12568;
        public static final int MaterialButton_android_insetBottom = 12567;
        public static final int MaterialButton_android_insetLeft = 12564;
        public static final int MaterialButton_android_insetRight = 12565;
        public static final int MaterialButton_android_insetTop = 12566;
        public static final int MaterialButton_backgroundTint = 12569;
        public static final int MaterialButton_backgroundTintMode = 12570;
        public static final int MaterialButton_cornerRadius = 12571;
        public static final int MaterialButton_elevation = 12572;
        public static final int MaterialButton_icon = 12573;
        public static final int MaterialButton_iconGravity = 12574;
        public static final int MaterialButton_iconPadding = 12575;
        public static final int MaterialButton_iconSize = 12576;
        public static final int MaterialButton_iconTint = 12577;
        public static final int MaterialButton_iconTintMode = 12578;
        public static final int MaterialButton_rippleColor = 12579;
        public static final int MaterialButton_shapeAppearance = 12580;
        public static final int MaterialButton_shapeAppearanceOverlay = 12581;
        public static final int MaterialButton_strokeColor = 12582;
        public static final int MaterialButton_strokeWidth = 12583;
        public static final int MaterialButtonToggleGroup_checkedButton = 12584;
        public static final int MaterialButtonToggleGroup_selectionRequired = 12585;
        public static final int MaterialButtonToggleGroup_singleSelection = 12586;
        public static final int MaterialCalendar_android_windowFullscreen = 12587;
        public static final int MaterialCalendar_dayInvalidStyle = 12588;
        public static final int MaterialCalendar_daySelectedStyle = 12589;
        public static final int MaterialCalendar_dayStyle = 12590;
        public static final int MaterialCalendar_dayTodayStyle = 12591;
        public static final int MaterialCalendar_rangeFillColor = 12592;
        public static final int MaterialCalendar_yearSelectedStyle = 12593;
        public static final int MaterialCalendar_yearStyle = 12594;
        public static final int MaterialCalendar_yearTodayStyle = 12595;
        /**
         * The inset entries use the same order as MaterialButton's (left, right, top, bottom,
         * 12596-12599), shifted up by 32. A value taken from one of these groups cannot stand in
         * for the other.
         */
        public static final int MaterialCalendarItem_android_insetBottom = 12599;
        public static final int MaterialCalendarItem_android_insetLeft = 12596;
        public static final int MaterialCalendarItem_android_insetRight = 12597;
        public static final int MaterialCalendarItem_android_insetTop = 12598;
        public static final int MaterialCalendarItem_itemFillColor = 12600;
        public static final int MaterialCalendarItem_itemShapeAppearance = 12601;
        public static final int MaterialCalendarItem_itemShapeAppearanceOverlay = 12602;
        public static final int MaterialCalendarItem_itemStrokeColor = 12603;
        public static final int MaterialCalendarItem_itemStrokeWidth = 12604;
        public static final int MaterialCalendarItem_itemTextColor = 12605;
        /**
         * android_checkable (12606) comes first, and the remaining MaterialCardView entries follow
         * alphabetically up to 12615.
         */
        public static final int MaterialCardView_android_checkable = 12606;
        public static final int MaterialCardView_cardForegroundColor = 12607;
        public static final int MaterialCardView_checkedIcon = 12608;
        public static final int MaterialCardView_checkedIconTint = 12609;
        public static final int MaterialCardView_rippleColor = 12610;
        public static final int MaterialCardView_shapeAppearance = 12611;
        public static final int MaterialCardView_shapeAppearanceOverlay = 12612;
        public static final int MaterialCardView_state_dragged = 12613;
        public static final int MaterialCardView_strokeColor = 12614;
        public static final int MaterialCardView_strokeWidth = 12615;
        public static final int MaterialCheckBox_buttonTint = 12616;
        public static final int MaterialCheckBox_useMaterialThemeColors = 12617;
        public static final int MaterialDrawerSliderView_materialDrawerBackground = 12618;
        public static final int MaterialDrawerSliderView_materialDrawerDividerColor = 12619;
        public static final int MaterialDrawerSliderView_materialDrawerInsetForeground = 12620;
        public static final int MaterialDrawerSliderView_materialDrawerPrimaryIcon = 12621;
        public static final int MaterialDrawerSliderView_materialDrawerPrimaryText = 12622;
        public static final int MaterialDrawerSliderView_materialDrawerSecondaryIcon = 12623;
        public static final int MaterialDrawerSliderView_materialDrawerSecondaryText = 12624;
        public static final int MaterialDrawerSliderView_materialDrawerSelectedBackgroundColor = 12625;
        public static final int MaterialDrawerTheme_materialDrawerHeaderStyle = 12626;
        public static final int MaterialDrawerTheme_materialDrawerStyle = 12627;
        public static final int MaterialProgressBar_mpb_determinateCircularProgressStyle = 12628;
        public static final int MaterialProgressBar_mpb_indeterminateTint = 12629;
        public static final int MaterialProgressBar_mpb_indeterminateTintMode = 12630;
        public static final int MaterialProgressBar_mpb_progressBackgroundTint = 12631;
        public static final int MaterialProgressBar_mpb_progressBackgroundTintMode = 12632;
        public static final int MaterialProgressBar_mpb_progressStyle = 12633;
        public static final int MaterialProgressBar_mpb_progressTint = 12634;
        public static final int MaterialProgressBar_mpb_progressTintMode = 12635;
        public static final int MaterialProgressBar_mpb_secondaryProgressTint = 12636;
        public static final int MaterialProgressBar_mpb_secondaryProgressTintMode = 12637;
        public static final int MaterialProgressBar_mpb_setBothDrawables = 12638;
        public static final int MaterialProgressBar_mpb_showProgressBackground = 12639;
        public static final int MaterialProgressBar_mpb_useIntrinsicPadding = 12640;
        public static final int MaterialRadioButton_buttonTint = 12641;
        public static final int MaterialRadioButton_useMaterialThemeColors = 12642;
        /**
         * android_textColor (12643) and android_textColorHint (12644) come before android_hint
         * (12645) in value, the reverse of the order of these lines. The group's own attributes
         * start at 12646.
         */
        public static final int MaterialSearchView_android_hint = 12645;
        public static final int MaterialSearchView_android_textColor = 12643;
        public static final int MaterialSearchView_android_textColorHint = 12644;
        public static final int MaterialSearchView_searchBackIcon = 12646;
        public static final int MaterialSearchView_searchBackground = 12647;
        public static final int MaterialSearchView_searchCloseIcon = 12648;
        public static final int MaterialSearchView_searchSuggestionBackground = 12649;
        public static final int MaterialSearchView_searchSuggestionIcon = 12650;
        public static final int MaterialSearchView_searchVoiceIcon = 12651;
        public static final int MaterialShape_shapeAppearance = 12652;
        public static final int MaterialShape_shapeAppearanceOverlay = 12653;
        /**
         * MaterialSpinner starts at 12654 and rises by one per line. ms_popup_padding_left, at
         * 12667, holds the highest value in this class.
         */
        public static final int MaterialSpinner_ms_arrow_tint = 12654;
        public static final int MaterialSpinner_ms_background_color = 12655;
        public static final int MaterialSpinner_ms_background_selector = 12656;
        public static final int MaterialSpinner_ms_dropdown_height = 12657;
        public static final int MaterialSpinner_ms_dropdown_max_height = 12658;
        public static final int MaterialSpinner_ms_hide_arrow = 12659;
        public static final int MaterialSpinner_ms_hint = 12660;
        public static final int MaterialSpinner_ms_hint_color = 12661;
        public static final int MaterialSpinner_ms_padding_bottom = 12662;
        public static final int MaterialSpinner_ms_padding_left = 12663;
        public static final int MaterialSpinner_ms_padding_right = 12664;
        public static final int MaterialSpinner_ms_padding_top = 12665;
        public static final int MaterialSpinner_ms_popup_padding_bottom = 12666;
        public static final int MaterialSpinner_ms_popup_padding_left = 12667;
  /**
   * Every field here is a static final int with a literal initializer, so Java treats it as a
   * compile-time constant. Callers copy the number into their own class files and can use it as a
   * switch case label. Changing a number here has no effect on a caller until that caller is
   * recompiled. Two fields with the same number cannot both be case labels in one switch.
   */
    /**
     * Values in this class begin at 12668. Each group takes a contiguous block that starts right
     * after the previous group's last value; for example, MockView ends at 12801 and ModalLayout
     * starts at 12802.
     */
    public static final int MaterialSpinner_ms_popup_padding_right = 12668;

    public static final int MaterialSpinner_ms_popup_padding_top = 12669;

    public static final int MaterialSpinner_ms_text_color = 12670;

    public static final int MaterialTextAppearance_android_lineHeight = 12671;

    public static final int MaterialTextAppearance_lineHeight = 12672;

    /**
     * Listing order is not value order here: android_lineHeight, at 12674, sits above
     * android_textAppearance, at 12673. Look constants up by name, never by their position in the
     * file.
     */
    public static final int MaterialTextView_android_lineHeight = 12674;

    public static final int MaterialTextView_android_textAppearance = 12673;

    public static final int MaterialTextView_lineHeight = 12675;

    /**
     * The six MenuGroup constants fill 12676 through 12681 with no gap, but the values do not
     * follow the names' order. Here enabled is the lowest and checkableBehavior the highest, so
     * keep each name tied to its own number when editing.
     */
    public static final int MenuGroup_android_checkableBehavior = 12681;

    public static final int MenuGroup_android_enabled = 12676;

    public static final int MenuGroup_android_id = 12677;

    public static final int MenuGroup_android_menuCategory = 12679;

    public static final int MenuGroup_android_orderInCategory = 12680;

    public static final int MenuGroup_android_visible = 12678;

    /**
     * Within each group, the entries with the android_ prefix take the lowest numbers, in an order
     * of their own, and the rest follow in name order. For MenuItem, the thirteen android_ entries
     * fill 12682 to 12694. The remaining ten run from actionLayout at 12695 to tooltipText at
     * 12704, so the group covers 23 values with no gap.
     */
    public static final int MenuItem_actionLayout = 12695;

    public static final int MenuItem_actionProviderClass = 12696;

    public static final int MenuItem_actionViewClass = 12697;

    public static final int MenuItem_alphabeticModifiers = 12698;

    public static final int MenuItem_android_alphabeticShortcut = 12691;

    public static final int MenuItem_android_checkable = 12693;

    public static final int MenuItem_android_checked = 12685;

    /**
     * The same attribute suffix gets a different number in each group: MenuGroup_android_enabled
     * is 12676 but MenuItem_android_enabled is 12683. A constant from one group cannot stand in
     * for the same-named one from another.
     */
    public static final int MenuItem_android_enabled = 12683;

    public static final int MenuItem_android_icon = 12682;

    public static final int MenuItem_android_id = 12684;

    public static final int MenuItem_android_menuCategory = 12687;

    public static final int MenuItem_android_numericShortcut = 12692;

    public static final int MenuItem_android_onClick = 12694;

    public static final int MenuItem_android_orderInCategory = 12688;

    public static final int MenuItem_android_title = 12689;

    public static final int MenuItem_android_titleCondensed = 12690;

    public static final int MenuItem_android_visible = 12686;

    public static final int MenuItem_contentDescription = 12699;

    public static final int MenuItem_iconTint = 12700;

    public static final int MenuItem_iconTintMode = 12701;

    public static final int MenuItem_numericModifiers = 12702;

    public static final int MenuItem_showAsAction = 12703;

    public static final int MenuItem_tooltipText = 12704;

    public static final int MenuView_android_headerBackground = 12709;

    public static final int MenuView_android_horizontalDivider = 12707;

    public static final int MenuView_android_itemBackground = 12710;

    public static final int MenuView_android_itemIconDisabledAlpha = 12711;

    public static final int MenuView_android_itemTextAppearance = 12706;

    public static final int MenuView_android_verticalDivider = 12708;

    public static final int MenuView_android_windowAnimationStyle = 12705;

    public static final int MenuView_preserveIconSpacing = 12712;

    public static final int MenuView_subMenuArrow = 12713;

    /**
     * MessageInput mirrors each setting for the attachment button and the input button. The
     * attachment entries fill 12714 to 12724, and the input-button entries run from 12727 to
     * 12737, with delayTypingStatus and inputBackground in between at 12725 and 12726.
     */
    public static final int MessageInput_attachmentButtonBackground = 12714;

    public static final int MessageInput_attachmentButtonDefaultBgColor = 12715;

    public static final int MessageInput_attachmentButtonDefaultBgDisabledColor = 12716;

    public static final int MessageInput_attachmentButtonDefaultBgPressedColor = 12717;

    public static final int MessageInput_attachmentButtonDefaultIconColor = 12718;

    public static final int MessageInput_attachmentButtonDefaultIconDisabledColor = 12719;

    public static final int MessageInput_attachmentButtonDefaultIconPressedColor = 12720;

    public static final int MessageInput_attachmentButtonHeight = 12721;

    public static final int MessageInput_attachmentButtonIcon = 12722;

    public static final int MessageInput_attachmentButtonMargin = 12723;

    public static final int MessageInput_attachmentButtonWidth = 12724;

    public static final int MessageInput_delayTypingStatus = 12725;

    public static final int MessageInput_inputBackground = 12726;

    public static final int MessageInput_inputButtonBackground = 12727;

    public static final int MessageInput_inputButtonDefaultBgColor = 12728;

    public static final int MessageInput_inputButtonDefaultBgDisabledColor = 12729;

    public static final int MessageInput_inputButtonDefaultBgPressedColor = 12730;

    public static final int MessageInput_inputButtonDefaultIconColor = 12731;

    public static final int MessageInput_inputButtonDefaultIconDisabledColor = 12732;

    public static final int MessageInput_inputButtonDefaultIconPressedColor = 12733;

    public static final int MessageInput_inputButtonHeight = 12734;

    public static final int MessageInput_inputButtonIcon = 12735;

    public static final int MessageInput_inputButtonMargin = 12736;

    public static final int MessageInput_inputButtonWidth = 12737;

    public static final int MessageInput_inputCursorDrawable = 12738;

    public static final int MessageInput_inputHint = 12739;

    public static final int MessageInput_inputHintColor = 12740;

    public static final int MessageInput_inputMaxLines = 12741;

    public static final int MessageInput_inputText = 12742;

    public static final int MessageInput_inputTextColor = 12743;

    public static final int MessageInput_inputTextSize = 12744;

    public static final int MessageInput_showAttachmentButton = 12745;

    /**
     * MessagesList is the largest group here, with 50 entries from dateHeaderFormat at 12746 to
     * textAutoLink at 12795. Matching incoming and outcoming entries are 21 apart, for example
     * incomingTextColor at 12767 and outcomingTextColor at 12788. incomingAvatarHeight and
     * incomingAvatarWidth have no outcoming match.
     */
    public static final int MessagesList_dateHeaderFormat = 12746;

    public static final int MessagesList_dateHeaderPadding = 12747;

    public static final int MessagesList_dateHeaderTextColor = 12748;

    public static final int MessagesList_dateHeaderTextSize = 12749;

    public static final int MessagesList_dateHeaderTextStyle = 12750;

    public static final int MessagesList_incomingAvatarHeight = 12751;

    public static final int MessagesList_incomingAvatarWidth = 12752;

    public static final int MessagesList_incomingBubbleDrawable = 12753;

    public static final int MessagesList_incomingBubblePaddingBottom = 12754;

    public static final int MessagesList_incomingBubblePaddingLeft = 12755;

    public static final int MessagesList_incomingBubblePaddingRight = 12756;

    public static final int MessagesList_incomingBubblePaddingTop = 12757;

    public static final int MessagesList_incomingDefaultBubbleColor = 12758;

    public static final int MessagesList_incomingDefaultBubblePressedColor = 12759;

    public static final int MessagesList_incomingDefaultBubbleSelectedColor = 12760;

    public static final int MessagesList_incomingDefaultImageOverlayPressedColor = 12761;

    public static final int MessagesList_incomingDefaultImageOverlaySelectedColor = 12762;

    public static final int MessagesList_incomingImageOverlayDrawable = 12763;

    public static final int MessagesList_incomingImageTimeTextColor = 12764;

    public static final int MessagesList_incomingImageTimeTextSize = 12765;

    public static final int MessagesList_incomingImageTimeTextStyle = 12766;

    public static final int MessagesList_incomingTextColor = 12767;

    public static final int MessagesList_incomingTextLinkColor = 12768;

    public static final int MessagesList_incomingTextSize = 12769;

    public static final int MessagesList_incomingTextStyle = 12770;

    public static final int MessagesList_incomingTimeTextColor = 12771;

    public static final int MessagesList_incomingTimeTextSize = 12772;

    public static final int MessagesList_incomingTimeTextStyle = 12773;

    public static final int MessagesList_outcomingBubbleDrawable = 12774;

    public static final int MessagesList_outcomingBubblePaddingBottom = 12775;

    public static final int MessagesList_outcomingBubblePaddingLeft = 12776;

    public static final int MessagesList_outcomingBubblePaddingRight = 12777;

    public static final int MessagesList_outcomingBubblePaddingTop = 12778;

    public static final int MessagesList_outcomingDefaultBubbleColor = 12779;

    public static final int MessagesList_outcomingDefaultBubblePressedColor = 12780;

    public static final int MessagesList_outcomingDefaultBubbleSelectedColor = 12781;

    public static final int MessagesList_outcomingDefaultImageOverlayPressedColor = 12782;

    public static final int MessagesList_outcomingDefaultImageOverlaySelectedColor = 12783;

    public static final int MessagesList_outcomingImageOverlayDrawable = 12784;

    public static final int MessagesList_outcomingImageTimeTextColor = 12785;

    public static final int MessagesList_outcomingImageTimeTextSize = 12786;

    public static final int MessagesList_outcomingImageTimeTextStyle = 12787;

    public static final int MessagesList_outcomingTextColor = 12788;

    public static final int MessagesList_outcomingTextLinkColor = 12789;

    public static final int MessagesList_outcomingTextSize = 12790;

    public static final int MessagesList_outcomingTextStyle = 12791;

    public static final int MessagesList_outcomingTimeTextColor = 12792;

    public static final int MessagesList_outcomingTimeTextSize = 12793;

    public static final int MessagesList_outcomingTimeTextStyle = 12794;

    public static final int MessagesList_textAutoLink = 12795;

    /**
     * The six MockView entries fill 12796 to 12801, all in name order, because none carries the
     * android_ prefix.
     */
    public static final int MockView_mock_diagonalsColor = 12796;

    public static final int MockView_mock_label = 12797;

    public static final int MockView_mock_labelBackgroundColor = 12798;

    public static final int MockView_mock_labelColor = 12799;

    public static final int MockView_mock_showDiagonals = 12800;

    public static final int MockView_mock_showLabel = 12801;

    public static final int ModalLayout_maxHeightPct = 12802;

    public static final int ModalLayout_maxWidthPct = 12803;

    public static final int Motion_animate_relativeTo = 12804;

    public static final int Motion_drawPath = 12805;

    public static final int Motion_motionPathRotate = 12806;

    public static final int Motion_motionStagger = 12807;

    public static final int Motion_pathMotionArc = 12808;

    public static final int Motion_transitionEasing = 12809;

    public static final int MotionHelper_onHide = 12810;

    public static final int MotionHelper_onShow = 12811;

    public static final int MotionLayout_applyMotionScene = 12812;

    public static final int MotionLayout_currentState = 12813;

    public static final int MotionLayout_layoutDescription = 12814;

    public static final int MotionLayout_motionDebug = 12815;

    public static final int MotionLayout_motionProgress = 12816;

    public static final int MotionLayout_showPaths = 12817;

    public static final int MotionScene_defaultDuration = 12818;

    public static final int MotionScene_layoutDuringTransition = 12819;

    public static final int MotionTelltales_telltales_tailColor = 12820;

    public static final int MotionTelltales_telltales_tailScale = 12821;

    public static final int MotionTelltales_telltales_velocityMode = 12822;

    public static final int NavAction_android_id = 12823;

    public static final int NavAction_destination = 12824;

    public static final int NavAction_enterAnim = 12825;

    public static final int NavAction_exitAnim = 12826;

    public static final int NavAction_launchSingleTop = 12827;

    public static final int NavAction_popEnterAnim = 12828;

    public static final int NavAction_popExitAnim = 12829;

    public static final int NavAction_popUpTo = 12830;

    public static final int NavAction_popUpToInclusive = 12831;

    /**
     * NavArgument_android_name, at 12832, is lower than android_defaultValue, at 12833, even
     * though it is listed second. argType follows both at 12834.
     */
    public static final int NavArgument_android_defaultValue = 12833;

    public static final int NavArgument_android_name = 12832;

    public static final int NavArgument_argType = 12834;

    public static final int NavArgument_nullable = 12835;

    public static final int NavDeepLink_android_autoVerify = 12836;

    public static final int NavDeepLink_uri = 12837;

    public static final int NavGraphNavigator_startDestination = 12838;

    public static final int NavHost_navGraph = 12839;

    public static final int NavInclude_graph = 12840;

    public static final int NavigationView_android_background = 12841;

    public static final int NavigationView_android_fitsSystemWindows = 12842;

    public static final int NavigationView_android_maxWidth = 12843;

    public static final int NavigationView_elevation = 12844;

    public static final int NavigationView_headerLayout = 12845;

    public static final int NavigationView_itemBackground = 12846;

    public static final int NavigationView_itemHorizontalPadding = 12847;

    public static final int NavigationView_itemIconPadding = 12848;

    public static final int NavigationView_itemIconSize = 12849;

    public static final int NavigationView_itemIconTint = 12850;

    public static final int NavigationView_itemMaxLines = 12851;

    public static final int NavigationView_itemShapeAppearance = 12852;

    public static final int NavigationView_itemShapeAppearanceOverlay = 12853;

    public static final int NavigationView_itemShapeFillColor = 12854;

    public static final int NavigationView_itemShapeInsetBottom = 12855;

    public static final int NavigationView_itemShapeInsetEnd = 12856;

    public static final int NavigationView_itemShapeInsetStart = 12857;

    public static final int NavigationView_itemShapeInsetTop = 12858;

    public static final int NavigationView_itemTextAppearance = 12859;

    public static final int NavigationView_itemTextColor = 12860;

    public static final int NavigationView_menu = 12861;

    /**
     * Navigator_android_label, at 12862, comes before android_id, at 12863, in value order, which
     * is the reverse of the listing.
     */
    public static final int Navigator_android_id = 12863;

    public static final int Navigator_android_label = 12862;

    public static final int NpsView_nps_count = 12864;

    public static final int NpsView_nps_num_text_size = 12865;

    public static final int NpsView_nps_rect_corners_radius = 12866;

    public static final int NpsView_nps_selected_num_text_size = 12867;

    public static final int NpsView_nps_selected_rect_size = 12868;

    public static final int NpsView_nps_selected_view_edge_size = 12869;

    public static final int OnClick_clickAction = 12870;

    public static final int OnClick_targetId = 12871;

    public static final int OnSwipe_dragDirection = 12872;

    public static final int OnSwipe_dragScale = 12873;

    public static final int OnSwipe_dragThreshold = 12874;

    public static final int OnSwipe_limitBoundsTo = 12875;

    public static final int OnSwipe_maxAcceleration = 12876;

    public static final int OnSwipe_maxVelocity = 12877;

    public static final int OnSwipe_moveWhenScrollAtTop = 12878;

    public static final int OnSwipe_nestedScrollFlags = 12879;

    public static final int OnSwipe_onTouchUp = 12880;

    public static final int OnSwipe_touchAnchorId = 12881;

    public static final int OnSwipe_touchAnchorSide = 12882;

    public static final int OnSwipe_touchRegionId = 12883;

    /**
     * PlayerControlView and PlayerView share most suffixes but not numbers; ad_marker_color is
     * 12884 here and 12904 in PlayerView. PlayerView also has entries this group lacks, such as
     * auto_show and resize_mode, so the two blocks differ in length: 20 values here, 32 there.
     */
    public static final int PlayerControlView_ad_marker_color = 12884;

    public static final int PlayerControlView_ad_marker_width = 12885;

    public static final int PlayerControlView_bar_height = 12886;

    public static final int PlayerControlView_buffered_color = 12887;

    public static final int PlayerControlView_controller_layout_id = 12888;

    public static final int PlayerControlView_fastforward_increment = 12889;

    public static final int PlayerControlView_played_ad_marker_color = 12890;

    public static final int PlayerControlView_played_color = 12891;

    public static final int PlayerControlView_repeat_toggle_modes = 12892;

    public static final int PlayerControlView_rewind_increment = 12893;

    public static final int PlayerControlView_scrubber_color = 12894;

    public static final int PlayerControlView_scrubber_disabled_size = 12895;

    public static final int PlayerControlView_scrubber_dragged_size = 12896;

    public static final int PlayerControlView_scrubber_drawable = 12897;

    public static final int PlayerControlView_scrubber_enabled_size = 12898;

    public static final int PlayerControlView_show_shuffle_button = 12899;

    public static final int PlayerControlView_show_timeout = 12900;

    public static final int PlayerControlView_time_bar_min_update_interval = 12901;

    public static final int PlayerControlView_touch_target_height = 12902;

    public static final int PlayerControlView_unplayed_color = 12903;

    public static final int PlayerView_ad_marker_color = 12904;

    public static final int PlayerView_ad_marker_width = 12905;

    public static final int PlayerView_auto_show = 12906;

    public static final int PlayerView_bar_height = 12907;

    public static final int PlayerView_buffered_color = 12908;

    public static final int PlayerView_controller_layout_id = 12909;

    public static final int PlayerView_default_artwork = 12910;

    public static final int PlayerView_fastforward_increment = 12911;

    public static final int PlayerView_hide_during_ads = 12912;

    public static final int PlayerView_hide_on_touch = 12913;

    public static final int PlayerView_keep_content_on_player_reset = 12914;

    public static final int PlayerView_played_ad_marker_color = 12915;

    public static final int PlayerView_played_color = 12916;

    public static final int PlayerView_player_layout_id = 12917;

    public static final int PlayerView_repeat_toggle_modes = 12918;

    public static final int PlayerView_resize_mode = 12919;

    public static final int PlayerView_rewind_increment = 12920;

    public static final int PlayerView_scrubber_color = 12921;

    public static final int PlayerView_scrubber_disabled_size = 12922;

    public static final int PlayerView_scrubber_dragged_size = 12923;

    public static final int PlayerView_scrubber_drawable = 12924;

    public static final int PlayerView_scrubber_enabled_size = 12925;

    public static final int PlayerView_show_buffering = 12926;

    public static final int PlayerView_show_shuffle_button = 12927;

    public static final int PlayerView_show_timeout = 12928;

    public static final int PlayerView_shutter_background_color = 12929;

    public static final int PlayerView_surface_type = 12930;

    public static final int PlayerView_time_bar_min_update_interval = 12931;

    public static final int PlayerView_touch_target_height = 12932;

    public static final int PlayerView_unplayed_color = 12933;

    public static final int PlayerView_use_artwork = 12934;

    public static final int PlayerView_use_controller = 12935;

    /**
     * In PopupWindow, popupBackground at 12936 precedes popupAnimationStyle at 12937 in value.
     * overlapAnchor, the only entry without the android_ prefix, follows at 12938.
     */
    public static final int PopupWindow_android_popupAnimationStyle = 12937;

    public static final int PopupWindow_android_popupBackground = 12936;

    public static final int PopupWindow_overlapAnchor = 12938;

    /**
     * A group may hold a single entry, as this one does at 12939. It still takes its own place in
     * the sequence, as do RangeSlider_values at 12945 and NavHost_navGraph at 12839.
     */
    public static final int PopupWindowBackgroundState_state_above_anchor = 12939;

    public static final int PropertySet_android_alpha = 12941;

    public static final int PropertySet_android_visibility = 12940;

    public static final int PropertySet_layout_constraintTag = 12942;

    public static final int PropertySet_motionProgress = 12943;

    public static final int PropertySet_visibilityMode = 12944;

    public static final int RangeSlider_values = 12945;

    public static final int RecycleListView_paddingBottomNoButtons = 12946;

    public static final int RecycleListView_paddingTopNoTitle = 12947;

    /**
     * Of the three android_ entries in RecyclerView, orientation is listed last but has the lowest
     * value, 12948. fastScrollEnabled starts the remaining entries at 12951.
     */
    public static final int RecyclerView_android_clipToPadding = 12949;

    public static final int RecyclerView_android_descendantFocusability = 12950;

    public static final int RecyclerView_android_orientation = 12948;

    public static final int RecyclerView_fastScrollEnabled = 12951;

    public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 12952;

    public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 12953;

    public static final int RecyclerView_fastScrollVerticalThumbDrawable = 12954;

    public static final int RecyclerView_fastScrollVerticalTrackDrawable = 12955;

    public static final int RecyclerView_layoutManager = 12956;

    public static final int RecyclerView_reverseLayout = 12957;

    public static final int RecyclerView_spanCount = 12958;

    public static final int RecyclerView_stackFromEnd = 12959;

    public static final int RingProgressBar_max = 12960;

    public static final int RingProgressBar_ringColor = 12961;

    public static final int RingProgressBar_ringProgressColor = 12962;

    public static final int RingProgressBar_ringWidth = 12963;

    public static final int RingProgressBar_style = 12964;

    public static final int RingProgressBar_textColor = 12965;

    public static final int RingProgressBar_textIsShow = 12966;

    public static final int RingProgressBar_textSize = 12967;

    public static final int ScrimInsetsFrameLayout_insetForeground = 12968;

    public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = 12969;

    /**
     * SearchView's four android_ entries occupy 12970 to 12973 in the order focusable, maxWidth,
     * inputType, imeOptions, which differs from the listing. closeIcon starts the remaining
     * entries at 12974.
     */
    public static final int SearchView_android_focusable = 12970;

    public static final int SearchView_android_imeOptions = 12973;

    public static final int SearchView_android_inputType = 12972;

    public static final int SearchView_android_maxWidth = 12971;

    public static final int SearchView_closeIcon = 12974;

    public static final int SearchView_commitIcon = 12975;

    public static final int SearchView_defaultQueryHint = 12976;

    public static final int SearchView_goIcon = 12977;

    public static final int SearchView_iconifiedByDefault = 12978;

    public static final int SearchView_layout = 12979;

    public static final int SearchView_queryBackground = 12980;

    public static final int SearchView_queryHint = 12981;

    public static final int SearchView_searchHintIcon = 12982;

    public static final int SearchView_searchIcon = 12983;

    public static final int SearchView_submitBackground = 12984;

    public static final int SearchView_suggestionRowLayout = 12985;

    public static final int SearchView_voiceIcon = 12986;

    public static final int SegmentedGroup_sc_border_width = 12987;

    public static final int SegmentedGroup_sc_checked_text_color = 12988;

    public static final int SegmentedGroup_sc_corner_radius = 12989;

    public static final int SegmentedGroup_sc_tint_color = 12990;

    /**
     * ShaderImageView's thirteen entries fill 12991 to 13003 in name order, from siArrowPosition
     * to siTriangleHeight.
     */
    public static final int ShaderImageView_siArrowPosition = 12991;

    public static final int ShaderImageView_siBorderAlpha = 12992;

    public static final int ShaderImageView_siBorderColor = 12993;

    public static final int ShaderImageView_siBorderType = 12994;

    public static final int ShaderImageView_siBorderWidth = 12995;

    public static final int ShaderImageView_siForeground = 12996;

    public static final int ShaderImageView_siRadius = 12997;

    public static final int ShaderImageView_siShape = 12998;

    public static final int ShaderImageView_siSquare = 12999;

    public static final int ShaderImageView_siStrokeCap = 13000;

    public static final int ShaderImageView_siStrokeJoin = 13001;

    public static final int ShaderImageView_siStrokeMiter = 13002;

    public static final int ShaderImageView_siTriangleHeight = 13003;

    /**
     * In ShapeAppearance, the plain cornerFamily and cornerSize entries sort just before their
     * per-corner variants. This gives 13004 for cornerFamily, 13005 to 13008 for the four corner
     * families, 13009 for cornerSize and 13010 to 13013 for the four corner sizes.
     */
    public static final int ShapeAppearance_cornerFamily = 13004;

    public static final int ShapeAppearance_cornerFamilyBottomLeft = 13005;

    public static final int ShapeAppearance_cornerFamilyBottomRight = 13006;

    public static final int ShapeAppearance_cornerFamilyTopLeft = 13007;

    public static final int ShapeAppearance_cornerFamilyTopRight = 13008;

    public static final int ShapeAppearance_cornerSize = 13009;

    public static final int ShapeAppearance_cornerSizeBottomLeft = 13010;

    public static final int ShapeAppearance_cornerSizeBottomRight = 13011;

    public static final int ShapeAppearance_cornerSizeTopLeft = 13012;

    public static final int ShapeAppearance_cornerSizeTopRight = 13013;

    public static final int ShapeableImageView_shapeAppearance = 13014;

    public static final int ShapeableImageView_shapeAppearanceOverlay = 13015;

    public static final int ShapeableImageView_strokeColor = 13016;

    public static final int ShapeableImageView_strokeWidth = 13017;

    public static final int SignInButton_buttonSize = 13018;

    public static final int SignInButton_colorScheme = 13019;

    public static final int SignInButton_scopeUris = 13020;

    /**
     * In Slider, android_value at 13022 lies between android_enabled at 13021 and android_stepSize
     * at 13023. Reading the three in listing order therefore gives 13021, 13023, 13022.
     */
    public static final int Slider_android_enabled = 13021;

    public static final int Slider_android_stepSize = 13023;

    public static final int Slider_android_value = 13022;

    public static final int Slider_android_valueFrom = 13024;

    public static final int Slider_android_valueTo = 13025;

    public static final int Slider_haloColor = 13026;

    public static final int Slider_haloRadius = 13027;

    public static final int Slider_labelBehavior = 13028;

    public static final int Slider_labelStyle = 13029;

    public static final int Slider_thumbColor = 13030;

    public static final int Slider_thumbElevation = 13031;

    public static final int Slider_thumbRadius = 13032;

    public static final int Slider_tickColor = 13033;

    public static final int Slider_tickColorActive = 13034;

    public static final int Slider_tickColorInactive = 13035;

    public static final int Slider_trackColor = 13036;

    public static final int Slider_trackColorActive = 13037;

    public static final int Slider_trackColorInactive = 13038;

    public static final int Slider_trackHeight = 13039;

    /**
     * No constant in this class takes a value from 13040 through 13043, so the last step jumps by
     * five, from 13039 to 13044. Code that walks these values must not assume each one is the
     * previous plus one.
     */
    public static final int SnackbarLayout_actionTextColorAlpha = 13044;
    /**
     * Each group of names that shares a prefix takes its own run of values. No value appears twice
     * in this class. Fields are listed in plain character order of their names, not in order of
     * value, so a field's position says nothing about its number. For example, SnackbarLayout_
     * sorts above Snackbar_ because 'L' comes before '_'. Yet SnackbarLayout_ starts at 0x32f3,
     * after Snackbar_ ends at 0x32f2.
     */
        /**
         * No field in this group holds 0x32f4. The run from 0x32f3 to 0x32fa therefore has seven
         * members, not eight. Counting a group as last minus first plus one gives the wrong size
         * here.
         */
        public static final int SnackbarLayout_android_maxWidth=0x000032f3;
        public static final int SnackbarLayout_animationMode=0x000032f5;
        public static final int SnackbarLayout_backgroundOverlayColorAlpha=0x000032f6;
        public static final int SnackbarLayout_backgroundTint=0x000032f7;
        public static final int SnackbarLayout_backgroundTintMode=0x000032f8;
        public static final int SnackbarLayout_elevation=0x000032f9;
        public static final int SnackbarLayout_maxActionInlineWidth=0x000032fa;
        public static final int Snackbar_snackbarButtonStyle=0x000032f0;
        public static final int Snackbar_snackbarStyle=0x000032f1;
        public static final int Snackbar_snackbarTextViewStyle=0x000032f2;
        public static final int SpacedEditText_spacingProportion=0x000032fb;
        /**
         * Inside a group the value order can differ from the name order. Here entries is 0x32fc
         * and dropDownWidth is 0x32ff. Code that needs the lowest member of a group must compare
         * values instead of taking the first declared field.
         */
        public static final int Spinner_android_dropDownWidth=0x000032ff;
        public static final int Spinner_android_entries=0x000032fc;
        public static final int Spinner_android_popupBackground=0x000032fd;
        public static final int Spinner_android_prompt=0x000032fe;
        public static final int Spinner_popupTheme=0x00003300;
        public static final int StateListDrawableItem_android_drawable=0x00003309;
        public static final int StateListDrawable_android_constantSize=0x00003306;
        public static final int StateListDrawable_android_dither=0x00003303;
        public static final int StateListDrawable_android_enterFadeDuration=0x00003307;
        public static final int StateListDrawable_android_exitFadeDuration=0x00003308;
        public static final int StateListDrawable_android_variablePadding=0x00003305;
        public static final int StateListDrawable_android_visible=0x00003304;
        public static final int StateSet_defaultState=0x0000330a;
        public static final int State_android_id=0x00003301;
        public static final int State_constraints=0x00003302;
        /**
         * This group runs from 0x330b to 0x3323. 0x3323 - 0x330b = 0x18 = 24, plus one gives the
         * 25 fields below. A new member cannot simply take 0x3324, which already belongs to
         * SupportVectorDrawablesButton_. It would have to go at the top of the class or shift
         * every later group.
         */
        public static final int StickyListHeadersListView_android_cacheColorHint=0x00003319;
        public static final int StickyListHeadersListView_android_choiceMode=0x0000331c;
        public static final int StickyListHeadersListView_android_clipToPadding=0x00003313;
        public static final int StickyListHeadersListView_android_divider=0x0000331a;
        public static final int StickyListHeadersListView_android_dividerHeight=0x0000331b;
        public static final int StickyListHeadersListView_android_drawSelectorOnTop=0x00003315;
        public static final int StickyListHeadersListView_android_fadingEdgeLength=0x00003312;
        public static final int StickyListHeadersListView_android_fastScrollAlwaysVisible=0x0000331f;
        public static final int StickyListHeadersListView_android_fastScrollEnabled=0x0000331d;
        public static final int StickyListHeadersListView_android_listSelector=0x00003314;
        public static final int StickyListHeadersListView_android_overScrollMode=0x0000331e;
        public static final int StickyListHeadersListView_android_padding=0x0000330c;
        public static final int StickyListHeadersListView_android_paddingBottom=0x00003310;
        public static final int StickyListHeadersListView_android_paddingLeft=0x0000330d;
        public static final int StickyListHeadersListView_android_paddingRight=0x0000330f;
        public static final int StickyListHeadersListView_android_paddingTop=0x0000330e;
        public static final int StickyListHeadersListView_android_requiresFadingEdge=0x00003320;
        public static final int StickyListHeadersListView_android_scrollbarStyle=0x0000330b;
        public static final int StickyListHeadersListView_android_scrollbars=0x00003311;
        public static final int StickyListHeadersListView_android_scrollingCache=0x00003317;
        public static final int StickyListHeadersListView_android_stackFromBottom=0x00003316;
        public static final int StickyListHeadersListView_android_transcriptMode=0x00003318;
        public static final int StickyListHeadersListView_hasStickyHeaders=0x00003321;
        public static final int StickyListHeadersListView_isDrawingListUnderStickyHeader=0x00003322;
        public static final int StickyListHeadersListView_stickyListHeadersListViewStyle=0x00003323;
        public static final int SupportVectorDrawablesButton_drawableBottomCompat=0x00003324;
        public static final int SupportVectorDrawablesButton_drawableEndCompat=0x00003325;
        public static final int SupportVectorDrawablesButton_drawableStartCompat=0x00003326;
        public static final int SupportVectorDrawablesButton_drawableTopCompat=0x00003327;
        public static final int SwitchCompat_android_textOff=0x00003329;
        public static final int SwitchCompat_android_textOn=0x00003328;
        public static final int SwitchCompat_android_thumb=0x0000332a;
        public static final int SwitchCompat_showText=0x0000332b;
        public static final int SwitchCompat_splitTrack=0x0000332c;
        public static final int SwitchCompat_switchMinWidth=0x0000332d;
        public static final int SwitchCompat_switchPadding=0x0000332e;
        public static final int SwitchCompat_switchTextAppearance=0x0000332f;
        public static final int SwitchCompat_thumbTextPadding=0x00003330;
        public static final int SwitchCompat_thumbTint=0x00003331;
        public static final int SwitchCompat_thumbTintMode=0x00003332;
        public static final int SwitchCompat_track=0x00003333;
        public static final int SwitchCompat_trackTint=0x00003334;
        public static final int SwitchCompat_trackTintMode=0x00003335;
        public static final int SwitchMaterial_useMaterialThemeColors=0x00003336;
        public static final int TabItem_android_icon=0x00003337;
        public static final int TabItem_android_layout=0x00003338;
        public static final int TabItem_android_text=0x00003339;
        public static final int TabLayout_tabBackground=0x0000333a;
        public static final int TabLayout_tabContentStart=0x0000333b;
        public static final int TabLayout_tabGravity=0x0000333c;
        public static final int TabLayout_tabIconTint=0x0000333d;
        public static final int TabLayout_tabIconTintMode=0x0000333e;
        public static final int TabLayout_tabIndicator=0x0000333f;
        public static final int TabLayout_tabIndicatorAnimationDuration=0x00003340;
        public static final int TabLayout_tabIndicatorColor=0x00003341;
        public static final int TabLayout_tabIndicatorFullWidth=0x00003342;
        public static final int TabLayout_tabIndicatorGravity=0x00003343;
        public static final int TabLayout_tabIndicatorHeight=0x00003344;
        public static final int TabLayout_tabInlineLabel=0x00003345;
        public static final int TabLayout_tabMaxWidth=0x00003346;
        public static final int TabLayout_tabMinWidth=0x00003347;
        public static final int TabLayout_tabMode=0x00003348;
        public static final int TabLayout_tabPadding=0x00003349;
        public static final int TabLayout_tabPaddingBottom=0x0000334a;
        public static final int TabLayout_tabPaddingEnd=0x0000334b;
        public static final int TabLayout_tabPaddingStart=0x0000334c;
        public static final int TabLayout_tabPaddingTop=0x0000334d;
        public static final int TabLayout_tabRippleColor=0x0000334e;
        public static final int TabLayout_tabSelectedTextColor=0x0000334f;
        public static final int TabLayout_tabTextAppearance=0x00003350;
        public static final int TabLayout_tabTextColor=0x00003351;
        public static final int TabLayout_tabUnboundedRipple=0x00003352;
        /**
         * In this group textSize holds the lowest value, 0x3353, and textLocale the highest,
         * 0x3362, for sixteen fields. Neither end matches the first or last declared name.
         */
        public static final int TextAppearance_android_fontFamily=0x0000335d;
        public static final int TextAppearance_android_shadowColor=0x00003359;
        public static final int TextAppearance_android_shadowDx=0x0000335a;
        public static final int TextAppearance_android_shadowDy=0x0000335b;
        public static final int TextAppearance_android_shadowRadius=0x0000335c;
        public static final int TextAppearance_android_textColor=0x00003356;
        public static final int TextAppearance_android_textColorHint=0x00003357;
        public static final int TextAppearance_android_textColorLink=0x00003358;
        public static final int TextAppearance_android_textFontWeight=0x0000335e;
        public static final int TextAppearance_android_textSize=0x00003353;
        public static final int TextAppearance_android_textStyle=0x00003355;
        public static final int TextAppearance_android_typeface=0x00003354;
        public static final int TextAppearance_fontFamily=0x0000335f;
        public static final int TextAppearance_fontVariationSettings=0x00003360;
        public static final int TextAppearance_textAllCaps=0x00003361;
        public static final int TextAppearance_textLocale=0x00003362;
        public static final int TextInputEditText_textInputLayoutFocusedRectEnabled=0x00003363;
        /**
         * The order of these three values (enabled 0x3364, textColorHint 0x3365, hint 0x3366)
         * differs from the name order. This is the same pattern as in Spinner_, so look up a value
         * by name and not by its neighbours.
         */
        public static final int TextInputLayout_android_enabled=0x00003364;
        public static final int TextInputLayout_android_hint=0x00003366;
        public static final int TextInputLayout_android_textColorHint=0x00003365;
        public static final int TextInputLayout_boxBackgroundColor=0x00003367;
        public static final int TextInputLayout_boxBackgroundMode=0x00003368;
        public static final int TextInputLayout_boxCollapsedPaddingTop=0x00003369;
        public static final int TextInputLayout_boxCornerRadiusBottomEnd=0x0000336a;
        public static final int TextInputLayout_boxCornerRadiusBottomStart=0x0000336b;
        public static final int TextInputLayout_boxCornerRadiusTopEnd=0x0000336c;
        public static final int TextInputLayout_boxCornerRadiusTopStart=0x0000336d;
        public static final int TextInputLayout_boxStrokeColor=0x0000336e;
        public static final int TextInputLayout_boxStrokeErrorColor=0x0000336f;
        public static final int TextInputLayout_boxStrokeWidth=0x00003370;
        public static final int TextInputLayout_boxStrokeWidthFocused=0x00003371;
        public static final int TextInputLayout_counterEnabled=0x00003372;
        public static final int TextInputLayout_counterMaxLength=0x00003373;
        public static final int TextInputLayout_counterOverflowTextAppearance=0x00003374;
        public static final int TextInputLayout_counterOverflowTextColor=0x00003375;
        public static final int TextInputLayout_counterTextAppearance=0x00003376;
        public static final int TextInputLayout_counterTextColor=0x00003377;
        public static final int TextInputLayout_endIconCheckable=0x00003378;
        public static final int TextInputLayout_endIconContentDescription=0x00003379;
        public static final int TextInputLayout_endIconDrawable=0x0000337a;
        public static final int TextInputLayout_endIconMode=0x0000337b;
        public static final int TextInputLayout_endIconTint=0x0000337c;
        public static final int TextInputLayout_endIconTintMode=0x0000337d;
        public static final int TextInputLayout_errorContentDescription=0x0000337e;
        public static final int TextInputLayout_errorEnabled=0x0000337f;
        public static final int TextInputLayout_errorIconDrawable=0x00003380;
        public static final int TextInputLayout_errorIconTint=0x00003381;
        public static final int TextInputLayout_errorIconTintMode=0x00003382;
        public static final int TextInputLayout_errorTextAppearance=0x00003383;
        public static final int TextInputLayout_errorTextColor=0x00003384;
        public static final int TextInputLayout_helperText=0x00003385;
        public static final int TextInputLayout_helperTextEnabled=0x00003386;
        public static final int TextInputLayout_helperTextTextAppearance=0x00003387;
        public static final int TextInputLayout_helperTextTextColor=0x00003388;
        public static final int TextInputLayout_hintAnimationEnabled=0x00003389;
        public static final int TextInputLayout_hintEnabled=0x0000338a;
        public static final int TextInputLayout_hintTextAppearance=0x0000338b;
        public static final int TextInputLayout_hintTextColor=0x0000338c;
        public static final int TextInputLayout_passwordToggleContentDescription=0x0000338d;
        public static final int TextInputLayout_passwordToggleDrawable=0x0000338e;
        public static final int TextInputLayout_passwordToggleEnabled=0x0000338f;
        public static final int TextInputLayout_passwordToggleTint=0x00003390;
        public static final int TextInputLayout_passwordToggleTintMode=0x00003391;
        public static final int TextInputLayout_placeholderText=0x00003392;
        public static final int TextInputLayout_placeholderTextAppearance=0x00003393;
        public static final int TextInputLayout_placeholderTextColor=0x00003394;
        public static final int TextInputLayout_prefixText=0x00003395;
        public static final int TextInputLayout_prefixTextAppearance=0x00003396;
        public static final int TextInputLayout_prefixTextColor=0x00003397;
        public static final int TextInputLayout_shapeAppearance=0x00003398;
        public static final int TextInputLayout_shapeAppearanceOverlay=0x00003399;
        public static final int TextInputLayout_startIconCheckable=0x0000339a;
        public static final int TextInputLayout_startIconContentDescription=0x0000339b;
        public static final int TextInputLayout_startIconDrawable=0x0000339c;
        public static final int TextInputLayout_startIconTint=0x0000339d;
        public static final int TextInputLayout_startIconTintMode=0x0000339e;
        public static final int TextInputLayout_suffixText=0x0000339f;
        public static final int TextInputLayout_suffixTextAppearance=0x000033a0;
        public static final int TextInputLayout_suffixTextColor=0x000033a1;
        public static final int ThemeEnforcement_android_textAppearance=0x000033a2;
        public static final int ThemeEnforcement_enforceMaterialTheme=0x000033a3;
        public static final int ThemeEnforcement_enforceTextAppearance=0x000033a4;
        public static final int ToggleSwitchOptions_activeBgColor=0x000033a6;
        public static final int ToggleSwitchOptions_activeTextColor=0x000033a7;
        public static final int ToggleSwitchOptions_android_textSize=0x000033a5;
        public static final int ToggleSwitchOptions_cornerRadius=0x000033a8;
        public static final int ToggleSwitchOptions_inactiveBgColor=0x000033a9;
        public static final int ToggleSwitchOptions_inactiveTextColor=0x000033aa;
        public static final int ToggleSwitchOptions_separatorColor=0x000033ab;
        public static final int ToggleSwitchOptions_textToggleCenter=0x000033ac;
        public static final int ToggleSwitchOptions_textToggleLeft=0x000033ad;
        public static final int ToggleSwitchOptions_textToggleRight=0x000033ae;
        public static final int ToggleSwitchOptions_toggleWidth=0x000033af;
        public static final int Toolbar_android_gravity=0x000033b0;
        public static final int Toolbar_android_minHeight=0x000033b1;
        public static final int Toolbar_buttonGravity=0x000033b2;
        public static final int Toolbar_collapseContentDescription=0x000033b3;
        public static final int Toolbar_collapseIcon=0x000033b4;
        public static final int Toolbar_contentInsetEnd=0x000033b5;
        public static final int Toolbar_contentInsetEndWithActions=0x000033b6;
        public static final int Toolbar_contentInsetLeft=0x000033b7;
        public static final int Toolbar_contentInsetRight=0x000033b8;
        public static final int Toolbar_contentInsetStart=0x000033b9;
        public static final int Toolbar_contentInsetStartWithNavigation=0x000033ba;
        public static final int Toolbar_logo=0x000033bb;
        public static final int Toolbar_logoDescription=0x000033bc;
        public static final int Toolbar_maxButtonHeight=0x000033bd;
        public static final int Toolbar_menu=0x000033be;
        public static final int Toolbar_navigationContentDescription=0x000033bf;
        public static final int Toolbar_navigationIcon=0x000033c0;
        public static final int Toolbar_popupTheme=0x000033c1;
        public static final int Toolbar_subtitle=0x000033c2;
        public static final int Toolbar_subtitleTextAppearance=0x000033c3;
        public static final int Toolbar_subtitleTextColor=0x000033c4;
        public static final int Toolbar_title=0x000033c5;
        public static final int Toolbar_titleMargin=0x000033c6;
        public static final int Toolbar_titleMarginBottom=0x000033c7;
        public static final int Toolbar_titleMarginEnd=0x000033c8;
        public static final int Toolbar_titleMarginStart=0x000033c9;
        public static final int Toolbar_titleMarginTop=0x000033ca;
        public static final int Toolbar_titleMargins=0x000033cb;
        public static final int Toolbar_titleTextAppearance=0x000033cc;
        public static final int Toolbar_titleTextColor=0x000033cd;
        public static final int Tooltip_android_layout_margin=0x000033d0;
        public static final int Tooltip_android_minHeight=0x000033d2;
        public static final int Tooltip_android_minWidth=0x000033d1;
        public static final int Tooltip_android_padding=0x000033cf;
        public static final int Tooltip_android_text=0x000033d3;
        public static final int Tooltip_android_textAppearance=0x000033ce;
        public static final int Tooltip_backgroundTint=0x000033d4;
        /**
         * The run 0x33d5 to 0x33df covers eleven fields. Its lowest value, transformPivotX, is
         * declared near the bottom of the group.
         */
        public static final int Transform_android_elevation=0x000033df;
        public static final int Transform_android_rotation=0x000033db;
        public static final int Transform_android_rotationX=0x000033dc;
        public static final int Transform_android_rotationY=0x000033dd;
        public static final int Transform_android_scaleX=0x000033d9;
        public static final int Transform_android_scaleY=0x000033da;
        public static final int Transform_android_transformPivotX=0x000033d5;
        public static final int Transform_android_transformPivotY=0x000033d6;
        public static final int Transform_android_translationX=0x000033d7;
        public static final int Transform_android_translationY=0x000033d8;
        public static final int Transform_android_translationZ=0x000033de;
        public static final int Transition_android_id=0x000033e0;
        public static final int Transition_autoTransition=0x000033e1;
        public static final int Transition_constraintSetEnd=0x000033e2;
        public static final int Transition_constraintSetStart=0x000033e3;
        public static final int Transition_duration=0x000033e4;
        public static final int Transition_layoutDuringTransition=0x000033e5;
        public static final int Transition_motionInterpolator=0x000033e6;
        public static final int Transition_pathMotionArc=0x000033e7;
        public static final int Transition_staggered=0x000033e8;
        public static final int Transition_transitionDisable=0x000033e9;
        public static final int Transition_transitionFlags=0x000033ea;
        public static final int Variant_constraints=0x000033eb;
        public static final int Variant_region_heightLessThan=0x000033ec;
        public static final int Variant_region_heightMoreThan=0x000033ed;
        public static final int Variant_region_widthLessThan=0x000033ee;
        public static final int Variant_region_widthMoreThan=0x000033ef;
        public static final int VectorTextView_drawableBottom=0x000033f0;
        public static final int VectorTextView_drawableEnd=0x000033f1;
        public static final int VectorTextView_drawableHeight=0x000033f2;
        public static final int VectorTextView_drawablePadding=0x000033f3;
        public static final int VectorTextView_drawableSquareSize=0x000033f4;
        public static final int VectorTextView_drawableStart=0x000033f5;
        public static final int VectorTextView_drawableTintColor=0x000033f6;
        public static final int VectorTextView_drawableTop=0x000033f7;
        public static final int VectorTextView_drawableWidth=0x000033f8;
        /**
         * ViewBackgroundHelper_ is listed above View_ because 'B' sorts before '_'. Its values,
         * 0x33fe to 0x3400, still come after View_'s 0x33f9 to 0x33fd.
         */
        public static final int ViewBackgroundHelper_android_background=0x000033fe;
        public static final int ViewBackgroundHelper_backgroundTint=0x000033ff;
        public static final int ViewBackgroundHelper_backgroundTintMode=0x00003400;
        public static final int ViewPager2_android_orientation=0x00003401;
        public static final int ViewStubCompat_android_id=0x00003402;
        public static final int ViewStubCompat_android_inflatedId=0x00003404;
        public static final int ViewStubCompat_android_layout=0x00003403;
        public static final int View_android_focusable=0x000033fa;
        public static final int View_android_theme=0x000033f9;
        public static final int View_paddingEnd=0x000033fb;
        public static final int View_paddingStart=0x000033fc;
        public static final int View_theme=0x000033fd;
        /**
         * WeekView_ has the largest run in the class, from 0x3405 to 0x3439. 0x3439 - 0x3405 =
         * 0x34 = 52, plus one gives the 53 fields in the group. There are no gaps inside it.
         */
        public static final int WeekView_allDayEventHeight=0x00003405;
        public static final int WeekView_autoLimitTime=0x00003406;
        public static final int WeekView_columnGap=0x00003407;
        public static final int WeekView_dayBackgroundColor=0x00003408;
        public static final int WeekView_dayNameLength=0x00003409;
        public static final int WeekView_dropListenerEnabled=0x0000340a;
        public static final int WeekView_eventCornerRadius=0x0000340b;
        public static final int WeekView_eventMarginVertical=0x0000340c;
        public static final int WeekView_eventPadding=0x0000340d;
        public static final int WeekView_eventTextColor=0x0000340e;
        public static final int WeekView_eventTextSize=0x0000340f;
        public static final int WeekView_firstDayOfWeek=0x00003410;
        public static final int WeekView_futureBackgroundColor=0x00003411;
        public static final int WeekView_futureWeekendBackgroundColor=0x00003412;
        public static final int WeekView_headerColumnBackground=0x00003413;
        public static final int WeekView_headerColumnPadding=0x00003414;
        public static final int WeekView_headerColumnTextColor=0x00003415;
        public static final int WeekView_headerRowBackgroundColor=0x00003416;
        public static final int WeekView_headerRowPadding=0x00003417;
        public static final int WeekView_horizontalFlingEnabled=0x00003418;
        public static final int WeekView_hourHeight=0x00003419;
        public static final int WeekView_hourSeparatorColor=0x0000341a;
        public static final int WeekView_hourSeparatorHeight=0x0000341b;
        public static final int WeekView_maxHourHeight=0x0000341c;
        public static final int WeekView_maxTime=0x0000341d;
        public static final int WeekView_minHourHeight=0x0000341e;
        public static final int WeekView_minOverlappingMinutes=0x0000341f;
        public static final int WeekView_minTime=0x00003420;
        public static final int WeekView_newEventColor=0x00003421;
        public static final int WeekView_newEventIconResource=0x00003422;
        public static final int WeekView_newEventId=0x00003423;
        public static final int WeekView_newEventIdentifier=0x00003424;
        public static final int WeekView_newEventLengthInMinutes=0x00003425;
        public static final int WeekView_newEventTimeResolutionInMinutes=0x00003426;
        public static final int WeekView_noOfVisibleDays=0x00003427;
        public static final int WeekView_nowLineColor=0x00003428;
        public static final int WeekView_nowLineThickness=0x00003429;
        public static final int WeekView_overlappingEventGap=0x0000342a;
        public static final int WeekView_pastBackgroundColor=0x0000342b;
        public static final int WeekView_pastWeekendBackgroundColor=0x0000342c;
        public static final int WeekView_scrollDuration=0x0000342d;
        public static final int WeekView_showDistinctPastFutureColor=0x0000342e;
        public static final int WeekView_showDistinctWeekendColor=0x0000342f;
        public static final int WeekView_showFirstDayOfWeekFirst=0x00003430;
        public static final int WeekView_showNowLine=0x00003431;
        public static final int WeekView_textSize=0x00003432;
        public static final int WeekView_timeColumnResolution=0x00003433;
        public static final int WeekView_todayBackgroundColor=0x00003434;
        public static final int WeekView_todayHeaderTextColor=0x00003435;
        public static final int WeekView_verticalFlingEnabled=0x00003436;
        public static final int WeekView_xScrollingSpeed=0x00003437;
        public static final int WeekView_zoomFocusPoint=0x00003438;
        public static final int WeekView_zoomFocusPointEnabled=0x00003439;
        public static final int com_facebook_like_view_com_facebook_auxiliary_view_position=0x0000343a;
        public static final int com_facebook_like_view_com_facebook_foreground_color=0x0000343b;
        public static final int com_facebook_like_view_com_facebook_horizontal_alignment=0x0000343c;
        public static final int com_facebook_like_view_com_facebook_object_id=0x0000343d;
        public static final int com_facebook_like_view_com_facebook_object_type=0x0000343e;
        public static final int com_facebook_like_view_com_facebook_style=0x0000343f;
        public static final int com_facebook_login_view_com_facebook_confirm_logout=0x00003440;
        public static final int com_facebook_login_view_com_facebook_login_text=0x00003441;
        public static final int com_facebook_login_view_com_facebook_logout_text=0x00003442;
        public static final int com_facebook_login_view_com_facebook_tooltip_mode=0x00003443;
        public static final int com_facebook_profile_picture_view_com_facebook_is_cropped=0x00003444;
        public static final int com_facebook_profile_picture_view_com_facebook_preset_size=0x00003445;
        public static final int intercom_composer_empty_view_intercom_composer_actionButtonText=0x00003446;
        public static final int intercom_composer_empty_view_intercom_composer_internalPaddingBottom=0x00003447;
        public static final int intercom_composer_empty_view_intercom_composer_internalPaddingLeft=0x00003448;
        public static final int intercom_composer_empty_view_intercom_composer_internalPaddingRight=0x00003449;
        public static final int intercom_composer_empty_view_intercom_composer_internalPaddingTop=0x0000344a;
        public static final int intercom_composer_empty_view_intercom_composer_subtitleText=0x0000344b;
        public static final int intercom_composer_empty_view_intercom_composer_titleText=0x0000344c;
        public static final int intercom_composer_square_layout_intercom_composer_measure_type=0x0000344d;
        public static final int zxing_camera_preview_zxing_framing_rect_height=0x0000344e;
        public static final int zxing_camera_preview_zxing_framing_rect_width=0x0000344f;
        public static final int zxing_camera_preview_zxing_preview_scaling_strategy=0x00003450;
        public static final int zxing_camera_preview_zxing_use_texture_view=0x00003451;
        public static final int zxing_finder_zxing_possible_result_points=0x00003452;
        public static final int zxing_finder_zxing_result_view=0x00003453;
        public static final int zxing_finder_zxing_viewfinder_laser=0x00003454;
        public static final int zxing_finder_zxing_viewfinder_laser_visibility=0x00003455;
        public static final int zxing_finder_zxing_viewfinder_mask=0x00003456;
        /**
         * 0x3457 is the highest value in the class, so 0x3458 is the first number above every
         * existing group.
         */
        public static final int zxing_view_zxing_scanner_layout=0x00003457;
    }
    /**
     * These three values are 0x2735, 0x2736 and 0x2737. They sit well below the lowest value in
     * styleable, 0x32f0, so no number is shared between the two nested classes.
     */
    public static final class style {

        public static final int ActionBarTabStyle_Example=0x00002735;

        public static final int ActionMode=0x00002736;

        public static final int AlertDialog_AppCompat=0x00002737;
    /**
     * Each name stands for a style whose dots were turned into underscores, so
     * FirebaseUI_TextInputLayout_EmailField matches a style written with dots. Because the fields
     * are constant expressions, they can be used as switch case labels and as annotation
     * arguments. A field computed at run time could not be used in either place.
     */
        /**
         * Fields are sorted by name in character-code order, not by value. An underscore sorts
         * after upper-case letters and before lower-case ones. So the TextInputLayout entries,
         * numbered 10359 to 10364, come before Text_BodyText at 10339: the 'I' in TextInputLayout
         * sorts before the '_' in Text_. Do not read the field order as the numeric order.
         */
        public static final int FirebaseUI_TextInputLayout = 10359;
        public static final int FirebaseUI_TextInputLayout_EmailField = 10360;
        public static final int FirebaseUI_TextInputLayout_NameField = 10361;
        public static final int FirebaseUI_TextInputLayout_NewPasswordField = 10362;
        public static final int FirebaseUI_TextInputLayout_PasswordField = 10363;
        public static final int FirebaseUI_TextInputLayout_PhoneField = 10364;
        /**
         * The Text_ group runs from 10339 to 10353 with no repeats. Text_T10 is not declared, so
         * T09 at 10350 is followed directly by T11 at 10351. Code must not derive a style's number
         * by counting up from a neighbour.
         */
        public static final int FirebaseUI_Text_BodyText = 10339;
        public static final int FirebaseUI_Text_Heading = 10340;
        public static final int FirebaseUI_Text_Link = 10341;
        public static final int FirebaseUI_Text_T01 = 10342;
        public static final int FirebaseUI_Text_T02 = 10343;
        public static final int FirebaseUI_Text_T03 = 10344;
        public static final int FirebaseUI_Text_T04 = 10345;
        public static final int FirebaseUI_Text_T05 = 10346;
        public static final int FirebaseUI_Text_T06 = 10347;
        public static final int FirebaseUI_Text_T07 = 10348;
        public static final int FirebaseUI_Text_T08 = 10349;
        public static final int FirebaseUI_Text_T09 = 10350;
        public static final int FirebaseUI_Text_T11 = 10351;
        public static final int FirebaseUI_Text_T12 = 10352;
        public static final int FirebaseUI_Text_T13 = 10353;
        /**
         * The numbering picks up again after the TextInputLayout block ends at 10364.
         * TopProgressBar is 10365 and Transparent is 10366, so within one name prefix the numbers
         * can split into separate runs.
         */
        public static final int FirebaseUI_TopProgressBar = 10365;
        public static final int FirebaseUI_Transparent = 10366;
        public static final int FirebaseUI_VerifyPhoneButton = 10367;
        public static final int FirebaseUI_WrapperStyle = 10368;
        public static final int HorizontalDividerStyle = 10369;
        public static final int HowItWorksArrow = 10370;
        public static final int HowItWorksImageView = 10371;
        public static final int HowItWorksLinearLayout = 10372;
        public static final int IbFrActionBar = 10373;
        public static final int IbFrAddCommentEditText = 10374;
        public static final int IbFrAppTheme = 10375;
        public static final int IbFrAppTheme_NoActionBar = 10376;
        public static final int IbFrDark = 10377;
        public static final int IbFrFeatureStatus = 10378;
        public static final int IbFrLight = 10379;
        public static final int IbFrPopupMenuOverlapAnchorDark = 10380;
        public static final int IbFrPopupMenuOverlapAnchorLight = 10381;
        public static final int IbFrToolbarContainer = 10382;
        public static final int IbFrToolbarVoteButton = 10383;
        public static final int ImagePopupAnimation = 10384;
        public static final int InstabugAnnotationColorIconContainer = 10385;
        public static final int InstabugAnnotationColorIconImage = 10386;
        public static final int InstabugAnnotationContainer = 10387;
        public static final int InstabugAnnouncementTitle = 10388;
        public static final int InstabugBaseContainer = 10389;
        public static final int InstabugBaseText = 10390;
        public static final int InstabugBaseToolbarContainer = 10391;
        public static final int InstabugBorderlessDialog = 10392;
        public static final int InstabugBottomBarContainer = 10393;
        public static final int InstabugBottomSheetContainer = 10394;
        public static final int InstabugBottomSheetItemBaseImage = 10395;
        public static final int InstabugBottomSheetItemContainer = 10396;
        public static final int InstabugBottomSheetItemImage = 10397;
        public static final int InstabugBottomSheetItemText = 10398;
        public static final int InstabugBugReportingDark = 10399;
        public static final int InstabugBugReportingLight = 10400;
        public static final int InstabugChatDark = 10401;
        public static final int InstabugChatLight = 10402;
        public static final int InstabugChatsItemContainer = 10403;
        public static final int InstabugDialogAnimation = 10404;
        public static final int InstabugDialogButton = 10405;
        public static final int InstabugDialogButtonText = 10406;
        public static final int InstabugDialogComposeMessageContainer = 10407;
        public static final int InstabugDialogContainer = 10408;
        public static final int InstabugDialogItemContainer = 10409;
        public static final int InstabugDialogItemDescription = 10410;
        public static final int InstabugDialogItemText = 10411;
        public static final int InstabugDialogStyle = 10412;
        public static final int InstabugDialogToolbarContainer = 10413;
        public static final int InstabugEditTextStyle = 10414;
        public static final int InstabugImageButton = 10415;
        public static final int InstabugNotificationCountIcon = 10416;
        public static final int InstabugReproStepsDisclaimerTextStyle = 10417;
        public static final int InstabugReproStepsEmptyViewTextStyle = 10418;
        public static final int InstabugReproStepsListHeaderTextStyle = 10419;
        public static final int InstabugReproStepsListItemSubtitleStyle = 10420;
        public static final int InstabugReproStepsListItemTitleStyle = 10421;
        public static final int InstabugResizableText = 10422;
        public static final int InstabugSdkTheme = 10423;
        public static final int InstabugSdkTheme_Base_Dark = 10424;
        public static final int InstabugSdkTheme_Base_Light = 10425;
        public static final int InstabugSdkTheme_Dark = 10426;
        public static final int InstabugSdkTheme_Light = 10427;
        public static final int InstabugSurveyDark = 10428;
        public static final int InstabugSurveyDialogQuestion = 10429;
        public static final int InstabugSurveyEditText = 10430;
        public static final int InstabugSurveyLight = 10431;
        public static final int InstabugSurveyThanksMessage = 10432;
        public static final int InstabugText = 10433;
        public static final int InstabugToolbarTitle = 10434;
        public static final int InstabugTopDialogButton = 10435;
        public static final int InstabugTranslucentSdkTheme = 10436;
        public static final int InstabugUnreadMessagesCountIcon = 10437;
        public static final int Intercom_AttachmentTheme = 10438;
        public static final int Intercom_LightBoxTheme = 10439;
        public static final int Intercom_ModalActivityTheme = 10440;
        public static final int Intercom_NoteTheme = 10441;
        public static final int Intercom_PanelTheme = 10442;
        public static final int Intercom_PostTheme = 10443;
        public static final int LightTextInputLayoutStyle = 10444;
        public static final int ListItem = 10445;
        public static final int MSV_ImageButton = 10446;
        public static final int MatchWidth = 10447;
        public static final int MaterialAlertDialog_MaterialComponents = 10448;
        public static final int MaterialAlertDialog_MaterialComponents_Body_Text = 10449;
        public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Calendar = 10450;
        public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Spinner = 10451;
        public static final int MaterialAlertDialog_MaterialComponents_Title_Icon = 10452;
        public static final int MaterialAlertDialog_MaterialComponents_Title_Icon_CenterStacked = 10453;
        public static final int MaterialAlertDialog_MaterialComponents_Title_Panel = 10454;
        public static final int MaterialAlertDialog_MaterialComponents_Title_Panel_CenterStacked = 10455;
        public static final int MaterialAlertDialog_MaterialComponents_Title_Text = 10456;
        public static final int MaterialAlertDialog_MaterialComponents_Title_Text_CenterStacked = 10457;
        public static final int MaterialButton = 10458;
        public static final int MaterialDrawer_DrawerArrowStyle = 10459;
        public static final int MaterialDrawer_Light_DrawerArrowStyle = 10460;
        public static final int Matisse_Dracula = 10461;
        public static final int Matisse_Zhihu = 10462;
        public static final int MessageContainerStyle = 10463;
        public static final int MessageContentContainerStyle = 10464;
        public static final int MessageInfoStyle = 10465;
        public static final int MessageTextStyle = 10466;
        public static final int MessengerButton = 10467;
        /**
         * MessengerButtonText and its variants, 10474 to 10480, are declared before the
         * MessengerButton_ variants, 10468 to 10473, because 'T' sorts before '_'. The numbers are
         * still assigned in ascending order, with the underscore variants getting the lower ones.
         * A lookup that takes the field order as the numeric order would get this block wrong.
         */
        public static final int MessengerButtonText = 10474;
        public static final int MessengerButtonText_Blue = 10475;
        public static final int MessengerButtonText_Blue_Large = 10476;
        public static final int MessengerButtonText_Blue_Small = 10477;
        public static final int MessengerButtonText_White = 10478;
        public static final int MessengerButtonText_White_Large = 10479;
        public static final int MessengerButtonText_White_Small = 10480;
        public static final int MessengerButton_Blue = 10468;
        public static final int MessengerButton_Blue_Large = 10469;
        public static final int MessengerButton_Blue_Small = 10470;
        public static final int MessengerButton_White = 10471;
        public static final int MessengerButton_White_Large = 10472;
        public static final int MessengerButton_White_Small = 10473;
        public static final int MyActionBarStyle = 10481;
        public static final int MyMaterialTheme = 10482;
        public static final int MyMaterialTheme_AppBarOverlay = 10483;
        public static final int MyMaterialTheme_Base = 10484;
        public static final int MyMaterialTheme_PopupOverlay = 10485;
        public static final int NormalDispose_Balloon_Library = 10486;
        public static final int Normal_Balloon_Library = 10487;
        public static final int Overshoot_Balloon_Library = 10488;
        public static final int PassCodeButtonStyle = 10489;
        public static final int Platform_AppCompat = 10490;
        public static final int Platform_AppCompat_Light = 10491;
        public static final int Platform_MaterialComponents = 10492;
        public static final int Platform_MaterialComponents_Dialog = 10493;
        public static final int Platform_MaterialComponents_Light = 10494;
        public static final int Platform_MaterialComponents_Light_Dialog = 10495;
        public static final int Platform_ThemeOverlay_AppCompat = 10496;
        public static final int Platform_ThemeOverlay_AppCompat_Dark = 10497;
        public static final int Platform_ThemeOverlay_AppCompat_Light = 10498;
        public static final int Platform_V21_AppCompat = 10499;
        public static final int Platform_V21_AppCompat_Light = 10500;
        public static final int Platform_V25_AppCompat = 10501;
        public static final int Platform_V25_AppCompat_Light = 10502;
        public static final int Platform_Widget_AppCompat_Spinner = 10503;
        public static final int Popup_Dracula = 10504;
        public static final int Popup_Zhihu = 10505;
        public static final int RadioButton = 10506;
        public static final int RecyclerView = 10507;
        public static final int RtlOverlay_DialogWindowTitle_AppCompat = 10508;
        public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 10509;
        public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 10510;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = 10511;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 10512;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut = 10513;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow = 10514;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 10515;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Title = 10516;
        /**
         * SearchView_MagIcon is 10522 but is declared before Search_DropDown at 10517, because 'V'
         * sorts before '_'. The five Search_ entries take 10517 to 10521, and MagIcon gets the
         * next number after them.
         */
        public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 10522;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 10517;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 10518;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 10519;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 10520;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 10521;
        public static final int RtlUnderlay_Widget_AppCompat_ActionButton = 10523;
        public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 10524;
        public static final int SegmentedButtons = 10525;
        public static final int SelectGroupCountCardViewStyle = 10526;
        public static final int SelectGroupCountStyle = 10527;
        /**
         * ShapeAppearanceOverlay and its variants, 10534 to 10548, are declared before the
         * ShapeAppearance_ entries, 10528 to 10533, because 'O' sorts before '_'. The numbers
         * follow the other order, so the underscore group holds the lower values.
         */
        public static final int ShapeAppearanceOverlay = 10534;
        public static final int ShapeAppearanceOverlay_BottomLeftDifferentCornerSize = 10535;
        public static final int ShapeAppearanceOverlay_BottomRightCut = 10536;
        public static final int ShapeAppearanceOverlay_Cut = 10537;
        public static final int ShapeAppearanceOverlay_DifferentCornerSize = 10538;
        public static final int ShapeAppearanceOverlay_MaterialComponents_BottomSheet = 10539;
        public static final int ShapeAppearanceOverlay_MaterialComponents_Chip = 10540;
        public static final int ShapeAppearanceOverlay_MaterialComponents_ExtendedFloatingActionButton = 10541;
        public static final int ShapeAppearanceOverlay_MaterialComponents_FloatingActionButton = 10542;
        public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day = 10543;
        public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Window_Fullscreen = 10544;
        public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Year = 10545;
        public static final int ShapeAppearanceOverlay_MaterialComponents_TextInputLayout_FilledBox = 10546;
        public static final int ShapeAppearanceOverlay_TopLeftCut = 10547;
        public static final int ShapeAppearanceOverlay_TopRightDifferentCornerSize = 10548;
        /**
         * This block ends at 10533, and the one number after it, 10534, is ShapeAppearanceOverlay
         * above. The two runs meet with no gap and no overlap.
         */
        public static final int ShapeAppearance_MaterialComponents = 10528;
        public static final int ShapeAppearance_MaterialComponents_LargeComponent = 10529;
        public static final int ShapeAppearance_MaterialComponents_MediumComponent = 10530;
        public static final int ShapeAppearance_MaterialComponents_SmallComponent = 10531;
        public static final int ShapeAppearance_MaterialComponents_Test = 10532;
        public static final int ShapeAppearance_MaterialComponents_Tooltip = 10533;
        public static final int SpinnerTheme = 10549;
        /**
         * These Test_ entries sit in the same run as the app's other styles, from 10550 to 10554.
         * They get numbers and sort by name like any other style; nothing here sets them apart.
         */
        public static final int Test_ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day = 10550;
        public static final int Test_Theme_MaterialComponents_MaterialCalendar = 10551;
        public static final int Test_Widget_MaterialComponents_MaterialCalendar = 10552;
        public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day = 10553;
        public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day_Selected = 10554;
        /**
         * TestStyle and TestTheme names sort after Test_ for the same reason as above: 'S' and 'T'
         * come after '_' only when compared with lower-case letters. Here both are upper-case, so
         * they come before '_'. They are declared after Test_Widget only because the values 10555
         * to 10560 show they were numbered later in a separate run. File order and numeric order
         * agree in this stretch by chance.
         */
        public static final int TestStyleWithLineHeight = 10555;
        public static final int TestStyleWithLineHeightAppearance = 10556;
        public static final int TestStyleWithThemeLineHeightAttribute = 10557;
        public static final int TestStyleWithoutLineHeight = 10558;
        public static final int TestThemeWithLineHeight = 10559;
        public static final int TestThemeWithLineHeightDisabled = 10560;
        /**
         * From here the TextAppearance_ entries run without a break from 10561 to 10648. A reader
         * can step through them by adding one, but only inside this block. The next group,
         * TextInput at 10649, happens to continue the run as well.
         */
        public static final int TextAppearance_AppCompat = 10561;
        public static final int TextAppearance_AppCompat_Body1 = 10562;
        public static final int TextAppearance_AppCompat_Body2 = 10563;
        public static final int TextAppearance_AppCompat_Button = 10564;
        public static final int TextAppearance_AppCompat_Caption = 10565;
        public static final int TextAppearance_AppCompat_Display1 = 10566;
        public static final int TextAppearance_AppCompat_Display2 = 10567;
        public static final int TextAppearance_AppCompat_Display3 = 10568;
        public static final int TextAppearance_AppCompat_Display4 = 10569;
        public static final int TextAppearance_AppCompat_Headline = 10570;
        public static final int TextAppearance_AppCompat_Inverse = 10571;
        public static final int TextAppearance_AppCompat_Large = 10572;
        public static final int TextAppearance_AppCompat_Large_Inverse = 10573;
        public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 10574;
        public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 10575;
        public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 10576;
        public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 10577;
        public static final int TextAppearance_AppCompat_Medium = 10578;
        public static final int TextAppearance_AppCompat_Medium_Inverse = 10579;
        public static final int TextAppearance_AppCompat_Menu = 10580;
        public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 10581;
        public static final int TextAppearance_AppCompat_SearchResult_Title = 10582;
        public static final int TextAppearance_AppCompat_Small = 10583;
        public static final int TextAppearance_AppCompat_Small_Inverse = 10584;
        public static final int TextAppearance_AppCompat_Subhead = 10585;
        public static final int TextAppearance_AppCompat_Subhead_Inverse = 10586;
        public static final int TextAppearance_AppCompat_Title = 10587;
        public static final int TextAppearance_AppCompat_Title_Inverse = 10588;
        public static final int TextAppearance_AppCompat_Tooltip = 10589;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 10590;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 10591;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 10592;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 10593;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 10594;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 10595;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 10596;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 10597;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 10598;
        public static final int TextAppearance_AppCompat_Widget_Button = 10599;
        public static final int TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 10600;
        public static final int TextAppearance_AppCompat_Widget_Button_Colored = 10601;
        public static final int TextAppearance_AppCompat_Widget_Button_Inverse = 10602;
        public static final int TextAppearance_AppCompat_Widget_DropDownItem = 10603;
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Header = 10604;
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 10605;
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 10606;
        public static final int TextAppearance_AppCompat_Widget_Switch = 10607;
        public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 10608;
        public static final int TextAppearance_Compat_Notification = 10609;
        public static final int TextAppearance_Compat_Notification_Info = 10610;
        public static final int TextAppearance_Compat_Notification_Info_Media = 10611;
        public static final int TextAppearance_Compat_Notification_Line2 = 10612;
        public static final int TextAppearance_Compat_Notification_Line2_Media = 10613;
        public static final int TextAppearance_Compat_Notification_Media = 10614;
        public static final int TextAppearance_Compat_Notification_Time = 10615;
        public static final int TextAppearance_Compat_Notification_Time_Media = 10616;
        public static final int TextAppearance_Compat_Notification_Title = 10617;
        public static final int TextAppearance_Compat_Notification_Title_Media = 10618;
        public static final int TextAppearance_Design_CollapsingToolbar_Expanded = 10619;
        public static final int TextAppearance_Design_Counter = 10620;
        public static final int TextAppearance_Design_Counter_Overflow = 10621;
        public static final int TextAppearance_Design_Error = 10622;
        public static final int TextAppearance_Design_HelperText = 10623;
        public static final int TextAppearance_Design_Hint = 10624;
        public static final int TextAppearance_Design_Placeholder = 10625;
        public static final int TextAppearance_Design_Prefix = 10626;
        public static final int TextAppearance_Design_Snackbar_Message = 10627;
        public static final int TextAppearance_Design_Suffix = 10628;
        public static final int TextAppearance_Design_Tab = 10629;
        public static final int TextAppearance_MaterialComponents_Badge = 10630;
        public static final int TextAppearance_MaterialComponents_Body1 = 10631;
        public static final int TextAppearance_MaterialComponents_Body2 = 10632;
        public static final int TextAppearance_MaterialComponents_Button = 10633;
        public static final int TextAppearance_MaterialComponents_Caption = 10634;
        public static final int TextAppearance_MaterialComponents_Chip = 10635;
        public static final int TextAppearance_MaterialComponents_Headline1 = 10636;
        public static final int TextAppearance_MaterialComponents_Headline2 = 10637;
        public static final int TextAppearance_MaterialComponents_Headline3 = 10638;
        public static final int TextAppearance_MaterialComponents_Headline4 = 10639;
        public static final int TextAppearance_MaterialComponents_Headline5 = 10640;
        public static final int TextAppearance_MaterialComponents_Headline6 = 10641;
        public static final int TextAppearance_MaterialComponents_Overline = 10642;
        public static final int TextAppearance_MaterialComponents_Subtitle1 = 10643;
        public static final int TextAppearance_MaterialComponents_Subtitle2 = 10644;
        public static final int TextAppearance_MaterialComponents_Tooltip = 10645;
        public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 10646;
        public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 10647;
        public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = 10648;
        public static final int TextInput = 10649;
        public static final int TextLabel = 10650;
        public static final int TextLabelRedColor = 10651;
        public static final int TextViewCountdown = 10652;
        public static final int Text_Montserrat_Semi_Bold = 10653;
        public static final int Text_Myriad = 10654;
        public static final int Text_Myriad_Large = 10655;
        public static final int Text_Myriad_Medium = 10656;
        public static final int Text_Quicksand_Bold = 10657;
        public static final int Text_Quicksand_Regular = 10658;
        /**
         * ThemeOverlayColorAccentRed is 10787, well above the ThemeOverlay_ entries that follow
         * it, which start at 10740. It is declared first because 'C' sorts before '_'. The values
         * between 10658 and 10740, and after 10754, belong to no field here. No style number can
         * be assumed from its place in this list.
         */
        public static final int ThemeOverlayColorAccentRed = 10787;
        public static final int ThemeOverlay_AppCompat = 10740;
        public static final int ThemeOverlay_AppCompat_ActionBar = 10741;
        public static final int ThemeOverlay_AppCompat_Dark = 10742;
        public static final int ThemeOverlay_AppCompat_Dark_ActionBar = 10743;
        public static final int ThemeOverlay_AppCompat_DayNight = 10744;
        public static final int ThemeOverlay_AppCompat_DayNight_ActionBar = 10745;
        public static final int ThemeOverlay_AppCompat_Dialog = 10746;
        public static final int ThemeOverlay_AppCompat_Dialog_Alert = 10747;
        public static final int ThemeOverlay_AppCompat_Light = 10748;
        public static final int ThemeOverlay_Design_TextInputEditText = 10749;
        public static final int ThemeOverlay_MaterialComponents = 10750;
        public static final int ThemeOverlay_MaterialComponents_ActionBar = 10751;
        public static final int ThemeOverlay_MaterialComponents_ActionBar_Primary = 10752;
        public static final int ThemeOverlay_MaterialComponents_ActionBar_Surface = 10753;
        /**
         * AutoCompleteTextView at 10754 is the highest value in the ThemeOverlay_ run shown.
         * Together with ThemeOverlayColorAccentRed at 10787, this shows the group's values are not
         * one contiguous range.
         */
        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView = 10754;
  /**
   * Every field here is a static final int set from a literal, so it is a compile-time constant.
   * The Java compiler copies the number into each class that reads it, so a changed value only
   * takes effect in classes that are recompiled. Being constants, these fields can also serve as
   * switch case labels, and two labels with the same value in one switch will not compile.
   */
    /**
     * Fields are listed by name, not by value, so a value cannot be inferred from a field's
     * position. This ThemeOverlay run is listed first but uses 0x2a03 to 0x2a22, which is above
     * the whole Theme_ run that follows (0x29a3 to 0x29f3).
     */
    public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox=0x2a03;

    public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox_Dense=0x2a04;

    public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox=0x2a05;

    public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense=0x2a06;

    public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Primary=0x2a07;

    public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Surface=0x2a08;

    public static final int ThemeOverlay_MaterialComponents_BottomSheetDialog=0x2a09;

    public static final int ThemeOverlay_MaterialComponents_Dark=0x2a0a;

    public static final int ThemeOverlay_MaterialComponents_Dark_ActionBar=0x2a0b;

    public static final int ThemeOverlay_MaterialComponents_DayNight_BottomSheetDialog=0x2a0c;

    public static final int ThemeOverlay_MaterialComponents_Dialog=0x2a0d;

    public static final int ThemeOverlay_MaterialComponents_Dialog_Alert=0x2a0e;

    public static final int ThemeOverlay_MaterialComponents_Dialog_Alert_Framework=0x2a0f;

    public static final int ThemeOverlay_MaterialComponents_Light=0x2a10;

    public static final int ThemeOverlay_MaterialComponents_Light_BottomSheetDialog=0x2a11;

    public static final int ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework=0x2a12;

    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog=0x2a13;

    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Centered=0x2a14;

    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date=0x2a15;

    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Calendar=0x2a16;

    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text=0x2a17;

    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text_Day=0x2a18;

    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Spinner=0x2a19;

    public static final int ThemeOverlay_MaterialComponents_MaterialCalendar=0x2a1a;

    public static final int ThemeOverlay_MaterialComponents_MaterialCalendar_Fullscreen=0x2a1b;

    public static final int ThemeOverlay_MaterialComponents_TextInputEditText=0x2a1c;

    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox=0x2a1d;

    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox_Dense=0x2a1e;

    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox=0x2a1f;

    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox_Dense=0x2a20;

    public static final int ThemeOverlay_MaterialComponents_Toolbar_Primary=0x2a21;

    public static final int ThemeOverlay_MaterialComponents_Toolbar_Surface=0x2a22;

    /**
     * The Theme_ run starts here at 0x29a3 and ends at Theme_Transparent with 0x29f3. Every value
     * in the run is one of the 81 numbers in that range, and no two fields share one.
     */
    public static final int Theme_AppCompat=0x29a3;

    public static final int Theme_AppCompat_CompactMenu=0x29a4;

    public static final int Theme_AppCompat_DayNight=0x29a5;

    public static final int Theme_AppCompat_DayNight_DarkActionBar=0x29a6;

    public static final int Theme_AppCompat_DayNight_Dialog=0x29a7;

    /**
     * Listed ahead of Dialog_Alert and Dialog_MinWidth, yet its value 0x29aa comes after theirs
     * (0x29a8 and 0x29a9). The same pattern holds for every DialogWhenLarge field below, each of
     * which follows its own Dialog_* fields in value.
     */
    public static final int Theme_AppCompat_DayNight_DialogWhenLarge=0x29aa;

    public static final int Theme_AppCompat_DayNight_Dialog_Alert=0x29a8;

    public static final int Theme_AppCompat_DayNight_Dialog_MinWidth=0x29a9;

    public static final int Theme_AppCompat_DayNight_NoActionBar=0x29ab;

    public static final int Theme_AppCompat_Dialog=0x29ac;

    public static final int Theme_AppCompat_DialogWhenLarge=0x29af;

    public static final int Theme_AppCompat_Dialog_Alert=0x29ad;

    public static final int Theme_AppCompat_Dialog_MinWidth=0x29ae;

    public static final int Theme_AppCompat_Empty=0x29b0;

    public static final int Theme_AppCompat_Light=0x29b1;

    public static final int Theme_AppCompat_Light_DarkActionBar=0x29b2;

    public static final int Theme_AppCompat_Light_Dialog=0x29b3;

    public static final int Theme_AppCompat_Light_DialogWhenLarge=0x29b6;

    public static final int Theme_AppCompat_Light_Dialog_Alert=0x29b4;

    public static final int Theme_AppCompat_Light_Dialog_MinWidth=0x29b5;

    public static final int Theme_AppCompat_Light_NoActionBar=0x29b7;

    public static final int Theme_AppCompat_NoActionBar=0x29b8;

    public static final int Theme_Design=0x29b9;

    public static final int Theme_Design_BottomSheetDialog=0x29ba;

    public static final int Theme_Design_Light=0x29bb;

    public static final int Theme_Design_Light_BottomSheetDialog=0x29bc;

    public static final int Theme_Design_Light_NoActionBar=0x29bd;

    public static final int Theme_Design_NoActionBar=0x29be;

    public static final int Theme_Example=0x29bf;

    public static final int Theme_IAPTheme=0x29c0;

    public static final int Theme_MaterialComponents=0x29c1;

    public static final int Theme_MaterialComponents_BottomSheetDialog=0x29c2;

    public static final int Theme_MaterialComponents_Bridge=0x29c3;

    public static final int Theme_MaterialComponents_CompactMenu=0x29c4;

    public static final int Theme_MaterialComponents_DayNight=0x29c5;

    public static final int Theme_MaterialComponents_DayNight_BottomSheetDialog=0x29c6;

    public static final int Theme_MaterialComponents_DayNight_Bridge=0x29c7;

    public static final int Theme_MaterialComponents_DayNight_DarkActionBar=0x29c8;

    public static final int Theme_MaterialComponents_DayNight_DarkActionBar_Bridge=0x29c9;

    public static final int Theme_MaterialComponents_DayNight_Dialog=0x29ca;

    /**
     * Same rule as the AppCompat DialogWhenLarge fields: 0x29d2 follows the last DayNight Dialog_*
     * value (Dialog_MinWidth_Bridge, 0x29d1), not the field listed just before it.
     */
    public static final int Theme_MaterialComponents_DayNight_DialogWhenLarge=0x29d2;

    public static final int Theme_MaterialComponents_DayNight_Dialog_Alert=0x29cb;

    public static final int Theme_MaterialComponents_DayNight_Dialog_Alert_Bridge=0x29cc;

    public static final int Theme_MaterialComponents_DayNight_Dialog_Bridge=0x29cd;

    public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize=0x29ce;

    public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize_Bridge=0x29cf;

    public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth=0x29d0;

    public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth_Bridge=0x29d1;

    public static final int Theme_MaterialComponents_DayNight_NoActionBar=0x29d3;

    public static final int Theme_MaterialComponents_DayNight_NoActionBar_Bridge=0x29d4;

    public static final int Theme_MaterialComponents_Dialog=0x29d5;

    /**
     * 0x29dd follows Dialog_MinWidth_Bridge (0x29dc), even though this line sits between 0x29d5
     * and 0x29d6.
     */
    public static final int Theme_MaterialComponents_DialogWhenLarge=0x29dd;

    public static final int Theme_MaterialComponents_Dialog_Alert=0x29d6;

    public static final int Theme_MaterialComponents_Dialog_Alert_Bridge=0x29d7;

    public static final int Theme_MaterialComponents_Dialog_Bridge=0x29d8;

    public static final int Theme_MaterialComponents_Dialog_FixedSize=0x29d9;

    public static final int Theme_MaterialComponents_Dialog_FixedSize_Bridge=0x29da;

    public static final int Theme_MaterialComponents_Dialog_MinWidth=0x29db;

    public static final int Theme_MaterialComponents_Dialog_MinWidth_Bridge=0x29dc;

    public static final int Theme_MaterialComponents_Light=0x29de;

    public static final int Theme_MaterialComponents_Light_BarSize=0x29df;

    public static final int Theme_MaterialComponents_Light_BottomSheetDialog=0x29e0;

    public static final int Theme_MaterialComponents_Light_Bridge=0x29e1;

    public static final int Theme_MaterialComponents_Light_DarkActionBar=0x29e2;

    public static final int Theme_MaterialComponents_Light_DarkActionBar_Bridge=0x29e3;

    public static final int Theme_MaterialComponents_Light_Dialog=0x29e4;

    /**
     * 0x29ec follows Light_Dialog_MinWidth_Bridge (0x29eb). The next field listed after those,
     * Light_LargeTouch, continues at 0x29ed.
     */
    public static final int Theme_MaterialComponents_Light_DialogWhenLarge=0x29ec;

    public static final int Theme_MaterialComponents_Light_Dialog_Alert=0x29e5;

    public static final int Theme_MaterialComponents_Light_Dialog_Alert_Bridge=0x29e6;

    public static final int Theme_MaterialComponents_Light_Dialog_Bridge=0x29e7;

    public static final int Theme_MaterialComponents_Light_Dialog_FixedSize=0x29e8;

    public static final int Theme_MaterialComponents_Light_Dialog_FixedSize_Bridge=0x29e9;

    public static final int Theme_MaterialComponents_Light_Dialog_MinWidth=0x29ea;

    public static final int Theme_MaterialComponents_Light_Dialog_MinWidth_Bridge=0x29eb;

    public static final int Theme_MaterialComponents_Light_LargeTouch=0x29ed;

    public static final int Theme_MaterialComponents_Light_NoActionBar=0x29ee;

    public static final int Theme_MaterialComponents_Light_NoActionBar_Bridge=0x29ef;

    public static final int Theme_MaterialComponents_NoActionBar=0x29f0;

    public static final int Theme_MaterialComponents_NoActionBar_Bridge=0x29f1;

    public static final int Theme_PlayCore_Transparent=0x29f2;

    public static final int Theme_Transparent=0x29f3;

    /**
     * The value resumes at 0x2a24, two past the last ThemeOverlay value (0x2a22). No field in this
     * class uses 0x2a23.
     */
    public static final int ToggleSwitchTheme=0x2a24;

    public static final int ToolBarStyle=0x2a25;

    public static final int Toolbar_Dracula=0x2a26;

    public static final int Toolbar_Zhihu=0x2a27;

    public static final int TvFooter=0x2a28;

    public static final int TvNothig=0x2a29;

    public static final int Widget_AppCompat_ActionBar=0x2a2a;

    public static final int Widget_AppCompat_ActionBar_Solid=0x2a2b;

    public static final int Widget_AppCompat_ActionBar_TabBar=0x2a2c;

    public static final int Widget_AppCompat_ActionBar_TabText=0x2a2d;

    public static final int Widget_AppCompat_ActionBar_TabView=0x2a2e;

    public static final int Widget_AppCompat_ActionButton=0x2a2f;

    public static final int Widget_AppCompat_ActionButton_CloseMode=0x2a30;

    public static final int Widget_AppCompat_ActionButton_Overflow=0x2a31;

    public static final int Widget_AppCompat_ActionMode=0x2a32;

    public static final int Widget_AppCompat_ActivityChooserView=0x2a33;

    public static final int Widget_AppCompat_AutoCompleteTextView=0x2a34;

    public static final int Widget_AppCompat_Button=0x2a35;

    /**
     * ButtonBar takes 0x2a3b, after Button_Small (0x2a3a), though it is listed before the Button_*
     * fields. ButtonBar_AlertDialog continues at 0x2a3c.
     */
    public static final int Widget_AppCompat_ButtonBar=0x2a3b;

    public static final int Widget_AppCompat_ButtonBar_AlertDialog=0x2a3c;

    public static final int Widget_AppCompat_Button_Borderless=0x2a36;

    public static final int Widget_AppCompat_Button_Borderless_Colored=0x2a37;

    public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog=0x2a38;

    public static final int Widget_AppCompat_Button_Colored=0x2a39;

    public static final int Widget_AppCompat_Button_Small=0x2a3a;

    public static final int Widget_AppCompat_CompoundButton_CheckBox=0x2a3d;

    /**
     * From here to Widget_AppCompat_Toolbar_Button_Navigation (0x2a72), listing order and value
     * order match, one step apart each. A field inserted by name in this stretch would not fit the
     * numbering without renumbering the fields after it.
     */
    public static final int Widget_AppCompat_CompoundButton_RadioButton=0x2a3e;

    public static final int Widget_AppCompat_CompoundButton_Switch=0x2a3f;

    public static final int Widget_AppCompat_DrawerArrowToggle=0x2a40;

    public static final int Widget_AppCompat_DropDownItem_Spinner=0x2a41;

    public static final int Widget_AppCompat_EditText=0x2a42;

    public static final int Widget_AppCompat_ImageButton=0x2a43;

    public static final int Widget_AppCompat_Light_ActionBar=0x2a44;

    public static final int Widget_AppCompat_Light_ActionBar_Solid=0x2a45;

    public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse=0x2a46;

    public static final int Widget_AppCompat_Light_ActionBar_TabBar=0x2a47;

    public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse=0x2a48;

    public static final int Widget_AppCompat_Light_ActionBar_TabText=0x2a49;

    public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse=0x2a4a;

    public static final int Widget_AppCompat_Light_ActionBar_TabView=0x2a4b;

    public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse=0x2a4c;

    public static final int Widget_AppCompat_Light_ActionButton=0x2a4d;

    public static final int Widget_AppCompat_Light_ActionButton_CloseMode=0x2a4e;

    public static final int Widget_AppCompat_Light_ActionButton_Overflow=0x2a4f;

    public static final int Widget_AppCompat_Light_ActionMode_Inverse=0x2a50;

    public static final int Widget_AppCompat_Light_ActivityChooserView=0x2a51;

    public static final int Widget_AppCompat_Light_AutoCompleteTextView=0x2a52;

    public static final int Widget_AppCompat_Light_DropDownItem_Spinner=0x2a53;

    public static final int Widget_AppCompat_Light_ListPopupWindow=0x2a54;

    public static final int Widget_AppCompat_Light_ListView_DropDown=0x2a55;

    public static final int Widget_AppCompat_Light_PopupMenu=0x2a56;

    public static final int Widget_AppCompat_Light_PopupMenu_Overflow=0x2a57;

    public static final int Widget_AppCompat_Light_SearchView=0x2a58;

    public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar=0x2a59;

    public static final int Widget_AppCompat_ListMenuView=0x2a5a;

    public static final int Widget_AppCompat_ListPopupWindow=0x2a5b;

    public static final int Widget_AppCompat_ListView=0x2a5c;

    public static final int Widget_AppCompat_ListView_DropDown=0x2a5d;

    public static final int Widget_AppCompat_ListView_Menu=0x2a5e;

    public static final int Widget_AppCompat_PopupMenu=0x2a5f;

    public static final int Widget_AppCompat_PopupMenu_Overflow=0x2a60;

    public static final int Widget_AppCompat_PopupWindow=0x2a61;

    public static final int Widget_AppCompat_ProgressBar=0x2a62;

    public static final int Widget_AppCompat_ProgressBar_Horizontal=0x2a63;

    public static final int Widget_AppCompat_RatingBar=0x2a64;

    public static final int Widget_AppCompat_RatingBar_Indicator=0x2a65;

    public static final int Widget_AppCompat_RatingBar_Small=0x2a66;

    public static final int Widget_AppCompat_SearchView=0x2a67;

    public static final int Widget_AppCompat_SearchView_ActionBar=0x2a68;

    public static final int Widget_AppCompat_SeekBar=0x2a69;

    public static final int Widget_AppCompat_SeekBar_Discrete=0x2a6a;

    public static final int Widget_AppCompat_Spinner=0x2a6b;

    public static final int Widget_AppCompat_Spinner_DropDown=0x2a6c;

    public static final int Widget_AppCompat_Spinner_DropDown_ActionBar=0x2a6d;

    public static final int Widget_AppCompat_Spinner_Underlined=0x2a6e;

    public static final int Widget_AppCompat_TextView=0x2a6f;

    public static final int Widget_AppCompat_TextView_SpinnerItem=0x2a70;

    public static final int Widget_AppCompat_Toolbar=0x2a71;

    public static final int Widget_AppCompat_Toolbar_Button_Navigation=0x2a72;

    public static final int Widget_Compat_NotificationActionContainer=0x2a73;

    public static final int Widget_Compat_NotificationActionText=0x2a74;

    public static final int Widget_Design_AppBarLayout=0x2a75;

    public static final int Widget_Design_BottomNavigationView=0x2a76;

    public static final int Widget_Design_BottomSheet_Modal=0x2a77;

    public static final int Widget_Design_CollapsingToolbar=0x2a78;

    public static final int Widget_Design_FloatingActionButton=0x2a79;

    public static final int Widget_Design_NavigationView=0x2a7a;

    public static final int Widget_Design_ScrimInsetsFrameLayout=0x2a7b;

    public static final int Widget_Design_Snackbar=0x2a7c;

    public static final int Widget_Design_TabLayout=0x2a7d;

    public static final int Widget_Design_TextInputEditText=0x2a7e;

    public static final int Widget_Design_TextInputLayout=0x2a7f;

    public static final int Widget_MaterialComponents_ActionBar_Primary=0x2a80;

    public static final int Widget_MaterialComponents_ActionBar_PrimarySurface=0x2a81;

    public static final int Widget_MaterialComponents_ActionBar_Solid=0x2a82;

    public static final int Widget_MaterialComponents_ActionBar_Surface=0x2a83;

    public static final int Widget_MaterialComponents_AppBarLayout_Primary=0x2a84;

    public static final int Widget_MaterialComponents_AppBarLayout_PrimarySurface=0x2a85;

    public static final int Widget_MaterialComponents_AppBarLayout_Surface=0x2a86;

    public static final int Widget_MaterialComponents_AutoCompleteTextView_FilledBox=0x2a87;

    public static final int Widget_MaterialComponents_AutoCompleteTextView_FilledBox_Dense=0x2a88;

    public static final int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox=0x2a89;

    public static final int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense=0x2a8a;

    public static final int Widget_MaterialComponents_Badge=0x2a8b;

    public static final int Widget_MaterialComponents_BottomAppBar=0x2a8c;

    public static final int Widget_MaterialComponents_BottomAppBar_Colored=0x2a8d;

    public static final int Widget_MaterialComponents_BottomAppBar_PrimarySurface=0x2a8e;

    public static final int Widget_MaterialComponents_BottomNavigationView=0x2a8f;

    public static final int Widget_MaterialComponents_BottomNavigationView_Colored=0x2a90;

    public static final int Widget_MaterialComponents_BottomNavigationView_PrimarySurface=0x2a91;

    public static final int Widget_MaterialComponents_BottomSheet=0x2a92;

    public static final int Widget_MaterialComponents_BottomSheet_Modal=0x2a93;

    public static final int Widget_MaterialComponents_Button=0x2a94;

    public static final int Widget_MaterialComponents_Button_Icon=0x2a95;

    public static final int Widget_MaterialComponents_Button_OutlinedButton=0x2a96;

    public static final int Widget_MaterialComponents_Button_OutlinedButton_Icon=0x2a97;

    public static final int Widget_MaterialComponents_Button_TextButton=0x2a98;

    public static final int Widget_MaterialComponents_Button_TextButton_Dialog=0x2a99;

    public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Flush=0x2a9a;

    public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Icon=0x2a9b;

    public static final int Widget_MaterialComponents_Button_TextButton_Icon=0x2a9c;

    public static final int Widget_MaterialComponents_Button_TextButton_Snackbar=0x2a9d;

    public static final int Widget_MaterialComponents_Button_UnelevatedButton=0x2a9e;

    public static final int Widget_MaterialComponents_Button_UnelevatedButton_Icon=0x2a9f;

    public static final int Widget_MaterialComponents_CardView=0x2aa0;

    public static final int Widget_MaterialComponents_CheckedTextView=0x2aa1;

    /**
     * ChipGroup is listed before the four Chip_* fields but has the value after them: 0x2aa6
     * versus 0x2aa2 to 0x2aa5.
     */
    public static final int Widget_MaterialComponents_ChipGroup=0x2aa6;

    public static final int Widget_MaterialComponents_Chip_Action=0x2aa2;

    public static final int Widget_MaterialComponents_Chip_Choice=0x2aa3;

    public static final int Widget_MaterialComponents_Chip_Entry=0x2aa4;

    public static final int Widget_MaterialComponents_Chip_Filter=0x2aa5;

    public static final int Widget_MaterialComponents_CompoundButton_CheckBox=0x2aa7;

    public static final int Widget_MaterialComponents_CompoundButton_RadioButton=0x2aa8;

    public static final int Widget_MaterialComponents_CompoundButton_Switch=0x2aa9;

    public static final int Widget_MaterialComponents_ExtendedFloatingActionButton=0x2aaa;

    public static final int Widget_MaterialComponents_ExtendedFloatingActionButton_Icon=0x2aab;

    public static final int Widget_MaterialComponents_FloatingActionButton=0x2aac;

    public static final int Widget_MaterialComponents_Light_ActionBar_Solid=0x2aad;

    public static final int Widget_MaterialComponents_MaterialButtonToggleGroup=0x2aae;

    public static final int Widget_MaterialComponents_MaterialCalendar=0x2aaf;

    public static final int Widget_MaterialComponents_MaterialCalendar_Day=0x2ab0;

    /**
     * DayTextView (0x2ab4) sorts by name before Day_Invalid, Day_Selected and Day_Today, but its
     * value follows theirs (0x2ab1 to 0x2ab3).
     */
    public static final int Widget_MaterialComponents_MaterialCalendar_DayTextView=0x2ab4;

    public static final int Widget_MaterialComponents_MaterialCalendar_Day_Invalid=0x2ab1;

    public static final int Widget_MaterialComponents_MaterialCalendar_Day_Selected=0x2ab2;

    public static final int Widget_MaterialComponents_MaterialCalendar_Day_Today=0x2ab3;

    public static final int Widget_MaterialComponents_MaterialCalendar_Fullscreen=0x2ab5;

    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderConfirmButton=0x2ab6;

    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderDivider=0x2ab7;

    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderLayout=0x2ab8;

    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection=0x2ab9;

    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection_Fullscreen=0x2aba;

    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderTitle=0x2abb;

    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderToggleButton=0x2abc;

    public static final int Widget_MaterialComponents_MaterialCalendar_Item=0x2abd;

    public static final int Widget_MaterialComponents_MaterialCalendar_Year=0x2abe;

    public static final int Widget_MaterialComponents_MaterialCalendar_Year_Selected=0x2abf;

    public static final int Widget_MaterialComponents_MaterialCalendar_Year_Today=0x2ac0;

    /**
     * From NavigationView on, listing order and value order match again, up to the last field at
     * 0x2ad0.
     */
    public static final int Widget_MaterialComponents_NavigationView=0x2ac1;

    public static final int Widget_MaterialComponents_PopupMenu=0x2ac2;

    public static final int Widget_MaterialComponents_PopupMenu_ContextMenu=0x2ac3;

    public static final int Widget_MaterialComponents_PopupMenu_ListPopupWindow=0x2ac4;

    public static final int Widget_MaterialComponents_PopupMenu_Overflow=0x2ac5;

    public static final int Widget_MaterialComponents_ShapeableImageView=0x2ac6;

    public static final int Widget_MaterialComponents_Slider=0x2ac7;

    public static final int Widget_MaterialComponents_Snackbar=0x2ac8;

    public static final int Widget_MaterialComponents_Snackbar_FullWidth=0x2ac9;

    public static final int Widget_MaterialComponents_Snackbar_TextView=0x2aca;

    public static final int Widget_MaterialComponents_TabLayout=0x2acb;

    public static final int Widget_MaterialComponents_TabLayout_Colored=0x2acc;

    public static final int Widget_MaterialComponents_TabLayout_PrimarySurface=0x2acd;

    public static final int Widget_MaterialComponents_TextInputEditText_FilledBox=0x2ace;

    public static final int Widget_MaterialComponents_TextInputEditText_FilledBox_Dense=0x2acf;

    /**
     * This is the highest value in the class. A new field needs a value not already used here.
     * Reusing one would make two names equal, and they would collide as case labels in the same
     * switch.
     */
    public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox=0x2ad0;
    }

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
    /**
     * Each field is an identifier for a colour entry, not a colour value. Both are int, so the
     * compiler will not object if one is passed where the other is expected. All fields are static
     * final int with literal values, so they are compile-time constants. Java copies such
     * constants into every class that uses them, and they can serve as switch case labels. If a
     * number here changes, any class still holding the old number must be recompiled.
     */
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

    /**
     * The nested classes only group names. Two groups could hold the same simple name and stay
     * distinct, because each is read through its group, as in R2.anim.x or R2.attr.x.
     */
    public static final class anim {
        /**
         * Names within a group are numbered in ascending order of their names, and the numbers
         * have no gaps. This group starts at 1 and its 92 names end at 92.
         */
        public static final int abc_fade_in = 1;
        public static final int abc_fade_out = 2;
        public static final int abc_grow_fade_in_from_bottom = 3;
        public static final int abc_popup_enter = 4;
        public static final int abc_popup_exit = 5;
        public static final int abc_shrink_fade_out_from_bottom = 6;
        public static final int abc_slide_in_bottom = 7;
        public static final int abc_slide_in_top = 8;
        public static final int abc_slide_out_bottom = 9;
        public static final int abc_slide_out_top = 10;
        public static final int abc_tooltip_enter = 11;
        public static final int abc_tooltip_exit = 12;
        public static final int animation_enter = 13;
        public static final int animation_exit = 14;
        public static final int btn_checkbox_to_checked_box_inner_merged_animation = 15;
        public static final int btn_checkbox_to_checked_box_outer_merged_animation = 16;
        public static final int btn_checkbox_to_checked_icon_null_animation = 17;
        public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 18;
        public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 19;
        public static final int btn_checkbox_to_unchecked_icon_null_animation = 20;
        public static final int btn_radio_to_off_mtrl_dot_group_animation = 21;
        public static final int btn_radio_to_off_mtrl_ring_outer_animation = 22;
        public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 23;
        public static final int btn_radio_to_on_mtrl_dot_group_animation = 24;
        public static final int btn_radio_to_on_mtrl_ring_outer_animation = 25;
        public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 26;
        /**
         * Third-party prefixes sit in one sequence with the rest. The numbers carry no sign of
         * which library a name came from, so go by the prefix alone.
         */
        public static final int com_mixpanel_android_fade_in = 27;
        public static final int com_mixpanel_android_fade_out = 28;
        public static final int design_bottom_sheet_slide_in = 29;
        public static final int design_bottom_sheet_slide_out = 30;
        public static final int design_snackbar_in = 31;
        public static final int design_snackbar_out = 32;
        public static final int dispose_center_balloon_library = 33;
        public static final int elastic_center_balloon_library = 34;
        public static final int enter_animation = 35;
        public static final int exit_animation = 36;
        public static final int fab_scale_down = 37;
        public static final int fab_scale_up = 38;
        public static final int fab_slide_in_from_left = 39;
        public static final int fab_slide_in_from_right = 40;
        public static final int fab_slide_out_to_left = 41;
        public static final int fab_slide_out_to_right = 42;
        public static final int fade_in_animation = 43;
        public static final int fade_in_balloon_library = 44;
        public static final int fade_out_balloon_library = 45;
        /**
         * "fragment_" sorts before "fui_" because 'r' (114) is below 'u' (117). The comparison is
         * per character, not by word.
         */
        public static final int fragment_fast_out_extra_slow_in = 46;
        public static final int fui_slide_in_right = 47;
        public static final int fui_slide_out_left = 48;
        public static final int heartbeat_bottom_balloon_library = 49;
        public static final int heartbeat_center_balloon_library = 50;
        public static final int heartbeat_left_balloon_library = 51;
        public static final int heartbeat_right_balloon_library = 52;
        public static final int heartbeat_top_balloon_library = 53;
        public static final int ib_bug_slide_from_right = 54;
        public static final int ib_bug_slide_out_left = 55;
        public static final int ib_core_anim_fade_in = 56;
        public static final int ib_core_anim_fade_out = 57;
        public static final int ib_core_anim_invocation_dialog_enter = 58;
        public static final int ib_core_anim_invocation_dialog_exit = 59;
        public static final int ib_core_anim_recording_audio_dialog_enter = 60;
        public static final int ib_core_anim_recording_audio_dialog_exit = 61;
        public static final int ib_core_anim_slide_in_left = 62;
        public static final int ib_core_anim_slide_in_right = 63;
        public static final int ib_core_anim_slide_out_left = 64;
        public static final int ib_core_anim_slide_out_right = 65;
        public static final int ib_fr_top_in = 66;
        public static final int ib_fr_top_out = 67;
        public static final int ib_srv_anim_fade_in_scale = 68;
        public static final int ib_srv_anim_fly_in = 69;
        public static final int instabug_anim_flyin_from_bottom = 70;
        public static final int instabug_anim_flyout_to_bottom = 71;
        public static final int instabug_anim_pop_in = 72;
        public static final int instabug_anim_pop_out = 73;
        public static final int instabug_anim_slide_from_right = 74;
        public static final int instabug_anim_slide_out_to_right = 75;
        public static final int instabug_fadein = 76;
        public static final int instabug_fadeout = 77;
        public static final int intercom_composer_slide_down = 78;
        public static final int intercom_composer_slide_up = 79;
        public static final int intercom_composer_stay = 80;
        public static final int mtrl_bottom_sheet_slide_in = 81;
        public static final int mtrl_bottom_sheet_slide_out = 82;
        public static final int mtrl_card_lowers_interpolator = 83;
        public static final int nav_default_enter_anim = 84;
        public static final int nav_default_exit_anim = 85;
        public static final int nav_default_pop_enter_anim = 86;
        public static final int nav_default_pop_exit_anim = 87;
        public static final int overshoot_center_balloon_library = 88;
        public static final int pop_enter_animation = 89;
        public static final int pop_exit_animation = 90;
        public static final int show_down_center_balloon_library = 91;
        /**
         * This is the last anim value. The array group picks up at 93, the next number after it,
         * so the two ranges touch and never overlap.
         */
        public static final int show_up_center_balloon_library = 92;
    }

    /**
     * Holds 24 names numbered 93 through 116 in name order. Inserting a name here moves every
     * later array value up by one.
     */
    public static final class array {
        /**
         * Because these values directly follow anim, growing the anim group by one name would also
         * push every array value up by one.
         */
        public static final int av_colors = 93;
        public static final int classrooms_background = 94;
        public static final int countries = 95;
        public static final int countries_array = 96;
        public static final int ibg_bug_annotation_colors_names_content_description = 97;
        /**
         * Names sort by their full text, so "last_sync_date_units" lands between the "ibg_" and
         * "nav_" names. It is not grouped with the "sync_" names further down.
         */
        public static final int last_sync_date_units = 98;
        public static final int nav_drawer_items = 99;
        public static final int purchase_array_description = 100;
        public static final int purchase_array_description_details = 101;
        public static final int purchase_array_description_details_offer = 102;
        public static final int purchase_array_description_offer = 103;
        public static final int purchase_array_header = 104;
        public static final int purchase_array_header_offer = 105;
        public static final int repeat_lessons = 106;
        public static final int storage_units = 107;
        /**
         * The three "sync_" sequences sort as download, mode, upload. Their numbers reflect the
         * spelling of the names, not the order in which any sync runs.
         */
        public static final int sync_download_sequence = 108;
        public static final int sync_mode_sequence = 109;
        public static final int sync_upload_sequence = 110;
        public static final int welcome_notes_1 = 111;
        public static final int welcome_notes_2 = 112;
        public static final int welcome_notes_3 = 113;
        public static final int welcome_notes_4 = 114;
        public static final int welcome_notes_5 = 115;
        public static final int welcome_titles = 116;
    }

    /**
     * This group is numbered 1599 through 1961, 363 names in all, with no gaps. It shares no value
     * with anim (1 to 92) or array (93 to 116).
     */
    public static final class attr {
        /**
         * With 1599 for the first name, the n-th name in this group has the value 1598 + n. For
         * example, the 10th name, rippleColor, is 1608.
         */
        public static final int replyTextSize = 1599;
        public static final int resetPasswordButtonColor = 1600;
        public static final int resetPasswordButtonTextColor = 1601;
        public static final int resize_mode = 1602;
        public static final int reverseLayout = 1603;
        public static final int rewind_increment = 1604;
        public static final int ringColor = 1605;
        public static final int ringProgressColor = 1606;
        public static final int ringWidth = 1607;
        public static final int rippleColor = 1608;
        public static final int round = 1609;
        public static final int roundPercent = 1610;
        public static final int roundedCorner = 1611;
        public static final int saturation = 1612;
        /**
         * "saturation" comes before "sc_border_width" because 'a' is below 'c'. The underscore
         * matters only when the earlier characters are equal.
         */
        public static final int sc_border_width = 1613;
        public static final int sc_checked_text_color = 1614;
        public static final int sc_corner_radius = 1615;
        public static final int sc_tint_color = 1616;
        public static final int scopeUris = 1617;
        public static final int scrimAnimationDuration = 1618;
        public static final int scrimBackground = 1619;
        public static final int scrimVisibleHeightTrigger = 1620;
        public static final int scrollDuration = 1621;
        public static final int scrubber_color = 1622;
        public static final int scrubber_disabled_size = 1623;
        public static final int scrubber_dragged_size = 1624;
        public static final int scrubber_drawable = 1625;
        public static final int scrubber_enabled_size = 1626;
        public static final int searchBackIcon = 1627;
        public static final int searchBackground = 1628;
        public static final int searchCloseIcon = 1629;
        public static final int searchHintIcon = 1630;
        public static final int searchIcon = 1631;
        public static final int searchSuggestionBackground = 1632;
        public static final int searchSuggestionIcon = 1633;
        public static final int searchViewStyle = 1634;
        public static final int searchVoiceIcon = 1635;
        public static final int seekBarStyle = 1636;
        public static final int selectableItemBackground = 1637;
        public static final int selectableItemBackgroundBorderless = 1638;
        public static final int selectedDateBackground = 1639;
        public static final int selectionRequired = 1640;
        public static final int selectorColor = 1641;
        public static final int separatorColor = 1642;
        public static final int shapeAppearance = 1643;
        public static final int shapeAppearanceLargeComponent = 1644;
        public static final int shapeAppearanceMediumComponent = 1645;
        public static final int shapeAppearanceOverlay = 1646;
        public static final int shapeAppearanceSmallComponent = 1647;
        public static final int shouldScaleToFill = 1648;
        public static final int showAsAction = 1649;
        public static final int showAttachmentButton = 1650;
        public static final int showDistinctPastFutureColor = 1651;
        public static final int showDistinctWeekendColor = 1652;
        public static final int showDivider = 1653;
        public static final int showDividerHorizontal = 1654;
        public static final int showDividerVertical = 1655;
        public static final int showDividers = 1656;
        public static final int showFirstDayOfWeekFirst = 1657;
        public static final int showMotionSpec = 1658;
        public static final int showNowLine = 1659;
        public static final int showPaths = 1660;
        public static final int showText = 1661;
        public static final int showTitle = 1662;
        /**
         * show_buffering follows showTitle because 'T' (84) is below '_' (95). A new name such as
         * showX would slot in before show_buffering and push it and every later value up by one.
         */
        public static final int show_buffering = 1663;
        public static final int show_shuffle_button = 1664;
        public static final int show_timeout = 1665;
        public static final int shrinkMotionSpec = 1666;
        public static final int shutter_background_color = 1667;
        /**
         * siArrowPosition follows shutter_background_color because 'h' is below 'i' at the second
         * letter. Length and underscores play no part here.
         */
        public static final int siArrowPosition = 1668;
        public static final int siBorderAlpha = 1669;
        public static final int siBorderColor = 1670;
        public static final int siBorderType = 1671;
        public static final int siBorderWidth = 1672;
        public static final int siForeground = 1673;
        public static final int siRadius = 1674;
        public static final int siShape = 1675;
        public static final int siSquare = 1676;
        public static final int siStrokeCap = 1677;
        public static final int siStrokeJoin = 1678;
        public static final int siStrokeMiter = 1679;
        public static final int siTriangleHeight = 1680;
        public static final int singleChoiceItemLayout = 1681;
        public static final int singleLine = 1682;
        public static final int singleSelection = 1683;
        public static final int sizePercent = 1684;
        public static final int sliderStyle = 1685;
        public static final int snackbarButtonStyle = 1686;
        public static final int snackbarStyle = 1687;
        public static final int snackbarTextViewStyle = 1688;
        public static final int spacingProportion = 1689;
        public static final int spanCount = 1690;
        public static final int spinBars = 1691;
        public static final int spinnerDropDownItemStyle = 1692;
        public static final int spinnerStyle = 1693;
        public static final int splitTrack = 1694;
        public static final int squaredFinder = 1695;
        public static final int srcCompat = 1696;
        public static final int stackFromEnd = 1697;
        public static final int staggered = 1698;
        public static final int startDestination = 1699;
        public static final int startIconCheckable = 1700;
        public static final int startIconContentDescription = 1701;
        public static final int startIconDrawable = 1702;
        public static final int startIconTint = 1703;
        public static final int startIconTintMode = 1704;
        /**
         * The state_ names keep their underscore spelling. Renaming one to camelCase would move it
         * ahead of every state_ name and renumber the whole run in between.
         */
        public static final int state_above_anchor = 1705;
        public static final int state_collapsed = 1706;
        public static final int state_collapsible = 1707;
        public static final int state_dragged = 1708;
        public static final int state_liftable = 1709;
        public static final int state_lifted = 1710;
        public static final int statusBarBackground = 1711;
        public static final int statusBarForeground = 1712;
        public static final int statusBarScrim = 1713;
        public static final int stickyListHeadersListViewStyle = 1714;
        public static final int strokeColor = 1715;
        public static final int strokeWidth = 1716;
        public static final int style = 1717;
        public static final int subMenuArrow = 1718;
        public static final int submitBackground = 1719;
        public static final int subtitle = 1720;
        public static final int subtitleTextAppearance = 1721;
        public static final int subtitleTextColor = 1722;
        public static final int subtitleTextStyle = 1723;
        public static final int suffix = 1724;
        public static final int suffixDay = 1725;
        public static final int suffixDayLeftMargin = 1726;
        public static final int suffixDayRightMargin = 1727;
        public static final int suffixGravity = 1728;
        public static final int suffixHour = 1729;
        public static final int suffixHourLeftMargin = 1730;
        public static final int suffixHourRightMargin = 1731;
        public static final int suffixLRMargin = 1732;
        public static final int suffixMillisecond = 1733;
        public static final int suffixMillisecondLeftMargin = 1734;
        public static final int suffixMinute = 1735;
        public static final int suffixMinuteLeftMargin = 1736;
        public static final int suffixMinuteRightMargin = 1737;
        public static final int suffixSecond = 1738;
        public static final int suffixSecondLeftMargin = 1739;
        public static final int suffixSecondRightMargin = 1740;
        public static final int suffixText = 1741;
        public static final int suffixTextAppearance = 1742;
        public static final int suffixTextColor = 1743;
        public static final int suffixTextSize = 1744;
        public static final int suggestionRowLayout = 1745;
        public static final int surface_type = 1746;
        public static final int survey_container_bg = 1747;
        public static final int survey_edittext_background = 1748;
        public static final int survey_nps_background_color = 1749;
        public static final int survey_nps_circles_color = 1750;
        public static final int survey_nps_circles_container_background = 1751;
        public static final int survey_nps_circles_container_border_background = 1752;
        public static final int survey_nps_numbers_color = 1753;
        public static final int survey_welcome_subtitle_color = 1754;
        public static final int switchMinWidth = 1755;
        public static final int switchPadding = 1756;
        public static final int switchStyle = 1757;
        public static final int switchTextAppearance = 1758;
        public static final int systemDefaultBubbleColor = 1759;
        public static final int systemDefaultBubblePressedColor = 1760;
        public static final int systemDefaultBubbleSelectedColor = 1761;
        public static final int systemMessageBubbleDrawable = 1762;
        public static final int systemMessageTextColor = 1763;
        public static final int systemMessageTextSize = 1764;
        public static final int tabBackground = 1765;
        public static final int tabContentStart = 1766;
        public static final int tabGravity = 1767;
        public static final int tabIconTint = 1768;
        public static final int tabIconTintMode = 1769;
        public static final int tabIndicator = 1770;
        public static final int tabIndicatorAnimationDuration = 1771;
        public static final int tabIndicatorColor = 1772;
        public static final int tabIndicatorFullWidth = 1773;
        public static final int tabIndicatorGravity = 1774;
        public static final int tabIndicatorHeight = 1775;
        public static final int tabInlineLabel = 1776;
        public static final int tabMaxWidth = 1777;
        public static final int tabMinWidth = 1778;
        public static final int tabMode = 1779;
        public static final int tabPadding = 1780;
        public static final int tabPaddingBottom = 1781;
        public static final int tabPaddingEnd = 1782;
        public static final int tabPaddingStart = 1783;
        public static final int tabPaddingTop = 1784;
        public static final int tabRippleColor = 1785;
        public static final int tabSelectedTextColor = 1786;
        public static final int tabStyle = 1787;
        public static final int tabTextAppearance = 1788;
        public static final int tabTextColor = 1789;
        public static final int tabUnboundedRipple = 1790;
        public static final int targetId = 1791;
        public static final int targetPackage = 1792;
        public static final int telltales_tailColor = 1793;
        public static final int telltales_tailScale = 1794;
        public static final int telltales_velocityMode = 1795;
        public static final int textAllCaps = 1796;
        public static final int textAppearanceBody1 = 1797;
        public static final int textAppearanceBody2 = 1798;
        public static final int textAppearanceButton = 1799;
        public static final int textAppearanceCaption = 1800;
        public static final int textAppearanceHeadline1 = 1801;
        public static final int textAppearanceHeadline2 = 1802;
        public static final int textAppearanceHeadline3 = 1803;
        public static final int textAppearanceHeadline4 = 1804;
        public static final int textAppearanceHeadline5 = 1805;
        public static final int textAppearanceHeadline6 = 1806;
        public static final int textAppearanceLargePopupMenu = 1807;
        public static final int textAppearanceLineHeightEnabled = 1808;
        public static final int textAppearanceListItem = 1809;
        public static final int textAppearanceListItemSecondary = 1810;
        public static final int textAppearanceListItemSmall = 1811;
        public static final int textAppearanceOverline = 1812;
        public static final int textAppearancePopupMenuHeader = 1813;
        public static final int textAppearanceSearchResultSubtitle = 1814;
        public static final int textAppearanceSearchResultTitle = 1815;
        public static final int textAppearanceSmallPopupMenu = 1816;
        public static final int textAppearanceSubtitle1 = 1817;
        public static final int textAppearanceSubtitle2 = 1818;
        public static final int textAutoLink = 1819;
        public static final int textColor = 1820;
        public static final int textColorAlertDialogListItem = 1821;
        public static final int textColorNormal = 1822;
        public static final int textColorSearchUrl = 1823;
        public static final int textColorSelected = 1824;
        public static final int textEndPadding = 1825;
        public static final int textInputLayoutFocusedRectEnabled = 1826;
        public static final int textInputStyle = 1827;
        public static final int textIsShow = 1828;
        public static final int textLocale = 1829;
        public static final int textSize = 1830;
        public static final int textStartPadding = 1831;
        public static final int textToggleCenter = 1832;
        public static final int textToggleLeft = 1833;
        public static final int textToggleRight = 1834;
        public static final int theme = 1835;
        public static final int themeLineHeight = 1836;
        public static final int thickness = 1837;
        public static final int thumbColor = 1838;
        public static final int thumbElevation = 1839;
        public static final int thumbRadius = 1840;
        public static final int thumbTextPadding = 1841;
        public static final int thumbTint = 1842;
        public static final int thumbTintMode = 1843;
        public static final int tickColor = 1844;
        public static final int tickColorActive = 1845;
        public static final int tickColorInactive = 1846;
        public static final int tickMark = 1847;
        public static final int tickMarkTint = 1848;
        public static final int tickMarkTintMode = 1849;
        public static final int timeBgBorderColor = 1850;
        public static final int timeBgBorderRadius = 1851;
        public static final int timeBgBorderSize = 1852;
        public static final int timeBgColor = 1853;
        public static final int timeBgDivisionLineColor = 1854;
        public static final int timeBgDivisionLineSize = 1855;
        public static final int timeBgRadius = 1856;
        public static final int timeBgSize = 1857;
        public static final int timeColumnResolution = 1858;
        public static final int timeTextColor = 1859;
        public static final int timeTextSize = 1860;
        /**
         * time_bar_min_update_interval comes after timeTextSize because 'T' (84) is below '_' (95)
         * at the fifth character.
         */
        public static final int time_bar_min_update_interval = 1861;
        public static final int tint = 1862;
        public static final int tintMode = 1863;
        public static final int title = 1864;
        public static final int titleEnabled = 1865;
        public static final int titleMargin = 1866;
        public static final int titleMarginBottom = 1867;
        public static final int titleMarginEnd = 1868;
        public static final int titleMarginStart = 1869;
        public static final int titleMarginTop = 1870;
        public static final int titleMargins = 1871;
        public static final int titleTextAppearance = 1872;
        public static final int titleTextColor = 1873;
        public static final int titleTextStyle = 1874;
        public static final int todayBackgroundColor = 1875;
        public static final int todayHeaderTextColor = 1876;
        public static final int toggleWidth = 1877;
        public static final int toolbar = 1878;
        public static final int toolbarId = 1879;
        public static final int toolbarNavigationButtonStyle = 1880;
        public static final int toolbarStyle = 1881;
        public static final int tooltipForegroundColor = 1882;
        public static final int tooltipFrameBackground = 1883;
        public static final int tooltipStyle = 1884;
        public static final int tooltipText = 1885;
        public static final int touchAnchorId = 1886;
        public static final int touchAnchorSide = 1887;
        public static final int touchRegionId = 1888;
        public static final int touch_target_height = 1889;
        public static final int track = 1890;
        public static final int trackColor = 1891;
        public static final int trackColorActive = 1892;
        public static final int trackColorInactive = 1893;
        public static final int trackHeight = 1894;
        public static final int trackTint = 1895;
        public static final int trackTintMode = 1896;
        public static final int transitionDisable = 1897;
        public static final int transitionEasing = 1898;
        public static final int transitionFlags = 1899;
        public static final int transitionPathRotate = 1900;
        public static final int transitionShapeAppearance = 1901;
        public static final int triggerId = 1902;
        public static final int triggerReceiver = 1903;
        public static final int triggerSlack = 1904;
        public static final int ttcIndex = 1905;
        public static final int uiCompass = 1906;
        public static final int uiMapToolbar = 1907;
        public static final int uiRotateGestures = 1908;
        public static final int uiScrollGestures = 1909;
        public static final int uiScrollGesturesDuringRotateOrZoom = 1910;
        public static final int uiTiltGestures = 1911;
        public static final int uiZoomControls = 1912;
        public static final int uiZoomGestures = 1913;
        public static final int unCheckColor = 1914;
        public static final int unplayed_color = 1915;
        public static final int uri = 1916;
        public static final int useCompatPadding = 1917;
        public static final int useMaterialThemeColors = 1918;
        public static final int useViewLifecycle = 1919;
        /**
         * use_artwork and use_controller follow useViewLifecycle because 'V' (86) is below '_'
         * (95). Any new useXxx name would land before them.
         */
        public static final int use_artwork = 1920;
        public static final int use_controller = 1921;
        public static final int values = 1922;
        public static final int verticalFlingEnabled = 1923;
        public static final int verticalOffset = 1924;
        public static final int viewInflaterClass = 1925;
        /**
         * view_orientation follows viewInflaterClass for the same reason: 'I' (73) is below '_'
         * (95) at the fifth character.
         */
        public static final int view_orientation = 1926;
        public static final int visibilityMode = 1927;
        public static final int voiceIcon = 1928;
        public static final int warmth = 1929;
        public static final int waveDecay = 1930;
        public static final int waveOffset = 1931;
        public static final int wavePeriod = 1932;
        public static final int waveShape = 1933;
        public static final int waveVariesBy = 1934;
        public static final int windowActionBar = 1935;
        public static final int windowActionBarOverlay = 1936;
        public static final int windowActionModeOverlay = 1937;
        public static final int windowFixedHeightMajor = 1938;
        public static final int windowFixedHeightMinor = 1939;
        public static final int windowFixedWidthMajor = 1940;
        public static final int windowFixedWidthMinor = 1941;
        public static final int windowMinWidthMajor = 1942;
        public static final int windowMinWidthMinor = 1943;
        public static final int windowNoTitle = 1944;
        /**
         * Uppercase after the first letter does not change the place of xScrollingSpeed. Only the
         * leading 'x' decides it, after every 'w' name.
         */
        public static final int xScrollingSpeed = 1945;
        public static final int yearSelectedStyle = 1946;
        public static final int yearStyle = 1947;
        public static final int yearTodayStyle = 1948;
        public static final int zOrderOnTop = 1949;
        public static final int zoomFocusPoint = 1950;
        public static final int zoomFocusPointEnabled = 1951;
        /**
         * The zxing_ names are last because 'z' is the highest first letter here. A name added
         * after them would take 1962, and no existing value would change.
         */
        public static final int zxing_framing_rect_height = 1952;
        public static final int zxing_framing_rect_width = 1953;
        public static final int zxing_possible_result_points = 1954;
        public static final int zxing_preview_scaling_strategy = 1955;
        public static final int zxing_result_view = 1956;
        public static final int zxing_scanner_layout = 1957;
        public static final int zxing_use_texture_view = 1958;
        public static final int zxing_viewfinder_laser = 1959;
        public static final int zxing_viewfinder_laser_visibility = 1960;
        /**
         * 1961 is the highest value in this file. Each group's range ends at its last name in sort
         * order.
         */
        public static final int zxing_viewfinder_mask = 1961;
    }
}
