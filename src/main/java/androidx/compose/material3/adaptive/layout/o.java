/*
 * Holds a TwoWayConverter and exposes one of four conversion calls as a one-argument function. Ids
 * 0 and 2 take an AnimationVector, while 1 and 3 take an IntRect. The offset helpers serve 0 and
 * 1, and the size helpers serve 2, 3 and every larger id.
 */
package androidx.compose.material3.adaptive.layout;

import androidx.compose.animation.core.AnimationVector;
import androidx.compose.animation.core.TwoWayConverter;
import androidx.compose.ui.unit.IntRect;

import kotlin.jvm.functions.Function1;

public final class o implements Function1 {
   // selects the lambda body to run
   public final int a;
   public final TwoWayConverter b;

   public o(TwoWayConverter converter, int id) {
      this.a = id;
      this.b = converter;
   }

   @Override
   public final Object invoke(Object p1) {
      // The argument's type must agree with the id, or the cast throws ClassCastException before
      // any helper runs.
      switch(this.a) {
      case 0:
         return DerivedOffsetAnimationSpec$vectorize$1.a(this.b, (AnimationVector)p1);
      case 1:
         return DerivedOffsetAnimationSpec$vectorize$1.b(this.b, (IntRect)p1);
      case 2:
         return DerivedSizeAnimationSpec$vectorize$1.a(this.b, (AnimationVector)p1);
      default:
         return DerivedSizeAnimationSpec$vectorize$1.b(this.b, (IntRect)p1);
      }
   }
}
