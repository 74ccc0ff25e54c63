/*
 * Robolectric tests for reading reward data in the safe-parcel format. They cover RewardItem read
 * from JSON and round-tripped through a Parcel, and RewardInfo read by RewardInfoCreator from
 * hand-built entries. Each entry starts with an int holding the field id in the low 16 bits and
 * the size in the high 16 bits. When the high half is 0xFFFF, the real size is in the next int
 * instead. read() wraps the entries in one object and writes a 0xCAFE sentinel after it, so every
 * reading test also checks that the creator stops exactly at the end of the object.
 */
package unnamed;

import static org.junit.Assert.*;

import android.content.pm.ApplicationInfo;
import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.Parcel;

import java.util.List;
import java.util.function.Consumer;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SafeParcelTest {
    @Test
    public void rewardItemFromJson() throws Exception {
        // Only the first array element matters: the trailing empty object is ignored. An element
        // with neither key gives type "" and amount 0.
        assertEquals(new RewardItem("coins", 5), RewardItem.fromJsonArray(new JSONArray("[{\"rb_type\":\"coins\",\"rb_amount\":5},{}]")));
        assertEquals(new RewardItem("", 0), RewardItem.fromJsonArray(new JSONArray("[{}]")));
        // Both an empty array and a null array give null rather than a default item.
        assertNull(RewardItem.fromJsonArray(new JSONArray()));
        assertNull(RewardItem.fromJsonArray(null));
    }

    @Test
    public void rewardItemRoundTripsThroughParcel() {
        for (RewardItem item : new RewardItem[]{new RewardItem("coins", 10), new RewardItem(null, 0)}) {
            Parcel parcel = Parcel.obtain();
            item.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            RewardItem back = RewardItem.CREATOR.createFromParcel(parcel);
            assertEquals(item, back);
            assertEquals(item.hashCode(), back.hashCode());
            // Reading starts at position 0, so the position after createFromParcel is the number
            // of bytes consumed. The test expects 40 with the five-letter type and 16 with a null
            // type, and it fails if reading consumed a different amount from what was written.
            assertEquals(item.type == null ? 16 : 40, parcel.dataPosition());
        }
        assertFalse(new RewardItem("coins", 10).equals(new RewardItem("coins", 11)));
    }

    /**
     * Writes one entry in the long header form. The 0 after the header is a placeholder for the
     * size; finishObjectHeader fills it in once body has written its bytes, measuring from start.
     */
    static void entry(Parcel parcel, int id, Consumer<Parcel> body) {
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        int start = parcel.dataPosition();
        body.accept(parcel);
        AppConstants.finishObjectHeader(parcel, start);
    }

    /** Writes the entries as one object followed by 0xCAFE, then reads a RewardInfo and checks what follows. */
    static RewardInfo read(Consumer<Parcel> entries) {
        Parcel parcel = Parcel.obtain();
        // The returned position marks where the object's content begins; finishObjectHeader needs
        // it to compute the object's size.
        int start = AppConstants.beginObjectHeader(parcel);
        entries.accept(parcel);
        AppConstants.finishObjectHeader(parcel, start);
        parcel.writeInt(0xCAFE);
        parcel.setDataPosition(0);
        RewardInfo info = (RewardInfo) new RewardInfoCreator().createFromParcel(parcel);
        // The sentinel is read back only if the creator consumed the object exactly, neither
        // stopping early nor reading past its end.
        assertEquals(0xCAFE, parcel.readInt());
        return info;
    }

    @Test
    public void rewardInfoIsReadFieldByField() {
        RewardInfo info = read(p -> {
            AppConstants.writeInt(p, 1, 7);
            Bundle extras = new Bundle();
            extras.putString("k", "v");
            entry(p, 2, q -> q.writeBundle(extras));
            // Nothing is written under id 4, which is why adSizeInfo is expected to stay null
            // below.
            entry(p, 3, q -> new AdRequestInfo().writeToParcel(q, 0));
            AppConstants.writeString(p, 5, "five", false);
            ApplicationInfo app = new ApplicationInfo();
            app.packageName = "pkg.app";
            entry(p, 6, q -> app.writeToParcel(q, 0));
            // A null value for id 8, which reads back as null.
            AppConstants.writeString(p, 8, null, true);
            entry(p, 14, q -> q.writeStringList(List.of("a", "b")));
            AppConstants.writeInt(p, 16, 1);
            // Id 17 has no matching assertion. The reader has to skip this entry by its size, and
            // still reach the entries after it.
            AppConstants.writeString(p, 17, "unknown id", false);
            // Short headers written by hand: 4 << 16 declares 4 bytes for the float under id 20,
            // and 8 << 16 declares 8 bytes for the long under id 25.
            p.writeInt(4 << 16 | 20);
            p.writeFloat(2.5f);
            p.writeInt(8 << 16 | 25);
            p.writeLong(1L << 40);
            AppConstants.writeInt(p, 35, 35);
            AppConstants.writeInt(p, 40, 1);
            // An int list is an element count, here 3, followed by that many ints.
            entry(p, 53, q -> {
                q.writeInt(3);
                q.writeInt(10);
                q.writeInt(20);
                q.writeInt(30);
            });
            // Id 63 is written before id 62, so the reader must not expect ids in ascending order.
            entry(p, 63, q -> new DeviceInfo().writeToParcel(q, 0));
            AppConstants.writeInt(p, 62, 99);
        });
        assertEquals(7, info.intField1);
        assertEquals("v", info.extrasBundle.getString("k"));
        assertNotNull(info.adRequestInfo);
        assertNull(info.adSizeInfo);
        assertEquals("five", info.stringField5);
        assertEquals("pkg.app", info.applicationInfo.packageName);
        assertNull(info.stringField8);
        assertEquals(List.of("a", "b"), info.listField14);
        assertTrue(info.boolField16);
        assertEquals(2.5f, info.floatField20, 0f);
        assertEquals(1L << 40, info.longField25);
        assertEquals(35, info.intField35);
        assertTrue(info.boolField40);
        // Id 37 is never written, so its field keeps the default false.
        assertFalse(info.boolField37);
        assertEquals(List.of(10, 20, 30), info.intListField53);
        assertNotNull(info.deviceInfo);

        // writeInt(53) is a short header with size 0 and id 53. An empty entry gives a null list,
        // while an entry with a count of 0 gives an empty list.
        assertNull(read(p -> p.writeInt(53)).intListField53);
        assertEquals(List.of(), read(p -> entry(p, 53, q -> q.writeInt(0))).intListField53);
    }

    @Test
    public void wrongObjectHeaderOrEntrySizeIsRefused() {
        Parcel parcel = Parcel.obtain();
        // The outer header carries an id other than the object id the creator expects, so it is
        // refused before any field is read.
        parcel.writeInt(0xFFFF0000 | 20294);
        parcel.writeInt(0);
        parcel.setDataPosition(0);
        assertTrue(assertThrows(BadParcelableException.class, () -> new RewardInfoCreator().createFromParcel(parcel))
                .getMessage().contains("Expected object header"));
        assertTrue(assertThrows(BadParcelableException.class, () -> read(p -> {
            // An 8-byte long is written under id 1, whose field is read as a 4-byte int. The size
            // check therefore rejects the entry with "Expected size 4 got 8".
            p.writeInt(8 << 16 | 1);
            p.writeLong(7);
        })).getMessage().contains("Expected size 4 got 8"));
    }
}
