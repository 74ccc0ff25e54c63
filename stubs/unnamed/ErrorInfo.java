// Stand-in for the ads SDK's error info parcel inside RewardInfo (field-less here).
package unnamed;

import android.os.Parcelable;

public final class ErrorInfo extends FieldlessParcelable {
    public static final Parcelable.Creator<ErrorInfo> CREATOR = creator(ErrorInfo::new, ErrorInfo[]::new);
}
