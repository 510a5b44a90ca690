package app.user;

import analytics.Analytics;

import app.account.Account2;
import app.account.Membership2;
import app.account.Subscription2;
import app.account.TransferRules;
import app.account.TransferRulesBuilder;
import app.account.UserProfile;
import app.account.UserProfileBuilder;

import com.google.protobuf.GeneratedMessageLite;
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

import tracking.CancelState;

import trackingcore.EventBus;

import trackingmodel.UserIdentifierEvent;

public final class UserProtoWriter extends SuspendLambda implements Function2<Object, Object, Object> {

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
        ResultKt.throwOnFailure(obj);
        UserProfile userProfile = (UserProfile) this.currentProfile;
        User user = this.user;

        GeneratedMessageLite.Builder rulesBuilder;
        if (user.getRules() != null) {
            rulesBuilder = (TransferRulesBuilder) userProfile.getRules().toBuilder();
            String defaultExpiry = user.getRules().getDefaultExpiry();
            rulesBuilder.copyOnWrite();
            TransferRules.setDefaultExpiry((TransferRules) rulesBuilder.instance, defaultExpiry);
        } else {
            rulesBuilder = null;
        }
        GeneratedMessageLite.Builder profileBuilder = (UserProfileBuilder) userProfile.toBuilder();
        int id = user.getId();
        profileBuilder.copyOnWrite();
        UserProfile.setId((UserProfile) profileBuilder.instance, id);
        String email = user.getEmail();
        profileBuilder.copyOnWrite();
        UserProfile.setEmail((UserProfile) profileBuilder.instance, email);
        String givenName = user.getGivenName();
        profileBuilder.copyOnWrite();
        UserProfile.setGivenName((UserProfile) profileBuilder.instance, givenName);
        String familyName = user.getFamilyName();
        profileBuilder.copyOnWrite();
        UserProfile.setFamilyName((UserProfile) profileBuilder.instance, familyName);
        boolean isVerified = user.isVerified();
        profileBuilder.copyOnWrite();
        UserProfile.setIsVerified((UserProfile) profileBuilder.instance, isVerified);
        String profilePicture = user.getProfilePicture();
        profileBuilder.copyOnWrite();
        UserProfile.setProfilePicture((UserProfile) profileBuilder.instance, profilePicture);
        boolean isEmailMarketingOptedIn = user.isEmailMarketingOptedIn();
        profileBuilder.copyOnWrite();
        UserProfile.setIsEmailMarketingOptedIn((UserProfile) profileBuilder.instance, isEmailMarketingOptedIn);
        String emailMarketingOptInSeenAt = user.getEmailMarketingOptInSeenAt();
        profileBuilder.copyOnWrite();
        UserProfile.setEmailMarketingOptInSeenAt((UserProfile) profileBuilder.instance, emailMarketingOptInSeenAt);
        String transferDefaultExpiryString = user.getTransferDefaultExpiryString();
        profileBuilder.copyOnWrite();
        UserProfile.setTransferDefaultExpiryString((UserProfile) profileBuilder.instance, transferDefaultExpiryString);
        String planTier = user.getPlanTier();
        profileBuilder.copyOnWrite();
        UserProfile.setPlanTier((UserProfile) profileBuilder.instance, planTier);
        if (rulesBuilder != null) {
            profileBuilder.copyOnWrite();
            UserProfile.setRules((UserProfile) profileBuilder.instance, (TransferRules) rulesBuilder.build());
        }
        String userId = String.valueOf(user.getId());
        Analytics.setGlobalProperty("user_identifier", userId);
        AtomicBoolean initialized = CancelState.flag;
        EventBus.bus.post(new UserIdentifierEvent(userId, null, null, MapsKt.emptyMap()));
        Iterator<Membership> iterator = user.getMemberships().iterator();
        int index = 0;
        while (iterator.hasNext()) {
            Object item = iterator.next();
            int nextIndex = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                // Unreachable: throwIndexOverflow always throws.
                throw null;
            }
            Membership membership = (Membership) item;
            GeneratedMessageLite.Builder membershipBuilder = Membership2.newBuilder();
            int membershipId = membership.getId();
            membershipBuilder.copyOnWrite();
            Membership2.setId(membershipId, (Membership2) membershipBuilder.instance);
            String role = membership.getRole();
            membershipBuilder.copyOnWrite();
            Membership2.setRole((Membership2) membershipBuilder.instance, role);
            boolean storageFull = membership.isStorageFull();
            membershipBuilder.copyOnWrite();
            Membership2.setIsStorageFull((Membership2) membershipBuilder.instance, storageFull);
            Account account = membership.getAccount();
            GeneratedMessageLite.Builder accountBuilder = Account2.newBuilder();
            int accountId = account.getId();
            accountBuilder.copyOnWrite();
            Account2.setId((Account2) accountBuilder.instance, accountId);
            boolean hasActiveSubscription = account.getHasActiveSubscription();
            accountBuilder.copyOnWrite();
            Account2.setHasActiveSubscription((Account2) accountBuilder.instance, hasActiveSubscription);
            long storageUsed = account.getStorageUsed();
            accountBuilder.copyOnWrite();
            Account2.setStorageUsed((Account2) accountBuilder.instance, storageUsed);
            String revenueCatUserId = account.getRevenueCatUserId();
            accountBuilder.copyOnWrite();
            Account2.setRevenueCatUserId((Account2) accountBuilder.instance, revenueCatUserId);
            Subscription subscription = account.getSubscription();
            if (subscription != null) {
                GeneratedMessageLite.Builder subscriptionBuilder = Subscription2.newBuilder();
                int subscriptionId = subscription.getId();
                subscriptionBuilder.copyOnWrite();
                Subscription2.setId((Subscription2) subscriptionBuilder.instance, subscriptionId);
                String endsAt = subscription.getEndsAt();
                if (endsAt != null) {
                    subscriptionBuilder.copyOnWrite();
                    Subscription2.setEndsAt((Subscription2) subscriptionBuilder.instance, endsAt);
                }
                String interval = subscription.getInterval();
                if (interval != null) {
                    subscriptionBuilder.copyOnWrite();
                    Subscription2.setInterval((Subscription2) subscriptionBuilder.instance, interval);
                }
                String paymentMethod = subscription.getPaymentMethod();
                if (paymentMethod != null) {
                    subscriptionBuilder.copyOnWrite();
                    Subscription2.setPaymentMethod((Subscription2) subscriptionBuilder.instance, paymentMethod);
                }
                String status = subscription.getStatus();
                if (status != null) {
                    subscriptionBuilder.copyOnWrite();
                    Subscription2.setStatus((Subscription2) subscriptionBuilder.instance, status);
                }
                Subscription2 subscriptionProto = (Subscription2) subscriptionBuilder.build();
                accountBuilder.copyOnWrite();
                Account2.setSubscription((Account2) accountBuilder.instance, subscriptionProto);
            }
            Number storageLimit = account.getStorageLimit();
            if (storageLimit != null) {
                long value = storageLimit.longValue();
                accountBuilder.copyOnWrite();
                Account2.setStorageLimit((Account2) accountBuilder.instance, value);
            }
            Number transferLimit = account.getTransferLimit();
            if (transferLimit != null) {
                long value2 = transferLimit.longValue();
                accountBuilder.copyOnWrite();
                Account2.setTransferLimit((Account2) accountBuilder.instance, value2);
            }
            Account2 accountProto = (Account2) accountBuilder.build();
            membershipBuilder.copyOnWrite();
            Membership2.setAccount((Membership2) membershipBuilder.instance, accountProto);
            String subdomainName = membership.getSubdomainName();
            membershipBuilder.copyOnWrite();
            Membership2.setSubdomainName((Membership2) membershipBuilder.instance, subdomainName);
            Membership2 membershipProto = (Membership2) membershipBuilder.build();
            profileBuilder.copyOnWrite();
            UserProfile.addMemberships((UserProfile) profileBuilder.instance, index, membershipProto);
            index = nextIndex;
        }
        return profileBuilder.build();
    }
}
