/*
 * Wraps a PaneScaffoldMotionDataProvider as a function of one Integer, unboxing it and forwarding
 * both to one of six PaneMotionKt helpers chosen by id. Ids 0 through 4 each pick a distinct
 * helper, and every other value picks the sixth.
 */
package androidx.compose.material3.adaptive.layout;

import kotlin.jvm.functions.Function1;

public final class z implements Function1 {
   // selects the lambda body to run
   public final int a;
   public final PaneScaffoldMotionDataProvider b;

   public z(PaneScaffoldMotionDataProvider paneScaffoldMotionDataProvider, int id) {
      this.a = id;
      this.b = paneScaffoldMotionDataProvider;
   }

   @Override
   public final Object invoke(Object p1) {
      // Every branch unboxes the argument first, so a null Integer throws NullPointerException
      // before any helper runs.
      switch(this.a) {
      case 0:
         return PaneMotionKt.i(this.b, ((Integer)p1).intValue());
      case 1:
         return PaneMotionKt.m(this.b, ((Integer)p1).intValue());
      case 2:
         return PaneMotionKt.b(this.b, ((Integer)p1).intValue());
      case 3:
         return PaneMotionKt.g(this.b, ((Integer)p1).intValue());
      case 4:
         return PaneMotionKt.j(this.b, ((Integer)p1).intValue());
      default:
         return PaneMotionKt.c(this.b, ((Integer)p1).intValue());
      }
   }
}
