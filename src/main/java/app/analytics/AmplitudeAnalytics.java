/*
 * Sends analytics events and user identity properties to the tracker built in the constructor.
 * Construction builds that tracker, links the settings' user flow to SubscriptionTierTracking so
 * each profile update becomes an identify call, and logs the variants of every experiment
 * provider, waiting on each with a 1500 ms timeout. track and identify send nothing themselves:
 * they start AmplitudeTrackEvent or AmplitudeIdentify against scope, and both of those need
 * tracker to be set.
 */
package app.analytics;

import android.content.Context;

import app.events.AnalyticsEvent;
import app.experiments.AmplitudeExperimentProvider;
import app.experiments.ExperimentFlagProvider;
import app.experiments.FlagProvider;
import app.featureflags.FeatureFlags;
import app.settings.DefaultAnalyticsSettings;
import app.tracking.AnalyticsTracker;

import e0.e1_2;

import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import app.typography.q_2;

import qr.y_2;

import ro.b0_2;

public final class AmplitudeAnalytics implements AnalyticsTracker
{
	public final y_2 scope;
	public u6.d_2 tracker;


	/**
	 * Creates the Amplitude tracker, follows user profile updates and logs the experiment variants.
	 */
	public AmplitudeAnalytics(Context context_, AnalyticsSettings amplitudeSettings_, y_2 scope_)
	{
		this.scope = scope_;
		if (new AtomicBoolean(false).compareAndSet(false, true))
		{
			u6.d_2 trackerBase_ = new u6.d_2(new u6.e_2(context_));
			// The cast requires the settings to be a DefaultAnalyticsSettings; any other
			// AnalyticsSettings fails here with ClassCastException.
			DefaultAnalyticsSettings settings_ = (DefaultAnalyticsSettings) amplitudeSettings_;
			e1_2.D0(e1_2.X0(settings_.userFlow, new SubscriptionTierTracking(this, trackerBase_, null)), scope_);
			// AmplitudeTrackEvent and AmplitudeIdentify read this field and end in a throw when it
			// is null.
			this.tracker = trackerBase_;
			for (FlagProvider provider_ : (CopyOnWriteArrayList<FlagProvider>) FeatureFlags.providers)
			{
				if (provider_ instanceof ExperimentFlagProvider)
				{
					// This cast sits outside the try, so an ExperimentFlagProvider that is not an
					// AmplitudeExperimentProvider makes the constructor throw ClassCastException.
					AmplitudeExperimentProvider experiment_ = (AmplitudeExperimentProvider) (ExperimentFlagProvider) provider_;
					try
					{
						h7.e_2 client_ = experiment_.client;
						if (client_ == null)
						{
							ko.a_2.i0("client");
							throw null;
						}

						// A timeout or any other Exception goes to the catch, which logs it and
						// moves on to the next provider.
						h7.e_2 variants_ = (h7.e_2) com.bumptech.glide.e_2.J(client_).get(1500L, TimeUnit.MILLISECONDS);
						xt.c_2.a.a("Amplitude variants: " + b0_2.s0(variants_.f(), variants_.g()));
					}
					catch (Exception e)
					{
						xt.c_2.a.c("Experiment client failed to fetch variants! \n " + e);
						e.printStackTrace();
					}
				}
			}
		}
	}


	@Override
	public final void track(AnalyticsEvent event_)
	{
		ko.a_2.q("event", event_);
		q_2.F(this.scope, null, 0, new AmplitudeTrackEvent(this, event_, null), 3);
	}


	@Override
	public final void identify(Map properties_)
	{
		xt.c_2.a.a("Amplitude update identity: " + properties_);
		q_2.F(this.scope, null, 0, new AmplitudeIdentify(properties_, this, null), 3);
	}
}
