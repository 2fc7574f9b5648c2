/*
 * Shows a zoomable promotional image for rental housing, with a share icon and a book button that
 * opens RentSearchActivity. initData sets spHost from sp_host in the cooperation result from
 * UserUtils. initViews reveals the share icon and loads the rent poster. onClick sends the share
 * icon to a share sheet for the raiders page, part 2, carrying spHost, and starts the search
 * screen from the book button. Fields are bound by BookRentActivity_ViewBinding, which must have
 * run before initViews or onClick touch them.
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

public class BookRentActivity extends BaseActivity {

    @Override
    public void loadData(int model) {

    }

    @Override
    public void initData() {
        ApplyCooperationResult cooperationResult = UserUtils.getApplyCooperationResult();
        // A null anywhere in the result, info, sp_host path gives an empty string, so after
        // initData spHost is never null.
        if (cooperationResult != null && cooperationResult.info != null && cooperationResult.info.sp_host != null) {
            spHost = cooperationResult.info.sp_host;
        } else {
            spHost = "";
        }
    }

    @Override
    public void initViews() {
        // mIv is the view that triggers sharing in onClick; it is made visible here so the user
        // can tap it.
        mIv.setVisibility(View.VISIBLE);
        // Loaded as a bundled resource; the subsampling view tiles it so the poster can be zoomed.
        mBook.setImage(ImageSource.resource(R.drawable.book_rent));
    }

    @Override
    public String getTitleText() {
        return null;
    }

    @OnClick({R.id.book_btn, R.id.iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv:
                // The title and description are fixed for this page; spHost is still null if
                // initData has not run.
                ShareHelper.showShareSheetWithSource(
                        activity,
                        app,
                        ApiEndpoints.webappBaseUrl + "raiders?part=2",
                        "#留学攻略必备#如何订房才有保障？",
                        "各国学区房源应有尽有，专人1对1服务；房东认证有保障，可放心拎包入住",
                        spHost);
                break;
            case R.id.book_btn:
                // RentSearchActivity is started with no extras from this screen.
                Intent rent = new Intent(this, RentSearchActivity.class);
                startActivity(rent);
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
     * Set by initData and read only in the share branch of onClick.
     */
    private String spHost;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_rent);
    }
}
