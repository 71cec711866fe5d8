/*
 * Handles clicks on the consent screen's views through the fragment's presenter. Kind 0 calls
 * onClickAgree with null and false. Kind 1 and any other value toggle the consent state, so those
 * two cases behave the same.
 */
package com.sdk.getidlib.ui.features.consent;

import android.view.View;

public final class ConsentClickListener implements View.OnClickListener {
  public final int kind;
  public final ConsentFragment fragment;

  public ConsentClickListener(ConsentFragment fragment, int kind) {
    this.kind = kind;
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    // The clicked view is not needed: each kind makes its presenter call.
    switch (kind) {
      case 0: fragment.getPresenter().onClickAgree(null, false); break;
      case 1: fragment.getPresenter().changeConsentState(); break;
      default: fragment.getPresenter().changeConsentState(); break;
    }
  }
}
