// Stand-in for the ads SDK's network (connection) info parcel inside RewardInfo (field-less here).
package unnamed;

import android.os.Parcelable;

public final class ConnectionInfo extends FieldlessParcelable {
    public static final Parcelable.Creator<ConnectionInfo> CREATOR = creator(ConnectionInfo::new, ConnectionInfo[]::new);
}
