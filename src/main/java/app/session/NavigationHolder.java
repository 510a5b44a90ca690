/*
 * Holds the TokenProvider given at construction in its navigator field; it has no behavior.
 */
package app.session;

import work.TokenProvider;

public final class NavigationHolder {
    public final TokenProvider navigator;

    public NavigationHolder(TokenProvider tokenProvider) {
        this.navigator = tokenProvider;
    }
}
