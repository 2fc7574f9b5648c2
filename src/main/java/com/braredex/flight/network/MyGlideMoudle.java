package com.braredex.flight.network;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.i_2;

public class MyGlideMoudle implements com.bumptech.glide.e.a_2 {
    @Override
    public void a(Context context, i_2 builder) {

    }

    @Override
    public void a(Context context, Glide glide) {
    }
}
