/*
 * Lets one View.OnClickListener class serve ten click handlers across several screens, with
 * caseIndex choosing the static handler and the captured target going to it as its first argument.
 */
package com.valvonix.partners.webview.presentation.webview;

import android.view.View;
import android.widget.Spinner;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.sdk.obvizo.databinding.LayoutDocumentErrorDialogBinding;
import com.sdk.obvizo.ui.activity.GetIdActivity;
import com.sdk.obvizo.ui.features.form.FormFieldsAdapterMain;
import com.sdk.obvizo.ui.features.form.FormFieldsFragmentMain;
import com.sdk.obvizo.ui.features.guideline.BaseGuidelineFragment;
import com.sdk.obvizo.ui.features.liveness.LivenessFragmentMain;
import com.sdk.obvizo.ui.features.photo_document.LibraryDocumentFragment;
import com.sdk.obvizo.ui.features.thank_you.ThankYouFragmentMain;
import com.sdk.obvizo.ui.features.welcome.WelcomeFragmentMain;

public final class WebViewClickListener implements View.OnClickListener {
  public final int caseIndex;
  /**
   * Its runtime type has to match the cast in the chosen branch, for example a Spinner for case 3
   * or a LayoutDocumentErrorDialogBinding for case 7; a mismatch throws ClassCastException on
   * click, not when the listener is built.
   */
  public final Object target;

  public WebViewClickListener(Object obj, int i10) {
    this.caseIndex = i10;
    this.target = obj;
  }

  @Override
  public final void onClick(View view) {
    // Each branch passes the clicked view together with the cast target and then returns, so no
    // more than one handler runs per click.
    switch (this.caseIndex) {
      case 0:
        WebViewScreenKt.onCloseImageClick((WebViewScreenUiState) this.target, view);
        return;
      case 1:
        MaterialDatePicker.b((MaterialDatePicker<?>) this.target, view);
        return;
      case 2:
        GetIdActivity.r((GetIdActivity) this.target, view);
        return;
      case 3:
        FormFieldsAdapterMain.e((Spinner) this.target, view);
        return;
      case 4:
        FormFieldsFragmentMain.c((FormFieldsFragmentMain) this.target, view);
        return;
      case 5:
        BaseGuidelineFragment.b((BaseGuidelineFragment) this.target, view);
        return;
      case 6:
        LivenessFragmentMain.c((LivenessFragmentMain) this.target, view);
        return;
      case 7:
        LibraryDocumentFragment.g((LayoutDocumentErrorDialogBinding) this.target, view);
        return;
      case 8:
        ThankYouFragmentMain.b((ThankYouFragmentMain) this.target, view);
        return;
      // Any caseIndex outside 0 to 8 lands here and casts target to WelcomeFragmentMain.
      default:
        WelcomeFragmentMain.b((WelcomeFragmentMain) this.target, view);
        return;
    }
  }
}
