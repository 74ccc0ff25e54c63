// Stand-in for the ads SDK's device info parcel inside RewardInfo (field-less here).
package unnamed;

import android.os.Parcelable;

public final class DeviceInfo extends FieldlessParcelable {
    public static final Parcelable.Creator<DeviceInfo> CREATOR = creator(DeviceInfo::new, DeviceInfo[]::new);
}
