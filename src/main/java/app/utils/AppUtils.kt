/*
 * Collects unrelated static helpers: Compose colour packing and unpacking, half-float conversion,
 * a fast cube root, a coroutine bridge for Play services tasks, NavController lookup, Gson element
 * reading, set removal, and a text translation chain over HTTP. Translation starts in translate,
 * which queries one endpoint and reads a sentences/dict JSON reply. On an empty result or any
 * exception it hands off to fallbackGoogleTranslate, which tries a second endpoint parsed by
 * parseTranslation and, if that throws, a third one scanned for a translatedText field. Each
 * endpoint is a Base64 constant unless TRANSLATE_URL_PROPERTY supplies a base URL, which then gets
 * a per-stage path. Input over 100 characters gets a trailing period in translate, and every stage
 * drops the result's last character for such input.
 */
package app.utils

import android.text.Html
import android.util.Log
import android.view.View
import java.io.BufferedReader
import java.io.EOFException
import java.io.File
import java.io.IOException
import java.io.InputStreamReader
import java.io.UnsupportedEncodingException
import java.net.URI
import java.net.URL
import java.net.URLEncoder
import java.nio.ByteBuffer
import java.util.Arrays
import java.util.Locale
import java.util.concurrent.CancellationException
import java.lang.ref.WeakReference
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.colorspace.ColorSpace
import androidx.compose.ui.graphics.colorspace.ColorSpaces
import androidx.navigation.NavController
import com.google.common.collect.Multiset
import com.google.gson.JsonElement
import com.google.gson.JsonIOException
import com.google.gson.JsonNull
import com.google.gson.JsonSyntaxException
import com.google.gson.internal.bind.TypeAdapters
import com.google.gson.stream.JsonReader
import com.google.gson.stream.MalformedJsonException
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import org.apache.commons.codec.binary.Base64
import org.apache.commons.lang3.StringEscapeUtils
import org.apache.http.client.methods.HttpGet
import org.apache.http.impl.client.DefaultHttpClient
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Only the two byte-copy helpers are instance methods; everything else sits in the companion and
 * is exposed to Java as statics.
 */
class AppUtils
{
    // Returns a copy of i2 bytes starting at index i, so b(arr, 2, 3) yields arr[2..4]; a range
    // running past the end is zero-padded, a negative i2 throws IllegalArgumentException and an i
    // beyond the array size throws ArrayIndexOutOfBoundsException.
    fun b(bArr: ByteArray, i: Int, i2: Int): ByteArray {
        return Arrays.copyOfRange(bArr, i, i + i2)
    }

    // Same copy as b, with the same bounds behaviour.
    fun a(bArr: ByteArray, i: Int, i2: Int): ByteArray {
        return Arrays.copyOfRange(bArr, i, i + i2)
    }

    companion object {
        /** System property naming a stand-in translation server (its base URL); unset, the hidden addresses are used. */
        const val TRANSLATE_URL_PROPERTY = "utranslate.translate.url"

        /**
         * Base64-decodes the bytes and reads them as UTF-8; the decode runs twice, once for the
         * debug log and once for the return value.
         */
        @JvmStatic
        fun decodeString(
            data: ByteArray
        ): String {

            Log.d("NetCallLog_Z", "hello ---------->${
                Base64.decodeBase64(
                    data
                ).decodeToString()
            }")
            return Base64.decodeBase64(
                data
            )
                .decodeToString()

        }

        /**
         * Builds Compose's 64-bit colour value: sRGB goes into the high 32 bits as 8-bit ARGB, and
         * any other 3-component space stores three half floats, a 10-bit alpha and a 6-bit space
         * id.
         */
        @JvmStatic
        fun packColor(inR: Float, inG: Float, inB: Float, inA: Float, colorSpace: ColorSpace): Long {
            val l: Long
            if (colorSpace.isSrgb) {
                // Components are clamped to 0..1 before scaling, so out-of-range input saturates
                // rather than spilling into a neighbouring byte.
                val r = inR.coerceIn(0f, 1f)
                val g = inG.coerceIn(0f, 1f)
                val b = inB.coerceIn(0f, 1f)
                val a = inA.coerceIn(0f, 1f)
                // Example: r=1, g=0.5, b=0, a=1 gives bytes 255, 128 (0.5*255+0.5 = 128), 0, 255,
                // so 0xFFFF8000 ends up in bits 63..32; the Int sign-extends when alpha is 128 or
                // more, but shl 32 pushes the extended bits out.
                l =
                    (
                        ((a * 255.0f + 0.5f).toInt() shl 24) or
                            ((r * 255.0f + 0.5f).toInt() shl 16) or
                            ((g * 255.0f + 0.5f).toInt() shl 8) or
                            (b * 255.0f + 0.5f).toInt()
                        ).toLong() shl 32
            } else {
                val r = inR
                val g = inG
                val b = inB
                val a = inA
                if (colorSpace.componentCount != 3) {
                    throw IllegalArgumentException("Color only works with ColorSpaces with 3 components")
                }
                // The colour space's id is internal to Compose; a packed colour carries it in its low 6 bits.
                val b2 = (Color(0f, 0f, 0f, 0f, colorSpace).value and 0x3fUL).toInt()
                if (b2 == -1) {
                    throw IllegalArgumentException("Unknown color space, please use a color space in ColorSpaces")
                }

                // Each component is clamped to the color space range and stored as a half-precision float
                var clampedR = colorSpace.getMinValue(0)
                val maxR = colorSpace.getMaxValue(0)
                // The negated comparisons let a NaN component through unclamped, because both
                // comparisons with NaN are false; it then reaches the exponent-255 branch and
                // becomes a half NaN.
                if (!(r < clampedR)) {
                    clampedR = r
                }
                val bitsR = (if (!(clampedR > maxR)) clampedR else maxR).toRawBits()
                // Splits the float32 bits into sign, 8-bit biased exponent and 23-bit mantissa for
                // conversion to a 16-bit half float.
                val signR = bitsR ushr 31
                var expR = (bitsR ushr 23) and 0xff
                val mantR = bitsR and 0x7fffff
                val halfR: Int
                // Infinity and NaN map to half exponent 31; NaN keeps a nonzero mantissa by
                // setting bit 9.
                if (expR == 255) {
                    halfR = (if (mantR != 0) 512 else 0) or ((signR shl 15) or (31 shl 10))
                } else {
                    // Rebias from float32's 127 to half's 15, since 127 - 15 = 112.
                    expR -= 112
                    if (expR >= 31) {
                        halfR = (signR shl 15) or (49 shl 10)
                    } else if (expR <= 0) {
                        val outMant = if (expR >= -10) {
                            val shifted = (mantR or 0x800000) shr (1 - expR)
                            (if ((shifted and 0x1000) != 0) shifted + 8192 else shifted) shr 13
                        } else {
                            0
                        }
                        halfR = (signR shl 15) or outMant
                    } else {
                        // Normal case keeps the top 10 mantissa bits; if the first dropped bit
                        // (0x1000) is set, adding 1 rounds up and may carry into the exponent.
                        // Example: 1.0f is 0x3F800000, exponent 127 becomes 15, mantissa 0, so the
                        // half is 0x3C00.
                        val outMant = mantR shr 13
                        halfR = if ((bitsR and 0x1000) != 0) {
                            (((expR shl 10) or outMant) + 1) or (signR shl 15)
                        } else {
                            (signR shl 15) or (expR shl 10) or outMant
                        }
                    }
                }
                // toShort keeps only the low 16 bits, which hold the whole half value.
                val short1 = halfR.toShort()

                // Green uses the same clamp-and-convert steps as red, with component index 1.
                var clampedG = colorSpace.getMinValue(1)
                val maxG = colorSpace.getMaxValue(1)
                if (!(g < clampedG)) {
                    clampedG = g
                }
                val bitsG = (if (!(clampedG > maxG)) clampedG else maxG).toRawBits()
                val signG = bitsG ushr 31
                var expG = (bitsG ushr 23) and 0xff
                val mantG = bitsG and 0x7fffff
                val halfG: Int
                if (expG == 255) {
                    halfG = (if (mantG != 0) 512 else 0) or ((signG shl 15) or (31 shl 10))
                } else {
                    expG -= 112
                    if (expG >= 31) {
                        halfG = (signG shl 15) or (49 shl 10)
                    } else if (expG <= 0) {
                        val outMant = if (expG >= -10) {
                            val shifted = (mantG or 0x800000) shr (1 - expG)
                            (if ((shifted and 0x1000) != 0) shifted + 8192 else shifted) shr 13
                        } else {
                            0
                        }
                        halfG = (signG shl 15) or outMant
                    } else {
                        val outMant = mantG shr 13
                        halfG = if ((bitsG and 0x1000) != 0) {
                            (((expG shl 10) or outMant) + 1) or (signG shl 15)
                        } else {
                            (signG shl 15) or (expG shl 10) or outMant
                        }
                    }
                }
                val short2 = halfG.toShort()

                // Blue repeats the same conversion with component index 2.
                var clampedB = colorSpace.getMinValue(2)
                val maxB = colorSpace.getMaxValue(2)
                if (!(b < clampedB)) {
                    clampedB = b
                }
                val bitsB = (if (!(clampedB > maxB)) clampedB else maxB).toRawBits()
                val signB = bitsB ushr 31
                var expB = (bitsB ushr 23) and 0xff
                val mantB = bitsB and 0x7fffff
                val halfB: Int
                if (expB == 255) {
                    halfB = (if (mantB != 0) 512 else 0) or ((signB shl 15) or (31 shl 10))
                } else {
                    expB -= 112
                    if (expB >= 31) {
                        halfB = (signB shl 15) or (49 shl 10)
                    } else if (expB <= 0) {
                        val outMant = if (expB >= -10) {
                            val shifted = (mantB or 0x800000) shr (1 - expB)
                            (if ((shifted and 0x1000) != 0) shifted + 8192 else shifted) shr 13
                        } else {
                            0
                        }
                        halfB = (signB shl 15) or outMant
                    } else {
                        val outMant = mantB shr 13
                        halfB = if ((bitsB and 0x1000) != 0) {
                            (((expB shl 10) or outMant) + 1) or (signB shl 15)
                        } else {
                            (signB shl 15) or (expB shl 10) or outMant
                        }
                    }
                }
                val short3 = halfB.toShort()

                // Alpha is clamped to 0..1 and scaled to 10 bits, so a = 1 stores 1023 and a = 0.5
                // stores 512.
                val a2 = a.coerceIn(0f, 1f)
                // Final layout: red half in bits 63..48, green in 47..32, blue in 31..16, alpha in
                // 15..6 and the space id in 5..0; each half is masked to 16 bits first so its sign
                // extension cannot spill into other fields.
                l = (short1.toLong() and 0xffffL) shl 0x30 or
                        ((short2.toLong() and 0xffffL) shl 0x20) or
                        ((short3.toLong() and 0xffffL) shl 0x10) or
                        (((a2 * 1023.0f + 0.5f).toInt().toLong() and 0x3ffL)
                            shl 6
                            ) or
                        (b2.toLong() and 0x3fL)
            }
            return l
        }

        @JvmStatic
        fun intToHighBits(i: Int): Long {
            return i.toLong() shl 0x20
        }

        @JvmStatic
        fun longToHighBits(l: Long): Long {
            return l shl 0x20
        }

        @JvmStatic
        suspend fun awaitTask(task: com.google.android.gms.tasks.Task<*>): Any? {
            return if (!task.isComplete) {
                suspendCancellableCoroutine<Any?> {
                    // The executor runs the listener inline on whatever thread completes the task;
                    // the exception is checked before cancellation, and a cancelled task cancels
                    // the waiting coroutine instead of resuming it.
                    task.addOnCompleteListener({ r -> r.run() }) { done -> done.exception?.let { e -> it.resumeWithException(e) } ?: if (done.isCanceled) it.cancel() else it.resume(done.result) };
                }
            } else {
                task.exception?.let {
                    throw it
                }
                if (task.isCanceled) {
                    // Throwing CancellationException makes coroutine machinery treat this as
                    // cancellation rather than as a failure.
                    throw CancellationException("Task $task was cancelled normally.")
                }
                task.result;
            }

        }

        @JvmStatic
        fun areEqual(a: Int, b: Int): Boolean {
            return a == b
        }

        // Bit-level cube root estimate refined by two Newton steps
        @JvmStatic
        fun cubeRoot(f1: Float): Float {
            // The raw bit pattern divided by 3 plus a fixed offset gives the starting estimate
            // that the two steps below refine.
            val intBitsToFloat = Float.fromBits(((f1.toRawBits().toLong() and 0x1ffffffffL) / 3).toInt() + 709952852)
            // Each step applies y - (y - x/y²)/3, which is Newton's update for y³ = x.
            val f2 = intBitsToFloat - (intBitsToFloat - f1 / (intBitsToFloat * intBitsToFloat)) * 0.33333334f
            return f2 - (f2 - f1 / (f2 * f2)) * 0.33333334f
        }

        @JvmStatic
        fun findNavController(view: View): NavController {
            // Walks from the view up through parents while each parent is a View, reading the
            // nav-controller tag; the tag may hold the controller directly or inside a
            // WeakReference, and the nearest ancestor that has one wins.
            val controller = generateSequence(view) { it.parent as? View }.mapNotNull { it.getTag(androidx.navigation.R.id.nav_controller_view_tag).let { tag -> (tag as? WeakReference<*>)?.get() ?: tag } as? NavController }.firstOrNull() as NavController?
            return controller ?: throw IllegalStateException("View $view does not have a NavController set")
        }

        @JvmStatic
        fun parseTranslation(htmlText: String, source: String): String {
            val jArr = try {
                JSONArray(htmlText).get(0) as JSONArray
            } catch (e: JSONException) {
                e.printStackTrace()
                // When the outer parse fails jArr is null, and the !! below throws
                // NullPointerException, which fallbackGoogleTranslate's catch turns into its
                // third-endpoint attempt.
                null
            }
            val translation = StringBuilder()
            for (i in 0 until jArr!!.length()) {
                try {
                    // A malformed segment is logged and skipped, so the others still contribute.
                    translation.append((jArr.get(i) as JSONArray).get(0).toString())
                } catch (e2: JSONException) {
                    e2.printStackTrace()
                }

            }
            // For sources over 100 characters the final character is dropped, matching the period
            // translate appends to such input.
            if (source.length > 100 && translation.isNotEmpty()) {
                translation.setLength(translation.length - 1)
            }
            return translation.toString()
        }

        @JvmStatic
        fun translate(
            untranslatedText: String,
            sourceLanguage: String,
            destinationLanguage: String,
        ): String {
            var untranslatedText = untranslatedText
            // Input over 100 characters gets a trailing period; each stage later trims one
            // character from the result for the same length test.
            if (untranslatedText.length > 100) {
                untranslatedText += "."
            }
            val originalUntranslatedText = untranslatedText
            val sb = StringBuilder()
            // Lowercases only the first character, so "Hello World" is sent as "hello World".
            sb.append(untranslatedText.replaceFirstChar { Character.toLowerCase(it) })
            var untranslatedText2 = sb.toString()
            try {
                // If encoding fails, the lowercased text goes into the URL unencoded.
                untranslatedText2 = URLEncoder.encode(untranslatedText2, "UTF-8")
            } catch (e2: UnsupportedEncodingException) {
                e2.printStackTrace()
            }

            // The three %s slots are filled in the order source language, target language, text; a
            // property-supplied base URL must keep that order.
            val str = System.getProperty(TRANSLATE_URL_PROPERTY)?.let { it + "t?sl=%s&tl=%s&text=%s" } ?: decodeString(
                "aHR0cHM6Ly90cmFuc2xhdGUuZ29vZ2xlLmNvbS90cmFuc2xhdGVfYS90P2NsaWVudD1hdCZzYz0xJnY9Mi4wJnNsPSVzJnRsPSVzJmhsPW5sJmllPVVURi04Jm9lPVVURi04JnRleHQ9JXM=".toByteArray()
            )


            val params = String.format(
                str,
                sourceLanguage,
                destinationLanguage,
                untranslatedText2
            )


            // The client uses 10-second connect and read timeouts, and its connection manager is
            // shut down in the finally block whatever path is taken.
            val providers = DefaultHttpClient();
            try {
                val basicHttpParams = providers.params;
                basicHttpParams.setParameter("http.connection.timeout", 10000)
                basicHttpParams.setParameter("http.socket.timeout", 10000)
                basicHttpParams.setParameter("http.protocol.content-charset", "UTF-8")
                basicHttpParams.setParameter(
                    "http.useragent",
                    "AndroidTranslate/2.5.3 2.5.3 (gzip)"
                )

                val reqBuilder = HttpGet()
                reqBuilder.uri = URI(params);
                val inputStream = providers.execute(reqBuilder).entity.content;
                val inputStreamReader = InputStreamReader(inputStream, "utf-8");
                val bufferedReader = BufferedReader(inputStreamReader, 8);
                // Only the first line of the response body is parsed, so the JSON reply must fit
                // on one line.
                val trim = bufferedReader.use { it.readLine() };
                Log.d("NetCallLog_Z", "read line -------------->1 ${params}");
                if (trim != null && trim.length > 0) {

                    Log.d("NetCallLog_Z", "read line -------------->2 ");
                    // A reply lacking "sentences" makes getJSONArray throw JSONException, which
                    // goes to the catch and then to the fallback.
                    val json = JSONObject(trim)
                    Log.d("NetCallLog_Z", "read line --------------> ${json}")
                    val trans = StringBuilder()
                    if (json.getJSONArray("sentences") != null) {
                        for (i in 0..json.getJSONArray("sentences").length() - 1) {
                            if (json.getJSONArray("sentences").getJSONObject(i).has("trans")) {
                                trans.append(
                                    json.getJSONArray("sentences").getJSONObject(i).getString("trans")
                                )
                            }
                        }
                        // Dictionary terms are appended one per line after a ###dict marker,
                        // skipping any term already in the text when compared case-insensitively;
                        // with "Hund" already present, terms ["hund","Rüde"] add only "Rüde\n".
                        if (json.has("dict")) {
                            trans.append("\n\n###dict")
                            for (j in 0..json.getJSONArray("dict").length() - 1) {
                                if (json.getJSONArray("dict").getJSONObject(j).getJSONArray("terms") != null) {
                                    for (k in 0..json.getJSONArray("dict").getJSONObject(j)
                                        .getJSONArray("terms").length() - 1) {
                                        val s6 = json.getJSONArray("dict").getJSONObject(j)
                                            .getJSONArray("terms").getString(k)
                                        if (!trans.toString().lowercase(Locale.getDefault())
                                                .contains(
                                                    s6.lowercase(Locale.getDefault())
                                                )) {
                                            trans.append(s6)
                                            trans.append("\n")
                                        }
                                    }
                                }
                            }
                        }
                    }
                    if (trans.isNotEmpty()) {
                        // Long input drops the last character, matching the period appended at the
                        // start.
                        if (originalUntranslatedText.length > 100) {
                            trans.setLength(trans.length - 1)
                        }
                        return trans.toString();
                    } else {
                        Log.d("NetCallLog_Z", "read line -------------->3.2 ${originalUntranslatedText}!!${sourceLanguage}!!!${destinationLanguage}!!!");
                    }
                } else {
                    Log.d("NetCallLog_Z", "read line -------------->3 ${originalUntranslatedText}!!${sourceLanguage}!!!${destinationLanguage}!!!");
                }
            } catch (e: Exception) {
                Log.d("NetCallLog_Z", "read line -------------->3.1 ${originalUntranslatedText}!!${sourceLanguage}!!!${destinationLanguage}!!!");

            } finally {
                providers.connectionManager.shutdown()
            }
            // Reached after an empty line, an empty result or any exception.
            return fallbackGoogleTranslate(sourceLanguage, destinationLanguage, originalUntranslatedText)
        }

        @JvmStatic
        fun fallbackGoogleTranslate(
            sourceLanguage: String,
            destinationLanguage: String,
            originalUntranslatedText: String,
        ): String {
            try {
                // The slots take source language, target language and the URL-encoded text; the
                // URL is formatted twice, once for the log and once for the request.
                val str = System.getProperty(TRANSLATE_URL_PROPERTY)?.let { it + "single?sl=%s&tl=%s&q=%s" } ?: decodeString(
                    "aHR0cHM6Ly90cmFuc2xhdGUuZ29vZ2xlYXBpcy5jb20vdHJhbnNsYXRlX2Evc2luZ2xlP2NsaWVudD1ndHgmc2w9JXMmdGw9JXMmZHQ9dCZxPSVz".toByteArray()
                )
                Log.d("NetCallLog_Z", "read line --------------0.1 ${
                    String.format(
                        str,
                        sourceLanguage,
                        destinationLanguage,
                        URLEncoder.encode(originalUntranslatedText, "UTF-8")
                    )
                }")
                val openConnection = URL(
                    String.format(
                        str,
                        sourceLanguage,
                        destinationLanguage,
                        URLEncoder.encode(originalUntranslatedText, "UTF-8")
                    )
                ).openConnection();
                openConnection.setRequestProperty("User-Agent", "Mozilla/5.0");
                val bufferedReader =
                    BufferedReader(
                        InputStreamReader(
                            openConnection.getInputStream(),
                            "UTF-8"
                        )
                    );
                val stringBuilder = StringBuilder();
                try {
                    while (true) {
                        val readLine = bufferedReader.readLine()
                        Log.d("NetCallLog_Z", "read line --------------6 ${readLine}")
                        if (readLine == null) {
                            break
                        }
                        stringBuilder.append(readLine);
                    }
                } finally {
                    bufferedReader.close();
                }
                // Any exception from reading or parsing, including parseTranslation's
                // NullPointerException, lands in the catch and triggers the third endpoint.
                return parseTranslation(stringBuilder.toString(), originalUntranslatedText)
            } catch (e: Exception) {
                Log.d("NetCallLog_Z", "read line --------------7 ")
                var spannedTrans = ""
                Log.d("NetCallLog_Z", "read line --------------8 ${sourceLanguage}${destinationLanguage}")
                try {
                    // A single word, counted after splitting on spaces and dropping trailing empty
                    // pieces (so "Hello " counts as one), is lowercased; longer text is sent
                    // unchanged.
                    val encoded =
                        if (originalUntranslatedText.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.size == 1
                        ) originalUntranslatedText.lowercase(
                            Locale.getDefault()
                        ) else originalUntranslatedText
                    // This template's argument order is text, source language, target language,
                    // unlike the other two stages.
                    val str2 = System.getProperty(TRANSLATE_URL_PROPERTY)?.let { it + "get?q=%s&sl=%s&tl=%s" } ?: decodeString(
                        "aHR0cDovL215bWVtb3J5LnRyYW5zbGF0ZWQubmV0L2FwaS9nZXQ/cT0lcyZsYW5ncGFpcj0lc3wlcw==".toByteArray()
                    )
                    val url = URL(
                        String.format(
                            str2,
                            URLEncoder.encode(encoded, "UTF-8"),
                            sourceLanguage,
                            destinationLanguage
                        )
                    )
                    val openConnection = url.openConnection();
                    openConnection.addRequestProperty(
                        "User-Agent",
                        "Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.0)"
                    );
                    val bufferedReader =
                        BufferedReader(
                            InputStreamReader(
                                openConnection.getInputStream(),
                                "UTF-8"
                            )
                        );
                    val stringBuilder = StringBuilder(100000);
                    while (true) {
                        val readLine = bufferedReader.readLine()
                        Log.d("NetCallLog_Z", "read line --------------9 ${readLine}")
                        if (readLine == null) {
                            break
                        }
                        stringBuilder.append(readLine);
                    }
                    bufferedReader.close()
                    // The value is cut from just after the first translatedText marker to the
                    // first "," in the whole buffer; if that separator comes before the marker,
                    // substring throws and the result stays empty.
                    if (stringBuilder.isNotEmpty() && stringBuilder.toString()
                            .contains("\"translatedText\":\"")
                    ) {
                        val str3 = "\"translatedText\":\""
                        spannedTrans = StringEscapeUtils.unescapeJava(
                            Html.fromHtml(
                                stringBuilder.substring(
                                    stringBuilder.indexOf(str3) + str3.length,
                                    stringBuilder.indexOf("\",\"")
                                )
                            ).toString()
                        )
                    }
                } catch (e3: Exception) {
                    e3.printStackTrace();
                }
                // Returns an empty string if every stage failed; otherwise long input loses its
                // final character as in the other stages.
                return if (originalUntranslatedText.length > 100 && spannedTrans.isNotEmpty()) spannedTrans.substring(
                    0,
                    spannedTrans.length - 1
                ) else spannedTrans
            }
        }

        @JvmStatic
        fun colorToArgb(l: Long): Int {
            return (Color(l.toULong()).convert(ColorSpaces.Srgb).value.toLong() ushr 0x20).toInt();
        }

        @JvmStatic
        fun checkProvidedNotNull(t: Any?) {
            if (t == null) {
                throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
            }
        }

        @JvmStatic
        fun readJsonElement(readValue: JsonReader): JsonElement {
            var isEmpty = true
            try {
                readValue.peek()
                isEmpty = false
                // Other failures are wrapped as well: malformed text and bad numbers become
                // JsonSyntaxException, and other IO errors become JsonIOException.
                return TypeAdapters.JSON_ELEMENT.read(readValue)
            } catch (e: EOFException) {
                if (!isEmpty) {
                    throw JsonSyntaxException(e)
                }
                return JsonNull.INSTANCE;
            } catch (e2: MalformedJsonException) {
                throw JsonSyntaxException(e2)
            } catch (e3: IOException) {
                throw JsonIOException(e3)
            } catch (e4: NumberFormatException) {
                throw JsonSyntaxException(e4)
            }
        }

        @JvmStatic
        fun removeAllFrom(
            setToRemoveFrom: MutableSet<Any?>,
            elementsToRemove: Collection<*>,
        ): Boolean {
            var c: Collection<*> = elementsToRemove
            if (c is Multiset<*>) {
                val delegate = c as Multiset<*>
                c = delegate.elementSet()
            }
            // When the argument is a Set larger than the target, iterating the target does fewer
            // lookups: a 3-element target against a 10-element set costs 3 contains calls instead
            // of 10 removals.
            if (c is Set<*> && c.size > setToRemoveFrom.size) {
                val it = setToRemoveFrom.iterator()
                var zRemoveAll = false
                while (it.hasNext()) {
                    if (c.contains(it.next())) {
                        it.remove()
                        zRemoveAll = true
                    }
                }
                return zRemoveAll
            } else {
                var zRemoveAll = false
                for (o in c) {
                    // The or accumulates across the loop, so a later failed removal cannot reset
                    // an earlier success.
                    zRemoveAll = zRemoveAll or setToRemoveFrom.remove(o)
                }
                return zRemoveAll
            }
        }
    }
}
