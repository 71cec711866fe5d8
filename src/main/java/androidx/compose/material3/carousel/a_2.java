/*
 * Binds three captured objects to a three-argument function that routes to one of three unrelated
 * targets: a carousel item shape helper, a PIN button content lambda, and a buffered channel
 * select callback. Both the captured objects and the call arguments are cast per branch, so the id
 * and the object types must agree or a ClassCastException follows.
 */
package androidx.compose.material3.carousel;

import android.content.Context;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

import com.valvonix.partners.pin.presentation.PinBlockKt;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.channels.BufferedChannel;
import kotlinx.coroutines.selects.SelectInstance;

public final class a_2 implements Function3 {
   // selects the lambda body to run
   public final int a;
   /**
    * Holds the carousel item scope for id 0 and a Context for id 1. For other ids it holds a value
    * passed through without any cast.
    */
   public final Object b;
   public final Object c;
   public final Object d;

   public a_2(Object first, Object second, Object third, int id) {
      this.a = id;
      this.b = first;
      this.c = second;
      this.d = third;
   }

   @Override
   public final Object invoke(Object p1, Object p2, Object p3) {
      switch(this.a) {
      case 0:
         return CarouselItemScopeImpl.a((CarouselItemScopeImpl)this.b, (Shape)this.c, (Density)this.d, (Path)p1, (Size)p2, (LayoutDirection)p3);
      case 1:
         // The third argument is unboxed here, so a null Integer throws NullPointerException.
         return PinBlockKt.btnValueContainerContent$lambda$12((Context)this.b, (Function0)this.c, (String)this.d, (BoxScope)p1, (Composer)p2, ((Integer)p3).intValue());
      default:
         // The second argument goes through uncast, the only one this branch does not narrow.
         return BufferedChannel.a(this.b, (BufferedChannel)this.c, (SelectInstance)this.d, (Throwable)p1, p2, (CoroutineContext)p3);
      }
   }
}
