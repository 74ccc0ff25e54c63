// Stand-in for the ads SDK's AbstractSafeParcelable: base of classes written in the safe-parcel format.
package unnamed;

import android.os.Parcelable;

public abstract class AbstractSafeParcelable implements Parcelable {
    @Override
    public final int describeContents() {
        return 0;
    }
}
