/*
 * Collects credit card details from a form and submits them as a card payment for an existing
 * order. initData takes the order id, payment type, rid and ratio from the launching intent;
 * onClick then validates the form, chooses an endpoint from the type, builds the request
 * parameters and queues a Volley request on the application queue. The JSON reply is parsed into
 * PayCreditResult and its outcome is broadcast as a PayResultEvent tagged ipaylinks, while a
 * network failure only shows a toast. A wait dialog is shown once the request is ready and
 * cancelled on each reply path.
 */
package com.braredex.flight.activitys;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.braredex.flight.BaseActivity;
import com.braredex.flight.MyConstants;
import com.braredex.flight.R;
import com.braredex.flight.events.PayResultEvent;
import com.braredex.flight.https.MyJsonObjectRequest;
import com.braredex.flight.log.MMLog;
import com.braredex.flight.model.PayCreditResult;
import com.braredex.flight.utils.StringUtils;
import com.braredex.flight.utils.ToastFactory;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 信用卡支付
 */
public class PayCreditActivity extends BaseActivity implements View.OnClickListener
{
    /**
     * Form inputs filled by ButterKnife.bind in onCreate; they stay null until then, and onClick
     * reads all of them.
     */
    @Bind(R.id.xing)
    EditText xing;
    @Bind(R.id.ming)
    EditText ming;
    @Bind(R.id.creditNum)
    EditText creditNum;
    @Bind(R.id.creditValidMonth)
    EditText creditValidMonth;
    @Bind(R.id.creditValidYear)
    EditText creditValidYear;
    @Bind(R.id.creditCode)
    EditText creditCode;
    @Bind(R.id.email)
    EditText email;
    @Bind(R.id.payBtn)
    Button payBtn;


    /**
     * Payment type code from the extra object1; onClick branches on it to pick the endpoint, and
     * it is passed back in every PayResultEvent.
     */
    String type;

    /**
     * Order payment id from the extra object; an empty value blocks submission before any form
     * field is checked.
     */
    String payid;

    /**
     * Sent as the rid and ratio parameters only for types 7, 8 and 9.
     */
    String rid;
    String ratio;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_credit);
        // Binding must run after setContentView so the ids resolve, and before the listener is
        // attached to payBtn.
        ButterKnife.bind(this);

        payBtn.setOnClickListener(this);
    }


    @Override
    public void initData()
    {
        // Fills the four fields onClick depends on; an absent extra leaves its field null.
        payid=getIntent().getStringExtra("object");
        type=getIntent().getStringExtra("object1");

        rid=getIntent().getStringExtra("rid");
        ratio=getIntent().getStringExtra("ratio");
    }

    @Override
    public void initView()
    {

    }

    @Override
    public void firstRequest(int mState)
    {

    }

    @Override
    public String getTitleString()
    {
        return "信用卡支付";
    }

    @Override
    public void onClick(View v)
    {
        // Only payBtn is registered with this listener, so other views do nothing here.
        if (v==payBtn)
        {
            //获取信用卡支付的各种信息
            String cardHolderNumber=creditNum.getText().toString();

            // Names are uppercased back into the fields before being read, so the visible text and
            // the sent value match; for example li becomes LI.
            xing.setText(xing.getText().toString().toUpperCase());
            ming.setText(ming.getText().toString().toUpperCase());
            String cardHolderFirstName=xing.getText().toString();
            String cardHolderLastName=ming.getText().toString();

            String cardExpirationMonth=creditValidMonth.getText().toString();
            String cardExpirationYear=creditValidYear.getText().toString();
            String securityCode=creditCode.getText().toString();
            String cardHolderEmail=email.getText().toString();

            // Checks run in this order: order id, card number, the two names, expiry month, expiry
            // year, security code, email; the first value isKong flags shows its toast and
            // returns, so nothing is sent.
            if (StringUtils.isKong(payid))
            {
                ToastFactory.showToast("异常订单");
                return;
            }

            if (StringUtils.isKong(cardHolderNumber))
            {
                ToastFactory.showToast("请输入有效的信用卡卡号");
                return;
            }
            if (StringUtils.isKong(cardHolderFirstName))
            {
                ToastFactory.showToast("姓不能为空");
                return;
            }

            if (StringUtils.isKong(cardHolderLastName))
            {
                ToastFactory.showToast("名不能为空");
                return;
            }

            if (StringUtils.isKong(cardExpirationMonth))
            {
                ToastFactory.showToast("信用卡有效月份不能为空");
                return;
            }
            if (StringUtils.isKong(cardExpirationYear))
            {
                ToastFactory.showToast("信用卡有效年份不能为空");
                return;
            }
            if (StringUtils.isKong(securityCode))
            {
                ToastFactory.showToast("请输入信用卡后3位有效验证码");
                return;
            }

            if (StringUtils.isKong(cardHolderEmail))
            {
                ToastFactory.showToast("邮箱不能为空");
                return;
            }

                    String URL;
                    Map<String, String> params = new HashMap<String,String>();

                    // Worked example: type 8 adds rid, ratio and the insurance endpoint, and the
                    // nine common entries below make eleven parameters; types 1 to 5 use kHousePay
                    // with just the nine.
                    if (type.equals("7"))                             //国际机票
                    {
                        URL=MyConstants.kAirTicketPay;

                        //非保险订单需要以下参数
                        params.put("rid",rid);  //支付ID标记 国际机票
                        params.put("ratio",ratio);
                    }
                    else if (type.equals("8"))              //保险订单
                    {
                        params.put("rid",rid);  //支付ID标记
                        params.put("ratio",ratio);
                        URL=MyConstants.kAirTicketInsurancePay;
                    }
                    else if (type.equals("9"))  //用车
                    {
                        params.put("rid",rid);  //支付ID标记
                        params.put("ratio",ratio);
                        URL=MyConstants.kAirTicketCarPay;
                    }
                    else if (type.equalsIgnoreCase("4")
                            ||type.equalsIgnoreCase("2")
                            ||type.equalsIgnoreCase("1")
                            ||type.equalsIgnoreCase("3")
                            ||type.equalsIgnoreCase("5"))
                    {
                        URL=MyConstants.kHousePay;
                    }
                    else
                    {
                        // Any other type returns here before showDialog, so no dialog is left
                        // open.
                        showNetError(0);   //未知的支付类型
                        return;
                    }

                    // Shown only after an endpoint is chosen; each listener below calls
                    // cancelDialog.
                    showDialog();


                    params.put("payId",payid);
                    params.put("method","ipaylinks");
                    params.put("cardHolderNumber",cardHolderNumber);
                    params.put("cardHolderFirstName",cardHolderFirstName);
                    params.put("cardHolderLastName",cardHolderLastName);
                    params.put("cardExpirationMonth",cardExpirationMonth);
                    params.put("cardExpirationYear",cardExpirationYear);
                    params.put("securityCode",securityCode);
                    params.put("cardHolderEmail",cardHolderEmail);

                    // The request is queued asynchronously; onClick returns at once and the
                    // listeners run when the reply or error arrives.
                    mApplication.addToRequestQueue(new MyJsonObjectRequest(URL,params, new Response.Listener<JSONObject>()
                    {

                        @Override
                        public void onResponse(JSONObject response)
                        {
                            MMLog.v(response.toString());

                            try
                            {
                                Gson gson = new Gson();

                                PayCreditResult mResult=gson.fromJson(response.toString(),PayCreditResult.class);

                                // A code of 0 counts as success: the event carries 0, the server
                                // message is toasted and the screen closes. Any other code reports
                                // 1 with the server message and leaves the form open, so the user
                                // can try again.
                                if (mResult.code==0)
                                {
                                    mEventBus.post(new PayResultEvent(type, "0","ipaylinks"));
                                    ToastFactory.showToast(mResult.message);
                                    cancelDialog();
                                    finish();
                                }
                                else
                                {
                                    cancelDialog();
                                    mEventBus.post(new PayResultEvent(type, "1","ipaylinks",mResult.message));

                                }
                            }
                            catch (Exception e)
                            {
                                e.printStackTrace();
                                cancelDialog();
                                ToastFactory.showToast(mActivity, R.string.json_error);
                                mEventBus.post(new PayResultEvent(type, "1","ipaylinks"));
                            }
                        }
                    }, new Response.ErrorListener()
                    {
                        @Override
                        public void onErrorResponse(VolleyError error)
                        {
                            // Network errors post no PayResultEvent; the user only gets the
                            // network toast and stays on the form.
                            error.printStackTrace();
                            MMLog.v(""+error.getNetworkTimeMs());
                            cancelDialog();
                            ToastFactory.showNetToast(mActivity);
                        }
                    }));
        }
    }
}
