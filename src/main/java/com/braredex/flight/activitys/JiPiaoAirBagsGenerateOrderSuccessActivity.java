/*
 * Confirms a baggage-delivery order once the order screen has submitted it, and offers three
 * actions. Checking the order opens MainActivity, closes this screen and posts a
 * CheckValuesAddedServiceOrderEvent. Going back to the home page simply closes this screen. The
 * right-hand button opens the consultation panel with the same empty keys as the order screen,
 * tagged with a source naming this success page. initView binds the views before it attaches the
 * click listener and shows the right-hand button.
 */
package com.braredex.flight.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.braredex.flight.BaseActivity;
import com.braredex.flight.R;
import com.braredex.flight.events.CheckValuesAddedServiceOrderEvent;

import java.util.HashMap;
import java.util.Map;

public class JiPiaoAirBagsGenerateOrderSuccessActivity extends BaseActivity implements View.OnClickListener{
    @Bind(R.id.check_order)
    Button checkOrder;
    @Bind(R.id.back_homepage)
    Button backHomepage;
    @Bind(R.id.rightBtn)
    ImageButton rightBtn;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ji_piao_air_bags_generate_order_success);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        // Binding has to come first; the three listener calls below would otherwise act on null
        // fields.
        ButterKnife.bind(this);
        checkOrder.setOnClickListener(this);
        backHomepage.setOnClickListener(this);
        rightBtn.setOnClickListener(this);
        rightBtn.setVisibility(View.VISIBLE);
    }

    @Override
    public String getTitleString() {
        return getString(R.string.text14_activity_airbags);
    }

    @Override
    public void firstRequest(int mState) {

    }

    @Override
    public void onClick(View v) {
        // The event is posted after MainActivity is started and this screen is finished.
        // Subscribers on the event bus receive it, not this activity.
        if(v == checkOrder){
            startActivity(new Intent(mActivity,MainActivity.class));
            finish();
            mEventBus.post(new CheckValuesAddedServiceOrderEvent());
        }else if(v == backHomepage){
            finish();
        }else if(v == rightBtn){
            // Same keys as the order screen with empty values; only the source entry differs,
            // identifying the success page.
            Map<String, String> objectMap = new HashMap<>();
            objectMap.put(getString(R.string.start_place), "");
            objectMap.put(getString(R.string.start_date), "" );
            objectMap.put(getString(R.string.arrive_place),"");
            objectMap.put(getString(R.string.return_date),"");
            objectMap.put("flightFlag", "");
            objectMap.put("订单号", "");
            objectMap.put("来源","空运行李生单成功");
            mApplication.flightOpenZiXun(mActivity, objectMap, rightBtn);
        }
    }
}
