/*
 * Task body, started by AmplitudeAnalytics.identify, that copies a property map into an identify
 * builder and sends the resulting identify event through the analytics tracker. invoke makes a
 * fresh instance bound to the continuation and runs invokeSuspend on it.
 */
package app.analytics;

import cp.n_2;

import java.util.Map;
import java.util.Set;

import jp.d0_2;

import qo.o_2;

import qr.y_2;

import wo.h_2;

public final class AmplitudeIdentify extends h_2 implements n_2
{
	public final Map properties;
	public final AmplitudeAnalytics analytics;


	public AmplitudeIdentify(Map properties_, AmplitudeAnalytics this_, uo.d_2 continuation_)
	{
		super(2, continuation_);
		this.properties = properties_;
		this.analytics = this_;
	}


	@Override
	public final uo.d_2 create(Object value, uo.d_2 continuation)
	{
		return new AmplitudeIdentify(this.properties, this.analytics, continuation);
	}


	@Override
	public final Object invokeSuspend(Object obj)
	{
		d0_2.j0(obj);
		v6.b_2 identifyBuilder_ = new v6.b_2();
		// Keys are cast to String, so the map must have String keys.
		for (Map.Entry<String, Object> entry_ : (Set<Map.Entry<String, Object>>) this.properties.entrySet())
		{
			Object value_ = entry_.getValue();
			if (value_ == null)
			{
				// missing values are stored as "-"
				String property_ = entry_.getKey();
				ko.a_2.q("property", property_);
				identifyBuilder_.a(7, property_, "-");
			}
			else
			{
				String property_ = entry_.getKey();
				ko.a_2.q("property", property_);
				// Non-null values keep their own type and go in with 1 rather than 7; for example
				// {"Is Internal": "No", "Subscription Tier": null} becomes "No" and "-".
				identifyBuilder_.a(1, property_, value_);
			}
		}

		b7.c_2 tracker_ = this.analytics.tracker;
		if (tracker_ != null)
		{
			c7.a_2 identifyEvent_ = new c7.b_2();
			identifyEvent_.N = identifyBuilder_.b;
			tracker_.d(identifyEvent_);
			return o_2.a;
		}

		// Reached only when the analytics tracker field was never set.
		ko.a_2.i0("tracker");
		throw null;
	}


	@Override
	public final Object invoke(Object value, Object continuation)
	{
		return ((AmplitudeIdentify) create((y_2) value, (uo.d_2) continuation)).invokeSuspend(o_2.a);
	}
}
