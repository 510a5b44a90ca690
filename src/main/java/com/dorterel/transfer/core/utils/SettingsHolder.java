package com.dorterel.transfer.core.utils;

import app.auth.JwtClaims;

public final class SettingsHolder {

    public final JwtClaims settings;

    public SettingsHolder(JwtClaims settings) {
        this.settings = settings;
    }
}
