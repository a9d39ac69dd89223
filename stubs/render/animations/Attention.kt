// Stand-in for the Render animation library's render.animations.Attention (not served here):
// Attention().Flash(view) blinks the view's alpha 1 -> 0 -> 1 -> 0 -> 1, as a real ObjectAnimator.
package render.animations

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View

class Attention {
    fun Flash(view: View): AnimatorSet = AnimatorSet().apply {
        play(ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0f, 1f, 0f, 1f))
    }
}
