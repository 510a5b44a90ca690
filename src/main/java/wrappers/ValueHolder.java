/*
 * Holds one OneArgLambda in a final field set at construction.
 */
package wrappers;

import functions.OneArgLambda;

public final class ValueHolder {
    public final OneArgLambda value;

    public ValueHolder(OneArgLambda value) {
        this.value = value;
    }
}
