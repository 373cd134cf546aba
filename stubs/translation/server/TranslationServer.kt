// Stand-in for the translation web service that app.utils.AppUtils.translate calls: a small HTTP
// server on this machine that translates word by word from its own short word list (English,
// Spanish, German, French; unknown words pass unchanged) and answers in the three JSON forms
// AppUtils parses: "t" (sentences/trans), "single" (nested arrays) and "get" (translatedText).
// Point the app at it with the system property "utranslate.translate.url"
// (AppUtils.TRANSLATE_URL_PROPERTY) set to url.
package translation.server

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.regex.Matcher
import java.util.regex.Pattern

class TranslationServer private constructor(private val server: HttpServer) {
    private val gson = Gson()

    val url: String get() = "http://127.0.0.1:${server.address.port}/"

    init {
        serve("/t", "text") { text, sl, tl -> mapOf("sentences" to listOf(mapOf("trans" to translate(text, sl, tl), "orig" to text))) }
        serve("/single", "q") { text, sl, tl -> listOf(listOf(listOf(translate(text, sl, tl), text, null, null)), null, sl) }
        serve("/get", "q") { text, sl, tl -> mapOf("responseData" to mapOf("translatedText" to translate(text, sl, tl), "match" to 1)) }
        server.start()
    }

    private fun serve(path: String, textParam: String, answer: (String, String, String) -> Any) {
        server.createContext(path) { exchange: HttpExchange ->
            val query = (exchange.requestURI.rawQuery ?: "").split("&").filter { "=" in it }
                .associate { it.substringBefore("=") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }
            val body = gson.toJson(answer(query[textParam] ?: "", query["sl"] ?: "", query["tl"] ?: "")).toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
    }

    fun stop() = server.stop(0)

    companion object {
        private val LANGUAGES = listOf("en", "es", "de", "fr")

        // One entry a line: en|es|de|fr. Where a word stands twice in a column, the first line wins.
        private val WORDS = """
            good morning|buenos días|guten Morgen|bonjour
            good night|buenas noches|gute Nacht|bonne nuit
            how are you|cómo estás|wie geht es dir|comment ça va
            thank you|gracias|danke|merci
            hello|hola|hallo|salut
            goodbye|adiós|tschüss|au revoir
            please|por favor|bitte|s'il vous plaît
            yes|sí|ja|oui
            no|no|nein|non
            good|bueno|gut|bon
            bad|malo|schlecht|mauvais
            morning|mañana|Morgen|matin
            night|noche|Nacht|nuit
            day|día|Tag|jour
            today|hoy|heute|aujourd'hui
            tomorrow|mañana|morgen|demain
            friend|amigo|Freund|ami
            house|casa|Haus|maison
            water|agua|Wasser|eau
            bread|pan|Brot|pain
            coffee|café|Kaffee|café
            book|libro|Buch|livre
            cat|gato|Katze|chat
            dog|perro|Hund|chien
            I|yo|ich|je
            you|tú|du|tu
            we|nosotros|wir|nous
            is|es|ist|est
            the|el|der|le
            and|y|und|et
            my|mi|mein|mon
            love|amor|Liebe|amour
            where|dónde|wo|où
            what|qué|was|quoi
            big|grande|groß|grand
            small|pequeño|klein|petit
            red|rojo|rot|rouge
            one|uno|eins|un
            two|dos|zwei|deux
            three|tres|drei|trois
            help|ayuda|Hilfe|aide
        """.trimIndent().lines().map { it.split("|") }

        /** Words and phrases of one language, mapped to English, longest first. */
        private fun toEnglish(language: String): Map<String, String> {
            val column = LANGUAGES.indexOf(language)
            if (column < 0) return emptyMap()
            val map = LinkedHashMap<String, String>()
            WORDS.sortedByDescending { it[column].length }.forEach { map.putIfAbsent(it[column].lowercase(), it[0]) }
            return map
        }

        private fun replace(text: String, words: Map<String, String>, lookup: (String) -> String?): String {
            if (words.isEmpty()) return text
            val matcher = Pattern.compile(
                words.keys.joinToString("|", "(?<![\\p{L}'])(", ")(?![\\p{L}'])") { Pattern.quote(it) },
                Pattern.CASE_INSENSITIVE or Pattern.UNICODE_CASE
            ).matcher(text)
            val out = StringBuffer()
            while (matcher.find()) {
                val found = matcher.group()
                var word = lookup(words.getValue(found.lowercase())) ?: found
                if (found[0].isUpperCase()) word = word.replaceFirstChar { it.uppercase() }
                matcher.appendReplacement(out, Matcher.quoteReplacement(word))
            }
            matcher.appendTail(out)
            return out.toString()
        }

        /** Word-by-word translation through English; languages outside the list pass text unchanged. */
        @JvmStatic
        fun translate(text: String, from: String, to: String): String {
            if (from == to || to !in LANGUAGES) return text
            val english = if (from == "en") text else replace(text, toEnglish(from)) { it }
            val column = LANGUAGES.indexOf(to)
            val targets = WORDS.associate { it[0].lowercase() to it[column] }
            return replace(english, toEnglish("en")) { targets[it.lowercase()] }
        }

        /** Starts a server on a free port of 127.0.0.1. */
        @JvmStatic
        fun start(): TranslationServer =
            TranslationServer(HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0))
    }
}
