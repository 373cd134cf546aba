/*
 * Recreates a_2 from a Parcel by reading tagged fields until the end position obtained from s. Ids
 * 1, 2 and 3 fill x, y and A, matching writeToParcel's numbering, and any other id is handed to r.
 * A field that is not present in the parcel stays null.
 */
package u6;

import android.os.Parcel;
import android.os.Parcelable;

public final class b_2 implements Parcelable.Creator<a_2> {
    @Override // android.os.Parcelable.Creator
    public a_2 createFromParcel(Parcel parcel) {
        int end = V6.b_2.s(parcel);
        String str = null;
        String str2 = null;
        String str3 = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The field id is held in the low 16 bits of the header.
            switch ((char) header) {
                case 1:
                    str = V6.b_2.f(parcel, header);
                    break;
                case 2:
                    str2 = V6.b_2.f(parcel, header);
                    break;
                case 3:
                    str3 = V6.b_2.f(parcel, header);
                    break;
                default:
                    V6.b_2.r(parcel, header);
                    break;
            }
        }
        V6.b_2.k(parcel, end);
        return new a_2(str, str2, str3);
    }

    @Override // android.os.Parcelable.Creator
    public a_2[] newArray(int i) {
        // Returns an array of i null slots, as Parcelable.Creator requires.
        return new a_2[i];
    }
}
