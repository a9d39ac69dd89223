// Stand-in for Readium's org.readium.r2.shared.util.Try (Readium's Kotlin toolkit is not served here):
// a success or a failure, with only the members the app calls.
package org.readium.r2.shared.util

sealed class Try<out S, out F> {

    class Success<out S>(val value: S) : Try<S, Nothing>()

    class Failure<out F>(val value: F) : Try<Nothing, F>()

    companion object {
        fun <S> success(success: S): Try<S, Nothing> = Success(success)
        fun <F> failure(failure: F): Try<Nothing, F> = Failure(failure)
    }

    /** The success value, or null for a failure. */
    fun getOrNull(): S? = (this as? Success)?.value

    /** The failure value, or null for a success. */
    fun failureOrNull(): F? = (this as? Failure)?.value
}
