/*
 * Holds a flat table of int constants, one per name, with no methods; other code reads them as
 * AttrIds.name. Two forms of field sit side by side. Most get their value in the declaration, and
 * the rest are blank finals that the static block at the end assigns. The forms behave differently
 * for readers. Declaration values are compile-time constants that javac copies into each reading
 * class, while block-assigned values are read from this class at run time, after it has been
 * initialized. Names run in case-sensitive alphabetical order, and the values rise with them, with
 * gaps.
 */
package app.resource2;

/**
 * Being abstract, the class cannot be created with new, but it keeps the implicit constructor, so
 * a subclass could still be declared. Every member is static, so no instance is needed to read
 * anything.
 */
public abstract class AttrIds {
    /**
     * A value given in the declaration makes the field a constant variable. javac writes
     * 2130968580 into each class that reads it, so changing it here has no effect on those readers
     * until they are recompiled too. The field may also serve as a switch case label or an
     * annotation value.
     */
    public static final int actionBarDivider = 2130968580;
    public static final int actionBarItemBackground = 2130968581;
    /**
     * A blank final like this one is not a constant variable. It must be assigned exactly once in
     * the static block, and a missing or repeated assignment fails compilation. Readers fetch it
     * at run time, and it cannot serve as a switch case label.
     */
    public static final int actionBarPopupTheme;
    /**
     * Its block value 2130968583 sits between actionBarPopupTheme's 2130968582 and
     * actionBarSplitStyle's 2130968584. The block-assigned fields therefore fill slots in the same
     * rising sequence as the inline ones, not a separate range.
     */
    public static final int actionBarSize;
    public static final int actionBarSplitStyle = 2130968584;
    /**
     * actionBarStyle is assigned 2130968585 in the block, while its inline neighbour
     * actionBarSplitStyle holds 2130968584. Readers get the first through a run-time field read
     * and the second as a literal built into their own bytecode.
     */
    public static final int actionBarStyle;
    public static final int actionBarTabBarStyle;
    public static final int actionBarTabStyle;
    public static final int actionBarTabTextStyle;
    public static final int actionBarTheme;
    public static final int actionBarWidgetTheme;
    /**
     * From actionBarItemBackground's 2130968581 down to this field's 2130968591, each step in the
     * list adds exactly one. Block-assigned fields supply 2130968582, 2130968583 and 2130968585
     * through 2130968590.
     */
    public static final int actionButtonStyle = 2130968591;
    public static final int actionDropDownStyle;
    public static final int actionLayout = 2130968593;
    public static final int actionMenuTextAppearance = 2130968594;
    public static final int actionMenuTextColor = 2130968595;
    public static final int actionModeBackground = 2130968596;
    public static final int actionModeCloseButtonStyle = 2130968597;
    public static final int actionModeCloseContentDescription = 2130968598;
    public static final int actionModeCloseDrawable = 2130968599;
    public static final int actionModeCopyDrawable = 2130968600;
    public static final int actionModeCutDrawable = 2130968601;
    public static final int actionModeFindDrawable = 2130968602;
    public static final int actionModePasteDrawable = 2130968603;
    public static final int actionModePopupWindowStyle;
    public static final int actionModeSelectAllDrawable = 2130968605;
    public static final int actionModeShareDrawable = 2130968606;
    public static final int actionModeSplitBackground = 2130968607;
    public static final int actionModeStyle;
    public static final int actionModeTheme = 2130968609;
    public static final int actionModeWebSearchDrawable = 2130968610;
    public static final int actionOverflowButtonStyle;
    public static final int actionOverflowMenuStyle;
    public static final int actionProviderClass = 2130968613;
    /**
     * The value jumps from actionProviderClass's 2130968613 to 2130968615, leaving 2130968614 with
     * no field, so code must not find a neighbouring entry by adding or subtracting one.
     */
    public static final int actionViewClass = 2130968615;
    public static final int activityChooserViewStyle = 2130968618;
    /**
     * Larger jumps are common, such as 2130968618 to 2130968636 here, so the number of fields says
     * nothing about the width of the value range.
     */
    public static final int alertDialogButtonGroupStyle = 2130968636;
    public static final int alertDialogCenterButtons;
    public static final int alertDialogStyle;
    public static final int alertDialogTheme;
    public static final int allowStacking = 2130968642;
    public static final int alphabeticModifiers = 2130968648;
    public static final int arrowHeadLength = 2130968663;
    public static final int arrowShaftLength = 2130968669;
    public static final int autoCompleteTextViewStyle;
    public static final int autoSizeMaxTextSize = 2130968681;
    public static final int autoSizeMinTextSize = 2130968682;
    public static final int autoSizePresetSizes = 2130968683;
    public static final int autoSizeStepGranularity = 2130968684;
    public static final int autoSizeTextType = 2130968685;
    public static final int background = 2130968692;
    public static final int backgroundSplit = 2130968699;
    public static final int backgroundStacked = 2130968700;
    public static final int backgroundTint = 2130968701;
    public static final int backgroundTintMode = 2130968702;
    public static final int barLength = 2130968742;
    public static final int borderlessButtonStyle = 2130968768;
    public static final int buttonBarButtonStyle = 2130968793;
    public static final int buttonBarNegativeButtonStyle = 2130968794;
    public static final int buttonBarNeutralButtonStyle = 2130968795;
    public static final int buttonBarPositiveButtonStyle = 2130968796;
    public static final int buttonBarStyle = 2130968797;
    public static final int buttonCompat = 2130968798;
    public static final int buttonGravity = 2130968799;
    public static final int buttonIconDimen = 2130968801;
    public static final int buttonPanelSideLayout = 2130968804;
    public static final int buttonStyle;
    public static final int buttonStyleSmall = 2130968807;
    public static final int buttonTint = 2130968808;
    public static final int buttonTintMode = 2130968809;
    public static final int checkMarkCompat = 2130968834;
    public static final int checkMarkTint = 2130968835;
    public static final int checkMarkTintMode = 2130968836;
    /**
     * In the case-sensitive order the names keep, checkboxStyle comes after checkMarkTintMode
     * because uppercase M sorts before lowercase b. Their values, 2130968836 and 2130968837,
     * follow that same order.
     */
    public static final int checkboxStyle;
    public static final int checkedTextViewStyle;
    public static final int closeIcon = 2130968886;
    public static final int closeItemLayout = 2130968893;
    public static final int collapseContentDescription = 2130968894;
    public static final int collapseIcon = 2130968895;
    public static final int color = 2130968905;
    /**
     * colorAccent and colorButtonNormal are both block-assigned and straddle the inline
     * colorBackgroundFloating: 2130968906, 2130968907, 2130968908. A new entry placed by name
     * keeps the values rising only if its number falls between those of its neighbours.
     */
    public static final int colorAccent;
    public static final int colorBackgroundFloating = 2130968907;
    public static final int colorButtonNormal;
    public static final int colorControlActivated;
    public static final int colorControlHighlight;
    public static final int colorControlNormal;
    public static final int colorError = 2130968913;
    public static final int colorPrimary;
    public static final int colorPrimaryDark = 2130968940;
    public static final int colorSwitchThumbNormal;
    public static final int commitIcon = 2130968983;
    public static final int contentDescription = 2130968997;
    public static final int contentInsetEnd = 2130968998;
    public static final int contentInsetEndWithActions = 2130968999;
    public static final int contentInsetLeft = 2130969000;
    public static final int contentInsetRight = 2130969001;
    public static final int contentInsetStart = 2130969002;
    public static final int contentInsetStartWithNavigation = 2130969003;
    public static final int controlBackground = 2130969013;
    public static final int customNavigationLayout = 2130969058;
    public static final int defaultQueryHint = 2130969079;
    public static final int dialogCornerRadius = 2130969087;
    public static final int dialogPreferredPadding = 2130969088;
    public static final int dialogTheme;
    public static final int displayOptions = 2130969091;
    public static final int divider = 2130969092;
    public static final int dividerHorizontal = 2130969097;
    public static final int dividerPadding = 2130969100;
    public static final int dividerVertical = 2130969102;
    public static final int drawableBottomCompat = 2130969107;
    public static final int drawableEndCompat = 2130969108;
    public static final int drawableLeftCompat = 2130969109;
    public static final int drawableRightCompat = 2130969110;
    public static final int drawableSize = 2130969111;
    public static final int drawableStartCompat = 2130969112;
    public static final int drawableTint = 2130969113;
    public static final int drawableTintMode = 2130969114;
    public static final int drawableTopCompat = 2130969115;
    /**
     * drawerArrowStyle and dropDownListViewStyle take 2130969118 and 2130969122 in the block.
     * These fall between drawableTopCompat's 2130969115 and dropdownListPreferredItemHeight's
     * 2130969123. dropDownListViewStyle sorts first because uppercase D precedes lowercase d.
     */
    public static final int drawerArrowStyle;
    public static final int dropDownListViewStyle;
    public static final int dropdownListPreferredItemHeight = 2130969123;
    public static final int editTextBackground = 2130969126;
    public static final int editTextColor = 2130969127;
    public static final int editTextStyle;
    public static final int elevation = 2130969137;
    public static final int emojiCompatEnabled = 2130969141;
    public static final int expandActivityOverflowButtonDrawable = 2130969174;
    public static final int firstBaselineToTopHeight = 2130969214;
    public static final int fontFamily = 2130969252;
    public static final int fontVariationSettings = 2130969262;
    public static final int gapBetweenBars = 2130969270;
    public static final int goIcon = 2130969272;
    public static final int height = 2130969291;
    public static final int hideOnContentScroll = 2130969299;
    public static final int homeAsUpIndicator;
    public static final int homeLayout = 2130969314;
    public static final int icon = 2130969318;
    public static final int iconTint = 2130969324;
    public static final int iconTintMode = 2130969325;
    public static final int iconifiedByDefault = 2130969326;
    public static final int imageButtonStyle;
    public static final int indeterminateProgressStyle = 2130969339;
    public static final int initialActivityCount = 2130969353;
    public static final int isLightTheme = 2130969373;
    public static final int itemPadding = 2130969387;
    public static final int lastBaselineToBottomHeight = 2130969511;
    public static final int layout = 2130969514;
    public static final int lineHeight = 2130969606;
    public static final int listChoiceBackgroundIndicator = 2130969609;
    public static final int listChoiceIndicatorMultipleAnimated = 2130969610;
    public static final int listChoiceIndicatorSingleAnimated = 2130969611;
    public static final int listDividerAlertDialog = 2130969612;
    public static final int listItemLayout = 2130969613;
    public static final int listLayout = 2130969614;
    public static final int listMenuViewStyle;
    public static final int listPopupWindowStyle;
    public static final int listPreferredItemHeight = 2130969617;
    public static final int listPreferredItemHeightLarge = 2130969618;
    public static final int listPreferredItemHeightSmall = 2130969619;
    public static final int listPreferredItemPaddingEnd = 2130969620;
    public static final int listPreferredItemPaddingLeft = 2130969621;
    public static final int listPreferredItemPaddingRight = 2130969622;
    public static final int listPreferredItemPaddingStart = 2130969623;
    public static final int logo = 2130969625;
    public static final int logoDescription = 2130969627;
    public static final int maxButtonHeight = 2130969708;
    public static final int measureWithLargestChild = 2130969747;
    public static final int menu = 2130969748;
    public static final int multiChoiceItemLayout = 2130969864;
    public static final int navigationContentDescription = 2130969872;
    public static final int navigationIcon = 2130969873;
    public static final int navigationMode = 2130969875;
    public static final int numericModifiers = 2130969887;
    public static final int overlapAnchor = 2130969897;
    public static final int paddingBottomNoButtons = 2130969900;
    public static final int paddingEnd = 2130969902;
    public static final int paddingStart = 2130969905;
    public static final int paddingTopNoTitle = 2130969907;
    public static final int panelBackground = 2130969912;
    /**
     * panelMenuListTheme is assigned 2130969913 in the block, between panelBackground's 2130969912
     * and panelMenuListWidth's 2130969914, with no gap on either side.
     */
    public static final int panelMenuListTheme;
    public static final int panelMenuListWidth = 2130969914;
    public static final int popupMenuStyle;
    public static final int popupTheme = 2130969946;
    public static final int popupWindowStyle = 2130969947;
    public static final int preserveIconSpacing = 2130969981;
    public static final int progressBarPadding = 2130969985;
    public static final int progressBarStyle = 2130969986;
    public static final int queryBackground = 2130969996;
    public static final int queryHint = 2130969997;
    public static final int radioButtonStyle;
    public static final int ratingBarStyle;
    public static final int ratingBarStyleIndicator = 2130970010;
    public static final int ratingBarStyleSmall = 2130970011;
    /**
     * searchHintIcon's 2130970471 follows ratingBarStyleSmall's 2130970011 after a gap of 460.
     */
    public static final int searchHintIcon = 2130970471;
    public static final int searchIcon = 2130970472;
    public static final int searchViewStyle;
    public static final int seekBarStyle;
    public static final int selectableItemBackground = 2130970486;
    public static final int selectableItemBackgroundBorderless = 2130970487;
    public static final int showAsAction = 2130970513;
    public static final int showDividers = 2130970518;
    public static final int showText = 2130970522;
    public static final int showTitle = 2130970523;
    public static final int singleChoiceItemLayout = 2130970543;
    public static final int spinBars = 2130970552;
    public static final int spinnerDropDownItemStyle = 2130970553;
    public static final int spinnerStyle;
    public static final int splitTrack = 2130970559;
    public static final int srcCompat = 2130970566;
    /**
     * The only name with underscores still sorts by plain character order, after srcCompat. Its
     * value 2130970637 is above srcCompat's 2130970566.
     */
    public static final int state_above_anchor = 2130970637;
    public static final int subMenuArrow = 2130970653;
    public static final int submitBackground = 2130970658;
    public static final int subtitle = 2130970659;
    public static final int subtitleTextAppearance = 2130970661;
    public static final int subtitleTextColor = 2130970662;
    public static final int subtitleTextStyle = 2130970663;
    public static final int suggestionRowLayout = 2130970667;
    public static final int switchMinWidth = 2130970671;
    public static final int switchPadding = 2130970672;
    public static final int switchStyle;
    public static final int switchTextAppearance = 2130970674;
    public static final int textAllCaps = 2130970709;
    public static final int textAppearanceLargePopupMenu = 2130970732;
    public static final int textAppearanceListItem = 2130970734;
    public static final int textAppearanceListItemSecondary = 2130970735;
    public static final int textAppearanceListItemSmall = 2130970736;
    public static final int textAppearancePopupMenuHeader = 2130970738;
    public static final int textAppearanceSearchResultSubtitle = 2130970739;
    public static final int textAppearanceSearchResultTitle = 2130970740;
    public static final int textAppearanceSmallPopupMenu = 2130970741;
    public static final int textColorAlertDialogListItem = 2130970752;
    /**
     * textColorSearchUrl is block-assigned, and its value 2130970753 is one more than
     * textColorAlertDialogListItem's 2130970752.
     */
    public static final int textColorSearchUrl;
    public static final int textLocale = 2130970764;
    public static final int theme = 2130970774;
    public static final int thickness = 2130970775;
    public static final int thumbTextPadding = 2130970786;
    public static final int thumbTint = 2130970787;
    public static final int thumbTintMode = 2130970788;
    public static final int tickMark = 2130970794;
    public static final int tickMarkTint = 2130970795;
    public static final int tickMarkTintMode = 2130970796;
    public static final int tint = 2130970802;
    public static final int tintMode = 2130970803;
    public static final int title = 2130970807;
    public static final int titleMargin = 2130970811;
    public static final int titleMarginBottom = 2130970812;
    public static final int titleMarginEnd = 2130970813;
    public static final int titleMarginStart = 2130970814;
    public static final int titleMarginTop = 2130970815;
    public static final int titleMargins = 2130970816;
    public static final int titleTextAppearance = 2130970818;
    public static final int titleTextColor = 2130970819;
    public static final int titleTextStyle = 2130970821;
    /**
     * The last two block-assigned fields, at 2130970884 and 2130970885, come just before
     * tooltipForegroundColor's 2130970887, so 2130970886 has no field.
     */
    public static final int toolbarNavigationButtonStyle;
    public static final int toolbarStyle;
    public static final int tooltipForegroundColor = 2130970887;
    public static final int tooltipFrameBackground = 2130970888;
    public static final int tooltipText = 2130970890;
    public static final int track = 2130970904;
    public static final int trackTint = 2130970916;
    public static final int trackTintMode = 2130970917;
    public static final int viewInflaterClass = 2130970978;
    public static final int voiceIcon = 2130970984;
    /**
     * The window fields from here to windowNoTitle run from 2130970993 to 2130971002 with no gaps:
     * ten consecutive values for ten names.
     */
    public static final int windowActionBar = 2130970993;
    public static final int windowActionBarOverlay = 2130970994;
    public static final int windowActionModeOverlay = 2130970995;
    public static final int windowFixedHeightMajor = 2130970996;
    public static final int windowFixedHeightMinor = 2130970997;
    public static final int windowFixedWidthMajor = 2130970998;
    public static final int windowFixedWidthMinor = 2130970999;
    public static final int windowMinWidthMajor = 2130971000;
    public static final int windowMinWidthMinor = 2130971001;
    /**
     * The largest value, 2130971002, leaves 2147483647 minus 2130971002 = 16512645 below
     * Integer.MAX_VALUE. An int literal past that limit does not compile.
     */
    public static final int windowNoTitle = 2130971002;

    static {
        // These assignments run once, during class initialization, which the first run-time read
        // of any block-assigned field triggers. Reading an inline constant from another class does
        // not trigger it, since that value was copied in. The assignments follow the declaration
        // order of the blank finals, but each is an independent literal, so their order inside the
        // block changes no result.
        actionBarPopupTheme = 2130968582;
        actionBarSize = 2130968583;
        actionBarStyle = 2130968585;
        actionBarTabBarStyle = 2130968586;
        actionBarTabStyle = 2130968587;
        actionBarTabTextStyle = 2130968588;
        actionBarTheme = 2130968589;
        actionBarWidgetTheme = 2130968590;
        actionDropDownStyle = 2130968592;
        actionModePopupWindowStyle = 2130968604;
        actionModeStyle = 2130968608;
        actionOverflowButtonStyle = 2130968611;
        actionOverflowMenuStyle = 2130968612;
        alertDialogCenterButtons = 2130968637;
        alertDialogStyle = 2130968638;
        alertDialogTheme = 2130968639;
        autoCompleteTextViewStyle = 2130968679;
        // buttonStyle's 2130968806 lies between buttonPanelSideLayout's 2130968804 and
        // buttonStyleSmall's 2130968807, so 2130968805 has no field.
        buttonStyle = 2130968806;
        checkboxStyle = 2130968837;
        checkedTextViewStyle = 2130968848;
        colorAccent = 2130968906;
        colorButtonNormal = 2130968908;
        colorControlActivated = 2130968910;
        colorControlHighlight = 2130968911;
        colorControlNormal = 2130968912;
        colorPrimary = 2130968938;
        colorSwitchThumbNormal = 2130968962;
        dialogTheme = 2130969089;
        drawerArrowStyle = 2130969118;
        dropDownListViewStyle = 2130969122;
        editTextStyle = 2130969130;
        homeAsUpIndicator = 2130969313;
        imageButtonStyle = 2130969331;
        listMenuViewStyle = 2130969615;
        listPopupWindowStyle = 2130969616;
        panelMenuListTheme = 2130969913;
        popupMenuStyle = 2130969945;
        radioButtonStyle = 2130970006;
        ratingBarStyle = 2130970009;
        searchViewStyle = 2130970474;
        seekBarStyle = 2130970477;
        spinnerStyle = 2130970554;
        switchStyle = 2130970673;
        textColorSearchUrl = 2130970753;
        toolbarNavigationButtonStyle = 2130970884;
        // Moving a field from one form to the other means changing its declaration and this block
        // together. An inline initializer plus a block assignment is a second assignment to a
        // final and fails to compile.
        toolbarStyle = 2130970885;
    }
}
