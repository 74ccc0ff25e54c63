// Stand-in for the ads SDK's request timing parcel inside RewardInfo (field-less here).
package unnamed;

import android.os.Parcelable;

public final class TimingInfo extends FieldlessParcelable {
    public static final Parcelable.Creator<TimingInfo> CREATOR = creator(TimingInfo::new, TimingInfo[]::new);
}
