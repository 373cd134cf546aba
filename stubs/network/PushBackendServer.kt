// Stand-in for the push backend that network.ApiClient talks to: a small HTTP server on this
// machine that keeps the user configs and events it is sent and answers with
// TokenRegistrationResponse JSON. Point the app at it with the system property
// "messaging.backend.url" (ApiClient.BASE_URL_PROPERTY) set to url.
package network

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import com.tordazo.messaging.data.model.Event
import com.tordazo.messaging.data.model.EventLogRequest
import com.tordazo.messaging.data.model.TokenRegistrationResponse
import com.tordazo.messaging.data.model.UserConfig
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class PushBackendServer private constructor(private val server: HttpServer) {
    private val gson = Gson()

    /** The latest config saved per token. */
    val users = ConcurrentHashMap<String, UserConfig>()
    val events = CopyOnWriteArrayList<Event>()

    val url: String get() = "http://127.0.0.1:${server.address.port}/"

    init {
        server.createContext("/users") { exchange ->
            answer(exchange) {
                val config = gson.fromJson(it, UserConfig::class.java)
                when {
                    config?.token.isNullOrBlank() -> TokenRegistrationResponse(false, "token missing")
                    config.appId.isBlank() -> TokenRegistrationResponse(false, "appId missing")
                    else -> {
                        users[config.token] = config
                        TokenRegistrationResponse(true, "")
                    }
                }
            }
        }
        server.createContext("/events") { exchange ->
            answer(exchange) {
                val request = gson.fromJson(it, EventLogRequest::class.java)
                if (request?.appId.isNullOrBlank()) {
                    TokenRegistrationResponse(false, "appId missing")
                } else {
                    events.addAll(request.events)
                    TokenRegistrationResponse(true, "${request.events.size} events stored")
                }
            }
        }
        server.start()
    }

    private fun answer(exchange: HttpExchange, handle: (String) -> TokenRegistrationResponse) {
        val response = if (exchange.requestMethod != "POST") {
            TokenRegistrationResponse(false, "POST only")
        } else try {
            handle(exchange.requestBody.readBytes().toString(Charsets.UTF_8))
        } catch (e: JsonParseException) {
            TokenRegistrationResponse(false, "bad request: ${e.message}")
        }
        val body = gson.toJson(response).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(200, body.size.toLong())
        exchange.responseBody.use { it.write(body) }
    }

    fun stop() = server.stop(0)

    companion object {
        /** Starts a server on a free port of 127.0.0.1. */
        @JvmStatic
        fun start(): PushBackendServer =
            PushBackendServer(HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0))
    }
}
