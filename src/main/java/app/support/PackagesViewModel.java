package app.support;

import analytics.AnalyticsTracker;

import androidx.lifecycle.a1_2;

import app.transfer.StateFlowMapper;

import com.dorterel.transfer.core.usecase.sales.GetPackagesUseCase;

import containers.FileHolder;

import app.session.BranchedFlow;

import app.session.CollectorFactory;

import app.session.NavigationHolder;

import app.session.ScreenViewTracker;

import app.purchase.PurchaseManager;

import packages.PackageSource;

public final class PackagesViewModel extends a1_2 {
    public final NavigationHolder cartManager;
    public final GetPackagesUseCase getPackages;
    public Integer selectedPackageId;
    public final ScreenViewTracker salesRepository;
    public final AnalyticsTracker sessionStore;

    public PackagesViewModel(PurchaseManager purchaseManager, ScreenViewTracker salesRepository,
            AnalyticsTracker sessionStore, NavigationHolder cartManager, FileHolder partPagesManager,
            GetPackagesUseCase getPackagesUseCase, CollectorFactory collectorFactory) {
        this.salesRepository = salesRepository;
        this.sessionStore = sessionStore;
        this.cartManager = cartManager;
        this.getPackages = getPackagesUseCase;
        BranchedFlow feature = collectorFactory.createCollector();
        // Casts the held file to PackageSource; any other type throws ClassCastException.
        tr.l_2 source = ((PackageSource) partPagesManager.file).dataStore.getData();
        StateFlowMapper mapped = new StateFlowMapper(source, 2);
        CombineStateFunction combine = new CombineStateFunction(null);
        // Combines the mapped data with the feature flow and collects it in the scope from
        // qr.z_2.L(this).
        e0.e1_2.D0(e0.e1_2.X0(new tr.d1_2(mapped, feature, combine), new SendFcmTokenCoroutine(this, null)),
                qr.z_2.L(this));
        // Fetching starts as soon as the view model is constructed and runs alongside the
        // collection above, in the same scope.
        of.q_2.F(qr.z_2.L(this), null, 0,
                new FetchPackagesCoroutine(this, null), 3);
    }
}
