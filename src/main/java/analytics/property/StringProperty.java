/*
 * String property under a caller-chosen key; equals and hashCode both combine key and value.
 */
package analytics.property;

import kotlin.jvm.internal.Intrinsics;

public final class StringProperty extends Property {

  public final String key;

  public final String value;

  public StringProperty(String key, String var) {
    super(var);
    Intrinsics.checkNotNullParameter("value", var);
    this.key = key;
    this.value = var;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof StringProperty)) {
      return false;
    }
    StringProperty property = (StringProperty) obj;
    String str = property.key;
    if (!Intrinsics.areEqual(this.key,str)) {
      return false;
    }
    // areEqual is null-safe, so equals itself never throws on null fields.
    return Intrinsics.areEqual(this.value,property.value);
  }

  @Override
  public final int hashCode() {
    int p = this.key.hashCode() * 31;
    // Key hash times 31, plus the value hash. Key "a" (97) with value "b" (98) gives 3007 + 98 =
    // 3105. Both key and value must be non-null here.
    return (this.value.hashCode()) + p;
  }

  @Override
  public final String getKey() {
    return this.key;
  }

  @Override
  public final String toString() {
    StringBuilder j = new StringBuilder("String(key=");
    j.append(this.key);
    j.append(", value=");
    j.append(this.value);
    j.append(")");
    return j.toString();
  }

}
