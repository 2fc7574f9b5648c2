/*
 * Registers with Glide as a module but changes nothing: both hooks are empty, so Glide runs on its
 * defaults.
 */
package com.braredex.flight.network;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;

public class MyGlideMoudle implements com.bumptech.glide.module.GlideModule {
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {

    }

    @Override
    public void registerComponents(Context context, Glide glide) {
    }
}
