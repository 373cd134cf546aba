package repository

import com.brinotix.utranslate.R

/**
 * Outcome of saving a conversation under a name; messageRes is the text shown for it.
 */
enum class ResultStatus(@JvmField val messageRes: Int) {
    SUCCESSFULLY(R.string.successful),
    NAME_SHORT(R.string.name_short),
    NAME_EXIST(R.string.name_exist),
    DIALOG_IS_EMPTY(R.string.dialog_is_empty)
}
