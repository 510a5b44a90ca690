/*
 * Wraps one JwtClaims value in a final field named settings.
 */
package com.dorterel.transfer.core.utils;

public final class SettingsHolder {

    public final app.auth.JwtClaims settings;

    public SettingsHolder(app.auth.JwtClaims settings) {
        this.settings = settings;
    }
}
