/*
 * Holds a reply whose data is a list of Comment entries.
 */
package com.braredex.flight.model;

import com.braredex.flight.model.bean.Comment;

import java.util.List;

public class ComentsResult extends BaseData {

    public List<Comment> data;

}
