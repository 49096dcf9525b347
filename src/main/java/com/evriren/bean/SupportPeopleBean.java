/*
 * Carries an id, a name and a checked flag, and implements Parcelable so instances can be passed
 * between Android components in Intents or Bundles. writeToParcel and the Parcel constructor must
 * write and read the fields in the same order.
 */
package com.evriren.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SupportPeopleBean implements Parcelable {
    public String supportId;
    public String supportName;
    public boolean isChecked;

    public SupportPeopleBean(String supportId, String supportName, boolean isChecked) {
        this.supportId = supportId;
        this.supportName = supportName;
        this.isChecked = isChecked;
    }

    protected SupportPeopleBean(Parcel in) {
        supportId = in.readString();
        supportName = in.readString();
        // The boolean travels as one byte, 1 for true and 0 for false, and any non-zero byte reads
        // back as true.
        isChecked = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(supportId);
        dest.writeString(supportName);
        dest.writeByte((byte) (isChecked ? 1 : 0));
    }

    public static final Creator<SupportPeopleBean> CREATOR = new Creator<SupportPeopleBean>() {
        @Override
        public SupportPeopleBean createFromParcel(Parcel in) {
            return new SupportPeopleBean(in);
        }

        @Override
        public SupportPeopleBean[] newArray(int size) {
            return new SupportPeopleBean[size];
        }
    };
}
