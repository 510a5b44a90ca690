/*
 * Task body, started by AmplitudeAnalytics.track, that turns one AnalyticsEvent into a builder
 * holding its name, its EventProperties map and, for group events, its group. It logs what was
 * built and passes it to the analytics tracker.
 */
package app.analytics;

import app.events.AnalyticsEvent;
import app.tracking.EventProperties;

import com.dorterel.transfer.datatracking.analytics.amplitude.models.AmplitudeGroupEvent;

import cp.n_2;

import java.util.Map;

import jp.d0_2;

import qo.o_2;

import qr.y_2;

import ro.b0_2;

import wo.h_2;

public final class AmplitudeTrackEvent extends h_2 implements n_2
{
	public final AmplitudeAnalytics analytics;
	public final AnalyticsEvent event;


	public AmplitudeTrackEvent(AmplitudeAnalytics this_, AnalyticsEvent event_, uo.d_2 continuation_)
	{
		super(2, continuation_);
		this.analytics = this_;
		this.event = event_;
	}


	@Override
	public final uo.d_2 create(Object value, uo.d_2 continuation)
	{
		return new AmplitudeTrackEvent(this.analytics, this.event, continuation);
	}


	@Override
	public final Object invokeSuspend(Object obj)
	{
		d0_2.j0(obj);
		c7.a_2 eventBuilder_ = new v6.a_2();
		eventBuilder_.b(this.event.getEventName());
		eventBuilder_.M = b0_2.y0(EventProperties.toMap(this.event));
		// Only AmplitudeGroupEvent carries a group; for other events O keeps whatever the builder
		// starts with, and the log below shows that value.
		if (this.event instanceof AmplitudeGroupEvent)
		{
			eventBuilder_.O = b0_2.y0(((AmplitudeGroupEvent) this.event).getGroup());
		}

		// The values are read back from the builder, so the log matches exactly what is handed to
		// the tracker.
		xt.a_2 logger_ = xt.c_2.a;
		String eventName_ = eventBuilder_.a();
		Map properties_ = eventBuilder_.M;
		Map group_ = eventBuilder_.O;
		logger_.a("Amplitude event tracked: " + eventName_ + ", properties: " + properties_ + ", group: " + group_);
		b7.c_2 tracker_ = this.analytics.tracker;
		if (tracker_ != null)
		{
			tracker_.d(eventBuilder_);
			return o_2.a;
		}

		// A tracker that was never set ends here.
		ko.a_2.i0("tracker");
		throw null;
	}


	@Override
	public final Object invoke(Object value, Object continuation)
	{
		return ((AmplitudeTrackEvent) create((y_2) value, (uo.d_2) continuation)).invokeSuspend(o_2.a);
	}
}
