/*
 * Packages the full argument list of a composable call so it can be re-run later as a two-argument
 * function of a Composer and an Integer. One constructor fills the fields for a list-detail or
 * supporting pane scaffold call and takes its id from the caller. The other fills them for a wide
 * navigation rail call and fixes the id at 2. The same untyped fields hold different values per
 * constructor, and invoke casts each back to the type its branch expects.
 */
package androidx.compose.material3.adaptive.layout;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.WideNavigationRailColors;
import androidx.compose.material3.WideNavigationRailKt;
import androidx.compose.material3.WideNavigationRailState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Function;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

public final class t implements Function2 {
   // selects the lambda body to run
   public final int a;
   /**
    * Holds the directive for ids 0 and 1 and the rail state for id 2. Fields c, d, e, g, h and i
    * are reused the same way across the two constructors.
    */
   public final Object b;
   public final Object c;
   public final Object d;
   public final Function e;
   public final Modifier f;
   public final Object g;
   public final Object h;
   public final Object i;
   /**
    * These two ints are passed through unchanged as the changed and defaults arguments of
    * whichever target call runs.
    */
   public final int j;
   public final int k;

   /**
    * The id must be 0 or 1 here, because any other value reaches the default branch, which casts
    * the stored pane arguments to rail types and throws ClassCastException.
    */
   public t(PaneScaffoldDirective directive, ThreePaneScaffoldValue scaffoldValue, Function3 firstPane, Function3 secondPane, Modifier modifier, Function3 thirdPane, Function4 dragHandle, PaneExpansionState paneExpansionState, int changed, int defaults, int id) {
      this.a = id;
      this.b = directive;
      this.c = scaffoldValue;
      this.d = firstPane;
      this.e = secondPane;
      this.f = modifier;
      this.g = thirdPane;
      this.h = dragHandle;
      this.i = paneExpansionState;
      this.j = changed;
      this.k = defaults;
   }

   /**
    * The id is set to 2, which invoke handles in its default branch, the only one that reads the
    * fields in this constructor's layout.
    */
   public t(Modifier modifier, WideNavigationRailState state, Shape shape, WideNavigationRailColors colors, Function2 header, WindowInsets windowInsets, Arrangement.Vertical groupAlignment, Function2 content, int changed, int defaults) {
      this.a = 2;
      this.f = modifier;
      this.b = state;
      this.c = shape;
      this.d = colors;
      this.e = header;
      this.g = windowInsets;
      this.h = groupAlignment;
      this.i = content;
      this.j = changed;
      this.k = defaults;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      switch(this.a) {
      case 0:
         return ListDetailPaneScaffoldKt.b((PaneScaffoldDirective)this.b, (ThreePaneScaffoldValue)this.c, (Function3)this.d, (Function3)this.e, this.f, (Function3)this.g, (Function4)this.h, (PaneExpansionState)this.i, this.j, this.k, (Composer)p1, (Integer)p2);
      case 1:
         return SupportingPaneScaffoldKt.c((PaneScaffoldDirective)this.b, (ThreePaneScaffoldValue)this.c, (Function3)this.d, (Function3)this.e, this.f, (Function3)this.g, (Function4)this.h, (PaneExpansionState)this.i, this.j, this.k, (Composer)p1, (Integer)p2);
      default:
         return WideNavigationRailKt.g(this.f, (WideNavigationRailState)this.b, (Shape)this.c, (WideNavigationRailColors)this.d, (Function2)this.e, (WindowInsets)this.g, (Arrangement.Vertical)this.h, (Function2)this.i, this.j, this.k, (Composer)p1, (Integer)p2);
      }
   }
}
