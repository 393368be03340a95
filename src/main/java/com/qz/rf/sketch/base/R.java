package com.qz.rf.sketch.base;

public final class R {
  private R() {
  }

  /**
   * Attribute ids for this module. R$styleable copies these values, so both must change together.
   */
  public static final class attr {
    public static int playerScaleType = 2130904264;

    public static int postWindowBackground = 2130904271;

    public static int srcPause = 2130904372;

    public static int srcPlay = 2130904373;

    public static int webBackgroundColor = 2130904746;

    private attr() {
    }
  }

  /**
   * Colour resource ids looked up by name. Each value must match the id the resource table assigns
   * to that name, or lookups resolve to another resource.
   */
  public static final class color {
    /**
     * The fields are static but not final, so users read the current value at run time instead of an
     * inlined constant.
     */
    public static int black = 2131034145;

    public static int colorBackground = 2131034164;

    public static int colorError = 2131034165;

    public static int colorErrorContainer = 2131034166;

    public static int colorLinEEE = 2131034167;

    public static int colorLine = 2131034168;

    public static int colorOnBackground = 2131034169;

    public static int colorOnError = 2131034170;

    public static int colorOnErrorContainer = 2131034171;

    public static int colorOnPrimary = 2131034172;

    public static int colorOnPrimaryContainer = 2131034173;

    public static int colorOnSecondary = 2131034174;

    public static int colorOnSecondaryContainer = 2131034175;

    public static int colorOnSurface = 2131034176;

    public static int colorOnSurfaceInverse = 2131034177;

    public static int colorOnSurfaceVariant = 2131034178;

    public static int colorOnTertiary = 2131034179;

    public static int colorOnTertiaryContainer = 2131034180;

    public static int colorOutline = 2131034181;

    public static int colorPrimary = 2131034182;

    public static int colorPrimaryContainer = 2131034183;

    public static int colorPrimaryInverse = 2131034185;

    public static int colorSecondary = 2131034187;

    public static int colorSecondaryContainer = 2131034188;

    public static int colorSurface = 2131034190;

    public static int colorSurfaceInverse = 2131034191;

    public static int colorSurfaceVariant = 2131034192;

    public static int colorTertiary = 2131034193;

    public static int colorTertiaryContainer = 2131034194;

    public static int common_text_color = 2131034206;

    public static int common_text_hint_color = 2131034207;

    public static int elevationOverlayColor = 2131034254;

    public static int white = 2131034941;

    private color() {
    }
  }

  /**
   * Drawable resource ids. Each field name must match a drawable resource name, and each value must
   * match the id built for it. Otherwise a view shows the wrong image or the lookup fails.
   */
  public static final class drawable {
    public static int bg_image_default = 2131165375;

    public static int bg_image_default_rounded = 2131165376;

    public static int bg_image_error = 2131165377;

    public static int bg_image_error_rounded = 2131165378;

    public static int bg_retry_button = 2131165383;

    public static int ic_empty = 2131165462;

    public static int ic_error = 2131165467;

    public static int ic_image_default = 2131165469;

    public static int ic_image_error = 2131165470;

    public static int ic_language = 2131165472;

    public static int ic_setting = 2131165500;

    public static int short_bg_login = 2131165602;

    public static int short_bg_mine_coin = 2131165603;

    public static int short_bg_mine_gift_tip = 2131165604;

    public static int short_bg_rewards = 2131165605;

    public static int short_checkbox_checked = 2131165606;

    public static int short_checkbox_uncheck = 2131165607;

    public static int short_icon_ad = 2131165608;

    public static int short_icon_add = 2131165609;

    public static int short_icon_back = 2131165610;

    public static int short_icon_close = 2131165611;

    public static int short_icon_coin_shine = 2131165612;

    public static int short_icon_daily_rewards_got = 2131165613;

    public static int short_icon_delete = 2131165614;

    public static int short_icon_divider = 2131165615;

    public static int short_icon_facebook = 2131165616;

    public static int short_icon_gift_shine = 2131165617;

    /**
     * The spelling short_icon_goole is part of the resource name. Renaming only the field or only
     * the file breaks the match.
     */
    public static int short_icon_goole = 2131165618;

    public static int short_icon_help = 2131165619;

    public static int short_icon_many_coins = 2131165621;

    public static int short_icon_mine_coin = 2131165622;

    public static int short_icon_mine_feedback = 2131165623;

    public static int short_icon_mine_forward = 2131165624;

    public static int short_icon_mine_rewards = 2131165625;

    public static int short_icon_node_default = 2131165627;

    public static int short_icon_small_coin = 2131165628;

    public static int short_icon_small_coin_disable = 2131165629;

    public static int short_icon_tick = 2131165630;

    public static int short_img_pre_avatar = 2131165631;

    private drawable() {
    }
  }

  /**
   * View ids used with findViewById in the state, toolbar and player layouts. Each value must stay
   * equal to the id built into those layouts.
   */
  public static final class id {
    public static int coverImage = 2131230911;

    public static int crop = 2131230913;

    public static int customToolBar = 2131230918;

    public static int errorIcon = 2131230977;

    public static int inside = 2131231039;

    public static int loadingAnimation = 2131231097;

    public static int retryButton = 2131231262;

    public static int state_empty_img = 2131231358;

    public static int state_empty_tip = 2131231359;

    public static int state_error_tip = 2131231361;

    public static int state_loading_img = 2131231362;

    public static int toolBar = 2131231435;

    public static int toolbarTitle = 2131231437;

    public static int videoSurface = 2131231524;

    private id() {
    }
  }

  /**
   * Layout ids. EmptyCallback and LoadingCallback return layout_empty and layout_loading.
   */
  public static final class layout {
    public static int layout_empty = 2131427437;

    public static int layout_error = 2131427439;

    public static int layout_loading = 2131427441;

    public static int layout_player = 2131427444;

    public static int layout_titlebar_view = 2131427448;

    public static int toolbar_layout_custom = 2131427527;

    private layout() {
    }
  }

  /**
   * String resource ids used by the retry and player controls.
   */
  public static final class string {
    public static int artwork = 2131820580;

    public static int click_to_retry = 2131820612;

    public static int empty = 2131820651;

    public static int error = 2131820656;

    public static int pause = 2131820833;

    public static int play = 2131820834;

    private string() {
    }
  }

  /**
   * Style ids for the circular and rounded image shapes.
   */
  public static final class style {
    public static int shapeImageCircle = 2131887238;

    public static int shapeImageRounded6dp = 2131887239;

    public static int shapeImageRounded8dp = 2131887240;

    private style() {
    }
  }

  /**
   * Each array lists attribute ids in index order. Each _name constant is a position in its array
   * and must match that order.
   */
  public static final class styleable {
    public static int[] ImmersiveTheme = {2130904271};

    public static int ImmersiveTheme_postWindowBackground;

    public static int[] PlayPauseButton = {2130904372, 2130904373};

    /**
     * Left unassigned, so it is 0, the index of srcPause. srcPlay is 1.
     */
    public static int PlayPauseButton_srcPause;

    public static int PlayPauseButton_srcPlay = 1;

    public static int[] PlayerView = {2130904264};

    public static int PlayerView_playerScaleType;

    public static int[] WebLayout = {2130904746};

    public static int WebLayout_webBackgroundColor;

    private styleable() {
    }
  }

  /**
   * Id of the xml/network_security_config resource, which the manifest refers to by name.
   */
  public static final class xml {
    public static int network_security_config = 2132017155;

    private xml() {
    }
  }
}
