/*
 * Holds one user profile record as public strings: id, phone and email with their confirmation
 * flags, sex, username, profile image URL and city.
 */
package com.braredex.flight.aa_demo;

public class DemoBean {



    public String id;

    public String phonenumberconfirmed;
    public String phonenumber;

    public String sex;
    public String username;
    public String emailconfirmed;

    public String email;
    public String profileimgurl;
    public String city;//城市名


    /**
     * Every field starts as an empty string, so a freshly built instance has no null fields.
     */
    public DemoBean() {
        id="";

        phonenumberconfirmed = "";
        phonenumber="";
        sex="";
        username="";
        emailconfirmed="";

        email="";
        profileimgurl="";
        city="";//城市名
    }
}
