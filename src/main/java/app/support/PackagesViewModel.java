/*
 * Backs a packages screen. On construction it starts two jobs in the view model scope, so both end
 * when the view model is cleared. One combines the token store's data with a collector flow and
 * hands each pair to SendFcmTokenCoroutine. The other runs FetchPackagesCoroutine once.
 * selectedPackageId starts as null.
 */
package app.support;

import analytics.AnalyticsTracker;

import androidx.lifecycle.ViewModel;

import androidx.lifecycle.ViewModelKt;

import app.transfer.IndexedStateFlow;

import com.dorterel.transfer.core.usecase.sales.GetPackagesUseCase;

import containers.FileHolder;

import app.session.BranchedFlow;

import app.session.CollectorFactory;

import app.session.NavigationHolder;

import app.session.ScreenViewTracker;

import app.purchase.PurchaseManager;

import app.push.AccountStore;

import kotlinx.coroutines.BuildersKt;

import kotlinx.coroutines.CoroutineStart;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.flow.Flow;

import kotlinx.coroutines.flow.FlowKt;

public final class PackagesViewModel extends ViewModel {
    public final NavigationHolder cartManager;
    public final GetPackagesUseCase getPackages;
    public Integer selectedPackageId;
    public final ScreenViewTracker salesRepository;
    public final AnalyticsTracker sessionStore;
    public final ScreenLabels labels = new ScreenLabels();

    public PackagesViewModel(PurchaseManager purchaseManager, ScreenViewTracker salesRepository,
            AnalyticsTracker sessionStore, NavigationHolder cartManager, FileHolder partPagesManager,
            GetPackagesUseCase getPackagesUseCase, CollectorFactory collectorFactory) {
        this.salesRepository = salesRepository;
        this.sessionStore = sessionStore;
        this.cartManager = cartManager;
        this.getPackages = getPackagesUseCase;
        // This flow must emit Boolean values, because CombineStateFunction casts its second input
        // to Boolean.
        BranchedFlow feature = collectorFactory.createCollector();
        // The held store is the FCM token store (AccountStore).
        Flow source = ((AccountStore) partPagesManager.file).getDataStore().getData();
        // The values of the wrapped flow must be PushToken instances, because the combine function
        // casts its first input to that type.
        IndexedStateFlow mapped = new IndexedStateFlow(source, 2);
        // This instance acts only as a factory. Combine calls its invoke, which builds a new
        // function carrying the real continuation, so the null passed here is not the continuation
        // that runs the body.
        CombineStateFunction combine = new CombineStateFunction(null);
        // Combines the mapped data with the feature flow and collects it in the scope from
        // the view model's scope.
        FlowKt.launchIn(FlowKt.onEach(FlowKt.combine(mapped, feature, combine), new SendFcmTokenCoroutine(this)),
                ViewModelKt.getViewModelScope(this));
        // The package fetch is launched separately from the token collection, so neither job waits
        // for the other.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new FetchPackagesCoroutine(this));
    }
}
