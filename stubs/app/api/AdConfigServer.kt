// Stand-in for the ad-config server that app.api.ApiClient talks to (not rebuilt): a small HTTP
// server on this machine. GET /config answers the placements that MainActivity registers, in the
// ApiResponse form that ApiResponseCallback reads, each under a unit-type name that
// AdUnitType.byName knows and with that type's test unit id; POST /report keeps the
// ExceptionReport it is sent. Point the app at it with the system property "ads.api.url" set to url.
package app.api

import ads.mediation.AdUnitType
import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import reportdata.ExceptionReport
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList

class AdConfigServer private constructor(private val server: HttpServer) {
    private val gson = Gson()

    /** Placement key to unit-type name. */
    val placements = linkedMapOf(
        "Translator2_Interother_1682060519648" to "Interstitial",
        "Translator2_Splashinter_1682060502507" to "Interstitial",
        "Translator2_InterLevelenglishpreviewnext_1682060944676" to "Interstitial",
        "Translator2_InterLevelquestionsanswer_1682060964570" to "Interstitial",
        "Translator2_InterLevelquestionsnext_1682060984159" to "Interstitial",
        "Translator2_InterCardsnext_1682061012608" to "Interstitial",
        "Translator2_InterCardsprevious_1682061045440" to "Interstitial",
        "Translator2_InterPremclose_1682061474851" to "Interstitial",
        "Translator2_InterVoicetranslatorvoiceinput_1682061493333" to "Interstitial",
        "Translator2_InterVoicetranslatorconversation_1682061512619" to "Interstitial",
        "Translator2_Interprescreen_1682060542220" to "Interstitial",
        "Translator2_RewardInter_1682060561906" to "Inter Reward",
        "Translator2_banner_1682060356798" to "Banner",
        "Translator2_NativeOnboarding_1685538543882" to "Native",
        "Translator2_nativeonb2_1709816107893" to "Native",
        "Translator2_nativeonb3_1709816164696" to "Native",
        "Translator2_bannerinlinenatives_1716541980207" to "Banner",
        "Translator2_bannervoicepopup_1723033382719" to "Banner",
        "Translator2_Openads_1682060578426" to "Open app ad",
    )
    val reports = CopyOnWriteArrayList<ExceptionReport>()

    val url: String get() = "http://127.0.0.1:${server.address.port}"

    init {
        server.createContext("/config") { exchange ->
            val items = placements.map { (key, type) ->
                mapOf("key" to key, "type" to type, "ids" to listOf(AdUnitType.byName.getValue(type).testAdUnitId),
                    "priority" to 10, "enabled" to true)
            }
            answer(exchange, gson.toJson(mapOf("items" to items, "adsEnabled" to true, "debugMode" to false, "timeoutMs" to 5000)))
        }
        server.createContext("/report") { exchange ->
            reports += gson.fromJson(exchange.requestBody.reader(), ExceptionReport::class.java)
            answer(exchange, "ok")
        }
        server.start()
    }

    private fun answer(exchange: HttpExchange, text: String) {
        val body = text.toByteArray()
        exchange.sendResponseHeaders(200, body.size.toLong())
        exchange.responseBody.use { it.write(body) }
    }

    fun stop() = server.stop(0)

    companion object {
        /** Starts a server on a free port of 127.0.0.1. */
        @JvmStatic
        fun start(): AdConfigServer =
            AdConfigServer(HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0))
    }
}
