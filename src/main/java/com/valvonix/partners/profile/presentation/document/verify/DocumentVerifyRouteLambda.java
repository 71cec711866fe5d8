/*
 * Routes a call with a Composer and a boxed int to one of thirty static screen functions, picked
 * by classId. The targets span the document verify, email, phone, profile, security, splash, start
 * screen and two-factor packages. Only the captured changed value goes along with the call, so
 * each target builds its own content without shared state. Ids 0 to 28 have their own cases, and
 * the default branch serves 29 and any id outside that range. Each id is bound to exactly one
 * target, so renumbering or inserting cases changes which screen an existing id reaches.
 */
package com.valvonix.partners.profile.presentation.document.verify;

import androidx.compose.runtime.Composer;

import com.valvonix.partners.profile.presentation.email.change.EmailChangeScreenKt;
import com.valvonix.partners.profile.presentation.email.confirm.EmailConfirmScreenKt;
import com.valvonix.partners.profile.presentation.email.verify.EmailVerifyScreenKt;
import com.valvonix.partners.profile.presentation.main.ProfileScreenKt;
import com.valvonix.partners.profile.presentation.phone.confirm.PhoneConfirmScreenKt;
import com.valvonix.partners.profile.presentation.phone.new_.PhoneNewScreenKt;
import com.valvonix.partners.profile.presentation.phone.verify.PhoneVerifyScreenKt;
import com.valvonix.partners.security.presentation.SecurityScreenKt;
import com.valvonix.partners.splash.presentation.SplashScreenKt;
import com.valvonix.partners.start_screen.presentation.StartScreenKt;
import com.valvonix.partners.start_screen.presentation.step2.PointsStep2Kt;
import com.valvonix.partners.start_screen.presentation.step3.PointsStep3Kt;
import com.valvonix.partners.two_fa.presentation.auth2fa.TwoFaAuthScreenKt;

import kotlin.jvm.functions.Function2;

// Shared lambda class; classId selects which composable body runs.
public final class DocumentVerifyRouteLambda implements Function2 {
   /**
    * Picks the branch in invoke. It is final, so one instance always reaches the same target.
    */
   public final int classId;
   /**
    * Passed unchanged as the first int argument to every target. The per-call flags arrive
    * separately through invoke.
    */
   public final int changed;

   /**
    * The constructor takes changed before classId, and both are ints. Swapping the arguments
    * compiles but silently selects a different screen.
    */
   public DocumentVerifyRouteLambda(int changed, int classId) {
      this.changed = changed;
      this.classId = classId;
   }

   @Override
   public final Object invoke(Object composerArg, Object flagsArg) {
      // Every branch unboxes flagsArg with an Integer cast. A null second argument therefore
      // throws NullPointerException, and a non-Integer throws ClassCastException, before any
      // target runs.
      switch(this.classId) {
      // Ids 0 to 3 reach DocumentVerifyScreenKt, in this order: the rejected test, the cancelled
      // test, the plain screen and the general test variant.
      case 0: {
         Composer composer = (Composer)composerArg;
         int flags = (Integer)flagsArg;
         // Each target gets the same pair, the captured changed value and then the flags. Its
         // return value is handed straight back to the caller.
         return DocumentVerifyScreenKt.RecomposeTestDocumentVerifyScreenRejected(this.changed, composer, flags);
      }
      case 1: {
         Composer composer = (Composer)composerArg;
         int flags = (Integer)flagsArg;
         return DocumentVerifyScreenKt.RecomposeTestDocumentVerifyScreenCancelled(this.changed, composer, flags);
      }
      case 2: {
         Composer composer = (Composer)composerArg;
         int flags = (Integer)flagsArg;
         return DocumentVerifyScreenKt.RecomposeDocumentVerifyScreenPlain(this.changed, composer, flags);
      }
      case 3: {
         Composer composer = (Composer)composerArg;
         int flags = (Integer)flagsArg;
         return DocumentVerifyScreenKt.RecomposeTestDocumentVerifyScreen(this.changed, composer, flags);
      }
      // Ids 4 and 5 go to the email change screen, 6 and 7 to email confirm, and 8 to 10 to email
      // verify.
      case 4: {
         Composer composer = (Composer)composerArg;
         int flags = (Integer)flagsArg;
         return EmailChangeScreenKt.invokeTestEmailChangeScreen(this.changed, composer, flags);
      }
      case 5: {
         Composer composer = (Composer)composerArg;
         int flags = (Integer)flagsArg;
         return EmailChangeScreenKt.invokeEmailChangeScreenPreview(this.changed, composer, flags);
      }
      case 6: {
         Composer composer = (Composer)composerArg;
         int flags = (Integer)flagsArg;
         return EmailConfirmScreenKt.recomposeEmailConfirmScreenWithoutState(this.changed, composer, flags);
      }
      case 7: {
         Composer composer = (Composer)composerArg;
         int flags = (Integer)flagsArg;
         return EmailConfirmScreenKt.invokeTestEmailConfirmScreen(this.changed, composer, flags);
      }
      case 8: {
         Composer composer = (Composer)composerArg;
         int flags = (Integer)flagsArg;
         return EmailVerifyScreenKt.invokeEmailVerifyScreenDefault(this.changed, composer, flags);
      }
      case 9: {
         Composer composer = (Composer)composerArg;
         int flags = (Integer)flagsArg;
         return EmailVerifyScreenKt.invokeTestEmailVerifyScreenIdentityAndOrder(this.changed, composer, flags);
      }
      case 10: {
         Composer composer = (Composer)composerArg;
         int flags = (Integer)flagsArg;
         return EmailVerifyScreenKt.invokeTestEmailVerifyScreenIdentity(this.changed, composer, flags);
      }
      // Ids 11 and 12 reach the profile screen. Ids 13 to 17 cover the phone confirm variants,
      // with 16 as the plain screen entry and the rest as test cases.
      case 11: {
         Composer composer = (Composer)composerArg;
         int flags = (Integer)flagsArg;
         return ProfileScreenKt.recomposeTestProfileScreen(this.changed, composer, flags);
      }
      case 12: {
         Composer composer = (Composer)composerArg;
         int flags = (Integer)flagsArg;
         return ProfileScreenKt.recomposeProfileScreen(this.changed, composer, flags);
      }
      case 13: {
         Composer composer = (Composer)composerArg;
         int flags = (Integer)flagsArg;
         return PhoneConfirmScreenKt.recomposeTestPhone(this.changed, composer, flags);
      }
      case 14: {
         Composer composer = (Composer)composerArg;
         int flags = (Integer)flagsArg;
         return PhoneConfirmScreenKt.recomposeTestError(this.changed, composer, flags);
      }
      case 15: {
         Composer composer = (Composer)composerArg;
         int flags = (Integer)flagsArg;
         return PhoneConfirmScreenKt.recomposeTestPhoneSupport(this.changed, composer, flags);
      }
      case 16: {
         Composer composer = (Composer)composerArg;
         int flags = (Integer)flagsArg;
         return PhoneConfirmScreenKt.recomposeScreenEntry(this.changed, composer, flags);
      }
      case 17: {
         Composer composer = (Composer)composerArg;
         int flags = (Integer)flagsArg;
         return PhoneConfirmScreenKt.recomposeTestSms(this.changed, composer, flags);
      }
      // Ids 18 and 19 target the new-phone screen, and 20 to 23 target the phone verify previews.
      case 18: {
         Composer composer = (Composer)composerArg;
         int flags = (Integer)flagsArg;
         return PhoneNewScreenKt.rerenderPhoneNewScreenFromViewModel(this.changed, composer, flags);
      }
      case 19: {
         Composer composer = (Composer)composerArg;
         int flags = (Integer)flagsArg;
         return PhoneNewScreenKt.rerenderTestPhoneNewScreen(this.changed, composer, flags);
      }
      case 20: {
         Composer composer = (Composer)composerArg;
         int flags = (Integer)flagsArg;
         return PhoneVerifyScreenKt.renderTestIdentityAndOrderPreview(this.changed, composer, flags);
      }
      case 21: {
         Composer composer = (Composer)composerArg;
         int flags = (Integer)flagsArg;
         return PhoneVerifyScreenKt.renderTestOrderPreview(this.changed, composer, flags);
      }
      case 22: {
         Composer composer = (Composer)composerArg;
         int flags = (Integer)flagsArg;
         return PhoneVerifyScreenKt.renderScreenPreview(this.changed, composer, flags);
      }
      case 23: {
         Composer composer = (Composer)composerArg;
         int flags = (Integer)flagsArg;
         return PhoneVerifyScreenKt.renderTestIdentityPreview(this.changed, composer, flags);
      }
      case 24: {
         Composer composer = (Composer)composerArg;
         int flags = (Integer)flagsArg;
         // Ids 24 to 28 reach, in order, the security, splash and start screens and then the
         // second and third points steps.
         return SecurityScreenKt.recomposeSecurityScreen(this.changed, composer, flags);
      }
      case 25: {
         Composer composer = (Composer)composerArg;
         int flags = (Integer)flagsArg;
         return SplashScreenKt.invokeSplashScreen(this.changed, composer, flags);
      }
      case 26: {
         Composer composer = (Composer)composerArg;
         int flags = (Integer)flagsArg;
         return StartScreenKt.restartStartScreen(this.changed, composer, flags);
      }
      case 27: {
         Composer composer = (Composer)composerArg;
         int flags = (Integer)flagsArg;
         return PointsStep2Kt.invokePointsStep2(this.changed, composer, flags);
      }
      case 28: {
         Composer composer = (Composer)composerArg;
         int flags = (Integer)flagsArg;
         return PointsStep3Kt.pointsStep3Lambda(this.changed, composer, flags);
      }
      // Nothing checks the bounds, so id 29, a negative id or any value above 29 lands here and
      // calls the two-factor auth update.
      default: {
         Composer composer = (Composer)composerArg;
         int flags = (Integer)flagsArg;
         return TwoFaAuthScreenKt.updateScreen(this.changed, composer, flags);
      }
      }
   }
}
