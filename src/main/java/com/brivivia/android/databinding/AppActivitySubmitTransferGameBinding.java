/*
 * Binds app_activity_submit_transfer_game, a LinearLayout root, to eleven children: out-side
 * fields, in-side fields and tv_scheme. The two game fields, both account labels and the scheme
 * are TextViews; the servers, role names, the in account and the role id are EditTexts. Both
 * inflate overloads end in bind, which searches the ids in declaration order and stops at the
 * first missing one with a NullPointerException naming it. Only after all eleven are found does it
 * cast the root and call the constructor, so a binding made by bind never holds a null child.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brivivia.android.R;

/**
 * Typed access to app_activity_submit_transfer_game: the game and alt account a role leaves, the plan, and where it goes.
 */
public final class AppActivitySubmitTransferGameBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvOutGame;

  @NonNull
  public final TextView tvOutAccount;

  @NonNull
  public final EditText etOutServer;

  @NonNull
  public final EditText etOutRoleName;

  @NonNull
  public final TextView tvScheme;

  @NonNull
  public final TextView tvInGameName;

  @NonNull
  public final TextView tvCurrentAccount;

  @NonNull
  public final EditText etInAccount;

  @NonNull
  public final EditText etInServer;

  @NonNull
  public final EditText etInRoleName;

  @NonNull
  public final EditText etInRoleId;

  /**
   * Public, so callers can assemble a binding from views they already hold; that route skips
   * bind's null checks and root cast, leaving the NonNull annotations as the only guard.
   */
  public AppActivitySubmitTransferGameBinding(@NonNull LinearLayout rootView, @NonNull TextView tvOutGame, @NonNull TextView tvOutAccount, @NonNull EditText etOutServer, @NonNull EditText etOutRoleName, @NonNull TextView tvScheme, @NonNull TextView tvInGameName, @NonNull TextView tvCurrentAccount, @NonNull EditText etInAccount, @NonNull EditText etInServer, @NonNull EditText etInRoleName, @NonNull EditText etInRoleId) {
    this.rootView = rootView;
    this.tvOutGame = tvOutGame;
    this.tvOutAccount = tvOutAccount;
    this.etOutServer = etOutServer;
    this.etOutRoleName = etOutRoleName;
    this.tvScheme = tvScheme;
    this.tvInGameName = tvInGameName;
    this.tvCurrentAccount = tvCurrentAccount;
    this.etInAccount = etInAccount;
    this.etInServer = etInServer;
    this.etInRoleName = etInRoleName;
    this.etInRoleId = etInRoleId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivitySubmitTransferGameBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without container layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivitySubmitTransferGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach false takes only its layout params; the addView
    // below attaches on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.app_activity_submit_transfer_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivitySubmitTransferGameBinding bind(@NonNull View rootView) {
    // Look up each required child; a missing one is reported by resource name.
    int id;
    // Eleven lookups run top to bottom and break at the first null. For example, with et_in_server
    // absent, the first eight ids are found, the break fires while id is R.id.et_in_server, and
    // the last two are never searched.
    missingId: {
      id = R.id.tv_out_game;
      TextView tvOutGame = ViewBindings.findChildViewById(rootView, id);
      if (tvOutGame == null) {
        break missingId;
      }

      id = R.id.tv_out_account;
      TextView tvOutAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvOutAccount == null) {
        break missingId;
      }

      id = R.id.et_out_server;
      EditText etOutServer = ViewBindings.findChildViewById(rootView, id);
      if (etOutServer == null) {
        break missingId;
      }

      id = R.id.et_out_role_name;
      EditText etOutRoleName = ViewBindings.findChildViewById(rootView, id);
      if (etOutRoleName == null) {
        break missingId;
      }

      id = R.id.tv_scheme;
      TextView tvScheme = ViewBindings.findChildViewById(rootView, id);
      if (tvScheme == null) {
        break missingId;
      }

      id = R.id.tv_in_game_name;
      TextView tvInGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvInGameName == null) {
        break missingId;
      }

      id = R.id.tv_current_account;
      TextView tvCurrentAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentAccount == null) {
        break missingId;
      }

      id = R.id.et_in_account;
      // et_in_account is an EditText, while tv_current_account just above is a TextView; each
      // lookup casts to its local type, so swapping widget classes in the layout throws
      // ClassCastException here.
      EditText etInAccount = ViewBindings.findChildViewById(rootView, id);
      if (etInAccount == null) {
        break missingId;
      }

      id = R.id.et_in_server;
      EditText etInServer = ViewBindings.findChildViewById(rootView, id);
      if (etInServer == null) {
        break missingId;
      }

      id = R.id.et_in_role_name;
      EditText etInRoleName = ViewBindings.findChildViewById(rootView, id);
      if (etInRoleName == null) {
        break missingId;
      }

      id = R.id.et_in_role_id;
      EditText etInRoleId = ViewBindings.findChildViewById(rootView, id);
      if (etInRoleId == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after every lookup has passed, so a wrong root type is
      // reported by ClassCastException, not by name.
      return new AppActivitySubmitTransferGameBinding((LinearLayout) rootView, tvOutGame, tvOutAccount, etOutServer, etOutRoleName, tvScheme, tvInGameName, tvCurrentAccount, etInAccount, etInServer, etInRoleName, etInRoleId);
    }
    // Reached only through a break; id names the first missing child in the order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
