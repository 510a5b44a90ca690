/*
 * Long property under a caller-chosen key. Equality needs the same key and the exact same value,
 * and the hash folds the 64-bit value to 32 bits.
 */
package analytics.property;

import kotlin.jvm.internal.Intrinsics;

public final class LongProperty extends Property {

  public final String key;

  public final long value;

  public LongProperty(String key, long var) {
    super(var);
    this.key = key;
    this.value = var;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof LongProperty)) {
      return false;
    }
    LongProperty property = (LongProperty) obj;
    String str = property.key;
    if (!Intrinsics.areEqual(this.key,str)) {
      return false;
    }
    return this.value == property.value;
  }

  @Override
  public final int hashCode() {
    int i = this.key.hashCode() * 31;
    long j = this.value;
    // Xors the high half into the low half before truncating. Value 1L << 32 (0x1_0000_0000)
    // becomes 0x1_0000_0001, which casts to 1 and is added to key.hashCode() * 31.
    return i + (int) (j ^ (j >>> 32));
  }

  @Override
  public final String getKey() {
    return this.key;
  }

  @Override
  public final String toString() {
    StringBuilder j = new StringBuilder("Long(key=");
    j.append(this.key);
    j.append(", value=");
    j.append(this.value);
    j.append(")");
    return j.toString();
  }

}
