/*
 * Shows a zoomable promotional image for car pickup booking, with a share icon and a book button
 * that opens TransportActivity. initData copies sp_host from the stored cooperation result into
 * spHost. initViews reveals the share icon and loads the image into mBook. onClick routes the two
 * bound views: the share icon opens a share sheet for the raiders page, part 3, carrying spHost,
 * and the book button starts the next screen. Fields are filled by BookCarActivity_ViewBinding, so
 * initViews and onClick depend on binding having run first.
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

public class BookCarActivity extends BaseActivity {

    @Override
    public void loadData(int model) {

    }

    @Override
    public void initData() {
        ApplyCooperationResult cooperationResult = UserUtils.getApplyCooperationResult();
        // Any missing link in the result, info, sp_host chain falls back to an empty string, so
        // once initData has run spHost is never null.
        if (cooperationResult != null && cooperationResult.info != null && cooperationResult.info.sp_host != null) {
            spHost = cooperationResult.info.sp_host;
        } else {
            spHost = "";
        }
    }

    @Override
    public void initViews() {
        // mIv is the share trigger handled in onClick; it must be visible for the user to reach
        // the share sheet.
        mIv.setVisibility(View.VISIBLE);
        // The image comes from a bundled drawable. The subsampling view decodes it in tiles, so a
        // tall poster can be zoomed without loading it whole.
        mBook.setImage(ImageSource.resource(R.drawable.book_car));
    }

    @Override
    public String getTitleText() {
        return null;
    }

    @OnClick({R.id.book_btn, R.id.iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv:
                // spHost is only assigned in initData; if that has not run yet, null is passed
                // here.
                ShareHelper.showShareSheetWithSource(
                        activity,
                        app,
                        ApiEndpoints.webappBaseUrl + "raiders?part=3",
                        "#留学攻略必备#如何预订华人接机？",
                        "100%华人司机，航班延误也照接",
                        spHost);
                break;
            case R.id.book_btn:
                // No extras are attached; TransportActivity starts with no data from this screen.
                Intent car = new Intent(this, TransportActivity.class);
                startActivity(car);
                break;
        }
    }

    @BindView(R.id.book)
    SubsamplingScaleImageView mBook;
    @BindView(R.id.book_btn)
    ImageView mBookBtn;
    @BindView(R.id.back)
    ImageButton mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.iv)
    ImageView mIv;
    @BindView(R.id.tv_right)
    TextView mTvRight;

    /**
     * Shared between initData, which sets it, and the share branch of onClick, which reads it.
     */
    private String spHost;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_car);
    }
}
