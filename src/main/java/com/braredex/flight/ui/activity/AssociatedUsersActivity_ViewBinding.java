package com.braredex.flight.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.welrofen.network.R;
import com.braredex.flight.ui.view.ZZFrameLayout;

public class AssociatedUsersActivity_ViewBinding<T extends AssociatedUsersActivity> implements Unbinder {
    protected T target;

    private View registeredTabView;

    private View unregisteredTabView;

    public AssociatedUsersActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.mBack = Utils.findRequiredViewAsType(source, R.id.back, "field 'mBack'", ImageButton.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        View registeredTabView = Utils.findRequiredView(source, R.id.registered_tab, "field 'registeredTab' and method 'onClick'");
        target.registeredTab = Utils.castView(registeredTabView, R.id.registered_tab, "field 'registeredTab'", TextView.class);
        this.registeredTabView = registeredTabView;
        registeredTabView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        View unregisteredTabView = Utils.findRequiredView(source, R.id.unregistered_tab, "field 'unregisteredTab' and method 'onClick'");
        target.unregisteredTab = Utils.castView(unregisteredTabView, R.id.unregistered_tab, "field 'unregisteredTab'", TextView.class);
        this.unregisteredTabView = unregisteredTabView;
        unregisteredTabView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.mZzFrameLayout = Utils.findRequiredViewAsType(source, R.id.zzFrameLayout, "field 'mZzFrameLayout'", ZZFrameLayout.class);
        target.listViewFrame = Utils.findRequiredViewAsType(source, R.id.list_view_frame, "field 'listViewFrame'", PtrClassicFrameLayout.class);
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", ListView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mBack = null;
        target.mTitle = null;
        target.registeredTab = null;
        target.unregisteredTab = null;
        target.mZzFrameLayout = null;
        target.listViewFrame = null;
        target.list = null;

        registeredTabView.setOnClickListener(null);
        registeredTabView = null;
        unregisteredTabView.setOnClickListener(null);
        unregisteredTabView = null;

        this.target = null;
    }
}
