/*
 * Carries a reward type and amount as a parcelable value with value equality, built directly or
 * from the first object of a JSON array, and written as a field 2 string and a field 3 int inside
 * an object header.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;

public final class RewardItem extends AbstractSafeParcelable {
    public static final Parcelable.Creator<RewardItem> CREATOR = new RewardItemCreator();

    public final String type;
    public final int amount;

    public RewardItem(String type, int amount) {
        this.type = type;
        this.amount = amount;
    }

    public static RewardItem fromJsonArray(JSONArray jsonArray) throws JSONException {
        // A null or empty array yields null rather than an item, so callers must check.
        if (jsonArray == null || jsonArray.length() == 0) {
            return null;
        }
        // Only the first object is read; optString and optInt fall back to an empty string and 0
        // for missing keys.
        return new RewardItem(jsonArray.getJSONObject(0).optString("rb_type"), jsonArray.getJSONObject(0).optInt("rb_amount"));
    }

    @Override
    public final boolean equals(Object object) {
        if (object == null || !(object instanceof RewardItem)) {
            return false;
        }
        RewardItem rewardItem = (RewardItem) object;
        return AppConstants.objectsEqual(type, rewardItem.type) &&
                AppConstants.objectsEqual(Integer.valueOf(amount), Integer.valueOf(rewardItem.amount));
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{type, Integer.valueOf(amount)});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The header opens before and closes after the two fields so a reader can find where this
        // object ends.
        int beginPos = AppConstants.beginObjectHeader(parcel);
        AppConstants.writeString(parcel, 2, type, false);
        AppConstants.writeInt(parcel, 3, amount);
        AppConstants.finishObjectHeader(parcel, beginPos);
    }
}
