/*
 * Lets the user pick either the zhifubao or the yinghangka row, then passes that choice and a
 * balance string on to ZhuanChu1Activity. initData reads the balance from the "object" extra.
 * initView binds the views, selects zhifubao by default and listens for clicks on the two rows and
 * the queding button. The selected state of the two icons is the only record of the choice;
 * exactly one is selected after each row click.
 */
package com.braredex.flight.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.braredex.flight.BaseActivity;
import com.braredex.flight.R;

public class ZhuanChu0Activity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.textView32)
    TextView textView32;
    @Bind(R.id.imageView16)
    ImageView imageView16;
    @Bind(R.id.textView33)
    TextView textView33;

    @Bind(R.id.textView34)
    TextView textView34;
    @Bind(R.id.weixin_icon)
    ImageView weixinIcon;
    @Bind(R.id.weixin_layout)
    RelativeLayout weixinLayout;
    @Bind(R.id.imageView18)
    ImageView imageView18;
    @Bind(R.id.zhifubao_icon)
    ImageView zhifubaoIcon;
    @Bind(R.id.textView36)
    TextView textView36;
    @Bind(R.id.textView38)
    TextView textView38;
    @Bind(R.id.zhifubao_layout)
    RelativeLayout zhifubaoLayout;
    @Bind(R.id.imageView20)
    ImageView imageView20;
    @Bind(R.id.yinghangka_icon)
    ImageView yinghangkaIcon;
    @Bind(R.id.textView39)
    TextView textView39;
    @Bind(R.id.textView42)
    TextView textView42;
    @Bind(R.id.yinghangka_layout)
    RelativeLayout yinghangkaLayout;
    @Bind(R.id.queding)
    Button queding;


    /**
     * Stays null when no intent is present or the extra is absent; it is then forwarded as null.
     */
    private String balance;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.actibity_zhuanchu0);


    }

    @Override
    public void initData() {
        if (getIntent() != null) {
            balance = getIntent().getStringExtra("object");
        }
    }

    @Override
    public void firstRequest(final int mState) {


    }

    @Override
    public void onClick(View v) {
        // Views are compared by identity, so only these three registered views do anything; the
        // weixin row has no listener and is ignored.
        if (zhifubaoLayout == v) {
            zhifubaoIcon.setSelected(true);
            yinghangkaIcon.setSelected(false);
        } else if (yinghangkaLayout == v) {
            zhifubaoIcon.setSelected(false);
            yinghangkaIcon.setSelected(true);
        } else if (queding == v) {

            Intent intent = new Intent(mActivity, ZhuanChu1Activity.class);
            // zhifubao selected sends "1" and anything else sends "2", so the default state yields
            // "1"; the balance goes in "object1" either way.
            if (zhifubaoIcon.isSelected()) {
                intent.putExtra("object", "1");
                intent.putExtra("object1", balance);
            } else {
                intent.putExtra("object", "2");
                intent.putExtra("object1", balance);
            }
            startActivity(intent);
        }
    }

    @Override
    public String getTitleString() {
        return getString(R.string.title_ZhuanChuOActivity);
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);

        // Selecting zhifubao first means a choice always exists even if queding is tapped without
        // touching either row.
        zhifubaoIcon.setSelected(true);
        yinghangkaIcon.setSelected(false);
        zhifubaoLayout.setOnClickListener(this);
        yinghangkaLayout.setOnClickListener(this);

        queding.setOnClickListener(this);


    }


}
