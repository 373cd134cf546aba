/*
 * Holds three strings as a Parcelable and writes them as fields 1, 2 and 3 between an opening call
 * and a closing call that takes the opening call's returned position. b_2 reads the fields back by
 * the same numbers.
 */
package u6;

import Bc.p_2;

import android.os.Parcel;
import android.os.Parcelable;

public final class a_2 extends V6.a_2 {
    public static final Parcelable.Creator<a_2> CREATOR = new b_2();
    public final String x;
    public final String y;
    public final String A;

    public a_2(String str, String str2, String str3) {
        this.x = str;
        this.y = str2;
        this.A = str3;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        int headerPosition = p_2.F(parcel, 20293);
        p_2.w(parcel, 1, this.x);
        p_2.w(parcel, 2, this.y);
        p_2.w(parcel, 3, this.A);
        p_2.J(parcel, headerPosition);
    }
}
