/*
 * A doctor's prescription suggestion, made of a diagnosis, a list of DrugInfo and a remark, that
 * travels both by Java serialization and as an Android Parcel. writeToParcel and the protected
 * Parcel constructor must handle the fields in the same order: diagnosis, then medicine, then
 * remark. A Parcel carries no field names, so any other order reads values into the wrong fields.
 */
package com.evtario.appbase.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

/**
 * 医生开方建议
 */
public class Suggest implements Serializable, Parcelable {
    /**
     * Keep this value fixed so that serialized suggestions stay readable.
     */
    private static final long serialVersionUID = -3127465084327712964L;

    private String diagnosis;
    private List<DrugInfo> medicine;
    private String remark;

    public Suggest() {
    }

    public String getDiagnosis() {
        return diagnosis;
    }

    public void setDiagnosis(String diagnosis) {
        this.diagnosis = diagnosis;
    }

    public List<DrugInfo> getMedicine() {
        return medicine;
    }

    public void setMedicine(List<DrugInfo> medicine) {
        this.medicine = medicine;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.diagnosis);
        // A null list is written as a length of -1, which createTypedArrayList reads back as null,
        // so a missing medicine list stays null instead of becoming empty.
        dest.writeTypedList(this.medicine);
        dest.writeString(this.remark);
    }

    /**
     * Reads back in writeToParcel's order, so a new field must be added at the same position in
     * both methods.
     */
    protected Suggest(Parcel in) {
        this.diagnosis = in.readString();
        this.medicine = in.createTypedArrayList(DrugInfo.CREATOR);
        this.remark = in.readString();
    }

    public static final Creator<Suggest> CREATOR = new Creator<Suggest>() {
        @Override
        public Suggest createFromParcel(Parcel source) {
            return new Suggest(source);
        }

        @Override
        public Suggest[] newArray(int size) {
            return new Suggest[size];
        }
    };
}
