/*
 * Keeps the signed-in user in a DataStore of UserProfile protos and converts between that proto
 * and the User model. Reads go through SplitFlow, which maps each stored profile with a
 * UserMappingCollector tied to this store; dataFlow gives the ongoing stream and readData takes
 * just its first value. updateUser hands a UserProtoWriter to the DataStore, which applies it to
 * the current profile and stores the result.
 */
package app.user;

import androidx.datastore.core.DataStore;

import app.account.Account2;
import app.account.Membership2;
import app.account.Subscription2;
import app.account.TransferRules;
import app.account.UserProfile;

import com.dorterel.transfer.core.models.user.Account;
import com.dorterel.transfer.core.models.user.Membership;
import com.dorterel.transfer.core.models.user.Subscription;
import com.dorterel.transfer.core.models.user.User;
import com.dorterel.transfer.core.models.user.UserRules;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class UserStore implements UserStoreApi {

    public final DataStore store;

    public UserStore(DataStore store) {
        this.store = store;
    }

    /**
     * Maps a stored profile back to a User field by field, rebuilding each membership with its
     * account and optional subscription.
     */
    public static final User toUser(UserStore userStore, UserProfile userProfile) {
        int id = userProfile.getId();
        String email = userProfile.getEmail();
        String givenName = userProfile.getGivenName();
        String familyName = userProfile.getFamilyName();
        boolean isVerified = userProfile.getIsVerified();
        String profilePicture = userProfile.getProfilePicture();
        boolean isEmailMarketingOptedIn = userProfile.getIsEmailMarketingOptedIn();
        String emailMarketingOptInSeenAt = userProfile.getEmailMarketingOptInSeenAt();
        String transferDefaultExpiryString = userProfile.getTransferDefaultExpiryString();
        String planTier = userProfile.getPlanTier();
        Iterable memberships = userProfile.getMembershipsList();
        // Presizes the list to the membership count, or to 10 if the list is not a Collection.
        ArrayList<Membership> destination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(memberships, 10));
        for (Membership2 membershipProto : (Iterable<Membership2>) memberships) {
            int membershipId = membershipProto.getId();
            String role = membershipProto.getRole();
            boolean storageFull = membershipProto.getIsStorageFull();
            Account2 accountProto = membershipProto.getAccount();
            int accountId = accountProto.getId();
            boolean hasActiveSubscription = accountProto.getHasActiveSubscription();
            // Limits come back boxed as Long and are passed on to the Account as they are.
            Long storageLimit = accountProto.getStorageLimit();
            Long transferLimit = accountProto.getTransferLimit();
            long storageUsed = accountProto.getStorageUsed();
            String revenueCatUserId = accountProto.getRevenueCatUserId();
            Subscription2 subscriptionProto = accountProto.getSubscription();
            Subscription subscription;
            // A subscription id of 0 means no subscription is stored.
            if (subscriptionProto.getId() == 0) {
                subscription = null;
            } else {
                int subscriptionId = subscriptionProto.getId();
                String endsAt = subscriptionProto.getEndsAt();
                String interval = subscriptionProto.getInterval();
                String paymentMethod = subscriptionProto.getPaymentMethod();
                String status = subscriptionProto.getStatus();
                subscription = new Subscription(subscriptionId, endsAt, interval, paymentMethod, status);
            }
            Account account = new Account(accountId, hasActiveSubscription, storageLimit, transferLimit, storageUsed, revenueCatUserId, subscription);
            String subdomainName = membershipProto.getSubdomainName();
            destination.add(new Membership(membershipId, role, storageFull, account, subdomainName));
        }
        // Rules are always built, even when none were stored; an unset rules message reads as its
        // default, so defaultExpiry is then the proto default.
        TransferRules transferRules = userProfile.getRules();
        String defaultExpiry = transferRules.getDefaultExpiry();
        UserRules rules = new UserRules(defaultExpiry);
        return new User(
                id,
                email,
                givenName,
                familyName,
                isVerified,
                profilePicture,
                isEmailMarketingOptedIn,
                emailMarketingOptInSeenAt,
                transferDefaultExpiryString,
                planTier,
                destination,
                rules);
    }

    /**
     * Variant 0 of SplitFlow: a stream that emits a mapped value for every profile DataStore
     * publishes, starting with the current one.
     */
    public final SplitFlow dataFlow() {
        Flow data = this.store.getData();
        return new SplitFlow(data, this, 0);
    }

    /**
     * Suspends until DataStore has applied and persisted the transform.
     */
    public final Object updateUser(User user, Continuation continuation) {
        UserProtoWriter transform = new UserProtoWriter(user, this, null);
        Object updateData = this.store.updateData(transform, continuation);
        // Returns the suspension marker while pending and otherwise Unit, so callers never see the
        // stored profile.
        return updateData == CoroutineSingletons.COROUTINE_SUSPENDED ? updateData : Unit.INSTANCE;
    }

    /**
     * Resolves with the first mapped value from the current data and then stops collecting.
     */
    public final Object readData(Continuation continuation) {
        Flow data = this.store.getData();
        return FlowKt.first(new SplitFlow(data, this, 1), continuation);
    }
}
