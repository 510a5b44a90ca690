/*
 * Holds the context, the image loader and the coroutine-context function in three state cells.
 * asyncImage builds one per call site and then writes fresh values into all three cells on each
 * composition. The context and the loader must be non-null, while the third argument may be null.
 */
package app.image.compose;

import android.content.Context;

import checks.ParameterChecks;

import composition.StateCell;

import functions.TwoArgFunction;

import state.ImageLoaderSource;

import sync.TransferFilter;

public final class AsyncImageState implements ImageLoaderSource {
    public final StateCell contextState;
    public final StateCell imageLoaderState;
    public final StateCell coroutineContextState;

    public AsyncImageState(Context context, TransferFilter imageLoader, TwoArgFunction context2) {
        ParameterChecks.checkNotNull("context", context);
        ParameterChecks.checkNotNull("imageLoader", imageLoader);
        this.contextState = com.bumptech.glide.e_2.v0(context);
        this.imageLoaderState = com.bumptech.glide.e_2.v0(imageLoader);
        this.coroutineContextState = com.bumptech.glide.e_2.v0(context2);
    }
}
