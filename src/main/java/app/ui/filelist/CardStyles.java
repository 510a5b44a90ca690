/*
 * Holds seven static b_2 values built by e_2.y when the class initialises. Each pairs a content
 * lambda from ServiceDefinition or ScreenLambda with false and its own key number. The abstract
 * class holds no other state and serves only as a container.
 */
package app.ui.filelist;

import app.di2.ServiceDefinition;

import app.navigation2.ScreenLambda;

import com.bumptech.glide.e_2;

import r0.b_2;

public abstract class CardStyles {
    public static final b_2 cardDefaultState = e_2.y(ServiceDefinition.closeButton, false, 425088362);
    public static final b_2 cardSelectedState = e_2.y(ServiceDefinition.saveToDeviceButton, false, -761108059);
    public static final b_2 cardPressedState = e_2.y(ServiceDefinition.moreMenuButton, false, 717939627);
    public static final b_2 cardIconState = e_2.y(ScreenLambda.INSTANCE_8, false, -1204012293);
    public static final b_2 cardLabelState = e_2.y(ScreenLambda.INSTANCE_9, false, 2088442290);
    public static final b_2 cardBadgeState = e_2.y(ServiceDefinition.seeAllButton, false, -1933732548);
    public static final b_2 cardDisabledState = e_2.y(ServiceDefinition.deleteButton, false, -742347189);
}
