// Stand-in for the ads SDK's ad size parcel inside RewardInfo (field-less here).
package unnamed;

import android.os.Parcelable;

public final class AdSizeInfo extends FieldlessParcelable {
    public static final Parcelable.Creator<AdSizeInfo> CREATOR = creator(AdSizeInfo::new, AdSizeInfo[]::new);
}
