/*
 * Maps a no-argument call to one of thirty static default callbacks, chosen by classId, and
 * returns whatever that callback returns. The callbacks come from the document verify, email
 * confirm, email verify, profile and phone confirm UI state files. No state is captured, so two
 * instances with the same id behave the same. Ids 0 to 28 are listed, and the default branch takes
 * 29 and every other value.
 */
package com.valvonix.partners.profile.presentation.document.verify;

import com.valvonix.partners.profile.presentation.email.confirm.EmailConfirmScreenUiStateKt;
import com.valvonix.partners.profile.presentation.email.verify.EmailVerifyScreenUiStateKt;
import com.valvonix.partners.profile.presentation.main.ProfileScreenUiStateKt;
import com.valvonix.partners.profile.presentation.phone.confirm.PhoneConfirmScreenUiStateKt;

import kotlin.jvm.functions.Function0;

// Shared lambda class; classId selects which default action runs.
public final class DocumentVerifyUiStateProvider implements Function0 {
   /**
    * This is the only field, so it alone decides what invoke returns.
    */
   public final int classId;

   public DocumentVerifyUiStateProvider(int classId) {
      this.classId = classId;
   }

   @Override
   public final Object invoke() {
      switch(this.classId) {
      // Ids 0 to 2 use the rejected-state actions and 3 to 5 the cancelled-state actions. The
      // trailing numbers in the callee names do not line up with the ids, so find a target by its
      // case label.
      case 0:
         return DocumentVerifyScreenUiStateKt.rejectedStateAction2();
      case 1:
         return DocumentVerifyScreenUiStateKt.rejectedStateAction3();
      case 2:
         return DocumentVerifyScreenUiStateKt.rejectedStateAction4();
      case 3:
         return DocumentVerifyScreenUiStateKt.cancelledStateAction5();
      case 4:
         return DocumentVerifyScreenUiStateKt.cancelledStateAction6();
      case 5:
         return DocumentVerifyScreenUiStateKt.cancelledStateAction7();
      // Ids 6 to 9 map to email confirm callbacks.
      case 6:
         return EmailConfirmScreenUiStateKt.emptyCallbackZero();
      case 7:
         return EmailConfirmScreenUiStateKt.emptyCallbackThree();
      case 8:
         return EmailConfirmScreenUiStateKt.emptyCallbackFour();
      case 9:
         return EmailConfirmScreenUiStateKt.emptyCallbackFive();
      // Ids 10 to 17 map to email verify no-op states, with each Alt variant placed directly
      // before its plain counterpart until id 16.
      case 10:
         return EmailVerifyScreenUiStateKt.noOpOrderStateAlt();
      case 11:
         return EmailVerifyScreenUiStateKt.noOpOrderState();
      case 12:
         return EmailVerifyScreenUiStateKt.noOpIdentityStateAlt();
      case 13:
         return EmailVerifyScreenUiStateKt.noOpIdentityState();
      case 14:
         return EmailVerifyScreenUiStateKt.noOpIdentityAndOrderStateAlt();
      case 15:
         return EmailVerifyScreenUiStateKt.noOpIdentityAndOrderState();
      case 16:
         return EmailVerifyScreenUiStateKt.noOpVerifyScreenIdentityState();
      case 17:
         return EmailVerifyScreenUiStateKt.noOpVerifyScreenIdentityAndOrderState();
      // Ids 18 to 21 map to profile screen actions, and 22 onward map to phone confirm defaults.
      // There, sms and phone callbacks interleave instead of running in separate blocks.
      case 18:
         return ProfileScreenUiStateKt.testVerificationItemOnClickAction();
      case 19:
         return ProfileScreenUiStateKt.testProfileScreenOnPullToRefreshAction();
      case 20:
         return ProfileScreenUiStateKt.testProfileScreenOnBackAction();
      case 21:
         return ProfileScreenUiStateKt.skeletonVerificationItemOnClickAction();
      case 22:
         return PhoneConfirmScreenUiStateKt.smsDefaultActionZero();
      case 23:
         return PhoneConfirmScreenUiStateKt.phoneDefaultActionTen();
      case 24:
         return PhoneConfirmScreenUiStateKt.phoneDefaultActionEleven();
      case 25:
         return PhoneConfirmScreenUiStateKt.smsDefaultActionOne();
      case 26:
         return PhoneConfirmScreenUiStateKt.smsDefaultActionFour();
      case 27:
         return PhoneConfirmScreenUiStateKt.smsDefaultActionFive();
      case 28:
         return PhoneConfirmScreenUiStateKt.phoneDefaultActionSix();
      default:
         return PhoneConfirmScreenUiStateKt.phoneDefaultActionSeven();
      }
   }
}
