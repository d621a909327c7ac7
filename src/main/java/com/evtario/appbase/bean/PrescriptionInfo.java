/*
 * Carries one prescription: patient and doctor text, diagnosis, a list of DrugInfo entries, money
 * and status values, picture addresses and a PrescriptionTextInfo with page text. Like DrugInfo,
 * it supports both Java serialization and Parcel. writeToParcel and the Parcel constructor move
 * the fields in one shared order, nesting the drug list through DrugInfo.CREATOR and the page text
 * through PrescriptionTextInfo's own parcelling. CREATOR builds instances from a Parcel;
 * everything else is plain getters and setters.
 */
package com.evtario.appbase.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

/**
 * 处方信息
 */
public class PrescriptionInfo implements Serializable, Parcelable {

    /**
     * Kept fixed so serialized prescriptions stay readable; the nested drugs and page text
     * serialize too because DrugInfo and PrescriptionTextInfo also implement Serializable.
     */
    private static final long serialVersionUID = 6690378596462075838L;

    private String prescriptionId;
    private String patientName;
    private String doctorName;
    private String diagnosis;
    /**
     * Parcelled as a typed list of DrugInfo; a null list comes back null rather than empty.
     */
    private List<DrugInfo> medicine;
    private String remark;
    private String statusText;
    /**
     * Stored as text just as it is set; nothing here derives it from the medicine prices, and the
     * same holds for totalCost.
     */
    private String totalMoney;
    private String createTime;
    /**
     * Kept apart from statusText; nothing here keeps the number and the text in step.
     */
    private int status;
    private String totalCost;
    private String tips;
    private int prescriptionSex;
    private String prescriptionPhone;
    private int prescriptionAge;
    private int type;
    private List<String> pictureUrls;
    /**
     * Nested page text; it may be null, and null survives the Parcel round trip.
     */
    private PrescriptionTextInfo pageInfo;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each write has a matching read at the same position in the Parcel constructor; note that
        // status is written right after remark, before statusText, not in declaration order.
        dest.writeString(this.prescriptionId);
        dest.writeString(this.patientName);
        dest.writeString(this.doctorName);
        dest.writeString(this.diagnosis);
        // Writes the list size, then each entry through DrugInfo.writeToParcel.
        dest.writeTypedList(this.medicine);
        dest.writeString(this.remark);
        dest.writeInt(this.status);
        dest.writeString(this.statusText);
        dest.writeString(this.totalMoney);
        dest.writeString(this.createTime);
        dest.writeString(this.totalCost);
        dest.writeString(this.tips);
        dest.writeInt(this.prescriptionSex);
        dest.writeString(this.prescriptionPhone);
        dest.writeInt(this.prescriptionAge);
        dest.writeInt(this.type);
        dest.writeStringList(this.pictureUrls);
        // pageInfo goes last, through PrescriptionTextInfo.writeToParcel; null stays null.
        dest.writeParcelable(this.pageInfo, flags);
    }

    public PrescriptionInfo() {
    }

    protected PrescriptionInfo(Parcel in) {
        // Reads in writeToParcel's order; any mismatch shifts every field read after it.
        this.prescriptionId = in.readString();
        this.patientName = in.readString();
        this.doctorName = in.readString();
        this.diagnosis = in.readString();
        // Rebuilds each entry with DrugInfo.CREATOR, giving a new ArrayList.
        this.medicine = in.createTypedArrayList(DrugInfo.CREATOR);
        this.remark = in.readString();
        this.status = in.readInt();
        this.statusText = in.readString();
        this.totalMoney = in.readString();
        this.createTime = in.readString();
        this.totalCost = in.readString();
        this.tips = in.readString();
        this.prescriptionSex = in.readInt();
        this.prescriptionPhone = in.readString();
        this.prescriptionAge = in.readInt();
        this.type = in.readInt();
        this.pictureUrls = in.createStringArrayList();
        // The class loader lets readParcelable find PrescriptionTextInfo's CREATOR by class name;
        // this must stay the last read to match the last write.
        this.pageInfo = in.readParcelable(PrescriptionTextInfo.class.getClassLoader());
    }

    /**
     * Parcelable requires this public static field; callers reading a PrescriptionInfo from a
     * Parcel or Intent go through it.
     */
    public static final Creator<PrescriptionInfo> CREATOR = new Creator<PrescriptionInfo>() {
        @Override
        public PrescriptionInfo createFromParcel(Parcel source) {
            return new PrescriptionInfo(source);
        }

        @Override
        public PrescriptionInfo[] newArray(int size) {
            return new PrescriptionInfo[size];
        }
    };

    public String getPrescriptionId() {
        return prescriptionId;
    }

    public void setPrescriptionId(String prescriptionId) {
        this.prescriptionId = prescriptionId;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getDiagnosis() {
        return diagnosis;
    }

    public void setDiagnosis(String diagnosis) {
        this.diagnosis = diagnosis;
    }

    public List<DrugInfo> getMedicine() {
        // Returns the stored list itself, so adding or removing drugs through it changes this
        // prescription.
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

    public String getStatusText() {
        return statusText;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTotalCost() {
        return totalCost;
    }

    public void setTotalCost(String totalCost) {
        this.totalCost = totalCost;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public int getPrescriptionSex() {
        return prescriptionSex;
    }

    public String getPrescriptionPhone() {
        return prescriptionPhone;
    }

    public int getPrescriptionAge() {
        return prescriptionAge;
    }

    public int getType() {
        return type;
    }

    public void setPrescriptionSex(int prescriptionSex) {
        this.prescriptionSex = prescriptionSex;
    }

    public void setPrescriptionPhone(String prescriptionPhone) {
        this.prescriptionPhone = prescriptionPhone;
    }

    public void setPrescriptionAge(int prescriptionAge) {
        this.prescriptionAge = prescriptionAge;
    }

    public List<String> getPictureUrls() {
        return pictureUrls;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setPictureUrls(List<String> pictureUrls) {
        this.pictureUrls = pictureUrls;
    }

    public PrescriptionTextInfo getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(PrescriptionTextInfo pageInfo) {
        this.pageInfo = pageInfo;
    }
}
