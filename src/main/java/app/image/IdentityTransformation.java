/*
 * Transformation that returns the given resource unchanged and adds nothing to the disk cache key;
 * the shared INSTANCE can be reused everywhere.
 */
package app.image;

import com.bumptech.glide.g_2;

import engine.LoadedResource;

import java.security.MessageDigest;

import transform.ResourceTransformation;

public final class IdentityTransformation implements ResourceTransformation {
    public static final IdentityTransformation INSTANCE = new IdentityTransformation();

    public IdentityTransformation() {
        super();
    }

    @Override
    public final LoadedResource transform(g_2 pool, LoadedResource resource, int width, int height) {
        // The pool and the target width and height are ignored.
        return resource;
    }

    /**
     * Leaves the digest untouched, so applying this transformation never alters cache keys.
     */
    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
    }
}
