// Stand-in base for the ads SDK's safe-parcelables that RewardInfo holds but nothing here reads into: written as an
// empty safe-parcel object; read by skipping whatever entries the object holds.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.function.IntFunction;
import java.util.function.Supplier;

public abstract class FieldlessParcelable extends AbstractSafeParcelable {
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        AppConstants.finishObjectHeader(parcel, AppConstants.beginObjectHeader(parcel));
    }

    static <T> Parcelable.Creator<T> creator(Supplier<T> make, IntFunction<T[]> array) {
        return new Parcelable.Creator<T>() {
            @Override
            public T createFromParcel(Parcel parcel) {
                int end = AppConstants.validateObjectHeader(parcel);
                while (parcel.dataPosition() < end) {
                    AppConstants.skipUnknown(parcel, parcel.readInt());
                }
                AppConstants.ensureAtEnd(parcel, end);
                return make.get();
            }

            @Override
            public T[] newArray(int size) {
                return array.apply(size);
            }
        };
    }
}
