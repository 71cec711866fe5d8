/*
 * Forwards a call with a Composer and a boxed int, plus the captured state and changed value, to
 * EmailChangeScreenKt. classId 0 runs invokeEmailChangeScreenWithState and any other id runs
 * invokeMainBlock.
 */
package com.valvonix.partners.profile.presentation.email.change;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

// Shared lambda class; classId selects which composable body runs.
public final class EmailChangeScreenLambda implements Function2 {
   public final int classId;
   public final EmailChangeScreenUiState state;
   /**
    * Kept separate from the flags passed to invoke. Both reach the target, with changed first.
    */
   public final int changed;

   public EmailChangeScreenLambda(EmailChangeScreenUiState state, int changed, int classId) {
      this.state = state;
      this.changed = changed;
      this.classId = classId;
   }

   @Override
   public final Object invoke(Object composerArg, Object flagsArg) {
      switch(this.classId) {
      case 0: {
         Composer composer = (Composer)composerArg;
         // A null or non-Integer second argument fails here, before the screen function runs.
         int flags = (Integer)flagsArg;
         return EmailChangeScreenKt.invokeEmailChangeScreenWithState(this.state, this.changed, composer, flags);
      }
      default: {
         Composer composer = (Composer)composerArg;
         int flags = (Integer)flagsArg;
         return EmailChangeScreenKt.invokeMainBlock(this.state, this.changed, composer, flags);
      }
      }
   }
}
