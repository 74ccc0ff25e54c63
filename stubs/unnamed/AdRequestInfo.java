// Stand-in for the ads SDK's ad request parcel inside RewardInfo (field-less here).
package unnamed;

import android.os.Parcelable;

public final class AdRequestInfo extends FieldlessParcelable {
    public static final Parcelable.Creator<AdRequestInfo> CREATOR = creator(AdRequestInfo::new, AdRequestInfo[]::new);
}
