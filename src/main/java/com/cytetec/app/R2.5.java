package com.cytetec.app;

/**
 * Holds only nested classes of int constants. Being final, it cannot be extended, and nothing here
 * needs an instance.
 */
public final class R2 {
  /**
   * Every field here is a static final int with a literal initializer, so Java treats it as a
   * compile-time constant. Callers copy the number into their own class files and can use it as a
   * switch case label. Changing a number here has no effect on a caller until that caller is
   * recompiled. Two fields with the same number cannot both be case labels in one switch.
   */
  public static final class styleable {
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
  }
}
