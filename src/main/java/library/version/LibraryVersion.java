package library.version;

/**
 * {@code LibraryVersion} is a pair that consists of the name of a library, and
 * its version number.
 *
 * <p>A {@code LibraryVersion} is immutable.
 */
public final class LibraryVersion {
  /** The name of the library corresponding to this {@code LibraryVersion}. */
  public final String libraryName;
  /** The version number of the library corresponding to this {@code LibraryVersion}. */
  public final String version;

  public LibraryVersion(String libraryName, String version) {
    if (libraryName == null) {
      throw new NullPointerException("Null libraryName");
    } else {
      this.libraryName = libraryName;
      if (version == null) {
        throw new NullPointerException("Null version");
      } else {
        this.version = version;
      }
    }
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    } else {
      if (obj instanceof LibraryVersion) {
        LibraryVersion libraryVersion = (LibraryVersion)obj;
        return this.libraryName.equals(libraryVersion.libraryName)
            && this.version.equals(libraryVersion.version);
      }

      return false;
    }
  }

  @Override
  public final int hashCode() {
    int hash = 1;
    int h$ = hash * 1000003 ^ this.libraryName.hashCode();
    h$ = h$ * 1000003 ^ this.version.hashCode();
    return h$;
  }

  @Override
  public final String toString() {
	StringBuilder builder = new StringBuilder(39);
	builder.append("LibraryVersion{libraryName=");
	builder.append(this.libraryName);
	builder.append(", version=");
	builder.append(this.version);
	builder.append("}");
	return builder.toString();
  }
}
