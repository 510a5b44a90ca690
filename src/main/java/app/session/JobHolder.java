package app.session;

import components.AppComponent;
import auth.tokens.CredentialsRepository;

public final class JobHolder {
    public final CredentialsRepository store;

    public JobHolder(CredentialsRepository credentialsRepository) {
        AppComponent appComponent = new AppComponent();
        this.store = credentialsRepository;
        this.jobs = appComponent;
    }

    public final AppComponent jobs;
}
