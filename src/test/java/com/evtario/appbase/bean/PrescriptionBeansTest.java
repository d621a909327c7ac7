/*
 * Checks that prescription beans survive both Android parcelling and Java serialization. The test
 * builds fixed PrescriptionInfo and SubmitPrescriptionInput values, copies each through both paths
 * and compares them field by field, down to nested drugs and page info. Further tests cover null
 * lists and null page info on a default PrescriptionInfo, and DrugInfo equality and hashing.
 */
package com.evtario.appbase.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.os.Parcel;
import android.os.Parcelable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Arrays;
import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
public class PrescriptionBeansTest {

    /**
     * Only id and name vary between drugs. Price, dosage and units are fixed, so the equality test
     * can show that a different name is ignored.
     */
    private static DrugInfo drug(int id, String name) {
        DrugInfo drug = new DrugInfo();
        drug.setId(id);
        drug.setName(name);
        drug.setShowPrice("12.50");
        drug.setDosage("2 tablets");
        drug.setUnits(Arrays.asList("box", "tablet"));
        return drug;
    }

    private static PrescriptionInfo prescription() {
        PrescriptionTextInfo page = new PrescriptionTextInfo();
        page.setHead_text("head");
        page.setMedicine_content_tips("tips");
        PrescriptionInfo info = new PrescriptionInfo();
        info.setPrescriptionId("p1");
        info.setMedicine(Arrays.asList(drug(1, "aspirin"), drug(2, "ibuprofen")));
        info.setRemark("after meals");
        info.setStatus(3);
        info.setType(2);
        info.setPictureUrls(Arrays.asList("http://a/1.jpg", "http://a/2.jpg"));
        info.setPageInfo(page);
        return info;
    }

    private static SubmitPrescriptionInput input() {
        Suggest suggest = new Suggest();
        suggest.setDiagnosis("cold");
        suggest.setMedicine(Arrays.asList(drug(7, "vitamin c")));
        suggest.setRemark("rest");
        SubmitPrescriptionInput input = new SubmitPrescriptionInput();
        input.setXbkp_user("u1");
        input.setSuggest(suggest);
        return input;
    }

    /**
     * Round-trips a bean through one Parcel using the bean's own CREATOR, and returns the new copy
     * after recycling the Parcel.
     */
    private static <T extends Parcelable> T parcel(T bean, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        bean.writeToParcel(parcel, 0);
        // Writing leaves the position at the end of the data, so without rewinding to 0 the
        // creator would read past the data.
        parcel.setDataPosition(0);
        T copy = creator.createFromParcel(parcel);
        parcel.recycle();
        return copy;
    }

    @SuppressWarnings("unchecked")
    private static <T> T serialize(T bean) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Closing the stream in try-with-resources flushes its buffer, so toByteArray below sees
        // the whole object.
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(bean);
        }
        return (T) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
    }

    private static void assertWhole(PrescriptionInfo info, SubmitPrescriptionInput input) {
        assertEquals("p1", info.getPrescriptionId());
        assertEquals("after meals", info.getRemark());
        assertEquals(3, info.getStatus());
        assertEquals(2, info.getType());
        assertEquals(2, info.getMedicine().size());
        // Checking the second drug makes a copy fail if it lost the list's order or kept only the
        // first element.
        DrugInfo second = info.getMedicine().get(1);
        assertEquals("ibuprofen", second.getName());
        assertEquals("12.50", second.getShowPrice());
        assertEquals("2 tablets", second.getDosage());
        assertEquals(Arrays.asList("box", "tablet"), second.getUnits());
        assertEquals(Arrays.asList("http://a/1.jpg", "http://a/2.jpg"), info.getPictureUrls());
        assertEquals("head", info.getPageInfo().getHead_text());
        assertEquals("tips", info.getPageInfo().getMedicine_content_tips());

        assertEquals("u1", input.getXbkp_user());
        assertEquals("cold", input.getSuggest().getDiagnosis());
        assertEquals("vitamin c", input.getSuggest().getMedicine().get(0).getName());
        assertEquals("rest", input.getSuggest().getRemark());
    }

    @Test
    public void beansComeBackWholeFromParcel() {
        assertWhole(parcel(prescription(), PrescriptionInfo.CREATOR), parcel(input(), SubmitPrescriptionInput.CREATOR));
    }

    @Test
    public void beansComeBackWholeFromSerialization() throws Exception {
        assertWhole(serialize(prescription()), serialize(input()));
    }

    @Test
    public void nullListsAndPageInfoComeBackNull() {
        // A default PrescriptionInfo has no lists and no page info, and the copy must keep them
        // null rather than turn them into empty values.
        PrescriptionInfo copy = parcel(new PrescriptionInfo(), PrescriptionInfo.CREATOR);
        assertNull(copy.getMedicine());
        assertNull(copy.getPictureUrls());
        assertNull(copy.getPageInfo());
    }

    @Test
    public void drugsAreIdentifiedById() {
        // The same id with another name counts as equal, and different ids do not, so equality
        // rests on id alone.
        assertEquals(drug(1, "aspirin"), drug(1, "other name"));
        assertNotEquals(drug(1, "aspirin"), drug(2, "aspirin"));
        // The set sizes show that hashCode agrees with equals: two drugs with id 1 collapse into
        // one entry.
        assertEquals(1, new HashSet<>(Arrays.asList(drug(1, "a"), drug(1, "b"))).size());
        assertEquals(2, new HashSet<>(Arrays.asList(drug(1, "a"), drug(2, "a"))).size());
    }
}
