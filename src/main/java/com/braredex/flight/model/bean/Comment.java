/*
 * One review with its author, text, insert time, star rating and avatar path, all as text.
 */
package com.braredex.flight.model.bean;

/**
 * Description:评论
 */
public class Comment {
    public String hid;
    public String username;
    public  String custid;
    public String comments;
    public String inserttime;
    public String star;
    public String profileimgurl;
}
