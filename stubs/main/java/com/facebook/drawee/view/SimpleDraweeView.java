/*
 * Stand-in for Fresco's SimpleDraweeView (library com.facebook.fresco; the served one cannot start
 * under Robolectric): a plain ImageView. setImageURI(String) shows a local image
 * (android.resource://, content:// or file:// URI) through ImageView.setImageURI.
 */
package com.facebook.drawee.view;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SimpleDraweeView extends ImageView {
    public SimpleDraweeView(Context context) {
        super(context);
    }

    public SimpleDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageURI(String uriString) {
        setImageURI(uriString == null ? null : Uri.parse(uriString));
    }
}
