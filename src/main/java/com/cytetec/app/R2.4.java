package com.cytetec.app;

/**
 * Holds resource identifier constants.
 */
public final class R2 {
    /**
     * Nested holder for int constants, grouped by the prefix before the first underscore. Every
     * field is a static final int set from a literal, so Java treats each one as a compile-time
     * constant. Classes compiled against this one copy the number into their own bytecode rather
     * than reading it here at run time. A changed value therefore takes effect only in code
     * recompiled afterwards. Any of these values can also serve as a case label in a switch.
     */
    public static final class styleable {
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
    }
}
