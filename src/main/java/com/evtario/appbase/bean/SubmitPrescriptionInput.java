/*
 * Pairs an xbkp_user string with a Suggest object and moves both through Java serialization or
 * Parcel. The Parcel order is the string first, then the Suggest as a nested Parcelable that may
 * be null.
 */
package com.evtario.appbase.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 开方请求信息
 */
public class SubmitPrescriptionInput implements Serializable, Parcelable {
    private static final long serialVersionUID = 5584864343320172602L;

    private String xbkp_user;
    private Suggest suggest;

    public SubmitPrescriptionInput() {
    }

    public void setSuggest(Suggest suggest) {
        this.suggest = suggest;
    }

    public void setXbkp_user(String xbkp_user) {
        this.xbkp_user = xbkp_user;
    }

    public String getXbkp_user() {
        return xbkp_user;
    }

    public Suggest getSuggest() {
        return suggest;
    }

    protected SubmitPrescriptionInput(Parcel in) {
        this.xbkp_user = in.readString();
        // The class loader lets readParcelable find Suggest's CREATOR; this read must stay after
        // the string, matching writeToParcel.
        this.suggest = in.readParcelable(Suggest.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.xbkp_user);
        dest.writeParcelable(this.suggest, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SubmitPrescriptionInput> CREATOR = new Creator<SubmitPrescriptionInput>() {
        @Override
        public SubmitPrescriptionInput createFromParcel(Parcel in) {
            return new SubmitPrescriptionInput(in);
        }

        @Override
        public SubmitPrescriptionInput[] newArray(int size) {
            return new SubmitPrescriptionInput[size];
        }
    };
}
