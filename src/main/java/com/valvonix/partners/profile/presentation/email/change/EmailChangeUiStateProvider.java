package com.valvonix.partners.profile.presentation.email.change;

import kotlin.jvm.functions.Function0;

// Shared lambda class; classId selects which default handler runs.
public final class EmailChangeUiStateProvider implements Function0 {
   public final int classId;

   public EmailChangeUiStateProvider(int classId) {
      this.classId = classId;
   }

   @Override
   public final Object invoke() {
      // 0 yields the empty back handler; any other id yields the empty click handler.
      switch(this.classId) {
      case 0:
         return EmailChangeScreenUiStateKt.emptyBackHandler();
      default:
         return EmailChangeScreenUiStateKt.emptyClickHandler();
      }
   }
}
