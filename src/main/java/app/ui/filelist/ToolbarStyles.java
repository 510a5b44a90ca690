/*
 * Holds one static b_2 value built once by e_2.y with a fixed key.
 */
package app.ui.filelist;

import app.di2.ServiceDefinition;

import com.bumptech.glide.e_2;

import r0.b_2;

public abstract class ToolbarStyles {
    public static final b_2 standardState = e_2.y(ServiceDefinition.toolbarContent, false, -1940683258);
}
