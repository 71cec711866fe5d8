/*
 * Binds a DocumentVerifyScreenVM to a no-argument call. classId 0 runs onSendAgainClick and every
 * other id runs onSendAgainRetry, and the callee's result is returned.
 */
package com.valvonix.partners.profile.presentation.document.verify;

import kotlin.jvm.functions.Function0;

// Shared lambda class; classId selects which view model action runs.
public final class DocumentVerifyViewModelAction implements Function0 {
   public final int classId;
   /**
    * Passed as the sole argument to both static callees.
    */
   public final DocumentVerifyScreenVM viewModel;

   public DocumentVerifyViewModelAction(DocumentVerifyScreenVM viewModel, int classId) {
      this.viewModel = viewModel;
      this.classId = classId;
   }

   @Override
   public final Object invoke() {
      switch(this.classId) {
      case 0:
         return DocumentVerifyScreenVM.onSendAgainClick(this.viewModel);
      default:
         return DocumentVerifyScreenVM.onSendAgainRetry(this.viewModel);
      }
   }
}
