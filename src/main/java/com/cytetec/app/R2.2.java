package com.cytetec.app;

/**
 * Every field below is a static final int with a literal value, so each is a compile-time
 * constant. Because of that, it can be used in annotation attributes and switch case labels, where
 * a plain static or non-final int is rejected.
 */
public final class R2 {
    /**
     * Constants are grouped only by name prefix, for example Chip_, ConstraintSet_ or
     * CollapsingToolbarLayout_. Declaration order does not follow value order, so never derive one
     * constant from another's position in this list.
     */
    public static final class styleable {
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
    }
}
