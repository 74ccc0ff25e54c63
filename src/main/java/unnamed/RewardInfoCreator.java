/*
 * Rebuilds a RewardInfo from a parcel written in a header-delimited field layout. The object
 * header gives the end position, then each field starts with an int header whose low 16 bits
 * select the field; the matching AppConstants reader consumes the value into a local, and
 * unrecognized ids are skipped. Fields missing from the parcel keep their zero, false or null
 * defaults, so a parcel that omits some fields or adds unknown ones still decodes. After a final
 * position check, all locals go into the RewardInfo constructor in its parameter order.
 */
package unnamed;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class RewardInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The returned value is the position where this object's fields stop; the loop reads
        // headers only until it.
        int end = AppConstants.validateObjectHeader(parcel);
        // Every local starts at its type's zero value; a field absent from the parcel passes that
        // default into the constructor.
        long longField25 = 0L;
        long longField31 = 0L;
        int intField1 = 0;
        Bundle extrasBundle = null;
        AdRequestInfo adRequestInfo = null;
        AdSizeInfo adSizeInfo = null;
        String stringField5 = null;
        ApplicationInfo applicationInfo = null;
        PackageInfo packageInfo = null;
        String stringField8 = null;
        String stringField9 = null;
        String stringField10 = null;
        ConnectionInfo connectionInfo = null;
        Bundle bundleField12 = null;
        int intField13 = 0;
        ArrayList<String> listField14 = null;
        Bundle bundleField15 = null;
        boolean boolField16 = false;
        int intField18 = 0;
        int intField19 = 0;
        float floatField20 = 0.0F;
        String stringField21 = null;
        String stringField26 = null;
        ArrayList<String> listField27 = null;
        String stringField28 = null;
        TimingInfo timingInfo = null;
        ArrayList<String> listField30 = null;
        String stringField33 = null;
        float floatField34 = 0.0F;
        int intField35 = 0;
        int intField36 = 0;
        boolean boolField37 = false;
        boolean boolField38 = false;
        String stringField39 = null;
        String stringField41 = null;
        boolean boolField40 = false;
        boolean boolField42 = false;
        int intField43 = 0;
        Bundle bundleField44 = null;
        String stringField45 = null;
        ErrorInfo errorInfo = null;
        boolean boolField47 = false;
        Bundle bundleField48 = null;
        String stringField49 = null;
        String stringField50 = null;
        String stringField51 = null;
        boolean boolField52 = false;
        ArrayList<Integer> intArrayListField53 = null;
        String stringField54 = null;
        ArrayList<String> listField55 = null;
        int intField56 = 0;
        boolean boolField57 = false;
        boolean boolField58 = false;
        boolean boolField59 = false;
        ArrayList<String> listField60 = null;
        String stringField61 = null;
        DeviceInfo deviceInfo = null;
        String stringField64 = null;
        Bundle bundleField65 = null;

        // Each pass consumes one header and its value; once a read moves the position to or past
        // end, the loop stops.
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // Only the low 16 bits name the field, so a header of 0x00080005 dispatches to case 5;
            // the full header still goes to each reader.
            switch (65535 & readInt) {
                case 1:
                    intField1 = AppConstants.readInt(parcel, readInt);
                    break;
                case 2:
                    extrasBundle = AppConstants.readBundle(parcel, readInt);
                    break;
                case 3:
                    // Nested objects are decoded by the CREATOR of their class, passed in so the
                    // helper builds the right type.
                    adRequestInfo = AppConstants.readParcelable(parcel, readInt, AdRequestInfo.CREATOR);
                    break;
                case 4:
                    adSizeInfo = AppConstants.readParcelable(parcel, readInt, AdSizeInfo.CREATOR);
                    break;
                case 5:
                    stringField5 = AppConstants.readString(parcel, readInt);
                    break;
                case 6:
                    // Platform types such as ApplicationInfo and PackageInfo are read the same
                    // way, through their framework CREATOR.
                    applicationInfo = AppConstants.readParcelable(parcel, readInt, ApplicationInfo.CREATOR);
                    break;
                case 7:
                    packageInfo = AppConstants.readParcelable(parcel, readInt, PackageInfo.CREATOR);
                    break;
                case 8:
                    stringField8 = AppConstants.readString(parcel, readInt);
                    break;
                case 9:
                    stringField9 = AppConstants.readString(parcel, readInt);
                    break;
                case 10:
                    stringField10 = AppConstants.readString(parcel, readInt);
                    break;
                case 11:
                    connectionInfo = AppConstants.readParcelable(parcel, readInt, ConnectionInfo.CREATOR);
                    break;
                case 12:
                    bundleField12 = AppConstants.readBundle(parcel, readInt);
                    break;
                case 13:
                    intField13 = AppConstants.readInt(parcel, readInt);
                    break;
                case 14:
                    // String lists for fields 14, 27, 30, 55 and 60 come through one helper and
                    // stay null when absent.
                    listField14 = AppConstants.readStringList(parcel, readInt);
                    break;
                case 15:
                    bundleField15 = AppConstants.readBundle(parcel, readInt);
                    break;
                case 16:
                    boolField16 = AppConstants.readBoolean(parcel, readInt);
                    break;
                case 18:
                    intField18 = AppConstants.readInt(parcel, readInt);
                    break;
                case 19:
                    intField19 = AppConstants.readInt(parcel, readInt);
                    break;
                case 20:
                    floatField20 = AppConstants.readFloat(parcel, readInt);
                    break;
                case 21:
                    stringField21 = AppConstants.readString(parcel, readInt);
                    break;
                case 25:
                    // Fields 25 and 31 are the only longs, read as 64-bit values into the two
                    // locals declared first.
                    longField25 = AppConstants.readLong(parcel, readInt);
                    break;
                case 26:
                    stringField26 = AppConstants.readString(parcel, readInt);
                    break;
                case 27:
                    listField27 = AppConstants.readStringList(parcel, readInt);
                    break;
                case 28:
                    stringField28 = AppConstants.readString(parcel, readInt);
                    break;
                case 29:
                    timingInfo = AppConstants.readParcelable(parcel, readInt, TimingInfo.CREATOR);
                    break;
                case 30:
                    listField30 = AppConstants.readStringList(parcel, readInt);
                    break;
                case 31:
                    longField31 = AppConstants.readLong(parcel, readInt);
                    break;
                case 33:
                    stringField33 = AppConstants.readString(parcel, readInt);
                    break;
                case 34:
                    floatField34 = AppConstants.readFloat(parcel, readInt);
                    break;
                case 35:
                    intField35 = AppConstants.readInt(parcel, readInt);
                    break;
                case 36:
                    intField36 = AppConstants.readInt(parcel, readInt);
                    break;
                case 37:
                    boolField37 = AppConstants.readBoolean(parcel, readInt);
                    break;
                case 38:
                    boolField38 = AppConstants.readBoolean(parcel, readInt);
                    break;
                case 39:
                    stringField39 = AppConstants.readString(parcel, readInt);
                    break;
                case 40:
                    boolField40 = AppConstants.readBoolean(parcel, readInt);
                    break;
                case 41:
                    stringField41 = AppConstants.readString(parcel, readInt);
                    break;
                case 42:
                    boolField42 = AppConstants.readBoolean(parcel, readInt);
                    break;
                case 43:
                    intField43 = AppConstants.readInt(parcel, readInt);
                    break;
                case 44:
                    bundleField44 = AppConstants.readBundle(parcel, readInt);
                    break;
                case 45:
                    stringField45 = AppConstants.readString(parcel, readInt);
                    break;
                case 46:
                    errorInfo = AppConstants.readParcelable(parcel, readInt, ErrorInfo.CREATOR);
                    break;
                case 47:
                    boolField47 = AppConstants.readBoolean(parcel, readInt);
                    break;
                case 48:
                    bundleField48 = AppConstants.readBundle(parcel, readInt);
                    break;
                case 49:
                    stringField49 = AppConstants.readString(parcel, readInt);
                    break;
                case 50:
                    stringField50 = AppConstants.readString(parcel, readInt);
                    break;
                case 51:
                    stringField51 = AppConstants.readString(parcel, readInt);
                    break;
                case 52:
                    boolField52 = AppConstants.readBoolean(parcel, readInt);
                    break;
                case 53:
                    // Field 53 is read inline: the size from the header bounds the value, and
                    // startPos marks where it begins.
                    int size = AppConstants.readSize(parcel, readInt);
                    int startPos = parcel.dataPosition();
                    // A zero size leaves the list null and reads nothing more, so the position
                    // already sits at the next header.
                    if (size == 0) {
                        intArrayListField53 = null;
                    } else {
                        intArrayListField53 = new ArrayList<>();
                        // The value begins with an element count, followed by one int per element.
                        int count = parcel.readInt();
                        for (int i = 0; i < count; i++) {
                            // Each element is boxed with Integer.valueOf, so small values share
                            // cached instances.
                            intArrayListField53.add(Integer.valueOf(parcel.readInt()));
                        }
                        // Jumping to startPos + size, rather than relying on the ints read, keeps
                        // the next header aligned; with size 12 and a count of 2, four count bytes
                        // plus eight element bytes end exactly there.
                        parcel.setDataPosition(startPos + size);
                    }
                    break;
                case 54:
                    stringField54 = AppConstants.readString(parcel, readInt);
                    break;
                case 55:
                    listField55 = AppConstants.readStringList(parcel, readInt);
                    break;
                case 56:
                    intField56 = AppConstants.readInt(parcel, readInt);
                    break;
                case 57:
                    boolField57 = AppConstants.readBoolean(parcel, readInt);
                    break;
                case 58:
                    boolField58 = AppConstants.readBoolean(parcel, readInt);
                    break;
                case 59:
                    boolField59 = AppConstants.readBoolean(parcel, readInt);
                    break;
                case 60:
                    listField60 = AppConstants.readStringList(parcel, readInt);
                    break;
                case 61:
                    stringField61 = AppConstants.readString(parcel, readInt);
                    break;
                // Ids with no case here, such as 17, 22 to 24, 32 and 62, are skipped by header;
                // the default's place among the labels does not change which ids reach it.
                default:
                    AppConstants.skipUnknown(parcel, readInt);
                    break;
                case 63:
                    deviceInfo = AppConstants.readParcelable(parcel, readInt, DeviceInfo.CREATOR);
                    break;
                case 64:
                    stringField64 = AppConstants.readString(parcel, readInt);
                    break;
                case 65:
                    bundleField65 = AppConstants.readBundle(parcel, readInt);
                    break;
            }
        }

        // Called with end after the loop, which exits once the position reaches or passes it, so
        // where reading stopped is checked before the object is built.
        AppConstants.ensureAtEnd(parcel, end);
        // Arguments follow the constructor's order, not field-id order: longField25 follows
        // stringField21, and boolField40 sits between floatField34 and intField35, so an added
        // field must be placed by the signature, not by its id.
        return new RewardInfo(intField1, extrasBundle, adRequestInfo, adSizeInfo, stringField5, applicationInfo,
                packageInfo, stringField8, stringField9, stringField10, connectionInfo, bundleField12, intField13,
                listField14, bundleField15, boolField16, intField18, intField19, floatField20, stringField21,
                longField25, stringField26, listField27, stringField28, timingInfo, listField30, longField31,
                stringField33, floatField34, boolField40, intField35, intField36, boolField37, boolField38,
                stringField39, stringField41, boolField42, intField43, bundleField44, stringField45, errorInfo,
                boolField47, bundleField48, stringField49, stringField50, stringField51, boolField52,
                intArrayListField53, stringField54, listField55, intField56, boolField57, boolField58, boolField59,
                listField60, stringField61, deviceInfo, stringField64, bundleField65);
    }

    @Override
    public final Object[] newArray(int size) {
        // The array is typed RewardInfo although the signature says Object[], so callers can cast
        // it.
        return new RewardInfo[size];
    }
}
