package com.cytetec.app;

/**
 * Resource identifiers; the nested style class holds the identifiers for theme,
 * widget and overlay styles.
 */
public final class R2 {

  /**
   * Every field here is a static final int set from a literal, so it is a compile-time constant.
   * The Java compiler copies the number into each class that reads it, so a changed value only
   * takes effect in classes that are recompiled. Being constants, these fields can also serve as
   * switch case labels, and two labels with the same value in one switch will not compile.
   */
  public static final class style {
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
}
