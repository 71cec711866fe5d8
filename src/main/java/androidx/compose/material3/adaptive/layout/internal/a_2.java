/*
 * Adapts a key Saver and a value Saver into a two-argument function. It passes a SaverScope and
 * either a map entry or a whole map, along with both Savers, to a RememberUtilsKt helper chosen by
 * the stored id.
 */
package androidx.compose.material3.adaptive.layout.internal;

import androidx.compose.runtime.saveable.Saver;
import androidx.compose.runtime.saveable.SaverScope;

import java.util.Map;

import kotlin.jvm.functions.Function2;

public final class a_2 implements Function2 {
   // selects the lambda body to run
   public final int a;
   public final Saver b;
   public final Saver c;

   public a_2(Saver keySaver, Saver valueSaver, int id) {
      this.a = id;
      this.b = keySaver;
      this.c = valueSaver;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      // Id 0 casts the second argument to Map.Entry, and any other id casts it to Map, so an
      // argument of the wrong kind throws ClassCastException.
      switch(this.a) {
      case 0:
         return RememberUtilsKt.b(this.b, this.c, (SaverScope)p1, (Map.Entry)p2);
      default:
         return RememberUtilsKt.a(this.b, this.c, (SaverScope)p1, (Map)p2);
      }
   }
}
