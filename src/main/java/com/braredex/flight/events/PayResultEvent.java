package com.braredex.flight.events;

/**
 * Event reporting a payment outcome through its buy type, code and pay type, with an optional
 * message.
 */
public class PayResultEvent implements IEvent {

    /**
     * Both constructors assign code, so this "1" default is always overwritten by the value the
     * caller passes.
     */
    public String code = "1";
    public String buyType;
    public String payType;
    public String message;

    public PayResultEvent(String buyType,String code,String payType,String message){
        this.buyType = buyType;
        this.payType = payType;
        this.code = code;
        this.message  = message;

    }

    /**
     * This constructor leaves message null, so use the four-argument one to include a message.
     */
    public PayResultEvent(String buyType ,String code,String payType){
        this.buyType = buyType;
        this.code = code;
        this.payType = payType;
    }

}
