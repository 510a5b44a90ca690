package auth;

import kotlinx.coroutines.CoroutineScope;

import store.AttributesStore;
import store.UserAttributeMapper;

import app.user.UserStoreApi;

public final class UserSessionDependencies {
    public final AttributesStore attributesStore;
    public final UserAttributeMapper config;
    public final CoroutineScope dispatcher;
    public final UserStoreApi userRepository;

    public UserSessionDependencies(AttributesStore attributesStore, UserStoreApi userStoreApi, UserAttributeMapper config, CoroutineScope coroutineScope) {
        this.attributesStore = attributesStore;
        this.userRepository = userStoreApi;
        this.config = config;
        this.dispatcher = coroutineScope;
    }
}
