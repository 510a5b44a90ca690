/*
 * Base for keyed properties: stores the value boxed, and subclasses supply getKey.
 */
package analytics.property;

public abstract class Property {

  public final Object value;

  public abstract String getKey();

  public Property(Object value) {
    this.value = value;
  }
}
