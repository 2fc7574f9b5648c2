package com.braredex.flight.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.welrofen.network.R;
import com.braredex.flight.ui.view.ZZFrameLayout;

public class RentSearchActivity_ViewBinding<T extends RentSearchActivity> implements Unbinder {
    protected T target;

    private View tvRightView;

    public RentSearchActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.mBack = Utils.findRequiredViewAsType(source, R.id.back, "field 'mBack'", ImageButton.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onClick'");
        target.mTvRight = Utils.castView(view, R.id.tv_right, "field 'mTvRight'", TextView.class);
        tvRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mSearchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'mSearchEt'", EditText.class);
        target.mSchoolName = Utils.findRequiredViewAsType(source, R.id.school_name, "field 'mSchoolName'", TextView.class);
        target.mSchoolList = Utils.findRequiredViewAsType(source, R.id.school_list, "field 'mSchoolList'", ListView.class);
        target.mList = Utils.findRequiredViewAsType(source, R.id.list, "field 'mList'", ListView.class);
        target.mListViewFrame = Utils.findRequiredViewAsType(source, R.id.list_view_frame, "field 'mListViewFrame'", PtrClassicFrameLayout.class);
        target.mZzFrameLayout = Utils.findRequiredViewAsType(source, R.id.zzFrameLayout, "field 'mZzFrameLayout'", ZZFrameLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mBack = null;
        target.mTitle = null;
        target.mTvRight = null;
        target.mSearchEt = null;
        target.mSchoolName = null;
        target.mSchoolList = null;
        target.mList = null;
        target.mListViewFrame = null;
        target.mZzFrameLayout = null;

        tvRightView.setOnClickListener(null);
        tvRightView = null;

        this.target = null;
    }
}
