/*
 * Captures a minimum size and a Density as a function of two Floats that unboxes both and passes
 * all four values to CarouselKt.l.
 */
package androidx.compose.material3.carousel;

import androidx.compose.ui.unit.Density;

import kotlin.jvm.functions.Function2;

public final class g_2 implements Function2 {
   public final Density a;
   public final float b;

   public g_2(float minSize, Density density) {
      this.a = density;
      // The constructor takes minSize first but stores it in b, while density goes to a, and
      // invoke passes a before b.
      this.b = minSize;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      return CarouselKt.l(this.a, this.b, ((Float)p1).floatValue(), ((Float)p2).floatValue());
   }
}
