/*
 * Coroutine body that turns a User into analytics attributes. create makes a fresh instance bound
 * to the given user and invoke runs it at once; invokeSuspend writes two attributes, the product
 * user id and a user type name, replacing the attribute map of the shared dependencies' store
 * wholesale, then returns the store's entries as an AttributesResult. The body has no suspension
 * point, so it completes on its first run.
 */
package auth;

import androidx.fragment.app.UnmatchedBranchException;

import attributes.AttributesResult;

import base.KotlinUnit;
import base.ValuePair;

import collections.TypedEvent;

import com.dorterel.transfer.core.models.user.User;

import continuations.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlin.ResultKt;

import store.AttributesStore;

import tiers.UserTypeNames;

import utils.QualifierUtils;

public final class UserAttributesCollector extends SuspendLambda implements Function2 {
    public Object user;
    public final UserSessionDependencies dependencies;

    public UserAttributesCollector(UserSessionDependencies userSessionDependencies, Continuation continuation) {
        super(2, continuation);
        this.dependencies = userSessionDependencies;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        UserAttributesCollector userAttributesCollector = new UserAttributesCollector(this.dependencies, continuation);
        // The user arrives as the first lambda argument and is kept in a field, because
        // invokeSuspend receives only the resume value.
        userAttributesCollector.user = obj;
        return userAttributesCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UserAttributesCollector) create((User) obj, (Continuation) obj2)).invokeSuspend(KotlinUnit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure result.
        ResultKt.throwOnFailure(obj);
        User user = (User) this.user;
        UserSessionDependencies dependencies = this.dependencies;
        AttributesStore attributesStore = dependencies.attributesStore;
        dependencies.config.getClass();
        // Throws NullPointerException with the message "user" when no user is present.
        Intrinsics.checkNotNull(user, "user");
        // Starts at 2, the value kept for FREE, which is why that case assigns nothing.
        int userType = 2;
        ValuePair[] pairs = new ValuePair[2];
        // Id 0 means no signed-in user: the id attribute is empty and the type is "anonymous". For
        // example, id 42 on tier PRO gives product_user_id "42" and the name UserTypeNames returns
        // for 3.
        String productUserId = user.getId() == 0 ? "" : String.valueOf(user.getId());
        pairs[0] = new ValuePair("product_user_id", productUserId);
        String userTypeName;
        if (user.getId() == 0) {
            userTypeName = "anonymous";
        } else {
            User.PlanTier tier = user.resolvePlanTier();
            switch (tier) {
                case FREE:
                    break;
                case PRO:
                    userType = 3;
                    break;
                case PRO_2022:
                    userType = 4;
                    break;
                case PREMIUM_2022:
                    userType = 5;
                    break;
                default:
                    // A tier with no case here throws instead of being reported under some other
                    // type.
                    throw new UnmatchedBranchException();
            }
            userTypeName = UserTypeNames.nameOf(userType);
        }
        pairs[1] = new ValuePair("user_type", userTypeName);
        // Assigning a new map drops attributes from any earlier user, so switching to id 0 clears
        // the previous id.
        attributesStore.attributes = TypedEvent.toMap(pairs);
        // The result is read back from the store after the write, not built from the two pairs.
        List attributes = QualifierUtils.toList(dependencies.attributesStore.getEntries());
        return new AttributesResult(attributes);
    }
}
