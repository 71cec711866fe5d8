/*
 * Turns a call with a Composer and a boxed int into one of two ClientAgreementScreenKt bodies,
 * each given the captured UI state and changed value. classId 0 runs invokeMainBlock, and every
 * other id runs invokeScreenWithState.
 */
package com.valvonix.partners.profile.presentation.document.agreement;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

// Shared lambda class; classId selects which composable body runs.
public final class ClientAgreementComposerLambda implements Function2 {
   /**
    * This is fixed when the object is built. Any value other than 0, negative values included,
    * falls to the default branch.
    */
   public final int classId;
   public final ClientAgreementScreenUiState state;
   public final int changed;

   public ClientAgreementComposerLambda(ClientAgreementScreenUiState state, int changed, int classId) {
      this.state = state;
      this.changed = changed;
      this.classId = classId;
   }

   @Override
   public final Object invoke(Object composerArg, Object flagsArg) {
      switch(this.classId) {
      case 0: {
         Composer composer = (Composer)composerArg;
         int flags = (Integer)flagsArg;
         return ClientAgreementScreenKt.invokeMainBlock(this.state, this.changed, composer, flags);
      }
      default: {
         Composer composer = (Composer)composerArg;
         int flags = (Integer)flagsArg;
         return ClientAgreementScreenKt.invokeScreenWithState(this.state, this.changed, composer, flags);
      }
      }
   }
}
