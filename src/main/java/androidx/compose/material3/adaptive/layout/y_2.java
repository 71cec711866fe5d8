package androidx.compose.material3.adaptive.layout;

import androidx.compose.ui.layout.Placeable;

/**
 * Four static helpers that each return their value argument unchanged. The margins, placement
 * scope and any second int are accepted but never read, so a(m, s, 12, 40) returns 12.
 */
public abstract class y_2 {
   public static int a(PaneMargins margins, Placeable.PlacementScope scope, int value, int other) {
      return value;
   }

   public static int b(PaneMargins margins, Placeable.PlacementScope scope, int value) {
      return value;
   }

   public static int c(PaneMargins margins, Placeable.PlacementScope scope, int value, int other) {
      return value;
   }

   public static int d(PaneMargins margins, Placeable.PlacementScope scope, int value) {
      return value;
   }
}
