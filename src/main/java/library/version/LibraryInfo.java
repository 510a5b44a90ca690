/*
 * Describes libraries as space-separated name/version pairs. It uses a fixed list formatted once
 * at construction, followed by whatever the registry holds when describe is called.
 */
package library.version;

import java.util.Iterator;
import java.util.Set;

public final class LibraryInfo {
  public final String libraryList;
  public final LibraryRegistry registry;

  public LibraryInfo(Set set, LibraryRegistry registry) {
    this.libraryList = joinLibraries(set);
    this.registry = registry;
  }

  /**
   * Example: a set holding a with version 1.0 and b with version 2 gives "a/1.0 b/2", in the set's
   * iteration order. An empty set gives the empty string.
   */
  public static String joinLibraries(Set set) {
    StringBuilder builder = new StringBuilder();
    Iterator iterator = set.iterator();

    while (iterator.hasNext()) {
      LibraryVersion libraryVersion = (LibraryVersion) iterator.next();
      String libraryName = libraryVersion.libraryName;
      String version = libraryVersion.version;
      StringBuilder builder2 = builder.append(libraryName);
      char slashChar = '/';
      builder2.append(slashChar);
      builder.append(version);
      // A space only goes between entries and never after the last one.
      if (iterator.hasNext()) {
        builder.append(' ');
      }
    }

    return builder.toString();
  }

  public final String describe() {
    String libraryList = this.libraryList;
    StringBuilder builder;
    CharSequence charSequence;
    LibraryRegistry registry = this.registry;
    Set libraries = registry.getLibraries();
    // With an empty registry the stored list is returned alone. Otherwise the registry's entries
    // are joined afresh on each call and appended after a single space.
    if (libraries.isEmpty()) {
      charSequence = libraryList;
    } else {
      String joinedLibraries = joinLibraries(registry.getLibraries());
      builder = new StringBuilder();
      builder.append(libraryList);
      builder.append(' ');
      builder.append(joinedLibraries);
      charSequence = builder.toString();
    }

    return (String) charSequence;
  }
}
