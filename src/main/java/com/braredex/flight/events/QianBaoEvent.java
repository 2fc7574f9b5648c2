package com.braredex.flight.events;

import com.braredex.flight.model.bean.QianBaoInfo;

/**
 * Event wrapping one QianBaoInfo object in the mQianBaoInfo field.
 */
public class QianBaoEvent implements IEvent {
    public QianBaoInfo mQianBaoInfo;
}
