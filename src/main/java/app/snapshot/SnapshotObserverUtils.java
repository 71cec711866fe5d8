/*
 * Each method ignores its arguments. The void ones return at once and createInstanceObservers
 * yields null, so snapshots get no observer behaviour from here.
 */
package app.snapshot;

import androidx.compose.runtime.snapshots.Snapshot;
import androidx.compose.runtime.snapshots.tooling.SnapshotInstanceObservers;
import androidx.compose.runtime.snapshots.tooling.SnapshotObserver;

import java.util.Set;

// No-op default implementations of the snapshot observer callbacks.
public abstract class SnapshotObserverUtils {
   public static void observeSnapshotChanges(SnapshotObserver observer, Snapshot snapshot, Set keys) {
   }

  public static void startObservingInstance(SnapshotObserver observer, Snapshot snapshot, Snapshot otherSnapshot, SnapshotInstanceObservers observers) {
  }

  /**
   * Callers receive null for every observer and snapshot, so they must cope with having no
   * observers object.
   */
  public static SnapshotInstanceObservers createInstanceObservers(SnapshotObserver observer, Snapshot snapshot, boolean skipCurrent) {
      return null;
  }

  public static void disposeObserver(SnapshotObserver observer, Snapshot snapshot) {

  }
}
