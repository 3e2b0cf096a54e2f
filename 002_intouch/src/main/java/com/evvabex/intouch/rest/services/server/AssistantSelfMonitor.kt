package com.evvabex.intouch.rest.services.server

import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Per-turn state machine that watches the assistant's tool calls and draft
 * text and decides when a mid-turn checkpoint should be raised.
 *
 * The monitor is a pure data object — it holds observations and returns a
 * [Checkpoint] on demand; it never touches the message list itself.
 *
 * Soft checkpoints carry [Severity.SOFT]. The hard cap returns
 * [Severity.HARD].
 */
class AssistantSelfMonitor {

    // ────────── Public API ──────────

    /**
     * Record a tool call observation. Returns a checkpoint if a pattern just
     * fired, null otherwise. Each pattern fires AT MOST ONCE per monitor.
     */
    fun observeToolCall(
        toolName: String,
        argsFingerprint: String,
        resultSummary: String,
        resultedInError: Boolean
    ): Checkpoint? {
        // Appending first is required. The duplicate window and the last/prev pair for
        // REPEATED_ERROR both assume the newest observation is the final element.
        observations.add(Observation(toolName, argsFingerprint, resultSummary, resultedInError))

        // Pattern 2 — duplicate (same tool + same args as something within last 3)
        if (!firedPatterns.contains("DUPLICATE")) {
            // The current call was already appended, so takeLast(4).dropLast(1) yields up to three
            // earlier calls and excludes this one. On the first call the list is empty and nothing
            // can match.
            val recent = observations.takeLast(DUP_WINDOW + 1).dropLast(1)
            if (recent.any { it.toolName == toolName && it.argsFingerprint == argsFingerprint }) {
                firedPatterns += "DUPLICATE"
                return Checkpoint(
                    pattern = "DUPLICATE",
                    severity = Severity.SOFT,
                    note = "You just called `$toolName` with the same arguments as a recent call. " +
                        "Re-using the previous result will be cheaper than re-calling. " +
                        "If the previous result didn't give you what you needed, the next call won't either — " +
                        "change tool, change args, or stop and ask."
                )
            }
        }

        // Pattern 3 — repeated error (two error results in a row with the same summary)
        if (!firedPatterns.contains("REPEATED_ERROR") && observations.size >= 2) {
            val last = observations.last()
            val prev = observations[observations.size - 2]
            // Only consecutive errors count. A success between two identical errors resets nothing
            // stored, but this comparison still won't match.
            if (last.resultedInError && prev.resultedInError &&
                last.resultSummary == prev.resultSummary
            ) {
                firedPatterns += "REPEATED_ERROR"
                return Checkpoint(
                    pattern = "REPEATED_ERROR",
                    severity = Severity.SOFT,
                    note = "Your last two tool calls produced the same error. " +
                        "Re-running with the same approach will produce the same error. " +
                        "Switch strategy: try a different tool, different inputs, or summarize and ask the user."
                )
            }
        }

        // Pattern 4 — no progress (3+ mutating calls, with errors at least one fewer than mutating calls)
        if (!firedPatterns.contains("NO_PROGRESS") && observations.size >= 5) {
            val mutatingCount = observations.count { isMutatingTool(it.toolName) }
            val errorCount = observations.count { it.resultedInError }
            // errorCount covers all calls, not just mutating ones. For example, 3 mutating calls
            // and 2 errors fires, and a read-only failure counts toward the total.
            if (mutatingCount >= 3 && errorCount >= mutatingCount - 1) {
                firedPatterns += "NO_PROGRESS"
                return Checkpoint(
                    pattern = "NO_PROGRESS",
                    severity = Severity.SOFT,
                    note = "You've issued $mutatingCount mutating tool calls and $errorCount of them failed. " +
                        "You may be on a wrong path entirely. Stop, summarize what you've tried and what's failing, " +
                        "and ask the user before continuing."
                )
            }
        }

        // Pattern 5 — stall (8+ tool calls in one turn)
        if (!firedPatterns.contains("STALL") && observations.size >= STALL_THRESHOLD) {
            firedPatterns += "STALL"
            // Only one checkpoint is returned per call, so a pattern that fires earlier in this
            // method delays the ones below it. STALL is checked before HARD_CAP. If another
            // pattern takes call 8, STALL fires at 9, and HARD_CAP can likewise slip past 14 to
            // the next call.
            return Checkpoint(
                pattern = "STALL",
                severity = Severity.SOFT,
                note = "You've made ${observations.size} tool calls in this turn. The user is waiting. " +
                    "If you're close to done, finish and respond. If you're not close, summarize what you've tried " +
                    "and what's blocking you, and ask the user."
            )
        }

        // Hard cap — tool-less finalize
        if (!firedPatterns.contains("HARD_CAP") && observations.size >= HARD_CAP) {
            firedPatterns += "HARD_CAP"
            return Checkpoint(
                pattern = "HARD_CAP",
                severity = Severity.HARD,
                note = "You've made ${observations.size} tool calls without converging. " +
                    "STOP making tool calls. Produce a final response that summarizes " +
                    "(a) what you tried, (b) what failed, (c) what you'd need from the user to continue."
            )
        }

        return null
    }

    /**
     * Pattern 1 — detect reasoning spirals in accumulated assistant text.
     * Each non-blank fragment is appended to the fragments seen so far, and
     * pivot phrases — "let me try", "actually,", "wait,", "let me start over"
     * — are counted over all of them. Two or more occurrences mean the plan
     * isn't crisp.
     */
    fun observeDraftFragment(text: String): Checkpoint? {
        if (text.isBlank()) return null
        // Fragments are kept even after OSCILLATION has fired. They are never read again once it
        // has fired.
        draftFragments += text
        // This check comes after the append, so later fragments still accumulate once the pattern
        // has fired.
        if (firedPatterns.contains("OSCILLATION")) return null

        // The whole history is rejoined and rescanned on every fragment. Lowercasing matters
        // because every entry in PIVOT_PHRASES is lowercase.
        val combined = draftFragments.joinToString("\n").lowercase()
        // Each phrase is counted independently, so overlapping phrases add up. A single fragment
        // "Hmm, let me try" matches both "hmm, let me" and "let me try", giving 2, which already
        // meets the threshold.
        val pivotCount = PIVOT_PHRASES.sumOf { phrase ->
            var count = 0
            var idx = 0
            while (true) {
                val found = combined.indexOf(phrase, idx)
                if (found < 0) break
                count++
                idx = found + phrase.length
            }
            count
        }

        if (pivotCount >= OSCILLATION_THRESHOLD) {
            firedPatterns += "OSCILLATION"
            return Checkpoint(
                pattern = "OSCILLATION",
                severity = Severity.SOFT,
                note = "You've pivoted approaches at least $pivotCount times in this turn " +
                    "(\"let me try\", \"actually\", etc.). That's a sign the plan isn't crisp. " +
                    "Pick the most promising approach, commit to it, and execute. " +
                    "If you can't pick, summarize the options for the user and ask."
            )
        }

        return null
    }

    /** Snapshot of the monitor's state. */
    fun summary(): TurnSummary = TurnSummary(
        toolCallCount = observations.size,
        errorCount = observations.count { it.resultedInError },
        firedPatterns = firedPatterns.toList(),
        distinctToolsUsed = observations.map { it.toolName }.toSet().size
    )

    // ────────── Internals ──────────

    data class Observation(
        val toolName: String,
        val argsFingerprint: String,
        val resultSummary: String,
        val resultedInError: Boolean
    )

    private val observations = mutableListOf<Observation>()
    private val draftFragments = mutableListOf<String>()
    /**
     * Each name added here suppresses that pattern for the rest of this monitor's life. A new turn
     * needs a new instance.
     */
    private val firedPatterns = mutableSetOf<String>()

    private fun isMutatingTool(name: String): Boolean {
        // Most mutating tools are matched by prefix, so any future tool named create_ or set_ and
        // so on counts automatically. The others must match the exact names listed.
        return name.startsWith("create_") ||
            name.startsWith("update_") ||
            name.startsWith("delete_") ||
            name.startsWith("add_") ||
            name.startsWith("install_") ||
            name.startsWith("set_") ||
            name == "convert_yaml_job" ||
            name == "convert_openclaw_skill" ||
            name == "convert_clawhub_skill" ||
            name == "link_schedule_to_job" ||
            name == "link_trigger_file_to_job" ||
            name == "link_ai_trigger_to_job" ||
            name == "run_jobs" ||
            name == "run_jobs_by_name" ||
            name == "run_yaml_job" ||
            name == "run_oneshot"
    }

    enum class Severity { SOFT, HARD }

    data class Checkpoint(
        val pattern: String,
        val severity: Severity,
        val note: String
    ) {
        /** Formats the checkpoint as a `[Self-monitor — PATTERN]` message. */
        fun asSystemMessage(): String = "[Self-monitor — $pattern]\n$note"
    }

    data class TurnSummary(
        val toolCallCount: Int,
        val errorCount: Int,
        val firedPatterns: List<String>,
        val distinctToolsUsed: Int
    )

    companion object {
        private val log: Logger = LoggerFactory.getLogger(AssistantSelfMonitor::class.java)

        /**
         * With this value, a call is compared against the three calls before it.
         */
        private const val DUP_WINDOW = 3
        private const val STALL_THRESHOLD = 8
        private const val HARD_CAP = 14

        private val PIVOT_PHRASES = listOf(
            "let me try",
            "actually,",
            "wait,",
            "let me start over",
            "let me take a different",
            "actually let me",
            "hmm, let me",
            "let me reconsider",
            "on second thought"
        )
        /**
         * Two pivots in total across the turn, not two of the same phrase.
         */
        private const val OSCILLATION_THRESHOLD = 2
    }
}
