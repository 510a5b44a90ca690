/*
 * Image target that wraps the start drawable together with the model and pushes it into a send
 * port. onStart first tries a non-blocking offer and falls back to a blocking send on the calling
 * thread only when the offer returns a failure. onReset does nothing, and onSuccess only checks
 * that its drawable is non-null.
 */
package app.image.compose;

import android.graphics.drawable.Drawable;

import blocking.Blocking;

import channel.BlockingSendTask;
import channel.BufferedPort;
import channel.FailedResult;
import channel.SendPort;
import channel.SendResult;

import checks.ParameterChecks;

import lang.KotlinUnit;

import state.DrawableImage;
import state.TargetUpdate;

import target.DrawableTarget;

public final class ImageTargetListener implements DrawableTarget {
    public final SendPort state;
    public final Object model;

    public ImageTargetListener(SendPort port, Object model) {
        this.state = port;
        this.model = model;
    }

    @Override
    public final void onStart(Drawable drawable) {
        // A null drawable is sent as a null image, so the receiver still gets an update carrying
        // the model.
        DrawableImage image = drawable == null ? null : new DrawableImage(drawable);
        TargetUpdate update = new TargetUpdate(image, this.model);
        // The cast means a port that is not a BufferedPort makes onStart throw ClassCastException.
        BufferedPort port = (BufferedPort) this.state;
        Object offered = port.offer(update);
        if (!(offered instanceof FailedResult)) {
            // A successful offer yields the unit value; this cast only confirms that.
            KotlinUnit unit = (KotlinUnit) offered;
        } else {
            // The immediate offer failed, so send the update blocking instead.
            Object value = ((SendResult) Blocking.runBlocking(new BlockingSendTask(port, update, null))).value;
        }
    }

    @Override
    public final void onReset() {
    }

    @Override
    public final void onSuccess(Drawable drawable) {
        ParameterChecks.checkNotNull("result", drawable);
    }

}
