package auth;

/**
 * The app's information for the user-agent header (network.SettingsPresenter); the Android
 * implementation is {@link AndroidContextProvider}.
 */
public interface ThemeProvider {
}
