package com.syrotra.backend

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.InputStreamReader
import java.math.BigDecimal
import java.math.RoundingMode
import java.net.InetAddress
import java.net.InetSocketAddress
import java.security.SecureRandom
import java.time.YearMonth
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.logging.Logger

/**
 * Stand-in for the Syrotra backend, which cannot be reached from here: a small HTTP server on
 * loopback (JDK HttpServer + Gson) that keeps its state in memory and serves only the endpoints the
 * app calls. Start it with [start]; [url] is what the app is pointed at (ApiSyrotra.SERVER_PROPERTY).
 */
class StubBackend {

    class Account(val phone: String = "") {
        var password: String? = null
        var email: String? = null
        var name: String? = null
        var twoFactor = false
        var passwordExpired = false
        var referralCode: String? = null
        var pushToken: String? = null
        var currency = "EUR"
        var completedKycLevels = mutableListOf<String>()
        var kyc1 = "NONE"
        var kyc2 = "NONE"
        var kycLimit = BigDecimal(1000)
        var spent = BigDecimal.ZERO
        var wallets = mutableListOf<JsonObject>()
        var residenceStatus: String? = null
        val cards = mutableListOf<JsonObject>()
    }

    class ApiException(val status: Int, message: String, val extra: Map<String, Any?> = emptyMap()) : RuntimeException(message)

    class Call(val exchange: HttpExchange, val path: List<String>, val body: JsonObject) {
        var account: Account? = null
        fun user() = account ?: throw ApiException(401, "Unauthorized")
    }

    private class Route(val method: String, val pattern: Regex, val handler: (Call) -> Any?)

    private val log = Logger.getLogger("StubBackend")
    private val gson = Gson()
    private val routes = mutableListOf<Route>()
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    private val rates = data("rates.json")
    private val operations = data("operations.json")

    private fun data(name: String) = javaClass.getResourceAsStream(name)!!.use { JsonParser.parseReader(InputStreamReader(it)).asJsonObject }

    val accounts = ConcurrentHashMap<String, Account>().apply {
        StubBackend::class.java.getResourceAsStream("accounts.json")!!.use { stream ->
            gson.fromJson(InputStreamReader(stream), Array<Account>::class.java).forEach { put(it.phone, it) }
        }
    }
    private val sessions = ConcurrentHashMap<String, Account>()
    private val pendingSignUps = ConcurrentHashMap<String, Account>()
    private val random = SecureRandom()

    /** Liveness sessions of the identity vendor: whether each one's scan was taken already. */
    val livenessSessions = ConcurrentHashMap<String, Boolean>()

    /** The last SMS code sent to each phone (also logged, as an SMS gateway would show it). */
    val smsCodes = ConcurrentHashMap<String, String>()
    private val offers = ConcurrentHashMap<Int, JsonObject>()
    private var nextId = 1

    /** "METHOD /path" of every request served, in order. */
    val requests: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())

    val url: String get() = "http://${server.address.hostString}:${server.address.port}/"

    init {
        route("POST", "auth/sign-in") { signIn(it.body) }
        route("POST", "auth/sign-up") { signUp(it.body) }
        route("POST", "auth/confirm-mobile") {
            val phone = it.body.get("phone")?.asString ?: ""
            checkCode(phone, it.body)
            val account = pendingSignUps.remove(phone) ?: throw ApiException(404, "No sign-up waits for this phone number")
            accounts[phone] = account
            tokens(account)
        }
        route("POST", "auth/confirm-mobile/resend") { sendCode(pendingSignUps[it.body.get("phone")?.asString ?: ""]?.phone ?: throw ApiException(404, "No sign-up waits for this phone number")) }
        route("POST", "profile/push-token") { it.user().pushToken = it.body.get("token")?.asString; emptyMap<String, Any>() }
        route("POST", "profile/email") { it.user().email = it.body.get("email")?.asString; emptyMap<String, Any>() }
        route("POST", "auth/reset-password(/resend)?") { sendCode(accounts[it.body.get("phone")?.asString ?: ""]?.phone ?: throw ApiException(404, "No account with this phone number")) }
        route("POST", "auth/reset-password/confirm") { checkCode(it.body.get("phone")?.asString ?: "", it.body); emptyMap<String, Any>() }
        route("GET", "profile") {
            it.user().let { u ->
                mapOf("phone" to u.phone, "name" to u.name, "email" to u.email, "completedKycLevelList" to u.completedKycLevels,
                    "limit" to u.kycLimit, "currency" to u.currency, "residenceStatus" to u.residenceStatus)
            }
        }
        route("GET", "profile/currencies") { rates.getAsJsonObject("BTC").keySet().filter { c -> c != "USDT" } }
        route("POST", "profile/currency") {
            it.user().currency = it.body.get("currency").asString.also { c -> rate("BTC", c) }
            emptyMap<String, Any>()
        }
        route("POST", "auth/logout") { call -> sessions.values.removeIf { it == call.user() }; emptyMap<String, Any>() }
        route("POST", "kyc/ondato/liveness/session") {
            it.user()
            val session = UUID.randomUUID().toString().also { id -> livenessSessions[id] = false }
            mapOf("sessionId" to session, "productionKey" to "stand-in-key-" + session.take(8))
        }
        route("POST", "kyc/ondato/liveness/scan") { faceScan(it.body) }
        route("GET", "wallets") { mapOf("wallets" to it.user().let { u -> u.wallets.mapIndexed { i, w -> wallet(u, i, w) } }) }
        route("GET", "operation-settings/(\\w+)") {
            val kyc1 = it.user().kyc1
            val reason = mapOf("PENDING" to "Pending", "REJECTED" to "Rejected")[kyc1] ?: "None"
            mapOf("kycLevelPermissibleList" to operation(it.path[0]).get("kycLevels"), "inactiveReason" to reason)
        }
        route("GET", "kyc/kyc1") { mapOf("status" to it.user().kyc1, "rejectReason" to "The document photo is not readable".takeIf { _ -> it.user().kyc1 == "REJECTED" }) }
        route("GET", "kyc/kyc2") { mapOf("status" to it.user().kyc2) }
        route("GET", "kyc/limits") {
            it.user().let { u -> mapOf("currentKycLevel" to u.completedKycLevels.lastOrNull(), "kycLimit" to u.kycLimit, "spent" to u.spent, "currency" to u.currency) }
        }
        route("POST", "send-crypto/phone") { sendByPhone(it.user(), it.body) }
        route("POST", "phones/upload") { mapOf("id" to nextId(), "type" to "PHONE_BOOK_UPLOAD", "count" to it.body.getAsJsonArray("phones").size()) }
        route("POST", "payout-to-card/offers") { offer(it, it.user(), nextId()) }
        route("PUT", "payout-to-card/offers/(\\d+)") { offer(it, it.user(), findOffer(it).get("id").asInt) }
        route("POST", "payout-to-card/offers/(\\d+)/pay") {
            val offer = findOffer(it)
            if (offer.get("status").asString == "PAID") throw ApiException(409, "Offer already paid")
            offer.addProperty("status", "PAID")
            offer
        }
        route("POST", "payout-to-card/cards") { addCard(it.user(), it.body) }
        route("GET", "payout-to-card/data") { mapOf("cards" to it.user().cards) }
        server.createContext("/") { handle(it) }
    }

    fun start(): StubBackend = apply {
        server.start()
        log.info("Stand-in backend on $url")
    }

    fun stop() = server.stop(0)

    /** Opens a session for the account with this phone (made when missing) and returns its token. */
    fun openSession(phone: String): String {
        val token = UUID.randomUUID().toString()
        sessions[token] = accounts.getOrPut(phone) { Account(phone) }
        return token
    }

    private fun route(method: String, pattern: String, handler: (Call) -> Any?) {
        routes += Route(method, Regex(pattern), handler)
    }

    @Synchronized
    private fun nextId() = nextId++

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path.trim('/')
        val text = exchange.requestBody.reader().readText()
        var status = 200
        val answer: Any? = try {
            val route = routes.firstOrNull { it.method == exchange.requestMethod && it.pattern.matches(path) }
                ?: throw ApiException(404, "No such endpoint")
            val body = if (text.isBlank()) JsonObject() else JsonParser.parseString(text).asJsonObject
            val call = Call(exchange, route.pattern.find(path)!!.groupValues.drop(1), body)
            call.account = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")?.let { sessions[it] }
            synchronized(this) { route.handler(call) }
        } catch (e: ApiException) {
            status = e.status
            mapOf("code" to e.status, "message" to e.message) + e.extra
        } catch (e: RuntimeException) {
            status = 400
            mapOf("code" to status, "message" to "Bad request: ${e.message}")
        }
        if (answer == null) status = 204
        requests += "${exchange.requestMethod} /$path"
        log.info("${exchange.requestMethod} /$path -> $status")
        val bytes = if (answer == null) ByteArray(0) else gson.toJson(answer).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun signIn(body: JsonObject): Any {
        val account = accounts[body.get("phone")?.asString ?: ""]
        if (account == null || account.password != body.get("password")?.asString) throw ApiException(401, "Wrong phone number or password")
        if (account.twoFactor) throw ApiException(424, "Confirm the sign-in with the code we sent", mapOf(
            "sessionId" to UUID.randomUUID().toString(),
            "factors" to listOf(mapOf("type" to "SMS", "value" to mask(account.phone), "default" to false),
                mapOf("type" to "EMAIL", "value" to mask(account.email ?: ""), "default" to true))))
        return tokens(account) + mapOf("isEmailRequired" to (account.email == null), "isPasswordExpired" to account.passwordExpired)
    }

    private fun signUp(body: JsonObject): Any {
        val phone = body.get("phone")?.asString ?: throw ApiException(400, "Phone number is missing")
        if (accounts.containsKey(phone)) throw ApiException(409, "This phone number is already registered")
        val referral = body.get("referralCode")?.takeUnless { it.isJsonNull }?.asString
        if (referral != null && accounts.values.none { it.referralCode == referral }) throw ApiException(417, "Unknown referral code")
        pendingSignUps[phone] = Account(phone).apply { password = body.get("password")?.asString }
        return sendCode(phone)
    }

    private fun sendCode(phone: String): Any {
        val code = (100000 + random.nextInt(900000)).toString()
        smsCodes[phone] = code
        log.info("SMS to $phone: your code is $code")
        return emptyMap<String, Any>()
    }

    private fun checkCode(phone: String, body: JsonObject) {
        if (smsCodes[phone] == null || smsCodes[phone] != body.get("code")?.asString) throw ApiException(400, "Wrong code", mapOf("field" to "code"))
    }

    /** A scan is accepted once, for the session it was taken in. */
    private fun faceScan(body: JsonObject): Any {
        val session = body.get("sessionId")?.asString ?: ""
        val scan = String(Base64.getDecoder().decode(body.get("faceScan")?.asString ?: ""))
        val accepted = livenessSessions.replace(session, false, true) && scan == session
        return mapOf("accepted" to accepted, "message" to if (accepted) null else "The face scan was not accepted")
    }

    private fun operation(name: String) = operations.getAsJsonObject(name) ?: throw ApiException(404, "Unknown operation $name")

    private fun wallet(user: Account, index: Int, wallet: JsonObject): Map<String, Any?> {
        val currency = wallet.get("currency").asString
        return mapOf("id" to index + 1, "currency" to currency, "balance" to wallet.get("balance").asBigDecimal,
            "fiat" to mapOf("rate" to runCatching { rate(currency, user.currency) }.getOrNull(), "customerCurrency" to user.currency),
            "allowOperations" to operations.keySet().filter { op -> operation(op).getAsJsonArray("currencies").any { it.asString == currency } })
    }

    private fun sendByPhone(user: Account, body: JsonObject): Any {
        val currency = body.get("currency")?.asString
        val wallet = user.wallets.find { it.get("currency").asString == currency } ?: throw ApiException(400, "No $currency wallet")
        val amount = body.get("amount").asBigDecimal
        if (amount.signum() <= 0) throw ApiException(400, "Amount must be positive")
        if (amount > wallet.get("balance").asBigDecimal) throw ApiException(400, "Not enough funds")
        if (body.get("phone")?.asString.isNullOrBlank()) throw ApiException(400, "Phone number is missing")
        return mapOf("id" to nextId(), "currency" to currency, "amount" to amount, "phone" to body.get("phone").asString, "fee" to BigDecimal.ZERO)
    }

    private fun tokens(account: Account) = mapOf("access_token" to openSession(account.phone),
        "refresh_token" to UUID.randomUUID().toString(), "expires_in" to 3600)

    private fun mask(value: String) = value.take(2) + "*".repeat((value.length - 4).coerceAtLeast(0)) + value.takeLast(2)

    private fun findOffer(call: Call): JsonObject {
        val offer = offers[call.path[0].toInt()]
        if (offer == null || offer.get("phone").asString != call.user().phone) throw ApiException(404, "Offer not found")
        return offer
    }

    private fun rate(from: String, to: String): BigDecimal {
        rates.getAsJsonObject(from)?.get(to)?.let { return it.asBigDecimal }
        rates.getAsJsonObject(to)?.get(from)?.let { return BigDecimal.ONE.divide(it.asBigDecimal, 10, RoundingMode.HALF_UP) }
        throw ApiException(400, "No rate for $from to $to")
    }

    private fun offer(call: Call, user: Account, id: Int): JsonObject {
        val old = offers[id]
        if (old?.get("status")?.asString == "PAID") throw ApiException(409, "Offer already paid")
        val amount = call.body.get("amount").asBigDecimal
        if (amount.signum() <= 0) throw ApiException(400, "Amount must be positive")
        val cardId = call.body.get("cardId")?.takeUnless { it.isJsonNull }?.asInt
        if (cardId != null && user.cards.none { it.get("id").asInt == cardId }) throw ApiException(400, "Unknown card")
        val from = call.body.get("fromCurrency").asString
        val to = call.body.get("toCurrency").asString
        val rate = rate(from, to)
        val offer = JsonObject().apply {
            addProperty("id", id)
            addProperty("amount", amount)
            addProperty("amountTo", amount.multiply(rate).setScale(2, RoundingMode.DOWN))
            addProperty("rate", rate)
            addProperty("cardId", cardId)
            addProperty("fromCurrency", from)
            addProperty("toCurrency", to)
            addProperty("status", "NEW")
            addProperty("phone", user.phone)
        }
        offers[id] = offer
        return offer
    }

    private fun addCard(user: Account, body: JsonObject): Any? {
        val number = body.get("cardNumber").asLong.toString()
        if (number.length !in 13..19) throw ApiException(400, "Invalid card number")
        val expiry = YearMonth.of(body.get("expirationYear").asInt, body.get("expirationMonth").asInt)
        if (expiry.isBefore(YearMonth.now())) throw ApiException(400, "Card expired")
        user.cards += JsonObject().apply {
            addProperty("id", nextId())
            addProperty("cardHolder", body.get("cardHolder").asString)
            addProperty("lastDigits", number.takeLast(4))
            addProperty("expirationMonth", expiry.monthValue)
            addProperty("expirationYear", expiry.year)
        }
        return null
    }
}
