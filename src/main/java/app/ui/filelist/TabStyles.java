/*
 * Keeps one static b_2 value. Three more e_2.y calls run during class initialisation and their
 * results are discarded.
 */
package app.ui.filelist;

import app.di2.ServiceDefinition;

import com.bumptech.glide.e_2;

import r0.b_2;

public abstract class TabStyles {
    public static final b_2 tabSelectedState;

    static {
        e_2.y(ServiceDefinition.filesAddedPreview, false, 1658442070);
        tabSelectedState = e_2.y(ServiceDefinition.emptyPreview, false, 2009462374);
        e_2.y(ServiceDefinition.defaultContent, false, 657667608);
        e_2.y(AppComposeLambda.createTransferContent, false, 1975801302);
    }
}
