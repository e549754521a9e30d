/*
 * Glide bitmap transformation that rounds corners by a fixed pixel radius. equals, hashCode and
 * updateDiskCacheKey all depend only on the radius, so Glide keeps one memory and disk cache entry
 * per radius.
 */
package com.selvavik.app.view;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.bumptech.glide.util.Util;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public class GlideRoundTransform extends BitmapTransformation {
    private static final String ID = "com.jingyan.glide.GlideRoundTransform";
    private static final byte[] ID_BYTES = ID.getBytes(CHARSET);

    private int roundingRadius;

    public GlideRoundTransform(int roundingRadius) {
        this.roundingRadius = roundingRadius;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        if (this.roundingRadius == 0) {
            // A zero radius returns the input bitmap unchanged and takes nothing from the pool.
            return toTransform;
        } else {
            return TransformationUtils.roundedCorners(pool, toTransform, roundingRadius);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof GlideRoundTransform) {
            GlideRoundTransform other = (GlideRoundTransform) o;
            return this.roundingRadius == other.roundingRadius;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Combines a fixed seed with the radius, matching what equals compares.
        return Util.hashCode(-787267155, Util.hashCode(roundingRadius));
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // The radius is written as four big-endian bytes after the ID, e.g. 8 adds 00 00 00 08, so
        // cached results differ by radius.
        byte[] radiusData = ByteBuffer.allocate(4).putInt(roundingRadius).array();
        messageDigest.update(radiusData);
    }
}
