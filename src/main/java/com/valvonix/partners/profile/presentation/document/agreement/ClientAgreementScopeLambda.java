/*
 * Turns a three-argument call (a layout scope, a Composer and a boxed int) into a
 * ClientAgreementScreenKt body that also gets the captured state. classId 0 treats the scope as a
 * BoxScope for invokeScreenContent, and any other id treats it as a RowScope for invokeNavBarIcon.
 */
package com.valvonix.partners.profile.presentation.document.agreement;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

// Shared lambda class; classId selects which composable body runs.
public final class ClientAgreementScopeLambda implements Function3 {
   public final int classId;
   public final ClientAgreementScreenUiState state;

   public ClientAgreementScopeLambda(ClientAgreementScreenUiState state, int classId) {
      this.state = state;
      this.classId = classId;
   }

   @Override
   public final Object invoke(Object scopeArg, Object composerArg, Object flagsArg) {
      switch(this.classId) {
      case 0: {
         // The scope cast must match classId. Passing a RowScope with id 0, or a BoxScope with any
         // other id, throws ClassCastException.
         BoxScope boxScope = (BoxScope)scopeArg;
         Composer composer = (Composer)composerArg;
         int flags = (Integer)flagsArg;
         return ClientAgreementScreenKt.invokeScreenContent(this.state, boxScope, composer, flags);
      }
      default: {
         RowScope rowScope = (RowScope)scopeArg;
         Composer composer = (Composer)composerArg;
         int flags = (Integer)flagsArg;
         return ClientAgreementScreenKt.invokeNavBarIcon(this.state, rowScope, composer, flags);
      }
      }
   }
}
