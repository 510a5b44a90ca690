/*
 * Returning false tells ImageDecoder to fail the decode rather than show a partially decoded
 * image.
 */
package app.image;

import android.graphics.ImageDecoder;

public final class NoOpPartialImageListener implements ImageDecoder.OnPartialImageListener {
    @Override
    public final boolean onPartialImage(ImageDecoder.DecodeException error) {
        return false;
    }
}
