package app.utils

import android.text.Html
import android.util.Log
import android.view.View
import cc.E0_2
import cc.F0_2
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
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class AppUtils : L8.e_2, V4.d_2, com.google.android.gms.internal.clearcut.u_2, com.google.android.gms.internal.vision.O_2
{
    override fun e(lookup: L8.z_2): Any {
        return O9.e_2(lookup.g(O9.e_2.a_2::class.java))
    }

    override fun g(obj: Any?, file: File?, hVar: V4.h_2?): Boolean {
        var z = true;
        try {
            r5.a_2.d(obj as ByteBuffer?, file)
        } catch (e: IOException) {
            if (Log.isLoggable("ByteBufferEncoder", 3)) {
                Log.d("ByteBufferEncoder", "Failed to write data", e)
            }
            z = false
        }
        return z;
    }

    override fun b(bArr: ByteArray, i: Int, i2: Int): ByteArray {
        return Arrays.copyOfRange(bArr, i, i + i2)
    }

    override fun a(bArr: ByteArray, i: Int, i2: Int): ByteArray {
        return Arrays.copyOfRange(bArr, i, i + i2)
    }

    companion object {

        @JvmStatic
        fun decodeString(
            data: ByteArray
        ): String {

            Log.d("NetCallLog_Z", "hello ---------->${
                Dc.a_2.b(
                    data
                ).decodeToString()
            }")
            return Dc.a_2.b(
                data
            )
                .decodeToString()

        }

        @JvmStatic
        fun packColor(inR: Float, inG: Float, inB: Float, inA: Float, colorSpace: E0.c_2): Long {
            val l: Long
            if (colorSpace.d()) {
                val r = inR.coerceIn(0f, 1f)
                val g = inG.coerceIn(0f, 1f)
                val b = inB.coerceIn(0f, 1f)
                val a = inA.coerceIn(0f, 1f)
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
                if ((colorSpace.b shr 0x20).toInt() != 3) {
                    throw IllegalArgumentException("Color only works with ColorSpaces with 3 components")
                }
                val b2 = colorSpace.c
                if (b2 == -1) {
                    throw IllegalArgumentException("Unknown color space, please use a color space in ColorSpaces")
                }

                // Each component is clamped to the color space range and stored as a half-precision float
                var clampedR = colorSpace.c(0)
                val maxR = colorSpace.b(0)
                if (!(r < clampedR)) {
                    clampedR = r
                }
                val bitsR = (if (!(clampedR > maxR)) clampedR else maxR).toRawBits()
                val signR = bitsR ushr 31
                var expR = (bitsR ushr 23) and 0xff
                val mantR = bitsR and 0x7fffff
                val halfR: Int
                if (expR == 255) {
                    halfR = (if (mantR != 0) 512 else 0) or ((signR shl 15) or (31 shl 10))
                } else {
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
                        val outMant = mantR shr 13
                        halfR = if ((bitsR and 0x1000) != 0) {
                            (((expR shl 10) or outMant) + 1) or (signR shl 15)
                        } else {
                            (signR shl 15) or (expR shl 10) or outMant
                        }
                    }
                }
                val short1 = halfR.toShort()

                var clampedG = colorSpace.c(1)
                val maxG = colorSpace.b(1)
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

                var clampedB = colorSpace.c(2)
                val maxB = colorSpace.b(2)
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

                val a2 = a.coerceIn(0f, 1f)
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
        suspend fun awaitTask(task: H7.j<*>): Any? {
            return if (!task.o()) {
                suspendCancellableCoroutine<Any?> {
                    task.d(mc.a_2.x, Dd.r_2(it));
                }
            } else {
                task.k()?.let {
                    throw it
                }
                if (task.n()) {
                    throw CancellationException("Task $task was cancelled normally.")
                }
                task.l();
            }

        }

        @JvmStatic
        fun areEqual(a: Int, b: Int): Boolean {
            return a == b
        }

        // Bit-level cube root estimate refined by two Newton steps
        @JvmStatic
        fun cubeRoot(f1: Float): Float {
            val intBitsToFloat = Float.fromBits(((f1.toRawBits().toLong() and 0x1ffffffffL) / 3).toInt() + 709952852)
            val f2 = intBitsToFloat - (intBitsToFloat - f1 / (intBitsToFloat * intBitsToFloat)) * 0.33333334f
            return f2 - (f2 - f1 / (f2 * f2)) * 0.33333334f
        }

        @JvmStatic
        fun findNavController(view: View): t2.i_2 {
            val controller = generateSequence(view, t2.w_2.y).mapNotNull(t2.x_2.y).firstOrNull() as t2.i_2?
            return controller ?: throw IllegalStateException("View $view does not have a NavController set")
        }

        @JvmStatic
        fun parseTranslation(htmlText: String): String {
            val jArr = try {
                JSONArray(htmlText).get(0) as JSONArray
            } catch (e: JSONException) {
                e.printStackTrace()
                null
            }
            val translation = StringBuilder()
            for (i in 0 until jArr!!.length()) {
                try {
                    translation.append((jArr.get(i) as JSONArray).get(0).toString())
                } catch (e2: JSONException) {
                    e2.printStackTrace()
                }

            }
            if (translation.length > 100) {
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
            if (untranslatedText.length > 100) {
                untranslatedText += "."
            }
            val originalUntranslatedText = untranslatedText
            val sb = StringBuilder()
            sb.append(Character.toLowerCase(untranslatedText[0]))
            sb.append(untranslatedText.substring(1))
            var untranslatedText2 = sb.toString()
            try {
                untranslatedText2 = URLEncoder.encode(untranslatedText2, "UTF-8")
            } catch (e2: UnsupportedEncodingException) {
                e2.printStackTrace()
            }

            val str = decodeString(
                "aHR0cHM6Ly90cmFuc2xhdGUuZ29vZ2xlLmNvbS90cmFuc2xhdGVfYS90P2NsaWVudD1hdCZzYz0xJnY9Mi4wJnNsPSVzJnRsPSVzJmhsPW5sJmllPVVURi04Jm9lPVVURi04JnRleHQ9JXM=".toByteArray()
            )


            val params = String.format(
                str,
                sourceLanguage,
                destinationLanguage,
                untranslatedText2
            )


            try {
                val providers = Yc.f_2();
                providers.b = null;
                providers.c = null;
                val basicHttpParams = providers.f();
                basicHttpParams.i(10000, "http.connection.timeout")
                basicHttpParams.i(10000, "http.socket.timeout")
                basicHttpParams.i("UTF-8", "http.protocol.content-charset")
                basicHttpParams.i(
                    "AndroidTranslate/2.5.3 2.5.3 (gzip)",
                    "http.useragent"
                )

                val reqBuilder = Jc.b_2()
                reqBuilder.d = URI(params);
                val inputStream = providers.e(reqBuilder).c().e();
                val inputStreamReader = InputStreamReader(inputStream, "utf-8");
                val bufferedReader = BufferedReader(inputStreamReader, 8);
                val trim = bufferedReader.readLine();
                Log.d("NetCallLog_Z", "read line -------------->1 ${params}");
                if (trim != null && trim.length > 0) {

                    Log.d("NetCallLog_Z", "read line -------------->2 ");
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
                        if (trans.length > 100) {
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

            }
            return fallbackGoogleTranslate(sourceLanguage, destinationLanguage, originalUntranslatedText)
        }

        @JvmStatic
        fun fallbackGoogleTranslate(
            sourceLanguage: String,
            destinationLanguage: String,
            originalUntranslatedText: String,
        ): String {
            try {
                val str = decodeString(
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
                while (true) {
                    val readLine = bufferedReader.readLine()
                    Log.d("NetCallLog_Z", "read line --------------6 ${readLine}")
                    if (readLine == null) {
                        break
                    }
                    stringBuilder.append(readLine);
                }
                bufferedReader.close();
                return parseTranslation(stringBuilder.toString())
            } catch (e: Exception) {
                Log.d("NetCallLog_Z", "read line --------------7 ")
                var spannedTrans = ""
                Log.d("NetCallLog_Z", "read line --------------8 ${sourceLanguage}${destinationLanguage}")
                try {
                    val encoded =
                        if (originalUntranslatedText.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.size == 1
                        ) originalUntranslatedText.lowercase(
                            Locale.getDefault()
                        ) else originalUntranslatedText
                    val str2 = decodeString(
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
                    if (stringBuilder.isNotEmpty() && stringBuilder.toString()
                            .contains("\"translatedText\":\"")
                    ) {
                        val str3 = "\"translatedText\":\""
                        spannedTrans = Ec.a_2.a(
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
                return if (spannedTrans.length > 100) spannedTrans.substring(
                    0,
                    spannedTrans.length - 1
                ) else spannedTrans
            }
        }

        // Runs the body undispatched inside the timeout coroutine; only a timeout raised by this coroutine is swallowed
        @JvmStatic
        fun runSuspend(frame: F0_2<*>, body: Function2<Any?, Any?, Any?>): Any? {
            val block = cc.L_2.b(frame.B.context).J(frame.C, frame, frame.A)
            t8.d_2.k(frame, false, cc.V_2(block), 3)
            var result: Any?
            try {
                result = if (body is Ba.a_2) body.invoke(frame, frame) else Aa.b_2.C(
                    body,
                    frame,
                    frame
                )
            } catch (th: Throwable) {
                result = cc.r_2(th, false)
            }
            return if (result !== Aa.a_2.COROUTINE_SUSPENDED) {
                val state = frame.g0(result)
                if (state !== cc.s0_2.b) {
                    if (state is cc.r_2) {
                        val th2 = state.a
                        if (th2 !is E0_2 || th2.x !== frame) {
                            throw th2
                        } else if (result is cc.r_2) {
                            throw result.a
                        }
                        result
                    } else {
                        result = cc.s0_2.a(state)
                        result
                    }
                } else Aa.a_2.COROUTINE_SUSPENDED
            } else return Aa.a_2.COROUTINE_SUSPENDED
        }

        @JvmStatic
        fun colorToArgb(l: Long): Int {
            return (D0.Y_2.a(l, E0.g_2.c) ushr 0x20).toInt();
        }

        // Returns null when the body runs out of time; non-positive timeouts return null at once
        @JvmStatic
        suspend fun withTimeoutOrNull(
            j: Long,
            body: Function2<Any?, Any?, Any?>,
        ): Any? {
            if (j <= 0) return null else {
                val ref = Ja.E_2<F0_2<*>>()
                try {
                    return suspendCoroutineUninterceptedOrReturn { uCont ->
                        val frame = F0_2(j, uCont)
                        ref.x = frame
                        runSuspend(frame, body)
                    }
                } catch (th: E0_2) {
                    if (th.x === ref.x) {
                        return null
                    } else {
                        throw th;
                    }
                }
            }
        }

        @JvmStatic
        fun checkProvidedNotNull(t: Any?) {
            if (t == null) {
                throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
            }
        }

        @JvmStatic
        fun readJsonElement(readValue: v7.k0_2): v7.P_2 {
            var isEmpty = true
            try {
                readValue.d()
                isEmpty = false
                return v7.j0_2.a.a(readValue)
            } catch (e: EOFException) {
                if (!isEmpty) {
                    throw v7.W_2(e)
                }
                return v7.S_2.x;
            } catch (e2: v7.m0_2) {
                throw v7.W_2(e2)
            } catch (e3: IOException) {
                throw v7.Q_2(e3)
            } catch (e4: NumberFormatException) {
                throw v7.W_2(e4)
            }
        }

        @JvmStatic
        fun removeAllFrom(
            setToRemoveFrom: MutableSet<Any?>,
            elementsToRemove: Collection<*>,
        ): Boolean {
            var c: Collection<*> = elementsToRemove
            if (c is w7.x_2<*>) {
                val delegate = c as w7.x_2<*>
                c = delegate.a()
            }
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
                    zRemoveAll = zRemoveAll or setToRemoveFrom.remove(o)
                }
                return zRemoveAll
            }
        }
    }
}
