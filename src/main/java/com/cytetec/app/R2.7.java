package com.cytetec.app;

/**
 * Every field here is a static final int set from a literal, so Java treats it as a compile-time
 * constant. Code that reads one gets the number copied into its own class file. If a value
 * changes, every class that uses it must be recompiled, or it keeps the old number. The class is
 * final and declares no members of its own, so it only serves as a namespace for the nested
 * constant groups.
 */
public final class R2 {
    /**
     * Each name stands for a style whose dots were turned into underscores, so
     * FirebaseUI_TextInputLayout_EmailField matches a style written with dots. Because the fields
     * are constant expressions, they can be used as switch case labels and as annotation
     * arguments. A field computed at run time could not be used in either place.
     */
    public static final class style {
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
    }
}
