/*
 * Holds one drug entry of a prescription as plain fields with getters and setters, and can travel
 * both through Java serialization and through an Android Parcel. writeToParcel and the Parcel
 * constructor move all sixteen fields in one fixed order. CREATOR uses that order to rebuild
 * instances, including when PrescriptionInfo reads its medicine list. Equality and hash code
 * depend only on id, so two entries with the same id count as the same drug whatever else differs.
 */
package com.evtario.appbase.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

/**
 * 药品信息
 */
public class DrugInfo implements Serializable, Parcelable {
    /**
     * Kept fixed so that serialized DrugInfo data stays readable after the class changes; a
     * different value makes older serialized objects fail to load.
     */
    private static final long serialVersionUID = -7490631696931396525L;

    /**
     * The identity of the entry: equals and hashCode read this field and nothing else.
     */
    private int id;
    private String name;
    private int countFromDoctor;
    private String price;
    private String description;
    private int limitAmount;
    private String unit;
    private String dosageFromDoctor;
    private String producer;
    /**
     * A second integer id kept apart from id; it plays no part in equality or hashing.
     */
    private int medicine_id;
    private String dosage;
    private String useNum;
    private String remark;
    private String showPrice;
    /**
     * Parcelled as string lists; a null list is read back as null, not as an empty list, so
     * readers must handle both.
     */
    private List<String> dosages;
    private List<String> units;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getCountFromDoctor() {
        return countFromDoctor;
    }

    public void setCountFromDoctor(int countFromDoctor) {
        this.countFromDoctor = countFromDoctor;
    }

    public int getLimitAmount() {
        return limitAmount;
    }

    public void setLimitAmount(int limitAmount) {
        this.limitAmount = limitAmount;
    }

    public String getDosageFromDoctor() {
        return dosageFromDoctor;
    }

    public void setDosageFromDoctor(String dosageFromDoctor) {
        this.dosageFromDoctor = dosageFromDoctor;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getShowPrice() {
        return showPrice;
    }

    public void setShowPrice(String showPrice) {
        this.showPrice = showPrice;
    }

    @Override
    public int hashCode() {
        // Returns id itself, which keeps it consistent with equals; changing id while the object
        // is in a HashSet or is a HashMap key leaves it in the wrong bucket.
        return id;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    @Override
    public int describeContents() {
        // Zero because the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Every write must match a read at the same position in the Parcel constructor, since a
        // Parcel carries no field names; showPrice is written after medicine_id, not in
        // declaration order, and both sides must keep that.
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeInt(this.countFromDoctor);
        dest.writeString(this.price);
        dest.writeString(this.description);
        dest.writeInt(this.limitAmount);
        dest.writeString(this.unit);
        dest.writeString(this.dosageFromDoctor);
        dest.writeString(this.producer);
        dest.writeInt(this.medicine_id);
        dest.writeString(this.showPrice);
        dest.writeString(this.dosage);
        dest.writeString(this.useNum);
        dest.writeString(this.remark);
        dest.writeStringList(this.dosages);
        dest.writeStringList(this.units);
    }

    public DrugInfo() {
    }

    protected DrugInfo(Parcel in) {
        // Reads back in exactly writeToParcel's order; a new field must be added at the same spot
        // in both methods, or every later field shifts.
        this.id = in.readInt();
        this.name = in.readString();
        this.countFromDoctor = in.readInt();
        this.price = in.readString();
        this.description = in.readString();
        this.limitAmount = in.readInt();
        this.unit = in.readString();
        this.dosageFromDoctor = in.readString();
        this.producer = in.readString();
        this.medicine_id = in.readInt();
        this.showPrice = in.readString();
        this.dosage = in.readString();
        this.useNum = in.readString();
        this.remark = in.readString();
        this.dosages = in.createStringArrayList();
        this.units = in.createStringArrayList();
    }

    /**
     * Parcelable requires this public static field to rebuild DrugInfo objects; PrescriptionInfo
     * passes it to createTypedArrayList for its medicine list.
     */
    public static final Creator<DrugInfo> CREATOR = new Creator<DrugInfo>() {
        @Override
        public DrugInfo createFromParcel(Parcel source) {
            return new DrugInfo(source);
        }

        @Override
        public DrugInfo[] newArray(int size) {
            return new DrugInfo[size];
        }
    };

    @Override
    public boolean equals(Object obj) {
        // instanceof is false for null and for other types, so both give false; otherwise only ids
        // are compared, e.g. ids 7 and 7 are equal even with different names or prices.
        if (obj instanceof DrugInfo) {
            DrugInfo info = (DrugInfo) obj;
            return (info.getId() == id);
        }

        return false;
    }

    public String getProducer() {
        return producer;
    }

    public void setProducer(String producer) {
        this.producer = producer;
    }

    public int getMedicine_id() {
        return medicine_id;
    }

    public void setMedicine_id(int medicine_id) {
        this.medicine_id = medicine_id;
    }

    public String getDosage() {
        return dosage;
    }

    public String getUseNum() {
        return useNum;
    }

    public String getRemark() {
        return remark;
    }

    public void setDosage(String dosage) {
        this.dosage = dosage;
    }

    public void setUseNum(String useNum) {
        this.useNum = useNum;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public List<String> getDosages() {
        // Returns the stored list, not a copy, so a caller's changes show up in this object.
        return dosages;
    }

    public List<String> getUnits() {
        return units;
    }

    public void setDosages(List<String> dosages) {
        this.dosages = dosages;
    }

    public void setUnits(List<String> units) {
        this.units = units;
    }
}
