/*
 * Creates requested lifecycle model instances, resolves Android Typefaces from a family, weight
 * and style, and offers static helpers for 4x4 matrix math, nullable comparison, coroutine flow
 * operators, two-byte hex parsing and mode-name formatting. The instance methods c, d and a are a
 * delegation chain: d converts its class token and calls c, c drops the extras and calls a, and a
 * hands creation to C0.d_2.q. Font lookups in b and e both end in createTypeface. Most of the flow
 * helpers only wire their arguments into fc, gc and ec objects and hold no state of their own;
 * only the two @JvmField slots are shared mutable state.
 */
package app.encoding

import android.graphics.Typeface
import androidx.lifecycle.i0_2
import androidx.lifecycle.l0_2

class FontFlowHelper : l0_2, d0.a_2, app.font.D_2 {

    companion object {
        /**
         * Mutable static slot exposed to Java as a plain field; nothing in this class reads or
         * writes it.
         */
        @JvmField
        var holder: InstanceHolder? = null

        @JvmField
        var instance: FontFlowHelper? = null

        // Dot product of row [y] of the 4x4 matrix [x] and column [w] of the 4x4 matrix [z].
        @JvmStatic
        fun dot4(x: FloatArray, y: Int, z: FloatArray, w: Int): Float {
            // Matrices are read row-major, so row y starts at y*4 and column w steps by 4; e.g.
            // y=2, w=1 pairs x[8..11] with z[1], z[5], z[9], z[13].
            val base = y * 4
            return x[base] * z[w] +
                   x[base + 1] * z[4 + w] +
                   x[base + 2] * z[8 + w] +
                   x[base + 3] * z[12 + w]
        }

        @JvmStatic
        suspend fun <T> collectFlow(
            e: fc.e_2<T>,
            p: Ia.p_2<T, za.d_2<Unit>, Any?>
        ) {
            val concurrency = fc.n_2.a
            // The transform wraps p with a null second argument and is combined with e, the
            // context za.h_2.x, the value -2 and SUSPEND overflow before being driven by
            // c(gc.r_2.x).
            val transform = fc.m_2(p, null)
            val coroutineContext = za.h_2.x
            val overflow = ec.a_2.SUSPEND
            gc.p_2.a_2.a(gc.k_2(transform, e, coroutineContext, -2, overflow), null, 0, overflow, 1).c(gc.r_2.x)
        }

        @JvmStatic
        fun compareNullable(a: Comparable<Any?>?, b: Comparable<Any?>?): Int {
            return when {
                // Identity is checked first, so two nulls compare equal; otherwise null sorts
                // before every non-null value.
                a === b -> 0
                a == null -> -1
                b == null -> 1
                else -> a.compareTo(b)
            }
        }

        @JvmStatic
        fun combineContexts(
            first: ab.g_2,
            second: ab.g_2
        ): ab.g_2 {
            return when {
                // When either side is empty, the other is returned unchanged instead of building a
                // new combined value with ab.j.
                first.isEmpty() -> second
                second.isEmpty() -> first
                else -> ab.j(first, second)
            }
        }

        @JvmStatic
        fun areValuesEqual(a: Int, b: Int): Boolean {
            return a == b
        }

        @JvmStatic
        fun areIntsEqual(a: Int, b: Int): Boolean {
            return a == b
        }

        // True unless the byte is a UTF-8 continuation byte (0x80..0xBF).
        @JvmStatic
        fun isAsciiOrLeadByte(byte: Byte): Boolean {
            // Signed bytes 0x80..0xBF are -128..-65, so they give false, while ASCII 0..127 and
            // 0xC0..0xFF (-64..-1) give true.
            return byte.toInt() >= -64
        }

        @JvmStatic
        fun <T> ensureDistinct(e: fc.e_2<T>): fc.e_2<T> {
            // Flows that are already fc.I_2, or fc.d_2 wrappers whose y and A match fc.j.y and
            // fc.i_2.y, come back as is, so repeated calls do not stack wrappers.
            if (e is fc.I_2<*>) {
                return e
            }
            val keySelector = fc.j.y
            val areEquivalent = fc.i_2.y
            if (e is fc.d_2<*> && e.y === keySelector && e.A === areEquivalent) {
                return e
            }
            return fc.d_2(e)
        }

        @JvmStatic
        fun createTypeface(
            familyName: String?,
            weight: h1.w_2,
            style: Int
        ): Typeface {
            val isDefaultFamily = familyName.isNullOrEmpty()

            // The shared Typeface.DEFAULT is only returned when the family is null or empty, the
            // weight equals h1.w_2.D and h1.r_2.a(style, 0) holds.
            if (isDefaultFamily &&
                weight == h1.w_2.D &&
                h1.r_2.a(style, 0)
            ) {
                return Typeface.DEFAULT
            }

            val typefaceStyle = M9.b_2.i(weight, style)

            return if (isDefaultFamily) {
                Typeface.defaultFromStyle(typefaceStyle)
            } else {
                Typeface.create(familyName, typefaceStyle)
            }
        }

        // Parses a hexadecimal number from the first two bytes; a leading '-' counts as one of them.
        @JvmStatic
        fun parseHexInt(bs: ByteArray?): Int {
            if (bs == null) {
                throw NumberFormatException("null")
            }
            val max = 2
            val limit: Int
            val hexRadix = 16

            // Digits are accumulated as a negative number, so the negative limit can reach
            // Int.MIN_VALUE while the positive limit stops one above it.
            val breanch = if (bs[0] == '-'.code.toByte()) {
                limit = Int.MIN_VALUE
                true
            } else {
                limit = -2147483647
                false
            }

            val multmin = limit / hexRadix
            var result = 0
            var index = if (breanch) 1 else 0

            if (index < max) {
                result = Character.digit(bs[index++].toInt().toChar(), hexRadix)
                if (result < 0) {
                    val chars = CharArray(2) { (bs[it].toInt() and 0xff).toChar() }
                    throw NumberFormatException("illegal number: " + String(chars))
                }
                // Negating the first digit starts the negative accumulation; the loop then
                // subtracts each later digit.
                result = -result
            }

            while (index < max) {
                val digit: Int = Character.digit(bs[index++].toInt().toChar(), hexRadix)
                if (digit < 0) {
                    throw NumberFormatException("illegal number")
                }

                // Both checks reject a step where multiplying by 16 or subtracting the digit would
                // pass the limit.
                if (result < multmin) {
                    throw NumberFormatException("illegal number")
                }

                val shifted: Int = result * hexRadix
                if (shifted < limit + digit) {
                    throw NumberFormatException("illegal number")
                }
                result = shifted - digit
            }

            // Example: "1f" gives -1, then -16 - 15 = -31, returned as 31; "-f" reads only f and
            // returns -15.
            return if (breanch) {
                if (index > 1) result else throw NumberFormatException("illegal number")
            } else {
                -result
            }
        }

        @JvmStatic
        fun truncateModeName(i: Int): String {
            return when {
                // Any value outside 1..3 gives "Invalid".
                areIntsEqual(i, 1) -> "Clip"
                areIntsEqual(i, 2) -> "Ellipsis"
                areIntsEqual(i, 3) -> "Visible"
                else -> "Invalid"
            }
        }

        @JvmStatic
        fun captureModeNames(flags: Int): String {
            val mode = mutableListOf<String>()
            // Names are added in this fixed order, not in bit order; flags 5 give
            // "IMAGE_CAPTURE|PREVIEW" and 0 gives an empty string.
            if (flags and 4 != 0) mode.add("IMAGE_CAPTURE")
            if (flags and 1 != 0) mode.add("PREVIEW")
            if (flags and 2 != 0) mode.add("VIDEO_CAPTURE")
            return mode.joinToString("|")
        }

        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        suspend fun <T> firstMatching(
            e: fc.e_2<T>,
            p: Ia.p_2<T, za.d_2<Boolean>, Any?>
        ): T {
            val nullMarker = gc.s_2.a
            val result = Ja.E_2<Any?>()
            // The marker, not null, means nothing matched, so a matching null element can still be
            // returned.
            result.x = nullMarker
            val collector = fc.o_2(p, result)

            try {
                e.c(collector)
            } catch (exception: gc.a_2) {
                // Only the exception tied to this collector is treated as the early stop after a
                // match; any other one is rethrown.
                if (exception.x !== collector) {
                    throw exception
                }
            }

            val value = result.x
            if (value === nullMarker) {
                throw NoSuchElementException(
                    "Expected at least one element matching the predicate $p"
                )
            }
            return value as T
        }

        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun <T> flowOnContext(
            e: fc.e_2<T>,
            f: za.f_2
        ): fc.e_2<T> {
            return when {
                // A context holding an element under the key cc.k0_2.a_2.x is rejected before any
                // other case.
                f.f(cc.k0_2.a_2.x) != null -> throw IllegalArgumentException(
                    "Flow context cannot contain job in it. Had $f".toString()
                )
                // With the context za.h_2.x the flow is returned as is; flows that are already
                // gc.p_2 are fused with f through that type's factory instead of being wrapped
                // again.
                f == za.h_2.x -> e
                e is gc.p_2<*> -> gc.p_2.a_2.a(e, f, 0, null, 6) as fc.e_2<T>
                else -> gc.j(e, f, -3, ec.a_2.SUSPEND)
            }
        }

        @JvmStatic
        fun toByteArray(s: String): ByteArray {
            val bytes = ByteArray(s.length)
            for (i in bytes.indices) {
                val code = s[i].code
                bytes[i] = code.toByte()
            }
            return bytes
        }

        @JvmStatic
        fun createSharedState(
            e: fc.y_2,
            coroutineScope: hc.f_2,
            h: fc.H_2,
            initialValue: Float?
        ): fc.x_2<*> {
            val channelFactory = ec.e_2.a_2.a
            val overflow = ec.a_2.SUSPEND
            val context = za.h_2.x
            val sharingConfig = R8.l_2(e, context)
            val state = fc.K_2.a(initialValue)
            // Only the h equal to fc.F_2.a_2.a starts the sharing coroutine with DEFAULT; every
            // other h starts it UNDISPATCHED.
            val start = if (h == fc.F_2.a_2.a) cc.D_2.DEFAULT else cc.D_2.UNDISPATCHED
            val upstream = sharingConfig.x as fc.e_2<*>
            val block = fc.q_2(h, upstream, state, initialValue, null)
            // The job runs in coroutineScope with the context that R8.l_2 derived, and the
            // returned fc.x_2 pairs it with the state seeded from initialValue.
            val job = M1.m_2.i(coroutineScope, sharingConfig.y as za.f_2, start, block)
            return fc.x_2(state, job)
        }
    }

    override fun <T : i0_2> c(modelClass: Class<T>, extras: o2.b_2): T {
        // The extras are ignored, so creation depends only on modelClass.
        return a(modelClass)
    }

    override fun <T : i0_2> d(modelClass: Qa.c_2<T>, extras: o2.b_2): T {
        // The class token is converted by H.a_2.d and then follows the same path as c.
        return c(H.a_2.d(modelClass), extras)
    }

    override fun <T : i0_2> a(modelClass: Class<T>): T {
        return C0.d_2.q(modelClass)
    }

    override fun b(weight: h1.w_2, style: Int): Typeface {
        // Always resolves against the default family.
        return createTypeface(null, weight, style)
    }

    override fun e(family: h1.y_2, weight: h1.w_2, style: Int): Typeface? {
        var familyName = family.y

        // Weights 400-499, 600-799 and above 1099 keep the family name unchanged
        when (weight.x / 100) {
            // Only the hundreds digit of the weight picks a suffix; e.g. weight 300 gives 3 and
            // takes the "-light" branch.
            0, 1 -> familyName = E0.e_2.g(familyName, "-thin")    // Thin weight
            2, 3 -> familyName = E0.e_2.g(familyName, "-light")   // Light weight
            5 -> familyName = E0.e_2.g(familyName, "-medium")     // Medium weight
            8, 9, 10 -> familyName = E0.e_2.g(familyName, "-black") // Black weight
        }

        // A suffixed typeface is kept only when it differs from both default-family results for
        // the same weight and style; otherwise the code falls through to the unsuffixed family.
        if (familyName.isNotEmpty()) {
            val typeface = createTypeface(familyName, weight, style)
            val isDefaultTypeface =
                // Compare with Typeface.create(Typeface.DEFAULT, ...)
                typeface == Typeface.create(
                    Typeface.DEFAULT,
                    M9.b_2.i(weight, style)
                ) ||
                    // Compare with the default family's Typeface
                    typeface == createTypeface(null, weight, style)
            if (!isDefaultTypeface) {
                return typeface
            }
        }

        // Fallback that retries with the original family name from family.y.
        return createTypeface(family.y, weight, style)
    }
}
