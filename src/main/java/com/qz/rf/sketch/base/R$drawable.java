package com.qz.rf.sketch.base;

/**
 * Drawable resource ids. Each field name must match a drawable resource name, and each value must
 * match the id built for it. Otherwise a view shows the wrong image or the lookup fails.
 */
public final class R$drawable {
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

  private R$drawable() {
  }
}
