/*
 * Shows a zoomable promotional image for flight booking, with a share icon and a book button that
 * opens FlightActivity. initData resolves spHost from the cooperation result kept by UserUtils.
 * initViews makes the share icon visible and loads the flight poster. onClick sends the share icon
 * to a share sheet for the raiders page, part 1, tagged with spHost, and sends the book button to
 * the flight screen. Bound fields are set by BookFlightActivity_ViewBinding before they are used
 * here.
 */
package com.braredex.flight.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.welrofen.network.ApiEndpoints;
import com.welrofen.network.BaseActivity;
import com.welrofen.network.R;
import com.braredex.flight.data.ApplyCooperationResult;
import com.braredex.flight.util.ShareHelper;
import com.braredex.flight.util.UserUtils;

public class BookFlightActivity extends BaseActivity {

    @Override
    public void loadData(int model) {

    }

    @Override
    public void initData() {
        ApplyCooperationResult cooperationResult = UserUtils.getApplyCooperationResult();
        // Each null in the result, info or sp_host path yields an empty string instead, so later
        // share calls get a non-null host once initData has run.
        if (cooperationResult != null && cooperationResult.info != null && cooperationResult.info.sp_host != null) {
            spHost = cooperationResult.info.sp_host;
        } else {
            spHost = "";
        }
    }

    @Override
    public void initViews() {
        // Without this the share icon mIv stays in whatever state the layout gives it, and the
        // share branch of onClick may be unreachable.
        mIv.setVisibility(View.VISIBLE);
        // The subsampling view loads the drawable in tiles, which lets a large poster be zoomed
        // without decoding it all at once.
        mBook.setImage(ImageSource.resource(R.drawable.book_flight));
    }

    @Override
    public String getTitleText() {
        return null;
    }

    @OnClick({R.id.book_btn, R.id.iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv:
                // The share text is fixed per screen; only spHost varies, and it is null if
                // initData has not run.
                ShareHelper.showShareSheetWithSource(
                        activity,
                        app,
                        ApiEndpoints.webappBaseUrl + "raiders?part=1",
                        "#留学攻略必备#便宜的出国机票在哪找？",
                        "一对一专人服务，100%比携程便宜，留学生机票优先",
                        spHost);
                break;
            case R.id.book_btn:
                // Starts FlightActivity with no extras.
                Intent flight = new Intent(this, FlightActivity.class);
                startActivity(flight);
                break;

        }

    }

    @BindView(R.id.book_btn)
    ImageView mBookBtn;
    @BindView(R.id.book)
    SubsamplingScaleImageView mBook;
    @BindView(R.id.back)
    ImageButton mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.iv)
    ImageView mIv;
    @BindView(R.id.tv_right)
    TextView mTvRight;

    /**
     * Written by initData and read by the share branch of onClick.
     */
    private String spHost;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_flight);
    }
}
