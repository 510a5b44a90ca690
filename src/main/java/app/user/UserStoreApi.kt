package app.user;

public interface UserStoreApi {
}
