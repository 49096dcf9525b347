/*
 * Carries one exam's fields as strings and can be passed between Android components as a
 * Parcelable. writeToParcel writes the eleven fields in a fixed order, and the Parcel constructor,
 * reached through CREATOR, reads them back in that same order. The two lists must stay aligned:
 * adding, removing or reordering a field in only one of them shifts every later value into the
 * wrong field.
 */
package com.evriren.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 考试列表
 */
public class ExamBean implements Parcelable {
    /**
     * 序列化常量
     */
    public static final Creator<ExamBean> CREATOR = new Creator<ExamBean>() {
        // Called by the framework to rebuild an instance; it delegates to the Parcel constructor.
        @Override
        public ExamBean createFromParcel(Parcel in) {
            return new ExamBean(in);
        }

        // Returns an array of nulls of the requested size, as the Parcelable.Creator contract
        // expects.
        @Override
        public ExamBean[] newArray(int size) {
            return new ExamBean[size];
        }
    };
    public String examIsmulti;
    public String examPageNum;
    public String examIsopen;
    public String examState;
    public String examStateName;
    public String examStartEndFormat;
    public String examCode;
    public String examName;
    public String examDesc;
    public String examLast;
    public String id;

    /**
     * Parameter order matches the field and parcel order. All eleven parameters are String, so a
     * swapped argument still compiles.
     */
    public ExamBean(String examIsmulti, String examPageNum, String examIsopen, String examState, String examStateName, String examStartEndFormat, String examCode, String examName, String examDesc, String examLast, String id) {
        this.examIsmulti = examIsmulti;
        this.examPageNum = examPageNum;
        this.examIsopen = examIsopen;
        this.examState = examState;
        this.examStateName = examStateName;
        this.examStartEndFormat = examStartEndFormat;
        this.examCode = examCode;
        this.examName = examName;
        this.examDesc = examDesc;
        this.examLast = examLast;
        this.id = id;
    }

    /**
     * 反序列化数据
     *
     * @param in
     */
    protected ExamBean(Parcel in) {
        // Read order must mirror writeToParcel, from examIsmulti first to id last.
        examIsmulti = in.readString();
        examPageNum = in.readString();
        examIsopen = in.readString();
        examState = in.readString();
        examStateName = in.readString();
        examStartEndFormat = in.readString();
        examCode = in.readString();
        examName = in.readString();
        examDesc = in.readString();
        examLast = in.readString();
        id = in.readString();
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        //序列化数据
        dest.writeString(examIsmulti);
        dest.writeString(examPageNum);
        dest.writeString(examIsopen);
        dest.writeString(examState);
        dest.writeString(examStateName);
        dest.writeString(examStartEndFormat);
        dest.writeString(examCode);
        dest.writeString(examName);
        dest.writeString(examDesc);
        dest.writeString(examLast);
        // id is written last, matching its read position in the Parcel constructor.
        dest.writeString(id);
    }
}
