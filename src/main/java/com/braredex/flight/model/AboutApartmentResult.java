/*
 * Holds a reply whose code and message come from BaseData and whose data object carries one
 * apartment's descriptive texts and ids as plain strings. Nothing here parses JSON: data is filled
 * only by whatever assigns the public field or calls setData, and BaseData's parsers leave it
 * alone. Each field is public and also has an accessor, so the field and its getter always see the
 * same value.
 */
package com.braredex.flight.model;

public class AboutApartmentResult extends BaseData {
    /**
     * Stays null until something assigns it, so callers must check for null before reading any
     * entry.
     */
    public DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * Every field stays null when not assigned, and posx and posy are kept as text, so any numeric
     * use has to parse them first.
     */
    public static class DataEntity {
        public String generalnotice;
        public String nearbyfacilities;
        public String hid;
        public String posy;
        public String posx;
        public String typeid;
        public String about;
        public String depositnotice;
        public String transportation;

        public String getGeneralnotice() {
            return generalnotice;
        }

        public void setGeneralnotice(String generalnotice) {
            this.generalnotice = generalnotice;
        }

        public String getNearbyfacilities() {
            return nearbyfacilities;
        }

        public void setNearbyfacilities(String nearbyfacilities) {
            this.nearbyfacilities = nearbyfacilities;
        }

        public String getHid() {
            return hid;
        }

        public void setHid(String hid) {
            this.hid = hid;
        }

        public String getPosy() {
            return posy;
        }

        public void setPosy(String posy) {
            this.posy = posy;
        }

        public String getPosx() {
            return posx;
        }

        public void setPosx(String posx) {
            this.posx = posx;
        }

        public String getTypeid() {
            return typeid;
        }

        public void setTypeid(String typeid) {
            this.typeid = typeid;
        }

        public String getAbout() {
            return about;
        }

        public void setAbout(String about) {
            this.about = about;
        }

        public String getDepositnotice() {
            return depositnotice;
        }

        public void setDepositnotice(String depositnotice) {
            this.depositnotice = depositnotice;
        }

        public String getTransportation() {
            return transportation;
        }

        public void setTransportation(String transportation) {
            this.transportation = transportation;
        }
    }
}
