/*
 * Holds one immutable byte sequence spread across several byte arrays, reading it in place through
 * the directory instead of joining it into one array. Example layout: segment 0 uses three bytes
 * starting at position 2 of its array and segment 1 uses four bytes starting at 0, giving
 * directory [3, 7, 2, 0] and a size of 7. Lookups, comparisons, hashing and digests walk the
 * segments in logical order. Base64, toString, lowercasing and serialization first copy everything
 * into a plain ByteString through toByteArray.
 */
package bytestring;

import kotlin.jvm.internal.Intrinsics;
import q7.M7_2;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class SegmentedByteString extends ByteString {
    // First half: cumulative end offset of each segment; second half: start position inside each segment array.
    public final transient int[] directory;
    /**
     * Backing arrays in logical order; only the slice of each array marked by the directory
     * belongs to this string.
     */
    public final transient byte[][] segments;


    public SegmentedByteString(byte[][] segments, int[] directory) {
        // The superclass gets the empty array, so its data field holds no content and the methods
        // below read the segments instead.
        super(ByteString.EMPTY.data);
        this.segments = segments;
        this.directory = directory;
    }

    // Serialized as a plain, contiguous ByteString.
    private final Object writeReplace() {
        return new ByteString(this.toByteArray());
    }

    @Override // bytestring.ByteString
    public final boolean equals(Object other) {
        if (other != this) {
            if (other instanceof ByteString) {
                ByteString otherBytes = (ByteString) other;
                if (otherBytes.size() == this.size() && this.startsWith(otherBytes, this.size())) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override // bytestring.ByteString
    public final String utf8() {
        throw null;
    }

    @Override // bytestring.ByteString
    public final int hashCode() {
        int cached = this.hashCode;
        // Zero means the hash has not been computed yet, so a string whose hash really is 0 is
        // rescanned on every call.
        if (cached != 0) {
            return cached;
        }
        byte[][] segments = this.segments;
        int segmentCount = segments.length;
        int s = 0;
        int segmentOffset = 0;
        int result = 1;
        while (s < segmentCount) {
            int[] directory = this.directory;
            int pos = directory[segmentCount + s];
            int nextSegmentOffset = directory[s];
            byte[] segmentData = segments[s];
            // The end is the segment's byte count added to its start position; with directory [3,
            // 7, 2, 0], segment 0 covers array positions 2 to 4 and segment 1 covers 0 to 3.
            int limit = (nextSegmentOffset - segmentOffset) + pos;
            while (pos < limit) {
                // The same fold that Arrays.hashCode uses for a byte array, starting from 1 with
                // multiplier 31, applied to the bytes in logical order.
                result = (result * 31) + segmentData[pos];
                pos++;
            }
            s++;
            segmentOffset = nextSegmentOffset;
        }
        this.hashCode = result;
        return result;
    }

    @Override // bytestring.ByteString
    public final ByteString digest(String algorithm) throws NoSuchAlgorithmException {
        // An algorithm name the runtime does not provide throws NoSuchAlgorithmException before
        // any bytes are read.
        MessageDigest instance = MessageDigest.getInstance(algorithm);
        byte[][] segments = this.segments;
        int segmentCount = segments.length;
        int s = 0;
        int segmentOffset = 0;
        while (s < segmentCount) {
            int[] directory = this.directory;
            int pos = directory[segmentCount + s];
            int nextSegmentOffset = directory[s];
            byte[] segmentData = segments[s];
            Intrinsics.checkNotNullParameter(segmentData, "input");
            // Each segment's slice is fed in order, so the result matches a digest of the
            // contiguous bytes without building them first.
            instance.update(segmentData, pos, nextSegmentOffset - segmentOffset);
            s++;
            segmentOffset = nextSegmentOffset;
        }
        byte[] digest = instance.digest();
        return new ByteString(digest);
    }

    @Override // bytestring.ByteString
    public final int size() {
        // The last cumulative end offset is the total length, 7 for directory [3, 7, 2, 0]; an
        // empty segments array throws ArrayIndexOutOfBoundsException here.
        return this.directory[this.segments.length - 1];
    }

    @Override // bytestring.ByteString
    public final String base64() {
        // This method, toString and toAsciiLowercase each build a full contiguous copy on every
        // call.
        return new ByteString(this.toByteArray()).base64();
    }

    @Override // bytestring.ByteString
    public final byte[] internalArray() {
        return toByteArray();
    }

    @Override // bytestring.ByteString
    public final byte getByte(int pos) {
        byte[][] segments = this.segments;
        int[] directory = this.directory;
        Ja.k_2.c(directory[segments.length - 1], pos, 1L);
        int segment = A6.e_2.j(this, pos);
        // Subtracts the segment's logical start from pos and adds the segment's start position in
        // its array: with directory [3, 7, 2, 0], pos 5 in segment 1 reads index (5 - 3) + 0 = 2,
        // and pos 1 in segment 0 reads index (1 - 0) + 2 = 3.
        return this.segments[segment][(pos - ((segment == 0 ? 0 : directory[segment - 1]))) + directory[segments.length + segment]];
    }

    @Override // bytestring.ByteString
    public final boolean rangeEquals(int offset, int otherOffset, int byteCount, byte[] other) {
        Intrinsics.checkNotNullParameter(other, "other");
        // A window running past either end returns false instead of throwing.
        if (offset < 0 || offset > size() - byteCount || otherOffset < 0 || otherOffset > other.length - byteCount) {
            return false;
        }
        int endOffset = byteCount + offset;
        int segment = A6.e_2.j(this, offset);
        while (offset < endOffset) {
            int[] directory = this.directory;
            byte[][] segments = this.segments;
            int segmentOffset = segment == 0 ? 0 : directory[segment - 1];
            int segmentSize = directory[segment] - segmentOffset;
            int segmentPos = directory[segments.length + segment];
            // Each step stops at the current segment's end or at endOffset, whichever comes first:
            // five bytes from offset 1 with directory [3, 7, 2, 0] compare two bytes in segment 0,
            // then three in segment 1.
            int byteCountInSegment = Math.min(endOffset, segmentSize + segmentOffset) - offset;
            if (!Ja.k_2.a((offset - segmentOffset) + segmentPos, otherOffset, byteCountInSegment, segments[segment], other)) {
                return false;
            }
            otherOffset += byteCountInSegment;
            offset += byteCountInSegment;
            segment++;
        }
        return true;
    }

    @Override // bytestring.ByteString
    public final boolean startsWith(ByteString other, int byteCount) {
        Intrinsics.checkNotNullParameter(other, "other");
        // Only this string's length is checked up front; a shorter other string is handled by its
        // own rangeEquals.
        if (size() - byteCount < 0) {
            return false;
        }
        int segment = A6.e_2.j(this, 0);
        int offset = 0;
        int otherOffset = 0;
        while (offset < byteCount) {
            int[] directory = this.directory;
            byte[][] segments = this.segments;
            int segmentOffset = segment == 0 ? 0 : directory[segment - 1];
            int segmentSize = directory[segment] - segmentOffset;
            int segmentPos = directory[segments.length + segment];
            int byteCountInSegment = Math.min(byteCount, segmentSize + segmentOffset) - offset;
            // The argument order is the reverse of this class's rangeEquals: the other string's
            // offset comes first and this segment's array is the one it is compared against.
            if (!other.rangeEquals(otherOffset, (offset - segmentOffset) + segmentPos, byteCountInSegment, segments[segment])) {
                return false;
            }
            otherOffset += byteCountInSegment;
            offset += byteCountInSegment;
            segment++;
        }
        return true;
    }

    @Override // bytestring.ByteString
    public final void write(Buffer buffer, int byteCount) {
        Intrinsics.checkNotNullParameter(buffer, "buffer");
        int segment = A6.e_2.j(this, 0);
        int offset = 0;
        while (offset < byteCount) {
            int[] directory = this.directory;
            byte[][] segments = this.segments;
            int segmentOffset = segment == 0 ? 0 : directory[segment - 1];
            // This equals directory[segment], the segment's logical end, so each slice ends at
            // byteCount or at the segment's end, whichever comes first.
            int segmentEnd = (directory[segment] - segmentOffset) + segmentOffset;
            int byteCountInSegment = Math.min(byteCount, segmentEnd) - offset;
            int segmentPos = directory[segments.length + segment];
            // Wraps segments[segment] with start and end positions that bound just this slice,
            // translated through the directory as in getByte.
            Segment newSegment = new Segment(segments[segment], (offset - segmentOffset) + segmentPos, (offset - segmentOffset) + segmentPos + byteCountInSegment, true);
            Segment head = buffer.head;
            // An empty buffer gets the new segment as a one-element circular list pointing to
            // itself; otherwise it is pushed after the tail, which is head.prev.
            if (head == null) {
                newSegment.prev = newSegment;
                newSegment.next = newSegment;
                buffer.head = newSegment;
            } else {
                Segment tail = head.prev;
                Intrinsics.checkNotNull(tail);
                tail.push(newSegment);
            }
            offset += byteCountInSegment;
            segment++;
        }
        // The size grows once, after the loop, by the total number of bytes appended across all
        // segments.
        buffer.size += byteCount;
    }

    @Override // bytestring.ByteString
    public final String toString() {
        return new ByteString(toByteArray()).toString();
    }

    @Override // bytestring.ByteString
    public final ByteString toAsciiLowercase() {
        return new ByteString(toByteArray()).toAsciiLowercase();
    }

    public final byte[] toByteArray() {
        // Slices are copied back to back: with directory [3, 7, 2, 0], positions 2 to 4 of segment
        // 0 fill result[0..2] and positions 0 to 3 of segment 1 fill result[3..6].
        byte[] result = new byte[size()];
        byte[][] segments = this.segments;
        int segmentCount = segments.length;
        int segmentOffset = 0;
        int resultPos = 0;
        for (int s = 0; s < segmentCount; s++) {
            int[] directory = this.directory;
            int segmentPos = directory[segmentCount + s];
            int nextSegmentOffset = directory[s];
            byte[] segmentData = segments[s];
            int byteCount = nextSegmentOffset - segmentOffset;
            M7_2.d(resultPos, segmentPos, segmentPos + byteCount, segmentData, result);
            resultPos += byteCount;
            segmentOffset = nextSegmentOffset;
        }
        return result;
    }

}
