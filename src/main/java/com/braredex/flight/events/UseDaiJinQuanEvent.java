package com.braredex.flight.events;

import com.braredex.flight.model.bean.DaiJinQuan;

/**
 * Event carrying a DaiJinQuan.DataEntity in mdata and an int postion field.
 */
public class UseDaiJinQuanEvent implements IEvent {
    //礼券选中 此时更新页面

    public DaiJinQuan.DataEntity mdata;
    public int postion;
}
