/*
 * Puts four no-argument actions on one ForceUpdateApkUiState behind a single Function0, with
 * caseIndex choosing the action.
 */
package com.valvonix.partners.update_app.presentation.view.apk;

import kotlin.jvm.functions.Function0;

public final class ForceUpdateApkStateLambda implements Function0 {
  public final int caseIndex;

  public final ForceUpdateApkUiState uiState;

  public ForceUpdateApkStateLambda(ForceUpdateApkUiState forceUpdateApkUiState, int i10) {
    this.caseIndex = i10;
    this.uiState = forceUpdateApkUiState;
  }

  @Override
  public final Object invoke() {
    // Cases 0 to 2 are explicit, and any other caseIndex, for example 3 or 7, falls through to
    // invokeInstallClick.
    switch (this.caseIndex) {
      case 0:
        return ForceUpdateApkBottomSheetKt.invokeDownloadFromFail(this.uiState);
      case 1:
        return ForceUpdateApkBottomSheetKt.invokeDownloadFromSheet(this.uiState);
      case 2:
        return ForceUpdateApkBottomSheetKt.progressOf(this.uiState);
      default:
        return ForceUpdateApkBottomSheetKt.invokeInstallClick(this.uiState);
    }
  }
}
