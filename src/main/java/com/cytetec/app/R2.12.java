package com.cytetec.app;

/**
 * Every field below is a static final int set from a literal, so it is a compile-time constant
 * that javac copies into each class that reads it. A class compiled against older numbers keeps
 * them until it is rebuilt, so renumbering here without recompiling all users leaves them pointing
 * at the wrong entry.
 */
public final class R2 {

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
