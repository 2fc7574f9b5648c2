/*
 * Holds one coupon or course entry with its institute, prices, texts, counts and newest comment,
 * and lets it pass between Android components as a Parcelable. writeToParcel writes nineteen
 * strings, then the double star, then the nested CommentEntity, and the Parcel constructor reads
 * them back in exactly that order; the CREATOR fields give Android the factory it calls to rebuild
 * each object. Every field is public and also has a plain getter and setter, so callers may use
 * either path.
 */
package com.braredex.flight.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Description: 代金券 课程报名 item
 */
public class DJQ_kcbm_item implements Parcelable {
    /**
     * imgurl : /img/bd9b6093-bd24-4f15-9520-b317a1d4cb7a.png
     * price : 500.00
     * discount : 0.02
     * title : 课程标题
     * expiredate :
     * instituteid : 5
     * msgtoinstitute :
     * msgtouhouzz :
     * coupontype : 1
     * rank : 1
     * commentcount : 0
     * notice :
     * createtime : 2016-10-10 13:26:22
     * status : 0
     * applynum : 0
     * couponid : 1
     * comment : {"comments":"内容：好好好","profileimgurl":"/img/9bc47d94-cec9-49ef-85b3-7584e8d4bde8.png"}
     * imgurllist : []
     */

    public String institutename; // 学校名称
    public String couponid; // id
    public String status; //  是否过期当前时间和createtime比较
    public String coupontype; //课程和代金券
    public String imgurl; // 图片
    public String price; // 带面值才有
    public String discount; // 0.250
    public String title; // 名字
    public String expiredate; // ""
    public String contact; // 电话
    public String instituteid; // 机构id
    public String msgtoinstitute; //留言
    public String msgtouhouzz;
    public String rank; // 评分
    public String commentcount;
    public String notice; // 简介
    public String createtime;
    public String applynum; // 报了几个人
    public String imgurllist; // 轮播图片数组
    /**
     * Kept as a double, unlike the text fields, so an entry built without a rating holds 0.0
     * rather than null.
     */
    public double star; // 机构评论平均星级

    /**
     * May be null; writeParcelable and readParcelable handle a null value, and the nested object
     * is rebuilt through the class loader of CommentEntity.
     */
    public CommentEntity comment; //最新评论一条

    /**
     * No-argument constructor for building an entry in code; every string starts as null and star
     * as 0.0.
     */
    public DJQ_kcbm_item() {

    }

    /**
     * Rebuilds an entry from a Parcel; the reads must keep the same order and types as
     * writeToParcel, because a Parcel carries no field names and one shifted read would misplace
     * every later value.
     */
    protected DJQ_kcbm_item(Parcel in) {
        institutename = in.readString();
        couponid = in.readString();
        status = in.readString();
        coupontype = in.readString();
        imgurl = in.readString();
        price = in.readString();
        discount = in.readString();
        title = in.readString();
        expiredate = in.readString();
        contact = in.readString();
        instituteid = in.readString();
        msgtoinstitute = in.readString();
        msgtouhouzz = in.readString();
        rank = in.readString();
        commentcount = in.readString();
        notice = in.readString();
        createtime = in.readString();
        applynum = in.readString();
        imgurllist = in.readString();
        // Read as a double between the strings and the nested comment, exactly where writeToParcel
        // puts it.
        star = in.readDouble();
        comment = in.readParcelable(CommentEntity.class.getClassLoader());
    }



    /**
     * The accessors from here on only read or replace one field and add no checks.
     */
    public String getInstitutename() {
        return institutename;
    }

    public void setInstitutename(String institutename) {
        this.institutename = institutename;
    }

    public String getCouponid() {
        return couponid;
    }

    public void setCouponid(String couponid) {
        this.couponid = couponid;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCoupontype() {
        return coupontype;
    }

    public void setCoupontype(String coupontype) {
        this.coupontype = coupontype;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getExpiredate() {
        return expiredate;
    }

    public void setExpiredate(String expiredate) {
        this.expiredate = expiredate;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getInstituteid() {
        return instituteid;
    }

    public void setInstituteid(String instituteid) {
        this.instituteid = instituteid;
    }

    public String getMsgtoinstitute() {
        return msgtoinstitute;
    }

    public void setMsgtoinstitute(String msgtoinstitute) {
        this.msgtoinstitute = msgtoinstitute;
    }

    public String getMsgtouhouzz() {
        return msgtouhouzz;
    }

    public void setMsgtouhouzz(String msgtouhouzz) {
        this.msgtouhouzz = msgtouhouzz;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public String getCommentcount() {
        return commentcount;
    }

    public void setCommentcount(String commentcount) {
        this.commentcount = commentcount;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getApplynum() {
        return applynum;
    }

    public void setApplynum(String applynum) {
        this.applynum = applynum;
    }

    public String getImgurllist() {
        return imgurllist;
    }

    public void setImgurllist(String imgurllist) {
        this.imgurllist = imgurllist;
    }

    public double getStar() {
        return star;
    }

    public void setStar(double star) {
        this.star = star;
    }

    public CommentEntity getComment() {
        return comment;
    }

    public void setComment(CommentEntity comment) {
        this.comment = comment;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Adding a field means adding a write here and a read at the same position in the Parcel
     * constructor; flags is passed on unchanged to the nested comment.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(institutename);
        dest.writeString(couponid);
        dest.writeString(status);
        dest.writeString(coupontype);
        dest.writeString(imgurl);
        dest.writeString(price);
        dest.writeString(discount);
        dest.writeString(title);
        dest.writeString(expiredate);
        dest.writeString(contact);
        dest.writeString(instituteid);
        dest.writeString(msgtoinstitute);
        dest.writeString(msgtouhouzz);
        dest.writeString(rank);
        dest.writeString(commentcount);
        dest.writeString(notice);
        dest.writeString(createtime);
        dest.writeString(applynum);
        dest.writeString(imgurllist);
        dest.writeDouble(star);
        // The nested comment is written last, matching the final read in the constructor.
        dest.writeParcelable(comment, flags);
    }

    /**
     * Latest comment shown with the entry: author name, text and avatar path, parcelled as three
     * strings in that order.
     */
    public static class CommentEntity implements Parcelable {
        /**
         * comments : 内容：好好好
         * profileimgurl : /img/9bc47d94-cec9-49ef-85b3-7584e8d4bde8.png
         */

        public String username;
        public String comments;
        public String profileimgurl;

        public CommentEntity() {

        }

        /**
         * Reads username, comments and profileimgurl in the order writeToParcel writes them.
         */
        protected CommentEntity(Parcel in) {
            username = in.readString();
            comments = in.readString();
            profileimgurl = in.readString();
        }



        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getComments() {
            return comments;
        }

        public void setComments(String comments) {
            this.comments = comments;
        }

        public String getProfileimgurl() {
            return profileimgurl;
        }

        public void setProfileimgurl(String profileimgurl) {
            this.profileimgurl = profileimgurl;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(username);
            dest.writeString(comments);
            dest.writeString(profileimgurl);
        }

        /**
         * Factory Android uses to rebuild a CommentEntity from a Parcel and to make typed arrays
         * of it; createFromParcel goes through the Parcel constructor.
         */
        public static final Creator<CommentEntity> CREATOR = new Creator<CommentEntity>() {
            @Override
            public CommentEntity createFromParcel(Parcel in) {
                return new CommentEntity(in);
            }

            @Override
            public CommentEntity[] newArray(int size) {
                return new CommentEntity[size];
            }
        };
    }

    /**
     * Factory Android calls to rebuild an entry from a Parcel or to size an array of entries; it
     * must stay public, static, final and named CREATOR for the platform to find it.
     */
    public static final Creator<DJQ_kcbm_item> CREATOR = new Creator<DJQ_kcbm_item>() {
        @Override
        public DJQ_kcbm_item createFromParcel(Parcel in) {
            return new DJQ_kcbm_item(in);
        }

        @Override
        public DJQ_kcbm_item[] newArray(int size) {
            return new DJQ_kcbm_item[size];
        }
    };
}
