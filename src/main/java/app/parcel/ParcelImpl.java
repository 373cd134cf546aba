/*
 * Reads and writes typed values on an Android Parcel and frames them as numbered fields, each led
 * by a header of its byte size and its id so a reader can skip fields. Writers call writeField
 * before each field's values, which back-fills the previous field's size through closeField.
 * Readers call seekField, which hops from header to header inside the start and end bounds.
 * createNested opens a sub-range on the same parcel that shares the method and class caches.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import java.lang.reflect.Method;

import Z.a_2;

public final class ParcelImpl extends BaseParcel {
    public final Parcel parcel;
    /**
     * Offset of the next unread field header; seekField moves it forward by each header's size.
     */
    public int position;
    public final int endPosition;
    /**
     * createNested compares position with this to tell whether any header has been walked yet.
     */
    public final int startPosition;
    /**
     * Header offset of each written field id, kept so closeField can return and fill in the size.
     */
    public final SparseIntArray offsets = new SparseIntArray();
    /**
     * -1 until the first writeField, so closeField does nothing before then.
     */
    public int currentFieldId = -1;
    public int nextFieldId = -1;
    public final String indent;

    public ParcelImpl(Parcel parcel) {
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new a_2<String, Method>(), new a_2<String, Method>(), new a_2<String, Class>());
    }

    public ParcelImpl(Parcel parcel, int startPosition, int endPosition, String indent, a_2<String, Method> readCache, a_2<String, Method> writeCache, a_2<String, Class> classCache) {
        super(readCache, writeCache, classCache);
        this.parcel = parcel;
        this.startPosition = startPosition;
        this.endPosition = endPosition;
        this.position = startPosition;
        this.indent = indent;
    }

    @Override // app.parcel.BaseParcel
    public final ParcelImpl createNested() {
        Parcel parcel = this.parcel;
        int dataPosition = parcel.dataPosition();
        // Ends where this reader's next unread header starts, or at this reader's own end if
        // position never moved.
        int end = this.position;
        if (end == this.startPosition) {
            end = this.endPosition;
        }
        return new ParcelImpl(parcel, dataPosition, end, this.indent + "  ", this.readCache, this.writeCache, this.classCache);
    }

    @Override // app.parcel.BaseParcel
    public final boolean readBoolean() {
        return this.parcel.readInt() != 0;
    }

    @Override // app.parcel.BaseParcel
    public final byte[] readByteArray() {
        Parcel parcel = this.parcel;
        int length = parcel.readInt();
        // Negative is the -1 marker writeByteArray writes for null.
        if (length < 0) {
            return null;
        }
        byte[] bytes = new byte[length];
        // Parcel.readByteArray reads Parcel's own length prefix and throws if it differs from the
        // array's size.
        parcel.readByteArray(bytes);
        return bytes;
    }

    @Override // app.parcel.BaseParcel
    public final CharSequence readCharSequence() {
        return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(this.parcel);
    }

    // Walks the field headers (size, id) until the requested field id is reached or passed.
    @Override // app.parcel.BaseParcel
    public final boolean seekField(int fieldId) {
        while (true) {
            int currentPosition = this.position;
            boolean found = false;
            // With no headers left, the seek succeeds only if the last header read carried this
            // id.
            if (currentPosition >= this.endPosition) {
                if (this.nextFieldId == fieldId) {
                    found = true;
                }
                return found;
            }
            int nextId = this.nextFieldId;
            String nextIdText = String.valueOf(nextId);
            String fieldIdText = String.valueOf(fieldId);
            if (nextId == fieldId) {
                return true;
            }
            // Ids are compared as decimal text: seeking 5 when the next header holds 7 puts "7"
            // after "5", so it stops with false; the initial -1 sorts before any non-negative id,
            // so the first seek reads a header.
            if (nextIdText.compareTo(fieldIdText) > 0) {
                return false;
            }
            Parcel parcel = this.parcel;
            // Reads size then id and leaves the parcel just after the header, so a found field's
            // values are read next; size covers the 8-byte header plus payload.
            parcel.setDataPosition(currentPosition);
            int size = parcel.readInt();
            this.nextFieldId = parcel.readInt();
            this.position += size;
        }
    }

    @Override // app.parcel.BaseParcel
    public final int readInt() {
        return this.parcel.readInt();
    }

    @Override // app.parcel.BaseParcel
    public final <T extends Parcelable> T readParcelable() {
        return (T) this.parcel.readParcelable(ParcelImpl.class.getClassLoader());
    }

    @Override // app.parcel.BaseParcel
    public final String readString() {
        return this.parcel.readString();
    }

    @Override // app.parcel.BaseParcel
    public final void writeField(int fieldId) {
        closeField();
        this.currentFieldId = fieldId;
        this.offsets.put(fieldId, this.parcel.dataPosition());
        // Size placeholder, overwritten by closeField once the field's values are written.
        writeInt(0);
        writeInt(fieldId);
    }

    @Override // app.parcel.BaseParcel
    public final void writeBoolean(boolean value) {
        this.parcel.writeInt(value ? 1 : 0);
    }

    @Override // app.parcel.BaseParcel
    public final void writeByteArray(byte[] bytes) {
        Parcel parcel = this.parcel;
        if (bytes != null) {
            parcel.writeInt(bytes.length);
            parcel.writeByteArray(bytes);
        } else {
            parcel.writeInt(-1);
        }
    }

    @Override // app.parcel.BaseParcel
    public final void writeCharSequence(CharSequence charSequence) {
        TextUtils.writeToParcel(charSequence, this.parcel, 0);
    }

    @Override // app.parcel.BaseParcel
    public final void writeInt(int value) {
        this.parcel.writeInt(value);
    }

    @Override // app.parcel.BaseParcel
    public final void writeParcelable(Parcelable parcelable) {
        this.parcel.writeParcelable(parcelable, 0);
    }

    @Override // app.parcel.BaseParcel
    public final void writeString(String str) {
        this.parcel.writeString(str);
    }

    // Writes the size of the field that is currently open into its header.
    public final void closeField() {
        int fieldId = this.currentFieldId;
        if (fieldId >= 0) {
            int start = this.offsets.get(fieldId);
            Parcel parcel = this.parcel;
            int dataPosition = parcel.dataPosition();
            parcel.setDataPosition(start);
            // E.g. a header at 100 with the parcel now at 120 writes 20 (8 header bytes plus 12 of
            // values), then returns to 120 so writing continues.
            parcel.writeInt(dataPosition - start);
            parcel.setDataPosition(dataPosition);
        }
    }
}
