/*
 * Shows a screen built from R.layout.activity_name_shuoming, with a title taken from string
 * resources, and reaches its views through ButterKnife-bound fields.
 */
package com.braredex.flight.activitys;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.braredex.flight.BaseActivity;
import com.braredex.flight.R;

public class JiPiaoNameShuoMingActivity extends BaseActivity implements View.OnClickListener {
    /**
     * These fields carry no access modifier so that the binder in this package can assign them;
     * making them private would break binding.
     */
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.textView60)
    TextView textView60;
    @Bind(R.id.textView61)
    TextView textView61;
    @Bind(R.id.textView62)
    TextView textView62;
    @Bind(R.id.textView63)
    TextView textView63;
    @Bind(R.id.textView64)
    TextView textView64;
    @Bind(R.id.textView65)
    TextView textView65;
    @Bind(R.id.imageView37)
    ImageView imageView37;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding searches the inflated
        // layout for each id and throws if the id is not there yet.
        setContentView(R.layout.activity_name_shuoming);
        ButterKnife.bind(this);
    }


    @Override
    public void initData() {

    }

    @Override
    public String getTitleString() {
        // The title is resolved against the current locale's string resources on each call.
        return getString(R.string.fill_name_explain);
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void firstRequest(int mState) {

    }
}
