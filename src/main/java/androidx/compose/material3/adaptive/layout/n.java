/*
 * Binds one receiver object to a two-argument function. On invoke, the receiver is cast to the
 * type the chosen branch expects and passed on with both arguments. The arguments are read as
 * Composer and Integer for ids 0 and 1, and as two Floats otherwise.
 */
package androidx.compose.material3.adaptive.layout;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class n implements Function2 {
   // selects the lambda body to run
   public final int a;
   /**
    * The runtime type must match the id: ThreePaneScaffoldOverrideScope for 0,
    * ThreePaneScaffoldValue for 1, DragToResizeState for 2 and PaneExpansionState for anything
    * else.
    */
   public final Object b;

   public n(Object receiver, int id) {
      this.a = id;
      this.b = receiver;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      switch(this.a) {
      case 0:
         return DefaultThreePaneScaffoldOverride.a((ThreePaneScaffoldOverrideScope)this.b, (Composer)p1, (Integer)p2);
      case 1:
         return DefaultThreePaneScaffoldOverride.b((ThreePaneScaffoldValue)this.b, (Composer)p1, (Integer)p2);
      case 2:
         return DragToResizeState$animateTo$1.a((DragToResizeState)this.b, (Float)p1, (Float)p2);
      default:
         return PaneExpansionState.d((PaneExpansionState)this.b, (Float)p1, (Float)p2);
      }
   }
}
