/*
 * Binds the fragment_mine layout and exposes eleven of its child views as typed fields on top of
 * the ConstraintLayout root. bind checks twenty child ids in a fixed order, keeps the id it is
 * working on in one local, and leaves the labeled block at the first lookup that returns null, so
 * the exception names exactly that view. Only when every id is found does it cast the root and
 * build the binding. The inflate overloads build the view detached, add it to the parent only on
 * request and then go through bind, so both paths keep the same checks.
 */
package com.qz.rf.sketch.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.noober.background.view.BLView;
import com.qz.rf.sketch.player.R;
import com.qz.rf.sketch.player.ui.widget.EntryButton;

public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView avatarImage;

  /**
   * Bound from R.id.btn_wallet_top_up.
   */
  @NonNull
  public final AppCompatButton walletTopUpButton;

  @NonNull
  public final EntryButton languageButton;

  /**
   * Bound from R.id.ll_earn_rewards.
   */
  @NonNull
  public final ConstraintLayout earnRewardsLayout;

  @NonNull
  public final ConstraintLayout feedbackLayout;

  @NonNull
  public final AppCompatButton loginButton;

  @NonNull
  public final AppCompatTextView nicknameText;

  @NonNull
  public final EntryButton settingButton;

  /**
   * Bound from R.id.tv_wallet_forward_detail.
   */
  @NonNull
  public final AppCompatTextView walletForwardDetailText;

  @NonNull
  public final AppCompatTextView uidText;

  /**
   * Bound from R.id.view_bg_gift_tip.
   */
  @NonNull
  public final AppCompatImageView giftTipBackground;

  /**
   * Stores the views it is given and checks nothing itself; bind is the path that guarantees each
   * argument is the matching child of the root.
   */
  public FragmentMineBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView avatarImage, @NonNull AppCompatButton walletTopUpButton,
      @NonNull EntryButton languageButton, @NonNull ConstraintLayout earnRewardsLayout,
      @NonNull ConstraintLayout feedbackLayout, @NonNull AppCompatButton loginButton,
      @NonNull AppCompatTextView nicknameText, @NonNull EntryButton settingButton,
      @NonNull AppCompatTextView walletForwardDetailText, @NonNull AppCompatTextView uidText,
      @NonNull AppCompatImageView giftTipBackground) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.walletTopUpButton = walletTopUpButton;
    this.languageButton = languageButton;
    this.earnRewardsLayout = earnRewardsLayout;
    this.feedbackLayout = feedbackLayout;
    this.loginButton = loginButton;
    this.nicknameText = nicknameText;
    this.settingButton = settingButton;
    this.walletForwardDetailText = walletForwardDetailText;
    this.uidText = uidText;
    this.giftTipBackground = giftTipBackground;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; with attachToParent true a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so the code after the block can report
    // which child was missing.
    int id;
    missingId: {
      id = R.id.avatarImage;
      ShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.btn_wallet_top_up;
      AppCompatButton walletTopUpButton = ViewBindings.findChildViewById(rootView, id);
      if (walletTopUpButton == null) {
        break missingId;
      }

      // cl_gift_tip, ic_wallet_coins, iv_icon_feedback and iv_icon_rewards must all be present for
      // bind to succeed, although the binding keeps no field for any of them.
      id = R.id.cl_gift_tip;
      ConstraintLayout giftTip = ViewBindings.findChildViewById(rootView, id);
      if (giftTip == null) {
        break missingId;
      }

      id = R.id.ic_wallet_coins;
      AppCompatImageView icWalletCoins = ViewBindings.findChildViewById(rootView, id);
      if (icWalletCoins == null) {
        break missingId;
      }

      id = R.id.iv_icon_feedback;
      AppCompatImageView feedbackIcon = ViewBindings.findChildViewById(rootView, id);
      if (feedbackIcon == null) {
        break missingId;
      }

      id = R.id.iv_icon_rewards;
      AppCompatImageView rewardsIcon = ViewBindings.findChildViewById(rootView, id);
      if (rewardsIcon == null) {
        break missingId;
      }

      id = R.id.languageButton;
      EntryButton languageButton = ViewBindings.findChildViewById(rootView, id);
      if (languageButton == null) {
        break missingId;
      }

      id = R.id.ll_earn_rewards;
      ConstraintLayout earnRewardsLayout = ViewBindings.findChildViewById(rootView, id);
      if (earnRewardsLayout == null) {
        break missingId;
      }

      id = R.id.ll_feedback;
      ConstraintLayout feedbackLayout = ViewBindings.findChildViewById(rootView, id);
      if (feedbackLayout == null) {
        break missingId;
      }

      id = R.id.loginButton;
      AppCompatButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.nicknameText;
      AppCompatTextView nicknameText = ViewBindings.findChildViewById(rootView, id);
      if (nicknameText == null) {
        break missingId;
      }

      id = R.id.settingButton;
      EntryButton settingButton = ViewBindings.findChildViewById(rootView, id);
      if (settingButton == null) {
        break missingId;
      }

      // tv_gift_tip, tv_wallet_coins and tv_wallet_title are likewise required but not stored.
      id = R.id.tv_gift_tip;
      AppCompatTextView tvGiftTip = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftTip == null) {
        break missingId;
      }

      id = R.id.tv_wallet_coins;
      AppCompatTextView tvWalletCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletCoins == null) {
        break missingId;
      }

      id = R.id.tv_wallet_forward_detail;
      AppCompatTextView walletForwardDetailText = ViewBindings.findChildViewById(rootView, id);
      if (walletForwardDetailText == null) {
        break missingId;
      }

      id = R.id.tv_wallet_title;
      AppCompatTextView tvWalletTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletTitle == null) {
        break missingId;
      }

      id = R.id.uidText;
      AppCompatTextView uidText = ViewBindings.findChildViewById(rootView, id);
      if (uidText == null) {
        break missingId;
      }

      id = R.id.view_bg_gift_tip;
      AppCompatImageView giftTipBackground = ViewBindings.findChildViewById(rootView, id);
      if (giftTipBackground == null) {
        break missingId;
      }

      id = R.id.view_bg_wallet;
      // The generic lookup result is assigned to BLView, so a child with this id of another view
      // class throws ClassCastException here instead of the missing-view exception.
      BLView viewBgWallet = ViewBindings.findChildViewById(rootView, id);
      if (viewBgWallet == null) {
        break missingId;
      }

      id = R.id.view_divider_wallet;
      // Typed as plain View, so any view class with this id passes the check.
      View viewDividerWallet = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerWallet == null) {
        break missingId;
      }

      // The root cast comes last; a root that is not a ConstraintLayout fails with
      // ClassCastException only once every child has been found.
      return new FragmentMineBinding((ConstraintLayout) rootView, avatarImage, walletTopUpButton,
          languageButton, earnRewardsLayout, feedbackLayout, loginButton, nicknameText,
          settingButton, walletForwardDetailText, uidText, giftTipBackground);
    }
    // Example: if ll_feedback is absent but the eight ids checked before it exist, id equals
    // R.id.ll_feedback here and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
