/*
 * Binds FlightProtocolActivity's back button, title and root layout by id from source, and unbind
 * clears them again. A missing or wrongly typed view makes the constructor throw, naming the
 * quoted field.
 */
package com.braredex.flight.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrofen.network.R;

public class FlightProtocolActivity_ViewBinding<T extends FlightProtocolActivity> implements Unbinder {
    protected T target;

    public FlightProtocolActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.activityFlightProtocol = Utils.findRequiredViewAsType(source, R.id.activity_flight_protocol, "field 'activityFlightProtocol'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // After the first unbind, target is null, so calling unbind again throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.back = null;
        target.title = null;
        target.activityFlightProtocol = null;

        this.target = null;
    }
}
