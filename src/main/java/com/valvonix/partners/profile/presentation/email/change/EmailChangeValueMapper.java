/*
 * Applies one of six single-argument handlers chosen by classId, casting the input to Long, String
 * or Boolean as that handler needs. Any id outside 0 to 4 validates an email string through
 * isEmailValid.
 */
package com.valvonix.partners.profile.presentation.email.change;

import kotlin.jvm.functions.Function1;

// Shared lambda class; classId selects which handler runs.
public final class EmailChangeValueMapper implements Function1 {
   public final int classId;

   public EmailChangeValueMapper(int classId) {
      this.classId = classId;
   }

   @Override
   public final Object invoke(Object value) {
      // A value of the wrong boxed type for the id throws ClassCastException. A null passes the
      // cast and reaches the handler as is.
      switch(this.classId) {
      case 0:
         return EmailChangeScreenKt$MainBlock$1$1.invoke$lambda$0((Long)value);
      case 1:
         return EmailChangeScreenUiState.emptyEmailHintHandler((String)value);
      case 2:
         return EmailChangeScreenUiState.emptyKeyboardChangeHandler((Boolean)value);
      case 3:
         return EmailChangeScreenUiState.emptyFocusChangeHandler((Boolean)value);
      case 4:
         return EmailChangeScreenUiStateKt.emptyEmailChangeHandler((String)value);
      default:
         return EmailChangeScreenVM.isEmailValid((String)value);
      }
   }
}
