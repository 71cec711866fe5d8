/*
 * Holds a list and, on invoke, returns the result of a CarouselPagerState helper for id 0 or a
 * CarouselState helper for any other id, each given that list.
 */
package androidx.compose.material3.carousel;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class m implements Function0 {
   // selects the lambda body to run
   public final int a;
   public final List b;

   public m(List items, int id) {
      this.a = id;
      this.b = items;
   }

   @Override
   public final Object invoke() {
      switch(this.a) {
      case 0:
         return CarouselPagerState.g(this.b);
      default:
         return CarouselState.b(this.b);
      }
   }
}
