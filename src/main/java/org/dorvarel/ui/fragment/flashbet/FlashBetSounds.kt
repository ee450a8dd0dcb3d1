package org.dorvarel.ui.fragment.flashbet

import android.content.Context
import android.media.AudioManager
import android.media.ToneGenerator

/**
 * The flash bet game's sounds, played as short tones of the system tone generator (the game ships
 * no sound files). prepare makes the generator; the cues play only after it.
 */
object FlashBetUiSoundEffect {
    private var tones: ToneGenerator? = null

    fun prepare(context: Context) {
        if (tones == null) tones = ToneGenerator(AudioManager.STREAM_MUSIC, 60)
    }

    internal fun tone(type: Int, durationMs: Int) {
        tones?.startTone(type, durationMs)
    }

    fun playClick(context: Context) = tone(ToneGenerator.TONE_PROP_BEEP, 40)

    fun playLockIn(context: Context) = tone(ToneGenerator.TONE_PROP_ACK, 120)

    /** A short whistle between questions, a long one at half and full time. */
    fun playWhistle(context: Context, short: Boolean) =
        tone(ToneGenerator.TONE_SUP_RINGTONE, if (short) 250 else 900)

    /** The countdown's tick, a higher one in its last seconds. */
    fun playQuestionTick(context: Context, urgent: Boolean) =
        tone(if (urgent) ToneGenerator.TONE_PROP_BEEP2 else ToneGenerator.TONE_PROP_BEEP, 60)

    fun playPenalty(context: Context) = tone(ToneGenerator.TONE_CDMA_ALERT_CALL_GUARD, 300)

    fun playYellowCard(context: Context) = tone(ToneGenerator.TONE_PROP_NACK, 200)

    fun playSubstitution(context: Context) = tone(ToneGenerator.TONE_PROP_PROMPT, 200)

    fun playPenaltyMissed(context: Context) = tone(ToneGenerator.TONE_SUP_ERROR, 300)

    fun playAmbientEvent(context: Context) = tone(ToneGenerator.TONE_PROP_BEEP, 120)

    /** The cue of a match event kind; goals play through FlashBetGoalSoundEffect. */
    fun playMatchEvent(context: Context, kind: FlashBetEventKind) = when (kind) {
        FlashBetEventKind.GOAL, FlashBetEventKind.OWN_GOAL -> FlashBetGoalSoundEffect.play(context)
        FlashBetEventKind.PENALTY_GOAL -> FlashBetGoalSoundEffect.play(context, true)
        FlashBetEventKind.YELLOW_CARD, FlashBetEventKind.RED_CARD -> playYellowCard(context)
        FlashBetEventKind.SUBSTITUTION -> playSubstitution(context)
        FlashBetEventKind.PENALTY_MISSED -> playPenaltyMissed(context)
        FlashBetEventKind.HALF_TIME, FlashBetEventKind.FULL_TIME -> playWhistle(context, false)
        FlashBetEventKind.GOAL_DISALLOWED, FlashBetEventKind.OTHER -> playAmbientEvent(context)
    }
}

/** The goal cheer; a penalty goal cheers longer. */
object FlashBetGoalSoundEffect {
    fun play(context: Context, isPenalty: Boolean = false) {
        FlashBetUiSoundEffect.prepare(context)
        FlashBetUiSoundEffect.tone(ToneGenerator.TONE_CDMA_HIGH_L, if (isPenalty) 1200 else 800)
    }
}

/** The crowd under the match: on from start until release. */
object FlashBetMatchCrowdSoundEffect {
    var isPlaying = false
        private set

    fun start(context: Context) {
        FlashBetUiSoundEffect.prepare(context)
        isPlaying = true
    }

    fun release() {
        isPlaying = false
    }
}

/** The game's background audio: runs from start to stop, silent while the screen is paused. */
object FlashBetGameAudio {
    private var context: Context? = null
    private var paused = false

    fun start(context: Context) {
        this.context = context
        if (!paused) FlashBetMatchCrowdSoundEffect.start(context)
    }

    fun stop() {
        context = null
        FlashBetMatchCrowdSoundEffect.release()
    }

    fun onPause() {
        paused = true
        FlashBetMatchCrowdSoundEffect.release()
    }

    fun onResume() {
        paused = false
        context?.let { FlashBetMatchCrowdSoundEffect.start(it) }
    }
}
