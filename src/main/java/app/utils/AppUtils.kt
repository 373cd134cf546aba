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

class AppUtils
{
    fun b(bArr: ByteArray, i: Int, i2: Int): ByteArray {
        return Arrays.copyOfRange(bArr, i, i + i2)
    }

    fun a(bArr: ByteArray, i: Int, i2: Int): ByteArray {
        return Arrays.copyOfRange(bArr, i, i + i2)
    }

    companion object {
        /** System property naming a stand-in translation server (its base URL); unset, the hidden addresses are used. */
        const val TRANSLATE_URL_PROPERTY = "utranslate.translate.url"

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
                    task.addOnCompleteListener({ r -> r.run() }) { done -> done.exception?.let { e -> it.resumeWithException(e) } ?: if (done.isCanceled) it.cancel() else it.resume(done.result) };
                }
            } else {
                task.exception?.let {
                    throw it
                }
                if (task.isCanceled) {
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
            val intBitsToFloat = Float.fromBits(((f1.toRawBits().toLong() and 0x1ffffffffL) / 3).toInt() + 709952852)
            val f2 = intBitsToFloat - (intBitsToFloat - f1 / (intBitsToFloat * intBitsToFloat)) * 0.33333334f
            return f2 - (f2 - f1 / (f2 * f2)) * 0.33333334f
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

            val str = System.getProperty(TRANSLATE_URL_PROPERTY)?.let { it + "t?sl=%s&tl=%s&text=%s" } ?: decodeString(
                "aHR0cHM6Ly90cmFuc2xhdGUuZ29vZ2xlLmNvbS90cmFuc2xhdGVfYS90P2NsaWVudD1hdCZzYz0xJnY9Mi4wJnNsPSVzJnRsPSVzJmhsPW5sJmllPVVURi04Jm9lPVVURi04JnRleHQ9JXM=".toByteArray()
            )


            val params = String.format(
                str,
                sourceLanguage,
                destinationLanguage,
                untranslatedText2
            )


            try {
                val providers = DefaultHttpClient();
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
                return if (spannedTrans.length > 100) spannedTrans.substring(
                    0,
                    spannedTrans.length - 1
                ) else spannedTrans
            }
        }

        @JvmStatic
        fun checkProvidedNotNull(t: Any?) {
            if (t == null) {
                throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
            }
        }

        @JvmStatic
        fun removeAllFrom(
            setToRemoveFrom: MutableSet<Any?>,
            elementsToRemove: Collection<*>,
        ): Boolean {
            var c: Collection<*> = elementsToRemove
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
