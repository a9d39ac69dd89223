// Stand-in for the Render animation library's render.animations.Render (not served here): plays an
// AnimatorSet made by Bounce/Attention, each child animation lasting the duration (1000 ms) and repeated
// the repeat count set.
package render.animations

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context

class Render(context: Context) {

    private var animatorSet: AnimatorSet? = null
    private var repeatCount = 0

    fun setAnimation(animatorSet: AnimatorSet) {
        this.animatorSet = animatorSet
    }

    fun setRepeatCountValue(repeatCount: Int) {
        this.repeatCount = repeatCount
    }

    fun start() {
        val set = animatorSet ?: return
        repeat(set)
        set.duration = DURATION
        set.start()
    }

    private fun repeat(animator: Animator) {
        when (animator) {
            is AnimatorSet -> animator.childAnimations.forEach { repeat(it) }
            is ValueAnimator -> animator.repeatCount = repeatCount
        }
    }

    private companion object {
        const val DURATION = 1000L
    }
}
