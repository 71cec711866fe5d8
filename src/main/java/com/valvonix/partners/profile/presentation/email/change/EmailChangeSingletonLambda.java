/*
 * Holds only an id and no state. A call with a Composer and a boxed int reaches
 * renderSingletonContentAlt for id 0 and renderSingletonContent for any other id.
 */
package com.valvonix.partners.profile.presentation.email.change;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

// Shared lambda class; classId selects which composable body runs.
public final class EmailChangeSingletonLambda implements Function2 {
   public final int classId;

   public EmailChangeSingletonLambda(int classId) {
      this.classId = classId;
   }

   @Override
   public final Object invoke(Object composerArg, Object flagsArg) {
      switch(this.classId) {
      case 0: {
         Composer composer = (Composer)composerArg;
         int flags = (Integer)flagsArg;
         // No changed value is captured or passed, so only the composer and flags reach the body.
         return ComposableSingletons$EmailChangeScreenKt.renderSingletonContentAlt(composer, flags);
      }
      default: {
         Composer composer = (Composer)composerArg;
         int flags = (Integer)flagsArg;
         return ComposableSingletons$EmailChangeScreenKt.renderSingletonContent(composer, flags);
      }
      }
   }
}
