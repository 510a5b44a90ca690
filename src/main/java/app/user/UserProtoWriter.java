/*
 * Builds an updated UserProfile from a stored profile and a User model, as a two-argument suspend
 * lambda whose first argument is the current profile. create copies the User and UserStore onto a
 * fresh instance and records the profile; invoke runs it straight away. invokeSuspend copies the
 * scalar user fields onto a builder of the stored profile, replaces its memberships with ones
 * built from the user, and publishes the user id to analytics and the event bus before returning
 * the new profile.
 */
package app.user;

import stubs.tracing.Analytics;

import app.account.Account2;
import app.account.Membership2;
import app.account.Subscription2;
import app.account.TransferRules;
import app.account.TransferRulesBuilder;
import app.account.MembershipBuilder;
import app.account.SubscriptionBuilder;
import app.account.UserInfoBuilder;
import app.account.UserProfile;
import app.account.UserProfileBuilder;

import com.dorterel.transfer.core.models.user.Account;
import com.dorterel.transfer.core.models.user.Membership;
import com.dorterel.transfer.core.models.user.Subscription;
import com.dorterel.transfer.core.models.user.User;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import stubs.tracing.CancelState;

import stubs.tracing.EventBus;

import stubs.tracing.UserIdentifierEvent;

public final class UserProtoWriter extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * The profile handed in by the caller, set in create before invokeSuspend reads it.
     */
    public Object currentProfile;

    public final User user;

    public final UserStore repository;

    public UserProtoWriter(User user, UserStore userStore, Continuation continuation) {
        super(2, continuation);
        this.user = user;
        this.repository = userStore;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        UserProtoWriter userProtoWriter = new UserProtoWriter(this.user, this.repository, continuation);
        userProtoWriter.currentProfile = obj;
        return userProtoWriter;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((UserProtoWriter) create((UserProfile) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure instead of running the transform.
        ResultKt.throwOnFailure(obj);
        UserProfile userProfile = (UserProfile) this.currentProfile;
        User user = this.user;

        TransferRulesBuilder rulesBuilder;
        // Rules are merged only when the user has them, replacing just the default expiry; with no
        // user rules, rulesBuilder stays null and the stored rules are kept as they are.
        if (user.getRules() != null) {
            // The stored rules supply the base, so any other rule fields already stored survive
            // the merge.
            rulesBuilder = (TransferRulesBuilder) userProfile.getRules().toBuilder();
            String defaultExpiry = user.getRules().getDefaultExpiry();
            TransferRules.setDefaultExpiry(rulesBuilder.editable(), defaultExpiry);
        } else {
            rulesBuilder = null;
        }
        // Starting from the stored profile keeps any field not written below; each listed scalar
        // field is overwritten with the user's value.
        UserProfileBuilder profileBuilder = (UserProfileBuilder) userProfile.toBuilder();
        int id = user.getId();
        UserProfile.setId(profileBuilder.editable(), id);
        String email = user.getEmail();
        UserProfile.setEmail(profileBuilder.editable(), email);
        String givenName = user.getGivenName();
        UserProfile.setGivenName(profileBuilder.editable(), givenName);
        String familyName = user.getFamilyName();
        UserProfile.setFamilyName(profileBuilder.editable(), familyName);
        boolean isVerified = user.isVerified();
        UserProfile.setIsVerified(profileBuilder.editable(), isVerified);
        String profilePicture = user.getProfilePicture();
        UserProfile.setProfilePicture(profileBuilder.editable(), profilePicture);
        boolean isEmailMarketingOptedIn = user.isEmailMarketingOptedIn();
        UserProfile.setIsEmailMarketingOptedIn(profileBuilder.editable(), isEmailMarketingOptedIn);
        String emailMarketingOptInSeenAt = user.getEmailMarketingOptInSeenAt();
        UserProfile.setEmailMarketingOptInSeenAt(profileBuilder.editable(), emailMarketingOptInSeenAt);
        String transferDefaultExpiryString = user.getTransferDefaultExpiryString();
        UserProfile.setTransferDefaultExpiryString(profileBuilder.editable(), transferDefaultExpiryString);
        String planTier = user.getPlanTier();
        UserProfile.setPlanTier(profileBuilder.editable(), planTier);
        if (rulesBuilder != null) {
            UserProfile.setRules(profileBuilder.editable(), (TransferRules) rulesBuilder.build());
        }
        // The numeric id becomes its decimal string, e.g. id 42 yields "42", used both as the
        // analytics global property and in the event posted below.
        String userId = String.valueOf(user.getId());
        Analytics.setGlobalProperty("user_identifier", userId);
        AtomicBoolean initialized = CancelState.flag;
        // Posts on every update, whether or not the id changed, with the two middle fields null
        // and an empty map.
        EventBus.bus.post(new UserIdentifierEvent(userId, null, null, MapsKt.emptyMap()));
        // The user's memberships replace the stored ones.
        UserProfile.clearMemberships(profileBuilder.editable());
        // Memberships are rebuilt in the user's iteration order; index tracks the insert position
        // so the list ends up in that same order.
        Iterator<Membership> iterator = user.getMemberships().iterator();
        int index = 0;
        while (iterator.hasNext()) {
            Object item = iterator.next();
            int nextIndex = index + 1;
            // index goes negative only after more than Integer.MAX_VALUE items wrap the int, and
            // then the loop throws rather than insert at a negative position.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                // Unreachable: throwIndexOverflow always throws.
                throw null;
            }
            Membership membership = (Membership) item;
            MembershipBuilder membershipBuilder = Membership2.newBuilder();
            int membershipId = membership.getId();
            Membership2.setId(membershipId, membershipBuilder.editable());
            String role = membership.getRole();
            Membership2.setRole(membershipBuilder.editable(), role);
            boolean storageFull = membership.isStorageFull();
            Membership2.setIsStorageFull(membershipBuilder.editable(), storageFull);
            // The account is read without a null check, so every membership must carry one.
            Account account = membership.getAccount();
            UserInfoBuilder accountBuilder = Account2.access$300();
            int accountId = account.getId();
            Account2.setId(accountBuilder.editable(), accountId);
            boolean hasActiveSubscription = account.getHasActiveSubscription();
            Account2.setHasActiveSubscription(accountBuilder.editable(), hasActiveSubscription);
            long storageUsed = account.getStorageUsed();
            Account2.setStorageUsed(accountBuilder.editable(), storageUsed);
            String revenueCatUserId = account.getRevenueCatUserId();
            Account2.setRevenueCatUserId(accountBuilder.editable(), revenueCatUserId);
            Subscription subscription = account.getSubscription();
            // With no subscription the account's subscription field stays unset; a present one
            // gets only its non-null string fields copied, the rest keep their proto defaults.
            if (subscription != null) {
                SubscriptionBuilder subscriptionBuilder = Subscription2.newBuilder();
                int subscriptionId = subscription.getId();
                Subscription2.setId(subscriptionBuilder.editable(), subscriptionId);
                String endsAt = subscription.getEndsAt();
                if (endsAt != null) {
                    Subscription2.setEndsAt(subscriptionBuilder.editable(), endsAt);
                }
                String interval = subscription.getInterval();
                if (interval != null) {
                    Subscription2.setInterval(subscriptionBuilder.editable(), interval);
                }
                String paymentMethod = subscription.getPaymentMethod();
                if (paymentMethod != null) {
                    Subscription2.setPaymentMethod(subscriptionBuilder.editable(), paymentMethod);
                }
                String status = subscription.getStatus();
                if (status != null) {
                    Subscription2.setStatus(subscriptionBuilder.editable(), status);
                }
                Subscription2 subscriptionProto = (Subscription2) subscriptionBuilder.build();
                Account2.setSubscription(accountBuilder.editable(), subscriptionProto);
            }
            // Limits are nullable numbers; a null limit leaves the field unset, and a non-null one
            // is converted with longValue, e.g. Integer 500 becomes 500L.
            Number storageLimit = account.getStorageLimit();
            if (storageLimit != null) {
                long value = storageLimit.longValue();
                Account2.setStorageLimit(accountBuilder.editable(), value);
            }
            Number transferLimit = account.getTransferLimit();
            if (transferLimit != null) {
                long value2 = transferLimit.longValue();
                Account2.setTransferLimit(accountBuilder.editable(), value2);
            }
            Account2 accountProto = (Account2) accountBuilder.build();
            Membership2.setAccount(membershipBuilder.editable(), accountProto);
            String subdomainName = membership.getSubdomainName();
            Membership2.setSubdomainName(membershipBuilder.editable(), subdomainName);
            Membership2 membershipProto = (Membership2) membershipBuilder.build();
            // Inserting at index into the just-cleared list appends, e.g. the third membership
            // goes to position 2.
            UserProfile.addMemberships(profileBuilder.editable(), index, membershipProto);
            index = nextIndex;
        }
        return profileBuilder.build();
    }
}
