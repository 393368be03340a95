package com.qz.rf.sketch.helper;

/**
 * 这个 R 文件主要是用来帮助引用资源的
 */
public class R {
  public static final class anim {
    public static int tooltip_anim_enter = 0x7f010030;
    public static int tooltip_anim_exit = 0x7f010031;
    public static int window_bottom_in = 0x7f010034;
    public static int window_bottom_out = 0x7f010035;
    public static int window_ios_in = 0x7f010036;
    public static int window_ios_out = 0x7f010037;
    public static int window_left_in = 0x7f010038;
    public static int window_left_out = 0x7f010039;
    public static int window_right_in = 0x7f01003a;
    public static int window_right_out = 0x7f01003b;
    public static int window_scale_in = 0x7f01003c;
    public static int window_scale_out = 0x7f01003d;
    public static int window_top_in = 0x7f01003e;
    public static int window_top_out = 0x7f01003f;

    private anim() {
    }
  }

  public static final class attr {
    public static int animDuration = 0x7f030031;
    public static int clickable = 0x7f0301ea;
    public static int collapsedLines = 0x7f0301f9;
    public static int drawableHeight = 0x7f03029c;
    public static int drawableWidth = 0x7f0302a4;
    public static int ellipsizeText = 0x7f0302b4;
    public static int ellipsizeTextColor = 0x7f0302b5;
    public static int expandableTextView = 0x7f0302d1;
    public static int foregroundColor = 0x7f030323;
    public static int heightPercent = 0x7f03032e;
    public static int hl_cornerRadius = 0x7f03033c;
    public static int hl_cornerRadius_leftBottom = 0x7f03033d;
    public static int hl_cornerRadius_leftTop = 0x7f03033e;
    public static int hl_cornerRadius_rightBottom = 0x7f03033f;
    public static int hl_cornerRadius_rightTop = 0x7f030340;
    public static int hl_layoutBackground = 0x7f030341;
    public static int hl_layoutBackground_clickFalse = 0x7f030342;
    public static int hl_layoutBackground_true = 0x7f030343;
    public static int hl_shadowColor = 0x7f030344;
    public static int hl_shadowHidden = 0x7f030345;
    public static int hl_shadowHiddenBottom = 0x7f030346;
    public static int hl_shadowHiddenLeft = 0x7f030347;
    public static int hl_shadowHiddenRight = 0x7f030348;
    public static int hl_shadowHiddenTop = 0x7f030349;
    public static int hl_shadowLimit = 0x7f03034a;
    public static int hl_shadowOffsetX = 0x7f03034b;
    public static int hl_shadowOffsetY = 0x7f03034c;
    public static int hl_shadowSymmetry = 0x7f03034d;
    public static int hl_shapeMode = 0x7f03034e;
    public static int hl_strokeColor = 0x7f03034f;
    public static int hl_strokeColor_true = 0x7f030350;
    public static int hl_strokeWith = 0x7f030351;
    public static int isExpanded = 0x7f030372;
    public static int readLessDrawable = 0x7f0304e6;
    public static int readMoreDrawable = 0x7f0304e7;
    public static int sortValue = 0x7f030527;
    public static int tabDivider = 0x7f03059c;
    public static int tabDividerPadding = 0x7f03059d;
    public static int toolTip_animationStyle = 0x7f030628;
    public static int toolTip_arrowRatio = 0x7f030629;
    public static int toolTip_backgroundColor = 0x7f03062a;
    public static int toolTip_cornerRadius = 0x7f03062b;
    public static int toolTip_defaultStyle = 0x7f03062c;
    public static int toolTip_duration = 0x7f03062d;
    public static int toolTip_font = 0x7f03062e;
    public static int toolTip_overlayStyle = 0x7f03062f;
    public static int toolTip_padding = 0x7f030630;
    public static int toolTip_repeatCount = 0x7f030631;
    public static int toolTip_strokeColor = 0x7f030632;
    public static int toolTip_strokeWeight = 0x7f030633;
    public static int toolTip_textStyle = 0x7f030634;
    public static int ui_alpha_disabled = 0x7f030667;
    public static int ui_alpha_pressed = 0x7f030668;
    public static int ui_borderColor = 0x7f030669;
    public static int ui_borderWidth = 0x7f03066a;
    public static int ui_bottomDividerColor = 0x7f03066b;
    public static int ui_bottomDividerHeight = 0x7f03066c;
    public static int ui_bottomDividerInsetLeft = 0x7f03066d;
    public static int ui_bottomDividerInsetRight = 0x7f03066e;
    public static int ui_general_shadow_alpha = 0x7f03066f;
    public static int ui_general_shadow_elevation = 0x7f030670;
    public static int ui_hideRadiusSide = 0x7f030671;
    public static int ui_isRadiusAdjustBounds = 0x7f030672;
    public static int ui_leftDividerColor = 0x7f030673;
    public static int ui_leftDividerInsetBottom = 0x7f030674;
    public static int ui_leftDividerInsetTop = 0x7f030675;
    public static int ui_leftDividerWidth = 0x7f030676;
    public static int ui_outerNormalColor = 0x7f030677;
    public static int ui_outlineExcludePadding = 0x7f030678;
    public static int ui_outlineInsetBottom = 0x7f030679;
    public static int ui_outlineInsetLeft = 0x7f03067a;
    public static int ui_outlineInsetRight = 0x7f03067b;
    public static int ui_outlineInsetTop = 0x7f03067c;
    public static int ui_radius = 0x7f03067d;
    public static int ui_radiusBottomLeft = 0x7f03067e;
    public static int ui_radiusBottomRight = 0x7f03067f;
    public static int ui_radiusTopLeft = 0x7f030680;
    public static int ui_radiusTopRight = 0x7f030681;
    public static int ui_rightDividerColor = 0x7f030682;
    public static int ui_rightDividerInsetBottom = 0x7f030683;
    public static int ui_rightDividerInsetTop = 0x7f030684;
    public static int ui_rightDividerWidth = 0x7f030685;
    public static int ui_shadowAlpha = 0x7f030686;
    public static int ui_shadowElevation = 0x7f030687;
    public static int ui_showBorderOnlyBeforeL = 0x7f030688;
    public static int ui_topDividerColor = 0x7f030689;
    public static int ui_topDividerHeight = 0x7f03068a;
    public static int ui_topDividerInsetLeft = 0x7f03068b;
    public static int ui_topDividerInsetRight = 0x7f03068c;
    public static int ui_useThemeGeneralShadowElevation = 0x7f03068d;
    public static int widthPercent = 0x7f0306ab;

    private attr() {
    }
  }

  public static final class color {
    public static int config_color_separator = 0x7f050060;
    public static int default_shadow_color = 0x7f050061;
    public static int default_shadowback_color = 0x7f050062;
    public static int default_tip_background_color = 0x7f050063;
    public static int helperColorBlack = 0x7f050093;
    public static int helperColorBlack80 = 0x7f050094;
    public static int helperColorBlackGray3 = 0x7f050095;
    public static int helperColorBlackGray6 = 0x7f050096;
    public static int helperColorWhite = 0x7f050097;
    public static int panda = 0x7f05030c;
    public static int transparent = 0x7f050323;

    private color() {
    }
  }

  public static final class dimen {
    public static int helper_dp_0 = 0x7f0600fb;
    public static int helper_dp_12 = 0x7f0600fc;
    public static int helper_dp_13 = 0x7f0600fd;
    public static int helper_dp_14 = 0x7f0600fe;
    public static int helper_dp_24 = 0x7f0600ff;
    public static int helper_dp_4 = 0x7f060100;
    public static int helper_dp_64 = 0x7f060101;
    public static int helper_dp_80 = 0x7f060102;

    private dimen() {
    }
  }

  public static final class drawable {
    public static int ic_back = 0x7f0700f1;
    public static int ic_back_normal = 0x7f0700f6;
    public static int ic_base_empty = 0x7f0700fa;
    public static int ic_base_error = 0x7f0700fb;
    public static int load_empty = 0x7f070153;
    public static int load_error = 0x7f070154;
    public static int short_icon_less = 0x7f0701b4;
    public static int short_icon_more = 0x7f0701ba;

    private drawable() {
    }
  }

  public static final class id {
    public static int baseContentView = 0x7f080071;
    public static int baseRootView = 0x7f080072;
    public static int bottom = 0x7f080078;
    public static int left = 0x7f080163;
    public static int ll_ui_container = 0x7f080173;
    public static int loading_tips = 0x7f08017c;
    public static int none = 0x7f0801d7;
    public static int pressed = 0x7f08020e;
    public static int progressBar = 0x7f08020f;
    public static int right = 0x7f080221;
    public static int selected = 0x7f08024d;
    public static int state_empty_img = 0x7f08027e;
    public static int state_empty_tip = 0x7f08027f;
    public static int state_error_img = 0x7f080280;
    public static int state_error_tip = 0x7f080281;
    public static int state_loading_progress = 0x7f080283;
    public static int state_loading_tip = 0x7f080284;
    public static int tooltip = 0x7f0802cf;
    public static int top = 0x7f0802d0;
    public static int tv_message_message = 0x7f0802fc;
    public static int tv_message = 0x7f080339;
    public static int tv_ui_cancel = 0x7f080307;
    public static int tv_ui_confirm = 0x7f080308;
    public static int tv_ui_title = 0x7f080309;
    public static int v_ui_line = 0x7f080320;

    private id() {
    }
  }

  public static final class layout {
    public static int activity_base = 0x7f0b001c;
    public static int dialog_message = 0x7f0b0047;
    public static int layout_base_empty = 0x7f0b0069;
    public static int layout_base_error = 0x7f0b006a;
    public static int layout_base_loading = 0x7f0b006b;
    public static int layout_loading_view = 0x7f0b0072;
    public static int layout_tooltip_textview = 0x7f0b0079;

    private layout() {
    }
  }

  public static final class string {
    public static int helper_dialog_cancel = 0x7f110092;
    public static int helper_dialog_confirm = 0x7f110093;
    public static int helper_loading_empty_tip = 0x7f110094;
    public static int helper_loading_error_tip = 0x7f110095;
    public static int helper_loading_net_empty = 0x7f110096;
    public static int helper_loading_net_error = 0x7f110097;
    public static int helper_loading_tip = 0x7f110098;
    public static int loading = 0x7f1100a2;

    private string() {
    }
  }

  public static final class style {
    public static int BaseDialogTheme = 0x7f120126;
    public static int BottomAnimStyle = 0x7f120127;
    public static int IOSAnimStyle = 0x7f12012b;
    public static int LeftAnimStyle = 0x7f12012c;
    public static int RightAnimStyle = 0x7f12014f;
    public static int ScaleAnimStyle = 0x7f120161;
    public static int ToolTipAnimation = 0x7f1202f9;
    public static int ToolTipLayoutDefaultStyle = 0x7f1202fa;
    public static int ToolTipOverlayDefaultStyle = 0x7f1202fb;
    public static int ToolTipTextStyle = 0x7f1202fc;
    public static int TopAnimStyle = 0x7f1202fd;
    public static int loadingDialogTheme = 0x7f120485;

    private style() {
    }
  }

  public static final class styleable {
    public static int[] ExpandableTextView = {
        0x7f030031, 0x7f0301f9, 0x7f03029c, 0x7f0302a4,
        0x7f0302b4, 0x7f0302b5, 0x7f030323, 0x7f030372,
        0x7f0304e6, 0x7f0304e7
    };
    public static int ExpandableTextView_animDuration = 0;
    public static int ExpandableTextView_collapsedLines = 1;
    public static int ExpandableTextView_drawableHeight = 2;
    public static int ExpandableTextView_drawableWidth = 3;
    public static int ExpandableTextView_ellipsizeText = 4;
    public static int ExpandableTextView_ellipsizeTextColor = 5;
    public static int ExpandableTextView_foregroundColor = 6;
    public static int ExpandableTextView_isExpanded = 7;
    public static int ExpandableTextView_readLessDrawable = 8;
    public static int ExpandableTextView_readMoreDrawable = 9;
    public static int[] PercentConstraintLayout = {
        0x7f03032e, 0x7f0306ab
    };
    public static int PercentConstraintLayout_heightPercent = 0;
    public static int PercentConstraintLayout_widthPercent = 1;
    public static int[] ShadowLayout = {
        0x7f0301ea, 0x7f03033c, 0x7f03033d, 0x7f03033e,
        0x7f03033f, 0x7f030340, 0x7f030341, 0x7f030342,
        0x7f030343, 0x7f030344, 0x7f030345, 0x7f030346,
        0x7f030347, 0x7f030348, 0x7f030349, 0x7f03034a,
        0x7f03034b, 0x7f03034c, 0x7f03034d, 0x7f03034e,
        0x7f03034f, 0x7f030350, 0x7f030351
    };
    public static int ShadowLayout_clickable = 0;
    public static int ShadowLayout_hl_cornerRadius = 1;
    public static int ShadowLayout_hl_cornerRadius_leftBottom = 2;
    public static int ShadowLayout_hl_cornerRadius_leftTop = 3;
    public static int ShadowLayout_hl_cornerRadius_rightBottom = 4;
    public static int ShadowLayout_hl_cornerRadius_rightTop = 5;
    public static int ShadowLayout_hl_layoutBackground = 6;
    public static int ShadowLayout_hl_layoutBackground_clickFalse = 7;
    public static int ShadowLayout_hl_layoutBackground_true = 8;
    public static int ShadowLayout_hl_shadowColor = 9;
    public static int ShadowLayout_hl_shadowHidden = 10;
    public static int ShadowLayout_hl_shadowHiddenBottom = 11;
    public static int ShadowLayout_hl_shadowHiddenLeft = 12;
    public static int ShadowLayout_hl_shadowHiddenRight = 13;
    public static int ShadowLayout_hl_shadowHiddenTop = 14;
    public static int ShadowLayout_hl_shadowLimit = 15;
    public static int ShadowLayout_hl_shadowOffsetX = 16;
    public static int ShadowLayout_hl_shadowOffsetY = 17;
    public static int ShadowLayout_hl_shadowSymmetry = 18;
    public static int ShadowLayout_hl_shapeMode = 19;
    public static int ShadowLayout_hl_strokeColor = 20;
    public static int ShadowLayout_hl_strokeColor_true = 21;
    public static int ShadowLayout_hl_strokeWith = 22;
    public static int[] SmartTabLayout = {
        0x7f03059c, 0x7f03059d
    };
    public static int SmartTabLayout_tabDivider = 0;
    public static int SmartTabLayout_tabDividerPadding = 1;
    public static int[] SortedLinearLayout_Layout = {
        0x7f030527
    };
    public static int SortedLinearLayout_Layout_sortValue = 0;
    public static int[] TooltipLayout = {
        0x7f030628, 0x7f030629, 0x7f03062a, 0x7f03062b,
        0x7f03062e, 0x7f03062f, 0x7f030630, 0x7f030632,
        0x7f030633, 0x7f030634
    };
    public static int TooltipLayout_toolTip_animationStyle = 0;
    public static int TooltipLayout_toolTip_arrowRatio = 1;
    public static int TooltipLayout_toolTip_backgroundColor = 2;
    public static int TooltipLayout_toolTip_cornerRadius = 3;
    public static int TooltipLayout_toolTip_font = 4;
    public static int TooltipLayout_toolTip_overlayStyle = 5;
    public static int TooltipLayout_toolTip_padding = 6;
    public static int TooltipLayout_toolTip_strokeColor = 7;
    public static int TooltipLayout_toolTip_strokeWeight = 8;
    public static int TooltipLayout_toolTip_textStyle = 9;
    public static int[] TooltipOverlay = {
        0x010100f6, 0x010101a5, 0x0101031f, 0x7f03062d,
        0x7f030631
    };
    public static int TooltipOverlay_android_alpha = 2;
    public static int TooltipOverlay_android_color = 1;
    public static int TooltipOverlay_android_layout_margin = 0;
    public static int TooltipOverlay_toolTip_duration = 3;
    public static int TooltipOverlay_toolTip_repeatCount = 4;
    public static int[] UIConstraintLayout = {
        0x01010161, 0x7f030669, 0x7f03066a, 0x7f03066b,
        0x7f03066c, 0x7f03066d, 0x7f03066e, 0x7f030671,
        0x7f030673, 0x7f030674, 0x7f030675, 0x7f030676,
        0x7f030677, 0x7f030678, 0x7f030679, 0x7f03067a,
        0x7f03067b, 0x7f03067c, 0x7f03067d, 0x7f030682,
        0x7f030683, 0x7f030684, 0x7f030685, 0x7f030686,
        0x7f030687, 0x7f030688, 0x7f030689, 0x7f03068a,
        0x7f03068b, 0x7f03068c, 0x7f03068d
    };
    public static int UIConstraintLayout_android_shadowColor = 0;
    public static int UIConstraintLayout_ui_borderColor = 1;
    public static int UIConstraintLayout_ui_borderWidth = 2;
    public static int UIConstraintLayout_ui_bottomDividerColor = 3;
    public static int UIConstraintLayout_ui_bottomDividerHeight = 4;
    public static int UIConstraintLayout_ui_bottomDividerInsetLeft = 5;
    public static int UIConstraintLayout_ui_bottomDividerInsetRight = 6;
    public static int UIConstraintLayout_ui_hideRadiusSide = 7;
    public static int UIConstraintLayout_ui_leftDividerColor = 8;
    public static int UIConstraintLayout_ui_leftDividerInsetBottom = 9;
    public static int UIConstraintLayout_ui_leftDividerInsetTop = 10;
    public static int UIConstraintLayout_ui_leftDividerWidth = 11;
    public static int UIConstraintLayout_ui_outerNormalColor = 12;
    public static int UIConstraintLayout_ui_outlineExcludePadding = 13;
    public static int UIConstraintLayout_ui_outlineInsetBottom = 14;
    public static int UIConstraintLayout_ui_outlineInsetLeft = 15;
    public static int UIConstraintLayout_ui_outlineInsetRight = 16;
    public static int UIConstraintLayout_ui_outlineInsetTop = 17;
    public static int UIConstraintLayout_ui_radius = 18;
    public static int UIConstraintLayout_ui_rightDividerColor = 19;
    public static int UIConstraintLayout_ui_rightDividerInsetBottom = 20;
    public static int UIConstraintLayout_ui_rightDividerInsetTop = 21;
    public static int UIConstraintLayout_ui_rightDividerWidth = 22;
    public static int UIConstraintLayout_ui_shadowAlpha = 23;
    public static int UIConstraintLayout_ui_shadowElevation = 24;
    public static int UIConstraintLayout_ui_showBorderOnlyBeforeL = 25;
    public static int UIConstraintLayout_ui_topDividerColor = 26;
    public static int UIConstraintLayout_ui_topDividerHeight = 27;
    public static int UIConstraintLayout_ui_topDividerInsetLeft = 28;
    public static int UIConstraintLayout_ui_topDividerInsetRight = 29;
    public static int UIConstraintLayout_ui_useThemeGeneralShadowElevation = 30;
    public static int[] UIFrameLayout = {
        0x01010161, 0x7f030669, 0x7f03066a, 0x7f03066b,
        0x7f03066c, 0x7f03066d, 0x7f03066e, 0x7f030671,
        0x7f030673, 0x7f030674, 0x7f030675, 0x7f030676,
        0x7f030677, 0x7f030678, 0x7f030679, 0x7f03067a,
        0x7f03067b, 0x7f03067c, 0x7f03067d, 0x7f030682,
        0x7f030683, 0x7f030684, 0x7f030685, 0x7f030686,
        0x7f030687, 0x7f030688, 0x7f030689, 0x7f03068a,
        0x7f03068b, 0x7f03068c, 0x7f03068d
    };
    public static int UIFrameLayout_android_shadowColor = 0;
    public static int UIFrameLayout_ui_borderColor = 1;
    public static int UIFrameLayout_ui_borderWidth = 2;
    public static int UIFrameLayout_ui_bottomDividerColor = 3;
    public static int UIFrameLayout_ui_bottomDividerHeight = 4;
    public static int UIFrameLayout_ui_bottomDividerInsetLeft = 5;
    public static int UIFrameLayout_ui_bottomDividerInsetRight = 6;
    public static int UIFrameLayout_ui_hideRadiusSide = 7;
    public static int UIFrameLayout_ui_leftDividerColor = 8;
    public static int UIFrameLayout_ui_leftDividerInsetBottom = 9;
    public static int UIFrameLayout_ui_leftDividerInsetTop = 10;
    public static int UIFrameLayout_ui_leftDividerWidth = 11;
    public static int UIFrameLayout_ui_outerNormalColor = 12;
    public static int UIFrameLayout_ui_outlineExcludePadding = 13;
    public static int UIFrameLayout_ui_outlineInsetBottom = 14;
    public static int UIFrameLayout_ui_outlineInsetLeft = 15;
    public static int UIFrameLayout_ui_outlineInsetRight = 16;
    public static int UIFrameLayout_ui_outlineInsetTop = 17;
    public static int UIFrameLayout_ui_radius = 18;
    public static int UIFrameLayout_ui_rightDividerColor = 19;
    public static int UIFrameLayout_ui_rightDividerInsetBottom = 20;
    public static int UIFrameLayout_ui_rightDividerInsetTop = 21;
    public static int UIFrameLayout_ui_rightDividerWidth = 22;
    public static int UIFrameLayout_ui_shadowAlpha = 23;
    public static int UIFrameLayout_ui_shadowElevation = 24;
    public static int UIFrameLayout_ui_showBorderOnlyBeforeL = 25;
    public static int UIFrameLayout_ui_topDividerColor = 26;
    public static int UIFrameLayout_ui_topDividerHeight = 27;
    public static int UIFrameLayout_ui_topDividerInsetLeft = 28;
    public static int UIFrameLayout_ui_topDividerInsetRight = 29;
    public static int UIFrameLayout_ui_useThemeGeneralShadowElevation = 30;
    public static int[] UIImageView = {
        0x01010161, 0x7f030669, 0x7f03066a, 0x7f03066b,
        0x7f03066c, 0x7f03066d, 0x7f03066e, 0x7f030671,
        0x7f030673, 0x7f030674, 0x7f030675, 0x7f030676,
        0x7f030677, 0x7f030678, 0x7f030679, 0x7f03067a,
        0x7f03067b, 0x7f03067c, 0x7f03067d, 0x7f030682,
        0x7f030683, 0x7f030684, 0x7f030685, 0x7f030686,
        0x7f030687, 0x7f030688, 0x7f030689, 0x7f03068a,
        0x7f03068b, 0x7f03068c, 0x7f03068d
    };
    public static int UIImageView_android_shadowColor = 0;
    public static int UIImageView_ui_borderColor = 1;
    public static int UIImageView_ui_borderWidth = 2;
    public static int UIImageView_ui_bottomDividerColor = 3;
    public static int UIImageView_ui_bottomDividerHeight = 4;
    public static int UIImageView_ui_bottomDividerInsetLeft = 5;
    public static int UIImageView_ui_bottomDividerInsetRight = 6;
    public static int UIImageView_ui_hideRadiusSide = 7;
    public static int UIImageView_ui_leftDividerColor = 8;
    public static int UIImageView_ui_leftDividerInsetBottom = 9;
    public static int UIImageView_ui_leftDividerInsetTop = 10;
    public static int UIImageView_ui_leftDividerWidth = 11;
    public static int UIImageView_ui_outerNormalColor = 12;
    public static int UIImageView_ui_outlineExcludePadding = 13;
    public static int UIImageView_ui_outlineInsetBottom = 14;
    public static int UIImageView_ui_outlineInsetLeft = 15;
    public static int UIImageView_ui_outlineInsetRight = 16;
    public static int UIImageView_ui_outlineInsetTop = 17;
    public static int UIImageView_ui_radius = 18;
    public static int UIImageView_ui_rightDividerColor = 19;
    public static int UIImageView_ui_rightDividerInsetBottom = 20;
    public static int UIImageView_ui_rightDividerInsetTop = 21;
    public static int UIImageView_ui_rightDividerWidth = 22;
    public static int UIImageView_ui_shadowAlpha = 23;
    public static int UIImageView_ui_shadowElevation = 24;
    public static int UIImageView_ui_showBorderOnlyBeforeL = 25;
    public static int UIImageView_ui_topDividerColor = 26;
    public static int UIImageView_ui_topDividerHeight = 27;
    public static int UIImageView_ui_topDividerInsetLeft = 28;
    public static int UIImageView_ui_topDividerInsetRight = 29;
    public static int UIImageView_ui_useThemeGeneralShadowElevation = 30;
    public static int[] UILayout = {
        0x0101011f, 0x01010120, 0x0101013f, 0x01010140,
        0x01010161, 0x7f030669, 0x7f03066a, 0x7f03066b,
        0x7f03066c, 0x7f03066d, 0x7f03066e, 0x7f030671,
        0x7f030673, 0x7f030674, 0x7f030675, 0x7f030676,
        0x7f030677, 0x7f030678, 0x7f030679, 0x7f03067a,
        0x7f03067b, 0x7f03067c, 0x7f03067d, 0x7f030682,
        0x7f030683, 0x7f030684, 0x7f030685, 0x7f030686,
        0x7f030687, 0x7f030688, 0x7f030689, 0x7f03068a,
        0x7f03068b, 0x7f03068c, 0x7f03068d
    };
    public static int UILayout_android_maxHeight = 1;
    public static int UILayout_android_maxWidth = 0;
    public static int UILayout_android_minHeight = 3;
    public static int UILayout_android_minWidth = 2;
    public static int UILayout_android_shadowColor = 4;
    public static int UILayout_ui_borderColor = 5;
    public static int UILayout_ui_borderWidth = 6;
    public static int UILayout_ui_bottomDividerColor = 7;
    public static int UILayout_ui_bottomDividerHeight = 8;
    public static int UILayout_ui_bottomDividerInsetLeft = 9;
    public static int UILayout_ui_bottomDividerInsetRight = 10;
    public static int UILayout_ui_hideRadiusSide = 11;
    public static int UILayout_ui_leftDividerColor = 12;
    public static int UILayout_ui_leftDividerInsetBottom = 13;
    public static int UILayout_ui_leftDividerInsetTop = 14;
    public static int UILayout_ui_leftDividerWidth = 15;
    public static int UILayout_ui_outerNormalColor = 16;
    public static int UILayout_ui_outlineExcludePadding = 17;
    public static int UILayout_ui_outlineInsetBottom = 18;
    public static int UILayout_ui_outlineInsetLeft = 19;
    public static int UILayout_ui_outlineInsetRight = 20;
    public static int UILayout_ui_outlineInsetTop = 21;
    public static int UILayout_ui_radius = 22;
    public static int UILayout_ui_rightDividerColor = 23;
    public static int UILayout_ui_rightDividerInsetBottom = 24;
    public static int UILayout_ui_rightDividerInsetTop = 25;
    public static int UILayout_ui_rightDividerWidth = 26;
    public static int UILayout_ui_shadowAlpha = 27;
    public static int UILayout_ui_shadowElevation = 28;
    public static int UILayout_ui_showBorderOnlyBeforeL = 29;
    public static int UILayout_ui_topDividerColor = 30;
    public static int UILayout_ui_topDividerHeight = 31;
    public static int UILayout_ui_topDividerInsetLeft = 32;
    public static int UILayout_ui_topDividerInsetRight = 33;
    public static int UILayout_ui_useThemeGeneralShadowElevation = 34;
    public static int[] UILinearLayout = {
        0x01010161, 0x7f030669, 0x7f03066a, 0x7f03066b,
        0x7f03066c, 0x7f03066d, 0x7f03066e, 0x7f030671,
        0x7f030673, 0x7f030674, 0x7f030675, 0x7f030676,
        0x7f030677, 0x7f030678, 0x7f030679, 0x7f03067a,
        0x7f03067b, 0x7f03067c, 0x7f03067d, 0x7f030682,
        0x7f030683, 0x7f030684, 0x7f030685, 0x7f030686,
        0x7f030687, 0x7f030688, 0x7f030689, 0x7f03068a,
        0x7f03068b, 0x7f03068c, 0x7f03068d
    };
    public static int UILinearLayout_android_shadowColor = 0;
    public static int UILinearLayout_ui_borderColor = 1;
    public static int UILinearLayout_ui_borderWidth = 2;
    public static int UILinearLayout_ui_bottomDividerColor = 3;
    public static int UILinearLayout_ui_bottomDividerHeight = 4;
    public static int UILinearLayout_ui_bottomDividerInsetLeft = 5;
    public static int UILinearLayout_ui_bottomDividerInsetRight = 6;
    public static int UILinearLayout_ui_hideRadiusSide = 7;
    public static int UILinearLayout_ui_leftDividerColor = 8;
    public static int UILinearLayout_ui_leftDividerInsetBottom = 9;
    public static int UILinearLayout_ui_leftDividerInsetTop = 10;
    public static int UILinearLayout_ui_leftDividerWidth = 11;
    public static int UILinearLayout_ui_outerNormalColor = 12;
    public static int UILinearLayout_ui_outlineExcludePadding = 13;
    public static int UILinearLayout_ui_outlineInsetBottom = 14;
    public static int UILinearLayout_ui_outlineInsetLeft = 15;
    public static int UILinearLayout_ui_outlineInsetRight = 16;
    public static int UILinearLayout_ui_outlineInsetTop = 17;
    public static int UILinearLayout_ui_radius = 18;
    public static int UILinearLayout_ui_rightDividerColor = 19;
    public static int UILinearLayout_ui_rightDividerInsetBottom = 20;
    public static int UILinearLayout_ui_rightDividerInsetTop = 21;
    public static int UILinearLayout_ui_rightDividerWidth = 22;
    public static int UILinearLayout_ui_shadowAlpha = 23;
    public static int UILinearLayout_ui_shadowElevation = 24;
    public static int UILinearLayout_ui_showBorderOnlyBeforeL = 25;
    public static int UILinearLayout_ui_topDividerColor = 26;
    public static int UILinearLayout_ui_topDividerHeight = 27;
    public static int UILinearLayout_ui_topDividerInsetLeft = 28;
    public static int UILinearLayout_ui_topDividerInsetRight = 29;
    public static int UILinearLayout_ui_useThemeGeneralShadowElevation = 30;
    public static int[] UITextView = {
        0x01010161, 0x7f030669, 0x7f03066a, 0x7f03066b,
        0x7f03066c, 0x7f03066d, 0x7f03066e, 0x7f030671,
        0x7f030673, 0x7f030674, 0x7f030675, 0x7f030676,
        0x7f030677, 0x7f030678, 0x7f030679, 0x7f03067a,
        0x7f03067b, 0x7f03067c, 0x7f03067d, 0x7f030682,
        0x7f030683, 0x7f030684, 0x7f030685, 0x7f030686,
        0x7f030687, 0x7f030688, 0x7f030689, 0x7f03068a,
        0x7f03068b, 0x7f03068c, 0x7f03068d
    };
    public static int UITextView_android_shadowColor = 0;
    public static int UITextView_ui_borderColor = 1;
    public static int UITextView_ui_borderWidth = 2;
    public static int UITextView_ui_bottomDividerColor = 3;
    public static int UITextView_ui_bottomDividerHeight = 4;
    public static int UITextView_ui_bottomDividerInsetLeft = 5;
    public static int UITextView_ui_bottomDividerInsetRight = 6;
    public static int UITextView_ui_hideRadiusSide = 7;
    public static int UITextView_ui_leftDividerColor = 8;
    public static int UITextView_ui_leftDividerInsetBottom = 9;
    public static int UITextView_ui_leftDividerInsetTop = 10;
    public static int UITextView_ui_leftDividerWidth = 11;
    public static int UITextView_ui_outerNormalColor = 12;
    public static int UITextView_ui_outlineExcludePadding = 13;
    public static int UITextView_ui_outlineInsetBottom = 14;
    public static int UITextView_ui_outlineInsetLeft = 15;
    public static int UITextView_ui_outlineInsetRight = 16;
    public static int UITextView_ui_outlineInsetTop = 17;
    public static int UITextView_ui_radius = 18;
    public static int UITextView_ui_rightDividerColor = 19;
    public static int UITextView_ui_rightDividerInsetBottom = 20;
    public static int UITextView_ui_rightDividerInsetTop = 21;
    public static int UITextView_ui_rightDividerWidth = 22;
    public static int UITextView_ui_shadowAlpha = 23;
    public static int UITextView_ui_shadowElevation = 24;
    public static int UITextView_ui_showBorderOnlyBeforeL = 25;
    public static int UITextView_ui_topDividerColor = 26;
    public static int UITextView_ui_topDividerHeight = 27;
    public static int UITextView_ui_topDividerInsetLeft = 28;
    public static int UITextView_ui_topDividerInsetRight = 29;
    public static int UITextView_ui_useThemeGeneralShadowElevation = 30;

    private styleable() {
    }
  }

  private R() {
  }


}
