/*
 * Wraps any object with a sort name for searching; the constructor sets both, and citycode stays
 * null until assigned.
 */
package com.braredex.flight.model.bean;

/**
 * Description: 城市model
 */
public class CityModel {
    public Object mObject; // 实际上就是上面的Country，State，City
    public String nameSort; // 名字简拼，用于检索搜索
    public String citycode; //根据名字生成的编码，比如hotel的sdfa-asd-asdf

    public CityModel(Object mObject, String nameSort) {
        this.mObject = mObject;
        this.nameSort = nameSort;
    }
}
