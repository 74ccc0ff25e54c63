// Stand-in for the ads SDK's generated RewardItem creator: reads id 2 = type and id 3 = amount.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class RewardItemCreator implements Parcelable.Creator<RewardItem> {
    @Override
    public RewardItem createFromParcel(Parcel parcel) {
        int end = AppConstants.validateObjectHeader(parcel);
        String type = null;
        int amount = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch (header & 0xFFFF) {
                case 2:
                    type = AppConstants.readString(parcel, header);
                    break;
                case 3:
                    amount = AppConstants.readInt(parcel, header);
                    break;
                default:
                    AppConstants.skipUnknown(parcel, header);
            }
        }
        AppConstants.ensureAtEnd(parcel, end);
        return new RewardItem(type, amount);
    }

    @Override
    public RewardItem[] newArray(int size) {
        return new RewardItem[size];
    }
}
