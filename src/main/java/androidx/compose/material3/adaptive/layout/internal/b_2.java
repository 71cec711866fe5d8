/*
 * Wraps a key Saver and a value Saver as a one-argument function that passes both Savers and a
 * List to one of two RememberUtilsKt helpers, picked by the id given at construction.
 */
package androidx.compose.material3.adaptive.layout.internal;

import androidx.compose.runtime.saveable.Saver;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class b_2 implements Function1 {
   // selects the lambda body to run
   public final int a;
   public final Saver b;
   public final Saver c;

   public b_2(Saver keySaver, Saver valueSaver, int id) {
      this.a = id;
      this.b = keySaver;
      this.c = valueSaver;
   }

   @Override
   public final Object invoke(Object p1) {
      // Only id 0 reaches the first helper, and every other id, negatives included, falls to the
      // default.
      switch(this.a) {
      case 0:
         return RememberUtilsKt.d(this.b, this.c, (List)p1);
      default:
         return RememberUtilsKt.c(this.b, this.c, (List)p1);
      }
   }
}
