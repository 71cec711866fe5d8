/*
 * Puts three composable bodies behind one Function2 and picks one by caseIndex when Compose calls
 * it with a Composer and an Integer.
 */
package com.valvonix.partners.update_app.presentation.view.apk;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ForceUpdateApkContentLambda implements Function2 {
  public final int $changed;
  public final int caseIndex;

  public final ColumnScope scope;
  public final ForceUpdateApkUiState uiState;

  /**
   * The argument order differs from the field order: i10 is stored as $changed and i11 as
   * caseIndex.
   */
  public ForceUpdateApkContentLambda(ColumnScope columnScope, ForceUpdateApkUiState forceUpdateApkUiState, int i10, int i11) {
    this.caseIndex = i11;
    this.scope = columnScope;
    this.uiState = forceUpdateApkUiState;
    this.$changed = i10;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    // Only 0 and 1 are matched, so any other caseIndex, for example 2 or -1, renders runLoaded;
    // scope, uiState and $changed pass through unchanged.
    switch (this.caseIndex) {
      case 0:
        return ForceUpdateApkBottomSheetKt.runFail(this.scope, this.uiState, this.$changed, (Composer) obj, (Integer) obj2);
      case 1:
        return ForceUpdateApkBottomSheetKt.runLoadingState(this.scope, this.uiState, this.$changed, (Composer) obj, (Integer) obj2);
      default:
        return ForceUpdateApkBottomSheetKt.runLoaded(this.scope, this.uiState, this.$changed, (Composer) obj, (Integer) obj2);
    }
  }
}
