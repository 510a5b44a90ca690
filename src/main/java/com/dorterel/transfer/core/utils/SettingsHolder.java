package com.dorterel.transfer.core.utils;

public final class SettingsHolder {

    public final wi.a_2 settings;

    public SettingsHolder(wi.a_2 settings) {
        this.settings = settings;
    }
}
