package com.cytetec.app;

/**
 * Every field below is public static final with a constant initializer. javac therefore copies
 * each value into every class that reads it. Changing a number here has no effect on callers that
 * are already compiled until they are rebuilt. The values are also valid as switch case labels.
 */
public final class R2 {
    /**
     * These three values are 0x2735, 0x2736 and 0x2737. They sit well below the lowest value in
     * styleable, 0x32f0, so no number is shared between the two nested classes.
     */
    public static final class style {

        public static final int ActionBarTabStyle_Example=0x00002735;

        public static final int ActionMode=0x00002736;

        public static final int AlertDialog_AppCompat=0x00002737;
    }

    /**
     * Each group of names that shares a prefix takes its own run of values. No value appears twice
     * in this class. Fields are listed in plain character order of their names, not in order of
     * value, so a field's position says nothing about its number. For example, SnackbarLayout_
     * sorts above Snackbar_ because 'L' comes before '_'. Yet SnackbarLayout_ starts at 0x32f3,
     * after Snackbar_ ends at 0x32f2.
     */
    public static final class styleable {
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
}
