package unnamed;

import android.os.Parcelable;

/** Stand-in for the ads SDK's device info parcel inside RewardInfo (field-less here). */
public final class DeviceInfo extends FieldlessParcelable {
    public static final Parcelable.Creator<DeviceInfo> CREATOR = creator(DeviceInfo::new, DeviceInfo[]::new);
}
