/*
 * Bundles fourteen strings of prescription page text, such as headings, tips and button text, with
 * a getter and setter for each. The class supports Java serialization and Parcel, and
 * PrescriptionInfo nests it through writeParcelable and readParcelable. writeToParcel and the
 * Parcel constructor handle the fields as strings in one shared order that CREATOR relies on.
 */
package com.evtario.appbase.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 处方页面展示文案
 */
public class PrescriptionTextInfo implements Serializable, Parcelable {
    /**
     * Kept fixed so serialized page text, including when nested inside a PrescriptionInfo, stays
     * readable after the class changes.
     */
    private static final long serialVersionUID = 8759605962611256183L;

    private String head_text;
    private String patient_text;
    private String patient_tips_text;
    private String diagnose_text;
    private String diagnose_tips_text;
    private String medicine_text;
    /**
     * Separate from PrescriptionInfo's own remark field; the two are stored and parcelled
     * independently.
     */
    private String remark;
    private String remark_tips_text;
    private String btn_text;
    private String doctor_text;
    private String time_text;
    private String tips_head_text;
    private String tips_body_text;
    private String medicine_content_tips;

    public String getHead_text() {
        return head_text;
    }

    public void setHead_text(String head_text) {
        this.head_text = head_text;
    }

    public String getPatient_text() {
        return patient_text;
    }

    public void setPatient_text(String patient_text) {
        this.patient_text = patient_text;
    }

    public String getPatient_tips_text() {
        return patient_tips_text;
    }

    public void setPatient_tips_text(String patient_tips_text) {
        this.patient_tips_text = patient_tips_text;
    }

    public String getDiagnose_text() {
        return diagnose_text;
    }

    public void setDiagnose_text(String diagnose_text) {
        this.diagnose_text = diagnose_text;
    }

    public String getDiagnose_tips_text() {
        return diagnose_tips_text;
    }

    public void setDiagnose_tips_text(String diagnose_tips_text) {
        this.diagnose_tips_text = diagnose_tips_text;
    }

    public String getMedicine_text() {
        return medicine_text;
    }

    public void setMedicine_text(String medicine_text) {
        this.medicine_text = medicine_text;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRemark_tips_text() {
        return remark_tips_text;
    }

    public void setRemark_tips_text(String remark_tips_text) {
        this.remark_tips_text = remark_tips_text;
    }

    public String getBtn_text() {
        return btn_text;
    }

    public void setBtn_text(String btn_text) {
        this.btn_text = btn_text;
    }

    @Override
    public int describeContents() {
        // Zero because only strings are written, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes all fourteen strings in declaration order; a null string is written as null and
        // read back as null.
        dest.writeString(this.head_text);
        dest.writeString(this.patient_text);
        dest.writeString(this.patient_tips_text);
        dest.writeString(this.diagnose_text);
        dest.writeString(this.diagnose_tips_text);
        dest.writeString(this.medicine_text);
        dest.writeString(this.remark);
        dest.writeString(this.remark_tips_text);
        dest.writeString(this.btn_text);
        dest.writeString(this.doctor_text);
        dest.writeString(this.time_text);
        dest.writeString(this.tips_head_text);
        dest.writeString(this.tips_body_text);
        dest.writeString(this.medicine_content_tips);
    }

    protected PrescriptionTextInfo(Parcel in) {
        // Reads the same fourteen strings in the same order; a new field must go at the matching
        // position here and in writeToParcel.
        this.head_text = in.readString();
        this.patient_text = in.readString();
        this.patient_tips_text = in.readString();
        this.diagnose_text = in.readString();
        this.diagnose_tips_text = in.readString();
        this.medicine_text = in.readString();
        this.remark = in.readString();
        this.remark_tips_text = in.readString();
        this.btn_text = in.readString();
        this.doctor_text = in.readString();
        this.time_text = in.readString();
        this.tips_head_text = in.readString();
        this.tips_body_text = in.readString();
        this.medicine_content_tips = in.readString();
    }

    /**
     * readParcelable in PrescriptionInfo finds this by name through the class loader it passes, so
     * it must stay public, static and named CREATOR.
     */
    public static final Creator<PrescriptionTextInfo> CREATOR = new Creator<PrescriptionTextInfo>() {
        @Override
        public PrescriptionTextInfo createFromParcel(Parcel source) {
            return new PrescriptionTextInfo(source);
        }

        @Override
        public PrescriptionTextInfo[] newArray(int size) {
            return new PrescriptionTextInfo[size];
        }
    };

    public String getDoctor_text() {
        return doctor_text;
    }

    public void setDoctor_text(String doctor_text) {
        this.doctor_text = doctor_text;
    }

    public String getTime_text() {
        return time_text;
    }

    public void setTime_text(String time_text) {
        this.time_text = time_text;
    }

    /**
     * Leaves every text null, for building an instance through setters or through Java
     * deserialization of a subclass-free object.
     */
    public PrescriptionTextInfo() {
    }

    public String getTips_head_text() {
        return tips_head_text;
    }

    public void setTips_head_text(String tips_head_text) {
        this.tips_head_text = tips_head_text;
    }

    public String getTips_body_text() {
        return tips_body_text;
    }

    public void setTips_body_text(String tips_body_text) {
        this.tips_body_text = tips_body_text;
    }

    public String getMedicine_content_tips() {
        return medicine_content_tips;
    }

    public void setMedicine_content_tips(String medicine_content_tips) {
        this.medicine_content_tips = medicine_content_tips;
    }
}
