/*
 * Captures two ints and a target object as a one-argument function. The target is read as a
 * KeylineList for id 0 and as a Path for any other id, with the argument cast to KeylineListScope
 * or ParagraphInfo to match.
 */
package androidx.compose.material3.carousel;

import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.text.MultiParagraph;
import androidx.compose.ui.text.ParagraphInfo;

import kotlin.jvm.functions.Function1;

public final class q_2 implements Function1 {
   // selects the lambda body to run
   public final int a;
   public final Object d;
   public final int b;
   public final int c;

   /**
    * Parameter order differs from field order: first goes to b, second to c, id to a and target to
    * d, and invoke passes b before c.
    */
   public q_2(int first, int second, int id, Object target) {
      this.a = id;
      this.d = target;
      this.b = first;
      this.c = second;
   }

   @Override
   public final Object invoke(Object p1) {
      switch(this.a) {
      case 0:
         return StrategyKt.a((KeylineList)this.d, this.b, this.c, (KeylineListScope)p1);
      default:
         return MultiParagraph.a((Path)this.d, this.b, this.c, (ParagraphInfo)p1);
      }
   }
}
