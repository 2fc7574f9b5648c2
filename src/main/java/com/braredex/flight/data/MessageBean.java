package com.braredex.flight.data;

/**
 * One user message. Numeric values such as is_read arrive as strings.
 */
public class MessageBean {

    public String id;
    public String cust_id;
//    客户id
    public String msg_type;
//    消息类型
    public String service_type;
//    服务类型
    public String order_id;
//    订单ID
    public String create_time;
//    创建时间
    public String is_read;
//    是否阅读
    public String title;
//    消息标题
    public String content;
//    消息内容
    public String link;
//    相关链接
    public String imgUrl;
//    图片地址
}
