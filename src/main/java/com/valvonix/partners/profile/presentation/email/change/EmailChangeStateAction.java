/*
 * Runs a no-argument action on one captured object. Ids 0 and 1 cast it to
 * EmailChangeScreenUiState for the back handlers, and other ids cast it to EmailChangeScreenVM for
 * the email update.
 */
package com.valvonix.partners.profile.presentation.email.change;

import kotlin.jvm.functions.Function0;

// Shared lambda class; classId selects which action runs on the captured object.
public final class EmailChangeStateAction implements Function0 {
   public final int classId;
   /**
    * The object must match the type its id expects, or invoke throws ClassCastException.
    */
   public final Object target;

   public EmailChangeStateAction(Object target, int classId) {
      this.target = target;
      this.classId = classId;
   }

   @Override
   public final Object invoke() {
      switch(this.classId) {
      case 0:
         return EmailChangeScreenKt.invokeOnBackAction((EmailChangeScreenUiState)this.target);
      case 1:
         return EmailChangeScreenKt.invokeOnBack((EmailChangeScreenUiState)this.target);
      default:
         return EmailChangeScreenVM$updateEmail$1.updateEmailAction((EmailChangeScreenVM)this.target);
      }
   }
}
