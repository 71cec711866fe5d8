/*
 * Exposes one of three parameterless calls as a Function0 that holds only its id. Id 0 picks
 * LevitatedPaneScrimDefaults, id 1 picks PaneKt, and every other value picks ThreePaneScaffoldKt.
 */
package androidx.compose.material3.adaptive.layout;

import kotlin.jvm.functions.Function0;

public final class q_2 implements Function0 {
   // selects the lambda body to run
   public final int a;

   public q_2(int id) {
      this.a = id;
   }

   @Override
   public final Object invoke() {
      switch(this.a) {
      case 0:
         return LevitatedPaneScrimDefaults.a();
      case 1:
         return PaneKt.b();
      default:
         return ThreePaneScaffoldKt.g();
      }
   }
}
