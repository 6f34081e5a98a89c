/*
 * Backs the customer-service gateway with an HTTP API. It logs agents in, keeps one agent session
 * in memory and mirrors it to SharedPreferences, and caches conversation summaries keyed by group
 * ID. Most calls read the session under stateLock, make one blocking api call outside the lock,
 * then take the lock again to update the cache, session or search state. Login, restore and
 * heartbeat set or refresh the session, and on some failures call invalidate, which wipes session,
 * cache, names and search state and then notifies listeners. Hidden flags, phone-search results
 * and a ticket counter add local views on top of the cached conversations.
 */
package com.jalrinor.fire.customerservice.im

import android.content.Context
import android.content.SharedPreferences
import org.json.JSONObject
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger

/**
 * 后端版 [CustomerServiceGateway]：登录、会话缓存与持久化、会话列表、手机号搜索、快捷回复、
 * 短信提醒、优惠券与备注。HTTP 调用交给 [CsrApi]。
 */
class BackendCustomerServiceGateway(
    context: Context? = null,
    private val api: CsrApi = CsrHttpClient(),
    private val clock: () -> Long = { System.currentTimeMillis() },
) : CustomerServiceGateway {

    // Null when no Context is given. Every persistence helper then does nothing through the safe
    // calls, so the gateway runs purely in memory.
    private val preferences: SharedPreferences? = context?.getSharedPreferences(SESSION_PREFS, Context.MODE_PRIVATE)

    // A copy-on-write list, so invalidate iterates a snapshot while listeners may add or remove
    // themselves from other threads or from inside a callback.
    private val listeners = CopyOnWriteArrayList<CustomerServiceGateway.Listener>()

    /** 会话级隐藏集：构造时清掉此前持久化的值，从空集开始。 */
    private val hiddenIds: MutableSet<String> = LinkedHashSet()

    // Runs before session is read below. It removes any hidden set persisted earlier, so the
    // stored and in-memory hidden IDs both start empty.
    init {
        preferences?.edit()?.remove(HIDDEN_IDS)?.apply()
    }

    /** 当前手机号搜索词。 */
    @Volatile
    private var phoneQuery: String = ""

    /** 搜索是否生效，以及搜索命中的未隐藏会话 ID。 */
    private var searchActive: Boolean = false
    // Read by assignedTargetIds instead of the cache whenever searchActive is true. An empty set
    // with searchActive true means the search found nothing or failed.
    private var searchIds: Set<String> = emptySet()

    /** 搜索竞态工单：只有最后一个请求才能改写结果，晚到的旧请求一律作废。 */
    private val searchTicket = AtomicInteger()

    // Guards session, conversations, csrNames, hiddenIds and the search fields. Network calls are
    // made outside it.
    private val stateLock = Any()
    // Must stay below preferences. Property initializers run top to bottom, and readStoredSession
    // would see a null preferences and start logged out if this line came first.
    private var session = readStoredSession()
    // Insertion-ordered cache keyed by targetId (group ID). getConversationList sends every key
    // here back to the server again.
    private var conversations = LinkedHashMap<String, ConversationSummary>()

    /** 客服名录（融云 ID -> 名称），由 check 接口返回的客服信息更新。 */
    private var csrNames: Map<String, String> = emptyMap()

    // Lets callers pass only a non-null Context, with the HTTP client and the default system
    // clock.
    constructor(context: Context) : this(context = context, api = CsrHttpClient())

    override fun login(account: String, password: String): GatewayResult<AgentSession> {
        // Only the account is trimmed. The password is used as typed, so surrounding spaces count.
        val cleanAccount = account.trim()
        CsrLog.i("客服登录开始 账号=$cleanAccount")
        if (cleanAccount.isEmpty() || password.isEmpty()) {
            CsrLog.w("客服登录 账号或密码为空")
            return GatewayResult.Failure("请输入账号和密码")
        }
        // The password goes through CsrJson.md5Hex before it is sent. The api result then decides
        // between returning the failure text and looking up a token.
        return when (val result = api.login(cleanAccount, CsrJson.md5Hex(password))) {
            is CsrResult.Failure -> {
                CsrLog.e("客服登录接口失败 ${result.message}")
                GatewayResult.Failure(result.message)
            }
            is CsrResult.Success -> {
                // A success envelope without a token is still treated as a failure, and the raw
                // envelope is logged.
                val token = CsrJson.parseLoginToken(result.envelope) ?: run {
                    CsrLog.e("客服登录成功但没有 token 原始包=${result.envelope}")
                    CsrLog.raw("客服登录原始数据", result.envelope.value)
                    return GatewayResult.Failure("登录成功但未返回 token")
                }
                CsrLog.i("客服登录成功")
                // The account fills agentId and displayName until ensureSendConfig replaces
                // agentId with the RongCloud user ID.
                val fresh = AgentSession(cleanAccount, cleanAccount, cleanAccount, token, clock())
                // Installing the new session wipes the previous agent's cached conversations and
                // any phone search. It also bumps the search ticket, so late search replies from
                // the old session are discarded.
                synchronized(stateLock) {
                    session = fresh
                    writeStoredSession(fresh)
                    conversations.clear()
                    clearPhoneSearchLocked()
                }
                // If fetching the send config fails, login reports failure, but the session
                // written above stays in memory and in storage.
                when (val sendConfig = ensureSendConfig(fresh)) {
                    is GatewayResult.Success -> {
                        CsrLog.i("客服登录后发送配置成功 客服ID=${sendConfig.value.agentId}")
                        GatewayResult.Success(sendConfig.value)
                    }
                    is GatewayResult.Failure -> {
                        CsrLog.e("客服登录后取发送配置失败 ${sendConfig.message}")
                        sendConfig
                    }
                }
            }
        }
    }

    /**
     * 用本地会话调 check 校验并补取发送配置；网络失败且心跳未过期时保留本地会话，
     * 其他失败清空会话。
     */
    override fun restoreSession(): AgentSession? {
        // Returns null at once when nothing was stored, and makes no request.
        val current = synchronized(stateLock) { session } ?: run {
            CsrLog.i("恢复会话 跳过，没有本地会话")
            return null
        }
        CsrLog.i("恢复会话 校验账号=${current.account}")
        return when (val alive = api.check(current.account, current.token)) {
            is CsrResult.Success -> {
                rememberCsrInfo(alive.envelope)
                // On a successful check, the heartbeat time is refreshed and the send config is
                // fetched. If that fetch fails, the stored session is returned unchanged and
                // nothing is written.
                val warmed = ensureSendConfig(current.copy(lastHeartbeatAt = clock()))
                    as? GatewayResult.Success<AgentSession>
                val value = warmed?.value ?: current
                CsrLog.i("恢复会话成功 客服ID=${value.agentId}")
                value
            }
            is CsrResult.Failure -> if (
                isLikelyNetworkFailure(alive.message) &&
                clock() - current.lastHeartbeatAt <= SESSION_MAX_AGE_MS
            ) {
                // Reached only when the message looks like a network error and the last heartbeat
                // is within SESSION_MAX_AGE_MS. Example: last heartbeat at 1,000,000 and now
                // 1,600,000 gives a gap of 600,000, which is within 900,000, so the session is
                // kept. At 2,000,000 the gap of 1,000,000 is too large, so the session is cleared.
                CsrLog.w("恢复会话 网络失败先保留本地会话 ${alive.message}")
                current
            } else {
                CsrLog.e("恢复会话失败，清空会话 ${alive.message}")
                // Listeners get this fixed text, whatever the server message was.
                invalidate("客服会话已失效，请重新登录")
                null
            }
        }
    }

    override fun heartbeat(): GatewayResult<AgentSession> {
        val current = synchronized(stateLock) { session } ?: run {
            CsrLog.w("心跳 没有会话")
            return GatewayResult.Failure("客服会话已失效，请重新登录")
        }
        CsrLog.i("心跳 账号=${current.account}")
        return when (val alive = api.check(current.account, current.token)) {
            is CsrResult.Success -> {
                rememberCsrInfo(alive.envelope)
                // The check ran outside the lock, so the session may have changed in the meantime.
                val refreshed = current.copy(lastHeartbeatAt = clock())
                synchronized(stateLock) {
                    // Identity check: the refreshed copy is written only if no login, logout or
                    // send-config update replaced the session during the request. The refreshed
                    // value is returned either way.
                    if (session === current) {
                        session = refreshed
                        writeStoredSession(refreshed)
                    }
                }
                CsrLog.i("心跳成功")
                GatewayResult.Success(refreshed)
            }
            is CsrResult.Failure -> {
                CsrLog.e("心跳失败 ${alive.message}")
                // 网络类失败只返回失败、保留会话；其他失败才清空会话。
                if (isLikelyNetworkFailure(alive.message)) {
                    GatewayResult.Failure(alive.message)
                } else {
                    // A blank server message is replaced by fixed text for listeners. The caller
                    // still gets the raw message, even when it is blank.
                    val reason = alive.message.ifBlank { "客服会话已失效，请重新登录" }
                    invalidate(reason)
                    GatewayResult.Failure(alive.message)
                }
            }
        }
    }

    override fun logout() {
        // Read only for the log line. The session is read again inside the clearing block below.
        val account = synchronized(stateLock) { session }?.account
        CsrLog.i("客服退出 账号=$account")
        // Local state is wiped first and the old session kept, so the agent is logged out locally
        // even if the API call below fails or throws.
        val current = synchronized(stateLock) {
            val old = session
            session = null
            conversations.clear()
            csrNames = emptyMap()
            clearPhoneSearchLocked()
            clearStoredSession()
            CsrServerClock.reset()
            old
        }
        current?.let {
            // 接口失败不阻断本地登出
            val result = runCatching { api.logout(it.account, it.token) }.getOrNull()
            val logoutResult = when (result) {
                is CsrResult.Success -> "成功 原始数据=${result.envelope}"
                is CsrResult.Failure -> "失败:${result.message}"
                null -> "抛异常"
            }
            CsrLog.i("客服退出接口 $logoutResult")
        } ?: CsrLog.i("客服退出 没有会话，跳过接口")
    }

    // A missing token and a blank token both come back as null, so callers only ever see a
    // non-blank token.
    override fun rongCloudConnectToken(): String? = synchronized(stateLock) { session?.rongCloudToken }?.takeIf { it.isNotBlank() }

    override fun getCurrentSession(): AgentSession? = synchronized(stateLock) { session }

    /** 无效 ID 或未命中都返回 `""`。 */
    override fun csrName(rongUserId: String): String {
        // The ID is trimmed before lookup, so " u1 " finds an entry stored under "u1".
        val key = rongUserId.trim()
        if (key.isEmpty()) { return "" }
        return synchronized(stateLock) { csrNames[key] } ?: ""
    }

    // Returns a copy taken under the lock, so callers can iterate it while rememberCsrInfo swaps
    // the map.
    override fun csrDirectory(): Map<String, String> = synchronized(stateLock) { LinkedHashMap(csrNames) }

    // Only checks that a session object exists. It does not contact the server or look at the
    // heartbeat age.
    override fun isSessionValid(): Boolean = synchronized(stateLock) { session != null }

    override fun getAgentSendConfig(): GatewayResult<AgentSendConfig> {
        val current = requireSession() ?: run {
            CsrLog.w("取发送配置 没有会话")
            return GatewayResult.Failure("客服会话已失效，请重新登录")
        }
        CsrLog.i("取发送配置 账号=${current.account}")
        // Stores the parsed ID and token through persistSendConfig, as ensureSendConfig does, but
        // returns send flags instead of the session.
        return when (val sendConfig = api.getSendConfig(current.account, current.token)) {
            is CsrResult.Failure -> {
                CsrLog.e("取发送配置失败 ${sendConfig.message}")
                GatewayResult.Failure(sendConfig.message)
            }
            is CsrResult.Success -> {
                // Text sending is always reported as enabled and media as disabled. Only the
                // RongCloud ID and token come from the server.
                CsrJson.parseSendConfig(sendConfig.envelope)?.let { (id, rongToken) ->
                    val updated = persistSendConfig(current, id, rongToken)
                    CsrLog.i("取发送配置成功 用户ID=${updated.agentId}")
                    GatewayResult.Success(
                        AgentSendConfig(
                            textEnabled = true,
                            mediaEnabled = false,
                            rongCloudUserId = updated.agentId,
                            rongCloudToken = updated.rongCloudToken,
                        ),
                    )
                } ?: run {
                    CsrLog.e("取发送配置解析失败 原始包=${sendConfig.envelope}")
                    CsrLog.raw("取发送配置原始数据", sendConfig.envelope.value)
                    GatewayResult.Failure("未返回融云发送配置")
                }
            }
        }
    }

    override fun getConversationList(groupIds: Collection<String>): GatewayResult<List<ConversationSummary>> {
        val current = requireSession() ?: run {
            CsrLog.w("拉取会话列表 没有会话")
            return GatewayResult.Failure("客服会话已失效，请重新登录")
        }
        // Requested IDs are merged with every cached key, then trimmed, with blanks and duplicates
        // dropped. Example: groupIds [" a ", "b"] with cache {b, c} gives [a, b, c], so cached
        // conversations are refreshed even when the caller did not ask for them.
        val targets = synchronized(stateLock) {
            (groupIds + conversations.keys)
                .map { it.trim() }.filter { it.isNotEmpty() }.distinct()
        }
        if (targets.isEmpty()) {
            // 没有群 ID 时不发空请求，直接返回缓存中的可见会话。
            CsrLog.i("拉取会话列表 没有群 ID，不请求 get_group_info_v12")
            return GatewayResult.Success(visibleConversations())
        }
        CsrLog.i("拉取会话列表 账号=${current.account} 群ID=$targets")
        return when (val groups = api.getGroupInfo(current.account, current.token, targets)) {
            is CsrResult.Failure -> {
                CsrLog.e("拉取会话列表失败 ${groups.message}")
                GatewayResult.Failure(groups.message)
            }
            is CsrResult.Success -> {
                // Updates the shared CsrServerClock from the envelope before the rows are parsed.
                syncServerClock(groups.envelope)
                val parsed = CsrJson.parseGroupInfo(groups.envelope)
                // The hidden flag comes from the local hidden set, not from the server, and is
                // looked up under the lock for each row.
                val fetched = parsed.map { CsrJson.toConversation(it, current.agentId).let { item ->
                    item.copy(hidden = synchronized(stateLock) { item.targetId in hiddenIds })
                } }
                // 以服务端返回为准整体替换缓存。
                synchronized(stateLock) {
                    // Any cached ID the server did not return disappears here, including IDs
                    // hidden locally.
                    conversations.clear()
                    for (item in fetched) { conversations[item.targetId] = item }
                }
                // Built from the fetched list rather than the cache, so changes made to the cache
                // by other threads after the swap do not show up in this result.
                val visible = fetched
                    .filter { !it.hidden }
                    .sortedByDescending { it.operationTime }
                CsrLog.i(
                    "拉取会话列表成功 原始条数=${parsed.size} " +
                        "可见=${visible.size} 群ID=${visible.joinToString { it.targetId }} " +
                        "原始数据=${groups.envelope.value}",
                )
                GatewayResult.Success(visible)
            }
        }
    }

    /**
     * 分页拉群资料：按需清空缓存，移除请求了但服务端未返回的群，
     * 返回实际拿到的群 ID 集合。
     */
    override fun loadAssignedPage(
        groupIds: Collection<String>,
        replaceExisting: Boolean,
    ): GatewayResult<Set<String>> {
        val current = requireSession() ?: run {
            CsrLog.w("分页拉群资料 没有会话")
            return GatewayResult.Failure("客服会话已失效，请重新登录")
        }
        // Only the requested IDs are sent. Unlike getConversationList, cached keys are not merged
        // in.
        val requested = groupIds.map { it.trim() }.filter { it.isNotEmpty() }.distinct()
        if (requested.isEmpty()) {
            // With replaceExisting, even an empty page empties the cache.
            if (replaceExisting) { synchronized(stateLock) { conversations.clear() } }
            CsrLog.i("分页拉群资料 这一页没有群 ID replace=$replaceExisting")
            return GatewayResult.Success(emptySet())
        }
        CsrLog.i("分页拉群资料 群ID=$requested replace=$replaceExisting")
        return when (val groups = api.getGroupInfo(current.account, current.token, requested)) {
            is CsrResult.Failure -> {
                CsrLog.e("分页拉群资料失败 ${groups.message}")
                GatewayResult.Failure(groups.message)
            }
            is CsrResult.Success -> {
                syncServerClock(groups.envelope)
                val parsed = CsrJson.parseGroupInfo(groups.envelope)
                // Example: requested [a, b] and the server returns only a. Then b is removed
                // below, a is upserted, and {a} is returned.
                val returnedIds = parsed.map { it.groupId }.toSet()
                val fetched = parsed.map { record ->
                    CsrJson.toConversation(record, current.agentId).copy(hidden = synchronized(stateLock) { record.groupId in hiddenIds })
                }
                synchronized(stateLock) {
                    // Clearing and upserting happen in one locked block, so readers never see the
                    // empty cache between the two steps.
                    if (replaceExisting) { conversations.clear() }
                    // 请求了但服务端没返回的群从缓存移除。
                    for (id in requested) {
                        if (id !in returnedIds) { conversations.remove(id) }
                    }
                    for (item in fetched) { conversations[item.targetId] = item }
                }
                CsrLog.i("分页拉群资料成功 请求=${requested.size} 返回=${returnedIds.size} 群ID=$returnedIds")
                GatewayResult.Success(returnedIds)
            }
        }
    }

    override fun getUserInfo(targetId: String): GatewayResult<CustomerProfile> {
        val current = requireSession() ?: run {
            CsrLog.w("查用户信息 没有会话 群ID=$targetId")
            return GatewayResult.Failure("客服会话已失效，请重新登录")
        }
        CsrLog.i("查用户信息 群ID=$targetId 账号=${current.account}")
        // Requests a single group using targetId as given (not trimmed). The match below compares
        // each returned groupId to it exactly.
        return when (val group = api.getGroupInfo(current.account, current.token, listOf(targetId))) {
            is CsrResult.Failure -> {
                CsrLog.e("查用户信息失败 群ID=$targetId 消息=${group.message}")
                GatewayResult.Failure(group.message)
            }
            is CsrResult.Success -> {
                syncServerClock(group.envelope)
                val record = CsrJson.parseGroupInfo(group.envelope)
                    .firstOrNull { it.groupId == targetId }
                if (record == null) {
                    // 服务端未返回该群：从缓存移除并报不归属。
                    val dropped = synchronized(stateLock) { conversations.remove(targetId) }
                    CsrLog.i("查用户信息 后端未返回该群，不展示 群ID=$targetId 原先在列表=${dropped != null} 原始数据=${group.envelope.value}")
                    return GatewayResult.Failure("该会话已不再由当前客服负责")
                }
                val summary = CsrJson.toConversation(record, current.agentId).let {
                    it.copy(hidden = synchronized(stateLock) { targetId in hiddenIds })
                }
                synchronized(stateLock) {
                    // Upserts the refreshed summary. openConversation expects this entry to be in
                    // the cache afterward.
                    conversations[summary.targetId] = summary
                }
                CsrLog.i(
                    "查用户信息成功 手机号=${summary.profile.phone} 身份=${summary.profile.membershipType} " +
                        "status=${summary.userStatus} mp_id=${summary.mpId} 备注=${summary.remarks} " +
                        "在线=${summary.online} 融云用户ID=${summary.profile.rongCloudUserId} " +
                        "原始数据=${group.envelope.value}",
                )
                // Only the profile is returned. The full summary stays in the cache.
                GatewayResult.Success(summary.profile)
            }
        }
    }

    /** 缓存中未隐藏会话的 ID。 */
    override fun ownedTargetIds(): Set<String> = synchronized(stateLock) {
        // Ignores any active phone search, unlike assignedTargetIds.
        conversations.values.filter { !it.hidden }.map { it.targetId }.toSet()
    }

    /** 搜索生效时返回搜索命中的 ID，否则返回缓存中未隐藏会话的 ID。 */
    override fun assignedTargetIds(): Set<String> = synchronized(stateLock) {
        // While searchActive is true, an empty searchIds yields an empty set rather than falling
        // back to the cache.
        if (searchActive) searchIds
        else conversations.values.filter { !it.hidden }.map { it.targetId }.toSet()
    }

    /** 从会话缓存里取。 */
    override fun getCachedConversation(targetId: String): ConversationSummary? = synchronized(stateLock) { conversations[targetId] }

    /** 先刷新用户信息，再从缓存取会话；缓存里没有时报不归属。 */
    override fun openConversation(targetId: String): GatewayResult<ConversationSummary> {
        CsrLog.i("打开会话 群ID=$targetId")
        when (val info = getUserInfo(targetId)) {
            is GatewayResult.Failure -> {
                CsrLog.e("打开会话失败 群ID=$targetId 消息=${info.message}")
                return GatewayResult.Failure(info.message)
            }
            is GatewayResult.Success -> Unit
        }
        // Read again under the lock because the cache may change after getUserInfo stores the
        // entry, for example through dropAssignedConversation on another thread.
        val summary = synchronized(stateLock) { conversations[targetId] } ?: run {
            CsrLog.e("打开会话 查完用户信息后缓存没有 群ID=$targetId")
            return GatewayResult.Failure("该会话已不再由当前客服负责")
        }
        CsrLog.i("打开会话成功 标题=${summary.displayTitle()}")
        return GatewayResult.Success(summary)
    }

    /** 仅在本地把会话标为隐藏，不调用服务端。 */
    override fun hideConversation(targetId: String): GatewayResult<Unit> {
        CsrLog.i("本地隐藏会话 群ID=$targetId")
        requireSession() ?: return GatewayResult.Failure("客服会话已失效，请重新登录")
        synchronized(stateLock) {
            // The ID is recorded even when no cached entry exists yet, so a later fetch marks that
            // conversation hidden.
            hiddenIds.add(targetId)
            conversations[targetId]?.let { conversations[targetId] = it.copy(hidden = true) }
            persistHiddenIds()
        }
        return GatewayResult.Success(Unit)
    }

    // Lists only hidden entries that are in the cache, newest first. Hidden IDs that were never
    // fetched do not appear.
    override fun hiddenConversations(): List<ConversationSummary> = synchronized(stateLock) {
        conversations.values.filter { it.hidden }.sortedByDescending { it.operationTime }
    }

    override fun unhideConversation(targetId: String): GatewayResult<Unit> {
        CsrLog.i("本地取消隐藏会话 群ID=$targetId")
        requireSession() ?: return GatewayResult.Failure("客服会话已失效，请重新登录")
        synchronized(stateLock) {
            // Removing an ID that was never hidden changes nothing and still reports success.
            hiddenIds.remove(targetId)
            conversations[targetId]?.let { conversations[targetId] = it.copy(hidden = false) }
            persistHiddenIds()
        }
        return GatewayResult.Success(Unit)
    }

    /** 会话已转走后从本地缓存和搜索命中集中移除，不调用融云删除。 */
    override fun dropAssignedConversation(targetId: String): GatewayResult<Unit> {
        CsrLog.i("移出已转走会话 群ID=$targetId，不调用融云删除")
        requireSession() ?: return GatewayResult.Failure("客服会话已失效，请重新登录")
        synchronized(stateLock) {
            // If the ID was hidden, it stays in hiddenIds, so a later fetch brings it back hidden.
            // Removing it from searchIds keeps it out of assignedTargetIds during an active
            // search.
            conversations.remove(targetId)
            searchIds = searchIds - targetId
        }
        return GatewayResult.Success(Unit)
    }

    override fun searchByPhone(phone: String): GatewayResult<List<ConversationSummary>> {
        val query = phone.trim()
        // 先取工单：之后发起的请求会让这一个作废。
        val ticket = searchTicket.incrementAndGet()
        if (query.isEmpty()) {
            val cleared = synchronized(stateLock) {
                // State is cleared only if no newer search has taken a ticket since this one.
                // Clearing does not require a session.
                if (searchTicket.get() != ticket) return@synchronized false
                phoneQuery = ""
                searchActive = false
                searchIds = emptySet()
                true
            }
            if (cleared) {
                CsrLog.i("手机号搜索已清空，恢复全部会话")
            } else {
                CsrLog.i("手机号搜索作废 清空请求")
            }
            // Returns an empty success whether or not the clear took effect.
            return GatewayResult.Success(emptyList())
        }
        val current = requireSession() ?: run {
            CsrLog.w("手机号搜索 没有会话 query=$query")
            return GatewayResult.Failure("客服会话已失效，请重新登录")
        }
        CsrLog.i("手机号搜索 账号=${current.account} phone=$query")
        return when (val groups = api.searchPhone(current.account, current.token, query)) {
            is CsrResult.Failure -> synchronized(stateLock) {
                // 请求期间又发起了新搜索：旧失败不回灌、也不改搜索状态。
                if (searchTicket.get() != ticket) {
                    CsrLog.i("手机号搜索作废 query=$query")
                    return@synchronized GatewayResult.Success(emptyList())
                }
                // A current failure still turns the search on with no hits, so assignedTargetIds
                // returns an empty set, not the whole cache, until the query is cleared.
                phoneQuery = query
                searchActive = true
                searchIds = emptySet()
                CsrLog.e("手机号搜索失败 query=$query ${groups.message}")
                GatewayResult.Failure(groups.message)
            }
            is CsrResult.Success -> {
                syncServerClock(groups.envelope)
                val fetched = CsrJson.parseGroupInfo(groups.envelope)
                synchronized(stateLock) {
                    // Example: search A takes ticket 5 and search B takes 6. If A's reply arrives
                    // after B started, the counter reads 6, so A returns an empty success and
                    // leaves the search state alone.
                    if (searchTicket.get() != ticket) {
                        CsrLog.i("手机号搜索作废 query=$query")
                        return@synchronized GatewayResult.Success(emptyList())
                    }
                    // 预览、操作时间与未读数沿用缓存中的值。
                    val items = fetched.map { record -> CsrJson.toConversation(record, current.agentId).let { item ->
                        val known = conversations[item.targetId]
                        item.copy(
                            latestPreview = known?.latestPreview ?: item.latestPreview,
                            operationTime = known?.operationTime ?: item.operationTime,
                            unreadCount = known?.unreadCount ?: item.unreadCount,
                            hidden = item.targetId in hiddenIds,
                        )
                    } }
                    // Search hits also go into the shared cache, replacing any existing entry
                    // under the same ID.
                    for (item in items) {
                        conversations[item.targetId] = item
                    }
                    // Hidden hits are cached but left out of searchIds and the returned list.
                    val visible = items.filter { !it.hidden }
                    phoneQuery = query
                    searchActive = true
                    searchIds = visible.map { it.targetId }.toSet()
                    CsrLog.i(
                        "手机号搜索成功 query=$query 条数=${searchIds.size} " +
                            "群ID=$searchIds 原始数据=${groups.envelope.value}",
                    )
                    GatewayResult.Success(visible)
                }
            }
        }
    }

    // Read without the lock. @Volatile makes the latest written query visible across threads.
    override fun phoneQuery(): String = phoneQuery

    override fun getQuickReplies(): GatewayResult<List<QuickReplyCategory>> {
        val current = requireSession() ?: run {
            CsrLog.w("拉快捷回复 没有会话")
            return GatewayResult.Failure("客服会话已失效，请重新登录")
        }
        // 后端分页：某页不足 30 条即拉完，最多拉 20 页；按答案 ID 去重。
        val answers = mutableListOf<QuickReplyAnswer>()
        // Tracks answer IDs already taken. add returns false for a repeat on a later page, so the
        // first occurrence wins and page order is kept.
        val seen = LinkedHashSet<String>()
        var page = 1
        while (page <= QuickReplyParser.MAX_PAGES) {
            CsrLog.i("拉快捷回复 账号=${current.account} 页=$page")
            when (val result = api.listQuickReply(current.account, current.token, page)) {
                is CsrResult.Failure -> {
                    CsrLog.e("拉快捷回复失败 页=$page ${result.message}")
                    return GatewayResult.Failure(result.message)
                }
                is CsrResult.Success -> {
                    val rawLen = QuickReplyParser.pageLength(result.envelope)
                    val parsed = QuickReplyParser.fromEnvelope(result.envelope)
                    if (page == 1 && rawLen == 0 && parsed.isNotEmpty()) {
                        // 第一页按旧分类结构返回时原样沿用、不做分页。
                        CsrLog.i("拉快捷回复成功 沿用旧分类结构 分类数=${parsed.size}")
                        return GatewayResult.Success(parsed)
                    }
                    parsed.flatMap { it.answers }.forEach { answer ->
                        if (seen.add(answer.id)) answers.add(answer)
                    }
                    CsrLog.i("拉快捷回复 页=$page 本页=$rawLen 累计=${answers.size}")
                    // A short page ends the loop with page still at that number, so a short third
                    // page logs 3. If every page is full, the loop ends with page one past
                    // MAX_PAGES.
                    if (rawLen < QuickReplyParser.PAGE_SIZE) break
                }
            }
            page++
        }
        // All answers go into one synthetic category under FLAT_ID. With no answers, the result is
        // an empty list rather than an empty category.
        val categories = if (answers.isEmpty()) {
            emptyList()
        } else {
            listOf(QuickReplyCategory(id = QuickReplyParser.FLAT_ID, name = "快捷回复", answers = answers))
        }
        CsrLog.i("拉快捷回复成功 条数=${answers.size} 页数=$page")
        return GatewayResult.Success(categories)
    }

    override fun createQuickReply(text: String): GatewayResult<List<QuickReplyCategory>> {
        val clean = text.trim()
        // Blank text is rejected before the session is checked or any request is made.
        if (clean.isEmpty()) { return GatewayResult.Failure("请输入回复内容") }
        return mutateQuickReply("新建") { current -> api.createQuickReply(current.account, current.token, clean) }
    }

    override fun editQuickReplyAnswer(id: String, text: String): GatewayResult<List<QuickReplyCategory>> {
        val clean = text.trim()
        if (clean.isEmpty()) { return GatewayResult.Failure("请输入回复内容") }
        // An ID that CsrJson.parseNumericId cannot read fails locally, and no request is sent.
        val numericId = CsrJson.parseNumericId(id, "答案ID") ?: return GatewayResult.Failure("答案无效")
        return mutateQuickReply("修改") { current ->
            api.editQuickReply(current.account, current.token, numericId, clean)
        }
    }

    override fun deleteQuickReplyAnswer(id: String): GatewayResult<List<QuickReplyCategory>> {
        val numericId = CsrJson.parseNumericId(id, "答案ID") ?: return GatewayResult.Failure("答案无效")
        return mutateQuickReply("删除") { current -> api.deleteQuickReply(current.account, current.token, numericId) }
    }

    /** 发送短信提醒，带上消息发送时间（秒）。 */
    override fun sendSmsRemind(targetId: String, sentTimeMs: Long): GatewayResult<String> {
        val group = targetId.trim()
        if (group.isEmpty()) {
            CsrLog.w("短信提醒 群ID为空")
            return GatewayResult.Failure("会话无效")
        }
        // A zero or negative timestamp fails before the session is checked.
        if (sentTimeMs <= 0L) {
            CsrLog.w("短信提醒 发送时间无效 群ID=$group sentTimeMs=$sentTimeMs")
            return GatewayResult.Failure("消息时间无效")
        }
        val current = requireSession() ?: run {
            CsrLog.w("短信提醒 没有会话 群ID=$group")
            return GatewayResult.Failure("客服会话已失效，请重新登录")
        }
        // The millisecond value is converted by SmsRemindRules.sentTimeSeconds before it is sent.
        val sentTime = SmsRemindRules.sentTimeSeconds(sentTimeMs)
        CsrLog.i("短信提醒 群ID=$group 发送时间秒=$sentTime 账号=${current.account}")
        return when (val sent = api.sendSmsRemind(current.account, current.token, group, sentTime)) {
            is CsrResult.Failure -> {
                CsrLog.e("短信提醒失败 群ID=$group 消息=${sent.message}")
                GatewayResult.Failure(sent.message.ifBlank { "未发送短信" })
            }
            is CsrResult.Success -> {
                // The second argument is the text passed to CsrJson.smsRemindMessage as the
                // default.
                val message = CsrJson.smsRemindMessage(sent.envelope, "短信已发送")
                CsrLog.i("短信提醒成功 群ID=$group 消息=$message")
                GatewayResult.Success(message)
            }
        }
    }

    /** 拉取优惠券配置。 */
    override fun getCouponCatalog(): GatewayResult<CouponCatalog> {
        val current = requireSession() ?: run {
            CsrLog.w("优惠券配置 没有会话")
            return GatewayResult.Failure("客服会话已失效，请重新登录")
        }
        CsrLog.i("优惠券配置 账号=${current.account}")
        return when (val result = api.getCouponCatalog(current.account, current.token)) {
            is CsrResult.Failure -> {
                CsrLog.e("优惠券配置失败 ${result.message}")
                GatewayResult.Failure(result.message.ifBlank { "优惠券配置加载失败" })
            }
            is CsrResult.Success -> {
                // If the envelope value is not a JSONObject, parseCatalog receives null instead of
                // the call throwing a cast error.
                val catalog = CouponContent.parseCatalog(result.envelope.value as? JSONObject)
                CsrLog.i("优惠券配置成功 套餐=${catalog.packages.size} 价格=${catalog.prices.size}")
                GatewayResult.Success(catalog)
            }
        }
    }

    override fun createCoupon(
        groupId: String,
        mpId: Int,
        priceId: String,
        remarks: String,
    ): GatewayResult<String> {
        val group = groupId.trim()
        if (group.isEmpty()) { return GatewayResult.Failure("会话无效") }
        // An mpId of 0 counts as no payer type chosen.
        if (mpId == 0) { return GatewayResult.Failure("请选择收款用户类型") }
        val price = priceId.trim()
        if (price.isEmpty()) { return GatewayResult.Failure("请选择优惠金额") }
        val memo = remarks.trim()
        // The remark is measured by CouponContent.remarkLength against CouponContent.REMARK_LIMIT.
        // This is separate from this class's REMARK_LIMIT, which editRemarks uses.
        if (CouponContent.remarkLength(memo) > CouponContent.REMARK_LIMIT) {
            return GatewayResult.Failure("备注请控制在10字内")
        }
        val current = requireSession() ?: run {
            CsrLog.w("创建优惠券 没有会话 群ID=$group")
            return GatewayResult.Failure("客服会话已失效，请重新登录")
        }
        CsrLog.i("创建优惠券 群ID=$group 套餐=$mpId 价格=$price 账号=${current.account}")
        return when (val result = api.createCoupon(current.account, current.token, mpId, group, price, memo)) {
            is CsrResult.Failure -> {
                CsrLog.e("创建优惠券失败 群ID=$group ${result.message}")
                GatewayResult.Failure(result.message.ifBlank { "优惠券创建失败" })
            }
            is CsrResult.Success -> {
                val orderNumber = CouponContent.parseOrderNumber(result.envelope.value as? JSONObject)
                // A success reply that carries no order number is returned as a failure.
                if (orderNumber == null) {
                    CsrLog.e("创建优惠券成功但没有订单号 群ID=$group")
                    GatewayResult.Failure("没有拿到订单号")
                } else {
                    CsrLog.i("创建优惠券成功 群ID=$group 订单=$orderNumber")
                    GatewayResult.Success(orderNumber)
                }
            }
        }
    }

    /** 修改备注，保存成功后就地更新缓存。 */
    override fun editRemarks(groupId: String, remarks: String): GatewayResult<Unit> {
        val group = groupId.trim()
        if (group.isEmpty()) { return GatewayResult.Failure("会话无效") }
        val memo = remarks.trim()
        // Compares the trimmed text's String.length to the limit: 100 passes and 101 is rejected.
        if (memo.length > REMARK_LIMIT) {
            return GatewayResult.Failure("备注请控制在100字内")
        }
        val current = requireSession() ?: run {
            CsrLog.w("修改备注 没有会话 群ID=$group")
            return GatewayResult.Failure("客服会话已失效，请重新登录")
        }
        CsrLog.i("修改备注 群ID=$group 字数=${memo.length} 账号=${current.account}")
        return when (val result = api.editRemarks(current.account, current.token, group, memo)) {
            is CsrResult.Failure -> {
                CsrLog.e("修改备注失败 群ID=$group ${result.message}")
                GatewayResult.Failure(result.message.ifBlank { "备注保存失败" })
            }
            is CsrResult.Success -> {
                synchronized(stateLock) {
                    // Only an entry that is already cached is updated. Otherwise nothing local
                    // changes.
                    conversations[group]?.let { conversations[group] = it.copy(remarks = memo) }
                }
                CsrLog.i("修改备注成功 群ID=$group")
                GatewayResult.Success(Unit)
            }
        }
    }

    override fun addListener(listener: CustomerServiceGateway.Listener) {
        // addIfAbsent stops the same listener from being registered, and then notified, twice.
        listeners.addIfAbsent(listener)
    }

    override fun removeListener(listener: CustomerServiceGateway.Listener) {
        listeners.remove(listener)
    }

    /** 执行一次快捷回复变更，成功后重新拉取列表。 */
    private fun mutateQuickReply(
        action: String,
        call: (AgentSession) -> CsrResult,
    ): GatewayResult<List<QuickReplyCategory>> {
        val current = requireSession() ?: run {
            CsrLog.w("快捷回复$action 没有会话")
            return GatewayResult.Failure("客服会话已失效，请重新登录")
        }
        CsrLog.i("快捷回复$action 账号=${current.account}")
        // On success the list is fetched again through getQuickReplies, so the caller gets the
        // server's current list. If that refetch fails, its failure becomes this call's result
        // even though the change itself succeeded.
        return when (val result = call(current)) {
            is CsrResult.Failure -> {
                CsrLog.e("快捷回复$action 失败 ${result.message}")
                GatewayResult.Failure(result.message)
            }
            is CsrResult.Success -> {
                CsrLog.i("快捷回复$action 成功，重新拉列表")
                getQuickReplies()
            }
        }
    }

    /** 请求发送配置，并把融云用户 ID 与 token 写回会话。 */
    private fun ensureSendConfig(current: AgentSession): GatewayResult<AgentSession> {
        // Requests the config every time, whatever the session already holds. login and
        // restoreSession both call this.
        CsrLog.i("临时跳过发送配置缓存，每次请求接口 账号=${current.account}")
        return when (val sendConfig = api.getSendConfig(current.account, current.token)) {
            is CsrResult.Failure -> {
                CsrLog.e("请求发送配置失败 ${sendConfig.message}")
                GatewayResult.Failure(sendConfig.message)
            }
            is CsrResult.Success -> {
                CsrJson.parseSendConfig(sendConfig.envelope)?.let { (id, rongToken) ->
                    CsrLog.i("请求发送配置成功 用户ID=$id")
                    // persistSendConfig makes the updated copy the current, stored session.
                    GatewayResult.Success(persistSendConfig(current, id, rongToken))
                } ?: run {
                    CsrLog.e("请求发送配置解析失败 原始包=${sendConfig.envelope}")
                    CsrLog.raw("请求发送配置原始数据", sendConfig.envelope.value)
                    GatewayResult.Failure("未返回融云发送配置")
                }
            }
        }
    }

    private fun persistSendConfig(
        current: AgentSession,
        rongCloudUserId: String,
        rongCloudToken: String,
    ): AgentSession {
        // Also stamps lastHeartbeatAt, so a successful send-config fetch counts as fresh for
        // restoreSession's age check.
        val updated = current.copy(
            agentId = rongCloudUserId,
            rongCloudToken = rongCloudToken,
            lastHeartbeatAt = clock(),
        )
        synchronized(stateLock) {
            // Replaces whatever session is current, without the identity check that heartbeat
            // makes.
            session = updated
            writeStoredSession(updated)
        }
        return updated
    }

    private fun persistHiddenIds() {
        // Writes a HashSet copy. Callers hold stateLock, so the set cannot change while it is
        // copied.
        preferences?.edit()?.putStringSet(HIDDEN_IDS, HashSet(hiddenIds))?.apply()
    }

    /** 清空手机号搜索的缓存态；调用方须持有 [stateLock]。 */
    private fun clearPhoneSearchLocked() {
        phoneQuery = ""
        searchActive = false
        searchIds = emptySet()
        // 作废一切 in-flight 搜索回包。
        searchTicket.incrementAndGet()
    }

    // Used when there are no group IDs to request. It applies the same filter and order as
    // getConversationList's result.
    private fun visibleConversations(): List<ConversationSummary> = synchronized(stateLock) {
        conversations.values.filter { !it.hidden }.sortedByDescending { it.operationTime }
    }

    private fun rememberCsrInfo(envelope: CsrEnvelope) {
        // If parsing yields null, the previous directory is kept. Otherwise the whole map is
        // replaced, not merged.
        val info = CsrJson.parseCsrInfo(envelope) ?: return
        synchronized(stateLock) {
            csrNames = info
        }
        CsrLog.i("客服名录更新 条数=${info.size} 融云ID=${info.keys}")
    }

    private fun syncServerClock(envelope: CsrEnvelope) {
        // Updates the process-wide CsrServerClock, which logout and invalidate reset.
        CsrServerClock.sync(CsrJson.parseNowTimeMillis(envelope))
    }

    private fun requireSession(): AgentSession? = synchronized(stateLock) { session }

    private fun invalidate(reason: String) {
        CsrLog.e("清空客服会话 $reason")
        synchronized(stateLock) {
            session = null
            conversations.clear()
            csrNames = emptyMap()
            clearPhoneSearchLocked()
            clearStoredSession()
            CsrServerClock.reset()
        }
        // Listeners run after the lock is released, so a callback can call back into the gateway
        // without deadlocking.
        listeners.forEach { it.onSessionInvalidated(reason) }
    }

    private fun isLikelyNetworkFailure(message: String): Boolean {
        // Lowercasing with Locale.ROOT keeps matching independent of the device locale. "Read
        // TIMEOUT" matches "timeout", while a message with none of these words leads callers to
        // invalidate. The Chinese keyword is checked against the original message.
        val normalized = message.lowercase(Locale.ROOT)
        return normalized.contains("failed to connect") ||
            normalized.contains("timeout") ||
            normalized.contains("unable to resolve") ||
            normalized.contains("network") ||
            message.contains("网络")
    }

    private fun clearStoredSession() {
        // Removes both current and legacy keys but leaves the hidden-ID set in place.
        preferences?.edit()
            ?.remove(KEY_ACCOUNT)
            ?.remove(KEY_CSR_ID)
            ?.remove(KEY_DISPLAY_NAME)
            ?.remove(KEY_TOKEN)
            ?.remove(KEY_CSR_TOKEN)
            ?.remove(KEY_LAST_HEARTBEAT)
            ?.remove(LEGACY_KEY_CSR_ID)
            ?.remove(LEGACY_KEY_CSR_TOKEN)
            ?.apply()
    }

    private fun readStoredSession(): AgentSession? {
        val loadedPreferences = preferences ?: return null
        // Both account and token must be stored. If either is missing, no session is restored.
        val account = loadedPreferences.getString(KEY_ACCOUNT, null) ?: return null
        val token = loadedPreferences.getString(KEY_TOKEN, null) ?: return null
        val legacyCsrId = loadedPreferences.getString(LEGACY_KEY_CSR_ID, null)
        val legacyCsrToken = loadedPreferences.getString(LEGACY_KEY_CSR_TOKEN, null)
        val csrId = loadedPreferences.getString(KEY_CSR_ID, null)
        val csrToken = loadedPreferences.getString(KEY_CSR_TOKEN, null)
        // New keys take priority over legacy ones. agentId falls back to the account, and the
        // RongCloud token falls back to an empty string.
        val value = AgentSession(
            account = account,
            agentId = csrId ?: legacyCsrId ?: account,
            displayName = loadedPreferences.getString(KEY_DISPLAY_NAME, account) ?: account,
            token = token,
            lastHeartbeatAt = loadedPreferences.getLong(KEY_LAST_HEARTBEAT, 0L),
            rongCloudToken = csrToken ?: legacyCsrToken ?: "",
        )
        // 旧键名的值迁到新键名后删掉旧键。
        if ((csrId == null && legacyCsrId != null) || (csrToken == null && legacyCsrToken != null)) {
            // Example: stored agent_id "x" with no rong_cloud_csr_id gives agentId x, which is
            // written under rong_cloud_csr_id before agent_id is removed.
            writeStoredSession(value)
            loadedPreferences.edit()
                .remove(LEGACY_KEY_CSR_ID)
                .remove(LEGACY_KEY_CSR_TOKEN)
                .apply()
            CsrLog.i("客服会话键名迁移完成 新键=$KEY_CSR_ID/$KEY_CSR_TOKEN")
        }
        return value
    }

    private fun writeStoredSession(value: AgentSession) {
        // Writes every field each time. apply queues the write asynchronously.
        preferences?.edit()
            ?.putString(KEY_ACCOUNT, value.account)
            ?.putString(KEY_CSR_ID, value.agentId)
            ?.putString(KEY_DISPLAY_NAME, value.displayName)
            ?.putString(KEY_TOKEN, value.token)
            ?.putString(KEY_CSR_TOKEN, value.rongCloudToken)
            ?.putLong(KEY_LAST_HEARTBEAT, value.lastHeartbeatAt)
            ?.apply()
    }

    companion object {
        /**
         * 15 × 60,000 = 900,000 ms. This is how long after the last heartbeat restoreSession still
         * keeps a stored session when the check fails with a network-like error.
         */
        private const val SESSION_MAX_AGE_MS = 15 * 60_000L
        private const val SESSION_PREFS = "customer_service_backend_session"
        private const val HIDDEN_IDS = "hidden_ids"
        private const val KEY_ACCOUNT = "account"
        private const val KEY_CSR_ID = "rong_cloud_csr_id"
        private const val KEY_DISPLAY_NAME = "display_name"
        private const val KEY_TOKEN = "token"
        private const val KEY_CSR_TOKEN = "rong_cloud_csr_token"
        private const val KEY_LAST_HEARTBEAT = "last_heartbeat"
        /**
         * Older key names. readStoredSession reads them only to migrate them, and
         * clearStoredSession removes them.
         */
        private const val LEGACY_KEY_CSR_ID = "agent_id"
        private const val LEGACY_KEY_CSR_TOKEN = "rong_cloud_token"
        /**
         * Limit used by editRemarks, compared against String.length.
         */
        private const val REMARK_LIMIT = 100

        /**
         * The same text that getUserInfo and openConversation return when the server no longer
         * lists a group.
         */
        const val NOT_ASSIGNED_MESSAGE: String = "该会话已不再由当前客服负责"

        /** 后端客服使用的融云 App Key。 */
        const val RONG_CLOUD_APP_KEY: String = "YOUR_RONG_CLOUD_APP_KEY"
    }
}
