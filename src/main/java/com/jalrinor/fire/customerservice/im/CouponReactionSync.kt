/*
 * Tracks a pay state for each coupon message, keyed by message uid, from the message reactions
 * reported by RongCoreClient. request() queues uids per conversation. After an 80 ms debounce on
 * the main handler, flushPending() sends them to a batch summary query. Uids with no reaction in
 * the summary get a detail query, which settles them as PAID or UNPAID. The listener added by
 * start() marks uids PAID on reaction events and clears them on removal. Results end in a refresh
 * of that conversation's message views. states, queried and identifiers are shared by all these
 * paths; queried stops a uid being queued again while its query is pending.
 */
package com.jalrinor.fire.customerservice.im

import android.os.Handler
import android.os.Looper
import io.rong.imkit.IMCenter
import io.rong.imlib.IRongCoreCallback
import io.rong.imlib.IRongCoreEnum
import io.rong.imlib.IRongCoreListener
import io.rong.imlib.RongCoreClient
import io.rong.imlib.model.ConversationIdentifier
import io.rong.imlib.model.GetMessageReactionsParam
import io.rong.imlib.model.Message
import io.rong.imlib.model.MessageReaction
import io.rong.imlib.model.MessageReactionEventData
import io.rong.imlib.model.MessageReactionOperationType
import io.rong.imlib.model.MessageReactionSummaryQueryParam
import io.rong.imlib.model.PagingQueryResult
import java.util.concurrent.ConcurrentHashMap

/**
 * 优惠券支付状态：按【每条消息】判断。
 *
 * 收到消息回应变更时据此置 PAID 并刷新消息列。
 *
 * 为兜底，请求的优惠券消息会批量查一次该会话的回应摘要。
 */
object CouponReactionSync {

    /**
     * UNKNOWN is never stored: states only receives PAID or UNPAID, and state() returns UNKNOWN
     * for a blank uid or a uid with no result yet.
     */
    enum class PayState { UNKNOWN, UNPAID, PAID }

    /** 按消息 uid 记录支付状态。 */
    private val states = ConcurrentHashMap<String, PayState>()
    /** 正在查询回应的 uid，避免重复发起查询。 */
    private val queried = ConcurrentHashMap.newKeySet<String>()

    /**
     * Checked and set in start() so that repeated start() calls do not add the listener again.
     */
    private var listening = false
    private val main = Handler(Looper.getMainLooper())

    private const val QUERY_BATCH = 100
    /**
     * One Runnable instance is reused so that removeCallbacks(flush) in request() can cancel the
     * flush scheduled by the previous call.
     */
    private val flush = Runnable { flushPending() }

    /** 给一批消息补查回应。同一目标会话的查询先收集再合批。 */
    private data class PendingQuery(
        val identifier: ConversationIdentifier,
        val uids: MutableSet<String>
    )
    /**
     * Keyed by conversation type value and targetId. For example, type value 1 and target "42"
     * give "1|42", and a null type gives "-1|42". Both request() and flushPending() take lock
     * around it.
     */
    private val pending = LinkedHashMap<String, PendingQuery>()
    private val lock = Any()

    fun state(messageUid: String?): PayState {
        if (messageUid.isNullOrBlank()) return PayState.UNKNOWN
        return states[messageUid] ?: PayState.UNKNOWN
    }

    /** 调一次注册回应观察者。 */
    fun start() {
        if (listening) return
        listening = true
        RongCoreClient.getInstance().addMessageReactionListener(reactionListener)
        CsrLog.i("优惠券已开始监听消息回应")
    }

    /** 收集待查的优惠券消息 uid。 */
    fun request(message: Message?) {
        val msg = message ?: return
        if (msg.content !is CouponMessage) return

        val uid = msg.uId?.trim().orEmpty()
        val targetId = msg.targetId?.trim().orEmpty()
        if (uid.isEmpty() || targetId.isEmpty()) return
        // A uid that already has a state is not queued again. Neither is one that is queued or in
        // flight, since queried.add returns false for it.
        if (states.containsKey(uid)) return
        if (!queried.add(uid)) return

        val identifier = identifierOf(msg)
        identifiers[uid] = identifier
        synchronized(lock) {
            val key = "${msg.conversationType?.value ?: -1}|$targetId"
            pending.getOrPut(key) { PendingQuery(identifier, mutableSetOf()) }.uids.add(uid)
        }
        // 80ms 合批：连着来的请求（同一会话/批量）合并成一次，不裸跑
        main.removeCallbacks(flush)
        // Each call pushes the flush back, so calls arriving less than 80 ms apart keep delaying
        // it until they stop.
        main.postDelayed(flush, 80)
    }

    /** 立即重查这条消息的回应，1.6 秒后仍未支付再查一次。 */
    fun recheck(message: Message?) {
        val uid = message?.uId?.trim().orEmpty()
        val targetId = message?.targetId?.trim().orEmpty()
        if (message == null || uid.isEmpty() || targetId.isEmpty()) return
        identifiers[uid] = identifierOf(message)
        // The first query runs at once; the delayed one repeats it 1600 ms later only if the uid
        // has not become PAID in between.
        queryAgain(uid)
        main.postDelayed({
            if (states[uid] != PayState.PAID) queryAgain(uid)
        }, 1600)
    }

    /** 重查该会话里所有未支付的优惠券消息。 */
    fun recheckUnpaid(targetId: String?) {
        if (targetId.isNullOrBlank()) return
        // Only uids passed to request() or recheck() are in identifiers, so coupon messages never
        // seen there are not rechecked.
        for ((uid, identifier) in identifiers) {
            if (identifier.targetId == targetId && states[uid] != PayState.PAID) {
                queryAgain(uid)
            }
        }
    }

    /** 清掉未支付状态和查询标记后重新查一次。 */
    private fun queryAgain(uid: String) {
        val identifier = identifiers[uid] ?: return
        // A known PAID is kept; UNPAID is cleared so the result of this new query decides it
        // again.
        if (states[uid] != PayState.PAID) states.remove(uid)
        queried.remove(uid)
        queryBatch(identifier, listOf(uid))
    }

    private val identifiers = ConcurrentHashMap<String, ConversationIdentifier>()

    private fun identifierOf(msg: Message) =
        ConversationIdentifier.obtain(msg.conversationType, msg.targetId, "")

    private val reactionListener =
        IRongCoreListener.MessageReactionListener { datas -> onReactionChanged(datas) }

    private fun flushPending() {
        val groups: List<PendingQuery>
        synchronized(lock) {
            if (pending.isEmpty()) return
            // Pending groups are copied and cleared under the lock, and the queries are sent after
            // the lock is released.
            groups = ArrayList(pending.values)
            pending.clear()
        }
        for (group in groups) {
            // 已有状态的不再查，释放查询标记
            group.uids.filter { states.containsKey(it) }.forEach { queried.remove(it) }
            // Uids are sent in chunks of QUERY_BATCH, so 250 uids become queries of 100, 100 and
            // 50.
            group.uids.filter { !it.isBlank() && !states.containsKey(it) }.chunked(QUERY_BATCH).forEach { uids ->
                queryBatch(group.identifier, uids)
            }
        }
    }

    private fun queryBatch(identifier: ConversationIdentifier, uids: List<String>) {
        if (uids.isEmpty()) return
        val param = MessageReactionSummaryQueryParam(identifier, uids)
        RongCoreClient.getInstance().batchGetMessageReactionSummaries(param,
            object : IRongCoreCallback.ResultCallback<Map<String, List<MessageReaction>>>() {
                override fun onSuccess(result: Map<String, List<MessageReaction>>?) {
                    val map = result.orEmpty()
                    var paid = 0
                    for (uid in uids) {
                        queried.remove(uid)
                        // paid counts uids marked PAID by this summary or already PAID; the others
                        // skip the count and wait on confirmByDetail.
                        if (hasReaction(map[uid])) {
                            states[uid] = PayState.PAID
                        } else if (states[uid] != PayState.PAID) {
                            // 摘要无回应时再做一次明细确认。
                            confirmByDetail(identifier.targetId, uid)
                            continue
                        }
                        paid++
                    }
                    CsrLog.i("优惠券回应摘要 条数=${uids.size} 已支付=$paid 目标=${identifier.targetId}")
                    // Refreshes even when every uid went to the detail check; each detail result
                    // refreshes again.
                    refresh(identifier.targetId)
                }

                override fun onError(code: IRongCoreEnum.CoreErrorCode?) {
                    for (uid in uids) {
                        queried.remove(uid)
                    }
                    CsrLog.w("优惠券回应查询失败 ${code?.name} 目标=${identifier.targetId}")
                }
            })
    }

    private fun onReactionChanged(datas: List<MessageReactionEventData>?) {
        if (datas.isNullOrEmpty()) return
        val targets = LinkedHashSet<String>()
        for (d in datas) {
            val uid = d.messageUId?.trim().orEmpty()
            if (uid.isEmpty()) continue
            // Dropping the state on REMOVED or CLEARED makes the check below re-query the uid,
            // since other reactions may still remain on the message.
            when (d.operationType) {
                MessageReactionOperationType.REMOVED,
                MessageReactionOperationType.CLEARED -> {
                    states.remove(uid)
                    queried.remove(uid)
                }
                else -> states[uid] = PayState.PAID
            }
            // Prefers the event's own target and falls back to the identifier saved by request()
            // or recheck().
            val tid = d.conversationIdentifier?.targetId?.trim().orEmpty()
                .ifEmpty { identifiers[uid]?.targetId?.trim().orEmpty() }
            if (tid.isNotEmpty()) {
                targets.add(tid)
                // 该消息没有状态，补一次批量查（带会话 identifier）
                if (!states.containsKey(uid)) {
                    (d.conversationIdentifier ?: identifiers[uid])?.let { ci -> queryBatch(ci, listOf(uid)) }
                }
            }
        }
        if (targets.isEmpty()) return
        // targets is a set, so each conversation is refreshed once per event batch.
        main.post { for (targetId in targets) refresh(targetId) }
    }

    /**
     * 拉该消息的回应详情确认：有任一回应即标已支付，否则标未支付。
     */
    private fun confirmByDetail(targetId: String?, uid: String) {
        RongCoreClient.getInstance().getMessageReactions(GetMessageReactionsParam(uid, 50),
            object : IRongCoreCallback.PageResultCallback<MessageReaction> {
                override fun onSuccess(result: PagingQueryResult<MessageReaction>?) {
                    val list = result?.data
                    // A PAID set by the listener while this query was pending is never turned back
                    // into UNPAID.
                    val paid = hasReaction(list) || states[uid] == PayState.PAID
                    states[uid] = if (paid) PayState.PAID else PayState.UNPAID
                    val ids = list?.mapNotNull { it.reactionId?.trim() }
                        ?.filter { it.isNotEmpty() }?.distinct()
                    CsrLog.i("优惠券回应明细 条数=${list?.size ?: 0} 已支付=$paid 标识=${ids?.joinToString(",")}")
                    refresh(targetId)
                }

                override fun onError(code: IRongCoreEnum.CoreErrorCode?) {
                    // A failed detail check stores no state, so the next request() queries this
                    // uid again.
                    if (states[uid] != PayState.PAID) {
                        states.remove(uid)
                    }
                    CsrLog.w("优惠券回应明细失败 ${code?.name}")
                    refresh(targetId)
                }
            })
    }

    private fun hasReaction(reactions: List<MessageReaction>?): Boolean {
        // A reaction counts if it has a positive totalCount or a non-blank reactionId; a null or
        // empty list gives false.
        return reactions?.any { it.totalCount > 0 || !it.reactionId.isNullOrBlank() } == true
    }

    private fun refresh(targetId: String?) {
        if (targetId.isNullOrBlank()) return
        val run = Runnable { IMCenter.getInstance().refreshConversationMessageViews(targetId) }
        // Runs directly when already on the main thread, otherwise posts to the main handler.
        if (Looper.myLooper() == Looper.getMainLooper()) run.run() else main.post(run)
    }
}
