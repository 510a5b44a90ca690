/*
 * Completion callback: onComplete on success, onFailure with the causing exception.
 */
package auth2;

public interface Callback2 {
    void onComplete();

    void onFailure(Exception exception);
}
