/*
 * Captures an int and a PaneExpansionState as a function of one Integer. It unboxes the Integer
 * and forwards it with both captured values to one of two PaneExpansionState helpers.
 */
package androidx.compose.material3.adaptive.layout;

import kotlin.jvm.functions.Function1;

public final class x_2 implements Function1 {
   // selects the lambda body to run
   public final int a;
   public final int b;
   public final PaneExpansionState c;

   public x_2(int value, PaneExpansionState state, int id) {
      this.a = id;
      this.b = value;
      this.c = state;
   }

   @Override
   public final Object invoke(Object p1) {
      switch(this.a) {
      case 0:
         // Id 0 picks this helper and every other id picks the next one, and unboxing a null
         // argument throws NullPointerException in either branch.
         return PaneExpansionState.a(this.b, this.c, ((Integer)p1).intValue());
      default:
         return PaneExpansionState.e(this.b, this.c, ((Integer)p1).intValue());
      }
   }
}
