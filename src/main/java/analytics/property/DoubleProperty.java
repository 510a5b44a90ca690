/*
 * Double property with the key fixed to "upload_speed". The number goes boxed into Property and
 * stays here as a primitive for equals, hashCode and toString.
 */
package analytics.property;

import kotlin.jvm.internal.Intrinsics;

public final class DoubleProperty extends Property {

  public final String key;

  public final double value;

  public DoubleProperty(double var) {
    super(var);
    this.key = "upload_speed";
    this.value = var;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof DoubleProperty)) {
      return false;
    }
    DoubleProperty property = (DoubleProperty) obj;
    String str = property.key;
    if (!Intrinsics.areEqual(this.key, str)) {
      return false;
    }
    Double double1 = this.value;
    Double double2 = property.value;
    return Intrinsics.areEqual(double1, double2);
  }

  @Override
  public final int hashCode() {
    int z = this.key.hashCode() * 31;
    double double1 = this.value;
    // Folds the 64-bit IEEE bit pattern by xoring its high and low halves, as Double.hashCode
    // does, then adds the result to 31 times the key hash. So 0.0 adds 0, while -0.0 (bits
    // 0x8000000000000000) adds Integer.MIN_VALUE.
    long l = Double.doubleToLongBits(double1);
    return z + (int) (l ^ (l >>> 32));
  }

  @Override
  public final String getKey() {
    return this.key;
  }

  @Override
  public final String toString() {
    StringBuilder j = new StringBuilder("Double(key=");
    j.append(this.key);
    j.append(", value=");
    j.append(this.value);
    j.append(")");
    return j.toString();
  }

}
