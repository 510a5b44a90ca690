/*
 * Runs once per UserProfile handed to create: it passes userId and id to the tracker given at
 * construction, then sends "Subscription Tier" and "Is Internal" through
 * AmplitudeAnalytics.identify. create must store the profile in input before invokeSuspend reads
 * it, and invoke does those two steps in that order.
 */
package app.analytics;

import app.events.UserProfile;

import cp.n_2;

import jp.d0_2;

import app.typography.q_2;

import pr.p_2;

import qo.g_2;
import qo.o_2;

import ro.b0_2;

import wo.h_2;

/**
 * Passes each user profile update on to Amplitude as user id and identity properties.
 */
public final class SubscriptionTierTracking extends h_2 implements n_2
{
	public Object input;
	public final AmplitudeAnalytics analytics;
	public final u6.d_2 tracker;


	public SubscriptionTierTracking(AmplitudeAnalytics this_, u6.d_2 tracker_, uo.d_2 continuation_)
	{
		super(2, continuation_);
		this.analytics = this_;
		this.tracker = tracker_;
	}


	@Override
	public final uo.d_2 create(Object value, uo.d_2 continuation)
	{
		SubscriptionTierTracking coro_ = new SubscriptionTierTracking(this.analytics, this.tracker, continuation);
		coro_.input = value;
		return coro_;
	}


	@Override
	public final Object invokeSuspend(Object obj)
	{
		d0_2.j0(obj);
		UserProfile userData_ = (UserProfile) this.input;
		AmplitudeAnalytics this_ = this.analytics;
		String userId_ = userData_.userId;
		b7.c_2 tracker_ = this.tracker;
		// userId goes on as it is, null included.
		q_2.F(tracker_.c, tracker_.d, 0, new b7.b_2(tracker_, userId_, null), 2);
		tracker_.e(userData_.id);
		g_2 pair_;
		if (userData_.userId != null)
		{
			Boolean bool_ = p_2.A0(userData_.email, "@company.example");
			pair_ = new g_2(userData_.subscriptionTier, bool_);
		}
		else
		{
			// With no userId the tier is dropped and the flag is false, so identify gets
			// {"Subscription Tier": null, "Is Internal": "No"}, which AmplitudeIdentify stores as
			// "-" and "No".
			Boolean bool_ = Boolean.FALSE;
			pair_ = new g_2(null, bool_);
		}

		String tier_ = (String) pair_.A;
		String v_ = ((Boolean) pair_.B).booleanValue() ? "Yes" : "No";
		this_.identify(b0_2.p0(new g_2("Subscription Tier", tier_), new g_2("Is Internal", v_)));
		return o_2.a;
	}


	@Override
	public final Object invoke(Object value, Object continuation)
	{
		return ((SubscriptionTierTracking) create((UserProfile) value, (uo.d_2) continuation)).invokeSuspend(o_2.a);
	}
}
