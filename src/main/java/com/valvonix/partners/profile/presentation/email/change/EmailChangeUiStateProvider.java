package com.valvonix.partners.profile.presentation.email.change;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Shared lambda class; classId selects which default handler runs.
public final class EmailChangeUiStateProvider implements Function0 {
   public final int classId;

   public EmailChangeUiStateProvider(int classId) {
      this.classId = classId;
   }

   @Override
   public final Object invoke() {
      // 0 is the empty back handler and any other id the empty send handler; both do nothing.
      switch(this.classId) {
      case 0:
         return Unit.INSTANCE;
      default:
         return Unit.INSTANCE;
      }
   }
}
