/*
 * Boolean property whose key is always "password_protected", whatever the caller wants. The flag
 * is passed boxed to Property and also kept here as a primitive for equals, hashCode and toString.
 */
package analytics.property;

import kotlin.jvm.internal.Intrinsics;

public final class BooleanProperty extends Property {

  public final String key;

  public final boolean value;

  public BooleanProperty(boolean variable) {
    super(variable);
    this.key = "password_protected";
    this.value = variable;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof BooleanProperty)) {
      return false;
    }
    BooleanProperty property = (BooleanProperty) obj;
    String str = property.key;
    // The key is the same constant for every instance, so equality in practice turns on the flag
    // alone.
    if (!Intrinsics.areEqual(this.key, str)) {
      return false;
    }
    boolean bool = this.value;
    boolean bool2 = property.value;
    return bool == bool2;
  }

  @Override
  public final String getKey() {
    return this.key;
  }

  @Override
  public final int hashCode() {
    int i;
    int j = this.key.hashCode() * 31;
    boolean bool = this.value;
    // Maps the flag to 1 or 0. For true the result is key.hashCode() * 31 + 1; for false it is
    // key.hashCode() * 31.
    if (bool) {
      i = 1;
    } else {
      i = 0;
    }
    return j + i;
  }

  @Override
  public final String toString() {
    StringBuilder j = new StringBuilder("Boolean(key=");
    j.append(this.key);
    j.append(", value=");
    j.append(this.value);
    j.append(")");
    return j.toString();
  }

}
