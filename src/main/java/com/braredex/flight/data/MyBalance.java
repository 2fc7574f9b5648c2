/*
 * Balance data: balance is a String, while maxWithdraw and hasPayPassword are ints that read 0
 * when unset.
 */
package com.braredex.flight.data;

public class MyBalance {

//    余额
    public String balance;
//    最大提现金额
    public int maxWithdraw;
//    是否有支付密码
    public int hasPayPassword;
}
