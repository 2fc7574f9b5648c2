package com.braredex.flight.model.bean;

/**
 * Description: 房产经纪
 */
public class Broker {

    /**
     * id : 1
     * type :
     * profileimgurl : /img/a99daa12-ea38-4cfa-84a5-e54c0e48d73c.png
     * overseacontact : null
     * domesticcontact : null
     * occupation :
     * expertise :
     * graduateschool : null
     * city : null
     * qq : null
     * language :
     * facebook : null
     * website : null
     * twitter : null
     * qid :
     * star : 5
     * verified : true
     * description :
     * area :
     * saledhousenum : 0
     * registertime : 2016-04-10 23:10:00
     * createtime : 2016-04-10 23:09:57
     * info :
     * deptid : 1
     */

    public String id = "";
    /**
     * Every field defaults to "", yet the sample shows JSON null values, which a parser may still
     * write over these defaults.
     */
    public String type = "";
    public String profileimgurl = "";
    public String name = "";
    public String overseacontact = "";
    public String domesticcontact = "";
    public String occupation = "";
    public String expertise = "";
    public String graduateschool = "";
    public String email = "";
    public String city = "";
    public String qq = "";
    public String wechat = "";
    public String language = "";
    public String facebook = "";
    public String website = "";
    public String twitter = "";
    public String qid = "";
    public String star = "";
    /**
     * Kept as a String although the sample sends a boolean true.
     */
    public String verified = "";
    public String description = "";
    public String area = "";
    public String saledhousenum = "";
    public String registertime = "";
    public String createtime = "";
    public String info = "";
    public String deptid = "";
}
