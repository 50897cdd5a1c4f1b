/*
 * Stand-in for RecyclerViewDivider (library com.fondesa.recyclerviewdivider, not served here):
 * only the application-wide builder hook the app implements. Nothing in the app builds or adds a
 * divider, so the builder only keeps the colour and size it is given.
 */
package com.fondesa.recyclerviewdivider;

import android.content.Context;

public final class RecyclerViewDivider {
    private RecyclerViewDivider() {
    }

    /** Implemented by the Application to give the default divider look. */
    public interface BuilderProvider {
        Builder provideDividerBuilder(Context context);
    }

    public static final class Builder {
        private final Context context;
        private int color;
        private int size;

        public Builder(Context context) {
            this.context = context;
        }

        /** Line colour (an ARGB value). */
        public Builder color(int color) {
            this.color = color;
            return this;
        }

        /** Line thickness in pixels. */
        public Builder size(int size) {
            this.size = size;
            return this;
        }
    }
}
