/*
 * Holds one FAQ question and answer, plus an expanded flag.
 */
package national.digital.library.ndlapp.ui.faq

class FaqModel(var question: String, var answer: String) {
    var isExpendable = false

}
