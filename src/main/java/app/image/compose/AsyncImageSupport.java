/*
 * Resolves an image loader, remembers a per-call-site state object and a task scope, and returns a
 * painter state for the given model. Bits in defaults choose which arguments fall back to
 * defaults. The loader comes from the local slot or, failing that, from a process-wide loader
 * built once under a lock. Remembered values are rebuilt only when the slot holds the empty
 * sentinel or their keys changed. Group starts and ends must stay balanced and in the same order
 * on every call.
 */
package app.image.compose;

import action.FlagAction;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.compose.ui.platform.n0_2;

import checks.ParameterChecks;

import composition.GroupComposer;
import composition.GroupComposerImpl;
import composition.ScopeHolder;
import composition.StatusType;

import coroutine.TaskScope;

import app.factory.DependencyFactory;

import functions.TwoArgFunction;

import geometry.PackedSize;

import graphics.ComposeBitmap;

import painter.BasePainter;

import scope.BoundScope;

import sentinel.ComposerEmpty;

import app.ui.state.LoadingPainterState;

import store.NoCookieJar;
import store.ResourceStore;

import support.Closeables;

import sync.FetchSource;
import sync.TransferFilter;

import vector.VectorImage;

public abstract class AsyncImageSupport {
    /**
     * Key read through composer.read to find a supplied loader before falling back to the shared
     * one.
     */
    public static final StatusType LocalImageLoader = new StatusType(DependencyFactory.nullProvider3);

    /**
     * Bits in defaults: 2 resolves the loader, 4 picks IgnoreListener.DEFAULT, 8 clears the
     * coroutine context, 16 clears enabled, 32 sets delayMillis to 1000.
     */
    public static final LoadingPainterState asyncImage(Object obj, TwoArgFunction coroutineContext, boolean enabled, GroupComposer composerHandle, int changed, int defaults) {
        TransferFilter imageLoader;
        GroupComposerImpl composer = (GroupComposerImpl) composerHandle;
        composer.startGroup(-1545177023);
        if ((defaults & 2) != 0) {
            composer.startGroup(-543396411);
            imageLoader = (TransferFilter) composer.read(LocalImageLoader);
            if (imageLoader == null) {
                composer.startGroup(-543396307);
                Context loaderContext = (Context) composer.read(n0_2.b);
                ParameterChecks.checkNotNull("context", loaderContext);
                FetchSource cachedLoader = NoCookieJar.cachedLoader;
                if (cachedLoader == null) {
                    // Create the shared loader once, guarded by the holder's lock.
                    synchronized (NoCookieJar.lock) {
                        // Re-reads under the lock because another thread may have stored a loader
                        // between the unlocked check and taking the lock.
                        cachedLoader = NoCookieJar.cachedLoader;
                        if (cachedLoader == null) {
                            loaderContext.getApplicationContext();
                            FetchSource createdLoader = ResourceStore.create(loaderContext);
                            imageLoader = createdLoader;
                            NoCookieJar.cachedLoader = createdLoader;
                        } else {
                            imageLoader = cachedLoader;
                        }
                    }
                } else {
                    imageLoader = cachedLoader;
                }
            } else {
                // Both branches open one inner group, so the two endGroup calls below close it and
                // then the group opened for bit 2.
                composer.startGroup(-543396356);
            }
            composer.endGroup(false);
            composer.endGroup(false);
        } else {
            imageLoader = null;
        }
        IgnoreListener ignoreListener = (defaults & 4) != 0 ? IgnoreListener.DEFAULT : null;
        if ((defaults & 8) != 0) {
            coroutineContext = null;
        }
        if ((defaults & 16) != 0) {
            enabled = false;
        }
        // Example: defaults 0x3E (2|4|8|16|32) takes every default: shared loader, IgnoreListener,
        // null coroutine context, enabled false and delay 1000.
        int delayMillis = (defaults & 32) != 0 ? 1000 : 0;
        Context context = (Context) composer.read(n0_2.b);
        composer.startGroup(-3687241);
        Object remembered = composer.rememberedValue();
        ComposerEmpty empty = NoCookieJar.empty;
        // The first composition finds the empty sentinel and creates the state. Later compositions
        // reuse it, and the setters below refresh its cells with the current values.
        if (remembered == empty) {
            remembered = new AsyncImageState(context, imageLoader, coroutineContext);
            composer.updateRememberedValue(remembered);
        }
        composer.endGroup(false);
        AsyncImageState asyncImageState = (AsyncImageState) remembered;
        asyncImageState.getClass();
        ParameterChecks.checkNotNull("<set-?>", context);
        asyncImageState.contextState.setValue(context);
        ParameterChecks.checkNotNull("<set-?>", imageLoader);
        asyncImageState.imageLoaderState.setValue(imageLoader);
        asyncImageState.coroutineContextState.setValue(coroutineContext);
        // Models that are already drawable content are rejected before any painter is built.
        if (obj instanceof Drawable) {
            throw new IllegalArgumentException("Unsupported type: Drawable. If you wish to load a drawable, pass in the resource ID.");
        }
        if (obj instanceof ComposeBitmap) {
            throw new IllegalArgumentException("Unsupported type: ImageBitmap. If you wish to display this ImageBitmap, use androidx.compose.foundation.Image()");
        }
        if (obj instanceof VectorImage) {
            throw new IllegalArgumentException("Unsupported type: ImageVector. If you wish to display this ImageVector, use androidx.compose.foundation.Image()");
        }
        if (obj instanceof BasePainter) {
            throw new IllegalArgumentException("Unsupported type: Painter. If you wish to draw this Painter, use androidx.compose.foundation.Image()");
        }
        int shifted = changed >> 3;
        // Shifts the caller's change bits right by 3, keeps three 3-bit fields (0x1c00, 0xe000,
        // 0x70000) and always sets 0x240. Example: changed 0 gives 0x240, so both flag arguments
        // passed below come out as 8.
        int flags = shifted & 0x70000 | (shifted & 0x1c00 | 0x240 | 0xe000 & shifted);
        ParameterChecks.checkNotNull("shouldRefetchOnSizeChange", ignoreListener);
        composer.startGroup(-1826889441);
        composer.startGroup(-723524056);
        composer.startGroup(-3687241);
        Object holder = composer.rememberedValue();
        // Remembered once per call site, so every recomposition reads the same TaskScope.
        if (holder == empty) {
            BoundScope boundScope = Closeables.createScope(composer);
            ScopeHolder scopeHolder = new ScopeHolder(boundScope);
            composer.updateRememberedValue(scopeHolder);
            holder = scopeHolder;
        }
        composer.endGroup(false);
        TaskScope scope = ((ScopeHolder) holder).scope;
        composer.endGroup(false);
        composer.startGroup(-3686552);
        // Uses | rather than || so both changed() calls always run. The painter state is rebuilt
        // when either the state object or the scope differs from the last composition.
        boolean stale = composer.changed(asyncImageState) | composer.changed(scope);
        Object painterValue = composer.rememberedValue();
        if (stale || painterValue == empty) {
            painterValue = new LoadingPainterState(asyncImageState, scope);
            composer.updateRememberedValue(painterValue);
        }
        composer.endGroup(false);
        LoadingPainterState loadingPainterState = (LoadingPainterState) painterValue;
        // These cells are rewritten on every composition with the current model, the refetch
        // policy and a size built from the view's width and height.
        loadingPainterState.modelState.setValue(obj);
        loadingPainterState.refetchState.setValue(ignoreListener);
        View view = (View) composer.read(n0_2.f);
        loadingPainterState.sizeState.setValue(new PackedSize(com.bumptech.glide.c_2.c(view.getWidth(), view.getHeight())));
        com.bumptech.glide.d_2.L(loadingPainterState, new FlagAction(enabled, 1), delayMillis, composer, flags >> 6 & 0x380 | 8);
        com.bumptech.glide.d_2.h1(loadingPainterState, 0, composer, flags >> 12 & 0x70 | 8, 0);
        // Closes the painter-setup group and then the function's outermost group, balancing every
        // earlier start.
        composer.endGroup(false);
        composer.endGroup(false);
        return loadingPainterState;
    }
}
