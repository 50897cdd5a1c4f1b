/*
 * Stand-in for Fresco's Fresco class (library com.facebook.fresco). The served Fresco cannot
 * start under Robolectric (its native loader needs a native library folder).
 * SimpleDraweeView here draws with ImageView's own decoding, so there is no pipeline to set up.
 */
package com.facebook.drawee.backends.pipeline;

import android.content.Context;

public final class Fresco {
    private Fresco() {
    }

    /** Nothing to set up: the stand-in SimpleDraweeView needs no image pipeline. */
    public static void initialize(Context context) {
    }
}
