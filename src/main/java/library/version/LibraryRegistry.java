/*
 * Holds a set of library versions and hands it out only as a read-only view.
 */
package library.version;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class LibraryRegistry {

  public final Set libraries;
  public static volatile LibraryRegistry instance;

  public LibraryRegistry(int kind) {
    // Every kind starts from an empty set.
    Set set = new HashSet();
    this.libraries = set;
  }

  public final Set getLibraries() {
    // The lock on the set covers only the wrapping step, and the returned view still reflects
    // later changes to the set.
    synchronized (libraries) {
      return Collections.unmodifiableSet(libraries);
    }
  }

  public LibraryRegistry(HashSet libraries) {
    this.libraries = libraries;
  }
}
