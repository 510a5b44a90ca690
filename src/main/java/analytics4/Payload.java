/*
 * Serializable supertype with no members, shared by payload classes.
 */
package analytics4;

import java.io.Serializable;

public interface Payload extends Serializable {
}
