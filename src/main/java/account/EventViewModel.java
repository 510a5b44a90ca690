/*
 * ViewModel whose only state is an EventChannel supplied at construction.
 */
package account;

import androidx.lifecycle.ViewModel;

import channels.EventChannel;

public final class EventViewModel extends ViewModel {

    public final EventChannel eventChannel;


    public EventViewModel(EventChannel eventChannel) {
        this.eventChannel = eventChannel;
    }

}
