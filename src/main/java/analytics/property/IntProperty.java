/*
 * Integer property under a caller-chosen key, compared and hashed on key and value together.
 */
package analytics.property;

import kotlin.jvm.internal.Intrinsics;

public final class IntProperty extends Property {

  public final String key;

  public final int value;

  public IntProperty(String key, int var) {
    super(var);
    this.key = key;
    this.value = var;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof IntProperty)) {
      return false;
    }
    IntProperty property = (IntProperty) obj;
    String str =property.key;
    if (!Intrinsics.areEqual(this.key,str)) {
      return false;
    }
    return this.value == property.value;
  }

  @Override
  public final int hashCode() {
    // Key hash times 31, plus the raw value. For example, key "a" (hash 97) with value 5 gives 97
    // * 31 + 5 = 3012. The key must be non-null here.
    return (this.key.hashCode() * 31) + this.value;
  }

  @Override
  public final String getKey() {
    return this.key;
  }

  @Override
  public final String toString() {
    StringBuilder j = new StringBuilder("Int(key=");
    j.append(this.key);
    j.append(", value=");
    j.append(this.value);
    j.append(")");
    return j.toString();
  }
}
