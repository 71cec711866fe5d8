/*
 * Captures a target and an enum value as a no-argument function for DragToResizeStateKt. Id 0
 * reads them as a DockedEdge and a LayoutDirection, and every other id reads them as a
 * DragToResizeState and its State.
 */
package androidx.compose.material3.adaptive.layout;

import androidx.compose.ui.unit.LayoutDirection;

import kotlin.jvm.functions.Function0;

public final class p implements Function0 {
   // selects the lambda body to run
   public final int a;
   public final Object b;
   public final Enum c;

   public p(Object target, Enum value, int id) {
      this.a = id;
      this.b = target;
      this.c = value;
   }

   @Override
   public final Object invoke() {
      switch(this.a) {
      case 0:
         return DragToResizeStateKt.d((DockedEdge)this.b, (LayoutDirection)this.c);
      default:
         return DragToResizeStateKt.c((DragToResizeState)this.b, (DragToResizeState.State)this.c);
      }
   }
}
